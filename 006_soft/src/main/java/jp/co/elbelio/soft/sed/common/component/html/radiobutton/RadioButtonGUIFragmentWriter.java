/*
 * Writes HTML for a radio button control through writerIF. It writes either one button described
 * directly by dataModel, or one button for each entry of the RadioButtonList that dataModel
 * returns. For each button it may first emit an inline script that constructs a WcgRadioButtonUIC
 * object and registers it with _wcgVars.uicManager. It then writes a span that wraps a radio input
 * and its label, with class names taken from look. The UIC ID that links the script and the
 * onClick call is either the uicId given to the constructor or a new one from numberer.
 * writeRadioButtonTag is the entry point, and writeRadioButtonObjectTag handles the list case.
 */
package jp.co.elbelio.soft.sed.common.component.html.radiobutton;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.radiobutton.RadioButton;
import jp.co.elbelio.soft.sed.common.component.bean.radiobutton.RadioButtonList;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.radiobutton.RadioButtonLook;
import jp.co.elbelio.soft.sed.common.component.model.radiobutton.RadioButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * <b>RadioButtonGUIFragmentWriter</b> is the HTML generator class for
 * radio buttons
 */
public class RadioButtonGUIFragmentWriter
		extends RadioButtonGUIFragmentWriterBase {

	/**
	 * クラス名
	 */
	private static final String CLASSNAME
			= RadioButtonGUIFragmentWriter.class.getSimpleName();

	/**
	 * UIC名:ラジオボタン
	 */
	private static final String UIC_RADIOBUTTON_CLASSNAME
			= "WcgRadioButtonUIC";

	/**
	 * ラジオボタン
	 */
	private static final String RADIO
			= "radio";

	/**
	 * uicId
	 */
	private String uicId = "";

	/**
	 * constructor(オーバーロード)
	 * @param	writerIF		HTMLWriterIF
	 * @param	dataModel		RadioButtonDataModel
	 * @param	look			RadioButtonLook
	 * @param	numberer		Numberer
	 */
	public RadioButtonGUIFragmentWriter(
			final HTMLWriterIF writerIF,
			final RadioButtonDataModel dataModel,
			final RadioButtonLook look,
			final Numberer numberer) {

		// The uicId field keeps its default empty string, so every button this instance writes
		// gets a newly numbered UIC ID and its own script block.
		super(writerIF, dataModel, look, numberer);
	}


	/**
	 * constructor(オーバーロード)
	 * @param	writerIF		HTMLWriterIF
	 * @param	dataModel		RadioButtonDataModel
	 * @param	look			RadioButtonLook
	 * @param	numberer		Numberer
	 * @param	uicId			UICのID
	 */
	public RadioButtonGUIFragmentWriter(
			final HTMLWriterIF writerIF,
			final RadioButtonDataModel dataModel,
			final RadioButtonLook look,
			final Numberer numberer,
			final String uicId) {

		// Only the exact empty string makes the writer number IDs. Any other value, null included,
		// is used as it stands for every button and suppresses the script blocks.
		super(writerIF, dataModel, look, numberer);

		//重複生成のUIC用IDを設定
		this.uicId = uicId;
	}

    /**
     * RadioButtonタグ出力時実行メソッド
     * @throws IOException 出力エラー発生時
     */
	public void writeRadioButtonTag() throws IOException {

		// 引数取得
		String methodName = "writeRadioButtonTag";
		// All values are read once, up front, and the same locals feed both the trace message and
		// the markup below.
		String radioButtonId = dataModel.getId();
		String radioButtonName = dataModel.getName();
		RadioButtonList radiobuttonList = dataModel.getObject();
		String radioButtonText = dataModel.getText();
		boolean radioButtonDisabled = dataModel.isDisabled();
		boolean radioButtonChecked = dataModel.isChecked();
		String radioButtonRow = dataModel.getRow();
		String radioButtonValue = dataModel.getValue();
		String radioButtonTip = dataModel.getTip();
		String radioButtonClickHandler = dataModel.getClickHandler();

		// デバッグログ開始
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);

			// Optional values are appended only when non-null, while disabled and checked are
			// always logged, e.g. "id=r1, name=g, disabled = false, checked = true".
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("id=" + radioButtonId);
			traceMsg.append(", name=" + radioButtonName);
			if (radiobuttonList != null) {
				traceMsg.append(", object = " + radiobuttonList);
			}
			if (radioButtonText != null) {
				traceMsg.append(", text=" + radioButtonText);
			}
			if (radioButtonTip != null) {
				traceMsg.append(", tip=" + radioButtonTip);
			}
			traceMsg.append(", disabled = " + radioButtonDisabled);
			traceMsg.append(", checked = " + radioButtonChecked);
			if (radioButtonValue != null) {
				traceMsg.append(", value = " + radioButtonValue);
			}
			if (radioButtonClickHandler != null) {
				traceMsg.append(", clickHandler = " + radioButtonClickHandler);
			}
			if (radioButtonRow != null) {
				traceMsg.append(", row = " + radioButtonRow);
			}
			Object[] obj = {traceMsg.toString()};

			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"I90002",
					obj);
		}

		String generatedUicId = "";

		// A preset uicId is used as given and no script is written. Otherwise a new ID is
		// numbered. Markup, whether a single button or a list, is written in both cases.
		if (!("".equals(uicId))) {

			//UIC用IDを設定
			generatedUicId = uicId;

		} else {

			//UIC用IDを採番
			generatedUicId = numberer.createNewId();
		}

			// In the list case the per-item writer builds every button itself, including its IDs
			// and scripts, so none of the single-button markup below is written.
			if (radiobuttonList != null) {

				//RadioButtonList有りの場合
				writeRadioButtonObjectTag(
						radioButtonId,
						radioButtonName,
						radiobuttonList);
			} else {

				//RadioButtonList無しの場合
				//デフォルトUIC用出力
				if ("".equals(uicId)) {
			    // The script comes before the span; it constructs the client-side controller
			    // object and hands it to _wcgVars.uicManager.registUIController.
			    writerIF.startElement("script");
			    writerIF.writeAttribute("type", "text/javascript");
			    writerIF.writeText("<!--");
			    writerIF.writeText("\n");
			    writerIF.writeText("_wcgVars.tmp= new " +
			                       UIC_RADIOBUTTON_CLASSNAME + "(");
			    // The constructor arguments, in order, are: generatedUicId written raw, then the
			    // JS-escaped id and name, the click handler or null, checked, and disabled, with
			    // each of the last five formatted by createJsParam.
			    writerIF.writeText(generatedUicId +
			    		GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(radioButtonId), true) +
			    		GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(radioButtonName), true));

			    if (radioButtonClickHandler == null) {

			    	writerIF.writeText(
							GUIFragmentWriterUtil.createJsParam(null, true));
			    } else {

				    writerIF.writeText(
				    		GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(radioButtonClickHandler), true));
			    }

			    // Checked and disabled reach the page only through these constructor arguments;
			    // the input element below gets no checked or disabled attribute.
			    writerIF.writeText(
			    		GUIFragmentWriterUtil.createJsParam(radioButtonChecked, true));
			    writerIF.writeText(
			    		GUIFragmentWriterUtil.createJsParam(radioButtonDisabled, true));
			    writerIF.writeText(")" + ";");
			  	writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
		        writerIF.writeText("\n");
				writerIF.writeText("//-->");
			  	writerIF.endElement("script");
				}

				// span
				writerIF.startElement("span");
				// The tip is written as the title on the span, the input and the label alike.
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_look()));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioButtonTip));

				// input
				writerIF.startElement("input");
				writerIF.writeAttribute("type", RADIO);
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_image()));
				writerIF.writeAttribute(
						"id",
						EscapeUtil.escapeHtmlAttr(radioButtonId));
				writerIF.writeAttribute(
						"name",
						EscapeUtil.escapeHtmlAttr(radioButtonName));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioButtonTip));
				writerIF.writeAttribute(
						"value",
						EscapeUtil.escapeHtmlText(radioButtonValue));

				// onClick passes only the UIC ID to the shared event handler, and the handler text
				// appears only in the script above, so with a preset uicId the handler name is not
				// in this output at all.
				if (radioButtonClickHandler != null) {

					writerIF.writeAttribute(
							"onClick",
							"_wcgVars.eh.handleOnClick("
							+ generatedUicId + ")");
				}

				writerIF.endElement("input");


				// label
				writerIF.startElement("label");
				// The label's for attribute repeats the input's id, so clicking the text selects
				// the button.
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_text()));
				writerIF.writeAttribute(
						"for",
						EscapeUtil.escapeHtmlAttr(radioButtonId));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioButtonTip));

				// A null text still writes the label element, just with no content.
				if (radioButtonText != null) {

					writerIF.writeText(
							EscapeUtil.escapeHtmlText(radioButtonText));
				}

				writerIF.endElement("label");
				writerIF.endElement("span");
			}

		// デバッグログ終了
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

	/**
	 * RadioButtonオブジェクトリスト部分の出力
	 * @param id ID属性
	 * @param name Name属性
	 * @param radioButtonList RadioButtonListオブジェクト
	 * @throws	IOException	   入出力例外
	 */
	private void writeRadioButtonObjectTag(
			final String id,
			final String name,
			final RadioButtonList radioButtonList)
	throws IOException {

		// メソッド変数の定義
		String methodName = "writeRadioButtonObjectTag";
		// count rises once for each list position, null entries included, so line breaks follow
		// positions rather than rendered buttons.
		int	count = 0;
		int	row = 0 ;
		// A null row means no line breaks. A non-numeric value makes parseInt throw
		// NumberFormatException before this method writes anything.
		String rowString = dataModel.getRow();

		if (rowString != null	) {

			row = Integer.parseInt(rowString);
		}

		// デバッグログ開始
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);
		}


		// counter is 1-based so that it can be appended to the ID directly.
		for (int counter = 1; counter <= radioButtonList.size(); counter++) {

			RadioButton radiobutton =
				(RadioButton) radioButtonList.get(counter - 1);

			// Each input gets the base ID plus its position, e.g. id "pay" gives "pay1", "pay2",
			// "pay3". All of them share one name and so form one radio group.
			String radioButtonId = id + String.valueOf(counter) ;

			// A null entry produces no markup but keeps its number, so after a null second entry
			// the next button is still "pay3".
			if (radiobutton != null) {

				String radioObjText = radiobutton.getText();
				String radioObjTip = radiobutton.getTip();
				String radioObjValue = radiobutton.getValue();
				boolean radioObjChecked = radiobutton.isChecked();
				boolean radioObjDisabled = radiobutton.isDisabled();
				// The click handler comes from dataModel, not from the entry, so every button in
				// the list gets the same one.
				String clickHandler = dataModel.getClickHandler();

				if (LoggerHolder.getLogger() != null) {

					StringBuffer traceMsg = new StringBuffer();
					traceMsg.append("id=" + radioButtonId);
					traceMsg.append(", name=" + name);

					if (radioObjText != null) {
						traceMsg.append(", text=" + radioObjText);
					}
					if (radioObjTip != null) {
						traceMsg.append(", tip=" + radioObjTip);
						}

					traceMsg.append(", disabled = " + radioObjDisabled);
					traceMsg.append(", checked = " + radioObjChecked);

					if (radioObjValue != null) {
						traceMsg.append(", value = " + radioObjValue);
					}

					Object[] obj = {traceMsg.toString()};

					LoggerHolder.getLogger().printTraceMsg(
							CLASSNAME,
							methodName,
							"I90002",
							obj);
				}

				String generatedUicId = "";

				// Without a preset uicId, each entry gets its own ID and script. With one, all
				// entries share that ID in their onClick calls and no script is written.
				if (!("".equals(uicId))) {

					//UIC用IDを設定
					generatedUicId = uicId;

				} else {

					//UIC用IDを採番
					generatedUicId = numberer.createNewId();

					// The layout matches the single-button script, but it uses the entry's
					// suffixed ID and that entry's own checked and disabled flags.
					writerIF.startElement("script");
					writerIF.writeAttribute("type", "text/javascript");
					writerIF.writeText("<!--");
					writerIF.writeText("\n");
					writerIF.writeText("_wcgVars.tmp= new " +
									   UIC_RADIOBUTTON_CLASSNAME + "(");
					writerIF.writeText(generatedUicId +
							GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(radioButtonId), true) +
							GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(name), true));

					if (clickHandler == null) {

						writerIF.writeText(GUIFragmentWriterUtil.createJsParam(null, true));
					} else {

						writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(clickHandler), true));
					}

					writerIF.writeText(
							GUIFragmentWriterUtil.createJsParam(radioObjChecked, true));
					writerIF.writeText(
							GUIFragmentWriterUtil.createJsParam(radioObjDisabled, true));
					writerIF.writeText(")" + ";");
					writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
					writerIF.writeText("\n");
					writerIF.writeText("//-->");
					writerIF.endElement("script");
				}

				// span
				writerIF.startElement("span");
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_look()));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioObjTip));

				// input
				writerIF.startElement("input");
				writerIF.writeAttribute("type", RADIO);
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_image()));
				writerIF.writeAttribute(
						"id",
						EscapeUtil.escapeHtmlAttr(radioButtonId));
				writerIF.writeAttribute(
						"name",
						EscapeUtil.escapeHtmlAttr(name));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioObjTip));
				writerIF.writeAttribute(
						"value",
						EscapeUtil.escapeHtmlText(radioObjValue));

				// As in the single-button case, onClick is written only when a handler is set, and
				// it refers to this entry's UIC ID.
				if (clickHandler != null) {

					writerIF.writeAttribute(
							"onClick",
							"_wcgVars.eh.handleOnClick("
							+ generatedUicId + ")");
				}

				writerIF.endElement("input");

				// label
				writerIF.startElement("label");
				writerIF.writeAttribute(
						"class",
						EscapeUtil.escapeHtmlAttr(look.getRadioButton_text()));
				writerIF.writeAttribute(
						"for",
						EscapeUtil.escapeHtmlAttr(radioButtonId));
				writerIF.writeAttribute(
						"title",
						EscapeUtil.escapeHtmlText(radioObjTip));

				if (radioObjText != null) {

					writerIF.writeText(
							EscapeUtil.escapeHtmlText(radioObjText));
				}

				writerIF.endElement("label");
				writerIF.endElement("span");
			}

			count++;

			//row指定がある場合の"<br>"出力
			if (row != 0) {

				// A break follows every row-th position except the last one. E.g. five entries
				// with row "2" give breaks after the second and fourth buttons only.
				if (	counter < radioButtonList.size() && count % row == 0) {

					writerIF.startElement("br");
				}
			}
		}

		// デバッグログ終了
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}

	}
}

/*
 * Writes the HTML for a combo box: a text input paired with a select list, an optional drop-down
 * button, and inline scripts that register client-side controllers. startComboBoxTag opens two
 * wrapper divs, writes an off-screen header, the input, the optional button and a div around the
 * list, then opens the select and writes options from the model's ListBox. endComboBoxTag must
 * follow to close the select and the three divs still open. writeComboBoxItemTag writes one option
 * from the model's single item. The shared uicId decides the controller id: when it is empty, each
 * writing method numbers a new id and emits a registration script; otherwise that id is reused and
 * no script is written.
 */
package jp.co.elbelio.soft.sed.common.component.html.combobox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBoxItem;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.combobox.ComboBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxItemDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * コンボボックスのGUIフラグメントを書き出すクラス。
 * 
 */
public class ComboBoxGUIFragmentWriter extends ComboBoxGUIFragmentWriterBase {


	/**
	 * Passed as the class name to every logger call in this class.
	 */
	private static final String CLASSNAME = "ComboBoxGUIFragmentWriter";

	// コンボボックスのUICクラス名
	private static final String UIC_COMBOBOX_CLASSNAME = "WcgComboBoxUIC";
	
	// コンボボックス項目用のUICクラス名
	private static final String UIC_COMBOBOXITEM_CLASSNAME = "WcgComboBoxItemUIC";

	// UICID
	private String uicId = "";

	// コンボボックスの行数（1:ドロップダウン）
	private static final String ROWS_DROPDOWN = "1";

	// コンボボックスの行数のデフォルト値
	private static final String DEFAULT_SIZE = "2";
	
	
	/**
	 * コンボボックスGUIフラグメントwriterのコンストラクタ
	 * @param writerIF HTMLライター
	 * @param dataModel ComboBoxDataModel
	 * @param look ComboBoxLook
	 * @param numberer Numberer
	 * @param uicId String
	 */
	public ComboBoxGUIFragmentWriter(HTMLWriterIF writerIF, ComboBoxDataModel dataModel, ComboBoxLook look, Numberer numberer, String uicId) {
		// The base constructor stores the writer, data model, look and numberer in the shared
		// fields that every writing method reads.
		super(writerIF, dataModel, look, numberer);
		// Only the empty string makes the writing methods generate ids. Because "".equals(null) is
		// false, a null passed here is used as the id as it stands.
		this.uicId = uicId;
	}

	/**
	 * コンボボックスGUIフラグメントwriterのコンストラクタ
	 * @param writerIF HTMLライター
	 * @param dataModel ComboBoxDataModel
	 * @param look ComboBoxLook
	 * @param numberer Numberer
	 */
	public ComboBoxGUIFragmentWriter(HTMLWriterIF writerIF, ComboBoxDataModel dataModel, ComboBoxLook look, Numberer numberer) {

		// uicId keeps its "" default here, so each writing method numbers a fresh controller id
		// and writes its registration script.
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 *コンボボックスの開始タグを書き出す。
	 * @throws java.io.IOException
	 * @throws WcgException
	 */
	public void startComboBoxTag() throws IOException, WcgException {

		// メソッド名
		String methodName = "startComboBoxTag";
		
		// コンボボックスタグの属性値を取得する
		//  ID
		String comboBoxId = dataModel.getId();
		//  Name
		String comboBoxName = dataModel.getName();
		//  コンボボックスのリスト項目
		ListBox listBox = dataModel.getObject();
		//  tip
		String comboBoxTip = dataModel.getTip();
		//  操作可否状態
		boolean comboBoxDisabled = dataModel.isDisabled();
		//  行
		String comboBoxRows = dataModel.getRows();
		//  高さ
		String comboBoxHeight = dataModel.getHeight();
		//  幅
		String comboBoxWidth = dataModel.getWidth();
		//  最大文字数
		String comboBoxMaxLength = dataModel.getMaxLength();
		//  変更処理の記述
		String comboBoxChangeHandler = dataModel.getChangeHandler();
		//  アイコンURLのベース
		String comboBoxUrlBase = dataModel.getUrlBase();
		//  アイコンNAMEベース
		String comboBoxNameBase = dataModel.getNameBase();
		//  コンボボックス幅
		String size = dataModel.getSize();
		
		// These hold escaped pixel values and the finished style strings. They are filled only
		// when the model supplies a height or width.
		String comboBoxStyleHeight = null;
		String comboBoxStyleWidth = null;
		String styleAttributeTextBox = null;
		// Starts as "" so height and width can be appended in turn; the emptiness check before the
		// select's style attribute depends on this start value.
		String styleAttributeListBox = "";

		// コンボボックスヘッダー
		String comboBoxHeader = dataModel.getHeader();

		// Altテキスト
		String comboBoxAlt = dataModel.getAlt();
		// ヘッダー用のスタイル（画面外に配置）
		String styleAttributeHeader = "position:absolute;top:" + (-1020) + "px;left:" + (-1000) + "px;";

		// 開始ログ
		if (LoggerHolder.getLogger() != null) {
			// The trace always contains id and disabled, and adds other fields only when they are
			// non-null. For example, id "cb1", disabled false and rows "1" give "id=cb1, disabled
			// = false, rows = 1".
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
			// トレースメッセージ出力
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("id=" + comboBoxId);
			if (comboBoxName != null) {
				traceMsg.append(", name=" + comboBoxName);
			}
			if (listBox != null) {
				traceMsg.append(", object = " + listBox);
			}
			if (comboBoxTip != null) {
				traceMsg.append(", tip=" + comboBoxTip);
			}
			traceMsg.append(", disabled = " + comboBoxDisabled);
			if (comboBoxRows != null) {
				traceMsg.append(", rows = " + comboBoxRows);
			}
			if (comboBoxHeight != null) {
				traceMsg.append(", height = " + comboBoxHeight);
			}
			if (comboBoxWidth != null) {
				traceMsg.append(", width = " + comboBoxWidth);
			}
			if (comboBoxMaxLength != null) {
				traceMsg.append(", maxLength =" + comboBoxMaxLength);
			}
			if (comboBoxChangeHandler != null) {
				traceMsg.append(", changeHandler = " + comboBoxChangeHandler);
			}
			if (comboBoxUrlBase != null) {
				traceMsg.append(", urlBase = " + comboBoxUrlBase);
			}
			if (comboBoxNameBase != null) {
				traceMsg.append(", nameBase = " + comboBoxNameBase);
			}
			if (size != null) {
				traceMsg.append(", size =" + size);
			}
			// The whole trace text is passed as the single message argument of the logger.
			Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
		}

		// IDが指定されていない場合はここでID発行する
		String generatedUicId = "";
		// Supplied id: it is reused for the handlers below and no controller script is written.
		if (!"".equals(uicId)) {
			generatedUicId = uicId;
		} else {
			// A new id is drawn from the numberer. The script then constructs the combo box
			// controller and registers it with the page's controller manager.
			generatedUicId = numberer.createNewId();
			// Uicに渡すべき情報を渡す
			writerIF.startElement("script"); // script
			writerIF.writeAttribute("type", "text/javascript");
			// The script body is wrapped in HTML comment markers, which are written before and
			// after the code.
			writerIF.writeText("<!--");
			writerIF.writeText("\n");
			writerIF.writeText("_wcgVars.tmp= new " + UIC_COMBOBOX_CLASSNAME + "(");
			// The generated id is written raw as the first constructor argument. The id and name
			// follow as JS-escaped strings built by createJsParam.
			writerIF.writeText(generatedUicId + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(comboBoxId), true)
					+ GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(comboBoxName), true));

			// A null change handler goes to createJsParam as null instead of being escaped, so the
			// controller still gets an argument in that position.
			if (comboBoxChangeHandler == null) {
				writerIF.writeText(GUIFragmentWriterUtil.createJsParam(null, true));
			} else {
				writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(comboBoxChangeHandler), true));
			}

			// The disabled flag uses the boolean overload of createJsParam and is the last
			// constructor argument.
			writerIF.writeText(GUIFragmentWriterUtil.createJsParam(comboBoxDisabled, true));
			writerIF.writeText(");");
			// Registration must come after construction, because _wcgVars.tmp is the variable that
			// hands the new controller over.
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script"); // script
		}

		//コンボボックスコンポーネントの開始
		writerIF.startElement("div"); // div開始
		// The outer wrapper id is the component id plus "_Component", for example "cb1_Component".
		// This div stays open until endComboBoxTag.
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(comboBoxId + "_Component"));
		if (comboBoxTip != null) {
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(comboBoxTip));
		}
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getComboBox_look()));
		// closeTag ends only the opening tag, so the following elements become children of this
		// div.
		writerIF.closeTag();

		writerIF.startElement("div"); // div開始
		// The inner wrapper "_Component2" is statically positioned. It is also closed by
		// endComboBoxTag.
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(comboBoxId + "_Component2"));
		writerIF.writeAttribute("style", "position:static;");
		writerIF.closeTag();

		writerIF.startElement("span"); // span開始
		// The header span sits off-screen at top -1020px and left -1000px, so its text is in the
		// markup but not visible.
		writerIF.writeAttribute("style", EscapeUtil.escapeHtmlAttr(styleAttributeHeader));
		writerIF.closeTag();
		writerIF.writeText(EscapeUtil.escapeHtmlAttr(comboBoxHeader));
		writerIF.endElement("span"); // span終了

		//テキストボックス開始
		writerIF.startElement("input"); // input
		// The text input takes the bare component id, while the list below uses the "_list"
		// suffix. This lets scripts tell the two apart.
		writerIF.writeAttribute("type", "text");
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(comboBoxId));

		//nameの追記
		if (comboBoxName != null) {
			writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(comboBoxName));
		}

		//tipの追記
		if (comboBoxTip != null) {
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(comboBoxTip));
		}

		//最大文字数の追記
		if (comboBoxMaxLength != null) {
			writerIF.writeAttribute("maxlength", EscapeUtil.escapeHtmlAttr(comboBoxMaxLength));
		}

		//大きさの追記
		if (size != null) {
			writerIF.writeAttribute("size", EscapeUtil.escapeHtmlAttr(size));
		}

		//クラスの追記
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getComboBox_text()));

		//スタイル属性の追記
		if (comboBoxWidth != null) {
			// Width is treated as pixels: width "120" gives "width:120px;". A null width leaves
			// the style attribute off the input.
			comboBoxStyleWidth = EscapeUtil.escapeHtmlAttr(comboBoxWidth);
			styleAttributeTextBox = "width:" + comboBoxStyleWidth + "px;";
		}

		// The keyup and blur handlers below embed the controller id unquoted in the handler code;
		// keyup also passes the key code.
		if (styleAttributeTextBox != null) {
			// スタイル属性の設定
			writerIF.writeAttribute("style", styleAttributeTextBox);
		}
		//onKeyUpの追記
		writerIF.writeAttribute("onKeyUp", "_wcgVars.eh.handleOnKeyUp(" + generatedUicId + "," + "event.keyCode" + ")");
		//onBlurの追記
		writerIF.writeAttribute("onBlur", "_wcgVars.eh.handleOnBlur(" + generatedUicId + ")");

		// The input is a void element, so closeTag is used and there is no endElement.
		writerIF.closeTag(); // input
		// テキストボックス終了

		// 行数によって処理の内容を変更
		if (ROWS_DROPDOWN.equals(WcgUtil.trimWideSpaces(comboBoxRows))) {

			// ドロップダウンリストボタン
			// 表示データモデルの作成
			ActionButtonDataModel comboBoxDropButton = new ActionButtonDataModel();
			// アクションボタン開始
			writerIF.startElement("span"); // span開始
								//IDの追記
			comboBoxDropButton.setId(comboBoxId + "_drop_button");
			//アイコンURLの追記
			comboBoxDropButton.setUrlBase(comboBoxUrlBase);
			//アイコンNameの追記
			comboBoxDropButton.setName(comboBoxNameBase + "_drop_button");
			//alt属性の追記
			comboBoxDropButton.setTip(comboBoxAlt);
			//URLの追記
			comboBoxDropButton.setUrl("javascript:void(false);");
			//disabledの追記
			comboBoxDropButton.setDisabled(comboBoxDisabled);
			//onClickの追記
			comboBoxDropButton.setClickHandler("WcgComboBoxDropButtonClick");
			// ルックデータモデル生成
			ActionButtonLook comboBoxDropButtonLook = new ActionButtonLook();
			// アクションボタンGUIFragmentWriterを使ってアクションボタンの出力
			ActionButtonGUIFragmentWriter actGuiWriterUp = new ActionButtonGUIFragmentWriter(writerIF, comboBoxDropButton, comboBoxDropButtonLook, numberer);
			// アクションボタン出力実行
			actGuiWriterUp.writeActionButtonTag();
			// spanタグを終了する
			writerIF.endElement("span"); //アクションボタン終了
		}

		// This div, with id "_div", wraps the select. It is the first of the three divs that
		// endComboBoxTag closes.
		writerIF.startElement("div"); // div開始

	//IDを生成
		String divId = comboBoxId + "_div";
		//divタグWriter開始(div)
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(divId));

		// 行数によって処理の内容を変更
		if (ROWS_DROPDOWN.equals(WcgUtil.trimWideSpaces(comboBoxRows))) {
			// In drop-down mode (rows equal to "1" after trimming wide spaces) the list div is
			// moved off-screen to -1000px. Other rows values leave it in normal flow.
			writerIF.writeAttribute("style", "position:absolute;top:" + (-1000) + "px;left:" + (-1000) + "px;");
		}

		writerIF.closeTag();

		writerIF.startElement("select"); // select開始

		// IDの追記
		String selectId = comboBoxId + "_list";
		// The select gets the "_list" suffix on its id and, when a name exists, on its name, for
		// example "cb1_list".
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(selectId));

		// nameの追記
		if (comboBoxName != null) {
			String selectName = comboBoxName + "_list";
			writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(selectName));
		}

		// tipの追記
		if (comboBoxTip != null) {
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(comboBoxTip));
		}

		// 行数によって処理の内容を変更
		if (ROWS_DROPDOWN.equals(WcgUtil.trimWideSpaces(comboBoxRows))) {
			// Drop-down mode gives the select size "2" rather than 1. Otherwise the rows value
			// becomes the size, so rows "5" gives size "5".
			writerIF.writeAttribute("size", DEFAULT_SIZE);
		} else {
			writerIF.writeAttribute("size", EscapeUtil.escapeHtmlAttr(comboBoxRows));
		}

		//スタイル属性の追記
		if (comboBoxHeight != null) {
			comboBoxStyleHeight = EscapeUtil.escapeHtmlAttr(comboBoxHeight);
			// Height is appended before width. Height "100" and width "120" give
			// "height:100px;width:120px;".
			styleAttributeListBox = styleAttributeListBox + "height" + ":" + comboBoxStyleHeight + "px;";
		}

		if (comboBoxWidth != null) {
			comboBoxStyleWidth = EscapeUtil.escapeHtmlAttr(comboBoxWidth);
			styleAttributeListBox = styleAttributeListBox + "width" + ":" + comboBoxStyleWidth + "px;";
		}

		// The style attribute is written only when at least one of height or width was set.
		if (!"".equalsIgnoreCase(styleAttributeListBox)) {
			// スタイル属性の設定
			writerIF.writeAttribute("style", styleAttributeListBox);
		}

		//クラスの追記
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getComboBox_list()));

		//onBlurの追記
		writerIF.writeAttribute("onBlur", "_wcgVars.eh.handleOnBlur(" + generatedUicId + ")");

		//onClickの追記
		writerIF.writeAttribute("onClick", "_wcgVars.eh.handleOnClick(" + generatedUicId + ")");

		//onChangeの追記
		writerIF.writeAttribute("onChange", "_wcgVars.eh.handleOnChange(" + generatedUicId + ")" + "; return false;");

		// Options are written only when a ListBox is supplied. The select is not ended here;
		// endComboBoxTag ends it.
		if (listBox != null) {
			writeObjectComboBoxItemTag(listBox, comboBoxId);
		}
	
		// 終了ログ
		if (LoggerHolder.getLogger() != null) {
			// The end log is written only after every element above has been written.
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		}
	}

	/**
	 *コンボボックスの終了タグを書き出す。
	 * @throws java.io.IOException
	 */
	public void endComboBoxTag() throws IOException {

		// メソッド名
		String methodName = "endListBoxTag";

		// 開始ログ
		if (LoggerHolder.getLogger() != null) {
			// After this start log, the closes mirror startComboBoxTag in reverse order: select,
			// "_div", "_Component2", then "_Component".
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		}

		// select終了
		writerIF.endElement("select");
		// div終了
		writerIF.endElement("div");
		// div終了
		writerIF.endElement("div");
		// div終了
		writerIF.endElement("div");

		// 終了ログ
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		}
	}

	/**
	 *コンボボックスの項目タグを書き出す。
	 * @throws java.io.IOException
	 */
	public void writeComboBoxItemTag() throws IOException {

		// メソッド名
		String methodName = "writeListBoxItemTag";
		// コンボボックス要素のデータモデルを取得する
		ComboBoxItemDataModel comboBoxItemDataModel = dataModel.getItem();
		// ID
		String comboBoxItemId = comboBoxItemDataModel.getId();
		// テキスト
		String comboBoxItemText = comboBoxItemDataModel.getText();
		// バリュー
		String comboBoxItemValue = comboBoxItemDataModel.getValue();
		// 選択状態
		boolean comboBoxItemSelected = comboBoxItemDataModel.isSelected();
		//開始ログ
		if (LoggerHolder.getLogger() != null) {
			// The item and its id come straight from the model's single item, whereas list options
			// derive their ids from the component id.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
			// トレースメッセージ出力
			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append("id=" + comboBoxItemId + ", ");
			if (comboBoxItemText != null) {
				traceMsg.append(", text=" + comboBoxItemText);
			}
			if (comboBoxItemValue != null) {
				traceMsg.append(", value = " + comboBoxItemValue);
			}
			traceMsg.append(", selected = " + comboBoxItemSelected);
			Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
		}
		// IDが指定されていない場合はここでID発行する
		String generatedUicId = "";
		// The same id rule as startComboBoxTag applies. When the id is generated, the item
		// controller script receives the item id and selected flag.
		if (!"".equals(uicId)) {
			generatedUicId = uicId;
		} else {
			generatedUicId = numberer.createNewId();
			// Uicに渡すべき情報を渡す
			writerIF.startElement("script"); // script開始
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("<!--");
			writerIF.writeText("\n");
			writerIF.writeText("_wcgVars.tmp= new " + UIC_COMBOBOXITEM_CLASSNAME + "(");
			// Only the item id and the selected flag are passed to the item controller; text and
			// value go only into the option markup.
			writerIF.writeText(generatedUicId + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(comboBoxItemId), true));
			writerIF.writeText(GUIFragmentWriterUtil.createJsParam(comboBoxItemSelected, true));
			writerIF.writeText(");");
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script"); // script終了
		}

		// optionタグ開始
		writerIF.startElement("option");
		//IDの追記
		writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(comboBoxItemId));
		//valueの追記
		if (comboBoxItemValue != null) {
			// When the value is null the attribute is omitted, and the browser then submits the
			// option text as the value.
			writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(comboBoxItemValue));
		}
		//selectedの追記
		if (comboBoxItemSelected) {
			// A selected item gets selected="true". An unselected item gets no attribute at all.
			writerIF.writeAttribute("selected", "true");
		}
		//クラスの追記
		writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getComboBox_item()));

		//空要素ではないので閉じる
		writerIF.closeTag();

		//text書き出し
		if (comboBoxItemText != null) {
			// The text is HTML-escaped. Null text leaves the option empty.
			writerIF.writeText(EscapeUtil.escapeHtmlText(comboBoxItemText));
		}
		//optionタグ終了
		writerIF.endElement("option");

		//終了ログ
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		}
	}

	/**
	 *コンボボックスの項目を書き出す。
	 * @param listBox List
	 * @param comboBoxId String
	 * @throws java.io.IOException
	 */
	private void writeObjectComboBoxItemTag(ListBox listBox, String comboBoxId) throws IOException {

		// メソッド名
		String methodName = "writeObjectComboBoxItemTag";
		//開始ログ
		if (LoggerHolder.getLogger() != null) {
			// Called from startComboBoxTag while the select is still open, so each option lands
			// inside it.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName, "I90000", null);
		}

		// listbox要素出力
		//項目数分出力されるようループ
		int counter = 1;
		// counter is 1-based for the id suffix, while get uses counter - 1. With three items the
		// ids are "cb1_option1" to "cb1_option3" and the indexes are 0 to 2.
		while (counter <= listBox.size()) {
			//Listbox要素を取り出す
			ListBoxItem comboBoxItem = (ListBoxItem)listBox.get(counter - 1);
			// Null entries write nothing. The counter still advances, so a null at index 1 leaves
			// ids option1 and option3.
			if (comboBoxItem != null) {
				// ID
				String comboBoxItemId = comboBoxId + "_option" + String.valueOf(counter);
				// テキスト
				String comboBoxItemText = comboBoxItem.getText();
				// バリュー
				String comboBoxItemValue = comboBoxItem.getValue();
				// 選択状態
				boolean comboBoxItemSelected = comboBoxItem.isSelected();

				// Each written item gets its own trace line with its derived id.
				if (LoggerHolder.getLogger() != null) {
					// トレースメッセージ出力
					StringBuffer traceMsg = new StringBuffer();
					traceMsg.append("id=" + comboBoxItemId);
					if (comboBoxItemText != null) {
						traceMsg.append(", text=" + comboBoxItemText);
					}
					if (comboBoxItemValue != null) {
						traceMsg.append(", value = " + comboBoxItemValue);
					}
					traceMsg.append(", selected = " + comboBoxItemSelected);
					Object[] obj = { traceMsg.toString() };
					LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName, "I90002", obj);
				}
				// IDが指定されていない場合はここでID発行する
				String generatedUicId = "";
				// With an empty uicId, every option gets its own numbered controller and script.
				// With a supplied id, all options share it and no scripts are written.
				if (!"".equals(uicId)) {
					generatedUicId = uicId;
				} else {
					generatedUicId = numberer.createNewId();
					// Uicに渡すべき情報を渡す
					writerIF.startElement("script"); // script開始
					writerIF.writeAttribute("type", "text/javascript");
					writerIF.writeText("<!--");
					writerIF.writeText("\n");
					writerIF.writeText("_wcgVars.tmp= new " + UIC_COMBOBOXITEM_CLASSNAME + "(");
					// The derived option id is JS-escaped so the controller can find the option
					// element with the same id written below.
					writerIF.writeText(generatedUicId + GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(comboBoxItemId), true));
					writerIF.writeText(GUIFragmentWriterUtil.createJsParam(comboBoxItemSelected, true));
					writerIF.writeText(");");
					writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
					writerIF.writeText("\n");
					writerIF.writeText("//-->");
					writerIF.endElement("script"); // script終了
				}

				// optionタグ開始
				writerIF.startElement("option");
				//IDの追記
				writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(comboBoxItemId));
				//valueの追記
				if (comboBoxItemValue != null) {
					// A null value omits the attribute, as in writeComboBoxItemTag.
					writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(comboBoxItemValue));
				}
				//selectedの追記
				if (comboBoxItemSelected) {
					// Only selected items carry the attribute. Several selected items each get it,
					// because nothing here limits the count.
					writerIF.writeAttribute("selected", "true");
				}
				//クラスの追記
				writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getComboBox_item()));

				//空要素ではないので閉じる
				writerIF.closeTag();

				//text書き出し
				if (comboBoxItemText != null) {
					// The text is HTML-escaped. Null text leaves the option empty.
					writerIF.writeText(EscapeUtil.escapeHtmlText(comboBoxItemText));
				}
				//optionタグ終了
				writerIF.endElement("option");

			}
			// The increment sits outside the null check, which keeps id numbers aligned with list
			// positions.
			counter++;
		}


		//終了ログ
		if (LoggerHolder.getLogger() != null) {
			// The end log comes after every option has been written.
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName, "I90001", null);
		}

	}

}

/*
 * Renders a slider widget as an HTML table with inline scripts that build and register client-side
 * controller objects. All output goes through the writerIF, dataModel, look and numberer fields. A
 * caller starts with startSliderTag, then calls writeSliderBarTag, writeSliderButtonTag and
 * writeSliderBoxTag in the order the cells should appear, and finishes with endSliderTag, which
 * closes the table. Horizontal sliders put every cell in the one row opened by startSliderTag,
 * while vertical sliders give each part its own row. The fields uicId, counter and numInitialBar
 * carry state between these calls, so one instance serves one slider.
 */
package jp.co.elbelio.soft.sed.common.component.html.slider;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.constant.WcgConstants;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderBarDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * スライダーコンポーネントのHTMLタグ出力クラスです。
 * このクラスはスライダーコンポーネントのHTMLタグ出力を行います。
 * HTMLタグ出力にはHTMLWriterIFを使用します。<br>
 */
public class SliderGUIFragmentWriter extends
		jp.co.elbelio.soft.sed.common.component.html.slider.SliderGUIFragmentWriterBase {
	/** クラス名 */
	public static final String CLASSNAME = "SliderGUIFragmentWriter";

	/** スライダーUIC名 */
	public static final String UIC_SLIDER_CLASSNAME = "WcgSliderUIC";
	/** スライダーバーUIC名 */
	public static final String UIC_SLIDERBAR_CLASSNAME = "WcgSliderBarUIC";
	/** スライダー表示バーUIC名 */
	public static final String UIC_SLIDERINDICATOR_CLASSNAME = "WcgSliderIndicatorUIC";
	/** スライダーボックスUIC名 */
	public static final String UIC_SLIDERBOX_CLASSNAME = "WcgSliderBoxUIC";
	/** スライダーUICID */
	private String uicId = "";
	/** スライダー方向横文字*/
	private static final String DIRECTION_HORIZONTAL = "horizontal";
	/** スライダー方向縦文字 */
	private static final String DIRECTION_VERTICAL = "vertical";
	/** カウンター */
	private int counter = 0;
	/** 初期スライダーバーカウンター */
	private int numInitialBar = 0;

	/**
	 * スライダーGUIフラグメントファイルホームのコンストラクタ
	 *
	 * @param inWriterIF HTMLWriterIF
	 * @param inDataModel SliderDataModel
	 * @param inLook SliderLook
	 * @param inNumberer Numberer
	 */
	public SliderGUIFragmentWriter(HTMLWriterIF inWriterIF,
			SliderDataModel inDataModel, SliderLook inLook, Numberer inNumberer) {
		// Leaves uicId empty, so startSliderTag generates its own controller id and writes the
		// opening table, the controller script and the hidden value input.
		super(inWriterIF, inDataModel, inLook, inNumberer);
	}

	/**
	 * スライダーGUIフラグメントファイルホームのコンストラクタ
	 *
	 * UicIDを指定した場合、startSliderTagではテーブルの開始タグを出力しません。
	 * @param inWriterIF HTMLWriterIF
	 * @param inDataModel SliderDataModel
	 * @param inLook SliderLook
	 * @param inNumberer Numberer
	 * @param inUicId String
	 */
	public SliderGUIFragmentWriter(HTMLWriterIF inWriterIF,
			SliderDataModel inDataModel, SliderLook inLook, Numberer inNumberer,
			String inUicId) {
		super(inWriterIF, inDataModel, inLook, inNumberer);
		// With a non-empty id, startSliderTag writes nothing but trace output: no table, row,
		// controller script or hidden input. endSliderTag still writes the closing tr for
		// horizontal sliders and the closing table. The field is overwritten later by
		// writeSliderBarTag and writeSliderBoxTag with fresh ids.
		this.uicId = inUicId;
	}

	/**
	 * スライダータグを開始します。
	 * スライダーを作成します。<br>
	 * @throws IOException 入出力エラー
	 */
	public void startSliderTag() throws IOException {
		final String methodName = "startSliderTag";
		// Every slider attribute is read once up front; the same values feed the trace, the table
		// attributes, the controller arguments and the hidden input.
		String inId = dataModel.getId();
		String inName = dataModel.getName();
		String inMax = dataModel.getMax();
		String inMin = dataModel.getMin();
		String inStep = dataModel.getStep();
		String inValue = dataModel.getValue();
		String inTip = dataModel.getTip();
		String inDirection = dataModel.getDirection();

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			// Tracing runs only when a logger is installed. tip and name are appended only when
			// non-null, while the other values are listed even when null.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);

			StringBuffer traceMsg = new StringBuffer();
			traceMsg.append(new StringBuffer().append("id=").append(inId)
					.toString());
			traceMsg.append(new StringBuffer().append(", max = ").append(inMax)
					.toString());
			traceMsg.append(new StringBuffer().append(", min = ").append(inMin)
					.toString());
			traceMsg.append(new StringBuffer().append(", step = ").append(
					inStep).toString());
			traceMsg.append(new StringBuffer().append(", value = ").append(
					inValue).toString());
			traceMsg.append(new StringBuffer().append(", direction =").append(
					inDirection).toString());
			if (inTip != null) {
				traceMsg.append(new StringBuffer().append(", tip=").append(inTip)
						.toString());
			}
			if (inName != null) {
				traceMsg.append(new StringBuffer().append(", name=").append(
						inName).toString());
			}
			final Object[] obj = { traceMsg.toString() };
			LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
					"I90002", obj);
		}

		// Holds the id written as the first WcgSliderUIC argument; it stays local and does not
		// change the uicId field.
		String uicIdBuffer = "";
		// 横の1行目で使用されるuicIDを作成
		if (!("".equals(uicId))) {
			// A constructor-supplied id skips the whole else branch, so none of the table markup
			// below is written for it.
			uicIdBuffer = uicId;
		} else {
			// A fresh id from the shared numberer names the WcgSliderUIC controller. It is written
			// unquoted as the first constructor argument, so it reaches the script as an
			// expression, not a string literal.
			uicIdBuffer = numberer.createNewId();
			// The table is left open here and closed only by endSliderTag, so every cell written
			// by the other methods lands inside it.
			writerIF.startElement("table");
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(inTip));
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getSlider_look()));
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(inId));
			writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(inName));
			// Every controller script in this class follows one pattern: build the object into
			// _wcgVars.tmp, then hand it to the manager with registUIController, wrapped between
			// <!-- and //--> markers.
			writerIF.startElement("script");
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("<!--");
			writerIF.writeText("\n");
			writerIF.writeText("_wcgVars.tmp= new WcgSliderUIC(");
			// After the id come id, name, min, max and step, then value and direction, in that
			// fixed order, each escaped as a script string before createJsParam formats it.
			// Reordering these calls changes which argument receives which value.
			writerIF.writeText(uicIdBuffer
					+ GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inId),
							true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inName),
									true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inMin),
											true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inMax),
													true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inStep),
															true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inValue),
																	true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(inDirection),
																			true)+ ")" + ";");
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script");
			writerIF.startElement("input");
			// 値保持用のhiddenタグ
			writerIF.writeAttribute("type", "hidden");
			// The hidden input keeps the current value under the slider id plus _value; for
			// example id vol gives vol_value. The name attribute gets the same suffix only when a
			// name is set.
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(new StringBuffer()
					.append(inId).append("_value").toString()));
			if (inName != null) {
				writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(new StringBuffer()
						.append(inName).append("_value").toString()));
			}
			// The initial value written here is the same value passed to the controller above.
			writerIF.writeAttribute("value", EscapeUtil.escapeHtmlText(inValue));
			writerIF.endElement("input");
			// 方向=横
			if (DIRECTION_HORIZONTAL.equalsIgnoreCase(dataModel.getDirection())) {
				// Only the horizontal layout opens a shared row here, and every bar, button and
				// box cell written afterwards goes into it until endSliderTag closes it. Vertical
				// layouts open a row per part instead.
				writerIF.startElement("tr");
			}
		}

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			// スライダータグ開始終了
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}

	/**
	 * スライダータグを終了します。
	 * html終了タグを作成します。<br>
	 * @throws IOException 入出力エラー
	 */
	public void endSliderTag() throws IOException {
		final String methodName = "endSliderTag";

		// The bar model is read only to decide whether the min and max range row is written.
		SliderBarDataModel sliderBarDataModel = null;
		if (dataModel.getBarModel() != null) {
			sliderBarDataModel = dataModel.getBarModel();
		}

		String inDirection = dataModel.getDirection();

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);
		}

		// 方向=横
		if (DIRECTION_HORIZONTAL.equalsIgnoreCase(inDirection)) {
			// 終了タグ</tr>
			writerIF.endElement("tr");

			// The range row appears only for horizontal sliders whose bar has dispRange set;
			// vertical sliders write their range labels at the end of writeSliderBarTag instead.
			if ((sliderBarDataModel != null)
					&& (sliderBarDataModel.getDispRange())) {
				// スライダー範囲表示の先頭
				writerIF.startElement("tr");
				// Writes counter spacer cells, since numInitialBar was set to counter+1 when the
				// bar was written. For example, an up button and a box written before the bar give
				// counter 2 and numInitialBar 3, so i runs 1 and 2 and two spacers push the min
				// label under the bar. If the bar came first, or was never written so
				// numInitialBar is still 0, no spacer is written.
				for (int i = 1; i < numInitialBar; i++) {
					writerIF.startElement("td");
					// スペース作成
					writerIF.writeText(" ");
					// 終了タグ</td>
					writerIF.endElement("td");
				}
				// The min label sits in the first cell under the bar and the max label in the next
				// cell, right-aligned through a div, so the two bracket the bar cell that received
				// a colspan when dispRange was set.
				writerIF.startElement("td");
				// スライダー範囲表示最小値
				writerIF.writeText(EscapeUtil.escapeHtmlText(dataModel.getMin()));
				writerIF.endElement("td");
				writerIF.startElement("td");
				writerIF.startElement("div");
				writerIF.writeAttribute("align", "right");
				// スライダー範囲表示最大値
				writerIF.writeText(EscapeUtil.escapeHtmlText(dataModel.getMax()));
				writerIF.endElement("div");
				writerIF.endElement("td");
				// スライダー範囲表示の末尾
				writerIF.endElement("tr");
			}
		}

		// The table is closed in every case, including when startSliderTag skipped opening it
		// because an id was supplied.
		writerIF.endElement("table");

		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}

	/**
	 * スライダーバータグを書き込みます。<br>
	 * @throws IOException 入出力エラー
	 */
	public void writeSliderBarTag() throws IOException {
		final String methodName = "writeSliderBarTag";

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);
		}

		// When the data model has no bar model, nothing below is written and numInitialBar keeps
		// its previous value.
		SliderBarDataModel inSliderBarDataModel = null;
		String inTip = dataModel.getTip();
		String sliderId = dataModel.getId();

		inSliderBarDataModel = dataModel.getBarModel();

		if (inSliderBarDataModel != null) {
			// 属性を取得
			String id = inSliderBarDataModel.getId();
			String name = inSliderBarDataModel.getName();
			String width = inSliderBarDataModel.getWidth();
			String height = inSliderBarDataModel.getHeight();
			String urlBase = inSliderBarDataModel.getUrlBase();
			String nameBase = inSliderBarDataModel.getNameBase();
			boolean dispRange = inSliderBarDataModel.getDispRange();
			String direction = dataModel.getDirection();

			// トレース表示
			if (LoggerHolder.getLogger() != null) {
				// The trace lists the bar attributes; height, width and name are appended only
				// when non-null.
				StringBuffer traceMsg = new StringBuffer();
				traceMsg.append(new StringBuffer().append("id=").append(id)
						.toString());
				if (name != null) {
					traceMsg.append(new StringBuffer().append(", name=").append(
							name).toString());
				}
				if (height != null) {
					traceMsg.append(new StringBuffer()
							.append(", height = ").append(height).toString());
				}
				if (width != null) {
					traceMsg.append(new StringBuffer().append(", width = ")
							.append(width).toString());
				}
				traceMsg.append(new StringBuffer().append("urlBase = ").append(
						urlBase).toString());
				traceMsg.append(new StringBuffer().append("nameBase = ").append(
						nameBase).toString());
				traceMsg.append(new StringBuffer().append("dispRange =").append(
						dispRange).toString());
				final Object[] obj = { traceMsg.toString() };
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
						"I90002", obj);
			}

			// The first new id names the bar controller and replaces uicId, whether it held a
			// constructor id or an earlier generated one. The bar image's onClick uses this id
			// before uicId is replaced again for the indicator.
			uicId = numberer.createNewId();

			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(direction)) {
				// Vertical sliders give the bar its own row, but only a direction equal to
				// vertical, ignoring case, opens it. Any direction other than horizontal takes the
				// rowspan and clientY branches below.
				writerIF.startElement("tr");
			}

			writerIF.startElement("td");
			// 表示範囲=true
			if (dispRange) {
				// 方向=横
				if (DIRECTION_HORIZONTAL.equalsIgnoreCase(direction)) {
					// With dispRange, the bar cell spans the label cells. Horizontal sliders use
					// colspan over the range row written by endSliderTag; otherwise rowspan covers
					// the max and min rows written at the end of this method.
					writerIF.writeAttribute("colspan", WcgConstants.SLIDER_COLSPAN);
				} else {
					writerIF.writeAttribute("rowspan", WcgConstants.SLIDER_ROWSPAN);
				}
			}

			writerIF.startElement("script");
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("<!--");
			writerIF.writeText("\n");

			writerIF.writeText("_wcgVars.tmp= new WcgSliderBarUIC(");
			// The bar controller gets its uic id, the bar id and the bar name, then the slider's
			// own id as the last argument in the next write.
			writerIF.writeText(uicId
					+ // UicID
					GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(id),
							true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(name),
									true));
			writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(sliderId),
					true)+ ")"
					+ ";");
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script");
			writerIF.startElement("img");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getSlider_bar()));
			// The image id is the bar id as given; the indicator image below reuses it with
			// _indicator appended.
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
			// Tip
			if (inTip != null) {
				writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(inTip));
			}
			// Name値
			if (name != null) {
				writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(name));
			}

			String sliderBarStyleHeight = null;
			String sliderBarStyleWidth = null;
			// The style string is built once and reused for both the bar and indicator images. For
			// example, height 10 and width 200 give height:10px;width:200px;, and when both are
			// null no style attribute is written.
			String barStyleAttribute = "";
			if (height != null) {
				// エスケープ
				sliderBarStyleHeight = EscapeUtil.escapeHtmlAttr(height);
				barStyleAttribute = barStyleAttribute + "height" + ":"
						+ sliderBarStyleHeight + "px;";
			}
			if (width != null) {
				// エスケープ
				sliderBarStyleWidth = EscapeUtil.escapeHtmlAttr(width);
				barStyleAttribute = barStyleAttribute + "width" + ":"
						+ sliderBarStyleWidth + "px;";
			}

			// height,width属性のいずれかがnullでない場合
			if (!(barStyleAttribute.equals(""))) {
				writerIF.writeAttribute("style", barStyleAttribute);
			}

			// src属性に urlBase/nameBase_bar.gif
			writerIF.writeAttribute(
					"src",
					EscapeUtil.escapeHtmlAttr(new StringBuffer().append(urlBase).append("/").append(
							nameBase).append("_bar.gif").toString()));

			// スライダーバー
			// 方向=横
			if (DIRECTION_HORIZONTAL.equalsIgnoreCase(direction)) {
				// A click on the bar passes the bar controller id and the pointer coordinate along
				// the slider's axis: clientX for horizontal, clientY for any other direction. The
				// trailing return false cancels the browser's default click action.
				writerIF.writeAttribute("onClick", new StringBuffer().append(
						"_wcgVars.eh.handleOnClick(").append(uicId).append(",")
						.append("event.clientX").append(")").append(
								"; return false;").toString());
				// 方向=縦
			} else {
				writerIF.writeAttribute("onClick", new StringBuffer().append(
						"_wcgVars.eh.handleOnClick(").append(uicId).append(",")
						.append("event.clientY").append(")").append(
								"; return false;").toString());
			}

			// ハンドラージャバースクリティプトタグを作成
			uicId = numberer.createNewId();
			// スライダー表示の名前
			if (name != null) {
				// A second id from numberer, now held in uicId, names the indicator controller and
				// every indicator handler below. The name gets _indicator appended only when one
				// exists; otherwise it stays null for both the script argument and the name
				// attribute.
				name = new StringBuffer().append(name).append("_indicator")
						.toString();
			}
			writerIF.startElement("script");
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("<!--");
			writerIF.writeText("\n");

			writerIF.writeText("_wcgVars.tmp= new WcgSliderIndicatorUIC(");
			// The indicator id is the bar id plus _indicator, and its image base is nameBase plus
			// _indicator, matching the image id and the _indicator_nm.gif source written below.
			// The slider id is passed last, as for the bar.
			writerIF.writeText(uicId
					+ // UicID,
					GUIFragmentWriterUtil.createJsParam(
							EscapeUtil.escapeJsString(new StringBuffer().append(id).append("_indicator")
									.toString()), true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(name),
											true));
			writerIF.writeText(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(urlBase),true)+GUIFragmentWriterUtil.createJsParam(
					EscapeUtil.escapeJsString(new StringBuffer().append(nameBase).append("_indicator")
							.toString()),true)+					GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(sliderId),true)+ ")"
					+ ";");

			// 終了タグ</script>
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script");

			// スライダー表示バー
			writerIF.startElement("a");
			// The anchor makes the indicator focusable so key presses reach the indicator
			// controller with their key code; hidefocus and the outline styles hide the focus
			// ring.
			writerIF.writeAttribute("href", "javascript:void(0);");
			writerIF.writeAttribute("hidefocus", "true");
			writerIF.writeAttribute("style", "outline:none;-moz-outline:none");

			writerIF.writeAttribute("onKeyDown", new StringBuffer().append(
					"_wcgVars.eh.handleOnKeyDown(").append(uicId).append(",")
					.append("event.keyCode").append(")").toString());

			writerIF.startElement("img");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
					.getSlider_indicator()));
			writerIF.writeAttribute("border", "0");
			// Tip
			if (inTip != null) {
				writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(inTip));
			}
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(new StringBuffer().append(id)
					.append("_indicator").toString()));
			// Unlike the bar image, the name attribute is written even when no name was set.
			writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(name));
			// height,width属性のいずれかがnullでない場合
			if (!(barStyleAttribute.equals(""))) {
				writerIF.writeAttribute("style", barStyleAttribute);
			}

			// src属性に urlBase/nameBase_indicator_nm.gif
			writerIF.writeAttribute(
					"src",
					EscapeUtil.escapeHtmlAttr(new StringBuffer().append(urlBase).append("/").append(
							nameBase).append("_indicator").append("_nm.gif").toString()));
			// Mouse over, out, down, up and move all go to the indicator controller under its id.
			// Down, up and move return false to cancel the browser's default action.
			writerIF.writeAttribute("onMouseOver", new StringBuffer().append(
					"_wcgVars.eh.handleOnMouseOver(").append(uicId).append(")")
					.toString());
			writerIF.writeAttribute("onMouseOut", new StringBuffer().append(
					"_wcgVars.eh.handleOnMouseOut(").append(uicId).append(")")
					.toString());
			writerIF.writeAttribute("onMouseDown", new StringBuffer().append(
					"_wcgVars.eh.handleOnMouseDown(").append(uicId).append(")")
					.append("; return false;").toString());
			writerIF.writeAttribute("onMouseUp", new StringBuffer().append(
					"_wcgVars.eh.handleOnMouseUp(").append(uicId).append(")")
					.append("; return false;").toString());
			// 方向=横
			if (DIRECTION_HORIZONTAL.equalsIgnoreCase(direction)) {
				// Dragging reports the same axis coordinate as the bar click: clientX for
				// horizontal, clientY otherwise.
				writerIF.writeAttribute("onMouseMove", new StringBuffer()
						.append("_wcgVars.eh.handleOnMouseMove(").append(uicId)
						.append(",").append("event.clientX").append(")")
						.append("; return false;").toString());
				// 方向=縦
			} else {
				writerIF.writeAttribute("onMouseMove", new StringBuffer()
						.append("_wcgVars.eh.handleOnMouseMove(").append(uicId)
						.append(",").append("event.clientY").append(")")
						.append("; return false;").toString());
			}

			writerIF.endElement("a");

			// Records how many buttons and boxes came before the bar, plus one, for the spacer
			// loop in endSliderTag. It is set only here.
			numInitialBar = counter + 1;
			// 終了タグ</td>
			writerIF.endElement("td");

			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(direction)) {
				// 表示範囲=true
				if (dispRange) {
					// 開始タグ<td>
					writerIF.startElement("td");
					// In the vertical range layout, the max label shares the bar's row aligned to
					// the top. A new row then holds the min label aligned to the bottom, and the
					// rowspan on the bar cell places the two labels at either end of the bar.
					writerIF.writeAttribute("style", "vertical-align:top");
					// スライダーの縦表示最大値と最小値
					writerIF.writeText(EscapeUtil.escapeHtmlText(dataModel.getMax()));
					writerIF.endElement("td");
					writerIF.endElement("tr");
					writerIF.startElement("tr");
					// 開始タグ<td>
					writerIF.startElement("td");
					writerIF.writeAttribute("style", "vertical-align:bottom");
					writerIF.writeText(EscapeUtil.escapeHtmlText(dataModel.getMin()));
					writerIF.endElement("td");
					writerIF.endElement("tr");
					// 表示範囲=false
				} else {
					// Without a range, the bar row opened at the start of this method is closed
					// straight away.
					writerIF.endElement("tr");
				}
			}
		}

		// トレース
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}

	/**
	 * スライダーボタンタグを書き込みます。
	 * スライダーのテキストボックスの加算減算のボタンはData Modelから指定し、<br>
	 * Action Buttonが使用されます。<br>
	 * @throws IOException 入出力エラー
	 * @throws WcgAPDataException データエラー
	 */
	public void writeSliderButtonTag() throws IOException, WcgAPDataException {
		final String methodName = "writeSliderButtonTag";
		// Each button look string is used twice: as the class of the wrapping span and as the
		// image file of the generated action button look.
		String inSliderDownLook = look.getSlider_downButton();
		String inSliderUpLook = look.getSlider_upButton();
		String inDirection = dataModel.getDirection();

		String inTip = dataModel.getTip();

		// 初期化
		SliderButtonDataModel sliderUpButtonDataModel = null;
		SliderButtonDataModel sliderDownButtonDataModel = null;
		String sliderId = dataModel.getId();

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);
		}

		// Each button model is written at most once per data model, because it is cleared after
		// writing; a repeated call writes only buttons still set.
		sliderUpButtonDataModel = dataModel.getUpButtonModel();
		sliderDownButtonDataModel = dataModel.getDownButtonModel();

		// スライダーテキストボックスの加算のボタン
		if (sliderUpButtonDataModel != null) {
			// 属性
			String id = sliderUpButtonDataModel.getId();
			String name = sliderUpButtonDataModel.getName();
			String urlBase = sliderUpButtonDataModel.getUrlBase();
			String nameBase = sliderUpButtonDataModel.getNameBase();
			// name and ctrl are read only for the trace message; the button's own name is derived
			// from nameBase.
			String ctrl = sliderUpButtonDataModel.getCtrl();

			// トレース表示
			if (LoggerHolder.getLogger() != null) {
				StringBuffer traceMsg = new StringBuffer();
				traceMsg.append(new StringBuffer().append("id=").append(id)
						.toString());
				if (name != null) {
					traceMsg.append(new StringBuffer().append(", name=").append(
							name).toString());
				}
				traceMsg.append(new StringBuffer().append("urlBase = ").append(
						urlBase).toString());
				traceMsg.append(new StringBuffer().append("nameBase = ").append(
						nameBase).toString());
				traceMsg.append(new StringBuffer().append("ctrl").append(ctrl)
						.toString());
				final Object[] obj = { traceMsg.toString() };
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
						"I90002", obj);
			}

			// Action Button Data Model作成
			ActionButtonDataModel sliderUpButton = new ActionButtonDataModel();
			ActionButtonLook buttonSliderUpLook = new ActionButtonLook();

			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(inDirection)) {
				// In a vertical layout each button gets its own row; horizontally its cell joins
				// the row opened by startSliderTag.
				writerIF.startElement("tr");
			}
			// タグ作成
			// 開始タグ<td>
			writerIF.startElement("td");
			// 開始タグ<span>
			writerIF.startElement("span");
			// The span stays open while the action button writer runs. That writer shares this
			// writer's output and numberer, so its markup lands inside the span and any ids it
			// draws continue the same sequence.
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(inSliderUpLook));

			// Action Button Data Model設定
			sliderUpButton.setId(id);
			// For example, nameBase vol gives the action button name vol_up_button; the id and
			// urlBase pass through unchanged.
			sliderUpButton.setName(new StringBuffer().append(nameBase).append(
					"_up_button").toString());
			sliderUpButton.setUrlBase(urlBase);
			// URL属性
			sliderUpButton.setUrl("javascript:void(false);");
			// Tip属性
			sliderUpButton.setTip(inTip);
			// クリックハンドラー設定
			sliderUpButton.setClickHandler("WcgSliderUpButtonClick");
			// 配列設定(SliderID)
			String[] array = new String[1];
			// The slider id is the only entry in the array given to the action button together
			// with the WcgSliderUpButtonClick handler name.
			array[0] = sliderId;
			sliderUpButton.setArray(array);
			// Action Button Look作成
			buttonSliderUpLook.setImageFile(inSliderUpLook);

			// Action Button Writer作成
			ActionButtonGUIFragmentWriter actGuiWriter = new ActionButtonGUIFragmentWriter(
					writerIF, sliderUpButton, buttonSliderUpLook, numberer);
			// Action Button出力
			actGuiWriter.writeActionButtonTag();

			// 終了タグ</span>
			writerIF.endElement("span");

			// 終了タグ</td>
			writerIF.endElement("td");
			// スライダーの方向が縦の場合
			if (DIRECTION_VERTICAL.equalsIgnoreCase(inDirection)) {
				writerIF.endElement("tr");
			}
			// Counts every button and box cell, whatever the layout, so a bar written later can
			// pad its horizontal range row. In vertical layouts the count still rises but only
			// matters if the direction is horizontal.
			counter++;
			// スライダーの上ボタンをnull設定する。
			dataModel.setUpButtonModel(null);
		}

		// スライダーテキストボックスの減算のボタン
		if (sliderDownButtonDataModel != null) {
			// 属性
			String id = sliderDownButtonDataModel.getId();
			String name = sliderDownButtonDataModel.getName();
			String urlBase = sliderDownButtonDataModel.getUrlBase();
			String nameBase = sliderDownButtonDataModel.getNameBase();
			String ctrl = sliderDownButtonDataModel.getCtrl();

			// トレース表示
			if (LoggerHolder.getLogger() != null) {
				StringBuffer traceMsg = new StringBuffer();
				traceMsg.append(new StringBuffer().append("id=").append(id)
						.toString());
				if (name != null) {
					traceMsg.append(new StringBuffer().append(", name=").append(
							name).toString());
				}
				traceMsg.append(new StringBuffer().append("urlBase = ").append(
						urlBase).toString());
				traceMsg.append(new StringBuffer().append("nameBase = ").append(
						nameBase).toString());
				traceMsg.append(new StringBuffer().append("ctrl").append(ctrl)
						.toString());
				final Object[] obj = { traceMsg.toString() };
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
						"I90002", obj);
			}

			// Action Button Data Model作成
			ActionButtonDataModel sliderDownButton = new ActionButtonDataModel();
			ActionButtonLook buttonSliderDownLook = new ActionButtonLook();

			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(inDirection)) {
				// The down button repeats the up button steps, with _down_button in the name and
				// WcgSliderDownButtonClick as its handler; in a vertical layout its row comes
				// after the up button's row.
				writerIF.startElement("tr");
			}
			// タグ作成
			// 開始タグ<td>
			writerIF.startElement("td");
			// 開始タグ<span>
			writerIF.startElement("span");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(inSliderDownLook));

			// Action Button Data Model設定
			sliderDownButton.setId(id);
			sliderDownButton.setName(new StringBuffer().append(nameBase).append("_down_button")
					.toString());
			sliderDownButton.setUrlBase(urlBase);
			// URL属性
			sliderDownButton.setUrl("javascript:void(false);");
			// クリックハンドラー設定
			sliderDownButton.setClickHandler("WcgSliderDownButtonClick");
			// Tip属性
			sliderDownButton.setTip(inTip);
			// 配列設定(SliderID)
			String[] array = new String[1];
			array[0] = sliderId;
			sliderDownButton.setArray(array);

			// Action Button Look作成
			buttonSliderDownLook.setImageFile(inSliderDownLook);

			// Action Button Writer作成
			ActionButtonGUIFragmentWriter actGuiWriter = new ActionButtonGUIFragmentWriter(
					writerIF, sliderDownButton, buttonSliderDownLook, numberer);
			// Action Button出力
			actGuiWriter.writeActionButtonTag();

			// 終了タグ</span>
			writerIF.endElement("span");

			// 終了タグ</td>
			writerIF.endElement("td");
			// スライダーの方向が縦の場合
			if (DIRECTION_VERTICAL.equalsIgnoreCase(inDirection)) {
				writerIF.endElement("tr");
			}
			// Same increment as for the up button, so writing both buttons adds two to counter.
			counter++;
			// スライダーの下ボタンをnull設定する。
			dataModel.setDownButtonModel(null);
		}

		if (LoggerHolder.getLogger() != null) {
			// トレース出力
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}

	/**
	 * スライダーボックスを書き込みます。<br>
	 * @throws IOException 入出力エラー
	 */
	public void writeSliderBoxTag() throws IOException {
		final String methodName = "writeSliderBoxTag";
		if (LoggerHolder.getLogger() != null) {
			// トレース出力
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
					"I90000", null);
		}

		String sliderBox = look.getSlider_box();

		// 初期化
		SliderBoxDataModel sliderBoxDataModel = null;
		// When the data model has no box model, nothing below is written and counter is unchanged.
		if (dataModel.getBoxModel() != null) {
			sliderBoxDataModel = dataModel.getBoxModel();
		}

		if (sliderBoxDataModel != null) {
			// 属性を取得
			String id = sliderBoxDataModel.getId();
			String name = sliderBoxDataModel.getName();
			String width = sliderBoxDataModel.getWidth();
			String height = sliderBoxDataModel.getHeight();
			String tip = dataModel.getTip();
			String size = sliderBoxDataModel.getSize();

			// トレース表示
			if (LoggerHolder.getLogger() != null) {
				StringBuffer traceMsg = new StringBuffer();
				traceMsg.append(new StringBuffer().append("id=").append(id)
						.toString());
				if (name != null) {
					traceMsg.append(new StringBuffer().append(", name=").append(
							name).toString());
				}
				if (height != null) {
					traceMsg.append(new StringBuffer()
							.append(", height = ").append(height).toString());
				}
				if (width != null) {
					traceMsg.append(new StringBuffer().append(", width = ")
							.append(width).toString());
				}
				if (size != null) {
					traceMsg.append(new StringBuffer().append(", size =").append(
							size).toString());
				}
				final Object[] obj = { traceMsg.toString() };
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
						"I90002", obj);
			}

			// A new id names the box controller and replaces uicId; the onBlur handler below uses
			// it.
			uicId = numberer.createNewId();
			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(dataModel.getDirection())) {
				writerIF.startElement("tr");
			}
			writerIF.startElement("td");
			writerIF.startElement("script");
			writerIF.writeAttribute("type", "text/javascript");
			writerIF.writeText("<!--");
			writerIF.writeText("\n");

			writerIF.writeText("_wcgVars.tmp= new WcgSliderBoxUIC(");
			// The box controller gets its uic id, the box id and the box name, then the slider id
			// read straight from the data model.
			writerIF.writeText(uicId
					+ // UicID,
					GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(id),
							true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(name),
									true)+GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(dataModel.getId()),
											true)
					+ ")" + ";");

			// 終了タグ</script>
			writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");
			writerIF.writeText("\n");
			writerIF.writeText("//-->");
			writerIF.endElement("script");
			writerIF.startElement("span");
			writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(sliderBox));
			writerIF.startElement("input");
			writerIF.writeAttribute("type", "text");
			writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
			if (tip != null) {
				writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(tip));
			}
			// Name値
			if (name != null) {
				writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(name));
			}

			String sliderBoxStyleHeight = null;
			String sliderBoxStyleWidth = null;
			String boxStyleAttribute = "";
			// Width takes precedence over size. With width 40 the style gets width:40px; and size
			// is ignored. With width null and size 5, the input gets size="5", and only a height,
			// if any, goes into the style.
			if (height != null) {
				// エスケープ
				sliderBoxStyleHeight = EscapeUtil.escapeHtmlAttr(height);
				boxStyleAttribute = boxStyleAttribute + "height" + ":"
						+ sliderBoxStyleHeight + "px;";
			}
			if (width != null) {
				// エスケープ
				sliderBoxStyleWidth = EscapeUtil.escapeHtmlAttr(width);
				boxStyleAttribute = boxStyleAttribute + "width" + ":"
						+ sliderBoxStyleWidth + "px;";
			} else if (size != null) {
				writerIF.writeAttribute("size", EscapeUtil.escapeHtmlAttr(size));
			}

			// height,width属性のいずれかがnullでない場合
			if (!(boxStyleAttribute.equals(""))) {
				writerIF.writeAttribute("style", boxStyleAttribute);
			}

			// Leaving the text box sends a blur event to the box controller, using the same
			// unquoted id form as the other handlers.
			writerIF.writeAttribute("onBlur", new StringBuffer().append(
					"_wcgVars.eh.handleOnBlur(").append(uicId).append(")")
					.toString());
			writerIF.endElement("input");
			writerIF.endElement("span");
			writerIF.endElement("td");

			// The box counts toward the spacer total like a button; the vertical row is closed
			// only after the increment.
			counter++;
			// 方向=縦
			if (DIRECTION_VERTICAL.equalsIgnoreCase(dataModel.getDirection())) {
				writerIF.endElement("tr");
			}
		}

		// トレース出力
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
					"I90001", null);
		}
	}
}

/*
 * Renders a property-table description as a single-cell HTML table whose cell wraps the tag's
 * body. startPDescTag takes the optional width and height from the data model, traces them when a
 * logger is available, and writes the table with the look's box class and an inline size style. It
 * then opens tbody, tr and a td carrying the look's content class. endPDescTag closes the four
 * elements innermost first, so each start call needs a matching end call.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PDescLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PDescDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class PDescGUIFragmentWriter extends PDescGUIFragmentWriterBase {

	// クラス名
	private static final String CLASSNAME = "PDescGUIFragmentWriter";

	/**
	 * コンストラクタ
	 * @param writerIF
	 * @param dataModel
	 * @param look
	 * @param numberer
	 */
	public PDescGUIFragmentWriter(
			HTMLWriterIF writerIF,
			PDescDataModel dataModel,
			PDescLook look,
			Numberer numberer) {
		super(writerIF, dataModel, look, numberer);
	}

	public void startPDescTag() throws IOException, WcgException {

		final String methodName = "startPDescTag";

		// 横幅
		String width = null;
		// 縦幅
		String height = null;

		// データモデルから値を取得
		PDescDataModel dataModel = this.dataModel;

		// A null width or height is kept as null and decides both the trace wording and which
		// style declarations are emitted below.
		if (dataModel.getWidth() != null) {
			width = dataModel.getWidth();
		}

		if (dataModel.getHeight() != null) {
			height = dataModel.getHeight();
		}

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {

			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);

			StringBuffer traceMsg = new StringBuffer();

			// width
			if (width != null) {
				traceMsg.append("width = " + width);
			}
			// height
			if (height != null) {
				traceMsg.append(", height = " + height);
			}

			// traceMsgのイレギュラー処理。
			final String METHOD_DELIMITER = ", ";
			int length = METHOD_DELIMITER.length();
			// When width is null but height is set, the text begins with ", ", which is removed:
			// ", height = 50px" becomes "height = 50px". An empty buffer is shorter than the
			// separator and is traced as an empty string.
			if (traceMsg.length() >= length
					&& traceMsg.substring(0, length).equals(METHOD_DELIMITER)) {
				traceMsg.delete(0, length);
			}

			Object[] obj = { traceMsg.toString() };

			LoggerHolder.getLogger().printTraceMsg(
					CLASSNAME,
					methodName,
					"I90002",
					obj);
		}

		// テーブル出力
		this.writerIF.startElement("table");

		// ルックアンドフィールから取得
		this.writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(this.look.getTableBox()));

		// テーブル要素のスタイルを指定
		StringBuffer styleString = new StringBuffer();
		boolean styleIsEmpty = true;

		// With width "100%" and height "50px" the style is "width:100%;height:50px". A single
		// value yields just that declaration, and with neither value the style attribute is
		// omitted entirely.
		if (width != null && height != null) {
			// width, heightが記述されている場合
			styleString.append("width:" + EscapeUtil.escapeHtmlAttr(width)
					+ ";" + "height" + ":" + EscapeUtil.escapeHtmlAttr(height));
			styleIsEmpty = false;

		} else if (width != null && height == null) {
			// widthのみ記述されている場合
			styleString.append("width:" + EscapeUtil.escapeHtmlAttr(width));
			styleIsEmpty = false;

		} else if (height != null && width == null) {
			// heightのみ記述されている場合
			styleString.append("height:" + EscapeUtil.escapeHtmlAttr(height));
			styleIsEmpty = false;

		} else {
			//　両方未指定の場合は何もしない
			styleIsEmpty = true;
		}

		if (!styleIsEmpty) {
			this.writerIF.writeAttribute("style", styleString.toString());
		}

		// TBODY要素出力
		this.writerIF.startElement("tbody");

		// TR要素出力
		this.writerIF.startElement("tr");

		// TD要素出力
		this.writerIF.startElement("td");

		// ルックアンドフィールから取得
		this.writerIF.writeAttribute("class", this.look.getOptionalContents());
		// Keeps the cell's content wrapping rather than forcing one line.
		this.writerIF.writeAttribute("style", "white-space:normal");

		// Nothing after this writes to the td; it and its enclosing tr, tbody and table stay open
		// until endPDescTag.
		this.writerIF.closeTag();
		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

	public void endPDescTag() throws IOException, WcgException {

		final String methodName = "endPDescTag";

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printStartMethod(
					CLASSNAME,
					methodName,
					"I90000",
					null);
		}

		// The four end tags mirror the start order in reverse and are written with no state check,
		// so this must follow a startPDescTag call.
		this.writerIF.endElement("td");
		this.writerIF.endElement("tr");
		this.writerIF.endElement("tbody");
		this.writerIF.endElement("table");

		// ロガーの取得、null 返却時は何もしない
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(
					CLASSNAME,
					methodName,
					"I90001",
					null);
		}
	}

}

/*
 * Writes a property-table header as a small HTML table with one row: an empty left cell, a middle
 * th that holds an h2 and span with the header text, and an empty right cell. Every element takes
 * its CSS class from the look object. Width, text and tip come from the data model; when one is
 * null it is left out of both the trace log and the markup. Start, parameter and end messages are
 * logged only when LoggerHolder returns a logger.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PHeaderLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PHeaderDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * プロパティテーブルヘッダ要素を出力する<br>
 * 
 */
public class PHeaderGUIFragmentWriter extends PHeaderGUIFragmentWriterBase {

    /**
     * Class name passed to every logger call in this class.
     */
    private static final String CLASSNAME = "PHeaderGUIFragmentWriter";

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLWriterIF
     * @param dataModel
     *            PHeaderDataModel
     * @param look
     *            PHeaderLook
     * @param numberer
     *            Numberer
     */
    public PHeaderGUIFragmentWriter(HTMLWriterIF writerIF,
            PHeaderDataModel dataModel,
            PHeaderLook look,
            Numberer numberer) {
        // The base constructor stores all four arguments in the shared fields, and this class adds
        // no setup of its own.
        super(writerIF, dataModel, look, numberer);
    } // end-of-for-constructor

    /**
     * プロパティテーブルヘッダ要素を出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void writePHeaderTag() throws IOException, WcgException {
        // Labels the start, trace and end log entries of this method.
        final String methodName = "writePHeaderTag";

        // データ・モデルから値を取り出す
        String widthFromModel = dataModel.getWidth();
        // Width, text and tip may each be null, and each null value is skipped both in the trace
        // text and in the HTML.
        String textFromModel = dataModel.getText();
        String tipFromModel = dataModel.getTip();

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);

            // パラメータのログ出力
            StringBuffer traceMsg = new StringBuffer();
            // Each item after the first is prefixed with ", ", so a null width leaves a leading
            // separator: text "Foo" alone gives ", text=Foo", which is trimmed below to
            // "text=Foo".
            if (widthFromModel != null)
                traceMsg.append("width = " + widthFromModel);
            if (textFromModel != null)
                traceMsg.append(", text=" + textFromModel);
            if (tipFromModel != null)
                traceMsg.append(", tip=" + tipFromModel);
            final String dummySeparate = ", ";
            final int dummySeparateLength = dummySeparate.length();
            // Only one leading separator is removed; when all three values are null the buffer is
            // empty and the length check skips the substring call.
            if (traceMsg.length() >= dummySeparateLength)
                if (traceMsg.substring(0, dummySeparateLength).equals(
                        dummySeparate)) {
                    // 先頭の', 'を削除
                    traceMsg.delete(0, dummySeparateLength);
                } // end-of-if
            // The finished trace line is passed as the single argument of message I90002.
            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "I90002", obj);

        } // end-of-if

        // 出力
        writerIF.startElement("table");
        // Class names from the look are escaped in the same way as model values.
        writerIF.writeAttribute("class", EscapeUtil
                .escapeHtmlAttr(look.getHeader()));
        // The width value is appended after "width:" with no unit added, so "300px" gives
        // style="width:300px".
        if (widthFromModel != null)
            writerIF.writeAttribute("style", "width:"
                    + EscapeUtil.escapeHtmlAttr(widthFromModel));
        writerIF.startElement("tbody");
        writerIF.startElement("tr");
        // The left and right td cells get only a class attribute and no content.
        writerIF.startElement("td");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getHeaderLeft()));
        writerIF.endElement("td");
        writerIF.startElement("th");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getHeaderMiddle()));
        writerIF.startElement("h2");
        writerIF.startElement("span");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getHeaderText()));
        // The tip becomes the span's title attribute, and the text is written, escaped as text
        // content, inside that span.
        if (tipFromModel != null)
            writerIF.writeAttribute("title", EscapeUtil
                    .escapeHtmlAttr(tipFromModel));
        if (textFromModel != null)
            writerIF.writeText(EscapeUtil.escapeHtmlText(textFromModel));
        // Elements are closed in the reverse order they were opened: span, h2, th, then the right
        // cell, tr, tbody and table.
        writerIF.endElement("span");
        writerIF.endElement("h2");
        writerIF.endElement("th");
        writerIF.startElement("td");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getHeaderRight()));
        writerIF.endElement("td");
        writerIF.endElement("tr");
        writerIF.endElement("tbody");
        writerIF.endElement("table");

        // ログ
        if (LoggerHolder.getLogger() != null) {
            // End-of-method log, written only when a logger is present.
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-for-writePHeaderTag

} // end-of-for-PHeaderGUIFragmentWriter

/*
 * Writes a property table as an outer box table whose single cell holds an inner content table.
 * startPTableTag opens both tables and endPTableTag closes them in reverse order. The constructor
 * chooses a helper by the model's kind, either "Column" or "Row". The row, label and data start
 * tags are delegated to that helper, while the matching end tags are written here as plain tr, th
 * and td closes. Because of this nesting, callers must start the table, then for each row open and
 * close its label and data cells inside a start/end row pair, and finally end the table.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * プロパティテーブル要素出力クラス<br>
 * 
 */
public class PTableGUIFragmentWriter extends PTableGUIFragmentWriterBase {

    /**
     * Class name passed to every logger call in this class.
     */
    private static final String CLASSNAME = "PTableGUIFragmentWriter";

    /**
     * The helper chosen in kindInit, kept for the life of this writer so that its counters and
     * accessibility map carry over between row, label and data calls.
     */
    private PTableGUIFragmentWriterHelp pTableGUIFragmentWriter;

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLWriterIF
     * @param dataModel
     *            PTableDataModel
     * @param look
     *            PTableLook
     * @param numberer
     *            Numberer
     */
    public PTableGUIFragmentWriter(HTMLWriterIF writerIF,
            PTableDataModel dataModel,
            PTableLook look,
            Numberer numberer) {
        // The base constructor only assigns the writer, model, look and numberer fields.
        super(writerIF, dataModel, look, numberer);

        // kindInit runs here so that the helper exists before any start-row call; its init parses
        // the model's colspan and rowspan, which therefore must be numeric strings at construction
        // time.
        kindInit();
    } // end-of-for constructor

    /**
     * プロパティテーブル要素出力クラスを初期化<br>
     * 
     */
    public void kindInit() {

        // ラベルの位置判定
        if (dataModel.getKind().equals("Column")) {

            // ラベルが列の時
            pTableGUIFragmentWriter = new PTableGUIFragmentWriterHelpLabelColumn(
                    writerIF, dataModel, look);

            // Kind is matched case-sensitively. init then parses colspan and rowspan into the
            // helper's table size, and a kind other than "Column" or "Row" leaves the helper null.
            pTableGUIFragmentWriter.init();

        } else if (dataModel.getKind().equals("Row")) {

            // ラベルが行の時
            pTableGUIFragmentWriter = new PTableGUIFragmentWriterHelpLabelRow(
                    writerIF, dataModel, look);

            // Same setup as the Column branch, using the row-label helper.
            pTableGUIFragmentWriter.init();

        } // end-of-if

    } // end-of-for kindInit

    /**
     * プロパティテーブル要素開始<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void startPTableTag() throws IOException, WcgException {

        // Labels the log entries of this method.
        final String methodName = "startPTableTag";

        // データ・モデルから値を取り出す
        String idFromModel = dataModel.getId();
        // Only id and width are optional in the trace; kind, colspan and rowspan are always
        // appended, and a null value prints as "null".
        String widthFromModel = dataModel.getWidth();
        String kindFromModel = dataModel.getKind();
        String colspanFromModel = dataModel.getColspan();
        String rowspanFromModel = dataModel.getRowspan();

        // ログ
        if (LoggerHolder.getLogger() != null) {
            // ログ
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);

            // パラメータのログ出力
            StringBuffer traceMsg = new StringBuffer();
            // With a null id the buffer starts with ", ", which is stripped below: width and id
            // both null gives "kind=Row, colspan=2, rowspan=3".
            if (idFromModel != null)
                traceMsg.append("id=" + idFromModel);
            if (widthFromModel != null)
                traceMsg.append(", width = " + widthFromModel);
            traceMsg.append(", kind=" + kindFromModel);
            traceMsg.append(", colspan=" + colspanFromModel);
            traceMsg.append(", rowspan=" + rowspanFromModel);

            final String dummySeparate = ", ";
            final int dummySeparateLength = dummySeparate.length();
            // Removes only the first separator, and only when the buffer holds at least two
            // characters.
            if (traceMsg.length() >= dummySeparateLength)
                if (traceMsg.substring(0, dummySeparateLength).equals(
                        dummySeparate)) {
                    // 先頭の', 'を削除
                    traceMsg.delete(0, dummySeparateLength);
                } // end-of-if
            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "I90002", obj);

        } // end-of-if

        // table要素開始(箱)
        writerIF.startElement("table");
        // Opens the outer box table, which gets the tableBox class.
        writerIF.writeAttribute("class", EscapeUtil
                .escapeHtmlAttr(look.getTableBox()));
        // The id attribute is written whether or not the model has an id, while the style
        // attribute is written only when a width is set.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idFromModel));
        if (widthFromModel != null) {
            writerIF.writeAttribute("style", "width:"
                    + EscapeUtil.escapeHtmlAttr(widthFromModel));
        } // end-of-if
        writerIF.startElement("tbody");

        // tr要素開始(箱)
        writerIF.startElement("tr");

        // td要素開始(箱)
        writerIF.startElement("td");
        // The single box cell gets the tableContents class and contains the inner table.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getTableContents()));

        // table要素開始(本体)
        writerIF.startElement("table");
        // Opens the inner table with the listContents class. Its tbody stays open so that row tags
        // can be written into it.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getListContents()));
        writerIF.startElement("tbody");

        // 起動タグをクローズ
        writerIF.closeTag();

        // ログ
        if (LoggerHolder.getLogger() != null) {
            // End-of-method log, written only when a logger is present.
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-startPTableTag

    /**
     * プロパティテーブル要素終了<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void endPTableTag() throws IOException, WcgException {

        // Labels the log entries of this method.
        final String methodName = "endPTableTag";

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);
        } // end-of-if

        // table要素終了(本体)
        writerIF.endElement("tbody");
        // Closes the inner tbody and table first, then the box td, tr, tbody and table, which
        // mirrors startPTableTag exactly.
        writerIF.endElement("table");

        // td要素終了(箱)
        writerIF.endElement("td");

        // tr要素終了(箱)
        writerIF.endElement("tr");

        // table要素終了(箱)
        writerIF.endElement("tbody");
        // The outer table is the last element closed, so after this call the writer is back at the
        // nesting level that was current before startPTableTag.
        writerIF.endElement("table");

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-endPTableTag

    /**
     * プロパティテーブル行開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void startPRowTag() throws IOException, WcgException {

        // The opening of a row is written by the kind-specific helper, so Column and Row tables
        // can differ here while the closing is shared.
        pTableGUIFragmentWriter.startPRowTag();

    } // end-of-startPRowTag

    /**
     * プロパティテーブル行終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void endPRowTag() throws IOException, WcgException {
        final String methodName = "endPRowTag";

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);
        } // end-of-if

        // Closes the tr opened through the helper's startPRowTag.
        writerIF.endElement("tr");

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-endPRowTag

    /**
     * プロパティテーブルラベル開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void startPRowLabelTag() throws IOException, WcgException {

        // The label cell is opened by the helper; endPRowLabelTag closes it as a th.
        pTableGUIFragmentWriter.startPRowLabelTag();

    } // end-of-startPRowLabelTag

    /**
     * プロパティテーブルラベル終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void endPRowLabelTag() throws IOException, WcgException {
        final String methodName = "endPRowLabelTag";

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);
        } // end-of-if

        // Closes the label cell opened by the helper's startPRowLabelTag.
        writerIF.endElement("th");

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-endPRowLabelTag

    /**
     * プロパティテーブルデータ開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void startPRowDataTag() throws IOException, WcgException {

        // The data cell is opened by the helper; endPRowDataTag closes it as a td.
        pTableGUIFragmentWriter.startPRowDataTag();

    } // end-of-startPRowDataTag

    /**
     * プロパティテーブルデータ終了要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    public void endPRowDataTag() throws IOException, WcgException {

        final String methodName = "endPRowDataTag";

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);
        } // end-of-if

        // Closes the data cell opened by the helper's startPRowDataTag.
        writerIF.endElement("td");

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
    } // end-of-endPRowDataTag

} // end-of-for-PTableGUIFragmentWriter

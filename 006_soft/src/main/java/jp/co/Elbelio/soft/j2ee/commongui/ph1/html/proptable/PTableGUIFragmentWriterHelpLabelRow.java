/*
 * Writes the opening tags of a property table's rows and cells as HTML and checks that label rows
 * and data rows are arranged as the layout allows. startPRowTag runs once per row. It advances the
 * shared row counter, records the row's kind with the accessibility manager and opens a tr whose
 * class depends on the row's position. startPRowLabelTag and startPRowDataTag then open th and td
 * cells in that row: each takes a column number from the manager, points its headers attribute at
 * the cell above, registers its spans through updateMap and picks a first, normal or last column
 * style. The counters, manager, writer and look are inherited state shared by all three methods,
 * so a row's startPRowTag must come before its cells.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.s508.TableAccessibilityDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

/**
 * <h3> PTableフラグメント出力用 ラベル行出力処理(ヘルパー) 実装クラス </h3>
 */
public class PTableGUIFragmentWriterHelpLabelRow
        extends PTableGUIFragmentWriterHelp {

    /**
     * クラス名
     */
    private static final String m_className = "PTableGUIFragmentWriterHelpLabelRow";

     /**
     * <h3> PTableフラグメント出力用 ラベル行出力処理(ヘルパー) 実装クラス 構築 メソッド </h3>
     *
     * @param m_writerIF PTableのHTMLを出力するライター
     * @param m_dataModel PTableのデータモデル
     * @param m_look PTableのルック
     */

    public PTableGUIFragmentWriterHelpLabelRow(HTMLWriterIF m_writerIF,
            PTableDataModel m_dataModel, PTableLook m_look) {

        // Hands the writer, data model and look to the superclass; beyond that the constructor
        // only logs its start.
        super(m_writerIF, m_dataModel, m_look);
        final String f_methodName = "PTableGUIFragmentWriterHelpLabelRow";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

    }

    /**
     * <h3> PTableフラグメント出力用 ラベル行出力処理(ヘルパー) 実装クラス row開始エレメントの出力 メソッド</h3>
     * <div> row開始エレメントを出力します。 </div>
     *
     *        <pre>
     *row開始エレメントの種別判定を行います。
     *種別が不正な場合は、処理を継続できないので例外通知します。
     *そのあとrow開始エレメントを出力します。
     *
     *　     直前のrow開始エレメント種別が'dataRow'で、かつ 表示対象行種別が'dataRow'の場合は、エラーとする。
     *
     *　     以下の通りにrow開始エレメントの<class>を決定し、それを出力する。
     *　     * 1行目の場合、タイトル行(1行目)用スタイルを出力する。
     *　     * 最終行の場合、データ行(最終行)用スタイルを出力する。
     *　     * 上記以外で'labelRow'なら、ラベル行用スタイルを出力する。
     *　     * 上記以外は、データ行(通常行)用スタイルを出力する。
     *
     *       </pre>
     *
     * @throws IOException
     * @throws ChicException
     */

    void startPRowTag() throws IOException, ChicException {
        final String f_methodName = "startPRowTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // The row model is whatever the table data model currently returns, and both cell methods
        // read it the same way, so the caller must have positioned the data model on the row being
        // written.
        PRowDataModel pRowDataModel = m_dataModel.getPRow();

        // The counter is 1-based once incremented: the first call yields 1, which selects the
        // title-row branch below. The column counter is reset so the new row starts from column 1.
        m_rowCount++;
        m_columnCount = 1;

        StringBuffer traceStr = new StringBuffer();

        traceStr.append("m_rowCount = " + m_rowCount + ", ");
        traceStr.append("pRowDataModel.getM_PRow_rowKind = "
                + pRowDataModel.getM_PRow_rowKind() + ", ");
        traceStr.append("pRowDataModel.getM_PTable_kind = "
                + pRowDataModel.getM_PTable_kind());

        // Only used for the trace message; the whole trace text is passed as the single argument
        // of KEHG90002-I.
        Object obj[] = { traceStr.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // row開始エレメントの種別判定(dataRow 連続判定)
        String m_beforeRowKind = m_tableAccessibilityManager
                .getRowKind(m_rowCount - 1);
        // Two dataRow rows may not follow each other: if row 2 was recorded as dataRow and row 3
        // is also dataRow, KEHG05714-E is thrown. The null check lets the row pass when no kind
        // was recorded for the previous row number.
        if (m_beforeRowKind != null && m_beforeRowKind.equals("dataRow") &&
                pRowDataModel.getM_PRow_rowKind().equals("dataRow")) {
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG05714-E", null);
        }

        // row開始エレメントの<class>を決定する。
        m_tableAccessibilityManager.setRowKind(m_rowCount, pRowDataModel
                .getM_PRow_rowKind());
        // The kind was recorded for this row number just above, so the next call's check at
        // m_rowCount - 1 sees it. Only then is the tr start element opened and its class chosen by
        // position.
        m_writerIF.startElement("tr"); // <tr>

        // Example with m_tableRowSize 4: row 1 gets the first-line label class, row 4 the
        // last-line data class, and rows 2 and 3 the normal label or data class by kind. With
        // m_tableRowSize 1 this branch wins, so the last-row rule is never applied.
        if (m_rowCount == 1) {
            // 1行目が'dataRow'の場合はエラー
            if (pRowDataModel.getM_PRow_rowKind().equals("dataRow")) {
                // The first row must not be a dataRow; any other kind is written as the title row.
                throw new ChicAPDataException(m_className, f_methodName,
                        "KEHG05713-E", null);
            }
            // タイトル行(1行目)用スタイル

            m_writerIF.writeAttribute("class", m_look
                    .getM_first_line_label()); // class

        } else if (m_rowCount == m_tableRowSize) {
            // 最終行が'labelRow'の場合はエラー
            if (pRowDataModel.getM_PRow_rowKind().equals("labelRow")) {
                // The last row must not be a labelRow, since it takes the last-line data class.
                throw new ChicAPDataException(m_className, f_methodName,
                        "KEHG05715-E", null);
            }
            // 最終行の場合、データ行(最終行)用スタイル
            m_writerIF.writeAttribute("class", m_look
                    .getM_last_line_data()); // class

        } else {
            // Middle rows choose between the label and data classes by row kind alone. Any kind
            // other than labelRow is styled as data.
            if (pRowDataModel.getM_PRow_rowKind().equals("labelRow")) {
                // ラベル行用スタイル
                m_writerIF.writeAttribute("class", m_look
                        .getM_normal_line_label()); // class

            } else {
                // 上記以外は、データ行(通常行)用スタイル
                m_writerIF.writeAttribute("class", m_look
                        .getM_normal_line_data()); // class

            } // end　if　ラベル行用スタイル
        } // end　if タイトル行(1行目)用スタイル

        // Finishes the tr start element after its class attribute; the cells of the row are
        // written by the two methods below.
        m_writerIF.closeTag();

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

    } // end　startPRowTag

    /**
     * <h3> PTableフラグメント出力用 ラベル行出力処理(ヘルパー) 実装クラス label開始エレメントの出力 メソッド</h3>
     * <div> label開始エレメントを出力します。 </div>
     *
     *        <pre>
     *label開始エレメントの種別判定を行います。
     *種別が不正な場合は、処理を継続できないので例外通知します。
     *そのあとlabel開始エレメントを出力します。
     *
     *以下の通りにlabel開始エレメントの<class>を決定し、それを出力する。
     *　     * 列種別'first'なら'first'用を出力する。
     *　     * 列種別'normal'なら'normal'用を出力する。
     *　     * 列種別'last'なら'last'用を出力する。
     *
     *</pre>
     *
     *@throws IOException
     *@throws ChicException
     */

    void startPRowLabelTag() throws IOException, ChicException {
        final String f_methodName = "startPRowLabelTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // Reads the current row again, so this must run after startPRowTag has counted that row;
        // the trace below uses m_rowCount as set there.
        final PRowDataModel pRowDataModel = m_dataModel.getPRow();
        final PRowLabelDataModel pRowLabelDataModel = pRowDataModel
                .getPRowLabel();

        StringBuffer traceStr = new StringBuffer();
        traceStr.append("m_rowCount = " + m_rowCount + ", ");
        traceStr.append("m_columnCount = " + m_columnCount + ", ");
        traceStr.append("pRowLabelDataModel.PRowLabel_colspan = "
                + pRowLabelDataModel.getM_PRowLabel_colspan() + ", ");
        traceStr.append("pRowLabelDataModel.PRowLabel_rowspan = "
                + pRowLabelDataModel.getM_PRowLabel_rowspan() + ", ");
        traceStr.append("pRowLabelDataModel.PRowLabel_tip = "
                + pRowLabelDataModel.getM_PRowLabel_tip() + ", ");
        traceStr.append("pRowLabelDataModel.PRowLabel_id = "
                + pRowLabelDataModel.getM_PRowLabel_id() + ", ");
        traceStr.append("pRowLabelDataModel.PRowLabel_wrap = "
                + pRowLabelDataModel.isM_PRowLabel_wrap() + ", ");

        // The trace also dumps the manager's cell map and row-kind records, which is where span or
        // headers problems show up.
        traceStr.append("m_tableAccessibilityManager.putTrace_m_map = "
                + m_tableAccessibilityManager.putTrace_m_map() + ", ");
        traceStr.append("m_tableAccessibilityManager.putTrace_m_rowKind = "
                + m_tableAccessibilityManager.putTrace_m_rowKind());

        Object obj[] = { traceStr.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // ラベル行以外でのPRowLabelはエラーとする。
        if (!(pRowDataModel.getM_PRow_rowKind().equals("labelRow"))) {
            traceStr = new StringBuffer();
            traceStr.append("colspan = "
                    + pRowLabelDataModel.getM_PRowLabel_colspan());
            traceStr.append("rowspan = "
                    + pRowLabelDataModel.getM_PRowLabel_rowspan());
            traceStr.append("tip = "
                    + pRowLabelDataModel.getM_PRowLabel_tip());
            traceStr.append("wrap = "
                    + pRowLabelDataModel.isM_PRowLabel_wrap());
            obj = new Object[] { "PRowLabel", traceStr.toString(),
                    "PRowData" };
            // A PRowLabel cell is only allowed in a labelRow. The error arguments are this
            // element's name, its colspan, rowspan, tip and wrap values, and the name PRowData.
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90003-E", obj);
        }

        // The column is not simply incremented here. m_columnCount is replaced by the manager's
        // next column number for this row, so the column follows what the manager has recorded for
        // the row, including cells registered earlier through updateMap.
        m_columnCount = m_tableAccessibilityManager.getNextColumnNumber(
                m_rowCount);

        // Looks up the cell recorded at the same column in the previous row. For row 1 the lookup
        // is for row 0.
        TableAccessibilityDataModel parentTableAccessibilityDataModel = m_tableAccessibilityManager
                .getTableAccessibilityDataModel(m_rowCount - 1, m_columnCount);

        // ラベル項目セルに対して
        String label_id = pRowLabelDataModel.getM_PRowLabel_id();
        String parent_label_id = null; // 親もいない場合NULL
        // If nothing is recorded above, parent_label_id stays null and is still passed to
        // updateMap and to the headers attribute.
        if (parentTableAccessibilityDataModel != null) {
            parent_label_id = parentTableAccessibilityDataModel.getM_id();
        }

        // Registers the cell's colspan, rowspan, id and parent id under the "Label" kind before
        // any output, so later cells and rows can find this cell through the manager.
        updateMap(pRowLabelDataModel.getM_PRowLabel_colspan(),
                pRowLabelDataModel.getM_PRowLabel_rowspan(), label_id,
                parent_label_id, "Label");

        // Classifies the cell from its colspan, its starting column and the table's column count.
        // Only "first", "normal" and "last" are matched below; any other result writes no class
        // attribute.
        String columnKind = columnKind(pRowLabelDataModel.getM_PRowLabel_colspan(),
                m_columnCount, m_tableColumnSize);
        m_writerIF.startElement("th"); // <th>
        // A wrap flag of true adds an inline white-space: normal style; when it is false no style
        // attribute is written.
        if (pRowLabelDataModel.isM_PRowLabel_wrap() == true) {
            m_writerIF.writeAttribute("style",
                    "white-space: normal"); // style
        }
        if (columnKind.equals("first")) {
            m_writerIF.writeAttribute("class", m_look
                    .getM_first_row_label()); // class
        } else if (columnKind.equals("normal")) {
            m_writerIF.writeAttribute("class", m_look
                    .getM_normal_row_label()); // class
        } else if (columnKind.equals("last")) {
            m_writerIF
                    .writeAttribute("class", m_look.getM_last_row_label()); // class
        }

        // Model values for id, headers, rowspan, colspan and title all go through escapeHtmlAttr,
        // while the style literal and look classes are written as they are.
        m_writerIF
                .writeAttribute("id", EscapeUtil.escapeHtmlAttr(label_id)); // id
        m_writerIF.writeAttribute("headers", EscapeUtil.escapeHtmlAttr(parent_label_id)); // headers
        m_writerIF.writeAttribute("rowspan", EscapeUtil
                .escapeHtmlAttr(pRowLabelDataModel.getM_PRowLabel_rowspan())); //rowspan
        m_writerIF.writeAttribute("colspan", EscapeUtil
                .escapeHtmlAttr(pRowLabelDataModel.getM_PRowLabel_colspan())); //colspan
        m_writerIF
                .writeAttribute("title", EscapeUtil.escapeHtmlAttr(pRowLabelDataModel.getM_PRowLabel_tip())); //title

        // Completes the th start element; the label content and closing tag are not written here.
        m_writerIF.closeTag();

        // The end log is reached only when no check above threw.
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

    }

    /**
     * <h3> PTableフラグメント出力用 ラベル行出力処理(ヘルパー) 実装クラス data開始エレメントの出力 メソッド</h3>
     * <div> data開始エレメントを出力します。 </div>
     *
     *        <pre>
     *data開始エレメントの種別判定を行います。
     *種別が不正な場合は、処理を継続できないので例外通知します。
     *そのあとdata開始エレメントを出力します。
     *
     *data開始エレメントの<class>を決定し、それを出力する。
     *その前にmapに登録が必要
     *
     *</pre>
     *
     *@throws IOException
     *@throws ChicException
     */

    void startPRowDataTag() throws IOException, ChicException {
        final String f_methodName = "startPRowDatalTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // Like the label method, this reads the current row and relies on m_rowCount having been
        // set by startPRowTag for that row.
        final PRowDataModel pRowDataModel = m_dataModel.getPRow();
        final PRowDataDataModel pRowDataDataModel = pRowDataModel.getPRowData();
        StringBuffer traceStr = new StringBuffer();
        traceStr.append("m_rowCount = " + m_rowCount + ", ");
        traceStr.append("m_columnCount = " + m_columnCount + ", ");
        traceStr.append("pRowDataModel.PRow_rowKind = "
                + pRowDataModel.getM_PRow_rowKind() + ", ");
        traceStr.append("pRowDataModel.PTable_kind = "
                + pRowDataModel.getM_PTable_kind() + ", ");
        traceStr.append("pRowDataDataModel.PRowData_colspan = "
                + pRowDataDataModel.getM_PRowData_colspan() + ", ");
        traceStr.append("pRowDataDataModel.PRowData_rowspan = "
                + pRowDataDataModel.getM_PRowData_rowspan() + ", ");
        traceStr.append("pRowDataDataModel.PRowData_tip = "
                + pRowDataDataModel.getM_PRowData_tip() + ", ");
        traceStr.append("pRowDataDataModel.PRowData_wrap = "
                + pRowDataDataModel.isM_PRowData_wrap() + ", ");
        traceStr.append("m_tableAccessibilityManager.putTrace_m_map = "
                + m_tableAccessibilityManager.putTrace_m_map() + ", ");
        traceStr.append("m_tableAccessibilityManager.putTrace_m_rowKind = "
                + m_tableAccessibilityManager.putTrace_m_rowKind());

        Object[] obj = { traceStr.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // データ行以外でのPRowDataはエラーとする。
        if (!(pRowDataModel.getM_PRow_rowKind().equals("dataRow"))) {
            traceStr = new StringBuffer();
            traceStr.append("colspan = "
                    + pRowDataDataModel.getM_PRowData_colspan());
            traceStr.append("rowspan = "
                    + pRowDataDataModel.getM_PRowData_rowspan());
            traceStr
                    .append("tip = " + pRowDataDataModel.getM_PRowData_tip());
            traceStr.append("wrap = "
                    + pRowDataDataModel.isM_PRowData_wrap());
            obj = new Object[] { "PRowData", traceStr.toString(),
                    "PRowLabel" };
            // A PRowData cell is only allowed in a dataRow. The error arguments mirror the label
            // case with the element names swapped.
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90003-E", obj);
        }

        // As for label cells, the column comes from the manager's next column number for the
        // current row rather than from an increment.
        m_columnCount = m_tableAccessibilityManager.getNextColumnNumber(
                m_rowCount);

        TableAccessibilityDataModel parentTableAccessibilityDataModel = m_tableAccessibilityManager
                .getTableAccessibilityDataModel(m_rowCount - 1, m_columnCount);

        // データセルに対して
        String label_id = null; // データセルはidを持たない
        // Data cells register a null id, so a data cell itself never becomes a headers target; its
        // headers attribute still names the id found in the row above, or stays null when none was
        // recorded.
        String parent_label_id = null; // 親もいない場合NULL
        if (parentTableAccessibilityDataModel != null) {
            parent_label_id = parentTableAccessibilityDataModel.getM_id();
        }
        // Registers the data cell's spans under the "Data" kind before output, in the same order
        // as for label cells.
        updateMap(pRowDataDataModel.getM_PRowData_colspan(),
                pRowDataDataModel.getM_PRowData_rowspan(), label_id,
                parent_label_id, "Data");

        // Classification is the same as for label cells; only the look's class names for data
        // cells differ.
        String columnKind = columnKind(pRowDataDataModel.getM_PRowData_colspan(),
                m_columnCount, m_tableColumnSize);
        m_writerIF.startElement("td"); // <td>
        // Wrap works as in the label cell: true adds white-space: normal, false adds nothing.
        if (pRowDataDataModel.isM_PRowData_wrap() == true) {
            m_writerIF.writeAttribute("style",
                    "white-space: normal"); // style
        }
        // Picks the first, normal or last data class; an unmatched column kind leaves the td
        // without a class.
        if (columnKind.equals("first")) {
            m_writerIF
                    .writeAttribute("class", m_look.getM_first_row_data()); // class
        } else if (columnKind.equals("normal")) {
            m_writerIF.writeAttribute("class", m_look
                    .getM_normal_row_data()); // class
        } else if (columnKind.equals("last")) {
            m_writerIF.writeAttribute("class", m_look.getM_last_row_data()); // class
        }

        // label_id is always null here, but it is still passed through escapeHtmlAttr like the
        // other model values.
        m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(label_id)); // id
        m_writerIF.writeAttribute("headers", EscapeUtil.escapeHtmlAttr(parent_label_id)); // headers
        m_writerIF.writeAttribute("rowspan", EscapeUtil.escapeHtmlAttr(pRowDataDataModel
                .getM_PRowData_rowspan())); // rowspan
        m_writerIF.writeAttribute("colspan", EscapeUtil.escapeHtmlAttr(pRowDataDataModel
                .getM_PRowData_colspan())); // colspan
        m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(pRowDataDataModel
                .getM_PRowData_tip())); // title

        // Completes the td start element; cell content and the closing tag are written elsewhere.
        m_writerIF.closeTag();

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

    }

}

package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * 
 * プロパティテーブルタグ内で使用されるフラグメント部分を出力するクラスです。<br>
 * <br>
 *
 */
public class PTableGUIFragmentWriter extends PTableGUIFragmentWriterBase {

    /**
     * Class name passed to every log call in this class. The helper logs under its own name, so
     * its trace lines appear under that name instead.
     */
    private static final String m_className
        = "PTableGUIFragmentWriter";

    /**
     * Helper picked by kindInit from the table kind. It is set only when the kind is exactly
     * "Column" or "Row". For any other kind it stays null, and the row, label and data start
     * methods cannot be used.
     */
    private PTableGUIFragmentWriterHelp  pTableGUIFragmentWriter;
    
    /**
     * 
     * フラグメントライター作成。
     *
     * @param f_writerIF タグ出力用イテレータクラス。
     * @param f_dataModel データモデル。
     * @param f_look 部品クラス。
     * @param f_numberer 採番を行うNumbererオブジェクト。
     */
    public PTableGUIFragmentWriter(
                    HTMLWriterIF f_writerIF,
                    PTableDataModel f_dataModel,
                    PTableLook f_look,
                    Numberer f_numberer) {

        // The superclass stores the writer, model, look and numberer first, because the trace
        // below and kindInit both read the model and look. Neither of them may be null.
        super(f_writerIF,f_dataModel,f_look,f_numberer);

        String f_methodName = "PTableGUIFragmentWriter";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);
        
        // The trace text lists every model and look value. It is built on each construction,
        // whatever the log level.
        StringBuffer sb = new StringBuffer();
        sb.append("m_dataModel.PTable_colspan = "+ m_dataModel.getM_PTable_colspan() +", ");
        sb.append("m_dataModel.PTable_id = "+ m_dataModel.getM_PTable_id() +", ");
        sb.append("m_dataModel.PTable_kind = "+ m_dataModel.getM_PTable_kind() +", ");
        sb.append("m_dataModel.PTable_rowspan = "+ m_dataModel.getM_PTable_rowspan() +", ");
        sb.append("m_dataModel.PTable_width = "+ m_dataModel.getM_PTable_width() +", ");
        sb.append("m_look.first_line = "+ m_look.getM_first_line() +", ");
        sb.append("m_look.first_line_label = "+ m_look.getM_first_line_label() +", ");
        sb.append("m_look.first_row_data = "+ m_look.getM_first_row_data() +", ");
        sb.append("m_look.first_row_label = "+ m_look.getM_first_row_label() +", ");
        sb.append("m_look.last_line_data = "+ m_look.getM_last_line_data() +", ");
        sb.append("m_look.last_line_even = "+ m_look.getM_last_line_even() +", ");
        sb.append("m_look.last_line_odd = "+ m_look.getM_last_line_odd() +", ");
        sb.append("m_look.last_row_data = "+ m_look.getM_last_row_data() +", ");
        sb.append("m_look.last_row_label = "+ m_look.getM_last_row_label() +", ");
        sb.append("m_look.list_contents = "+ m_look.getM_list_contents() +", ");
        sb.append("m_look.normal_line_data = "+ m_look.getM_normal_line_data() +", ");
        sb.append("m_look.normal_line_even = "+ m_look.getM_normal_line_even() +", ");
        sb.append("m_look.normal_line_label = "+ m_look.getM_normal_line_label() +", ");
        sb.append("m_look.normal_line_odd = "+ m_look.getM_normal_line_odd() +", ");
        sb.append("m_look.normal_row_data = "+ m_look.getM_normal_row_data() +", ");
        sb.append("m_look.normal_row_label = "+ m_look.getM_normal_row_label() +", ");
        sb.append("m_look.table_box = "+ m_look.getM_table_box() +", ");
        sb.append("m_look.table_contents = "+ m_look.getM_table_contents());
        
        Object[] obj = {sb.toString()};
        
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);
       
        // Runs last so the helper gets the stored writer, model and look. kindInit calls equals on
        // the kind, so the kind must not be null. The helper's init parses the table colspan and
        // rowspan, so a null or non-numeric value makes this constructor throw
        // NumberFormatException.
        kindInit();

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

    }

    /**
     * 
     * PTableGUIFragmentWriterHelpの子クラスをインスタンス化する。
     */
    public void kindInit(){
        
        //見出し列の場合
        if(m_dataModel.getM_PTable_kind().equals("Column")){
            // The kind match is exact and case-sensitive. The new helper starts at row 0 with an
            // empty accessibility map. init must run before any row is written, because it sets
            // the table size that the column kind checks compare against.
            pTableGUIFragmentWriter = new PTableGUIFragmentWriterHelpLabelColumn(m_writerIF,m_dataModel,m_look);
            pTableGUIFragmentWriter.init();

        // 見出し行の場合
        } else if(m_dataModel.getM_PTable_kind().equals("Row")){
            // Same setup as the column case; only the helper class differs.
            pTableGUIFragmentWriter = new PTableGUIFragmentWriterHelpLabelRow(m_writerIF,m_dataModel,m_look);
            pTableGUIFragmentWriter.init();
        }
    }

    /**
     * 
     * PROPTABLEタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ出力時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void startPTableTag()
        throws IOException, ChicException {

        // Opens six elements: table, tbody, tr, td, then an inner table and tbody. endPTableTag
        // closes exactly these in reverse order, so the two lists must change together.
        String f_methodName = "startPTableTag";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // <table> (テーブル)開始
        m_writerIF.startElement("table");
        // 　CLASS属性出力
        m_writerIF.writeAttribute("class", 
                                m_look.getM_table_box());
        // 　ID属性出力
        m_writerIF.writeAttribute("id",
                EscapeUtil.escapeHtmlAttr(m_dataModel.getM_PTable_id()));
        // 　WIDTH属性出力
        if(m_dataModel.getM_PTable_width()!=null){
            // The width goes into a style rule with no unit added. "80%" gives width:80% and "300"
            // gives width:300. When the width is null, no style attribute is written.
            m_writerIF.writeAttribute("style",
                    "width:"
                    + EscapeUtil.escapeHtmlAttr(
                                        m_dataModel.getM_PTable_width()));
        }
        
        // <tbody> (テーブル)開始
        m_writerIF.startElement("tbody");
        // 　　<tr> (ローテーブル)開始
        m_writerIF.startElement("tr");
        // 　　　<td> (セル)開始
        m_writerIF.startElement("td");
        // The outer table is a one-cell frame. Its single td carries the table_contents class and
        // wraps the inner table that holds the property rows.
        m_writerIF.writeAttribute("class",
                m_look.getM_table_contents());
        // 　　　　　<table> (テーブル)開始
        m_writerIF.startElement("table");
        // 　　　　　　CLASS属性出力
        m_writerIF.writeAttribute("class",
                m_look.getM_list_contents());
        // 　　　　　　<tbody> (テーブル)開始
        m_writerIF.startElement("tbody");
        //　テーブル用クローズタグを出力する
        m_writerIF.closeTag();

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * 
     * PROPTABLEタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void endPTableTag()
        throws IOException, ChicException {

        // Closes, innermost first, the six elements opened by startPTableTag. Every row and cell
        // written in between must already be closed before this runs.
        String f_methodName = "endPTableTag";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        //　　　　　　</tbody> (テーブル)終了
        m_writerIF.endElement("tbody");
        //　　　　　</table> (テーブル)終了
        m_writerIF.endElement("table");
        //　　　</td> (セル)終了
        m_writerIF.endElement("td");
        //　　</tr> (ロー)終了
        m_writerIF.endElement("tr");
        //</tbody> (テーブル)終了
        m_writerIF.endElement("tbody");
        //</table> (テーブル)終了
        m_writerIF.endElement("table");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * 
     * PROPROWタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void startPRowTag()
        throws IOException, ChicException {
        
        // Row start is delegated to the helper for the chosen kind. The matching </tr> is written
        // here in endPRowTag, so the helper must open a tr.
        pTableGUIFragmentWriter.startPRowTag();

    }

    /**
     * 
     * PROPROWタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void endPRowTag()
        throws IOException, ChicException {

        String f_methodName = "endPRowTag";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // </tr> (ロー) 終了
        m_writerIF.endElement("tr");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * 
     * PROPROWLABELタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void startPRowLabelTag()
        throws IOException, ChicException {
        
        // The helper opens the label cell, but endPRowLabelTag closes it as th. The element the
        // helper opens must therefore be th.
        pTableGUIFragmentWriter.startPRowLabelTag();

    }

    /**
     * 
     * PROPROWLABELタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void endPRowLabelTag()
        throws IOException, ChicException {

        String f_methodName = "endPRowLabelTag";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // </th> (コラム) 終了
        m_writerIF.endElement("th");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * 
     * PROPROWDATAタグ開始フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void startPRowDataTag()
        throws IOException, ChicException {
            
            // The helper opens the data cell, but endPRowDataTag closes it as td. The element the
            // helper opens must therefore be td.
            pTableGUIFragmentWriter.startPRowDataTag();
        }

    /**
     * 
     * PROPROWDATAタグ終了フラグメント部分を出力する。
     *
     * @exception IOException タグ書き込み時の例外。
     * @exception ChicException The Caller is already writing rows or cells
     *                          (startRow() or startCell() invoked before
     *                          endRow() or endCell())
     *                          or there is an attempt to write
     *                          elements/text outside a table.
     */
    public void endPRowDataTag()
        throws IOException, ChicException {

        String f_methodName = "endPRowDataTag";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // </td> (コラム) 終了
        m_writerIF.endElement("td");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

    }

}

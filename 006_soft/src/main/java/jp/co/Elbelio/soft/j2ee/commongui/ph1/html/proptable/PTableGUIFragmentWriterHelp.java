/*
 * Abstract helper that holds the state for writing one property table's rows and cells: the HTML
 * writer, look and data model, the table size, the current grid position and a map of
 * accessibility data. Subclasses supply the openings of rows, label cells and data cells. The
 * shared methods do the rest: init reads the table size from the model, updateMap records one
 * entry per grid slot that a cell covers, and columnKind places a column as first, normal or last.
 * init must run before the size fields are used, because until then they hold 0.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.proptable;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.s508.TableAccessibilityDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.s508.TableAccessibilityManager;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.PTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

/**
 * 
 * プロパティテーブルの行・セルのフラグメント部分の出力を補助する親クラスです。<br>
 * 見出しの種類ごとの子クラスで共通する処理を集めています。<br>
 * <br>
 *
 */
public abstract class PTableGUIFragmentWriterHelp {

    private static final String m_className
        = "PTableGUIFragmentWriterHelp";

    /**
     * Current grid position; updateMap uses it as the top-left corner of the cell being recorded
     * and does not change it.
     */
    protected int m_rowCount;
    protected int m_columnCount;
    /**
     * Table width and height in cells, set only by init.
     */
    protected int m_tableColumnSize;
    protected int m_tableRowSize;
    protected TableAccessibilityManager m_tableAccessibilityManager;
    
    protected HTMLWriterIF m_writerIF;
    protected PTableLook      m_look;
    protected PTableDataModel m_dataModel;

    /**
     * 
     * フラグメントライター作成。
     * @param f_writerIF  タグ出力用イテレータクラス。
     * @param f_dataModel データモデル。
     * @param f_look      見た目クラス
     */
    public PTableGUIFragmentWriterHelp(HTMLWriterIF f_writerIF, PTableDataModel f_dataModel,
            PTableLook f_look) {

        m_writerIF = f_writerIF;
        m_look     = f_look;
        m_dataModel= f_dataModel;
        // A new manager per helper, so accessibility entries belong to one table instance only.
        m_tableAccessibilityManager = new TableAccessibilityManager();
        // m_columnCount is not set here and keeps the Java default of 0.
        m_rowCount = 0;
       
    }

    /**
     * 行タグ開始フラグメント部分を出力する。
     * @throws IOException    タグ書き込み時の例外。
     * @throws ChicException  タグ書き込み時の例外。
     */
    abstract void startPRowTag()
        throws IOException, ChicException;

    /**
     * ラベルセルタグ開始フラグメント部分を出力する。
     * @throws IOException    タグ書き込み時の例外。
     * @throws ChicException  タグ書き込み時の例外。
     */
    abstract void startPRowLabelTag()
        throws IOException, ChicException;

    /**
     * データセルタグ開始フラグメント部分を出力する。
     * @throws IOException    タグ書き込み時の例外。
     * @throws ChicException  タグ書き込み時の例外。
     */
    
    abstract void startPRowDataTag()
        throws IOException, ChicException;

    /**
     * 初期化。
     *
     */
    public void init(){

        String f_methodName = "init";

        // parseInt throws NumberFormatException when colspan or rowspan is null or not a number,
        // so the model must carry numeric strings for both.
        m_tableColumnSize = Integer.parseInt(m_dataModel.getM_PTable_colspan());
        m_tableRowSize    = Integer.parseInt(m_dataModel.getM_PTable_rowspan());
        
        StringBuffer sb = new StringBuffer();
        sb.append("m_tableColumnSize = "+ m_tableColumnSize +", ");
        sb.append("m_tableRowSize = "+ m_tableRowSize);
        
        Object[] obj = {sb.toString()};
        
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);
        
    }

    /**
     * アクセシビリティ配列マップの更新。
     * @param colspan      　横方向可変のプロパティ
     * @param rowspan      　縦方向可変のプロパティ
     * @param id           　ラベルセルのID
     * @param headers      　データセルのラベルのID
     * @param columnKind　　カラム状況
     */
    public void updateMap(
            String colspan,
            String rowspan,
            String id,
            String headers,
            String  columnKind){

        String f_methodName = "updateMap";

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);
        
        StringBuffer sb = new StringBuffer();
        sb.append("colspan = "+ colspan +", ");
        sb.append("rowspan = "+ rowspan +", ");
        sb.append("id = "+ id +", ");
        sb.append("headers = "+ headers +", ");
        sb.append("columnKind = "+ columnKind);
        
        Object[] obj = {sb.toString()};
        
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);
        
        // "Inpact" is the number of extra slots a cell covers beyond its own, in each direction.
        int rowInpact    = 0;
        int columnInpact = 0;

        // colspan属性が存在しなければ0を、存在すれば(属性値-1)を変数に代入
        if (colspan == null) {
            columnInpact = 0;
        } else {
            // For example, colspan "3" gives 2 extra columns; colspan "1" gives 0, the same as a
            // null colspan.
            columnInpact = Integer.parseInt(colspan) - 1;
        }
        
        // rowspan属性が存在しなければ0を、存在すれば(属性値-1)を変数に代入
        if (rowspan == null) {
            rowInpact = 0;
        } else {
            rowInpact = Integer.parseInt(rowspan) - 1;
        }

        // 横または縦の可変セルを利用したデータテーブルがある場合、データテーブルの可変サイズ分のループを行う
        for (int i = m_rowCount; i <= m_rowCount + rowInpact; i++) {

            for (int j = m_columnCount; j <= m_columnCount + columnInpact; j++) {

                // Each slot gets its own model object, so no two slots share a reference.
                TableAccessibilityDataModel tableAccessibilityDataModel = new TableAccessibilityDataModel();
                tableAccessibilityDataModel.setM_id(id);
                tableAccessibilityDataModel.setM_headers(headers);
                tableAccessibilityDataModel.setM_columnKind(columnKind);
                
                m_tableAccessibilityManager.addTableAccessibilityDataModel(i, j, tableAccessibilityDataModel);

            }

        }
        
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
        
    }

    /**
     * 列情報の取得。　firstもしくはnormalもしくはlastを取得する
     * @param  colspan                      横方向可変のプロパティ
     * @param  columnCount                  現在の列位置
     * @param  tableColumnSize              全体の列の数
     * @return first or normal or last    列情報
     */
    public String columnKind(String colspan,int columnCount,int tableColumnSize){

        String f_methodName = "columnKind";
        
        String result = null;

        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);
        
        StringBuffer sb = new StringBuffer();
        sb.append("colspan = "+ colspan +", ");
        sb.append("columnCount = "+ columnCount +", ");
        sb.append("tableColumnSize = "+ tableColumnSize);
        
        Object[] obj = {sb.toString()};
        
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);
        
        // columnCount is 1-based here. The first test wins over the last test, so a column that
        // starts at 1 is "first" even when it also reaches the final column. In a one-column
        // table, for example, column 1 gives "first".
        if (colspan != null) {

            // 可変コラム
            if (columnCount == 1) {

                // 列情報を" first "に
                result = "first";

            // 可変コラムが最終コラムの場合
            } else if ((columnCount + Integer.parseInt(colspan) - 1) == tableColumnSize) {

                // 列情報を" last "に
                result = "last";

            // 通常コラム
            } else {

                // 列情報を" normal "に
                result = "normal";

            }

        // 通常コラム
        } else {

            // 最初のコラムの場合
            if (columnCount == 1) {

                // 列情報を" first "に
                result = "first";

            // 最終列の場合
            } else if (columnCount == tableColumnSize) {

                // 列情報を" last "に
                result = "last";

            // 通常コラム
            } else {

                // 列情報を" normal "に
                result = "normal";
            }

        }
        
        // A new buffer, so the result message does not carry the input trace written above.
        sb = new StringBuffer();
        sb.append("result = "+ result);
        
        obj = new Object[]{sb.toString()};
        
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

        // Every branch assigns result, so the method returns "first", "normal" or "last", never
        // null.
        return result;
    }
   
}

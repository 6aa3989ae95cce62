/*
 * Holds per-table state for the row, label and data start tags of a property table. That state is
 * a current row and column counter, the table size parsed from the model's colspan and rowspan,
 * and a TableAccessibilityManager grid. init must run before the size fields are used. updateMap
 * records one grid entry for every cell that a span covers, starting at the current counters, and
 * columnKind classifies a cell's position as "first", "normal" or "last". Subclasses implement the
 * three start methods on top of this state.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.proptable.TableAccessibilityDataModel;
import jp.co.elbelio.soft.sed.common.component.bean.proptable.TableAccessibilityManager;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * プロパティテーブル要素出力クラス用のヘルパクラス<br>
 * 
 */
public abstract class PTableGUIFragmentWriterHelp {

    /**
     * Class name passed to every logger call in this class.
     */
    private static final String CLASSNAME = "PTableGUIFragmentWriterHelp";

    /**
     * Current row index, set to 0 in the constructor. updateMap uses it as the first grid row it
     * fills.
     */
    protected int rowCount;

    /**
     * Current column index; the constructor leaves it at Java's default of 0.
     */
    protected int columnCount;

    /**
     * Set by init from the model's colspan, and read nowhere else in this class.
     */
    protected int tableColumnSize;

    /**
     * Set by init from the model's rowspan.
     */
    protected int tableRowSize;

    /**
     * Grid of accessibility entries keyed by row and column. A new one is created for each helper,
     * so each table starts with an empty grid.
     */
    protected TableAccessibilityManager tableAccessibilityManager;

    /**
     * The writer, look and model are the same objects that the owning PTableGUIFragmentWriter
     * passes in.
     */
    protected HTMLWriterIF writerIF;

    protected PTableLook look;

    protected PTableDataModel dataModel;

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLWriterIF
     * @param dataModel
     *            PTableDataModel
     * @param look
     *            PTableLook
     */
    public PTableGUIFragmentWriterHelp(HTMLWriterIF writerIF,
            PTableDataModel dataModel,
            PTableLook look) {
        this.writerIF = writerIF;
        this.look = look;
        this.dataModel = dataModel;
        // A fresh manager for each helper keeps the cell entries of different tables apart.
        tableAccessibilityManager = new TableAccessibilityManager();
        // rowCount is reset explicitly, while columnCount relies on the int default of 0.
        rowCount = 0;
    } // end-of-constructor

    /**
     * プロパティテーブル行開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    abstract void startPRowTag() throws IOException, WcgException;

    /**
     * プロパティテーブルラベル開始要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    abstract void startPRowLabelTag() throws IOException, WcgException;

    /**
     * プロパティテーブルデータ開始タグ要素出力<br>
     * 
     * @throws IOException
     * @throws WcgException
     */
    abstract void startPRowDataTag() throws IOException, WcgException;

    /**
     * PTableの改行判定初期化<br>
     * 
     */
    public void init() {

        // Labels the log entries of this method.
        final String methodName = "init";

        // Integer.parseInt throws NumberFormatException for a null or non-numeric colspan or
        // rowspan, so init fails before anything is logged.
        tableColumnSize = Integer.parseInt(dataModel.getColspan());
        tableRowSize = Integer.parseInt(dataModel.getRowspan());

        // ログ
        if (LoggerHolder.getLogger() != null) {

            // ログ
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);

            // パラメータのログ出力
            StringBuffer traceMsg = new StringBuffer();

            // Both sizes are ints, so they are always logged without null checks.
            traceMsg.append("tableColumnSize=" + tableColumnSize);
            traceMsg.append(", tableRowSize=" + tableRowSize);

            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "I90002", obj);

        } // end-of-if

        // ログ
        if (LoggerHolder.getLogger() != null) {
            // End-of-method log, written only when a logger is present.
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if

    } // end-of-for init()

    /**
     * テーブルアクセシビリティ管理クラス更新<br>
     * 
     * @param colspan
     *            colspan
     * @param rowspan
     *            rowspan
     * @param id
     *            id
     * @param headers
     *            headers
     * @param columnKind
     *            columnKind
     */
    public void updateMap(String colspan,
            String rowspan,
            String id,
            String headers,
            String columnKind) {
        // Labels the log entries of this method.
        final String methodName = "updateMap";
        // ログ
        if (LoggerHolder.getLogger() != null) {
            // ログ
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);

            // パラメータのログ出力
            StringBuffer traceMsg = new StringBuffer();
            // Null span, id and headers values are skipped, but columnKind is always appended; a
            // leading ", " left by a null colspan is stripped below.
            if (colspan != null)
                traceMsg.append("colspan=" + colspan);
            if (rowspan != null)
                traceMsg.append(", rowspan=" + rowspan);
            if (id != null)
                traceMsg.append(", id=" + id);
            if (headers != null)
                traceMsg.append(", headers=" + headers);
            traceMsg.append(", columnKind=" + columnKind);

            final String dummySeparate = ", ";
            final int dummySeparateLength = dummySeparate.length();
            // Only the first separator is removed, and only when the buffer holds at least two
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
        // The number of extra rows and columns beyond the first that the cell covers; a null span
        // counts as 1, which gives 0.
        int rowInpact = 0;
        int columnInpact = 0;
        // colspan,rowspanを加味する
        if (colspan == null)
            columnInpact = 0;
        else
            columnInpact = Integer.parseInt(colspan) - 1;

        if (rowspan == null)
            rowInpact = 0;
        else
            rowInpact = Integer.parseInt(rowspan) - 1;

        // Covers the rectangle from the current counters through the span: at rowCount 2 and
        // columnCount 3 with colspan "2" and rowspan null, entries go to (2,3) and (2,4). A span
        // of "0" or less makes the bound fall below the start, so nothing is added. The counters
        // themselves are never changed here.
        for (int i = rowCount; i <= rowCount + rowInpact; i++) {
            for (int j = columnCount; j <= columnCount + columnInpact; j++) {
                // tableAccessibilityDataModelの設定
                TableAccessibilityDataModel tableAccessibilityDataModel = new TableAccessibilityDataModel();
                // Each covered cell gets its own model object, but all of them carry the same id,
                // headers and columnKind.
                tableAccessibilityDataModel.setId(id);
                
                tableAccessibilityDataModel.setHeaders(headers);
                tableAccessibilityDataModel.setColumnKind(columnKind);

                // tableAccessibilityManagerに追加
                tableAccessibilityManager.addTableAccessibilityDataModel(
                        i, j, tableAccessibilityDataModel);
            } // end-of-for j
        } // end-of-for i
        // ログ
        if (LoggerHolder.getLogger() != null) {
            // End-of-method log, written only when a logger is present.
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if

    } // end-of-for updateMap()

    /**
     * 「<code>PTableColumn</code>」コンポーネントの「<code>class</code>」属性値が<br>
     * 「first」、「normal」、「last」のどの値をとるかを判定。<br>
     * 
     * @param columnCount
     *            列カウンタ
     * @param tableColumnSize
     *            テーブルの列数
     * @param colspan
     *            列結合数
     * @return 判定結果
     */
    public String columnKind(String colspan,
            int columnCount,
            int tableColumnSize) {

        // Labels the log entries of this method.
        final String methodName = "columnKind";
        String result;

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME, methodName, "I90000", null);

            // パラメータのログ出力
            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("columnCount=" + columnCount);
            traceMsg.append(", tableRowSize=" + tableColumnSize);
            if (colspan != null)
                traceMsg.append(", colspan=" + colspan);
            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME, methodName, "I90002", obj);
        } // end-of-if

        // colspanの値がnullでない場合
        if (colspan != null) {
            // The first column is tested before the last, so a cell that is both first and last
            // gets "first": columnCount 1 in a one-column table.
            if (columnCount == 1) {
                // 先頭欄の場合
                result = "first";
            } else if (columnCount + Integer.parseInt(colspan) - 1 == tableColumnSize) {
                // 最終欄の場合
                result = "last";
            } else {
                // A span that ends before the last column, or runs past it, falls through to
                // "normal": columnCount 2, colspan "2" in a 4-column table ends at 3; columnCount
                // 3, colspan "2" ends at 4 and gets "last".
                result = "normal";
            } // end-of-if
        } else {
            // Without a colspan the cell counts as one column wide, so it is "last" only when
            // columnCount equals tableColumnSize.
            if (columnCount == 1) {
                // 先頭欄の場合
                result = "first";
            } else if (columnCount == tableColumnSize) {
                // 最終欄の場合
                result = "last";
            } else {
                result = "normal";
            } // end-of-if
        } // end-of-if

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME, methodName, "I90001", null);
        } // end-of-if
        // The result is one of "first", "normal" or "last".
        return result;

    } // end-of-for columnKind()

} // end-of-for-PTableGUIFragmentWriterHelp

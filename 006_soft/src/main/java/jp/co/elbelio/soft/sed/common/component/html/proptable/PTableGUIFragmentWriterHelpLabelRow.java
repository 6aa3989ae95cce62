/*
 * Writes the opening HTML tags of a property table in which each row holds only labels or only
 * data: a tr per row, a th for each label cell and a td for each data cell. startPRowTag has to
 * run at the start of every row, because it advances the shared rowCount, resets columnCount and
 * records the row's kind in tableAccessibilityManager. startPRowLabelTag and startPRowDataTag then
 * use that row number to place the cell, check that the cell type matches the row kind, and take
 * the headers attribute from the id of the cell one row up in the same column. Layout rules are
 * checked while writing: no data row first, no label row last, and no two data rows next to each
 * other. A broken rule raises WcgAPDataException with code E90003. Each method writes a start tag,
 * then its attributes, then closeTag, and none of them writes an end tag.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.bean.proptable.TableAccessibilityDataModel;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PTableLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowLabelDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * 「プロパティテーブル」出力をするためのヘルプクラス(ラベルとデータが1つの行の場合)
 */
public class PTableGUIFragmentWriterHelpLabelRow extends PTableGUIFragmentWriterHelp {

    /**
     * Class name passed to every logger call and every WcgAPDataException raised here, so messages
     * and errors can be traced to this helper.
     */
    private final static String CLASSNAME = "PTableGUIFragmentWriterHelpLabelRow";

    /**
     * PTableGUIFragmentWriterHelpLabelRow
     * コンストラクタ
     * 
     * @param  writerIF    HTML-Writerインタフェース
     * @param  dataModel   プロパティテーブルのデータ
     * @param  look        プロパティテーブルの見た目の情報
     */
    public PTableGUIFragmentWriterHelpLabelRow(HTMLWriterIF writerIF,
                                               PTableDataModel dataModel,
                                               PTableLook look) {
        // All state used below (writerIF, dataModel, look, the row and column counters, table
        // sizes and tableAccessibilityManager) is held by the superclass set up here.
        super(writerIF,dataModel,look);
    }
    
    /**
     * PTableGUIFragmentWriterHelpLabelRowクラスの主処理
     * ラベルとデータが1つの行の場合、行ごとのパラメータチェックを行う。
     * 行出力開始タグの出力を行う。
     * @throws WcgException 行種別の指定が不正な場合
     */
    void startPRowTag() throws IOException, WcgException {

        /** メソッド名 */
        String methodName = "startPRowTag";

        /** エラーメッセージ用obj設定 */
        Object[] errorMessage = null;

        // ==========================
        // PRow設定データ取得
        // ==========================
        PRowDataModel  pRowDataModel = dataModel.getPRow();
        // kindFromModel is read only for the trace message and plays no part in the checks or
        // output below.
        String         kindFromModel = dataModel.getKind();

        // Expected values are "labelRow" or "dataRow". The checks below compare against these
        // literals with equals on this value, so a null row kind would fail there.
        String         rowKindFromModel = pRowDataModel.getRowKind();

        // ============================
        // 行カウントの更新、列カウントの初期化
        // ============================
        rowCount++;
        // Each new row starts its column numbering at 1. The cell methods then overwrite
        // columnCount from tableAccessibilityManager, which accounts for cells spanned from
        // earlier rows.
        columnCount = 1;

        // All tracing is skipped when no logger is installed. The checks and HTML output below run
        // either way.
        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printStartMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                      methodName,
                                                      "I90000",
                                                      null);
            StringBuffer traceMsg = new StringBuffer();

            // The trace records the row number after the increment, so the first row is logged as
            // rowCount=1.
            traceMsg.append(new StringBuffer().append("rowCount=").append(rowCount).toString());
            traceMsg.append(new StringBuffer().append(", rowKind=").append(rowKindFromModel).toString());
            traceMsg.append(new StringBuffer().append(", kind=").append(kindFromModel).toString());

            Object[] obj = { traceMsg.toString() };
            
            LoggerHolder.getLogger().printTraceMsg(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                   methodName,
                                                   "I90002",
                                                   obj);
        }

        // ============================
        // データ行が連続しているか
        // ============================
        String beforeRowKind = tableAccessibilityManager.getRowKind(rowCount-1);
        // Looks up the kind recorded by the previous call for row rowCount-1. On the first row
        // nothing is recorded there, so beforeRowKind is null and the check passes. Example: rows
        // label, data, data trip this check on row 3.
        if (beforeRowKind != null
                && beforeRowKind.equals("dataRow")
                && rowKindFromModel.equals("dataRow")) {
            
            // Consecutive data rows are rejected because each data row needs a label row above it.
            // The cell methods take headers from the row directly above.
            errorMessage = new Object[] { "Consecutive rows contain value" };
            throw new WcgAPDataException(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                         methodName,
                                         "E90003",
                                         errorMessage);
        }

        // ============================
        // 当該行単位のラベルとデータの切り換え
        // ============================
        tableAccessibilityManager.setRowKind(rowCount,rowKindFromModel);

        // ============================
        // 行開始タグ出力
        // ============================
        writerIF.startElement("tr");

        // ============================
        // 行属性値出力(class属性)
        // ============================
        if (rowCount == 1) {
            // 先頭行
            if (pRowDataModel.getRowKind().equals("dataRow")) {
                // 先頭行にデータが指定された場合エラー
                errorMessage = new Object[] { "First row contains a value" };
                // A data row cannot come first because it would have no label row above it to
                // supply headers.
                throw new WcgAPDataException(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                             methodName,
                                             "E90003",
                                             errorMessage);
            }
            // Only a label row reaches here, so the first row always gets the first-line label
            // class.
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getFirstLineLabel()));
        } else if (rowCount == tableRowSize) {
            // 最終行
            if (rowKindFromModel.equals("labelRow")) {
                // 最終行にラベルが指定された場合エラー
                errorMessage = new Object[] { "Last row contains a label" };
                // A label row cannot be last because no data row would follow it.
                throw new WcgAPDataException(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                             methodName,
                                             "E90003",
                                             errorMessage);
            }
            // Only a non-label row reaches here, so the last row always gets the last-line data
            // class.
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getLastLineData()));
        } else {
            // 中間行(先頭行以外で最終行未満)
            if (rowKindFromModel.equals("labelRow")) {
                // ラベル行
                writerIF.writeAttribute("class",
                                        EscapeUtil.escapeHtmlAttr(look.getNormalLineLabel()));
            } else {
                // データ行
                writerIF.writeAttribute("class",
                                        EscapeUtil.escapeHtmlAttr(look.getNormalLineData()));
            }
        }
        // ============================
        // 開始タグクローズ
        // ============================
        writerIF.closeTag();

        // The end trace is written only when the row tag was closed without an exception.
        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printEndMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                    methodName,
                                                    "I90001",
                                                    null);
        }
    }

    
    /**
     * PTableGUIFragmentWriterHelpLabelRowクラスの主処理
     * ラベル出力開始タグ出力を行う
     * @throws WcgException ラベル行でない行にラベルが指定された場合
     */
    void startPRowLabelTag() throws IOException, WcgException {

        /** メソッド名 */
        String methodName = "startPRowLabelTag";

        // ==========================
        // PRow設定データ取得
        // ==========================
        PRowDataModel  pRowDataModel = dataModel.getPRow();

        // ==========================
        // PRowLabel設定データ取得
        // ==========================
        PRowLabelDataModel pRowLabelDataModel = pRowDataModel.getPRowLabel();
        // The colspan and rowspan strings go to updateMap and columnKind, and are written
        // unchanged as attributes.
        String colspanFromModel = pRowLabelDataModel.getColspan();
        String rowspanFromModel = pRowLabelDataModel.getRowspan();
        String tipFromModel = pRowLabelDataModel.getTip();
        boolean wrapFromModel = pRowLabelDataModel.isWrap();
        String idFromModel = pRowLabelDataModel.getId();

        // Every fragment appended below starts with ", " so it can follow "rowCount=...,
        // columnCount=..." in the later trace. The fragment is filled only when a logger is
        // installed.
        StringBuffer traceMsgFromModel = new StringBuffer();

        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printStartMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                      methodName,
                                                      "I90000",
                                                      null);
            // id is always the first fragment, so whenever a logger exists the buffer starts with
            // ", id=".
            traceMsgFromModel.append(new StringBuffer().append(", id=").append(idFromModel).toString());
            if (colspanFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", colspan=").append(colspanFromModel).toString());
            }
            if (rowspanFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", rowspan=").append(rowspanFromModel).toString());
            }
            if (tipFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", tip=").append(tipFromModel).toString());
            }
            traceMsgFromModel.append(new StringBuffer().append(", wrap =").append(wrapFromModel).toString());
        }

        // ============================
        // 行単位でラベルとデータの区別(行単位の判定)
        // ============================
        if (!pRowDataModel.getRowKind().equals("labelRow")) {
            // 行単位の区別がラベルでない場合はエラー
            int length = ", ".length();
            // Strips the leading ", " so the error text starts with the first field. Example: ",
            // id=L1, wrap =false" becomes "id=L1, wrap =false". Without a logger the buffer is
            // empty and the error carries an empty string.
            if (traceMsgFromModel.length() >= length
                    && traceMsgFromModel.substring(0, length).equals(", ")) {
                traceMsgFromModel.delete(0, length);
            }

            // The message arguments name the found element, its attributes, and the element the
            // row kind calls for.
            Object[] obj = { "PRowLabel", 
                             traceMsgFromModel.toString(), 
                             "PRowData" };
            throw new WcgAPDataException(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                         methodName,
                                         "E90003",
                                         obj);
        }
        // ============================
        // 列カウントのセット
        // ============================
        columnCount = tableAccessibilityManager.getNextColumnNumber(rowCount);

        // ============================
        // 属性値検索、編集
        // ============================
        // 上記の位置にある属性ID値を検索する
        String headers = null;
        // Looks at the same column one row up (rowCount-1). The id of the cell found there becomes
        // this cell's headers attribute. On the first row, or when nothing is recorded there,
        // headers stays null.
        TableAccessibilityDataModel tableAccessibilityDataModel
                = tableAccessibilityManager.getTableAccessibilityDataModel(rowCount-1,columnCount);
        if (tableAccessibilityDataModel != null) {
            headers = tableAccessibilityDataModel.getId();
        }

        // ============================
        // 表制御マップ更新
        // ============================
        updateMap(colspanFromModel,rowspanFromModel,idFromModel,headers,"Label");

        // ============================
        // 列種別の設定
        // ============================
        String columnKind = columnKind(colspanFromModel, columnCount, tableColumnSize);

        if (LoggerHolder.getLogger() != null){
            StringBuffer traceMsg = new StringBuffer();

            traceMsg.append(new StringBuffer().append("rowCount=").append(rowCount).toString());
            traceMsg.append(new StringBuffer().append(", columnCount=").append(columnCount).toString());
            traceMsg.append(traceMsgFromModel);
            // Dumps the whole accessibility map and the row-kind record after this cell's update,
            // which helps trace misplaced headers.
            traceMsg.append(new StringBuffer().append(", tableAccessibilityManager.putTraceMap").append(tableAccessibilityManager.putTraceMap())
                    .toString());
            traceMsg.append(new StringBuffer().append(", tableAccessibilityManager.putTraceRowKind - ").append(tableAccessibilityManager.putTraceRowKind())
                    .toString());

            Object[] obj = { traceMsg.toString() };
            
            LoggerHolder.getLogger().printTraceMsg(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                   methodName,
                                                   "I90002",
                                                   obj);
        }

        // ============================
        // ラベル開始タグ出力
        // ============================
        writerIF.startElement("th");

        // ============================
        // wrap属性値出力(style属性)
        // ============================
        if (wrapFromModel) {
            // A fixed inline style lets the label text wrap. Without wrap, no style attribute is
            // written and the look class alone decides wrapping.
            writerIF.writeAttribute("style",
                                    "white-space:normal");
        }

        // ============================
        // class属性値出力(デザイン)
        // ============================
        if (columnKind.equals("first")) {
            // 最初のカラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getFirstRowLabel()));
        } else if (columnKind.equals("normal")) {
            // 中間カラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getNormalRowLabel()));
        } else if (columnKind.equals("last")) {
            // 最終カラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getLastRowLabel()));
        }

        // ============================
        // 各属性値をタグ属性として出力
        // ============================
        writerIF.writeAttribute("id",       EscapeUtil.escapeHtmlAttr(idFromModel));
        // headers is written even when no cell was found above. What the writer does with a null
        // value is left to escapeHtmlAttr and writeAttribute.
        writerIF.writeAttribute("headers",  EscapeUtil.escapeHtmlAttr(headers));
        writerIF.writeAttribute("rowspan",  EscapeUtil.escapeHtmlAttr(rowspanFromModel));
        writerIF.writeAttribute("colspan",  EscapeUtil.escapeHtmlAttr(colspanFromModel));
        // title is the only attribute written conditionally on the model value, so a missing tip
        // adds no attribute.
        if (tipFromModel != null) {
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
        }

        // ============================
        // 開始タグクローズ
        // ============================
        writerIF.closeTag();

        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printEndMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                    methodName,
                                                    "I90001",
                                                    null);
        }
    }


    /**
     * PTableGUIFragmentWriterHelpLabelRowクラスの主処理
     * データ行開始タグ出力を行う
     * @throws WcgException データ行でない行にデータが指定された場合
     */
    void startPRowDataTag() throws IOException, WcgException {
        
        /** メソッド名 */
        String methodName = "startPRowDatalTag";
        
        // ==========================
        // PRow設定データ取得
        // ==========================
        String         kindFromModel = dataModel.getKind();
        
        // The row kind is read here only for the trace. The kind check below calls getRowKind
        // again.
        PRowDataModel  pRowDataModel = dataModel.getPRow();
        String         rowKindFromModel = pRowDataModel.getRowKind();
        
        // Data cells take span, tip and wrap from the PRowData model. Unlike labels, they take no
        // id from it.
        PRowDataDataModel pRowDataDataModel = pRowDataModel.getPRowData();
        String colspanFromModel = pRowDataDataModel.getColspan();
        String rowspanFromModel = pRowDataDataModel.getRowspan();
        String tipFromModel = pRowDataDataModel.getTip();
        
        boolean wrapFromModel = pRowDataDataModel.isWrap();

        // Unlike the label version, this buffer may start with ", colspan=", ", rowspan=", ",
        // tip=" or ", wrap =". Each still begins with ", ", so the trim below applies either way.
        StringBuffer traceMsgFromModel = new StringBuffer();

        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printStartMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                      methodName,
                                                      "I90000",
                                                      null);

            if (colspanFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", colspan=").append(colspanFromModel).toString());
            }
            if (rowspanFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", rowspan=").append(rowspanFromModel).toString());
            }
            if (tipFromModel != null) {
                traceMsgFromModel.append(new StringBuffer().append(", tip=").append(tipFromModel).toString());
            }
            traceMsgFromModel.append(new StringBuffer().append(", wrap =").append(wrapFromModel).toString());
        }

        // ============================
        // 行単位でラベルとデータの区別(行単位の判定)
        // ============================
        if (!pRowDataModel.getRowKind().equals("dataRow")) {
            // 行単位の区別がデータでない場合はエラー
            int length = ", ".length();
            // Same trim as in startPRowLabelTag. Example: ", colspan=2, wrap =true" becomes
            // "colspan=2, wrap =true". Without a logger the buffer is empty and stays empty.
            if (traceMsgFromModel.length() >= length
                    && traceMsgFromModel.substring(0, length).equals(", ")) {
                traceMsgFromModel.delete(0, length);
            }

            // The argument order mirrors the label case, with the element names swapped.
            Object[] obj = { "PRowData", 
                             traceMsgFromModel.toString(), 
                             "PRowLabel" };
            throw new WcgAPDataException(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                         methodName,
                                         "E90003",
                                         obj);
        }

        // ============================
        // 列カウントのセット
        // ============================
        columnCount = tableAccessibilityManager.getNextColumnNumber(rowCount);

        // ============================
        // 属性値検索(id,headers)
        // ============================
        // 上記の位置にある属性ID値を検索する
        String id      = null;
        String headers = null;
        // Headers come from the cell directly above. The rule that a label row must precede each
        // data row makes that cell a label whenever the column lines up.
        TableAccessibilityDataModel tableAccessibilityDataModel
                = tableAccessibilityManager.getTableAccessibilityDataModel(rowCount-1,columnCount);
        if (tableAccessibilityDataModel != null) {
            headers = tableAccessibilityDataModel.getId();
        }

        // ============================
        // 表制御マップ更新
        // ============================
        updateMap(colspanFromModel,rowspanFromModel,id,headers,"Data");

        // ============================
        // 列種別の設定
        // ============================
        String columnKind = columnKind(colspanFromModel, columnCount, tableColumnSize);

        if (LoggerHolder.getLogger() != null){
            StringBuffer traceMsg = new StringBuffer();

            traceMsg.append(new StringBuffer().append("rowCount=").append(rowCount).toString());
            traceMsg.append(new StringBuffer().append(", columnCount=").append(columnCount).toString());
            traceMsg.append(new StringBuffer().append(", rowKind=").append(rowKindFromModel).toString());
            traceMsg.append(new StringBuffer().append(", kind=").append(kindFromModel).toString());
            traceMsg.append(traceMsgFromModel);
            traceMsg.append(new StringBuffer().append(", tableAccessibilityManager.putTraceMap").append(tableAccessibilityManager.putTraceMap())
                    .toString());
            traceMsg.append(new StringBuffer().append(", tableAccessibilityManager.putTraceRowKind - ").append(tableAccessibilityManager.putTraceRowKind())
                    .toString());

            Object[] obj = { traceMsg.toString() };
            
            LoggerHolder.getLogger().printTraceMsg(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                   methodName,
                                                   "I90002",
                                                   obj);
        }

        // ============================
        // データ開始タグ出力
        // ============================
        writerIF.startElement("td");

        // ============================
        // wrap属性値出力(style属性)
        // ============================
        if (wrapFromModel) {
            // Same wrap handling as for th: a fixed inline style is written only when wrap is set.
            writerIF.writeAttribute("style",
                                    "white-space:normal");
        }

        // ============================
        // class属性値出力(デザイン)
        // ============================
        if (columnKind.equals("first")) {
            // 最初のカラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getFirstRowData()));
        } else if (columnKind.equals("normal")) {
            // 中間カラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getNormalRowData()));
        } else if (columnKind.equals("last")) {
            // 最終カラム
            writerIF.writeAttribute("class",
                                    EscapeUtil.escapeHtmlAttr(look.getLastRowData()));
        }

        // ============================
        // 各属性値をタグ属性として出力
        // ============================
        writerIF.writeAttribute("id",       EscapeUtil.escapeHtmlAttr(id));
        // For a data cell this is the only accessibility link, since its id is always null.
        writerIF.writeAttribute("headers",  EscapeUtil.escapeHtmlAttr(headers));
        writerIF.writeAttribute("rowspan",  EscapeUtil.escapeHtmlAttr(rowspanFromModel));
        writerIF.writeAttribute("colspan",  EscapeUtil.escapeHtmlAttr(colspanFromModel));
        // As for labels, title is added only when a tip is present.
        if (tipFromModel != null) {
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
        }

        // ============================
        // 開始タグクローズ
        // ============================
        writerIF.closeTag();
        
        // The end trace appears only when the td start tag was closed without an exception.
        if (LoggerHolder.getLogger() != null){
            LoggerHolder.getLogger().printEndMethod(PTableGUIFragmentWriterHelpLabelRow.CLASSNAME,
                                                    methodName,
                                                    "I90001",
                                                    null);
        }
    }
}

/*
 * Writes the HTML rows and cells of a property table whose first column holds row labels, taking
 * content from the data model and CSS class names from the look. Each row begins with
 * startPRowTag, which advances the inherited row counter and opens a tr; the label and data cell
 * methods that follow use that counter as the key into the inherited accessibility manager. Each
 * cell method asks the manager for its column number, takes the id of the entry one column to its
 * left as its headers attribute, and records itself in the map as "Label" or "Data". The cell
 * methods reject three layouts with WcgAPDataException E90003: a label in the last column, a value
 * in the first column, and a value whose left neighbour is also a value.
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
 * プロパティテーブルの情報からHTMLを出力するクラスです。
 * プロパティテーブルの１番目のカラムにラベルを設定する場合に使用します。
 */
public class PTableGUIFragmentWriterHelpLabelColumn extends
        PTableGUIFragmentWriterHelp {

    /**
     * クラス名です。
     * ＜使用個所＞
     *   trace log / error log
     */
    private static final String CLASSNAME = "PTableGUIFragmentWriterHelpLabelColumn";

    /**
     * コンストラクタです。
     *
     * @param writerIF HTMLタグを出力する、HTMLWriterIF指定
     * @param dataModel プロパティテーブルの情報
     * @param look プロパティラベルWCGタグのルックLook指定
     */
    public PTableGUIFragmentWriterHelpLabelColumn(final HTMLWriterIF writerIF,
            final PTableDataModel dataModel, final PTableLook look) {
        // All state, such as the counters, table sizes, accessibility manager, writer and look, is
        // held by the parent; this subclass only overrides how rows and cells are written.
        super(writerIF, dataModel, look);
    }

    /**
     * 行のタグを出力します。
     *
     * @throws IOException 入出力例外
     * @throws WcgException アプリケーション例外
     */
    @Override
    void startPRowTag() throws IOException, WcgException {
        final String methodName = "startPRowTag";
        // The kind is read only so it can appear in the trace message.
        final String kindFromModel = dataModel.getKind();

        // The row counter is one-based and is advanced before anything is written, so the first
        // row seen here is row 1. The column counter is reset so that the cells of this row start
        // counting again.
        rowCount++;
        columnCount = 1;

        // トレースログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);

            final StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("rowCount=" + rowCount);
            traceMsg.append(", kind=" + kindFromModel);

            final Object[] obj = { traceMsg.toString(), };
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "I90002", obj);
        }

        // <tr>
        writerIF.startElement("tr");
        // The first-row class wins even when the table has a single row, because the last-row test
        // is only reached when rowCount is not 1. For example, with tableRowSize 5: row 1 gets the
        // first-line class, rows 2 and 4 the normal even class, row 3 the normal odd class, and
        // row 5 the last odd class.
        if (rowCount == 1) {
            // 1行目
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getFirstLine()));
        } else if (rowCount == tableRowSize) {
            // 最終行
            if (rowCount % 2 == 0) {
                // The last row still alternates by parity, so a table of 4 rows ends with the last
                // even class.
                writerIF.writeAttribute("class",
                        EscapeUtil.escapeHtmlAttr(look.getLastLineEven()));
            } else {
                writerIF.writeAttribute("class",
                        EscapeUtil.escapeHtmlAttr(look.getLastLineOdd()));
            }

        } else {
            // 1行目でも、最終行でもない行
            if (rowCount % 2 == 0) {
                writerIF.writeAttribute("class",
                        EscapeUtil.escapeHtmlAttr(look.getNormalLineEven()));
            } else {
                writerIF.writeAttribute("class",
                        EscapeUtil.escapeHtmlAttr(look.getNormalLineOdd()));
            }
        }
        // Only the start tag is closed here; the row's cells are written by later calls to the
        // label and data methods.
        writerIF.closeTag();

        // トレースログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    } // startPRowTag()


    /**
     * 行見出しタグを出力します。
     *
     * @throws IOException 入出力例外
     * @throws WcgException アプリケーション例外
     */
    @Override
    void startPRowLabelTag() throws IOException, WcgException {
        final String methodName = "startPRowLabelTag";
        // This stays null unless a layout rule fails, in which case it carries the detail text for
        // the exception.
        Object[] errorMessage = null;

        // DataModelから情報取得
        final PRowDataModel pRowDataModel = dataModel.getPRow();
        final PRowLabelDataModel pRowLabelDataModel = pRowDataModel
                .getPRowLabel();
        final String colspanFromModel = pRowLabelDataModel.getColspan();
        final String rowspanFromModel = pRowLabelDataModel.getRowspan();
        final String tipFromModel = pRowLabelDataModel.getTip();
        final boolean wrapFromModel = pRowLabelDataModel.isWrap();
        final String idFromModel = pRowLabelDataModel.getId();

        //
        // トレースログ
        //
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        //
        // 列数カウントアップ
        //
        columnCount = tableAccessibilityManager.getNextColumnNumber(rowCount);

        //
        // Id値を設定するためにTableAccessibilityDataModelを取得する。
        //
        final TableAccessibilityDataModel tableAccessibilityDataModel = tableAccessibilityManager
                .getTableAccessibilityDataModel(rowCount, columnCount - 1);
        // Headers stays null when the manager has no entry one column to the left, for example
        // before the first cell of a row.
        String headers = null;
        if (tableAccessibilityDataModel != null) {
            headers = tableAccessibilityDataModel.getId();
        }

        //
        // TableAccessibilityDataModelを更新
        //
        updateMap(colspanFromModel, rowspanFromModel, idFromModel, headers,
                "Label");

        // カラム種別
        final String columnKind = columnKind(colspanFromModel, columnCount,
                tableColumnSize);

        // トレースログ出力
        if (LoggerHolder.getLogger() != null) {
            final StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("rowCount=" + rowCount);
            traceMsg.append(", columnCount=" + columnCount);
            if (colspanFromModel != null) {
                traceMsg.append(", colspan=" + colspanFromModel);
            }
            if (rowspanFromModel != null) {
                traceMsg.append(", rowspan=" + rowspanFromModel);
            }
            if (tipFromModel != null) {
                traceMsg.append(", tip=" + tipFromModel);
            }
            traceMsg.append(", wrap =" + wrapFromModel);
            // putTraceMap is called only while the logger is set, so the map dump is built solely
            // for tracing.
            traceMsg.append(", tableAccessibilityManager.putTraceMap"
                    + tableAccessibilityManager.putTraceMap());
            final Object[] obj = { traceMsg.toString(), };
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "I90002", obj);
        }

        //
        // <th>
        //
        writerIF.startElement("th");

        // 自動折り返し設定
        if (wrapFromModel) {
            // Wrapping is turned on only when the model asks for it; otherwise no style attribute
            // is written.
            writerIF.writeAttribute("style", "white-space:normal");
        }

        if (columnKind.equals("first")) {
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getFirstRowLabel()));
        } else if (columnKind
                .equals("normal")) {
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getNormalRowLabel()));
        } else if (columnKind
                .equals("last")) {
            // A label that falls in the final column has no data cell after it, so this layout is
            // rejected.
            errorMessage = new Object[] { "Last column contains a label" };
            throw new WcgAPDataException(CLASSNAME, methodName, "E90003",
                    errorMessage);
        }

        // The id written here is the same value registered with updateMap, so later cells in the
        // row reference this label.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(idFromModel));
        writerIF
                .writeAttribute("headers", EscapeUtil.escapeHtmlAttr(headers));
        writerIF.writeAttribute("rowspan", EscapeUtil
                .escapeHtmlAttr(rowspanFromModel));
        writerIF.writeAttribute("colspan", EscapeUtil
                .escapeHtmlAttr(colspanFromModel));

        // The title attribute is written only when a tip is present, while id, headers, rowspan
        // and colspan are always passed to the writer.
        if (tipFromModel != null) {
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
        }
        writerIF.closeTag();

        //
        // トレースログ
        //
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    } // startPRowLabelTag()


    /**
     * 行データタグを出力します。
     *
     * @throws IOException 入出力例外
     * @throws WcgException アプリケーション例外
     */
    @Override
    void startPRowDataTag() throws IOException, WcgException {
        final String methodName = "startPRowDataTag";
        Object[] errorMessage = null;

        // DataModelから情報取得
        final PRowDataModel pRowDataModel = dataModel.getPRow();
        final PRowDataDataModel pRowDataDataModel = pRowDataModel
                .getPRowData();
        final String colspanFromModel = pRowDataDataModel.getColspan();
        final String rowspanFromModel = pRowDataDataModel.getRowspan();
        final String tipFromModel = pRowDataDataModel.getTip();
        final boolean wrapFromModel = pRowDataDataModel.isWrap();
        // A data cell never has an id of its own: null is both registered in the map and written
        // as the id attribute.
        final String id = null;

        //
        // トレースログ
        //
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        //
        // 列数カウントアップ
        //
        columnCount = tableAccessibilityManager.getNextColumnNumber(rowCount);

        //
        // TableAccessibilityDataModelからid値を取得
        //
        final TableAccessibilityDataModel tableAccessibilityDataModel = tableAccessibilityManager
                .getTableAccessibilityDataModel(rowCount, columnCount - 1);
        String headers = null;
        if (tableAccessibilityDataModel != null) {
            // For a data cell the left neighbour is normally its label, so headers ties the value
            // to that label's id.
            headers = tableAccessibilityDataModel.getId();
        }

        //
        // TableAccessibilityDataModelを更新
        //
        updateMap(colspanFromModel, rowspanFromModel, id, headers,
                "Data");

        //
        // TableAccessibilityManagerから、TableAccessibilityDataModelを取得する。
        //
        final TableAccessibilityDataModel tmpTableAccessibilityDataModel = tableAccessibilityManager
                .getTableAccessibilityDataModel(rowCount, columnCount - 1);

        if (tmpTableAccessibilityDataModel != null) {
            final String beforeColumnKind = tmpTableAccessibilityDataModel
                    .getColumnKind();
            // Two values side by side are rejected. For example, label, value, value in one row
            // fails on the third cell, because its left neighbour was recorded as "Data".
            if (beforeColumnKind
                    .equals("Data")) {
                errorMessage = new Object[] { "Consecutive columns contain value" };
                throw new WcgAPDataException(CLASSNAME, methodName, "E90003",
                        errorMessage);
            }
        }

        // カラム種別
        final String columnKind = columnKind(colspanFromModel, columnCount,
                tableColumnSize);

        // トレースログ出力
        if (LoggerHolder.getLogger() != null) {
            final StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("rowCount=" + rowCount);
            traceMsg.append(", columnCount=" + columnCount);
            if (colspanFromModel != null) {
                traceMsg.append(", colspan=" + colspanFromModel);
            }
            if (rowspanFromModel != null) {
                traceMsg.append(", rowspan=" + rowspanFromModel);
            }
            if (tipFromModel != null) {
                traceMsg.append(", tip=" + tipFromModel);
            }
            traceMsg.append(", wrap =" + wrapFromModel);
            traceMsg.append(", tableAccessibilityManager.putTraceMap"
                    + tableAccessibilityManager.putTraceMap());
            final Object[] obj = { traceMsg.toString(), };
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "I90002", obj);
        }

        //
        // <td>
        //
        writerIF.startElement("td");

        // 自動折り返し設定
        if (pRowDataDataModel.isWrap()) {
            writerIF.writeAttribute("style", "white-space:normal");
        }

        if (columnKind.equals("first")) {
            // A value in the first column would have no label before it, which this layout does
            // not allow.
            errorMessage = new Object[] { "First column contains a value" };
            throw new WcgAPDataException(CLASSNAME, methodName, "E90003",
                    errorMessage);
        } else if (columnKind
                .equals("normal")) {
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getNormalRowData()));
        } else if (columnKind
                .equals("last")) {
            // The last column gets its own class from the look, separate from the normal data
            // class.
            writerIF.writeAttribute("class",
                    EscapeUtil.escapeHtmlAttr(look.getLastRowData()));
        }

        // The id passed here is always null, so what appears depends on how EscapeUtil and the
        // writer treat a null attribute value.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id));
        writerIF
                .writeAttribute("headers", EscapeUtil.escapeHtmlAttr(headers));
        writerIF.writeAttribute("rowspan", EscapeUtil
                .escapeHtmlAttr(rowspanFromModel));
        writerIF.writeAttribute("colspan", EscapeUtil
                .escapeHtmlAttr(colspanFromModel));

        if (tipFromModel != null) {
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tipFromModel));
        }
        // Only the start tag is closed here; the cell content and end tags are not written by this
        // method.
        writerIF.closeTag();

        //
        // トレースログ
        //
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    } // startPRowDataTag()

} // end of class

/*
 * Writes the HTML tr, th and td start tags for a property table whose rows begin with a label
 * column, taking CSS class names from the look and the headers attribute from the table
 * accessibility manager. startPRowTag has to run before the cells of each row: it advances the
 * shared row counter and resets the column counter. startPRowLabelTag and startPRowDataTag then
 * ask the manager for the next column of that row, read the entry at column index m_columnCount -
 * 1 for the headers attribute, and register their own span through updateMap. A label placed in
 * the last column, a data cell placed in the first column, or a data cell whose looked-up entry is
 * already marked "Data" throws ChicAPDataException. Each method logs its start, a debug trace and
 * its end.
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
 * PropertyTagの値を出力するwriterで
 *  LabelColumn機能に対応したHTMLのwriterです。
 */
public class PTableGUIFragmentWriterHelpLabelColumn extends PTableGUIFragmentWriterHelp {

    /**
     * Class name passed to every start, trace and end log call and to each ChicAPDataException
     * thrown here.
     */
    private static final String m_className = "PTableGUIFragmentWriterHelpLabelColumn"; // クラス名

    /**
     * コンストラクタです。
     * @param writerIF HTMLを出力するwriter
     * @param dataModel  PTableのDataModel
     * @param look PTableのLook
     */
    public PTableGUIFragmentWriterHelpLabelColumn(
        final HTMLWriterIF writerIF,
        final PTableDataModel dataModel,
        final PTableLook look) {

        // The superclass constructor receives the writer, data model and look, and must come
        // first, so the start log can only be written after it.
        super(writerIF, dataModel, look);

        final String f_methodName = "PTableGUIFragmentWriterHelpLabelColumn";  // メソッド名
        // The constructor writes only the start message and has no matching end message.
        LoggerHolder.getLogger().printStartMethod(
            m_className,
            f_methodName,
            "KEHG90000-I",
            null);

    }

    /**
     * PRowタグを出力します。
     * <br>実装<br>
     *  ロガーで開始メソッドとデバグトレースを出力後、<br>
     *  行番号に応じたclassを持つtrの開始タグを出力します。<br>
     * @throws IOException HTML出力時のエラー
     * @throws ChicException 一般的なエラー
     */
    void startPRowTag() throws IOException, ChicException {

        // ================================================================
        // 宣言部
        // ================================================================
        final String f_methodName = "startPRowTag";  // メソッド名
        LoggerHolder.getLogger().printStartMethod(
            m_className,
            f_methodName,
            "KEHG90000-I",
            null);

        // The current row's model is read here only for the trace message; the tr tag does not
        // depend on it.
        PRowDataModel pRowDataModel              = m_dataModel.getPRow();
        Object[] obj                             = null;                 // ログに出力するオブジェクト配列

        // ================================================================
        // デバグトレース
        // ================================================================
        // m_rowCountの値を+1して、デバグトレースを出力します。
        m_rowCount++;
        // m_rowCountと、PRowDataModelのPRowのrowKind,PTableの kindを出力します。
        // 列数初期化
        m_columnCount = 1;
        // The trace string is built before the tag is written, so it shows the row number the tr
        // tag below will use.
        StringBuffer sb = new StringBuffer();
        sb.append("m_rowCount = " + m_rowCount);
        sb.append("PRowDataModel.PRow_rowKind = " + pRowDataModel.getM_PRow_rowKind() + ", ");
        sb.append("PRowDataModel.PTable_kind = " + pRowDataModel.getM_PTable_kind() + ", ");
        obj = new Object[]{sb.toString()};
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

        // ================================================================
        // 本処理
        // ================================================================
        // trタグの開始タグを出力します。
        m_writerIF.startElement("tr");
        // スタイルを設定します。
        if(m_rowCount == 1) {
            // Row 1 always gets the first-line class, even when the table has only one row,
            // because this test comes before the last-row test.
            m_writerIF.writeAttribute("class", m_look.getM_first_line());
        } else if(m_rowCount == m_tableRowSize) {
            // Even and odd are taken from the 1-based row number; with m_tableRowSize = 4, rows 1
            // to 4 get first_line, normal_line_even, normal_line_odd and last_line_even.
            if(m_rowCount % 2 == 0) {
                m_writerIF.writeAttribute("class", m_look.getM_last_line_even());
            } else {
                m_writerIF.writeAttribute("class", m_look.getM_last_line_odd());
            }
        } else {
            // Rows that are neither first nor last alternate, so row 2 gets normal_line_even and
            // row 3 gets normal_line_odd.
            if(m_rowCount % 2 == 0) {
                m_writerIF.writeAttribute("class", m_look.getM_normal_line_even());
            } else {
                m_writerIF.writeAttribute("class", m_look.getM_normal_line_odd());
            }
        }
        // closeTagメソッドを呼び出してタグを閉じます。
        m_writerIF.closeTag();

        // Only the tr start tag is written here; no cells are written and the row element is not
        // ended by this method.
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

    }

    /**
     * PRowLabelタグを出力します。
     * @throws IOException HTML出力時のエラー
     * @throws ChicException 一般的なエラー
     */
    void startPRowLabelTag() throws IOException, ChicException {
        // ================================================================
        // 宣言部
        // ================================================================

        final String f_methodName = "startPRowLabelTag";  // メソッド名
        // Expects startPRowTag to have run for this row already, because m_rowCount and the reset
        // m_columnCount come from that method.
        LoggerHolder.getLogger().printStartMethod(
            m_className,
            f_methodName,
            "KEHG90000-I",
            null);

        // インスタンス
        String id_attribute                                    = null;
        String headers_attribute                               = null;
        PRowDataModel                 pRowDataModel            = null;
        PRowLabelDataModel            pRowLabelDataModel       = null;
        String kind                                            = null; // row要素位置
        TableAccessibilityDataModel  tableAccessibilityDataModel = null;
        Object[] obj                             = null;                 // ログに出力するオブジェクト配列

        // ================================================================
        // モデルの取り出し
        // ================================================================

        pRowDataModel = m_dataModel.getPRow();
        // The label model belongs to the row that m_dataModel currently returns, so the data model
        // must already point at this row.
        pRowLabelDataModel = pRowDataModel.getPRowLabel();

        // ================================================================
        // デバグトレース
        // ================================================================
        // 以下の値をデバグトレースに出力します。
        // m_rowCount,m_columnCount,PRowLabelDataModelのcolspan,rowspan,Tip,ID,WRAP,Managerの持っている内容。
        StringBuffer sb = new StringBuffer();
        sb.append("m_rowCount = " + m_rowCount + ", ");
        sb.append("m_columnCount = " + m_columnCount + ", ");
        sb.append("pRowLabelDataModel.PRowLabel_colspan = " + pRowLabelDataModel.getM_PRowLabel_colspan() + ", ");
        sb.append("pRowLabelDataModel.PRowLabel_rowspan = " + pRowLabelDataModel.getM_PRowLabel_rowspan() + ", ");
        sb.append("pRowLabelDataModel.PRowLabel_tip = " + pRowLabelDataModel.getM_PRowLabel_tip() + ", ");
        sb.append("pRowLabelDataModel.PRowLabel_id = " + pRowLabelDataModel.getM_PRowLabel_id() + ", ");
        sb.append("pRowLabelDataModel.PRowLabel_wrap = " + pRowLabelDataModel.isM_PRowLabel_wrap() + ", ");
        // The manager's map dump is added to the trace so that each column's entry can be checked
        // against the cell being written.
        sb.append("m_tableAccessibilityManager.putTrace_m_map = "
              + m_tableAccessibilityManager.putTrace_m_map());
        obj = new Object[]{sb.toString()};
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

        // ================================================================
        // 本処理
        // ================================================================
        // PRowLabelの持つタグを出力します。
        // まずはTableAccessibilityManagerにカラム番号を問い合わせる

        m_columnCount = m_tableAccessibilityManager.getNextColumnNumber(m_rowCount);

        // 利用するアトリビュートの決定
        tableAccessibilityDataModel =
        m_tableAccessibilityManager.getTableAccessibilityDataModel(m_rowCount, (m_columnCount - 1));
        // The label's own id becomes the th id attribute and is also passed to updateMap, which
        // stores it with this cell's span.
        id_attribute = pRowLabelDataModel.getM_PRowLabel_id();

        // headers stays null when the manager holds no entry at (m_rowCount, m_columnCount - 1).
        headers_attribute = null;
        if(tableAccessibilityDataModel != null){
            headers_attribute = tableAccessibilityDataModel.getM_id();
        }

        // TableAccessibilityManagerにPRowLabelのtableAccessibilityデータモデルを登録
        updateMap(pRowLabelDataModel.getM_PRowLabel_colspan(),
                  pRowLabelDataModel.getM_PRowLabel_rowspan(),
                  id_attribute,
                  headers_attribute,
                  "Label");

        // columnKind
        kind = columnKind(pRowLabelDataModel.getM_PRowLabel_colspan(), m_columnCount, m_tableColumnSize);

        // updateMap and columnKind have already run at this point, so this label's span is
        // registered even when the last-column check below throws. columnKind works from the
        // colspan, the column number and m_tableColumnSize.
        m_writerIF.startElement("th");
        // スタイルを設定します。
        if(pRowLabelDataModel.isM_PRowLabel_wrap()) {
            // Wrapping is turned on only when the model asks for it; otherwise no style attribute
            // is written.
            m_writerIF.writeAttribute("style", "white-space: normal");
        }

        // kindによってthタグの持つアトリビュートを変更します。
        if(kind.equals("first")) {
            // A label in the first column gets first_row_label and any other non-last position
            // gets normal_row_label; kind is compared with equals, so a null kind would throw
            // NullPointerException.
            m_writerIF.writeAttribute("class", m_look.getM_first_row_label());
        } else if(kind.equals("normal")) {
            m_writerIF.writeAttribute("class", m_look.getM_normal_row_label());
        } else if(kind.equals("last")) {
            // A label must not end the row. When it does, this throws KEHG05712-E after the th
            // start element has already gone to the writer.
            throw new ChicAPDataException(m_className,
                    f_methodName, "KEHG05712-E", null);
        }

        // Every attribute value goes through escapeHtmlAttr before it is written, and that
        // includes the id that comes straight from the model.
        m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id_attribute));
        m_writerIF.writeAttribute("headers", EscapeUtil.escapeHtmlAttr(headers_attribute));
        // rowspan and colspan come from the model as they are, and they are the same values given
        // to updateMap above, so the HTML spans match what the manager records.
        m_writerIF.writeAttribute("rowspan", EscapeUtil.escapeHtmlAttr(
            pRowLabelDataModel.getM_PRowLabel_rowspan()));
        m_writerIF.writeAttribute("colspan", EscapeUtil.escapeHtmlAttr(
                pRowLabelDataModel.getM_PRowLabel_colspan()));
        // The tip from the model is written as the title attribute.
        m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(
                pRowLabelDataModel.getM_PRowLabel_tip()));

        // closeTagメソッドを呼び出してタグを閉じます。
        m_writerIF.closeTag();

        // Only the th start tag is closed here; the cell's content and end tag are not written by
        // this method.
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);
    }

    /**
     * PRowDataタグを出力します。
     * @throws IOException HTML出力時のエラー
     * @throws ChicException 一般的なエラー
     */

    void startPRowDataTag() throws IOException, ChicException {
      // ================================================================
      // 宣言部
      // ================================================================

      final String f_methodName = "startPRowDataTag";  // メソッド名
      // Like the label method, this relies on the row and column counters that startPRowTag set
      // for the current row.
      LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null);

      // インスタンス
      String id_attribute                                    = "";
      String headers_attribute                               = "";
      PRowDataModel                 pRowDataModel            = null;
      PRowDataDataModel             pRowDataDataModel        = null;
      String kind                                            = "";
      TableAccessibilityDataModel  tableAccessibilityDataModel       = null;
      Object[] obj                             = null;                 // ログに出力するオブジェクト配列

      // ================================================================
      // モデルの取り出し
      // ================================================================

      pRowDataModel = m_dataModel.getPRow();
      // Data cell settings such as span, tip and wrap come from this row's PRowData model.
      pRowDataDataModel = pRowDataModel.getPRowData();

      // ================================================================
      // デバグトレース
      // ================================================================

      // m_rowCount,m_columnCount,PRowDataDataModelのcolspan,rowspan,Tip,WRAP,Managerの持っている内容を出力します。
      StringBuffer sb = new StringBuffer();
      sb.append("m_rowCount = " + m_rowCount + ", ");
      sb.append("m_columnCount = " + m_columnCount + ", ");
      sb.append("pRowDataDataModel.PRowData_colspan = " + pRowDataDataModel.getM_PRowData_colspan() + ", ");
      sb.append("pRowDataDataModel.PRowData_rowspan = " + pRowDataDataModel.getM_PRowData_rowspan() + ", ");
      sb.append("pRowDataDataModel.PRowData_tip = " + pRowDataDataModel.getM_PRowData_tip() + ", ");
      sb.append("pRowDataDataModel.PRowData_wrap = " + pRowDataDataModel.isM_PRowData_wrap() + ", ");
      sb.append("m_tableAccessibilityManager.putTrace_m_map = "
            + m_tableAccessibilityManager.putTrace_m_map());
      obj = new Object[]{sb.toString()};
      LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);

      // ================================================================
      // 本処理
      // ================================================================
      // PRowDataの持つタグを出力します。

      // まずはTableAccessibilityManagerにカラム番号を問い合わせる
      m_columnCount = m_tableAccessibilityManager.getNextColumnNumber(m_rowCount);

      // 利用するアトリビュートの決定
      tableAccessibilityDataModel =
        m_tableAccessibilityManager.getTableAccessibilityDataModel(m_rowCount, (m_columnCount - 1));
      // Data cells pass a null id to updateMap, so their entries give no headers value to cells
      // placed after them.
      id_attribute = null;

      // As with labels, headers stays null when the manager has no entry at (m_rowCount,
      // m_columnCount - 1).
      headers_attribute = null;
      if(tableAccessibilityDataModel != null){
          headers_attribute = tableAccessibilityDataModel.getM_id();
      }

      // TableAccessibilityManagerにPRowDataのtableAccessibilityデータモデルを登録
      updateMap(pRowDataDataModel.getM_PRowData_colspan(),
                pRowDataDataModel.getM_PRowData_rowspan(),
                id_attribute,
                headers_attribute,
                "Data");

      // 重なっているTD要素のチェック
      tableAccessibilityDataModel = m_tableAccessibilityManager
                                         .getTableAccessibilityDataModel(m_rowCount, (m_columnCount - 1));
      // The entry at the same index is read again after updateMap, so the check sees the map as it
      // stands once this cell is registered.
      if(tableAccessibilityDataModel != null) {
          // getM_columnKind holds the "Label" or "Data" string that updateMap was given when that
          // entry was registered.
          String beforeColumnKind = tableAccessibilityDataModel.getM_columnKind();
          if(beforeColumnKind.equals("Data")) {
              // If that entry is marked "Data", this throws KEHG05711-E before any td tag is
              // written.
              throw new ChicAPDataException(m_className,
                      f_methodName, "KEHG05711-E", null);
          }
      }

      // kindの決定
      kind = columnKind(pRowDataDataModel.getM_PRowData_colspan(), m_columnCount, m_tableColumnSize);

      // c. tdタグの開始タグを出力します。
      m_writerIF.startElement("td");

      // d. white-spaceの指定があれば、それを設定します。
      if(pRowDataDataModel.isM_PRowData_wrap()) {
          // Wrapping is turned on only when the data model asks for it.
          m_writerIF.writeAttribute("style", "white-space: normal");
      }

      // PRowDataはfirstの状態が存在しないのでエラーを吐きます。
      if(kind.equals("first")) {
          // A data cell in the first column throws KEHG05710-E, and the td start element has
          // already been written when it does.
          throw new ChicAPDataException(m_className,
                  f_methodName, "KEHG05710-E", null);
      } else if(kind.equals("normal")) {
          // Data cells in the middle get normal_row_data.
          m_writerIF.writeAttribute("class", m_look.getM_normal_row_data());
      } else if(kind.equals("last")) {
          // A data cell that ends the row gets last_row_data.
          m_writerIF.writeAttribute("class", m_look.getM_last_row_data());
      }

      // e. 上記でチェックしたアトリビュートを付加します。
      m_writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(id_attribute));
      // headers points at the id found for index m_columnCount - 1, or stays null when no entry
      // was found there.
      m_writerIF.writeAttribute("headers", EscapeUtil.escapeHtmlAttr(headers_attribute));
      m_writerIF.writeAttribute("rowspan", EscapeUtil.escapeHtmlAttr(
              pRowDataDataModel.getM_PRowData_rowspan()));
      // rowspan and colspan come from the model and match the values given to updateMap above.
      m_writerIF.writeAttribute("colspan", EscapeUtil.escapeHtmlAttr(
              pRowDataDataModel.getM_PRowData_colspan()));
      // The tip from the data model is written as the title attribute.
      m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(
              pRowDataDataModel.getM_PRowData_tip()));

      // f. closeTagメソッドを呼び出してタグを閉じます。
      m_writerIF.closeTag();

      // Only the td start tag is written; the cell's content and end tag are not written by this
      // method.
      LoggerHolder.getLogger().printEndMethod(m_className, f_methodName, "KEHG90001-I", null);

    }

}

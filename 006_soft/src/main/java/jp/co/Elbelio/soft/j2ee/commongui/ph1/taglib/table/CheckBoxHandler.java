/*
 * Builds the data model for a CheckBox tag. It creates a checkbox model that holds the resolved id
 * and attaches it to the row item reached through the chain DefineTable, table, tbody, row, row
 * item.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.CheckBoxDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

/**
 * チェックボックスを定義するためのHandler。
 * RowItemタグよりネストされるタグである。<br>
 * 本ハンドラはモデルの生成と、画面タグの解析を行う。
 */
public class CheckBoxHandler extends CheckBoxHandlerBase {
    //
    // 以下にHandlerクラス独自に実装する処理を記述する。
    //

    /**
     * 画面構成情報をモデルとして更新する。<br>
     * @param f_model 画面構成情報を保持するルートモデル。
     * @exception ChicInternalException ChicInternalExceptionの継承クラス。
     */
    protected void updateDataModel(DataModelBase f_model)
        throws ChicInternalException {
        // チェックボックスのモデルを新しく生成し、上位のモデルに設定する。
        CheckBoxDataModel checkBoxDataModel =
            new CheckBoxDataModel();
        // doStartTag has already resolved m_id and rejected null before calling this method, so
        // the checkbox model always receives a non-null id.
        checkBoxDataModel.setM_id(m_id);
        // 一つ上流のモデルを取得するためにchain中のモデルをたどる。
        DefineTableDataModel defineTableDataModel =
            (DefineTableDataModel)f_model;
        // No level of the chain is null-checked. If any enclosing model is missing, the resulting
        // NullPointerException is logged by doStartTag under KEHG90005-E and rethrown as a
        // JspException.
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = tbodyDataModel.getRow();
        // The checkbox is set on whichever row item the row returns, so it belongs to the row item
        // the enclosing RowItem tag registered. A second CheckBox in the same row item replaces
        // the first through setCheckBox.
        RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
        // 画面構成情報のモデルを更新。
        rowItemDataModel.setCheckBox(checkBoxDataModel);
    }
}

/*
 * Fills a select-row model with a tip text resolved from the key WcgSelectRow.tip and attaches it
 * to the row item of the table body's row, reached through the define-table model handed in.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.SelectRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

/**
 * SelectRowタグのテンプレート
 */
public class SelectRowHandler extends SelectRowHandlerBase {

    //-------------------------------------------------------------------------------
    //
    //    Dataモデルの更新処理
    //
    //-------------------------------------------------------------------------------
    /**
     * データモデルの更新
     * @param model
     *    DataModel
     * @throws WcgInternalException
     *    例外が発生した場合
     */
    protected void updateDataModel(DataModelBase model) throws WcgInternalException {

        // SelectRowDataModel生成セット
        SelectRowDataModel selectRowDataModel = new SelectRowDataModel();
        // チップ文字列セット
        selectRowDataModel.setTip(resolveWcgKey("WcgSelectRow.tip"));

        // The cast assumes the define-table model from the transit container; each getter in the
        // chain below must return a non-null model, since none is checked before use.
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel)model;
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = tbodyDataModel.getRow();
        RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
        // データ項目表示
        rowItemDataModel.setSelectRow(selectRowDataModel);

    }
}

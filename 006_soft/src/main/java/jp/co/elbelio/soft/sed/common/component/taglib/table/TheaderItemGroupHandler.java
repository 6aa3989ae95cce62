/*
 * Records a header item group in the table model: each call creates an empty group model and
 * appends it to the header of the table held by the given model. Items added later by
 * TheaderItemHandler go into the group most recently appended here.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;

/**
 * ヘッダーのグループを表すタグ。
 */
public class TheaderItemGroupHandler extends TheaderItemGroupHandlerBase {

    /**
     * データモデルにJSPタグから取得した情報を設定する<br>
     * <br>
     * 
     * @param model データモデル
     * @throws WcgInternalException 例外発生
     */
    protected void updateDataModel(DataModelBase model)
            throws WcgInternalException {

        // The group starts empty; it gets its items when the nested item tags run.
        TheaderItemGroupDataModel theaderItemGroupDataModel = new TheaderItemGroupDataModel();

        // The cast fails with a ClassCastException if the transit container holds a different
        // model type.
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel) model;

        TableDataModel tableDataModel = defineTableDataModel.getTable();

        TheaderDataModel theaderDataModel = tableDataModel.getTheader();

        // Appending keeps the groups in page order, and this group becomes the last one until the
        // next group tag runs.
        theaderDataModel.addTheaderItemGroup(theaderItemGroupDataModel);

    }

}

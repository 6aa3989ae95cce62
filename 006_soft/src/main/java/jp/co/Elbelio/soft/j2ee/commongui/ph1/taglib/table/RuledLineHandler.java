/*
 * Concrete RuledLine tag. Its updateDataModel creates an empty RuledLineDataModel and sets it on
 * the ActionArea of the enclosing table's model, which RuledLineHandlerBase.doStartTag passes in
 * before the line is written.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.ActionAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RuledLineDataModel;

/**
 * テーブルの「ActionArea」にテーブルの飾り線を表示するためのタグです。
 * 本ハンドラはRuledLineHandlerBaseを拡張したもので、updateDataModelメソッドは
 * テーブルモデルの【ActionArea】にRuledLineDataModelを設定します。
 */
public class RuledLineHandler extends RuledLineHandlerBase {

    /**
     * データモデルを更新するテンプレートメソッドです。
     * 空のRuledLineDataModelを生成し、ActionAreaDataModelに設定します。
     * @param f_model 親タグのDataModel。<br>
     * 本タグにとっての親アイテムはテーブルなので<br>
     * DefineTableDataModelが渡されます。
     * @throws ChicInternalException 内部的なエラータイプの例外。
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicInternalException{

        // 空のRuledLineDataModel
        RuledLineDataModel ruledLineDataModel = new RuledLineDataModel();


        // 親を取得
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;

        // ActionAreaに設定
        ActionAreaDataModel actionAreaDataModel = defineTableDataModel.getActionArea();
        // The cast above requires a DefineTableDataModel, which doStartTag supplies from the
        // transit container. The new model has no fields set here, so every ruled line gets the
        // same default model.
        actionAreaDataModel.setRuledLine(ruledLineDataModel);
    }
}

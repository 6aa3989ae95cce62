/*
 * Builds the data model for an ActionArea tag. The base class's doStartTag passes in the table's
 * root model, and this code creates a new action-area model, marks it according to whether the
 * root model already holds an action area, and adds it to the root model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.ActionAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;

/**
 * アクションエリアを定義するためのHandler。
 * DefineTableタグよりネストされるタグである。<br>
 * 本ハンドラはモデルの生成と、画面タグの解析を行う。
 */
public class ActionAreaHandler extends ActionAreaHandlerBase {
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
        //
        // アクションエリアのモデルを新しく生成し、上位のモデルに設定する。
        // 既にアクションエリアが存在する場合は、出力済みであることを設定する。
        //
        ActionAreaDataModel newActionAreaDataModel = new ActionAreaDataModel();
        // The cast is unchecked. A root model of any other type fails with ClassCastException,
        // which doStartTag logs under KEHG90005-E and rethrows as a JspException.
        DefineTableDataModel defineTableDataModel =
            (DefineTableDataModel)f_model;
        // Any existing action area, whatever its state, marks the new model as already rendered;
        // only a null result marks it false.
        if (defineTableDataModel.getActionArea() != null) {
            newActionAreaDataModel.setM_hasRenderedActionArea(true);
        } else {
            newActionAreaDataModel.setM_hasRenderedActionArea(false);
        }
        // 画面構成情報のモデルを更新。
        defineTableDataModel.addActionArea(newActionAreaDataModel);
    }
}

/*
 * Records each ActionArea tag in the enclosing table's data model. The base class calls it from
 * doStartTag with the model it peeked from the DefineTable transit container. Each call appends a
 * new ActionAreaDataModel whose flag tells whether the table already held an area.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.ActionAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;

/**
 * <code>ActionAreaタグのハンドラクラス</code>です。
 * <code>ActionAreaHandlerBase</code>を継承しています。
 * @see jp.co.elbelio.soft.sed.common.component.taglib.table.ActionAreaHandlerBase ActionAreaHandlerBase
 */
public class ActionAreaHandler extends ActionAreaHandlerBase {

    /**
     * データモデルに入力データの更新をします。
     * 新しくデータモデルを生成し、親のテーブルのデータモデルに追加します。
     * @param modelBase 親のDataModelBase
     * @throws WcgInternalException 内部処理エラーの場合
     */
    protected void updateDataModel(DataModelBase modelBase) throws WcgInternalException {

        ActionAreaDataModel actionArea = new ActionAreaDataModel();
        DefineTableDataModel model = (DefineTableDataModel) modelBase;

        // 既にActionAreaが存在するかのチェック
        if (model.getActionArea() != null) {
            // A second ActionArea in the same table finds the first one's model through
            // getActionArea and is flagged true; the first one sees null and is flagged false.
            actionArea.setHasRenderedActionArea(true);
        } else {
            actionArea.setHasRenderedActionArea(false);
        }

        // ActionAreaDataModelをDefineTableDataModelにadd
        model.addActionArea(actionArea);
    }

}

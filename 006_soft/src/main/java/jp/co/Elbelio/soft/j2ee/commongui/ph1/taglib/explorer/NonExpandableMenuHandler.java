/*
 * Converts the attribute values inherited from the handler base into a new
 * NonExpandableMenuTagDataModel and appends it to the explorer tag data model held by the given
 * ExplorerDataModel.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.explorer;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.NonExpandableMenuTagDataModel;

/**
 * NonExpandableMenu タグの Handler のクラスです。
 */
public class NonExpandableMenuHandler extends NonExpandableMenuHandlerBase {

    /**
     * Model クラスの NonExpandableMenuTagDataModel へ NonExpandableMenuHandler の各属性値をわたす。
     * Modelのプロパティを再設定するメソッド
     *
     * @param f_model 更新対象のDataModelインタフェースを実装したクラス
     */
    protected void updateDataModel(DataModelBase f_model) {

        // NonExpandableMenuTagDataModel のインスタンス生成
        NonExpandableMenuTagDataModel model = new NonExpandableMenuTagDataModel();

        // 上記インスタンスに本ハンドラのメンバをセットする
        model.setClickHandler(super.m_clickHandler);
        model.setId(super.m_id);
        // The item id falls back to the id. For example, id "menu1" with no itemId gives the model
        // itemId "menu1".
        if (super.m_itemId == null) {
            model.setItemId(super.m_id);
        } else {
            model.setItemId(super.m_itemId); // 値があればセットし、なければID属性の値をセットする。
        }
        model.setNop(super.m_nop);
        model.setPostName(super.m_postName);
        model.setPostValue(super.m_postValue);
        model.setTarget(super.m_target);
        model.setText(super.m_text);
        model.setTip(super.m_tip);
        model.setUrl(super.m_url);

        // セットされたインスタンスをExplorerDataModelにセットする
        ExplorerDataModel exModel = (ExplorerDataModel) f_model;
        // Each call appends a new entry rather than replacing one, so calling this twice adds two
        // menus.
        exModel.getExplorerTagDataModel().addNonExpandableMenuTagDataModel(model);

    }

}

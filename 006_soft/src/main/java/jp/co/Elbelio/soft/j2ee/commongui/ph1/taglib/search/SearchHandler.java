package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.search;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 *      検索ボックス部品を表しています。
 */
public class SearchHandler extends SearchHandlerBase {
    /**
     * 部品の描画に使うデータモデルオブジェクトを設定します。
     *                  必要な設定値がタグの属性値として設定されていた場合に、
     *                  その属性値は、このメソッドで渡される DataModelBase
     *                  型のインスタンスに対して設定するように実装してください。
     * @param f_model データモデルオブジェクト
     */
    protected void updateDataModel(DataModelBase f_model) {
    }
}

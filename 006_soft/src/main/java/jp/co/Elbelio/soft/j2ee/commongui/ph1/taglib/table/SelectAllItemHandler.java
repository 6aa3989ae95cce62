/*
 * Concrete SelectAllItem tag. Its updateDataModel copies four inherited attribute fields into a
 * new SelectAllItemDataModel and attaches it to the last item group of the enclosing table's
 * header.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.SelectAllItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

/**
 * HTMLテーブルの「Theader」に構成される「テーブルの全項目の選択・選択解除を行う
 * リンク」を構成するためのタグです。
 * 本クラスは、SelectAllItemHandlerBaseを拡張したもので、updateDataModelメソッドにて
 * SelectAllItemDataModelをコンストラクタにて生成し、setter呼び出しにて
 * Propertyを適用し、設定します。
 * SelectAllItemHandlerBaseのcreateGUIFragmentWriterメソッドを用いて
 * GUI Fragmentを生成します。
 */
public class SelectAllItemHandler extends SelectAllItemHandlerBase{

    /**
     * データモデルを更新するテンプレートメソッドです。<br>
     * 各パラメタをSelectAllItemDataModelに代入した後、インスタンスをTheaderItemGroupDataModelに
     * 設定します。
     * @param f_model 親タグのDataModel
     * @throws ChicInternalException 内部エラー。
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicInternalException{
        // 空の選択状態の変更を行うリンクを表す項目
        SelectAllItemDataModel selectAllItemDataModel = new SelectAllItemDataModel();
        // 各パラメタの代入(コンストラクタでの代入は行わない)
        selectAllItemDataModel.setM_id(m_id);
        // Values are copied one by one through setters rather than a constructor, taking whatever
        // the inherited fields hold when the model is updated.
        selectAllItemDataModel.setM_rowspan(m_rowspan);
        selectAllItemDataModel.setM_wrap(m_wrap);
        selectAllItemDataModel.setM_clickHandler(m_clickHandler);

        // 親を取得
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;
        // Walks from the table model to its header. Each getter's result is used directly, so a
        // missing table or header fails here with a NullPointerException.
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        // The item goes into whichever group getLastTheaderItemGroup returns, so its placement
        // depends on which header groups exist before this tag runs.
        TheaderItemGroupDataModel theaderItemGroupDataModel =
            theaderDataModel.getLastTheaderItemGroup();
        // TheaderItemGroupに設定
        theaderItemGroupDataModel.setSelectAllItem(selectAllItemDataModel);
    }


}

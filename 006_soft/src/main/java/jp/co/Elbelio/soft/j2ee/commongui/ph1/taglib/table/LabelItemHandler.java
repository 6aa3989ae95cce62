/*
 * Updates the table model for a label item tag. It copies the handler's attributes into a new
 * LabelItemDataModel and adds ascending and descending sort tooltips resolved from resource keys.
 * It then appends the item to the last item group of the define table's header.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.LabelItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

/**
 * LabelItemタグのハンドラです。
 */
public class LabelItemHandler extends LabelItemHandlerBase {

  //============================================================
  //サブクラス向けメソッド
  //============================================================
  /**
   * DataModelを更新します。
   * 発見したLabelItemを、自分が属するTheaderItemGroupDataModelに追加します。
   */
  protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {

    //設定用モデルの作成
    LabelItemDataModel labelItemDataModel = new LabelItemDataModel();
    //テーブルモデル属性の編集
    labelItemDataModel.setM_id(m_id);
    labelItemDataModel.setM_rowspan(m_rowspan);
    labelItemDataModel.setM_text(m_text);
    labelItemDataModel.setM_tip(m_tip);
    labelItemDataModel.setM_image(m_image);
    labelItemDataModel.setM_columnId(m_columnId);
    labelItemDataModel.setM_clientComparator(m_clientComparator);
    labelItemDataModel.setM_align(m_align);
    labelItemDataModel.setM_wrap(m_wrap);
    //ソート方向のツールチップをリソースから取得する
    labelItemDataModel.setM_tipAscend(resolveChicKey("ChicLabelItem.ascend"));
    labelItemDataModel.setM_tipDescend(resolveChicKey("ChicLabelItem.descend"));

    //親を取得
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;
    TableDataModel tableDataModel = defineTableDataModel.getTable();
    TheaderDataModel theaderDataModel = tableDataModel.getTheader();
    TheaderItemGroupDataModel theaderItemGroupDataModel =
      theaderDataModel.getLastTheaderItemGroup();
    // The item joins whichever group getLastTheaderItemGroup returns; a null table, header or
    // group anywhere in this chain throws NullPointerException.
    theaderItemGroupDataModel.addLabelItem(labelItemDataModel);

  }

}

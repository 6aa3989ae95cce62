/*
 * Records one header cell in the table data model. It copies the tag's rowspan, colspan, text,
 * tip, image, align and wrap values into a new item model and appends it to the last item group of
 * the table's header. Items therefore land in whichever TheaderItemGroup was added most recently,
 * so the enclosing group's start tag has to run first.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

/**
 * TheaderItemタグハンドラです。<br />
 *
 * <ul>
 * 	<li>updateDataModel                                     : データモデル更新処理を行います。</li>
 * </ul>
 *
 *
 **/
public class TheaderItemHandler
  extends TheaderItemHandlerBase
{
  // << インスタンスメソッド >>
  // ===========================
  //  protectedメソッド
  // ===========================
  /**
   * データモデルの書き換えを行います。<br />
   * <br />
   */
  protected void updateDataModel(DataModelBase f_model)
    throws ChicInternalException {



    // データモデルのオーバレイ
    TheaderItemDataModel theaderItemDataModel = new TheaderItemDataModel();

    // プロパティの設定
    theaderItemDataModel.setM_rowspan(m_rowspan);
    // The item fields come from the base handler and are copied without change.
    theaderItemDataModel.setM_colspan(m_colspan);
    theaderItemDataModel.setM_text(m_text);
    theaderItemDataModel.setM_tip(m_tip);
    theaderItemDataModel.setM_image(m_image);
    theaderItemDataModel.setM_align(m_align);
    theaderItemDataModel.setM_wrap(m_wrap);


    // データモデルの追加

    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;



    TableDataModel tableDataModel = defineTableDataModel.getTable();



    TheaderDataModel theaderDataModel = tableDataModel.getTheader();







    // Picks the group added most recently, which is the enclosing one when tags are nested as
    // TheaderItemGroup then TheaderItem.
    TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel.getLastTheaderItemGroup();







    // Appended after any items already in the group, so cells keep the order of their tags.
    theaderItemGroupDataModel.addTheaderItem(theaderItemDataModel);


  }


}

/*
 * Adds one empty header item group to the table being defined. The model handed in by the base
 * class's doStartTag is cast to the defining table model, and a new group is appended to its
 * table's header. TheaderItem tags that follow attach their items to the last group added, so each
 * group collects the items nested after its start tag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

/**
 * TheaderItemGroupタグハンドラです。<br />
 *
 * <ul>
 * 	<li>updateDataModel                                     : データモデル更新処理を行います。</li>
 * </ul>
 *
 *
 **/
public class TheaderItemGroupHandler
  extends TheaderItemGroupHandlerBase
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
    TheaderItemGroupDataModel theaderItemGroupDataModel =
      new TheaderItemGroupDataModel();




    // データモデルの変換と追加






    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;



    // The cast needs the model from the defining table's transit container; the group goes into
    // that table's header.
    TableDataModel tableDataModel = defineTableDataModel.getTable();



    TheaderDataModel theaderDataModel = tableDataModel.getTheader();







    // Appended at the end, so this group becomes the one returned as last until another group is
    // added.
    theaderDataModel.addTheaderItemGroup(theaderItemGroupDataModel);


  }


}

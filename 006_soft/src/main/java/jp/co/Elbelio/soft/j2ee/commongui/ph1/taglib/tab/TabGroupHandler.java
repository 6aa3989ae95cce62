/*
 * Concrete tab-group tag whose updateDataModel hook installs a new, empty TabGroup on the
 * TabLayoutDataModel it receives.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabGroup;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;

/**
 * タブグループタグを処理するためのHandlerClassです。<br>
 */
public class TabGroupHandler extends TabGroupHandlerBase{

  /**
   * レスポンスデータモデルを更新します。
   *
   * @param f_model データモデル
   */
  protected void updateDataModel(DataModelBase f_model){
    // The cast assumes the model passed in is a tab layout model; any other type throws
    // ClassCastException.
    TabLayoutDataModel tabLayoutDataModel = (TabLayoutDataModel) f_model;
    TabGroup tabGroup = new TabGroup();
    tabLayoutDataModel.setTabGroup(tabGroup);
  }
  
}

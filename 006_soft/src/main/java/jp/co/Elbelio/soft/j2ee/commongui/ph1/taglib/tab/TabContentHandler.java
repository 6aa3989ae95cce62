/*
 * Concrete tab-content tag: on each start tag, updateDataModel appends a new TabContent carrying
 * the resolved parent tab id to the enclosing TabLayoutDataModel.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabContent;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;

/**
 * タブコンテンツタグを処理するHandlerClassです。<br>
 */
public class TabContentHandler extends TabContentHandlerBase{

  /**
   * レスポンスデータモデルを更新します。
   *
   * @param f_model データモデル
   */
  protected void updateDataModel(DataModelBase f_model){
    // A new TabContent is made on every call, so repeated tags never share an entry.
    TabContent tabContent  = new TabContent();
    tabContent.setRelatedTabId(super.m_relatedTabId);
    ((TabLayoutDataModel) f_model).addTabContent(tabContent);
  }
}

/*
 * Turns a tab tag's resolved attributes into a Tab and appends it to the tab group of the
 * enclosing layout's data model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.tab;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.Tab;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;

public class TabHandler extends TabHandlerBase {

  protected void updateDataModel(DataModelBase model) {

    Tab tab = new Tab();
    tab.setId(super.m_id);

    // Without a tabId the tab falls back to its id, so id "home" alone gives tabId "home".
    if(super.m_tabId != null){
      tab.setTabId(super.m_tabId);
    } else {
      tab.setTabId(super.m_id);
    }

    tab.setImage(super.m_image);
    tab.setImageInactive(super.m_imageInactive);
    tab.setText(super.m_text);
    tab.setTip(super.m_tip);

    ((TabLayoutDataModel)model).getTabGroup().addTab(tab);
  }
}

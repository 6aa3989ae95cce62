/*
 * Supplies the TabContent tag's data-model step for TabContentHandlerBase: each start tag appends
 * a new TabContentDataModel to the enclosing TabLayout's model, tied to the resolved relatedTabId.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabContentDataModel;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;

/**
 * TabContent タグ初期化ハンドラです。
 * このクラスの用途は、TabLayoutDataModel に TabContentDataModel を追加することです。
 */
public class TabContentHandler extends TabContentHandlerBase {

    /* メソッドのオーバーライド */
    protected void updateDataModel(DataModelBase dataModel) {
        TabLayoutDataModel tabLayoutDataModel = (TabLayoutDataModel)dataModel;
        TabContentDataModel tabContentDataModel = new TabContentDataModel();
        // By now relatedTabId holds the value that doStartTag resolved through correctStringKey,
        // not the raw attribute.
        tabContentDataModel.setRelatedTabId(super.relatedTabId);
        tabLayoutDataModel.addTabContent(tabContentDataModel);
    }
}

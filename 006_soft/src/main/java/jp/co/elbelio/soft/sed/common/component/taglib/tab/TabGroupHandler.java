/*
 * Gives the TabGroup tag's data-model step to TabGroupHandlerBase: each start tag installs a new,
 * empty TabGroupDataModel in the TabLayout model.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabGroupDataModel;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;

/**
 * TabGroup タグ初期化ハンドラです。
 * このクラスの用途は、TabLayoutDataModel に TabGroupDataModel を設定することです。
 */
public class TabGroupHandler extends TabGroupHandlerBase {

    /* メソッドのオーバーライド */
    protected void updateDataModel(DataModelBase dataModel) {
        TabLayoutDataModel tabLayoutDataModel = (TabLayoutDataModel)dataModel;
        TabGroupDataModel tabGroupDataModel = new TabGroupDataModel();
        // TabHandler later appends its tabs to the group obtained through getTabGroup.
        tabLayoutDataModel.setTabGroup(tabGroupDataModel);
    }
}

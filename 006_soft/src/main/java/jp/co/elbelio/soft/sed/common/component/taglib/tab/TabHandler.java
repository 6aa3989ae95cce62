/*
 * Builds a TabDataModel from one Tab tag's attributes and appends it to the tab group in the
 * TabLayout model that TabHandlerBase passes in. id must not be blank and text must not be null;
 * tabId falls back to id.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tab;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabDataModel;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;

/**
 * Tab タグ初期化ハンドラです。
 * このクラスの用途は、{@code TabLayoutDataModel} の持つ {@code TabGroupDataModel} に {@code TabDataModel} を追加して値を初期化することです。
 */
public class TabHandler extends TabHandlerBase {

    /* メソッドのオーバーライド */
    protected void updateDataModel(DataModelBase dataModel) throws WcgException {
        String className = "TabHandler";
        String methodName = "updateDataModel";

        TabLayoutDataModel tabLayoutDataModel = (TabLayoutDataModel)dataModel;
        TabDataModel tabDataModel = new TabDataModel();

        // A blank id is rejected with E90006 before any value is copied. Only the trimmed form is
        // tested; the id is stored untrimmed.
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            throw new WcgInputDataException(className, methodName, "E90006", new Object [] {"id=",  super.id });
        }
        tabDataModel.setId(super.id);
        // tabId が指定されていない場合は id を使用する
        if (super.tabId != null) {
            tabDataModel.setTabId(super.tabId);
        } else {
            // With no tabId attribute, id serves as the tab id: id "t1" and tabId null give tabId
            // "t1".
            tabDataModel.setTabId(super.id);
        }
        tabDataModel.setImage(super.image);
        tabDataModel.setImageInactive(super.imageInactive);
        if (super.text == null) {
            // text が指定されていません。
            throw new WcgAPDataException(className, methodName,
                                         "E90004", new Object [] { super.id , "text" , "null" });
        }
        tabDataModel.setText(super.text);
        tabDataModel.setTip(super.tip);

        // The tab is appended only after every check passes, so a rejected tab never reaches the
        // group. This step needs the group that TabGroupHandler installed through setTabGroup.
        tabLayoutDataModel.getTabGroup().addTab(tabDataModel);
    }
}

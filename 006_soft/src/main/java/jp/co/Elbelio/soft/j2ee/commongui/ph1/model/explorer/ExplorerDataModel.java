/*
 * Top-level model for an explorer: a title, toClose and toOpen strings, and one
 * ExplorerTagDataModel that holds the menus. Setters store references unchanged, so the
 * ExplorerTagDataModel passed in stays shared with the caller. Menus added to it afterwards still
 * show through getExplorerTagDataModel.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class ExplorerDataModel extends DataModelBase {
    private String m_title;
    private String m_toClose;
    private String m_toOpen;
    private ExplorerTagDataModel m_explorerTagDataModel;

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public String getToClose() {
        return m_toClose;
    }

    public void setToClose(String toClose) {
        m_toClose = toClose;
    }

    public String getToOpen() {
        return m_toOpen;
    }

    public void setToOpen(String toOpen) {
        m_toOpen = toOpen;
    }

    public ExplorerTagDataModel getExplorerTagDataModel() {
        return m_explorerTagDataModel;
    }

    public void setExplorerTagDataModel(ExplorerTagDataModel explorerTagDataModel) {
        m_explorerTagDataModel = explorerTagDataModel;
    }
}

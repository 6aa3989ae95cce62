/*
 * Holds an explorer's menus in two separate ordered lists, one of ExpandableMenuTagDataModel and
 * one of NonExpandableMenuTagDataModel, plus an id, a URL base and a default item id. Each list
 * has its own add method and a getLast method that returns its newest entry. The two lists do not
 * record how expandable and non-expandable menus interleave.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer;

import java.util.ArrayList;

public class ExplorerTagDataModel {
    private String m_id;
    private String m_urlBase;
    private ArrayList m_exMenuTagDataModels = new ArrayList();
    private ArrayList m_nonExMenuTagDataModels = new ArrayList();
    private String m_defaultItemId;

    public void addExpandableMenuTagDataModel(ExpandableMenuTagDataModel exMenu) {
        m_exMenuTagDataModels.add(exMenu);
    }

    public ExpandableMenuTagDataModel getLastExpandableMenuTagDataModel() {
        // Throws IndexOutOfBoundsException if no expandable menu has been added, since get(-1) is
        // out of range.
        return (ExpandableMenuTagDataModel)(m_exMenuTagDataModels.get(m_exMenuTagDataModels.size() - 1));
    }

    public void addNonExpandableMenuTagDataModel(NonExpandableMenuTagDataModel nExMenu) {
        m_nonExMenuTagDataModels.add(nExMenu);
    }

    public NonExpandableMenuTagDataModel getLastNonExpandableMenuTagDataModel() {
        // This list is counted on its own, so this call still fails if only expandable menus have
        // been added.
        return (NonExpandableMenuTagDataModel)(m_nonExMenuTagDataModels.get(m_nonExMenuTagDataModels.size() - 1));
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getUrlBase() {
        return m_urlBase;
    }

    public void setUrlBase(String urlBase) {
        m_urlBase = urlBase;
    }

    /** defaultitemid を返却 */
    public String getDefaultItemId() {
        return m_defaultItemId;
    }

    /** defaultitemid を設定 */
    public void setDefaultItemId(String defaultItemId) {
        m_defaultItemId = defaultItemId;
    }
}

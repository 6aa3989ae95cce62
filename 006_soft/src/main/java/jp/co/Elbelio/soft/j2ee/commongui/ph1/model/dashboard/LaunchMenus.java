/*
 * Groups launch menu data: an id, an hssoToken string, a click handler and a List of entries. The
 * list is a raw List stored by reference, so getLaunchMenuList returns the caller's own list, or
 * null until set. Element types are not checked, so readers must cast each element.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard;

import java.util.List;

public class LaunchMenus {
    private String m_launchMenus_id;
    private String m_launchMenus_hssoToken;
    private String m_launchMenus_clickHandler;
    private List m_launchMenuList;

    public String getLaunchMenus_clickHandler() {
        return m_launchMenus_clickHandler;
    }

    public String getLaunchMenus_hssoToken() {
        return m_launchMenus_hssoToken;
    }

    public String getLaunchMenus_id() {
        return m_launchMenus_id;
    }

    public void setLaunchMenus_clickHandler(String clickHandler) {
        m_launchMenus_clickHandler = clickHandler;
    }

    public void setLaunchMenus_hssoToken(String hssoToken) {
        m_launchMenus_hssoToken = hssoToken;
    }

    public void setLaunchMenus_id(String id) {
        m_launchMenus_id = id;
    }

    public List getLaunchMenuList() {
        return m_launchMenuList;
    }

    public void setLaunchMenuList(List list) {
        m_launchMenuList = list;
    }
}

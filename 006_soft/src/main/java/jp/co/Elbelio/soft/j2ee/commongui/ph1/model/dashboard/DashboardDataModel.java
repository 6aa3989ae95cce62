/*
 * Holds a dashboard's id, title, open and close tooltips, and a LaunchMenus object that carries
 * its menu list. Each setter stores the reference as given and each getter returns it. The
 * LaunchMenus passed in is therefore shared with the caller rather than copied, and later changes
 * to it show through getLaunchMenus.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class DashboardDataModel extends DataModelBase {
    private String m_dashboard_id;
    private LaunchMenus m_launchMenus;
    private String m_title;
    private String m_close_tooltip;
    private String m_open_tooltip;

    public String getDashboard_id() {
        return m_dashboard_id;
    }

    public LaunchMenus getLaunchMenus() {
        return m_launchMenus;
    }

    public void setDashboard_id(String dashboard_id) {
        m_dashboard_id = dashboard_id;
    }

    public void setLaunchMenus(LaunchMenus menus) {
        m_launchMenus = menus;
    }

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
    }

    public String getCloseTooltip() {
        return m_close_tooltip;
    }

    public String getOpenTooltip() {
        return m_open_tooltip;
    }

    public void setCloseTooltip(String closeTooltip) {
        m_close_tooltip = closeTooltip;
    }

    public void setOpenTooltip(String openTooltip) {
        m_open_tooltip = openTooltip;
    }
}

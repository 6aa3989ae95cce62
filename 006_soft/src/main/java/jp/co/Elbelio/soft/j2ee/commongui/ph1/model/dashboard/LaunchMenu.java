/*
 * Holds the properties of one launch menu entry as strings: id, apid, URL, click handler,
 * indicator URL, height, tip, theme number, text, window target, background style, CSS name and
 * app type. Each setter stores its argument unchanged and each getter returns it, with no parsing
 * or validation. Unlike the dashboard, date and button models, the class does not extend
 * DataModelBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard;

public class LaunchMenu {
    private String m_launchMenu_id;
    private String m_launchMenu_apid;
    private String m_launchMenu_url;
    private String m_launchMenu_clickHandler;
    private String m_launchMenu_indicatorUrl;
    /**
     * Height is kept as a String, not a number, so no unit or range is checked here; whatever text
     * is set is returned as is.
     */
    private String m_launchMenu_height;
    private String m_launchMenu_tip;
    /**
     * The theme number is likewise a String; setLaunchMenuThemeNum accepts any text, including
     * null or non-numeric values.
     */
    private String m_launchMenu_theme_num;

    /**
     * Like every field here, this starts null, so a getter returns null for any property never
     * set.
     */
    private String m_launchMenu_text;
    private String m_launchMenu_winTarget;
    private String m_launchMenu_bgStyle;

    private String m_launchMenu_cssName;
    private String m_launchMenu_appType;

    public String getLaunchMenuApid() {
        return m_launchMenu_apid;
    }

    public String getLaunchMenuClickHandler() {
        return m_launchMenu_clickHandler;
    }

    public String getLaunchMenuHeight() {
        return m_launchMenu_height;
    }

    public String getLaunchMenuId() {
        return m_launchMenu_id;
    }

    public String getLaunchMenuIndicatorUrl() {
        return m_launchMenu_indicatorUrl;
    }

    public String getLaunchMenuThemeNum() {
        return m_launchMenu_theme_num;
    }

    public String getLaunchMenuTip() {
        return m_launchMenu_tip;
    }

    public String getLaunchMenuUrl() {
        return m_launchMenu_url;
    }

    public void setLaunchMenuApid(String apid) {
        m_launchMenu_apid = apid;
    }

    public void setLaunchMenuClickHandler(String clickHandler) {
        m_launchMenu_clickHandler = clickHandler;
    }

    public void setLaunchMenuHeight(String height) {
        m_launchMenu_height = height;
    }

    public void setLaunchMenuId(String id) {
        m_launchMenu_id = id;
    }

    public void setLaunchMenuIndicatorUrl(String indicatorUrl) {
        m_launchMenu_indicatorUrl = indicatorUrl;
    }

    public void setLaunchMenuThemeNum(String themeNum) {
        m_launchMenu_theme_num = themeNum;
    }

    public void setLaunchMenuTip(String tip) {
        m_launchMenu_tip = tip;
    }

    public void setLaunchMenuUrl(String url) {
        m_launchMenu_url = url;
    }

    public String getLaunchMenuText() {
        return m_launchMenu_text;
    }

    public void setLaunchMenuText(String text) {
        m_launchMenu_text = text;
    }

    public String getLaunchMenuWinTarget() {
        return m_launchMenu_winTarget;
    }

    public void setLaunchMenuWinTarget(String winTarget) {
        m_launchMenu_winTarget = winTarget;
    }

    public String getLaunchMenuBgStyle() {
        return m_launchMenu_bgStyle;
    }

    public void setLaunchMenuBgStyle(String bgStyle) {
        m_launchMenu_bgStyle = bgStyle;
    }

    public String getLaunchMenuAppType() {
        return m_launchMenu_appType;
    }

    public String getLaunchMenuCssName() {
        return m_launchMenu_cssName;
    }

    public void setLaunchMenuAppType(String appType) {
        m_launchMenu_appType = appType;
    }

    public void setLaunchMenuCssName(String cssName) {
        m_launchMenu_cssName = cssName;
    }
}

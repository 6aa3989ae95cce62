/*
 * Holds the CSS class values for several parts of the dashboard: its outer table and its menu of
 * app entries, including each entry's title and launch icon. It also holds classes for the
 * QuickView frame, its left, middle and right title parts and its content wrapper, plus classes
 * for right-aligned and bold text. Each field is an independent string with one getter and one
 * setter, and none is derived from another. No field has an initializer, so each reads null until
 * its setter is called, and every setter overwrites the value without any check.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard;

/**
 * DashboardTagとDashboardAppTagで使用する各HTMLコンポーネントのスタイル名を保持するルッククラス。
 */
public class DashboardLook {
	
    //-----------------------------------------------------------------
    // DashboardTag関係
    //-----------------------------------------------------------------

    /** 全体を覆うテーブルのclass属性値。 */
    private String m_dashboard;

    /**
     * DashboardAppTagの配置メニューの<div>要素のclass属性値。
     * DashboardAppTagをラップする<div>要素のclass属性値。
     */
    private String m_dashboard_menu;

    /**
     * DashboardAppTagの配置メニューの登録エントリ（アプリ項目）の<div>要素のスタイル。
     */
    private String m_dashboard_app;


    /**
     * DashboardAppTagの配置メニューの登録エントリ（アプリ項目）のタイトルの<div>要素のclass属性値。
     */
    private String m_dashboard_app_title;

    /**
     * DashboardAppTagの配置メニューの登録エントリ（アプリ項目）の起動アイコンの<div>要素のclass属性値。
     */
    private String m_dashboard_app_launch;

    /**
     * ！ポータルアプリケーションの枠（QuickView）の最上位コンテナ（テーブル）のclass属性値。
     */
    private String m_qv_box;


    /**
     * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列1上の各ボタンをラップするdiv要素のclass属性値。
     */
    private String m_qv_left_title;

    /**
     * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列2中央のタイトルテキスト（<td>要素）のclass属性値。
     */
    private String m_qv_middle_title;

    /**
     * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）列3の各ボタンをalign＝rightにあわせる<div>要素のclass属性値。
     */
    private String m_qv_right_title;

    /**
     * ！ポータルアプリケーションの枠（QuickView）のタイトル（テーブル上部行）のclass属性値。
     */
    private String m_qv_title;


    /**
     * 表示レイアウトタイトルのclass属性値。
     * TextTag系を使っているQuickViewにて数値（BigDecimalやFloat等）を右詰にするクラスとして使用する。
     */
    private String m_text_right;


    /**
     * 太文字用class。
     * テーブルヘッダなど、項目肥大に用いる。
     */
    private String m_text_bold;

    /**
     * QuickView内のコンテンツをラップするコンテナ要素（div要素）のclass属性値。
     */
    private String m_qv_middle_contents;

    //-----------------------------------------------------------------
    // ゲッター／セッター
    //-----------------------------------------------------------------

    public String getDashboard() {
        // Returns null until setDashboard has been called, since the field has no initializer.
        return m_dashboard;
    }

    /**
     * Accessor names drop the m_ prefix and the underscores of the field and use camel case, e.g.
     * m_dashboard_app_launch maps to getDashboardAppLaunch.
     */
    public String getDashboardAppLaunch() {
        return m_dashboard_app_launch;
    }

    public String getDashboardAppTitle() {
        return m_dashboard_app_title;
    }

    public String getDashboardMenu() {
        return m_dashboard_menu;
    }

    /**
     * QuickView accessors begin with Qv and follow the same mapping from the m_qv_ fields, e.g.
     * m_qv_left_title maps to getQvLeftTitle.
     */
    public String getQvBox() {
        return m_qv_box;
    }

    public String getQvLeftTitle() {
        return m_qv_left_title;
    }

    public String getQvMiddleContents() {
        return m_qv_middle_contents;
    }

    public String getQvMiddleTitle() {
        return m_qv_middle_title;
    }

    public String getQvRightTitle() {
        return m_qv_right_title;
    }

    public String getQvTitle() {
        return m_qv_title;
    }

    public String getTextBold() {
        return m_text_bold;
    }

    public String getTextRight() {
        return m_text_right;
    }


    /**
     * Setters store the argument exactly as given, with no check for null or empty text, so the
     * matching getter returns that same value.
     */
    public void setDashboard(String dashboard) {
        m_dashboard = dashboard;
    }

    public void setDashboardAppLaunch(String dashboardAppLaunch) {
        m_dashboard_app_launch = dashboardAppLaunch;
    }

    public void setDashboardAppTitle(String dashboardAppTitle) {
        m_dashboard_app_title = dashboardAppTitle;
    }

    public void setDashboardMenu(String dashboardMenu) {
        m_dashboard_menu = dashboardMenu;
    }

    public void setQvBox(String qvBox) {
        m_qv_box = qvBox;
    }

    public void setQvLeftTitle(String qvLeftTitle) {
        m_qv_left_title = qvLeftTitle;
    }

    public void setQvMiddleContents(String qvMiddleContents) {
        m_qv_middle_contents = qvMiddleContents;
    }

    public void setQvMiddleTitle(String qvMiddleTitle) {
        m_qv_middle_title = qvMiddleTitle;
    }

    public void setQvRightTitle(String qvRightTitle) {
        m_qv_right_title = qvRightTitle;
    }

    public void setQvTitle(String qvTitle) {
        m_qv_title = qvTitle;
    }

    public void setTextBold(String textBold) {
        m_text_bold = textBold;
    }

    public void setTextRight(String textRight) {
        m_text_right = textRight;
    }

    /**
     * This pair for m_dashboard_app sits apart from the other accessors but follows the same
     * naming rule.
     */
    public String getDashboardApp() {
        return m_dashboard_app;
    }

    /**
     * The parameter keeps an underscore, dashboard_app, but it is stored into m_dashboard_app like
     * the other setters.
     */
    public void setDashboardApp(String dashboard_app) {
        m_dashboard_app = dashboard_app;
    }

}

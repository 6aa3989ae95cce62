/*
 * Groups an ordered array of Crumb objects with one click-handler string.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.crmtrail;

public class CrumbTrail {
    public Crumb[] getCrumbs() {
        return m_crumbs;
    }

    /**
     * Stores the caller's array by reference, so later changes to its elements show through
     * getCrumbs.
     */
    public void setCrumbs(Crumb[] crumb) {
        this.m_crumbs = crumb;
    }

    public String getClickHandler() {
        return m_clickHandler;
    }

    public void setClickHandler(String click_handler) {
        this.m_clickHandler = click_handler;
    }

    private Crumb[] m_crumbs;
    private String m_clickHandler;
}

/*
 * Holds the attributes of a PHeader: its label text, tooltip, width, owning PTable id, disabled
 * flag, a URL base, and separate tooltips for the open and closed states. Every value is stored
 * and returned unchanged through getter and setter pairs, and none of the setters checks its
 * input.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * PHeaderにセットされる情報を持つクラス
 */
public class PHeaderDataModel extends DataModelBase {

    /**
     * Starts as an empty string rather than null, so getM_PHeader_text returns "" when no text was
     * set. Passing null to the setter replaces it with null.
     */
    private String m_PHeader_text = "";

    /**
     * The tip, width, table id and URL base all default to null until set.
     */
    private String m_PHeader_tip = null;

    private String m_PHeader_width = null;

    private String m_PHeader_ptableid = null;

    /**
     * False unless setM_PHeader_disabled(true) is called.
     */
    private boolean m_PHeader_disabled = false;

    private String m_urlBase = null;

    /**
     * Has no initializer, so this field and m_open_tooltip are null by default, like the other
     * object fields.
     */
    private String m_close_tooltip;

    private String m_open_tooltip;

    /**
     * m_PHeader_textの値を返す
     * 
     * @return m_PHeader_text
     */
    public String getM_PHeader_text() {
        return m_PHeader_text;
    }

    /**
     * m_PHeader_tipの値を返す
     * 
     * @return m_PHeader_tip
     */
    public String getM_PHeader_tip() {
        return m_PHeader_tip;
    }

    /**
     * m_PHeader_widthの値を返す
     * 
     * @return m_PHeader_width
     */
    public String getM_PHeader_width() {
        return m_PHeader_width;
    }

    /**
     * m_PHeader_textの値を更新する <br>
     * PHeaderタグのtext属性で指定されたラベル名を設定する
     * 
     * @param text
     *            PHeader_textの値
     */
    public void setM_PHeader_text(String text) {
        m_PHeader_text = text;
    }

    /**
     * m_PHeader_tipの値を更新する <br>
     * PHeaderタグのtip属性で指定された表形式のヘッダーラベルにマウスポインターが乗った時に表示されるツールチップテキストを設定する
     * 
     * @param tip
     *            PHeader_tipの値
     */
    public void setM_PHeader_tip(String tip) {
        m_PHeader_tip = tip;
    }

    /**
     * m_PHeader_widthの値を更新する <br>
     * PHeaderタグのwidth属性で指定されたラベルの幅を設定する
     * 
     * @param width
     *            PHeader_widthの値
     */
    public void setM_PHeader_width(String width) {
        m_PHeader_width = width;
    }

    public String getM_PHeader_ptableid() {
        return m_PHeader_ptableid;
    }

    /**
     * Uses the get prefix rather than is for a boolean, so callers look it up as
     * getM_PHeader_disabled.
     */
    public boolean getM_PHeader_disabled() {
        return m_PHeader_disabled;
    }

    public String getCloseTooltip() {
        return m_close_tooltip;
    }

    public String getOpenTooltip() {
        return m_open_tooltip;
    }

    /**
     * @return m_urlBase
     */
    public String getUrlBase() {
        return m_urlBase;
    }

    /**
     * m_PHeader_ptableidの値を更新する
     *
     * @param ptableId
     *            PTableのID
     */
    public void setM_PHeader_ptableid(String ptableId) {
        // Stores the id as given; nothing here checks that a PTable with this id exists.
        m_PHeader_ptableid = ptableId;
    }

    /**
     * m_PHeader_disabledの値を更新する
     *
     * @param disabled
     *            PHeader_disabledの値
     */
    public void setM_PHeader_disabled(boolean disabled) {
        this.m_PHeader_disabled = disabled;
    }

    public void setCloseTooltip(String closeTooltip) {
        this.m_close_tooltip = closeTooltip;
    }

    public void setOpenTooltip(String openTooltip) {
        this.m_open_tooltip = openTooltip;
    }

    /**
     * @param urlBase
     *            m_urlBaseに設定する値
     */
    public void setUrlBase(String urlBase) {
        this.m_urlBase = urlBase;
    }

}

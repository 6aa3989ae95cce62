/*
 * Holds the properties of one action button: strings for id, text, tip, name, URL base, click
 * handler, post name and value, URL and target, a type string, and flags for disabled, hidden, nop
 * and image. Setters store their arguments unchanged and getters return them. Nothing validates or
 * links fields, so setting one never changes another. The image flag can be read through either
 * isIMG or getIsIMG, which return the same field.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class  ActionButtonDataModel extends DataModelBase {
    private String m_id;
    private String m_text;
    private String m_tip;
    private String m_name;
    private String m_urlBase;
    private String m_clickHandler;
    private String m_postName;
    private String m_postValue;
    private String m_url;
    private String m_target;

    /**
     * These three flags start false, so a new button is neither disabled nor hidden, and nop is
     * false, until a setter changes them.
     */
    private boolean m_disabled = false;
    private boolean m_hidden = false;
    private boolean m_nop = false;

    /**
     * Defaults to the string "image" until setType replaces it; setType(null) stores null, with no
     * fallback to this default.
     */
    private String m_type = "image";

    /**
     * Starts false; isIMG and getIsIMG both read this one field, and setIsIMG is the only method
     * that writes it.
     */
    private boolean m_isIMG = false;

    public String getClickHandler() {
        return m_clickHandler;
    }

    public boolean isDisabled() {
        return m_disabled;
    }

    public boolean isHidden() {
        return m_hidden;
    }

    public boolean isIMG() {
        return m_isIMG;
    }

    public String getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public String getUrlBase() {
        return m_urlBase;
    }

    public boolean isNop() {
        return m_nop;
    }

    public String getPostName() {
        return m_postName;
    }

    public String getPostValue() {
        return m_postValue;
    }

    public String getTarget() {
        return m_target;
    }

    public String getText() {
        return m_text;
    }

    public String getTip() {
        return m_tip;
    }

    public String getType() {
        return m_type;
    }

    public String getUrl() {
        return m_url;
    }

    public boolean getIsIMG() {
        return m_isIMG;
    }

    public void setClickHandler(String clickHandler) {
        m_clickHandler = clickHandler;
    }

    public void setDisabled(boolean disabled) {
        m_disabled = disabled;
    }

    public void setHidden(boolean hidden) {
        m_hidden = hidden;
    }

    public void setId(String id) {
        m_id = id;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setUrlBase(String urlBase) {
        m_urlBase = urlBase;
    }

    public void setNop(boolean nop) {
        m_nop = nop;
    }

    public void setPostName(String postName) {
        m_postName = postName;
    }

    public void setPostValue(String postValue) {
        m_postValue = postValue;
    }

    public void setTarget(String target) {
        m_target = target;
    }

    public void setText(String text) {
        m_text = text;
    }

    public void setTip(String tip) {
        m_tip = tip;
    }

    public void setType(String type) {
        m_type = type;
    }

    public void setUrl(String url) {
        m_url = url;
    }

    public void setIsIMG(boolean isIMG) {
        m_isIMG = isIMG;
    }
}

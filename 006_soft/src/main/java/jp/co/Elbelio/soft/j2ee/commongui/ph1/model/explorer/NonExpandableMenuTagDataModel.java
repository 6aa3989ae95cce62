/*
 * Holds one menu entry that keeps no item list: id, item id, text, tip, click handler, post name
 * and value, URL, target and a nop string. Its fields and accessors match
 * ExpandableMenuItemTagDataModel one for one, but the two are separate types with no shared
 * parent, so code handling both must treat them separately. ExplorerTagDataModel keeps these in
 * their own list, apart from expandable menus.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer;

public class NonExpandableMenuTagDataModel {
    private String m_id;
    private String m_itemId;
    private String m_text;
    private String m_tip;
    private String m_clickHandler;
    private String m_postName;
    private String m_postValue;
    private String m_url;
    private String m_target;
    /**
     * Null until setNop is called; it is stored as text with no default, unlike the boolean nop in
     * ActionButtonDataModel.
     */
    private String m_nop;

    public String getClickHandler() {
        return m_clickHandler;
    }

    public void setClickHandler(String clickHandler) {
        m_clickHandler = clickHandler;
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getItemId() {
        return m_itemId;
    }

    public void setItemId(String itemId) {
        m_itemId = itemId;
    }

    public String getNop() {
        return m_nop;
    }

    public void setNop(String nop) {
        m_nop = nop;
    }

    public String getPostName() {
        return m_postName;
    }

    public void setPostName(String postName) {
        m_postName = postName;
    }

    public String getPostValue() {
        return m_postValue;
    }

    public void setPostValue(String postValue) {
        m_postValue = postValue;
    }

    public String getTarget() {
        return m_target;
    }

    public void setTarget(String target) {
        m_target = target;
    }

    public String getText() {
        return m_text;
    }

    public void setText(String text) {
        m_text = text;
    }

    public String getTip() {
        return m_tip;
    }

    public void setTip(String tip) {
        m_tip = tip;
    }

    public String getUrl() {
        return m_url;
    }

    public void setUrl(String url) {
        m_url = url;
    }
}

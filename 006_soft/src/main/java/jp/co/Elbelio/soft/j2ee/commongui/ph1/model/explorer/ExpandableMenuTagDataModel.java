/*
 * Holds one expandable menu: id, text, tip, a nop string and an ordered list of
 * ExpandableMenuItemTagDataModel items. Items are appended by addExpandableMenuItemTagDataModel,
 * and getLastExpandableMenuItemTagDataModel returns the most recently added one.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer;

import java.util.ArrayList;

public class ExpandableMenuTagDataModel {
    private String m_id;
    private String m_text;
    private String m_tip;
    private String m_nop;
    private ArrayList m_exMenuItemTagDataModel = new ArrayList();

    public void addExpandableMenuItemTagDataModel(ExpandableMenuItemTagDataModel exMenu) {
        m_exMenuItemTagDataModel.add(exMenu);
    }

    public ExpandableMenuItemTagDataModel getLastExpandableMenuItemTagDataModel() {
        // With no items added, size() - 1 is -1 and ArrayList.get throws
        // IndexOutOfBoundsException, so at least one add must come first.
        return (ExpandableMenuItemTagDataModel)(m_exMenuItemTagDataModel.get(m_exMenuItemTagDataModel.size() - 1));
    }

    public String getId() {
        return m_id;
    }

    public void setId(String id) {
        m_id = id;
    }

    public String getNop() {
        return m_nop;
    }

    public void setNop(String nop) {
        m_nop = nop;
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
}

package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>SelectAllItemDataModel</h2>
 */
public class SelectAllItemDataModel extends DataModelBase {

    /**
     * id
     */
    private String m_id;
    /*
     * 縦結合数
     */
    private String m_rowspan;
    /* 
     * 折り返し表示
     */
    private boolean m_wrap;

    /**
     * Null until set; stored as given and not checked.
     */
    private String m_clickHandler;

    /**
     * <h2>setM_id</h2>
     * @param m_id The m_id to set.
     */
    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    /**
     * <h2>getM_id</h2>
     * @return Returns the m_id.
     */
    public String getM_id() {
        return m_id;
    }

    /**
     * <h2>setM_rowspan</h2>
     * @param m_rowspan The rowspan to set.
     */
    public void setM_rowspan(String m_rowspan) {
        // The row span is a String and not parsed; it is null until set.
        this.m_rowspan = m_rowspan;
    }
    /**
     * <h2>getM_rowspan</h2>
     * @return Returns the rowspan.
     */
    public String getM_rowspan() {
        return m_rowspan;
    }

    /**
     * <h2>setM_wrap</h2>
     * @param wrap The wrap to set.
     */
    public void setM_wrap(boolean wrap) {
        m_wrap = wrap;
    }
    /**
     * <h2>isM_wrap</h2>
     * @return Returns the wrap.
     */
    public boolean isM_wrap() {
        return m_wrap;
    }

    public String getM_clickHandler() {
        return m_clickHandler;
    }
    public void setM_clickHandler(String clickHandler) {
        m_clickHandler = clickHandler;
    }

}

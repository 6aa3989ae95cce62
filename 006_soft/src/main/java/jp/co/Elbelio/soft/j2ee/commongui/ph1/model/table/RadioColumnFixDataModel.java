/*
 * Holds two String attributes for the fixed radio-button column, row span and width, which the
 * plain setters and getters pass through unchanged; both are null until set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：ラジオボタン列固定化DataModel</h2>
 */
public class RadioColumnFixDataModel extends DataModelBase {
    /**
     * ラジオボタン列固定化の縦結合数
     */
    private String m_rowspan;

    /**
     * ラジオボタン列固定化列幅
     */
    private String m_widthpx;

    /**
     * <h2>setM_rowspan</h2>
     */
    public void setM_rowspan(String m_rowspan) {
        this.m_rowspan = m_rowspan;
    }

    /**
     * <h2>getM_rowspan</h2>
     */
    public String getM_rowspan() {
        return m_rowspan;
    }

    /**
     * <h2>setM_widthpx</h2>
     */
    public void setM_widthpx(String m_widthpx) {
        // Width is kept as text, so no unit or range is checked here.
        this.m_widthpx = m_widthpx;
    }

    /**
     * <h2>getM_widthpx</h2>
     */
    public String getM_widthpx() {
        return m_widthpx;
    }

}

/*
 * Holds the header-cell settings for an inline-item column, which are text, tooltip, row span kept
 * as a String, and a wrap flag, each with a plain getter and setter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：インラインアイテムDataModel</h2>
 */
public class InlineItemDataModel extends DataModelBase {

    /*
     * インラインアイテム列のヘッダ内のテキスト
     */
    private String m_text;
    /*
     * インラインアイテム列のヘッダ内のツールチップ
     */
    private String m_tip;
    /*
     * インラインアイテム列のヘッダの縦結合数
     */
    private String m_rowspan;
    /* 
     * 折り返し表示
     */
    private boolean m_wrap;

    public String getM_rowspan() {
        return m_rowspan;
    }

    public String getM_text() {
        return m_text;
    }

    public String getM_tip() {
        return m_tip;
    }

    /**
     * The row span is stored as given, with no number parsing, so null or non-numeric text passes
     * through unchanged.
     */
    public void setM_rowspan(String value) {
        m_rowspan = value;
    }

    public void setM_text(String value) {
        m_text = value;
    }

    public void setM_tip(String value) {
        m_tip = value;
    }

    public void setM_wrap(boolean b) {
        m_wrap = b;
    }

    public boolean isM_wrap() {
        return m_wrap;
    }

}

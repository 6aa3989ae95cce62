package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：TheaderItemDataModel</h2>
 */
public class TheaderItemDataModel extends DataModelBase {

    /**
     * <h2>Theaderの縦結合数</h2>
     */
    private String m_rowspan;

    /**
     * <h2>Theaderの横結合数</h2>
     */
    private String m_colspan;

    /**
     * <h2>ラベル表示テキスト/タイトル</h2>
     */

    private String m_text;
    /**
     * <h2>tooltip表示テキスト</h2>
     */
    private String m_tip;
    /**
     * テーブルタイトル部分に表示する画像パス
     */
    private String m_image;

    /**
     * align
     */
    private String m_align;

    /**
     * 折り返し表示
     */
    private boolean m_wrap;

    /**
     * @param m_rowspan The m_rowspan to set.
     */
    public void setM_rowspan(String m_rowspan) {
        // Row and column spans are Strings that are never parsed or range-checked here; both are
        // null until set.
        this.m_rowspan = m_rowspan;
    }
    /**
     * @return Returns the m_rowspan.
     */
    public String getM_rowspan() {
        return m_rowspan;
    }
    /**
     * @param m_colspan The m_colspan to set.
     */
    public void setM_colspan(String m_colspan) {
        // Setting colspan does not change rowspan; the two spans are independent.
        this.m_colspan = m_colspan;
    }
    /**
     * @return Returns the m_colspan.
     */
    public String getM_colspan() {
        return m_colspan;
    }
    /**
     * @param m_text The m_text to set.
     */
    public void setM_text(String m_text) {
        this.m_text = m_text;
    }
    /**
     * @return Returns the m_text.
     */
    public String getM_text() {
        return m_text;
    }
    /**
     * @param m_tip The m_tip to set.
     */
    public void setM_tip(String m_tip) {
        this.m_tip = m_tip;
    }
    /**
     * @return Returns the m_tip.
     */
    public String getM_tip() {
        return m_tip;
    }
    /**
     * @param m_image The m_image to set.
     */
    public void setM_image(String m_image) {
        // The image path is stored as given; nothing here checks that it exists.
        this.m_image = m_image;
    }
    /**
     * @return Returns the m_image.
     */
    public String getM_image() {
        return m_image;
    }

    /**
     * <h2>setM_align</h2>
     * @param m_align The m_align to set.
     */
    public void setM_align(String m_align) {
        this.m_align = m_align;
    }
    /**
     * <h2>getM_align</h2>
     * @return Returns the m_align.
     */
    public String getM_align() {
        return m_align;
    }

    /**
     * <h2>setM_wrap</h2>
     * @param wrap The wrap to set.
     */
    public void setM_wrap(boolean wrap) {
        // False until set.
        m_wrap = wrap;
    }

    /**
     * <h2>isM_wrap</h2>
     */
    public boolean isM_wrap() {
        return m_wrap;
    }

}

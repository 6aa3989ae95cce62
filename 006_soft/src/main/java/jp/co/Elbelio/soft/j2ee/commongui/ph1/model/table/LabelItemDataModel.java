package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * Holds the settings of one column label. Every setter stores its value as given with no checks,
 * and String fields stay null until set.
 */
public class LabelItemDataModel extends DataModelBase {

    /**
     * id
     */
    private String m_id;
    /**
     * The vertical span is a String that is not parsed or checked here; it is null until set.
     */
    private String m_rowspan;

    /**
     * ラベル表示テキスト/タイトル
     */
    private String m_text;

    /**
     * ラベルtooltip表示テキスト
     */
    private String m_tip;

    /**
     * テーブルタイトル部分に表示する画像パス
     */
    private String m_image;

    /**
     * カラム識別子
     */
    private String m_columnId;

    /**
     * クライアントコンパレータ
     */
    private String m_clientComparator;

    /**
     * align
     */
    private String m_align;

    /**
     * 折り返し表示
     */
    private boolean m_wrap;

    /**
     * 昇順時 tooltip 表示テキスト
     */
    private String m_tipAscend;

    /**
     * 降順時 tooltip 表示テキスト
     */
    private String m_tipDescend;

    /**
     * 列連動表示の場合に表示値をtdタグ内に保存しておくための列番号。
     */
    private int m_relatedDataColumn;

    /**
     * <h2>setM_id</h2>
     */
    public void setM_id(String m_id) {
        this.m_id = m_id;
    }
    /**
     * <h2>getM_id</h2>
     */
    public String getM_id() {
        return m_id;
    }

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
     * <h2>setM_text</h2>
     */
    public void setM_text(String m_text) {
        this.m_text = m_text;
    }
    /**
     * <h2>getM_text</h2>
     */
    public String getM_text() {
        return m_text;
    }

    /**
     * <h2>setM_tip</h2>
     */
    public void setM_tip(String m_tip) {
        this.m_tip = m_tip;
    }
    /**
     * <h2>getM_tip</h2>
     */
    public String getM_tip() {
        return m_tip;
    }

    /**
     * <h2>setM_image</h2>
     */
    public void setM_image(String m_image) {
        this.m_image = m_image;
    }
    /**
     * <h2>getM_image</h2>
     */
    public String getM_image() {
        return m_image;
    }

    /**
     * <h2>setM_columnId</h2>
     */
    public void setM_columnId(String m_columnId) {
        // m_columnId and m_id are separate fields; setting one does not change the other.
        this.m_columnId = m_columnId;
    }
    /**
     * <h2>getM_columnId</h2>
     */
    public String getM_columnId() {
        return m_columnId;
    }
    /**
     * <h2>setM_clientComparator</h2>
     */
    public void setM_clientComparator(String m_clientComparator) {
        // Stored as a String and not resolved or checked here.
        this.m_clientComparator = m_clientComparator;
    }
    /**
     * <h2>getM_clientComparator</h2>
     */
    public String getM_clientComparator() {
        return m_clientComparator;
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
     */
    public void setM_wrap(boolean m_wrap) {
        this.m_wrap = m_wrap;
    }
    /**
     * <h2>isM_wrap</h2>
     */
    public boolean isM_wrap() {
        return m_wrap;
    }

    /**
     * <h2>setM_relatedDataColumn</h2>
     * @param relatedDataColumn The m_relatedDataColumn to set.
     */
    public void setM_relatedDataColumn(int relatedDataColumn) {
        // No range check is made. The int field reads 0 until set, the same as an explicit column
        // 0.
        m_relatedDataColumn = relatedDataColumn;
    }
    /**
     * <h2>getM_relatedDataColumn</h2>
     * @return Returns the m_relatedDataColumn.
     */
    public int getM_relatedDataColumn() {
        return m_relatedDataColumn;
    }

    /**
     * <h2>setM_tipAscend</h2>
     * @param tipAscend The m_tipAscend to set.
     */
    public void setM_tipAscend(String tipAscend) {
        // m_tip, m_tipAscend and m_tipDescend are independent; setting one tip leaves the other
        // two as they were.
        m_tipAscend = tipAscend;
    }
    /**
     * <h2>getM_tipAscend</h2>
     * @return Returns the m_tipAscend.
     */
    public String getM_tipAscend() {
        return m_tipAscend;
    }

    /**
     * <h2>setM_tipDescend</h2>
     * @param tipDescend The m_tipDescend to set.
     */
    public void setM_tipDescend(String tipDescend) {
        m_tipDescend = tipDescend;
    }
    /**
     * <h2>getM_tipDescend</h2>
     * @return Returns the m_tipDescend.
     */
    public String getM_tipDescend() {
        return m_tipDescend;
    }

}

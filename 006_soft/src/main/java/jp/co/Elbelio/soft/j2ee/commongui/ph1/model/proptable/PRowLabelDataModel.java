/*
 * Holds the attributes of a single PRowLabel cell: row and column span counts, a tooltip, a wrap
 * flag and an id. Instances are appended to a PRowDataModel with addPRowLabel, and each field
 * passes through its getter and setter unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * PRowLabelにセットされる情報を持つクラス
 */
public class PRowLabelDataModel extends DataModelBase {

    /**
     * Spans are kept as strings, so "3" is stored as text. No numeric or range check happens here,
     * and null means no span was given.
     */
    private String m_PRowLabel_rowspan = null;

    private String m_PRowLabel_colspan = null;

    private String m_PRowLabel_tip = null;

    /**
     * False by default, so label text wraps only after setM_PRowLabel_wrap(true) is called.
     */
    private boolean m_PRowLabel_wrap = false;

    /**
     * The id sets this model apart from PRowDataDataModel, which has no id field. It is null until
     * setM_PRowLabel_id is called.
     */
    private String m_PRowLabel_id = null;

    /**
     * PRowLabel_colspanの値を返す
     * 
     * @return m_PRowLabel_colspan
     */
    public String getM_PRowLabel_colspan() {
        return m_PRowLabel_colspan;
    }

    /**
     * PRowLabel_rowspanの値を返す
     * 
     * @return m_PRowLabel_rowspan
     */
    public String getM_PRowLabel_rowspan() {
        return m_PRowLabel_rowspan;
    }

    /**
     * PRowLabel_tipの値を返す
     * 
     * @return m_PRowLabel_tip
     */
    public String getM_PRowLabel_tip() {
        return m_PRowLabel_tip;
    }

    /**
     * m_PRowLabel_colspanの値を更新する<br>
     * 表形式のラベルセルが横に結合した際の結合数を設定する
     * 
     * @param colspan
     *            PRowLabel_colspanの値
     */
    public void setM_PRowLabel_colspan(String colspan) {
        this.m_PRowLabel_colspan = colspan;
    }

    /**
     * m_PRowLabel_rowspanの値を更新する<br>
     * 表形式のラベルセルが縦に結合した際の結合数を設定する
     * 
     * @param rowspan
     *            PRowLabel_rowspanの値
     */
    public void setM_PRowLabel_rowspan(String rowspan) {
        this.m_PRowLabel_rowspan = rowspan;
    }

    /**
     * m_PRowLabel_tipの値を更新する<br>
     * 表形式のラベルセルにマウスポインターが乗った時に表示されるツールチップテキストを設定する
     * 
     * @param tip
     *            PRowLabel_tipの値
     */
    public void setM_PRowLabel_tip(String tip) {
        this.m_PRowLabel_tip = tip;
    }

    /**
     * PRowLabel_wrapの値を返す
     * 
     * @return m_PRowLabel_wrap
     */
    public boolean isM_PRowLabel_wrap() {
        return m_PRowLabel_wrap;
    }

    /**
     * m_PRowLabel_wrapの値を更新する<br>
     * trueの場合、表の幅を超えた領域の文字表示を折り返す
     * 
     * @param wrap
     *            PRowLabel_wrapの値
     */
    public void setM_PRowLabel_wrap(boolean wrap) {
        this.m_PRowLabel_wrap = wrap;
    }

    public String getM_PRowLabel_id() {
        return m_PRowLabel_id;
    }

    /**
     * Stores the id as given; nothing here checks it for uniqueness.
     */
    public void setM_PRowLabel_id(String id) {
        this.m_PRowLabel_id = id;
    }

}

/*
 * Holds the attributes of a single PRowData cell: row and column span counts, a tooltip and a wrap
 * flag. Instances are added to a PRowDataModel through addPRowData, and each field passes through
 * its getter and setter unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * PRowDataにセットされる情報を持つクラス
 */
public class PRowDataDataModel extends DataModelBase {

    /**
     * Span counts are kept as strings, not ints. A value such as "2" is stored as text, and no
     * range or numeric check happens here; null means no span was given.
     */
    private String m_PRowData_rowspan = null;

    private String m_PRowData_colspan = null;

    private String m_PRowData_tip = null;

    /**
     * False by default, so text is not wrapped unless setM_PRowData_wrap(true) is called.
     */
    private boolean m_PRowData_wrap = false;

    /**
     * PRowData_colspanの値を返す
     * 
     * @return m_PRowData_colspan
     */
    public String getM_PRowData_colspan() {
        return m_PRowData_colspan;
    }

    /**
     * PRowData_rowspanの値を返す
     * 
     * @return m_PRowData_rowspan
     */
    public String getM_PRowData_rowspan() {
        return m_PRowData_rowspan;
    }

    /**
     * PRowData_tipの値を返す
     * 
     * @return m_PRowData_tip
     */
    public String getM_PRowData_tip() {
        return m_PRowData_tip;
    }

    /**
     * m_PRowData_colspanの値を更新する<br>
     * 表形式のデータセルが横に結合した際の結合数を設定する
     * 
     * @param colspan
     *            PRowData_colspanの値
     */
    public void setM_PRowData_colspan(String colspan) {
        this.m_PRowData_colspan = colspan;
    }

    /**
     * m_PRowData_rowspanの値を更新する<br>
     * 表形式のデータセルが縦に結合した際の結合数を設定する
     * @param rowspan
     *            PRowData_rowspanの値
     */
    public void setM_PRowData_rowspan(String rowspan) {
        this.m_PRowData_rowspan = rowspan;
    }

    /**
     * m_PRowData_tipの値を更新する<br>
     * 表形式のデータセルにマウスポインターが乗った時に表示されるツールチップテキストを設定する
     * 
     * @param tip
     *            PRowData_tipの値
     */
    public void setM_PRowData_tip(String tip) {
        // Accepts null, which returns the tip to its unset default.
        this.m_PRowData_tip = tip;
    }

    /**
     * PRowData_wrapの値を返す
     * 
     * @return m_PRowData_wrap
     */
    public boolean isM_PRowData_wrap() {
        return m_PRowData_wrap;
    }

    /**
     * m_PRowData_wrapの値を更新する<br>
     * trueの場合、表の幅を超えた領域の文字表示を折り返す
     * 
     * @param wrap
     *            PRowData_wrapの値
     */
    public void setM_PRowData_wrap(boolean wrap) {
        this.m_PRowData_wrap = wrap;
    }

}

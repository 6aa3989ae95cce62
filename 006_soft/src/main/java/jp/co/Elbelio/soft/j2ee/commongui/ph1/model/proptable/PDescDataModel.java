/*
 * Holds the width and height given to a PDesc as two strings, each reached through its own getter
 * and setter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * PDescにセットされる情報を持つクラス
 */
public class PDescDataModel extends DataModelBase {

    /**
     * Both sizes start as null and are stored exactly as passed, with no parsing into numbers or
     * units.
     */
    private String m_PDesc_width = null;

    private String m_PDesc_height = null;

    /**
     * m_PDesc_heightの値を返す
     * 
     * @return m_PDesc_height
     */
    public String getM_PDesc_height() {
        return m_PDesc_height;
    }

    /**
     * m_PDesc_widthの値を返す
     * 
     * @return m_PDesc_width
     */
    public String getM_PDesc_width() {
        return m_PDesc_width;
    }

    /**
     * m_PDesc_heightの値を更新する<br>
     * 
     * @param height
     *            PDesc_heightの値
     */
    public void setM_PDesc_height(String height) {
        this.m_PDesc_height = height;
    }

    /**
     * m_PDesc_widthの値を更新する<br>
     * 
     * @param width
     *            PDesc_widthの値
     */
    public void setM_PDesc_width(String width) {

        // Overwrites any earlier width; the last call wins.
        this.m_PDesc_width = width;
    }

}

/*
 * Holds the width and height given to a PArea as two strings, each with its own getter and setter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * PAreaにセットされる情報を持つクラス
 */
public class PAreaDataModel extends DataModelBase {

    /**
     * Width and height stay null until set. They are kept as raw strings, so no unit or numeric
     * check happens here.
     */
    private String m_PArea_width = null;

    private String m_PArea_height = null;

    /**
     * m_PArea_heightの値を返す
     * 
     * @return m_PArea_height
     */
    public String getM_PArea_height() {
        return m_PArea_height;
    }

    /**
     * m_PArea_widthの値を返す
     * 
     * @return m_PArea_width
     */
    public String getM_PArea_width() {
        return m_PArea_width;
    }

    /**
     * m_PArea_heightの値を更新する<br>
     * 
     * @param height
     *            PArea_heightの値
     */
    public void setM_PArea_height(String height) {
        // Overwrites any earlier height; the last call wins.
        this.m_PArea_height = height;
    }

    /**
     * m_PArea_widthの値を更新する<br>
     * 
     * @param width
     *            PArea_widthの値
     */
    public void setM_PArea_width(String width) {
        this.m_PArea_width = width;
    }

}

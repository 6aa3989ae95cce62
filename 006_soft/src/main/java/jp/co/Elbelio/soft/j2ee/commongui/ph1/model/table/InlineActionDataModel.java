/*
 * Carries the settings of one inline action in a table row as plain mutable fields: tooltip,
 * image, click handler, submit parameter name and value, link target and URL, plus the nop and
 * isIMG flags. Each setter overwrites one field and each getter returns it unchanged, with no
 * checks, defaults or links between fields. String fields start null and both flags start false
 * until they are set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：インラインアクションDataModel</h2>
 */
public class InlineActionDataModel extends DataModelBase {

    /*
     * ツールチップ
     */
    private String m_InlineActionDataModel_tip = null;

    /*
     * イメージ
     */
    private String m_InlineActionDataModel_image = null;

    /*
     * クリックハンドラ
     */
    private String m_InlineActionDataModel_clickHandler = null;

    /*
     * submit時のパラメタ名
     */
    private String m_InlineActionDataModel_postName = null;

    /*
     * submit時のパラメタ値
     */
    private String m_InlineActionDataModel_postValue = null;

    /*
    * urlリンク時のターゲット
    */
    private String m_InlineActionDataModel_target = null;

    /*
     * urlリンク時のurl 
     */
    private String m_InlineActionDataModel_url = null;
    /*
     * 表示／非表示属性(真偽値) 
     * [trueは非表示(no operation),falseは表示]
     */
    private boolean m_InlineActionDataModel_nop = false;

    /*
     * ラベルにするアクションか否か。-> IMG タグを出力するか否か。 
     */
    private boolean m_InlineActionDataModel_isIMG = false;

    /**
     * Returns the handler text exactly as stored; this class does no escaping or validation on any
     * of its strings.
     */
    public String getM_InlineActionDataModel_clickHandler() {
        return m_InlineActionDataModel_clickHandler;
    }

    public String getM_InlineActionDataModel_image() {
        return m_InlineActionDataModel_image;
    }

    /**
     * The nop flag is read through an is-prefixed getter, while isIMG is read through a
     * get-prefixed one, so code that finds these properties by name must use each form as it
     * stands.
     */
    public boolean isM_InlineActionDataModel_nop() {
        return m_InlineActionDataModel_nop;
    }

    public String getM_InlineActionDataModel_postName() {
        return m_InlineActionDataModel_postName;
    }

    public String getM_InlineActionDataModel_postValue() {
        return m_InlineActionDataModel_postValue;
    }

    public String getM_InlineActionDataModel_target() {
        return m_InlineActionDataModel_target;
    }

    public String getM_InlineActionDataModel_tip() {
        return m_InlineActionDataModel_tip;
    }

    public String getM_InlineActionDataModel_url() {
        return m_InlineActionDataModel_url;
    }

    public boolean getM_InlineActionDataModel_isIMG() {
        return m_InlineActionDataModel_isIMG;
    }

    public void setM_InlineActionDataModel_clickHandler(String value) {
        m_InlineActionDataModel_clickHandler = value;
    }

    public void setM_InlineActionDataModel_image(String value) {
        m_InlineActionDataModel_image = value;
    }

    /**
     * Setting nop does not clear or change the other fields; the stored values stay in place
     * whether the action is shown or hidden.
     */
    public void setM_InlineActionDataModel_nop(boolean value) {
        m_InlineActionDataModel_nop = value;
    }

    public void setM_InlineActionDataModel_postName(String value) {
        m_InlineActionDataModel_postName = value;
    }

    public void setM_InlineActionDataModel_postValue(String value) {
        m_InlineActionDataModel_postValue = value;
    }

    public void setM_InlineActionDataModel_target(String value) {
        m_InlineActionDataModel_target = value;
    }

    public void setM_InlineActionDataModel_tip(String value) {
        m_InlineActionDataModel_tip = value;
    }

    public void setM_InlineActionDataModel_url(String value) {
        m_InlineActionDataModel_url = value;
    }

    public void setM_InlineActionDataModel_isIMG(boolean b) {
        m_InlineActionDataModel_isIMG = b;
    }

}

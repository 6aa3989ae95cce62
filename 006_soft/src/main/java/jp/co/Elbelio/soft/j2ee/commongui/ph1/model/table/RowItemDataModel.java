package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * <h2>概要：RowItemDataModel</h2>
 */
public class RowItemDataModel extends DataModelBase {

    /*
     * チェックボックス
     */
    private CheckBoxDataModel m_CheckBoxDataModel = new CheckBoxDataModel();

    /*
     * インラインアクション
     */
    private ArrayList m_InlineActionList = new ArrayList();

    /**
     * クライアントソーティング用値
     */
    private String m_clientValue;

    /**
     * クライアントソーティング用値を使用するか否か
     */
    private boolean m_useClientValue;

    /**
     * align
     */
    private String m_align;

    /**
     * 折り返し表示
     */
    private boolean m_wrap;

    /**
     * <h2>getCheckBox</h2>
     */
    public CheckBoxDataModel getCheckBox() {
        // The field starts as a new CheckBoxDataModel, so this is non-null unless setCheckBox was
        // given null.
        return m_CheckBoxDataModel;
    }

    /**
     * <h2>setCheckBox</h2>
     */
    public void setCheckBox(CheckBoxDataModel f_CheckBoxDataModel) {
        m_CheckBoxDataModel = f_CheckBoxDataModel;
    }

    /**
     * <h2>addInlineAction</h2>
     * @param f_InlineAction
     */
    public void addInlineAction(InlineActionDataModel f_InlineAction) {
        m_InlineActionList.add(f_InlineAction);
    }

    /**
     * <h2>InlineActionを取得する</h2>
     * @return InlineAction
     */
    public InlineActionDataModel getInlineAction() throws ChicInternalException {
        // Returns the action added last, not the first. An empty list makes get(-1) throw
        // IndexOutOfBoundsException rather than the declared ChicInternalException.
        int size = m_InlineActionList.size();
        return (InlineActionDataModel) m_InlineActionList.get(size - 1);
    }

    /**
     * <h2>setClientValue</h2>
     * @param clientValue The clientValue to set.
     */
    public void setM_clientValue(String clientValue) {
        m_clientValue = clientValue;
    }

    /**
     * <h2>getClientValue</h2>
     * @return Returns the clientValue.
     */
    public String getM_clientValue() {
        return m_clientValue;
    }

    /**
     * <h2>setUseClientValue</h2>
     * @param useClientValue The useClientValue to set.
     */
    public void setM_useClientValue(boolean useClientValue) {
        // This is only a flag; m_clientValue is kept whatever this is set to.
        m_useClientValue = useClientValue;
    }

    /**
     * <h2>isUseClientValue</h2>
     * @return Returns the useClientValue.
     */
    public boolean isM_useClientValue() {
        return m_useClientValue;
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
        m_wrap = wrap;
    }

    /**
     * <h2>isM_wrap</h2>
     */
    public boolean isM_wrap() {
        return m_wrap;
    }

}

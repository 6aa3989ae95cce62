/*
 * Holds the header as an ordered list of item groups plus a lock colspan string. Groups are only
 * appended, and only the most recent one can be read back.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：TheaderDataModel</h2>
 */
public class TheaderDataModel extends DataModelBase {

    private ArrayList m_TheaderItemGroupDataModelList = new ArrayList();

    public void addTheaderItemGroup(TheaderItemGroupDataModel f_TheaderItemGroupDataModel) {
        m_TheaderItemGroupDataModelList.add(f_TheaderItemGroupDataModel);
    }

    /**
     * Reads the last group; if no group has been added, get(-1) throws IndexOutOfBoundsException.
     */
    public TheaderItemGroupDataModel getLastTheaderItemGroup() {
        return (TheaderItemGroupDataModel) m_TheaderItemGroupDataModelList.get(
            m_TheaderItemGroupDataModelList.size() - 1);
    }

    private String m_lockColspan;

    public void setM_lockColspan(String m_lockColspan) {
        this.m_lockColspan = m_lockColspan;
    }

    public String getM_lockColspan() {
        return m_lockColspan;
    }
}

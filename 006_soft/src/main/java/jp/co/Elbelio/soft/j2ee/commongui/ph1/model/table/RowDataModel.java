/*
 * Represents one table row as an id plus an append-only list of row items. getRowItem returns the
 * most recently added item, so calling addRowItem and then getRowItem lets a caller fill in the
 * item it just appended.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * <h2>概要：RowDataModel</h2>
 */
public class RowDataModel extends DataModelBase {

    /*
     * RowDataModel_id
     */
    private String m_RowDataModel_id;

    /*
     * RowItemのリスト
     */
    private ArrayList m_RowItemList = new ArrayList();

    /**
     * <h2>addRowItem</h2>
     * @param f_RowItem
     */
    public void addRowItem(RowItemDataModel f_RowItem) {
        m_RowItemList.add(f_RowItem);
    }

    /**
     * <h2>RowItemを取得する</h2>
     * @return RowItem
     */
    public RowItemDataModel getRowItem() throws ChicInternalException {
        // The last element is read, so at least one addRowItem must come first; on an empty list
        // get(-1) throws IndexOutOfBoundsException rather than ChicInternalException.
        int size = m_RowItemList.size();
        return (RowItemDataModel) m_RowItemList.get(size - 1);
    }

    /**
     * <h2>getM_RowDataModel_id</h2>
     */
    public String getM_RowDataModel_id() {
        return m_RowDataModel_id;
    }

    /**
     * <h2>setM_RowDataModel_id</h2>
     */
    public void setM_RowDataModel_id(String value) {
        m_RowDataModel_id = value;
    }

}

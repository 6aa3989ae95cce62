/*
 * Collects rows in insertion order, and getRow hands back the most recently added row so it can be
 * filled in.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;

/**
 * <h2>概要：TBodyDataModel</h2>
 */
public class TBodyDataModel extends DataModelBase {

    /*
     * RowDataModelのリスト
     */
    private ArrayList m_RowList = new ArrayList();

    /**
     * <h2>addRow</h2>
     * @param f_Row
     */
    public void addRow(RowDataModel f_Row) {
        m_RowList.add(f_Row);
    }

    /**
     * <h2>RowDataModelを取得する</h2>
     * @return RowDataModel（Rowが存在しない場合はnull）
     */
    public RowDataModel getRow() throws ChicInternalException {
        int size = m_RowList.size();
        // Unlike the other last-item getters, an empty list gives null here instead of an index
        // exception, so callers must check for null before the first addRow.
        if (size == 0) {
            return null;
        }
        return (RowDataModel) m_RowList.get(size - 1);
    }

}

/*
 * Holds one PTable: its id, width, spans, kind and the ordered list of rows added to it. A row is
 * built by calling addPRow with a new PRowDataModel, then getPRow to reach that newest row while
 * its cells are added. setM_PTable_kind restricts the kind to "Column" or "Row", while the other
 * attributes are stored as plain strings without checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.model.validator.AttributeValidator;

/**
 * PTableにセットされる情報を持つクラス
 */
public class PTableDataModel extends DataModelBase {
    /**
     * Static class name, passed as the first argument to the exceptions thrown here.
     */
    private static String m_className = "PTableDataModel";

    private String m_PTable_id = null;

    private String m_PTable_width = null;

    private String m_PTable_colspan = null;

    private String m_PTable_rowspan = null;

    /**
     * Null until setM_PTable_kind succeeds, since an invalid value throws before it is assigned.
     */
    private String m_PTable_kind = null;

    /**
     * Holds PRowDataModel objects in insertion order, and only the last element is reachable
     * through getPRow.
     */
    private ArrayList m_PRowList = new ArrayList();

    /**
     * 指定した情報でPRowをリストに追加する
     * 
     * @param f_PRow
     *            追加したい情報を指定する
     */
    public void addPRow(PRowDataModel f_PRow) {
        m_PRowList.add(f_PRow);
    }

    /**
     * リストにある最後に追加されたPRowを取得する
     * 
     * @return リストにある最後に追加されたPRow
     */
    public PRowDataModel getPRow() throws ChicInternalException {
        String f_methodName = "getPRow";

        int list = m_PRowList.size();

        // An empty list means no row has been added yet, so a ChicInternalException with message
        // id "KEHG90005-E" is thrown rather than reading index -1.
        if (list == 0) {
            Object[] obj = { "couldn't get PRowDataModel" };
            throw new ChicInternalException(m_className, "getPRow",
                    "KEHG90005-E", obj);
        }

        // With rows A, B and C added, the size is 3 and index 2 returns C.
        return (PRowDataModel) m_PRowList.get(list - 1);
    }

    /**
     * m_PTable_colspanを返す。
     * 
     * @return m_PTable_colspan
     */
    public String getM_PTable_colspan() {
        return m_PTable_colspan;
    }

    /**
     * m_PTable_idを返す。
     * 
     * @return m_PTable_id
     */
    public String getM_PTable_id() {
        return m_PTable_id;
    }

    /**
     * m_PTable_kindを返す。
     * 
     * @return m_PTable_kind
     */
    public String getM_PTable_kind() {
        return m_PTable_kind;
    }

    /**
     * m_PTable_rowspanを返す。
     * 
     * @return m_PTable_rowspan
     */
    public String getM_PTable_rowspan() {
        return m_PTable_rowspan;
    }

    /**
     * m_PTable_widthを返す。
     * 
     * @return m_PTable_width
     */
    public String getM_PTable_width() {
        return m_PTable_width;
    }

    /**
     * m_PTable_colspanを更新する。
     * 
     * @param colspan
     *            m_PTable_colspan
     */
    public void setM_PTable_colspan(String colspan) {
        this.m_PTable_colspan = colspan;
    }

    /**
     * m_PTable_idを更新する。
     * 
     * @param id
     *            m_PTable_id
     */
    public void setM_PTable_id(String id) {
        this.m_PTable_id = id;
    }

    /**
     * Column, Rowのいずれかを指定
     * 
     * @param f_PTable_kind
     *            kindの値
     * @throws ChicAPDataException
     *             Column, Row以外の値が指定された場合
     */
    public void setM_PTable_kind(String f_PTable_kind)
            throws ChicAPDataException {
        String f_methodName = "setM_PTable_kind";

        ArrayList list = new ArrayList();
        list.add("Column");
        list.add("Row");

        // The allowed list holds exactly "Column" and "Row": "Row" is stored, while "Grid" is
        // rejected.
        boolean returnValue = AttributeValidator.isExistString(list,
                f_PTable_kind);

        if (returnValue) {
            m_PTable_kind = f_PTable_kind;
        } else {
            Object[] obj = { "kind", f_PTable_kind };
            // The attribute name "kind" and the rejected value go into the exception, and the
            // previous kind is kept.
            throw new ChicAPDataException(m_className, "setM_PTable_kind",
                    "KEHG90004-E", obj);
        }
    }

    /**
     * m_PTable_rowspanを更新する。
     * 
     * @param rowspan
     *            m_PTable_rowspan
     */
    public void setM_PTable_rowspan(String rowspan) {
        this.m_PTable_rowspan = rowspan;
    }

    /**
     * m_PTable_widthを更新する
     * 
     * @param width
     *            m_PTable_width
     */
    public void setM_PTable_width(String width) {
        this.m_PTable_width = width;
    }

}

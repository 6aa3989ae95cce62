/*
 * Holds one PRow of a property table: its row kind, a table kind, and ordered lists of label cells
 * and data cells. A builder appends a cell with addPRowLabel or addPRowData, then reaches that
 * newest cell through getPRowLabel or getPRowData to fill it in. setM_PTable_kind must run before
 * setM_PRow_rowKind, which reads the table kind to decide whether to validate.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.model.validator.AttributeValidator;

/**
 * PRowにセットされる情報を持つクラス
 */
public class PRowDataModel extends DataModelBase {
    private static String m_className = "PRowDataModel";

    private String m_PRow_rowKind = null;

    /**
     * Kept in insertion order because the getters return only the last element.
     */
    private ArrayList m_PRowLabelList = new ArrayList();

    private ArrayList m_PRowDataList = new ArrayList();

    private String m_PTable_kind = null;

    /**
     * 指定した情報でPRowLabelをリストに追加する
     * 
     * @param f_PRowLabel
     *            追加したい情報を指定する
     */
    public void addPRowLabel(PRowLabelDataModel f_PRowLabel) {
        m_PRowLabelList.add(f_PRowLabel);
    }

    /**
     * リストにある最後に追加されたPRowLabelを取得する
     * 
     * @return リストにある最後に追加されたPRowLabel
     */
    public PRowLabelDataModel getPRowLabel() throws ChicInternalException {
        String f_methodName = "getPRowLabel";

        int list = m_PRowLabelList.size();

        // Nothing has been added yet, so a ChicInternalException with message id "KEHG90005-E" is
        // thrown rather than reading index -1. getPRowData guards its own list the same way.
        if (list == 0) {
            Object[] obj = { "couldn't get PRowLabelDataModel" };
            throw new ChicInternalException(m_className, f_methodName,
                    "KEHG90005-E", obj);
        }

        // After three adds the size is 3, and index 2 returns the newest label.
        return (PRowLabelDataModel) m_PRowLabelList.get(list - 1);
    }

    /**
     * 指定した情報でPRowDataをリストに追加する
     * 
     * @param f_PRowData
     *            追加したい情報を指定する
     */
    public void addPRowData(PRowDataDataModel f_PRowData) {
        m_PRowDataList.add(f_PRowData);
    }

    /**
     * リストにある最後に追加されたPRowDataを取得する
     * 
     * @return リストにある最後に追加されたPRowData
     */
    public PRowDataDataModel getPRowData() throws ChicInternalException {
        String f_methodName = "getPRowData";

        int list = m_PRowDataList.size();

        if (list == 0) {
            Object[] obj = { "couldn't get PRowDataDataModel" };
            throw new ChicInternalException(m_className, f_methodName,
                    "KEHG90005-E", obj);
        }

        return (PRowDataDataModel) m_PRowDataList.get(list - 1);
    }

    /**
     * 行の種別（labelRow（ラベル行）,dataRow（データ行））を返す
     * 
     * @return m_PRow_rowKind
     */
    public String getM_PRow_rowKind() {
        return m_PRow_rowKind;
    }

    /**
     * m_PRow_rowKindの値を更新する<br>
     * PTableの種別がColumnの場合は何もしない
     * 
     * @param f_PRow_rowKind
     *            rowKindの値
     * @throws ChicAPDataException
     *             labelRow, dataRow以外の値が指定された場合
     */
    public void setM_PRow_rowKind(String f_PRow_rowKind)
            throws ChicAPDataException {
        String f_methodName = "setM_PRow_rowKind";

        // m_PTable_kind must already be set, because equals is called on it. For "Column" tables
        // the row kind is left unchanged and nothing is validated.
        if (m_PTable_kind.equals("Column")) {
            return;
        }

        ArrayList list = new ArrayList();
        list.add("labelRow");
        list.add("dataRow");

        // Only "labelRow" and "dataRow" pass: "labelRow" is stored, while "header" reaches the
        // exception below.
        boolean returnValue = AttributeValidator.isExistString(list,
                f_PRow_rowKind);

        if (returnValue) {
            m_PRow_rowKind = f_PRow_rowKind;
        } else {
            // The exception gets the attribute name and the rejected value, and the previous row
            // kind is kept.
            Object[] obj = { "rowKind", f_PRow_rowKind };
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90004-E", obj);
        }
    }

    public String getM_PTable_kind() {
        return m_PTable_kind;
    }

    /**
     * m_PTable_kindを更新する。
     * 
     * @param kind
     *            設定したい情報を指定する
     */
    public void setM_PTable_kind(String kind) {
        m_PTable_kind = kind;
    }

}

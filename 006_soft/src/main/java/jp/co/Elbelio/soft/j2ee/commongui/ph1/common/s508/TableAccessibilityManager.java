/*
 * Indexes cell data models by row and column number in a two-level map (row number to column map
 * to model) and keeps a separate map from row number to row kind. A cell must be registered with
 * addTableAccessibilityDataModel before setId, setHeaders or setColumnKind touch it, because those
 * setters change the stored model in place. getNextColumnNumber finds the first free column
 * counting from 1. The two putTrace methods render the maps as text.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.s508;

import java.util.HashMap;
import java.util.Iterator;

public class TableAccessibilityManager {
    /**
     * Key is the Integer row number; value is a HashMap from Integer column number to
     * TableAccessibilityDataModel. A row's inner map is created on the first add for that row.
     */
    private HashMap m_map = new HashMap();
    /**
     * Independent of m_map, so a row can have a kind without any cells, and cells without a kind.
     */
    private HashMap m_rowKind = new HashMap();

    /*** Getter methods ***/
    public TableAccessibilityDataModel getTableAccessibilityDataModel(
        int rowNumber,
        int columnNumber) {
        // Returns null when the row has no column map or the column has no model.
        HashMap f_map = (HashMap) m_map.get(new Integer(rowNumber));
        if (f_map == null) {
            return null;
        } else {
            return (TableAccessibilityDataModel) f_map.get(new Integer(columnNumber));
        }
    }

    /*** Setter methods ***/
    public void setId(int rowNumber, int columnNumber, String id) {
        // The cell must already exist: for an unregistered row or column the lookup gives null and
        // the setter call throws NullPointerException. setHeaders and setColumnKind follow the
        // same rule.
        TableAccessibilityDataModel tableAccessibilityDataModel =
            getTableAccessibilityDataModel(rowNumber, columnNumber);
        tableAccessibilityDataModel.setM_id(id);
    }

    public void setHeaders(int rowNumber, int columnNumber, String headers) {
        TableAccessibilityDataModel tableAccessibilityDataModel =
            getTableAccessibilityDataModel(rowNumber, columnNumber);
        tableAccessibilityDataModel.setM_headers(headers);
    }

    public void setColumnKind(int rowNumber, int columnNumber, String columnKind) {
        TableAccessibilityDataModel tableAccessibilityDataModel =
            getTableAccessibilityDataModel(rowNumber, columnNumber);
        tableAccessibilityDataModel.setM_columnKind(columnKind);
    }

    /*** putter ***/
    public void addTableAccessibilityDataModel(
        int rowNumber,
        int columnNumber,
        TableAccessibilityDataModel tableAccessibilityDataModel) {
        HashMap f_map = (HashMap) m_map.get(new Integer(rowNumber));

        // 行が未登録なら列用のマップを作成する
        if (f_map == null) {
            f_map = new HashMap();
            m_map.put(new Integer(rowNumber), f_map);
        }
        // Adding at an occupied position replaces the earlier model. One model instance added at
        // several positions is shared, so a later setter changes every position.
        f_map.put(new Integer(columnNumber), tableAccessibilityDataModel);
    }

    /**
     * Counts up from 1 and stops at the first gap. Example: columns 1, 2 and 4 give 3, and an
     * unknown row gives 1. A column mapped to a null model counts as free.
     */
    public int getNextColumnNumber(int rowNumber) {
        HashMap f_map = (HashMap) m_map.get(new Integer(rowNumber));
        int counter = 1;
        if (f_map == null) {
            return counter;
        }

        while (f_map.get(new Integer(counter)) != null) {
            counter++;
        }
        return counter;
    }

    /**
     * Counts stored entries, not the highest column number. Example: columns 2 and 5 give 2, while
     * getNextColumnNumber gives 1 for the same row.
     */
    public int getNumberOfColumns(int rowNumber) {
        HashMap f_map = (HashMap) m_map.get(new Integer(rowNumber));
        if (f_map == null) {
            return 0;
        }

        return f_map.size();
    }

    public void setRowKind(int rowNumber, String rowKind) {
        // Replaces any earlier kind for the row; getRowKind returns null for a row that was never
        // set.
        m_rowKind.put(new Integer(rowNumber), rowKind);
    }

    public String getRowKind(int rowNumber) {
        return (String) m_rowKind.get(new Integer(rowNumber));
    }

    public String putTrace_m_map() {
        StringBuffer sb = new StringBuffer();

        HashMap f_map;
        TableAccessibilityDataModel tadm;
        Integer row_key, column_key;
        // HashMap iteration order applies, so rows and columns are not guaranteed to appear in
        // numeric order. Each cell yields text like "rowNumber = 1,columnNumber = 1, id=...,".
        for (Iterator row_iterator = m_map.keySet().iterator(); row_iterator.hasNext();) {
            row_key = (Integer) row_iterator.next();
            f_map = (HashMap) m_map.get(row_key);

            sb.append("rowNumber = " + row_key + ",");
            for (Iterator column_iterator = f_map.keySet().iterator();
                column_iterator.hasNext();
                ) {
                column_key = (Integer) column_iterator.next();
                tadm = (TableAccessibilityDataModel) f_map.get(column_key);

                sb.append("columnNumber = " + column_key + ", ");
                sb.append(tadm.putTrace());
            }
        }

        return sb.toString();
    }

    public String putTrace_m_rowKind() {
        StringBuffer sb = new StringBuffer();

        Integer key;
        String value;
        // Example: row 1 with kind "header" gives "rowNumber 1=header,". As above, the rows come
        // out in HashMap order.
        for (Iterator key_iterator = m_rowKind.keySet().iterator(); key_iterator.hasNext();) {
            key = (Integer) key_iterator.next();
            value = (String) m_rowKind.get(key);

            sb.append("rowNumber " + key + "=" + value + ",");
        }

        return sb.toString();
    }
}

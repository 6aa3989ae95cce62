/*
 * Groups table rows into one body section. addRow appends rows, and getRow returns only the last
 * one, or null when no row was added.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TBodyDataModel extends DataModelBase {

	private ArrayList rowList = new ArrayList();

	public void addRow(RowDataModel row) {
		rowList.add(row);
	}

	/**
	 * 最後に追加された行を返す。空の場合はnull。
	 */
	public RowDataModel getRow() {
		int size = rowList.size();
		if (size == 0){
			return null;
		}
		return (RowDataModel)rowList.get(size - 1);
	}

}

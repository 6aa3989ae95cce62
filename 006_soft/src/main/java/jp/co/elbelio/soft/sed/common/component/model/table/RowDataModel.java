/*
 * One table row: an id plus RowItemDataModel cells that addRowItem appends in order. getRowItem
 * exposes only the newest of them.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class RowDataModel extends DataModelBase {

	private String rowId = null;
	private ArrayList rowItemList = new ArrayList();

	public void addRowItem(RowItemDataModel rowItem) {
		rowItemList.add(rowItem);
	}

	/**
	 * 最後に追加された行項目を返す。空の場合はnull。
	 */
	public RowItemDataModel getRowItem() {
		// Checking the size first avoids get(-1), which would throw on an empty list.
		int size = rowItemList.size();
		if (size == 0){
			return null;
		}
		return (RowItemDataModel)rowItemList.get(size - 1);
	}

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

}

package jp.co.elbelio.soft.sed.common.component.bean.table;

public class SortCondition{
    private String columnId = null;
    private int sortState = 0;

	/**
	 * @return columnId
	 */
	public String getColumnId() {
		return columnId;
	}

	/**
	 * @return sortState
	 */
	public int getSortState() {
		return sortState;
	}

	/**
	 * @param columnId 設定する columnId
	 */
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	/**
	 * @param sortState 設定する sortState
	 */
	public void setSortState(int sortState) {
		this.sortState = sortState;
	}
}

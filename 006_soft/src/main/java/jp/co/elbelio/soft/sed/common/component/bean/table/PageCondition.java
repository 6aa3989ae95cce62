/*
 * Paging state for a table: a start index, a separately stored calculated start index, the rows
 * per page, the counts offered for that choice and a selected action string. TableContext holds
 * one, and every accessor only reads or writes its field with no range checks.
 */
package jp.co.elbelio.soft.sed.common.component.bean.table;

public class PageCondition {
	// Current Page
	private int startIndex = 0;
	/**
	 * Defaults to -1 while startIndex defaults to 0; neither setter derives one from the other.
	 */
	private int calculatedStartIndex = -1;
	/**
	 * Zero until set.
	 */
	private int rowsPerPage = 0;
	/**
	 * The array reference is stored and returned as given, so later changes by a caller show
	 * through.
	 */
	private int[] selectableRowsPerPage = null;
	private String selectedAction = null;

	/**
	 * @return rowsPerPage
	 */
	public int getRowsPerPage() {
		return rowsPerPage;
	}

	/**
	 * @return selectableRowsPerPage
	 */
	public int[] getSelectableRowsPerPage() {
		return selectableRowsPerPage;
	}

	/**
	 * @return startIndex
	 */
	public int getStartIndex() {
		return startIndex;
	}

	/**
	 * @return calculatedStartIndex
	 */
	public int getCalculatedStartIndex() {
		return calculatedStartIndex;
	}

	/**
	 * @param rowsPerPage
	 *            設定する rowsPerPage
	 */
	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	/**
	 * @param selectableRowsPerPage
	 *            設定する selectableRowsPerPage
	 */
	public void setSelectableRowsPerPage(int[] selectableRowsPerPage) {
		this.selectableRowsPerPage = selectableRowsPerPage;
	}

	/**
	 * @param startIndex
	 *            設定する startIndex
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * @param calculatedStartIndex
	 *            設定する calculatedStartIndex
	 */
	public void setCalculatedStartIndex(int calculatedStartIndex) {
		this.calculatedStartIndex = calculatedStartIndex;
	}

	/**
	 * @param selectedAction
	 */
	public void setSelectedAction(String selectedAction) {
		this.selectedAction = selectedAction;
	}

	/**
	 * @return selectedAction
	 */
	public String getSelectedAction() {
		return this.selectedAction;
	}

}

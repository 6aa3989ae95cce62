package jp.co.elbelio.soft.sed.common.component.bean.table;

public class TableContext {

	// TableId
	private String tableId = null;
	// For Sort
	private SortCondition sortCondition = null;
	// Page
	private PageCondition pageCondition = null;
	// RowState
	private CheckCondition checkCondition = null;
	// Filter
	private FilterCondition filterCondition = null;
	private String uiData = null;

	private int numberOfAllRows = 0;


	/**
	 * @return checkCondition
	 */
	public CheckCondition getCheckCondition() {
		return checkCondition;
	}

	/**
	 * @return filterCondition
	 */
	public FilterCondition getFilterCondition() {
		return filterCondition;
	}

	/**
	 * @return numberOfAllRows
	 */
	public int getNumberOfAllRows() {
		return numberOfAllRows;
	}

	/**
	 * @return pageCondition
	 */
	public PageCondition getPageCondition() {
		return pageCondition;
	}

	/**
	 * @return sortCondition
	 */
	public SortCondition getSortCondition() {
		return sortCondition;
	}

	/**
	 * @return tableId
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * @param checkCondition
	 *            設定する checkCondition
	 */
	public void setCheckCondition(CheckCondition checkCondition) {
		this.checkCondition = checkCondition;
	}

	/**
	 * @param filterCondition
	 *            設定する filterCondition
	 */
	public void setFilterCondition(FilterCondition filterCondition) {
		this.filterCondition = filterCondition;
	}

	/**
	 * @param numOfAllRows
	 *            設定する numOfAllRows
	 */
	public void setNumberOfAllRows(int numOfAllRows) {
		numberOfAllRows = numOfAllRows;
	}

	/**
	 * @param pageCondition
	 *            設定する pageCondition
	 */
	public void setPageCondition(PageCondition pageCondition) {
		this.pageCondition = pageCondition;
	}

	/**
	 * @param sortCondition
	 *            設定する sortCondition
	 */
	public void setSortCondition(SortCondition sortCondition) {
		this.sortCondition = sortCondition;
	}

	/**
	 * @param tableId
	 *            設定する tableId
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	/**
	 * @return this.uiData を戻します。
	 */
	public String getUiData() {
		return this.uiData;
	}

	/**
	 * @param uiData
	 *            this.uiData を設定。
	 */
	public void setUiData(String uiData) {
		this.uiData = uiData;
	}

	/**
	 * @return preserveValue
	 */
	public String getFilterPreserveValue() {
		if (filterCondition != null && filterCondition.getFilterPreserveDesc() != null) {
			return filterCondition.getFilterPreserveDesc().getPreserveValue();
		}
		return null;
	}
}

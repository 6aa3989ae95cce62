package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * ページングやソートなどを行うようなTableが、その状態を
 * Formの隠しフィールドに保持し、また次のリクエストで自己の
 * 状態を復元するための次の情報を保持します。<br>
 *    - tableId:テーブルを識別するためのID。<br>
 *    - sortCondition:ソート状態の保持機能。<br>
 *    - pageCondition:表示ページの保持機能。<br>
 *    - checkCondition:チェックボックスの状態保持機能。<br>
 *    - filterCondition:フィルタ条件の保持機能。<br>
 *    - numberOfAllRows:全てのデータに含まれる行数。<br>
 */
public class TableContext {
	private String tableId;
	private SortCondition sortCondition;
	private PageCondition pageCondition;
	private CheckCondition checkCondition;
	private FilterCondition filterCondition;
	private String uiData;
	private int numberOfAllRows;

	/**
	 * チェックボックスの状態保持機能を返します。
	 * @return チェックボックスの状態保持機能
	 */
	public CheckCondition getCheckCondition() {
		return checkCondition;
	}

	/**
	 * フィルタ条件の保持機能を返します。
	 * @return フィルタ条件の保持機能
	 */
	public FilterCondition getFilterCondition() {
		return filterCondition;
	}
	
	/**
	 * 全てのデータに含まれる行数を返します。
	 * @return 全てのデータに含まれる行数
	 */
	public int getNumberOfAllRows() {
		return numberOfAllRows;
	}

	/**
	 * 表示ページの保持機能を返します。
	 * @return 表示ページの保持機能
	 */
	public PageCondition getPageCondition() {
		return pageCondition;
	}

	/**
	 * ソート状態の保持機能を返します。
	 * @return ソート状態の保持機能
	 */
	public SortCondition getSortCondition() {
		return sortCondition;
	}

	/**
	 * テーブルを識別するためのIDを返します。
	 * @return テーブルを識別するためのID
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * チェックボックスの状態保持機能を設定します。
	 * @param condition チェックボックスの状態保持機能
	 */
	public void setCheckCondition(CheckCondition condition) {
		checkCondition = condition;
	}

	/**
	 * フィルタ条件の保持機能を設定します。
	 * @param condition フィルタ条件の保持機能
	 */
	public void setFilterCondition(FilterCondition condition) {
		filterCondition = condition;
	}
	
	/**
	 * 全てのデータに含まれる行数を設定します。
	 * @param i 全てのデータに含まれる行数
	 */
	public void setNumberOfAllRows(int i) {
		this.numberOfAllRows = i;
	}

	/**
	 * 表示ページの保持機能を設定します。
	 * @param condition 表示ページの保持機能
	 */
	public void setPageCondition(PageCondition condition) {
		pageCondition = condition;
	}

	/**
	 * ソート状態の保持機能を設定します。
	 * @param condition ソート状態の保持機能
	 */
	public void setSortCondition(SortCondition condition) {
		sortCondition = condition;
	}

	/**
	 * テーブルを識別するためのIDを設定します。
	 * @param string テーブルを識別するためのID
	 */
	public void setTableId(String string) {
		tableId = string;
	}

	/**
	 * @return Returns the uiData.
	 */
	public String getUiData() {
		return uiData;
	}
	/**
	 * @param uiData The uiData to set.
	 */
	public void setUiData(String uiData) {
		this.uiData = uiData;
	}
}

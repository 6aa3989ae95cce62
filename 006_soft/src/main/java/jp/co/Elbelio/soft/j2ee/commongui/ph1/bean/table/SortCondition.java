package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * テーブルのソート状態に関する次の情報を保持します。<br>
 *   - columnId:ソートされるColumnのid
 *   - sortState:現在どの列がソートされているかを表す定数
 */
public class SortCondition {
	
	private String columnId;
	private int sortState;
	
	/**
	 * ソートされるColumnのIDを返します。
	 * @return ソートされるColumnのID
	 */
	public String getColumnId() {
		return columnId;
	}

	/**
	 * 現在どの列がソートされているかを表す定数を返します。
	 * @return 現在どの列がソートされているかを表す定数
	 */
	public int getSortState() {
		return sortState;
	}

	/**
	 * ソートされるColumnのIDを設定します。
	 * @param string ソートされるColumnのID
	 */
	public void setColumnId(String string) {
		columnId = string;
	}

	/**
	 * 現在どの列がソートされているかを表す定数を設定します。
	 * @param i 現在どの列がソートされているかを表す定数
	 */
	public void setSortState(int i) {
		sortState = i;
	}

}

package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * テーブルの表示ページに関する次の情報を保持します。<br>
 *   - rowsPerPage:１ページで表示する行数<br>
 *   - selectableRowsPerPage:１ページで表示する行数が選択できることを表し、
 *       rowsPerPageに設定する値の配列。<br>
 *   - startIndex:表示する先頭ページのインデックス。<br>
 *   - calculatedStartIndex:常に正規化された表示するページ先頭のインデックス。<br>
 * 　　　　　　　 （初期値は-1）
 *   - selectedAction:選択されたアクション。<br>
 */
public class PageCondition {
	private int startIndex;
	private int calculatedStartIndex = -1;
	private int rowsPerPage;
	private int[] selectableRowsPerPage;
	private String selectedAction;

	/**
	 * １ページで表示する行数を返します。
	 * @return １ページで表示する行数
	 */
	public int getRowsPerPage() {
		return rowsPerPage;
	}

	/**
	 * １ページで表示する行数が選択できることを表し、rowsPerPageに
	 * 設定する値の配列を返します。
	 * @return １ページで表示する行数が選択できることを表し、rowsPerPageに
	 * 設定する値の配列
	 */
	public int[] getSelectableRowsPerPage() {
		return selectableRowsPerPage;
	}

	/**
	 * 表示する先頭ページのインデックスを返します。
	 * @return 表示する先頭ページのインデックス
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
	 * １ページで表示する行数を設定します。
	 * @param i １ページで表示する行数
	 */
	public void setRowsPerPage(int i) {
		rowsPerPage = i;
	}

	/**
	 * １ページで表示する行数が選択できることを表し、rowsPerPageに設定する
	 * 値の配列を設定します。
	 * @param is １ページで表示する行数が選択できることを表し、
	 * rowsPerPageに設定する値の配列
	 */
	public void setSelectableRowsPerPage(int[] is) {
		selectableRowsPerPage = is;
	}

	/**
	 * 表示する先頭ページのインデックスを設定します。
	 * @param i 表示する先頭ページのインデックス
	 */
	public void setStartIndex(int i) {
		startIndex = i;
	}

	/**
	 * @param i calculatedStartIndex を設定。
	 */
	public void setCalculatedStartIndex(int i) {
		calculatedStartIndex = i;
	}

	/**
	 * 選択されたアクションを設定します。
	 * @param selectedAction 選択されたアクション
	 */
	public void setSelectedAction(String selectedAction) {
		this.selectedAction = selectedAction;
	}
	/**
	 * 選択されたアクションを返します。
	 * @return 選択されたアクション
	 */
	public String getSelectedAction() {
		return selectedAction;
	}

}

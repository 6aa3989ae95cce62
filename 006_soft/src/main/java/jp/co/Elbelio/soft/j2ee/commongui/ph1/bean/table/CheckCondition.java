package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * テーブルのチェックボックスの状態保持のための次の情報を保持します。<br>
 *    - selectedAll:全ページの項目のすべてが選択されているかどうかの判定状況
 *        を表す識別子。<br>
 *    - isSelectAll:選択中のページの項目()のすべてが選択されているかどうか
 *		の判定状況を表す識別子。<br>
 *    - normalType:通常の引き渡しコンテキスト情報であるかどうかの判定状況
 *        を表す識別子。<br>
 *    - clickedRowKeys:選択された項目の一意なキーの配列。<br>
 *    - nonActivatedRowKeys:選択不能な項目の一意なキーの配列。<br>
 */
public class CheckCondition {
	private boolean normalType = true;
	private boolean isSelectAll;
	private boolean selectedAll;
	private String[] clickedRowKeys;
	private String[] nonActivatedRowKeys;

	/**
	 * 選択された項目の一意なキー配列を返します。
	 * @return 選択された項目の一意なキー配列
	 */
	public String[] getClickedRowKeys() {
		return clickedRowKeys;
	}

	/**
	 * 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子を返します。
	 * @return 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子
	 */
	public boolean isSelectAll() {
		return isSelectAll;
	}

	/**
	 * 選択不能な項目の一意なキーの配列を返します。
	 * @return 選択不能な項目の一意なキーの配列
	 */
	public String[] getNonActivatedRowKeys() {
		return nonActivatedRowKeys;
	}

	/**
	 * 全ページの項目のすべてが選択されているかどうかの判定状況
	 * を表す識別子を返します。
	 * @return 全ページの項目のすべてが選択されているかどうかの判定状況
	 * を表す識別子
	 */
	public boolean getSelectedAll() {
		return selectedAll;
	}

	/**
	 * 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子を返します。
	 * @return 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子
	 */
	public boolean getIsSelectAll() {
		return isSelectAll;
	}

	/**
	 * 通常の引き渡しコンテキスト情報であるかどうかの判定状況を
	 * 表す識別子を返します。
	 * @return 通常の引き渡しコンテキスト情報であるかどうかの判定状況を表す識別子
	 */
	public boolean getNormalType() {
		return normalType;
	}

	/**
	 * 通常の引き渡しコンテキスト情報であるかどうかの判定状況を
	 * 表す識別子を返します。
	 * @return 通常の引き渡しコンテキスト情報であるかどうかの判定状況を表す識別子
	 */
	public boolean isNormalType() {
		return normalType;
	}

	/**
	 * 全ページの項目のすべてが選択されているかどうかの判定状況を表す
	 * 識別子を返します。
	 * @return 全ページの項目のすべてが選択されているかどうかの判定状況を表す識別子
	 */
	public boolean isSelectedAll() {
		return selectedAll;
	}

	/**
	 * 選択された項目の一意なキーの配列を設定します。
	 * @param strings 選択された項目の一意なキーの配列
	 */
	public void setClickedRowKeys(String[] strings) {
		clickedRowKeys = strings;
	}

	/**
	 * 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子を設定します。
	 * @param b 選択中のページの項目()のすべてが選択されているかどうかの判定状況
	 * を表す識別子
	 */
	public void setIsSelectAll(boolean b) {
		isSelectAll = b;
	}

	/**
	 * 選択不能な項目の一意なキーの配列を設定します。
	 * @param strings 選択不能な項目の一意なキーの配列
	 */
	public void setNonActivatedRowKeys(String[] strings) {
		nonActivatedRowKeys = strings;
	}

	/**
	 * 通常の引き渡しコンテキスト情報であるかどうかの判定状況
	 * を表す識別子を設定します。
	 * @param b 通常の引き渡しコンテキスト情報であるかどうかの判定状況
	 * を表す識別子
	 */
	public void setNormalType(boolean b) {
		normalType = b;
	}

	/**
	 * 全ページの項目のすべてが選択されているかどうかの判定状況
	 * を表す識別子を設定します。
	 * @param b 全ページの項目のすべてが選択されているかどうかの判定状況
	 * を表す識別子
	 */
	public void setSelectedAll(boolean b) {
		selectedAll = b;
	}

}

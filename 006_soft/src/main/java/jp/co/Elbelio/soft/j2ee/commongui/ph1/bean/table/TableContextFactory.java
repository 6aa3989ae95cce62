package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

/**
 * テーブルの状態を保持するインスタンスである
 * TableContextを生成する機能を提供します。
 */
public class TableContextFactory {

	/**
	 * TableContextを生成します。
	 * @param TableId テーブルを識別するためのID
	 * @param ColumnId 昇順ソート対象のColumnのID
	 * @return TableContextのインスタンス
	 */
	public static TableContext createContext(
		String TableId,
		String ColumnId) {

		TableContext tc = new TableContext();
		tc.setTableId(TableId);
		SortCondition sc = new SortCondition();
		sc.setColumnId(ColumnId);
		// 昇順ソート
		sc.setSortState(2);
		CheckCondition cc = new CheckCondition();
		tc.setSortCondition(sc);
		tc.setCheckCondition(cc);
		return tc;
	}

}

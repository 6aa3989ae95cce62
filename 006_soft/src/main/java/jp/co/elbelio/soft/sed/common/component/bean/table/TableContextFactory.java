package jp.co.elbelio.soft.sed.common.component.bean.table;

public class TableContextFactory {
	public static TableContext createContext(String tableId,
			String sortColumnId) {

		TableContext tableContext = new TableContext();
		tableContext.setTableId(tableId);
		SortCondition sortCondition = new SortCondition();
		sortCondition.setColumnId(sortColumnId);
		sortCondition.setSortState(2); //Ascending
		CheckCondition checkCondition = new CheckCondition();
		tableContext.setSortCondition(sortCondition);
		tableContext.setCheckCondition(checkCondition);

		return tableContext;
	}
}

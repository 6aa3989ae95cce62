/*
 * Builds a TableContext with the given table id, a sort on the given column in the default
 * ascending state and a fresh CheckCondition; page and filter conditions stay null.
 */
package jp.co.elbelio.soft.sed.common.component.bean.table;

import jp.co.elbelio.soft.sed.common.component.html.table.SortableTableConstants;

public class TableContextFactory {
	public static TableContext createContext(String tableId,
			String sortColumnId) {

		TableContext tableContext = new TableContext();
		tableContext.setTableId(tableId);
		SortCondition sortCondition = new SortCondition();
		sortCondition.setColumnId(sortColumnId);
		sortCondition.setSortState(SortableTableConstants.DEFAULT_ASCENDING_SORT);
		CheckCondition checkCondition = new CheckCondition();
		tableContext.setSortCondition(sortCondition);
		tableContext.setCheckCondition(checkCondition);

		return tableContext;
	}
}

/*
 * Holds the parts of one action area: a RuledLineDataModel and a FilterButtonsDataModel, both
 * created when the object is built, an ordered list of TableActionDataModel entries and a rendered
 * flag. Because both parts start as objects, their getters return non-null values unless a setter
 * stores null.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class ActionAreaDataModel
extends DataModelBase {
	
	private RuledLineDataModel ruledLineDataModel = new RuledLineDataModel();
	/**
	 * Starts false and changes only through setHasRenderedActionArea.
	 */
	private boolean hasRenderedActionArea = false;
	
	/**
	 * Actions are kept in insertion order, and getTableAction reads the one added last.
	 */
	private ArrayList tableActionList = new ArrayList();
	
	public void addTableAction(TableActionDataModel tableAction) {
		tableActionList.add(tableAction);
	}
	
	public TableActionDataModel getTableAction() {
		int size;
		size = tableActionList.size();
		// With no action added, size - 1 is -1 and get throws IndexOutOfBoundsException. Unlike
		// DefineTableDataModel, this never returns null.
		return (TableActionDataModel)tableActionList.get(size - 1);
	}
	
	public RuledLineDataModel getRuledLine() {
		return ruledLineDataModel;
	}
	
	public void setRuledLine(RuledLineDataModel ruledLineDataModel) {
		this.ruledLineDataModel = ruledLineDataModel;
	}
	
	private FilterButtonsDataModel filterButtonsDataModel = new FilterButtonsDataModel();
	
	public FilterButtonsDataModel getFilterButtons() {
		return filterButtonsDataModel;
	}
	
	public void setFilterButtons(FilterButtonsDataModel filterButtonsDataModel) {
		this.filterButtonsDataModel = filterButtonsDataModel;
	}
	public void setHasRenderedActionArea(boolean hasRenderedActionArea) {
		this.hasRenderedActionArea = hasRenderedActionArea;
	}
	public boolean isHasRenderedActionArea() {
		return hasRenderedActionArea;
	}
}

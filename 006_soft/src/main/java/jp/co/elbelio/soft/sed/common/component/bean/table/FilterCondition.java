/*
 * Holds the filter settings of a table: search parameters, an array of property type descriptors
 * and a preserve descriptor, each null until set. FilterConditionHelper reads the matching mode
 * from the parameters and appends descriptors by swapping in a new array.
 */
package jp.co.elbelio.soft.sed.common.component.bean.table;

import jp.co.elbelio.soft.sed.common.component.bean.search.PropertyTypeDesc;
import jp.co.elbelio.soft.sed.common.component.bean.search.SearchParameterDesc;

public class FilterCondition {

	private SearchParameterDesc filterParameterDesc = null;
	/**
	 * Never grown in place: addPropertyTypeDesc replaces the whole array with a longer copy.
	 */
	private PropertyTypeDesc[] filterModelDesc = null;
	private FilterPreserveDesc filterPreserveDesc = null;

	public PropertyTypeDesc[]  getFilterModelDesc(){
		return this.filterModelDesc;
	}

	public void setFilterModelDesc(PropertyTypeDesc[] ptd){
		this.filterModelDesc = ptd;
	}

	public SearchParameterDesc getFilterParameterDesc(){
		return this.filterParameterDesc;
	}

	public void setFilterParameterDesc(SearchParameterDesc spd){
		this.filterParameterDesc = spd;
	}

	/**
	 * @return filterPreserveDesc
	 */
	public FilterPreserveDesc getFilterPreserveDesc() {
		return filterPreserveDesc;
	}

	/**
	 * @param pd
	 */
	public void setFilterPreserveDesc(FilterPreserveDesc pd) {
		filterPreserveDesc = pd;
	}
}

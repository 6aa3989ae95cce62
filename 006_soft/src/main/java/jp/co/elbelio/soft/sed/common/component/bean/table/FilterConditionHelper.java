/*
 * Static helpers over FilterCondition: one appends a property type descriptor to its model array,
 * the other maps the parameter matching mode to a join keyword.
 */
package jp.co.elbelio.soft.sed.common.component.bean.table;

import jp.co.elbelio.soft.sed.common.component.bean.search.DataTypeDesc;
import jp.co.elbelio.soft.sed.common.component.bean.search.IdAndDisplayName;
import jp.co.elbelio.soft.sed.common.component.bean.search.PropertyTypeDesc;

public class FilterConditionHelper {

	
	/**
	 * Does nothing when filterCond is null; otherwise builds an array one longer, copies the old
	 * entries in order and puts the new descriptor last, so two entries become three.
	 */
	public static void addPropertyTypeDesc(FilterCondition filterCond, IdAndDisplayName idName, DataTypeDesc dataType){
		
		if(filterCond != null){
			PropertyTypeDesc ptd = new PropertyTypeDesc();
			ptd.setIdAndDisplayName(idName);
			ptd.setDataTypeDesc(dataType);
			PropertyTypeDesc[] newPtds = null;
			
			if(filterCond.getFilterModelDesc() == null){
				newPtds = new PropertyTypeDesc[1];
				newPtds[0] = ptd;
			}
			else{
				PropertyTypeDesc[] orgPtds = filterCond.getFilterModelDesc();			
				newPtds = new PropertyTypeDesc[orgPtds.length+1];
				
				for(int i = 0; i < orgPtds.length; i++){
					newPtds[i] = orgPtds[i];
				}
				newPtds[orgPtds.length] = ptd;	
			}
			filterCond.setFilterModelDesc(newPtds);
			
		}
	}
	
	
	private static final int ALL = 0;
	private static final int ANY = 1;

		public static String getJoinCondition(FilterCondition filterCond){
		
		// filterCond and its parameter descriptor must be non-null here; matching 0 gives "and", 1
		// gives "or", and any other value leaves the result null.
		int match = filterCond.getFilterParameterDesc().getMatching();
		String filterCondition = null;
		
		if(match == ALL){
			filterCondition = "and";
		}
		else if (match == ANY) {
			filterCondition = "or";
		}
		return filterCondition;
	}
}

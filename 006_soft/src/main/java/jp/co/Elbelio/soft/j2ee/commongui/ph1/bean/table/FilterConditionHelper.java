/*
 * Builds up a FilterCondition's array of PropertyTypeDesc one entry at a time, and maps the filter
 * parameter's matching code to a join keyword.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.DataTypeDesc;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.IdAndDisplayName;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.PropertyTypeDesc;

/**
 * フィルタ情報設定と結合情報取得機能を提供します。
 */
public class FilterConditionHelper {
	/**
	 * Matching code 0 maps to "and" and 1 to "or"; any other value yields null.
	 */
	private static int ALL = 0;
	private static int ANY = 1;

	/**
	 * フィルタ情報を設定します。
	 * @param filterCond フィルタ検索条件
	 * @param idName プロパティ名
	 * @param dataType データタイプ記述情報
	 */
	public static void addPropertyTypeDesc(
		FilterCondition filterCond,
		IdAndDisplayName idName,
		DataTypeDesc dataType) {

		// A null condition is ignored without error.
		if (filterCond != null) {
			PropertyTypeDesc ptd = new PropertyTypeDesc();
			ptd.setIdAndDisplayName(idName);
			ptd.setDataTypeDesc(dataType);
			PropertyTypeDesc[] newPtds = null;
			if (filterCond.getFilterModelDesc() == null) {
				newPtds = new PropertyTypeDesc[1];
				newPtds[0] = ptd;
			} else {
				PropertyTypeDesc[] orgPtds = filterCond.getFilterModelDesc();
				// Copies into an array one longer and appends, so insertion order is kept; after
				// three calls the length is 3 with the newest entry at index 2.
				newPtds = new PropertyTypeDesc[orgPtds.length + 1];
				for (int i = 0; i < orgPtds.length; i++) {
					newPtds[i] = orgPtds[i];
				}
				newPtds[orgPtds.length] = ptd;
			}
			filterCond.setFilterModelDesc(newPtds);
		}
	}

	/**
	 * 結合情報を返します。
	 * @param filterCond フィルタ検索条件
	 * @return 結合情報
	 */
	public static String getJoinCondition(FilterCondition filterCond) {

		// Both filterCond and its filter parameter description must be non-null here.
		int match = filterCond.getFilterParameterDesc().getMatching();

		if (match == ALL) {
			return "and";
		}
		if (match == ANY) {
			return "or";
		}
		return null;
	}
}

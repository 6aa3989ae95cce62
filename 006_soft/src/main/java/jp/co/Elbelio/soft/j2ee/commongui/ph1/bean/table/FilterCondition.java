package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.PropertyTypeDesc;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchParameterDesc;

/**
 * データのフィルタ条件での情報を保持します。
 */

public class FilterCondition {
	// フィルタ検索パラメータ
	private SearchParameterDesc filterParameterDesc;
	// フィルタパラメータのモデル記述情報
	private PropertyTypeDesc[] filterModelDesc;
	// フィルタ指定値保持機能
	private FilterPreserveDesc filterPreserveValue;

	/**
	 * フィルタパラメータのモデル記述情報を返します。
	 * @return フィルタパラメータのモデル記述情報
	 */
	public PropertyTypeDesc[] getFilterModelDesc() {
		return filterModelDesc;
	}

	/**
	 * フィルタパラメータのモデル記述情報を設定します。
	 * @param desc フィルタパラメータのモデル記述情報
	 */
	public void setFilterModelDesc(PropertyTypeDesc [] desc) {
		filterModelDesc = desc;
	}

	/**
	 * フィルタ検索パラメータを返します。
	 * @return フィルタ検索パラメータ
	 */
	public SearchParameterDesc getFilterParameterDesc() {
		return filterParameterDesc;
	}

	/**
	 * フィルタ検索パラメータを設定します。
	 * @param desc フィルタ検索パラメータ
	 */
	public void setFilterParameterDesc(SearchParameterDesc desc) {
		filterParameterDesc = desc;
	}

	/**
	 * フィルタの前データ(指定されたフィルタに一致するデータが存在しない場合に
	 * 表示する内容や不適用表示するメッセージ等)を返します。
	 * @return フィルタの前データ
	 */
	public FilterPreserveDesc getFilterPreserveDesc() {
		return filterPreserveValue;
	}

	/**
	 * フィルタの前データを設定します。
	 * @param value フィルタの前データ
	 */
	public void setFilterPreserveDesc(FilterPreserveDesc value) {
		filterPreserveValue = value;
	}

}

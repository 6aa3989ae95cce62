package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索条件の Bean クラス.
 * <p>SearchParameterDesc タグライブラリの bml-param.xml を作成するために使用します。
 */
public class SearchCondition
{
	/** 検索プロパティの ID 文字列 */
	private String property = null;
	/** 接続詞タイプの ID 文字列 */
	private String connection = null;
	/** 検索値配列の Bean クラス */
	private SearchValue[] values = null;

	/**
	 * 接続詞タイプの ID 文字列を返却します。
	 * @return 接続詞タイプの ID 文字列
	 */
	public String getConnection() { return (connection); }
	/**
	 * 属性タイプの IDを返却します。
	 * @return 属性タイプの ID
	 */
	public String getProperty() { return (property); }
	/**
	 * 検索値配列の Bean クラスを返却します。
	 * @return 検索値配列の Bean クラス
	 */
	public SearchValue[] getValues() { return (values); }

	/**
	 * 接続詞タイプの ID 文字列を設定します。
	 * @param connectionId 接続詞タイプの ID 文字列
	 */
	public void setConnection(String connectionId) { this.connection = connectionId; }
	/**
	 * 属性タイプの IDを設定します。
	 * @param propertyId 属性タイプの ID
	 */
	public void setProperty(String propertyId) { this.property = propertyId; }
	/**
	 * 検索値配列の Bean クラスを設定します。
	 * @param values 検索値配列の Bean クラス
	 */
	public void setValues(SearchValue[] values) { this.values = values; }

}

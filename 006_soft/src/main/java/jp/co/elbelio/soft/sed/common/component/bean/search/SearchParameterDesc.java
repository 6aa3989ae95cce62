package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索条件の Bean クラス.
 * <p>SearchParameterDesc タグライブラリの bml-param.xml を作成するために使用します。
 */
public class SearchParameterDesc
{
	/** 検索モデルタイプの ID 文字列 */
	private String reportType = null;
	/** 検索操作名の ID 文字列 */
	private String find = null;
	/** 検索実行条件の ID 文字列 */
	private String searchFromWhere = null;
	/** 整合一致のいずれか */
	private int matching = 0;
	/** 検索条件の Bean クラス */
	private SearchCondition[] conditions = null;
	
	/**
	 * 検索条件の Bean クラスを返却します。
	 * @return 検索条件の Bean クラス
	 */
	public SearchCondition[] getConditions() { return (conditions); }
	/**
	 * 検索操作名の ID 文字列を返却します。
	 * @return 検索操作名の ID 文字列
	 */
	public String getFind() { return (find); }
	/**
	 * 整合一致のいずれかを返却します。
	 * @return 整合一致のいずれか
	 */
	public int getMatching() { return (matching); }
	/**
	 * 検索モデルタイプの ID 文字列を返却します。
	 * @return 検索モデルタイプの ID 文字列
	 */
	public String getReportType() { return (reportType); }
	/**
	 * 検索実行条件の ID 文字列を返却します。
	 * @return 検索実行条件の ID 文字列
	 */
	public String getSearchFromWhere() { return (searchFromWhere); }

	/**
	 * 検索条件の Bean クラスを設定します。
	 * @param conditions 検索条件の Bean クラス
	 */
	public void setConditions(SearchCondition[] conditions) { this.conditions = conditions; }
	/**
	 * 検索操作名の ID 文字列を設定します。
	 * @param findId 検索操作名の ID 文字列
	 */
	public void setFind(String findId) { this.find = findId; }
	/**
	 * 整合一致のいずれかを設定します。
	 * @param matching 整合一致のいずれか
	 */
	public void setMatching(int matching) { this.matching = matching; }
	/**
	 * 検索モデルタイプの ID 文字列を設定します。
	 * @param reportId 検索モデルタイプの ID 文字列
	 */
	public void setReportType(String reportId) { this.reportType = reportId; }
	/**
	 * 検索実行条件の ID 文字列を設定します。
	 * @param searchId 検索実行条件の ID 文字列
	 */
	public void setSearchFromWhere(String searchId) { this.searchFromWhere = searchId; }
	
}

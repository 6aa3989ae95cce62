package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索操作名の Bean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class FindDesc
{
	/** 検索操作名の ID 文字列、表示名 */
	private IdAndDisplayName idAndDisplayName = null;
	/** 検索実行条件および検索プロパティリストのBean クラス */
	private SearchFromWhereDesc[] searchFromWhereDescs = null;

	/**
	 * 検索操作名の ID 文字列、表示名を返却します。
	 * @return 検索操作名の ID 文字列、表示名
	 */
	public IdAndDisplayName getIdAndDisplayName() { return (idAndDisplayName); }
	/**
	 * 検索実行条件および検索プロパティリストのBean クラスを返却します。
	 * @return 検索実行条件および検索プロパティリストのBean クラス
	 */
	public SearchFromWhereDesc[] getSearchFromWhereDescs() { return (searchFromWhereDescs); }

	/**
	 * 検索操作名の ID 文字列、表示名を設定します。
	 * @param idAndDisplayName 検索操作名の ID 文字列、表示名
	 */
	public void setIdAndDisplayName(IdAndDisplayName idAndDisplayName) { this.idAndDisplayName = idAndDisplayName; }
	/**
	 * 検索実行条件および検索プロパティリストのBean クラスを設定します。
	 * @param searchFromWhereDescs 検索実行条件および検索プロパティリストのBean クラス
	 */
	public void setSearchFromWhereDescs(SearchFromWhereDesc[] searchFromWhereDescs) { this.searchFromWhereDescs = searchFromWhereDescs; }

}

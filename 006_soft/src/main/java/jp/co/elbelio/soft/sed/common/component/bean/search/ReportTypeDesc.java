package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索モデルタイプのBean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class ReportTypeDesc
{
	/** 検索モデルタイプの ID 文字列、表示名Bean クラス */
	private IdAndDisplayName idAndDisplayName = null;
	/** 検索操作名の Bean クラス */
	private FindDesc[] findDescs = null;

	/**
	 * 検索モデルタイプの ID 文字列、表示名Bean クラスを返却します。
	 * @return 検索モデルタイプの ID 文字列、表示名Bean クラス
	 */
	public IdAndDisplayName getIdAndDisplayName() { return (idAndDisplayName); }
	/**
	 * 検索操作名の Bean クラスを返却します。
	 * @return 検索操作名の Bean クラス
	 */
	public FindDesc[] getFindDescs() { return (findDescs); }

	/**
	 * 検索モデルタイプの ID 文字列、表示名Bean クラスを設定します。
	 * @param idAndDisplayName 検索モデルタイプの ID 文字列、表示名Bean クラス
	 */
	public void setIdAndDisplayName(IdAndDisplayName idAndDisplayName) { this.idAndDisplayName = idAndDisplayName; }
	/**
	 * 検索操作名の Bean クラスを設定します。
	 * @param findDescs 検索操作名の Bean クラス
	 */
	public void setFindDescs(FindDesc[] findDescs) { this.findDescs = findDescs; }

}

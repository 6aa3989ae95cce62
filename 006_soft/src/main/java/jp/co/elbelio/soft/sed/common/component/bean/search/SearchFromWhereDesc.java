package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索実行条件および検索プロパティリストのBeanクラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class SearchFromWhereDesc
{
	/** 検索実行条件の ID 文字列、表示名のクラス */
	private IdAndDisplayName idAndDisplayNames = null;
	/** 検索プロパティのクラス */
	private PropertyTypeDesc[] propertyTypeDescs = null;

	/**
	 * 検索実行条件の ID 文字列、表示名のクラスを返却します。
	 * @return 検索実行条件の ID 文字列、表示名のクラス
	 */
	public IdAndDisplayName getIdAndDisplayNames() { return (idAndDisplayNames); }
	/**
	 * 検索プロパティのクラスを返却します。
	 * @return 検索プロパティのクラス
	 */
	public PropertyTypeDesc[] getPropertyTypeDescs() { return (propertyTypeDescs); }

	/**
	 * 検索実行条件の ID 文字列、表示名のクラスを設定します。
	 * @param idAndDisplayNames 検索実行条件の ID 文字列、表示名のクラス
	 */
	public void setIdAndDisplayNames(IdAndDisplayName idAndDisplayNames) { this.idAndDisplayNames = idAndDisplayNames; }
	/**
	 * 検索プロパティのクラスを設定します。
	 * @param propertyTypeDescs 検索プロパティのクラス
	 */
	public void setPropertyTypeDesc(PropertyTypeDesc[] propertyTypeDescs) { this.propertyTypeDescs = propertyTypeDescs; }

}

package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 値タイプ(ValueTypeEnum)の Bean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class ValueTypeEnum implements ValueTypeIF
{
	/** 列挙値の ID 文字列、表示名の配列 */
	private IdAndDisplayName[] idAndDisplayNames = null;

	/**
	 * 列挙値の ID 文字列、表示名の配列を返却します。
	 * @return 列挙値の ID 文字列、表示名の配列
	 */
	public IdAndDisplayName[] getIdAndDisplayNames() { return (idAndDisplayNames); }
	/**
	 * 列挙値の ID 文字列、表示名の配列を設定します。
	 * @param idNames 列挙値の ID 文字列、表示名の配列
	 */
	public void setIdAndDisplayNames(IdAndDisplayName[] idNames) { this.idAndDisplayNames = idNames; }

	/**
	 * 配列化に使用するクラス名を取得します。
	 * @return 配列化に使用するクラス名
	 */
	public String getClassNameForArray() { return ("jp.co.elbelio.soft.sed.common.component.bean.search.ValueTypeIF"); }
}

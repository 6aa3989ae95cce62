package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索プロパティのBean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class PropertyTypeDesc
{
	/** 検索プロパティの ID 文字列、表示名 */
	private IdAndDisplayName idAndDisplayName = null;
	/** データタイプの Bean クラス */
	private DataTypeDesc dataTypeDesc = null;

	/**
	 * データタイプの Bean クラスを返却します。
	 * @return データタイプの Bean クラス
	 */
	public DataTypeDesc getDataTypeDesc() { return (dataTypeDesc); }
	/**
	 * 検索プロパティの ID 文字列、表示名を返却します。
	 * @return 検索プロパティの ID 文字列、表示名
	 */
	public IdAndDisplayName getIdAndDisplayName() { return (idAndDisplayName); }

	/**
	 * データタイプの Bean クラスを設定します。
	 * @param dataTypeDesc データタイプの Bean クラス
	 */
	public void setDataTypeDesc(DataTypeDesc dataTypeDesc) { this.dataTypeDesc = dataTypeDesc; }
	/**
	 * 検索プロパティの ID 文字列、表示名を設定します。
	 * @param idAndDisplayName 検索プロパティの ID 文字列、表示名
	 */
	public void setIdAndDisplayName(IdAndDisplayName idAndDisplayName) { this.idAndDisplayName = idAndDisplayName; }

}

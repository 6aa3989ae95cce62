package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 接続詞タイプの Bean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class ConnectionType
{
	/** ID 文字列、表示名 */
	private IdAndDisplayName idAndDisplayName = null;
	/** 接続詞タイプの ValueTypeIF 配列の Bean クラス */
	private ValueTypeIF[] valueTypes = null;

	/**
	 * 接続詞タイプの ID 文字列、表示名を返却します。
	 * @return 接続詞タイプの ID 文字列、表示名
	 */
	public IdAndDisplayName getIdAndDisplayName() { return (idAndDisplayName); }

	/**
	 * 接続詞タイプの ValueTypeIF 配列の Bean クラスを返却します。
	 * @return 接続詞タイプの ValueTypeIF 配列の Bean クラス
	 */
	public ValueTypeIF[] getValueTypes() { return (valueTypes); }

	/**
	 * 接続詞タイプの ID 文字列、表示名を設定します。
	 * @param idAndDisplayName 接続詞タイプの ID 文字列、表示名
	 */
	public void setIdAndDisplayName(IdAndDisplayName idAndDisplayName) { this.idAndDisplayName = idAndDisplayName; }

	/**
	 * 接続詞タイプの ValueTypeIF 配列の Bean クラスを設定します。
	 * @param valueTypes 接続詞タイプの ValueTypeIF 配列の Bean クラス
	 */
	public void setValueTypes(ValueTypeIF[] valueTypes) { this.valueTypes = valueTypes; }

}

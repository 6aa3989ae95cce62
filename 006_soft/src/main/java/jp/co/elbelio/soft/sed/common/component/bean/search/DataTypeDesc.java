package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * データタイプの Bean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class DataTypeDesc
{
	/** データタイプの ID 文字列 */
	private String id = null;
	/** 接続詞タイプの Bean クラス */
	private ConnectionType[] connectionTypes = null;

	/**
	 *	接続詞タイプの Bean クラスを返却します。
	 * @return 接続詞タイプの Bean クラス
	 */
	public ConnectionType[] getConnectionTypes() { return (connectionTypes); }
	/**
	 *	接続詞タイプの Bean クラスを設定します。
	 * @param connectionTypes 接続詞タイプの Bean クラス
	 */
	public void setConnectionTypes(ConnectionType[] connectionTypes) { this.connectionTypes = connectionTypes; }

	/**
	 *	データタイプの ID 文字列を返却します。
	 * @return データタイプの ID 文字列
	 */
	public String getId() { return (id); }
	/**
	 *	データタイプの ID 文字列を設定します。
	 * @param id データタイプの ID 文字列
	 */
	public void setId(String id) { this.id = id; }

}

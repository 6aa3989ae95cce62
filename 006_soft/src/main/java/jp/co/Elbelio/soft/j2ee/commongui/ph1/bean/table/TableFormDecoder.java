/*
 * Rebuilds a TableContext from the XML text kept in the form by passing it to
 * Serializer.xmlToObject and casting the result.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.Serializer;

/**
 * 保持しているテーブルのデータから状態を復元可能な文字列を
 * TableContextの形でデコードする機能を提供します。
 */
public class TableFormDecoder {

	private final static String packageNameOfTableContext =
		"jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.";

	/**
	 * テーブルのデータから状態を復元可能な文字列をTableContextとしてデコードします。
	 * @param xml テーブルのデータから状態を復元可能な文字列
	 * @return TableContextのインスタンス
	 */
	public static TableContext decode(String xml) {

		Serializer s = new Serializer();
		// The cast throws ClassCastException if the XML describes another type.
		return (TableContext) s.xmlToObject(xml);
	}
}

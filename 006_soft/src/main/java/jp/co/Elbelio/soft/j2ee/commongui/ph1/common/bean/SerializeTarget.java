/*
 * Keeps a fixed two-way table between short numeric codes and fully qualified class names, so
 * serialized XML can carry a short code in place of a long class name. The table is filled once in
 * the static initializer and only read afterwards. Lookups by code use the map directly, while
 * lookups by class name scan the entries.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * シリアライズ対象クラスのクラス名変換を行う
 */
public class SerializeTarget {


	/**
	 * Keys are code strings and values are full class names, and each value appears once, so the
	 * reverse lookup finds a single code. No key is "s", "i" or "I", the codes Serializer uses for
	 * String, Integer and Integer arrays.
	 */
	private static Map targetMap = new HashMap();
	static {
		// テーブルのチェックデータが大量のときに消費されるメモリ増加を抑えるため、クラス名を短い定数に置き換える
		
		targetMap.put("1", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.TableContext");
		targetMap.put("2", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.SortCondition");
		targetMap.put("3", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.PageCondition");
		targetMap.put("4", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.CheckCondition");
		targetMap.put("5", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.FilterCondition");
		// フィルタ情報を保存するためのクラス定数
		targetMap.put("21", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.FilterPreserveDesc");

		targetMap.put("6", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchParameterDesc");
		targetMap.put("7", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchCondition");
		targetMap.put("8", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchValue");
		targetMap.put("9", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchModelDesc");
		targetMap.put("10", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ReportTypeDesc");
		targetMap.put("11", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.FindDesc");
		targetMap.put("12", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchFromWhereDesc");
		targetMap.put("13", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.PropertyTypeDesc");
		targetMap.put("14", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.DataTypeDesc");
		targetMap.put("15", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ConnectionType");
		targetMap.put("16", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ValueType");
		targetMap.put("17", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ValueTypeText");
		targetMap.put("18", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ValueTypeEnum");
		targetMap.put("19", "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.IdAndDisplayName");

	}

	/**
	 * パッケージ付きクラス名からパッケージなしクラス名に変換
	 *
	 * @param classNameWithPackage
	 */
	public static String getClassNameFromClassNameWithPackage(String classNameWithPackage) {
		// An unregistered name throws RuntimeException up front; otherwise the entries are scanned
		// for the matching value, e.g. the full SearchValue class name yields "8".
		if (targetMap.containsValue(classNameWithPackage) == false)
			throw new RuntimeException(classNameWithPackage + " unknown ");


		for (Iterator it = targetMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry elm = (Map.Entry) it.next();
			String key = (String) elm.getValue();
			if (key.equals(classNameWithPackage))
				return (String) elm.getKey();
		}
		throw new RuntimeException(classNameWithPackage + " unknown ");
	}

	/**
	 * パッケージなしクラス名からパッケージ付きクラス名に変換
	 *
	 * @param className
	 */
	public static String getClassNameWithPackageFromClassName(String className) {
		// An unknown code throws RuntimeException instead of returning null, e.g. "20" has no
		// entry and fails, while "21" yields the full FilterPreserveDesc name.
		if (targetMap.containsKey(className) == false)
			throw new RuntimeException(className + " unknown ");

		return (String) targetMap.get(className);
	}
	/**
	 * These checks never throw; Serializer calls hasClassNameWithPackage to decide whether to fall
	 * back to the String and Integer codes.
	 */
	public static boolean hasClassName(String className) {
		return (targetMap.containsKey(className));
	}
	public static boolean hasClassNameWithPackage(String classNameWithPackage) {
		return (targetMap.containsValue(classNameWithPackage));
	}
}

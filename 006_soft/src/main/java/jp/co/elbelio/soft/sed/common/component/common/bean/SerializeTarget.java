/*
 * Holds a fixed two-way registry between short numeric string keys and the fully qualified class
 * names of table, search and tree bean types. The static initializer fills the map once, and every
 * method afterwards only reads it. Lookup by key is a direct map get, while lookup by class name
 * is a linear scan over the entries. Both lookups throw RuntimeException for input that is not
 * registered, so callers can check first with hasClassName or hasClassNameWithPackage.
 */
package jp.co.elbelio.soft.sed.common.component.common.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * シリアライズ／デシリアライズが可能なクラスを、キーとクラス名の対応で登録する
 *
 * シリアライズ対象となるクラスは、static初期化ブロック内の
 *
 * <pre>
 *   static {
 *     targetMap.put("1", "jp.co.elbelio.soft.sed.common.component.bean.table.TableContext");
 *     ....
 *   }
 * </pre>
 *
 * に倣って登録する。
 * 未登録のキーまたはクラス名を問い合わせた場合はRuntimeExceptionとなる。
 */
public class SerializeTarget {

    /** マッピングテーブル */
    private static Map targetMap = new HashMap();

    static {
        // Keys run from "1" to "19" and from "21" to "23", making 22 entries; "20" is not
        // registered. Keys are compared as strings, so "01" does not match "1". Every class name
        // is distinct, which keeps the reverse lookup unambiguous. A new entry needs an unused key
        // and a class name that is not already present.
        targetMap.put("1", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "TableContext");
        targetMap.put("2", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "SortCondition");
        targetMap.put("3", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "PageCondition");
        targetMap.put("4", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "CheckCondition");
        targetMap.put("5", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "FilterCondition");
        targetMap.put("6", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "SearchParameterDesc");
        targetMap.put("7", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "SearchCondition");
        targetMap.put("8", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "SearchValue");
        targetMap.put("9", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "SearchModelDesc");
        targetMap.put("10", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "ReportTypeDesc");
        targetMap.put("11", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "FindDesc");
        targetMap.put("12", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "SearchFromWhereDesc");
        targetMap.put("13", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "PropertyTypeDesc");
        targetMap.put("14", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "DataTypeDesc");
        targetMap.put("15", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "ConnectionType");
        targetMap.put("16", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "ValueTypeIF");
        targetMap.put("17", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "ValueTypeText");
        targetMap.put("18", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "ValueTypeEnum");
        targetMap.put("19", "jp.co.elbelio.soft.sed.common.component.bean.search."
                + "IdAndDisplayName");
        targetMap.put("21", "jp.co.elbelio.soft.sed.common.component.bean.tree."
                + "TreeContext");
        targetMap.put("22", "jp.co.elbelio.soft.sed.common.component.bean.tree."
                + "TreeNodeIF");
        targetMap.put("23", "jp.co.elbelio.soft.sed.common.component.bean.table."
                + "FilterPreserveDesc");
    }

    /**
     * Despite the parameter names, the result is the numeric key. containsValue rejects unknown
     * names before the scan. For example, the search SearchValue class name returns "8". Null is
     * never a stored value, so null input also ends in RuntimeException.
     */
    public static String getClassNameFromClassNameWithPackage(String classNameWithPackage) {
        if (targetMap.containsValue(classNameWithPackage)) {
            for (Iterator it = targetMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                String value = (String) entry.getValue();
                if (value.equals(classNameWithPackage)) {
                    return (String) entry.getKey();
                }
            }
            throw new RuntimeException(classNameWithPackage + " unknown ");
        }
        throw new RuntimeException(classNameWithPackage + " unknown ");
    }

    /**
     * Returns the fully qualified class name for a key; for example, "21" gives the tree
     * TreeContext class. An unknown key, including "20", throws RuntimeException.
     */
    public static String getClassNameWithPackageFromClassName(String className){
        if(targetMap.containsKey(className)){
            return (String)targetMap.get(className);
        }
        throw new RuntimeException(className + " unknown ");
    }

    /**
     * Checks the keys without throwing, for use before getClassNameWithPackageFromClassName.
     */
    public static boolean hasClassName(String className){
        return targetMap.containsKey(className);
    }
    
    /**
     * Checks the class names without throwing, for use before
     * getClassNameFromClassNameWithPackage.
     */
    public static boolean hasClassNameWithPackage(String classNameWithPackage) {
        return targetMap.containsValue(classNameWithPackage);
    }

}

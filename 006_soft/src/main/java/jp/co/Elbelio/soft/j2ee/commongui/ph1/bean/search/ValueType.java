/*
 * Marker interface with no methods, implemented by ValueTypeText and ValueTypeEnum.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public interface ValueType  {
}

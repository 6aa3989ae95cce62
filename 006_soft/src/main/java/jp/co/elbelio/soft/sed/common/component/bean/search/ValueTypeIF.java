package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 値タイプ(ValueTypeEnum,ValueTypeText)の Bean クラスのインターフェースです.
 * <p>ReportTypeDesc タグライブラリの bml-inc.xml を作成するために使用します。
 */
public interface ValueTypeIF
{
}

package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * 検索モデルごとの Bean クラス.
 * <p>ReportTypeDesc タグライブラリの bml-type.xml を作成するために使用します。
 */
public class SearchModelDesc
{
	/** 検索モデルタイプの Bean クラス */
	private ReportTypeDesc[] reportTypeDescs = null;

	/**
	 * 検索モデルタイプの Bean クラスを返却します。
	 * @return 検索モデルタイプの Bean クラス
	 */
	public ReportTypeDesc[] getReportTypeDescs() { return (reportTypeDescs); }

	/**
	 * 検索モデルタイプの Bean クラスを設定します。
	 * @param reportTypeDescs 検索モデルタイプの Bean クラス
	 */
	public void setReportTypeDesc(ReportTypeDesc[] reportTypeDescs) { this.reportTypeDescs = reportTypeDescs; }

}

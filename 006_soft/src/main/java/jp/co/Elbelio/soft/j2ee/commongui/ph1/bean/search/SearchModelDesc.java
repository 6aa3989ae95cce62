/*
 * Root of the search description tree, holding only the array of available report types.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class SearchModelDesc {

    public ReportTypeDesc[] getReportTypeDescs() {
        return reportTypeDescs;
    }

    public void setReportTypeDesc(ReportTypeDesc[] newReportTypeDesc) {
        this.reportTypeDescs = newReportTypeDesc;
    }

    private ReportTypeDesc[] reportTypeDescs;
}

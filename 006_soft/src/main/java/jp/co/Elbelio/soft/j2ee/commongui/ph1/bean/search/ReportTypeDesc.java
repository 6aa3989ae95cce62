/*
 * Names a report type by id and display name and holds the FindDesc array offered under it, one
 * level below SearchModelDesc in the search description tree.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class ReportTypeDesc {

    public IdAndDisplayName getIdAndDisplayName() {
        return idAndDisplayName;
    }

    public FindDesc[] getFindDescs() {
        return findDescs;
    }

    public void setIdAndDisplayName(IdAndDisplayName newIdAndDisplayName) {
        this.idAndDisplayName = newIdAndDisplayName;
    }

    public void setFindDescs(FindDesc[] newFindDesc) {
        this.findDescs = newFindDesc;
    }

    private IdAndDisplayName idAndDisplayName;
    private FindDesc[] findDescs;
}

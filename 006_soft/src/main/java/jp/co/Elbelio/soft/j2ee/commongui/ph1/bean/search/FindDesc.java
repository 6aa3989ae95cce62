/*
 * Sits between a report type and its search sources: an id and display name, plus the
 * SearchFromWhereDesc array to search in. The fields are package-private, so same-package code can
 * set them without the setters.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class FindDesc {

    public IdAndDisplayName getIdAndDisplayName() {
        return idAndDisplayName;
    }

    public SearchFromWhereDesc[] getSearchFromWhereDescs() {
        return searchFromWhereDescs;
    }

    public void setIdAndDisplayName(IdAndDisplayName newIdAndDisplayName) {
        this.idAndDisplayName = newIdAndDisplayName;
    }

    public void setSearchFromWhereDescs(SearchFromWhereDesc[] newSearchFromWhereDesc) {
        this.searchFromWhereDescs = newSearchFromWhereDesc;
    }

    IdAndDisplayName idAndDisplayName;
    SearchFromWhereDesc[] searchFromWhereDescs;

}

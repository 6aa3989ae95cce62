/*
 * Describes one place to search: its id and display name, plus the PropertyTypeDesc array listing
 * what can be filtered there. The fields are package-private.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class SearchFromWhereDesc {

    public IdAndDisplayName getIdAndDisplayNames() {
        return idAndDisplayNames;
    }

    public PropertyTypeDesc[] getPropertyTypeDescs() {
        return propertyTypeDescs;
    }

    public void setIdAndDisplayNames(IdAndDisplayName newIdAndDisplayNames) {
        this.idAndDisplayNames = newIdAndDisplayNames;
    }

    public void setPropertyTypeDesc(PropertyTypeDesc[] newPropertyTypeDesc) {
        this.propertyTypeDescs = newPropertyTypeDesc;
    }

    IdAndDisplayName idAndDisplayNames;
    PropertyTypeDesc[] propertyTypeDescs;
}

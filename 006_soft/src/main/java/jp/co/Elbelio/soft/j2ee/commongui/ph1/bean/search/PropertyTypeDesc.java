/*
 * Links one property, named by its id and display name, to the DataTypeDesc that decides which
 * connection types and value types a condition on it may use.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class PropertyTypeDesc {

    public DataTypeDesc getDataTypeDesc() {
        return dataTypeDesc;
    }

    public IdAndDisplayName getIdAndDisplayName() {
        return idAndDisplayName;
    }

    public void setDataTypeDesc(DataTypeDesc newDataTypeDesc) {
        this.dataTypeDesc = newDataTypeDesc;
    }

    public void setIdAndDisplayName(IdAndDisplayName newIdAndDisplayName) {
        this.idAndDisplayName = newIdAndDisplayName;
    }

    IdAndDisplayName idAndDisplayName;
    DataTypeDesc dataTypeDesc;
}

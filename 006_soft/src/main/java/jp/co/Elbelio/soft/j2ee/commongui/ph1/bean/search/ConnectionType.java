/*
 * Pairs an id and display name with the array of value types allowed for it. DataTypeDescFactory
 * builds these and may hand the same array to several instances.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class ConnectionType {

    public IdAndDisplayName getIdAndDisplayName() {
        return idAndDisplayName;
    }

    public ValueType[] getValueTypes() {
        return valueTypes;
    }

    public void setIdAndDisplayName(IdAndDisplayName newIdAndDisplayName) {
        this.idAndDisplayName = newIdAndDisplayName;
    }

    public void setValueTypes(ValueType[] newValueTypes) {
        this.valueTypes = newValueTypes;
    }

    private IdAndDisplayName idAndDisplayName;
    private ValueType[] valueTypes;
}

/*
 * Describes one data type by an id string and the array of connection types allowed for it, as
 * built by DataTypeDescFactory.makeDTD.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class DataTypeDesc {

    public ConnectionType[] getConnectionTypes() {
        return connectionTypes;
    }

    public void setConnectionTypes(ConnectionType[] newConnectionType) {
        this.connectionTypes = newConnectionType;
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        this.id = newId;
    }

    private String id;
    private ConnectionType[] connectionTypes;
}

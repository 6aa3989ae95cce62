/*
 * Value type for free text, identified by an id string; DataTypeDescFactory sets it to VTT_ID.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class ValueTypeText implements ValueType {

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        this.id = newId;
    }

    public String getClassNameForArray() {
        return "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ValueType";
    }

    private String id;
}

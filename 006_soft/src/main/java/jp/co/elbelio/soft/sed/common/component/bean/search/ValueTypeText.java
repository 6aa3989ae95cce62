/*
 * Text value type holding only an id; its array class name is the ValueTypeIF interface, not this
 * class.
 */
package jp.co.elbelio.soft.sed.common.component.bean.search;

public class ValueTypeText implements ValueTypeIF {

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        this.id = newId;
    }

    public String getClassNameForArray() {
        return "jp.co.elbelio.soft.sed.common.component.bean.search.ValueTypeIF";
    }

    private String id;
}

/*
 * Value type offering a fixed list of choices, each an id and display name.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

public class ValueTypeEnum implements ValueType {

    public IdAndDisplayName[] getIdAndDisplayNames() {
        return idAndDisplayNames;
    }

    public void setIdAndDisplayNames(IdAndDisplayName[] newIdAndDisplayNames) {
        this.idAndDisplayNames = newIdAndDisplayNames;
    }

    /**
     * Returns the name of the ValueType interface rather than this class's name, the same string
     * ValueTypeText returns.
     */
    public String getClassNameForArray() {
        return "jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.ValueType";
    }

    private IdAndDisplayName[] idAndDisplayNames;
}

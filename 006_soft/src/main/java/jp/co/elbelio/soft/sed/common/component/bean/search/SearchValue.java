package jp.co.elbelio.soft.sed.common.component.bean.search;

/**
 * One operand value of a search condition.
 */
public class SearchValue {

    /** The value the user entered for the condition's property. */
    private String value = null;

    public String getValue() { return (value); }

    public void setValue(String value) { this.value = value; }
}

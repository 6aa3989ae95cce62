package jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search;

/**
 * One operand value of a search condition: the text typed, or the id chosen from an enumerated
 * value type, in the client's filter dialog.
 */
public class SearchValue {

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    private String value;
}

/*
 * Holds tableBox and optionalContents strings, each null until set. The accessor names match
 * PAreaLook's, but the two classes have no type relation, so neither can stand in for the other.
 */
package jp.co.elbelio.soft.sed.common.component.look.proptable;

public class PDescLook {
    private String tableBox = null;
    private String optionalContents = null;
    
    public PDescLook() {
        super();
    }

    public void setOptionalContents(String optionalContents) {
        this.optionalContents = optionalContents;
    }
    public void setTableBox(String tableBox) {
        this.tableBox = tableBox;
    }

    public String getOptionalContents() {
        return optionalContents;
    }
    public String getTableBox() {
        return tableBox;
    }
}

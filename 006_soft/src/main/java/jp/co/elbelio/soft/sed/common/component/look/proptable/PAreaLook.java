/*
 * Holds two string settings, tableBox and optionalContents, each null until set. The constructor
 * assigns nothing, and the setters and getters store and return values unchecked.
 */
package jp.co.elbelio.soft.sed.common.component.look.proptable;

public class PAreaLook {
    
    private String tableBox = null;
    private String optionalContents = null;

    
    public PAreaLook() {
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

/*
 * Holds five independent string settings: header, headerLeft, headerMiddle, headerRight and
 * headerText, all null until set. Setters store their arguments unchecked and getters return them
 * as stored.
 */
package jp.co.elbelio.soft.sed.common.component.look.proptable;

public class PHeaderLook {
    
    private String header = null;
    /**
     * Left, middle and right each have their own field, so setting one leaves the others null
     * until each is set.
     */
    private String headerLeft = null;
    private String headerMiddle = null;
    private String headerRight = null;
    private String headerText = null;
    
    public PHeaderLook() {
        super();
    }

    public void setHeader(String header) {
        this.header = header;
    }
    public void setHeaderLeft(String headerLeft) {
        this.headerLeft = headerLeft;
    }
    public void setHeaderMiddle(String headerMiddle) {
        this.headerMiddle = headerMiddle;
    }
    public void setHeaderRight(String headerRight) {
        this.headerRight = headerRight;
    }
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }


    public String getHeader() {
        return header;
    }
    public String getHeaderLeft() {
        return headerLeft;
    }
    public String getHeaderMiddle() {
        return headerMiddle;
    }
    public String getHeaderRight() {
        return headerRight;
    }
    public String getHeaderText() {
        return headerText;
    }
    
}

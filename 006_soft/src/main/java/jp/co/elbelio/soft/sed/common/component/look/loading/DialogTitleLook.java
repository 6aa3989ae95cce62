/*
 * Holds two string settings, a header value and a bold-text value, each null until its setter
 * stores the caller's argument unchecked. The getters return them unchanged.
 */
package jp.co.elbelio.soft.sed.common.component.look.loading;

public class DialogTitleLook {
    
    private String dialogTitleHeader = null;
    private String dialogTitleTextBold = null;
    
    public void setDialogTitleHeader(String dialogTitleHeader) {
        this.dialogTitleHeader = dialogTitleHeader;
    }
    public void setDialogTitleTextBold(String dialogTitleTextBold) {
        this.dialogTitleTextBold = dialogTitleTextBold;
    }

    public String getDialogTitleHeader() {
        return dialogTitleHeader;
    }
    public String getDialogTitleTextBold() {
        return dialogTitleTextBold;
    }

}

/*
 * Carries seventeen independent string settings, each null until set and never derived from
 * another. Setters store their argument unchecked and getters return the stored reference, so
 * reading a value that was never set gives null. No method validates, copies or combines values,
 * and no accessor is synchronized.
 */
package jp.co.elbelio.soft.sed.common.component.look.loading;

public class DialogMessageLook {
    
    /**
     * These three values are independent of one another, so each must be set separately.
     */
    private String dialogMsgHelp = null;
    private String dialogMsgContents = null;
    private String dialogMsgBox = null;
    
    /**
     * Left, middle and right values each have their own field, so setting one leaves the other two
     * null until they are set as well.
     */
    private String dialogMsgLeft = null;
    private String dialogMsgMiddle = null;
    private String dialogMsgRight = null;
    
    /**
     * These are the contents counterparts of the left, middle and right fields above. They are
     * kept in separate fields, so all six values can differ.
     */
    private String dialogMsgLeftContents = null;
    private String dialogMsgMiddleContents = null;
    private String dialogMsgRightContents = null;
    
    /**
     * These four values are independent, so setting the title does not touch the icon, bold-text
     * or description values.
     */
    private String dialogMsgTitle = null;
    private String dialogMsgIcon = null;
    private String dialogMsgTextBold = null;
    private String dialogMsgDesc = null;
    
    /**
     * This value stands alone, with no left, middle or right variants.
     */
    private String dialogMsgProgressIcon = null;

    /**
     * These are the end counterparts of the left, middle and right fields, and like the other
     * triples all three start null.
     */
    private String dialogMsgLeftEnd = null;
    private String dialogMsgMiddleEnd = null;
    private String dialogMsgRightEnd = null;
    
    /**
     * Setters accept any string, including null, and passing null returns the field to its initial
     * state.
     */
    public void setDialogMsgHelp(String dialogMsgHelp) {
        this.dialogMsgHelp = dialogMsgHelp;
    }
    public void setDialogMsgContents(String dialogMsgContents) {
        this.dialogMsgContents = dialogMsgContents;
    }
    public void setDialogMsgBox(String dialogMsgBox) {
        this.dialogMsgBox = dialogMsgBox;
    }
    public void setDialogMsgLeft(String dialogMsgLeft) {
        this.dialogMsgLeft = dialogMsgLeft;
    }
    public void setDialogMsgMiddle(String dialogMsgMiddle) {
        this.dialogMsgMiddle = dialogMsgMiddle;
    }
    public void setDialogMsgRight(String dialogMsgRight) {
        this.dialogMsgRight = dialogMsgRight;
    }
    public void setDialogMsgLeftContents(String dialogMsgLeftContents) {
        this.dialogMsgLeftContents = dialogMsgLeftContents;
    }
    public void setDialogMsgMiddleContents(String dialogMsgMiddleContents) {
        this.dialogMsgMiddleContents = dialogMsgMiddleContents;
    }
    public void setDialogMsgRightContents(String dialogMsgRightContents) {
        this.dialogMsgRightContents = dialogMsgRightContents;
    }
    public void setDialogMsgTitle(String dialogMsgTitle) {
        this.dialogMsgTitle = dialogMsgTitle;
    }
    public void setDialogMsgIcon(String dialogMsgIcon) {
        this.dialogMsgIcon = dialogMsgIcon;
    }
    public void setDialogMsgTextBold(String dialogMsgTextBold) {
        this.dialogMsgTextBold = dialogMsgTextBold;
    }
    public void setDialogMsgDesc(String dialogMsgDesc) {
        this.dialogMsgDesc = dialogMsgDesc;
    }
    public void setDialogMsgProgressIcon(String dialogMsgProgressIcon) {
        this.dialogMsgProgressIcon = dialogMsgProgressIcon;
    }
    public void setDialogMsgLeftEnd(String dialogMsgLeftEnd) {
        this.dialogMsgLeftEnd = dialogMsgLeftEnd;
    }
    public void setDialogMsgMiddleEnd(String dialogMsgMiddleEnd) {
        this.dialogMsgMiddleEnd = dialogMsgMiddleEnd;
    }
    public void setDialogMsgRightEnd(String dialogMsgRightEnd) {
        this.dialogMsgRightEnd = dialogMsgRightEnd;
    }

    /**
     * Getters only return the stored reference and compute, default or check nothing on read, so
     * an unset value comes back as null.
     */
    public String getDialogMsgHelp() {
        return dialogMsgHelp;
    }
    public String getDialogMsgContents() {
        return dialogMsgContents;
    }
    public String getDialogMsgBox() {
        return dialogMsgBox;
    }
    public String getDialogMsgLeft() {
        return dialogMsgLeft;
    }
    public String getDialogMsgMiddle() {
        return dialogMsgMiddle;
    }
    public String getDialogMsgRight() {
        return dialogMsgRight;
    }
    public String getDialogMsgLeftContents() {
        return dialogMsgLeftContents;
    }
    public String getDialogMsgMiddleContents() {
        return dialogMsgMiddleContents;
    }
    public String getDialogMsgRightContents() {
        return dialogMsgRightContents;
    }
    public String getDialogMsgTitle() {
        return dialogMsgTitle;
    }
    public String getDialogMsgIcon() {
        return dialogMsgIcon;
    }
    public String getDialogMsgTextBold() {
        return dialogMsgTextBold;
    }
    public String getDialogMsgDesc() {
        return dialogMsgDesc;
    }
    public String getDialogMsgProgressIcon() {
        return dialogMsgProgressIcon;
    }
    public String getDialogMsgLeftEnd() {
        return dialogMsgLeftEnd;
    }
    public String getDialogMsgMiddleEnd() {
        return dialogMsgMiddleEnd;
    }
    public String getDialogMsgRightEnd() {
        return dialogMsgRightEnd;
    }

}

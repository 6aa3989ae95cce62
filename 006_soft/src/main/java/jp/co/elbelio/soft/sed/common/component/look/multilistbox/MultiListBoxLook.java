/*
 * Holds eight independent string settings, grouped by left and right names, each null until set.
 * Setters store their arguments unchecked and getters return them unchanged. The accessors carry a
 * MultiListBox_ prefix, so bean-style property names differ from the field names.
 */
package jp.co.elbelio.soft.sed.common.component.look.multilistbox;

public class MultiListBoxLook {
    /**
     * A shared value is followed by left-side frame, item and disabled-item values. The disabled
     * variant is a separate field, so it must be set in addition to leftItem.
     */
    private String look = null;
    private String leftFrame = null;
    private String leftItem = null;
    private String leftItemDisabled = null;
    /**
     * The button values sit beside the left and right groups but are set independently of them.
     */
    private String itemButton = null;
    private String rightFrame = null;
    private String rightItem = null;
    private String moveButton = null;
    
    public String getMultiListBox_look() {
        return look;
    }
    public String getMultiListBox_leftFrame() {
        return leftFrame;
    }
    public String getMultiListBox_leftItem() {
        return leftItem;
    }
    public String getMultiListBox_leftItemDisabled() {
        return leftItemDisabled;
    }
    public String getMultiListBox_itemButton() {
        return itemButton;
    }
    public String getMultiListBox_rightFrame() {
        return rightFrame;
    }
    public String getMultiListBox_rightItem() {
        return rightItem;
    }
    public String getMultiListBox_moveButton() {
        return moveButton;
    }


    public void setMultiListBox_look(String look) {
        this.look = look;
    }
    public void setMultiListBox_leftFrame(String leftFrame) {
        this.leftFrame = leftFrame;
    }    
    public void setMultiListBox_leftItem(String leftItem) {
        this.leftItem = leftItem;
    }
    public void setMultiListBox_leftItemDisabled(String leftItemDisabled) {
        this.leftItemDisabled = leftItemDisabled;
    }    
    public void setMultiListBox_itemButton(String itemButton) {
        this.itemButton = itemButton;
    }
    public void setMultiListBox_rightFrame(String rightFrame) {
        this.rightFrame = rightFrame;
    }      
    public void setMultiListBox_rightItem(String rightItem) {
        this.rightItem = rightItem;
    }
    public void setMultiListBox_moveButton(String moveButton) {
        this.moveButton = moveButton;
    }
}

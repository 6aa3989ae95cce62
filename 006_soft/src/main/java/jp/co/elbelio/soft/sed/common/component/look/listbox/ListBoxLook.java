/*
 * Holds three independent string settings, each null until its setter runs. Because the accessors
 * carry a ListBox_ prefix, bean-style property names read listBox_look, listBox_frame and
 * listBox_item.
 */
package jp.co.elbelio.soft.sed.common.component.look.listbox;

public class ListBoxLook {
    private String look = null;
    private String frame = null;
    private String item = null;
    
    public String getListBox_look() {
        return look;
    }
    public String getListBox_frame() {
        return frame;
    }
    public String getListBox_item() {
        return item;
    }
    
    
    public void setListBox_look(String look) {
        this.look = look;
    }
    public void setListBox_frame(String frame) {
        this.frame = frame;
    }
    public void setListBox_item(String item) {
        this.item = item;
    }
}

/*
 * Keeps three independent string settings, each null until set, and stores them without checks.
 * The accessors carry a Label_ prefix that the field names look, text and image lack.
 */
package jp.co.elbelio.soft.sed.common.component.look.label;

public class LabelLook {
    private String look = null;
    private String text = null;
    private String image = null;
    
    public String getLabel_look() {
        return look;
    }
    public String getLabel_text() {
        return text;
    }
    public String getLabel_image() {
        return image;
    }
               
    public void setLabel_look(String look) {
        this.look = look;
    }
    public void setLabel_text(String text) {
        this.text = text;
    }
    public void setLabel_image(String image) {
        this.image = image;
    }
}

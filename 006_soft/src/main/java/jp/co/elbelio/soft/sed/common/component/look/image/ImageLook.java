/*
 * Holds three string settings, each null until set. Each setter stores its argument as given, with
 * no null or empty check, and each getter returns it unchanged.
 */
package jp.co.elbelio.soft.sed.common.component.look.image;

public class ImageLook {
    private String look = null;
    private String frame = null;
    private String text = null;
    
    public String getImage_look() {
        return look;
    }
    public String getImage_frame() {
        return frame;
    }
    public String getImage_text() {
        return text;
    }

    
    public void setImage_look(String look) {
        this.look = look;
    }
    public void setImage_frame(String frame) {
        this.frame = frame;
    }
    public void setImage_text(String text) {
        this.text = text;
    }
}

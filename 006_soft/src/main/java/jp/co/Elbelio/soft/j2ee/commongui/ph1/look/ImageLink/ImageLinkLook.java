/*
 * Holds one image setting for an image-link component, read and written through a plain getter and
 * setter.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.ImageLink;

public class ImageLinkLook {
   
    /** 入力欄に表示する画像。  */	
    private String imageLink_image;
    public String getImageLink_image() {
        return imageLink_image;
    }
    public void setImageLink_image(String imageLink_image) {
        this.imageLink_image = imageLink_image;
    }
   
}

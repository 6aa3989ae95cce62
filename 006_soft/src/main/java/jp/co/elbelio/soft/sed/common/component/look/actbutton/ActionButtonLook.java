/*
 * Carries an image file name and an image style string between callers; both fields are null until
 * their setters run, and each setter stores the value exactly as passed.
 */
package jp.co.elbelio.soft.sed.common.component.look.actbutton;

public class ActionButtonLook {
    private String imageFile;           // イメージファイル名
    private String isImgStyle;          // 画像の大きさを指定

    public ActionButtonLook() {
    }
    public String getImageFile() {
        return imageFile;
    }
    public String getIsImgStyle() {
        return isImgStyle;
    }
    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }
    public void setIsImgStyle(String ImgStyle) {
        this.isImgStyle = ImgStyle;
    }
}

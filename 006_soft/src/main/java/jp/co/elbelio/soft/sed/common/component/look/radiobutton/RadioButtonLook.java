package jp.co.elbelio.soft.sed.common.component.look.radiobutton;

/**
 * SEの装飾文字列を持つ
 */

public class RadioButtonLook {

    /** ラジオボタン外見 */
    private String look = null;

    /** ラジオボタンイメージ */
    private String image = null;

    /** ラジオボタンテキスト */
    private String text = null;

    /**
     * ラジオボタン外見を取得する
     * @return look ラジオボタン外見
     */
    public String getRadioButton_look() {
        // The JavaBeans property this getter defines is radioButton_look, not look, so renaming
        // the method renames the property. It returns null until the setter has been called.
        return look;
    }

    /**
     * ラジオボタンイメージを取得する
     * @return image ラジオボタンイメージ
     */
    public String getRadioButton_image() {
        // Returns null when no image was set. The image is held apart from look and text, and
        // setting one does not fill the others.
        return image;
    }

    /**
     * ラジオボタンテキストを取得する
     * @return text ラジオボタンテキスト
     */
    public String getRadioButton_text() {
        return text;
    }

    /**
     * ラジオボタン外見を設定する
     * @param look ラジオボタン外見
     */
    public void setRadioButton_look(String look) {
        // Stores the value as given, with no check. Passing null puts the field back to its
        // initial state.
        this.look = look;
    }

    /**
     * ラジオボタンイメージを設定する
     * @param image ラジオボタンイメージ
     */
    public void setRadioButton_image(String image) {
        this.image = image;
    }

    /**
     * ラジオボタンテキストを設定する
     * @param text ラジオボタンテキスト
     */
    public void setRadioButton_text(String text) {
        this.text = text;
    }

}

/*
 * Holds the four decoration strings of a spin box: the box itself, its input field, and its
 * increment and decrement buttons. Each one is kept in its own field with a matching getter and
 * setter, and nothing is validated or combined.
 */
package jp.co.elbelio.soft.sed.common.component.look.spinbox;

/**
 * スピンボックスの装飾文字列を持つ
 *
 */
public class SpinBoxLook {
    /** スピンボックス外見 */
    private String look = "";
    /** スピンボックス入力フィールド外見 */
    private String input = "";
    /** スピンボックスインクリメントボタン */
    private String upButton = "";
    /** スピンボックスデクリメントボタン */
    private String downButton = "";

    /** スピンボックスデクリメントボタンの取得 */
    public String getSpinBox_downButton() {
        // Returns an empty string rather than null until the setter has run, because every field
        // here starts as "".
        return this.downButton;
    }

    /** スピンボックスデクリメントボタンの設定 */
    public void setSpinBox_downButton(String downButton) {
        // Stores the value as given. Passing null replaces the empty default, so later reads
        // return null.
        this.downButton = downButton;
    }

    /** スピンボックス入力フィールド外見の取得 */
    public String getSpinBox_input() {
        return this.input;
    }

    /** スピンボックス入力フィールド外見の設定 */
    public void setSpinBox_input(String input) {
        this.input = input;
    }

    /** スピンボックス外見の取得 */
    public String getSpinBox_look() {
        return this.look;
    }

    /** スピンボックス外見の設定 */
    public void setSpinBox_look(String look) {
        this.look = look;
    }

    /** スピンボックスインクリメントボタンの取得 */
    public String getSpinBox_upButton() {
        return this.upButton;
    }

    /** スピンボックスインクリメントボタンの設定 */
    public void setSpinBox_upButton(String upButton) {
        this.upButton = upButton;
    }

}

/*
 * Holds ten independent strings, one for the frame as a whole and nine for a three-by-three grid
 * of border cells around a center content area. Accessors are grouped with getters first and then
 * setters, each prefixed Frame_, and every field starts null.
 */
package jp.co.elbelio.soft.sed.common.component.look.frame;

/**
 * <p>タイトル: フレームの外観を格納するクラス</p>
 * <p>説明: ファイル読み込み後受渡しで使用する</p>
 */
public class FrameLook {

    // 外観
    private String look = null;//外観
    /**
     * The nine cells below run row by row, top to bottom and left to right, so the center cell,
     * inner, sits fifth in the order.
     */
    private String borderLeftTop = null;//左上
    private String borderCenterTop = null;//中央上
    private String borderRightTop = null;//右上
    private String borderLeftMiddle = null;//左中
    private String inner = null;//内容領域
    private String borderRightMiddle = null;//右中
    private String borderLeftBottom = null;//左下
    private String borderCenterBottom = null;//中央下
    private String borderRightBottom = null;//右下

    /**
     * <p>コンストラクタ</p>
     * <p>メンバ変数をnullで初期化する</p>
     */
    public FrameLook() {
    }
    //FrameLookのgetter
    public String getFrame_look(){
        // Returns null until setFrame_look is called; no getter substitutes a default.
        return this.look;
    }
    public String getFrame_borderLeftTop() {
        return this.borderLeftTop;
    }
    public String getFrame_borderCenterTop() {
        return this.borderCenterTop;
    }
    public String getFrame_borderRightTop() {
        return this.borderRightTop;
    }
    public String getFrame_borderLeftMiddle() {
        return this.borderLeftMiddle;
    }
    public String getFrame_inner() {
        return this.inner;
    }
    public String getFrame_borderRightMiddle() {
        return this.borderRightMiddle;
    }
    public String getFrame_borderLeftBottom() {
        return this.borderLeftBottom;
    }
    public String getFrame_borderCenterBottom() {
        return this.borderCenterBottom;
    }
    public String getFrame_borderRightBottom() {
        return this.borderRightBottom;
    }

    //FrameLookのsetter
    public void setFrame_look(String look) {
        // Setters store the given reference without checks, so passing null clears the field and a
        // later call replaces an earlier one.
        this.look = look;
    }
    public void setFrame_borderLeftTop(String borderLeftTop) {
        this.borderLeftTop = borderLeftTop;
    }
    public void setFrame_borderCenterTop(String borderCenterTop) {
        this.borderCenterTop = borderCenterTop;
    }
    public void setFrame_borderRightTop(String borderRightTop) {
        this.borderRightTop = borderRightTop;
    }
    public void setFrame_borderLeftMiddle(String borderLeftMiddle) {
        this.borderLeftMiddle = borderLeftMiddle;
    }
    /**
     * The inner content value is kept apart from the eight border values; no setter writes more
     * than one field.
     */
    public void setFrame_inner(String inner) {
        this.inner = inner;
    }
    public void setFrame_borderRightMiddle(String borderRightMiddle) {
        this.borderRightMiddle = borderRightMiddle;
    }
    public void setFrame_borderLeftBottom(String borderLeftBottom) {
        this.borderLeftBottom = borderLeftBottom;
    }
    public void setFrame_borderCenterBottom(String borderCenterBottom) {
        this.borderCenterBottom = borderCenterBottom;
    }
    public void setFrame_borderRightBottom(String borderRightBottom) {
        this.borderRightBottom = borderRightBottom;
    }
}

package jp.co.elbelio.soft.sed.common.component.look.slider;

/**
 * SEの装飾文字列を持つ
 */

public class SliderLook {

    /** スライダー外見 */
    private String look = null;

    /** スライダー溝イメージ */
    private String bar = null;

    /** スライダー[DOWN]ボタン */
    private String downButton = null;

    /** スライダー[UP]ボタン */
    private String upButton = null;

    /** スライダーBOXイメージ */
    private String box = null;

    /** スライダーインジケーターイメージ */
    private String indicator = null;

    /**
     * スライダー外見を取得する
     * @return look スライダー外見
     */
    public String getSlider_look() {
        // Every field here starts as null, so each getter returns null for any part that was never
        // set. Callers have to handle that for each part separately.
        return look;
    }

    /**
     * スライダー溝イメージを取得する
     * @return bar スライダー溝イメージ
     */
    public String getSlider_bar() {
        return bar;
    }

    /**
     * スライダー[DOWN]ボタンを取得する
     * @return downButton スライダー[DOWN]ボタン
     */
    public String getSlider_downButton() {
        // The JavaBeans property names from these accessors keep the slider_ prefix, for example
        // slider_downButton. Renaming an accessor changes that name.
        return downButton;
    }

    /**
     * スライダー[UP]ボタンを取得する
     * @return upButton スライダー[UP]ボタン
     */
    public String getSlider_upButton() {
        // The up and down buttons are separate fields. Setting one never copies its value to the
        // other.
        return upButton;
    }

    /**
     * スライダーBOXイメージを取得する
     * @return box スライダーBOXイメージ
     */
    public String getSlider_box() {
        return box;
    }

    /**
     * スライダーインジケーターイメージを取得する
     * @return indicator スライダーインジケーターイメージ
     */
    public String getSlider_indicator() {
        // The indicator is independent of box and bar. An unset indicator stays null even when
        // both of those are set.
        return indicator;
    }

    /**
     * スライダー外見を設定する
     * @param look スライダー外見
     */
    public void setSlider_look(String look) {
        // Each setter stores its argument unchanged. Null and empty strings are accepted, and null
        // clears the part.
        this.look = look;
    }

    /**
     * スライダー溝イメージを設定する
     * @param bar スライダー溝イメージ
     */
    public void setSlider_bar(String bar) {
        this.bar = bar;
    }

    /**
     * スライダー[DOWN]ボタンを設定する
     * @param downButton スライダー[DOWN]ボタン
     */
    public void setSlider_downButton(String downButton) {
        this.downButton = downButton;
    }

    /**
     * スライダー[UP]ボタンを設定する
     * @param upButton スライダー[UP]ボタン
     */
    public void setSlider_upButton(String upButton) {
        this.upButton = upButton;
    }

    /**
     * スライダーBOXイメージを設定する
     * @param box スライダーBOXイメージ
     */
    public void setSlider_box(String box) {
        this.box = box;
    }

    /**
     * スライダーインジケーターイメージを設定する
     * @param indicator  スライダーインジケーターイメージ
     */
    public void setSlider_indicator(String indicator) {
        this.indicator = indicator;
    }

}

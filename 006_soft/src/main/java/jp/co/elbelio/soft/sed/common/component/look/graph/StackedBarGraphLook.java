/*
 * Holds fourteen independent strings for parts of a stacked bar graph: the whole graph, its
 * plotting area, its title, paired X and Y axis titles, caption areas and captions, and five
 * legend fields. The explicit constructor is empty, so every field starts null from its
 * initializer. All fourteen setters come first, then the fourteen getters in the same order. Each
 * pair only writes or reads its own field, so values can be set in any order and read back
 * unchanged.
 */
package jp.co.elbelio.soft.sed.common.component.look.graph;

/** スタック型棒グラフ部品を格納するクラス */
public class StackedBarGraphLook {

    // グラフ全体図
    private String stackedBarGraphArea = null;
    // グラフ・エリア
    private String stackedBarGraphPlottingArea = null;
    // グラフ・タイトル
    private String stackedBarGraphTitle = null;
    // X軸タイトル
    private String stackedBarGraphAxisTitleX = null;
    // Y軸タイトル
    private String stackedBarGraphAxisTitleY = null;
    // X軸目盛エリア
    private String stackedBarGraphAxisCaptionXArea = null;
    // Y軸目盛エリア
    private String stackedBarGraphAxisCaptionYArea = null;
    // X軸目盛
    private String stackedBarGraphCaptionX = null;
    // Y軸目盛
    private String stackedBarGraphCaptionY = null;
    // 凡例ラベル
    private String stackedBarGraphLegendText = null;
    // 凡例エリア全体
    private String stackedBarGraphLegendArea = null;
    // 凡例エリア
    private String stackedBarGraphLegendsArea = null;
    // 凡例ラベルエリア
    private String stackedBarGraphEachLegendArea = null;
    // 凡例マーカー
    private String stackedBarGraphLegendMarker = null;


    /**
     * コンストラクタ
     */
    public StackedBarGraphLook() {
    }



    /**
     * setterメソッド
     *
     * @param  stackedBarGraphArea String
     */
    public void setStackedBarGraphArea(String stackedBarGraphArea) {
        // Overwrites any earlier value; passing null returns the field to the state of a fresh
        // instance.
        this.stackedBarGraphArea = stackedBarGraphArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphPlottingArea String
     */
    public void setStackedBarGraphPlottingArea(String stackedBarGraphPlottingArea) {
        // Plotting area and whole-graph area are separate fields; setting one never changes the
        // other.
        this.stackedBarGraphPlottingArea = stackedBarGraphPlottingArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphTitle String
     */
    public void setStackedBarGraphTitle(String stackedBarGraphTitle) {
        this.stackedBarGraphTitle = stackedBarGraphTitle;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphAxisTitleX String
     */
    public void setStackedBarGraphAxisTitleX(String stackedBarGraphAxisTitleX) {
        // The X and Y axis values are stored in parallel pairs, so each axis must be set on its
        // own; nothing copies X into Y.
        this.stackedBarGraphAxisTitleX = stackedBarGraphAxisTitleX;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphAxisTitleY String
     */
    public void setStackedBarGraphAxisTitleY(String stackedBarGraphAxisTitleY) {
        this.stackedBarGraphAxisTitleY = stackedBarGraphAxisTitleY;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphAxisCaptionXArea String
     */
    public void setStackedBarGraphAxisCaptionXArea(String stackedBarGraphAxisCaptionXArea) {
        // Each axis has two caption fields, the caption area and the caption itself, set by
        // different setters with near-identical names.
        this.stackedBarGraphAxisCaptionXArea = stackedBarGraphAxisCaptionXArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphAxisCaptionYArea String
     */
    public void setStackedBarGraphAxisCaptionYArea(String stackedBarGraphAxisCaptionYArea) {
        this.stackedBarGraphAxisCaptionYArea = stackedBarGraphAxisCaptionYArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphCaptionX String
     */
    public void setStackedBarGraphCaptionX(String stackedBarGraphCaptionX) {
        this.stackedBarGraphCaptionX = stackedBarGraphCaptionX;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphCaptionY String
     */
    public void setStackedBarGraphCaptionY(String stackedBarGraphCaptionY) {
        this.stackedBarGraphCaptionY = stackedBarGraphCaptionY;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphLegendText String
     */
    public void setStackedBarGraphLegendText(String stackedBarGraphLegendText) {
        // Legend text is one of five legend fields; none of their setters reads or depends on
        // another.
        this.stackedBarGraphLegendText = stackedBarGraphLegendText;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphLegendArea String
     */
    public void setStackedBarGraphLegendArea(String stackedBarGraphLegendArea) {
        // LegendArea and LegendsArea differ by one letter but are separate fields with separate
        // accessors, so editing one leaves the other as it was.
        this.stackedBarGraphLegendArea = stackedBarGraphLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphLegendsArea String
     */
    public void setStackedBarGraphLegendsArea(String stackedBarGraphLegendsArea) {
        this.stackedBarGraphLegendsArea = stackedBarGraphLegendsArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphEachLegendArea String
     */
    public void setStackedBarGraphEachLegendArea(String stackedBarGraphEachLegendArea) {
        // Each-legend area is also separate from both of those, so a caller must set each legend
        // field it needs.
        this.stackedBarGraphEachLegendArea = stackedBarGraphEachLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  stackedBarGraphLegendMarker String
     */
    public void setStackedBarGraphLegendMarker(String stackedBarGraphLegendMarker) {
        // Last setter; any field a caller skips stays null, since no setter fills in defaults.
        this.stackedBarGraphLegendMarker = stackedBarGraphLegendMarker;
    }



    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphArea() {
        // Getters hand back the stored reference as is, null included, so callers must handle
        // unset fields.
        return stackedBarGraphArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphPlottingArea() {
        return stackedBarGraphPlottingArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphTitle() {
        return stackedBarGraphTitle;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphAxisTitleX() {
        // The get/set pairs follow JavaBeans naming, so introspection derives property names equal
        // to the field names, such as stackedBarGraphAxisTitleX.
        return stackedBarGraphAxisTitleX;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphAxisTitleY() {
        return stackedBarGraphAxisTitleY;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphAxisCaptionXArea() {
        // Mind the Area suffix: this returns the caption region value, while
        // getStackedBarGraphCaptionX returns the caption value itself.
        return stackedBarGraphAxisCaptionXArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphAxisCaptionYArea() {
        return stackedBarGraphAxisCaptionYArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphCaptionX() {
        return stackedBarGraphCaptionX;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphCaptionY() {
        return stackedBarGraphCaptionY;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphLegendText() {
        return stackedBarGraphLegendText;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphLegendArea() {
        // Returns the whole legend area value; getStackedBarGraphLegendsArea below returns a
        // different field despite the similar name.
        return stackedBarGraphLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphLegendsArea() {
        return stackedBarGraphLegendsArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphEachLegendArea() {
        return stackedBarGraphEachLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getStackedBarGraphLegendMarker() {
        // Final accessor; each of the fourteen fields has exactly one getter and one setter.
        return stackedBarGraphLegendMarker;
    }
}

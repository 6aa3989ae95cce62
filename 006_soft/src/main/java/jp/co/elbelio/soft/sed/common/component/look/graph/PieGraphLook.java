package jp.co.elbelio.soft.sed.common.component.look.graph;

/** 円グラフ部品を格納するクラス */
public class PieGraphLook {

    // グラフ全体図
    private String pieGraphArea = null;
    // グラフ・エリア
    private String pieGraphPlottingArea = null;
    // グラフ・タイトル
    private String pieGraphTitle = null;
    // グラフ補足
    private String pieGraphCaptionText = null;
    // 凡例ラベル
    private String pieGraphLegendText = null;
    // 凡例エリア全体
    private String pieGraphLegendArea = null;
    // 凡例エリア
    private String pieGraphLegendsArea = null;
    // 凡例ラベルエリア
    private String pieGraphEachLegendArea = null;
    // 凡例マーカー
    private String pieGraphLegendMarker = null;


    /**
     * コンストラクタ
     */
    public PieGraphLook() {
    }

    /**
     * setterメソッド
     *
     * @param  pieGraphArea String
     */
    public void setPieGraphArea(String pieGraphArea) {
        // The pie graph keeps the area, title and legend parts of the other graph looks, but has
        // no axis parts.
        this.pieGraphArea = pieGraphArea;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphPlottingArea String
     */
    public void setPieGraphPlottingArea(String pieGraphPlottingArea) {
        // The plotting area is the region the pie is drawn in, inside the whole graph area.
        this.pieGraphPlottingArea = pieGraphPlottingArea;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphTitle String
     */
    public void setPieGraphTitle(String pieGraphTitle) {
        this.pieGraphTitle = pieGraphTitle;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphCaptionText String
     */
    public void setPieGraphCaptionText(String pieGraphCaptionText) {
        // Caption text is the graph's supplementary text, not an axis scale as in the line and bar
        // looks.
        this.pieGraphCaptionText = pieGraphCaptionText;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphLegendText String
     */
    public void setPieGraphLegendText(String pieGraphLegendText) {
        this.pieGraphLegendText = pieGraphLegendText;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphLegendArea String
     */
    public void setPieGraphLegendArea(String pieGraphLegendArea) {
        // Legend parts nest as in the other graphs: the whole legend area, the area inside it,
        // then each label area.
        this.pieGraphLegendArea = pieGraphLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphLegendsArea String
     */
    public void setPieGraphLegendsArea(String pieGraphLegendsArea) {
        this.pieGraphLegendsArea = pieGraphLegendsArea;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphEachLegendArea String
     */
    public void setPieGraphEachLegendArea(String pieGraphEachLegendArea) {
        this.pieGraphEachLegendArea = pieGraphEachLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  pieGraphLegendMarker String
     */
    public void setPieGraphLegendMarker(String pieGraphLegendMarker) {
        // The marker look is held apart from the legend text look.
        this.pieGraphLegendMarker = pieGraphLegendMarker;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphArea() {
        // Returns null until the matching setter has run. Nothing in this class supplies a
        // default.
        return pieGraphArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphPlottingArea() {
        return pieGraphPlottingArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphTitle() {
        return pieGraphTitle;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphCaptionText() {
        return pieGraphCaptionText;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphLegendText() {
        return pieGraphLegendText;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphLegendArea() {
        return pieGraphLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphLegendsArea() {
        return pieGraphLegendsArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphEachLegendArea() {
        return pieGraphEachLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getPieGraphLegendMarker() {
        return pieGraphLegendMarker;
    }
}

package jp.co.elbelio.soft.sed.common.component.look.graph;

/** ライングラフ及びスタック型ライングラフ部品を格納するクラス */
public class LineGraphLook {

    // グラフ全体図
    private String lineGraphArea = null;
    // グラフ・エリア
    private String lineGraphPlottingArea = null;
    // グラフ・タイトル
    private String lineGraphTitle = null;
    // X軸タイトル
    private String lineGraphAxisTitleX = null;
    // Y軸タイトル
    private String lineGraphAxisTitleY = null;
    // X軸目盛エリア
    private String lineGraphAxisCaptionXArea = null;
    // Y軸目盛エリア
    private String lineGraphAxisCaptionYArea = null;
    // X軸目盛り
    private String lineGraphCaptionX = null;
    // Y軸目盛り
    private String lineGraphCaptionY = null;
    // 凡例ラベル
    private String lineGraphLegendText = null;
    // 凡例エリア全体
    private String lineGraphLegendArea = null;
    // 凡例エリア
    private String lineGraphLegendsArea = null;
    // 凡例ラベルエリア
    private String lineGraphEachLegendArea = null;
    // 凡例マーカー
    private String lineGraphLegendMarker = null;

    /**
     * コンストラクタ
     */
    public LineGraphLook() {
    }

    /**
     * setterメソッド
     *
     * @param  lineGraphArea String
     */
    public void setLineGraphArea(String lineGraphArea) {
        // One class serves both the plain and the stacked line graph, so a change here affects
        // both.
        this.lineGraphArea = lineGraphArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphPlottingArea String
     */
    public void setLineGraphPlottingArea(String lineGraphPlottingArea) {
        // The plotting area is the drawing region inside the whole graph area set above.
        this.lineGraphPlottingArea = lineGraphPlottingArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphTitle String
     */
    public void setLineGraphTitle(String lineGraphTitle) {
        // The graph title is kept separate from the two axis titles that follow.
        this.lineGraphTitle = lineGraphTitle;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphAxisTitleX String
     */
    public void setLineGraphAxisTitleX(String lineGraphAxisTitleX) {
        this.lineGraphAxisTitleX = lineGraphAxisTitleX;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphAxisTitleY String
     */
    public void setLineGraphAxisTitleY(String lineGraphAxisTitleY) {
        this.lineGraphAxisTitleY = lineGraphAxisTitleY;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphAxisCaptionXArea String
     */
    public void setLineGraphAxisCaptionXArea(String lineGraphAxisCaptionXArea) {
        // The caption-area fields style the region holding each axis scale. CaptionX and CaptionY
        // style the scale labels themselves.
        this.lineGraphAxisCaptionXArea = lineGraphAxisCaptionXArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphAxisCaptionYArea String
     */
    public void setLineGraphAxisCaptionYArea(String lineGraphAxisCaptionYArea) {
        this.lineGraphAxisCaptionYArea = lineGraphAxisCaptionYArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphCaptionX String
     */
    public void setLineGraphCaptionX(String lineGraphCaptionX) {
        // This is the scale label on the X axis, not the area that holds it.
        this.lineGraphCaptionX = lineGraphCaptionX;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphCaptionY String
     */
    public void setLineGraphCaptionY(String lineGraphCaptionY) {
        this.lineGraphCaptionY = lineGraphCaptionY;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphLegendText String
     */
    public void setLineGraphLegendText(String lineGraphLegendText) {
        // Legend text styles the label words only. The marker look is set separately.
        this.lineGraphLegendText = lineGraphLegendText;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphLegendArea String
     */
    public void setLineGraphLegendArea(String lineGraphLegendArea) {
        // Legend parts nest in three levels: LegendArea is the whole legend, LegendsArea the area
        // inside it, and EachLegendArea each label area.
        this.lineGraphLegendArea = lineGraphLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphLegendsArea String
     */
    public void setLineGraphLegendsArea(String lineGraphLegendsArea) {
        this.lineGraphLegendsArea = lineGraphLegendsArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphEachLegendArea String
     */
    public void setLineGraphEachLegendArea(String lineGraphEachLegendArea) {
        this.lineGraphEachLegendArea = lineGraphEachLegendArea;
    }
    /**
     * setterメソッド
     *
     * @param  lineGraphLegendMarker String
     */
    public void setLineGraphLegendMarker(String lineGraphLegendMarker) {
        // The marker look is kept apart from the label text, so the two can be set independently.
        this.lineGraphLegendMarker = lineGraphLegendMarker;
    }

    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphArea() {
        // Returns null until set, because no default is supplied here.
        return lineGraphArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphPlottingArea() {
        return lineGraphPlottingArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphTitle() {
        return lineGraphTitle;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphAxisTitleX() {
        return lineGraphAxisTitleX;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphAxisTitleY() {
        return lineGraphAxisTitleY;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphAxisCaptionXArea() {
        return lineGraphAxisCaptionXArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphAxisCaptionYArea() {
        return lineGraphAxisCaptionYArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphCaptionX() {
        return lineGraphCaptionX;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphCaptionY() {
        return lineGraphCaptionY;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphLegendText() {
        return lineGraphLegendText;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphLegendArea() {
        return lineGraphLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphLegendsArea() {
        return lineGraphLegendsArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphEachLegendArea() {
        return lineGraphEachLegendArea;
    }
    /**
     * getterメソッド
     *
     * @return String
     */
    public String getLineGraphLegendMarker() {
        return lineGraphLegendMarker;
    }
}

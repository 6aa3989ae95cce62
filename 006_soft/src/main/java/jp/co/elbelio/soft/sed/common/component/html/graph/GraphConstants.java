/*
 * Holds the string constants used to build graph drawing output. These are the name Array, a set
 * of key-assignment prefixes for line, pie and stacked bar graph elements, and two hex colours.
 * Each prefix is a bracketed, double-quoted key followed by an equals sign, ready to have a value
 * appended after it.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

/**
 * <p/>
 * グラフ描画用定数定義<br>
 * <br>
 */
public class GraphConstants {
	/**
	 * Plain name Array, with no brackets or equals sign, unlike the key prefixes below.
	 */
	public static final String ARRAY                            = "Array";
    /**
     * Appending a value to a prefix gives one assignment; for example LINEGRAPH_TITLE + "Sales"
     * yields ["LINEGRAPH_TITLE"] = Sales.
     */
    public static final String LINEGRAPH_GRAPH_AREA             = "[\"LINEGRAPH_GRAPH_AREA\"] = ";
    public static final String LINEGRAPH_PLOTTING_AREA          = "[\"LINEGRAPH_PLOTTING_AREA\"] = ";
    public static final String LINEGRAPH_TITLE                  = "[\"LINEGRAPH_TITLE\"] = ";
    public static final String LINEGRAPH_TITLE_X                = "[\"LINEGRAPH_TITLE_X\"] = ";
    public static final String LINEGRAPH_TITLE_Y                = "[\"LINEGRAPH_TITLE_Y\"] = ";
    /**
     * The AXIS_CAPTION_*_AREA keys name the area holding each axis's captions, while the CAPTION_X
     * and CAPTION_Y keys below name the captions themselves.
     */
    public static final String LINEGRAPH_AXIS_CAPTION_X_AREA    = "[\"LINEGRAPH_AXIS_CAPTION_X_AREA\"] = ";
    public static final String LINEGRAPH_AXIS_CAPTION_Y_AREA    = "[\"LINEGRAPH_AXIS_CAPTION_Y_AREA\"] = ";
    public static final String LINEGRAPH_CAPTION_X              = "[\"LINEGRAPH_CAPTION_X\"] = ";
    public static final String LINEGRAPH_CAPTION_Y              = "[\"LINEGRAPH_CAPTION_Y\"] = ";
    /**
     * Legend keys run from the text, to one legend area, to the area holding all legends, to each
     * legend's own area, to its marker.
     */
    public static final String LINEGRAPH_LEGEND_TEXT            = "[\"LINEGRAPH_LEGEND_TEXT\"] = ";
    public static final String LINEGRAPH_LEGEND_AREA            = "[\"LINEGRAPH_LEGEND_AREA\"] = ";
    public static final String LINEGRAPH_LEGENDS_AREA           = "[\"LINEGRAPH_LEGENDS_AREA\"] = ";
    public static final String LINEGRAPH_EACH_LEGEND_AREA       = "[\"LINEGRAPH_EACH_LEGEND_AREA\"] = ";
    public static final String LINEGRAPH_LEGEND_MARKER          = "[\"LINEGRAPH_LEGEND_MARKER\"] = ";

    /**
     * Pie graph keys have no axis titles or axis captions; a single caption text key stands in for
     * them.
     */
    public static final String PIEGRAPH_GRAPH_AREA              = "[\"PIEGRAPH_GRAPH_AREA\"] = ";
    public static final String PIEGRAPH_PLOTTING_AREA           = "[\"PIEGRAPH_PLOTTING_AREA\"] = ";
    public static final String PIEGRAPH_TITLE                   = "[\"PIEGRAPH_TITLE\"] = ";
    public static final String PIEGRAPH_CAPTION_TEXT            = "[\"PIEGRAPH_CAPTION_TEXT\"] =";
    public static final String PIEGRAPH_LEGEND_TEXT             = "[\"PIEGRAPH_LEGEND_TEXT\"] = ";
    public static final String PIEGRAPH_LEGEND_AREA             = "[\"PIEGRAPH_LEGEND_AREA\"] = ";
    public static final String PIEGRAPH_LEGENDS_AREA            = "[\"PIEGRAPH_LEGENDS_AREA\"] = ";
    public static final String PIEGRAPH_EACH_LEGEND_AREA        = "[\"PIEGRAPH_EACH_LEGEND_AREA\"] = ";
    public static final String PIEGRAPH_LEGEND_MARKER           = "[\"PIEGRAPH_LEGEND_MARKER\"] = ";

    /**
     * The stacked bar constants put keys beginning BARGRAPH_ into the output, not
     * STACKEDBARGRAPH_. Generated text must therefore be matched against the BARGRAPH_ spelling.
     */
    public static final String STACKEDBARGRAPH_GRAPH_AREA             = "[\"BARGRAPH_GRAPH_AREA\"] = ";
    public static final String STACKEDBARGRAPH_PLOTTING_AREA          = "[\"BARGRAPH_PLOTTING_AREA\"] = ";
    public static final String STACKEDBARGRAPH_TITLE                  = "[\"BARGRAPH_TITLE\"] = ";
    public static final String STACKEDBARGRAPH_TITLE_X                = "[\"BARGRAPH_TITLE_X\"] = ";
    public static final String STACKEDBARGRAPH_TITLE_Y                = "[\"BARGRAPH_TITLE_Y\"] = ";
    public static final String STACKEDBARGRAPH_AXIS_CAPTION_X_AREA    = "[\"BARGRAPH_AXIS_CAPTION_X_AREA\"] = ";
    public static final String STACKEDBARGRAPH_AXIS_CAPTION_Y_AREA    = "[\"BARGRAPH_AXIS_CAPTION_Y_AREA\"] = ";
    public static final String STACKEDBARGRAPH_CAPTION_X              = "[\"BARGRAPH_CAPTION_X\"] = ";
    public static final String STACKEDBARGRAPH_CAPTION_Y              = "[\"BARGRAPH_CAPTION_Y\"] = ";
    public static final String STACKEDBARGRAPH_LEGEND_TEXT            = "[\"BARGRAPH_LEGEND_TEXT\"] = ";
    public static final String STACKEDBARGRAPH_LEGEND_AREA            = "[\"BARGRAPH_LEGEND_AREA\"] = ";
    public static final String STACKEDBARGRAPH_LEGENDS_AREA           = "[\"BARGRAPH_LEGENDS_AREA\"] = ";
    public static final String STACKEDBARGRAPH_EACH_LEGEND_AREA       = "[\"BARGRAPH_EACH_LEGEND_AREA\"] = ";
    public static final String STACKEDBARGRAPH_LEGEND_MARKER          = "[\"BARGRAPH_LEGEND_MARKER\"] = ";

    /**
     * Colours are six-digit hex RGB values with a leading '#', here white and black.
     */
    public static final String WHITE_COLOR                      = "#ffffff";
    public static final String BLACK_COLOR                      = "#000000";
}

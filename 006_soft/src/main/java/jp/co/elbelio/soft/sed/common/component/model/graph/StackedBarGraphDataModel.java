/*
 * Holds one stacked bar graph's settings, with the same fields as the line graph model except that
 * the data is a StackedBarGraph. Everything is stored unchanged on a DataModelBase, Strings start
 * null, and width and height stay text.
 */
package jp.co.elbelio.soft.sed.common.component.model.graph;

import jp.co.elbelio.soft.sed.common.component.bean.graph.StackedBarGraph;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one StackedBarGraph tag.
 */
public class StackedBarGraphDataModel extends DataModelBase {
    private String id;
    private String width;
    private String height;
    private String title;
    private String axisTitleX;
    private String axisTitleY;
    /**
     * Defaults to true, so a graph built without setLegend shows its legend; the getter is
     * getLegend, not isLegend.
     */
    private boolean legend = true;
    /**
     * Kept by reference: getGraphData returns the same StackedBarGraph given to setGraphData, and
     * it stays null until that call.
     */
    private StackedBarGraph graphData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAxisTitleX() {
        return axisTitleX;
    }

    public void setAxisTitleX(String axisTitleX) {
        this.axisTitleX = axisTitleX;
    }

    public String getAxisTitleY() {
        return axisTitleY;
    }

    public void setAxisTitleY(String axisTitleY) {
        this.axisTitleY = axisTitleY;
    }

    public boolean getLegend() {
        return legend;
    }

    public void setLegend(boolean legend) {
        this.legend = legend;
    }

    public StackedBarGraph getGraphData() {
        return graphData;
    }

    public void setGraphData(StackedBarGraph graphData) {
        this.graphData = graphData;
    }
}

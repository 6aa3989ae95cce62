/*
 * Holds one pie graph's settings: size, title, click handler, two display switches, and the
 * PieGraph holding its data, each stored unchanged on a DataModelBase. The String fields start
 * null and both switches start true.
 */
package jp.co.elbelio.soft.sed.common.component.model.graph;

import jp.co.elbelio.soft.sed.common.component.bean.graph.PieGraph;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one PieGraph tag.
 */
public class PieGraphDataModel extends DataModelBase {
    private String id;
    private String width;
    private String height;
    private String title;
    /**
     * Stored as text only; this class never checks or runs the handler.
     */
    private String clickHandler;
    private boolean legend = true;
    /**
     * Like legend, caption is on by default and stays on until setCaption(false). Both getters use
     * the get prefix, not is.
     */
    private boolean caption = true;
    /**
     * The PieGraph instance is stored as passed and returned as is, so it is shared with whoever
     * set it.
     */
    private PieGraph graphData;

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

    public String getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(String clickHandler) {
        this.clickHandler = clickHandler;
    }

    public boolean getLegend() {
        return legend;
    }

    public void setLegend(boolean legend) {
        this.legend = legend;
    }

    public boolean getCaption() {
        return caption;
    }

    public void setCaption(boolean caption) {
        this.caption = caption;
    }

    public PieGraph getGraphData() {
        return graphData;
    }

    public void setGraphData(PieGraph graphData) {
        this.graphData = graphData;
    }
}

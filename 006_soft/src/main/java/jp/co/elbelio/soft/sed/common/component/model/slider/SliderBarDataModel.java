/*
 * Holds the bar part of a slider as plain properties. Unlike SliderDataModel it does not extend
 * DataModelBase, and it is reached through SliderDataModel.getBarModel.
 */
package jp.co.elbelio.soft.sed.common.component.model.slider;

/**
 * The values of the SliderBar tag of a Slider.
 */
public class SliderBarDataModel {
    private String id;
    private String name;
    /**
     * width and height are Strings with no unit or range check.
     */
    private String width;
    private String height;
    private String urlBase;
    private String nameBase;
    /**
     * dispRange starts false. Its getter is named getDispRange, not isDispRange, which java.beans
     * still reads as the boolean property dispRange.
     */
    private boolean dispRange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public String getNameBase() {
        return nameBase;
    }

    public void setNameBase(String nameBase) {
        this.nameBase = nameBase;
    }

    public boolean getDispRange() {
        return dispRange;
    }

    public void setDispRange(boolean dispRange) {
        this.dispRange = dispRange;
    }
}

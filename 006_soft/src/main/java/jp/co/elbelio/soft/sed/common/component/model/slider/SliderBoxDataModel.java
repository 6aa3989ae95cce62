/*
 * Holds the box part of a slider, reached through SliderDataModel.getBoxModel. Like the other
 * slider parts it does not extend DataModelBase, and each of its Strings starts null and is stored
 * unchecked.
 */
package jp.co.elbelio.soft.sed.common.component.model.slider;

/**
 * The values of the SliderBox tag of a Slider.
 */
public class SliderBoxDataModel {
    private String id;
    private String name;
    private String width;
    private String height;
    /**
     * size is kept apart from width and height; setting one never changes the others.
     */
    private String size;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

/*
 * Holds one frame tag's attribute values as eight String properties with matching getters and
 * setters, on top of DataModelBase. Nothing is parsed or given a default value: every field is
 * null until set.
 */
package jp.co.elbelio.soft.sed.common.component.model.frame;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one Frame tag.
 */
public class FrameDataModel extends DataModelBase {
    private String id;
    /**
     * Width, height and borderSize stay text; the model neither adds units nor checks that the
     * value is numeric, so any such check belongs to the code that reads them.
     */
    private String width;
    private String height;
    /**
     * type is a free String; no set of allowed values is enforced here.
     */
    private String type;
    private String borderSize;
    private String color;
    /**
     * urlBase and nameBase are separate strings; nothing in this class joins them with id or with
     * each other.
     */
    private String urlBase;
    private String nameBase;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(String borderSize) {
        this.borderSize = borderSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
}

/*
 * Holds the settings of one image element as plain mutable properties. Every value, width and
 * height included, is kept as a String exactly as set, with no parsing, check or default, and each
 * getter returns null until its setter is called.
 */
package jp.co.elbelio.soft.sed.common.component.model.image;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one Image tag.
 */
public class ImageDataModel extends DataModelBase {
    private String id;
    private String name;
    private String src;
    private String alt;
    /**
     * Width and height are Strings, so a value such as "50%" is stored as given; nothing here
     * checks that either one is a number.
     */
    private String width;
    private String height;
    private String text;
    private String tip;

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

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

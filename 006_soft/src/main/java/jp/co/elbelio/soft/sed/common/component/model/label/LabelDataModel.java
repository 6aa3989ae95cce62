/*
 * Carries the settings of one label element as independent String properties that start as null
 * and are stored as given. No property depends on another, so they can be set in any order.
 */
package jp.co.elbelio.soft.sed.common.component.model.label;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one Label tag.
 */
public class LabelDataModel extends DataModelBase {
    private String id;
    private String name;
    private String text;
    private String image;
    private String alt;
    private String tip;
    /**
     * type is free text; no set of allowed values is checked here.
     */
    private String type;
    /**
     * forId is only stored; nothing in this class checks that it matches the id of any other
     * element.
     */
    private String forId;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getForId() {
        return forId;
    }

    public void setForId(String forId) {
        this.forId = forId;
    }
}

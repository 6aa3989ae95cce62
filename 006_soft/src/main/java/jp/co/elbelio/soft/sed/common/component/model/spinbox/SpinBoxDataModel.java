/*
 * Holds the settings of one spin box: its range and value as Strings, its image and handler names,
 * the alternate texts of its up and down buttons, and three flags. Each property is independent
 * and stored exactly as set.
 */
package jp.co.elbelio.soft.sed.common.component.model.spinbox;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one SpinBox tag.
 */
public class SpinBoxDataModel extends DataModelBase {
    private String id;
    private String name;
    /**
     * min, max, step and value are not parsed, so a pair such as min "1" with max "0", or a value
     * outside the range, is kept as it is.
     */
    private String min;
    private String max;
    private String step;
    private String value;
    private String tip;
    private String urlBase;
    private String nameBase;
    /**
     * changeHandler is only stored as a String; nothing in this class calls it.
     */
    private String changeHandler;
    private String size;
    /**
     * altUp and altDown are separate properties; setting one leaves the other null.
     */
    private String altUp;
    private String altDown;
    private boolean disabled;
    /**
     * editable alone starts true, while disabled and circular start false, so a new spin box is
     * enabled and editable, with circular off until it is set.
     */
    private boolean editable = true;
    private boolean circular;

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

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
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

    public String getChangeHandler() {
        return changeHandler;
    }

    public void setChangeHandler(String changeHandler) {
        this.changeHandler = changeHandler;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getAltUp() {
        return altUp;
    }

    public void setAltUp(String altUp) {
        this.altUp = altUp;
    }

    public String getAltDown() {
        return altDown;
    }

    public void setAltDown(String altDown) {
        this.altDown = altDown;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The getter of circular is named getCircular, not isCircular; java.beans still reads it as
     * the boolean property circular.
     */
    public boolean getCircular() {
        return circular;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }
}

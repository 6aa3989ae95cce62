/*
 * Gathers a slider's own values together with the models of its bar, its box and its two buttons.
 * The part models start null and are held by reference, so each one must be set before its values
 * can be read through this model.
 */
package jp.co.elbelio.soft.sed.common.component.model.slider;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one Slider tag, with those of its bar, box and buttons.
 */
public class SliderDataModel extends DataModelBase {
    private String id;
    private String name;
    /**
     * direction is free text; no set of directions is checked.
     */
    private String direction;
    private String tip;
    /**
     * max, min, step and value are Strings that are never parsed, so nothing here checks that min
     * is at most max or that value lies between them; min "10" with max "5" is stored as is.
     */
    private String max;
    private String min;
    private String step;
    private String value;
    /**
     * The part models are kept by reference: a change made to the SliderBarDataModel after
     * setBarModel shows through getBarModel, and the same holds for the box and both buttons.
     */
    private SliderBarDataModel barModel;
    private SliderBoxDataModel boxModel;
    private SliderButtonDataModel upButtonModel;
    private SliderButtonDataModel downButtonModel;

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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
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

    public SliderBarDataModel getBarModel() {
        return barModel;
    }

    public void setBarModel(SliderBarDataModel barModel) {
        this.barModel = barModel;
    }

    public SliderBoxDataModel getBoxModel() {
        return boxModel;
    }

    public void setBoxModel(SliderBoxDataModel boxModel) {
        this.boxModel = boxModel;
    }

    public SliderButtonDataModel getUpButtonModel() {
        return upButtonModel;
    }

    public void setUpButtonModel(SliderButtonDataModel upButtonModel) {
        this.upButtonModel = upButtonModel;
    }

    public SliderButtonDataModel getDownButtonModel() {
        return downButtonModel;
    }

    public void setDownButtonModel(SliderButtonDataModel downButtonModel) {
        this.downButtonModel = downButtonModel;
    }
}

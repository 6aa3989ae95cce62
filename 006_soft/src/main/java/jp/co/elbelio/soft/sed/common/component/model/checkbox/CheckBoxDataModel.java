/*
 * Holds one check box's values as plain fields on a DataModelBase, each with a getter and a setter
 * that neither checks nor converts anything. The Strings default to null and the two flags to
 * false, so an unset checked or disabled value reads as unchecked and enabled. object keeps a
 * CheckBoxList beside these single values.
 */
package jp.co.elbelio.soft.sed.common.component.model.checkbox;

import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBoxList;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one CheckBox tag.
 */
public class CheckBoxDataModel extends DataModelBase {
    private String id;
    private String name;
    private String text;
    private String tip;
    private String value;
    private String clickHandler;
    /**
     * Kept as a String; no parsing or range check happens here.
     */
    private String row;
    /**
     * Primitive, so an unset value cannot be told apart from an explicit false.
     */
    private boolean checked;
    private boolean disabled;
    /**
     * Held by reference: setObject stores the given list itself and getObject returns that same
     * instance, so changes made through either are shared.
     */
    private CheckBoxList object;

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

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(String clickHandler) {
        this.clickHandler = clickHandler;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public CheckBoxList getObject() {
        return object;
    }

    public void setObject(CheckBoxList object) {
        this.object = object;
    }
}

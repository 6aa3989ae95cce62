/*
 * Holds the settings of one text field: its value, sizes, length limit, tip, handler names and two
 * flags, each an independent property stored as set.
 */
package jp.co.elbelio.soft.sed.common.component.model.textfield;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one TextField tag.
 */
public class TextFieldDataModel extends DataModelBase {
    private String id;
    private String name;
    /**
     * size, width and height are three separate Strings with no check between them; setting one
     * does not change the others.
     */
    private String size;
    private String width;
    private String height;
    /**
     * maxLength is a String that is never compared with value, so a value longer than maxLength is
     * kept whole.
     */
    private String maxLength;
    private String tip;
    /**
     * value starts null, not empty.
     */
    private String value;
    private String focusHandler;
    /**
     * The handlers are only stored as Strings; nothing here runs them.
     */
    private String changeHandler;
    private boolean disabled;
    /**
     * editable starts true and disabled false, so a new text field is enabled and editable until a
     * setter changes it.
     */
    private boolean editable = true;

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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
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

    public String getFocusHandler() {
        return focusHandler;
    }

    public void setFocusHandler(String focusHandler) {
        this.focusHandler = focusHandler;
    }

    public String getChangeHandler() {
        return changeHandler;
    }

    public void setChangeHandler(String changeHandler) {
        this.changeHandler = changeHandler;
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
}

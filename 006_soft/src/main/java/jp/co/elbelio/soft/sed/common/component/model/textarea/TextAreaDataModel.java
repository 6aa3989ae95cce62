/*
 * Holds the settings of one text area: its size, columns and rows, tip, handler names and three
 * flags, each an independent property stored as set.
 */
package jp.co.elbelio.soft.sed.common.component.model.textarea;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * The values of one TextArea tag.
 */
public class TextAreaDataModel extends DataModelBase {
    private String id;
    private String name;
    /**
     * width and height sit beside cols and rows; nothing here relates the two pairs, so both can
     * be set and both are kept.
     */
    private String width;
    private String height;
    /**
     * cols and rows are Strings; no number or positive check is made.
     */
    private String cols;
    private String rows;
    private String tip;
    /**
     * focusHandler and changeHandler are Strings, not listener objects; this class neither checks
     * nor calls them.
     */
    private String focusHandler;
    private String changeHandler;
    private boolean disabled;
    /**
     * editable and wrap start true and disabled starts false, so a new text area is enabled,
     * editable and wrapping until a setter says otherwise.
     */
    private boolean editable = true;
    private boolean wrap = true;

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

    public String getCols() {
        return cols;
    }

    public void setCols(String cols) {
        this.cols = cols;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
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

    public boolean isWrap() {
        return wrap;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }
}

/*
 * Holds one entry of a multi-select list box with the same four properties as
 * ListBoxItemDataModel. Nothing here links one item to another, so any number of items can hold
 * selected as true at once.
 */
package jp.co.elbelio.soft.sed.common.component.model.multilistbox;

/**
 * One item of a MultiListBox.
 */
public class MultiListBoxItemDataModel {
    private String id;
    private String text;
    private String value;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

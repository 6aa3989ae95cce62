package jp.co.elbelio.soft.sed.common.component.model.combobox;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * コンボボックスの各種設定情報を保持するモデル.
 */
public class ComboBoxDataModel extends DataModelBase {
    private String id = null;
    private String name = null;

    /**
     * ListBoxのインスタンス.
     */
    private ListBox object = null;
    private String tip = null;
    private boolean disabled = false;
    /**
     * Dimensions and limits are kept as strings and are not parsed or range-checked here, so any
     * text is stored unchanged.
     */
    private String rows = null;
    private String height = null;
    private String width = null;
    private String maxLength = null;
    private String changeHandler = null;
    private String urlBase = null;
    private String nameBase = null;

    /**
     * サイズ.
     */
    private String size = null;

    /**
     * 項目を格納するリスト.
     */
    private ArrayList itemList = new ArrayList();

    private String header = null;

    private String alt = null;

    /**
     * @return Returns the id.
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return Returns the object.
     */
    public ListBox getObject() {
        return this.object;
    }

    /**
     * @return Returns the tip.
     */
    public String getTip() {
        return this.tip;
    }

    /**
     * @return Returns the disabled.
     */
    public boolean isDisabled() {
        return this.disabled;
    }

    /**
     * @return Returns the rows.
     */
    public String getRows() {
        return this.rows;
    }

    /**
     * @return Returns the height.
     */
    public String getHeight() {
        return this.height;
    }

    /**
     * @return Returns the width.
     */
    public String getWidth() {
        return this.width;
    }

    /**
     * @return Returns the maxLength.
     */
    public String getMaxLength() {
        return this.maxLength;
    }

    /**
     * @return Returns the changeHandler.
     */
    public String getChangeHandler() {
        return this.changeHandler;
    }

    /**
     * @return Returns the urlBase.
     */
    public String getUrlBase() {
        return this.urlBase;
    }

    /**
     * @return Returns the nameBase.
     */
    public String getNameBase() {
        return this.nameBase;
    }

    /**
     * Set id.
     *
     * @param f_id idの値
     */
    public void setId(final String f_id) {
        this.id = f_id;
    }

    /**
     * Set name.
     *
     * @param f_name nameの値
     */
    public void setName(final String f_name) {
        this.name = f_name;
    }

    /**
     * Set object.
     *
     * @param f_object objectの値
     */
    public void setObject(final ListBox f_object) {
        // Stores the ListBox reference only. The model neither copies it nor reads anything from
        // it.
        this.object = f_object;
    }

    /**
     * Set tip.
     *
     * @param f_tip tipの値
     */
    public void setTip(final String f_tip) {
        this.tip = f_tip;
    }

    /**
     * Set disabled.
     *
     * @param f_disabled disabled
     */
    public void setDisabled(final boolean f_disabled) {
        this.disabled = f_disabled;
    }

    /**
     * Set rows.
     *
     * @param f_rows rows
     */
    public void setRows(final String f_rows) {
        this.rows = f_rows;
    }

    /**
     * Set height.
     *
     * @param f_height height
     */
    public void setHeight(final String f_height) {
        this.height = f_height;
    }

    /**
     * Set width.
     *
     * @param f_width width
     */
    public void setWidth(final String f_width) {
        this.width = f_width;
    }

    /**
     * Set maxLength.
     *
     * @param f_maxLength maxLength
     */
    public void setMaxLength(final String f_maxLength) {
        this.maxLength = f_maxLength;
    }

    /**
     * Set changeHandler.
     *
     * @param f_changeHandler changeHandler
     */
    public void setChangeHandler(final String f_changeHandler) {
        this.changeHandler = f_changeHandler;
    }

    /**
     * Set urlBase.
     *
     * @param f_urlBase urlBase
     */
    public void setUrlBase(final String f_urlBase) {
        this.urlBase = f_urlBase;
    }

    /**
     * Set nameBase.
     *
     * @param f_nameBase nameBase
     */
    public void setNameBase(final String f_nameBase) {
        this.nameBase = f_nameBase;
    }

    /**
     * Set "item" to itemList.
     *
     * @param f_comboBoxItemDataModel ComboBoxItemDataModelのインスタンス
     */
    public void addItem(final ComboBoxItemDataModel f_comboBoxItemDataModel) {
        // Appends in call order with no check for null or duplicates. A null item later makes
        // getItem return null, just as an empty list does.
        this.itemList.add(f_comboBoxItemDataModel);
    }

    /**
     * Get last added "item" to itemList.
     *
     * @return comboBoxItemDataModel ComboBoxItemDataModelのインスタンス
     */
    public ComboBoxItemDataModel getItem() {
        // Returns the most recently added item, or null when nothing has been added. Example:
        // after three addItem calls, listSize is 3 and index 2 is read.
        ComboBoxItemDataModel comboBoxItemDataModel = null;
        int listSize = itemList.size();
        if (listSize >= 1) {
            // The cast assumes every element is a ComboBoxItemDataModel. Anything else put in
            // through getItemList fails here with ClassCastException.
            comboBoxItemDataModel =
                (ComboBoxItemDataModel) itemList.get(listSize - 1);
        }
        return comboBoxItemDataModel;
    }

    /**
     * @return Returns the itemList.
     */
    public ArrayList getItemList() {
        // Returns the live list, not a copy, so additions and removals made through it change what
        // getItem sees.
        return this.itemList;
    }

    /**
     * @return Returns the size.
     */
    public String getSize() {
        return this.size;
    }

    /**
     * @param size The size to set.
     */
    public void setSize(final String size) {
        this.size = size;
    }

    /**
     * @return Returns the header.
     */
    public String getHeader() {
        return this.header;
    }

    /**
     * @return Returns the alt.
     */
    public String getAlt() {
        return this.alt;
    }

    /**
     * @param header The header to set.
     */
    public void setHeader(final String header) {
        this.header = header;
    }

    /**
     * @param alt The alt to set.
     */
    public void setAlt(final String alt) {
        this.alt = alt;
    }
}

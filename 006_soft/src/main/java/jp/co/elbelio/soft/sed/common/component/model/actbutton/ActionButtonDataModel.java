package jp.co.elbelio.soft.sed.common.component.model.actbutton;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * プッシュボタンの各種設定情報を保持するモデル.
 */
public class ActionButtonDataModel extends DataModelBase {

    private String id = null;
    private String text = null;
    private String tip = null;
    private String name = null;
    private String urlBase = null;
    private String clickHandler = null;
    private String postName = null;
    private String postValue = null;
    private String url = null;
    private String target = null;
    /**
     * All three flags start false, so a new button is enabled, visible and not marked nop until
     * they are set.
     */
    private boolean disabled = false;
    private boolean hidden = false;
    private boolean nop = false;
    /**
     * This is the only property with a non-null default, so a button has type "image" until
     * setType is called. setType(null) then stores null rather than restoring the default.
     */
    private String type = "image";
    /**
     * This flag is kept apart from type. Setting one never updates the other, so the two can
     * disagree.
     */
    private boolean isIMG = false;
    private String[] array = null;

    /**
     * @return Returns the array.
     */
    public String[] getArray() {
        // Returns the array that is held, not a copy, so changes to its elements are seen by every
        // holder of the reference.
        return this.array;
    }

    /**
     * @return Returns the clickHandler.
     */
    public String getClickHandler() {
        return this.clickHandler;
    }


    /**
     * @return Returns the disabled.
     */
    public boolean isDisabled() {
        return this.disabled;
    }

    /**
     * @return Returns the hidden.
     */
    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * @return Returns the isIMG.
     */
    public boolean isIsIMG() {
        return this.isIMG;
    }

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
     * @return Returns the urlBase.
     */
    public String getUrlBase() {
        return this.urlBase;
    }

    /**
     * @return Returns the nop.
     */
    public boolean isNop() {
        return this.nop;
    }

    /**
     * @return Returns the postName.
     */
    public String getPostName() {
        return this.postName;
    }

    /**
     * @return Returns the postValue.
     */
    public String getPostValue() {
        return this.postValue;
    }

    /**
     * @return Returns the target.
     */
    public String getTarget() {
        return this.target;
    }

    /**
     * @return Returns the text.
     */
    public String getText() {
        return this.text;
    }

    /**
     * @return Returns the tip.
     */
    public String getTip() {
        return this.tip;
    }

    /**
     * @return Returns the type.
     */
    public String getType() {
        return this.type;
    }

    /**
     * @return Returns the url.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * @param value The array to set.
     */
    public void setArray(final String[] value) {
        // Stores the caller's array reference as is. Null is accepted and is later returned by
        // getArray.
        this.array = value;
    }

    /**
     * @param value The clickHandler to set.
     */
    public void setClickHandler(final String value) {
        this.clickHandler = value;
    }

    /**
     * @param value The disabled to set.
     */
    public void setDisabled(final boolean value) {
        this.disabled = value;
    }

    /**
     * @param value The hidden to set.
     */
    public void setHidden(final boolean value) {
        this.hidden = value;
    }

    /**
     * @param value The id to set.
     */
    public void setId(final String value) {
        this.id = value;
    }

    /**
     * @param value The name to set.
     */
    public void setName(final String value) {
        this.name = value;
    }

    /**
     * @param value The urlBase to set.
     */
    public void setUrlBase(final String value) {
        this.urlBase = value;
    }

    /**
     * @param value The nop to set.
     */
    public void setNop(final boolean value) {
        this.nop = value;
    }

    /**
     * @param value The postName to set.
     */
    public void setPostName(final String value) {
        this.postName = value;
    }

    /**
     * @param value The postValue to set.
     */
    public void setPostValue(final String value) {
        this.postValue = value;
    }

    /**
     * @param value The target to set.
     */
    public void setTarget(final String value) {
        this.target = value;
    }

    /**
     * @param value The text to set.
     */
    public void setText(final String value) {
        this.text = value;
    }

    /**
     * @param value The tip to set.
     */
    public void setTip(final String value) {
        this.tip = value;
    }

    /**
     * @param value The type to set.
     */
    public void setType(final String value) {
        this.type = value;
    }

    /**
     * @param value The url to set.
     */
    public void setUrl(final String value) {
        this.url = value;
    }

    /**
     * @param value The isIMG to set.
     */
    public void setIsIMG(final boolean value) {
        this.isIMG = value;
    }
}

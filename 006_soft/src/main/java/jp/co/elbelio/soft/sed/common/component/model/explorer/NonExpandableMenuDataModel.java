package jp.co.elbelio.soft.sed.common.component.model.explorer;

/**
 * 折り畳み不可能なメニューの各種設定情報を保持するモデル.
 *
 */
public class NonExpandableMenuDataModel {

    /**
     * Holds the same ten properties as ExpandableMenuItemDataModel but shares no type with it, so
     * a change to one class does not reach the other.
     */
    private String id = null;
    /**
     * itemId is separate from id. Neither is derived from or checked against the other.
     */
    private String itemId = null;
    private String text = null;
    private String tip = null;
    /**
     * The link-related values are stored independently. No combination is required, and none takes
     * precedence here.
     */
    private String clickHandler = null;
    private String postName = null;
    private String postValue = null;
    private String url = null;
    private String target = null;
    private boolean nop = false;

    /**
     * Set id.
     *
     * @param id menu id
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Set item id.
     *
     * @param itemId menu item id
     */
    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    /**
     * Set text.
     *
     * @param text menu text
     */
    public void setText(final String text) {
        this.text = text;
    }

    /**
     * Set tip.
     *
     * @param tip tip text
     */
    public void setTip(final String tip) {
        this.tip = tip;
    }

    /**
     * Set click handler.
     *
     * @param clickHandler click handler
     */
    public void setClickHandler(final String clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Set post name.
     *
     * @param postName post name
     */
    public void setPostName(final String postName) {
        this.postName = postName;
    }

    /**
     * Set post value.
     *
     * @param postValue post value
     */
    public void setPostValue(final String postValue) {
        this.postValue = postValue;
    }

    /**
     * Set URL.
     *
     * @param url URL
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Set target.
     *
     * @param target target
     */
    public void setTarget(final String target) {
        this.target = target;
    }

    /**
     * Set nop.
     *
     * @param nop nop
     */
    public void setNop(final boolean nop) {
        this.nop = nop;
    }

    /**
     * Get id.
     *
     * @return id item id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get item id.
     *
     * @return itemId item id
     */
    public String getItemId() {
        return this.itemId;
    }

    /**
     * Get text.
     *
     * @return text item text
     */
    public String getText() {
        return this.text;
    }

    /**
     * Get tip.
     *
     * @return tip tip text
     */
    public String getTip() {
        return this.tip;
    }

    /**
     * Get click handler.
     *
     * @return clickHandler click handler
     */
    public String getClickHandler() {
        return this.clickHandler;
    }

    /**
     * Get post name.
     *
     * @return postName post name
     */
    public String getPostName() {
        return this.postName;
    }

    /**
     * Get post value.
     *
     * @return postValue post value
     */
    public String getPostValue() {
        return this.postValue;
    }

    /**
     * Get URL.
     *
     * @return url URL
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Get target.
     *
     * @return target target
     */
    public String getTarget() {
        return this.target;
    }

    /**
     * Get nop.
     *
     * @return nop nop
     */
    public boolean getNop() {
        // Uses the get prefix for the boolean, as the other menu classes do. nop starts false.
        return this.nop;
    }
}

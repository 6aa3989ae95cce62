package jp.co.elbelio.soft.sed.common.component.model.explorer;

/**
 * 折り畳み可能なメニュー項目の各種設定情報を保持するモデル.
 *
 */
public class ExpandableMenuItemDataModel {

    /**
     * id and itemId are separate values. Neither is derived from or checked against the other, so
     * both must be set when both are needed.
     */
    private String id = null;
    private String itemId = null;
    private String text = null;
    private String tip = null;
    /**
     * clickHandler, postName, postValue, url and target are stored independently. The class
     * neither requires any combination of them nor chooses between them.
     */
    private String clickHandler = null;
    private String postName = null;
    private String postValue = null;
    private String url = null;
    private String target = null;
    /**
     * nop defaults to false, and every string starts null. Each getter returns null until its
     * setter runs.
     */
    private boolean nop = false;

    /**
     * Set id.
     *
     * @param id item id
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Set item id.
     *
     * @param itemId item id
     */
    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    /**
     * Set text.
     *
     * @param text item text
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
     * Get itemId.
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
        // This boolean getter uses the get prefix, like the other menu classes in this package,
        // not the is prefix used by the button model.
        return this.nop;
    }
}

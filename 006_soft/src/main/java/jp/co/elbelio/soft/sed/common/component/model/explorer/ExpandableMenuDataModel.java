package jp.co.elbelio.soft.sed.common.component.model.explorer;

import java.util.ArrayList;

/**
 * 折り畳み可能なメニューの各種設定情報を保持するモデル.
 *
 */
public class ExpandableMenuDataModel {

    /**
     * Unlike the explorer model that holds it, this class does not extend DataModelBase.
     */
    private String id = null;
    private String text = null;
    private String tip = null;
    private boolean nop = false;

    /**
     * リンクアイテムの内容を格納するリスト.
     */
    private ArrayList expandableMenuItemDataModel = new ArrayList();

    /**
     * Set id.
     *
     * @param id menu id
     */
    public void setId(final String id) {
        this.id = id;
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
     * Set tip text.
     *
     * @param tip tip text
     */
    public void setTip(final String tip) {
        this.tip = tip;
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
     * Add ExpandAbleMenuItemDataModel.
     *
     * @param f_expandableMenuItemDataModel ExpandAbleMenuItemDataModelイン
     *        スタンス
     */
    public void addExpandableMenuItemDataModel(
        final ExpandableMenuItemDataModel f_expandableMenuItemDataModel) {
        // Items keep insertion order and null is accepted, so the last-item getter may return
        // null.
        this.expandableMenuItemDataModel.add(f_expandableMenuItemDataModel);
    }

    /**
     * Get menu id.
     *
     * @return menu id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get menu text.
     *
     * @return menu text
     */
    public String getText() {
        return this.text;
    }

    /**
     * Get menu tip text.
     *
     * @return menu tip text
     */
    public String getTip() {
        return this.tip;
    }

    /**
     * Get nop.
     *
     * @return nop nop
     */
    public boolean getNop() {
        return this.nop;
    }

    /**
     * Get last added item.
     *
     * @return expandableMenuItemDataModel ExpandableMenuItemDataModel
     */
    public ExpandableMenuItemDataModel getLastExpandableMenuItemDataModel() {
        // Reads index size() - 1, so on an empty list this throws IndexOutOfBoundsException
        // instead of returning null. At least one item must be added first.
        return (ExpandableMenuItemDataModel) expandableMenuItemDataModel
            .get(expandableMenuItemDataModel.size() - 1);
    }
}

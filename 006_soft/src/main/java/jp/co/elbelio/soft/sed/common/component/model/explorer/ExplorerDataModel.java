package jp.co.elbelio.soft.sed.common.component.model.explorer;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * エクスプローラーの各種設定情報を保持するモデル.
 *
 */
public class ExplorerDataModel extends DataModelBase {

    /**
     * Menus are held in private lists with no getter for a whole list. This class exposes only the
     * last element of each.
     */
    private String id = null;
    private String urlBase = null;
    private String defaultItemId = null;
    private String title = null;
    /**
     * toClose and toOpen are plain strings with no default and are stored as given.
     */
    private String toClose = null;
    private String toOpen = null;

    /**
     * 折り畳み不可なメニューの内容を格納するリスト.
     */
    private ArrayList nonExpandableMenuDataModel = new ArrayList();

    /**
     * 折り畳み可能なメニューの内容を格納するリスト.
     */
    private ArrayList expandableMenuDataModel = new ArrayList();

    /**
     * Set id.
     *
     * @param id explorer id
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Set url base.
     *
     * @param urlBase url base
     */
    public void setUrlBase(final String urlBase) {
        this.urlBase = urlBase;
    }

    /**
     * Set default item id.
     *
     * @param defaultItemId default item id
     */
    public void setDefaultItemId(final String defaultItemId) {
        this.defaultItemId = defaultItemId;
    }

    /**
     * Set title.
     *
     * @param title title
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Set to close.
     *
     * @param toClose to close
     */
    public void setToClose(final String toClose) {
        this.toClose = toClose;
    }

    /**
     * Set to open.
     *
     * @param toOpen to open
     */
    public void setToOpen(final String toOpen) {
        this.toOpen = toOpen;
    }

    /**
     * Add NonExpandableMenuDataModel.
     *
     * @param f_nonExpandableMenuDataModel NonExpandableMenuDataModelインスタンス
     */
    public void addNonExpandableMenuDataModel(
        final NonExpandableMenuDataModel f_nonExpandableMenuDataModel) {
        // The two lists are kept apart, so adding one kind of menu never changes which element the
        // other kind's last getter returns.
        this.nonExpandableMenuDataModel.add(f_nonExpandableMenuDataModel);
    }

    /**
     * Add ExpandableMenuDataModel.
     *
     * @param f_expandableMenuDataModel ExpandableMenuDataModelインスタンス
     */
    public void addExpandableMenuDataModel(
        final ExpandableMenuDataModel f_expandableMenuDataModel) {
        this.expandableMenuDataModel.add(f_expandableMenuDataModel);
    }

    /**
     * Get id.
     *
     * @return id explorer id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get url base.
     *
     * @return urlBase url base
     */
    public String getUrlBase() {
        return this.urlBase;
    }

    /**
     * Get default item id.
     *
     * @return defaultItemId default item id
     */
    public String getDefaultItemId() {
        return this.defaultItemId;
    }

    /**
     * Get title.
     *
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Get to close text.
     *
     * @return toClose to close text
     */
    public String getToClose() {
        return this.toClose;
    }

    /**
     * Get to open text.
     *
     * @return toOpen to open text
     */
    public String getToOpen() {
        return this.toOpen;
    }

    /**
     * Get last added NonExpandableMenuDataModel.
     *
     * @return nonExpandableMenuDataModel NonExpandableMenuDataModel
     */
    public NonExpandableMenuDataModel getLastNonExpandableMenuItemDataModel() {
        // Returns the NonExpandableMenuDataModel added most recently. It throws
        // IndexOutOfBoundsException when none has been added.
        return (NonExpandableMenuDataModel)nonExpandableMenuDataModel.get(
            nonExpandableMenuDataModel.size() - 1);
    }

    /**
     * Get last added ExpandableMenuDataModel.
     *
     * @return ExpandableMenuDataModel ExpandableMenuDataModel
     */
    public ExpandableMenuDataModel getLastExpandableMenuDataModel() {
        // Reads only the expandable list. With two expandable menus added, size() is 2 and index 1
        // is returned. An empty list throws IndexOutOfBoundsException.
        return (ExpandableMenuDataModel)expandableMenuDataModel.get(
            expandableMenuDataModel.size() - 1);
    }
}

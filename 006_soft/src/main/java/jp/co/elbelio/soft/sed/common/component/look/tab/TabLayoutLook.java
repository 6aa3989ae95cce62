package jp.co.elbelio.soft.sed.common.component.look.tab;

/**
 * タブレイアウトの装飾文字列を持つ
 */
public class TabLayoutLook {

    /** タブの項目全体 */
    private String tabItems = null;

    /** タブの左ボックス */
    private String tabLeftBox = null;

    /** タブの中ボックス */
    private String tabMiddleBox = null;

    /** タブの右ボックス */
    private String tabRightBox = null;

    /** タブの左側選択済み */
    private String tabLeftSel = null;

    /** タブの中央選択済み */
    private String tabMiddleSel = null;

    /** タブの右側選択済み */
    private String tabRightSel = null;

    /** タブの左 */
    private String tabLeft = null;

    /** タブの中央 */
    private String tabMiddle = null;

    /** タブの右 */
    private String tabRight = null;

    /** タブのアクション */
    private String tabActions = null;

    /** タブの左アクション */
    private String tabLeftAction = null;

    /** タブの中央アクション */
    private String tabMiddleAction = null;

    /** タブの右アクション */
    private String tabRightAction = null;

    /** リスト型アイテムのアイコン */
    private String listItemIcon = null;

    /**
     * タブの項目全体を設定する
     * @param tabItems  タブの項目全体
     */
    public void setTabItems(String tabItems) {
        // All fifteen fields start as null. Each setter stores its argument unchanged, and nothing
        // checks that related parts such as left, middle and right are set together.
        this.tabItems = tabItems;
    }

    /**
     * タブの左ボックスを設定する
     * @param tabLeftBox タブの左ボックス
     */
    public void setTabLeftBox(String tabLeftBox) {
        this.tabLeftBox = tabLeftBox;
    }

    /**
     * タブの中ボックスを設定する
     * @param tabMiddleBox タブの中ボックス
     */
    public void setTabMiddleBox(String tabMiddleBox) {
        this.tabMiddleBox = tabMiddleBox;
    }

    /**
     * タブの右ボックスを設定する
     * @param tabRightBox タブの右ボックス
     */
    public void setTabRightBox(String tabRightBox) {
        this.tabRightBox = tabRightBox;
    }

    /**
     * タブの左側選択済みを設定する
     * @param tabLeftSel タブの左側選択済み
     */
    public void setTabLeftSel(String tabLeftSel) {
        // The selected variants are separate fields. An unset selected part stays null and does
        // not fall back to the unselected value in tabLeft, tabMiddle or tabRight.
        this.tabLeftSel = tabLeftSel;
    }

    /**
     * タブの中央選択済みを設定する
     * @param tabMiddleSel タブの中央選択済み
     */
    public void setTabMiddleSel(String tabMiddleSel) {
        this.tabMiddleSel = tabMiddleSel;
    }

    /**
     * タブの右側選択済みを設定する
     * @param tabRightSel タブの右側選択済み
     */
    public void setTabRightSel(String tabRightSel) {
        this.tabRightSel = tabRightSel;
    }

    /**
     * タブの左を設定する
     * @param tabLeft タブの左
     */
    public void setTabLeft(String tabLeft) {
        // Setting the plain left part does not touch tabLeftBox, tabLeftSel or tabLeftAction. Each
        // of the four left-side looks has to be set on its own.
        this.tabLeft = tabLeft;
    }

    /**
     * タブの中央を設定する
     * @param tabMiddle タブの中央
     */
    public void setTabMiddle(String tabMiddle) {
        this.tabMiddle = tabMiddle;
    }

    /**
     * タブの右を設定する
     * @param tabRight タブの右
     */
    public void setTabRight(String tabRight) {
        this.tabRight = tabRight;
    }

    /**
     * タブのアクションを設定する
     * @param tabActions タブのアクション
     */
    public void setTabActions(String tabActions) {
        // tabActions is stored apart from the three per-side action fields, and setting it does
        // not fill them.
        this.tabActions = tabActions;
    }

    /**
     * タブの左アクションを設定する
     * @param tabLeftAction タブの左アクション
     */
    public void setTabLeftAction(String tabLeftAction) {
        this.tabLeftAction = tabLeftAction;
    }

    /**
     * タブの中央アクションを設定する
     * @param tabMiddleAction タブの中央アクション
     */
    public void setTabMiddleAction(String tabMiddleAction) {
        this.tabMiddleAction = tabMiddleAction;
    }

    /**
     * タブの右アクションを設定する
     * @param tabRightAction タブの右アクション
     */
    public void setTabRightAction(String tabRightAction) {
        this.tabRightAction = tabRightAction;
    }

    /**
     * リスト型アイテムのアイコンを設定する
     * @param listItemIcon リスト型アイテムのアイコン
     */
    public void setListItemIcon(String listItemIcon) {
        // listItemIcon is kept with the tab strings but is not linked to any tab field. It is null
        // until set.
        this.listItemIcon = listItemIcon;
    }

    /**
     * タブの項目全体を取得する
     * @return tabItems  タブの項目全体
     */
    public String getTabItems() {
        // Returns null if setTabItems was never called. There is no default look.
        return tabItems;
    }

    /**
     * タブの左ボックスを取得する
     * @return tabLeftBox タブの左ボックス
     */
    public String getTabLeftBox() {
        return tabLeftBox;
    }

    /**
     * タブの中ボックスを取得する
     * @return tabMiddleBox タブの中ボックス
     */
    public String getTabMiddleBox() {
        return tabMiddleBox;
    }

    /**
     * タブの右ボックスを取得する
     * @return tabRightBox タブの右ボックス
     */
    public String getTabRightBox() {
        return tabRightBox;
    }

    /**
     * タブの左側選択済みを取得する
     * @return tabLeftSel タブの左側選択済み
     */
    public String getTabLeftSel() {
        return tabLeftSel;
    }

    /**
     * タブの中央選択済みを取得する
     * @return tabMiddleSel タブの中央選択済み
     */
    public String getTabMiddleSel() {
        return tabMiddleSel;
    }

    /**
     * タブの右側選択済みを取得する
     * @return tabRightSel タブの右側選択済み
     */
    public String getTabRightSel() {
        return tabRightSel;
    }

    /**
     * タブの左を取得する
     * @return tabLeft タブの左
     */
    public String getTabLeft() {
        return tabLeft;
    }

    /**
     * タブの中央を取得する
     * @return tabMiddle タブの中央
     */
    public String getTabMiddle() {
        return tabMiddle;
    }

    /**
     * タブの右を取得する
     * @return tabRight タブの右
     */
    public String getTabRight() {
        return tabRight;
    }

    /**
     * タブのアクションを取得する
     * @return tabActions タブのアクション
     */
    public String getTabActions() {
        return tabActions;
    }

    /**
     * タブの左アクションを取得する
     * @return tabLeftAction タブの左アクション
     */
    public String getTabLeftAction() {
        return tabLeftAction;
    }

    /**
     * タブの中央アクションを取得する
     * @return tabMiddleAction タブの中央アクション
     */
    public String getTabMiddleAction() {
        return tabMiddleAction;
    }

    /**
     * タブの右アクションを取得する
     * @return tabRightAction タブの右アクション
     */
    public String getTabRightAction() {
        return tabRightAction;
    }

    /**
     * リスト型アイテムのアイコンを取得する
     * @return listItemIcon リスト型アイテムのアイコン
     */
    public String getListItemIcon() {
        return listItemIcon;
    }

}

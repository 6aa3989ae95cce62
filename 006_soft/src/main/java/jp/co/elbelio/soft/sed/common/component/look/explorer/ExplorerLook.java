/*
 * Stores twenty independent strings, which the field comments group into default, focused and text
 * display parts. The class declares no constructor, so the implicit one leaves every field null.
 * Each field has exactly one setter and one getter. Setters overwrite without validation and
 * getters return the stored reference, so values can be set in any order and are read back
 * independently.
 */
package jp.co.elbelio.soft.sed.common.component.look.explorer;

public class ExplorerLook {

    //デフォルトの表示
    //タイトルバーの最前の部品
    private String explorerTitle = null;
    //タイトルバーの閉じるボタン
    private String explorerTitleClose = null;
    //アイテムの左の部品
    private String explorerLeftTitle = null;
    //アイテムの右の部品
    private String explorerRightTitle = null;
    //アイテムの要素の部品
    private String explorerMiddleTitle = null;
    //アイテムの要素内の部品
    private String explorerMiddleContents = null;
    //タイトルバーの全体部品
    private String explorerBox = null;
    //タイトルバーが折りたたまれている時の左の部品
    private String explorerListboxLeftTitle = null;
    //タイトルバーが折りたたまれている時の中央の部品
    private String explorerListboxMiddleTitle = null;
    //タイトルバーが折りたたまれている時の右の部品
    private String explorerListboxRightTitle = null;
    //タイトルバーが開かれている時の左の部品
    private String explorerCloseboxLeftTitle = null;
    //タイトルバーが開かれている時の中央の部品
    private String explorerCloseboxMiddleTitle = null;
    //タイトルバーが開かれている時の右の部品
    private String explorerCloseboxRightTitle = null;

    //フォーカスが当たっている時の表示
    //タイトルバーのフォーカスが当たっている時の部品
    private String explorerTitleFocus = null;
    //タイトルバーのフォーカスが当たっていて閉じるボタンが選択されている時の部品
    private String explorerTitleLast = null;

    //テキストの表示
    //テキストが太字の時の部品
    private String explorerTextBold = null;
    //ChildItemの右寄せの時の部品
    private String explorerTextRight = null;
    //検索結果（選択したアイテム）を表示している時の部品
    private String explorerViewItemSel = null;
    //選択したアイテムを解除している時の部品
    private String explorerViewItem = null;
    //SeaarchResultタイトルの部品
    private String explorerH2 = null;

    //セッター
    public void setExplorerTitle(String explorerTitle) {
        // Overwrites any earlier value; passing null restores the unset state that a fresh
        // instance has.
        this.explorerTitle = explorerTitle;
    }
    public void setExplorerTitleClose(String explorerTitleClose) {
        this.explorerTitleClose = explorerTitleClose;
    }
    public void setExplorerLeftTitle(String explorerLeftTitle) {
        this.explorerLeftTitle = explorerLeftTitle;
    }
    public void setExplorerRightTitle(String explorerRightTitle) {
        this.explorerRightTitle = explorerRightTitle;
    }
    public void setExplorerTitleFocus(String explorerTitleFocus) {
        // The two focus setters sit here, between the right and middle item setters, rather than
        // in field-declaration order; the order of methods has no effect on behavior.
        this.explorerTitleFocus = explorerTitleFocus;
    }
    public void setExplorerTitleLast(String explorerTitleLast) {
        this.explorerTitleLast = explorerTitleLast;
    }
    public void setExplorerMiddleTitle(String explorerMiddleTitle) {
        // Middle title and middle contents are separate fields, so setting one leaves the other
        // unchanged.
        this.explorerMiddleTitle = explorerMiddleTitle;
    }
    public void setExplorerMiddleContents(String explorerMiddleContents) {
        this.explorerMiddleContents = explorerMiddleContents;
    }
    public void setExplorerBox(String explorerBox) {
        // The whole title-bar field is independent of the listbox and closebox variants below;
        // none of these setters copies its value into another field.
        this.explorerBox = explorerBox;
    }
    public void setExplorerListboxLeftTitle(String explorerListboxLeftTitle) {
        // Left, middle and right are three separate fields; nothing requires them to be set
        // together, so any left unset keep returning null.
        this.explorerListboxLeftTitle = explorerListboxLeftTitle;
    }
    public void setExplorerListboxMiddleTitle(
            String explorerListboxMiddleTitle) {
        this.explorerListboxMiddleTitle = explorerListboxMiddleTitle;
    }
    public void setExplorerListboxRightTitle(String explorerListboxRightTitle) {
        this.explorerListboxRightTitle = explorerListboxRightTitle;
    }
    /**
     * The closebox trio mirrors the listbox trio field for field but stores its own values;
     * changing one trio does not affect the other.
     */
    public void setExplorerCloseboxLeftTitle(String explorerCloseboxLeftTitle) {
        this.explorerCloseboxLeftTitle = explorerCloseboxLeftTitle;
    }
    public void setExplorerCloseboxMiddleTitle(
            String explorerCloseboxMiddleTitle) {
        this.explorerCloseboxMiddleTitle = explorerCloseboxMiddleTitle;
    }
    public void setExplorerCloseboxRightTitle(
            String explorerCloseboxRightTitle) {
        this.explorerCloseboxRightTitle = explorerCloseboxRightTitle;
    }
    /**
     * Bold and right-aligned text are stored in separate fields; neither setter reads or changes
     * the other.
     */
    public void setExplorerTextBold(String explorerTextBold) {
        this.explorerTextBold = explorerTextBold;
    }
    public void setExplorerTextRight(String explorerTextRight) {
        this.explorerTextRight = explorerTextRight;
    }
    /**
     * The selected and unselected item values are kept apart; which one is read depends entirely
     * on which getter the caller chooses.
     */
    public void setExplorerViewItemSel(String explorerViewItemSel) {
        this.explorerViewItemSel = explorerViewItemSel;
    }
    public void setExplorerViewItem(String explorerViewItem) {
        this.explorerViewItem = explorerViewItem;
    }
    public void setExplorerH2(String explorerH2) {
        this.explorerH2 = explorerH2;
    }

    //ゲッター
    public String getExplorerTitle() {
        // Getters return the stored reference as is, including null for any field never set, so
        // callers must handle null themselves.
        return explorerTitle;
    }
    public String getExplorerTitleClose() {
        return explorerTitleClose;
    }
    public String getExplorerLeftTitle() {
        return explorerLeftTitle;
    }
    public String getExplorerRightTitle() {
        return explorerRightTitle;
    }
    /**
     * Getters follow the same order as the setters, with the focus pair placed after the right
     * item getter.
     */
    public String getExplorerTitleFocus() {
        return explorerTitleFocus;
    }
    public String getExplorerTitleLast() {
        return explorerTitleLast;
    }
    public String getExplorerMiddleTitle() {
        return explorerMiddleTitle;
    }
    public String getExplorerMiddleContents() {
        return explorerMiddleContents;
    }
    public String getExplorerBox() {
        return explorerBox;
    }
    public String getExplorerListboxLeftTitle() {
        return explorerListboxLeftTitle;
    }
    public String getExplorerListboxMiddleTitle() {
        return explorerListboxMiddleTitle;
    }
    public String getExplorerListboxRightTitle() {
        return explorerListboxRightTitle;
    }
    public String getExplorerCloseboxLeftTitle() {
        return explorerCloseboxLeftTitle;
    }
    public String getExplorerCloseboxMiddleTitle() {
        return explorerCloseboxMiddleTitle;
    }
    public String getExplorerCloseboxRightTitle() {
        return explorerCloseboxRightTitle;
    }
    public String getExplorerTextBold() {
        return explorerTextBold;
    }
    public String getExplorerTextRight() {
        return explorerTextRight;
    }
    public String getExplorerViewItemSel() {
        return explorerViewItemSel;
    }
    public String getExplorerViewItem() {
        return explorerViewItem;
    }
    public String getExplorerH2() {
        // Last getter; every one of the twenty fields has a matching getter and setter, so a new
        // field needs both to be readable and writable.
        return explorerH2;
    }
}

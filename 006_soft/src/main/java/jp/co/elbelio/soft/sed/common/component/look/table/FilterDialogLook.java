/*
 * Holds nineteen decoration strings for the parts of the filtering dialog: titles, summary cells,
 * content and info areas, button rows and spacing, search item cells, a hidden-index span, the
 * search label and the search button. Every value sits in its own field, starts as null, and is
 * only stored or returned through a matching setter and getter. Nothing is validated, combined or
 * computed, so callers decide what a null or empty value means when rendering.
 */
package jp.co.elbelio.soft.sed.common.component.look.table;

/**
 * フィルタリングGUIの装飾文字列を持つ
 */
public class FilterDialogLook {

	/** サーチアイテム欄の外見／サーチボタンの外見 */
	private String contents = null;
	/**	テーブル全体の要約タイトル見出しの外見 */
	private String dialogSummaryTitle = null;
	/**	テーブル内左側の要約タイトルの外見 */
	private String dialogSummaryLeftTitle = null;
	/**	テーブル内中央の要約タイトルの外見 */
	private String dialogSummaryMiddleTitle = null;
	/**	テーブル最上部タイトルの外見 */
	private String dialogTitle = null;
	/**	テーブル内右側の要約タイトルの外見 */
	private String dialogSummaryRightTitle = null;
	/**	要約を含むテーブルの外見 */
	private String dialogTable = null;
	/**	選択したサーチアイテムの説明部分の外見 */
	private String dialogContentsInfo = null;
	/**	選択したサーチアイテムの説明部分を囲みテキストの外見 */
	private String dialogInfo = null;
	/**	対話的処理コンテンツのナビゲーションを持つテーブルの外見 */
	private String dialogContents = null;
	/**	ボタン群のナビゲーションテーブルの外見 */
	private String dialogButton = null;
	/**	ナビゲーションボタン群を含むテーブル行の外見 */
	private String buttonGroup = null;
	/**	tdタグ等、ナビゲーションボタンとサーチボタンの間隔を空ける外見 */
	private String buttonSpace = null;
	/**	ボタンエレメントを含むpタグの外見 */
	private String dialogActions = null;
	/**	restart等の右寄せテキストのtdタグの外見 */
	private String textRight = null;
	/**	フレームのコンテンツ部の外見 */
	private String tdSearchItems = null;
	/** 隠しインデックスを含む領域装飾 */
	private String spanHidden = null;
	/** 検索単位テーブルの既検索時装飾 */
	private String thSearchlabel = null;
	/** 検索ボタン専用装飾 */
	private String inputButton = null;


	// setter
	public void setButtonGroup(String buttonGroup){
		// Stores the value exactly as given, null included, and replaces any earlier value. No
		// setter in this class checks or trims its input.
		this.buttonGroup = buttonGroup;
	}
	public void setButtonSpace(String buttonSpace){
		this.buttonSpace = buttonSpace;
	}
	public void setDialogActions(String dialogActions){
		this.dialogActions = dialogActions;
	}
	public void setDialogButton(String dialogButton){
		this.dialogButton = dialogButton;
	}
	public void setDialogContents(String dialogContents){
		this.dialogContents = dialogContents;
	}
	/**
	 * Kept apart from dialogInfo. Each setter writes only its own field, so setting the
	 * contents-info look never fills the surrounding info text look.
	 */
	public void setDialogContentsInfo(String dialogContentsInfo){
		this.dialogContentsInfo = dialogContentsInfo;
	}
	public void setDialogInfo(String dialogInfo){
		this.dialogInfo = dialogInfo;
	}
	public void setDialogSummaryLeftTitle(String dialogSummaryLeftTitle){
		this.dialogSummaryLeftTitle = dialogSummaryLeftTitle;
	}
	public void setDialogSummaryMiddleTitle(String dialogSummaryMiddleTitle){
		this.dialogSummaryMiddleTitle = dialogSummaryMiddleTitle;
	}
	public void setDialogSummaryRightTitle(String dialogSummaryRightTitle){
		this.dialogSummaryRightTitle = dialogSummaryRightTitle;
	}
	/**
	 * The overall summary title has its own field, alongside the left, middle and right summary
	 * titles set above. All four are independent of one another.
	 */
	public void setDialogSummaryTitle(String dialogSummaryTitle){
		this.dialogSummaryTitle = dialogSummaryTitle;
	}
	public void setDialogTable(String dialogTable){
		this.dialogTable = dialogTable;
	}
	public void setDialogTitle(String dialogTitle){
		this.dialogTitle = dialogTitle;
	}
	public void setTextRight(String textRight){
		this.textRight = textRight;
	}
	// setter 2
	public void setContents(String contents){
		// The field comment gives this one string two roles, the search item column and the search
		// button. inputButton further down is a separate field that its comment keeps for the
		// search button alone.
		this.contents = contents;
	}


	// getter
	public String getButtonGroup(){
		// Returns null until setButtonGroup has been called, because the field starts as null.
		return buttonGroup;
	}
	public String getButtonSpace(){
		return buttonSpace;
	}
	public String getDialogActions(){
		return dialogActions;
	}
	public String getDialogButton(){
		return dialogButton;
	}
	public String getDialogContents(){
		return dialogContents;
	}
	public String getDialogContentsInfo(){
		return dialogContentsInfo;
	}
	public String getDialogInfo(){
		return dialogInfo;
	}
	public String getDialogSummaryLeftTitle(){
		return dialogSummaryLeftTitle;
	}
	public String getDialogSummaryMiddleTitle(){
		return dialogSummaryMiddleTitle;
	}
	public String getDialogSummaryRightTitle(){
		return dialogSummaryRightTitle;
	}
	public String getDialogSummaryTitle(){
		return dialogSummaryTitle;
	}
	public String getDialogTable(){
		return dialogTable;
	}
	public String getDialogTitle(){
		return dialogTitle;
	}
	public String getTextRight(){
		return textRight;
	}
	// getter 2
	public String getContents(){
		// Getters hand back the stored reference with no fallback, so a caller that needs a
		// non-null string must supply its own default.
		return contents;
	}
	/**
	 * inputButtonを取得します。
	 */
	public String getInputButton() {
		return inputButton;
	}
	/**
	 * spanHiddenを取得します。
	 */
	public String getSpanHidden() {
		return spanHidden;
	}
	/**
	 * tdSearchItemsを取得します。
	 */
	public String getTdSearchItems() {
		return tdSearchItems;
	}
	/**
	 * thSearchlabelを取得します。
	 */
	public String getThSearchLabel() {
		// The accessors spell the name with a capital L while the field is thSearchlabel. Callers
		// only see the accessor spelling, thSearchLabel.
		return thSearchlabel;
	}
	/**
	 * inputButtonを設定します。
	 * @param input inputButton
	 */
	public void setInputButton(String input) {
		// The assignment has no "this." prefix. This works because the parameter is named input
		// rather than inputButton, so it does not shadow the field.
		inputButton = input;
	}
	/**
	 * spanHiddenを設定します。
	 * @param hidden spanHidden
	 */
	public void setSpanHidden(String hidden) {
		spanHidden = hidden;
	}
	/**
	 * tdSearchItemsを設定します。
	 * @param tdItems tdSearchItems
	 */
	public void setTdSearchItems(String tdItems) {
		tdSearchItems = tdItems;
	}
	/**
	 * thSearchlabelを設定します。
	 * @param label thSearchlabel
	 */
	public void setThSearchLabel(String label) {
		// Replaces any earlier label value, so the last call wins. Passing null puts the field
		// back to its initial state.
		thSearchlabel = label;
	}

}

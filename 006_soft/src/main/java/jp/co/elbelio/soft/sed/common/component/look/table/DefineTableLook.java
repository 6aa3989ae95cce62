package jp.co.elbelio.soft.sed.common.component.look.table;

import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;

/**
 * テーブルの装飾文字列を持つ
 */
public class DefineTableLook {
    /** アクションボタン */
    private ActionButtonLook actionButton = null;

    /** ページング外見(Both) */
    private String pagingBarArea = null;
    /** ページング外見(Left) */
    private String pagingBarLeft = null;
    /** ページング外見(Current) */
    private String pagingBar = null;
    /** ページ番号一覧外見 */
    private String pageNumberListArea = null;
    /** 表示件数リスト外見 */
    private String rowsPerPageStyle = null;
    /** ページ番号ジャンプエリア外見 */
    private String pageJumpArea = null;
    /** ページ番号ジャンプボタン・入力数外見 */
    private String pageJumpButton = null;
    /** ページング外見(Right) */
    private String pagingBarRight = null;
    /** ページング外見(テキスト) */
    private String pagingBarText = null;
    /** [スクロールテーブル]スクロール可 */
    private String scrollAreaAll = null;
    /** [スクロールテーブル]スクロール左外 */
    private String scrollArea1 = null;
    /** [スクロールテーブル]スクロール　ヘッダ列幅 */
    private String scrollArea2 = null;
    /** [スクロールテーブル]スクロール明細行 */
    private String scrollArea3 = null;
    /** [スクロールテーブル]スクロールヘッダ下 */
    private String scrollArea4 = null;
    /** [非スクロールテーブル]Border外見 */
    private String scrollableTable = null;
    /** テーブル外見(Border) */
    private String table = null;
    /** テーブル外見(内枠) */
    private String tableContent = null;
    /** ヘッダ項目ラベル外見 */
    private String headerLabel = null;
    /** ソートが設定されたヘッダ項目ラベル外見 */
    private String headerLabelSorted = null;
    /** ヘッダ項目ラベルマウスオーバー時外見 */
    private String headerLabelMouseOver = null;
    /** ヘッダ項目ラベルマウス押下時外見 */
    private String headerLabelMouseDown = null;
    /** データ領域の未選択の奇数行外見 */
    private String oddRow = null;
    /** データ領域の未選択の偶数行外見 */
    private String evenRow = null;
    /** データ領域の選択された奇数行外見 */
    private String checkedOddRow = null;
    /** データ領域の選択された偶数行外見 */
    private String checkedEvenRow = null;
    /** データ項有りセル外見 */
    private String cell = null;
    /** ソートが設定されているキーのヘッダ項目のセル外見 */
    private String cellInSortedColumn = null;
    /** データセルのスタイル対象領域開始列のセルに適用*/
    private String cellInRangeStartRow = null;
    /** データ項無しセル外見 */
    private String noObject = null;
    /** アクション・エリア外見(Left) */
    private String actionAreaLeft = null;
    /** アクション・エリア外見(Middle) */
    private String actionAreaMiddle = null;
    /** アクション・エリア外見 */
    private String actionAreaContents = null;
    /** アクション・エリアボタン外見 */
    private String actionButtons = null;
    /** アクション・エリア外見(Right) */
    private String actionAreaRight = null;
    /** アクション・エリア外見(テキスト) */
    private String actionAreaText = null;
    /** ページングセパレータ */
    private String pagingUISeparator = null;
    /** ページングの先頭ページボタン */
    private String pageFirstButton = null;
    /** ページングの前ページボタン */
    private String pagePrevButton = null;
    /** ページングの次ページボタン */
    private String pageNextButton = null;
    /** ページングの最終ページボタン */
    private String pageLastButton = null;
    /** 昇順アイコン */
    private String sortAscendIcon = null;
    /** 降順アイコン */
    private String sortDescendIcon = null;
    /** ソートアイコン不要時表示 */
    private String noSortImage = null;
    /** 「ページング」「ボタン」のセパレータ */
    private String actionAreaUISeparator = null;


    /** チェックボタン */
    private String checkButtons = null;
    /** 現在ページの全選択ボタン */
    private String pageCheckAllButton = null;
    /** 現在ページの全選択解除ボタン */
    private String pageClearAllButton = null;

    /**アクションエリアの左隣（先頭チェック） */
    private String checkButtonsArea = null;

    /**
     * アクションボタンを取得する
     * @return ActionButtonLook
     */
    public ActionButtonLook getActionButton() {
        // Returns the same ActionButtonLook object that setActionButton stored, not a copy.
        // Changes made through it are seen by every holder of this table look. It is null until
        // set.
        return this.actionButton;
    }

    /**
     * アクションボタンを設定する
     * @param actionButtonlook アクションボタン
     */
    public void setActionButton(ActionButtonLook actionButtonlook) {
        // Keeps the caller's reference. Later changes the caller makes to that object show through
        // this table look too.
        this.actionButton = actionButtonlook;
    }

    /**
     * ページング外見(Both)を取得する
     * @return ATR_TABLE_PAGING_BAR_AREA
     */
    public String getPagingBarArea() {
        // The ATR_ name in the @return tag is not read here. The method only returns the field as
        // last set, or null.
        return this.pagingBarArea;
    }
    /**
     * ページング外見(Both)を設定する
     * @param pagingBarArea ページング外見(Both)
     */
    public void setPagingBarArea(String pagingBarArea) {
        this.pagingBarArea = pagingBarArea;
    }
    /**
     * ページング外見(Left)を取得する
     * @return ATR_TABLE_PAGING_BAR_LEFT
     */
    public String getPagingBarLeft() {
        // The paging bar has four independent looks: area, left, current and right. Setting one
        // leaves the other three unchanged.
        return this.pagingBarLeft;
    }
    /**
     * ページング外見(Left)を設定する
     * @param pagingBarLeft ページング外見(Left)
     */
    public void setPagingBarLeft(String pagingBarLeft) {
        this.pagingBarLeft = pagingBarLeft;
    }
    /**
     * ページング外見(Current)を取得する
     * @return ATR_TABLE_PAGING_BAR
     */
    public String getPagingBar() {
        return this.pagingBar;
    }
    /**
     * ページング外見(Current)を設定する
     * @param pagingBar ページング外見(Current)
     */
    public void setPagingBar(String pagingBar) {
        this.pagingBar = pagingBar;
    }
    /**
     * ページ番号一覧外見を取得する
     * @return ATR_TABLE_PAGENUMBERLIST_AREA
     */
    public String getPageNumberListArea() {
        // The page number list, rows-per-page list and page jump parts are separate fields. An
        // unset part returns null even when the paging bar looks are set.
        return this.pageNumberListArea;
    }
    /**
     * ページ番号一覧外見を設定する
     * @param pageNumberListArea ページ番号一覧外見
     */
    public void setPageNumberListArea(String pageNumberListArea) {
        this.pageNumberListArea = pageNumberListArea;
    }
    /**
     * 表示件数リスト外見を取得する
     * @return ATR_TABLE_ROWSPERPAGE_STYLE
     */
    public String getRowsPerPageStyle() {
        return this.rowsPerPageStyle;
    }
    /**
     * 表示件数リスト外見を設定する
     * @param rowsPerPageStyle 表示件数リスト外見
     */
    public void setRowsPerPageStyle(String rowsPerPageStyle) {
        this.rowsPerPageStyle = rowsPerPageStyle;
    }
    /**
     * ページ番号ジャンプエリア外見を取得する
     * @return ATR_TABLE_PAGEJUMP_AREA
     */
    public String getPageJumpArea() {
        return this.pageJumpArea;
    }
    /**
     * ページ番号ジャンプエリア外見を設定する
     * @param pageJumpArea ページ番号ジャンプエリア外見
     */
    public void setPageJumpArea(String pageJumpArea) {
        this.pageJumpArea = pageJumpArea;
    }
    /**
     * ページ番号ジャンプボタン・入力数外見を取得する
     * @return ATR_TABLE_PAGEJUMP_BUTTON
     */
    public String getPageJumpButton() {
        return this.pageJumpButton;
    }
    /**
     * ページ番号ジャンプボタン・入力数外見を設定する
     * @param pageJumpButton ページ番号ジャンプボタン・入力数外見
     */
    public void setPageJumpButton(String pageJumpButton) {
        this.pageJumpButton = pageJumpButton;
    }
    /**
     * ページング外見(Right)を取得する
     * @return ATR_TABLE_PAGING_BAR_RIGHT
     */
    public String getPagingBarRight() {
        return this.pagingBarRight;
    }
    /**
     * ページング外見(Right)を設定する
     * @param pagingBarRight ページング外見(Right)
     */
    public void setPagingBarRight(String pagingBarRight) {
        this.pagingBarRight = pagingBarRight;
    }
    /**
     * ページング外見(テキスト)を取得する
     * @return ATR_TABLE_PAGING_BAR_TEXT
     */
    public String getPagingBarText() {
        // The paging text look is separate from the paging bar looks. It is null unless set here.
        return this.pagingBarText;
    }
    /**
     * ページング外見(テキスト)を設定する
     * @param pagingBarText ページング外見(テキスト)
     */
    public void setPagingBarText(String pagingBarText) {
        this.pagingBarText = pagingBarText;
    }
    /**
     * [スクロールテーブル]スクロール可を取得する
     * @return ATR_TABLE_SCROLLAREA_ALL
     */
    public String getScrollAreaAll() {
        // scrollAreaAll and the numbered scrollArea1 to scrollArea4 are five independent fields.
        // None of them is derived from another.
        return this.scrollAreaAll;
    }
    /**
     * [スクロールテーブル]スクロール可を設定する
     * @param scrollAreaAll [スクロールテーブル]スクロール可
     */
    public void setScrollAreaAll(String scrollAreaAll) {
        this.scrollAreaAll = scrollAreaAll;
    }
    /**
     * [スクロールテーブル]スクロール左外を取得する
     * @return ATR_TABLE_SCROLLAREA1
     */
    public String getScrollArea1() {
        // The digit in scrollArea1 to scrollArea4 is part of the name only. The fields are not
        // indexed, and there is no array behind them.
        return this.scrollArea1;
    }
    /**
     * [スクロールテーブル]スクロール左外を設定する
     * @param scrollArea1 [スクロールテーブル]スクロール左外
     */
    public void setScrollArea1(String scrollArea1) {
        this.scrollArea1 = scrollArea1;
    }
    /**
     * [スクロールテーブル]スクロール　ヘッダ列幅を取得する
     * @return ATR_TABLE_SCROLLAREA2
     */
    public String getScrollArea2() {
        return this.scrollArea2;
    }
    /**
     * [スクロールテーブル]スクロール　ヘッダ列幅を設定する
     * @param scrollArea2 [スクロールテーブル]スクロール　ヘッダ列幅
     */
    public void setScrollArea2(String scrollArea2) {
        this.scrollArea2 = scrollArea2;
    }
    /**
     * [スクロールテーブル]スクロール明細行を取得する
     * @return ATR_TABLE_SCROLLAREA3
     */
    public String getScrollArea3() {
        return this.scrollArea3;
    }
    /**
     * [スクロールテーブル]スクロール明細行を設定する
     * @param scrollArea3 [スクロールテーブル]スクロール明細行
     */
    public void setScrollArea3(String scrollArea3) {
        this.scrollArea3 = scrollArea3;
    }
    /**
     * [スクロールテーブル]スクロールヘッダ下を取得する
     * @return ATR_TABLE_SCROLLAREA4
     */
    public String getScrollArea4() {
        return this.scrollArea4;
    }
    /**
     * [スクロールテーブル]スクロールヘッダ下を設定する
     * @param scrollArea4 [スクロールテーブル]スクロールヘッダ下
     */
    public void setScrollArea4(String scrollArea4) {
        this.scrollArea4 = scrollArea4;
    }
    /**
     * [非スクロールテーブル]Border外見を取得する
     * @return ATR_TABLE_SCROLLABLETABLE
     */
    public String getScrollableTable() {
        // Returns the scrollableTable field as stored. It is unrelated to the scrollArea fields.
        return this.scrollableTable;
    }
    /**
     * [非スクロールテーブル]Border外見を設定する
     * @param scrollableTable [非スクロールテーブル]Border外見
     */
    public void setScrollableTable(String scrollableTable) {
        this.scrollableTable = scrollableTable;
    }
    /**
     * テーブル外見(Border)を取得する
     * @return ATR_TABLE
     */
    public String getTable() {
        // table and tableContent are separate looks. Setting the outer one does not fill the inner
        // one.
        return this.table;
    }
    /**
     * テーブル外見(Border)を設定する
     * @param table テーブル外見(Border)
     */
    public void setTable(String table) {
        this.table = table;
    }
    /**
     * テーブル外見(内枠)を取得する
     * @return ATR_TABLE_CONTENTS
     */
    public String getTableContent() {
        return this.tableContent;
    }
    /**
     * テーブル外見(内枠)を設定する
     * @param tableContent テーブル外見(内枠)
     */
    public void setTableContent(String tableContent) {
        this.tableContent = tableContent;
    }

    /**
     * ヘッダ項目ラベル外見を取得する
     * @return ATR_TABLE_HEADER_LABEL
     */

    public String getHeaderLabel() {
        // The header label has four looks: plain, sorted, mouse over and mouse down. None falls
        // back to another, and each is null until set.
        return this.headerLabel;
    }

    /**
     * ヘッダ項目ラベル外見を設定する
     * @param headerLabel ヘッダ項目ラベル外見
     */

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    /**
     * ソートが設定されたヘッダ項目ラベル外見を取得する
     * @return ATR_TABLE_HEADER_LABEL_SORTED
     */

    public String getHeaderLabelSorted() {
        return this.headerLabelSorted;
    }

    /**
     * ソートが設定されたヘッダ項目ラベル外見を設定する
     * @param headerLabelSorted ソートが設定されたヘッダ項目ラベル外見
     */

    public void setHeaderLabelSorted(String headerLabelSorted) {
        this.headerLabelSorted = headerLabelSorted;
    }

    /**
     * ヘッダ項目ラベルマウスオーバー時外見を取得する
     * @return ATR_TABLE_HEADER_LABEL_MOUSEOVER
     */

    public String getHeaderLabelMouseOver() {
        return this.headerLabelMouseOver;
    }

    /**
     * ヘッダ項目ラベルマウスオーバー時外見を設定する
     * @param headerLabelMouseOver ヘッダ項目ラベルマウスオーバー時外見
     */

    public void setHeaderLabelMouseOver(String headerLabelMouseOver) {
        this.headerLabelMouseOver = headerLabelMouseOver;
    }

    /**
     * データ領域の未選択の奇数行外見を取得する
     * @return ATR_TABLE_ODDROW
     */

    public String getOddRow() {
        // Odd and even rows, both unselected and selected, are four separate fields. A selected
        // row look is never derived from the unselected one.
        return this.oddRow;
    }

    /**
     * データ領域の未選択の奇数行外見を設定する
     * @param oddRow データ領域の未選択の奇数行外見
     */

    public void setOddRow(String oddRow) {
        this.oddRow = oddRow;
    }

    /**
     * データ領域の未選択の偶数行外見を取得する
     * @return ATR_TABLE_EVENROW
     */

    public String getEvenRow() {
        return this.evenRow;
    }

    /**
     * データ領域の未選択の偶数行外見を設定する
     * @param evenRow データ領域の未選択の偶数行外見
     */

    public void setEvenRow(String evenRow) {
        this.evenRow = evenRow;
    }

    /**
     * データ領域の選択された奇数行外見を取得する
     * @return ATR_TABLE_CHECKED_ODDROW
     */

    public String getCheckedOddRow() {
        // Unset selected-row looks stay null, so a selected row cannot be told apart by this
        // object unless these are set.
        return this.checkedOddRow;
    }

    /**
     * データ領域の選択された奇数行外見を設定する
     * @param checkedOddRow データ領域の選択された奇数行外見
     */

    public void setCheckedOddRow(String checkedOddRow) {
        this.checkedOddRow = checkedOddRow;
    }

    /**
     * データ領域の選択された偶数行外見を設定する
     * @param checkedEvenRow データ領域の選択された偶数行外見
     */

    public void setCheckedEvenRow(String checkedEvenRow) {
        this.checkedEvenRow = checkedEvenRow;
    }

    /**
     * データ領域の選択された偶数行外見を取得する
     * @return ATR_TABLE_CHECKED_EVENROW
     */

    public String getCheckedEvenRow() {
        return this.checkedEvenRow;
    }

    /**
     * データ項有りセル外見を取得する
     * @return ATR_TABLE_CELL
     */

    public String getCell() {
        // cell and noObject are separate looks, one for cells with data and one without. Setting
        // one does not set the other.
        return this.cell;
    }

    /**
     * データ項有りセル外見を設定する
     * @param cell データ項有りセル外見
     */

    public void setCell(String cell) {
        this.cell = cell;
    }

    /**
     * ソートが設定されているキーのヘッダ項目のセル外見を取得する
     * @return ATR_TABLE_CELL_IN_SORTED_COLUMN
     */

    public String getCellInSortedColumn() {
        // The sorted-column cell look is independent of the sorted header look in
        // headerLabelSorted.
        return this.cellInSortedColumn;
    }

    /**
     * ソートが設定されているキーのヘッダ項目のセル外見を設定する
     * @param cellInSortedColumn ソートが設定されているキーのヘッダ項目のセル外見
     */

    public void setCellInSortedColumn(String cellInSortedColumn) {
        this.cellInSortedColumn = cellInSortedColumn;
    }

	/**
	 * データセルのスタイル対象領域開始列のセルに適用を取得する
	 * @return cellInRangeStartRow データセルのスタイル対象領域開始列のセルに適用
	 */
	public String getCellInRangeStartRow() {
		// Returns null when unset. The value is independent of cell and cellInSortedColumn.
		return cellInRangeStartRow;
	}

	/**
	 * データセルのスタイル対象領域開始列のセルに適用を設定する
	 * @param cellInRangeStartRow データセルのスタイル対象領域開始列のセルに適用
	 */
	public void setCellInRangeStartRow(String cellInRangeStartRow) {
		this.cellInRangeStartRow = cellInRangeStartRow;
	}

    /**
     * データ項無しセル外見を取得する
     * @return ATR_TABLE_NO_OBJECT
     */

    public String getNoObject() {
        return this.noObject;
    }

    /**
     * データ項無しセル外見を設定する
     * @param noObject データ項無しセル外見
     */

    public void setNoObject(String noObject) {
        this.noObject = noObject;
    }

    /**
     * アクション・エリア外見(Left)を取得する
     * @return ATR_TABLE_ACTIONAREA_LEFT
     */
    public String getActionAreaLeft() {
        // The action area is split into left, middle, contents, buttons, right and text looks.
        // Each is its own field and starts as null.
        return this.actionAreaLeft;
    }
    /**
     * アクション・エリア外見(Left)を設定する
     * @param actionAreaLeft アクション・エリア外見(Left)
     */
    public void setActionAreaLeft(String actionAreaLeft) {
        this.actionAreaLeft = actionAreaLeft;
    }
    /**
     * アクション・エリア外見(Middle)を取得する
     * @return ATR_TABLE_ACTIONAREA_MIDDLE
     */
    public String getActionAreaMiddle() {
        return this.actionAreaMiddle;
    }
    /**
     * アクション・エリア外見(Middle)を設定する
     * @param actionAreaMiddle アクション・エリア外見(Middle)
     */
    public void setActionAreaMiddle(String actionAreaMiddle) {
        this.actionAreaMiddle = actionAreaMiddle;
    }
    /**
     * アクション・エリア外見を取得する
     * @return ATR_TABLE_ACTIONAREA_CONTENTS
     */
    public String getActionAreaContents() {
        return this.actionAreaContents;
    }
    /**
     * アクション・エリア外見を設定する
     * @param actionAreaContents アクション・エリア外見
     */
    public void setActionAreaContents(String actionAreaContents) {
        this.actionAreaContents = actionAreaContents;
    }
    /**
     * アクション・エリアボタン外見を取得する
     * @return ATR_TABLE_ACTIONAREA_BUTTON
     */
    public String getActionButtons() {
        // This String field is unrelated to getActionButton, which returns an ActionButtonLook
        // object. Setting one never changes the other despite the similar names.
        return this.actionButtons;
    }
    /**
     * アクション・エリアボタン外見を設定する
     * @param actionButtons アクション・エリアボタン外見
     */
    public void setActionButtons(String actionButtons) {
        this.actionButtons = actionButtons;
    }
    /**
     * アクション・エリア外見(Right)を取得する
     * @return ATR_TABLE_ACTIONAREA_RIGHT
     */
    public String getActionAreaRight() {
        return this.actionAreaRight;
    }
    /**
     * アクション・エリア外見(Right)を設定する
     * @param actionAreaRight アクション・エリア外見(Right)
     */
    public void setActionAreaRight(String actionAreaRight) {
        this.actionAreaRight = actionAreaRight;
    }
    /**
     * アクション・エリア外見(テキスト)を取得する
     * @return ATR_TABLE_ACTIONAREA_TEXT
     */
    public String getActionAreaText() {
        return this.actionAreaText;
    }
    /**
     * アクション・エリア外見(テキスト)を設定する
     * @param actionAreaText アクション・エリア外見(テキスト)
     */
    public void setActionAreaText(String actionAreaText) {
        this.actionAreaText = actionAreaText;
    }
    /**
     * ページングセパレータを取得する
     * @return ATR_TABLE_PAGINGUI_SEPARATOR
     */
    public String getPagingUISeparator() {
        // pagingUISeparator and actionAreaUISeparator are different fields. Setting one separator
        // does not set the other.
        return this.pagingUISeparator;
    }
    /**
     * ページングセパレータを設定する
     * @param pagingUISeparator ページングセパレータ
     */
    public void setPagingUISeparator(String pagingUISeparator) {
        this.pagingUISeparator = pagingUISeparator;
    }
    /**
     * ページングの先頭ページボタンを取得する
     * @return ATR_TABLE_PAGE_FIRST_BUTTON
     */
    public String getPageFirstButton() {
        // The first, previous, next and last page buttons each have their own look, and any one of
        // them may be null.
        return this.pageFirstButton;
    }
    /**
     * ページングの先頭ページボタンを設定する
     * @param pageFirstButton ページングの先頭ページボタン
     */
    public void setPageFirstButton(String pageFirstButton) {
        this.pageFirstButton = pageFirstButton;
    }
    /**
     * ページングの前ページボタンを取得する
     * @return ATR_TABLE_PAGE_PREV_BUTTON
     */
    public String getPagePrevButton() {
        return this.pagePrevButton;
    }
    /**
     * ページングの前ページボタンを設定する
     * @param pagePrevButton ページングの前ページボタン
     */
    public void setPagePrevButton(String pagePrevButton) {
        this.pagePrevButton = pagePrevButton;
    }
    /**
     * ページングの次ページボタンを取得する
     * @return ATR_TABLE_PAGE_NEXT_BUTTON
     */
    public String getPageNextButton() {
        return this.pageNextButton;
    }
    /**
     * ページングの次ページボタンを設定する
     * @param pageNextButton ページングの次ページボタン
     */
    public void setPageNextButton(String pageNextButton) {
        this.pageNextButton = pageNextButton;
    }
    /**
     * ページングの最終ページボタンを取得する
     * @return ATR_TABLE_PAGE_LAST_BUTTON
     */
    public String getPageLastButton() {
        return this.pageLastButton;
    }
    /**
     * ページングの最終ページボタンを設定する
     * @param pageLastButton ページングの最終ページボタン
     */
    public void setPageLastButton(String pageLastButton) {
        this.pageLastButton = pageLastButton;
    }

    /**
     * 昇順アイコンを取得する
     * @return ATR_SORTED_ASCENDIMAGE
     */
    public String getSortAscendIcon() {
        // The ascending, descending and no-sort images are three independent fields. No image is
        // chosen by direction here.
        return this.sortAscendIcon;
    }
    /**
     * 昇順アイコンを設定する
     * @param sortAscendIcon 昇順アイコン
     */
    public void setSortAscendIcon(String sortAscendIcon) {
        this.sortAscendIcon = sortAscendIcon;
    }
    /**
     * 降順アイコンを取得する
     * @return ATR_SORTED_DESCENDIMAGE
     */
    public String getSortDescendIcon() {
        return this.sortDescendIcon;
    }
    /**
     * 降順アイコンを設定する
     * @param sortDescendIcon 降順アイコン
     */
    public void setSortDescendIcon(String sortDescendIcon) {
        this.sortDescendIcon = sortDescendIcon;
    }
    /**
     * ソートアイコン不要時表示を取得する
     * @return noSortImage
     */
    public String getNoSortImage() {
        // Returns null unless setNoSortImage was called. It is not filled from either sort icon.
        return this.noSortImage;
    }
    /**
     * ソートアイコン不要時表示外見を設定する
     * @param noSortImage ソートアイコン不要時表示
     */
    public void setNoSortImage(String noSortImage) {
        this.noSortImage = noSortImage;
    }
    /**
     * 「ページング」「ボタン」のセパレータを取得する
     * @return ATR_TABLE_ACTIONAREA_UI_SEPARATOR
     */
    public String getActionAreaUISeparator() {
        return this.actionAreaUISeparator;
    }
    /**
     * 「ページング」「ボタン」のセパレータを設定する
     * @param actionAreaUISeparator 「ページング」「ボタン」のセパレータ
     */
    public void setActionAreaUISeparator(String actionAreaUISeparator) {
        this.actionAreaUISeparator = actionAreaUISeparator;
    }

    /**
     * ヘッダ項目ラベルマウス押下時外見を取得する
     * @return ATR_TABLE_HEADER_LABEL_MOUSEDOWN
     */

    public String getHeaderLabelMouseDown() {
        return this.headerLabelMouseDown;
    }

    /**
     * ヘッダ項目ラベルマウス押下時外見を設定する
     * @param labelMouseDown ヘッダ項目ラベルマウス押下時外見
     */

    public void setHeaderLabelMouseDown(String labelMouseDown) {
        // The parameter name differs from the field. The JavaBeans property name comes from the
        // accessors and is headerLabelMouseDown.
        this.headerLabelMouseDown = labelMouseDown ;
    }

    /**
     * チェックボタンを取得する
     * @return ATR_TABLE_CHECK_BUTTONS
     */
    public String getCheckButtons() {
        // checkButtons, pageCheckAllButton, pageClearAllButton and checkButtonsArea are
        // independent. Each is null until its own setter is called.
        return this.checkButtons;
    }

    /**
     * チェックボタンを設定する
     * @param checkButtons チェックボタン
     */
    public void setCheckButtons(String checkButtons) {
        this.checkButtons = checkButtons;
    }
    /**
     * 現在ページの全選択ボタンを取得する
     * @return ATR_TABLE_PAGE_CHECK_BUTTON
     */
    public String getPageCheckAllButton() {
        return this.pageCheckAllButton;
    }

    /**
     * 現在ページの全選択ボタンを設定する
     * @param pageCheckAllButton 現在ページの全選択ボタン
     */
    public void setPageCheckAllButton(String pageCheckAllButton) {
        this.pageCheckAllButton = pageCheckAllButton;
    }
    /**
     * 現在ページの全選択解除ボタンを取得する
     * @return ATR_TABLE_PAGE_CLEAR_BUTTON
     */
    public String getPageClearAllButton() {
        return this.pageClearAllButton;
    }

    /**
     * 現在ページの全選択解除ボタンを設定する
     * @param pageClearAllButton 現在ページの全選択解除ボタン
     */
    public void setPageClearAllButton(String pageClearAllButton) {
        this.pageClearAllButton = pageClearAllButton;
    }

    /**
     * アクションエリアの左隣(先頭チェック)を取得する
     * @return ATR_CHECK_BUTTONS_AREA
     */
    public String getCheckButtonsArea() {
        // checkButtonsArea is separate from the action area looks, although it sits to their left.
        return this.checkButtonsArea;
    }

    /**
     * アクションエリアの左隣(先頭チェック)を設定する
     * @param checkButtonsArea アクションエリアの左隣(先頭チェック)
     */
    public void setCheckButtonsArea(String checkButtonsArea) {
        this.checkButtonsArea = checkButtonsArea;
    }

}

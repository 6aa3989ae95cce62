/*
 * Collects the look settings for a paged list table into one mutable bean. It holds a nested
 * ActionButtonLook plus string values for the paging bar and its page-jump controls, a message
 * area laid out as start, contents and end rows each split into left, middle and right, an overall
 * scroll region and four numbered ones, the table body, column headers and sort icons, row and
 * cell states, and the action button area. No value is derived from another or validated. Each
 * setter stores its argument, and the matching getter returns it, or null until it is set.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;

/**
 * <P>
 * 一覧表示のルックを定義するクラス。<br>
 * </P>
 */
public class DefineTableLook
{

    /**
     * アクションボタンエリアのルック定義
     */
    private ActionButtonLook m_ActionButton;

    /**
     * ページング機能エリアのルックスタイル 
     */
    private String m_pagingBarArea;

    /**
     * ページング機能エリアの左寄せレイアウト部分のルックスタイル 
     */
    private String m_pagingBarLeft;

    /**
     * ページング機能関連項目を表示するルックスタイル
     */
    private String m_pagingBar;

    /**
     * ページング機能項目エリアのルックスタイル
     */
    private String m_pageNumberListArea;

    /**
     * １ページに表示する列数のリストボックスに適用するルックスタイル
     */
    private String m_rowsPerPageStyle;

    /**
     * ページ番号の入力によるページの移動エリアのルックスタイル
     */
    private String m_pageJumpArea;

    /**
     * ページ番号の入力後の「移動」ボタンのルックスタイル
     */
    private String m_pageJumpButton;

    /**
     * ページ番号の入力フィールドのルックスタイル
     */
    private String m_pageJumpInputField;

    /**
     * ページング機能項目エリアの右寄せレイアウト部分のルックスタイル 
     */
    private String m_pagingBarRight;

    /**
     * ページング機能内で表示されるテキストのルックスタイル
     */
    private String m_pagingBarText;

    /**
     * メッセージ欄表示部
     */
    private String m_alertArea;

    /**
     * メッセージ用ボックス
     */
    private String m_alertAreaMsgBox;

    /**
     * メッセージエリア先頭左
     */
    private String m_alertAreaStartLeft;

    /**
     * メッセージエリア先頭中央
     */
    private String m_alertAreaStartMiddle;

    /**
     * メッセージエリア先頭右
     */
    private String m_alertAreaStartRight;

    /**
     * メッセージエリア内容左
     */
    private String m_alertAreaContentsLeft;

    /**
     * メッセージエリア内容中央
     */
    private String m_alertAreaContentsMiddle;

    /**
     * メッセージエリア内容右
     */
    private String m_alertAreaContentsRight;

    /**
     * メッセージエリアタイトル
     */
    private String m_alertAreaMsgTitle;

    /**
     * メッセージエリア終端左
     */
    private String m_alertAreaEndLeft;

    /**
     * メッセージエリア終端中央
     */
    private String m_alertAreaEndMiddle;

    /**
     * メッセージエリア終端右
     */
    private String m_alertAreaEndRight;

    /**
     * スクロール領域(一覧テーブル全体)
     */
    private String m_scrollAreaAll;

    /**
     * スクロール領域1(ヘッダの右半分)
     */
    private String m_scrollArea1;

    /**
     * スクロール領域2(ヘッダの左半分)
     */
    private String m_scrollArea2;

    /**
     * スクロール領域3(明細の右半分)
     */
    private String m_scrollArea3;

    /**
     * スクロール領域4(明細の左半分)
     */
    private String m_scrollArea4;

    /**
     * 表スクロール可能領域へのルック設定
     */
    private String m_scrollableTable;

    /**
     * 一覧テーブル本体領域へのルック設定
     */
    private String m_table;

    /**
     * 一覧テーブル左領域へのルック設定
     */
    private String m_tableLeft;

    /**
     * 一覧テーブル中央領域へのルック設定
     */
    private String m_tableContent;

    /**
     * 一覧テーブル右領域へのルック設定
     */
    private String m_tableRight;

    /**
     * カラム名へのルック設定
     */
    private String m_headerLabel;

    /**
     * ソート対象のカラムのカラム名へのルック設定
     */
    private String m_headerLabelSorted;

    /**
     * カラム名へのマウスオーバー時のルック設定
     */
    private String m_headerLabelMouseOver;

    /**
     * カラム名へのマウス押下時のルック設定
     */
    private String m_headerLabelMouseDown;

    /**
     * ソート方向を示すアイコンへのルック設定
     */
    private String m_sortDirectionIcon;

    /**
     * 奇数行へのルック設定
     */
    private String m_oddRow;

    /**
     * 偶数行へのルック設定
     */
    private String m_evenRow;

    /**
     * 選択済み奇数行へのルック設定
     */
    private String m_checkedOddRow;

    /**
     * 選択済み偶数行へのルック設定
     */
    private String m_checkedEvenRow;

    /**
     * セルへのルック設定
     */
    private String m_cell;

    /**
     * ソート対象カラムのセルへのルック設定
     */
    private String m_cellInSortedColumn;

    /**
     * 復元対象行のセルへのルック設定
     */
    private String m_cellInRangeStartRow;

    /**
     * 一覧テーブルにオブジェクトが無い場合のメッセージへのルック設定
     */
    private String m_noObject;

    /**
     * アクションボタンエリア左
     */
    private String m_actionAreaLeft;

    /**
     * アクションボタンエリア中
     */
    private String m_actionAreaMiddle;

    /**
     * アクションボタンエリアコンテンツ
     */
    private String m_actionAreaContents;

    /**
     * アクションボタン
     */
    private String m_actionButtons;

    /**
     * アクションボタンエリア右
     */
    private String m_actionAreaRight;

    /**
     * アクションボタンエリアテキスト
     */
    private String m_actionAreaText;

    /**
     * 「1:154-154」等の文字列のルック設定
     */
    private String m_pagingUISeparator;

    /**
     * 「最 初」リンク用ルック設定
     */
    private String m_pageFirstButton;

    /**
     * 「前 へ」ボタン用ルック設定
     */
    private String m_pagePrevButton;

    /**
     * 「次 へ」ボタン用ルック設定
     */
    private String m_pageNextButton;

    /**
     * 「最 後」リンク用ルック設定
     */
    private String m_pageLastButton;

    /**
     * カラム毎のソート昇順アイコン用ルック設定
     */
    private String m_sortAscendIcon;

    /**
     * カラム毎のソート降順アイコン用ルック設定
     */
    private String m_sortDescendIcon;

    /**
     * ソートなしの時のダミー用イメージ
     */
    private String m_noSortImage;

    /**
     * 「復元｜設定解除」のセパレータ用
     */
    private String m_actionAreaUISeparator;

    /**
     * ActionButtonLookを取得
     * 
     * @return ActionButtonLook
     */
    public ActionButtonLook getM_ActionButton()
    {
        // Returns the ActionButtonLook object that was stored, not a copy. A change a caller makes
        // through it is therefore seen by everything holding this DefineTableLook. It stays null
        // until setM_ActionButton is called.
        return m_ActionButton;
    }

    /**
     * ActionButtonLookを設定
     * 
     * @param f_look ActionButtonLook
     */
    public void setM_ActionButton(ActionButtonLook f_look)
    {
        // Keeps the reference as passed. Later changes the caller makes to f_look show up here as
        // well, and passing null clears the nested look.
        m_ActionButton = f_look;
    }

    /**
     * ページング機能エリアのルックスタイルを取得する。<br>
     * @return　ページング機能エリアのルックスタイル
     */
    public String getM_pagingBarArea()
    {
        // Accessor names keep the m_ prefix. Under JavaBeans introspection getM_pagingBarArea
        // gives the property m_pagingBarArea, because the character after M is not upper case, so
        // it is lower-cased; the same rule gives m_X for every getM_X in this class.
        return m_pagingBarArea;
    }

    /**
     * ページング機能エリアのルックスタイルを設定する。<br>
     * @param f_pagingBarArea ページング機能エリアのルックスタイル
     */
    public void setM_pagingBarArea(String f_pagingBarArea)
    {
        // No check is made: null, an empty string or the same value twice is stored as given, and
        // each call replaces the value before it.
        m_pagingBarArea = f_pagingBarArea;
    }

    /**
     * ページング機能エリアの左寄せレイアウト部分のルックスタイルを取得する。<br>
     * @return　ページング機能エリアの左寄せレイアウト部分のルックスタイル
     */
    public String getM_pagingBarLeft()
    {
        // The left and right layout parts of the paging bar are held in separate fields from
        // m_pagingBarArea. Reading this one never falls back to the area value when it is null.
        return m_pagingBarLeft;
    }

    /**
     * ページング機能エリアの左寄せレイアウト部分のルックスタイルを設定する。<br>
     * @param f_pagingBarLeft ページング機能エリアの左寄せレイアウト部分のルックスタイル
     */
    public void setM_pagingBarLeft(String f_pagingBarLeft)
    {
        // Changes only the left part; the right part and the surrounding area keep their own
        // values.
        m_pagingBarLeft = f_pagingBarLeft;
    }

    /**
     * ページング機能関連項目を表示するルックスタイルを取得する。<br>
     * @return ページング機能関連項目を表示するルックスタイル
     */
    public String getM_pagingBar()
    {
        // Kept apart from m_pagingBarArea, so the bar's items and the area around them can carry
        // different styles.
        return m_pagingBar;
    }

    /**
     * ページング機能関連項目を表示するルックスタイルを設定する。
     * @param f_pagingBar ページング機能関連項目を表示するルックスタイル
     */
    public void setM_pagingBar(String f_pagingBar)
    {
        m_pagingBar = f_pagingBar;
    }

    /**
     * ページング機能項目エリアのルックスタイルを取得する。
     * @return　ページング機能項目エリアのルックスタイル
     */
    public String getM_pageNumberListArea()
    {
        // Returned unchanged. The class holds no page numbers or page count, only the style string
        // for the area that shows them.
        return m_pageNumberListArea;
    }

    /**
     * ページング機能項目エリアのルックスタイルを設定する。<br>
     * @param f_pageNumberListArea ページング機能項目エリアのルックスタイル
     */
    public void setM_pageNumberListArea(String f_pageNumberListArea)
    {
        m_pageNumberListArea = f_pageNumberListArea;
    }

    /**
     * １ページに表示する列数のリストボックスに適用するルックスタイルを取得する。<br>
     * @return　「１ページに表示する列数」を選択するコンボボックスのルックスタイル
     */
    public String getM_rowsPerPageStyle()
    {
        // Only the style string for the rows-per-page selector is held here. The choices offered
        // and the chosen count are not stored in this class.
        return m_rowsPerPageStyle;
    }

    /**
     * １ページに表示する列数のリストボックスに適用するルックスタイルを設定する。<br>
     * @param f_rowsPerPageStyle 「１ページに表示する列数」を選択するコンボボックスのルックスタイル
     */
    public void setM_rowsPerPageStyle(String f_rowsPerPageStyle)
    {
        m_rowsPerPageStyle = f_rowsPerPageStyle;
    }

    /**
     * ページ番号の入力によるページの移動エリアのルックスタイルを取得する。<br>
     * @return String ページの移動エリアのルックスタイル
     */
    public String getM_pageJumpArea()
    {
        // The page-jump controls use three separate values: the surrounding area, the input field
        // and the move button. None of them is filled in from another when left null.
        return m_pageJumpArea;
    }

    /**
     * ページ番号の入力によるページの移動エリアのルックスタイルを設定する。<br>
     * @param f_pageJumpArea ページの移動エリアのルックスタイル
     */
    public void setM_pageJumpArea(String f_pageJumpArea)
    {
        m_pageJumpArea = f_pageJumpArea;
    }

    /**
     * ページ番号の入力後の「移動」ボタンのルックスタイルを取得する。<br>
     * @return String 「移動」ボタンのルックスタイル
     */
    public String getM_pageJumpButton()
    {
        return m_pageJumpButton;
    }

    /**
     * ページ番号の入力後の「移動」ボタンのルックスタイルを設定する。<br>
     * @param f_pageJumpButton 「移動」ボタンのルックスタイル
     */
    public void setM_pageJumpButton(String f_pageJumpButton)
    {
        // Setting the button style does not touch the jump area or the input field.
        m_pageJumpButton = f_pageJumpButton;
    }

    /**
     * ページ番号の入力フィールドのルックスタイルを取得する。<br>
     * @return String ページ番号の入力フィールドのルックスタイル
     */
    public String getM_pageJumpInputField()
    {
        return m_pageJumpInputField;
    }

    /**
     * ページ番号の入力フィールドのルックスタイルを設定する。<br>
     * @param f_pageJumpInputField ページ番号の入力フィールドのルックスタイル
     */
    public void setM_pageJumpInputField(String f_pageJumpInputField)
    {
        // Stored as given, with no check that the style suits an input field.
        m_pageJumpInputField = f_pageJumpInputField;
    }

    /**
     * ページング機能エリアの右寄せレイアウト部分のルックスタイルを取得する。<br>
     * @return ページング機能エリアの右寄せレイアウト部分のルックスタイル
     */
    public String getM_pagingBarRight()
    {
        // Counterpart to getM_pagingBarLeft, held in its own field.
        return m_pagingBarRight;
    }

    /**
     * ページング機能エリアの右寄せレイアウト部分のルックスタイルを設定する。<br>
     * @param f_pagingBarRight ページング機能エリアの右寄せレイアウト部分のルックスタイル
     */
    public void setM_pagingBarRight(String f_pagingBarRight)
    {
        m_pagingBarRight = f_pagingBarRight;
    }

    /**
     * ページング機能内で表示されるテキストのルックスタイルを取得する。<br>
     * @return ページング機能内で表示されるテキストのルックスタイル
     */
    public String getM_pagingBarText()
    {
        // Applies to text within the paging bar. It is separate from the first/previous/next/last
        // button values and from m_pagingUISeparator further down.
        return m_pagingBarText;
    }

    /**
     * ページング機能内で表示されるテキストのルックスタイルを設定する。<br>
     * @param f_pagingBarText ページング機能内で表示されるテキストのルックスタイル
     */
    public void setM_pagingBarText(String f_pagingBarText)
    {
        m_pagingBarText = f_pagingBarText;
    }

    /**
     * メッセージ欄表示部。<br>
     *
     * @return メッセージ欄表示部
     */
    public String getM_alertArea()
    {
        // The outer message area value is held on its own and is not combined with the nine start,
        // contents and end cells or with the message box.
        return m_alertArea;
    }

    /**
     * メッセージ欄表示部を設定する。<br>
     *
     * @param f_alertArea メッセージ欄表示部
     */
    public void setM_alertArea(String f_alertArea)
    {
        // The this. qualifier is not needed here because the parameter name differs from the field
        // name; the assignment works the same without it.
        this.m_alertArea = f_alertArea;
    }

    /**
     * メッセージ欄ボックス。<br>
     * @return メッセージ欄ボックス
     */
    public String getM_alertAreaMsgBox()
    {
        // The message box is separate from both the outer area and the title. Each of the three is
        // read by its own getter.
        return m_alertAreaMsgBox;
    }

    /**
     * メッセージ欄ボックスを設定する。<br>
     * @param f_alertAreaMsgBox　メッセージ欄ボックス
     */
    public void setM_alertAreaMsgBox(String f_alertAreaMsgBox)
    {
        this.m_alertAreaMsgBox = f_alertAreaMsgBox;
    }

    /**
     * メッセージエリア先頭左。<br>
     *
     * @return メッセージエリア先頭左
     */
    public String getM_alertAreaStartLeft()
    {
        // The message area frame is stored as a three-by-three grid: start, contents and end rows,
        // each with a left, middle and right value. Each of the nine cells has its own field and
        // accessor pair, and none is derived from a neighbour.
        return m_alertAreaStartLeft;
    }

    /**
     * メッセージエリア先頭左を設定する。<br>
     *
     * @param f_alertAreaStartLeft メッセージエリア先頭左
     */
    public void setM_alertAreaStartLeft(String f_alertAreaStartLeft)
    {
        // Replaces only the start-left cell; the other eight cells keep their values.
        this.m_alertAreaStartLeft = f_alertAreaStartLeft;
    }

    /**
     * メッセージエリア先頭中央。<br>
     *
     * @return メッセージエリア先頭中央
     */
    public String getM_alertAreaStartMiddle()
    {
        return m_alertAreaStartMiddle;
    }

    /**
     * メッセージエリア先頭中央を設定する。<br>
     *
     * @param f_alertAreaStartMiddle メッセージエリア先頭中央
     */
    public void setM_alertAreaStartMiddle(String f_alertAreaStartMiddle)
    {
        this.m_alertAreaStartMiddle = f_alertAreaStartMiddle;
    }

    /**
     * メッセージエリア先頭右。<br>
     *
     * @return メッセージエリア先頭右
     */
    public String getM_alertAreaStartRight()
    {
        return m_alertAreaStartRight;
    }

    /**
     * メッセージエリア先頭右を設定する。<br>
     *
     * @param f_alertAreaStartRight メッセージエリア先頭右
     */
    public void setM_alertAreaStartRight(String f_alertAreaStartRight)
    {
        this.m_alertAreaStartRight = f_alertAreaStartRight;
    }

    /**
     * メッセージエリア内容左。<br>
     *
     * @return メッセージエリア内容左
     */
    public String getM_alertAreaContentsLeft()
    {
        // Middle row of the grid, left cell, which lies beside the contents middle cell.
        return m_alertAreaContentsLeft;
    }

    /**
     * メッセージエリア内容左を設定する。<br>
     *
     * @param f_alertAreaContentsLeft メッセージエリア内容左
     */
    public void setM_alertAreaContentsLeft(String f_alertAreaContentsLeft)
    {
        this.m_alertAreaContentsLeft = f_alertAreaContentsLeft;
    }

    /**
     * メッセージエリア内容中央。<br>
     *
     * @return メッセージエリア内容中央
     */
    public String getM_alertAreaContentsMiddle()
    {
        return m_alertAreaContentsMiddle;
    }

    /**
     * メッセージエリア内容中央を設定する。<br>
     *
     * @param f_alertAreaContentsMiddle メッセージエリア内容中央
     */
    public void setM_alertAreaContentsMiddle(String f_alertAreaContentsMiddle)
    {
        this.m_alertAreaContentsMiddle = f_alertAreaContentsMiddle;
    }

    /**
     * メッセージエリア内容右。<br>
     *
     * @return メッセージエリア内容右
     */
    public String getM_alertAreaContentsRight()
    {
        return m_alertAreaContentsRight;
    }

    /**
     * メッセージエリア内容右を設定する。<br>
     *
     * @param f_alertAreaContentsRight メッセージエリア内容右
     */
    public void setM_alertAreaContentsRight(String f_alertAreaContentsRight)
    {
        this.m_alertAreaContentsRight = f_alertAreaContentsRight;
    }

    /**
     * メッセージエリアタイトル。<br>
     *
     * @return メッセージエリアタイトル
     */
    public String getM_alertAreaMsgTitle()
    {
        // The title value is held apart from the nine grid cells and the message box.
        return m_alertAreaMsgTitle;
    }

    /**
     * メッセージエリアタイトルを設定する。<br>
     *
     * @param f_alertAreaMsgTitle メッセージエリアタイトル
     */
    public void setM_alertAreaMsgTitle(String f_alertAreaMsgTitle)
    {
        this.m_alertAreaMsgTitle = f_alertAreaMsgTitle;
    }

    /**
     * メッセージエリア終端左。<br>
     *
     * @return メッセージエリア終端左
     */
    public String getM_alertAreaEndLeft()
    {
        return m_alertAreaEndLeft;
    }

    /**
     * メッセージエリア終端左を設定する。<br>
     *
     * @param f_alertAreaEndLeft メッセージエリア終端左
     */
    public void setM_alertAreaEndLeft(String f_alertAreaEndLeft)
    {
        this.m_alertAreaEndLeft = f_alertAreaEndLeft;
    }

    /**
     * メッセージエリア終端中央。<br>
     *
     * @return メッセージエリア終端中央
     */
    public String getM_alertAreaEndMiddle()
    {
        return m_alertAreaEndMiddle;
    }

    /**
     * メッセージエリア終端中央を設定する。<br>
     *
     * @param f_alertAreaEndMiddle メッセージエリア終端中央
     */
    public void setM_alertAreaEndMiddle(String f_alertAreaEndMiddle)
    {
        this.m_alertAreaEndMiddle = f_alertAreaEndMiddle;
    }

    /**
     * メッセージエリア終端右。<br>
     *
     * @return メッセージエリア終端右
     */
    public String getM_alertAreaEndRight()
    {
        // Last of the nine grid cells. With the eight before it, the whole frame is covered.
        return m_alertAreaEndRight;
    }

    /**
     * メッセージエリア終端右を設定する。<br>
     *
     * @param f_alertAreaEndRight メッセージエリア終端右
     */
    public void setM_alertAreaEndRight(String f_alertAreaEndRight)
    {
        this.m_alertAreaEndRight = f_alertAreaEndRight;
    }

    /**
     * スクロール領域(全体)のルック定義
     */
    public String getM_scrollAreaAll()
    {
        // The overall scroll value is independent of the four numbered regions. Setting it does
        // not set them, and it is not built from them.
        return m_scrollAreaAll;
    }

    /**
     * スクロール領域(全体)のルック定義
     */
    public void setM_scrollAreaAll(String f_scrollAreaAll)
    {
        this.m_scrollAreaAll = f_scrollAreaAll;
    }

    /**
     * スクロール領域1のルック定義
     */
    public String getM_scrollArea1()
    {
        // Regions 1 and 2 are the two header halves and 3 and 4 the two body halves, each kept in
        // its own field. This class stores the four strings only, with no sizes or positions to
        // keep them in line.
        return m_scrollArea1;
    }

    /**
     * スクロール領域1のルック定義
     */
    public void setM_scrollArea1(String f_scrollArea1)
    {
        // Stored as given; numbered regions left unset stay null.
        this.m_scrollArea1 = f_scrollArea1;
    }

    /**
     * スクロール領域2のルック定義
     */
    public String getM_scrollArea2()
    {
        return m_scrollArea2;
    }

    /**
     * スクロール領域2のルック定義
     */
    public void setM_scrollArea2(String f_scrollArea2)
    {
        this.m_scrollArea2 = f_scrollArea2;
    }

    /**
     * スクロール領域3のルック定義
     */
    public String getM_scrollArea3()
    {
        return m_scrollArea3;
    }

    /**
     * スクロール領域3のルック定義
     */
    public void setM_scrollArea3(String f_scrollArea3)
    {
        this.m_scrollArea3 = f_scrollArea3;
    }

    /**
     * スクロール領域4のルック定義
     */
    public String getM_scrollArea4()
    {
        return m_scrollArea4;
    }

    /**
     * スクロール領域4のルック定義
     */
    public void setM_scrollArea4(String f_scrollArea4)
    {
        this.m_scrollArea4 = f_scrollArea4;
    }

    /**
     * 表スクロール可能領域へのルック設定。<br>
     *
     * @return 表スクロール可能領域へのルック設定
     */
    public String getM_scrollableTable()
    {
        // Separate from the scroll region values above and from m_table below. Each is returned as
        // stored.
        return m_scrollableTable;
    }

    /**
     * 表スクロール可能領域へのルック設定を設定する。<br>
     *
     * @param f_scrollableTable　表スクロール可能領域へのルック設定
     */
    public void setM_scrollableTable(String f_scrollableTable)
    {
        this.m_scrollableTable = f_scrollableTable;
    }

    /**
     * 一覧テーブル本体領域へのルック設定。<br>
     *
     * @return 一覧テーブル本体領域へのルック設定
     */
    public String getM_table()
    {
        // The table body value. The left, content and right parts that follow each have their own
        // field.
        return m_table;
    }

    /**
     * 一覧テーブル本体領域へのルック設定を設定する。<br>
     *
     * @param f_table 一覧テーブル本体領域へのルック設定
     */
    public void setM_table(String f_table)
    {
        this.m_table = f_table;
    }

    /**
     * 一覧テーブル左領域へのルック設定。<br>
     *
     * @return 一覧テーブル左領域へのルック設定
     */
    public String getM_tableLeft()
    {
        // Left, content and right parts of the table are three separate values. Reading one never
        // substitutes another when it is null.
        return m_tableLeft;
    }

    /**
     * 一覧テーブル左領域へのルック設定を設定する。<br>
     *
     * @param f_tableLeft　一覧テーブル左領域へのルック設定
     */
    public void setM_tableLeft(String f_tableLeft)
    {
        this.m_tableLeft = f_tableLeft;
    }

    /**
     * 一覧テーブル中央領域へのルック設定を取得する。<br>
     *
     * @return 一覧テーブル中央領域へのルック設定
     */
    public String getM_tableContent()
    {
        return m_tableContent;
    }

    /**
     * 一覧テーブル中央領域へのルック設定を設定する。<br>
     *
     * @param f_tableContent　一覧テーブル中央領域へのルック設定
     */
    public void setM_tableContent(String f_tableContent)
    {
        this.m_tableContent = f_tableContent;
    }

    /**
     * 一覧テーブル右領域へのルック設定を取得する。<br>
     *
     * @return 一覧テーブル右領域へのルック設定
     */
    public String getM_tableRight()
    {
        // Right-hand counterpart to getM_tableLeft.
        return m_tableRight;
    }

    /**
     * 一覧テーブル右領域へのルック設定を設定する。<br>
     *
     * @param f_tableRight　一覧テーブル右領域へのルック設定
     */
    public void setM_tableRight(String f_tableRight)
    {
        this.m_tableRight = f_tableRight;
    }

    /**
     * カラム名へのルック設定を取得する。<br>
     *
     * @return m_headerLabel
     */
    public String getM_headerLabel()
    {
        // The column header has four separate values: plain, sorted, mouse over and mouse down.
        // This class holds them and does not pick one for any column.
        return m_headerLabel;
    }

    /**
     * カラム名へのルック設定を設定する。<br>
     *
     * @param f_headerLabel カラム名へのルック設定
     */
    public void setM_headerLabel(String f_headerLabel)
    {
        this.m_headerLabel = f_headerLabel;
    }

    /**
     * ソート対象のカラムのカラム名へのルック設定を取得する。<br>
     *
     * @return ソート対象のカラムのカラム名へのルック設定
     */
    public String getM_headerLabelSorted()
    {
        // Stored independently of m_headerLabel. A null here is not replaced by the plain header
        // value.
        return m_headerLabelSorted;
    }

    /**
     * ソート対象のカラムのカラム名へのルック設定を設定する。<br>
     *
     * @param f_headerLabelSorted ソート対象のカラムのカラム名へのルック設定
     */
    public void setM_headerLabelSorted(String f_headerLabelSorted)
    {
        this.m_headerLabelSorted = f_headerLabelSorted;
    }

    /**
     * カラム名へのマウスオーバー時のルック設定を取得する。<br>
     *
     * @return カラム名へのマウスオーバー時のルック設定
     */
    public String getM_headerLabelMouseOver()
    {
        // Mouse-over value for the header, kept in its own field next to the sorted and mouse-down
        // values.
        return m_headerLabelMouseOver;
    }

    /**
     * カラム名へのマウスオーバー時のルック設定を設定する。<br>
     *
     * @param f_headerLabelMouseOver カラム名へのマウスオーバー時のルック設定
     */
    public void setM_headerLabelMouseOver(String f_headerLabelMouseOver)
    {
        this.m_headerLabelMouseOver = f_headerLabelMouseOver;
    }

    /**
     * ソート方向を示すアイコンへのルック設定を取得する。<br>
     *
     * @return ソート方向を示すアイコンへのルック設定
     */
    public String getM_sortDirectionIcon()
    {
        // Held apart from the ascending, descending and no-sort values further down. Setting one
        // of those does not change this field.
        return m_sortDirectionIcon;
    }

    /**
     * ソート方向を示すアイコンへのルック設定を設定する。<br>
     *
     * @param f_sortDirectionIcon ソート方向を示すアイコンへのルック設定
     */
    public void setM_sortDirectionIcon(String f_sortDirectionIcon)
    {
        this.m_sortDirectionIcon = f_sortDirectionIcon;
    }

    /**
     * 奇数行へのルック設定を取得する。<br>
     *
     * @return 奇数行へのルック設定
     */
    public String getM_oddRow()
    {
        // Plain odd and even row values and their checked variants are four independent fields.
        // Choosing one by row position and selection state is not done in this class.
        return m_oddRow;
    }

    /**
     * 奇数行へのルック設定を設定する。<br>
     *
     * @param f_oddRow 奇数行へのルック設定
     */
    public void setM_oddRow(String f_oddRow)
    {
        this.m_oddRow = f_oddRow;
    }

    /**
     * 偶数行へのルック設定を取得する。<br>
     *
     * @return 偶数行へのルック設定
     */
    public String getM_evenRow()
    {
        return m_evenRow;
    }

    /**
     * 偶数行へのルック設定を設定する。<br>
     *
     * @param f_evenRow 偶数行へのルック設定
     */
    public void setM_evenRow(String f_evenRow)
    {
        this.m_evenRow = f_evenRow;
    }

    /**
     * 選択済み奇数行へのルック設定を取得する。<br>
     *
     * @return 選択済み奇数行へのルック設定
     */
    public String getM_checkedOddRow()
    {
        // The checked odd-row value, kept apart from the plain odd-row value.
        return m_checkedOddRow;
    }

    /**
     * 選択済み奇数行へのルック設定を設定する。<br>
     *
     * @param f_checkedOddRow　選択済み奇数行へのルック設定
     */
    public void setM_checkedOddRow(String f_checkedOddRow)
    {
        this.m_checkedOddRow = f_checkedOddRow;
    }

    /**
     * 選択済み偶数行へのルック設定を設定する。<br>
     *
     * @param m_checkedEvenRow 選択済み偶数行へのルック設定
     */
    public void setM_checkedEvenRow(String m_checkedEvenRow)
    {
        // The parameter has the same name as the field. The this. qualifier is what makes this
        // line write the field; without it the parameter would be assigned to itself and the field
        // would stay unchanged.
        this.m_checkedEvenRow = m_checkedEvenRow;
    }

    /**
     * 選択済み偶数行へのルック設定を取得する。<br>
     *
     * @return m_checkedEvenRow
     */
    public String getM_checkedEvenRow()
    {
        // This getter comes after its setter, unlike the other pairs; declaration order has no
        // effect on behaviour.
        return m_checkedEvenRow;
    }

    /**
     * セルへのルック設定を取得する。<br>
     *
     * @return セルへのルック設定
     */
    public String getM_cell()
    {
        // The default cell value. The sorted-column and range-start-row variants each have their
        // own field and are not merged with this one.
        return m_cell;
    }

    /**
     * セルへのルック設定を設定する。<br>
     *
     * @param f_cell　セルへのルック設定
     */
    public void setM_cell(String f_cell)
    {
        this.m_cell = f_cell;
    }

    /**
     * ソート対象カラムのセルへのルック設定を取得する。<br>
     * @return m_cellInSortedColumn ソート対象カラムのセルへのルック設定
     */
    public String getM_cellInSortedColumn()
    {
        // Returned as stored. Nothing here records which column is sorted; only the style string
        // is held.
        return m_cellInSortedColumn;
    }

    /**
     * ソート対象カラムのセルへのルック設定を設定する。<br>
     *
     * @param f_cellInSortedColumn ソート対象カラムのセルへのルック設定
     */
    public void setM_cellInSortedColumn(String f_cellInSortedColumn)
    {
        this.m_cellInSortedColumn = f_cellInSortedColumn;
    }

    /**
     * 復元対象行のセルへのルック設定を取得する。<br>
     *
     * @return 復元対象行のセルへのルック設定
     */
    public String getM_cellInRangeStartRow()
    {
        // Only the style string is held; the row it applies to is not tracked by this class.
        return m_cellInRangeStartRow;
    }

    /**
     * 復元対象行のセルへのルック設定を設定する。<br>
     *
     * @param f_cellInRangeStartRow　復元対象行のセルへのルック設定
     */
    public void setM_cellInRangeStartRow(String f_cellInRangeStartRow)
    {
        this.m_cellInRangeStartRow = f_cellInRangeStartRow;
    }

    /**
     * 一覧テーブルにオブジェクトが無い場合のメッセージへのルック設定を取得する。<br>
     *
     * @return 一覧テーブルにオブジェクトが無い場合のメッセージへのルック設定
     */
    public String getM_noObject()
    {
        // Style for the message shown when the table has no objects. The message text itself is
        // not stored here.
        return m_noObject;
    }

    /**
     * 一覧テーブルにオブジェクトが無い場合のメッセージへのルック設定を設定する。<br>
     *
     * @param f_noObject 一覧テーブルにオブジェクトが無い場合のメッセージへのルック設定
     */
    public void setM_noObject(String f_noObject)
    {
        this.m_noObject = f_noObject;
    }

    /**
     * アクションボタンエリア左。<br>
     *
     * @return アクションボタンエリア左
     */
    public String getM_actionAreaLeft()
    {
        // The action button area is described by left, middle, contents, right and text values
        // plus the buttons value, each in its own field. These are separate from the nested
        // ActionButtonLook returned by getM_ActionButton.
        return m_actionAreaLeft;
    }

    /**
     * アクションボタンエリア左を設定する。<br>
     *
     * @param f_actionAreaLeft アクションボタンエリア左
     */
    public void setM_actionAreaLeft(String f_actionAreaLeft)
    {
        this.m_actionAreaLeft = f_actionAreaLeft;
    }

    /**
     * アクションボタンエリア中。<br>
     *
     * @return アクションボタンエリア中
     */
    public String getM_actionAreaMiddle()
    {
        return m_actionAreaMiddle;
    }

    /**
     * アクションボタンエリア中を設定する。<br>
     *
     * @param f_actionAreaMiddle アクションボタンエリア中
     */
    public void setM_actionAreaMiddle(String f_actionAreaMiddle)
    {
        this.m_actionAreaMiddle = f_actionAreaMiddle;
    }

    /**
     * アクションボタンエリアコンテンツ。<br>
     *
     * @return アクションボタンエリアコンテンツ
     */
    public String getM_actionAreaContents()
    {
        return m_actionAreaContents;
    }

    /**
     * アクションボタンエリアコンテンツを設定する。<br>
     *
     * @param f_actionAreaContents アクションボタンエリアコンテンツ
     */
    public void setM_actionAreaContents(String f_actionAreaContents)
    {
        // Replaces the contents value only; the left, middle and right parts are not touched.
        this.m_actionAreaContents = f_actionAreaContents;
    }

    /**
     * アクションボタン。<br>
     *
     * @return アクションボタン
     */
    public String getM_actionButtons()
    {
        return m_actionButtons;
    }

    /**
     * アクションボタンを設定する。<br>
     *
     * @param f_actionButtons アクションボタン
     */
    public void setM_actionButtons(String f_actionButtons)
    {
        // Stores a string, not an ActionButtonLook. It is independent of setM_ActionButton, and
        // setting one does not affect the other.
        this.m_actionButtons = f_actionButtons;
    }

    /**
     * アクションボタンエリア右。<br>
     *
     * @return アクションボタンエリア右
     */
    public String getM_actionAreaRight()
    {
        return m_actionAreaRight;
    }

    /**
     * アクションボタンエリア右を設定する。<br>
     *
     * @param f_actionAreaRight アクションボタンエリア右
     */
    public void setM_actionAreaRight(String f_actionAreaRight)
    {
        this.m_actionAreaRight = f_actionAreaRight;
    }

    /**
     * アクションボタンエリアテキスト。<br>
     * @return　アクションボタンエリアテキスト
     */
    public String getM_actionAreaText()
    {
        // Text style for the action area, stored with no link to m_pagingBarText.
        return m_actionAreaText;
    }

    /**
     * アクションボタンエリアテキストを設定する。<br>
     * @param f_actionAreaText　アクションボタンエリアテキスト
     */
    public void setM_actionAreaText(String f_actionAreaText)
    {
        this.m_actionAreaText = f_actionAreaText;
    }

    /**
     * 「1:154-154」等の文字列のルック設定を取得する。<br>
     * @return 「1:154-154」等の文字列のルック設定を取得する。
     */
    public String getM_pagingUISeparator()
    {
        // Returned unchanged. Only the style of that string is kept, not the page numbers shown in
        // it.
        return m_pagingUISeparator;
    }

    /**
     * 「1:154-154」等の文字列のルック設定を設定する。<br>
     * @param f_pagingUISeparator 「1:154-154」等の文字列のルック設定を設定する。
     */
    public void setM_pagingUISeparator(String f_pagingUISeparator)
    {
        this.m_pagingUISeparator = f_pagingUISeparator;
    }

    /**
     * 「最 初」リンク用ルック設定を取得する。<br>
     * @return 「最 初」リンク用ルック設定を取得する。
     */
    public String getM_pageFirstButton()
    {
        // First, previous, next and last each keep their own value, so any of them can be left
        // null while the others are set.
        return m_pageFirstButton;
    }

    /**
     * 「最 初」リンク用ルック設定を設定する。<br>
     * @param f_pageFirstButton 「最 初」リンク用ルック設定を設定する。
     */
    public void setM_pageFirstButton(String f_pageFirstButton)
    {
        this.m_pageFirstButton = f_pageFirstButton;
    }

    /**
     * 「前 へ」ボタン用ルック設定を取得する。<br>
     * @return 「前 へ」ボタン用ルック設定を取得する。
     */
    public String getM_pagePrevButton()
    {
        return m_pagePrevButton;
    }

    /**
     * 「前 へ」ボタン用ルック設定を設定する。<br>
     * @param f_pagePrevButton 「前 へ」ボタン用ルック設定を設定する。
     */
    public void setM_pagePrevButton(String f_pagePrevButton)
    {
        // Stored as given, with no check against the next-button value.
        this.m_pagePrevButton = f_pagePrevButton;
    }

    /**
     * 「次 へ」ボタン用ルック設定を取得する。<br>
     * @return 「次 へ」ボタン用ルック設定を取得する。
     */
    public String getM_pageNextButton()
    {
        return m_pageNextButton;
    }

    /**
     * 「次 へ」ボタン用ルック設定を設定する。<br>
     * @param f_pageNextButton 「次 へ」ボタン用ルック設定を設定する。
     */
    public void setM_pageNextButton(String f_pageNextButton)
    {
        this.m_pageNextButton = f_pageNextButton;
    }

    /**
     * 「最 後」リンク用ルック設定を取得する。<br>
     * @return 「最 後」リンク用ルック設定を取得する。
     */
    public String getM_pageLastButton()
    {
        // Last of the four page-move values, held apart from the page-jump button.
        return m_pageLastButton;
    }

    /**
     * 「最 後」リンク用ルック設定を設定する。<br>
     * @param f_pageLastButton 「最 後」リンク用ルック設定を設定する。
     */
    public void setM_pageLastButton(String f_pageLastButton)
    {
        this.m_pageLastButton = f_pageLastButton;
    }

    /**
     * カラム毎のソート昇順アイコン用ルック設定を取得する。<br>
     * @return カラム毎のソート昇順アイコン用ルック設定を取得する。
     */
    public String getM_sortAscendIcon()
    {
        // The ascending, descending and no-sort image values are three separate fields, and the
        // class does not choose among them for a column. m_sortDirectionIcon is a fourth, separate
        // value.
        return m_sortAscendIcon;
    }

    /**
     * カラム毎のソート昇順アイコン用ルック設定を設定する。<br>
     * @param f_sortAscendIcon カラム毎のソート昇順アイコン用ルック設定を設定する。
     */
    public void setM_sortAscendIcon(String f_sortAscendIcon)
    {
        this.m_sortAscendIcon = f_sortAscendIcon;
    }

    /**
     * カラム毎のソート降順アイコン用ルック設定を取得する。<br>
     * @return カラム毎のソート降順アイコン用ルック設定を取得する。
     */
    public String getM_sortDescendIcon()
    {
        return m_sortDescendIcon;
    }

    /**
     * カラム毎のソート降順アイコン用ルック設定を設定する。<br>
     * @param f_sortDescendIcon カラム毎のソート降順アイコン用ルック設定を設定する。
     */
    public void setM_sortDescendIcon(String f_sortDescendIcon)
    {
        this.m_sortDescendIcon = f_sortDescendIcon;
    }

    /**
     * ソートなしの時のダミー用イメージを取得する。<br>
     * @return ソートなしの時のダミー用イメージを取得する。
     */
    public String getM_noSortImage()
    {
        // Returned as stored. A null here is not replaced by either sort icon value.
        return m_noSortImage;
    }

    /**
     * ソートなしの時のダミー用イメージを設定する。<br>
     * @param f_noSortImage ソートなしの時のダミー用イメージを設定する。
     */
    public void setM_noSortImage(String f_noSortImage)
    {
        this.m_noSortImage = f_noSortImage;
    }

    /**
     * m_actionAreaUISeparatorを取得する。<br>
     * @return 「復元｜設定解除」のセパレータ用のルックを取得
     */
    public String getM_actionAreaUISeparator()
    {
        // Separator style for the action area, independent of m_pagingUISeparator.
        return m_actionAreaUISeparator;
    }

    /**
     * m_actionAreaUISeparatorを設定する。<br>
     * @param f_actionAreaUISeparator 「復元｜設定解除」のセパレータ用のルックを設定する
     */
    public void setM_actionAreaUISeparator(String f_actionAreaUISeparator)
    {
        this.m_actionAreaUISeparator = f_actionAreaUISeparator;
    }

    /**
     * m_headerLabelMouseDownを取得する。<br>
     *
     * @return m_headerLabelMouseDown
     */
    public String getM_headerLabelMouseDown()
    {
        // Mouse-down value for the header, the fourth of the header states listed at
        // getM_headerLabel.
        return m_headerLabelMouseDown;
    }

    /**
     * m_headerLabelMouseDownを設定する。<br>
     *
     * @param labelMouseDown　カラム名へのマウス押下時のルック設定
     */
    public void setM_headerLabelMouseDown(String labelMouseDown)
    {
        // The parameter name differs from the field name, so no this. qualifier is needed for the
        // write to reach the field.
        m_headerLabelMouseDown = labelMouseDown;
    }

}

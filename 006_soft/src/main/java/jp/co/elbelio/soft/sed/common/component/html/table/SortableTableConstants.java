/*
 * Holds string fragments and settings that a table renderer joins into generated HTML and
 * JavaScript. They include method-call pieces that open or close parentheses, object keys written
 * as assignment prefixes, button names, image file names, CSS units and id suffixes. Most call
 * fragments are incomplete on their own, so the order in which they are concatenated decides
 * whether the emitted script is well formed.
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

/**
 * Only static constants; nothing here holds state.
 */
public final class SortableTableConstants
{

    /**
     * Opens an array constructor call; the caller must append the elements and a closing ")".
     */
    public static final String NEW_ARRAY_OPEN_BRACKET = "new Array(";
    public static final String ARRAY = "Array";
    /**
     * CSS length units: "ex" scales with the font, "px" is fixed.
     */
    public static final String RELATIVE_LENGTH_UNIT = "ex";
    public static final String ABSOLUTE_LENGTH_UNIT = "px";
    public static final String HUNDRED_PERCENT = "100%";
    public static final String NONE = "none";
    public static final String RETURN_FALSE = "return false;";

    public static final String CLIENT_STRING_COMPARATOR = "_wcgStringComparater";

    // ------------------------------------
    // ソートの処理について
    public static final String CLIENT = "client";
    public static final String SERVER = "server";

    /**
     * Sort state codes. Only 0, 2 and 3 are defined here, so any other value matches none of them.
     */
    public static final int DEFAULT_ASCENDING_SORT = 2;	// default ascending sort
    public static final int DESCENDING_SORT = 3;
    public static final int NO_SORTING = 0;


    public static final String RULED_LINE_DEFAULT_HEIGHT = "12";
    public static final String RULED_LINE_DEFAULT_WIDTH = "2";
    public static final String RULED_LINE_DEFAULT_BORDER = "0";
    public static final String INDEX_HTML_PAGE = "index.html";
    public static final String DEFAULT_DROPDOWNLIST_SIZE = "1";
    public static final String ICON_SEPARATOR_IMAGE_FILENAME = "sed-icn-separator.gif";
    public static final String NEW_LINE = "\n";
    public static final String FIRST = "first";
    public static final String FIRST_PAGE_JUMP_BUTTON_NAME = "wcg-paging_bar_first_page";
    public static final String PREV_PAGE_JUMP_BUTTON_NAME = "wcg-paging_bar_prev_page";
    public static final String PREV = "prev";
    public static final String DEFAULT_PAGING_BAR_TEXTFIELD_SIZE = "4";
    public static final String RETURN = "return ";
    public static final String NEXT_PAGE_JUMP_BUTTON_NAME = "wcg-paging_bar_next_page";
    public static final String NEXT = "next";
    public static final String LAST_PAGE_JUMP_BUTTON_NAME = "wcg-paging_bar_last_page";
    public static final String LAST = "last";
    public static final String FILTERDIALOG_TD_SEARCHITEMS = "td_searchitems";
    public static final String FILTERDIALOG_SPAN_HIDDEN = "span_hidden";
    public static final String FILTERDIALOG_TH_SEARCHLABEL = "th_searchlabel";
    public static final String FILTERDIALOG_INPUTBUTTON = "inputbutton";
    public static final String BLANK_GIF_IMAGE = "sed-blank.gif";
    public static final String IMAGES_BASE = "images/";
    /**
     * Same literals that IdNamer puts between the table id and ".paging" for the page-list and
     * text-field ids.
     */
    public static final String LIST = "List";
    public static final String TEXTFIELD = "TextField";

    // ------------------------------------
    // Filter制御
    public static final String APPLY = ".apply"; // Filter制御
    public static final String CANCEL = ".cancel"; // Filter制御
    public static final String OK = ".ok"; // Filter制御
    public static final String RESET = ".reset"; // Filter制御
    public static final String CLEAR = ".clear"; // Filter制御

    // ------------------------------------
    // UIC関連メソッド名
    public static final String SET_TABLE_ROW_ITEMS_UIC = ")._setTableRowItemsUIC(";
    /**
     * Keys written as ["KEY"] = . Appended to an object expression and followed by a value, each
     * forms one property assignment, e.g. obj + TR_EVEN_SELECTED + "'cls';".
     */
    public static final String TR_EVEN_SELECTED = "[\"TR_EVEN_SELECTED\"] = ";
    public static final String TR_ODD_SELECTED = "[\"TR_ODD_SELECTED\"] = ";
    public static final String TR_EVEN_UNSELECTED = "[\"TR_EVEN_UNSELECTED\"] = ";
    public static final String TR_ODD_UNSELECTED = "[\"TR_ODD_UNSELECTED\"] = ";
    public static final String TR_RANGE_START = "[\"TR_RANGE_START\"] = ";
    public static final String TD_SORTED_MARKED = "[\"TD_SORTED_MARKED\"] = ";
    public static final String TD_SORTED_UNMARKED = "[\"TD_SORTED_UNMARKED\"] = ";
    public static final String TD_UNSORTED_MARKED = "[\"TD_UNSORTED_MARKED\"] = ";
    public static final String TD_UNSORTED_UNMARKED = "[\"TD_UNSORTED_UNMARKED\"] = ";
    public static final String TH_SORTED_LABEL = "[\"TH_SORTED_LABEL\"] = ";
    public static final String TH_NOT_SORTED_LABEL = "[\"TH_NOT_SORTED_LABEL\"] = ";
    public static final String TH_MOUSEOVER = "[\"TH_MOUSEOVER\"] = ";
    public static final String IMAGE_ASCEND = "[\"IMAGE_ASCEND\"] = ";
    public static final String IMAGE_DESCEND = "[\"IMAGE_DESCEND\"] = ";
    public static final String IMAGE_NOSORT = "[\"IMAGE_NOSORT\"] = ";
    public static final String SET_TABLE_VIEW_UIC = ")._setWcgTableView(";
    public static final String SET_LOCK_COLSPAN = "._setLockColspan(";
    public static final String START_HEADER = ".startHeader(";
    /**
     * Ends with "});", so it must be the last piece of a call; it closes both the argument object
     * and the statement.
     */
    public static final String DEFAULT_SELECTALL_PARAMS = "{EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:null,IS_SELECT_ALL:true});";
    public static final String SET_SELECTALL_CHECKBOX_ID_UIC = "._setSelectAllCheckBoxId(";
    public static final String SET_RADIOBUTTON_USED = "._setRadioButtonUsed(";
    public static final String SET_CLICK_HANDLER = "._setClickHandler(";

    // ------------------------------------
    // UIC親クラス関連メソッド名
    public static final String SKIP_LABEL = ".skipLabel(";
    public static final String ADD_LABEL = ".addLabel(";
    /**
     * START_ROW is already a complete call with "();", while ADD_CELL opens a quoted string
     * argument that the caller must close.
     */
    public static final String START_ROW = ".startRow();";
    public static final String ADD_CELL = ".addCell('";
    /**
     * Opens an argument object whose last written key is HTML_TR_ID:. The caller appends the row
     * id and a comma, then one of the two state fragments below, each of which ends with "}" to
     * close the object.
     */
    public static final String DEFAULT_SELECTROW_PARAMS = "{EVENT_OBJ:event,INPUTTAG_OBJ:this,HTML_TR_ID:";
    public static final String DEFAULT_SELECTROW_STATE = "IS_SELECT_ALL:false}";
    public static final String DEFAULT_SELECTROW_RADIO_STATE = "IS_RADIO_SELECT:true}";
    public static final String ADD_ROW_WITH_CHECKBOX = "._addRowWithCheckBox(";
    public static final String ADD_ROW_WITH_RADIOBUTTON = "._addRowWithRadioButton(";

    public static final String SET_FILTER_BUTTONS = "._setFilterButtonsUIC(";
    public static final String SET_ROWS_PER_PAGELIST = ".setWcgRowsPerPageList(";
    public static final String SET_PAGE_NUMBER_TEXT_FIELD = ".setWcgPageNumberTextField(";
    public static final String SET_HEIGHT = "._setHeight(";
    public static final String SET_WIDTH = "._setWidth(";
    public static final String SET_SORT_AT = "._setSortAt(";
    public static final String SET_FILTERING_AT = "._setFilteringAt(";
    /**
     * Closes a call and then names handleOnClick without calling it, so the resulting expression
     * is a reference to that member.
     */
    public static final String CLOSE_BRACKET_HANDLE_ONCLICK = ").handleOnClick";

    // ------------------------------------
    // ソート方向のツールチップ
    public static final String TIP_ASCEND = "[\"TIP_ASCEND\"] = ";
    public static final String TIP_DESCEND = "[\"TIP_DESCEND\"] = ";

    // ------------------------------------
    // pagearea
    public static final String CHECKALL = "checkall";
    public static final String CLEARALL = "clearall";
    public static final String CHECK_ALL_BUTTON_NAME = "wcg-check_all";
    public static final String CLEAR_ALL_BUTTON_NAME = "wcg-clear_all";


    // ----------------------------------
    // WcgPagingBarUIC関連
    public static final String SET_ALL_VISIBLE = ".setAllVisible(";
    public static final String SET_PAGING_BAR_INVISIBLE = ".setPagingBarInVisible(";
}

/*
 * Holds the shared text, character and number constants for building HTML, CSS and JavaScript
 * strings: bare attribute names, "name =" label fragments, punctuation, CSS style snippets, image
 * file suffixes, client-side function names and regular expressions. Nothing here runs, and the
 * class keeps no state; each member is a public static final field read through the class name.
 * Every String, char and int is set from a constant expression, so the Java compiler copies the
 * value into each class that reads it. A changed value therefore reaches those classes only after
 * they are recompiled too.
 */
package jp.co.elbelio.soft.sed.common.component.common.constant;

/**
 * Declared final, so no subclass can add to or shadow these fields; the constants are reached only
 * as WcgConstants.NAME.
 */
public final class WcgConstants {

    /**
     * The button and part suffixes start with an underscore, so joining one to a base name such as
     * "grid" gives "grid_add_button".
     */
    public static final String ADD_BUTTON                   = "_add_button";
    /**
     * ALT_STRING, ID_STRING, NAME_STRING and the other *_STRING fields hold a name plus an equals
     * sign, while the matching *_ATTRIBUTE fields hold the bare name only.
     */
    public static final String ALT_STRING                   = "alt=";
    /**
     * Holds a single forward slash character, the same value as the last character of
     * IMAGE_PATH_BASE.
     */
    public static final String BACKSLASH                    = "/";
    public static final String BAR                          = "_bar";
    /**
     * BARIMAGE equals BAR followed by ".gif", but it is a separate literal, so editing BAR leaves
     * BARIMAGE unchanged.
     */
    public static final String BARIMAGE                     = "_bar.gif";
    /**
     * Spacing around the equals sign differs between label constants ("borderSize = ", "cols =",
     * "id="), so text built from several of them is not evenly spaced.
     */
    public static final String BORDERSIZE_STRING            = "borderSize = ";
    public static final String BORDERSIZE_ATTRIBUTE         = "borderSize";
    public static final String BLOCKED_STRING               = "blocked =";
    /**
     * Each image constant ends in ".gif" and begins with an underscore, ready to follow a base
     * image name.
     */
    public static final String CENTERBOTTOM_IMAGE           = "_cb.gif";
    public static final String CENTERTOP_IMAGE              = "_ct.gif";
    /**
     * These three are char values, not Strings, so CHAR_PLUS + CHAR_MINUS adds the codes 43 and 45
     * to give the int 88. They join text only when a String operand is already part of the
     * expression.
     */
    public static final char   CHAR_PLUS                    = '+';
    public static final char   CHAR_MINUS                   = '-';
    public static final char   CHAR_DOT                     = '.';
    public static final String CHANGEHANDLER_STRING         = "changeHandler = ";
    /**
     * Holds the name of a client-side function as plain text; Java never checks that such a
     * function exists.
     */
    public static final String CHANGEHANDLERDEFAUT          = "WcgCommonCheckRange";
    public static final String CHECKED                      = "checked = ";
    public static final String CHECKBOXINDEX                = "CheckBoxIndex";
    public static final String CIRCULAR                     = "circular = ";
    public static final String CLICKED_IMAGE                = "_hl.gif";
    public static final String CLICKHANDLER_STRING          = "clickHandler = ";
    /**
     * CLOSE_BRACKET_SEMICOLON is CLOSE_BRACKET plus SEMICOLONE written as one literal, for ending
     * a call statement in generated script.
     */
    public static final String CLOSE_BRACKET                = ")";
    public static final String CLOSE_BRACKET_SEMICOLON      = ");";
    /**
     * CLOSEQUOTES, OPENQUOTES and SINGLE_QUOTE all hold the same single-quote character. Literals
     * with equal content are interned to one String object, but each field is still edited on its
     * own.
     */
    public static final String CLOSEQUOTES                  = "'";
    public static final String COLOR_STRING                 = "color = ";
    public static final String COLON                        = ":";
    public static final String COLS_STRING                  = "cols =";
    public static final String COLS_ATTRIBUTE               = "cols";
    public static final String COMBOBOX_DROPBUTTON_CLICK    = "WcgComboBoxDropButtonClick";
    /**
     * In CSS, absolute position at top -1000px and left -1000px places the box far above and left
     * of its containing block's origin. The box stays rendered but sits outside the normally
     * visible area.
     */
    public static final String COMBOBOX_DIV_STYLE           = "position:absolute;top:-1000px;left:-1000px;";
    public static final String COMBOBOX_DIV_STYLE_INNER     = "position:static;";
    /**
     * COMMA has no trailing space, unlike SEPARATOR_STRING, which holds a comma and a space.
     */
    public static final String COMMA                        = ","  ;
    public static final String CTRL                         = "ctrl";
    public static final String CHILD                        = "Child";
    /**
     * COMMA_NULL holds the text ", null", a literal script argument, not a Java null reference.
     */
    public static final String COMMA_NULL                   = ", null" ;
    public static final String COMMA_QUOTE                  = ",'"   ;
    /**
     * Tracing OPENQUOTES + "a" + QUOTE_COMMA_QUOTE + "b" + CLOSEQUOTES gives the text 'a','b': two
     * quoted arguments separated by a comma.
     */
    public static final String QUOTE_COMMA_QUOTE            = "','"  ;
    public static final String CLOSED_ICON_STRING           = "closedIcon = ";
    public static final String DEFAULT_IMAGES               = "images";
    public static final String DIRECTION                    = "direction";
    public static final String DIRECTION_STRING             = "direction =";
    public static final String DIRECTION_HORIZONTAL         = "horizontal";
    public static final String DIRECTION_VERTICAL           = "vertical";
    public static final String DISABLED                     = "disabled = ";
    public static final String DISPRANGE                    = "dispRange =";
    public static final String DIV_SUFFIX                   = "_div";
    public static final String DOT                          = ".";
    public static final String DOWN                         = "down";
    public static final String DOWN_BUTTON                  = "_down_button";
    public static final String DROP_BUTTON                  = "_drop_button";
    public static final String EDITABLE                     = "editable = ";
    public static final String EMPTY_SPACE                  = " ";
    public static final String EMPTY_STRING                 = "";
    /**
     * EMPTY_STRING_MESSAGE, NOTNULL_STRING_MESSAGE and NULL_STRING_MESSAGE are readable words for
     * messages; NULL_STRING_MESSAGE is the four-letter text "null", not a null reference.
     */
    public static final String EMPTY_STRING_MESSAGE         = "empty";
    /**
     * TRUE and FALSE are Strings, not booleans, so a comparison must use equals rather than ==.
     * Boolean.parseBoolean turns them into booleans.
     */
    public static final String FALSE                        = "false";
    public static final String FOCUSHANDLER_STRING          = "focusHandler =";
    public static final String FOCUS_IMAGE                  = "_pr.gif";
    public static final String GREATERTHAN                  = ">";
    public static final String HEIGHT_ATTRIBUTE             = "height";
    public static final String HEIGHT_STRING                = "height = ";
    /**
     * "&nbsp;" is the HTML entity for a non-breaking space, and "<br>" is the HTML line-break
     * element.
     */
    public static final String HTML_SPACE                   = "&nbsp;";
    public static final String HTML_NEWLINE                 = "<br>";
    /**
     * "display:none" removes the element from layout entirely; compare MENU_VISIBILITY, which
     * hides it but keeps its space.
     */
    public static final String HTML_DISPLAY_NONE            = "display:none";
    public static final String ID_ATTRIBUTE                 = "id";
    public static final String ID_STRING                    = "id=";
    public static final String IMAGE                        = "Image";
    public static final String IMAGE_STRING                 = "image=";
    public static final String INACTIVE_IMAGE               = "_ia.gif";
    public static final String INDICATOR                    = "_indicator";
    public static final String JAVA_PARAM_STRING            = "javaParam = ";
    /**
     * As a link target, "javascript:void(0);" evaluates to undefined, so following the link does
     * not navigate.
     */
    public static final String JAVASCRIPT                   = "javascript:void(0);";
    /**
     * Holds the script expression text that reads the key code of an event, not a Java value.
     */
    public static final String KEYCODE                      = "event.keyCode";
    public static final String LEFTBOTTOM_IMAGE             = "_lb.gif";
    public static final String LEFTBOX_SUFFIX               = "_leftbox";
    public static final String LEFTMIDDLE_IMAGE             = "_lm.gif";
    public static final String LEFTTOP_IMAGE                = "_lt.gif";
    public static final String LISTBOXINDEX                 = "ListBoxIndex";
    public static final String LIST_SUFFIX                  = "_list";
    public static final String MAX_ATTRIBUTE                = "max";
    public static final String MAX_STRING                   = "max = ";
    public static final String MAXLENGTH_ATTRIBUTE          = "maxlength";
    public static final String MAXLENGTH_STRING             = "maxLength =";
    public static final String MIN_ATTRIBUTE                = "min";
    public static final String MIN_STRING                   = "min = ";
    public static final String MULTILISTBOX_ADDBUTTON_CLICK      = "WcgMultiListBoxAddButtonClick";
    public static final String MULTILISTBOX_REMOVEBUTTON_CLICK   = "WcgMultiListBoxRemoveButtonClick";
    public static final String MULTILISTBOX_UPBUTTON_CLICK       = "WcgMultiListBoxUpButtonClick";
    public static final String MULTILISTBOX_DOWNBUTTON_CLICK     = "WcgMultiListBoxDownButtonClick";
    public static final String NAME_ATTRIBUTE               = "name";
    public static final String NAME_STRING                  = "name=";
    public static final String NAMEBASE_ATTRIBUTE           = "nameBase";
    public static final String NAMEBASE                     = "nameBase = ";
    /**
     * Placed between a variable name and a constructor call, as in "w" + NEW_OBJECT_STRING +
     * "Obj()", it gives "w= new Obj()".
     */
    public static final String NEW_OBJECT_STRING            = "= new ";
    /**
     * A single line feed character, not the platform line separator from System.lineSeparator().
     */
    public static final String NEWLINE_CHAR                 = "\n";
    public static final String NOTNULL_STRING_MESSAGE       = "not null";
    public static final String NULL_STRING_MESSAGE          = "null";
    public static final String OBJECT_ATTRIBUTE             = "object";
    public static final String OBJECT_STRING                = "object = ";
    public static final String OPEN_BRACKET                 = "(";
    public static final String OPENQUOTES                   = "'";
    public static final String ORDERED_STRING               = "ordered = ";
    public static final String OVERLAPPED_STRING            = "overlapped = ";
    public static final String OPENED_ICON_STRING           = "openedIcon = ";
    public static final String PIXEL                        = "px";
    /**
     * PIXEL_SEMICOLONE holds the same text as PIXEL followed by SEMICOLONE, for ending a CSS
     * length declaration such as "width:10px;".
     */
    public static final String PIXEL_SEMICOLONE             = "px;";
    public static final String PRINT_START_METHOD           = "printStartMethod";
    public static final String PRINT_END_METHOD             = "printEndMethod";
    public static final String RADIOBUTTONINDEX             = "RadioButtonIndex";
    /**
     * "0*" matches any run of zeros, including a run of none. With String.matches, "000" passes,
     * and so does an input with no characters.
     */
    public static final String REGEX_ZERO_STAR              = "0*";
    /**
     * "0+" needs at least one zero. With String.matches, "000" passes, but an input with no
     * characters fails.
     */
    public static final String REGEX_ZERO_PLUS              = "0+";
    /**
     * In the Java literal, "\\w" is the regex \w, so [^\w] matches exactly one character that is
     * not a letter, digit or underscore. Worked case with String.matches: "00.0" passes (zeros,
     * ".", zero), while "0.5" fails because 5 is not a zero.
     */
    public static final String REGEX_ZERO_WORD_ZERO         = "0+[^\\w]0*";
    /**
     * The ^ anchor limits the match to zeros at the very start. "007".replaceFirst("^0+", "")
     * gives "7", while "700" is unchanged, and "000" loses every character.
     */
    public static final String REGEX_EXCEPT_ZERO            = "^0+";
    public static final String RIGHTBOX_SUFFIX              = "_rightbox";
    public static final String RIGHTBOTTOM_IMAGE            = "_rb.gif";
    public static final String RIGHTMIDDLE_IMAGE            = "_rm.gif";
    public static final String RIGHTTOP_IMAGE               = "_rt.gif";
    public static final String REMOVE_BUTTON                = "_remove_button";
    public static final String ROW_ATTRIBUTE                = "row";
    public static final String ROW_STRING                   = "row = ";
    public static final String ROWS_ATTRIBUTE               = "rows";
    public static final String ROWS_STRING                  = "rows = ";
    public static final String SELECTED                     = "_selected";
    public static final String SELECTED_STRING              = "selected = ";
    public static final String SEMICOLONE                   = ";";
    /**
     * SEPARATOR_STRING is a comma followed by one space, e.g. joining "a" and "b" gives "a, b".
     */
    public static final String SEPARATOR_STRING             = ", ";
    public static final String SIZE_ATTRIBUTE               = "size";
    public static final String SIZE_STRING                  = "size =";
    /**
     * SLIDER_COLSPAN and SLIDER_ROWSPAN are Strings for attribute text; Integer.parseInt is needed
     * to use them as numbers.
     */
    public static final String SLIDER_COLSPAN               = "2";
    public static final String SLIDER_ROWSPAN               = "2";
    public static final String SLIDER_DOWNBUTTON_CLICK      = "WcgSliderDownButtonClick";
    public static final String SLIDER_UPBUTTON_CLICK        = "WcgSliderUpButtonClick";
    public static final String SRC_ATTRIBUTE                = "src";
    public static final String SRC_STRING                   = "src = ";
    public static final String STD_ADD                      = "_add";
    public static final String STD_DOWN                     = "_down";
    public static final String STD_IMAGE                    = "_nm.gif";
    public static final String STD_REMOVE                   = "_remove";
    public static final String STD_UP                       = "_up";
    public static final String STEP_ATTRIBUTE               = "step";
    public static final String STEP_STRING                  = "step = ";
    public static final String STYLE_STRING                 = "style";
    public static final String TEXT_SUFFIX                  = "_text";
    public static final String TEXT_LOG                     = "text";
    public static final String TEXT_STRING                  = "text=";
    public static final String TIP_STRING                   = "tip=";
    /**
     * TRUE holds the lowercase text "true", matching the spelling of JavaScript and HTML boolean
     * values.
     */
    public static final String TRUE                         = "true";
    public static final String TYPE_STRING                  = "type=";
    public static final String TYPE_ATTRIBUTE               = "type";
    public static final String TYPE_IMAGE                   = "image";
    public static final String TYPE_HTML                    = "html";
    public static final String TREEINDEX                    = "TreeIndex";
    public static final String TARGET_STRING                = "Target =";
    public static final String UNDERSCORE                   = "_";
    public static final String UNDERSCORE_OPTION             = "_option";
    public static final String UP_BUTTON                    = "_up_button";
    public static final String UP                           = "up";
    public static final String URLBASE_ATTRIBUTE            = "urlBase";
    public static final String URLBASE                      = "urlBase = ";
    public static final String URL_STRING                   = "url =";
    public static final String VALUE                        = "_value";
    public static final String VALUE_ATTRIBUTE              = "value";
    public static final String VALUE_STRING                 = "value = ";
    public static final String WITH_COMMA_STRING            = "withCommna = ";
    public static final String WIDTH_ATTRIBUTE              = "width";
    public static final String WIDTH_STRING                 = "width = ";
    public static final String WRAP                         = "wrap =";
    /**
     * ZERO and ONE are one-character Strings, not ints.
     */
    public static final String ZERO                         = "0";
    public static final String ONE                          = "1";
    public static final String SQUARE_BRACKET_OPEN          = "[";
    public static final String SQUARE_BRACKET_CLOSE         = "]";
    public static final String EQUALS                       = "=";
    /**
     * FORWARD_SLASH_QUOTE holds a double-quote character, not a slash.
     */
    public static final String FORWARD_SLASH_QUOTE          = "\"";
    public static final String SINGLE_QUOTE                 = "'";
    /**
     * Between two items it gives "a", "b"; opened with FORWARD_SLASH_QUOTE and closed with the
     * same, this yields a list of double-quoted values.
     */
    public static final String DOUBLEQUOTE_COMMA_SPACE_DOUBLEQUOTE  = "\", \"";
    /**
     * Closes a double-quoted argument and its call, then adds a comma and a space, e.g. f("x"),
     * before the next item.
     */
    public static final String DOUBLEQUOTE_CLOSEBRACKET_COMMA_SPACE = "\"), ";
    public static final String ARRAY     = "Array";
    
    /**
     * "&gt" is the start of the HTML entity for the greater-than sign.
     */
    public static final String GREATERTHAN_SIGN             = "&gt";
    public static final String GETBLANKIMAGEPATH            = "sed-blank.gif";
    /**
     * The four int constants hold the distinct values 0 to 3, declared out of numeric order, so
     * none of them collides with another in a switch or as an array index.
     */
    public static final int APPLICATION_NAME                = 1;
    public static final int BRAND_NAME                      = 0;
    public static final int BRAND_DECO_STYLE                = 2;
    public static final int IMAGE_SIZE                      = 3;
    
    
    /**
     * IMAGES_STRING differs from DEFAULT_IMAGES in carrying the "=" suffix; IMAGE_PATH_BASE below
     * adds a trailing slash instead.
     */
    public static final String IMAGES_STRING                = "images=";
    public static final String OBJECT_NAME                  = "objectName =";
    public static final String OBJECT_NAME_TIP              = "objectNameTip =";
    public static final String FOR_WINDOW                   = "forWindow =";
    public static final String SEPARAT_STRING               = " - ";
    public static final String ICON_STRING                  = "icon =";
    public static final String COMMENT_STRING               = "comment =";
    public static final String DESCRIPTION_STRING           = "description =";
    public static final String PROGRESSBAR_STRING           = "progressBar =";
    public static final String DEFAULTITEMID_STRING         = "defaultItemId= ";
    /**
     * Holds the same text as DEFAULT_IMAGES followed by BACKSLASH, but as its own literal, so
     * changing either of those two leaves this value as it is.
     */
    public static final String IMAGE_PATH_BASE              = "images/";

    /**
     * Four file names for explorer images; only their values are shared here, and the files
     * themselves are not referenced in this class.
     */
    public static final String EXPLORER_AREA_CLOSE_GIF      = "wcg-explorer-area-close.gif";
    public static final String EXPLORER_AREA_OPEN_GIF       = "wcg-explorer-area-open.gif";
    public static final String EXPLORER_MENU_CLOSE_GIF      = "wcg-explorer-menu-close.gif";
    public static final String EXPLORER_MENU_OPEN_GIF       = "wcg-explorer-menu-open.gif";

    /**
     * Curly braces that open and close a script object literal, used with the colon-style
     * fragments below.
     */
    public static final String CURELY_BRACKET_OPEN          = "{";
    public static final String CURELY_BRACKET_CLOSE         = "}";

    /**
     * "type:'icon'" and "type:'text'" are complete property:value pairs in object-literal form,
     * with the value already single-quoted.
     */
    public static final String EXPLORER_TYPE_ICON           = "type:'icon'";
    public static final String NOP_STRING                   = "nop=";
    public static final String ITEMID_STRING                = "itemId=";
    public static final String POSTVALUE_STRING             = "postValue=";
    public static final String EXPLORER_TYPE_TEXT           = "type:'text'";
    public static final String EXPLORER_ITEMID_TEXT         = "itemId:";
    public static final String POST_NAME_LOG                = "postName=";
    public static final String POST_VALUE_LOG               = "postValue";
    public static final String TARGET_LOG                   = "target=";
    /**
     * Plain English display text. EXPLORER_TITLE_OF_TEXT and EXPLORER_IN_TEXT have edge spaces so
     * that "Title of " + name + " in explorer" reads as one phrase.
     */
    public static final String EXPLORER_SUMMARY_TITLE       = "Title of Explorer";
    public static final String EXPLORER_SUMMARY_DETAIL      = "Detailed informatin of explorer";
    public static final String EXPLORER_TITLE_OF_TEXT       = "Title of ";
    public static final String EXPLORER_IN_TEXT             = " in explorer";
    public static final String EXPLORER_DETAILED_INFORMATION_OF_TEXT = "Detailed information of ";

    public static final String FORID_STRING                 = "forId=";
    public static final String ON_BUTTON_STYLE              = "padding:3px;";

    /**
     * Same off-screen absolute positioning as COMBOBOX_DIV_STYLE, but 40 pixels higher.
     */
    public static final String ON_CHECKALL_STYE             = "position:absolute;left:-1000px;top:-1040px;";
    
    public static final String CRUMBTRAIL_OBJECT            = "crumbTrailObject = ";
    public static final String CRUMB_ARRAY                  = "crumb[]";
    public static final String CRUMB_ARRAY_INDEX            = "index = ";

    public static final String THIS_OBJECT                  = "this";

    /**
     * Built from EQUALS with a space on each side, giving " = ". Because the expression uses only
     * constants, EQUAL is still a compile-time constant and is copied into the classes that read
     * it.
     */
    public static final String EQUAL                        = " " + EQUALS + " ";
    
    
    public static final String SUMMARY                      = "summary";
    public static final String TAB                       = "tab";
    public static final String SUBTAB                    = "subTab";
    /**
     * CLIENT and SERVER are lowercase words; a comparison against them with equals is
     * case-sensitive.
     */
    public static final String CLIENT = "client";
    public static final String SERVER = "server";

    public static final String NONE = "none";
    
    public static final String LEFT                = "left";
    public static final String CENTER              = "center";
    public static final String RIGHT               = "right";
    
    public static final String ACTION_URL_STRING     = "action_URL";
    public static final String POST_NAME_STRING      = "postName";
    
    public static final String TOOL_TIP_EXPAND_STRING        = "toolTipExpand";
    public static final String TOOL_TIP_COLLAPSE_STRING      = "toolTipCollapse";
    
    public static final String URL_EXPAND_STRING      = "urlExpand";
    public static final String URL_COLLAPSE_STRING      = "urlCollapse";
    public static final String URL_DEFAULT_STRING      = "urlDefault";

    public static final String TABLE_SUFFIX                  = "_table";
    public static final String LI_SUFFIX                     = "_li";

    /**
     * "display:inline" and "display:block" pair with HTML_DISPLAY_NONE for switching how an
     * element lays out.
     */
    public static final String HTML_DISPLAY_INLINE          = "display:inline";
    public static final String HTML_DISPLAY_BLOCK           = "display:block";


    public static final String DEPTH_ATTRIBUTE                    = "depth";

    public static final String TEXT_ATTRIBUTE                     = "text";

    public static final String GRAPHDATA_STRING             = "graphData = ";
    /**
     * Each graph area style sets position:relative, so offsets stay tied to the element's normal
     * place. The 100% width and height are measured against the containing block.
     */
    public static final String GRAPH_PLOTTING_AREA          = "position: relative;width:100%; height:100%;border:1px solid;";
    public static final String GRAPH_CAPTIONSX_AREA         = "position:relative;width:100%;border:0px;";
    public static final String GRAPH_CAPTIONSY_AREA         = "position:relative;width:100%;height:100%;border:0px;";
    public static final String GRAPH_TITLE_STRING           = "title =";
    public static final String GRAPH_AXISTITLEX_STRING      = "axisTitleX =";
    public static final String GRAPH_AXISTITLEY_STRING      = "axisTitleY =";
    public static final String GRAPH_LEGEND_STRING          = "legend =";
    /**
     * The marker style and GRAPH_LEGEND_WIDTH both hold a 16px size in separate constants, so
     * changing one leaves the other unchanged.
     */
    public static final String GRAPH_LEGEND_MARKER_IMAGE    = "width:16px; height:16px";
    
    /**
     * Column spans held as Strings: "4" for the graph title and "2" for the pie graph title.
     */
    public static final String GRAPH_TITLE_COLSPAN          = "4";
    public static final String PIEGRAPH_TITLE_COLSPAN       = "2";

    public static final String PIEGRAPH_DIAMETER_RATIO      = "pieDiameterInRatio = ";
    public static final String BAR_WIDTH_RATIO              = "barWidthInRatio = ";

    /**
     * GRAPH_WIDTH_HUNDRED_PERCENT and GRAPH_HEIGHT_HUNDRED_PERCENT have no trailing semicolon,
     * unlike PIXEL_SEMICOLONE, so a joined style needs SEMICOLONE between them.
     */
    public static final String GRAPH_WIDTH_HUNDRED_PERCENT  = "width:100%";
    public static final String GRAPH_HEIGHT_HUNDRED_PERCENT = "height:100%";
    public static final String GRAPH_LEGEND_WIDTH           = "16px";

    /**
     * BACKGROUND is the CSS property prefix with its colon; PERCENT is the unit sign for values
     * such as "50%".
     */
    public static final String BACKGROUND                 = "background:";
    public static final String PERCENT                    = "%";
    
    public static final String CLICKHANDLER_COLON         = "clickHandler:";
    /**
     * ON_CAPTION_FOCUS and ON_CAPTION_CLICK start with DOT, giving ".onCaptionFocus". Appended to
     * an object name such as "obj", they form a member access, "obj.onCaptionFocus".
     */
    public static final String ON_CAPTION_FOCUS           = DOT+"onCaptionFocus";
    public static final String ON_CAPTION_CLICK           = DOT+"onCaptionClick";

    /**
     * Off-screen absolute placement, 20 pixels higher than COMBOBOX_DIV_STYLE.
     */
    public static final String HEADER_AREA                = "position:absolute;top:-1020px;left:-1000px;";

	/**
	 * MENU_CLOSE_GIF holds the file name wcg-menu-extend.gif and MENU_OPEN_GIF holds
	 * wcg-menu-close.gif; callers receive exactly these values.
	 */
	public static final String MENU_CLOSE_GIF						= "wcg-menu-extend.gif";
	public static final String MENU_OPEN_GIF						= "wcg-menu-close.gif";
	/**
	 * "visibility:hidden;" hides the element but keeps its layout space, unlike HTML_DISPLAY_NONE.
	 */
	public static final String MENU_VISIBILITY						= "visibility:hidden;";
	
	public static final String ITEM_STRING                 			= "Item";
	public static final String MARK_STRING                 			= "_mark";
	
	public static final String MENUCLICKHANDLER			 			= "menuClicked";               
	/**
	 * MENU_HEIGHT and MENU_WIDTH are Strings; they need a unit such as PIXEL appended before use
	 * as a CSS length.
	 */
	public static final String MENU_HEIGHT							= "12";
	public static final String MENU_WIDTH							= "12";

	/**
	 * WIDTH is the CSS form "width:", while WIDTH_STRING is the label form "width = " and
	 * WIDTH_ATTRIBUTE is the bare name.
	 */
	public static final String WIDTH								= "width:";

    /**
     * Table constants follow the same split: *_STRING carries "=" for label text, and *_ATTRIBUTE
     * holds the bare name.
     */
    public static final String COLSPAN_STRING                           = "colspan=";
    public static final String ROWSPAN_STRING                           = "rowspan=";
    public static final String COLSPAN_ATTRIBUTE                        = "colspan";
    public static final String ROWSPAN_ATTRIBUTE                        = "rowspan";
    public static final String KIND_STRING                              = "kind=";
    public static final String KIND_ATTRIBUTE                           = "kind";
    public static final String TABLECOLUMNSIZE_STRING                   = "tableColumnSize=";
    public static final String TABLEROWSIZE_STRING                      = "tableRowSize=";
    public static final String HEADERS_STRING                           = "headers=";
    public static final String COLUMNKIND_STRING                        = "columnKind=";
    public static final String COLUMNCOUNT_STRING                       = "columnCount=";
    public static final String ROWCOUNT_STRING                          = "rowCount=";
    public static final String ROWKIND_STRING                           = "rowKind=";
    public static final String ROWKIND_ATTRIBUTE                        = "rowKind";
    public static final String HEADERS                                  = "headers";
    /**
     * ROWNUMBER_STRING starts with " - " so it can follow earlier text, while COLUMNNUMBER_STRING
     * has no leading separator.
     */
    public static final String ROWNUMBER_STRING                         = " - rowNumber= ";
    public static final String ROWNUMBER                                = "rowNumber ";
    public static final String COLUMNNUMBER_STRING                      = "columnNumber= ";
    public static final String COLUMN                                   = "Column";
    public static final String ROW                                      = "Row";
    public static final String LABELROW                                 = "labelRow";
    public static final String DATAROW                                  = "dataRow";
    public static final String LABEL                                    = "Label";
    public static final String DATA                                     = "Data";
    /**
     * PROWLABEL and PROWDATA are whole words, unlike LABELROW and DATAROW, which begin in
     * lowercase.
     */
    public static final String PROWLABEL                                = "PRowLabel";
    public static final String PROWDATA                                 = "PRowData";
    /**
     * FIRST, NORMAL and LAST are lowercase position words compared as plain text.
     */
    public static final String FIRST                                    = "first";
    public static final String NORMAL                                   = "normal";
    public static final String LAST                                     = "last";
    /**
     * TRACE_MAP and TRACE_ROWKIND hold a dotted method name as text for messages; the trailing " -
     * " on TRACE_ROWKIND separates it from the text that follows.
     */
    public static final String TRACE_MAP                                = "tableAccessibilityManager.putTraceMap";
    public static final String TRACE_ROWKIND                            = "tableAccessibilityManager.putTraceRowKind - ";
      

    /**
     * The constructor does nothing; every member is static, so an instance carries no state of its
     * own.
     */
    public WcgConstants(){
    }
}

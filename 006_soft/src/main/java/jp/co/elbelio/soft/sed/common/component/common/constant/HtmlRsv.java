package jp.co.elbelio.soft.sed.common.component.common.constant;

/**
 * HTMLタグ定数を定義します。
 */
public final class HtmlRsv {

    /** spanタグ。 */
    public static final String SPAN_TAG = "span";

    /** style属性。 */
    public static final String STYLE_ATTRIBUTE = "style";

    /** height属性。 */
    public static final String HEIGHT_ATTRIBUTE = "height";

    /** width属性。 */
    public static final String WIDTH_ATTRIBUTE = "width";

    /** ID属性。 */
    public static final String ID_ATTRIBUTE = "id";

    /** NAME属性。 */
    public static final String NAME_ATTRIBUTE = "name";

    /** TITLE属性。 */
    public static final String TITLE_ATTIRBUTE = "title";

    /** OPTIONタグ。 */
    public static final String OPTION_ATTIRBUTE = "option";

    /** IMGタグ。 */
    public static final String IMAGE_ATTRIBUTE = "img";

    /** SRC属性。 */
    public static final String IMAGE_SRC_ATTRIBUTE = "src";

    /** ALT属性。 */
    public static final String ALT_ATTRIBUTE = "alt";

    /** CLASS属性。 */
    public static final String CLASS_ATTRIBUTE = "class";

    /** FOR属性。 */
    public static final String FOR_ATTRIBUTE = "for";

    /** VALUE属性。 */
    public static final String VALUE_ATTRIBUTE = "value";

    /** OBJECTタグ。 */
    public static final String OBJECT_ATTRIBUTE = "object";

    /** BORDER属性。 */
    public static final String BORDER_ATTRIBUTE = "border";

    /** border-widthスタイル属性。 */
    public static final String BORDERWIDTH_ATTRIBUTE = "border-width";

    /** border-colorスタイル属性。 */
    public static final String BORDERCOLOR_ATTRIBUTE = "border-color";

    /** background-imageスタイル属性。 */
    public static final String BACKGROUNDIMAGE_ATTRIBUTE = "background-image";

    /** background-repeatスタイル属性。 */
    public static final String BACKGROUNDREPEAT_ATTRIBUTE = "background-repeat";

    /** TABLEタグ。 */
    public static final String TABLE_TAG = "table";

    /** TDタグ。 */
    public static final String TD_TAG = "td";

    /** TRタグ。 */
    public static final String TR_TAG = "tr";

    /** SCRIPTタグ。 */
    public static final String SCRIPT_TAG = "script";

    /** INPUTタグ。 */
    public static final String INPUT_TAG = "input";

    /** TYPE属性。 */
    public static final String TYPE_TAG = "type";

    /** ROWSPAN属性。 */
    public static final String ROWSPAN_TAG = "rowspan";

    /** TYPE属性値text。 */
    public static final String TEXT_VALUE = "text";

    /** TYPE属性値text/javascript。 */
    public static final String TEXT_JAVASCRIPT_VALUE = "text/javascript";

    /** onKeyDown属性。 */
    public static final String EVENT_ONKEYDOWN = "onKeyDown";

    /** onChange属性。 */
    public static final String EVENT_ONCHANGE = "onChange";

    /** onMouseOut属性。 */
    public static final String EVENT_ONMOUSEOUT = "onMouseOut";

    /** onMouseOver属性。 */
    public static final String EVENT_ONMOUSEOVER = "onMouseOver";

    /** onMouseDown属性。 */
    public static final String EVENT_ONMOUSEDOWN = "onMouseDown";

    /** onMouseUp属性。 */
    public static final String EVENT_ONMOUSEUP = "onMouseUp";

    /** onFocus属性。 */
    public static final String EVENT_ONFOCUS = "onFocus";

    /** rows属性。 */
    public static final String ROWS_ATTRIBUTE = "rows";

    /** HTMLコメント開始。 */
    public static final String START_HTML_COMMENT = "<!--";

    /** スクリプト内のHTMLコメント終了。 */
    public static final String END_HTML_COMMENT = "//-->";

    /** selectタグ。 */
    public static final String SELECT_TAG = "select";

    /** size属性。 */
    public static final String SIZE_ATTRIBUTE = "size";

    /** selected属性。 */
    public static final String SELECTED_ATTRIBUTE = "selected";

    /** tip属性。 */
    public static final String TIP_ATTRIBUTE = "tip";

    /** onBlur属性。 */
    public static final String EVENT_ONBLUR = "onBlur";

    /** text-alignスタイル属性。 */
    public static final String TEXT_ALIGNMENT = "text-align";

    /** 中央揃え。 */
    public static final String CENTER = "center";

    /** labelタグ。 */
    public static final String LABEL_TAG = "label";

    /** 改行タグ。 */
    public static final String NEWLINE_TAG = "br";

    /** maxlength属性。 */
    public static final String MAXLENGTH_ATTRIBUTE = "maxlength";

    /** textareaタグ。 */
    public static final String TEXTAREA_TAG = "textarea";

    /** cols属性。 */
    public static final String COLS_ATTRIBUTE = "cols";

    /** divタグ。 */
    public static final String DIV_TAG = "div";

    /** 上揃えスタイル。 */
    public static final String VERTICAL_ALIGN_TOP = "vertical-align:top";

    /** 下揃えスタイル。 */
    public static final String VERTICAL_ALIGN_BOTTOM = "vertical-align:bottom";

    /** align属性。 */
    public static final String ALIGN = "align";

    /** 右揃え。 */
    public static final String RIGHT = "right";

    /** colspan属性。 */
    public static final String COLSPAN_TAG = "colspan";

    /** onMouseMove属性。 */
    public static final String EVENT_ONMOUSEMOVE = "onMouseMove";

    /** TYPE属性値hidden。 */
    public static final String TYPE_HIDDEN = "hidden";

    /** hidefocus属性。 */
    public static final String HIDEFOCUS = "hidefocus";

    /** フォーカス枠を表示しないスタイル。 */
    public static final String HIDEOUTLINE = "outline:none;-moz-outline:none";

    /** rowspan属性値。 */
    public static final String ROWSPAN_TAGNUMBER = "2";

    /** aタグ。 */
    public static final String A_TAG = "a";

    /** href属性。 */
    public static final String HREF_ATTIBUTE = "href";

    /** onClick属性。 */
    public static final String EVENT_ONCLICK = "onClick";

    /** target属性。 */
    public static final String TARGET_ATTRIBUTE = "target";

    /** theadタグ。 */
    public static final String THEAD_TAG = "thead";

    /** thタグ。 */
    public static final String TH_TAG = "th";

    /** white-space:normalスタイル。 */
    public static final String WHITE_SPACE_NORMAL = "white-space:normal";

    /** TYPE属性値checkbox。 */
    public static final String TYPE_CHECKBOX = "checkbox";

    /** TYPE属性値radio。 */
    public static final String TYPE_RADIO = "radio";

    /** font-sizeスタイル属性。 */
    public static final String FONT_SIZE = "font-size";

    /** ラベル右側の幅。 */
    public static final String LABEL_RIGHT_WIDTH = "16";

    /** ラベル中央の幅。 */
    public static final String LABEL_CENTER_WIDTH = "8";

    /** 空白ページのURL。 */
    public static final String HREF_URL = "about:blank";

    /** tbodyタグ。 */
    public static final String TBODY = "tbody";

    /** 左揃え。 */
    public static final String LEFT = "left";

    /** ulタグ。 */
    public static final String UL_TAG = "ul";

    /** liタグ。 */
    public static final String LI_TAG = "li";

    /** font-weightスタイル属性。 */
    public static final String FONT_WEIGHT = "font-weight";

    /** 太字。 */
    public static final String BOLD = "bold";

    /** disabled属性。 */
    public static final String DISABLED = "disabled";

    /** h2タグ。 */
    public static final String H2_TAG = "h2";

    /** 値auto。 */
    public static final String AUTO = "auto";

    /** summary属性。 */
    public static final String SUMMARY_ATTRIBUTE = "summary";

    /** break属性。 */
    public static final String BREAK_ATTRIBUTE = "break";

    /** 値both。 */
    public static final String BOTH = "both";

    /** emタグ。 */
    public static final String EM_TAG = "em";

    /** タブ画像のサイズ。 */
    public static final String TAB_IMAGE_SIZE = "16";

    /** valign属性。 */
    public static final String VALIGN_ATTRIBUTE = "valign";

    /** 上揃え。 */
    public static final String TOP = "top";

    /** 下揃え。 */
    public static final String BOTTOM = "bottom";

    /** cellpadding属性。 */
    public static final String CELLPADDING_ATTRIBUTE = "cellpadding";

    /** cellspacing属性。 */
    public static final String CELLSPACING_ATTRIBUTE = "cellspacing";

    /** HTML 100%。 */
    public static final String HUNDRED_PERCENTAGE = "100%";

    /** HTML _self。 */
    public static final String SELF = "_self";

    /** nobrタグ。 */
    public static final String NO_NEWLINE_TAG = "nobr";

    /** wbrタグ。 */
    public static final String W_NEWLINE_TAG = "wbr";

    /** エクスプローラ上部のスタイルクラス。 */
    public static final String EXPLORER_TOP_STYLE = "sed01-explorer-top";

    /** ロゴ上部のスタイルクラス。 */
    public static final String LOGO_TOP = "sed01-logo-top";
}

package jp.co.elbelio.soft.sed.common.component.html.tree;

/**
 * クラス説明 ツリーコンポーネントのタグ書き込み用の定数クラス <br>
 */
public class TreeConstants {

    /** JavaScript：Array */
    public static final String ARRAY = "Array";

    /** スタイルクラス：DIV_TREE_CONTENTS */
    public static final String DIV_TREE_CONTENTS = "[\"DIV_TREE_CONTENTS\"] = ";

    /** スタイルクラス：DIV_TREE_ITEM */
    public static final String DIV_TREE_ITEM = "[\"DIV_TREE_ITEM\"] = ";

    /** スタイルクラス：SPAN_NODE_SELECT */
    public static final String SPAN_NODE_SELECT = "[\"SPAN_NODE_SELECT\"] = ";

    /** スタイルクラス：ANCHOR_NODE_OPERATION */
    public static final String ANCHOR_NODE_OPERATION = "[\"ANCHOR_NODE_OPERATION\"] = ";

    /** スタイルクラス：SPAN_NODE_FOCUS */
    public static final String SPAN_NODE_FOCUS = "[\"SPAN_NODE_FOCUS\"] = ";

    /** スタイルクラス：SPAN_NODE_NORMAL */
    public static final String SPAN_NODE_NORMAL = "[\"SPAN_NODE_NORMAL\"] = ";

    /** スタイルクラス：DIV_ROOT_NODE */
    public static final String DIV_ROOT_NODE = "[\"DIV_ROOT_NODE\"] = ";

    /** スタイルクラス：INPUT_CHECKBOX */
    public static final String INPUT_CHECKBOX = "[\"INPUT_CHECKBOX\"] = ";

    /** スタイルクラス：SELECTED_CHECKBOX */
    public static final String SELECTED_CHECKBOX = "[\"SELECTED_CHECKBOX\"] = ";

    /** スタイルクラス：NOT_SELECTED_CHECKBOX */
    public static final String NOT_SELECTED_CHECKBOX = "[\"NOT_SELECTED_CHECKBOX\"] = ";

    /** スタイルクラス：CHILD_SELECTED_CHECKBOX */
    public static final String CHILD_SELECTED_CHECKBOX = "[\"CHILD_SELECTED_CHECKBOX\"] = ";

    /** リクエストタイプ：close */
    public static final String REQUEST_TYPE_CLOSE = "close";

    /** リクエストタイプ：refresh */
    public static final String REQUEST_TYPE_REFRESH = "refresh";

    /** リクエストタイプ：open */
    public static final String REQUEST_TYPE_OPEN = "open";

    /** アイコン画像の縦サイズ */
    public static final String IMAGES_HEIGHT = "16";

    /** アイコン画像の横サイズ */
    public static final String IMAGES_WIDTH = "16";

    /** 最大の深さ */
    public static final int MAX_DEPTH = 300;

}

package jp.co.elbelio.soft.sed.common.component.common.constant;

/**
 * JavaScript定数を定義します。
 */
public final class JsRsv {

    /** フレーム変数名。 */
    public static final String FRAME_VAR = "_wcgVars";

    /** フレーム変数の一時領域。 */
    public static final String FRAME_TMP = FRAME_VAR + ".tmp";

    /** フレーム変数のイベントハンドラ。 */
    public static final String FRAME_EH = FRAME_VAR + ".eh";

    /** フレーム変数のUIControllerマネージャ。 */
    public static final String FRAME_UICM = FRAME_VAR + ".uicManager";

    /**　handleOnChangeメソッド呼出し。*/
    public static final String HANDLE_ONCHANGE = ".handleOnChange(";

    /**　handleOnMouseOverメソッド呼出し。*/
    public static final String HANDLE_ONMOUSEOVER = ".handleOnMouseOver(";

    /**　handleOnMouseOutメソッド呼出し。*/
    public static final String HANDLE_ONMOUSEOUT = ".handleOnMouseOut(";

    /**　handleOnMouseDownメソッド呼出し。*/
    public static final String HANDLE_ONMOUSEDOWN = ".handleOnMouseDown(";

    /**　handleOnMouseUpメソッド呼出し。*/
    public static final String HANDLE_ONMOUSEUP = ".handleOnMouseUp(";

    /**　handleOnClickメソッド呼出し。*/
    public static final String HANDLE_ONCLICK = ".handleOnClick(";

    /**　handleOnKeyDownメソッド呼出し。*/
    public static final String HANDLE_ONKEYDOWN = ".handleOnKeyDown(";

    /**　handleOnKeyUpメソッド呼出し。*/
    public static final String HANDLE_ONKEYUP = ".handleOnKeyUp(";

    /**　handleOnKeyPressメソッド呼出し。*/
    public static final String HANDLE_ONKEYPRESS = ".handleOnKeyPress(";

    /**　handleOnXxxメソッド実行後falseを返却する。*/
    public static final String FALSE_RETURN = "; return false;";

    /**　handleOnBlurメソッド呼出し。*/
    public static final String HANDLE_ONBLUR = ".handleOnBlur(";

    /**　registUIControllerメソッド呼出し。*/
    public static final String REGISTER_UICONTROLLER = ".registUIController(";

    /**　handleOnFocusメソッド呼出し。*/
    public static final String HANDLE_ONFOCUS = ".handleOnFocus(";

    /**　javascriptイベント定義。*/
    public static final String ONFOCUS = "onFocus";

    /**　javascriptイベント定義。*/
    public static final String ONCHANGE = "onChange";

    /**　javascriptイベント定義。*/
    public static final String ONKEYUP = "onKeyUp";

    /**　イベントのX座標。*/
    public static final String EVENT_CLIENTX = "event.clientX";

    /**　イベントのY座標。*/
    public static final String EVENT_CLIENTY = "event.clientY";

    /**　handleOnMouseMoveメソッド呼出し。*/
    public static final String HANDLE_ONMOUSEMOVE = ".handleOnMouseMove(";

    /**　何もしないjavascript URL。*/
    public static final String JAVASCRIPT = "javascript:void(0);";

    /**　何もしないjavascript URL(false値)。 */
    public static final String VOID_FUNC = "javascript:void(false);";

    /**　getUIControllerメソッド呼出し。 */
    public static final String GET_UICONTROLLER = ".getUIController(";

    /**　イベントオブジェクト名。*/
    public static final String EVENT_OBJECT = "event";

    /**　handleOnScrollメソッド呼出し。 */
    public static final String HANDLE_ON_SCROLL = ".handleOnScroll(";

    /**　onkeydown属性。 */
    public static final String ONKEYDOWN = "onkeydown";

    /**　onscroll属性。 */
    public static final String ONSCROLL_ATTRIBUTE = "onscroll";

    /**　JavaScriptにて戻り値を返却する。 */
    public static final String RETURN = "return";

    /**　JavaScriptにて変数を定義する場合に使用する。 */
    public static final String VAR = "var ";

    /**　addExplorerMenuUICメソッド呼出し。 */
    public static final String ADDEXPLORER_UICONTROLLER = ".addExplorerMenuUIC(";

    /**　addMenuItemメソッド呼出し。 */
    public static final String ADDEXPANDABLEMENU_UICONTROLLER = ".addMenuItem(";

    /**　JavaScriptにて戻り値を返却する。 */
    public static final String RETURN_SPACE = "return ";

}

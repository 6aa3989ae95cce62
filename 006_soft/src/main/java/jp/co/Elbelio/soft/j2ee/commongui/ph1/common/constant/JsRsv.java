package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant;

/**
 * JavaScript定数を定義します。
 */
public final class JsRsv {

    /** フレーム変数名。 */
    public static final String FRAME_VAR = "_chicVars";

    /** フレーム変数の一時領域。 */
    public static final String FRAME_TMP = FRAME_VAR + ".tmp";

    /** フレーム変数のイベントハンドラ。 */
    public static final String FRAME_EH = FRAME_VAR + ".eh";

    /** フレーム変数のUIControllerマネージャ。 */
    public static final String FRAME_UICM = FRAME_VAR + ".uicManager";
}

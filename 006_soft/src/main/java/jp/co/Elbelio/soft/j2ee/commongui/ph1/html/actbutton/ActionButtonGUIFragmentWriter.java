/*
 * Writes one action button as HTML through the shared writer, optionally preceded by a script
 * block that creates and registers a client-side controller object for it. writeActionButtonTag
 * traces the data model, returns with no output for nop, and checks the required fields. It then
 * either reuses the item ID given to the constructor or takes a new ID from the numberer and
 * writes the controller script. Last, it writes either a plain button input or an image-style
 * button whose event handlers all refer to that ID. The two createJsParam overloads build the
 * comma-prefixed, quoted arguments for the controller constructor call.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.actbutton;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * <p>
 * Description: JSPカスタムタグでActionButtonを描画するためのライターです。
 * </p>
 */
public class ActionButtonGUIFragmentWriter extends
        ActionButtonGUIFragmentWriterBase {

    /**
     * クラス名
     */
    private static final String m_className = "ActionButtonGUIFragmentWriter";

    /**
     * アイテム ID
     */
    private String m_uicId = null;

    /**
     * アクションボタンのUICクラス名
     */
    private static final String UIC_ACTIONBUTTON_CLASSNAME = "ChicActionButtonUIC";

    /**
     * コンストラクタ
     *
     * @param f_writerIF ライターIF
     * @param f_dataModel データモデル
     * @param f_look ルック
     * @param f_numberer ナンバラー
     */
    public ActionButtonGUIFragmentWriter(HTMLWriterIF f_writerIF,
            ActionButtonDataModel f_dataModel, ActionButtonLook f_look,
            Numberer f_numberer) {
        // With this constructor m_uicId stays null, so writeActionButtonTag always takes a new ID
        // from the numberer and writes the controller script.
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * コンストラクタ
     *
     * @param f_writerIF ライターIF
     * @param f_dataModel データモデル
     * @param f_look ルック
     * @param f_numberer ナンバラー
     * @param uicId アイテムID
     */
    public ActionButtonGUIFragmentWriter(HTMLWriterIF f_writerIF,
            ActionButtonDataModel f_dataModel, ActionButtonLook f_look,
            Numberer f_numberer, String uicId) {
        // A non-null uicId makes writeActionButtonTag skip the script block and bind the button's
        // handlers to this existing ID; null behaves like the four-argument constructor.
        super(f_writerIF, f_dataModel, f_look, f_numberer);
        // アイテムIDを設定
        this.m_uicId = uicId;
    }

    /**
     * actionButtonのhtml出力を行う。
     *
     * @throws IOException IOエラーが発生した場合
     * @throws ChicAPDataException html出力時のデータ整合性のチェックに引っかかった場合
     */
    public void writeActionButtonTag() throws IOException, ChicAPDataException {

        // メソッド名
        String f_methodName = "writeActionButtonTag";
        // 処理開始メッセージ出力
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);
        // メンバ変数情報
        StringBuffer sb = new StringBuffer();
        // Every model value is concatenated into one trace message before any check, so null
        // fields appear as the text "null" here rather than failing.
        sb.append("m_id           = " + m_dataModel.getId() + ", ");
        sb.append("m_clickHandler = " + m_dataModel.getClickHandler() + ", ");
        sb.append("m_text         = " + m_dataModel.getText() + ", ");
        sb.append("m_tip          = " + m_dataModel.getTip() + ", ");
        sb.append("m_postName     = " + m_dataModel.getPostName() + ", ");
        sb.append("m_postValue    = " + m_dataModel.getPostValue() + ", ");
        sb.append("m_url          = " + m_dataModel.getUrl() + ", ");
        sb.append("m_target       = " + m_dataModel.getTarget() + ", ");
        sb.append("m_disabled     = " + m_dataModel.isDisabled() + ", ");
        sb.append("m_hidden       = " + m_dataModel.isHidden() + ", ");
        sb.append("m_nop          = " + m_dataModel.isNop() + ", ");
        sb.append("m_urlBase      = " + m_dataModel.getUrlBase() + ", ");
        sb.append("m_name         = " + m_dataModel.getName() + ", ");
        sb.append("m_type         = " + m_dataModel.getType() + ", ");
        sb.append("m_isIMG        = " + m_dataModel.getIsIMG() + ", ");
        Object[] obj = { sb.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj); // メンバ変数値メッセージ
        // nopの場合は何も出力せずにreturn
        if (m_dataModel.isNop()) {
            // The nop check comes before all validation, so a nop button with missing id or
            // postName produces no output and no exception.
            return;
        }
        // postValueを指定する場合はpostNameが必須
        if (m_dataModel.getPostValue() != null && m_dataModel.getPostName() == null) {
            // The message arguments pair each field name with its value, e.g. {"postName", "null",
            // "postValue", "abc"} when only postValue "abc" was supplied.
            StringBuffer sb1 = new StringBuffer();
            sb1.append("postName");
            StringBuffer sb2 = new StringBuffer();
            sb2.append("null");
            StringBuffer sb3 = new StringBuffer();
            sb3.append("postValue");
            StringBuffer sb4 = new StringBuffer();
            sb4.append(m_dataModel.getPostValue());
            Object[] obj2 = { sb1.toString(), sb2.toString(), sb3.toString(), sb4.toString() };
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90004-E", obj2);
        }
        // id is required because it is used for the controller's arguments and for the element's
        // id attribute.
        if (m_dataModel.getId() == null) {
            StringBuffer sb1 = new StringBuffer();
            sb1.append("id");
            StringBuffer sb2 = new StringBuffer();
            sb2.append("null");
            Object[] obj3 = { sb1.toString(), sb2.toString() };

            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90004-E", obj3);
        }
        // uicId is written unquoted into every handler call below, so it must be a value that can
        // stand as a script argument as it is.
        String uicId = null;
        if (m_uicId != null) { // アイテムIDがnullではない
            uicId = m_uicId;
        } else {
            // uicIdを新規生成し、UICを生成・登録するスクリプトを出力
            uicId = m_numberer.createNewId();
            // The script assigns new ChicActionButtonUIC(uicId, id, name, urlBase, postName,
            // postValue, url, target, clickHandler, array, disabled, hidden, isIMG) to a temporary
            // frame variable, and the arguments must stay in this order. Each string goes through
            // createJsParam, so "btn1" becomes ,'btn1' and a null becomes ,null.
            m_writerIF.startElement("SCRIPT");
            m_writerIF.writeAttribute("type", "text/javascript");
            // new
            m_writerIF.writeText(JsRsv.FRAME_TMP + "= new "
                    + UIC_ACTIONBUTTON_CLASSNAME + "(");
            // id, name, urlBase, postName
            m_writerIF
                    .writeText(uicId
                            + createJsParam(EscapeUtil
                                            .escapeJsString(m_dataModel.getId()), true)
                            + createJsParam(EscapeUtil
                                            .escapeJsString(m_dataModel.getName()), true)
                            + createJsParam(EscapeUtil
                                            .escapeJsString(m_dataModel.getUrlBase()), true)
                            + createJsParam(EscapeUtil
                            .escapeJsString(m_dataModel.getPostName()), true));
            // postValue, url, target, clickHandler
            m_writerIF
                    .writeText(
                            createJsParam(EscapeUtil
                                    .escapeJsString(m_dataModel.getPostValue()), true)
                                    + createJsParam(
                                            EscapeUtil
                                                    .escapeJsString(m_dataModel.getUrl()),
                                            true)
                                    + createJsParam(
                                            EscapeUtil
                                                    .escapeJsString(m_dataModel.getTarget()),
                                            true)
                                    + createJsParam(
                                            EscapeUtil
                                                    .escapeJsString(m_dataModel.getClickHandler()),
                                            true) // disabledUICIds
                                    + ","
                                    + "new Array("
                                    + createJsParam(
                                            EscapeUtil
                                                    .escapeJsString("'" + m_dataModel.getId()
                                                                    + "'"),
                                            false) + ")");
            // disabledMode, hiddenMode, isIMG
            m_writerIF.writeText(createJsParam(m_dataModel.isDisabled(), true)
                    + createJsParam(m_dataModel.isHidden(), true)
                    + createJsParam(m_dataModel.isIMG(), true));
            // Closes the constructor call; the three booleans go through the String overload, so
            // they appear as quoted text such as ,'true' rather than bare script booleans.
            m_writerIF.writeText(");");
            // UICを登録するスクリプトを出力
            m_writerIF.writeText(JsRsv.FRAME_UICM + ".registUIController("
                    + JsRsv.FRAME_TMP + ");");
            // Registration must come after the construction above, because it passes the same
            // temporary variable that the constructor call just assigned.
            m_writerIF.endElement("SCRIPT");
        }
        String esText = null;
        // type is compared with equals on the returned value, so a null type raises
        // NullPointerException instead of the data exception used for other bad types.
        if (m_dataModel.getType().equals("html")) { // （ボタンタイプはhtml）
            // The html type writes one button input whose class comes from the look and whose
            // label comes from the text field.
            m_writerIF.startElement("input");
            m_writerIF.writeAttribute("type", "button");
            m_writerIF.writeAttribute("class", EscapeUtil
                            .escapeHtmlAttr(m_look.getAction_button_image()));
            // 非表示の場合
            if (m_dataModel.isHidden()) {
                // Hiding is done with an inline style only; the button is still written to the
                // page.
                m_writerIF.writeAttribute("style",
                                "display:none");
            }
            // id
            m_writerIF.writeAttribute("id", EscapeUtil
                            .escapeHtmlAttr(m_dataModel.getId()));

            // イベント指定

            m_writerIF.writeAttribute("onclick", JsRsv.FRAME_EH
                    + ".handleOnClick(" + uicId + ")" + "; return false;");
            // text
            if (m_dataModel.getText() == null) {
                // text is checked only after the start tag and several attributes are written, so
                // on this failure part of the element has already gone to the writer.
                StringBuffer sb1 = new StringBuffer();
                sb1.append("text");
                StringBuffer sb2 = new StringBuffer();
                sb2.append("null");
                Object[] obj4 = { sb1.toString(), sb2.toString() };
                throw new ChicAPDataException(m_className, f_methodName,
                        "KEHG90004-E", obj4);
            }

            esText = EscapeUtil.escapeHtmlAttr(m_dataModel.getText());
            m_writerIF.writeAttribute("value", esText);

            // tip
            esText = EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());
            // The tip is escaped and written as the tooltip, with no null check as is done for
            // text.
            m_writerIF.writeAttribute("title", esText);

            m_writerIF.endElement("input");

        } else if (m_dataModel.getType().equals("image")) { // （ボタンタイプはimage）
            // The image type writes an image input when getIsIMG is false, or an anchor that wraps
            // an img element when it is true.
            String espTip = null;
            if (!m_dataModel.getIsIMG()) { // IMGを表示するか否か
                m_writerIF.startElement("input");
                m_writerIF.writeAttribute("type", "image");

            } else {
                // For the anchor form the hidden style goes on the anchor itself; the img inside
                // gets its own hidden style further down.
                m_writerIF.startElement("a");
                m_writerIF.writeAttribute("href", Html.HREF_URL);
                // 非表示の場合
                if (m_dataModel.isHidden()) {
                    m_writerIF.writeAttribute("style",
                            "display:none");
                }
            }
            // class, id and the five mouse handlers are written before any img start tag, so in
            // the anchor form they belong to the anchor.
            m_writerIF.writeAttribute("class", EscapeUtil
                            .escapeHtmlAttr(m_look.getAction_button_image()));
            m_writerIF.writeAttribute("id", EscapeUtil
                            .escapeHtmlAttr(m_dataModel.getId()));
            m_writerIF.writeAttribute("onmouseover", JsRsv.FRAME_EH
                            + ".handleOnMouseOver(" + uicId + ")");
            m_writerIF.writeAttribute("onmouseout", JsRsv.FRAME_EH
                            + ".handleOnMouseOut(" + uicId + ")");
            m_writerIF.writeAttribute("onmousedown", JsRsv.FRAME_EH
                            + ".handleOnMouseDown(" + uicId + ")");
            m_writerIF.writeAttribute("onmouseup", JsRsv.FRAME_EH
                            + ".handleOnMouseUp(" + uicId + ")");
            m_writerIF.writeAttribute("onclick", JsRsv.FRAME_EH
                    + ".handleOnClick(" + uicId + ")" + "; return false;");
            if (m_dataModel.getIsIMG()) {
                // From here on the style, src, title and alt attributes follow the img start tag
                // rather than the anchor's.
                m_writerIF.startElement("img");
                m_writerIF.writeAttribute("class", EscapeUtil
                                .escapeHtmlAttr(m_look.getAction_button_IMG()));
            }
            // 非表示の場合
            if (m_dataModel.isHidden()) {
                // The input form needs only display:none, while the img form also sets margin to
                // zero.
                if (!m_dataModel.getIsIMG()) {
                    m_writerIF.writeAttribute("style",
                            "display:none");
                } else {
                    // IMGの場合はmarginも0にする
                    m_writerIF
                            .writeAttribute("style",
                                            "display:none; margin:0px");
                }
            }
            // 画像名のチェック
            if (m_dataModel.getName() == null) {
                // name is required because it forms the image file name; e.g. urlBase "/img" and
                // name "ok" give src "/img/100/ok_nm.gif".
                StringBuffer sb1 = new StringBuffer();
                sb1.append("name");
                StringBuffer sb2 = new StringBuffer();
                sb2.append("null");
                Object[] obj5 = { sb1.toString(), sb2.toString() };
                throw new ChicAPDataException(m_className, f_methodName,
                        "KEHG90004-E", obj5);
            }
            // 画像
            m_writerIF.writeAttribute("src", EscapeUtil
                    .escapeHtmlAttr(m_dataModel.getUrlBase() + "/" + ("100")
                            + "/" + m_dataModel.getName() + "_nm.gif"));

            // tip
            espTip = EscapeUtil.escapeHtmlAttr(m_dataModel.getTip());
            // The same escaped tip is used for both title and alt.
            m_writerIF.writeAttribute("title", espTip);

            // alt
            m_writerIF.writeAttribute("alt", espTip);

            // Ends whichever outer element was started at the top of this branch, chosen by the
            // same getIsIMG test.
            if (!m_dataModel.getIsIMG()) {
                m_writerIF.endElement("input");
            } else {
                m_writerIF.endElement("a");
            }
        } else {
            // Any type other than "html" or "image" is rejected, with the field name and the given
            // value as message arguments.
            StringBuffer sb1 = new StringBuffer();
            sb1.append("type");
            StringBuffer sb2 = new StringBuffer();
            sb2.append(m_dataModel.getType());
            Object[] obj6 = { sb1.toString(), sb2.toString() };
            // サポートしていないタイプ
            throw new ChicAPDataException(m_className, f_methodName,
                    "KEHG90004-E", obj6);
        }
        // 正常終了メッセージ書き込み
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * javaParam boolean
     *
     * @param javaParam param
     * @param withComma boolean
     * @return String
     */
    private String createJsParam(boolean javaParam, boolean withComma) {

        // メソッド名
        String f_methodName = "createJsParam";
        // 処理開始メッセージ出力
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // 引数情報
        StringBuffer sb = new StringBuffer();
        // The start, trace and end messages are all written before the value is converted, so the
        // log shows this call as finished before its result exists.
        sb.append("javaParam = " + javaParam + ", ");
        sb.append("withCommna = " + withComma + ", ");
        Object[] obj = { sb.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // メソッド終了
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

        // Turns the boolean into the text "true" or "false" and reuses the String overload, so
        // true with a comma gives ,'true'.
        if (javaParam) {
            return createJsParam("true", withComma);
        } else {
            return createJsParam("false", withComma);
        }
    }

    /**
     * javaParam, withComma
     *
     * @param javaParam param
     * @param withComma boolean
     * @return String
     */
    private String createJsParam(String javaParam, boolean withComma) {
        // メソッド名
        String f_methodName = "createJsParam";
        // 処理開始メッセージ出力
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // 引数情報
        StringBuffer sb = new StringBuffer();
        sb.append("javaParam = " + javaParam + ", ");
        sb.append("withCommna = " + withComma + ", ");
        Object[] obj = { sb.toString() };
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // メソッド終了
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

        // Builds an optional leading comma followed by the quoted value, or the bare word null
        // when the value is null.
        StringBuffer ret = new StringBuffer("");

        // The comma is placed before the value so calls can be chained after a first argument; the
        // first argument in the array above passes false to avoid a leading comma.
        if (withComma) {
            ret.append(",");
        }

        if (javaParam == null) {
            ret.append("null");
        } else {
            // The value is wrapped in single quotes without further escaping here, so callers
            // escape it first, as writeActionButtonTag does with escapeJsString.
            ret.append("'");
            ret.append(javaParam);
            ret.append("'");
        }

        // The end message is written a second time, now after the result is built.
        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);

        return ret.toString();
    }

}

/*
 * Renders a menu as HTML with inline JavaScript. startMenuTag writes a script that creates and
 * registers a client menu controller, then the clickable menu entry with its icon, and opens a
 * hidden div and list for the items. writeMenuItemTag writes one controller script and one list
 * item for the item model that getLastMenuItemDataModel returns. endMenuTag closes the list and
 * div. Ids from the numberer link each script controller to the onClick call of the same element,
 * and the calls must run as start, items, end, because only endMenuTag closes what startMenuTag
 * opens.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.menu;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.menu.MenuLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu.MenuTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * メニュータグのGUIフラグメント出力クラス
 */
public class MenuGUIFragmentWriter extends MenuGUIFragmentWriterBase {

    /** クライアントサイドのメニューコントローラのクラス名 */
    private static final String UIC_MENU_CLASSNAME = "ChicMenuUIC";

    /** クライアントサイドのメニュー項目コントローラのクラス名 */
    private static final String UIC_MENUITEM_CLASSNAME = "ChicMenuItemUIC";

    /** クラス名*/
    private static final String m_className =
        "MenuGUIFragmentWriter";

    /**
     * メニューのID
     * @see #startMenuTag
     */
    private String m_menuId = null;


    /**
     * メニューの個々の項目に付加するID
     * @see #writeMenuItemTag
     */
    private String m_menuItemId = null;

    /**
     * 相対URLを記述する際に使用する接頭辞
     */
    private String m_urlBase = m_dataModel.getMenuTagDataModel().getUrlBase();

    /** メニュー項目の送信方法: POST */
    private static final int DOPOST = 0;

    /** メニュー項目の送信方法: GET（URLへ遷移） */
    private static final int DOGET = 1;

    /** メニュー項目の送信方法: 送信しない */
    private static final int DONOT = 2;


    /** コンストラクタ */
    public MenuGUIFragmentWriter(HTMLWriterIF f_writerIF,
            MenuDataModel f_dataModel, MenuLook f_look, Numberer f_numberer) {
        // The base constructor stores the data model before this class's field initializers run,
        // so m_urlBase can read it there. A null data model therefore fails during construction,
        // when m_urlBase is initialized.
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
     * メニュータグを出力するメソッド。
     *
     * 乗せ換え部員は、このメソッドをオーバライドして、
     * 独自の出力処理を行わせることができる。
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicAPDataException    予期せぬエラーが発生した場合
     */
    public void startMenuTag() throws IOException, ChicAPDataException{
        final String f_methodName = "startMenuTag";
        // Start and end log entries bracket the method. If writing throws an IOException, the
        // exception propagates and the end entry is not logged.
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // menu_idの生成（HTML配下のJavaScriptで使用）
        m_menuId = m_numberer.createNewId();

        // 変数の定義
        HTMLWriterIF writer = m_writerIF;
        MenuTagDataModel model =
            m_dataModel.getMenuTagDataModel();
        MenuLook look = m_look;

        // トレースログ
        StringBuffer sb = new StringBuffer();
        // The trace text concatenates the raw values, so fields that are not set appear as the
        // word null, e.g. m_id = file, m_text = null, m_tip = null, .
        sb.append("m_id = " + model.getId() + ", ");
        sb.append("m_text = " + model.getText() + ", ");
        sb.append("m_tip = " + model.getTip() + ", ");
        Object[] obj = {sb.toString()};
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // JavaScriptの作成
        StringBuffer menuBuf = new StringBuffer();
        writer.startElement("script");
        writer.writeAttribute("type",
                "text/javascript");
        writer.writeAttribute("language",
                "javascript");
        // Builds two statements. For id "file" and a urlBase of "ctx/", the first is
        // JsRsv.FRAME_TMP = new ChicMenuUIC(<menuId>,'menuClicked','file',this,'ctx/'); and the
        // second registers that same temporary object through JsRsv.FRAME_UICM.registUIController.
        menuBuf.append(JsRsv.FRAME_TMP);
        menuBuf.append(" = new ");
        menuBuf.append(UIC_MENU_CLASSNAME);
        menuBuf.append("(");
        menuBuf.append(m_menuId);
        menuBuf.append(",'");
        menuBuf.append("menuClicked");
        menuBuf.append("'");
        // With withComma true, createJsParam prefixes the comma and quotes the escaped id; a null
        // id becomes the bare word null.
        menuBuf.append(createJsParam(
                EscapeUtil.escapeJsString(model.getId()), true));
        menuBuf.append(",this");
        // 相対パスの基準パスを指定
        menuBuf.append(",'" + m_urlBase);
        menuBuf.append("');");
        menuBuf.append(JsRsv.FRAME_UICM + ".registUIController(");
        menuBuf.append(JsRsv.FRAME_TMP);
        menuBuf.append(");");
        writer.writeText(menuBuf.toString());
        writer.endElement("script");

        // メニューの作成
        writer.startElement("li");
        writer.writeAttribute("class",
                "v50-menubar-action-menu-items");
        writer.startElement("a");
        writer.writeAttribute("href", Html.HREF_URL);
        writer.writeAttribute("id",
                EscapeUtil.escapeHtmlAttr(model.getId()));
        // The click handler gets the same numbered id that was passed to the controller
        // constructor, so a click on this link and the registered controller carry the same id.
        writer.writeAttribute("onClick",
                "return " + JsRsv.FRAME_EH + ".handleOnClick("
                + m_menuId
                + ",this" + ");");
        // Title and link text are written only when set; with a null text, only the icon appears
        // inside the link.
        if (model.getTip() != null) {
            writer.writeAttribute("title",
                    EscapeUtil.escapeHtmlAttr(model.getTip()));
        }
        if (model.getText() != null) {
            writer.writeText(EscapeUtil.escapeHtmlText(model.getText()));
        }
        writer.startElement("img");
        // The icon id is the escaped menu id plus _mark, e.g. file_mark.
        writer.writeAttribute("id",
            EscapeUtil.escapeHtmlAttr(model.getId()) + "_mark");
        writer.writeAttribute("class",
            "v50-menubar-action-menu-item-icons");
        writer.writeAttribute("src",
            m_urlBase + "images/icn-extend-menu.gif");
        writer.writeAttribute("height",
            "12");
        writer.writeAttribute("width",
            "12");
        writer.endElement("a");
        writer.endElement("li");

        //　子のメニューを作成する
        writer.startElement("div");
        // The item container id is the escaped menu id plus Item, e.g. fileItem, and the container
        // starts hidden.
        writer.writeAttribute("id",
            EscapeUtil.escapeHtmlAttr(model.getId()) + "Item");
        writer.writeAttribute("class",
            "v50-menubar-menu-file");
        writer.writeAttribute("style",
            "visibility:hidden;");
        // The list is opened as raw text, and both it and the div stay open after this method
        // returns. endMenuTag closes them, with the items written in between.
        writer.writeText("<ul>");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * メニュータグを出力終了するメソッド。
     *
     * 乗せ換え部員は、このメソッドをオーバライドして、
     * 独自の出力処理を行わせることができる。
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicAPDataException    予期せぬエラーが発生した場合
     */
    public void endMenuTag() throws IOException, ChicAPDataException {
        final String f_methodName = "endMenuTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // writerの取得
        HTMLWriterIF writer = m_writerIF;

        // 閉じタグの作成
        writer.endElement("ul");
        // ul is closed before div, matching the nesting that startMenuTag opened.
        writer.endElement("div");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * メニュー項目を出力するメソッド。
     *
     * 乗せ換え部員は、このメソッドをオーバライドして、
     * 独自の出力処理を行わせることができる。
     *
     * @throws IOException     XMLのOut出力でエラーが発生した場合
     * @throws ChicAPDataException    予期せぬエラーが発生した場合
     */
    public void writeMenuItemTag() throws IOException, ChicAPDataException {
        final String f_methodName = "writeMenuItemTag";
        LoggerHolder.getLogger().printStartMethod(m_className, f_methodName,
                "KEHG90000-I", null);

        // メニュー項目のＩＤを作成
        m_menuItemId = m_numberer.createNewId();

        // 変数の定義
        HTMLWriterIF writer = m_writerIF;
        // The item rendered is the one getLastMenuItemDataModel returns, so the item model must be
        // in place before each call. A null result fails at the trace log below.
        MenuTagDataModel model =
            m_dataModel.getMenuTagDataModel();
        MenuItemDataModel itModel =
            model.getLastMenuItemDataModel();
        MenuLook look = m_look;

        // トレースログ
        StringBuffer sb = new StringBuffer();
        sb.append("m_id = " + itModel.getId() + ", ");
        sb.append("m_clickHandler = " + itModel.getClickHandler() + ", ");
        sb.append("m_text = " + itModel.getText() + ", ");
        sb.append("m_tip = " + itModel.getTip() + ", ");
        sb.append("m_postName = " + itModel.getPostName() + ", ");
        sb.append("m_postValue = " + itModel.getPostValue() + ", ");
        sb.append("m_url = " + itModel.getUrl() + ", ");
        sb.append("m_target = " + itModel.getTarget() + ", ");
        Object[] obj = {sb.toString()};
        LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName,
                "KEHG90002-I", obj);

        // 選択されたメニューに対する動作を決定
        int sendType;
        // Exactly one send type is chosen, and postName is checked first. postName "p" with url
        // "u" gives DOPOST (0), url alone gives DOGET (1), and neither gives DONOT (2).
        if (itModel.getPostName() != null) {
            sendType = DOPOST;
        } else if (itModel.getUrl() != null)  {
            sendType = DOGET;
        } else {
            sendType = DONOT;
        }

        // メニュー項目のコントローラを生成するJavaScript
        writer.startElement("SCRIPT");
        writer.writeAttribute("type",
            "text/javascript");
        // The constructor arguments, in order, are the numbered item id, then id, postName,
        // postValue, url, target, clickHandler, hidden and sendType. For example, hidden false
        // with sendType 1 ends the call with ,'false',1);
        writer.writeText(JsRsv.FRAME_TMP + "= new " + UIC_MENUITEM_CLASSNAME
                + "(");
        writer.writeText(new StringBuffer()
                .append(m_menuItemId)
                .append(createJsParam(
                        EscapeUtil.escapeJsString(itModel.getId()), true))
                .append(createJsParam(EscapeUtil.escapeJsString(
                        itModel.getPostName()), true)).toString());
        writer.writeText(new StringBuffer()
                .append(createJsParam(EscapeUtil.escapeJsString(
                        itModel.getPostValue()), true))
                .append(createJsParam(EscapeUtil.escapeJsString(
                        itModel.getUrl()), true))
                .append(createJsParam(EscapeUtil.escapeJsString(
                        itModel.getTarget()), true))
                .append(createJsParam(EscapeUtil.escapeJsString(
                        itModel.getClickHandler()), true)).toString());
        // isHidden goes through the boolean overload, so it arrives as the quoted string 'true' or
        // 'false', while sendType is written as a bare number.
        writer.writeText(new StringBuffer()
                .append(createJsParam(itModel.isHidden(), true))
                .append(",").append(sendType).toString());
        writer.writeText(");");
        // 生成したコントローラを登録
        writer.writeText(JsRsv.FRAME_UICM + ".registUIController(");
        writer.writeText(JsRsv.FRAME_TMP);
        writer.writeText(");");
        writer.endElement("SCRIPT");

        // メニュー
        writer.startElement("li");
        // The li carries the item id escaped for an attribute; an optional hidden input comes
        // before the link.
        writer.writeAttribute("id",
                EscapeUtil.escapeHtmlAttr(itModel.getId()));
        // A hidden input named postName with the value postValue is written only for DOPOST, so
        // the pair is present in the page markup.
        if (sendType == DOPOST) {
            // POST する場合はINPUTタグを挿入する
            writer.startElement("INPUT");
            writer.writeAttribute("type",
                "hidden");
            writer.writeAttribute("name",
                EscapeUtil.escapeHtmlAttr(itModel.getPostName()));
            writer.writeAttribute("value",
                EscapeUtil.escapeHtmlAttr(itModel.getPostValue()));
            writer.endElement("INPUT");
        }
        writer.startElement("a");
        // Only DOGET puts the real URL and target on the link. DOPOST and DONOT use Html.HREF_URL,
        // so url and target appear only among the onClick arguments.
        if (sendType == DOGET) {
            // GET する場合、属性にURLを含める
            writer.writeAttribute("href",
                EscapeUtil.escapeHtmlAttr(itModel.getUrl()));
            writer.writeAttribute("target",
                EscapeUtil.escapeHtmlAttr(itModel.getTarget()));
        } else {
            // otherwise
            writer.writeAttribute("href",
                Html.HREF_URL);
        }
        // The onClick call repeats the constructor's argument list, but its string values use
        // escapeHtmlAttrJsCode because they sit inside an HTML attribute as well as inside
        // JavaScript.
        writer.writeAttribute("onClick",
            "return "
                + JsRsv.FRAME_EH
                + ".handleOnClick("
                + m_menuItemId
                + createJsParam(
                    EscapeUtil.escapeHtmlAttrJsCode(itModel.getId()), true)
                + createJsParam(EscapeUtil.escapeHtmlAttrJsCode(
                    itModel.getPostName()), true)
                + createJsParam(EscapeUtil.escapeHtmlAttrJsCode(
                    itModel.getPostValue()), true)
                + createJsParam(EscapeUtil.escapeHtmlAttrJsCode(
                    itModel.getUrl()), true)
                + createJsParam(EscapeUtil.escapeHtmlAttrJsCode(
                    itModel.getTarget()), true)
                + createJsParam(EscapeUtil.escapeHtmlAttrJsCode(
                    itModel.getClickHandler()), true)
                + createJsParam(itModel.isHidden(), true)
                + "," + sendType + ")");
        if (itModel.getTip() != null) {
            writer.writeAttribute("title",
                EscapeUtil.escapeHtmlAttr(itModel.getTip()));
        }
        writer.closeTag();
        // Unlike the title, the link text is written without a null check.
        writer.writeText(EscapeUtil.escapeHtmlText(itModel.getText()));
        writer.endElement("a");
        writer.endElement("li");

        LoggerHolder.getLogger().printEndMethod(m_className, f_methodName,
                "KEHG90001-I", null);
    }

    /**
     * JavaScriptのパラメータを生成するメソッド(boolean)
     * 例:
     *   true → 'true'
     *
     * @param javaParam パラメータの値
     * @param withComma 先頭に","を付加する場合true
     * @return String JavaScriptのパラメータ
     */
    private String createJsParam(boolean javaParam, boolean withComma) {
        // A boolean becomes a quoted string, not a JavaScript boolean: true with withComma true
        // gives ,'true'.
        if (javaParam) {
            return createJsParam(
                    "true", withComma);
        } else {
            return createJsParam(
                    "false", withComma);
        }
    }

    /**
     * JavaScriptのパラメータを生成するメソッド(String)
     * 例:
     *   abc → 'abc'、null → null
     *
     * @param javaParam パラメータの値
     * @param withComma 先頭に","を付加する場合true
     * @return String JavaScriptのパラメータ
     */
    private String createJsParam(String javaParam, boolean withComma) {
        // 戻り値の定義
        StringBuffer ret = new StringBuffer("");

        // 前を","で始める場合に付加
        if (withComma) {
            // The leading comma lets a parameter follow an earlier argument; every call in this
            // class passes true.
            ret.append(",");
        }

        // JavaScriptに使用する文字に変換
        if (null == javaParam) {
            // Null becomes the unquoted word null, so the JavaScript side receives null rather
            // than the string 'null'.
            ret.append("null");
        } else {
            // The value is placed between single quotes unchanged, so callers escape it first;
            // e.g. abc becomes ,'abc'.
            ret.append("'");
            ret.append(javaParam);
            ret.append("'");
        }

        return ret.toString();
    }
}

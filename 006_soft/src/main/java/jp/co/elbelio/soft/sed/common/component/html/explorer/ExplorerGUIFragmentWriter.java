/*
 * Writes the HTML and inline JavaScript for an explorer panel and the menus inside it, using the
 * look for CSS class names and the data model for ids, labels and menu settings. Callers wrap all
 * output in startExplorerTag/endExplorerTag. Inside that, they either write a one-shot
 * non-expandable menu or wrap writeExpandableMenuItemTag calls in
 * startExpandableMenuTag/endExpandableMenuTag; each start method leaves elements open that only
 * its matching end method closes. Every UIC is built in script as _wcgVars.tmp and registered with
 * the UIC manager; menus are attached to the explorer UIC by explorerId, and items to the current
 * expandable menu by expandableMenuId. Menu methods read only the last menu or item added to the
 * data model, so the model must be filled in before each call.
 */
package jp.co.elbelio.soft.sed.common.component.html.explorer;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExpandableMenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExpandableMenuItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.model.explorer.NonExpandableMenuDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * エクスプローラのHTMLタグを出力するクラスです<br>
 */
public class ExplorerGUIFragmentWriter extends ExplorerGUIFragmentWriterBase {

    /**
     * クラス名（ログ用）
     */
    private static final String CLASSNAME = "ExplorerGUIFragmentWriter";

    /**
     * エクスプローラUIC
     */
    private static final String UIC_EXPLORER_CLASSNAME = "WcgExplorerUIC";

    /**
     * エクスプランダブルメニューUIC
     */
    private static final String UIC_EXPANDABLE_CLASSNAME =
        "WcgExpandableMenuUIC";

    /**
     * ノンエクスプランダブルメニューUIC
     */
    private static final String UIC_NONEXPANDABLE_CLASSNAME =
        "WcgNonExpandableMenuUIC";

    /**
     * エクスプローラＩＤ
     */
    private String explorerId = this.numberer.createNewId();

    /**
     * エクスプランダブルメニューＩＤ
     */
    private String expandableMenuId = null;

    /******************************************************************
     * Constructor
     ******************************************************************/

    /**
     * コンストラクタ<br>
     * 
     * @param writerIF
     *            HTMLライタ
     * @param dataModel
     *            エクスプローラデータモデル
     * @param look
     *            エクスプローラルック
     * @param numberer
     *            ナンバラー
     */
    public ExplorerGUIFragmentWriter(HTMLWriterIF writerIF,
        ExplorerDataModel dataModel, ExplorerLook look, Numberer numberer) {

        // Field initializers, including the one that numbers explorerId, run only after this call
        // returns. Each writer therefore takes one explorer number at construction, from the
        // numberer the base constructor receives.
        super(writerIF, dataModel, look, numberer);

    }

    /******************************************************************
     * Public Methods
     ******************************************************************/

    /**
     * エクスプローラ開始タグ出力
     * 
     * @throws IOException
     *             出力に失敗した時
     */
    public void startExplorerTag() throws IOException {
        String methodName = "startExplorerTag";

        // データモデルから必要情報を取り出す
        String id = this.dataModel.getId();
        // defaultItemId may be null; it is traced only when non-null, but it is still passed to
        // the explorer UIC constructor below.
        String defaultItemId = this.dataModel.getDefaultItemId();
        String urlBase = this.dataModel.getUrlBase();

        // The trace message is built only when a logger is installed; every public method guards
        // its start, trace and end lines with this same null check.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

            // Example: id "exp1", urlBase "/ctx/" and no default item give the trace text
            // "id=exp1, urlBase = /ctx/".
            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("id=" + id);

            if (urlBase != null) {
                traceMsg.append(", urlBase = " + urlBase);
            }

            if (defaultItemId != null) {
                traceMsg.append(", defaultItemId= " + defaultItemId);
            }

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                "I90002", obj);
        }

        // スクリプトタグ出力
        this.writerIF.startElement("script");
        this.writerIF.writeAttribute("type", "text/javascript");

        // ↓JavaScript出力
        StringBuffer buf = new StringBuffer();
        // Builds "_wcgVars.tmp= new WcgExplorerUIC(" with explorerId as the first, unquoted and
        // unescaped argument, followed by seven escaped arguments and ");".
        buf.append("_wcgVars.tmp");
        buf.append("= new ");
        buf.append(ExplorerGUIFragmentWriter.UIC_EXPLORER_CLASSNAME);
        buf.append("(");
        buf.append(this.explorerId);
        // Every argument after the first is passed with true, the same flag used for each
        // non-first argument in this class; only addMenuItem's first argument uses false.
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(id), true));
        // The image URL is the escaped urlBase with a fixed path appended and no slash inserted,
        // so "/ctx/" yields "/ctx/images/wcg-explorer-area-close.gif".
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(urlBase)
            + "images/"
            + "wcg-explorer-area-close.gif", true));
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(urlBase)
            + "images/"
            + "wcg-explorer-area-open.gif", true));
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(defaultItemId), true));
        // The close and open labels given to the script are the same data-model values written as
        // the toggle image's alt and title below.
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.dataModel.getToClose()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.dataModel.getToOpen()), true));

        buf.append(");");

        // The constructor statement must come before the registration text, and both must sit in
        // this one script element, because the next UIC script overwrites _wcgVars.tmp.
        this.writerIF.writeText(buf.toString());

        // ↓UICドキュメントマネージャへの登録処理
        this.writerIF.writeText(writeRegistUIC());

        this.writerIF.endElement("script");

        // ↓HTML出力
        this.writerIF.startElement("div");
        // The outer div carries the data-model id and stays open until endExplorerTag closes it.
        this.writerIF.writeAttribute("id", EscapeUtil
            .escapeHtmlAttr(id));
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr("sed01-explorer-top"));

        // Title bar table with four cells: a left edge cell, the title header, the toggle link and
        // a right edge cell.
        this.writerIF.startElement("table");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTitle()));
        this.writerIF.writeAttribute("summary",
            EscapeUtil.escapeHtmlAttr("Title of Explorer"));

        this.writerIF.startElement("tr");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerLeftTitle()));
        this.writerIF.endElement("td");

        this.writerIF.startElement("th");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerMiddleTitle()));
        this.writerIF.startElement("h2");
        // The h2 gets a class only when the look supplies one; otherwise it is written bare.
        if (this.look.getExplorerH2() != null) {
            this.writerIF.writeAttribute("class",
                EscapeUtil.escapeHtmlAttr(this.look.getExplorerH2()));
        }
        this.writerIF.startElement("span");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTextBold()));
        // The title goes through HTML text escaping before it is written as element content.
        this.writerIF.writeText(EscapeUtil.escapeHtmlText(this.dataModel
            .getTitle()));
        this.writerIF.endElement("span");
        this.writerIF.endElement("h2");
        this.writerIF.endElement("th");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerMiddleTitle()));
        this.writerIF.startElement("div");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTextRight()));
        // The href is only a placeholder; the onClick below returns false, which stops the browser
        // from following it.
        this.writerIF.startElement("a");
        this.writerIF.writeAttribute("href", "about:blank");

        // Example: explorerId "12" gives "_wcgVars.eh.handleOnClick(12,{type:'icon'}); return
        // false;". Unlike the menu handlers, the explorer handler passes no itemId.
        buf = new StringBuffer();
        buf.append("_wcgVars.eh");
        buf.append(".handleOnClick(");

        buf.append(this.explorerId);
        buf.append(",");
        buf.append("{");

        buf.append("type:'icon'");
        buf.append("}");
        buf.append(")");
        buf.append("; return false;");

        this.writerIF.writeAttribute("onClick", buf
            .toString());
        // The header starts with the close image and the toClose label, matching the first image
        // URL given to the explorer UIC.
        this.writerIF.startElement("img");

        this.writerIF.writeAttribute("src",
            EscapeUtil.escapeHtmlAttr(urlBase)
                + "images/"
                + "wcg-explorer-area-close.gif");

        this.writerIF.writeAttribute("alt",
            EscapeUtil.escapeHtmlAttr(this.dataModel.getToClose()));
        this.writerIF.writeAttribute("title",
            EscapeUtil.escapeHtmlAttr(this.dataModel.getToClose()));
        this.writerIF.endElement("a");
        this.writerIF.endElement("div");
        this.writerIF.endElement("td");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerRightTitle()));
        this.writerIF.endElement("td");
        this.writerIF.endElement("tr");

        this.writerIF.endElement("table");

        // The body div opens the content box; this div, its table, tr and td are left open so that
        // menus written next nest inside the td.
        this.writerIF.startElement("div");
        this.writerIF.startElement("table");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerBox()));
        this.writerIF.writeAttribute("summary",
            EscapeUtil
                .escapeHtmlAttr("Detailed informatin of explorer"));

        this.writerIF.startElement("tr");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerMiddleContents()));

        // The end trace is printed only after the whole header has been written; an IOException
        // thrown earlier skips it.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * エクスプローラ終了タグ出力
     * 
     * @throws IOException
     *             出力に失敗した時
     */
    public void endExplorerTag() throws IOException {
        String methodName = "endExplorerTag";

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        }

        // Closes, innermost first, the td, tr, table and two divs that startExplorerTag left open.
        // It must be called once for each startExplorerTag, after all menus; otherwise the markup
        // nesting breaks.
        this.writerIF.endElement("td");

        this.writerIF.endElement("tr");
        this.writerIF.endElement("table");
        this.writerIF.endElement("div");

        this.writerIF.endElement("div");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * エクスプランダブルメニュータグ出力開始
     * 
     * @throws IOException
     *             出力に失敗した時
     */
    public void startExpandableMenuTag() throws IOException {
        String methodName = "startExpandableMenuTag";

        // データモデルの値取得
        ExpandableMenuDataModel model =
            this.dataModel.getLastExpandableMenuDataModel();

        String id = model.getId();
        String text = model.getText();
        String tip = model.getTip();
        boolean nop = model.getNop();

        String urlBase = this.dataModel.getUrlBase();

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("id=" + id);

            if (text != null) {
                traceMsg.append(", text=" + text);
            }
            if (tip != null) {
                traceMsg.append(", tip=" + tip);
            }

            traceMsg.append(", nop=" + nop);

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                "I90002", obj);
        }

        // On nop nothing is written and expandableMenuId is not renumbered, so the field keeps any
        // earlier menu's number. The end and item methods check nop again so that they never use
        // that stale number.
        if (nop) {
            return;
        }

        // Stored in a field rather than a local because writeExpandableMenuItemTag later needs
        // this menu's number to attach items and build their click handlers.
        this.expandableMenuId = this.numberer.createNewId();

        // スクリプトタグ出力
        this.writerIF.startElement("script");
        this.writerIF.writeAttribute("type", "text/javascript");

        StringBuffer buf = new StringBuffer();

        // UICの生成
        buf.append("_wcgVars.tmp");
        buf.append("= new ");
        // Constructor arguments in order: number, id, bold text class, a null slot, focus, last,
        // selected-item and item classes, close and open image URLs, close and open labels.
        buf.append(ExplorerGUIFragmentWriter.UIC_EXPANDABLE_CLASSNAME);

        buf.append("(");
        buf.append(this.expandableMenuId);

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(id), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerTextBold()), true));

        // A literal null goes into the third slot, the same position that
        // writeNonExpandableMenuTag fills with null.
        buf.append(GUIFragmentWriterUtil.createJsParam(null, true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerTitleFocus()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerTitleLast()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerViewItemSel()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerViewItem()), true));

        // The menu images use the same urlBase-plus-fixed-path pattern as the explorer images, but
        // with the menu-close and menu-open files.
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(urlBase)
            + "images/"
            + "wcg-explorer-menu-close.gif", true));
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(urlBase)
            + "images/"
            + "wcg-explorer-menu-open.gif", true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.dataModel.getToClose()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.dataModel.getToOpen()), true));

        buf.append(");");

        this.writerIF.writeText(buf.toString());

        // UICドキュメントマネージャ登録処理の出力
        this.writerIF.writeText(writeRegistUIC());

        // 親UIC（エクスプローラ）に自分自身を登録する
        buf = new StringBuffer();

        // Example: explorerId "12" gives
        // "_wcgVars.uicManager.getUIController(12).addExplorerMenuUIC(_wcgVars.tmp);". This
        // statement runs while tmp still holds the menu UIC just created, and it needs the
        // explorer UIC from startExplorerTag to be registered earlier on the page.
        buf.append("_wcgVars.uicManager");
        buf.append(".getUIController(");

        buf.append(this.explorerId);

        buf.append(")");
        buf.append(".addExplorerMenuUIC(");

        buf.append("_wcgVars.tmp");

        buf.append(");");

        this.writerIF.writeText(buf.toString());

        this.writerIF.endElement("script");

        // ここから各メニューの出力タグを実装する
        // エクスプランダブルメニュー用スタート
        this.writerIF.startElement("div");
        // The menu's outer div carries the menu id and stays open until endExpandableMenuTag.
        this.writerIF.writeAttribute("id", EscapeUtil
            .escapeHtmlAttr(id));

        // エクスプランダブルメニュー CLOSE タグ
        this.writerIF.startElement("table");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTitleClose()));

        // Example: text "Reports" gives the summary "Title of Reports in explorer". A null text
        // appends the word "null", because StringBuffer writes null strings that way.
        buf = new StringBuffer();
        buf.append("Title of ");
        buf.append(text);
        buf.append(" in explorer");
        this.writerIF.writeAttribute("summary",
            EscapeUtil.escapeHtmlAttr(buf.toString()));

        this.writerIF.startElement("tr");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerListboxLeftTitle()));
        this.writerIF.endElement("td");

        this.writerIF.startElement("th");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look
                .getExplorerListboxMiddleTitle()));

        this.writerIF.startElement("h2");
        if (this.look.getExplorerH2() != null) {
            this.writerIF.writeAttribute("class",
                EscapeUtil.escapeHtmlAttr(this.look.getExplorerH2()));
        }
        // Two anchors share the header. The icon anchor and the text anchor both call
        // handleOnClick with this menu's number and itemId null; they differ only in type.
        this.writerIF.startElement("a");
        this.writerIF.writeAttribute("href", "about:blank");

        buf = new StringBuffer();
        buf.append("_wcgVars.eh");
        buf.append(".handleOnClick(");

        buf.append(this.expandableMenuId);
        buf.append(",");

        buf.append("{");
        buf.append("type:'icon'");
        buf.append(",");
        buf.append("itemId:");
        buf.append("null");
        buf.append("}");
        buf.append(")");
        buf.append("; return false;");

        this.writerIF.writeAttribute("onClick", buf
            .toString());
        this.writerIF.startElement("img");

        // The header starts with the menu-open image and the toOpen label, the reverse of the
        // explorer header, which starts with its close image.
        this.writerIF.writeAttribute("src",
            EscapeUtil.escapeHtmlAttr(urlBase)
                + "images/"
                + "wcg-explorer-menu-open.gif");

        this.writerIF.writeAttribute("alt",
            EscapeUtil.escapeHtmlAttr(this.dataModel.getToOpen()));
        this.writerIF.writeAttribute("title",
            EscapeUtil.escapeHtmlAttr(this.dataModel.getToOpen()));
        this.writerIF.endElement("a");

        this.writerIF.startElement("a");
        this.writerIF.writeAttribute("href", "about:blank");

        buf = new StringBuffer();
        buf.append("_wcgVars.eh");
        buf.append(".handleOnClick(");

        buf.append(this.expandableMenuId);
        buf.append(",");

        buf.append("{");
        buf.append("type:'text'");
        buf.append(",");
        buf.append("itemId:");
        buf.append("null");
        buf.append("}");
        buf.append(")");
        buf.append("; return false;");

        this.writerIF.writeAttribute("onClick", buf
            .toString());
        this.writerIF.startElement("span");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTextBold()));

        // TIPSを設定してある場合に出力する
        if (tip != null) {
            this.writerIF.writeAttribute("title",
                EscapeUtil.escapeHtmlAttr(tip));
        }

        this.writerIF
            .writeText(EscapeUtil.escapeHtmlText(text));
        this.writerIF.endElement("span");
        this.writerIF.endElement("a");
        this.writerIF.endElement("h2");
        this.writerIF.endElement("th");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look
                .getExplorerListboxRightTitle()));
        this.writerIF.endElement("td");
        this.writerIF.endElement("tr");
        this.writerIF.endElement("table");

        // エクスプランダブルメニューの中身部分の出力
        this.writerIF.startElement("div");
        // The body table holds this menu's items; its summary follows the same pattern as the
        // title, for example "Detailed information of Reports in explorer".
        this.writerIF.startElement("table");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerBox()));

        buf = new StringBuffer();
        buf.append("Detailed information of ");
        buf.append(text);
        buf.append(" in explorer");

        this.writerIF.writeAttribute("summary",
            EscapeUtil.escapeHtmlAttr(buf.toString()));

        this.writerIF.startElement("tr");

        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerMiddleContents()));
        // The ul is left open, and each writeExpandableMenuItemTag call adds one li inside it.
        // endExpandableMenuTag closes the ul, td, tr, table and both divs.
        this.writerIF.startElement("ul");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * エクスプランダブルメニュータグ出力終了
     * 
     * @throws IOException
     *             出力に失敗した時
     */
    public void endExpandableMenuTag() throws IOException {
        String methodName = "endExpandableMenuTag";

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);
        }

        // Re-reads the last expandable menu. It must be the same menu passed to
        // startExpandableMenuTag, or the nop check below would follow a different menu's flag.
        ExpandableMenuDataModel model =
            this.dataModel.getLastExpandableMenuDataModel();

        boolean nop = model.getNop();

        // A nop menu opened nothing, so there is nothing to close here.
        if (nop) {
            return;
        }

        // Closes, innermost first, the six elements startExpandableMenuTag left open: ul, td, tr,
        // table and two divs.
        this.writerIF.endElement("ul");
        this.writerIF.endElement("td");

        this.writerIF.endElement("tr");
        this.writerIF.endElement("table");
        this.writerIF.endElement("div");

        this.writerIF.endElement("div");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * ノンエクスプランダブルメニューアイテムタグ出力
     * 
     * @throws IOException
     *             出力に失敗した時
     * @throws WcgAPDataException
     *             postNameなしでpostValueが指定された時
     */
    public void writeNonExpandableMenuTag() throws IOException,
        WcgAPDataException {

        String methodName = "writeNonExpandableMenuTag";

        // データ持っているModelから必要な情報を取り出す
        NonExpandableMenuDataModel model =
            this.dataModel.getLastNonExpandableMenuItemDataModel();

        String id = model.getId();
        String text = model.getText();
        String itemId = model.getItemId();
        String tip = model.getTip();

        String clickHandler = model.getClickHandler();

        String postName = model.getPostName();
        String postValue = model.getPostValue();

        String url = model.getUrl();
        String target = model.getTarget();

        boolean nop = model.getNop();

        String urlBase = this.dataModel.getUrlBase();

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append("id=" + id);

            if (text != null) {
                traceMsg.append(", text=" + text);
            }

            if (tip != null) {
                traceMsg.append(", tip=" + tip);
            }

            if (itemId != null) {
                traceMsg.append(", itemId=" + itemId);
            }

            if (clickHandler != null) {
                traceMsg.append(", clickHandler = " + clickHandler);
            }

            if (postName != null) {
                traceMsg.append(", postName=" + postName);
            }

            if (postValue != null) {
                traceMsg.append(", postValue=" + postValue);
            }

            if (url != null) {
                traceMsg.append(", url =" + url);
            }

            if (target != null) {
                traceMsg.append(", target=" + target);
            }

            traceMsg.append(", nop=" + nop);

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                "I90002", obj);
        }

        // The nop check comes before the postName/postValue check, so a skipped menu is never
        // validated. writeExpandableMenuItemTag does these two steps in the opposite order.
        if (nop) {
            return;
        }

        // postNameなしでpostValueが指定されていないかをチェックする
        if (postName == null && postValue != null) {

            // The exception arguments are name/value pairs; for example, postName null with
            // postValue "1" gives {"postName", null, "postValue", "1"}.
            Object[] obj1 =
                { "postName", postName,
                    "postValue", postValue };
            throw new WcgAPDataException(CLASSNAME, methodName,
                "E90004", obj1);
        }

        // UIC用のIDを採番する
        String nonExplorerMenuId = this.numberer.createNewId();

        // スクリプトタグ出力
        this.writerIF.startElement("script");
        this.writerIF.writeAttribute("type", "text/javascript");
        StringBuffer buf = new StringBuffer();

        // UICの生成
        buf.append("_wcgVars.tmp");
        buf.append("= new ");
        buf
            .append(ExplorerGUIFragmentWriter.UIC_NONEXPANDABLE_CLASSNAME);

        buf.append("(");
        // This menu's number stays local because only this script and the onClick below refer to
        // it.
        buf.append(nonExplorerMenuId);
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(id), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(this.look.getExplorerTextBold()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(null, true));

        // Arguments after the null slot, in order: itemId, postName, postValue, url, target,
        // clickHandler and the blank image URL.
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(itemId), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(postName), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(postValue), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(url), true));

        buf
            .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
                .escapeJsString(target), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(clickHandler), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(urlBase)
            + "images/"
            + "sed-blank.gif", true));

        buf.append(");");
        this.writerIF.writeText(buf.toString());

        // UICドキュメントマネージャ登録処理の出力
        this.writerIF.writeText(writeRegistUIC());

        // 親UIC（エクスプローラ）に自分自身を登録する
        buf = new StringBuffer();

        // Attaches this menu UIC to the explorer UIC in the same way as startExpandableMenuTag,
        // using tmp before any later script overwrites it.
        buf.append("_wcgVars.uicManager");

        buf.append(".getUIController(");

        buf.append(this.explorerId);
        buf.append(")");

        buf.append(".addExplorerMenuUIC(");
        buf.append("_wcgVars.tmp");

        buf.append(");");

        this.writerIF.writeText(buf.toString());

        this.writerIF.endElement("script");

        // ここからHTMLの出力
        this.writerIF.startElement("table");
        // model.getId() is the same value as id read above, so the table id matches the id given
        // to the UIC constructor.
        this.writerIF.writeAttribute("id", EscapeUtil
            .escapeHtmlAttr(model.getId()));
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look.getExplorerTitleClose()));

        buf = new StringBuffer();
        buf.append("Title of ");
        buf.append(text);
        buf.append(" in explorer");

        this.writerIF.writeAttribute("summary",
            EscapeUtil.escapeHtmlAttr(buf.toString()));
        this.writerIF.startElement("tr");
        this.writerIF.startElement("td");
        // This menu uses the closebox cell classes, while the expandable menu header uses the
        // listbox classes.
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look
                .getExplorerCloseboxLeftTitle()));
        this.writerIF.endElement("td");
        this.writerIF.startElement("th");
        this.writerIF.writeAttribute("class",
            EscapeUtil
                .escapeHtmlAttr(this.look.getExplorerCloseboxMiddleTitle()));
        this.writerIF.startElement("h2");

        if (this.look.getExplorerH2() != null) {
            this.writerIF.writeAttribute("class",
                EscapeUtil.escapeHtmlAttr(this.look.getExplorerH2()));
        }

        // A blank spacer image with empty alt text sits before the link inside the h2.
        this.writerIF.startElement("img");
        this.writerIF.writeAttribute(
            "src",
            EscapeUtil.escapeHtmlAttr(urlBase)
                + "images/"
                + "sed-blank.gif");
        this.writerIF.writeAttribute("alt", "");
        this.writerIF.startElement("a");
        this.writerIF.writeAttribute("href", "about:blank");

        // Example: number "34" and itemId "home" give
        // "_wcgVars.eh.handleOnClick(34,{type:'text',itemId:'home'}); return false;".
        buf = new StringBuffer();
        buf.append("_wcgVars.eh");
        buf.append(".handleOnClick(");

        buf.append(nonExplorerMenuId);
        buf.append(",");

        buf.append("{");
        buf.append("type:'text'");
        buf.append(",");
        buf.append("itemId:");
        buf.append("'");
        // The itemId sits in a single-quoted JavaScript string inside an HTML attribute, so it
        // gets the combined attribute-and-JavaScript escaping. The rest of the handler is fixed
        // text plus the numbered id.
        buf.append(EscapeUtil.escapeHtmlAttrJsCode(model.getItemId()));
        buf.append("'");
        buf.append("}");
        buf.append(")");
        buf.append("; return false;");
        this.writerIF.writeAttribute("onClick", buf
            .toString());

        // Unlike the expandable menu header, this span gets no class; the tip, if any, becomes its
        // title.
        this.writerIF.startElement("span");

        if (tip != null) {
            this.writerIF.writeAttribute("title",
                EscapeUtil.escapeHtmlAttr(tip));
        }

        this.writerIF.writeText(EscapeUtil.escapeHtmlText(text));
        this.writerIF.endElement("span");

        this.writerIF.endElement("a");
        this.writerIF.endElement("h2");
        this.writerIF.endElement("th");
        this.writerIF.startElement("td");
        this.writerIF.writeAttribute("class",
            EscapeUtil.escapeHtmlAttr(this.look
                .getExplorerCloseboxRightTitle()));
        this.writerIF.endElement("td");
        this.writerIF.endElement("tr");
        this.writerIF.endElement("table");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * エクスプランダブルメニューアイテムタグ出力
     * 
     * @throws IOException
     *             出力に失敗した時
     * @throws WcgAPDataException
     *             postNameなしでpostValueが指定された時
     */
    public void writeExpandableMenuItemTag() throws IOException,
        WcgAPDataException {

        String methodName = "writeExpandableMenuItemTag";

        // 親Modelから必要な情報を取り出す
        ExpandableMenuDataModel exModel =
            this.dataModel.getLastExpandableMenuDataModel();

        // メニューModelから情報を取り出す
        ExpandableMenuItemDataModel model =
            this.dataModel.getLastExpandableMenuDataModel()
                .getLastExpandableMenuItemDataModel();

        String idModel = model.getId();
        String textModel = model.getText();
        String itemIdModel = model.getItemId();
        String tipModel = model.getTip();

        String clickHandlerModel = model.getClickHandler();

        String postNameModel = model.getPostName();
        String postValueModel = model.getPostValue();

        String urlModel = model.getUrl();
        String targetModel = model.getTarget();

        boolean nopModel = model.getNop();

        // ロガーが設定されている場合のみ動作する
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                "I90000", null);

            StringBuffer traceMsg = new StringBuffer();

            traceMsg.append("id=" + idModel);

            if (textModel != null) {
                traceMsg.append(", text=" + textModel);
            }

            if (tipModel != null) {
                traceMsg.append(", tip=" + tipModel);
            }

            if (itemIdModel != null) {
                traceMsg.append(", itemId=" + itemIdModel);
            }

            if (clickHandlerModel != null) {
                traceMsg.append(", clickHandler = " + clickHandlerModel);
            }

            if (postNameModel != null) {
                traceMsg.append(", postName=" + postNameModel);
            }

            if (postValueModel != null) {
                traceMsg.append(", postValue=" + postValueModel);
            }

            if (urlModel != null) {
                traceMsg.append(", url =" + urlModel);
            }

            if (targetModel != null) {
                traceMsg.append(", target=" + targetModel);
            }

            traceMsg.append(", nop=" + nopModel);

            Object[] obj = { traceMsg.toString() };

            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                "I90002", obj);
        }

        // postNameなしでpostValueが指定されていないかをチェックする
        if (postNameModel == null && postValueModel != null) {
            // The postName/postValue check runs before either nop check, so an item that will be
            // skipped still throws when it has a postValue but no postName.
            Object[] obj1 =
                { "postName", postNameModel, "postValue", postValueModel };
            throw new WcgAPDataException(CLASSNAME, methodName,
                "E90004", obj1);
        }

        // When the parent menu is nop, no number was assigned and no ul was opened, so the item is
        // skipped before anything is written.
        if (exModel.getNop()) {
            return;
        }

        if (model.getNop()) {
            return;
        }

        // エクスプランダブルメニューに対して自分自身をメニューアイテムとして登録
        this.writerIF.startElement("script");
        this.writerIF.writeAttribute("type", "text/javascript");

        StringBuffer buf = new StringBuffer();
        // The statement is written in two writeText calls that join into one line:
        // "_wcgVars.uicManager.getUIController(<menu number>)" followed by ".addMenuItem(...);".
        buf.append("_wcgVars.uicManager");

        buf.append(".getUIController(");

        // If no startExpandableMenuTag has numbered a menu, this field is still null and
        // StringBuffer writes the word "null".
        buf.append(this.expandableMenuId);
        buf.append(")");

        this.writerIF.writeText(buf.toString());

        buf = new StringBuffer();

        // UICメソッドの呼び出し出力
        buf.append(".addMenuItem(");

        // The first argument passes false, the only place in this class that does so, because no
        // argument comes before it. The other five pass true.
        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getItemId()), false));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getPostName()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getPostValue()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getUrl()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getTarget()), true));

        buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil
            .escapeJsString(model.getClickHandler()), true));

        buf.append(");");

        this.writerIF.writeText(buf.toString());

        this.writerIF.endElement("script");

        // ここからLiのHTML出力
        this.writerIF.startElement("li");
        // Each item is an li holding one link; the tip, when set, becomes the link title.
        this.writerIF.startElement("a");
        this.writerIF.writeAttribute("href", "about:blank");
        if (model.getTip() != null) {
            this.writerIF.writeAttribute("title",
                EscapeUtil.escapeHtmlAttr(model.getTip()));
        }

        buf = new StringBuffer();

        buf.append("_wcgVars.eh");
        buf.append(".handleOnClick(");

        // The handler targets the parent menu's UIC, not a UIC of its own, and passes the item's
        // escaped itemId so the menu can tell its items apart.
        buf.append(this.expandableMenuId);
        buf.append(",");

        buf.append("{");
        buf.append("type:'text'");
        buf.append(",");
        buf.append("itemId:");

        buf.append("'");

        buf.append(EscapeUtil.escapeHtmlAttrJsCode(model.getItemId()));
        buf.append("'");
        buf.append("}");

        buf.append(")");
        buf.append("; return false;");

        this.writerIF.writeAttribute("onClick", buf
            .toString());
        // The item text is HTML-escaped before it is written as the link content.
        this.writerIF.writeText(EscapeUtil.escapeHtmlText(model.getText()));

        this.writerIF.endElement("a");
        this.writerIF.endElement("li");

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                "I90001", null);
        }

    }

    /**
     * UICドキュメントマネージャ登録処理の文字列生成
     * 
     * @return UICドキュメントマネージャ登録処理の文字列
     */
    private static String writeRegistUIC() {

        // Returns the fixed text "_wcgVars.uicManager.registUIController(_wcgVars.tmp);". It reads
        // no state, so it is static; callers write it straight after each constructor statement,
        // while tmp still holds the new UIC.
        StringBuffer buf = new StringBuffer();

        // UICドキュメントマネージャに対して、UIコントローラクラス登録処理
        buf.append("_wcgVars.uicManager");
        buf.append(".registUIController(");

        buf.append("_wcgVars.tmp");
        buf.append(");");

        return buf.toString();

    }

}

/*
 * Writes a collapsible quick-menu panel. startDashboardTag emits a script registering a
 * ChicDashboardUIC with the UI manager, then a title table whose toggle button is wired to that
 * controller, then opens the body containers and a ul. writeLaunchMenusTag adds one list item per
 * launch menu, and endDashboardTag closes the six elements the start method left open, so calls
 * must come in that order. Each launch menu with a URL or indicator URL also gets its own
 * ChicLaunchMenusUIC script, and a non-empty indicator URL adds a zero-height iframe.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.dashboard;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.dashboard.DashboardLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.DashboardDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.dashboard.LaunchMenu;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * <B>[概 要]</B>
 * クイックメニュー(ランチメニュー)、ランチメニュー部品のHTMLコードをライタへ書き出すクラス。
 * 
 * <B>[詳 細]</B>
 * クイックメニュー(ランチメニュー)、ランチメニュー部品の各種Web上に表示されるHTMLコードを、
 * 引数で渡されるライタへ書き出すメソッドを提供する。
 * 
 * <FONT color=black>
 * <B>[使用方法]</B>
 * クイックメニュー(ランチメニュー)、ランチメニュー部品のHTMLコードをライタへ書き出すクラス。
 * <br>本クラスをインスタンス化し、生成したいクイックメニュー(ランチメニュー)、ランチメニュー部品の
 * 各種メソッドを呼び出すことにより、ライタへ部品のHTMLが書き出される。
 * <br>クイックメニュー(ランチメニュー)、ランチメニュー部品に必要なJavaScriptは、本クラス内にて出力される。
 * 
 * <BR>【使用上の注意】
 * <br>ChicLaunchMenusUICクラスは、本フレームワーク内に必ず必要となる。
 * </FONT>
 */
public class DashboardGUIFragmentWriter extends DashboardGUIFragmentWriterBase {

//  -------------------------------------------------------------------------
//    クラス変数宣言
//    -------------------------------------------------------------------------

    private final String className = "DashboardGUIFragmentWriter";

//  -------------------------------------------------------------------------
//  コンストラクタ
//  -------------------------------------------------------------------------
    /**
     *<b>[概　要]</b> 　コンストラクタです。
     * @param f_writerIF ライタオブジェクト
     * @param f_dataModel コンポーネントのデータモデルオブジェクト
     * @param f_look コンポーネントの外観表現オブジェクト
     * @param f_numberer numbererオブジェクト
     *<b>[戻り値]</b>
     * なし
     */    
    public DashboardGUIFragmentWriter(
        HTMLWriterIF f_writerIF       ,
        DashboardDataModel f_dataModel ,
        DashboardLook f_look          ,
        Numberer f_numberer) {
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }
//  -------------------------------------------------------------------------
//  インスタンスメソッド（オーバーライド）
//  -------------------------------------------------------------------------
      
    /**
     *<b>[概　要]</b> 　クイックメニュー部品の開始部分(タイトルと枠)のHTMLコードを出力します。
     *<b>[引　数]</b>
     * なし
     *<b>[戻り値]</b>
     * なし
     *<b>[例外]</b>
     * IOException ... ライタへの出力例外
     */
    public void startDashboardTag() throws IOException{
        final String methodName = "startDashboardTag";       
        LoggerHolder.getLogger().printStartMethod(className,
                methodName, "KEHG90000-I", null);
        
        // The button first shows openImage with openAlt as its title and alt. openAlt is read from
        // the model's close tooltip and closeAlt from its open tooltip. Both images and both
        // tooltips go to ChicDashboardUIC in the order image, image, text, text.
        String openImage = "/custom/common/images/icn-area-close.gif";
        String closeImage  = "/custom/common/images/icn-area-open.gif";
        String openAlt = m_dataModel.getCloseTooltip();
        String closeAlt = m_dataModel.getOpenTooltip();
        // This id is the controller's first constructor argument and also the argument of
        // handleOnClick on the button, which is how a click reaches this controller.
        String uicId = m_numberer.createNewId();
        // The dashboard id becomes the outer div's id and is also passed to the controller as its
        // last argument.
        String domDivId = m_dataModel.getDashboard_id();
                
        //ChicDashboardUIC登録用javascript
        m_writerIF.startElement("SCRIPT");
        m_writerIF.writeAttribute("type", "text/javascript");
        m_writerIF.closeTag();
        
        StringBuffer buf = new StringBuffer(200);
        // The image paths are fixed literals written unescaped, while the model-supplied strings
        // are JavaScript-escaped because they sit inside double quotes.
        buf.append("_chicVars.tmp = new ChicDashboardUIC(")
           .append(uicId).append(", \"")
           .append(openImage).append("\", \"")
           .append(closeImage).append("\", \"")
           .append(EscapeUtil.escapeJsString(openAlt)).append("\", \"")
           .append(EscapeUtil.escapeJsString(closeAlt)).append("\", \"")
           .append(EscapeUtil.escapeJsString(domDivId)).append("\");")
           .append("_chicVars.uicManager.registUIController(_chicVars.tmp);");
        
        m_writerIF.writeText(buf.toString());
        
        m_writerIF.endElement("SCRIPT");

        //コンポーネントタイトル表示用divの開始タグ
        m_writerIF.startElement("div");
        // This outer div stays open and is closed last, by the final endElement in
        // endDashboardTag.
        m_writerIF.writeAttribute("id", domDivId);
        m_writerIF.closeTag();
        
        //タイトル生成
        m_writerIF.startElement("table");
        m_writerIF.writeAttribute("class", m_look.getQvTitle());
        m_writerIF.closeTag();
        
        m_writerIF.startElement("tr");
        m_writerIF.closeTag();
        
        //左タイトルセル
        m_writerIF.startElement("td");
        m_writerIF.writeAttribute("class", m_look.getQvLeftTitle());
        m_writerIF.closeTag();
        m_writerIF.endElement("td");
        
        //内容セル
        m_writerIF.startElement("th");
        m_writerIF.writeAttribute("class", m_look.getQvMiddleTitle());
        m_writerIF.closeTag();
        m_writerIF.startElement("h2");
        m_writerIF.closeTag();
        m_writerIF.startElement("span");
        m_writerIF.writeAttribute("class", m_look.getTextBold());
        m_writerIF.writeText(EscapeUtil.escapeHtmlText(m_dataModel.getTitle()));
        m_writerIF.endElement("span");
        m_writerIF.endElement("h2");
        m_writerIF.endElement("th");
        
        //ボタンセル
        m_writerIF.startElement("td");
        m_writerIF.writeAttribute("class", m_look.getQvMiddleTitle());
        m_writerIF.closeTag();
        
        m_writerIF.startElement("div");
        m_writerIF.writeAttribute("class", m_look.getTextRight());
        m_writerIF.closeTag();
        
        m_writerIF.startElement("a");
        m_writerIF.writeAttribute("href", Html.HREF_URL);
        // Returning the handler's result from onclick lets it cancel the navigation to
        // Html.HREF_URL.
        m_writerIF.writeAttribute("onclick", new StringBuffer().append("return _chicVars.eh.handleOnClick(")
        								.append(uicId).append(");").toString());
        m_writerIF.closeTag();
        
        m_writerIF.startElement("img");
        m_writerIF.writeAttribute("src", openImage);
        m_writerIF.writeAttribute("title", openAlt);
        m_writerIF.writeAttribute("alt", openAlt);
        m_writerIF.closeTag();
        m_writerIF.endElement("a");
        m_writerIF.endElement("div");
        m_writerIF.endElement("td");
        
        //右タイトルセル
        m_writerIF.startElement("td");
        m_writerIF.writeAttribute("class", m_look.getQvRightTitle());
        m_writerIF.closeTag();
        m_writerIF.endElement("td");
        
        m_writerIF.endElement("tr");
        m_writerIF.endElement("table");
     
        //BODY部分divの開始タグ
        m_writerIF.startElement("div");
        // The body div starts with display:block and is closed by the fifth endElement in
        // endDashboardTag.
        m_writerIF.writeAttribute("style", "display:block");
        m_writerIF.closeTag();
        
        //枠線
        m_writerIF.startElement("table");
        m_writerIF.writeAttribute("class", m_look.getQvBox());
        m_writerIF.closeTag();
        m_writerIF.startElement("tr");
        m_writerIF.closeTag();
        m_writerIF.startElement("td");
        m_writerIF.writeAttribute("class", m_look.getQvMiddleContents());
        m_writerIF.closeTag();

        //リンクの開始タグ
        m_writerIF.startElement("ul");
        // The ul is left open so writeLaunchMenusTag can append items before endDashboardTag
        // closes it.
        m_writerIF.writeAttribute("class", m_look.getDashboard());
        m_writerIF.closeTag();
        
        LoggerHolder.getLogger().printEndMethod(className,
                methodName, "KEHG90001-I", null);
        
        return;
    }
    
    /**
     *<b>[概　要]</b> クイックメニュー部品の終了部分のHTMLコードを出力します。
     * @throws IOException 出力例外
     */
    public void endDashboardTag() throws IOException{
        final String methodName = "endDashboardTag";       
        LoggerHolder.getLogger().printStartMethod(className,
                methodName, "KEHG90000-I", null);
        
        // The closing order is the exact reverse of the opening order in startDashboardTag; adding
        // or removing an element there needs the same change here.
        m_writerIF.endElement("ul"); //リンクの終了タグ
        m_writerIF.endElement("td"); //枠線セルの終了タグ
        m_writerIF.endElement("tr"); //枠線行の終了タグ
        m_writerIF.endElement("table"); //枠線の終了タグ
        m_writerIF.endElement("div");  //BODY部分divの終了タグ
        m_writerIF.endElement("div"); //コンポーネントタイトル表示用divの終了タグ
        
        LoggerHolder.getLogger().printEndMethod(className,
                methodName, "KEHG90001-I", null);
        
        return;       
    }
    
    /**
     *<b>[概　要]</b> 　何も出力しません。
     * @throws IOException 出力例外
     */
    public void writeLaunchMenuTag() throws IOException {
        // Menus are written only through writeLaunchMenusTag.
        return;
    }
    
    /**
     *<b>[概　要]</b> 　データモデルのランチメニューごとにメニューのHTMLコードを出力します。
     * @throws IOException 出力例外
     */
     public void writeLaunchMenusTag() throws IOException {
         final String methodName = "writeLaunchMenusTag";       
         LoggerHolder.getLogger().printStartMethod(className,
                 methodName, "KEHG90000-I", null);
    
         // LaunchMenusをデータモデルから取得する
         List menuList = m_dataModel.getLaunchMenus().getLaunchMenuList();
               
         // メニュー情報からメニューHTMLを生成し、出力する
         Iterator it = menuList.iterator();
         // Menus are written in list order, and an empty list writes nothing between the start and
         // end tags.
         while (it.hasNext()) {
             LaunchMenu menu = (LaunchMenu) it.next();
             
             // 配下のメニューにクリックハンドラをセットする
             menu.setLaunchMenuClickHandler(m_dataModel.getLaunchMenus().getLaunchMenus_clickHandler());
             
             // 配下のメニューにデータモデルIDをセットする
             menu.setLaunchMenuId(m_dataModel.getLaunchMenus().getLaunchMenus_id());
             
             // writeMenu reads the click handler and id set just above, so every menu uses the
             // container's handler, and the container id as elmId. The menu objects in the model
             // keep these values afterwards.
             writeMenu(menu);
         }
         LoggerHolder.getLogger().printEndMethod(className,
                 methodName, "KEHG90001-I", null);
         return;
    }
                    
     // ===========================================
     // メニュー分のHTMLを生成する内部メソッド
     // ===========================================
    private void writeMenu(LaunchMenu launchMenu) throws IOException {
        // メニュー情報の抽出
        String tip = launchMenu.getLaunchMenuTip();
        String launchUrl = launchMenu.getLaunchMenuUrl();
        String indicatorUrl = launchMenu.getLaunchMenuIndicatorUrl();
        String clickHandler = launchMenu.getLaunchMenuClickHandler();
        String appName = launchMenu.getLaunchMenuText();
        // A new id is taken for each menu even when no script is written, so numbering advances
        // once per menu.
        String uicId = m_numberer.createNewId();
        String cssName = launchMenu.getLaunchMenuCssName();
        String winTarget = launchMenu.getLaunchMenuWinTarget();
        String bgStyle = launchMenu.getLaunchMenuBgStyle();
        String elmId = launchMenu.getLaunchMenuId();
        
        // URL,インジケータのURLの設定があるならば、UICデータを作成する
        if (launchUrl != null || indicatorUrl != null) {
            // ChicLaunchMenusUIC登録用javascript
            m_writerIF.startElement("SCRIPT");
            m_writerIF.writeAttribute("type", "text/javascript");
            m_writerIF.closeTag();

            StringBuffer buf = new StringBuffer(200);
            buf.append("_chicVars.tmp = new ChicLaunchMenusUIC(")
               .append(uicId).append(", \"")
               .append(EscapeUtil.escapeJsString(appName)).append("\", \"")
               .append(EscapeUtil.escapeJsString(launchUrl)).append("\", \"")
               .append(EscapeUtil.escapeJsString(winTarget)).append("\", \"");
            // A null click handler leaves an empty quoted string in its place.
            if (clickHandler != null) {
               buf.append(EscapeUtil.escapeJsString(clickHandler));
            }
            buf.append("\", \"");
            // Trace: with indicator URL i and element id m the call ends with "i", "m"); without
            // an indicator URL it ends with "", "null"); so the controller receives an empty
            // indicator argument and the text null.
            if (indicatorUrl != null) {
               buf.append(EscapeUtil.escapeJsString(indicatorUrl)).append("\", \"")
                  .append(EscapeUtil.escapeJsString(elmId));
            } else {
               buf.append("\", \"")
                  .append("null");
            }
            
            // The controller is registered with the UI manager and also with the controller found
            // under the numberer's body id.
            buf.append("\");")
               .append("_chicVars.uicManager.registUIController(_chicVars.tmp);")
               .append("_chicVars.uicManager.getUIController(").append(m_numberer.getBodyId()).append(").registUIController(_chicVars.tmp);");

            m_writerIF.writeText(buf.toString());

            m_writerIF.endElement("SCRIPT");
        }

        //メニュー出力
        m_writerIF.startElement("li");
        // The look's app class and the menu's CSS name are joined without a space, e.g. dbApp and
        // Red give dbAppRed.
        m_writerIF.writeAttribute("class", new StringBuffer()
                .append(m_look.getDashboardApp()).append(cssName).toString());
        m_writerIF.closeTag();

        //メニュー背景styleのdiv
        m_writerIF.startElement("div");
        m_writerIF.writeAttribute("class", m_look.getDashboardMenu());
        // The menu's background style string is written as the style attribute as given.
        m_writerIF.writeAttribute("style", bgStyle);
        m_writerIF.closeTag();
        //メニュー名のdiv
        m_writerIF.startElement("div");
        m_writerIF.writeAttribute("class",
                m_look.getDashboardAppTitle());
        if (tip != null) {
            m_writerIF.writeAttribute("title", tip);
        }
        m_writerIF.closeTag();
        m_writerIF.writeText(EscapeUtil.escapeHtmlText(appName));
        m_writerIF.endElement("div");

        //起動リンク部分のdiv
        m_writerIF.startElement("div");
        m_writerIF.writeAttribute("class", m_look
                .getDashboardAppLaunch());
        m_writerIF.closeTag();

        //高さ確保用の透過画像
        m_writerIF.startElement("img");
        // The spacer image is written for every menu, with or without a launch URL.
        m_writerIF.writeAttribute("src", "/custom/common/images/blank.gif");
        m_writerIF.writeAttribute("height", "16");
        m_writerIF.writeAttribute("width", "1");
        m_writerIF.writeAttribute("border", "0");
        m_writerIF.closeTag();

        //アプリ起動リンク
        if (launchUrl != null) {
            // The GO link exists only with a launch URL. Its onclick uses the same uicId as the
            // script above, which is always written in that case because launchUrl is non-null.
            m_writerIF.startElement("a");
            m_writerIF.writeAttribute("href", Html.HREF_URL);
            m_writerIF.writeAttribute("onclick", new StringBuffer().append("return _chicVars.eh.handleOnClick(")
            .append(uicId)
            .append(");").toString());
            m_writerIF.closeTag();
            m_writerIF.writeText("GO");
            m_writerIF.endElement("a");
        }
        m_writerIF.endElement("div");

        m_writerIF.endElement("div");
        m_writerIF.endElement("li");

        //インジケータ表示用iframe出力
        if (indicatorUrl != null && indicatorUrl.length() > 0) {
            // An iframe needs a non-empty indicator URL, while the script is written for any
            // non-null one. The frame's id and name join the element id and menu text, e.g. menus
            // and Mail give menus_Mail.
            String iframeStr = new StringBuffer().append(elmId).append("_").append(appName).toString();
            
            m_writerIF.startElement("iframe");
            m_writerIF.writeAttribute("id", iframeStr);
            m_writerIF.writeAttribute("name", iframeStr);
            // The src is fixed to /index.html; the indicator URL itself appears only in the
            // controller script.
            m_writerIF.writeAttribute("src", "/index.html");
            m_writerIF.writeAttribute("frameborder", "0");
            m_writerIF.writeAttribute("scrolling", "no");
            // 高さを0pxにセット
            m_writerIF.writeAttribute("style", "height:0px;width:100%;margin:0px");
            m_writerIF.closeTag();
            m_writerIF.endElement("iframe");            
        }
    }

}

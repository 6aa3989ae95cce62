/*
 * Writes the HTML and inline JavaScript for an explorer panel holding expandable menus with items
 * and single-entry non-expandable menus, taking text and options from the data model and class
 * names from the look. Each method emits a SCRIPT block that builds a client controller into the
 * temporary frame variable and registers it, then markup whose links pass that controller's
 * generated id to the event handler's handleOnClick. startExplorerTag must run first, since menus
 * attach to the id it stores in m_explorerId. Start methods leave elements open, so each needs its
 * matching end call, with menus and items written between.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.explorer;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.GUIFragmentWriterUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.explorer.ExplorerLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExpandableMenuItemTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExpandableMenuTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.ExplorerTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.explorer.NonExpandableMenuTagDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * エクスプローラの出力処理を行う クラスです。
 * 
 * ExplorerGUIFragmentWriterBaseクラスを継承したクラスです。
 *  
 *
 */
public class ExplorerGUIFragmentWriter extends ExplorerGUIFragmentWriterBase{
	/** Explorer Summary Title */
	private static String SUMMARY_TITLE = "Title of Explorer";

	/** Explorer Detailed Information Summary */
	private static String SUMMARY_DETAIL = "Detailed informatin of explorer";

	/** the text of the title for a menu */
	private static String TITLE_OF_TEXT = "Title of ";

	/** the text at the last of the title for a menu */
	private static String IN_EXPLORER_TEXT = " in explorer";

	/** the text of the detailed informarion of a menu*/
	private static String DETAILED_INFORMATION_OF_TEXT = "Detailed information of ";


	/** path of images */
	private static String IMAGE_PATH = "images";
	/** file name of close area icon image */
	private static String AREA_CLOSE_GIF = "/icn-area-close.gif";
	/** file name of open area icon image */
    private static String AREA_OPEN_GIF = "/icn-area-open.gif";

	/** file name of closed menu item icon image */
    private static String MENU_CLOSE_GIF = "/icn-view-menu-close.gif";
	/** file name of opened menu item icon image */
    private static String MENU_OPEN_GIF = "/icn-view-menu-open.gif";

    /**
     * Used only by the non-expandable menu: as an IMG placed before its link, and as the last
     * argument of its JavaScript constructor.
     */
    private static String BLANK_GIF = "/blank.gif";

    /**
     * Set by startExplorerTag and read by both menu writers. It is appended unquoted into
     * getUIController(...), so each menu attaches to the explorer built in the most recent
     * startExplorerTag call; before that call it is null, and null is what would be appended.
     */
    private String m_explorerId = null;
    /**
     * Set by startExpandableMenuTag only when the menu is not marked nop;
     * writeExpandableMenuItemTag uses it to fetch the menu controller that addMenuItem is called
     * on.
     */
    private String m_expandableMenuId = null;

    /**
     * Field initialisers run after the superclass constructor returns, so this reads the data
     * model held by the base class once per writer. The base is joined to the image paths with no
     * separator, so it must end with one: a base of "/app/" gives
     * "/app/images/icn-area-close.gif".
     */
    private String m_urlBase = m_dataModel.getExplorerTagDataModel().getUrlBase();


    /**
     * コンストラクタです。クラス情報をセットします。
     * @param f_writerIF
     * @param f_dataModel
     * @param f_look
     * @param f_numberer
     */
	public ExplorerGUIFragmentWriter(
    		HTMLWriterIF     f_writerIF,
    		ExplorerDataModel   f_dataModel,
    		ExplorerLook     f_look,
    		Numberer         f_numberer
    		) {
        // All shared state (writer, data model, look, numberer) is handed to the base class, and
        // the m_ fields used by the methods below are read from there.
        super(f_writerIF, f_dataModel, f_look, f_numberer);
    }

    /**
	 * UIControllerを登録しているJavaScriptコードを生成します。
     */
    private static String writeRegistUIC() {
        // Result is the constant FRAME_UICM, then ".registUIController(", then the constant
        // FRAME_TMP, then ");". Each caller writes it straight after the statement that assigns a
        // new controller to FRAME_TMP, in the same SCRIPT block, so the just-built object is the
        // one registered.
        StringBuffer buf = new StringBuffer();
        //  UICM.registUIController(TMP);       登録
        buf.append(JsRsv.FRAME_UICM);
        buf.append(".registUIController(");
        buf.append(JsRsv.FRAME_TMP);
        buf.append(");");
        return buf.toString();
    }

	/**
	 * 引数のJavaScriptオブジェクトのコードを編集して返します。
	 * @param objParam JavaScriptオブジェクトのコード文字列
	 * @param withComma カンマを付けるかのフラグ。tureの場合、カンマを付けます。
	 * @return 引数のJavaScriptオブジェクトのコードを編集した値。
	 */
    private String createJsParamObj(String objParam, boolean withComma) {
        // Unlike the escaped values given to createJsParam, objParam is appended as raw text, so
        // callers pass a ready JavaScript object literal. Example: ("{type:'icon'}", true) yields
        // ",{type:'icon'}"; (null, false) yields "null".
        StringBuffer ret = new StringBuffer("");
        // The leading comma lets the result follow the controller id already written inside a
        // call's argument list.
        if (withComma) {
             ret.append(",");
        }
        if (objParam == null) {
             ret.append("null");
        } else {
             ret.append(objParam);
        }
        return ret.toString();
    }

    /**
     * Explorerタグの開始タグを出力します。
     * @throws IOException
     */
	public void startExplorerTag() throws IOException {
        // Emits, in order, the controller script, a title table with a collapse icon, and the
        // opening of the content table. The content DIV, TABLE, TR and TD, and the outer DIV, are
        // left open for endExplorerTag to close.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"startExplorerTag",
				"KEHG90000-I", null);

        // A new id for each explorer; it names the client controller and is kept in the field so
        // later menu scripts can attach to it.
        m_explorerId  = m_numberer.createNewId();
        HTMLWriterIF   writer  = m_writerIF;
        ExplorerTagDataModel model   =
        		m_dataModel.getExplorerTagDataModel();
        ExplorerLook   look    = m_look;
        writer.startElement("SCRIPT");
         writer.writeAttribute("type", "text/javascript");
         StringBuffer buf = new StringBuffer();
          // Builds "FRAME_TMP = new ChicExplorerUIC(id, ...)". Argument order is data id, close
          // image, open image, default item id, close text, open text, and it must stay aligned
          // with the client constructor's parameters.
          buf.append(JsRsv.FRAME_TMP);                            //  Explorer作成
          buf.append(" = new ChicExplorerUIC(");
          buf.append(m_explorerId);
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getId()),                 true));
          buf.append(GUIFragmentWriterUtil.createJsParam(m_urlBase + IMAGE_PATH + AREA_CLOSE_GIF,      true));
          buf.append(GUIFragmentWriterUtil.createJsParam(m_urlBase + IMAGE_PATH + AREA_OPEN_GIF,       true));
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getDefaultItemId()),     true));
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getToClose()),     true));
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getToOpen()),      true));
          buf.append(");");
         writer.writeText(buf.toString());
         // Registration is written after the assignment above so that FRAME_TMP already holds the
         // new explorer controller.
         writer.writeText(writeRegistUIC());
        writer.endElement("SCRIPT");

        // The outer DIV carries the model id, the same id passed to the JavaScript constructor; it
        // stays open until endExplorerTag.
        writer.startElement("DIV");                           //  Explorerタイトル
         writer.writeAttribute("id", EscapeUtil.escapeHtmlAttr(model.getId()));
        writer.startElement("TABLE");
         writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_title()));
         writer.writeAttribute("summary", EscapeUtil.escapeHtmlAttr(SUMMARY_TITLE));
          writer.startElement("TR");
           writer.startElement("TD");
            writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_left_title()));
           writer.endElement("TD");
           writer.startElement("TH");
            writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_middle_title()));
            writer.startElement("H2");
             // The H2 gets a class attribute only when the look supplies one; otherwise the
             // element is written bare.
             if(look.getV50_h2() != null){
                     writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_h2()));
             }
             writer.startElement("SPAN");
              writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_text_bold()));
              writer.writeText(EscapeUtil.escapeHtmlText(m_dataModel.getTitle()));
             writer.endElement("SPAN");
            writer.endElement("H2");
           writer.endElement("TH");
           writer.startElement("TD");
            writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_middle_title()));
            writer.startElement("DIV");
             writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_text_right()));
             writer.startElement("A");
              writer.writeAttribute("href", Html.HREF_URL);
              // Produces "FRAME_EH.handleOnClick(explorerId,{type:'icon'});return false;".
              // Returning false from an inline click handler stops the browser from following the
              // HREF_URL link.
              buf  = new StringBuffer();                        //  onclick 属性
               buf.append(JsRsv.FRAME_EH);
               buf.append(".handleOnClick(");
               buf.append(m_explorerId);
               buf.append(createJsParamObj("{type:'icon'}", true));
               buf.append(");return false;");
              writer.writeAttribute("onclick", buf.toString());
              writer.startElement("IMG");
               // The panel starts expanded, so the collapse image and the to-close text are shown
               // first; the open image given to the constructor is what the client swaps in.
               writer.writeAttribute("src",               m_urlBase + IMAGE_PATH + AREA_CLOSE_GIF);
               writer.writeAttribute("alt",   EscapeUtil.escapeHtmlAttr(m_dataModel.getToClose()));
               writer.writeAttribute("title", EscapeUtil.escapeHtmlAttr(m_dataModel.getToClose()));
              writer.endElement("A");
             writer.endElement("DIV");
            writer.endElement("TD");
           writer.startElement("TD");
            writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_qv_right_title()));
           writer.endElement("TD");
          writer.endElement("TR");
        writer.endElement("TABLE");

        // Opens the content area; every element from here to the TD stays open so menus written
        // later land inside this cell.
        writer.startElement("DIV");                           //  Explorer内容
        writer.startElement("TABLE");
         writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_box()));
         writer.writeAttribute("summary", EscapeUtil.escapeHtmlAttr(SUMMARY_DETAIL));
         writer.startElement("TR");
          writer.startElement("TD");
           writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_middle_contents()));


        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"startExplorerTag",
				"KEHG90001-I", null);

    }

    /**
     * Explorerタグの終了タグを出力します。
     * @throws IOException
     */
    public void endExplorerTag() throws IOException {
        // Closes, innermost first, the TD, TR, TABLE and inner DIV of the content area and then
        // the outer id DIV, all opened by startExplorerTag; calling it without that start
        // unbalances the page.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"endExplorerTag",
				"KEHG90000-I", null);
        HTMLWriterIF       writer  = m_writerIF;
       writer.endElement("TD");
      writer.endElement("TR");
     writer.endElement("TABLE");
    writer.endElement("DIV");
   writer.endElement("DIV");
        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"endExplorerTag",
				"KEHG90001-I", null);
    }

    /**
     * ExpandableMenuタグの開始タグを編集し出力します。
     * @throws IOException
     */
    public void startExpandableMenuTag()throws IOException {
        // Writes the script and header table for one expandable menu, then opens the body table
        // and a UL that item writers fill. When the menu is marked nop, nothing is written and
        // m_expandableMenuId keeps its old value.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"startExpandableMenuTag",
				"KEHG90000-I", null);
        ExplorerTagDataModel exModel =
        		m_dataModel.getExplorerTagDataModel();
        ExpandableMenuTagDataModel model   =
        		exModel.getLastExpandableMenuTagDataModel();
        // Only a nop equal to "TRUE" in any letter case skips output; null or any other value
        // writes the menu. endExpandableMenuTag repeats the same test on the same accessor, so a
        // skipped start also gets a skipped end.
        if (model.getNop() != null &&
    		model.getNop().equalsIgnoreCase("TRUE")){
            return;
        }
        // Assigned only after the nop check, so a skipped menu never replaces the id of the
        // previous one.
        m_expandableMenuId = m_numberer.createNewId();
        HTMLWriterIF  writer = m_writerIF;
        ExplorerLook   look           = m_look;
        writer.startElement("SCRIPT");
         writer.writeAttribute("type", "text/javascript");
         StringBuffer buf = new StringBuffer();
          // Builds "FRAME_TMP = new ChicExplorerMenuUIC(id, ...)"; the trailing comments name each
          // argument position, and the null third argument leaves the selected item unset.
          buf.append(JsRsv.FRAME_TMP);
          buf.append(" = new ChicExplorerMenuUIC(");
          buf.append(m_expandableMenuId);
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getId()),             true));   //          Data-ID
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_text_bold()),true));   //  widget  Text style
          buf.append(GUIFragmentWriterUtil.createJsParam(null, 			                                   true));    //  Menu    selected item-id
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_qv_title_focus()), true));   //  Menu    focus("open") style
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_qv_title_last()), true));   //  item    focus("close") style
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_view_item_sel()), true));   //  item    focus("on") style
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_view_item()),     true));   //  item    normal style
          buf.append(GUIFragmentWriterUtil.createJsParam(m_urlBase + IMAGE_PATH + MENU_CLOSE_GIF,          true));   //  Menu    close icon-img
          buf.append(GUIFragmentWriterUtil.createJsParam(m_urlBase + IMAGE_PATH + MENU_OPEN_GIF, true));   //  Menu    open icon-img
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getToClose()),       true));   //  Menu    hidden text
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getToOpen()),        true));   //  Menu    hidden text
          buf.append(");");
         writer.writeText(buf.toString());
         writer.writeText(writeRegistUIC());
         // Looks the explorer controller up by m_explorerId and adds this menu to it, which is why
         // startExplorerTag must already have run.
         buf = new StringBuffer();                                            //  メニュー登録
          buf.append(JsRsv.FRAME_UICM);
          buf.append(".getUIController(");
          buf.append(m_explorerId);
          buf.append(").addExplorerMenuUIC(");
          buf.append(JsRsv.FRAME_TMP);
          buf.append(");");
         writer.writeText(buf.toString());
        writer.endElement("SCRIPT");
        writer.startElement("DIV");                           //  ExplorerTag-ExplorerMenuタグ
         writer.writeAttribute("id", EscapeUtil.escapeHtmlAttr(model.getId()));
        writer.startElement("TABLE");                         //  ExplorerTag-ExplorerMenuタグ-TABLEタグ
         // The header starts in the closed style with the open icon and to-open text, which is the
         // reverse of the explorer title's initial state.
         writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_title_close()));
         // model.getText() is appended unescaped here and escaped only as a whole below; a null
         // text gives "Title of null in explorer", and "Files" gives "Title of Files in explorer".
         buf = new StringBuffer();
          buf.append(TITLE_OF_TEXT);
          buf.append(model.getText());
          buf.append(IN_EXPLORER_TEXT);
         writer.writeAttribute("summary",EscapeUtil.escapeHtmlAttr(buf.toString()));
         writer.startElement("TR");
          writer.startElement("TD");
           writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_listbox_left_title()));
          writer.endElement("TD");
          writer.startElement("TH");
           writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_listbox_middle_title()));
           writer.startElement("H2");
            if(look.getV50_h2() != null){
                    writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_h2()));
            }
            writer.startElement("A");
             writer.writeAttribute("href", Html.HREF_URL);
             // The icon link and the text link both call handleOnClick with this menu's id; only
             // the type field ('icon' or 'text') tells them apart, and itemId is null since no
             // item was clicked.
             buf = new StringBuffer();                           //  onclick 属性
              buf.append(JsRsv.FRAME_EH);
              buf.append(".handleOnClick(");
                  buf.append(m_expandableMenuId);
                  buf.append(createJsParamObj("{type:'icon', itemId:null}", true));
              buf.append(");return false;");
             writer.writeAttribute("onclick", buf.toString());
             writer.startElement("IMG");
              writer.writeAttribute("src",               m_urlBase + IMAGE_PATH + MENU_OPEN_GIF);
              writer.writeAttribute("alt",   EscapeUtil.escapeHtmlAttr(m_dataModel.getToOpen()));
              writer.writeAttribute("title", EscapeUtil.escapeHtmlAttr(m_dataModel.getToOpen()));
             writer.endElement("A");
             writer.startElement("A");
              writer.writeAttribute("href", Html.HREF_URL);
               buf = new StringBuffer();                           //  onclick 属性
                buf.append(JsRsv.FRAME_EH);
                buf.append(".handleOnClick(");
                  buf.append(m_expandableMenuId);
                  buf.append(createJsParamObj("{type:'text', itemId:null}", true));
                buf.append(");return false;");
               writer.writeAttribute("onclick", buf.toString());
              writer.startElement("SPAN");
               writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_text_bold()));
                // The tooltip attribute is written only when a tip is present.
                if (model.getTip() != null) {
                    writer.writeAttribute("title", EscapeUtil.escapeHtmlAttr(model.getTip()));
                }
               writer.writeText(EscapeUtil.escapeHtmlText(model.getText()));
              writer.endElement("SPAN");
             writer.endElement("A");
            writer.endElement("H2");
           writer.endElement("TH");
           writer.startElement("TD");
            writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_listbox_right_title()));
           writer.endElement("TD");
          writer.endElement("TR");
         writer.endElement("TABLE");

        // This DIV, the table, row, cell and the UL opened below stay open for menu items and are
        // closed by endExpandableMenuTag.
        writer.startElement("DIV");                           //  ExplorerTag-ExplorerMenuタグ-TABLE内容タグ
         writer.startElement("TABLE");
         writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_box()));
         buf = new StringBuffer();
          buf.append(DETAILED_INFORMATION_OF_TEXT);
          buf.append(model.getText());
          buf.append(IN_EXPLORER_TEXT);
         writer.writeAttribute("summary",EscapeUtil.escapeHtmlAttr(buf.toString()));
         writer.startElement("TR");
          writer.startElement("TD");
           writer.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getV50_qv_middle_contents()));
            writer.startElement("UL");
        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"startExpandableMenuTag",
				"KEHG90001-I", null);
    }

    /**
     * ExpandableMenuタグの終了タグを生成し、出力します。
     * 
     * @throws IOException
     */
    public void endExpandableMenuTag() throws IOException {
        // Closes the UL, TD, TR, TABLE and both DIVs left open by startExpandableMenuTag,
        // innermost first.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"endExpandableMenuTag",
				"KEHG90000-I", null);
        ExplorerTagDataModel exModel =
    		m_dataModel.getExplorerTagDataModel();
        ExpandableMenuTagDataModel model   =
    		exModel.getLastExpandableMenuTagDataModel();
        // Same nop test as the start method; without it a skipped menu would still close six
        // elements it never opened.
        if (model.getNop() != null &&
            model.getNop().equalsIgnoreCase("TRUE")){
            return;
        }
        HTMLWriterIF       writer  = m_writerIF;
            writer.endElement("UL");
           writer.endElement("TD");
          writer.endElement("TR");
         writer.endElement("TABLE");
        writer.endElement("DIV");
       writer.endElement("DIV");
        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"endExpandableMenuTag",
				"KEHG90001-I", null);
    }

    /**
     * NonExpandableMenuタグの開始タグを生成し、出力します。
     * 
     * @throws IOException
     */
    public void writeNonExpandableMenuTag() throws IOException {
        // Writes a menu that is a single clickable entry: a script creating and attaching its
        // controller, then one complete table. It opens nothing that stays open, so it has no end
        // counterpart.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"writeNonExpandableMenuTag",
				"KEHG90000-I", null);
        ExplorerTagDataModel exModel =
    		m_dataModel.getExplorerTagDataModel();
        NonExpandableMenuTagDataModel model   =
    		exModel.getLastNonExpandableMenuTagDataModel();
        if (model.getNop() != null &&
    		model.getNop().equalsIgnoreCase("TRUE")){
            return;
        }
        // Kept in a local only, since no later call needs this menu's id.
        String nonExplorerMenuId = m_numberer.createNewId();
        HTMLWriterIF   writer = m_writerIF;
        ExplorerLook look     = m_look;
        writer.startElement("SCRIPT");
         writer.writeAttribute("type", "text/javascript");
         StringBuffer buf = new StringBuffer();
          // Builds "FRAME_TMP = new ChicNonExpandableExplorerMenuUIC(id, ...)" with data id,
          // style, a null menu selection, item id, the POST name, value, URL and target, the click
          // handler, and the blank image, in that order.
          buf.append(JsRsv.FRAME_TMP);
          buf.append(" = new ChicNonExpandableExplorerMenuUIC(");
          buf.append(nonExplorerMenuId);
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getId()), true));       //          Data-ID
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(look.getV50_text_bold()),        true));       //          Data-Style
          buf.append(GUIFragmentWriterUtil.createJsParam(null, true));       //  Menu    selected item-id
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getItemId()),        true));       //          selected item-id
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getPostName()),      true));       //   POST name
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getPostValue()),     true));       //   POST value
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getUrl()),           true));       //   POST URL
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getTarget()),        true));       //   POST Target
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getClickHandler()),  true));       //   onclick event handler
		  buf.append(GUIFragmentWriterUtil.createJsParam(m_urlBase + IMAGE_PATH + BLANK_GIF,     true));
          buf.append(");");
         writer.writeText(buf.toString());
         writer.writeText(writeRegistUIC());
        // As for expandable menus, the new controller is attached to the explorer found under
        // m_explorerId.
        buf = new StringBuffer();
         buf.append(JsRsv.FRAME_UICM);
         buf.append(".getUIController(");
         buf.append(m_explorerId);
         buf.append(").addExplorerMenuUIC(");
         buf.append(JsRsv.FRAME_TMP);
         buf.append(");");
        writer.writeText(buf.toString());
       writer.endElement("SCRIPT");
       // The id and closed-box classes go on the TABLE itself, since there is no wrapping DIV or
       // body for this menu.
       writer.startElement("TABLE");                         //  ExplorerTag-NON-ExpandableMenuタグ
        writer.writeAttribute("id", EscapeUtil.escapeHtmlAttr(model.getId()));
        writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_qv_title_close()));
        buf = new StringBuffer();
         buf.append(TITLE_OF_TEXT);
         buf.append(model.getText());
         buf.append(IN_EXPLORER_TEXT);
        writer.writeAttribute("summary", EscapeUtil.escapeHtmlAttr(buf.toString()));
        writer.startElement("TR");
         writer.startElement("TD");
          writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_qv_closebox_left_title()));
         writer.endElement("TD");
         writer.startElement("TH");
          writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_qv_closebox_middle_title()));
          writer.startElement("H2");
           if(look.getV50_h2() != null) {
               writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_h2()));
           }
           writer.startElement("IMG");
            writer.writeAttribute("src", m_urlBase + IMAGE_PATH + BLANK_GIF);
            writer.writeAttribute("alt", "");
            writer.startElement("A");
             writer.writeAttribute("href", Html.HREF_URL);
             // The item id is escaped for JavaScript and placed inside single quotes, giving for
             // item "a1" "FRAME_EH.handleOnClick(menuId,{type:'text', itemId:'a1'}); return
             // false;".
             buf = new StringBuffer();  //  onclick 属性
              buf.append(JsRsv.FRAME_EH);
              buf.append(".handleOnClick(");
              buf.append(nonExplorerMenuId);
              buf.append(createJsParamObj("{type:'text', itemId:'" + EscapeUtil.escapeJsString(model.getItemId()) + "'}", true));
              buf.append("); return false;");
             writer.writeAttribute("onclick", buf.toString());
             writer.startElement("SPAN");
              // The tooltip goes on the SPAN only when a tip is present.
              if (model.getTip() != null) {
                 writer.writeAttribute("title", EscapeUtil.escapeHtmlAttr(model.getTip()));
              }
              writer.writeText(EscapeUtil.escapeHtmlText(model.getText()));
             writer.endElement("SPAN");
            writer.endElement("A");
           writer.endElement("H2");
          writer.endElement("TH");
          writer.startElement("TD");
           writer.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getV50_qv_closebox_right_title()));
          writer.endElement("TD");
         writer.endElement("TR");
        writer.endElement("TABLE");
        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"writeNonExpandableMenuTag",
				"KEHG90001-I", null);
    }

    /**
     * ExpandableMenuItemタグの開始タグを生成し、出力します。
     * 
     * @throws IOException
     */
    public void writeExpandableMenuItemTag() throws IOException {
        // Adds one item to the current expandable menu: a script that fetches the menu controller
        // by m_expandableMenuId and calls addMenuItem, then an LI link inside the UL left open by
        // startExpandableMenuTag.
        LoggerHolder.getLogger().printStartMethod(
        		"ExplorerGUIFragmentWriter",
        		"writeExpandableMenuItemTag",
				"KEHG90000-I", null);
        // Both the menu and its latest item are read through the explorer model's last-menu
        // accessor, so the item belongs to whatever menu that accessor returns.
        ExpandableMenuTagDataModel exModel =
    		m_dataModel.getExplorerTagDataModel().getLastExpandableMenuTagDataModel();
        ExpandableMenuItemTagDataModel model   =
    		m_dataModel.getExplorerTagDataModel().getLastExpandableMenuTagDataModel().getLastExpandableMenuItemTagDataModel();
        // Checked before the item's own flag: when the menu is nop, its UL was never opened and
        // m_expandableMenuId is stale, so every item of it is skipped whatever the item's own nop
        // value.
        if (exModel.getNop() != null &&
    		exModel.getNop().equalsIgnoreCase("TRUE")){
            return;
        }
        if (model.getNop() != null &&
    		model.getNop().equalsIgnoreCase("TRUE")){
            return;
        }
        HTMLWriterIF  writer = m_writerIF;
        ExplorerLook   look           = m_look;
        writer.startElement("SCRIPT");
         writer.writeAttribute("type", "text/javascript");
         StringBuffer buf = new StringBuffer();
          // Reassigns FRAME_TMP to the existing menu controller instead of building a new one, so
          // no registration call follows.
          buf.append(JsRsv.FRAME_TMP);
          buf.append(" = ");
          buf.append(JsRsv.FRAME_UICM);
          buf.append(".getUIController(");
          buf.append(m_expandableMenuId);
          buf.append(");");
         writer.writeText(buf.toString());
         buf = new StringBuffer();
          buf.append(JsRsv.FRAME_TMP);
          buf.append(".addMenuItem(");
          // The item id is the first argument, so it is written with no leading comma; each
          // following argument adds its own.
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getItemId()),             false));   //  item    item-id
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getPostName()),           true));    //  item    POST-name
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getPostValue()),          true));    //   POST value
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getUrl()),                true));    //   POST URL
          buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getTarget()),             true));    //   POST Target
		  buf.append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(model.getClickHandler()),       true));    //   onclick event handler
         buf.append(");");
        writer.writeText(buf.toString());
       writer.endElement("SCRIPT");
       writer.startElement("LI");                             //  ExplorerMenu-ExplorerMenuItemタグ-LIタグ
        writer.startElement("A");
         writer.writeAttribute("href", Html.HREF_URL);
         // The tip becomes the link's title only when present.
         if (model.getTip() != null) {                        //  title 属性
            writer.writeAttribute("title", EscapeUtil.escapeHtmlAttr(model.getTip()));
         }
         // The click passes the menu's id, not the item's, with the item id in the object, so the
         // menu controller handles the click for the named item.
         buf = new StringBuffer();                            //  onclick 属性
          buf.append(JsRsv.FRAME_EH);
          buf.append(".handleOnClick(");
          buf.append(m_expandableMenuId);
          buf.append(createJsParamObj("{type:'text', itemId:'" + EscapeUtil.escapeJsString(model.getItemId()) + "'}", true));
         buf.append("); return false;");
         writer.writeAttribute("onclick", buf.toString());
         writer.writeText(EscapeUtil.escapeHtmlText(model.getText()));
        writer.endElement("A");
       writer.endElement("LI");
        LoggerHolder.getLogger().printEndMethod(
        		"ExplorerGUIFragmentWriter",
        		"writeExpandableMenuItemTag",
				"KEHG90001-I", null);
    }
    
}

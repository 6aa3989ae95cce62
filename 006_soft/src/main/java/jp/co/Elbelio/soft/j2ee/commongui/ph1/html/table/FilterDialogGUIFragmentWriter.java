/*
 * Renders a filter dialog as HTML in two calls that must run in order on the same instance.
 * startFilterDialogTag takes a fresh controller id from the numberer, opens an outer div and
 * writes a closed title table. It then opens a second table down to a message-area div that is
 * left open. endFilterDialogTag closes those and adds an edit label and the dialog body div. It
 * then writes a script that builds two string maps and constructs the client-side filter dialog
 * controller under that id. Last come Clear and Reset buttons and OK, Cancel and Apply buttons
 * whose click handlers call that controller.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.Serializer;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.JsRsv;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.GUIFragmentWriterUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterDialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Both methods write straight to the shared m_writerIF, so markup from any call made between them
 * lands inside the open dialog table.
 */
public class FilterDialogGUIFragmentWriter extends FilterDialogGUIFragmentWriterBase{
	
	/**
	 * Class name passed to the log calls in this writer.
	 */
	private final static String m_className = "FilterDialogGUIFragmentWriter" ;
	
	/**
	 * This and the next four constants are emitted literally as the keys of the second script map
	 * (tmp[1]), so changing one changes the key seen on the client side.
	 */
	private final static String TD_SEARCHITEMS		= "td_searchitems" ;

	private final static String SPAN_HIDDEN			= "span_hidden" ;

	private final static String TH_SEARCHLABEL		= "th_searchlabel" ;
	
	private final static String INPUTBUTTON			= "inputbutton" ;
	
	private final static String ANCHORBUTTON		= "anchorbutton" ;
	
	/**
	 * Controller id created in startFilterDialogTag and reused by endFilterDialogTag for the
	 * constructor call and every button handler. It is still null if the end call runs first, and
	 * each start call replaces it.
	 */
	private String m_uicId = null;
	
	/**
	 * Name of the client-side constructor emitted in the script.
	 */
	private final static String UIC_FILTERDIALOG_CLASSNAME = "ChicFilterDialogUIC";
	
	public FilterDialogGUIFragmentWriter(HTMLWriterIF f_writerIF, FilterDialogDataModel f_dataModel,
			FilterDialogLook f_look,  Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * タグを出力する。
	 * @param	なし
	 * @return	なし
	 **/
	public void startFilterDialogTag() throws IOException, ChicAPDataException{
		final String f_methodName = "startFilterDialogTag";
		//UICのIDを作成
		m_uicId = m_numberer.createNewId();

		DefineTableDataModel tableDataModel = null;

		//ログ出力（インナーログ（L1）、開始）
		LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null );

		//ログ出力（トレースログ（L8）、始端引数）
		StringBuffer sb = new StringBuffer();
		// Trace text only; these values are read again later for output, not taken from this
		// buffer.
		sb.append("m_tableContext = " + m_dataModel.getTableContext() + ", ");
		sb.append("m_excuteHandler = " + m_dataModel.getExecuteHandler() + ", ");
		sb.append("m_clickHandlerParam = " + m_dataModel.isJoinConditionSupport() + ", ");
		
		Object obj[] = {sb.toString()};
		LoggerHolder.getLogger().printTraceMsg(m_className, f_methodName, "KEHG90002-I", obj);
		//************** ログ出力 *****************************************************************************************
		
		//tableタグ開始
		m_writerIF.startElement("div");
		// Outer container; it stays open after this method returns and is closed by the final
		// endElement of endFilterDialogTag.
		m_writerIF.writeAttribute("class", m_look.getContents());
		
		m_writerIF.startElement("table");
		// Title bar table: a left cap cell, a middle heading cell and a right cap cell, opened and
		// fully closed within this method.
		m_writerIF.writeAttribute("class", m_look.getDialogSummaryTitle());
		m_writerIF.writeAttribute("summary", m_dataModel.getFilterTitle());
		
		//tr開始
		m_writerIF.startElement("tr");
		
		//td(左)開始
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogSummaryLeftTitle());
		m_writerIF.endElement("td");
		
		//th(中央)開始
		m_writerIF.startElement("th");
		m_writerIF.writeAttribute("class", m_look.getDialogSummaryMiddleTitle());
		
		m_writerIF.startElement("h2");
		
		//span開始
		m_writerIF.startElement("span");
		// The filter condition text is escaped before it is written as the heading.
		m_writerIF.writeAttribute("class", m_look.getDialogTitle());
		
		//フィルタ条件値
		m_writerIF.writeText(EscapeUtil.escapeHtmlAttr(m_dataModel.getFilterCondions()));
		
		//span終了
		m_writerIF.endElement("span");
		
		//h2終了
		m_writerIF.endElement("h2");
		
		//th終了
		m_writerIF.endElement("th");
		
		//td(右)開始
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogSummaryRightTitle());
		m_writerIF.endElement("td");
		
		//tr終了
		m_writerIF.endElement("tr");
		
		//table終了
		m_writerIF.endElement("table");

		//table開始
		m_writerIF.startElement("table");
		// Second table holds the message area, the dialog body and the button rows; unlike the
		// title table it stays open and is closed in endFilterDialogTag.
		m_writerIF.writeAttribute("class", m_look.getDialogTable());
		m_writerIF.writeAttribute("summary", m_dataModel.getTableTitle());
		
		//tr開始
		m_writerIF.startElement("tr");

		//td開始
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogContentsInfo());
		
		//div開始
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getDialogInfo());
		
		//div開始
		m_writerIF.startElement("div");
		// Same id the controller constructor receives in endFilterDialogTag, as both read
		// getMessageAreaId. This div, the info div around it, the cell, the row and the table are
		// left open here. endFilterDialogTag's first endElement closes this div, and the edit
		// label is then written inside the info div.
		m_writerIF.writeAttribute("id", m_dataModel.getMessageAreaId());
		
		//要素を閉じる
		m_writerIF.closeTag();
		
		//ログ出力（インナーログ（L1）、終了）
		LoggerHolder.getLogger().printEndMethod(m_className, "writeFilterDialogTag", "KEHG90001-I", null);
		
	}

	/**
	 * タグを出力する。
	 * @param	なし
	 * @return	なし
	 *
	 **/
	public void endFilterDialogTag() throws IOException, ChicAPDataException {
		// Closes what startFilterDialogTag left open, so that call must have run first on this
		// instance.
		final String f_methodName = "endFilterDialogTag";
		//--------------------------------------------------------
		final String images 			= "images/";
		// Joined with the common URL base to form the spacer image path near the end of this
		// method.
		final String blank				= "blank.gif";

		//ログ出力（インナーログ（L1）、開始）
		LoggerHolder.getLogger().printStartMethod(m_className, f_methodName, "KEHG90000-I", null );

		
		//div終了
		m_writerIF.endElement("div");

		//span開始
		m_writerIF.startElement("span");
		
		//編集を出力
		m_writerIF.writeText(EscapeUtil.escapeHtmlAttr(m_dataModel.getEdit()));
		
		//span終了
		m_writerIF.endElement("span");

		//div終了
		m_writerIF.endElement("div");
		
		//td終了
		m_writerIF.endElement("td");
		
		//tr終了
		m_writerIF.endElement("tr");
		
		//tr開始
		m_writerIF.startElement("tr");
		
		//td(Cell作成)開始
		m_writerIF.startElement("td");
		// Cell that holds the dialog body placeholder and its script.
		m_writerIF.writeAttribute("class", m_look.getDialogContents());
		
		//div開始
		m_writerIF.startElement("div");
		// Empty placeholder div; its id is also the first string argument of the controller
		// constructor below, both coming from getFilterDialogId.
		m_writerIF.writeAttribute("id", m_dataModel.getFilterDialogId());
		
		//div終了
		m_writerIF.endElement("div");
		
		//script埋め込み
		m_writerIF.startElement("SCRIPT");
		// The inline script runs while the page is parsed, after the placeholder div above already
		// exists in the document.
		m_writerIF.writeAttribute("type", "text/javascript");
		
		//--------------------------------------------------------
		//シリアライズ化処理
		//--------------------------------------------------------
		//シリアライザの生成
		Serializer serializer = new Serializer();

		//シリアライズ化
		String serializedTableContext = serializer.objectToXml(m_dataModel.getTableContext());
		
		//バッファの作成
		StringBuffer styleStringMapStr = new StringBuffer();

		// Resets _chicVars.tmp to a new array and fills tmp[0] with display strings from the
		// model's string map under fixed keys. Each value is cast to String, so a non-String entry
		// throws ClassCastException, and each is JS-escaped before being placed inside double
		// quotes.
		styleStringMapStr.append("_chicVars.tmp = new Array();")
				 		 .append("_chicVars.tmp[0] = new Array();");
		styleStringMapStr.append("_chicVars.tmp[0][\"desc1\"] = \"" +
		                         EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("desc1"))
					 		     + "\";")
                .append("_chicVars.tmp[0][\"matchall\"] = \"" +
                         EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("matchall"))
            		     + "\";")
                 .append("_chicVars.tmp[0][\"matchany\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("matchany"))
			             + "\";")
            	 .append("_chicVars.tmp[0][\"desc2\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("desc2"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"attribute\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("attribute"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"value\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("value"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"plusurlbase\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("plusurlbase"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"pluskey\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("pluskey"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"minusurlbase\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("minusurlbase"))
			             + "\";")
                 .append("_chicVars.tmp[0][\"minuskey\"] = \"" +
			             EscapeUtil.escapeJsString((String)m_dataModel.getStringMap().get("minuskey"))
			             + "\";")
                ;

                // tmp[1] maps the five key constants to CSS class names from the look, escaped the
                // same way; for example key td_searchitems gets whatever getTd_searchitems
                // returns.
                styleStringMapStr.append("_chicVars.tmp[1] = new Array();")
                .append("_chicVars.tmp[1][\"" + TD_SEARCHITEMS + "\"] = \"" +
		                 EscapeUtil.escapeJsString(m_look.getTd_searchitems())
		                 + "\";")
		        .append("_chicVars.tmp[1][\"" + SPAN_HIDDEN + "\"] = \"" +
				         EscapeUtil.escapeJsString(m_look.getSpan_hidden())
				         + "\";")
		        .append("_chicVars.tmp[1][\"" + TH_SEARCHLABEL + "\"] = \"" +
           	             EscapeUtil.escapeJsString(m_look.getTh_searchlabel())
           	             + "\";")
		        .append("_chicVars.tmp[1][\"" + INPUTBUTTON + "\"] = \"" +
		                 EscapeUtil.escapeJsString(m_look.getInputButton())
		                 + "\";")
		        .append("_chicVars.tmp[1][\"" + ANCHORBUTTON + "\"] = \"" +
		                 EscapeUtil.escapeJsString(m_look.getAnchorButton())
		                 + "\";");

          				  
		// Both maps are written before the constructor statement because its arguments refer to
		// tmp[0] and tmp[1].
		m_writerIF.writeText(styleStringMapStr.toString());
		
					  
		//--------------------------------------------------------
		// FilterDialogUICの生成設定
		//--------------------------------------------------------
		//バッファの作成
		StringBuffer filterDlgStr = new StringBuffer();
		// Builds one statement that replaces _chicVars.tmp with the new controller. JavaScript
		// evaluates the arguments, including tmp[0] and tmp[1], before the assignment, so the maps
		// are passed in and the variable then holds the controller. The arguments are, in order:
		// the raw controller id, the dialog div id, the message area id, the table context
		// serialized to XML by Serializer, the execute handler and the join-condition flag.
		filterDlgStr.append("_chicVars.tmp = new " + UIC_FILTERDIALOG_CLASSNAME + "(")
				 .append(m_uicId)
				 .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getFilterDialogId()), true))
				 .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getMessageAreaId()), true))
				 .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(serializedTableContext), true))
				 .append(GUIFragmentWriterUtil.createJsParam(EscapeUtil.escapeJsString(m_dataModel.getExecuteHandler()), true))
				 .append(GUIFragmentWriterUtil.createJsParam(m_dataModel.isJoinConditionSupport(), true))
				 .append(",_chicVars.tmp[0]")
				 .append(",_chicVars.tmp[1]")
				 .append(")");
		filterDlgStr.append(";");
	
		m_writerIF.writeText(filterDlgStr.toString());

		// Registers the object named by JsRsv.FRAME_TMP with the controller manager named by
		// JsRsv.FRAME_UICM, in the same script block right after the constructor statement.
		m_writerIF.writeText(JsRsv.FRAME_UICM + ".registUIController(" 
			+ JsRsv.FRAME_TMP + ");" );

		//script終了
		m_writerIF.endElement("SCRIPT");
								 
		//td終了
		m_writerIF.endElement("td");
		
		//tr終了
		m_writerIF.endElement("tr");
		
		//tr開始
		m_writerIF.startElement("tr");
		
		//td開始
		m_writerIF.startElement("td");
		// Button row of the dialog table, holding Clear and Reset.
		m_writerIF.writeAttribute("class", m_look.getDialog_button());

		//div開始
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getText_right());

		//div開始
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getButton_group());

		// One model and one look serve both buttons in this row.
		ActionButtonDataModel buttonModel = new ActionButtonDataModel();
		buttonModel.setTip(m_dataModel.getActButtonClearTip());
		buttonModel.setName(m_dataModel.getActButtonClearName());
		buttonModel.setUrlBase(m_dataModel.getActButtonUrlBase());
		buttonModel.setId(m_dataModel.getActButtonClearId());
		// A property reference on the controller; with an id X it reads FRAME_UICM +
		// ".getUIController(X).clear".
		buttonModel.setClickHandler(JsRsv.FRAME_UICM     + ".getUIController(" +
							  		m_uicId + ")" +
							  		".clear"
				  					);
		buttonModel.setIsIMG(true);
		FilterDialogLook look = new FilterDialogLook();
		
		ActionButtonLook buttonLook = new ActionButtonLook();

		// The button's image class and IMG class both come from the dialog look.
		buttonLook.setAction_button_image(m_look.getInputButton());
		buttonLook.setAction_button_IMG(m_look.getAnchorButton());
		ActionButtonGUIFragmentWriter fw_Clear =
			new ActionButtonGUIFragmentWriter(m_writerIF, buttonModel, buttonLook, m_numberer);

		// Written immediately, before the shared model is changed for Reset below.
		fw_Clear.writeActionButtonTag();
		
		// Every field used is overwritten here, including the id and handler, so nothing from
		// Clear carries over into Reset.
		buttonModel.setTip(m_dataModel.getActButtonResetTip());
		buttonModel.setName(m_dataModel.getActButtonResetName());
		buttonModel.setUrlBase(m_dataModel.getActButtonUrlBase());
		buttonModel.setId(m_dataModel.getActButtonResetId());
		buttonModel.setClickHandler(JsRsv.FRAME_UICM     + ".getUIController(" +
							  		m_uicId + ")" +
							  		".reset"
				  					);
		buttonModel.setIsIMG(true);
		
		buttonLook.setAction_button_image(m_look.getInputButton());
		buttonLook.setAction_button_IMG(m_look.getAnchorButton());
		ActionButtonGUIFragmentWriter fw_Reset =
			new ActionButtonGUIFragmentWriter(m_writerIF, buttonModel, buttonLook, m_numberer);

		fw_Reset.writeActionButtonTag();

		//div終了
		m_writerIF.endElement("div");

		//div終了
		m_writerIF.endElement("div");


		//td終了
		m_writerIF.endElement("td");
		
		//tr終了
		m_writerIF.endElement("tr");
		
		//table終了
		m_writerIF.endElement("table");
		
		
		//--------------------------------------------------------
		
		m_writerIF.startElement("div");
		// Spacer between the dialog table and the bottom action buttons: a 1x1 blank image with
		// empty alt text.
		m_writerIF.writeAttribute("class", m_look.getButton_space());

		m_writerIF.startElement("img");
		// Plain concatenation, so the common URL base must end with a separator: a base of
		// /common/ gives /common/images/blank.gif.
		m_writerIF.writeAttribute("src", m_dataModel.getCommonUrlBase() + images + blank );
		m_writerIF.writeAttribute("alt", "");
		m_writerIF.writeAttribute("width", "1");
		m_writerIF.writeAttribute("height", "1");

		m_writerIF.endElement("div");

		//--------------------------------------------------------		
		
		//div開始
		m_writerIF.startElement("div");
		// Bottom action area holding OK, Cancel and Apply.
		m_writerIF.writeAttribute("class", m_look.getDialog_actions());
		
		
		//div開始
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getText_right());

		//div開始
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getButton_group());

		// A fresh model and look start this group; Cancel and Apply reuse them, each button
		// written before the next one overwrites the fields.
		buttonModel = new ActionButtonDataModel();
		buttonModel.setTip(m_dataModel.getActButtonOKTip());
		buttonModel.setName(m_dataModel.getActButtonOKName());
		buttonModel.setUrlBase(m_dataModel.getActButtonUrlBase());
		buttonModel.setId(m_dataModel.getActButtonOKId());
		buttonModel.setClickHandler(JsRsv.FRAME_UICM     + ".getUIController(" +
							  		m_uicId + ")" +
							  		".ok"
				  					);
		buttonModel.setIsIMG(true);
		
		buttonLook = new ActionButtonLook();

		buttonLook.setAction_button_image(m_look.getInputButton());
		buttonLook.setAction_button_IMG(m_look.getAnchorButton());
		ActionButtonGUIFragmentWriter fw_OK =
			new ActionButtonGUIFragmentWriter(m_writerIF, buttonModel, buttonLook, m_numberer);

		fw_OK.writeActionButtonTag();

		buttonModel.setTip(m_dataModel.getActButtonCancelTip());
		buttonModel.setName(m_dataModel.getActButtonCancelName());
		buttonModel.setUrlBase(m_dataModel.getActButtonUrlBase());
		buttonModel.setId(m_dataModel.getActButtonCancelId());
		buttonModel.setClickHandler(JsRsv.FRAME_UICM     + ".getUIController(" +
							  		m_uicId + ")" +
							  		".cancel"
				  					);
		buttonModel.setIsIMG(true);
		
		ActionButtonGUIFragmentWriter fw_Cancel =
			new ActionButtonGUIFragmentWriter(m_writerIF, buttonModel, buttonLook, m_numberer);

		fw_Cancel.writeActionButtonTag();

		buttonModel.setTip(m_dataModel.getActButtonApplyTip());
		buttonModel.setName(m_dataModel.getActButtonApplyName());
		buttonModel.setUrlBase(m_dataModel.getActButtonUrlBase());
		buttonModel.setId(m_dataModel.getActButtonApplyId());
		buttonModel.setClickHandler(JsRsv.FRAME_UICM     + ".getUIController(" +
							  		m_uicId + ")" +
							  		".apply"
				  					);
		buttonModel.setIsIMG(true);
		
		ActionButtonGUIFragmentWriter fw_Apply =
			new ActionButtonGUIFragmentWriter(m_writerIF, buttonModel, buttonLook, m_numberer);

		// After Apply, the four endElement calls close the button group, the right-aligned div,
		// the action area and finally the outer div from startFilterDialogTag.
		fw_Apply.writeActionButtonTag();

		//div終了
		m_writerIF.endElement("div");

		//div終了
		m_writerIF.endElement("div");

		//div終了
		m_writerIF.endElement("div");

		//div終了
		m_writerIF.endElement("div");
		
	}
}

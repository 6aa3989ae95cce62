/*
 * Renders a tab layout as HTML with inline scripts that build browser-side controllers.
 * startTabGroupTag writes a ChicTabGroupUIC script and opens a table, a row and a list.
 * writeTabTag, called once per tab, adds a ChicTabUIC script and an li item. endTabGroupTag closes
 * that markup and writes an action table. startTabContentTag and endTabContentTag wrap each panel
 * in a div that is registered as a ChicTabContentUIC. The shared field uicTabGroupId decides which
 * group controller each tab and panel joins, namely the group started most recently; the layout
 * start and end tags only log.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.tab;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.constant.Html;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.EscapeUtil;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.Tab;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabContent;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * GUIFragmentWriter implementation for the tab layout function.
 * 
 */
public class TabLayoutGUIFragmentWriter extends TabLayoutGUIFragmentWriterBase {

	/**
	 *  ID of the tab group UI controller
	 */
	private String uicTabGroupId;
	/**
	 *  true once a tab group of this layout has been started
	 */
	private boolean groupStarted = false;
	// class name used for logging
	private final String className = "TabLayoutGUIFragmentWriter";
	
	/**
	 * Constructor
	 */
	public TabLayoutGUIFragmentWriter(HTMLWriterIF writerIF,
			TabLayoutDataModel dataModel, TabLayoutLook style, Numberer numberer) {
		// After the base class stores its collaborators, an ID is drawn for uicTabGroupId.
		// startTabGroupTag replaces it, so this first ID serves only tabs or contents written
		// before any group starts.
		super(writerIF, dataModel, style, numberer);
		// assign the tab group UI controller ID
		uicTabGroupId = numberer.createNewId();
	}
	
	/**
	 * Writes the start of the &lt;chic:tabLayout&gt; tag. Outputs nothing. startTabLayoutTag
	 * 
	 */
	public void startTabLayoutTag() {
		// Nothing is written; the method only logs its entry and exit through LoggerHolder.
		String methodName = "startTabLayoutTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}

	/**
	 * Writes the end of the &lt;chic:tabLayout&gt; tag. Outputs nothing. endTabLayoutTag
	 * 
	 */
	public void endTabLayoutTag() {
		// Like startTabLayoutTag, this only logs and writes no markup.
		String methodName = "endTabLayoutTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}
	/**
	 * Writes the start of the &lt;chic:tabGroup&gt; tag. startTabGroupTag
	 * 
	 */
	public void startTabGroupTag() throws IOException {
		String methodName = "startTabGroupTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		
		// All model values are read first. A null clickHandler or focusedTabId becomes an empty
		// script argument, a null postName skips the hidden input, and a null width skips the
		// style attribute.
		String clickHandler = m_dataModel.getClickHandler();
		String focusedTabId = m_dataModel.getFocusedTabId();
		String postName = m_dataModel.getPostName();
		String width = m_dataModel.getWidth();

		// Each group gets a fresh controller ID. Later writeTabTag and startTabContentTag calls
		// register with this group until the next group starts.
		uicTabGroupId = m_numberer.createNewId();
		// Later groups of the layout add their ID, so each group finds its own table.
		String domTableId = m_dataModel.getId() + (groupStarted ? "_" + uicTabGroupId : "") + "_table";
		// The flag is set only after domTableId is built, so only the first group of the layout
		// uses the plain id plus "_table".
		groupStarted = true;
		
		// Values from the model pass through escapeJsString before they go inside quoted script
		// strings. Look class names are appended as they are. Numberer IDs are appended unquoted,
		// as bare script tokens.
		StringBuffer scriptBuf = new StringBuffer(700);
		scriptBuf.append("<script type=\"text/javascript\" >")
				.append("_chicVars.tmp = new ChicTabGroupUIC(").append(uicTabGroupId).append(", \"");
		// A null focused tab gives an empty argument; for example, group ID 7 yields
		// ChicTabGroupUIC(7, "", ...).
		if (null != focusedTabId) {
			scriptBuf.append(escapeJsString(focusedTabId));
		}
		
		scriptBuf.append("\", \"");
		if (null != clickHandler) {
			scriptBuf.append(escapeJsString(clickHandler));
		}
		
		// domTableId is both the script argument and the table's id attribute, so the controller
		// can find the table. For example, a model id "tabs" gives "tabs_table", and "tabs_5_table"
		// for a second group with ID "5".
		scriptBuf.append("\", \"").append(escapeJsString(domTableId))
				.append("\");")
				.append("_chicVars.tmp.setFocusLeftClassName(\"").append(m_look.getTabLeftSel()).append("\");")
				.append("_chicVars.tmp.setFocusMiddleClassName(\"").append(m_look.getTabMiddleSel()).append("\");")
				.append("_chicVars.tmp.setFocusRightClassName(\"").append(m_look.getTabRightSel()).append("\");")
				.append("_chicVars.tmp.setUnFocusLeftClassName(\"").append(m_look.getTabLeft()).append("\");")
				.append("_chicVars.tmp.setUnFocusMiddleClassName(\"").append(m_look.getTabMiddle()).append("\");")
				.append("_chicVars.tmp.setUnFocusRightClassName(\"").append(m_look.getTabRight()).append("\");")
				.append("_chicVars.uicManager.registUIController(_chicVars.tmp);")
				.append("_chicVars.uicManager.getUIController(").append(m_numberer.getBodyId()).append(").registUIController(_chicVars.tmp);")
				.append("</script>");
		// The script is written ahead of the table markup and passes the controller only the
		// table's id string.
		m_writerIF.writeText(scriptBuf.toString());
		
		// <table> tag
		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("id", domTableId);
		m_writerIF.writeAttribute("class", m_look.getTabItems());

		// The width goes into the CSS unchanged; for example, "80%" gives style="width:80%;".
		if (null != width) {
			m_writerIF.writeAttribute("style", "width:" + width + ";");
		}

		// <tr><td>(left box)</td><td>(middle box with the tab list)
		m_writerIF.startElement("tr");
		
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabLeftBox());
		m_writerIF.endElement("td");

		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabMiddleBox());
		
		// The ul opened here stays open across writeTabTag calls, so each tab's li lands inside
		// it; endTabGroupTag closes it.
		m_writerIF.startElement("ul");
		m_writerIF.closeTag();

		// The hidden input posts the focused tab ID under postName, and a null ID is written as
		// value="".
		if (null != postName) {
			// hidden <input> carrying the focused tab ID
			m_writerIF.startElement("input");
			m_writerIF.writeAttribute("type", "hidden");
			m_writerIF.writeAttribute("name", postName);
			if (null == focusedTabId) {
				focusedTabId = "";
			}
			m_writerIF.writeAttribute("value", focusedTabId);
			m_writerIF.closeTag();
		}
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);	
	}

	/**
	 * Writes the end of the &lt;chic:tabGroup&gt; tag. endTabGroupTag
	 * 
	 */
	public void endTabGroupTag() throws IOException {
		String methodName = "endTabGroupTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
		String width = m_dataModel.getWidth();
		// The ul, td, tr and table left open by startTabGroupTag are closed in reverse order, so
		// this call must follow a matching start.
		m_writerIF.endElement("ul");

		// <br clear="all">
		m_writerIF.startElement("br");
		m_writerIF.writeAttribute("clear", "all");
		m_writerIF.closeTag();

		// </td>
		m_writerIF.endElement("td");
		// <td>
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabRightBox());
		m_writerIF.closeTag();
		// </td>
		m_writerIF.endElement("td");
		// </tr>
		m_writerIF.endElement("tr");

		// </table>
		m_writerIF.endElement("table");

		// <table class="(tab actions class)"> ... </table>
		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("class", m_look.getTabActions());
		if (null != width) {
			m_writerIF.writeAttribute("style", "width:" + width + ";");
		}
		m_writerIF.closeTag();

		// <tr><td>
		m_writerIF.startElement("tr");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabLeftAction());
		// </td><td>
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabMiddleAction());
		// </td><td>
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getTabRightAction());
		// </td></tr></table>
		m_writerIF.endElement("td");
		m_writerIF.endElement("tr");
		m_writerIF.endElement("table");
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}

	/**
	 * Writes the &lt;chic:tab&gt; tag. writeTabTag
	 * 
	 */
	public void writeTabTag() throws IOException {
		String methodName = "writeTabTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		// The model's tab group must have a current tab. tab.getId() forms the li id, and
		// tab.getTabId() is the value passed to the controller.
		Tab tab = m_dataModel.getTabGroup().getCurrentTab();
		String domLiId = tab.getId() + "_li";
		// Each tab gets its own controller ID. It is used both in the ChicTabUIC script and in the
		// link's onclick handler.
		String uicTabId = m_numberer.createNewId();

		
		String tip = tab.getTip();
		String image = tab.getImage();
		String imageInactive = tab.getImageInactive();

		// addTab attaches the tab to controller uicTabGroupId, which is the group started most
		// recently.
		StringBuffer scriptBuf = new StringBuffer(150);
		scriptBuf.append("<script type=\"text/javascript\" >")
				.append("_chicVars.tmp = new ChicTabUIC(").append(uicTabId).append(", \"")
						.append(escapeJsString(tab.getTabId())).append("\", \"")
						.append(escapeJsString(domLiId)).append("\");")
				.append("_chicVars.uicManager.getUIController(")
				.append(uicTabGroupId).append(").addTab(_chicVars.tmp);")
				.append("</script>");
		m_writerIF.writeText(scriptBuf.toString());
		// <li> tag
		m_writerIF.startElement("li");

		m_writerIF.writeAttribute("id", domLiId);
		m_writerIF.closeTag();

		// <div class="(left class)"> tag
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getTabLeft());
		m_writerIF.closeTag();

		// &nbsp;
		m_writerIF.writeText("&nbsp;");

		// </div> tag
		m_writerIF.endElement("div");

		// <div class="(middle class)"> tag
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getTabMiddle());
		m_writerIF.closeTag();

		// <em>
		m_writerIF.startElement("em");
		m_writerIF.writeAttribute("style", "display:none");
		if (null != tip) {
			// Tip text is escaped with escapeHtmlAttr wherever it becomes a title or alt
			// attribute.
			m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
		}
		m_writerIF.closeTag();

		// <img>
		if (null != image) {
			m_writerIF.startElement("img");
			m_writerIF.writeAttribute("class", m_look.getListItemIcon());
			m_writerIF.writeAttribute("src", image);
			m_writerIF.writeAttribute("height", "16");
			m_writerIF.writeAttribute("width", "16");
			m_writerIF.writeAttribute("border", "0");
			if (null != tip) {
				m_writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(tip));
				m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
			}
			m_writerIF.closeTag();
		}

		// tab text
		m_writerIF.writeText(EscapeUtil.escapeHtmlText(tab.getText()));

		// </em>
		m_writerIF.endElement("em");

		
		
		// <a title="" href="" onclick="">
		m_writerIF.startElement("a");
		m_writerIF.writeAttribute("href", Html.HREF_URL);
		m_writerIF.writeAttribute("style", "display:inline");
		if (null != tip) {
			m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
		}
		// Both controller IDs go to the event handler; for example, group 3 and tab 8 give return
		// _chicVars.eh.handleOnClick(3, 8);. In the browser, a false return cancels navigation to
		// the href.
		m_writerIF.writeAttribute("onclick",
				"return _chicVars.eh.handleOnClick(" + uicTabGroupId + ", " + uicTabId + ");");
		m_writerIF.closeTag();

		// <img>
		if (null != imageInactive) {
			m_writerIF.startElement("img");
			m_writerIF.writeAttribute("class", m_look.getListItemIcon());
			m_writerIF.writeAttribute("src", imageInactive);
			m_writerIF.writeAttribute("height", "16");
			m_writerIF.writeAttribute("width", "16");
			m_writerIF.writeAttribute("border", "0");
			if (null != tip) {
				m_writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(tip));
				m_writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
			}
			m_writerIF.closeTag();
		}

		// tab text
		m_writerIF.writeText(EscapeUtil.escapeHtmlText(tab.getText()));
		
		// </a>
		m_writerIF.endElement("a");

		// </div> tag
		m_writerIF.endElement("div");

		// <div class="(right class)"> tag
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getTabRight());
		m_writerIF.closeTag();

		// &nbsp;
		m_writerIF.writeText("&nbsp;");

		// </div> tag
		m_writerIF.endElement("div");

		// </li> tag
		m_writerIF.endElement("li");
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}


	/**
	 * Escapes a value for use inside a double-quoted JavaScript string literal
	 * embedded in a script element.
	 */
	private static String escapeJsString(String s) {
		// Null input returns null, which is why startTabGroupTag checks its optional values before
		// calling this.
		if (s == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<'
					|| c == '>' || c == '&' || c == '/' || c == '\u2028'
					|| c == '\u2029') {
				String hex = Integer.toHexString(c);
				buf.append("\\u");
				// Pads the hex to four digits. Every matched character is at most 0x2029, so the
				// hex never has more than four digits.
				for (int j = hex.length(); j < 4; j++) {
					buf.append('0');
				}
				buf.append(hex);
			} else {
				buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Writes a blank spacer image (1px high, 0px wide).
	 * 
	 * writeBlankImage
	 * 
	 */
	private void writeBlankImage() throws IOException  {
		// The src is built from the model's URL base; for example, base "/app" gives
		// "/app/images/blank.gif".
		m_writerIF.startElement("img");
		m_writerIF.writeAttribute("src",
				m_dataModel.getUrlBase() + "/images/blank.gif");
		m_writerIF.writeAttribute("height", "1");
		m_writerIF.writeAttribute("width", "0");
		m_writerIF.writeAttribute("border", "0");
		m_writerIF.closeTag();
	}

	/**
	 * Writes the start of the &lt;chic:tabContent&gt; tag.
	 * 
	 * startTabContentTag
	 * 
	 * 
	 */
	public void startTabContentTag() throws IOException {
		String methodName = "startTabContentTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);
		// The model must supply a current tab content, since its related tab ID is read at once.
		TabContent tabContent = m_dataModel.getCurrentTabContent();
		String relatedTabId = tabContent.getRelatedTabId();
		String height = m_dataModel.getHeight();
		String width = m_dataModel.getWidth();

		// assign the tab content UI controller ID
		String uicId = m_numberer.createNewId();

		String styleWidth = "";
		String styleHeight = "";
		String styleDisplay="";
		
		// content tied to a tab starts hidden; unrelated content is always shown
		if (relatedTabId != null) {
			styleDisplay="display:none;";
		} else {
			// Content with no related tab passes "" rather than null to the script.
			relatedTabId="";
			styleDisplay="display:block;";
		}

		// The div id joins the model id and this content's controller ID; for example, id "tabs"
		// with ID 12 gives "tabs_12_div".
		String domDivId = m_dataModel.getId() + "_" + uicId + "_div";
			
		// addTabContent registers the panel with the controller of the group started most
		// recently.
		StringBuffer scriptBuf = new StringBuffer(160);
		scriptBuf.append("<script type=\"text/javascript\" >")
				.append("_chicVars.tmp = new ChicTabContentUIC(").append(uicId).append(", \"")
						.append(escapeJsString(relatedTabId)).append("\", \"")
						.append(escapeJsString(domDivId)).append("\");")
				.append("_chicVars.uicManager.getUIController(")
				.append(uicTabGroupId).append(").addTabContent(_chicVars.tmp);")
				.append("</script>");
		m_writerIF.writeText(scriptBuf.toString());

		
		
		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("id", domDivId);
		if (null != width) {
			styleWidth = "width:" + width + ";";
		}
		if (null != height) {
			styleHeight = "height:" + height + ";";
		}
		// The style joins display, width and height; for example, a related panel with width 100%
		// and no height gets "display:none;width:100%;".
		m_writerIF.writeAttribute("style", styleDisplay + styleWidth + styleHeight);
		m_writerIF.closeTag();
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}

	/**
	 * Writes the end of the &lt;chic:tabContent&gt; tag.
	 * 
	 * endTabContentTag
	 * 
	 * 
	 */
	public void endTabContentTag() throws IOException {
		// Closes only the div opened by startTabContentTag, so the two calls must be paired.
		String methodName = "endTabContentTag";
		LoggerHolder.getLogger().printStartMethod(className,methodName,"KEHG90000-I",null);

		// </div> tag
		m_writerIF.endElement("div");
		LoggerHolder.getLogger().printEndMethod(className,methodName,"KEHG90001-I",null);
	}
}

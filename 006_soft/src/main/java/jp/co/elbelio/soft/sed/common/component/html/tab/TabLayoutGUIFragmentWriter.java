/*
 * Writes the HTML and inline JavaScript for a tabbed layout: for each group a tab strip table, one
 * list item per tab, and a trailing actions table, plus a content div per panel. Each start and
 * write method first emits a script that creates a client-side controller. The group controller is
 * registered with the manager and with the body's controller. Each tab and content controller is
 * added to the group controller, which it finds through uicTabGroupId. Elements stay open across
 * calls, so startTabGroupTag must be paired with endTabGroupTag, with tabs written between them.
 * Content must follow a started group, since its script uses the group id set last.
 */
package jp.co.elbelio.soft.sed.common.component.html.tab;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabContentDataModel;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabDataModel;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class TabLayoutGUIFragmentWriter extends TabLayoutGUIFragmentWriterBase {

  /**
   * Id of the group controller that tab and content scripts look up through getUIController. It is
   * replaced each time a group starts, so children attach to the most recent group.
   */
  private String uicTabGroupId = null;

  /**
   * true once a tab group of this layout has been started
   */
  private boolean groupStarted = false;

  /**
   * Client-side constructor names that the generated scripts instantiate; they must exist in the
   * page's scripts for the output to run.
   */
  private static final String UIC_TABGROUP_CLASSNAME = "WcgTabGroupUIC";
  private static final String UIC_TAB_CLASSNAME = "WcgTabUIC";
  private static final String UIC_TABCONTENT_CLASSNAME = "WcgTabContentUIC";
  /**
   * Class name passed to every log call, together with the method name and fixed message codes.
   */
  private static final String CLASSNAME = "TabLayoutGUIFragmentWriter";

  public TabLayoutGUIFragmentWriter(
      HTMLWriterIF writerIF, TabLayoutDataModel dataModel, TabLayoutLook look, Numberer numberer) {
    super(writerIF, dataModel, look, numberer);
    // An id is taken at construction so the field is never null, though startTabGroupTag takes a
    // fresh one for each group.
    uicTabGroupId = numberer.createNewId();

  }

  /**
   * Emits no markup, since the layout has no element of its own; only its groups and contents do.
   * It only logs.
   */
  public void startTabLayoutTag() {
    String methodName = "startTabLayoutTag";
    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
          CLASSNAME, methodName, "I90000",
          null);
      LoggerHolder.getLogger().printEndMethod(
          CLASSNAME, methodName, "I90001", null);
    }
  }

  /**
   * Like startTabLayoutTag, this only logs.
   */
  public void endTabLayoutTag() {
    String methodName = "endTabLayoutTag";

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
          CLASSNAME, methodName, "I90000",
          null);
      LoggerHolder.getLogger().printEndMethod(
          CLASSNAME, methodName, "I90001", null);
    }
  }

  /**
   * Opens a tab group: writes the group controller script, then opens the strip table, its row,
   * the left and middle cells and the list that writeTabTag fills. The table, tr, td and ul are
   * left open for endTabGroupTag.
   */
  public void startTabGroupTag() throws IOException {
    String methodName ="startTabGroupTag";

    // Setter suffixes appended to _wcgVars.tmp in the script; each one receives one of the six tab
    // CSS classes from the look.
    String sSetFocusLeft = ".setFocusLeftClassName(";
    String sSetFocusMiddle = ".setFocusMiddleClassName(";
    String sSetFocusRight = ".setFocusRightClassName(";
    String sSetUnFocusLeft = ".setUnFocusLeftClassName(";
    String sSetUnFocusMiddle = ".setUnFocusMiddleClassName(";
    String sSetUnFocusRight = ".setUnFocusRightClassName(";

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
          CLASSNAME, methodName, "I90000",
          null);
    }
    String clickHandler = dataModel.getClickHandler();
    String focusedTabId = dataModel.getFocusedTabId();
    String postName = dataModel.getPostName();
    String width = dataModel.getWidth();

    // Each group takes its own id here, so a second group gets a controller separate from the
    // first.
    uicTabGroupId = numberer.createNewId();

    // For example, a layout id of "tabs1" gives the table id "tabs1_table", which the group
    // controller is also given. Later groups of the layout add their id, e.g. "tabs1_5_table",
    // so each group finds its own table.
    String domTableId = new StringBuffer().append(dataModel.getId())
        .append(groupStarted ? "_" + uicTabGroupId : "").append("_table").toString();
    // Set only after the table id is built, so only the first group of this writer uses the plain
    // name.
    groupStarted = true;

    writerIF.startElement("script");
    writerIF.writeAttribute("type", "text/javascript");
    // The script body sits between "<!--" and "//-->", so the closing marker is read as a
    // JavaScript comment.
    writerIF.writeText("<!--");
    writerIF.writeText("\n");
    
    StringBuffer scriptBuf = new StringBuffer(750);
    
    // The controller id is written unquoted as a JavaScript value, while the focused tab, click
    // handler and table id are quoted and escaped. A null focusedTabId or clickHandler gives an
    // empty string. For example, with an id of 5 this gives new WcgTabGroupUIC(5, "", "",
    // "tabs1_table").
    scriptBuf.append("_wcgVars.tmp = new ").append(UIC_TABGROUP_CLASSNAME)
          .append("(").append(uicTabGroupId).append(", \"");
    if (focusedTabId != null) {
      scriptBuf.append(EscapeUtil.escapeJsString(focusedTabId));
    }
    scriptBuf.append("\", \"");
    if (clickHandler != null) {
      scriptBuf.append(EscapeUtil.escapeJsString(clickHandler));
    }
    scriptBuf.append("\", \"").append(EscapeUtil.escapeJsString(domTableId)).append("\");")
     .append("_wcgVars.tmp").append(sSetFocusLeft).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabLeftSel())).append("\");")
         .append("_wcgVars.tmp").append(sSetFocusMiddle).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabMiddleSel())).append("\");")
         .append("_wcgVars.tmp").append(sSetFocusRight).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabRightSel())).append("\");")
         .append("_wcgVars.tmp").append(sSetUnFocusLeft).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabLeft())).append("\");")
         .append("_wcgVars.tmp").append(sSetUnFocusMiddle).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabMiddle())).append("\");")
         .append("_wcgVars.tmp").append(sSetUnFocusRight).append("\"")
        .append(EscapeUtil.escapeJsString(look.getTabRight())).append("\");")
     .append("_wcgVars.uicManager.registUIController(_wcgVars.tmp);")
     .append("_wcgVars.uicManager.getUIController(").append(numberer.getBodyId()).append(")")
        .append(".registUIController(_wcgVars.tmp);");

    writerIF.writeText(scriptBuf.toString());
    writerIF.writeText("\n");
    writerIF.writeText("//-->");
    writerIF.endElement("script");

    // The table id must equal the domTableId given to the controller above, so the script can find
    // this table.
    writerIF.startElement("table");
    writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(domTableId));
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabItems()));
    // Width is a bare pixel count; "640" gives the style "width:640px;".
    if (width != null) {
      writerIF.writeAttribute(
          "style", new StringBuffer().append("width:").append(EscapeUtil.escapeHtmlAttr(width))
              .append("px;").toString());
    }

    writerIF.startElement("tr");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabLeftBox()));
    writerIF.endElement("td");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabMiddleBox()));

    writerIF.startElement("ul");
    writerIF.closeTag();

    // With a postName, a hidden input carries the focused tab id under that name for an enclosing
    // form; a missing focused tab gives an empty value.
    if (postName != null) {
      writerIF.startElement("input");
      writerIF.writeAttribute("type", "hidden");
      writerIF.writeAttribute("name", EscapeUtil.escapeHtmlAttr(postName));

      if (focusedTabId == null) {
        focusedTabId = "";
      }
      writerIF.writeAttribute("value", EscapeUtil.escapeHtmlAttr(focusedTabId));
      writerIF.closeTag();

    }
    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001",
            null);
    }
  }

  /**
   * Closes what startTabGroupTag left open (ul, middle td, tr, table) after adding the right cell.
   * It then writes a separate three-cell actions table of the same width.
   */
  public void endTabGroupTag() throws IOException {
    String methodName = "endTabGroupTag";


    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000",
            null);
    }

    String width = dataModel.getWidth();

      writerIF.endElement("ul");
      // A br with clear="all" places a break below any floated content before the middle cell
      // closes.
      writerIF.startElement("br");
      writerIF.writeAttribute("clear", "all");
      writerIF.closeTag();
    writerIF.endElement("td");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabRightBox()));
    writerIF.closeTag();
    writerIF.endElement("td");

    writerIF.endElement("tr");
    writerIF.endElement("table");

    // The actions table has no id and no script; its three cells carry only their look classes.
    writerIF.startElement("table");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabActions()));
    if (width != null) {
      writerIF.writeAttribute(
          "style", new StringBuffer().append("width:").append(EscapeUtil.escapeHtmlAttr(width))
              .append("px;").toString());
    }
    writerIF.closeTag();

    writerIF.startElement("tr");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabLeftAction()));
    writerIF.endElement("td");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabMiddleAction()));
    writerIF.endElement("td");
    writerIF.startElement("td");
    writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabRightAction()));
    writerIF.endElement("td");

    writerIF.endElement("tr");
    writerIF.endElement("table");

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001",
            null);
    }
  }


  /**
   * Writes the group's current tab: a script adding a WcgTabUIC to the group controller, then an
   * li holding left, middle and right divs. Call it only between startTabGroupTag and
   * endTabGroupTag, since the li goes into the open ul and the script uses the current
   * uicTabGroupId.
   */
  public void writeTabTag() throws IOException {
    String methodName ="writeTabTag";
    
    String sAddTab = ".addTab(";

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000",
            null);
    }

    // The current tab is used without a null check, so it must be set before this call. Its id,
    // tab id, text, tip and images feed the output.
    TabDataModel tab = dataModel.getTabGroup().getCurrentTab();
    // For example, tab id "t1" gives "t1_li"; the same id goes to the tab controller and onto the
    // li.
    String domLiId = tab.getId() + "_li";
    String uicTabId = numberer.createNewId();

    String tip = tab.getTip();
    String image = tab.getImage();
    String imageInactive = tab.getImageInactive();

    writerIF.startElement("script");
    writerIF.writeAttribute("type", "text/javascript");
    writerIF.writeText("<!--");
    writerIF.writeText("\n");

    StringBuffer scriptBuf = new StringBuffer(220);

    scriptBuf.append("_wcgVars.tmp = new ").append(UIC_TAB_CLASSNAME).append("(")
       .append(uicTabId).append(", \"")
       .append(EscapeUtil.escapeJsString(tab.getTabId())).append("\", \"")
       .append(EscapeUtil.escapeJsString(domLiId)).append("\");")
     .append("_wcgVars.uicManager.getUIController(").append(uicTabGroupId).append(")")
        .append(sAddTab).append("_wcgVars.tmp);");

    writerIF.writeText(scriptBuf.toString());
    writerIF.writeText("\n");
    writerIF.writeText("//-->");
    writerIF.endElement("script");

    writerIF.startElement("li");
    writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(domLiId));
    writerIF.closeTag();

      // The left and right divs hold only a non-breaking space and are drawn by their look
      // classes.
      writerIF.startElement("div");
      writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabLeft()));
      writerIF.closeTag();
      writerIF.writeText("&nbsp;");
      writerIF.endElement("div");

      writerIF.startElement("div");
      writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabMiddle()));
      writerIF.closeTag();

        // The label is written twice: in a hidden em with the active image, and in a visible link
        // with the inactive image. Both use the same escaped text and tip.
        writerIF.startElement("em");
        writerIF.writeAttribute("style", "display:none");
        if (tip != null) {
          writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
        }
        writerIF.closeTag();
        if (image != null) {
          writerIF.startElement("img");
          writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getListItemIcon()));
          writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(image));
          writerIF.writeAttribute("height", "16");
          writerIF.writeAttribute("width", "16");
          writerIF.writeAttribute("border", "0");
          if (tip != null) {
            writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(tip));
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
          }
          writerIF.closeTag();
        }
        writerIF.writeText(EscapeUtil.escapeHtmlText(tab.getText()));
        writerIF.endElement("em");

      // The href is a placeholder. The onClick handler passes the group and tab controller ids to
      // handleOnClick and returns its result, e.g. "return _wcgVars.eh.handleOnClick(5, 8);".
      writerIF.startElement("a");
      writerIF.writeAttribute("href", "about:blank");
      writerIF.writeAttribute("style", "display:inline");
      if (tip != null) {
        writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
      }
      writerIF.writeAttribute(
          "onClick", new StringBuffer().append("return _wcgVars.eh.handleOnClick(")
              .append(uicTabGroupId).append(", ").append(uicTabId).append(");").toString());
      writerIF.closeTag();
        if (imageInactive != null) {
          writerIF.startElement("img");
          writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getListItemIcon()));
          writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(imageInactive));
          writerIF.writeAttribute("height", "16");
          writerIF.writeAttribute("width", "16");
          writerIF.writeAttribute("border", "0");
          if (tip != null) {
            writerIF.writeAttribute("alt", EscapeUtil.escapeHtmlAttr(tip));
            writerIF.writeAttribute("title", EscapeUtil.escapeHtmlAttr(tip));
          }
          writerIF.closeTag();
        }
        writerIF.writeText(EscapeUtil.escapeHtmlText(tab.getText()));
      writerIF.endElement("a");
      
      writerIF.endElement("div");

      writerIF.startElement("div");
      writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look.getTabRight()));
      writerIF.closeTag();
      writerIF.writeText("&nbsp;");
      writerIF.endElement("div");

      writerIF.endElement("li");

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001",
            null);
    }
  }

  /**
   * Opens the panel for the current tab content: a script adds a WcgTabContentUIC to the group
   * controller, then a div is opened and left open for endTabContentTag.
   */
  public void startTabContentTag() throws IOException {
    String methodName = "startTabContentTag";

    String sAddTabContent = ".addTabContent(";

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000",
            null);
    }

    // The current tab content is used without a null check, so it must be set before this call.
    TabContentDataModel tabContent = dataModel.getCurrentTabContent();

    String relatedTabId = tabContent.getRelatedTabId();
    String height = dataModel.getHeight();
    String width = dataModel.getWidth();

    String uicId = numberer.createNewId();

    String sHeight = "";
    String sWidth = "";

    // The div id joins the layout id and the new controller id, e.g. "tabs1" and 7 give
    // "tabs1_7_div", so panels of one layout get distinct ids.
    String domDivId = new StringBuffer().append(dataModel.getId()).append("_").append(uicId)
        .append("_div").toString();

    // The panel starts positioned 1000px off the top left, out of view; width and height are
    // appended after this.
    String sDisplay = "position:absolute;top:-1000px;left:-1000px;";

    // A null related tab id is written as an empty string in the script.
    if (relatedTabId == null) {
      relatedTabId = "";
    }


    writerIF.startElement("script");
    writerIF.writeAttribute("type", "text/javascript");
    writerIF.writeText("<!--");
    writerIF.writeText("\n");

    StringBuffer scriptBuf = new StringBuffer(230);
    
    scriptBuf.append("_wcgVars.tmp = new ").append(UIC_TABCONTENT_CLASSNAME).append("(")
       .append(uicId).append(", \"")
       .append(EscapeUtil.escapeJsString(relatedTabId)).append("\", \"")
       .append(EscapeUtil.escapeJsString(domDivId)).append("\");")
     .append("_wcgVars.uicManager.getUIController(").append(uicTabGroupId).append(")")
        .append(sAddTabContent).append("_wcgVars.tmp);");
    
    writerIF.writeText(scriptBuf.toString());
    writerIF.writeText("\n");
    writerIF.writeText("//-->");
    writerIF.endElement("script");

    writerIF.startElement("div");
    writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(domDivId));

    if (width != null) {
      sWidth = new StringBuffer().append("width:").append(EscapeUtil.escapeHtmlAttr(width))
          .append("px;").toString();
    }
    if (height != null) {
      sHeight = new StringBuffer().append("height:").append(EscapeUtil.escapeHtmlAttr(height))
          .append("px;").toString();
    }
    // For example, width "300" with no height gives
    // "position:absolute;top:-1000px;left:-1000px;width:300px;".
    writerIF.writeAttribute("style", new StringBuffer().append(sDisplay).append(sWidth)
        .append(sHeight).toString());
    writerIF.closeTag();

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001",
            null);
    }
  }

  /**
   * Closes the div opened by startTabContentTag, so it takes one call per start call.
   */
  public void endTabContentTag() throws IOException {
    String methodName = "endTabContentTag";

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printStartMethod(
            CLASSNAME, methodName, "I90000",
            null);
    }

    writerIF.endElement("div");

    if (LoggerHolder.getLogger() != null) {
      LoggerHolder.getLogger().printEndMethod(
            CLASSNAME, methodName, "I90001",
            null);
    }
  }
}

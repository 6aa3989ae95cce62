/*
 * Writes a filter dialog as HTML in two calls that must run in order. startFilterDialogTag draws a
 * fresh UIC id from the numberer and writes the title table. It then leaves the contents div, the
 * dialog table, a row, a cell, the info div and the message div open. endFilterDialogTag closes
 * those and emits the filter container and a script that builds string and style maps in
 * _wcgVars.tmp, constructs a WcgFilterDialogUIC from them and registers it, then writes Clear,
 * Reset, OK, Cancel and Apply buttons through ActionButtonGUIFragmentWriter. The uicId field
 * carries the id from the start call to the end call, where it ties the controller and every
 * button's click handler together.
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.html.GUIFragmentWriterUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.html.actbutton.ActionButtonGUIFragmentWriter;
import jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook;
import jp.co.elbelio.soft.sed.common.component.look.table.FilterDialogLook;
import jp.co.elbelio.soft.sed.common.component.model.actbutton.ActionButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterDialogDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class FilterDialogGUIFragmentWriter extends
        FilterDialogGUIFragmentWriterBase {

    /**
     * Passed to every logger call so that the start, trace and end entries can be matched to this
     * writer.
     */
    private static final String CLASSNAME = "FilterDialogGUIFragmentWriter";

    /**
     * JavaScript constructor name written into the script by endFilterDialogTag; the page must
     * define a function of this name, or the generated new expression fails in the browser.
     */
    private static final String UIC_FILTERDIALOG_CLASSNAME = "WcgFilterDialogUIC";

    /**
     * Set by startFilterDialogTag and read by endFilterDialogTag, both as the controller's first
     * constructor argument and inside each click handler. A single instance therefore serves one
     * dialog at a time, and end must follow start or the id is still null.
     */
    private String uicId = null;

    public FilterDialogGUIFragmentWriter(HTMLWriterIF writerIF,
            FilterDialogDataModel dataModel, FilterDialogLook look,
            Numberer numberer) {
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * Opens the dialog. It writes a title table made of an empty left cell, a middle heading cell
     * with the filter conditions text and an empty right cell, then starts the dialog table. The
     * first row's cell holds the info div and the message div.
     */
    public void startFilterDialogTag() throws IOException, WcgAPDataException {
        String methodName = "startFilterDialogTag";
        // new UIC id
        this.uicId = numberer.createNewId();
        // The logger may be absent, so each log call is guarded; the HTML written is the same
        // whether or not logging is on.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        // trace the data model values
        StringBuffer sb = new StringBuffer();
        // The trace text is built even when no logger is set; only the printing is skipped.
        sb.append("tableContext = " + dataModel.getTableContext() + ", ");
        sb.append("excuteHandler = " + dataModel.getExecuteHandler() + ", ");
        sb.append("clickHandlerParam = "
                + dataModel.isJoinConditionSupport() + ", ");
        Object[] params = { sb.toString() };
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, methodName,
                    "I90002", params);
        }

        // div
        writerIF.startElement("div");

        // class (no key)
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getContents()));

        // title table
        writerIF.startElement("table");
        // Every class value comes from the look and every attribute value is escaped for HTML
        // attribute context before it is written.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogSummaryTitle()));

        // summary (notitle)
        writerIF.writeAttribute("summary", EscapeUtil.escapeHtmlAttr(dataModel
                .getFilterTitle()));

        // tr
        writerIF.startElement("tr");

        // td
        writerIF.startElement("td");
        // The left and right cells carry only a class and no content; they frame the middle
        // heading cell.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogSummaryLeftTitle()));
        writerIF.endElement("td");

        // th
        writerIF.startElement("th");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogSummaryMiddleTitle()));
        writerIF.startElement("h2");
        // span
        writerIF.startElement("span");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogTitle()));
        writerIF.writeText(EscapeUtil.escapeHtmlAttr(dataModel
                .getFilterCondions()));
        writerIF.endElement("span");
        writerIF.endElement("h2");
        writerIF.endElement("th");

        // td
        writerIF.startElement("td");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogSummaryRightTitle()));
        writerIF.endElement("td");

        // /tr
        writerIF.endElement("tr");

        // /table
        writerIF.endElement("table");

        // dialog table
        writerIF.startElement("table");

        // class (no key)
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogTable()));

        // summary (notitle)
        writerIF.writeAttribute("summary", EscapeUtil.escapeHtmlAttr(dataModel
                .getTableTitle()));

        // tr
        writerIF.startElement("tr");

        // td
        writerIF.startElement("td");
        // This cell and the two divs inside it stay open when the method returns;
        // endFilterDialogTag closes exactly this nesting, so adding or removing an element here
        // must be mirrored there.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogContentsInfo()));

        // div
        writerIF.startElement("div");

        // class
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogInfo()));

        // div
        writerIF.startElement("div");

        // id (key)
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(dataModel
                .getMessageAreaId()));

        // $$$ This is necessary for this writer.
        writerIF.closeTag();

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    }

    /**
     * First closes what startFilterDialogTag left open: the message div, the info div, the cell
     * and the row. Then it adds a row with the filter container and its script, and a row with the
     * Clear and Reset buttons. Finally it closes the dialog table, writes the spacer and the
     * OK, Cancel and Apply action area, and closes the outer contents div.
     */
    public void endFilterDialogTag() throws IOException, WcgAPDataException {
        String methodName = "endFilterDialogTag";

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        // /div(message)
        writerIF.endElement("div");

        // span
        writerIF.startElement("span");
        // The edit text is placed in the info div after the message div, whose id the script later
        // passes to the controller.
        writerIF.writeText(EscapeUtil.escapeHtmlAttr(dataModel
                .getEdit()));
        // /span
        writerIF.endElement("span");

        // /div(info)
        writerIF.endElement("div");

        // /td
        writerIF.endElement("td");

        // /tr
        writerIF.endElement("tr");

        // tr
        writerIF.startElement("tr");

        // td
        writerIF.startElement("td");
        // The second row's cell holds the filter container and the script that drives it.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogContents()));

        // div
        writerIF.startElement("div");
        // This div is left empty; its id is the first string passed to the controller constructor,
        // which links the client object to this element.
        writerIF.writeAttribute("id", EscapeUtil.escapeHtmlAttr(dataModel
                .getFilterDialogId()));

        // /div
        writerIF.endElement("div");

        // start to write script
        writerIF.startElement("script");

        // the table context is passed to the UIC as XML
        Serializer s = new Serializer();
        // The table context object is turned into XML text. It is then escaped for a JavaScript
        // string and passed to the controller as a constructor argument.
        String tc = s.objectToXml(dataModel.getTableContext());

        // The script first fills _wcgVars.tmp with two arrays: index 0 holds display strings, URLs
        // and button ids, and index 1 holds CSS class names from the look. Each value is
        // JavaScript-escaped and quoted. For example, a map value Match all becomes
        // _wcgVars.tmp[0]["matchall"]="Match all";. The plus and minus URL bases are prefixed with
        // the common URL base before escaping.
        StringBuffer sm = new StringBuffer();

        // step 1 prepare temp variable for this hashMap
        sm.append("_wcgVars.tmp= new Array();")
                .append("_wcgVars.tmp[0]= new Array();");

        // add data hashMap to tmp[0][xxx] one by one
        sm.append(
                "_wcgVars.tmp[0][\"desc1\"]=\""
                        + EscapeUtil.escapeJsString((String) dataModel
                                .getStringMap().get("desc1")) + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"matchall\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("matchall"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"matchany\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("matchany"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"desc2\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("desc2"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"attribute\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("attribute"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"value\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("value")) + "\""
                                + ";")
                .append(
                        "_wcgVars.tmp[0][\"plusurlbase\"]=\""
                                + EscapeUtil.escapeJsString(dataModel
                                        .getCommonUrlBase()
                                        + (String) dataModel.getStringMap()
                                                .get("plusurlbase")) + "\""
                                + ";")
                .append(
                        "_wcgVars.tmp[0][\"pluskey\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("pluskey")) + "\""
                                + ";")
                .append(
                        "_wcgVars.tmp[0][\"minusurlbase\"]=\""
                                + EscapeUtil.escapeJsString(dataModel
                                        .getCommonUrlBase()
                                        + (String) dataModel.getStringMap()
                                                .get("minusurlbase"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"minuskey\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("minuskey"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"plustip\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("plustip")) + "\""
                                + ";")
                .append(
                        "_wcgVars.tmp[0][\"minustip\"]=\""
                                + EscapeUtil.escapeJsString((String) dataModel
                                        .getStringMap().get("minustip"))
                                + "\"" + ";")
                .append(
                        "_wcgVars.tmp[0][\"filterDialogOKButtonId\"]=\""
                                + EscapeUtil
                                        .escapeJsString(dataModel
                                                .getActButtonOKId()) + "\""
                                + ";")
                .append(
                        "_wcgVars.tmp[0][\"filterDialogApplyButtonId\"]=\""
                                + EscapeUtil.escapeJsString(dataModel
                                        .getActButtonApplyId()) + "\"" + ";");

        // style names go to tmp[1][xxx]
        sm.append("_wcgVars.tmp[1]= new Array();").append(
                "_wcgVars.tmp[1][\"td_searchitems\"]=\""
                        + EscapeUtil.escapeJsString(look
                                .getTdSearchItems())
                        + "\"" + ";").append(
                "_wcgVars.tmp[1][\"span_hidden\"]=\""
                        + EscapeUtil.escapeJsString(look.getSpanHidden())
                        + "\"" + ";").append(
                "_wcgVars.tmp[1][\"th_searchlabel\"]=\""
                        + EscapeUtil.escapeJsString(look
                                .getThSearchLabel())
                        + "\"" + ";").append(
                "_wcgVars.tmp[1][\"inputbutton\"]=\""
                        + EscapeUtil.escapeJsString(look.getInputButton())
                        + "\"" + ";");

        // write the string and style maps
        writerIF.writeText(sm.toString());

        // Assigning the new controller to _wcgVars.tmp replaces the arrays, but JavaScript
        // evaluates the arguments _wcgVars.tmp[0] and _wcgVars.tmp[1] before the assignment, so
        // the constructor still receives both maps. The arguments, in order, are the uic id
        // (unquoted), the filter dialog id, the message area id, the table context XML, the
        // execute handler, the join-condition flag, the two maps and the contents class.
        StringBuffer sb1 = new StringBuffer();

        sb1
                .append("_wcgVars.tmp= new " + UIC_FILTERDIALOG_CLASSNAME + "(")
                .append(
                        uicId
                                + GUIFragmentWriterUtil.createJsParam(
                                        EscapeUtil
                                                .escapeJsString(dataModel
                                                        .getFilterDialogId()),
                                        true)
                                + GUIFragmentWriterUtil.createJsParam(
                                        EscapeUtil
                                                .escapeJsString(dataModel
                                                        .getMessageAreaId()),
                                        true)
                                + GUIFragmentWriterUtil.createJsParam(
                                        EscapeUtil.escapeJsString(tc), true)
                                + GUIFragmentWriterUtil
                                        .createJsParam(
                                                EscapeUtil
                                                        .escapeJsString(dataModel
                                                                .getExecuteHandler()),
                                                true)
                                + GUIFragmentWriterUtil.createJsParam(dataModel
                                        .isJoinConditionSupport(), true) + ","

                                + "_wcgVars.tmp" + "[" + "0" + "]" + ","
                                + "_wcgVars.tmp" + "[" + "1" + "]"
                                + GUIFragmentWriterUtil.createJsParam(
                                        EscapeUtil.escapeJsString(look
                                                .getContents()), true));

        // Closes the constructor call that the first append opened.
        sb1.append(");");

        // create the UIC and register it
        writerIF.writeText(sb1.toString());
        // Registration reads _wcgVars.tmp, which now holds the controller; the buttons written
        // below reach it through getUIController with the same uicId.
        writerIF.writeText("_wcgVars.uicManager.registUIController(_wcgVars.tmp);");

        // end the script
        writerIF.endElement("script");

        // /td
        writerIF.endElement("td");

        // /tr
        writerIF.endElement("tr");

        // tr
        writerIF.startElement("tr");

        // td
        writerIF.startElement("td");
        // The third row holds Clear and Reset, which act inside the dialog. OK, Cancel and Apply
        // go into the separate action area written after this table closes.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogButton()));

        // div
        writerIF.startElement("div");

        // Parameter.: TEXTRIGHT[right]
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getTextRight()));

        // div
        writerIF.startElement("div");

        // Parameter.: BUTTONGROUP[area]
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getButtonGroup()));

        // Declared once and reassigned for each of the five buttons written below.
        ActionButtonDataModel model = null;
        ActionButtonLook buttonLook = null;
        ActionButtonGUIFragmentWriter fw = null;

        // clear button
        model = new ActionButtonDataModel();
        model.setTip(dataModel.getActButtonClearTip());
        model.setName(dataModel.getActButtonClearName());
        // Each button's URL base joins the common base and the button base; for example, /app/
        // plus img/ gives /app/img/.
        model.setUrlBase(dataModel.getCommonUrlBase()
                + dataModel.getActButtonUrlBase());
        model.setId(dataModel.getActButtonClearId());

        StringBuffer clickHandler = new StringBuffer();
        // The click handler is a JavaScript expression that names a controller method; with a
        // uicId of 7 it reads _wcgVars.uicManager.getUIController(7).clear.
        clickHandler.append("_wcgVars.uicManager.getUIController(").append(
                this.uicId).append(")").append(".clear");
        model.setClickHandler(clickHandler.toString());

        buttonLook = new ActionButtonLook();
        // The look's input-button value is given to every button as its image file.
        buttonLook.setImageFile(this.look.getInputButton());

        fw = new ActionButtonGUIFragmentWriter(this.writerIF, model, buttonLook,
                this.numberer);
        // The button writer shares this writer's HTML writer and numberer, so the button markup
        // goes into the same output inside the open button-group div.
        fw.writeActionButtonTag();

        // reset button
        model = new ActionButtonDataModel();
        model.setTip(dataModel.getActButtonResetTip());
        model.setName(dataModel.getActButtonResetName());
        model.setUrlBase(dataModel.getCommonUrlBase()
                + dataModel.getActButtonUrlBase());
        model.setId(dataModel.getActButtonResetId());

        clickHandler = new StringBuffer();
        // Same pattern as Clear, ending in .reset; with uicId 7 it reads
        // _wcgVars.uicManager.getUIController(7).reset.
        clickHandler.append("_wcgVars.uicManager.getUIController(").append(
                this.uicId).append(")").append(".reset");
        model.setClickHandler(clickHandler.toString());

        buttonLook = new ActionButtonLook();
        buttonLook.setImageFile(this.look.getInputButton());

        fw = new ActionButtonGUIFragmentWriter(this.writerIF, model, buttonLook,
                this.numberer);
        fw.writeActionButtonTag();

        // /div
        writerIF.endElement("div");

        // /div
        writerIF.endElement("div");

        // /td
        writerIF.endElement("td");

        // /tr
        writerIF.endElement("tr");

        // /table
        writerIF.endElement("table");

        // div (BUTTONSPACE point)
        writerIF.startElement("div");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getButtonSpace()));

        // img
        writerIF.startElement("img");
        // The button-space div holds a 1 by 1 spacer image taken from the common base plus the
        // blank image path; its empty alt marks it as decorative.
        writerIF.writeAttribute("src", EscapeUtil
                .escapeHtmlAttr(dataModel.getCommonUrlBase()
                        + dataModel.getUrlBlank()));

        // Parameter.: LOOK[alt]
        writerIF.writeAttribute("alt", "");

        // Parameter.: LOOK[width]
        writerIF.writeAttribute("width", "1");

        // Parameter.: LOOK[height]
        writerIF.writeAttribute("height", "1");

        // /div
        writerIF.endElement("div");

        // div (ACT point)
        writerIF.startElement("div");
        // The action area after the dialog table repeats the text-right and button-group wrappers
        // used for Clear and Reset.
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getDialogActions()));

        // div
        writerIF.startElement("div");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getTextRight()));

        // div
        writerIF.startElement("div");
        writerIF.writeAttribute("class", EscapeUtil.escapeHtmlAttr(look
                .getButtonGroup()));

        // OK button
        model = new ActionButtonDataModel();
        model.setTip(dataModel.getActButtonOKTip());
        model.setName(dataModel.getActButtonOKName());
        model.setUrlBase(dataModel.getCommonUrlBase()
                + dataModel.getActButtonUrlBase());
        model.setId(dataModel.getActButtonOKId());

        clickHandler = new StringBuffer();
        // With uicId 7, this handler reads _wcgVars.uicManager.getUIController(7).ok.
        clickHandler.append("_wcgVars.uicManager.getUIController(").append(
                this.uicId).append(")").append(".ok");
        model.setClickHandler(clickHandler.toString());

        buttonLook = new ActionButtonLook();
        buttonLook.setImageFile(this.look.getInputButton());

        fw = new ActionButtonGUIFragmentWriter(this.writerIF, model, buttonLook,
                this.numberer);
        fw.writeActionButtonTag();

        // cancel button
        model.setTip(dataModel.getActButtonCancelTip());
        // Cancel creates no new model or look. It overwrites the tip, name, URL base, id and click
        // handler on the OK button's model and reuses that button's look, so every field it needs
        // is set again here.
        model.setName(dataModel.getActButtonCancelName());
        model.setUrlBase(dataModel.getCommonUrlBase()
                + dataModel.getActButtonUrlBase());
        model.setId(dataModel.getActButtonCancelId());

        clickHandler = new StringBuffer();
        clickHandler.append("_wcgVars.uicManager.getUIController(").append(
                this.uicId).append(")").append(".cancel");
        model.setClickHandler(clickHandler.toString());

        // A new fragment writer is built around the same model object, which now holds the Cancel
        // values.
        fw = new ActionButtonGUIFragmentWriter(this.writerIF, model, buttonLook,
                this.numberer);
        fw.writeActionButtonTag();

        // apply button
        model.setTip(dataModel.getActButtonApplyTip());
        model.setName(dataModel.getActButtonApplyName());
        model.setUrlBase(dataModel.getCommonUrlBase()
                + dataModel.getActButtonUrlBase());
        // The OK and Apply ids written here are the same values placed into tmp[0] earlier, so the
        // script receives the ids of these two buttons.
        model.setId(dataModel.getActButtonApplyId());

        clickHandler = new StringBuffer();
        clickHandler.append("_wcgVars.uicManager.getUIController(").append(
                this.uicId).append(")").append(".apply");
        model.setClickHandler(clickHandler.toString());

        // Apply reuses the same model and look once more, with every field overwritten above.
        fw = new ActionButtonGUIFragmentWriter(this.writerIF, model, buttonLook,
                this.numberer);
        fw.writeActionButtonTag();

        // /div
        writerIF.endElement("div");

        // /div
        writerIF.endElement("div");

        // /div
        writerIF.endElement("div");

        // /div(contents)
        writerIF.endElement("div");

        // The four divs closed just above are the button group, the text-right div, the action
        // area and the outer contents div that startFilterDialogTag opened.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }
    }

}

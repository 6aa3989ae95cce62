/*
 * Writes a dialog's title heading as HTML through the shared writer in one call, using values from
 * the data model and CSS classes from the look. When the model is for a window, it first writes a
 * page title element holding the text and, if present, " - " and the object name. In every case it
 * then writes a header div, with the optional id, containing an h2. The h2 holds the bold title
 * text with its tooltip, followed by the optional object name span.
 */
package jp.co.elbelio.soft.sed.common.component.html.loading;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogTitleLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogTitleDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * Writes the HTML fragment of a dialog title.
 */
public class DialogTitleGUIFragmentWriter extends DialogTitleGUIFragmentWriterBase{

    /** Class name used in log output */
    private static final String CLASSNAME = "DialogTitleGUIFragmentWriter";

    /**
     * Constructor.
     *
     * @param writerIF
     *            HTMLWriterIF instance
     * @param dataModel
     *            data model
     * @param look
     *            look
     * @param numberer
     *            numberer
     */
    public DialogTitleGUIFragmentWriter(
            HTMLWriterIF writerIF,
            DialogTitleDataModel dataModel,
            DialogTitleLook look,
            Numberer numberer) {
        // Passes everything to the base constructor, which stores the protected fields read below.
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * Writes the dialog title.
     *
     * @throws IOException
     *             if writing fails
     */
    public void writeDialogTitleTag() throws IOException {

        String methodName = "writeDialogTitleTag";
        // Local alias of the model field; all values are read once here, so the trace and the
        // markup use the same ones.
        DialogTitleDataModel dialogTitleDataModel = dataModel;

        String id = dialogTitleDataModel.getId();
        String text =
			dialogTitleDataModel.getText();
        String tip = dialogTitleDataModel.getTip();
        String objectName = dialogTitleDataModel.getObjectName();
        String objectNameTip =
			dialogTitleDataModel.getObjectNameTip();
        // forWindow only decides whether the page title element is added; the header div is
        // written either way.
        boolean forWindow = dialogTitleDataModel.isForWindow();
        
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME,
                    methodName,
                    "I90000",
                    null);

            // Unlike the optional strings, id and forWindow are always added, so the trace always
            // starts with "id="; a null id shows as "id=null" because StringBuffer appends null as
            // that text, e.g. id null, text "Edit", other strings null and forWindow false give
            // "id=null, text=Edit, forWindow =false".
            StringBuffer traceMsg = new StringBuffer();
            traceMsg.append(
                    new StringBuffer().append("id=").append(id).toString());
            
        	if (text != null) {
        		traceMsg.append(new StringBuffer().append(
                        ", text=").append(text).toString());
        	}

			if (tip != null) {
				traceMsg.append(new StringBuffer().append(
                        ", tip=").append(tip).toString());
			}

			if (objectName != null) {
				traceMsg.append(
                        new StringBuffer().append(
                                ", objectName =").append(objectName).toString());
			}
			
			if (objectNameTip != null) {
				traceMsg.append(new StringBuffer().append(
                        ", objectNameTip =").append(objectNameTip).toString());
			}
			
			traceMsg.append(
                    new StringBuffer().append(
                            ", forWindow =").append(forWindow).toString());

            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "I90002",
                    obj);
        }

        // Window title
        if (forWindow) {
            // The window title repeats the heading text, joined to the object name by " - " when
            // there is one; text "Edit" and objectName "Order" give "Edit - Order".
            writerIF.startElement("title");
            writerIF.writeText(EscapeUtil.escapeHtmlAttr(text));

            if (objectName != null) {
                writerIF.writeText(" - ");
                writerIF.writeText(EscapeUtil.escapeHtmlAttr(objectName));
            }

            writerIF.endElement("title");
        }

        // Dialog title header
        writerIF.startElement("div");

        // The id attribute is written only when the model has one.
        if (id != null) {
            writerIF.writeAttribute(
                    "id",
                    EscapeUtil.escapeHtmlAttr(id));
        }

        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogTitleHeader()));

        writerIF.startElement("h2");
        writerIF.closeTag();

        // Title text with its tooltip
        writerIF.startElement("span");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogTitleTextBold()));
        // The tip is written as the tooltip of the title text whether or not it is null.
        writerIF.writeAttribute(
                "title",
                EscapeUtil.escapeHtmlAttr(tip));
        writerIF.closeTag();

        writerIF.writeText(EscapeUtil.escapeHtmlAttr(text));
        writerIF.endElement("span");

        // The separator and object name follow the bold span inside the same h2, so only the title
        // text takes the bold class.
        if (objectName != null) {
            writerIF.writeText(" - ");

            // Object name, with a tooltip when given
            writerIF.startElement("span");

            // The object name's tooltip is added only when given, unlike the title text's, which
            // is always written.
            if (objectNameTip != null) {
                writerIF.writeAttribute(
                        "title",
                        EscapeUtil.escapeHtmlAttr(objectNameTip));
            }

            writerIF.closeTag();

            writerIF.writeText(EscapeUtil.escapeHtmlAttr(objectName));
            writerIF.endElement("span");
        }

        // Ends the h2 and then the header div, in reverse order of opening.
        writerIF.endElement("h2");
        writerIF.endElement("div");

        // The end entry is logged only after all markup is written, and only when a logger is
        // installed.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME,
                    methodName,
                    "I90001",
                    null);
        }
    }
}

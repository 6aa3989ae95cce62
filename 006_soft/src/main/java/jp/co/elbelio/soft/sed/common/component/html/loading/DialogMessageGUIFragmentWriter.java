/*
 * Renders a loading dialog message as HTML through the shared writer, framing the contents in a
 * three-row, three-column table whose cells take their CSS classes from the look.
 * startDialogMessageTag writes an empty help div and opens the contents div and the table. It
 * writes the top row and then leaves the middle contents cell open, after filling it with the
 * optional title, description and progress bar from the data model. endDialogMessageTag closes
 * that cell and writes the right contents cell, the bottom row and the closing table and div. The
 * two calls must therefore be made in that order, and any extra body goes between them.
 */
package jp.co.elbelio.soft.sed.common.component.html.loading;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogMessageLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogMessageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * Writes the HTML fragment of a dialog message.
 */
public class DialogMessageGUIFragmentWriter extends DialogMessageGUIFragmentWriterBase{

    /** Class name used in log output */
    private static final String CLASSNAME = "DialogMessageGUIFragmentWriter";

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
    public DialogMessageGUIFragmentWriter(
            HTMLWriterIF writerIF,
            DialogMessageDataModel dataModel,
            DialogMessageLook look,
            Numberer numberer) {
        // Only hands the arguments to the base constructor, which stores them in the protected
        // fields the two tag methods read; the numberer is stored but not read in this class.
        super(writerIF, dataModel, look, numberer);
    }

    /**
     * Writes the start of the dialog message.
     *
     * @throws IOException
     *             if writing fails
     */
    public void startDialogMessageTag() throws IOException {

        // Method name passed to every logger call in this method so its start, trace and end
        // entries can be matched.
        String methodName = "startDialogMessageTag";

        // All four model values are read once up front, so the trace and the markup below see the
        // same values; each may be null, and a null one is left out of the trace and also skips
        // its markup block.
        String icon = dataModel.getIcon();
        String comment = dataModel.getComment();
        String description = dataModel.getDescription();
        String progressBar = dataModel.getProgressBar();

        // Logging is skipped entirely when no logger is installed; the check is repeated before
        // the end entry because the logger is fetched again there.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME,
                    methodName,
                    "I90000",
                    null);

            // Each non-null value adds its own piece with a leading comma, so a non-empty trace
            // always starts with a separator; for example icon "a.gif" and progressBar "bar.gif"
            // with the rest null give ", icon =a.gif, progressBar =bar.gif", and all four null
            // give an empty string.
            StringBuffer traceMsg = new StringBuffer();
            if (icon != null) {
                traceMsg.append(
                        new StringBuffer()
                            .append(", icon =")
                            .append(icon)
                            .toString());
            }
            if (comment != null) {
                traceMsg.append(
                        new StringBuffer()
                            .append(", comment =")
                            .append(comment)
                            .toString());
            }
            if (description != null) {
                traceMsg.append(
                        new StringBuffer()
                            .append(", description =")
                            .append(description)
                            .toString());
            }
            if (progressBar != null) {
                traceMsg.append(
                        new StringBuffer()
                            .append(", progressBar =")
                            .append(progressBar)
                            .toString());
            }

            // The whole trace text goes to the logger as the single element of its argument array.
            Object[] obj = { traceMsg.toString() };
            LoggerHolder.getLogger().printTraceMsg(
                    CLASSNAME,
                    methodName,
                    "I90002",
                    obj);
        }

        // The help div is written and ended at once, so it comes before, not inside, the contents
        // div.
        writerIF.startElement("div");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgHelp()));
        writerIF.closeTag();
        writerIF.endElement("div");

        // This contents div and the table opened next stay open when this method returns;
        // endDialogMessageTag ends them.
        writerIF.startElement("div");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgContents()));
        writerIF.closeTag();

        writerIF.startElement("table");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgBox()));
        writerIF.closeTag();

        // Top row of the frame
        writerIF.startElement("tr");
        writerIF.closeTag();

        // The top row holds three empty cells whose left, middle and right look classes draw the
        // upper edge of the frame.
        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgLeft()));
        writerIF.closeTag();
        writerIF.endElement("td");
        
        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgMiddle()));
        writerIF.closeTag();
        writerIF.endElement("td");

        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgRight()));
        writerIF.closeTag();
        writerIF.endElement("td");

        writerIF.endElement("tr");

        // Contents row; the middle cell stays open until endDialogMessageTag
        writerIF.startElement("tr");
        writerIF.closeTag();

        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgLeftContents()));
        writerIF.closeTag();
        writerIF.endElement("td");

        // This middle cell is not ended here; the dialog body goes into it until
        // endDialogMessageTag ends it.
        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil
                .escapeHtmlAttr(look.getDialogMsgMiddleContents()));
        writerIF.closeTag();

        // The title block with its h2 is written when at least one of icon and comment is present,
        // so a model with only a description or progress bar gets no empty heading.
        if (icon != null || comment != null) {

            writerIF.startElement("div");
            writerIF.writeAttribute(
                    "class",
                    EscapeUtil.escapeHtmlAttr(look.getDialogMsgTitle()));
            writerIF.closeTag();

            writerIF.startElement("h2");
            writerIF.closeTag();

            // Icon (only when given)
            if (icon != null) {
                writerIF.startElement("img");
                writerIF.writeAttribute(
                        "class",
                        EscapeUtil.escapeHtmlAttr(look.getDialogMsgIcon()));
                // The icon path becomes the img source after attribute escaping.
                writerIF.writeAttribute(
                        "src",
                        EscapeUtil.escapeHtmlAttr(icon));
                writerIF.closeTag();
            }

            // Message (only when given)
            if (comment != null) {
                writerIF.startElement("span");
                writerIF.writeAttribute(
                        "class",
                        EscapeUtil.escapeHtmlAttr(look.getDialogMsgTextBold()));
                writerIF.closeTag();

                // The comment is escaped with the attribute escaper before it goes out as element
                // text.
                writerIF.writeText(EscapeUtil.escapeHtmlAttr(comment));
                writerIF.endElement("span");
            }

            writerIF.endElement("h2");
            writerIF.endElement("div");
        }

        // Description (only when given)
        if (description != null) {
            writerIF.startElement("div");
            writerIF.writeAttribute(
                    "class",
                    EscapeUtil.escapeHtmlAttr(look.getDialogMsgDesc()));
            writerIF.closeTag();

            writerIF.writeText(EscapeUtil.escapeHtmlAttr(description));
            writerIF.endElement("div");
        }
        
        // Progress bar image (only when given)
        if (progressBar != null) {
            // The progress class sits on the wrapper div rather than on the img, which gets only
            // its source and a border of 0.
            writerIF.startElement("div");
            writerIF.writeAttribute(
                    "class",
                    EscapeUtil.escapeHtmlAttr(look.getDialogMsgProgressIcon()));
            writerIF.closeTag();

            writerIF.startElement("img");
            writerIF.writeAttribute(
                    "src",
                    EscapeUtil.escapeHtmlAttr(progressBar));
            writerIF.writeAttribute(
                        "border",
                        "0");
            writerIF.closeTag();
            writerIF.endElement("div");
        }

        // The end entry is logged only after all markup is written; an IOException from any write
        // propagates, and then no end entry is logged.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME,
                    methodName,
                    "I90001",
                    null);
        }
    }

    /**
     * Writes the end of the dialog message.
     *
     * @throws IOException
     *             if writing fails
     */
    public void endDialogMessageTag() throws IOException {

        // Method name passed to this method's logger calls, as in startDialogMessageTag.
        String methodName = "endDialogMessageTag";

        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(
                    CLASSNAME,
                    methodName,
                    "I90000",
                    null);
        }
        // Ends the middle contents cell that startDialogMessageTag left open, which assumes that
        // method ran first and that any body written since left only that cell open.
        writerIF.endElement("td");

        // Completes the contents row with the right edge cell, mirroring the left contents cell
        // written at the start.
        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgRightContents()));
        writerIF.closeTag();
        writerIF.endElement("td");
        writerIF.endElement("tr");

        // Bottom row of the frame
        writerIF.startElement("tr");
        // The bottom row mirrors the top row, with the left, middle and right end classes closing
        // the frame.
        writerIF.closeTag();

        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgLeftEnd()));
        writerIF.closeTag();
        writerIF.endElement("td");

        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgMiddleEnd()));
        writerIF.closeTag();
        writerIF.endElement("td");

        writerIF.startElement("td");
        writerIF.writeAttribute(
                "class",
                EscapeUtil.escapeHtmlAttr(look.getDialogMsgRightEnd()));
        writerIF.closeTag();
        writerIF.endElement("td");

        writerIF.endElement("tr");
        // Ends the table and then the contents div opened by startDialogMessageTag, in reverse
        // order of opening.
        writerIF.endElement("table");
        writerIF.endElement("div");

        // The end entry is written only when a logger is installed, matching the start entry
        // above.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(
                    CLASSNAME,
                    methodName,
                    "I90001",
                    null);
        }
    }
}

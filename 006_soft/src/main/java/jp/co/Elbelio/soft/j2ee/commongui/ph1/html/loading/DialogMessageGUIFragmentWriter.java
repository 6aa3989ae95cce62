/*
 * Renders a dialog message box as a framed table in two calls. startDialogMessageTag writes the
 * frame's top row and opens the middle content cell, then writes an optional heading with icon and
 * comment, a description and a progress image. Caller content may follow, and endDialogMessageTag
 * then closes that cell, writes the right cell and the bottom row, and closes the table and the
 * outer div. The two calls must be paired in that order, or the markup stays unbalanced. Each
 * element is opened with startElement, given its attributes, then finished with closeTag. Text
 * from the model is escaped with HTMLEscape before it is written.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.HTMLEscape;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogMessageLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogMessageDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class DialogMessageGUIFragmentWriter extends DialogMessageGUIFragmentWriterBase {

	/**
	 * Class name used in the start and end log entries.
	 */
	private final String className = "DialogMessageGUIFragmentWriter";

	public DialogMessageGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			DialogMessageDataModel f_dataModel,
			DialogMessageLook f_look,
			Numberer f_numberer){
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}	

	public void startDialogMessageTag() throws IOException{
		String methodName = "startDialogMessageTag";
		LoggerHolder.getLogger().printStartMethod(
				className, methodName, "KEHG90000-I", null);

		String icon = m_dataModel.getDialogMessage_icon();
		String comment = m_dataModel.getDialogMessage_comment();
		String description = m_dataModel.getDialogMessage_description();
		String progressBar = m_dataModel.getDialogMessage_progressbar();

		// The frame is written first, so everything below lands inside the middle content cell.
		writePreHalfStartDialogMessageTag();
		// The heading block appears when either the icon or the comment is present; each is then
		// written only if non-null.
		if ((icon != null) || (comment != null)) {
			m_writerIF.startElement("div");

			m_writerIF.writeAttribute("class", m_look.getDialogMsgTitle());
			m_writerIF.closeTag();

			m_writerIF.startElement("h2");
			m_writerIF.closeTag();

			if (icon != null) {
				m_writerIF.startElement("img");
				m_writerIF.writeAttribute("class",
						m_look.getDialogMsgIcon());
				m_writerIF.writeAttribute("src", icon);
				m_writerIF.closeTag();
			}

			if (comment != null) {
				m_writerIF.startElement("span");
				m_writerIF.writeAttribute("class",
						m_look.getTextBold());
				m_writerIF.closeTag();

				// The comment text goes through HTMLEscape before it is written inside the bold
				// span.
				m_writerIF.writeText(HTMLEscape.escape(comment));

				m_writerIF.endElement("span");
			}

			m_writerIF.endElement("h2");
			m_writerIF.endElement("div");
		}
		// The description gets its own div, with escaped text.
		if (description != null) {
			m_writerIF.startElement("div");

			m_writerIF.writeAttribute("class", m_look.getDialogMsgDesc());
			m_writerIF.closeTag();

			m_writerIF.writeText(HTMLEscape.escape(description));

			m_writerIF.endElement("div");
		}
		// The progress image sits in its own div with border 0; the model value is used as the
		// src.
		if (progressBar != null) {
			m_writerIF.startElement("div");
			m_writerIF.writeAttribute("class",
					m_look.getDialogProgressIcon());
			m_writerIF.closeTag();

			m_writerIF.startElement("img");
			m_writerIF.writeAttribute("src", progressBar);
			m_writerIF.writeAttribute("border", "0");
			m_writerIF.closeTag();

			m_writerIF.endElement("div");
		}

		LoggerHolder.getLogger().printEndMethod(
				className, methodName, "KEHG90001-I", null);
	}

	// opens the dialog box table; endDialogMessageTag closes it
	private void writePreHalfStartDialogMessageTag() throws IOException {
		// An empty help div comes before the contents div.
		m_writerIF.startElement("div");

		m_writerIF.writeAttribute("class", m_look.getDialogHelp());
		m_writerIF.closeTag();

		m_writerIF.endElement("div");

		m_writerIF.startElement("div");
		m_writerIF.writeAttribute("class", m_look.getContents());
		m_writerIF.closeTag();
		// Top row: three empty cells (left, middle, right) that form the upper edge of the box.
		m_writerIF.startElement("table");
		m_writerIF.writeAttribute("class", m_look.getDialogMsgBox());
		m_writerIF.closeTag();
		m_writerIF.startElement("tr");
		m_writerIF.closeTag();
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogLeft());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogMiddle());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogRight());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.endElement("tr");

		// Second row: the left cell is closed, but the middle cell is left open for the message
		// content.
		m_writerIF.startElement("tr");
		m_writerIF.closeTag();
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class",
				m_look.getDialogLeftContents());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class",
				m_look.getDialogMiddleContents());
		m_writerIF.closeTag();
	}

	/**
	 * Must follow startDialogMessageTag, after any content placed in the middle cell.
	 */
	public void endDialogMessageTag() throws IOException {
		String methodName = "endDialogMessageTag";
		LoggerHolder.getLogger().printStartMethod(
				className, methodName, "KEHG90000-I", null);

		// Closes the middle content cell that writePreHalfStartDialogMessageTag left open.
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogRightContents());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.endElement("tr");

		// Bottom row: left, middle and right end cells close the frame.
		m_writerIF.startElement("tr");
		m_writerIF.closeTag();
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogLeftEnd());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");
		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogMiddleEnd());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");

		m_writerIF.startElement("td");
		m_writerIF.writeAttribute("class", m_look.getDialogRightEnd());
		m_writerIF.closeTag();
		m_writerIF.endElement("td");

		m_writerIF.endElement("tr");

		m_writerIF.endElement("table");

		// Closes the contents div opened before the table.
		m_writerIF.endElement("div");

		LoggerHolder.getLogger().printEndMethod(
				className, methodName, "KEHG90001-I", null);
	}
}

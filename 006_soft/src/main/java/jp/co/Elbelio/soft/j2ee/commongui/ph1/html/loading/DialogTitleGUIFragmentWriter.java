/*
 * Writes a dialog heading from the model. When the model marks it for the window, it first writes
 * a title element with the text and, if there is one, " - " plus the object name. It then writes a
 * header div holding an h2 with a bold span carrying the text and its tip, followed by the
 * separator and an object-name span when the object name is non-null. The text values are escaped
 * once up front and reused in both places.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.html.HTMLEscape;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogTitleLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogTitleDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public class DialogTitleGUIFragmentWriter extends DialogTitleGUIFragmentWriterBase {

	private final String className = "DialogTitleGUIFragmentWriter";

	public DialogTitleGUIFragmentWriter(
			HTMLWriterIF f_writerIF,
			DialogTitleDataModel f_dataModel,
			DialogTitleLook f_look,
			Numberer f_numberer){
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}	
	public void writeDialogTitleTag() throws IOException {
		
		String methodName = "writeDialogTitleTag";
		LoggerHolder.getLogger().printStartMethod(
				className,
				methodName,
				"KEHG90000-I",
				null
		);
		
		String id = m_dataModel.getDialogTitleId();
		// Escaped once here, so the window title and the heading show the same text.
		String text = HTMLEscape.escape(m_dataModel.getDialogTitleText());		
		String tip = HTMLEscape.escape(m_dataModel.getDialogTitleTip());		
		String objectName = HTMLEscape.escape(m_dataModel.getDialogTitleObjectName());		
		String objectNameTip = HTMLEscape.escape(m_dataModel.getDialogTitleObjectNameTip());
		String separatorStr = " - ";
		
		// The window title is written only when the model flags it; the heading div is always
		// written.
		if(m_dataModel.isDialogTitleForWindow()){
			m_writerIF.startElement("title");
			m_writerIF.writeText(text);
			if(objectName != null){
				m_writerIF.writeText(separatorStr);
				m_writerIF.writeText(objectName);
			}
			m_writerIF.endElement("title");
		}
		
		m_writerIF.startElement("div");
		// The id attribute is added only when present; the class always comes from the look.
		if (id != null)
			m_writerIF.writeAttribute("id", id);
		
		m_writerIF.writeAttribute("class", m_look.getDialogHeader());
		m_writerIF.startElement("h2");
		m_writerIF.closeTag();
		m_writerIF.startElement("span");
		m_writerIF.writeAttribute("class", m_look.getTextBold());
		m_writerIF.writeAttribute("title", tip);
		m_writerIF.closeTag();
		m_writerIF.writeText(text);
		m_writerIF.endElement("span");
		
		// The separator and the object-name span appear only for a non-null escaped object name,
		// and the span's tip only when its own tip is non-null.
		if(objectName != null){
			m_writerIF.writeText(separatorStr);
			m_writerIF.startElement("span");
			if(objectNameTip != null){
				m_writerIF.writeAttribute("title", objectNameTip);
			}
			m_writerIF.closeTag();
			m_writerIF.writeText(objectName);
			m_writerIF.endElement("span");
		}
		m_writerIF.endElement("h2");
		m_writerIF.endElement("div");

		LoggerHolder.getLogger().printEndMethod(
				className,
				methodName,
				"KEHG90001-I",
				null
		);
		return;
	}
}

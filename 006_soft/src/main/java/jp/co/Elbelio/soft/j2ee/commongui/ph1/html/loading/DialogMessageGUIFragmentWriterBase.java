/*
 * Abstract base for dialog-message writers. Its constructor stores the model, the look, the HTML
 * writer and the numberer for subclasses. The start and end methods it declares split the output,
 * so caller content can sit between them.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogMessageLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogMessageDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class DialogMessageGUIFragmentWriterBase extends GUIFragmentWriterBase {

	protected DialogMessageDataModel m_dataModel;
	protected DialogMessageLook m_look;

	/**
	 * The writer and numberer fields come from GUIFragmentWriterBase.
	 */
	public DialogMessageGUIFragmentWriterBase(
			HTMLWriterIF f_writerIF,
			DialogMessageDataModel f_dataModel,
			DialogMessageLook f_look,
			Numberer f_numberer){
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}	
	/**
	 * Opens the message box; endDialogMessageTag must be called later to close it.
	 */
	public abstract void startDialogMessageTag() throws IOException, ChicException;
	
	public abstract void endDialogMessageTag() throws IOException, ChicException;
}

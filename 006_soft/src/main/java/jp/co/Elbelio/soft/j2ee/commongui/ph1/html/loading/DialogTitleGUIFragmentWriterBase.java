/*
 * Abstract base for dialog-title writers. Its constructor stores the title model, the look, the
 * HTML writer and the numberer, and subclasses write the heading in writeDialogTitleTag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.loading;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.loading.DialogTitleLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading.DialogTitleDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class DialogTitleGUIFragmentWriterBase extends GUIFragmentWriterBase {

	protected DialogTitleDataModel m_dataModel;
	protected DialogTitleLook m_look;

	public DialogTitleGUIFragmentWriterBase(
			HTMLWriterIF f_writerIF,
			DialogTitleDataModel f_dataModel,
			DialogTitleLook f_look,
			Numberer f_numberer){
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}	
	/**
	 * Implementations write the whole title fragment in one call.
	 */
	public abstract void writeDialogTitleTag() throws IOException, ChicException;
}

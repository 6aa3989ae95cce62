/*
 * Abstract base for link writers. Its constructor stores the link model, the look, the HTML writer
 * and the numberer, and subclasses use them in writeLinkTag.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.link;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.link.LinkLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.link.LinkDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class LinkGUIFragmentWriterBase extends GUIFragmentWriterBase {

	protected LinkDataModel m_dataModel;
	protected LinkLook m_look;

	/**
	 * The writer and numberer fields are inherited from GUIFragmentWriterBase; only the model and
	 * look are declared here.
	 */
	public LinkGUIFragmentWriterBase(
			HTMLWriterIF f_writerIF,
			LinkDataModel f_dataModel,
			LinkLook f_look,
			Numberer f_numberer){
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}	

	/**
	 * Implementations write the complete link markup in one call.
	 */
	public abstract void writeLinkTag() throws IOException, ChicException;

}

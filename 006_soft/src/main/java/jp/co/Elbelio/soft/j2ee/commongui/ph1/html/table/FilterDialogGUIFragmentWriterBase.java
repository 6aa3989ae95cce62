/*
 * Abstract base for filter dialog writers. It stores the writer, dialog data model, look and id
 * numberer, and declares a start and an end method so a subclass can open the dialog markup in one
 * call and close it in another.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.FilterDialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.FilterDialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

public abstract class FilterDialogGUIFragmentWriterBase extends GUIFragmentWriterBase{
	protected FilterDialogDataModel m_dataModel = null;
	protected FilterDialogLook m_look = null;


	/**
	 * Assigns the inherited writer and numberer plus this class's model and look, without null
	 * checks.
	 */
	public FilterDialogGUIFragmentWriterBase(HTMLWriterIF f_writerIF, FilterDialogDataModel f_dataModel, FilterDialogLook f_look,
			Numberer f_numberer){
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}

	//
	// FilterDialog Tag Function
	//
	abstract public void startFilterDialogTag() throws IOException, ChicException;
	abstract public void endFilterDialogTag() throws IOException, ChicException;

}

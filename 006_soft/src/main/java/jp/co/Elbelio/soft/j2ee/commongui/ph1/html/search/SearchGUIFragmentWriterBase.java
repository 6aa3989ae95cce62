/*
 * Holds the state that search fragment writers share. The constructor stores the HTML writer and
 * numberer in fields inherited from GUIFragmentWriterBase, and keeps the search model and look in
 * its own fields. Subclasses implement writeSearchTag, which can use all four.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.search;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search.SearchLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.search.SearchDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Base class of the GUIFragmentWriter for the search function.
 *
 */
public abstract class SearchGUIFragmentWriterBase extends
		GUIFragmentWriterBase {

	/**
	 * Set by the constructor, and read by subclasses when they write the tag.
	 */
	protected SearchDataModel m_dataModel;
	protected SearchLook m_look;

	/**
	 * Constructor
	 */
	public SearchGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
			SearchDataModel f_dataModel, SearchLook f_look, Numberer f_numberer) {
		// Fields are assigned directly after the implicit no-argument super() runs, so the base
		// class gets no arguments.
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}

	/**
	 * Writes the &lt;chic:search&gt; tag.
	 * writeSearchTag
	 * 
	 */
	public abstract void writeSearchTag() throws IOException, ChicException;
}

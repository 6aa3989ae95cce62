/*
 * Supplies the concrete writer for the search tag. The constructor hands the HTML writer, model,
 * look and numberer to the base class, and writeSearchTag returns at once, so the tag adds nothing
 * to the page.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.search;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search.SearchLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.search.SearchDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * GUIFragmentWriter implementation for the search function.
 *
 */
public class SearchGUIFragmentWriter extends SearchGUIFragmentWriterBase {
	
	/**
	 * Constructor
	 */
	public SearchGUIFragmentWriter(HTMLWriterIF f_writerIF,
			SearchDataModel f_dataModel, SearchLook f_look, Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * Writes the &lt;chic:search&gt; tag. Outputs nothing.
	 * writeSearchTag
	 * 
	 */
	public void writeSearchTag() throws IOException {
		// Returning without writing keeps the tag's output empty, and the throws clause leaves out
		// ChicException, which the base signature allows.
		return;
	}
}

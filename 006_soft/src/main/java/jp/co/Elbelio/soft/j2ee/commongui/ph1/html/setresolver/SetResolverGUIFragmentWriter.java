/*
 * Supplies the concrete writer for the set resolver tag. The constructor passes the HTML writer,
 * model, look and numberer to the base class, and writeSetResolverTag returns at once, so the tag
 * never adds markup to the page.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.setresolver;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver.SetResolverLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.setresolver.SetResolverDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * GUIFragmentWriter implementation for the set resolver function.
 * 
 */
public class SetResolverGUIFragmentWriter extends
		SetResolverGUIFragmentWriterBase {

	/**
	 * Constructor
	 */
	public SetResolverGUIFragmentWriter(HTMLWriterIF f_writerIF,
			SetResolverDataModel f_dataModel, SetResolverLook f_look,
			Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * Writes the &lt;chic:setResolver&gt; tag. Outputs nothing. writeSetResolverTag
	 * 
	 */
	public void writeSetResolverTag() throws IOException {
		// Returning without writing keeps the output empty, and the throws clause leaves out
		// ChicException, which the abstract declaration allows.
		return;
	}
}

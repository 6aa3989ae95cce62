/*
 * Holds the state that set resolver fragment writers share. The constructor places the HTML writer
 * and numberer in fields inherited from GUIFragmentWriterBase, and keeps the set resolver model
 * and look here. Subclasses implement writeSetResolverTag, which may throw IOException or
 * ChicException, and read these fields while writing.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.setresolver;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.setresolver.SetResolverLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.setresolver.SetResolverDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Base class of the GUIFragmentWriter for the set resolver function.
 * 
 */
public abstract class SetResolverGUIFragmentWriterBase extends
		GUIFragmentWriterBase {

	/**
	 * Assigned by the constructor, and read by subclasses when they render the tag.
	 */
	protected SetResolverDataModel m_dataModel;
	protected SetResolverLook m_look;

	/**
	 * Constructor
	 */
	public SetResolverGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
			SetResolverDataModel f_dataModel, SetResolverLook f_look,
			Numberer f_numberer) {
		// The implicit no-argument super() runs before these assignments, so all four values are
		// set here rather than passed up.
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}

	/**
	 * Writes the &lt;chic:setResolver&gt; tag. writeSetResolverTag
	 * 
	 */
	public abstract void writeSetResolverTag() throws IOException,
			ChicException;
}

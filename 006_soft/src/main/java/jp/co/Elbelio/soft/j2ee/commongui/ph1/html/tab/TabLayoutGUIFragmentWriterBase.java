package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.tab;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.tab.TabLayoutLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.tab.TabLayoutDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Base class of the GUIFragmentWriter for the tab layout function.
 * 
 */
public abstract class TabLayoutGUIFragmentWriterBase extends
		GUIFragmentWriterBase {

	/**
	 * These fields are typed to the tab model and look, so subclasses read them without casts.
	 */
	protected TabLayoutDataModel m_dataModel;
	protected TabLayoutLook m_look;

	/**
	 * Constructor
	 */
	public TabLayoutGUIFragmentWriterBase(HTMLWriterIF f_writerIF,
			TabLayoutDataModel f_dataModel, TabLayoutLook f_look,
			Numberer f_numberer) {
		// The inherited writer and numberer fields are assigned after the explicit super() call,
		// and the arguments are stored without null checks.
		super();
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}

	/**
	 * Writes the start of the &lt;chic:tabLayout&gt; tag.
	 * startTabLayoutTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void startTabLayoutTag() throws IOException, ChicException;

	/**
	 * Writes the end of the &lt;chic:tabLayout&gt; tag.
	 * endTabLayoutTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void endTabLayoutTag() throws IOException, ChicException;

	/**
	 * Writes the start of the &lt;chic:tabGroup&gt; tag.
	 * startTabGroupTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void startTabGroupTag() throws IOException, ChicException;

	/**
	 * Writes the end of the &lt;chic:tabGroup&gt; tag.
	 * endTabGroupTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void endTabGroupTag() throws IOException, ChicException;

	/**
	 * Writes the &lt;chic:tab&gt; tag.
	 * writeTabTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void writeTabTag() throws IOException, ChicException;

	/**
	 * Writes the start of the &lt;chic:tabContent&gt; tag.
	 * startTabContentTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void startTabContentTag() throws IOException, ChicException;

	/**
	 * Writes the end of the &lt;chic:tabContent&gt; tag.
	 * endTabContentTag
	 * 
	 * @throws IOException
	 * @throws ChicException
	 */
	public abstract void endTabContentTag() throws IOException, ChicException;

}

package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.DialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.DialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * This is Base class of "dialog" module.
 * It is calling for methods that as following for "dialog" module writing.
 * This class implements "Writer class for every rendered module".
 *
 */
public abstract class DialogGUIFragmentWriterBase extends GUIFragmentWriterBase {

	/** the look instance of "dialog" module. */
	protected DialogLook m_look;

	/** the dataModel instance of "dialog" module. */
	protected DialogDataModel m_dataModel;

	/**
	 * Constructor.
	 *
	 * @param f_writerIF
	 *            writer of HTML.
	 * @param f_dataModel
	 *            the data model defining the contents of GUI Fragment.
	 * @param f_look
	 *            the look instance of "dialog" module.
	 * @param f_numberer
	 *            numberer instance.
	 */
	public DialogGUIFragmentWriterBase(final HTMLWriterIF f_writerIF, final DialogDataModel f_dataModel,
			final DialogLook f_look, final Numberer f_numberer) {

		// m_writerIF and m_numberer are inherited from GUIFragmentWriterBase, while m_look and
		// m_dataModel are the dialog-typed fields declared here. All four are stored as passed,
		// without a null check.
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}
	/**
	 * Ten hooks come in start and end pairs: one for the dialog itself and one each for its logo,
	 * title, main and action areas. Each may throw ChicException as well as IOException.
	 * DialogGUIFragmentWriter implements every one as an empty method.
	 */
	public abstract void startDialogTag() throws IOException, ChicException;
	public abstract void endDialogTag() throws IOException, ChicException;
	public abstract void startDialogLogoAreaTag() throws IOException, ChicException;
	public abstract void endDialogLogoAreaTag() throws IOException, ChicException;
	public abstract void startDialogTitleAreaTag() throws IOException, ChicException;
	public abstract void endDialogTitleAreaTag() throws IOException, ChicException;
	public abstract void startDialogMainAreaTag() throws IOException, ChicException;
	public abstract void endDialogMainAreaTag() throws IOException, ChicException;
	public abstract void startDialogActionAreaTag() throws IOException, ChicException;
	public abstract void endDialogActionAreaTag() throws IOException, ChicException;

}

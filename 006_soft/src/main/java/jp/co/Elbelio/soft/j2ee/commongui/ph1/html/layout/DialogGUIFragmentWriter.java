package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.DialogLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.DialogDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Default implementation of GUIFragmentWriter of "dialog" module.
 *
 */
public class DialogGUIFragmentWriter extends DialogGUIFragmentWriterBase {
	/**
	 * Constructor.
	 *
	 * @param f_writerIF writer of HTML.
	 * @param f_dataModel the data model defining the contents of GUI Fragment.
	 * @param f_look the look instance of "dialog" module.
	 * @param f_numberer numberer instance.
	 */
	public DialogGUIFragmentWriter(final HTMLWriterIF f_writerIF,
	                               final DialogDataModel f_dataModel,
	                               final DialogLook f_look,
	                               final Numberer f_numberer) {
		// The base constructor stores all four arguments, but no method in this class reads them.
		// Every hook below writes nothing, so this writer emits no markup of its own, and the
		// order in which the start and end hooks are called does not change the output.
		// startDialogTag and endDialogTag declare only IOException, which is narrower than the
		// base declaration.
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * Start of dialog; writes nothing.
	 *
	 * @throws IOException .
	 */
	public void startDialogTag() throws IOException {
	}

	/**
	 * End of dialog; writes nothing.
	 *
	 * @throws IOException .
	 */
	public void endDialogTag() throws IOException {
	}

	/**
	 * Start of logo area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void startDialogLogoAreaTag() throws IOException, ChicException {
	}

	/**
	 * End of logo area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void endDialogLogoAreaTag() throws IOException, ChicException {
	}

	/**
	 * Start of title area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void startDialogTitleAreaTag() throws IOException, ChicException {
	}

	/**
	 * End of title area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void endDialogTitleAreaTag() throws IOException, ChicException {
	}

	/**
	 * Start of main area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void startDialogMainAreaTag() throws IOException, ChicException {
	}

	/**
	 * End of main area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void endDialogMainAreaTag() throws IOException, ChicException {
	}

	/**
	 * Start of action area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void startDialogActionAreaTag() throws IOException, ChicException {
	}

	/**
	 * End of action area; writes nothing.
	 *
	 * @throws IOException .
	 * @throws ChicException .
	 */
	public void endDialogActionAreaTag() throws IOException, ChicException {
	}
}

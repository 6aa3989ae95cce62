package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.InformationAreaLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.InformationAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * This is Base class of "Information area" module. It is calling for methods
 * that as following for "Information area " module writing. This class
 * implements "Writer class for every rendered module".
 *
 */
public abstract class InformationAreaGUIFragmentWriterBase extends GUIFragmentWriterBase {

	/** the look instance of "Information area" module. */
	protected InformationAreaLook m_look;

	/** the dataModel instance of "Information area" module. */
	protected InformationAreaDataModel m_dataModel;

	/**
	 * Constructor.
	 *
	 * @param f_writerIF
	 *            writer of HTML.
	 * @param f_dataModel
	 *            the data model defining the contents of GUI Fragment.
	 * @param f_look
	 *            the look instance of "Information area" module.
	 * @param f_numberer
	 *            numberer instance.
	 */
	public InformationAreaGUIFragmentWriterBase(final HTMLWriterIF f_writerIF,
			final InformationAreaDataModel f_dataModel, final InformationAreaLook f_look, final Numberer f_numberer) {

		// m_writerIF and m_numberer are inherited from GUIFragmentWriterBase, while m_look and
		// m_dataModel are the information-area-typed fields declared here. All four are stored
		// unchecked.
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}

	/**
	 * Eight hooks come in start and end pairs: one for the information area itself and one each
	 * for its title, summary and report areas. Each may throw ChicException as well as
	 * IOException. InformationAreaGUIFragmentWriter leaves all of them empty.
	 */
	public abstract void startInformationAreaTag() throws IOException, ChicException;
	public abstract void endInformationAreaTag() throws IOException, ChicException;
	public abstract void startInformationTitleAreaTag() throws IOException, ChicException;
	public abstract void endInformationTitleAreaTag() throws IOException, ChicException;
	public abstract void startInformationSummaryAreaTag() throws IOException, ChicException;
	public abstract void endInformationSummaryAreaTag() throws IOException, ChicException;
	public abstract void startInformationReportAreaTag() throws IOException, ChicException;
	public abstract void endInformationReportAreaTag() throws IOException, ChicException;
}

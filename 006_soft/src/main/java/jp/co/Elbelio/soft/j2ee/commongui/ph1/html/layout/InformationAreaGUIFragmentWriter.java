/*
 * Implements every hook of the information-area writer with an empty body, so a page that calls
 * them in any order through this writer gets no HTML for the area, its title, summary or report.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.layout;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.InformationAreaLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.layout.InformationAreaDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Default implementation of GUIFragmentWriter of "Information area" module.
 *
 */
public class InformationAreaGUIFragmentWriter extends InformationAreaGUIFragmentWriterBase {

	/**
	 * Only delegates; the base constructor stores the writer, data model, look and numberer in the
	 * fields that subclasses read.
	 */
	public InformationAreaGUIFragmentWriter(final HTMLWriterIF f_writerIF, final InformationAreaDataModel f_dataModel,
			final InformationAreaLook f_look, final Numberer f_numberer) {
		super(f_writerIF, f_dataModel, f_look, f_numberer);
	}

	/**
	 * Declares only IOException, a narrower throws clause than the base, so callers holding this
	 * concrete type need not catch ChicException.
	 */
	public void startInformationAreaTag() throws IOException {
	}

	public void endInformationAreaTag() throws IOException {
	}
	
	/**
	 * Writes nothing and keeps the base signature, like the other title, summary and report hooks
	 * below.
	 */
	public void startInformationTitleAreaTag() throws IOException, ChicException {
	}
	
	public void endInformationTitleAreaTag() throws IOException, ChicException {
	}
	
	public void startInformationSummaryAreaTag() throws IOException, ChicException {	
	}

	public void endInformationSummaryAreaTag() throws IOException, ChicException {
	}

	public void startInformationReportAreaTag() throws IOException, ChicException {
	}

	public void endInformationReportAreaTag() throws IOException, ChicException {
	}
}

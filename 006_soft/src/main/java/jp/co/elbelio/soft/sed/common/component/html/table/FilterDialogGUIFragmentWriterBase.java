/*
 * Declares the base for filter-dialog writers. The constructor stores the HTML writer, the
 * filter-dialog data model, its look and the numberer, and subclasses implement a start and end
 * pair that opens and then closes the dialog markup.
 */
package jp.co.elbelio.soft.sed.common.component.html.table;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.table.FilterDialogLook;
import jp.co.elbelio.soft.sed.common.component.model.table.FilterDialogDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class FilterDialogGUIFragmentWriterBase extends
		GUIFragmentWriterBase {

	protected FilterDialogDataModel dataModel = null;

	protected FilterDialogLook look = null;

	/**
	 * Assigns the inherited writer and numberer fields directly, after the implicit super
	 * constructor has run.
	 */
	public FilterDialogGUIFragmentWriterBase(HTMLWriterIF writerIF,
			FilterDialogDataModel dataModel, FilterDialogLook look,
			Numberer numberer) {
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	/**
	 * Anything written between this call and endFilterDialogTag lands inside the elements the
	 * start call leaves open.
	 */
	public abstract void startFilterDialogTag() throws IOException,
			WcgException;

	public abstract void endFilterDialogTag() throws IOException,
			WcgException;
}

/*
 * Abstract base for property-area writers. It keeps the area data model and look, sets the
 * inherited writer and numberer, and declares startPAreaTag and endPAreaTag, which
 * PAreaGUIFragmentWriter implements as the opening and closing halves of a wrapping table.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PAreaLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class PAreaGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// データモデル
	protected PAreaDataModel dataModel;

	// ルックアンドフィール
	protected PAreaLook look;

	/**
	 * コンストラクタ
	 * @param writerIF
	 * @param dataModel
	 * @param look
	 * @param numberer
	 */
	public PAreaGUIFragmentWriterBase(
			HTMLWriterIF writerIF,
			PAreaDataModel dataModel,
			PAreaLook look,
			Numberer numberer) {

		// Stored without copying or checks; the subclass reads width, height and the look's class
		// names from these fields.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;

	}

	public abstract void startPAreaTag() throws IOException, WcgException;

	public abstract void endPAreaTag() throws IOException, WcgException;
}

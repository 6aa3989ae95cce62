/*
 * Abstract base for property-description writers. It holds the description data model and look,
 * sets the inherited writer and numberer, and declares startPDescTag and endPDescTag, which
 * PDescGUIFragmentWriter implements as the open and close halves of a wrapping table.
 */
package jp.co.elbelio.soft.sed.common.component.html.proptable;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.proptable.PDescLook;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PDescDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class PDescGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// データモデル
	protected PDescDataModel dataModel;

	// ルックアンドフィール
	protected PDescLook look;

	/**
	 * コンストラクタ
	 * @param writerIF
	 * @param dataModel
	 * @param look
	 * @param numberer
	 */
	public PDescGUIFragmentWriterBase(
			HTMLWriterIF writerIF,
			PDescDataModel dataModel,
			PDescLook look,
			Numberer numberer) {

		// References are stored as passed; the subclass reads width, height, the table class and
		// the content class through these fields.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;

	}

	public abstract void startPDescTag() throws IOException, WcgException;

	public abstract void endPDescTag() throws IOException, WcgException;
}

/*
 * Abstract base for body-tag writers. It holds the body data model and look, sets the inherited
 * writer and numberer, and declares startBodyTag and endBodyTag, which BodyGUIFragmentWriter
 * implements as the opening and closing of the body element.
 */
package jp.co.elbelio.soft.sed.common.component.html.precondtag;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.BodyLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.BodyDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class BodyGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// データモデル
	protected BodyDataModel dataModel;

	// ルックアンドフィール
	protected BodyLook look;

	// コンストラクタ
	public BodyGUIFragmentWriterBase(
			HTMLWriterIF writerIF,
			BodyDataModel dataModel,
			BodyLook look,
			Numberer numberer) {

		// The four references are stored as given; BodyGUIFragmentWriter reads its data model and
		// numberer from these fields.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	// bodyタグ開始パート出力
	public abstract void startBodyTag() throws IOException, WcgException;

	// bodyタグ終了パート出力
	public abstract void endBodyTag() throws IOException, WcgException;

}

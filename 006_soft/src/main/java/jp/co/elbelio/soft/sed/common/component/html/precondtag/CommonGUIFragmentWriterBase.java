/*
 * Abstract base for common-tag writers. It holds the common data model and look, fills the writer
 * and numberer fields inherited from GUIFragmentWriterBase, and declares a single writeCommonTag
 * method, which CommonGUIFragmentWriter implements.
 */
package jp.co.elbelio.soft.sed.common.component.html.precondtag;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.precondtag.CommonLook;
import jp.co.elbelio.soft.sed.common.component.model.precondtag.CommonDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class CommonGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// データモデル
	protected CommonDataModel dataModel;

	// ルックアンドフィール
	protected CommonLook look;

	// コンストラクタ
	public CommonGUIFragmentWriterBase(
			HTMLWriterIF writerIF,
			CommonDataModel dataModel,
			CommonLook look,
			Numberer numberer) {

		// References are kept as passed; the subclass reads the URL base, the resize handler and
		// the window id through them.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	// commonタグ出力
	public abstract void writeCommonTag() throws IOException, WcgException;

}

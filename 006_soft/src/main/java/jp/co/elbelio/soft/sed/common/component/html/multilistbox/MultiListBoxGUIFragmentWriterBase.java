/*
 * Abstract base for multi-list-box HTML writers. It keeps the data model and look for subclasses
 * and fills the writer and numberer fields inherited from GUIFragmentWriterBase. Output is left to
 * three abstract methods: the start part, the end part and the item tag, each of which may throw
 * IOException or WcgException.
 */
package jp.co.elbelio.soft.sed.common.component.html.multilistbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.multilistbox.MultiListBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class MultiListBoxGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// データモデル
	protected MultiListBoxDataModel dataModel;

	// ルックアンドフィール
	protected MultiListBoxLook look;

	// コンストラクタ
	public MultiListBoxGUIFragmentWriterBase(
			HTMLWriterIF writerIF,
			MultiListBoxDataModel dataModel,
			MultiListBoxLook look,
			Numberer numberer) {

		// References are stored as passed, with no null checks, so a null argument only fails
		// later when a subclass uses that field.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	// マルチリストボックスタグの開始パート出力
	public abstract void startMultiListBoxTag() throws IOException, WcgException;

	// マルチリストボックスタグの終了パート出力
	public abstract void endMultiListBoxTag() throws IOException, WcgException;

	// マルチリストボックスアイテムタグ出力
	public abstract void writeMultiListBoxItemTag() throws IOException, WcgException;

}

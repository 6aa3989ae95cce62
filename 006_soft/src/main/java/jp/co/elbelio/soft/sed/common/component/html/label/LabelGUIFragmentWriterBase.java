/*
 * Holds the shared state for label fragment writers. The constructor stores the writer and
 * numberer in fields inherited from GUIFragmentWriterBase and keeps the label data model and look
 * for subclasses. A concrete writer such as LabelGUIFragmentWriter reads these fields in
 * writeLabelTag, so construction must come before any tag is written.
 */
package jp.co.elbelio.soft.sed.common.component.html.label;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.label.LabelLook;
import jp.co.elbelio.soft.sed.common.component.model.label.LabelDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLタグを出力するクラス。<br>
 * 本クラスは抽象クラスです。
 * 
 */
public abstract class LabelGUIFragmentWriterBase extends GUIFragmentWriterBase
{
	/** データモデル */
	protected LabelDataModel dataModel;
	/** タグに設定する外観 */
	protected LabelLook look;

	/** コンストラクタ
	 * @param HTMLWriterIF Writer
	 * @param LabelDataModel データモデル
	 * @param LabelLook 外観
	 * @param Numberer 自動採番 
	 */
	public LabelGUIFragmentWriterBase(HTMLWriterIF writer, LabelDataModel dataModel,
		LabelLook look, Numberer numberer)
	{
		// The arguments are stored as given, without checks; a null model or look surfaces only
		// when a subclass writes the tag.
		writerIF = writer;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}
	/**
	 * HTMLタグの出力が可能なメソッド。
	 * <p>
	 * HTMLWriterIFのオブジェクトに対して出力を行う
	 * </p>
	 */
	public abstract void writeLabelTag() throws IOException,WcgException;
}

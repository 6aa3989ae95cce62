/*
 * Holds the shared state for image fragment writers. The constructor stores the writer and
 * numberer in fields inherited from GUIFragmentWriterBase and keeps the image data model and look
 * for subclasses. Concrete writers such as ImageGUIFragmentWriter read all of these in
 * writeImageTag, so the constructor must have run first.
 */
package jp.co.elbelio.soft.sed.common.component.html.image;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.image.ImageLook;
import jp.co.elbelio.soft.sed.common.component.model.image.ImageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLタグを出力するクラス。<br>
 * 本クラスは抽象クラスです。
 * 
 */
public abstract class ImageGUIFragmentWriterBase extends GUIFragmentWriterBase
{
	/** データモデル */
	protected ImageDataModel dataModel;
	/** タグに設定する外観 */
	protected ImageLook look;
/**
 * コンストラクタ
 * @param   HTMLWriterIF   writer  出力先の HTMLWriterIF
 * @param   ImageDataModel データモデル。
 * @param   ImageLook      外観
 * @param   Numberer       自動採番
 */
	public ImageGUIFragmentWriterBase( HTMLWriterIF      writer,
								  ImageDataModel dataModel,
								  ImageLook       look,
								  Numberer  numberer )
	{
		// No null checks are made, so a null model or look fails only later, when a subclass
		// writes the tag.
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
	public abstract void writeImageTag() throws IOException,WcgException;
}

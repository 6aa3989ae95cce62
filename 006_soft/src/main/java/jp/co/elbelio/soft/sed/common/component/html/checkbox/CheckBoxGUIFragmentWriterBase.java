/*
 * Abstract base holding what a checkbox writer renders from: the data model and look as protected
 * fields, plus the writer and numberer held in fields inherited from GUIFragmentWriterBase. The
 * constructor fills all four, and subclasses implement writeCheckBoxTag to emit the markup from
 * them.
 */
package jp.co.elbelio.soft.sed.common.component.html.checkbox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.checkbox.CheckBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.checkbox.CheckBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * CheckBoxGUIFragmentWriterBaseクラスは不変部品を表すクラスです。<br>
 * 
 * @see CheckBoxGUIFragmentWriter
 * 
 */
public abstract class CheckBoxGUIFragmentWriterBase extends GUIFragmentWriterBase {

	/**
	 * チェックボックスGUI部品のデータ
	 */
	protected CheckBoxDataModel dataModel;

	/**
	 * チェックボックスGUI部品の外見を設定
	 */
	protected CheckBoxLook look;

	/**
	 * コンストラクタ
	 * 
	 * @param writerIF
	 *            Writeメソッドを使用してHTMLソースを出力するためのWriter
	 * @param dataModel
	 *            チェックボックスGUI部品のデータモデル
	 * @param look
	 *            チェックボックスGUI部品のルックカスタマイズ設定
	 * @param numberer
	 *            タグID,名前などを自動で作成するためのユーティリティ
	 */
	public CheckBoxGUIFragmentWriterBase(HTMLWriterIF writerIF, CheckBoxDataModel dataModel, CheckBoxLook look, Numberer numberer) {
		// References are stored as passed, without null checks, so a null model or look only shows
		// up when writeCheckBoxTag dereferences it.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	/**
	 * チェックボックスGUI部品のHTMLソースを出力します。<br>
	 * <br>
	 * 出力するタグ、出力タグ毎の固有のexceptionを記述します。
	 * 
	 * @throws IOException
	 * @throws WcgException
	 */
	public abstract void writeCheckBoxTag() throws IOException, WcgException;

}

/*
 * Abstract base that holds the data model and look for a text area writer. It also stores the HTML
 * writer and numberer in fields declared by GUIFragmentWriterBase. Subclasses supply the start/end
 * pair that opens and closes the textarea markup.
 */
package jp.co.elbelio.soft.sed.common.component.html.textarea;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.textarea.TextAreaLook;
import jp.co.elbelio.soft.sed.common.component.model.textarea.TextAreaDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
* TextArea（<span><textarea>）を表示するためのクラス。
*/
public abstract class TextAreaGUIFragmentWriterBase extends GUIFragmentWriterBase
{

	/**
	* TextAreaのGUIを構成する上で必要なパラメータを持つデータモデル。
	*/
	protected TextAreaDataModel dataModel;

	
	/**
	* textarea look実装インスタンス
	*/
	protected TextAreaLook look;
	

	/**
	* コンストラクタ。
	* @param writerIF HTMLWriterIFインターフェース。
	*/
	public TextAreaGUIFragmentWriterBase (HTMLWriterIF writerIF, TextAreaDataModel dataModel, TextAreaLook look, Numberer numberer)
	{
		// writerIF and numberer are inherited fields; subclasses use all four values set here when
		// writing.
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}



	// <textarea>タグ の開始タグと終了タグを出力する
	public abstract void startTextAreaTag () throws IOException, WcgException;
	public abstract void endTextAreaTag () throws IOException, WcgException;

	
}

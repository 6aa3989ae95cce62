package jp.co.elbelio.soft.sed.common.component.html.combobox;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.combobox.ComboBoxLook;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * コンボボックスのGUIフラグメントを書き出す抽象基底クラス。
 * 
 */
public abstract class ComboBoxGUIFragmentWriterBase extends GUIFragmentWriterBase {

	// コンボボックス表示データモデル
	protected ComboBoxDataModel dataModel;

	// コンボボックスルックデータモデル
	protected ComboBoxLook look;

	
	/**
	 * コンボボックスGUIフラグメントwriterベースのコンストラクタ
	 * @param writerIF HTMLライター
	 * @param dataModel ComboBoxDataModel
	 * @param look ComboBoxLook
	 * @param numberer Numberer
	 */
	public ComboBoxGUIFragmentWriterBase(HTMLWriterIF writerIF, ComboBoxDataModel dataModel, ComboBoxLook look, Numberer numberer) {

		// writerIF and numberer are fields of the parent class. Setting them here gives subclasses
		// the writer and the id source the caller passed.
		this.writerIF = writerIF;
		// dataModel and look are only stored, not checked. Subclasses read them when tags are
		// written.
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;

	}

	/**
	 *コンボボックス開始タグを出力する。
	 * @throws java.io.IOException
	 * @throws WcgException
	 */
	public abstract void startComboBoxTag() throws IOException, WcgException;

	/**
	 *コンボボックス終了タグを出力する。
	 * @throws java.io.IOException
	 * @throws WcgException
	 */
	public abstract void endComboBoxTag() throws IOException, WcgException;

	/**
	 *コンボボックス項目タグを出力する。
	 * @throws java.io.IOException
	 * @throws WcgException
	 */
	public abstract void writeComboBoxItemTag() throws IOException, WcgException;
}

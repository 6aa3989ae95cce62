/*
 * Abstract base for menu writers that stores the HTML writer, MenuDataModel, MenuLook and
 * Numberer, and declares the three-step output contract. writerIF and numberer are inherited
 * fields assigned in the constructor. Subclasses implement startMenuTag, writeMenuItemTag once per
 * item, and endMenuTag, and the calls are expected in that order so the opened elements get
 * closed.
 */
package jp.co.elbelio.soft.sed.common.component.html.menu;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.menu.MenuLook;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * MenuGUIFragmentWriterの抽象クラス
 * 型情報が必要(datamodelとlook)になるため
 */
public abstract class MenuGUIFragmentWriterBase extends GUIFragmentWriterBase {

	/**
	 * Holds the MenuTagDataModel whose menu fields and last added item the subclass renders.
	 */
	protected MenuDataModel dataModel;

	protected MenuLook look;

	/**
	 * Only stores the references it is given; it neither checks nor copies them.
	 */
	public MenuGUIFragmentWriterBase(HTMLWriterIF writerIF, MenuDataModel dataModel, MenuLook look, Numberer numberer) {
		super();
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	/**
	 * メニュー部品を書き出します
	 * @throws WcgException
	 */
	public abstract void startMenuTag() throws IOException, WcgException;

	/**
	 * メニュー部品の書き出しの終了を書き出します
	 * @throws WcgException
	 */
	public abstract void endMenuTag() throws IOException, WcgException;

	/**
	 * メニュー部品のメニュー項目を書き出します
	 * @throws WcgException
	 */
	public abstract void writeMenuItemTag() throws IOException, WcgException;

}

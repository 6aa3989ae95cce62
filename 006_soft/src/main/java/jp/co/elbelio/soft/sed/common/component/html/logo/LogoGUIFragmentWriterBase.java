/*
 * Abstract base for logo writers that only stores the collaborators: the HTML writer, the logo
 * data model, the look and the id numberer. writerIF and numberer are fields inherited from
 * GUIFragmentWriterBase and are assigned here, while dataModel and look are typed for logos.
 * Subclasses implement writeLogoTag using these four fields.
 */
package jp.co.elbelio.soft.sed.common.component.html.logo;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.logo.LogoLook;
import jp.co.elbelio.soft.sed.common.component.model.logo.LogoDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class LogoGUIFragmentWriterBase extends GUIFragmentWriterBase {

	/**
	 * Source of the id, tip and images that writeLogoTag renders.
	 */
	protected LogoDataModel dataModel;

	/**
	 * Supplies the CSS class names for the background, brand table and app-name block.
	 */
	protected LogoLook look;

	public LogoGUIFragmentWriterBase(HTMLWriterIF writerIF, LogoDataModel dataModel, LogoLook look, Numberer numberer) {
		super();
		this.writerIF = writerIF;
		this.dataModel = dataModel;
		this.look = look;
		this.numberer = numberer;
	}

	/**
	 * ロゴ部品を書き出します
	 * @throws WcgException
	 */
	public abstract void writeLogoTag() throws IOException, WcgException;
}

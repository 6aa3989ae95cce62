/*
 * Holds the four strings of a loading dialog message (icon, description, comment and progress
 * bar), set and read through plain accessors with no checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class DialogMessageDataModel extends DataModelBase {
	/**
	 * All four fields start as null, and the setters store whatever they get, null included, so
	 * readers must handle missing parts.
	 */
	private String m_dialogMessage_icon;
	private String m_dialogMessage_description;
	private String m_dialogMessage_comment;
	private String m_dialogMessage_progressbar;

	public String getDialogMessage_comment() {
		return m_dialogMessage_comment;
	}

	public String getDialogMessage_description() {
		return m_dialogMessage_description;
	}

	public String getDialogMessage_icon() {
		return m_dialogMessage_icon;
	}

	public String getDialogMessage_progressbar() {
		return m_dialogMessage_progressbar;
	}

	public void setDialogMessage_comment(String comment) {
		m_dialogMessage_comment = comment;
	}

	public void setDialogMessage_description(String description) {
		m_dialogMessage_description = description;
	}

	public void setDialogMessage_icon(String icon) {
		m_dialogMessage_icon = icon;
	}

	public void setDialogMessage_progressbar(String progressbar) {
		m_dialogMessage_progressbar = progressbar;
	}
}

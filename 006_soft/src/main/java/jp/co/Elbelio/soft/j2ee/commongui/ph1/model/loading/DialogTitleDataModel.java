/*
 * Holds a loading dialog title: text, tip, id, an object name with its own tip, and a window flag.
 * Each is read and written through plain accessors that store values unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.loading;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class DialogTitleDataModel extends DataModelBase {
	/**
	 * Defaults to false until setDialogTitleForWindow is called; the String fields default to
	 * null.
	 */
	private boolean m_dialogTitle_forWindow;
	private String m_dialogTitle_id;
	private String m_dialogTitle_objectName;
	private String m_dialogTitle_objectNameTip;
	private String m_dialogTitle_text;
	private String m_dialogTitle_tip;

	/**
	 * Accessor names drop the underscore used in the field names, so the bean-style property names
	 * are dialogTitleId, dialogTitleText and so on, and dialogTitleForWindow for the boolean.
	 */
	public boolean isDialogTitleForWindow() {
		return m_dialogTitle_forWindow;
	}

	public String getDialogTitleId() {
		return m_dialogTitle_id;
	}

	public String getDialogTitleObjectName() {
		return m_dialogTitle_objectName;
	}

	public String getDialogTitleObjectNameTip() {
		return m_dialogTitle_objectNameTip;
	}

	public String getDialogTitleText() {
		return m_dialogTitle_text;
	}

	public String getDialogTitleTip() {
		return m_dialogTitle_tip;
	}

	public void setDialogTitleForWindow(boolean forWindow) {
		m_dialogTitle_forWindow = forWindow;
	}

	public void setDialogTitleId(String id) {
		m_dialogTitle_id = id;
	}

	public void setDialogTitleObjectName(String objectName) {
		m_dialogTitle_objectName = objectName;
	}

	public void setDialogTitleObjectNameTip(String objectNameTip) {
		m_dialogTitle_objectNameTip = objectNameTip;
	}

	public void setDialogTitleText(String text) {
		m_dialogTitle_text = text;
	}

	public void setDialogTitleTip(String tip) {
		m_dialogTitle_tip = tip;
	}
}

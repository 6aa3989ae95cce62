/*
 * Describes one menu tab (id, text, tip, click handler and a base URL) and holds the tab's
 * MenuItemDataModel entries in insertion order. Unlike the other models, it does not extend
 * DataModelBase.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu;

import java.util.ArrayList;

/**
 *
 * タブデータMVCにおけるDataModelの定義。
 *
 */
public class MenuTagDataModel {

	private ArrayList m_menuTagDataModels = new ArrayList();

	public void addMenuItemTagDataModel(MenuItemDataModel menu) {
		m_menuTagDataModels.add(menu);
	}

	/**
	 * Returns the item added most recently. On an empty list size()-1 is -1, and ArrayList.get
	 * throws IndexOutOfBoundsException.
	 */
	public MenuItemDataModel getLastMenuItemDataModel()
	{
		return (MenuItemDataModel)m_menuTagDataModels.get( m_menuTagDataModels.size() -1 );
	}

	private String m_urlBase;
	private String m_clickHandler;
	private String m_id;
	private String m_text;
	private String m_tip;

	public String getUrlBase() {
		return m_urlBase;
	}

	public String getClickHandler() {
		return m_clickHandler;
	}

	public String getId() {
		return m_id;
	}

	public String getText() {
		return m_text;
	}

	public String getTip() {
		return m_tip;
	}

	public void setUrlBase( String urlBase ) {
		m_urlBase = urlBase;
	}

	public void setClickHandler(String clickHandler) {
		this.m_clickHandler = clickHandler;
	}

	public void setId(String id) {
		this.m_id = id;
	}

	public void setText(String text) {
		this.m_text = text;
	}

	public void setTip(String tip) {
		this.m_tip = tip;
	}
}

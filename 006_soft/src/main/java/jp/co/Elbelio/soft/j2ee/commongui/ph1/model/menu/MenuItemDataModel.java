/*
 * Describes one menu entry: id, text, tip, URL, target, click handler, post name and value, and a
 * hidden flag. It also keeps an ordered list of child MenuItemDataModel objects, appended one at a
 * time.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 *
 * タブ項目MVCにおけるDataModelの定義。
 *
 */
public class MenuItemDataModel extends DataModelBase {

	/**
	 * Raw list that only ever receives MenuItemDataModel instances, kept in insertion order; the
	 * cast in getLastMenuItemDataModel relies on that.
	 */
	private ArrayList m_menuItemDataModel = new ArrayList();

	/**
	 * Duplicates and null are both accepted, since ArrayList.add does not reject them.
	 */
	public void addMenuItemTagDataModel(MenuItemDataModel menu) {
		m_menuItemDataModel.add(menu);
	}

	/**
	 * Returns the most recently added child. With no children the index is -1, and ArrayList.get
	 * throws IndexOutOfBoundsException.
	 */
	public MenuItemDataModel getLastMenuItemDataModel()
	{
		return (MenuItemDataModel)m_menuItemDataModel.get( m_menuItemDataModel.size() -1 );
	}

	private String m_clickHandler;
	private String m_id;
	private String m_postName;
	private String m_postValue;
	private String m_target;
	private String m_text;
	private String m_tip;
	private String m_url;
	private boolean m_hidden = false;

	public String getClickHandler() {
		return m_clickHandler;
	}

	public String getId() {
		return m_id;
	}

	public String getPostName() {
		return m_postName;
	}

	public String getPostValue() {
		return m_postValue;
	}

	public String getTarget() {
		return m_target;
	}

	public String getText() {
		return m_text;
	}

	public String getTip() {
		return m_tip;
	}

	public String getUrl() {
		return m_url;
	}

	public boolean isHidden() {
		return m_hidden;
	}

	public void setClickHandler(String clickHandler) {
		this.m_clickHandler = clickHandler;
	}

	public void setId(String id) {
		this.m_id = id;
	}

	public void setPostName(String postname) {
		this.m_postName = postname;
	}

	public void setPostValue(String postvalue) {
		this.m_postValue = postvalue;
	}

	public void setTarget(String target) {
		this.m_target = target;
	}

	public void setText(String text) {
		this.m_text = text;
	}

	public void setTip(String tip) {
		this.m_tip = tip;
	}

	public void setUrl(String url) {
		this.m_url = url;
	}
}

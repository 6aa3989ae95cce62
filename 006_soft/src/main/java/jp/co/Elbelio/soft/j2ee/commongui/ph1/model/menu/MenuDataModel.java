/*
 * Wraps a single MenuTagDataModel, which is set and returned as the same reference without checks.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.menu;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 *
 * タブエリアMVCにおけるDataModelの定義。
 *
 */
public class MenuDataModel extends DataModelBase {

	/**
	 * Null until setMenuTagDataModel is called.
	 */
	private MenuTagDataModel m_menuTagDataModel;

	public MenuTagDataModel getMenuTagDataModel() {
		return m_menuTagDataModel;
	}

	public void setMenuTagDataModel(MenuTagDataModel menuTagDataModel) {
		this.m_menuTagDataModel = menuTagDataModel;
	}
}

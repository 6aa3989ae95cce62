/*
 * Collects TabDataModel objects in insertion order and treats the last one added as current.
 */
package jp.co.elbelio.soft.sed.common.component.model.tab;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TabGroupDataModel
extends DataModelBase {

	private ArrayList tabList = new ArrayList();
	public void addTab(TabDataModel tab) {
		tabList.add(tab);
	}

	public ArrayList getTabList() {
		return tabList;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when no tab has been added, because index size - 1 is then
	 * -1.
	 */
	public TabDataModel getCurrentTab() {
		return (TabDataModel)tabList.get(tabList.size() - 1);
	}

}

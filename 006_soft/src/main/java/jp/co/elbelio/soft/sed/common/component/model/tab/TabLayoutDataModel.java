/*
 * Holds the settings for a tab layout: plain string attributes, one TabGroupDataModel, a
 * TabLayoutLook style and a growing list of TabContentDataModel entries. addTabContent appends
 * entries and getCurrentTabContent reads back the newest one, so content must be added before it
 * is read as current.
 */
package jp.co.elbelio.soft.sed.common.component.model.tab;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;

public class TabLayoutDataModel
extends DataModelBase {

	private String id = null;
	private String postName	= null;
	private String clickHandler	= null;
	/**
	 * depth, width and height are stored as strings, with no number parsing or range check here.
	 */
	private String depth = null;
	private String focusedTabId	= null;
	private String width = null;
	private String height = null;

	public void setId(String id) {
		this.id = id;
	}
	public void setPostName(String postName) {
		this.postName = postName;
	}
	public void setClickHandler(String clickHandler) {
		this.clickHandler = clickHandler;
	}
	public void setDepth(String depth) {
		this.depth = depth;
	}
	public void setFocusedTabId(String focusedTabId) {
		this.focusedTabId = focusedTabId;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getId() {
		return id;
	}
	public String getPostName() {
		return postName;
	}
	public String getClickHandler() {
		return clickHandler;
	}
	public String getDepth() {
		return depth;
	}
	public String getFocusedTabId() {
		return focusedTabId;
	}
	public String getWidth() {
		return width;
	}
	public String getHeight() {
		return height;
	}
	
	
	private TabGroupDataModel tabGroup = null;
	public void setTabGroup(TabGroupDataModel tabGroup) {
		this.tabGroup = tabGroup;
	}
	public TabGroupDataModel getTabGroup() {
		return tabGroup;
	}

	/**
	 * getTabContentList returns this same list, not a copy, so changes a caller makes to it show
	 * up in getCurrentTabContent.
	 */
	private ArrayList tabContentList = new ArrayList();
	public void addTabContent(TabContentDataModel tabContent) {
		tabContentList.add(tabContent);
	}
	public ArrayList getTabContentList() {
		return tabContentList;
	}
	
	/**
	 * On an empty list, size - 1 is -1 and get throws IndexOutOfBoundsException; this method does
	 * not return null.
	 */
	public TabContentDataModel getCurrentTabContent() {
		return (TabContentDataModel)tabContentList.get(tabContentList.size() - 1);
	}

	private TabLayoutLook style = null;
	public void setStyle(TabLayoutLook style) {
		this.style = style;
	}
	public TabLayoutLook getStyle() {
		return style;
	}

}

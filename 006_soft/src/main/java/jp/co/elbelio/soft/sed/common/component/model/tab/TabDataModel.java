/*
 * Holds the strings for one tab: two ids, an image, an inactive image, a text and a tip. Each
 * starts null and is set and read through plain accessors, and TabGroupDataModel collects these
 * objects in order.
 */
package jp.co.elbelio.soft.sed.common.component.model.tab;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TabDataModel
extends DataModelBase {
	/**
	 * Nothing here ties id and tabId together; setting one leaves the other unchanged.
	 */
	private String id = null;
	private String tabId = null;
	private String image = null;
	private String imageInactive = null;
	private String text = null;
	private String tip = null;

	public void setId(String id) {
		this.id = id;
	}
	public void setTabId(String tabId) {
		this.tabId = tabId;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setImageInactive(String imageInactive) {
		this.imageInactive = imageInactive;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getId() {
		return id;
	}
	public String getTabId() {
		return tabId;
	}
	public String getImage() {
		return image;
	}
	public String getImageInactive() {
		return imageInactive;
	}
	public String getText() {
		return text;
	}
	public String getTip() {
		return tip;
	}

}

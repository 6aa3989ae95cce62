/*
 * Holds the settings of one inline action in a table row: tooltip, image, click handler, a post
 * name and value pair, a URL and target, and two flags. Each field has a plain getter and setter
 * with no checks, so values pass through unchanged and unset strings stay null.
 * RowItemDataModel.addInlineAction collects these, and its getInlineAction returns the one added
 * most recently.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class InlineActionDataModel extends DataModelBase {

	private String tip = null;
	private String image = null;
	private String clickHandler = null;
	private String postName = null;
	private String postValue = null;
	private String url = null;
	private String target = null;
	/**
	 * Both flags start false, so an action built without calling setNop or setIsIMG reads false
	 * for each.
	 */
	private boolean nop = false;
	private boolean isIMG = false;

	public String getClickHandler() {
		return clickHandler;
	}

	public String getImage() {
		return image;
	}

	public boolean isNop() {
		return nop;
	}

	public String getPostName() {
		return postName;
	}

	public String getPostValue() {
		return postValue;
	}

	public String getTarget() {
		return target;
	}

	public String getTip() {
		return tip;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * @return Returns the isIMG.
	 */
	public boolean isIsIMG() {
		return isIMG;
	}

	public void setClickHandler(String clickHandler) {
		this.clickHandler = clickHandler;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setNop(boolean nop) {
		this.nop = nop;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public void setPostValue(String postValue) {
		this.postValue = postValue;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** 
	 * @param isImg The isIMG to set.
	 */
	public void setIsIMG(boolean isImg) {
		isIMG = isImg;
	}
}

/*
 * Holds the settings of the select-all checkbox for one header item group: column id, row span,
 * wrap, click handler, an exclusion flag, width, tooltip and a link flag. Plain setters store the
 * values with no checks. Each TheaderItemGroupDataModel creates one of these by default and
 * exposes it through getSelectAllItem.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class SelectAllItemDataModel extends DataModelBase {

	private String id = null;
	private String rowspan = null;
	private boolean wrap = false;
	private String clickHandler = null;
	/**
	 * exclusion, link and wrap all start false until their setters are called.
	 */
	private boolean exclusion = false;
	private String width = null;
	private String tip = null;
	private boolean link = false; 
	/**
	 * <p>
	 * 列IDを設定する。
	 * </p>
	 * @param id 列ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public String getRowspan() {
		return rowspan;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public boolean isWrap() {
		return wrap;
	}

	/**
	 * Returns the handler stored by setClickHandler, or null if none was set.
	 */
	public String getCickHandler() {
		return clickHandler;
	}


	public void setClickHandler(String clickHandler) {
		this.clickHandler = clickHandler;
	}


	/**
	 * イメージに対するツールチップを返す
	 * @return ツールチップ
	 */
	public String getTip() {
		return this.tip;
	}
	
	public void setTip(String tip) {
		this.tip = tip;
	}


	public boolean isExclusion() {
		return exclusion;
	}


	public void setExclusion(boolean exclusion) {
		this.exclusion = exclusion;
	}

	public String getWidth() {
		return width;
	}


	public void setWidth(String width) {
		this.width = width;
	}
	/**
	 * @return link
	 */
	public boolean isLink() {
		return link;
	}
	/**
	 * @param link setするフィールド値
	 */
	public void setLink(boolean link) {
		this.link = link;
	}
}

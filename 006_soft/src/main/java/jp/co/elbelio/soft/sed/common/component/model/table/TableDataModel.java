/*
 * Root model of a table: a header model, a list of body sections, and the sort, filtering, height
 * and width strings. The header is created in its field initializer, so getTheader returns a
 * usable object with no setup. addTBody appends bodies, and only the last one is reachable through
 * getTBody, which returns null when none exist.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TableDataModel extends DataModelBase {

	private String sortAt = null;
	private String filteringAt = null;
	private String height = null;
	private String width = null;
	/**
	 * Only the newest entry is read back, but every added body stays in the list, since nothing
	 * removes entries.
	 */
	private ArrayList tBodyList = new ArrayList();

	public void addTBody(TBodyDataModel tBody) {
		tBodyList.add(tBody);
	}

	/**
	 * 最後に追加されたTBodyを返す。空の場合はnull。
	 */
	public TBodyDataModel getTBody() {
		int size = tBodyList.size();
		if (size == 0){
			return null;
		}
		return (TBodyDataModel)tBodyList.get(size - 1);
	}

	private TheaderDataModel theaderDataModel = new TheaderDataModel();

	public TheaderDataModel getTheader() {
		return theaderDataModel;
	}

	public void setTheader(TheaderDataModel theaderDataModel) {
		this.theaderDataModel = theaderDataModel;
	}

	public void setSortAt(String sortAt) {
		this.sortAt = sortAt;
	}

	public String getSortAt() {
		return sortAt;
	}

	public void setFilteringAt(String filteringAt) {
		this.filteringAt = filteringAt;
	}

	public String getFilteringAt() {
		return filteringAt;
	}

	/**
	 * 高さを設定する。
	 * @param height 高さ
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * 高さを取得する。
	 * @return 高さ
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * 幅を設定する。
	 * @param width 幅
	 */
	public void setwidth(String width) {
		this.width = width;
	}

	/**
	 * 幅を取得する。
	 * @return 幅
	 */
	public String getWidth() {
		return width;
	}

}

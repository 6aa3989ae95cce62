/*
 * Holds the display and sorting settings for one label item of a table header: id, text, tooltip,
 * image, column id, client comparator name, alignment, wrap, a related data column number, and the
 * tooltips for the ascending and descending images. Each field is set and read through a plain
 * accessor pair with no validation, so nulls and any strings pass through.
 * TheaderItemGroupDataModel.addLabelItem collects these items, and getLastLabelItem returns the
 * one added last.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class LabelItemDataModel extends DataModelBase {

	private String id = null;

	/**
	 * Row span is held as text rather than a number and is not checked here.
	 */
	private String rowspan = null;

	private String text = null;

	private String tip = null;

	private String image = null;

	private String columnId = null;

	/**
	 * The comparator is kept only as a name string; this class neither looks it up nor invokes it.
	 */
	private String clientComparator = null;

	private String align = null;

	private boolean wrap = false;

	/**
	 * Stays 0 until setRelatedDataColumn is called; any int, including a negative one, is
	 * accepted.
	 */
	private int relatedDataColumn = 0;

	/**
	 * 昇順イメージのツールチップ
	 */
	private String tipAscend;

	/**
	 * 降順イメージのツールチップ
	 */
	private String tipDescend;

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

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getTip() {
		return tip;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setClientComparator(String clientComparator) {
		this.clientComparator = clientComparator;
	}

	public String getClientComparator() {
		return clientComparator;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getAlign() {
		return align;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public boolean isWrap() {
		return wrap;
	}

	/** 
	 * @param relatedDataColumn The relatedDataColumn to set.
	 */
	public void setRelatedDataColumn(int relatedDataColumn) {
		this.relatedDataColumn = relatedDataColumn;
	}

	/** 
	 * @return Returns the relatedDataColumn.
	 */
	public int getRelatedDataColumn() {
		return relatedDataColumn;
	}

	/**
	 * 昇順イメージのツールチップのセッター
	 * @param tipAscend
	 */
	public void setTipAscend(String tipAscend) {
		this.tipAscend = tipAscend;
	}

	/**
	 * 昇順イメージのツールチップのゲッター
	 * @return 昇順イメージのツールチップ
	 */
	public String getTipAscend() {
		return this.tipAscend;
	}

	/**
	 * 降順イメージのツールチップのセッター
	 * @param tipDescend
	 */
	public void setTipDescend(String tipDescend) {
		this.tipDescend = tipDescend;
	}

	/**
	 * 降順イメージのツールチップのゲッター
	 * @return 降順イメージのツールチップ
	 */
	public String getTipDescend() {
		return this.tipDescend;
	}
}

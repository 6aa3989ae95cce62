/*
 * Plain value holder for one header cell: row span, column span, text, tooltip, image, alignment
 * and wrap. Each getter and setter stores and returns the value unchanged.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

/**
 * テーブルヘッダーの項目表示用DataModelクラス
 */
public class TheaderItemDataModel extends DataModelBase {

	/**
	 * Both spans are strings, so nothing here checks that they are numeric or positive; unset
	 * values stay null and wrap stays false.
	 */
	private String rowspan = null;
	private String colspan = null;
	private String text = null;
	private String tip = null;
	private String image = null;
	private String align = null;
	private boolean wrap = false;

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public String getRowspan() {
		return rowspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getColspan() {
		return colspan;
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

	public void setAlign(String align) {
		this.align = align;
	}

	public String getAlign() {
		return align;
	}

	/** 
	 * @param wrap The wrap to set.
	 */
	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public boolean isWrap() {
		return wrap;
	}

}

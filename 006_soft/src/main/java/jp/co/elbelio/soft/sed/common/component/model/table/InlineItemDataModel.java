/*
 * Stores the text, tooltip, row span and wrap flag for one inline item of a header group.
 * TheaderItemGroupDataModel.addInlineItem collects these, and getLastInlineItem returns the
 * newest.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class InlineItemDataModel extends DataModelBase {

	private String text = null;
	private String tip = null;
	/**
	 * Row span is kept as a string and is not parsed, so any value is stored as given.
	 */
	private String rowspan = null;
	private boolean wrap = false;

	public String getRowspan() {
		return rowspan;
	}

	public String getText() {
		return text;
	}

	public String getTip() {
		return tip;
	}

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTip(String tip) {
		this.tip = tip;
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

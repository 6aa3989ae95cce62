/*
 * Holds the settings for one cell of a table row: a row selection model, an ordered list of inline
 * actions, a client value with a flag for using it, alignment and wrap. addInlineAction appends
 * actions, and getInlineAction returns only the latest, so a caller can add an action and then
 * reach it again through that getter.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class RowItemDataModel extends DataModelBase {

	/**
	 * A new SelectRowDataModel is created for each instance, so getSelectRow returns null only
	 * after setSelectRow(null).
	 */
	private SelectRowDataModel selectRowDataModel = new SelectRowDataModel();
	private ArrayList inlineActionList = new ArrayList();
	private String clientValue = null;
	/**
	 * Unlike wrap, this flag starts true, so isUseClientValue returns true until
	 * setUseClientValue(false) is called.
	 */
	private boolean useClientValue = true;
	private String align = null;
	private boolean wrap = false;

	public SelectRowDataModel getSelectRow() {
		return selectRowDataModel;
	}

	public void setSelectRow(SelectRowDataModel selectRowDataModel) {
		this.selectRowDataModel = selectRowDataModel;
	}

	public void addInlineAction(InlineActionDataModel inlineAction) {
		inlineActionList.add(inlineAction);
	}

	/**
	 * 最後に追加されたインラインアクションを返す。空の場合はnull。
	 */
	public InlineActionDataModel getInlineAction() {
		// The size check turns an empty list into a null result instead of the exception from
		// get(-1).
		int size = inlineActionList.size();
		if (size == 0){
			return null;
		}
		return (InlineActionDataModel)inlineActionList.get(size - 1);
	}

	public void setClientValue(String clientValue) {
		this.clientValue = clientValue;
	}

	public String getClientValue() {
		return clientValue;
	}

	public void setUseClientValue(boolean useClientValue) {
		this.useClientValue = useClientValue;
	}

	public boolean isUseClientValue() {
		return useClientValue;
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

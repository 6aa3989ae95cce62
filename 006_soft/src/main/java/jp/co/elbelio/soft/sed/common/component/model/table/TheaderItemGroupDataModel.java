/*
 * Holds one header item group: a select-all checkbox model plus three ordered lists of inline
 * items, header items and label items. The constructor creates the select-all model and all three
 * lists, so the getters and add methods work without null checks. Each list follows the same
 * pattern: a caller appends a model and then reaches it through the matching getLast method to
 * keep filling it in.
 */
package jp.co.elbelio.soft.sed.common.component.model.table;

import java.util.ArrayList;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;

public class TheaderItemGroupDataModel extends DataModelBase {

	/**
	 * 全選択のチェックボックスDataModel
	 */
	private SelectAllItemDataModel selectAllItemDataModel;
	
	/**
	 * The three lists are independent, so adding to one does not change the others or their last
	 * element.
	 */
	private ArrayList inlineItemDataModelList;
	private ArrayList theaderItemDataModelList;
	private ArrayList labelItemDataModelList;
	

	/**
	 * コンストラクタ
	 */
	public TheaderItemGroupDataModel() {
		selectAllItemDataModel = new SelectAllItemDataModel();
		inlineItemDataModelList = new ArrayList();
		theaderItemDataModelList = new ArrayList();
		labelItemDataModelList = new ArrayList();
	}

	/**
	 * 全選択DataModelを返す
	 * @return 全選択
	 */
	public SelectAllItemDataModel getSelectAllItem() {
		return selectAllItemDataModel;
	}
	
	/**
	 * 全選択のチェックボックスDataModelを設定する
	 * @param selectAllItemDataModel 全選択DataModel
	 */
	public void setSelectAllItem(SelectAllItemDataModel selectAllItemDataModel){
		this.selectAllItemDataModel = selectAllItemDataModel;
	}
	
	/**
	 * InlineItemのDataModelリストにInlineItemのDataModelを追加する
	 * @param inlineItemDataModel InlineItemのDataModel
	 */
	public void addInlineItem(InlineItemDataModel inlineItemDataModel){
		inlineItemDataModelList.add(inlineItemDataModel);
	}
	
	/**
	 * InlineItemのDataModelリストから一番最後尾のDataModelを取得する
	 * @return InlineItemのDataModelリストの一番最後尾のDataModel
	 */
	public InlineItemDataModel getLastInlineItem() {
		// Unlike RowDataModel.getRowItem, this has no empty check, so calling it before
		// addInlineItem makes get(-1) throw IndexOutOfBoundsException.
		return (InlineItemDataModel)inlineItemDataModelList.get(inlineItemDataModelList.size() - 1);
	}
	
	/**
	 * TheaderItemのDataModelリストにTheaderItemのDataModelを追加する
	 * @param theaderItemDataModel TheaderItemのDataModel
	 */
	public void addTheaderItem(TheaderItemDataModel theaderItemDataModel){
		theaderItemDataModelList.add(theaderItemDataModel);
	}
	
	/**
	 * TheaderItemのDataModelリストから一番最後尾のDataModelを取得する。
	 * @return TheaderItemDataModelの一番最後尾のデータモデル
	 */
	public TheaderItemDataModel getLastTheaderItem() {
		// Same precondition: at least one addTheaderItem call must come first, or get(-1) throws.
		return (TheaderItemDataModel)theaderItemDataModelList.get(theaderItemDataModelList.size()-1);
	}
	
	/**
	 * LabelItemのDataModelリストにLabelItemのDataModelを追加する
	 * @param labelItemDataModel LabelItemのDataModel
	 */
	public void addLabelItem(LabelItemDataModel labelItemDataModel) {
		labelItemDataModelList.add(labelItemDataModel);
	}
	
	/**
	 * LabelItemDataModelリストから一番最後尾のDataModelを取得する
	 * @return LabelItemDataModelリストの一番最後尾のデータモデル
	 */
	public LabelItemDataModel getLastLabelItem() {
		// Needs a prior addLabelItem; on an empty list get(-1) throws IndexOutOfBoundsException.
		return (LabelItemDataModel)labelItemDataModelList.get(labelItemDataModelList.size()-1);
	}

}

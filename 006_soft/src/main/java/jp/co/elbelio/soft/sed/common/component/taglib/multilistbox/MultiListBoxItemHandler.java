/*
 * Adds one item, built from this tag's id, text, value and selected state, to the enclosing
 * multilistbox's data model. updateDataModel accepts only a MultiListBoxDataModel whose ListBox
 * object is unset. It rejects a blank id, and it reports a parent that already has an object as an
 * illegal tag structure. Any other model, or null, ends in an internal error.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.multilistbox;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgIllegalTagStructureException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxItemDataModel;

/**
 * MultiListBoxタグのITEM要素のHandlerです。
 */
public class MultiListBoxItemHandler extends MultiListBoxItemHandlerBase {

	/** クラス名 */
	private static final String CLASSNAME =
		"MultiListBoxItemHandler";

	/**
	 * 項目要素のADD処理。
	 * @param dataModel データモデル
	 */
	protected void updateDataModel(
		DataModelBase dataModel
	) throws WcgException {

		// メソッド名定義
		final String methodName = "updateDataModel";
		
		MultiListBoxDataModel itemOfParentDataModel = null;
		Object[] errorMessage = null;

		// Only this branch can succeed. Every other path falls through to the WcgInternalException
		// at the end.
		if (dataModel instanceof MultiListBoxDataModel) {
			itemOfParentDataModel = (MultiListBoxDataModel)dataModel;
			MultiListBoxItemDataModel dataModelOfSettedItem = new MultiListBoxItemDataModel();
			ListBox object = itemOfParentDataModel.getObject();
			if (object == null) {
				// An id that WcgUtil.trimWideSpaces reduces to "" is rejected with key E90006, and
				// the untrimmed id goes into the message.
				if("".equals(WcgUtil.trimWideSpaces(super.id))) {
					errorMessage =
						new Object [] {
							"id", super.id};
					throw new WcgInputDataException(
						CLASSNAME, methodName, "E90006", errorMessage);
				}
				dataModelOfSettedItem.setId(super.id);
				// text and value are copied only when non-null, and selected only when its setter
				// ran, so the item model keeps its own defaults otherwise.
				if(super.text != null) {
					dataModelOfSettedItem.setText(super.text);
				}
				if(super.value != null) {
					dataModelOfSettedItem.setValue(super.value);
				}
				if(super.isSelectedSetted()) {
					dataModelOfSettedItem.setSelected(super.selected);
				}
				itemOfParentDataModel.addItem(dataModelOfSettedItem);
				// This return skips the internal error thrown at the end of the method.
				return;
			} else {
				// object属性設定済み異常
				errorMessage =
					new Object [] {
						itemOfParentDataModel.getId(), "object" ,object};
				// A parent that already has a ListBox object cannot also take item tags; key
				// E90009 reports the parent's id and that object.
				throw new WcgIllegalTagStructureException(
					CLASSNAME, methodName, "E90009", errorMessage);
			}
		} else if (dataModel != null){
				// With a null model, errorMessage stays null and the exception below carries no
				// parameters.
				errorMessage = new Object [] { CLASSNAME, dataModel.getClass() };
		}
		throw new WcgInternalException(CLASSNAME,
			methodName,
			"E90005",
			errorMessage);
	}
}

/*
 * Builds the data model for one label item in a table header. updateDataModel copies the handler's
 * inherited attributes into a new LabelItemDataModel and validates rowspan and align, throwing
 * WcgInputDataException on bad values. It fills the ascend and descend tips from fixed resource
 * keys. It then appends the item to the last TheaderItemGroup of the table header inside the given
 * DefineTableDataModel.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.LabelItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;

public class LabelItemHandler extends LabelItemHandlerBase {

	
	/** クラス名。 */
	private static final String CLASSNAME = "LabelItemHandler";

	/** 縦方向結合セル数の最小値。 */
	private static final int MIN_ROWSPAN = 0;

	protected void updateDataModel(DataModelBase model) throws WcgException {
		String methodName = "updateDataModel"; 
		// LabelItemDataModelを生成する。
		LabelItemDataModel labelItemDataModel = new LabelItemDataModel();

		labelItemDataModel.setId(super.id);

		// 属性rowspanが指定されている場合は属性を検査して設定する。
		if (super.rowspan != null) {

			// 属性値の検査。
			boolean isValid;
			// 数値属性の検査。
			isValid = WcgUtil.validateNumericAttribute(super.rowspan);

			if (!isValid) {
				Object[] arrErrorMessage = new Object[] { super.id, "rowspan", super.rowspan };
				// Non-numeric rowspan reports E90007 with the item id, attribute name and raw
				// value.
				throw new WcgInputDataException(CLASSNAME, methodName, "E90007", arrErrorMessage);
			}

			// 属性範囲の検査。
			isValid = WcgUtil.validateAttributeRange(super.rowspan, MIN_ROWSPAN);

			if (!isValid) {
				Object[] arrErrorMessage = new Object[] { super.id, "rowspan", super.rowspan };
				// A numeric value that fails the range check against MIN_ROWSPAN reports E90006
				// instead.
				throw new WcgInputDataException(CLASSNAME, methodName, "E90006", arrErrorMessage);
			}

			// プレフィクス "0" の削除。
			String strRowspan;
			// Strips leading zeros, so for example "03" is stored as "3".
			strRowspan = WcgUtil.replaceStartZero(super.rowspan);

			labelItemDataModel.setRowspan(strRowspan);
		}

		labelItemDataModel.setText(super.text);
		labelItemDataModel.setTip(super.tip);
		labelItemDataModel.setImage(super.image);
		labelItemDataModel.setColumnId(super.columnId);
		labelItemDataModel.setClientComparator(super.clientComparator);
		
		// 属性alignが指定された場合は属性alignを検査して設定する。
		if (super.align != null) {

			// alignが指定された場合は、left,center,rightのいずれかであったらそれを設定し、
			// その他の値の場合はエラーとする。
			if ( ("left".equals(WcgUtil.trimWideSpaces(super.align)))
				  || ("center".equals(WcgUtil.trimWideSpaces(super.align)))
				  || ("right".equals(WcgUtil.trimWideSpaces(super.align)))) {
				labelItemDataModel.setAlign(super.align);
			} else {
				Object[] arrErrorMessage = new Object[] { super.id, "align", super.align };
				throw new WcgInputDataException(CLASSNAME, methodName, "E90007", arrErrorMessage);
			}
		}

		labelItemDataModel.setWrap(super.wrap);

		// 'WcgLabelItem.ascend' 'WcgLabelItem.descend' キーを利用して
		// メッセージを取得する。
		labelItemDataModel.setTipAscend(
			resolveWcgKey("WcgLabelItem.ascend"));
	
		labelItemDataModel.setTipDescend(
				resolveWcgKey("WcgLabelItem.descend"));

		// The model must be a DefineTableDataModel whose table and header already exist.
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel)model;
		TableDataModel tableDataModel = defineTableDataModel.getTable();
		TheaderDataModel theaderDataModel = tableDataModel.getTheader();
		TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel.getLastTheaderItemGroup();

		// The label is appended to the most recently added item group of the header.
		theaderItemGroupDataModel.addLabelItem(labelItemDataModel);
	}
}

/*
 * Supplies the data-model step for the Theader tag: it builds a TheaderDataModel, checks and
 * stores lockColspan when given, and sets it as the header of the table model inside the
 * DefineTable model.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;

public class TheaderHandler extends TheaderHandlerBase {

	private static final String CLASSNAME = "TheaderHandler";
	
	// データモデルにTheaderを設定する。
	protected void updateDataModel(DataModelBase model) throws WcgException {
		String methodName = "updateDataModel";
		// Theaderデータモデルの作成
		TheaderDataModel theaderDataModel = new TheaderDataModel();
		
		// lockColspanの検証と設定
		if(super.lockColspan != null){
			// A null lockColspan is skipped, leaving the model without that value.
			boolean isValid = WcgUtil.validateNumericAttribute(super.lockColspan);
			if(!isValid){
				// The message parameters are the tag id, the attribute name and the rejected raw
				// value.
				Object[] arrErrorMessage = new Object[] {super.id, "lockColspan", super.lockColspan};
				throw new WcgInputDataException(CLASSNAME, methodName, "E90007", arrErrorMessage);				
			}
			// The model stores the result of replaceStartZero, not the raw text.
			String strLockColspan = WcgUtil.replaceStartZero(super.lockColspan);
			theaderDataModel.setLockColspan(strLockColspan);
		}

		DefineTableDataModel defineTableDataModel=(DefineTableDataModel)model;
		TableDataModel tableDataModel=defineTableDataModel.getTable();
		// Uses a setter rather than an add, so this call sets the table's header model.
		tableDataModel.setTheader(theaderDataModel);

	}


	
}

/*
 * Supplies the data-model step for the Tbody tag: on each tag start, a new TBodyDataModel is added
 * to the table model inside the enclosing DefineTable model.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

public class TbodyHandler extends TbodyHandlerBase {

	// データモデルにTbodyを追加する。
	protected void updateDataModel(DataModelBase model) throws WcgInternalException {
		// Tbodyデータモデルの作成
		TBodyDataModel tbodyDataModel = new TBodyDataModel();

		// The cast relies on TbodyHandlerBase always passing the DefineTable model.
		DefineTableDataModel defineTableDataModel=(DefineTableDataModel)model;
		TableDataModel tableDataModel=defineTableDataModel.getTable();
		tableDataModel.addTBody(tbodyDataModel);

	}


}

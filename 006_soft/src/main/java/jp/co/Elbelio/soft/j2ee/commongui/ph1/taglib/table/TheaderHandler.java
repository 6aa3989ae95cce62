/*
 * Supplies the Theader tag's data-model step. It builds a TheaderDataModel that carries the
 * handler's m_lockColspan value and sets it as the header of the TableDataModel inside the
 * DefineTable model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;

/**
 * DefineTableタグに紐づけられたTheaderタグのハンドラクラスです。
 */

public class TheaderHandler extends TheaderHandlerBase {


	protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {
		TheaderDataModel theaderDataModel = new TheaderDataModel();
		// Copies the lock colspan value held by the handler at the moment the hook runs.
		theaderDataModel.setM_lockColspan(m_lockColspan);
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;

		//DefineTableDataModel内のTableDataModelにTheaderDataModelをセット
		TableDataModel tableDataModel =  defineTableDataModel.getTable();
		// Assigned with setTheader, whereas tbody models are appended with addTBody.
		tableDataModel.setTheader(theaderDataModel);
	}

}

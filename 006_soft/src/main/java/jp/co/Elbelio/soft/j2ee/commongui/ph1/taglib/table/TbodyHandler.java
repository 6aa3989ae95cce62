/*
 * Supplies the Tbody tag's data-model step. Each time the inherited doStartTag calls this hook, it
 * appends a new, empty TBodyDataModel to the TableDataModel inside the DefineTable model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

/**
 * DefineTableタグに紐づけられたTbodyタグのハンドラクラスです。
 */

public class TbodyHandler extends TbodyHandlerBase {

	/**
	 * TbodyHandlerBaseのupdateDataModel()メソッドをオーバーライドするメソッドです。
	 * 
	 * @param f_model 更新するDataModel
	 */
	protected void updateDataModel(DataModelBase f_model) throws ChicInternalException{
		// A fresh model is made per call, so a page with two Tbody tags adds two entries. An
		// argument that is not a DefineTableDataModel fails the cast.
		TBodyDataModel tbodyDataModel = new TBodyDataModel();
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel)f_model;

		//DefineTableDataModel内のTableDataModelにTBodyDataModelをセット
		TableDataModel tableDataModel =  defineTableDataModel.getTable();
		tableDataModel.addTBody(tbodyDataModel);
	}

}

/*
 * Builds a RowDataModel that carries the resolved row id and appends it to the table body of the
 * DefineTableDataModel passed in by RowHandlerBase.doStartTag. RowItem tags nested in the row can
 * then add their items to it.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

/**
 * Rowをハンドリングするクラスです。
 *
 */
public class RowHandler extends RowHandlerBase {

	/**
	 * データモデルを更新します。
	 *
	 * @param f_model データモデル
	 */
	protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {
		//データモデルの作成
		RowDataModel rowDataModel = new RowDataModel();

		//rowDataModelに各値をセット
		rowDataModel.setM_RowDataModel_id(m_rowId);

		//データモデルの更新
		DefineTableDataModel defineTableDataModel=(DefineTableDataModel) f_model;
		TableDataModel tableDataModel=defineTableDataModel.getTable();
		TBodyDataModel tBodyDataModel=tableDataModel.getTBody();

		// Each Row start tag appends one new row, even when its id equals an earlier row's.
		tBodyDataModel.addRow(rowDataModel);

	}
}

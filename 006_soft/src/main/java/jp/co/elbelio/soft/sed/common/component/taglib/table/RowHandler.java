/*
 * Builds the row model for a define-table row tag. The base class's doStartTag calls
 * updateDataModel, which creates a RowDataModel holding the already resolved row ID and adds it to
 * the table body. RowItemHandler later asks that same body model for a row through getRow.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.RowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TBodyDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

/**
 * ページ遷移定義表組の行をおこなうタグのハンドラクラス
 */
public class RowHandler extends RowHandlerBase{
    
	/**
	 * 行データモデルを生成し、TBODYデータモデルに追加する
	 */
	protected void updateDataModel(DataModelBase dataModel) throws WcgInternalException {
		// The cast assumes the transit container's model is a DefineTableDataModel. Any other type
		// raises ClassCastException, which doStartTag logs as E90005 and rethrows as a
		// JspException.
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel)dataModel;
        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TBodyDataModel tbodyDataModel = tableDataModel.getTBody();
        RowDataModel rowDataModel = new RowDataModel();
        
        //ROWモデルにROWIDをセットする
        rowDataModel.setRowId(super.rowId);

        tbodyDataModel.addRow(rowDataModel);
    }
   
}

/*
 * Fills the paging bar part of a define-table model. It resolves seven caption keys and an action
 * base URL through resolveChicKey and draws four new element ids. It then stores the new
 * PagingBarDataModel on the table model passed in.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.PagingBarDataModel;

public class PagingBarHandler extends PagingBarHandlerBase {

    protected void updateDataModel(DataModelBase f_model) {

		PagingBarDataModel dataModel = new PagingBarDataModel();

		// Captions for the first, previous, next and last controls and the rows-per-page, page and
		// "of" labels.
		dataModel.setM_first(resolveChicKey("ChicPagingBar.first"));
		dataModel.setM_prev(resolveChicKey("ChicPagingBar.prev"));
		dataModel.setM_next(resolveChicKey("ChicPagingBar.next"));
		dataModel.setM_last(resolveChicKey("ChicPagingBar.last"));
		dataModel.setRows_Page(resolveChicKey("ChicPagingBar.rows_Page"));
		dataModel.setPage(resolveChicKey("ChicPagingBar.page"));
		dataModel.setOf(resolveChicKey("ChicPagingBar.of"));
		dataModel.setUrlBase(resolveChicKey("Table.PagingBar.ActionButton.urlBase"));

		// Four separate createNewId calls, one per navigation control.
		dataModel.setPaging_first_id(createNewId());
		dataModel.setPaging_prev_id(createNewId());
		dataModel.setPaging_next_id(createNewId());
		dataModel.setPaging_last_id(createNewId());

        // データモデル更新
		DefineTableDataModel defTableDataModel = (DefineTableDataModel)f_model;
		// The passed model must be a DefineTableDataModel; any other type fails on the cast.
		defTableDataModel.setPagingBar(dataModel);

    }
}

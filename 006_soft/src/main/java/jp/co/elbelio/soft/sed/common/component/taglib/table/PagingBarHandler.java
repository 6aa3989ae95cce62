/*
 * Fills the paging bar part of a define table. updateDataModel builds a new PagingBarDataModel
 * whose button labels, tips, name bases, separator and URL base come from resolveWcgKey lookups
 * and whose four control ids come from createNewId, then attaches it to the table model.
 * PagingBarHandlerBase.doStartTag calls it with the model of the current define-table transit
 * container, before the paging bar HTML is written.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.PagingBarDataModel;

// implementationクラス
public class PagingBarHandler extends PagingBarHandlerBase {
    protected void updateDataModel(DataModelBase dataModel){
		PagingBarDataModel pagingBarDataModel = new PagingBarDataModel();
		pagingBarDataModel.setFirst(resolveWcgKey( "WcgPagingBar.first" ));
		pagingBarDataModel.setPrev(resolveWcgKey( "WcgPagingBar.prev" ));
		pagingBarDataModel.setNext(resolveWcgKey( "WcgPagingBar.next" ));
		pagingBarDataModel.setLast(resolveWcgKey( "WcgPagingBar.last" ));
		pagingBarDataModel.setPagingFirstName(resolveWcgKey( "WcgPagingBar.first.nameBase"));
		pagingBarDataModel.setPagingPrevName(resolveWcgKey( "WcgPagingBar.prev.nameBase"));
		pagingBarDataModel.setPagingNextName(resolveWcgKey( "WcgPagingBar.next.nameBase"));
		pagingBarDataModel.setPagingLastName(resolveWcgKey( "WcgPagingBar.last.nameBase"));
		pagingBarDataModel.setSeparator(resolveWcgKey( "Table.separator.url" ));
		pagingBarDataModel.setRowsPage(resolveWcgKey( "WcgPagingBar.rows_Page" ));
		pagingBarDataModel.setPage(resolveWcgKey( "WcgPagingBar.page" ));
		pagingBarDataModel.setOf(resolveWcgKey( "WcgPagingBar.of" ));
		pagingBarDataModel.setUrlBase(resolveWcgKey( "Table.ActionButton.urlBase" ));
		// Four separate createNewId calls give the first, previous, next and last controls
		// distinct ids.
		pagingBarDataModel.setPagingFirstId(createNewId());
		pagingBarDataModel.setPagingPrevId(createNewId());
		pagingBarDataModel.setPagingNextId(createNewId());
		pagingBarDataModel.setPagingLastId(createNewId());
		pagingBarDataModel.setCheckAll(resolveWcgKey( "WcgPagingBar.tipCheckAll" ));
		pagingBarDataModel.setClearAll(resolveWcgKey( "WcgPagingBar.tipClearAll" ));

		// The paging bar is attached only after every field is filled; a model of any other type
		// makes this cast throw ClassCastException.
		DefineTableDataModel defineTableDataModel = (DefineTableDataModel) dataModel;
		defineTableDataModel.setPagingBar(pagingBarDataModel);

    }
}

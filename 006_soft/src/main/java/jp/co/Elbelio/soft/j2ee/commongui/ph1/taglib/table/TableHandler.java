/*
 * Table tag handler whose updateDataModel copies the sort, filtering, height and width attributes
 * into a new TableDataModel and appends it to the define-table model passed in.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

public class TableHandler extends TableHandlerBase {

  public TableHandler() {
    super();
  }

  protected void updateDataModel(DataModelBase f_model) {
    TableDataModel tableDataModel = new TableDataModel();

    // 属性をモデルに設定する
    tableDataModel.setM_sortAt(m_sortAt);
    tableDataModel.setM_filteringAt(m_filteringAt);
    tableDataModel.setM_height(m_height);
    tableDataModel.setM_width(m_width);

    // DataModelを登録する
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;
    // Each call appends a fresh entry; a non-DefineTableDataModel argument throws
    // ClassCastException.
    defineTableDataModel.addTable(tableDataModel);
  }
}

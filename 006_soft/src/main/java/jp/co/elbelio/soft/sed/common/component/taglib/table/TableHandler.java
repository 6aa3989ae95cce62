/*
 * Builds one TableDataModel from this tag's sortAt, filteringAt, height and width values and
 * appends it to the shared DefineTableDataModel. The two mode values are checked against fixed
 * word lists, and any other non-null value aborts with WcgInputDataException key E90007 before
 * anything is added.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;

/**
 * TableのTagHandler.
 */
public class TableHandler extends TableHandlerBase {

  // クラス名
  private static final String CLASSNAME = "TableHandler";

  /**
   * DataModelにTable情報を追加する。
   *
   * @param model 追加先のDefineTableDataModel
   */
  protected void updateDataModel(DataModelBase model) throws WcgException {
    final String METHOD_NAME = "updateDataModel";
    TableDataModel tableDataModel = new TableDataModel();
    // ソート有無かどうかを判断する。
    if (super.sortAt != null) {
      // The match runs on the value after WcgUtil.trimWideSpaces, but the untrimmed original is
      // stored, so whatever that call strips stays in the model.
      if ("client".equals(WcgUtil.trimWideSpaces(super.sortAt)) || "server".equals(WcgUtil.trimWideSpaces(super.sortAt)) || "none".equals(WcgUtil.trimWideSpaces(super.sortAt))) {
        tableDataModel.setSortAt(super.sortAt);
      } else {
        // Message parameters are the tag id, the attribute name and the rejected value.
        Object[] arrErrorMessage = new Object[] { super.id, "sortAt", super.sortAt };
        throw new WcgInputDataException(CLASSNAME, METHOD_NAME, "E90007", arrErrorMessage);

      }
    }

    // フィルタリングかどうかを判断する。
    if (super.filteringAt != null) {
      // Only "server" and "none" pass here; "client", accepted for sortAt, is rejected.
      if ("server".equals(WcgUtil.trimWideSpaces(super.filteringAt)) || "none".equals(WcgUtil.trimWideSpaces(super.filteringAt))) {
        tableDataModel.setFilteringAt(super.filteringAt);
      } else {
        Object[] arrErrorMessage = new Object[] { super.id, "filteringAt", super.filteringAt };
        throw new WcgInputDataException(CLASSNAME, METHOD_NAME, "E90007", arrErrorMessage);

      }
    }

    // テーブルの高さと幅をテーブルモデルにセットする。
    tableDataModel.setHeight(super.height);
    // Height and width are copied as given, with no check.
    tableDataModel.setwidth(super.width);
    // A model of another type fails here with ClassCastException.
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) model;
    defineTableDataModel.addTable(tableDataModel);
  }

}

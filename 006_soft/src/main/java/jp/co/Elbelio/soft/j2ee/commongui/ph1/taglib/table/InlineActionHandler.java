/*
 * Tag handler that builds one inline action from its attributes and appends it to the row item of
 * the enclosing table definition. Only attributes whose set flag is true are copied, except isIMG,
 * which defaults to false. The model passed in must be a DefineTableDataModel whose table, tbody,
 * row and row item are all present.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.InlineActionDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.RowItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TBodyDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;

public class InlineActionHandler extends InlineActionHandlerBase {
  /**
   * Receives the enclosing define-table model rather than a model of its own, and builds a fresh
   * InlineActionDataModel on every call.
   */
  protected void updateDataModel(DataModelBase f_model) throws ChicException {
    InlineActionDataModel inlineActionDataModel = new InlineActionDataModel();
    if (isTipSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_tip(m_tip);
    }
    if (isImageSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_image(m_image);
    }
    if (isClickHandlerSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_clickHandler(m_clickHandler);
    }
    if (isPostNameSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_postName(m_postName);
    }
    if (isPostValueSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_postValue(m_postValue);
    }
    if (isUrlSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_url(m_url);
    }
    if (isTargetSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_target(m_target);
    }
    if (isNopSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_nop(m_nop);
    }
    // isIMG is always written explicitly, so an unset attribute yields false rather than the
    // model's own default.
    if (isIsIMGSetted()) {
      inlineActionDataModel.setM_InlineActionDataModel_isIMG(m_isIMG);
    }
    else {
      inlineActionDataModel.setM_InlineActionDataModel_isIMG(false);
    }
    // The cast throws ClassCastException if the surrounding tag supplied any other model type.
    DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;
    TableDataModel tableDataModel = defineTableDataModel.getTable();
    TBodyDataModel tBodyDataModel = tableDataModel.getTBody();
    RowDataModel rowDataModel = tBodyDataModel.getRow();
    RowItemDataModel rowItemDataModel = rowDataModel.getRowItem();
    // Each call appends, so several inline action tags inside one row item accumulate in order.
    rowItemDataModel.addInlineAction(inlineActionDataModel);
  }
}

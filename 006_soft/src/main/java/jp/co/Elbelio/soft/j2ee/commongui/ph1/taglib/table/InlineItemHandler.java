/*
 * Records an inline item in a defined table's header. updateDataModel copies rowspan, text, tip
 * and wrap from the inherited fields into a new InlineItemDataModel. It then appends that model to
 * the last item group of the table header.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicInternalException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.InlineItemDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.TheaderItemGroupDataModel;

public class InlineItemHandler extends InlineItemHandlerBase {

    protected void updateDataModel(DataModelBase f_model) throws ChicInternalException {

        InlineItemDataModel inlineItemDataModel = new InlineItemDataModel();

        inlineItemDataModel.setM_rowspan(m_rowspan);
        inlineItemDataModel.setM_text(m_text);
        inlineItemDataModel.setM_tip(m_tip);
        inlineItemDataModel.setM_wrap(m_wrap);

        // The cast and the getter chain assume that the caller passes the define-table model, as
        // InlineActionHandlerBase's doStartTag does.
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel) f_model;

        TableDataModel tableDataModel = defineTableDataModel.getTable();

        TheaderDataModel theaderDataModel = tableDataModel.getTheader();

        // Only the most recently added header item group receives the item, so inline items attach
        // to the group that was opened last.
        TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel.getLastTheaderItemGroup();

        theaderItemGroupDataModel.addInlineItem(inlineItemDataModel);

    }

}

/*
 * Adds one label to the current row of the property table. updateDataModel is called from the base
 * class's doStartTag. It builds a label model with a new id, copies only the attributes whose
 * setters were called, and attaches the label to the row that the table model returns from
 * getPRow.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowLabelDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

/**
 * @exclude
 * コモングループGUI製品の内部クラスです。アプリケーションから
 * アクセスする事は<b>禁止</b>されています。
 */
public class PRowLabelHandler extends PRowLabelHandlerBase {
    /**
     * @exclude
     * updateDataModel
     * @param f_model DataModelBase
     * @throws ChicException ChicException
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicException{
        PTableDataModel my_model = (PTableDataModel)f_model;
        // @createElement
        PRowLabelDataModel my_prowLabel = new PRowLabelDataModel();

        // The id comes from createNewId on every call, not from a tag attribute.
        my_prowLabel.setM_PRowLabel_id(createNewId());
        // Each attribute is copied only if its setter ran. Key-only attributes count as set and
        // carry the value correctStringKey produced.
        if(isColspanSetted()){
            my_prowLabel.setM_PRowLabel_colspan(m_colspan);
        }
        if(isRowspanSetted()){
            my_prowLabel.setM_PRowLabel_rowspan(m_rowspan);
        }
        if(isTipSetted()){
            my_prowLabel.setM_PRowLabel_tip(m_tip);
        }
        if(isWrapSetted()){
            my_prowLabel.setM_PRowLabel_wrap(m_wrap);
        }

        // PRowDataModelへrowLabelを設定
        PRowDataModel my_prow = my_model.getPRow();
        my_prow.addPRowLabel(my_prowLabel);
    }
}

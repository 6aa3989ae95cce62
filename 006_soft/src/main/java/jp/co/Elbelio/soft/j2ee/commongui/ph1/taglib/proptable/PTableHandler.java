/*
 * Copies the table tag's attributes into the table data model when the base class calls
 * updateDataModel. Only the id, width, colspan, rowspan and kind attributes whose setters were
 * called are written; unset ones leave the model's values as they were.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

/**
 * @exclude
 * コモングループGUI製品の内部クラスです。アプリケーションから
 * アクセスする事は<b>禁止</b>されています。
 */
public class PTableHandler extends PTableHandlerBase {
    /**
     * @exclude
     * updateDataModel
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicException{
        PTableDataModel myModel = (PTableDataModel)f_model;
        // 一意なIDをセット
        if(isIdSetted()){
            myModel.setM_PTable_id(m_id);
        }
        
        if(isWidthSetted()){
            myModel.setM_PTable_width(m_width);
        }
        if(isColspanSetted()){
            myModel.setM_PTable_colspan(m_colspan);
        }
        if(isRowspanSetted()){
            myModel.setM_PTable_rowspan(m_rowspan);
        }
        
        // The kind stored here is what PRowHandler later copies into each new row model.
        if(isKindSetted()){
            myModel.setM_PTable_kind(m_kind);
        }
    }
}

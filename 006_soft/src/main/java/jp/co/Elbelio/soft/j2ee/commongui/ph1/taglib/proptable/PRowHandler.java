/*
 * Records one row in the property table's data model. updateDataModel is called from the base
 * class's doStartTag. It builds a new row model from the table's kind and this tag's row kind, and
 * appends that row to the enclosing table model.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.proptable;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PRowDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.proptable.PTableDataModel;

/**
 * @exclude
 * コモングループGUI製品の内部クラスです。アプリケーションから
 * アクセスする事は<b>禁止</b>されています。
 */
public class PRowHandler extends PRowHandlerBase {
    /**
     * @exclude
     * updateDataModel
     */
    protected void updateDataModel(DataModelBase f_model) throws ChicException{
        PTableDataModel my_model = (PTableDataModel)f_model;
        // @createElement
        PRowDataModel my_prow = new PRowDataModel();


        // フィールドの設定
        // @generate ElementBegin
        my_prow.setM_PTable_kind(my_model.getM_PTable_kind());
        // m_rowKind here is the value that doStartTag got back from correctStringKey, so it may
        // come from the key attribute rather than the literal one.
        my_prow.setM_PRow_rowKind(m_rowKind);
        // @generate ElementEnd

        // PTableDataModelへrowを設定
        my_model.addPRow(my_prow);
    }
}

/*
 * Copies the DefineTable tag's attribute values into the root table model. It also sets two
 * sort-tooltip labels resolved from fixed keys and the common URL base taken from the servlet
 * context container.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.table;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.ServletContextContainer;

/**
 * 表を定義するためのHandler。<br>
 * 
 * 本ハンドラはモデルの生成と、画面タグの解析を行う。<br>
 */
public class DefineTableHandler extends DefineTableHandlerBase {
    //
    // 以下にHandlerクラス独自に実装する処理を記述する。
    //

    /**
     * 画面構成情報をモデルとして更新する。<br>
     * @param f_model 画面構成情報を保持するルートモデル。
     */
    protected void updateDataModel(DataModelBase f_model) {
        // The cast is unchecked, and the passed model must be the DefineTable root model.
        DefineTableDataModel defineTableDataModel =
            (DefineTableDataModel)f_model;
        defineTableDataModel.setM_DefineTableDataModel_id(m_id);
        defineTableDataModel.setM_tableId(m_tableId);
        defineTableDataModel.setM_tableContext(m_tableContext);
        defineTableDataModel.setM_postName(m_postName);
        defineTableDataModel.setM_useOfColor(m_useOfColor);
        defineTableDataModel.setM_ifEmpty(m_ifEmpty);
        defineTableDataModel.setM_showNumberOfAllRows(m_showNumberOfAllRows);
        // The ascend and descend tooltip texts come from resolveChicKey with fixed keys, not from
        // tag attributes, so every table gets the same keys.
        defineTableDataModel.setM_tipAscend(resolveChicKey("ChicLabelItem.ascend"));
        defineTableDataModel.setM_tipDescend(resolveChicKey("ChicLabelItem.descend"));
        // The servlet context container is used without a null check, so a missing container fails
        // here.
        ServletContextContainer sc = getServletContextContainer();
        defineTableDataModel.setM_commonUrlBase(sc.getCommonUrlBase());
    }
}

/*
 * Concrete PRow handler whose updateDataModel adds a new row model to the PTable data model; the
 * row takes over the table's kind and the trimmed rowKind attribute.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * PTableタグライブラリーのPRowHandlerクラス
 *
 */
public class PRowHandler extends PRowHandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "PRowHandler";

    /**
     * データモデルを更新.<br>
     * PRowを追加.
     *
     * @param dataModel DataModelBase
     * @throws WcgException
     */
    protected void updateDataModel(DataModelBase dataModel) throws WcgException {
        String methodName = "updateDataModel";
        Object[] errorMessage = null;
        PTableDataModel tableModel = null;
        PRowDataModel rowModel = new PRowDataModel();
        if (dataModel instanceof PTableDataModel) {
            tableModel = (PTableDataModel) dataModel;
            // テーブルの種別を引き継ぐ
            rowModel.setKind(tableModel.getKind());
            // rowKind has already been resolved against rowKindKey in PRowHandlerBase.doStartTag,
            // which calls this method afterwards; it is stored after WcgUtil.trimWideSpaces.
            rowModel.setRowKind(WcgUtil.trimWideSpaces(super.rowKind));
            // The row is filled in completely before it is handed to addPRow.
            tableModel.addPRow(rowModel);
        } else {
            // errorMessage stays null when dataModel is null, so the E90005 exception then carries
            // no params; otherwise the params name this handler and the actual model class.
            if (dataModel != null) errorMessage = new Object[]{"PRowHandler", dataModel.getClass()};
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
        }
    }

}

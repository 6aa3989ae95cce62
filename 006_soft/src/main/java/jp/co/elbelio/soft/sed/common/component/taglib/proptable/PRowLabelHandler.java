/*
 * Concrete row-label handler whose updateDataModel builds a label model with a new component id.
 * It checks and trims the inherited colspan and rowspan, copies tip and wrap, and appends the
 * label to the row model that the table model returns from getPRow.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.proptable;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PRowLabelDataModel;
import jp.co.elbelio.soft.sed.common.component.model.proptable.PTableDataModel;

/**
 * PTableタグライブラリーのPRowLabelHandlerクラス
 *
 */
public class PRowLabelHandler extends PRowLabelHandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "PRowLabelHandler";

    /**
     * データモデルを更新.<br>
     * PRowLabelを追加.
     *
     * @param dataModel DataModelBase
     * @throws WcgException
     */
    protected void updateDataModel(DataModelBase dataModel) throws WcgException {
        String methodName = "updateDataModel";
        Object[] errorMessage = null;
        PTableDataModel tableModel = null;
        PRowLabelDataModel rowLabelModel = new PRowLabelDataModel();
        // コンポーネントIDを設定
        rowLabelModel.setId(createNewId());
        if (dataModel instanceof PTableDataModel) {
            tableModel = (PTableDataModel) dataModel;
            // -- 共通セット処理(Property設定) --
            if(super.colspan != null && !WcgUtil.isPositiveInteger(super.colspan)){
                // Reached for a non-null colspan that WcgUtil.isPositiveInteger rejects; a null
                // colspan skips the check and goes to trimWideSpaces as is. For colspan "x" the
                // params are {"colspan", "x"}.
                errorMessage = new Object[]{"colspan", super.colspan};
                throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
            }
            rowLabelModel.setColspan(WcgUtil.trimWideSpaces(super.colspan));
            // Checked after colspan, so when both values are bad only the colspan error is
            // reported.
            if(super.rowspan != null && !WcgUtil.isPositiveInteger(super.rowspan)){
                errorMessage = new Object[]{"rowspan", super.rowspan};
                throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
            }
            rowLabelModel.setRowspan(WcgUtil.trimWideSpaces(super.rowspan));
            // tip and wrap are copied without any check or trimming.
            rowLabelModel.setTip(super.tip);
            rowLabelModel.setWrap(super.wrap);
            // 現在の行にラベルを追加
            PRowDataModel rowModel = tableModel.getPRow();
            rowModel.addPRowLabel(rowLabelModel);
        } else {
            // With a null dataModel the E90005 exception carries no params; otherwise they name
            // this handler and the actual model class.
            if (dataModel != null) errorMessage = new Object[]{"PRowLabelHandler", dataModel.getClass()};
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", errorMessage);
        }
    }

}

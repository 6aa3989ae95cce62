/*
 * Turns one header item tag's attributes into a header item model and appends it to the last item
 * group of the table header. rowspan and colspan must be numeric and pass a range check against a
 * minimum of 0; the stored value is the one returned by replaceStartZero. align must be left,
 * center or right after trimming. Any failure raises a WcgInputDataException that carries the tag
 * id, the attribute name and the raw value.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;

/**
 * ヘッダーの項目を表すタグ。
 */
public class TheaderItemHandler extends TheaderItemHandlerBase {
    private static final String CLASSNAME = "TheaderItemHandler";

    /** 結合行数の最小値 */
    private static final int MIN_ROWSPAN = 0;

    /** 結合列数の最小値 */
    private static final int MIN_COLSPAN = 0;

    /**
     * データモデルにJSPタグから取得した情報を設定する<br>
     * <br>
     * 
     * @param model データモデル
     * @throws WcgException 例外発生
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        String methodName = "updateDataModel";
        TheaderItemDataModel theaderItemDataModel = new TheaderItemDataModel();
        // rowspan
        if (super.rowspan != null) {
            // 数値以外の場合は、エラー
            boolean isValid = WcgUtil.validateNumericAttribute(super.rowspan);
            if (!isValid) {
                // A rowspan that is not numeric, for example "abc", raises E90007 with params {id,
                // "rowspan", "abc"}.
                Object[] arrErrorMessage = {super.id, "rowspan",
                        super.rowspan};
                throw new WcgInputDataException(CLASSNAME, "updateDataModel",
                        "E90007", arrErrorMessage);
            }

            // 入力値が許容範囲外の場合は、エラー
            isValid = WcgUtil.validateAttributeRange(super.rowspan,
                    MIN_ROWSPAN);
            // A numeric rowspan outside the range allowed by MIN_ROWSPAN raises E90006 instead.
            if (!isValid) {
                Object[] arrErrorMessage = {super.id, "rowspan", super.rowspan};
                throw new WcgInputDataException(CLASSNAME, "updateDataModel",
                        "E90006", arrErrorMessage);
            }

            // 入力値を出力用に整形する
            String strRowspan = WcgUtil.replaceStartZero(super.rowspan);
            // The model receives the string returned by replaceStartZero, not the raw attribute.
            theaderItemDataModel.setRowspan(strRowspan);
        }
        // colspan
        if (super.colspan != null) {
            // 数値以外の場合は、エラー
            boolean isValid = WcgUtil.validateNumericAttribute(super.colspan);
            // colspan goes through the same checks with the same keys: E90007 when it is not
            // numeric, E90006 when it is out of range.
            if (!isValid) {
                Object[] arrErrorMessage = {super.id, "colspan", super.colspan};
                throw new WcgInputDataException(CLASSNAME, "updateDataModel",
                        "E90007", arrErrorMessage);
            }

            // 入力値が許容範囲外の場合は、エラー
            isValid = WcgUtil.validateAttributeRange(super.colspan,
                    MIN_COLSPAN);
            if (!isValid) {
                Object[] arrErrorMessage = {super.id, "colspan", super.colspan};
                throw new WcgInputDataException(CLASSNAME, "updateDataModel",
                        "E90006", arrErrorMessage);
            }

            // 入力値を出力用に整形する
            String strColspan = WcgUtil.replaceStartZero(super.colspan);
            theaderItemDataModel.setColspan(strColspan);
        }

        // text, tip and image are copied without checks, so null values pass straight into the
        // model.
        theaderItemDataModel.setText(super.text);
        theaderItemDataModel.setTip(super.tip);
        theaderItemDataModel.setImage(super.image);

        // align
        if (super.align != null) {
            // Each comparison uses the value after trimWideSpaces, but the raw super.align is what
            // gets stored.
            if ((!"left".equals(WcgUtil.trimWideSpaces(super.align)))
                    && (!"center".equals(WcgUtil.trimWideSpaces(super.align)))
                    && (!"right".equals(WcgUtil.trimWideSpaces(super.align)))) {
                Object[] arrErrorMessage = {super.id, "align", super.align};
                throw new WcgInputDataException(CLASSNAME, "updateDataModel",
                        "E90007", arrErrorMessage);
            }

            theaderItemDataModel.setAlign(super.align);
        }

        // wrap is copied unchecked.
        theaderItemDataModel.setWrap(super.wrap);

        DefineTableDataModel defineTableDataModel = (DefineTableDataModel) model;

        TableDataModel tableDataModel = defineTableDataModel.getTable();

        TheaderDataModel theaderDataModel = tableDataModel.getTheader();

        // The item joins whichever group was appended last by
        // TheaderItemGroupHandler.updateDataModel, so items fill the enclosing group in page
        // order.
        TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel
                .getLastTheaderItemGroup();

        theaderItemGroupDataModel.addTheaderItem(theaderItemDataModel);
    }
}

/*
 * Fills a new select-all item model from the tag's attributes and attaches it both to the last
 * item group of the table header and to the define-table model. The fields it reads have already
 * been resolved by doStartTag in the base class before this method is called. With exclusion set,
 * the table's check condition is switched to normal selection without select-all, the item loses
 * its link, and more than one clicked row key is rejected. Without exclusion, the link attribute
 * is copied as given.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.bean.table.CheckCondition;
import jp.co.elbelio.soft.sed.common.component.bean.table.TableContext;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.SelectAllItemDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TableDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderDataModel;
import jp.co.elbelio.soft.sed.common.component.model.table.TheaderItemGroupDataModel;

/**
 * SelectAllItemタグのテンプレート
 */
public class SelectAllItemHandler extends SelectAllItemHandlerBase {

    /** クラス名 */
    private static final String CLASSNAME = "SelectAllItemHandler";

    //-------------------------------------------------------------------------------
    //
    //    Dataモデルの更新処理
    //
    //-------------------------------------------------------------------------------
    /**
     * データモデルの更新
     * @param model
     *    DataModel
     * @throws WcgException
     *    例外が発生した場合
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        String methodName = "updateDataModel";

        // SelectAllItemDataModel生成セット
        SelectAllItemDataModel selectAllItemDataModel = new SelectAllItemDataModel();
        selectAllItemDataModel.setId(super.id);
        // 共通属性
        if (super.rowspan != null) {
            // rowspanが設定されている場合は数値チェック後「0」で始まる数値の補正を行う
            boolean isValid = WcgUtil.validateNumericAttribute(super.rowspan);
            // A rowspan that fails the numeric check is reported with the tag id, the attribute
            // name and the raw value; a null rowspan skips this whole block and leaves the model's
            // rowspan unset.
            if (!isValid){
                // rowspanが数値エラー
                Object[] arrErrorMessage = { super.id, "rowspan", super.rowspan };
                throw new WcgInputDataException(CLASSNAME, methodName, "E90007", arrErrorMessage);
            }
            // 「0」で始まる数値の補正
            String strRowspan = WcgUtil.replaceStartZero(super.rowspan);
            // The value stored is the corrected one, not the raw attribute.
            selectAllItemDataModel.setRowspan(strRowspan);
        }
        // wrap, clickHandler, width and exclusion are copied without any check.
        selectAllItemDataModel.setWrap(super.wrap);

        // クリック時ハンドラセット
        selectAllItemDataModel.setClickHandler(super.clickHandler);

        // チップ文字列セット
        selectAllItemDataModel.setTip(resolveWcgKey("WcgSelectAllItem.tip"));

        // selectAllItemDataModelの排他のプロパティをセット
        selectAllItemDataModel.setExclusion(super.exclusion);
        // 幅
        selectAllItemDataModel.setWidth(super.width);

        // The cast assumes the caller passes the define-table model taken from the transit
        // container, as doStartTag in the base class does.
        DefineTableDataModel defineTableDataModel = (DefineTableDataModel)model;

        TableDataModel tableDataModel = defineTableDataModel.getTable();
        TheaderDataModel theaderDataModel = tableDataModel.getTheader();
        // 最終のデータ項目グループを取得
        TheaderItemGroupDataModel theaderItemGroupDataModel = theaderDataModel.getLastTheaderItemGroup();
        // データ項目表示
        theaderItemGroupDataModel.setSelectAllItem(selectAllItemDataModel);

        // Exclusion forces single selection: select-all is cleared and normal selection type set
        // on the check condition held by the table context.
        if(super.exclusion) {
            // TableContext取得
            TableContext tableContext = defineTableDataModel.getTableContext();
            // CheckCondition設定
            CheckCondition checkCondition = tableContext.getCheckCondition();
            // 全選択状態を解除
            checkCondition.setIsSelectAll(false);
            // 通常選択タイプに設定
            checkCondition.setNormalType(true);
            // SelectAllItemDataModelにリンクなし指定
            selectAllItemDataModel.setLink(false);
            // 排他ルールのチェック
            // 選択された行ボタンが2つ以上存在していたらエラー
            String[] numberOfClickedRowKeys = checkCondition.getClickedRowKeys();
            // Zero or one clicked row key passes, as does a null array; two or more break the
            // exclusive rule. For keys {"r1","r2"} the message carries "r1 r2 ", each key followed
            // by a space.
            if (numberOfClickedRowKeys != null && numberOfClickedRowKeys.length > 1) {
                // エラーメッセージ作成
                StringBuffer keys = new StringBuffer(1024);
                for (int keysIndex = 0;keysIndex < numberOfClickedRowKeys.length;keysIndex ++) {
                    keys.append(numberOfClickedRowKeys[keysIndex]);
                    keys.append(" ");
                }
                Object[] errorMessage = null;
                errorMessage = new Object[] {
                    defineTableDataModel.getId(),
                    "clickedRowKeys",
                    keys.toString()
                };
                // 例外生成
                WcgInternalException wcgInternalException = new WcgInternalException(CLASSNAME,
                                                            methodName, "E90008", errorMessage);
                // Thrown before the item is set on the define-table model at the end of this
                // method.
                throw wcgInternalException;
            }
        } else {
            // 排他指定以外の時
            // link属性をselectAllItemDataModelにセット
            selectAllItemDataModel.setLink(super.link);
        }

        // DefineTableDataModel にSelectAllItemDataModelの設定
        defineTableDataModel.setSelectAllItemDataModel(selectAllItemDataModel);

    }
}

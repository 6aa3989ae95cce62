/*
 * Fills the DefineTable data model from the handler's resolved attributes and from label and URL
 * resources. It runs inside DefineTableHandlerBase.doStartTag after attribute resolution and the
 * required-attribute checks, and before the fragment writer is built over the model. Everything
 * set here is therefore in place when the start markup is written.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.table;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.model.table.DefineTableDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

/**
 * <code>DefineTableタグ</code>のハンドラクラスです。
 */

public class DefineTableHandler extends DefineTableHandlerBase {

    /**
     * クラス名
     */
    private static final String CLASSNAME = "DefineTableHandler";


    // //////////////////////////////////////////////////////////////////////////////
    // 以下、各種DataModelの更新処理メソッド群
    // //////////////////////////////////////////////////////////////////////////////

    /**
     * データモデルに入力データの更新をします。
     * @param modelBase データモデル
     * @throws WcgException 内部処理エラーの場合
     */
    protected void updateDataModel(DataModelBase modelBase) throws WcgException {

        String methodName = "updateDataModel";
        // defineTableのmodelをupdateする
        DefineTableDataModel model = (DefineTableDataModel) modelBase;
        // These fields were already resolved from their keys by doStartTag, and all of them except
        // postName were checked for null there.
        model.setId(super.id);
        model.setTableId(super.tableId);
        model.setTableContext(super.tableContext);
        model.setPostName(super.postName);
        // useOfColorパラメータチェック
        if (super.useOfColor != null) {
            // Each comparison uses the value after WcgUtil.trimWideSpaces, so a value that trims
            // to summary, tab or subTab passes; anything else raises input error E90007 with the
            // id, the attribute name and the raw value.
            if ((!"summary".equals(WcgUtil.trimWideSpaces(super.useOfColor))) &&
                (!"tab".equals(WcgUtil.trimWideSpaces(super.useOfColor))) &&
                (!"subTab".equals(WcgUtil.trimWideSpaces(super.useOfColor)))) {
                // useOfColor属性は不正な値です。有効値={summary, tab, subTab}
                //    id属性
                //    category=useOfColor
                //    値
                Object[] arrErrorMessage = { super.id, "useOfColor", super.useOfColor };
                // 入力データ異常
                throw new WcgInputDataException(CLASSNAME, methodName,
                    "E90007", arrErrorMessage);
            }
            // The untrimmed value is stored even though the trimmed form was validated; a null
            // useOfColor leaves the model's color unset.
            model.setUseOfColor(super.useOfColor);
        }
        // ifEmpty is never null here, since doStartTag rejects a null value before this hook runs.
        model.setIfEmpty(super.ifEmpty);

        // ソートリンク画像の代替テキストの指定（Tip Text）
        model.setTipAscend(this.resolveWcgKey("WcgLabelItem.ascend"));
        model.setTipDescend(this.resolveWcgKey("WcgLabelItem.descend"));
        // The ascend and descend image URLs, like the tip texts above, are looked up by resource
        // key through resolveWcgKey rather than taken from tag attributes.
        model.setUrlAscend(this.resolveWcgKey("WcgLabelItem.ascend.url"));
        model.setUrlDescend(this.resolveWcgKey("WcgLabelItem.descend.url"));
        // ソートなしの場合の画像URLの指定
        model.setUrlNoSort(this.resolveWcgKey("Table.blank.url"));

        // 一括選択、一括解除img属性
        // 一括選択の代替テキストの指定
        model.setCheckAll(this.resolveWcgKey("WcgPagingBar.tipCheckAll"));
        // 一括解除の代替テキストの指定
        model.setClearAll(this.resolveWcgKey("WcgPagingBar.tipClearAll"));

        // <Table.ActionButton.urlBase>
        model.setUrlBase(this.resolveWcgKey("Table.ActionButton.urlBase"));

        // commonUrlBaseをservletContextContainerから取得する。
        ServletContextContainer sc = getServletContextContainer();
        // The common URL base comes from the servlet context container, unlike urlBase above,
        // which is a resource key.
        model.setCommonUrlBase(sc.getCommonUrlBase());

    }
}

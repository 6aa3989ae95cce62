/*
 * Copies the tree tag's attribute values, held in TreeHandlerBase, into a TreeDataModel and adds
 * resource-derived tooltip texts and image URLs. TreeHandlerBase.doStartTag calls updateDataModel
 * after its own null checks and before it builds the HTML fragment writer, so whatever is set here
 * is what gets rendered. Checks fail fast: the first missing value throws, and the model is left
 * only partly filled. Tooltips may be absent and become empty strings, but the three image URLs
 * are required and get the servlet context's common URL base as a prefix.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.tree;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.tree.TreeDataModel;

/**
 * ツリータグの処理を実装するハンドラクラスです。
 * <p>
 * データモデルの編集はupdateDataModelで行います。<br>
 * データモデルのメンバ変数にTreeHandlerBaseが保持しているパラメータの値を設定します。<br>
 * </p>
 * @see TreeHandlerBase
 */
public class TreeHandler extends TreeHandlerBase {
    /** 固定クラス名 */
    private static final String CLASSNAME = "TreeHandler";
    
    /**
     *
     * データモデルを更新します。<br>
     * @param model 更新対象のデータモデル
     * @throws WcgInputDataException ツリーの作成に必要な入力データが不足しています。
     * @throws WcgInternalException データモデルのクラスがツリータグ用のデータモデルクラスと
     *                               一致しません。
     */
    protected void updateDataModel(DataModelBase model)
    throws WcgInputDataException, WcgInternalException {

        /**
         * メソッド名を定義します
         */
        String strMethodName = "updateDataModel";

        // One array is reused for the message parameters of whichever check fails; it stays null
        // when every check passes.
        Object[] arrErrorMessage = null;

        /** データモデル */
        TreeDataModel treeDataModel = null;

        /**
         * 引数型チェック：型が不正であれば例外スロー
         */
        if (model instanceof TreeDataModel) {
            // Tree タグ行生成情報データモデル
            treeDataModel = (TreeDataModel) model;
        } else {
            // エラーメッセージ号の編集
            arrErrorMessage = new Object[] { CLASSNAME, model.getClass()};

            // 例外をスローする。
            throw new WcgInternalException(CLASSNAME, strMethodName, "E90005",
                    arrErrorMessage);
        }
        
        /**
         * 属性チェック :属性値がセットされていなかったら例外をスローする
         */
        // 属性id
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            // doStartTag has already thrown for a null id, so this branch catches ids that become
            // empty after wide spaces are trimmed, such as a value made only of full-width spaces.
            arrErrorMessage = new Object[] { "id=", super.id};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // Unqualified id is the same inherited field as super.id; the untrimmed value is stored,
        // because the trim is used only for the emptiness test.
        treeDataModel.setId(id);

        // 属性treeContext :necessary
        treeDataModel.setTreeContext(super.treeContext);

        // 属性objectTree :necessary
        treeDataModel.setObjectTree(super.objectTree);

        // 属性actionURL :necessary
        treeDataModel.setActionURL(super.actionURL);

        // 属性target :necessary
        if ("".equals(WcgUtil.trimWideSpaces(super.target))) {
            // Same blank test as for id, applied to target; doStartTag has already rejected a null
            // target.
            arrErrorMessage = new Object[] { "Target =", super.target};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // Only reached when target is not blank, so the model never holds an empty target.
        treeDataModel.setTarget(super.target);

        // 属性postName :necessary
        if ("".equals(WcgUtil.trimWideSpaces(super.postName))) {
            // postName follows the same rule: null is caught in doStartTag and blank is caught
            // here.
            arrErrorMessage = new Object[] { "postName", super.postName};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // Like target, the original untrimmed value is stored.
        treeDataModel.setPostName(super.postName);

        //  属性focus　:NullAble
        if (super.focus != null) {
            // focus is optional, so a null focus is not copied and the model keeps whatever value
            // it already held.
            treeDataModel.setFocus(super.focus);
        }
    
        // Tree tip表示
        String toolTipExpand = null;
        // Both tooltip texts start as null and are filled from the resource lookup below.
        String toolTipCollapse = null;
    
        /**
         * nullチェック :必須チェックのみ行う。
         */
        // Tipビューの取得
        //   ※リソースファイルにTreeキーがなければNULLに。
        toolTipExpand = resolveWcgKey("Tree.Expand.tip");            // 展開時 tip
        // A key missing from the resources gives null here, and the code below allows for that.
        toolTipCollapse = resolveWcgKey("Tree.Collapse.tip");        // 縮退時 tip
    
        // Tip表示は省略可能なので、名称が取れなければ、文字列 "" にして処理する。
    
        if (toolTipExpand == null) {
            // Tooltips are optional, so a missing text becomes "" and the model never receives
            // null for the expand tip.
            toolTipExpand = "";
        }
        // The expand tip is set before the collapse tip is looked at, so each tip is handled on
        // its own.
        treeDataModel.setTipExpand(toolTipExpand);
    
        // The collapse tip gets the same null-to-empty substitution as the expand tip.
        if (toolTipCollapse == null) {
            toolTipCollapse = "";
        }
        // At this point both tips in the model are non-null.
        treeDataModel.setTipCollapse(toolTipCollapse);
    
        // 属性表示URL
        String urlExpand     = null;
        // The spelling urlCollpase is the local name as it stands; the model setter below is
        // setUrlCollapse.
        String urlCollpase   = null;
        String urlDefault    = null;
    
        /**
         * nullチェック :必須チェックを行う。
         */
        // 表示URLの取得
        urlExpand     = resolveWcgKey("Tree.Expand.url");
        // Unlike the tooltips, all three image URLs are required.
        urlCollpase   = resolveWcgKey("Tree.Collapse.url");
        // The default-image URL is looked up together with the other two but checked only after
        // they are stored.
        urlDefault    = resolveWcgKey("Tree.DefaultImage.url");
        
        // URLは必須なので、データモデルにセットする前にnullチェックを行う。
        if (urlExpand == null) {
            // A missing URL key aborts with E90006. The message names the field, and the string
            // "null" is given as its value.
            arrErrorMessage = new Object[] { "urlExpand" , "null"};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // The resource value is relative to the common URL base. For example, a base of "/common/"
        // and a value of "img/open.gif" give "/common/img/open.gif".
        treeDataModel.setUrlExpand(getServletContextContainer()
                .getCommonUrlBase() + urlExpand);
        
        if (urlCollpase == null) {
            // The message uses the spelling urlCollapse, which differs from the local variable's
            // name.
            arrErrorMessage = new Object[] { "urlCollapse" , "null"};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // The collapse URL is built the same way: common URL base plus the resource value.
        treeDataModel.setUrlCollapse(getServletContextContainer()
                .getCommonUrlBase() + urlCollpase);
        
        if (urlDefault == null) {
            // Only reached after the expand and collapse URLs are already stored, so a failure
            // here leaves those two set in the model.
            arrErrorMessage = new Object[] { "urlDefault" , "null"};
            throw new WcgInputDataException(CLASSNAME, strMethodName,
                    "E90006", arrErrorMessage);
        }
        // The default image is also prefixed with the common URL base.
        treeDataModel.setUrlDefault(getServletContextContainer()
                .getCommonUrlBase() + urlDefault);
    
        // 属性チェックボックス表示 ////////////////////////////////////////////////////
        treeDataModel.setCheckbox(super.checkbox);
    
        // チェックボックスtip
        treeDataModel.setTipSelected(resolveWcgKey("Tree.Checkbox.selected.tip"));
        // Unlike the expand and collapse tips, the three checkbox tips go straight to the model
        // with no null-to-empty substitution, so a missing key leaves null in the model.
        treeDataModel.setTipNotSelected(resolveWcgKey("Tree.Checkbox.nonSelected.tip"));
        // This is the tip for the partly selected state.
        treeDataModel.setTipChildSelected(resolveWcgKey("Tree.Checkbox.partSelected.tip"));
    
    }
}

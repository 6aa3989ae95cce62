/*
 * Fills the Explorer data model for the Explorer tag. It rejects an id that is empty after
 * trimWideSpaces and stores the id. It then sets the URL base from the tag's urlBase, or else from
 * the common URL base of the servlet context container, copies defaultItemId when one is given,
 * and sets the title and open and close texts from fixed resource keys. A model that is not an
 * ExplorerDataModel is rejected with E90005.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.explorer;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;

/** Explorerタグのハンドラクラスです. */
public class ExplorerHandler extends ExplorerHandlerBase {

    /** ExplorerHandlerのクラス名.  */
    private static final String CLASSNAME = "ExplorerHandler";

    /**
     * このcustomタグにおけるデータモデルを更新します。
     * 
     * @param model データモデル
     * @throws WcgException 下位例外
     */
    @Override
    protected void updateDataModel(final DataModelBase model)
    throws WcgException {
        final String methodName = "updateDataModel";
        Object[] errorMessage = null;
        ExplorerDataModel explorerDataModel = null;
        if (model instanceof ExplorerDataModel) {
            explorerDataModel
            = (ExplorerDataModel) model;

            // An id made only of spaces that trimWideSpaces removes trims to the empty string and
            // fails with E90006; an id that passes is stored untrimmed.
            if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
                // E90006
                errorMessage = new Object[]{"id", super.id};
                throw new WcgInputDataException(
                        "ExplorerHandler",
                        methodName,
                        "E90006",
                        errorMessage);
            }
            explorerDataModel.setId(super.id);

            // A urlBase given on the tag takes precedence over the common URL base.
            if (super.urlBase != null) {
                explorerDataModel.setUrlBase(super.urlBase);
            } else {
                explorerDataModel.setUrlBase(
                        getServletContextContainer().getCommonUrlBase());
            }

            // With no defaultItemId the model keeps whatever default it already had.
            if (super.defaultItemId != null) {
                explorerDataModel.setDefaultItemId(super.defaultItemId);
            }

            // 多言語リソース
            explorerDataModel.setTitle(resolveWcgKey("Explorer.title"));
            explorerDataModel.setToOpen(resolveWcgKey("Explorer.toOpen"));
            explorerDataModel.setToClose(resolveWcgKey("Explorer.toClose"));
        }  else {
            // For a null model errorMessage stays null, so E90005 is raised without parameters.
            if (model != null) {
                // E90005
            	errorMessage = new Object[]{
                        "ExplorerHandler", model.getClass()};
            }
            throw new WcgInternalException(
                    "ExplorerHandler",
                    methodName,
                    "E90005",
                    errorMessage);
        }
    }

}

/*
 * Builds the menu's tag-level data for MenuHandlerBase.doStartTag, which calls updateDataModel
 * once per start tag after checking that id is non-null. A new MenuTagDataModel receives the
 * common URL base from the servlet context container, the id, the text and an optional tip. That
 * tag data then replaces whatever the given MenuDataModel held. A null or blank text, or a blank
 * id, ends the call with an exception before the model is changed.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.menu;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuDataModel;
import jp.co.elbelio.soft.sed.common.component.model.menu.MenuTagDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.ServletContextContainer;

/**
 * MenuTagのevent handlerクラスです。
 */
public class MenuHandler extends MenuHandlerBase {

    private static final String CLASSNAME = "MenuHandler";

    /**
     * DataModelをupdate（更新）します。
     * 
     * @param model update対象とするDataModel
     * @exception WcgException
     *                   DataModelをupdateする際に例外が発生した場合
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        final String methodName = "updateDataModel";

        Object[] errorMessage = null;

        // テキストが設定されていない場合に例外を通知
        if (super.text == null) {
            throw new WcgAPDataException(CLASSNAME, methodName, "E90004",
                    new Object[] { super.id, "text", "null" });
        }

        MenuDataModel dataModel = null;

        // A new tag model is built on every call, so no values carry over from an earlier call.
        // Its URL base is the servlet context container's common URL base.
        MenuTagDataModel tag = new MenuTagDataModel();

        // コンテキストコンテナ
        ServletContextContainer sc = getServletContextContainer();

        // 共通URLベースをタグのDataModelに格納
        tag.setUrlBase(sc.getCommonUrlBase());

        if (model instanceof MenuDataModel) {
            dataModel = (MenuDataModel) model;

            // An id that becomes the empty string after WcgUtil.trimWideSpaces is rejected as
            // E90006. If it passes, the untrimmed id is what gets stored.
            if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
                errorMessage = new Object[] { "id", super.id };
                throw new WcgInputDataException(CLASSNAME, methodName,
                        "E90006", errorMessage);
            }
            tag.setId(super.id);

            // Text gets the same blank check as id, and again the untrimmed value is stored.
            if ("".equals(WcgUtil.trimWideSpaces(super.text))) {
                errorMessage = new Object[] { "text", super.text };
                throw new WcgInputDataException(CLASSNAME, methodName,
                        "E90006", errorMessage);
            }
            tag.setText(super.text);

            // Tip is optional: when it is null, setTip is not called on the tag model.
            if (super.tip != null) {
                tag.setTip(super.tip);
            }

            // Replaces any menu tag data the model already held.
            dataModel.setMenuTagDataModel(tag);

        } else {
            // For a null model the error parameters stay null, because getClass cannot be called
            // on it.
            if (model != null) {
                errorMessage = new Object[] { CLASSNAME, model.getClass() };
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005",
                    errorMessage);
        }
    }

}

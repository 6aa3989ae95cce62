/*
 * Fills a LogoDataModel from the logo tag's attributes, and LogoHandlerBase.doStartTag calls
 * updateDataModel once for each start tag. For id, tip and images, the directly set attribute wins
 * and the matching value of the bound Logo object is the fallback. Images must come from one of
 * the two. The stored image list is then brought to exactly three slots.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.logo;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.logo.LogoDataModel;

/**
 * LogoTagのevent handlerクラスです。
 */
public class LogoHandler extends LogoHandlerBase {

    private static final String CLASSNAME = "LogoHandler";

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

        LogoDataModel logoDataModel = null;

        // Any other model type, including null, falls to the else branch and is reported as an
        // internal error E90005.
        if (model instanceof LogoDataModel) {
            logoDataModel = (LogoDataModel) model;

            if (super.id != null) {
                logoDataModel.setId(super.id);
            } else if (super.object != null) {
                logoDataModel.setId(super.object.getId());
            }

            if (super.tip != null) {
                logoDataModel.setTip(super.tip);
            } else if (super.object != null) {
                logoDataModel.setTip(super.object.getTip());
            }

            if (super.images != null) {
                logoDataModel.setImages(super.images);
            } else if (super.object != null) {
                logoDataModel.setImages(super.object.getImages());
            } else {
                // Neither an images attribute nor a Logo object was given, so the error parameters
                // carry the name "object" together with its value, which is null on this path.
                errorMessage = new Object[] { "object", super.object };
                throw new WcgInputDataException(CLASSNAME, methodName,
                        "E90006", errorMessage);
            }

            // 画像数を調整
            String[] images = new String[3];
            // The model's list is copied into three slots. With more than three images only the
            // first three stay, e.g. {a,b,c,d} becomes {a,b,c}. With fewer, the rest are null,
            // e.g. {a} becomes {a,null,null}. A null list, which a Logo object without images can
            // supply, is left null.
            String[] origImages = logoDataModel.getImages();
            if (origImages != null) {
                for (int i = 0; i < origImages.length && i < 3; i++) {
                    images[i] = origImages[i];
                }
                logoDataModel.setImages(images);
            }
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

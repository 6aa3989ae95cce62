/*
 * Handles a slider button tag by checking its attributes and attaching a button model to the
 * enclosing slider's data model. updateDataModel requires a SliderDataModel, a non-blank id and a
 * ctrl of "up" or "down" in any case. It fills a new SliderButtonDataModel, supplying "images" and
 * "wcg-slider" when the URL base or name base is absent. It then registers the model as the
 * slider's up button or down button, according to ctrl.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderButtonDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;

public class SliderButtonHandler extends SliderButtonHandlerBase {

    /**
     * クラス名
     */
    public static final String CLASSNAME = "SliderButtonHandler";


    /**
     * Name base used when the tag gives no nameBase attribute.
     */
    private static final String DEFAULTWCGSLIDER = "wcg-slider";

    /**
     * TransitContainerのDataModelの内容をフィールドの値をもとに更新する。
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        String methodName = "updateDataModel";

        SliderDataModel sliderDataModel = null;
        Object[] errorMessage = null;

        // A null model fails instanceof too, and then the internal error carries null message
        // parameters.
        if (model instanceof SliderDataModel) {
            sliderDataModel = (SliderDataModel) model;
        } else {
            if (model != null) {
                errorMessage = new Object[]{CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005",
                    errorMessage);
        }
        SliderButtonDataModel sliderButtonDataModel = new SliderButtonDataModel();

        //idは必須項目（必須チェック）
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            errorMessage = new Object[]{super.id, "id"};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006",
                    errorMessage);
        }
        sliderButtonDataModel.setId(super.id);

        //ctrlは必須項目（必須チェック、"up"/"down"の値チェック）
        if ("".equals(WcgUtil.trimWideSpaces(super.ctrl))) {
            errorMessage = new Object[]{super.id, "ctrl", super.ctrl};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006",
                    errorMessage);
        }
        // The comparison ignores case after trimming, so "Up" and "DOWN" pass, while a value like
        // "left" fails with E90007 rather than E90006.
        if (!("up".equalsIgnoreCase(WcgUtil.trimWideSpaces(super.ctrl)))
                && !("down".equalsIgnoreCase(WcgUtil.trimWideSpaces(super.ctrl)))) {
            errorMessage = new Object[]{super.id, "ctrl", super.ctrl};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90007",
                    errorMessage);
        }
        // The trimmed value is stored without changing its case, which is why the registration
        // checks below also use equalsIgnoreCase.
        sliderButtonDataModel.setCtrl(WcgUtil.trimWideSpaces(super.ctrl));


        // The name is copied only when it is present; otherwise the model keeps whatever default
        // it was created with.
        if (super.name != null) {
            sliderButtonDataModel.setName(super.name);
        }

        if (super.urlBase != null) {
            sliderButtonDataModel.setUrlBase(super.urlBase);
        } else {
            // デフォルトの画像へのパス
            sliderButtonDataModel.setUrlBase("images");
        }

        if (super.nameBase != null) {
            sliderButtonDataModel.setNameBase(super.nameBase);
        } else {
            sliderButtonDataModel.setNameBase(DEFAULTWCGSLIDER);
        }

        //UpButtonのデータモデル登録処理
        if ("up".equalsIgnoreCase(sliderButtonDataModel.getCtrl())) {
            // A later up button in the same slider replaces this model, since the setter holds
            // only one up button.
            sliderDataModel.setUpButtonModel(sliderButtonDataModel);
        }

        //DownButtonのデータモデル登録処理
        if ("down".equalsIgnoreCase(sliderButtonDataModel.getCtrl())) {
            // The same replacement applies to the down button.
            sliderDataModel.setDownButtonModel(sliderButtonDataModel);
        }
    }
}

/*
 * Checks the Slider tag's attributes and copies them into a SliderDataModel. The checks run in a
 * fixed order: model type, id, non-blank max, min and value, non-null step, parsing of all four as
 * floats, max above min, value within range, positive step and a direction of horizontal or
 * vertical. Setters on the model run between these checks. A later failure therefore leaves the
 * model with the id and any values set before it.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;

/**
 * <p>Sliderタグのタグライブラリ用モデル連動クラス。</p>
 */
public class SliderHandler extends SliderHandlerBase {

    /** クラス名 */
    public static final String CLASSNAME = "SliderHandler";

    /**
     * 画面データモデルと自分のタグ主要属性を連動する。このクラスでは、画面データモデルを{@link SliderDataModel SliderDataModel}で取得した上で
     * その各属性を設定する。
     * @param model 画面データモデル。
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        final String methodName = "updateDataModel";
        SliderDataModel selfmodel = null;
        Object[] tempObject = null;

        // These zero defaults are replaced by the parse below before any of them is compared.
        float max = 0;
        float min = 0;
        float value = 0;
        float step = 0;
        String badAttribute = "";
        String badValue = "";

        // モデルがSliderDataModelでなければエラー
        if (model instanceof SliderDataModel) {
            selfmodel = (SliderDataModel) model;
        } else {
            // For a null model tempObject stays null, so the exception carries no parameters.
            if (model != null) {
                tempObject = new Object[] {CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005", tempObject);
        }

        // IDが空ならエラー
        if ("".equals(WcgUtil.trimWideSpaces(this.id))) {
            tempObject = new Object[] {this.id, "id"};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }
        selfmodel.setId(this.id);

        // maxが空ならエラー
        if ("".equals(WcgUtil.trimWideSpaces(this.max))) {
            tempObject = new Object[] {this.id, "max", this.max};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        // minが空ならエラー
        if ("".equals(WcgUtil.trimWideSpaces(this.min))) {
            tempObject = new Object[] {this.id, "min", this.min};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }


        // valueが空ならエラー
        if ("".equals(WcgUtil.trimWideSpaces(this.value))) {
            tempObject = new Object[] {this.id, "value", this.value};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        // stepがnullならエラー
        if (this.step == null) {
            tempObject = new Object[] {this.id, "step", this.step};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        // 数値に変換できなければエラー
        try {
            // badAttribute and badValue are updated before each parse so the catch reports the attribute
            // that failed. For example, max "1O" is reported as "max" with "1O".
            badAttribute = "max";
            badValue = this.max;
            // Float.parseFloat also accepts forms such as "1e2" or "2.5f", so such text passes the
            // parse.
            max = Float.parseFloat(WcgUtil.trimWideSpaces(this.max));

            badAttribute = "min";
            badValue = this.min;
            min = Float.parseFloat(WcgUtil.trimWideSpaces(this.min));

            badAttribute = "value";
            badValue = this.value;
            value = Float.parseFloat(WcgUtil.trimWideSpaces(this.value));

            badAttribute = "step";
            badValue = this.step;
            step = Float.parseFloat(WcgUtil.trimWideSpaces(this.step));
        } catch (NumberFormatException e) {
            tempObject = new Object[] {this.id, badAttribute, badValue};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90007", tempObject);
        }

        // max と minが不正な数値(大小関係が正しくない)
        if (!(max > min)) {
            tempObject = new Object[] {this.id, "max", this.max, "min", this.min};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        // The model gets the trimmed text passed through replaceStartZero, not the parsed float,
        // so "10" is stored as text rather than as 10.0.
        selfmodel.setMax(WcgUtil.replaceStartZero(WcgUtil.trimWideSpaces(this.max)));
        selfmodel.setMin(WcgUtil.replaceStartZero(WcgUtil.trimWideSpaces(this.min)));

        // valueがmaxとminの範囲の外の数値
        if (value < min || value > max) {
            tempObject = new Object[] {this.id, "value", this.value};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        selfmodel.setValue(WcgUtil.replaceStartZero(WcgUtil.trimWideSpaces(this.value)));

        // stepが負数か0ならエラー
        if (step <= 0) {
            tempObject = new Object[] {this.id, "step", this.step};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006", tempObject);
        }

        selfmodel.setStep(WcgUtil.replaceStartZero(WcgUtil.trimWideSpaces(this.step)));

        // Tip and name are optional; when null, the model's setters are not called for them.
        if (this.tip != null) {
            selfmodel.setTip(this.tip);
        }

        if (this.name != null) {
            selfmodel.setName(this.name);
        }

        // The match ignores case after trimming, so "Vertical" passes. Any other text, null
        // included, fails with E90007.
        if (!"horizontal".equalsIgnoreCase(WcgUtil.trimWideSpaces(this.direction)) && !"vertical".equalsIgnoreCase(WcgUtil.trimWideSpaces(this.direction))) {
            tempObject = new Object[] {this.id, "direction", this.direction};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90007", tempObject);
        }

        // The trimmed direction is stored with its case as given, not lowercased.
        selfmodel.setDirection(WcgUtil.trimWideSpaces(this.direction));
    }
}

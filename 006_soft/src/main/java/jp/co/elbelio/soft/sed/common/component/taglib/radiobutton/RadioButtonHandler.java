/*
 * Supplies the radio-button tag's updateDataModel, copying inherited attribute fields into a
 * RadioButtonDataModel. id and name must be non-blank after trimming. Optional values are copied
 * only when non-null or marked as set. row must pass a numeric check and a range check against 0,
 * and its leading zeros are stripped. Before the object list is stored, updateObjectDataModel
 * resolves the text and tip keys of each RadioButton in it in place. Any other model type raises
 * WcgInternalException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.radiobutton;

import jp.co.elbelio.soft.sed.common.component.bean.radiobutton.RadioButton;
import jp.co.elbelio.soft.sed.common.component.bean.radiobutton.RadioButtonList;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.radiobutton.RadioButtonDataModel;

/**
 * RadioButton Tagクラス。<br>
 * RadioButtonHandlerBaseを継承、UI部品表示要素コンテナクラス（タグ構造を実装するクラス）。
 * <p>updateDataModel() の実装を行うことで、内部属性の値をデータモデルの属性値へ設定する。</p>
 * 
 */
public class RadioButtonHandler extends RadioButtonHandlerBase {

    /** クラス名  */
    private static final String CLASSNAME = "RadioButtonHandler";

    /** 最小行 */
    private static final int MIN_ROW = 0;


    /**
     * 自家固有の内部属性（インスタンス変数）の値をデータモデルの対応属性へ設定。
     * 
     * データモデルオブジェクトの「前処理」を行う。<br>
     * 以下の処理を順に行う。
     * <ol>
     * <li>設定した値をデータモデルに設定する
     * </ol>
     * 
     * @param model 属性に値を設定するためのデータモデル
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {

        // トレースメッセージ用メソッド
        String methodName = "updateDataModel";

        // データモデル
        RadioButtonDataModel radioButtonDataModel = null;

        // メッセージ用のエラーオブジェクト
        Object[] errorMessage = null;

        // データモデルが指定クラスでない場合、異常。
        if (model instanceof RadioButtonDataModel) {
            /** 数値のチェック結果を受け取る */
            boolean validFlag = true;

            // 指定された型でダウンキャスト
            radioButtonDataModel = (RadioButtonDataModel) model;

            // 各種属性に（保持した値を）設定
            // （必須）
            if (!("".equals(WcgUtil.trimWideSpaces(super.id)))) {
                // 属性にIDを設定する
                radioButtonDataModel.setId(super.id);
            } else {
                // IDが空白の場合エラー発行
                // エラーメッセージのパラメータを設定
                errorMessage = new Object[] { "id", super.id };
                // An id that is empty after trimming wide spaces fails with E90006; the message
                // parameters are the attribute name and the raw value.
                throw new WcgInputDataException(CLASSNAME,
                                                "updateDataModel",
                                                "E90006",
                                                errorMessage);
            }
            // 各種属性に（保持した値を）設定
            // （必須）
            if (!("".equals(WcgUtil.trimWideSpaces(super.name)))) {
                // 属性にnameを設定する
                radioButtonDataModel.setName(super.name);
            } else {
                // nameが空白の場合エラー発行
                // エラーメッセージのパラメータを設定
                errorMessage = new Object[] { super.id, "name", super.name };
                // Unlike the id error, the parameters start with the tag id, so the message names
                // which tag lacked a name.
                throw new WcgInputDataException(CLASSNAME,
                                                "updateDataModel",
                                                "E90006",
                                                errorMessage);
            }

            // Object属性値を設定
            if (super.object != null) {
                // Resolves keys on the list's RadioButton objects in place, so the same list set
                // on the next line already carries the resolved text and tip.
                this.updateObjectDataModel();
                // The inherited list object itself is stored, not a rebuilt list.
                radioButtonDataModel.setObject(super.object);
            }

            // 各種属性に（保持した値を）設定
            if (super.text != null) {
                // Only non-null values are copied, so the model keeps its own default when text
                // was not given.
                radioButtonDataModel.setText(super.text);
            }

            // 各種属性に（保持した値を）設定
            if (super.tip != null) {
                // Null tip leaves the model's tip untouched.
                radioButtonDataModel.setTip(super.tip);
            }

            // 各種属性に（保持した値を）設定
            if (super.isCheckedSetted()) {
                // Uses the Setted flag rather than a null test, so checked is copied only when the
                // tag attribute was given.
                radioButtonDataModel.setChecked(super.checked);
            }

            // 各種属性に（保持した値を）設定
            if (super.isDisabledSetted()) {
                // Same flag-based rule as checked.
                radioButtonDataModel.setDisabled(super.disabled);
            }

            // 各種属性に（保持した値を）設定
            if (super.value != null) {
                // Null value leaves the model's value untouched.
                radioButtonDataModel.setValue(super.value);
            }

            // 各種属性に（保持した値を）設定
            if (super.clickHandler != null) {
                // Null handler leaves the model's handler untouched.
                radioButtonDataModel.setClickHandler(super.clickHandler);
            }

            // row指定がある場合のみ、処理を行う。
            //①数値であることをチェック
            //②0以上であることをチェック
            if (super.row != null) {
                // 数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.row);
                // 数値であるかチェック
                if (!(validFlag)) {
                    // A non-numeric row is reported as E90007, a different key from the range
                    // failure below.
                    errorMessage = new Object[] { super.id, "row", super.row };
                    throw new WcgInputDataException(CLASSNAME,
                                                    "updateDataModel",
                                                    "E90007",
                                                    errorMessage);
                }
                // 数値があっているか範囲チェック
                validFlag = WcgUtil.validateAttributeRange(super.row, MIN_ROW);
                // 値が本タグの許可範囲内の正当判定で
                if (!(validFlag)) {
                    // A numeric row outside the range allowed against MIN_ROW (0) is reported as
                    // E90006.
                    errorMessage = new Object[] { super.id, "row", super.row };
                    throw new WcgInputDataException(CLASSNAME,
                                                    "updateDataModel",
                                                    "E90006",
                                                    errorMessage);
                }
                // 数値より先頭0を除去
                String rowString = WcgUtil.replaceStartZero(super.row);
                // 属性にrowを設定する
                radioButtonDataModel.setRow(rowString);
            }

            // データモデルが指定クラスでない場合、例外発行
        } else {
            // With a null model, errorMessage stays null, so the exception is raised without
            // parameters.
            if (model != null) {
                errorMessage = new Object[] { CLASSNAME, model.getClass() };
            }
            // A wrong model type is treated as an internal error, not an input error.
            throw new WcgInternalException(CLASSNAME,
                                           methodName,
                                           "E90005",
                                           errorMessage);
        }
    }

    /**
     * Object属性値更新 <br>
     * 各RadioButtonのtext、tipについて、キー指定されている場合はキーに従って値を展開する。
     * 
     * @throws WcgAPDataException 値の展開に失敗した場合
     */
    private void updateObjectDataModel() throws WcgAPDataException {

        // トレースメッセージ用メソッド
        String methodName = "updateObjectDataModel";

        // Trace calls here are guarded against a null logger.
        if (LoggerHolder.getLogger() != null) {
            // トレース出力
            LoggerHolder.getLogger().printStartMethod(CLASSNAME,
                                                      methodName,
                                                      "I90000",
                                                      null);
        }

        // Resolvers fetched once for all buttons in the list.
        StringResolver stringResolver = this.getStringResolver();
        LocaleResolver localeResolver = this.getLocaleResolver();
        String attr = null;
        String attrKey = null;
        RadioButtonList list = new RadioButtonList();
        RadioButton radioButton = null;

        // Walks every entry by index; null entries are skipped and left in the list.
        for (int i = 0; i < super.object.size(); i++) {
            // Each element is cast to RadioButton, so the list must hold only RadioButton or null.
            radioButton = (RadioButton) super.object.get(i);
            if (radioButton != null) {
                // RadioButtonのtextを設定する
                attr = radioButton.getText();
                attrKey = radioButton.getTextKey();
                // The button's text is replaced by the value resolved from text and textKey.
                radioButton.setText(this.correctStringKey(attr,
                                                          attrKey,
                                                          localeResolver,
                                                          stringResolver));

                // RadioButtonのtipを設定する
                attr = radioButton.getTip();
                attrKey = radioButton.getTipKey();
                // Tip is resolved the same way from tip and tipKey.
                radioButton.setTip(this.correctStringKey(attr,
                                                         attrKey,
                                                         localeResolver,
                                                         stringResolver));
                list.add(radioButton);
            }
        }

        // Closing trace, guarded like the opening one.
        if (LoggerHolder.getLogger() != null) {
            // トレース出力
            LoggerHolder.getLogger().printEndMethod(CLASSNAME,
                                                    methodName,
                                                    "I90001",
                                                    null);
        }
    }

}

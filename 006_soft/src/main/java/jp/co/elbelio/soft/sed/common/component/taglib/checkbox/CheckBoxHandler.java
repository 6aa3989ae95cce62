/*
 * Copies the resolved tag attributes of a single checkbox into a CheckBoxDataModel, checking them
 * first. The base class's doStartTag resolves key-based attributes and rejects a null id, then
 * calls updateDataModel. updateDataModel checks the model type and rejects a blank id. It copies
 * each non-null string attribute and each boolean that was explicitly set, then validates and
 * normalises row. When an object list was given, updateObjectDataModel first passes the text and
 * tip of every checkbox in that list through their keys, and only then is the list stored in the
 * model.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.checkbox;

import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBox;
import jp.co.elbelio.soft.sed.common.component.bean.checkbox.CheckBoxList;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.checkbox.CheckBoxDataModel;

/**
 * <p>チェックボックスのタグハンドラクラスです。</p>
 */
public class CheckBoxHandler extends CheckBoxHandlerBase {

    /** クラス名。 */
    private static final String CLASSNAME = "CheckBoxHandler";

    /** 表現可能な最小行番号。(基準0) */
    private static final int MIN_ROW = 0;

    /**
     * {@inheritDoc}
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {

        // Used as the method name in every exception this method throws, so log output points back
        // here.
        String methodName = "updateDataModel";

        // 変数
        CheckBoxDataModel checkBoxDataModel = null;

        Object[] errorMessage = null;

        // The model must be a CheckBoxDataModel. For any other type, the error parameters carry
        // this class name and the actual class. For a null model they stay null, because there is
        // no class to report, and the exception is still thrown with key E90005.
        if (model instanceof CheckBoxDataModel == false) {
            if (model != null) {
                errorMessage = new Object[]{CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName, "E90005",
                                           errorMessage);
        }

        checkBoxDataModel = (CheckBoxDataModel)model;

        boolean validFlag = true;

        // id属性のチェック。半角空白と全角空白だけの文字列でないかチェックする。
        if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
            // A null id never reaches this point, because doStartTag rejects it first. An empty
            // id, or one made only of half-width and full-width spaces, trims to "" and is
            // rejected here with key E90006.
            errorMessage = new Object[]{"id", super.id};
            throw new WcgInputDataException(CLASSNAME, methodName, "E90006",
                                            errorMessage);
        }

        // タグからの入力値をチェックし、妥当である場合はデータモデルに属性値を設定する。
        checkBoxDataModel.setId(super.id);

        if (super.name != null) {
            checkBoxDataModel.setName(super.name);
        }

        // The items of the list are corrected in place before the list itself is stored. The model
        // therefore receives the same CheckBox objects, with their text and tip already passed
        // through correctStringKey.
        if (super.object != null) {
            // objectを設定した場合、データモデルではobjectの値をそのまま設定する。
            updateObjectDataModel();
            checkBoxDataModel.setObject(super.object);
        }

        if (super.text != null) {
            checkBoxDataModel.setText(super.text);
        }

        if (super.tip != null) {
            checkBoxDataModel.setTip(super.tip);
        }

        // checked and disabled are primitive booleans that can never be null, so the explicit-set
        // flags decide whether they are copied. When a flag is unset, the model's own value is
        // left as it was, instead of being overwritten with the field's default false.
        if (super.isCheckedSetted()) {
            // チェックフラグを設定する。
            checkBoxDataModel.setChecked(super.checked);
        }

        if (super.isDisabledSetted()) {
            // 無効フラグを設定する。
            checkBoxDataModel.setDisabled(super.disabled);
        }

        if (super.value != null) {
            checkBoxDataModel.setValue(super.value);
        }

        if (super.clickHandler != null) {
            checkBoxDataModel.setClickHandler(super.clickHandler);
        }

        // row stays a string. It must pass the numeric check (key E90007) before the range check
        // against MIN_ROW runs (key E90006). Only a value that passed both has its leading zero
        // stripped and is stored in the model.
        if (super.row != null) {
            // 行番号の入力値が数値であることのチェックを行う。
            validFlag = WcgUtil.validateNumericAttribute(super.row);
            if (validFlag == false) {
                errorMessage = new Object[]{super.id, "row", super.row};
                throw new WcgInputDataException(CLASSNAME, methodName, "E90007",
                                                errorMessage);
            }

            // 行番号の入力値が表現可能な範囲内であるかを判定する。
            validFlag = WcgUtil.validateAttributeRange(super.row, MIN_ROW);
            if (validFlag == false) {
                errorMessage = new Object[]{super.id, "row", super.row};
                throw new WcgInputDataException(CLASSNAME, methodName, "E90006",
                                                errorMessage);
            }

            // 行番号の入力値の先頭が数字の「0」である場合、これを取り除いてから設定する。（例、05→5）
            String rowString = WcgUtil.replaceStartZero(super.row);
            checkBoxDataModel.setRow(rowString);
        }

    }

    /**
     * objectの各チェックボックスの表示文字列と表示補助文字列をKey設定に基づき補正します。
     * @exception WcgAPDataException - 下位のメソッドから例外が送出された場合。
     */
    private void updateObjectDataModel() throws WcgAPDataException {

        // Start and end of this method are logged only when a logger is available, unlike
        // doStartTag, which calls the logger directly.
        String methodName = "updateObjectDataModel";

        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                                                      "I90000", null);
        }

        // 変数
        int counter = 0;

        // 取得 : 文字列リゾルバ
        StringResolver stringResolver = getStringResolver();

        // 取得 : ロケールリゾルバ
        LocaleResolver localeResolver = getLocaleResolver();

        String checkBoxAttribute = null;
        String checkBoxAttributeKey = null;


        // 初期化
        CheckBoxList checkBoxList = new CheckBoxList();


        // Key設定で値を設定している場合は、解決する。
        for (counter = 0; counter < super.object.size(); counter++) {
            // The cast assumes every element of the list is a CheckBox. A null element is skipped.
            // For each other element, the text and the tip are each passed with their own key
            // through correctStringKey, and the result is written back onto the same element.
            CheckBox checkBox = (CheckBox)super.object.get(counter);
            if (checkBox != null) {
                // 表示文字列の補正
                checkBoxAttribute = checkBox.getText();
                checkBoxAttributeKey = checkBox.getTextKey();
                checkBox.setText(correctStringKey(checkBoxAttribute,
                                                  checkBoxAttributeKey,
                                                  localeResolver,
                                                  stringResolver));

                // 表示補助文字列の補正
                checkBoxAttribute = checkBox.getTip();
                checkBoxAttributeKey = checkBox.getTipKey();
                checkBox.setTip(correctStringKey(checkBoxAttribute,
                                                 checkBoxAttributeKey,
                                                 localeResolver,
                                                 stringResolver));

                checkBoxList.add(checkBox);
            }
        }


        // ログ
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                                                    "I90001", null);
        }

    }


}

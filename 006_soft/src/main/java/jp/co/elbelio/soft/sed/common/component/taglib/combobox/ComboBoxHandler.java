/*
 * Validates the combo box tag's attributes and copies them into a ComboBoxDataModel that later
 * processing reads. updateDataModel checks the model type and the id first. For each numeric
 * attribute (rows, height, width, maxLength, size) it then runs a numeric check and a range check
 * against a minimum of 1, and stores the value through WcgUtil.replaceStartZero. It supplies
 * defaults for rows, urlBase and nameBase, and reads the header and alt text from Wcg properties.
 * When an item list is given, updateObjectDataModel first rewrites each ListBoxItem's text and
 * value through the locale and string resolvers, so the model receives the corrected list.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.combobox;

import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBox;
import jp.co.elbelio.soft.sed.common.component.bean.listbox.ListBoxItem;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.LocaleResolver;
import jp.co.elbelio.soft.sed.common.component.bean.setresolver.StringResolver;
import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.model.combobox.ComboBoxDataModel;

/**
 * コンボボックスのタグハンドラです。
 *
 * <p>コンボボックスタグの属性セットを受けて以降の処理で使うDataModelの設定をします。
 */
public class ComboBoxHandler extends ComboBoxHandlerBase {

    /** LOGクラス名定数. */
    private static final String CLASSNAME = "ComboBoxHandler";

    /** 標準で設定するROW */
    private static final String DEFAULT_ROWS = "1";

    /** ROWの最小値 */
    private static final int MIN_ROWS = 1;

    /** HEIGHTの最小値 */
    private static final int MIN_HEIGHT = 1;

    /** WIDTHの最小値 */
    private static final int MIN_WIDTH = 1;

    /** MAXLENGTHの最小値 */
    private static final int MIN_MAXLENGTH = 1;

    /** 標準で設定するnameBase */
    private static final String DEFAULT_WCG_COMBOBOX = "wcg-combobox";

    /** SIZEの最小値 */
    private static final int MIN_SIZE = 1;

    /**
     * コンボボックスのDataModelを設定をします。
     *
     * <p>コンボボックスのDataModelの初期化、値をセットをします。
     * @param model コンボボックスのDataModel
     * @throws WcgException Wcg共通の例外
     */

    protected void updateDataModel(DataModelBase model) throws WcgException {
        // Passed into every exception below so the error can be traced to this method.
        final String methodName = "updateDataModel";


        ComboBoxDataModel comboBoxDataModel = null;
        String toolTipDown = null;
        String header = null;
        Object[] errorMessage = null;

        // A null model also fails this test and falls through to the internal-error branch.
        if ((model instanceof ComboBoxDataModel)) {
            // コンボボックスのデータモデルクラスのキャスト
            comboBoxDataModel = (ComboBoxDataModel) model;

            boolean validFlag = true;

            // IDの設定
            if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
                // The id check runs before anything else, because every later error message
                // carries super.id as its first argument.
                errorMessage = new Object[] {"id", super.id };
                throw new WcgInputDataException(CLASSNAME, methodName,
                        "E90006", errorMessage);
            } 

            // Setters run as soon as each check passes. A later failure therefore leaves the model
            // partly filled: for example, the id is already set when a bad rows value throws.
            comboBoxDataModel.setId(super.id);

            // Nameの設定
            if (super.name != null) {
                // Optional string attributes are copied only when present, so a missing tag
                // attribute leaves the model's own value unchanged.
                comboBoxDataModel.setName(super.name);
            }

            // ComboBoxItemの設定
            if (super.object != null) {
                // チルダ付の文字列キーをロケールによって変換
                updateObjectDataModel();

                // ComboBoxItemの設定
                comboBoxDataModel.setObject(super.object);
            }

            // Tipの設定
            if (super.tip != null) {
                comboBoxDataModel.setTip(super.tip);
            }

            // DisabledFlagの設定
            if (super.isDisabledSetted()) {
                // Checks isDisabledSetted rather than the boolean itself, so that an explicit
                // false is still copied while an absent attribute is left alone.
                comboBoxDataModel.setDisabled(super.disabled);
            }

            // Rowsの設定
            if (super.rows != null) {
                // 属性値の数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.rows);
                // A non-numeric value fails with E90007. A numeric value below MIN_ROWS fails with
                // E90006. The message arguments are always {id, attribute name, raw value}.
                if (!validFlag) {
                    errorMessage = new Object[] {super.id, "rows", super.rows };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007",
                            errorMessage);
                }
                // 属性値の範囲チェック
                validFlag =
                    WcgUtil.validateAttributeRange(super.rows, MIN_ROWS);
                if (!validFlag) {
                    errorMessage = new Object[] {super.id, "rows", super.rows };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                // rowsの先頭の"0"を除去。
                String strRow = WcgUtil.replaceStartZero(super.rows);

                // Unlike height, width, maxLength and size, rows always ends up set: when the
                // attribute is absent, the else branch stores DEFAULT_ROWS "1".
                comboBoxDataModel.setRows(strRow);

            } else {
                // rowsを設定しない場合DEFAULTROWをセット
                comboBoxDataModel.setRows(DEFAULT_ROWS);
            }

            // Heightの設定
            if (super.height != null) {
                // 属性値の数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.height);
                // Height follows the same numeric check, then the same range check, then
                // replaceStartZero as rows, but it has no default when absent.
                if (!validFlag) {
                    errorMessage = new Object[] {super.id, "height", super.height };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007",
                            errorMessage);
                }
                // 属性値の範囲チェック
                validFlag =
                    WcgUtil.validateAttributeRange(super.height, MIN_HEIGHT);
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "height", super.height };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                // heightの先頭の"0"を除去。
                String heightString = WcgUtil.replaceStartZero(super.height);

                comboBoxDataModel.setHeight(heightString);
            }

            // Widthの設定
            if (super.width != null) {
                // 属性値の数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.width);
                // Width uses the same two-stage check, with MIN_WIDTH as the lower bound.
                if (!validFlag) {
                    errorMessage = new Object[] {super.id, "width", super.width };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007",
                            errorMessage);
                }
                // 属性値の範囲チェック
                validFlag =
                    WcgUtil.validateAttributeRange(super.width, MIN_WIDTH);
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "width", super.width };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                // widthの先頭の"0"を除去。
                String widthString = WcgUtil.replaceStartZero(super.width);

                comboBoxDataModel.setWidth(widthString);
            }

            // MaxLengthの設定
            if (super.maxLength != null) {
                // 属性値の数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.maxLength);
                // The attribute name in the message is the lowercase tag spelling "maxlength", not
                // the field name.
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "maxlength", super.maxLength };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007",
                            errorMessage);
                }
                // 属性値の範囲チェック
                validFlag =
                    WcgUtil.validateAttributeRange(super.maxLength,
                        MIN_MAXLENGTH);
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "maxlength", super.maxLength };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                // maxLengthの先頭の"0"を除去。
                String maxLengthString =
                    WcgUtil.replaceStartZero(super.maxLength);
                comboBoxDataModel.setMaxLength(maxLengthString);
            }

            // ChangeHandlerの設定
            if (super.changeHandler != null) {
                comboBoxDataModel.setChangeHandler(super.changeHandler);
            }

            // ProductImageのURLを設定します。
            if (super.urlBase != null) {
                // When no urlBase is given, the else branch builds one from the servlet context's
                // common URL base.
                comboBoxDataModel.setUrlBase(super.urlBase);
            } else {
                // The common base and "images" are joined with no separator. A base of "/app/"
                // yields "/app/images", so the base must already end with a slash for this to form
                // a path.
                comboBoxDataModel.setUrlBase(getServletContextContainer()
                        .getCommonUrlBase() + "images");
            }

            // ProductImageのImageNameを設定します。
            if (super.nameBase != null) {
                // Without a nameBase, the fixed name DEFAULT_WCG_COMBOBOX is used, so the model
                // always has an image name.
                comboBoxDataModel.setNameBase(super.nameBase);

            } else { // デフォルトのImage名の設定
                comboBoxDataModel.setNameBase(DEFAULT_WCG_COMBOBOX);
            }
            
            // Sizeの設定
            if (super.size != null) {
                // 属性値の数値チェック
                validFlag = WcgUtil.validateNumericAttribute(super.size);
                // Size is checked the same way, against MIN_SIZE.
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "size", super.size };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007",
                            errorMessage);
                }
                // 属性値の範囲チェック
                validFlag =
                    WcgUtil.validateAttributeRange(super.size,
                        MIN_SIZE);
                if (!validFlag) {
                    errorMessage =
                        new Object[] {super.id, "size", super.size };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }
                 // Stores the size through replaceStartZero, as the other numeric attributes are
                 // stored.
                 comboBoxDataModel.setSize(WcgUtil.replaceStartZero(super.size));
                
            }

            //Wcgのプロパティから設定を取得		
            header = resolveWcgKey("ComboBox.Header");  
                
            // Header and alt text come from Wcg property keys, not tag attributes. A missing key
            // resolves to null, which is replaced with an empty string.
            toolTipDown = resolveWcgKey("ComboBox.Alt");  
            if (toolTipDown == null) {
                toolTipDown = "";
            }
            comboBoxDataModel.setAlt(toolTipDown);
            
            // This guard keeps null out of the model, so a missing "ComboBox.Header" key yields an
            // empty header.
            if (header == null) {
                header = "";
            }
            comboBoxDataModel.setHeader(header);
        } else {
            // For a null model the message arguments stay null. For any other type they name this
            // class and the actual model class.
            if (model != null) {

                errorMessage =
                    new Object[] {ComboBoxHandler.CLASSNAME, model.getClass() };
            }

            // Reached for a null model or any model that is not a ComboBoxDataModel.
            throw new WcgInternalException(ComboBoxHandler.CLASSNAME,
                    methodName,
                    "E90005",
                    errorMessage);
        }


        return;
    }

    /**
     * リストボックスのComboBoxItem属性の設定をします。
     *
     * <p>格納しているComboBoxItemの属性に対して、文字列のキー修正を掛けます。
     *
     * @throws WcgAPDataException 文字列キーの変換でエラーが発生した場合
     */
    private void updateObjectDataModel() throws WcgAPDataException {

        // Used only for the start and end log entries.
        final String methodName = "updateObjectDataModel";

        // Logging is skipped when LoggerHolder has no logger, so this method works without one
        // configured.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
                    "I90000", null);
        }

        // Both resolvers are fetched once and reused for every item and both fields.
        StringResolver stringResolver = getStringResolver();
        LocaleResolver localeResolver = getLocaleResolver();

        String listBoxAttributeValue = null;
        String listBoxAttributeKey = null;

        ListBox listbox = new ListBox();

        // Items are changed in place inside super.object, so updateDataModel's later setObject
        // call hands the model the already-corrected items.
        for (int counter = 0; counter < super.object.size(); counter++) {                       
            // Any element that is not a ListBoxItem makes this cast throw ClassCastException.
            ListBoxItem listBoxItem =
                (ListBoxItem) super.object.get(counter);
                        
            // Null entries are skipped and remain in super.object as null.
            if (listBoxItem != null) {
                // 文字列のキーをロケールによって変換
                listBoxAttributeValue = listBoxItem.getText();
                listBoxAttributeKey = listBoxItem.getTextKey();
                // correctStringKey receives both the literal text and its key, along with the
                // resolvers, and the item's text is replaced with its result.
                listBoxItem.setText(correctStringKey(listBoxAttributeValue,
                        listBoxAttributeKey, localeResolver, stringResolver));

                // 文字列のキーをロケールによって変換
                listBoxAttributeValue = listBoxItem.getValue();
                listBoxAttributeKey = listBoxItem.getValueKey();
                // The value goes through the same correction as the text, using its own value key.
                listBoxItem.setValue(correctStringKey(listBoxAttributeValue,
                        listBoxAttributeKey, localeResolver, stringResolver));

                // ListBoxに追加
                listbox.add(listBoxItem);
            }
        }

        // The end entry is written only when the loop finishes. A WcgAPDataException from
        // correctStringKey leaves the method before this point, so no end entry is logged.
        if (LoggerHolder.getLogger() != null) {
            LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
                    "I90001", null);
        }

        return;
    }
   
}

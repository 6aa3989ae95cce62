/*
 * Checks the image tag's attribute values, which ImageHandlerBase holds in its protected fields,
 * and copies them into an ImageDataModel; doStartTag calls it once those fields have been
 * resolved. The required id and src must not be blank. The optional height and width must pass a
 * numeric check and then a range check against a minimum of 1, and the other optional attributes
 * are copied unchanged when they are non-null. The first failed check throws at once, so the model
 * may already hold the values stored before the failing attribute.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.image;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.image.ImageDataModel;

/**
 * イメージ材のタグハンドラです。データモデルの更新を担当します。
 */
public class ImageHandler extends ImageHandlerBase {

    /**
     * このクラスの簡略名を保有します。
     */
    private static final String CLASSNAME = "ImageHandler";

    /**
     * ImageGUIFragmentのwidth属性の最小値を表します。
     */
    private static final int MIN_WIDTH = 1;

    /**
     * ImageGUIFragmentのheight属性の最小値を表します。
     */
    private static final int MIN_HEIGHT = 1;

    /**
     * ImageGUIFragmentのカスタムタグ属性をデータモデルに格納します。
     * 
     * @throws WcgException データモデルの型が不正な場合、または属性値が不正な場合にスローします
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        // Every exception thrown here is given this name so that its message identifies the
        // method.
        String medhodName = "updateDataModel";
        ImageDataModel imageDataModel = null;
        // It stays null until a branch fills it, and each throw carries the parameters built just
        // before it.
        Object[] errorMessage = null;

        // A null model also fails this test and goes to the internal-error branch at the end.
        if (model instanceof ImageDataModel) {

            // ImageDataModel を変数化し、下記の処理でデータをセットします。
            imageDataModel = (ImageDataModel) model;

            // バリデーションフラグ を定義し、trueで初期化
            // セットするデータがカスタムタグ属性の必要データ範囲、必要フォーマットに
            // マッチしない場合はfalseにセットします。
            boolean validFlag = true;

            // id属性は必須なので、無い場合は例外をスロー
            if ("".equals(WcgUtil.trimWideSpaces(super.id))) {

                // 例外メッセージの作成
                errorMessage = new Object[] { "id", super.id };
                // When called from doStartTag, a null id has already been rejected, so this path
                // catches an id that is empty after wide spaces are trimmed. Its parameters start
                // with the attribute name, while every later error here starts with the id value.
                throw new WcgInputDataException(CLASSNAME, medhodName, "E90006", errorMessage);
            }
            else {

                // idをデータモデルに格納
                imageDataModel.setId(super.id);

            }

            // src属性は必須なので、無い場合は例外をスロー
            if ("".equals(WcgUtil.trimWideSpaces(super.src))) {

                // 例外メッセージの作成
                errorMessage = new Object[] { super.id, "src", super.src };
                // Because id is checked first, a tag missing both id and src reports only the id.
                // The model already holds the id when this throws.
                throw new WcgInputDataException(CLASSNAME, medhodName, "E90006", errorMessage);
            }
            else {

                // src属性の必要フォーマット無し。設定するのみ。
                imageDataModel.setSrc(super.src);
            }

            // name属性があれば、データモデルに格納
            if (super.name != null) {

                // name属性のフォーマットチェックは無し。設定するのみ。
                imageDataModel.setName(super.name);
            }

            // alt属性があれば、データモデルに格納
            if (super.alt != null) {

                // alt属性のフォーマットチェックは無し。設定するのみ。
                imageDataModel.setAlt(super.alt);
            }

            // height属性があれば、データモデルに格納
            if (super.height != null) {
                // 数字のフォーマットチェック。数字じゃない場合は例外スロー。
                validFlag = WcgUtil.validateNumericAttribute(super.height);
                // 数字じゃない場合
                if (!validFlag) {

                    // 例外メッセージの作成
                    errorMessage = new Object[] { super.id, "height", super.height };
                    // A non-numeric value is reported with key E90007. An out-of-range value below
                    // uses E90006, the same key as a missing required attribute.
                    throw new WcgInputDataException(CLASSNAME, medhodName, "E90007", errorMessage);
                }

                // height の値の範囲チェック。範囲外の場合は例外スロー。
                validFlag = WcgUtil.validateAttributeRange(super.height,
                        ImageHandler.MIN_HEIGHT);
                // 範囲外の場合
                if (!validFlag) {

                    // 例外メッセージの作成
                    errorMessage = new Object[] { super.id, "height", super.height };
                    // The range check runs only after the numeric check has passed, with
                    // MIN_HEIGHT of 1 as the lower bound.
                    throw new WcgInputDataException(CLASSNAME, medhodName, "E90006", errorMessage);
                }

                // 先頭の'0'を除去したheightの値をデータモデルに格納
                String heightString = WcgUtil.replaceStartZero(super.height);
                // Height is handled before width, so when both are invalid only the height error
                // is reported.
                imageDataModel.setHeight(heightString);
            }

            // width属性があれば、データモデルに格納
            if (super.width != null) {

                // 数字のフォーマットチェック。数字じゃない場合は例外スロー。
                validFlag = WcgUtil.validateNumericAttribute(super.width);
                // 数字じゃない場合
                if (!validFlag) {

                    // 例外メッセージの作成
                    errorMessage = new Object[] { super.id, "width", super.width };
                    // Width uses the same two-stage check as height, with its own attribute name
                    // in the message and MIN_WIDTH as the bound.
                    throw new WcgInputDataException(CLASSNAME, medhodName, "E90007", errorMessage);
                }

                // width の値の範囲チェック。範囲外の場合は例外スロー。
                validFlag = WcgUtil
                        .validateAttributeRange(super.width, ImageHandler.MIN_WIDTH);
                // 範囲外の場合
                if (!validFlag) {

                    // 例外メッセージの作成
                    errorMessage = new Object[] { super.id, "width", super.width };
                    throw new WcgInputDataException(CLASSNAME, medhodName, "E90006", errorMessage);
                }

                // 先頭の'0'を除去したwidthの値をデータモデルに格納
                String widthString = WcgUtil.replaceStartZero(super.width);
                // The model receives the string returned by replaceStartZero, not the raw
                // attribute value.
                imageDataModel.setWidth(widthString);
            }

            // text属性があれば、データモデルに格納
            if (super.text != null) {

                // text属性のフォーマットチェックは無し。設定するのみ。
                imageDataModel.setText(super.text);
            }

            // tip属性があれば、データモデルに格納
            if (super.tip != null) {

                // tip属性のフォーマットチェックは無し。設定するのみ。
                imageDataModel.setTip(super.tip);
            }

        }
        else {

            // WcgInternalExceptionの作成、スロー
            if (model != null) {
                // The runtime class of the model is included so the message shows which model type
                // was passed in.
                errorMessage = new Object[] { CLASSNAME, model.getClass() };
            }
            // When model is null, no parameters are built, so the exception is thrown with a null
            // parameter array.
            throw new WcgInternalException(CLASSNAME, medhodName, "E90005", errorMessage);
        }
    }
}

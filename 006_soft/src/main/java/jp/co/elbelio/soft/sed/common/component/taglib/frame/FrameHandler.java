/*
 * Validates the frame tag's resolved attribute strings and copies them onto a FrameDataModel,
 * filling defaults for urlBase and nameBase. FrameHandlerBase.doStartTag calls updateDataModel
 * after it has resolved every attribute against its key and rejected a null id, so the fields read
 * here already hold final values. Each numeric attribute goes through two checks, numeric form
 * (E90007) and then validateAttributeRange against a minimum of 1 (E90006), before its
 * replaceStartZero result is stored. The first failed check throws at once, so attributes set
 * earlier stay in the model. A model of any other type raises WcgInternalException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.frame;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.frame.FrameDataModel;

/**
 * フレームのタグでのデータを収集するクラス
 * 
 */
public class FrameHandler extends FrameHandlerBase {
    /** ログに出力するクラス名. */
    public static final String CLASSNAME = "frameHandler";

    /** nameBase が指定されていない場合に使用する既定値 */
    private static final String DEFAULTWCGFRAME = "wcg-frame";

    /** border 最小値 */
    private static final int MIN_BORDER = 1;
    /** width 最小値 */
    private static final int MIN_WIDTH = 1;
    /** height 最小値 */
    private static final int MIN_HEIGHT = 1;

    /**
     * {@link DataModelBase}にこのクラスが持つデータ（JSPタグ属性値）を反映させる.
     * 前処理としてエラーチェック等を行う.<br>
     * 
     * @param model
     *            該当するデータモデル
     * @throws WcgInputDataException
     *             JSPタグ属性値がエラーである場合。
     * @throws WcgInternalException
     *             正常に引数が渡されていない場合。
     */
    protected void updateDataModel(final DataModelBase model)
            throws WcgException {
        final String methodName = "updateDataModel";
        Object[] errorMessage = null;
        FrameDataModel frameDataModel = null;

        if (model instanceof FrameDataModel) {
            // DataModel 検査処理
            frameDataModel = (FrameDataModel) model;

            // バリデータ処理結果
            boolean validFlag = true;

            // id
            if ("".equals(WcgUtil.trimWideSpaces(this.id))) {
                // An id that is empty after trimWideSpaces is rejected with E90006, with the
                // attribute name and the raw id as message parameters.
                errorMessage = new Object[] { "id", this.id };
                throw new WcgInputDataException(CLASSNAME, methodName, "E90006",
                        errorMessage);

            }
            // The id is stored as given, not in its trimmed form, so surrounding spaces reach the
            // model.
            frameDataModel.setId(this.id);

            // height
            if (this.height != null) {
                // A null height means the attribute was not supplied, and the model's height is
                // left as it was.
                validFlag = WcgUtil.validateNumericAttribute(this.height);
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "height",
                            this.height };
                    // The format check runs first, so validateAttributeRange only ever sees
                    // strings that passed validateNumericAttribute.
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", errorMessage);
                }
                // 値判定
                // 1以上の整数でない場合、エラーとする。
                validFlag = WcgUtil.validateAttributeRange(this.height, MIN_HEIGHT);
                // A value that passes the format check but fails the range check gets E90006
                // rather than E90007, so the key tells the two failures apart.
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "height",
                            this.height };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                // The model gets the replaceStartZero result, not the raw attribute string.
                String heightString = WcgUtil.replaceStartZero(this.height);
                frameDataModel.setHeight(heightString);
            }

            // width
            if (this.width != null) {
                // Width follows the same steps and error keys as height, with MIN_WIDTH as the
                // lower bound.
                validFlag = WcgUtil.validateNumericAttribute(this.width);
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "width", this.width };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", errorMessage);
                }
                // 値判定
                // 1以上の整数でない場合、エラーとする。
                validFlag = WcgUtil.validateAttributeRange(this.width, MIN_WIDTH);
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "width", this.width };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                String widthString = WcgUtil.replaceStartZero(this.width);
                frameDataModel.setWidth(widthString);
            }

            // type
            if (this.type != null) {
                // typeのチェック
                if (!"html".equalsIgnoreCase(WcgUtil.trimWideSpaces(this.type))
                        && !"image".equalsIgnoreCase(WcgUtil.trimWideSpaces(this.type))) {
                    // The type must be "html" or "image", ignoring case, after trimWideSpaces; for
                    // example "IMAGE" passes and "text" fails with E90007.
                    errorMessage = new Object[] { this.id, "type", this.type };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", errorMessage);
                }
                // The raw value is stored, so case and any surrounding spaces are kept as the tag
                // supplied them.
                frameDataModel.setType(this.type);
            }

            // borderSize
            if (this.borderSize != null) {
                // borderSize uses the same two-step check as height, with MIN_BORDER as the
                // minimum.
                validFlag = WcgUtil.validateNumericAttribute(this.borderSize);
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "borderSize",
                            this.borderSize };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", errorMessage);
                }
                // 値判定
                // 1以上の整数でない場合、エラーとする。
                validFlag = WcgUtil.validateAttributeRange(this.borderSize, MIN_BORDER);
                if (!validFlag) {
                    errorMessage = new Object[] { this.id, "borderSize",
                            this.borderSize };
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", errorMessage);
                }

                String borderSizeString = WcgUtil
                        .replaceStartZero(this.borderSize);
                frameDataModel.setBorderSize(borderSizeString);
            }

            // color
            if (this.color != null) {
                // Color gets no validation and is copied whenever it is non-null.
                frameDataModel.setColor(this.color);
            }

            // urlBase
            if (this.urlBase != null) {
                frameDataModel.setUrlBase(this.urlBase);
            } else {
                // With no urlBase, the common URL base is joined directly to "images" with no
                // separator added; for example, a base of "/app/" gives "/app/images".
                frameDataModel.setUrlBase(getServletContextContainer()
                        .getCommonUrlBase()
                        + "images");
            }

            // nameBase
            if (this.nameBase != null) {
                frameDataModel.setNameBase(this.nameBase);
            } else {
                // With no nameBase, the model receives the fixed name DEFAULTWCGFRAME.
                frameDataModel.setNameBase(DEFAULTWCGFRAME);
            }

        } else {
            // The message parameters name this handler and the class of the model it was actually
            // given.
            errorMessage = new Object[] { CLASSNAME, model.getClass() };
            throw new WcgInternalException(CLASSNAME, methodName, "E90005",
                    errorMessage);
        }
    }

}

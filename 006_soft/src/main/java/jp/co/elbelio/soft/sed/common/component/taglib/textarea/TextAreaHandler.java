/*
 * Copies a text area tag's resolved attributes into a TextAreaDataModel. A blank id is refused,
 * and so is any height, width, rows or cols value that fails the numeric or minimum check.
 * TextAreaHandlerBase.doStartTag calls updateDataModel after it has resolved key attributes and
 * confirmed that id is not null, then writes the start tag from the updated model. String
 * attributes left null, and boolean attributes whose setters were never called, leave the model's
 * existing values untouched.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.textarea;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.textarea.TextAreaDataModel;

/**
 * TextAreaハンドラ。<br>
 * 
 */
public class TextAreaHandler extends TextAreaHandlerBase {

    // クラス名
    private static final String CLASSNAME = TextAreaHandler.class
            .getSimpleName();
    
    /** height、width、rows、colsの最小値 */
    private static final int MIN_ROWS = 1;
    /**
     * These are the lower bounds passed to WcgUtil.validateAttributeRange; all four, MIN_ROWS
     * included, are 1.
     */
    private static final int MIN_HEIGHT = 1;
    private static final int MIN_WIDTH = 1;
    private static final int MIN_COLS = 1;

    /**
     * 
     * @see jp.co.elbelio.soft.sed.common.component.taglib.textarea
     *      .TextAreaHandlerBase#updateDataModel(DataModelBase)
     * 
     */
    protected void updateDataModel(DataModelBase model) throws WcgException {
        // メソッド名
        final String methodName = "updateDataModel";
        
        TextAreaDataModel textareaMdl = null;
        // Holds the message arguments for whichever exception is thrown; it stays null only when
        // model itself is null.
        Object[] _params = null;
        // Any other DataModelBase subtype, or null, falls to the else branch and raises an
        // internal exception rather than an input error.
        if (model instanceof TextAreaDataModel) {
            // One flag is reused for every check; each failure throws at once, so its value never
            // carries over from one check to the next.
            boolean valid = true;
            textareaMdl = (TextAreaDataModel) model;
            // id cannot be null here because doStartTag rejects null first. An id that becomes
            // empty after trimWideSpaces is refused with E90006, but the untrimmed id is what the
            // model stores.
            if ("".equals(
                    WcgUtil.trimWideSpaces(super.id))) {
                _params = new Object[]{"id", super.id};
                throw new WcgInputDataException(CLASSNAME, methodName,
                        "E90006", _params);
            }
            textareaMdl.setId(super.id);
            if (super.name != null) {
                textareaMdl.setName(super.name);
            }
            // Each size attribute runs three steps in this order: a format check (E90007), a
            // minimum check against 1 (E90006), then storing the replaceStartZero result. Height
            // is checked before width, rows and cols, so only the first failing attribute is
            // reported.
            if (super.height != null) {
                valid = WcgUtil
                        .validateNumericAttribute(super.height);
                if (!valid) {
                    _params = new Object[]{super.id, "height",
                            super.height};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", _params);
                }
                // The range check runs only after the format check has passed, so
                // validateAttributeRange never sees a value that validateNumericAttribute
                // rejected.
                valid = WcgUtil.validateAttributeRange(
                        super.height, MIN_HEIGHT);
                if (!valid) {
                    _params = new Object[]{super.id, "height",
                            super.height};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", _params);
                }
                textareaMdl.setHeight(WcgUtil
                        .replaceStartZero(super.height));
            }
            if (super.width != null) {
                valid = WcgUtil.validateNumericAttribute(
                        super.width);
                if (!valid) {
                    _params = new Object[]{super.id, "width",
                            super.width};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", _params);
                }
                valid = WcgUtil.validateAttributeRange(
                        super.width, MIN_WIDTH);
                if (!valid) {
                    _params = new Object[]{super.id, "width",
                            super.width};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", _params);
                }
                textareaMdl.setWidth(WcgUtil
                        .replaceStartZero(super.width));
            }
            // rows and cols follow the same sequence; the message params are always id, attribute
            // name and the raw value.
            if (super.rows != null) {
                valid = WcgUtil.validateNumericAttribute(
                        super.rows);
                if (!valid) {
                    _params = new Object[]{super.id, "rows",
                            super.rows};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", _params);
                }
                valid = WcgUtil
                        .validateAttributeRange(super.rows, MIN_ROWS);
                if (!valid) {
                    _params = new Object[]{super.id, "rows",
                            super.rows};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", _params);
                }
                textareaMdl.setRows(WcgUtil
                        .replaceStartZero(super.rows));
            }
            if (super.cols != null) {
                valid = WcgUtil.validateNumericAttribute(
                        super.cols);
                if (!valid) {
                    _params = new Object[]{super.id, "cols",
                            super.cols};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90007", _params);
                }
                valid = WcgUtil
                        .validateAttributeRange(super.cols, MIN_COLS);
                if (!valid) {
                    _params = new Object[]{super.id, "cols",
                            super.cols};
                    throw new WcgInputDataException(CLASSNAME, methodName,
                            "E90006", _params);
                }
                textareaMdl.setCols(WcgUtil
                        .replaceStartZero(super.cols));
            }
            // tip and the two script handlers are copied without validation, and only when
            // non-null after key resolution.
            if (super.tip != null) {
                textareaMdl.setTip(super.tip);
            }
            // The booleans are gated by the Setted flags because primitives have no unset state.
            // Without the flags, the defaults disabled=false, editable=true and wrap=true would
            // overwrite whatever the model already holds.
            if (super.isDisabledSetted()) {
                textareaMdl.setDisabled(super.disabled);
            }
            if (super.isEditableSetted()) {
                textareaMdl.setEditable(super.editable);
            }
            if (super.isWrapSetted()) {
            	textareaMdl.setWrap(super.wrap);
            }
            if (super.focusHandler != null) {
                textareaMdl.setFocusHandler(super.focusHandler);
            }
            if (super.changeHandler != null) {
                textareaMdl.setChangeHandler(super.changeHandler);
            }
        } else {
            // A null model still raises E90005, but with _params left null instead of this class
            // name and the model's class.
            if (model != null) {
                _params = new Object[] {CLASSNAME, model.getClass()};
            }
            throw new WcgInternalException(CLASSNAME, methodName,
                    "E90005", _params);
        }
    }
}

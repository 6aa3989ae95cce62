/*
 * Fills a TextFieldDataModel from the tag attributes that TextFieldHandlerBase has collected, so
 * the base class's doStartTag can render a text field. The base class resolves each literal/key
 * pair first and then calls updateDataModel, so the fields read here already hold their final
 * values. id must be non-blank. size, height, width and maxLength each pass a numeric check and
 * then a range check against a minimum of 1 before they are stored. The other string attributes
 * are copied only when they are non-null, and disabled and editable only when their setters ran. A
 * model of any other type is rejected with an internal exception.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.textfield;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.textfield.TextFieldDataModel;

public class TextFieldHandler 
	extends TextFieldHandlerBase {

	private static final String CLASSNAME
		= TextFieldHandler.class.getSimpleName();

	/**
	 * These minimums are passed to WcgUtil.validateAttributeRange for the four numeric attributes,
	 * and a value that fails that check raises E90006 rather than E90007.
	 */
	private static final int MIN_SIZE = 1;
	private static final int MIN_HEIGHT = 1;
	private static final int MIN_WIDTH = 1;
	private static final int MIN_MAXLENGTH = 1;



	/**
	 * TEXTFIELDタグのUIコンポーネントモデル
	 */
	protected void updateDataModel(DataModelBase model) throws WcgException {

		// methodName goes into every exception thrown here, and doStartTag logs it from the
		// exception, so the log names this method as the origin.
		final String METHOD_NAME = "updateDataModel";
		String methodName = METHOD_NAME;

		TextFieldDataModel textFieldDataModel = null;

		boolean validFlag;
		Object[] errorMessage = null;

		// Any other model type, and null as well, goes to the else branch and becomes an internal
		// exception instead of a cast failure.
		if (model instanceof TextFieldDataModel) {
			// OK

			/** コンポーネント毎の実装 **/
			validFlag = true;

			textFieldDataModel = (TextFieldDataModel)model;

			/***** set id *****************************/
			if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
				// This is reached when id is blank after WcgUtil.trimWideSpaces. A null id never
				// gets here, because doStartTag rejects it before calling this method, so this
				// catches an id made only of spaces.
				errorMessage = new Object[]{"id", super.id};
				throw new WcgInputDataException(CLASSNAME,
												methodName,
												"E90006",
												errorMessage);
			}
			// The untrimmed id is stored, not the trimmed form used in the check above.
			textFieldDataModel.setId(super.id);


			/***** set name ****************************/
			if (super.name != null) {
				textFieldDataModel.setName(super.name);
			}


			/***** set size ****************************/
			if (super.size != null) {
				// 先頭に0があれば除外する
				validFlag = WcgUtil.validateNumericAttribute(super.size);
				// The order matters: the numeric format check comes first and fails with E90007,
				// so validateAttributeRange only ever sees strings that passed it, and its failure
				// is E90006.
				if (validFlag == false) {
					// The message parameters are always {tag id, attribute name, raw value}, and
					// the same layout is used for every numeric attribute below.
					errorMessage = new Object[]{super.id, "size", super.size};
					throw new WcgInputDataException(CLASSNAME,
												methodName,
												"E90007", 
												errorMessage);
				} else {
					validFlag = WcgUtil.validateAttributeRange(super.size, MIN_SIZE);
					if (validFlag == false) {
						errorMessage = new Object[]{super.id, "size", super.size};
						throw new WcgInputDataException(CLASSNAME,
														methodName,
														"E90006", 
														errorMessage);
					} else {
						// The model receives the string as rewritten by WcgUtil.replaceStartZero,
						// not the raw attribute text, and both checks ran on the raw text.
						textFieldDataModel.setSize(WcgUtil.replaceStartZero(super.size));
					}
				}
			}


			/***** set height ****************************/
			if (super.height != null) {
				// 先頭に0があれば除外する
				validFlag = WcgUtil.validateNumericAttribute(super.height);
				if (validFlag == false) {
					errorMessage = new Object[]{super.id, "height", super.height};
					throw new WcgInputDataException(CLASSNAME,
												methodName,
												"E90007", 
												errorMessage);
				} else {
					validFlag = WcgUtil.validateAttributeRange(super.height, MIN_HEIGHT);
					if (validFlag == false) {
						errorMessage = new Object[]{super.id, "height", super.height};
						throw new WcgInputDataException(CLASSNAME,
														methodName,
														"E90006", 
														errorMessage);
					} else {
						// height follows the same two-step validation and the same rewrite as
						// size, with MIN_HEIGHT as its minimum.
						textFieldDataModel.setHeight(WcgUtil.replaceStartZero(super.height));
					}
				}
			}


			/***** set width ****************************/
			if (super.width != null) {
				// 先頭に0があれば除外する
				validFlag = WcgUtil.validateNumericAttribute(super.width);
				if (validFlag == false) {
					errorMessage = new Object[]{super.id, "width", super.width};
					throw new WcgInputDataException(CLASSNAME,
												methodName,
												"E90007", 
												errorMessage);
				} else {
					validFlag = WcgUtil.validateAttributeRange(super.width, MIN_WIDTH);
					if (validFlag == false) {
						errorMessage = new Object[]{super.id, "width", super.width};
						throw new WcgInputDataException(CLASSNAME,
														methodName,
														"E90006", 
														errorMessage);
					} else {
						// width follows the same two-step validation and the same rewrite as size,
						// with MIN_WIDTH as its minimum.
						textFieldDataModel.setWidth(WcgUtil.replaceStartZero(super.width));
					}
				}
			}


			/***** set maxLength ****************************/
			if (super.maxLength != null) {
				// 先頭に0があれば除外する
				validFlag = WcgUtil.validateNumericAttribute(super.maxLength);
				if (validFlag == false) {
					// The error messages use the lowercase name "maxlength", while the model
					// setter and the tag attribute use maxLength.
					errorMessage = new Object[]{super.id, "maxlength", super.maxLength};
					throw new WcgInputDataException(CLASSNAME,
												methodName,
												"E90007", 
												errorMessage);
				} else {
					validFlag = WcgUtil.validateAttributeRange(super.maxLength, MIN_MAXLENGTH);
					if (validFlag == false) {
						errorMessage = new Object[]{super.id, "maxlength", super.maxLength};
						throw new WcgInputDataException(CLASSNAME,
													methodName,
													"E90006", 
													errorMessage);
					} else {
						// maxLength is stored only after both checks pass, so the model never
						// holds a value that failed either one.
						textFieldDataModel.setMaxLength(WcgUtil.replaceStartZero(super.maxLength));
					}
				}
			}


			/***** set tip ****************************/
			if (super.tip != null) {
				// tip is copied with no validation; a null tip leaves the model's own default
				// untouched.
				textFieldDataModel.setTip(super.tip);
			}


			/***** set disabled ****************************/
			if (super.isDisabledSetted()) {
				// The Setted flag is needed because the primitive field cannot tell an omitted
				// attribute from an explicit false. Without the check, the base default would
				// overwrite whatever the model already holds.
				textFieldDataModel.setDisabled(super.disabled);
			}


			/***** set editable ****************************/
			if (super.isEditableSetted()) {
				// editable defaults to true in the base class, so the same flag check keeps an
				// omitted attribute from forcing true onto the model.
				textFieldDataModel.setEditable(super.editable);
			}


			/***** set value ****************************/
			if (super.value != null) {
				// value, focusHandler and changeHandler are passed through unchecked, and any
				// script text in the handlers is stored as given.
				textFieldDataModel.setValue(super.value);
			}


			/***** set focusHandler ****************************/
			if (super.focusHandler != null) {
				textFieldDataModel.setFocusHandler(super.focusHandler);
			}

			/***** set changeHandler ****************************/
			if (super.changeHandler != null) {
				textFieldDataModel.setChangeHandler(super.changeHandler);
			}


			/** コンポーネント毎の実装ここまで  **/

		} else {
			// When model is null, errorMessage stays null, so E90005 is thrown with no parameters.
			if (model != null) {
				errorMessage = new Object[]{CLASSNAME, model.getClass()};
			}
			throw new WcgInternalException(CLASSNAME, 
								   		   methodName, 
								   		   "E90005",
								   		   errorMessage);
		}
	}
}

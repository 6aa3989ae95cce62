/*
 * Validates the attribute values a JSP spin box tag received and copies them into a
 * SpinBoxDataModel through updateDataModel. The required id, max, min and step are checked first,
 * then parsed as floats. Any failure raises WcgInputDataException, with E90006 for missing or
 * out-of-range input and E90007 for text that is not a number. Optional attributes are copied only
 * when given. The URL base, name base and button alt texts fall back to defaults.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.spinbox;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.spinbox.SpinBoxDataModel;

/**
 * <p><code>SpinBoxHandler</code>クラス<br>
 * <br>
 * スピンボックスオブジェクトのデータモデルを更新します。<br>
 * JSPファイル上で指定された値を内部保持データから<br>
 * データモデルに設定します。<br>
 *
 */
public class SpinBoxHandler extends SpinBoxHandlerBase {
	/**
	 * クラス名
	 */
	public static final String CLASSNAME = "SpinBoxHandler";
	/**
	 * Name base stored in the model when the tag gives no nameBase.
	 */
	private static final String DEFAULTWCGSPINBOX = "wcg-spinbox";

	/**
	 * sizeに設定可能な最小値<br>
	 */
	private static final int MIN_SIZE = 1;
	/**
	 * <code>SpinBoxDataModel</code>を取得し，内部保持データを格納します。<br>
	 *
	 * @param	dm	DataModelBaseオブジェクト
	 *
	 * @exception WcgException	内部エラー発生時にスロー
	 */
	protected void updateDataModel(DataModelBase dm) throws WcgException {
		String methodName = "updateDataModel";
		// attr and value record the attribute currently being parsed, so the NumberFormatException
		// handler can report which one failed and its raw text.
		String attr = "";
		SpinBoxDataModel sbdm = null;
		String value = "";
		float max = 0;
		float min = 0;
		float numericValue = 0;
		float step = 0;
		Object[] messageVars = null;

		//自身のデータモデルでない場合アプリケーションエラー
		if (dm instanceof SpinBoxDataModel) {
			sbdm = (SpinBoxDataModel) dm;
		} else {
			// A model of any other type is an internal error (E90005), not an input error, and the
			// message carries the actual class.
			messageVars =
				new Object[] { CLASSNAME, dm.getClass()};
			throw new WcgInternalException(
				CLASSNAME,
				methodName,
				"E90005",
				messageVars);
		}

		//**idのチェック**//
		if ("".equals(WcgUtil.trimWideSpaces(id))) {
			messageVars = new Object[] { id, "id" };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				messageVars);
		}
		sbdm.setId(id);

		//**maxのチェック**//
		if ("".equals(WcgUtil.trimWideSpaces(super.max))) {
			messageVars = new Object[] { id, "max", super.max };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				messageVars);
		}

		//**minのチェック**//
		if ("".equals(WcgUtil.trimWideSpaces(super.min))) {
			messageVars = new Object[] { id, "min", super.min };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				messageVars);
		}

		//**stepのチェック**//
		if (super.step == null) {
			// Only null is rejected here; a blank step gets past this check and fails later in
			// parsing, so it is reported as E90007.
			messageVars = new Object[] { id, "step", super.step };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				messageVars);
		}

		//**max,min,valueの数値データチェック**//
		try {
			attr = "max";
			value = super.max;
			max = Float.parseFloat(WcgUtil.trimWideSpaces(super.max));
			attr = "min";
			value = super.min;
			min = Float.parseFloat(WcgUtil.trimWideSpaces(super.min));
			attr = "step";
			value = super.step;
			step = Float.parseFloat(WcgUtil.trimWideSpaces(super.step));

			// Written as a negation so that a NaN max or min, which makes every comparison false,
			// is also rejected; max 10 with min 20 fails here.
			if(!(max >= min)) {
				messageVars = new Object[] { id, "max", super.max, "min", super.min };
				throw new WcgInputDataException(
					CLASSNAME,
					methodName,
					"E90006",
					messageVars);
			}
			// The model receives the original strings, passed through replaceStartZero, not the
			// parsed floats.
			sbdm.setMax(WcgUtil.replaceStartZero(super.max));
			sbdm.setMin(WcgUtil.replaceStartZero(super.min));

			if (super.value == null) {
				// With no value given, the spin box starts at min.
				sbdm.setValue(WcgUtil.replaceStartZero(super.min));
			} else {
				attr = "value";
				value = super.value;
				numericValue = Float.parseFloat( WcgUtil.trimWideSpaces(super.value));

				//value の「最大値」「最小値」チェック
				if(numericValue < min || numericValue > max) {
					messageVars = new Object[] { id, "value", super.value };
					throw new WcgInputDataException(
						CLASSNAME,
						methodName,
						"E90006",
						messageVars);
				}
				// Any spelling that parses to zero, such as "-0" or "0.00", is stored as plain
				// "0"; otherwise value still holds super.value here.
				if (numericValue == 0) {
					value = "0";
				}
				sbdm.setValue(WcgUtil.replaceStartZero(value));
			}
		} catch (NumberFormatException e) {
			//**不正な値の場合はエラー**//
			messageVars = new Object[] { id, attr, value };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90007",
				messageVars);
		}

		//**nameのチェック**//
		if (name != null) {
			sbdm.setName(name);
		}

		//**stepの設定。必須項目なのでnullチェックなし**//
		if(step < 0) {
			messageVars = new Object[] { id, "step", super.step };
			throw new WcgInputDataException(
				CLASSNAME,
				methodName,
				"E90006",
				messageVars);
		} else if (step == 0) {
			sbdm.setStep("0");
		} else {
			sbdm.setStep(WcgUtil.replaceStartZero(super.step));
		}

		//**tipのチェック**//
		if (tip != null) {
			sbdm.setTip(tip);
		}

		//**disabledのチェック**//
		if (isDisabledSetted()) {
			sbdm.setDisabled(disabled);
		}

		//**editableのチェック**//
		if (isEditableSetted()) {
			sbdm.setEditable(editable);
		}

		//**circularのチェック**//
		if(isCircularSetted()) {
			sbdm.setCircular(circular);
		}

		//**urlBaseの設定**//
		if (urlBase != null) {
			sbdm.setUrlBase(urlBase);
		} else {
			// Without urlBase, images are taken from "images" under the common URL base of the
			// servlet context.
			sbdm.setUrlBase(getServletContextContainer().getCommonUrlBase() + "images");
		}

		//**nameBaseの設定**//
		if (nameBase != null) {
			sbdm.setNameBase(nameBase);
		} else {
			sbdm.setNameBase(DEFAULTWCGSPINBOX);
		}

		//**changeHandlerの設定**//
		if (changeHandler != null) {
			sbdm.setChangeHandler(changeHandler);
		}

		//**sizeの設定**//
		if (size != null) {
			//・数値以外が指定された、最小値未満が指定された場合エラー

			boolean isNum = true;
			// A non-numeric size is E90007, and a size failing the range check against MIN_SIZE is
			// E90006.
			isNum = WcgUtil.validateNumericAttribute(size);

			if (isNum == false) {
				messageVars = new Object[] { id, "size", size };
				throw new WcgInputDataException(
					CLASSNAME,
					methodName,
					"E90007",
					messageVars);
			}
			isNum = WcgUtil.validateAttributeRange(size, MIN_SIZE);
			if (isNum == false) {
				messageVars = new Object[] { id, "size", size };
				throw new WcgInputDataException(
					CLASSNAME,
					methodName,
					"E90006",
					messageVars);
			}
			sbdm.setSize(WcgUtil.replaceStartZero(size));
		}

		//**各ボタンのaltの定義**//
		String upAlt = null;
		String downAlt = null;
		upAlt = resolveWcgKey("SpinBox.Up.tip");
		downAlt = resolveWcgKey("SpinBox.Down.tip");

		// A missing resource key gives an empty alt text rather than null.
		if (upAlt == null) {
			upAlt = "";
		}
		sbdm.setAltUp(upAlt);

		if (downAlt == null) {
			downAlt = "";
		}
		sbdm.setAltDown(downAlt);

	}
}

/*
 * Copies the resolved label tag attributes from LabelHandlerBase into a LabelDataModel and checks
 * the required ones before the label is written. The attribute id must not be blank and text must
 * be non-null and not blank, while name, image, alt, tip, type and forId are copied only when they
 * are non-null. A model that is null or not a LabelDataModel is reported as an internal error with
 * key E90005.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.label;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgAPDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.label.LabelDataModel;

/**
 * コンポーネント<BR>
 * HTMLのラベルタグ用ハンドラクラス<BR>
 *
 * HTMLのラベルタグ用のデータを保持する<BR>
 * LabelDataModelのサブクラスデータを設定する(タグ属性の最終決定)<BR>
 *
 */
 public class LabelHandler extends LabelHandlerBase {
	/** クラス名 */
	private static final String CLASSNAME = "LabelHandler";

	/**
	 * DataModelの属性値を更新する<BR>
	 *
	 * データモデルのidを更新する<BR>
	 * データモデルのnameを更新する<BR>
     * データモデルのtextを更新する<BR>
     * データモデルのimageを更新する<BR>
     * データモデルのaltを更新する<BR>
     * データモデルのtipを更新する<BR>
     * データモデルのtypeを更新する<BR>
     * データモデルのforIdを更新する<BR>
	 *
	 * @param dataModel 更新対象のDataModel
	 * @throws WcgException 属性値が不正な場合、またはDataModelがnullかLabelDataModelでない場合に発生する
	 */
	protected void updateDataModel(DataModelBase dataModel) throws WcgException {
		final String methodName = "updateDataModel";
		// ログ出力用パラメータ
		Object[] params = null;

		// A null dataModel also fails this instanceof test. It then skips the else-if, so the
		// final exception is thrown with params still null.
		if (dataModel instanceof LabelDataModel) {
			// キャストできた場合
			LabelDataModel labelDataModel = (LabelDataModel) dataModel;

			// This runs after doStartTag has rejected a null id, so here id is non-null. A value
			// that is empty after WcgUtil.trimWideSpaces, such as a string of only wide spaces, is
			// rejected as bad input with key E90006.
			if ("".equals(WcgUtil.trimWideSpaces(super.id))) {
				//IDが設定されていない場合
				params = new Object[] {"id=", super.id};
				throw new WcgInputDataException(CLASSNAME, methodName,
						"E90006", params);
			}
			// IDを更新
			labelDataModel.setId(super.id);

			if (super.name != null) {
				// NAMEが設定されている場合
				// NAMEを更新
				labelDataModel.setName(super.name);
			}

			// A null text and a blank text are reported differently. Null raises
			// WcgAPDataException with E90004, and blank raises WcgInputDataException with E90006.
			// Either way text is required.
			if (super.text == null) {
				//TEXTが設定されていない場合
				params = new Object[] {super.id, "text", "null"};
				throw new WcgAPDataException(CLASSNAME, methodName,
						"E90004", params);
			} else if ("".equals(WcgUtil.trimWideSpaces(super.text))) {
				//TEXTが空白のみの場合
				params = new Object[] {super.id, "text", super.text};
				throw new WcgInputDataException(CLASSNAME, methodName,
						"E90006", params);
			}

			// TEXTを更新
			labelDataModel.setText(super.text);

			// The optional attributes are copied only when non-null. Where an attribute is null,
			// the model keeps whatever value it already held.
			if (super.image != null) {
				// IMAGEが設定されている場合
				// IMAGEを更新
				labelDataModel.setImage(super.image);
			}
			if (super.alt != null) {
				// ALTが設定されている場合
				// ALTを更新
				labelDataModel.setAlt(super.alt);
			}

			if (super.tip != null) {
				// TIPが設定されている場合
				// TIPを更新
				labelDataModel.setTip(super.tip);
			}

			if (super.type != null) {
				// TYPEが設定されている場合
				// TYPEを更新
				labelDataModel.setType(super.type);
			}

			if (super.forId != null) {
				// FORIDが設定されている場合
				// FORIDを更新
				labelDataModel.setForId(super.forId);
			}
			// This return is needed so that a successful update does not fall through to the
			// trailing WcgInternalException.
			return;

		} else if (dataModel != null) {
			// キャストできなかった場合
			params = new Object[] {CLASSNAME, dataModel.getClass()};
		}

		// DataModelがnull, またはキャストできなかった場合
		throw new WcgInternalException(CLASSNAME, methodName, "E90005", params);
	}
}

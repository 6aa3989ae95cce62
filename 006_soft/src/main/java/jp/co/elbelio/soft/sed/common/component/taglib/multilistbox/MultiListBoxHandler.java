/*
 * Validates the attributes a multi-list-box tag received and copies them into a
 * MultiListBoxDataModel, filling in defaults for type, image URL base and image name base.
 * updateDataModel is the entry point: it rejects any other model type, then checks id, height and
 * width in that order, and stops at the first failure with a WcgInputDataException carrying a
 * message code and the offending attribute. When an item list is present, updateObjectDataModel
 * first rewrites each item's text and value through the inherited resolvers, and the list is then
 * handed to the model. The attribute fields it reads are inherited from MultiListBoxHandlerBase.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.multilistbox;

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
import jp.co.elbelio.soft.sed.common.component.model.multilistbox.MultiListBoxDataModel;

/**
 * Adds validation and defaulting on top of the attribute fields and resolver helpers of the base
 * handler.
 */
public class MultiListBoxHandler extends MultiListBoxHandlerBase {
	/** クラス名 */
	private static final String CLASSNAME = "MultiListBoxHandler";

	/** モデルの最小サイズ */
	private static final int MIN_HEIGHT = 1;
	/**
	 * Lower bounds passed to WcgUtil.validateAttributeRange for height and width.
	 */
	private static final int MIN_WIDTH = 1;

	/** ネーム：デフォルト値 */
	private static final String DEFAULT_WCG_MULTILISTBOX = "wcg-multilistbox";

	/** タイプ：初期値 */
	private static final String DEFAULT_TYPE = "html";

	/** テキストの delimiter トークン数 */
	private static final int TYPE_TOKENS = 3;
	/** テキストの区切り delimiter */
	private static final String TYPE_DELIMITER = ",";

	/*===============================================
	 * protected methods
	 *=============================================*/

	/**
	 *
	 * データモデルを更新する。
	 * @param dataModel データモデル
	 * @throws WcgException업무예외
	 */
	protected void updateDataModel(DataModelBase dataModel) throws WcgException {
		// メソッド名：データモデルの更新
		String methodName = "updateDataModel";

		MultiListBoxDataModel multiListBoxDataModel = null;
		// Stays null unless a check fails, so a null data model raises E90005 with no message
		// arguments.
		Object[] errorMessage = null;						// エラーメッセージ

		// A null dataModel also fails this test and reaches the E90005 branch.
		if (dataModel instanceof MultiListBoxDataModel) {
			// データモデルをキャスト
			multiListBoxDataModel = (MultiListBoxDataModel) dataModel;

			boolean validFlag = true;							// データ検証情報
			// IDが入力されていない場合
			if ("".equals(WcgUtil.trimWideSpaces(this.id))) {
				// Unlike the later errors, this argument array has no id prefix, because the id is
				// the missing value.
				errorMessage = new Object[] {"id", this.id};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90006",
					errorMessage);
			}

			// データモデルに値をセット
			multiListBoxDataModel.setId(this.id);

			// heightが入力されていない場合
			if ("".equals(WcgUtil.trimWideSpaces(this.height))) {
				errorMessage = new Object[] {this.id, "height", this.height};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90006",
					errorMessage);
			}

			// heightの初期値が数字以外の場合
			validFlag = WcgUtil.validateNumericAttribute(this.height);
			// The checks run from blank to non-numeric to range, so the numeric test never sees a
			// blank value and the range test only sees numeric text.
			if (!validFlag) {
				errorMessage = new Object[] {this.id, "height", this.height};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90007",
					errorMessage);
			}

			// heightがフォーム範囲外の場合
			validFlag = WcgUtil.validateAttributeRange(this.height, MIN_HEIGHT);
			if (!validFlag) {
				errorMessage = new Object[] {this.id, "height", this.height};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90006",
					errorMessage);
			}

			// heightが先頭に「0」が付いている場合は削除
			String heightString = WcgUtil.replaceStartZero(this.height);
			// The model stores the value returned by replaceStartZero, not the raw attribute, and
			// only after all three height checks have passed.
			multiListBoxDataModel.setHeight(heightString);

			// widthが入力されていない場合
			if ("".equals(WcgUtil.trimWideSpaces(this.width))) {
				errorMessage = new Object[] {this.id, "width", this.width};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90006",
					errorMessage);
			}

			// 初期値が数字以外の場合
			validFlag = WcgUtil.validateNumericAttribute(this.width);
			if (!validFlag) {
				errorMessage = new Object[] {this.id, "width", this.width};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90007",
					errorMessage);
			}

			// widthがフォーム範囲外の場合
			validFlag = WcgUtil.validateAttributeRange(this.width, MIN_WIDTH);
			if (!validFlag) {
				errorMessage = new Object[] {this.id, "width", this.width};
				throw new WcgInputDataException(CLASSNAME, methodName,
					"E90006",
					errorMessage);
			}

			// widthが先頭に「0」が付いている場合は削除
			String widthString = WcgUtil.replaceStartZero(this.width);
			multiListBoxDataModel.setWidth(widthString);

			// ネームを設定
			if (this.name != null) {
				multiListBoxDataModel.setName(this.name);
			}

			// 选项集合Objectを設定
			if (this.object != null) {
				// Items are resolved in place before the model receives this.object, so the model
				// gets the resolved text and value strings.
				updateObjectDataModel();
				multiListBoxDataModel.setObject(this.object);
			}

			// ティップを設定
			if (this.tip != null) {
				multiListBoxDataModel.setTip(this.tip);
			}

			// 無効（disabled）が指定されている場合
			if (this.isDisabledSetted()) {
				// The setter runs only when the attribute was explicitly set, so otherwise the
				// model keeps its own value; ordered and overlapped below follow the same rule.
				multiListBoxDataModel.setDisabled(this.disabled);
			}

			// 並び替え（ordered）が指定されている場合
			if (this.isOrderedSetted()) {
				multiListBoxDataModel.setOrdered(this.ordered);
			}

			// ラベル重複（overlapped）が指定されている場合
			if (this.isOverlappedSetted()) {
				multiListBoxDataModel.setOverlapped(this.overlapped);
			}

			// タイプが指定されている場合
			if (this.type != null) {
				// タイプを設定
				String typeString = WcgUtil.trimWideSpaces(this.type);
				// 小文字変換
				typeString = typeString.toLowerCase();

				// The string is lower-cased first, so "HTML" is stored as "html". Any other value,
				// such as "text", raises E90007 with the raw untrimmed attribute.
				if ("image".equalsIgnoreCase(typeString) || "html".equalsIgnoreCase(typeString)) {
					// image、またはhtmlの場合は値を設定
					multiListBoxDataModel.setType(typeString);
				} else {
					// タイプがimage、またはhtml以外のの場合
					errorMessage = new Object[] {this.id, "type", this.type};
					throw new WcgInputDataException(CLASSNAME, methodName,
						"E90007",
						errorMessage);
				}

			} else {
				// タイプが指定されていない場合はデフォルト値
				multiListBoxDataModel.setType(DEFAULT_TYPE);
			}

			// タイプ
			String typeString = multiListBoxDataModel.getType();
			// The type is read back from the model so that the default "html" also triggers the
			// text check. For "image", text is never copied to the model.
			if ("html".equalsIgnoreCase(typeString)) {
				// タイプがhtmlの場合
				String multiListBoxText = this.text;
				// A null text is skipped and leaves the model's text unchanged.
				if (multiListBoxText != null) {
					// テキストの delimiter 数を数える
					String multiListBoxTextTemp = multiListBoxText;
					int countTokens = 0;
					// Each pass cuts the remaining string just after the next comma, so the count
					// ends at the total number of commas. The loop runs length times, which is at
					// least the number of commas.
					for (int counter = 0; counter < multiListBoxText.length(); counter++) {
						int index = multiListBoxTextTemp.indexOf(TYPE_DELIMITER);
						if (index > -1) {
							multiListBoxTextTemp = multiListBoxTextTemp.substring(index + 1);
							countTokens++;
						}
					}
					// Exactly three commas are required. For example, "a,b,c,d" counts 3 and
					// passes, while "a,b,c" counts 2 and raises E90007.
					if (countTokens != TYPE_TOKENS) {
						errorMessage = new Object[] {this.id, "text", this.text};
						throw new WcgInputDataException(CLASSNAME, methodName,
							"E90007",
							errorMessage);
					}
					multiListBoxDataModel.setText(multiListBoxText);
				}
			}

			// ベースリンク先ＵＲＬ
			if (this.urlBase != null) {
				multiListBoxDataModel.setUrlBase(this.urlBase);
			} else {
				// Without urlBase the model gets "images", and without nameBase it gets
				// "wcg-multilistbox".
				multiListBoxDataModel.setUrlBase("images");
			}

			// イメージ名のベース
			if (this.nameBase != null) {
				multiListBoxDataModel.setNameBase(this.nameBase);
			} else {
				multiListBoxDataModel.setNameBase(DEFAULT_WCG_MULTILISTBOX);
			}

		} else {
			// データモデルの型が不正な場合
			if (dataModel != null) {
				// Records the rejected runtime class so the message can name it.
				errorMessage = new Object[] {"MultiListBoxHandler", dataModel.getClass()};
			}
			throw new WcgInternalException(CLASSNAME, methodName,
				"E90005",
				errorMessage);
		}
	}

	/**
	 * <p>
	 * 选项集合Objectの各アイテムのテキストと値をリソースから解決する。
	 * </p>
	 *
	 * @throws WcgAPDataException
	 */
	private void updateObjectDataModel() throws WcgAPDataException {
		// メソッド名
		String methodName = "updateObjectDataModel";

		// ロガーが存在すれば処理の開始をログに出力する
		if (LoggerHolder.getLogger() != null) {
			// Start and end logging are optional and are skipped when no logger is held.
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, methodName,
				"I90000",
				null);
		}

		// Both resolvers are fetched once and shared by every item.
		StringResolver stringResolver = this.getStringResolver();
		LocaleResolver localeResolver = this.getLocaleResolver();

		String listBoxAttributeValue = null;
		String listBoxAttributeKey = null;

		ListBox listbox = new ListBox();

		for (int counter = 0; counter < this.object.size(); counter++) {
			// Null entries are skipped. An entry that is not a ListBoxItem throws
			// ClassCastException here.
			ListBoxItem listBoxItem = (ListBoxItem) this.object.get(counter);
			if (listBoxItem != null) {
				// ラベル
				// ラベル取得
				listBoxAttributeValue = listBoxItem.getText();
				// リソースバンドル設定
				listBoxAttributeKey = listBoxItem.getTextKey();
				// value に設定
				listBoxItem.setText(
					correctStringKey(
						listBoxAttributeValue, listBoxAttributeKey,
						localeResolver, stringResolver));

				// 値
				// 値取得
				listBoxAttributeValue = listBoxItem.getValue();
				// リソースバンドル設定
				listBoxAttributeKey = listBoxItem.getValueKey();
				// valueに設定
				listBoxItem.setValue(
					correctStringKey(
						listBoxAttributeValue, listBoxAttributeKey,
						localeResolver, stringResolver));

				// アイテム群へ追加
				listbox.add(listBoxItem);
			}
		}

		// ロガーが存在すれば処理の終了をログに出力する
		if (LoggerHolder.getLogger() != null) {
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, methodName,
				"I90001",
				null);
		}
	}
}

/*
 * Copies the attribute values held by the inherited action-button tag fields into an
 * ActionButtonDataModel, which the base class obtains through getDataModelInstance and fills
 * through updateDataModel. String attributes are copied only when non-null, so the model keeps
 * whatever it held for any attribute left unset. The id and the four boolean flags always receive
 * a value. urlBase is required: when the tag gives none, it is looked up under the key
 * "actionButtonUrlBase" through the string resolver, and a ChicAPDataException with code
 * "KEHG90004-E" is thrown if that lookup cannot be made.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.actbutton;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.LocaleResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.setresolver.StringResolver;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.actbutton.ActionButtonDataModel;

/**
 * 各パラメタ・値を ActionButtonDataModel に格納するクラスです。
 * 
 */
public class ActionButtonHandler extends ActionButtonHandlerBase {
	/**
	 * クラス名の定義です。
	 */
	private static final String m_className = "ActionButtonHandler";

	/**
	 * プロパティの値を DataModel である ActionButtonDataModel に格納します。
	 * 
	 * @param f_model
	 *            DataModel クラス。
	 * @exception ChicException
	 *                パラメタの値のチェックでエラーが発生した場合。
	 */
	protected void updateDataModel(DataModelBase f_model) throws ChicException {
		// メソッド名の定義です。
		String f_methodName = "updateDataModel";
		// The cast fails with ClassCastException for any other DataModelBase subtype, so the
		// caller must pass an ActionButtonDataModel.
		ActionButtonDataModel actbuttonDataModel 
			= (ActionButtonDataModel) f_model;

		// 各パラメタを ActionButtonDataModel に格納します。
		if (super.isIdSetted()) {
			actbuttonDataModel.setId(m_id);
		} else {
			// With no id attribute, createNewId supplies one, so the model is never left without
			// an id.
			actbuttonDataModel.setId(createNewId());
		}	
		
		// A null attribute is skipped rather than copied, leaving the model's existing text in
		// place.
		if (m_text != null) {
			actbuttonDataModel.setText(m_text);
		}
		if (m_name != null) {
			actbuttonDataModel.setName(m_name);
		}
		if (m_urlBase != null) {
			actbuttonDataModel.setUrlBase(m_urlBase);
		} else if (m_urlBase == null) {

			// The fallback runs only when urlBase was not given, and any failure here ends the
			// whole update before the remaining attributes are copied.
			try {
				// プロパティファイルから設定する値を試行的に取得します。
				// このとき、プロパティファイルが無ければ MissingResourceException が発生します。
				StringResolver stringResolver = getStringResolver();
				LocaleResolver localeResolver = getLocaleResolver();
				// A missing string resolver is treated like a missing property file: the error
				// arguments are the attribute name "urlBase" and the text "null".
				if (stringResolver == null) {
					// StringResolver が取得できない場合は必須属性で例外とします。
					StringBuffer nameBuffer = new StringBuffer();
					nameBuffer.append("urlBase");
					StringBuffer valueBuffer = new StringBuffer();
					valueBuffer.append("null");
					Object[] args = new Object[] {
							nameBuffer.toString(), valueBuffer.toString() };
					throw new ChicAPDataException(m_className, f_methodName,
							"KEHG90004-E", args);

				}
				// Without a LocaleResolver the locale stays null and is passed to getString as
				// null.
				Locale locale = null;
				if (localeResolver != null) {
					locale = localeResolver.getLocale((HttpServletRequest) pageContext.getRequest());
				}
				String urlBase = 
					stringResolver.getString("actionButtonUrlBase", locale,(HttpServletRequest) pageContext.getRequest());
				// ここに処理が来るということは正しくプロパティファイルから取得できたということです。
				// ここではプロパティファイルから設定する値を取得します。
				actbuttonDataModel.setUrlBase(urlBase);
			
			} catch (java.util.MissingResourceException e) {
				// MissingResourceException が発生した場合、プロパティファイルが正しく設定されていないか、
				// あるいはそもそも無いということです。いずれかの場合でも必須属性で例外とします。
				StringBuffer nameBuffer = new StringBuffer();
				// Same error and arguments as the missing-resolver case, so callers see a single
				// failure for an unresolved urlBase.
				nameBuffer.append("urlBase");
				StringBuffer valueBuffer = new StringBuffer();
				valueBuffer.append("null");
				Object[] args = new Object[] {
						nameBuffer.toString(), valueBuffer.toString() };
				throw new ChicAPDataException(m_className, f_methodName,
						"KEHG90004-E", args);
			}
		}
		if (m_tip != null) {
			actbuttonDataModel.setTip(m_tip);
		}
		if (m_clickHandler != null) {
			actbuttonDataModel.setClickHandler(m_clickHandler);
		}
		if (m_postName != null) {
			actbuttonDataModel.setPostName(m_postName);
		}
		if (m_postValue != null) {
			actbuttonDataModel.setPostValue(m_postValue);
		}
		if (m_url != null) {
			actbuttonDataModel.setUrl(m_url);
		}
		if (m_target != null) {
			actbuttonDataModel.setTarget(m_target);
		}
		// For each boolean flag an unset attribute writes false explicitly, so a reused model
		// never keeps a previous true value, unlike the string attributes above.
		if (super.isDisabledSetted()) {
			actbuttonDataModel.setDisabled(m_disabled);
		} else {
			actbuttonDataModel.setDisabled(false);
		}
		if (super.isHiddenSetted()) {
			actbuttonDataModel.setHidden(m_hidden);
		} else {
			actbuttonDataModel.setHidden(false);
		}		
		if (super.isNopSetted()) {
			actbuttonDataModel.setNop(m_nop);
		} else {
			actbuttonDataModel.setNop(false);
		}
		if (super.isIsIMGSetted()) {
			actbuttonDataModel.setIsIMG(m_isIMG);
		} else {
			actbuttonDataModel.setIsIMG(false);
		}
		// type is copied only when non-null, like the other string attributes.
		if (m_type != null) {
			actbuttonDataModel.setType(m_type);
		}
	}

	/**
	 * 継承した親クラスとなる ActionButtonHandlerBase の getDataModelInstance() をオーバーライドします。
	 * この ActionButtonHandlerBase クラスで親クラスとして定義している getDataModelInstance()
	 * はタグハンドラの格納先である DataModel を特定するためのメソッドです。<br>
	 * 本メソッドにおいては、保持している自クラスのデータモデルである "m_object"
	 * を返却することにより対応します。
	 * 
	 * @return m_object Object アクションボタン用データモデル。
	 */
	protected DataModelBase getDataModelInstance() {
		// DataModelBase クラスである m_object を返却します。
		return m_object;
	}

}

/*
 * Carries the user type and context path for a request that fetches web console alert settings, on
 * top of the shared values in Request. It turns both fields into a tagged string.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * Webコンソールアラート設定情報取得要求クラスです。
 *
 */
public class WebConsoleAlertSettingGetActionRequest extends Request {
	// ユーザ種別を保持します。
	private String m_stUserType;

	// コンテキストパスを保持します。
	private String m_stContextPath;

	/**
	 * コンストラクタです。
	 *
	 */
	public WebConsoleAlertSettingGetActionRequest() {

	}

	/**
	 * ユーザ種別を取得します。
	 *
	 * @return ユーザ種別
	 */
	public String getUserType() {
		return m_stUserType;
	}

	/**
	 * ユーザ種別を設定します。
	 *
	 *  @param stUserType ユーザ種別
	 */
	public void setUserType(String stUserType) {
		m_stUserType = stUserType;
	}

	/**
	 * コンテキストパスを取得します。
	 *
	 * @return コンテキストパス
	 */
	public String getContextPath() {
		return m_stContextPath;
	}

	/**
	 * コンテキストパスを設定します。
	 *
	 * @param stContextPath コンテキストパス
	 */
	public void setContextPath(String stContextPath) {
		m_stContextPath = stContextPath;
	}

	/**
	 * 要求内容を文字列化します。
	 *
	 * @return 要求内容文字列
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		// Element names repeat the field names, and a null field becomes the null marker. For
		// example, user type "admin" with no context path gives
		// <m_stUserType>admin</m_stUserType><m_stContextPath>@@@@@NULL_STRING@@@@@</m_stContextPath>
		// inside the outer element.
		buffer.append("<WebConsoleAlertSettingGetActionRequest>");
		buffer.append("<m_stUserType>");
		buffer.append(m_stUserType!=null?m_stUserType:"@@@@@NULL_STRING@@@@@");
		buffer.append("</m_stUserType>");
		buffer.append("<m_stContextPath>");
		buffer.append(m_stContextPath!=null?m_stContextPath:"@@@@@NULL_STRING@@@@@");
		buffer.append("</m_stContextPath>");
		buffer.append("</WebConsoleAlertSettingGetActionRequest>");

		return buffer.toString();
	}
}

/*
 * Carries an alert number string, the user type and the context path for a request that sets web
 * console alert settings, on top of the shared values in Request. The getters and setters store
 * and return each value as given, and toString turns the three fields into a tagged string.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * Webコンソールアラート設定情報設定要求クラスです。
 *
 */
public class WebConsoleAlertSettingSetActionRequest extends Request {
	// アラート設定回数を保持します。
	private String m_stAlertno;

	// ユーザ種別を保持します。
	private String m_stUserType;

	// コンテキストパスを保持します。
	private String m_stContextPath;

	/**
	 * コンストラクタです。
	 *
	 */
	public WebConsoleAlertSettingSetActionRequest() {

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
	 * アラート設定回数を取得します。
	 *
	 * @return アラート設定回数
	 */
	public String getAlertno() {
		return m_stAlertno;
	}

	/**
	 * アラート設定回数を設定します。
	 *
	 *  @param stAlertno アラート設定回数
	 */
	public void setAlertno(String stAlertno) {
		m_stAlertno = stAlertno;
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

		buffer.append("<WebConsoleAlertSettingSetActionRequest>");
		// Fields are written in the order alert number, user type, context path. Each sits inside
		// an element named after its field and is appended without escaping. Any null field is
		// replaced by the null marker, so a request with nothing set yields three marker elements.
		buffer.append("<m_stAlertno>");
		buffer.append(m_stAlertno!=null?m_stAlertno:"@@@@@NULL_STRING@@@@@");
		buffer.append("</m_stAlertno>");
		buffer.append("<m_stUserType>");
		buffer.append(m_stUserType!=null?m_stUserType:"@@@@@NULL_STRING@@@@@");
		buffer.append("</m_stUserType>");
		buffer.append("<m_stContextPath>");
		buffer.append(m_stContextPath!=null?m_stContextPath:"@@@@@NULL_STRING@@@@@");
		buffer.append("</m_stContextPath>");
		buffer.append("</WebConsoleAlertSettingSetActionRequest>");

		return buffer.toString();
	}
}

/*
 * Stores a single integer status and renders it inside Status tags.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * クライアントからの生存確認要求に対する応答データのクラス
 */
public class ConnectionCheckResponse extends Response {

	private int m_iStatus;
	//ステータス

	/**
	 * statusを取得する { }
	 * @return status
	 */
	public int getStatus() {
		return m_iStatus;
	}

	/**.
	 * statusを設定する { }
	 * @param strStatus セットする status
	 */
	public void setStatus(int strStatus) {
		this.m_iStatus = strStatus;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String　読みやすい文字列
	 *
	 */
	public String toString(){

		StringBuffer strRet = new StringBuffer();

			strRet.append("<ConnectionCheckResponse>");
				strRet.append("<Status>");
					// Appended as a decimal number; if setStatus was never called the field keeps
					// Java's default of 0, so 0 is written.
					strRet.append(m_iStatus);
				strRet.append("</Status>");
			strRet.append("</ConnectionCheckResponse>");

		return strRet.toString();

	}

}

package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * ホストの登録、編集、削除画面の、
 * ホストの登録動作で使用するレスポンスデータのクラス
 *
 */
public class ConnMgmtRegistActionResponse extends Response
{

	/**
	 * Defaults to false until setStatus is called, and false means NG.
	 */
	private boolean m_blStatus;
	// true: OK それ以外(false): NG 

	/**
	 * statusを取得する { }
	 * @return status
	 */
	public boolean getStatus()
	{
		return m_blStatus;
	}

	/**.
	 * statusを設定する { }
	 * @param blStatus セットする status
	 */
	public void setStatus(boolean blStatus)
	{
		this.m_blStatus = blStatus;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();

		strRet.append(" <ConnMgmtRegistActionResponse> ");

		// StringBuffer.append(boolean) writes the text "true" or "false".
		strRet.append(m_blStatus);

		strRet.append(" </ConnMgmtRegistActionResponse>");

		return strRet.toString();
	}
}

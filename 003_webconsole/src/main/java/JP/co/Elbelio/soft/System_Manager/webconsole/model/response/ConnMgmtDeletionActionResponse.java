/*
 * Carries an array of boolean flags and renders each one, in index order, inside an
 * OperationStatus tag pair numbered from zero.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * ホストの登録、編集、削除画面の、
 * ホストの削除動作で使用するレスポンスデータのクラス
 *
 */
public class ConnMgmtDeletionActionResponse extends Response
{

	private boolean[] m_blarrStatus;
	// 動作実行可否

	/**
	 * statusを取得する { }
	 * @return status
	 */
	public boolean[] getStatus()
	{
		return m_blarrStatus;
	}

	/**.
	 * statusを設定する { }
	 * @param status セットする status
	 */
	public void setStatus(boolean[] status)
	{
		this.m_blarrStatus = status;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();

		strRet.append(" <ConnMgmtDeletionActionResponse> ");

		// The array must be set before toString, since no null marker is used here and a null
		// array throws NullPointerException. An empty array leaves only the outer tags, and {true,
		// false} gives OperationStatus[0] true and OperationStatus[1] false.
		for(int i = 0; i < m_blarrStatus.length; ++i)
		{
			strRet.append(" <OperationStatus[" + String.valueOf(i)+ "]> ");
			strRet.append(m_blarrStatus[i]);
			strRet.append(" </OperationStatus[" + String.valueOf(i)+ "]> ");
		}

		strRet.append(" </ConnMgmtDeletionActionResponse>");

		return strRet.toString();
	}
}

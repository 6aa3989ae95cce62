/*
 * Carries an already formatted climb trail for the group edit flow and renders it inside a
 * FormattedClimbTrail tag.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * JP1/HSM ホスト表示画面のグループ編集処理で
 * 使用するレスポンスデータのクラス
 * 
 */
public class GroupEditGetActionResponse extends Response
{
	// 処理対象のHSMノードを特定するフォーマット済みクライムトレイル
	private String m_stClimbTrailFormatted;

	/**
	 * 処理対象のHSMノードを特定するフォーマット済みクライムトレイルを取得する
	 * @return climbTrail クライムトレイル
	 */
	public String getClimbTrailFormatted()
	{
		return m_stClimbTrailFormatted;
	}

	/**
	 * 処理対象のHSMノードを特定するフォーマット済みクライムトレイルを設定する
	 * @param climbTrailFormatted 設定するクライムトレイル
	 */
	public void setClimbTrailFormatted( String climbTrailFormatted )
	{
		// Stored exactly as passed; this class applies no formatting, so the caller must hand over
		// the formatted trail.
		m_stClimbTrailFormatted = climbTrailFormatted;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
		StringBuffer strRet = new StringBuffer();

		strRet.append("<GroupEditGetActionResponse>");
		strRet.append("<FormattedClimbTrail>");
		// A null trail is written as the null marker rather than the word null.
		strRet.append(m_stClimbTrailFormatted != null ? m_stClimbTrailFormatted : "@@@@@NULL_STRING@@@@@" );
		strRet.append("</FormattedClimbTrail>");
		strRet.append("</GroupEditGetActionResponse>");

		return strRet.toString();
	}
}

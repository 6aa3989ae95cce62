/*
 * Carries a message ID and message text from group creation, and renders both as tags with the ID
 * first.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * JP1/HSM ホスト表示画面のグループ作成処理で
 * 使用するレスポンスデータのクラス
 * 
 */
public class GroupCreateSetActionResponse extends Response
{
	// メッセージ内容
	private String m_stMessage;
	// メッセージID
	private String m_stMessageId;

	/**
	 * メッセージ内容を取得する
	 * @return String メッセージ内容
	 */
	public String getMessage()
	{
		return m_stMessage;
	}
	/**
	 * メッセージ内容を設定する
	 * @param message メッセージ内容
	 */
	public void setMessage( String message )
	{
		m_stMessage = message;
	}

	/**
	 * メッセージIDを取得する
	 * @return String メッセージID
	 */
	public String getMessageId()
	{
		return m_stMessageId;
	}
	/**
	 * メッセージIDを設定する
	 * @param messageId メッセージID
	 */
	public void setMessageId( String messageId )
	{
		m_stMessageId = messageId;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
	    StringBuffer strRet = new StringBuffer();
	    
	    strRet.append("<GroupCreateSetActionResponse>");
	    strRet.append("<MessageId>");
	    // Each value that is null is replaced by the null marker, so a response whose setters were
	    // never called prints the marker in both tags. The two setters are independent and may be
	    // called in any order.
	    strRet.append( m_stMessageId != null ? m_stMessageId : "@@@@@NULL_STRING@@@@@" );
	    strRet.append("</MessageId>");
	    strRet.append("<Message>");
	    strRet.append( m_stMessage != null ? m_stMessage : "@@@@@NULL_STRING@@@@@" );
	    strRet.append("</Message>");
	    strRet.append("</GroupCreateSetActionResponse>");
	    
		return strRet.toString();
	}
}

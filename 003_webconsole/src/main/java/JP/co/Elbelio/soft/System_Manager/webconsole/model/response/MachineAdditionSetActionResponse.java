/*
 * Holds the message ID and message text returned with the result of a device registration, update
 * or deletion. It writes them out as XML-like text, with MessageId before Message. A value left
 * null is written as a fixed marker string, so both elements always have content.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * 機器登録(登録・更新・削除)アクションレスポンスデータクラス
 *******************************************/


public class MachineAdditionSetActionResponse extends Response {
	/**
	 * 処理結果に付加するテキストメッセージを取得する
	 * @return テキストメッセージ
	 */
	public String getMessage() {
		return m_stMessage;
	}

	/**
	 * 処理結果に付加するテキストメッセージを設定する
	 * @param message テキストメッセージ
	 */
	public void setMessage(String message) {
		this.m_stMessage = message;
	}

	/**
	 * 処理結果に付加するメッセージID
	 * @return メッセージID
	 */
	public String getMessageId() {
		return m_stMessageId;
	}

	/**
	 * 処理結果に付加するメッセージIDを設定する
	 * @param messageId メッセージID
	 */
	public void setMessageId(String messageId) {
		this.m_stMessageId = messageId;
	}

	/**
	 * 処理結果に付加するテキストメッセージ
	 */
	private String m_stMessage = null;
	
	/**
	 * 処理結果に付加するメッセージID
	 */
	private String m_stMessageId = null;

	/**
	 * 内容の文字列化を行う
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		// 開始タグをつける
		sb.append("<MachineAdditionSetActionResponse>");
		
		sb.append("<MessageId>");
		// Only null is replaced by the marker; an empty string still produces an empty MessageId
		// element.
		if(m_stMessageId != null) {
			sb.append(m_stMessageId);
		}else{
			sb.append("@@@@@NULL_STRING@@@@@");
		}
		sb.append("</MessageId>");
		sb.append("<Message>");
		if(m_stMessage != null) {
			sb.append(m_stMessage);
		}else{
			sb.append("@@@@@NULL_STRING@@@@@");
		}
		sb.append("</Message>");
		
		// 終了タグをつける
		sb.append("</MachineAdditionSetActionResponse>");
		
		return sb.toString();
	}
	
}

/*
 * Holds the message ID and message text, which describes an error, returned after the manager
 * network settings are updated. It writes them out as XML-like text, with MessageID before
 * Message.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * マネージャネットワーク設定更新アクションレスポンスデータクラス
 *******************************************/

public class ManagerNetworkSettingSetActionResponse extends Response {
    
    /**
     * メッセージ(エラー内容)が設定される
     */
    private String m_stMessage;
    
    /**
     * メッセージ(エラー内容)を取得する
     * @return メッセージ(エラー内容)
     */
    public String getMessage() {
        return m_stMessage;
    }
    
    /**
     * メッセージ(エラー内容)を設定する
     * @param attr メッセージ(エラー内容)
     */
    public void setMessage(String attr) {
        m_stMessage = attr;
    }

    /**
     * メッセージID
     */
    private String m_stMessageId;
    
    /**
     * メッセージIDを取得する
     * @return メッセージID
     */
    public String getMessageId() {
        return m_stMessageId;
    }
    
    /**
     * メッセージIDを設定する
     * @param attr メッセージID
     */
    public void setMessageId(String attr) {
        m_stMessageId = attr;
    }

    /**
     * データの文字列化を行う
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        //開始タグをつける
        sb.append("<ManagerNetworkSettingSetActionResponse>");
            sb.append("<MessageID>");
            // StringBuffer.append writes a null String as the text null, so an unset ID produces
            // <MessageID>null</MessageID>.
            sb.append(m_stMessageId);
            sb.append("</MessageID>");
            sb.append("<Message>");
                // The message follows the same rule; an unset message produces
                // <Message>null</Message>.
                sb.append(m_stMessage);
            sb.append("</Message>");
        sb.append("</ManagerNetworkSettingSetActionResponse>");
        return sb.toString();
    }
}

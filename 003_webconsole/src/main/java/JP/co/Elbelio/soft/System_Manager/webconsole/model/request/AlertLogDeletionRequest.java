/*
 * Requests deletion of alert logs. toString writes the inherited node ID and every alert-log file
 * name from the inherited file-key array.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(アラートログ削除データ取得)<BR>
 *  【定義概要】<BR>
 *    アラートログ削除のリクエストを定義する<BR>
 *  <BR>
 */
public class AlertLogDeletionRequest extends AlertCommonRequest {
    
    
    
    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <AlertLogDeletionRequest><BR>
     * <NodeID>ノードID</NodeID><BR>
     * <AlertFileKey>アラートログファイル名</AlertFileKey><BR>
     * </AlertLogDeletionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<AlertLogDeletionRequest>");
        
        //■ NodeID
        buf.append("<NodeID>");
        if (m_stNodeID != null) {
            buf.append(m_stNodeID);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</NodeID>");
        
        
        buf.append("<AlertFileKey>");
        // A null array and an empty array both produce the same single marker, so the text does
        // not show which case occurred.
        if(m_starrAlertFileKey != null && m_starrAlertFileKey.length > 0){
          for (int i = 0 ; i<m_starrAlertFileKey.length ; i++){
            // Each name is wrapped in tags that carry its index. For example, ["a", null] gives
            // <AlertFileKey [0]>a</AlertFileKey[0]><AlertFileKey [1]>marker</AlertFileKey[1]>. The
            // opening tag has a space before the index and the closing tag does not.
            buf.append("<AlertFileKey ["+String.valueOf(i)+"]>");
            buf.append(m_starrAlertFileKey[i] != null ? m_starrAlertFileKey[i] : "@@@@@NULL_STRING@@@@@");
            buf.append("</AlertFileKey["+String.valueOf(i)+"]>");
          }
        }else{
          buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</AlertFileKey>");
        
        
        buf.append("</AlertLogDeletionRequest>");
        
        return buf.toString();
    }

}

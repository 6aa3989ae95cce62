/*
 * Writes the result of an alert deletion as XML-like text, using the header, row data and
 * occurrence host lists inherited from AlertCommonResponse. Each section is a wrapper with one
 * element per item, numbered from 0, and the sections always appear in that order. A null list is
 * written as the marker string inside its wrapper.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * アラート表示アラート削除用レスポンスデータクラス
 *
 *******************************************/
public class NotificationAlertDeletionResponse extends AlertCommonResponse {

    /**
     * データの文字列化を行う
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        //開始タグをつける
        sb.append("<NotificationAlertDeletionResponse>");
        
        //ヘッダー部分
        sb.append("<NotificationAlertHeader>");
        if(m_alAlertHeader != null){
            for(int i = 0; i < m_alAlertHeader.size(); i++){
                // As built here, the first header item opens with <NotificationAlertHeader [0]>
                // and closes with </NotificationAlertHeader[0]>.
                sb.append("<NotificationAlertHeader [" + String.valueOf(i) + "]>");
                // Calling toString on a null item throws NullPointerException; the marker replaces
                // only a null result from toString.
                sb.append(((m_alAlertHeader.get(i)).toString() != null ? (m_alAlertHeader.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</NotificationAlertHeader" + "[" + String.valueOf(i) + "]>");
            }
        } else {
            // An empty list skips the loop and leaves the wrapper empty; only a null list gets the
            // marker.
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</NotificationAlertHeader>");
        

        //アラート内容部分
        sb.append("<NotificationAlertRowData>");
        if(m_alAlertRowData != null){
            for(int i = 0; i < m_alAlertRowData.size(); i++){
                sb.append("<NotificationAlertRowData [" + String.valueOf(i) + "]>");
                sb.append(((m_alAlertRowData.get(i)).toString() != null ? (m_alAlertRowData.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</NotificationAlertRowData" + "[" + String.valueOf(i) + "]>");
            }
        } else {
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</NotificationAlertRowData>");
        
        //監視対象ホスト部分
        sb.append("<OccurrenceHost>");
        if(m_alOccurrenceHost != null){
            for(int i = 0; i < m_alOccurrenceHost.size(); i++){
                sb.append("<OccurrenceHost [" + String.valueOf(i) + "]>");
                sb.append(((m_alOccurrenceHost.get(i)).toString() != null ? (m_alOccurrenceHost.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</OccurrenceHost" + "[" + String.valueOf(i) + "]>");

            }
        }else{
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</OccurrenceHost>");
        
        sb.append("</NotificationAlertDeletionResponse>");
        return sb.toString();
    }
}

/*
 * Writes the alert page's initial display as XML-like text from the header and row data lists
 * inherited from AlertCommonResponse. Each list becomes a wrapper with one indexed element per
 * item, or holds the null marker when the list is null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * アラート表示初期表示用レスポンスデータクラス
 *
 *******************************************/
public class NotificationAlertPageResponse extends AlertCommonResponse {

    /**
     * データの文字列化を行う
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        //開始タグをつける
        sb.append("<NotificationAlertPageResponse>");
        

        //ヘッダー部分
        sb.append("<NotificationAlertHeader>");
        if(m_alAlertHeader != null){
            for(int i = 0; i < m_alAlertHeader.size(); i++){
                sb.append("<NotificationAlertHeader [" + String.valueOf(i) + "]>");
                // A null item throws NullPointerException at this toString call; the marker is
                // used only if toString returns null.
                sb.append(((m_alAlertHeader.get(i)).toString() != null ? (m_alAlertHeader.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</NotificationAlertHeader" + "[" + String.valueOf(i) + "]>");
            }
        } else {
            // The marker marks a null list; an empty list produces an empty wrapper instead.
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
        
        
        // Only the header and row data sections are written; the inherited occurrence host list is
        // not included.
        sb.append("</NotificationAlertPageResponse>");
        return sb.toString();
    }
}

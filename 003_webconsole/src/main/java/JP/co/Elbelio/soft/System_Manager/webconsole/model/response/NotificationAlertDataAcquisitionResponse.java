/*
 * Writes fetched alert data as XML-like text from the header, row data and occurrence host lists
 * inherited from AlertCommonResponse, in that order. Each list becomes a wrapper element with one
 * indexed element per item, or holds the null marker when the list is null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * アラート表示アラートデータ取得処理用レスポンスデータクラス
 *
 *******************************************/
public class NotificationAlertDataAcquisitionResponse extends AlertCommonResponse {

    /**
     * データの文字列化を行う
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        //開始タグをつける
        sb.append("<NotificationAlertDataAcquisitionResponse>");

        //ヘッダー部分
        sb.append("<NotificationAlertHeader>");
        if(m_alAlertHeader != null){
            for(int i = 0; i < m_alAlertHeader.size(); i++){
                sb.append("<NotificationAlertHeader [" + String.valueOf(i) + "]>");
                // Each item is written through its toString, so a null item throws
                // NullPointerException; the marker appears only when toString returns null.
                sb.append(((m_alAlertHeader.get(i)).toString() != null ? (m_alAlertHeader.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</NotificationAlertHeader" + "[" + String.valueOf(i) + "]>");
            }
        } else {
            // A null list puts the marker directly inside the wrapper, while an empty list leaves
            // the wrapper empty.
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</NotificationAlertHeader>");

        //アラート内容部分
        sb.append("<NotificationAlertAcqRowData>");
        if(m_alAlertRowData != null){
            for(int i = 0; i < m_alAlertRowData.size(); i++){
                sb.append("<NotificationAlertRowData [" + String.valueOf(i) + "]>");
                sb.append(((m_alAlertRowData.get(i)).toString() != null ? (m_alAlertRowData.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</NotificationAlertRowData" + "[" + String.valueOf(i) + "]>");
            }
        } else {
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</NotificationAlertAcqRowData>");

        //監視対象ホスト部分
        sb.append("<OccurrenceHost>");
        if(m_alOccurrenceHost != null){
            for(int i = 0; i < m_alOccurrenceHost.size(); i++){
                // Host items are indexed from 0, so two hosts produce OccurrenceHost [0] and
                // OccurrenceHost [1].
                sb.append("<OccurrenceHost [" + String.valueOf(i) + "]>");
                sb.append(((m_alOccurrenceHost.get(i)).toString() != null ? (m_alOccurrenceHost.get(i)).toString() : "@@@@@NULL_STRING@@@@@"));
                sb.append("</OccurrenceHost" + "[" + String.valueOf(i) + "]>");

            }
        }else{
            sb.append("@@@@@NULL_STRING@@@@@");
        }
        sb.append("</OccurrenceHost>");
        
        
        sb.append("</NotificationAlertDataAcquisitionResponse>");
        return sb.toString();
    }
}

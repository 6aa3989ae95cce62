/*
 * Requests the list of alert-log files for a node. toString writes only the inherited node ID.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(アラートログファイルデータ一覧取得)<BR>
 *  【定義概要】<BR>
 *    アラートログ一覧情報取得のリクエストを定義する<BR>
 *  <BR>
 */
public class AlertLogInfoAcquisitionRequest extends AlertCommonRequest {
    
    
    
    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <AlertLogInfoAcquisitionRequest><BR>
     * <NodeID>ノードID</NodeID><BR>
     * </AlertLogInfoAcquisitionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<AlertLogInfoAcquisitionRequest>");
        
        //■ NodeID
        buf.append("<NodeID>");
        // A null node ID is written as the marker string, so the tag always has content.
        if (m_stNodeID != null) {
            buf.append(m_stNodeID);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</NodeID>");
        
        buf.append("</AlertLogInfoAcquisitionRequest>");
        
        return buf.toString();
    }

}

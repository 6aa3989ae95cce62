/*
 * Carries alert-log query fields inherited from AlertCommonRequest, plus a Map of alert-log file
 * information. The Map is only stored and handed back. toString writes six inherited fields as
 * tags for tests, in this order: NodeID, StartDate, EndDate, AlertLevel, Content, AlertID. The
 * Map, the alert keys, the file keys, the occurrence host, the confirmation status and the log
 * date range do not appear in that text.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import java.util.Map;

/**
 * リクエストクラス(アラートログファイルデータ取得)<BR>
 *  【定義概要】<BR>
 *    アラート詳細表示のリクエストを定義する<BR>
 *  <BR>
 */
public class AlertLogDataAcquisitionRequest extends AlertCommonRequest {
   
    /** アラートログファイル情報 **/
    private Map m_mapAlertLogInfo = null;
    
    /**
     * @return アラートログファイル情報
     */
    public Map getAlertLogInfo(){
      // Returns the stored Map itself, with no copy, and returns null until setAlertLogInfo is
      // called.
      return m_mapAlertLogInfo;
    }
    
    /**
     * @param a_mapInfo セットするアラートログファイル情報
     */
    public void setAlertLogInfo(Map a_mapInfo){
      m_mapAlertLogInfo = a_mapInfo;
    }

    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <AlertLogDataAcquisitionRequest><BR>
     * <NodeID>ノードID</NodeID><BR>
     * <StartDate>開始日付</StartDate><BR>
     * <EndDate>終了日付</EndDate><BR>
     * <AlertLevel>重要度</AlertLevel><BR>
     * <Content>内容</Content><BR>
     * <AlertID>アラートID</AlertID><BR>
     * </AlertLogDataAcquisitionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<AlertLogDataAcquisitionRequest>");
              
        //■ NodeID
        buf.append("<NodeID>");
        // Every tag is always written. A null field gets the fixed marker string instead of a
        // value. For example, if only the node ID "3" is set, the output reads <NodeID>3</NodeID>
        // and the marker appears inside each of the other five tags.
        if (m_stNodeID != null) {
            buf.append(m_stNodeID);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</NodeID>");
        
        buf.append("<StartDate>");
        if (m_stStartDate != null){
            buf.append(m_stStartDate);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</StartDate>");
      
        
        //■ 終了日付
        buf.append("<EndDate>");
        if (m_stEndDate != null){
            buf.append(m_stEndDate);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</EndDate>");

        //■ 重要度
        buf.append("<AlertLevel>");
        if (m_stAlertLevel != null){
            buf.append(m_stAlertLevel);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</AlertLevel>");

        
        //■ 内容
        buf.append("<Content>");
        if (m_stContent != null){
            buf.append(m_stContent);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</Content>");
        
        
        //■ アラートID
        buf.append("<AlertID>");
        if (m_stAlertID != null){
            buf.append(m_stAlertID);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</AlertID>");
        
        buf.append("</AlertLogDataAcquisitionRequest>");
        
        return buf.toString();
    }

}

/*
 * Holds the manager's node ID and command timeout for the manager network settings screen, and
 * writes both out as XML-like text. Both fields are primitive ints, so unset values are 0 and
 * toString needs no null checks.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * マネージャネットワーク設定画面アクションレスポンスデータクラス
 *******************************************/
public class ManagerNetworkSettingGetActionResponse extends Response {
    
    /**
     * マネージャのID(マネージャは特定ノード)が設定される
     */
    private int m_iNodeId;
    
    /**
     * マネージャのID(マネージャは特定ノード)を取得する
     * @return マネージャのID(マネージャは特定ノード)
     */
    public int getNodeId() {
        return m_iNodeId;
    }
    
    /**
     * マネージャのID(マネージャは特定ノード)を設定する
     * @param attr マネージャのID(マネージャは特定ノード)
     */
    public void setNodeId(int attr) {
        m_iNodeId = attr;
    }
    
    /**
     * ネットワーク設定値(マネージャのタイムアウト値）
     */
    private int m_iCmdTimeOut;
    
    /**
     * ネットワーク設定値(マネージャのタイムアウト値）を取得する
     * @return ネットワーク設定値(マネージャのタイムアウト値）
     */
    public int getCmdTimeOut() {
        return m_iCmdTimeOut;
    }
    
    /**
     * ネットワーク設定値(マネージャのタイムアウト値）を設定する
     * @param attr ネットワーク設定値(マネージャのタイムアウト値）
     */
    public void setCmdTimeOut(int attr) {
        m_iCmdTimeOut = attr;
    }
    
	/**
     * データの文字列化を行う
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        //開始タグをつける
        sb.append("<ManagerNetworkSettingGetActionResponse>");
            sb.append("<NodeID>");
                // A node ID of 5 is written as <NodeID>5</NodeID>.
                sb.append(m_iNodeId);
            sb.append("</NodeID>");
            // The timeout element's tag is the field name m_iCmdTimeOut itself, so any reader of
            // this text must look for that exact tag.
            sb.append("<m_iCmdTimeOut>");
                sb.append(m_iCmdTimeOut);
            sb.append("</m_iCmdTimeOut>");
        sb.append("</ManagerNetworkSettingGetActionResponse>");
        return sb.toString();
    }
}

/*
 * Holds a manager's node id and command timeout as plain integers, both defaulting to 0, and
 * toString renders the timeout as tagged text.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

/**
 * このクラスは、マネージャのネットワーク設定データを管理します
 */
public class ManagerNetworkSettingBean {
    private int nodeID;
    /**
     * The value is stored and returned as given, with no range check or unit conversion in this
     * class.
     */
    private int cmdTimeOut;
    
    public int getNodeID() {
        return this.nodeID;
    }   
    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }
    
    /**
     * @return Returns the cmdTimeOut.
     */
    public int getCmdTimeOut() {
        return cmdTimeOut;
    }
    /**
     * @param cmdTimeOut The cmdTimeOut to set.
     */
    public void setCmdTimeOut(int cmdTimeOut) {
        this.cmdTimeOut = cmdTimeOut;
    }
    
    /**
	 * 変数をテキストとして扱って出力する関数
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Only cmdTimeOut is written, so nodeID does not appear in the output.
		buf.append("<ManagerNetworkSettingBean>");
		buf.append("<cmdTimeOut>");
        buf.append(this.cmdTimeOut);
        buf.append("</cmdTimeOut>");
		buf.append("</ManagerNetworkSettingBean>");
		
		return buf.toString();
	}
}

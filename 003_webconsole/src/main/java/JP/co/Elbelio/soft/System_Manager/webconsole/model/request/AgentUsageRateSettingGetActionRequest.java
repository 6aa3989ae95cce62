package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(画面データ取得情報)<BR>
 * 【定義概要】<BR>
 * 使用率閾値設定、一覧表示の情報を取得するリクエストを定義する<BR>
 * <BR>
 */
public class AgentUsageRateSettingGetActionRequest extends Request {
	
	// ノードID
	private int m_iNodeId = 0;

	/**
	 * ノードID取得メソッド<BR>
	 * 
	 * @return ノードID
	 */
	public int getNodeId() {
		return m_iNodeId;
	}
	
	/**
	 * ノードID設定メソッド<BR>
	 * 
	 * @param nodeID
	 */
	public void setNodeId(int nodeID) {
		this.m_iNodeId = nodeID;
	}

	/**
	 * 文字列化.<BR>
	 *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
	 * <AgentUsageRateSettingGetActionRequest><BR>
	 * <NodeID>ノードID</NodeID><BR>
	 * </AgentUsageRateSettingGetActionRequest><BR>
	 * @return String 文字列化した本クラスの情報
	 */
	public String toString() {
		// Only the node ID is written. It is an int, so it never needs the null marker that the
		// String-based requests use, and an unset ID prints as 0.
		StringBuffer buf = new StringBuffer();
		buf.append("<AgentUsageRateSettingGetActionRequest>");

		//■ ノードID
		buf.append("<NodeID>");
		buf.append(this.m_iNodeId);
		buf.append("</NodeID>");

		buf.append("</AgentUsageRateSettingGetActionRequest>");
		
		return buf.toString();
	}
}

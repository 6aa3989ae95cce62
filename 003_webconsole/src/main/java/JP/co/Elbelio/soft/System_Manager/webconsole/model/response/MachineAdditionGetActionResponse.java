/*
 * Holds data for the device registration (get) screen: a preformatted trail string, plus two
 * parallel arrays of node IDs and HsmHostNodeData. Entry i in each array describes the same node.
 * toString writes the trail first, using a marker when it is null, and then a NodeList that stays
 * empty unless both arrays are set.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;

/********************************************
 * 機器登録(取得)アクションレスポンスデータクラス
 *******************************************/

public class MachineAdditionGetActionResponse extends Response{
	/**
	 * XML形式で表した登録済みの機器登録画面HTMLリストを取得する
	 * @return XML形式で表した機器登録画面HTMLリスト
	 */
	public String getClimbTrailFormatted(){
		return m_stClimbTrailFormatted;
	}
	
	/**
	 * XML形式で表した登録済みの機器登録画面HTMLリストを設定する
	 * @param climbTrail XML形式で表した機器登録画面HTMLリスト
	 */
	public void setClimbTrailFormatted(String climbTrail){
		m_stClimbTrailFormatted = climbTrail;
	}
	
	/**
	 * 登録済み機器のノードID一覧を取得する
	 * @return 登録済み機器のノードID配列 */
	public int[] getNodeIdList(){
		return m_iarrNodeIdList;
	}
	/**
	 * 登録済みノードID配列を設定する
	 * @param id 登録済みノードID配列*/
	public void setNodeIdList(int[] id){
		m_iarrNodeIdList = id;
	}
	
	/**
	 * 登録済み機器のノードデータ配列を取得する
	 * @return 登録済み機器のノードデータ配列
	 */
	public HsmHostNodeData[] getNodeDataList(){
		return m_objarrNodeDataList;
	}
	/**
	 * 登録済み機器のノードデータ配列を設定する
	 * @param nodeData 登録済み機器のノードデータ配列
	 */
	public void setNodeDataList(HsmHostNodeData[] nodeData){
		m_objarrNodeDataList = nodeData;
	}
	
	/**
	 * XML形式で表した登録済みの機器登録画面HTMLリスト
	 */
	private String m_stClimbTrailFormatted = null;
	
	/**
	 * 登録済みのノードID配列
	 */
	private int[] m_iarrNodeIdList = null;
	
	/**
	 * 登録済み機器のノードデータ配列
	 */
	private HsmHostNodeData[] m_objarrNodeDataList = null;
	
	/**
	 * 内容の文字列化を行う
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		// 開始タグをつける
		sb.append("<MachineAdditionGetActionResponse>");
		
		sb.append("<FormattedClimbTrail>");
		if(m_stClimbTrailFormatted != null) {
			sb.append(m_stClimbTrailFormatted);
		}else{
			sb.append("@@@@@NULL_STRING@@@@@");
		}
		sb.append("</FormattedClimbTrail>");
		
		sb.append("<NodeList>");
		// Nodes are listed only when both arrays are non-null; if either one is missing, NodeList
		// is empty. The loop runs over the ID array's length, so the data array must be at least
		// that long.
		if((m_iarrNodeIdList != null) && (m_objarrNodeDataList != null)){
			HsmHostNodeData data = null;
			for(int i = 0; i < m_iarrNodeIdList.length; i++){
				// Each node becomes a nested group numbered by its index; node 0 is NodeData[0],
				// which holds NodeId[0], NodeName[0] and NodeType[0].
				sb.append("<NodeData" + "[" + String.valueOf(i) + "]>");
				
				// IDを文字列化して格納する
				sb.append("<NodeId" + "[" + String.valueOf(i) + "]>");
				sb.append(String.valueOf(m_iarrNodeIdList[i]));
				sb.append("</NodeId" + "[" + String.valueOf(i) + "]>");
				
				// A null entry in the data array throws NullPointerException at the getName call
				// below.
				data = m_objarrNodeDataList[i];
				
				// 名称を格納する
				sb.append("<NodeName" + "[" + String.valueOf(i) + "]>");
				sb.append(data.getName());
				sb.append("</NodeName" + "[" + String.valueOf(i) + "]>");
				
				// 種別情報を文字列化して格納する
				sb.append("<NodeType" + "[" + String.valueOf(i) + "]>");
				sb.append(data.getNodeType());
				sb.append("</NodeType" + "[" + String.valueOf(i) + "]>");
				
				sb.append("</NodeData" + "[" + String.valueOf(i) + "]>");
			}
		}
		sb.append("</NodeList>");
		
		// 終了タグをつける
		sb.append("</MachineAdditionGetActionResponse>");
		
		return sb.toString();
	}
}

/*
 * Holds an agent name and a tree of nodes, and renders them as tagged text in toString. Each node
 * is a vector of hierarchy, URL, node name and alternate URL. listTree must be set before toString
 * runs. Every node vector needs at least four non-null elements, because each one is read with
 * toString.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.Vector;

public class InventoryListBean {
	
	/**
	 * Agent名
	 */
	private String agentName = null;
	
	/**
	 * ツリーのノード情報を格納したVector
	 */
	private Vector listTree = null;
	
	/**
	 * Agent名を取得する関数
	 * @return agentName
	 */
	public String getAgentName() {
		return this.agentName;
	}
	
	/**
	 * AgentNameを設定する関数
	 * @param agentName
	 * @return none
	 */
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	
	/**
	 * listTreeを取得する関数
	 * @return listTree
	 */
	public Vector getListTree() {
		return this.listTree;
	}
	
	/**
	 * Stores the node vector as given. toString later relies on it being non-null.
	 */
	public void setListTree(Vector listTree) {
		this.listTree = listTree;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		// The capacity of 10 is only a starting size; StringBuffer grows as text is appended.
		StringBuffer buf = new StringBuffer(10);
		String sendData = null;
		String sendHierarchy = null;
		String sendURL = null;
		String sendNodeName = null;
		String sendURLAlt = null;
		
		buf.append("<InventoryListBean>");
		
		//AgentName
		buf.append("<AgentName>");
		sendData = null != this.agentName ? this.agentName : "@@@@@NULL_STRING@@@@@";
		buf.append(sendData);
		buf.append("</AgentName>");
		

		buf.append("<ListTree>");
		//ツリーノードの数だけ回す
		for(int i = 1; i<= this.listTree.size(); i++) {
			sendHierarchy = ((Vector)this.listTree.get(i-1)).get(0).toString();
			sendURL = ((Vector)this.listTree.get(i-1)).get(1).toString();
			sendNodeName = ((Vector)this.listTree.get(i-1)).get(2).toString();
			sendURLAlt = ((Vector)this.listTree.get(i-1)).get(3).toString();
			
			// The loop counts from 1, so tag numbers are one-based, while get(i-1) reads the
			// zero-based node. The first node therefore appears as TreeNode1.
			buf.append("<TreeNode" + i + ">");
			
			buf.append("<Hierarchy>");
			buf.append(sendHierarchy != null ? sendHierarchy : "@@@@@NULL_STRING@@@@@");
			buf.append("</Hierarchy>");
			
			buf.append("<URL>");
			buf.append(sendURL != null ? sendURL : "@@@@@NULL_STRING@@@@@");
			buf.append("</URL>");
			
			buf.append("<NodeName>");
			buf.append(sendNodeName != null ? sendNodeName : "@@@@@NULL_STRING@@@@@");
			buf.append("</NodeName>");
			
			buf.append("<URLAlt>");
			buf.append(sendURLAlt != null ? sendURLAlt : "@@@@@NULL_STRING@@@@@");
			buf.append("</URLAlt>");
			
			buf.append("</TreeNode" + i + ">");
		}
		buf.append("</ListTree>");
		buf.append("</InventoryListBean>");
		
		
		return buf.toString();
	}
}

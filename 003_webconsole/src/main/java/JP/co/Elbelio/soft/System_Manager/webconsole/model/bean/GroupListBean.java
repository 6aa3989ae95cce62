/*
 * Holds a group tree as a vector of per-node vectors together with the id of the selected node,
 * and renders both as tagged text in toString. A null tree yields an empty GroupTreeData section,
 * and groupId stays 0 when it is never set.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.util.Vector;

/**
 * このクラスは、グループツリーのデータを管理します
 */
public class GroupListBean {
	/**
	 * ツリー構造の格納をするVector
	 */
	private Vector groupTree = null;
	
	/**
	 * 選択したノードの格納をする変数
	 */
	private int groupId = 0;
	
	/**
	 * groupTreeを取得する関数
	 * @param なし
	 * @return Vector groupTree : ツリー構造の内容
	 */
	public Vector getGroupTree(){
		return	this.groupTree;
	}
	
	/**
	 * groupTreeを設定する関数
	 * @param groupTree
	 * @return なし
	 */
	public void setGroupTree(Vector groupTree) {
		this.groupTree = groupTree;
	}
	
	/**
	 * groupIdを取得する関数
	 * @param なし
	 * @return groupId
	 */
	public int getGroupId() {
		return	this.groupId;
	}
	
	/**
	 * groupIdを設定する関数
	 * @param groupId
	 * @return なし
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("<GroupListBean>");
		
		String tempStr = null;
		Vector tempVec = null;
		
		//選択ノードIDの出力
		buf.append("<GroupId>");
		buf.append(this.groupId);
		buf.append("</GroupId>");
		
		//ツリーノードデータの出力
		buf.append("<GroupTreeData>");
		if(this.groupTree != null) {
			for(int i = 0; i < this.groupTree.size(); i++) {
				// Each tree entry must be a Vector. The tag index i is zero-based, so the first
				// node appears as TreeData[0].
				tempVec = (Vector)this.groupTree.get(i);
				
				//行の出力
				buf.append("<TreeData[" + String.valueOf(i) + "]>");
				
				// The cell position picks the tag: 0 is ClimbTrail, 1 GroupName, 2 IconUrl and 3
				// SelIconUrl. Index 4 and every index above it are tagged CachedClimbTrail.
				for(int j = 0; j < tempVec.size(); j++) {
					//タグの出力
					if(j == 0) buf.append("<ClimbTrail>");
					else if(j == 1) buf.append("<GroupName>");
					else if(j == 2) buf.append("<IconUrl>");
					else if(j == 3) buf.append("<SelIconUrl>");
					else buf.append("<CachedClimbTrail>");
					
					// HsmUrlData cells print through their own toString. Any other cell is cast to
					// String, which throws ClassCastException for other types, and a null cell
					// becomes the @@@@@NULL_STRING@@@@@ marker.
					tempStr = tempVec.get(j) instanceof HsmUrlData ? 
								((HsmUrlData)tempVec.get(j)).toString() : (String)tempVec.get(j);
					buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
					
					if(j == 0) buf.append("</ClimbTrail>");
					else if(j == 1) buf.append("</GroupName>");
					else if(j == 2) buf.append("</IconUrl>");
					else if(j == 3) buf.append("</SelIconUrl>");
					else buf.append("</CachedClimbTrail>");
				}
				buf.append("</TreeData[" + String.valueOf(i) + "]>");
			}
		}
		buf.append("</GroupTreeData>");
		
		buf.append("</GroupListBean>");
		
		return buf.toString();
	}
}

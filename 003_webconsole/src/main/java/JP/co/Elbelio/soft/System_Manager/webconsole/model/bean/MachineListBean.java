package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.ArrayList;

/**
 * このクラスは、グループとそのノード一覧のデータを管理します
 */
public class MachineListBean {
	
	/**
	 * グループID
	 */
	private int groupId = 0;
	/**
	 * グループ名
	 */
	private String groupName = null;
	
	/**
	 * CLIMBTRAIL
	 */
	private String climbTrail = null;
	
	/**
	 * フォーマットした後のCLIMBTRAIL
	 */
	private String climbTrailFormatted = null;
	
	/**
	 * ノードのIDリスト
	 */
	private int[] nodeIdList = null;
	
	/**
	 * ノードの名前リスト
	 */
	private ArrayList nodeNameList = null;
	
	/**
	 * グループIDを取得する関数
	 * @param なし
	 * @return グループID
	 */
	public int getGroupId() {
		return groupId;
	}
	
	/**
	 * グループIDを設定する関数
	 * @param グループID
	 * @return なし
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	
	/**
	 * グループ名を取得する関数
	 * @param なし
	 * @return グループ名
	 */
	public String getGroupName() {
		return groupName;
	}
	
	/**
	 * グループ名を設定する関数
	 * @param groupName
	 * @return なし
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	/**
	 * CLIMBTRAILを取得する関数
	 * @param なし
	 * @return CLIMBTRAIL
	 */
	public String getClimbTrail() {
		return climbTrail;
	}
	
	/**
	 * CLIMBTRAILを設定する関数
	 * @param CLIMBTRAIL
	 * @return なし
	 */
	public void setClimbTrail(String climbTrail) {
		this.climbTrail = climbTrail;
	}
		
	/**
	 * フォーマットされたCLIMBTRAILを設定する関数
	 * @param フォーマットされたCLIMBTRAIL
	 * @return なし
	 */
	public void setClimbTrailFormatted(String climbTrailFormatted) {
		this.climbTrailFormatted = climbTrailFormatted;
	}
	
	/**
	 * フォーマットされたCLIMBTRAILを取得する関数
	 * @param なし
	 * @return フォーマットされたCLIMBTRAIL
	 */
	public String getClimbTrailFormatted() {
		return climbTrailFormatted;
	}
	
	/**
	 * ノードのIDリストを取得する関数
	 * @param なし
	 * @return ノードIDリスト
	 */
	public int[] getNodeIdList() {
		// The array is returned as the same reference that was stored, so a caller who changes it
		// also changes this bean.
		return nodeIdList;
	}
	
	/**
	 * ノードのIDリストを設定する関数
	 * @param int[] : nodeIdList
	 * @return なし
	 */
	public void setNodeIdList(int[] nodeIdList) {
		// Nothing here checks that nodeIdList and nodeNameList have the same length or matching
		// order. Callers must keep the two lists aligned.
		this.nodeIdList = nodeIdList;
	}
	
	/**
	 * ノードの名前リストを取得する関数
	 * @param なし
	 * @return ノード名リスト
	 */
	public ArrayList getNodeNameList() {
		return nodeNameList;
	}
	
	/**
	 * ノードの名前リストを設定する関数
	 * @param ArrayList : nodeNameList
	 * @return なし
	 */
	public void setNodeNameList(ArrayList nodeNameList) {
		this.nodeNameList = nodeNameList;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("<MachineListBean>");
		
		String tempStr = null;
		
		buf.append("<GroupId>");
		// An unset groupId prints as 0, the same as a real id of 0.
		buf.append(this.groupId);
		buf.append("</GroupId>");
				
		buf.append("<GroupName>");
		tempStr = this.groupName;
		buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
		buf.append("</GroupName>");
		
		buf.append("<ClimbTrail>");
		tempStr = this.climbTrail;
		buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
		buf.append("</ClimbTrail>");
		
		buf.append("<FormattedClimbTrail>");
		tempStr = this.climbTrailFormatted;
		buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
		buf.append("</FormattedClimbTrail>");
		
		buf.append("<NodeIdList>");
		// A null id list gives an empty NodeIdList element. Each id gets its own indexed tag, so
		// ids {5, 9} print as <NodeId[0]>5</NodeId[0]><NodeId[1]>9</NodeId[1]>.
		if(this.nodeIdList != null) {
			for(int i = 0; i < this.nodeIdList.length; i++) {
				buf.append("<NodeId[" + String.valueOf(i) + "]>");
				buf.append(this.nodeIdList[i]);
				buf.append("</NodeId[" + String.valueOf(i) + "]>");
			}
		}
		buf.append("</NodeIdList>");
		
		buf.append("<NodeNameList>");
		if(this.nodeNameList != null) {
			for(int i = 0; i < this.nodeNameList.size(); i++) {
				// Names must be Strings or null and are joined with ":", with no separator after
				// the last one. For example, ["a", null] prints as "a:@@@@@NULL_STRING@@@@@".
				tempStr = (String)this.nodeNameList.get(i);
				buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
				if (i < this.nodeNameList.size() - 1)
					buf.append(":");
			}
		}
		buf.append("</NodeNameList>");
		
		buf.append("</MachineListBean>");
		
		return buf.toString();
	}
}

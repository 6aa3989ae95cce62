package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

/**
 * このクラスは、グループの作成・編集データを管理します
 */
public class GroupCreateOrEditBean {
	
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
	 * フォーマットされたCLIMBTRAIL
	 */
	private String climbTrailFormatted = null;
	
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
		// climbTrail and climbTrailFormatted are set separately. Nothing in this bean derives one
		// from the other, so callers must keep them in step.
		this.climbTrail = climbTrail;
	}
		
	/**
	 * フォーマットされたCLIMBTRAILを設定する関数
	 * @param フォーマットされたCLIMBTRAIL
	 * @return なし
	 */
	public void  setClimbTrailFormatted(String climbTrailFormatted) {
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
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("<GroupCreateOrEditBean>");
		
		buf.append("<GroupId>");
		// groupId is a primitive that starts at 0, so an id that was never set prints as 0 and
		// gets no null marker.
		buf.append(this.groupId);
		buf.append("</GroupId>");
				
		buf.append("<GroupName>");
		String tempStr = this.groupName;
		// A null field prints the marker "@@@@@NULL_STRING@@@@@", while an empty string gives an
		// empty element. This lets the two cases be told apart in the output.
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
		
		buf.append("</GroupCreateOrEditBean>");
		
		return buf.toString();
	}
}

/*
 * Carries the data needed to create a group: an ID, a name, a raw tree path and a formatted tree
 * path. Each value is set and read on its own. toString writes all four as tags for tests, and the
 * int ID has no null case.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(グループ新規作成)<BR>
 *  【定義概要】<BR>
 *    グループ新規作成のリクエストを定義する<BR>
 *  <BR>
 */
public class GroupCreateSetActionRequest extends Request{
    /** グループ名 */
    private String m_stGroupName;
    /** ツリー経路 */
    private String m_stClimbTrail;
    /** グループID */
    private int m_iGroupId;
    /** 整形済みツリー経路 */
    private String m_stClimbTrailFormatted;
    
    /**
     * @return m_stClimbTrailFormatted 返す m_stClimbTrailFormatted.
     */
    public String getClimbTrailFormatted() {
        // The formatted path is stored separately from the raw path. Nothing in this class derives
        // one from the other, so a caller must set both.
        return m_stClimbTrailFormatted;
    }
    
    /**
     * @param m_stClimbTrailFormatted セットする m_stClimbTrailFormatted.
     */
    public void setClimbTrailFormatted(String m_stClimbTrailFormatted) {
        this.m_stClimbTrailFormatted = m_stClimbTrailFormatted;
    }    
    
    /**
     * @return m_iGroupId 返す m_iGroupId.
     */
    public int getGroupId() {
        return m_iGroupId;
    }
    
    /**
     * @param m_iGroupId セットする m_iGroupId.
     */
    public void setGroupId(int m_iGroupId) {
        this.m_iGroupId = m_iGroupId;
    }
    
    /**
     * @return m_stGroupName 返す m_stGroupName.
     */
    public String getGroupName(){
        return m_stGroupName;
    }
    
    /**
     * @param m_stGroupName セットする m_stGroupName.
     */
    public void setGroupName(String m_stGroupName) {
        this.m_stGroupName = m_stGroupName;
    }

    /**
     * @return m_stClimbTrail 返す m_stClimbTrail.
     */
    public String getClimbTrail() {
        return m_stClimbTrail;
    }
    
    /**
     * @param m_stClimbTrail セットする m_stClimbTrail.
     */
    public void setClimbTrail(String m_stClimbTrail) {
        this.m_stClimbTrail = m_stClimbTrail;
    }    
    
    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <GroupCreateSetActionRequest><BR>
     * <GroupId>グループのID</GroupId><BR>
     * <GroupName>グループ名</GroupName><BR>
     * <ClimbTrail>ツリー経路</ClimbTrail><BR>
     * <FormattedClimbTrail>整形済みツリー経路</FormattedClimbTrail><BR>
     * </GroupCreateSetActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<GroupCreateSetActionRequest>");

        //■ グループのID
        buf.append("<GroupId>");
        // The ID is always written and is 0 when never set.
        buf.append(this.m_iGroupId);
        buf.append("</GroupId>");
              
        //■ グループ名
        buf.append("<GroupName>");
        // Each String field is written as its value or the marker string, in the order GroupName,
        // ClimbTrail, and then the formatted path.
        if (m_stGroupName != null){
            buf.append(m_stGroupName);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</GroupName>");
        
        //■ ツリー経路
        buf.append("<ClimbTrail>");
        if (m_stClimbTrail != null){
            buf.append(m_stClimbTrail);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</ClimbTrail>");

        //■ 整形済みツリー経路
        buf.append("<FormattedClimbTrail>");
        if (m_stClimbTrailFormatted != null){
            buf.append(m_stClimbTrailFormatted);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</FormattedClimbTrail>");
        
        buf.append("</GroupCreateSetActionRequest>");
        
        return buf.toString();
    }        
    
}

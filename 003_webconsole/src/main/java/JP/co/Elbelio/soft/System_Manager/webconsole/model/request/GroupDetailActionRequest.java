package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(グループ詳細表示)<BR>
 *  【定義概要】<BR>
 *    グループ詳細表示のリクエストを定義する<BR>
 *  <BR>
 */
public class GroupDetailActionRequest extends Request {
    /** ツリー経路 */
    private String m_stClimbTrail = null;
    /** グループID */
    private int m_iGroupId = 0;
    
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
        // The ID starts at 0, so a request built without this call returns and prints 0.
        this.m_iGroupId = m_iGroupId;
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
     * <GroupDetailActionRequest><BR>
     * <GroupId>グループID</GroupId><BR>
     * <ClimbTrail>ツリー経路</ClimbTrail><BR>
     * </GroupDetailActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<GroupDetailActionRequest>");

        //■ グループID
        buf.append("<GroupId>");
        // The layout matches the group create and edit requests: GroupId, then ClimbTrail, with
        // the marker for a null trail.
        buf.append(this.m_iGroupId);
        buf.append("</GroupId>");
              
        //■ ツリー経路
        buf.append("<ClimbTrail>");
        if (m_stClimbTrail != null){
            buf.append(m_stClimbTrail);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</ClimbTrail>");

        
        buf.append("</GroupDetailActionRequest>");
        
        return buf.toString();
    }
}

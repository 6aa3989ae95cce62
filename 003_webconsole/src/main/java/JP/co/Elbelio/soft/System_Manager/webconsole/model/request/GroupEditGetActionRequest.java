package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(グループ編集用情報取得)<BR>
 *  【定義概要】<BR>
 *    グループ編集用情報取得のリクエストを定義する<BR>
 *  <BR>
 */
public class GroupEditGetActionRequest extends Request{
    /** ツリー経路 */
    private String m_stClimbTrail;
    /** グループID */
    private int m_iGroupId;
    
    /**
     * @return m_iGroupId 返す m_iGroupId.
     */
    public int getGroupId() {
        // There is no initializer, so the ID defaults to 0 and the trail to null, the same as the
        // explicit values in GroupDetailActionRequest.
        return m_iGroupId;
    }
    
    /**
     * @param m_iGroupId セットする m_iGroupId.
     */
    public void setGroupId(int m_iGroupId) {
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
     * <GroupEditGetActionRequest><BR>
     * <GroupId>グループのID</GroupId><BR>
     * <ClimbTrail>ツリー経路</ClimbTrail><BR>
     * </GroupEditGetActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // The fields written and their order match GroupCreateGetActionRequest. Only the outer tag
        // differs.
        buf.append("<GroupEditGetActionRequest>");

        //■ グループのID
        buf.append("<GroupId>");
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

        buf.append("</GroupEditGetActionRequest>");
        
        return buf.toString();
    }        
    
}

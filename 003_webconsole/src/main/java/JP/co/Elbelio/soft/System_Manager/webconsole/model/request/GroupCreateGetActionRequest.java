/*
 * Carries a group ID and a tree path for fetching group-creation information. toString writes both
 * as tags for tests. With no setters called, the ID is 0 and the path is null, because neither
 * field has an initializer.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(グループ新規作成用情報取得)<BR>
 *  【定義概要】<BR>
 *    グループ新規作成用情報取得のリクエストを定義する<BR>
 *  <BR>
 */
public class GroupCreateGetActionRequest extends Request{
    /** ツリー経路 */
    private String m_stClimbTrail;
    /** グループのID */
    private int m_iGroupId;
    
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
     * <GroupCreateGetActionRequest><BR>
     * <GroupId>グループのID</GroupId><BR>
     * <ClimbTrail>ツリー経路</ClimbTrail><BR>
     * </GroupCreateGetActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<GroupCreateGetActionRequest>");

        //■ グループのID
        buf.append("<GroupId>");
        // The int is appended as is, so an unset ID appears as 0 and has no marker case.
        buf.append(this.m_iGroupId);
        buf.append("</GroupId>");
              

        //■ ツリー経路
        buf.append("<ClimbTrail>");
        // A null path is written as the marker string, so the ClimbTrail tag is never empty.
        if (m_stClimbTrail != null){
            buf.append(m_stClimbTrail);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</ClimbTrail>");

        buf.append("</GroupCreateGetActionRequest>");
        
        return buf.toString();
    }        
   
}

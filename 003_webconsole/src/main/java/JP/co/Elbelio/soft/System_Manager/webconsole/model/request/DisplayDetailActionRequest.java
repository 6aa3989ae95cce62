/*
 * Carries the tree path used for a detail display or a tree move. toString writes that path inside
 * a ClimbTrail tag for tests.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(詳細表示＆ツリー移動＆ツリー遷移)<BR>
 *  【定義概要】<BR>
 *    詳細表示，ツリーの移動リクエストを定義する<BR>
 *  <BR>
 */
public class DisplayDetailActionRequest extends Request {
    
    /** ツリー経路 */
    private String m_stClimbTrail = null;
    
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
     * <DisplayDetailActionRequest><BR>
     * <ClimbTrail>ツリー経路</ClimbTrail><BR>
     * </DisplayDetailActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<DisplayDetailActionRequest>");
              
        //■ ツリー経路
        buf.append("<ClimbTrail>");
        // The path starts as null, so until setClimbTrail is called the tag holds the marker
        // string instead of a value.
        if (m_stClimbTrail != null){
            buf.append(m_stClimbTrail);
        } else {
            buf.append("@@@@@NULL_STRING@@@@@");
        }
        buf.append("</ClimbTrail>");

        
        buf.append("</DisplayDetailActionRequest>");
        
        return buf.toString();
    }

}

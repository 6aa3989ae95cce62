package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * リクエストクラス(一覧/ツリー切り替え)<BR>
 *  【定義概要】<BR>
 *    一覧/ツリー切り替えのリクエストを定義する<BR>
 *  <BR>
 */
public class DisplayActionRequest extends Request {

    /** リスト/ツリー */
    private int m_iTreeType;
    
    /**
     * @return m_iTreeType 返す m_iTreeType.
     */
    public int getTreeType() {
        return m_iTreeType;
    }
    
    /**
     * @param m_iTreeType セットする m_iTreeType.
     */
    public void setTreeType(int m_iTreeType) {
        this.m_iTreeType = m_iTreeType;
    }

    /**
     * 文字列化.<BR>
     *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
     * <DisplayActionRequest><BR>
     * <m_iTreeType>ツリー/リスト</m_iTreeType><BR>
     * </DisplayActionRequest><BR>
     * @return String 文字列化した本クラスの情報
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("<DisplayActionRequest>");
              
        //■ 一覧/ツリー
        buf.append("<m_iTreeType>");
        // The element is named after the field. The field has no initializer, so an unset value
        // prints as 0, the default for an int.
        buf.append(this.m_iTreeType);
        buf.append("</m_iTreeType>");
        
        buf.append("</DisplayActionRequest>");
        
        return buf.toString();
    }
}

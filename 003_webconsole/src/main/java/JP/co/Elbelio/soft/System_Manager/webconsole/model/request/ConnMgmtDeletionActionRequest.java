/*
 * Holds the selected nodes for removal as a HashMap from node ID to node name. The setter replaces
 * the whole map. toString walks the map and writes one indexed pair of ID and name tags for each
 * entry.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

import java.util.HashMap;
import java.util.Iterator;

/**
 * リクエストクラス(選択ホストの削除)<BR>
 * 【定義概要】<BR>
 * リモートエントリー選択、削除のリクエストを定義する<BR>
 * <BR>
 */
public class ConnMgmtDeletionActionRequest extends Request {

	/** 選択されたノードID,ノード名 */
	HashMap m_hmNodeData = new HashMap();
	
    /**
     * @return 選択されたノードID,ノード名
     */
    public HashMap getNodeData() {
        return m_hmNodeData;
    }
    
    /**
     * @param hm セットする 選択されたノードID,ノード名
     */
    public void setNodeData(HashMap hm) {
        // toString calls keySet on this map, so a null passed here makes toString throw
        // NullPointerException.
        m_hmNodeData = hm;
    }

	/**
	 * 文字列化.<BR>
	 *    テスト用に本クラスの持つ情報を下記の形式の文字列にして返す.<BR>
	 * <ConnMgmtDeletionActionRequest><BR>
	 * <NodeId[n]>ノードID</NodeId[n]><BR>
	 * <NodeName[n]>ノード名</NodeName[n]><BR>
	 * </ConnMgmtDeletionActionRequest><BR>
	 * @return String 文字列化した本クラスの情報
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<ConnMgmtDeletionActionRequest> ");

	//■選択されたノードID、ノード名
		Integer key = null;
		String value = null;
		
        // HashMap defines no iteration order, so index i follows the map's internal order and not
        // the order of selection. Keys must be Integer and values String, or the casts throw
        // ClassCastException. A null key throws NullPointerException at intValue.
        Iterator hmIterator = m_hmNodeData.keySet().iterator();
        int i = 0;
        while(hmIterator.hasNext()){
        	key = (Integer)hmIterator.next();
        	value =(String) m_hmNodeData.get(key);
        	
		buf.append("<NodeId[" + String.valueOf(i) + "]>");
		buf.append(key.intValue());
		buf.append("</NodeId[" + String.valueOf(i) + "]>");

		buf.append("<NodeName[" + String.valueOf(i) + "]>");
		// Only the name can be null here. A null name is written as the marker string.
		if (value != null) {
			buf.append(value);
		} else {
			buf.append("@@@@@NULL_STRING@@@@@");
		}
		buf.append("</NodeName[" + String.valueOf(i) + "]>");
		i++;
        }
		 
		buf.append(" </ConnMgmtDeletionActionRequest>");
		
		return buf.toString();
	}
}

/*
 * Pairs a climb-trail list with a node list for the group list screen and renders matching
 * positions as indexed NodeData entries holding trail, node name and node type. Both lists must be
 * set for any entry to appear; if either is null, only the empty NodeList tags are written.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.util.ArrayList;

/**.
 * グループ一覧画面で使用するレスポンスデータのクラス{JP1/HSM }
 */

public class GroupListActionResponse
	extends Response
{

	/**
	 * Package-private rather than private, so classes in this package can read and replace both
	 * lists without going through the setters.
	 */
	ArrayList m_alClimbTrailList = null;
	ArrayList m_alNodeList = null;

	/**
	 * クライムトレイルリストを取得する { }
	 * @return alClimbTrailList
	 */
	public ArrayList getClimbTrailList()
	{
		return m_alClimbTrailList;
	}

	/** .
	 * クライムトレイルリストを設定する { }
	 * @param alClimbTrailList セットする alClimbTrailList
	 */
	public void setClimbTrailList(ArrayList alClimbTrailList)
	{
		m_alClimbTrailList = alClimbTrailList;
	}

	/**
	 * ノードリストを取得する { }
	 * @return alNodeList
	 */
	public ArrayList getNodeList()
	{
		return m_alNodeList;
	}

	/** .
	 * ノードリストを設定する { JP1/HSM }
	 * @param alNodeList セットする alNodeList
	 */
	public void setNodeList(ArrayList alNodeList)
	{
		m_alNodeList = alNodeList;
	}
	/**
	 * このクラスのインスタンスを読みやすい文字列として返す<br>
	 * <br>
	 *<b>＜利用形態＞<td></td></b><br>
	 *	Actionクラスから呼び出される。 <br>
	 * <br>
	 *<b>＜事前状態＞<td></td></b><br>
	 *	このクラスの各クラス変数は設定されている。<br>
	 *<b>＜事後状態＞<td></td></b><br>
	 *	各クラス変数をStringでまとめて返す。 <br>
	 * @return String
	 */
	public String toString()
	{
	    StringBuffer strRet = new StringBuffer();
	    
	    strRet.append("<GroupListActionResponse>");
	    strRet.append("<NodeList>");

		// ArrayListがnullでないかチェック
		if (  ( m_alClimbTrailList!=null )&&( m_alNodeList!=null )  ) {
	    	// Here the climb-trail list sets the count, the reverse of the group detail response.
	    	// The node list must be at least as long, and three trails make the loop write
	    	// NodeData[0] to NodeData[2].
	    	for(int i =0; i< m_alClimbTrailList.size(); i++)
	    	{
	    		strRet.append("<NodeData[" + String.valueOf(i) + "]>");
	    		
	    		String strClimbTrail = (String) m_alClimbTrailList.get(i);
	    		// A non-HsmNodeData entry throws ClassCastException, and a null entry throws
	    		// NullPointerException at getName below.
	    		HsmNodeData hndNodeData = (HsmNodeData) m_alNodeList.get(i);
	    		
	    		// Values are concatenated directly, so a null trail or node name appears as the
	    		// word null rather than the null marker.
	    		strRet.append("<ClimbTrail[" + String.valueOf(i) + "]>" + strClimbTrail + "</ClimbTrail[" + String.valueOf(i) + "]>");
	    		strRet.append("<NodeName[" + String.valueOf(i) + "]>" + hndNodeData.getName() + "</NodeName[" + String.valueOf(i) + "]>");
	    		strRet.append("<NodeType[" + String.valueOf(i) + "]>" + hndNodeData.getNodeType() + "</NodeType[" + String.valueOf(i) + "]>");
	    		
	    		strRet.append("</NodeData[" + String.valueOf(i) + "]>");
	    	}
		}

	    strRet.append("</NodeList>");
	    strRet.append("</GroupListActionResponse>");
	    
	    return strRet.toString();
	}
}

/*
 * Pairs two parallel lists for the group detail screen, one of lower-level node data and one of
 * their climb trails, and renders them as indexed NodeData entries. Index i in each list must
 * describe the same node, because toString reads both lists at the same position. Both lists must
 * be set; otherwise toString prints an empty NodeList.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.util.ArrayList;

/**
 * グループ詳細画面で使用するレスポンスデータのクラス
 *
 */
public class GroupDetailActionResponse
extends Response
{
	// 下位ノード情報が入った ArrayList
	private ArrayList m_alGroupInfo = null;
	// 下位ノードのクライムトレイルが入ったArrayList
	private ArrayList m_alClimbTrailInfo = null;

	/**
	 * 下位ノード情報が入った ArrayList を取得する<BR>
	 *
	 * @return List ArrayList
	 */
	public ArrayList getGroupInfo() {
		return m_alGroupInfo;
	}

	/**
	 * 下位ノード情報が入った ArrayList を設定する<BR>
	 * @param alList ArrayList
	 */
	public void setGroupInfo(ArrayList alList) {
		m_alGroupInfo = alList;
	}

	/**
	 * 下位ノードのクライムトレイルが入ったArrayList を取得 する<BR>
	 *
	 * @return ArrayList
	 */
	public ArrayList getClimbTrailInfo() {
		return m_alClimbTrailInfo;
	}

	/**
	 * 下位ノードのクライムトレイルが入ったArrayList を設定 する<BR>
	 *
	 * @param alList ArrayList
	 */
	public void setClimbTrailInfo(ArrayList alList) {
		m_alClimbTrailInfo = alList;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
	    StringBuffer strRet = new StringBuffer();

	    String strClimbTrail = null;
	    HsmNodeData hndNodeData = null;

	    strRet.append("<GroupDetailActionResponse>");
	    strRet.append("<NodeList>");

		// ArrayListがnullでないかチェック
		if (  ( m_alGroupInfo!=null )&&( m_alClimbTrailInfo!=null )  ) {
	    	// The node-info list sets the count, so the climb-trail list must be at least as long
	    	// or get throws IndexOutOfBoundsException; surplus trails are not printed.
	    	for(int i =0; i< m_alGroupInfo.size(); i++)
	    	{
	    		strRet.append("<NodeData[" + String.valueOf(i) + "]>");

	    		strClimbTrail = (String) m_alClimbTrailInfo.get(i);
	    		// Each entry must be an HsmNodeData or the cast throws ClassCastException. A null
	    		// entry throws NullPointerException at getName below.
	    		hndNodeData = (HsmNodeData) m_alGroupInfo.get(i);

	    		// No null marker is used here, so string concatenation writes a null trail or name
	    		// as the word null.
	    		strRet.append("<ClimbTrail[" + String.valueOf(i) + "]>" + strClimbTrail + "</ClimbTrail[" + String.valueOf(i) + "]>");
	    		strRet.append("<NodeName[" + String.valueOf(i) + "]>" + hndNodeData.getName() + "</NodeName[" + String.valueOf(i) + "]>");
	    		strRet.append("<NodeType[" + String.valueOf(i) + "]>" + hndNodeData.getNodeType() + "</NodeType[" + String.valueOf(i) + "]>");

	    		strRet.append("</NodeData[" + String.valueOf(i) + "]>");
	    	}
		}

	    strRet.append("</NodeList>");
	    strRet.append("</GroupDetailActionResponse>");
	    
		return strRet.toString();
	}
}

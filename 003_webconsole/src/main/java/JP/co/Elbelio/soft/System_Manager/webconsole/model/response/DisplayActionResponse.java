/*
 * Carries the tree-node list and a per-host detail table for the host display screens, and renders
 * both as tag text. Each entry of the node vector is itself a vector whose first four slots hold
 * climb trail, node name, icon URL and URL alt. The hashtable maps a climb-trail string to a
 * vector of host details. toString reads the node vector in index order and then enumerates the
 * table keys, so both fields must be set before it is called.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ホスト表示画面および、ホスト詳細表示画面で使用する、
 * レスポンスデータのクラス
 *
 */
public class DisplayActionResponse extends Response {

	private Vector m_vtNchildNodes;
	//各ツリーごとの「ルートノードからのクライムトレイル、ノード名、アイコンURL、URLAlt」名
	//を格納する　各ノードごとに一番目は「クライムトレイル」。
	//二番目は「ノード名」。三番目は「アイコンURL」。四番目は「URLAlt」となっている。
	private Hashtable m_htDetailedData;
	//各ホストごとの「クライムトレイル」と「Hostの詳細情報が入ったVector」が保存されている。

	/**
	 * vtNChildnodesを取得する { }
	 * @return vtNChildnodes
	 */
	public Vector getNChildNodes() {
		return m_vtNchildNodes;
	}

	/**.
	 * vtNChildNodesを設定する { }
	 * @param vtNChildNodes セットする vtNChildNodes
	 */
	public void setNChildNodes(Vector vtNChildNodes) {
		this.m_vtNchildNodes = vtNChildNodes;
	}

	/**
	 * htDetailedDataを取得する { }
	 * @return htDetailedData
	 */
	public Hashtable getDetailedData() {
		return m_htDetailedData;
	}

	/**.
	 * htDetailedDataを設定する { }
	 * @param htDetailedData セットする htDetailedData
	 */
	public void setDetailedData(Hashtable htDetailedData) {
		this.m_htDetailedData = htDetailedData;

	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString() {

		StringBuffer strRet = new StringBuffer();
		//文字列バッファー

		String strClimbTrail = null;
		//クライムトレイル
		String strName = null;
		//ノード名
		String strIconUrl = null;
		//アイコンURL
		String strUrlAlt = null;
		//URLAlt

		strRet.append("<DisplayActionResponse>");

		strRet.append("<m_vtNchildNodes>");

		// Neither field is null-checked, so an unset vector or table throws NullPointerException.
		// Each inner vector needs at least four elements, or get(3) throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < m_vtNchildNodes.size(); i++) {
			// toString is called on each of the four slots, so they must be non-null; the null
			// checks below then only catch a toString that itself returns null.
			strClimbTrail = ((Vector) m_vtNchildNodes.get(i)).get(0).toString(); //クライムトレイル
			strName = ((Vector) m_vtNchildNodes.get(i)).get(1).toString(); //ノード名
			strIconUrl = ((Vector) m_vtNchildNodes.get(i)).get(2).toString(); //アイコンURL
			strUrlAlt = ((Vector) m_vtNchildNodes.get(i)).get(3).toString(); //URLAlt

			// Node tags carry a one-based number, so index 0 becomes <TreeNode1>…</TreeNode1>.
			// Inside a node the order is climb trail, icon URL, node name, URL alt, which differs
			// from the slot order.
			strRet.append("<TreeNode");
			strRet.append(i + 1);
			strRet.append(">");

				strRet.append("<ClimbTrail>");
					strRet.append(strClimbTrail != null ? strClimbTrail: "@@@@@NULL_STRING@@@@@" );
				strRet.append("</ClimbTrail>");

				strRet.append("<IconUrl>");
					strRet.append(strIconUrl != null ? strIconUrl: "@@@@@NULL_STRING@@@@@" );
				strRet.append("</IconUrl>");

				strRet.append("<NodeName>");
					strRet.append(strName != null ? strName: "@@@@@NULL_STRING@@@@@" );
				strRet.append("</NodeName>");

				strRet.append("<URLAlt>");
					strRet.append(strUrlAlt != null ? strUrlAlt: "@@@@@NULL_STRING@@@@@" );
				strRet.append("</URLAlt>");

			strRet.append("</TreeNode");
			strRet.append(i + 1);
			strRet.append(">");
		}

		strRet.append("</m_vtNchildNodes>");

		strRet.append("<HashTable>");
		// table of Host details

		Enumeration e = m_htDetailedData.keys();
		//ハッシュテーブル中のクライムトレイルの値について繰り返し操作用オブジェクト

		Object obj = null;
		//クライムトレイルのキー

		Vector vtDetailData;
		//各ホストの詳細データを表すベクター

		while (e.hasMoreElements()) {
			// Hashtable key enumeration follows no defined order, so host entries may come out in
			// any order.
			obj = e.nextElement();
			// Keys must be Strings or this cast throws ClassCastException.
			String strKey = (String)obj;
					strRet.append("<ClimbTrail>");

						strRet.append(strKey);
							// Hashtable forbids null values, so an enumerated key always finds its
							// stored object here; a value that is not a Vector throws
							// ClassCastException.
							vtDetailData = (Vector) m_htDetailedData.get(obj);

							// Detail tags are zero-based, unlike the one-based TreeNode tags, so
							// the first detail is <DetailedData0>. The key text comes first inside
							// ClimbTrail, followed by the details, and each detail element must be
							// non-null because toString is called on it.
							for (int j = 0; j < vtDetailData.size(); j++) {
								strRet.append("<DetailedData");
								strRet.append(j);
								strRet.append(">");
								strRet.append(vtDetailData.get(j).toString());
								strRet.append("</DetailedData");
								strRet.append(j);
								strRet.append(">");
							}

					strRet.append("</ClimbTrail>");
		}

		strRet.append("</HashTable>");

		strRet.append("</DisplayActionResponse>");
		return strRet.toString();
	}
}

/*
 * Holds the inventory list tree as a Vector of node vectors and writes it out as XML-like text.
 * Each node vector gives four values in order: hierarchy, URL, node name and alternate URL.
 * setListTree must be given a non-null vector before toString walks the nodes from first to last.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.Vector;

/********************************************
 * 構成一覧画面アクションレスポンスデータクラス
 *******************************************/


public class InventoryListActionResponse extends Response {

	/**
	 * 構成一覧を取得する
	 * @return 構成一覧
	 */
	public Vector getListTree() {
		return m_vtListTree;
	}


	/**
	 * 構成一覧を設定する
	 * @param vtListTree 設定する構成一覧
	 */
	public void setListTree(Vector vtListTree) {
		this.m_vtListTree = vtListTree;
	}

	/**
	 * 構成一覧
	 */
	private Vector m_vtListTree = null;

    /**
     * 内容をXML化した文字列を返す
     * @see java.lang.Object#toString()
     */
	@Override
	public String toString(){
		StringBuffer sbOutputString = new StringBuffer(10);
		String stHierarchy = null;
		String stURL       = null;
		String stNodeName  = null;
		String stURLAlt    = null;
						
		sbOutputString.append("<InventoryListActionResponse>");
		sbOutputString.append("<ListTree>");
		
		//
		// 構成一覧画面のツリーを生成して、出力する
		//
		
		// ツリーの各ノードの内容の文字列を生成して追加する
		for (int i = 1; i <= m_vtListTree.size(); i++){
			// The counter starts at 1, so i-1 selects the node and i numbers its tag; three nodes
			// produce TreeNode1 to TreeNode3. A node with fewer than four elements makes get throw
			// ArrayIndexOutOfBoundsException.
			stHierarchy = ((Vector)m_vtListTree.get(i-1)).get(0).toString();
			stURL       = ((Vector)m_vtListTree.get(i-1)).get(1).toString();
			stNodeName  = ((Vector)m_vtListTree.get(i-1)).get(2).toString();
			stURLAlt    = ((Vector)m_vtListTree.get(i-1)).get(3).toString();
			
			//
			// ツリーを表す要素を開始
			//
			// ツリーのノードの開始タグをつける
			sbOutputString.append("<TreeNode" + i + ">");
			
			//
			// ヒエラルキーを追加する 
			//
			sbOutputString.append("<Hierarchy>");
			// A null element throws NullPointerException at the toString calls above, before this
			// check is reached.
			if(stHierarchy !=null){
				sbOutputString.append(stHierarchy);
			}else{
				sbOutputString.append("@@@@@NULL_STRING@@@@@");
			}
			sbOutputString.append("</Hierarchy>");
			
			
			//
			// URLを追加する
			//
			sbOutputString.append("<URL>");
			if(stURL !=null){
				sbOutputString.append(stURL);
			}else{
				sbOutputString.append("@@@@@NULL_STRING@@@@@");
			}
			sbOutputString.append("</URL>");
			
			
			//
			// ノード名を追加する
			//
			sbOutputString.append("<NodeName>");
			if(stNodeName !=null){
				sbOutputString.append(stNodeName);
			}else{
				sbOutputString.append("@@@@@NULL_STRING@@@@@");
			}
			sbOutputString.append("</NodeName>");
			
			
			//
			// 代替URLを追加する
			//
			sbOutputString.append("<URLAlt>");
			if(stURLAlt !=null){
				sbOutputString.append(stURLAlt);
			}else{
				sbOutputString.append("@@@@@NULL_STRING@@@@@");
			}
			sbOutputString.append("</URLAlt>");
			
			
			//
			// ツリーを表す要素を終了
			//
			// ツリーのノードの終了タグをつける 
			sbOutputString.append("</TreeNode" + i + ">");
			
		}
		// An empty tree vector produces an empty ListTree element.
		sbOutputString.append("</ListTree>");

		sbOutputString.append("</InventoryListActionResponse>");
		return sbOutputString.toString();
	}
}

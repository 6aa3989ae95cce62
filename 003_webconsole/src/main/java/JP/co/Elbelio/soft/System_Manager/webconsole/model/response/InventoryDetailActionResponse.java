/*
 * Holds a target name and a detail vector for the inventory detail screen, and writes them out as
 * XML-like text. In the detail vector, element 0 is a help string, element 1 is a URL, and each
 * later element is one table row, itself a Vector. toString walks these elements in order and
 * writes a marker string for null help or URL values. setDetailInfo must first be given a vector
 * with at least two elements.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.Vector;

/********************************************
 * 構成表示画面アクションレスポンスデータクラス
 *******************************************/


public class InventoryDetailActionResponse extends Response {

	/**
	 * 詳細情報を取得する
	 * @return 詳細情報
	 */
	public Vector getDetailInfo() {
		return m_vtDetailInfo;
	}

	/**
	 * 詳細情報を設定する
	 * @param vtDetailInfo 設定する詳細情報
	 */
	public void setDetailInfo(Vector vtDetailInfo) {
		this.m_vtDetailInfo = vtDetailInfo;
	}

	/**
	 * 詳細情報
	 * 詳細情報は、プロパティ要素を含んだベクタ。その要素となるベクタの中身は次のとおり
	 * 1要素目    詳細情報のヘルプメッセージの文字列
	 * 2要素目    リフレッシュ用URL
	 * 3要素目～   テーブルに表示するデータと項目(ベクタ)
	 */
	private Vector m_vtDetailInfo = null;

	/**
	 * このHTMLの対象(UserManagerなど)を取得する
	 * @return このHTMLの対象
	 */
	public String getTarget() {
		return m_stTarget;
	}

	/**
	 * このHTMLの対象(UserManagerなど)を設定する
	 * @param target このHTMLの対象
	 */
	public void setTarget(String target) {
		this.m_stTarget = target;
	}


	/**
	 * このHTMLの対象
	 */
	private String m_stTarget = null;

	
    /**
     * 内容をXML化した文字列を返す
     * @see java.lang.Object#toString()
     */
	@Override
	public String toString() {
		// The initial capacity of 10 only sets the starting buffer size; the buffer grows as text
		// is appended.
		StringBuffer sbOutputString = new StringBuffer(10);
		String stRet = "";
		String stHelp = null;
		String stUrl = null;
		String stCol = null;
				
		sbOutputString.append("<InventoryDetailActionResponse>");
		
		sbOutputString.append("<Target>");
		// The target is appended without a null check, so an unset target appears as the text
		// null, not as the marker used below.
		sbOutputString.append(m_stTarget);
		sbOutputString.append("</Target>");
		
		sbOutputString.append("<DetailInfo>");
		//
		// 1.Helpメッセージを追加する。
		//
		sbOutputString.append("<HelpString>");
		// The cast throws ClassCastException if element 0 is not a String, and get throws
		// ArrayIndexOutOfBoundsException if the vector is empty.
		stHelp = (String)m_vtDetailInfo.get(0);
		if(stHelp != null){
			sbOutputString.append(stHelp);
		}else{
			sbOutputString.append("@@@@@NULL_STRING@@@@@");
		}
		sbOutputString.append("</HelpString>");
		
		//
		// 2.リロード用URLを追加する。
		//
		sbOutputString.append("<HelpUrl>");
		stUrl = (String)m_vtDetailInfo.get(1);
		if(stUrl !=null){
			sbOutputString.append(stUrl);
		}else{
			sbOutputString.append("@@@@@NULL_STRING@@@@@");
		}
		sbOutputString.append("</HelpUrl>");
		
		//
		// 3.テーブルの中身を追加する。
		// ・1行を定義する要素のタグ
		//
		for (int i = 2; i < m_vtDetailInfo.size(); i++){
			//
			// 1行を表す要素を開始
			//
			sbOutputString.append("<TableRow" + i +">");
			// Rows begin at vector index 2, and the tag number is that index, so the first row is
			// TableRow2. A row whose first element is a String is treated as a two-cell pair and
			// must also have an element 1.
			if(((Vector)m_vtDetailInfo.get(i)).get(0) instanceof String){
				stCol = ((Vector)m_vtDetailInfo.get(i)).get(0).toString();
				stRet = ((Vector)m_vtDetailInfo.get(i)).get(1).toString();
				if(stCol !=null){
					sbOutputString.append("<TableData1>");
					sbOutputString.append(stCol);
					sbOutputString.append("</TableData1>");
				}else{
					sbOutputString.append("<TableData1>");
					sbOutputString.append("@@@@@NULL_STRING@@@@@");
					sbOutputString.append("</TableData1>");
				}
				
				if(stRet != null){
					sbOutputString.append("<TableData2>");
					sbOutputString.append(stRet);
					sbOutputString.append("</TableData2>");
				}else{
					sbOutputString.append("<TableData2>");
					sbOutputString.append("@@@@@NULL_STRING@@@@@");
					sbOutputString.append("</TableData2>");
				}
			}else{
				// Otherwise, every element of the row must itself be a Vector, and each one is
				// written in its Vector.toString form, such as [a, b], inside its own TableData1
				// cell.
				Vector vtValue = (Vector)m_vtDetailInfo.get(i);
				// このHTMLのテーブルデータの個数がわからないので全てTableData1の形で1行を構成する。
				for(int b = 0; b < vtValue.size(); b++){
					stRet = ((Vector)vtValue.get(b)).toString();
					if(stRet != null){
						sbOutputString.append("<TableData1>");
						sbOutputString.append(stRet);
						sbOutputString.append("</TableData1>");
					}else{
						sbOutputString.append("<TableData1>");
						sbOutputString.append("@@@@@NULL_STRING@@@@@");
						sbOutputString.append("</TableData1>");
					}
				}
				
			}
			//
			// 1行を表す要素を終了
			//
			sbOutputString.append("</TableRow" + i + ">");
		}
		
		sbOutputString.append("</DetailInfo>");
		sbOutputString.append("</InventoryDetailActionResponse>");
		return sbOutputString.toString();
	}
}

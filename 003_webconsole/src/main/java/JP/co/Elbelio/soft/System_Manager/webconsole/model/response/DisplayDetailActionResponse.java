/*
 * Holds the monitoring status table as a vector of row vectors and renders every cell inside
 * nested RowData and data tags numbered from zero.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import java.util.Vector;

/**
 * ホスト表示一覧の DiplayActionリクエスト に対するレスポンス
 *
 */

public class DisplayDetailActionResponse extends Response{

	// Monitoring Status Table data
	private Vector m_vtTableContent = null;


	/**
	 * パラメータ列の Vector を取得<BR>
	 * @return Vector
	 */
	public Vector getTableContent() {
		return m_vtTableContent;
	}

	/**
	 * パラメータ列の Vector を設定する<BR>
	 * @param tableContent Vector
	 */
	public void setTableContent(Vector tableContent) {
		m_vtTableContent = tableContent;
	}

	/**
	 * このクラスのインスタンスを読みやすい文字列として返す
	 *
	 * @return String
	 */
	public String toString()
	{
	    StringBuffer strRet = new StringBuffer();

	    strRet.append("<DisplayDetailActionResponse>");

	    strRet.append("<TableData>");

	    // The table must be set and every row must be a Vector, since neither is checked. Cells go
	    // through StringBuffer.append(Object), so a null cell prints null. Two rows of three cells
	    // write RowData[0] and RowData[1], each holding data[0] to data[2].
	    for(int i=0; i< m_vtTableContent.size(); i++) {
	    	strRet.append("<RowData[" + i+ "]>");
	    	for(int j = 0; j< ((Vector)m_vtTableContent.get(i)).size(); j++){
	    		strRet.append("<data[" + j + "]>");
		    	strRet.append(((Vector)m_vtTableContent.get(i)).get(j));
		    	strRet.append("</data[" + j + "]>");
	    	}
	    	strRet.append("</RowData[" + i+ "]>");
	    }

	    strRet.append("</TableData>");
	    strRet.append("</DisplayDetailActionResponse>");

		return strRet.toString();
	}

}

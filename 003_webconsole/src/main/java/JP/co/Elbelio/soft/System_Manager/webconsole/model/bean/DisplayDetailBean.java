/*
 * Holds a detail-view table made of a list of header strings and a vector of row vectors, and
 * renders both as tagged text in toString. Both parts have to be set before toString is called,
 * because that method reads them without checking for null.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.ArrayList;
import java.util.Vector;

/**
 * このクラスは、表の詳細表示データを管理します
 * 
 */
public class DisplayDetailBean {
		
	/**
	 * 表のヘッダー配列
	 */
	private ArrayList tableHeader;
	
	/**
	 * 表のボディ配列
	 */
	private Vector tableContent;
	
	/**
	 * tableContentを取得する関数
	 * @param none
	 * @return Vector : tableContent
	 */
	public Vector getTableContent() {
		return this.tableContent;
	}
	
	
	/**
	 * tableContentを設定する関数
	 * @param Vector : tableContent
	 * @return none              
	 */
	public void setTableContent(Vector tableContent) {
		this.tableContent = tableContent;
	}
	
	/**
	 * tableHeaderを取得する関数
	 * @param なし
	 * @return ArrayList : tableHeader
	 */
	public ArrayList getTableHeader() {
		return this.tableHeader;
	}
	
	/**
	 * tableHeaderを設定する関数
	 * @param ArrayList : tableHeader
	 * @return なし
	 */
	public void setTableHeader(ArrayList tableHeader) {
		this.tableHeader = tableHeader;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		
		StringBuffer buf = new StringBuffer();
		String sendData = null;
		
		buf.append("<DisplayDetailBean>");	
		buf.append("<TableData>");  
		
		// Each header is cast to String, so a non-String entry throws ClassCastException, and a
		// null tableHeader throws NullPointerException here. Tags carry the zero-based column
		// index, as in ColumnHeader[0].
		for(int i = 0; i < this.tableHeader.size(); i++) {
			buf.append("<ColumnHeader[" + String.valueOf(i) + "]>");
			sendData = (String)tableHeader.get(i);
			buf.append(sendData);
			buf.append("</ColumnHeader[" + String.valueOf(i) + "]>");

		}
		
		for(int i = 0; i < this.tableContent.size(); i++) {
			buf.append("<RowData[" + i + "]>");	
			// Each row must itself be a Vector. Its cells go through StringBuffer.append(Object),
			// so any element type is accepted and a null cell prints as "null".
			for(int j = 0; j < ((Vector)this.tableContent.get(i)).size(); j++) {
				buf.append("<data[" + j + "]>");			
				buf.append(((Vector)(this.tableContent.get(i))).get(j));
				buf.append("</data[" + j + "]>");	
			}
			buf.append("</RowData[" + i + "]>");	
		}
		
		buf.append("</DisplayDetailBean>");	

		
		buf.append("</TableData>");
		return buf.toString();
	}
}

/*
 * Carries a group detail table, a vector of header strings plus a vector of row vectors, and
 * renders it as tagged text in toString. Either vector may be null, and the matching section is
 * then written empty. Each row cell is either an HsmUrlData, printed through its own toString, or
 * a String.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.util.Vector;

/**
 * このクラスは、グループ詳細の表データを管理します
 * 
 */
public class GroupDetailBean {
	
	/**
	 * グループ一覧の表形式出力をする際のテーブルデータ．
	 * それぞれの列の要素はVectorである．
	 */
	private Vector groupTableData = null;
	
	/**
	 * グループ一覧の表形式出力をする際のヘッダデータ
	 */
	private Vector headerData = null;
	
	/**
	 * テーブルデータを取得する関数
	 * @param なし
	 * @return groupTableData
	 */
	public Vector getGroupTableData() {
		return this.groupTableData;
	}
	
	/**
	 * テーブルデータを設定する関数
	 * @param groupTableData
	 * @return なし
	 */
	public void setGroupTableData(Vector groupTableData) {
		this.groupTableData = groupTableData;
	}
	
	/**
	 * ヘッダデータを取得する関数
	 * @param なし
	 * @return headerData
	 */
	public Vector getHeaderData() {
		return headerData;
	}
	
	/**
	 * ヘッダデータを設定する関数
	 * @param headerData
	 * @return なし
	 */
	public void setHeaderData(Vector headerData) {
		this.headerData = headerData;
	}
	
	/**
	 * 変数をテキストとして扱って出力する関数
	 * @param なし
	 * @return String 変数値（Vector・テキスト）
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("<GroupDetailBean>");
		
		String tempStr = null;
		Vector tempVec = null;
		
		//ヘッダを表すデータの出力
		buf.append("<GroupHeaderData>");
		if(this.headerData != null) {
			for(int i = 0; i < this.headerData.size(); i++) {
				tempStr = (String)this.headerData.get(i);
				buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
				// Headers are joined with colons and no trailing separator, so ["A","B","C"]
				// yields A:B:C. A null entry prints as the @@@@@NULL_STRING@@@@@ marker.
				if (i < this.headerData.size() - 1)
					buf.append(":");
			}
		}
		buf.append("</GroupHeaderData>");
		
		//テーブルデータの出力
		buf.append("<GroupTableData>");
		if(this.groupTableData != null) {
			for(int i = 0; i < this.groupTableData.size(); i++) {
				tempVec = (Vector)this.groupTableData.get(i);
				
				//行の出力
				buf.append("<RowData[" + String.valueOf(i) + "]>");
				
				// The cell position picks the tag: 0 is ClimbTrail, 1 IconUrl, 2 Name, 3
				// DomainName and 4 SiteName. Every index from 5 on is tagged NodeId, so a
				// seven-cell row yields two NodeId elements.
				for(int j = 0; j < tempVec.size(); j++) {
					//タグの出力
					if(j == 0) buf.append("<ClimbTrail>");
					else if(j == 1) buf.append("<IconUrl>");
					else if(j == 2) buf.append("<Name>");
					else if(j == 3) buf.append("<DomainName>");
					else if(j == 4) buf.append("<SiteName>");
					else buf.append("<NodeId>");
					
					// Cells that are not HsmUrlData are cast to String, so any other type throws
					// ClassCastException. A null cell passes the cast and is replaced by the null
					// marker on the next line.
					tempStr = tempVec.get(j) instanceof HsmUrlData ? 
								((HsmUrlData)tempVec.get(j)).toString() : (String)tempVec.get(j);
					buf.append(null != tempStr ? tempStr : "@@@@@NULL_STRING@@@@@");
					
					if(j == 0) buf.append("</ClimbTrail>");
					else if(j == 1) buf.append("</IconUrl>");
					else if(j == 2) buf.append("</Name>");
					else if(j == 3) buf.append("</DomainName>");
					else if(j == 4) buf.append("</SiteName>");
					else buf.append("</NodeId>");
				}
				buf.append("</RowData[" + String.valueOf(i) + "]>");
			}
		}
		buf.append("</GroupTableData>");
		
		buf.append("</GroupDetailBean>");
		
		return buf.toString();
	}
}

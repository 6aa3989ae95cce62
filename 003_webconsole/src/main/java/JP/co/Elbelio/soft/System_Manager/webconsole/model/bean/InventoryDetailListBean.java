/*
 * Holds an inventory detail view, a climb trail string plus a positional detailInfo vector, and
 * renders both as tagged text in toString. detailInfo holds help text at index 0, a help URL at
 * index 1 and table rows from index 2 on. It must therefore be set and hold at least two entries
 * before toString runs.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.Vector;

public class InventoryDetailListBean {
	
	/**
	 * 詳細情報を表すVector
	 */
	private Vector detailInfo = null;
	
	/**
	 * ClimbTrail
	 */
	private String climbTrail = null;
	
	/**
	 * climbTrailを取得する関数
	 * @return climbTrail
	 */
	public String getClimbTrail() {
		return this.climbTrail;
	}
	
	/**
	 * climbTrailを設定する関数
	 * @param climbTrail
	 * @return none
	 */
	public void setClimbTrail(String climbTrail) {
		this.climbTrail = climbTrail;
	}
	
	/**
	 * detailInfoを取得する関数
	 * @param なし
	 * @return detailInfo
	 */
	public Vector getDetailInfo() {
		return this.detailInfo;
	}
	
	/**
	 * detailInfoを設定する関数
	 * @param detailInfo
	 * @return なし
	 */
	public void setDetailInfo(Vector detailInfo) {
		this.detailInfo = detailInfo;
	}
	
	/**
	 * 内容を表す文字列の作成
	 * @param なし
	 * @return 生成文字列
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		String sendData = null;
		String sendData1 = null;
		String sendData2 = null;
		Vector sendData3 = null;
		
		buf.append("<InventoryDetailListBean>");
		
		//ClimbTrailの出力
		buf.append("<ClimbTrail>");
		sendData = null != this.climbTrail ? this.climbTrail : "@@@@@NULL_STRING@@@@@";
		buf.append(sendData);
		buf.append("</ClimbTrail>");
		
		buf.append("<DetailInfo>");
		
		//HelpString,HelpUrlの出力
		buf.append("<HelpString>");
		sendData = (String)this.detailInfo.get(0);
		buf.append(sendData != null ? sendData : "@@@@@NULL_STRING@@@@@");
		buf.append("</HelpString>");
		
		buf.append("<HelpUrl>");
		sendData = (String)this.detailInfo.get(1);
		buf.append(sendData != null ? sendData : "@@@@@NULL_STRING@@@@@");
		buf.append("</HelpUrl>");
		
		//表に出力する内容
		for(int i = 2; i < this.detailInfo.size(); i++) {
			//Rowタグの出力
			buf.append("<TableRow" + i + ">");
			
			// A row whose first element is a String is treated as a two-column pair, and element 1
			// is read as well. Otherwise every element of the row is expected to be a Vector; each
			// one is printed with Vector.toString under its own TableData1 tag.
			if(((Vector)this.detailInfo.get(i)).get(0) instanceof String) {
				sendData1 = ((Vector)this.detailInfo.get(i)).get(0).toString();
				sendData2 = ((Vector)this.detailInfo.get(i)).get(1).toString();
				buf.append("<TableData1>");
				buf.append(sendData1 != null ? sendData1 : "@@@@@NULL_STRING@@@@@");
				buf.append("</TableData1>");
				
				buf.append("<TableData2>");
				buf.append(sendData2 != null ? sendData2 : "@@@@@NULL_STRING@@@@@");
				buf.append("</TableData2>");
			}
			else {
				sendData3 = (Vector)this.detailInfo.get(i);
				for(int j = 0; j < sendData3.size(); j++) {
					sendData1 = ((Vector)sendData3.get(j)).toString();
					buf.append("<TableData1>");
					buf.append(sendData1 != null ? sendData1 : "@@@@@NULL_STRING@@@@@");
					buf.append("</TableData1>");
				}
			}
			// Row tags keep the detailInfo index, so numbering starts at 2. A five-entry
			// detailInfo therefore produces TableRow2 through TableRow4.
			buf.append("</TableRow" + i + ">");
		}
		buf.append("</DetailInfo>");
		buf.append("</InventoryDetailListBean>");
		
		return buf.toString();
	}
}

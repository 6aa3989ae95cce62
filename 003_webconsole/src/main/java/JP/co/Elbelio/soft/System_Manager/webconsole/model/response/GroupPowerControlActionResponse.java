/*
 * Response for the group power control action; it holds no data of its own, so toString returns an
 * empty GroupPowerControlActionResponse element.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * グループ電源制御実行アクションレスポンスデータクラス
 * 
 *******************************************/

public class GroupPowerControlActionResponse extends Response {

	/**
	 * コンストラクタ
	 */
	public GroupPowerControlActionResponse(){
		;
	}
	
	/**
	 * 内容の文字列化を行う
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		// 開始タグをつける
		sb.append("<GroupPowerControlActionResponse>");
		
		// 含まれるデータはないので単に終了タグを返す
		sb.append("</GroupPowerControlActionResponse>");
		
		return sb.toString();
	}

}

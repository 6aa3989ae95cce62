/*
 * Response for the logout action; it holds no data, so toString returns an empty
 * LogoutActionResponse element.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * ログアウトアクションレスポンスデータクラス
 *******************************************/

public class LogoutActionResponse extends Response {
	/**
	 * コンストラクタ
	 */
	public LogoutActionResponse(){
		;
	}

	/**
	 * 内容の文字列化を行う
	 */
	public String toString(){
		// The base class string is not used; the method returns only the locally built element.
		super.toString();
		StringBuffer sb = new StringBuffer();
		
		// 開始タグをつける
		sb.append("<LogoutActionResponse>");
		
		// 含まれるデータはないので単に終了タグを返す
		sb.append("</LogoutActionResponse>");
		
		return sb.toString();
	}
}

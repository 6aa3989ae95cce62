/*
 * Response for the login action; it holds no data, so toString returns an empty
 * LoginAuthActionResponse element.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/********************************************
 * ログインアクションレスポンスデータクラス
 *******************************************/

public class LoginAuthActionResponse extends Response {
	/**
	 * コンストラクタ
	 */
	public LoginAuthActionResponse(){
		;
	}

	/**
	 * 内容の文字列化を行う
	 */
	public String toString(){
		// The base class result is thrown away; only the element built below is returned.
		super.toString();
		StringBuffer sb = new StringBuffer();
		
		// 開始タグをつける
		sb.append("<LoginAuthActionResponse>");
		
		// 含まれるデータはないので単に終了タグを返す
		sb.append("</LoginAuthActionResponse>");
		
		return sb.toString();
	}
}

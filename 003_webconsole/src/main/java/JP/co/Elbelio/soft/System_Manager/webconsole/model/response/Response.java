/*
 * Empty base class shared by the web console action responses.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Webコンソールアクションレスポンスデータ基底クラス
 */
public class Response
{
	/**
	 * コンストラクタ
	 */
	public Response(){
		;
	}
}

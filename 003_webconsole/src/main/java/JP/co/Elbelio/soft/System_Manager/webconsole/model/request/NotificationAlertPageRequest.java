package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 *
 * 通知アラートページ要求クラスです。
 *
 */
public class NotificationAlertPageRequest extends AlertCommonRequest {

	/**
	 * コンストラクタです。
	 *
	 */
	public NotificationAlertPageRequest() {

	}

}

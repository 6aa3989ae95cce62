package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import java.util.Locale;

/**
 * 例外クラス
 *
 */
public class WcException extends Exception {
	
	/** MessageID **/
	private String m_stMessageId = null;
	
	/** Message **/
	private String m_stMessage = null;
	
	/** Locale **/
	private Locale m_objLocale = null;
	
	/**
	 * MessageIDの取得
	 * @return String : id
	 */
	public String getMessageId(){
		return m_stMessageId;
	}
	/**
	 * Messageの取得
	 * @return String : message
	 */
	public String getMessage(){
		// This overrides Throwable.getMessage, so callers get the resolved text rather than the
		// message ID.
		return m_stMessage;
	}
	
	/**
	 * コンストラクタ
	 * @param String :  メッセージID
	 */
	public WcException(String stId) {

		// The JVM default locale picks the language, not the locale of the request.
		m_objLocale = Locale.getDefault();
		
		//メッセージ保持
		m_stMessageId = stId;
		// The text is looked up once, here in the constructor; later changes to the locale do not
		// affect it.
		m_stMessage = ResourceBundler.getResourceBundle("messageResources").getMessage(m_objLocale, stId);
	}

	/**
	 * コンストラクタ
	 * @param String :   メッセージID
	 * @param String :  メッセージに表示したい情報
	 */
	public WcException(String stId, String objArg0) {
		
		//ロケール取得
		m_objLocale = Locale.getDefault();
		
		//メッセージ保持
		m_stMessageId = stId;
		// objArg0 fills the {0} placeholder of the message.
		m_stMessage = ResourceBundler.getResourceBundle("messageResources").getMessage(m_objLocale, m_stMessageId, objArg0);
	}
	
	/**
	 * コンストラクタ
	 * @param String :   メッセージID
	 * @param String[] : メッセージに表示したい情報配列
	 */
	public WcException(String stId, String[] objArg) {
		
		//ロケール取得
		m_objLocale = Locale.getDefault();
		
		//メッセージ保持
		m_stMessageId = stId;
		// The array elements fill placeholders {0}, {1} and so on, in array order.
		m_stMessage = ResourceBundler.getResourceBundle("messageResources").getMessage(m_objLocale, m_stMessageId, objArg);
	}
}

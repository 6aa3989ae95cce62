/*
 * Holds the message IDs that the web console uses as keys for its message texts, with one String
 * constant per message. Each value is KASM followed by five characters, a hyphen and one letter,
 * and the grouping comments mark the -I entries as notification messages. WcException turns such
 * an ID into text by looking it up, in the default locale and with any arguments, in the
 * messageResources bundle it gets through ResourceBundler. The constants are not kept in value
 * order, so search by value before adding one, to avoid reusing an ID.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

public interface MessageConstant {

	/**
	 * MSG_COMMON_POSITIVE_INTEGER_CHECK 
	 */
	public static final String MSG_COMMON_POSITIVE_INTEGER_CHECK = "KASM1801F-E";

	/*
	 *  ************************************************************
	 *  コンソール共通（KASM18000 - KASM18999）
	 *  ************************************************************
	 */
	/**
	 * MSG_GROUP_COMP_SELECT_CHECK 
	 */
	public static final String MSG_GROUP_COMP_SELECT_CHECK = "KASM18024-E";

	/**
	 * MSG_LOGIN_FAIL_ATTEST 
	 */
	public static final String MSG_LOGIN_FAIL_ATTEST = "KASM18027-E";

	/**
	 * MSG_COMMON_AGENT_SERVICE_ERROR 
	 */
	public static final String MSG_COMMON_AGENT_SERVICE_ERROR = "KASM18028-E";
	
	/**
	 * 内部処理エラー
	 * MSG_COMMON_INTERNAL_ERROR 
	 */
	public static final String MSG_COMMON_INTERNAL_ERROR = "KASM18029-E";


	/**
	 * MSG_LOGIN_ALREADY_LOGOUT 
	 */
	public static final String MSG_LOGIN_ALREADY_LOGOUT = "KASM1802A-E";

	/**
	 * MSG_COMMON_CONFIRM_CHANGED 
	 */
	public static final String MSG_COMMON_CONFIRM_CHANGED = "KASM1802C-Q";

	/**
	 * MSG_COMMON_RANGE_CHECK 
	 */
	public static final String MSG_COMMON_RANGE_CHECK = "KASM1802D-E";

	/**
	 * MSG_REGIST_AGENT_FAILURE 
	 */
	public static final String MSG_REGIST_AGENT_FAILURE = "KASM1802E-E";

	/**
	 * MSG_HOST_UNCONNECTION_ERROR 
	 */
	public static final String MSG_HOST_UNCONNECTION_ERROR = "KASM18032-E";

	/**
	 * MSG_ALERT_DATE_ERROR 
	 */
	public static final String MSG_ALERT_DATE_ERROR = "KASM18033-E";

	/**
	 * MSG_GROUP_SUBGROUP_ERROR 
	 */
	public static final String MSG_GROUP_SUBGROUP_ERROR = "KASM18035-E";

	/**
	 * MSG_GROUP_REPEAT_ERROR 
	 */
	public static final String MSG_GROUP_REPEAT_ERROR = "KASM18037-E";
	
	/**
	 * 0もしくは正の整数チェック
	 * MSG_COMMON_ZERO_OR_POSITIVE_INTEGER_CHECK 
	 */
	public static final String MSG_COMMON_ZERO_OR_POSITIVE_INTEGER_CHECK = "KASM1803B-E";

	/**
	 * MSG_GROUP_ROOT_ERROR 
	 */
	public static final String MSG_GROUP_ROOT_ERROR = "KASM1803C-E";

	/**
	 * MSG_LOGIN_NOT_SET_WEBCONSOLE_PASSWORD 
	 */
	public static final String MSG_LOGIN_NOT_SET_WEBCONSOLE_PASSWORD = "KASM180F5-E";
	
	/**
	 * Managerのパスワードが未設定
	 * MSG_LOGIN_NOT_SET_MANAGER_PASSWORD 
	 */
	public static final String MSG_LOGIN_NOT_SET_MANAGER_PASSWORD = "KASM180F6-E";
	
	/**
	 * WebGatewayのIPユーザアカウントが未設定
	 * MSG_LOGIN_NOT_SET_WEBGATEWAY_PASSWORD 
	 */
	public static final String MSG_LOGIN_NOT_SET_WEBGATEWAY_PASSWORD = "KASM180F7-E";
	
	/**
	 * WebGatewayのIPユーザアカウントのパスワードが間違っていた
	 * MSG_LOGIN_WRONG_WEBGATEWAY_PASSWORD 
	 */
	public static final String MSG_LOGIN_WRONG_WEBGATEWAY_PASSWORD = "KASM180F8-E";
	
	/**
	 * MSG_ALERT_DATE_NOT_INPUT 
	 */
	public static final String MSG_ALERT_DATE_NOT_INPUT = "KASM1803F-E";

	/**
	 * MSG_ALERT_DATE_NOT_EXIST 
	 */
	public static final String MSG_ALERT_DATE_NOT_EXIST = "KASM18040-E";

	/**
	 * MSG_HOST_CONNECTION_ERROR 
	 */
	public static final String MSG_HOST_CONNECTION_ERROR = "KASM18041-W";

	/**
	 * MSG_ALERT_CHECK_ANNULMENT 
	 */
	public static final String MSG_ALERT_CHECK_ANNULMENT = "KASM18042-Q";

	/**
	 * MSG_GROUP_NON_AGENT_ERROR 
	 */
	public static final String MSG_GROUP_NON_AGENT_ERROR = "KASM18043-E";
	
	/**
	 * サーブレットコンテナのエラー時に表示するエラーメッセージ
	 * MSG_SERVLET_ERROR 
	 */
	public static final String MSG_SERVLET_ERROR = "KASM18044-E";
	
	/**
	 * Agent登録時における、Agent登録先ホストの指定方法が、「IPアドレスを入力」の場合、
	 * IPアドレス欄に半角数字と"."以外の文字が入力されている場合に表示される。
	 */
	public static final String MSG_RGTAGT_IP_HOST_NAME_ERROR = "KASM18047-E";
	
	/**
	 *  ************************************************************
	 *  コンソール通告メッセージ（KASM18000 - KASM18999）
	 *  ************************************************************
	 */
	/**
	 * 通告メッセージ
	 * GROUP_CREATE_COMPLETE_MESSAGE 
	 */
	public static final String GROUP_CREATE_COMPLETE_MESSAGE ="KASM18048-I";

	/**
	 * 通告メッセージ
	 * GROUP_NAME_EDIT_COMPLETE_MESSAGE 
	 */
	public static final String GROUP_NAME_EDIT_COMPLETE_MESSAGE ="KASM18049-I";

	/**
	 * 通告メッセージ
	 * GROUP_ADD_MACHINE_COMPLETE_MESSAGE 
	 */
	public static final String GROUP_ADD_MACHINE_COMPLETE_MESSAGE ="KASM1804A-I";

	/**
	 * 通告メッセージ
	 * ENVSET_DETAIL_COMPLETE_MESSAGE 
	 */
	public static final String ENVSET_DETAIL_COMPLETE_MESSAGE ="KASM1804B-I";

	/**
	 * 通告メッセージ
	 * REGIST_AGENT_COMPLETE_MESSAGE 
	 */
	public static final String REGIST_AGENT_COMPLETE_MESSAGE ="KASM1804C-I";

	/**
	 * MSG_ALERT_CHECK_CONFIRM 
	 */
	public static final String MSG_ALERT_CHECK_CONFIRM ="KASM1804E-E";

	/**
	 * MSG_COMMON_FORMAT_CHECK 
	 */
	public static final String MSG_COMMON_FORMAT_CHECK ="KASM1804F-E";

	/**
	 *  ************************************************************
	 *  コンソール警告メッセージ（KASM18000 - KASM19999）
	 *  ************************************************************
	 */
	
	/**
	 * ManagerとInmの接続がエラー
	 * MSG_COMMON_MANAGER_SERVICE_ERROR 
	 */
	public static final String MSG_COMMON_MANAGER_SERVICE_ERROR ="KASM18050-E";


	/**
	 * MSG_ALERTLOG_NO_DATA 
	 */
	public static final String MSG_ALERTLOG_NO_DATA ="KASM18060-W";

	/**
	 * MSG_ALERT_NO_DATA 
	 */
	public static final String MSG_ALERT_NO_DATA ="KASM18061-W";

	/**
	 * MSG_ALERTLOG_DELETE_FAIL_ERROR 
	 */
	public static final String MSG_ALERTLOG_DELETE_FAIL_ERROR ="KASM18070-E";

	/**
	 * MSG_ALERT_CONFIRM_FAIL_ERROR 
	 */
	public static final String MSG_ALERT_CONFIRM_FAIL_ERROR ="KASM18071-E";

	/**
	 * MSG_ALERT_DELETE_FAIL_ERROR 
	 */
	public static final String MSG_ALERT_DELETE_FAIL_ERROR ="KASM18072-E";

	/**
	 * MSG_AGENT_REGIST_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_REGIST_FAIL_ERROR ="KASM18073-E";

	/**
	 * MSG_GATEWAY_GET_FAIL_ERROR 
	 */
	public static final String MSG_GATEWAY_GET_FAIL_ERROR ="KASM18074-E";

	/**
	 * MSG_GATEWAY_ALERTSETTING_FAIL_ERROR 
	 */
	public static final String MSG_GATEWAY_ALERTSETTING_FAIL_ERROR ="KASM18075-E";

	/**
	 * MSG_AGENT_GET_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_GET_FAIL_ERROR ="KASM18076-E";

	/**
	 * MSG_AGENT_NETSETTING_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_NETSETTING_FAIL_ERROR ="KASM18077-E";

	/**
	 * MSG_AGENT_ALERTSETTING_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_ALERTSETTING_FAIL_ERROR ="KASM18078-E";

	/**
	 * MSG_AGENT_ATTRSETTING_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_ATTRSETTING_FAIL_ERROR ="KASM18079-E";

	/**
	 * MSG_AGENT_THRSLDSETTING_FAIL_ERROR 
	 */
	public static final String MSG_AGENT_THRSLDSETTING_FAIL_ERROR ="KASM1807A-E";

	/**
	 * MSG_MANAGER_GET_FAIL_ERROR 
	 */
	public static final String MSG_MANAGER_GET_FAIL_ERROR ="KASM1807B-E";

	/**
	 * MSG_MANAGER_NETSETTING_FAIL_ERROR 
	 */
	public static final String MSG_MANAGER_NETSETTING_FAIL_ERROR ="KASM1807C-E";

	/**
	 * MSG_PASSWORD_CHECK 
	 */
	public static final String MSG_PASSWORD_CHECK ="KASM18080-E";

	/**
	 * MSG_PAGE_CHECK 
	 */
	public static final String MSG_PAGE_CHECK ="KASM18081-E";

	/**
	 * MSG_GROUP_CHECK 
	 */
	public static final String MSG_GROUP_CHECK ="KASM18082-E";

	/**
	 * MSG_HOST_CHECK 
	 */
	public static final String MSG_HOST_CHECK ="KASM18083-E";

	/**
	 * MSG_ALERTNUM_CHECK 
	 */
	public static final String MSG_ALERTNUM_CHECK ="KASM18084-E";

	/**
	 * MSG_AGENT_TIMEOUT_CHECK 
	 */
	public static final String MSG_AGENT_TIMEOUT_CHECK ="KASM18085-E";

	/**
	 * MSG_KEEPALIVE_CHECK 
	 */
	public static final String MSG_KEEPALIVE_CHECK ="KASM18086-E";

	/**
	 * MSG_KEEPTIME_CHECK 
	 */
	public static final String MSG_KEEPTIME_CHECK ="KASM18087-E";

	/**
	 * MSG_DISKVOL_CHECK 
	 */
	public static final String MSG_DISKVOL_CHECK ="KASM18088-E";

	/**
	 * MSG_ALERTTRIGER_CHECK 
	 */
	public static final String MSG_ALERTTRIGER_CHECK ="KASM18089-E";

	/**
	 * MSG_USAGERATE_CHECK 
	 */
	public static final String MSG_USAGERATE_CHECK ="KASM1808A-E";

	/**
	 * MSG_USAGEINTERVAL_CHECK 
	 */
	public static final String MSG_USAGEINTERVAL_CHECK ="KASM1808B-E";

	/**
	 * MSG_SAMPLING_CHECK 
	 */
	public static final String MSG_SAMPLING_CHECK ="KASM1808C-E";

	/**
	 * MSG_MANAGER_TIMEOUT_CHECK 
	 */
	public static final String MSG_MANAGER_TIMEOUT_CHECK ="KASM1808D-E";

	/**
	 * MSG_TREE_GET_FAIL_ERROR 
	 */
	public static final String MSG_TREE_GET_FAIL_ERROR ="KASM18090-E";

	/**
	 * MSG_INV_GET_FAIL_ERROR 
	 */
	public static final String MSG_INV_GET_FAIL_ERROR ="KASM18091-E";

	/**
	 * MSG_ALERTLOG_GET_FAIL_ERROR 
	 */
	public static final String MSG_ALERTLOG_GET_FAIL_ERROR ="KASM18092-E";

	/**
	 * MSG_ALERT_GET_FAIL_ERROR 
	 */
	public static final String MSG_ALERT_GET_FAIL_ERROR ="KASM18093-E";

	/**
	 * MSG_ALERT_LOG_GET_FAIL_ERROR 
	 */
	public static final String MSG_ALERT_LOG_GET_FAIL_ERROR ="KASM18094-E";

	/**
	 * MSG_ALERT_SERCH_GET_FAIL_ERROR 
	 */
	public static final String MSG_ALERT_SERCH_GET_FAIL_ERROR ="KASM18095-E";

	/**
	 * MSG_GROUP_GET_FAIL_ERROR 
	 */
	public static final String MSG_GROUP_GET_FAIL_ERROR ="KASM18096-E";

	/**
	 * MSG_GROUP_ATTR_GET_FAIL_ERROR 
	 */
	public static final String MSG_GROUP_ATTR_GET_FAIL_ERROR ="KASM18097-E";

	/**
	 * MSG_AGENT_SELECT_CHECK 
	 */
	public static final String MSG_AGENT_SELECT_CHECK ="KASM180A0-E";

	/**
	 * MSG_ALERTLOG_SELECT_CHECK 
	 */
	public static final String MSG_ALERTLOG_SELECT_CHECK ="KASM180A1-E";

	/**
	 * MSG_ALERT_SELECT_CHECK 
	 */
	public static final String MSG_ALERT_SELECT_CHECK ="KASM180A2-E";

	/**
	 * MSG_GROUP_SELECT_CHECK 
	 */
	public static final String MSG_GROUP_SELECT_CHECK ="KASM180A3-E";

	/**
	 * MSG_GROUPTREE_SELECT_CHECK 
	 */
	public static final String MSG_GROUPTREE_SELECT_CHECK ="KASM180A4-E";

	/**
	 * MSG_COMPUTER_SELECT_CHECK 
	 */
	public static final String MSG_COMPUTER_SELECT_CHECK ="KASM180A5-E";

	/**
	 * MSG_POWERON_SELECT_WARN 
	 */
	public static final String MSG_POWERON_SELECT_WARN ="KASM180B0-E";

	/**
	 * MSG_POWEROFF_SELECT_WARN 
	 */
	public static final String MSG_POWEROFF_SELECT_WARN ="KASM180B1-E";

	/**
	 * MSG_FORCED_SELECT_WARN 
	 */
	public static final String MSG_FORCED_SELECT_WARN ="KASM180B2-E";

	/**
	 * MSG_REBOOT_SELECT_WARN 
	 */
	public static final String MSG_REBOOT_SELECT_WARN ="KASM180B3-E";

	/**
	 * MSG_CONNECT_SELECT_WARN 
	 */
	public static final String MSG_CONNECT_SELECT_WARN ="KASM180B5-E";

	/**
	 * MSG_AGENT_ONLY_SELECT_CHECK 
	 */
	public static final String MSG_AGENT_ONLY_SELECT_CHECK ="KASM180C0-E";

	/**
	 * MSG_GROUP_ONLY_SELECT_CHECK 
	 */
	public static final String MSG_GROUP_ONLY_SELECT_CHECK ="KASM180C1-E";

	/**
	 * MSG_AGENT_DELETE 
	 */
	public static final String MSG_AGENT_DELETE ="KASM180D0-E";

	/**
	 * MSG_GROUP_DELETE 
	 */
	public static final String MSG_GROUP_DELETE ="KASM180D3-E";

	/**
	 * MSG_COMPUTER_DELETE 
	 */
	public static final String MSG_COMPUTER_DELETE ="KASM180D4-E";

	/**
	 * MSG_HOST_CONNECT_FAIL_ERROR 
	 */
	public static final String MSG_HOST_CONNECT_FAIL_ERROR ="KASM180E0-E";

	/**
	 * MSG_HOST_POWERON_FAIL_ERROR 
	 */
	public static final String MSG_HOST_POWERON_FAIL_ERROR ="KASM180E1-E";

	/**
	 * MSG_HOST_POWEROFF_FAIL_ERROR 
	 */
	public static final String MSG_HOST_POWEROFF_FAIL_ERROR ="KASM180E2-E";

	/**
	 * MSG_HOST_FORCED_FAIL_ERROR 
	 */
	public static final String MSG_HOST_FORCED_FAIL_ERROR ="KASM180E3-E";

	/**
	 * MSG_HOST_REBOOT_FAIL_ERROR 
	 */
	public static final String MSG_HOST_REBOOT_FAIL_ERROR ="KASM180E4-E";

	/**
	 * MSG_HOST_DELETE_FAIL_ERROR 
	 */
	public static final String MSG_HOST_DELETE_FAIL_ERROR ="KASM180E6-E";

	/**
	 * MSG_DELETE_FAIL_ERROR 
	 */
	public static final String MSG_DELETE_FAIL_ERROR ="KASM180F0-E";

	/**
	 * MSG_POWRON_FAIL_ERROR 
	 */
	public static final String MSG_POWRON_FAIL_ERROR ="KASM180F1-E";

	/**
	 * MSG_POWROFF_FAIL_ERROR 
	 */
	public static final String MSG_POWROFF_FAIL_ERROR ="KASM180F2-E";

	/**
	 * MSG_FORCED_FAIL_ERROR 
	 */
	public static final String MSG_FORCED_FAIL_ERROR ="KASM180F3-E";

	/**
	 * MSG_REBOOT_FAIL_ERROR 
	 */
	public static final String MSG_REBOOT_FAIL_ERROR ="KASM180F4-E";

	/**
	 * MSG_DELETE_CONFIRM 
	 */
	public static final String MSG_DELETE_CONFIRM ="KASM18100-Q";

	/**
	 * MSG_CONNECT_CONFIRM 
	 */
	public static final String MSG_CONNECT_CONFIRM ="KASM18101-Q";

	/**
	 * MSG_POWERON_CONFIRM 
	 */
	public static final String MSG_POWERON_CONFIRM ="KASM18102-Q";

	/**
	 * MSG_POWEROFF_CONFIRM 
	 */
	public static final String MSG_POWEROFF_CONFIRM ="KASM18103-Q";

	/**
	 * MSG_FORCED_CONFIRM 
	 */
	public static final String MSG_FORCED_CONFIRM ="KASM18104-Q";

	/**
	 * MSG_REBOOT_CONFIRM 
	 */
	public static final String MSG_REBOOT_CONFIRM ="KASM18105-Q";

	/** グループへの端末追加時に同じ端末がすでにグループに存在することを表すエラーメッセージ **/
	public static final String GROUP_ADD_MACHINE_ALREADY_EXISTS_ERROR ="KASM18180-E";

	/**
	 * Common
	 * MSG_COMMON_HELP_MISSING_ERROR 
	 */
	public static final String MSG_COMMON_HELP_MISSING_ERROR ="KASM18181-E";
	/**
	 * MSG_COMMON_MANAGER_NOTSTARTED_ERROR
	 */
	public static final String MSG_COMMON_MANAGER_NOTSTARTED_ERROR ="KASM18182-E";
	/**
	 * 半角英数字または全角文字で32桁以内で入力してください。
	 * MSG_COMMON_RANGE_CHARACTER_CHECK 
	 */
	public static final String MSG_COMMON_RANGE_CHARACTER_CHECK ="KASM18184-E";

	/**
	 * 表示名は全角文字で32桁以内で入力してください。 
	 * MSG_GROUP_CHARACTER_CHECK 
	 */
	public static final String MSG_GROUP_CHARACTER_CHECK ="KASM18185-E";
	
	/**
	 * MSG_NO_MATCHING_ALERT 
	 */
	public static final String MSG_NO_MATCHING_ALERT ="KASM18111-W";

	/**
	 * MSG_GROUP_LOCKED 
	 */
	public static final String MSG_GROUP_LOCKED ="KASM180D5-E";
	
	/**
	 * MSG_COMMON_WEBGATEWAY_ERROR 
	 */
	public static final String MSG_COMMON_WEBGATEWAY_ERROR ="KASM18112-E";
	
	/**
	 * MSG_LOGIN_PROCESS_BUSY 
	 */
	public static final String MSG_LOGIN_PROCESS_BUSY ="KASM18114-E";
	
}

/*
 * Holds the shared constants of the web console: request and session attribute names, forward
 * names, property file and message resource keys, image file names, alert sort and level codes,
 * index positions inside arrays returned by the gateway, input ranges for agent and network
 * settings, and error and mask codes. It has no methods or state; code reaches the values by
 * implementing the interface or by naming them through it. Most fields are compile-time constants,
 * so javac copies their values into each class that uses them, and changing one means recompiling
 * those classes too. SEPARATOR_FILE and PATH_IMAGES are exceptions: they are computed with
 * System.getProperty when the interface is first initialized, so they follow the platform the
 * console runs on.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.common;

/**
 * Every field declared in an interface is implicitly public, static and final, so the explicit
 * modifiers below change nothing. Some entries share one string value, such as the session and
 * request names for the group bean and the machine list bean, or the "agent" resource key under
 * two names. A lookup by either name therefore reaches the same attribute or entry. Index
 * constants are only meaningful together with the array layout the gateway returns, so they must
 * change along with that layout.
 */
public interface Const {

    /** NULL_STRINGの文字列 */
    public static final String NULL_STRING = "@@@@@NULL_STRING@@@@@";

    /** 並び順がASCENDINGの場合の整数値 */
    public static final int SORTED_IN_ASCENDING_ORDER = 1;

    /** 並び順がDESCENDINGの場合の整数値 */
    public static final int SORTED_IN_DESCENDING_ORDER = 2;

    /** アラート発生日時が選択された場合の値 */
    public static final int SORTED_BY_OCCURRENCE_DATE = 100;

    /** アラート発生ホストが選択された場合の値 */
    public static final int SORTED_BY_OCCURRENCE_HOST = 101;

    /** アラートレベルが選択された場合の値 */
    public static final int SORTED_BY_ALERT_LEVEL = 102;

    /** アラート内容が選択された場合の値 */
    public static final int SORTED_BY_ALERT_CONTENT = 103;

    /** アラート発生部位が選択された場合の値 */
    public static final int SORTED_BY_OCCURRENCE_PART = 104;

    /** 確認が選択された場合の値 */
    public static final int SORTED_BY_CONFIRMATION_STATUS = 105;

    /** アラートログのアラート数が選択された場合の値 */
    public static final int SORTED_BY_ALERT_LOG_FILESIZE = 106;

    /** アラートログのファイル名が選択された場合の値 */
    public static final int SORTED_BY_ALERT_LOG_FILENAME = 107;

    /** アラートIDで選択された場合の値 */
    public static final int SORTED_BY_ALERT_ID = 108;

    /** アラートレベル-Informationの場合の値 */
    public static final int ALERT_LEVEL_INFORMATION = 2;

    /** アラートレベル-Cautionの場合の値 */
    public static final int ALERT_LEVEL_CAUTION = 8;

    /** アラートレベル-Warningの場合の値 */
    public static final int ALERT_LEVEL_WARNING = 10;

    /** アラートレベル-Failureの場合の値 */
    public static final int ALERT_LEVEL_FAILURE = 12;

    /** アラート閲覧ログレベルゲートウェイのインデックス */
    public static final int ALERTLOG_ALERT_LEVEL_GATEWAY_INDEX = 0;

    /** アラート閲覧ログ発生日時ゲートウェイのインデックス */
    public static final int ALERTLOG_OCCURENCE_DATE_GATEWAY_INDEX = 1;

    /** アラート閲覧ログ発生ゲートウェイのインデックス */
    public static final int ALERTLOG_OCCURENCE_HOST_GATEWAY_INDEX = 2;

    /** アラート閲覧ログIDゲートウェイのインデックス */
    public static final int ALERTLOG_ID_GATEWAY_INDEX = 3;

    /** アラート閲覧ログ内容ゲートウェイのインデックス */
    public static final int ALERTLOG_CONTENT_GATEWAY_INDEX = 4;

    /** アラート閲覧ログ発生部位ゲートウェイのインデックス */
    public static final int ALERTLOG_OCCURENCE_PART_GATEWAY_INDEX = 5;

    /** アラートログ表示要求 */
    public static final int ALERTLOG_DISPLAY = 0x0001;

    /** アラートログ閲覧ログ削除要求 */
    public static final int ALERTLOG_DELETION = 0x0002;

    /** アラート通知要求 */
    public static final int NOTIFICATION_ALERT = 0x0003;

    /** アラートログ表示ダイアログ(初期表示)アラートログアラート数取得 */
    public static final int ALERTLOG_DEL_INFO_ACQ = 0x0004;

    /** 情報のキャッシュポリシー(キャッシュ利用する) */
    public static final int CACHE_POLICY_USE = 1;

    /** 情報のキャッシュポリシー(キャッシュ利用しない) */
    public static final int CACHE_POLICY_NONE = 2;

    /** 情報のキャッシュポリシー(キャッシュ更新する) */
    public static final int CACHE_POLICY_RENEW = 3;

    /** 接続 */
    public static final int HOST_OPERATION_CONNECT = 0;

    /** 電源ON */
    public static final int HOST_OPERATION_POWER_ON = 1;

    /** 電源OFF */
    public static final int HOST_OPERATION_POWER_OFF = 2;

    /** 強制電源OFF */
    public static final int HOST_OPERATION_FORCED_POWER_OFF = 3;

    /** リブート */
    public static final int HOST_OPERATION_REBOOT = 4;

    /** アラートレベル情報のマスク値 */
    public static final int SETTING_INFORMATION_ALERT_LEVEL = 0x0010;

    /** アラートレベルCautionのマスク値 */
    public static final int SETTING_CAUTION_ALERT_LEVEL = 0x0004;

    /** アラートレベルWarningのマスク値 */
    public static final int SETTING_WARNING_ALERT_LEVEL = 0x0002;

    /** アラートレベルFailureのマスク値 */
    public static final int SETTING_FAILURE_ALERT_LEVEL = 0x0001;

    /** warning メッセージ */
    public static final int ERROR_TYPE_WARNING = 1;

    /** error message */
    public static final int ERROR_TYPE_ERROR = 2;

    /** information に対応するメッセージタイプ */
    public static final int ERROR_TYPE_INFORMATION = 3;

    /** confirmation1 */
    public static final int ERROR_TYPE_CONFIRMATION1 = 4;

    /** confirmation2 */
    public static final int ERROR_TYPE_CONFIRMATION2 = 5;

    /** 表示画面タイプ(グループ作成) */
    public static final int COMPLETION_SCREEN_TYPE_GROUP_CREATE = 1;

    /** 表示画面タイプ(グループ編集) */
    public static final int COMPLETION_SCREEN_TYPE_GROUP_EDIT = 2;

    /** 表示画面タイプ(マシン追加) */
    public static final int COMPLETION_SCREEN_TYPE_MACHINE_ADD = 3;

    /** 表示画面タイプ(Webconsoleアラート設定) */
    public static final int COMPLETION_SCREEN_TYPE_WEBCONSOLE_ALERT_SETTING = 4;

    /** 表示画面タイプ(マネージャネットワーク設定) */
    public static final int COMPLETION_SCREEN_TYPE_MANAGER_NETWORK_SETTING = 5;

    /** 表示画面タイプ(エージェントのアラート属性設定) */
    public static final int COMPLETION_SCREEN_TYPE_AGENT_ALERTATTR_SETTING = 6;

    /** 表示画面タイプ(エージェントのネットワーク設定) */
    public static final int COMPLETION_SCREEN_TYPE_AGENT_NETWORK_SETTING = 7;

    /** 表示画面タイプ(エージェントのアラートと連携アプリの設定) */
    public static final int COMPLETION_SCREEN_TYPE_AGENT_ALERT_SETTING = 8;

    /** 表示画面タイプ(エージェントのリソース使用率設定) */
    public static final int COMPLETION_SCREEN_TYPE_AGENT_USAGERATE_SETTING = 9;

    /** 表示画面タイプ(エージェント一括登録) */
    public static final int COMPLETION_SCREEN_TYPE_AGENT_REGISTER = 10;

    /** アラートの検索開始時刻 時 */
    public static final int ALERT_STARTING_SEARCH_HOUR = 00; // 00時

    /** アラートの検索開始時刻 分 */
    public static final int ALERT_STARTING_SEARCH_MINUTE = 00; // 00分

    /** アラートの検索開始時刻 秒 */
    public static final int ALERT_STARTING_SEARCH_SECOND = 00; // 00秒

    /** アラートの検索終了時刻 時 */
    public static final int ALERT_ENDING_SEARCH_HOUR = 23; // 23時

    /** アラートの検索終了時刻 分 */
    public static final int ALERT_ENDING_SEARCH_MINUTE = 59; // 59分

    /** アラートの検索終了時刻 秒 */
    public static final int ALERT_ENDING_SEARCH_SECOND = 59; // 59秒

    /** 最大アラート内容表示文字数 */
    public static final int MAX_CHAR_ALERT_CONTENT = 150;

    /** 最大アラートログ数 */
    public static final int MAX_CHAR_ALERT_CURRENT_PAGE = 5;

    /** 最大アラートID桁数(接頭辞：0xなし) */
    public static final int MAX_CHAR_ALERT_ID_WITHOUT_0XPREFIX = 4;

    /** 最大アラートID桁数(接頭辞：0xあり) */
    public static final int MAX_CHAR_ALERT_ID_WITH_0XPREFIX = 6;

    /** The starting occurence year of alert. */
    public static final int ALERT_OCCURENCE_START_YEAR = 2006;

    /** アラートIDの接頭辞 */
    public static final String PREFIX_ALERT_ID = "0X";

    /** アラート表示のサイト */
    public static final String SITE = "1";

    /** アラート表示のドメイン */
    public static final String DOMAIN = "2";

    /** アラート表示のサービス */
    public static final String SERVICE = "3";

    /** アラートの状態:確認済 */
    public static final String ALERT_STATUS_CONFIRMED = "true";

    /** アラートの状態:未確認 */
    public static final String ALERT_STATUS_UNCONFIRMED = "&nbsp;";

    /** アラートの確認済みテキスト */
    public static final String ALERT_STATUS_TEXT_CONFIRMED = "Confirmed";

    /** アラートレベルテキスト:Information */
    public static final String ALERT_LEVEL_TEXT_INFORMATION = "Information";

    /** アラートレベルテキスト:Caution */
    public static final String ALERT_LEVEL_TEXT_CAUTION = "Caution";

    /** アラートレベルテキスト:Warning */
    public static final String ALERT_LEVEL_TEXT_WARNING = "Warning";

    /** アラートレベルテキスト:Failure */
    public static final String ALERT_LEVEL_TEXT_FAILURE = "Failure";

    /** ハイフン(-) */
    public static final String SYMBOL_HYPHEN = "-";

    /** ドット(.) */
    public static final String SYMBOL_DOT = ".";

    /** 半角スペース */
    public static final String SYMBOL_BLANK_SPACE = " ";

    /** ＞ */
    public static final String SYMBOL_GREATER_THAN = ">";

    /** コロン(:) */
    public static final String SYMBOL_COLON = ":";

    /** コンマ(,) */
    public static final String SYMBOL_COMMA = ",";

    /** セミコロン(;) */
    public static final String SYMBOL_SEMI_COLON = ";";

    /** スラッシュ(/) */
    public static final String SYMBOL_SLASH = "/";

    /** アットマーク(@) */
    public static final String SYMBOL_AT_THE_RATE = "@";

    /** Date format with time. */
    public static final String DATE_FORMAT_WITH_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Date format without time. */
    public static final String DATE_FORMAT_WITHOUT_TIME = "yyyy-MM-dd";

    /** セッション属性名(ユーザタイプ) */
    public static final String ATTRIBUTE_SESSION_USER_TYPE = "UserType";

    /** セッション属性名(RequestProcessor) */
    public static final String ATTRIBUTE_SESSION_REQUEST_PROCESSOR = "RequestProcessor";

    /** セッション属性名(エラーログイン) */
    public static final String ATTRIBUTE_SESSION_LOGIN_ERROR_BEAN = "Login_ErrorBean";

    /** リクエスト属性名(WebConsoleAlertSettingBean) */
    public static final String ATTRIBUTE_REQUEST_WEBCONSOLE_BEAN = "WebConsoleAlertSettingBean";

    /** セッション属性名(パンくずリスト情報:Inventory Host) */
    public static final String ATTRIBUTE_SESSION_INVENTORY_CLIMB_TRAIL = "Inv_ClimbTrail";

    /** セッション属性名(パンクズリストマップ) */
    public static final String ATTRIBUTE_SESSION_CLIMB_TRAIL_MAP = "ClimbTrailMaps";

    /** セッション属性名(ホスト情報:パンくずリスト) */
    public static final String ATTRIBUTE_SESSION_HOST_CLIMB_TRAIL = "Host_ClimbTrail";

    /** セッション属性名(取得ノードのタイプ) */
    public static final String ATTRIBUTE_SESSION_NODE_TYPE = "Host_NodeType";

    /** セッション属性名(グループCreate or Edit gateway Bean) */
    public static final String ATTRIBUTE_SESSION_GROUP_CREATE_OR_EDIT_BEAN = "GroupCreateOrEditBean";

    /** セッション属性名(マシン追加 gateway Bean) */
    public static final String ATTRIBUTE_SESSION_MACHINE_ADDITION_BEAN = "MachineListBean";

    /** Inventoryパンくずリスト遷移判別用フラグ名(Host) */
    public static final String FLAG_HOST = "ClimbTrail_Flag_Host";

    /** Inventoryパンくずリスト遷移判別用フラグ名(Alert) */
    public static final String FLAG_ALERT = "ClimbTrail_Flag_Alert";

    /** インベントリ詳細表示用バンくずリスト用ノードタイプ 未取得 */
    public static final String NOT_ACQUIRED = "Acquisition not possible";

    /** Inventory(List) */
    public static final String INVENTORY_LIST = "Inventory_List";

    /** Inventory(Case) */
    public static final String INVENTORY_CASE = "Inventory_Case";

    /** Inventory(Power) */
    public static final String INVENTORY_POWER = "Inventory_Power";

    /** Inventory(CPU) */
    public static final String INVENTORY_CPU = "Inventory_CPU";

    /** Inventory(Memory) */
    public static final String INVENTORY_MEMORY = "Inventory_Memory";

    /** 最大ファン数 */
    public static final int INVENTORY_MAX_FAN = 64;

    /** 最大電源ユニット数 */
    public static final int INVENTORY_MAX_POWER_UNIT = 64;

    /** 最大CPU数 */
    public static final int INVENTORY_MAX_CPU = 64;

    /** 最大メモリ数 */
    public static final int INVENTORY_MAX_MEMORY = 64;

    /** リクエスト属性名(ヘルプ内容) */
    public static final String ATTRIBUTE_REQUEST_HELP_CONTENTS = "contents";

    /** リクエスト属性名(表示一覧) */
    public static final String ATTRIBUTE_REQUEST_DISPLAY_DETAIL_BEAN = "DisplayDetailBean";

    /** リクエスト属性名(表示リスト) */
    public static final String ATTRIBUTE_REQUEST_DISPLAY_LIST_BEAN = "DisplayListBean";

    /** リクエスト属性名(エラーBean) */
    public static final String ATTRIBUTE_REQUEST_ERROR_BEAN = "ErrorBean";

    /** グループルートアイコンの画像URL */
    public static final String IMAGE_GROUP_ROOT_ICON_URL = "idr_group_powerctrl.gif";

    /** リクエスト属性名(GroupListBean) */
    public static final String ATTRIBUTE_REQUEST_GROUP_LIST_BEAN = "GroupListBean";

    /** リクエスト属性名(GroupDetailBean) */
    public static final String ATTRIBUTE_REQUEST_GROUP_DETAIL_BEAN = "GroupDetailBean";

    /** リクエスト属性名(グループCreate or Edit gateway bean) */
    public static final String ATTRIBUTE_REQUEST_GROUP_CREATE_OR_EDIT_BEAN = "GroupCreateOrEditBean";

    /** リクエスト属性名(マシン追加 gateway bean) */
    public static final String ATTRIBUTE_REQUEST_MACHINE_ADDITION_BEAN = "MachineListBean";

    /** Groupコンテンツ詳細取得用ノード種別:Group Detail */
    public static final String GROUP_DETAIL = "Group Detail";

    /** Groupコンテンツ詳細取得用ノード種別:Group Create */
    public static final String GROUP_CREATE = "Group Create";

    /** Groupコンテンツ詳細取得用ノード種別:Group Name Edit */
    public static final String GROUP_NAME_EDIT = "Group Name Edit";

    /** Groupコンテンツ詳細取得用ノード種別:Group Machine Add */
    public static final String GROUP_MACHINE_ADD = "Group Machine Add";

    /** Groupコンテンツ詳細取得用ノード種別:Group Delete */
    public static final String GROUP_DELETE = "Group delete";

    /** リクエスト属性名(アラート通知 gateway bean) */
    public static final String ATTRIBUTE_REQUEST_NOTIFICATION_ALERT_BEAN = "NotificationAlertBean";

    /** リクエスト属性名(アラート gateway bean) */
    public static final String ATTRIBUTE_REQUEST_ALERT_LOG_BEAN = "AlertLogBean";

    /** リクエスト属性名(アラートログ削除 gateway bean) */
    public static final String ATTRIBUTE_REQUEST_ALERT_LOG_DEL_BEAN = "AlertLogDeletionBean";

    /** リクエスト属性名(大項目取得) */
    public static final String ATTRIBUTE_REQUEST_INVENTORY_LIST_BEAN = "InventoryListBean";

    /** リクエスト属性名(詳細取得) */
    public static final String ATTRIBUTE_REQUEST_INVENTORY_DETAIL_LIST_BEAN = "InventoryDetailListBean";

    /** リクエスト属性名(エージェントのアラート属性設定 gateway bean) */
    public static final String ATTRIBUTE_REQUEST_AGENT_ALERT_BEAN = "AgentAlertSettingBean";

    /** リクエスト属性名(エージェントのリソース使用率設定 gateway bean) */
    public static final String ATTRIBUTE_REQUEST_AGENT_USAGE_BEAN = "AgentUsageSettingBean";

    /** リクエスト属性名(表示) */
    public static final String ATTRIBUTE_REQUEST_DISPLAY_BEAN = "DisplayBean";

    /** リクエスト属性名(画面region) */
    public static final String ATTRIBUTE_REQUEST_COMPLETION_BEAN = "CompletionBean";

    /** 表示フラグ:ON */
    public static final String ATTRIBUTE_DISPLAY_FLAG_ON = "ON";

    /** 遷移先:サイト */
    public static final String FORWARD_SITE = "Site";

    /** 遷移先:ドメイン */
    public static final String FORWARD_DOMAIN = "Domain";

    /** 遷移先:ServiceConfiguration */
    public static final String FORWARD_SERVICECONFIGURATION = "ServiceConfiguration";

    /** 遷移先:Success */
    public static final String FORWARD_SUCCESS = "Success";

    /** 遷移先:Failure */
    public static final String FORWARD_FAILURE = "Failure";

    /** 遷移先:AlertNotMatch */
    public static final String FORWARD_WARNING = "AlertNotMatch";

    /** 遷移先:ConnectSuccess */
    public static final String FORWARD_CONNECT_SUCCESS = "Success_Connect";

    /** 遷移先:SessionError */
    public static final String FORWARD_SESSION_ERROR = "SessionError";

    /** 遷移先:HelpNotFoundError */
    public static final String FORWARD_HELP_NOT_FOUND = "HelpNotFoundError";

    /** ファイルセパレータ文字列 */
    public static final String SEPARATOR_FILE = System.getProperty("file.separator");

    /** プロパティファイルパス文字列 */
    public static final String PATH_PROPERTIES_FILE = "JP.co.Elbelio.soft.System_Manager.webconsole.common.";

    /** イメージフォルダパス */
    public static final String PATH_IMAGES = "images" + SEPARATOR_FILE;

    /** プロパティファイル名:内部情報定数 */
    public static final String PROPERTIES_FILE_INTERNAL_RESOURCES = "internalResources";

    /** プロパティファイル名:エージェント設定定数 */
    public static final String PROPERTIES_FILE_SETTING_AGENT_RESOURCES = "envagtResources";

    /** プロパティファイル名:マネージャ設定定数 */
    public static final String PROPERTIES_FILE_SETTING_MANAGER_RESOURCES = "envmngResources";

    /** プロパティファイル名:アラートログ設定定数 */
    public static final String PROPERTIES_FILE_ALERT_ENV_RESOURCES = "webconalert";

    /** プロパティファイル名:WebConsoleアラート設定定数 */
    public static final String PROPERTIES_FILE_SETTING_WEBCONSOLE_RESOURCES = "envwebResources";

    /** プロパティファイル名:グループ設定定数 */
    public static final String PROPERTIES_FILE_GROUP_RESOURCES = "groupResources";

    /** プロパティファイル名:一括登録用エージェントアラート連携アプリ設定定数 */
    public static final String PROPERTIES_FILE_RGTAGT_RESOURCES = "rgtAgtResources";

    /** プロパティファイル名:メッセージ設定定数 */
    public static final String PROPERTIES_FILE_MESSAGE_RESOURCES = "messageResources";

    /** メッセージリソースノード用の種別:内部情報取得用 */
    public static final String MESSAGE_RESOURCES_KEY_INTERNAL = "internal";

    /** メッセージリソースノード用の種別:Agent取得用 */
    public static final String MESSAGE_RESOURCES_KEY_ENVAGENT = "agent";

    /** メッセージリソースノード用の種別:グループ設定用 */
    public static final String MESSAGE_RESOURCES_KEY_GROUP = "group";

    /** メッセージリソースノード用の種別:一括登録用 */
    public static final String MESSAGE_RESOURCES_KEY_RGTAGT = "rgtAgt";

    /** メッセージリソースノード用の種別:Host取得用 */
    public static final String MESSAGE_RESOURCES_KEY_HOST = "host";

    /** メッセージリソースノード用の種別:アラートログ設定用 */
    public static final String MESSAGE_RESOURCES_KEY_ALERT = "alert";

    /** メッセージリソースファイル名:アラートログ設定用 */
    public static final String MESSAGE_RESOURCES_FILE_ALERT = "alertResources";

    /** メッセージリソースノード用の種別:ログイン用 */
    public static final String MESSAGE_RESOURCES_KEY_LOGIN = "login";

    /** メッセージリソースノード用の種別:エージェント用 */
    public static final String MESSAGE_RESOURCES_KEY_AGENT = "agent";

    /** メッセージリソースノード用の種別:マネージャ用 */
    public static final String MESSAGE_RESOURCES_KEY_MANAGER = "manager";

    /** メッセージリソースノード用の種別:WebConsole用 */
    public static final String MESSAGE_RESOURCES_KEY_WEBCONSOLE = "webconsole";

    /** メッセージリソースノード用の種別:Inventory用 */
    public static final String MESSAGE_RESOURCES_KEY_INVENTORY = "inventory";

    /** メッセージリソースノード用の種別:パラメータ取得 */
    public static final String MESSAGE_RESOURCES_KEY_ERRMESSAGE = "msg";

    /** メッセージリソースノード用の種別:alt属性用 */
    public static final String MESSAGE_RESOURCES_KEY_ALT = "alt";

    /** メッセージリソースノード用の種別:ヘルプ用 */
    public static final String MESSAGE_RESOURCES_KEY_HELP = "help";

    /** 警告種別用イメージ(Warning) */
    public static final String IMAGE_ERROR_TYPE_WARNING = "alert_lv_wrn.gif";

    /** 警告種別用イメージ(Error) */
    public static final String IMAGE_ERROR_TYPE_ERROR = "alert_lv_err.gif";

    /** 警告種別用イメージ(Information) */
    public static final String IMAGE_ERROR_TYPE_INFORMATION = "alert_lv_inf.gif";

    /** 会社ロゴ画像ファイル名 */
    public static final String IMAGE_COMPANY_LOGO = "compLogo.gif";

    /** 製品名画像ファイル名 */
    public static final String IMAGE_PRODUCT_NAME = "productName.gif";

    /** サイドバー画面用のグループノードアイコン画像ファイル名 */
    public static final String IMAGE_GROUP_ICON_URL = "group_normal.gif";

    /** サイドバー画面用のグループノードアイコン画像ファイル名(選択クリック時) */
    public static final String IMAGE_GROUP_SELECTED_ICON_URL = "group_normal_open.gif";

    /** バージョン表示用の画像ファイル名 */
    public static final String IMAGE_VERSION = "hardimage.gif";

    /** ホスト管理判定用の画像(TRUE) */
    public static final String IMAGE_HOST_MGMT_CHECK = "check_toka.gif";

    /** ホスト管理判定用の画像(FALSE) */
    public static final String IMAGE_HOST_MGMT_UNCHECK = "check_toka_white.gif";

    /** 無効な値 */
    public static final int VALUE_INVALID = -1;

    /** excape 前の文字:">" */
    public static final String BEFORE_SANITIZE_CHAR_GREATER_THAN = ">";

    /** excape 前の文字:"<" */
    public static final String BEFORE_SANITIZE_CHAR_LESS_THAN = "<";

    /** excape 前の文字:"&" */
    public static final String BEFORE_SANITIZE_CHAR_AMPERSAND = "&";

    /** excape 前の文字:"'" */
    public static final String BEFORE_SANITIZE_CHAR_SINGLE_QUOTE = "'";

    /** excape 前の文字:"\"" */
    public static final String BEFORE_SANITIZE_CHAR_DOUBLE_QUOTE = "\"";

    /** excape 後の文字:&gt; */
    public static final String AFTER_SANITIZE_CHAR_GREATER_THAN = "&gt;";

    /** excape 後の文字:&lt; */
    public static final String AFTER_SANITIZE_CHAR_LESS_THAN = "&lt;";

    /** excape 後の文字:&amp; */
    public static final String AFTER_SANITIZE_CHAR_AMPERSAND = "&amp;";

    /** excape 後の文字:&#39; */
    public static final String AFTER_SANITIZE_CHAR_SINGLE_QUOTE = "&#39;";

    /** excape 後の文字:&quot; */
    public static final String AFTER_SANITIZE_CHAR_DOUBLE_QUOTE = "&quot;";

    /** 無視するアクションパス:A list of request path's to which the session functionality will be ignored */
    public static final String[] ACTION_PATHS_SESSION_IGNORED = {"/start", "/login", "/loginheader", "/loginmain",
        "/loginauth", "/loginhelp", "/loginhelpheader"};

    /** 年リスト:fromYearList */
    public static final String ALERT_FROM_YEAR_LIST = "fromYearList";

    /** 月リスト:fromMonthList */
    public static final String ALERT_FROM_MONTH_LIST = "fromMonthList";

    /** 日リスト:fromDayList */
    public static final String ALERT_FROM_DAY_LIST = "fromDayList";

    /** 年リスト:toYearList */
    public static final String ALERT_TO_YEAR_LIST = "toYearList";

    /** 月リスト:toMonthList */
    public static final String ALERT_TO_MONTH_LIST = "toMonthList";

    /** 日リスト:toDayList */
    public static final String ALERT_TO_DAY_LIST = "toDayList";

    /** アラートレベルリスト:複数選択用 ALERT_LEVEL_LIST */
    public static final String ALERT_LEVEL_LIST = "alertLevelList";

    /** Agent設定文字列:閾値設定true */
    public static final String AGENT_SETTING_THRESHOLD_TRUE = "true";

    /** Agent設定文字列:閾値設定false */
    public static final String AGENT_SETTING_THRESHOLD_FALSE = "false";

    /** Agent設定文字列:使用率収集設定のデバイスリスト */
    public static final String USAGE_RATE_DEVICE_LIST = "usagerateDeviceList";

    /** リソース表示パンくず:ノードID */
    public static final String RESOURCES_DISPLAY_DETAIL_NODE_ID = "Node Id";

    /** リソース遷移ノード種別:ノードタイプ */
    public static final String RESOURCES_DISPLAY_DETAIL_NODE_TYPE = "Node Type";

    /** リソース表示パンくず:グループ詳細のパンくずリスト */
    public static final String RESOURCES_GROUP_DETAIL_CLIMB_TRAIL = "Climb trail";

    /** リソース表示遷移用URL */
    public static final String RESOURCES_DISPLAY_DETAIL_IMAGE_URL = "imgurl";

    /** ファイルの拡張子:JSP */
    public static final String EXTENSION_JSP = ".jsp";

    /** ファイルの拡張子:LOG */
    public static final String EXTENSION_LOG = ".log";

    /** パラメータ名: アラート確認ステータスのチェックフラグ */
    public static final String ALERT_CONFIRMATION_STATUS_CHECK_FLAG = "flag";

    /** アラート情報の文字コード */
    public static final String CHAR_CODE_SJIS = "SJIS";

    /** 確認ステータスのフィールド */
    public static final String ALERT_CONFIRMATION_STATUS = "confirmationStatus";

    /** ゲートウェイから取得する時に使用するキー(アラートキー) */
    public static final String ALERT_HEADER_ALERT_KEY_TEXT = "Alert Key";

    /** ゲートウェイから取得する時に使用するキー(ノードID) */
    public static final String ALERT_HEADER_NIDE_ID_TEXT = "Node Id";

    /** ゲートウェイから取得する時に使用するキー(日付) */
    public static final String ALERT_HEADER_ALERT_LOG_TIME_TEXT = "TIME";

    /** アラート確認ステータスゲートウェイのインデックス */
    public static final int ALERT_CONFIRMATION_STATUS_GATEWAY_INDEX = 0;

    /** アラートレベルゲートウェイのインデックス */
    public static final int ALERT_ALERT_LEVEL_GATEWAY_INDEX = 1;

    /** アラート発生日時ゲートウェイのインデックス */
    public static final int ALERT_OCCURENCE_DATE_GATEWAY_INDEX = 2;

    /** アラート発生元ゲートウェイのインデックス */
    public static final int ALERT_OCCURENCE_HOST_GATEWAY_INDEX = 3;

    /** アラートIDゲートウェイのインデックス */
    public static final int ALERT_ID_GATEWAY_INDEX = 4;

    /** アラート内容ゲートウェイのインデックス */
    public static final int ALERT_CONTENT_GATEWAY_INDEX = 5;

    /** アラート発生部位ゲートウェイのインデックス */
    public static final int ALERT_OCCURENCE_PART_GATEWAY_INDEX = 6;

    /** アラートログ情報ゲートウェイ:日付のインデックス */
    public static final int ALERT_LOG_GATEWAY_DATE_INDEX = 0;

    /** アラートログ情報ゲートウェイ:サイズ/アラート数のインデックス */
    public static final int ALERT_LOG_SIZE_GATEWAY_INDEX = 1;

    /** 有効ASCIIコード最小値 */
    public static final int VALID_ASCII_CODE_MIN = 0x20;

    /** 有効ASCIIコード最大値 */
    public static final int VALID_ASCII_CODE_MAX = 0x7e;

    /** パスワード最小文字列数 */
    public static final int LENGTH_PASSWORD_MIN = 1;

    /** パスワード最大文字列数 */
    public static final int LENGTH_PASSWORD_MAX = 16;

    /** 乱数の種類 1 */
    public static final int SEED_INDEX_1 = 1;

    /** 乱数の種類 2 */
    public static final int SEED_INDEX_2 = 2;

    /** Webconsoleが、単純なログインモードであるかの設定値。true:単純モード、false:通常モード */
    public static final boolean FLAG_SIMPLE_LOGIN = false;

    /** グループの階層の定義 Maximum 9 */
    public static final int GROUP_MAXIMUM_HIERARCHY = 0x0009;

    /** グループのツリー、テーブル、リーフの文字の許容範囲 下限 (ASCII)*/
    public static final int GROUP_TEXT_CHARACTER_ASCII_LOWER_LIMIT = 0x0020;

    /** グループのツリー、テーブル、リーフの文字の許容範囲 上限 (ASCII)*/
    public static final int GROUP_TEXT_CHARACTER_ASCII_UPPER_LIMIT = 0x007e;

    /** グループ名の最大長さ */
    public static final int LENGTH_MAXIMUM_GROUP_NAME = 259;

    /** IPアドレス、パスワードのマスク表示用 */
    public static final String PASSWORD_MASKED = "****";

    /** Source を示す、Tree ベース */
    public static final int GROUP_SOURCE_TREE = 1;

    /** Source を示す、Table ベース */
    public static final int GROUP_SOURCE_TABLE = 2;

    /** Agent設定:閾値設定-CPUのデバイスID */
    public static final int AGENT_SETTING_THRESHOLD_CPU = 196608;

    /** Agent設定:閾値設定-Diveのデバイス開始ID */
    public static final int AGENT_SETTING_THRESHOLD_DRIVE_MIN = 65537;

    /** Agent設定:閾値設定-Diveのデバイス終了ID */
    public static final int AGENT_SETTING_THRESHOLD_DRIVE_MAX = 65562;

    /** Agent設定:閾値設定-FileSystemのデバイス開始ID */
    public static final int AGENT_SETTING_THRESHOLD_FILESYSTEM_MIN = 262146;

    /** Agent設定:閾値設定-FileSystemのデバイス終了ID */
    public static final int AGENT_SETTING_THRESHOLD_FILESYSTEM_MAX = 262657;

    /** Agent設定:閾値設定-Memoryのデバイスid */
    public static final int AGENT_SETTING_THRESHOLD_MEMORY = 131072;

    /** Agent Configuration-Agent Settings-保存期間の最小値 */
    public static final int AGENT_SETTING_RANGE_RETENTION_DAYS_MIN = 0;
    /** Agent Configuration-Agent Settings-保存期間の最大値 */
    public static final int AGENT_SETTING_RANGE_RETENTION_DAYS_MAX = 90;
    /** Agent Configuration-Agent Settings-ディスク上限の最小値 */
    public static final int AGENT_SETTING_RANGE_DISK_CAPACITY_MIN = 0;
    /** Agent Configuration-Agent Settings-ディスク上限の最大値 */
    public static final int AGENT_SETTING_RANGE_DISK_CAPACITY_MAX = 1048576;

    /** Agent Configuration-Agent Settings-閾値設定-CPU-閾値の最小値 */
    public static final int AGENT_SETTING_THRESHOLD_CPU_VAL_MIN = 10;
    /** Agent Configuration-Agent Settings-閾値設定-CPU-閾値の最大値 */
    public static final int AGENT_SETTING_THRESHOLD_CPU_VAL_MAX = 100;
    /** Agent Configuration-Agent Settings-閾値設定-Memory-閾値の最小値 */
    public static final int AGENT_SETTING_THRESHOLD_MEMORY_VAL_MIN = 40;
    /** Agent Configuration-Agent Settings-閾値設定-Memory-閾値の最大値 */
    public static final int AGENT_SETTING_THRESHOLD_MEMORY_VAL_MAX = 100;

    /** Agent Configuration-Agent Settings-閾値設定-Drive-閾値の最小値 */
    public static final int AGENT_SETTING_THRESHOLD_DRIVE_VAL_MIN = 40;
    /** Agent Configuration-Agent Settings-閾値設定-Drive-閾値の最大値 */
    public static final int AGENT_SETTING_THRESHOLD_DRIVE_VAL_MAX = 100;

    /** Agent Configuration-Agent Settings-閾値設定-FileSystem-閾値の最小値 */
    public static final int AGENT_SETTING_THRESHOLD_FS_VAL_MIN = 40;
    /** Agent Configuration-Agent Settings-閾値設定-FileSystem-閾値の最大値 */
    public static final int AGENT_SETTING_THRESHOLD_FS_VAL_MAX = 100;

    /** Agent Configuration-Agent Settings-使用率収集設定の間隔設定(各デバイス共通)の最小値 */
    public static final int AGENT_SETTING_USAGE_RATE_INTERVAL_MIN = 1;
    /** Agent Configuration-Agent Settings-使用率収集設定の間隔設定(各デバイス共通)の閾値最大値 */
    public static final int AGENT_SETTING_USAGE_RATE_INTERVAL_MAX = 86400;
    /** Agent Configuration-Agent Settings-使用率収集設定の期間のサンプリング回数(各デバイス共通)の期間の最小値 */
    public static final int AGENT_SETTING_SAMPLING_COUNT_MIN = 1;
    /** Agent Configuration-Agent Settings-使用率収集設定の期間のサンプリング回数(各デバイス共通)の期間の最大値 */
    public static final int AGENT_SETTING_SAMPLING_COUNT_MAX = 1000;

    /** Agent設定:使用率収集設定-CPUのデバイスID */
    public static final int AGENT_SETTING_DEVICE_CPU_ID = 196608;

    /** Agent設定:使用率収集設定-Driveのデバイスid */
    public static final int AGENT_SETTING_DEVICE_DRIVE_ID = 65536;

    /** Agent設定:使用率収集設定-FileSystemのデバイスid */
    public static final int AGENT_SETTING_DEVICE_FILESYSTEM_ID = 262144;

    /** Agent設定:使用率収集設定-Memoryのデバイスid */
    public static final int AGENT_SETTING_DEVICE_MEMORY_ID = 131072;

    /** Agent Configuration-Agent Settings-閾値設定のデフォルト値 */
    public static final int AGENT_SETTING_THRESHOLD_DEFAULT_VAL = 80;

    /** Agent Configuration-Agent Settings-閾値設定-CPUのデフォルト値 */
    public static final int AGENT_SETTING_CPU_THRESHOLD_DEFAULT_VAL = 30;

    /** Agent Configuration-Agent Settings-閾値設定-Driveのデフォルト値 */
    public static final int AGENT_SETTING_DRIVE_THRESHOLD_DEFAULT_VAL = 80;

    /** Agent Configuration-Agent Settings-閾値設定-FileSystemのデフォルト値 */
    public static final int AGENT_SETTING_FS_THRESHOLD_DEFAULT_VAL = 80;

    /** Agent Configuration-Agent Settings-閾値設定-Memoryのデフォルト値 */
    public static final int AGENT_SETTING_MEMORY_THRESHOLD_DEFAULT_VAL = 80;

    /** Agent Configuration-Agent Settings-使用率収集設定のポーリング間隔のデフォルト値 CPU, Memoryは10、Drive, FileSystemは60 */
    public static final int AGENT_SETTING_CPU_POLLINT_DEFAULT_VAL = 10;
    /**
     * Default polling interval for Drive devices, grouped with the CPU default above. Like the
     * other three defaults, it has to lie inside AGENT_SETTING_USAGE_RATE_INTERVAL_MIN to
     * AGENT_SETTING_USAGE_RATE_INTERVAL_MAX (1 to 86400), so that a default passes the same range
     * check as user input. Drive and FileSystem both default to 60, while CPU and Memory default
     * to 10.
     */
    public static final int AGENT_SETTING_DRIVE_POLLINT_DEFAULT_VAL = 60;
    /**
     * Default polling interval for FileSystem devices. It uses the same value, 60, as the Drive
     * default, and like every polling default it must stay within the 1 to 86400 interval range.
     */
    public static final int AGENT_SETTING_FS_POLLINT_DEFAULT_VAL = 60;
    /**
     * Default polling interval for Memory devices. It uses 10, the same as the CPU default, and it
     * sits inside the 1 to 86400 interval range.
     */
    public static final int AGENT_SETTING_MEMORY_POLLINT_DEFAULT_VAL = 10;

    /** Agent Configuration-Agent Settings-使用率収集設定のサンプリング回数(各デバイス共通)のデフォルト値 */
    public static final int AGENT_SETTING_SAMPCNT_DEFAULT_VAL = 10;

    /** 画像「+」 */
    public static final String IMAGE_PLUS = "plus.gif";

    /** 画像「-」 */
    public static final String IMAGE_MINUS = "minus.gif";

    /** 画像「スペース1」 */
    public static final String IMAGE_SPACE1 = "space1.gif";

    /** 画像「スペース2」 */
    public static final String IMAGE_SPACE2 = "space2.gif";

    /** 画像「スペース3」 */
    public static final String IMAGE_SPACE3 = "space3.gif";

    /** 画像「スペース4」 */
    public static final String IMAGE_SPACE4 = "space4.gif";

    /** 画像「スペース5」 */
    public static final String IMAGE_SPACE5 = "space5.gif";

    /** 画像「スペース6」 */
    public static final String IMAGE_SPACE6 = "space6.gif";

    /** 画像「スペース7」 */
    public static final String IMAGE_SPACE7 = "space7.gif";

    /** 画像「スペース8」 */
    public static final String IMAGE_SPACE8 = "space8.gif";

    /** サーバのアイコン画像のURL */
    public static final String IMAGE_SERVER_NORMAL = "server_normal.gif";

    /** ツリーノードのリーフノード */
    public static final String LEAF_NODE = "a";

    /** プロパティファイル:Webコンソールバージョン情報キー */
    public static final String MESSAGE_RESOURCES_KEY_VERSION = "version";

    /** プロパティファイル:ダイアログ */
    public static final String MESSAGE_RESOURCES_KEY_DIALOG = "dialogResources";

    /** アラートページ最小値 */
    public static final String WEB_ALERT_MIN_VALUE = "5";

    /** アラートページ最大値 */
    public static final String WEB_ALERT_MAX_VALUE = "100";

    /** アラート名の変換 */
    public static final String WEB_ALERT_TEXT_NAME = "Alerts";

    /** 超過していた使用率名 */
    public static final String EXCESS_USAGE_RATE = "Usage rate";

    /** 画像: confirm */
    public static final String IMAGE_TYPE_CONFIRM = "alert_lv_confirm.gif";

    /** Agent-Network Settings-Command timeout value 設定名 */
    public static final String AGENT_NETWORK_CMDTIMEOUT_TEXT_NAME = "Command timeout value";

    /** Agent-Network Settings-Keep alive 設定名 */
    public static final String AGENT_NETWORK_KEEPALIVE_TEXT_NAME = "Keep alive";

    /** Agent-Network Settings-Command timeout value 最小値 */
    public static final int AGENT_NETWORK_CMDTIMEOUT_MIN_VALUE = 1;

    /** Agent-Network Settings-Command timeout value 最大値 */
    public static final int AGENT_NETWORK_CMDTIMEOUT_MAX_VALUE = 600;

    /** Agent-Network Settings-Keep alive 最小値 */
    public static final int AGENT_NETWORK_KEEPALIVE_MIN_VALUE = 1;

    /** Agent-Network Settings-Keep alive 最大値 */
    public static final int AGENT_NETWORK_KEEPALIVE_MAX_VALUE = 3600;

    /** ルックアップに使用するサーバ */
    public static final String LOOKUP_SERVER = "//localhost/";

    /** Manager-Network Settings-Command timeout value 設定名 */
    public static final String MANAGER_NETWORK_CMDTIMEOUT_TEXT_NAME = "Command timeout value";

    /** Manager-Network Settings-Command timeout value 最小値 */
    public static final int MANAGER_NETWORK_CMDTIMEOUT_MIN_VALUE = 1;

    /** Manager-Network Settings-Command timeout value 最大値 */
    public static final int MANAGER_NETWORK_CMDTIMEOUT_MAX_VALUE = 600;

    /** アラート閲覧ログ展開ダイアログ(展開) アラートログが存在しない場合のマスク値 */
    public static final int MASK_ALERT_NO_ALERT_LOG = 0x0109;

    /** ログイン認証失敗 */
    public static final int MASK_LOGIN_FAIL_ATTEST = 0x10d;

    /** エージェント削除 */
    public static final int MASK_AGENT_DELETION = 0x0005;

    /** Agent サービス関連エラー */
    public static final int MASK_AGENT_SERVICE_ERROR = 0x60000000;

    /** Webconsoleアラート設定のproperitesファイルWEB-INF\set\ファイルパス */
    public static final String PATH_WEBCONSOLE_PROPERTIES_FILE = "//WEB-INF//set//";

    /** ログイン権限:システム管理者 */
    public static final String ENVALT_CON_USER_KIND_ADMIN = "envalt.console.user.kind.administrator";

    /** Webconsoleアラート設定-プロパティファイルのデフォルト値キー */
    public static final String ENVALT_CON_PROP_DEFAULT_VALUE = "internal.alert.display.number";

    /** ログイン権限:サブ管理者 */
    public static final String ENVALT_CON_USER_KIND_SUBADMIN = "envalt.console.user.kind.sub.administrator";

    /** プロパティファイルの説明文 */
    public static final String ENVALT_PROP_FILE_COMMENT = "WebConsole Alert Setting screen";

    /** リクエスト属性名(マネージャネットワーク設定) */
    public static final String ATTRIBUTE_REQUEST_MANAGER_NETWORK_BEAN = "ManagerNetworkSettingBean";

    /** リクエスト属性名(エージェントネットワーク設定) */
    public static final String ATTRIBUTE_REQUEST_AGENT_NETWORK_BEAN = "AgentNetworkSettingBean";

    /** Webconsoleアラート設定 プロパティファイル名 */
    public static final String WEBCONSOLE_PROPERTIES_FILE_NAME = "envAlert.properties";

    /** ページ遷移(現在のページ番号) */
    public static final String ALERT_PAGE_NUMBER = "current page number";

    /** ページ遷移(画面上の操作内容) */
    public static final String ALERT_CONTENTS = "contents";

    /** number of pages min range */
    public static final String ALERT_PAGE_MIN_RANGE = "1";

    /** アラート属性設定用Bean */
    public static final String ATTRIBUTE_REQUEST_ALERT_ATTRIBUTE_BEAN = "AlertAttributeSettingBean";

    /** パラメータ名：アラート属性設定でユーザータイプを処理する*/
    public static final String PARAM_NAME_USER_TYPE = "userType";

    /** アラート属性設定の電源操作設定字送り:何もしない */
    public static final String ATTRIBUTE_POWER_OPERATION_DONOTHING = "DoNothing";

    /** アラート属性設定の電源操作設定字送り:電源OFF */
    public static final String ATTRIBUTE_POWER_OPERATION_POWEROFF = "PowerOFF";

    /** アラート属性設定の電源操作設定字送り:リブート */
    public static final String ATTRIBUTE_POWER_OPERATION_REBOOT = "Reboot";

    /** WEBコンソールパスワード未設定 */
    public static final int MASK_LOGIN_NOT_SET_WEBCONSOLE_PASSWORD = 0x10C;

    /** マネージャパスワードが未設定 */
    public static final int MASK_LOGIN_NOT_SET_MANAGER_PASSWORD = 0x10E;

    /** webgatewayパスワードが未設定 */
    public static final int MASK_LOGIN_NOT_SET_WEBGATEWAY_PASSWORD = 0x10F;

    /** webgatewayパスワードが間違っている*/
    public static final int MASK_LOGIN_WRONG_WEBGATEWAY_PASSWORD = 0x110;

    /** ログイン処理が実行中 */
    public static final int MASK_LOGIN_PROCESS_BUSY = 0x113;

    /** アラート属性設定で「アラートID」を格納するindex【WebGateway.getAlertAttribute返値の書式】 */
    public static final int ALERT_ATTRIBUTE_ALERT_ID_GATEWAY_INDEX = 0;

    /** アラート属性設定で「アラートレベル」を格納するindex【WebGateway.getAlertAttribute返値の書式】 */
    public static final int ALERT_ATTRIBUTE_ALERT_LEVEL_GATEWAY_INDEX = 12;

    /** アラート属性設定で「アラート内容」を格納するindex【WebGateway.getAlertAttribute返値の書式】 */
    public static final int ALERT_ATTRIBUTE_ALERT_CONTENT_GATEWAY_INDEX = 4;

    /** リクエスト属性(エラーウィンドウクローズ) ON:ウィンドウクローズ */
    public static final String ATTRIBUTE_REQUEST_ERROR_WINDOW_CLOSE = "CloseEvent";

    /** リクエスト属性(エラーウィンドウクローズ) ON時の値:"true" */
    public static final String ATTRIBUTE_REQUEST_ERROR_WINDOW_VALUE_TRUE = "true";

    /** フォルダ名:イメージ */
    public static final String IMAGES = "images";

    /** アラート表示画面：パラメータ名ホスト名 */
    public static final String SETTING_ALERT_ATTRIBUTE_HOST_NAME = "hostName";

    /** アラート表示画面：パラメータ名ページ */
    public static final String SETTING_ALERT_ATTRIBUTE_PAGE_NUMBER = "pageNumber";

    /** JScript 名称 totalpage */
    public static final String SETTING_ALERT_ATTRIBUTE_TOTAL_PAGE = "totalpage";

    /** JScript 名称 Pagination flag */
    public static final String SETTING_ALERT_ATTRIBUTE_PAGINATION_FLAG = "isPagination";

    /** 通知回数のMinimum value */
    public static final int SETTING_ALERT_ATTRIBUTE_MIN_NOTIFY_COUNT = 1;

    /** 通知回数のMaximum value */
    public static final int SETTING_ALERT_ATTRIBUTE_MAX_NOTIFY_COUNT = 65535;

    /** プロパティファイル:一括登録 */
    public static final int AGENT_REGISTARTION = 0;

    /** プロパティファイル：一括削除 */
    public static final int AGENT_DELETION = 1;

    /** アラート設定用 アラートID接頭辞 */
    public static final String ALERT_SETTINGS_ALERT_ID_PREFIX = "0x";

    /** アラート設定用 アラートID補充字符 */
    public static final String ALERT_SETTINGS_ALERT_ID_FILLERS = "0";

    /** アラート設定用 16進底 */
    public static final int ALERT_SETTINGS_HEX_BASE = 16;

    /** アラート設定：イベントID index */
    public static final int ALERT_SETTINGS_EVENT_ID_INDEX = 0;

    /** アラート設定：カテゴリー index */
    public static final int ALERT_SETTINGS_CATEGORY_INDEX = 1;

    /** アラート設定：アラートレベル index */
    public static final int ALERT_SETTINGS_ALERT_LEVEL_INDEX = 2;

    /** アラート設定：アラート内容 index */
    public static final int ALERT_SETTINGS_ALERT_CONTENT_INDEX = 3;

    /** アラート設定：通知フラグ index */
    public static final int ALERT_SETTINGS_NOTIFY_FLAG_INDEX = 4;

    /** アラート設定：通知回数 index */
    public static final int ALERT_SETTINGS_NOTIFY_COUNT_INDEX = 5;

    /** アラート設定：電源操作フラグ index */
    public static final int ALERT_SETTINGS_POWER_FLAG_INDEX = 6;

    /** アラート設定：電源 index */
    public static final int ALERT_SETTINGS_POWER_INDEX = 7;

    /** アラート設定：アプリ連携 index */
    public static final int ALERT_SETTINGS_PROCESS_INDEX = 8;

    /** アラート設定：failover機能有効 index */
    public static final int ALERT_SETTINGS_FAILOVER_EFFECTIVE_INDEX = 9;

    /** アラート設定：failover index */
    public static final int ALERT_SETTINGS_FAILOVER_INDEX = 10;

    /** アラート設定　アラート属性の検索 アラートID index */
    public static final int ALERT_SETTINGS_ALERT_ID_SEARCH_INDEX = 0;

    /** アラート設定　アラート属性の検索 アラートレベル index */
    public static final int ALERT_SETTINGS_ALERT_LEVEL_SEARCH_INDEX = 1;

    /** アラート設定　アラート属性の検索 アラート内容 index */
    public static final int ALERT_SETTINGS_CONTENT_SEARCH_INDEX = 2;

    /** アラート設定　アラートログの検索(ゲートウェイ) イベントID */
    public static final int ALERT_SETTINGS_GATEWAY_EVENT_ID_INDEX = 0;

    /** アラート設定　アラートログの検索(ゲートウェイ) カテゴリ */
    public static final int ALERT_SETTINGS_GATEWAY_CATEGORY_INDEX = 1;

    /** アラート設定　アラートログの検索(ゲートウェイ) アラートレベル */
    public static final int ALERT_SETTINGS_GATEWAY_ALERT_LEVEL_INDEX = 2;

    /** アラート設定　アラートログの検索(ゲートウェイ) アラート内容 */
    public static final int ALERT_SETTINGS_GATEWAY_ALERT_CONTENT_INDEX = 3;

    /** アラート設定　アラートログの検索(ゲートウェイ)　通知フラグ */
    public static final int ALERT_SETTINGS_GATEWAY_NOTIFY_FLAG_INDEX = 4;

    /** アラート設定　アラートログの検索(ゲートウェイ)　通知回数 */
    public static final int ALERT_SETTINGS_GATEWAY_NOTIFY_COUNT_INDEX = 5;

    /** アラート設定　アラートログの検索(ゲートウェイ)　電源操作アクション */
    public static final int ALERT_SETTINGS_GATEWAY_POWER_FLAG_INDEX = 6;

    /** アラート設定　アラートログの検索(ゲートウェイ)　電源操作項目 */
    public static final int ALERT_SETTINGS_GATEWAY_POWER_INDEX = 7;

    /** アラート設定　アラートログの検索(ゲートウェイ)　failover機能有効 */
    public static final int ALERT_SETTINGS_GATEWAY_FAILOVER_EFFECTIVE_INDEX = 8;

    /** アラート設定　アラートログの検索(ゲートウェイ)　failover */
    public static final int ALERT_SETTINGS_GATEWAY_FAILOVER_INDEX = 9;

    /** アラート属性情報　アラートレベル */
    public static final String ALERT_SETTINGS_ALERT_LEVEL = "alertLevel";

    /** httpsプロトコル名称 */
    public static final String PROTOCOL_HTTPS = "https";

    /** SSLプロトコル名称 */
    public static final String PROTOCOL_SSL = "SSL";

    /** UTF-8文字コード */
    public static final String CHAR_CODE_UTF8 = "UTF-8";

    /** +変換用文字列 */
    public static final String SYMBOL_PLUS_REGEX = "[+]";

    /** encoded spaceの文字列 */
    public static final String ENCODED_SPACE = "%20";

    /** encoded コロンの文字列 */
    public static final String ENCODED_COLON = "%3A";

    /** encoded スラッシュの文字列 */
    public static final String ENCODED_SLASH = "%2F";

    /** Agentの設定情報のデリミタ */
    public static final String SYMBOL_ALERT_ATTRIBUTE_DELIMITER = "-:-";

    /** アラート設定キャッシュ:イベントID index */
    public static final int ALERT_SETTINGS_CACHE_EVENT_ID_INDEX = 1;

    /** アラート設定キャッシュ:カテゴリー index */
    public static final int ALERT_SETTINGS_CACHE_CATEGORY_INDEX = 2;

    /** アラート設定キャッシュ:アラートレベル index */
    public static final int ALERT_SETTINGS_CACHE_ALERT_LEVEL_INDEX = 3;

    /** アラート設定キャッシュ:アラート内容 index */
    public static final int ALERT_SETTINGS_CACHE_ALERT_CONTENT_INDEX = 4;

    /** アラート設定キャッシュ:通知フラグ index */
    public static final int ALERT_SETTINGS_CACHE_NOTIFY_FLAG_INDEX = 5;

    /** アラート設定キャッシュ:通知回数 index */
    public static final int ALERT_SETTINGS_CACHE_NOTIFY_COUNT_INDEX = 6;

    /** アラート設定キャッシュ:電源操作フラグ index */
    public static final int ALERT_SETTINGS_CACHE_POWER_FLAG_INDEX = 7;

    /** アラート設定キャッシュ:電源 index */
    public static final int ALERT_SETTINGS_CACHE_POWER_INDEX = 8;

    /** アラート設定キャッシュ:アプリ連携 index */
    public static final int ALERT_SETTINGS_CACHE_PROCESS_INDEX = 9;

    /** アラート設定キャッシュ: failover機能有効 index */
    public static final int ALERT_SETTINGS_CACHE_FAILOVER_EFFECTIVE_INDEX = 10;

    /** アラート設定キャッシュ: failover index */
    public static final int ALERT_SETTINGS_CACHE_FAILOVER_INDEX = 11;

    /** アラートの設定値の先頭に付く"0x"の長さ */
    public static final int ALERT_LEVEL_PREFIX_LENGTH = 2;

    /** グループノード名 */
    public static final int GROUP_NODE_NAME = 1;

    /** グループ文字列(名前) */
    public static final String GROUP_NAME = "Group name";

    /** グループ文字列(Domain) */
    public static final int GROUP_DOMAIN_NAME = 2;

    /** グループ文字列(Site) */
    public static final int GROUP_SITE_NAME = 3;

    /** Alert ダイアログ用 Notify Frequency */
    public static final String ALERT_NOTIFY_FREQUENCY_MESSAGE = "notify frequency";

    /** Agent設定-Alert Attribute 通知回数の最小値 */
    public static final String SETTING_ALERT_ATTRIBUTE_MIN_NOTIFY_ST_COUNT = "1";

    /** Agent設定-Alert Attribute 通知回数の最大値 */
    public static final String SETTING_ALERT_ATTRIBUTE_MAX_NOTIFY_ST_COUNT = "65535";

    /** セッション属性(ログイン画面のフォーム loginForm */
    public static final String ATTRIBUTE_SESSION_LOGIN_FORM = "loginForm";

    /** アラートレベルのIDの形式はFailure */
    public static final String SETTING_ALERT_ATTRIBUTE_FAILURE_ID = "12";

    /** アラートレベルのIDの形式はWarning */
    public static final String SETTING_ALERT_ATTRIBUTE_WARNING_ID = "10";

    /** アラートレベルのIDの形式はCaution */
    public static final String SETTING_ALERT_ATTRIBUTE_CAUTION_ID = "8";

    /** アラートレベルのIDの形式はInformation */
    public static final String SETTING_ALERT_ATTRIBUTE_INFORMATION_ID = "2";

    /** アラートレベルのIDの形式はUnknown */
    public static final String SETTING_ALERT_ATTRIBUTE_UNKNOWN_ID = "0";

    /** アラートレベルのIDの形式はUnacquire 取得できなかった場合*/
    public static final String SETTING_ALERT_ATTRIBUTE_UNACQUIRE_ID = "-1";

    /** リクエスト属性名デフォルトページフラグ：Default Pageにするのかならないのかの判別フラグ */
    public static final String ATTRIBUTE_REQUEST_ERROR_DEFAULT_PAGE_FLAG = "DefaultPageFlag";

    /** リクエスト属性名デフォルトページフラグ：Default Page */
    public static final String DEFAULT_PAGE_TRUE = "true";

    /** 削除確認用メッセージ："alerts" */
    public static final String DELETE_CONFIRM_ALERT = "alerts";

    /** 削除確認用メッセージ："alert log file(s)" */
    public static final String DELETE_CONFIRM_ALERT_LOG = "alert log file(s)";

    /** ツリーノードのデータノード */
    public static final String DATA_NODE = "b";

    /** グループロック状態のマスク値 */
    public static final int MASK_GROUP_LOCKED = 0x0002;

    /** グループロック時のエラーコード */
    public static final int ERRORCODE_GROUP_LOCKED1 = 0x5800_1038;

    /**
     * Second error code reported when a group is locked, alongside ERRORCODE_GROUP_LOCKED1. The
     * underscore in the literal is only a Java digit separator, so the value is 0x58001039, which
     * is 1476399161 in decimal. The high bit is clear, so the value is a positive int and compares
     * directly with codes received as int.
     */
    public static final int ERRORCODE_GROUP_LOCKED2 = 0x5800_1039;

    /**
     * Third group-locked error code, 0x58001042, which is 1476399170 in decimal. The four codes
     * are not contiguous: 0x58001040 and 0x58001041 are absent. Code that recognises a lock must
     * therefore test each constant on its own, because a range check from ERRORCODE_GROUP_LOCKED1
     * to ERRORCODE_GROUP_LOCKED4 would also match those two values.
     */
    public static final int ERRORCODE_GROUP_LOCKED3 = 0x5800_1042;

    /**
     * Fourth group-locked error code, 0x58001043, which is 1476399171 in decimal. It directly
     * follows ERRORCODE_GROUP_LOCKED3, while the earlier pair is 0x58001038 and 0x58001039. A new
     * lock code has to be added both here and wherever the existing four are compared.
     */
    public static final int ERRORCODE_GROUP_LOCKED4 = 0x5800_1043;

    /** アラートログ情報マップをセッションへ格納する時に使用するキー */
    public static final String ALERT_LOG_INFO_MAP = "ALERT_LOG_INFO_MAP";

    /** インベント画面キャッシュ用キー */
    public static final String INVENTORY_CACHE_KEY = "INVENTORY_DETAIL_INFO";

}

/*
 * Base class for the web console's request objects. It defines the integer keys that identify each
 * kind of request and holds three values shared by every subclass: the request key, a cache policy
 * and an optional key value. Subclasses add their own fields and, in several cases, their own
 * toString, while callers set the shared values through the setters here. The three fields are
 * private, so subclasses read and write them only through these getters and setters. The key
 * constants run from 1 to 52 and skip 3 and 4; every value is distinct, so each number names one
 * request kind.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.request;

/**
 * 各要求クラスから継承される基底クラスです。
 *
 */
public class Request {
	/**
	 * ログイン要求キーです。
	 */
	public static final int LOGIN_REQUEST = 1;
	/**
	 * 物理ホスト一覧表示要求キーです。
	 */
	public static final int HOST_MGMT_LIST_DISPLAY_REQUEST = 2;

	/**
	 * インベントリ情報一覧表示要求キーです。
	 */
	public static final int INVENTORY_LIST_REQUEST = 5;

	/**
	 * インベントリ情報表示要求キーです。
	 */
	public static final int INVENTORY_DETAIL_REQUEST = 6;

	/**
	 * グループツリー表示要求キーです。
	 */
	public static final int GROUP_TREE_DISPLAY_REQUEST = 7;

	/**
	 * グループ詳細表示要求キーです。
	 */
	public static final int GROUP_DETAIL_DISPLAY_REQUEST = 8;

	/**
	 * グループ作成初期化要求キーです。
	 */
	public static final int GROUP_CREATE_GET_REQUEST = 9;

	/**
	 * グループ作成実行要求キーです。
	 */
	public static final int GROUP_CREATE_SET_REQUEST = 10;

	/**
	 * グループ編集初期化要求キーです。
	 */
	public static final int GROUP_EDIT_GET_REQUEST = 11;

	/**
	 * グループ編集実行要求キーです。
	 */
	public static final int GROUP_EDIT_SET_REQUEST = 12;

	/**
	 * グループ計算機追加初期化要求キーです。
	 */
	public static final int GROUP_COMPUTER_ADD_GET_REQUEST = 13;

	/**
	 * グループ計算機追加実行要求キーです。
	 */
	public static final int GROUP_COMPUTER_ADD_SET_REQUEST = 14;

	/**
	 * グループ計算機削除実行要求キーです。
	 */
	public static final int GROUP_HOST_DELETION_REQUEST = 15;

	/**
	 * グループ計算機起動要求キーです。
	 */
	public static final int GROUP_POWERON_REQUEST = 16;

	/**
	 * グループ計算機停止要求キーです。
	 */
	public static final int GROUP_POWEROFF_REQUEST = 17;

	/**
	 * グループ計算機強制停止要求キーです。
	 */
	public static final int GROUP_FORCED_POWEROFF_REQUEST = 18;

	/**
	 * グループ計算機再起動要求キーです。
	 */
	public static final int GROUP_REBOOT_REQUEST = 19;

	/**
	 * 自動固定アラート取得要求キーです。
	 */
	public static final int ALERT_LOG_ACQ_REQUEST = 20;

	/**
	 * 自動固定アラートデータ取得要求キーです。
	 */
	public static final int ALERT_LOG_DATA_ACQ_REQUEST = 21;

	/**
	 * 自動固定アラートページ要求キーです。
	 */
	public static final int ALERT_LOG_PAGE_REQUEST = 22;

	/**
	 * 自動固定アラート削除情報取得要求キーです。
	 */
	public static final int ALERT_LOG_DELINFO_ACQ_REQUEST = 23;

	/**
	 * 自動固定アラート削除要求キーです。
	 */
	public static final int ALERT_LOG_DELETION_REQUEST = 24;

	/**
	 * 自動固定アラート削除終了ページ要求キーです。
	 */
	public static final int ALERT_LOG_DELETION_PAGE_REQUEST = 25;

	/**
	 * 通知アラート取得画面要求キーです。
	 */
	public static final int NOTIFICATON_ALERT_ACQ_REQUEST = 26;

	/**
	 * 通知アラート確認要求キーです。
	 */
	public static final int NOTIFICATON_ALERT_CONF_REQUEST = 27;
	/**
	 * 通知アラート削除要求キーです。
	 */
	public static final int NOTIFICATON_ALERT_DELETION_REQUEST = 28;
	/**
	 * 通知アラートページ要求キーです。
	 */
	public static final int NOTIFICATON_ALERT_PAGE_REQUEST = 29;
	
	/**
	 * 接続要求キーです。
	 */
	public static final int HOST_OPERATION_CONNECT_REQUEST = 30;

	/**
	 * ホスト起動要求キーです。
	 */
	public static final int HOST_OPERATION_POWERON_REQUEST = 31;

	/**
	 * ホスト停止要求キーです。
	 */
	public static final int HOST_OPERATION_POWEROFF_REQUEST = 32;

	/**
	 * ホスト強制停止要求キーです。
	 */
	public static final int HOST_OPERATION_FORCED_POWEROFF_REQUEST = 33;

	/**
	 * ホスト再起動要求キーです。
	 */
	public static final int HOST_OPERATION_REBOOT_REQUEST = 34;
	
	/**
	 * 接続情報登録要求キーです。
	 */
	public static final int CONN_MGMT_HOST_REGISTRATION_REQUEST = 35;
	
	/**
	 * 接続情報削除要求キーです。
	 */
	public static final int CONN_MGMT_HOST_DELETION_REQUEST = 36;

	/** <p> エージェントアラート情報要求キーです。 <br/></p> */
	public static final int AGENT_ALERT_ATTRIBUTE_SETTING_GET_REQUEST = 37;
	/** <p> エージェントアラート設定要求キーです。 <br/></p> */
	public static final int AGENT_ALERT_ATTRIBUTE_SETTING_SET_REQUEST = 38;
	/** <p> エージェント検出アラート設定要求キーです。 <br/></p> */
	public static final int AGENT_ALERT_SETTING_GET_REQUEST = 39;
	/** <p> エージェント検出アラート設定要求キーです。 <br/></p> */
	public static final int AGENT_ALERT_SETTING_SET_REQUEST = 40;
	/** <p> エージェントネットワーク設定要求キーです。 <br/></p> */
	public static final int AGENT_NETWORK_SETTING_GET_REQUEST = 41;
	/** <p> エージェントネットワーク設定要求キーです。 <br/></p> */
	public static final int AGENT_NETWORK_SETTING_SET_REQUEST = 42;
	/** <p> エージェント使用率エラー設定要求キーです。 <br/></p> */
	public static final int AGENT_USAGERATE_SETTING_GET_REQUEST = 43;
	/** <p> エージェント使用率エラー設定要求キーです。 <br/></p> */
	public static final int AGENT_USAGERATE_SETTING_SET_REQUEST = 44;
	/** <p> マネージャネットワーク設定要求キーです。 <br/></p> */
	public static final int MANAGER_NETWORK_SETTING_GET_REQUEST = 45;
	/** <p> マネージャネットワーク設定要求キーです。 <br/></p> */
	public static final int MANAGER_NETWORK_SETTING_SET_REQUEST = 46;
	/** <p> Webコンソールアラート設定情報取得要求キーです。 <br/></p> */
	public static final int WEBCONSOLE_ALERT_SETTING_GET_REQUEST = 47;
	/** <p> Webコンソールアラート設定情報設定要求キーです。 <br/></p> */
	public static final int WEBCONSOLE_ALERT_SETTING_SET_REQUEST = 48;

	/** <p> ログアウト要求キーです。 <br/></p> */
	public static final int LOGOUT_REQUEST = 49;

	/**
	 * 設定アラート属性画面情報要求(キー)
	 */
	public static final int SETTING_ALERT_ATTRIBUTE_PAGE_REQUEST = 50;

	/**
	 * 物理ホスト詳細一覧表示要求キーです。
	 */
	public static final int HOST_MGMT_DETAIL_DISPLAY_REQUEST = 51;

	/** <p> エージェントアラート設定画面情報要求キーです。 <br/></p> */
	public static final int AGENT_ALERT_ATTRIBUTE_SETTING_GET_PAGE_REQUEST = 52;

	//リクエストキーを保持します。
	private int m_iRequestId;

	//キャッシュポリシーを保持します。
	private int m_iCachePolicy;

	//オプションのキー値を保持します。
	private String m_stKeyValue;

	/**
	 * キャッシュポリシーを取得します。
	 *
	 * @return キャッシュポリシー
	 */
	public int getCachePolicy() {
		// Returns 0 until setCachePolicy is called, since an int field starts at zero. No range is
		// enforced here, so the meaning of any value is left to the code that reads it.
		return m_iCachePolicy;
	}

	/**
	 * キャッシュポリシーを設定します。
	 *
	 * @param iCachePolicy キャッシュポリシー
	 */
	public void setCachePolicy(int iCachePolicy) {
		// Any int is stored, and a later call replaces the earlier value.
		this.m_iCachePolicy = iCachePolicy;
	}

	/**
	 * リクエストキーを取得します。
	 *
	 * @return リクエストキー
	 */
	public int getRequestId() {
		// Returns 0 until setRequestId is called. Because 0 matches none of the key constants
		// above, an unset request can be told apart from every defined kind.
		return m_iRequestId;
	}

	/**
	 * リクエストキーを設定します。
	 *
	 * @param iRequestId リクエストキー
	 */
	public void setRequestId(final int iRequestId) {
		// The value is stored without being checked against the constants, so an undefined number
		// such as 3 or 4 is kept as given.
		this.m_iRequestId = iRequestId;
	}

	/**
	 * オプションのキー値を取得します。
	 *
	 * @return オプションのキー値
	 */
	public String getKeyValue() {
		// Returns null until setKeyValue is called. None of the toString methods in these
		// subclasses include this value.
		return m_stKeyValue;
	}

	/**
	 * オプションのキー値を設定します。
	 *
	 * @param stKeyValue オプションのキー値
	 */
	public void setKeyValue(String stKeyValue) {
		// Stores the reference as given, including null or an empty string, and replaces any
		// earlier value.
		this.m_stKeyValue = stKeyValue;
	}
}

package JP.co.Elbelio.soft.System_Manager.data;

import java.util.EventObject;

/**
 * Hsmコンポーネント間で通知を行う為の拡張イベント。
 * 通知元と通知先間で約束されたIDイベントに ユーザオブジェクトをプラスして情報を通知する。
 * 通知したいイベントを上記IDで指定し、その付帯条件を option、optionObj, optionArray
 * を使用して指定する。
 */
public class HsmEvent extends EventObject{

	/** 電源制御 **/
	public static final int ID_POWERCTRL          = 65537 ; //0x10001
	/** コネクション管理 **/
	public static final int ID_CONNECTION_MNG     = 65538 ; //0x10002
	/** ゲートウェイ設定 **/
	public static final int ID_GW_SETTING         = 65541 ; //0x10005
	/** エージェント設定 **/
	public static final int ID_AGT_SETTING        = 65542 ; //0x10006
	/** マネージャ設定 **/
	public static final int ID_MGR_SETTING        = 65543 ; //0x10007
	/** スケジュール設定 **/
	public static final int ID_SCHEDULE           = 65544 ; //0x10008
	/** レポート設定 **/
	public static final int ID_REPORT_SETTING     = 65545 ; //0x10009
	/** リソースグループ編集 **/
	public static final int ID_GROUP_EDITING      = 65546 ; //0x1000a
	/** ヘルプ **/
	public static final int ID_HELP               = 65547 ; //0x1000b
        /** ヘルプ **/
        public static final int ID_HELP2              = 65574 ; //0x10026
	/** CSV出力 **/
	public static final int ID_CSVOUT             = 65548 ; //0x1000c
	/** 接続 **/
	public static final int ID_CONNECT            = 65549 ; //0x1000d
	/** プロパティ **/
	public static final int ID_PROPERTY           = 65550 ; //0x1000e
	/** リロード **/
	public static final int ID_RELOAD             = 65551 ; //0x1000f
	/** 通知音選択 **/
	public static final int ID_ALERT              = 65552 ; //0x10010
	/** 非同期通知受信 **/
	public static final int ID_ALERT_ARRIVED      = 65553 ; //0x10011
	/** ノード状態変更（アイコン更新） **/
	public static final int ID_NODE_STAT_CHANGED  = 65554 ; //0x10012
	/** map再描画 **/
	public static final int ID_REDRAW             = 65555 ; //0x10013

	/** ホスト検索 **/
	public static final int ID_HOST_SERCH         = 65556 ; //0x10014
	/** ポップアップメニュー **/
	public static final int ID_POPUP_MENU         = 65557 ; //0x10015
	/** アラートログ～インベントリタブ移動 **/
	public static final int ID_ALERT_TO_INV       = 65558 ; //0x10016
	/** 遠隔操作 **/
	public static final int ID_REMOTE_GET_INFO    = 65559 ; //0x10017
	/** 遠隔操作：DEC値取得 **/
	public static final int ID_RADIX_DEC          = 65560 ; //0x10018
	/** 遠隔操作：HEX値取得 **/
	public static final int ID_RADIX_HEX          = 65561 ; //0x10019
	/** 遠隔操作：方法選択 **/
	public static final int ID_REMOTE_SEL_METHOD  = 65562 ; //0x1001a
	/** 遠隔操作：ﾌｧｲﾙ転送 **/
	public static final int ID_REMOTE_TRANSFER    = 65563 ; //0x1001b
	/** レポート条件編集 **/
	public static final int ID_REPORT_CONDITION_EDIT = 65564 ; //0x1001c
        /**  FileDialog **/
        public static final int ID_FILEDIALOG         = 65568; // 0x10020

        /**  Alert Properties Changeed For DB Reload **/
        public static final int ID_DBRELOAD           = 65569; // 0x10021

        /**  Alert Properties Changeed For setAlertConf **/
        public static final int ID_ALERT_CONF         = 65570; // 0x10022

        /**
         * 0x10023, placed between ID_ALERT_CONF and ID_ALERT_DELF. The highest 0x1xxxx value in
         * use is 0x10026 (ID_HELP2).
         */
        public static final int ID_ALERT_ALL_CONF     = 65571; // 0x10023

	/**  Alert Properties Changeed For Alert Object Delete**/
        public static final int ID_ALERT_DELF         = 65572; // 0x10024

        /**  Alert Properties Changeed For Alert log term**/
        public static final int ID_ALERT_LOG_TERM_CHANGE = 65573;


	/* イベント */
	//ツリーの選択が変更された。
	public static final int ID_TREE_SELECT_CHANGED  = 131073; //0x20001
	//リスト選択の受信
	public static final int ID_LIST_ITEM_ENTERED    = 196609; //0x30001
	//リスト項目の選択
	public static final int ID_LIST_ITEM_SELECTED   = 196610; //0x30002
	//View選択で利用 
	public static final int ID_VIEW_SELECTED        = 262145; //0x40001
/** サービスツリー選択 **/
public static final int VIEW_SERVICETREE    = 1; 
/** ドメインツリー選択 **/
public static final int VIEW_DOMAINTREE     = 2; 
/** サイトツリー選択 **/
public static final int VIEW_SITETREE       = 3; 
	//OK選択
	public static final int ID_OK                   = 327681; //0x50001
	//Close選択
	public static final int ID_CLOSE                = 327682; //0x50002
	//Return選択
	public static final int ID_RETURN               = 327683; //0x50003


	/** 検索時動作切り替え **/
	public static final int SEARCH_NEW              = 1       ;
	/**
	 * SEARCH_NEW and SEARCH_FEEDBACK are option values, not event IDs. They share 1 and 2 with
	 * VIEW_SERVICETREE and VIEW_DOMAINTREE, and only the event ID says which set applies.
	 */
	public static final int SEARCH_FEEDBACK         = 2       ;
        
        /** カレンダーの日付 **/
        public static final int ID_DATE_SELECTED        = 524289; //0x80001
        /** フェイルオーバスケジュール**/
        public static final int ID_SCHED_SELECTED        = 524290; //0x80002
        /** フェイルオーバスケジュールの切り替え**/
        public static final int ID_SCHED_CHENGED         = 524291; //0x80003
		
		/**
		 * Event IDs are grouped by their upper hex digits: 0x1xxxx, 0x2xxxx tree selection,
		 * 0x3xxxx list, 0x4xxxx view, 0x5xxxx OK/Close/Return, 0x8xxxx calendar and schedule, and
		 * 0x9xxxx here. Receivers compare getEventId against these constants, so a new ID must not
		 * reuse any existing value.
		 */
		public static final int ID_CLUSTER_ONLINEOFFLINE_SETTING = 589825; //0x90001
        
    /** 独自イベントのidを格納する */
    protected int eventId_          = 0;
    /** 独自イベントがIntで保持されている場合！ */
    protected int option_           = 0;
    /** 独自イベントがintの配列で保持されている場合！ */
    protected int[] optionArray_    = null;
    /** 独自イベントがObjectで保持されている場合！ */
    protected Object optionObj_    = null;
    
    /** ユーザデータを保持しない場合の情報などを独自イベントに保持 */
    public HsmEvent(Object obj, int eventId) {
        // EventObject throws IllegalArgumentException when the source is null, so every
        // constructor needs a non-null obj.
        super( obj );
        eventId_        = eventId;
        // -1 marks "no int option" here and at the Object-only constructor. The int[] constructors
        // leave option_ at its initial 0, so getOption cannot tell an absent option from 0 for
        // those events.
        option_        = -1;
        optionObj_ = null;
    }
    
    /** 独自イベントのintを独自イベントに保持 */
    public HsmEvent(Object obj, int eventId, int option) {
        super( obj );
        eventId_       = eventId;
        option_        = option;
        optionObj_ = null;
    }
    
    /** ユーザオブジェクトと合わせて独自イベントのintを独自イベントに保持 */
    public HsmEvent(Object obj, int eventId, int option, Object objData) {
        super( obj );
        eventId_       = eventId;
        option_        = option;
        optionObj_ = objData;
    }
    
    /** ユーザオブジェクトを独自イベントに保持 */
    public HsmEvent(Object obj, int eventId, Object optionObj) {
        super( obj );
        eventId_       = eventId;
        option_        = -1;
        optionObj_ = optionObj;
    }
    
    /** 独自イベントのint配列を独自イベントに保持 */
    public HsmEvent(Object obj, int eventId, int[] optionArray) {
        super( obj );
        eventId_             = eventId;
        // The array is stored as given, not copied, so changes the sender makes afterwards are
        // seen by every receiver.
        optionArray_    = optionArray;
        optionObj_ = null;
    }
    
    /** ユーザオブジェクトと合わせて独自イベントのint配列を独自イベントに保持 */
    public HsmEvent(Object obj, int eventId, int[] optionArray, Object objData) {
        super( obj );
        eventId_                = eventId;
        optionArray_       = optionArray;
        optionObj_    = objData;
    }
    
    /** イベント種類の取得 */
    public int getEventId() {
        return eventId_;
    }
    
    /** 独自イベントのintの取得　*/
    public int getOption() {
        return option_;
    }
    
    /** 独自イベントのint配列の取得　*/
    public int[] getOptionArray() {
        // Null unless one of the int[] constructors was used.
        return optionArray_;
    }
    
    /** 独自イベントのユーザオブジェクトの取得*/
    public Object getOptionObj() {
        // Null for the constructors that take no object.
        return optionObj_;
    }
}

/*
 * Defines the System Manager's shared constants as an interface with no methods, so a class that
 * implements it can use every name unqualified. Most numeric families keep a category in bits
 * 16–19 and an item number in the low bits. NODE_MASK_KIND and CTRL_CODE_KIND_MASK pull out that
 * category so it can be compared with NODE_TYPE_HOST or the CTRL_CODE_*_CTRL values. Function IDs
 * use the top byte instead, while inventory, cluster and MIF detail IDs step by 0x00010000. The
 * string constants hold the login object name, property and parameter names, image paths, icon ALT
 * identifiers and start-page function names.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * HsmConst.java
 */

/**
 * HsmConstクラスです。<br>
 * 各種定数を定義しています。<br>
 *
 * 
 */
public interface HsmConst
{
	/**
	 * ログインのリモートオブジェクト名
	 */
	public static final String LOGIN_OBJ_NAME = "HsmLogin";

	/**
	 * バージョン（文字列形式）
	 */
	public static final String VERSION_STR = "08-04";
	
	/**
	 * バージョン（整数形式）
	 */
	public static final int VERSION_INT = 134479872;
	
	/**
	 * SystemProperty - RMIポート番号 
	 */
	public static final String SYS_PROPERTY_RMI_PORT = "RMIPort";
	
	/**
	 * HTMLパラメータ - RMIポート番号
	 */
	public static final String HTML_PARAM_RMI_PORT = "rmi_port";

	
	//暗号化・復号化IF

    /**
	 * 暗号化タイプ - NON
	 */
	public static final int ENCODETYPE_NONE = 0;
	
	/**
	 * 暗号化タイプ - MD5
	 */
	public static final int ENCODETYPE_MD5 = 1;
	
	/**
	 * 暗号化IN最大バイト数
	 */
	public static final int ENCODE_INDATA_MAX = 20;

	/**
	 * 暗号化OUT最大バイト数
	 */
	public static final int ENCODE_OUTDATA_MAX = 16;
	
    /**
     * Treeコントロールノード共通定義
     */
	
	/**
	 * ノードID無効値	
	 */
	public static final int NODE_ID_UNKNOWN = -1;
	
	/**
	 * 各Manager登録ごとの画面の種類
	 */
	public static final int TREE_TYPE_SERVICE = 1;
	
	/**
	 * サイト画面
	 */
	public static final int TREE_TYPE_SITE = 2;
	
	/**
	 * ドメイン画面
	 */
	public static final int TREE_TYPE_DOMAIN = 3;
	
	/**
	 * ツリーコントロールの種別数
	 */
	public static final int TREE_TYPE_COUNT = 3;

	//定数定義
	
	/**
	 * 入力値基底定義 - 10進
	 */
	public static final int INTEGER_VIEW_RADIX_DEC = 10;
	
	/**
	 * 入力値基底定義 - 16進
	 */
	public static final int INTEGER_VIEW_RADIX_HEX = 16;

	/**
	 * SVP種別定義 - 未実装
	 */
	public static final int SVP_TYPE_NONE = -1;
	
	/**
	 * SVP種別定義 - PCI SVP 
	 */
	public static final int SVP_TYPE_PCI  = 1;



	
	/**
	 * SVP種別定義 - EISA SVP
	 */
	public static final int SVP_TYPE_EISA = 2;
	
	/**
	 * SVP種別定義 - HP-UX UPS
	 */
	public static final int SVP_TYPE_HPUX_UPS = 3;
	
	/**
	 * ノード種類 - サーバー(SM)
	 */
	public static final int NODE_TYPE_HOST_SM = 0x00010001;

	/**
	 * ノード種類 - サーバー(FM)
	 */
	public static final int NODE_TYPE_HOST_FM = 0x00010002;

	/**
	 * ノード種類 - サーバー(PC)
	 */
	public static final int NODE_TYPE_HOST_PC = 0x00010003;
	
	/**
	 * ノード種類 - サーバー(HP-UX)
	 */
	public static final int NODE_TYPE_HOST_HPUX = 0x00010004;

	/**
	 * These continue the host node series with low halves 5, 6 and 7. Masking any of them with
	 * NODE_MASK_KIND gives NODE_TYPE_HOST, so a kind test treats them as hosts, e.g. 0x00010005 &
	 * 0x000F0000 = 0x00010000.
	 */
	public static final int NODE_TYPE_HOST_LINUX   = 0x00010005;
	public static final int NODE_TYPE_HOST_IA64CIM = 0x00010006;
	public static final int NODE_TYPE_HOST_IA32CIM = 0x00010007;
	
	/**
	 * ノード種類 - モード管理用サービス
	 */
	public static final int NODE_TYPE_MGR_SVC = 0x00020001;

	/**
	 * ノード種類 - サイト
	 */
	public static final int NODE_TYPE_SITE    = 0x00030001;

	/**
	 * ノード種類 - ドメイン
	 */
	public static final int NODE_TYPE_DOMAIN  = 0x00040001;
	
	/**
	 * ノード種類 - グループ
	 */
	public static final int NODE_TYPE_GROUP   = 0x00050001;
	
	/**
	 * ノード種類 - 機能
	 */
	public static final int NODE_TYPE_FUNC    = 0x00060001;
	
	/**
	 * ノード種類 - 在庫管理用ルート
	 */
	public static final int NODE_TYPE_ETC_ROOT = 0x00070001;
	
	/**
	 * ノード種類 - 在庫管理用サービス
	 */
	public static final int NODE_TYPE_ETC_SVC = 0x00080001;
	
	/**
	 * ノード種類 - 在庫管理用サイト
	 */
	public static final int NODE_TYPE_ETC_SITE = 0x00080002;
	
	/**
	 * ノード種類 - 在庫管理用ドメイン
	 */
	public static final int NODE_TYPE_ETC_DOMAIN = 0x00080003;
	
	/**
	 * ノード種類 - 在庫管理用グループ
	 */
	public static final int NODE_TYPE_ETC_GROUP = 0x00090001;
	
	
	
	/**
	 * ノード種類 - なし
	 */
	public static final int NODE_TYPE_NONE = 0x00000000;
	
	/**
	 * ノード種類 - ホスト検索
	 */
	public static final int NODE_TYPE_HOST_SEARCH = 0x000A0001;
	
	/**
	 * NODE_TPYE種別を表すMASK
	 */
	public static final int NODE_MASK_KIND = 0x000F0000;
	
	/**
	 * HOST系のNODE_TYPE
	 */
	public static final int NODE_TYPE_HOST = 0x00010000;
	
	/**
	 * ホスト検索用ツリーのルートID
	 */
	public static final int NODE_TYPE_ETC_HOST_TREE_ROOT = 0x00080000;
	
	/**
	 * 機能種別ID - 未使用
	 */
	public static final int FUNC_ID_NONE              = 0x00000000;

	/**
	 * 機能種別ID - ALERT
	 */
	public static final int FUNC_ID_ALERT             = 0x01000000;
	
	/**
	 * 機能種別ID - HOSTSEARCH
	 */
	public static final int FUNC_ID_HOSTSEARCH        = 0x02000000;

	/**
	 * 機能種別ID - 在庫情報
	 */
	public static final int FUNC_ID_INVENTORY         = 0x03000000; 
	
	/**
	 * 機能種別ID - BIOS POST LOG
	 */
	public static final int FUNC_ID_BIOSPOSTLOG       = 0x04000000;

	/**
	 * 機能種別ID - クラスタ
	 */
	public static final int FUNC_ID_CLUSTER           = 0x05000000;

	/**
	 * 機能種別ID - ＳＶＰログ
	 */
	public static final int FUNC_ID_SVPLOG            = 0x06000000;

	/**
	 * 機能種別ID - MIF情報
	 */
	public static final int FUNC_ID_MIFINFO           = 0x07000000;

	/**
	 * 機能種別ID - サーバーアラームログ
	 */
	public static final int FUNC_ID_SVRALERTLOG       = 0x08000000;
	
	/**
	 * 機能種別ID - グループルート
	 */
	public static final int FUNC_ID_GROUP_ROOT        = 0x09000000;
	
	/**
	 * 機能種別ID - 電源制御
	 */
	public static final int FUNC_ID_POWERCTRL        = 0x0A000000;
	
	/**
	 * 機能種別ID - エージェント設定
	 */
	public static final int FUNC_ID_AGENTSETTING    = 0x0B000000;
	
	/**
	 * 機能種別ID - スケジュール
	 */
	public static final int FUNC_ID_SCHEDULE    = 0x0C000000;
	
	/**
	 * DETAIL_ID_NONE is zero, and the INV_ID values that follow step by 0x00010000. They therefore
	 * sit in bits 16–23 and never touch the top byte used by the FUNC_ID values, so one of each
	 * can be OR-ed without overlap, e.g. FUNC_ID_INVENTORY | INV_ID_CPU = 0x03000000 | 0x00060000
	 * = 0x03060000.
	 */
	public static final int DETAIL_ID_NONE					= 0x00000000;
	public static final int INV_ID_BASIC_ROOT				= 0x00010000;
	public static final int INV_ID_SYSTEMUNIT				= 0x00020000;
	public static final int INV_ID_OSNETWORK				= 0x00030000;
	public static final int INV_ID_BODY					    = 0x00040000;
	public static final int INV_ID_POWERSUPPLY			    = 0x00050000;
	public static final int INV_ID_CPU					    = 0x00060000;
	public static final int INV_ID_MEMORY					= 0x00070000;
	public static final int INV_ID_DRIVE_ROOT				= 0x00080000;
	public static final int INV_ID_DRIVE					= 0x00090000;
	public static final int INV_ID_SCSI_ROOT				= 0x000a0000;
	public static final int INV_ID_SCSIADAPTER			    = 0x000b0000;
	public static final int INV_ID_SCSIPORT				    = 0x000c0000;
	public static final int INV_ID_SCSIBUS					= 0x000d0000;
	public static final int INV_ID_SCSIDEVICE				= 0x000e0000;
	public static final int INV_ID_EXPSLOT_ROOT			    = 0x000f0000;
	public static final int INV_ID_PCI				  		= 0x00100000;
	public static final int INV_ID_PCISLOT			    	= 0x00110000;
	public static final int INV_ID_EISASLOT_ROOT		   	= 0x00120000;
	public static final int INV_ID_EISASLOT			    	= 0x00130000;
	public static final int INV_ID_SYSRES_ROOT				= 0x00140000;
	public static final int INV_ID_SYSRESMEMORY			    = 0x00150000;
	public static final int INV_ID_SYSRESIO			    	= 0x00160000;
	public static final int INV_ID_SYSRESDMA				= 0x00170000;
	public static final int INV_ID_SYSRESIRQ				= 0x00180000;
	public static final int INV_ID_SVP_ROOT				    = 0x00190000;
	public static final int INV_ID_SVPDEVICE				= 0x001a0000;
	public static final int INV_ID_SVPSTATUS				= 0x001b0000;
	public static final int INV_ID_SVPREDIST				= 0x001c0000;
	public static final int INV_ID_SVPCONFIG				= 0x001d0000;
	public static final int INV_ID_PROP_ROOT				= 0x001e0000;
	public static final int INV_ID_PROPSYSTEM				= 0x001f0000;
	public static final int INV_ID_PROPPROPERTY			    = 0x00200000;
	public static final int INV_ID_PROPMANAGER				= 0x00210000;
	public static final int INV_ID_PROPLOCATION			    = 0x00220000;
	public static final int INV_ID_CL_EXPBOARD_ROOT	        = 0x00230000;
	public static final int INV_ID_CL_NETWORKBOARD	        = 0x00240000;
	public static final int INV_ID_CL_VIDEOBOARD			= 0x00250000;
	public static final int INV_ID_CL_AUDIOBOARD			= 0x00260000;
	/**
	 * The INV_ID_HPUX_ values form one gap-free run from 0x00270000 to 0x00380000.
	 */
	public static final int INV_ID_HPUX_BUSCONV            	= 0x00270000;
	public static final int INV_ID_HPUX_FILESYSTEM_ROOT	   	= 0x00280000;
	public static final int INV_ID_HPUX_FILESYSTEM	      	= 0x00290000;
	public static final int INV_ID_HPUX_DISK_ROOT	     	= 0x002a0000;
	public static final int INV_ID_HPUX_DISK	   			= 0x002b0000;
	public static final int INV_ID_HPUX_RAID_ROOT	   		= 0x002c0000;
	public static final int INV_ID_HPUX_RAID	   			= 0x002d0000;
	public static final int INV_ID_HPUX_RAIDINFO	      	= 0x002e0000;
	public static final int INV_ID_HPUX_RAIDSTAT	     	= 0x002f0000;
	public static final int INV_ID_HPUX_RAIDCACHE	   	  	= 0x00300000;
	public static final int INV_ID_HPUX_RAIDCOMP	      	= 0x00310000;
	public static final int INV_ID_HPUX_RAIDGROUP	     	= 0x00320000;
	public static final int INV_ID_HPUX_RAIDLUNIT	   	  	= 0x00330000;
	public static final int INV_ID_HPUX_UPS_ROOT	      	= 0x00340000;
	public static final int INV_ID_HPUX_UPS	     			= 0x00350000;
	public static final int INV_ID_HPUX_UPSINFO	   	  		= 0x00360000;
	public static final int INV_ID_HPUX_UPSSTAT    	   	= 0x00370000;
	public static final int INV_ID_HPUX_UPSALERM      		= 0x00380000;
	/**
	 * This has the same value, 0x002C0000, as INV_ID_HPUX_RAID_ROOT. A comparison by value cannot
	 * tell the two apart, and a switch cannot list both as case labels.
	 */
	public static final int INV_ID_DISKARRAY_ROOT      		= 0x002C0000;
	/**
	 * 0x00390000 is not assigned in this list. The run resumes here and goes on without gaps up to
	 * INV_ID_DF_RAIDCOMP at 0x00420000.
	 */
	public static final int INV_ID_DIAKARRAY       			= 0x003A0000;
	public static final int INV_ID_MYLEX_RAIDINFO      		= 0x003B0000;
	public static final int INV_ID_MYLEX_RAIDCOMP      		= 0x003C0000;
	public static final int INV_ID_IDE_RAIDINFO        		= 0x003D0000;
	public static final int INV_ID_IDE_RAIDCOMP        		= 0x003E0000;
	public static final int INV_ID_DF_RAIDINFO         		= 0x003F0000;
	public static final int INV_ID_DF_RAIDSTAT         		= 0x00400000;
	public static final int INV_ID_DF_RAIDCACHE        		= 0x00410000;
	public static final int INV_ID_DF_RAIDCOMP         		= 0x00420000;
	
	
	
	//クラスタUnit情報の種類定義
	public static final int CLS_ID_CLUSTER			= 0x00010000;
	/**
	 * Cluster IDs step by 0x00010000 over the same bits as the INV_ID values, so the number alone
	 * does not show which family it is from, e.g. CLS_ID_NODE and INV_ID_BODY are both 0x00040000.
	 */
	public static final int CLS_ID_QUORUMRES		= 0x00020000;
	/**
	 * Each CLS_ID_*_ROOT has an odd step number and is directly followed by the ID of the same
	 * name without _ROOT, e.g. NODE_ROOT is 3 and NODE is 4.
	 */
	public static final int CLS_ID_NODE_ROOT		= 0x00030000;
	public static final int CLS_ID_NODE				= 0x00040000;
	public static final int CLS_ID_GROUP_ROOT		= 0x00050000;
	public static final int CLS_ID_GROUP			= 0x00060000;
	public static final int CLS_ID_RESOURCE_ROOT	= 0x00070000;
	public static final int CLS_ID_RESOURCE			= 0x00080000;
	public static final int CLS_ID_RESOURCETYPE_ROOT= 0x00090000;
	public static final int CLS_ID_RESOURCETYPE		= 0x000a0000;
	public static final int CLS_ID_NETWORK_ROOT		= 0x000b0000;
	public static final int CLS_ID_NETWORK			= 0x000c0000;
	public static final int CLS_ID_NETWORKIF_ROOT	= 0x000d0000;
	public static final int CLS_ID_NETWORKIF		= 0x000e0000;
	
	/**
	 * MIF情報の種類定義
	 */
	public static final int MIF_ID_ROOT		= 0x00010000;
	/**
	 * MIF IDs use the same 0x00010000 steps and overlap the other detail families, e.g.
	 * MIF_ID_GROUP, CLS_ID_NODE_ROOT and INV_ID_OSNETWORK are all 0x00030000.
	 */
	public static final int MIF_ID_COMPONENT		= 0x00020000;
	public static final int MIF_ID_GROUP			= 0x00030000;
	public static final int MIF_ID_ROW			= 0x00040000;
	public static final int MIF_ID_ATTR			= 0x00050000;
	
	/**
	 * グループアイコンツリーID
	 */
	public static final int GROUPTREE_ID_AGTSETTING = 0x00000000;
	/**
	 * The group tree IDs run from 0 to 3 without gaps, and GROUPTREE_COUNT is 4, one past the last
	 * ID. The IDs can therefore index an array of that length, and adding an ID means raising
	 * GROUPTREE_COUNT too.
	 */
	public static final int GROUPTREE_ID_SCHEDULE   = 0x00000001;
	public static final int GROUPTREE_ID_POWERCTRL 	= 0x00000002;
	public static final int GROUPTREE_ID_USERDEFINE	= 0x00000003;
	
	/**
	 * グループアイコンツリー数
	 */
	public static final int GROUPTREE_COUNT = 4;
	
	//user info type
	public static final int USER_TYPE_SUBADMIN	= 0;
	/**
	 * Sub-administrator is 0, so an int field left at its default reads as USER_TYPE_SUBADMIN.
	 */
	public static final int USER_TYPE_ADMIN		= 1;
	//ホスト登録状態種別
	public static final int REGIST_TYPE_ADD		= 0;
	/**
	 * REGIST_TYPE_ADD is 0, so an int left at its default reads as an add.
	 */
	public static final int REGIST_TYPE_REMOVE	= 1;
	
	/**
	 * ホストタイプ
	 */
	public static final int HOST_TYPE_SM	= 1;
	/**
	 * HOST_TYPE_SM and HOST_TYPE_FM equal the low 16 bits of NODE_TYPE_HOST_SM and
	 * NODE_TYPE_HOST_FM (1 and 2). However, 3 here is HOST_TYPE_CL, while the host node type with
	 * low half 3 is NODE_TYPE_HOST_PC, so the low half does not map to a host type in general.
	 */
	public static final int HOST_TYPE_FM	= 2;
	public static final int HOST_TYPE_CL	= 3;	

	/**
	 * 権限種類 - VIEW_ALL
	 */
	public static final int VIEW_ALL = 1;
	/**
	 * 権限種類 - VIEW_PART
	 */
	public static final int VIEW_PART = 2;

	/**
	 * 制御コード
	 */
	public static final int CTRL_CODE_CONNECT			= 0x00010001;
	public static final int CTRL_CODE_POWER_ON			= 0x00010002;
	public static final int CTRL_CODE_POWER_OFF			= 0x00010003;
	public static final int CTRL_CODE_REBOOT			= 0x00010004;
	public static final int CTRL_CODE_SHUT_DOWN			= 0x00010005;
	public static final int CTRL_CODE_POWER_OFF_FORCE	= 0x00010006;
	/**
	 * The cluster codes restart their low half at 1. CTRL_CODE_MOVE and CTRL_CODE_CONNECT
	 * therefore differ only in the category bits.
	 */
	public static final int CTRL_CODE_MOVE				= 0x00020001;
	public static final int CTRL_CODE_ONLINE			= 0x00020002;
	public static final int CTRL_CODE_OFFLINE			= 0x00020003;

	/**
	 * 制御コード種別を表すMASK
	 */
	public static final int CTRL_CODE_KIND_MASK			= 0x000F0000;
	/**
	 * These are the values that CTRL_CODE_KIND_MASK extracts, e.g. CTRL_CODE_REBOOT & 0x000F0000 =
	 * 0x00010004 & 0x000F0000 = 0x00010000 = CTRL_CODE_POWER_CTRL, while CTRL_CODE_ONLINE gives
	 * CTRL_CODE_CLUSTER_CTRL.
	 */
	public static final int CTRL_CODE_POWER_CTRL		= 0x00010000;
	public static final int CTRL_CODE_CLUSTER_CTRL		= 0x00020000;

	/**
	 * スケジュール種別
	 */
	public static final int SCHEDULE_TYPE_PWCLS		= 0;
	public static final int SCHEDULE_TYPE_REPORT	= 1;
	public static final int SCHEDULE_TYPE_DB_UPDATE	= 2;

	/**
	 * スケジュール動作
	 */
	public static final int SCHEDULE_PW_ON				= 0x01;
	/**
	 * The high nibble groups the actions: 0x0_ power, 0x1_ group move, 0x2_ report and 0x3_
	 * database update. So action >> 4 yields 0 to 3, e.g. 0x12 >> 4 = 1 for
	 * SCHEDULE_GRP_MV_OFFLINE. This nibble is not the SCHEDULE_TYPE_ number: the report actions
	 * have nibble 2, while SCHEDULE_TYPE_REPORT is 1.
	 */
	public static final int SCHEDULE_PW_OFF				= 0x02;
	public static final int SCHEDULE_GRP_MV_ONLINE		= 0x11;
	public static final int SCHEDULE_GRP_MV_OFFLINE		= 0x12;
	public static final int SCHEDULE_GRP_MV_ONLY		= 0x13;
	public static final int SCHEDULE_EXEC_REPORT		= 0x21;
	public static final int SCHEDULE_DONT_EXEC_REPORT	= 0x22;
	public static final int SCHEDULE_UPDATE_DB			= 0x31;
	public static final int SCHEDULE_DONT_UPDATE_DB		= 0x32;

	/**
	 * スケジュールのグループ移動先
	 */
	public static final int SCHEDULE_TO_OWNER_NODE			= 0;
	/**
	 * These destination codes are plain 0 to 2 and share no bits or numbering with the
	 * SCHEDULE_GRP_MV_ action codes.
	 */
	public static final int SCHEDULE_TO_BEST_POSSIBLE_NODE	= 1;
	public static final int SCHEDULE_TO_SPECIFIED_NODE		= 2;

	/**
	 * ドラッグ＆ドロップデータ
	 */
	public static final String DND_DATA_MIME		= "application/x-java-object";
	public static final String DND_DATA_CLASSNAME	= "HsmDnDData";

	/**
	 * 電子メール機能
	 */
	public static final int EMAILFUNC_ID_ALERT_ACTION		 = 0;
	/**
	 * The email function IDs run from 0 to 2 without gaps.
	 */
	public static final int EMAILFUNC_ID_REPORT			     = 1;
	public static final int EMAILFUNC_ID_REMOTE_MAINTENANCE  = 2;
	
	/**
	 * アラートアクション種別 - ALERT_ACTION_EXIT_NODE
	 */
	public static final int ALERT_ACTION_EXIT_NODE			= 0x00000000;

	/**
	 * アラートアクション種別 - ALERT_ACTION_EXIT_LOGOUT
	 */
	public static final int ALERT_ACTION_EXIT_LOGOUT		= 0x00010000;

	/**
	 * アラートアクション種別 - ALERT_ACTION_EXIT_POWEROFF
	 */
	public static final int ALERT_ACTION_EXIT_POWEROFF		= 0x00020000;

	/**
	 * アラートアクション種別 - ALERT_ACTION_EXIT_REBOOT
	 */
	public static final int ALERT_ACTION_EXIT_REBOOT		= 0x00030000;

	/**
	 * アラートアクション種別 - ALERT_ACTION_EXIT_SHUTDOWN
	 */
	public static final int ALERT_ACTION_EXIT_SHUTDOWN		= 0x00040000;
	
	/**
	 * EXIT_FORCE is bit 0, clear of the exit actions in bits 16–19 above. It can be OR-ed onto one
	 * of them and tested separately, e.g. ALERT_ACTION_EXIT_POWEROFF | ALERT_ACTION_EXIT_FORCE =
	 * 0x00020001.
	 */
	public static final int ALERT_ACTION_EXIT_FORCE		= 0x00000001;

	/**
	 * スレッショルド種類 - THRESHOLD_TYPE_DISK_TOTAL
	 */
	public static final int THRESHOLD_TYPE_DISK_TOTAL		= 0x00010000;

	/**
	 * スレッショルド種類 - THRESHOLD_TYPE_DISK_BASE
	 */
	public static final int THRESHOLD_TYPE_DISK_BASE		= 0x00010001;
	/**
	 * スレッショルド種類 - Diskボリューム最初
	 */
	public static final int THRESHOLD_TYPE_DISK_A			= 0x00010001;
	/**
	 * スレッショルド種類 - Diskボリューム最後
	 */
	public static final int THRESHOLD_TYPE_DISK_Z			= 0x0001001A;
	/**
	 * スレッショルド種類 - THRESHOLD_TYPE_MEMORY
	 */
	public static final int THRESHOLD_TYPE_MEMORY			= 0x00020000;

	/**
	 * スレッショルド種類 - THRESHOLD_TYPE_CPU
	 */
	public static final int THRESHOLD_TYPE_CPU				= 0x00030000;
	
	/**
	 * スレッショルド種類 - THRESHOLD_TYPE_FILESYSTEM_OFFSET
	 */
	public static final int THRESHOLD_TYPE_FILESYSTEM_OFFSET		= 0x00000100;

	/**
	 * File-system thresholds follow the disk pattern. TOTAL has a zero low half, BASE is one above
	 * it, and FILESYSTEM_1 is one above BASE, just as DISK_A to DISK_Z span the 26 values
	 * 0x00010001 to 0x0001001A. FILESYSTEM_MAX is 0x200 (512) above BASE, which is twice
	 * THRESHOLD_TYPE_FILESYSTEM_OFFSET. The high half 0x0004 separates these from disk 0x0001,
	 * memory 0x0002 and CPU 0x0003.
	 */
	public static final int THRESHOLD_TYPE_FILESYSTEM_TOTAL			= 0x00040000;
	public static final int THRESHOLD_TYPE_FILESYSTEM_BASE			= 0x00040001;
	public static final int THRESHOLD_TYPE_FILESYSTEM_1				= 0x00040002;
	public static final int THRESHOLD_TYPE_FILESYSTEM_MAX			= 0x00040201;

	//dbflag
	public static final int DBFLAG_NON		= 0;
	/**
	 * DBFLAG_NON is 0, so an int left at its default reads as DBFLAG_NON.
	 */
	public static final int DBFLAG_UP		= 1;
	public static final int DBFLAG_DELETE	= 2;
	public static final int DBFLAG_CREATE	= 3;
	

	
	

	//転送方法
	public static final int TRANSFER_METHOD_FILE  = 1;
	/**
	 * Transfer methods start at 1, so 0 matches neither.
	 */
	public static final int TRANSFER_METHOD_EMAIL = 2;
	
	
	//■アイコン系
	/**
	 * ホスト系アイコン(SVR,TERM共通）
	 */
	public static final String ICON_URL_SVR_NORMAL		= "images/server_normal.gif";	// サーバ正常状態アイコンイメージ
	/**
	 * Each host state has one image for each of server, client and managed server. The ICON_ALT_
	 * constants below use the same suffixes, e.g. ICON_URL_SVR_DISCON pairs with
	 * ICON_ALT_SVR_DISCON. The paths are relative, with no leading slash.
	 */
	public static final String ICON_URL_CLT_NORMAL		= "images/client_normal.gif";	// クライアント正常状態アイコンイメージ
	public static final String ICON_URL_MGR_NORMAL		= "images/manager_normal.gif";	// 管理下サーバ正常状態アイコンイメージ
	public static final String ICON_URL_SVR_DISCON		= "images/server_discon.gif";	// サーバ切断状態アイコンイメージ
	public static final String ICON_URL_CLT_DISCON		= "images/client_discon.gif";	// クライアント切断状態アイコンイメージ
	public static final String ICON_URL_MGR_DISCON		= "images/manager_discon.gif";	// 管理下サーバ切断状態アイコンイメージ
	public static final String ICON_URL_SVR_ALERT		= "images/server_alert.gif";	// サーバ障害状態アイコンイメージ
	public static final String ICON_URL_CLT_ALERT		= "images/client_alert.gif";	// クライアント障害状態アイコンイメージ
	public static final String ICON_URL_MGR_ALERT		= "images/manager_alert.gif";	// 管理下サーバ障害状態アイコンイメージ
	public static final String ICON_URL_CLT_UNRGST		= "images/client_unregist.gif";	// 未登録クライアント状態アイコンイメージ

	/**
	 * ホスト系アイコン(サイト＆ドメイン)
	 */
	public static final String ICON_URL_SIT_NORMAL		= "images/site_normal.gif"; 	 // サイト正常状態アイコンイメージ
	/**
	 * Sites and domains have only normal and alert images, with no disconnected image.
	 */
	public static final String ICON_URL_DMN_NORMAL		= "images/domain_normal.gif"; 	 // ドメイン正常状態アイコンイメージ
	public static final String ICON_URL_SIT_ALERT		= "images/site_alert.gif";		 // サイト障害状態アイコンイメージ
	public static final String ICON_URL_DMN_ALERT		= "images/domain_alert.gif"; 	 // ドメイン障害状態アイコンイメージ

	/**
	 * ホスト系アイコンＡＬＴ文字列
	 */	
	public static final String ICON_ALT_SVR_NORMAL		= "alt.host.server.normal";		//サーバ正常状態アイコンＡＬＴ文字列
	/**
	 * These 14 ALT values match the 14 host, site and domain image constants one to one by suffix.
	 */
	public static final String ICON_ALT_CLT_NORMAL		= "alt.host.client.normal";		//クライアント正常状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_MGR_NORMAL		= "alt.host.manager.normal";	//管理下サーバ正常状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_SVR_DISCON		= "alt.host.server.disconnect";		//サーバ切断状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_CLT_DISCON		= "alt.host.client.disconnect";		//クライアント切断状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_MGR_DISCON		= "alt.host.manager.disconnect";//管理下サーバ切断状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_SVR_ALERT		= "alt.host.server.alert"; 	//サーバ障害状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_CLT_ALERT		= "alt.host.client.alert"; 	//クライアント障害状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_MGR_ALERT		= "alt.host.manager.alert";	//管理下サーバ障害状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_CLT_UNRGST		= "alt.host.client.no.regist";
	public static final String ICON_ALT_SIT_NORMAL		= "alt.host.site.nomal"; 		//サイト正常状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_DMN_NORMAL		= "alt.host.domain.nomal";		//ドメイン正常状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_SIT_ALERT		= "alt.host.site.alert"; 		//サイト障害状態アイコンＡＬＴ文字列
	public static final String ICON_ALT_DMN_ALERT		= "alt.host.domain.alert"; 	 	//ドメイン障害状態アイコンＡＬＴ文字列
	
	/**
	 * These are the alert-list images: two show confirmed or unconfirmed state, and four show
	 * levels from information to error. EVENT_SEVERITY_ has six values, so the level images do not
	 * pair with it one to one by count.
	 */
	public static final String ICON_URL_ALT_CONFIRMED		= "images/alert_check.gif";			//■ ＨＴＭＬ画面で使用するアラームアイコン
																						 //■ 用のイメージファイルパス
	public static final String ICON_URL_ALT_NOTCONFIRMED		= "images/alert_noncheck.gif";
	public static final String ICON_URL_ALT_INFORMATION		= "images/alert_lv_inf.gif";
	public static final String ICON_URL_ALT_WARNING			= "images/alert_lv_wrn.gif";
	public static final String ICON_URL_ALT_CAUTION			= "images/alert_lv_cau.gif";
	public static final String ICON_URL_ALT_ERROR			= "images/alert_lv_err.gif";
	
	/**
	 * These are the login and toolbar images. The three alert-button images cover an
	 * existing-alert, a plain and a selected state.
	 */
	public static final String ICON_URL_LOGIN_TITLE			="images/login.jpg";
	public static final String ICON_URL_TOOLBAR_TITLE		="images/title.gif";
	public static final String ICON_URL_TOOLBAR_ALT_EXST	="images/alert_button_exist.gif";
	public static final String ICON_URL_TOOLBAR_ALT_NORM	="images/alert_button.gif";
	public static final String ICON_URL_TOOLBAR_ALT_SEL		="images/alert_button_selected.gif";
	
	/**
	 * Zero is ALERT_TYPE_NONE, so an int left at its default means no alert change.
	 */
	public static final int	ALERT_TYPE_NONE		= 0;
	public static final int ALERT_TYPE_ADD		= 1;
	public static final int ALERT_TYPE_CONFIRM	= 2;
	public static final int ALERT_TYPE_REMOVE	= 3;
	//ブラウザクライアント機能識別情報
	public static final String START_PAGE_FUNC_ALERT		= "Alert";
	public static final String START_PAGE_FUNC_INVENTORY	= "Inventory";
	public static final String START_PAGE_FUNC_BIOSPOSTLOG	= "BiosPostLog";
	public static final String START_PAGE_FUNC_CLUSTER		= "Cluster";
	public static final String START_PAGE_FUNC_SVPLOG		= "SVPLog";
	public static final String START_PAGE_FUNC_MIFINFO		= "MIFInfo";
	public static final String START_PAGE_FUNC_SVRALERTLOG	= "ServerAlertLog";
	public static final String START_PAGE_FUNC_POWCTRL		= "PowerCtrl";
	public static final String START_PAGE_FUNC_AGTSETTING	= "AgentSetting";
	public static final String	START_PAGE_FUNC_SCHEDULE		= "Schedule";
	public static final String	START_PAGE_FUNC_DECIDEALTERT	= "DecideWithAlert";

	//重要度
	public static final int EVENT_SEVERITY_MONITOR		= 1;
	/**
	 * The severities are not a bit set: 10 is 8|2 and 12 is 8|4, so test them by equality or by
	 * numeric order. They rise in the listed order from 1 to 12.
	 */
	public static final int EVENT_SEVERITY_INFO			= 2;
	public static final int EVENT_SEVERITY_OK			= 4;
	public static final int EVENT_SEVERITY_NONCRI		= 8;
	public static final int EVENT_SEVERITY_CRI			= 10;
	public static final int EVENT_SEVERITY_NONREC		= 12;
	
	//接続種別
	public static final int NODE_CONNECTED					= 0;	//接続
	/**
	 * Only 0 means connected and both disconnected states are non-zero, so a single test against
	 * NODE_CONNECTED covers either.
	 */
	public static final int NODE_SVR_DISCONNECTED			= 1;	//切断（利用不可）
	public static final int NODE_MGR_DISCONNECTED			= 2;	//切断（→再接続するかもよ）
	
	//一度に取得可能最大データ数

	public static final int DATA_ELEMENT_GET_COUNT			= 50;	//一度に取得可能なデータ数
 
	/**
	 * 表示種別（詳細画面用）
	 */
	public static final int	VIEW_TYPE_DETAILS  = 1;				//詳細
	/**
	 * View types run from 1 to 3 and leave 0 unnamed, unlike COLUMN_POS_, which names 0 as unset.
	 */
	public static final int	VIEW_TYPE_OUTLINE  = 2;				//概要
	public static final int	VIEW_TYPE_COMMON   = 3;				//共通

	/**
	 * カラム位置種別（詳細画面用）
	 */
	public static final int	COLUMN_POS_NON     = 0;				//未設定
	/**
	 * The set positions 1 to 3 run left, center, right, so sorting by value keeps that order.
	 */
	public static final int	COLUMN_POS_LEFT    = 1;				//左寄せ
	public static final int	COLUMN_POS_CENTER  = 2;				//中央寄せ
	public static final int	COLUMN_POS_RIGHT   = 3;				//右寄せ
}

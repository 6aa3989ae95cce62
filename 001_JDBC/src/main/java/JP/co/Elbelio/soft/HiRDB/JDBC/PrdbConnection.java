package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

public class PrdbConnection implements Connection, Cloneable
{
	CltConnect						m_CltCon;					// CltConnect
	/**
	 * This is volatile so that the transaction state can be read across threads without locking.
	 */
	volatile boolean					m_TransactFlag;				// トランザクション開始フラグ
	String							m_UserID;					// ﾕｰｻﾞID
	String							m_EncodeChar;				// 文字ｾｯﾄ指定文字列
	String							m_EncodeLang;				// 文字コード体系
	String							m_EncodeLang_UTF16BE = null;
	int									m_CharsetCode;				// 文字ｾｯﾄ指定ｺｰﾄﾞ
	int									m_CharsetCode_UTF16BE = 6;
	boolean							m_AutoCommit;				// AutoCommit
	SQLWarning						m_SQLWarning;				// SQLWarning
	boolean							m_WarningIgnore;			// 警告を輸送しない
	int m_WarningLevel;    // 警告を輸送する(SQLWARN GRADE以下)
	Hashtable						m_ConInfo;					// Connect情報
	java.util.Properties			m_Info;						// PrdbDriverで指定されたProperites
	/**
	 * This is volatile so that a close seen on one thread, including the finalizer thread, is
	 * visible to every other thread.
	 */
	volatile boolean							m_IsClosed;					// 既にcloseしているか
	boolean							m_IsCalledCloseMethod = false;
	boolean							m_IsPooling;				// DSおよびConnnectionPooling
	boolean							m_IsXAUse;					// Distributed Transaction対応
	boolean							m_XAlcmFlg;					// Distributed Transaction LCM有効
	boolean							m_XArun;					// Distributed Transaction 実行中
	java.awt.event.ActionListener	m_ActListener;				// DS or PooledConnectionより取得した場合のみ
	/**
	 * Statements are held weakly, so an unclosed statement can still be collected. Any entry's
	 * get() may return null and must be checked.
	 */
	List<WeakReference<PrdbPreparedStatement>> m_statements;			// 生成されたStatement
	JdbTrace						m_PublicTrace;				// Share Trace Object
	boolean							m_LocatorAccess;
	int								m_MaxBinarySize;
	int								m_BinaryAccessSize;
	boolean							m_LocatorTruncError;
	/**
	 * The parent is held strongly but the child only weakly, so a child keeps its parent alive
	 * while the parent does not keep its child alive.
	 */
	PrdbConnection						m_ParentCon;				// 親Connectionクラスの参照
	WeakReference<PrdbConnection>						m_ChildCon;					// 子Connectionクラスの参照
	boolean							m_HolderCursor;				// Holdableカーソル
	boolean							m_ExHolderCursor;			// Holderableカーソルの実行フラグ
	/**
	 * This is boxed on purpose: null means the value was not specified, which is distinct from an
	 * explicit true or false.
	 */
	Boolean							m_ReuseAddr = null;		// PDNAMEPORT未指定,ADDR部未指定時のReuseAddr
	boolean							m_StatementCloseBehavior;	// Statement#closeメソッドの動作保証
	boolean							m_BatchExceptionBehavior = true;
	boolean							m_server_UTF8_16BE = false;
	boolean							m_UpdateCountBehavior = false;

	boolean							m_catsep_empty = false;
	boolean							m_gettbls_noexcep = true;
	boolean							m_stmci_rtn = false;

	/**
	 * These default to a JDBC version of 4.0.
	 */
	int								m_jdbc_major_ver = 4;
	int								m_jdbc_minor_ver = 0;

	boolean							m_impexp_compat = false;
	/**
	 * This holds a single-byte character code, and the default is the character 'N'.
	 */
	byte							m_cursorOpenTiming = 'N';

	String							m_ObjectID;			// ASTRACEにログを出力する際に使用する
	boolean m_TraceOut;    // trueのときにドライバログが出力される
	boolean m_InnerCall;    // ドライブ内部で呼び出しがある場合設定
	boolean m_InnerCall2;    // ドライブ内部で呼び出しがある場合設定 (JDBCドライバのイベントを拾う対策のため)
	byte							m_TraceLevel;			//bit8:統計情報実行計画ログ出力 bit1:テーブル・ビューログ出力 bit2:SQL文字列ログ出力 bit3:ＯＨログ出力 bit4:エスケープ変換・ＭＣ

	boolean							m_NotErrorOccurred;		//SQL Noなどを出力しない

	String							m_ServerId;				//環境設定ファイルの識別ID
	String							m_UapName;				//UAPNAME情報
	int								m_LoginTimeOut;			// LoginTimeOut

	int								m_SqlInNum;
	int								m_SqlOutNum;
	String							m_Pddir;

	static HashMap				m_hashScalar;				//HiRDBのスカラ関数リスト
	String							m_HiRDBINI;					//HiRDB_iniファイル

	String                       m_SocinfoLocalAddr;
	int                          m_SocinfoLocalPort;
	String                       m_SocinfoRemoteAddr;
	int                          m_SocinfoRemotePort;
	int                          m_SocinfoSendbufSize;
	int                          m_SocinfoRecvbufSize;
	int                          m_SocinfoSoLinger;
	boolean                     m_SocinfoKeepAlive;
	boolean                   m_SocinfoReuseAddr;
	/**
	 * This holds one of the STATUS_SOCINFO_* codes, from 0 to 3. An int field starts at 0, which
	 * is STATUS_SOCINFO_INIT.
	 */
	int                          m_StatusSocinfo;

	/** 
	 * ソケット情報格納処理が行われていないことを示す 
	 */
	static final int STATUS_SOCINFO_INIT    = 0;
	/** 
	 * ソケット情報格納の対象メソッドが呼ばれたが listenされていない
	 */
	static final int STATUS_SOCINFO_BEFORE_BIND = 1;
	/**
	 * listen前にソケット情報格納の対象メソッドが呼ばれており、listen後ソケット生成が完了している
	 */
	static final int STATUS_SOCINFO_AFTER_BIND  = 2;
	/**
	 * listen後にソケット情報格納の対象メソッドが呼ばれている 
	 */
	static final int STATUS_SOCINFO_AFTER_ACCEPT  = 3;

	//接続関係のKEY値
	static final String USER = "user";
	static final String PASSWORD = "password";
	//接続関係のOBJ値
	static final String LONGVARBINARY_ACCESS	= "LONGVARBINARY_ACCESS";				//LONGVARBINARY_ACCESS
	/**
	 * This is the property key checked against LCM_ON.
	 */
	private static final String XALOCALCOMMITMODE	= "XALocalCommitMode";			//Distributed Transation XA Localモード
	static final String MAX_BINARY_SIZE	= "HiRDB_for_Java_MAXBINARYSIZE";			//最大BinarySize値
	static final String LONGVARBINARY_ACCESS_SIZE = "HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE";//LongBinaryアクセスサイズ
	static final String LONGVARBINARY_TRUNC_ERROR = "HiRDB_for_Java_LONGVARBINARY_TRUNCERROR";//LongVarBinaryサイズオーバーエラー

	static final String SQLWARNING_IGNORE	= "SQLWARNING_IGNORE";					//SQLWARNING指定
	static final String SQLWARNING_LEVEL	= "HiRDB_for_Java_SQLWARNING_LEVEL";					//SQLWARNING指定
	static final String SQL_IN_NUM	= "HiRDB_for_Java_SQL_IN_NUM";					//SQL変数入力領域
	static final String SQL_OUT_NUM	= "HiRDB_for_Java_SQL_OUT_NUM";					//SQL変数出力領域
	//Statement#commitでClose動作保証
	static final String STATEMENT_COMMIT_BEHAVIOR = "HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR";
	static final String STATEMENT_CLOSE_BEHAVIOR = "HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR";

	//DBID,DBHOST格納
	static final String DBID = "HiRDB_for_Java_DBID";//入力があった場合に、URL中のDBIDを上書き
	static final String DBHOST = "HiRDB_for_Java_DBHOST";//入力があった場合に、URL中のDBHostを上書き
	static final String HiRDB_INI = "HiRDB_for_Java_HiRDB_INI";//HiRDB.iniファイル指定

	// バッチの例外動作保証
	static final String BATCHEXCEPTION_BEHAVIOR = "HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR";
	static final String REUSEADDR = "HiRDB_for_Java_REUSEADDR";

	// executeBatch()の縮退
	static final String UPDATECOUNT_BEHAVIOR = "HiRDB_for_Java_UPDATECOUNT_BEHAVIOR";

	 //送信バッファサイズ
	static final String SEND_BUFFER_SIZE = "HiRDB_for_Java_SEND_BUFFER_SIZE";
	//受信バッファサイズ
	static final String RECEIVE_BUFFER_SIZE = "HiRDB_for_Java_RECEIVE_BUFFER_SIZE";
	//ポート番号指定
	static final String NAMEPORT = "HiRDB_for_Java_PDNAMEPORT";
	//インタフェースアダプタ名
	static final String CLTAPNAME = "HiRDB_for_Java_PDCLTAPNAME";
	//コネクション待ち時間
	static final String CONNECTWAITTIME = "HiRDB_for_Java_PDCONNECTWAITTIME";

	//メタデータ出力動作を指定
	static final String METADATA_BEHAVIOR = "HiRDB_for_Java_METADATA_BEHAVIOR";

	//Compatible
	static final String COMPATIBLE = "HiRDB_for_Java_Compatible";
	//カーソルオープンタイミング
	static final String CURSOR_OPEN_TIMING = "HiRDB_for_Java_CURSOR_OPEN_TIMING";

	//Connection#closeメソッドの動作指定
	static final String TRN_DECISION_AT_CLOSE = "HiRDB_for_Java_TRN_DECISION_AT_CLOSE";
	//Connection#closeメソッドの動作指定
	static final String XATRN_DECISION_AT_CLOSE = "HiRDB_for_Java_XATRN_DECISION_AT_CLOSE";
	//LoginTimeOut値
	private static final String LOGIN_TIME_OUT = "loginTimeoutJDB";
	//UAPNAME
	static final String UAP_NAME = "UAPNAME";
	//XALOCALCOMMITMODE用
	private static final String LCM_ON = "ON";
	//COMMITBEHAVIOR用
	private static final String CB_DELETE = "DELETE";
	private static final String CB_CLOSE  = "CLOSE";
	private static final String CB_PRESERVE = "PRESERVE";

	//CURSOR_OPEN_TIMING用
	private static final String TRUE                = "TRUE";
	private static final String FALSE               = "FALSE";
	private static final String LA_LOCATOR             = "LOCATOR";
	static final String LA_REAL = "REAL";

	//OPTION指定値
	static final String ENVGRP_KEY = "@HIRDBENVGRP=";
	static final int ENVGRP_KEY_LENGTH = ENVGRP_KEY.length();

	private static final String	ENV_GRP	= "ENV_GRP";

	// トレース用資源
	protected static final String	TRACE_STRING_RSTYPE			= "resultSetType=";
	protected static final String	TRACE_STRING_RSCONCUR		= "resultSetConcurrency=";
	protected static final String	TRACE_STRING_RSHOLD			= "resultSetHoldability=";

	private static final String NOT_ERROR_OCCURRED	= "NotErrorOccurred";       //SQLエラー時にSQL/Noなどの情報を出力しない

	/**
	 * These are the status codes for a session check, and they must stay distinct.
	 */
	public static final int SESSION_ALIVE  	= 0;
	public static final int SESSION_NOT_ALIVE  	= 1;
	public static final int SESSION_CHECK_TIMEOUT  	= 2;

	private static final String WL_IGNORE = "IGNORE";
	private static final String WL_SQLWARN = "SQLWARN";
	private static final String WL_ALLWARN = "ALLWARN";
	private static final String EXECUTE = "EXECUTE";
	private static final String NEXT = "NEXT";


	/**
	 * There are two sets of defaults: 300 each here, and 64 each under the _TYPE2 names.
	 */
	private static final int SQL_IN_NUM_DEFAULT = 300;
	private static final int SQL_OUT_NUM_DEFAULT = 300;
	protected static final String	EL_OFF	= "OFF";
	protected static final String	PDDIR	= "PDDIR";
	// 組込み環境のHiRDB.iniファイルの相対パス
	protected static final String	EMB_INI_FILE = File.separator + "conf" + File.separator + "emb" + File.separator
			+ "HiRDB.ini";
	protected static final String	EMB_HiRDBINI_FILE = File.separator + "HiRDB.ini";
	private static final int SQL_IN_NUM_DEFAULT_TYPE2 = 64;
	private static final int SQL_OUT_NUM_DEFAULT_TYPE2 = 64;
	boolean							m_compatibleType2 = false;
	boolean							m_DABConvertNull = false;
	boolean							m_DABOutParmSizeMax = false;
	boolean							m_DABexecuteSQLnochk = false;
	int								m_locatorsize = 1024;
	int								m_SendBufferSize;
	int								m_ReceiveBufferSize;
	String							m_urlinfo;
	Hashtable						m_sysprops;
	Properties						m_infoTable;
	Hashtable						m_conInfoTable;
	/**
	 * Only the keys of this table carry meaning, because every value is null. A lookup must use
	 * containsKey, since get returns null for both listed and unlisted names. The table is shared
	 * by all connections and is filled once, when the class loads.
	 */
	static
	{
		m_hashScalar = new HashMap<String, Object>();
		m_hashScalar.put("ACOS", null);
		m_hashScalar.put("ASIN", null);
		m_hashScalar.put("ATAN", null);
		m_hashScalar.put("ATAN2", null);
		m_hashScalar.put("CEIL", null);
		m_hashScalar.put("COS", null);
		m_hashScalar.put("DEGREES", null);
		m_hashScalar.put("EXP", null);
		m_hashScalar.put("FLOOR", null);
		m_hashScalar.put("LN", null);
		m_hashScalar.put("LOG10", null);
		m_hashScalar.put("PI", null);
		m_hashScalar.put("POWER", null);
		m_hashScalar.put("RADIANS", null);
		m_hashScalar.put("ROUND", null);
		m_hashScalar.put("SIGN", null);
		m_hashScalar.put("SIN", null);
		m_hashScalar.put("SQRT", null);
		m_hashScalar.put("TAN", null);
		m_hashScalar.put("TRUNC", null);
		m_hashScalar.put("ASCII", null);
		m_hashScalar.put("CHR", null);
		m_hashScalar.put("INSERTSTR", null);
		m_hashScalar.put("LEFTSTR", null);
		m_hashScalar.put("LTRIM", null);
		m_hashScalar.put("REPLACE", null);
		m_hashScalar.put("RIGHTSTR", null);
		m_hashScalar.put("RTRIM", null);
		m_hashScalar.put("ADD_INTERVAL", null);
		m_hashScalar.put("CENTURY", null);
		m_hashScalar.put("DATE_TIME", null);
		m_hashScalar.put("DAYNAME", null);
		m_hashScalar.put("DAYOFWEEK", null);
		m_hashScalar.put("DAYOFYEAR", null);
		m_hashScalar.put("INTERVAL_DATETIMES", null);
		m_hashScalar.put("HALF", null);
		m_hashScalar.put("LAST_DAY", null);
		m_hashScalar.put("MIDNIGHTSECONDS", null);
		m_hashScalar.put("MONTHNAME", null);
		m_hashScalar.put("MONTHS_BETWEEN", null);
		m_hashScalar.put("NEXT_DAY", null);
		m_hashScalar.put("QUARTER", null);
		m_hashScalar.put("ROUNDMONTH", null);
		m_hashScalar.put("TRUNCYEAR", null);
		m_hashScalar.put("WEEK", null);
		m_hashScalar.put("WEEKOFMONTH", null);
		m_hashScalar.put("YEARS_BETWEEN", null);
	}

	/**
	 * Last-resort cleanup for a connection that was never closed. A pooled connection is handed
	 * back through its listener, and only a non-pooled one closes the CltConnect itself. Both
	 * closed flags are set afterwards, so any later check sees the connection as closed.
	 */
	@Override
	protected void finalize() throws SQLException
	{
		if(!m_IsClosed)
		{
			if(m_IsPooling)
			{
				if (m_ActListener != null)
				{
					// The event's source is this connection, with id 0 and a null command. A
					// pooled connection whose listener is null is only marked closed, and nothing
					// else is released.
					m_ActListener.actionPerformed( new java.awt.event.ActionEvent( this, 0, null ));
				}
			}
			else
			{
				try
				{
					// Every exception from the close is swallowed, so the flags below are still
					// set even if the session could not be ended cleanly.
					m_CltCon.close();
				} catch (Exception e) {};
			}
			m_IsClosed = true;
			m_IsCalledCloseMethod = true;
		}
	}
}

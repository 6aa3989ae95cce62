/*
 * Builds a JDBC connection on top of a CltConnect session. The constructor gathers and validates
 * every setting, opens CltConnect, copies the parsed options into it, and only then marks the
 * connection open. The statement factories pass this connection and the shared trace object to
 * PrdbStatement, PrdbPreparedStatement and PrdbCallableStatement. They downgrade unsupported
 * result set types and concurrency into chained SQLWarnings. Transaction work goes through
 * m_CltCon: setTransactionFlag marks an open transaction, autocommit() commits through commit()
 * when auto-commit is on, and fatal server errors are reported to m_ActListener. nativeSQL
 * rewrites JDBC escape clauses in a buffer, using findChar and findScalarEnd to skip text inside
 * comments and quoted literals.
 */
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
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.LinkedList;
import javax.transaction.xa.XAException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.awt.event.ActionEvent;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Map;
import java.sql.Savepoint;
import java.sql.Array;
import java.sql.Blob;
import java.sql.ClientInfoStatus;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLXML;
import java.sql.Struct;

/**
 * A JDBC connection. Its constructor reads each setting from the connection properties, usually
 * under a HiRDB_for_Java_ key, then from the URL table, and some from JVM system properties.
 * Invalid values raise KFPJ20212-E as an SQLException with state R2400.
 *
 * Each statement factory here checks m_IsClosed only after its entry traces, so a call on a closed
 * connection still leaves an entry record before the exception.
 *
 * nativeSQL rewrites JDBC escape clauses, and several rewrites depend on the server type in
 * m_CltCon's environment.
 *
 * JDBC Connection backed by m_CltCon. Apart from close and isClosed, every public method shown
 * rejects a closed connection with SQLState R2400 and code -1020006. Pooled connections are handed
 * back to m_ActListener on close instead of being disconnected.
 *
 * JDBC Connection implementation. Every public method shown is synchronized on the connection, so
 * statement creation and holdability changes on one connection run one at a time.
 *
 * Connection implementation whose public methods are synchronized on the instance, except the
 * wrapper checks. m_IsClosed is volatile so its value can be read outside those locks.
 */
public class PrdbConnection implements Connection, Cloneable
{
	/**
	 * Client session that carries every server exchange. The constructor creates it and pushes
	 * each parsed option into it. Commit, rollback, holdability, session checks and audit
	 * information all go through it, and disconnectDBMS or finalize close it. clone hands the same
	 * instance to the copy instead of opening a new session.
	 */
	CltConnect						m_CltCon;					// CltConnect
	/**
	 * Set by setTransactionFlag and cleared by commit, rollback, pooled close and disconnectDBMS.
	 * autocommit() commits only while it is true, so a connection with no flagged work is not
	 * committed. It is volatile, so the resets in the finally blocks are visible to readers that
	 * do not hold the lock.
	 */
	volatile boolean					m_TransactFlag;				// トランザクション開始フラグ
	/**
	 * Null when no user was given in either source; disconnectDBMS sets it back to null.
	 */
	String							m_UserID;					// ﾕｰｻﾞID
	String							m_EncodeChar;				// 文字ｾｯﾄ指定文字列
	/**
	 * Null, the literal OFF, or a charset name the JVM accepted. It decides how the PDDIR and
	 * HiRDB_INI lengths are measured and how the audit information strings are converted to bytes.
	 */
	String							m_EncodeLang;				// 文字コード体系
	String							m_EncodeLang_UTF16BE = null;
	/**
	 * Server charset code when no encoding was named, otherwise -1; passed with m_EncodeLang to
	 * JdbString.getBytes by both audit-info setters.
	 */
	int									m_CharsetCode;				// 文字ｾｯﾄ指定ｺｰﾄﾞ
	int									m_CharsetCode_UTF16BE = 6;
	/**
	 * Starts true. The constructor turns it off for XA connections without local commit mode.
	 * setAutoCommit and setXACommitMode change it later, and autocommit() reads it to decide
	 * whether to commit.
	 */
	boolean							m_AutoCommit;				// AutoCommit
	SQLWarning						m_SQLWarning;				// SQLWarning
	/**
	 * When true, setSQLWarning drops every warning. The downgrade notices from the statement
	 * factories are then lost, while the downgrade itself still happens.
	 */
	boolean							m_WarningIgnore;			// 警告を輸送しない
	/**
	 * 0 for IGNORE, 1 for SQLWARN (also the default when nothing is set) and 2 for ALLWARN. The
	 * value is handed to CltConnect, and level 0 also forces m_LocatorTruncError off.
	 */
	int m_WarningLevel;    // 警告を輸送する(SQLWARN GRADE以下)
	/**
	 * Same table as m_conInfoTable. getURL reads the Url entry from it, and disconnectDBMS sets
	 * this reference to null while m_conInfoTable keeps the table.
	 */
	Hashtable						m_ConInfo;					// Connect情報
	java.util.Properties			m_Info;						// PrdbDriverで指定されたProperites
	/**
	 * True from the start of the constructor until its last line succeeds. A connection whose
	 * setup threw is therefore never seen as open, and finalize does nothing for it.
	 */
	volatile boolean							m_IsClosed;					// 既にcloseしているか
	/**
	 * Makes close idempotent: once close, disconnectDBMS or finalize has set it, a further close
	 * only writes its trace records and flushes the trace.
	 */
	boolean							m_IsCalledCloseMethod = false;
	/**
	 * Pooled connections are handed back to m_ActListener on close and in finalize instead of
	 * having CltConnect closed. The send and receive buffer sizes are read only when this is set.
	 */
	boolean							m_IsPooling;				// DSおよびConnnectionPooling
	/**
	 * Fixed by the constructor argument. It decides whether DBID is parsed or the group comes from
	 * the XA resource, and which CltConnect constructor is used.
	 */
	boolean							m_IsXAUse;					// Distributed Transaction対応
	/**
	 * Local commit mode for XA, on only when the URL table holds XALocalCommitMode=ON. It lets
	 * commit, rollback and setAutoCommit(true) work while no XA transaction is running.
	 */
	boolean							m_XAlcmFlg;					// Distributed Transaction LCM有効
	/**
	 * While set on an XA connection, setAutoCommit(true), commit and rollback are rejected even in
	 * local commit mode, and autocommit() returns false without committing.
	 */
	boolean							m_XArun;					// Distributed Transaction 実行中
	/**
	 * Receives an ActionEvent with this connection as source on pooled close, in finalize and on
	 * fatal errors. For XA use it is cast to PrdbXAConnection, and
	 * fatalErrorActionPerform(SQLException) casts it to PrdbPooledConnection.
	 */
	java.awt.event.ActionListener	m_ActListener;				// DS or PooledConnectionより取得した場合のみ
	/**
	 * Weak references, so that a tracked prepared statement can still be collected. The
	 * constructor wraps a LinkedList in Collections.synchronizedList, so single list operations
	 * are locked.
	 */
	List<WeakReference<PrdbPreparedStatement>> m_statements;			// 生成されたStatement
	/**
	 * Shared with every statement and metadata object created here. traceOutPut is called before
	 * each SQLException this class throws and at the end of close.
	 */
	JdbTrace						m_PublicTrace;				// Share Trace Object
	boolean							m_LocatorAccess;
	/**
	 * Upper limit copied to CltConnect.setMaxBinarySize. It is 0 unless MAXBINARYSIZE gives a
	 * non-negative int.
	 */
	int								m_MaxBinarySize;
	/**
	 * Long binary access size in bytes: the configured kilobyte count times 1024, or 0 when not
	 * given.
	 */
	int								m_BinaryAccessSize;
	/**
	 * Starts true. LONGVARBINARY_TRUNCERROR may set it to TRUE or FALSE, and warning level 0
	 * forces it off; the result goes to CltConnect.setLocatorTruncError.
	 */
	boolean							m_LocatorTruncError;
	/**
	 * Set to null by the constructor and copied as is by clone.
	 */
	PrdbConnection						m_ParentCon;				// 親Connectionクラスの参照
	WeakReference<PrdbConnection>						m_ChildCon;					// 子Connectionクラスの参照
	/**
	 * Connection default holdability. When true, getHoldability reports HOLD_CURSORS_OVER_COMMIT.
	 * It is set by the constructor and by setHoldability and pushed to CltConnect with
	 * setWithHold.
	 */
	boolean							m_HolderCursor;				// Holdableカーソル
	/**
	 * Passed to CltConnect.setExWithHold and set only by the constructor. Later sources override
	 * earlier ones in this order: COMMIT_BEHAVIOR or STATEMENT_COMMIT_BEHAVIOR, the DAB system
	 * property, then HIRDB_CURSOR.
	 */
	boolean							m_ExHolderCursor;			// Holderableカーソルの実行フラグ
	/**
	 * Three states: null when REUSEADDR was not given anywhere, otherwise TRUE or FALSE from the
	 * first source that had a value.
	 */
	Boolean							m_ReuseAddr = null;		// PDNAMEPORT未指定,ADDR部未指定時のReuseAddr
	/**
	 * Set from STATEMENT_CLOSE_BEHAVIOR, where a JVM value of TRUE or FALSE overrides the
	 * properties and URL. It is passed to CltConnect.setStatementCloseBehavior.
	 */
	boolean							m_StatementCloseBehavior;	// Statement#closeメソッドの動作保証
	/**
	 * Defaults to true, and BATCHEXCEPTION_BEHAVIOR may change it. After connecting it is forced
	 * back to true when the server type is 2 or the server version sorts below 08-02.
	 */
	boolean							m_BatchExceptionBehavior = true;
	/**
	 * Computed after connecting from the server type, version string and CltConnect character
	 * code, then passed to CltConnect.setServerUTF8_16BE.
	 */
	boolean							m_server_UTF8_16BE = false;
	/**
	 * Set only from UPDATECOUNT_BEHAVIOR, with the JVM system property taking precedence over the
	 * properties and the URL table.
	 */
	boolean							m_UpdateCountBehavior = false;

	/**
	 * Turned on only by a CAT_SEP_EMPTY token in the HiRDB_for_Java_METADATA_BEHAVIOR system
	 * property.
	 */
	boolean							m_catsep_empty = false;
	boolean							m_gettbls_noexcep = true;
	/**
	 * Turned on only by an ST_MCI_RTN token in the same METADATA_BEHAVIOR system property.
	 */
	boolean							m_stmci_rtn = false;

	/**
	 * Reported JDBC version. A JDBC_VER:major.minor token in the METADATA_BEHAVIOR system property
	 * replaces both numbers together, or neither.
	 */
	int								m_jdbc_major_ver = 4;
	int								m_jdbc_minor_ver = 0;

	/**
	 * Turned on only when the HiRDB_for_Java_Compatible system property equals ALL, ignoring case.
	 */
	boolean							m_impexp_compat = false;
	/**
	 * 'N' unless the CURSOR_OPEN_TIMING system property is EXECUTE, which gives 'E'. NEXT keeps
	 * 'N', and any other value fails the connection.
	 */
	byte							m_cursorOpenTiming = 'N';

	/**
	 * Trace identity of this object. It is set only when method tracing is on, from the default
	 * toString without its package prefix, and each clone builds its own.
	 */
	String							m_ObjectID;			// ASTRACEにログを出力する際に使用する
	boolean m_TraceOut;    // trueのときにドライバログが出力される
	/**
	 * Raised by autocommit() around its internal commit. commit then writes its method-trace
	 * records only when m_TraceLevel exceeds 4, and does not print runtime exception details.
	 */
	boolean m_InnerCall;    // ドライブ内部で呼び出しがある場合設定
	/**
	 * Read by createStatement(), prepareStatement(String) and prepareCall(String). When set, their
	 * trace records appear only above level 4 and their runtime exceptions are not printed.
	 */
	boolean m_InnerCall2;    // ドライブ内部で呼び出しがある場合設定 (JDBCドライバのイベントを拾う対策のため)
	/**
	 * Compared against 1 and 4. Level 1 suppresses the method traces of setAutoCommit and
	 * getMetaData, and levels above 4 keep trace records for internal calls.
	 */
	byte							m_TraceLevel;			//bit8:統計情報実行計画ログ出力 bit1:テーブル・ビューログ出力 bit2:SQL文字列ログ出力 bit3:ＯＨログ出力 bit4:エスケープ変換・ＭＣ

	/**
	 * When true, neither fatalErrorActionPerform overload notifies the listener. It is true only
	 * when the URL table holds NotErrorOccurred with exactly ON, compared case-sensitively.
	 */
	boolean							m_NotErrorOccurred;		//SQL Noなどを出力しない

	/**
	 * Server ID written into method trace records; filled only when tracing is on.
	 */
	String							m_ServerId;				//環境設定ファイルの識別ID
	String							m_UapName;				//UAPNAME情報
	int								m_LoginTimeOut;			// LoginTimeOut

	/**
	 * Sizes sent to CltConnect. Each is 1 to 30000 when given; otherwise it is 300, or 64 when
	 * m_compatibleType2 is set.
	 */
	int								m_SqlInNum;
	int								m_SqlOutNum;
	/**
	 * Taken from the URL table first and then from the properties. Surrounding double quotes are
	 * removed, and the encoded length may not exceed 295 bytes.
	 */
	String							m_Pddir;

	/**
	 * Keys only, every value null. nativeSQL tests a rewritten {fn} name with containsKey and
	 * prefixes MASTER. when it is listed. The map is filled once by the static initializer and
	 * shared by all connections.
	 */
	static HashMap				m_hashScalar;				//HiRDBのスカラ関数リスト
	/**
	 * Path of the HiRDB.ini file inside the HiRDB_INI directory. It is set only when that file
	 * exists and no embedded ini under PDDIR was found.
	 */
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
	 * The same numbers checkSession returns; SESSION_NOT_ALIVE is also its answer for a connection
	 * that is already closed.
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
	 * Used when SQL_IN_NUM or SQL_OUT_NUM is absent and type-2 compatibility is off.
	 */
	private static final int SQL_IN_NUM_DEFAULT = 300;
	private static final int SQL_OUT_NUM_DEFAULT = 300;
	protected static final String	EL_OFF	= "OFF";
	protected static final String	PDDIR	= "PDDIR";
	// 組込み環境のHiRDB.iniファイルの相対パス
	protected static final String	EMB_INI_FILE = File.separator + "conf" + File.separator + "emb" + File.separator
			+ "HiRDB.ini";
	/**
	 * Appended to the HiRDB_INI directory; the result becomes m_HiRDBINI only if that file exists.
	 */
	protected static final String	EMB_HiRDBINI_FILE = File.separator + "HiRDB.ini";
	/**
	 * Defaults for SQL_IN_NUM and SQL_OUT_NUM when the connection is built in type-2 compatibility
	 * mode.
	 */
	private static final int SQL_IN_NUM_DEFAULT_TYPE2 = 64;
	private static final int SQL_OUT_NUM_DEFAULT_TYPE2 = 64;
	/**
	 * Copied from the constructor argument. It switches on COMMIT_BEHAVIOR parsing, changes the
	 * SQL_IN_NUM and SQL_OUT_NUM defaults, and makes a missing ENCODELANG mean OFF.
	 */
	boolean							m_compatibleType2 = false;
	/**
	 * These three come only from JVM system properties (DAB_CONVERT_NULL, DAB_OUTPARMSIZE_MAX,
	 * DAB_EXECUTESQL_NOCHK), each turned on by TRUE in any case. The first two are passed to
	 * CltConnect.
	 */
	boolean							m_DABConvertNull = false;
	boolean							m_DABOutParmSizeMax = false;
	boolean							m_DABexecuteSQLnochk = false;
	/**
	 * Passed unchanged to CltConnect.setLocatorSize.
	 */
	int								m_locatorsize = 1024;
	/**
	 * Buffer sizes in bytes: the configured kilobyte value times 1024, read only for pooled
	 * connections. A positive value makes a pooled close call m_CltCon.resetBuffer().
	 */
	int								m_SendBufferSize;
	int								m_ReceiveBufferSize;
	/**
	 * Raw setting sources kept by the constructor: the URL string, the system property values it
	 * read (keyed by a short name), and the two tables it parsed.
	 */
	String							m_urlinfo;
	Hashtable						m_sysprops;
	Properties						m_infoTable;
	Hashtable						m_conInfoTable;
	/**
	 * Builds m_hashScalar once per class load. Insertion order does not matter, since only key
	 * membership is tested.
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
	 * Last-resort cleanup for a connection that was never closed. A pooled one is handed to the
	 * listener with a plain ActionEvent; otherwise CltConnect is closed and any exception ignored.
	 * Both flags are then set, so a later close does nothing but trace. A connection whose
	 * constructor threw keeps m_IsClosed true and is skipped.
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
					m_ActListener.actionPerformed( new java.awt.event.ActionEvent( this, 0, null ));
				}
			}
			else
			{
				try
				{
					m_CltCon.close();
				} catch (Exception e) {};
			}
			m_IsClosed = true;
			m_IsCalledCloseMethod = true;
		}
	}

    /**
     * Parses each setting in turn, opens CltConnect with the resulting host, DBID or group, user,
     * password and environment string, and copies the parsed options into it. It then starts
     * method tracing and clears m_IsClosed as its very last step. url_conInfoTable must be
     * non-null and hold an Integer under loginTimeoutJDB, since both are dereferenced without
     * checks.
     */
    PrdbConnection(Hashtable url_conInfoTable
	, Properties conInfo
	, boolean isPooling
	, boolean isXA
	, ActionListener listener
	, JdbTrace trace
	, boolean compatibleType2) throws SQLException {
		String buf = null;
		String buf1 = null;
		// Every later properties.get goes through this wrapper of conInfo, and m_infoTable and
		// m_Info keep the wrapper rather than conInfo itself.
		JdbProperties properties = new JdbProperties(conInfo);
		if(JdbRas.m_MethodTrace == true)	JdbRas.methodTrace("[PrdbConnection.PrdbConnection]");
		int i;
		String encodelang;
		String envgroup = null;
		int dbidnum = 0;
		// trncancel starts false and xatrncancel true. ROLL in TRN_DECISION_AT_CLOSE sets the
		// first, CMIT in XATRN_DECISION_AT_CLOSE clears the second, and both then go to
		// CltConnect.
		boolean trncancel = false;
		boolean xatrncancel = true;
		m_TransactFlag = false;
		// The URL table must carry the original URL under Url; it is kept in m_urlinfo and later
		// returned by getURL.
		m_urlinfo = (String) url_conInfoTable.get("Url");
		m_sysprops = new Hashtable();
		m_infoTable = properties;
		m_conInfoTable = url_conInfoTable;
		// User and password come as a pair from one source. The password is read only from the
		// source that supplied the user, so a user in the properties with a password only in the
		// URL connects with no password. An empty password becomes null.
		m_UserID = (String)properties.get("user");
		String buf2 = null;
		String keyname1 = "user";
		if(m_UserID != null){
			buf2 = (String)properties.get("password");
            if( buf2 != null && buf2.length() == 0 ) buf2 = null;
		}else{
			m_UserID = (String)url_conInfoTable.get("USER");
			keyname1 = "USER";
			if(m_UserID != null) {
				buf2 = (String) url_conInfoTable.get("PASSWORD");
                if( buf2 != null && buf2.length() == 0 ) buf2 = null;
			}
		}
		// A null user passes and reaches CltConnect as null. Only an empty string is rejected, and
		// the error names the key of the source that supplied it.
		if( m_UserID != null
		&&  m_UserID.length() == 0 )
		{
			buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                    keyname1
                    ,m_UserID},
                            "[PrdbConnection.PrdbConnection]");
			// the trace field is not assigned yet at this point
			trace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
		}
		m_EncodeChar = null;
		m_AutoCommit = true;
		m_SQLWarning = null;
		// m_ConInfo and m_conInfoTable point at the same table; disconnectDBMS later clears only
		// m_ConInfo.
		m_ConInfo = url_conInfoTable;
		m_Info = properties;
		m_IsClosed = true;
		m_IsPooling = isPooling;
		m_IsXAUse = isXA;
		m_XAlcmFlg = false;
		// XALocalCommitMode is read only from the URL table. ON, ignoring case, enables local
		// commit mode; anything else leaves it off without an error.
		String xaloc = (String)m_conInfoTable.get("XALocalCommitMode");
		if(xaloc != null)
		{
			if(xaloc.compareToIgnoreCase("ON") == 0)
				m_XAlcmFlg = true;
		}
		m_XArun = false;
		m_ActListener = listener;
		m_statements = Collections.synchronizedList(new LinkedList ());
	
		m_PublicTrace = trace;
		// Type-2 compatibility reads COMMIT_BEHAVIOR instead of STATEMENT_COMMIT_BEHAVIOR and
		// HIRDB_CURSOR. The match is a case-insensitive prefix test, so CLOSE and close_at_commit
		// both give index 1. The properties value is checked after the URL value, so it wins. A
		// value matching none of the three keeps the earlier index without an error.
		if (compatibleType2) {
			m_compatibleType2 = compatibleType2;
			String commitBehaviorDivision[] = { "DELETE", "CLOSE", "PRESERVE" };
			int commitBehavior = 0;
			if (url_conInfoTable != null) {
				String work = (String)url_conInfoTable.get("COMMIT_BEHAVIOR");
				if ( work != null ) {
					for ( i = 0; i < commitBehaviorDivision.length; i++ ) {
						if ( work.regionMatches(true, 0, commitBehaviorDivision[i], 0,commitBehaviorDivision[i].length()) ) {
							commitBehavior = i;
							break;
						}
					}
				}
			}
			if ( properties != null) {
				String work = (String)properties.get("COMMIT_BEHAVIOR");
				if ( work != null ) {
					for ( i = 0; i < commitBehaviorDivision.length; i++ ) {
						if ( work.regionMatches(true, 0, commitBehaviorDivision[i], 0,commitBehaviorDivision[i].length()) ) {
							commitBehavior = i;
							break;
						}
					}
				}
			}
			// Index 0 (DELETE, also the default) clears both cursor flags, 1 (CLOSE) sets only
			// m_ExHolderCursor, and 2 (PRESERVE) sets both.
			switch ( commitBehavior ) {
			case 0:
				m_ExHolderCursor = false;
				m_HolderCursor = false;
				break;
			case 1:
				m_ExHolderCursor = true;
				m_HolderCursor = false;
				break;
			case 2:
				m_ExHolderCursor = true;
				m_HolderCursor = true;
				break;
			}
		}
		else {
			// Outside type-2 mode, m_ExHolderCursor defaults to true and takes TRUE or FALSE from
			// STATEMENT_COMMIT_BEHAVIOR. The error names the URL key even when the bad value came
			// from the properties.
			String HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR = (String)properties.get("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR");
			if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR == null){
				HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR = (String)url_conInfoTable.get("STATEMENT_COMMIT_BEHAVIOR");
			}
			if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR != null){
				if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR.equalsIgnoreCase(TRUE)){
					m_ExHolderCursor = true;
				} else if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR.equalsIgnoreCase(FALSE)){
					m_ExHolderCursor = false;
				} else {
					buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
						    "STATEMENT_COMMIT_BEHAVIOR",
				            HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR},
				                "[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
				}
			} else {
				m_ExHolderCursor = true;
			}
			try{
				// A JVM value of TRUE for DAB_STATEMENT_COMMIT_BEHAVIOR overrides the setting
				// above and clears m_ExHolderCursor; any other value is only recorded in
				// m_sysprops. A SecurityException counts as the property being absent, as in every
				// system property read below.
				String jvmJTAForHiRDBDemain = System.getProperty("HiRDB_for_Java_DAB_STATEMENT_COMMIT_BEHAVIOR");
				if (jvmJTAForHiRDBDemain != null) {
					m_sysprops.put("DAB_STATEMENT_COMMIT_BEHAVIOR" , jvmJTAForHiRDBDemain);
					if (jvmJTAForHiRDBDemain.equalsIgnoreCase(TRUE)) {
						m_ExHolderCursor = false;
					}
				}
			} catch(SecurityException se) {
			}

			// HIRDB_CURSOR accepts TRUE or ON and FALSE or OFF from the properties, but only TRUE
			// and FALSE from the URL. TRUE also sets m_ExHolderCursor, even if the DAB property
			// just cleared it, while FALSE leaves m_ExHolderCursor as it was.
			String Cursor = (String)properties.get("HIRDB_CURSOR");
			if (Cursor == null) {
				String CursorType = (String)url_conInfoTable.get("HIRDB_CURSOR");
				if(CursorType != null ){
					if (0 == CursorType.compareToIgnoreCase(TRUE)) {
						m_HolderCursor = true;
						m_ExHolderCursor = true;
					} else if (0 == CursorType.compareToIgnoreCase(FALSE)) {
						m_HolderCursor = false;
					} else {
						buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"HIRDB_CURSOR",
												CursorType},
										"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
					}
				} else {
					m_HolderCursor = false;
				}
			} else if (Cursor.compareToIgnoreCase(TRUE) == 0 || Cursor.compareToIgnoreCase("ON") == 0) {
				m_HolderCursor = true;
				m_ExHolderCursor = true;
			} else if (Cursor.compareToIgnoreCase(FALSE) == 0 || Cursor.compareToIgnoreCase("OFF") == 0) {
				m_HolderCursor = false;
			} else {
				buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										"HIRDB_CURSOR",
										Cursor},
										"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf, "R2400", -1020212);
			}
		}
        String SqlwarningIgnoreKeyName1 = "SQLWARNING_IGNORE";
		// Both sources use the same key name; absence and FALSE both mean warnings are kept.
		String SqlwarningIgnore = (String)properties.get("SQLWARNING_IGNORE");
		if (SqlwarningIgnore == null) {
	        SqlwarningIgnoreKeyName1 = "SQLWARNING_IGNORE";
			SqlwarningIgnore = (String)url_conInfoTable.get("SQLWARNING_IGNORE");
		}

		if (SqlwarningIgnore == null) {
			m_WarningIgnore = false;
		} else if (SqlwarningIgnore.equalsIgnoreCase(FALSE)) {
			m_WarningIgnore = false;
		} else if (SqlwarningIgnore.equalsIgnoreCase(TRUE)) {
			m_WarningIgnore = true;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
							SqlwarningIgnoreKeyName1,
							SqlwarningIgnore},
								"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		
		String SqlWarningLevelKeyName = "HiRDB_for_Java_SQLWARNING_LEVEL";
		// Absent means level 1, the same as SQLWARN; the error names whichever key supplied the
		// bad value.
		String SqlWarningLevel = (String)properties.get("HiRDB_for_Java_SQLWARNING_LEVEL");
		if (SqlWarningLevel == null) {
			SqlWarningLevel = (String)url_conInfoTable.get("SQLWARNING_LEVEL");
			SqlWarningLevelKeyName = "SQLWARNING_LEVEL";
		}

		if (SqlWarningLevel == null) {
			m_WarningLevel = 1; 
		} else if (SqlWarningLevel.equalsIgnoreCase("SQLWARN")) {
			m_WarningLevel = 1; 
		} else if (SqlWarningLevel.equalsIgnoreCase("ALLWARN")) {
			m_WarningLevel = 2; 
        } else if (SqlWarningLevel.equalsIgnoreCase("IGNORE")) {
            m_WarningLevel = 0; 
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                            SqlWarningLevelKeyName,
                                            SqlWarningLevel},
                                                    "[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		
		String SqlInNumKeyName = "HiRDB_for_Java_SQL_IN_NUM";
		// Out-of-range numbers are turned into a NumberFormatException so they share the error
		// path of unparsable text. For example 0, 30001 and 12a all fail, while 1 and 30000 pass.
		String SqlInNum = (String)properties.get(SqlInNumKeyName);
		if (SqlInNum == null) {
			SqlInNum = (String)url_conInfoTable.get("SQL_IN_NUM");
			SqlInNumKeyName = "SQL_IN_NUM";
		}

		if (SqlInNum == null) {
			if(m_compatibleType2){
				m_SqlInNum = SQL_IN_NUM_DEFAULT_TYPE2;
			}else{
				m_SqlInNum = SQL_IN_NUM_DEFAULT;
			}
		}else{
			try {
				m_SqlInNum = Integer.parseInt(SqlInNum);
				if ( m_SqlInNum < 1 || m_SqlInNum > 30000 ) {
					throw(new NumberFormatException());
				}
			} catch (NumberFormatException ne) {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
									SqlInNumKeyName,
									SqlInNum},
										"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}
		
		String SqlOutNumKeyName = "HiRDB_for_Java_SQL_OUT_NUM";
		// Same range, defaults and error handling as SQL_IN_NUM.
		String SqlOutNum = (String) properties.get(SqlOutNumKeyName);
		if (SqlOutNum == null) {
			SqlOutNum = (String) url_conInfoTable.get("SQL_OUT_NUM");
			SqlOutNumKeyName = "SQL_OUT_NUM";
		}

		if (SqlOutNum == null) {
			if(m_compatibleType2){
				 m_SqlOutNum = SQL_OUT_NUM_DEFAULT_TYPE2;
			}else{
				 m_SqlOutNum = SQL_OUT_NUM_DEFAULT;
			}
		} else {
			try {
				 m_SqlOutNum = Integer.parseInt(SqlOutNum);
				if ( m_SqlOutNum < 1 || m_SqlOutNum > 30000 ) {
					throw(new NumberFormatException());
				}
			} catch (NumberFormatException ne) {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										SqlOutNumKeyName,
										SqlOutNum},
											"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}
		// REAL or absent leaves m_LocatorAccess false, and LOCATOR sets it. After connecting, it
		// is forced off for server type 2 whatever was given here.
		String LongvarbinarySpecified = (String)properties.get("LONGVARBINARY_ACCESS");
		String KeyName = "LONGVARBINARY_ACCESS";
		if (LongvarbinarySpecified == null) {
			LongvarbinarySpecified = (String) url_conInfoTable.get("LONGVARBINARY_ACCESS");
			KeyName = "LONGVARBINARY_ACCESS";
		}
		if (LongvarbinarySpecified == null) {
			m_LocatorAccess = false;
		} else if (LongvarbinarySpecified.compareToIgnoreCase("REAL")==0) {
			m_LocatorAccess  = false;
		} else if (LongvarbinarySpecified.compareToIgnoreCase("LOCATOR")==0) {
			m_LocatorAccess = true;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
								KeyName,
								LongvarbinarySpecified},
			                       "[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1, "R2400", -1020212);
		}
		
		m_MaxBinarySize = 0;
		KeyName = "HiRDB_for_Java_MAXBINARYSIZE";
		// Any non-negative int is accepted, and 0 is the default; the value goes to
		// CltConnect.setMaxBinarySize unchanged.
		String maxbinarysizespecified = (String)properties.get("HiRDB_for_Java_MAXBINARYSIZE");
        if (maxbinarysizespecified == null) {
            maxbinarysizespecified = (String)url_conInfoTable.get("MAXBINARYSIZE");
            KeyName = "MAXBINARYSIZE";
        }

        if (maxbinarysizespecified != null) {
			try{
				 int x = Integer.parseInt(maxbinarysizespecified);
				if (x < 0) {
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(
					JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
					new Object[] {KeyName, maxbinarysizespecified}, "[PrdbConnection.PrdbConnection]"),
							"R2400", 
							-1020212);
				}
				m_MaxBinarySize = x;
			}catch(NumberFormatException e){
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
				new Object[] {KeyName, maxbinarysizespecified}, "[PrdbConnection.PrdbConnection]"),
						"R2400", 
						-1020212);
			}
		}

		m_BinaryAccessSize = 0;
		KeyName = "HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE";
		String binaryaccesssizespecified = (String)properties.get(KeyName);
		if (binaryaccesssizespecified == null) {
			binaryaccesssizespecified = (String)url_conInfoTable.get("LONGVARBINARY_ACCESS_SIZE");
			KeyName = "LONGVARBINARY_ACCESS_SIZE";
		}
		if (binaryaccesssizespecified != null) {
			try{
				 int sizeKb = Integer.parseInt(binaryaccesssizespecified);
				// The upper bound keeps the later multiplication inside int range: 2097151 KB
				// times 1024 is 2147482624, just below Integer.MAX_VALUE. A value of 64 becomes
				// 65536 bytes.
				if (sizeKb < 0 || sizeKb > 2097151) {
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(
					JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
					new Object[] {KeyName, binaryaccesssizespecified}, "[PrdbConnection.PrdbConnection]"),
							"R2400", 
							-1020212);
				}
				// the size is given in kilobytes
				m_BinaryAccessSize = sizeKb * 1024;
			}catch(NumberFormatException e){
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
				new Object[] {KeyName, binaryaccesssizespecified}, "[PrdbConnection.PrdbConnection]"),
						"R2400", 
						-1020212);
			}
		}

		m_LocatorTruncError = true;
		KeyName = "HiRDB_for_Java_LONGVARBINARY_TRUNCERROR";
		// Defaults to true. TRUE or FALSE may override it, and warning level 0 then forces it off
		// regardless of this setting.
		String TruncErrorSpecified = (String)properties.get(KeyName);
		if (TruncErrorSpecified == null) {
			TruncErrorSpecified = (String) url_conInfoTable.get("LONGVARBINARY_TRUNCERROR");
			KeyName = "LONGVARBINARY_TRUNCERROR";
		}
		if (TruncErrorSpecified != null) {
			if (TruncErrorSpecified.equalsIgnoreCase(FALSE)) {
				m_LocatorTruncError  = false;
			} else if (TruncErrorSpecified.equalsIgnoreCase(TRUE)) {
				m_LocatorTruncError  = true;
			} else {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
									KeyName,
									TruncErrorSpecified},
				                       "[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1, "R2400", -1020212);
			}
		}
		if (m_WarningLevel == 0) {
			m_LocatorTruncError = false;
		}
		
        // OFF, in any case, is stored as the literal OFF. Any other value must name a charset the
        // JVM supports, which is checked by encoding the name with itself, and is kept as given.
        // Absent means OFF in type-2 mode and null otherwise.
        encodelang = (String)properties.get("ENCODELANG");
        if (encodelang == null) {
            encodelang = (String)url_conInfoTable.get("ENCODELANG");
        }
        if (encodelang != null) {
            if (encodelang.equalsIgnoreCase("OFF")){
                m_EncodeLang = "OFF";
            }else {

                try {
					encodelang.getBytes(encodelang);
				}catch (UnsupportedEncodingException ue) {
					buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"ENCODELANG",
												encodelang},
													"[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
				}

				
				m_EncodeLang = encodelang;
			}
		} else {
			if (m_compatibleType2) {
				m_EncodeLang = "OFF";
			} else {
				m_EncodeLang = null;
			}
		}

        String statementCloseBehaviorKeyName = "HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR";
		// The properties or URL value sets the default. A JVM value of TRUE or FALSE then
		// overrides it, and other JVM values are ignored without an error.
		String statementCloseBehavior = (String)properties.get("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR");
		if (statementCloseBehavior == null) {
			statementCloseBehavior = (String)url_conInfoTable.get("STATEMENT_CLOSE_BEHAVIOR");
			statementCloseBehaviorKeyName = "STATEMENT_CLOSE_BEHAVIOR";
		}

		if (statementCloseBehavior == null) {
			m_StatementCloseBehavior = false;
		} else if (statementCloseBehavior.equalsIgnoreCase(TRUE)) {
			m_StatementCloseBehavior = true;
		} else if (statementCloseBehavior.equalsIgnoreCase(FALSE)) {
			m_StatementCloseBehavior = false;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                statementCloseBehaviorKeyName,
								statementCloseBehavior},
											"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		try {
			String jvmstatementCloseBehavior = System.getProperty("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR");
			if (jvmstatementCloseBehavior != null) {
				m_sysprops.put("StatementCloseBehavior" , jvmstatementCloseBehavior);
				if (jvmstatementCloseBehavior.equalsIgnoreCase(TRUE)) {
					m_StatementCloseBehavior = true;
				} else if(jvmstatementCloseBehavior.equalsIgnoreCase(FALSE)) {
					m_StatementCloseBehavior = false;
				}
			}
		}catch(SecurityException se){
		}
		// Unlike most settings, the JVM system property is consulted first, then the properties,
		// then the URL table. Whichever source supplies a value, it must be TRUE or FALSE.
		String reuseaddr = null;
		try {
			reuseaddr = System.getProperty("HiRDB_for_Java_REUSEADDR");
			if(reuseaddr != null) m_sysprops.put("ReuseAddr", reuseaddr);
		}catch( SecurityException e) {
        }
		if(reuseaddr == null) {
			KeyName = "HiRDB_for_Java_REUSEADDR";
			reuseaddr = (String)properties.get(KeyName);
			if (reuseaddr == null) {
				reuseaddr = (String)url_conInfoTable.get("REUSEADDR");
			}
		}
		if(reuseaddr != null){
			if(reuseaddr.equalsIgnoreCase(TRUE)) {
				m_ReuseAddr = Boolean.TRUE;
			} else if (reuseaddr.equalsIgnoreCase(FALSE)) {
				m_ReuseAddr = Boolean.FALSE;
			} else {
                buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                                    "REUSEADDR",
                                                    reuseaddr},
                    		                        "[PrdbConnection.PrdbConnection]");
                m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
	        }
		}
		// Same precedence as REUSEADDR. TRUE sets the flag, FALSE clears it, and any other value
		// fails with the properties key name whatever its source.
		KeyName = "HiRDB_for_Java_UPDATECOUNT_BEHAVIOR";
		String updatecountvalue = null;
		try {
			updatecountvalue = System.getProperty("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR");
			if(updatecountvalue != null){
				m_sysprops.put("UpdateCountBehavior", updatecountvalue);
			} 
		} catch(SecurityException e) {
		} 
		if(updatecountvalue == null)  {
			updatecountvalue = (String)properties.get(KeyName);
		}
		if(updatecountvalue == null ) {
			updatecountvalue = (String)url_conInfoTable.get("UPDATECOUNT_BEHAVIOR");
		}
		if(updatecountvalue != null){
			if(updatecountvalue.equalsIgnoreCase(TRUE)){
				m_UpdateCountBehavior = true;
			} else {
				if(!(updatecountvalue.equalsIgnoreCase(FALSE))){
					buf1 = JdbMakeMsg.getMsg(
										"KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										KeyName,
										updatecountvalue
										},"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,
				"R2400",-1020212);
				} 
				m_UpdateCountBehavior = false;
			}
		}
		// XA connections start with auto-commit off unless local commit mode was enabled.
		if (m_IsXAUse) {
			if (!m_XAlcmFlg)
				m_AutoCommit = false;
		}
		
		m_ParentCon = null;
		// DBHOST is passed to CltConnect as given, possibly null; no check is made here.
		String dbhname = (String)properties.get("HiRDB_for_Java_DBHOST");
		if (dbhname == null) {
			dbhname = (String)url_conInfoTable.get("DBHOST");
		}
		KeyName = "HiRDB_for_Java_DBID";
		String dbidnumspecified = (String)properties.get(KeyName);
		if(dbidnumspecified == null){
			dbidnumspecified = (String) url_conInfoTable.get("DBID");
			KeyName = "DBID";
		}
		// Only non-XA connections use DBID. @HIRDBENVGRP=grp1 yields grp1, a quoted name yields
		// the text between the quotes with spaces kept, and @HIRDBENVGRP= alone yields null. An
		// unquoted name containing a space, an unclosed quote or any other @ keyword is rejected.
		// Anything not starting with @ must parse as an int.
		if (!m_IsXAUse)
		{
			if(dbidnumspecified!=null){
				int i_dbidnumspecified_length = dbidnumspecified.length();
				// "@HIRDBENVGRP=<name>" or "@HIRDBENVGRP=\"<name>\"" names an environment group instead of a port number
				if (  i_dbidnumspecified_length > 0 && dbidnumspecified.charAt(0) =='@') {
					int bPreProhibited = 0;
					int iDBENVGRP = 0;
					iDBENVGRP = dbidnumspecified.indexOf("@HIRDBENVGRP=");
					if ( iDBENVGRP != 0 ) {
						bPreProhibited = 1;
					} else {
						// pos is the first index after the prefix, 13, because indexOf returned 0.
						int pos = iDBENVGRP + ENVGRP_KEY_LENGTH;
						if ( i_dbidnumspecified_length == pos ) {
							dbidnumspecified = null;
						} else if ( dbidnumspecified.charAt(pos) == '"' ) {
							iDBENVGRP = dbidnumspecified.indexOf('"',pos + 1);
							if ( iDBENVGRP == -1 ) {
								bPreProhibited = 1;
							} else {
								dbidnumspecified = dbidnumspecified.substring(
									ENVGRP_KEY_LENGTH+1,iDBENVGRP);
							}
						} else {
							if ( dbidnumspecified.indexOf(' ',pos) >= 0 ) {
								bPreProhibited = 1;
							} else {
								dbidnumspecified = dbidnumspecified.substring(
									ENVGRP_KEY_LENGTH);
							}
						}
					}
					if ( bPreProhibited != 0 ) {
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(
						JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
						new Object[] {KeyName, dbidnumspecified}, "[PrdbConnection.PrdbConnection]"),
								"R2400", 
								-1020212);
					}
					// The parsed group name goes to CltConnect as envgroup, and dbidnum stays 0.
					envgroup = dbidnumspecified;
				} else {
					try{
						 dbidnum = Integer.parseInt(dbidnumspecified);
					}catch(NumberFormatException e){
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(
						JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
						new Object[] {KeyName, dbidnumspecified}, "[PrdbConnection.PrdbConnection]"),
								"R2400", 
								-1020212);
					}
						
				}
			}
		}else{
			// XA connections take the group from the XA resource of the listener, which must be a
			// PrdbXAConnection. An XAException leaves envgroup null.
			try {

				PrdbXAConnection prdbxacon = (PrdbXAConnection) m_ActListener;
				envgroup = prdbxacon.m_XAResource.getEnvGroup();
			}catch(XAException xe){
			}
		}
		// i is reused as a flag. It becomes 1 only when an embedded HiRDB.ini is found under
		// PDDIR, and then the HiRDB_INI setting is skipped.
		i=0;

		// PDDIR is looked up in the URL table before the properties, the reverse of most settings.
		m_Pddir = (String)url_conInfoTable.get("PDDIR");
		if (m_Pddir == null) {
			m_Pddir = (String)properties.get("PDDIR");
		}

		if (m_Pddir != null) {
			byte chkinfo[] = null;
			int prLei = m_Pddir.length();
			// Surrounding double quotes are stripped when the value is longer than one character,
			// so a quoted dir becomes dir. A lone quote character is kept.
			if ((m_Pddir.startsWith("\"")) &&
			 (m_Pddir.endsWith("\"")) &&
			  (prLei != 1)) {
				m_Pddir = m_Pddir.substring(1, prLei - 1);
			}

			// The byte length is measured in the configured encoding, or the platform default when
			// ENCODELANG is absent or OFF.
			if ((m_EncodeLang == null) ||
			 (m_EncodeLang == "OFF")) {
				chkinfo = m_Pddir.getBytes();
			} else {
				try {
					chkinfo = m_Pddir.getBytes(m_EncodeLang);
				} catch (Exception e) {
				}
			}

			int len = chkinfo.length;
			if (
					(len > 295)) {
                    buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"PDDIR",
												m_Pddir},
												"[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);

			}
			// If PDDIR/conf/emb/HiRDB.ini exists, its path replaces any DBID group as envgroup.
			// Existence is tested once, when the connection is built.
			String HiRDBpath = m_Pddir + EMB_INI_FILE;
			File f = new File(HiRDBpath);
			if (f.exists() == true) {
				envgroup = m_Pddir + EMB_INI_FILE;
				i = 1;
			}
		}
	 	try{
			// The three DAB switches come only from JVM system properties. Each is recorded in
			// m_sysprops and turns on only for TRUE, ignoring case.
			String jvmjtaNull = System.getProperty("HiRDB_for_Java_DAB_CONVERT_NULL");
			if (jvmjtaNull != null){
				m_sysprops.put("DAB_CONVERT_NULL" , jvmjtaNull);
				if (jvmjtaNull.equalsIgnoreCase(TRUE)) {
					m_DABConvertNull = true;
				}
			}
	 	}catch(SecurityException se){
	 	}

	 	try{
		    String jvmjtaOutparmsize = System.getProperty("HiRDB_for_Java_DAB_OUTPARMSIZE_MAX");
		     if (jvmjtaOutparmsize != null){
		     	m_sysprops.put("DAB_OUTPARMSIZE_MAX" , jvmjtaOutparmsize);
		     	if (jvmjtaOutparmsize.equalsIgnoreCase(TRUE)) {
			 	m_DABOutParmSizeMax = true;
		     	}
		     }
	 	 }catch(SecurityException se){
	 	 }
	 	 try{
		     String jvmjtaexecutesqlnochk = System.getProperty("HiRDB_for_Java_DAB_EXECUTESQL_NOCHK");
		     if (jvmjtaexecutesqlnochk != null){
					m_sysprops.put("DAB_EXECUTESQL_NOCHK" , jvmjtaexecutesqlnochk);
		     	if (jvmjtaexecutesqlnochk.equalsIgnoreCase(TRUE)) {
			 	m_DABexecuteSQLnochk = true;
				}
			}
	 	 }catch(SecurityException se){
	 	 }

		// Checked only when no embedded ini was found. The same quote stripping applies, and the
		// limit here is 256 bytes.
		if(i==0){
			KeyName = "HiRDB_for_Java_HiRDB_INI";
			String HiRDBpath = (String)properties.get("HiRDB_for_Java_HiRDB_INI");
			if (HiRDBpath == null){
				HiRDBpath = (String)url_conInfoTable.get("HiRDB_INI");
				KeyName = "HiRDB_INI";
			}

			if (HiRDBpath != null) {
				byte chkinfo[] = null;
				int prLei = HiRDBpath.length();
				if ((HiRDBpath.startsWith("\"")) &&
				 (HiRDBpath.endsWith("\"")) &&
				  (prLei != 1)) {
					HiRDBpath = HiRDBpath.substring(1, prLei - 1);
				}
				if ((m_EncodeLang == null) ||
				 (m_EncodeLang == "OFF")) {
					chkinfo = HiRDBpath.getBytes();
				} else {
					try {
						chkinfo = HiRDBpath.getBytes(m_EncodeLang);
					} catch (Exception e) {
					}
				}
				int len = chkinfo.length;
				if (
						(len > 256)) {
                        buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
													KeyName,
													HiRDBpath},
													"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
								  
				}
				// The setting names a directory. m_HiRDBINI gets dir plus HiRDB.ini only when that
				// file exists; otherwise it is left unset without an error.
				String HiRDBpath1 = HiRDBpath + EMB_HiRDBINI_FILE;
				File ff = new File(HiRDBpath1);
				if (ff.exists() == true) {
					m_HiRDBINI = HiRDBpath + EMB_HiRDBINI_FILE;	
				}
			}
		}

		// TRUE or FALSE from the properties or the URL; absence keeps the field default of true.
		String bachexceptionbehavior = (String)properties.get("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR");
		String bachexceptiongKeyName = "HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR";
		if (bachexceptionbehavior == null) {
			bachexceptiongKeyName = "BATCHEXCEPTION_BEHAVIOR";
			bachexceptionbehavior = (String)url_conInfoTable.get("BATCHEXCEPTION_BEHAVIOR");
		}
		if (bachexceptionbehavior != null) {
			if (bachexceptionbehavior.equalsIgnoreCase(TRUE)) {
				m_BatchExceptionBehavior = true;
			} else if(bachexceptionbehavior.equalsIgnoreCase(FALSE)) {
				m_BatchExceptionBehavior = false;
			} else {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
					     bachexceptiongKeyName,
					     bachexceptionbehavior},
					                "[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}

		try{
			// Read only from the JVM. An invalid value fails the connection, because the
			// surrounding catch handles only SecurityException.
			String cursor_open = System.getProperty("HiRDB_for_Java_CURSOR_OPEN_TIMING");
			if (cursor_open != null) {
				if (cursor_open.equalsIgnoreCase("EXECUTE")) {
					m_cursorOpenTiming = 'E';
				}else if (cursor_open.equalsIgnoreCase("NEXT")) {
					m_cursorOpenTiming = 'N';
				}
				else {
					buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
						     "HiRDB_for_Java_CURSOR_OPEN_TIMING",
						     cursor_open},
						                "[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
				}
			}
		}catch(SecurityException se){
		}

				// Read only from the URL table, with a case-sensitive comparison against ON.
				String work = (String)url_conInfoTable.get("NotErrorOccurred");
				if( work != null ) {
					m_NotErrorOccurred = work.equals("ON");
				}else{
					m_NotErrorOccurred = false;
				}

		try{
			// Comma-separated tokens are matched after upper-casing. CAT_SEP_EMPTY and ST_MCI_RTN
			// set flags, and jdbc_ver:4.2 sets major 4 and minor 2. A JDBC_VER token without a
			// dot, with non-numeric parts or with negative numbers is ignored, as are unknown
			// tokens and the empty ones that split with limit -1 produces.
			String jvmmetadatabehavior = System.getProperty("HiRDB_for_Java_METADATA_BEHAVIOR");
			if (jvmmetadatabehavior != null) {
				String arr[];
				m_sysprops.put("MetadataBehavior" , jvmmetadatabehavior);
				arr = jvmmetadatabehavior.split(",",-1);
				for(String elem : arr){
					String elementIn = elem.toUpperCase();
					if(elementIn.equals("CAT_SEP_EMPTY")){
						m_catsep_empty = true;
					}
					else if(elementIn.startsWith("JDBC_VER:")){
						// 9 is the length of JDBC_VER:, so only the version text remains.
						elementIn = elementIn.substring(9);
						int index = elementIn.indexOf('.');
						if(index != -1){
							try{
								int maj = Integer.parseInt(elementIn.substring(0,index));
								int min = Integer.parseInt(elementIn.substring(index+1));
								if(maj < 0 || min < 0)	;
								else{
									m_jdbc_major_ver = maj;
									m_jdbc_minor_ver = min;
								}
							}catch(NumberFormatException e){
							}
						}
					}
					else if(elementIn.equals("ST_MCI_RTN")){
						m_stmci_rtn = true;
					}
				}
			}
		}catch(SecurityException se){
		}
		try{
	        String hirdb_compatible = System.getProperty("HiRDB_for_Java_Compatible");
			if (hirdb_compatible != null) {
				m_sysprops.put("Compatible", hirdb_compatible);
				if(hirdb_compatible.equalsIgnoreCase("ALL")) {
					m_impexp_compat = true;
				}
			}
		}catch(SecurityException se){
		}

		try{
			String jvmpropertytry = null;
			// ROLL, in any case, in TRN_DECISION_AT_CLOSE and CMIT in XATRN_DECISION_AT_CLOSE are
			// the only values acted on; anything else is recorded but ignored.
			jvmpropertytry= System.getProperty("HiRDB_for_Java_TRN_DECISION_AT_CLOSE");
			if (jvmpropertytry != null) {
				m_sysprops.put("TrnDecisionAtClose" , jvmpropertytry);
				if (jvmpropertytry.equalsIgnoreCase("ROLL")) {
					trncancel = true;
				} 
			}
		}catch(SecurityException se){}
		try{
			String jvmpropertyxatry = null;
			jvmpropertyxatry= System.getProperty("HiRDB_for_Java_XATRN_DECISION_AT_CLOSE");
			if (jvmpropertyxatry != null) {
				m_sysprops.put("XaTrnDecisionAtClose" , jvmpropertyxatry);
				if (jvmpropertyxatry.equalsIgnoreCase("CMIT")) {
					xatrncancel = false;
				}
			}
		}catch(SecurityException se){}
		// Buffer sizes are read only for pooled connections, in kilobytes. A JVM value must be 0
		// or 32 to 2097151; if it is out of range or unparsable, the properties value is used
		// instead. The result is multiplied by 1024, so 64 becomes 65536 bytes and an absent value
		// stays 0.
		if (m_IsPooling) {
			String SendBufferSize = null;
			try {
				SendBufferSize = System.getProperty("HiRDB_for_Java_SEND_BUFFER_SIZE");
				if(SendBufferSize != null){
					m_sysprops.put("SendBufferSize", SendBufferSize);
					try{
						m_SendBufferSize = Integer.parseInt(SendBufferSize);
						if (	   (m_SendBufferSize != 0)
						&& (m_SendBufferSize<32 
						   || m_SendBufferSize>2097151) ) {
							SendBufferSize = null;
							m_SendBufferSize = 0;
						}
					} catch (NumberFormatException nfe) {
						SendBufferSize = null;
					}
				}
			} catch (SecurityException se) {
			}
			if(SendBufferSize == null) {
				SendBufferSize = (String) properties.get("HiRDB_for_Java_SEND_BUFFER_SIZE");
				if(SendBufferSize != null) {
					try {
						// Only unparsable text fails here, and the error names the key as
						// setSendBufferSize.
						m_SendBufferSize = Integer.parseInt(SendBufferSize);
					}catch( NumberFormatException nfe ) {
                         buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"", new Object[]{
									"setSendBufferSize",
									SendBufferSize},
									"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf1,
								"R2400",
								-1020212);
					}
				}
			}
			m_SendBufferSize *=1024;
			// Same sources, range and kilobyte scaling as the send buffer; an unparsable
			// properties value is reported as setReceiveBufferSize.
			String ReceiveBufferSize = null;
			try {
				ReceiveBufferSize = System.getProperty("HiRDB_for_Java_RECEIVE_BUFFER_SIZE");
                if(ReceiveBufferSize != null){
                    m_sysprops.put("ReceiveBufferSize", ReceiveBufferSize);
                    try{
                        m_ReceiveBufferSize = Integer.parseInt(ReceiveBufferSize);
						if (	   (m_ReceiveBufferSize != 0)
						&& (m_ReceiveBufferSize<32 
						   || m_ReceiveBufferSize>2097151) ) {
							ReceiveBufferSize = null;
							m_ReceiveBufferSize = 0;
						}
                    } catch (NumberFormatException nfe) {
                        ReceiveBufferSize = null;
                    }
                }
			} catch (SecurityException se) {
			}
			if (ReceiveBufferSize == null) { 
				ReceiveBufferSize = (String) properties.get("HiRDB_for_Java_RECEIVE_BUFFER_SIZE");		
				if (ReceiveBufferSize != null) {
					try {
						m_ReceiveBufferSize = Integer.parseInt(ReceiveBufferSize);
					} catch (NumberFormatException nfe) {
						 buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
										new Object[]{
										"setReceiveBufferSize",
										ReceiveBufferSize},
										"[PrdbConnection.PrdbConnection]");
						 m_PublicTrace.traceOutPut();
						 throw JdbMakeException.generateSQLException(buf1,
							"R2400",
						-1020212);
					}
				}
			}
			m_ReceiveBufferSize *= 1024;
		}
		// Extra environment settings for CltConnect, as one semicolon-separated string. The
		// properties value wins over the JVM one, and the login timeout and UAPNAME entries are
		// appended below.
		String keyenvVal = null;
		keyenvVal = (String)properties.get("HiRDB_for_Java_ENV_VARIABLES");

		if (keyenvVal == null) {
			try {
				keyenvVal = System.getProperty("HiRDB_for_Java_ENV_VARIABLES");
			}catch(SecurityException se){
			}
		}
		// The login timeout must be 0, which adds no entry, or 1 to 300. A value of 30 adds
		// PDCONNECTWAITTIME_PROP=30, after a semicolon when other entries exist. Any other value
		// fails with the key name setLoginTimeout.
		int loginTimeout = ((Integer)url_conInfoTable.get("loginTimeoutJDB")).intValue();
		if(loginTimeout >= 1 && loginTimeout <= 300) {
			if( keyenvVal != null == true)
				keyenvVal = keyenvVal + ";PDCONNECTWAITTIME_PROP=" + Integer.toString(loginTimeout);
			else
				keyenvVal = "PDCONNECTWAITTIME_PROP=" + Integer.toString(loginTimeout);
		} else if(loginTimeout != 0) {
			buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
					"setLoginTimeout",
					Integer.toString(loginTimeout)},
						"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf,"R2400",
						-1020212);
		}
		
		// A UAPNAME made only of blanks counts as absent; otherwise it is appended untrimmed as
		// PDCLTAPNAME_PROP=name.
		String uapname = (String)properties.get("UAPNAME");
		if(uapname == null) {
			uapname = (String)url_conInfoTable.get("UAPNAME");
		}
		if(uapname != null && uapname.trim().length() == 0) {
			uapname = null;
		}
			
		if(uapname != null) {
			if( keyenvVal != null == true)
			keyenvVal = keyenvVal + ";PDCLTAPNAME_PROP=" + uapname;
			else
			keyenvVal = "PDCLTAPNAME_PROP=" + uapname;
		}

	// These three system properties are only recorded in m_sysprops; the constructor does not
	// apply them itself.
	try{
		String jvmpropert9 = null;
		jvmpropert9= System.getProperty("HiRDB_for_Java_PDNAMEPORT");
	if (jvmpropert9 != null) {
		m_sysprops.put("Description" , jvmpropert9);
	}
    }catch(SecurityException se){}
	
	try{
		String jvmpropert9_1 = null;
		jvmpropert9_1= System.getProperty("HiRDB_for_Java_PDCLTAPNAME");
	if (jvmpropert9_1 != null) {
		m_sysprops.put("UapName" , jvmpropert9_1);
	}
    }catch(SecurityException se){}

	try{
		String jvmpropert9_2 = null;
		jvmpropert9_2= System.getProperty("HiRDB_for_Java_PDCONNECTWAITTIME");
	if (jvmpropert9_2 != null) {
		m_sysprops.put("LoginTimeout" , jvmpropert9_2);
	}
    }catch(SecurityException se){}

		// Opens the session. XA connections use the constructor that takes the listener as a
		// PrdbXAConnection, and both forms receive this connection as their last argument.
		try {
			if (!(m_IsXAUse)) {
				m_CltCon = new CltConnect(dbhname, 
					dbidnum, 
					envgroup, 
					m_UserID, 
					buf2, 
					keyenvVal, 
					this);
			} else {
				m_CltCon = new CltConnect((PrdbXAConnection) m_ActListener,
											dbhname, 
											dbidnum, 
											envgroup, 
											m_UserID, 
											buf2, 
											keyenvVal, 
											this);
			}
			// Server versions are compared as strings, so 08-01 sorts below 08-02 and forces
			// m_BatchExceptionBehavior to true. Server type 2 forces it regardless of version.
			if (m_CltCon.m_cltenv.m_srvtype != 2) {
				if (m_CltCon.getServerVersion().compareTo("08-02") < 0) {
					m_BatchExceptionBehavior = true;
					}
				} else {
				m_BatchExceptionBehavior = true;
			}

			
			
				// The flag is true only for a server type other than 2, a version at or above
				// 08-05 and a CltConnect character code of 3. It is pushed to CltConnect either
				// way.
				if (m_CltCon.m_cltenv.m_srvtype != 2
			&& m_CltCon.getServerVersion().compareTo("08-05") >= 0
			&& m_CltCon.m_moji_code == 3 ){
				m_server_UTF8_16BE= true;
				}
			
				m_CltCon.setServerUTF8_16BE(m_server_UTF8_16BE);
				
			
			// Copies the parsed options into CltConnect. Locator access is forced off for server
			// type 2 just before it is passed on.
			m_CltCon.setWithHold(m_HolderCursor);
			m_CltCon.setExWithHold(m_ExHolderCursor);

			m_CltCon.setMaxBinarySize(m_MaxBinarySize);
			m_CltCon.setBinaryAccessSize(m_BinaryAccessSize);
			if (m_CltCon.m_cltenv.m_srvtype == 2)
				m_LocatorAccess = false;
			m_CltCon.setLocator(m_LocatorAccess);
			m_CltCon.setWarningLevel(m_WarningLevel);
			m_CltCon.setSqlInNum(m_SqlInNum);
			m_CltCon.setSqlOutNum(m_SqlOutNum);
			m_CltCon.setLocatorTruncError(m_LocatorTruncError);
			m_CltCon.setStatementCloseBehavior(m_StatementCloseBehavior);
			m_CltCon.setLocatorSize(m_locatorsize);
			// Without an explicit encoding the server charset code is used. With one,
			// m_CharsetCode is -1 and the encoding name goes to CltConnect instead.
			if (m_EncodeLang == null
			  || m_EncodeLang.equalsIgnoreCase("OFF")) {
				m_CharsetCode = m_CltCon.getServerCharsetCode();
			}else {
				m_CharsetCode = -1;
				m_CltCon.setEncodeLang(m_EncodeLang);
			}
			m_CltCon.setDABConvertNull(m_DABConvertNull);
			m_CltCon.setDABOutParmSizeMax(m_DABOutParmSizeMax);
			m_CltCon.setTrnCancelAtClose(trncancel);
			m_CltCon.setXaTrnCancelAtClose(xatrncancel);
			// Method tracing is configured from the settings CltConnect read. m_ObjectID,
			// m_ServerId and m_TraceLevel are filled only when tracing turns out to be on.
			JdbMethodTrace.secondInitialize(
					m_CltCon.getJdbFileDir()
					,m_CltCon.getJdbFileOutnum()
					,m_CltCon.getJdbOnMemnum()
					,m_CltCon.getJdbTraceLevel()
					,m_CltCon.getJdbFileSize()
					);
			m_TraceOut = JdbMethodTrace.getTraceOut();
			if(m_TraceOut == true) {
				// With the default Object.toString, dropping the 30-character prefix
				// "JP.co.Elbelio.soft.HiRDB.JDBC." leaves "PrdbConnection@" followed by the hash.
				m_ObjectID = toString().substring(30);
				m_ServerId = m_CltCon.getServerId();
				m_InnerCall = false;
				m_TraceLevel = JdbMethodTrace.getTraceLevel();
			}
		}catch(CltException ce){
        	String hence = ce.getMessage() + "[PrdbConnection.PrdbConnection]";
        	m_PublicTrace.traceOutPut();
			SQLException sqle = JdbMakeException.generateSQLException(hence,ce,this);
			fatalErrorActionPerform(sqle);
			if (m_CltCon != null) {
				try {
					m_CltCon.close();
				} catch (Exception e) {}
			}
			throw sqle;
		}
		m_IsClosed = false;
	}

    /**
     * Forward-only, read-only statement with no options to check. Its trace records are written
     * only when the call is not internal (m_InnerCall2) or the trace level is above 4.
     */
    @Override
    public synchronized Statement createStatement() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.createStatement(1)]");
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "createStatement(1)", null);
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(1)]");
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.createStatement(1)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            // The new statement gets this connection and the shared trace object, so its SQL work
            // and trace output go through them.
            PrdbStatement statement = new PrdbStatement(this, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(1)]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "createStatement(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }

    /**
     * Same as createStatement() but returns a PrdbPreparedStatement built from sql, which is
     * traced as given, null included.
     */
    @Override
    public synchronized PreparedStatement prepareStatement(String sql) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.prepareStatement(1)]");
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "prepareStatement(1)",
                        new String[]{"sql=" + sql});
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.prepareStatement(1)]", "sql=" + sql);
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.prepareStatement(1)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            PrdbPreparedStatement statement = new PrdbPreparedStatement(this, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareStatement(1)]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "prepareStatement(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }

    /**
     * Like prepareStatement(String) but for a PrdbCallableStatement. Its entry trace record is
     * written whenever tracing is on, while the exit record still honours m_InnerCall2 and the
     * level.
     */
    @Override
    public synchronized CallableStatement prepareCall(String sql) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.prepareCall]");
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "prepareCall(1)",
                        new String[]{"sql=" + sql});
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.prepareCall]", "sql=" + sql);
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.prepareCall]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            PrdbCallableStatement statement = new PrdbCallableStatement(this, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareCall]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "prepareCall(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }

    // Converts JDBC escape clauses ({d ...}, {fn ...}, {call ...}, ...) into HiRDB SQL.
    @Override
    public synchronized String nativeSQL(String sql) throws SQLException {
        // Works on a StringBuffer copy and handles one '{' per pass: it decides whether the brace
        // lies inside a comment or a quoted literal, matches the keyword after it, edits the
        // buffer and takes a fresh String snapshot. Keywords are case-insensitive prefix matches
        // tried in order. Null input and input without '{' come back unchanged. An escape with no
        // closing brace, or one that fails a check, throws KFPJ20210-E with a code naming the
        // check.
        int reserved1 = 0;
        int replaced = 0;
        int reserved2 = 0;
        int reserved3 = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbConnection.nativeSQL]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.nativeSQL]", "sql=" + sql);
        }
        if (m_IsClosed) {
            String message = "KFPJ20006-E Connection closed[PrdbConnection.nativeSQL]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(message, "R2400", -1020006);
        }
        String result;
        if (sql != null) {
            int length = sql.length();
            int bracePos;
            for (bracePos = 0; bracePos < length && sql.charAt(bracePos) != '{'; bracePos++);
            if (bracePos < length) {
                // The extra 128 characters leave room for inserted text. The appended space means
                // a '{' at the very end still has a following character for the keyword scan to
                // read.
                StringBuffer buffer = new StringBuffer(length + 128);
                buffer.append(sql);
                buffer.append(" ");
                String work = new String(buffer);
                int workLength = work.length();
                // At the top of each pass, buffer and work hold the same text, so indexes found in
                // work are valid for edits to buffer.
                do {
                    // literalEnd records where a comment or literal enclosing the brace ends, so
                    // the next search can resume after it.
                    int literalEnd = 0;
                    int inLiteral = 0;
                    // A '{' inside a comment or a quoted literal is not an escape clause
                    for (int scan = 0; scan < bracePos; scan++) {
                        // A comment or quote opened before the brace and not closed before it
                        // encloses the brace only if its closing mark appears later; one that is
                        // never closed is ignored. In 'a{b' {fn UCASE(x)}, the brace at 2 lies in
                        // the quote closed at 4, so the search resumes at 5 and finds the real
                        // escape at 6.
                        if ((work.charAt(scan) == '/') && (work.charAt(scan + 1) == '*')) {
                            inLiteral = 1;
                            for (int inner = scan + 2; inner < bracePos; inner++) {
                                if ((work.charAt(inner) == '*') && (work.charAt(inner + 1) == '/')) {
                                    inLiteral = 0;
                                    scan = inner + 1;
                                    break;
                                }
                            }
                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if ((work.charAt(inner) == '*') && (work.charAt(inner + 1) == '/')) {
                                        literalEnd = inner + 1;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        } else if (work.charAt(scan) == '"') {
                            inLiteral = 1;
                            for (int inner = scan + 1; inner < bracePos; inner++) {
                                if (work.charAt(inner) == '"') {
                                    inLiteral = 0;
                                    scan = inner;
                                    break;
                                }
                            }

                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if (work.charAt(inner) == '"') {
                                        literalEnd = inner;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        } else if (work.charAt(scan) == '\'') {
                            inLiteral = 1;
                            for (int inner = scan + 1; inner < bracePos; inner++) {
                                if (work.charAt(inner) == '\'') {
                                    inLiteral = 0;
                                    scan = inner;
                                    break;
                                }
                            }

                            if (inLiteral == 1) {
                                int inner;
                                for (inner = bracePos + 1; inner < workLength; inner++) {
                                    if (work.charAt(inner) == '\'') {
                                        literalEnd = inner;
                                        break;
                                    }
                                }
                                if (inner >= workLength) {
                                    inLiteral = 0;
                                }
                            }
                        }
                        if (inLiteral == 1) {
                            break;
                        }
                    }
                    if (inLiteral == 0) {
                        int keyPos = bracePos + 1;
                        // Spaces between '{' and the keyword are skipped, so { d x} is handled
                        // like {d x}.
                        while (
                                (work.charAt(keyPos) == ' ') &&
                                        (++keyPos < workLength)
                                );
                        if (keyPos < workLength) {
                            // {d x} becomes a space followed by x. The closing brace is deleted
                            // first so the earlier indexes stay valid, and then the '{' through
                            // the keyword is removed.
                            if (work.regionMatches(true, keyPos, "d", 0, 1)) {
                                int closeBrace = findChar(work, '}', keyPos + 1, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else
                            if (work.regionMatches(true, keyPos, "ts", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "t", 0, 1)){
                                int closeBrace = findChar(work, '}', keyPos + 1, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "oj", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "fn", 0, 2)) {
                                int closeBrace = findChar(work, '}', keyPos + 2, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }

                                // The function name runs from the first non-space after fn to the
                                // first '(' or space. Each rewrite updates nameLength so the
                                // MASTER. check below sees the new name.
                                int namePos = keyPos + 2;
                                while (
                                        (work.charAt(namePos) == ' ') &&
                                                (++namePos < closeBrace)
                                        );
                                if (namePos < closeBrace) {
                                    int nameEnd = namePos + 1;
                                    while (
                                            (work.charAt(nameEnd) != '(') && (work.charAt(nameEnd) != ' ') &&
                                                    (++nameEnd < closeBrace)
                                            );
                                    int nameLength = nameEnd - namePos;
                                    // LOCATE needs '(' after optional spaces and a ')' (code
                                    // 0006), plus one or two commas outside literals (code 0007),
                                    // so LOCATE(a,b,c,d) fails. Edits run from right to left,
                                    // closing brace first, then the second comma, the first comma
                                    // and the name, so earlier positions stay valid.
                                    if ((work.regionMatches(true, namePos, "LOCATE", 0, 6)) && (nameLength == 6)) {
                                        int argPos = namePos + 6;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0006[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        int spare1 = 0;
                                        int spare2 = 0;
                                        int closeParen = findChar(work, ')', argPos + 1, closeBrace);
                                        if (closeParen == -1) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0006[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        int firstComma = findChar(work, ',', argPos + 1, closeParen);
                                        if (firstComma == -1) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0007[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        int secondComma = findChar(work, ',', firstComma + 1, closeParen);
                                        if ((secondComma != -1) && (findChar(work, ',', secondComma + 1, closeParen) != -1)) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0007[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        // LOCATE(a, b[, c]) becomes POSITION(a IN b[ FROM c])
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (secondComma != -1) {
                                            buffer.delete(secondComma, secondComma + 1);
                                            buffer.insert(secondComma, " FROM ");
                                        }
                                        buffer.delete(firstComma, firstComma + 1);
                                        buffer.insert(firstComma, " IN ");
                                        buffer.delete(namePos, namePos + 6);
                                        buffer.insert(namePos, "POSITION");
                                        nameLength = 8;
                                    } else if ((work.regionMatches(true, namePos, "CURDATE", 0, 7)) && (nameLength == 7)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 7, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT DATE");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "CURRENT_DATE", 0, 12)) && (nameLength == 12)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 12, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT DATE");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "SUBSTRING", 0, 9)) && (nameLength == 9)) {
                                        // Only the name changes; the arguments are kept as
                                        // written.
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 9);
                                        buffer.insert(namePos, "SUBSTR");
                                        nameLength = 6;
                                    } else if ((work.regionMatches(true, namePos, "UCASE", 0, 5)) && (nameLength == 5)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "UPPER");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "CURTIME", 0, 7)) && (nameLength == 7)) {
                                        int scalarEnd = findScalarEnd(work, namePos + 7, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT TIME");
                                            nameLength = 12;
                                        }
                                    } else if ((work.regionMatches(true, namePos, "CURRENT_TIME", 0, 12)) && (nameLength == 12)) {
                                        // For server types other than 2, the name, with its
                                        // parentheses if any, always becomes CURRENT TIME. For
                                        // type 2 it is replaced only when the parentheses hold
                                        // nothing but spaces: CURRENT_TIME() and CURRENT_TIME( )
                                        // are rewritten, while CURRENT_TIME(3) is left as it is.
                                        int scalarEnd = findScalarEnd(work, namePos + 12, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);

                                        if (m_CltCon.m_cltenv.m_srvtype != 2) {
                                            if (scalarEnd == -1)
                                                buffer.delete(namePos, namePos + 12);
                                            else
                                                buffer.delete(namePos, scalarEnd + 1);

                                            buffer.insert(namePos, "CURRENT TIME");
                                        }

                                        else if (scalarEnd != -1) {
                                            int argPos = namePos + 12;
                                            while ((
                                                    (work.charAt(argPos) == ' ') ||
                                                            (work.charAt(argPos) == '('))
                                                    )
                                                if (++argPos >= scalarEnd)
                                                    break;

                                            if (argPos >= scalarEnd) {
                                                buffer.delete(namePos, scalarEnd + 1);
                                                buffer.insert(namePos, "CURRENT TIME");
                                            }
                                        }

                                        nameLength = 12;
                                    } else if ((work.regionMatches(true, namePos, "CEILING", 0, 7)) && (nameLength == 7) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        // CEILING, TRUNCATE, CHAR, INSERT, LEFT and RIGHT are
                                        // renamed only for server types other than 2. For type 2
                                        // they fall through to the final branch and keep their
                                        // names.
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 7);
                                        buffer.insert(namePos, "CEIL");
                                        nameLength = 4;
                                    } else if ((work.regionMatches(true, namePos, "LOG", 0, 3)) && (nameLength == 3)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 3);
                                        buffer.insert(namePos, "LN");
                                        nameLength = 2;
                                    } else if ((work.regionMatches(true, namePos, "TRUNCATE", 0, 8)) && (nameLength == 8) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 8);
                                        buffer.insert(namePos, "TRUNC");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "CHAR", 0, 4)) && (nameLength == 4) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 4);
                                        buffer.insert(namePos, "CHR");
                                        nameLength = 3;
                                    } else if ((work.regionMatches(true, namePos, "INSERT", 0, 6)) && (nameLength == 6) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 6);
                                        buffer.insert(namePos, "INSERTSTR");
                                        nameLength = 9;
                                    } else if ((work.regionMatches(true, namePos, "LCASE", 0, 5)) && (nameLength == 5)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "LOWER");
                                        nameLength = 5;
                                    } else if ((work.regionMatches(true, namePos, "LEFT", 0, 4)) && (nameLength == 4) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 4);
                                        buffer.insert(namePos, "LEFTSTR");
                                        nameLength = 7;
                                    } else if ((work.regionMatches(true, namePos, "RIGHT", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype != 2)) {
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "RIGHTSTR");
                                        nameLength = 8;
                                    } else if ((work.regionMatches(true, namePos, "NOW", 0, 3)) && (nameLength == 3)) {
                                        // NOW() becomes CURRENT TIMESTAMP(6); without parentheses
                                        // the name is kept as written.
                                        int scalarEnd = findScalarEnd(work, namePos + 3, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "CURRENT TIMESTAMP(6)");
                                            nameLength = 17;
                                        }

                                    } else if ((work.regionMatches(true, namePos, "USER", 0, 4)) && (nameLength == 4)) {
                                        // USER() becomes the bare keyword USER, dropping the empty
                                        // parentheses.
                                        int scalarEnd = findScalarEnd(work, namePos + 4, closeBrace);
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        if (scalarEnd != -1) {
                                            buffer.delete(namePos, scalarEnd + 1);
                                            buffer.insert(namePos, "USER");
                                            nameLength = 4;
                                        }

                                    } else if ((work.regionMatches(true, namePos, "LTRIM", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype == 2)) {
                                        // Only for server type 2: {fn LTRIM(x)} becomes
                                        // TRIM(LEADING FROM x). The insertion after '(' is made
                                        // before the rename because it lies further right, so
                                        // namePos stays valid.
                                        int argPos = namePos + 5;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0008[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.insert(argPos + 1, "LEADING FROM ");
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "TRIM");
                                        nameLength = 4;
                                    } else if ((work.regionMatches(true, namePos, "RTRIM", 0, 5)) && (nameLength == 5) &&
                                            (m_CltCon.m_cltenv.m_srvtype == 2)) {
                                        // Same steps as LTRIM, producing TRIM(TRAILING FROM x),
                                        // again only for server type 2.
                                        int argPos = namePos + 5;
                                        while (
                                                (work.charAt(argPos) == ' ') &&
                                                        (++argPos < closeBrace)
                                                );
                                        if ((argPos >= closeBrace) || (work.charAt(argPos) != '(')) {
                                            String message = "KFPJ20210-E Invalid escape syntax,code=0008[PrdbConnection.nativeSQL]";
                                            m_PublicTrace.traceOutPut();
                                            throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                        }
                                        buffer.delete(closeBrace, closeBrace + 1);
                                        buffer.insert(argPos + 1, "TRAILING FROM ");
                                        buffer.delete(namePos, namePos + 5);
                                        buffer.insert(namePos, "TRIM");
                                        nameLength = 4;
                                    } else {
                                        // Other names, such as ABS, keep their spelling and lose
                                        // only the closing brace.
                                        buffer.delete(closeBrace, closeBrace + 1);
                                    }

                                    // Scalar functions registered in m_hashScalar get the MASTER. qualifier
                                    if (m_CltCon.m_cltenv.m_srvtype != 2) {
                                        // Checked on the rewritten name. {fn CEILING(x)} ends as
                                        // MASTER.CEIL(x), and a listed name such as ACOS is
                                        // prefixed as written, while UCASE becomes UPPER with no
                                        // prefix because UPPER is not listed.
                                        String tmpscalar = buffer.substring(namePos, namePos + nameLength).toUpperCase();
                                        if (m_hashScalar.containsKey(tmpscalar))
                                            buffer.insert(namePos, "MASTER.");
                                    }
                                }

                                else
                                    buffer.delete(closeBrace, closeBrace + 1);

                                // Removes {fn last, since every edit above lies to its right. The
                                // space after fn remains, so {fn UCASE(x)} leaves a space before
                                // UPPER(x).
                                buffer.delete(bracePos, keyPos + 2);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "call", 0, 4)) {
                                // {call proc} needs at least one space after call (code 0003) and
                                // a name before the closing brace (code 0002); a '(' without ')'
                                // fails with code 0004. Only the braces are removed, and call
                                // itself stays in the text.
                                int closeBrace = findChar(work, '}', keyPos + 4, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                int namePos = keyPos + 4;
                                while ((namePos < closeBrace) && (work.charAt(namePos) == ' ')) {
                                    namePos++;
                                }
                                if (namePos == keyPos + 4) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0003[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                if (namePos >= closeBrace) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0002[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                // parenState: 0 = no '(', 1 = '(' without ')', 2 = closed
                                int parenState = 0;
                                int spacePos = 0;
                                int scan = namePos + 1;
                                while (scan < closeBrace) {
                                    if (work.charAt(scan) == '(') {
                                        parenState = 1;
                                    } else if (work.charAt(scan) == ')') {
                                        if (parenState == 1) {
                                            parenState = 2;
                                            break;
                                        }
                                    } else if ((work.charAt(scan) == ' ') && (spacePos == 0)) {
                                        spacePos = scan;
                                    }
                                    scan++;
                                }
                                if (parenState == 1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0004[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                buffer.delete(closeBrace, closeBrace + 1);
                                // For server types other than 2, a call without parentheses gets
                                // () after the name, placed at the first space if there is one.
                                // {call proc} becomes call proc(), and {call proc x} becomes call
                                // proc() x.
                                if ((m_CltCon.m_cltenv.m_srvtype != 2) && (parenState == 0)) {
                                    if (spacePos == 0)
                                        buffer.insert(scan, "()");
                                    else
                                        buffer.insert(spacePos, "()");
                                }
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "escape", 0, 6)) {
                                // {escape ...} and the {set ...} form below keep their content;
                                // only the two braces are removed.
                                int closeBrace = findChar(work, '}', keyPos + 6, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "set", 0, 3)) {
                                int closeBrace = findChar(work, '}', keyPos + 3, workLength);
                                if (closeBrace == -1) {
                                    String message = "KFPJ20210-E Invalid escape syntax,code=0001[PrdbConnection.nativeSQL]";
                                    m_PublicTrace.traceOutPut();
                                    throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                }
                                buffer.delete(closeBrace, closeBrace + 1);
                                buffer.delete(bracePos, bracePos + 1);
                                work = new String(buffer);
                                replaced = 1;
                            }

                            else if (work.regionMatches(true, keyPos, "?", 0, 1)) {
                                // {?= call ...} is rejected with code 0005. A '?' escape without =
                                // call is left untouched, and the search moves past it.
                                int afterMark = keyPos + 1;
                                while ((afterMark < workLength) && (work.charAt(afterMark) == ' ')) {
                                    afterMark++;
                                }

                                if ((afterMark < workLength) && (work.charAt(afterMark) == '=')) {
                                    int afterEquals = afterMark + 1;
                                    while ((afterEquals < workLength) && (work.charAt(afterEquals) == ' ')) {
                                        afterEquals++;
                                    }

                                    if ((afterEquals < workLength) && (work.regionMatches(true, afterEquals, "call", 0, 4))) {
                                        String message = "KFPJ20210-E Invalid escape syntax,code=0005[PrdbConnection.nativeSQL]";
                                        m_PublicTrace.traceOutPut();
                                        throw JdbMakeException.generateSQLException(message, "R2400", -1020210);
                                    }
                                }
                            }
                        }
                        // After an edit the snapshot is shorter or longer, so the length is
                        // refreshed before the next search.
                        workLength = work.length();

                        // After a rewrite the next search restarts at the same position, because
                        // the '{' there was removed and later text moved left. Otherwise it steps
                        // past the brace, leaving an unknown escape such as {x} as it was.
                        if (replaced == 1) {
                            replaced = 0;
                        } else {
                            bracePos++;
                        }
                    } else {
                        // A brace inside a literal resumes the search right after that literal's
                        // end.
                        bracePos = literalEnd + 1;
                    }

                    for (; bracePos < workLength && work.charAt(bracePos) != '{'; bracePos++);
                } while (bracePos < workLength);
                result = new String(buffer);
            } else {
                result = sql;
            }
        }
        else {
            result = sql;
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.nativeSQL]", "Return=" + result);
        }
        return result;
    }

    /**
     * Only records the new mode; nothing is committed here, and autocommit() consults the flag
     * later. XA connections refuse true unless local commit mode is on and no XA transaction runs,
     * while false is always accepted. Trace records are skipped at trace level 1.
     */
    @Override
    public synchronized void setAutoCommit(boolean autoCommit) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.setAutoCommit]");
            }
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1,
                    "setAutoCommit", new String[]{"autoCommit=" + autoCommit});
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setAutoCommit]", "autoCommit=" + autoCommit);
            }
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.setAutoCommit]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }

            if (m_IsXAUse == true && autoCommit == true && (!m_XAlcmFlg || m_XArun)) {
                String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"setAutoCommit(boolean)"}, "[PrdbConnection.setAutoCommit]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
            }
            m_AutoCommit = autoCommit;

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setAutoCommit]");
            }
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "setAutoCommit", null);
            }
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    /**
     * Returns the stored mode after the closed check, taking the connection lock like the setter.
     */
    @Override
    public synchronized boolean getAutoCommit() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getAutoCommit]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getAutoCommit]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getAutoCommit]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getAutoCommit]", "Return=" + m_AutoCommit);
        }

        return m_AutoCommit;
    }


    /**
     * Only the closed check, the XA check and the server commit run under the connection lock.
     * Tracing, building the SQLException and notifying the listener of fatal errors happen outside
     * it. m_TransactFlag is cleared in a finally block, so even a failed commit ends the tracked
     * transaction.
     */
    @Override
    public void commit() throws SQLException {
        String errMsg = null;
        CltException commitErr = null;

        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.commit]");
            }
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.commit]");
            }
            if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "commit", null);
            }
            synchronized (this) {
                if (m_IsClosed) {
                    String msg = "KFPJ20006-E Connection closed[PrdbConnection.commit]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
                }

                // Refused for XA connections unless local commit mode is on and no XA transaction
                // is running.
                if (m_IsXAUse == true && (!m_XAlcmFlg || m_XArun)) {
                    String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"commit()"}, "[PrdbConnection.commit]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
                }

                try {
                    m_CltCon.commit();
                } catch (CltException cltErr) {
                    errMsg = cltErr.getMessage() + "[PrdbConnection.commit]";
                    m_PublicTrace.traceOutPut();

                    commitErr = cltErr;
                } finally {
                    m_TransactFlag = false;
                }
            }

            // The failure is converted outside the lock and passed to fatalErrorActionPerform,
            // which notifies a pool listener only for codes listed as fatal.
            if (commitErr != null) {
                SQLException sqlerr = JdbMakeException.generateSQLException(errMsg, commitErr, this);
                fatalErrorActionPerform(sqlerr);
                throw sqlerr;
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.commit]");
            }
            if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "commit", null);
            }
        } catch (RuntimeException re) {
            // When autocommit() calls commit, runtime exceptions are rethrown without being
            // printed.
            if (!m_InnerCall) {
                JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            }
            throw re;
        }

    }


    /**
     * Same structure as commit, locked only around the checks and the server call. Its method
     * trace ignores m_InnerCall, and its runtime exceptions are always printed.
     */
    @Override
    public void rollback() throws SQLException {
        String errMsg = null;
        CltException rollbackErr = null;

        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.rollback(1)]");
            }

            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "rollback(1)", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.rollback(1)]");
            }

            synchronized (this) {
                if (m_IsClosed) {
                    String msg = "KFPJ20006-E Connection closed[PrdbConnection.rollback(1)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
                }

                if (m_IsXAUse == true && (!m_XAlcmFlg || m_XArun)) {
                    String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"rollback()"}, "[PrdbConnection.rollback(1)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
                }

                try {
                    m_CltCon.rollback();
                } catch (CltException cltErr) {
                    errMsg = cltErr.getMessage() + "[PrdbConnection.rollback(1)]";
                    m_PublicTrace.traceOutPut();

                    rollbackErr = cltErr;
                } finally {
                    m_TransactFlag = false;
                }
            }

            if (rollbackErr != null) {
                SQLException sqlerr = JdbMakeException.generateSQLException(errMsg, rollbackErr, this);
                fatalErrorActionPerform(sqlerr);
                throw sqlerr;
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.rollback(1)]");
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "rollback(1)", null);
            }
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    /**
     * After the first close it does nothing but trace. A plain connection is torn down by
     * disconnectDBMS. A pooled one keeps its CltConnect, is marked closed, has its buffers reset
     * when custom sizes were set, and is passed to m_ActListener. The trace buffer is flushed on
     * every call.
     */
    @Override
    public synchronized void close() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.close]");
            }

            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "close", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.close]");
            }
            if (m_IsCalledCloseMethod == false) {
                if (m_IsPooling == false) {
                    disconnectDBMS();

                } else {
                    // Pooled connection: mark it closed and hand it back to the listener instead of disconnecting
                    m_IsClosed = true;
                    m_IsCalledCloseMethod = true;


                    m_TransactFlag = false;

                    // resetBuffer is called only when the pooled connection was built with a send
                    // or receive buffer size.
                    if (m_SendBufferSize > 0 || m_ReceiveBufferSize > 0) {
                        m_CltCon.resetBuffer();
                    }

                    if (m_ActListener != null) {
                        m_ActListener.actionPerformed(new ActionEvent(this, 0, null));
                    }

                }
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.close]");
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "close", null);
            }
            m_PublicTrace.traceOutPut();
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }

    }

    /**
     * Reports m_IsClosed without the closed-connection check, so it can be asked at any time.
     */
    @Override
    public synchronized boolean isClosed() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.isClosed]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isClosed]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isClosed]", "Return=" + m_IsClosed);
        }
        return (m_IsClosed);
    }


    /**
     * Builds a new PrdbDatabaseMetaData on each call; trace records are skipped at level 1.
     */
    @Override
    public synchronized DatabaseMetaData getMetaData() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.getMetaData]");
            }

            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getMetaData", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getMetaData]");
            }
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.getMetaData]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }
            DatabaseMetaData localDataBaseMetaData = new PrdbDatabaseMetaData(this, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getMetaData]", "Return=" + localDataBaseMetaData);
            }
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getMetaData", new String[]{"Return=" + localDataBaseMetaData});
            }
            return localDataBaseMetaData;
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    /**
     * Accepts either value and stores nothing, so isReadOnly keeps returning false.
     */
    @Override
    public synchronized void setReadOnly(boolean readOnly) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setReadOnly]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setReadOnly]", "readOnly=" + readOnly);
        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setReadOnly]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setReadOnly]");
        }
    }

    /**
     * Always false for an open connection.
     */
    @Override
    public synchronized boolean isReadOnly() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.isReadOnly]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isReadOnly]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.isReadOnly]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }

        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isReadOnly]", "Return=false");
        }

        return false;
    }

    /**
     * The catalog is ignored, and getCatalog keeps returning null.
     */
    @Override
    public synchronized void setCatalog(String catalog) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setCatalog]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setCatalog]", "catalog=" + catalog);
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setCatalog]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }

        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setCatalog]");
        }
    }

    /**
     * null for any open connection.
     */
    @Override
    public synchronized String getCatalog() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getCatalog]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getCatalog]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getCatalog]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getCatalog]", "Return=" + null);
        }

        return null;
    }

    /**
     * The level is neither checked nor stored; getTransactionIsolation reports
     * TRANSACTION_REPEATABLE_READ regardless.
     */
    @Override
    public synchronized void setTransactionIsolation(int level) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setTransactionIsolation]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setTransactionIsolation]", "level=" + level);
        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setTransactionIsolation]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setTransactionIsolation]");

        }
    }

    /**
     * Fixed answer, unaffected by setTransactionIsolation.
     */
    @Override
    public synchronized int getTransactionIsolation() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getTransactionIsolation]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getTransactionIsolation]");

        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getTransactionIsolation]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getTransactionIsolation]", "Return=1");

        }
        return Connection.TRANSACTION_REPEATABLE_READ;

    }

    /**
     * Returns the head of the chain built by setSQLWarning, or null. Later warnings hang off it
     * through getNextWarning.
     */
    @Override
    public synchronized SQLWarning getWarnings() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getWarnings]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getWarnings]");

        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getWarnings]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getWarnings]", "Return=" + m_SQLWarning);

        }
        return m_SQLWarning;

    }

    /**
     * Drops the whole chain, so the next warning starts a new one.
     */
    @Override
    public synchronized void clearWarnings() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.clearWarnings]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.clearWarnings]");

        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.clearWarnings]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        m_SQLWarning = null;
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.clearWarnings]");

        }
    }

    /**
     * Rejects a type or concurrency outside the ResultSet constants before any downgrade. Asking
     * for TYPE_SCROLL_SENSITIVE with CONCUR_UPDATABLE adds two chained warnings with SQLState
     * 01J00 and yields a scroll-insensitive, read-only statement. With m_WarningIgnore set, the
     * downgrade happens silently.
     */
    @Override
    public synchronized Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.createStatement(2)]");
            }

            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "createStatement(2)", new String[]{"resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency});
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(2)]", "resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency);

            }
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }

            if (resultSetType != ResultSet.TYPE_FORWARD_ONLY &&
                    resultSetType != ResultSet.TYPE_SCROLL_INSENSITIVE &&
                    resultSetType != ResultSet.TYPE_SCROLL_SENSITIVE) {
                String msg = "KFPJ20208-E Invalid ResultSet type,type=" + resultSetType + "[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020208);
            }

            if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY
                    && resultSetConcurrency != ResultSet.CONCUR_UPDATABLE) {
                String msg = "KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + resultSetConcurrency
                        + "[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020209);
            }

            // Unsupported options are downgraded with a warning instead of failing
            if (resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) {
                setSQLWarning("KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE[PrdbConnection.createStatement(2)]", "01J00", 0);
                resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if (resultSetConcurrency == ResultSet.CONCUR_UPDATABLE) {
                setSQLWarning("KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY[PrdbConnection.createStatement(2)]", "01J00", 0);
                resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
            }
            Statement statement = new PrdbStatement(this, resultSetType, resultSetConcurrency, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(2)]", "Return=" + statement);
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, "createStatement(2)", new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }

    }


    // ------- < C H A P T E R > ----------------------------------------------------
    // ------- <   P U B L I C   M E T H O D  ---------------------------------------
    // ------- < C H A P T E R   E N D > --------------------------------------------

    /**
     *
     * コネクションオブジェクトにPreparedStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたPreparedStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareStatementは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareStatementに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @return PreparedStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized PreparedStatement prepareStatement(String sqlSentence, int type, int concurrency)
        throws SQLException
    {
        // Same checks and downgrades as createStatement(int, int). The type is checked before the
        // concurrency, so a call with both wrong reports only KFPJ20208-E.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareStatement(2)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareStatement(2)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareStatement(2)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            if( type != ResultSet.TYPE_FORWARD_ONLY &&
                type != ResultSet.TYPE_SCROLL_INSENSITIVE &&
                type != ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }
            if( concurrency != ResultSet.CONCUR_READ_ONLY &&
                concurrency != ResultSet.CONCUR_UPDATABLE )
            {
                String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }
            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE" + "[PrdbConnection.prepareStatement(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }
            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY" + "[PrdbConnection.prepareStatement(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            PreparedStatement returnValue = new PrdbPreparedStatement(this , sqlSentence , type , concurrency , m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.prepareStatement(2)]" , "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareStatement(2)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにCallableStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたCallableStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareCallは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareCallに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @return CallableStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized CallableStatement prepareCall(String sqlSentence, int type, int concurrency)
        throws SQLException
    {
        // Checks through switches with the same outcome as the if-chains of prepareStatement: an
        // unknown type fails first with KFPJ20208-E, then an unknown concurrency with KFPJ20209-E,
        // and the downgrades follow.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareCall(2)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareCall(2)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareCall(2)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareCall(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            switch (type)
            {
                case ResultSet.TYPE_FORWARD_ONLY:
                case ResultSet.TYPE_SCROLL_INSENSITIVE:
                case ResultSet.TYPE_SCROLL_SENSITIVE:
                    break;

            default:
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareCall(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }

            switch(concurrency)
            {
            case ResultSet.CONCUR_READ_ONLY:
            case ResultSet.CONCUR_UPDATABLE:
                    break;
            default:
                    String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareCall(2)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }
            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE" + "[PrdbConnection.prepareCall(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }
            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY" + "[PrdbConnection.prepareCall(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            CallableStatement returnValue = new PrdbCallableStatement(this , sqlSentence , type , concurrency , m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.prepareCall(2)]" , "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareCall(2)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * テーブル名を合成するデータタイプとマッピングするタイプ表メソッド。<BR>
     *
     * このメソッドはJDBC2．0メソッドの<BR>
     * getTypeMap（<BR>
     * ）は<BR>
     * いつもブランク<BR>
     * Mapオブジェクト、つまりMAPオブジェクトを返す。<BR>
     *
     * @return Mapオブジェクト
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized Map getTypeMap() throws SQLException
    {
        // Returns a new empty HashMap on every call, so entries a caller adds are not kept
        // anywhere.
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.getTypeMap]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.getTypeMap]");

        if (m_IsClosed)
        {
            String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.getTypeMap]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
        }

        Map returnValue = new HashMap();

        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.getTypeMap]" , "Return="+returnValue);
        return returnValue;
    }

    /**
     * テーブル名を合成するデータタイプとマッピングするタイプ表メソッド。<BR>
     *
     * このメソッドはJDBC2．0メソッドの<BR>
     * setTypeMap（map<BR>
     * ）は<BR>
     * サポートされていません、このメソッドは、例外SQLException<BR>
     * 、例外メッセージ出力、例外コード：R2400 を獲得。<BR>
     *
     * @param map マッピング<BR>
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see       getTypeMap
     */
    @Override
    public synchronized void setTypeMap(Map<java.lang.String,java.lang.Class<?>> map)
        throws SQLException
    {
        // Throws KFPJ20009-E on every call, without checking whether the connection is closed.
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.setTypeMap]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.setTypeMap]" , "map="+map);

        String errorMessage ="KFPJ20009-E Not support method,method=Connection.setTypeMap(Map)"+ "[PrdbConnection.setTypeMap]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020009);
    }

    /**
     *
     * このConnectionオブジェクトから合成されたResultSetの保持可能性を変更します。<BR>
     *
     * @param holdability 保持可能性
     * @exception SQLException 接続が閉じられている、保持可能性が無効、またはサーバとの通信に失敗した場合<BR>
     * <br>
     *
     */
    @Override
    public synchronized void setHoldability(int holdability) throws SQLException
    {
        // Only HOLD_CURSORS_OVER_COMMIT and CLOSE_CURSORS_AT_COMMIT are accepted. CltConnect is
        // updated first and m_HolderCursor only after that succeeds, so getHoldability never
        // reports a value the session refused. A session failure goes through
        // fatalErrorActionPerform like a failed commit, and m_ExHolderCursor is left as the
        // constructor set it.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.setHoldability]");
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setHoldability]", "resultSetHoldability=" + holdability);

            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "setHoldability", new String[] { "holdability=" + holdability });

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            boolean isWithHold;
            if (ResultSet.HOLD_CURSORS_OVER_COMMIT == holdability)
            {
                isWithHold = true;
            }
            else if (ResultSet.CLOSE_CURSORS_AT_COMMIT == holdability)
            {
                isWithHold = false;
            }
            else
            {
                String errorMessage ="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020213);
            }

            try
            {
                m_CltCon.setWithHold(isWithHold);
            }
            catch (CltException cltException)
            {
                String errorMessage =cltException.getMessage() + "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                SQLException sqlexception = JdbMakeException.generateSQLException(errorMessage ,cltException, this);
                fatalErrorActionPerform(sqlexception);
                throw sqlexception;
            }

            m_HolderCursor = isWithHold;
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setHoldability]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "setHoldability", null);
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }


    /**
     *
     * このConnectionオブジェクトから合成されたResultSet交互する場合はそういうことです。<BR>
     *
     * @return                        保持可能性
     * @exception SQLException        サーバーとの接続が終止まったときスローされる、接続されてないか無効の状態時に操作が失敗する。
     * @see       ResultSet
     */
    @Override
    public synchronized int getHoldability() throws SQLException
    {
        // Derived from m_HolderCursor, which the constructor and setHoldability maintain;
        // per-statement holdability does not change it.
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.getHoldability]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getHoldability]");

        if (m_IsClosed)
        {
            String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.getHoldability]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
        }

        int holdability;
        if (m_HolderCursor)
        {
            holdability = ResultSet.HOLD_CURSORS_OVER_COMMIT;
        }
        else
        {
            holdability = ResultSet.CLOSE_CURSORS_AT_COMMIT;
        }

        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getHoldability]", "Return=" + holdability);
        return holdability;
    }


    /**
     *
     * ResultSetオブジェクトを合成するのStatementオブジェクトはこのConnectionオブジェクトです<BR>
     *
     * @param resultSetType           ResultSetオブジェクトがtry合成される時必要なタイプ
     *                                TYPE_FORWARD_ONLY(1003),TYPE_SCROLL_INSENSITIVE(1004),TYPE_SCROLL_SENSITIVE(1005)のうちに合成
     * @param resultSetConcurrency    ResultSetオブジェクトがtry合成される時必要な並行性タイプ
     *                                CONCUR_READ_ONLY(1007),CONCUR_UPDATABLE(1008)、実際には、CONCUR_READ_ONLY固定で合成
     * @param resultSetHoldability    保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)の内合成
     * @return Statement              ResultSetオブジェクトはリターンを合成する
     * @exception SQLException        引数が能くない時、置かれた状態は正常か。サーバーとの接続が終止まったとき。
     * @see
     */

    @Override
    public synchronized Statement createStatement(int resultSetType,
                                                  int resultSetConcurrency,
                                                  int resultSetHoldability)
                 throws SQLException
    {
        // Checks type, then concurrency, then holdability, and applies the same downgrades. The
        // holdability goes to the statement unchanged, without touching the connection default in
        // m_HolderCursor.
        try
        {
            if (JdbRas.m_MethodTrace)      JdbRas.methodTrace("[PrdbConnection.createStatement(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1 , "createStatement(3)" , new String[] { "resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency, "resultSetHoldability=" + resultSetHoldability });
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(3)]", "resultSetType="+resultSetType, "resultSetConcurrency="+resultSetConcurrency, "resultSetHoldability="+resultSetHoldability);

            if(m_IsClosed)    //このConnection切れたばかし、メーセージをエラーする。
            {
                String errorMessage = "KFPJ20006-E Connection closed"+ "[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            if(resultSetType!=ResultSet.TYPE_FORWARD_ONLY      && //ResultSetオブジェクトのタイプのパラメータが、そうです
               resultSetType!=ResultSet.TYPE_SCROLL_INSENSITIVE &&
               resultSetType!=ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage="KFPJ20208-E Invalid ResultSet type,type="+resultSetType+"[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020208);
            }

            if(resultSetConcurrency!=ResultSet.CONCUR_READ_ONLY&&  //ResultSetオブジェクトの並行性のパラメータも
               resultSetConcurrency!=ResultSet.CONCUR_UPDATABLE)
            {
                String errorMessage="KFPJ20209-E Invalid ResultSet concurrency,concurrency="+resultSetConcurrency+"[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            if (resultSetHoldability==ResultSet.CLOSE_CURSORS_AT_COMMIT       ||
                resultSetHoldability==ResultSet.HOLD_CURSORS_OVER_COMMIT)
            {
            }
            else
            {
                String errorMessage="KFPJ20213-E Invalid ResultSet holdability " + resultSetHoldability + "[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020213);
            }

            if(resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.createStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(resultSetConcurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.createStatement(3)]";
                setSQLWarning(warningMessage , "01J00" ,0);
                resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
            }

            Statement returnValue = new PrdbStatement(this, resultSetType, resultSetConcurrency,resultSetHoldability,m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(3)]", "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2 , "createStatement(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにPreparedStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたPreparedStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareStatementは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareStatementに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @param holdability             保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)のうちに合成する
     * @return PreparedStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized PreparedStatement prepareStatement(String sqlSentence, int type, int concurrency, int holdability)
        throws SQLException
    {
        // The holdability is checked against the two ResultSet constants and given to the
        // statement as is. Type and concurrency follow the rules of the three-argument form.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareStatement(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareStatement(3)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency, "resultSetHoldability=" + holdability });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareStatement(3)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency, "resultSetHoldability="+holdability);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            if(type!=ResultSet.TYPE_FORWARD_ONLY      && //ResultSetオブジェクトのタイプのパラメータが、そうです
               type!=ResultSet.TYPE_SCROLL_INSENSITIVE &&
               type!=ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage="KFPJ20208-E Invalid ResultSet type,type="+type+"[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020208);
            }

            if(concurrency!=ResultSet.CONCUR_READ_ONLY&&  //ResultSetオブジェクトの並行性のパラメータも
               concurrency!=ResultSet.CONCUR_UPDATABLE)
            {
                String errorMessage="KFPJ20209-E Invalid ResultSet concurrency,concurrency="+concurrency+"[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            if (holdability==ResultSet.CLOSE_CURSORS_AT_COMMIT       ||
                holdability==ResultSet.HOLD_CURSORS_OVER_COMMIT)
            {
            }
            else
            {
                String errorMessage="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020213);
            }


            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.prepareStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.prepareStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            PreparedStatement returnValue = new PrdbPreparedStatement(this , sqlSentence , type , concurrency, holdability, m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareStatement(3)]", "Return=" + returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareStatement(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにCallableStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたCallableStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareCallは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareCallに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @param holdability             保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)のうちに合成される
     * @return CallableStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized CallableStatement prepareCall(String sqlSentence, int type, int concurrency, int holdability)
        throws SQLException
    {
        // Works like prepareCall(String, int, int), with a third switch that rejects any
        // holdability other than the two ResultSet constants with KFPJ20213-E.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareCall(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareCall(3)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency, "resultSetHoldability=" + holdability });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareCall(3)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency,"resultSetHoldability="+holdability);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareCall(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            switch (type)
            {
                case ResultSet.TYPE_FORWARD_ONLY:
                case ResultSet.TYPE_SCROLL_INSENSITIVE:
                case ResultSet.TYPE_SCROLL_SENSITIVE:
                    break;

            default:
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareCall(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }

            switch(concurrency)
            {
            case ResultSet.CONCUR_READ_ONLY:
            case ResultSet.CONCUR_UPDATABLE:
                    break;
            default:
                    String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareCall(3)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            switch(holdability)
            {
                case ResultSet.CLOSE_CURSORS_AT_COMMIT:
                case ResultSet.HOLD_CURSORS_OVER_COMMIT:
                    break;
                default:
                    String errorMessage ="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.prepareCall(3)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020213);
            }

            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.prepareCall(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.prepareCall(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            CallableStatement returnValue = new PrdbCallableStatement(this , sqlSentence , type , concurrency,holdability, m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareCall(3)]", "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareCall(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }


    /**
     * Generated keys are not supported: every call traces its arguments and then throws
     * KFPJ20009-E, whether the connection is open or closed.
     */
    public
     synchronized PreparedStatement prepareStatement( String sql, int autoGeneratedKeys )
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.prepareStatement(4)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 10,
					  "[PrdbConnection.prepareStatement(4)]",
					  "sql=" + sql,
					  "autoGeneratedKeys=" + autoGeneratedKeys );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.prepareStatement(String, int)[PrdbConnection.prepareStatement(4)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Always throws KFPJ20009-E. The trace shows the array's default toString rather than its
     * elements.
     */
    public
     synchronized PreparedStatement prepareStatement( String sql, int[] columnIndexes )
	throws SQLException
    {
	String trace_msg = null;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.prepareStatement(5)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    if( columnIndexes != null ){
		trace_msg = columnIndexes.toString();
	    }
	    m_PublicTrace.JDBCTraceStack( 10,
					  "[PrdbConnection.prepareStatement(5)]",
					  "sql=" + sql,
					  "columnIndexes=" + trace_msg );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.prepareStatement(String, int[])[PrdbConnection.prepareStatement(5)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Always throws KFPJ20009-E, like the int[] form.
     */
    public
     synchronized PreparedStatement prepareStatement( String sql, String[] columnNames )
	throws SQLException
    {
	String trace_msg = null;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.prepareStatement(6)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    if( columnNames != null ){
		trace_msg = columnNames.toString();
	    }
	    m_PublicTrace.JDBCTraceStack( 10,
					  "[PrdbConnection.prepareStatement(6)]",
					  "sql=" + sql,
					  "columnNames=" + trace_msg );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.prepareStatement(String, String[])[PrdbConnection.prepareStatement(6)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Savepoints are not supported: this method and the three savepoint methods below always throw
     * KFPJ20009-E.
     */
    public
     synchronized Savepoint setSavepoint()
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setSavepoint(1)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 10, "[PrdbConnection.setSavepoint(1)]" );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.setSavepoint()[PrdbConnection.setSavepoint(1)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Throws KFPJ20009-E whatever the name.
     */
    public
     synchronized Savepoint setSavepoint( String name )
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setSavepoint(2)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 10, "[PrdbConnection.setSavepoint(2)]", "name=" + name );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.setSavepoint(String)[PrdbConnection.setSavepoint(2)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Throws KFPJ20009-E; the savepoint is only traced.
     */
    public
     synchronized void releaseSavepoint( Savepoint savepoint )
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.releaseSavepoint]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 10, "[PrdbConnection.releaseSavepoint]", "savepoint=" + savepoint );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.releaseSavepoint(Savepoint)[PrdbConnection.releaseSavepoint]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Throws KFPJ20009-E; plain rollback() is the form that reaches the server.
     */
    public
     synchronized void rollback( Savepoint savepoint )
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.rollback(2)]");
	}

	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 10, "[PrdbConnection.rollback(2)]", "savepoint=" + savepoint );
	}

	String msg = "KFPJ20009-E Not support method,method=Connection.rollback(Savepoint)[PrdbConnection.rollback(2)]";
	m_PublicTrace.traceOutPut();
	throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }


    /**
     * Returns the server ID from CltConnect, or null when the connection is closed or the lookup
     * fails; it never throws.
     */
    public
     synchronized String getHiRDB_Server_ID()
    {
	String id = null;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.getHiRDB_Server_ID]");
	}

	try {
	    if( !m_IsClosed ){
		id = m_CltCon.getServerId();
	    }
	}
	catch( CltException e ){
	}
	return( id );
    }


    /**
     * Returns the URL stored under Url in the connection table. disconnectDBMS clears that table,
     * but the closed check comes first.
     */
    synchronized String getURL()
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.getURL]");
	}

	if( m_IsClosed ){
	    String msg = "KFPJ20006-E Connection closed[PrdbConnection.getURL]";
	    m_PublicTrace.traceOutPut();
	    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
	}
	return( (String)m_ConInfo.get("Url") );
    }


    /**
     * Marks a transaction as open for autocommit(); it is rejected once the connection is closed.
     */
    synchronized void setTransactionFlag()
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setTransactionFlag]");
	}

	if( m_IsClosed ){
	    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setTransactionFlag]";
	    m_PublicTrace.traceOutPut();
	    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
	}
	m_TransactFlag = true;
    }


    /**
     * Closes CltConnect, ignoring a CltException. A finally block then resets the session state
     * and marks the connection closed, so it ends closed even when the server close fails.
     * Clearing m_IsPooling and m_ActListener means no later path reports to a pool. It takes no
     * lock itself; close calls it while holding the connection lock.
     */
    void disconnectDBMS()
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.disconnectDBMS]");
	}

        try {
            m_CltCon.close();
        }
        catch( CltException e ){
        }
	finally{
	    m_TransactFlag = false;
	    m_UserID = null;
	    m_EncodeChar = null;
	    m_AutoCommit = true;
	    m_SQLWarning = null;
	    m_ConInfo = null;
	    m_Info = null;
	    m_IsPooling = false;
	    m_IsXAUse = false;
	    m_XAlcmFlg = false;
	    m_XArun = false;
	    m_ActListener = null;
	    m_EncodeLang = null;
	    m_HolderCursor = false;
	    m_ExHolderCursor = false;
	    m_IsClosed = true;
	    m_IsCalledCloseMethod = true;
	}
    }


    /**
     * Appends to the end of the chain through setNextWarning, so warnings keep their order. It
     * returns at once when m_WarningIgnore is set.
     */
    protected
     void setSQLWarning( String reason, String SQLState, int vendorCode )
	throws SQLException
    {
	SQLWarning wrng;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setSQLWarning]");
	}

	if( m_WarningIgnore ){
	    return;
	}
	wrng = new SQLWarning( reason, SQLState, vendorCode );
	if( m_SQLWarning != null ){
	    m_SQLWarning.setNextWarning( wrng );
	}else{
	    m_SQLWarning = wrng;
	}
    }


    /**
     * Commits only when auto-commit is on, a transaction is flagged and no XA transaction runs,
     * and returns whether it committed. m_CltCon.m_autocommit is set before commit. m_InnerCall is
     * raised around the call to keep commit's trace quiet, and the finally block lowers it even
     * when commit throws.
     */
    boolean autocommit()
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.autocommit]");
	}

	if( (!m_AutoCommit) || (!m_TransactFlag) ){
	    return(false);
	}

	if( (m_IsXAUse )&&( m_XArun) ) {
	    return(false);
	}

	try {
	    m_InnerCall = true;
	    if( m_CltCon == null ){
		return(false);
	    }
	    m_CltCon.m_autocommit = true;
	    commit();
	} finally {
	    m_InnerCall = false;
	}
	return(true);
    }


    /**
     * Sets the auto-commit mode directly, without the XA checks that setAutoCommit applies.
     */
    void setXACommitMode( boolean xa_AutoCommit )
	throws SQLException
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setXACommitMode]");
	}

	if( m_IsClosed ){
	    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setXACommitMode]";
	    m_PublicTrace.traceOutPut();
	    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
	}
	m_AutoCommit = xa_AutoCommit;
    }


    /**
     * Shallow copy through Object.clone that shares CltConnect, the listener, the connection
     * tables and the trace object with this connection. The copy starts with no warnings and with
     * m_InnerCall off.
     */
    protected
    Object clone()
    {
	PrdbConnection con = null;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.clone]");
	}

	try {
	    con = (PrdbConnection)(super.clone());
	    con.m_CltCon = m_CltCon;
	    con.m_TransactFlag = m_TransactFlag;
	    con.m_UserID = m_UserID;
	    con.m_EncodeChar = m_EncodeChar;
	    con.m_EncodeLang = m_EncodeLang;
	    con.m_AutoCommit = m_AutoCommit;
	    con.m_SQLWarning = null;
	    con.m_ConInfo = m_ConInfo;
	    con.m_Info = m_Info;
	    con.m_IsClosed = m_IsClosed;
	    con.m_IsPooling = m_IsPooling;
	    con.m_IsXAUse = m_IsXAUse;
	    con.m_XAlcmFlg = m_XAlcmFlg;
	    con.m_XArun = m_XArun;
	    con.m_ActListener = m_ActListener;
	    con.m_PublicTrace = m_PublicTrace;
	    con.m_LocatorAccess = m_LocatorAccess;
	    con.m_ParentCon = m_ParentCon;
	    con.m_HolderCursor = m_HolderCursor;
	    try {
		// setWithHold is called on the shared session, so it affects this connection as well; a
		// failure is ignored.
		m_CltCon.setWithHold( m_HolderCursor );
	    }
	    catch( CltException e ){
	    }
	    con.m_ExHolderCursor = m_ExHolderCursor;
	    // drop the package prefix from the default toString()
	    con.m_ObjectID = (con.toString()).substring(30);
	    con.m_TraceOut = m_TraceOut;
	    con.m_InnerCall = false;
	    con.m_TraceLevel = m_TraceLevel;
	}
	catch( CloneNotSupportedException e ){
	}

	return( con );
    }


    // the argument is ignored; only the method trace is written
    public
    void setServer_ID(String ID)
    {
        if( JdbRas.m_MethodTrace ){
            JdbRas.methodTrace("[PrdbConnection.setServer_ID]");
        }
    }


    /**
     * Notifies the listener only when one is set, m_NotErrorOccurred is false and the SQL code
     * appears in JdbConst.HIRDB_FATAL_ERROR_CODES. The trigger becomes the event's command string,
     * and non-fatal codes return with no effect.
     */
    void fatalErrorActionPerform( CltException e, String trigger )
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.fatalErrorActionPerform]");
	}

	if( m_ActListener == null ){
	    return;
	}

        if ( m_NotErrorOccurred) {
            return ;
        }

	int trg = 0;
	int err_code = e.getSQLCode();
	// Linear search; the first match is enough to fire the event.
	for ( int i = 0; i < JdbConst.HIRDB_FATAL_ERROR_CODES.length; i++){
	    if ( JdbConst.HIRDB_FATAL_ERROR_CODES[i] == err_code ){
		trg = 1;
		break;
	    }
	}
	if ( trg  == 1){
	    ActionEvent evt = new ActionEvent( this,
					       0,
					       trigger );
	    m_ActListener.actionPerformed( evt );
	}
    }


    /**
     * Same filter using the SQLException error code, but the listener is cast to
     * PrdbPooledConnection and receives the exception along with the event. The listener must be
     * of that type whenever a fatal code occurs.
     */
    void fatalErrorActionPerform( SQLException e )
    {
	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.fatalErrorActionPerform(2)]");
	}

	if( m_ActListener == null ){
	    return;
	}

        if ( m_NotErrorOccurred) {
            return ;
        }

	int trg = 0;
	int err_code = e.getErrorCode();
	for ( int i = 0; i < JdbConst.HIRDB_FATAL_ERROR_CODES.length; i++){
	    if ( JdbConst.HIRDB_FATAL_ERROR_CODES[i] == err_code ){
		trg = 1;
		break;
	    }
	}
	if ( trg  == 1 ){
	    ActionEvent evt = new ActionEvent( this,
					       0,
					       null  );
	    ((PrdbPooledConnection)m_ActListener).actionPerformed( evt, e );
	}
    }


    // returns 0, 1 or 2 as reported by the client connection; 1 when closed
    public
     int checkSession( int waittime )
     throws SQLException
    {
	// Not synchronized. A negative wait time fails with KFPJ21001-E before the closed check. A
	// closed connection answers 1 without contacting the server, and an answer from CltConnect
	// outside 0 to 2 leaves the result at 0.
	int   ret = 0;

	try {
	    if( JdbRas.m_MethodTrace ){
		JdbRas.methodTrace("[PrdbConnection.checkSession]");
	    }
	    String trace_msg;
	    if( m_TraceOut ){
		trace_msg = "waittime=" + waittime;
		JdbMethodTrace.stackData( 0, m_ServerId,
					  m_ObjectID,
					  (byte)1,
					  "checkSession",
					  new String[] { trace_msg } );
	    }

	    if( waittime < 0 ){
		String msg = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
					       new Object[]{"1",
							    new Integer(waittime),
							    "checkSession"},
					       "[PrdbConnection.checkSession]" );
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException( msg, "R2400", -1021001 );
	    }

	    if( m_IsClosed ){
		ret = 1;
	    }else{
		switch( m_CltCon.checkSession( waittime )){
		    case 0:
		    ret = 0;
		    break;

		    case 1:
		    ret = 1;
		    break;

		    case 2:
		    ret = 2;
		    break;
		}
	    }

	    if( m_TraceOut ){
		trace_msg = "Return=" + ret;
		JdbMethodTrace.stackData( 0, m_ServerId,
					  m_ObjectID,
					  (byte)2,
					  "checkSession",
					  new String[] { trace_msg } );
	    }
	} catch( RuntimeException e ) {
	    JdbMethodTrace.printRuntimeExceptionInfo( e, this );
	    throw e;
	}
	return( ret );
    }


    public
     synchronized void setHiRDB_Audit_info( int number, String info )
       throws SQLException
    {
	byte[] b;
	String trace_msg;

	if( JdbRas.m_MethodTrace ){
	    JdbRas.methodTrace("[PrdbConnection.setHiRDB_Audit_info]");
	}
	
	if( m_PublicTrace.m_JDBCTrace ){
	    trace_msg = "pos=" + number;
	    m_PublicTrace.JDBCTraceStack( 10,
					  "[PrdbConnection.setHiRDB_Audit_info]",
					  trace_msg ,
					  "userinf=" + info);
	}
     
	if( m_IsClosed ){
	    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_Audit_info]";
	    m_PublicTrace.traceOutPut();
	    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
	}
	// number selects one of three user-information slots in CltConnect. null clears the slot; text
	// is converted with the connection's charset code and encoding. The slot's flag is set in both
	// cases, and any other number fails with KFPJ21001-E.
	switch( number ){
	case 1:
	    if( info == null ){
		m_CltCon.m_userinf1 = null;
		m_CltCon.m_userinf1_flg = true;
	    }else{
		try{
		    b = JdbString.getBytes(info,m_CharsetCode,m_EncodeLang);
		}catch(UnsupportedEncodingException se){
		    String msg = "KFPJ20003-E Failed character convert[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020003);
		}
		catch( NullPointerException e1 ){
		    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
		}
		// The 100-byte limit is measured after conversion, so fewer characters fit when they take
		// several bytes each.
		if( b.length > 100 ){
		    String msg = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
						   new Object[]{"2",
								info,
								"setHiRDB_Audit_info"},
						   "[PrdbConnection.setHiRDB_Audit_info]" );
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException( msg, "R2400", -1021001 );
		}
		m_CltCon.m_userinf1 = b;
		m_CltCon.m_userinf1_flg = true;
	    }
	    break;
	case 2:
	    if( info == null ){
		m_CltCon.m_userinf2 = null;
		m_CltCon.m_userinf2_flg = true;
	    }else{
		try{
		    b = JdbString.getBytes(info,m_CharsetCode,m_EncodeLang);
		}catch(UnsupportedEncodingException se){
		    String msg = "KFPJ20003-E Failed character convert[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020003);
		}
		catch( NullPointerException e1 ){
		    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
		}
		if( b.length > 100 ){
		    String msg = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
						   new Object[]{"2",
								info,
								"setHiRDB_Audit_info"},
						   "[PrdbConnection.setHiRDB_Audit_info]");
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException( msg, "R2400", -1021001 );
		}
		m_CltCon.m_userinf2 = b;
		m_CltCon.m_userinf2_flg = true;
	    }
	    break;
	case 3:
	    if( info == null ){
		m_CltCon.m_userinf3 = null;
		m_CltCon.m_userinf3_flg = true;
	    }else{
		try{
		    b = JdbString.getBytes(info,m_CharsetCode,m_EncodeLang);
		}catch(UnsupportedEncodingException se){
		    String msg = "KFPJ20003-E Failed character convert[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020003);
		}
		catch( NullPointerException e1 ){
		    String msg = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_Audit_info]";
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
		}
		if( b.length > 100 ){
		    String msg = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
						   new Object[]{"2",
								info,
								"setHiRDB_Audit_info"},
						   "[PrdbConnection.setHiRDB_Audit_info]");
		    m_PublicTrace.traceOutPut();
		    throw JdbMakeException.generateSQLException( msg, "R2400", -1021001 );
		}
		m_CltCon.m_userinf3 = b;
		m_CltCon.m_userinf3_flg = true;
	    }
	    break;
	default:
	    String msg = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
					   new Object[]{"1",
							new Integer(number),
							"setHiRDB_Audit_info"},
					   "[PrdbConnection.setHiRDB_Audit_info]");
	    m_PublicTrace.traceOutPut();
	    throw JdbMakeException.generateSQLException( msg, "R2400", -1021001 );
	}	
	
	if( m_PublicTrace.m_JDBCTrace ){
	    m_PublicTrace.JDBCTraceStack( 11,
					  "[PrdbConnection.setHiRDB_Audit_info]");
	}
    }

	/**
	 * Only position 1 is valid. null clears m_ppinf and leaves m_useAuditInfo unchanged. Text is
	 * converted like the user audit information, may be at most 255 bytes, and sets
	 * m_useAuditInfo.
	 */
	public synchronized void setHiRDB_System_Audit_info(int pos, String ppinf)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setHiRDB_System_Audit_info]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setHiRDB_System_Audit_info]",
					"pos=" + pos, "ppinf=" + ppinf);
		}

		// パラメタチェック
		// 指定されたオブジェクトが既にクローズされている場合は例外を出して戻る
		if (m_IsClosed) {
			String MsgString = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_System_Audit_info]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1020006);
		}
		switch (pos) {
		case 1: {	// 正常
			break;
		}
		default: {	// 1以外のとき、例外を投げる
			Object[] params = {"1", new Integer(pos), "setHiRDB_System_Audit_info"};
			String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.setHiRDB_System_Audit_info]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1021001);
		}
		}

		if (ppinf == null) {
			m_CltCon.m_ppinf = null;
		} else {
			byte[] wkl;
			try {
				wkl = JdbString.getBytes(ppinf, m_CharsetCode, m_EncodeLang);
			} catch (UnsupportedEncodingException e) {
				String MsgString = "KFPJ20003-E Failed character convert[PrdbConnection.setHiRDB_System_Audit_info]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1020003);
			} catch (NullPointerException e) {
				String MsgString = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_System_Audit_info]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1020006);
			}
			if (wkl.length > 0xff) {
				Object[] params = {"2", ppinf, "setHiRDB_System_Audit_info"};
				String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.setHiRDB_System_Audit_info]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1021001);
			}
			m_CltCon.m_ppinf = wkl;
			m_CltCon.m_useAuditInfo = true;
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setHiRDB_System_Audit_info]");
		}
		return;
	}

	private int findChar(String stmt, char findChar, int from, int findToPoint) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.findChar]");
		}
		int i, j, pos, ntLen, literalLastPos;
		boolean inQuo;
		ntLen = stmt.length();
		// The end is clamped to the string length, so callers may pass a larger bound.
		if (findToPoint > ntLen) {
			findToPoint = ntLen;
		}
		for (pos = from; pos < findToPoint && stmt.charAt(pos) != findChar; pos++) {
		}
		if (pos >= findToPoint) {
			return -1;
		}

		do {
			inQuo = false;
			literalLastPos = 0;
			for (i=from; i<pos; i++) {
				if (stmt.charAt(i) == '/' && stmt.charAt(i+1) == '*') {
					// "/*"発見,'*'と'/'の組合せを捜す
					inQuo = true;
					for (j=i+2; j<pos; j++) {
						if (stmt.charAt(j) == '*') {
							if (stmt.charAt(j+1) == '/') {
								inQuo = false;
								i = j+1;
								break;
							}
						}
					}
					if (inQuo == true) {
						// findCharより前に'*'と'/'の組合せが見当たらないとき、
						// findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '*') {
								if (stmt.charAt(j+1) == '/') {
									literalLastPos = j+1;
									break;
								}
							}
						}
						if (j >= ntLen) {
							inQuo = false;
						}
					}
				} else if (stmt.charAt(i) == '"') {
					// 引用符発見
					inQuo = true;
					for (j=i+1; j<pos; j++) {
						if (stmt.charAt(j) == '"') {
							i = j;
							inQuo = false;
							break;
						}
					}
					if (inQuo == true) {
						// 引用符が見当たらないとき、findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '"') {
								literalLastPos = j;
								break;
							}
						}
						if (j >= ntLen) {
							// 閉じる引用符があるときのみ、リテラル内とみなす。
							inQuo = false;
						}
					}
				} else if (stmt.charAt(i) == '\'') {
					// Single Quotation Level Start
					inQuo = true;
					for (j=i+1; j<pos; j++) {
						if (stmt.charAt(j) == '\'') {
							inQuo = false;
							i = j;
							break;
						}
					}
					if (inQuo == true) {
						// '\''が見当たらないとき、findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '\'') {
								literalLastPos = j;
								break;
							}
						}
						if (j >= ntLen) {
							// 閉じる引用符があるときのみ、
							// findCharがリテラル内とみなす。
							inQuo = false;
						}
					}
				}
				if (inQuo == true) {
					break;
				}
			}
			if (inQuo == false) {
				return pos;
			}
			// リテラル・コメントの終わりの次から、findCharを捜し直す
			for (pos = literalLastPos + 1; pos < findToPoint && stmt.charAt(pos) != findChar; pos++) {
			}
		} while (pos < findToPoint);
		return -1;
	}

	/**
	 * Skips spaces from from, then requires '('. It returns the index of the last ')' outside
	 * literals before findToPoint, or -1 when there is no '(' or no ')'. Taking the last one
	 * covers nested calls such as NOW(f(x)), where the outer ')' is returned.
	 */
	private int findScalarEnd(String str, int from, int findToPoint) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.findScalarEnd]");
		}
		int nextPoint, lastPoint, maxLen, i;
		maxLen = str.length();
		if (findToPoint > maxLen) {
			findToPoint = maxLen;
		}
		i =  from;
		while (str.charAt(i) == ' ' && ++i < findToPoint) {
		}
		if (i < findToPoint && str.charAt(i) == '(') {
			lastPoint = -1;
			for (i = i+1; i < findToPoint; i = nextPoint + 1) {
				// Find a end of scalar.
				nextPoint = findChar(str, ')', i, findToPoint);
				if (nextPoint == -1) {
					return lastPoint;
				}
				lastPoint = nextPoint;
			}
			return lastPoint;
		}
		// 不正な文である。
		return -1;
	}

	/**
	 * Not supported: throws KFPJ20009-E on every call, open or closed. The elements are traced
	 * only by their default toString.
	 */
	@Override
	public synchronized Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createArrayOf]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createArrayOf]",
					"typeName=" + typeName,
					"elements=" + elements);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createArrayOf(String, Object[])[PrdbConnection.createArrayOf]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Always throws KFPJ20009-E; no Blob is created.
	 */
	@Override
	public synchronized Blob createBlob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createBlob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createBlob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createBlob()[PrdbConnection.createBlob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Always throws KFPJ20009-E; no Clob is created.
	 */
	@Override
	public synchronized Clob createClob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createClob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createClob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createClob()[PrdbConnection.createClob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Always throws KFPJ20009-E; no NClob is created.
	 */
	@Override
	public synchronized NClob createNClob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createNClob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createNClob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createNClob()[PrdbConnection.createNClob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Always throws KFPJ20009-E; no SQLXML object is created.
	 */
	@Override
	public synchronized SQLXML createSQLXML() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createSQLXML]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createSQLXML]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createSQLXML()[PrdbConnection.createSQLXML]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Always throws KFPJ20009-E after tracing the type name and the attribute array reference.
	 */
	@Override
	public synchronized Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createStruct]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStruct]",
					"typeName=" + typeName,
					"attributes=" + attributes);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createStruct(String, Object[])[PrdbConnection.createStruct]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Client info is not supported; both getters throw KFPJ20009-E.
	 */
	@Override
	public synchronized Properties getClientInfo() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.getClientInfo(1)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getClientInfo(1)]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.getClientInfo()[PrdbConnection.getClientInfo(1)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * Throws KFPJ20009-E for any name.
	 */
	@Override
	public synchronized String getClientInfo(String name) throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.getClientInfo(2)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getClientInfo(2)]",
					"name=" + name);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.getClientInfo(String)[PrdbConnection.getClientInfo(2)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * A closed connection answers false before the timeout is checked, so even a negative timeout
	 * then returns false. An open one rejects a negative timeout, passes 0 to checkSession as
	 * Integer.MAX_VALUE and other values unchanged, and is valid only when checkSession reports 0.
	 */
	@Override
	public synchronized boolean isValid(int timeout) throws SQLException {
		boolean wk_Return = false;
		int wk_timeout = 0;
		try {
			// ログ出力
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbConnection.isValid]");
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
						(byte) 1, "isValid", new String[] {"timeout=" + timeout});
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isValid]",
						"timeout=" + timeout);
			}

			// 指定されたオブジェクトが既にクローズされている場合はfalseを返す
			if (m_IsClosed) {
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isValid]",
							"Return=" + wk_Return);
				}
				if (m_TraceOut) {
					JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
							(byte) 2, "isValid", new String[] {"Return=" + wk_Return});
				}
				return wk_Return;
			}

			// パラメタチェック
			if (timeout < 0) {
				Object[] params = {"1", new Integer(timeout), "isValid"};
				String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.isValid]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1021001);
			} else if (timeout == 0) {
				wk_timeout = Integer.MAX_VALUE;
			} else {
				wk_timeout = timeout;
			}

			// コネクションの状態の確認
			if (m_CltCon.checkSession(wk_timeout) == 0) {
				wk_Return = true;
			} else {
				wk_Return = false;
			}
			// ログ出力
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isValid]",
						"Return=" + wk_Return);
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
						(byte) 2, "isValid", new String[] {"Return=" + wk_Return});
			}
		} catch(RuntimeException runtimeEX) {
			JdbMethodTrace.printRuntimeExceptionInfo(runtimeEX, this);
			throw runtimeEX;
		}
		return wk_Return;
	}

	/**
	 * Throws an SQLClientInfoException with an empty failure map, the exception type
	 * Connection.setClientInfo declares; no property is recorded.
	 */
	@Override
	public synchronized void setClientInfo(Properties properties)
			throws SQLClientInfoException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setClientInfo(1)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setClientInfo(1)]",
					"properties=" + properties);
		}
		// 未サポートのためJDBCErrorを起こす
		HashMap<String, ClientInfoStatus> MsgMap = new HashMap<String, ClientInfoStatus>();
		String MsgString = "KFPJ20009-E Not support method,method=Connection.setClientInfo(Properties)[PrdbConnection.setClientInfo(1)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLClientInfonException(
				MsgString, "R2400", -1020009, MsgMap);
	}

	/**
	 * Same as the Properties form, for a single name and value.
	 */
	@Override
	public synchronized void setClientInfo(String name, String value)
			throws SQLClientInfoException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setClientInfo(2)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setClientInfo(2)]",
					"name=" + name,
					"value=" + value);
		}
		// 未サポートのためJDBCErrorを起こす
		HashMap<String, ClientInfoStatus> MsgMap = new HashMap<String, ClientInfoStatus>();
		String MsgString = "KFPJ20009-E Not support method,method=Connection.setClientInfo(String,String)[PrdbConnection.setClientInfo(2)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLClientInfonException(
				MsgString, "R2400", -1020009, MsgMap);
	}

	/**
	 * Not synchronized and never throws. It is true only when iface is non-null and this object is
	 * an instance of it, such as Connection or PrdbConnection.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		boolean wk_Return = false;
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.isWrapperFor]");
		}

		if ((iface != null) && (iface.isInstance(this))) {
			wk_Return = true;
		}

		return wk_Return;

	}

	/**
	 * Returns this connection itself when isWrapperFor accepts iface; otherwise it throws
	 * KFPJ20022-E naming the class, or null.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object wk_Object = null;
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.unwrap]");
		}

		if (isWrapperFor(iface)) {
			wk_Object = this;
		} else {
			String MsgString = "KFPJ20022-E Unable to get unwrapped object,class="
					+ (iface != null?iface.getName():"null")
					+ "[PrdbConnection.unwrap]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1020022);
		}

		return (T) wk_Object;

	}

    /**
     * Throws KFPJ20009-E; choosing a schema is not supported.
     */
    public synchronized void setSchema(String schema) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnection.setSchema]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setSchema]", "schema=" + schema);

        String msg = "KFPJ20009-E Not support method,method=Connection.setSchema(String)[PrdbConnection.setSchema]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Throws KFPJ20009-E rather than returning a schema name.
     */
    public synchronized String getSchema() throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnection.getSchema]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getSchema]");

        String msg = "KFPJ20009-E Not support method,method=Connection.getSchema()[PrdbConnection.getSchema]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Not synchronized, unlike its neighbours. It throws KFPJ20009-E without aborting anything.
     */
    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnection.abort]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.abort]", "executor=" + executor);

        String msg = "KFPJ20009-E Not support method,method=Connection.abort(Executor)[PrdbConnection.abort]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Throws KFPJ20009-E; the executor and timeout are only traced.
     */
    public synchronized void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnection.setNetworkTimeout]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setNetworkTimeout]", "executor=" + executor, "milliseconds=" + milliseconds);

        String msg = "KFPJ20009-E Not support method,method=Connection.setNetworkTimeout(Executor, int)[PrdbConnection.setNetworkTimeout]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Throws KFPJ20009-E rather than reporting a timeout.
     */
    public synchronized int getNetworkTimeout() throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnection.getNetworkTimeout]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getNetworkTimeout]");

        String msg = "KFPJ20009-E Not support method,method=Connection.getNetworkTimeout()[PrdbConnection.getNetworkTimeout]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }
}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.sql.SQLWarning;
import java.util.Date;
import java.util.Timer;
import java.net.UnknownHostException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.TimerTask;

/**
 * Client-side state of one server connection: transaction control (commit, rollback, prepare
 * commit) and disconnect. Every request reuses the shared fields for the operation code, send and
 * receive lengths, sqlcode and error trace.
 *
 * Per-connection state. The RPC buffers are replaced only when a larger size is needed.
 *
 * Connection holder for one client. The fields record the target server, the SQLCODE, SQLSTATE and
 * message of the last failure, and per-stage trace data that multi_connect clears before each
 * stage.
 */
class CltConnect extends CltDataBlock
{
	/**
	 * Environment settings read throughout (server type, trace switches, wait times, retry
	 * counts); the constructors close and null it when construction fails, and close() closes it
	 * but keeps the reference.
	 */
	CltEnv									m_cltenv;
	/**
	 * Declared as CltRpc but holds a CltRDControl when m_cltenv.m_srvtype is 2, which is why the
	 * RD-specific calls cast it; close() and reConnect pick the matching close method by the same
	 * test.
	 */
	CltRpc									m_cltrpc;
	/**
	 * Fills send_buf with request parameters and returns the real send length, which replaces the
	 * size estimate from m_cltgetsend.
	 */
	CltSqlRpcPrm								m_cltrpcpr;
	/**
	 * Parses the reply in recv_buf into m_sqlcode, m_sqlstate and m_sqlerrmc; the requests check
	 * m_sqlcode right after calling it.
	 */
	CltSqlAnalyze							m_cltsqlana;
	CltGetSend								m_cltgetsend;
	CltGetRecv								m_cltgetrecv;
	/**
	 * Set true only by the two XA constructors; callServerDirect rejects the call with SQLCODE
	 * -988 while it is false.
	 */
	boolean									m_fescall_flg;
	/**
	 * Null for connections made by the first constructor; commit reads m_txacon.m_XAResource in XA
	 * mode and getDedicatedLocalCnct passes it on to the second connection.
	 */
	PrdbXAConnection						m_txacon;
	PrdbConnection							m_con;
	CltSQLTrace								m_sqltrc;
	CltRcTrc								m_cltrc;
	long									m_trn_cmmt_cnt;
	long									m_trn_roll_cnt;
	/**
	 * Set by close(); commit, rollback, prepareCommit and their variants throw -1020006 once it is
	 * true, and both keep-alive tasks return without sending.
	 */
	boolean									isClosed;
	/**
	 * close() clears it before the disconnect request when m_tcpconopt is 1 and afterwards calls
	 * rpcCloseSend only if it is still false.
	 */
	boolean									m_fin_close		= false;
	long									m_trn_cmmt_cnt_0x40;

	/**
	 * Outgoing message buffer; the keep-alive header task writes bytes 0 to 11, and the probe
	 * bodies of checkSession and the echo task start at offset 12.
	 */
	byte[]									send_buf;
	byte[]									recv_buf;
	/**
	 * Kept equal to the length of the matching buffer: callServerDirect and setOption grow the
	 * buffers, resetBuffer shrinks them back to the configured sizes, and close() sets both to
	 * null and 0.
	 */
	int										send_buflen;
	int										recv_buflen;
	/**
	 * Sizes for the next rpcCall: the get*Size helpers set them first and the setPrm* helpers then
	 * overwrite real_send_len with the length they actually wrote.
	 */
	int										real_send_len;
	int										real_recv_len;
	int										send_iioa_len;
	/**
	 * True from the XA constructors; commit and rollback clear it while their request runs and
	 * restore it from bk_xa_mode in a finally block.
	 */
	boolean									m_xa_mode;
	/**
	 * Set when a login completes (multi_connect or innerConnect) and cleared by close();
	 * checkSession answers 1 at once while it is false, and close() only sends a cancel when it is
	 * true.
	 */
	boolean									m_connectflag;
	boolean									m_rpcopenflg;
	/**
	 * Operation code of the request in progress, read by the size, parameter, trace and cancel
	 * logic; getOperationCode maps it to a name, for example 10 commit, 11 rollback, 13 connect
	 * and 14 disconnect.
	 */
	int										m_operation;
	/**
	 * cancel() sets m_cancel_flag and m_cancel_now together, and only while m_cancel_status is
	 * true; both keep-alive tasks skip their run while m_cancel_status is true.
	 */
	boolean									m_cancel_flag	= false;
	boolean									m_cancel_status	= false;
	boolean									m_cancel_now	= false;

	boolean									m_non_blk_flg;
	boolean									m_DescParamf;
	/**
	 * Fixed 31-byte fields; close() drops both references.
	 */
	byte[]									m_connect_uid	= new byte[31];
	byte[]									m_connect_pwd	= new byte[31];

	/**
	 * Request counter that wraps from 999999 back to 1; a retry after reconnecting first
	 * decrements it, so the repeated request carries the same number.
	 */
	int										m_sql_count;
	int										m_rpch_less_flg;
	boolean									m_noheaderless;
	int										m_hPriorDaInf;
	boolean									m_fDaless;
	boolean									m_fSendSqlda;
	boolean									m_fRecvSqlda;
	boolean									m_disc_error_skip;
	boolean									m_stanbystate_flag;
	boolean									m_srvinf;
	boolean									m_rpc_close;
	boolean									m_exp_flg;
	boolean									m_setsession_flag;
	boolean									m_cnctrty_flag;
	int										m_rty_counter;
	boolean									m_array_insert;
	boolean									m_retry_flag;
	boolean									m_ArryInf_f;

	/**
	 * 16 bytes; close() drops the reference.
	 */
	byte[]									m_trnid							= new byte[16];
	int										m_xrep_timestamp;
	int										m_xrep_srvproc_id;
	int										m_xrep_bh_representations;
	int										m_xrep_bh_timestamp;
	int										m_xrep_bh_type;
	boolean									m_scdcnct_f;

	/**
	 * Element 0 is set by multi_connect to 0x01 or 0x02 in the front-end group and service-port
	 * branches (0x01 only when the server type is 0) and to 0x00 in the other branches;
	 * callServerDirect sets 0x00.
	 */
	byte[]									m_server_type					= new byte[1];

	int										m_MaxBinarySize;
	int										m_BinaryAccessSize;

	boolean									m_alivechk;
	boolean									m_LocatorTruncError;

	boolean									m_autocommit;
	/**
	 * 78 is the character 'N'; getSqlState maps SQLCODEs to standard SQLSTATE values only when
	 * this is 'Y', so with the default every lookup returns "R0000".
	 */
	byte									m_stdsqlstate					= 78;
	boolean									m_StatementCloseBehavior;
	String									m_HiRDBINI;
	int										m_sqlicmkd;
	int										m_callSrvDirect_RC;

	int										m_bufflen;
	byte									m_endian;
	byte									m_rsv;
	short									m_offset;
	int										m_sqlioa;
	int										m_sqlca;
	int										m_sqlda;
	int										m_sqlcnda;
	int										m_sqlprmlst;
	int										m_infooffset;

	/**
	 * SQLSTATE of the last error; most values stored here come from getSqlState.
	 */
	String									m_sqlstate;
	byte									m_sqliwarn;
	boolean									m_withhold;
	boolean									m_exwithhold;
	byte									m_flags;
	/**
	 * Returned by getTrnRC, and only in XA mode.
	 */
	int										m_sqlitrnrc;
	int										m_sqlivblkcnt;
	short									m_sqliblct;
	byte									m_opt_flags;
	byte[]									m_rsv2;
	String									m_sqlcaid;
	byte[]									m_rsv3;
	byte[]									m_rsv4;

	int										m_sqlmsg_p;

	/**
	 * Result code of the last step: 0 success, negative failure, and positive values pass commit
	 * and rollback without an exception. CltEnv, CltRpc and the helpers report errors only by
	 * setting it, so callers test it after each of them.
	 */
	int										m_sqlcode;
	int										m_sqlerrd1;
	int										m_sqlerrd2;
	int										m_sqlerrd3;
	int										m_sqlerrd4;
	int										m_sqlerrd5;
	int										m_sqlerrd6;

	byte									m_sqlwarn;
	byte									m_sqlext;
	byte[]									m_rsv5;
	/**
	 * Name of the server that reported the last error; getSrvErrinf prints it with m_sqlmacip, and
	 * each request clears it first so "*" is printed when no server reported anything.
	 */
	String									m_sqlmacif;
	byte[]									m_rsv6;

	int										m_sqlmacip;
	short									m_sqlerrml;
	/**
	 * Message text of the last error; a -723 message gets ",inf1=..." appended from
	 * m_kfpa11723inf1 before it is reported.
	 */
	String									m_sqlerrmc;
	/**
	 * Error trace passed to every CltException; ClearErrtrc empties it and writes the connect
	 * status line before each transaction request, and close() sets it to null.
	 */
	StringBuffer							m_errtrace				= new StringBuffer(1024);
	String									m_exerlog				= null;
	/**
	 * Returned by getServerCharsetCode.
	 */
	int										m_moji_code;
	/**
	 * setEncodeLang sets it to -1, and getDedicatedLocalCnct copies m_EncodeLang to the local
	 * connection only in that case.
	 */
	int										m_moji_code_ext;
	int										m_moji_code_UTF16BE		= 6;
	/**
	 * Server version string returned by getServerVersion; empty until the login reply fills it.
	 */
	String									m_sqlivvrr				= "";
	byte									m_sysinf1;
	byte									m_exerror_log_use;
	int										m_protcol_ver;
	int										m_stj_uap_size;
	int										m_sql_byteorder;
	int										m_srvType;
	String									m_srvLang				= "";
	/**
	 * Cached "name:count:pid" text from getServerId; reconnecting sets it back to null so it is
	 * rebuilt for the new server.
	 */
	String									m_srvID;
	int										m_srvpid;
	/**
	 * Port of the server actually connected, set by multi_connect and reused by retryToConnect(0).
	 */
	int										m_srvport;
	/**
	 * Connection number of the current server, used in getServerId and in the trace lines.
	 */
	int										m_cnct_count;
	byte[]									m_srvncsp;
	int										m_ProtoVer;
	/**
	 * Address of the server actually connected; retryToConnect(0) reopens it together with
	 * m_srvport.
	 */
	InetAddress								m_other_ip;
	String									m_srvname;
	/**
	 * Result of checkSession: 0 alive, 1 no valid reply, 2 when rpcCall returns -2407.
	 */
	int										m_srvAliveCheck;
	String									m_srvTrnId				= "";
	/**
	 * Summary of the environment settings, built once by the login constructors after a successful
	 * login and returned by getCltEnvStr.
	 */
	StringBuffer							m_cltenvstr				= new StringBuffer(1024);
	/**
	 * When non-zero after analyzeCONNECT, multi_connect must also get callCHCT to succeed before
	 * it accepts the server.
	 */
	byte									m_authtype				= 0;
	byte[]									m_randomkey				= null;
	short									m_sqlmaxtbl				= 0;
	byte[]									m_p_d_clt_e_xid;
	boolean									m_sql1st;
	/**
	 * Bitmap of section numbers for sectionMgr: 512 bytes give 4096 numbers, with the top bit of
	 * byte 0 for section 1 and the lowest bit of byte 511 for section 4096.
	 */
	byte[]									master_secid			= new byte[512];
	/**
	 * Transaction status: commit in auto-commit mode sends a request only when it is 1, reConnect
	 * resets 1 to 0 instead of reconnecting, and a value of 2 keeps reConnect from waiting on a
	 * -1700 error.
	 */
	int										m_p_d_clt_trnsts;
	int										m_PriorSctn;
	boolean									m_LocatorAccess;
	/**
	 * Lazily created second connection for local work of an XA connection; commit, rollback,
	 * cancel, getSQLCount and getOperationCode forward to it while it is set, and close() closes
	 * it first.
	 */
	CltConnect								dedicatedLocalCnct;
	int										localCnctID;
	boolean									operateBylocalCnct;
	boolean									executeLocalTrn;
	/**
	 * Saved by the XA login constructor so getDedicatedLocalCnct can open a second connection with
	 * the same settings.
	 */
	String									argv_envgroup;
	String									argv_envstring;
	/** The rest of what the XA constructor connected with, for the dedicated local connection. */
	private String							argv_host, argv_user, argv_password;
	private int								argv_port;
	/**
	 * Holds m_xa_mode while commit or rollback run with XA mode off; their finally blocks copy it
	 * back and reset it to false, so outside those methods it is false.
	 */
	private boolean							bk_xa_mode;
	/**
	 * Set by commit(int) before its parameters are built.
	 */
	int										commit_kind;
	/**
	 * Copied to the dedicated local connection along with the other settings.
	 */
	int										warningLvl;
	SQLWarning								m_sqlwarning;
	String									m_EncodeLang;
	String									m_EncodeLang_UTF16BE	= null;
	Date									m_uap_s_time;
	/**
	 * Start and end of the request being traced; each traced request sets them before
	 * m_sqltrc.put, together with the nanosecond times when m_sqlexctime is 'Y'.
	 */
	Date									m_start_time;
	Date									m_end_time;
	int										m_secno;
	int										m_option;
	String									m_sql;
	int										m_prm_varnum;
	/**
	 * Wait limits in seconds for waiting reconnects: suspendToConnect and retryToConnect derive
	 * m_suspend_time1 from m_suspend_time2 or m_suspend_time3, and commit and rollback reset all
	 * three to 0.
	 */
	int										m_suspend_time1			= 0;
	int										m_suspend_time2			= 0;
	int										m_suspend_time3			= 0;
	/**
	 * When true, reConnect waits through suspendToConnect instead of reconnecting automatically;
	 * commit, rollback and a successful reconnect clear it.
	 */
	boolean									m_maintenance			= false;
	/**
	 * Code shown in the -1700 message that suspendToConnect builds on timeout.
	 */
	short									m_retry_code			= 0;
	/**
	 * retryToConnect sets 2 and suspendToConnect sets 1; each reads the value the other left to
	 * decide whether m_suspend_time1 goes back to m_suspend_time2.
	 */
	short									m_retry_factor			= 0;
	/**
	 * Start of the current wait in seconds since the epoch; 0 means not started, and the reconnect
	 * routines set it once and then compare elapsed time with m_cltenv.m_cwaittime or
	 * m_suspend_time1.
	 */
	long									m_sql_startsec			= 0L;
	/**
	 * 3 while reConnect handles -735, 4 during autoReconnect and suspendToConnect.
	 */
	short									m_connect_mode			= 0;
	/**
	 * Error saved by reConnect before suspendToConnect, so that on timeout a saved -1700 is
	 * reported with its own state and message.
	 */
	int										m_retry_sqlcode			= 0;
	String									m_retry_sqlstate;
	String									m_retry_sqlerrmc;
	/**
	 * Address of the host reached in the plain host-list branch of multi_connect;
	 * retryToConnect(1) reopens it for rpcRdmcall and rpcNdmcall.
	 */
	InetAddress								m_retry_cnct_host_add;
	int										m_SqlInNum;
	int										m_SqlOutNum;
	/**
	 * Starts null and must be set before innerConnect, which calls it.
	 */
	CltDSC									m_CltDSC				= null;
	int										m_PrcHeaderlen;
	boolean									m_userinf1_flg;
	byte[]									m_userinf1;
	boolean									m_userinf2_flg;
	byte[]									m_userinf2;
	boolean									m_userinf3_flg;
	byte[]									m_userinf3;
	byte[]									m_ppinf;
	boolean									m_calcmd_flg			= false;
	boolean									m_CONNECT_flg			= false;
	boolean									m_rd_trnsts				= false;
	boolean									m_dflnval				= false;
	boolean									m_bind_loopback			= false;
	boolean									m_loopback_access		= false;
	boolean									m_loopback_1st			= true;
	boolean									m_DABConvertNull		= false;
	boolean									m_DABOutParmSizeMax		= false;
	boolean									m_server_UTF8_16BE		= false;
	int										m_locatorsize;
	/**
	 * Error code and message of the last failed keep-alive rpcCall.
	 */
	int										m_keepAliveSqlcode		= 0;
	String									m_keepAliveSqlerrmc		= null;
	/**
	 * Set by a keep-alive run while SQL trace is on.
	 */
	boolean									m_keepAliveFlag			= false;
	/**
	 * Daemon timer created by startKeepAlive; non-null means keep-alive has already been set up,
	 * and close() cancels it.
	 */
	Timer									m_timer					= null;
	/**
	 * True while a keep-alive run is in progress; cancel() sets nothing then.
	 */
	boolean									m_keepAliveExec			= false;
	boolean									m_NotXAUse;
	/**
	 * First retry index autoReconnect uses when the reconnect happens during a login (operation
	 * 13).
	 */
	int										m_rcexecount			= 0;
	long									m_start_nanotime;
	long									m_end_nanotime;
	Date									m_cncttime;
	/**
	 * Sized from JdbMethodTrace.m_DataErrSize by the login constructors and dropped by close().
	 */
	byte[]									recv_buf_bk;
	/**
	 * reConnect tests bit 2 of m_cltenv.m_rctiming when this is 1 and bit 4 otherwise.
	 */
	int										m_rctiming				= 0;
	int										m_connect_sec;
	int										m_connect_microsec;
	/**
	 * Extra detail for a -723 error; the finally blocks of multi_connect and callServerDirect
	 * append it to m_sqlerrmc as ",inf1=..." and clear it.
	 */
	String									m_kfpa11723inf1						= null;
	/**
	 * Keep-alive failures are reported only while it is false; it is set after the first report
	 * and each successful login resets it.
	 */
	boolean									m_kawarning							= false;
	/**
	 * For a connection on which setTxaSQL1st(true) was never called, decides whether close()
	 * cancels an open transaction instead of disconnecting normally.
	 */
	boolean									m_trn_cancel_at_close				= false;

	/**
	 * The same choice for a connection on which setTxaSQL1st(true) was called; defaults to
	 * cancelling.
	 */
	boolean									m_xatrn_cancel_at_close				= true;
	/**
	 * Set by setTxaSQL1st(true) and not cleared anywhere in this class.
	 */
	boolean									m_xa_start_called				= false;

	// data source connection information
	String									m_ConnectSocLocalAddr;
	int										m_ConnectSocLocalPort;
	String									m_ConnectSocRemoteAddr;
	int										m_ConnectSocRemotePort;
	int										m_ConnectSocSendbufSize;
	int										m_ConnectSocRecvbufSize;
	int										m_ConnectSocSoLinger;
	boolean									m_ConnectSocKeepAlive;
	boolean									m_ConnectSocReuseAddr;
	String									m_AcceptSocLocalAddr;
	int										m_AcceptSocLocalPort;
	String									m_AcceptSocRemoteAddr;
	int										m_AcceptSocRemotePort;
	int										m_AcceptSocSendbufSize;
	int										m_AcceptSocRecvbufSize;
	int										m_AcceptSocSoLinger;
	boolean									m_AcceptSocKeepAlive;
	boolean									m_AcceptSocReuseAddr;
	String									m_envgroup							= null;
	Date									m_trcnam_con_time					= null;
	/**
	 * Login stage in progress: 1 for rpcRdmcall, 2 for rpcNdmcall, 3 for the server connect; stage
	 * n uses slot n-1 of the per-stage arrays below, and multi_connect resets it to 0 when it
	 * leaves.
	 */
	byte									m_con_seq							= 0;
	/**
	 * Per-stage connect records with three slots each, allocated by every constructor; before a
	 * stage runs, its slot and those of later stages are cleared.
	 */
	Date[]									m_con_time							= null;
	String[]								m_clt_send_ip						= null;
	int[]									m_clt_send_port						= null;
	String[]								m_srv_recv_ip						= null;
	int[]									m_srv_recv_port						= null;
	Date[]									m_acp_time							= null;
	String[]								m_clt_recv_ip						= null;
	int[]									m_clt_recv_port						= null;
	String[]								m_srv_send_ip						= null;
	int[]									m_srv_send_port						= null;
	boolean									m_put_xid							= false;
	boolean									m_exwithhold_use					= false;
	boolean									m_withhold_use						= false;

	/**
	 * Method returning root AP information, found once in the static block; null when neither
	 * lookup succeeds.
	 */
	static Method							m_getRootAPMtd						= null;
	/**
	 * Receiver for m_getRootAPMtd.invoke; null for the fallback method, which is static.
	 */
	static Object							m_getRootAPObj						= null;
	byte[]									m_rootap_bk							= null;
	/**
	 * True only when the first lookup found its method.
	 */
	static boolean							m_useAuditInfo						= false;
	static boolean							m_useAuditInfo_bk					= false;

	// Looks up the application server's root AP information provider, if one is present
	static
	{
		try
		{
			// Loaded by name, so the lookup throws, and is caught, when that class is not on the
			// class path.
			Class cprfSupportClass = Class.forName("com.cosminexus.javaee.util.prf.ext.CprfWrapperFactory");
			// getCprfWrapper is static, hence the null receiver.
			Object cprfSupportObj = cprfSupportClass.getMethod("getCprfWrapper", (Class[]) null).invoke(null);

			m_getRootAPObj = cprfSupportObj;
			// getRootApString takes no arguments; getRootAP calls it on m_getRootAPObj.
			m_getRootAPMtd = cprfSupportObj.getClass().getMethod("getRootApString");
		}
		catch (Exception e)
		{
			// Any failure of the first lookup leaves both fields null so the second try block
			// falls back.
			m_getRootAPObj = null;
			m_getRootAPMtd = null;
		}

		try
		{
			// Only the first lookup turns on m_useAuditInfo; the fallback leaves it false.
			if (m_getRootAPMtd != null)
			{
				m_useAuditInfo = true;
			}
			else
			{
				// fall back to the older static trace class
				Class cprfSupportClass = Class.forName("com.hitachi.software.ejb.application.prf.CprfTrace");
				// The fallback method is static, so getRootAP invokes it with this null receiver.
				m_getRootAPObj = null;
				m_getRootAPMtd = cprfSupportClass.getMethod("getRootApInfo", (Class[]) null);
			}
		}
		catch (Exception e)
		{
			// With neither class present, getRootAP returns m_ppinf instead.
			m_getRootAPObj = null;
			m_getRootAPMtd = null;
		}
	}

	/**
	 * Logs in from an environment file or group; each setup step reports errors through m_sqlcode,
	 * which is checked after the step, and the objects made so far are closed before the
	 * CltException is thrown.
	 */
	CltConnect(String envfile, int ROFlag, String envgroup, String user, String pass, String srvname, PrdbConnection con)
		throws CltException
	{
		m_con = con;
		m_HiRDBINI = m_con.m_HiRDBINI;
		m_envgroup = envgroup;

		m_con_seq = 0;

		// Three slots each, one per login stage (m_con_seq 1 to 3).
		m_con_time = new Date[3];
		m_clt_send_ip = new String[3];
		m_clt_send_port = new int[3];
		m_srv_recv_ip = new String[3];
		m_srv_recv_port = new int[3];
		m_acp_time = new Date[3];
		m_clt_recv_ip = new String[3];
		m_clt_recv_port = new int[3];
		m_srv_send_ip = new String[3];
		m_srv_send_port = new int[3];

		// Only set to true here; an XA connection leaves it false.
		if (false == m_con.m_IsXAUse)
		{
			m_NotXAUse = true;
		}

		m_uap_s_time = new Date();

		// CltEnv receives this object and reports a bad setting by setting m_sqlcode, so the check
		// below, not an exception, decides.
		m_cltenv = new CltEnv(this, envfile, ROFlag, envgroup, user, pass, srvname, m_HiRDBINI);
		if (m_sqlcode != 0)
		{
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}
		recv_buf_bk = new byte[JdbMethodTrace.m_DataErrSize];

		// Without a user id the login fails with -724 before any network work.
		if (m_cltenv.m_userid == null)
		{
			// a user name is required
			m_cltenv.close();
			m_cltenv = null;
			m_sqlcode = -724;
			m_sqlstate = getSqlState(m_sqlcode, null);
			m_sqlerrmc = "KFPA11724-E Environment definition error, variable=PDUSER, reason=NO VALUE";
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}
		// Operation 13 is set before the trace and RPC objects are built, so their error reports
		// and the trace entry show a connect.
		m_operation = 13;
		m_sql_count = 1;

		// The trace records the login with secno 1 and option 0.
		if (m_cltenv.m_sqltrace == 'Y')
		{
			m_sqltrc = new CltSQLTrace(this);
			m_start_time = new Date();
			if (m_cltenv.m_sqlexctime == 'Y')
			{
				m_start_nanotime = System.nanoTime();
			}
			m_secno = 1;
			m_option = 0;
		}
		// Server type 2 uses CltRDControl; both branches undo construction the same way, closing
		// through the subclass for type 2.
		if (m_cltenv.m_srvtype != 2)
		{
			m_cltrpc = new CltRpc(this);
			if (m_sqlcode != 0)
			{
				if (m_sqltrc != null)
				{
					m_end_time = new Date();
					if (m_cltenv.m_sqlexctime == 'Y')
					{
						m_end_nanotime = System.nanoTime();
					}
					m_sqltrc.put(m_cltsqlana, null, null);
				}
				m_cltrpc.close();
				m_cltrpc = null;
				m_cltenv.close();
				m_cltenv = null;
				throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
			}
		}
		else
		{
			m_cltrpc = new CltRDControl(this);
			if (m_sqlcode != 0)
			{
				if (m_sqltrc != null)
				{
					m_end_time = new Date();
					if (m_cltenv.m_sqlexctime == 'Y')
					{
						m_end_nanotime = System.nanoTime();
					}
					m_sqltrc.put(m_cltsqlana, null, null);
				}
				((CltRDControl) m_cltrpc).close();
				m_cltrpc = null;
				m_cltenv.close();
				m_cltenv = null;
				throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
			}
		}

		m_cltrpcpr = new CltSqlRpcPrm(this);
		m_cltsqlana = new CltSqlAnalyze(this);
		m_cltgetsend = new CltGetSend(this);
		m_cltgetrecv = new CltGetRecv(this);
		// A configured size of 0 means the default of 32768 bytes.
		if (m_con.m_SendBufferSize == 0)
		{
			send_buf = new byte[32768];
			send_buflen = 32768;
		}
		else
		{
			send_buf = new byte[m_con.m_SendBufferSize];
			send_buflen = m_con.m_SendBufferSize;
		}
		if (m_con.m_ReceiveBufferSize == 0)
		{
			recv_buf = new byte[32768];
			recv_buflen = 32768;
		}
		else
		{
			recv_buf = new byte[m_con.m_ReceiveBufferSize];
			recv_buflen = m_con.m_ReceiveBufferSize;
		}
		// Created only when rctrace is not -1; later uses of m_cltrc in this class test the same
		// condition.
		if (m_cltenv.m_rctrace != -1)
		{
			m_cltrc = new CltRcTrc(this);
		}

		// A failed first login goes through reConnect with operation 13, so automatic reconnect or
		// a wait for maintenance may still complete it; construction fails only if m_sqlcode is
		// still non-zero afterwards.
		try
		{
			multi_connect();
		}
		catch (CltException ce)
		{
			reConnect();
			if (m_sqlcode != 0)
			{
				if (m_sqltrc != null)
				{
					m_end_time = new Date();
					if (m_cltenv.m_sqlexctime == 'Y')
					{
						m_end_nanotime = System.nanoTime();
					}
					m_sqltrc.put(m_cltsqlana, null, null);
				}
				// The RPC layer, the traces and the environment are closed before this throw.
				m_cltrpc.close();
				m_cltrpc = null;
				if (m_cltrc != null)
				{
					m_cltrc.close();
					m_cltrc = null;
				}
				if (m_sqltrc != null)
				{
					m_sqltrc.close();
					m_sqltrc = null;
				}
				m_cltenv.close();
				m_cltenv = null;

				throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
			}
		}

		// The trace entry for the login is written after either a direct or a recovered login.
		if (m_sqltrc != null)
		{
			m_end_time = new Date();
			if (m_cltenv.m_sqlexctime == 'Y')
			{
				m_end_nanotime = System.nanoTime();
			}
			m_sqltrc.put(m_cltsqlana, null, null);
		}

		// Recorded once, as "name:count:pid", for the reconnect trace.
		if (m_cltenv.m_rctrace != -1)
		{
			if (m_cltrc.m_cnctinf_b == null)
			{
				m_cltrc.m_cnctinf_b = m_srvname + ":" + m_cnct_count + ":" + m_srvpid;
			}
		}
		// First line of the error trace for this connection; ClearErrtrc writes the same line
		// before each later request.
		m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, inf=CURHOST=" + (m_other_ip) + ":CURPORT="
			+ (m_srvport) + ":SVRNAME=" + m_srvname + ":SVRPID=" + (m_srvpid) + ":CNCTNO=" + (m_cnct_count) + ":SVRVR="
			+ m_sqlivvrr + ":SVRLANG=" + m_srvLang + "\n");
		// Each setting is printed in a fixed order, with "( )" when it is not set.
		m_cltenvstr
			.append("USER(" + m_cltenv.m_userid + "), NAMEPORT(" + m_cltenv.m_nameport + "), CWAITTIME("
				+ m_cltenv.m_cwaittime + "), SWAITTIME(" + m_cltenv.m_swaittime + ")");
		if (m_cltenv.m_host != null)
		{
			m_cltenvstr.append(", HOST(" + m_cltenv.m_host + ")");
		}
		else
		{
			m_cltenvstr.append(", HOST( )");
		}
		if (m_cltenv.m_feshost != null)
		{
			m_cltenvstr.append(", FESHOST(" + m_cltenv.m_feshost + ")");
		}
		else
		{
			m_cltenvstr.append(", FESHOST( )");
		}
		if (m_cltenv.m_servicegrp != null)
		{
			m_cltenvstr.append(", SERVICEGRP(" + m_cltenv.m_servicegrp + ")");
		}
		else
		{
			m_cltenvstr.append(", SERVICEGRP( )");
		}
		// A positive value is printed as is, -1 as 0 and anything else left blank.
		if (m_cltenv.m_swatchtime > 0)
		{
			m_cltenvstr.append(", SWATCHTIME(" + m_cltenv.m_swatchtime + ")");
		}
		else if (m_cltenv.m_swatchtime == -1)
		{
			m_cltenvstr.append(", SWATCHTIME(0)");
		}
		else
		{
			m_cltenvstr.append(", SWATCHTIME( )");
		}
		if (m_cltenv.m_serviceport != null)
		{
			m_cltenvstr.append(", SERVICEPORT(" + m_cltenv.m_serviceport + ")");
		}
		else
		{
			m_cltenvstr.append(", SERVICEPORT( )");
		}
		// Server types 0, 1 and 2 have fixed labels; any other value is left blank.
		if (m_cltenv.m_srvtype == 0)
		{
			m_cltenvstr.append(", SRVTYPE(WS)");
		}
		else if (m_cltenv.m_srvtype == 1)
		{
			m_cltenvstr.append(", SRVTYPE(PC)");
		}
		else if (m_cltenv.m_srvtype == 2)
		{
			m_cltenvstr.append(", SRVTYPE(VOS3)");
		}
		else
		{
			m_cltenvstr.append(", SRVTYPE( )");
		}
		if (m_cltenv.m_cltrcvprot_org != null)
		{
			m_cltenvstr.append(", CLTRCVPORT(" + m_cltenv.m_cltrcvprot_org + ")");
		}
		else
		{
			m_cltenvstr.append(", CLTRCVPORT( )");
		}
		if (m_cltenv.m_cltrcvaddr_org != null)
		{
			m_cltenvstr.append(", CLTRCVADDR(" + m_cltenv.m_cltrcvaddr_org + ")");
		}
		else
		{
			m_cltenvstr.append(", CLTRCVADDR( )");
		}
		if (m_cltenv.m_fesgrp != null)
		{
			m_cltenvstr.append(", FESGRP(" + m_cltenv.m_fesgrp + ")");
		}
		else
		{
			m_cltenvstr.append(", FESGRP( )");
		}
	}

	/**
	 * Connects in XA mode.
	 */
	CltConnect(PrdbXAConnection txacon, String host, int port, String argv_envgroup, String user, String password, String argv_envstring, PrdbConnection con)
	throws CltException
	{
		m_uap_s_time = new Date();

		// Set before CltEnv and the RPC objects are built, so they see an XA connection.
		m_xa_mode = true;
		
		m_txacon = txacon;
		m_con = con;

		m_HiRDBINI = m_con.m_HiRDBINI;

		// Kept so getDedicatedLocalCnct can open a second connection with identical settings.
		this.argv_envgroup = argv_envgroup;
		this.argv_envstring = argv_envstring;
		argv_host = host;
		argv_port = port;
		argv_user = user;
		argv_password = password;
		m_envgroup = argv_envgroup;

		m_con_seq = 0;
		m_con_time = new Date[3];
		m_clt_send_ip = new String[3];
		m_clt_send_port = new int[3];
		m_srv_recv_ip = new String[3];
		m_srv_recv_port = new int[3];
		m_acp_time = new Date[3];
		m_clt_recv_ip= new String[3];
		m_clt_recv_port= new int[3];
		m_srv_send_ip= new String[3];
		m_srv_send_port= new int[3];

		// Unlike the first constructor, host, port and an environment string are passed in
		// directly.
		m_cltenv = new CltEnv(this, host, port, argv_envgroup, user, password, argv_envstring, m_HiRDBINI);
		if (m_sqlcode != 0) {
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		recv_buf_bk = new byte[JdbMethodTrace.m_DataErrSize];

		// XA is not available for XDM/RD E2
		if(m_cltenv.m_srvtype==2){
			m_cltenv.close();
			m_cltenv = null;
			m_sqlerrmc = "KFPJ80003-E Unable to use XA interface for XDM/RD E2";
			m_sqlstate = "R2400";
			m_sqlcode = -1080003;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}									

		/*----------------------------------------------------------*/	
		/* Put TRN error to UAP when user id is null  				*/
		/*----------------------------------------------------------*/
		if(m_cltenv.m_userid == null){
			m_cltenv.close();
			m_cltenv = null;
			m_sqlcode = -724;
			m_sqlstate = getSqlState( m_sqlcode, null );
			m_sqlerrmc = "KFPA11724-E Environment definition error, variable=PDUSER, reason=NO VALUE";
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		m_cltenv.m_xa_with_hold = 89; // XA_WITH_HOLD default ON

		// Always CltRpc here, because server type 2 was refused above.
		m_cltrpc = new CltRpc(this);
		if (m_sqlcode != 0) {
			m_cltrpc.close();
			m_cltrpc = null;
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		m_cltrpcpr = new CltSqlRpcPrm(this);

		m_cltsqlana = new CltSqlAnalyze(this);

		m_cltgetsend = new CltGetSend(this);

		m_cltgetrecv = new CltGetRecv(this);

		// Buffer sizes fall back to 32768 when not configured
		if (m_con.m_SendBufferSize == 0) {
			this.send_buf = new byte[32768];
			this.send_buflen = 32768;
		}
		else {
			this.send_buf = new byte[m_con.m_SendBufferSize];
			this.send_buflen = m_con.m_SendBufferSize;	
		}
		if (m_con.m_ReceiveBufferSize == 0) {
			this.recv_buf = new byte[32768];
			this.recv_buflen = 32768;
		}
		else {
			this.recv_buf = new byte[m_con.m_ReceiveBufferSize];
			this.recv_buflen = m_con.m_ReceiveBufferSize;
		}

		// CNCT
		m_operation = 13;
		m_sql_count = 1;

		// 89 is the character 'Y'; option 1 marks the trace entry as XA.
		if (m_cltenv.m_sqltrace == 89) {
			m_sqltrc = new CltSQLTrace(this);
            m_start_time = new Date();
            if(m_cltenv.m_sqlexctime == 89){
                m_start_nanotime = System.nanoTime();
            }
            m_secno = 1;
            m_option = 1;
		}

		// A failed XA login is not passed to reConnect; the trace, RPC layer and environment are
		// closed and the error thrown at once.
		try {
			multi_connect();
		}
		catch(CltException e) {
			if (m_sqltrc != null) {
		    	m_end_time = new Date();
		      	if(m_cltenv.m_sqlexctime == 89){
		      		m_end_nanotime = System.nanoTime();
		      	}
		    	m_sqltrc.put(m_cltsqlana, null, null);
			}
			if (m_sqltrc != null) {
				m_sqltrc.close();
				m_sqltrc = null;
			}
			m_cltrpc.close();
			m_cltrpc = null;
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		// Enables callServerDirect for this connection.
		m_fescall_flg = true;

		if (m_sqltrc != null) {
		    m_end_time = new Date();
		  	if(m_cltenv.m_sqlexctime == 89){
		  		m_end_nanotime = System.nanoTime();
		  	}
		   	m_sqltrc.put( m_cltsqlana, null, null );
		}
		
		// The same status line as the first constructor plus RUN=XA, matching the XA branch of
		// ClearErrtrc.
		m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, inf=" +
						 "CURHOST=" + m_other_ip + ":" +
						 "CURPORT=" + m_srvport + ":" +
						 "SVRNAME=" + m_srvname + ":" +
						 "SVRPID=" + m_srvpid + ":" +
						 "CNCTNO=" + m_cnct_count + ":" +
						 "SVRVR=" + m_sqlivvrr + ":" +						 
						 "SVRLANG=" + m_srvLang + ":" +						 
						 "RUN=XA" + "\n");
		m_cltenvstr.append("USER("+m_cltenv.m_userid+"), " + "NAMEPORT("+m_cltenv.m_nameport+"), " +
						"CWAITTIME("+m_cltenv.m_cwaittime+"), SWAITTIME("+m_cltenv.m_swaittime+")");
		if(m_cltenv.m_host!=null)
					m_cltenvstr.append(", HOST("+(m_cltenv.m_host)+")");
		else	m_cltenvstr.append(", HOST( )");
		if(m_cltenv.m_feshost!=null)
					m_cltenvstr.append(", FESHOST("+m_cltenv.m_feshost+")");
		else 	m_cltenvstr.append(", FESHOST( )");
		if(m_cltenv.m_servicegrp!=null)
					m_cltenvstr.append(", SERVICEGRP("+m_cltenv.m_servicegrp+")");
		else 	m_cltenvstr.append(", SERVICEGRP( )");
		if(m_cltenv.m_swatchtime > 0)
					m_cltenvstr.append(", SWATCHTIME("+m_cltenv.m_swatchtime+")");
		else if (m_cltenv.m_swatchtime == -1)
			m_cltenvstr.append(", SWATCHTIME(0)");
		else 	m_cltenvstr.append(", SWATCHTIME( )");
		if(m_cltenv.m_serviceport!=null)
					m_cltenvstr.append(", SERVICEPORT("+m_cltenv.m_serviceport+")");
		else	m_cltenvstr.append(", SERVICEPORT( )");
		if(m_cltenv.m_srvtype==0)
					m_cltenvstr.append(", SRVTYPE(WS)");
		else if(m_cltenv.m_srvtype==1)
					m_cltenvstr.append(", SRVTYPE(PC)");
		else if(m_cltenv.m_srvtype==2)
					m_cltenvstr.append(", SRVTYPE(VOS3)");
		else	m_cltenvstr.append(", SRVTYPE( )");
		if(m_cltenv.m_cltrcvprot_org!=null)
					m_cltenvstr.append(", CLTRCVPORT("+m_cltenv.m_cltrcvprot_org+")");
		else	m_cltenvstr.append(", CLTRCVPORT( )");
		if(m_cltenv.m_cltrcvaddr_org!=null)
					m_cltenvstr.append(", CLTRCVADDR("+m_cltenv.m_cltrcvaddr_org+")");
		else	m_cltenvstr.append(", CLTRCVADDR( )");
		if(m_cltenv.m_fesgrp!=null)
					m_cltenvstr.append(", FESGRP("+m_cltenv.m_fesgrp+")");
		else	m_cltenvstr.append(", FESGRP( )");} 

	/**
	 * Builds the environment only, without logging in.
	 */
	CltConnect(PrdbXAConnection txacon, String host, int port, String envgroup, String envstring)
	throws CltException {

		// Builds only the environment: no RPC layer, buffers, helpers or login are created here.
		m_xa_mode=true;			

		m_txacon = txacon;
		// The PrdbConnection comes from the XA connection instead of a parameter.
		m_con = m_txacon.m_Con;
		
		m_HiRDBINI=m_con.m_HiRDBINI;
		
		m_envgroup = envgroup;

		m_con_seq = 0;
		m_con_time = new Date[3];
		m_clt_send_ip = new String[3];
		m_clt_send_port = new int[3];
		m_srv_recv_ip = new String[3];
		m_srv_recv_port = new int[3];
		m_acp_time = new Date[3];	
		m_clt_recv_ip= new String[3];
		m_clt_recv_port= new int[3];
		m_srv_send_ip= new String[3];
		m_srv_send_port= new int[3];

		// No user or password is passed.
		m_cltenv = new CltEnv(this, host, port, envgroup, null, null, envstring, 
				m_HiRDBINI);
		
		if (m_sqlcode != 0) {
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		// Enables callServerDirect, which opens its own CltRpc for the call.
		m_fescall_flg = true;
	}

	/**
	 * Creates a section with a newly assigned section number.
	 */
	CltSection createSection() throws CltException {
	
		if(JdbRas.m_MethodTrace == true){
			JdbRas.methodTrace("[CltConnect.createSection]");
		}

		CltSection cltsec;

		int i = 0;
		// sectionMgr(1, -1) reserves the lowest free number from 1 to 4096 and returns -1 when all
		// are taken.
		short no = sectionMgr(1, -1);
		if ( no < 0 ){

			// Operation 0 and a null server name make getOperationCode report "****" and
			// getSrvErrinf "*" for this client-side error.
			m_operation = 0;
			m_sqlmacif = null;

			m_sqlcode = -805;
			m_sqlstate = getSqlState ( m_sqlcode, null );
			m_sqlerrmc = "KFPA11805" + "-E" +
						 " Invalid section number";	
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}

		// The number is assigned after CltSection is constructed.
		cltsec = new CltSection(this);

		cltsec.m_section_no = no;

		return cltsec;
	}

	/**
	 * Creates a section with a newly assigned section number.
	 */
	CltSection createSection(int stmtpartno, int sectionrecordno) throws CltException {

		if(JdbRas.m_MethodTrace == true){
		JdbRas.methodTrace("[CltConnect.createSection(int,int)]"); }

		CltSection cltsec;

		int i = 0;
		// Same reservation as createSection(); the two ints only go to the CltSection constructor.
		short no = sectionMgr(1, -1);
		if (no < 0) {

			m_operation = 0;
			m_sqlmacif = null;

			m_sqlcode = -805;
			m_sqlstate = getSqlState(m_sqlcode, null);
			m_sqlerrmc = "KFPA11805" + "-E" + " Invalid section number";
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}

		cltsec = new CltSection(this, stmtpartno, sectionrecordno);

		cltsec.m_section_no = no;

		return cltsec;
	}
	
	/**
	 * Creates a section with a newly assigned section number.
	 */
	CltSection createSection(int stmtpartno, int sectionrecordno, int flg) throws CltException {
	
		if(JdbRas.m_MethodTrace == true){
		JdbRas.methodTrace("[CltConnect.createSection(int,int,int)]"); }

		CltSection cltsec;

		int i = 0;
		// Same reservation again; flg is passed through to CltSection.
		short no = sectionMgr(1, -1);
		if ( no < 0 ){

			m_operation = 0;
			m_sqlmacif = null;

			m_sqlcode = -805;
			m_sqlstate = getSqlState ( m_sqlcode, null );
			m_sqlerrmc = "KFPA11805" + "-E" +
						 " Invalid section number";	
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}

		cltsec = new CltSection(this, stmtpartno, sectionrecordno, flg);

		cltsec.m_section_no = no;

		return cltsec;
	}

	/**
	 * Commits the current transaction, reconnecting and retrying when the
	 * server connection was lost.
	 */
	void commit() throws CltException {

		if(JdbRas.m_MethodTrace == true){
			JdbRas.methodTrace("[CltConnect.commit]");
		}

		// The monitor of this object is also held by rollback, close, setOption, checkSession,
		// sectionMgr and the keep-alive tasks, so none of them interleaves with a commit.
		synchronized (this) {
			// A fresh StringBuffer is used because close() sets m_errtrace to null.
			if (isClosed) {
				throw new CltException("KFPJ20006-E Connection closed", "R2400", -1020006, new StringBuffer());
			}

			// Each commit starts its waiting-reconnect limits and start time afresh.
			m_maintenance = false;
			m_suspend_time1 = 0;
			m_suspend_time2 = 0;
			m_suspend_time3 = 0;
			m_sql_startsec = 0L;

			// retryCount counts reconnects after failed sends; once it exceeds m_rcretry,
			// retryOver stops further reconnects. With m_rcretry 1, two failed sends each
			// reconnect (count 1, then 2, which sets retryOver) and a third failure throws the
			// stored error.
			boolean retry = true;
			boolean retryOver = false;
			short retryCount = 0;
			while (retry) {
				retry = false;
				try {
					// A commit issued in XA mode runs as a local commit
					if (m_xa_mode) {
						bk_xa_mode = m_xa_mode;
						m_xa_mode = false;
						// In transaction mode 0 with auto-commit and no dedicated local
						// connection, the call returns without sending anything.
						if (m_txacon.m_XAResource.getTransactionMode() == 0 && dedicatedLocalCnct == null
								&& m_autocommit) {
							return;
						}
					}
					int result = 0;
					// No commit after these errors in auto-commit mode
					if (m_autocommit && (m_sqlcode == -723 || m_sqlcode == -722 || m_sqlcode == -720
							|| m_sqlcode == -732 || m_sqlcode == -728 || m_sqlcode == -563)) {
						return;
					}

					// The local connection commits its own transaction, after receiving this
					// connection's auto-commit setting.
					if (dedicatedLocalCnct != null) {
						dedicatedLocalCnct.m_autocommit = m_autocommit;
						dedicatedLocalCnct.commit();
					}
					else if (m_cltenv.m_srvtype != 2) {
						// In auto-commit mode only an open transaction is committed
						if (!m_autocommit || 1 == m_p_d_clt_trnsts) {
							if (m_sqltrc != null) {
								m_start_time = new Date();
								if (m_cltenv.m_sqlexctime == 89) {
									m_start_nanotime = System.nanoTime();
								}
								m_secno = 1;
							}
							m_sqlcode = 0;
							m_operation = 10;
							// The counter wraps: 999999 becomes 1, anything else is incremented.
							if (m_sql_count == 999999) {
								m_sql_count = 1;
							}
							else {
								m_sql_count++;
							}
							ClearErrtrc();
							m_sqlmacif = null;
							if (m_cltenv.m_rctrace != -1) {
								m_cltrc.m_rcnct_s_time = null;
								m_cltrc.m_rcnct_e_time = null;
								m_cltrc.m_result = null;
							}
							// Sizes come from the helpers, and setPrmCRD2 returns the length
							// actually written, which replaces the first estimate.
							real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
							real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);
							real_send_len = m_cltrpcpr.setPrmCRD2(m_operation);
							// A non-zero result is a communication failure; the reply is not
							// analyzed then.
							if (m_cltrpc.rpcCall(real_send_len, real_recv_len) != 0) {
								if (!retryOver) {
									// reConnect reopens the session or leaves an error in
									// m_sqlcode; a non-zero code after it ends the commit.
									reConnect();
									retryCount++;
									if (retryCount > m_cltenv.m_rcretry) {
										retryOver = true;
									}
									if (m_sqlcode != 0) {
										if (m_sqltrc != null) {
											// Option 4 marks an auto-commit in the SQL trace.
											if (m_autocommit) {
												m_option = 4;
											}
											m_end_time = new Date();
											if (m_cltenv.m_sqlexctime == 89) {
												m_end_nanotime = System.nanoTime();
											}
											m_sqltrc.put(m_cltsqlana, null, null);
										}
										// The reconnect trace is written only when a reconnect
										// actually started, which is when m_rcnct_s_time was set.
										if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
											m_cltrc.put();
										}
										throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
									}
									if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
										m_cltrc.put();
									}
									// Undoes this pass's counter increment so the retried request
									// carries the same number: 41 became 42, goes back to 41 and
									// becomes 42 again on the retry.
									m_sql_count--;
									retry = true;
									continue;
								}
								// Once retries are exhausted the stored error is thrown without
								// another reconnect.
								if (m_sqlcode != 0) {
									if (m_sqltrc != null) {
										if (m_autocommit) {
											m_option = 4;
										}
										m_end_time = new Date();
										if (m_cltenv.m_sqlexctime == 89) {
											m_end_nanotime = System.nanoTime();
										}
										m_sqltrc.put(m_cltsqlana, null, null);
									}
									throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
								}
							}
							// Sets m_sqlcode from the server reply.
							m_cltsqlana.analyzeCRD();
							// -1700: the server side was lost, reconnect and retry
							if (m_sqlcode == -1700) {
								reConnect();
								if (m_sqlcode != 0) {
									if (m_sqltrc != null) {
										if (m_autocommit) {
											m_option = 4;
										}
										m_end_time = new Date();
										if (m_cltenv.m_sqlexctime == 89) {
											m_end_nanotime = System.nanoTime();
										}
										m_sqltrc.put(m_cltsqlana, null, null);
									}
									if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
										m_cltrc.put();
									}
									throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
								}
								if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
									m_cltrc.put();
								}
								m_sql_count--;
								retry = true;
								continue;
							}
							if (m_sqltrc != null) {
								if (m_autocommit) {
									m_option = 4;
								}
								m_end_time = new Date();
								if (m_cltenv.m_sqlexctime == 89) {
									m_end_nanotime = System.nanoTime();
								}
								m_sqltrc.put(m_cltsqlana, null, null);
							}
							// Only negative codes fail the commit; positive codes return normally.
							if (m_sqlcode < 0) {
								throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
							}
						}
					}
					else {
						// XDM/RD E2: in auto-commit mode only an open transaction is committed
						if (!m_autocommit || m_rd_trnsts) {
							if (m_sqltrc != null) {
								m_start_time = new Date();
								if (m_cltenv.m_sqlexctime == 89) {
									m_start_nanotime = System.nanoTime();
								}
								m_secno = 1;
							}
							m_sqlcode = 0;
							m_operation = 10;
							if (m_sql_count == 999999) {
								m_sql_count = 1;
							}
							else {
								m_sql_count++;
							}
							ClearErrtrc();
							m_sqlmacif = null;
							if (m_cltenv.m_rctrace != -1) {
								m_cltrc.m_rcnct_s_time = null;
								m_cltrc.m_rcnct_e_time = null;
								m_cltrc.m_result = null;
							}
							real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);
							if (!((CltRDControl) m_cltrpc).rpcRDtransact(true)) {
								if (!retryOver) {
									reConnect();
									retryCount++;
									if (retryCount > m_cltenv.m_rcretry) {
										retryOver = true;
									}
									if (m_sqlcode != 0) {
										if (m_sqltrc != null) {
											if (m_autocommit) {
												m_option = 4;
											}
											m_end_time = new Date();
											if (m_cltenv.m_sqlexctime == 89) {
												m_end_nanotime = System.nanoTime();
											}
											m_sqltrc.put(m_cltsqlana, null, null);
										}
										if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
											m_cltrc.put();
										}
										throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
									}
									if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
										m_cltrc.put();
									}
									m_sql_count--;
									retry = true;
									continue;
								}
								if (m_sqlcode != 0) {
									if (m_sqltrc != null) {
										if (m_autocommit) {
											m_option = 4;
										}
										m_end_time = new Date();
										if (m_cltenv.m_sqlexctime == 89) {
											m_end_nanotime = System.nanoTime();
										}
										m_sqltrc.put(m_cltsqlana, null, null);
									}
									throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
								}
							}
							m_cltsqlana.analyzeCRD();
							// Any reply other than -1700 ends the pass, throwing only for negative
							// codes.
							if (m_sqlcode != -1700) {
								if (m_sqltrc != null) {
									if (m_autocommit) {
										m_option = 4;
									}
									m_end_time = new Date();
									if (m_cltenv.m_sqlexctime == 89) {
										m_end_nanotime = System.nanoTime();
									}
									m_sqltrc.put(m_cltsqlana, null, null);
								}
								if (m_sqlcode < 0) {
									throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
								}
							}
							else {
								// -1700: the server side was lost, reconnect and retry
								reConnect();
								if (m_sqlcode != 0) {
									if (m_sqltrc != null) {
										if (m_autocommit) {
											m_option = 4;
										}
										m_end_time = new Date();
										if (m_cltenv.m_sqlexctime == 89) {
											m_end_nanotime = System.nanoTime();
										}
										m_sqltrc.put(m_cltsqlana, null, null);
									}
									if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
										m_cltrc.put();
									}
									throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
								}
								if (m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time != null) {
									m_cltrc.put();
								}
								m_sql_count--;
								// No continue is needed: the loop body ends here and retry brings
								// it round again.
								retry = true;
							}
						}
					}
				}
				finally {
					// Runs after every pass, including early returns and throws: XA mode is
					// restored and m_autocommit is left false, so a retried pass already runs with
					// auto-commit off.
					m_xa_mode = bk_xa_mode;
					bk_xa_mode = false;
					m_autocommit = false;
				}
			}
			return;
		}
	}

				
	/**
	 * Sends one commit with no reconnect, no retry and no switch out of XA mode; commit_kind is
	 * stored in the field before the parameters are built.
	 */
	void commit(int commit_kind) throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.commit(int)]");		
		synchronized(this){
		if (isClosed)
		{
			throw new CltException("KFPJ20006-E Connection closed", "R2400", 
						-1020006, new StringBuffer());
		}

		m_sqlcode    = 0;					
		
		this.commit_kind = commit_kind;

		m_operation = 10;	//commit
		if (m_sql_count == 999999){
			m_sql_count = 1;		
		}
		else{
			m_sql_count++;		
		}
		ClearErrtrc();
		m_sqlmacif = null;
		if (m_sqltrc != null)
		{
			m_start_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_start_nanotime = System.nanoTime();
			m_secno = 1;
			// Trace option 1 marks XA mode, 0 otherwise.
			if (m_xa_mode)
				m_option = 1;
			else
				m_option = 0;
		}
		real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

		real_send_len = m_cltrpcpr.setPrmCRD2( 10 );

		// A communication failure is thrown with whatever error the RPC layer left in the fields.
		if ((m_cltrpc.rpcCall( real_send_len ,real_recv_len )) != 0) 
		{
			if (m_sqltrc != null)
			{
				m_end_time = new Date();
				if (m_cltenv.m_sqlexctime == 89)
					m_end_nanotime = System.nanoTime();				
				m_sqltrc.put(m_cltsqlana, null, null);
			}

			throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace);
		} 
		m_cltsqlana.analyzeCRD();
		if (m_sqltrc != null)
		{
			m_end_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_end_nanotime = System.nanoTime();				
			m_sqltrc.put(m_cltsqlana, null, null);
		}
		// Positive codes return normally.
		if(m_sqlcode < 0)
		{
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}
		}
	}		

	/**
	 * Rolls back with the same reconnect-and-retry scheme as commit(): a failed send reconnects
	 * until the count exceeds m_rcretry, and a -1700 reply reconnects without counting. It has no
	 * auto-commit shortcuts and leaves m_autocommit unchanged.
	 */
	void rollback() throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.rollback]");
		synchronized(this){
		if (isClosed)
		{
			throw new CltException("KFPJ20006-E Connection closed", "R2400", 
				-1020006, new StringBuffer());
		}
		
		m_maintenance = false;
		m_suspend_time1 = 0;
		m_suspend_time2 = 0;
		m_suspend_time3 = 0;
		m_sql_startsec = 0;

		// flag stays true while another pass is needed; it is cleared only after an accepted
		// reply.
		boolean flag = true;
		boolean retryOver = false; // 再接続リトライ回数超過
		short num = 0;

		while(flag) {
			try {
				// As in commit(), the request runs with XA mode off and the finally block restores
				// it.
				if (m_xa_mode) {
					bk_xa_mode = m_xa_mode;
					m_xa_mode = false;
				}
				// The local connection rolls back its own transaction, and its result is the whole
				// result.
				if ( dedicatedLocalCnct != null ) {
					dedicatedLocalCnct.rollback();
					return;
				}

				if (m_sqltrc != null) {
					m_start_time = new Date();
					if (m_cltenv.m_sqlexctime == 89) {
						m_start_nanotime = System.nanoTime();
					}
					m_secno = 1;
				}
				m_sqlcode    = 0;					
				if (m_sql_count == 999999){
					m_sql_count = 1;		
				} else {
					m_sql_count++;		
				}
				ClearErrtrc();
				m_sqlmacif = null;
				if (m_cltenv.m_rctrace != -1) {
					m_cltrc.m_rcnct_s_time=null;
					m_cltrc.m_rcnct_e_time=null;
					m_cltrc.m_result=null;
				}
				
				m_operation = 11;	//rollback
				
				// Server type 2 needs no send size because rpcRDtransact(false) builds its own
				// request.
				if (m_cltenv.m_srvtype != 2) {
					real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
				}
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

				int retCode = 0;
				if (m_cltenv.m_srvtype != 2) {
					real_send_len = m_cltrpcpr.setPrmCRD2( 11 );
					retCode = m_cltrpc.rpcCall( real_send_len ,real_recv_len);
				} else {
					// false from rpcRDtransact becomes retCode -1, so both server types share the
					// failure handling below.
					boolean cancelFlag = ((CltRDControl)m_cltrpc).rpcRDtransact(false);
					if(!cancelFlag) {
						retCode = -1;
					}
				}

				if(retCode != 0) {
					if(!retryOver) {
						// 再接続してリトライ
						reConnect();
						// With m_rcretry 0 the first failure still reconnects and sets retryOver,
						// and the next failure throws.
						num++;
						if(num > m_cltenv.m_rcretry) {
							retryOver = true;
						}

						if (m_sqlcode != 0)
						{
							if (m_sqltrc != null)
							{
								m_end_time = new Date();
								if (m_cltenv.m_sqlexctime == 89)
									m_end_nanotime = System.nanoTime();
								m_sqltrc.put(m_cltsqlana, null, null);
							}
							if(m_cltenv.m_rctrace != -1)
							{
								if (m_cltrc.m_rcnct_s_time != null){
									m_cltrc.put();
								}		
							}					
			
							throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace); //ERRORの場合
						}

						if (m_cltenv.m_rctrace != -1)
						{
							if (m_cltrc.m_rcnct_s_time != null) {
								m_cltrc.put();
							}		
						}
						// flag is still true, so the loop repeats, and the decrement keeps the
						// same request number.
						m_sql_count--;
						continue;
					}

					// After retries are exhausted the stored error is thrown.
					if (m_sqlcode != 0)
					{
						if (m_sqltrc != null)
						{
							m_end_time = new Date();
							if (m_cltenv.m_sqlexctime == 89)
								m_end_nanotime = System.nanoTime();
							m_sqltrc.put(m_cltsqlana, null, null);
						}
						if(m_cltenv.m_rctrace != -1)
						{
							if (m_cltrc.m_rcnct_s_time != null){
								m_cltrc.put();
							}		
						}					
		
						throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace); //ERRORの場合
					}
				}

				m_cltsqlana.analyzeCRD();
				
				// -1700 reconnects and retries without touching num.
				if (m_sqlcode == -1700) {
					// 再接続して再実行
					reConnect();
					if (m_sqlcode != 0) {
						if (m_sqltrc != null)
						{
							m_end_time = new Date();
							if (m_cltenv.m_sqlexctime == 89)
								m_end_nanotime = System.nanoTime();
							m_sqltrc.put(m_cltsqlana, null, null);
						}
						if(m_cltenv.m_rctrace != -1)
						{
							if (m_cltrc.m_rcnct_s_time != null) {
								m_cltrc.put();
							}		
						}					
						throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace); //ERRORの場合
					}
					if (m_cltenv.m_rctrace != -1) {
						if (m_cltrc.m_rcnct_s_time != null) {
							m_cltrc.put();
						}
					}
					m_sql_count--;
					continue;
				}
				if (m_sqltrc != null) {
					m_end_time = new Date();
					if (m_cltenv.m_sqlexctime == 89)
						m_end_nanotime = System.nanoTime();
					m_sqltrc.put(m_cltsqlana, null, null);
				}

				if(m_sqlcode < 0) {
					throw new CltException(m_sqlerrmc, m_sqlstate, 
						m_sqlcode, m_errtrace); //ERRORの場合
				}
				// The only normal way out of the loop.
				flag = false;
			} finally {
				m_xa_mode = bk_xa_mode;
				bk_xa_mode = false;
			}
		}
		
		}
	}		
			
	/**
	 * Sends one rollback with no reconnect, no retry and no forwarding to the dedicated local
	 * connection.
	 */
	void rollback(int option) throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.rollback(int)]");
		synchronized(this){
		if (isClosed)
		{
			throw new CltException("KFPJ20006-E Connection closed", "R2400", 
				-1020006, new StringBuffer());
		}

		m_sqlcode    = 0;					
		if (m_sql_count == 999999){
			m_sql_count = 1;		
		}
		else{
			m_sql_count++;		
		}
		ClearErrtrc();
		m_sqlmacif = null;

		m_operation = 11;

		if (m_sqltrc != null)
		{
			m_start_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_start_nanotime = System.nanoTime();
			m_secno = 1;
			// Option 1 marks XA mode in the trace.
			if (m_xa_mode)
				m_option = 1;
			else
				m_option = 0;
		}
		real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

		// Built with setPrmCRD2 like the other transaction requests.
		real_send_len = m_cltrpcpr.setPrmCRD2( m_operation );

		if ((m_cltrpc.rpcCall( real_send_len ,real_recv_len )) != 0) 
		{
			if (m_sqltrc != null)
			{
				m_end_time = new Date();
				if (m_cltenv.m_sqlexctime == 89)
					m_end_nanotime = System.nanoTime();
				m_sqltrc.put(m_cltsqlana, null, null);
			}

			throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace);
		} 
		m_cltsqlana.analyzeCRD();
		if (m_sqltrc != null)
		{
			m_end_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_end_nanotime = System.nanoTime();
			m_sqltrc.put(m_cltsqlana, null, null);
		}
		if(m_sqlcode < 0)
		{
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}

		}
	}		
		
	/**
	 * Sends the prepare-commit request (operation 12) once, in the current XA mode, with no
	 * reconnect or retry.
	 */
	void prepareCommit() throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.prepareCommit]");
		synchronized(this){
		if (isClosed)
		{
			throw new CltException("KFPJ20006-E Connection closed", "R2400", 
						-1020006, new StringBuffer());
		}

		if (m_sqltrc != null)
		{
			m_start_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_start_nanotime = System.nanoTime();
			m_secno = 1;
			if (m_xa_mode)
				m_option = 1;
			else
				m_option = 0;
		}

		m_sqlcode    = 0;					
		if (m_sql_count == 999999){
			m_sql_count = 1;		
		}
		else{
			m_sql_count++;		
		}
		ClearErrtrc();
		m_sqlmacif = null;

		m_operation = 12;	//prepare commit
		real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

		real_send_len = m_cltrpcpr.setPrmCRD2( 12 );

		// A communication failure is thrown with the RPC layer's error.
		if ((m_cltrpc.rpcCall( real_send_len ,real_recv_len)) != 0) { 
			if (m_sqltrc != null)
			{
				m_end_time = new Date();
				if (m_cltenv.m_sqlexctime == 89)
					m_end_nanotime = System.nanoTime();
				m_sqltrc.put(m_cltsqlana, null, null);
			}
	
			throw new CltException(m_sqlerrmc,m_sqlstate, m_sqlcode, m_errtrace);
		} 
		m_cltsqlana.analyzeCRD();
		if (m_sqltrc != null)
		{
			if (m_sqltrc != null) {
				m_end_time = new Date();
				if (m_cltenv.m_sqlexctime == 89)
					m_end_nanotime = System.nanoTime();
				m_sqltrc.put(m_cltsqlana, null, null);
			}
		}
		// Positive codes return normally.
		if(m_sqlcode < 0)
		{
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}
		}
	}

	/**
	 * The connection that takes the local work of this XA connection while its branch is suspended or
	 * ended (transaction mode 0): a second connection to the same server, out of XA mode, so that work
	 * is a transaction of its own. localCnctID counts the connections made, so a section prepared on
	 * an earlier one is prepared again (CltSection.dedicatedLocalSctn).
	 */
	CltConnect getDedicatedLocalCnct() throws CltException {
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getDedicatedLocalCnct]");
		// Built once and reused until close() drops it.
		if (null == dedicatedLocalCnct) {
			// argv_host, argv_port, argv_user and argv_password are assigned only by the XA login
			// constructor, which this call runs again to log in a second session.
			CltConnect local = new CltConnect(m_txacon, argv_host, argv_port, argv_envgroup, argv_user, argv_password, argv_envstring, m_con);
			// The new connection runs outside XA, so its work commits or rolls back on its own.
			local.m_xa_mode = false;
			local.m_autocommit = m_autocommit;
			// the settings PrdbConnection gave this connection after connecting
			local.m_withhold = m_withhold;
			local.m_exwithhold = m_exwithhold;
			local.m_MaxBinarySize = m_MaxBinarySize;
			local.m_BinaryAccessSize = m_BinaryAccessSize;
			local.m_LocatorAccess = m_LocatorAccess;
			local.warningLvl = warningLvl;
			local.m_SqlInNum = m_SqlInNum;
			local.m_SqlOutNum = m_SqlOutNum;
			local.m_LocatorTruncError = m_LocatorTruncError;
			local.m_StatementCloseBehavior = m_StatementCloseBehavior;
			local.m_locatorsize = m_locatorsize;
			// -1 is the marker setEncodeLang leaves, so the encoding is copied only when one was
			// set explicitly.
			if (-1 == m_moji_code_ext) {
				local.setEncodeLang(m_EncodeLang);
			}
			local.m_DABConvertNull = m_DABConvertNull;
			local.m_DABOutParmSizeMax = m_DABOutParmSizeMax;
			local.m_trn_cancel_at_close = m_trn_cancel_at_close;
			dedicatedLocalCnct = local;
			// Incremented after the new connection is stored, so each new local connection raises
			// the ID.
			localCnctID++;
		}
		return dedicatedLocalCnct;
	}

	/**
	 * Ends the session with a normal disconnect or, while a transaction is open and
	 * cancel-at-close applies, with a cancel. On both the failure and the success path the helpers
	 * and environment are closed, references dropped and isClosed set; a communication failure is
	 * logged rather than thrown.
	 */
	void close() throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.close]");

		synchronized(this){
		// The local connection is closed before this session goes away.
		if ( null != dedicatedLocalCnct) {
			dedicatedLocalCnct.close();
			dedicatedLocalCnct = null;
		}
		// Stops further keep-alive runs; a run already waiting for the monitor finds isClosed set
		// afterwards and returns.
		if (m_timer != null ) {
			m_timer.cancel();
			m_timer = null;
		}
		if (m_sqltrc != null)
		{
			m_start_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_start_nanotime = System.nanoTime();
			m_secno = 1;
			// Only XA sets the option here; otherwise the trace keeps the last option.
			if (m_xa_mode)
				m_option = 1;
		}
		m_sqlcode    = 0;					
		if (m_sql_count == 999999){
			m_sql_count = 1;		
		}
		else{
			m_sql_count++;		
		}
		ClearErrtrc();
		m_sqlmacif = null;

		m_operation = 14;

		int ret = 0;

		// A normal disconnect is sent unless all of these hold: server type other than 2, bit
		// value 8 set in m_flags, and cancel-at-close on (m_xatrn_cancel_at_close after
		// setTxaSQL1st(true), m_trn_cancel_at_close otherwise). For example, m_flags 0x0C without
		// setTxaSQL1st and with m_trn_cancel_at_close true takes the cancel branch.
		if(( m_cltenv.m_srvtype == 2 /*RD*/
			|| 8 != (8&m_flags)			//Out of Transaction_state
			|| ( m_xa_start_called && !m_xatrn_cancel_at_close )
			|| ( !m_xa_start_called && !m_trn_cancel_at_close )) ) {
			if(m_cltenv.m_srvtype != 2){
				real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

				// The disconnect uses setPrmCRD, not setPrmCRD2.
				real_send_len = m_cltrpcpr.setPrmCRD(m_operation);

				// m_fin_close is cleared before the disconnect, so rpcCloseSend below runs unless
				// it is set again during the call.
				if(m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1){
					m_fin_close = false;
				}

				ret = m_cltrpc.rpcCall( real_send_len ,real_recv_len);
			} else {//IDB-RD用
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);
				boolean flag = false;
				// Server type 2 first commits through rpcRDtransact(true) and then disconnects; a
				// failure in either step becomes ret -1.
				flag = ((CltRDControl)m_cltrpc).rpcRDtransact(true);
				if(flag){
					real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
					real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

					real_send_len = m_cltrpcpr.setPrmCRD(m_operation);
					flag = ((CltRDControl)m_cltrpc).rpcRDDisconnect(real_send_len, 
						real_recv_len); // IDB-RDのDisconnect
					if(!flag)   {
						ret = -1; // 以後の処理のためにエラーに
					}
				} else {
					ret = -1;
				}
			}
		}else{
			// トランザクション中はキャンセルで切断
			if(m_connectflag) {
				// rpcCancel needs a receive buffer; one of the configured size, or 0x8000 (32768)
				// bytes, is made when none exists.
				if(recv_buf == null) {
					if( m_con.m_ReceiveBufferSize == 0)	{
						recv_buf = new byte[0x8000];
						recv_buflen = 0x8000;
					} else {
						recv_buf = new byte[m_con.m_ReceiveBufferSize];
						recv_buflen = m_con.m_ReceiveBufferSize;
					}
				}
				// The cancel path leaves ret at 0, so it continues to the reply analysis and
				// rpcCloseSend below.
				m_cltrpc.rpcCancel((byte) 0);
			}
		}	
		// A failed disconnect is written to the method trace, with inf1 detail for -723, and the
		// object is torn down and left without an exception.
		if (ret != 0) {
			String sqlmsg=m_sqlerrmc;
			//-723エラーの場合はinf1を付加
			if(m_sqlcode==-723 && m_kfpa11723inf1!=null){
				sqlmsg=m_sqlerrmc+",inf1="+ m_kfpa11723inf1;
			}
			JdbMethodTrace.printMethodTrace(sqlmsg, System.currentTimeMillis(),
				m_con, m_errtrace, null);

			if (m_sqltrc != null)
			{
				m_end_time = new Date();
				if (m_cltenv.m_sqlexctime == 89)
					m_end_nanotime = System.nanoTime();
				m_sqltrc.put(m_cltsqlana, null, null);
			}
			m_connectflag = false;
			// Marked closed while the monitor is still held, so a keep-alive run that gets the
			// monitor later returns at once.
			isClosed = true;

			if (m_cltgetrecv != null) {
				m_cltgetrecv.close();
				m_cltgetrecv = null;
			}
			if (m_cltgetsend != null) {
				m_cltgetsend.close();
				m_cltgetsend = null;
			}
			if (m_cltsqlana != null) {
				m_cltsqlana.close();
				m_cltsqlana = null;
			}
			if (m_cltrpcpr != null) {
				m_cltrpcpr.close();
				m_cltrpcpr = null;
			}
			if (m_cltrpc != null) {
				if (m_cltenv.m_srvtype != 2) {
					m_cltrpc.close();
				} else {//IDB-RD用
					((CltRDControl)m_cltrpc).close();
				}
				m_cltrpc = null;
			}
			// The environment is closed but the field is kept.
			if (m_cltenv != null) {
				m_cltenv.close();	
			}
			if (m_cltrc != null) {
				m_cltrc.close();
				m_cltrc = null;
			}
			if (m_sqltrc != null) {
				m_sqltrc.close();
				m_sqltrc = null;
			}
				
			// The dropped references include the buffers and m_errtrace, so later use of them on
			// this object finds null.
			send_buf = null;
			send_buflen = 0;
			recv_buf = null;
			recv_buflen = 0;
			m_txacon = null;
			m_con = null;
			m_xa_mode = false;
			m_connect_uid = null;
			m_connect_pwd = null;
			m_trnid = null;
			m_server_type = null;
			m_sqlstate = null;
			m_sqlmacif = null;
			m_sqlerrmc = null;
			m_errtrace = null;
			m_srvLang = null;
			m_srvID = null;
			m_srvncsp = null;
			m_other_ip = null;
			m_srvname = null;
			m_srvTrnId = null;
			m_p_d_clt_e_xid = null;
			m_HiRDBINI = null;
			
			recv_buf_bk = null;

			return;
		}
		
		// On the success path the reply is analyzed and its code left in m_sqlcode without being
		// thrown.
		m_cltsqlana.analyzeCRD();
		// rpcCloseSend is skipped for server type 2 and when m_rpc_close is set; with m_tcpconopt
		// 1 it also needs m_fin_close still false.
		if ((m_cltenv.m_srvtype != 2 /*RD*/) // not RD
			&& !m_rpc_close) {
			if(m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
				if (!m_fin_close) {
					m_cltrpc.rpcCloseSend();
				}				
			} else {
				m_cltrpc.rpcCloseSend();
			}
		}

		if (m_sqltrc != null) {
			m_end_time = new Date();
			if (m_cltenv.m_sqlexctime == 89)
				m_end_nanotime = System.nanoTime();
			m_sqltrc.put(m_cltsqlana, null, null);
		}

		// Same teardown as the failure path.
		m_connectflag = false;
		isClosed = true;

		if (m_cltgetrecv != null) {
			m_cltgetrecv.close();
			m_cltgetrecv = null;
		}
		if (m_cltgetsend != null) {
			m_cltgetsend.close();
			m_cltgetsend = null;
		}
		if (m_cltsqlana != null) {
			m_cltsqlana.close();
			m_cltsqlana = null;
		}
		if (m_cltrpcpr != null) {
			m_cltrpcpr.close();
			m_cltrpcpr = null;
		}
		if (m_cltrpc != null) {
			if (m_cltenv.m_srvtype != 2) {
				m_cltrpc.close();
			} else {//IDB-RD用
				((CltRDControl)m_cltrpc).close();
			}
			m_cltrpc = null;
		}
		if (m_cltenv != null) {
			m_cltenv.close();	
		}
		if (m_cltrc != null) {
			m_cltrc.close();
			m_cltrc = null;
		}
		if (m_sqltrc != null) {
			m_sqltrc.close();
			m_sqltrc = null;
		}
				
		send_buf = null;
		send_buflen = 0;
		recv_buf = null;
		recv_buflen = 0;
		m_txacon = null;
		m_con = null;
		m_xa_mode = false;
		m_connect_uid = null;
		m_connect_pwd = null;
		m_trnid = null;
		m_server_type = null;
		m_sqlstate = null;
		m_sqlmacif = null;
		m_sqlerrmc = null;
		m_errtrace = null;
		m_srvLang = null;
		m_srvID = null;
		m_srvncsp = null;
		m_other_ip = null;
		m_srvname = null;
		m_srvTrnId = null;
		m_p_d_clt_e_xid = null;
		m_HiRDBINI = null;
		
		recv_buf_bk = null;

		return;
		}
	}

    /* ------------------------------------------------------------------------------
     *
     *  RPC機能の処理  (rpc)
     *
     * ------------------------------------------------------------------------------ */
    void callServerDirect(String func, byte[] sendbuf, int send_data_len, byte[] recvbuf, int recvlen, int top_adr) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.callServerDirect]");
        // Operation 0 and no server name, so the error reports name neither.
        m_operation = 0;
        m_sqlmacif = null;
        try {
            // Only connections built by the XA constructors have m_fescall_flg set.
            if (!m_fescall_flg) {     // callServerDirect未サポート
                m_callSrvDirect_RC = -2418;
                m_sqlcode = -988;
                m_sqlstate = getSqlState(m_sqlcode, null);
                m_sqlerrmc = "KFPA11988-E Required function callServerDirect is not supported";
                throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
            }
            // A separate CltRpc is used so the session held in m_cltrpc is not touched; its
            // constructor reports failures through m_sqlcode.
            m_sqlcode = 0;
            CltRpc rpc = new CltRpc(this);
            if (m_sqlcode != 0) {     // エラー発生
                m_callSrvDirect_RC = -2418;
                rpc.close();
                throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
            }
            int rc = 0;
            //4096バイト単位に送信バッファ長を調整する
            int resendlen = ((108 + send_data_len)/4096 + 1)*4096;
            //前回より大きい場合、送信バッファを再確保する
            if(resendlen > send_buflen){
                send_buf = new byte[resendlen];
                send_buflen = resendlen;
            } 
            //受信バッファ空きが不足の場合、受信バッファを再設定する
            int resrvlen = ((108 + recvlen)/4096 + 1)*4096;
            if(resrvlen > recv_buflen){
                recv_buf = new byte[resrvlen];
                recv_buflen = resrvlen;
            }

            // フロントエンドのホストが設定されているか調べる.
            if (null != m_cltenv.m_feshost) {
                // Hosts are tried in order until one answers; each attempt starts with m_sqlcode
                // and m_callSrvDirect_RC cleared.
                int feshost_cnt = m_cltenv.getSplitFesHost(m_cltenv.m_feshost);
                m_server_type[0] = (byte)0x00;// Standbyサーバ判定フラグを0にする
                for (int i = 0; i < feshost_cnt; i++) {
                    m_sqlcode = 0;
                    m_callSrvDirect_RC = 0;
                    // ホスト個別のポート番号が0の場合は共通のポート番号を使う
                    int port = (m_cltenv.m_nameportorg[i] == 0) ? m_cltenv.m_nameport : m_cltenv.m_nameportorg[i];
                    InetAddress other_ip = null;
                    try{
                        // An unresolvable host is recorded as -723 with rc -1 and the next host is
                        // tried; if it was the last, that error is thrown below.
                        other_ip = InetAddress.getByName(m_cltenv.m_feshostorg[i]);
                    }catch(UnknownHostException e){
                        //通信エラーとして処理する
                        m_callSrvDirect_RC = -2418;//KFPZ02444-E
                        m_errtrace.append( "KFPZ02444-E Communication error, func=InetAddress.getByName("+m_cltenv.m_feshostorg[i]+"), errno=UnknownHostException\n");
                        m_kfpa11723inf1 = "API:InetAddress.getByName,EXCEPTION:UnknownHostException";
                        m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, " + "inf=" + e.toString() + "\n");
                        m_sqlcode = -723;
                        m_sqlstate = getSqlState(m_sqlcode,null);
                        m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
                        rc = -1;
                        continue;
                    }
                    // A host that cannot be opened sets RC -2406 and is skipped.
                    rc = rpc.srvOpen(other_ip, port);
                    if (rc != 0) {
                        m_callSrvDirect_RC = -2406;
                        continue;
                    }
                    // A standby reply is handled like a failure: the host is closed and the next
                    // one tried.
                    m_stanbystate_flag = false;//Standbyに接続した時に、フラグがONになるので初期化
                    rc = rpc.rpcSyetemCall(func, sendbuf, send_data_len, recvbuf, recvlen, top_adr);
                    if (rc != 0 || m_stanbystate_flag == true) {
                        rpc.srvClose();
                        continue;
                    }
                    // 正常な場合は、ループ中断
                    rpc.srvClose();
                    // The first host that answers normally ends the search.
                    break;
                }
                // The result of the last host tried decides, and the error fields hold that host's
                // failure.
                if (rc != 0) {
                    rpc.close();
                    throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
                }
            } else {
                // Without front-end hosts the plain host list is used, every host with the common
                // port m_nameport.
                int host_cnt = m_cltenv.getSplitHost(m_cltenv.m_host);
                m_server_type[0] = (byte)0x00;// Standbyサーバ判定フラグを0にする
                for (int i = 0; i < host_cnt; i++) {
                    m_sqlcode = 0;
                    m_callSrvDirect_RC = 0;
                    InetAddress other_ip = null;
                    try{
                        other_ip = InetAddress.getByName(m_cltenv.m_hostorg[i]);
                    }catch(UnknownHostException e){
                        //通信エラーとして処理する
                        m_callSrvDirect_RC = -2418;//KFPZ02444-E
                        m_errtrace.append( "KFPZ02444-E Communication error, func=InetAddress.getByName("+m_cltenv.m_hostorg[i]+"), errno=UnknownHostException\n");
                        m_kfpa11723inf1 = "API:InetAddress.getByName,EXCEPTION:UnknownHostException";
                        m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, " + "inf=" + e.toString() + "\n");
                        m_sqlcode = -723;
                        m_sqlstate = getSqlState(m_sqlcode,null);
                        m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
                        rc = -1;
                        continue;
                    }
                     rc = rpc.srvOpen(other_ip, m_cltenv.m_nameport);
                     if(rc != 0){
                         m_callSrvDirect_RC = -2406;
                         continue;
                     }
                     //利用者P呼出RPC送信
                     m_stanbystate_flag = false;
                     rc = rpc.rpcSyetemCall(func,sendbuf,send_data_len, recvbuf, recvlen, top_adr);
                     if(rc != 0 || m_stanbystate_flag == true){
                         rpc.srvClose();
                         continue;
                     }
                    rpc.srvClose();
                     break;
                }
                if (rc != 0) {
                    rpc.close();
                    throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
                }
            }
            rpc.close();
            m_sqlcode = 0;
        } finally {
            // A -723 error gets its inf1 detail appended once, whether the method returns or
            // throws.
            if (m_sqlcode == -723 && m_kfpa11723inf1 != null) {
                m_sqlerrmc += ",inf1="+m_kfpa11723inf1;
                m_kfpa11723inf1=null;
            }
        }
    }

    /**
     * Sends nothing itself; it sets the cancel flags for the request in progress, or forwards to
     * the dedicated local connection when there is one.
     */
    void cancel(){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.cancel]");
        // Read once into a local so a concurrent close() setting the field to null cannot break
        // the check and the call.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            p.cancel();
            return;
        }
        // A cancel already pending is not set again.
        if (m_cancel_now)
            return;         //実行中の場合
        // 以下の操作コードの実行中はキャンセルしない
        switch (m_operation) {
            // Connect, disconnect, commit, rollback, CHCT, CHBK and operations 30 to 33 are never
            // cancelled.
            case 13:
            case 31:
            case 33:
            case 14:
            case 30:
            case 32:
            case 11:
            case 10:
            case 55:
            case 56:
                break;
            default:
                // Nothing is set while an alive check or keep-alive run is using the session, or
                // while m_cancel_status is false.
                if ((!m_alivechk) && (!m_keepAliveExec)){
                    if (!m_cancel_status) return;
                    m_cancel_flag = true;
                    m_cancel_now = true;
                }
        }
    }

    String getServerVersion() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerVersion]");
        return m_sqlivvrr;
    }

    // サーバ種別の取得
    int getServerType() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerType]");
        // 0 means not yet known: it becomes 3 for server type 2 and 2 otherwise, and the value is
        // kept.
        if (m_srvType == 0) {   //サーバ種別が未設定の場合
            m_srvType = (m_cltenv.m_srvtype==2)?3:2;
        }
        return m_srvType;
    }

    // サーバ言語種別の識別
    String getServerLang() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerLang]");
        return m_srvLang;
    }

    int getServerCharsetCode() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerCharsetCode]");
        return m_moji_code;
    }

    String getServerId() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerId]");
        // Server type 2 has no ID before a connection number is known.
        if (m_cltenv.m_srvtype==2 && m_cnct_count==0)
            return null;
        // Built once as "name:count:pid"; a reconnect clears m_srvID so the next call rebuilds it
        // for the new server.
        if (m_srvID == null) {
            m_srvID = m_srvname + ":" + m_cnct_count + ":" + m_srvpid;
        }
        return m_srvID;
    }

    /**
     * Sends a four-byte probe and expects it echoed; holding the monitor keeps it apart from other
     * requests on the shared buffers.
     */
    int checkSession(int alivetime) {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.checkSession]");
        synchronized(this) {
            if (!m_connectflag) return 1;
            int  wt = 0;
            try{
                // A non-zero alivetime replaces the client wait time for this probe only; the
                // finally block puts the old value back.
                if(alivetime!=0) {
                    wt = m_cltrpc.m_cltcon.m_cltenv.m_cwaittime;
                    m_cltrpc.m_cltcon.m_cltenv.m_cwaittime = alivetime;
                }
                else{
                    wt = m_cltrpc.m_cltcon.m_cltenv.m_cwaittime;
                }
    		            // The probe body starts at offset 12 and uses the same four bytes as the
    		            // keep-alive task's kapacket.
    		            int p = 12;
                send_buf[p++] = 35;                 //      セッション生存チェックメッセージの設定
                send_buf[p++] = 75;
                send_buf[p++] = 65;
                send_buf[p] = 80;

                // While set, cancel() leaves the session alone.
                m_alivechk = true;
                if (recv_buf == null){
                    if (m_con.m_ReceiveBufferSize==0){
                        recv_buf = new byte[32768];
                        recv_buflen =32768;
                    }else{
                        recv_buf = new byte[m_con.m_ReceiveBufferSize];
                        recv_buflen = m_con.m_ReceiveBufferSize;
                    }
                }
                // 12 + 4 = 16 bytes are sent and 4 bytes are expected back.
                int ret = m_cltrpc.rpcCall(16, 4);
                switch(ret) {
                    case -2407:
                        m_srvAliveCheck = 2;
                        break;
                    case 0:
                        m_srvAliveCheck = 0;
                        p = 12;
                        byte[] a = recv_buf;
                        // 応答が送信したメッセージと一致しない場合はエラー
                        if (!((a[p++]==35) && (a[p++]==75) &&
                              (a[p++]==65) && (a[p]==80))){
                            // Any difference in the echoed bytes counts as no valid reply.
                            m_srvAliveCheck = 1;
                        }
                        break;
    			     default:
    				    m_srvAliveCheck = 1;
    				    break;
                }
            }finally{
                m_cltrpc.m_cltcon.m_cltenv.m_cwaittime = wt;
                m_alivechk = false;
            }
       }
        return m_srvAliveCheck;
    }

    String getServerTrnId() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerTrnId]");
        return m_srvTrnId;
    }

    String getUserId() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getUserId]");
        return m_cltenv.m_userid;
    }

    void setWithHold(boolean fg) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setWithHold]");
        m_withhold = fg;
    }
    
    void setExWithHold(boolean fg) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setExWithHold]");
        m_exwithhold = fg;
    }

    void setPD_E_XID(byte[] xid) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setPD_E_XID]");
        m_p_d_clt_e_xid = xid;
    }

    void setTxaSQL1st(boolean f) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setTxaSQL1st]");
        m_sql1st = f;
        // Once true, m_xa_start_called stays true, and close() then consults
        // m_xatrn_cancel_at_close.
        if (m_sql1st == true) {
            m_xa_start_called = true;
        }               

    }

    void setMaxBinarySize(int k) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setMaxBinarySize]");
        m_MaxBinarySize = k;
    }
    
    void setBinaryAccessSize(int k) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setBinaryAccessSize]");
        m_BinaryAccessSize = k;
    }
    
    void setLocator(boolean X) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setLocator]");
        m_LocatorAccess = X;
    }
    
    void setWarningLevel(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setWarningLevel]");
        warningLvl = k;
    }

    void setEncodeLang(String s){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setEncodeLang]");
        m_EncodeLang  = s;
        // The -1 also tells getDedicatedLocalCnct to copy the encoding.
        m_moji_code_ext = -1; //Init
    }

    void setSqlInNum(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setSqlInNum]");
        m_SqlInNum = k;
    }

    void setSqlOutNum(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setSqlOutNum]");
        m_SqlOutNum = k;
    }

    void setLocatorTruncError(boolean X){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setLocatorTruncError]");
        m_LocatorTruncError = X;
    }

    //EQPStatement.close()動作切替え
    void setStatementCloseBehavior(boolean X){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setStatementCloseBehavior]");
        m_StatementCloseBehavior = X;
    }

    void setServerUTF8_16BE(boolean b) {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setServerUTF8_16BE]");
        m_server_UTF8_16BE = b;
    }

    int getTrnRC() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getTrnRC]");
        // Outside XA mode the result is always 0.
        if (m_xa_mode == true)
            return m_sqlitrnrc;
        else return 0;
    }

    //jdb/xa情報ファイル設定値
    String getJdbFileDir()      throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileDir]");
        // Falls back to the client path, then to null.
        if (m_cltenv.m_jdbfiledir != null) return m_cltenv.m_jdbfiledir;
        else if (m_cltenv.m_cltpath != null) {
            return m_cltenv.m_cltpath;
            }
        else return null;
    }

    int getJdbFileOutnum()     throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileOutnum]");
        return m_cltenv.m_jdbfileoutnum;
    }
    int getJdbOnMemnum()       throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbOnMemnum]");
        return m_cltenv.m_jdbonmemnum;
    }
    byte getJdbTraceLevel() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbTraceLevel]");
        return m_cltenv.m_jdbtracelevel;
    }
    int getJdbFileSize() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileSize]");
        return m_cltenv.m_jdbfilesize;
    }


    /**
     * 実行したSQL数を取り出す
     */
    int getSQLCount() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getSQLCount]");
        // Reports the local connection's count while one exists, since the requests go there.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            return p.m_sql_count;
        } else {
            return m_sql_count;
        }
    }

    /**
     * 最終のエラーを出力したサーバの情報を取り出す
     *
     * @return "エラー情報(番号)"、情報がない場合は "*"
     */
    String getSrvErrinf() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getSrvErrinf]");
        String inf="";
        // For example, server "sv1" with number 3 gives "sv1(3)".
        if (m_sqlmacif != null) {
                inf = m_sqlmacif+"("+m_sqlmacip+")";
            }
        else inf = "*";
        return inf;
    }

    /**
     * OperationCode()
     *
     *  操作コードの名称を取り出す
     *
     */
    String getOperationCode() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getOperationCode]");
        // Forwarded to the local connection, which runs the requests while it exists.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            return p.getOperationCode();
        }
        String opcd = null;
        // Unknown codes, including the 0 set before client-side errors, give "****".
        switch(m_operation) {
            case 38:
                opcd = new String(Cltconstant.p_rdb_RSDC);
                break;
            case 39:
                opcd = new String(Cltconstant.p_rdb_RSFT);
                break;
            case 40:
                opcd = new String(Cltconstant.p_rdb_RSCL);
                break;
            case 10:
                opcd = new String(Cltconstant.p_rdb_CMIT);
                break;
            case 11:
                opcd = new String(Cltconstant.p_rdb_ROLL);
                break;
            case 1:
                opcd = new String(Cltconstant.p_rdb_FETC);
                break;
            case 4:
                opcd = new String(Cltconstant.p_rdb_OPEN);
                break;
            case 6:
                opcd = new String(Cltconstant.p_rdb_CLOS);
                break;
            case 19:
                opcd = new String(Cltconstant.p_rdb_HVAR);
                break;
            case 15:
                opcd = new String(Cltconstant.p_rdb_SOPT);
                break;
            case 13:
                opcd = new String(Cltconstant.p_rdb_CNCT);
                break;
            case 14:
                opcd = new String(Cltconstant.p_rdb_DISC);
                break;
            case 9:
                opcd = new String(Cltconstant.p_rdb_DESC);
                break;
            case 18:
                opcd = new String(Cltconstant.p_rdb_AUXO);
                break;
            case 8:
                opcd = new String(Cltconstant.p_rdb_AUXI);
                break;
            case 2:
                opcd = new String(Cltconstant.p_rdb_AUXI2);
                break;
            case 46:
                opcd = new String(Cltconstant.p_rdb_AUXI3);
                break;
            case 7:
                opcd = new String(Cltconstant.p_rdb_AUX);
                break;
            case 55:
                opcd = new String(Cltconstant.p_rdb_CHCT);
            break;
            case 56:
                opcd = new String(Cltconstant.p_rdb_CHBK);
                break;
            case 3:
                opcd = new String(Cltconstant.p_rdb_SET);
                break;
            case 12:
                opcd = new String(Cltconstant.p_rdb_CPRP);
                break;
            case 50:
                opcd = new String(Cltconstant.p_rdb_DSET);
                break;
            default:
                opcd = new String("****");
        }
        return opcd;
    }

    /**
     * CltEnv情報を取り出す
     */
    String getCltEnvStr() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getCltEnvStr]");
        return m_cltenvstr.toString();
    }

    // エラートレースをクリアし、接続状態情報を設定する
    void ClearErrtrc() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.ClearErrtrc]");
        // Called at the start of each transaction request, so afterwards the trace holds only that
        // request's entries after the connect status line.
        m_errtrace.setLength(0);
        if(m_xa_mode){
            m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, "+
                          "inf=CURHOST="+m_other_ip+":CURPORT="+m_srvport+":SVRNAME="+m_srvname
                   + ":SVRPID="+m_srvpid+":CNCTNO="+m_cnct_count+":SVRVR="+m_sqlivvrr+":SVRLANG="+m_srvLang+":RUN=XA\n");
        }else{
                m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, "+
                                  "inf=CURHOST="+m_other_ip+":CURPORT="+m_srvport+":SVRNAME="+m_srvname
                           + ":SVRPID="+m_srvpid+":CNCTNO="+m_cnct_count+":SVRVR="+m_sqlivvrr+":SVRLANG="+m_srvLang+"\n");
        }
        // Also drops inf1 detail left by an earlier error.
        m_kfpa11723inf1 = null;
    }
	
	//	メソッド(インスタンス)

	// ----------------------------------------------------------------
	//	・RRUN-MANGER or BES or マルチシステムNodeMANAGER 接続
	// ----------------------------------------------------------------
	
	private void multi_connect() throws CltException
	{
		if( JdbRas.m_MethodTrace ){
			JdbRas.methodTrace( "[CltConnect.multi_connect]" );
		}
		// Tries the configured servers in order until one accepts the login. The sequence depends
		// on the settings: a front-end group list, a service group with ports, front-end hosts
		// with a service group but no port, the plain host list, and for server type 2 an RD open
		// and connect per host. Each branch throws the last entry's error when no entry succeeds;
		// a failed receive-port bind throws at once.
		try {

			int rc = 0;
			// Reset so the loopback flag reflects only the host tried now.
			m_loopback_access = false;

			// Time stamps of this login attempt, taken before any host is tried.
			m_cncttime = new Date();

			m_trcnam_con_time = new Date();

			//マルチシステムNodeMANAGER接続以外の場合
			if(m_cltenv.m_srvtype != 2){
				//フロントエンドサーバグループ名指定の場合
				if(null != m_cltenv.m_fesgrp){

					//フロントエンドサーバグループ名定義数の取得
					int split_fes_grp = 0;
					// Number of front-end group entries; index i pairs m_feshostorg[i] with
					// m_svcgrporg[i] and m_svcportorg[i].
					split_fes_grp = m_cltenv.getSplitFesGrp(m_cltenv.m_fesgrp);

					//要求サーバタイプの補正
					byteoder = (short)m_cltenv.m_srvtype;
					// Server type 0 requests 0x01, any other 0x02.
					if(m_cltenv.m_srvtype == 0){
						m_server_type[0] = 0x01;
					}else{
						m_server_type[0] = 0x02;
					}

					//接続処理
					for( int i=0; i < split_fes_grp ; ++i ){
						// Cleared so a failure of the previous entry does not carry over; rc keeps
						// the last entry's result.
						m_sqlcode = 0;
						String fesgrp = m_cltenv.m_feshostorg[i];
						//接続先フロントエンドサーバ名(ホスト名)はメッセージのために退避
						m_cltrpc.m_get_feshost = fesgrp;

						//サービス定義名称のセット
						m_srvname = m_cltenv.m_svcgrporg[i];
						// The entry's service group also becomes the environment's, so reports
						// show the server actually tried.
						m_cltenv.m_servicegrp = m_cltenv.m_svcgrporg[i];

						//サービス定義名称退避
						m_cltrpc.m_get_srvname = m_srvname;

						//サービス定義ポートのセット
						int port = m_cltenv.m_svcportorg[i];

						InetAddress addr = null;
						try{
							addr = InetAddress.getByName( fesgrp );
						}catch( UnknownHostException e ){
							m_errtrace.append("KFPZ02444-E Communication"
								+ " error, func=InetAddress.getByName("
								+ fesgrp + "), errno=UnknownHostException\n");
							m_kfpa11723inf1 =
								"API:InetAddress.getByName,EXCEPTION:"
							+ "UnknownHostException";
							m_cltrpc.m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type="
								+ "INNER OPERATION, inf=" + e.toString()
								+ "\n" );
							// Unresolvable host: stored as -723 with rc -1, and the next entry is
							// tried.
							m_sqlcode = -723;
							m_sqlstate = getSqlState( m_sqlcode,null );
							m_sqlerrmc = "KFPA11723-E Communication"
							+ " error occurred, reason=INIT ERROR";
							rc = -1;
							continue;
						}

						// A first address byte of 127 marks a loopback target.
						if( addr.getAddress()[0] == 127 ){
							m_loopback_access = true;
						}else{
							m_loopback_access = false;
						}
						// 89 is 'Y'; only then is the receive port bound to match a loopback or
						// remote target.
						if( m_cltenv.m_cltbindloopbackaddr == 89 ){
							//受信ポートの再バインド要否判定
							if(((!m_loopback_access && !m_loopback_1st) ||
								(m_bind_loopback)) ==
								false ||
								((!m_loopback_access || m_loopback_1st) &&
								m_bind_loopback) ){
								// The receive socket is rebound on the first attempt
								// (m_loopback_1st) or when the target's loopback status differs
								// from what the current socket was bound for (m_bind_loopback);
								// otherwise it is kept. After binding for a remote host, a 127.x
								// target rebinds.
								try{
									if( m_cltrpc.m_cltcom.
										m_server_socket != null ){
										m_cltrpc.m_cltcom.
											m_server_socket.close();
									}
										
								}catch( IOException e ){
								}
								// Cleared here and set again only when binding fails, so the next
								// login rebinds.
								m_loopback_1st = false;
								// With a port range the first port is random inside it and the
								// rest are tried in turn, wrapping round: range 5000 to 5009 with
								// a random 37 gives 5000 + 37 % 10 = 5007, then 5008, 5009, 5000
								// up to 5006.
								if( m_cltenv.m_cltrcvport <
									m_cltenv.m_cltrcvport2 ){
									int rdmport =
										((int)(Math.random() * 100000));
									int bindport =
										m_cltenv.m_cltrcvport +
										(rdmport %
										(m_cltenv.m_cltrcvport2 -
										m_cltenv.m_cltrcvport + 1));
									int retryport = bindport;
									while( true ){
										m_cltrpc.m_cltcom.m_server_socket =
											null;
										try{
											InetSocketAddress
												inad_local;
											// A loopback target binds to that address; any other
											// target binds to all local addresses.
											if(m_loopback_access)
												inad_local =
													new
													InetSocketAddress
													( addr,
													bindport );
											else
												inad_local =
													new
													InetSocketAddress
													( bindport );
											m_cltrpc.m_cltcom.
												comBind( inad_local );
										}catch( IOException e ){
											// The error is recorded only for the last port of the
											// round, the one whose successor is the starting port.
											if(
												(
												(bindport+1 <=
												m_cltenv.
												m_cltrcvport2 ) &&
												(bindport+1 ==
												retryport ) ) ||
												(
												(bindport+1 >
												m_cltenv.
												m_cltrcvport2 ) &&
												(m_cltenv.
												m_cltrcvport ==
												retryport ) ) ){
												m_errtrace.
												append("KFPZ02444"
												+ "-E Communication"
												+ " error,"
												+ " func=comBind("
												+ bindport + "),"
												+ " errno=IOException\n");
												m_kfpa11723inf1 =
												"API:CltCom.comBind"
												+ ",EXCEPTION:IOExce"
												+ "ption";
												m_errtrace.
												append("KFPZ03000"
												+ "-I Error "
												+ "information,"
												+ " type=INNER"
												+ " OPERATION"
												+ ", inf="
												+ e.toString() +
												"\n");
											}
										}
										if( m_cltrpc.m_cltcom.
											m_server_socket !=
											null ){
											break;
										}
										bindport++;
										if( bindport >
											m_cltenv.
											m_cltrcvport2 ){
											bindport =
												m_cltenv.
												m_cltrcvport;
										}
										// Back at the starting port means every port in the range
										// failed.
										if( bindport == retryport ){
											break;
										}
									}
								}else{
									// Without a range only m_cltrcvport is tried.
									m_cltrpc.m_cltcom.m_server_socket =
										null;
									int bindport = m_cltenv.m_cltrcvport;
									try{
										InetSocketAddress inad_local;
										if( m_loopback_access )
											inad_local =
												new InetSocketAddress(
												addr,
												bindport );
										else
											inad_local =
												new InetSocketAddress(
												bindport );
										m_cltrpc.m_cltcom.comBind(
										inad_local );
									}catch( IOException e ){
										m_errtrace.append(
											"KFPZ02444-E Communication "
											+ "error, func=comBind("
											+ bindport + "), "
											+ "errno=IOException\n");
										m_kfpa11723inf1 =
										"API:CltCom.comBind,EXCEPTION:"
										+ "IOException";
										m_errtrace.append(
											"KFPZ03000-I Error "
											+ "information, type="
											+ "INNER OPERATION, inf="
											+ e.toString()
											+ "\n");
									}
								}
								// No socket after binding fails the whole login at once instead of
								// trying the next entry, and m_loopback_1st is set so the next
								// login rebinds.
								if( m_cltrpc.m_cltcom.m_server_socket ==
									null ){
									m_sqlcode = -723;
									m_sqlstate = getSqlState(
									m_sqlcode, null );
									m_sqlerrmc = "KFPA11723-E Communic"
									+ "ation error occurred, reason="
									+ "INIT ERROR";
									m_loopback_1st = true;
									throw new CltException( m_sqlerrmc,
										m_sqlstate, m_sqlcode,
										m_errtrace );
								}
								// Remembers what the socket was bound for, for the rebind test of
								// the next attempt.
								if( m_loopback_access )
									m_bind_loopback = true;
								else
									m_bind_loopback = false;
								// The receive port is taken from the socket actually bound.
								m_cltrpc.recv_port =
									m_cltrpc.m_cltcom.
									m_server_socket.getLocalPort();
							}
						}
						// Stage 3 is the server connect; only its slot is cleared before the open.
						m_con_seq = 3;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						// A failed open moves on to the next entry.
						rc = m_cltrpc.srvOpen( addr, port );
						if( rc != 0 ){
							continue;
						}
						//接続先サーバIPアドレス、ポート番号退避
						m_other_ip = addr;
						m_srvport = port;
						// SCD 接続した、と判断
						m_scdcnct_f = true;
						real_send_len = m_cltgetsend.getSendSizeCONNECT();
						real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
						// A parameter error closes the session and ends the login without trying
						// other entries.
						try{
							real_send_len = m_cltrpcpr.setPrmCONNECT(  );
						}catch( CltException e ){
							m_cltrpc.srvClose();
							throw e;
						}
						// Sends the connect request.
						rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );
						int rc2 = 0;
						int cnt = 0;
						// Return codes -2456 and -2433 are retried on the same server up to
						// m_cnctrtycount times, m_cnctrtywaittime seconds apart: count 3 and wait
						// 2 give up to three more tries 2 seconds apart. A failed reopen abandons
						// the entry.
						while(    (cnt < m_cltenv.m_cnctrtycount )
								&&
								( (rc == -2456 )|| (rc == -2433 )) ){
							m_cltrpc.srvClose();
							if( m_cltenv.m_cnctrtywaittime > 0 ){
								try {
									Thread.sleep(m_cltenv.m_cnctrtywaittime*1000);
								} catch (InterruptedException e) {
								}
							}

							m_con_seq = 3;
							m_con_time[2] = null;
							m_clt_send_ip[2] = null;
							m_clt_send_port[2] = 0;
							m_srv_recv_ip[2] = null;
							m_srv_recv_port[2] = 0;
							m_acp_time[2] = null;
							m_clt_recv_ip[2] = null;
							m_clt_recv_port[2] = 0;
							m_srv_send_ip[2] = null;
							m_srv_send_port[2] = 0;
							rc2 = m_cltrpc.srvOpen( addr, port );
							if( rc2 != 0 ){
								break;
							}
							rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );							
							cnt = cnt + 1;
						}
						// The reopen failed, so the next entry is tried.
						if( rc2 != 0 ){
							continue;
						}
						// Any other failure goes to retryToConnect(0), which acts only on -932 and
						// otherwise returns -1, so the next entry is tried.
						if( rc != 0 ){
							m_cltrpc.srvClose();
							try{
								rc = retryToConnect(0);
							}catch( CltException e ){
								m_cltrpc.srvClose();
								throw e;
							}
							if( rc != 0 ){
								m_cltrpc.srvClose();
								continue;
							}
						}
						// The reply may still carry an error, which moves on to the next entry.
						m_cltsqlana.analyzeCONNECT();
						if( m_sqlcode != 0 ){
							m_cltrpc.srvClose();
							rc = -1;
							continue;
						}
						// When authentication is required CHCT must succeed too; -1080004 stops
						// the search, other CHCT failures try the next entry.
						if( m_authtype != 0 ){
							// CHCT実行要求
							rc = callCHCT();
							if( rc == 0 ){
								break;
							} else {
								m_errtrace.append("KFPZ03000-I Error inform"
									+ "ation, type=INNER OPERATION, inf="
									+ "CHCT\n");
								m_cltrpc.srvClose();
								if( m_sqlcode == -1080004 ){
									break;
								}
							}
						} else {
							break;
						}
					}
					// rc belongs to the last entry tried, so the error thrown is that entry's.
					if( rc != 0 ){
						throw new CltException( m_sqlerrmc, m_sqlstate, 
						m_sqlcode, m_errtrace );
					}

					//キープアライブのサービス開始
					if( ( m_cltenv.m_kalvl == 1 ) ||
						( m_cltenv.m_kalvl == 11 ) ||
						( m_cltenv.m_kalvl == 2 ) ||
						( m_cltenv.m_kalvl == 12 ) ){
						// Keep-alive starts only for levels 1, 11, 2 and 12, and startKeepAlive
						// does nothing if a timer already exists.
						startKeepAlive();
					}

					m_connectflag = true;        //接続済みフラグON
					// Keep-alive failures are reported afresh for the new session.
					m_kawarning = false;
					m_rootap_bk = null;
					// Each present user information block gets its flag set.
					if( m_userinf1 != null ){
						m_userinf1_flg = true;
					}
					if( m_userinf2 != null ){
						m_userinf2_flg = true;
					}
					if( m_userinf3 != null ){
						m_userinf3_flg = true;
					}
					return;
				}

				//サービスグループ名指定の場合
				if(null != m_cltenv.m_servicegrp && null != m_cltenv.m_serviceport){

					//フロントエンドサーバ定義数の取得
					int split_fes_host = 0;
					// Hosts come from m_feshost, or from m_host when no front-end host is set.
					if(null != m_cltenv.m_feshost){
						split_fes_host = m_cltenv.getSplitFesHost(m_cltenv.m_feshost);
					}else{
						split_fes_host = m_cltenv.getSplitFesHost(m_cltenv.m_host);
					}

					//サービス定義ポート数の取得
					int split_svc_port = m_cltenv.getSplitServicePort(m_cltenv.m_serviceport);

					//サービス定義名称のセット
					m_srvname = m_cltenv.m_servicegrp;

					//サービス定義名称退避
					m_cltrpc.m_get_srvname = m_srvname;

					//要求サーバタイプの補正
					byteoder = (short)m_cltenv.m_srvtype;
					if(m_cltenv.m_srvtype == 0){
						m_server_type[0] = 0x01;
					}else{
						m_server_type[0] = 0x02;
					}

					//接続処理
					for( int i=0; i < split_fes_host ; ++i ){
						m_sqlcode = 0;
						String fesgrp;

						//サービス定義ポートのセット
						int port = 0;
						// A port list shorter than the host list reuses its last port: three hosts
						// and two ports give port[0], port[1], port[1].
						if(i >= split_svc_port){
							port = m_cltenv.m_svcportorg[split_svc_port -1];
						}else{
							port = m_cltenv.m_svcportorg[i];
						}

						//フロントエンドサーバ名(ホスト名)
						fesgrp = m_cltenv.m_feshostorg[i];
						m_cltrpc.m_get_feshost = m_cltenv.m_feshostorg[i];
						
						InetAddress addr = null;
						try{
							addr = InetAddress.getByName( fesgrp );
						}catch( UnknownHostException e ){
							m_errtrace.append("KFPZ02444-E Communication"
								+ " error, func=InetAddress.getByName("
								+ fesgrp + "), errno=UnknownHostException\n");
							m_kfpa11723inf1 = "API:InetAddress.getBy"
							+ "Name,EXCEPTION:UnknownHostException";
							m_cltrpc.m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type="
								+ "INNER OPERATION, inf=" + e.toString()
								+ "\n" );
							m_sqlcode = -723;
							m_sqlstate = getSqlState( m_sqlcode,null );
							m_sqlerrmc = "KFPA11723-E Communication"
							+ " error occurred, reason=INIT ERROR";
							rc = -1;
							continue;
						}

						// Same loopback test, rebind rule and port search as the front-end group
						// branch.
						if( addr.getAddress()[0] == 127 ){
							m_loopback_access = true;
						}else{
							m_loopback_access = false;
						}
						if( m_cltenv.m_cltbindloopbackaddr == 89 ){
							//受信ポートの再バインド要否判定
							if(((!m_loopback_access &&
								!m_loopback_1st)
								||
								(m_bind_loopback))
								==
								false ||
								((!m_loopback_access ||
								m_loopback_1st) &&
								m_bind_loopback) ){
								try{
									if( m_cltrpc.m_cltcom.
										m_server_socket
										!= null ){
										m_cltrpc.m_cltcom.
										m_server_socket.close();
									}
										
								}catch( IOException e ){
								}
								m_loopback_1st = false;
								m_cltrpc.m_cltcom.m_server_socket =
									null;
								if( m_cltenv.m_cltrcvport <
									m_cltenv.m_cltrcvport2 ){
									int rdmport =
										((int)(Math.random() *
										100000));
									int bindport =
										m_cltenv.m_cltrcvport +
										(rdmport %
										(m_cltenv.m_cltrcvport2 -
										m_cltenv.m_cltrcvport +
										1));
									int retryport = bindport;
									while( true ){
										m_cltrpc.m_cltcom
											.m_server_socket = 
											null;
										try{
											InetSocketAddress
												inad_local;
											if(m_loopback_access)
												inad_local =
													new
													InetSocketAddress
													(addr,
													bindport );
											else
												inad_local =
													new
													InetSocketAddress
													(bindport );
											m_cltrpc.m_cltcom.
												comBind(inad_local );
										}catch( IOException e ){
											if(
												(
												(bindport+1 <=
												m_cltenv
												.m_cltrcvport2
												)
												&&
												(bindport+1 ==
												retryport )
												) ||
												(
												(bindport+1 >
												m_cltenv
												.m_cltrcvport2
												)
												&&
												(m_cltenv
												.m_cltrcvport
												==
												retryport )
												) ){
												m_errtrace.append(
												"KFPZ02444-E Co"
												+ "mmunication "
												+ "error, func="
												+ "comBind("+
												bindport + "), "
												+ "errno=IOExce"
												+ "ption\n");
												m_kfpa11723inf1 =
												"API:CltCom.com"
												+ "Bind,EXCEPTI"
												+ "ON:IOExceptio"
												+ "n";
												m_errtrace.append(
												"KFPZ03000-I Er"
												+ "ror informat"
												+ "ion, type=IN"
												+ "NER OPERATION"
												+ ", inf=" + 
												e.toString() + 
												"\n");
											}
										}
										if(
											m_cltrpc.m_cltcom.
											m_server_socket
											!= null ){
											break;
										}
										bindport++;
										if( bindport >
											m_cltenv.
											m_cltrcvport2 ){
											bindport =
											m_cltenv.
											m_cltrcvport;
										}
										if( bindport ==
											retryport ){
											break;
										}
									}
								}else{
									m_cltrpc.m_cltcom.
										m_server_socket = null;
									int bindport = m_cltenv.
										m_cltrcvport;
									try{
										InetSocketAddress inad_local;
										if( m_loopback_access )
											inad_local = 
												new
												InetSocketAddress
												( addr, bindport );
										else
											inad_local =
												new
												InetSocketAddress
												( bindport );
										m_cltrpc.m_cltcom.comBind(
										inad_local );
									}catch( IOException e ){
										m_errtrace.append(
											"KFPZ02444-"
											+ "E Communi"
											+ "cation err"
											+ "or, func=c"
											+ "omBind("+
											bindport + "), "
											+ "errno=IOEx"
											+ "ception\n");
										m_kfpa11723inf1 =
											"API:CltCom.co"
											+ "mBind,EXCEPT"
											+ "ION:IOExcept"
											+ "ion";
										m_errtrace.append(
											"KFPZ03000-I E"
											+ "rror informa"
											+ "tion, type=I"
											+ "NNER OPERATI"
											+ "ON, inf="
											+ e.toString() +
											"\n");
									}
								}
								if( m_cltrpc.
									m_cltcom.m_server_socket == null ){
									m_sqlcode = -723;
									m_sqlstate = getSqlState( m_sqlcode, null );
									m_sqlerrmc = "KFPA11723-E Com"
									+ "munication error occurred, "
									+ "reason=INIT ERROR";
									m_loopback_1st = true;
									throw new CltException(	m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace );
								}
								if( m_loopback_access )
									m_bind_loopback = true;
								else
									m_bind_loopback = false;
								m_cltrpc.recv_port =
									m_cltrpc.m_cltcom.
									m_server_socket.getLocalPort();
							}
						}
						// Connects to the host and its service port directly as stage 3.
						m_con_seq = 3;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						rc = m_cltrpc.srvOpen( addr, port );
						if( rc != 0 ){
							continue;
						}
						
						//接続先サーバIPアドレス、ポート番号退避
						m_other_ip = addr;
						m_srvport = port;						
						// SCD 接続した、と判断
						m_scdcnct_f = true;

						real_send_len = m_cltgetsend.getSendSizeCONNECT();
						real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
						try{
							real_send_len = m_cltrpcpr.setPrmCONNECT(  );
						}catch( CltException e ){
							m_cltrpc.srvClose();
							throw e;
						}
						rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );
						int rc2 = 0;
						int cnt = 0;
						while(  (cnt < m_cltenv.m_cnctrtycount )
								&&
								(  (rc == -2456 )
								|| (rc == -2433 ))  ){
							m_cltrpc.srvClose();
							if( m_cltenv.m_cnctrtywaittime > 0 ){
								try {
									Thread.sleep(m_cltenv.m_cnctrtywaittime*1000);
								} catch (InterruptedException e) {
								}
							}

							m_con_seq = 3;
							m_con_time[2] = null;
							m_clt_send_ip[2] = null;
							m_clt_send_port[2] = 0;
							m_srv_recv_ip[2] = null;
							m_srv_recv_port[2] = 0;
							m_acp_time[2] = null;
							m_clt_recv_ip[2] = null;
							m_clt_recv_port[2] = 0;
							m_srv_send_ip[2] = null;
							m_srv_send_port[2] = 0;
							rc2 = m_cltrpc.srvOpen( addr, port );
							if( rc2 != 0 ){
								break;
							}
							rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );
							cnt = cnt + 1;
						}
						if( rc2 != 0 ){
							continue;
						}
						// Same follow-up as the front-end group branch: retryToConnect(0), reply
						// analysis and CHCT.
						if( rc != 0 ){
							m_cltrpc.srvClose();
							try{
								rc = retryToConnect(0);
							}catch( CltException e ){
								m_cltrpc.srvClose();
								throw e;
							}
							if( rc != 0 ){
								m_cltrpc.srvClose();
								continue;
							}
						}
						m_cltsqlana.analyzeCONNECT();
						if( m_sqlcode != 0 ){
							m_cltrpc.srvClose();
							rc = -1;
							continue;
						}
						if( m_authtype != 0 ){
							// CHCT実行要求
							rc = callCHCT();
							if( rc == 0 ){
								break;
							} else {
								m_errtrace.append("KFPZ03000-I Error "
									+ "information, type=INNER "
									+ "OPERATION, inf=CHCT\n");
								m_cltrpc.srvClose();
								if( m_sqlcode == -1080004 ){
									break;
								}
							}
						} else {
							break;
						}
					}
					// The error thrown is the last host's.
					if( rc != 0 ){
						throw new CltException( m_sqlerrmc, m_sqlstate, 
							m_sqlcode, m_errtrace );
					}

					//キープアライブのサービス開始
					if( ( m_cltenv.m_kalvl == 1 ) ||
						( m_cltenv.m_kalvl == 11 ) ||
						( m_cltenv.m_kalvl == 2 ) ||
						( m_cltenv.m_kalvl == 12 ) ){
						startKeepAlive();
					}

					m_connectflag = true;    //接続済みフラグON
					m_kawarning = false;
					m_rootap_bk = null;
					if( m_userinf1 != null ){
						m_userinf1_flg = true;
					}
					if( m_userinf2 != null ){
						m_userinf2_flg = true;
					}
					if( m_userinf3 != null ){
						m_userinf3_flg = true;
					}
					return;
				}

                //フロントエンドサーバ名指定,サービスグループ名指定の場合
                if(null != m_cltenv.m_feshost && null != m_cltenv.m_servicegrp && null == m_cltenv.m_serviceport){

					//フロントエンドサーバ定義数の取得
					int split_fes_host = 0;
					// Front-end hosts with a service group but no service port: each host's name
					// port is asked first through rpcNdmcall, then the server it returns is
					// connected.
					split_fes_host = m_cltenv.getSplitFesHost(m_cltenv.m_feshost);

					//サービス定義名称のセット
					m_srvname = m_cltenv.m_servicegrp;

					//要求サーバタイプの補正(BDM)
					m_server_type[0] = 0x00;

					//接続処理
					for( int i=0; i < split_fes_host ; ++i ){
						m_sqlcode = 0;

						//フロントエンドサーバ名(ホスト名)
						String fesgrp = m_cltenv.m_feshostorg[i];
						m_cltrpc.m_get_feshost = m_cltenv.m_feshostorg[i];

						//ネームサーバポート番号
						int nameport;
						// 0 in the per-host list means the common m_nameport.
						if( m_cltenv.m_nameportorg[i] == 0){
							nameport = m_cltenv.m_nameport;
						} else {
							nameport = m_cltenv.m_nameportorg[i];
						}

						InetAddress addr = null;
						try{
							addr = InetAddress.getByName( fesgrp );
						}catch( UnknownHostException e ){
							m_errtrace.append("KFPZ02444-E Communication"+
							" error, func=InetAddress.getByName("+
							fesgrp + "), errno=UnknownHostException\n");
							m_kfpa11723inf1 = "API:InetAddress.getBy"
							+ "Name,EXCEPTION:UnknownHostException";
							m_cltrpc.m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type="+
								"INNER OPERATION, inf=" + e.toString()+
								"\n" );
							m_sqlcode = -723;
							m_sqlstate = getSqlState( m_sqlcode,null );
							m_sqlerrmc = "KFPA11723-E Communication"+
							" error occurred, reason=INIT ERROR";
							rc = -1;
							continue;
						}

						// Same rebind rule, with the loopback test done on the address bytes
						// directly.
						if( m_cltenv.m_cltbindloopbackaddr == 89 ){
							//受信ポートの再バインド要否判定
							if(((addr.getAddress()[0] != 127 &&
								!m_loopback_1st)
								||
								(m_bind_loopback))
								==
								false ||
								((addr.getAddress()[0] != 127 ||
								m_loopback_1st) &&
								m_bind_loopback) ){
								try{
									if( m_cltrpc.m_cltcom.
										m_server_socket
										!= null ){
										m_cltrpc.m_cltcom.
										m_server_socket.close();
									}
										
								}catch( IOException e ){
								}
								m_loopback_1st = false;
								m_cltrpc.m_cltcom.m_server_socket =
									null;
								if( m_cltenv.m_cltrcvport <
									m_cltenv.m_cltrcvport2 ){
									int rdmport =
										((int)(Math.random() *
										100000));
									int bindport =
										m_cltenv.m_cltrcvport +
										(rdmport %
										(m_cltenv.m_cltrcvport2 -
										m_cltenv.m_cltrcvport +
										1));
									int retryport = bindport;
									while( true ){
										m_cltrpc.m_cltcom
											.m_server_socket = 
											null;
										try{
											InetSocketAddress
												inad_local;
											if(addr.
												getAddress()
												[0] == 127)
												inad_local =
													new
													InetSocketAddress(addr,bindport );
											else
												inad_local =
													new
													InetSocketAddress
													(bindport );
											m_cltrpc.m_cltcom.
												comBind(inad_local );
										}catch( IOException e ){
											if(
												(
												(bindport+1 <=
												m_cltenv
												.m_cltrcvport2
												)
												&&
												(bindport+1 ==
												retryport )
												) ||
												(
												(bindport+1 >
												m_cltenv
												.m_cltrcvport2
												)
												&&
												(m_cltenv
												.m_cltrcvport
												==
												retryport )
												) ){
												m_errtrace.append(
												"KFPZ02444-E Co"
												+ "mmunication "
												+ "error, func="
												+ "comBind("+
												bindport + "), "
												+ "errno=IOExce"
												+ "ption\n");
												m_kfpa11723inf1 =
												"API:CltCom.com"
												+ "Bind,EXCEPTI"
												+ "ON:IOExceptio"
												+ "n";
												m_errtrace.append(
												"KFPZ03000-I Er"
												+ "ror informat"
												+ "ion, type=IN"
												+ "NER OPERATION"
												+ ", inf=" + 
												e.toString() + 
												"\n");
											}
										}
										if(
											m_cltrpc.m_cltcom.
											m_server_socket
											!= null ){
											break;
										}
										bindport++;
										if( bindport >
											m_cltenv.
											m_cltrcvport2 ){
											bindport =
											m_cltenv.
											m_cltrcvport;
										}
										if( bindport ==
											retryport ){
											break;
										}
									}
								}else{
									m_cltrpc.m_cltcom.
										m_server_socket = null;
									int bindport = m_cltenv.
										m_cltrcvport;
									try{
										InetSocketAddress inad_local;
										if( addr.getAddress()[0] ==
											127 )
											inad_local = 
												new InetSocketAddress
												( addr, bindport );
										else
											inad_local =
												new InetSocketAddress
												( bindport );
										m_cltrpc.m_cltcom.comBind(
										inad_local );
									}catch( IOException e ){
										m_errtrace.append(
											"KFPZ02444-"
											+ "E Communi"
											+ "cation err"
											+ "or, func=c"
											+ "omBind("+
											bindport + "), "
											+ "errno=IOEx"
											+ "ception\n");
										m_kfpa11723inf1 =
											"API:CltCom.co"
											+ "mBind,EXCEPT"
											+ "ION:IOExcept"
											+ "ion";
										m_errtrace.append(
											"KFPZ03000-I E"
											+ "rror informa"
											+ "tion, type=I"
											+ "NNER OPERATI"
											+ "ON, inf="
											+ e.toString() +
											"\n");
									}
								}
								if( m_cltrpc.
									m_cltcom.m_server_socket == null ){
									m_sqlcode = -723;
									m_sqlstate = getSqlState( m_sqlcode,
									null );
									m_sqlerrmc = "KFPA11723-E Com"
									+ "munication error occurred, "
									+ "reason=INIT ERROR";
									m_loopback_1st = true;
									throw new CltException(m_sqlerrmc,
										m_sqlstate, m_sqlcode, m_errtrace );
								}
								if( addr.getAddress()[0] == 127 )
									m_bind_loopback = true;
								else
									m_bind_loopback = false;
								m_cltrpc.recv_port =
									m_cltrpc.m_cltcom.
									m_server_socket.getLocalPort();
							}
						}
						// Stage 2, rpcNdmcall at the name port, clears slots 1 and 2.
						m_con_seq = 2;
						m_con_time[1] = null;
						m_clt_send_ip[1] = null;
						m_clt_send_port[1] = 0;
						m_srv_recv_ip[1] = null;
						m_srv_recv_port[1] = 0;
						m_acp_time[1] = null;
						m_clt_recv_ip[1] = null;
						m_clt_recv_port[1] = 0;
						m_srv_send_ip[1] = null;
						m_srv_send_port[1] = 0;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						rc = m_cltrpc.srvOpen( addr, nameport );
						if( rc != 0 ){
							continue;
						}

						//NDMコール発行
						m_cltrpc.m_get_srvname = m_srvname;
						// rpcNdmcall is retried on -2456 and -2433 like the connect request.
						rc = m_cltrpc.rpcNdmcall();
						int rc2 = 0;
						int cnt = 0;
						while(  (cnt < m_cltenv.m_cnctrtycount )
								&&
								(  (rc == -2456 )
								|| (rc == -2433 ))  ){
							m_cltrpc.srvClose();
							if( m_cltenv.m_cnctrtywaittime > 0 ){
								try {
									Thread.sleep(m_cltenv.m_cnctrtywaittime*1000);
								} catch (InterruptedException e) {
								}
							}
	
							m_con_seq = 2;
							m_con_time[1] = null;
							m_clt_send_ip[1] = null;
							m_clt_send_port[1] = 0;
							m_srv_recv_ip[1] = null;
							m_srv_recv_port[1] = 0;
							m_acp_time[1] = null;
							m_clt_recv_ip[1] = null;
							m_clt_recv_port[1] = 0;
							m_srv_send_ip[1] = null;
							m_srv_send_port[1] = 0;
							m_con_time[2] = null;
							m_clt_send_ip[2] = null;
							m_clt_send_port[2] = 0;
							m_srv_recv_ip[2] = null;
							m_srv_recv_port[2] = 0;
							m_acp_time[2] = null;
							m_clt_recv_ip[2] = null;
							m_clt_recv_port[2] = 0;
							m_srv_send_ip[2] = null;
							m_srv_send_port[2] = 0;
							rc2 = m_cltrpc.srvOpen( addr, nameport );
							if( rc2 != 0 ){
								break;
							}
							rc = m_cltrpc.rpcNdmcall();
							cnt = cnt + 1;
						}
						if( rc2 != 0 ){
							continue;
						}
						// A failed rpcNdmcall moves on to the next host without retryToConnect.
						if( rc != 0 ){
							m_cltrpc.srvClose();
							continue;
						}

						//SRVCLOSE処理
						m_cltrpc.srvClose();

						//SRVOPEN処理(SCDのアドレスに対して)
						m_con_seq = 3;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						// The server is reached at m_scd_address and m_get_port as left in
						// m_cltrpc after rpcNdmcall.
						rc = m_cltrpc.srvOpen( m_cltrpc.m_scd_address, m_cltrpc.m_get_port );
						if( rc != 0 ){
							continue;
						}

						//非同期メッセージ受信有無設定
						if( (m_xrep_bh_representations & 65536L
							)
							==
							65536L ){
							// 1 when bit 0x10000 of m_xrep_bh_representations is set, else 0;
							// 0x10005 gives 1.
							byteoder = 1;
						} else {
							byteoder = 0;
						}
						// The connected address is the one from rpcNdmcall, and its first byte
						// decides the loopback flag again.
						m_other_ip = m_cltrpc.m_scd_address;
						if( m_other_ip.getAddress()[0] == 127 ){
							m_loopback_access = true;
						}else{
							m_loopback_access = false;
						}
						m_srvport = m_cltrpc.m_get_port;

						// SCD 接続した、と判断
						m_scdcnct_f = true;

						real_send_len = m_cltgetsend.getSendSizeCONNECT();
						real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
						try{
							real_send_len = m_cltrpcpr.setPrmCONNECT(  );
						}catch( CltException e ){
							m_cltrpc.srvClose();
							throw e;
						}
						rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );
						int rc3 = 0;
						cnt = 0;
						while(  (cnt < m_cltenv.m_cnctrtycount )
								&&
								(  (rc == -2456 )
								|| (rc == -2433 ))  ){
							m_cltrpc.srvClose();
							if( m_cltenv.m_cnctrtywaittime > 0 ){
								try {
									Thread.sleep(m_cltenv.m_cnctrtywaittime*1000);
								} catch (InterruptedException e) {
								}
							}

							m_con_seq = 3;
							m_con_time[2] = null;
							m_clt_send_ip[2] = null;
							m_clt_send_port[2] = 0;
							m_srv_recv_ip[2] = null;
							m_srv_recv_port[2] = 0;
							m_acp_time[2] = null;
							m_clt_recv_ip[2] = null;
							m_clt_recv_port[2] = 0;
							m_srv_send_ip[2] = null;
							m_srv_send_port[2] = 0;
							rc3 = m_cltrpc.srvOpen( m_cltrpc.m_scd_address, m_cltrpc.m_get_port );
							if( rc3 != 0 ){
								break;
							}
							rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );							
							cnt = cnt + 1;
						}
						if( rc3 != 0 ){
							continue;
						}
						if( rc != 0 ){
							m_cltrpc.srvClose();
							try{
								// retryToConnect(0) reopens the m_other_ip and m_srvport set just
								// above.
								rc = retryToConnect(0);
							}catch( CltException e ){
								m_cltrpc.srvClose();
								throw e;
							}
							if( rc != 0 ){
								m_cltrpc.srvClose();
								continue;
							}
						}
						m_cltsqlana.analyzeCONNECT();
						if( m_sqlcode != 0 ){
							m_cltrpc.srvClose();
							rc = -1;
							continue;
						}
						if( m_authtype != 0 ){
							// CHCT実行要求
							rc = callCHCT();
							if( rc == 0 ){
								break;
							} else {
								m_errtrace.append("KFPZ03000-I Error inform"
									+ "ation, type=INNER OPERATION, inf="
									+ "CHCT\n");
								m_cltrpc.srvClose();
								if( m_sqlcode == -1080004 ){
									break;
								}
							}
						} else {
							break;
						}
					}
					if( rc != 0 ){
						throw new CltException( m_sqlerrmc, m_sqlstate, 
							m_sqlcode, m_errtrace );
					}

					//キープアライブのサービス開始
					if( ( m_cltenv.m_kalvl == 1 ) ||
						( m_cltenv.m_kalvl == 11 ) ||
						( m_cltenv.m_kalvl == 2 ) ||
						( m_cltenv.m_kalvl == 12 ) ){
						startKeepAlive();
					}

					m_connectflag = true;    //接続済みフラグON
					m_kawarning = false;
					m_rootap_bk = null;
					if( m_userinf1 != null ){
						m_userinf1_flg = true;
					}
					if( m_userinf2 != null ){
						m_userinf2_flg = true;
					}
					if( m_userinf3 != null ){
						m_userinf3_flg = true;
					}
					return;
				}

				//ホスト名定義数の取得
				int split_fes_host = 0;
				// Plain host list: each host runs three stages, rpcRdmcall and rpcNdmcall at the
				// name port, then the connect to the address they return.
				split_fes_host = m_cltenv.getSplitHost(m_cltenv.m_host);

				//要求サーバタイプの補正(BDM)
				m_server_type[0] = 0x00;

				//接続処理
				for( int i=0; i < split_fes_host ; ++i ){
					m_sqlcode = 0;
					String fesgrp = m_cltenv.m_hostorg[i];

					// InetAddress取得
					InetAddress addr = null;
					try{
						addr = InetAddress.getByName( fesgrp );
					}catch( UnknownHostException e ){
						m_errtrace.append("KFPZ02444-E Communication erro"
							+ "r, func=InetAddress.getByName("
							+ fesgrp + "), errno=UnknownHostException"
							+ "\n");
						m_kfpa11723inf1 = "API:InetAddress.getByName,"
						+ "EXCEPTION:UnknownHostException";
						m_cltrpc.m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER "
							+ "OPERATION, inf=" + e.toString() + "\n" );
						m_sqlcode = -723;
						m_sqlstate = getSqlState( m_sqlcode,null );
						m_sqlerrmc = "KFPA11723-E Communication"
						+ " error occurred, reason=INIT ERROR";
						rc = -1;
						continue;
					}

					// Kept for retryToConnect(1), which repeats the whole chain against this host.
					m_retry_cnct_host_add = addr;

					if( m_cltenv.m_cltbindloopbackaddr == 89 ){
						//受信ポートの再バインド要否判定
						if(((addr.getAddress()[0] != 127 &&
							!m_loopback_1st)
							||
							(m_bind_loopback))
							==
							false ||
							((addr.getAddress()[0] != 127 ||
							m_loopback_1st) &&
							m_bind_loopback) ){
							try{
								if( m_cltrpc.m_cltcom.m_server_socket
									!= null ){
									m_cltrpc.m_cltcom.m_server_socket.
									close();
								}
							}catch( IOException e ){
							}
							m_loopback_1st = false;
							m_cltrpc.m_cltcom.m_server_socket =
								null;
							if( m_cltenv.m_cltrcvport <
								m_cltenv.m_cltrcvport2 ){
								int rdmport =
									((int)(Math.random() *
									100000));
								int bindport =
									m_cltenv.m_cltrcvport + 
									(rdmport %
									(m_cltenv.m_cltrcvport2 -
									m_cltenv.m_cltrcvport + 1));
								int retryport = bindport;
								while( true ){
									m_cltrpc.m_cltcom.
									m_server_socket = null;
									try{
										InetSocketAddress inad_local;
										if( addr.getAddress()[0] ==
											127 )
											inad_local = new
											InetSocketAddress
											(addr,bindport );
										else
											inad_local = new
											InetSocketAddress
											(bindport );
										m_cltrpc.m_cltcom.comBind(
										inad_local );
									}catch( IOException e ){
										if( (
											(bindport+1 <=
											m_cltenv.m_cltrcvport2 ) &&
											(bindport+1 == retryport) ) ||
											(
											(bindport+1 >
											m_cltenv.m_cltrcvport2) &&
											(m_cltenv.m_cltrcvport ==
											retryport ) ) ){
											m_errtrace.append(
												"KFPZ02444-E Co"
												+ "mmunication e"
												+ "rror, func=c"
												+ "omBind("+
												bindport + "), e"
												+ "rrno=IOExcept"
												+ "ion\n");
											m_kfpa11723inf1 =
												"API:CltCom.comB"
												+ "ind,EXCEPTION"
												+ ":IOException";
											m_errtrace.append(
												"KFPZ03000-I Er"
												+ "ror informati"
												+ "on, type=INNE"
												+ "R OPERATION,"
												+ " inf=" +
												e.toString() + "\n");
										}
									}
									if( m_cltrpc.m_cltcom.
										m_server_socket != null ){
										break;
									}
									bindport++;
									if( bindport >
										m_cltenv.m_cltrcvport2 ){
										bindport =
											m_cltenv.m_cltrcvport;
									}
									if( bindport == retryport ){
										break;
									}
								}
							}else{
								m_cltrpc.m_cltcom.m_server_socket = null;
								int bindport = m_cltenv.m_cltrcvport;
								try{
									InetSocketAddress inad_local;
									if(addr.getAddress()[0] == 127 )
										inad_local =
											new InetSocketAddress
											( addr, bindport );
									else
										inad_local =
											new InetSocketAddress
											( bindport );
									m_cltrpc.m_cltcom.comBind(
									inad_local );
								}catch( IOException e ){
									m_errtrace.append(
										"KFPZ02444-"
										+ "E Communi"
										+ "cation err"
										+ "or, func=c"
										+ "omBind("+
										bindport + "), "
										+ "errno=IOEx"
										+ "ception\n");
									m_kfpa11723inf1 =
										"API:CltCom.co"
										+ "mBind,EXCEPT"
										+ "ION:IOExcept"
										+ "ion";
									m_errtrace.append(
										"KFPZ03000-I E"
										+ "rror informa"
										+ "tion, type=I"
										+ "NNER OPERATI"
										+ "ON, inf="
										+ e.toString() + "\n");
								}
							}
							if( m_cltrpc.m_cltcom.m_server_socket ==
								null ){
								m_sqlcode = -723;
								m_sqlstate = getSqlState( m_sqlcode,
								null );
								m_sqlerrmc = "KFPA11723-E Communic"
								+ "ation error occurred, reason="
								+ "INIT ERROR";
								m_loopback_1st = true;
								throw new CltException( m_sqlerrmc,
									m_sqlstate, m_sqlcode, m_errtrace );
							}
							if( addr.getAddress()[0] == 127 )
								m_bind_loopback = true;
							else
								m_bind_loopback = false;
							m_cltrpc.recv_port =
								m_cltrpc.m_cltcom.m_server_socket.
								getLocalPort();
						}
					}
					//RRUN-MANAGER接続時処理
					m_con_seq = 1;	//SRVOPEN
					// Stage 1 clears all three slots.
					m_con_time[0] = null;
					m_clt_send_ip[0] = null;
					m_clt_send_port[0] = 0;
					m_srv_recv_ip[0] = null;
					m_srv_recv_port[0] = 0;
					m_acp_time[0] = null;
					m_clt_recv_ip[0] = null;
					m_clt_recv_port[0] = 0;
					m_srv_send_ip[0] = null;
					m_srv_send_port[0] = 0;
					m_con_time[1] = null;
					m_clt_send_ip[1] = null;
					m_clt_send_port[1] = 0;
					m_srv_recv_ip[1] = null;
					m_srv_recv_port[1] = 0;
					m_acp_time[1] = null;
					m_clt_recv_ip[1] = null;
					m_clt_recv_port[1] = 0;
					m_srv_send_ip[1] = null;
					m_srv_send_port[1] = 0;
					m_con_time[2] = null;
					m_clt_send_ip[2] = null;
					m_clt_send_port[2] = 0;
					m_srv_recv_ip[2] = null;
					m_srv_recv_port[2] = 0;
					m_acp_time[2] = null;
					m_clt_recv_ip[2] = null;
					m_clt_recv_port[2] = 0;
					m_srv_send_ip[2] = null;
					m_srv_send_port[2] = 0;
					rc = m_cltrpc.srvOpen( addr, m_cltenv.m_nameport );
					if( rc != 0 ){
						continue;
					}

					//RDMコール発行
					rc = m_cltrpc.rpcRdmcall( m_cltenv.m_cltapname );
					// rpcRdmcall, called with the client AP name, is retried on -2456 and -2433
					// like the other stages.
					int rc2 = 0;
					int cnt = 0;
					while(  (cnt < m_cltenv.m_cnctrtycount )
							&&
							(  (rc == -2456 )
							|| (rc == -2433 ))  ){
						m_cltrpc.srvClose();
						if( m_cltenv.m_cnctrtywaittime > 0 ){
							try {
								Thread.sleep(m_cltenv.m_cnctrtywaittime*1000);
							} catch (InterruptedException e) {
							}
						}

						m_con_seq = 1;	//SRVOPEN
						m_con_time[0] = null;
						m_clt_send_ip[0] = null;
						m_clt_send_port[0] = 0;
						m_srv_recv_ip[0] = null;
						m_srv_recv_port[0] = 0;
						m_acp_time[0] = null;
						m_clt_recv_ip[0] = null;
						m_clt_recv_port[0] = 0;
						m_srv_send_ip[0] = null;
						m_srv_send_port[0] = 0;
						m_con_time[1] = null;
						m_clt_send_ip[1] = null;
						m_clt_send_port[1] = 0;
						m_srv_recv_ip[1] = null;
						m_srv_recv_port[1] = 0;
						m_acp_time[1] = null;
						m_clt_recv_ip[1] = null;
						m_clt_recv_port[1] = 0;
						m_srv_send_ip[1] = null;
						m_srv_send_port[1] = 0;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						rc2 = m_cltrpc.
							srvOpen( addr, m_cltenv.m_nameport );
						if( rc2 != 0 ){
							break;
						}
						rc = m_cltrpc.rpcRdmcall( m_cltenv.m_cltapname );
						cnt = cnt + 1;
					}
					if( rc2 != 0 ){
						continue;
					}
					// A failed rpcRdmcall moves on to the next host.
					if( rc != 0 ){
						m_cltrpc.srvClose();
						continue;
					}

					//RRUN-MANAGERのCLOSE処理
					m_cltrpc.srvClose();

					//RRUN-MANAGER接続時処理2
					m_con_seq = 2;		//NDMコール 送信
					m_con_time[1] = null;
					m_clt_send_ip[1] = null;
					m_clt_send_port[1] = 0;
					m_srv_recv_ip[1] = null;
					m_srv_recv_port[1] = 0;
					m_acp_time[1] = null;
					m_clt_recv_ip[1] = null;
					m_clt_recv_port[1] = 0;
					m_srv_send_ip[1] = null;
					m_srv_send_port[1] = 0;
					m_con_time[2] = null;
					m_clt_send_ip[2] = null;
					m_clt_send_port[2] = 0;
					m_srv_recv_ip[2] = null;
					m_srv_recv_port[2] = 0;
					m_acp_time[2] = null;
					m_clt_recv_ip[2] = null;
					m_clt_recv_port[2] = 0;
					m_srv_send_ip[2] = null;
					m_srv_send_port[2] = 0;
					// Stage 2 reopens the same host at the name port for rpcNdmcall.
					rc = m_cltrpc.srvOpen( addr, m_cltenv.m_nameport );
					if( rc != 0 ){
						continue;
					}

					//NDMコール発行
					rc = m_cltrpc.rpcNdmcall();
					int rc3 = 0;
					cnt = 0;
					while(  (cnt < m_cltenv.m_cnctrtycount )
							&&
							(  (rc == -2456 )
							|| (rc == -2433 ))  ){
						m_cltrpc.srvClose();
						if( m_cltenv.m_cnctrtywaittime > 0 ){
							try {
								Thread.sleep(
									m_cltenv.m_cnctrtywaittime*1000);
							} catch (InterruptedException e) {// NOPMD
							}
						}

						m_con_seq = 2;	//NDMコール 送信
						m_con_time[1] = null;
						m_clt_send_ip[1] = null;
						m_clt_send_port[1] = 0;
						m_srv_recv_ip[1] = null;
						m_srv_recv_port[1] = 0;
						m_acp_time[1] = null;
						m_clt_recv_ip[1] = null;
						m_clt_recv_port[1] = 0;
						m_srv_send_ip[1] = null;
						m_srv_send_port[1] = 0;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						rc3 = m_cltrpc.
							srvOpen( addr, m_cltenv.m_nameport );
						if( rc3 != 0 ){
							break;
						}
						rc = m_cltrpc.rpcNdmcall();
						cnt = cnt + 1;
					}
					if( rc3 != 0 ){
						continue;
					}
					if( rc != 0 ){
						m_cltrpc.srvClose();
						continue;
					}

					//SRVCLOSE処理
					m_cltrpc.srvClose();

					//SRVOPEN処理(SCDのアドレスに対して)
					m_con_seq = 3;
					m_con_time[2] = null;
					m_clt_send_ip[2] = null;
					m_clt_send_port[2] = 0;
					m_srv_recv_ip[2] = null;
					m_srv_recv_port[2] = 0;
					m_acp_time[2] = null;
					m_clt_recv_ip[2] = null;
					m_clt_recv_port[2] = 0;
					m_srv_send_ip[2] = null;
					m_srv_send_port[2] = 0;
					rc = m_cltrpc.
						srvOpen( m_cltrpc.m_scd_address,
						m_cltrpc.m_get_port );
					if( rc != 0 ){
						continue;
					}

					//非同期メッセージ受信有無設定
					if( (m_xrep_bh_representations & 65536L
						)
						==
						65536L ){
						byteoder = 1;
					} else {
						byteoder = 0;
					}

					m_other_ip = m_cltrpc.m_scd_address;
					if( m_other_ip.getAddress()[0] == 127 ){
						m_loopback_access = true;
					}else{
						m_loopback_access = false;
					}
					m_srvport = m_cltrpc.m_get_port;
					// Unlike the other branches, the server name is the one returned through
					// rpcNdmcall.
					m_srvname = m_cltrpc.m_get_srvname;

					// m_scdcnct_f is false only in this branch and in retryToConnect(1).
					m_scdcnct_f = false;

					real_send_len = m_cltgetsend.getSendSizeCONNECT();
					real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
					try{
						real_send_len = m_cltrpcpr.setPrmCONNECT(  );
					}catch( CltException e ){
						m_cltrpc.srvClose();
						throw e;
					}
					rc = m_cltrpc.
						rpc1stCall( real_send_len, real_recv_len );
					int rc4 = 0;
					cnt = 0;
					while(  (cnt < m_cltenv.m_cnctrtycount )
							&&
							(  (rc == -2456 )
							|| (rc == -2433 ))  ){
						m_cltrpc.srvClose();
						if( m_cltenv.m_cnctrtywaittime > 0 ){
							try {
								Thread.sleep(
									m_cltenv.m_cnctrtywaittime*1000);
							} catch (InterruptedException e) {// NOPMD
							}
						}

						m_con_seq = 3;
						m_con_time[2] = null;
						m_clt_send_ip[2] = null;
						m_clt_send_port[2] = 0;
						m_srv_recv_ip[2] = null;
						m_srv_recv_port[2] = 0;
						m_acp_time[2] = null;
						m_clt_recv_ip[2] = null;
						m_clt_recv_port[2] = 0;
						m_srv_send_ip[2] = null;
						m_srv_send_port[2] = 0;
						rc4 = m_cltrpc.
							srvOpen( m_cltrpc.m_scd_address,
							m_cltrpc.m_get_port );
						if( rc4 != 0 ){
							break;
						}
						rc = m_cltrpc.
							rpc1stCall( real_send_len, real_recv_len );
						cnt = cnt + 1;
					}
					if( rc4 != 0 ){
						continue;
					}

					if( rc != 0 ){
						m_cltrpc.srvClose();
						try{
							// retryToConnect(1) redoes all three stages against
							// m_retry_cnct_host_add.
							rc = retryToConnect(1);
						}catch( CltException e ){
							m_cltrpc.srvClose();
							throw e;
						}
						if( rc != 0 ){
							m_cltrpc.srvClose();
							continue;
						}
					}
					m_cltsqlana.analyzeCONNECT();
					if( m_sqlcode != 0 ){
						m_cltrpc.srvClose();
						rc = -1;
						continue;
					}
					if( m_authtype != 0 ){
						// CHCT実行要求
						rc = callCHCT();
						if( rc == 0 ){
							break;
						} else {
							m_errtrace.append("KFPZ03000-I Error "
								+ "information, type=INNER OPERATION"
								+ ", inf=CHCT\n");
							m_cltrpc.srvClose();
							if( m_sqlcode == -1080004 ){
								break;
							}
						}
					} else {
						break;
					}
				}
				if( rc != 0 ){
					throw new CltException(m_sqlerrmc, m_sqlstate, 
						m_sqlcode, m_errtrace );
				}

				//キープアライブのサービス開始
				if( ( m_cltenv.m_kalvl == 1 ) ||
					( m_cltenv.m_kalvl == 11 ) ||
					( m_cltenv.m_kalvl == 2 ) ||
					( m_cltenv.m_kalvl == 12 ) ){
					startKeepAlive();
				}

				m_connectflag = true;//接続済みフラグON
				m_kawarning = false;
				m_rootap_bk = null;
				if( m_userinf1 != null ){
					m_userinf1_flg = true;
				}
				if( m_userinf2 != null ){
					m_userinf2_flg = true;
				}
				if( m_userinf3 != null ){
					m_userinf3_flg = true;
				}
				return;
			}

			// Server type 2: each host gets an RD open at the name port and an RD connect; there
			// is no CHCT, keep-alive or user information handling.
			int split_mbes_host = 0;
			String mbes_host = null;
			// Starts true, so an empty host list leaves the loop without an error and the
			// connection marked as made.
			boolean rdrc = true;

			split_mbes_host = m_cltenv.getSplitHost(m_cltenv.m_host);
			for( int i=0; i < split_mbes_host ; ++i ){
				m_sqlcode = 0;
				mbes_host = m_cltenv.m_hostorg[i];
				InetAddress addr = null;

				// InetAddress取得
				try{
					addr = InetAddress.getByName( mbes_host );
				}catch( UnknownHostException e ){
					m_errtrace.append("KFPZ02444-E Communication erro"
						+ "r, func=InetAddress.getByName("
						+ mbes_host + "),errno=UnknownHostException"
						+ "\n");
					m_kfpa11723inf1 = "API:InetAddress.getByName,"
					+ "EXCEPTION:UnknownHostException";
					m_cltrpc.m_cltcon.m_errtrace.append(
						"KFPZ03000-I Error information, type=INNER "
						+ "OPERATION, inf=" + e.toString() );
					m_sqlcode = -723;
					m_sqlstate = getSqlState( m_sqlcode,null );
					m_sqlerrmc = "KFPA11723-E Communication"
					+ " error occurred, reason=INIT ERROR";
					rdrc = false;
					continue;
				}
				// Only slot 0 is cleared for the RD open.
				m_con_time[0] = null;
				m_clt_send_ip[0] = null;
				m_clt_send_port[0] = 0;
				m_srv_recv_ip[0] = null;
				m_srv_recv_port[0] = 0;
				// A failed open closes the RD session and moves on to the next host.
				rdrc = ((CltRDControl)m_cltrpc).rpcRDOpen( addr,
					m_cltenv.m_nameport );
				if( rdrc == false ){
					((CltRDControl)m_cltrpc).rpcRDClose();
					continue;
				}
				m_cltrpc.m_get_feshost = mbes_host;
				//接続先サーバIPアドレス、ポート番号退避
				m_other_ip = addr;
				m_srvport = m_cltenv.m_nameport;
				real_send_len = m_cltgetsend.getSendSizeCONNECT(  );
				real_recv_len = m_cltgetrecv.getRecvSizeCONNECT(  );
				try{
					real_send_len = m_cltrpcpr.setPrmCONNECT(  );
				}
				catch( CltException e ){
					m_cltrpc.srvClose();
					throw e;
				}
				rdrc = ((CltRDControl)m_cltrpc).rpcRDConnect(
					real_send_len,real_recv_len );
				if( rdrc == false ){
					((CltRDControl)m_cltrpc).rpcRDClose();
					continue;
				}
				// An error in the connect reply closes the session and tries the next host.
				m_cltsqlana.analyzeCONNECT();
				if( m_sqlcode != 0 ){
					((CltRDControl)m_cltrpc).rpcRDClose();
					rdrc = false;
					continue;
				}
				else{
					break;
				}
			}
			if( rdrc == false ){
				throw new CltException( m_sqlerrmc, m_sqlstate, 
					m_sqlcode, m_errtrace );
			}
			m_connectflag = true;
			m_kawarning = false;
		}
		finally
		{
			// Runs on every exit from the method, normal or by exception.
			if (m_sqlcode == -723 && m_kfpa11723inf1 != null)
			{
				m_sqlerrmc += ",inf1=" + m_kfpa11723inf1;
				m_kfpa11723inf1 = null;
			}
			// Back to 0 so later requests are not recorded as a login stage.
			m_con_seq = 0;
		}
	}

//****************************************************************************
//  sectionMgr(int, int)
//
//	セクション番号の取得・解放を行う（マルチスレッド対応）
//		i_cmd	=	1: 取得	2: 解放
//		i_secid	=	解放するセクション番号
//	戻り値
//		取得時はセクション番号、解放時は0、エラー時は-1
//****************************************************************************
	synchronized
	short	sectionMgr(int i_cmd, int i_secid)
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.sectionMgr]");
	
		/*
		 *	ローカル変数の初期化
		 */
		int		i;
		int		j;
		int		wk_dab_cnt;
		// wk_secid is the number of the bit under test, starting at 1 for the top bit of byte 0.
		short	wk_secid			= 1;
		int		wk_flag				= 128;

		int		wk1;

		wk1	= 255;  //0xff;

		/*
		 *	END_USER_SECTION を取得する
		 */
		if( i_cmd == 1 )
		{
			// Full bytes (0xff) are skipped eight numbers at a time, and in the first byte with a
			// free bit the bits are tested from 128 down. With byte 0 = 0xFF and byte 1 = 0xC0,
			// numbers 1 to 10 are taken, so 11 is returned and bit 0x20 of byte 1 set.
			for(i=0; i<512; i++)
			{
				if((master_secid[i] & wk1) != wk1)
				{
					for(j=0; j<8; j++)
					{
						if((master_secid[i] & wk_flag) != wk_flag)
						{
							wk_dab_cnt = wk_secid;
							master_secid[i] |= wk_flag;

							return((short)wk_dab_cnt);
						}

						wk_flag >>>= 1;
						wk_secid++;
					}
					wk_flag = 128;
				}
				else
				{
					wk_secid += 8;
				}
			}
			// All 4096 numbers are taken.
			return (-1);
		}
		/*
		 *	END_USER_SECTION を解放する
		 */
		else if( i_cmd == 2 )
		{
			// Numbers above 4096 are rejected; the caller must pass a number it holds, because the
			// bit is toggled rather than cleared.
			if(i_secid > 512*8) return(-1);

			// For 11: i = 10 / 8 = 1 and j = 3, so the mask is 128 >>> 2 = 0x20; a multiple of 8
			// gives j 8 and mask 1.
			i = (i_secid - 1) / 8;
			j = (i_secid % 8 == 0) ? 8 : i_secid % 8;

			wk_flag = wk_flag >>> j -1;
			master_secid[i] ^= wk_flag;

			return(0);
		}
		else
		{
			// Any other command returns -1.
			return(-1);
		}
	}

//****************************************************************************
//  reConnect()
//
//	リコネクト処理を実行する
//	RDS接続時は rpcRDClose でクローズする
//****************************************************************************

	void			reConnect()
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.reConnect]");

		// -735 has its own path: a fresh login with operation 13 whose exception is ignored, after
		// which -735 is put back, so the caller sees -735 whether or not the new login worked.
		if( m_sqlcode == -735 )		//*****KFPA11735-E
		{
			/*
			 *	オペレーションを退避して接続する
			 */
			m_connect_mode	= 3			;
			// Option 2 and connect mode 3 mark this kind of reconnect, and the rollback count
			// grows by one.
			m_option		= 2	;
			m_trn_roll_cnt++				;

			// The operation in progress is restored in the finally block.
			int w_op = m_operation;
			m_operation = 13	;

			try
			{
				multi_connect();
			}
			catch(CltException e)
			{
			}
			finally
			{
				m_operation = w_op;
			}

			// Cleared so getServerId describes the new server.
			m_srvID = null;

			// The trace line names the new host, port and server when the login worked, and empty
			// values otherwise.
			if( m_connectflag )
			{
				m_errtrace.append(
				"KFPZ03000-I"	+ " " +
				"Error information"		+ ", " +
				"type=SERVER INFO"		+ ", " +
				"inf=Server changed to host(CURHOST="	+ m_cltrpc.m_get_feshost	+ ")"	+ " " +
				"port("		+ ":CURPORT="	+ m_srvport		+ ")"	+ " " +
				"svg("		+ ":SVRNAME="	+ m_cltrpc.m_get_srvname + ")"	+ " " +
				"cnctno("	+ ":CNCTNO="	+ m_cnct_count	+ ")"	+ " " +
				"svrpid("	+ ":SVRPID="	+ m_srvpid		+ ")"			+ "\n");
			}
			else
			{
				m_errtrace.append("KFPZ03000-I Error information, type=SERVER INFO, inf=Server changed to host()"	+ " " + "port(0) svg() cnctno(0) svrpid(0)"	+ "\n");
			}

			m_sqlcode	= -735;
			m_sqlstate	= getSqlState(m_sqlcode, null);	// get SQLSTATE(SQLCODE=-735)
			m_sqlerrmc	= "KFPA11735-E FES(SDS) canceled";
			return;
		}

		// Every other case first closes the current session with the close method of the server
		// type.
		if( m_cltenv.m_srvtype != 2 )
			m_cltrpc.srvClose();
		else
			((CltRDControl)m_cltrpc).rpcRDClose();
			
		// During a login (operation 13), the listed communication and timeout codes lead to
		// autoReconnect when not in XA mode or maintenance, auto reconnect is 'Y' and bit 1 of
		// m_rctiming is set.
		if( m_operation == 13 )
		{
			/*
			 *	自動再接続する
			 */
			if((m_sqlcode==-723) || (m_sqlcode==-722) || (m_sqlcode==-720) || 
			   (m_sqlcode==-732) || (m_sqlcode==-728) ) 
			{
				if( !m_xa_mode && !m_maintenance && m_cltenv.m_autoreconnect == 'Y' &&
					(m_cltenv.m_rctiming & 1) != 0 )
					autoReconnect();
			}
			/*
			 *	待ち合わせ接続を行う
			 */
			if( (m_maintenance || (m_sqlcode==-1700/*KFPA19700-E*/)) && !m_xa_mode )
			{
				/*
				 *	保守中の場合
				 */
				m_retry_sqlcode		= m_sqlcode;
				// Saved so suspendToConnect can report this error on timeout.
				m_retry_sqlstate	= new String(m_sqlstate);
				m_retry_sqlerrmc	= new String(m_sqlerrmc);

				suspendToConnect();
			}
		}
		else
		{
			/*
			 *	自動再接続する
			 */
			if((m_sqlcode==-723) || (m_sqlcode==-722) || (m_sqlcode==-720) || 
			   (m_sqlcode==-732) || (m_sqlcode==-728) || (m_sqlcode==-563) ) 
			{
				// Outside a login -563 is handled too; m_p_d_clt_trnsts 0 allows autoReconnect
				// when the chosen m_rctiming bit is set, 1 only resets the status to 0 without
				// reconnecting, and other values do nothing.
				if( !m_xa_mode && !m_maintenance && m_cltenv.m_autoreconnect == 'Y' )
				{
					switch( m_p_d_clt_trnsts )
					{
						case	0				:
									int tmp_rctiming;
									// m_rctiming 1 selects bit 2, anything else bit 4; with
									// m_cltenv.m_rctiming 6 both choices reconnect.
									tmp_rctiming = (m_rctiming == 1)
												? 2
												: 4;
									if((m_cltenv.m_rctiming & tmp_rctiming) != 0)
										autoReconnect();					            
									break;

						case	1				:
									m_p_d_clt_trnsts = 0;
									break;

						default					:
									break;
					}
				}
			}
			/*
			 *	待ち合わせ接続を行う
			 */
			if( (m_maintenance || (m_sqlcode==-1700/*KFPA19700-E*/ && m_p_d_clt_trnsts != 2)) && !m_xa_mode )
			{
				/*
				 *	保守中の場合
				 */
				m_retry_sqlcode		= m_sqlcode;
				// Outside a login, status 2 keeps a -1700 error from waiting; maintenance still
				// waits.
				m_retry_sqlstate	= new String(m_sqlstate);
				m_retry_sqlerrmc	= new String(m_sqlerrmc);

				// The session is closed again before the wait starts.
				m_cltrpc.srvClose();

				suspendToConnect();
			}
		}		
	}


	/*
	 *	自動再接続処理
	 */
	void	autoReconnect()
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.autoReconnect]");

		// The start of the reconnect is traced only once per request.
		if(m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time == null)				// トレース
			m_cltrc.m_rcnct_s_time = new Date();									// 再接続時間
		// SQL開始時刻がセットされていない場合に現在時刻をセットする
		if( m_sql_startsec == 0 )
		{
			// The wait starts now unless an earlier step already set m_sql_startsec.
			Date c1 = new Date();
			m_sql_startsec = c1.getTime()/1000;
			c1 = null;
		}
		if( m_sqlerrmc != null )
		{
			// The error that triggered the reconnect is kept in the trace.
			m_errtrace.append(m_sqlerrmc + "\n");
		}		
		// The notice is printed for every reconnect outside a login, and during a login only when
		// m_rcexecount is 0.
		if( m_operation != 13 || m_rcexecount == 0 )
			JdbMethodTrace.printMethodTrace(
				"KFPZ02445-I"	+ " " +
				"Client information"		+ ", " +
				"Type=Reconnect"	+ ", " +
				"Inf=AUTO_RECONNECT"	+ "," +
				"number=" + m_cltenv.m_rccount	+ "," +
				"interval=" + m_cltenv.m_rcinterval, System.currentTimeMillis(), m_con, m_errtrace, null);

		// Option 3 and connect mode 4 mark an automatic reconnect; operation 13 is used for the
		// logins and restored in the finally block.
		m_option		= 3		;
		/*
		 *	オペレーションを退避する
		 */
		m_connect_mode	= 4;
		int w_op	= m_operation						;
		m_operation	= 13					;

		try
		{
			// During a login the count starts at m_rcexecount, otherwise at 0, and runs up to
			// m_rccount attempts, each preceded by a sleep of m_rcinterval seconds.
			for(int i = (w_op == 13) ? m_rcexecount : 0; i < m_cltenv.m_rccount; i++)
			{
				// Each later attempt adds the previous failure to the trace.
				if(i != 0 && m_sqlerrmc != null)
				{
					m_errtrace.append(m_sqlerrmc + "\n");
				}

				try
				{
					Thread.sleep(m_cltenv.m_rcinterval*1000);
				}
				catch (InterruptedException e) {}

				/*
				 *	Waittime 値を超えるか?
				 */
				if( w_op != 13 )
				{
					// Outside a login a non-zero m_cwaittime bounds the whole wait: started at
					// 1000 s with a limit of 30, an attempt at 1031 s stops with -732.
					if( m_cltenv.m_cwaittime != 0 )
					{
						Date c1 = new Date();
						if( c1.getTime()/ 1000 - m_sql_startsec >= m_cltenv.m_cwaittime )
						{
							//*****KFPA11732-E
							m_sqlcode	= -732								;
							m_sqlstate	= getSqlState(m_sqlcode, null)		;	// get SQLSTATE(SQLCODE=-732)
			                m_sqlerrmc	= "KFPA11732-E Time over, no response from HiRDB" +
												",WAITTIME=" +
												m_cltenv.m_cwaittime						;
							c1 = null;
							break;
						}
						c1 = null;
					}
				}

				/*
				 *	接続する
				 */
				try
				{
					multi_connect();
				}
				catch(CltException e)
				{
					// A failed login tries again after the next sleep.
					continue;
				}

				// A successful login clears the maintenance and retry state.
				m_maintenance			= false				;
				m_suspend_time2			= 0					;
				m_suspend_time3			= 0					;
				m_retry_code			= 0					;
				m_retry_sqlcode			= 0					;
				m_retry_sqlstate		= null				;
				m_retry_sqlerrmc		= null				;
				m_srvID					= null				;

				if(m_cltenv.m_rctrace != -1)					// トレース
				{
					m_cltrc.m_rcnct_e_time = new Date();		// 再接続時間
					m_cltrc.m_cnctinf_a = m_srvname + ":" + m_cnct_count + ":" + m_srvpid; // トレース
					m_cltrc.m_result = " S ";					// トレース
				}
				return;
			}

			/*
			 *	保守中の場合
			 */
			if( m_maintenance )
				m_retry_factor = 1;

			// All attempts failed or the time ran out; m_sqlcode holds the last error.
			if(m_cltenv.m_rctrace != -1)					// トレース
			{
				m_cltrc.m_rcnct_e_time = new Date();		// 再接続時間
				m_cltrc.m_result = " F ";					// トレース
			}
		}
		finally
		{
			m_operation	= w_op	;
		}

		return;
	}

	/*
	 *	待ち合わせ接続処理
	 */
	void	suspendToConnect()
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.suspendToConnect]");
		int		i;
		// The start of the wait is traced only once per request.
		if(m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time == null)			// トレース
			m_cltrc.m_rcnct_s_time = new Date();								// 再接続時間
		// SQL開始時刻がセットされていない場合に現在時刻をセットする
		if( m_sql_startsec == 0 )
		{
			Date c1 = new Date();
			m_sql_startsec = c1.getTime()/1000;
			c1 = null;
		}

		m_option		= 3		;
		/*
		 *	待ち時間を決定する
		 */
		if(m_suspend_time1 == 0 && (m_suspend_time2 != 0 || m_suspend_time3 != 0))
		{
			// m_suspend_time2 is preferred over m_suspend_time3, and outside a login a non-zero
			// m_cwaittime caps it: m_cwaittime 60 with m_suspend_time2 300 gives 60.
			if( m_suspend_time2 != 0 )
			{
				if( m_cltenv.m_cwaittime != 0 && m_operation != 13 )
					m_suspend_time1 = m_cltenv.m_cwaittime < m_suspend_time2 ? m_cltenv.m_cwaittime : m_suspend_time2;
				else
					m_suspend_time1 = m_suspend_time2;
			}
			else
			{
				if( m_cltenv.m_cwaittime != 0 && m_operation != 13 )
					m_suspend_time1 = m_cltenv.m_cwaittime < m_suspend_time3 ? m_cltenv.m_cwaittime : m_suspend_time3 ;
				else
					m_suspend_time1 = m_suspend_time3;
			}
		}
		else if(m_suspend_time1 != 0 && m_retry_factor == 2)
		{
			// After retryToConnect (factor 2), the limit goes back to m_suspend_time2.
			m_suspend_time1 = m_suspend_time2;
		}

		/*
		 *	オペレーションを退避する
		 */
		m_retry_factor = 1;
		// Connect mode 4 and operation 13 during the attempts; the operation is restored in the
		// finally block.
		m_connect_mode	= 4;
		int w_op	= m_operation					;
		m_operation	= 13;

		try
		{		
			do
			{
				try
				{
					// Each round sleeps one second before checking the time; with a limit of 0 the
					// first check already times out.
					Thread.sleep(1*1000);
				}
				catch (InterruptedException e) {}

				/*
				 *	待ち時間を超えるか?
				 */
				Date c1 = new Date();
				if(c1.getTime()/ 1000 - m_sql_startsec >= m_suspend_time1)
				{
					c1 = null;

					i = 0;
					// These while loops run at most once and act as if statements: a non-zero
					// m_cwaittime no larger than the limit, outside a login, reports -732.
					while( m_cltenv.m_cwaittime != 0 && m_cltenv.m_cwaittime <= m_suspend_time1 && w_op != 13 )
					//*****KFPA11732-E
					{
						m_sqlcode	= -732								;	//
						m_sqlstate	= getSqlState(m_sqlcode, null)	;	// get SQLSTATE(SQLCODE=-732)
						m_sqlerrmc	= "KFPA11732-E Time over, no response from HiRDB" +
											",WAITTIME=" + m_cltenv.m_cwaittime			;
						i++;
						break;
					}

					if(i == 0)
					{
						//*****KFPA19700-E
						int j = 0;
						// Otherwise a saved -1700 error is reported as it was, and any other case
						// as -1700 with m_retry_code.
						while( m_retry_sqlcode == -1700 )
						{
							m_sqlcode			= m_retry_sqlcode					;
							m_sqlstate			= new String(m_retry_sqlstate)		;
							m_sqlerrmc			= new String(m_retry_sqlerrmc)		;
							j++;
							break;
						}

						if(j == 0)
						{
							//*****KFPA19700-E
							m_sqlcode	= -1700								;	//
							m_sqlstate	= getSqlState(m_sqlcode, null)	;	// get SQLSTATE(SQLCODE=-1700)
							m_sqlerrmc	= "KFPA19700-E HiRDB is under maintenance" +
												",code=" + 
												Short.toString(m_retry_code)	;
						}
					}

					// Saved retry data is cleared on timeout.
					m_retry_code		= 0		;
					m_retry_sqlcode		= 0		;
					m_retry_sqlstate	= null	;
					m_retry_sqlerrmc	= null	;

					if(m_cltenv.m_rctrace != -1)					// トレース
					{
						m_cltrc.m_rcnct_e_time = new Date();		// 再接続時間
						m_cltrc.m_result = " F ";					// トレース
					}
					break;
				}
				c1 = null;
				/*
				 *	接続する
				 */
				try
				{
					multi_connect();
				}
				catch(CltException e)
				{
					// A failed login goes back to sleep and check the time again.
					continue;
				}

				// A successful login clears the maintenance and retry state.
				m_maintenance			= false				;
				m_retry_code			= 0					;
				m_retry_sqlcode			= 0					;
				m_retry_sqlstate		= null				;
				m_retry_sqlerrmc		= null				;
				m_srvID					= null				;
	
				if(m_cltenv.m_rctrace != -1)					// トレース
				{
					m_cltrc.m_rcnct_e_time = new Date();		// 再接続時間
					m_cltrc.m_cnctinf_a = m_srvname + ":" + m_cnct_count + ":" + m_srvpid; // トレース
					m_cltrc.m_result = " S ";					// トレース
				}
				break;
			} while(true);
		
		}
		finally
		{
			m_operation	= w_op	;
		}

		return;
	}

	/*
	 *	リトライ接続
	 */
	int	retryToConnect(int server_flag)
		throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.retryToConnect]");

		/*
		 *	待ち時間を決定する
		 */	
		if( m_sqlcode == -932 && m_suspend_time1 == 0 && m_suspend_time2 != 0 )
		{
			// Only -932 is retried; the limit comes from m_suspend_time2 with the same m_cwaittime
			// cap as in suspendToConnect.
			if( m_cltenv.m_cwaittime != 0 && m_operation != 13 )
				m_suspend_time1 = m_cltenv.m_cwaittime < m_suspend_time2 ? m_cltenv.m_cwaittime : m_suspend_time2;
			else
				m_suspend_time1 = m_suspend_time2;
		}
		else if( m_sqlcode == -932 && m_suspend_time1 != 0 && m_retry_factor == 1 )
		{
			// After suspendToConnect (factor 1), the limit goes back to m_suspend_time2.
			m_suspend_time1 = m_suspend_time2;
		}
		else if( m_sqlcode != -932 ) 
		{
			// Any other code returns -1, and multi_connect tries the next entry.
			return -1;
		}

		// 1: 待ち時間で打ち切る 0: リトライ回数で打ち切る
		int	s_flag = 1;
		// Counted mode (s_flag 0) applies without a time limit, in XA mode, or when m_hatrnqueuing
		// is 'N'; with m_retrycount 0 nothing is tried.
		if(m_suspend_time1 == 0		||	m_xa_mode								||
		   m_cltenv.m_hatrnqueuing == 'N')
		{
			if(m_cltenv.m_retrycount ==  0)
				return -1;
			s_flag = 0;
		}
		// SQL開始時刻がセットされていない場合に現在時刻をセットする
		if( m_sql_startsec == 0 )
		{
			Date c1 = new Date();
			m_sql_startsec = c1.getTime()/1000;
			c1 = null;
		}				

		m_option		= 3		;
		// Factor 2 tells suspendToConnect that this routine set the limit.
		m_retry_factor = 2;
		int i=0;
		do
		{
			// Timed mode ends with -732 and -2 once the limit has passed; counted mode with
			// m_retrycount 2 tries with i = 1 and 2 and returns -2 at i = 3.
			if(s_flag == 1)
			{
				Date c1 = new Date();
				if(c1.getTime()/ 1000 - m_sql_startsec >= m_suspend_time1)
				{
					//*****KFPA11732-E
					m_sqlcode	= -732								;
					m_sqlstate	= getSqlState(m_sqlcode, null)	;	// get SQLSTATE(SQLCODE=-732)
					m_sqlerrmc	= "KFPA11732-E Time over, no response from HiRDB" ;
					m_retry_code		= 0		;
					m_retry_sqlcode		= 0		;
					m_retry_sqlstate	= null	;
					m_retry_sqlerrmc	= null	;
					c1 = null;
					return(-2);
				}
				c1 = null;
			}
			else
			{
				i++;
				if(i>m_cltenv.m_retrycount)
					return(-2);
			}

			/*	
			 *	再接続する
			 */
			int rc = 0;	
			m_sqlcode = 0;

			// server_flag 1 repeats all stages against m_retry_cnct_host_add; 0 only reopens
			// m_other_ip and m_srvport.
			if(server_flag == 1)
			{
				m_cltrpc.m_get_feshost	= null					;
				m_cltrpc.m_get_port		= m_cltenv.m_nameport	;		

				m_con_seq				= 1						;
				m_con_time[0]			= null					;
				m_clt_send_ip[0]		= null					;
				m_clt_send_port[0]		= 0						;
								
				m_srv_recv_ip[0]		= null					;
				m_srv_recv_port[0]		= 0						;
				m_acp_time[0]			= null					;
				m_clt_recv_ip[0]		= null					;
				m_clt_recv_port[0]		= 0						;
							
				m_srv_send_ip[0]		= null					;
				m_srv_send_port[0]		= 0						;
				
				m_con_time[1]			= null					;
				m_clt_send_ip[1]		= null					;
				m_clt_send_port[1]		= 0						;
								
				m_srv_recv_ip[1]		= null					;
				m_srv_recv_port[1]		= 0						;
				m_acp_time[1]			= null					;
				m_clt_recv_ip[1]		= null					;
				m_clt_recv_port[1]		= 0						;
							
				m_srv_send_ip[1]		= null					;
				m_srv_send_port[1]		= 0						;
				
				m_con_time[2]			= null					;
				m_clt_send_ip[2]		= null					;
				m_clt_send_port[2]		= 0						;
								
				m_srv_recv_ip[2]		= null					;
				m_srv_recv_port[2]		= 0						;
				m_acp_time[2]			= null					;
				m_clt_recv_ip[2]		= null					;
				m_clt_recv_port[2]		= 0						;
							
				m_srv_send_ip[2]		= null					;
				m_srv_send_port[2]		= 0						;
			
				rc = m_cltrpc.srvOpen(m_retry_cnct_host_add,
									  m_cltenv.m_nameport)	;
				// In each step -932 means another round and any other failure ends with -2; a
				// continue also skips the one-second sleep at the bottom.
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0) continue;

				rc = m_cltrpc.rpcRdmcall(m_cltenv.m_cltapname)				;
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0)
				{
					m_cltrpc.srvClose();
					continue;
				}
				m_cltrpc.srvClose();

				m_con_seq				= 2						;
				m_con_time[1]			= null					;
				m_clt_send_ip[1]		= null					;
				m_clt_send_port[1]		= 0						;
								
				m_srv_recv_ip[1]		= null					;
				m_srv_recv_port[1]		= 0						;
				m_acp_time[1]			= null					;
				m_clt_recv_ip[1]		= null					;
				m_clt_recv_port[1]		= 0						;
							
				m_srv_send_ip[1]		= null					;
				m_srv_send_port[1]		= 0						;
				
				m_con_time[2]			= null					;
				m_clt_send_ip[2]		= null					;
				m_clt_send_port[2]		= 0						;
								
				m_srv_recv_ip[2]		= null					;
				m_srv_recv_port[2]		= 0						;
				m_acp_time[2]			= null					;
				m_clt_recv_ip[2]		= null					;
				m_clt_recv_port[2]		= 0						;
							
				m_srv_send_ip[2]		= null					;
				m_srv_send_port[2]		= 0						;
			
				rc = m_cltrpc.srvOpen(m_retry_cnct_host_add,
									  m_cltenv.m_nameport)	; 
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0) continue;
				/*
				 *	ＮＤＭコール
				 */
				rc = m_cltrpc.rpcNdmcall()	;
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0)
				{
					m_cltrpc.srvClose();
					continue;
				}			
				m_cltrpc.srvClose();

				m_con_seq				= 3						;
				m_con_time[2]			= null					;
				m_clt_send_ip[2]		= null					;
				m_clt_send_port[2]		= 0						;
								
				m_srv_recv_ip[2]		= null					;
				m_srv_recv_port[2]		= 0						;
				m_acp_time[2]			= null					;
				m_clt_recv_ip[2]		= null					;
				m_clt_recv_port[2]		= 0						;
							
				m_srv_send_ip[2]		= null					;
				m_srv_send_port[2]		= 0						;

				rc = m_cltrpc.srvOpen(m_cltrpc.m_scd_address,
										  m_cltrpc.m_get_port);
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0) continue;
			
				/*
				 *	バイトオーダーを設定する
				 */
				if(((m_xrep_bh_representations&0x10000L) == 0x10000L)) { 				
					// 1 when bit 0x10000 of m_xrep_bh_representations is set, else 0.
					byteoder =  1;
				} else {
					byteoder =  0;
				}
		
				m_other_ip				= m_cltrpc.m_scd_address;
				m_srvport				= m_cltrpc.m_get_port;
				m_srvname				= m_cltrpc.m_get_srvname;
				m_scdcnct_f				= false;								

				/*
				 *	送信バッファ、受信バッファパラメタ設定
				 */
				real_send_len = m_cltgetsend.getSendSizeCONNECT();
				real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
				try
				{
					// Only server_flag 1 rebuilds the connect parameters; 0 reuses the lengths
					// multi_connect prepared.
					real_send_len = m_cltrpcpr.setPrmCONNECT();
				}
				catch(CltException e)
				{
					/*
					 *	リカバリー処理もRollback処理もなし
					 */
 					throw e;
				}				
			}
			else 
			{
				m_con_seq				= 3						;
				m_con_time[2]			= null					;
				m_clt_send_ip[2]		= null					;
				m_clt_send_port[2]		= 0						;
								
				m_srv_recv_ip[2]		= null					;
				m_srv_recv_port[2]		= 0						;
				m_acp_time[2]			= null					;
				m_clt_recv_ip[2]		= null					;
				m_clt_recv_port[2]		= 0						;
							
				m_srv_send_ip[2]		= null					;
				m_srv_send_port[2]		= 0						;

				rc = m_cltrpc.srvOpen(	m_other_ip,
										  m_srvport);
				if(rc != 0 && m_sqlcode != -932) return -2;
				else if(rc != 0) continue;										
			}	

			/*
			 *	接続要求の送信
			 */					
			try
			{
				// Exceptions are ignored; the outcome is read from m_sqlcode alone.
				m_cltrpc.rpc1stCall(real_send_len,
									real_recv_len);
			}
			catch(Exception e) { }										
		
			// Success clears the saved retry data.
			if(m_sqlcode == 0)
			{
				m_retry_code			= 0					;
				m_retry_sqlcode			= 0					;
				m_retry_sqlstate		= null				;
				m_retry_sqlerrmc		= null				;
				return(0);
			}
			if(m_sqlcode != -932)
			{
				return(-2);
			}
			// On -932 the session is closed and, in timed mode, one second passes before the next
			// round.
			m_cltrpc.srvClose();

			if(s_flag == 1)
			{
				try
				{
					Thread.sleep(1*1000);
				}
				catch (InterruptedException e) {}
			}
		} while(true);
	}


	/*
	 *	DSC経由の接続処理
	 */

	private void
	 innerConnect()
	 throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.innerConnect]");

		/*
		 *	受信バッファ、受信先頭アドレス設定
		 */
		try
		{
			// The reply goes through the same CONNECT analysis as multi_connect, and only a
			// negative code fails the call.
			real_recv_len = m_cltgetrecv.getRecvSizeCONNECT();
			/*
			 *	ＤＳＣコール
			 */
			m_CltDSC.callDSC(m_operation);
		}
		catch(CltException e)
		{
			// 復帰処理ないため throwのみ実行する
			throw e;
		}
		/*
		 *	CONNECT応答の解析
		 */
		m_cltsqlana.analyzeCONNECT();

		if(m_sqlcode < 0) throw(new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace));

        // The connection is marked as made only after that check.
        m_connectflag = true;
	}


	/*
	 *	パラメタ設定
	 */

	void   setDABConvertNull              ( boolean updConvertNull )
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setDABConvertNull]");

		m_DABConvertNull = updConvertNull;
		return;
	}


	void   setDABOutParmSizeMax              ( boolean outParmSizeMax )
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setDABOutParmSizeMax]");

		m_DABOutParmSizeMax = outParmSizeMax;
		return;
	}

	/*******************************************************/
	/** SQLコードからSQLSTATEに変換します。
	 * m_stdsqlstateが'Y'の場合のみ変換し、それ以外は"R0000"を返す。
	 * 対応表にないSQLコードの場合は引数のSQLSTATEを返す(nullの場合は"R0000")。
	 */
	String getSqlState(int m_sqlcode, String sqlstateString) {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.getSqlState]");

		// The parameter named m_sqlcode hides the field, so the switch tests the argument. With
		// m_stdsqlstate 'Y', getSqlState(-723, null) gives "52303" and an unmapped code gives the
		// passed state or "R0000"; otherwise the result is "R0000" and the passed state is
		// ignored.
		if (m_stdsqlstate==(byte)'Y') {
			switch (m_sqlcode) {
			case -107:
				return "42520";
			case -104:
				return "42601";
			case -340:
				return "07502";
			case -305:
				return "22002";
			case -315:
				return "54002";
			case -306:
				return "22503";
			case -501:
				return "24504";
			case -564:
				return "42529";
			case -563:
				return "54201";
			case -728:
				return "5C012";
			case -735:
				return "5B001";
			case -901:
				return "26000";
			case -722:
				return "52302";
			case -723:
				return "52303";
			case -724:
				return "42932";
			case -725:
				return "54202";
			case -729:
				return "53202";
			case -850:
				return "HZ701";
			case -371:
				return "HZ501";
			case -821:
				return "5600E";
			case -1080004:
				return "5C034";
			case -1020024:
				return "R2400";
			case -1802:
				return "52206";
			case -1801:
				return "22516";
			case -1800:
				return "53006";
			case -1700:
				return "5C030";
			case -1521:
				return "08621";
			case -988:
				return "0A505";
			case -966:
				return "08007";
			case -937:
				return "5200B";
			case -932:
				return "08620";
			case -874:
				return "R0000";
			case -824:
				return "42934";
			case -805:
				return "56020";
			case -752:
				return "08002";
			case -733:
				return "5C015";
			case -732:
				return "5C014";
			case -731:
				return "5C013";
			case -720:
				return "5C011";
			case -565:
				return "42930";
			case -502:
				return "24505";
			case -316:
				return "2250J";
			case -312:
				return "56001";

			// Unmapped codes keep the state passed in.
			default:
				if( sqlstateString != null ){
					return sqlstateString;
				}
				else{
					return "R0000";
				}
			}
		} else {
			return "R0000";
		}
	}

	/*************************************************************/
	/** ロケータのサイズを設定する */
	/*************************************************************/
	void setLocatorSize(int locatorsize){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setLocatorSize]");

		m_locatorsize=locatorsize;
	}

	/*************************************************************/
	/** クローズ時にトランザクションの自動ロールバックを要求する場合はtrueを設定 */
	/*************************************************************/
	void setTrnCancelAtClose(boolean trn_cancel){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setTrnCancelAtClose]");

		// close() reads it only while setTxaSQL1st(true) has not been called.
		m_trn_cancel_at_close=trn_cancel;
	}

    /*************************************************************/
    /** クローズ時にグローバルトランザクションの
     *  自動ロールバックを要求する場合はtrueを設定 */
    /*************************************************************/
    void setXaTrnCancelAtClose(boolean xatrn_cancel_at_close){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setXaTrnCancelAtClose]");

        // close() reads it only after setTxaSQL1st(true).
        m_xatrn_cancel_at_close = xatrn_cancel_at_close;
    }

	/*********************************************************
	 ** 　接続が生きているか死んでいるか調べるためのメソッド
	 ** 　一定時間間隔でHiRDBサーバに対し生存確認
	 ** 　の要求をするタイマーを生成する
	 *********************************************************/
	void startKeepAlive(){
        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.startKeepAlive]");
        }

		// A timer already exists, so keep-alive is not set up twice.
		if (m_timer != null){
			return;
		}
		TimerTask tast_obj = null; // timerで実行するタスク

		// Up to two tries: when scheduling throws IllegalStateException, a new timer and task are
		// made once more.
		for (int i = 0; i < 2 ; i++ ){
			// Levels other than 1 and 11 (2 and 12 from multi_connect) send an echo request and
			// check the reply; levels 1 and 11 send a header-only message without reading a reply.
			if(m_cltenv.m_kalvl != 1
			&& m_cltenv.m_kalvl != 11 
			){
				tast_obj =  new TimerTask() {
					public void run() {
						if(JdbRas.m_MethodTrace){
							JdbRas.methodTrace("[TimerTask.run2]");
						}

						// KAP確認電文の内容
						byte[] kapacket = {'#', 'K', 'A', 'P'};
						// Checked before taking the lock, so a pending cancel does not wait for
						// it.
						if(m_cancel_status == true){
							return;
						}

						// Holding the connection's monitor keeps the probe from mixing with a
						// request in progress on the shared buffers.
						synchronized(CltConnect.this){

							if(isClosed == true){
								return;
							}

							try{

								m_keepAliveExec = true;

								// The body goes at offset 12, after the message header.
								System.arraycopy(kapacket, 0, send_buf, 12, kapacket.length);
								if (recv_buf == null){
									if(m_con.m_ReceiveBufferSize == 0){
										recv_buf     = new byte[0x8000];
										recv_buflen = 0x8000;
									}else{
										recv_buf     = new byte[m_con.m_ReceiveBufferSize];
										recv_buflen = m_con.m_ReceiveBufferSize;
									}
								}
								// KAP電文を送信し応答を受け取る
								m_cltrpc.m_keepAliveResult = m_cltrpc.rpcCall(12+kapacket.length, kapacket.length);
								if (m_cltrpc.m_keepAliveResult != 0){
									// The error is saved; only the first failure after login is
									// reported, and a -723 message then gets its inf1 detail,
									// which changes m_sqlerrmc itself.
									m_keepAliveSqlcode =m_sqlcode;
									m_keepAliveSqlerrmc=m_sqlerrmc;

									if(m_kawarning == false){ // 本メソッドで初回失敗時
										if(m_sqlcode == -723 && m_kfpa11723inf1 != null){
											m_sqlerrmc = m_sqlerrmc + ",inf1="+m_kfpa11723inf1;
											m_kfpa11723inf1 = null;
										}

										m_errtrace.append("KFPZ03000-I Error information, type=KeepAlive communication error\n"); // KAP通信障害通知
										JdbMethodTrace.printMethodTrace(m_sqlerrmc,System.currentTimeMillis(),m_con, m_errtrace, null);
										m_kawarning = true; // 2回目以降は出力なし
									}

								}else{        // PRDB応答
									byte[] rcvkapinf = new byte[kapacket.length];
									System.arraycopy(recv_buf, 12, rcvkapinf, 0, kapacket.length);

									// The reply must echo the four bytes; a mismatch is reported
									// once, like a send failure.
									if(!Arrays.equals(rcvkapinf, kapacket)){
										if(m_kawarning == false){   // 本メソッドで初回失敗時
											JdbMethodTrace.printMethodTrace("KFPZ03000-I Error information, type=KeepAlive communication error, inf="+Arrays.toString(rcvkapinf),System.currentTimeMillis(),m_con, m_errtrace, null);
											m_kawarning = true; // 2回目以降は出力なし
										}
									}
								}

								// 本スレッドが実行済みになり最終SQLで出力する
								if(m_sqltrc != null) m_keepAliveFlag = true;
							}finally{
								// Cleared even when rpcCall throws, so cancel() works again
								// afterwards.
								m_keepAliveExec = false;
							}
						}
					}
				};
			}else{
				tast_obj =  new TimerTask() {
					public void run() {
						if(JdbRas.m_MethodTrace){
							JdbRas.methodTrace("[TimerTask.run1]");
						}

						if(m_cancel_status == true){
							return;
						}

						synchronized(CltConnect.this){
							if(isClosed == true){
								return;
							}

							try{

								m_keepAliveExec = true;

								// Header only: bytes 0 and 1 get the receive port through
								// putIntAsShort_big, bytes 2 and 3 get 0x08 and 0x00, and bytes 4
								// to 11 are zero.
								putIntAsShort_big(m_cltrpc.recv_port,
												  send_buf, 0);
								// RPC送信メッセージタイプ
								send_buf[2] = 0x08;
								send_buf[3] = 0x00;
								putInt_big(0, send_buf, 4);
								putInt_big(0, send_buf, 8);

								// KAP要求電文を送信する
								if(m_cltrpc.m_cltcom.comSend(12, send_buf) < 0){
									// 送信失敗
									if(m_kawarning == false){   // 本メソッドで初回失敗時
										// KFPA11723-E Communication error occurred, reason=NETWORK,inf1=%s
										String tmpsqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
										if(m_kfpa11723inf1 != null){
											tmpsqlerrmc += ",inf1="+m_kfpa11723inf1;
											m_kfpa11723inf1 = null;
										}

										m_errtrace.append("KFPZ03000-I Error information, type=KeepAlive communication error\n"); // KAP通信障害通知
										JdbMethodTrace.printMethodTrace(tmpsqlerrmc,System.currentTimeMillis(),m_con, m_errtrace, null);
										m_kawarning = true;
									}
								}

								// 本スレッドが実行済みになり最終SQLで出力する
								if(m_sqltrc != null) m_keepAliveFlag = true;
							}finally{
								m_keepAliveExec = false;
							}
						}
					}
				};
			}

			// A daemon timer, so it does not keep the JVM running.
			m_timer = new Timer(true);
			try{
			// The first run comes after m_katime seconds and then every m_katime seconds.
			m_timer.schedule(tast_obj, (m_cltenv.m_katime * 1000), (m_cltenv.m_katime * 1000));
			}catch(IllegalStateException e){
				continue;
			}
			break;
		}
	}
	//接続属性の設定をする
	synchronized void setOption(int kind_of_property) throws CltException
	{
        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.setOption]");
        }

		int send_len;
		// 実行開始時刻を設定
		if(m_sqltrc != null){
			m_start_time=new Date();

			if(m_cltenv.m_sqlexctime == 0x59){
				m_start_nanotime = System.nanoTime();
			}
			m_secno=1;
		}

		// The option request has a fixed 98-byte body, so send_buf needs 110 bytes with the
		// header; a smaller buffer is replaced by one rounded up to a multiple of 4096 (110
		// becomes 4096).
		real_send_len = 98;
		// send_bufが必要な長さより小さければ、send_bufを4096単位に切り上げた長さにする
		if(real_send_len+12 > send_buflen){
			long l;
			if(0 != (real_send_len+12)%0x1000){
				l = (((real_send_len+12)/0x1000+1)*0x1000);
			} else {
				l = real_send_len+12;
			}
			send_buf    = new byte[(int)l];
			send_buflen = (int)l;
		}

		// The receive size uses operation 15 directly, because m_operation is set only after the
		// parameters are built.
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(15);
		send_len = m_cltrpcpr.setPrmSOPT(kind_of_property);

		// 実行SQL-RPC数を加算する
		if (    (m_sql_count)==999999) {
			m_sql_count=1;
		} else {
			m_sql_count += 1;
		}

		// SQL種別情報設定
		m_operation = 15;
		// 通信処理
		if(0 != m_cltrpc.rpcCall(send_len, real_recv_len)) {
			// Only a communication failure throws; a negative code from analyzeCRD stays in
			// m_sqlcode for the caller.
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}
		// 取得データ解析
		m_cltsqlana.analyzeCRD();
		if(m_sqltrc != null){
			m_end_time=new Date();
			if(m_cltenv.m_sqlexctime == 0x59){
				m_end_nanotime = System.nanoTime();
			}
			m_sqltrc.put(m_cltsqlana, null, null);
		}
	}

	/******************************************************************/
   /** CRDバッファを設定値内のサイズに変更します                       */
   /******************************************************************/
	void resetBuffer() {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.resetBuffer]");

		synchronized(this){
			// Buffers grown beyond the configured sizes, by callServerDirect or setOption, shrink
			// back; a configured size of 0 leaves them as they are.
			if(m_con.m_SendBufferSize > 0 && send_buflen > m_con.m_SendBufferSize){
				send_buf = new byte[m_con.m_SendBufferSize];
				send_buflen = m_con.m_SendBufferSize;
			}
			if(m_con.m_ReceiveBufferSize > 0 && recv_buflen > m_con.m_ReceiveBufferSize){
				recv_buf = new byte[m_con.m_ReceiveBufferSize];
				recv_buflen = m_con.m_ReceiveBufferSize;
			}
			// CltRDControl keeps its own buffers and resets them itself.
			if (m_cltenv.m_srvtype == 2) {
				((CltRDControl)m_cltrpc).resetBuffer();
			}
		}
	}
	/****************************************************************************/
	/** CHCT電文を送信し、応答を解析します。
	 *  失敗した場合はCHBKを呼び出し、元のエラー情報を戻して-1を返します。
	 *  処理後、実行SQL種別は13に戻します。
	 *****************************************************************************/
	int callCHCT() {

        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.callCHCT]");
        }

		int rpc_result=0;
		// 実行SQL種別
		m_operation=55;

		// 実受信電文レングス
		real_recv_len=m_cltgetrecv.getRecvSizeCHAINF();

		/**********************************************************/
		/*   CRD電文部にパラメタを設定     */
		/**********************************************************/
		real_send_len = m_cltrpcpr.setPrmCHCT();

		//パラメタ設定でエラーが起きている場合
		if(real_send_len<0){
			// A parameter error still sends CHBK, then restores the original code, state and
			// message, which multi_connect reports.
			int bk_errno=m_sqlcode;
			String bk_errmc=m_sqlstate;
			String bk_errerrmc=m_sqlerrmc;
			callCHBK();

			//エラーを戻す
			m_sqlcode=bk_errno;
			m_sqlstate=bk_errmc;
			m_sqlerrmc=bk_errerrmc;

			//invoke元にエラーを戻す。
			m_operation=13;
			return -1;
		}

		/**********************************************************/
		/*   通信(RPC)処理     */
		/**********************************************************/
		rpc_result = m_cltrpc.rpcCall(real_send_len,real_recv_len);
		// A communication failure returns -1 at once, without CHBK, keeping the RPC layer's error.
		if (rpc_result != 0) {
				m_operation=13;
				return -1;
		}
		/**********************************************************/
		/*   RPC受信データ解析     */
		/**********************************************************/
		m_cltsqlana.analyzeCRD();
		if (m_sqlcode != 0) {
			// -733 returns without CHBK; other codes send CHBK, log a CHBK failure to the method
			// trace and restore the CHCT error.
			if (m_sqlcode != -733) {
				int bk_errno=m_sqlcode;
				String bk_errmc=m_sqlstate;
				String bk_errerrmc=m_sqlerrmc;
				//CHBKが失敗した場合はメソッドトレースに出力する
				if (callCHBK()!=0){
					String m_sqlerrmc1 = this.m_sqlerrmc;
					if(m_sqlcode == -723 && m_kfpa11723inf1 != null){
						m_sqlerrmc1 = m_sqlerrmc + ",inf1="+m_kfpa11723inf1;
					}
					JdbMethodTrace.printMethodTrace(m_sqlerrmc1, System.currentTimeMillis(),m_con, m_errtrace, null);
				}
				m_sqlcode=bk_errno;
				m_sqlstate=bk_errmc;
				m_sqlerrmc=bk_errerrmc;
			}
			//invoke元にエラーを戻す。
			m_operation=13;
			return -1;

		}

		// 実行SQL種別を戻す。
		m_operation=13;

		// rpc_result is 0 here.
		return rpc_result;
	}


	/***
	CHBK電文を送信する。通信に失敗した場合は-1を返す。
	****/
	int callCHBK() {

        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.callCHBK]");
        }

		// 実行SQL種別
		m_operation=56;

		// 実受信電文レングス
		real_recv_len=m_cltgetrecv.getRecvSizeCHAINF();

		/**********************************************************/
		/*   CRD電文部にパラメタを設定     */
		/**********************************************************/
		real_send_len = m_cltrpcpr.setPrmCHBK();

		/**********************************************************/
		/*   通信(RPC)処理     */
		/**********************************************************/
		if (m_cltrpc.rpcCall(real_send_len, real_recv_len) != 0)
			return -1;

		// The CHBK reply is not analyzed; only the send decides the result, and m_operation stays
		// 56 for callCHCT to reset.
		return 0;
	}

	// getRootAPMtd、getRootAPObjを利用しプロパティを取得する
	byte[] getRootAP(){
		byte[] rootAPInfo = null;
		// The provider method found in the static block is preferred.
		if(m_getRootAPMtd != null){
			try{
				// A null result leaves rootAPInfo null.
				String rootap = (String)m_getRootAPMtd.invoke(m_getRootAPObj);
				if(rootap  != null){
					rootAPInfo = new byte[rootap.length()];
					for(int i = 0; i < rootap.length(); i++){
						// Each char is cut to its low eight bits: 'A' becomes 65, and a char above
						// 0xFF loses its high byte.
						rootAPInfo[i] = (byte)rootap.charAt(i);
					}
				}
			}catch(Exception e){
				// Any failure of the reflective call gives null.
				rootAPInfo = null;
			}
		}else{
			// Without a provider method the value held in m_ppinf is returned.
			rootAPInfo = m_ppinf;
		}
		return rootAPInfo;
	}
}

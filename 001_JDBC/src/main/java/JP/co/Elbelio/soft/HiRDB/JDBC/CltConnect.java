package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.sql.SQLWarning;
import java.util.Date;
import java.util.Timer;

class CltConnect extends CltDataBlock
{
	CltEnv									m_cltenv;
	CltRpc									m_cltrpc;
	CltSqlRpcPrm								m_cltrpcpr;
	CltSqlAnalyze							m_cltsqlana;
	CltGetSend								m_cltgetsend;
	CltGetRecv								m_cltgetrecv;
	boolean									m_fescall_flg;
	PrdbXAConnection						m_txacon;
	PrdbConnection							m_con;
	CltSQLTrace								m_sqltrc;
	CltRcTrc								m_cltrc;
	long									m_trn_cmmt_cnt;
	long									m_trn_roll_cnt;
	boolean									isClosed;
	boolean									m_fin_close		= false;
	long									m_trn_cmmt_cnt_0x40;

	byte[]									send_buf;
	byte[]									recv_buf;
	int										send_buflen;
	int										recv_buflen;
	int										real_send_len;
	int										real_recv_len;
	int										send_iioa_len;
	boolean									m_xa_mode;
	boolean									m_connectflag;
	boolean									m_rpcopenflg;
	int										m_operation;
	boolean									m_cancel_flag	= false;
	boolean									m_cancel_status	= false;
	boolean									m_cancel_now	= false;

	boolean									m_non_blk_flg;
	boolean									m_DescParamf;
	byte[]									m_connect_uid	= new byte[31];
	byte[]									m_connect_pwd	= new byte[31];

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

	byte[]									m_trnid							= new byte[16];
	int										m_xrep_timestamp;
	int										m_xrep_srvproc_id;
	int										m_xrep_bh_representations;
	int										m_xrep_bh_timestamp;
	int										m_xrep_bh_type;
	boolean									m_scdcnct_f;

	byte[]									m_server_type					= new byte[1];

	int										m_MaxBinarySize;
	int										m_BinaryAccessSize;

	boolean									m_alivechk;
	boolean									m_LocatorTruncError;

	boolean									m_autocommit;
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

	String									m_sqlstate;
	byte									m_sqliwarn;
	boolean									m_withhold;
	boolean									m_exwithhold;
	byte									m_flags;
	int										m_sqlitrnrc;
	int										m_sqlivblkcnt;
	short									m_sqliblct;
	byte									m_opt_flags;
	byte[]									m_rsv2;
	String									m_sqlcaid;
	byte[]									m_rsv3;
	byte[]									m_rsv4;

	int										m_sqlmsg_p;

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
	String									m_sqlmacif;
	byte[]									m_rsv6;

	int										m_sqlmacip;
	short									m_sqlerrml;
	String									m_sqlerrmc;
	StringBuffer							m_errtrace				= new StringBuffer(1024);
	String									m_exerlog				= null;
	int										m_moji_code;
	int										m_moji_code_ext;
	int										m_moji_code_UTF16BE		= 6;
	String									m_sqlivvrr				= "";
	byte									m_sysinf1;
	byte									m_exerror_log_use;
	int										m_protcol_ver;
	int										m_stj_uap_size;
	int										m_sql_byteorder;
	int										m_srvType;
	String									m_srvLang				= "";
	String									m_srvID;
	int										m_srvpid;
	int										m_srvport;
	int										m_cnct_count;
	byte[]									m_srvncsp;
	int										m_ProtoVer;
	InetAddress								m_other_ip;
	String									m_srvname;
	int										m_srvAliveCheck;
	String									m_srvTrnId				= "";
	StringBuffer							m_cltenvstr				= new StringBuffer(1024);
	byte									m_authtype				= 0;
	byte[]									m_randomkey				= null;
	short									m_sqlmaxtbl				= 0;
	byte[]									m_p_d_clt_e_xid;
	boolean									m_sql1st;
	byte[]									master_secid			= new byte[512];
	int										m_p_d_clt_trnsts;
	int										m_PriorSctn;
	boolean									m_LocatorAccess;
	CltConnect								dedicatedLocalCnct;
	int										localCnctID;
	boolean									operateBylocalCnct;
	boolean									executeLocalTrn;
	String									argv_envgroup;
	String									argv_envstring;
	private boolean							bk_xa_mode;
	int										commit_kind;
	int										warningLvl;
	SQLWarning								m_sqlwarning;
	String									m_EncodeLang;
	String									m_EncodeLang_UTF16BE	= null;
	Date									m_uap_s_time;
	Date									m_start_time;
	Date									m_end_time;
	int										m_secno;
	int										m_option;
	String									m_sql;
	int										m_prm_varnum;
	int										m_suspend_time1			= 0;
	int										m_suspend_time2			= 0;
	int										m_suspend_time3			= 0;
	boolean									m_maintenance			= false;
	short									m_retry_code			= 0;
	short									m_retry_factor			= 0;
	long									m_sql_startsec			= 0L;
	short									m_connect_mode			= 0;
	int										m_retry_sqlcode			= 0;
	String									m_retry_sqlstate;
	String									m_retry_sqlerrmc;
	InetAddress								m_retry_cnct_host_add;
	int										m_SqlInNum;
	int										m_SqlOutNum;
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
	int										m_keepAliveSqlcode		= 0;
	String									m_keepAliveSqlerrmc		= null;
	boolean									m_keepAliveFlag			= false;
	Timer									m_timer					= null;
	boolean									m_keepAliveExec			= false;
	boolean									m_NotXAUse;
	int										m_rcexecount			= 0;
	long									m_start_nanotime;
	long									m_end_nanotime;
	Date									m_cncttime;
	byte[]									recv_buf_bk;
	int										m_rctiming				= 0;
	int										m_connect_sec;
	int										m_connect_microsec;
	String									m_kfpa11723inf1						= null;
	boolean									m_kawarning							= false;
	boolean									m_trn_cancel_at_close				= false;

	boolean									m_xatrn_cancel_at_close				= true;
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
	byte									m_con_seq							= 0;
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

	static Method							m_getRootAPMtd						= null;
	static Object							m_getRootAPObj						= null;
	byte[]									m_rootap_bk							= null;
	static boolean							m_useAuditInfo						= false;
	static boolean							m_useAuditInfo_bk					= false;

	// Looks up the application server's root AP information provider, if one is present
	static
	{
		try
		{
			Class cprfSupportClass = Class.forName("com.cosminexus.javaee.util.prf.ext.CprfWrapperFactory");
			// getCprfWrapper is invoked with a null receiver, so it must be a static factory
			// method. Any failure in this block leaves both fields null and moves on to the
			// fallback.
			Object cprfSupportObj = cprfSupportClass.getMethod("getCprfWrapper", (Class[]) null).invoke(null);

			m_getRootAPObj = cprfSupportObj;
			m_getRootAPMtd = cprfSupportObj.getClass().getMethod("getRootApString");
		}
		catch (Exception e)
		{
			m_getRootAPObj = null;
			m_getRootAPMtd = null;
		}

		// m_useAuditInfo becomes true only when the wrapper lookup above succeeded. The fallback
		// leaves it false and stores a static method, so the invoke target stays null.
		try
		{
			if (m_getRootAPMtd != null)
			{
				m_useAuditInfo = true;
			}
			else
			{
				// fall back to the older static trace class
				Class cprfSupportClass = Class.forName("com.hitachi.software.ejb.application.prf.CprfTrace");
				// A null target object tells callers to invoke getRootApInfo statically.
				m_getRootAPObj = null;
				m_getRootAPMtd = cprfSupportClass.getMethod("getRootApInfo", (Class[]) null);
			}
		}
		catch (Exception e)
		{
			m_getRootAPObj = null;
			m_getRootAPMtd = null;
		}
	}

	/**
	 * Collaborators built here report failures by setting m_sqlcode on this object rather than by
	 * throwing. Each step is therefore followed by an m_sqlcode check, and the parts built so far
	 * are closed before the CltException is thrown.
	 */
	CltConnect(String envfile, int ROFlag, String envgroup, String user, String pass, String srvname, PrdbConnection con)
		throws CltException
	{
		m_con = con;
		m_HiRDBINI = m_con.m_HiRDBINI;
		m_envgroup = envgroup;

		m_con_seq = 0;

		// The ten per-connection address and time arrays each hold three entries and must stay the
		// same length. m_con_seq starts again at 0 for each new connection.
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

		// m_NotXAUse is only ever set true here. For an XA connection it keeps its default of
		// false.
		if (false == m_con.m_IsXAUse)
		{
			m_NotXAUse = true;
		}

		m_uap_s_time = new Date();

		m_cltenv = new CltEnv(this, envfile, ROFlag, envgroup, user, pass, srvname, m_HiRDBINI);
		// A failed environment load is closed and dropped, so no half-initialised CltEnv stays
		// attached.
		if (m_sqlcode != 0)
		{
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}
		// The backup receive buffer is sized from the trace data-error size, not from the receive
		// buffer size.
		recv_buf_bk = new byte[JdbMethodTrace.m_DataErrSize];

		// PDUSER is mandatory. With no user, the constructor fails with sqlcode -724 before any
		// network setup.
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
		m_operation = 13;
		m_sql_count = 1;

		// Trace timing starts before the RPC layer is created, so a traced CONNECT covers the
		// whole connect. Nanosecond timing is recorded only when SQL execution time tracing is
		// also on.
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
		// Server type 2 is printed as VOS3 below and uses CltRDControl. Every other type uses
		// CltRpc.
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
					// m_cltsqlana is only created further down, so on this failure path the trace
					// entry is written with a null analyzer.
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
		// A configured size of 0 means the 32768-byte default. The stored length always equals the
		// array length.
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
		// m_cltrc exists only when m_rctrace is not -1. Any later use of m_cltrc must keep the
		// same guard.
		if (m_cltenv.m_rctrace != -1)
		{
			m_cltrc = new CltRcTrc(this);
		}

		// If the first connect attempt throws, its exception is dropped and reConnect is tried.
		// The constructor fails only if m_sqlcode is still nonzero after that retry.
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
				// Only the RPC layer is closed before this throw.
				m_cltrpc.close();

				throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
			}
		}

		// The success path records the end time and writes the CONNECT trace entry only after
		// connecting, including after a successful retry.
		if (m_sqltrc != null)
		{
			m_end_time = new Date();
			if (m_cltenv.m_sqlexctime == 'Y')
			{
				m_end_nanotime = System.nanoTime();
			}
			m_sqltrc.put(m_cltsqlana, null, null);
		}

		if (m_cltenv.m_rctrace != -1)
		{
			// An existing m_cnctinf_b is kept. Otherwise it is built as server name, connect count
			// and server process id, for example "srv:3:1234".
			if (m_cltrc.m_cnctinf_b == null)
			{
				m_cltrc.m_cnctinf_b = m_srvname + ":" + m_cnct_count + ":" + m_srvpid;
			}
		}
		// m_errtrace is passed to every CltException raised on this connection. Appending the
		// connect status here means later errors carry the current host, port and server details.
		m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, inf=CURHOST=" + (m_other_ip) + ":CURPORT="
			+ (m_srvport) + ":SVRNAME=" + m_srvname + ":SVRPID=" + (m_srvpid) + ":CNCTNO=" + (m_cnct_count) + ":SVRVR="
			+ m_sqlivvrr + ":SVRLANG=" + m_srvLang + "\n");
		// Each setting is always printed; one with no value appears as "( )", so the list of keys
		// in m_cltenvstr never changes.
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
		// A positive SWATCHTIME is printed as is and -1 is printed as 0. Any other value is
		// printed blank.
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
		// Server types 0, 1 and 2 print as WS, PC and VOS3. Any other value prints blank.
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
}

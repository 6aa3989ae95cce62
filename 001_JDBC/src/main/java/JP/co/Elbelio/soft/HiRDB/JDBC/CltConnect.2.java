package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;
import java.util.Date;

class CltConnect extends CltDataBlock
{
	CltEnv m_cltenv;
	CltRpc m_cltrpc;
	CltSqlRpcPrm m_cltrpcpr;
	CltSqlAnalyze m_cltsqlana;
	CltGetSend m_cltgetsend;
	CltGetRecv m_cltgetrecv;
	boolean m_fescall_flg;					// true once CONNECT has completed

	PrdbXAConnection 		m_txacon;
	PrdbConnection 			m_con;
	
	CltSQLTrace m_sqltrc;

	CltRcTrc m_cltrc;
															
	boolean isClosed;

	byte[] send_buf;
	byte[] recv_buf;
	int send_buflen;
	int recv_buflen;

	int real_send_len;
	int real_recv_len;

	boolean m_xa_mode;	
	int m_operation;
	int m_sql_count;

	boolean m_autocommit;

	// HiRDB.INI
	String m_HiRDBINI;

	String m_sqlstate;	// SQLSTATE
	int m_sqlcode;		// SQLCODE
	String m_sqlmacif;	// SQLMACIF
	String m_sqlerrmc;	// SQLERRMC
	StringBuffer m_errtrace = new StringBuffer(1024);
	String m_sqlivvrr = "";
	String m_srvLang = "";
	int m_srvpid;
	int m_srvport;
	int m_cnct_count;
	InetAddress m_other_ip;
	String m_srvname;

	StringBuffer m_cltenvstr = new StringBuffer(1024);

	int m_p_d_clt_trnsts;

	CltConnect dedicatedLocalCnct;

	String argv_envgroup;
	String argv_envstring;

	// XA mode saved while a local commit runs
	private boolean bk_xa_mode;

	Date m_start_time;
	Date m_uap_s_time;
	Date m_end_time;
	int m_option;
	int m_secno;
	int m_suspend_time1 = 0;
	int m_suspend_time2 = 0;
	int m_suspend_time3 = 0;
	boolean m_maintenance = false;
	long m_sql_startsec = 0;

	boolean m_rd_trnsts = false;

	long m_start_nanotime;
	long m_end_nanotime;

	// Connection history of up to three attempts
	Date[] m_con_time = null;
	String[] m_clt_send_ip = null;
	String[] m_srv_recv_ip = null;
	int[] m_clt_send_port = null;
	int[] m_srv_recv_port = null;
	Date[] m_acp_time = null;
	String[] m_clt_recv_ip= null;
	String[] m_srv_send_ip= null;
	int[] m_clt_recv_port= null;
	int[] m_srv_send_port= null;
	byte m_con_seq;

	byte[] recv_buf_bk;

	String  m_envgroup = null;

	/**
	 * Connects in XA mode.
	 */
	CltConnect(PrdbXAConnection txacon, String host, int port, String argv_envgroup, String user, String password, String argv_envstring, PrdbConnection con)
	throws CltException
	{
		m_uap_s_time = new Date();

		m_xa_mode = true;
		
		m_txacon = txacon;
		m_con = con;

		m_HiRDBINI = m_con.m_HiRDBINI;

		this.argv_envgroup = argv_envgroup;
		this.argv_envstring = argv_envstring;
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

		m_cltenv = new CltEnv(this, host, port, argv_envgroup, user, password, argv_envstring, m_HiRDBINI);
		// CltEnv reports failure by setting m_sqlcode on this object rather than throwing, so the
		// code is checked right after construction. The environment is closed before the exception
		// is thrown.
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

		m_cltrpc = new CltRpc(this);
		// Same pattern for CltRpc: on a nonzero m_sqlcode, both the RPC object and the environment
		// are closed.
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

		// The start time is taken before multi_connect so the CONNECT trace covers the whole
		// connection attempt.
		if (m_cltenv.m_sqltrace == 89) {
			m_sqltrc = new CltSQLTrace(this);
            m_start_time = new Date();
            if(m_cltenv.m_sqlexctime == 89){
                m_start_nanotime = System.nanoTime();
            }
            m_secno = 1;
            m_option = 1;
		}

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
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		// Set only after multi_connect succeeds; a failed connect leaves it false.
		m_fescall_flg = true;

		if (m_sqltrc != null) {
		    m_end_time = new Date();
		  	if(m_cltenv.m_sqlexctime == 89){
		  		m_end_nanotime = System.nanoTime();
		  	}
		   	m_sqltrc.put( m_cltsqlana, null, null );
		}
		
		// Appended to the error trace, which later exceptions from this connection carry, so they
		// report which server and process were reached.
		m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, inf=" +
						 "CURHOST=" + m_other_ip + ":" +
						 "CURPORT=" + m_srvport + ":" +
						 "SVRNAME=" + m_srvname + ":" +
						 "SVRPID=" + m_srvpid + ":" +
						 "CNCTNO=" + m_cnct_count + ":" +
						 "SVRVR=" + m_sqlivvrr + ":" +						 
						 "SVRLANG=" + m_srvLang + ":" +						 
						 "RUN=XA" + "\n");
		// Null settings are written as empty parentheses, for example "HOST( )", so every key is
		// always present.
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
		// SWATCHTIME -1 is written as 0; zero and other negative values are written as empty.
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

		m_xa_mode=true;			

		m_txacon = txacon;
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

		// No user or password is passed. No RPC object, buffers or analyzers are created here.
		m_cltenv = new CltEnv(this, host, port, envgroup, null, null, envstring, 
				m_HiRDBINI);
		
		if (m_sqlcode != 0) {
			m_cltenv.close();
			m_cltenv = null;
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}

		// Set here even though multi_connect is not called.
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
		// A negative number from sectionMgr means no section number could be assigned. This is
		// reported as SQLCODE -805, with m_operation cleared.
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

		cltsec = new CltSection(this);

		// The number is assigned after construction, so the CltSection constructor does not see
		// it.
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

		// The closed check and the whole commit, including retries, run under this object's lock.
		synchronized (this) {
			if (isClosed) {
				throw new CltException("KFPJ20006-E Connection closed", "R2400", -1020006, new StringBuffer());
			}

			// Maintenance and suspend fields are reset on every call, even when commit returns
			// early.
			m_maintenance = false;
			m_suspend_time1 = 0;
			m_suspend_time2 = 0;
			m_suspend_time3 = 0;
			m_sql_startsec = 0L;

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
						// Nothing is sent when the XA resource reports transaction mode 0, no
						// dedicated local connection exists and auto-commit is on. The finally
						// block still restores XA mode.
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

					if (dedicatedLocalCnct != null) {
						// The delegate gets the caller's auto-commit setting. Its own commit
						// clears that setting again in its finally block.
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
							// Cleared so that analyzeCRD and the checks below see only the result
							// of this call.
							m_sqlcode = 0;
							m_operation = 10;
							// The count wraps from 999999 back to 1 instead of growing past six
							// digits.
							if (m_sql_count == 999999) {
								m_sql_count = 1;
							}
							else {
								m_sql_count++;
							}
							ClearErrtrc();
							m_sqlmacif = null;
							// Reconnect trace fields are emptied before each attempt. A start time
							// present afterwards shows that reConnect recorded one, and only then
							// is the trace written.
							if (m_cltenv.m_rctrace != -1) {
								m_cltrc.m_rcnct_s_time = null;
								m_cltrc.m_rcnct_e_time = null;
								m_cltrc.m_result = null;
							}
							real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
							real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);
							// The send length passed to rpcCall is the one setPrmCRD2 returns.
							real_send_len = m_cltrpcpr.setPrmCRD2(m_operation);
							if (m_cltrpc.rpcCall(real_send_len, real_recv_len) != 0) {
								if (!retryOver) {
									reConnect();
									retryCount++;
									// Once retryCount exceeds m_rcretry, a further RPC failure is
									// not reconnected. With m_rcretry 2, the third reconnect makes
									// retryCount 3 and sets retryOver.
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
									// Undo this attempt's increment so the retried commit carries
									// the same number. For example, 41 becomes 42, drops back to
									// 41 after the reconnect, and the retry sends 42 again.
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
							// -1700: the server side was lost, reconnect and retry
							if (m_sqlcode == -1700) {
								// This reconnect does not add to retryCount, so it is not limited
								// by m_rcretry.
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
							// Only negative codes throw; zero and positive codes end the commit
							// normally.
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
							// On XDM/RD E2 the RPC object must be a CltRDControl, or this cast
							// throws ClassCastException. rpcRDtransact takes no send length, so
							// only the receive size is computed.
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
								retry = true;
							}
						}
					}
				}
				finally {
					// Runs after every pass of the retry loop and on every return or throw.
					// Restoring XA mode each pass lets a retry enter the XA branch again and save
					// the mode afresh. m_autocommit is always false once commit ends.
					m_xa_mode = bk_xa_mode;
					bk_xa_mode = false;
					m_autocommit = false;
				}
			}
			return;
		}
	}
}

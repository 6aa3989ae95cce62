package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;
import java.util.Date;
import java.util.Timer;

/**
 * Client-side state of one server connection: transaction control (commit, rollback, prepare
 * commit) and disconnect. Every request reuses the shared fields for the operation code, send and
 * receive lengths, sqlcode and error trace.
 */
class CltConnect extends CltDataBlock {

	CltEnv m_cltenv;
	CltRpc m_cltrpc;
	CltSqlRpcPrm m_cltrpcpr ;
	CltSqlAnalyze m_cltsqlana;
	CltGetSend m_cltgetsend; 
	CltGetRecv m_cltgetrecv;
	PrdbXAConnection m_txacon;
	PrdbConnection m_con;
	CltSQLTrace m_sqltrc;
	CltRcTrc m_cltrc;

	boolean isClosed;//Conn.close()終了フラグ
	
	boolean	m_fin_close = false;

	byte[] send_buf;
	byte[] recv_buf;
	int send_buflen;
	int recv_buflen;
	int real_send_len;
	int real_recv_len;

	boolean m_xa_mode;		//XAモード  true:xa false:non-xa
	boolean m_connectflag;	//true:connect false:non connect
	int m_operation;	//operation
	byte[] m_connect_uid = new byte[31];
	byte[] m_connect_pwd = new byte[31];
	int m_sql_count;
	
	boolean m_rpc_close;
	
	byte[] m_trnid = new byte[16];
	byte[] m_server_type = new byte[1];

	String m_HiRDBINI=null;	//HiRDB.iniパス名	

	String m_sqlstate;		//SQL状態
	byte   m_flags;			//フラグ

	int    m_sqlcode;		//ＳＱＬコード
	String m_sqlmacif;
	String m_sqlerrmc;		//SQLエラートークン
	StringBuffer m_errtrace = new StringBuffer(1024);//エラートレース
	String m_srvLang = "";
	String m_srvID;
	byte[] m_srvncsp;
	InetAddress m_other_ip;
	String m_srvname;//サーバ名
	String m_srvTrnId = "";
	byte[] m_p_d_clt_e_xid;
	CltConnect dedicatedLocalCnct;
			
	private boolean bk_xa_mode;
	int commit_kind;
	Date	m_start_time;
	Date	m_end_time;
	int m_secno;			// ＳＥＣＴＩＯＮ番号
	int m_option;

	int m_suspend_time1 = 0;
	int m_suspend_time2 = 0;
	int m_suspend_time3 = 0;
	boolean m_maintenance = false;
	long m_sql_startsec = 0;
	Timer m_timer = null;
	long	m_start_nanotime;
	long	m_end_nanotime; 
	
	byte[] recv_buf_bk;

	String m_kfpa11723inf1 = null;
	boolean m_trn_cancel_at_close = false;
	boolean m_xatrn_cancel_at_close = true;
	boolean m_xa_start_called = false;

				
	void commit(int commit_kind) throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.commit(int)]");		
		// Serialised on the connection because the request fields and buffers are shared by every
		// operation.
		synchronized(this){
		if (isClosed)
		{
			throw new CltException("KFPJ20006-E Connection closed", "R2400", 
						-1020006, new StringBuffer());
		}

		m_sqlcode    = 0;					
		
		this.commit_kind = commit_kind;

		m_operation = 10;	//commit
		// The statement counter runs from 1 to 999999 and then wraps back to 1.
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
			if (m_xa_mode)
				m_option = 1;
			else
				m_option = 0;
		}
		real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

		real_send_len = m_cltrpcpr.setPrmCRD2( 10 );

		// A failed RPC still writes its SQL trace entry before the exception, so failed calls show
		// up in the trace too.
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
		// Only a negative sqlcode is raised; zero or a positive code returns normally.
		if(m_sqlcode < 0)
		{
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}
		}
	}		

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

		boolean flag = true;
		boolean retryOver = false; // 再接続リトライ回数超過
		short num = 0;

		// Each pass is one attempt. The loop ends through flag, an exception or the delegated
		// return.
		while(flag) {
			try {
				// XA mode is off for the rollback request itself. The finally block restores it
				// after every pass, including continue and return.
				if (m_xa_mode) {
					bk_xa_mode = m_xa_mode;
					m_xa_mode = false;
				}
				// With a dedicated local connection, the rollback goes there and this connection
				// sends nothing.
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
				// Clearing the start time makes the later m_cltrc.put() calls write only when
				// reConnect() set a new one.
				if (m_cltenv.m_rctrace != -1) {
					m_cltrc.m_rcnct_s_time=null;
					m_cltrc.m_rcnct_e_time=null;
					m_cltrc.m_result=null;
				}
				
				m_operation = 11;	//rollback
				
				// Server type 2 skips the send size and parameters and uses rpcRDtransact instead.
				if (m_cltenv.m_srvtype != 2) {
					real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
				}
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

				int retCode = 0;
				if (m_cltenv.m_srvtype != 2) {
					real_send_len = m_cltrpcpr.setPrmCRD2( 11 );
					retCode = m_cltrpc.rpcCall( real_send_len ,real_recv_len);
				} else {
					// A false result from rpcRDtransact is treated as an RPC failure code.
					boolean cancelFlag = ((CltRDControl)m_cltrpc).rpcRDtransact(false);
					if(!cancelFlag) {
						retCode = -1;
					}
				}

				if(retCode != 0) {
					// Example with m_rcretry = 2: the first three failures each reconnect and
					// retry. The third sets retryOver, so a fourth failure is no longer retried.
					if(!retryOver) {
						// 再接続してリトライ
						reConnect();
						num++;
						if(num > m_cltenv.m_rcretry) {
							retryOver = true;
						}

						// A failed reconnect ends the rollback with its error.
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
						// Undoes this attempt's increment so the retry reuses the same statement
						// number.
						m_sql_count--;
						continue;
					}

					// After retries run out, the call throws only if sqlcode is nonzero. Otherwise
					// it goes on to analyzeCRD.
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
				
				// A -1700 reply after analysis reconnects and re-executes. This path does not add
				// to num, so it is not limited by m_rcretry.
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
				flag = false;
			} finally {
				// bk_xa_mode is reset so a later pass that starts in non-XA mode restores false.
				m_xa_mode = bk_xa_mode;
				bk_xa_mode = false;
			}
		}
		
		}
	}		
			
	/**
	 * Single attempt with no reconnect, no XA mode switch and no dedicated-connection delegation.
	 * The option argument is not read here.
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
			if (m_xa_mode)
				m_option = 1;
			else
				m_option = 0;
		}
		real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
		real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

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
		if(m_sqlcode < 0)
		{
			throw new CltException(m_sqlerrmc,m_sqlstate,m_sqlcode,m_errtrace);
		}
		}
	}

	/**
	 * Closes the dedicated local connection and the timer first, then disconnects or cancels, then
	 * releases every helper and buffer. Both the error path and the normal path end with isClosed
	 * set, so later commit or rollback calls throw KFPJ20006-E.
	 */
	void close() throws CltException
	{
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.close]");

		synchronized(this){
		if ( null != dedicatedLocalCnct) {
			dedicatedLocalCnct.close();
			dedicatedLocalCnct = null;
		}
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

		// A normal disconnect is sent when the server is type 2, when flag bit 8 is clear, or when
		// the cancel-at-close flag for the current mode is off. The XA flag applies after xa start
		// was called, the non-XA flag otherwise. If none of these holds, an open transaction is
		// cancelled.
		if(( m_cltenv.m_srvtype == 2 /*RD*/
			|| 8 != (8&m_flags)			//Out of Transaction_state
			|| ( m_xa_start_called && !m_xatrn_cancel_at_close )
			|| ( !m_xa_start_called && !m_trn_cancel_at_close )) ) {
			if(m_cltenv.m_srvtype != 2){
				real_send_len = m_cltgetsend.getSendSizeCRD(m_operation);
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);

				real_send_len = m_cltrpcpr.setPrmCRD(m_operation);

				// m_fin_close is cleared before the RPC. If it is true afterwards, rpcCloseSend is
				// skipped further down.
				if(((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_tcpconopt == 1){
					m_fin_close = false;
				}

				ret = m_cltrpc.rpcCall( real_send_len ,real_recv_len);
			} else {//IDB-RD用
				real_recv_len = m_cltgetrecv.getRecvSizeCRD(m_operation);
				boolean flag = false;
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
				// The cancel needs a receive buffer. If none exists, one is allocated at the
				// configured size, or 0x8000 (32768) bytes when that size is 0.
				if(recv_buf == null) {
					if( m_con.m_ReceiveBufferSize == 0)	{
						recv_buf = new byte[0x8000];
						recv_buflen = 0x8000;
					} else {
						recv_buf = new byte[m_con.m_ReceiveBufferSize];
						recv_buflen = m_con.m_ReceiveBufferSize;
					}
				}
				m_cltrpc.rpcCancel((byte) 0);
			}
		}	
		// On a failed disconnect, the error is only written to the method trace and the connection
		// is still torn down without throwing.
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
			// Marked closed before the helpers are released. No CltException is raised on this
			// path.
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
		
		m_cltsqlana.analyzeCRD();
		// No close send is made for server type 2 or when m_rpc_close is set.
		if ((m_cltenv.m_srvtype != 2 /*RD*/) // not RD
			&& !m_rpc_close) {
			if(((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_tcpconopt == 1) {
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

		// Same teardown as the error path. m_cltenv is closed but its reference is kept.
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
		
}

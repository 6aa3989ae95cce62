package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.net.InetAddress;
import java.util.Date;

class CltConnect extends CltDataBlock {


	/*
	 *	メンバークラス
	 */
	CltEnv			m_cltenv;
	CltRpc			m_cltrpc;
	CltSqlRpcPrm	m_cltrpcpr;
	CltSqlAnalyze	m_cltsqlana;
	CltGetSend		m_cltgetsend;
	CltGetRecv		m_cltgetrecv;
	PrdbConnection	m_con;
	CltRcTrc		m_cltrc;


	long			m_trn_roll_cnt	;
	int				real_send_len	;
	int				real_recv_len	;

	boolean			m_xa_mode		;
	boolean			m_connectflag	;
	int				m_operation		;
	int				m_xrep_bh_representations;
	boolean			m_scdcnct_f		;

	String			m_sqlstate		;
	int				m_sqlcode		;
	String			m_sqlerrmc		;
	StringBuffer	m_errtrace		=	new StringBuffer(1024);
	
	String			m_srvID			;
	int				m_srvpid		;
	int				m_srvport		;
	int				m_cnct_count	;

	InetAddress		m_other_ip		;
	String			m_srvname		;

	byte[]			master_secid	=	new byte[512];

	int				m_p_d_clt_trnsts;

	int				m_option		;

	int				m_suspend_time1 	= 0;
	int				m_suspend_time2 	= 0;
	int				m_suspend_time3 	= 0;

	boolean			m_maintenance		= false;
	short			m_retry_code		= 0;
	short			m_retry_factor		= 0;

	long			m_sql_startsec		= 0;
	short			m_connect_mode		= 0;  // 3: -735時の再接続 4: 自動再接続／待ち合わせ接続

	int				m_retry_sqlcode		= 0;
	String			m_retry_sqlstate	;
	String			m_retry_sqlerrmc	;

	InetAddress 	m_retry_cnct_host_add;

	/*
	 *	ＤＡＢノードインスタンス
	 */
	CltDSC			m_CltDSC		=	null;

	/*
	 *	ＤＡＢオプション
	 */
	boolean			m_DABConvertNull;
	boolean			m_DABOutParmSizeMax;

	/*
	 *	自動再接続関連
	 */
	int				m_rcexecount		= 0;
	int				m_rctiming			= 0;
	

	byte			m_con_seq			= 0;
	Date			m_con_time[]		= null;
	String			m_clt_send_ip[]		= null;
	int				m_clt_send_port[]	= null;

	String			m_srv_recv_ip[]		= null;
	int				m_srv_recv_port[]	= null;
	Date			m_acp_time[]		= null;
	String			m_clt_recv_ip[]		= null;
	int				m_clt_recv_port[]	= null;

	String			m_srv_send_ip[]		= null;
	int				m_srv_send_port[]	= null;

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
		short	wk_secid			= 1;
		int		wk_flag				= 128;

		int		wk1;

		wk1	= 255;  //0xff;

		/*
		 *	END_USER_SECTION を取得する
		 */
		if( i_cmd == 1 )
		{
			// master_secid is a bitmap of 512 x 8 = 4096 section numbers. The high bit of byte i
			// is number i*8+1. Acquiring returns the lowest clear bit and sets it, or -1 when
			// every bit is set.
			for(i=0; i<512; i++)
			{
				// A byte equal to 0xff has no free bit, so its 8 numbers are skipped at once.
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
			return (-1);
		}
		/*
		 *	END_USER_SECTION を解放する
		 */
		else if( i_cmd == 2 )
		{
			// Expects a number earlier returned by command 1, in the range 1 to 4096. The XOR
			// flips that bit back to clear.
			if(i_secid > 512*8) return(-1);

			i = (i_secid - 1) / 8;
			j = (i_secid % 8 == 0) ? 8 : i_secid % 8;

			// Subtraction binds tighter than >>>, so this is 128 >>> (j - 1). For example, i_secid
			// 10 gives i = 1, j = 2 and flag 64, the second-highest bit of byte 1.
			wk_flag = wk_flag >>> j -1;
			master_secid[i] ^= wk_flag;

			return(0);
		}
		else
		{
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

		// -735 gets one immediate reconnect under operation 13, and its errors are ignored. The
		// caller still sees -735, because multi_connect overwrites the SQL fields.
		if( m_sqlcode == -735 )		//*****KFPA11735-E
		{
			/*
			 *	オペレーションを退避して接続する
			 */
			m_connect_mode	= 3			;
			m_option		= 2	;
			m_trn_roll_cnt++				;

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
				// Restored even when multi_connect throws.
				m_operation = w_op;
			}

			m_srvID = null;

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

		// Server type 2 uses the RD connection class, which has its own close.
		if( m_cltenv.m_srvtype != 2 )
			m_cltrpc.srvClose();
		else
			((CltRDControl)m_cltrpc).rpcRDClose();
			
		if( m_operation == 13 )
		{
			/*
			 *	自動再接続する
			 */
			if((m_sqlcode==-723) || (m_sqlcode==-722) || (m_sqlcode==-720) || 
			   (m_sqlcode==-732) || (m_sqlcode==-728) ) 
			{
				// Under operation 13 only bit 1 of the reconnect timing is checked.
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
				if( !m_xa_mode && !m_maintenance && m_cltenv.m_autoreconnect == 'Y' )
				{
					switch( m_p_d_clt_trnsts )
					{
						case	0				:
									int tmp_rctiming;
									// With m_rctiming 1 bit 2 is tested, otherwise bit 4.
									tmp_rctiming = (m_rctiming == 1)
												? 2
												: 4;
									if((m_cltenv.m_rctiming & tmp_rctiming) != 0)
										autoReconnect();					            
									break;

						case	1				:
									// State 1 is reset without reconnecting.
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
				// The error is saved because suspendToConnect reports it if waiting runs out.
				m_retry_sqlstate	= new String(m_sqlstate);
				m_retry_sqlerrmc	= new String(m_sqlerrmc);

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

		if(m_cltenv.m_rctrace != -1 && m_cltrc.m_rcnct_s_time == null)				// トレース
			m_cltrc.m_rcnct_s_time = new Date();									// 再接続時間
		// SQL開始時刻がセットされていない場合に現在時刻をセットする
		if( m_sql_startsec == 0 )
		{
			Date c1 = new Date();
			// Seconds since the epoch, matching the elapsed-time checks below.
			m_sql_startsec = c1.getTime()/1000;
			c1 = null;
		}
		if( m_sqlerrmc != null )
		{
			m_errtrace.append(m_sqlerrmc + "\n");
		}		
		// Under operation 13 the message is printed only before the first attempt.
		if( m_operation != 13 || m_rcexecount == 0 )
			JdbMethodTrace.printMethodTrace(
				"KFPZ02445-I"	+ " " +
				"Client information"		+ ", " +
				"Type=Reconnect"	+ ", " +
				"Inf=AUTO_RECONNECT"	+ "," +
				"number=" + m_cltenv.m_rccount	+ "," +
				"interval=" + m_cltenv.m_rcinterval, System.currentTimeMillis(), m_con, m_errtrace, null);

		m_option		= 3		;
		/*
		 *	オペレーションを退避する
		 */
		m_connect_mode	= 4;
		int w_op	= m_operation						;
		m_operation	= 13					;

		try
		{
			// Under operation 13 counting resumes from m_rcexecount instead of 0.
			for(int i = (w_op == 13) ? m_rcexecount : 0; i < m_cltenv.m_rccount; i++)
			{
				if(i != 0 && m_sqlerrmc != null)
				{
					m_errtrace.append(m_sqlerrmc + "\n");
				}

				try
				{
					// The interval is in seconds and comes before every attempt, the first
					// included. An interrupt only cuts the sleep short.
					Thread.sleep(m_cltenv.m_rcinterval*1000);
				}
				catch (InterruptedException e) {}

				/*
				 *	Waittime 値を超えるか?
				 */
				if( w_op != 13 )
				{
					// WAITTIME 0 means no limit. It is checked only when the saved operation is
					// not 13.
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
					continue;
				}

				// Success clears the maintenance and retry state so it does not leak into the next
				// error.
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

			// Reached only after all attempts failed or WAITTIME ran out. m_sqlcode then holds the
			// last error.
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
			// Use time2 if set, else time3. When WAITTIME is set and the operation is not 13, the
			// smaller value wins. For example, WAITTIME 30 and time2 60 give 30.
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
			// retryToConnect sets factor 2, so its limit is replaced by time2 here.
			m_suspend_time1 = m_suspend_time2;
		}

		/*
		 *	オペレーションを退避する
		 */
		m_retry_factor = 1;
		m_connect_mode	= 4;
		int w_op	= m_operation					;
		m_operation	= 13;

		try
		{		
			do
			{
				try
				{
					Thread.sleep(1*1000);
				}
				catch (InterruptedException e) {}

				/*
				 *	待ち時間を超えるか?
				 */
				Date c1 = new Date();
				// The elapsed time is counted from m_sql_startsec, not from this call. When
				// m_suspend_time1 is 0 the first check already times out. There is no attempt
				// limit: only timeout or success ends the loop.
				if(c1.getTime()/ 1000 - m_sql_startsec >= m_suspend_time1)
				{
					c1 = null;

					i = 0;
					// This while loop runs at most once and acts as an if. i records whether -732
					// was set, so the maintenance error is reported only when the wait limit did
					// not come from WAITTIME.
					while( m_cltenv.m_cwaittime != 0 && m_cltenv.m_cwaittime <= m_suspend_time1 && m_operation != 13 )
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
						// This also runs at most once. A saved -1700 from reConnect is restored.
						// Otherwise a new -1700 is built carrying m_retry_code.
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
					continue;
				}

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
			if( m_cltenv.m_cwaittime != 0 && m_operation != 13 )
				m_suspend_time1 = m_cltenv.m_cwaittime < m_suspend_time2 ? m_cltenv.m_cwaittime : m_suspend_time2;
			else
				m_suspend_time1 = m_suspend_time2;
		}
		else if( m_sqlcode == -932 && m_suspend_time1 != 0 && m_retry_factor == 1 )
		{
			m_suspend_time1 = m_suspend_time2;
		}
		else if( m_sqlcode != -932 ) 
		{
			// Only -932 is retried. -1 means no retry was tried, -2 means retrying gave up, and 0
			// means it connected.
			return -1;
		}

		// 1: 待ち時間で打ち切る 0: リトライ回数で打ち切る
		int	s_flag = 1;
		// s_flag 1 limits retries by m_suspend_time1. s_flag 0 limits them by m_retrycount, and a
		// count of 0 means no retry at all (-1).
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
		// This tells a later suspendToConnect that the wait limit was set here.
		m_retry_factor = 2;
		int i=0;
		do
		{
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
				// The counter is raised before the check, so retrycount 3 allows 3 attempts and
				// the 4th pass returns -2.
				i++;
				if(i>m_cltenv.m_retrycount)
					return(-2);
			}

			/*	
			 *	再接続する
			 */
			int rc = 0;	
			// Cleared so that the next call's result can be read from m_sqlcode.
			m_sqlcode = 0;

			// Full path in three stages: rdmcall via the name port (seq 1), ndmcall (seq 2), then
			// open to the scheduler address (seq 3). Each stage clears the trace slot for itself
			// and later ones, so all arrays need at least 3 entries.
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
				// A -932 failure restarts the whole sequence. Any other failure ends retrying.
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
					// The parameter builder's length replaces the size from getSendSizeCONNECT.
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
				// Exceptions are ignored. The outcome is judged only by m_sqlcode.
				m_cltrpc.rpc1stCall(real_send_len,
									real_recv_len);
			}
			catch(Exception e) { }										
		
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
			// Closed before the next attempt so that each pass opens afresh.
			m_cltrpc.srvClose();

			// Only time-limited retries pause. Count-limited retries loop at once.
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

		// m_connectflag becomes true only after a successful reply.
		if(m_sqlcode < 0) throw(new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace));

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
	 
}

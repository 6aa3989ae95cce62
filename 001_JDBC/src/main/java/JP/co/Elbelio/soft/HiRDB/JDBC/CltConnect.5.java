package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Connection holder for one client. The fields record the target server, the SQLCODE, SQLSTATE and
 * message of the last failure, and per-stage trace data that multi_connect clears before each
 * stage.
 */
class CltConnect extends CltDataBlock
{
	//	メンバフィールド(インスタンス)
	CltEnv			m_cltenv;				//クライアント環境クラス
	CltRpc			m_cltrpc;				//プロトコルアダプタクラス
	CltSqlRpcPrm	m_cltrpcpr;				//プロトコルアダプタ用
											//パラメタ設定クラス
	CltSqlAnalyze	m_cltsqlana;			//応答解析クラス
	CltGetSend		m_cltgetsend;			//送信バッファ長さ計算クラス
	CltGetRecv		m_cltgetrecv;			//受信バッファ長さ計算クラス
	int				real_send_len;
	int				real_recv_len;
	
	boolean			m_connectflag;			//接続済みフラグ
	int				m_xrep_bh_representations;
	boolean			m_scdcnct_f;			//SCD接続フラグ
	byte[]			m_server_type = new byte[1];
											//サーバ種別
	String			m_sqlstate;				//SQLSTATE
	int				m_sqlcode;				//SQLコード
	String			m_sqlerrmc;				//SQLエラー時のトークン
	StringBuffer	m_errtrace = new StringBuffer(1024);
											//エラートレース情報
	int				m_srvport;				//接続先サーバポート番号
	InetAddress		m_other_ip;				//接続先サーバIPアドレス
	String			m_srvname;				//サービス定義名称
	byte			m_authtype = 0;			//認証方式
	InetAddress		m_retry_cnct_host_add;	//再接続 接続先サーバ
											// IPアドレス
	boolean			m_userinf1_flg;			//ユーザ補助情報１設定済
											//フラグ
	byte[]			m_userinf1;				//ユーザ補助情報１
	boolean			m_userinf2_flg;			//ユーザ補助情報２設定済
											//フラグ
	byte[]			m_userinf2;				//ユーザ補助情報２
	boolean			m_userinf3_flg;			//ユーザ補助情報３設定済
											//フラグ
	byte[]			m_userinf3;				//ユーザ補助情報３

	/**
	 * True once the receive socket is bound to a loopback address, false once it is bound to the
	 * wildcard address. It is set only after a successful bind.
	 */
	boolean			m_bind_loopback = false;
	boolean			m_loopback_access = false;
	/**
	 * While true, the next pass through the rebind check always rebinds. A bind failure sets it
	 * back to true, so the following connect starts from scratch.
	 */
	boolean			m_loopback_1st = true;

	Date			m_cncttime;

	/**
	 * Detail of the last communication failure. The finally block of multi_connect appends it to
	 * m_sqlerrmc, but only when the code is -723, and then clears it.
	 */
	String			m_kfpa11723inf1 = null;	//inf1の前段

	boolean			m_kawarning = false;

	Date			m_trcnam_con_time = null;	// CON 時間
	/**
	 * 0 outside multi_connect (its finally block always resets it). During a connect it is 1, 2 or
	 * 3, and stage n writes slot n-1 of the per-stage arrays below.
	 */
	byte			m_con_seq = 0;			//接続シーケンス
	/**
	 * The per-stage arrays start as null but multi_connect indexes them up to [2]. They must be
	 * allocated with at least three slots before any connect, or the first clear throws
	 * NullPointerException.
	 */
	Date[]			m_con_time = null;		//接続時刻
	String			m_clt_send_ip[] = null;
	int				m_clt_send_port[] = null;
	String			m_srv_recv_ip[] = null;
	int				m_srv_recv_port[] = null;
	Date			m_acp_time[] = null;	//ACCEPT時刻
	String			m_clt_recv_ip[] = null;
	int				m_clt_recv_port[] = null;
	String			m_srv_send_ip[] = null;
	int				m_srv_send_port[] = null;

	byte[]			m_rootap_bk = null;
	
	//	メソッド(インスタンス)

	// ----------------------------------------------------------------
	//	・RRUN-MANGER or BES or マルチシステムNodeMANAGER 接続
	// ----------------------------------------------------------------
	
	private void multi_connect() throws CltException
	{
		// Tries each configured host in turn until one completes CONNECT (and CHCT when m_authtype
		// is nonzero), else throws CltException. The branch is chosen in this order: front-end
		// group, service group with port, front-end host with service group and no port, plain
		// host list; m_srvtype 2 uses the RD path instead. Only the outcome of the last host tried
		// decides the exception.
		if( JdbRas.m_MethodTrace ){
			JdbRas.methodTrace( "[CltConnect.multi_connect]" );
		}
		try {

			// rc carries the result of the last host tried. Each failure path sets it nonzero so
			// that a failure on the final host reaches the throw after the loop.
			int rc = 0;
			m_loopback_access = false;

			m_cncttime = new Date();

			m_trcnam_con_time = new Date();

			//マルチシステムNodeMANAGER接続以外の場合
			if(m_cltenv.m_srvtype != 2){
				//フロントエンドサーバグループ名指定の場合
				if(null != m_cltenv.m_fesgrp){

					//フロントエンドサーバグループ名定義数の取得
					int split_fes_grp = 0;
					// m_feshostorg, m_svcgrporg and m_svcportorg are read with the same index.
					// Each must hold at least split_fes_grp entries.
					split_fes_grp = m_cltenv.getSplitFesGrp(m_cltenv.m_fesgrp);

					//要求サーバタイプの補正
					byteoder = (short)m_cltenv.m_srvtype;
					// m_srvtype 0 requests server type 0x01 and any other value 0x02. The
					// host-based branches below send 0x00 instead.
					if(m_cltenv.m_srvtype == 0){
						m_server_type[0] = 0x01;
					}else{
						m_server_type[0] = 0x02;
					}

					//接続処理
					for( int i=0; i < split_fes_grp ; ++i ){
						m_sqlcode = 0;
						String fesgrp = m_cltenv.m_feshostorg[i];
						//接続先フロントエンドサーバ名(ホスト名)はメッセージのために退避
						m_cltrpc.m_get_feshost = fesgrp;

						//サービス定義名称のセット
						m_srvname = m_cltenv.m_svcgrporg[i];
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
							m_sqlcode = -723;
							m_sqlstate = getSqlState( m_sqlcode,null );
							m_sqlerrmc = "KFPA11723-E Communication"
							+ " error occurred, reason=INIT ERROR";
							rc = -1;
							continue;
						}

						// Only an address whose first byte is 127 counts as loopback here. Such an
						// address is bound explicitly; any other gets a wildcard bind.
						if( addr.getAddress()[0] == 127 ){
							m_loopback_access = true;
						}else{
							m_loopback_access = false;
						}
						if( m_cltenv.m_cltbindloopbackaddr == 89 ){
							//受信ポートの再バインド要否判定
							if(((!m_loopback_access && !m_loopback_1st) ||
								(m_bind_loopback)) ==
								false ||
								((!m_loopback_access || m_loopback_1st) &&
								m_bind_loopback) ){
								// A failure to close the old receive socket is ignored. The
								// reference is dropped and a new socket is bound either way.
								try{
									if( m_cltrpc.m_cltcom.
										m_server_socket != null ){
										m_cltrpc.m_cltcom.
											m_server_socket.close();
									}
										
								}catch( IOException e ){
								}
								m_loopback_1st = false;
								if( m_cltenv.m_cltrcvport <
									m_cltenv.m_cltrcvport2 ){
									// Picks a random start inside the range. rdmport is 0..99999,
									// so with m_cltrcvport 5000 and m_cltrcvport2 5009 the span is
									// 10, and rdmport 12345 gives 5000 + 5 = 5005.
									int rdmport =
										((int)(Math.random() * 100000));
									int bindport =
										m_cltenv.m_cltrcvport +
										(rdmport %
										(m_cltenv.m_cltrcvport2 -
										m_cltenv.m_cltrcvport + 1));
									// Remembers the start port. The scan walks upward, wraps to
									// m_cltrcvport after m_cltrcvport2, and stops on returning
									// here, so each port in the range is tried exactly once.
									int retryport = bindport;
									while( true ){
										// Success is detected only by m_server_socket being
										// non-null after comBind, so it is cleared before every
										// attempt. Otherwise a stale socket would end the loop as
										// success.
										m_cltrpc.m_cltcom.m_server_socket =
											null;
										try{
											InetSocketAddress
												inad_local;
											// A loopback target gets a bind to that exact address.
											// Any other target gets InetSocketAddress(port), which
											// is the wildcard address.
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
											// Trace only the last failing port of the scan, the
											// one whose successor is the start port. Starting at
											// 5005 in 5000..5009, that is 5004. Starting at 5000,
											// it is 5009, because 5010 passes the top and wraps to
											// 5000. One entry is logged per full scan, not one per
											// port.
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
										if( bindport == retryport ){
											break;
										}
									}
								}else{
									// Taken when m_cltrcvport is not below m_cltrcvport2, whether
									// equal or reversed. Only m_cltrcvport is tried, once.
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
								// No port could be bound. This throws at once without trying the
								// remaining hosts, and resets m_loopback_1st so the next connect
								// rebinds unconditionally.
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
								if( m_loopback_access )
									m_bind_loopback = true;
								else
									m_bind_loopback = false;
								// Records the port actually bound. In the range case this is
								// whichever bindport succeeded, not the random start.
								m_cltrpc.recv_port =
									m_cltrpc.m_cltcom.
									m_server_socket.getLocalPort();
							}
						}
						// Stage 3 (SCD connect) uses slot 2. The slot is cleared first so a failed
						// attempt leaves no data from an earlier one.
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
						// srvOpen failure moves on to the next host with rc nonzero.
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
							// Closes the connection opened by srvOpen before passing the exception
							// up. This exception ends the whole connect, not just this host.
							m_cltrpc.srvClose();
							throw e;
						}
						rc = m_cltrpc.rpc1stCall( real_send_len, real_recv_len );
						// rc2 is kept apart from rc. A reopen failure inside the retry loop skips
						// retryToConnect and goes straight to the next host.
						int rc2 = 0;
						int cnt = 0;
						// Retries only for -2456 and -2433, at most m_cnctrtycount times. With a
						// count of 3 and a wait time of 2, that is up to 4 calls and 6 seconds of
						// sleep. Any other nonzero rc leaves the loop at once.
						while(    (cnt < m_cltenv.m_cnctrtycount )
								&&
								( (rc == -2456 )|| (rc == -2433 )) ){
							m_cltrpc.srvClose();
							if( m_cltenv.m_cnctrtywaittime > 0 ){
								try {
									// The wait time is in seconds. An interrupt cuts the wait
									// short and the retry goes ahead; the interrupt status is
									// cleared by the exception.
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
						// Reached when retries are used up or another error occurred.
						// retryToConnect(0) gets one more chance before this host is abandoned.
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
						// analyzeCONNECT reports a rejected CONNECT through m_sqlcode. A nonzero
						// code moves on to the next host with rc -1.
						m_cltsqlana.analyzeCONNECT();
						if( m_sqlcode != 0 ){
							m_cltrpc.srvClose();
							rc = -1;
							continue;
						}
						// When authentication is required, CHCT must succeed before the loop
						// stops. Other CHCT failures try the next host.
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
								// -1080004 from CHCT stops the host search. rc stays nonzero, so
								// the throw below follows without trying the remaining hosts.
								if( m_sqlcode == -1080004 ){
									break;
								}
							}
						} else {
							break;
						}
					}
					// When the last host tried failed, its error is thrown, even if earlier hosts
					// failed for other reasons.
					if( rc != 0 ){
						throw new CltException( m_sqlerrmc, m_sqlstate, 
						m_sqlcode, m_errtrace );
					}

					//キープアライブのサービス開始
					if( ( m_cltenv.m_kalvl == 1 ) ||
						( m_cltenv.m_kalvl == 11 ) ||
						( m_cltenv.m_kalvl == 2 ) ||
						( m_cltenv.m_kalvl == 12 ) ){
						// Only keepalive levels 1, 11, 2 and 12 start the keepalive service. Any
						// other value connects without it.
						startKeepAlive();
					}

					// Set only after a fully successful connect. The m_userinf flags become true
					// only for data that is present, and this method never sets them back to
					// false.
					m_connectflag = true;        //接続済みフラグON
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

				//サービスグループ名指定の場合
				if(null != m_cltenv.m_servicegrp && null != m_cltenv.m_serviceport){

					//フロントエンドサーバ定義数の取得
					int split_fes_host = 0;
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
						// Hosts beyond the number of listed ports reuse the last port. With 3
						// hosts and 2 ports, the ports used are [0], [1], [1]. split_svc_port must
						// be at least 1 whenever a host is listed, since index split_svc_port-1
						// would otherwise be -1.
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
						// A per-host name port of 0 means none was given for that host, so the
						// common m_nameport is used.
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
						// Stage 2 (NDM call) uses slot 1. Slot 2 is cleared too, because the SCD
						// stage that follows must not show data from an earlier attempt.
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
						// This first connection goes to the name port only for the NDM call and is
						// closed once the call succeeds.
						rc = m_cltrpc.srvOpen( addr, nameport );
						if( rc != 0 ){
							continue;
						}

						//NDMコール発行
						m_cltrpc.m_get_srvname = m_srvname;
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
						// CONNECT goes to m_scd_address and m_get_port held by m_cltrpc, not to
						// addr. Those two values are what is saved as m_other_ip and m_srvport.
						rc = m_cltrpc.srvOpen( m_cltrpc.m_scd_address, m_cltrpc.m_get_port );
						if( rc != 0 ){
							continue;
						}

						//非同期メッセージ受信有無設定
						if( (m_xrep_bh_representations & 65536L
							)
							==
							65536L ){
							// Bit 65536 (1 << 16) of m_xrep_bh_representations selects 1, any
							// value without it 0. For example, 0x10001 gives 1 and 0xFFFF gives 0.
							byteoder = 1;
						} else {
							byteoder = 0;
						}
						m_other_ip = m_cltrpc.m_scd_address;
						// Loopback state is recomputed for the SCD address, which may differ from
						// the front-end host just used.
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

					// Saved only in this branch, before binding. It holds the host that was
					// resolved last, even if that host later fails.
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
					// Stage 1 (RDM call) is the first stage, so all three slots are cleared.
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
					// RDM and NDM each get their own connection to the same host and name port.
					// Each is closed before the next stage opens.
					rc = m_cltrpc.srvOpen( addr, m_cltenv.m_nameport );
					if( rc != 0 ){
						continue;
					}

					//RDMコール発行
					rc = m_cltrpc.rpcRdmcall( m_cltenv.m_cltapname );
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
					// In this branch the service name comes from m_cltrpc.m_get_srvname rather
					// than from the environment.
					m_srvname = m_cltrpc.m_get_srvname;

					// Unlike the other branches, this one leaves m_scdcnct_f false after opening
					// the SCD.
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
							// This branch passes 1 to retryToConnect; the others pass 0.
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

			// Multi-system NodeMANAGER mode (m_srvtype 2). rdrc starts true and any failure sets
			// it false, so a failure on the last host causes the throw below.
			int split_mbes_host = 0;
			String mbes_host = null;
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
				m_con_time[0] = null;
				m_clt_send_ip[0] = null;
				m_clt_send_port[0] = 0;
				m_srv_recv_ip[0] = null;
				m_srv_recv_port[0] = 0;
				// m_cltrpc must be a CltRDControl in this mode, or the cast throws
				// ClassCastException. Only slot 0 of the stage arrays is cleared here.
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
				// After a failed RD connect the RD connection is closed and the next host is
				// tried. There is no retry loop in this mode.
				if( rdrc == false ){
					((CltRDControl)m_cltrpc).rpcRDClose();
					continue;
				}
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
			// This branch starts no keepalive, and leaves m_rootap_bk and the m_userinf flags
			// unchanged.
			m_connectflag = true;
			m_kawarning = false;
		}
		finally
		{
			// Runs on every exit. The detail of a -723 failure is appended to the message once,
			// then cleared so a later error does not repeat it.
			if (m_sqlcode == -723 && m_kfpa11723inf1 != null)
			{
				m_sqlerrmc += ",inf1=" + m_kfpa11723inf1;
				m_kfpa11723inf1 = null;
			}
			// m_con_seq is 0 whenever no connect is in progress, whether this one succeeded or
			// threw.
			m_con_seq = 0;
		}
	}
    
}

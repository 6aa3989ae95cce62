/*
 * Manages the TCP sockets of one client connection to a server. Unless m_srvtype is 2, the
 * constructor binds a listening port (with port-range search and optional bind retries) and works
 * out the local IPv4 address. comOpen then connects out to the server, and comAccept (reached
 * through comAcceptsw) takes the server's connection back. comSend, comSend2, comRecv and
 * comRecvFin move the bytes, and comClose and close release everything. The streams m_in and m_out
 * are shared state: which socket they come from depends on m_srvtype and the tcpconopt setting.
 * Failures are reported as negative return codes or m_sqlcode plus text appended to the
 * connection's m_errtrace, not as exceptions.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Holds the socket state of one connection. Every setting it reads and every status or connection
 * record it writes goes through m_cltrpc.m_cltcon and its m_cltenv, so callers see results there.
 */
class CltCom {
	
	/**
	 * Owning RPC object. Settings (m_cltenv), error text (m_errtrace), return status (m_sqlcode)
	 * and the per-sequence connection records are all reached through it.
	 */
	CltRpc m_cltrpc;
	
	/**
	 * Outgoing connection to the server created by comOpen. comSend2 (when tcpconopt is not 1),
	 * comRecvFin and comClose close it and set it back to null.
	 */
	Socket           m_send_socket;
	/**
	 * Listening socket bound by the constructor when m_srvtype is not 2. comAccept waits on it,
	 * and only close() releases it, so it survives comClose.
	 */
	ServerSocket     m_server_socket;
	/**
	 * Connection returned by comAccept. In accept mode m_in and m_out come from it, and comClose
	 * shuts it down.
	 */
	Socket           m_recv_socket;
	/**
	 * Set once the open step finishes: by the constructor in listening mode, or by comOpen when
	 * m_srvtype is 2. close() does nothing while it is false and clears it afterwards, so a second
	 * close() is a no-op.
	 */
	boolean          m_comOpen_f           = false;
	/**
	 * Stream comSend writes to. comAccept takes it from the accepted socket; comOpen takes it from
	 * m_rd_socket when m_srvtype is 2.
	 */
	OutputStream     m_out;
	/**
	 * In tcpconopt 1 mode comSend2 keeps the send socket's output stream here instead of closing
	 * it after each write. Closing a socket's output stream also closes the socket. It is closed
	 * before the next send or by close().
	 */
	OutputStream     m_outSend             = null;
	/**
	 * Stream comRecv and comRecvFin read from. Depending on mode it comes from the accepted socket
	 * (comAccept), the send socket (comSendSockopt) or m_rd_socket (comOpen).
	 */
	InputStream      m_in;
	/**
	 * Input stream of the send socket, taken by comSend2 only on a closing send so that comRecvFin
	 * can wait for the server's end of stream on it.
	 */
	InputStream      m_inStreamRecvFIN = null;
	/**
	 * Local IPv4 address packed big-endian into an int, built from the first four bytes of the
	 * chosen address.
	 */
	int              m_myaddress;
	/**
	 * Accept timeout in seconds used by comAccept. It is 300 when the configured value is 0.
	 */
	int              m_connectwaittime;
	/**
	 * Wait limit chosen by comRecv on its latest read timeout, counted in timeouts of the read
	 * loop.
	 */
	int              m_cwaittime;
	/**
	 * Socket trace writer. It stays null when tracing is off or its creation failed, and every
	 * trace call checks for null first.
	 */
	CltTrcSoc        m_cltsoc = null;
	/**
	 * Text form of the socket being traced. comAccept, comSendSockopt and comOpen set it; comSend2
	 * and comRecvFin swap it for the send socket only while writing a trace record.
	 */
	String           m_SocketToString;
	
	
    /**
     * Raw bytes of the chosen local address, kept alongside the packed m_myaddress.
     */
    byte[] m_localhost;
    //CLT_ACCEPTの時に使用するｺﾈｸﾄｿｹｯﾄ
	Socket m_rd_socket;
	
	/**
	 * Server type copied from the environment. The value 2 selects the mode where no port is bound
	 * and comOpen's m_rd_socket carries both directions.
	 */
	int m_srvtype;
	
	/**
	 * True when bind itself threw in the current bind round. With the auto-reconnect settings it
	 * decides whether the constructor sleeps and binds again.
	 */
	boolean m_binderr;
	/**
	 * comBind sets this just before ServerSocket.bind and clears it after success. A still-true
	 * value in the catch therefore means bind, not socket creation or option setting, failed.
	 */
	boolean m_bindexe;
	
	/**
	 * Dotted text of the local address, copied into the per-sequence connection records by comOpen
	 * and comAccept.
	 */
	String m_clt_ip = null;
	
	/**
	 * In listening mode the constructor binds the receive port and resolves the local address. On
	 * failure it returns early with m_sqlcode -1, m_server_socket null and m_comOpen_f false, so
	 * callers must check m_sqlcode.
	 */
	CltCom(CltRpc in_rpc) {

        this.m_cltrpc = in_rpc;

		m_srvtype = m_cltrpc.m_cltcon.m_cltenv.m_srvtype ;
		
		// Any m_srvtype other than 2 uses the listening setup; 2 only resolves the local address
		// (else branch below).
		if (m_srvtype != 2)
		{
			// The retry counter starts at zero for each new CltCom, so m_rccount limits retries
			// per construction.
			m_cltrpc.m_cltcon.m_rcexecount = 0;
			for (;;) {
				// Cleared each round so only bind failures from this round can trigger another
				// retry.
				m_binderr = false;
				// A lower bound below the upper bound selects range mode, which tries every port
				// of the range once. Otherwise only m_cltrcvport is tried.
				if (m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport < m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport2) {
					int rnd = (int)(Math.random() * 100000);
					// The start port is spread at random over the range. Example: range 5000..5009
					// has 10 ports; rnd 12345 % 10 = 5, so baseport is 5005.
					int baseport = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport + rnd % (m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport2 - m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport + 1);
					int chport = baseport;
					// Walks the range from baseport upward, wrapping to the lower bound, until a
					// bind succeeds or the walk is back at baseport. With baseport 5005 the order
					// is 5005..5009 then 5000..5004.
					for (;;) {
						m_server_socket = null;
						// Reset per attempt so that a later successful port leaves m_sqlcode at 0
						// even if earlier ports failed.
						m_cltrpc.m_cltcon.m_sqlcode = 0;
						m_bindexe = false;
						try {
							InetSocketAddress bindaddr;
							if (m_cltrpc.m_cltcon.m_cltenv.m_cltbindloopbackaddr == 89) {
								byte[] addr = new byte[4];
								addr[0] = (byte)(127 & 0xff);
								addr[1] = (byte)(0 & 0xff);
								addr[2] = (byte)(0 & 0xff);
								addr[3] = (byte)(1 & 0xff);
								InetAddress inetaddr = InetAddress.getByAddress(addr);
								bindaddr = new InetSocketAddress(inetaddr,chport);
							} else {
								// The port-only InetSocketAddress uses the wildcard address, so
								// the port listens on all local interfaces.
								bindaddr = new InetSocketAddress(chport);
							}
							comBind(bindaddr);

						} catch (IOException e) {
							// The error is logged only for the last port of the walk, the one
							// whose successor is baseport. Example: baseport 5005 logs at 5004;
							// baseport 5000 logs at 5009, where chport+1 exceeds the upper bound
							// and the lower bound equals baseport.
							if ((chport+1 <= m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport2 && chport+1 == baseport)
									|| (chport+1 > m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport2 && m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport == baseport)) {
								// 範囲内のすべてのポートでcomBindに失敗
								m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=comBind(" + chport + "), errno=IOException\n");
								m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:CltCom.comBind,EXCEPTION:IOException";
								m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
							}
							// Every failed port sets -1; success on a later port resets it at the
							// top of the loop.
							m_cltrpc.m_cltcon.m_sqlcode = -1;
							// Only a failure inside bind counts toward auto-reconnect; failures
							// creating or configuring the socket do not.
							if (m_bindexe) {
								m_binderr = true;
							}
						}
						// comBind assigns m_server_socket only after a successful bind, so
						// non-null means this port is taken.
						if (m_server_socket != null) {
							break;
						}
						// Step to the next port, wrapping from the upper bound to the lower bound.
						if (chport < m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport2) {
							chport++;
						}
						else {
							chport = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport;
						}
						// Back at the start port means every port in the range failed once; the
						// outer loop then decides about a retry.
						if (chport == baseport) {
							break;
						}
					}
				}
				else {
					// Single-port mode. When m_cltrcvport is 0, the system picks a free ephemeral
					// port, and comBind disables address reuse for that case.
					m_server_socket = null;
					int chport = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport;
					m_cltrpc.m_cltcon.m_sqlcode = 0;
					m_bindexe = false;
					try {
						InetSocketAddress bindaddr;
						if (m_cltrpc.m_cltcon.m_cltenv.m_cltbindloopbackaddr == 89) {
							byte[] addr = new byte[4];
							addr[0] = (byte)(127 & 0xff);
							addr[1] = (byte)(0 & 0xff);
							addr[2] = (byte)(0 & 0xff);
							addr[3] = (byte)(1 & 0xff);
							InetAddress inetaddr = InetAddress.getByAddress(addr);
							bindaddr = new InetSocketAddress(inetaddr,chport);
						} else {
							bindaddr = new InetSocketAddress(chport);
						}
						comBind(bindaddr);
					} catch (IOException e) {
						// In single-port mode every failure is logged, since only one port is
						// tried.
						m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=comBind(" + chport + "), errno=IOException\n");
						m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:CltCom.comBind,EXCEPTION:IOException";
						m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
						m_cltrpc.m_cltcon.m_sqlcode = -1;
						if (m_bindexe) {
							m_binderr = true;
						}
					}
				}
				// A retry happens only when no port was bound, a bind call itself failed,
				// auto-reconnect equals 89, the connection is not XA, and fewer than m_rccount
				// retries have run.
				if ((m_server_socket == null) && (m_binderr && (m_cltrpc.m_cltcon.m_cltenv.m_autoreconnect == 89)) && (m_cltrpc.m_cltcon.m_NotXAUse == true) && (m_cltrpc.m_cltcon.m_rcexecount < m_cltrpc.m_cltcon.m_cltenv.m_rccount)) {
					//  m_binderr = true (bind実行中に例外が発生) かつ m_NotXAUse(XA接続ではない)
					if (m_cltrpc.m_cltcon.m_rcexecount == 0) {
						// The reconnect settings are written to the method trace once, before the
						// first retry only.
						JdbMethodTrace.printMethodTrace("KFPZ02445-I Client information, Type=Reconnect, Inf=AUTO_RECONNECT,number=" + m_cltrpc.m_cltcon.m_cltenv.m_rccount + ",interval=" + m_cltrpc.m_cltcon.m_cltenv.m_rcinterval, System.currentTimeMillis(), m_cltrpc.m_cltcon.m_con, m_cltrpc.m_cltcon.m_errtrace,null);
					}
					// Counted before sleeping, so with m_rccount 3 there are at most three extra
					// bind rounds after the first.
					m_cltrpc.m_cltcon.m_rcexecount++;					
					//再試行間隔の時間待ち後でbindをリトライする。
					try {
						// m_rcinterval is in seconds; Thread.sleep takes milliseconds. An
						// interrupt ends the wait early and the retry proceeds.
						Thread.sleep(m_cltrpc.m_cltcon.m_cltenv.m_rcinterval * 1000);
					} catch (InterruptedException e){};
				} else {
					// No more retries allowed: returning leaves m_sqlcode -1 from the last attempt
					// and the object unopened.
					if (m_server_socket == null) {
						//  Connection確立に失敗
						return;
					}
					break;
				}
			}
			
			InetAddress inetaddress = null;
			byte[] ip = null;
			
			//PDCLTRCVADDRが指定されていれば、自動判定しない。
			if (m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr != null) {
				ip = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr;
				m_clt_ip = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr_org;
			} else {
				if (m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr_org != null) {
                    try {
                        // The configured name is resolved on each construction; failure aborts the
                        // open.
                        inetaddress = InetAddress.getByName(m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr_org);
                    } catch (UnknownHostException e) {
                        try {
                            // The already bound server socket is closed on each failure path so
                            // its port is released before returning with m_sqlcode -1.
                            m_server_socket.close();
                        } catch (IOException ex) {
                            m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.close(), errno=IOException\n");
                            m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ex.toString() + "\n");
                        }
                        m_server_socket = null;
                        m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InetAddress.getByName(" + m_cltrpc.m_cltcon.m_cltenv.m_cltrcvaddr_org + "), errno=UnknownHostException\n");
                        m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InetAddress.getByName,EXCEPTION:UnknownHostException";
                        m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
                        m_cltrpc.m_cltcon.m_sqlcode = -1;
                        return;
                    }
					ip = inetaddress.getAddress();
					m_clt_ip = inetaddress.getHostAddress();
				} else {
					// PDCLTRCVADDRが指定されていない
					// getLocalHost()が失敗する場合はホスト名からの取得を試みる。
					try {
						// getLocalHost may throw when the host's own name cannot be resolved; the
						// catch then falls back to m_host.
						inetaddress = InetAddress.getLocalHost();
						ip = inetaddress.getAddress();
					} catch (UnknownHostException e) {
						// ホスト名がループバックアドレスの場合はそれを使用する。
						String clthost = m_cltrpc.m_cltcon.m_cltenv.m_host;
						if (clthost != null) {
							try {
								inetaddress = InetAddress.getByName(clthost);
								// Only a loopback result from m_host is accepted; any other
								// address leaves ip null and fails the open below.
								if (inetaddress.isLoopbackAddress() == true) {
									ip = inetaddress.getAddress();
								}
							} catch (Exception e2) {
							}
						}

						// Neither the local host nor a loopback m_host gave an address, so the
						// bound port is released and the open fails.
						if (ip == null) {
							try {
								m_server_socket.close();
							} catch (IOException ex) {
								m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.close(), errno=IOException\n");
								m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ex.toString() + "\n");
							}
							m_server_socket = null;
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InetAddress.getLocalHost(), errno=UnknownHostException\n");
							m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InetAddress.getLocalHost,EXCEPTION:UnknownHostException";
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
							m_cltrpc.m_cltcon.m_sqlcode = -1;
							return;
						}
					}
					// The textual form comes from the same InetAddress that supplied ip, either
					// the local host or the loopback m_host.
					m_clt_ip = inetaddress.getHostAddress();
				}
			}
			m_localhost = ip;
			m_myaddress = (ip[0] << 24) &0xff000000;
			m_myaddress |= ((ip[1] <<16) &0xff0000);
			m_myaddress |= ((ip[2] << 8) &0xff00);
			m_myaddress |= (ip[3] & 0xff);
			// The actually bound port is published to the RPC. This matters when the port was 0 or
			// picked from a range.
			m_cltrpc.recv_port = m_server_socket.getLocalPort();

			//OPEN完了
			m_comOpen_f   = true;

			// PDCONNECTWAITTIME未指定時は300秒
			if (m_cltrpc.m_cltcon.m_cltenv.m_connectwaittime == 0) {
				m_connectwaittime = 300;
			} else {
				m_connectwaittime = m_cltrpc.m_cltcon.m_cltenv.m_connectwaittime;
			}

		} else {
			//自動判定
			InetAddress inetaddress = null;
			// Mode 2 binds nothing here. It only records the local address, and comOpen later
			// connects and marks the object open.
			byte[] ip;
			try {
				// In this mode there is no fallback to m_host; a failed getLocalHost ends
				// construction with m_sqlcode -1.
				inetaddress = InetAddress.getLocalHost();
			} catch (UnknownHostException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InetAddress.getLocalHost()");
				m_cltrpc.m_cltcon.m_errtrace.append(",errno=UnknownHostException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InetAddress.getLocalHost,EXCEPTION:UnknownHostException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				m_cltrpc.m_cltcon.m_sqlcode = -1;
				return;
			}
			m_localhost = inetaddress.getAddress();
			m_clt_ip    = inetaddress.getHostAddress();;
			ip = inetaddress.getAddress();
			// Same big-endian packing as in the listening branch.
			m_myaddress = (ip[0] << 24) &0xff000000;
			m_myaddress |= ((ip[1] <<16) &0xff0000);
			m_myaddress |= ((ip[2] << 8) &0xff00);
			m_myaddress |= (ip[3] & 0xff);
		}

		//通信ﾄﾚｰｽ開始
		if (m_cltrpc.m_cltcon.m_cltenv.m_trcsoc != 0) {
			try {
				m_cltsoc = new CltTrcSoc(m_cltrpc);
			} catch (IOException e) {
				m_cltsoc = null;
				m_cltrpc.m_cltcon.m_cltenv.m_trcsoc = 0;
				m_cltrpc.m_cltcon.m_cltenv.m_trcsocsize = -1;
			}
		}
	}

	/**
	 * ServerSocketのオブジェクト生成とServerSocketでのSocketAddressの結合（bind）処理を行う
	 * @param hostAddress　bindするSocketAddress
	 */
	void comBind(InetSocketAddress hostAddress) throws IOException  {
		// comBind creates an unbound ServerSocket, chooses SO_REUSEADDR, binds, and only on
		// success stores the socket in m_server_socket. On bind failure it closes the socket and
		// rethrows, so nothing stays bound.
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comBind]");
		}

		ServerSocket so = new ServerSocket();

		// With port 0 reuse is always off, whatever m_ReuseAddr or the connect option say.
		if (m_cltrpc.m_cltcon.m_cltenv.m_cltrcvport == 0) {
			//PDCLTRCVPORT=0の場合に重複ポートを抑止する
			so.setReuseAddress(false);
		} else {
			// An explicit m_ReuseAddr value, when not null, overrides the connect-option rule
			// below.
			if (m_cltrpc.m_ReuseAddr != null) {
				if (m_cltrpc.m_ReuseAddr) {
					so.setReuseAddress(true);
				} else {
					so.setReuseAddress(false);
				}
			} else {
				//PDCLIENT_CONNECT_OPTIONを参照する。
				if (m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
					if (!File.separator.equals("\\")) {
						so.setReuseAddress(true);
					}
				}
			}
		}
		// The reuse setting and status 1 are recorded before binding, so the connection shows them
		// even if bind fails. Status becomes 2 after bind and 3 in comAccept.
		m_cltrpc.m_cltcon.m_con.m_SocinfoReuseAddr = so.getReuseAddress();
		m_cltrpc.m_cltcon.m_con.m_StatusSocinfo = 1;
		// Set immediately before bind so the constructor's catch can tell that bind itself threw.
		m_bindexe = true;
		try {
			so.bind(hostAddress);
		} catch (IOException e) {
			try {
				so.close();
			} catch (IOException ex) {
				// 何もしない
			}
			throw e;
		}
		// Cleared only after success; on failure it stays true for the caller's check.
		m_bindexe = false;

		// For a wildcard bind getInetAddress gives the any-address, so the recorded local address
		// reflects the bind address, not an interface.
		m_cltrpc.m_cltcon.m_con.m_SocinfoLocalAddr = so.getInetAddress().getHostAddress();
		m_cltrpc.m_cltcon.m_con.m_SocinfoLocalPort = so.getLocalPort();
		m_cltrpc.m_cltcon.m_con.m_StatusSocinfo = 2;
		// Assigned last: m_server_socket becomes non-null only for a bound socket, which the
		// constructor's loops rely on.
		m_server_socket = so;
	}

	/*********************************************************************/
	/**
	 *      SocketをOPENする。
	 *	@param	inetaddress	InternetAddress
	 *	@param	port		SERVER PORT
	 *	@return	0、-412、-406、-499
	 */
	int comOpen(InetAddress inetaddress, int port) {
		// comOpen connects to the server. It returns 0 on success, -412 for an unknown host, -406
		// for a connect timeout and -499 for other I/O errors, with details appended to
		// m_errtrace.
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comOpen]");
		}
		if (m_srvtype != 2)
		{
			// m_con_seq 1, 2 or 3 selects record slot 0, 1 or 2. Any other value records nothing.
			switch(m_cltrpc.m_cltcon.m_con_seq){
				case	1 :
					m_cltrpc.m_cltcon.m_con_time[0]	= new Date();
					m_cltrpc.m_cltcon.m_clt_send_ip[0]	= m_clt_ip;
					m_cltrpc.m_cltcon.m_srv_recv_ip[0]	= inetaddress.getHostAddress();
					m_cltrpc.m_cltcon.m_srv_recv_port[0]	= port;
					break;
				case	2 :
					m_cltrpc.m_cltcon.m_con_time[1]	= new Date();
					m_cltrpc.m_cltcon.m_clt_send_ip[1]	= m_clt_ip;
					m_cltrpc.m_cltcon.m_srv_recv_ip[1]	= inetaddress.getHostAddress();
					m_cltrpc.m_cltcon.m_srv_recv_port[1]	= port;
					break;
				case	3 :
					m_cltrpc.m_cltcon.m_con_time[2]	= new Date();
					m_cltrpc.m_cltcon.m_clt_send_ip[2]	= m_clt_ip;
					m_cltrpc.m_cltcon.m_srv_recv_ip[2]	= inetaddress.getHostAddress();
					m_cltrpc.m_cltcon.m_srv_recv_port[2]	= port;
					break;
			}
			/*********************/
			/** Open "TCP" Port **/
			/*********************/
			try {
				// m_nblockwaittime is seconds. 0 uses a plain blocking connect; a nonzero value
				// uses connect with that many seconds times 1000 as its timeout.
				byte nblockwaittime = m_cltrpc.m_cltcon.m_cltenv.m_nblockwaittime;
				if (nblockwaittime == 0) {
					m_send_socket = new Socket(inetaddress, port);
				} else {
					// タイムアウト付きで接続する
					m_send_socket = new Socket();
					InetSocketAddress sockaddr = new InetSocketAddress(inetaddress, port);
					m_send_socket.connect(sockaddr, nblockwaittime * 1000);
				}

				int SndBufSize = m_cltrpc.m_cltcon.m_cltenv.m_cltsndbufsize;
				// The send buffer is set only for a positive setting, leaving the system default
				// otherwise.
				if (SndBufSize>0) {
					m_send_socket.setSendBufferSize(SndBufSize);
				}

			} catch(UnknownHostException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket(" + inetaddress + "," + port + "), errno=UnknownHostException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.connect,EXCEPTION:UnknownHostException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -412;
			} catch(SocketTimeoutException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.connect(" + inetaddress + "," + port + "), errno=SocketTimeoutException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.connect,EXCEPTION:SocketTimeoutException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -406;
			} catch(IOException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket(" + inetaddress + "," + port + "), errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.connect,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}

			/* コネクションの属性情報を取得 */
			String funcname = null;
			// funcname tracks which getter is running, so the error text names the call that
			// threw. A failure here is only logged and comOpen still returns 0.
			try{
				funcname = "getLocalAddress";
				m_cltrpc.m_cltcon.m_ConnectSocLocalAddr = m_send_socket.getLocalAddress().getHostAddress();
				funcname = "getLocalPort";
				m_cltrpc.m_cltcon.m_ConnectSocLocalPort = m_send_socket.getLocalPort();
				// Only the local port goes into the sequence record here; the other attributes
				// fill the m_ConnectSoc fields.
				switch(m_cltrpc.m_cltcon.m_con_seq){
					case	1 :
						m_cltrpc.m_cltcon.m_clt_send_port[0]	= m_cltrpc.m_cltcon.m_ConnectSocLocalPort;
						break;
					case	2 :
						m_cltrpc.m_cltcon.m_clt_send_port[1]	= m_cltrpc.m_cltcon.m_ConnectSocLocalPort;
						break;
					case	3 :
						m_cltrpc.m_cltcon.m_clt_send_port[2]	= m_cltrpc.m_cltcon.m_ConnectSocLocalPort;
						break;
				}
				funcname = "getInetAddress";
				m_cltrpc.m_cltcon.m_ConnectSocRemoteAddr = m_send_socket.getInetAddress().getHostAddress();
				funcname = "getPort";
				m_cltrpc.m_cltcon.m_ConnectSocRemotePort = m_send_socket.getPort();
				funcname = "getSendBufferSize";
				m_cltrpc.m_cltcon.m_ConnectSocSendbufSize = m_send_socket.getSendBufferSize();
				funcname = "getReceiveBufferSize";
				m_cltrpc.m_cltcon.m_ConnectSocRecvbufSize = m_send_socket.getReceiveBufferSize();
				funcname = "getSoLinger";
				m_cltrpc.m_cltcon.m_ConnectSocSoLinger = m_send_socket.getSoLinger();
				funcname = "getKeepAlive";
				m_cltrpc.m_cltcon.m_ConnectSocKeepAlive = m_send_socket.getKeepAlive();
				funcname = "getReuseAddress";
				m_cltrpc.m_cltcon.m_ConnectSocReuseAddr = m_send_socket.getReuseAddress();
			}
			catch (SocketException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ConnectSocket." + funcname + "(), errno=SocketException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket." + funcname + ",EXCEPTION:SocketException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				/* 属性情報の取得に失敗しても、コネクション処理は継続 */
			}


		}
		else{
			
			// Mode 2 always writes slot 0, whatever m_con_seq is.
			m_cltrpc.m_cltcon.m_con_time[0]	= new Date();
			m_cltrpc.m_cltcon.m_clt_send_ip[0]	= m_clt_ip;
			m_cltrpc.m_cltcon.m_srv_recv_ip[0]	= inetaddress.getHostAddress();
			m_cltrpc.m_cltcon.m_srv_recv_port[0]	= port;
				
			try{
				// In mode 2 this single outgoing socket carries both directions; no accept
				// follows.
				m_rd_socket = new Socket(inetaddress, port);
			} catch(UnknownHostException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket(" + inetaddress + "," + port + "), " + "errno=UnknownHostException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.connect,EXCEPTION:UnknownHostException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -412;
			} catch(IOException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket(" + inetaddress + "," + port + "), " + "errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.connect,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}
			
			// The local port of the outgoing socket is stored as the RPC's receive port, because
			// replies arrive on the same socket.
			m_cltrpc.recv_port = m_rd_socket.getLocalPort();
			m_cltrpc.m_cltcon.m_clt_send_port[0]	= m_cltrpc.recv_port;
				
			//   OPEN完了
			m_comOpen_f   = true;
				
			try{
				// A one-second read timeout lets comRecv wake every second to check for
				// cancellation and count toward its wait limit.
				m_rd_socket.setSoTimeout(1000);
			}catch(SocketException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.setSoTimeout(1000), errno=SocketException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.setSoTimeout,EXCEPTION:SocketException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}

			try {
				m_rd_socket.setTcpNoDelay(true);
			} catch (SocketException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.setTcpNoDelay(true), errno=SocketException\n");
                m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.setTcpNoDelay,EXCEPTION:SocketException";
                m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
                return -499;
			}

			// The socket description is stored through the RPC's m_cltcom reference.
			m_cltrpc.m_cltcom.m_SocketToString = m_rd_socket.toString();

			try {
				m_in  = m_rd_socket.getInputStream();
			} catch(IOException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.getInputStream(), errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.getInputStream,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}
			try {
				m_out = m_rd_socket.getOutputStream();
			} catch(IOException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.getOutputStream(), errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.getOutputStream,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}

			

		}
		return 0;
	}

	/*********************************************************************/
	/**
	 *      SocketをCLOSEする。
	 *	@return	0
	 */
	int comClose() {
		// comClose closes the per-call sockets but leaves m_server_socket and the stream fields
		// alone; close() handles those. It always returns 0, and close errors go only to
		// m_errtrace.
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comClose]");
		}
		if (m_srvtype != 2)
		{
			/*************************/
			/** Close "Server Port" **/
			/*************************/
			if(m_send_socket != null){
				try{
					m_send_socket.close();
				}catch(IOException e){
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
				m_send_socket = null;
			}
			
			if(m_recv_socket != null){
				// With the FIN-close setting, input and output are shut down before close.
				// shutdownOutput sends the FIN; each step runs only if the matching stream was
				// ever obtained.
				if(m_cltrpc.m_cltcon.m_fin_close == true) {
					// FINクローズ指定時は、クローズ前に入出力をシャットダウンする。
					if(m_in != null){
						try{
							m_recv_socket.shutdownInput();
						}catch(IOException e){
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.shutdownInput(), errno=IOException\n");
							m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.shutdownInput,EXCEPTION:IOException";
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
						}
					}
					if(m_out != null){
						// FINを送る。
						try{
							m_recv_socket.shutdownOutput();
						}catch(IOException e){
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.shutdownOutput(), errno=IOException\n");
							m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.shutdownOutput,EXCEPTION:IOException";
							m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
						}
					}
				}
				try{
					m_recv_socket.close();
				}catch(IOException e){
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
				m_recv_socket = null;
			}
		}
		else
		{
			if(m_rd_socket != null){
				try{
					m_rd_socket.close();
				}catch(IOException e){
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
				m_rd_socket = null;
			}
		}

		return 0;
	}

	/**
	 * close() releases the whole connection only when m_comOpen_f is set. It calls comClose first,
	 * then closes every stream field, the listening socket and the trace writer, and clears all
	 * fields so a repeated call does nothing.
	 */
	void close() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.close]");
		}
		/** CLT クローズ処理 **/
		if (m_comOpen_f == true) {
			comClose();

			if(m_in != null){
				try {
					m_in.close();
				} catch (IOException e) {
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InputStream.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InputStream.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
			}

			// Both the FIN stream and the kept send stream belong to the send socket, which
			// comClose may already have closed; failures are only logged.
			if(m_inStreamRecvFIN != null){
				try {
					m_inStreamRecvFIN.close();
				} catch (IOException e) {
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InputStream.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InputStream.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
			}
			
			if(m_outSend != null){
				try {
					m_outSend.close();
				} catch (IOException e){
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=OutputStream.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:OutputStream.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
			}

			if(m_out != null){
				try {
					m_out.close();
				} catch (IOException e) {
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=OutputStream.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:OutputStream.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
			}

			// All stream fields are cleared even when their close failed, so no later call reuses
			// a failed stream.
			m_in = null;
			m_inStreamRecvFIN = null;
			m_outSend = null;
			m_out = null;

			// Only listening mode owns a ServerSocket; it is released here and not in comClose.
			if (m_srvtype != 2)
			{
				try {
					if (m_server_socket != null) {
						m_server_socket.close();
					}
				} catch(IOException e){
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.close(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				}
			}
			m_recv_socket = null;
			m_SocketToString = null;			
			m_server_socket = null;
			m_rd_socket = null;
			/** フラグオフ **/
			m_comOpen_f = false;
			
			//通信ﾄﾚｰｽ開放
			if(m_cltsoc != null){
				// The trace writer is closed last, after every socket operation that could still
				// trace has finished.
				m_cltsoc.SocClose();
				m_cltsoc = null;
			}
		}
	}

	/*********************************************************************/
	/**
	 *      指定のデータをsendする。
	 *	@param	sendlen	 mess(length)
	 *	@param	mess	 send data
	 *	@return	0、-407
	 */
	int comSend(int sendlen, byte[] mess) {
		// comSend writes sendlen bytes from the start of mess to m_out and returns 0, or -407 on
		// an I/O error. The trace record is written before sending, so it appears even when the
		// write fails.
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comSend]");
		}
		//通信ﾄﾚｰｽ必要
		if(m_cltsoc != null){
			m_cltsoc.TrcSoc("send           ",	sendlen,	mess,	0);
		}
		/*************************/
		/** Send to Server Port **/
		/*************************/
		try{
			m_out.write(mess, 0 , sendlen);
		}catch(IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=OutputStream.write(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:OutputStream.write,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -407;
		}
		return 0;
	}

	/**
	 * comSend2 sends on the outgoing socket. In tcpconopt 1 mode the socket stays open: a closing
	 * send first grabs the FIN stream, and any other send first configures the socket for replies
	 * with comSendSockopt. In other modes the socket is closed after one write. It returns 0,
	 * -407, or comSendSockopt's code.
	 */
	int comSend2(int sendlen, byte[] mess, boolean isClose) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comSend2]");
		}
		if(m_cltsoc != null){
			//通信ﾄﾚｰｽ必要
			String backupIP = m_SocketToString;
			if (m_send_socket == null) {
				m_SocketToString = null;
			} else {
				m_SocketToString = m_send_socket.toString();
			}
			m_cltsoc.TrcSoc("send           ",	sendlen,	mess,	0);
			m_SocketToString = backupIP;
		}


		if (m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
			// closeの場合だけFIN受信用の入力ストリームを取得する。
			if (isClose) {
				try {
					// Any stream left from an earlier closing send is closed first; its close
					// errors are ignored.
					if(m_inStreamRecvFIN != null) {
						try {
							m_inStreamRecvFIN.close();
						} catch (Exception e) {
							// 何もしない。
						}
						m_inStreamRecvFIN = null;
					}
					m_inStreamRecvFIN = m_send_socket.getInputStream();
				} catch (IOException e) {
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.getInputStream(), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.getInputStream,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
					return -407;
				}
			} else {
				// closeのとき以外
				int rc = comSendSockopt();
				if(rc != 0){
					return rc;
				}
			}
		}

		/*************************/
		/** Send to Server Port **/
		/*************************/
		try{
			if (m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
				// 前回の送信用Streamが残っていればcloseする。
				if(m_outSend != null) {
					try {
						m_outSend.close();
					} catch (Exception e) {
						// 何もしない。
					}
					m_outSend = null;
				}
				// The stream is kept in m_outSend rather than closed, because closing it would
				// close the send socket that replies come back on.
				m_outSend = m_send_socket.getOutputStream();
				// socketの書き込み
				m_outSend.write(mess, 0 , sendlen);
			} else {
				// SEND毎にOutputStreamを取得する。
				OutputStream outSend = m_send_socket.getOutputStream();
				outSend.write(mess, 0, sendlen);
				try {
					outSend.close();
				} catch (Exception e) {
					//何もしない。
				}
				outSend = null;
			}
		}catch(IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=OutputStream.write(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:OutputStream.write,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -407;
		}
		if (m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
			return 0;
		} else {
			// PDCLIENT_CONNECT_OPTIONが1以外の場合は、送信後にソケットをクローズする。
			try{
				// After each send in this mode m_send_socket is null, so every send needs a new
				// comOpen.
				m_send_socket.close();
			}catch(IOException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=OutputStream.close(), errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:OutputStream.close,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");

			}
			m_send_socket = null;
		}
		return 0;
	}

	/*********************************************************************/
	/**
	 *      データをreceiveする。
	 *	@param	inLen	 inlen(size)
	 *	@param	outMess	 out message(buffer)
	 *	@param	off	 buffer offset
	 *	@return	byte length、-406、-416、-407
	 */
	int comRecv(int inLen, byte[] outMess, int off) {
		// The connect flag is read and cleared at once, so only the first receive after it was set
		// uses the connect wait time.
		boolean useconnectwaittime = m_cltrpc.m_cltcon.m_CONNECT_flg;
		m_cltrpc.m_cltcon.m_CONNECT_flg = false;
		
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comRecv]");
		}
		// i counts read timeouts in this call. With the 1000 ms read timeouts set in this file,
		// each count is about one second.
		int i = 0;
		int rcv_len;
		/****************************/
		/** Recv to Server Port **/
		/****************************/
		for (;;) {
			try{
				// comRecv returns the byte count from read, which may be fewer than inLen, or -1
				// at end of stream. It returns -416 when cancelled, -406 when the wait limit runs
				// out, or -407 on other I/O errors.
				rcv_len = m_in.read(outMess, off, inLen);
			}catch (SocketTimeoutException e){
				// Cancellation is checked on every timeout, so a cancel takes effect within about
				// one read timeout.
				if(m_cltrpc.m_cltcon.m_cancel_flag == true){
					// キャンセル要求あり
					return -416;
				}
				// The limit is chosen per timeout: the connect wait time right after connect, else
				// the normal wait time, or the command wait time while m_calcmd_flg is set.
				if (useconnectwaittime == true) {
					m_cwaittime = m_cltrpc.m_cltcon.m_cltenv.m_connectwaittime;
				} else {
					m_cwaittime = m_cltrpc.m_cltcon.m_cltenv.m_cwaittime;
					if (m_cltrpc.m_cltcon.m_calcmd_flg == true) {
						m_cwaittime = m_cltrpc.m_cltcon.m_cltenv.m_calcmdwaittime;
					}
				}
				// A limit of 0 means wait without end, until data, an error or cancellation.
				// Example: limit 3 returns -406 on the third consecutive timeout.
				if (m_cwaittime != 0) {
					i++;
					if (i >= m_cwaittime) {
						return -406;
					}
				}
				continue;
			}catch(IOException e){
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InputStream.read(), errno=IOException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InputStream.read,EXCEPTION:IOException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -407;
			}
			if(m_cltsoc != null){
				//通信ﾄﾚｰｽ必要
				m_cltsoc.TrcSoc("recv           ",	rcv_len,	outMess,	off);
			}
			// A cancel found after data has arrived still wins: the received bytes are in outMess
			// but -416 is returned.
			if(m_cltrpc.m_cltcon.m_cancel_flag == true){
				return -416;
			}
			return rcv_len;
		}
	}
	
	/**
	 * comRecvFin optionally waits for the server's end of stream, then always closes the FIN
	 * stream (on a closing call) and the send socket. It returns 0 when the end of stream arrived
	 * or the read failed, and the byte count when unexpected data arrived.
	 */
	int comRecvFin(int in_len, byte[] outmess, int off_set, boolean isClose, boolean fin_recv_now_f) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comRecvFin]");
		}
		int rcv_len = 0;
		boolean recvException = false;

		if (fin_recv_now_f) {
			/****************************/
			/** FINの受信 **/
			/****************************/
			try{
				// 受信タイムアウトを設定する。
				m_send_socket.setSoTimeout(m_cltrpc.m_cltcon.m_cltenv.m_tcprccrcvtime);

				// A closing call reads the stream taken by comSend2; otherwise m_in is read, which
				// comSendSockopt took from the same socket.
				if(isClose == true) {
					rcv_len = m_inStreamRecvFIN.read(outmess, off_set, in_len);
				} else {
					rcv_len = m_in.read(outmess, off_set, in_len);
				}
			} catch (SocketException e) {
				recvException = true;
				String connSt = null;
				int	con_seq_number = 0;
				// m_con_seq 1, 2 or 3 selects record slot 0, 1 or 2 and the label RDM, NDM or SCD.
				// Any other value keeps slot 0 and a null label, which prints as "null".
				switch(m_cltrpc.m_cltcon.m_con_seq){
				case	1 :
					con_seq_number = 0;
					connSt = "RDM";
					break;
				case	2 :
					con_seq_number = 1;
					connSt = "NDM";
					break;
				case	3 :
					con_seq_number = 2;
					connSt = "SCD";
					break;
				}


				String inf = "KFPZ03000-I Error information, type=" + "FIN RECEIVE(API ERROR)" + ", inf=" + "CLT("
						+ m_cltrpc.m_cltcon.m_clt_send_ip[con_seq_number] 
									+ " : " + m_cltrpc.m_cltcon.m_clt_send_port[con_seq_number] 
															   + ") <- " + connSt 
															   + "(" 
															   + m_cltrpc.m_cltcon.m_srv_recv_ip[con_seq_number] 
																				 + " : " + m_cltrpc.m_cltcon.m_srv_recv_port[con_seq_number] 
																																		+ "), "+ "method= " + "Socket.setSoTimeout()";

				// スタックトレースを文字列化してメッセージに付加する。
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				e.printStackTrace(printWriter);

				inf = inf + ", Exception= " + stringWriter.getBuffer().toString();

				JdbMethodTrace.printMethodTrace(inf,System.currentTimeMillis(),m_cltrpc.m_cltcon.m_con,null,null);
			} catch (SocketTimeoutException e) {
				// FIN受信タイムアウト
				recvException = true;
				String connSt = null;
				int	con_seq_number = 0;
				switch(m_cltrpc.m_cltcon.m_con_seq){
				case	1 :
					con_seq_number = 0;
					connSt = "RDM";
					break;
				case	2 :
					con_seq_number = 1;
					connSt = "NDM";
					break;
				case	3 :
					con_seq_number = 2;
					connSt = "SCD";
					break;
				}
				JdbMethodTrace.printMethodTrace("KFPZ03000-I Error information, type=" + "FIN RECEIVE(TIMEOUT)" + ", inf=" + "CLT("
						+ m_cltrpc.m_cltcon.m_clt_send_ip[con_seq_number] 
									+ " : " + m_cltrpc.m_cltcon.m_clt_send_port[con_seq_number] 
															   + ") <- " + connSt 
															   + "(" 
															   + m_cltrpc.m_cltcon.m_srv_recv_ip[con_seq_number] 
																				 + " : " + m_cltrpc.m_cltcon.m_srv_recv_port[con_seq_number] 
																																		+ "), "+ "PDTCPREDUCECONCLOSERCVTIME" + "= " + m_cltrpc.m_cltcon.m_cltenv.m_tcprccrcvtime,System.currentTimeMillis(),m_cltrpc.m_cltcon.m_con,null,null);
			} catch (IOException e) {
				// クライアントとサーバ間の通信でエラーが発生した場合
				recvException = true;
				String connSt = null;
				int	con_seq_number = 0;
				switch(m_cltrpc.m_cltcon.m_con_seq){
				case	1 :
					con_seq_number = 0;
					connSt = "RDM";
					break;
				case	2 :
					con_seq_number = 1;
					connSt = "NDM";
					break;
				case	3 :
					con_seq_number = 2;
					connSt = "SCD";
					break;
				}
				String inf = "KFPZ03000-I Error information, type=" + "FIN RECEIVE(API ERROR)" + ", inf=" + "CLT("
						+ m_cltrpc.m_cltcon.m_clt_send_ip[con_seq_number] 
									+ " : " + m_cltrpc.m_cltcon.m_clt_send_port[con_seq_number] 
															   + ") <- " + connSt 
															   + "(" 
															   + m_cltrpc.m_cltcon.m_srv_recv_ip[con_seq_number] 
																				 + " : " + m_cltrpc.m_cltcon.m_srv_recv_port[con_seq_number] 
																																		+ "), "+ "method= " + "InputStream.read()";

				// スタックトレースを文字列化してメッセージに付加する。
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				e.printStackTrace(printWriter);

				inf = inf + ", Exception= " + stringWriter.getBuffer().toString();

				JdbMethodTrace.printMethodTrace(inf,System.currentTimeMillis(),m_cltrpc.m_cltcon.m_con,null,null);
			}

			// Trace and data checks run only when the read completed.
			if (!recvException) {
				if(m_cltsoc != null){
					//通信ﾄﾚｰｽ必要
					String backupIP = m_SocketToString;
					if (m_send_socket == null) {
						m_SocketToString = null;
						;
					} else {
						m_SocketToString = m_send_socket.toString();
					}
					m_cltsoc.TrcSoc("recv           ",rcv_len>0?rcv_len:0, outmess, off_set);
					m_SocketToString = backupIP;
				}
				// Bytes arriving where only the end of stream was expected are reported with the
				// first 256 bytes dumped. Example: 300 bytes logs Data Size= 300 and dumps 256.
				if (rcv_len > 0) {
					// FIN以外のデータを受信した場合は先頭256バイトまでをダンプ出力する。
					String connSt = null;
					int	con_seq_number = 0;
					switch(m_cltrpc.m_cltcon.m_con_seq){
					case	1 :
						con_seq_number = 0;
						connSt = "RDM";
						break;
					case	2 :
						con_seq_number = 1;
						connSt = "NDM";
						break;
					case	3 :
						con_seq_number = 2;
						connSt = "SCD";
						break;
					}
					byte[] traceByte = new byte[Math.min(rcv_len, 256)];
					System.arraycopy(outmess, off_set, traceByte, 0, Math.min(rcv_len, 256));

					String inf = "KFPZ03000-I Error information, type=" + "FIN RECEIVE(DATA ERROR)" + ", inf=" + "CLT("
							+ m_cltrpc.m_cltcon.m_clt_send_ip[con_seq_number] 
										+ " : " + m_cltrpc.m_cltcon.m_clt_send_port[con_seq_number] 
																   + ") <- " + connSt 
																   + "(" 
																   + m_cltrpc.m_cltcon.m_srv_recv_ip[con_seq_number] 
																					 + " : " + m_cltrpc.m_cltcon.m_srv_recv_port[con_seq_number] 
																																			+ "), "+ "Data Size= " + rcv_len + " Data=\n"
																																			+ printdump(Math.min(rcv_len, 256),traceByte, 0);
					JdbMethodTrace.printMethodTrace(inf,	System.currentTimeMillis(),	m_cltrpc.m_cltcon.m_con,null,null);
					recvException = true;
				} else {
					// read returned -1 (end of stream, the expected FIN) or 0, so the result is
					// normalized to 0.
					rcv_len = 0;
				}
			}
		}

		// The FIN stream is released only on a closing call, matching comSend2, which creates it
		// only then.
		if (isClose) {
			if(m_inStreamRecvFIN != null) {
				try {
					m_inStreamRecvFIN.close();
				} catch (IOException e) {
					// エラーが発生してもクライアントは処理を継続
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InputStream.close(m_inStreamRecvFIN), errno=IOException\n");
					m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:InputStream.close,EXCEPTION:IOException";
					m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
					recvException = true;
				}
				m_inStreamRecvFIN = null;
			}
		}
		// The send socket is closed and cleared whether or not the FIN was awaited or arrived, so
		// every call ends the outgoing connection.
		try {
			//Socketのクローズ
			if(m_send_socket != null) {
				m_send_socket.close();
			}
		} catch (IOException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.close(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.close,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			recvException = true;
		}

		m_send_socket = null;
		return rcv_len;
	}
	
	/*********************************************************************/
	/**
	 *      Socketのaccept処理をする。
	 *	@return	0、-406、-499
	 */
	int comAccept() {
		// comAccept waits for the server's connection on m_server_socket and makes it the source
		// of m_in and m_out. It returns 0, -406 on accept timeout, or -499 on any other failure.
		// Only the final attribute block may fail without failing the call.
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comAccept]");
		}
		/**********************/
		/** Client Accept  **/
		/**********************/

		try{
			// m_connectwaittime is seconds; the default 300 gives 300000 ms. It requires the
			// constructor to have bound m_server_socket.
			m_server_socket.setSoTimeout(m_connectwaittime * 1000);
		}catch(SocketException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.setSoTimeout(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.setSoTimeout,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}
		try{
			// The client side of the record (own address and bound port) is written before
			// waiting, so it is present even if accept fails.
			switch(m_cltrpc.m_cltcon.m_con_seq){
			case	1 :
				m_cltrpc.m_cltcon.m_clt_recv_ip[0]	= m_clt_ip;
				m_cltrpc.m_cltcon.m_clt_recv_port[0]	= m_cltrpc.recv_port;
				break;
			case	2 :
				m_cltrpc.m_cltcon.m_clt_recv_ip[1]	= m_clt_ip;
				m_cltrpc.m_cltcon.m_clt_recv_port[1]	= m_cltrpc.recv_port;
				break;
			case	3 :
				m_cltrpc.m_cltcon.m_clt_recv_ip[2]	= m_clt_ip;
				m_cltrpc.m_cltcon.m_clt_recv_port[2]	= m_cltrpc.recv_port;
				break;
			}

			m_recv_socket = m_server_socket.accept();
			int		SndBufSize = m_cltrpc.m_cltcon.m_cltenv.m_cltsndbufsize;		
			
			// Buffer sizes apply only to positive settings and are set on the accepted socket, not
			// the listening one.
			if ( SndBufSize>0 ){
				m_recv_socket.setSendBufferSize(SndBufSize);
			}
			int		RcvBufSize = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvbufsize;
			if ( RcvBufSize>0 ){
				m_recv_socket.setReceiveBufferSize(RcvBufSize);
			}
		}catch(SocketTimeoutException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.accept(), errno=SocketTimeoutException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.accept,EXCEPTION:SocketTimeoutException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -406;
		}catch(IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.accept(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.accept,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		switch(m_cltrpc.m_cltcon.m_con_seq){
		case	1 :
			m_cltrpc.m_cltcon.m_acp_time[0]	= new Date();
			m_cltrpc.m_cltcon.m_srv_send_ip[0]	= m_recv_socket.getInetAddress().getHostAddress();
			m_cltrpc.m_cltcon.m_srv_send_port[0]	= m_recv_socket.getPort();
			break;
		case	2 :
			m_cltrpc.m_cltcon.m_acp_time[1]	= new Date();
			m_cltrpc.m_cltcon.m_srv_send_ip[1]	= m_recv_socket.getInetAddress().getHostAddress();
			m_cltrpc.m_cltcon.m_srv_send_port[1]	= m_recv_socket.getPort();
			break;
		case	3 :
			m_cltrpc.m_cltcon.m_acp_time[2]	= new Date();
			m_cltrpc.m_cltcon.m_srv_send_ip[2]	= m_recv_socket.getInetAddress().getHostAddress();
			m_cltrpc.m_cltcon.m_srv_send_port[2]	= m_recv_socket.getPort();
			break;
		}

		try{
			m_recv_socket.setTcpNoDelay(true);
		}catch(java.net.SocketException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.setTcpNoDelay(true), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.setTcpNoDelay,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}
		// Streams left from an earlier accept are closed before the new socket's streams replace
		// them.
		try{
			if(m_out != null) {
				// 既存のStreamがあればclose()を行う。
				try {
					m_out.close();
				} catch (Exception e) {
					// 何もしない
				}
				m_out = null;
			}
			m_out = m_recv_socket.getOutputStream();
		}catch(java.io.IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getOutputStream(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getOutputStream,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		try{
			if(m_in != null) {
				// 既存のStreamがあればclose()を行う。
				try {
					m_in.close();
				} catch (Exception e) {
					// 何もしない。
				}
				m_in = null;
			}
			m_in  = m_recv_socket.getInputStream();
		}catch(java.io.IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getInputStream(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getInputStream,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		try{
			// A one-second read timeout gives comRecv its per-second polling for cancellation and
			// wait limits.
			m_recv_socket.setSoTimeout(1000);
		}catch(java.net.SocketException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.setSoTimeout(1000), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.setSoTimeout,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		// 属性情報取得
		try {
			// Unlike the block further down, these four attribute reads are required: any failure
			// returns -499.
			m_cltrpc.m_cltcon.m_con.m_SocinfoSendbufSize = m_recv_socket.getSendBufferSize();
		} catch(java.net.SocketException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getSendBufferSize(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getSendBufferSize,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		try {
			m_cltrpc.m_cltcon.m_con.m_SocinfoRecvbufSize = m_recv_socket.getReceiveBufferSize();
		} catch(java.net.SocketException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getRecvBufferSize(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getRecvBufferSize,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		try {
			m_cltrpc.m_cltcon.m_con.m_SocinfoSoLinger = m_recv_socket.getSoLinger();
		} catch(java.net.SocketException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getSoLinger(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getSoLinger,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		try {
			m_cltrpc.m_cltcon.m_con.m_SocinfoKeepAlive = m_recv_socket.getKeepAlive();
		} catch(java.net.SocketException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=ServerSocket.getKeepAlive(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:ServerSocket.getKeepAlive,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		// Status 3 marks that the accepted socket's attributes are filled; comBind set 1 and 2
		// earlier.
		m_cltrpc.m_cltcon.m_con.m_StatusSocinfo = 3;

		/* accept時のソケット情報 */
		String funcname = null;
		// Attributes of the accepted socket. Buffer sizes, linger and keep-alive are copied from
		// the values just read; a failure here is only logged and the accept still succeeds.
		try {
			funcname = "getLocalAddress";
			m_cltrpc.m_cltcon.m_AcceptSocLocalAddr = m_recv_socket.getLocalAddress().getHostAddress();
			funcname = "getLocalPort";
			m_cltrpc.m_cltcon.m_AcceptSocLocalPort = m_recv_socket.getLocalPort();
			funcname = "getInetAddress";
			m_cltrpc.m_cltcon.m_AcceptSocRemoteAddr = m_recv_socket.getInetAddress().getHostAddress();
			m_cltrpc.m_cltcon.m_con.m_SocinfoRemoteAddr = m_cltrpc.m_cltcon.m_AcceptSocRemoteAddr;
			funcname = "getPort";
			m_cltrpc.m_cltcon.m_AcceptSocRemotePort = m_recv_socket.getPort();
			m_cltrpc.m_cltcon.m_con.m_SocinfoRemotePort = m_cltrpc.m_cltcon.m_AcceptSocRemotePort;
			m_cltrpc.m_cltcon.m_AcceptSocSendbufSize = m_cltrpc.m_cltcon.m_con.m_SocinfoSendbufSize;
			m_cltrpc.m_cltcon.m_AcceptSocRecvbufSize = m_cltrpc.m_cltcon.m_con.m_SocinfoRecvbufSize;
			m_cltrpc.m_cltcon.m_AcceptSocSoLinger = m_cltrpc.m_cltcon.m_con.m_SocinfoSoLinger;
			m_cltrpc.m_cltcon.m_AcceptSocKeepAlive = m_cltrpc.m_cltcon.m_con.m_SocinfoKeepAlive;
			funcname = "getReuseAddress";
			m_cltrpc.m_cltcon.m_AcceptSocReuseAddr = m_recv_socket.getReuseAddress();
		} catch(java.net.SocketException e) {
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=AcceptSocket." + funcname + "(), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket." + funcname + ",EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
		}

		// Later receive traces name the accepted socket.
		m_SocketToString = m_recv_socket.toString();

		return 0;
	}

	/**
	 * comSendSockopt is used in tcpconopt 1 mode before a non-closing send. Replies then come back
	 * on the send socket, so it gets the receive buffer, no-delay, the one-second read timeout and
	 * the m_in stream. It returns 0 or -499.
	 */
	int comSendSockopt() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comSendSockopt]");
		}

		// 受信バッファのサイズをセット
		int rcvBufSize = m_cltrpc.m_cltcon.m_cltenv.m_cltrcvbufsize;
		// The receive buffer is set only for a positive setting.
		if (rcvBufSize > 0) {
			try {
				m_send_socket.setReceiveBufferSize(rcvBufSize);
			} catch (SocketException e) {
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.setReceiveBufferSize(PDCLTRCVBUFSIZE), errno=SocketException\n");
				m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.setReceiveBufferSize,EXCEPTION:SocketException";
				m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
				return -499;
			}
		}

        try {
            m_send_socket.setTcpNoDelay(true);
        } catch (SocketException e) {
            m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.setTcpNoDelay(true), errno=SocketException\n");
            m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.setTcpNoDelay,EXCEPTION:SocketException";
            m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
            return -499;
        }

        try {
        	// ソケットのタイムアウトを設定
			m_send_socket.setSoTimeout(1000);
        } catch(java.net.SocketException e) {
        	m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.setSoTimeout(1000), errno=SocketException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.setSoTimeout,EXCEPTION:SocketException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
        }

		try{
			if(m_in != null) {
				// 既存のStreamがあればclose()を行う。
				try {
					m_in.close();
				} catch (Exception e) {
					// 何もしない。
				}
				m_in = null;				
			}
			// 送信ソケットから受信Streamを取得
			m_in  = m_send_socket.getInputStream();
		}catch(java.io.IOException e){
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=Socket.getInputStream(), errno=IOException\n");
			m_cltrpc.m_cltcon.m_kfpa11723inf1 = "API:Socket.getInputStream,EXCEPTION:IOException";
			m_cltrpc.m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + e.toString() + "\n");
			return -499;
		}

		// sockettoStringを更新
		m_SocketToString = m_send_socket.toString();

		/* 接続情報の未使用のものをnull化 */
		m_cltrpc.m_cltcon.m_AcceptSocLocalAddr = null;
		switch(m_cltrpc.m_cltcon.m_con_seq){
		case	1 :
			m_cltrpc.m_cltcon.m_acp_time[0]		= null;
			m_cltrpc.m_cltcon.m_clt_recv_ip[0]	= null;
			m_cltrpc.m_cltcon.m_clt_recv_port[0]	= 0;
			m_cltrpc.m_cltcon.m_srv_send_ip[0]		= null;
			m_cltrpc.m_cltcon.m_srv_send_port[0]	= 0;
			m_cltrpc.m_cltcon.m_acp_time[1]		= null;
			m_cltrpc.m_cltcon.m_clt_recv_ip[1]	= null;
			m_cltrpc.m_cltcon.m_clt_recv_port[1]	= 0;
			m_cltrpc.m_cltcon.m_srv_send_ip[1]		= null;
			m_cltrpc.m_cltcon.m_srv_send_port[1]	= 0;
			break;
		case	2 :
			m_cltrpc.m_cltcon.m_acp_time[1]		= null;
			m_cltrpc.m_cltcon.m_clt_recv_ip[1]	= null;
			m_cltrpc.m_cltcon.m_clt_recv_port[1]	= 0;
			m_cltrpc.m_cltcon.m_srv_send_ip[1]		= null;
			m_cltrpc.m_cltcon.m_srv_send_port[1]	= 0;
			break;
		}
		return 0;
	}

	/**
	 * comAcceptsw runs comAccept except in tcpconopt 1 mode, where replies use the send socket and
	 * it returns 0 without waiting.
	 */
	int comAcceptsw() {
		if (m_cltrpc.m_cltcon.m_cltenv.m_tcpconopt == 1) {
			// PDCLIENT_CONNECT_OPTION = 1の場合はClient Accept処理は行わない。
			return 0;
		} else {
			// 従来のClient Accept処理を行う。
			return comAccept();
		}
	}

	/**
	 * comXaSelect reports Socket.isConnected of m_recv_socket, which stays true for a socket that
	 * was once connected even after it is closed. It requires comAccept to have set m_recv_socket.
	 */
	boolean comXaSelect() {
		// 受信ソケットの接続状態を返す。
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltCom.comXaSelect]");
		}
		return m_recv_socket.isConnected();
	}

	/**
	 * printdump builds a hex dump: a header, then rows of 16 bytes with an 8-digit hex offset, two
	 * hex digits per byte and a character column. The offset starts at 0 whatever offset is
	 * passed.
	 */
	private String printdump(int outlen, byte[] buf, int offset) {
		int address = 0;
		int  i, j, c;
		int  datavalue;
		String datavalue2;
		String strtmp="";

		String ST_ADDRESS="Address  +0 +1 +2 +3 +4 +5 +6 +7 +8 +9 +a +b +c +d +e +f   0123456789abcdef\n";
		
		i = offset;
		// Example: 20 bytes give two rows; the second shows 4 bytes and pads the other 12 slots
		// with spaces in both columns.
		while(i < outlen + offset) {
			
			// The offset is zero-padded and cut to its last eight hex digits.
			strtmp = "00000000"+java.lang.Long.toHexString(address);
			c = strtmp.length();
			strtmp = strtmp.substring(c-8, c);
			ST_ADDRESS = ST_ADDRESS + strtmp+" ";

			for(j=i;j<i+16;j++) {
				if(j < outlen + offset) {
					// A negative byte widens to a negative long, so its hex string is all f's in
					// front. Example: -1 gives "ffffffffffffffff", and keeping the last two
					// characters yields "ff".
					datavalue = buf[j];
					datavalue2 = "00"+java.lang.Long.toHexString(datavalue);
					c = datavalue2.length();
					datavalue2 = datavalue2.substring(c-2, c);
					ST_ADDRESS = ST_ADDRESS + datavalue2+" ";
				}else {
					ST_ADDRESS = ST_ADDRESS + "   ";
				}
			}
			
			ST_ADDRESS = ST_ADDRESS + "  ";
			for(j=i;j<i+16;j++) {
				if(j < outlen + offset) {
					// The byte is masked to 0..255 here; values below 0x20 or from 0x80 up print
					// as '.', others as a one-byte string.
					datavalue = (buf[j]&0x000000FF);
					if (datavalue < 0x20 || datavalue >= 0x80) {
						ST_ADDRESS = ST_ADDRESS + ".";
					}else {
						ST_ADDRESS = ST_ADDRESS + new String(buf, j, 1);
					}
				}else {
					ST_ADDRESS = ST_ADDRESS + " ";
				}
			}
			ST_ADDRESS = ST_ADDRESS + ""+ "\n";
			i = i + 16;
			address = address + 16;
		}
		return(ST_ADDRESS);
	}
}

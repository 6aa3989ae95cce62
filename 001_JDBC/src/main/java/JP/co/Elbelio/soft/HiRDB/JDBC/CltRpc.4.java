package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.net.InetAddress;

/**
 * Holds the values taken from the reply header of the first RPC call and the connection objects
 * used to send and receive it.
 */
class CltRpc
{
	int x_req;
	int x_timestamp;
	int x_errcode;
	int x_srvproc_id;

	int version;
	int recv_port;

	CltConnect m_cltcon;
	CltCom	m_cltcom;

	InetAddress m_server_address;
	int		m_srv_port;


	//----------------------------------------------------------------------------
	// RPC 初回呼び出し(送信と応答受信)
	//
	// Return:
	//	code		(OUT)戻り値
	//					=  0  正常
	//					= -1  Error
	//					その他  エラーコード
	//----------------------------------------------------------------------------
	int rpc1stCall( int set_len, int max_recvlen )
	{
		// Sends the first RPC request already built in send_buf and reads the reply. The first
		// set_len bytes must be the whole request, including the 12-byte header that this method
		// fills in. It returns 0 on success. It returns -1 on a send, receive or framing error. It
		// returns -2498 when the server is under maintenance. It returns the code from rpcx_rccnv
		// for a server-reported error. Before any nonzero return, m_sqlcode, m_sqlstate and
		// m_sqlerrmc are set, except for the -2466 case.
		int rpc1st_len;
		int result;

		if (JdbRas.m_MethodTrace)
		    JdbRas.methodTrace("[CltRpc.rpc1stCall]");

		rpc1st_len = 0;
		result = 0;

		// TCP コネクト保持時の追加受信長
		int src_port = 256;

		// ポート情報セット
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, rpc1st_len);
		// The request header is 12 bytes long. Bytes 0-1 hold the receive port, byte 2 holds the
		// flag, byte 3 is 0, bytes 4-7 hold the length after the header, and bytes 8-11 are 0.
		rpc1st_len += 2;

		if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
			m_cltcon.send_buf[rpc1st_len] = new Short((short)(0xc1)).byteValue();
			// While the connection is held, it stays open unless a reply below carries the FIN
			// flag.
			m_cltcon.m_fin_close = false;
		}
		else {
			m_cltcon.send_buf[rpc1st_len] = new Short((short)(0xc0)).byteValue();
		}

		rpc1st_len++;
		m_cltcon.send_buf[rpc1st_len] = 0;
		rpc1st_len++;

		// The length excludes the 12-byte header. For example, a set_len of 300 is sent as 288.
		m_cltcon.putInt_big( (set_len-12), m_cltcon.send_buf, rpc1st_len);
		rpc1st_len += 4;

		m_cltcon.putInt_big(0, m_cltcon.send_buf, rpc1st_len);
		rpc1st_len += 4;


		// 送信
		result = m_cltcom.comSend2(set_len, m_cltcon.send_buf, true);

		if ( result < 0 ) {
			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_send\n");
			// -402 and -407 give the same NETWORK message as the default case.
			switch ( result ) {
				case -407:
				case -402:

        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				case -403:
				case -404:
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					break;
				case -415:
					m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					break;
				case -416:
					m_cltcon.m_sqlcode = -735;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					break;
				default:
          m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
			}
			return(-1);
		}

		// 受信
		result = m_cltcom.comAccept();
		// Any nonzero result from comAccept fails the call. Only -406 is reported as a timeout,
		// using the configured connect wait time.
		if ( result != 0 ) {
			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			if(result == -406) {
				m_cltcon.m_sqlcode = -732;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME=" + m_cltcon.m_cltenv.m_connectwaittime;
			}
			else {
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
			}
			return(-1);
		}

		// 受信サイズチェック
		int receivedLen=0;
		// The 12-byte reply header may arrive in pieces. Each read asks only for the bytes still
		// missing, at the current offset. A read of 0 bytes means the peer sent nothing more, and
		// it is reported as a protocol error.
		while( receivedLen < 12 ) {
			m_cltcon.m_CONNECT_flg = true;

			result = m_cltcom.comRecv(12-receivedLen,m_cltcon.recv_buf,receivedLen);

			if( result < 0 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
				switch( result ) {
				 case -406:
					 m_cltcon.m_sqlcode = -732;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
					break;
				 case -407:
				 case -402:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				 case -403:
				 case -404:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					break;
				 case -415:
					 m_cltcon.m_sqlcode = -722;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					break;
				 case -416:
					 m_cltcon.m_sqlcode = -735;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					break;
				 default:
					 m_cltcon.m_sqlcode = -723;
           m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
           m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					break;
				}
				return(-1);
			}
			if ( result == 0 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
				m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
						+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");
				m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				return(-1);
			}

			receivedLen += result;
		}

		// フラグ 8ビット
		int wk_flg = (int)m_cltcon.recv_buf[2];
		// 予約領域  8ビット
		int rsv_area =  (int)m_cltcon.recv_buf[3];

		// 受信データ長 32ビット
		int rdcontext = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);

		// Byte 3 of the reply is rejected when its 0x80 bit is clear and any of the bits 0x01,
		// 0x02 or 0x04 is set.
		if( ( ((0x80 & (int)m_cltcon.recv_buf[3]) == 0)
	        &&( ((0x01 & (int)m_cltcon.recv_buf[3]) == 0x01)
		      || ((0x02 & (int)m_cltcon.recv_buf[3]) == 0x02)
		      || ((0x03 & (int)m_cltcon.recv_buf[3]) == 0x03)
		      || ((0x04 & (int)m_cltcon.recv_buf[3]) == 0x04)) ) ) {

				JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
				                                      , set_len
				                                      , m_cltcon.recv_buf, receivedLen,"TACT INF2", false);

			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
					+ ", port=" + m_srv_port + ", reason=" + "INF2 ERROR" +"\n");

			m_cltcon.m_sqlcode = -722;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
			m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
			return(-1);		//INVALID DATA
		}
		// The reply is accepted only if byte 3 is nonzero with bit 0x80 clear, or the length field
		// is positive. Otherwise it is treated as an empty reply.
		if ( ( ((rsv_area & 0x80) == 0) && (rsv_area != 0) ) || (rdcontext > 0)) {
			// サイズチェック
			if(m_cltcon.m_cltenv.m_tcpconopt == 1
				&& (wk_flg & 1) == 1)		// FIN フラグ
			{
				// The FIN bit in the reply flag byte asks for the held connection to be closed
				// after this reply.
				m_cltcon.m_fin_close = true;
			}

			// The length must be at least 96. It must also leave room for the 256 added below and
			// the round-up to 4096, so that the int arithmetic cannot overflow. For example,
			// 2147479295 is accepted and 2147479296 is rejected.
			if(96 > rdcontext || rdcontext > Integer.MAX_VALUE - 4096 - src_port) {
// ここを通るのは通信異常と考えられる
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, set_len
				                              	, m_cltcon.recv_buf, receivedLen,"RPCB NOT EXIST", false);

					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received"
							                   + ", IPaddr=" + m_server_address
							                   + ", port=" + m_cltcom.m_recv_socket.getPort()
						                     + ", inf=" + "CltRpc.java");

					m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
					return(-1);
			}

			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
				// The 256 bytes are added only while sizing the buffer, so that the trailing data
				// read by comRecvFin also fits. They are taken off again before the body loop.
				rdcontext += src_port;
			}

			// The buffer grows to the next multiple of 4096. Only the 12 header bytes received so
			// far are carried over. For example, 5000 becomes 8192, and 8192 stays 8192.
			if(m_cltcon.recv_buflen < rdcontext) {
				byte tmp_buf[] = new byte[12];

				System.arraycopy(m_cltcon.recv_buf , 0 ,tmp_buf , 0 , 12 );

				if(rdcontext % 4096 != 0 ) {
					m_cltcon.recv_buflen = (rdcontext/4096 + 1)*4096;
				}
				else {
					m_cltcon.recv_buflen = rdcontext;
				}

				m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
				System.arraycopy(tmp_buf , 0 ,m_cltcon.recv_buf, 0 , 12 );

				tmp_buf = null;
			}

			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{ 	// TCP コネクト保持
				rdcontext = rdcontext - src_port;
			}

			// This loop reads until the whole body, rdcontext bytes after the header, is in
			// recv_buf.
			while( rdcontext > receivedLen - 12 ) {
				m_cltcon.m_CONNECT_flg = true;

				result = m_cltcom.comRecv(rdcontext,m_cltcon.recv_buf,receivedLen);

				if ( result < 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					switch ( result ) {
						case -406:
							m_cltcon.m_sqlcode = -732;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
							break;
						case -407:
						case -402:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
						case -403:
						case -404:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
							break;
						case -415:
							m_cltcon.m_sqlcode = -722;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
							break;
						case -416:
							m_cltcon.m_sqlcode = -735;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
							break;
						default:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
					}
					return(-1);
				}
				if ( result == 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
								+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");
					m_cltcon.m_sqlcode = -722;
	        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
	        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					return(-1);
				}

				receivedLen += result;
			}

			if(m_cltcon.m_cltenv.m_tcpconopt == 1)	{	//TCPコネクト時
				result= 0;

				// When the connection is held, up to 256 trailing bytes are read after the body,
				// starting at the current offset.
				result = m_cltcom.comRecvFin(src_port, m_cltcon.recv_buf, receivedLen, true, true);

				if ( result < 0 ) {
					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					switch ( result ) {
						case -407:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
						default:
							m_cltcon.m_sqlcode = -723;
		          m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
							break;
					}
					return(-1);
				}
			}

		}
		else {
			JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
				                                      , set_len
				                                      , m_cltcon.recv_buf, receivedLen,"TACT SIZE", false);

			m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
			m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
					+ ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" +"\n");

			m_cltcon.m_sqlcode = -722;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
			m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
			return(-1);
		}

		version = m_cltcon.getInt_big(m_cltcon.recv_buf, 48);
		x_req = m_cltcon.getInt_big(m_cltcon.recv_buf, 12);
		x_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
		x_errcode = m_cltcon.getInt_big(m_cltcon.recv_buf, 112);
		x_srvproc_id = m_cltcon.getInt_big(m_cltcon.recv_buf, 228);

		m_cltcon.m_xrep_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
		m_cltcon.m_xrep_srvproc_id = m_cltcon.getInt_big(m_cltcon.recv_buf, 228);

		// bhead.bh_type, bhead.bh_representations, bhead.bh_timestamp をm_cltcon.recv_bufから取得
		m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
		m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);
		m_cltcon.m_xrep_bh_timestamp = m_cltcon.getInt_big(m_cltcon.recv_buf, 28);

		// suspend_time2
		int wk_suspend_time2 = m_cltcon.getInt_big(m_cltcon.recv_buf, 244);
		// A zero value keeps the suspend time that was already set.
		if(wk_suspend_time2 != 0)	m_cltcon.m_suspend_time2 = wk_suspend_time2;

		// suspend_time3
		int wk_suspend_time3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
		// A zero value keeps the suspend time that was already set.
		if(wk_suspend_time3 != 0)	m_cltcon.m_suspend_time3 = wk_suspend_time3;

		// 共通応答(エラー)の処理
		if( m_cltcon.m_xrep_bh_type == 8 ) {
			if( (m_cltcon.m_xrep_bh_representations & 0x10000) == 0x10000 ) {
				m_cltcon.byteoder = 1;
			}
			else {
				m_cltcon.byteoder = 0;
			}

			int err_id = m_cltcon.getInt(m_cltcon.recv_buf, 108);

			m_cltcon.m_kfpa11723inf1  = "REPLY:COMMON,CODE:" + err_id;

			int ret_code = rpcx_rccnv(err_id);

			// These maintenance codes set m_maintenance. m_retry_code is written only while it is
			// still 0, so the first reason recorded on the connection is kept.
			if (ret_code == -2472 || ret_code == -2474 || ret_code == -2475){
				m_cltcon.m_maintenance = true;
				if(m_cltcon.m_retry_code == 0) {
					switch (ret_code) {
						case -2475	:
							m_cltcon.m_retry_code = 4;
							break;
						case -2474	:
							m_cltcon.m_retry_code = 3;
							break;
						case -2472	:
							m_cltcon.m_retry_code = 1;
							break;
						default: return(-1);
					}
				}

				m_cltcon.m_sqlcode = -1700;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance," + "code=" + Short.toString(m_cltcon.m_retry_code);
				// -2498 marks maintenance for the caller, separate from the plain -1 failures.
				return(-2498);
			}
			else if ( ret_code == -2433 || ret_code == -2456 ) {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
					+ ", inf=" + "scd_recv" +", pd_rpc_msg_reply_error="+ ret_code +"\n");
				m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
				return(ret_code);
			}
			else {
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + ret_code +"\n");
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
						+ ", inf=" + "scd_recv" +"\n");

				m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
				return(ret_code);
			}
		}
		else {
			// A negative error code in the reply is mapped to an SQL error. The converted code is
			// returned for every case.
			if ( this.x_errcode < 0 ) {
				m_cltcon.m_kfpa11723inf1  = "REPLY:FES,CODE:" + x_errcode;

				int ret_code = rpcx_rccnv(x_errcode);
				m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION"
						+ ", inf=" + "scd_recv" +"\n");
				switch (ret_code) {
					case -2499:
						m_cltcon.m_sqlcode = -735;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
						break;
					// For -2466 the SQL error fields are left unchanged, but the code is still
					// returned as an error.
					case -2466:
						break;
					case -2465:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
						break;
					case -2433:
					case -2456:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
						break;
					case -2432:
						m_cltcon.m_sqlcode = -728;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
						break;
					case -2431:
						m_cltcon.m_sqlcode = -932;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
						break;
					case -2430:
						m_cltcon.m_sqlcode = -722;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
						break;
					case -2420:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
						break;
					case -2419:
						m_cltcon.m_sqlcode = -722;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
						break;
					case -2418:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						break;
					case -2417:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
						break;
					case -2416:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
						break;
					case -2415:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
						break;
					case -2412:
					case -2413:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
						break;
					case -2411:
					case -2410:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
						break;
					case -2409:
						m_cltcon.m_sqlcode = -723;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
						break;
					case -2408:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
					case -2407:
						m_cltcon.m_sqlcode = -732;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
						break;
					case -2406:
						m_cltcon.m_sqlcode = -723;
          	m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          	m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						break;
					case -2404:
						m_cltcon.m_sqlcode = -723;
          	m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
          	m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
						break;
					case -2402:
					case -2401:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
					default:
						m_cltcon.m_sqlcode = -720;
		        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
		        m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpc1stCall, inf2=0";
						break;
				}
				return ret_code;
			}
			else {
				// The body offset is counted from the end of the 12-byte header. It must lie
				// inside the received length, and the length must fit in recv_buf after the
				// header.
				int bodypart = m_cltcon.getInt_big(m_cltcon.recv_buf, 44);

				if (bodypart < 0 || bodypart > rdcontext
						|| rdcontext > m_cltcon.recv_buf.length - 12) {
					JdbMethodTrace.printDataError( m_cltcon, m_cltcon.send_buf
					                                      , set_len
					                                      , m_cltcon.recv_buf, receivedLen,"TACT BODY", false);

					m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=scd_recv\n");
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason=" + "BODY OFFSET ERROR" +"\n");

					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					return(-1);
				}

				// At most the first 1024 received bytes are kept in recv_buf_bk, taken before the
				// shift below overwrites them.
				if (rdcontext <= 1024)	{
					System.arraycopy(m_cltcon.recv_buf, 0 ,m_cltcon.recv_buf_bk, 0, rdcontext);
				}
				else {
					System.arraycopy(m_cltcon.recv_buf, 0 ,m_cltcon.recv_buf_bk, 0, 1024);
				}
				// ヘッダ部を詰めて本体を先頭(12バイト目)へ移動
				System.arraycopy(m_cltcon.recv_buf, 12 + bodypart ,m_cltcon.recv_buf, 12, rdcontext - bodypart);
			}
		}
		return (0);
	}


}

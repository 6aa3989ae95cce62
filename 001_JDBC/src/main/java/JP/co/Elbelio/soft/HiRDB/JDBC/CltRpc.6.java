package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;

class CltRpc {
	CltConnect m_cltcon;
	int recv_port;
	CltCom m_cltcom;
	InetAddress m_server_address;
	int m_srv_port = 0;
	int m_keepAliveResult = 0;

	int rpcCall(CltResultSet result, int send_len, int recv_len) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.rpcCall]");

		int i = 0;
		int position = 0;
		int last_process = 0;
		int err_code = 0;
		int seq = 0;
		int processing = 0;
		int rpc_rtncode = 0;
		byte tact_inf2 = 0;

		// a pending keep-alive failure is reported before anything is sent
		if (m_keepAliveResult != 0) {
			int res = m_keepAliveResult;
			m_keepAliveResult = 0;
			m_cltcon.m_sqlcode = m_cltcon.m_keepAliveSqlcode;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,
					null);
			m_cltcon.m_sqlerrmc = m_cltcon.m_keepAliveSqlerrmc;
			return res;
		}

		m_cltcon.m_cancel_flag = false;
		m_cltcon.m_cancel_status = false;
		m_cltcon.m_cancel_now = false;

		if (false == m_cltcom.m_comOpen_f) {
			m_cltcon.m_sqlcode = -563;
			m_cltcon.m_sqlstate = m_cltcon.getSqlState(-563, null);
			m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";
			m_cltcon.m_connectflag = false;
			return -1;
		}

		m_cltcon.m_cancel_status = true;

		/* clientヘッダ設定 */
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, position);
		position += 2;
		m_cltcon.send_buf[position] = (byte) 0x80;
		position += 1;

		if (m_cltcon.m_operation != 14) {
			setRpcInf2(m_cltcon.send_buf, position);
			position += 1;
			m_cltcon.putInt_big((send_len - 12), m_cltcon.send_buf,
					position);
			position += 4;
			m_cltcon.putInt_big(recv_len, m_cltcon.send_buf, position);
			position += 4;
		} else {
			m_cltcon.send_buf[position] = (byte) 0x00;
			position += 1;
			m_cltcon.putInt_big((send_len - 12), m_cltcon.send_buf,
					position);
			position += 4;
			m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
			position += 4;
		}

		/* 送信処理 */
		int comsend = m_cltcom.comSend(send_len, m_cltcon.send_buf);

		if (comsend < 0) {
			switch (comsend) {
			case -416:
				// FES(SDS) canceled
				m_cltcon.m_sqlcode = -735;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
				m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
				rpc_rtncode = -2499;
				break;
			case -415:
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				rpc_rtncode = -2430;
				break;
			case -407:
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2406;
				break;
			case -404:
				// FALL THROUGH INTENDED
			case -403:
				// SOCKET ERROR(CLIENT MEMORY)
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
				rpc_rtncode = -2404;
				break;
			case -402:
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2418;
				break;
			default:
				// SOCKET ERROR(NETWORK)
				m_cltcom.close();
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				rpc_rtncode = -2418;
				break;
			}
			m_cltcon.m_cancel_flag = false;
			m_cltcon.m_cancel_status = false;
			m_cltcon.m_cancel_now = false;
			m_cltcon.m_connectflag = false;
			return rpc_rtncode;
		}

		/* 受信処理 */
		seq = 0;
		i = 0;
		int recv_rtn = 0;
		rpc_rtncode = 0;
		recv_len = recv_len + 12;
		while (seq < recv_len) {
			m_cltcon.m_CONNECT_flg = false;
			recv_rtn = m_cltcom.comRecv(recv_len - seq, result.recv_buf, seq);
			if (recv_rtn < 0) {
				switch (recv_rtn) {
				case -416:
					rpcCancel((byte) 0);
					m_cltcom.close();

					// FES(SDS) canceled
					m_cltcon.m_sqlcode = -735;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
					m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
					rpc_rtncode = -2499;
					break;
				case -415:
					m_cltcom.close();

					// SERVER PROCESS DOWN
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
					rpc_rtncode = -2430;
					break;
				case -407:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2406;
					break;
				case -406:
					rpcCancel((byte) 1);
					m_cltcom.close();

					// Time over, no response from HiRDB
					m_cltcon.m_sqlcode = -732;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732, null);
					m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
					rpc_rtncode = -2407;
					break;
				case -404:
				case -403:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
					rpc_rtncode = -2404;
					break;
				case -402:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2418;
					break;
				default:
					m_cltcom.close();
					m_cltcon.m_sqlcode = -723;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
					m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
					rpc_rtncode = -2418;
					break;
				}
				m_cltcon.m_cancel_flag = false;
				m_cltcon.m_cancel_status = false;
				m_cltcon.m_cancel_now = false;
				m_cltcon.m_connectflag = false;

				return rpc_rtncode;
			} else if (recv_rtn == 0) {
				m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
						+ "IPaddr=" + m_server_address
						+ ", port=" + m_srv_port + ", reason="
						+ "SIZE ZERO" + "\n");
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				rpc_rtncode = -2430;
				m_cltcon.m_cancel_flag = false;
				m_cltcon.m_cancel_status = false;
				m_cltcon.m_cancel_now = false;
				m_cltcon.m_connectflag = false;

				return rpc_rtncode;
			}

			/* protocol error checking */
			if (i == 0 && recv_rtn > 12 /* rpcHDR_LENG */) {
				byte fin_inf = m_cltcon.recv_buf[2];
				tact_inf2 = result.recv_buf[3];

				/* TACT SIZE check */
				int para_len = m_cltcon.getInt_big(result.recv_buf, 4);

				if ((tact_inf2 & 0x80) == 0
						&& ((1 == (tact_inf2 & 0x01)) || (2 == (tact_inf2 & 0x02))
								|| (3 == (tact_inf2 & 0x03)) || (4 == (tact_inf2 & 0x04)))) {
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
							send_len, m_cltcon.recv_buf, recv_rtn + seq,
							"TACT INF2", true);
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
							+ "IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason="
							+ "INF2 ERROR" + "\n");
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					rpc_rtncode = -2419;
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return rpc_rtncode;
				} else if (((tact_inf2 & 0x80) != 0 || tact_inf2 == 0)
						&& para_len <= 0) {
					JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf,
							send_len, m_cltcon.recv_buf, recv_rtn + seq,
							"TACT SIZE", true);
					m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, "
							+ "IPaddr=" + m_server_address
							+ ", port=" + m_srv_port + ", reason="
							+ "SIZE ZERO" + "\n");
					m_cltcom.close();

					// INVALID DATA
					m_cltcon.m_sqlcode = -722;
					m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
					m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
					rpc_rtncode = -2419;
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return rpc_rtncode;
				} else if ((1 == m_cltcon.m_cltenv.m_tcpconopt)
						&& ((fin_inf & 1) == 1)) {
					m_cltcon.m_fin_close = true;
				}

				/* オーバフローしていればバッファを拡張する */
				if (result.recv_buflen < para_len) {
					byte[] tmpbuff = new byte[recv_rtn];
					for (int k = 0; k < recv_rtn; k++) {
						tmpbuff[k] = result.recv_buf[k];
					}
					if ((para_len % 4096) != 0) {
						result.recv_buflen = ((para_len / 4096) + 1) * 4096;
					} else {
						result.recv_buflen = para_len;
					}
					result.recv_buf = new byte[result.recv_buflen];

					for (int j = 0; j < recv_rtn; j++) {
						m_cltcon.recv_buf[j] = tmpbuff[j];
					}
					tmpbuff = null;
				}
				recv_len = para_len;
				i++;
			}
			seq += recv_rtn;
		}
		/* エラーチェック */
		if ((tact_inf2 & 0x80) != 0x80) {
			err_code = m_cltcon.getInt_big(m_cltcon.recv_buf, 56);
			processing = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
			last_process = m_cltcon.getInt_big(m_cltcon.recv_buf, 64);
			if (8 == processing) {
				rpc_rtncode = m_cltcon.getInt(m_cltcon.recv_buf, 52);
				if ((-2472 == rpc_rtncode)
						|| (-2474 == rpc_rtncode)
						|| (-2475 == rpc_rtncode)) {
					/* Copy data */
					System.arraycopy(m_cltcon.recv_buf, 76,
							m_cltcon.recv_buf, 12,
							(recv_len - 64));
					m_cltcon.m_cancel_flag = false;
					m_cltcon.m_cancel_status = false;
					m_cltcon.m_cancel_now = false;
					m_cltcon.m_connectflag = false;

					return -2498;
				}
			}
		} else {
			m_cltcon.m_cancel_flag = false;
			m_cltcon.m_cancel_status = false;
			m_cltcon.m_cancel_now = false;
			return 0;
		}
		rpc_rtncode = 0;
		if (0 != err_code) {
			rpc_rtncode = rpcx_rccnv(err_code);
			switch (rpc_rtncode) {
			case -2499:
				rpcCancel((byte) 0);
				m_cltcom.close();

				// FES(SDS) canceled
				m_cltcon.m_sqlcode = -735;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735, null);
				m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
				break;
			case -2466:
				m_cltcom.close();
				break;
			case -2465:
				m_cltcom.close();

				// INVALID SERVER TYPE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
				break;
			case -2456:
			case -2433:
				m_cltcom.close();

				// HiRDB BUSY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
				break;
			case -2432:
				m_cltcom.close();

				// SHUTDOWN
				m_cltcon.m_sqlcode = -728;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728, null);
				m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
				break;
			case -2431: // MAXUSER OVER
				m_cltcon.m_sqlcode = -932;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-932, null);
				m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
				break;
			case -2430:
				m_cltcom.close();

				// SERVER PROCESS DOWN
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
				break;
			case -2420:
				m_cltcom.close();

				// HiRDB INITIALIZE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
				break;
			case -2419:
				m_cltcom.close();

				// INVALID DATA
				m_cltcon.m_sqlcode = -722;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722, null);
				m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
				break;
			case -2418:
				m_cltcom.close();

				// NETWORK
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				break;
			case -2417:
				m_cltcom.close();

				// HiRDB MEMORY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
				break;
			case -2416:
				m_cltcom.close();

				// HiRDB SYSTEM ERROR
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
				break;
			case -2415:
				m_cltcom.close();

				// HiRDB NOT UP
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
				break;
			case -2413: // FES(SDS) CLOSE
			case -2412:
				m_cltcom.close();

				// FES(SDS) CLOSE
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
				break;
			case -2411: // FES(SDS) NOT UP
			case -2410:
				m_cltcom.close();

				// FES(SDS) NOT UP
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
				break;
			case -2409:
				m_cltcom.close();

				// HiRDB DATA ERROR
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
				break;
			case -2408:
				m_cltcom.close();

				// Error occurred in HiRDB/client
				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, "
						+ "inf1=rpc1stCall, inf2=0";
				break;
			case -2407:
				rpcCancel((byte) 1);
				m_cltcom.close();

				// Time over, no response from HiRDB
				m_cltcon.m_sqlcode = -732;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732, null);
				m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
				break;
			case -2406:
				m_cltcom.close();

				// NETWORK
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				break;
			case -2404: // CLIENT MEMORY
				m_cltcom.close();

				// CLIENT MEMORY
				m_cltcon.m_sqlcode = -723;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
				m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
				break;
			case -2402:
			case -2401:

				m_cltcom.close();

				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
				break;
			default:

				m_cltcom.close();

				m_cltcon.m_sqlcode = -720;
				m_cltcon.m_sqlstate = m_cltcon.getSqlState(-720, null);
				m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
				break;
			}
		}

		/* Copy data */
		System.arraycopy(m_cltcon.recv_buf, 76,
				m_cltcon.recv_buf, 12, (recv_len - 64));
		recv_len = (recv_len - 64);

		m_cltcon.m_cancel_flag = false;
		m_cltcon.m_cancel_status = false;
		m_cltcon.m_cancel_now = false;
		m_cltcon.m_connectflag = false;

		return rpc_rtncode;
	}

	int rpcCloseSend() {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[CltRpc.rpcCloseSend]");

		int position = 0;
		int send_len = 12;

		/* clientヘッダ設定 */
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, position);
		position += 2;
		m_cltcon.send_buf[position] = (byte) 0x80;
		position += 1;
		m_cltcon.send_buf[position] = 1;
		position += 1;
		m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
		position += 4;
		m_cltcon.putInt_big(0, m_cltcon.send_buf, position);
		position += 4;
		/* 送信処理 */
		m_cltcom.comSend(send_len, m_cltcon.send_buf);

		return 0;
	}

}

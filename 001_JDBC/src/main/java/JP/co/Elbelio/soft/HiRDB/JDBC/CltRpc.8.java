package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.net.InetAddress;
import java.net.UnknownHostException;

class CltRpc
{
	CltCom m_cltcom;
	int recv_port;
	String m_get_feshost;
	String m_get_srvname;
	InetAddress m_scd_address;
	InetAddress m_server_address;
	int m_srv_port;
	CltConnect m_cltcon;

	/**
	 * Builds the cancel request in send_buf, then sends it to each configured host in turn until
	 * one replies. If the front-end host, server name, server pid or local address is missing, or
	 * the local address cannot be resolved, it returns without sending anything.
	 */
	void rpcCancel(byte parm)
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.rpcCancel]");
		}
		byte[] send_str;
		int msg_size = 0;
		int send_size = 0;
		int rdlen = 0;
		int rd_cnt = 0;
		int len = 0;
		int pos = 0;
		int exthead_len = 256;
		int header_len = 352;
		int len2fe = 352;

		m_cltcon.m_cancel_flag = false;

		m_cltcon.m_con_seq = 1;
		pos = 0;
		m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, pos);
		pos += 2;
		int head_wk;

		if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
			head_wk = 129;
		} else {
			head_wk = 192;
		}
		m_cltcon.send_buf[pos] = new Short((short) head_wk).byteValue();
		pos++;
		m_cltcon.send_buf[pos] = 0;
		pos++;

		// The length field counts only the bytes after the 12-byte header, matching send_size =
		// header_len + 12.
		m_cltcon.putInt_big(len2fe, m_cltcon.send_buf, pos);
		pos += 4;

		m_cltcon.putInt_big(0, m_cltcon.send_buf, pos);
		pos += 4;

		// This zeroes bytes 12 to 363, so unset fields and string terminators are zero. send_buf
		// must hold at least 364 bytes, which is send_size (352 + 12).
		for (int i = 0; i < len2fe; i++) {
			m_cltcon.send_buf[i + 12] = 0;
		}
		// cancel request header at fixed offsets after the 12-byte transport header
		int timestp = (int) (System.currentTimeMillis() / 1000) << 16;
		m_cltcon.putLongAsInt_big(2228334L, m_cltcon.send_buf, 12);
		m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
		m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
		m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
		// timestp keeps the low 16 bits of the epoch seconds in its upper half. Its lower 16 bits
		// are always zero.
		m_cltcon.putInt_big(timestp, m_cltcon.send_buf, 28);
		m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);

		m_cltcon.putLongAsInt_big(65792L, m_cltcon.send_buf, 48);
		m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
		m_cltcon.putLongAsInt_big(0, m_cltcon.send_buf, 56);
		m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);
		m_cltcon.send_buf[107] = 0x00;

		if (null != m_get_feshost) {
			len = m_get_feshost.length();
			send_str = m_get_feshost.getBytes();
			// The host field runs from 108 to 172. A name of 65 or more characters is cut to 64,
			// and byte 172 is set to 0 so the field stays terminated before the server name at
			// 173.
			if (len < 65) {
				pos = 108;
				for (int i = 0; i < len; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}
			} else {
				pos = 108;
				for (int i = 0; i < 64; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}
				m_cltcon.send_buf[pos] = 0x00;
			}

			if (null != m_get_srvname) {
				len = m_get_srvname.length();
				send_str = m_get_srvname.getBytes();

				pos = 173;
				for (int i = 0; i < len; i++ , pos++) {
					m_cltcon.send_buf[pos] = send_str[i];
				}

				m_cltcon.send_buf[206] = parm;

				if (0 != m_cltcon.m_srvpid) {
					// Fields from 208 on, and the return code read at 320, use putInt/getInt
					// rather than the _big variants used for the header.
					m_cltcon.putInt(m_cltcon.m_srvpid,
						m_cltcon.send_buf,
						208);

					if (null != m_cltcom.m_localhost) {
						try {
							String myhost = InetAddress.getByAddress(m_cltcom.m_localhost).toString();
							len = myhost.length();
							send_str = myhost.getBytes();
							pos = 212;
							for (int i = 0; i < len; i++ , pos++) {
								m_cltcon.send_buf[pos] = send_str[i];
							}
							len = m_cltcon.m_cltenv.m_cltapname.length();
							send_str = m_cltcon.m_cltenv.m_cltapname.getBytes();
							pos = 277;
							for (int i = 0; i < len; i++ , pos++) {
								m_cltcon.send_buf[pos] = send_str[i];
							}
							m_cltcon.putInt(
								0,
								m_cltcon.send_buf,
								308);
							m_cltcon.putInt(
								1,
								m_cltcon.send_buf,
								312);
							m_cltcon.putInt(
								m_cltcon.m_cltenv.m_cwaittime,
								m_cltcon.send_buf,
								316);
						} catch (UnknownHostException ue) {
							return;
						}
					} else {
						return;
					}

				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			return;
		}

		m_cltcon.m_connectflag = false;

		int svcpno = 0;
		int error = 0;
		boolean reqok;
		InetAddress addr;
		String ip_port;

		boolean fin = false;
		int retc;
		svcpno = m_cltcon.m_cltenv.getSplitHost(m_cltcon.m_cltenv.m_host);
		send_size = header_len + 12;

		// try each configured host until one accepts the cancel request
		for (int no = 0; no < svcpno; no++) {

			reqok = false;
			// Closes any connection left open by the previous host before opening a new one.
			srvClose();
			error = 0;
			msg_size = 0;
			addr = null;

			ip_port = m_cltcon.m_cltenv.m_hostorg[no];
			try {
				addr = InetAddress.getByName(ip_port);
			} catch (UnknownHostException ue) {
				m_cltcon.m_errtrace.append(
					"KFPZ02444-E Communication error, func=InetAddress.getByName("
						+ ip_port
						+ "), errno=UnknownHostException"
						+ "\n");
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ue.toString() + "\n");
				continue;
			}

			retc = srvOpen(addr, m_cltcon.m_cltenv.m_nameport);
			if (retc != 0) {
				continue;
			}

			if ((retc = m_cltcom.comSend2(send_size, m_cltcon.send_buf, false)) < 0) {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_send" + "\n");
				continue;
			}

			retc = m_cltcom.comAcceptsw();

			if (retc == 0) {
				// The 12-byte reply header may arrive in pieces. A read of 0 or less breaks out,
				// and the rd_cnt > 0 test below then skips this host.
				while (msg_size < 12) {

					m_cltcon.m_CONNECT_flg = true;
					rdlen = 12 - msg_size;
					rd_cnt = m_cltcom.comRecv(rdlen, m_cltcon.recv_buf, msg_size);
					if (rd_cnt < 0) {
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						break;
					} else if (rd_cnt == 0) {
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "SIZE ZERO"
								+ "\n");
						break;
					} else {
						msg_size = msg_size + rd_cnt;
					}
				}
				if (rd_cnt > 0) {
					byte _inf1 = m_cltcon.recv_buf[2];
					byte _inf2 = m_cltcon.recv_buf[3];
					len = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
					// A reply without the 0x80 bit that has any of the low three bits set is
					// rejected. A reply with 0x80 set, or with inf2 zero, must carry a positive
					// length.
					if (
						((_inf2 & 0x80) == 0)
							&& (((_inf2 & 1) == 1)
								|| ((_inf2 & 2) == 2)
								|| ((_inf2 & 3) == 3)
								|| ((_inf2 & 4) == 4))) {
						JdbMethodTrace.printDataError(
							m_cltcon,
							m_cltcon.send_buf,
							send_size,
							m_cltcon.recv_buf,
							msg_size,
							"TACT INF2",
							false);
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "INF2 ERROR"
								+ "\n");
						continue;
					} else if (((_inf2 & 0x80) != 0 || (_inf2 == 0)) && len <= 0) {
						JdbMethodTrace.printDataError(
							m_cltcon,
							m_cltcon.send_buf,
							send_size,
							m_cltcon.recv_buf,
							msg_size,
							"TACT SIZE",
							false);
						m_cltcon.m_errtrace.append(
							"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
						m_cltcon.m_errtrace.append(
							"KFPZ02420-E Protocol error, IPaddr="
								+ m_server_address
								+ ", port="
								+ m_srv_port
								+ ", reason="
								+ "SIZE ZERO"
								+ "\n");
						continue;
					}

					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						if ((_inf1 & 2) == 2) {
							fin = true;
						}
					}

					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						len = len + exthead_len;
					}
					// Growth is sized with the extension header added, and the 12 header bytes
					// already read are copied into the new buffer. Sizes round up to a 4096
					// multiple: len 5000 gives 8192, and len 8192 stays 8192.
					if (m_cltcon.recv_buflen < len) {
						byte[] wk_byte = new byte[12];
						System.arraycopy(m_cltcon.recv_buf, 0, wk_byte, 0, 12);
						if ((len % 4096) != 0) {
							m_cltcon.recv_buflen =
								(len / 4096 + 1) * 4096;
						} else {
							m_cltcon.recv_buflen = len;
						}
						m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

						System.arraycopy(wk_byte, 0, m_cltcon.recv_buf, 0, 12);
						wk_byte = null;
					}

					if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
						len = len - exthead_len;
					}

					// msg_size includes the 12-byte header, so this reads until len body bytes
					// follow it.
					while (len > msg_size - 12) {

						m_cltcon.m_CONNECT_flg = true;
						rd_cnt = m_cltcom.comRecv(len, m_cltcon.recv_buf, msg_size);
						if (rd_cnt < 0) {
							m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
							break;
						} else if (rd_cnt == 0) {
							m_cltcon.m_errtrace.append(
								"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
							m_cltcon.m_errtrace.append(
								"KFPZ02420-E Protocol error, IPaddr="
									+ m_server_address
									+ ", port="
									+ m_srv_port
									+ ", reason="
									+ "SIZE ZERO"
									+ "\n");
							break;
						} else {
							msg_size = msg_size + rd_cnt;
						}
					}

					if (rd_cnt <= 0) {
						continue;
					}
				} else {
					continue;
				}

				// The reply's return code sits at offset 320. -5403 moves on to the next host; any
				// other value counts as accepted and stops the loop.
				int return_code = m_cltcon.getInt(m_cltcon.recv_buf, 320);
				if (return_code == -5403) {
					continue;
				} else {
					reqok = true;
				}
			} else {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
				continue;
			}
			if (reqok) {
				break;
			}
		}
		// With tcpconopt 1, the trailing extension header is read once after the loop. fin carries
		// inf1 bit 2 from the last reply.
		if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
			if (null != m_cltcom.m_send_socket) {
				rd_cnt = m_cltcom.comRecvFin(exthead_len, m_cltcon.recv_buf, msg_size, false, fin);
			}
			if (rd_cnt < 0) {
				m_cltcon.m_errtrace.append(
					"KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv" + "\n");
				// Both cases set the same SQL code and message. Only the internal error differs:
				// -2406 for -407, otherwise -2418.
				switch (rd_cnt) {
					case -407 :
						m_cltcon.m_sqlcode = -723;
						m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
						m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						error = -2406;
						break;
					default :
						m_cltcon.m_sqlcode = -723;
						m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723, null);
						m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
						error = -2418;
						break;
				}
			}
		}
		// Reached whenever the request was built, so the socket is closed even if every host
		// failed.
		srvClose();
	}

	/**
	 * Nulls m_cltcom after closing it. A second close(), or any rpcCancel call afterwards, throws
	 * NullPointerException.
	 */
	void close()
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.close]");
		}

		m_cltcom.close();
		m_cltcom = null;
		m_get_feshost = null;
		m_get_srvname = null;
		m_scd_address = null;
		m_server_address = null;
		m_cltcon = null;
	}

	/**
	 * Writes the code for m_operation with 0x80 set; for example, operation 3 gives 0x86.
	 * Operations 1 and 14 both give 0x80. Unlisted operations leave buf untouched.
	 */
	void setRpcInf2(byte[] buf, int pos)
	{
		if (JdbRas.m_MethodTrace == true) {
			JdbRas.methodTrace("[CltRpc.setRpcInf2]");
		}

		switch (m_cltcon.m_operation) {
			case 1 :
				buf[pos] = 0;
				break;
			case 2 :
				buf[pos] = 1;
				break;
			case 3 :
				buf[pos] = 6;
				break;
			case 4 :
				buf[pos] = 10;
				break;
			case 6 :
				buf[pos] = 3;
				break;
			case 7 :
				buf[pos] = 4;
				break;
			case 8 :
				buf[pos] = 5;
				break;
			case 9 :
				buf[pos] = 14;
				break;
			case 10 :
				buf[pos] = 51;
				break;
			case 11 :
				buf[pos] = 53;
				break;
			case 12 :
				buf[pos] = 52;
				break;
			case 13 :
				buf[pos] = 9;
				break;
			case 14 :
				buf[pos] = 0;
				break;
			case 15 :
				buf[pos] = 33;
				break;
			case 18 :
				buf[pos] = 13;
				break;
			case 19 :
				buf[pos] = 15;
				break;
			case 35 :
				buf[pos] = 35;
				break;
			case 38 :
				buf[pos] = 38;
				break;
			case 39 :
				buf[pos] = 39;
				break;
			case 40 :
				buf[pos] = 40;
				break;
			case 46 :
				buf[pos] = 46;
				break;
			case 50 :
				buf[pos] = 50;
				break;
			case 51 :
				buf[pos] = 54;
				break;
			case 55 :
				buf[pos] = 59;
				break;
			default :
				return;
		}
		buf[pos] |= 0x80;
	}

	/**
	 * 0 maps to 0. Ids from -800 to -899 map by table, with -2418 for unlisted ones. Ids from -300
	 * to -399 map linearly, so -305 gives -2405. All others, including positive ids, give -2418.
	 */
	private int rpcx_rccnv(int msgid)
    {
        int rd_cnt = 0;
        
        if (msgid == 0) {
            return rd_cnt;
        }

        if (msgid <= -800 && msgid > -900) {
            switch (msgid) {
                case -805 :
                    rd_cnt = -2406;
                    break;
                case -816 :
                case -810 :
                case -880 :
                case -865 :
                    rd_cnt = -2416;
                    break;
                case -830 :
                case -831 :
                case -832 :
                    rd_cnt = -2417;
                    break;
                case -839 :
                case -836 :
                case -888 :
                    rd_cnt = -2415;
                    break;
                case -821 :
                    rd_cnt = -2412;
                    break;
                case -840 :
                case -889 :
                    rd_cnt = -2410;
                    break;
                case -892 :
                    rd_cnt = -2431;
                    break;
                case -893 :
                    rd_cnt = -2432;
                    break;
                case -894 :
                    rd_cnt = -2433;
                    break;
                case -897 :
                    rd_cnt = -2420;
                    break;
                case -879 :
                    rd_cnt = -2465;
                    break;
                default :
                    rd_cnt = -2418;
                    break;
            }
        }
        else if ((msgid <= -300) && (msgid > -400)) {
            rd_cnt = -2400 + (msgid - -300);
        }
        else {
            rd_cnt = -2418;
        }
        return rd_cnt;
    }

	/**
	 * Operation 13 has a 416-byte header, 14 and 56 have 108, and every other operation has 12.
	 */
	public static int getPrcHeaderSize(int operation)
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[CltRpc.getPrcHeaderSize]");
		}

		int len = 0;

		switch (operation)
		{
		case 13:
			len = 416;
			break;
		case 14:
		case 56:
			len = 108;
			break;
		default:
			len = 12;
			break;
		}
		return len; 
	}
}

package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;

/**
 * Builds one system-call request in m_cltcon.send_buf, sends it, and reads the reply header and
 * body into m_cltcon.recv_buf.
 */
class CltRpc {

    CltConnect m_cltcon;

    CltCom m_cltcom;

    int recv_port;

    /**
     * m_server_address and m_srv_port appear here only in protocol-error trace text.
     */
    InetAddress m_server_address;

    int m_srv_port;

    /**
     * Returns 0 on success and -1 on transport or protocol errors, with details left in m_cltcon.
     * Returns -2498 when the server is under maintenance, or the server's mapped code for other
     * type-8 replies.
     */
    int rpcSyetemCall(String server, byte data_send[], int data_send_len, byte data_recv[],
            int data_recv_len, int sys_flag) {

        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltRpc.rpcSyetemCall]");

        int set_pos = 0;
        int recv_size_total = 0;
        boolean secondary_switch = false;
        // Extra reply bytes read by comRecvFin after the body when m_tcpconopt is 1.
        int tcpmyserver_size = 256;
        m_cltcon.m_con_seq = 1;
        // Request area after the 12-byte header. Example: data_send_len 40 gives 136.
        int data_send_buf1_size = 96 + data_send_len;

        // ------------- IPADDR_PORTの編集 ---------------
        m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, set_pos);
        set_pos += 2;

        byte bconnect;
        // Header byte 2 is 0x81 when m_tcpconopt is 1; any other value gives 0xc0.
        if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            bconnect = (byte) 0x81;
        }
        else {
            bconnect = (byte) 0xc0;
        }

        m_cltcon.send_buf[set_pos] = new Short(bconnect).byteValue();
        set_pos++;

        m_cltcon.send_buf[set_pos] = 0x00;
        set_pos++;

        // ------------- 送信長の編集 ---------------
        m_cltcon.putInt_big(data_send_buf1_size, m_cltcon.send_buf, set_pos);
        set_pos += 4;

        m_cltcon.putInt_big(0, m_cltcon.send_buf, set_pos);
        set_pos += 4;

        // clear the request area behind the 12-byte header
        int i;
        // send_buf must hold at least 12 + 96 + data_send_len bytes, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (i = 0; i < data_send_buf1_size; i++)
            m_cltcon.send_buf[i + 12] = 0x00;

        // ************* SYSCALL-RPC-TCR ******************
        int unixtime = (int) (System.currentTimeMillis() / 1000L) << 16;
        // Bit 8 of sys_flag picks the request code here and also enables the standby check on the
        // reply.
        if ((sys_flag & 8) == 8) {
            m_cltcon.putLongAsInt_big(2228245L, m_cltcon.send_buf, 12);
        }
        else {
            m_cltcon.putLongAsInt_big(2228232L, m_cltcon.send_buf, 12);
        }

        m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
        m_cltcon.putInt_big(unixtime, m_cltcon.send_buf, 28);
        m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);
        m_cltcon.putLongAsInt_big(65792L, m_cltcon.send_buf, 48);
        m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
        m_cltcon.putLongAsInt_big(0L, m_cltcon.send_buf, 56);
        // Offsets are absolute in send_buf, so the 12-byte header must stay in front of them.
        m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);

        // Caller data starts at 108, right after the 12-byte header and the 96-byte fixed area.
        m_cltcon.send_buf[107] = 0x00;
        System.arraycopy(data_send, 0, m_cltcon.send_buf, 108,
                data_send_len);

        // Whole send length. Example: data_send_len 40 gives 136 + 12 = 148 bytes, with the caller
        // data at 108..147.
        int tcrsize = data_send_buf1_size + 12;

        int comSend2_rc = m_cltcom.comSend2(tcrsize, m_cltcon.send_buf, false);
        // Each negative send code maps to a SQLCODE, a message and m_callSrvDirect_RC. The method
        // itself always returns -1 here.
        if (comSend2_rc < 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_send\n");
            switch (comSend2_rc) {
            case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                m_cltcon.m_callSrvDirect_RC = -2499;
                break;
            case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                m_cltcon.m_callSrvDirect_RC = -2430;
                break;
            case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2406;
                break;
            case -404:
            case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                m_cltcon.m_callSrvDirect_RC = -2404;
                break;
            case -402:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2418;
                break;
            default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_callSrvDirect_RC = -2418;
                break;
            } // switch
            return -1;
        } // if

        // ***** 固定INF送受信 *****
        if (m_cltcom.comAcceptsw() != 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            m_cltcon.m_callSrvDirect_RC = -2418;
            return -1;
        } // if

        // receive the 12-byte header
        while (recv_size_total < 12) {
            m_cltcon.m_CONNECT_flg = true;

            int comRecv_rc = m_cltcom.comRecv(12 - recv_size_total, m_cltcon.recv_buf, recv_size_total);
            if (comRecv_rc < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                switch (comRecv_rc) {
                case -416:
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    m_cltcon.m_callSrvDirect_RC = -2499;
                    break;
                case -415:
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    m_cltcon.m_callSrvDirect_RC = -2430;
                    break;
                case -407:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2406;
                    break;
                case -406:
                    m_cltcon.m_sqlcode = -732;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                    m_cltcon.m_callSrvDirect_RC = -2407;
                    break;
                case -404:
                case -403:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    m_cltcon.m_callSrvDirect_RC = -2404;
                    break;
                case -402:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2418;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    m_cltcon.m_callSrvDirect_RC = -2418;
                    break;
                }
                return -1;
            }

            else if (comRecv_rc == 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=SIZE ZERO\n");

                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                m_cltcon.m_callSrvDirect_RC = -2430;
                return -1;
            }
            recv_size_total += comRecv_rc;
        } // while

        // Bit 0x02 of header byte 2 only matters when m_tcpconopt is 1, where it sets
        // secondary_switch for comRecvFin.
        byte recv_buf_rc = m_cltcon.recv_buf[2];

        byte recv_rc1 = m_cltcon.recv_buf[3];

        // Length of the body that follows the 12-byte header, as the receive loop below counts it.
        int rpc_size = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);

        // With bit 0x80 of byte 3 clear, any of the low three bits set is rejected as an INF2
        // error.
        if ((((recv_rc1) & 0x80) == 0) && ((((recv_rc1) & 1) == 1)
                || (((recv_rc1) & 2) == 2) || (((recv_rc1) & 3) == 3) ||

                ((recv_rc1 & 4) == 4)))
        {
            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT INF2", false);

            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                    + m_srv_port + ", reason=INF2 ERROR\n");

            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
            m_cltcon.m_callSrvDirect_RC = -2419;
            return -1;
        }
        // A body is read only when rpc_size is positive, or when byte 3 has bit 0x80 clear and is
        // nonzero. Every other header ends in the SIZE ZERO error at the bottom.
        if (((((recv_rc1) & 0x80) == 0) && (recv_rc1 != 0)) || (rpc_size > 0))
        {
            // The long cast keeps a huge rpc_size from wrapping. Example: rpc_size 200 needs
            // data_recv of at least 284 bytes.
            if (rpc_size < 0 || (long) rpc_size - 12 + 96 > data_recv.length) {
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT SIZE", false);

                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=INVALID SIZE\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                m_cltcon.m_callSrvDirect_RC = -2419;
                return -1;
            }

            if (m_cltcon.m_cltenv.m_tcpconopt == 1 && ((recv_buf_rc & 0x02) == 0x02))
                secondary_switch = true;

            // The 256 trailer bytes count toward the buffer size only. They are taken off again
            // before the body loop.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                rpc_size = rpc_size + tcpmyserver_size;
            }

            // grow the receive buffer in 4096-byte steps, keeping the header
            if (m_cltcon.recv_buflen < rpc_size) {
                // The new array replaces recv_buf, so the header bytes already received are saved
                // and put back.
                byte[] temp = new byte[12];
                System
                        .arraycopy(m_cltcon.recv_buf, 0, temp, 0,
                                12);

                if ((rpc_size % 4096) != 0) {
                    m_cltcon.recv_buflen = ((rpc_size / 4096) + 1)
                            * 4096;
                }
                else {
                    m_cltcon.recv_buflen = rpc_size;
                }
                m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

                System
                        .arraycopy(temp, 0, m_cltcon.recv_buf, 0,
                                12);
                temp = null;
            }

            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                rpc_size = rpc_size - tcpmyserver_size;

            // recv_size_total includes the 12 header bytes, hence the subtraction.
            while (rpc_size > recv_size_total - 12) {
                m_cltcon.m_CONNECT_flg = true;
                int recv_size = m_cltcom.comRecv(rpc_size, m_cltcon.recv_buf,
                        recv_size_total);

                if (recv_size < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    switch (recv_size) {
                    case -416:
                        m_cltcon.m_sqlcode = -735;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                        m_cltcon.m_callSrvDirect_RC = -2499;
                        break;
                    case -415:
                        m_cltcon.m_sqlcode = -722;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                        m_cltcon.m_callSrvDirect_RC = -2430;
                        break;
                    case -407:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2406;
                        break;
                    case -406:
                        m_cltcon.m_sqlcode = -732;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                        m_cltcon.m_callSrvDirect_RC = -2407;
                        break;
                    case -404:
                    case -403:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                        m_cltcon.m_callSrvDirect_RC = -2404;
                        break;
                    case -402:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    default:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    }
                    return -1;
                } // if
                else if (recv_size == 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                            + m_srv_port + ", reason=SIZE ZERO\n");

                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    m_cltcon.m_callSrvDirect_RC = -2430;
                    return -1;
                }
                recv_size_total += recv_size;
            } // while

            // The trailer lands right after the body. Only -407 gets its own return code; every
            // other failure is a network error.
            if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
                int recv_get_size = m_cltcom.comRecvFin(tcpmyserver_size, m_cltcon.recv_buf,
                        recv_size_total, false, secondary_switch);
                if (recv_get_size < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                    switch (recv_get_size) {
                    case -407:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2406;
                        break;
                    default:
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        m_cltcon.m_callSrvDirect_RC = -2418;
                        break;
                    }
                    return -1;
                } // if
            } // if

            // These offsets are absolute in recv_buf, header included.
            m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);

            m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);

            // Zero leaves the previous m_suspend_time3 in place.
            int nsuspend_time3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
            if (nsuspend_time3 != 0)
                m_cltcon.m_suspend_time3 = nsuspend_time3;

            // Type 8 is an error reply, and this path never copies data_recv.
            if (m_cltcon.m_xrep_bh_type == 8) {
                // byteoder is set before the getInt reads at 108 and 116. Those reads, unlike the
                // header reads, do not use the _big variants.
                if ((m_cltcon.m_xrep_bh_representations & 0x00010000L) == 0x00010000L)
                    m_cltcon.byteoder = 1;
                else
                    m_cltcon.byteoder = 0;

                int normal_abend_sign = m_cltcon.getInt(m_cltcon.recv_buf, 108);

                m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + normal_abend_sign;

                // Codes in (-400, -300] shift into the -2400 range. Example: -372 becomes -2472,
                // -375 becomes -2475, and -300 becomes -2400.
                if (normal_abend_sign <= -300 && normal_abend_sign > -400)
                    normal_abend_sign = -2400 + (normal_abend_sign - -300);

                // Any other code is returned as is, without setting m_callSrvDirect_RC.
                if (normal_abend_sign != -2472
                        && normal_abend_sign != -2474
                        && normal_abend_sign != -2475) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + normal_abend_sign + "\n");
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                    return normal_abend_sign;
                }

                // the server is under online maintenance
                m_cltcon.m_maintenance = true;
                // Only the first maintenance code is kept. A later call leaves a nonzero
                // m_retry_code unchanged, so the message shows the earlier code.
                if (m_cltcon.m_retry_code == 0) {
                    switch (normal_abend_sign) {
                    case -2475:
                        m_cltcon.m_retry_code = 4;
                        break;
                    case -2474:
                        m_cltcon.m_retry_code = 3;
                        break;
                    case -2472:
                        m_cltcon.m_retry_code = 1;
                        break;
                    default:
                        break;
                    }
                }
                m_cltcon.m_sqlcode = -1700;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code="
                        + Short.toString(m_cltcon.m_retry_code);
                // -2498 is returned whichever of the three maintenance codes arrived.
                return -2498;
            }

            // This flag is only ever set here, never cleared.
            if (((sys_flag) & 8) != 0 && m_cltcon.getInt(m_cltcon.recv_buf, 116) == 100)
                m_cltcon.m_stanbystate_flag = true;

            // ***** FIX-INF部のコピー *****
            if (108L + rpc_size - 12 + 96 > m_cltcon.recv_buf.length) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                        + m_srv_port + ", reason=INVALID SIZE\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                m_cltcon.m_callSrvDirect_RC = -2419;
                return -1;
            }
            System.arraycopy(m_cltcon.recv_buf, 108, data_recv, 0, rpc_size - 12 + 96);
            return 0;
        }

        // Reached when rpc_size is not positive and byte 3 is zero or has bit 0x80 set.
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, tcrsize, m_cltcon.recv_buf, recv_size_total, "TACT SIZE", false);

        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port="
                + m_srv_port + ", reason=SIZE ZERO\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        m_cltcon.m_callSrvDirect_RC = -2419;
        return -1;
    }
}

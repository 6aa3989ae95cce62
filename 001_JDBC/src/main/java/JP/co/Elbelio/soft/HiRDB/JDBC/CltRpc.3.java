package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.net.InetAddress;
import java.net.UnknownHostException;

class CltRpc {
    CltConnect m_cltcon;
    CltCom m_cltcom = null;
    int recv_port;
    int x_req;
    String m_get_srvname;
    int m_get_port;
    InetAddress m_scd_address;
    InetAddress m_server_address;
    int m_srv_port;

    /*
     * Sends the node manager request for m_get_srvname, then reads the reply and
     * keeps the returned address and port in m_scd_address and m_get_port.
     * Returns 0 on success, -2498 while HiRDB is under maintenance, otherwise an error code.
     */
    int rpcNdmcall() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltRpc.rpcNdmcall]");
        int wk_offset = 0;
        int wk_loop = 0;
        boolean use_spareChan = false;
        int wk_reccnt = 256;
        int wk_return = 0;
        byte[] stioArray = new byte[4];
        int wk_calllen = (m_get_srvname.length() + 1 + 3) / 4 * 4;
        int wk_reclen = 212 + wk_calllen + 4;
        int wk_flag;
        m_cltcon.putIntAsShort_big(recv_port, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 2;
        if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            wk_flag = 0x80 | 0x01;
        } else {
        wk_flag = 0x80 | 0x40;
        }
        m_cltcon.send_buf[wk_offset] = ((java.lang.Short)((short)wk_flag)).byteValue();
        wk_offset = wk_offset + 1;
        m_cltcon.send_buf[wk_offset] = 0;
        wk_offset = wk_offset + 1;
        m_cltcon.putInt_big(wk_reclen, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 4;
        m_cltcon.putInt_big(0, m_cltcon.send_buf, wk_offset);
        wk_offset = wk_offset + 4;
        for (int k = 0; k < wk_reclen; k++) {
            m_cltcon.send_buf[k + 12] = 0;
        }
        int random = (int)(System.currentTimeMillis() / 1000);
        int wk_xid = random << 16;
        m_cltcon.putLongAsInt_big(393219L, m_cltcon.send_buf, 12);
        m_cltcon.putLongAsInt_big(16L, m_cltcon.send_buf, 16);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 20);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 24);
        m_cltcon.putInt_big(wk_xid, m_cltcon.send_buf, 28);
        m_cltcon.putInt_big(96, m_cltcon.send_buf, 44);
        m_cltcon.putLongAsInt_big(0x10100, m_cltcon.send_buf, 48);
        m_cltcon.putLongAsInt_big(258L, m_cltcon.send_buf, 52);
        m_cltcon.putLongAsInt_big(0L, m_cltcon.send_buf, 56);
        m_cltcon.putLongAsInt_big(m_cltcon.m_cltenv.m_nblockwaittime, m_cltcon.send_buf, 68);
        m_cltcon.send_buf[107] = 0;
        m_cltcon.putInt_big(112 + wk_calllen, m_cltcon.send_buf, 108);
        m_cltcon.putInt_big(112 + wk_calllen, m_cltcon.send_buf, 112);
        m_cltcon.putLongAsInt_big(1312902446L, m_cltcon.send_buf, 116);
        m_cltcon.putLongAsInt_big(808529969L, m_cltcon.send_buf, 120);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 124);
        m_cltcon.send_buf[128] = 0;
        m_cltcon.putInt_big(1, m_cltcon.send_buf, 140);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 144);
        m_cltcon.putInt_big(1, m_cltcon.send_buf, 148);
        m_cltcon.putShort_big((short)(24 + wk_calllen + 16 + 32), m_cltcon.send_buf, 152);
        m_cltcon.putShort_big((short)24, m_cltcon.send_buf, 154);
        m_cltcon.putShort_big((short)wk_calllen, m_cltcon.send_buf, 156);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 158);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 160);
        m_cltcon.putShort_big((short)0, m_cltcon.send_buf, 162);
        m_cltcon.putShort_big((short)(24 + wk_calllen), m_cltcon.send_buf, 164);
        m_cltcon.putShort_big((short)(24 + wk_calllen + 16), m_cltcon.send_buf, 166);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 168);
        m_cltcon.putInt_big(0, m_cltcon.send_buf, 172);
        System.arraycopy(m_get_srvname.getBytes(), 0, m_cltcon.send_buf, 176, m_get_srvname.length());
        m_cltcon.send_buf[176 + m_get_srvname.length()] = 0;
        m_cltcon.putInt_big(1, m_cltcon.send_buf,  176 + wk_calllen + 48 );
        int ndm_len = wk_reclen + 12;
        int retcode = 0;
        retcode = m_cltcom.comSend2(ndm_len, m_cltcon.send_buf, false);
        if(retcode < 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_send\n");
            switch(retcode) {
                case(-416):
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    retcode = -2499;
                    break;
                case(-415):
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    retcode = -2430;
                    break;
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                case(-404):
                case(-403):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    retcode = -2404;
                    break;
                case(-402):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
         }
         retcode = m_cltcom.comAcceptsw() ;
         if (retcode != 0) {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
            if (retcode != -406) {
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            } else {
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="
                                                           + m_cltcon.m_cltenv.m_connectwaittime;
            }
            wk_return = -1;
            return wk_return;
        }
        int recvc;
        // read the 12-byte message header
        for(; wk_loop < 12;) {
            m_cltcon.m_CONNECT_flg = true;
            recvc = m_cltcom.comRecv(12 - wk_loop, m_cltcon.recv_buf, wk_loop);
            if(recvc < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(recvc) {
                case(-416):
                    m_cltcon.m_sqlcode = -735;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                    retcode = -2499;
                    break;
                case(-415):
                    m_cltcon.m_sqlcode = -722;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                    retcode = -2430;
                    break;
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                case(-406):
                    m_cltcon.m_sqlcode = -732;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                    retcode = -2407;
                    break;
                case(-404):
                case(-403):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                    retcode = -2404;
                    break;
                case(-402):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                     break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
            }
            if (recvc == 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                              " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                retcode = -2430;
                wk_return = -1;
                return wk_return;
            }
            wk_loop = wk_loop + recvc;
        }
        byte wk_stat =  m_cltcon.recv_buf[2];
        byte  wk_stat2 =  m_cltcon.recv_buf[3];
        int wk_reply =  m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
        if (((wk_stat2 & 0x80) == 0) && ((wk_stat2 & 0x01) == 0x01 || (wk_stat2 & 0x02) == 0x02 || 
                     (wk_stat2 & 0x03) == 0x03 || (wk_stat2 & 0x04) == 0x04)) {
            JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "TACT INF2", false);
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                         " port=" + m_srv_port + ", reason=" + "INF2 ERROR\n");
            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
            retcode = -2419;
            wk_return = -1;
            return wk_return;
        }
        if ((((wk_stat2 & 0x80) == 0) && (wk_stat2 !=0)) || (wk_reply > 0)){
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                if ((wk_stat &  0x02) == 0x02)
                   use_spareChan = true;
                else
                   use_spareChan = false;
            else
                use_spareChan = false;
             if (wk_reply < 96) {
                JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "RPCB NOT EXIST", false);
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received, IPaddr=" + m_server_address +
                                                           ", port=" + m_cltcom.m_recv_socket.getPort() + ", inf=" + "CltRpc.java");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
                retcode = -2419;
                wk_return = -1;
                return wk_return;
            }
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                wk_reply = wk_reply + wk_reccnt;
            // grow the receive buffer to a multiple of 4096, keeping the header
            if (m_cltcon.recv_buflen < wk_reply ) {
                byte [] wk_recvbuf = new byte[12];
                System.arraycopy(m_cltcon.recv_buf, 0, wk_recvbuf, 0, 12);
                if (wk_reply%4096 != 0)
                    m_cltcon.recv_buflen = (wk_reply/4096 + 1) * 4096;
                else
                    m_cltcon.recv_buflen = wk_reply;
                m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
                System.arraycopy(wk_recvbuf, 0, m_cltcon.recv_buf, 0, 12);
                wk_recvbuf = null;
    
            }
            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
                wk_reply = wk_reply - wk_reccnt;
            for (;(wk_reply > (wk_loop-12));) {
                m_cltcon.m_CONNECT_flg = true;
                recvc = m_cltcom.comRecv(wk_reply, m_cltcon.recv_buf, wk_loop);
               if(recvc < 0) {
                    m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                    switch(recvc) {
                    case(-416):
                        m_cltcon.m_sqlcode = -735;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                        retcode = -2499;
                        break;
                    case(-415):
                        m_cltcon.m_sqlcode = -722;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                        retcode = -2430;
                        break;
                    case(-407):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        retcode = -2406;
                        break;
                    case(-406):
                        m_cltcon.m_sqlcode = -732;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                        retcode = -2407;
                        break;
                    case(-404):
                    case(-403):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                        retcode = -2404;
                        break;
                    case(-402):
                        m_cltcon.m_sqlcode = -723;
                        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                        retcode = -2418;
                        break;
                   default:
                        retcode = -2418;
                   }
                   wk_return = -1;
                   return wk_return;
               }
               if (recvc == 0) {
                   m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                   m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                                      " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
                   m_cltcon.m_sqlcode = -722;
                   m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                   m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                   retcode = -2430;
                   wk_return = -1;
                   return wk_return;
               }
               wk_loop = wk_loop + recvc;
       }
       if (m_cltcon.m_cltenv.m_tcpconopt == 1) {
            retcode = m_cltcom.comRecvFin(wk_reccnt, m_cltcon.recv_buf, wk_loop, false, use_spareChan);
            if(retcode < 0) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(retcode) {
                case(-407):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2406;
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    retcode = -2418;
                }
                wk_return = -1;
                return wk_return;
            }
        }
        m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big(m_cltcon.recv_buf, 52);
        x_req = m_cltcon.getInt_big(m_cltcon.recv_buf, 12);
        m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big(m_cltcon.recv_buf, 16);
        int app_sus2 = m_cltcon.getInt_big(m_cltcon.recv_buf, 244);
        if (app_sus2 != 0) 
            m_cltcon.m_suspend_time2 = app_sus2;
        int app_sus3 = m_cltcon.getInt_big(m_cltcon.recv_buf, 60);
        if (app_sus3 != 0) 
           m_cltcon.m_suspend_time3 = app_sus3;
        if(m_cltcon.m_xrep_bh_type == 8) {
            if((m_cltcon.m_xrep_bh_representations & 0x10000L) == 0x10000L) 
                m_cltcon.byteoder =  1;
            else 
               m_cltcon.byteoder =  0;
            int msgpg_req_noacc = m_cltcon.getInt(m_cltcon.recv_buf, 108);
            m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + msgpg_req_noacc;
            retcode =  rpcx_rccnv(msgpg_req_noacc);
            switch(retcode) {
             case(-2472):
             case(-2474):
             case(-2475):
                 m_cltcon.m_maintenance = true;
                if (m_cltcon.m_retry_code == 0) {
                    switch(retcode) {
                    case(-2475):
                        m_cltcon.m_retry_code = 4;
                        break;
                    case(-2474):
                        m_cltcon.m_retry_code = 3;
                        break;
                    case(-2472):
                        m_cltcon.m_retry_code = 1;
                        break;
                    default:
                        wk_return = -1;
                        return wk_return;
                    }
                }
                m_cltcon.m_sqlcode = -1700;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code=" + Short.toString(m_cltcon.m_retry_code);
                wk_return =  -2498;
                break;
            case(-2456):
            case(-2433):
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv, pd_rpc_msg_reply_error="
                                                                   + retcode + "\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
                wk_return = retcode;
                break;
           default:
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf=" + retcode + "\n");
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                wk_return =retcode;
               break;
           }
           return wk_return;
       } else {
          m_cltcon.getInt_big(m_cltcon.recv_buf, 108);
          int wk_prog = m_cltcon.getInt_big(m_cltcon.recv_buf, 112);
          int wk_vers = m_cltcon.getInt_big(m_cltcon.recv_buf, 116);
          m_cltcon.getInt_big(m_cltcon.recv_buf, 136);
          m_cltcon.getInt_big(m_cltcon.recv_buf, 140);
          int x_dbup_ng =  m_cltcon.getInt_big(m_cltcon.recv_buf, 144);
          if (wk_vers != 808529969) {
             m_cltcon.m_errtrace.append("KFPZ02403-E NAM version error, HiRDB/client(808529969):object(" + wk_vers +")");
             m_cltcon.m_sqlcode = -723;
             m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
             m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
             wk_return = -1 ;
             return wk_return;
          }
          if (x_dbup_ng != 1) {
               m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
               m_cltcon.m_sqlcode = -723;
               m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
               m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
                wk_return = -1 ;
                return wk_return;
           }
           if (wk_prog != 1312902446) {
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                wk_return = -1 ;
                return wk_return;
            }
            int msg_status = m_cltcon.getInt_big(m_cltcon.recv_buf, 168);
            if (msg_status != 0) {
                m_cltcon.m_kfpa11723inf1 = "REPLY:NDM,CODE:" + msg_status;
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
                switch(msg_status) {
                case(-632):
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                    break;
                default:
                    m_cltcon.m_sqlcode = -723;
                    m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                    m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                    break;
                }
                wk_return = -1;
                return wk_return;
             }
            System.arraycopy(m_cltcon.recv_buf, 172, stioArray, 0, 4);
            try {
                m_scd_address = InetAddress.getByAddress(stioArray);
            } catch (UnknownHostException ex) {
                m_cltcon.m_errtrace.append("KFPZ02444-E Communication error, func=InetAddress.getByAddress(" + stioArray
                                                                 + "), errno=UnknownHostException\n");
                m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=" + ex.toString() + "\n");
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                wk_return = -1;
                return wk_return;
            }
            m_get_port = m_cltcon.getIntAsShort_big(m_cltcon.recv_buf, 178);
            wk_return = 0;
            return wk_return;
       }
     }
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, ndm_len, m_cltcon.recv_buf, wk_loop, "TACT SIZE", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, inf=ndm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + "," +
                                                  " port=" + m_srv_port + ", reason=" + "SIZE ZERO\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode, null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        retcode = -2419;
        wk_return = -1;
        return wk_return;
   }
}

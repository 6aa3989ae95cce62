package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;

class CltRpc
{
  CltCom m_cltcom;
  CltConnect m_cltcon;
  int x_req;

  int recv_port;
  String m_get_feshost;
  String m_get_srvname;
  int m_get_port;
  InetAddress m_server_address;
  int m_srv_port;

  int rpcRdmcall(String sql_body_buf)
  {
    if (JdbRas.m_MethodTrace)
    {
      	JdbRas.methodTrace("[CltRpc.rpcRdmcall]");
    }

    int send_data_len = 127;
    int tcp_fin_len = 256;
    int tcp_len = 200;
    int i;
    int sendlen = 0;
    int rv = 0;
    int byte_cnt = 0;
    int recvlen = 0;
    int next = 0;
    int recv_cnt = 0;
    int now_position = 0;
    boolean tacttype = false;

    m_cltcon.putIntAsShort_big(recv_port , m_cltcon.send_buf , sendlen);
    sendlen = sendlen + 2;

    int tcp_flag = 0x0000;
    if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        tcp_flag = tcp_flag | 0x0081;
    else
        tcp_flag = tcp_flag | 0x00C0;

    m_cltcon.send_buf[sendlen] = (new Short((short)tcp_flag)).byteValue();
    sendlen = sendlen + 1;

    m_cltcon.send_buf[sendlen] = 0x00;
    sendlen = sendlen + 1;

    m_cltcon.putInt_big(send_data_len,m_cltcon.send_buf , sendlen);
    sendlen = sendlen + 4;


    m_cltcon.putInt_big(0x00,m_cltcon.send_buf,sendlen);
    sendlen = sendlen + 4;

    for( i = 0 ; i < send_data_len ; i++)
    {
        m_cltcon.send_buf[sendlen+i] = 0x00;
    }

    int rpc_xid;
    rpc_xid = (int)(System.currentTimeMillis() / 1000);
    rpc_xid = rpc_xid << 16;
    m_cltcon.putLongAsInt_big( 0x00220008 , m_cltcon.send_buf , 0 + sendlen);
    m_cltcon.putLongAsInt_big(16 , m_cltcon.send_buf , 4 + sendlen);
    m_cltcon.putInt_big( 0 , m_cltcon.send_buf , 8 + sendlen);
    m_cltcon.putInt_big( 0 , m_cltcon.send_buf , 12 + sendlen);
    m_cltcon.putInt_big( rpc_xid , m_cltcon.send_buf , 16 + sendlen);
    m_cltcon.putInt_big( 96 , m_cltcon.send_buf , 32 + sendlen);
    m_cltcon.putLongAsInt_big( 0x00010100 , m_cltcon.send_buf , 36 + sendlen);
    m_cltcon.putLongAsInt_big( 0x0102 , m_cltcon.send_buf , 40 + sendlen);
    m_cltcon.putLongAsInt_big( 0, m_cltcon.send_buf , 44 + sendlen);
    m_cltcon.putLongAsInt_big(  m_cltcon.m_cltenv.m_nblockwaittime , m_cltcon.send_buf , 56 + sendlen);

    m_cltcon.send_buf[95 + sendlen] = 0x00;
    System.arraycopy(m_cltcon.m_cltenv.m_cltapname.getBytes() , 0 , m_cltcon.send_buf ,(96 + sendlen) , m_cltcon.m_cltenv.m_cltapname.length());

    sendlen = sendlen + send_data_len;

    if((byte_cnt = m_cltcom.comSend2(sendlen , m_cltcon.send_buf , false)) < 0)
    {
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_send\n");
      switch(byte_cnt)
      {
          case -418:
          case -417:
          case -402:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc  = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2418;
            return -1;

          case -416:
            m_cltcon.m_sqlcode = -735;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
            m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
            byte_cnt = -2499;
            return -1;

          case -415:
            m_cltcon.m_sqlcode = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
            m_cltcon.m_sqlerrmc =  "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            byte_cnt = -2430;
            return -1;
           case -407:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2406;
            return -1;

          case -404:
          case -403:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
            byte_cnt = -2404;
            return -1;

          default:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            byte_cnt = -2418;
            return -1;
      }
    } //byte_cnt < 0 ?

    rv = m_cltcom.comAcceptsw();
    if (rv != 0)
    {
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

      switch(rv)
      {
          case -406:
            m_cltcon.m_sqlcode = -732;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
            m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB" + ",WAITTIME=" + m_cltcon.m_cltenv.m_connectwaittime;
            break;

          default:
            m_cltcon.m_sqlcode = -723;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
            m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
            break;
      }
      return -1;
    }

    do{
        m_cltcon.m_CONNECT_flg = true;
        rv = m_cltcom.comRecv(12-now_position,m_cltcon.recv_buf,now_position);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

          switch(rv)
          {
              case -418:
              case -417:
              case -402:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                return -1;

              case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                rv = -2499;
                return -1;

              case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
                m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                rv = -2430;
                return -1;

              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                return -1;

              case -406:
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                rv = -2407;
                return -1;

              case -404:
              case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                rv = -2404;
                return -1;

              default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                return -1;
          }
        }

        if (rv == 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
          m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          rv = -2430;
          return -1;
        }
        now_position = rv+ now_position;
    }while (now_position < 12);

    int rpc_version   = 0;
    int rpc_connect   = 0;
    int tcp_data_len  = 0;

    rpc_version = (int)m_cltcon.recv_buf[2];
    rpc_connect = (int)m_cltcon.recv_buf[3];

    int g_rx_sendflg = 0;
    int g_rx_sendlen = 0;

    g_rx_sendflg = rpc_connect;
    tcp_data_len  = m_cltcon.getInt_big( m_cltcon.recv_buf , 0+4);
    g_rx_sendlen = tcp_data_len;

    if (((g_rx_sendflg & 0x80) == 0) &&
       (((g_rx_sendflg & 0x01) == 0x01) ||
        ((g_rx_sendflg & 0x02) == 0x02) ||
        ((g_rx_sendflg & 0x03) == 0x03) ||
        ((g_rx_sendflg & 0x04) == 0x04)))
    {
      JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT INF2", false);
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
      m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "INF2 ERROR" + "\n");
      m_cltcon.m_sqlcode = -722;
      m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
      m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
      rv = -2419;
      return -1;
    }

    //**************** R E C V *****************
    if (((g_rx_sendflg & 0x80) == 0) && (g_rx_sendflg != 0) || (g_rx_sendlen > 0))
    {
      tacttype = false;

      if((m_cltcon.m_cltenv.m_tcpconopt == 1) && ((rpc_version & 0x02) == 2))
         tacttype = true;

      if (g_rx_sendlen < 96) //RPCB NOT EXIST
      {
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"RPCB NOT EXIST", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02411-E Invalid message received, IPaddr=" + m_server_address + ", port=" + m_cltcom.m_recv_socket.getPort() + ", inf=" + "CltRpc.java");
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
        m_cltcon.m_sqlerrmc  = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
        rv = -2419;
        return -1;
      }

      if (g_rx_sendlen > Integer.MAX_VALUE - tcp_fin_len - 12)
      {
        JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT SIZE", false);
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "INVALID SIZE" + "\n");
        m_cltcon.m_sqlcode = -722;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
        m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
        rv = -2419;
        return -1;
      }

      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        g_rx_sendlen = g_rx_sendlen + tcp_fin_len;

      if(m_cltcon.recv_buflen < g_rx_sendlen)
      {
          byte tmp_buf[] = new byte[12];
          System.arraycopy(m_cltcon.recv_buf, 0, tmp_buf, 0, 12);
          if ((g_rx_sendlen % 4096) != 0)
          {
              m_cltcon.recv_buflen = ( (g_rx_sendlen / 4096) + 1) * 4096;
          }
          else
          {
              m_cltcon.recv_buflen =  g_rx_sendlen;
          }
          m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];
          System.arraycopy(tmp_buf , 0, m_cltcon.recv_buf, 0, 12);
          tmp_buf = null;
      }

      int rcvsize = 0;
      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
        g_rx_sendlen = g_rx_sendlen - tcp_fin_len;
      do
      {
        m_cltcon.m_CONNECT_flg = true;
        rv = m_cltcom.comRecv(g_rx_sendlen,m_cltcon.recv_buf,12+rcvsize);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");

          switch(rv)
          {
              case -402:
                 m_cltcon.m_sqlcode = -723;
                 m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                 m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                 rv = -2418;
                 return -1;

              case -416:
                m_cltcon.m_sqlcode = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-735,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                rv = -2499;
                return -1;

              case -415:
                m_cltcon.m_sqlcode = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
                m_cltcon.m_sqlerrmc  = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                rv = -2430;
                return -1;

              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                return -1;

              case -406:
                m_cltcon.m_sqlcode = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-732,null);
                m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB";
                rv = -2407;
                return -1;

              case -404:
              case -403:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                rv = -2404;
                return -1;

              default:

                 rv = -2418;
                 return -1;
          }
        }

        if (rv == 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
          m_cltcon.m_sqlcode = -722;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
          m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
          rv = -2430;
          return -1;
        }

        rcvsize = rcvsize + rv;

      } while (rcvsize < g_rx_sendlen);

      if(m_cltcon.m_cltenv.m_tcpconopt == 1)
      {
        rv = m_cltcom.comRecvFin(tcp_fin_len, m_cltcon.recv_buf , 12 + rcvsize, false, tacttype);
        if(rv < 0)
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
          switch(rv)
          {
              case -407:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2406;
                break;

              default:
                m_cltcon.m_sqlcode = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                rv = -2418;
                break;
          }
          return -1;
        }
      }

      m_cltcon.m_xrep_bh_representations = m_cltcon.getInt_big( m_cltcon.recv_buf , 52);

      x_req = m_cltcon.getInt_big( m_cltcon.recv_buf , 12);

      m_cltcon.m_xrep_bh_type = m_cltcon.getInt_big( m_cltcon.recv_buf , 16);

      int suspend2 = m_cltcon.getInt_big( m_cltcon.recv_buf , 16+228);
      if (suspend2 != 0)
      {
        m_cltcon.m_suspend_time2 = suspend2;
      }

      int suspend3 = m_cltcon.getInt_big( m_cltcon.recv_buf , 16+44);
      if (suspend3 != 0)
      {
        m_cltcon.m_suspend_time3 = suspend3;
      }

      if(m_cltcon.m_xrep_bh_type == 8)
      {
        if((m_cltcon.m_xrep_bh_representations & 0x00010000L) == 0x00010000L)
          m_cltcon.byteoder = 1;
        else
          m_cltcon.byteoder = 0;

        int sub_reply_code = m_cltcon.getInt(m_cltcon.recv_buf,108);
        m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:" + sub_reply_code;
        int reply_code = rpcx_rccnv(sub_reply_code);
        if ((reply_code == -2472) ||
            (reply_code == -2474) ||
            (reply_code == -2475))
        {
          m_cltcon.m_maintenance = true;
          if(m_cltcon.m_retry_code == 0)
          {
            switch(reply_code)
            {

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
              return -1;
            }
          }
          m_cltcon.m_sqlcode = -1700;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-1700,null);
          m_cltcon.m_sqlerrmc =  "KFPA19700-E HiRDB is under maintenance,code=" + Short.toString(m_cltcon.m_retry_code);
          reply_code = -2498;
          return reply_code;
        }
        else if ((reply_code == -2433) ||
                 (reply_code == -2456))
        {
          m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv, pd_rpc_msg_reply_error=" + reply_code + "\n");
          m_cltcon.m_sqlcode = -723;
          m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
          m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
          return reply_code;
        }
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=SYSTEM, inf=" + reply_code + "\n");
        m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
        m_cltcon.m_sqlcode = -723;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(-723,null);
        m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
        return reply_code;
      }

      i = 0;
      while ((108 + i < m_cltcon.recv_buf.length) && (m_cltcon.recv_buf[108+i] != 0x00))
      {
              i = i + 1;
      }
      m_get_feshost =  new String(m_cltcon.recv_buf,108,i);

      int k =0;
      while ((173 + k < m_cltcon.recv_buf.length) && (m_cltcon.recv_buf[173+k] != 0x00))
      {
              k = k + 1;
      }
      m_get_srvname = new String(m_cltcon.recv_buf,173,k);
      m_cltcon.m_cltenv.m_servicegrp = m_get_srvname;

      m_get_port = m_cltcon.getIntAsShort_big( m_cltcon.recv_buf , 206);

      int s;
      if ((s = (m_cltcon.getInt_big( m_cltcon.recv_buf , 208))) != 0)
      {
            m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
            switch (s)
            {
              case -5600:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc  = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
                break;

              case -5500:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=NO FES(SDS)";
                break;

              case -5403:
                m_cltcon.m_sqlcode = -728;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-728,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=FALSE";
                break;
              default:
                m_cltcon.m_sqlcode = -733;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(-733,null);
                m_cltcon.m_sqlerrmc = "KFPA11733-E Error occurred in HiRDB, inf1=rpcRdmcall, inf2=" + s;
                break;
            }
            return -1;
      }
    }
    else
    {
      JdbMethodTrace.printDataError(m_cltcon, m_cltcon.send_buf, sendlen,m_cltcon.recv_buf, now_position,"TACT SIZE", false);
      m_cltcon.m_errtrace.append("KFPZ03000-I Error information, " + "type=INNER OPERATION, inf=rdm_recv\n");
      m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=" + "SIZE ZERO" + "\n");
      m_cltcon.m_sqlcode = -722;
      m_cltcon.m_sqlstate = m_cltcon.getSqlState(-722,null);
      m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
      rv = -2419;
      return -1;
    }

    return 0;
  }
}

package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;

class CltRpc
{
  CltConnect m_cltcon;
  CltCom m_cltcom;
  InetAddress m_server_address;
  int m_srv_port;
  int recv_port;
  int x_errcode;

  int m_keepAliveResult = 0;


  int rpcCall(int send_size, int procId)
  {
    if (JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[CltRpc.rpcCall]");
    int sessionId = 0;  // 送信バッファの書込み位置
    int rpcId     = 0;    //処理依頼ＩＤ
    int mt_mode   = 0;        //主ＵＡＧトランザクション処理モード
    int packetVer = 0; //電文バージョン
    int dataRepre = 0; //データ表現
    int errCode = 0;
    byte llInf    = 0;         // 受信ヘッダのINF2バイト
    int inf2Flag  = 0;         // 受信ヘッダ解析済みフラグ

    try
    {
      // keepaliveオプションが指定されていてｻｰﾊﾞﾀｲﾑｱｳﾄが発生した場合SessionTalkedTimeもｻｰﾊﾞﾀｲﾑｱｳﾄとする
      if( (!m_cltcon.m_keepAliveExec) && (m_keepAliveResult != 0) )
      {
        int ret = m_keepAliveResult;
        m_keepAliveResult=0;
        m_cltcon.m_sqlcode  = m_cltcon.m_keepAliveSqlcode;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
        m_cltcon.m_sqlerrmc = m_cltcon.m_keepAliveSqlerrmc;

        return ret;
      }

      m_cltcon.m_cancel_flag = false ;
      m_cltcon.m_cancel_status = false ;
      m_cltcon.m_cancel_now = false;

      if( (m_cltcom.m_comOpen_f) && (m_cltcon.m_rpcopenflg) )
      {
        m_cltcon.m_cancel_status = true ;

        //接続ポート番号
        m_cltcon.putIntAsShort_big( recv_port, m_cltcon.send_buf, sessionId );// ポート番号設定
        sessionId = sessionId + 2;// 2byte(16bit)

        //TACTの設定
        m_cltcon.send_buf[sessionId] = new Short((short)128).byteValue();
        sessionId++;

        if (m_cltcon.m_operation == 14 || m_cltcon.m_operation == 56)
        {
          m_cltcon.send_buf[sessionId] = 0;

          sessionId++;
          m_cltcon.putInt_big( (send_size - 12), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
          m_cltcon.putInt_big( (0), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
        }
        else
        {
          if ( ( !m_cltcon.m_alivechk ) && (!m_cltcon.m_keepAliveExec) )
          {
            setRpcInf2(m_cltcon.send_buf,sessionId);
          }
          else
          {
            m_cltcon.send_buf[sessionId] = 45;//ライブネスチェックを示す
            m_cltcon.send_buf[sessionId] |= 0x80;
          }

          sessionId++;
          m_cltcon.putInt_big( (send_size - 12), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
          m_cltcon.putInt_big( (procId), m_cltcon.send_buf, sessionId);

          sessionId = sessionId+4;
        }

        errCode = m_cltcom.comSend(send_size,m_cltcon.send_buf);

        if(errCode < 0)
        {
          switch( errCode )
          {
            case -416:
              errCode = -2499;
              m_cltcon.m_sqlcode  = -735;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
              break;
            case -415:
              errCode = -2430;
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
              break;
            case -407:
              errCode = -2406;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
            case -404:
            case -403:
              errCode = -2404;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
              break;
            case -402:
              errCode = -2418;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
            default:
              errCode = -2418;
              m_cltcon.m_sqlcode       = -723;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
              break;
          }
          m_cltcon.m_cancel_flag = false;
          m_cltcon.m_cancel_status = false;
          m_cltcon.m_cancel_now = false;
          srvClose();
          // 失敗時の対策m_connectflgにfalseセットする。
          m_cltcon.m_connectflag = false;
          return errCode;
        }

        // 受信予定の総バイト数（ヘッダ解析後に更新）
        int recv_total = procId + 12;
        int recv_offset = 0;

        while( recv_offset < recv_total )
        {
          if( (m_cltcon.m_operation == 55) || (m_cltcon.m_operation == 56) )
          {
            m_cltcon.m_CONNECT_flg = true;
          }
          else
          {
            m_cltcon.m_CONNECT_flg = false ;
          }

          errCode = m_cltcom.comRecv(recv_total - recv_offset, m_cltcon.recv_buf, recv_offset);

          if(errCode < 0)
          {
            switch(errCode)
            {
              case -416:
                rpcCancel((byte)0x00);
                errCode = -2499;
                m_cltcon.m_sqlcode  = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                break;
              case -415:
                errCode = -2430;
                m_cltcon.m_sqlcode  = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                break;
              case -407:
                errCode = -2406;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;
              case -406:
                if( (m_cltcon.m_operation != 55) && (m_cltcon.m_operation != 56) )
                {
                  rpcCancel((byte)0x01);
                }
                m_cltcon.m_sqlcode  = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                if( (m_cltcon.m_operation != 55) && (m_cltcon.m_operation != 56) )
                {
                  if (m_cltcon.m_calcmd_flg)
                  {
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_calcmdwaittime);
                  }
                  else
                  {
                    m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_cwaittime);
                  }
                }
                else
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_connectwaittime);
                }
                errCode = -2407;
                break;
              case -404:
              case -403:
                errCode = -2404;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                break;
              case -402:
                errCode = -2418;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;

              default:
                errCode = -2418;
                m_cltcon.m_sqlcode  = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                break;
            }
            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            // 失敗時の対策m_connectflgにfalseセットする。
            m_cltcon.m_connectflag = false;
            return errCode;
          }

          if (errCode == 0)
          {
            m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=SIZE ZERO\n");
            errCode = -2430;
            m_cltcon.m_sqlcode  = -722;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
            m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            // 失敗時の対策m_connectflgにfalseセットする。
            m_cltcon.m_connectflag = false;
            return errCode;
          }

          // 最初にヘッダを受信した時点でヘッダを解析する
          if ((inf2Flag == 0) && (errCode > 12))
          {
            inf2Flag = 1;

            byte tact    = m_cltcon.recv_buf[2];
            llInf        = m_cltcon.recv_buf[3];
            recv_total   = m_cltcon.getInt_big(m_cltcon.recv_buf, 4);
            recv_total   = recv_total + 12;

            if((llInf & 0x80) == 0  && ((llInf & 0x01) == 1 || (llInf & 0x02) == 2 || (llInf & 0x03) == 3 || (llInf & 0x04) == 4))
            {
              JdbMethodTrace.printDataError(m_cltcon,m_cltcon.send_buf,send_size,m_cltcon.recv_buf,recv_offset + errCode,"TACT INF2",true);
              m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=INF2 ERROR\n");
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
              errCode = -2419;
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return errCode;
            }
            else if((((llInf & 0x80) != 0 || llInf == 0) && recv_total <= 0) || recv_total < 12 || ((llInf & 0x80) == 0 && recv_total < 64))
            {
              JdbMethodTrace.printDataError(m_cltcon,m_cltcon.send_buf,send_size,m_cltcon.recv_buf,recv_offset + errCode,"TACT SIZE",true);
              m_cltcon.m_errtrace.append("KFPZ02420-E Protocol error, IPaddr=" + m_server_address + ", port=" + m_srv_port + ", reason=SIZE ZERO\n");
              m_cltcon.m_sqlcode  = -722;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
              errCode = -2419;
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return errCode;
            }

            if (m_cltcon.m_cltenv.m_tcpconopt == 1)
            {
              if ((tact & 0x01) == 0x01)
              {
                m_cltcon.m_fin_close = true;
              }
            }

            // Confirmation/setting of the byte array for receiving
            if (m_cltcon.recv_buflen < recv_total)
            {
              byte[] tempBuf = new byte[errCode];
              // Server send data stored beforehand
              System.arraycopy(m_cltcon.recv_buf, 0, tempBuf, 0, errCode);
              if (recv_total % 4096 != 0 && ((long)recv_total / 4096 + 1) * 4096 <= Integer.MAX_VALUE)
                m_cltcon.recv_buflen = (recv_total / 4096 + 1) * 4096;
              else
                m_cltcon.recv_buflen = recv_total;
              m_cltcon.recv_buf = new byte[m_cltcon.recv_buflen];

              // Required receiving buffer is saved beforehand.
              System.arraycopy (tempBuf, 0, m_cltcon.recv_buf, 0, errCode);
              tempBuf = null;
            }
          }
          recv_offset = recv_offset + errCode;
        }

        // INF2の0x80ビットが立っていなければエラー応答
        if ( (llInf & 0x80) != 0x80 )
        {
          x_errcode = m_cltcon.getInt_big(m_cltcon.recv_buf, 56);

          int reply_inf = m_cltcon.getInt_big( m_cltcon.recv_buf, 16 );
          int suspend_time2 = m_cltcon.getInt_big( m_cltcon.recv_buf, 64 );
          if( (suspend_time2 != 0) )
          {
            m_cltcon.m_suspend_time2 = suspend_time2;
          }//サスペンド情報

          if( reply_inf == 0x08 )
          {
            // システムエラー出力時
            int sys_errcode = m_cltcon.getInt( m_cltcon.recv_buf, 52 );
            m_cltcon.m_kfpa11723inf1 = "REPLY:COMMON,CODE:"+sys_errcode;
            if( (sys_errcode != -2472) &&
              (sys_errcode != -2474) &&
              (sys_errcode != -2475) )
            {
              m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=SYSTEM, inf="+sys_errcode+"\n") ;

              m_cltcon.m_sqlcode       = -723 ;
              m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
              m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
              m_cltcon.m_cancel_flag = false;
              m_cltcon.m_cancel_status = false;
              m_cltcon.m_cancel_now = false;
              srvClose();
              m_cltcon.m_connectflag = false;
              return sys_errcode;
            }

            m_cltcon.m_maintenance = true ;
            errCode = rpcx_rccnv(sys_errcode);
            if( m_cltcon.m_retry_code == 0 )
            {
              switch( errCode )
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

            m_cltcon.m_sqlcode   = -1700;
            m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
            m_cltcon.m_sqlerrmc = "KFPA19700-E HiRDB is under maintenance,code=" + m_cltcon.m_retry_code;
            System.arraycopy(m_cltcon.recv_buf, 76, m_cltcon.recv_buf, 12, Math.max(0, Math.min(recv_total - 64, m_cltcon.recv_buf.length - 76)));
            int reply_len = recv_total - 64;

            m_cltcon.m_cancel_flag = false;
            m_cltcon.m_cancel_status = false;
            m_cltcon.m_cancel_now = false;
            srvClose();
            m_cltcon.m_connectflag = false;
            return -2498;
          }

          errCode = 0;
          if (x_errcode != 0)
          {
            m_cltcon.m_kfpa11723inf1 = "REPLY:FES,CODE:"+x_errcode;
            errCode = rpcx_rccnv(x_errcode);

            switch(errCode)
            {
              case -2499:           // FES(SDS)キャンセル
                rpcCancel((byte)0x00);
                m_cltcon.m_sqlcode       = -735;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11735-E FES(SDS) canceled";
                break;
              case -2466:
                break;
              case -2465:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INVALID SERVER TYPE";
                break;
              case -2456:
              case -2433:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB BUSY";
                break;
              case -2432:
                m_cltcon.m_sqlcode       = -728 ;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11728-E Error occurred in HiRDB, reason=SHUTDOWN";
                break;
              case -2431:
                m_cltcon.m_sqlcode       = -932 ;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11932-E Number of connect users exceeded max users";
                break;
              case -2430:
                m_cltcon.m_sqlcode       = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=SERVER PROCESS DOWN";
                break;
              case -2420:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB INITIALIZE";
                break;
              case -2419:
                m_cltcon.m_sqlcode       = -722;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11722-E Communication error occurred, reason=INVALID DATA";
                break;
              case -2418:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                break;
              case -2417:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB MEMORY";
                break;
              case -2416:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB SYSTEM ERROR";
                break;
              case -2415:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB NOT UP";
                break;
              case -2413:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
                break;
              case -2412:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) CLOSE";
                break;
              case -2411:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                break;
              case -2410:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=FES(SDS) NOT UP";
                break;
              case -2409:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=HiRDB DATA ERROR";
                break;
              case -2408:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
                break;
              case -2407:        // タイムアウト
                rpcCancel((byte)0x01);
                m_cltcon.m_sqlcode       = -732;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                if (m_cltcon.m_calcmd_flg)
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_calcmdwaittime);
                }
                else
                {
                  m_cltcon.m_sqlerrmc = "KFPA11732-E Time over, no response from HiRDB,WAITTIME="+(m_cltcon.m_cltenv.m_cwaittime);
                }
              break;
              case -2406:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                break;
              case -2404:
                m_cltcon.m_sqlcode       = -723;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=CLIENT MEMORY";
                break;
              case -2402:
              case -2401:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
                break;

              default:
                m_cltcon.m_sqlcode       = -720;
                m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
                m_cltcon.m_sqlerrmc = "KFPA11720-E Error occurred in HiRDB/client, inf1=rpcCall, inf2=0";
              break;
            }
          }
          System.arraycopy(m_cltcon.recv_buf, 76, m_cltcon.recv_buf, 12, Math.max(0, Math.min(recv_total - 64, m_cltcon.recv_buf.length - 76)));
          int reply_len = recv_total - 64;
          m_cltcon.m_cancel_flag = false;
          m_cltcon.m_cancel_status = false;
          m_cltcon.m_cancel_now = false;
          srvClose();
          m_cltcon.m_connectflag = false;

          return errCode;
        }
        m_cltcon.m_cancel_flag = false;
        m_cltcon.m_cancel_status = false;
        m_cltcon.m_cancel_now = false;

        if ( ( !m_cltcon.m_alivechk ) && (!m_cltcon.m_keepAliveExec) )
        {
          m_cltcon.m_userinf1_flg = false;
          m_cltcon.m_userinf2_flg = false;
          m_cltcon.m_userinf3_flg = false;
        }

        return 0;
      }
      else
      {
        m_cltcon.m_sqlcode  = -563;
        m_cltcon.m_sqlstate = m_cltcon.getSqlState(m_cltcon.m_sqlcode,null);
        m_cltcon.m_sqlerrmc = "KFPA11563-E Unable to execute SQL before CONNECT";
        if( m_cltcon.m_p_d_clt_trnsts != 2 )
        {
          m_cltcon.m_p_d_clt_trnsts = 0;
        }
        m_cltcon.m_connectflag = false;
        return -1;
      }
    }
    finally
    {
      if( ( m_cltcon.m_sqlcode == -723 ) && ( m_cltcon.m_kfpa11723inf1 !=null) )
      {
        m_cltcon.m_sqlerrmc = m_cltcon.m_sqlerrmc + ",inf1=" + m_cltcon.m_kfpa11723inf1;
        m_cltcon.m_kfpa11723inf1 =null;
      }
    }
  }

}

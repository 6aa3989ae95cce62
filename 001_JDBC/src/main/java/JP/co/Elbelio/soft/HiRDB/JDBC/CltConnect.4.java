package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Per-connection state. The RPC buffers are replaced only when a larger size is needed.
 */
class CltConnect extends CltDataBlock {

    CltEnv m_cltenv;
    CltRpc m_cltrpc;
    boolean m_fescall_flg;
    PrdbConnection m_con;

    // RPC送信バッファ．
    byte[] send_buf;

    // RPC受信バッファ．
    byte[] recv_buf;

    // RPC送信バッファ長(byte数)
    int send_buflen;

    // RPC受信バッファ長(byte数)
    int recv_buflen;
    boolean m_xa_mode;// true:XA用関数 ,false:非XA
    boolean m_connectflag;//true:接続時,false:接続開放時
    int m_operation;//操作コード
    boolean m_cancel_flag = false;//true:キャンセル通知時
    boolean m_cancel_status = false;//true:キャンセル可能時
    boolean m_cancel_now = false;
    int m_sql_count;//操作ログ単位で実行したSQL数
    boolean m_stanbystate_flag;//Standbyサーバへ再接続時にTRUE
    byte[] m_server_type = new byte[1];
    int m_MaxBinarySize;//Max byte-size for Object
    int m_BinaryAccessSize;//Binary Access size for Object
    boolean m_alivechk;//セッション生存チェック中にTRUE
    boolean m_LocatorTruncError;
    boolean m_StatementCloseBehavior;//EQPStatement.close()動作切替え
    int m_callSrvDirect_RC;//callServerDirectの戻りコード
    String m_sqlstate;
    boolean m_withhold;
    boolean m_exwithhold;
    int m_sqlitrnrc;
    int m_sqlcode;
    String m_sqlmacif;
    int m_sqlmacip;
    String m_sqlerrmc;
    StringBuffer m_errtrace = new StringBuffer(1024);
    int m_moji_code;
    int m_moji_code_ext;
    String m_sqlivvrr = "";
    int m_srvType;
    String m_srvLang = "";
    String m_srvID;
    int m_srvpid;
    int m_srvport;
    int m_cnct_count;
    InetAddress m_other_ip;
    String m_srvname;
    int m_srvAliveCheck;
    String m_srvTrnId = "";
    StringBuffer m_cltenvstr = new StringBuffer(1024);
    byte[] m_p_d_clt_e_xid;
    boolean m_sql1st;
    boolean m_LocatorAccess;
    CltConnect dedicatedLocalCnct;
    int warningLvl;
    String m_EncodeLang;
    int m_SqlInNum;
    int m_SqlOutNum;
    boolean m_server_UTF8_16BE = false;
    boolean m_keepAliveExec = false;
    String m_kfpa11723inf1 = null;
    boolean m_xa_start_called = false;

    /* ------------------------------------------------------------------------------
     *
     *  RPC機能の処理  (rpc)
     *
     * ------------------------------------------------------------------------------ */
    void callServerDirect(String func, byte[] sendbuf, int send_data_len, byte[] recvbuf, int recvlen, int top_adr) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.callServerDirect]");
        // Operation code 0 is not in cancel()'s protected list, so a cancel request is accepted
        // during this call, and getOperationCode reports "****". Clearing m_sqlmacif makes
        // getSrvErrinf return "*".
        m_operation = 0;
        m_sqlmacif = null;
        try {
            if (!m_fescall_flg) {     // callServerDirect未サポート
                m_callSrvDirect_RC = -2418;
                m_sqlcode = -988;
                m_sqlstate = getSqlState(m_sqlcode, null);
                m_sqlerrmc = "KFPA11988-E Required function callServerDirect is not supported";
                throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
            }
            CltRpc rpc = new CltRpc(this);
            // A nonzero m_sqlcode after building the RPC object is treated as a failure of that
            // step.
            if (m_sqlcode != 0) {     // エラー発生
                m_callSrvDirect_RC = -2418;
                throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
            }
            // Send size is the data plus 108 bytes, rounded up to whole 4096-byte blocks, always
            // adding at least one block. For example, 4000 bytes gives 4108/4096 = 1, plus 1, so
            // 8192; 3988 bytes gives exactly 4096, yet still 8192.
            int rc = 0;
            //4096バイト単位に送信バッファ長を調整する
            int resendlen = ((108 + send_data_len)/4096 + 1)*4096;
            //前回より大きい場合、送信バッファを再確保する
            if(resendlen > send_buflen){
                send_buf = new byte[resendlen];
                send_buflen = resendlen;
            } 
            //受信バッファ空きが不足の場合、受信バッファを再設定する
            int resrvlen = ((108 + recvlen)/4096 + 1)*4096;
            // Same rounding for the receive side. Both buffers only grow: a smaller request keeps
            // the larger existing buffer and length.
            if(resrvlen > recv_buflen){
                recv_buf = new byte[resrvlen];
                recv_buflen = resrvlen;
            }

            // フロントエンドのホストが設定されているか調べる.
            if (null != m_cltenv.m_feshost) {
                int feshost_cnt = m_cltenv.getSplitFesHost(m_cltenv.m_feshost);
                m_server_type[0] = (byte)0x00;// Standbyサーバ判定フラグを0にする
                // Hosts are tried in order and the first successful call ends the loop. If the
                // host count is 0, rc stays 0, so no call is made and the method returns normally.
                for (int i = 0; i < feshost_cnt; i++) {
                    // The error state is reset per host, so a thrown exception carries only the
                    // last host's failure, not the first.
                    m_sqlcode = 0;
                    m_callSrvDirect_RC = 0;
                    // ホスト個別のポート番号が0の場合は共通のポート番号を使う
                    int port = (m_cltenv.m_nameportorg[i] == 0) ? m_cltenv.m_nameport : m_cltenv.m_nameportorg[i];
                    InetAddress other_ip = null;
                    try{
                        other_ip = InetAddress.getByName(m_cltenv.m_feshostorg[i]);
                    }catch(UnknownHostException e){
                        //通信エラーとして処理する
                        m_callSrvDirect_RC = -2418;//KFPZ02444-E
                        m_errtrace.append( "KFPZ02444-E Communication error, func=InetAddress.getByName("+m_cltenv.m_feshostorg[i]+"), errno=UnknownHostException\n");
                        m_kfpa11723inf1 = "API:InetAddress.getByName,EXCEPTION:UnknownHostException";
                        ((CltRpc)m_cltrpc).m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, " + "inf=" + e.toString() + "\n");
                        m_sqlcode = -723;
                        m_sqlstate = getSqlState(m_sqlcode,null);
                        m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
                        rc = -1;
                        continue;
                    }
                    rc = rpc.srvOpen(other_ip, port);
                    if (rc != 0) {
                        m_callSrvDirect_RC = -2406;
                        continue;
                    }
                    m_stanbystate_flag = false;//Standbyに接続した時に、フラグがONになるので初期化
                    rc = rpc.rpcSyetemCall(func, sendbuf, send_data_len, recvbuf, recvlen, top_adr);
                    // Reaching a Standby server counts as a failure, and the next host is tried.
                    // The flag is cleared just before the call so that only this attempt can set
                    // it.
                    if (rc != 0 || m_stanbystate_flag == true) {
                        rpc.srvClose();
                        continue;
                    }
                    // 正常な場合は、ループ中断
                    rpc.srvClose();
                    break;
                }
                // rc holds the last host's result, so nonzero here means every host failed.
                if (rc != 0) {
                    rpc.close();
                    throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
                }
            } else {
                // Without a front-end host list, only the common port m_nameport is used; there is
                // no per-host port fallback in this branch.
                int host_cnt = m_cltenv.getSplitHost(m_cltenv.m_host);
                m_server_type[0] = (byte)0x00;// Standbyサーバ判定フラグを0にする
                for (int i = 0; i < host_cnt; i++) {
                    m_sqlcode = 0;
                    m_callSrvDirect_RC = 0;
                    InetAddress other_ip = null;
                    try{
                        other_ip = InetAddress.getByName(m_cltenv.m_hostorg[i]);
                    }catch(UnknownHostException e){
                        //通信エラーとして処理する
                        m_callSrvDirect_RC = -2418;//KFPZ02444-E
                        m_errtrace.append( "KFPZ02444-E Communication error, func=InetAddress.getByName("+m_cltenv.m_hostorg[i]+"), errno=UnknownHostException\n");
                        m_kfpa11723inf1 = "API:InetAddress.getByName,EXCEPTION:UnknownHostException";
                        ((CltRpc)m_cltrpc).m_cltcon.m_errtrace.append("KFPZ03000-I Error information, type=INNER OPERATION, " + "inf=" + e.toString() + "\n");
                        m_sqlcode = -723;
                        m_sqlstate = getSqlState(m_sqlcode,null);
                        m_sqlerrmc = "KFPA11723-E Communication error occurred, reason=INIT ERROR";
                        rc = -1;
                        continue;
                    }
                     rc = rpc.srvOpen(other_ip, m_cltenv.m_nameport);
                     if(rc != 0){
                         m_callSrvDirect_RC = -2406;
                         continue;
                     }
                     //利用者P呼出RPC送信
                     m_stanbystate_flag = false;
                     rc = rpc.rpcSyetemCall(func,sendbuf,send_data_len, recvbuf, recvlen, top_adr);
                     if(rc != 0 || m_stanbystate_flag == true){
                         rpc.srvClose();
                         continue;
                     }
                    rpc.srvClose();
                     break;
                }
                if (rc != 0) {
                    rpc.close();
                    throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
                }
            }
            rpc.close();
            m_sqlcode = 0;
        } finally {
            // This runs on both the success and the exception path. The extra inf1 detail is
            // appended once and then cleared, so a later -723 does not carry a stale detail.
            if (m_sqlcode == -723 && m_kfpa11723inf1 != null) {
                m_sqlerrmc += ",inf1="+m_kfpa11723inf1;
                m_kfpa11723inf1=null;
            }
        }
    }

    void cancel(){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.cancel]");
        // A dedicated local connection takes the cancel in place of this one.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            ((CltConnect)p).cancel();
            return;
        }
        // A cancel is already pending, so a repeated request changes nothing.
        if (m_cancel_now)
            return;         //実行中の場合
        // 以下の操作コードの実行中はキャンセルしない
        switch (m_operation) {
            case 13:
            case 31:
            case 33:
            case 14:
            case 30:
            case 32:
            case 11:
            case 10:
            case 55:
            case 56:
                break;
            default:
                // Nothing is sent from here: a cancel only sets flags, and only when cancelling is
                // currently allowed and no alive check or keep-alive is running.
                if ((!m_alivechk) && (!m_keepAliveExec)){
                    if (!m_cancel_status) return;
                    m_cancel_flag = true;
                    m_cancel_now = true;
                }
        }
    }

    String getServerVersion() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerVersion]");
        return m_sqlivvrr;
    }

    // サーバ種別の取得
    int getServerType() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerType]");
        // This is set once on first use (3 when m_srvtype is 2, otherwise 2). Later changes to
        // m_srvtype are not reflected.
        if (m_srvType == 0) {   //サーバ種別が未設定の場合
            m_srvType = (m_cltenv.m_srvtype==2)?3:2;
        }
        return m_srvType;
    }

    // サーバ言語種別の識別
    String getServerLang() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerLang]");
        return m_srvLang;
    }

    int getServerCharsetCode() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerCharsetCode]");
        return m_moji_code;
    }

    String getServerId() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerId]");
        // Returns null while m_srvtype is 2 and the connection count is still 0. Otherwise the id
        // is built once as name:count:pid, for example "srv1:3:1234", and is cached even if these
        // fields change later.
        if (m_cltenv.m_srvtype==2 && m_cnct_count==0)
            return null;
        if (m_srvID == null) {
            m_srvID = m_srvname + ":" + m_cnct_count + ":" + m_srvpid;
        }
        return m_srvID;
    }

    int checkSession(int alivetime) {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.checkSession]");
        synchronized(this) {
            // Not connected also returns 1, the same value as a failed check, and nothing is sent.
            if (!m_connectflag) return 1;
            int  wt = 0;
            try{
                // A nonzero alivetime replaces the wait time only for this probe. The old value is
                // restored in finally. A value of 0 keeps the current wait time.
                if(alivetime!=0) {
                    wt = ((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_cwaittime;
                    ((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_cwaittime = alivetime;
                }
                else{
                    wt = ((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_cwaittime;
                }
    		            // send_buf must already hold at least 16 bytes. Unlike recv_buf, it is not
    		            // allocated here. The four probe bytes go at offsets 12 to 15.
    		            int p = 12;
                send_buf[p++] = 35;                 //      セッション生存チェックメッセージの設定
                send_buf[p++] = 75;
                send_buf[p++] = 65;
                send_buf[p] = 80;

                // While this is true, cancel() ignores requests. It is reset in finally even when
                // the call throws.
                m_alivechk = true;
                // recv_buf is created only if missing: 32768 bytes when no receive buffer size is
                // set, otherwise that size.
                if (recv_buf == null){
                    if (m_con.m_ReceiveBufferSize==0){
                        recv_buf = new byte[32768];
                        recv_buflen =32768;
                    }else{
                        recv_buf = new byte[m_con.m_ReceiveBufferSize];
                        recv_buflen = m_con.m_ReceiveBufferSize;
                    }
                }
                int ret = ((CltRpc)m_cltrpc).rpcCall(16, 4);
                // The result is 2 for -2407, 0 for a correct echo, and 1 for a wrong echo or any
                // other return code.
                switch(ret) {
                    case -2407:
                        m_srvAliveCheck = 2;
                        break;
                    case 0:
                        m_srvAliveCheck = 0;
                        p = 12;
                        // The reply must echo the same four bytes at the same offset 12.
                        byte[] a = recv_buf;
                        // 応答が送信したメッセージと一致しない場合はエラー
                        if (!((a[p++]==35) && (a[p++]==75) &&
                              (a[p++]==65) && (a[p]==80))){
                            m_srvAliveCheck = 1;
                        }
                        break;
    			     default:
    				    m_srvAliveCheck = 1;
    				    break;
                }
            }finally{
                ((CltRpc)m_cltrpc).m_cltcon.m_cltenv.m_cwaittime = wt;
                m_alivechk = false;
            }
       }
        return m_srvAliveCheck;
    }

    String getServerTrnId() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getServerTrnId]");
        return m_srvTrnId;
    }

    String getUserId() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getUserId]");
        return m_cltenv.m_userid;
    }

    void setWithHold(boolean fg) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setWithHold]");
        m_withhold = fg;
    }
    
    void setExWithHold(boolean fg) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setExWithHold]");
        m_exwithhold = fg;
    }

    void setPD_E_XID(byte[] xid) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setPD_E_XID]");
        m_p_d_clt_e_xid = xid;
    }

    void setTxaSQL1st(boolean f) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setTxaSQL1st]");
        m_sql1st = f;
        // Only true sets m_xa_start_called; passing false leaves it unchanged.
        if (m_sql1st == true) {
            m_xa_start_called = true;
        }               

    }

    void setMaxBinarySize(int k) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setMaxBinarySize]");
        m_MaxBinarySize = k;
    }
    
    void setBinaryAccessSize(int k) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setBinaryAccessSize]");
        m_BinaryAccessSize = k;
    }
    
    void setLocator(boolean X) throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setLocator]");
        m_LocatorAccess = X;
    }
    
    void setWarningLevel(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setWarningLevel]");
        warningLvl = k;
    }

    void setEncodeLang(String s){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setEncodeLang]");
        m_EncodeLang  = s;
        // -1 is stored whenever the encoding language is set, dropping any earlier extended code.
        m_moji_code_ext = -1; //Init
    }

    void setSqlInNum(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setSqlInNum]");
        m_SqlInNum = k;
    }

    void setSqlOutNum(int k){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setSqlOutNum]");
        m_SqlOutNum = k;
    }

    void setLocatorTruncError(boolean X){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setLocatorTruncError]");
        m_LocatorTruncError = X;
    }

    //EQPStatement.close()動作切替え
    void setStatementCloseBehavior(boolean X){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setStatementCloseBehavior]");
        m_StatementCloseBehavior = X;
    }

    void setServerUTF8_16BE(boolean b) {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.setServerUTF8_16BE]");
        m_server_UTF8_16BE = b;
    }

    int getTrnRC() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getTrnRC]");
        // Outside XA mode this is always 0, whatever m_sqlitrnrc holds.
        if (m_xa_mode == true)
            return m_sqlitrnrc;
        else return 0;
    }

    //jdb/xa情報ファイル設定値
    String getJdbFileDir()      throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileDir]");
        // m_jdbfiledir takes precedence over m_cltpath. The result is null only when both are
        // null.
        if (m_cltenv.m_jdbfiledir != null) return m_cltenv.m_jdbfiledir;
        else if (m_cltenv.m_cltpath != null) {
            return m_cltenv.m_cltpath;
            }
        else return null;
    }

    int getJdbFileOutnum()     throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileOutnum]");
        return m_cltenv.m_jdbfileoutnum;
    }
    int getJdbOnMemnum()       throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbOnMemnum]");
        return m_cltenv.m_jdbonmemnum;
    }
    byte getJdbTraceLevel() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbTraceLevel]");
        return m_cltenv.m_jdbtracelevel;
    }
    int getJdbFileSize() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getJdbFileSize]");
        return m_cltenv.m_jdbfilesize;
    }


    /**
     * 実行したSQL数を取り出す
     */
    int getSQLCount() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getSQLCount]");
        // A dedicated local connection's count replaces this connection's own count.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            return p.m_sql_count;
        } else {
            return m_sql_count;
        }
    }

    /**
     * 最終のエラーを出力したサーバの情報を取り出す
     *
     * @return "エラー情報(番号)"、情報がない場合は "*"
     */
    String getSrvErrinf() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getSrvErrinf]");
        String inf="";
        // For example, name "srv1" with number 5 gives "srv1(5)".
        if (m_sqlmacif != null) {
                inf = m_sqlmacif+"("+m_sqlmacip+")";
            }
        else inf = "*";
        return inf;
    }

    /**
     * OperationCode()
     *
     *  操作コードの名称を取り出す
     *
     */
    String getOperationCode() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getOperationCode]");
        // As in cancel(), the dedicated local connection's operation is reported when one exists.
        CltConnect p = dedicatedLocalCnct;
        if (null != p) {
            return ((CltConnect)p).getOperationCode();
        }
        String opcd = null;
        switch(m_operation) {
            case 38:
                opcd = new String(Cltconstant.p_rdb_RSDC);
                break;
            case 39:
                opcd = new String(Cltconstant.p_rdb_RSFT);
                break;
            case 40:
                opcd = new String(Cltconstant.p_rdb_RSCL);
                break;
            case 10:
                opcd = new String(Cltconstant.p_rdb_CMIT);
                break;
            case 11:
                opcd = new String(Cltconstant.p_rdb_ROLL);
                break;
            case 1:
                opcd = new String(Cltconstant.p_rdb_FETC);
                break;
            case 4:
                opcd = new String(Cltconstant.p_rdb_OPEN);
                break;
            case 6:
                opcd = new String(Cltconstant.p_rdb_CLOS);
                break;
            case 19:
                opcd = new String(Cltconstant.p_rdb_HVAR);
                break;
            case 15:
                opcd = new String(Cltconstant.p_rdb_SOPT);
                break;
            case 13:
                opcd = new String(Cltconstant.p_rdb_CNCT);
                break;
            case 14:
                opcd = new String(Cltconstant.p_rdb_DISC);
                break;
            case 9:
                opcd = new String(Cltconstant.p_rdb_DESC);
                break;
            case 18:
                opcd = new String(Cltconstant.p_rdb_AUXO);
                break;
            case 8:
                opcd = new String(Cltconstant.p_rdb_AUXI);
                break;
            case 2:
                opcd = new String(Cltconstant.p_rdb_AUXI2);
                break;
            case 46:
                opcd = new String(Cltconstant.p_rdb_AUXI3);
                break;
            case 7:
                opcd = new String(Cltconstant.p_rdb_AUX);
                break;
            case 55:
                opcd = new String(Cltconstant.p_rdb_CHCT);
            break;
            case 56:
                opcd = new String(Cltconstant.p_rdb_CHBK);
                break;
            case 3:
                opcd = new String(Cltconstant.p_rdb_SET);
                break;
            case 12:
                opcd = new String(Cltconstant.p_rdb_CPRP);
                break;
            case 50:
                opcd = new String(Cltconstant.p_rdb_DSET);
                break;
            // This also covers 0, which callServerDirect sets.
            default:
                opcd = new String("****");
        }
        return opcd;
    }

    /**
     * CltEnv情報を取り出す
     */
    String getCltEnvStr() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.getCltEnvStr]");
        return m_cltenvstr.toString();
    }

    // エラートレースをクリアし、接続状態情報を設定する
    void ClearErrtrc() {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltConnect.ClearErrtrc]");
        // The trace is replaced by one status line, which ends in ":RUN=XA" only in XA mode.
        m_errtrace.setLength(0);
        if(m_xa_mode){
            m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, "+
                          "inf=CURHOST="+m_other_ip+":CURPORT="+m_srvport+":SVRNAME="+m_srvname
                   + ":SVRPID="+m_srvpid+":CNCTNO="+m_cnct_count+":SVRVR="+m_sqlivvrr+":SVRLANG="+m_srvLang+":RUN=XA\n");
        }else{
                m_errtrace.append("KFPZ03000-I Error information, type=CONNECT STATUS, "+
                                  "inf=CURHOST="+m_other_ip+":CURPORT="+m_srvport+":SVRNAME="+m_srvname
                           + ":SVRPID="+m_srvpid+":CNCTNO="+m_cnct_count+":SVRVR="+m_sqlivvrr+":SVRLANG="+m_srvLang+"\n");
        }
        // Clearing this keeps an old detail out of the next -723 message.
        m_kfpa11723inf1 = null;
    }
}

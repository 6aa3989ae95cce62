package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

class CltConnect extends CltDataBlock {       // RPC制御
	CltEnv m_cltenv;                    // 環境コントロールオブジェクト
	CltRpc m_cltrpc;                    // 通信処理コントロールオブジェクト
	CltSqlRpcPrm m_cltrpcpr;            // SQL(KDQY)パラメータカプセル出力コントロールオブジェクト
	CltSqlAnalyze m_cltsqlana;          // SQL(KDQY)パラメータカプセル入力コントロールオブジェクト
	CltGetRecv m_cltgetrecv;            // 受信電文サイズ取得コントロールオブジェクト

	PrdbConnection m_con;
	CltSQLTrace m_sqltrc;               // SQLデイリトレースコントロールオブジェクト

	boolean isClosed;
	byte send_buf[];            // 送信データ
	byte recv_buf[];            // 受信データ
	int send_buflen;            // 送信データ長
	int recv_buflen;            // 受信データ長
	int real_send_len;          // 実際の送信データ長
	int real_recv_len;          // 実際の受信データ長

	int m_operation;              // SQLの種類を表す-CRD電文PR_OPERATIONエリアに設定する値
	boolean m_cancel_status=false; //　キャンセルが発行されたかを示す。
	int m_sql_count;            // 実行SQL-RPC数

	// 標準ＳＱＬステートメントのエスケープシーケンスで記述されたSQLのSQLSTATE
	// 対応表は、getSqlState()を参照すること
	byte m_stdsqlstate = (byte)'N';

	String m_sqlstate;
	int    m_sqlcode;
	String m_sqlerrmc;
	StringBuffer m_errtrace = new StringBuffer(1024);

	Date        m_start_time;   // 経過時間計測の為の開始時刻
	Date        m_end_time;     // 経過時間計測の為の終了時刻

	int m_secno;                // デイリトレース用シーケンス番号

/*****************/
/* コネクション  */
/*****************/
	byte m_ppinf[];   // 通信共通情報
	static Method m_getRootAPMtd = null;
	static Object m_getRootAPObj = null;

	int m_locatorsize;
	int m_keepAliveSqlcode = 0;
	String m_keepAliveSqlerrmc = null;
	boolean m_keepAliveFlag = false;
	Timer   m_timer = null;
	boolean m_keepAliveExec = false;

	long m_start_nanotime;      // 経過時間計測の為の開始時刻(nano秒)
	long m_end_nanotime;        // 経過時間計測の為の終了時刻(nano秒)

	// KAパケットで受信したinf1が格納される
	// KA情報リトライログ出力時に出力する
	String m_kfpa11723inf1 = null;
	// KAで警告や情報が発生したことを示す
	boolean m_kawarning = false;

	// クローズ時にローカルトランザクションの自動ロールバックを要求する場合、true
	// 真偽値の変更は setTrnCancelAtClose により行われる
	boolean m_trn_cancel_at_close = false;

	// クローズ時にグローバルトランザクションの自動ロールバックを要求する場合、true
	// 真偽値の変更は setXaTrnCancelAtClose により行われる
	boolean m_xatrn_cancel_at_close = true;

	/*******************************************************/
	/** SQLコードからSQLSTATEに変換します。
	 * m_stdsqlstateが'Y'の場合のみ変換し、それ以外は"R0000"を返す。
	 * 対応表にないSQLコードの場合は引数のSQLSTATEを返す(nullの場合は"R0000")。
	 */
	String getSqlState(int m_sqlcode, String sqlstateString) {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.getSqlState]");

		// The parameter m_sqlcode hides the field of that name. The default 'N' always yields
		// "R0000"; only 'Y' looks up the table.
		if (m_stdsqlstate==(byte)'Y') {
			switch (m_sqlcode) {
			case -107:
				return "42520";
			case -104:
				return "42601";
			case -340:
				return "07502";
			case -305:
				return "22002";
			case -315:
				return "54002";
			case -306:
				return "22503";
			case -501:
				return "24504";
			case -564:
				return "42529";
			case -563:
				return "54201";
			case -728:
				return "5C012";
			case -735:
				return "5B001";
			case -901:
				return "26000";
			case -722:
				return "52302";
			case -723:
				return "52303";
			case -724:
				return "42932";
			case -725:
				return "54202";
			case -729:
				return "53202";
			case -850:
				return "HZ701";
			case -371:
				return "HZ501";
			case -821:
				return "5600E";
			case -1080004:
				return "5C034";
			case -1020024:
				return "R2400";
			case -1802:
				return "52206";
			case -1801:
				return "22516";
			case -1800:
				return "53006";
			case -1700:
				return "5C030";
			case -1521:
				return "08621";
			case -988:
				return "0A505";
			case -966:
				return "08007";
			case -937:
				return "5200B";
			case -932:
				return "08620";
			// Mapped explicitly, so an input sqlstateString is not used for this code.
			case -874:
				return "R0000";
			case -824:
				return "42934";
			case -805:
				return "56020";
			case -752:
				return "08002";
			case -733:
				return "5C015";
			case -732:
				return "5C014";
			case -731:
				return "5C013";
			case -720:
				return "5C011";
			case -565:
				return "42930";
			case -502:
				return "24505";
			case -316:
				return "2250J";
			case -312:
				return "56001";

			default:
				// Unlisted codes pass the given SQLSTATE through; null becomes "R0000".
				if( sqlstateString != null ){
					return sqlstateString;
				}
				else{
					return "R0000";
				}
			}
		} else {
			return "R0000";
		}
	}

	/*************************************************************/
	/** ロケータのサイズを設定する */
	/*************************************************************/
	void setLocatorSize(int locatorsize){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setLocatorSize]");

		m_locatorsize=locatorsize;
	}

	/*************************************************************/
	/** クローズ時にトランザクションの自動ロールバックを要求する場合はtrueを設定 */
	/*************************************************************/
	void setTrnCancelAtClose(boolean trn_cancel){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setTrnCancelAtClose]");

		m_trn_cancel_at_close=trn_cancel;
	}

    /*************************************************************/
    /** クローズ時にグローバルトランザクションの
     *  自動ロールバックを要求する場合はtrueを設定 */
    /*************************************************************/
    void setXaTrnCancelAtClose(boolean xatrn_cancel_at_close){

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.setXaTrnCancelAtClose]");

        m_xatrn_cancel_at_close = xatrn_cancel_at_close;
    }

	/*********************************************************
	 ** 　接続が生きているか死んでいるか調べるためのメソッド
	 ** 　一定時間間隔でHiRDBサーバに対し生存確認
	 ** 　の要求をするタイマーを生成する
	 *********************************************************/
	void startKeepAlive(){
        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.startKeepAlive]");
        }

		if (m_timer != null){
			return;
		}
		TimerTask tast_obj = null; // timerで実行するタスク

		// Two attempts at most: if schedule throws IllegalStateException, a fresh task and timer
		// are built and scheduled once more. After two failures m_timer stays non-null, so later
		// calls return at once.
		for (int i = 0; i < 2 ; i++ ){
			if(m_cltenv.m_kalvl != 1
			&& m_cltenv.m_kalvl != 11 
			){
				tast_obj =  new TimerTask() {
					public void run() {
						if(JdbRas.m_MethodTrace){
							JdbRas.methodTrace("[TimerTask.run2]");
						}

						// KAP確認電文の内容
						byte[] kapacket = {'#', 'K', 'A', 'P'};
						// Checked before taking the lock, so a tick during a cancel returns
						// without waiting for the monitor.
						if(m_cancel_status == true){
							return;
						}

						// Locks the same monitor as the synchronized methods of this class, so a
						// keep-alive exchange never interleaves with another request on send_buf
						// and recv_buf.
						synchronized(CltConnect.this){

							if(isClosed == true){
								return;
							}

							try{

								m_keepAliveExec = true;

								// The four bytes go after the 12-byte header, so rpcCall sends
								// 12+4 bytes and expects the same four bytes back at offset 12.
								System.arraycopy(kapacket, 0, send_buf, 12, kapacket.length);
								// The receive buffer is allocated here if nothing else has; a size
								// of 0 means 0x8000 (32768) bytes.
								if (recv_buf == null){
									if(m_con.m_ReceiveBufferSize == 0){
										recv_buf     = new byte[0x8000];
										recv_buflen = 0x8000;
									}else{
										recv_buf     = new byte[m_con.m_ReceiveBufferSize];
										recv_buflen = m_con.m_ReceiveBufferSize;
									}
								}
								// KAP電文を送信し応答を受け取る
								m_cltrpc.m_keepAliveResult = m_cltrpc.rpcCall(12+kapacket.length, kapacket.length);
								if (m_cltrpc.m_keepAliveResult != 0){
									// The failure is copied aside because the next SQL call
									// overwrites m_sqlcode and m_sqlerrmc.
									m_keepAliveSqlcode =m_sqlcode;
									m_keepAliveSqlerrmc=m_sqlerrmc;

									// m_kawarning limits logging to the first failure of this
									// connection; later failures are silent.
									if(m_kawarning == false){ // 本メソッドで初回失敗時
										if(m_sqlcode == -723 && m_kfpa11723inf1 != null){
											m_sqlerrmc = m_sqlerrmc + ",inf1="+m_kfpa11723inf1;
											m_kfpa11723inf1 = null;
										}

										m_errtrace.append("KFPZ03000-I Error information, type=KeepAlive communication error\n"); // KAP通信障害通知
										JdbMethodTrace.printMethodTrace(m_sqlerrmc,System.currentTimeMillis(),m_con, m_errtrace, null);
										m_kawarning = true; // 2回目以降は出力なし
									}

								}else{        // PRDB応答
									byte[] rcvkapinf = new byte[kapacket.length];
									System.arraycopy(recv_buf, 12, rcvkapinf, 0, kapacket.length);

									if(!Arrays.equals(rcvkapinf, kapacket)){
										if(m_kawarning == false){   // 本メソッドで初回失敗時
											JdbMethodTrace.printMethodTrace("KFPZ03000-I Error information, type=KeepAlive communication error, inf="+rcvkapinf,System.currentTimeMillis(),m_con, m_errtrace, null);
											m_kawarning = true; // 2回目以降は出力なし
										}
									}
								}

								// 本スレッドが実行済みになり最終SQLで出力する
								if(m_sqltrc != null) m_keepAliveFlag = true;
							}finally{
								// Runs on every path, including the early failure branches, so
								// m_keepAliveExec is true only while a packet is being exchanged.
								m_keepAliveExec = false;
							}
						}
					}
				};
			}else{
				tast_obj =  new TimerTask() {
					public void run() {
						if(JdbRas.m_MethodTrace){
							JdbRas.methodTrace("[TimerTask.run1]");
						}

						if(m_cancel_status == true){
							return;
						}

						synchronized(CltConnect.this){
							if(isClosed == true){
								return;
							}

							try{

								m_keepAliveExec = true;

								// For levels 1 and 11 only a bare 12-byte header is sent and no
								// reply is read: port as a big-endian short, type 0x08 0x00, then
								// two zero ints.
								putIntAsShort_big(((CltRpc)m_cltrpc).recv_port,
												  send_buf, 0);
								// RPC送信メッセージタイプ
								send_buf[2] = 0x08;
								send_buf[3] = 0x00;
								putInt_big(0, send_buf, 4);
								putInt_big(0, send_buf, 8);

								// KAP要求電文を送信する
								if(m_cltrpc.m_cltcom.comSend(12, send_buf) < 0){
									// 送信失敗
									if(m_kawarning == false){   // 本メソッドで初回失敗時
										// KFPA11723-E Communication error occurred, reason=NETWORK,inf1=%s
										String tmpsqlerrmc = "KFPA11723-E Communication error occurred, reason=NETWORK";
										if(m_kfpa11723inf1 != null){
											tmpsqlerrmc += ",inf1="+m_kfpa11723inf1;
											m_kfpa11723inf1 = null;
										}

										m_errtrace.append("KFPZ03000-I Error information, type=KeepAlive communication error\n"); // KAP通信障害通知
										JdbMethodTrace.printMethodTrace(tmpsqlerrmc,System.currentTimeMillis(),m_con, m_errtrace, null);
										m_kawarning = true;
									}
								}

								// 本スレッドが実行済みになり最終SQLで出力する
								if(m_sqltrc != null) m_keepAliveFlag = true;
							}finally{
								m_keepAliveExec = false;
							}
						}
					}
				};
			}

			// A daemon timer, so keep-alive alone never keeps the JVM running.
			m_timer = new Timer(true);
			try{
			// m_katime is in seconds and is used as both the first delay and the period, e.g. 30
			// gives a tick every 30000 ms.
			m_timer.schedule(tast_obj, (m_cltenv.m_katime * 1000), (m_cltenv.m_katime * 1000));
			}catch(IllegalStateException e){
				continue;
			}
			break;
		}
	}
	//接続属性の設定をする
	synchronized void setOption(int kind_of_property) throws CltException
	{
        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.setOption]");
        }

		int send_len;
		// 実行開始時刻を設定
		if(m_sqltrc != null){
			m_start_time=new Date();

			if(m_cltenv.m_sqlexctime == 0x59){
				m_start_nanotime = System.nanoTime();
			}
			// Restarts the trace sequence number for each traced call.
			m_secno=1;
		}

		real_send_len = 98;
		// send_bufが必要な長さより小さければ、send_bufを4096単位に切り上げた長さにする
		if(real_send_len+12 > send_buflen){
			long l;
			if(0 != (real_send_len+12)%0x1000){
				l = (((real_send_len+12)/0x1000+1)*0x1000);
			} else {
				l = real_send_len+12;
			}
			send_buf    = new byte[(int)l];
			send_buflen = (int)l;
		}

		real_recv_len = m_cltgetrecv.getRecvSizeCRD(15);
		send_len = m_cltrpcpr.setPrmSOPT(kind_of_property);

		// 実行SQL-RPC数を加算する
		if (    (m_sql_count)==999999) {
			m_sql_count=1;
		} else {
			m_sql_count += 1;
		}

		// SQL種別情報設定
		m_operation = 15;
		// 通信処理
		if(0 != m_cltrpc.rpcCall(send_len, real_recv_len)) {
			// The RPC layer has already filled the error fields that the exception carries.
			throw new CltException(m_sqlerrmc, m_sqlstate, m_sqlcode, m_errtrace);
		}
		// 取得データ解析
		m_cltsqlana.analyzeCRD();
		if(m_sqltrc != null){
			m_end_time=new Date();
			if(m_cltenv.m_sqlexctime == 0x59){
				m_end_nanotime = System.nanoTime();
			}
			m_sqltrc.put(m_cltsqlana, null, null);
		}
	}

	/******************************************************************/
   /** CRDバッファを設定値内のサイズに変更します                       */
   /******************************************************************/
	void resetBuffer() {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[CltConnect.resetBuffer]");

		synchronized(this){
			// Only shrinks, and only when a positive limit is configured; the old contents are
			// dropped.
			if(m_con.m_SendBufferSize > 0 && send_buflen > m_con.m_SendBufferSize){
				send_buf = new byte[m_con.m_SendBufferSize];
				send_buflen = m_con.m_SendBufferSize;
			}
			if(m_con.m_ReceiveBufferSize > 0 && recv_buflen > m_con.m_ReceiveBufferSize){
				recv_buf = new byte[m_con.m_ReceiveBufferSize];
				recv_buflen = m_con.m_ReceiveBufferSize;
			}
			if (m_cltenv.m_srvtype == 2) {
				((CltRDControl)m_cltrpc).resetBuffer();
			}
		}
	}
	/****************************************************************************/
	/** CHCT電文を送信し、応答を解析します。
	 *  失敗した場合はCHBKを呼び出し、元のエラー情報を戻して-1を返します。
	 *  処理後、実行SQL種別は13に戻します。
	 *****************************************************************************/
	int callCHCT() {

        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.callCHCT]");
        }

		int rpc_result=0;
		// 実行SQL種別
		m_operation=55;

		// 実受信電文レングス
		real_recv_len=m_cltgetrecv.getRecvSizeCHAINF();

		/**********************************************************/
		/*   CRD電文部にパラメタを設定     */
		/**********************************************************/
		real_send_len = m_cltrpcpr.setPrmCHCT();

		//パラメタ設定でエラーが起きている場合
		if(real_send_len<0){
			// The error is saved first because callCHBK runs its own RPC, which can overwrite
			// these fields.
			int bk_errno=m_sqlcode;
			String bk_errmc=m_sqlstate;
			String bk_errerrmc=m_sqlerrmc;
			callCHBK();

			//エラーを戻す
			m_sqlcode=bk_errno;
			m_sqlstate=bk_errmc;
			m_sqlerrmc=bk_errerrmc;

			//invoke元にエラーを戻す。
			m_operation=13;
			return -1;
		}

		/**********************************************************/
		/*   通信(RPC)処理     */
		/**********************************************************/
		rpc_result = m_cltrpc.rpcCall(real_send_len,real_recv_len);
		if (rpc_result != 0) {
				// The RPC error fields are returned as they are, without CHBK.
				m_operation=13;
				return -1;
		}
		/**********************************************************/
		/*   RPC受信データ解析     */
		/**********************************************************/
		m_cltsqlana.analyzeCRD();
		if (m_sqlcode != 0) {
			// For -733 no CHBK is sent and the error is returned as analysed.
			if (m_sqlcode != -733) {
				int bk_errno=m_sqlcode;
				String bk_errmc=m_sqlstate;
				String bk_errerrmc=m_sqlerrmc;
				//CHBKが失敗した場合はメソッドトレースに出力する
				if (callCHBK()!=0){
					String m_sqlerrmc1 = this.m_sqlerrmc;
					if(m_sqlcode == -723 && m_kfpa11723inf1 != null){
						m_sqlerrmc1 = m_sqlerrmc + ",inf1="+m_kfpa11723inf1;
					}
					JdbMethodTrace.printMethodTrace(m_sqlerrmc1, System.currentTimeMillis(),m_con, m_errtrace, null);
				}
				m_sqlcode=bk_errno;
				m_sqlstate=bk_errmc;
				m_sqlerrmc=bk_errerrmc;
			}
			//invoke元にエラーを戻す。
			m_operation=13;
			return -1;

		}

		// 実行SQL種別を戻す。
		m_operation=13;

		return rpc_result;
	}


	/***
	CHBK電文を送信する。通信に失敗した場合は-1を返す。
	****/
	int callCHBK() {

        if(JdbRas.m_MethodTrace){
            JdbRas.methodTrace("[CltConnect.callCHBK]");
        }

		// 実行SQL種別
		m_operation=56;

		// 実受信電文レングス
		real_recv_len=m_cltgetrecv.getRecvSizeCHAINF();

		/**********************************************************/
		/*   CRD電文部にパラメタを設定     */
		/**********************************************************/
		real_send_len = m_cltrpcpr.setPrmCHBK();

		/**********************************************************/
		/*   通信(RPC)処理     */
		/**********************************************************/
		if (m_cltrpc.rpcCall(real_send_len, real_recv_len) != 0)
			return -1;

		return 0;
	}

	// getRootAPMtd、getRootAPObjを利用しプロパティを取得する
	byte[] getRootAP(){
		byte[] rootAPInfo = null;
		if(m_getRootAPMtd != null){
			try{
				String rootap = (String)m_getRootAPMtd.invoke(m_getRootAPObj);
				if(rootap  != null){
					rootAPInfo = new byte[rootap.length()];
					for(int i = 0; i < rootap.length(); i++){
						rootAPInfo[i] = (byte)rootap.charAt(i);
					}
				}
			}catch(Exception e){
				rootAPInfo = null;
			}
		}else{
			rootAPInfo = m_ppinf;
		}
		return rootAPInfo;
	}

}

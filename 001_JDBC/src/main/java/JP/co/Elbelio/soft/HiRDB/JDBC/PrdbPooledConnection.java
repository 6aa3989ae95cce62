/*
 * Provides a pooled physical connection that hands out logical connection handles and takes them
 * back when a handle reports close or error. In the plain pooled case, getConnection takes a
 * physical connection from the free Vector or creates one, records it in the active Hashtable, and
 * returns a clone linked to it. actionPerformed receives the handle's close or error event and
 * notifies the registered ConnectionEventListeners through a doubly linked list. ConnectionClose
 * then moves the physical connection back to the free pool. For the XA subclass, handles are
 * clones of one parent connection and are tracked in the XA resource's auto-commit list instead,
 * and close disconnects either every pooled connection or that parent, after which getConnection
 * fails.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class PrdbPooledConnection
		implements PooledConnection, ActionListener
{
	// クラス宣言
	// ********************************************************************
	protected PrdbConnection m_Con;

	/**
	 * Parent physical connection used only by the XA subclass; getConnection_XA clones it for each
	 * handle and close disconnects it, so it must be set before either runs.
	 */
	protected PrdbConnection  m_ParentCon_XA;
          JdbListenerList m_ListCurrent;	// イベントリスナリストワーク
          JdbListenerList m_ListTop;		// イベントリスナリストトップ
          JdbListenerList m_ListTail;		// イベントリスナリストテール
          Hashtable       m_ConInfo;		// 他クラスへ渡すためのデータ
          Properties      m_Info;			// 他クラスへ渡すためのデータ
          boolean         m_IsXAUse;		// XADataSourceですか？
          JdbTrace        m_PublicTrace;	// 公開用トレース
          PrdbXAResource  m_XAResource;		// 仮想XAResource
	/**
	 * Idle physical connections; getConnection takes from index 0 and ConnectionClose appends, so
	 * the oldest idle one is reused first. Changed only under m_LockObject, together with
	 * m_active_con.
	 */
	private volatile Vector m_free_con; // Connectionプール(free)
	/**
	 * Physical connections currently backing a handed-out handle, stored with each connection as
	 * both key and value so lookup and removal go by the connection itself.
	 */
	private volatile Hashtable m_active_con ; // Connectionプール(active)
	/**
	 * Set by close; once true, getConnection throws, a second close returns at once, and the XA
	 * subclass refuses getXAResource.
	 */
	private volatile boolean m_CloseFlag;     // 閉塞状態フラグ
	String m_CloseMsg;//PooledConnectionの種類によりメッセージを切替
	private Object m_LockObject;//排他用オブジェクト           
	String			m_ObjectID;				// オブジェクトハッシュコード
	boolean 		m_TraceOut;				// メソッドトレース出力指示有無
	/**
	 * True while error listeners are being notified; a nested actionPerformed on the same thread
	 * (the monitor is reentrant) skips the error notification instead of repeating it.
	 */
	boolean			m_errorActionPerformFlag;	// actionPerformed二重起動防止フラグ
	/**
	 * Synchronized list, so add and remove here do not rely on the object monitor alone;
	 * duplicates are kept and remove drops one occurrence.
	 */
	List <StatementEventListener> m_stmtlisteners;// リスナ取得コレクション

	byte 			m_TraceLevel;			// トレースレベル

	// コンストラクタ
	// ********************************************************************
	/**
	 * <p>コンストラクタ
	 * @param      hashtable  データ保存ハッシュテーブル
	 * @param      properties プロパティ
	 * @param      trace      トレースオブジェクト
	 */
	PrdbPooledConnection(Hashtable hashtable, Properties properties, JdbTrace trace)
		throws SQLException
	{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.PrdbPooledConnection]");

		m_Con          = null;
		m_ListCurrent  = null;
		m_ListTop      = null;
		m_ListTail     = null;
		m_ConInfo      = hashtable;
		m_Info         = properties;
		m_IsXAUse      = false;
		m_PublicTrace  = trace;
		m_XAResource   = null;

		// Both pools start empty; physical connections are created only on demand in
		// getConnection.
		m_free_con = new Vector();
		m_active_con = new Hashtable();

        m_LockObject = new Object();

		// Object.toString() gives the fully qualified class name, "@" and the hash. Skipping 30
		// characters drops "JP.co.Elbelio.soft.HiRDB.JDBC.", leaving e.g.
		// "PrdbPooledConnection@1b6d3586".
		m_ObjectID = toString().substring(30);
		m_TraceOut =JdbMethodTrace.getTraceOut();
	
		m_CloseFlag =false;//閉塞状態フラグ初期化

		m_stmtlisteners =
				Collections.synchronizedList(new LinkedList <StatementEventListener>());

		// instanceof tests the real object, so a PrdbXAConnection gets the XA text even though
		// this runs in the superclass constructor before the subclass body.
		if (this instanceof PrdbXAConnection ) {
			m_CloseMsg = "XAConnection closed";
		} else {
			m_CloseMsg = "PooledConnection closed";
		}

		m_errorActionPerformFlag = false;

		// The level is fetched only when tracing is on at construction; if getConnection later
		// switches m_TraceOut on, the level stays 0 and the level-1 suppression in the listener
		// methods does not apply.
		if (m_TraceOut)
			m_TraceLevel = JdbMethodTrace.getTraceLevel();
	}

	// 外部向けメソッド
	// ********************************************************************
	/**
	 * <p>コネクションオブジェクトの取得を行う
	 * @return      コネクションオブジェクト
	 * @see         JP.co.Elbelio.soft.HiRDB.JDBC.PrdbPooledConnection#close
	 * @exception   SQLException
	 */
	public synchronized Connection getConnection()
		throws SQLException
	{
		String msg;
		try
		{
			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace("[PrdbPooledConnection.getConnection]");

			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.getConnection]");

			if ( m_TraceOut )JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"getConnection",null);

            // After close, fails with KFPJ20018-E, SQLState R2400 and vendor code -1020018, once
            // the public trace has been written.
            if ( m_CloseFlag)
            {
            	msg = "KFPJ20018-E "+ m_CloseMsg +
            						 "[PrdbPooledConnection.getConnection]";
				//トレース出力して,SQLExceptionをthrow
            	m_PublicTrace.traceOutPut();
            	throw JdbMakeException.generateSQLException(msg,
						   "R2400",
						   -1020018);
            }
			// The XA subclass never uses the pools: every handle is a clone of the one parent
			// connection.
			if ( this instanceof PrdbXAConnection )
			{
				PrdbConnection con = getConnection_XA();
				if ( m_PublicTrace.m_JDBCTrace )
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.getConnection]", "Return="+con);
				if ( m_TraceOut )JdbMethodTrace.stackData(0,con.m_ServerId,m_ObjectID,(byte)2,"getConnection",new String[]{"Return="+con});
				return con;
			}
            PrdbConnection Connection_Wk = null;
            // Taking or creating a connection and registering it as active happen under
            // m_LockObject, the same lock ConnectionClose and close use when moving or draining
            // the pools.
            synchronized(m_LockObject)//排他を取る
            {
            // Example: with idle connections A and B in the free pool, this call backs the handle
            // with A and leaves B; with none, a new physical connection is built from m_ConInfo
            // and m_Info with this object passed in.
            if ( !m_free_con.isEmpty() ) {		// フリープールに有れば
                Connection_Wk =
                		(PrdbConnection) m_free_con.remove(0);
            } else {				// フリープールに無ければ

				// オブジェクトを作成(by param pooled)
				Connection_Wk =
					new PrdbConnection(m_ConInfo,m_Info,true,m_IsXAUse,this,m_PublicTrace,false);

				// Tracing may be switched on while the connection is created, so the flag is read
				// again here for the exit trace below and for later calls.
				m_TraceOut = JdbMethodTrace.getTraceOut();	// コネクションオブジェクト生成(NORMAMAL)時に設定
            }
            m_active_con.put(Connection_Wk,Connection_Wk);
            }
            // The caller gets a clone, not the pooled object; m_ParentCon lets ConnectionClose
            // find the physical connection, and the weak back-reference lets close mark a live
            // handle closed without keeping an abandoned one reachable. m_Con keeps only the most
            // recently issued handle.
            m_Con = (PrdbConnection) Connection_Wk.clone();
            m_Con.m_ParentCon = Connection_Wk;
            Connection_Wk.m_ChildCon = new WeakReference(m_Con);

			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.getConnection]", "Return="+m_Con);

			if ( m_TraceOut )JdbMethodTrace.stackData(0,m_Con.m_ServerId,m_ObjectID,(byte)2,"getConnection",new String[]{"Return="+m_Con});
		}catch(RuntimeException re){
			JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}

		// オブジェクト参照を返す
		return  m_Con;
	}

	/**
	 * <p>コネクションオブジェクトの取得を行う(for XA)
	 * @return      コネクションオブジェクト
	 * @see         JP.co.Elbelio.soft.HiRDB.JDBC.PrdbPooledConnection#close
	 * @exception   SQLException
	 */
	private PrdbConnection getConnection_XA()
		throws SQLException
	{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.getConnection_XA]");

		// 親コネクションのクローンを取得する
		m_Con = (PrdbConnection) m_ParentCon_XA.clone();
		// The parent holds only a weak reference to its newest handle, which close uses to mark
		// that handle closed.
		m_ParentCon_XA.m_ChildCon = new WeakReference(m_Con);
	

		// 実行しようと待っているかどうかの状況をチェックする
		if ( m_XAResource !=null && m_XAResource.m_XAlcmMode == true )
			synchronized(m_XAResource.m_ACmanage) {
				// Each handle is recorded as a pair of entries, the connection followed by a
				// Boolean, which ConnectionClose removes together by index.
				m_XAResource.m_ACmanage.m_AutoCommitFlg.addElement(m_Con);
				Boolean jsiFlag = new Boolean(true);
				m_XAResource.m_ACmanage.m_AutoCommitFlg.addElement(jsiFlag);
				// If an XA start is already running, the new handle joins it with auto-commit off
				// and m_OcofFlg set.
				if ( m_XAResource.m_ACmanage.m_XArunFlg ) {	//XAのstartを実行し,待っていたのは
					m_Con.m_XArun = true;
					m_Con.m_AutoCommit = false;
					m_XAResource.m_ACmanage.m_OcofFlg = true;
				} else {	// XAのstartを実行し,待っているわけではない
					// When m_OcofFlg is set, a list size of 2 means this handle's pair is the only
					// entry, so the flag is cleared and auto-commit stays as cloned; otherwise
					// other handles exist and this one gets auto-commit off. Example: one earlier
					// handle plus this one gives size 4, so auto-commit is switched off.
					if ( m_XAResource.m_ACmanage.m_OcofFlg ) {
	//他XAトランが１本も実行して待ちがない時 && 自トランは２本目以上
						if ( m_XAResource.m_ACmanage.m_AutoCommitFlg.size() == 2 )
							m_XAResource.m_ACmanage.m_OcofFlg = false;
						else
							m_Con.m_AutoCommit = false;
					}
				}
			}
		return  m_Con;
	}

	/**
	 *<p>コネクションオブジェクトの解放を行う
	 * <br>pooledの場合はプール内の全コネクションを物理切断する
	 * <br>XAの場合は親コネクションを物理切断する
	 * @exception   SQLException
	 */
	public synchronized void close()
		throws SQLException
	{
		String strtemp = null;
		try{
			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace("[PrdbPooledConnection.close]");

		if ( m_TraceOut ) {
			strtemp = "close";
			if ( this instanceof PrdbXAConnection ) strtemp = "super.close";
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,strtemp,null);
		}

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.close]");

		// A repeated close only writes traces and returns, leaving the disconnected state alone.
		if ( m_CloseFlag ) {	//２重closeのガード！
			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(
                                     11, "[PrdbPooledConnection.close]");
			//通信ログ
			if ( m_TraceOut )
				JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,strtemp,null);

            m_PublicTrace.traceOutPut();
			return;
		}
		// The XA subclass owns one parent connection instead of pools, so only that connection is
		// disconnected.
		if ( this instanceof PrdbXAConnection ) {

			// 子Connectionが生きていたらそのConnectionのフラグを立てる
			if ( m_ParentCon_XA.m_ChildCon != null) {
				PrdbConnection ccon =
						m_ParentCon_XA.m_ChildCon.get();
				if ( ccon != null ) {
					ccon.m_IsClosed = true;
				}
			}
			// 実際の切断処理を実行する　
			if ( m_CloseFlag == false) m_ParentCon_XA.disconnectDBMS();
			m_ParentCon_XA = null;
			m_IsXAUse      = false;
			m_XAResource   = null;
			m_CloseFlag = true;
            
			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(
                                       11, "[PrdbPooledConnection.close]");

			//通信ログ
			if ( m_TraceOut )
				JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,strtemp,null);

            m_PublicTrace.traceOutPut();
			return;
		}
		Object wkobj = null;
        synchronized(m_LockObject)//排他を取る
        {
		// Idle connections have no handle in use, so they are only disconnected.
		if ( !m_free_con.isEmpty() ) {
			Enumeration e = m_free_con.elements();
			while ( e.hasMoreElements() ) {
				wkobj = e.nextElement();
				//フリープールの物理的な切断
				((PrdbConnection) wkobj).disconnectDBMS();
			}
		}
		m_free_con.clear();	
		
		// Active connections may still have a handle in use; it is marked closed before its
		// physical connection is disconnected. m_ChildCon is read without a null check and relies
		// on getConnection setting it right after registration.
		if ( !m_active_con.isEmpty() ) {
			for (Enumeration ekey = m_active_con.keys();
										ekey.hasMoreElements(); ) {
				wkobj = ekey.nextElement();
				
				// 子コネクションが残っていたらclose状態にする
				PrdbConnection wkconw = 
					((PrdbConnection) wkobj).m_ChildCon.get();
				if( wkconw != null )wkconw.m_IsClosed = true;	
				//オブジェクトの物理的な切断
				((PrdbConnection) wkobj).disconnectDBMS();				
				
			}
		}
		// With both pools empty, a later ConnectionClose finds m_active_con empty and returns
		// nothing to the free pool.
		m_active_con.clear();
			
		//コネクションの参照を排除する
		m_Con = null;
		
        }
		// PooledConnectionがcloseされた印をつける
		m_CloseFlag = true; 

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.close]");

		//通信ログ
		if ( m_TraceOut )
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,strtemp,null);

		m_PublicTrace.traceOutPut();

	                }catch(RuntimeException re){
			JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}

	}
	
	/**
	 *  <p>イベントリスナオブジェクトの登録
	 *  @param      listener  ConnectionEventListener
	 */
	public synchronized void addConnectionEventListener(ConnectionEventListener listener)
	{
		try{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.addConnectionEventListener]");

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.addConnectionEventListener]", "listener="+listener);

		if ( m_TraceOut && m_TraceLevel != 1 ) // データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"addConnectionEventListener",new String[]{"listener="+listener});

		// A null listener is ignored; a listener added twice gets two nodes and is notified twice.
		if ( listener != null )
		{
			// 新しいリストを作成する
			JdbListenerList newList = new JdbListenerList(listener);
			// 最初の時？
			if ( m_ListTop == null )
			{
				// Empty list: the new node is both head and tail.
				m_ListTop = newList;
				m_ListTail = newList;
			}
			else	// 2個目以降の時？
			{
				// Otherwise the node is linked after the tail in both directions, keeping
				// registration order for dispatch.
				m_ListTail.nextList  = newList;
				newList.previousList = m_ListTail;
				m_ListTail = newList;
			}
		}

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.addConnectionEventListener]");
		if ( m_TraceOut && m_TraceLevel != 1 )//データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,"addConnectionEventListener",null);
		
		}catch(RuntimeException re){
		    JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}
		
		
		return;
	}

	/**
	 *  <p>イベントリスナオブジェクトの削除
	 *  @param      listener  ConnectionEventListener
	 */
	public synchronized void removeConnectionEventListener(ConnectionEventListener listener)
	{
        Object wko = null; //ワーク　

		try{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.removeConnectionEventListener]");

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.removeConnectionEventListener]", "listener="+listener);

		if ( m_TraceOut && m_TraceLevel != 1 ) //データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"removeConnectionEventListener",new String[]{"listener="+listener});
		
		//addされていない場合は何もしない
		if ((m_ListTop==null)  || (listener == null))
		{  
		}else{
		
		// Comparison is by identity and the loop keeps going after a match, so every node holding
		// this listener is unlinked; an unlinked node keeps its own nextList, which lets the loop
		// advance past it.
		wko = m_ListTop;
		for( ; ((JdbListenerList)wko != null);
										 wko =((JdbListenerList)wko).nextList){
			if (((JdbListenerList)wko).listValue == listener){
				// Removing the head moves m_ListTop to the next node, or to null if it was the
				// only one.
				if (((JdbListenerList)wko).previousList == null)
					m_ListTop = ((JdbListenerList)wko).nextList;
				else
					((JdbListenerList)wko).previousList.nextList = 
									((JdbListenerList)wko).nextList;
				// Removing the tail moves m_ListTail back one node.
				if (((JdbListenerList)wko).nextList == null)
					m_ListTail = m_ListTail.previousList;
				else
					((JdbListenerList)wko).nextList.previousList =
									((JdbListenerList)wko).previousList;
				// If a listener removes itself during dispatch, the cursor steps back so the
				// dispatch loop's nextList step lands on the right successor; for the head this
				// gives null, and the loop restarts at the new head.
				if ( ( m_ListCurrent != null ) &&
											( wko == m_ListCurrent ) )
					m_ListCurrent = m_ListCurrent.previousList;
			}
		}
		}
		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.removeConnectionEventListener]")      ;
		if ( m_TraceOut && m_TraceLevel != 1 ) //データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,"removeConnectionEventListener",null);
	
		}catch(RuntimeException re){
		    JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}
		
		return;
	}

	/**
	 *  <p>イベントディスパッチャ
	 *  @param      event ActionEvent(イベントソースはPrdbConnection)
	 */
	public synchronized void actionPerformed(ActionEvent event)
	{
		// Entry point for ActionEvents; no exception is attached, so the message comes from the
		// action command.
		actionPerformed(event, null);
	}

	/**
	 *  <p>値を指定する事ができるイベントディスパッチャ(内部呼び出し用)
	 *  @param      event ActionEvent( イベントソースはPrdbConnection)
	 *  @param      e SQLException(正常　null)
	 */
	public synchronized void actionPerformed(ActionEvent event, SQLException e)
	{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.actionPerformed]");
		//　コネクションイベント発行先が無い場合
		if ( m_ListTop == null ) {
			// With no listeners, the handle is still returned to the pool or dropped from the XA
			// list.
			if ( event != null )
			{
				// イベントソースからコネクションを取得する
				Object source = event.getSource();
				if( source instanceof PrdbConnection )
					ConnectionClose((PrdbConnection) source);
			}
			return;
		}
		String msg = null;
		// A non-null message, from the exception if given or else the action command, marks an
		// error; a null message or a null event means a plain close.
		if ( event != null )
		{
			if( e == null ){
				msg = event.getActionCommand();
			}else{
				msg = e.getMessage();
			}	
		}
		
		if ( msg != null ) {
			// 二重処理防止(接続が落ちるとここに長くいることがある)
			// (接続断で失敗するトランがいっぱいある時などにこのルートに入る)
			if(!m_errorActionPerformFlag){
			m_errorActionPerformFlag = true;
			try{
				// An action command without an exception is wrapped into an SQLException with
				// SQLState R2400 and vendor code 0 so listeners still receive one.
				if(e == null)
				   e = new SQLException(msg, "R2400", 0);//本来有り得ないが
				ConnectionEvent errorevent = new ConnectionEvent(this,e);
				// Listeners run in registration order from the head.
				m_ListCurrent = m_ListTop;

				while (m_ListCurrent != null)
				{
					ConnectionEventListener listener = m_ListCurrent.listValue;
					if ( msg != null ) {
						listener.connectionErrorOccurred(errorevent);
					} else {
						listener.connectionClosed(errorevent);
					}

					// リスナ処理中に先頭が削除された場合は先頭からやり直す
					if ( m_ListCurrent == null ) {
					 	m_ListCurrent = m_ListTop;
					 	continue;
					}
					m_ListCurrent = m_ListCurrent.nextList;
				}
			}finally{
				m_errorActionPerformFlag = false;
			}
			}
		} else {  //m_ListTop != null
			// Close path: msg is null in this branch, so the test inside the loop selects
			// connectionClosed, with an event that carries no exception.
			ConnectionEvent event2 = new ConnectionEvent(this);
			m_ListCurrent = m_ListTop;

			while (m_ListCurrent != null)
			{
				ConnectionEventListener listener = m_ListCurrent.listValue;
				if ( msg != null ) {
					listener.connectionErrorOccurred(event2);
				} else {
					listener.connectionClosed(event2);
				}
				
				// リスナ処理中に先頭が削除された場合は先頭からやり直す
				if ( m_ListCurrent == null ) {
					m_ListCurrent = m_ListTop;
					continue;
				}
				m_ListCurrent = m_ListCurrent.nextList;
			}
		}
		// The connection is returned after all listeners ran, including when the error guard
		// skipped notification.
		if ( event != null )
		{
			// イベントソースからコネクションを取得する
			Object source = event.getSource();
			if( source instanceof PrdbConnection )
				ConnectionClose((PrdbConnection) source);
		}
    
	}

	/**
	 * <p>Connectionオブジェクトのclose処理を行う。
	 * <br>XAの時ACmanageのvectorから削除する
	 * <br>通常時は親コネクションをフリープールへ戻す
	 * @param      con  closeされたConnection
	 */
	private void ConnectionClose(PrdbConnection con) 
	{
        int i = -1;
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.ConnectionClose]");

		if ( con != null ) 
		{
			// 自クラスが仮想XAの場合
			if ( this instanceof PrdbXAConnection )
			{
				// Only the XA list entries are removed; the parent connection stays open.
				if ( m_XAResource != null ) 
				{
					synchronized(m_XAResource.m_ACmanage) {
						// indexOf finds the handle's own entry, and removing twice at the same
						// index drops the handle and then the Boolean that followed it; a handle
						// not in the list (-1) leaves it unchanged.
						i = m_XAResource.m_ACmanage.m_AutoCommitFlg.
																	indexOf(con);
						if ( i != -1 ) {
							m_XAResource.m_ACmanage.
											m_AutoCommitFlg.removeElementAt(i);
							m_XAResource.m_ACmanage.m_AutoCommitFlg.removeElementAt(i);
						}
					}
				}
			}
			else	// 自クラスがpoolの場合
			{
				synchronized(m_LockObject)//排他を取る
				{
				// A handle without m_ParentCon, or a call after close emptied the pools, changes
				// nothing. Example: if a handle is backed by physical connection P in
				// m_active_con, P moves to the end of m_free_con, ready for getConnection to
				// reuse.
				PrdbConnection Connection_Wk = con.m_ParentCon;
				if( (Connection_Wk != null)  &&  !m_active_con.isEmpty()){

					m_active_con.remove(Connection_Wk);
					// 処理可能状態にする
					m_free_con.add(Connection_Wk);
				}
				}
			}
		}
	}

	/**
	 *  <p>閉塞状態フラグ(closeされるとtrue)を返す。
	 *  @return     閉塞状態フラグ
	 */
	boolean isClosed()
	{
		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.isClosed]");

		// Read by the XA subclass to refuse getXAResource after close.
		return m_CloseFlag;
	}

	/**
	 *<p>addStatementEventListener method
	 * @param listener リスナ
	 */
	public synchronized void addStatementEventListener(StatementEventListener listener)
	{
		try{
 		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.addStatementEventListener]");

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.addStatementEventListener]", "listener="+listener);

		// The listener methods skip this trace when the trace level is 1.
		if ( m_TraceOut && m_TraceLevel != 1 ) // データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"addStatementEventListener",new String[]{"listener="+listener});
		
		//リストに　追加する
		if ( listener != null )
 			m_stmtlisteners.add(listener);

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.addStatementEventListener]");

		if ( m_TraceOut && m_TraceLevel != 1 )//データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,"addStatementEventListener",null);
		
		}catch(RuntimeException re){
		    JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}

		return;
	}

	/**
	 *<p>removeStatementEventListener method
	 * @param listener リスナ
	 */
	public synchronized void removeStatementEventListener(StatementEventListener listener)
	{
		try{
 		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbPooledConnection.removeStatementEventListener]");

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPooledConnection.removeStatementEventListener]", "listener="+listener);

		if ( m_TraceOut && m_TraceLevel != 1 ) // データ刻み抑止レベル↑
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"removeStatementEventListener",new String[]{"listener="+listener});
		
		//リストから　削除する
		if ( listener != null )
 			m_stmtlisteners.remove(listener);

		if ( m_PublicTrace.m_JDBCTrace )
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPooledConnection.removeStatementEventListener]");

		if ( m_TraceOut && m_TraceLevel != 1 )
			JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,"removeStatementEventListener",null);
		
		}catch(RuntimeException re){
		    JdbMethodTrace.printRuntimeExceptionInfo(re, null);
			throw re;
		}

		return;
	}
}

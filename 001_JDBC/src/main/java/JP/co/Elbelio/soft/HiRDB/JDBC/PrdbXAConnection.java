/*
 * Adds the XA view to the pooled connection. The constructor creates the XA resource at once, and
 * getXAResource returns that same resource on each later call. Handles from getConnection come
 * from the superclass's parent-connection path rather than the pools, and close disconnects that
 * parent.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

public class PrdbXAConnection extends PrdbPooledConnection
										implements XAConnection {

	public PrdbXAConnection(Hashtable hashtable, Properties properties, JdbTrace trace)
		throws SQLException
	{
		super(hashtable,properties,trace);

		if ( JdbRas.m_MethodTrace )
			JdbRas.methodTrace("[PrdbXAConnection.PrdbXAConnection]");

		// Called for its side effect of building m_XAResource and setting m_IsXAUse, so failing to
		// create the resource makes construction fail with an SQLException.
		getXAResource();
	}

	/**
	 * <p>仮想XAResourceを返す
	 * @return      仮想XAResource
	 * @see         JP.co.Elbelio.soft.HiRDB.JDBC.PrdbXAConnection#getXAResource
	 * @exception   SQLException
	 */
	public XAResource getXAResource()
		throws SQLException
	{
		SQLException e				= null;
		try{

			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace("[PrdbXAConnection.getXAResource]");

			if ( m_TraceOut )
				JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)1,"getXAResource",null);

			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(10, "[PrdbXAConnection.getXAResource]");

			// Connectionオブジェクトがcloseされていたら、例外をスロー
			if ( super.isClosed() ) {
				String msg = "KFPJ80100-E Current connection closed."
					+ "\"getXAResource\" method invalid";
				e = new SQLException( msg,
						   "R2400",
						   -1080100 );

				// トレースをキャプチャする
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}

			// m_Conは物理接続検出用のため，nullを投げずにコネクトフラグを判定のみ
			if ( ( m_Con !=null ) && ( !m_IsXAUse ) ) {
				String msg = "KFPJ80100-E Current connection closed."
								+ "\"getXAResource\" method invalid";
				e = new SQLException( msg,
						   "R2400",
						   -1080100 );
				// トレースをキャプチャする
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());
				throw e;
			}
			// Created once; later calls return the same instance.
			if ( m_XAResource == null ) {
			// PrdbXAResourceオブジェクトを作成する
				try {
					m_XAResource = new PrdbXAResource(this);
				} catch( XAException xae1 ) {
					String msg = "KFPJ80101-E Incorrect OpenString,reason="
						+ xae1.getMessage();
					e = new SQLException( msg,
									  "R2400",
									  -1080101 );
				// The XAException's stack is copied onto the SQLException so the trace shows where
				// the resource failed.
				e.setStackTrace(xae1.getStackTrace());
				
				// トレースをキャプチャする
				m_PublicTrace.traceOutPut();
				JdbMethodTrace.printMethodTrace(e, System.currentTimeMillis());

				throw e;
				}
				// Set only after successful creation, which the check above relies on.
				m_IsXAUse = true;
			}

			if ( m_PublicTrace.m_JDBCTrace )
				m_PublicTrace.JDBCTraceStack(11, "[PrdbXAConnection.getXAResource]", "Return="+m_XAResource);

			if ( m_TraceOut )JdbMethodTrace.stackData(0,null,m_ObjectID,(byte)2,"getXAResource",new String[]{"Return="+m_XAResource.toString()});
	
		}catch(RuntimeException re){
			// Unlike the superclass, this passes the current handle along with the runtime
			// exception.
			JdbMethodTrace.printRuntimeExceptionInfo(re, m_Con);
			throw re;
		}

		return m_XAResource;
	}
}

/*
 * Hands out pooled connections built from the settings held by PrdbConnectionProperty. Each call
 * reads the user Properties and connection Hashtable, builds a JdbTrace over them and m_logWriter,
 * initialises JdbMethodTrace with it, and passes all three to a new PrdbPooledConnection. Entry
 * and return are written as level-10 and level-11 stack entries and, when method tracing is on, as
 * stackData records tagged with m_ObjectID. The two-argument form first lays the given user and
 * password over the stored ones. Both forms are synchronized on the data source, which also guards
 * the shared m_TraceOut flag.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.Hashtable;
import java.util.Properties;

/**
 * {@code PrdbConnectionPoolDataSource} class
 * is an implementation of a data source that is used to obtain PooledConnection objects.
 */
public class PrdbConnectionPoolDataSource extends PrdbConnectionProperty implements javax.sql.ConnectionPoolDataSource, javax.naming.Referenceable, java.io.Serializable {

	/**
	 * Short object tag, set once in the constructor and passed to every stackData call.
	 */
	String m_ObjectID;
	/**
	 * Refreshed from JdbMethodTrace on every getPooledConnection call; the return record reuses
	 * the value read on entry.
	 */
	boolean m_TraceOut;

	/*-----------*/
	/* constructor*/
	/*-----------*/
	public PrdbConnectionPoolDataSource() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnectionPoolDataSource.PrdbConnectionPoolDataSource]");
		}
		// "JP.co.Elbelio.soft.HiRDB.JDBC." is exactly 30 characters, so this leaves the class
		// name, '@' and the hash code.
		m_ObjectID = this.toString().substring(30);	// toString() without the package prefix
	}

	@Override
	synchronized public javax.sql.PooledConnection getPooledConnection() throws java.sql.SQLException {
		try
		{
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbConnectionPoolDataSource.getPooledConnection(1)]");
			}
			Properties connectionProperty = super.getUserInfo();
			Hashtable poolHash = super.getConnectionInfo();  
			JdbTrace trace = new JdbTrace(connectionProperty, m_logWriter, false, poolHash);
			JdbMethodTrace.firstInitialize(trace);
			m_TraceOut = JdbMethodTrace.getTraceOut();
			if (m_TraceOut) {
				// Record kind 1 is written on entry and kind 2 with the Return= value below, so
				// the two form a pair.
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)1,"getPooledConnection(1)",null);
			}
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(10, "[PrdbConnectionPoolDataSource.getPooledConnection(1)]");
			}
			PrdbPooledConnection prdbPooledConnection =
				new PrdbPooledConnection(poolHash,connectionProperty, trace);
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(11, "[PrdbConnectionPoolDataSource.getPooledConnection(1)]","Return=" + prdbPooledConnection);
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)2,"getPooledConnection(1)",
					new String[]{"Return=" + prdbPooledConnection});
			}
			return prdbPooledConnection;
		}
		catch(RuntimeException e)
		{
			// Runtime failures are reported with a null second argument, then rethrown unchanged
			// so callers see the original exception.
			JdbMethodTrace.printRuntimeExceptionInfo(
				e,null);
			throw e;
		}
	}

	@Override
	synchronized public javax.sql.PooledConnection getPooledConnection(
			String user, String password) throws java.sql.SQLException {
		try
		{
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbConnectionPoolDataSource.getPooledConnection(2)]");
			}
			Properties connectionProperty = super.getUserInfo();
			Hashtable poolHash = super.getConnectionInfo();  
			JdbTrace trace = new JdbTrace(connectionProperty, m_logWriter, false, poolHash);
			JdbMethodTrace.firstInitialize(trace);
			m_TraceOut = JdbMethodTrace.getTraceOut();
			if (m_TraceOut) {
				// The password is logged as * so its value never reaches the trace.
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)1,"getPooledConnection(2)",
					new String[]{"user="+user,"password=*"});
			}
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(10, "[PrdbConnectionPoolDataSource.getPooledConnection(2)]","user="+user,"password=*");
			}
			// The else binds to the inner if: a null user keeps the stored user, "" is rejected as
			// argument 1 with -1021001, and e.g. "app" replaces the user property.
			if(user != null)
				if(user.length() == 0) {
					String strGetX = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
									new Object[] { "1", user, "ConnectionPoolDataSource.getPooledConnection(String, String)"},
									"[PrdbConnectionPoolDataSource.getPooledConnection(2)]"
								);
					trace.traceOutPut() ;
					throw JdbMakeException.generateSQLException(
							strGetX,
							"R2400",
							-1021001) ;
				} else {
					connectionProperty.put("user", user);
				}
			// A null password leaves the stored password in place; an empty one is stored as
			// given.
			if (password != null)
				connectionProperty.put("password", password);

			PrdbPooledConnection prdbPooledConnection =
                new PrdbPooledConnection(poolHash,connectionProperty, trace);
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(11, "[PrdbConnectionPoolDataSource.getPooledConnection(2)]","Return=" + prdbPooledConnection);
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)2,"getPooledConnection(2)",
					new String[]{"Return=" + prdbPooledConnection});
			}
			return prdbPooledConnection;
		}
		catch(RuntimeException e)
		{
			JdbMethodTrace.printRuntimeExceptionInfo(
				e,null);
			throw e;
		}
	}
}

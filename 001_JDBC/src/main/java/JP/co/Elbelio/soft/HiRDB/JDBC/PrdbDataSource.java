/*
 * Opens direct PrdbConnection objects from the settings held by PrdbConnectionProperty and answers
 * the JDBC wrapper checks. Each getConnection call reads the user Properties and connection
 * Hashtable, builds a fresh JdbTrace over them and m_logWriter, and initialises JdbMethodTrace. It
 * then constructs the connection with that trace and the inherited m_compatibleType2 flag. Entry
 * and return are written as level-10 and level-11 stack entries and as stackData records, and the
 * return record carries the connection's m_ServerId. The two-argument form overlays a non-empty
 * user and a non-null password before connecting.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Referenceable;
import javax.sql.DataSource;

public class PrdbDataSource extends PrdbConnectionProperty implements DataSource, Referenceable, java.io.Serializable {

	/**
	 * Class-name-and-hash tag, set once, that identifies this data source in stackData records.
	 */
	String m_ObjectID;
	/*------------*/
	/* constructor*/
	/*------------*/
	public PrdbDataSource() {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbDataSource.PrdbDataSource]");
		}
		// "JP.co.Elbelio.soft.HiRDB.JDBC." is 30 characters, so this leaves the class name, '@'
		// and the hash code, which tag trace entries.
		m_ObjectID = this.toString().substring(30);	// toString() without the package prefix
	}	   	

	/*---------*/
	/* getter  */
	/*---------*/
	@Override
	public Connection getConnection() throws SQLException {
		try
		{
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbDataSource.getConnection(1)]");
			}
			Hashtable connectionInfo;
			PrdbConnection conn;
			JdbTrace trace;
			
			Properties userInfo = super.getUserInfo();
			connectionInfo = super.getConnectionInfo();
			trace = new JdbTrace(userInfo, m_logWriter, false, connectionInfo);
			if (trace.m_JDBCTrace != false) {
				// Here the level-10 entry is written before firstInitialize, whereas the
				// two-argument form writes it after.
				trace.JDBCTraceStack(10, "[PrdbDataSource.getConnection(1)]");
			}
			JdbMethodTrace.firstInitialize(trace);
			if (JdbMethodTrace.getTraceOut()) {
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)1,"getConnection(1)",null);
			}
			conn = new PrdbConnection(connectionInfo,
									  userInfo,
									  false,
									  false,
									  null,
									  trace,
									  m_compatibleType2);
			// Method-trace state is read again after the connection is built instead of reusing
			// the value checked on entry.
			boolean traceOut = JdbMethodTrace.getTraceOut();
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(11, "[PrdbDataSource.getConnection(1)]","Return=" + conn);
			}
			if (traceOut) {
				// The return record has a server id taken from the connection, while the entry
				// record passed null.
				JdbMethodTrace.stackData(0, conn.m_ServerId, m_ObjectID, 
					(byte)2,"getConnection(1)",
					new String[]{"Return=" + conn.toString()});
			}
			return conn;
		}
		catch(RuntimeException e)
		{
			// Runtime failures are reported with a null second argument and rethrown unchanged.
			JdbMethodTrace.printRuntimeExceptionInfo(
				e,null);
			throw e;
		}
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		try
		{
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbDataSource.getConnection(2)]");
			}
			Properties userInfo = super.getUserInfo();
			Hashtable connectionInfo = super.getConnectionInfo();
			JdbTrace trace = new JdbTrace(userInfo, m_logWriter, false,connectionInfo);
			JdbMethodTrace.firstInitialize(trace);
			if (JdbMethodTrace.getTraceOut()) {
				JdbMethodTrace.stackData(0, null, m_ObjectID, 
					(byte)1,"getConnection(2)",
					new String[]{"username="+username,"password=*"});
			}
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(10, "[PrdbDataSource.getConnection(2)]","username="+username,"password=*");
			}
			// A null username keeps the configured one; "" fails as argument 1 with -1021001 after
			// traceOutPut; anything else replaces "user" in userInfo.
			if(username != null)
				if(username.length() == 0) {
					String strGetX = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}",
									new Object[] { "1", username, "DataSource.getConnection(String, String)"},
									"[PrdbDataSource.getConnection(2)]"
								);
					trace.traceOutPut() ;
					throw JdbMakeException.generateSQLException(
							strGetX,
							"R2400",
							-1021001) ;
				} else {
					userInfo.put("user", username);
				}
			// The password is applied only when non-null, so getConnection("app", null) connects
			// with the stored password.
			if (password != null)
				userInfo.put("password", password);
			PrdbConnection conn = new PrdbConnection(connectionInfo,
													 userInfo,
													 false,
													 false,
													 null,
													 trace,
													 m_compatibleType2);
			boolean traceOut = JdbMethodTrace.getTraceOut();
			if (trace.m_JDBCTrace != false) {
				trace.JDBCTraceStack(11, "[PrdbDataSource.getConnection(2)]","Return=" + conn);
			}
			if (traceOut) {
				JdbMethodTrace.stackData(0, conn.m_ServerId, m_ObjectID, 
					(byte)2,"getConnection(2)",
					new String[]{"Return=" + conn});
			}
			return conn;
		}
		catch(RuntimeException e)
		{
			JdbMethodTrace.printRuntimeExceptionInfo(
				e,null);
			throw e;
		}
	}
	
	@Override
	public boolean isWrapperFor( Class<?> iface ) throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbDataSource.isWrapperFor]");
		}
		// True only for a non-null type that this object is an instance of: DataSource.class or
		// PrdbDataSource.class give true, Connection.class or null give false.
		if(iface != null && iface.isInstance(this))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public <T> T unwrap( Class<T> iface ) throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbDataSource.unwrap]");
		}
		// Goes through isWrapperFor, so one unwrap call writes two method-trace entries; on
		// success the data source itself is returned.
		if(isWrapperFor(iface))
		{
			return (T)this;
		}
		else
		{
			// The message names the requested class, or "null" when none was given, and the
			// exception carries -1020022 with no traceOutPut call first.
			String strGetX = "KFPJ20022-E Unable to get unwrapped object,class="
									+ (iface!=null?iface.getName():"null")
									+ "[PrdbDataSource.unwrap]";
			throw JdbMakeException.generateSQLException( strGetX, 
				"R2400",
				-1020022); 
		}
	}
}

package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLXML;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {
	/**
	 * Always throws SQLException; the arguments are only traced, never bound.
	 */
	public synchronized void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
		if(JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setSQLXML]");
		}

		if(m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setSQLXML]",
										 "parameterIndex=" + parameterIndex,
										 "xmlObject=" + xmlObject);
		}

		String exceptionMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setSQLXML(int, SQLXML)[PrdbPreparedStatement.setSQLXML]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(exceptionMsg, "R2400", -1020009);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		if(JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.isWrapperFor]");
		}
 
		// A null iface yields false rather than an exception. Any class or interface this
		// statement itself is an instance of matches, since no other object is wrapped.
		return ((iface != null) && (iface.isInstance(this)));
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if(JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.unwrap]");
		}   

		if (isWrapperFor(iface)) { 
			// The cast matches iface because isWrapperFor has just confirmed
			// iface.isInstance(this).
			return ((T)this);
		} else {
			String exceptionMsg = "KFPJ20022-E Unable to get unwrapped object,class=";
			if (iface != null) {
				exceptionMsg += iface.getName();
			} else {
				exceptionMsg += "null";
			}

			exceptionMsg += "[PrdbPreparedStatement.unwrap]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(exceptionMsg, "R2400", -1020022);
		}
	}
}

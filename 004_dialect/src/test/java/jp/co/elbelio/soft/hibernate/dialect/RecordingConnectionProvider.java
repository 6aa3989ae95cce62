/*
 * Supplies JDBC Connection proxies made with java.lang.reflect.Proxy. Each prepare call records a
 * Statement, whose PreparedStatement proxy stores set calls by parameter index. Every other call
 * answers with defaults, so result sets report no rows and other JDBC calls do nothing. statements
 * grows for the provider's whole life, across all connections, without synchronization, and last()
 * reads the newest entry.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;

/**
 * Connections that execute nothing: they record each prepared SQL text with the values bound to
 * it, and every query returns no rows. Lets a real Session run without a database.
 */
public class RecordingConnectionProvider implements ConnectionProvider {

	/** One prepared statement: its SQL and its bound values by parameter index. */
	public static class Statement {
		public final String sql;
		/**
		 * TreeMap keeps the binds sorted by index, so values() lists them in parameter order 1, 2,
		 * ...
		 */
		public final Map<Integer, Object> binds = new TreeMap<Integer, Object>();
		Statement(String sql) { this.sql = sql; }
		public String toString() { return sql + " " + binds.values(); }
	}

	public final List<Statement> statements = new ArrayList<Statement>();

	public Statement last() {
		// Throws IndexOutOfBoundsException when nothing has been prepared yet.
		return statements.get(statements.size() - 1);
	}

	@Override
	public Connection getConnection() {
		return proxy(Connection.class, (p, m, args) -> {
			// Matches any method whose name starts with prepare and whose first argument is the
			// SQL string, for example prepareStatement and prepareCall.
			if (m.getName().startsWith("prepare") && args != null && args[0] instanceof String) {
				Statement st = new Statement((String) args[0]);
				statements.add(st);
				return proxy(PreparedStatement.class, (p2, m2, a2) -> {
					// Any set method with at least two arguments and an Integer first is a bind,
					// e.g. setLong(1, 10L) stores 1 to 10; a one-argument setter such as
					// setFetchSize falls through to defaults.
					if (m2.getName().startsWith("set") && a2 != null && a2.length >= 2 && a2[0] instanceof Integer) {
						st.binds.put((Integer) a2[0], a2[1]);
						return null;
					}
					return defaults(m2.getReturnType(), m2.getName());
				});
			}
			return defaults(m.getReturnType(), m.getName());
		});
	}

	/**
	 * Gives false for boolean, so ResultSet.next() ends at once, 0 for int and long, a nested
	 * proxy for ResultSet and other java.sql interfaces so chained calls get an object, and null
	 * for everything else.
	 */
	private static Object defaults(Class<?> type, String name) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == ResultSet.class) return proxy(ResultSet.class, (p, m, a) -> defaults(m.getReturnType(), m.getName()));
		if (type.isInterface() && type.getName().startsWith("java.sql.")) {
			return proxy(type, (p, m, a) -> defaults(m.getReturnType(), m.getName()));
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler h) {
		return (T) Proxy.newProxyInstance(RecordingConnectionProvider.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> {
					switch (m.getName()) {
					case "toString": return "recording " + type.getSimpleName();
					case "hashCode": return System.identityHashCode(p);
					case "equals": return p == a[0];
					default: return h.invoke(p, m, a);
					}
				});
	}

	@Override
	public void closeConnection(Connection conn) {
	}

	@Override
	public boolean supportsAggressiveRelease() {
		return false;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean isUnwrappableAs(Class unwrapType) {
		return false;
	}

	@Override
	public <T> T unwrap(Class<T> unwrapType) {
		return null;
	}
}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.ref.WeakReference;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

public class PrdbPreparedStatement extends PrdbStatement implements
		PreparedStatement {

	/**
	 * Creates the statement and prepares the SQL at once, so syntax errors surface here rather
	 * than at execute. Keep it in step with the holdability overload below.
	 */
	PrdbPreparedStatement(PrdbConnection conn, String sql, int rstype,
			int rsccy, JdbTrace pt) throws SQLException {
		super(conn, rstype, rsccy, pt);

		// Must be cleared before prepare so the section is handled as a prepared statement, not a
		// plain one.
		m_CltSec.m_isStatemnt = false;

		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.PrdbPreparedStatement(1)]");
		}

		m_SQL = sql;
		m_Param = null;
		m_BatchParam = null;
		m_BatchFlg = null;
		m_Batch1stFlg = false;
		m_PrmCnt = 0;
		m_batchType = true;
		m_batchType2 = null;
		m_batchType3 = true;
		m_PrmInputNumber = 0;
		super.setSubClass();

		m_CallFlg = false;
		// Escape syntax is converted before the server prepares the text. m_SQL then holds the
		// converted form, which every later re-prepare reuses.
		m_SQL = conn.nativeSQL(m_SQL);
		super.prepare(m_SQL);

		// pass the prepare warnings on to the connection
		SQLWarning e = m_CltSec.getWarnings();
		// Prepare warnings are chained onto the connection and then cleared here, so they are not
		// reported again by this statement.
		if (e != null) {
			if (m_Con.m_SQLWarning != null)
				m_Con.m_SQLWarning.setNextWarning(e);
			else
				m_Con.m_SQLWarning = e;
			m_CltSec.clearWarnings();
		}

		m_SQLStatus = false;
		// The parameter count comes from the server's prepare result, not from counting markers in
		// the text. When it is zero the arrays stay null and the parameter checks in the execute
		// methods never touch them.
		m_PrmCnt = m_CltSec.getInVarCount();
		m_ParamErrCnt = 0;

		if (m_PrmCnt > 0) {
			m_Param = new Object[m_PrmCnt];
			m_ParamFlg = new boolean[m_PrmCnt];
			m_ParamErr = new boolean[m_PrmCnt];
			m_ErrMsg = new String[m_PrmCnt];
			m_InType = new byte[m_PrmCnt];
			m_InPrecision = new int[m_PrmCnt];
			m_InScale = new int[m_PrmCnt];
			m_batchType2 = new boolean[m_PrmCnt];

			for (int i = 0; i < m_PrmCnt; i++) {
				// The server's variable getters are 1-based while the arrays are 0-based. The data
				// code always has its low bit set before it is stored.
				m_InType[i] = (byte) (m_CltSec.getInVarDataCode(i + 1) | 0x01);
				m_InPrecision[i] = m_CltSec.getInVarPrecision(i + 1);
				m_InScale[i] = m_CltSec.getInVarScale(i + 1);
				m_batchType2[i] = true;
			}
			// m_CHARSET_CODE is filled only when the server returned per-parameter character set
			// data; otherwise it stays null.
			if (m_CltSec.m_insqlda.m_sqlcsna != null) {
				m_CHARSET_CODE = new int[m_PrmCnt];
				for (int i = 0; i < m_PrmCnt; i++) {
					m_CHARSET_CODE[i] = m_CltSec.getInCsnaCsn(i + 1);
				}
			}
		}

		// The statement is registered only when the pooled connection has statement listeners. The
		// weak reference keeps that list from holding the statement alive.
		if (m_Con.m_ActListener != null
				&& ((PrdbPooledConnection) m_Con.m_ActListener).m_stmtlisteners
						.size() > 0)
			m_Con.m_statements.add(new WeakReference(this));
	}

	/**
	 * Same steps as the first constructor, but it also passes result set holdability to the
	 * superclass.
	 */
	PrdbPreparedStatement(PrdbConnection conn, String sql, int rstype,
			int rsccy, int rsho, JdbTrace pt) throws SQLException {
		super(conn, rstype, rsccy, rsho, pt);

		m_CltSec.m_isStatemnt = false;

		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.PrdbPreparedStatement(2)]");
		}

		m_SQL = sql;
		m_Param = null;
		m_BatchParam = null;
		m_BatchFlg = null;
		m_Batch1stFlg = false;
		m_PrmCnt = 0;
		m_batchType = true;
		m_batchType2 = null;
		m_batchType3 = true;
		m_PrmInputNumber = 0;
		super.setSubClass();

		m_CallFlg = false;
		m_SQL = conn.nativeSQL(m_SQL);
		super.prepare(m_SQL);

		// pass the prepare warnings on to the connection
		SQLWarning e = m_CltSec.getWarnings();
		if (e != null) {
			if (m_Con.m_SQLWarning != null)
				m_Con.m_SQLWarning.setNextWarning(e);
			else
				m_Con.m_SQLWarning = e;
			m_CltSec.clearWarnings();
		}

		m_SQLStatus = false;
		m_PrmCnt = m_CltSec.getInVarCount();
		m_ParamErrCnt = 0;

		if (m_PrmCnt > 0) {
			m_Param = new Object[m_PrmCnt];
			m_ParamFlg = new boolean[m_PrmCnt];
			m_ParamErr = new boolean[m_PrmCnt];
			m_ErrMsg = new String[m_PrmCnt];
			m_InType = new byte[m_PrmCnt];
			m_InPrecision = new int[m_PrmCnt];
			m_InScale = new int[m_PrmCnt];
			m_batchType2 = new boolean[m_PrmCnt];

			for (int i = 0; i < m_PrmCnt; i++) {
				m_InType[i] = (byte) (m_CltSec.getInVarDataCode(i + 1) | 0x01);
				m_InPrecision[i] = m_CltSec.getInVarPrecision(i + 1);
				m_InScale[i] = m_CltSec.getInVarScale(i + 1);
				m_batchType2[i] = true;
			}
			if (m_CltSec.m_insqlda.m_sqlcsna != null) {
				m_CHARSET_CODE = new int[m_PrmCnt];
				for (int i = 0; i < m_PrmCnt; i++) {
					m_CHARSET_CODE[i] = m_CltSec.getInCsnaCsn(i + 1);
				}
			}
		}

		if (m_Con.m_ActListener != null
				&& ((PrdbPooledConnection) m_Con.m_ActListener).m_stmtlisteners
						.size() > 0)
			m_Con.m_statements.add(new WeakReference(this));
	}

	int m_InParamList[] = null;
	protected static final String PARAM_TYPE_OUT = "OUT";

	public synchronized ResultSet executeQuery() throws SQLException {

		PrdbResultSet r = null;

		CltResultSet crs = null;

		String name = null;
		int secno = 0;
		int csq = 0;
		int i = 0;
		try {
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbPreparedStatement.executeQuery]");
			}
			if ((m_TraceOut) && ((!m_InnerCall2) || (m_TraceLevel > 4))) {
				if (!m_OtherSql) {
					if (null != m_CltSec) {
						secno = m_CltSec.getSectionNo();
					}
				}
				name = "executeQuery(1)";

				if (m_CallFlg) {
					name = "super." + name;
				}

				JdbMethodTrace.stackData(secno, m_ServerId, m_ObjectID,
						(byte) 1, name, new String[] { "[SQL]="
								+ m_SQL });
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbPreparedStatement.executeQuery]");
			}

			// A null connection inside this block is treated the same as a closed one.
			try {
				if (m_Con.m_IsClosed == true) {
					throw super
							.generateClosedSQLException("[PrdbPreparedStatement.executeQuery]");
				}
			} catch (NullPointerException jex) {
				throw super
						.generateClosedSQLException("[PrdbPreparedStatement.executeQuery]");
			}

			// In this mode the work is routed through execute(). csq records whether this call set
			// m_InnerCall, so only the call that set it clears it.
			if (m_Con.m_DABexecuteSQLnochk == true) {
				if (m_InnerCall == false) {
					m_InnerCall = true;
					csq = 1;
				}
				execute();
				if (csq == 1) {
					m_InnerCall = false;
					csq = 0;
				}

				r = m_ResultSet;
				PrdbResultSet f = m_ResultSet;

				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(
							11,
							"[PrdbPreparedStatement.executeQuery]",
							"Return="
									+ ((f == null) ? "null" : f));
				}

				if ((m_TraceOut) && ((!m_InnerCall2) || (m_TraceLevel > 4))) {
					JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
							m_ServerId, m_ObjectID,
							(byte) 2, name, new String[] { "Return="
									+ ((f == null) ? "null" : f) });
				}

				return r;

			}

			// Re-prepare if the section last ran SQL passed as a string (m_OtherSql), or if an
			// auto-commit update marked the prepared section stale (m_SQLStatus).
			try {
				super.closeResultSet();
				if (m_OtherSql == true) {
					super.prepare(m_SQL);
					m_OtherSql = false;
					m_SQLStatus = false;
				}
				if (m_SQLStatus == true) {
					super.prepare(m_SQL);
					m_SQLStatus = false;
				}
				super.clearWarnings();
				// Reset first so a failed run never reports the previous update count.
				m_UpdateCount = -1;

				// Every parameter must be set before running. The reported index is 1-based,
				// matching setXxx.
				for (i = 0; i < m_PrmCnt; i++) {
					if (m_ParamFlg[i] == false) {
						String msg = "KFPJ20411-E Not set parameter,index="
								+ (i + 1)
								+ "[PrdbPreparedStatement.executeQuery]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020411);
					}
				}

				if (m_IsQuery == false) {
					String msg = "KFPJ20306-E Unable to perform executeQuery this SQL[PrdbPreparedStatement.executeQuery]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020306);
				}

				// Each run replaces m_ResultSet; the previous one was closed above.
				crs = m_CltSec.execQuery(m_Param, m_Request);
				r = new PrdbResultSet(crs, this, m_PublicTrace);
				m_ResultSet = r;

			} catch (CltException cex) {
				String msg = cex.getMessage()
						+ "[PrdbPreparedStatement.executeQuery]";
				m_PublicTrace.traceOutPut();
				SQLException jex = JdbMakeException.generateSQLException(msg,
						cex, m_Con);
				// The connection is told about the error before it is rethrown, so fatal errors
				// can be reported to pool listeners.
				m_Con.fatalErrorActionPerform(jex);
				throw jex;
			}

			PrdbResultSet f = m_ResultSet;

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.executeQuery]", "Return="
								+ ((f == null) ? "null" : f));
			}

			if ((m_TraceOut) && ((!m_InnerCall2) || (m_TraceLevel > 4))) {
				JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
						m_ObjectID, (byte) 2, name,
						new String[] { "Return=" + ((f == null) ? "null" : f) });
			}

			return f;
		} catch (RuntimeException e) {
			// Runtime exceptions are logged only for outer calls, so a nested call does not log
			// the same failure twice.
			if (m_InnerCall2 == false)
				JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	/**
	 * Runs ad-hoc SQL through the same server section, which leaves the prepared text displaced.
	 */
	public synchronized ResultSet executeQuery(String sql) throws SQLException {

		ResultSet r = null;

		try {
			if (JdbRas.m_MethodTrace)
				JdbRas.methodTrace("[PrdbPreparedStatement.executeQuery(2)]");
			if (m_TraceOut == true) {
				JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
						(byte) 1, "executeQuery(2)", new String[] { "sql="
								+ sql });
				m_InnerCall = true;
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbPreparedStatement.executeQuery(2)]", "sql=" + sql);
			}

			try {
				if (m_Con.m_IsClosed == true) {
					throw super
							.generateClosedSQLException("[PrdbPreparedStatement.executeQuery(2)]");
				}
			} catch (NullPointerException jex) {
				throw super
						.generateClosedSQLException("[PrdbPreparedStatement.executeQuery(2)]");
			}

			try {
				if (m_Con.m_DABexecuteSQLnochk == true) {
					super.execute(sql);
					r = m_ResultSet;
				} else {
					r = super.executeQuery(sql);
				}
			} finally {
				// Set even on failure, so the next parameterized execute prepares m_SQL again.
				m_OtherSql = true;
				m_InnerCall = false;
			}

			ResultSet f = r;

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.executeQuery(2)]", "Return="
								+ ((f == null) ? "null" : f));
			}

			if (m_TraceOut == true) {
				JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
						m_ObjectID, (byte) 2, "executeQuery(2)",
						new String[] { "Return=" + ((f == null) ? "null" : f) });
			}

			return r;
		} catch (RuntimeException e) {
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	public synchronized int executeUpdate() throws SQLException {
		String name = null;
		int secno = 0;
		int csq = 0;
		int i = 0;
		try {
			if (JdbRas.m_MethodTrace)
				JdbRas.methodTrace("[PrdbPreparedStatement.executeUpdate]");
			if ((m_TraceOut == true) && ((!m_InnerCall2) || (m_TraceLevel > 4))) {
				// While the section holds other SQL, its number does not belong to m_SQL, so 0 is
				// traced instead.
				if (!m_OtherSql) {
					if (null != m_CltSec) {
						secno = m_CltSec.getSectionNo();
					}
				}
				name = "executeUpdate(1)";

				if (m_CallFlg) {
					name = "super." + name;
				}

				JdbMethodTrace.stackData(secno, m_ServerId, m_ObjectID,
						(byte) 1, name, new String[] { "[SQL]="
								+ m_SQL });
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbPreparedStatement.executeUpdate]");
			}

			try {
				if (m_Con.m_IsClosed == true) {
					throw super
							.generateClosedSQLException("[PrdbPreparedStatement.executeUpdate]");
				}
			} catch (NullPointerException jex) {
				throw super
						.generateClosedSQLException("[PrdbPreparedStatement.executeUpdate]");
			}

			if (m_Con.m_DABexecuteSQLnochk == true) {
				if (m_InnerCall == false) {
					m_InnerCall = true;
					csq = 1;
				}

				execute();

				if (csq == 1) {
					m_InnerCall = false;
					csq = 0;
				}
			} else {
				try {
					super.closeResultSet();
					if (m_OtherSql == true) {
						super.prepare(m_SQL);
						m_OtherSql = false;
						m_SQLStatus = false;
					}
					if (m_SQLStatus == true) {
						super.prepare(m_SQL);
						m_SQLStatus = false;
					}
					super.clearWarnings();
					m_UpdateCount = -1;

					for (i = 0; i < m_PrmCnt; i++) {
						if (m_ParamFlg[i] == false) {
							String msg = "KFPJ20411-E Not set parameter,index="
									+ (i + 1)
									+ "[PrdbPreparedStatement.executeUpdate]";
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020411);
						}
					}

					if (m_IsQuery == true) {
						String msg = "KFPJ20307-E Unable to perform executeUpdate this SQL[PrdbPreparedStatement.executeUpdate]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400",
								-1020307);
					}

					// Locking the connection makes the execute and the transaction flag update one
					// step with respect to other statements on the same connection.
					synchronized (m_Con) {
						m_UpdateCount = m_CltSec.execute(m_Param);
						m_Con.setTransactionFlag();
					}

					// With auto-commit and no holdable cursor, the section is prepared again
					// before the next run.
					if ((m_Con.autocommit() == true) && (!m_Con.m_ExHolderCursor))
						m_SQLStatus = true;
				} catch (CltException cex) {
					String msg = cex.getMessage()
							+ "[PrdbPreparedStatement.executeUpdate]";
					m_PublicTrace.traceOutPut();
					SQLException jex = JdbMakeException.generateSQLException(msg,
							cex, m_Con);
					m_Con.fatalErrorActionPerform(jex);
					throw jex;
				}
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.executeUpdate]", "Return="
								+ m_UpdateCount);
			}

			if ((m_TraceOut == true) && ((!m_InnerCall2) || (m_TraceLevel > 4))) {
				JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
						m_ObjectID, (byte) 2, name, new String[] { "Return="
								+ m_UpdateCount });
			}

			return m_UpdateCount;
		} catch (RuntimeException e) {
			if (m_InnerCall2 == false)
				JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	/**
	 * Ad-hoc update on this statement. In the nochk mode the count is read from m_UpdateCount
	 * after execute.
	 */
	public synchronized int executeUpdate(String sql) throws SQLException {
		int cnt = 0;

		try {
			if (JdbRas.m_MethodTrace)
				JdbRas.methodTrace("[PrdbPreparedStatement.executeUpdate(2)]");
			if (m_TraceOut == true) {
				JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
						(byte) 1, "executeUpdate(2)", new String[] { "sql="
								+ sql });
				m_InnerCall = true;
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbPreparedStatement.executeUpdate(2)]", "sql="
								+ sql);
			}
			try {
				if (m_Con.m_IsClosed == true) {
					throw super
							.generateClosedSQLException("[PrdbPreparedStatement.executeUpdate(2)]");
				}
			} catch (NullPointerException jex) {
				throw super
						.generateClosedSQLException("[PrdbPreparedStatement.executeUpdate(2)]");
			}

			try {
				if (m_Con.m_DABexecuteSQLnochk == true) {
					super.execute(sql);
					cnt = m_UpdateCount;
				} else {
					cnt = super.executeUpdate(sql);
				}
			} finally {
				// Set even on failure, so the next parameterized execute prepares m_SQL again.
				m_OtherSql = true;
				m_InnerCall = false;
			}

			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.executeUpdate(2)]", "Return="
								+ cnt);
			}

			if (m_TraceOut == true) {
				// The traced value is m_UpdateCount, while the method returns cnt; both come from
				// the same call.
				JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
						m_ObjectID, (byte) 2,
						"executeUpdate(2)", new String[] { "Return="
								+ m_UpdateCount });
			}

			return cnt;
		} catch (RuntimeException e) {
			JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
			throw e;
		}
	}

	String m_SQL;
	Object m_Param[];
	boolean m_ParamFlg[];
	boolean m_ParamErr[];
	String m_ErrMsg[];
	int m_ParamErrCnt;
	ArrayList m_BatchParam;
	ArrayList m_BatchFlg;

	boolean m_Batch1stFlg;

	int m_PrmCnt;
	boolean m_batchType;
	boolean m_batchType2[];
	boolean m_batchType3;
	int m_PrmInputNumber;
	byte m_InType[];
	int m_InPrecision[];
	int m_InScale[];
	int m_CHARSET_CODE[];

	boolean arrayInnerCall = false;

	private static final int ELEM_LEN = 4;
	private static final int REAL_LEN = 2;

	private static final int NULL = -1;

	private static final int IND_LEN = 2;
	private static final int COLIND_LEN = 4;
	private static final int SHORT_LEN = 2;
	private static final int BIT_LEN = 1;
	private static final int INT_LEN = 4;
	private static final int FLOAT_LEN = 4;
	private static final int DOUBLE_LEN = 8;
	private static final int LONG_LEN = 4;
	private static final int DATE_LEN = 4;
	private static final int TIME_LEN = 3;
	private static final int TIMESTAMP_LEN = 11;
	static final long TIME_MAX_TOMORROW = 253402361999999L;
	static final long TIME_MAX_YESTERDAY = 253402174799999L;
	static final long TIME_MIN_TOMORROW = -62135708400000L;
	static final long TIME_MIN_YESTERDAY = -62135895600000L;

	private static final String TRUE = "true";
	private static final String FALSE = "false ";

}

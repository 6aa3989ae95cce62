package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.ref.WeakReference;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Statement;
import java.sql.Types;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.net.URL;
import java.sql.ParameterMetaData;
import java.sql.Struct;
import java.math.BigInteger;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Prepared statement whose input parameter values are kept in parallel per-slot arrays. Slot k
 * holds the parameter at 1-based position k+1. Every setter is synchronized, so a slot's value,
 * its flags and m_ParamErrCnt always change together under the statement's lock.
 *
 * JDBCPreparedStatement の実装クラス。
 *
 * Prepared statement that keeps bound values in m_Param. m_InType, m_batchType2 and m_ParamFlg are
 * indexed by the mapped index minus 1, and m_ParamFlg marks which slots were set.
 *
 * PreparedStatement built on PrdbStatement. Each parameter is checked against the connection
 * state, the IN-parameter tables and the requested SQL type before the matching typed setter is
 * called.
 *
 * Holds input values per slot in m_Param, m_ParamFlg and m_InType, all indexed by realIndex-1.
 *
 * PreparedStatement implementation that keeps every bound parameter as an encoded byte array in
 * m_Param. The method shown packs a whole array of values into a single parameter slot.
 *
 * PreparedStatement built on PrdbStatement. It holds helpers that encode array parameters as a
 * count, a null count, null indicators and non-null data. Stream, NClob, NString and RowId setters
 * are not supported.
 */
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

  /**
   * Marks a parameter as null. Unlike the other setters shown, it has no array-dimension check,
   * and for every accepted type it clears any recorded error on the slot.
   */
  public synchronized void setNull(int i, int sqltype)
    throws SQLException
  {
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setNull(1)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setNull(1)]", "parameterIndex=" + i, "sqlType=" + sqltype);
    }

    try
    {
      // A null connection makes this check throw NullPointerException. That is caught below and
      // reported the same way as a closed connection.
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setNull(1)]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setNull(1)]");
    }if (this.m_CallFlg) {
      try {
        // Converts the caller's index to an input slot. Any failure here, such as i below 1, i
        // past the list, or a null list, is reported as an invalid index.
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      // 0 means the parameter has no input slot, so setting a value on it is refused.
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setNull(1)]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      // An index of 0 or below, or one past the array, throws here and becomes the invalid-index
      // error. A null type array does the same.
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // Clears any code left by an earlier setter on this slot, so that only type 1 below leaves
    // code 193 set.
    this.m_CltSec.resetInVarSQLcod(paramIdx);
    if (m_InType2 == 1) {
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
    }

    if (m_InType2 != 1) {
      switch (m_InType2) {
      case -95:
      case -91:
      case -79:
      case -75:
      case -63:
      case -59:
      case -31:
      case -29:
      case -27:
      case -15:
      case -11:
      case 1:
      case 113:
      case 121:
      case 125:
      case -111:
        break;
      // Only this type clears m_batchType3, and only when set through setNull.
      case -109:
        this.m_batchType3 = false;
        break;
      default:
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setNull(1)]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

        throw s;
      }
    }
    // Unlike the other setters shown, setNull always sets this flag for the slot.
    this.m_batchType2[(paramIdx - 1)] = true;
    this.m_Param[(paramIdx - 1)] = null;

    this.m_ParamFlg[(paramIdx - 1)] = true;
    if (this.m_ParamErr[(paramIdx - 1)]) {
      this.m_ParamErr[(paramIdx - 1)] = false;
      this.m_ErrMsg[(paramIdx - 1)] = null;
      this.m_ParamErrCnt -= 1;
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setNull(1)]");
  }

  /**
   * Sets a boolean. Numeric types receive 1 or 0. Character-type slots receive text through
   * setString.
   */
  public synchronized void setBoolean(int i, boolean x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setBoolean]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setBoolean]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setBoolean]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setBoolean]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setBoolean]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // A slot with more than one element is refused here unless the call comes from inside the
    // driver with arrayInnerCall set.
    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall)) {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setBoolean]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    // Clears any code left by an earlier setter, so that only type 1 below leaves code 193 set.
    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      // Passes the caller's index i, not paramIdx, because setString maps the index again itself.
      // Passing paramIdx would map it twice on a call statement.
      if (x)
        setString(i, "true");
      else
        setString(i, "false ");
      break;
    case -31:
      // 8-byte buffer filled by putDouble. For example, true is encoded as 1.0.
      param2 = new byte[8];
      if (x)
        this.m_Con.m_CltCon.putDouble(1.0D, param2, 0);
      else {
        this.m_Con.m_CltCon.putDouble(0.0D, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      if (x)
        this.m_Con.m_CltCon.putFloat(1.0F, param2, 0);
      else {
        this.m_Con.m_CltCon.putFloat(0.0F, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // Passes i rather than paramIdx for the same reason as setString above. setBigDecimal does
      // its own mapping and error bookkeeping.
      if (x)
        setBigDecimal(i, BigDecimal.valueOf(1L));
      else {
        setBigDecimal(i, BigDecimal.valueOf(0L));
      }
      break;
    case -15:
      param2 = new byte[4];
      if (x)
        this.m_Con.m_CltCon.putInt(1, param2, 0);
      else {
        this.m_Con.m_CltCon.putInt(0, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      // This case and -11 clear a recorded error on the slot and decrement the count.
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      if (x)
        this.m_Con.m_CltCon.putShort((short)1, param2, 0);
      else {
        this.m_Con.m_CltCon.putShort((short)0, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      // For type 1 the value is not encoded. The slot gets an empty array and code 193.
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setBoolean]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBoolean]");
  }

  /**
   * Sets a byte. For numeric slots Java widens the byte to the slot's width, so x = -5 is stored
   * by putInt as the int -5.
   */
  public synchronized void setByte(int i, byte x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setByte]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setByte]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setByte]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setByte]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setByte]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall)) {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setByte]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      // Stores the decimal text of the signed value. For example, (byte)200 is -56 and becomes
      // "-56".
      setString(i, new Byte(x).toString());
      break;
    case -31:
      param2 = new byte[8];
      // The byte is widened to double. Every byte value is exact as a double, so nothing is lost.
      this.m_Con.m_CltCon.putDouble(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putFloat(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // BigDecimal.valueOf(long) gives scale 0. For example, 7 becomes 7.
      setBigDecimal(i, BigDecimal.valueOf(x));
      break;
    case -15:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putInt(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      this.m_Con.m_CltCon.putShort(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setByte]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setByte]");
  }

  /**
   * Sets a short. The encoding is the same as setByte, except the value is widened from short.
   */
  public synchronized void setShort(int i, short x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setShort]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setShort]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setShort]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setShort]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setShort]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // Same array-dimension check as in setBoolean.
    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall))
    {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setShort]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      setString(i, String.valueOf(x));
      break;
    case -31:
      param2 = new byte[8];
      this.m_Con.m_CltCon.putDouble(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      // The short is widened to float. Every short value fits exactly in a float's 24-bit
      // significand.
      this.m_Con.m_CltCon.putFloat(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // Builds the value from its decimal text. For example, -32768 becomes the BigDecimal -32768
      // with scale 0.
      setBigDecimal(i, new BigDecimal(String.valueOf(x)));
      break;
    case -15:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putInt(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      this.m_Con.m_CltCon.putShort(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setShort]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setShort]");
  }

  /**
   * Encodes int x according to the parameter's declared type code. Strings and decimals are
   * delegated, and out-of-range SMALLINT is either recorded or thrown.
   */
  public synchronized void setInt(int parameterIndex, int x)
    throws SQLException
  {
    Object cob = null;
    // Starts as the caller's 1-based index and is remapped only when m_CallFlg is set.
    int inParamCount = parameterIndex;
    if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[PrdbPreparedStatement.setInt]");    

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setInt]",
                                   "parameterIndex="+parameterIndex,
                                   "x="+x);


    try{
      // A null m_Con is treated the same as a closed connection.
      if(m_Con.m_IsClosed){
        throw super.generateClosedSQLException( "[PrdbPreparedStatement.setInt]");
      }
    }catch(NullPointerException npe){
      throw super.generateClosedSQLException( "[PrdbPreparedStatement.setInt]");
    }
    
    // SQL呼び出しの場合は、parameterIndexを変換しパラメタ番号
    // を求める。
    if(m_CallFlg){
      try{
        // parameterIndex を変換する(OUTパラメタの場合は0になる)
        inParamCount = m_InParamList[parameterIndex-1];
      }catch(Exception le){
        String msg = "KFPJ20413-E Invalid parameter index,index="+
                     parameterIndex+
                     "[PrdbPreparedStatement.setInt]";
        // Flushes the trace before throwing so the failing call is recorded.
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      // A mapped value of 0 marks an OUT parameter, which cannot take an input value.
      if(inParamCount == 0){
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
            new Object[] {new Integer(parameterIndex), "OUT"},
            "[PrdbPreparedStatement.setInt]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType = 0;
    try{
      // inParamCount is 1-based. Index 0, an index past the end, or a null m_InType all end as
      // KFPJ20413.
      inType = m_InType[inParamCount-1];
    }catch(ArrayIndexOutOfBoundsException aioe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setInt]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }catch(NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setInt]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Parameters with more than one element are rejected unless arrayInnerCall allows them.
    if(m_CltSec.getInVarXdim(inParamCount) > 1 && !arrayInnerCall)
    {
      String msg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    // Clears any code left by an earlier set on this parameter, such as 193 or 240. Cases below
    // set their own code again when needed.
    m_CltSec.resetInVarSQLcod(inParamCount);

    switch(inType)
    {
      case (byte)0xa1://	文字列型			0xa1
      case (byte)0xa5://	文字列型			0xa5
      case (byte)0xb1://	文字列型			0xb1
      case (byte)0xb5://	文字列型			0xb5
      case (byte)0xc1://	文字列型			0xc1
      case (byte)0xc5://	文字列型			0xc5
        // Character columns delegate to setString with the caller's parameterIndex, not the
        // remapped one.
        setString(parameterIndex, String.valueOf(x));
        break;
      // The value of x is ignored here. An empty byte array is stored with code 193.
      case 1:
        // 空データとして送る
        m_CltSec.setInVarSQLcod(inParamCount, (short) 193);
        m_Param[inParamCount-1]=new byte[0];
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe3://	4バイト浮動小数点		0xe3
        byte[] floats = new byte[4];

        // The float cast rounds ints above 2^24, for example 16777217 becomes 16777216.
        m_Con.m_CltCon.putFloat((float) x, floats, 0);

        m_Param[inParamCount-1] = floats;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe5://	10進数			0xe5
        // Building the BigDecimal from a String keeps the exact integer value.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        break;
      case (byte)0xe1://	8バイト浮動小数点		0xe1
        byte[] doublesx = new byte[8];
        m_Con.m_CltCon.putDouble(x, doublesx, 0);

        m_Param[inParamCount-1] = doublesx;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xf1://	INTEGER			0xf1
        byte[] integers = new byte[4];

        m_Con.m_CltCon.putInt(x, integers, 0);
        m_Param[inParamCount-1] = integers;
        m_ParamFlg[inParamCount-1] = true;
        // A valid value clears a recorded error. Decrementing only when the flag was set keeps
        // m_ParamErrCnt equal to the number of true entries in m_ParamErr.
        if (m_ParamErr[inParamCount-1]) {
          m_ParamErr[inParamCount-1] = false;
          m_ErrMsg[inParamCount-1] = null;
          m_ParamErrCnt--;
        }          
        break;
      case (byte)0xf5://	SMALLINT		0xf5
        // Only -32768..32767 fits a 2-byte SMALLINT.
        if(x <= Short.MAX_VALUE && x >= Short.MIN_VALUE) {
          byte[] shorts = new byte[2];
          m_Con.m_CltCon.putShort((short)x, shorts, 0);

          m_Param[inParamCount-1] = shorts;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は4バイト整数として保持し、エラーとして記録する
          byte[] ints = new byte[4];
          m_Con.m_CltCon.putInt(x, ints, 0);

          m_Param[inParamCount-1] = ints;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 240);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 4);
          // Counts a parameter only on its first change to the error state, so repeated bad sets
          // add 1 in total.
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      default://		未サポート
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setInt]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    // The exit trace is reached only on success, because every error path throws first.
    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setInt]");
  }

  /**
   * Same checks as setInt, and also packs x into BINARY and BLOB parameters as up to 8 bytes.
   */
  public synchronized void setLong(int parameterIndex, long x)
    throws SQLException
  {
    Object cob = null;
    Object cob2 = null;
    int inParamCount = parameterIndex;
    if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[PrdbPreparedStatement.setLong]");    

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setLong]",
                                   "parameterIndex="+parameterIndex,
                                   "x="+x);

    try{
      if(m_Con.m_IsClosed){
        throw super.generateClosedSQLException( "[PrdbPreparedStatement.setLong]");
      }
    }catch(NullPointerException npe){
      throw super.generateClosedSQLException( "[PrdbPreparedStatement.setLong]");
    }

    // SQL呼び出しの場合は、parameterIndexを変換しパラメタ番号
    // を求める。
    if(m_CallFlg){
      try{
        // parameterIndex を変換する(OUTパラメタの場合は0になる)
        inParamCount = m_InParamList[parameterIndex-1];
      }catch(Exception le){
        String msg = "KFPJ20413-E Invalid parameter index,index="+
                     parameterIndex+
                     "[PrdbPreparedStatement.setLong]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(inParamCount == 0){
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
            new Object[] {new Integer(parameterIndex), "OUT"},
            "[PrdbPreparedStatement.setLong]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType = 0;
    try{
      inType = m_InType[inParamCount-1];
    }catch(ArrayIndexOutOfBoundsException aioe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setLong]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }catch(NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setLong]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    if(m_CltSec.getInVarXdim(inParamCount) > 1 && !arrayInnerCall)
    {
      String msg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    m_CltSec.resetInVarSQLcod(inParamCount);

    switch(inType)
    {
      case (byte)0xa1://	文字列型			0xa1
      case (byte)0xa5://	文字列型			0xa5
      case (byte)0xb1://	文字列型			0xb1
      case (byte)0xb5://	文字列型			0xb5
      case (byte)0xc1://	文字列型			0xc1
      case (byte)0xc5://	文字列型			0xc5
        setString(parameterIndex, String.valueOf(x));
        break;
      case 1:
        // 空データとして送る
        m_CltSec.setInVarSQLcod(inParamCount, (short) 193);
        m_Param[inParamCount-1]=new byte[0];
        m_ParamFlg[inParamCount-1] = true;
        break;
      // BLOB clears m_batchType3, then falls through to share BINARY's byte encoding.
      case (byte)0x93://	BLOB			0x93
        m_batchType3 = false;
        // break を書かないのは次のcaseに入れるようにするため
      case (byte)0x91://	BINARY		0x91
        byte[] blobs = new byte[8];
        // 下位バイトから順に、0 になるまで格納する
        int byteLen = 0;
        // Packs x least significant byte first and stops once the remaining value is 0. For
        // example, x = 0x1234 gives {0x34, 0x12} and byteLen 2, and x = 0 gives an empty array.
        // The unsigned shift brings in zeros, but a negative x still uses all 8 bytes.
        while ((byteLen < 8) && (x != 0)) {
          blobs[byteLen] = (byte) (x & 0xffL);
          x >>>= 8;
          byteLen++;
        }
        
        // Rejects values needing more bytes than the column's precision. For example, with
        // precision 2, x = 0x10000 needs 3 bytes and raises KFPJ20431. With precision 2, x = 0 (0
        // bytes) or x = 0xFFFF (2 bytes) pass.
        if (byteLen  > m_InPrecision[inParamCount-1]) {
          String msg;
          if (inType == (byte)0x93) { //BLOB
            msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[] { "BLOB", new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
          } else { //BINARY
          msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[] { "BINARY", new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }

        // Stores only the used bytes. When all 8 are used, the work buffer is stored as it is.
        if(byteLen != 8) {
          byte[] tbuff = new byte[byteLen];
          System.arraycopy(blobs, 0, tbuff, 0, byteLen);
          m_Param[inParamCount-1] = tbuff;
          m_ParamFlg[inParamCount-1] = true;
        } else {
          m_Param[inParamCount-1] = blobs;
          m_ParamFlg[inParamCount-1] = true;
        }
        // Marks this parameter as holding a value valid as a long.
        m_batchType2[inParamCount-1]=true;
        break;
      case (byte)0xe3://	4バイト浮動小数点		0xe3
        byte[] floats = new byte[4];
        m_Con.m_CltCon.putFloat((float) x, floats, 0);

        m_Param[inParamCount-1] = floats;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe5://	10進数			0xe5
        // Going through a String avoids double rounding. Longs above 2^53 keep every digit.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        break;
      case (byte)0xe1://	8バイト浮動小数点		0xe1
        byte[] doublesx = new byte[8];
        // Longs whose magnitude is above 2^53 are rounded by this conversion.
        m_Con.m_CltCon.putDouble(x, doublesx, 0);

        m_Param[inParamCount-1] = doublesx;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xf1://	INTEGER			0xf1
        // Only values in the int range fit the 4-byte INTEGER encoding.
        if(x <= Integer.MAX_VALUE && x >= Integer.MIN_VALUE) {
          byte[] ints = new byte[4];
          m_Con.m_CltCon.putInt((int)x, ints, 0);

          m_Param[inParamCount-1] = ints;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は8バイト浮動小数点として保持し、エラーとして記録する
          byte[] doubles = new byte[8];
          m_Con.m_CltCon.putDouble((double)x, doubles, 0);

          m_Param[inParamCount-1] = doubles;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 224);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 8);
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "INTEGER", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "INTEGER", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      case (byte)0xf5://	SMALLINT		0xf5
        if(x <= Short.MAX_VALUE && x >= Short.MIN_VALUE) {
          byte[] shorts = new byte[2];
          m_Con.m_CltCon.putShort((short)x, shorts, 0);

          m_Param[inParamCount-1] = shorts;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は8バイト浮動小数点として保持し、エラーとして記録する
          byte[] doubles = new byte[8];
          m_Con.m_CltCon.putDouble((double)x, doubles, 0);

          m_Param[inParamCount-1] = doubles;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 224);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 8);
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      default://		未サポート
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setLong]");
  }

  /**
   * 指定したパラメータにfloat値を設定する
   *
   * @param parameterIndex - 1から始まる最初のパラメータは 1、2番目は 2 という具合に設定します
   * @param x        - パラメータ値
   *
   * @exception SQLException - メソッド呼び出し時点でこの PreparedStatement オブジェクトがクローズされていた場合
   *               または指定のインデックスがSQL文内のパラメータの数を超えている場合。
   *               またはパラメータの型がfloat値の設定に対応していない場合、
   *               または値が列の範囲外の場合に例外（SQLException）が発生します。
   */
  @Override
  public synchronized void setFloat(int parameterIndex, float x)
    throws SQLException
  {
    int pos = parameterIndex;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbPreparedStatement.setFloat]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setFloat]", "parameterIndex=" + parameterIndex, "x=" + x);
    }

    // A missing connection is treated the same as a closed one.
    try {
      if (m_Con.m_IsClosed){
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setFloat]");
      }
    }catch (NullPointerException e){
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setFloat]");
    }

    if (m_CallFlg) {
      try {
        // For a CallableStatement the JDBC index is mapped to an input position, and 0 marks an
        // OUT-only parameter. Any failure of the lookup, such as an index below 1 or beyond the
        // list, is reported as an invalid index.
        pos = m_InParamList[parameterIndex - 1];
      } catch (Exception e) {
        String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(pos == 0){
        String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }
    byte inType;
    try {
      // An index outside m_InType, including pos 0 from the caller, or a missing m_InType becomes
      // KFPJ20413 instead of a runtime exception.
      inType = m_InType[pos - 1];
    } catch (ArrayIndexOutOfBoundsException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    } catch (NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Parameters with more than one element are refused unless arrayInnerCall is set.
    if (m_CltSec.getInVarXdim(pos) > 1 && (arrayInnerCall == false)) {
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }


    // Cleared before the switch so that a code set by an earlier call on this parameter (224 or
    // 193 below) does not carry over to a value of another kind.
    m_CltSec.resetInVarSQLcod(pos);
    switch (inType) {
      case -95: // 正常系
      case -91: // 正常系
      case -79: // 正常系
      case -75: // 正常系
      case -63: // 正常系
      case -59: // 正常系
        // setString takes the caller's JDBC index just as this method does, so the unmapped
        // parameterIndex is passed rather than pos.
        setString(parameterIndex, String.valueOf(x));
        break;

      case -27: // DECIMAL
      try{
        // Going through String.valueOf keeps the shortest decimal form, so 0.1F becomes BigDecimal
        // 0.1, not 0.100000001490116119384765625. "NaN" and "Infinity" make the constructor throw
        // NumberFormatException, which is reported as out of range.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
      }catch (NumberFormatException e){
        String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[]{"DECIMAL", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
      }
      break;

      case -11: // SMALLINT
      {
        // NaN must be tested explicitly because every comparison with NaN is false. It would slip
        // past the range test, and (short)x would store 0. Infinities are caught by the
        // comparisons.
        if ((x > 32767.0F) || (x < -32768.0F) || Float.isNaN(x)) {
          // What happens to an out-of-range value depends on m_SQL_Call. When it is set, the call
          // fails at once. Otherwise the value is sent as an 8-byte double with SQL code 224 and
          // length 8, and the error is recorded per parameter in m_ParamErr and m_ErrMsg. NaN
          // always fails here.
          if (m_SQL_Call || Float.isNaN(x)) {
            String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
          }
          // 範囲外の値は8バイトで送り、エラーを記録しておく
          byte[] doubleBuff = new byte[8];
          m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
          m_Param[pos - 1] = doubleBuff;
          m_ParamFlg[pos - 1] = true;
          m_CltSec.setInVarSQLcod(pos, (short)224);
          m_CltSec.setInVarSQLlen(pos, (short)8);

          if (m_ParamErr[pos - 1] == false) {
            m_ParamErr[pos - 1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
          break;
        }
        byte[] execBuff = new byte[2];
        // The cast truncates toward zero, so 12.9F is sent as 12 and -12.9F as -12.
        m_Con.m_CltCon.putShort((short)x, execBuff, 0);
        m_Param[pos - 1] = execBuff;
        m_ParamFlg[pos - 1] = true;
          // Clears an error left by an earlier out-of-range set on this parameter, keeping
          // m_ParamErrCnt in step with m_ParamErr.
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -15: // INTEGER
        {
          // As a float, the literal 2.1474836E09F rounds to 2147483648 (2^31), because a float
          // cannot hold 2147483647. The test therefore rejects only values above 2^31, and -2^31
          // itself is accepted.
          if ((x > 2.1474836E09F) || (x < -2.1474836E09F) || Float.isNaN(x)) {
            if (m_SQL_Call || Float.isNaN(x)) {
              String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
            }
            // 範囲外の値は8バイトで送り、エラーを記録しておく
            byte[] doubleBuff = new byte[8];
            m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
            m_Param[pos - 1] = doubleBuff;
            m_ParamFlg[pos - 1] = true;
            m_CltSec.setInVarSQLcod(pos, (short)224);
            m_CltSec.setInVarSQLlen(pos, (short)8);

            if (m_ParamErr[pos - 1] == false) {
              m_ParamErr[pos - 1] = true;
              m_ParamErrCnt++;
            }
            m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
            break;
          }
          byte[] execBuff = new byte[4];
          m_Con.m_CltCon.putInt((int)x, execBuff, 0);
          m_Param[pos - 1] = execBuff;
          m_ParamFlg[pos - 1] = true;
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -29: // 正常系
      {
        byte[] doubleBuff = new byte[4];
        // Stored as a 4-byte float with no range check, so NaN and infinities go through
        // unchanged.
        m_Con.m_CltCon.putFloat(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      case -31: // 正常系
      {
        byte[] doubleBuff = new byte[8];
        m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      // The value x is not used. The parameter gets SQL code 193 and an empty value.
      case 1:
        m_CltSec.setInVarSQLcod(pos, (short)193);
        m_Param[pos - 1] = new byte[0];
        m_ParamFlg[pos - 1] = true;
        break;

      // Any other column type is refused with KFPJ20432.
      default:
      {
      String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
      }

    }

    // Reached only on success. Each failure path calls traceOutPut before throwing instead.
    if (m_PublicTrace.m_JDBCTrace) {
     m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setFloat]");
    }
  }

  /**
   * 指定したパラメータにdouble値を設定する
   *
   * @param parameterIndex - 1から始まる最初のパラメータは 1、2番目は 2 という具合に設定します
   * @param x        - パラメータ値
   *
   * @exception SQLException - メソッド呼び出し時点でこの PreparedStatement オブジェクトがクローズされていた場合
   *               または指定のインデックスがSQL文内のパラメータの数を超えている場合。
   *               またはパラメータの型がdouble値の設定に対応していない場合、
   *               または値が列の範囲外の場合に例外（SQLException）が発生します。
   */
  @Override
  public synchronized void setDouble(int parameterIndex, double x)
    throws SQLException
  {
    int pos = parameterIndex;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbPreparedStatement.setDouble]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setDouble]", "parameterIndex=" + parameterIndex, "x=" + x);
    }

    try{
      if (m_Con.m_IsClosed){
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setDouble]");
      }
    }catch (NullPointerException e){
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setDouble]");
    }

    if (m_CallFlg) {
      try{
        pos = m_InParamList[parameterIndex - 1];
      } catch (Exception e){
        String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(pos == 0){
        String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setDouble]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType;
    try {
      inType = m_InType[pos - 1];
    } catch (ArrayIndexOutOfBoundsException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    } catch (NullPointerException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Same as in setFloat: multi-element parameters are refused unless arrayInnerCall is set.
    if (m_CltSec.getInVarXdim(pos) > 1 && (arrayInnerCall == false)) {
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setDouble]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    m_CltSec.resetInVarSQLcod(pos);
    switch (inType) {
      case -95: // 正常系
      case -91: // 正常系
      case -79: // 正常系
      case -75: // 正常系
      case -63: // 正常系
      case -59: // 正常系
      setString(parameterIndex, String.valueOf(x));
      break; // 正常系

      case -27: // DECIMAL
        try{
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        }catch (NumberFormatException e){
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"DECIMAL", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break; // 正常系

      case -11: // SMALLINT
        {
          // Same rules as the float SMALLINT case: NaN always fails, and out-of-range values
          // either fail or are sent as a recorded error depending on m_SQL_Call.
          if ((x > 32767.0) || (x < -32768.0) || Double.isNaN(x)) {
            if (m_SQL_Call|| Double.isNaN(x)) {
              String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
            }
            // 範囲外の値は8バイトで送り、エラーを記録しておく
            byte[] doubleBuff = new byte[8];
            m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
            m_Param[pos - 1] = doubleBuff;
            m_ParamFlg[pos - 1] = true;
            m_CltSec.setInVarSQLcod(pos, (short)224);
            m_CltSec.setInVarSQLlen(pos, (short)8);

            if (m_ParamErr[pos - 1] == false) {
              m_ParamErr[pos - 1] = true;
              m_ParamErrCnt++;
            }
            m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
            break;
          }
          byte[] execBuff = new byte[2];
          m_Con.m_CltCon.putShort((short)x, execBuff, 0);
          m_Param[pos - 1] = execBuff;
          m_ParamFlg[pos - 1] = true;
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -15: // INTEGER
      {
        // These bounds are exactly Integer.MIN_VALUE and Integer.MAX_VALUE, so every accepted
        // value fits (int)x after truncation toward zero.
        if ((x > 2147483647.0) || (x < -2147483648.0) || Double.isNaN(x)) {
          if (m_SQL_Call || Double.isNaN(x)) {
            String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
          }
          // 範囲外の値は8バイトで送り、エラーを記録しておく
          byte[] doubleBuff = new byte[8];
          m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
          m_Param[pos - 1] = doubleBuff;
          m_ParamFlg[pos - 1] = true;
          m_CltSec.setInVarSQLcod(pos, (short)224);
          m_CltSec.setInVarSQLlen(pos, (short)8);

          if (m_ParamErr[pos - 1] == false) {
            m_ParamErr[pos - 1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
          break;
        }
        byte[] execBuff = new byte[4];
        m_Con.m_CltCon.putInt((int)x, execBuff, 0);
        m_Param[pos - 1] = execBuff;
        m_ParamFlg[pos - 1] = true;
        if (m_ParamErr[pos - 1] == true) {
          m_ParamErr[pos - 1] = false;
          m_ErrMsg[pos - 1] = null;
          m_ParamErrCnt--;
        }
        break;
      }

      case -29: // 正常系
      {
          // The double is narrowed to a 4-byte float before sending.
          Double dd = new Double(x);
          byte[] floatBuff = new byte[4];
          // Narrowing to float loses precision and turns magnitudes beyond float range into
          // infinity. For example, 1e40 is sent as Infinity.
          m_Con.m_CltCon.putFloat(dd.floatValue(), floatBuff, 0);
          m_Param[pos - 1] = floatBuff;
          m_ParamFlg[pos - 1] = true;
          break;
        }

      case -31: // 正常系
      {
        byte[] doubleBuff = new byte[8];
        m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      case 1:
        m_CltSec.setInVarSQLcod(pos, (short)193);
        m_Param[pos - 1] = new byte[0];
        m_ParamFlg[pos - 1] = true;
        break;

      default:
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
            "[PrdbPreparedStatement.setDouble]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setDouble]");
    }
  }

  /**
   * 指定した、パラメータインデックスに値 x をセットします。
   * @param  parameterIndex    1 から始まる序数値。
   * @param  x         set する引数値。
   * @exception  SQLException  クローズ済み、パラメータ不正、または型が未サポートの場合。
   */
  @Override
  public synchronized void setBigDecimal(int parameterIndex, BigDecimal x)
   throws SQLException
  {

    if (JdbRas.m_MethodTrace)
    {
       JdbRas.methodTrace("[PrdbPreparedStatement.setBigDecimal]");
    }

    if (m_PublicTrace.m_JDBCTrace)
    {
      m_PublicTrace.JDBCTraceStack(10,"[PrdbPreparedStatement.setBigDecimal]",
                "parameterIndex=" + parameterIndex, "x="+x);
    }

    // A null m_Con is reported the same way as a closed connection, through the catch below.
    try  {
      if (m_Con.m_IsClosed)
      {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setBigDecimal]");
      }
    }
    catch (NullPointerException e)
    {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setBigDecimal]");
    }

    // 入力パラメータ番号を変換
    int paramidx = parameterIndex;

    // SP呼び出しのときは、入力パラメータのパラメータ序数から入力変数の序数を取得
    if( m_CallFlg ) {
      // In a stored-procedure call, m_InParamList maps the caller's 1-based index to an
      // input-variable ordinal. A missing list or an index outside it is reported as an invalid
      // index.
      try {
        paramidx = m_InParamList[ parameterIndex - 1 ];
      }
      catch( Exception ex ) {
        String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
           + "[PrdbPreparedStatement.setBigDecimal]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
      }

      // An ordinal of 0 marks an OUT parameter, which cannot take an input value.
      if( paramidx == 0 ) {
        String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{ new Integer(parameterIndex), "OUT" },
          "[PrdbPreparedStatement.setBigDecimal]" );
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020509);
      }
    }

    // パラメータタイプ情報の取得(引数のインデックスが、配列、構造の範囲外の場合は、例外)
    byte tel_in_type    = 0;
    // Index checks rely on m_InType: an index out of range, or a null array, both give KFPJ20413.
    try {
      tel_in_type = m_InType[paramidx-1];
    } catch( ArrayIndexOutOfBoundsException ex ) {
      String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
        + "[PrdbPreparedStatement.setBigDecimal]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
    } catch( NullPointerException ex ) {
      String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
      + "[PrdbPreparedStatement.setBigDecimal]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
    }

    // Input variables with more than one dimension are refused unless arrayInnerCall is set.
    if ((m_CltSec.getInVarXdim(paramidx) > 1) && !arrayInnerCall ) {
      String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{ JdbSQLTypes.getNativeSQLTypeName( tel_in_type ), new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020432);
    }
    // Clears any SQL code left by an earlier set on this parameter, before type 1 sets its own.
    m_CltSec.resetInVarSQLcod(paramidx); // 入力変数のSQLコード情報を初期化

    // 型コード1のときはSQLコード193を設定
    if (tel_in_type == 1) {
     m_CltSec.setInVarSQLcod(paramidx, (short) 193);
    }

    // パラメータの代入(error判定を共通)
    if( x == null )
    {
      // Null is stored as a Java null with the flag set, so "set to null" stays distinct from
      // "unset". Types not listed here fall through to the unsupported error.
      switch (tel_in_type)
      {
         case -95:
         case -91:
         case -79:
         case -75:
         case -63:
         case -59:
         case -31:
         case -29:
         case -27:
         case -15:
         case -11:
         case 1:
            // 共通でnullをセットする。
            m_Param[paramidx-1] = null;
            m_ParamFlg[paramidx-1] = true;

            //トレース
            if (m_PublicTrace.m_JDBCTrace) {
              m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setBigDecimal]");
            }

            return;

         default:
      }
    }

    switch (tel_in_type) {
      case -95:
      case -91:
      case -79:
      case -75:
      case -63:
      case -59:
        // Passes the caller's parameterIndex, not the mapped paramidx.
        setString(parameterIndex,JdbBigDecimalUtility.toPrdbString(x));
        break;

      case -31:
        // クライアントに渡された入力パラメータを保存
        byte[] tmparr = new byte[8];
        m_Con.m_CltCon.putDouble(x.doubleValue(), tmparr, 0);
        m_Param[paramidx-1] = tmparr;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -29:
        byte[] tmparr2 = new byte[4];
        m_Con.m_CltCon.putFloat(x.floatValue(), tmparr2, 0);
        m_Param[paramidx-1] = tmparr2;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -27:
      // クライアントに渡された入力パラメータを byte配列に変換して保存
      byte[] decmalarray = BigDecimalToBytes(paramidx, x);
        m_Param[paramidx-1] = decmalarray;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -15:

        // Out-of-range values throw at once only when m_SQL_Call is set. Otherwise the bytes are
        // kept and the error is deferred through m_ParamErr and m_ErrMsg.
        if (x.compareTo(JdbConst.DEC_INT_MAX) == 1 ||
            x.compareTo(JdbConst.DEC_INT_MIN) == -1 ) {

          if( m_SQL_Call ) {
            String errmsg = JdbMakeMsg.getMsg(
                "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"INTEGER", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg,
               "R2400", -1020431);
          }

          // クライアントに渡された入力パラメータを byte配列に変換して保存
          byte[] tmparrbd = BigDecimalToBytes2(paramidx, x);
          m_Param[paramidx-1] = tmparrbd;
          m_ParamFlg[paramidx-1] = true;

          // Counts each parameter once. This keeps m_ParamErrCnt equal to the number of true
          // entries in m_ParamErr, even when the same bad parameter is set repeatedly.
          if( !m_ParamErr[paramidx-1] ) {
            m_ParamErr[paramidx-1] = true;
            m_ParamErrCnt++;
          }
          // エラーメッセージを退避
          m_ErrMsg[paramidx-1] = JdbMakeMsg.getMsg(
              "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");

        } else {
            // クライアントに渡された入力パラメータを保存
            byte[] tmparrin = new byte[4];
            // intValue drops any fraction, so 3.9 is stored as 3.
            m_Con.m_CltCon.putInt(x.intValue(), tmparrin, 0);
            m_Param[paramidx-1] = tmparrin;
            m_ParamFlg[paramidx-1] = true;

            // A later in-range value clears the deferred error and its count. This bookkeeping
            // must stay paired with the increment above.
            if( m_ParamErr[paramidx-1] ) {
              m_ParamErr[paramidx-1] = false;
              m_ErrMsg[paramidx-1] = null;
              m_ParamErrCnt--;
            }
        }
        break;

      case -11:

        if (x.compareTo(JdbConst.DEC_SHORT_MAX) == 1 ||
            x.compareTo(JdbConst.DEC_SHORT_MIN) == -1 ) {

          if( m_SQL_Call ) {
              String errmsg = JdbMakeMsg.getMsg(
                  "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                  new Object[]{"SMALLINT", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(errmsg,
                 "R2400", -1020431);
            }

          // クライアントに渡された入力パラメータを byte配列に変換して保存
          byte[] tmparrbd = BigDecimalToBytes2(paramidx, x);
          m_Param[paramidx-1] = tmparrbd;
          m_ParamFlg[paramidx-1] = true;

          if( !m_ParamErr[paramidx-1] ) {
            m_ParamErr[paramidx-1] = true;
            m_ParamErrCnt++;
          }
          // エラーメッセージを退避
          m_ErrMsg[paramidx-1] = JdbMakeMsg.getMsg(
              "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");

        } else {
            // クライアントに渡された入力パラメータを保存
            byte[] tmparrin = new byte[2];
            // The value is narrowed through intValue, then cast to short, so 12.7 is sent as 12.
            m_Con.m_CltCon.putShort((short)x.intValue(), tmparrin, 0);
            m_Param[paramidx-1] = tmparrin;
            m_ParamFlg[paramidx-1] = true;

            if( m_ParamErr[paramidx-1] ) {
              m_ParamErr[paramidx-1] = false;
              m_ErrMsg[paramidx-1] = null;
              m_ParamErrCnt--;
            }
        }
        break;

      case 1:
    	    // Type 1 ignores the value's content and stores an empty array.
    	    m_Param[paramidx-1] = new byte[0];
    	    m_ParamFlg[paramidx-1] = true;
    	    break;
      default:
      // サポート外
        String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{ JdbSQLTypes.getNativeSQLTypeName( tel_in_type ), new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020432);
    }

    // トレース
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setBigDecimal]");
    }
  }

    @Override
    public synchronized void setString(int parameterIndex, String x) throws SQLException {
		int index = parameterIndex;
		String errMsg = null;
		if(JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setString]");
		}
		if(m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbPreparedStatement.setString]","parameterIndex="+parameterIndex,"x="+x);
		}
		try {
		  // A null connection raises NullPointerException and is treated as a closed connection.
		  if(m_Con.m_IsClosed) {
			  throw super.generateClosedSQLException("[PrdbPreparedStatement.setString]");
		  }
		} catch(NullPointerException t) {
		  throw super.generateClosedSQLException("[PrdbPreparedStatement.setString]");
		}
                if (m_CallFlg) {
			// for a procedure call, map the parameter index to its input position
			try {
			    // m_InParamList maps a call's parameter position to its input position; an index
			    // outside the list is reported as an invalid index.
			    index = m_InParamList[parameterIndex - 1];
			} catch(Exception  _exc1) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			}
			// An entry of 0 marks a position with no input slot, which the message reports as an
			// OUT parameter.
			if (index == 0) {
                Object[] msgargs = {new Integer(parameterIndex), "OUT"};
                errMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", msgargs,
                                                "[PrdbPreparedStatement.setString]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020509);
			}
                }
		  byte m_Type;
		try {
		  // A null m_InType is caught and reported the same way as an out-of-range index.
		  m_Type = m_InType[index-1];
		}
			catch (ArrayIndexOutOfBoundsException _exc_aioobe) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			} catch(NullPointerException noClose) {
				errMsg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020413);
			}
		  // Parameters with more than one element are rejected here unless arrayInnerCall is set.
		  if(m_CltSec.getInVarXdim(index) > 1 && !arrayInnerCall) {
			  Object args[] = {JdbSQLTypes.getNativeSQLTypeName(m_Type),
			      new Integer(parameterIndex)};
			  errMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", args,
											"[PrdbPreparedStatement.setString]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020432);
		  }
		  // The SQL code is reset on every call so that the code set for type 1 does not remain
		  // after the type changes.
		  m_CltSec.resetInVarSQLcod(index);
		  if (m_Type == 1){
		  	m_CltSec.setInVarSQLcod(index, (short)193);
		  }
      if(x == null) {
	    switch (m_Type) {
		case -109:
			// Setting null for type -109 clears m_batchType3 and then falls into the shared null
			// handling.
			m_batchType3 = false;
			// fall through: null is stored like for the other types below
		case -111:
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
		case -31:
		case -29:
		case -27:
		case -15:
		case -11:
		case 1:
		case 113:
		case 121:
		case 125:
			// A null is recorded by a null entry with its set flag on, which is different from a
			// parameter that was never set.
			m_batchType2[index-1] = true;
			m_Param[index-1] = null;
			m_ParamFlg[index-1] = true;
			// m_ParamErrCnt counts the flagged parameters, so it is decremented only when this
			// parameter's flag is actually cleared.
			if(m_ParamErr[index-1]) {
				m_ParamErr[index-1] = false;
				m_ErrMsg[index-1] = null;
				--m_ParamErrCnt;
			}
			if(m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
			}
			return;
		default:
			break;
		}
	}
	// An empty string is stored as SQL null only for these types; for the character types it
	// becomes null only for procedure calls with m_DABConvertNull set, and otherwise it is encoded
	// as zero bytes.
	if(0 == x.length()) {
	  switch (m_Type) {
	  case -31:
	  case -29:
	  case -27:
	  case -15:
	  case -11:
	  case 113:
	  case 121:
	  case 125:
		m_Param[index-1] = null;
		m_ParamFlg[index-1] = true;
		if(m_ParamErr[index-1]) {
			m_ParamErr[index-1] = false;
			m_ErrMsg[index-1] = null;
			--m_ParamErrCnt;
		}
		if(m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
		}
		return;
	  default:
		if ((m_Con.m_DABConvertNull) && (m_CallFlg)) {
                  switch (m_Type) {
                  case -95:
                  case -91:
                  case -79:
                  case -75:
                  case -63:
                  case -59:
                    m_Param[index-1] = null;
                    m_ParamFlg[index-1] = true;
                    if(m_ParamErr[index-1]) {
                      m_ParamErr[index-1] = false;
                      m_ErrMsg[index-1] = null;
                      --m_ParamErrCnt;
                    }
                    if(m_PublicTrace.m_JDBCTrace) {
                      m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
                    }
						return;
				  }
		  }
	  }
	}
	  try{
	      switch(m_Type){
		case -109:
			m_batchType3 = false;
			// fall through: the string is passed on as bytes
		case -111:
		  {
		    byte[] bytes;
		    try {
		        bytes = JdbString.getBytes(x, m_Con.m_CharsetCode,
		                                   m_Con.m_EncodeLang);
		    } catch(UnsupportedEncodingException cnvException) {
				errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
		    } catch(NullPointerException noCon) {
				errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
		    }
		    // Encoded values over 32000 bytes clear this parameter's m_batchType2 entry; shorter
		    // ones set it.
		    if(bytes.length > 32000) {
			    m_batchType2[index-1] = false;
		    } else {
			    m_batchType2[index-1] = true;
		    }
		    // The original parameterIndex is passed on, not the mapped input position.
		    setBytes(parameterIndex, bytes);
		  }
		    break;

		// For type 1 an empty byte array is stored whatever the text is.
		case 1:
		    m_Param[index-1] = new byte[0];
		        m_ParamFlg[index-1] = true;
			break;

		case -91:
		case -95:
		case -59:
		case -63:
		  {
		        byte[] bytes;
		    try{
			// Positions whose m_CHARSET_CODE entry is 6 are encoded with the connection's UTF-16BE
			// settings instead of its usual charset.
			if(m_CHARSET_CODE != null && m_CHARSET_CODE[index-1] == 6) {
			  bytes = JdbString.getBytes(x,
						     m_Con.m_CharsetCode_UTF16BE,
						     m_Con.m_EncodeLang_UTF16BE);
			} else {
			    bytes = JdbString.getBytes(x,
						     m_Con.m_CharsetCode,
						     m_Con.m_EncodeLang);
			}
		    }
					catch(UnsupportedEncodingException cnvException) {
						errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
					} catch(NullPointerException noCon) {
						errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
					}
		// The limit applies to the encoded byte count, not the character count, so 16001
		// characters of two bytes each (32002 bytes) are rejected.
		if(bytes.length > 32000) {
		  switch (m_Type) {
		  case -95:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"MVARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
		  case -91:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"MCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
		  case -63:
		    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"VARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
			    case -59:
				errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"CHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
		    break;
				default:
				    break;
				    }
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			    }
			    					m_Param[index-1] = bytes;
			    					m_ParamFlg[index-1] = true;
		  }
					break;
			case -79:
			case -75:
			  {
			    byte[] bytes;
				try{
			    bytes = JdbString.getBytes(x,
											m_Con.m_CharsetCode,
											m_Con.m_EncodeLang);
							}
							catch(UnsupportedEncodingException cnvException) {
								errMsg = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setString]";
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020003);
							} catch(NullPointerException noCon) {
								errMsg = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setString]";
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020006);
							}
			    if(bytes.length > 32000) {
				switch (m_Type) {
				case -79:
				    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"NVARCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
				    break;
				case -75:
				    errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",new Object[]{"NCHAR", new Integer(parameterIndex)},"[PrdbPreparedStatement.setString]");
				    break;
				default:
				    break;
			    }
			    m_PublicTrace.traceOutPut();
			    throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			}
			    					m_Param[index-1] = bytes;
			    					m_ParamFlg[index-1] = true;
			  }
							break;

		case -11:
			try {
				// Surrounding blanks are trimmed before parsing and the value is stored as 2 bytes
				// through putShort.
				short si = Short.parseShort(x.trim());
			  byte[] data = new byte[2];
			  m_Con.m_CltCon.putShort(si, data,0);
				m_Param[index-1] = data;
				m_ParamFlg[index-1] = true;

				if(m_ParamErr[index-1]) {
					m_ParamErr[index-1] = false;
					m_ErrMsg[index-1] = null;
					--m_ParamErrCnt;
				}
			} catch(NumberFormatException numf) {
				// Text that is not a short, because it is out of range or has a fraction, is
				// passed to setBigDecimal; if BigDecimal cannot parse it either, its
				// NumberFormatException is reported as KFPJ20431 by the outer catch.
				setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
			}
		    break;
		case -15:
			try {
					// Surrounding blanks are trimmed before parsing and the value is stored as 4
					// bytes through putInt.
					int i = Integer.parseInt(x.trim());
			  byte[] data = new byte[4];
			  m_Con.m_CltCon.putInt(i, data,0);
				m_Param[index-1] = data;
				m_ParamFlg[index-1] = true;

				if(m_ParamErr[index-1]) {
					m_ParamErr[index-1] = false;
					m_ErrMsg[index-1] = null;
					--m_ParamErrCnt;
				}
			} catch(NumberFormatException numf) {
				setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
			}
		    break;
		case -29:
			float f = Float.parseFloat(x);
			byte[] fArray = new byte[4];
			m_Con.m_CltCon.putFloat(f, fArray, 0);
			m_Param[index-1] = fArray;
			m_ParamFlg[index-1] = true;
		    break;
		case -31:
			double d = Double.parseDouble(x);
			byte[] dArray = new byte[8];
			m_Con.m_CltCon.putDouble(d, dArray, 0);
			m_Param[index-1] = dArray;
			m_ParamFlg[index-1] = true;
		    break;
		case -27:
			setBigDecimal(parameterIndex, new BigDecimal(x.trim()));
		    break;
			case 113:
			  {
		            Date date = Date.valueOf(x.trim());

			    date.getTime();

			    // The calendar is created once and then reused for later date, time and timestamp
			    // parameters.
			    if(m_CltSec.m_calendar == null) {
				m_CltSec.m_calendar = Calendar.getInstance();
			    }
			    Calendar c = m_CltSec.m_calendar;

			    c.setTime(date);

			    int year = 0, month = 0, day = 0;

			    try{
				year = c.get(Calendar.YEAR);
				// Era 0 is BC in the Gregorian calendar; such dates are sent with year 0.
				if(c.get(Calendar.ERA)==0)
				    year = 0;
				month = c.get(Calendar.MONTH)+1;
				day = c.get(Calendar.DAY_OF_MONTH);
			    }
			    catch (ArrayIndexOutOfBoundsException _exc_aioobe) {
				year = month = day = 0;
			    }

			      // packed decimal digits: YYYYMMDD
		              byte[] dtArray = new byte[4];
			      // Each nibble holds one decimal digit, so the year must stay within 0 to 9999;
			      // for 2024-03-05 the bytes are 0x20 0x24 0x03 0x05.
			      dtArray[0] =  (byte)((year/1000) << 4);
			      dtArray[0] |= (byte)(((year%1000)/100) & 0x0f);
			      dtArray[1] =  (byte)(((year%100)/10) << 4);
			      dtArray[1] |= (byte)((year%10) & 0x0f);
			      dtArray[2] =  (byte)((month/10) << 4);
			      dtArray[2] |= (byte)((month%10) & 0x0f);
			      dtArray[3] =  (byte)((day/10) << 4);
			      dtArray[3] |= (byte)((day%10) & 0x0f);

					m_Param[index-1] = dtArray;
					m_ParamFlg[index-1] = true;
			  }
		    break;
			case 121:
			  {
					  // for server type 2 the fractional seconds are dropped before parsing
					  if (m_CltSec.m_cltcon.m_cltenv.m_srvtype == 2) {
						int dimpos = x.indexOf(".") ;
						if(-1 != dimpos) {
							x = x.substring(0,dimpos);
						}
					}
				Time tTime = Time.valueOf(x.trim());
				if(m_CltSec.m_calendar == null) {
				m_CltSec.m_calendar = Calendar.getInstance();
			    }
				Calendar c = m_CltSec.m_calendar;
			    c.setTime(tTime);

				int hour, minute, second;
				try{
			    hour = c.get(Calendar.HOUR_OF_DAY);
			    minute = c.get(Calendar.MINUTE);
			    second = c.get(Calendar.SECOND);
				} catch (ArrayIndexOutOfBoundsException _exc_aioobte) {
				    hour = minute = second = 0;
				}

			      // packed decimal digits: HHMMSS
		              byte[] tmArray = new byte[3];
			      tmArray[0] =  (byte)((hour/10) << 4);
			      tmArray[0] |= (byte)((hour%10) & 0x0f);
			      tmArray[1] =  (byte)((minute/10) << 4);
			      tmArray[1] |= (byte)((minute%10) & 0x0f);
			      tmArray[2] =  (byte)((second/10) << 4);
			      tmArray[2] |= (byte)((second%10) & 0x0f);

					m_Param[index-1] = tmArray;
					m_ParamFlg[index-1] = true;
			  }
		    break;
			case 125:
			  {
                    Timestamp timeStamp = Timestamp.valueOf(x.trim());

                    timeStamp.getTime();

                    if(m_CltSec.m_calendar == null) {
                        m_CltSec.m_calendar = Calendar.getInstance();
                    }
                    Calendar cc = m_CltSec.m_calendar;

                    cc.setTime(timeStamp);

                    int yyyy, mm, dd, hour, minute, second, nanos;

					try{
                    yyyy = cc.get(Calendar.YEAR);
                    if(cc.get(Calendar.ERA)==0)
				    	yyyy = 0;
                    mm = cc.get(Calendar.MONTH)+1;
                    dd = cc.get(Calendar.DAY_OF_MONTH);
                    hour = cc.get(Calendar.HOUR_OF_DAY);
                    minute = cc.get(Calendar.MINUTE);
                    second = cc.get(Calendar.SECOND);
                    nanos = timeStamp.getNanos();
					} catch(ArrayIndexOutOfBoundsException _exc_aioobte) {
						yyyy = mm = dd = hour = minute = second = nanos = 0;
					}

                    // fractional seconds take 0, 2, 4 or 6 packed digits
                    byte[] startMetaBuff;
                    // Fractional seconds are packed two digits per byte and only as many bytes as
                    // needed are added: nanos 0 gives 7 bytes, 120000000 gives 8 with byte 7 =
                    // 0x12, 123400000 gives 9 with byte 8 = 0x34, and 123456789 gives 10 with byte
                    // 9 = 0x56; the last three digits (789) are never sent.
                    if(nanos == 0) {
                        startMetaBuff = new byte[7];
                    } else if(nanos%10000000 == 0) {
                        startMetaBuff = new byte[8];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                    } else if(nanos%100000 ==0 ) {
                        startMetaBuff = new byte[9];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                        startMetaBuff[8]  =  (byte)(((nanos%10000000)/1000000)  << 4);
                        startMetaBuff[8] |= (byte)(((nanos%1000000)/100000)   & 0x0f);
                    } else {
                        startMetaBuff = new byte[10];
                        startMetaBuff[7]  =  (byte)((nanos/100000000) << 4);
                        startMetaBuff[7] |= (byte)(((nanos%100000000)/10000000) & 0x0f);
                        startMetaBuff[8]  =  (byte)(((nanos%10000000)/1000000)  << 4);
                        startMetaBuff[8] |= (byte)(((nanos%1000000)/100000)   & 0x0f);
                        startMetaBuff[9]  =  (byte)(((nanos%100000)/10000) << 4);
                        startMetaBuff[9] |= (byte)(((nanos%10000)/1000) & 0x0f);
                    }
			      startMetaBuff[0] =  (byte)((yyyy/1000) << 4);
			      startMetaBuff[0] |= (byte)(((yyyy%1000)/100) & 0x0f);
			      startMetaBuff[1] =  (byte)(((yyyy%100)/10) << 4);
			      startMetaBuff[1] |= (byte)((yyyy%10) & 0x0f);
			      startMetaBuff[2] =  (byte)((mm/10) << 4);
			      startMetaBuff[2] |= (byte)((mm%10) & 0x0f);
			      startMetaBuff[3] =  (byte)((dd/10) << 4);
			      startMetaBuff[3] |= (byte)((dd%10) & 0x0f);
			      startMetaBuff[4] =  (byte)((hour/10) << 4);
			      startMetaBuff[4] |= (byte)((hour%10) & 0x0f);
			      startMetaBuff[5] =  (byte)((minute/10) << 4);
			      startMetaBuff[5] |= (byte)((minute%10) & 0x0f);
			      startMetaBuff[6] =  (byte)((second/10) << 4);
			      startMetaBuff[6] |= (byte)((second%10) & 0x0f);

						m_Param[index-1] = startMetaBuff;
						m_ParamFlg[index-1] = true;
			  }
		    break;
                  default:
                  	Object args[] = {JdbSQLTypes.getNativeSQLTypeName(m_Type),
                      new Integer(parameterIndex)};
                   errMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", args,
                                              "[PrdbPreparedStatement.setString]");
                            m_PublicTrace.traceOutPut();
                            throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020432);
		    }
			} catch(IllegalArgumentException illargu) {
				Object[] args = {JdbSQLTypes.getNativeSQLTypeName(m_Type), new Integer(parameterIndex)};
				errMsg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}", args, "[PrdbPreparedStatement.setString]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020431);
			}
			if(m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setString]");
			}
		}

    /**
     * Binds a byte array to a parameter whose native type is one of those in the switch. Any other
     * type raises KFPJ20432-E.
     */
    public synchronized void setBytes(int parameterIndex, byte[] x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setBytes]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setBytes]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        try {
            // A null connection is reported the same way as a closed one.
            if (m_Con.m_IsClosed)
                throw super.generateClosedSQLException("[PrdbPreparedStatement.setBytes]");
        } catch (NullPointerException e2) {
            throw super.generateClosedSQLException("[PrdbPreparedStatement.setBytes]");
        }
        int revIdx = parameterIndex;
        // For calls, the caller's index is mapped through m_InParamList. A missing list or an
        // out-of-range index lands in the catch. A mapped 0 marks an OUT parameter, which this
        // setter refuses.
        if (m_CallFlg) {
            try {
                revIdx = m_InParamList[parameterIndex-1];
            } catch (Exception e) {
                String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
            }
            if (revIdx == 0) {
                String msg = JdbMakeMsg.getMsg(
                        "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                        new Object[] {new Integer(parameterIndex), "OUT"},
                "[PrdbPreparedStatement.setBytes]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020509);
            }
        }

        byte type;
        try {
            // A null m_InType and an out-of-range revIdx both report the same invalid-index error.
            type = m_InType[revIdx-1];
        } catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        } catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        }
        // Array-dimensioned parameters are rejected unless the call comes from within the driver
        // (arrayInnerCall).
        if (m_CltSec.getInVarXdim(revIdx) > 1 && !arrayInnerCall ) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        switch (type) {
        // Falls through to the shared byte handling below after clearing m_batchType3.
        case -109:
            m_batchType3 = false;
        case -111:
        case -63:
        case -95:
        case -79:
        case -91:
        case -75:
        case -59:
            // A null value is stored as null. It still counts as set through m_ParamFlg.
            if (x == null) {
                m_batchType2[revIdx-1] = true;
                m_Param[revIdx-1] = null;
                m_ParamFlg[revIdx-1] = true;
            } else {
                // The 32000-byte limit applies only to the character types named below. -109 and
                // -111 accept longer values, and those mark m_batchType2 false.
                if( (type == -59 || type == -63 || type == -91 || type == -95 || type == -75 || type == -79)
                        && x.length > 32000) {
                    String tpname = "";
                    switch (type) {
                    case -95: tpname = "MVARCHAR";break;
                    case -91: tpname = "MCHAR";break;
                    case -79: tpname = "NVARCHAR";break;
                    case -75: tpname = "NCHAR";break;
                    case -63: tpname = "VARCHAR";break;
                    case -59: tpname = "CHAR";break;
                    }
                    String msg = JdbMakeMsg.getMsg(
                            "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,"+
                            "data type={0},parameter index={1}",
                            new Object[] {tpname,new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg,"R2400",-1020431);
                }
                // Example: a 40000-byte value for -111 is stored with m_batchType2 false, and one
                // of 32000 bytes or fewer with true.
                if (x.length > 32000) {
                    m_batchType2[revIdx-1] = false;
                } else {
                    m_batchType2[revIdx-1] = true;
                }
                m_Param[revIdx-1] = x;
                m_ParamFlg[revIdx-1] = true;
            }
            break;
        case 1:
            // Set before the null check, so the code applies whether x is null or not.
            m_CltSec.setInVarSQLcod(revIdx, (short)193);
            if (x == null) {
                m_Param[revIdx-1] = null;
                m_ParamFlg[revIdx-1] = true;
                break;
            }
            m_Param[revIdx-1] = new byte[0];
            m_ParamFlg[revIdx-1] = true;
            break;
        default:
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBytes]");
    }

    public synchronized void setDate(int parameterIndex, Date x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setDate(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setDate(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);

        // The overload with a null third argument does the binding, so both forms behave the same.
        setDate(parameterIndex, x, null);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setDate(1)]");
    }

    public synchronized void setTime(int parameterIndex, Time x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setTime(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setTime(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        // The overload with a null third argument does the binding.
        setTime(parameterIndex, x, null);

        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setTime(1)]");
    }

    public synchronized void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setTimestamp(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setTimestamp(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        // The overload with a null third argument does the binding.
        setTimestamp(parameterIndex, x, null);

        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setTimestamp(1)]");
    }

    /**
     * Reads up to length bytes from x and binds them either as raw bytes or, for character types,
     * through setString.
     */
    public synchronized void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setAsciiStream]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setAsciiStream]",
                    "parameterIndex="+parameterIndex,
                    "x="+x,
                    "length="+length);
        try {
            if (m_Con.m_IsClosed)
                throw super.generateClosedSQLException("[PrdbPreparedStatement.setAsciiStream]");
        } catch (NullPointerException e2) {
            throw super.generateClosedSQLException("[PrdbPreparedStatement.setAsciiStream]");
        }
        int revIdx = parameterIndex;
        if (m_CallFlg) {
            try {
                revIdx = m_InParamList[parameterIndex-1];
            } catch (Exception e) {
                String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
            }
            if (revIdx == 0) {
                String msg = JdbMakeMsg.getMsg(
                        "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                        new Object[] {new Integer(parameterIndex), "OUT"},
                "[PrdbPreparedStatement.setAsciiStream]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020509);
            }
        }

        int byteFlg;
        byte type;
        try {
            type = m_InType[revIdx-1];
        } catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        } catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        }
        // Checked only after the index lookup, so a bad index is reported before a bad length.
        if (length < 0) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20412-E Invalid parameter,code={0}({1})",
                    new Object[] {"01", "invalid length"},
            "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020412);
        }
        if (m_CltSec.getInVarXdim(revIdx) > 1 && !arrayInnerCall ) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        switch (type) {
        case -63:
        case -95:
        case -79:
        case -91:
        case -75:
        case -59:
        case 1:
            byteFlg = 0;
            break;
        // Falls through to -111 after clearing m_batchType3. Both store raw bytes instead of
        // converting to a String.
        case -109:
            m_batchType3 = false;
        case -111:
            byteFlg = 1;
            break;
        default:
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        // Applied before the null check, so it holds for null input too.
        if (type == 1)
            m_CltSec.setInVarSQLcod(revIdx, (short)193);
        if (x == null) {
            m_batchType2[revIdx-1] = true;
            m_Param[revIdx-1] = null;
            m_ParamFlg[revIdx-1] = true;
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setAsciiStream]");
            return;
        }

        // Type 1 and length 0 never read the stream. A non-null stream then stores an empty array.
        if (   (length != 0 && type != 1)) {
            try {
                int byteOffset=0;
                int byteValue=0;
                int offset=0;
                int dataLeft = length;
                int readLen = length;
                byte[] tmpData = null;
                byte[] value;
                PrdbDataStream dataStream = null;
                boolean locatorAccess = false;
                try {
                    if (x instanceof PrdbDataStream && m_Con != null && m_Con.m_LocatorAccess) {
                        dataStream = (PrdbDataStream)x;
                        if (dataStream.m_LocatorAccess) {
                            locatorAccess = true;
                            // Set only for the read and reset in the finally block, so it is
                            // cleared even when a read throws IOException.
                            dataStream.m_InnerCall = true;
                        }
                    }
                    if (locatorAccess) {
                        // With locator access the server-side length caps the read, not
                        // available().
                        if (readLen > ((PrdbDataStream)x).m_SrvRealLen)
                            readLen = ((PrdbDataStream)x).m_SrvRealLen;
                    } else {
                        if (readLen > x.available())
                            readLen = x.available();
                    }
                    // Decided from the capped first-read size, not from the final byte count.
                    if (readLen > 32000)
                        m_batchType2[revIdx-1] = false;
                    else
                        m_batchType2[revIdx-1] = true;
                    byte[] firstRead = new byte[readLen];
                    byteOffset = x.read(firstRead, 0, readLen);
                    if (byteOffset != -1) {
                        // available() may under-report, even to 0, so a single-byte probe decides
                        // whether more data exists beyond the first read.
                        if (byteOffset < length)
                            byteValue = x.read();
                        else
                            byteValue = -1;
                        offset = byteOffset;
                    } else {
                        byteValue = -1;
                    }
                    if (byteValue != -1) {
                        // more data than first read: fill up to the requested length
                        byteOffset++;
                        dataLeft = length - byteOffset;
                        tmpData = new byte[length];
                        System.arraycopy(firstRead, 0, tmpData, 0, offset);
                        Object lp = null;
                        tmpData[offset] = (byte)byteValue;
                        // Stops at end of stream (-1) or once length bytes are in; a read of 0
                        // just loops again. Example: length 100 with 40 available reads 40, probes
                        // 1 (41), then asks for the other 59 at offset 41.
                        while (offset >= 0 && byteOffset < length) {
                            offset = x.read(tmpData, byteOffset, dataLeft);
                            if (offset > 0) {
                                byteOffset+= offset;
                                dataLeft-= offset;
                            }
                        }
                    } else {
                        // Single-read case: the value is whatever the first read returned. If that
                        // read hit end of stream at once, byteOffset is 0 and an empty array is
                        // stored.
                        byteOffset = offset;
                        length = readLen;
                        tmpData = firstRead;
                    }
                } finally {
                    if (dataStream != null)
                        dataStream.m_InnerCall = false;
                }
                // A stream that ends early yields a shorter value. Example: length 100 but only 70
                // bytes gives a 70-byte value.
                if (byteOffset < length) {
                    value = new byte[byteOffset];
                    System.arraycopy(tmpData, 0, value, 0, byteOffset);
                } else
                    value = tmpData;
                if (byteFlg!=0) {
                    m_Param[revIdx-1] = value;
                    m_ParamFlg[revIdx-1] = true;
                } else {
                    // Character targets go through setString with the platform default charset,
                    // and the unmapped parameterIndex is passed on.
                    setString(parameterIndex, new String(value));
                }
            } catch (IOException e) {
                String msg = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream"+"[PrdbPreparedStatement.setAsciiStream]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020004);
            }
        } else {
            m_Param[revIdx-1] = new byte[0];
            m_ParamFlg[revIdx-1] = true;
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setAsciiStream]");
    }

    /**
     * Always throws KFPJ20009-E after tracing, and nothing is bound.
     */
    public synchronized void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        int revIdx = -1;
        int type = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setUnicodeStream]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setUnicodeStream]",
                    "parameterIndex="+parameterIndex,
                    "x="+x,
                    "length="+length);
        String msg = "KFPJ20009-E Not support method,method=PreparedStatement.setUnicodeStream(int, InputStream, int)"+"[PrdbPreparedStatement.setUnicodeStream]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
    }


	public synchronized void setBinaryStream(int parameterIndex, InputStream x, int length)
													throws SQLException {
		PrdbDataStream psx=null;	//データストリーム用
		boolean is_data_stream = false;
		//パラメータ変数定義
		int idx = parameterIndex;

		/* start method trace */
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace(
				"[PrdbPreparedStatement.setBinaryStream]");
		}
		/* start tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(10,
				"[PrdbPreparedStatement.setBinaryStream]",
				"parameterIndex="+parameterIndex,
				"x="+x,
				"length="+length);
		}

		//Connectionがクローズされていたらエラーとする
		try{
			// A missing connection raises NullPointerException here, which is reported as closed.
			if(m_Con.m_IsClosed){
				throw super.generateClosedSQLException(
					"[PrdbPreparedStatement.setBinaryStream]");
			}
		}catch(NullPointerException e){
			//nullの場合はCloseされていることにする
			throw super.generateClosedSQLException(
				"[PrdbPreparedStatement.setBinaryStream]");
		}

			// ストアドプロシージャのOUTパラメータはsetXXX呼出し不可
			// CALLの場合はINパラメータ用のインデックスに変換する

			if( m_CallFlg ){
				try{
					// In a CALL, the 1-based index is mapped to an IN-parameter index. An index
					// outside the list, or a null list, is reported as KFPJ20413-E. A mapped value
					// of 0 marks an OUT parameter.
					idx = m_InParamList[parameterIndex-1]; //インデックスの変換 
				}catch(Exception ee){
					//エラーをスロー（ KFPJ20413-E)
					String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
						+ "[PrdbPreparedStatement.setBinaryStream]";

					// トレースに出力
					m_PublicTrace.traceOutPut();

					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020413
					);
				}

				if( idx == 0 ){
					//エラーをスロー ( KFPJ20509-E)
					String est = JdbMakeMsg.getMsg(
						"KFPJ20509-E Unable to use this method for parameter," +
						" index={0}, parameter={1}",
						new Object[]{new Integer(parameterIndex),"OUT"},
						"[PrdbPreparedStatement.setBinaryStream]");	
			
					// トレースに出力
					m_PublicTrace.traceOutPut();
			
					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020509
					);
				}
			}

			//	Setメソッドが対応しているパラメータタイプか
			//  対応している場合 -> 何もしない
			//  対応していない場合 -> Exception     KFPJ20432-E

		byte type;		//IN変数タイプ
		try{
			// Outside a CALL, index 0 becomes -1 here and is reported as KFPJ20413-E, the same as
			// an index that is too large.
			type = m_InType[idx-1];		//IN変数タイプ 取得

		}catch(ArrayIndexOutOfBoundsException e){
			//エラーをスロー ( KFPJ20413-E)
			String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setBinaryStream]";

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020413
			);
		}catch(NullPointerException e){
			//エラーをスロー ( KFPJ20413-E)
			String est = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setBinaryStream]";

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020413
			);
		}
		//配列型の場合は対応していないエラーをスローする
		if(m_CltSec.getInVarXdim(idx )>1 && !arrayInnerCall ){
			//エラーをスロー ( KFPJ20432-E)
			String est = JdbMakeMsg.getMsg(
				"KFPJ20432-E Not support this parameter type," + 
				"type={0},index={1}",
			new Object[]{JdbSQLTypes.getNativeSQLTypeName(type),
										  new Integer(parameterIndex)},
			"[PrdbPreparedStatement.setBinaryStream]");

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020432
			);
		}
		// CHAR and VARBLOB are accepted unchanged. BLOB also clears the type-3 batch flag.
		switch(type){
		case 	1:		//CHAR型
		case 	-111:	// VARBLOB型
			break;
		case	-109:	// BLOB型
			m_batchType3 = false;
			break;
		default:
			//対応していないタイプ (KFPJ20432-E）
			String est = JdbMakeMsg.getMsg(
				"KFPJ20432-E Not support this parameter type," + 
				"type={0},index={1}",
			new Object[]{JdbSQLTypes.getNativeSQLTypeName(type),
										  new Integer(parameterIndex)},
			"[PrdbPreparedStatement.setBinaryStream]");

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020432
			);					
		}

		// The length is checked only after the type, so a type error is reported first.
		if(length<0){
			//invalid length errorを返却
			String est = JdbMakeMsg.getMsg(
				"KFPJ20412-E Invalid parameter,code={0}({1})",
					new Object[]{"01","invalid length"},
					"[PrdbPreparedStatement.setBinaryStream]");	

			// トレースに出力
			m_PublicTrace.traceOutPut();

			// 例外スロー
			throw JdbMakeException.generateSQLException(
				est,
				"R2400",
				-1020412
			);
		}

		//CHAR型の場合はSQLコードを置き換える
		if(type == 1) {
			// This runs before the null check, so a null CHAR value also gets the replaced SQL
			// code.
			m_CltSec.setInVarSQLcod(idx, (short)193);
		}

		//ストリーム自体がnullの場合 → パラメータにnull設定
		if(x==null){

			// A null stream sets a null value and still counts the parameter as set.
			m_batchType2[idx-1] = true;
			m_Param[idx-1]=null;
			m_ParamFlg[idx-1]=true;

			/* end tracing */
			if(m_PublicTrace.m_JDBCTrace){
				m_PublicTrace.JDBCTraceStack(11,
					"[PrdbPreparedStatement.setBinaryStream]");
			}

			return;		
		}

		//長さ0以外かつCHAR型以外の場合 → ストリームから読み込む
		if( (length != 0)&&(type != 1) ){

				try { 
					int total_len = length;			//確保する全長
					int read_len = 0;				//読み込んだ長さの合計
					int req_len = length;
					int readable_len = length;		//有効長
					int read_cnt,read_len2,left_len;

					byte data[];

					try{
					// InputStreamがロケータアクセス中のPrdbDataStreamかどうかの判別
					int canl = 0;
					// For a locator-access data stream, the server's real length limits the read
					// instead of available(). m_InnerCall stays true only while reading and is
					// reset in finally.
					if (x instanceof PrdbDataStream && m_Con != null
													&& m_Con.m_LocatorAccess) {
						psx = (PrdbDataStream)x;
						if (psx.m_LocatorAccess == true) {
							canl = 1;
							psx.m_InnerCall=true;
						}
					}


					if( canl == 1 ){
						//有効な長さの算出 ⇒　リアル長 
						if(readable_len > psx.m_SrvRealLen){
							readable_len = psx.m_SrvRealLen;
						}
					}else{
						//有効な長さの算出 ⇒　実際のバッファ上の有効な長さ
						if(readable_len > x.available()){
							readable_len = x.available();
						}
					} 

					// Values over 32000 bytes clear the type-2 batch flag for this parameter.
					if( readable_len > 32000 ){
						m_batchType2[idx-1] = false;
					}else{
						m_batchType2[idx-1] = true;
					}


					byte buf[] = new byte[readable_len];		//有効長分用意する
					//データストリームの読み込み（最大readable_len読み込み）
					read_cnt = x.read(buf,0,readable_len);

					if( read_cnt != -1){
						// Fewer bytes than length may mean available() was small rather than the
						// stream being at its end. One more byte is read to check.
						if( read_cnt < length ){
							read_len2 = x.read(); //続きのデータがあるか1バイト読み込む
						}else{
							read_len2 = -1;
						}
						read_len = read_cnt;
					}else{
						read_len2 = -1;
					}
	
					if( read_len2 != -1){
						//続きのデータがある場合 → 指定長の配列に移して残りを読み込む

						read_len+=1;		//1バイト読み込んだ分を加算
						left_len = total_len - read_len;	//まだ読み込んでいないレングス

						// Example: length 100, 40 bytes read, probe byte found. The buffer grows
						// to 100, the probe goes at position 40, read_len becomes 41, and the loop
						// asks for the remaining 59 bytes.
						data = new byte[total_len];			//サイズを指定長分用意する

						// 読み込んだデータをコピー
						System.arraycopy(buf,0,data,0,read_cnt);

						byte work[] = null;
						data[read_cnt] = (byte)read_len2;
						//readした最後のバイトをセット

						while((read_cnt >= 0) && (read_len < total_len)){
							read_cnt = x.read(data,read_len,left_len); 
							if(read_cnt > 0){
								read_len += read_cnt;
								left_len -= read_cnt;
							}
						}

					}else{
					 	// There is no more data, so the buffer sized by the readable length is
					 	// used as is.
					 	total_len = readable_len;
						data = buf;
					}
					}finally{
						if(psx!=null)psx.m_InnerCall=false;
					}

					//読み込んだ長さが全長に満たない場合は縮小する
					byte param[];
					// If the stream ended early, the value is trimmed to the bytes actually read.
					// Example: 70 of 100 bytes gives a 70-byte value. A read of -1 at once gives
					// an empty value. Bytes beyond length are never read.
					if(read_len < total_len){
						param = new byte[read_len];
						System.arraycopy(data,0,param,0,read_len);
					}else{
						param = data;
					}

					//データセット。
					m_Param[idx-1]=param;
					m_ParamFlg[idx-1]=true;

				}catch(IOException e){
					//エラーをスロー ( KFPJ20004-E)
					String est = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream"
						+ "[PrdbPreparedStatement.setBinaryStream]";

					// トレースに出力
					m_PublicTrace.traceOutPut();

					// 例外スロー
					throw JdbMakeException.generateSQLException(
						est,
						"R2400",
						-1020004
					);
				}
		// 長さ0またはCHAR型の場合
		}else{
			//長さゼロのbyte配列を設定(nullではない)
			byte data[] = new byte[0];
			m_Param[idx-1]=data;
			m_ParamFlg[idx-1]=true;
		}


		/* end tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(11,
				"[PrdbPreparedStatement.setBinaryStream]");
		}
	}


	public synchronized void clearParameters() throws SQLException{
		/* start method trace */
		if (JdbRas.m_MethodTrace){
			JdbRas.methodTrace(
				"[PrdbPreparedStatement.clearParameters]");
		}
		/* start tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(10,
				"[PrdbPreparedStatement.clearParameters]");
		}
		//Connectionがクローズされていたらエラーとする
		try{
			if(m_Con.m_IsClosed){
				throw super.generateClosedSQLException(
					"[PrdbPreparedStatement.clearParameters]");
			}
		}catch(NullPointerException e){
			//nullの場合はCloseされていることにする
			throw super.generateClosedSQLException(
				"[PrdbPreparedStatement.clearParameters]");
		}

			//ここで配列をnullで埋める。
			if(m_PrmCnt>0){
				// パラメータ値をnull、フラグをfalseで埋める
				Arrays.fill(m_Param , null);
				Arrays.fill(m_ParamFlg , false);
			}

		// This runs even when there are no parameters. The batch type flags are not reset.
		m_Batch1stFlg = false;

		/* end tracing */
		if(m_PublicTrace.m_JDBCTrace){
			m_PublicTrace.JDBCTraceStack(11,
				"[PrdbPreparedStatement.clearParameters]");
		}
	}

	/**
	 * <code>Object</code>を事前定義されたSQLの型に変換します。
	 *
	 * @param parameterIndex
	 *            1から始まるパラメタのインデックス
	 * @param x
	 *            パラメタ値となるオブジェクト
	 * @param targetSqlType
	 *            sendするときのSQL型,<code>java.sql.Types</code>で定義してある。
	 * @param scale
	 *            DECIMALもしくはNUMERICタイプのスケール
	 * @exception SQLException
	 *                 オブジェクトをtargetSqlTypeに変換できない場合やDBアクセスエラーの場合
	 */
	@Override
	synchronized public void setObject(int parameterIndex, Object x,
			int targetSqlType, int scale) throws SQLException {
		// idx is the position in the IN-parameter tables. It equals parameterIndex unless the
		// call-statement mapping below replaces it. Every typed setter called later still gets the
		// caller's parameterIndex, not idx.
		int idx = parameterIndex;
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbPreparedStatement.setObject(1)]");
		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
					10,
					"[PrdbPreparedStatement.setObject(1)]",
					"parameterIndex=" + parameterIndex,
					"x=" + x,
					"targetSqlType=" + targetSqlType,
					"scale=" + scale);
		// A NullPointerException here, for example a null m_Con, is reported as a closed statement
		// rather than escaping as a runtime exception.
		try {
			if (m_Con.m_IsClosed) {
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setObject(1)]");
			}
		} catch (NullPointerException e) {
			throw super
					.generateClosedSQLException("[PrdbPreparedStatement.setObject(1)]");
		}

		// With m_CallFlg, statement indexes and IN-parameter positions can differ, so the index is
		// translated before any table lookup.
		if (m_CallFlg) {
			try {
				// Any failure here, such as a null list, index 0, a negative index or one past the
				// end, is reported as KFPJ20413. With m_CallFlg set, an out-of-range index never
				// reaches the m_InType lookup.
				idx = m_InParamList[parameterIndex - 1];
			} catch (Exception e) {
				String msg = "KFPJ20413-E Invalid parameter index,index="
						+ parameterIndex
						+ "[PrdbPreparedStatement.setObject(1)]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020413);
			}

			// A mapped value of 0 means the parameter has no input slot, so no value may be set on
			// it through this method.
			if (idx == 0) {
				String msg = JdbMakeMsg.getMsg(
						"KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
						new Object[] { new Integer(parameterIndex), "OUT" },
						"[PrdbPreparedStatement.setObject(1)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020509);
			}
		}

		// Looking up inType also checks the index. Without m_CallFlg, parameterIndex 0 or less
		// gives a negative array index and ends up as KFPJ20413 too.
		byte inType;
		try {
			inType = this.m_InType[idx - 1];
		} catch (java.lang.ArrayIndexOutOfBoundsException e0) {
			String msg = "KFPJ20413-E Invalid parameter index,index="
					+ parameterIndex
					+ "[PrdbPreparedStatement.setObject(1)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		} catch (java.lang.NullPointerException e1) {
			String msg = "KFPJ20413-E Invalid parameter index,index="
					+ parameterIndex
					+ "[PrdbPreparedStatement.setObject(1)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}
		// A null value is delegated to setNull with the requested SQL type. This happens after the
		// index checks, so a bad index still fails first.
		if (x == null) {
			setNull(parameterIndex, targetSqlType);
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.setObject(1)]");
			return;
		}

		// The object's type code is derived together with the target type. Every branch below
		// dispatches on this code, not on x's class.
		int objParaType = getObjectParameterType(x, targetSqlType);
		// For an IN parameter with a dimension above 1, the element type decides the code. A
		// byte[] is classified like a Byte (0) and a byte[][] like a byte[] (9), so
		// check_setObject validates the element conversion.
		if (this.m_CltSec.getInVarXdim(idx) > 1) {
			if (x instanceof byte[]) {
				objParaType = 0;
			} else if (x instanceof byte[][]) {
				objParaType = 9;
			}
		}
		// A result of 0 means the object/SQL-type pair is not allowed. The check runs before any
		// cast, so the casts in the branches below rely on it and on the type code.
		if (JdbSQLTypes.check_setObject(objParaType, targetSqlType) == 0) {
			String msg = JdbMakeMsg.getMsg(
					"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
					new Object[] {
							getObjectParameterName(x, objParaType),
							getSQLTypeName(targetSqlType) },
					"[PrdbPreparedStatement.setObject(1)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
		}
		// java.sql.Array values always go to setArray once the pair check passes. The ARRAY case
		// in the switch below only rejects non-Array objects asked to be sent as ARRAY.
		if (x instanceof Array) {
			setArray(parameterIndex, (Array) x);
		} else {
			// Three outcomes depend on the dimension and on whether x is a Java array. A dimension
			// above 1 with an array object takes the array path. A dimension above 1 with a scalar
			// object is rejected. A dimension of 1 with an array object is rejected.
			int xdim = this.m_CltSec.getInVarXdim(idx);
			// The array path hands over both parameterIndex and the native inType, and returns at
			// once.
			if (getObjectParameterTypeArray(x, xdim) && xdim > 1) {
				setObjectArrayInner(parameterIndex, x, targetSqlType, inType,
						objParaType, scale);
				return;
			} else if (xdim > 1) {
				// The message names the native parameter type from inType, not the JDBC
				// targetSqlType, because the dimension comes from the parameter definition.
				String msg = JdbMakeMsg
						.getMsg(
								"KFPJ20432-E Not support this parameter type,type={0},index={1}",
								new Object[] {
										JdbSQLTypes
												.getNativeSQLTypeName(inType),
										new Integer(parameterIndex) },
								"[PrdbPreparedStatement.setObject(1)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020432);
			} else if (getObjectParameterTypeArray(x, 1)) {
				// The message shows the Java class name of x instead of getObjectParameterName.
				String msg = JdbMakeMsg
						.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { x.getClass().getName(),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
				throw JdbMakeException.generateSQLException(msg, "R2400",
						-1020417);
			} else {
				// The case labels are the numeric java.sql.Types values named in the trailing
				// comments. Any value without a case falls to the default conversion error.
				switch (targetSqlType) {
				// TIMESTAMP accepts a String (8), a java.sql.Date (10) or a Timestamp (12). A Date
				// is widened through its millisecond value.
				case 93: { // Types.TIMESTAMP
					try {
						switch (objParaType) {
						case 8:
							// The string is trimmed first, so surrounding blanks do not make
							// Timestamp.valueOf reject an otherwise valid literal.
							setTimestamp(parameterIndex, Timestamp
									.valueOf(((String) x).trim()));
							break;
						case 10:
							setTimestamp(parameterIndex, new Timestamp(
									((Date) x).getTime()));
							break;
						case 12:
							setTimestamp(parameterIndex, (Timestamp) x);
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				}
				// TIME accepts a String (8), a Time (11) or a Timestamp (12). Time.valueOf rejects
				// a malformed string with IllegalArgumentException, which is mapped to KFPJ20431.
				case 92: // Types.TIME :
					try {
						switch (objParaType) {
						case 8:
							setTime(parameterIndex, Time.valueOf(((String) x)
									.trim()));
							break;
						case 11:
							setTime(parameterIndex, (Time) x);
							break;
						case 12:
							// The Time is built from the Timestamp's full millisecond value, so
							// the result still carries the date part internally.
							setTime(parameterIndex, new Time(
									((java.sql.Timestamp) x).getTime()));
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				// DATE accepts a String (8), a Date (10) or a Timestamp (12). The trimmed string
				// goes through Date.valueOf, whose IllegalArgumentException becomes KFPJ20431.
				case 91: // Types.DATE :
					try {
						switch (objParaType) {
						case 8:
							setDate(parameterIndex, Date.valueOf(((String) x)
									.trim()));
							break;
						case 10:
							setDate(parameterIndex, (Date) x);
							break;
						case 12:
							// The Date is built from the Timestamp's full millisecond value, so
							// the time of day is not cut off here.
							setDate(parameterIndex, new Date(
									((java.sql.Timestamp) x).getTime()));
							break;
						default:
							String msg = JdbMakeMsg
									.getMsg(
											"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
											new Object[] {
													getObjectParameterName(x,
															objParaType),
													getSQLTypeName(targetSqlType) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020417);
						}
					} catch (IllegalArgumentException e) {
						String msg = JdbMakeMsg
								.getMsg(
										"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] {
												getSQLTypeName(targetSqlType),
												new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020431);
					}
					break;
				// CLOB, ARRAY, REF and STRUCT are always refused with KFPJ20410, whatever the
				// object.
				case 2005: // Types.CLOB :
					// msg is declared in this case, and the later cases of the same switch assign
					// it without declaring it. Moving or removing this declaration breaks every
					// later case.
					String msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.CLOB"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2003: // Types.ARRAY:
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.ARRAY"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2006: // Types.REF :
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.REF"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);
				case 2002: // Types.STRUCT :
					msg = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.STRUCT"
							+ "[PrdbPreparedStatement.setObject(1)]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020410);

				// BLOB accepts only a java.sql.Blob (19). Byte arrays are not converted to BLOB
				// here.
				case 2004: // Types.BLOB:
					switch (objParaType) {
					case 19:
						setBlob(parameterIndex, (Blob) x);
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// LONGVARCHAR, CHAR and VARCHAR take a string form of the value. Numeric codes 0
				// to 5 use the wrapper's toString, and BigDecimal (6) goes through
				// JdbBigDecimalUtility.toPrdbString.
				case -1: // Types.LONGVARCHAR:
				case 1: // Types.CHAR:
				case 12: // Types.VARCHAR:
					switch (objParaType) {
					case 0	:
						setString(parameterIndex, ((java.lang.Byte) x).toString());
						break;
					case 1:
						setString(parameterIndex, ((java.lang.Short) x)
								.toString());
						break;
					case 2:
						setString(parameterIndex, ((java.lang.Integer) x).toString());
						break;
					case 3:
						setString(parameterIndex, ((java.lang.Long) x).toString());
						break;
					case 4:
						setString(parameterIndex, ((java.lang.Float) x).toString());
						break;
					case 5:
						setString(parameterIndex, ((java.lang.Double) x).toString());
						break;
					case 6:
						setString(parameterIndex, JdbBigDecimalUtility
								.toPrdbString((java.math.BigDecimal) x));
						break;

					// Codes 7 to 12 share one label and are dispatched again below. A code in this
					// group without an inner case sets nothing and does not fail.
					case 8:
					case 7:
					case 9:
					case 10:
					case 11:
					case 12:
						switch (objParaType) {
						case 9:
							// The bytes are decoded with the platform default charset, so the
							// resulting string depends on the JVM's default encoding.
							setString(parameterIndex, new String((byte[]) x));
							break;
						case 8:
							setString(parameterIndex, (String) x);
							break;
						// Boolean is sent as the characters "1" and "0", not "true" and "false".
						case 7:
							if (((Boolean) x).booleanValue()) {
								setString(parameterIndex, "1");
							} else {
								setString(parameterIndex, "0");
							}
							break;
						case 11:
							setString(parameterIndex, ((Time) x).toString());
							break;
						case 10:
							// Date and Timestamp go through JdbConvert with a null second
							// argument, not through toString. Only Time uses its own toString.
							setString(parameterIndex, JdbConvert.convertDate(
									(Date) x, null));
							break;
						case 12:
							setString(parameterIndex, JdbConvert.
								convertTimestamp((Timestamp) x, null));
							break;
						}
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// For BIT, each numeric code maps to false only when the value is zero. The
				// boolean is set once after the inner switch, so every non-error case must assign
				// b.
				case -7: // Types.BIT:
					boolean b;
					switch (objParaType) {
					case 0:
						b = ((Byte) x).byteValue() != 0;
						break;

					case 1:
						b = ((Short) x).shortValue() != 0;
						break;
					case 2:
						b = ((Integer) x).intValue() != 0;
						break;
					case 3:
						b = ((Long) x).longValue() != 0;
						break;
					case 4:
						b = ((Float) x).floatValue() != 0;
						break;
					case 5:
						b = ((Double) x).doubleValue() != 0;
						break;
					case 6:
						b = !(((BigDecimal) x).equals(JdbConst.DEC_ZERO));
						break;
					case 7:
						b = ((Boolean) x).booleanValue();
						break;

					case 8:
						// Boolean's string constructor gives true only for "true", ignoring case.
						// Any other text, including "1", gives false without an error.
						b = new Boolean(((String) x).trim()).booleanValue();
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					setBoolean(parameterIndex, b);
					break;
				// Type values 2 and 3 (NUMERIC and DECIMAL) build a BigDecimal. Integer codes 0 to
				// 3 go through toString, so the value is exact. The scale argument is not applied
				// in these branches.
				case 2:
				case 3:
					switch (objParaType) {
					case	0:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Byte) x).toString()));
						break;
					case 1:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Short) x).toString()));
						break;
					case 2:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Integer) x).toString()));
						break;
					case 3:
						setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Long) x).toString()));
						break;
					// Float and Double also go through toString. For example, 0.1f becomes
					// BigDecimal "0.1", not the binary expansion of the float. NaN and Infinity
					// produce strings that BigDecimal rejects with NumberFormatException, reported
					// as KFPJ20431.
					case 4:
						try {
							setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Float) x).toString()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					case 5:
						try {
							setBigDecimal(parameterIndex, new java.math.BigDecimal(
								((java.lang.Double) x).toString()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;

					case 6:
						setBigDecimal(parameterIndex, (java.math.BigDecimal) x);
						break;
					// Boolean maps to BigDecimal 1 or 0.
					case 7:
						if (((Boolean) x).booleanValue()) {
							setBigDecimal(parameterIndex,
									new java.math.BigDecimal(1));
						} else {
							setBigDecimal(parameterIndex,
									new java.math.BigDecimal(0));
						}
						break;
					case 8:
						// The string is trimmed, then parsed. A parse failure is reported as
						// KFPJ20431, the same as an out-of-range value.
						try {
							setBigDecimal(parameterIndex, new BigDecimal(
								((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// REAL converts every numeric code with floatValue. Unlike the integer targets
				// below, there is no range check in this case.
				case 7: // Types.REAL :
					switch (objParaType) {
					case	0:
						setFloat(parameterIndex, ((java.lang.Byte) x)
								.floatValue());
						break;
					case	1:
						setFloat(parameterIndex, ((java.lang.Short) x)
								.floatValue());
						break;
					case	2:
						setFloat(parameterIndex, ((java.lang.Integer) x)
								.floatValue());
						break;
					case	3:
						setFloat(parameterIndex, ((java.lang.Long) x)
								.floatValue());
						break;
					case	4:
						setFloat(parameterIndex, ((java.lang.Float) x)
								.floatValue());
						break;
					case	5:
						setFloat(parameterIndex, ((java.lang.Double) x)
								.floatValue());
						break;
					case	6:
						setFloat(parameterIndex, ((BigDecimal) x).floatValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setFloat(parameterIndex, 1f);
						} else {
							setFloat(parameterIndex, 0f);
						}
						break;
					case	8:
						try {
							// This string is not trimmed, but Float.parseFloat already ignores
							// leading and trailing whitespace. Unparsable text is reported as
							// KFPJ20431.
							setFloat(parameterIndex, Float.parseFloat((String)x));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// FLOAT and DOUBLE both go to setDouble. Every numeric code converts with
				// doubleValue, and Boolean maps to 1.0 or 0.0.
				case 6: // Types.FLOAT:
				case 8:// Types.DOUBLE:
					switch (objParaType) {
					case 0:
						setDouble(parameterIndex, ((java.lang.Byte) x)
								.doubleValue());
						break;
					case 1:
						setDouble(parameterIndex, ((java.lang.Short) x)
								.doubleValue());
						break;
					case 2:
						setDouble(parameterIndex, ((java.lang.Integer) x)
								.doubleValue());
						break;
					case 3:
						setDouble(parameterIndex, ((java.lang.Long) x)
								.doubleValue());
						break;
					case 4:
						setDouble(parameterIndex, ((java.lang.Float) x)
								.doubleValue());
						break;
					case 5:
						setDouble(parameterIndex, ((java.lang.Double) x)
								.doubleValue());
						break;
					case 6:
						setDouble(parameterIndex, ((BigDecimal) x).doubleValue());
						break;
					case 7:
						if (((Boolean) x).booleanValue()) {
							setDouble(parameterIndex, 1.0d);
						} else {
							setDouble(parameterIndex, 0.0d);
						}
						break;
					case 8:
						try {
							// Double.parseDouble also ignores surrounding whitespace. Unparsable
							// text is reported as KFPJ20431.
							setDouble(parameterIndex, Double.parseDouble((String)x));	
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// SMALLINT checks the range before narrowing, because shortValue wraps silently.
				// For example, Integer 40000 would become -25536.
				case 5: // Types.SMALLINT :
					switch (objParaType) {
					case	0:
						setShort(parameterIndex, ((java.lang.Byte) x).shortValue());
						break;
					case	1:
						setShort(parameterIndex, ((java.lang.Short) x).shortValue());
						break;
					case	2:
						if (((Integer) x).intValue() > Short.MAX_VALUE
								|| ((Integer) x).intValue() < Short.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Integer) x)
								.shortValue());
						break;
					case	3:
						if (((Long) x).longValue() > Short.MAX_VALUE
								|| ((Long) x).longValue() < Short.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Long) x)
								.shortValue());
						break;
					// NaN must be tested explicitly, because every comparison with NaN is false
					// and NaN would otherwise pass both bounds. Values in range lose their
					// fraction toward zero, so 3.9 is sent as 3.
					case	4:
						if (((Float) x).floatValue() > Short.MAX_VALUE
								|| ((Float) x).floatValue() < Short.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Float) x)
								.shortValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Short.MAX_VALUE
								|| ((Double) x).doubleValue() < Short.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((java.lang.Double) x)
								.shortValue());
						break;
					case	6:
						// BigDecimal.compareTo returns -1, 0 or 1, so testing for exactly 1 and -1
						// means above the maximum and below the minimum. The fraction is then
						// dropped by shortValue.
						if (((BigDecimal) x).compareTo(JdbConst.DEC_SHORT_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_SHORT_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setShort(parameterIndex, ((BigDecimal) x).shortValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setShort(parameterIndex, (short) 1);
						} else {
							setShort(parameterIndex, (short) 0);
						}
						break;
					case	8:
						try {
							// Short.parseShort does its own range check. For example, "40000"
							// throws NumberFormatException and is reported as KFPJ20431.
							setShort(parameterIndex,
									Short.parseShort(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// INTEGER uses the same pattern as SMALLINT. Byte, Short and Integer always fit.
				// Long, Float, Double and BigDecimal are range-checked before intValue narrows
				// them, and Float and Double are also checked for NaN.
				case 4: // Types.INTEGER:
					switch (objParaType) {
					case	0:
						setInt(parameterIndex, ((java.lang.Byte) x).intValue());
						break;
	
					case	1:
						setInt(parameterIndex, ((java.lang.Short) x).intValue());
						break;
					case	2:
						setInt(parameterIndex, ((java.lang.Integer) x).intValue());
						break;
					case	3:
						if (((Long) x).longValue() > Integer.MAX_VALUE
								|| ((Long) x).longValue() < Integer.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Long) x).intValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Integer.MAX_VALUE
								|| ((Float) x).floatValue() < Integer.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Float) x).intValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Integer.MAX_VALUE
								|| ((Double) x).doubleValue() < Integer.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((java.lang.Double) x).intValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_INT_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_INT_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setInt(parameterIndex, ((BigDecimal) x).intValue());
						break;
	
					case	7:
						if (((Boolean) x).booleanValue()) {
							setInt(parameterIndex, 1);
						} else {
							setInt(parameterIndex, 0);
						}
						break;
	
					case	8:
						try {
							// Integer.parseInt rejects out-of-range text such as "3000000000" with
							// NumberFormatException, reported as KFPJ20431.
							setInt(parameterIndex, Integer.parseInt(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;

				// BIGINT takes Byte, Short, Integer and Long unchanged. Float, Double and
				// BigDecimal are range-checked against long, and Float and Double are also checked
				// for NaN, before longValue narrows them.
				case -5: // Types.BIGINT:
					switch (objParaType) {
					case	0:
						setLong(parameterIndex, ((java.lang.Byte) x).longValue());
						break;
					case	1:
						setLong(parameterIndex, ((java.lang.Short) x).longValue());
						break;
					case	2:
						setLong(parameterIndex, ((java.lang.Integer) x).longValue());
						break;
					case	3:
						setLong(parameterIndex, ((java.lang.Long) x).longValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Long.MAX_VALUE
								|| ((Float) x).floatValue() < Long.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((java.lang.Float) x).longValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Long.MAX_VALUE
								|| ((Double) x).doubleValue() < Long.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((java.lang.Double) x).longValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_LONG_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_LONG_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setLong(parameterIndex, ((BigDecimal) x).longValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setLong(parameterIndex, (long) 1);
						} else {
							setLong(parameterIndex, (long) 0);
						}
						break;
					case	8:
						try {
							// Long.valueOf rejects unparsable or out-of-range text with
							// NumberFormatException, reported as KFPJ20431.
							setLong(parameterIndex,
									Long.valueOf(((String) x).trim()).longValue());
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				// TINYINT range-checks every code wider than a byte, because byteValue wraps
				// silently. For example, Integer 200 would become -56.
				case -6: // Types.TINYINT:
					switch (objParaType) {
					case	0:
						setByte(parameterIndex, ((java.lang.Byte) x).byteValue());
						break;
					case	1:
						if (((Short) x).shortValue() > Byte.MAX_VALUE
								|| ((Short) x).shortValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Short) x).byteValue());
						break;
					case	2:
						if (((Integer) x).intValue() > Byte.MAX_VALUE
								|| ((Integer) x).intValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Integer) x)
								.byteValue());
						break;
					case	3:
						if (((Long) x).longValue() > Byte.MAX_VALUE
								|| ((Long) x).longValue() < Byte.MIN_VALUE) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Long) x).byteValue());
						break;
					case	4:
						if (((Float) x).floatValue() > Byte.MAX_VALUE
								|| ((Float) x).floatValue() < Byte.MIN_VALUE
								|| ((Float) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((java.lang.Float) x).byteValue());
						break;
					case	5:
						if (((Double) x).doubleValue() > Byte.MAX_VALUE
								|| ((Double) x).doubleValue() < Byte.MIN_VALUE
								|| ((Double) x).isNaN()) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((Double) x).byteValue());
						break;
					case	6:
						if (((BigDecimal) x).compareTo(JdbConst.DEC_BYTE_MAX) == 1
								|| ((BigDecimal) x).compareTo(JdbConst.DEC_BYTE_MIN) == -1) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						setByte(parameterIndex, ((BigDecimal) x).byteValue());
						break;
					case	7:
						if (((Boolean) x).booleanValue()) {
							setByte(parameterIndex, (byte) 1);
						} else {
							setByte(parameterIndex, (byte) 0);
						}
						break;
					case	8:
						try {
							// Byte.valueOf throws NumberFormatException for text outside -128 to
							// 127, such as "200". The returned Byte is unboxed for setByte.
							setByte(parameterIndex, Byte.valueOf(((String) x).trim()));
						} catch (NumberFormatException e) {
							msg = JdbMakeMsg
									.getMsg(
											"KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
											new Object[] {
													getSQLTypeName(targetSqlType),
													new Integer(parameterIndex) },
											"[PrdbPreparedStatement.setObject(1)]");
							m_PublicTrace.traceOutPut();
							throw JdbMakeException.generateSQLException(msg,
									"R2400", -1020431);
						}
						break;
					default:
						msg = JdbMakeMsg.getMsg(
								"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x,
										objParaType),
										getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
	
				// LONGVARBINARY, VARBINARY and BINARY accept a String, a byte[] or a Blob. A Blob
				// goes to setBlob even though a binary type was requested.
				case -4: // Types.LONGVARBINARY:
				case -3: // Types.VARBINARY:
				case -2: // Types.BINARY:
					switch (objParaType) {
					case 8:
					case 9:
						switch (objParaType) {
						case 9:
							byte[] bb = (byte[]) x;
							setBytes(parameterIndex, bb);
							break;
						case 8:
							// The string is encoded with the platform default charset, so the
							// bytes sent depend on the JVM's default encoding.
							setBytes(parameterIndex, ((String) x).getBytes());
							break;
						}
						break;
					case 19:
						Blob d = (Blob) x;
						setBlob(parameterIndex, d);
						break;
					default:
						msg = JdbMakeMsg
								.getMsg(
										"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
										new Object[] {
												getObjectParameterName(x,
														objParaType),
												getSQLTypeName(targetSqlType) },
										"[PrdbPreparedStatement.setObject(1)]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg,
								"R2400", -1020417);
					}
					break;
				default:
					msg = JdbMakeMsg
							.getMsg(
									"KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
									new Object[] {
											getObjectParameterName(x,
													objParaType),
											getSQLTypeName(targetSqlType) },
									"[PrdbPreparedStatement.setObject(1)]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400",
							-1020417);
				} 
			}
			// The exit trace is written only on the paths that reach the end. The early returns
			// above for null and array values handle tracing themselves or skip it.
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,
						"[PrdbPreparedStatement.setObject(1)]");
		}
	}

    public synchronized void setObject(int parameterIndex, Object x,
            int targetSqlType) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.setObject(2)]";

    	if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

    	if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME,
					"parameterIndex=" + parameterIndex,
					"x=" + x,
					"targetSqlType=" + targetSqlType);
        }
        try {
    		 // A null connection is reported the same way as a closed one.
    		 if (m_Con.m_IsClosed) throw
    		 super.generateClosedSQLException(TRACE_NAME);
        	}catch(NullPointerException np_exp){
    		 throw super.generateClosedSQLException(TRACE_NAME);
    	}
        setObject(parameterIndex, x, targetSqlType, 0);
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
    }

    public synchronized void setObject(int parameterIndex,
            Object x) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.setObject(3)]";
    	int paramIndx = parameterIndex;
    	if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

    	if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME,
					"parameterIndex=" + parameterIndex,
					"x=" + x);
        }
        try {
    		 if (m_Con.m_IsClosed) throw
    		 super.generateClosedSQLException(TRACE_NAME);
    	}catch(NullPointerException np_exp){
    		 throw super.generateClosedSQLException(TRACE_NAME);
    	}
        int       sqlType;
        // A null value carries no type, so it is bound as VARCHAR unless the array rule below
        // changes it.
        if (x == null) {
            sqlType = Types.VARCHAR;
        } else {
            sqlType = getObjectType(x);
        }
        
        // For call statements, m_InParamList maps the caller's index to an input-variable
        // position, and 0 marks an OUT-only parameter. An index outside the list is reported as
        // invalid.
        if (m_CallFlg) {
	        try{
		        	paramIndx = m_InParamList[parameterIndex - 1];
		        }
		        catch(Exception aiob){
		        	String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
		        		TRACE_NAME;
		        	m_PublicTrace.traceOutPut();
		        	throw JdbMakeException.generateSQLException(
							Msg, "R2400", -1020413);
		        }
		        if (paramIndx == 0) {
		        	Object[] msg_param = new Object[2];
		        	msg_param[0] = new Integer(parameterIndex);
		        	msg_param[1] = "OUT";
		    	String errmsg = JdbMakeMsg.getMsg(
		    		"KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
		    		msg_param, TRACE_NAME);
		    	m_PublicTrace.traceOutPut();
		        	throw JdbMakeException.generateSQLException(errmsg, "R2400", -1020509);
		        }
		}
		try{
			// array-bound input variables take byte arrays as TINYINT / VARBINARY
			if((m_CltSec.getInVarXdim(paramIndx)) > 1){
			if(x instanceof byte[]){
				sqlType = Types.TINYINT;
			}else if(x instanceof byte[][]){
				sqlType = Types.VARBINARY;
			}
			}
		}catch(ArrayIndexOutOfBoundsException aiob){
			String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					TRACE_NAME;
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(Msg,
					"R2400",
					-1020413);
		}catch(NullPointerException npe){
			String Msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					TRACE_NAME;
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(Msg,
					"R2400",
					-1020413);
		}
		
        setObject(parameterIndex, x, sqlType, 0);
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
    }

    public synchronized boolean execute() throws SQLException {
		final String TRACE_NAME = "[PrdbPreparedStatement.execute]";
		
		String stmtname = null;
		int    sectionno = 0;
		
		try {
		if(JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);
		
		if ((m_TraceOut) &&
					(!(m_InnerCall2 || m_InnerCall) || (m_TraceLevel > 4)) ) {
			if (!m_OtherSql && null != m_CltSec) {
				sectionno = m_CltSec.getSectionNo();
			}
			stmtname = "execute(1)";
			if (m_CallFlg) {
				stmtname = "super." + stmtname;
			}
			
			String m_param_data[] = new String[1];
			m_param_data[0] = "[SQL]=" + m_SQL;
			JdbMethodTrace.stackData(sectionno,
											m_ServerId,
											m_ObjectID,
											(byte) 1,
											stmtname,
											m_param_data);
		}

        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}
		
		try {
			if(m_Con.m_IsClosed) throw
				super.generateClosedSQLException(TRACE_NAME);
		}catch(NullPointerException np_exp){
			throw super.generateClosedSQLException(TRACE_NAME);
		}
		
		try {
			super.closeResultSet();
			// After execute(String) has run other SQL, or after an autocommit update has set
			// m_SQLStatus, m_SQL must be prepared again before its parameters are bound.
			if (m_OtherSql) {
				super.prepare(m_SQL);
				m_OtherSql = false;
				m_SQLStatus = false;
			}
			if (m_SQLStatus) {
				super.prepare(m_SQL);
				m_SQLStatus = false;
			}
			super.clearWarnings();
			m_UpdateCount = -1;
			
			//1st parameter check
			for (int i = 0; i < m_PrmCnt; i++) {
				// Every parameter from 1 to m_PrmCnt must be set. With zero parameters, the check
				// does nothing.
				if (!m_ParamFlg[i]) {
					String Msg = "KFPJ20411-E Not set parameter,index=" + (i+1) +
							TRACE_NAME;
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(Msg,
							"R2400",
							-1020411);
					}
				}
				
			if (m_IsQuery) {
				CltResultSet cltResultSet = m_CltSec.execQuery(m_Param, m_Request);
				// With open timing 'E' and m_Request 0, the cursor is opened inside execute, and
				// the transaction flag is set at once.
				if (m_Con.m_cursorOpenTiming == 'E' && m_Request == 0){
					cltResultSet.open();
					m_Con.setTransactionFlag();
				}
				m_ResultSet = new PrdbResultSet(cltResultSet, this, m_PublicTrace);
				m_UpdateCount = -1;
			}else{
				// Holding the connection lock keeps the update and the transaction flag together
				// with respect to other statements sharing the connection.
				synchronized(m_Con){	//Lock Connection
				m_UpdateCount = m_CltSec.execute(m_Param);
				m_Con.setTransactionFlag();
				}
				
				if(m_Con.m_DABexecuteSQLnochk == true){
					//AfterSQL Error Check on
					CltResultSetEmpty cltResultSet = new CltResultSetEmpty(m_Con.m_CltCon);
					m_ResultSet = new PrdbResultSet(cltResultSet, this, m_PublicTrace);
				}

				//if result=update and parentAutocommit
				if(m_Con.autocommit() == true){
					if(m_Con.m_ExHolderCursor == false){
						m_SQLStatus=true;
					}
				}
			}
		}
		catch (CltException cex) {
			String Msg = cex.getMessage() + TRACE_NAME;
			m_PublicTrace.traceOutPut();
			SQLException sqle = JdbMakeException.generateSQLException(Msg, cex, m_Con);
			m_Con.fatalErrorActionPerform(sqle);
			throw sqle;
		}
		
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, TRACE_NAME, "Return=" + m_IsQuery);
		}
		
		if ((m_TraceOut) &&
			(!(m_InnerCall2 || m_InnerCall) || (m_TraceLevel > 4)) ) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "Return=" + m_IsQuery;
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											stmtname,
											m_param_data);
		}
	     }catch(RuntimeException rte) {
			// Runtime exceptions are reported only from the outermost call, so nested calls do not
			// print them twice.
			if (!(m_InnerCall2 || m_InnerCall)) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
		return m_IsQuery;
    }

    public synchronized boolean execute(String sql) throws SQLException {
		final String TRACE_NAME = "[PrdbPreparedStatement.execute(2)]";
		m_OtherSql = false;
		try {
		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_TraceOut) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "sql=" + sql;
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"execute(2)",
										m_param_data);
			// m_InnerCall keeps the parent's trace from duplicating this entry, and it is reset in
			// the finally block.
			m_InnerCall = true;
		}

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME, "sql=" + sql);
		}
		try{
			// m_OtherSql becomes true even if the statement fails, so the next execute() or
			// executeBatch() prepares m_SQL again.
			super.execute(sql);
		}finally{
			   m_OtherSql = true;
			   m_InnerCall = false;
		}

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, TRACE_NAME, "Return=" + m_IsQuery);
		}

		if (m_TraceOut) {
			String m_param_data[] = new String[1];
			m_param_data[0] = "Return=" + m_IsQuery;
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										"execute(2)",
										m_param_data);
		}

	     }catch(RuntimeException rte) {
	     		JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			throw rte;
	     }
		return m_IsQuery;
    }

    public synchronized void addBatch() throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.addBatch]";

		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

		// With no parameters, the statement is queued as its SQL text. That path also clears
		// m_batchType, so the array path is never used for it.
		if (m_PrmCnt == 0) {
			try{
				m_InnerCall = true;
				addBatch(m_SQL);
			}finally{
				   m_InnerCall = false;
			}
		}
		else {
			try {
    			if (m_Con.m_IsClosed) throw
    			 super.generateClosedSQLException(TRACE_NAME);
			}catch(NullPointerException np_exp){
    			throw super.generateClosedSQLException(TRACE_NAME);
	    	}
			// Errors recorded by earlier setters block the entry. The SQL code of each flagged
			// input is reset, and only the first stored message is thrown.
			if ( m_ParamErrCnt > 0 ) {
				String Msg = null;
				for ( int i = 0 ; i < m_PrmCnt ; i++ ) {
					if (m_ParamErr[i]) {
						m_CltSec.resetInVarSQLcod(i+1);
						if ( Msg == null ) {
							Msg = m_ErrMsg[i];
						}
					}
				}
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
					Msg,
					"R2400",
					-1020431);
			}

			//1st parameter check
			if (!m_Batch1stFlg) {
				String Msg ;
				for ( int i = 0 ; i < m_PrmCnt ; i++ ) {
					if (!m_ParamFlg[i]) {
						if ( m_CallFlg ) {
							Msg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1) +
									TRACE_NAME;
						}
						else {
							Msg = "KFPJ20411-E Not set parameter,index=" + (i+1) +
									TRACE_NAME;
						}
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(Msg,
								"R2400",
								-1020411);
					}
				}
				m_Batch1stFlg = true;
			}
			// One input whose m_batchType2 flag is false turns off the array path for the whole
			// batch, and only clearBatch turns it back on.
			if (m_batchType) {
				for (int i = 0; i < m_PrmCnt; i++) {
					if (m_batchType2[i] == false) {
						m_batchType = false;
						break;
					}
				}
			}
			
			// The limit is checked before the increment, so m_BatchEntry never wraps past
			// Integer.MAX_VALUE.
			if (Integer.MAX_VALUE == m_BatchEntry) {
				String Msg = "KFPJ20309-E Number of registration exceeded max entry" + TRACE_NAME;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(Msg,
						"R2400",
						-1020309);
			}

			if (m_BatchParam == null) {
				m_BatchParam = new ArrayList(256);
			}

			// The parameter array is copied so that later setter calls do not alter this entry,
			// but the values themselves are shared. A NullPointerException means m_Param was never
			// allocated, which is reported as parameter 1 unset.
			Object[]       ParamTemp = new Object[m_PrmCnt];
			try {
				for (int i = 0; i<m_PrmCnt; i++) {
					ParamTemp[i] = m_Param[i];
				}
			} catch (NullPointerException e) {
				String Msg = "KFPJ20411-E Not set parameter,index=1" +
						TRACE_NAME;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(Msg,
						"R2400",
						-1020411);
			}
			m_BatchParam.add(ParamTemp);

			if (m_BatchFlg == null) {
				m_BatchFlg = new ArrayList(256);
			}
			// m_BatchFlg records the kind of every entry in order, across both addBatch forms.
			m_BatchFlg.add(JdbConst.BATCH_PREPARED_OBJ);

			m_BatchEntry++;
		}

        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}
	}

    public synchronized void addBatch(String sql) throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.addBatch(2)]";
    	try {
			if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, TRACE_NAME, "sql=" + sql);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) ) {
				String m_param_data[] = new String[1];
			m_param_data[0] = "sql=" + sql;
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"addBatch(2)",
									   m_param_data);
		}
		try{
			m_InnerCall2 = true;
			super.addBatch(sql);
		}finally{
			   m_InnerCall2 = false;
		}
		m_batchType = false;		// SQL batch active

		if (m_BatchFlg == null) {
			m_BatchFlg = new ArrayList(256);
		}
		m_BatchFlg.add(JdbConst.BATCH_STATEMENT_OBJ);

			if (m_PublicTrace.m_JDBCTrace) {
		    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
			}
		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) ) {
					JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											"addBatch(2)",
											null);
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
    }

    public synchronized void clearBatch() throws SQLException {
    	final String TRACE_NAME = "[PrdbPreparedStatement.clearBatch]";
    	try {
			if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

        		if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) &&
			(m_TraceLevel != 1)) {
			JdbMethodTrace.stackData(0,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										"clearBatch",
										null);
		}

	       // When SQL strings were queued, the parent clears them; otherwise only the
	       // closed-connection check runs.
	       if (m_BatchSQL != null) {
			super.clearBatch();
		}else {
	    try{
	    		 if (m_Con.m_IsClosed) throw
	    		 super.generateClosedSQLException(TRACE_NAME);
	    	}catch(NullPointerException np_exp){
	    		 throw super.generateClosedSQLException(TRACE_NAME);
	    	}
		}

		if (m_BatchParam != null) {
			m_BatchParam.clear();
			m_BatchParam = null;
		}
		if (m_BatchFlg != null) {
					m_BatchFlg.clear();
					m_BatchFlg = null;
		}
		// These resets re-arm the first-entry check and the array-path eligibility for the next
		// batch.
		m_Batch1stFlg = false;
		m_batchType = true;
		m_BatchEntry = 0;

		 if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(11, TRACE_NAME);
		}

		if ((m_TraceOut) && (!m_InnerCall || (m_TraceLevel > 4)) &&
			(m_TraceLevel != 1)) {
			JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										"clearBatch",
										null);
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall) {
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
	}

    public synchronized int[] executeBatch() throws SQLException {
		int       UpdateCount[] = null;
		final String TRACE_NAME = "[PrdbPreparedStatement.executeBatch]";
		String classname = null;
		int    sectionno = 0;
     try {

		if (JdbRas.m_MethodTrace) JdbRas.methodTrace(TRACE_NAME);

        if ((m_TraceOut) &&
			(!m_InnerCall2|| (m_TraceLevel > 4) )) {
			classname = "executeBatch";
			if (m_InnerCall2) {
				classname = "super." + classname;
			}
			if (!m_OtherSql && null != m_CltSec) {
				sectionno = m_CltSec.getSectionNo();
			}
			JdbMethodTrace.stackData(sectionno,
										m_ServerId,
										m_ObjectID,
										(byte) 1,
										classname,
										null);
		}
        if (m_PublicTrace.m_JDBCTrace) {
	    	m_PublicTrace.JDBCTraceStack(10, TRACE_NAME);
		}

        // m_InnerCall2 is reset before throwing so the next call traces as an outermost call.
        try {
    		if (m_Con.m_IsClosed){
						m_InnerCall2 = false;
				throw super.generateClosedSQLException(TRACE_NAME);
		}
    	}catch(NullPointerException np_exp){
				m_InnerCall2 = false;
    		throw super.generateClosedSQLException(TRACE_NAME);
    	}
		try {
		super.clearWarnings();
		m_UpdateCount = -1;
		super.closeResultSet();
		try {
	   
		if (m_OtherSql) {
			super.prepare(m_SQL);
			m_OtherSql = false;
			m_SQLStatus = false;
		}
		if (m_SQLStatus) {
			super.prepare(m_SQL);
			m_SQLStatus = false;
		}
	  } catch (SQLException sqle) {
			// Preparation failed before any entry ran: the counts are either empty or a single
			// EXECUTE_FAILED.
			if (m_BatchExceptionBehavior) {
				UpdateCount = new int[0];
			}
			else {
				UpdateCount = new int[1];
				UpdateCount[0] = Statement.EXECUTE_FAILED;
			}
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateBatchUpdateException(sqle.getMessage(),
											sqle,
											UpdateCount,m_Con);
	  }

		// Array execution also needs the section to accept array updates and at least two queued
		// parameter sets. A single entry, or any entry queued as an SQL string, goes through
		// mixBatchExePrep instead.
		boolean inArrayFlag = m_CltSec.isUpdatableByArray();

		// array execution only when every entry is a prepared parameter set
		if (m_batchType && inArrayFlag && m_batchType3 && m_BatchParam!=null
		    && m_BatchParam.size() >=2) {
			try {
				synchronized(m_Con){
					UpdateCount = m_CltSec.executeBatch(m_BatchParam);
					m_Con.setTransactionFlag();
				}
			} catch (CltException cex) {
				if (m_BatchExceptionBehavior) {
					UpdateCount = new int[0];
				}
				else {
					// On an array-execution failure, m_BatchExceptionBehavior decides the counts:
					// an empty array, or one EXECUTE_FAILED per row, sized from the absolute value
					// of m_sqlerrd3 (for example, -3 gives three failed slots).
					UpdateCount = new int[Math.abs(m_Con.m_CltCon.m_sqlerrd3)];
					for (int i = 0 ; i < UpdateCount.length ; i++){
					 	UpdateCount[i] = Statement.EXECUTE_FAILED;
					}
				}
				String Msg = cex.getMessage() + TRACE_NAME;
				m_Con.fatalErrorActionPerform(cex,Msg);
				// The fatal-error handler may already have closed or dropped the connection, so
				// the queued entries are cleared only while it is open. A null connection is
				// ignored so the BatchUpdateException is still thrown.
				try {
					if (!m_Con.m_IsClosed) {
						try{
							m_InnerCall = true;
							clearBatch();
						}finally{
							   m_InnerCall = false;
						}
					}
				}catch(NullPointerException np_exp){
				}
				m_InnerCall2 = false;
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateBatchUpdateException(Msg,
										cex,
										UpdateCount,m_Con);
			}
			try{
			// After a successful array run, the same autocommit rule as execute applies. If it
			// fails, each returned count is overwritten with EXECUTE_FAILED.
			if (m_Con.autocommit() == true) {
							if (m_Con.m_ExHolderCursor == false) {
							m_SQLStatus = true;
					}
			}
			}catch(SQLException sqle2){
					   if(m_BatchExceptionBehavior){
						   UpdateCount = new int[0];
					   }else{
						   for(int i = 0; i < UpdateCount.length; i++){
							   UpdateCount[i] = Statement.EXECUTE_FAILED;
						   }
					   }
					   m_PublicTrace.traceOutPut();
					   throw JdbMakeException.generateBatchUpdateException(sqle2.getMessage(),
											 sqle2,
											 UpdateCount,m_Con);
			}
			// Only the array path clears the queued entries here. m_InnerCall suppresses
			// clearBatch's own tracing.
			try{
				m_InnerCall = true;
				clearBatch();
			}finally{
			   	m_InnerCall = false;
			}
		}
		else {
	        try{
	            m_InnerCall = true;
	            UpdateCount = mixBatchExePrep();
	        }finally{
	               m_InnerCall = false;
	        }
			if(m_PublicTrace.m_JDBCTrace){
	    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME,
														"Return=" + UpdateCount);
				}
							
			if (m_TraceOut) {
							JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
											m_ServerId,
											m_ObjectID,
											(byte) 2,
											classname,
											new String[]{"Return=" + UpdateCount});
			}
            return UpdateCount;
		}
		} catch (SQLException sqlex) {
			m_InnerCall2 = false;
			throw sqlex;
		}
		if(m_PublicTrace.m_JDBCTrace){
    		m_PublicTrace.JDBCTraceStack(11, TRACE_NAME,
													"Return=" + UpdateCount);
		}
		
					if ((m_TraceOut) && (!m_InnerCall2 || (m_TraceLevel > 4)) ) {
					JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
										m_ServerId,
										m_ObjectID,
										(byte) 2,
										classname,
										new String[]{"Return=" + UpdateCount});
		}
	     }catch(RuntimeException rte) {
			if (!m_InnerCall2) {   
				JdbMethodTrace.printRuntimeExceptionInfo(rte, m_Con);
			}
			throw rte;
	     }
	    return UpdateCount;
	}

	@Override
	public synchronized void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
		int work1 = 0;
		int work2 = 0;
		int work3 = 0;
		PrdbCharStreamReader prdbCharStreamReader = null;
		int inIndex = parameterIndex;
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setCharacterStream]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setCharacterStream]", "parameterIndex=" + parameterIndex, "reader=" + reader, "length=" + length);
		}
		try {
			if (m_Con.m_IsClosed) {
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setCharacterStream]");
			}
		} catch (NullPointerException nullPointerException) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setCharacterStream]");
		}
		// In a CALL statement the index is translated before any array lookup. A missing mapping
		// is reported as KFPJ20413, and an OUT entry (0) as KFPJ20509.
		if (m_CallFlg) {
			try {
				inIndex = m_InParamList[parameterIndex - 1];
			} catch (Exception exception) {
				String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setCharacterStream]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
			}
			if (inIndex == 0) {
				String string = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] { new Integer(parameterIndex), "OUT" }, "[PrdbPreparedStatement.setCharacterStream]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020509);
			}
		}
		// A bad index shows up as an out-of-bounds or null access on m_InType. It is turned into
		// KFPJ20413 instead of escaping as a runtime exception.
		byte inType = 0;
		try {
			inType = m_InType[inIndex - 1];
		} catch (ArrayIndexOutOfBoundsException exception) {
			String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setCharacterStream]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
		} catch (NullPointerException nullPointerException) {
			String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setCharacterStream]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
		}
		// length sizes the char buffer below, so a negative value would otherwise fail with
		// NegativeArraySizeException.
		if (length < 0) {
			String string = JdbMakeMsg.getMsg("KFPJ20412-E Invalid parameter,code={0}({1})", new Object[] { "01", "invalid length" }, "[PrdbPreparedStatement.setCharacterStream]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020412);
		}
		if (m_CltSec.getInVarXdim(inIndex) > 1 && !arrayInnerCall) {
			String string = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) }, "[PrdbPreparedStatement.setCharacterStream]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
		}
		// For type code 1, the input variable's SQL code is set to 193 before any value is stored,
		// including the null case.
		if (inType == 1) {
			m_CltSec.setInVarSQLcod(inIndex, (short) 193);
		}
		// With a null reader, the listed cases fall through to one branch that stores null; -109
		// clears m_batchType3 first. A null reader with any other type code reaches the default
		// branch below and is rejected as unsupported.
		if (reader == null) {
			switch (inType) {
			case -109: {
				m_batchType3 = false;
			}
			case 1: {
			}
			case -111: {
			}
			case -75: {
			}
			case -79: {
			}
			case -91: {
			}
			case -95: {
			}
			case -59: {
			}
			case -63: {
				m_batchType2[inIndex - 1] = true;
				m_Param[inIndex - 1] = null;
				m_ParamFlg[inIndex - 1] = true;
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setCharacterStream]");
				}
				return;
			}
			}
		}
		// -109 falls through into -111. Both are encoded in the connection charset and stored as
		// raw bytes, not passed through setString.
		switch (inType) {
		case -109: {
			m_batchType3 = false;
		}
		case -111: {
			char[] chars;
			try {
				// With locator access, the driver's own reader is flagged as an inner call only
				// while it is read. The finally clears the flag even when read throws.
				if (reader instanceof PrdbCharStreamReader && m_Con != null && m_Con.m_LocatorAccess) {
					prdbCharStreamReader = (PrdbCharStreamReader) reader;
					prdbCharStreamReader.setInnerCall(true);
				}
				chars = new char[length];
				reader.read(chars, 0, length);
			} catch (IOException iOException) {
				String string = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream[PrdbPreparedStatement.setCharacterStream]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020004);
			} finally {
				if (prdbCharStreamReader != null) {
					prdbCharStreamReader.setInnerCall(false);
				}
			}
			String string = new String(chars);
			byte[] bytes = null;
			try {
				// A null connection field during conversion is reported as a closed connection
				// (KFPJ20006), not as a NullPointerException.
				bytes = JdbString.getBytes(string, m_Con.m_CharsetCode, m_Con.m_EncodeLang);
			} catch (UnsupportedEncodingException unsupportedEncodingException) {
				String message = "KFPJ20003-E Failed character convert[PrdbPreparedStatement.setCharacterStream]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(message, "R2400", -1020003);
			} catch (NullPointerException nullPointerException) {
				String message = "KFPJ20006-E Connection closed[PrdbPreparedStatement.setCharacterStream]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(message, "R2400", -1020006);
			}
			// The 32000-byte threshold applies to the encoded length, not the char count. For
			// example, 20000 chars that encode to 2 bytes each give 40000 bytes, so this position
			// is marked false.
			if (bytes.length > 32000) {
				m_batchType2[inIndex - 1] = false;
			} else {
				m_batchType2[inIndex - 1] = true;
			}
			m_Param[inIndex - 1] = bytes;
			m_ParamFlg[inIndex - 1] = true;
			break;
		}
		// These type codes are read the same way but bound through setString. That call gets the
		// caller's parameterIndex, not the translated inIndex.
		case -75:
		case -79:
		case -91:
		case -95:
		case -59:
		case -63: {
			char[] chars;
			try {
				if (reader instanceof PrdbCharStreamReader && m_Con != null && m_Con.m_LocatorAccess) {
					prdbCharStreamReader = (PrdbCharStreamReader) reader;
					prdbCharStreamReader.setInnerCall(true);
				}
				chars = new char[length];
				reader.read(chars, 0, length);
			} catch (IOException iOException) {
				String string = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream[PrdbPreparedStatement.setCharacterStream]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020004);
			} finally {
				if (prdbCharStreamReader != null) {
					prdbCharStreamReader.setInnerCall(false);
				}
			}
			String string = new String(chars);
			this.setString(parameterIndex, string);
			break;
		}
		// For type code 1 the reader is never read, and an empty byte array is stored instead.
		case 1: {
			m_Param[inIndex - 1] = new byte[0];
			m_ParamFlg[inIndex - 1] = true;
			break;
		}
		default: {
			String string = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) }, "[PrdbPreparedStatement.setCharacterStream]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
		}
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setCharacterStream]");
		}
	}

	@Override
	public synchronized void setRef(int parameterIndex, Ref ref) throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setRef]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setRef]", "i=" + parameterIndex, "x=" + ref);
		}
		// Always throws KFPJ20009, because Ref parameters are not supported.
		String string = "KFPJ20009-E Not support method,method=PreparedStatement.setRef(int, Ref)[PrdbPreparedStatement.setRef]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(string, "R2400", -1020009);
	}

	@Override
	public synchronized void setBlob(int parameterIndex, Blob blob) throws SQLException {
		boolean locatorTrace = false;
		PrdbBlob prdbBlob = null;
		int inIndex = parameterIndex;
		// Any RuntimeException is logged with connection details and rethrown unchanged.
		try {
			byte[] bytes;
			long length;
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbPreparedStatement.setBlob]");
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setBlob]", "i=" + parameterIndex, "x=" + blob);
			}
			try {
				if (m_Con.m_IsClosed) {
					throw super.generateClosedSQLException("[PrdbPreparedStatement.setBlob]");
				}
			} catch (NullPointerException nullPointerException) {
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setBlob]");
			}
			if (m_CallFlg) {
				try {
					inIndex = m_InParamList[parameterIndex - 1];
				} catch (Exception exception) {
					String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setBlob]";
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
				}
				if (inIndex == 0) {
					String string = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] { new Integer(parameterIndex), "OUT" }, "[PrdbPreparedStatement.setBlob]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(string, "R2400", -1020509);
				}
			}
			byte inType = 0;
			try {
				inType = m_InType[inIndex - 1];
			} catch (ArrayIndexOutOfBoundsException exception) {
				String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setBlob]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
			} catch (NullPointerException nullPointerException) {
				String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setBlob]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
			}
			if (m_CltSec.getInVarXdim(inIndex) > 1 && !arrayInnerCall) {
				String string = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) }, "[PrdbPreparedStatement.setBlob]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
			}
			// The type check runs before the null check, so a null Blob for an unsupported type
			// code still fails.
			switch (inType) {
			case -111:
			case 1: {
				break;
			}
			case -109: {
				m_batchType3 = false;
				break;
			}
			default: {
				String string = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) }, "[PrdbPreparedStatement.setBlob]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
			}
			}
			if (inType == 1) {
				m_CltSec.setInVarSQLcod(inIndex, (short) 193);
			}
			// A null Blob stores null and counts as a small value in m_batchType2.
			if (blob == null) {
				m_batchType2[inIndex - 1] = true;
				m_Param[inIndex - 1] = null;
				m_ParamFlg[inIndex - 1] = true;
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBlob]");
				}
				return;
			}
			// For type code 1 the Blob's contents are never read, and an empty array is stored
			// instead.
			if (inType == 1) {
				m_Param[inIndex - 1] = new byte[0];
				m_ParamFlg[inIndex - 1] = true;
				return;
			}
			// A driver Blob with locator access has m_InnerCall2 set only while its length and
			// bytes are fetched; the finally clears it. Locator-backed Blobs also get begin and
			// end entries in the method trace unless m_TraceLevel is 1.
			if (blob instanceof PrdbBlob && m_Con != null && m_Con.m_LocatorAccess) {
				prdbBlob = (PrdbBlob) blob;
				prdbBlob.m_InnerCall2 = true;
				if (prdbBlob.m_LocatorAccess) {
					locatorTrace = true;
					if (m_TraceLevel != 1) {
						JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "setBlob", new String[] { "parameterIndex=" + parameterIndex, "x=" + blob });
					}
				}
			}
			try {
				length = blob.length();
				// The batch flag is decided from blob.length() before the bytes are fetched.
				if (length > 32000L) {
					m_batchType2[inIndex - 1] = false;
				} else {
					m_batchType2[inIndex - 1] = true;
				}
				// JDBC Blob positions are 1-based, so 1L starts at the first byte.
				bytes = blob.getBytes(1L, (int) length);
			} finally {
				if (prdbBlob != null) {
					prdbBlob.m_InnerCall2 = false;
				}
			}
			if (length == 0L) {
				bytes = new byte[0];
				m_Param[inIndex - 1] = bytes;
				m_ParamFlg[inIndex - 1] = true;
			} else {
				m_Param[inIndex - 1] = bytes;
				m_ParamFlg[inIndex - 1] = true;
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBlob]");
			}
			if (locatorTrace && m_TraceLevel != 1) {
				JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "setBlob", null);
			}
		} catch (RuntimeException runtimeException) {
			JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, m_Con);
			throw runtimeException;
		}
	}

	@Override
	public synchronized void setClob(int parameterIndex, Clob clob) throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setClob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setClob]", "i=" + parameterIndex, "x=" + clob);
		}
		// Always throws KFPJ20009, because Clob parameters are not supported.
		String string = "KFPJ20009-E Not support method,method=PreparedStatement.setClob(int, Clob)[PrdbPreparedStatement.setClob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(string, "R2400", -1020009);
	}

	/**
	 * Binds a java.sql.Array only to a parameter whose dimension is greater than 1. A scalar
	 * parameter is rejected with KFPJ20425.
	 */
	@Override
	public synchronized void setArray(int parameterIndex, Array array) throws SQLException {
		int inIndex = parameterIndex;
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbPreparedStatement.setArray]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setArray]", "i=" + parameterIndex, "x=" + array);
		}
		if (m_CallFlg) {
			try {
				inIndex = m_InParamList[parameterIndex - 1];
			} catch (Exception exception) {
				String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setArray]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
			}
			if (inIndex == 0) {
				String string = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] { new Integer(parameterIndex), "OUT" }, "[PrdbPreparedStatement.setArray]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020509);
			}
		}
		try {
			if (m_Con.m_IsClosed) {
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setArray]");
			}
		} catch (NullPointerException nullPointerException) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setArray]");
		}
		byte inType = 0;
		try {
			inType = m_InType[inIndex - 1];
		} catch (ArrayIndexOutOfBoundsException exception) {
			String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setArray]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
		} catch (NullPointerException nullPointerException) {
			String string = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setArray]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020413);
		}
		if (m_CltSec.getInVarXdim(inIndex) <= 1) {
			String string = "KFPJ20425-E Specified column not array column[PrdbPreparedStatement.setArray]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020425);
		}
		Object object = null;
		// With a null Array, type codes -111 and -109 are rejected, and the listed codes fall
		// through to storing null.
		if (array == null) {
			switch (inType) {
			case -111:
			case -109: {
				String string = "KFPJ20432-E Not support this parameter type,type={0},index={1}" + parameterIndex + "[PrdbPreparedStatement.setArray]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
			}
			case 121: {
			}
			case -29: {
			}
			case -31: {
			}
			case -27: {
			}
			case -11: {
			}
			case -15: {
			}
			case 125: {
			}
			case 113: {
			}
			case -75: {
			}
			case -79: {
			}
			case -91: {
			}
			case -95: {
			}
			case -59: {
			}
			case -63: {
				m_Param[inIndex - 1] = null;
				m_ParamFlg[inIndex - 1] = true;
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setArray]");
				}
				return;
			}
			}
		}
		try {
			object = array.getArray();
			// When getArray returns null, null is stored. An SQLException from getArray is
			// rethrown keeping its error code.
			if (object == null) {
				m_Param[inIndex - 1] = null;
				m_ParamFlg[inIndex - 1] = true;
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setArray]");
				}
				return;
			}
		} catch (SQLException sQLException) {
			String string = sQLException.getMessage() + "[PrdbPreparedStatement.setArray]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", sQLException.getErrorCode());
		}
		int length = 0;
		// Arrays of primitives are converted by getPrmToObj before the Object[] cast. Any other
		// non-Object[] result is rejected as unsupported.
		if (this.checkPrmArray(object)) {
			object = this.getPrmToObj(object);
		}
		try {
			length = ((Object[]) object).length;
		} catch (ClassCastException classCastException) {
			String string = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { object.getClass().getName(), new Integer(parameterIndex) }, "[PrdbPreparedStatement.setArray]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1020432);
		}
		this.checkObjectBaseType(object, array.getBaseType());
		// At most 30000 elements are allowed: 30000 passes, and 30001 fails with KFPJ21002.
		if (length > 30000) {
			String string = "KFPJ21002-E More than 30000 elements in multi-value column" + parameterIndex + "[PrdbPreparedStatement.setArray]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(string, "R2400", -1021002);
		}
		int sqlType = 0;
		if (object == null) {
			sqlType = 12;
		} else {
			sqlType = this.getObjectType(object);
		}
		// The SQL type comes from getObjectType, and the array is bound through setObject with the
		// caller's parameterIndex.
		this.setObject(parameterIndex, object, sqlType, 0);
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setArray]");
		}
	}

	@Override
	public synchronized ResultSetMetaData getMetaData() throws SQLException {
		PrdbResultSetMetaData prdbResultSetMetaData = null;
		try {
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbPreparedStatement.getMetaData]");
			}
			if (m_TraceOut && m_TraceLevel != 1) {
				JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getMetaData", null);
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.getMetaData]");
			}
			// Returns null when there are no output columns or the statement is a CALL
			// (m_SQL_Call). A closed or null connection raises the closed-statement exception.
			if (m_Con != null && !m_Con.m_IsClosed) {
				if (m_CltSec.getOutVarCount() > 0 && !m_SQL_Call) {
					prdbResultSetMetaData = new PrdbResultSetMetaData(this, m_PublicTrace);
				}
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.getMetaData]", "Return=" + prdbResultSetMetaData);
				}
				if (m_TraceOut && m_TraceLevel != 1) {
					JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getMetaData", new String[] { "Return=" + prdbResultSetMetaData });
				}
				return prdbResultSetMetaData;
			}
			throw this.generateClosedSQLException("[PrdbPreparedStatement.getMetaData]");
		} catch (RuntimeException runtimeException) {
			JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, m_Con);
			throw runtimeException;
		}
	}

	@Override
	public synchronized void setDate(int parameterIndex, Date x, Calendar cal)
		throws SQLException
	{
		Object jdbcal = null;
		int calendar = 0;
		Object indata = null;

		int realIndex = parameterIndex;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbPreparedStatement.setDate(2)]");

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						10,
						"[PrdbPreparedStatement.setDate(2)]",
						"parameterIndex="+parameterIndex,
						"x="+x,
						"cal="+cal);

		try {
			// A missing connection throws NullPointerException here and is reported the same way
			// as a closed one.
			if ( m_Con.m_IsClosed )	{
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setDate(2)]");
			}
		} catch (NullPointerException e) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setDate(2)]");
		}

		if (m_CallFlg) {
			try
			{
				// For calls, this maps the caller's 1-based index to a 1-based input slot. A null
				// list or an out-of-range index both raise the invalid-index error.
				realIndex = m_InParamList[parameterIndex-1];
			}
			catch(Exception e)
			{
				String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
					+ "[PrdbPreparedStatement.setDate(2)]";

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
			}
			
			// Slot 0 marks an OUT parameter, which cannot take an input value.
			if (realIndex == 0) {
				String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
					new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
			}
		}
		
		byte inType;

		try
		{
			// This assumes 1-based indexes. Index 0, an index past m_InType, or a null m_InType
			// all raise the invalid-index error.
			inType = m_InType[realIndex-1];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setDate(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}
		catch(NullPointerException npe)
		{
			String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setDate(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}


		// Array parameters are rejected unless arrayInnerCall is set.
		if(m_CltSec.getInVarXdim(realIndex)>1 && !arrayInnerCall){

			String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		// This runs before the null check, so the SQL code changes for type 1 even when x is null.
		if( inType == 1 )
			m_CltSec.setInVarSQLcod(realIndex, (short) 193);

		// A null value is stored as null and still marks the parameter as set. DATE and TIMESTAMP
		// accept null here, but TIME does not.
		if (x == null) {
			switch (inType)
			{
			case -95:
			case -91:
			case -79:
			case -75:
			case -63:
			case -59:
			case 1:
			case 113:
			case 125:
				m_Param[realIndex-1] = null;
				m_ParamFlg[realIndex-1] = true;
				if(m_PublicTrace.m_JDBCTrace)
					m_PublicTrace.JDBCTraceStack(
								11,
								"[PrdbPreparedStatement.setDate(2)]");
				return;

			default:
				String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
					new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
			}
		}
		
		switch (inType)	{
		case 1:
			// Type 1 stores only an empty byte array, and the value of x is dropped.
			m_Param[realIndex-1] = new byte[0];
			m_ParamFlg[realIndex-1] = true;
			break;
			
		// character types
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
			// The value is stored through setString as formatted text, using the caller's index
			// rather than realIndex.
			setString(parameterIndex, JdbConvert.convertDate(x, cal));
			break;

		// DATE
		case 113 :
			if (cal != null) {
				// The caller's Calendar is cloned so that setTime below does not change it.
				cal = (Calendar) cal.clone();
			} else {
				// With no caller Calendar, one default-zone instance is created once, kept on
				// m_CltSec, and overwritten by each later call.
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int year, month, day;
			try {
				year = cal.get(Calendar.YEAR); 
				// Calendar.MONTH is zero-based.
				month = cal.get(Calendar.MONTH)+1; 
				day = cal.get(Calendar.DAY_OF_MONTH);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				// If the Calendar cannot produce its fields, the date is encoded as all zero
				// digits.
				year = 0; month = 0; day = 0;
			}
			
			long millsec = x.getTime();
			// Instants past the outer limit are always rejected. Between the inner and outer
			// limits the result depends on the day of month in cal's zone (below 4 at the top end,
			// above 28 at the bottom end), so the same instant can pass with one Calendar and fail
			// with another.
			if (millsec > 253402174799999L && (millsec > 253402361999999L || day < 4) 
				|| 	millsec <  -62135708400000L && (millsec <  -62135895600000L || day > 28)) {
				String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
				new Object[]{"DATE", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}
		
			// packed decimal digits: YYYY MM DD
			byte[] databuf = new byte[4];
			// Two decimal digits per byte, high nibble first: 2024-03-15 becomes 0x20 0x24 0x03
			// 0x15. Each field must fit its digit count, so the year may have at most four digits.
			databuf[0] = (byte)((year/1000)<<4); databuf[0] |= (byte)((year % 1000) / 100);
			databuf[1] = (byte)(((year % 100) / 10)<<4); databuf[1] |= (byte)(year % 10);
			databuf[2] = (byte)((month / 10)<<4); databuf[2] |= (byte)( month % 10 );
			databuf[3] = (byte)((day / 10)<<4); databuf[3] |= (byte)( day % 10 );

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;
		
			
		// TIMESTAMP
		case 125 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			try {
				year = cal.get(Calendar.YEAR); 
				month = cal.get(Calendar.MONTH)+1; 
				day = cal.get(Calendar.DAY_OF_MONTH);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				year = 0; month = 0; day = 0;
			}
			millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L || day < 4) 
				|| 	millsec <  -62135708400000L && (millsec <  -62135895600000L || day > 28)) {
				
				String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
				new Object[]{"TIMESTAMP", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// date part only; the time bytes stay zero
			databuf = new byte[7];
			databuf[0] = (byte)((year/1000)<<4); databuf[0] |= (byte)((year % 1000) / 100);
			databuf[1] = (byte)(((year % 100) / 10)<<4); databuf[1] |= (byte)(year % 10);
			databuf[2] = (byte)((month / 10)<<4); databuf[2] |= (byte)( month % 10 );
			databuf[3] = (byte)((day / 10)<<4); databuf[3] |= (byte)( day % 10 );

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		default:
			String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						11,
						"[PrdbPreparedStatement.setDate(2)]");
		return;
	}

	@Override
	public synchronized void setTime(int parameterIndex, Time x, Calendar cal)
		throws SQLException
	{
		Object jdbcal = null;
		int calendar = 0;
		String msg;
		Object indata = null;

		int realIndex = parameterIndex;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbPreparedStatement.setTime(2)]");

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						10,
						"[PrdbPreparedStatement.setTime(2)]",
						"parameterIndex="+parameterIndex,
						"x="+x,
						"cal="+cal);

		try {
			if ( m_Con.m_IsClosed )	{
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setTime(2)]");
			}
		} catch (NullPointerException e) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setTime(2)]");
		}


		if (m_CallFlg) {
			try
			{
				realIndex = m_InParamList[parameterIndex-1];
			}
			catch(Exception e)
			{
				String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
					+ "[PrdbPreparedStatement.setTime(2)]";

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
			}
			
			if (realIndex == 0) {
				msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
					new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
			}
		}
		
		byte inType;

		try
		{
			inType = m_InType[realIndex-1];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setTime(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
		}
		catch(NullPointerException npe)
		{
			String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setTime(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
		}


		if(m_CltSec.getInVarXdim(realIndex)>1 && !arrayInnerCall){

			msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
	
	
		}


		if( inType == 1 )
			m_CltSec.setInVarSQLcod(realIndex, (short) 193);



		// TIME and TIMESTAMP accept null here, but DATE does not.
		if (x == null) {
			switch (inType)
			{
			case -95:
			case -91:
			case -79:
			case -75:
			case -63:
			case -59:
			case 1:
			case 121:
			case 125:
				m_Param[realIndex-1] = null;
				m_ParamFlg[realIndex-1] = true;
				if(m_PublicTrace.m_JDBCTrace)
					m_PublicTrace.JDBCTraceStack(
								11,
								"[PrdbPreparedStatement.setTime(2)]");
				return;

			default:
				msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
					new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
			}
		}
		
		switch (inType)	{
		case 1:
			m_Param[realIndex-1] = new byte[0];
			m_ParamFlg[realIndex-1] = true;
			break;
			
		// character types
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
			// The value is stored as formatted text through setString, using the caller's index
			// rather than realIndex.
			setString(parameterIndex, JdbConvert.convertTime(x, cal));
			break;
		// TIME
		case 121 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int hour, min, sec;
			try {
				hour = cal.get(Calendar.HOUR_OF_DAY);
				min = cal.get(Calendar.MINUTE);
				sec = cal.get(Calendar.SECOND);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				// If the Calendar cannot produce its fields, the time is encoded as 00:00:00.
				hour = 0; min = 0; sec = 0;
			}

			// These are the same limits as in setDate. The day of month is read straight from the
			// Calendar, outside the fallback above.
			long millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L 
				|| cal.get(Calendar.DAY_OF_MONTH) < 4) || millsec < -62135708400000L && (millsec < -62135895600000L 
				|| cal.get(Calendar.DAY_OF_MONTH) > 28)) {
				
				msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
					new Object[]{"TIME", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// packed decimal digits: HH MM SS
			byte[] databuf = new byte[3];
			// For example, 09:05:30 becomes 0x09 0x05 0x30. HOUR_OF_DAY keeps hours in 0-23.
			databuf[0] = (byte)(hour / 10 <<4); databuf[0] |= (byte)(hour%10);
			databuf[1] = (byte)(min / 10 <<4); databuf[1] |= (byte)(min%10);
			databuf[2] = (byte)(sec / 10 <<4); databuf[2] |= (byte)(sec%10);

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		// TIMESTAMP
		case 125 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int day;
			try {
				day = cal.get(Calendar.DAY_OF_MONTH);
				hour = cal.get(Calendar.HOUR_OF_DAY);
				min = cal.get(Calendar.MINUTE);
				sec = cal.get(Calendar.SECOND);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				day = 0; hour = 0; min = 0; sec = 0;
			}

			millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L 
				|| day < 4) || millsec < -62135708400000L && (millsec < -62135895600000L 
				|| day > 28)) {
				
				msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
					new Object[]{"TIMESTAMP", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// date part fixed to 1970-01-01 in packed decimal
			databuf = new byte[7];
			// Only the hour, minute and second of x are kept. Its date in cal's zone affects only
			// the range check.
			databuf[0] = (byte)0x19 ; databuf[1] = (byte)0x70; 
			databuf[2] = (byte)1; databuf[3] = (byte)1;
			databuf[4] = (byte)(hour / 10 <<4); databuf[4] |= (byte)(hour%10);
			databuf[5] = (byte)(min / 10 <<4); databuf[5] |= (byte)(min%10);
			databuf[6] = (byte)(sec / 10 <<4); databuf[6] |= (byte)(sec%10);

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		default:
			msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						11,
						"[PrdbPreparedStatement.setTime(2)]");
		return;
	}

    @Override
    public synchronized void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {

        int year2 = -1;
        int month2 = -1;
        int day2 = -1;
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setTimestamp(2)]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setTimestamp(2)]",
                "parameterIndex=" + parameterIndex,
                "x=" + x,
                "cal=" + cal);
        }

        int index = parameterIndex;
        try {
            // A null connection raises a NullPointerException here, which is reported as a closed
            // statement as well.
            if ( m_Con.m_IsClosed == true ) {
                throw super.generateClosedSQLException(
                            "[PrdbPreparedStatement.setTimestamp(2)]");
            }
        } catch ( NullPointerException nule ) {
            throw super.generateClosedSQLException(
                        "[PrdbPreparedStatement.setTimestamp(2)]");
        }

        // For a callable statement the caller's index first goes through m_InParamList. Otherwise
        // it is used as the position directly.
        if( !m_CallFlg ){
        } else {
            // map the caller's index to the IN parameter position
            try {
                index = m_InParamList[parameterIndex -1];
            } catch ( Exception e2 ) {
                String errmsg2 = "KFPJ20413-E Invalid parameter index,index="
                                                    + parameterIndex
                                                    + "[PrdbPreparedStatement.setTimestamp(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errmsg2, "R2400", -1020413);
            }

            // A mapped position of 0 marks an OUT parameter, which cannot be set with this method.
            if ( index == 0 ) {
                String errmsg3 = JdbMakeMsg.getMsg(
                                     "KFPJ20509-E Unable to use this method for parameter, "
                                     + "index={0}, parameter={1}",
                                     new Object[] { new Integer(parameterIndex),
                                                  "OUT" },
                                     "[PrdbPreparedStatement.setTimestamp(2)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(
                                            errmsg3, "R2400", -1020509);
            }
        }

        int inidx = 0;
        try {
            // An index beyond m_InType, or a null m_InType, ends up as the same invalid-index
            // error as a bad mapping.
            inidx = m_InType[index - 1];
        } catch (ArrayIndexOutOfBoundsException aie1) {
            String errmsg4 = "KFPJ20413-E Invalid parameter index,index="
                                                + parameterIndex
                                                + "[PrdbPreparedStatement.setTimestamp(2)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg4, "R2400", -1020413);
        } catch (NullPointerException npe) {
            String errmsg5 = "KFPJ20413-E Invalid parameter index,index="
                                                + parameterIndex
                                                + "[PrdbPreparedStatement.setTimestamp(2)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg5, "R2400", -1020413);
        }


        // A parameter with more than one element dimension is rejected unless the call comes
        // through the path that sets arrayInnerCall.
        if ((m_CltSec.getInVarXdim(index) > 1) && !(arrayInnerCall)) {
            String errmsg6 = JdbMakeMsg.getMsg(
                        "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                        new Object[] {   JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                         new Integer(parameterIndex) },
                        "[PrdbPreparedStatement.setTimestamp(2)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg6, "R2400", -1020432);
        }
        else if( inidx == 1 ){
           m_CltSec.setInVarSQLcod(index, (short) 193);
        }

        // The type is validated even for null, so a null value for an unsupported type still
        // raises KFPJ20432.
        if(x == null) {
            switch (inidx) {
                case -95:
                case -91:
                case -79:
                case -75:
                case -63:
                case -59:
                case 1:
                case 113:
                case 121:
                case 125:
                    m_Param[index - 1] = null;
                    m_ParamFlg[index - 1] = true;
                    if ( m_PublicTrace.m_JDBCTrace ) {
                        m_PublicTrace.JDBCTraceStack(
                            11,
                            "[PrdbPreparedStatement.setTimestamp(2)]");
                    }

                    return;
                default:
                    String errmsg7 = JdbMakeMsg.getMsg(
                                                "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                                                new Object[] {  JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                                        new Integer(parameterIndex) },
                                                "[PrdbPreparedStatement.setTimestamp(2)]");
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateSQLException(
                                                    errmsg7, "R2400", -1020432);
            }
        }

        switch(inidx){
            case -95:
            case -91:
            case -79:
            case -75:
            case -63:
            case -59:{
                // The parameterIndex goes to setString exactly as received, not the mapped index.
                this.setString(parameterIndex, JdbConvert.convertTimestamp(x,cal));
                break;
            }
            case 1:{
                // For this type the timestamp value is not encoded, and an empty array is stored
                // instead.
                m_Param[index - 1] = new byte[0];
                m_ParamFlg[index - 1] = true;
                break;
            }

            case 113:{
                Calendar localCal = null;
                // The caller's calendar is cloned so that setTime below does not change the object
                // the caller passed in.
                if ( (cal != null) ) {
                    localCal = (Calendar)cal.clone();
                }
                else{
                    // With no calendar given, one shared calendar is created on first use and then
                    // reused. setTime overwrites whatever time it held before.
                    if(m_CltSec.m_calendar == null)
                        m_CltSec.m_calendar = Calendar.getInstance();
                    localCal = m_CltSec.m_calendar;
                }

                localCal.setTime(x);

                try {
                    year2 = localCal.get(Calendar.YEAR);
                    month2 = localCal.get(Calendar.MONTH) + 1;
                    day2 = localCal.get(Calendar.DAY_OF_MONTH);
                } catch (ArrayIndexOutOfBoundsException aie) {
                    year2 = 0;
                    month2 = 0;
                    day2 = 0;
                }

                long gmlSec = x.getTime();

                // The bound is tested on the raw instant from getTime, while the exception uses
                // the calendar's day of month. Instants past the first bound are still accepted up
                // to the second bound, but only when that day is 4 or more.
                if((gmlSec > 253402174799999L) &&
                    (!((gmlSec <= 253402361999999L) && (day2 >= 4)))){
                    String errmsg8 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "DATE",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                            errmsg8, "R2400", -1020431);

                }

                // This mirrors the upper check. Instants below the first bound are accepted down
                // to the second bound only when the calendar's day of month is 28 or less.
                if(gmlSec < -62135708400000L &&
                    (!((gmlSec >= -62135895600000L) && (day2 <= 28)))) {
                    String errmsg9 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "DATE",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                     errmsg9, "R2400", -1020431);
                }

                // two decimal digits per byte: YYYYMMDD
                byte[] data = new byte[4];
                // Two decimal digits go into each byte, the high digit in the upper nibble. For
                // example 2024-03-15 packs as 0x20 0x24 0x03 0x15.
                data[0] = (byte)((year2/1000) << 4);
                data[0] |= (byte)((year2%1000) / 100);
                data[1] = (byte)(((year2%100 / 10) << 4));
                data[1] |= (byte)(year2%100 % 10);
                data[2] = (byte)((month2 / 10) << 4);
                data[2] |= (byte)(month2 % 10);
                data[3] = (byte)((day2 / 10) << 4);
                data[3] |= (byte)(day2 % 10);

                m_Param[index- 1] = data;
                m_ParamFlg[index - 1] = true;
                break;
            }
            case 121: {
                // Only the milliseconds from getTime reach setTime, and any finer nanoseconds are
                // dropped.
                setTime(parameterIndex, new Time(x.getTime()),cal);

                break;
            }

            case 125:{
                Calendar localCal = null;
                if ( (cal != null) ) {
                    localCal = (Calendar)cal.clone();
                }
                else{
                    if(m_CltSec.m_calendar == null)
                        m_CltSec.m_calendar = Calendar.getInstance();
                    localCal = m_CltSec.m_calendar;
                }

                localCal.setTime(x);

                int hour;
                int minute;
                int secound;
                int milsecound;
                try {
                    year2 = localCal.get(Calendar.YEAR);
                    month2 = localCal.get(Calendar.MONTH) + 1;
                    day2 = localCal.get(Calendar.DAY_OF_MONTH);
                    hour = localCal.get(Calendar.HOUR_OF_DAY);
                    minute = localCal.get(Calendar.MINUTE);
                    secound = localCal.get(Calendar.SECOND);
                    milsecound = x.getNanos();
                } catch (ArrayIndexOutOfBoundsException aie) {
                    year2 = 0;
                    month2 = 0;
                    day2 = 0;
                    hour = 0;
                    minute = 0;
                    secound = 0;
                    milsecound = 0;

                }

                long gmlSec = x.getTime();

                if((gmlSec > 253402174799999L) &&
                    (!((gmlSec <= 253402361999999L) && (day2 >= 4)))){
                    String errmsg10 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "TIMESTAMP",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                 errmsg10, "R2400", -1020431);

                }

                if(gmlSec < -62135708400000L &&
                    (!((gmlSec >= -62135895600000L) && (day2 <= 28)))) {
                    String errmsg11 = JdbMakeMsg.getMsg(
                                 "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                                 new Object[] { "TIMESTAMP",  new Integer(parameterIndex) },
                                 "[PrdbPreparedStatement.setTimestamp(2)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(
                                 errmsg11, "R2400", -1020431);
                }

                // fraction digits are only stored as far as they are non-zero
                byte[] data = null;
                // getNanos returns nanoseconds despite the name, and the trailing fraction bytes
                // hold two decimal digits each, cut to the shortest length that keeps every
                // non-zero digit down to microseconds. For example 500000000 gives 8 bytes with
                // data[7] = 0x50, 123400000 gives 9 bytes ending 0x12 0x34, and 123456789 gives 10
                // bytes ending 0x12 0x34 0x56, dropping the last three digits.
                if(milsecound == 0) {
                    data = new byte[7];
                }
                else {
                    if( (milsecound % 10000000) == 0 ) {
                        data = new byte[8];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                    }
                    else if ( (milsecound % 100000) == 0 ) {
                        data = new byte[9];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                        data[8] = (byte)(((milsecound % 10000000) / 1000000) << 4);
                        data[8] |= (byte)((milsecound % 1000000) / 100000);
                    }
                    else {
                        data = new byte[10];
                        data[7] = (byte)((milsecound / 100000000) << 4);
                        data[7] |= (byte)((milsecound % 100000000) / 10000000);
                        data[8] = (byte)(((milsecound % 10000000) / 1000000) << 4);
                        data[8] |= (byte)((milsecound % 1000000) / 100000);
                        data[9] = (byte)(((milsecound % 100000) / 10000) << 4);
                        data[9] |= (byte)((milsecound % 10000) / 1000);
                    }
                }
                // These bytes are written after the length is chosen, so every branch above shares
                // the same seven-byte date and time prefix. For example 2024-03-15 08:05:09 packs
                // as 0x20 0x24 0x03 0x15 0x08 0x05 0x09.
                data[0] = (byte)((year2/1000) << 4);
                data[0] |= (byte)((year2%1000) / 100);
                data[1] = (byte)(((year2%100 / 10) << 4));
                data[1] |= (byte)(year2%100 % 10);
                data[2] = (byte)((month2 / 10) << 4);
                data[2] |= (byte)(month2 % 10);
                data[3] = (byte)((day2 / 10) << 4);
                data[3] |= (byte)(day2 % 10);
                data[4] = (byte)((hour / 10) << 4);
                data[4] |= (byte)(hour % 10);
                data[5] = (byte)((minute / 10) << 4);
                data[5] |= (byte)(minute % 10);
                data[6] = (byte)((secound / 10) << 4);
                data[6] |= (byte)(secound % 10);

                m_Param[index- 1] = data;
                m_ParamFlg[index - 1] = true;
                break;
            }
            default:{
                String errmsg12 = JdbMakeMsg.getMsg(
                            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                            new Object[] { JdbSQLTypes.getNativeSQLTypeName((byte)inidx),
                                           new Integer(parameterIndex) },
                            "[PrdbPreparedStatement.setTimestamp(2)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errmsg12, "R2400", -1020432);
            }
        }

        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                11,
                "[PrdbPreparedStatement.setTimestamp(2)]");
        }
     }

    @Override
    public synchronized void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {

        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setNull(2)]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setNull(2)]",
                "paramIndex=" + paramIndex,
                "sqlType=" + sqlType,
                "typeName=" + typeName);
        }
        // This overload always throws, whatever the arguments are.
        String errMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNull(int, int, String)"
                            + "[PrdbPreparedStatement.setNull(2)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setURL(int parameterIndex, URL x) throws SQLException {
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.setURL]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                10,
                "[PrdbPreparedStatement.setURL]",
                "parameterIndex=" + parameterIndex,
                "x=" + x);
        }

        // Setting a URL parameter always throws.
        String errMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setURL(int, URL)"
                            + "[PrdbPreparedStatement.setURL]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020009);
    }

    @Override
    public synchronized ParameterMetaData getParameterMetaData() throws SQLException {
        if ( JdbRas.m_MethodTrace ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getParameterMetaData]");
        }
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(10,
                                         "[PrdbPreparedStatement.getParameterMetaData]");
        }
        try {
            // As in setTimestamp, a null connection is treated the same as a closed one.
            if ( m_Con.m_IsClosed == true ) {
                throw super.generateClosedSQLException(
                            "[PrdbPreparedStatement.getParameterMetaData]");
            }
        } catch ( NullPointerException nule ) {
            throw super.generateClosedSQLException(
                        "[PrdbPreparedStatement.getParameterMetaData]");
        }

        // A new metadata object is built on every call.
        PrdbParameterMetaData ParaMetaData =
                    new PrdbParameterMetaData(this, m_PublicTrace);
        if ( m_PublicTrace.m_JDBCTrace ) {
            m_PublicTrace.JDBCTraceStack(
                11,
                "[PrdbPreparedStatement.getParameterMetaData]",
                "Return=" + ParaMetaData);
        }
        return ParaMetaData;
    }

    /**
     * This maps a value, or an array of values, to a java.sql.Types code. An array gets the same
     * code as its element type, except java.sql.Array, which maps to ARRAY. Values that match
     * nothing raise KFPJ20417 with the type reported as unidentified.
     */
    int getObjectType(Object obj) throws SQLException{
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectType]");
        }

        if( obj instanceof Integer )
            return  Types.INTEGER;
        if( obj instanceof String)
            return  Types.VARCHAR;
        if( obj instanceof Short)
            return  Types.SMALLINT;
        if( obj instanceof Long)
            return  Types.BIGINT;
        if( obj instanceof Date)
            return   Types.DATE;
        if( obj instanceof Time)
            return   Types.TIME;
        if( obj instanceof Timestamp)
            return   Types.TIMESTAMP;
        if( obj instanceof BigDecimal)
            return  Types.NUMERIC;
        if( obj instanceof byte[])
            return  Types.VARBINARY;
        if( obj instanceof Double )
            return  Types.DOUBLE;
        if( obj instanceof Float )
            return  Types.REAL;
        if( obj instanceof Boolean )
            return  Types.BIT;
        if( obj instanceof Byte )
            return  Types.TINYINT;
        if( obj instanceof Array )
            return  Types.ARRAY;
        if( obj instanceof Blob )
            return  Types.LONGVARBINARY;
        if( obj instanceof Clob )
            return  Types.CLOB;
        if( obj instanceof Ref )
            return  Types.REF;
        if( obj instanceof Struct )
            return  Types.STRUCT;

        // The array checks come after the scalar ones, but no object matches both, so their order
        // does not change the result.
        if( (obj instanceof int[]) || (obj instanceof Integer[]))
            return  Types.INTEGER;
        if( obj instanceof String[])
            return  Types.VARCHAR;
        if( (obj instanceof short[]) || (obj instanceof Short[]))
            return  Types.SMALLINT;
        if( (obj instanceof long[]) || (obj instanceof Long[]))
            return  Types.BIGINT;
        if( obj instanceof Date[])
            return   Types.DATE;
        if( obj instanceof Time[])
            return   Types.TIME;
        if( obj instanceof Timestamp[])
            return   Types.TIMESTAMP;
        if( obj instanceof BigDecimal[])
            return  Types.NUMERIC;
        if( obj instanceof byte[][])
            return  Types.VARBINARY;
        if( (obj instanceof double[]) || (obj instanceof Double[]))
            return  Types.DOUBLE;
        if( (obj instanceof float[]) || (obj instanceof Float[]))
            return  Types.REAL;
        if( (obj instanceof boolean[]) || (obj instanceof Boolean[]) )
            return  Types.BIT;
        if( obj instanceof Byte[] )
            return  Types.TINYINT;
        if( obj instanceof Blob[] )
            return  Types.LONGVARBINARY;
        if( obj instanceof Clob[] )
            return  Types.CLOB;
        if( obj instanceof Ref[] )
            return  Types.REF;
        if( obj instanceof Struct[] )
            return  Types.STRUCT;

        String errMsg = JdbMakeMsg.getMsg(
                                "KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\"," +
                                "SQL type=\"{1}\"",
                                new Object[]{ obj.getClass().getName(),"unidentified type" },
                                "[PrdbPreparedStatement.getObjectType]");
        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(errMsg, "R2400", -1020417);
    }

    /**
     * This returns the driver's own type code for a value. A scalar and an array of the same
     * element type give the same code.
     */
    private int getObjectParameterType(Object obj, int idx) throws SQLException{
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterType]");
        }

        if( obj instanceof String) return  8;
        if( obj instanceof java.lang.Integer) return  2;
        if( obj instanceof java.lang.Short) return  1;
        if( obj instanceof java.lang.Long) return  3;
        if( obj instanceof java.lang.Double) return  5;
        if( obj instanceof java.lang.Float) return  4;
        if( obj instanceof BigDecimal) return  6;
        if( obj instanceof byte[]) return  9;
        if( obj instanceof Date) return   10;
        if( obj instanceof Time) return  11;
        if( obj instanceof Timestamp) return  12;
        if( obj instanceof java.lang.Boolean ) return  7;
        if( obj instanceof java.lang.Byte) return  0;
        if( obj instanceof Array ) return  18;
        if( obj instanceof Blob ) return  19;
        if( obj instanceof Clob ) return  20;
        if( obj instanceof Ref ) return  21;
        if( obj instanceof Struct ) return  22;

        if( obj instanceof String[]) return  8;
        if( (obj instanceof int[]) || (obj instanceof Integer[]))
            return  2;
        if( (obj instanceof short[]) || (obj instanceof Short[]))
            return  1;
        if( (obj instanceof long[]) || (obj instanceof Long[]))
            return  3;
        if( (obj instanceof double[]) || (obj instanceof Double[]))
            return  5;
        if( (obj instanceof float[]) || (obj instanceof Float[]))
            return  4;
        if( obj instanceof BigDecimal[] ) return  6;
        if( obj instanceof byte[][]) return  9;
        if( obj instanceof Date[]) return   10;
        if( obj instanceof Time[]) return  11;
        if( obj instanceof Timestamp[]) return  12;
        if( (obj instanceof boolean[]) || (obj instanceof Boolean[]) )
            return  7;
        if( obj instanceof Byte[]) return  0;
        if( obj instanceof Array[] ) return  18;
        if( obj instanceof Blob[] ) return  19;
        if( obj instanceof Clob[] ) return  20;
        if( obj instanceof Ref[] ) return  21;
        if( obj instanceof Struct[] ) return  22;

        // Reaching this point means no type matched, and the error names the SQL type taken from
        // getSQLTypeName(idx).
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(
                                    JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\"," +
                                                            "SQL type=\"{1}\"",
                                                            new Object[]{ obj.getClass().getName(), getSQLTypeName(idx) },
                                                            "[PrdbPreparedStatement.getObjectParameterType]"), "R2400", -1020417);
    }

    /**
     * This returns true when obj holds several values. A java.sql.Array counts as one, but an
     * array of java.sql.Array does not.
     */
    private boolean getObjectParameterTypeArray(Object obj, int idx) throws SQLException {
        if( JdbRas.m_MethodTrace == true ) {
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterTypeArray]");
        }

        if(
            (obj instanceof String[]) ||
            (obj instanceof int[]) ||
            (obj instanceof Integer[]) ||
            (obj instanceof short[]) ||
            (obj instanceof Short[]) ||
            (obj instanceof long[]) ||
            (obj instanceof Long[]) ||
            (obj instanceof double[]) ||
            (obj instanceof Double[]) ||
            (obj instanceof float[]) ||
            (obj instanceof Float[]) ||
            (obj instanceof BigDecimal[]) ||
            (obj instanceof byte[][]) ||
            (obj instanceof Date[]) ||
            (obj instanceof Time[]) ||
            (obj instanceof Timestamp[]) ||
            (obj instanceof boolean[]) ||
            (obj instanceof Boolean[]) ||
            (obj instanceof Byte[]) ||
            (obj instanceof Array) ||
            (obj instanceof Blob[]) ||
            (obj instanceof Clob[]) ||
            (obj instanceof Ref[]) ||
            (obj instanceof Struct[]) ||
            ( (idx > 1 ) && (obj instanceof byte[]) )
          ) {
            return true;
        }
        return false;
    }

    /**
     * Maps an internal parameter type code to a Java type name for messages. Codes without a case,
     * such as 13 to 17, use the object's class name, so object must be non-null for them.
     */
    private String getObjectParameterName(Object object, int paramSQLtype) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getObjectParameterName]");
        String paramName;
        switch(paramSQLtype) {
        case 0:
            paramName = "Byte";
            break;

        case 1:
            paramName = "Short";
            break;

        case 2:
            paramName = "Integer";
            break;

        case 3:
            paramName = "Long";
            break;

        case 4:
            paramName = "Float";
            break;

        case 5:
            paramName = "Double";
            break;

        case 6:
            paramName = "BigDecimal";
            break;

        case 7:
            paramName = "Boolean";
            break;

        case 8:
            paramName = "String";
            break;

        case 9:
            paramName = "byte[]";
            break;

        case 10:
            paramName = "Date";
            break;

        case 11:
            paramName = "Time";
            break;

        case 12:
            paramName = "Timestamp";
            break;

        case 18:
            paramName = "Array";
            break;

        case 19:
            paramName = "Blob";
            break;

        case 20:
            paramName = "Clob";
            break;

        case 21:
            paramName = "Ref";
            break;

        case 22:
            paramName = "Struct";
            break;

        default:
            paramName = object.getClass().getName();
            break;
        }
        return paramName;
    }

    // Not supported: always throws
    int getPrmInIndex(int PrmBeforeIndex) throws SQLException {
        int PrmInputNumber = (1 + m_PrmInputNumber) / 2;
        int PrmAfterIndex = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getPrmInIndex]");
        String msgText = "KFPJ20009-E Not support method,method=PreparedStatement.getPrmInIndex(int)[PrdbPreparedStatement.getPrmInIndex]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msgText, "R2400", -1020009);
    }

    synchronized int[] mixBatchExePrep() throws SQLException {
        int UpdateCount[] = null;
        int BpUpdateCount[] = null;
        int i = 0;
        int StmtCnt = 0;
        int StmtCnt_Sql = 0;
        int StmtCnt_Prm = 0;
        int UpdCnt = 0;
        Object StmtCnt_Batch[] = null;
        CltException StmtCnt_Clt = null;
        String StmtCnt_QueryMsg = null;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.mixBatchExePrep]");
        try {
            // A null m_BatchFlg means nothing was added, so the NullPointerException becomes an
            // empty result.
            StmtCnt = m_BatchFlg.size();
        }
        catch(NullPointerException npExcp) {
            UpdateCount = new int[0];
            return UpdateCount;
        }
        UpdateCount = new int[StmtCnt];
        // m_BatchFlg holds one Short per entry, in add order. Flag 1 takes the next string from
        // m_BatchSQL; flag 2 takes the next parameter array from m_BatchParam for m_SQL. Each list
        // has its own cursor, which moves only after its entry has run.
        for(i = 0; i < StmtCnt; i++) {
            Short StmtCnt_Flag = (Short)m_BatchFlg.get(i);
            try {
                switch(StmtCnt_Flag.shortValue()) {
                case 1: 
                    String stsql = (String)m_BatchSQL.get(StmtCnt_Sql);
                    // Running another SQL reuses the statement handle, so m_OtherSql tells a later
                    // flag-2 entry to prepare m_SQL again before it executes.
                    m_OtherSql = true;
                    if(m_Escape)
                        stsql = m_Con.nativeSQL(stsql);
                    if(isDirect(stsql)) {
                        m_IsQuery = false;
                        if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                            m_SQLStatus = true;
                        synchronized(m_Con) {
                            UpdCnt = m_CltSec.execDirect(stsql);
                            m_Con.setTransactionFlag();
                            StmtCnt_Sql++;
                        }
                        break;
                    }
                    super.prepare(stsql);
                    // A query is not run. The break leads to the m_IsQuery check after the switch,
                    // which fails the whole batch.
                    if(m_IsQuery) {
                        StmtCnt_QueryMsg = stsql;
                        break;
                    }
                    synchronized(m_Con) {
                        UpdCnt = m_CltSec.execute(null);
                        m_Con.setTransactionFlag();
                        StmtCnt_Sql++;
                    }
                    break;

                case 2: // '\002'
                    if(m_OtherSql) {
                        super.prepare(m_SQL);
                        m_OtherSql = false;
                    }
                    if(m_IsQuery) {
                        StmtCnt_QueryMsg = m_SQL;
                        break;
                    }
                    StmtCnt_Batch = (Object[])m_BatchParam.get(StmtCnt_Prm);
                    synchronized(m_Con) {
                        UpdCnt = m_CltSec.execute(StmtCnt_Batch);
                        m_Con.setTransactionFlag();
                        StmtCnt_Prm++;
                    }
                    break;
                }
            }
            catch(SQLException sqlexcp) {
                // With m_BatchExceptionBehavior set, the counts hold only the i entries that ran.
                // Otherwise one extra slot holds -3 (Statement.EXECUTE_FAILED). A failure on the
                // third entry gives [c0, c1] or [c0, c1, -3].
                int BpUpdateCount2[];
                if(m_BatchExceptionBehavior) {
                    BpUpdateCount2 = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount2[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount2 = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount2[jj] = UpdateCount[jj];

                    BpUpdateCount2[i] = Statement.EXECUTE_FAILED;
                }
                // A closed or missing connection throws at once, without updating m_SQLStatus or
                // clearing the batch.
                try {
                    if(m_Con.m_IsClosed) {
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
                    }
                }
                catch(NullPointerException e2) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
                }
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e44) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e44.getMessage(), e44, BpUpdateCount2, m_Con);
                }
                clearBatch();
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(sqlexcp.getMessage(), sqlexcp, BpUpdateCount2, m_Con);
            }
            catch(CltException clExcp1) {
                String msgText = clExcp1.getMessage();
                msgText = msgText + "[PrdbPreparedStatement.mixBatchExePrep]";
                // The fatal error handling runs before the counts are built. If the connection is
                // still open, control falls through to the StmtCnt_Clt check below, which clears
                // the batch and throws.
                m_Con.fatalErrorActionPerform(clExcp1, msgText);
                StmtCnt_Clt = clExcp1;
                if(m_BatchExceptionBehavior) {
                    BpUpdateCount = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                    BpUpdateCount[i] = Statement.EXECUTE_FAILED;
                }
                try {
                    if(m_Con.m_IsClosed) {
                        m_InnerCall2 = false;
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateBatchUpdateException(msgText, StmtCnt_Clt, BpUpdateCount, m_Con);
                    }
                }
                catch(NullPointerException e3) {
                    m_InnerCall2 = false;
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(msgText, StmtCnt_Clt, BpUpdateCount, m_Con);
                }
            }
            if(StmtCnt_Clt != null) {
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e4) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e4.getMessage(), e4, BpUpdateCount, m_Con);
                }
                clearBatch();
                m_InnerCall2 = false;
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(StmtCnt_Clt.getMessage() + "[PrdbPreparedStatement.mixBatchExePrep]", StmtCnt_Clt, BpUpdateCount, m_Con);
            }
            // Statements returning a ResultSet are not allowed in a batch
            if(m_IsQuery) {
                if(m_Con.m_BatchExceptionBehavior) {
                    BpUpdateCount = new int[i];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                } else {
                    BpUpdateCount = new int[i + 1];
                    for(int jj = 0; jj < i; jj++)
                        BpUpdateCount[jj] = UpdateCount[jj];

                    BpUpdateCount[i] = Statement.EXECUTE_FAILED;
                }
                try {
                    if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                        m_SQLStatus = true;
                }
                catch(SQLException e2) {
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateBatchUpdateException(e2.getMessage(), e2, BpUpdateCount, m_Con);
                }
                clearBatch();
                String msgText = "KFPJ20010-E Unable to execute batch SQL returned ResultSet or out parameters,SQL=\"" + StmtCnt_QueryMsg + "\"";
                msgText = msgText + "[PrdbPreparedStatement.mixBatchExePrep]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateBatchUpdateException(msgText, "R2400", -1020010, BpUpdateCount);
            }
            // An entry's count is stored only after every failure check has passed.
            UpdateCount[i] = UpdCnt;
        }

        // On success the batch is cleared, just as on most failures.
        try {
            if(m_Con.autocommit() && !m_Con.m_ExHolderCursor)
                m_SQLStatus = true;
        }
        catch(SQLException e3) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(e3.getMessage(), e3, UpdateCount, m_Con);
        }
        clearBatch();
        return UpdateCount;
    }

    // Encodes the value as packed decimal; last nibble is the sign (12 = positive, 13 = negative)
    private byte[] BigDecimalToBytes(int paraindex, BigDecimal value) throws SQLException {
        int precision = m_InPrecision[paraindex - 1];
        int scale = m_InScale[paraindex - 1];
        int valueScale = value.scale();
        // Packed decimal stores one digit per nibble plus a sign nibble. Precision 5 needs 3 bytes
        // (5 digits and the sign). Precision 4 also gets 3 bytes, with the top nibble left zero.
        int byteLength = precision / 2 + 1;
        byte bytes[] = new byte[byteLength];
        BigInteger bigint = value.unscaledValue();
        int Valueflag = bigint.signum();
        if(bigint.compareTo(JdbConst.BINT_LONG_MAX) != 1 && bigint.compareTo(JdbConst.BINT_LONG_MIN) == 1) {
            long longint = bigint.longValue();
            if(Valueflag < 0) {
                longint = ~(longint - 1L);
                // ~(x - 1) equals -x, so the digit loop always works on the magnitude; the sign is
                // kept only in the low nibble of the last byte.
                bytes[byteLength - 1] = 13;
            } else {
                bytes[byteLength - 1] = 12;
            }
            // Fraction digits beyond the column scale are dropped, not rounded. For example,
            // 1.2345 (unscaled 12345, scale 4) going into scale 2 gives 12345 / 100 = 123, that is
            // 1.23.
            if(longint != 0L && valueScale > scale)
                longint /= (long)Math.pow(10D, valueScale - scale);
            int position = 1;
            int newbyteLength = 0;
            // Fraction digits the value lacks stay as zero nibbles. position 1 puts the next digit
            // in the high nibble of bytes[newbyteLength], and 0 puts it in the low nibble. The
            // first slot is the high nibble of the last byte, beside the sign. Skipping 2 nibbles
            // starts at the high nibble of the next-to-last byte; skipping 1 starts at its low
            // nibble.
            if(valueScale < scale) {
                int remainder = (scale - valueScale) % 2;
                if(remainder == 0)
                    position = 1;
                else
                    position = 0;
                newbyteLength = byteLength - 1 - ((scale - valueScale) / 2 + remainder);
            } else {
                newbyteLength = byteLength - 1;
            }
            // judge is the most unscaled digits that fit. With precision 5, scale 2 and the value
            // 12.3 (unscaled 123, scale 1), it allows 5 - 2 + 1 = 4 digits, so at most 3 integer
            // digits.
            int judge = 0;
            if(valueScale > scale)
                judge = precision;
            else
                judge = precision - scale + valueScale;
            int i;
            // A zero value skips this loop, so every digit nibble stays zero and the sign is 12.
            for(i = 1; longint > 0L; i++) {
                // On overflow this throws at once when m_SQL_Call is set. Otherwise the error is
                // recorded for this parameter and counted only once, however often it recurs, and
                // the value is encoded again under a widened definition.
                if(i > judge) {
                    if(m_SQL_Call) {
                        String msgText = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                        m_PublicTrace.traceOutPut();
                        throw JdbMakeException.generateSQLException(msgText, "R2400", -1020430);
                    }
                    m_ErrMsg[paraindex - 1] = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                    if(!m_ParamErr[paraindex - 1]) {
                        m_ParamErr[paraindex - 1] = true;
                        m_ParamErrCnt++;
                    }
                    return BigDecimalToBytes2(paraindex, value);
                }
                byte tmpByte;
                if(position != 0) {
                    // In each byte the low nibble is assigned first and the high nibble is ORed in
                    // afterwards, so these two writes must keep this order.
                    bytes[newbyteLength] |= (tmpByte = (byte)(int)(longint % 10L)) << 4;
                    newbyteLength--;
                } else {
                    bytes[newbyteLength] = (byte)(int)(longint % 10L);
                }
                if(position == 0)
                    position = 1;
                else
                    position = 0;
                longint /= 10L;
            }

            // A successful encode clears any error left by an earlier value for this parameter,
            // which keeps m_ParamErrCnt equal to the number of true m_ParamErr entries.
            if(m_ParamErr[paraindex - 1]) {
                m_ParamErr[paraindex - 1] = false;
                m_ErrMsg[paraindex - 1] = null;
                m_ParamErrCnt--;
            }
            return bytes;
        }
        // Unscaled values outside the JdbConst long bounds are encoded from their decimal string
        // instead.
        String Stringint = bigint.toString();
        int Stringflag = Stringint.length();
        int indexflag = Stringint.indexOf('-');
        if(indexflag != -1)
            Stringflag--;
        if(Stringflag - valueScale == 1 && (Stringint.charAt(0) == '0' || Stringint.charAt(0) == '-' && Stringint.charAt(1) == '0'))
            Stringflag--;
        // The integer digit count (digits minus scale) must fit in precision - scale; precision 5
        // with scale 2 allows 3.
        if(precision - scale < Stringflag - valueScale) {
            if(m_SQL_Call) {
                String msgText = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msgText, "R2400", -1020430);
            }
            m_ErrMsg[paraindex - 1] = "KFPJ20430-E Unable to adapt data to table definition[PrdbPreparedStatement.BigDecimalToBytes]";
            if(!m_ParamErr[paraindex - 1]) {
                m_ParamErr[paraindex - 1] = true;
                m_ParamErrCnt++;
            }
            return BigDecimalToBytes2(paraindex, value);
        }
        char charstr[] = Stringint.toCharArray();
        bytes[byteLength - 1] = (byte)(Valueflag == -1 ? 13 : 12);
        int chardivide = charstr.length;
        int newbyteLength = 0;
        // Cutting trailing characters truncates fraction digits beyond the scale. The leading '-'
        // is skipped by the digit test in the loop.
        if(valueScale > scale)
            chardivide -= valueScale - scale;
        int position = 1;
        if(valueScale < scale) {
            int remainder = (scale - valueScale) % 2;
            if(remainder == 0)
                position = 1;
            else
                position = 0;
            newbyteLength = byteLength - 1 - ((scale - valueScale) / 2 + remainder);
        } else {
            newbyteLength = byteLength - 1;
        }
        for(int i = chardivide - 1; i >= 0; i--) {
            char tmpChar;
            if((tmpChar = charstr[i]) < '0' || tmpChar > '9')
                continue;
            byte tmpByte = (byte)(tmpChar - 48);
            if(position != 0) {
                bytes[newbyteLength] |= tmpByte << 4;
                newbyteLength--;
            } else {
                bytes[newbyteLength] = tmpByte;
            }
            if(position == 0)
                position = 1;
            else
                position = 0;
        }

        if(m_ParamErr[paraindex - 1]) {
            m_ParamErr[paraindex - 1] = false;
            m_ErrMsg[paraindex - 1] = null;
            m_ParamErrCnt--;
        }
        return bytes;
    }

    /**
     * Turns a java.sql.Types constant into its qualified name for messages; unknown codes are
     * shown as the plain number.
     */
    String getSQLTypeName(int SQLtype) {
        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getSQLTypeName]");
        String paramName;
        switch(SQLtype) {
        case -3: 
            paramName = "java.sql.Types.VARBINARY";
            break;

        case -4: 
            paramName = "java.sql.Types.LONGVARBINARY";
            break;

        case -5: 
            paramName = "java.sql.Types.BIGINT";
            break;

        case -7: 
            paramName = "java.sql.Types.BIT";
            break;

        case -1: 
            paramName = "java.sql.Types.LONGVARCHAR";
            break;

        case -2: 
            paramName = "java.sql.Types.BINARY";
            break;

        case -6: 
            paramName = "java.sql.Types.TINYINT";
            break;

        case 8: // '\b'
            paramName = "java.sql.Types.DOUBLE";
            break;

        case 7: // '\007'
            paramName = "java.sql.Types.REAL";
            break;

        case 6: // '\006'
            paramName = "java.sql.Types.FLOAT";
            break;

        case 2: // '\002'
            paramName = "java.sql.Types.NUMERIC";
            break;

        case 3: // '\003'
            paramName = "java.sql.Types.DECIMAL";
            break;

        case 4: // '\004'
            paramName = "java.sql.Types.INTEGER";
            break;

        case 5: // '\005'
            paramName = "java.sql.Types.SMALLINT";
            break;

        case 0: // '\0'
            paramName = "java.sql.Types.NULL";
            break;

        case 1: // '\001'
            paramName = "java.sql.Types.CHAR";
            break;

        case 12: // '\f'
            paramName = "java.sql.Types.VARCHAR";
            break;

        case 91: // '['
            paramName = "java.sql.Types.DATE";
            break;

        case 92: // '\\'
            paramName = "java.sql.Types.TIME";
            break;

        case 93: // ']'
            paramName = "java.sql.Types.TIMESTAMP";
            break;

        case 16: // '\020'
            paramName = "java.sql.Types.BOOLEAN";
            break;

        case 2000: 
            paramName = "java.sql.Types.JAVA_OBJECT";
            break;

        case 1111: 
            paramName = "java.sql.Types.OTHER";
            break;

        case 2004: 
            paramName = "java.sql.Types.BLOB";
            break;

        case 2005: 
            paramName = "java.sql.Types.CLOB";
            break;

        case 2003: 
            paramName = "java.sql.Types.ARRAY";
            break;

        case 2006: 
            paramName = "java.sql.Types.REF";
            break;

        case 2001: 
            paramName = "java.sql.Types.DISTINCT";
            break;

        case 2002: 
            paramName = "java.sql.Types.STRUCT";
            break;

        case 70: // 'F'
            paramName = "java.sql.Types.DATALINK";
            break;

        default:
            paramName = String.valueOf(SQLtype);
            break;
        }
        return paramName;
    }

    // Fallback packed-decimal encoding that widens the parameter definition to fit the value
    private byte[] BigDecimalToBytes2(int paraindex, BigDecimal value) throws SQLException {
        int valueScale = value.scale();
        int Stringflag = 0;
        BigInteger bigint = value.unscaledValue();
        String Stringint = bigint.toString();
        Stringflag = Stringint.length();
        // The low bit of the data code is ignored in this comparison. 229 is odd and becomes -27
        // when cast to a byte, so after the else branch the parameter carries the code tested
        // here.
        byte varDataCode = (byte)(m_CltSec.getInVarDataCode(paraindex) | 1);
        int scale;
        int precision;
        if(varDataCode == -27) {
            precision = m_CltSec.getInVarPrecision(paraindex);
            scale = m_CltSec.getInVarScale(paraindex);
        } else {
            // The string length used as precision still counts a '-' for negative values.
            precision = Stringflag;
            scale = valueScale;
            m_CltSec.setInVarSQLcod(paraindex, (short)229);
            m_CltSec.setInVarSQLlen(paraindex, (short)precision);
            m_CltSec.setInVarSQLscale(paraindex, (short)scale);
        }
        int newbyteLength = 0;
        // Only the -27 branch can get here, because the else branch makes precision - scale equal
        // to the value's own integer digit count. For example, 12345.6 against precision 5 and
        // scale 2 gives a length of 5 + 2 = 7 and 7 / 2 + 1 = 4 bytes.
        if(precision - scale < Stringflag - valueScale) {
            newbyteLength = (Stringflag - valueScale + scale) / 2 + 1;
            m_CltSec.setInVarSQLlen(paraindex, (short)(Stringflag - valueScale + scale));
        } else {
            newbyteLength = precision / 2 + 1;
        }
        byte bytes[] = new byte[newbyteLength];
        int Valueflag = bigint.signum();
        int indexflag = Stringint.indexOf('-');
        if(indexflag != -1)
            Stringflag--;
        if(Stringflag - valueScale == 1 && (Stringint.charAt(0) == '0' || Stringint.charAt(0) == '-' && Stringint.charAt(1) == '0'))
            Stringflag--;
        char charstr[] = Stringint.toCharArray();
        bytes[newbyteLength - 1] = (byte)(Valueflag == -1 ? 13 : 12);
        int chardivide = charstr.length;
        int newNewbyteLength = 0;
        if(valueScale > scale)
            chardivide -= valueScale - scale;
        int position = 1;
        if(valueScale < scale) {
            int remainder = (scale - valueScale) % 2;
            if(remainder == 0)
                position = 1;
            else
                position = 0;
            newNewbyteLength = newbyteLength - 1 - ((scale - valueScale) / 2 + remainder);
        } else {
            newNewbyteLength = newbyteLength - 1;
        }
        for(int i = chardivide - 1; i >= 0; i--) {
            char tmpChar;
            if((tmpChar = charstr[i]) < '0' || tmpChar > '9')
                continue;
            byte tmpByte = (byte)(tmpChar - 48);
            if(position != 0) {
                bytes[newNewbyteLength] |= tmpByte << 4;
                newNewbyteLength--;
            } else {
                bytes[newNewbyteLength] = tmpByte;
            }
            if(position == 0)
                position = 1;
            else
                position = 0;
        }

        return bytes;
    }

	/**
	 * Packs an array of values into a single parameter buffer: the element
	 * count and indicators first, then every non-null element converted to the
	 * target SQL type. For some array types each element gets a 2-byte length
	 * prefix.
	 *
	 * @param parameterIndex
	 * @param x
	 * @param targetSqlType
	 * @param matrixArrayType
	 * @param arrayClassType
	 * @param scale
	 * @throws SQLException
	 */
	public synchronized void setObjectArrayInner(int parameterIndex, Object x,
			int targetSqlType, byte matrixArrayType, int arrayClassType,
			int scale) throws SQLException
	{
		// indCount stays 0 when the array goes through the getPrmToObj branch, because no
		// indicator count is derived there.
		short indCount = 0;
		// fieldLen is a method-level variable, so in the cases that use it the value carries over
		// from one element and one pass to the next.
		short fieldLen = 0;
		// byteNum is the total of all element encodings plus any 2-byte length prefixes. The first
		// pass of each case fills it, and only then is the send buffer allocated.
		int byteNum = 0;
		if (JdbRas.m_MethodTrace)
		{
			JdbRas.methodTrace("[PrdbPreparedStatement.setObjectArrayInner]");
		}
		// The level 10 entry record lists the arguments. The matching level 11 exit record at the
		// end is written only on a normal return, never when a conversion throws.
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbPreparedStatement.setObjectArrayInner]",
					"parameterIndex=" + parameterIndex, "x=" + x,
					"targetSqlType=" + targetSqlType, "scale=" + scale);
		}
		int length;
		short[] indState;
		// There are two input shapes. A plain Object[] gets its indicator count and per-element
		// indicators from getIndCount and getIndState. Anything checkPrmArray accepts is first
		// turned into an Object[] by getPrmToObj.
		if (!checkPrmArray(x))
		{
			length = ((Object[]) x).length;
			indCount = getIndCount((Object[]) x, length);
			// An indicator of -1 marks an element that carries no data. Every loop below skips
			// such elements in both the measuring pass and the writing pass.
			indState = getIndState((Object[]) x, length);
		}
		else
		{
			x = getPrmToObj(x);
			length = ((Object[]) x).length;
			// This array is freshly allocated and all zero, so no element is skipped and each one
			// must be non-null to survive unboxing or dereference. It has one entry more than the
			// element count.
			indState = new short[length + 1];
		}
		// The flag is set before any scalar setter runs, and the finally block clears it on every
		// exit path.
		arrayInnerCall = true;
		try
		{
			// The outer switch selects the target SQL type; the inner switch selects the element
			// class code given by arrayClassType. The casts show the codes: 0 Byte, 1 Short, 2
			// Integer, 3 Long, 4 Float, 5 Double, 6 BigDecimal, 7 Boolean, 8 String, 9 byte[], 10
			// Date, 11 Time, 12 Timestamp. Every inner case must end in break convert or a throw;
			// otherwise control falls through into the next SQL type's case.
			convert: switch (targetSqlType)
			{
			// For a BIT target every element class goes through setBoolean. Numeric elements count
			// as true when they are nonzero.
			case Types.BIT:
				switch (arrayClassType)
				{
				case 0:
				{
					// Each case makes two passes over the same elements: the first only measures,
					// the second writes. Both passes must produce encodings of identical length,
					// because the buffer is sized from the first. If arrayClassType does not match
					// the real element class of x, this cast throws ClassCastException rather than
					// SQLException.
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						// Elements with indicator -1 add nothing to byteNum. An array that is
						// empty or entirely null leaves byteNum at 0.
						if (indState[i] != -1)
						{
							// The setter writes this element's encoding into
							// m_Param[parameterIndex - 1], which is read back at once for its
							// length. The next element overwrites it.
							setBoolean(parameterIndex, byteAry0[i].byteValue() != 0);
							// The length is taken as a short to match the 2-byte length field
							// written in the second pass.
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							// Only these matrixArrayType codes carry a 2-byte length in front of
							// each element. With any other code the elements follow one another
							// with no length field.
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					// Layout: 4 bytes, then 2 bytes per element, then 4 more bytes, then the
					// element data. Example: 3 elements, one with indicator -1, each encoding 1
					// byte, with a prefixed code. byteNum = 2 * (1 + 2) = 6, and the buffer is 4 +
					// 6 + 4 + 6 = 20 bytes. An empty array gives an 8-byte buffer with no data.
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					// setElmCnt_and_Indcator fills the header from length, indCount and indState,
					// and returns the offset where element data begins. Everything written after
					// that must total exactly byteNum bytes.
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is converted again so the scratch slot holds its bytes
							// once more. It must use the same conversion as the measuring pass.
							setBoolean(parameterIndex, byteAry0[i].byteValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									// The length goes in front of the element at ptr, using
									// whatever byte order m_Con.m_CltCon.putShort applies.
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							// The element's bytes go directly after its length field, or directly
							// after the previous element when no prefix is used.
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							// ptr advances by the same length that was just copied, so the next
							// element starts right after this one.
							ptr += elmLen;
						}
					}
					// The packed buffer replaces the scratch contents of the slot. This buffer is
					// the value that is sent for the parameter.
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					// The labelled break leaves the outer switch. A plain break would only leave
					// the inner switch and fall into the next SQL type.
					break convert;
				}
				case 1:
				{
					// Short elements become true when shortValue() is nonzero.
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, sAry0[i].shortValue() != 0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, sAry0[i].shortValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					// Integer elements become true when intValue() is nonzero.
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, iAry0[i].intValue() != 0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, iAry0[i].intValue() != 0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements become true when longValue() is nonzero.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, lAry0[i].longValue() != 0L);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, lAry0[i].longValue() != 0L);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are compared with 0.0F. -0.0F counts as false because it
					// equals 0.0F. NaN counts as true because it is unequal to everything.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, fAry0[i].floatValue() != 0.0F);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, fAry0[i].floatValue() != 0.0F);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements follow the Float rule: -0.0 gives false and NaN gives true.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, dAry0[i].doubleValue() != 0.0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, dAry0[i].doubleValue() != 0.0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are true unless equals() matches JdbConst.DEC_ZERO.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, !bigdAry0[i].equals(JdbConst.DEC_ZERO));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, !bigdAry0[i].equals(JdbConst.DEC_ZERO));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are unboxed and passed straight to setBoolean.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, bolAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBoolean(parameterIndex, bolAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed, then read with Boolean.valueOf.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Boolean.valueOf yields true only for "true" in any letter case. Text
							// such as "1", "yes" or "" yields false and never raises an error.
							setBoolean(parameterIndex, Boolean.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBoolean(parameterIndex, Boolean.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								// KFPJ20431 is raised for a value that does not fit or cannot be
								// parsed for the target type. The message names the SQL type and
								// the 1-based parameter index, not the element that failed.
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				// BIT has no conversion for byte[], Date, Time, Timestamp or unknown class codes;
				// they raise KFPJ20417.
				default:
				{
					// KFPJ20417 names the element class, via getObjectParameterName, together with
					// the target SQL type.
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a TINYINT target each element is narrowed to a byte. The range -128..127 is
			// checked only in the writing pass, just before each element is encoded.
			case Types.TINYINT:
				switch (arrayClassType)
				{
				case 0:
				{
					// Byte elements already fit, so no range check is needed.
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, byteAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, byteAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					// Short elements are narrowed with byteValue().
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The measuring pass narrows without checking: for 300 it measures the
							// wrapped value 44. The writing pass then rejects 300 before anything
							// is copied.
							setByte(parameterIndex, sAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The range check comes before byteValue(), because byteValue() wraps
							// silently instead of failing.
							if (sAry0[i].shortValue() > 127 || sAry0[i].shortValue() < -128)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, sAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					// Integer elements are narrowed with byteValue() after the same range check.
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, iAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Example: 128 is rejected here; 127 and -128 pass.
							if (iAry0[i].intValue() > 127 || iAry0[i].intValue() < -128)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, iAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements are narrowed with byteValue() after the same range check.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, lAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are compared directly against the byte limits.
							if (lAry0[i] > 127L || lAry0[i] < -128L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, lAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are truncated toward zero by byteValue(), so 12.7F is sent as
					// 12 and -3.9F as -3.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, fAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN fails every comparison, so it is tested on its own; otherwise it
							// would pass and byteValue() would send 0. Infinities fail the limit
							// comparisons and are rejected. 127.5F is also rejected, because it is
							// greater than 127.
							if (fAry0[i] > 127.0F || fAry0[i] < -128.0F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, fAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements are truncated like Float, after the same check.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, dAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately for the same reason as the Float case.
							if (dAry0[i] > 127.0 || dAry0[i] < -128.0 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, dAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are narrowed with byteValue(), which keeps only the low
					// 8 bits of the integer part.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setByte(parameterIndex, bigdAry0[i].byteValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// compareTo ignores scale, so 127.00 equals the upper bound and
							// passes. Fractions within range are truncated afterwards, for example
							// 1.9 becomes 1.
							if (bigdAry0[i].compareTo(JdbConst.DEC_BYTE_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_BYTE_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setByte(parameterIndex, bigdAry0[i].byteValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are sent as 0 for false and 1 for true.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setByte(parameterIndex, (byte) 0);
							else
								setByte(parameterIndex, (byte) 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setByte(parameterIndex, (byte) 0);
							else
								setByte(parameterIndex, (byte) 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed and parsed as a decimal byte.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte.valueOf accepts only integer text from -128 to 127. " 12 "
							// gives 12, while "200" or "1.5" throw NumberFormatException.
							setByte(parameterIndex, Byte.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a parse failure is turned into KFPJ20431.
								setByte(parameterIndex, Byte.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a BIGINT target, Byte, Short, Integer and Long elements widen without loss, so
			// those cases need no range check.
			case Types.BIGINT:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with longValue() before setLong.
							setLong(parameterIndex, byteAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, byteAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, sAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, sAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, iAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, iAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					// Long elements are passed to setLong unchanged.
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, lAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, lAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					// Float elements are converted with longValue(), which truncates toward zero.
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// When measuring, Java's float-to-long narrowing maps NaN to 0 and
							// clamps values beyond the long range to Long.MIN_VALUE or
							// Long.MAX_VALUE.
							setLong(parameterIndex, fAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN needs its own test because it fails both comparisons.
							if (fAry0[i] > 9.223372E18F || fAry0[i] < -9.223372E18F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, fAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					// Double elements are converted with longValue(), which truncates toward zero.
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setLong(parameterIndex, dAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately; infinities fail the limit comparisons and
							// are rejected.
							if (dAry0[i] > 9.223372036854776E18 || dAry0[i] < -9.223372036854776E18
									|| dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, dAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					// BigDecimal elements are converted with longValue() after a range check.
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass, BigDecimal.longValue() keeps only the low 64
							// bits of an oversized value. The writing pass rejects such values.
							setLong(parameterIndex, bigdAry0[i].longValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the long bounds in JdbConst.
							// Fractional parts within range are dropped by longValue().
							if (bigdAry0[i].compareTo(JdbConst.DEC_LONG_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_LONG_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setLong(parameterIndex, bigdAry0[i].longValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					// Boolean elements are sent as 0L for false and 1L for true.
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setLong(parameterIndex, 0L);
							else
								setLong(parameterIndex, 1L);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setLong(parameterIndex, 0L);
							else
								setLong(parameterIndex, 1L);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					// String elements are trimmed and parsed as a decimal long.
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long.valueOf accepts only integer text. "1.0" and "1e3" throw
							// NumberFormatException.
							setLong(parameterIndex, Long.valueOf(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a parse failure becomes KFPJ20431.
								setLong(parameterIndex, Long.valueOf(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// Binary targets accept only String (8) and byte[] (9). Every other class code raises
			// KFPJ20417.
			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
				switch (arrayClassType)
				{
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// getBytes() uses the JVM's default charset, so the bytes sent for the
							// same string depend on the platform encoding.
							setBytes(parameterIndex, strAry0[i].getBytes());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								// Code 125 also takes a length prefix here. In this method it
								// appears only for binary targets, String elements to character
								// targets, and date and time element or target types.
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, strAry0[i].getBytes());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 9:
				{
					// byte[] elements go to setBytes as they are.
					byte[][] byteAryx = (byte[][]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, byteAryx[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBytes(parameterIndex, byteAryx[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For character targets every element class is first turned into text and then passed
			// to setString.
			case Types.LONGVARCHAR:
			case Types.CHAR:
			case Types.VARCHAR:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte.toString gives plain decimal text, for example "-5".
							setString(parameterIndex, byteAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, byteAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, sAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, sAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, iAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, iAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, lAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, lAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.toString can switch to exponent form: 1.0E10F becomes
							// "1.0E10", while 0.1F becomes "0.1".
							setString(parameterIndex, fAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, fAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double.toString likewise gives text such as "1.0E-5" for small
							// magnitudes.
							setString(parameterIndex, dAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, dAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal elements go through JdbBigDecimalUtility.toPrdbString,
							// not toString().
							setString(parameterIndex, JdbBigDecimalUtility.toPrdbString(bigdAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbBigDecimalUtility.toPrdbString(bigdAry0[i]));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Booleans become the text "0" or "1", not "false" or "true".
							if (!bolAry0[i])
								setString(parameterIndex, "0");
							else
								setString(parameterIndex, "1");
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setString(parameterIndex, "0");
							else
								setString(parameterIndex, "1");
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// String elements are passed untrimmed, unlike the numeric parses, so
							// surrounding blanks are kept.
							setString(parameterIndex, strAry0[i]);
							// fieldLen holds the last measured length when the loop ends. The
							// writing loop assigns it again for each element before using it.
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, strAry0[i]);
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									// In this case the length field comes from fieldLen rather
									// than a fresh local.
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 9:
					break convert;
				case 10:
				{
					Date[] dateAry0 = (Date[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Date elements are rendered by JdbConvert.convertDate with a null
							// second argument.
							setString(parameterIndex, JdbConvert.convertDate(dateAry0[i], null));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbConvert.convertDate(dateAry0[i], null));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 11:
				{
					Time[] timeAry0 = (Time[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Time.toString gives hh:mm:ss, for example "09:05:00".
							setString(parameterIndex, timeAry0[i].toString());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, timeAry0[i].toString());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 12:
				{
					Timestamp[] tsAry0 = (Timestamp[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Timestamp elements are rendered by JdbConvert.convertTimestamp with
							// a null second argument.
							setString(parameterIndex, JdbConvert.convertTimestamp(tsAry0[i], null));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length + 2;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setString(parameterIndex, JdbConvert.convertTimestamp(tsAry0[i], null));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59: case 125:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For NUMERIC and DECIMAL targets, numbers go through their decimal text into
			// BigDecimal. Float 0.1F therefore arrives as 0.1, not as its exact binary value
			// 0.100000001490116...
			case Types.NUMERIC:
			case Types.DECIMAL:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer-valued text converts to BigDecimal exactly, with scale 0.
							setBigDecimal(parameterIndex, new BigDecimal(byteAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(byteAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(sAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(sAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(iAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(iAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(lAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, new BigDecimal(lAry0[i].toString()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.toString gives "NaN" or "Infinity" for those values, and new
							// BigDecimal rejects that text with NumberFormatException.
							setBigDecimal(parameterIndex, new BigDecimal(fAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								// In this pass a NumberFormatException from the BigDecimal
								// constructor becomes KFPJ20431.
								setBigDecimal(parameterIndex, new BigDecimal(fAry0[i].toString()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double text in exponent form, such as "1.0E10", is accepted by new
							// BigDecimal; NaN and infinities are not.
							setBigDecimal(parameterIndex, new BigDecimal(dAry0[i].toString()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBigDecimal(parameterIndex, new BigDecimal(dAry0[i].toString()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal elements are passed to setBigDecimal unchanged.
							setBigDecimal(parameterIndex, bigdAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setBigDecimal(parameterIndex, bigdAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Booleans become BigDecimal 0 or 1, both with scale 0.
							if (!bolAry0[i])
								setBigDecimal(parameterIndex, new BigDecimal(0L));
							else
								setBigDecimal(parameterIndex, new BigDecimal(1L));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setBigDecimal(parameterIndex, new BigDecimal(0L));
							else
								setBigDecimal(parameterIndex, new BigDecimal(1L));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// After trimming, any BigDecimal literal is accepted, for example
							// "-0.50" or "1e3".
							setBigDecimal(parameterIndex, new BigDecimal(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setBigDecimal(parameterIndex, new BigDecimal(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For an INTEGER target, Byte, Short and Integer widen without loss. Long, Float,
			// Double and BigDecimal are range-checked in the writing pass.
			case Types.INTEGER:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with intValue() before setInt.
							setInt(parameterIndex, byteAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, byteAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, sAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, sAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer elements are unboxed and passed unchanged.
							setInt(parameterIndex, iAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, iAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass intValue() wraps: 3000000000L measures as
							// -1294967296. The writing pass rejects it.
							setInt(parameterIndex, lAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the int limits before intValue() can
							// wrap it.
							if (lAry0[i] > 2147483647L || lAry0[i] < -2147483648L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, lAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass, Java's narrowing maps NaN to 0 and clamps
							// out-of-range floats to the int limits.
							setInt(parameterIndex, fAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN needs its own test; fractions within range are truncated toward
							// zero, so -2.9F becomes -2.
							if (fAry0[i] > 2.1474836E09F || fAry0[i] < -2.1474836E09F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, fAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setInt(parameterIndex, dAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The limits are exactly the int bounds, so 2147483647.5 is rejected
							// even though truncation would make it fit. NaN is tested separately.
							if (dAry0[i] > 2.147483647E09 || dAry0[i] < -2.147483648E09 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, dAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass BigDecimal.intValue() keeps only the low 32
							// bits of an oversized value.
							setInt(parameterIndex, bigdAry0[i].intValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the int bounds in JdbConst;
							// compareTo ignores scale.
							if (bigdAry0[i].compareTo(JdbConst.DEC_INT_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_INT_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setInt(parameterIndex, bigdAry0[i].intValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setInt(parameterIndex, 0);
							else
								setInt(parameterIndex, 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setInt(parameterIndex, 0);
							else
								setInt(parameterIndex, 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integer.parseInt accepts only integer text after trimming. "1.0" or
							// "3000000000" throw NumberFormatException.
							setInt(parameterIndex, Integer.parseInt(strAry0[i].trim()));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setInt(parameterIndex, Integer.parseInt(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a SMALLINT target, Byte and Short need no check. Wider classes are compared
			// against -32768..32767, except where shown otherwise below.
			case Types.SMALLINT:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The value is widened with shortValue() before setShort.
							setShort(parameterIndex, byteAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, byteAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Short elements are unboxed and passed unchanged.
							setShort(parameterIndex, sAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, sAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In the measuring pass shortValue() wraps: 40000 measures as -25536.
							// The writing pass rejects it.
							setShort(parameterIndex, iAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// The element is compared against the short limits before shortValue()
							// can wrap it.
							if (iAry0[i].intValue() > 32767 || iAry0[i].intValue() < -32768)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, iAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, lAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are compared directly against the short limits.
							if (lAry0[i] > 32767L || lAry0[i] < -32768L)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, lAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, fAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// NaN is tested separately; the in-range fraction 12.7F becomes 12.
							if (fAry0[i] > 32767.0F || fAry0[i] < -32768.0F || fAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, fAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setShort(parameterIndex, dAry0[i].shortValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// This Double check follows the Float case, NaN included.
							if (dAry0[i] > 32767.0 || dAry0[i] < -32768.0 || dAry0[i].isNaN())
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, dAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// In this case the prefix bytes are added before the element length.
							// The total is the same either way.
							setShort(parameterIndex, bigdAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
							byteNum += elmLen;
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (bigdAry0[i].compareTo(JdbConst.DEC_INT_MAX) == 1
									|| bigdAry0[i].compareTo(JdbConst.DEC_INT_MIN) == -1)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							setShort(parameterIndex, bigdAry0[i].shortValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setShort(parameterIndex, (short) 0);
							else
								setShort(parameterIndex, (short) 1);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setShort(parameterIndex, (short) 0);
							else
								setShort(parameterIndex, (short) 1);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Short.parseShort accepts only integer text from -32768 to 32767
							// after trimming. "40000" throws NumberFormatException.
							setShort(parameterIndex, Short.parseShort(strAry0[i].trim()));
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							// The running total is kept in a local and written back, which gives
							// the same sum as adding to byteNum directly.
							int total = byteNum + elmLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									total += 2;
									break;
								default:
									break;
							}
							byteNum = total;
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setShort(parameterIndex, Short.parseShort(strAry0[i].trim()));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// FLOAT and DOUBLE targets both go through setDouble for every element class.
			case Types.FLOAT:
			case Types.DOUBLE:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Byte, Short and Integer values convert to double exactly.
							setDouble(parameterIndex, byteAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, byteAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, sAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, sAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, iAry0[i].doubleValue());
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, iAry0[i].doubleValue());
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values beyond 2^53 lose precision: 9007199254740993L becomes
							// 9007199254740992.0.
							setDouble(parameterIndex, lAry0[i].doubleValue());
							fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							byteNum += fieldLen;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, lAry0[i].doubleValue());
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									fieldLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
									m_Con.m_CltCon.putShort(fieldLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += fieldLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, fAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, fAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double elements are unboxed and passed unchanged.
							setDouble(parameterIndex, dAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, dAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal.doubleValue() rounds to the nearest double and gives an
							// infinity for magnitudes beyond the double range.
							setDouble(parameterIndex, bigdAry0[i].doubleValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setDouble(parameterIndex, bigdAry0[i].doubleValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setDouble(parameterIndex, 0.0);
							else
								setDouble(parameterIndex, 1.0);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setDouble(parameterIndex, 0.0);
							else
								setDouble(parameterIndex, 1.0);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Double.parseDouble ignores surrounding whitespace itself. It also
							// accepts "NaN", "Infinity" and exponent text such as "1e3".
							setDouble(parameterIndex, Double.parseDouble(strAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setDouble(parameterIndex, Double.parseDouble(strAry0[i]));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// For a REAL target every element class goes through setFloat, with no range check on
			// any of them.
			case Types.REAL:
				switch (arrayClassType)
				{
				case 0:
				{
					Byte[] byteAry0 = (Byte[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, byteAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, byteAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 1:
				{
					Short[] sAry0 = (Short[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, sAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, sAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 2:
				{
					Integer[] iAry0 = (Integer[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Integers above 2^24 lose precision: 16777217 becomes 16777216.0F.
							setFloat(parameterIndex, iAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, iAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 3:
				{
					Long[] lAry0 = (Long[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Long values are rounded to the nearest float in the same way.
							setFloat(parameterIndex, lAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, lAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 4:
				{
					Float[] fAry0 = (Float[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, fAry0[i]);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, fAry0[i]);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 5:
				{
					Double[] dAry0 = (Double[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Doubles outside the float range become infinities, and very small
							// ones become 0.
							setFloat(parameterIndex, dAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, dAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 6:
				{
					BigDecimal[] bigdAry0 = (BigDecimal[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// BigDecimal.floatValue() rounds to the nearest float and gives an
							// infinity when the value is too large.
							setFloat(parameterIndex, bigdAry0[i].floatValue());
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							setFloat(parameterIndex, bigdAry0[i].floatValue());
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 7:
				{
					Boolean[] bolAry0 = (Boolean[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setFloat(parameterIndex, 0.0F);
							else
								setFloat(parameterIndex, 1.0F);
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							if (!bolAry0[i])
								setFloat(parameterIndex, 0.0F);
							else
								setFloat(parameterIndex, 1.0F);
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				case 8:
				{
					String[] strAry0 = (String[]) x;
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							// Float.parseFloat ignores surrounding whitespace, as parseDouble
							// does, so no trim is needed.
							setFloat(parameterIndex, Float.parseFloat(strAry0[i]));
							byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									byteNum += 2;
									break;
								default:
									break;
							}
						}
					}
					byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
					int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
					for (int i = 0; i < length; i++)
					{
						if (indState[i] != -1)
						{
							try
							{
								setFloat(parameterIndex, Float.parseFloat(strAry0[i]));
							}
							catch (NumberFormatException e)
							{
								String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
										new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
										"[PrdbPreparedStatement.setObjectArrayInner]");
								m_PublicTrace.traceOutPut();
								throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
							}
							short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
							switch (matrixArrayType)
							{
								case -95: case -91: case -79: case -75: case -63: case -59:
									m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
									ptr += 2;
									break;
								default:
									break;
							}
							System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
									((byte[]) m_Param[parameterIndex - 1]).length);
							ptr += elmLen;
						}
					}
					m_Param[parameterIndex - 1] = sendAry;
					m_ParamFlg[parameterIndex - 1] = true;
					break convert;
				}
				default:
				{
					String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
							new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
				}
				}
			// A DATE target accepts String (8), Date (10) and Timestamp (12).
			case Types.DATE:
				// Any IllegalArgumentException from either pass, such as a malformed date string,
				// is turned into KFPJ20431 by the catch below.
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Date.valueOf requires yyyy-[m]m-[d]d after trimming.
								// Slash-separated text or text with a time part throws
								// IllegalArgumentException.
								setDate(parameterIndex, Date.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, Date.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 10:
					{
						Date[] dateAry0 = (Date[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Date elements are passed to setDate unchanged.
								setDate(parameterIndex, dateAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, dateAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// The Timestamp's millisecond value is handed over whole. Any
								// nanoseconds below the millisecond are lost through getTime().
								setDate(parameterIndex, new Date(tsAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setDate(parameterIndex, new Date(tsAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						// KFPJ20417 is an SQLException, not an IllegalArgumentException, so it
						// passes through the catch below unchanged.
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad date value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// A TIME target accepts String (8), Time (11) and Timestamp (12). Malformed values are
			// mapped to KFPJ20431 as in the DATE case.
			case Types.TIME:
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Time.valueOf requires hh:mm:ss after trimming. "9:05" or text
								// with fractional seconds throws IllegalArgumentException.
								setTime(parameterIndex, Time.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, Time.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 11:
					{
						Time[] timeAry0 = (Time[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Time elements are passed to setTime unchanged.
								setTime(parameterIndex, timeAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, timeAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// new Time keeps the whole millisecond value, date part included.
								// No truncation to the time of day happens here.
								setTime(parameterIndex, new Time(tsAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTime(parameterIndex, new Time(tsAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad time value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// A TIMESTAMP target accepts String (8), Date (10) and Timestamp (12). Malformed
			// values are mapped to KFPJ20431 as in the DATE case.
			case Types.TIMESTAMP:
				try
				{
					switch (arrayClassType)
					{
					case 8:
					{
						String[] strAry0 = (String[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Timestamp.valueOf requires yyyy-[m]m-[d]d hh:mm:ss[.f...] after
								// trimming. Date-only text throws IllegalArgumentException.
								setTimestamp(parameterIndex, Timestamp.valueOf(strAry0[i].trim()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, Timestamp.valueOf(strAry0[i].trim()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 10:
					{
						Date[] dateAry0 = (Date[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// The Date's millisecond value becomes the Timestamp. A Date built
								// from a date string carries midnight local time.
								setTimestamp(parameterIndex, new Timestamp(dateAry0[i].getTime()));
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, new Timestamp(dateAry0[i].getTime()));
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					case 12:
					{
						Timestamp[] tsAry0 = (Timestamp[]) x;
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								// Timestamp elements are passed to setTimestamp unchanged.
								setTimestamp(parameterIndex, tsAry0[i]);
								byteNum += (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										byteNum += 2;
										break;
									default:
										break;
								}
							}
						}
						byte[] sendAry = new byte[4 + 2 * length + 4 + byteNum];
						int ptr = setElmCnt_and_Indcator(sendAry, length, indCount, indState);
						for (int i = 0; i < length; i++)
						{
							if (indState[i] != -1)
							{
								setTimestamp(parameterIndex, tsAry0[i]);
								short elmLen = (short) ((byte[]) m_Param[parameterIndex - 1]).length;
								switch (matrixArrayType)
								{
									case -95: case -91: case -79: case -75: case -63: case -59: case 125:
										m_Con.m_CltCon.putShort(elmLen, sendAry, ptr);
										ptr += 2;
										break;
									default:
										break;
								}
								System.arraycopy(m_Param[parameterIndex - 1], 0, sendAry, ptr,
										((byte[]) m_Param[parameterIndex - 1]).length);
								ptr += elmLen;
							}
						}
						m_Param[parameterIndex - 1] = sendAry;
						m_ParamFlg[parameterIndex - 1] = true;
						break convert;
					}
					default:
					{
						String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
								new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
								"[PrdbPreparedStatement.setObjectArrayInner]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
					}
					}
				}
				catch (IllegalArgumentException e)
				{
					// The message for a bad timestamp value names the SQL type and parameter index
					// only, not the element that failed.
					String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
							new Object[] { getSQLTypeName(targetSqlType), new Integer(parameterIndex) },
							"[PrdbPreparedStatement.setObjectArrayInner]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
				}
			// STRUCT, ARRAY, BLOB, CLOB and REF targets are refused with KFPJ20410 whatever the
			// element class. Their message text is fixed rather than built by JdbMakeMsg.
			case Types.STRUCT:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.STRUCT[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.ARRAY:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.ARRAY[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.BLOB:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.BLOB[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.CLOB:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.CLOB[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			case Types.REF:
			{
				String str = "KFPJ20410-E Not support this SQL type,type=java.sql.Types.REF[PrdbPreparedStatement.setObjectArrayInner]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(str, "R2400", -1020410);
			}
			// Any other target SQL type raises KFPJ20417.
			default:
			{
				String msg = JdbMakeMsg.getMsg("KFPJ20417-E Unable to convert object to SQL type,object=\"{0}\",SQL type=\"{1}\"",
						new Object[] { getObjectParameterName(x, arrayClassType), getSQLTypeName(targetSqlType) },
						"[PrdbPreparedStatement.setObjectArrayInner]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020417);
			}
			}
		}
		finally
		{
			// This runs on normal exit and when any conversion above throws, so later scalar
			// setter calls see the flag false.
			arrayInnerCall = false;
		}
		// The exit trace record is written only when the packed buffer has been stored.
		if (m_PublicTrace.m_JDBCTrace)
		{
			m_PublicTrace.JDBCTraceStack(11,
					"[PrdbPreparedStatement.setObjectArrayInner]");
		}
	}

    private short[] getIndState(Object[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getIndState]");
        // One 2-byte indicator per element: 0 means a value is present and 0xFFFF (-1 as a short)
        // means null. x must hold at least n entries.
        short[] Indicator = new short[n];
        for (int i = 0; i < n; i++) {
            if (x[i] != null) {
                Indicator[i] = 0x0000; // パラメータあり
            } else {
                Indicator[i] = (short) 0xFFFF; // ナル
            }
        }
        return Indicator;
    }

    /**
     * Returns how many of the first n entries of x are null; this is the null count written into
     * the array header.
     */
    private short getIndCount(Object[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getIndCount]");
        // The count is a short, so more than 32767 nulls would wrap to a negative number.
        short Count = 0;
        for (int i = 0; i < n; i++) {
            if (x[i] == null)
                Count++;
        }
        return Count;
    }

    // 配列型の引数を Object 配列型に変換する
    private Boolean[] booleanPrmToObj(boolean[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.booleanPrmToObj]");
        // Converts the first n elements; x must have at least n of them. The boxing helpers below
        // follow the same rule.
        Boolean[] TmpObj = new Boolean[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Boolean(x[i]);
        return TmpObj;
    }

    private Byte[] bytePrmToObj(byte[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.bytePrmToObj]");
        Byte[] TmpObj = new Byte[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Byte(x[i]);
        return TmpObj;
    }

    private Short[] shortPrmToObj(short[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.shortPrmToObj]");
        Short[] TmpObj = new Short[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Short(x[i]);
        return TmpObj;
    }

    private Integer[] intPrmToObj(int[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.intPrmToObj]");
        Integer[] TmpObj = new Integer[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Integer(x[i]);
        return TmpObj;
    }

    private Long[] longPrmToObj(long[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.longPrmToObj]");
        Long[] TmpObj = new Long[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Long(x[i]);
        return TmpObj;
    }

    private Float[] floatPrmToObj(float[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.floatPrmToObj]");
        Float[] TmpObj = new Float[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Float(x[i]);
        return TmpObj;
    }

    private Double[] doublePrmToObj(double[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.doublePrmToObj]");
        Double[] TmpObj = new Double[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Double(x[i]);
        return TmpObj;
    }

    // 要素数 + 標識子 + ナル数 + 非ナル要素のデータ
    private byte[] getDataArea(int n, int m, int typesize) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getDataArea]");
        // Size is two 4-byte counts, a 2-byte indicator per element, and typesize bytes for each
        // non-null element only. Example: n = 3, m = 1, typesize = 4 gives 4 + 6 + 4 + 8 = 22
        // bytes. m must not exceed n, or the data part goes negative.
        byte[] DataArea = new byte[4 + 2 * n + 4
                + (typesize * (n - m))];
        return DataArea;
    }

    /**
     * Writes the fixed header of an array parameter into x and returns the offset where element
     * data starts. The element count goes at offset 0, the null count at offset 4, and then one
     * 2-byte indicator per element from offset 8. The return value is 8 + 2 * n, so for n = 3 it
     * is 14. x must be at least that long, and Ind must have at least n entries.
     */
    private int setElmCnt_and_Indcator(byte[] x, int n, short m, short[] Ind) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setElmCnt_and_Indcator]");
        int point = 0;
        m_Con.m_CltCon.putInt(n, x, point);
        point = point + 4;
        m_Con.m_CltCon.putInt(m, x, point);
        point = point + 4;
        // Indicator
        for (int i = 0; i < n; i++) {
            m_Con.m_CltCon.putShort(Ind[i], x, point);
            point = point + 2;
        }

        return point;
    }

    // パラメータが配列型かの判定
    private boolean checkPrmArray(Object x) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.checkPrmArray]");
        // Only primitive arrays and byte[][] count as array parameters here. Boxed arrays such as
        // Integer[] or String[] return false.
        if ((!(x instanceof boolean[])) && (!(x instanceof byte[]))
                && (!(x instanceof short[])) && (!(x instanceof int[]))
                && (!(x instanceof long[])) && (!(x instanceof float[]))
                && (!(x instanceof double[])) && (!(x instanceof byte[][])))
            return false;
        else
            return true;
    }

    // 配列型の引数を Object 配列型に変換する
    private Object getPrmToObj(Object x) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getPrmToObj]");
        // Boxes a primitive array element by element. Elements of a primitive array cannot be
        // null, so every indicator built from the result is 0.
        if (x instanceof boolean[])
            return booleanPrmToObj((boolean[]) x, ((boolean[]) x).length);
        else if (x instanceof byte[])
            return bytePrmToObj((byte[]) x, ((byte[]) x).length);
        else if (x instanceof short[])
            return shortPrmToObj((short[]) x, ((short[]) x).length);
        else if (x instanceof int[])
            return intPrmToObj((int[]) x, ((int[]) x).length);
        else if (x instanceof long[])
            return longPrmToObj((long[]) x, ((long[]) x).length);
        else if (x instanceof float[])
            return floatPrmToObj((float[]) x, ((float[]) x).length);
        else if (x instanceof double[])
            return doublePrmToObj((double[]) x, ((double[]) x).length);
        else if (x instanceof byte[][])
            return x;
        else
            return x;
    }

    // INパラメータ番地を実パラメータ配列のインデックスに変換する
    int getINPrmNo(int IX) {
        int TmpNo;
        int i;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getINPrmNo]");
        // m_InParamList must already be set; while it is still null this line throws
        // NullPointerException.
        int n = m_InParamList.length;
        // Linear search for IX. The result is its 1-based position in m_InParamList. When IX is
        // absent the loop runs off the end and n + 1 is returned, not an error.
        for (i = 0; (i < n) && (IX != m_InParamList[i]); i++)
            ;
        TmpNo = i + 1;
        return TmpNo;
    }

    // パラメータ配列の型チェック
    private void checkObjectBaseType(Object x, int type) throws SQLException {
        // Each array class, primitive or boxed, is accepted only with the one Types code paired
        // with it here. A mismatch, an unlisted array class or a null x all fall through to the
        // exception at the end.
        if ((x instanceof boolean[]) || (x instanceof Boolean[])) {
            if (type == Types.BOOLEAN)
                return;
        } else if ((x instanceof byte[]) || (x instanceof Byte[])) {
            // byte[] is paired with TINYINT, so it is taken as an array of small integers, not as
            // a binary value.
            if (type == Types.TINYINT)
                return;
        } else if ((x instanceof short[]) || (x instanceof Short[])) {
            if (type == Types.SMALLINT)
                return;
        } else if ((x instanceof int[]) || (x instanceof Integer[])) {
            if (type == Types.INTEGER)
                return;
        } else if ((x instanceof long[]) || (x instanceof Long[])) {
            if (type == Types.BIGINT)
                return;
        } else if ((x instanceof float[]) || (x instanceof Float[])) {
            if (type == Types.REAL)
                return;
        } else if ((x instanceof double[]) || (x instanceof Double[])) {
            // Double arrays are paired with Types.FLOAT, not Types.DOUBLE; passing DOUBLE is
            // rejected.
            if (type == Types.FLOAT)
                return;
        }else if (x instanceof String[]) {
            if ((type == Types.VARCHAR) || (type == Types.CHAR))
                return;
        } else if (x instanceof java.sql.Date[]) {
            if (type == Types.DATE)
                return;
        } else if (x instanceof java.sql.Time[]) {
            if (type == Types.TIME)
                return;
        } else if (x instanceof java.sql.Timestamp[]) {
            if (type == Types.TIMESTAMP)
                return;
        } else if (x instanceof java.math.BigDecimal[]) {
            if (type == Types.DECIMAL)
                return;
        }else if (x instanceof java.sql.Blob[]) {
            // Blob arrays are accepted only as LONGVARBINARY, not as Types.BLOB.
            if (type == Types.LONGVARBINARY)
                return;
        }else if (x instanceof java.sql.Clob[]) {
            if (type == Types.CLOB)
                return;
        }else if (x instanceof java.sql.Ref[]) {
            if (type == Types.REF)
                return;
        }else if( x instanceof java.sql.Struct[]) {
            if (type == Types.STRUCT)
                return;
        }

        String ErrMsg = "KFPJ20418-E Invalid object type of array parameter"
                + "[PrdbPreparedStatement.checkObjectBaseType]";
        // The trace is flushed before the exception leaves, so the failing call is recorded.
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020418);
    }

    /**
     * Always throws KFPJ20009-E after tracing. No parameter is bound, so the statement's
     * parameters are left as they were.
     */
    @Override
    public synchronized void setAsciiStream(int parameterIndex,
            java.io.InputStream x) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setAsciiStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setAsciiStream(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E. The length argument is only traced, never checked or used.
     */
    @Override
    public synchronized void setAsciiStream(int parameterIndex,
            java.io.InputStream x, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setAsciiStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setAsciiStream(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; binary streams without a length are not accepted.
     */
    @Override
    public synchronized void setBinaryStream(int parameterIndex,
            java.io.InputStream x) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBinaryStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBinaryStream(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setBinaryStream(int parameterIndex,
            java.io.InputStream x, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBinaryStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBinaryStream(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; only the trace records the call.
     */
    @Override
    public synchronized void setBlob(int parameterIndex,
            java.io.InputStream inputStream) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBlob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name,
                    "parameterIndex=" + parameterIndex, "inputStream="
                            + inputStream);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBlob(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setBlob(int parameterIndex,
            java.io.InputStream inputStream, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBlob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "inputStream=" + inputStream, "length="
                    + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBlob(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is never read or closed.
     */
    @Override
    public synchronized void setCharacterStream(int parameterIndex,
            java.io.Reader reader) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setCharacterStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setCharacterStream(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setCharacterStream(int parameterIndex,
            java.io.Reader reader, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setCharacterStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setCharacterStream(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is left open for the caller to close.
     */
    @Override
    public synchronized void setClob(int parameterIndex,
            java.io.Reader reader) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setClob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setClob(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setClob(int parameterIndex,
            java.io.Reader reader, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setClob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setClob(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is never read or closed.
     */
    @Override
    public synchronized void setNCharacterStream(int parameterIndex,
            java.io.Reader value) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNCharacterStream(1)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNCharacterStream(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNCharacterStream(int parameterIndex,
            java.io.Reader value, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNCharacterStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNCharacterStream(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E, whatever the NClob value, including null.
     */
    @Override
    public synchronized void setNClob(int parameterIndex, NClob value)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(1)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, NClob)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNClob(int parameterIndex, Reader reader)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNClob(int parameterIndex, Reader reader,
            long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the string is only written to the trace.
     */
    @Override
    public synchronized void setNString(int parameterIndex, String x)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNString]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNString(int, String)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; RowId values cannot be bound.
     */
    @Override
    public synchronized void setRowId(int parameterIndex, RowId x)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setRowId]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setRowId(int, RowId)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }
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

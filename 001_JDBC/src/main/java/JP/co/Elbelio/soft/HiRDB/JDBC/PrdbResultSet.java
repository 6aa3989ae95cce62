/*
 * Wraps a lower-level cursor, CltResultSet, as a JDBC ResultSet. Each public read checks that the
 * set is open, that the column index is in range and that the cursor stands on a row. getNative
 * then reads the column in the Java type that matches its native data code, and the typed getters
 * convert that object to the type asked for. The m_OnRow flag, reset by every move, is the shared
 * state those row checks rely on. Cursor errors pass through cltError, which also reports them to
 * the connection, and the label getters resolve the label with findColumn and reuse the index
 * getters.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * The driver's ResultSet. Navigation and the raw column reads are CltResultSet's; this class
 * checks the state, converts each column from its native type to the type asked for and reports
 * errors as SQLExceptions. The result sets are read-only, so the update methods are not
 * supported.
 */
public class PrdbResultSet implements ResultSet {

	/**
	 * The cursor that every move and read is delegated to. Its outsqlda describes the columns, and
	 * getNative swaps its m_calendar for the length of one read.
	 */
	CltResultSet m_CltRes;
	/**
	 * The owning statement. Its m_Con decides whether this set counts as closed, and its locator,
	 * max-rows and field-size settings are read here.
	 */
	PrdbStatement m_Statement;
	/**
	 * Trace sink. Its traceOutPut is called just before each SQLException built in this class is
	 * thrown or returned.
	 */
	JdbTrace m_PublicTrace;
	/**
	 * Set only by close, and set there even when the cursor close fails, so a second close returns
	 * at once.
	 */
	boolean m_IsClosed;
	/**
	 * Set by JdbMakeMetaData on the result sets of DatabaseMetaData.
	 */
	boolean m_MadeMetaData;
	/**
	 * Copied from the statement at construction and passed to every PrdbBlob and PrdbDataStream
	 * made here, so a later change on the statement does not reach this set.
	 */
	int m_MaxFieldSize;
	/**
	 * The close of a CALL's result set answered that another one follows.
	 */
	boolean m_NextResult_flg;
	/**
	 * Starts as FETCH_FORWARD. setFetchDirection checks each change, and getArray hands the value
	 * to the PrdbArray it builds.
	 */
	private int m_FetchDirection = ResultSet.FETCH_FORWARD;
	/**
	 * Copied from the statement. A nonzero value is pushed to the cursor in the constructor and in
	 * setFetchSize.
	 */
	private int m_FetchSize;
	/**
	 * The cursor stands on a row: the last move landed on one. A CALL's OUT parameters are one
	 * row without a fetch.
	 */
	private boolean m_OnRow;

	PrdbResultSet(CltResultSet cltres, PrdbStatement stmt, JdbTrace trace) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSet.PrdbResultSet(1)]");
		m_CltRes = cltres;
		// Starts true only when the cursor carries a CALL's OUT parameters; in every other case
		// reads fail in checkRow until a move lands on a row.
		m_OnRow = cltres.m_OutPrmFlg;
		m_Statement = stmt;
		m_PublicTrace = trace;
		m_MaxFieldSize = stmt.m_MaxFieldSize;
		m_FetchSize = stmt.m_FetchSize;
		// Only a nonzero statement fetch size is passed on, and a refusal from the cursor does not
		// fail construction.
		if (0 != m_FetchSize) {
			try {
				m_CltRes.setFetchSize(m_FetchSize);
			} catch (CltException e) {
				// the result set keeps the connection's block factor
			}
		}
	}

	/**
	 * A result set over the elements of an ARRAY column (PrdbArray.getResultSet).
	 */
	PrdbResultSet(long index, int count, CltResultSet cltres, CltResultSetArray rsArray,
			PrdbStatement stmt, JdbTrace trace) {
		// rsArray becomes this set's cursor, so every move and read of this set walks the array
		// elements through the main constructor.
		this(rsArray, stmt, trace);
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSet.PrdbResultSet(2)]");
	}

	/**
	 * True when the column comes as a locator: locator access is on and the BLOB or BINARY column
	 * is too long to come as data.
	 */
	boolean isUseLocator(int columnIndex) throws SQLException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSet.isUseLocator]");
		// The range check runs first, so a bad index throws even when locator access is off.
		checkColumn(columnIndex, "[PrdbResultSet.isUseLocator]");
		if (!m_Statement.m_LocatorAccess) {
			return false;
		}
		// Column descriptors are zero-based while JDBC column indexes start at 1.
		CltSQLVAR var = m_CltRes.m_outsqlda.m_sqlvar[columnIndex - 1];
		// Codes 146 and 147 always come as locators. Codes 144 and 145 come as locators only when
		// their declared length is above the connection's locator size: with m_locatorsize 1000, a
		// length of 1000 comes as data and 1001 as a locator.
		switch (var.m_sqlcod) {
		case 146:
		case 147:
			return true;
		case 144:
		case 145:
			return var.m_sqlloblen > m_CltRes.m_cltcon.m_locatorsize;
		default:
			return false;
		}
	}

	/**
	 * Reads only this set's own flag, unlike isClosed, which also counts a closed or missing
	 * connection.
	 */
	boolean inner_isClosed() {
		return m_IsClosed;
	}

	// ---------------------------------------------------------------- navigation

	public synchronized boolean next() throws SQLException {
		// Needs only an open set, so it also works on forward-only sets. m_OnRow takes the
		// cursor's answer, so after the last row it is false and later reads fail in checkRow.
		String meth = "[PrdbResultSet.next]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			m_OnRow = m_CltRes.next();
			return traceOut(meth, Boolean.valueOf(m_OnRow)).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean previous() throws SQLException {
		String meth = "[PrdbResultSet.previous]";
		traceIn(meth, null);
		// checkScroll refuses a TYPE_FORWARD_ONLY set before the cursor is touched; the same holds
		// for every scroll move below.
		checkScroll(meth);
		try {
			m_OnRow = m_CltRes.previous();
			return traceOut(meth, Boolean.valueOf(m_OnRow)).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean absolute(int row) throws SQLException {
		String meth = "[PrdbResultSet.absolute]";
		traceIn(meth, "row=" + row);
		checkScroll(meth);
		// Row 0 is refused here with its own message and never passed to the cursor; last relies
		// on this method with -1.
		if (0 == row) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20635E + meth, "R2400", JdbMsg.KFPJ20635E_RC);
		}
		try {
			m_OnRow = m_CltRes.absolute(row);
			return traceOut(meth, Boolean.valueOf(m_OnRow)).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	/**
	 * A failed move leaves m_OnRow false, so a following relative(0) throws in checkRow instead of
	 * reaching the cursor.
	 */
	public synchronized boolean relative(int rows) throws SQLException {
		String meth = "[PrdbResultSet.relative]";
		traceIn(meth, "rows=" + rows);
		checkScroll(meth);
		if (0 == rows) {
			// staying put needs a row to stay on
			checkRow(meth);
		}
		try {
			m_OnRow = m_CltRes.relative(rows);
			return traceOut(meth, Boolean.valueOf(m_OnRow)).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean first() throws SQLException {
		// first and last go through absolute with 1 and -1, so they need a scrollable set and
		// share its error handling.
		return absolute(1);
	}

	public synchronized boolean last() throws SQLException {
		return absolute(-1);
	}

	public synchronized void beforeFirst() throws SQLException {
		String meth = "[PrdbResultSet.beforeFirst]";
		traceIn(meth, null);
		checkScroll(meth);
		// The flag drops before the cursor moves, so even if the move fails no read is allowed
		// until a later move lands on a row.
		m_OnRow = false;
		try {
			m_CltRes.beforeFirst();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized void afterLast() throws SQLException {
		String meth = "[PrdbResultSet.afterLast]";
		traceIn(meth, null);
		checkScroll(meth);
		// Same order as beforeFirst: the row flag drops before the cursor is called.
		m_OnRow = false;
		try {
			m_CltRes.afterLast();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	/**
	 * The position queries check only for closure, so they also answer on forward-only sets. Their
	 * answers come from the cursor, not from m_OnRow.
	 */
	public synchronized boolean isBeforeFirst() throws SQLException {
		String meth = "[PrdbResultSet.isBeforeFirst]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			return traceOut(meth, Boolean.valueOf(m_CltRes.isBeforeFirst())).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean isAfterLast() throws SQLException {
		String meth = "[PrdbResultSet.isAfterLast]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			return traceOut(meth, Boolean.valueOf(m_CltRes.isAfterLast())).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean isFirst() throws SQLException {
		String meth = "[PrdbResultSet.isFirst]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			return traceOut(meth, Boolean.valueOf(m_CltRes.isFirst())).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	public synchronized boolean isLast() throws SQLException {
		String meth = "[PrdbResultSet.isLast]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			return traceOut(meth, Boolean.valueOf(m_CltRes.isLast())).booleanValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	/**
	 * Delegated to the cursor; unlike the reads it needs no current row.
	 */
	public synchronized int getRow() throws SQLException {
		String meth = "[PrdbResultSet.getRow]";
		traceIn(meth, null);
		checkClosed(meth);
		try {
			return traceOut(meth, Integer.valueOf(m_CltRes.getRow())).intValue();
		} catch (CltException e) {
			throw cltError(e, meth);
		}
	}

	/**
	 * Closes the cursor. The statement reads m_NextResult_flg to learn that a CALL has another
	 * result set.
	 */
	public synchronized void close() throws SQLException {
		String meth = "[PrdbResultSet.close]";
		traceIn(meth, null);
		// A repeated close returns without touching the cursor, so m_NextResult_flg keeps the
		// answer from the first close.
		if (m_IsClosed) {
			return;
		}
		try {
			// With the connection closed or missing, the cursor is not closed, m_NextResult_flg
			// stays false and the set is still marked closed.
			if (null != m_Statement.m_Con && !m_Statement.m_Con.m_IsClosed) {
				m_NextResult_flg = m_CltRes.close();
			}
		} catch (CltException e) {
			throw cltError(e, meth);
		} finally {
			// In finally, so a failing cursor close still marks the set closed while the exception
			// from cltError reaches the caller.
			m_IsClosed = true;
		}
	}

	public synchronized boolean isClosed() throws SQLException {
		traceIn("[PrdbResultSet.isClosed]", null);
		// A set whose connection has closed reports itself closed even though its own flag is
		// still false.
		return m_IsClosed || null == m_Statement.m_Con || m_Statement.m_Con.m_IsClosed;
	}

	public synchronized boolean wasNull() throws SQLException {
		String meth = "[PrdbResultSet.wasNull]";
		traceIn(meth, null);
		checkClosed(meth);
		// Answers from the cursor's last column read, which every typed getter makes through
		// getNative.
		return m_CltRes.wasNull();
	}

	public synchronized int findColumn(String columnLabel) throws SQLException {
		String meth = "[PrdbResultSet.findColumn]";
		traceIn(meth, "columnLabel=" + columnLabel);
		checkClosed(meth);
		int index;
		try {
			// A null label maps to -1, so it falls into the not-found error and never reaches the
			// cursor.
			index = (null == columnLabel) ? -1 : m_CltRes.getColumnIndex(columnLabel);
		} catch (CltException e) {
			throw cltError(e, meth);
		}
		// Any index below 1 from the cursor is treated as not found, and the message carries the
		// label.
		if (index < 1) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20601E + columnLabel + meth,
					"R2400", JdbMsg.KFPJ20601E_RC);
		}
		return index;
	}

	// ---------------------------------------------------------------- typed reads

	public synchronized String getString(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getString]";
		Object o = getNative(columnIndex, null, meth);
		// Binary values are refused rather than turned into text. Decimals use toPlainString, so a
		// value held as 1E+3 comes back as 1000.
		if (o instanceof byte[]) {
			throw getError(JdbMsg.KFPJ20604E, JdbMsg.KFPJ20604E_RC, columnIndex, meth);
		}
		return traceOut(meth, (null == o) ? null
				: (o instanceof BigDecimal) ? ((BigDecimal)o).toPlainString() : o.toString());
	}

	public synchronized boolean getBoolean(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getBoolean]";
		Object o = getNative(columnIndex, null, meth);
		// SQL NULL gives false. Numbers are true when nonzero, so 0.5 gives true. Strings are
		// trimmed and are true only for 1 or true in any case, so yes or 2 give false. Dates and
		// bytes throw.
		if (null == o) {
			return false;
		}
		if (o instanceof Boolean) {
			return ((Boolean)o).booleanValue();
		}
		if (o instanceof Number) {
			return 0 != ((Number)o).doubleValue();
		}
		if (o instanceof String) {
			String s = ((String)o).trim();
			return "1".equals(s) || "true".equalsIgnoreCase(s);
		}
		throw getError(JdbMsg.KFPJ20605E, JdbMsg.KFPJ20605E_RC, columnIndex, meth);
	}

	public synchronized byte getByte(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getByte]";
		// byteValue drops the fraction and keeps the low 8 bits, with no overflow error: 300 gives
		// 44 and 2.9 gives 2. NULL gives 0.
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20606E, JdbMsg.KFPJ20606E_RC, meth);
		return (null == v) ? 0 : v.byteValue();
	}

	public synchronized short getShort(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getShort]";
		// Same truncation at 16 bits: 70000 gives 4464.
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20607E, JdbMsg.KFPJ20607E_RC, meth);
		return (null == v) ? 0 : v.shortValue();
	}

	public synchronized int getInt(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getInt]";
		// The fraction is dropped toward zero, so -2.7 gives -2, and values beyond int range wrap
		// instead of throwing.
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20608E, JdbMsg.KFPJ20608E_RC, meth);
		return (null == v) ? 0 : v.intValue();
	}

	public synchronized long getLong(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getLong]";
		// longValue keeps only the low 64 bits, so values beyond long range wrap instead of
		// throwing.
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20609E, JdbMsg.KFPJ20609E_RC, meth);
		return (null == v) ? 0 : v.longValue();
	}

	public synchronized float getFloat(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getFloat]";
		// A float column arrives as Float, goes to BigDecimal through its string and comes back,
		// so 0.1f stays 0.1f.
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20610E, JdbMsg.KFPJ20610E_RC, meth);
		return (null == v) ? 0 : v.floatValue();
	}

	public synchronized double getDouble(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getDouble]";
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20611E, JdbMsg.KFPJ20611E_RC, meth);
		return (null == v) ? 0 : v.doubleValue();
	}

	public synchronized BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		// Returns null for SQL NULL, unlike the primitive getters, which return 0.
		return getNumber(columnIndex, JdbMsg.KFPJ20612E, JdbMsg.KFPJ20612E_RC, "[PrdbResultSet.getBigDecimal]");
	}

	/**
	 * @deprecated
	 */
	public synchronized BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		String meth = "[PrdbResultSet.getBigDecimal(2)]";
		// A negative scale is refused before the column is read.
		if (scale < 0) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20629E + scale + meth,
					"R2400", JdbMsg.KFPJ20629E_RC);
		}
		BigDecimal v = getNumber(columnIndex, JdbMsg.KFPJ20612E, JdbMsg.KFPJ20612E_RC, meth);
		// ROUND_DOWN truncates toward zero: 12.789 at scale 2 gives 12.78, and -12.789 gives
		// -12.78.
		return (null == v) ? null : v.setScale(scale, BigDecimal.ROUND_DOWN);
	}

	public synchronized byte[] getBytes(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getBytes]";
		Object o = getNative(columnIndex, null, meth);
		// Only binary values qualify; a character column is not converted to bytes here.
		if (null != o && !(o instanceof byte[])) {
			throw getError(JdbMsg.KFPJ20613E, JdbMsg.KFPJ20613E_RC, columnIndex, meth);
		}
		return (byte[])o;
	}

	public synchronized Date getDate(int columnIndex) throws SQLException {
		return getDate(columnIndex, null);
	}

	public synchronized Date getDate(int columnIndex, Calendar cal) throws SQLException {
		String meth = "[PrdbResultSet.getDate]";
		// The calendar reaches the cursor for this one read through getNative, which restores the
		// cursor's own calendar afterwards.
		Object o = getNative(columnIndex, cal, meth);
		if (null == o || o instanceof Date) {
			return (Date)o;
		}
		// Built from the Timestamp's milliseconds, so the result still carries the time of day.
		if (o instanceof Timestamp) {
			return new Date(((Timestamp)o).getTime());
		}
		if (o instanceof String) {
			try {
				// After trimming, the string must be in yyyy-[m]m-[d]d form. Date.valueOf throws
				// on anything else, and that becomes the date conversion error.
				return Date.valueOf(((String)o).trim());
			} catch (IllegalArgumentException e) {
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20630E + meth, "R2400", JdbMsg.KFPJ20630E_RC);
			}
		}
		throw getError(JdbMsg.KFPJ20614E, JdbMsg.KFPJ20614E_RC, columnIndex, meth);
	}

	public synchronized Time getTime(int columnIndex) throws SQLException {
		return getTime(columnIndex, null);
	}

	public synchronized Time getTime(int columnIndex, Calendar cal) throws SQLException {
		String meth = "[PrdbResultSet.getTime]";
		Object o = getNative(columnIndex, cal, meth);
		if (null == o || o instanceof Time) {
			return (Time)o;
		}
		if (o instanceof Timestamp) {
			// Built from the Timestamp's whole millisecond value, so the date part is kept.
			return new Time(((Timestamp)o).getTime());
		}
		if (o instanceof String) {
			try {
				// Time.valueOf needs hh:mm:ss, so 12:30 fails with the time conversion error.
				return Time.valueOf(((String)o).trim());
			} catch (IllegalArgumentException e) {
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20631E + meth, "R2400", JdbMsg.KFPJ20631E_RC);
			}
		}
		throw getError(JdbMsg.KFPJ20615E, JdbMsg.KFPJ20615E_RC, columnIndex, meth);
	}

	public synchronized Timestamp getTimestamp(int columnIndex) throws SQLException {
		return getTimestamp(columnIndex, null);
	}

	public synchronized Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		String meth = "[PrdbResultSet.getTimestamp]";
		Object o = getNative(columnIndex, cal, meth);
		if (null == o || o instanceof Timestamp) {
			return (Timestamp)o;
		}
		// A Date or Time value is a java.util.Date and becomes a Timestamp of the same
		// milliseconds; Timestamp was handled first.
		if (o instanceof java.util.Date) {
			return new Timestamp(((java.util.Date)o).getTime());
		}
		if (o instanceof String) {
			try {
				// Timestamp.valueOf expects yyyy-mm-dd hh:mm:ss with optional fractional seconds,
				// so a date-only string fails.
				return Timestamp.valueOf(((String)o).trim());
			} catch (IllegalArgumentException e) {
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20632E + meth, "R2400", JdbMsg.KFPJ20632E_RC);
			}
		}
		throw getError(JdbMsg.KFPJ20616E, JdbMsg.KFPJ20616E_RC, columnIndex, meth);
	}

	public synchronized Object getObject(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getObject]";
		checkClosed(meth);
		checkColumn(columnIndex, meth);
		// A column with dimension above 1 returns getArray's result before any native read, and
		// getArray makes the row check.
		if (m_CltRes.getOutVarXdim(columnIndex) > 1) {
			return getArray(columnIndex);
		}
		Object o = getNative(columnIndex, null, meth);
		// Short values are widened to Integer, so a code -11 column reads back as Integer.
		if (o instanceof Short) {
			return Integer.valueOf(((Short)o).intValue());
		}
		return traceOut(meth, o);
	}

	public synchronized Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		// The type map is ignored, and the result is the same as getObject(int).
		return getObject(columnIndex);
	}

	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw notSupported("getObject(int, Class)");
	}

	/**
	 * A BLOB or BINARY column as a Blob; through its locator when the column comes as one.
	 */
	public synchronized Blob getBlob(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getBlob]";
		// A locator column skips getNative, so the Blob reads through the locator instead of
		// holding the bytes. Any other column is read whole and wrapped.
		if (isUseLocator(columnIndex)) {
			// Tracing and the closed check are done here because this branch bypasses getNative,
			// which would otherwise do them.
			traceIn(meth, "columnIndex=" + columnIndex);
			checkClosed(meth);
			return getLocatorBlob(columnIndex, meth);
		}
		Object o = getNative(columnIndex, null, meth);
		if (null != o && !(o instanceof byte[])) {
			throw getError(JdbMsg.KFPJ20637E, JdbMsg.KFPJ20637E_RC, columnIndex, meth);
		}
		return (null == o) ? null : new PrdbBlob(this, (byte[])o, m_MaxFieldSize, m_PublicTrace);
	}

	public synchronized Clob getClob(int columnIndex) throws SQLException {
		// Built from getBytes, so only binary columns work here; a character column throws
		// getBytes's error.
		byte[] b = getBytes(columnIndex);
		return (null == b) ? null : new PrdbClob(b, m_PublicTrace);
	}

	public synchronized InputStream getBinaryStream(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getBinaryStream]";
		if (isUseLocator(columnIndex)) {
			traceIn(meth, "columnIndex=" + columnIndex);
			checkClosed(meth);
			// getLocatorBlob makes the row check and returns null for NULL. A non-NULL value gets
			// a stream built over the column index rather than over bytes.
			return (null == getLocatorBlob(columnIndex, meth)) ? null
					: new PrdbDataStream(this, columnIndex, m_MaxFieldSize, m_PublicTrace);
		}
		Object o = getNative(columnIndex, null, meth);
		if (null != o && !(o instanceof byte[])) {
			throw getError(JdbMsg.KFPJ20619E, JdbMsg.KFPJ20619E_RC, columnIndex, meth);
		}
		return (null == o) ? null : new PrdbDataStream(this, (byte[])o, m_MaxFieldSize, null, m_PublicTrace);
	}

	public synchronized InputStream getAsciiStream(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getAsciiStream]";
		Object o = getNative(columnIndex, null, meth);
		// Strings are encoded as US-ASCII, so characters outside it become ? bytes. Binary values
		// stream as they are.
		if (o instanceof String) {
			return new ByteArrayInputStream(toBytes((String)o, "US-ASCII", meth));
		}
		if (null != o && !(o instanceof byte[])) {
			throw getError(JdbMsg.KFPJ20617E, JdbMsg.KFPJ20617E_RC, columnIndex, meth);
		}
		return (null == o) ? null : new PrdbDataStream(this, (byte[])o, m_MaxFieldSize, null, m_PublicTrace);
	}

	/**
	 * @deprecated
	 */
	public synchronized InputStream getUnicodeStream(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getUnicodeStream]";
		Object o = getNative(columnIndex, null, meth);
		if (null != o && !(o instanceof String)) {
			throw getError(JdbMsg.KFPJ20618E, JdbMsg.KFPJ20618E_RC, columnIndex, meth);
		}
		// UTF-16BE gives two bytes per character with no byte-order mark: A becomes 0x00 0x41.
		return (null == o) ? null : new ByteArrayInputStream(toBytes((String)o, "UTF-16BE", meth));
	}

	public synchronized Reader getCharacterStream(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getCharacterStream]";
		Object o = getNative(columnIndex, null, meth);
		// Binary values are read as characters through PrdbCharStreamReader over a data stream;
		// strings are read through a StringReader.
		if (o instanceof byte[]) {
			return new PrdbCharStreamReader(new PrdbDataStream(this, (byte[])o, m_MaxFieldSize, null, m_PublicTrace));
		}
		if (null != o && !(o instanceof String)) {
			throw getError(JdbMsg.KFPJ20622E, JdbMsg.KFPJ20622E_RC, columnIndex, meth);
		}
		return (null == o) ? null : new StringReader((String)o);
	}

	/**
	 * An ARRAY column (a column whose dimension is above 1) as a PrdbArray over its elements and
	 * indicators.
	 */
	public synchronized Array getArray(int columnIndex) throws SQLException {
		String meth = "[PrdbResultSet.getArray]";
		traceIn(meth, "columnIndex=" + columnIndex);
		checkClosed(meth);
		checkColumn(columnIndex, meth);
		checkRow(meth);
		CltSQLVAR var = m_CltRes.m_outsqlda.m_sqlvar[columnIndex - 1];
		// The dimension is checked on the raw descriptor before the indicator, so a scalar column
		// throws even when its value is NULL.
		if (var.m_sqlxdim <= 1) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException("KFPJ20425-E Specified column not array column" + meth,
					"R2400", -1020425);
		}
		// A negative indicator makes the result null.
		if (var.m_sqlind < 0) {
			return null;
		}
		// The element code gets its low bit set in the same way as nativeType. The array is always
		// forward-only and read-only, whatever this set is.
		return new PrdbArray(this, var.m_sqldata, var.m_sqlindblock, m_Statement, m_CltRes,
				m_CltRes.m_outsqlda, columnIndex, (byte)(var.m_sqlcod | 0x01), ResultSet.TYPE_FORWARD_ONLY,
				ResultSet.CONCUR_READ_ONLY, m_FetchDirection, m_FetchSize, m_Statement.m_MaxRows,
				m_MaxFieldSize, m_PublicTrace);
	}

	public synchronized Reader getNCharacterStream(int columnIndex) throws SQLException {
		// The national-character reads take the same path as the plain ones.
		return getCharacterStream(columnIndex);
	}

	public synchronized String getNString(int columnIndex) throws SQLException {
		return getString(columnIndex);
	}

	public NClob getNClob(int columnIndex) throws SQLException {
		throw notSupported("getNClob");
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw notSupported("getSQLXML");
	}

	public RowId getRowId(int columnIndex) throws SQLException {
		throw notSupported("getRowId");
	}

	public Ref getRef(int columnIndex) throws SQLException {
		throw notSupported("getRef");
	}

	public URL getURL(int columnIndex) throws SQLException {
		throw notSupported("getURL");
	}

	// ---------------------------------------------------------------- reads by column label

	public String getString(String columnLabel) throws SQLException {
		// Each label getter resolves the label with findColumn, which throws for an unknown or
		// null label before any read; the lookup and the read are two separate locked calls.
		return getString(findColumn(columnLabel));
	}

	public boolean getBoolean(String columnLabel) throws SQLException {
		return getBoolean(findColumn(columnLabel));
	}

	public byte getByte(String columnLabel) throws SQLException {
		return getByte(findColumn(columnLabel));
	}

	public short getShort(String columnLabel) throws SQLException {
		return getShort(findColumn(columnLabel));
	}

	public int getInt(String columnLabel) throws SQLException {
		return getInt(findColumn(columnLabel));
	}

	public long getLong(String columnLabel) throws SQLException {
		return getLong(findColumn(columnLabel));
	}

	public float getFloat(String columnLabel) throws SQLException {
		return getFloat(findColumn(columnLabel));
	}

	public double getDouble(String columnLabel) throws SQLException {
		return getDouble(findColumn(columnLabel));
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return getBigDecimal(findColumn(columnLabel));
	}

	/**
	 * @deprecated
	 */
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return getBigDecimal(findColumn(columnLabel), scale);
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return getBytes(findColumn(columnLabel));
	}

	public Date getDate(String columnLabel) throws SQLException {
		return getDate(findColumn(columnLabel));
	}

	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		return getDate(findColumn(columnLabel), cal);
	}

	public Time getTime(String columnLabel) throws SQLException {
		return getTime(findColumn(columnLabel));
	}

	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return getTime(findColumn(columnLabel), cal);
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return getTimestamp(findColumn(columnLabel));
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return getTimestamp(findColumn(columnLabel), cal);
	}

	public Object getObject(String columnLabel) throws SQLException {
		return getObject(findColumn(columnLabel));
	}

	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		return getObject(findColumn(columnLabel), map);
	}

	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		return getObject(findColumn(columnLabel), type);
	}

	public Blob getBlob(String columnLabel) throws SQLException {
		return getBlob(findColumn(columnLabel));
	}

	public Clob getClob(String columnLabel) throws SQLException {
		return getClob(findColumn(columnLabel));
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return getBinaryStream(findColumn(columnLabel));
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		return getAsciiStream(findColumn(columnLabel));
	}

	/**
	 * @deprecated
	 */
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return getUnicodeStream(findColumn(columnLabel));
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		return getCharacterStream(findColumn(columnLabel));
	}

	public Array getArray(String columnLabel) throws SQLException {
		return getArray(findColumn(columnLabel));
	}

	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		return getNCharacterStream(findColumn(columnLabel));
	}

	public String getNString(String columnLabel) throws SQLException {
		return getNString(findColumn(columnLabel));
	}

	public NClob getNClob(String columnLabel) throws SQLException {
		return getNClob(findColumn(columnLabel));
	}

	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		return getSQLXML(findColumn(columnLabel));
	}

	public RowId getRowId(String columnLabel) throws SQLException {
		return getRowId(findColumn(columnLabel));
	}

	public Ref getRef(String columnLabel) throws SQLException {
		return getRef(findColumn(columnLabel));
	}

	public URL getURL(String columnLabel) throws SQLException {
		return getURL(findColumn(columnLabel));
	}

	// ---------------------------------------------------------------- state

	public synchronized ResultSetMetaData getMetaData() throws SQLException {
		String meth = "[PrdbResultSet.getMetaData]";
		traceIn(meth, null);
		checkClosed(meth);
		// A new metadata object over this set is built on each call.
		return traceOut(meth, new PrdbResultSetMetaData(this, m_PublicTrace));
	}

	public synchronized SQLWarning getWarnings() throws SQLException {
		String meth = "[PrdbResultSet.getWarnings]";
		traceIn(meth, null);
		checkClosed(meth);
		// Warnings live on the cursor; this set keeps none of its own.
		return traceOut(meth, m_CltRes.getWarnings());
	}

	public synchronized void clearWarnings() throws SQLException {
		String meth = "[PrdbResultSet.clearWarnings]";
		traceIn(meth, null);
		checkClosed(meth);
		m_CltRes.clearWarnings();
	}

	public synchronized Statement getStatement() throws SQLException {
		String meth = "[PrdbResultSet.getStatement]";
		traceIn(meth, null);
		checkClosed(meth);
		return traceOut(meth, m_Statement);
	}

	public synchronized int getType() throws SQLException {
		String meth = "[PrdbResultSet.getType]";
		traceIn(meth, null);
		checkClosed(meth);
		// Reports the cursor's type field, while getConcurrency always answers read-only.
		return traceOut(meth, Integer.valueOf(m_CltRes.type)).intValue();
	}

	public synchronized int getConcurrency() throws SQLException {
		String meth = "[PrdbResultSet.getConcurrency]";
		traceIn(meth, null);
		checkClosed(meth);
		return ResultSet.CONCUR_READ_ONLY;
	}

	public synchronized int getHoldability() throws SQLException {
		String meth = "[PrdbResultSet.getHoldability]";
		traceIn(meth, null);
		checkClosed(meth);
		// Follows the cursor's m_withhold flag.
		return m_CltRes.m_withhold ? ResultSet.HOLD_CURSORS_OVER_COMMIT : ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	public synchronized void setFetchDirection(int direction) throws SQLException {
		String meth = "[PrdbResultSet.setFetchDirection]";
		traceIn(meth, "direction=" + direction);
		checkClosed(meth);
		// FETCH_FORWARD is always accepted. A forward-only set takes nothing else, and a
		// scrollable set also takes FETCH_REVERSE and FETCH_UNKNOWN: FETCH_REVERSE on
		// TYPE_FORWARD_ONLY throws, and 9999 throws on any type.
		if (ResultSet.FETCH_FORWARD != direction
				&& (ResultSet.TYPE_FORWARD_ONLY == m_CltRes.type
					|| (ResultSet.FETCH_REVERSE != direction && ResultSet.FETCH_UNKNOWN != direction))) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20011E + direction + meth,
					"R2400", JdbMsg.KFPJ20011E_RC);
		}
		m_FetchDirection = direction;
	}

	public synchronized int getFetchDirection() throws SQLException {
		String meth = "[PrdbResultSet.getFetchDirection]";
		traceIn(meth, null);
		checkClosed(meth);
		return m_FetchDirection;
	}

	public synchronized void setFetchSize(int rows) throws SQLException {
		String meth = "[PrdbResultSet.setFetchSize]";
		traceIn(meth, "rows=" + rows);
		checkClosed(meth);
		int maxRows = m_Statement.m_MaxRows;
		// Negative sizes are refused, and so is anything above max rows when it is set: max rows
		// 100 allows 0 to 100 and refuses 101. Max rows 0 sets no upper bound.
		if (rows < 0 || (0 != maxRows && rows > maxRows)) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20012E + rows + meth,
					"R2400", JdbMsg.KFPJ20012E_RC);
		}
		try {
			m_CltRes.setFetchSize(rows);
		} catch (CltException e) {
			throw cltError(e, meth);
		}
		// Stored only after the cursor accepts it, so after a failure getFetchSize still reports
		// the old size.
		m_FetchSize = rows;
	}

	public synchronized int getFetchSize() throws SQLException {
		String meth = "[PrdbResultSet.getFetchSize]";
		traceIn(meth, null);
		checkClosed(meth);
		return m_FetchSize;
	}

	public String getCursorName() throws SQLException {
		throw notSupported("getCursorName");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSet.isWrapperFor]");
		// A null interface answers false rather than throwing.
		return iface != null && iface.isInstance(this);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSet.unwrap]");
		if (isWrapperFor(iface)) {
			return iface.cast(this);
		}
		// Reached when this object is not an instance of iface; the message names the class, or
		// null.
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException("KFPJ20022-E Unable to get unwrapped object,class="
				+ (iface != null ? iface.getName() : "null") + "[PrdbResultSet.unwrap]", "R2400", -1020022);
	}

	// ---------------------------------------------------------------- updates (read-only result sets)

	public boolean rowUpdated() throws SQLException {
		// Every row-change and update method throws the not-supported error from notSupported,
		// whatever its arguments.
		throw notSupported("rowUpdated");
	}

	public boolean rowInserted() throws SQLException {
		throw notSupported("rowInserted");
	}

	public boolean rowDeleted() throws SQLException {
		throw notSupported("rowDeleted");
	}

	public void insertRow() throws SQLException {
		throw notSupported("insertRow");
	}

	public void updateRow() throws SQLException {
		throw notSupported("updateRow");
	}

	public void deleteRow() throws SQLException {
		throw notSupported("deleteRow");
	}

	public void refreshRow() throws SQLException {
		throw notSupported("refreshRow");
	}

	public void cancelRowUpdates() throws SQLException {
		throw notSupported("cancelRowUpdates");
	}

	public void moveToInsertRow() throws SQLException {
		throw notSupported("moveToInsertRow");
	}

	public void moveToCurrentRow() throws SQLException {
		throw notSupported("moveToCurrentRow");
	}

	public void updateNull(int columnIndex) throws SQLException {
		throw notSupported("updateNull");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw notSupported("updateBoolean");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw notSupported("updateByte");
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		throw notSupported("updateShort");
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		throw notSupported("updateInt");
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		throw notSupported("updateLong");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw notSupported("updateFloat");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw notSupported("updateDouble");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		throw notSupported("updateBigDecimal");
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		throw notSupported("updateString");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw notSupported("updateBytes");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		throw notSupported("updateDate");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		throw notSupported("updateTime");
	}

	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		throw notSupported("updateTimestamp");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		throw notSupported("updateObject");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw notSupported("updateObject");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw notSupported("updateRef");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw notSupported("updateArray");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw notSupported("updateRowId");
	}

	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw notSupported("updateNString");
	}

	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		throw notSupported("updateNClob");
	}

	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		throw notSupported("updateSQLXML");
	}

	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw notSupported("updateNCharacterStream");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw notSupported("updateNClob");
	}

	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw notSupported("updateNCharacterStream");
	}

	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw notSupported("updateNClob");
	}

	/**
	 * The label forms throw too, without resolving the label first, so an unknown label gets the
	 * same not-supported error.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		throw notSupported("updateNull");
	}

	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		throw notSupported("updateBoolean");
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		throw notSupported("updateByte");
	}

	public void updateShort(String columnLabel, short x) throws SQLException {
		throw notSupported("updateShort");
	}

	public void updateInt(String columnLabel, int x) throws SQLException {
		throw notSupported("updateInt");
	}

	public void updateLong(String columnLabel, long x) throws SQLException {
		throw notSupported("updateLong");
	}

	public void updateFloat(String columnLabel, float x) throws SQLException {
		throw notSupported("updateFloat");
	}

	public void updateDouble(String columnLabel, double x) throws SQLException {
		throw notSupported("updateDouble");
	}

	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		throw notSupported("updateBigDecimal");
	}

	public void updateString(String columnLabel, String x) throws SQLException {
		throw notSupported("updateString");
	}

	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		throw notSupported("updateBytes");
	}

	public void updateDate(String columnLabel, Date x) throws SQLException {
		throw notSupported("updateDate");
	}

	public void updateTime(String columnLabel, Time x) throws SQLException {
		throw notSupported("updateTime");
	}

	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		throw notSupported("updateTimestamp");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		throw notSupported("updateObject");
	}

	public void updateObject(String columnLabel, Object x) throws SQLException {
		throw notSupported("updateObject");
	}

	public void updateRef(String columnLabel, Ref x) throws SQLException {
		throw notSupported("updateRef");
	}

	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateArray(String columnLabel, Array x) throws SQLException {
		throw notSupported("updateArray");
	}

	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		throw notSupported("updateRowId");
	}

	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw notSupported("updateNString");
	}

	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		throw notSupported("updateNClob");
	}

	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		throw notSupported("updateSQLXML");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw notSupported("updateNCharacterStream");
	}

	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw notSupported("updateNClob");
	}

	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw notSupported("updateNCharacterStream");
	}

	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		throw notSupported("updateAsciiStream");
	}

	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		throw notSupported("updateBinaryStream");
	}

	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw notSupported("updateCharacterStream");
	}

	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		throw notSupported("updateBlob");
	}

	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		throw notSupported("updateClob");
	}

	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		throw notSupported("updateNClob");
	}

	// ---------------------------------------------------------------- helpers

	/**
	 * The column's value in the Java type of its native type: String, Integer, Short, Double,
	 * Float, BigDecimal (decimal and interval codes), Boolean (code 33, the NON_UNIQUE column of
	 * getIndexInfo), Date, Time, Timestamp or byte[] (BLOB,
	 * BINARY, read through the locator when the column comes as one); null for SQL NULL.
	 */
	private Object getNative(int columnIndex, Calendar cal, String meth) throws SQLException {
		traceIn(meth, "columnIndex=" + columnIndex);
		checkClosed(meth);
		checkColumn(columnIndex, meth);
		checkRow(meth);
		// The cursor's calendar is saved before a caller's one is set and restored in finally, so
		// a Calendar passed to one read never reaches the next one.
		Calendar bk_calendar = m_CltRes.m_calendar;
		try {
			if (null != cal) {
				m_CltRes.m_calendar = cal;
			}
			Object o;
			// Codes are compared after nativeType sets their low bit, so each case also catches
			// the even code just below it: a column of code -96 lands on -95.
			switch (nativeType(columnIndex)) {
			case -95:
			case -91:
			case -79:
			case -75:
			case -63:
			case -59:
				o = m_CltRes.getString(columnIndex);
				break;
			case -15:
				o = Integer.valueOf(m_CltRes.getInt(columnIndex));
				break;
			case -11:
				o = Short.valueOf(m_CltRes.getShort(columnIndex));
				break;
			case -31:
				o = Double.valueOf(m_CltRes.getDouble(columnIndex));
				break;
			case -29:
				o = Float.valueOf(m_CltRes.getFloat(columnIndex));
				break;
			case 113:
				o = new Date(m_CltRes.getDate(columnIndex));
				break;
			case 121:
				o = new Time(m_CltRes.getTime(columnIndex));
				break;
			case 125: {
				// With a caller's calendar the cursor's two-argument form is used. The cursor
				// returns milliseconds and nanoseconds, and setNanos replaces the fractional
				// second that the millisecond constructor set.
				long[] ts = (null == cal) ? m_CltRes.getTimeStamp(columnIndex) : m_CltRes.getTimeStamp(columnIndex, cal);
				Timestamp t = null;
				if (null != ts) {
					t = new Timestamp(ts[0]);
					t.setNanos((int)ts[1]);
				}
				o = t;
				break;
			}
			case -27:
			case -25:
			case 101:
			case 111:
				o = m_CltRes.getBigDecimal(columnIndex);
				break;
			case 33:
				o = Boolean.valueOf(m_CltRes.getBoolean(columnIndex));
				break;
			default:
				// Any code not listed is read as bytes. A locator column is read whole through its
				// Blob and returns at once, skipping the wasNull check, because getLocatorBlob
				// already gives null for NULL.
				if (isUseLocator(columnIndex)) {
					Blob blob = getLocatorBlob(columnIndex, meth);
					return (null == blob) ? null : blob.getBytes(1, (int)blob.length());
				}
				o = m_CltRes.getBytes(columnIndex);
				break;
			}
			// Whatever the cursor returned for a NULL value is dropped in favour of null, which
			// every caller relies on.
			return m_CltRes.wasNull() ? null : o;
		} catch (CltException e) {
			throw cltError(e, meth);
		} finally {
			m_CltRes.m_calendar = bk_calendar;
		}
	}

	/**
	 * A number column as BigDecimal, a character column parsed as one; anything else is the
	 * method's "Unable to get data" error.
	 */
	private BigDecimal getNumber(int columnIndex, String msg, int rc, String meth) throws SQLException {
		Object o = getNative(columnIndex, null, meth);
		if (null == o || o instanceof BigDecimal) {
			return (BigDecimal)o;
		}
		// Floating values go through their decimal string, so 0.1 gives 0.1 and not the longer
		// exact binary value that new BigDecimal(0.1) would give.
		if (o instanceof Double || o instanceof Float) {
			return new BigDecimal(o.toString());
		}
		// Integer and Short values convert through longValue without loss.
		if (o instanceof Number) {
			return BigDecimal.valueOf(((Number)o).longValue());
		}
		// Character columns are trimmed and parsed, so " 42 " gives 42. Text that does not parse
		// falls through to the method's error, as do Boolean, date and binary values.
		if (o instanceof String) {
			try {
				return new BigDecimal(((String)o).trim());
			} catch (NumberFormatException e) {
			}
		}
		throw getError(msg, rc, columnIndex, meth);
	}

	/**
	 * A locator column as a PrdbBlob over its locator, or null when the value is NULL.
	 */
	private PrdbBlob getLocatorBlob(int columnIndex, String meth) throws SQLException {
		// The row check sits here because getBlob and getBinaryStream reach this method without
		// going through getNative.
		checkRow(meth);
		try {
			m_CltRes.getLocator(columnIndex);
		} catch (CltException e) {
			throw cltError(e, meth);
		}
		// NULL is judged by the cursor's flag after getLocator.
		return m_CltRes.wasNull() ? null : new PrdbBlob(this, columnIndex, m_MaxFieldSize, m_PublicTrace);
	}

	/**
	 * The data code with its low bit forced on, so both codes of a pair compare the same; getArray
	 * treats element codes the same way.
	 */
	private byte nativeType(int columnIndex) throws CltException {
		return (byte)(m_CltRes.getOutVarDataCode(columnIndex) | 0x01);
	}

	private byte[] toBytes(String s, String encoding, String meth) throws SQLException {
		try {
			// Used by getAsciiStream and getUnicodeStream. An encoding missing from the runtime
			// becomes the driver's encoding error.
			return s.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20003E + meth, "R2400", JdbMsg.KFPJ20003E_RC);
		}
	}

	/**
	 * Two independent traces: the method trace, and the JDBC trace, where entry is logged under
	 * code 10 together with the argument when one is given.
	 */
	private void traceIn(String meth, String arg) {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace(meth);
		if (m_PublicTrace.m_JDBCTrace) {
			if (null == arg)
				m_PublicTrace.JDBCTraceStack(10, meth);
			else
				m_PublicTrace.JDBCTraceStack(10, meth, arg);
		}
	}

	/**
	 * Returns its argument unchanged so callers can wrap a return value. Exit is logged under code
	 * 11.
	 */
	private <T> T traceOut(String meth, T ret) {
		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(11, meth, "Return=" + ret);
		return ret;
	}

	private void checkClosed(String meth) throws SQLException {
		// The same three conditions as isClosed, so a closed connection makes every checked method
		// throw.
		if (m_IsClosed || null == m_Statement.m_Con || m_Statement.m_Con.m_IsClosed) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20621E + meth, "R2400", JdbMsg.KFPJ20621E_RC);
		}
	}

	private void checkScroll(String meth) throws SQLException {
		checkClosed(meth);
		// Only the cursor's type decides; a scrollable set passes whatever the fetch direction is.
		if (ResultSet.TYPE_FORWARD_ONLY == m_CltRes.type) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20633E + meth, "R2400", JdbMsg.KFPJ20633E_RC);
		}
	}

	private void checkColumn(int columnIndex, String meth) throws SQLException {
		// Valid indexes run from 1 to the cursor's column count: with 3 columns, 0 and 4 throw.
		if (columnIndex < 1 || columnIndex > m_CltRes.getOutVarCount()) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20627E + columnIndex + meth,
					"R2400", JdbMsg.KFPJ20627E_RC);
		}
	}

	/** Values are read on a row only: before the first row, after the last or after a failed move there is none. */
	private void checkRow(String meth) throws SQLException {
		if (!m_OnRow) {
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(JdbMsg.KFPJ20636E + meth, "R2400", JdbMsg.KFPJ20636E_RC);
		}
	}

	/**
	 * Returns the exception instead of throwing, so callers write throw getError(...). If the
	 * cursor cannot give the data code, the type name in the message is null and the conversion
	 * error is still raised.
	 */
	private SQLException getError(String msg, int rc, int columnIndex, String meth) throws SQLException {
		String type;
		try {
			type = JdbSQLTypes.getNativeSQLTypeName(nativeType(columnIndex));
		} catch (CltException e) {
			type = null;
		}
		m_PublicTrace.traceOutPut();
		return JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg(msg, new Object[] {Integer.valueOf(columnIndex), type}, meth), "R2400", rc);
	}

	private SQLException cltError(CltException e, String meth) {
		m_PublicTrace.traceOutPut();
		// The cursor's message gets the method tag, and the SQLException goes to the connection's
		// fatalErrorActionPerform before the caller throws it.
		SQLException se = JdbMakeException.generateSQLException(e.getMessage() + meth, e, m_Statement.m_Con);
		m_Statement.m_Con.fatalErrorActionPerform(se);
		return se;
	}

	private SQLException notSupported(String method) {
		m_PublicTrace.traceOutPut();
		// The message names the JDBC method as ResultSet. followed by the name, and tags it as a
		// method of this class.
		return JdbMakeException.generateSQLException(JdbMsg.KFPJ20009E + "ResultSet." + method
				+ "[PrdbResultSet." + method + "]", "R2400", JdbMsg.KFPJ20009E_RC);
	}
}

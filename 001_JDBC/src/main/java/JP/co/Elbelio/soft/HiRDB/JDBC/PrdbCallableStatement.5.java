package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Callable statement whose OUT parameter values are read from m_OutResultSet. Every getter checks
 * the connection, maps the caller's 1-based parameter index to a position in m_OutResultSet,
 * rejects IN parameters, then reads that position.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement implements
		java.sql.CallableStatement {

	PrdbResultSet m_OutResultSet;
	/**
	 * Indexed by parameter index minus one. Each entry is the position to read in m_OutResultSet,
	 * and 0 marks an IN parameter. For example, parameter 3 reads m_OutParamList[2]; if that holds
	 * 2, the value comes from position 2 of m_OutResultSet.
	 */
	int m_OutParamList[];

	/**
	 * Maps a parameter name to its Integer parameter index. Lookups upper-case the name first, so
	 * keys must be stored in upper case for a name to be found.
	 */
	Hashtable m_ParamName;

	/**
	 * Returns the OUT value of a named parameter as a String. Unlike the other getters here, it
	 * writes locator trace entries and reports runtime exceptions before rethrowing them.
	 */
	@Override
	public synchronized String getString(String parameterName)
			throws SQLException {
		try {
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbCallableStatement.getString(Name)]");
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10,
						"[PrdbCallableStatement.getString(Name)]",
						("parameterName=" + parameterName));

			}
			String retValue = null;
			try {
				// A null m_Con is reported the same way as a closed connection. The
				// NullPointerException from reading it is caught and turned into the
				// closed-connection error.
				if (m_Con.m_IsClosed) {
					throw generateClosedSQLException("[PrdbCallableStatement.getString(Name)]");
				}
			} catch(NullPointerException ne) {
				throw generateClosedSQLException("[PrdbCallableStatement.getString(Name)]");
			}
			int parameterIndex;
			int listIndex;
			// A null name, an unknown name (get returns null and unboxing throws), or a null map
			// all end here as NullPointerException. So they all give KFPJ20507. An index outside
			// m_OutParamList is not caught here and leaves as ArrayIndexOutOfBoundsException.
			try {
				parameterIndex = ((Integer) m_ParamName.get(parameterName
						.toUpperCase())).intValue();
				listIndex = m_OutParamList[parameterIndex - 1];
			} catch(NullPointerException ne) {
				// Invalid parameter name, name=%s[%s]
				String errorMessage =
						"KFPJ20507-E Invalid parameter name, name="
								+ parameterName
								+ "[PrdbCallableStatement.getString(Name)]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020507);
			}
			// 0 marks an IN parameter, which has no OUT value
			if (0 == listIndex) {
				String errorMessage = JdbMakeMsg.getMsg
						("KFPJ20509-E Unable to use this method for parameter, index=" +
						 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
						 "[PrdbCallableStatement.getString(Name)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException
				(errorMessage, "R2400", -1020509);
			}
			try {
				// m_InnerCall3 is true only while the OUT value is read. The finally block resets
				// it on every exit path, including exceptions.
				m_InnerCall3 = true;
				
				boolean isLocator = false;
				// Locator entries are written only when tracing is on at a level other than 1.
				// Otherwise isLocator stays false and neither entry below is written.
				if(m_TraceOut && m_TraceLevel != 1) {
					isLocator = m_OutResultSet.isUseLocator(listIndex);
					if(isLocator) {
						// Entry with code 1 is written before the read and code 2 after it. If the
						// read throws, only the first of the pair is written.
						JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
						(byte) 1, "getString(Name)", 
						new String[]{"parameterName="+parameterName});
					}
				}

				// If m_OutResultSet is null, the NullPointerException below is swallowed. retValue
				// stays null and the method returns null instead of failing.
				retValue = m_OutResultSet.getString(listIndex);
				if(isLocator) {
					JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
					(byte) 2, "getString(Name)", 
					new String[]{"Return="+retValue});
				}
			} catch (SQLException se) {
				// The error is rebuilt with the caller's parameterIndex, not listIndex, so the
				// message uses the caller's numbering.
				throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getString(Name)]");
			} catch (NullPointerException ne) {
			} finally {
				m_InnerCall3 = false;
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11,
						("[PrdbCallableStatement.getString(Name)]"),
						("Return=" + retValue));
			}
			return retValue;
		} catch (RuntimeException re) {
			// Runtime exceptions are logged with the connection and rethrown unchanged.
			// SQLExceptions built above do not pass through here.
			JdbMethodTrace.printRuntimeExceptionInfo(re, m_Con);
			throw re;
		}
	}


	/**
	 * Returns the OUT value at a 1-based parameter index as a Time.
	 */
	@Override
	public synchronized java.sql.Time getTime(int parameterIndex)
			throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(1)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(1)(Index)]",
					("parameterIndex=" + parameterIndex));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Index)]");
		}
		int listIndex;
		// An index below 1 or past the list, or a null m_OutParamList, both give KFPJ20413. For
		// example, index 0 reads position -1 and throws ArrayIndexOutOfBoundsException.
		try {
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
						(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(1)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
				(errorMessage, "R2400", -1020509);
		}
		// A null m_OutResultSet makes this return null rather than throw, because the
		// NullPointerException is swallowed.
		try {
			retValue = m_OutResultSet.getTime(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(1)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(1)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Same checks as getTime(int). The Calendar is passed through unchanged to
	 * m_OutResultSet.getTime.
	 */
	@Override
	public synchronized java.sql.Time getTime(int parameterIndex, Calendar cal)
								throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(2)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(2)(Index)]",
					("parameterIndex=" + parameterIndex),
					("cal=" + cal));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Index)]");
		}
		int listIndex;
		try {
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTime(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(2)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020509);
		}
		try {
			retValue = m_OutResultSet.getTime(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(2)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(2)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTime(int). The name is resolved through m_ParamName, and failures report
	 * KFPJ20507 instead of KFPJ20413.
	 */
	@Override
	public synchronized java.sql.Time getTime(String parameterName)
			throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(1)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(1)(Name)]",
					("parameterName=" + parameterName));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(1)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		// A null name, an unknown name or a null map give KFPJ20507. An out-of-range stored index
		// is not caught here.
		try {
			parameterIndex = ((Integer) m_ParamName.get(parameterName
					.toUpperCase())).intValue();
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTime(1)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(1)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			retValue = m_OutResultSet.getTime(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(1)(Name)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(1)(Name)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTime(int, Calendar). The Calendar is passed through unchanged.
	 */
	@Override
	public synchronized java.sql.Time getTime(String parameterName, Calendar cal)
								throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTime(2)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTime(2)(Name)]",
					("parameterName=" + parameterName),
					("cal=" + cal));
		}
		java.sql.Time retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTime(2)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			parameterIndex = ((Integer) m_ParamName.get(parameterName
					.toUpperCase())).intValue();
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTime(2)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTime(2)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			retValue = m_OutResultSet.getTime(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTime(2)(Name)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTime(2)(Name)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Returns the OUT value at a 1-based parameter index as a Timestamp. Validation matches
	 * getTime(int).
	 */
	@Override
	public synchronized java.sql.Timestamp getTimestamp(int parameterIndex)
										throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(1)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(1)(Index)]",
					("parameterIndex=" + parameterIndex));
		}
		java.sql.Timestamp retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Index)]");
		}
		int listIndex;
		try {
			// An index below 1 or past the list, or a null m_OutParamList, both give KFPJ20413.
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(1)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(1)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		// A null m_OutResultSet makes this return null instead of throwing.
		try {
			retValue = m_OutResultSet.getTimestamp(listIndex);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTimestamp(1)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTimestamp(1)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Same checks as getTimestamp(int). The Calendar is passed through unchanged.
	 */
	@Override
	public synchronized java.sql.Timestamp getTimestamp(int parameterIndex,
										Calendar cal) throws SQLException {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(2)(Index)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(2)(Index)]",
					("parameterIndex=" + parameterIndex),
					("cal=" + cal));
		}
		java.sql.Timestamp retValue = null;
		try {
			if (m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Index)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Index)]");
		}
		int listIndex;
		try {
			listIndex = m_OutParamList[parameterIndex - 1];
		} catch (ArrayIndexOutOfBoundsException aoe) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		} catch (NullPointerException ne) {
			// Invalid parameter index,index=%d[%s]
			String errorMessage =
					"KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
					"[PrdbCallableStatement.getTimestamp(2)(Index)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
					(errorMessage, "R2400", -1020413);
		}
		// 0 marks an IN parameter, which has no OUT value
		if (0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(2)(Index)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}
		try {
			retValue = m_OutResultSet.getTimestamp(listIndex, cal);
		} catch (SQLException se) {
			throw remakeException(se, parameterIndex, "[PrdbCallableStatement.getTimestamp(2)(Index)]");
		} catch (NullPointerException ne) {
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11,
					("[PrdbCallableStatement.getTimestamp(2)(Index)]"),
					("Return=" + retValue));
		}
		return retValue;
	}

	/**
	 * Name form of getTimestamp(int). Unknown or null names report KFPJ20507.
	 */
	@Override
	public synchronized Timestamp getTimestamp(String parameterName)
		throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(1)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(1)(Name)]",
					("parameterName=" + parameterName));
		}
		java.sql.Timestamp retValue = null;
		try {
			if(m_Con.m_IsClosed) {
				throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(1)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			// Lookup is case-insensitive on the caller's side, because the name is upper-cased
			// before the get.
			parameterIndex = ((Integer)m_ParamName
										.get(parameterName.toUpperCase()))
					  						.intValue();
			listIndex = m_OutParamList[parameterIndex-1];
		} catch(NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTimestamp(1)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if(0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(1)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}

		try {
			retValue = m_OutResultSet.getTimestamp(listIndex);
		} catch(SQLException e) {
			throw remakeException(e , parameterIndex, "[PrdbCallableStatement.getTimestamp(1)(Name)]");
		} catch (NullPointerException ne) {
		}

    if(m_PublicTrace.m_JDBCTrace)
    {
        m_PublicTrace.JDBCTraceStack( 11,("[PrdbCallableStatement.getTimestamp(1)(Name)]"),
                                   ("Return="+retValue ));
    }
    return retValue;
}
	/**
	 * Name form of getTimestamp(int, Calendar). The Calendar is passed through unchanged.
	 */
	@Override
	public synchronized Timestamp getTimestamp(String parameterName,
									Calendar cal) throws SQLException
	{
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbCallableStatement.getTimestamp(2)(Name)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10,
					"[PrdbCallableStatement.getTimestamp(2)(Name)]",
					("parameterName=" + parameterName),
					("cal=" + cal));
		}
		java.sql.Timestamp retValue = null;
		try {
			if(m_Con.m_IsClosed)
			{
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Name)]");
			}
		} catch(NullPointerException ne) {
			throw generateClosedSQLException("[PrdbCallableStatement.getTimestamp(2)(Name)]");
		}
		int parameterIndex;
		int listIndex;
		try {
			// A null name, an unknown name or a null map give KFPJ20507. An out-of-range stored
			// index is not caught here.
			parameterIndex = ((Integer)m_ParamName
	   									.get(parameterName.toUpperCase()))
			  							.intValue();
			listIndex = m_OutParamList[parameterIndex-1];
		} catch (NullPointerException ne) {
			// Invalid parameter name, name=%s[%s]
			String errorMessage =
				"KFPJ20507-E Invalid parameter name, name="
				+ parameterName
				+ "[PrdbCallableStatement.getTimestamp(2)(Name)]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020507);
		}
		// 0 marks an IN parameter, which has no OUT value
		if(0 == listIndex) {
			String errorMessage = JdbMakeMsg.getMsg
					("KFPJ20509-E Unable to use this method for parameter, index=" +
					 "{0}, parameter={1}", new Object[]{new Integer(parameterIndex), "IN"},
					 "[PrdbCallableStatement.getTimestamp(2)(Name)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException
			(errorMessage, "R2400", -1020509);
		}

		try {
			retValue = m_OutResultSet.getTimestamp(listIndex,cal);
		} catch(SQLException e) {
			throw remakeException (e ,parameterIndex, "[PrdbCallableStatement.getTimestamp(2)(Name)]");
		} catch (NullPointerException ne) {
		}

    if(m_PublicTrace.m_JDBCTrace)
    {
        m_PublicTrace.JDBCTraceStack( 11,("[PrdbCallableStatement.getTimestamp(2)(Name)]"),
                                   ("Return="+retValue ));
    }
    return retValue;
}}

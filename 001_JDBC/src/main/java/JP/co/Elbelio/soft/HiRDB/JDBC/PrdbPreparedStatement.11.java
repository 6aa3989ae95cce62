package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {
	/**
	 * For a CALL statement, maps the caller's 1-based parameterIndex to a 1-based input position.
	 * An entry of 0 marks an OUT-only parameter, and no setter may bind it.
	 */
	int[] m_InParamList = null;
	Object m_Param[];
	boolean m_ParamFlg[];
	/**
	 * While false, the scalar setters reject any parameter whose getInVarXdim dimension is greater
	 * than 1.
	 */
	boolean arrayInnerCall = false;
	/**
	 * Cleared whenever a value, including null, is bound to a parameter whose type code is -109.
	 */
	boolean m_batchType3;
	/**
	 * Per input position: true when the bound value is null or at most 32000 bytes, false when it
	 * is larger.
	 */
	boolean m_batchType2[];
	byte m_InType[];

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

}

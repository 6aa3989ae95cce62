package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.io.UnsupportedEncodingException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.ClientInfoStatus;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.HashMap;
import java.util.Properties;

/**
 * Connection implementation whose public methods are synchronized on the instance, except the
 * wrapper checks. m_IsClosed is volatile so its value can be read outside those locks.
 */
public class PrdbConnection implements Connection, Cloneable {
	CltConnect m_CltCon;
	String m_EncodeLang;
	int m_CharsetCode;
	volatile boolean m_IsClosed;
	JdbTrace m_PublicTrace;
	String m_ObjectID;
	boolean m_TraceOut;
	String m_ServerId;

	/**
	 * Stores the audit string as converted bytes on the client connection for later use. Only
	 * position 1 is accepted. A null string clears the bytes but leaves m_useAuditInfo as it was.
	 */
	public synchronized void setHiRDB_System_Audit_info(int pos, String ppinf)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setHiRDB_System_Audit_info]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setHiRDB_System_Audit_info]",
					"pos=" + pos, "ppinf=" + ppinf);
		}

		// パラメタチェック
		// 指定されたオブジェクトが既にクローズされている場合は例外を出して戻る
		if (m_IsClosed) {
			String MsgString = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_System_Audit_info]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1020006);
		}
		switch (pos) {
		case 1: {	// 正常
			break;
		}
		default: {	// 1以外のとき、例外を投げる
			Object[] params = {"1", new Integer(pos), "setHiRDB_System_Audit_info"};
			String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.setHiRDB_System_Audit_info]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1021001);
		}
		}

		if (ppinf == null) {
			m_CltCon.m_ppinf = null;
		} else {
			byte[] wkl;
			try {
				wkl = JdbString.getBytes(ppinf, m_CharsetCode, m_EncodeLang);
			} catch (UnsupportedEncodingException e) {
				String MsgString = "KFPJ20003-E Failed character convert[PrdbConnection.setHiRDB_System_Audit_info]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1020003);
			} catch (NullPointerException e) {
				String MsgString = "KFPJ20006-E Connection closed[PrdbConnection.setHiRDB_System_Audit_info]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1020006);
			}
			// The limit of 255 applies to the encoded byte length, not the character count, so
			// multibyte text reaches it with fewer characters.
			if (wkl.length > 0xff) {
				Object[] params = {"2", ppinf, "setHiRDB_System_Audit_info"};
				String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.setHiRDB_System_Audit_info]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1021001);
			}
			m_CltCon.m_ppinf = wkl;
			m_CltCon.m_useAuditInfo = true;
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setHiRDB_System_Audit_info]");
		}
		return;
	}

	private int findChar(String stmt, char findChar, int from, int findToPoint) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.findChar]");
		}
		int i, j, pos, ntLen, literalLastPos;
		boolean inQuo;
		ntLen = stmt.length();
		if (findToPoint > ntLen) {
			findToPoint = ntLen;
		}
		for (pos = from; pos < findToPoint && stmt.charAt(pos) != findChar; pos++) {
		}
		if (pos >= findToPoint) {
			return -1;
		}

		// Each pass rescans from `from` up to the current candidate. An opener whose closer lies
		// before the candidate is skipped whole. An opener with no closer before the candidate but
		// one after it marks the candidate as enclosed.
		do {
			inQuo = false;
			literalLastPos = 0;
			for (i=from; i<pos; i++) {
				if (stmt.charAt(i) == '/' && stmt.charAt(i+1) == '*') {
					// "/*"発見,'*'と'/'の組合せを捜す
					inQuo = true;
					for (j=i+2; j<pos; j++) {
						if (stmt.charAt(j) == '*') {
							if (stmt.charAt(j+1) == '/') {
								inQuo = false;
								i = j+1;
								break;
							}
						}
					}
					if (inQuo == true) {
						// findCharより前に'*'と'/'の組合せが見当たらないとき、
						// findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '*') {
								if (stmt.charAt(j+1) == '/') {
									literalLastPos = j+1;
									break;
								}
							}
						}
						// An opener that is never closed anywhere in the statement does not count
						// as enclosing, so the candidate is accepted.
						if (j >= ntLen) {
							inQuo = false;
						}
					}
				} else if (stmt.charAt(i) == '"') {
					// 引用符発見
					inQuo = true;
					for (j=i+1; j<pos; j++) {
						if (stmt.charAt(j) == '"') {
							i = j;
							inQuo = false;
							break;
						}
					}
					if (inQuo == true) {
						// 引用符が見当たらないとき、findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '"') {
								literalLastPos = j;
								break;
							}
						}
						// Same rule as for comments: an unterminated double quote does not hide
						// the candidate.
						if (j >= ntLen) {
							// 閉じる引用符があるときのみ、リテラル内とみなす。
							inQuo = false;
						}
					}
				} else if (stmt.charAt(i) == '\'') {
					// Single Quotation Level Start
					inQuo = true;
					for (j=i+1; j<pos; j++) {
						if (stmt.charAt(j) == '\'') {
							inQuo = false;
							i = j;
							break;
						}
					}
					if (inQuo == true) {
						// '\''が見当たらないとき、findCharより後ろを捜す
						for (j=pos+1; j<ntLen; j++) {
							if (stmt.charAt(j) == '\'') {
								literalLastPos = j;
								break;
							}
						}
						if (j >= ntLen) {
							// 閉じる引用符があるときのみ、
							// findCharがリテラル内とみなす。
							inQuo = false;
						}
					}
				}
				if (inQuo == true) {
					break;
				}
			}
			if (inQuo == false) {
				return pos;
			}
			// リテラル・コメントの終わりの次から、findCharを捜し直す
			for (pos = literalLastPos + 1; pos < findToPoint && stmt.charAt(pos) != findChar; pos++) {
			}
		} while (pos < findToPoint);
		return -1;
	}

	/**
	 * After optional spaces from `from`, requires '(' and returns the index of the last ')' before
	 * findToPoint that is outside literals and comments. Parentheses are not balanced, so trailing
	 * text with its own ')' moves the result. Example: "  (f(x))" gives 7. Returns -1 if no '('
	 * follows or no ')' is found.
	 */
	private int findScalarEnd(String str, int from, int findToPoint) {
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.findScalarEnd]");
		}
		int nextPoint, lastPoint, maxLen, i;
		maxLen = str.length();
		if (findToPoint > maxLen) {
			findToPoint = maxLen;
		}
		i =  from;
		while (str.charAt(i) == ' ' && ++i < findToPoint) {
		}
		if (i < findToPoint && str.charAt(i) == '(') {
			lastPoint = -1;
			// Each found ')' becomes the new start, so the loop ends on the rightmost one in
			// range.
			for (i = i+1; i < findToPoint; i = nextPoint + 1) {
				// Find a end of scalar.
				nextPoint = findChar(str, ')', i, findToPoint);
				if (nextPoint == -1) {
					return lastPoint;
				}
				lastPoint = nextPoint;
			}
			return lastPoint;
		}
		// 不正な文である。
		return -1;
	}

	/**
	 * Array creation is not supported. This always throws KFPJ20009 with code -1020009, like the
	 * other create and client-info methods here.
	 */
	@Override
	public synchronized Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createArrayOf]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createArrayOf]",
					"typeName=" + typeName,
					"elements=" + elements);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createArrayOf(String, Object[])[PrdbConnection.createArrayOf]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized Blob createBlob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createBlob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createBlob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createBlob()[PrdbConnection.createBlob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized Clob createClob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createClob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createClob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createClob()[PrdbConnection.createClob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized NClob createNClob() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createNClob]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createNClob]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createNClob()[PrdbConnection.createNClob]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized SQLXML createSQLXML() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createSQLXML]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createSQLXML]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createSQLXML()[PrdbConnection.createSQLXML]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.createStruct]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStruct]",
					"typeName=" + typeName,
					"attributes=" + attributes);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.createStruct(String, Object[])[PrdbConnection.createStruct]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized Properties getClientInfo() throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.getClientInfo(1)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getClientInfo(1)]");
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.getClientInfo()[PrdbConnection.getClientInfo(1)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	@Override
	public synchronized String getClientInfo(String name) throws SQLException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.getClientInfo(2)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getClientInfo(2)]",
					"name=" + name);
		}
		// 未サポートのためJDBCErrorを起こす
		String MsgString = "KFPJ20009-E Not support method,method=Connection.getClientInfo(String)[PrdbConnection.getClientInfo(2)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(
				MsgString, "R2400", -1020009);
	}

	/**
	 * A closed connection returns false without validating timeout. Otherwise a negative timeout
	 * throws, and the session probe's result 0 means valid.
	 */
	@Override
	public synchronized boolean isValid(int timeout) throws SQLException {
		boolean wk_Return = false;
		int wk_timeout = 0;
		try {
			// ログ出力
			if (JdbRas.m_MethodTrace) {
				JdbRas.methodTrace("[PrdbConnection.isValid]");
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
						(byte) 1, "isValid", new String[] {"timeout=" + timeout});
			}
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isValid]",
						"timeout=" + timeout);
			}

			// 指定されたオブジェクトが既にクローズされている場合はfalseを返す
			if (m_IsClosed) {
				if (m_PublicTrace.m_JDBCTrace) {
					m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isValid]",
							"Return=" + wk_Return);
				}
				if (m_TraceOut) {
					JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
							(byte) 2, "isValid", new String[] {"Return=" + wk_Return});
				}
				return wk_Return;
			}

			// パラメタチェック
			if (timeout < 0) {
				Object[] params = {"1", new Integer(timeout), "isValid"};
				String MsgString = JdbMakeMsg.getMsg("KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", params, "[PrdbConnection.isValid]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
						MsgString, "R2400", -1021001);
			} else if (timeout == 0) {
				// A timeout of 0 means no limit, passed to the probe as Integer.MAX_VALUE.
				wk_timeout = Integer.MAX_VALUE;
			} else {
				wk_timeout = timeout;
			}

			// コネクションの状態の確認
			if (m_CltCon.checkSession(wk_timeout) == 0) {
				wk_Return = true;
			} else {
				wk_Return = false;
			}
			// ログ出力
			if (m_PublicTrace.m_JDBCTrace) {
				m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isValid]",
						"Return=" + wk_Return);
			}
			if (m_TraceOut) {
				JdbMethodTrace.stackData(0, this.m_ServerId, m_ObjectID,
						(byte) 2, "isValid", new String[] {"Return=" + wk_Return});
			}
		} catch(RuntimeException runtimeEX) {
			JdbMethodTrace.printRuntimeExceptionInfo(runtimeEX, this);
			throw runtimeEX;
		}
		return wk_Return;
	}

	@Override
	public synchronized void setClientInfo(Properties properties)
			throws SQLClientInfoException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setClientInfo(1)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setClientInfo(1)]",
					"properties=" + properties);
		}
		// 未サポートのためJDBCErrorを起こす
		HashMap<String, ClientInfoStatus> MsgMap = new HashMap<String, ClientInfoStatus>();
		String MsgString = "KFPJ20009-E Not support method,method=Connection.setClientInfo(Properties)[PrdbConnection.setClientInfo(1)]";
		m_PublicTrace.traceOutPut();
		// The signature requires SQLClientInfoException, so an empty property-status map is
		// attached.
		throw JdbMakeException.generateSQLClientInfonException(
				MsgString, "R2400", -1020009, MsgMap);
	}

	@Override
	public synchronized void setClientInfo(String name, String value)
			throws SQLClientInfoException {
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.setClientInfo(2)]");
		}
		if (m_PublicTrace.m_JDBCTrace) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setClientInfo(2)]",
					"name=" + name,
					"value=" + value);
		}
		// 未サポートのためJDBCErrorを起こす
		HashMap<String, ClientInfoStatus> MsgMap = new HashMap<String, ClientInfoStatus>();
		String MsgString = "KFPJ20009-E Not support method,method=Connection.setClientInfo(String,String)[PrdbConnection.setClientInfo(2)]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLClientInfonException(
				MsgString, "R2400", -1020009, MsgMap);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		boolean wk_Return = false;
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.isWrapperFor]");
		}

		// A null interface gives false instead of an exception. Only interfaces this object itself
		// implements count, since nothing is wrapped.
		if ((iface != null) && (iface.isInstance(this))) {
			wk_Return = true;
		}

		return wk_Return;

	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object wk_Object = null;
		// ログ出力
		if (JdbRas.m_MethodTrace) {
			JdbRas.methodTrace("[PrdbConnection.unwrap]");
		}

		if (isWrapperFor(iface)) {
			wk_Object = this;
		} else {
			String MsgString = "KFPJ20022-E Unable to get unwrapped object,class="
					+ (iface != null?iface.getName():"null")
					+ "[PrdbConnection.unwrap]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(
					MsgString, "R2400", -1020022);
		}

		// The unchecked cast holds because isWrapperFor has confirmed iface.isInstance(this).
		return (T) wk_Object;

	}
}

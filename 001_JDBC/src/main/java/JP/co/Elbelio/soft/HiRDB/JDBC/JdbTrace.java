/*
 * Keeps an in-memory ring buffer of JDBC interface entry and return lines and writes it to a
 * PrintWriter on demand. The constructor turns tracing on only when a writer is given and JDBC_IF
 * is "ON". It takes JDBC_IF from the connection properties, or else from htdrvprop, and sizes the
 * buffer from TRC_NO. JDBCTraceStack formats each call and passes it to traceStackMain, which
 * stores it; traceOutPut prints the buffer oldest first and then empties it. All three share the
 * buffer, pointer, count and nesting fields, and all are synchronized on the instance.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

class JdbTrace {
	PrintWriter m_Writer = null; // トレース出力ストリーム
	boolean m_JDBCTrace = false; // TRUEの場合JDBCIFトレースを取る
	int m_TraceStackSize = 500; // スタックの数
	String[] m_TraceStackBuf = null; // トレースを貯めるバッファ
	/**
	 * Counts the lines stored since the last output and may exceed m_TraceStackSize; traceOutPut
	 * uses this to tell whether the ring has wrapped.
	 */
	int m_TraceStackCnt = 0; // 全体の数
	/**
	 * -1 marks an empty buffer; traceStackMain advances the pointer before storing, so the first
	 * line goes to index 0.
	 */
	int m_TraceStackPtr = -1; // 現在のスタックの場所
	int m_JDBCTraceCtl = 0; // トレース出力時の制御用(呼び出しのネスト数)

	// JDBC固有
	static final String JDBC_IF = "JDBC_IF";
	private static final String JDBC_ON = "ON";
	private static final String JDBC_OFF = "OFF";

	// TRC_NO
	static final String TRC_NO = "TRC_NO";

	// トレース情報用文字列
	static final String m_ProductName = "[HiRDB_Type4_JDBC40_Driver]";
	static final String m_EntryHeader = m_ProductName + "[JDBC Interface Entry ]";
	static final String m_ReturnHeader = m_ProductName + "[JDBC Interface Return]";
	/**
	 * The 23 spaces of padding equal the width of "[JDBC Interface Entry ]", so argument lines
	 * line up under the method name.
	 */
	static final String m_ArgHeader = m_ProductName + "                       ";

	/*****************************************************************
	 * コンストラクタ
	 ******************************************************************/
	JdbTrace(Properties prop, PrintWriter writer, boolean fs, Hashtable htdrvprop) throws SQLException {

		String strWrk; // wrk
		// Wrapping prop as defaults routes get() through getProperty, so keys held only in prop's
		// own defaults are found too.
		Properties propLow = new JdbProperties(prop);

		// With no writer, the fields keep their initial values and tracing stays off whatever the
		// properties say.
		if (writer != null && propLow != null) {

			m_Writer = writer;

			//JDBC_IF
			strWrk = (String) propLow.get(JDBC_IF);
			if (strWrk != null) {
				// ON and OFF match in any letter case; any other JDBC_IF value is rejected with an
				// SQLException.
				if (strWrk.compareToIgnoreCase(JDBC_ON) == 0) {
					m_JDBCTrace = true;

					if (fs) {
						// fs lowers the default depth from 500 to 100; an explicit TRC_NO still
						// overrides it.
						m_TraceStackSize = 100;
					}

					//TRC_NO
					//open接続子から指定された場合は、それを優先する。
					//なければ、属性用hashtableから取得する(属性から指定された場合)

					strWrk = (String) propLow.get(TRC_NO);
					if (strWrk == null) {
						strWrk = (String) htdrvprop.get(TRC_NO);
					}

					if (strWrk != null) {
						try {
							// Whitespace around the number is trimmed, so " 200 " gives 200, while
							// text like "2e2" fails to parse.
							m_TraceStackSize = Integer.parseInt(strWrk.trim());
						} catch (NumberFormatException e) {
							throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
									new Object[] { TRC_NO, strWrk }, "[JdbTrace.JdbTrace]"), "R2400",
									-1020212);
						}
					}

					// The depth must be between 10 and 1000 inclusive, so 5 and 1001 are both
					// rejected; the defaults of 500 and 100 pass.
					if (m_TraceStackSize < 10 || m_TraceStackSize > 1000) {
						throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
								new Object[] { TRC_NO, new Integer(m_TraceStackSize) }, "[JdbTrace.JdbTrace]"),
								"R2400", -1020212);
					}

					//スタックバッファ確保
					m_TraceStackBuf = new String[m_TraceStackSize];

				} else if (strWrk.compareToIgnoreCase(JDBC_OFF) != 0) {
					throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
							new Object[] { JDBC_IF, strWrk }, "[JdbTrace.JdbTrace]"), "R2400",
							-1020212);
				}
			} else {
				// JDBC_IFが接続子側にない場合は属性から取得する。

				//JDBC_IF
				strWrk = (String) htdrvprop.get(JDBC_IF);
				if (strWrk != null) {
					if (strWrk.compareToIgnoreCase(JDBC_ON) == 0) {
						m_JDBCTrace = true;

						if (fs) {
							m_TraceStackSize = 100;
						}

						//TRC_NO

						//open接続子から指定された場合は、それを優先する。
						//なければ、この属性値を取得する。
						strWrk = (String) propLow.get(TRC_NO);
						if (strWrk == null) {
							strWrk = (String) htdrvprop.get(TRC_NO);
						}
						if (strWrk != null) {
							try {
								m_TraceStackSize = Integer.parseInt(strWrk.trim());
							} catch (NumberFormatException e) {
								throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg(
										"KFPJ20212-E Invalid {0} value,value=\"{1}\"", new Object[] { TRC_NO, strWrk },
										"[JdbTrace.JdbTrace]"), "R2400", -1020212);
							}
						}

						if (m_TraceStackSize < 10
								|| m_TraceStackSize > 1000) {
							throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
									new Object[] { TRC_NO, new Integer(m_TraceStackSize) }, "[JdbTrace.JdbTrace]"),
									"R2400", -1020212);
						}

						//スタックバッファ確保
						m_TraceStackBuf = new String[m_TraceStackSize];

					} else if (strWrk.compareToIgnoreCase(JDBC_OFF) != 0) {
						throw JdbMakeException.generateSQLException(JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
								new Object[] { JDBC_IF, strWrk }, "[JdbTrace.JdbTrace]"), "R2400",
								-1020212);
					}
				}
			}
		}

	}

	/*****************************************************************
	 * JDBCTraceStack - JDBC IF Trace取得処理
	 *
	 *   int	 ctl_code	トレース種別 10=呼び出し	11=リターン
	 *   String baseMsg	メソッド名/ﾌｨｰﾙﾄﾞ名
	 ******************************************************************/
	synchronized void JDBCTraceStack(int ctl_code, String baseMsg) {
		// ctl_code 10 marks an entry and 11 a return; the shorter overloads pad the missing
		// arguments with null, and null arguments are not printed.
		JDBCTraceStack(ctl_code, baseMsg, null, null, null, null, null, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg) {
		JDBCTraceStack(ctl_code, baseMsg, argMsg, null, null, null, null, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg, String argMsg2) {
		JDBCTraceStack(ctl_code, baseMsg, argMsg, argMsg2, null, null, null, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg, String argMsg2, String argMsg3) {
		JDBCTraceStack(ctl_code, baseMsg, argMsg, argMsg2, argMsg3, null, null, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg, String argMsg2, String argMsg3,
			String argMsg4) {
		JDBCTraceStack(ctl_code, baseMsg, argMsg, argMsg2, argMsg3, argMsg4, null, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg, String argMsg2, String argMsg3,
			String argMsg4, String argMsg5) {
		JDBCTraceStack(ctl_code, baseMsg, argMsg, argMsg2, argMsg3, argMsg4, argMsg5, null);
	}

	synchronized void JDBCTraceStack(int ctl_code, String baseMsg, String argMsg, String argMsg2, String argMsg3,
			String argMsg4, String argMsg5, String argMsg6) {

		String strWrk = null; // wrk
		// How nesting works: an outer entry raises the depth from 0 to 1 and is stored, and an
		// inner entry raises it from 1 to 2 and is skipped. The inner return is skipped and lowers
		// the depth to 1, and the outer return is stored and lowers it to 0. Codes other than 10
		// and 11 are stored only at depth 1 and leave the depth unchanged.
		if (ctl_code == 10)
			m_JDBCTraceCtl++;
		if (m_JDBCTraceCtl == 1) {

			if (ctl_code == 10)
				strWrk = m_EntryHeader + baseMsg;
			else
				strWrk = m_ReturnHeader + baseMsg;

			String wrkLSep = null;
			//システムの改行コードを取得
			try {
				// Falls back to JdbConst.TRACE_STRING_LSEP when a security manager denies reading
				// the property.
				wrkLSep = System.getProperty(JdbPropConst.SYS_LSEP);
			} catch (SecurityException ex) {
				// 取得できなければ規定の改行コードを使う
				wrkLSep = JdbConst.TRACE_STRING_LSEP;
			}
			if (argMsg != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg;
			if (argMsg2 != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg2;
			if (argMsg3 != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg3;
			if (argMsg4 != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg4;
			if (argMsg5 != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg5;
			if (argMsg6 != null)
				strWrk = strWrk + wrkLSep + m_ArgHeader + argMsg6;

			// Formatting happens even when tracing is off; traceStackMain then drops the line
			// because the buffer is null.
			traceStackMain(strWrk);
		}
		if (ctl_code == 11)
			m_JDBCTraceCtl--;
	}

	private synchronized void traceStackMain(String wrkLine) {

		// リングバッファに追加
		if (m_TraceStackBuf != null && m_TraceStackSize > 0) {
			m_TraceStackPtr++;
			if (m_TraceStackPtr == m_TraceStackSize) {
				m_TraceStackPtr = 0;
			}
			m_TraceStackBuf[m_TraceStackPtr] = wrkLine;

			m_TraceStackCnt++;

		}
	}

	/*****************************************************************
	 * traceOutPut - 貯めたトレースを出力し、バッファをクリアする
	 ******************************************************************/
	synchronized void traceOutPut() {
		// Nothing is printed or cleared when tracing is off or no line has been stored since the
		// last output.
		if (m_Writer != null && m_TraceStackBuf != null && m_TraceStackCnt > 0) {
			m_Writer.println("[HiRDB_Type4_JDBC40_Driver]***************** Trace Start *****************");

			if (m_TraceStackCnt <= m_TraceStackSize) {
				//バッファが溢れていない場合はストレートに出力
				for (int i = 0; i <= m_TraceStackPtr; i++) {
					m_Writer.println(m_TraceStackBuf[i]);
				}
			} else {
				//バッファが溢れている場合は、現在のポインタより下位(昔)のポインタを表示のうえ、
				//同上位(新しい)の順で表示する。
				for (int i = m_TraceStackPtr + 1; i < m_TraceStackSize; i++) {
					m_Writer.println(m_TraceStackBuf[i]);
				}

				for (int i = 0; i <= m_TraceStackPtr; i++) {
					m_Writer.println(m_TraceStackBuf[i]);
				}
			}

			m_Writer.println("[HiRDB_Type4_JDBC40_Driver]****************** Trace End ******************");

			m_Writer.flush();

			//クリア
			for (int i = 0; i < m_TraceStackSize; i++) {
				m_TraceStackBuf[i] = null;
			}

			m_TraceStackCnt = 0;
			m_TraceStackPtr = -1;
			m_JDBCTraceCtl = 0;
		}
	}
}

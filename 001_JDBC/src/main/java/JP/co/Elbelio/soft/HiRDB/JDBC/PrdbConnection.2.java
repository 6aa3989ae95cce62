package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.transaction.xa.XAException;

/**
 * A JDBC connection. Its constructor reads each setting from the connection properties, usually
 * under a HiRDB_for_Java_ key, then from the URL table, and some from JVM system properties.
 * Invalid values raise KFPJ20212-E as an SQLException with state R2400.
 */
public class PrdbConnection implements java.sql.Connection ,Cloneable{
	CltConnect m_CltCon;
	volatile boolean m_TransactFlag;
	String m_UserID;
	String m_EncodeChar;
	String m_EncodeLang;
	int m_CharsetCode;
	boolean m_AutoCommit;
	SQLWarning m_SQLWarning;
	boolean m_WarningIgnore;
	int m_WarningLevel;
	Hashtable m_ConInfo;
	Properties m_Info;
	volatile boolean m_IsClosed;
	boolean m_IsPooling;
	boolean m_IsXAUse;
	boolean m_XAlcmFlg;
	boolean m_XArun;
	ActionListener m_ActListener;
	List<WeakReference<PrdbPreparedStatement>> m_statements;
	JdbTrace m_PublicTrace;
	boolean m_LocatorAccess;
	int m_MaxBinarySize;
	int m_BinaryAccessSize;
	boolean m_LocatorTruncError;
	PrdbConnection m_ParentCon;
	boolean m_HolderCursor;
	boolean m_ExHolderCursor;
	/**
	 * Stays null when no REUSEADDR setting is given in any source. This is distinct from an
	 * explicit FALSE.
	 */
	Boolean	m_ReuseAddr = null;
	boolean m_StatementCloseBehavior;
	boolean m_BatchExceptionBehavior = true;
	boolean m_server_UTF8_16BE = false;
	boolean	m_UpdateCountBehavior = false;
	boolean	m_catsep_empty = false;
	boolean	m_stmci_rtn = false;
	int m_jdbc_major_ver = 4;
	int m_jdbc_minor_ver = 0;
	boolean m_impexp_compat = false;
	byte m_cursorOpenTiming = 'N';
	String m_ObjectID;
	boolean m_TraceOut;
	boolean m_InnerCall;
	byte m_TraceLevel;
	boolean m_NotErrorOccurred;
	String m_ServerId;
	int m_SqlInNum;
	int m_SqlOutNum;
	String m_Pddir;
	String m_HiRDBINI;
	static final int ENVGRP_KEY_LENGTH = "@HIRDBENVGRP=".length();
    protected static final String EMB_INI_FILE = File.separator + "conf" +
                                               File.separator + "emb" +
                                               File.separator + "HiRDB.ini";
    protected static final String EMB_HiRDBINI_FILE = File.separator+"HiRDB.ini";
	boolean m_compatibleType2 = false;
	boolean m_DABConvertNull = false;
	boolean m_DABOutParmSizeMax = false;
	boolean m_DABexecuteSQLnochk = false;
	int m_locatorsize = 1024;
	int m_SendBufferSize;
	int m_ReceiveBufferSize;
	String m_urlinfo;
	Hashtable m_sysprops;
	Properties m_infoTable;
	Hashtable m_conInfoTable;

    /**
     * A system property that cannot be read because of a SecurityException is treated as unset.
     */
    PrdbConnection(Hashtable url_conInfoTable
	, Properties conInfo
	, boolean isPooling
	, boolean isXA
	, ActionListener listener
	, JdbTrace trace
	, boolean compatibleType2) throws SQLException {
		String buf = null;
		String buf1 = null;
		JdbProperties properties = new JdbProperties(conInfo);
		if(JdbRas.m_MethodTrace == true)	JdbRas.methodTrace("[PrdbConnection.PrdbConnection]");
		int i;
		String encodelang;
		String envgroup = null;
		int dbidnum = 0;
		boolean trncancel = false;
		boolean xatrncancel = true;
		m_TransactFlag = false;
		m_urlinfo = (String) url_conInfoTable.get("Url");
		m_sysprops = new Hashtable();
		m_infoTable = properties;
		m_conInfoTable = url_conInfoTable;
		m_UserID = (String)properties.get("user");
		String buf2 = null;
		String keyname1 = "user";
		if(m_UserID != null){
			buf2 = (String)properties.get("password");
            // The password comes from the same source as the user name, and an empty password
            // counts as none.
            if( buf2 != null && buf2.length() == 0 ) buf2 = null;
		}else{
			m_UserID = (String)url_conInfoTable.get("USER");
			keyname1 = "USER";
			if(m_UserID != null) {
				buf2 = (String) url_conInfoTable.get("PASSWORD");
                if( buf2 != null && buf2.length() == 0 ) buf2 = null;
			}
		}
		// An empty user name is rejected. The message names the key from whichever source supplied
		// it.
		if( m_UserID != null
		&&  m_UserID.length() == 0 )
		{
			buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                    keyname1
                    ,m_UserID},
                            "[PrdbConnection.PrdbConnection]");
			// the trace field is not assigned yet at this point
			trace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
		}
		m_EncodeChar = null;
		m_AutoCommit = true;
		m_SQLWarning = null;
		m_ConInfo = url_conInfoTable;
		m_Info = properties;
		// Stays true until the constructor finishes, so a failed connect never leaves a connection
		// marked open.
		m_IsClosed = true;
		m_IsPooling = isPooling;
		m_IsXAUse = isXA;
		m_XAlcmFlg = false;
		// Read only from the URL table; "ON" in any case enables it.
		String xaloc = (String)m_conInfoTable.get("XALocalCommitMode");
		if(xaloc != null)
		{
			if(xaloc.compareToIgnoreCase("ON") == 0)
				m_XAlcmFlg = true;
		}
		m_XArun = false;
		m_ActListener = listener;
		m_statements = Collections.synchronizedList(new LinkedList ());
	
		m_PublicTrace = trace;
		if (compatibleType2) {
			m_compatibleType2 = compatibleType2;
			String commitBehaviorDivision[] = { "DELETE", "CLOSE", "PRESERVE" };
			int commitBehavior = 0;
			if (url_conInfoTable != null) {
				String work = (String)url_conInfoTable.get("COMMIT_BEHAVIOR");
				if ( work != null ) {
					for ( i = 0; i < commitBehaviorDivision.length; i++ ) {
						// This is a prefix match that ignores case, so any value starting with
						// "close" selects CLOSE. Unmatched values are ignored and leave the
						// previous choice. Properties are read after the URL, so they win.
						if ( work.regionMatches(true, 0, commitBehaviorDivision[i], 0,commitBehaviorDivision[i].length()) ) {
							commitBehavior = i;
							break;
						}
					}
				}
			}
			if ( properties != null) {
				String work = (String)properties.get("COMMIT_BEHAVIOR");
				if ( work != null ) {
					for ( i = 0; i < commitBehaviorDivision.length; i++ ) {
						if ( work.regionMatches(true, 0, commitBehaviorDivision[i], 0,commitBehaviorDivision[i].length()) ) {
							commitBehavior = i;
							break;
						}
					}
				}
			}
			// DELETE clears both holdability flags, CLOSE sets only m_ExHolderCursor, and PRESERVE
			// sets both.
			switch ( commitBehavior ) {
			case 0:
				m_ExHolderCursor = false;
				m_HolderCursor = false;
				break;
			case 1:
				m_ExHolderCursor = true;
				m_HolderCursor = false;
				break;
			case 2:
				m_ExHolderCursor = true;
				m_HolderCursor = true;
				break;
			}
		}
		else {
			String HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR = (String)properties.get("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR");
			if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR == null){
				HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR = (String)url_conInfoTable.get("STATEMENT_COMMIT_BEHAVIOR");
			}
			if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR != null){
				if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR.equalsIgnoreCase(TRUE)){
					m_ExHolderCursor = true;
				} else if (HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR.equalsIgnoreCase(FALSE)){
					m_ExHolderCursor = false;
				} else {
					buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
						    "STATEMENT_COMMIT_BEHAVIOR",
				            HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR},
				                "[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
				}
			} else {
				// Without STATEMENT_COMMIT_BEHAVIOR, statements keep this holdability by default.
				m_ExHolderCursor = true;
			}
			try{
				String jvmJTAForHiRDBDemain = System.getProperty("HiRDB_for_Java_DAB_STATEMENT_COMMIT_BEHAVIOR");
				if (jvmJTAForHiRDBDemain != null) {
					m_sysprops.put("DAB_STATEMENT_COMMIT_BEHAVIOR" , jvmJTAForHiRDBDemain);
					// Runs after the connection settings, so a TRUE system property overrides
					// STATEMENT_COMMIT_BEHAVIOR. HIRDB_CURSOR=TRUE below overrides it again.
					if (jvmJTAForHiRDBDemain.equalsIgnoreCase(TRUE)) {
						m_ExHolderCursor = false;
					}
				}
			} catch(SecurityException se) {
			}

			String Cursor = (String)properties.get("HIRDB_CURSOR");
			if (Cursor == null) {
				String CursorType = (String)url_conInfoTable.get("HIRDB_CURSOR");
				if(CursorType != null ){
					if (0 == CursorType.compareToIgnoreCase(TRUE)) {
						m_HolderCursor = true;
						m_ExHolderCursor = true;
					} else if (0 == CursorType.compareToIgnoreCase(FALSE)) {
						m_HolderCursor = false;
					} else {
						buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"HIRDB_CURSOR",
												CursorType},
										"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf,"R2400",-1020212);
					}
				} else {
					m_HolderCursor = false;
				}
			} else if (Cursor.compareToIgnoreCase(TRUE) == 0 || Cursor.compareToIgnoreCase("ON") == 0) {
				m_HolderCursor = true;
				m_ExHolderCursor = true;
			} else if (Cursor.compareToIgnoreCase(FALSE) == 0 || Cursor.compareToIgnoreCase("OFF") == 0) {
				m_HolderCursor = false;
			} else {
				buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										"HIRDB_CURSOR",
										Cursor},
										"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf, "R2400", -1020212);
			}
		}
        String SqlwarningIgnoreKeyName1 = "SQLWARNING_IGNORE";
		String SqlwarningIgnore = (String)properties.get("SQLWARNING_IGNORE");
		if (SqlwarningIgnore == null) {
	        SqlwarningIgnoreKeyName1 = "SQLWARNING_IGNORE";
			SqlwarningIgnore = (String)url_conInfoTable.get("SQLWARNING_IGNORE");
		}

		if (SqlwarningIgnore == null) {
			m_WarningIgnore = false;
		} else if (SqlwarningIgnore.equalsIgnoreCase(FALSE)) {
			m_WarningIgnore = false;
		} else if (SqlwarningIgnore.equalsIgnoreCase(TRUE)) {
			m_WarningIgnore = true;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
							SqlwarningIgnoreKeyName1,
							SqlwarningIgnore},
								"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		
		String SqlWarningLevelKeyName = "HiRDB_for_Java_SQLWARNING_LEVEL";
		String SqlWarningLevel = (String)properties.get("HiRDB_for_Java_SQLWARNING_LEVEL");
		if (SqlWarningLevel == null) {
			SqlWarningLevel = (String)url_conInfoTable.get("SQLWARNING_LEVEL");
			SqlWarningLevelKeyName = "SQLWARNING_LEVEL";
		}

		if (SqlWarningLevel == null) {
			// Levels: IGNORE is 0, SQLWARN is 1 (the default), ALLWARN is 2.
			m_WarningLevel = 1; 
		} else if (SqlWarningLevel.equalsIgnoreCase("SQLWARN")) {
			m_WarningLevel = 1; 
		} else if (SqlWarningLevel.equalsIgnoreCase("ALLWARN")) {
			m_WarningLevel = 2; 
        } else if (SqlWarningLevel.equalsIgnoreCase("IGNORE")) {
            m_WarningLevel = 0; 
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                            SqlWarningLevelKeyName,
                                            SqlWarningLevel},
                                                    "[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		
		String SqlInNumKeyName = "HiRDB_for_Java_SQL_IN_NUM";
		String SqlInNum = (String)properties.get(SqlInNumKeyName);
		if (SqlInNum == null) {
			SqlInNum = (String)url_conInfoTable.get("SQL_IN_NUM");
			SqlInNumKeyName = "SQL_IN_NUM";
		}

		if (SqlInNum == null) {
			if(m_compatibleType2){
				// Defaults are 64 in type-2 compatible mode and 300 otherwise. The same defaults
				// apply to SQL_OUT_NUM.
				m_SqlInNum = 64;
			}else{
				m_SqlInNum = 300;
			}
		}else{
			try {
				m_SqlInNum = Integer.parseInt(SqlInNum);
				// An out-of-range count is thrown as NumberFormatException so it shares the
				// parse-error message. Valid counts are 1 to 30000.
				if ( m_SqlInNum < 1 || m_SqlInNum > 30000 ) {
					throw(new NumberFormatException());
				}
			} catch (NumberFormatException ne) {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
									SqlInNumKeyName,
									SqlInNum},
										"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}
		
		String SqlOutNumKeyName = "HiRDB_for_Java_SQL_OUT_NUM";
		String SqlOutNum = (String) properties.get(SqlOutNumKeyName);
		if (SqlOutNum == null) {
			SqlOutNum = (String) url_conInfoTable.get("SQL_OUT_NUM");
			SqlOutNumKeyName = "SQL_OUT_NUM";
		}

		if (SqlOutNum == null) {
			if(m_compatibleType2){
				 m_SqlOutNum = 64;
			}else{
				 m_SqlOutNum = 300;
			}
		} else {
			try {
				 m_SqlOutNum = Integer.parseInt(SqlOutNum);
				if ( m_SqlOutNum < 1 || m_SqlOutNum > 30000 ) {
					throw(new NumberFormatException());
				}
			} catch (NumberFormatException ne) {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										SqlOutNumKeyName,
										SqlOutNum},
											"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}
		String LongvarbinarySpecified = (String)properties.get("LONGVARBINARY_ACCESS");
		String KeyName = "LONGVARBINARY_ACCESS";
		if (LongvarbinarySpecified == null) {
			LongvarbinarySpecified = (String) url_conInfoTable.get("LONGVARBINARY_ACCESS");
			KeyName = "LONGVARBINARY_ACCESS";
		}
		if (LongvarbinarySpecified == null) {
			m_LocatorAccess = false;
		} else if (LongvarbinarySpecified.compareToIgnoreCase("REAL")==0) {
			m_LocatorAccess  = false;
		} else if (LongvarbinarySpecified.compareToIgnoreCase("LOCATOR")==0) {
			m_LocatorAccess = true;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
								KeyName,
								LongvarbinarySpecified},
			                       "[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1, "R2400", -1020212);
		}
		
		m_MaxBinarySize = 0;
		KeyName = "HiRDB_for_Java_MAXBINARYSIZE";
		String maxbinarysizespecified = (String)properties.get("HiRDB_for_Java_MAXBINARYSIZE");
        if (maxbinarysizespecified == null) {
            maxbinarysizespecified = (String)url_conInfoTable.get("MAXBINARYSIZE");
            KeyName = "MAXBINARYSIZE";
        }

        if (maxbinarysizespecified != null) {
			try{
				 int x = Integer.parseInt(maxbinarysizespecified);
				if (x < 0) {
					m_PublicTrace.traceOutPut();
					// This SQLException is not caught by the NumberFormatException handler and
					// propagates as is. Any value of 0 or more is accepted.
					throw JdbMakeException.generateSQLException(
					JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
					new Object[] {KeyName, maxbinarysizespecified}, "[PrdbConnection.PrdbConnection]"),
							"R2400", 
							-1020212);
				}
				m_MaxBinarySize = x;
			}catch(NumberFormatException e){
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
				new Object[] {KeyName, maxbinarysizespecified}, "[PrdbConnection.PrdbConnection]"),
						"R2400", 
						-1020212);
			}
		}

		m_BinaryAccessSize = 0;
		KeyName = "HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE";
		String binaryaccesssizespecified = (String)properties.get(KeyName);
		if (binaryaccesssizespecified == null) {
			binaryaccesssizespecified = (String)url_conInfoTable.get("LONGVARBINARY_ACCESS_SIZE");
			KeyName = "LONGVARBINARY_ACCESS_SIZE";
		}
		if (binaryaccesssizespecified != null) {
			try{
				 int xx = Integer.parseInt(binaryaccesssizespecified);
				// The upper bound keeps the byte count within int: 2097151 * 1024 = 2147482624.
				if (xx < 0 || xx > 2097151) {
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(
					JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
					new Object[] {KeyName, binaryaccesssizespecified}, "[PrdbConnection.PrdbConnection]"),
							"R2400", 
							-1020212);
				}
				// the size is given in kilobytes
				m_BinaryAccessSize = xx * 1024;
			}catch(NumberFormatException e){
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
				new Object[] {KeyName, binaryaccesssizespecified}, "[PrdbConnection.PrdbConnection]"),
						"R2400", 
						-1020212);
			}
		}

		m_LocatorTruncError = true;
		KeyName = "HiRDB_for_Java_LONGVARBINARY_TRUNCERROR";
		String TruncErrorSpecified = (String)properties.get(KeyName);
		if (TruncErrorSpecified == null) {
			TruncErrorSpecified = (String) url_conInfoTable.get("LONGVARBINARY_TRUNCERROR");
			KeyName = "LONGVARBINARY_TRUNCERROR";
		}
		if (TruncErrorSpecified != null) {
			if (TruncErrorSpecified.equalsIgnoreCase(FALSE)) {
				m_LocatorTruncError  = false;
			} else if (TruncErrorSpecified.equalsIgnoreCase(TRUE)) {
				m_LocatorTruncError  = true;
			} else {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
									KeyName,
									TruncErrorSpecified},
				                       "[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1, "R2400", -1020212);
			}
		}
		// IGNORE turns off truncation errors even if LONGVARBINARY_TRUNCERROR is TRUE, so this
		// must stay after that setting is read.
		if (m_WarningLevel == 0) {
			m_LocatorTruncError = false;
		}
		
        encodelang = (String)properties.get("ENCODELANG");
        if (encodelang == null) {
            encodelang = (String)url_conInfoTable.get("ENCODELANG");
        }
        if (encodelang != null) {
            if (encodelang.equalsIgnoreCase("OFF")){
                m_EncodeLang = "OFF";
            }else {

                try {
					// The encoded bytes are discarded. The call only proves the JVM supports the
					// name, and the name is stored with the user's casing.
					encodelang.getBytes(encodelang);
				}catch (UnsupportedEncodingException ue) {
					buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"ENCODELANG",
												encodelang},
													"[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
				}

				
				m_EncodeLang = encodelang;
			}
		} else {
			// In both cases the charset code is later taken from the server.
			if (m_compatibleType2) {
				m_EncodeLang = "OFF";
			} else {
				m_EncodeLang = null;
			}
		}

        String statementCloseBehaviorKeyName = "HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR";
		String statementCloseBehavior = (String)properties.get("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR");
		if (statementCloseBehavior == null) {
			statementCloseBehavior = (String)url_conInfoTable.get("STATEMENT_CLOSE_BEHAVIOR");
			statementCloseBehaviorKeyName = "STATEMENT_CLOSE_BEHAVIOR";
		}

		if (statementCloseBehavior == null) {
			m_StatementCloseBehavior = false;
		} else if (statementCloseBehavior.equalsIgnoreCase(TRUE)) {
			m_StatementCloseBehavior = true;
		} else if (statementCloseBehavior.equalsIgnoreCase(FALSE)) {
			m_StatementCloseBehavior = false;
		} else {
			buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                statementCloseBehaviorKeyName,
								statementCloseBehavior},
											"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
		}
		try {
			String jvmstatementCloseBehavior = System.getProperty("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR");
			if (jvmstatementCloseBehavior != null) {
				m_sysprops.put("StatementCloseBehavior" , jvmstatementCloseBehavior);
				// The system property overrides the connection setting. Unlike the connection
				// setting, unknown values are silently ignored.
				if (jvmstatementCloseBehavior.equalsIgnoreCase(TRUE)) {
					m_StatementCloseBehavior = true;
				} else if(jvmstatementCloseBehavior.equalsIgnoreCase(FALSE)) {
					m_StatementCloseBehavior = false;
				}
			}
		}catch(SecurityException se){
		}
		// REUSEADDR reverses the usual order: the JVM system property wins over both the
		// properties and the URL. An invalid value always names "REUSEADDR" in the message.
		String reuseaddr = null;
		try {
			reuseaddr = System.getProperty("HiRDB_for_Java_REUSEADDR");
			if(reuseaddr != null) m_sysprops.put("ReuseAddr", reuseaddr);
		}catch( SecurityException e) {
        }
		if(reuseaddr == null) {
			KeyName = "HiRDB_for_Java_REUSEADDR";
			reuseaddr = (String)properties.get(KeyName);
			if (reuseaddr == null) {
				reuseaddr = (String)url_conInfoTable.get("REUSEADDR");
			}
		}
		if(reuseaddr != null){
			if(reuseaddr.equalsIgnoreCase(TRUE)) {
				m_ReuseAddr = Boolean.TRUE;
			} else if (reuseaddr.equalsIgnoreCase(FALSE)) {
				m_ReuseAddr = Boolean.FALSE;
			} else {
                buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
                                                    "REUSEADDR",
                                                    reuseaddr},
                    		                        "[PrdbConnection.PrdbConnection]");
                m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
	        }
		}
		KeyName = "HiRDB_for_Java_UPDATECOUNT_BEHAVIOR";
		// keeps the previous value if the system property cannot be read
		String updatecountvalue = reuseaddr;
		// Lookup order here is system property, then properties, then URL. The error message
		// always names the HiRDB_for_Java_ key, whichever source supplied the value.
		try {
			updatecountvalue = System.getProperty("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR");
			if(updatecountvalue != null){
				m_sysprops.put("UpdateCountBehavior", updatecountvalue);
			} 
		} catch(SecurityException e) {
		} 
		if(updatecountvalue == null)  {
			updatecountvalue = (String)properties.get(KeyName);
		}
		if(updatecountvalue == null ) {
			updatecountvalue = (String)url_conInfoTable.get("UPDATECOUNT_BEHAVIOR");
		}
		if(updatecountvalue != null){
			if(updatecountvalue.equalsIgnoreCase(TRUE)){
				m_UpdateCountBehavior = true;
			} else {
				if(!(updatecountvalue.equalsIgnoreCase(FALSE))){
					buf1 = JdbMakeMsg.getMsg(
										"KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
										KeyName,
										updatecountvalue
										},"[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,
				"R2400",-1020212);
				} 
				m_UpdateCountBehavior = false;
			}
		}
		if (m_IsXAUse) {
			// XA connections start with auto-commit off unless XALocalCommitMode is ON.
			if (!m_XAlcmFlg)
				m_AutoCommit = false;
		}
		
		m_ParentCon = null;
		String dbhname = (String)properties.get("HiRDB_for_Java_DBHOST");
		if (dbhname == null) {
			dbhname = (String)url_conInfoTable.get("DBHOST");
		}
		KeyName = "HiRDB_for_Java_DBID";
		String dbidnumspecified = (String)properties.get(KeyName);
		if(dbidnumspecified == null){
			dbidnumspecified = (String) url_conInfoTable.get("DBID");
			KeyName = "DBID";
		}
		if (!m_IsXAUse)
		{
			if(dbidnumspecified!=null){
				int i_dbidnumspecified_length = dbidnumspecified.length();
				// "@HIRDBENVGRP=<name>" or "@HIRDBENVGRP=\"<name>\"" names an environment group instead of a port number
				if (  i_dbidnumspecified_length > 0 && dbidnumspecified.charAt(0) =='@') {
					int bPreProhibited = 0;
					int iDBENVGRP = 0;
					iDBENVGRP = dbidnumspecified.indexOf("@HIRDBENVGRP=");
					// The key must start the value. A value that begins with '@' but has anything
					// else at offset 0 is rejected.
					if ( iDBENVGRP != 0 ) {
						bPreProhibited = 1;
					} else {
						int pos = iDBENVGRP + ENVGRP_KEY_LENGTH;
						// "@HIRDBENVGRP=" with nothing after it leaves no DBID and no group, so
						// the client is given a null group and dbidnum 0.
						if ( i_dbidnumspecified_length == pos ) {
							dbidnumspecified = null;
						} else if ( dbidnumspecified.charAt(pos) == '"' ) {
							iDBENVGRP = dbidnumspecified.indexOf('"',pos + 1);
							if ( iDBENVGRP == -1 ) {
								bPreProhibited = 1;
							} else {
								// The group name sits between the quotes. Example: for
								// @HIRDBENVGRP="g1" (length 17), pos is 13, the closing quote is
								// at 16, and substring(14, 16) gives g1. Anything after the
								// closing quote is dropped.
								dbidnumspecified = dbidnumspecified.substring(
									ENVGRP_KEY_LENGTH+1,iDBENVGRP);
							}
						} else {
							// An unquoted group name may not contain a space anywhere after the
							// key. To include spaces, the name must be quoted.
							if ( dbidnumspecified.indexOf(' ',pos) >= 0 ) {
								bPreProhibited = 1;
							} else {
								dbidnumspecified = dbidnumspecified.substring(
									ENVGRP_KEY_LENGTH);
							}
						}
					}
					if ( bPreProhibited != 0 ) {
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(
						JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
						new Object[] {KeyName, dbidnumspecified}, "[PrdbConnection.PrdbConnection]"),
								"R2400", 
								-1020212);
					}
					envgroup = dbidnumspecified;
				} else {
					// A numeric DBID is only used outside XA. When unspecified, dbidnum stays 0.
					try{
						 dbidnum = Integer.parseInt(dbidnumspecified);
					}catch(NumberFormatException e){
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(
						JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
						new Object[] {KeyName, dbidnumspecified}, "[PrdbConnection.PrdbConnection]"),
								"R2400", 
								-1020212);
					}
						
				}
			}
		}else{
			try {

				// Requires the listener to be a PrdbXAConnection when isXA is true. If the group
				// lookup fails, envgroup stays null.
				PrdbXAConnection prdbxacon = (PrdbXAConnection) m_ActListener;
				envgroup = prdbxacon.m_XAResource.getEnvGroup();
			}catch(XAException xe){
			}
		}
		// i is reused here as a flag and is no longer a loop counter. It becomes 1 only when the
		// PDDIR ini file exists.
		i=0;

		// Unlike the other keys, PDDIR reads the URL table before the properties.
		m_Pddir = (String)url_conInfoTable.get("PDDIR");
		if (m_Pddir == null) {
			m_Pddir = (String)properties.get("PDDIR");
		}

		if (m_Pddir != null) {
			byte chkinfo[] = null;
			int prLei = m_Pddir.length();
			if ((m_Pddir.startsWith("\"")) &&
			 (m_Pddir.endsWith("\"")) &&
			  (prLei != 1)) {
				m_Pddir = m_Pddir.substring(1, prLei - 1);
			}

			if ((m_EncodeLang == null) ||
			 (m_EncodeLang == "OFF")) {
				chkinfo = m_Pddir.getBytes();
			} else {
				try {
					chkinfo = m_Pddir.getBytes(m_EncodeLang);
				} catch (Exception e) {
				}
			}

			int len = chkinfo.length;
			// The limit is counted in bytes of the chosen encoding, not in characters, so
			// multibyte paths reach it sooner.
			if (
					(len > 295)) {
                    buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
												"PDDIR",
												m_Pddir},
												"[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);

			}
			String HiRDBpath = m_Pddir + EMB_INI_FILE;
			File f = new File(HiRDBpath);
			if (f.exists() == true) {
				envgroup = m_Pddir + EMB_INI_FILE;
				// Finding PDDIR/conf/emb/HiRDB.ini replaces any group taken from DBID or the XA
				// resource with that file's path. Setting i to 1 also skips the HiRDB_INI lookup
				// below.
				i = 1;
			}
		}
	 	try{
			String jvmjtaNull = System.getProperty("HiRDB_for_Java_DAB_CONVERT_NULL");
			if (jvmjtaNull != null){
				m_sysprops.put("DAB_CONVERT_NULL" , jvmjtaNull);
				if (jvmjtaNull.equalsIgnoreCase(TRUE)) {
					m_DABConvertNull = true;
				}
			}
	 	}catch(SecurityException se){
	 	}

	 	try{
		    String jvmjtaOutparmsize = System.getProperty("HiRDB_for_Java_DAB_OUTPARMSIZE_MAX");
		     if (jvmjtaOutparmsize != null){
		     	m_sysprops.put("DAB_OUTPARMSIZE_MAX" , jvmjtaOutparmsize);
		     	if (jvmjtaOutparmsize.equalsIgnoreCase(TRUE)) {
			 	m_DABOutParmSizeMax = true;
		     	}
		     }
	 	 }catch(SecurityException se){
	 	 }
	 	 try{
		     String jvmjtaexecutesqlnochk = System.getProperty("HiRDB_for_Java_DAB_EXECUTESQL_NOCHK");
		     if (jvmjtaexecutesqlnochk != null){
					m_sysprops.put("DAB_EXECUTESQL_NOCHK" , jvmjtaexecutesqlnochk);
		     	if (jvmjtaexecutesqlnochk.equalsIgnoreCase(TRUE)) {
			 	m_DABexecuteSQLnochk = true;
				}
			}
	 	 }catch(SecurityException se){
	 	 }

		if(i==0){
			KeyName = "HiRDB_for_Java_HiRDB_INI";
			String HiRDBpath = (String)properties.get("HiRDB_for_Java_HiRDB_INI");
			if (HiRDBpath == null){
				HiRDBpath = (String)url_conInfoTable.get("HiRDB_INI");
				KeyName = "HiRDB_INI";
			}

			// HiRDB_INI names a directory. m_HiRDBINI is set only if that directory holds
			// HiRDB.ini; otherwise it stays null without an error.
			if (HiRDBpath != null) {
				byte chkinfo[] = null;
				int prLei = HiRDBpath.length();
				if ((HiRDBpath.startsWith("\"")) &&
				 (HiRDBpath.endsWith("\"")) &&
				  (prLei != 1)) {
					HiRDBpath = HiRDBpath.substring(1, prLei - 1);
				}
				if ((m_EncodeLang == null) ||
				 (m_EncodeLang == "OFF")) {
					chkinfo = HiRDBpath.getBytes();
				} else {
					try {
						chkinfo = HiRDBpath.getBytes(m_EncodeLang);
					} catch (Exception e) {
					}
				}
				int len = chkinfo.length;
				if (
						(len > 256)) {
                        buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
													KeyName,
													HiRDBpath},
													"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
								  
				}
				String HiRDBpath1 = HiRDBpath + EMB_HiRDBINI_FILE;
				File ff = new File(HiRDBpath1);
				if (ff.exists() == true) {
					m_HiRDBINI = HiRDBpath + EMB_HiRDBINI_FILE;	
				}
			}
		}

		String bachexceptionbehavior = (String)properties.get("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR");
		String bachexceptiongKeyName = "HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR";
		if (bachexceptionbehavior == null) {
			bachexceptiongKeyName = "BATCHEXCEPTION_BEHAVIOR";
			bachexceptionbehavior = (String)url_conInfoTable.get("BATCHEXCEPTION_BEHAVIOR");
		}
		if (bachexceptionbehavior != null) {
			if (bachexceptionbehavior.equalsIgnoreCase(TRUE)) {
				m_BatchExceptionBehavior = true;
			} else if(bachexceptionbehavior.equalsIgnoreCase(FALSE)) {
				m_BatchExceptionBehavior = false;
			} else {
				buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
					     bachexceptiongKeyName,
					     bachexceptionbehavior},
					                "[PrdbConnection.PrdbConnection]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
			}
		}

		try{
			String cursor_open = System.getProperty("HiRDB_for_Java_CURSOR_OPEN_TIMING");
			if (cursor_open != null) {
				if (cursor_open.equalsIgnoreCase("EXECUTE")) {
					m_cursorOpenTiming = 'E';
				}else if (cursor_open.equalsIgnoreCase("NEXT")) {
					m_cursorOpenTiming = 'N';
				}
				else {
					// This SQLException is not caught by the SecurityException handler. Accepted
					// values are EXECUTE ('E') and NEXT ('N', the default).
					buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
						     "HiRDB_for_Java_CURSOR_OPEN_TIMING",
						     cursor_open},
						                "[PrdbConnection.PrdbConnection]");
					m_PublicTrace.traceOutPut();
					throw JdbMakeException.generateSQLException(buf1,"R2400",-1020212);
				}
			}
		}catch(SecurityException se){
		}

				String work = (String)url_conInfoTable.get("NotErrorOccurred");
				if( work != null ) {
					// Only an exact, case-sensitive "ON" enables this.
					m_NotErrorOccurred = work.equals("ON");
				}else{
					m_NotErrorOccurred = false;
				}

		try{
			String jvmmetadatabehavior = System.getProperty("HiRDB_for_Java_METADATA_BEHAVIOR");
			if (jvmmetadatabehavior != null) {
				String arr[];
				m_sysprops.put("MetadataBehavior" , jvmmetadatabehavior);
				// The limit -1 keeps empty tokens, which match no keyword and are skipped.
				arr = jvmmetadatabehavior.split(",",-1);
				for(String elem : arr){
					String elementIn = elem.toUpperCase();
					if(elementIn.equals("CAT_SEP_EMPTY")){
						m_catsep_empty = true;
					}
					else if(elementIn.startsWith("JDBC_VER:")){
						// 9 is the length of "JDBC_VER:". Example: JDBC_VER:4.1 gives major 4 and
						// minor 1. Negative or unparsable parts keep the 4.0 default.
						elementIn = elementIn.substring(9);
						int index = elementIn.indexOf('.');
						if(index != -1){
							try{
								int maj = Integer.parseInt(elementIn.substring(0,index));
								int min = Integer.parseInt(elementIn.substring(index+1));
								if(maj < 0 || min < 0)	;
								else{
									m_jdbc_major_ver = maj;
									m_jdbc_minor_ver = min;
								}
							}catch(NumberFormatException e){
							}
						}
					}
					else if(elementIn.equals("ST_MCI_RTN")){
						m_stmci_rtn = true;
					}
				}
			}
		}catch(SecurityException se){
		}
		try{
	        String hirdb_compatible = System.getProperty("HiRDB_for_Java_Compatible");
			if (hirdb_compatible != null) {
				m_sysprops.put("Compatible", hirdb_compatible);
				if(hirdb_compatible.equalsIgnoreCase("ALL")) {
					m_impexp_compat = true;
				}
			}
		}catch(SecurityException se){
		}

		try{
			String jvmpropertytry = null;
			jvmpropertytry= System.getProperty("HiRDB_for_Java_TRN_DECISION_AT_CLOSE");
			if (jvmpropertytry != null) {
				m_sysprops.put("TrnDecisionAtClose" , jvmpropertytry);
				// Only "ROLL" sets this flag; otherwise it stays false.
				if (jvmpropertytry.equalsIgnoreCase("ROLL")) {
					trncancel = true;
				} 
			}
		}catch(SecurityException se){}
		try{
			String jvmpropertyxatry = null;
			jvmpropertyxatry= System.getProperty("HiRDB_for_Java_XATRN_DECISION_AT_CLOSE");
			if (jvmpropertyxatry != null) {
				m_sysprops.put("XaTrnDecisionAtClose" , jvmpropertyxatry);
				// The XA flag defaults to true, and only "CMIT" clears it.
				if (jvmpropertyxatry.equalsIgnoreCase("CMIT")) {
					xatrncancel = false;
				}
			}
		}catch(SecurityException se){}
		if (m_IsPooling) {
			String SendBufferSize = null;
			try {
				SendBufferSize = System.getProperty("HiRDB_for_Java_SEND_BUFFER_SIZE");
				if(SendBufferSize != null){
					m_sysprops.put("SendBufferSize", SendBufferSize);
					try{
						m_SendBufferSize = Integer.parseInt(SendBufferSize);
						// The range 32 to 2097151 is checked only for the system property. An
						// out-of-range or unparsable value falls back to the connection property,
						// and 0 is accepted.
						if (	   (m_SendBufferSize != 0)
						&& (m_SendBufferSize<32 
						   || m_SendBufferSize>2097151) ) {
							SendBufferSize = null;
							m_SendBufferSize = 0;
						}
					} catch (NumberFormatException nfe) {
						SendBufferSize = null;
					}
				}
			} catch (SecurityException se) {
			}
			if(SendBufferSize == null) {
				SendBufferSize = (String) properties.get("HiRDB_for_Java_SEND_BUFFER_SIZE");
				if(SendBufferSize != null) {
					try {
						m_SendBufferSize = Integer.parseInt(SendBufferSize);
					}catch( NumberFormatException nfe ) {
                         buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"", new Object[]{
									"setSendBufferSize",
									SendBufferSize},
									"[PrdbConnection.PrdbConnection]");
						m_PublicTrace.traceOutPut();
						throw JdbMakeException.generateSQLException(buf1,
								"R2400",
								-1020212);
					}
				}
			}
			// Converts kilobytes to bytes. Example: 64 becomes 65536.
			m_SendBufferSize *=1024;
			String ReceiveBufferSize = null;
			try {
				ReceiveBufferSize = System.getProperty("HiRDB_for_Java_RECEIVE_BUFFER_SIZE");
                if(ReceiveBufferSize != null){
                    m_sysprops.put("ReceiveBufferSize", ReceiveBufferSize);
                    try{
                        m_ReceiveBufferSize = Integer.parseInt(ReceiveBufferSize);
						if (	   (m_ReceiveBufferSize != 0)
						&& (m_ReceiveBufferSize<32 
						   || m_ReceiveBufferSize>2097151) ) {
							ReceiveBufferSize = null;
							m_ReceiveBufferSize = 0;
						}
                    } catch (NumberFormatException nfe) {
                        ReceiveBufferSize = null;
                    }
                }
			} catch (SecurityException se) {
			}
			if (ReceiveBufferSize == null) { 
				ReceiveBufferSize = (String) properties.get("HiRDB_for_Java_RECEIVE_BUFFER_SIZE");		
				if (ReceiveBufferSize != null) {
					try {
						m_ReceiveBufferSize = Integer.parseInt(ReceiveBufferSize);
					} catch (NumberFormatException nfe) {
						 buf1 = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",
										new Object[]{
										"setReceiveBufferSize",
										ReceiveBufferSize},
										"[PrdbConnection.PrdbConnection]");
						 m_PublicTrace.traceOutPut();
						 throw JdbMakeException.generateSQLException(buf1,
							"R2400",
						-1020212);
					}
				}
			}
			m_ReceiveBufferSize *= 1024;
		}
		String keyenvVal = null;
		keyenvVal = (String)properties.get("HiRDB_for_Java_ENV_VARIABLES");

		if (keyenvVal == null) {
			try {
				keyenvVal = System.getProperty("HiRDB_for_Java_ENV_VARIABLES");
			}catch(SecurityException se){
			}
		}
		// loginTimeoutJDB must be present in the URL table as an Integer. 0 means no wait time, 1
		// to 300 is passed on, and anything else is rejected.
		int loginTimeout = ((Integer)url_conInfoTable.get("loginTimeoutJDB")).intValue();
		if(loginTimeout >= 1 && loginTimeout <= 300) {
			if( keyenvVal != null == true)
				keyenvVal = keyenvVal + ";PDCONNECTWAITTIME_PROP=" + Integer.toString(loginTimeout);
			else
				keyenvVal = "PDCONNECTWAITTIME_PROP=" + Integer.toString(loginTimeout);
		} else if(loginTimeout != 0) {
			buf = JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\"",new Object[]{
					"setLoginTimeout",
					Integer.toString(loginTimeout)},
						"[PrdbConnection.PrdbConnection]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(buf,"R2400",
						-1020212);
		}
		
		String uapname = (String)properties.get("UAPNAME");
		if(uapname == null) {
			uapname = (String)url_conInfoTable.get("UAPNAME");
		}
		// A blank UAPNAME counts as unspecified. A non-blank name is passed on untrimmed.
		if(uapname != null && uapname.trim().length() == 0) {
			uapname = null;
		}
			
		if(uapname != null) {
			if( keyenvVal != null == true)
			keyenvVal = keyenvVal + ";PDCLTAPNAME_PROP=" + uapname;
			else
			keyenvVal = "PDCLTAPNAME_PROP=" + uapname;
		}

	try{
		String jvmpropert9 = null;
		// These system properties are only recorded in m_sysprops and are not applied here.
		jvmpropert9= System.getProperty("HiRDB_for_Java_PDNAMEPORT");
	if (jvmpropert9 != null) {
		m_sysprops.put("Description" , jvmpropert9);
	}
    }catch(SecurityException se){}
	
	try{
		String jvmpropert9_1 = null;
		jvmpropert9_1= System.getProperty("HiRDB_for_Java_PDCLTAPNAME");
	if (jvmpropert9_1 != null) {
		m_sysprops.put("UapName" , jvmpropert9_1);
	}
    }catch(SecurityException se){}

	try{
		String jvmpropert9_2 = null;
		jvmpropert9_2= System.getProperty("HiRDB_for_Java_PDCONNECTWAITTIME");
	if (jvmpropert9_2 != null) {
		m_sysprops.put("LoginTimeout" , jvmpropert9_2);
	}
    }catch(SecurityException se){}

		try {
			if (!(m_IsXAUse)) {
				m_CltCon = new CltConnect(dbhname, 
					dbidnum, 
					envgroup, 
					m_UserID, 
					buf2, 
					keyenvVal, 
					this);
			} else {
				m_CltCon = new CltConnect((PrdbXAConnection) m_ActListener,
											dbhname, 
											dbidnum, 
											envgroup, 
											m_UserID, 
											buf2, 
											keyenvVal, 
											this);
			}
			if (m_CltCon.m_cltenv.m_srvtype != 2) {
				// Versions are compared as strings, which orders zero-padded "NN-NN" values
				// correctly. Older servers and server type 2 always get the true batch-exception
				// behaviour.
				if (m_CltCon.getServerVersion().compareTo("08-02") < 0) {
					m_BatchExceptionBehavior = true;
					}
				} else {
				m_BatchExceptionBehavior = true;
			}

			
			
				if (m_CltCon.m_cltenv.m_srvtype != 2
			&& m_CltCon.getServerVersion().compareTo("08-05") >= 0
			&& m_CltCon.m_moji_code == 3 ){
				m_server_UTF8_16BE= true;
				}
			
				m_CltCon.setServerUTF8_16BE(m_server_UTF8_16BE);
				
			
			// These settings are pushed after the client connect, because the CltConnect
			// constructor receives only host, DBID, group, user, password and environment string.
			m_CltCon.setWithHold(m_HolderCursor);
			m_CltCon.setExWithHold(m_ExHolderCursor);

			m_CltCon.setMaxBinarySize(m_MaxBinarySize);
			m_CltCon.setBinaryAccessSize(m_BinaryAccessSize);
			// Server type 2 never uses locator access, whatever LONGVARBINARY_ACCESS said.
			if (m_CltCon.m_cltenv.m_srvtype == 2)
				m_LocatorAccess = false;
			m_CltCon.setLocator(m_LocatorAccess);
			m_CltCon.setWarningLevel(m_WarningLevel);
			m_CltCon.setSqlInNum(m_SqlInNum);
			m_CltCon.setSqlOutNum(m_SqlOutNum);
			m_CltCon.setLocatorTruncError(m_LocatorTruncError);
			m_CltCon.setStatementCloseBehavior(m_StatementCloseBehavior);
			m_CltCon.setLocatorSize(m_locatorsize);
			if (m_EncodeLang == null
			  || m_EncodeLang.equalsIgnoreCase("OFF")) {
				m_CharsetCode = m_CltCon.getServerCharsetCode();
			}else {
				// -1 marks that an explicit ENCODELANG is used instead of the server charset.
				m_CharsetCode = -1;
				m_CltCon.setEncodeLang(m_EncodeLang);
			}
			m_CltCon.setDABConvertNull(m_DABConvertNull);
			m_CltCon.setDABOutParmSizeMax(m_DABOutParmSizeMax);
			m_CltCon.setTrnCancelAtClose(trncancel);
			m_CltCon.setXaTrnCancelAtClose(xatrncancel);
			JdbMethodTrace.secondInitialize(
					m_CltCon.getJdbFileDir()
					,m_CltCon.getJdbFileOutnum()
					,m_CltCon.getJdbOnMemnum()
					,m_CltCon.getJdbTraceLevel()
					,m_CltCon.getJdbFileSize()
					);
			m_TraceOut = JdbMethodTrace.getTraceOut();
			if(m_TraceOut == true) {
				// With the default Object.toString, dropping the 30-character prefix
				// "JP.co.Elbelio.soft.HiRDB.JDBC." leaves "PrdbConnection@" followed by the hash.
				m_ObjectID = toString().substring(30);
				m_ServerId = m_CltCon.getServerId();
				m_InnerCall = false;
				m_TraceLevel = JdbMethodTrace.getTraceLevel();
			}
		}catch(CltException ce){
        	String hence = ce.getMessage() + "[PrdbConnection.PrdbConnection]";
        	m_PublicTrace.traceOutPut();
			SQLException sqle = JdbMakeException.generateSQLException(hence,ce,this);
			// The listener is told about the failure before the exception is thrown. m_IsClosed is
			// still true at that point.
			fatalErrorActionPerform(sqle);
			throw sqle;
		}
		m_IsClosed = false;
	}
	/**
	 * These values are always compared ignoring case.
	 */
	private static final String TRUE = "TRUE";
	private static final String FALSE = "FALSE";


}

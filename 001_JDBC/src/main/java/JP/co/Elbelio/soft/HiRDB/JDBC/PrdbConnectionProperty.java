/*
 * Holds the settings of a JDBC data source, checks them in its setters, and hands them on in three
 * forms for connecting or for storage. Each setting lives in its own field. Many boolean and
 * numeric settings have a companion "flg" field that a setter turns on, so output includes only
 * values that were explicitly set and leaves defaults out. getReference writes the set values into
 * a JNDI Reference that names PrdbObjectFactory. getUserInfo fills a Properties object with user
 * and tuning keys, and getConnectionInfo fills a Hashtable with the database id, host, XA and
 * login-timeout keys. Public accessors are synchronized on the instance, and bad values raise
 * SQLExceptions with SQL state R2400.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

public class PrdbConnectionProperty
implements javax.naming.Referenceable, java.io.Serializable
{
	/**
	 * Seconds. setLoginTimeout keeps it within 0..300. getReference and getConnectionInfo both
	 * always emit it, whether or not it was set.
	 */
	int m_loginTimeout;
	String m_networkProtocol;
	String m_serverName;
	int m_portNumber;
	String m_databaseName;
	String m_description;
	String m_DBHostName;
	boolean m_JDBC_IF_TRC;
	/**
	 * True once setJDBC_IF_TRC has run. Only then do getReference and getUserInfo emit the trace
	 * switch. The other private "flg" booleans below follow the same rule for their own setting.
	 */
	private boolean m_JDBC_IF_TRCflg;
    int m_TRC_NO;
	private boolean m_TRC_NOflg;
	String m_uapName;
	String m_user;
	String m_password;
	String m_XAOpenString;
	String m_XACloseString;
	String m_RasTrace;
	String m_EncodeLang;
	boolean m_XALclCmtMode;
	boolean m_XALclCmtModeflg;
	boolean m_OSAuth;
	/**
	 * The value is sent only when m_NotErrorOccurredflg is set, and then as ON or OFF in
	 * getConnectionInfo.
	 */
	boolean m_NotErrorOccurred;
	private boolean m_NotErrorOccurredflg;

	/**
	 * null means "not chosen". The setter stores only "LOCATOR" or "REAL", and the getter reports
	 * "REAL" when this is null.
	 */
	String m_Locator_Access;
	private int m_Locator_AccessSize;
	private boolean m_Locator_AccessSizeflg;
	private boolean m_Locator_TruncError;
	private boolean m_Locator_TruncErrorflg;  
	String m_WarnLevel;
	private boolean m_WarnIgnore;
	private boolean m_WarnIgnoreflg;
	String m_EnvironmentVariables;
	String m_PDDIR;

    /**
     * Kept within 1..30000 by setSQLInNum, and emitted only when m_SetSqlInNum shows the setter
     * ran. The OUT count below is handled the same way.
     */
    int m_SQL_IN_NUM;
	int m_SQL_OUT_NUM;
	private boolean m_SetSqlInNum;
	private boolean m_SetSqlOutNum;
	/**
	 * -1 is the "unset" marker from the constructor. The setter rejects negatives, so once set it
	 * cannot return to -1.
	 */
	int m_MaxBinarySize;
    private boolean m_HiR_Cursor;
    private boolean m_HiR_Cursorflg;
	private boolean m_StatementBehavior;
	private boolean m_StatementBehaviorflg;
	/**
	 * Transient, so a serialized copy comes back with no writer. setLogWriter also places the same
	 * writer in JdbRas.m_Writer.
	 */
	transient PrintWriter m_logWriter;
	/**
	 * ON/OFF is the wording for the JDBC_IF, XALocalCommitMode and NotErrorOccurred entries.
	 * TRUE/FALSE is the wording for the other boolean entries in getUserInfo and for setReuseAddr
	 * input.
	 */
	static final String PROP_ON    = "ON";
    static final String PROP_OFF    = "OFF";
	static final String PROP_TRUE		= "TRUE";
	static final String PROP_FALSE		= "FALSE";

	private boolean m_BufReuse;
	private String m_LobData;
	private int m_BufSize;
	private int m_RowSize;

	private boolean m_ExecuteDirect;
	private boolean m_ClearEnv;
	private boolean m_NotOverFlowCheck;
    private boolean m_BlockUpdate;
	
	boolean m_XAThreadMode;
	private boolean m_SV_EVENT_TRC; 
	private String m_DBEnv;                  
	private String m_LibInf;                
	 
	int m_RMID;
                
	/**
	 * When true, getUserInfo sends COMMIT_BEHAVIOR taken from CB_VAL and skips the cursor and
	 * statement-commit keys.
	 */
	boolean m_compatibleType2 = false;                  
	/**
	 * Indexed by the CB_ constants below, so m_commitBehavior must stay within 0..2.
	 */
	static final String CB_VAL[] = {"DELETE", "CLOSE", "PRESERVE"};
	static final int CB_DELETE = 0;                
	static final int CB_CLOSE = 1;                
	static final int CB_PRESERVE = 2;                
	/**
	 * The default CB_DELETE makes getUserInfo send "DELETE" in compatible mode.
	 */
	int m_commitBehavior = CB_DELETE;

	/**
	 * Three states: null is unset, and TRUE or FALSE come from setReuseAddr. Only a non-null value
	 * is emitted.
	 */
	Boolean m_ReuseAddr;                
	boolean m_StatementCloseBehavior = false;                
	private boolean m_StatementCloseBehaviorflg;

	String m_HiRDBINI;                   
	
	/**
	 * Starts true, but it is emitted only after setBatchExceptionBehavior sets the flag below.
	 */
	private boolean m_BatchExceptionBehavior = true;                
	private boolean m_BatchExceptionBehaviorflg;                
	private boolean m_UpdateCountBehavior = false;                
	private boolean m_UpdateCountBehaviorflg;                
	/**
	 * -1 marks "not set", so no buffer-size entry is emitted. The setter accepts 0 or 32..2097151,
	 * so -1 can come only from this initializer.
	 */
	private int m_SendBufferSizeKB = -1;
	private int m_ReceiveBufferSizeKB = -1;
	                            
	/**
	 * Puts every setting back to its default and clears every "flg" marker, so a fresh instance
	 * emits only loginTimeout and nothing else from the flagged or null-checked settings.
	 */
	public PrdbConnectionProperty()
	{
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.PrdbConnectionProperty]");

		m_loginTimeout        = 0;
		m_networkProtocol     = null;
		m_serverName          = null;
		// Default port used until setPortNumber is called. This port is not written by
		// getReference, getUserInfo or getConnectionInfo.
		m_portNumber          = 40179;
		m_databaseName        = null;
		m_description         = null;
		m_DBHostName          = null;
		m_DBEnv = null;                  
		m_LibInf = null;                
		m_JDBC_IF_TRC         = false;
		m_JDBC_IF_TRCflg      = false;
		m_SV_EVENT_TRC = false; 
		// The default 500 lies inside the 10..1000 range checked by setTRC_NO, but it is not
		// emitted unless the setter runs.
		m_TRC_NO              = 500;
		m_TRC_NOflg           = false;
		m_uapName             = null;
    m_BufSize             = 64;
		m_RowSize             = 16;
		m_user                = null;
		m_password            = null;
		m_XAOpenString        = null;
		m_XACloseString       = null;
		m_RMID                = 1;                 
		m_XAThreadMode		= false;                 
		m_RasTrace            = null;
		m_EncodeLang          = null;
		m_BufReuse            = true;
		// Default LOB mode string. It is returned by getLobData and is not written to any of the
		// three outputs.
		m_LobData             = "ROW_SIZE";
		m_XALclCmtMode        = false;
		m_XALclCmtModeflg     = false;
		m_logWriter           = null;
		m_OSAuth              =   false;
		m_NotErrorOccurred    =   false;
		m_NotErrorOccurredflg =   false;
		m_ExecuteDirect       = false;
		m_Locator_Access      =   null;
		// The defaults 300 for both SQL counts lie inside the setters' 1..30000 range.
		m_SQL_IN_NUM          =   300;
		m_SQL_OUT_NUM         =   300;
		m_SetSqlInNum         =   false;
		m_SetSqlOutNum        =   false;
		m_WarnLevel           =   null;
		m_ClearEnv            =   false;
		m_EnvironmentVariables  = null;
		m_MaxBinarySize       = -1;
    m_HiR_Cursor          = false;
		m_HiR_Cursorflg       = false;
    // Starts true, but it reaches the outputs only after setStatementCommitBehavior sets its flag.
    m_StatementBehavior     = true;
	m_StatementBehaviorflg  = false;
	m_Locator_AccessSize = 0;
    m_Locator_AccessSizeflg = false;
	m_Locator_TruncError  =  true;
	m_Locator_TruncErrorflg = false;
	m_WarnIgnore          = false;
	m_WarnIgnoreflg       = false;
	m_StatementCloseBehaviorflg = false;
	m_BatchExceptionBehaviorflg = false;                                    
	m_UpdateCountBehaviorflg = false;                                    
	}


	public synchronized PrintWriter getLogWriter() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getLogWriter]");

		return m_logWriter;
	}
	/**
	 * The writer is stored here and also in the class-level JdbRas.m_Writer, so the last instance
	 * to call this decides where JdbRas writes.
	 */
	public synchronized void setLogWriter(PrintWriter out) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setLogWriter]");


		m_logWriter = out;
		JdbRas.m_Writer = out;
		return;
	}


	public synchronized int getLoginTimeout() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getLoginTimeout]");


		return m_loginTimeout;
	}

	public synchronized void setLoginTimeout(int seconds) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setLoginTimeout]");


		// Both limits are inclusive: 0 and 300 are accepted, and 301 or -1 throws KFPJ50003-E with
		// code -1050003.
		if (seconds < 0 || seconds > 300) {
			throw JdbMakeException.generateSQLException(
				"KFPJ50003-E Invalid login timeout value" +
				",value=" + seconds +
				"[PrdbConnectionProperty.setLoginTimeout]",
				"R2400", -1050003);
		}

		m_loginTimeout = seconds;

		return;
	}


	public synchronized String getNetworkProtocol() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getNetworkProtocol]");


		return m_networkProtocol;
	}

	public synchronized void setNetworkProtocol(String networkProtocol) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setNetworkProtocol]");


		m_networkProtocol = networkProtocol;

		return;
	}


	public synchronized String getServerName() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getServerName]");


		return m_serverName;
	}

	public synchronized void setServerName(String serverName) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setServerName]");


		m_serverName = serverName;

		return;
	}


	public synchronized int getPortNumber() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getPortNumber]");


		return m_portNumber;
	}

	public synchronized void setPortNumber(int portNumber) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setPortNumber]");


		m_portNumber = portNumber;

		return;
	}


	public synchronized String getDatabaseName() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getDatabaseName]");


		return m_databaseName;
	}

	public synchronized void setDatabaseName(String databaseName) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setDatabaseName]");


		m_databaseName = databaseName;

		return;
	}

	public synchronized String getDescription() throws SQLException {
      if(JdbRas.m_MethodTrace)
        JdbRas.methodTrace("[PrdbConnectionProperty.getDescription]");
      return m_description;
	}

	public synchronized void setDescription(String description)
			throws SQLException {
    
			int     index;
			int     length;
			int     checkError;
    
      if (JdbRas.m_MethodTrace) {
        JdbRas.methodTrace("[PrdbConnectionProperty.setDescription]");
      }
      
			// Accepts either a numeric id or "@HIRDBENVGRP=<group>" (XA data sources skip the check)
			if (this instanceof PrdbXADataSource) {
			} else {
				if (description != null) {
					length = description.length();
					// The '@' form is taken only when the first character is '@'. Any other
					// non-null value, including the empty string, goes to the integer check.
					if (length > 0 && description.charAt(0) == '@') {
						checkError = 0;
						// The key must start at index 0. A string like "@X@HIRDBENVGRP=g" finds it
						// at a later index and is rejected.
						index = description.indexOf("@HIRDBENVGRP=");
						if (index != 0) {
							checkError = 1;
						} else {
							// Moves index past the key by PrdbConnection.ENVGRP_KEY_LENGTH, so
							// that index points at the first character of the group value.
							index += PrdbConnection.ENVGRP_KEY_LENGTH;
							// Nothing follows the key, so description becomes null and the field
							// is cleared rather than rejected.
							if (length == index) {
								description = null;
							} else if (description.charAt(index) == '"') {
								if (description.indexOf('"', index + 1) == -1) {
									checkError = 1;
								}
							}  
							else if (description.indexOf(' ', index) >= 0) {
								checkError = 1;
							}
						}
						if (checkError != 0) {
							throw JdbMakeException.generateSQLException(
									"KFPJ50009-E Invalid description value"
											+ ",value="
											+ '"'
											+ description
											+ '"'
											+ "[PrdbConnectionProperty.setDescription]",
									"R2400", -1050009);
						}
					} else {
						// Only checks that the value parses; the original string is what gets
						// stored. "12" passes, while "abc" and "" fail with KFPJ50009-E.
						try {
							Integer.parseInt(description);
						} catch (NumberFormatException e) {
							throw JdbMakeException.generateSQLException(
									"KFPJ50009-E Invalid description value"
											+ ",value="
											+ '"'
											+ description
											+ '"'
											+ "[PrdbConnectionProperty.setDescription]",
									"R2400", -1050009);
						}
					}
				}
			}
			m_description = description;

			return;
	}


	public synchronized String getDBHostName() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getDBHostName]");


		return m_DBHostName;
	}

	public synchronized void setDBHostName(String DBHostName) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setDBHostName]");


		m_DBHostName = DBHostName;

		return;
	}


	public synchronized String getDBEnv() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getDBEnv]");


		return m_DBEnv;
	}

	public synchronized void setDBEnv(String DBEnv) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setDBEnv]");


		m_DBEnv = DBEnv;

		return;
	}


	public synchronized String getLibInf() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getLibInf]");


		return m_LibInf;
	}

	public synchronized void setLibInf(String LibInf) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setLibInf]");


		m_LibInf = LibInf;

		return;
	}


	public synchronized boolean getJDBC_IF_TRC() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getJDBC_IF_TRC]");


		return m_JDBC_IF_TRC;
	}

	public synchronized void setJDBC_IF_TRC(boolean JDBC_IF_TRC) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setJDBC_IF_TRC]");


		m_JDBC_IF_TRC = JDBC_IF_TRC;
		m_JDBC_IF_TRCflg = true;

		return;
	}


	public synchronized boolean getSV_EVENT_TRC() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getSV_EVENT_TRC]");


		return m_SV_EVENT_TRC;
	}

	public synchronized void setSV_EVENT_TRC(boolean SV_EVENT_TRC) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setSV_EVENT_TRC]");


		m_SV_EVENT_TRC = SV_EVENT_TRC;

		return;
	}

	public synchronized int getTRC_NO() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getTRC_NO]");


		return m_TRC_NO;
	}

	public synchronized void setTRC_NO(int TRC_NO) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setTRC_NO]");


			// Inclusive range 10..1000. Setting the flag only on success means a rejected value
			// leaves the earlier state unchanged.
			if(TRC_NO < 10 || TRC_NO > 1000)
		{
			throw generateSQLExceptionKFPJ20212E("[PrdbConnectionProperty.setTRC_NO]","setTRC_NO",String.valueOf(TRC_NO));
		}

		m_TRC_NO = TRC_NO;
		m_TRC_NOflg = true;

		return;
	}


	public synchronized String getUapName() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getUapName]");


		// With no name stored, the fixed default name is returned. getUserInfo, though, sends
		// UAPNAME only when a name was actually stored.
		return m_uapName != null ? m_uapName : "HiRDB_Type4_JDBC40_Driver";
	}

	public synchronized void setUapName(String uapName) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setUapName]");


		// A value that is empty or only blanks after trim becomes null. Other values are stored
		// untrimmed, so "  " clears the name while " app " is kept as written.
		String str = ((uapName == null) || (uapName.trim().length() != 0)) ? uapName : null;

		m_uapName = str;

		return;
	}

public synchronized int getBufSize() throws SQLException {         
		if(JdbRas.m_MethodTrace)                                   
			JdbRas.methodTrace("[PrdbConnectionProperty.getBufSize]");
                                                                  
		return m_BufSize;
}

	public synchronized void setBufSize(int BufSize) throws SQLException {
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setBufSize]");

		// Stored without any range check. This value is not written to any of the three outputs.
		m_BufSize = BufSize;
		return;
	}

	public synchronized int getRowSize() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getRowSize]");

		return m_RowSize;
	}

	public synchronized void setRowSize(int RowSize) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setRowSize]");

		m_RowSize = RowSize;
		return;
	}

	public synchronized String getUser() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getUser]");


		return m_user;
	}

	public synchronized void setUser(String user) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setUser]");


		// null clears the user and is accepted, but an empty string throws KFPJ20212-E.
		if(user!=null){
			if (user.length() == 0)
			{
					throw generateSQLExceptionKFPJ20212E("[PrdbConnectionProperty.setUser]","setUser",user);
			}
		}
		m_user = user;

		return;
	}

	public synchronized String getPassword() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getPassword]");


		return m_password;
	}

	public synchronized void setPassword(String password) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setPassword]");


		m_password = password;

		return;
	}

	public synchronized String getRasTrace() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getRasTrace]");


		return m_RasTrace;
	}

	/**
	 * Does not trace its own call. Apart from null, only whether the input contains 'M' is kept:
	 * "MX" becomes "M", and "X" becomes an empty string that getReference still emits.
	 */
	public synchronized void setRasTrace(String RasTrace) throws SQLException {
		if(RasTrace == null) {
			m_RasTrace = RasTrace;
			return;
		}
		m_RasTrace = "";
		if(RasTrace.indexOf('M') != -1) {
        // Turns on method tracing for the whole JdbRas class. This method only ever sets the flag
        // to true, never back to false.
        JdbRas.m_MethodTrace = true;
        m_RasTrace += "M";
    	}

	}

	/**
	 * Builds a Reference with the runtime class name, so subclasses record their own type, and
	 * names PrdbObjectFactory as the factory that rebuilds it. String settings are added when
	 * non-null, and flagged settings are added when their setter ran. Some keys differ from those
	 * used by getUserInfo.
	 */
	public synchronized javax.naming.Reference getReference() throws javax.naming.NamingException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getReference]");


    // Fields such as m_BufSize, m_RowSize, m_LobData, m_OSAuth, m_DBEnv, m_LibInf,
    // m_ExecuteDirect, m_ClearEnv and m_portNumber are not added to this Reference.
    javax.naming.Reference ref = new javax.naming.Reference(this.getClass().getName(),
                                                "JP.co.Elbelio.soft.HiRDB.JDBC.PrdbObjectFactory",
                                                null);

		if(m_description != null)
			ref.add(new javax.naming.StringRefAddr("description", m_description));
		if(m_DBHostName != null)
			ref.add(new javax.naming.StringRefAddr("DBHostName", m_DBHostName));
		if(m_JDBC_IF_TRCflg) {
			// Every flagged boolean in this method is written through Boolean.toString, giving
			// lowercase "true" or "false". getUserInfo instead writes these as TRUE/FALSE or
			// ON/OFF.
			Boolean b = new Boolean(m_JDBC_IF_TRC);
			ref.add(new javax.naming.StringRefAddr("JDBC_IF_TRC", b.toString()));
		}
		if(m_TRC_NOflg)
			ref.add(new javax.naming.StringRefAddr("TRC_NO", Integer.toString(m_TRC_NO)));

		if(m_uapName != null)
			ref.add(new javax.naming.StringRefAddr("uapName", m_uapName));
		if(m_user != null)
			ref.add(new javax.naming.StringRefAddr("user", m_user));

		if(m_password != null)
			ref.add(new javax.naming.StringRefAddr("password", m_password));
		if(m_XAOpenString != null)
			ref.add(new javax.naming.StringRefAddr("XAOpenString", m_XAOpenString));
		if(m_XACloseString != null)
			ref.add(new javax.naming.StringRefAddr("XACloseString", m_XACloseString));


		if(m_XALclCmtModeflg) {
			Boolean b = new Boolean(m_XALclCmtMode);
			ref.add(new javax.naming.StringRefAddr("XALocalCommitMode", b.toString()));
		}

		if(m_RasTrace != null)
			ref.add(new javax.naming.StringRefAddr("RasTrace", m_RasTrace));

		if(m_EncodeLang != null)
			ref.add(new javax.naming.StringRefAddr("EncodeLang", m_EncodeLang));
    
		if(m_NotErrorOccurredflg) {
			Boolean b = new Boolean(m_NotErrorOccurred);
			ref.add(new javax.naming.StringRefAddr("NotErrorOccurred", b.toString()));
		}

		if(m_HiR_Cursorflg) {
			Boolean b = new Boolean(m_HiR_Cursor);
			ref.add(new javax.naming.StringRefAddr("HIRDB_CURSOR", b.toString()));
		}
    
		if(m_StatementBehaviorflg) {
			Boolean b = new Boolean(m_StatementBehavior);
			ref.add(new javax.naming.StringRefAddr("STATEMENT_COMMIT_BEHAVIOR", b.toString()));
		}
    
		if(m_EnvironmentVariables != null) {
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_ENV_VARIABLES", m_EnvironmentVariables));
		}

		// Only a value set through setMaxBinarySize can be 0 or more, so the constructor's -1
		// keeps this entry out.
		if(m_MaxBinarySize >= 0) {
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_MAXBINARYSIZE", Integer.toString(m_MaxBinarySize)));
		}

		// Written unconditionally, so a freshly built instance still yields one entry, "0".
		ref.add(new javax.naming.StringRefAddr("loginTimeout", Integer.toString(m_loginTimeout)));

		if(m_Locator_Access != null)
			ref.add(new javax.naming.StringRefAddr("LONGVARBINARY_ACCESS", m_Locator_Access));
		if(m_Locator_AccessSizeflg)
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE", Integer.toString(m_Locator_AccessSize)));
		if(m_Locator_TruncErrorflg) {
			Boolean b = new Boolean(m_Locator_TruncError);
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR", b.toString()));
		}
		if(m_SetSqlInNum)
		ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_SQL_IN_NUM", Integer.toString(m_SQL_IN_NUM)));
		if(m_SetSqlOutNum)
		ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_SQL_OUT_NUM", Integer.toString(m_SQL_OUT_NUM)));
		if(m_WarnIgnoreflg) {
			Boolean b = new Boolean(m_WarnIgnore);
			ref.add(new javax.naming.StringRefAddr("SQLWARNING_IGNORE", b.toString()));
		}    
		if(m_WarnLevel != null)
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_SQLWARNING_LEVEL", m_WarnLevel));
		if(m_PDDIR != null)
			ref.add(new javax.naming.StringRefAddr("PDDIR", m_PDDIR));
		if(m_StatementCloseBehaviorflg) {
			Boolean b = new Boolean(m_StatementCloseBehavior);
			ref.add(new javax.naming.StringRefAddr("STATEMENT_CLOSE_BEHAVIOR", b.toString()));
		}    
		if(m_HiRDBINI != null)
			ref.add(new javax.naming.StringRefAddr("HiRDB_INI", m_HiRDBINI));
		if(m_BatchExceptionBehaviorflg) {
			Boolean b = new Boolean(m_BatchExceptionBehavior);
			ref.add(new javax.naming.StringRefAddr("BATCHEXCEPTION_BEHAVIOR", b.toString()));
		}    
		if(m_ReuseAddr != null)
			ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_REUSEADDR", m_ReuseAddr.toString()));
		if(m_UpdateCountBehaviorflg) {
			Boolean b = new Boolean(m_UpdateCountBehavior);
			ref.add(new javax.naming.StringRefAddr("UPDATECOUNT_BEHAVIOR", b.toString()));
		}
		// A buffer size explicitly set to 0 is emitted as "0", because only the -1 marker is
		// skipped.
		if (m_SendBufferSizeKB != -1)
		  ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_SEND_BUFFER_SIZE", Integer.toString(m_SendBufferSizeKB)));
		if (m_ReceiveBufferSizeKB != -1)
		  ref.add(new javax.naming.StringRefAddr("HiRDB_for_Java_RECEIVE_BUFFER_SIZE", Integer.toString(m_ReceiveBufferSizeKB)));

		return ref;
	}

	/**
	 * A second spelling of getEncodeLang that simply delegates to it. setEncodLang below does the
	 * same for setEncodeLang.
	 */
	public synchronized String getEncodLang() throws SQLException {
    return getEncodeLang();
  }

	public synchronized String getEncodeLang() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getEncodeLang]");


		return m_EncodeLang;
	}

	public synchronized void setEncodLang(String EncodLang) throws SQLException {
    setEncodeLang(EncodLang);
  }

	/**
	 * Rejects the empty string. "OFF" in any case is accepted as is; any other value must name a
	 * charset the JVM supports, or KFPJ50008-E is thrown. The value keeps the case it was given.
	 */
	public synchronized void setEncodeLang(String EncodLang) throws SQLException {
    if(EncodLang != null){
      if (EncodLang.length() == 0) {
  			throw JdbMakeException.generateSQLException(
  				"KFPJ50008-E Invalid character set"+
  				"[PrdbConnectionProperty.setEncodeLang]",
  				"R2400", -1050008);
  		}
  		if(!EncodLang.equalsIgnoreCase(PROP_OFF)){
  			// Verifies the charset name is supported
  			try {
  				// Encodes the string with itself as the charset name only to trigger
  				// UnsupportedEncodingException for an unknown name. The resulting bytes are thrown
  				// away.
  				EncodLang.getBytes(EncodLang);
  			} catch(java.io.UnsupportedEncodingException e){
  				throw JdbMakeException.generateSQLException(
  					"KFPJ50008-E Invalid character set"+
  					"[PrdbConnectionProperty.setEncodeLang]",
  					"R2400", -1050008);
  			}
  		}
    }
		m_EncodeLang = EncodLang;

		return;
	}

	public synchronized boolean getBufReuse() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getBufReuse]");


		return m_BufReuse;
	}

	public synchronized void setBufReuse(boolean BufReuse) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setBufReuse]");


		m_BufReuse = BufReuse;

		return;
	}

	public synchronized String getLobData() throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getLobData]");


		return m_LobData;
	}

	public synchronized void setLobData(String LobData) throws SQLException {
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.setLobData]");


			m_LobData = LobData;
			return;

	}

	public synchronized boolean getOSAuthorize(){

	  if(JdbRas.m_MethodTrace)
	  	  JdbRas.methodTrace("[PrdbConnectionProperty.getOSAuthorize]");

	    return m_OSAuth;
	}

	public synchronized void setOSAuthorize(boolean osAuthorize) {

	  if(JdbRas.m_MethodTrace)
	  	  JdbRas.methodTrace("[PrdbConnectionProperty.setOSAuthorize]");

	    m_OSAuth = osAuthorize;

	}

	public synchronized boolean getNotErrorOccurred(){

	  if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getNotErrorOccurred]");

	  return m_NotErrorOccurred;
	}

	public synchronized void setNotErrorOccurred(boolean NotErrorOccurred){

	  if(JdbRas.m_MethodTrace)
	      JdbRas.methodTrace("[PrdbConnectionProperty.setNotErrorOccurred]");

	  m_NotErrorOccurred = NotErrorOccurred;
	  m_NotErrorOccurredflg = true;
	}

	public synchronized void setExecuteDirectMode(boolean directMode) {
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setExecuteDirectMode]");
		m_ExecuteDirect = directMode;
	}

	public synchronized boolean getExecuteDirectMode() {
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getExecuteDirectMode]");
		return m_ExecuteDirect;
	}

	public synchronized void setBlockUpdate(boolean blockUpdate) {
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setBlockUpdate]");
		m_BlockUpdate = blockUpdate;
	}

	public synchronized boolean getBlockUpdate() {
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getBlockUpdate]");
		return m_BlockUpdate;
	}

	/**
	 * Static and synchronized, so it locks on the class object. It returns a fixed limit whatever
	 * the settings are.
	 */
	public static synchronized int getMaxStatements() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getMaxStatements]");
	    return 4095;
	}
	public synchronized String getLONGVARBINARY_Access(){

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getLONGVARBINARY_Access]");
	    return m_Locator_Access != null? m_Locator_Access : "REAL";
	}

	public synchronized void setLONGVARBINARY_Access(String Access) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setLONGVARBINARY_Access]");

		// null clears the choice. "locator" and "Real" are stored in the canonical uppercase form,
		// and anything else throws KFPJ20212-E.
		if (Access == null) {
	    	m_Locator_Access = Access;
        } else if(Access.equalsIgnoreCase("LOCATOR")){
	    	m_Locator_Access = "LOCATOR";
	    } else if(Access.equalsIgnoreCase("REAL")){
	    	m_Locator_Access = "REAL";
	    } else {
	  		throw generateSQLExceptionKFPJ20212E("[PrdbConnectionProperty.setLONGVARBINARY_Access]","setLONGVARBINARY_Access",Access);
	    }
	}

	public synchronized String getPDDIR() throws SQLException{
			if(JdbRas.m_MethodTrace)
				JdbRas.methodTrace("[PrdbConnectionProperty.getPDDIR]");
	    return m_PDDIR;
	}
	public synchronized void setPDDIR(String PDDIR) throws SQLException{
			if(JdbRas.m_MethodTrace)
				JdbRas.methodTrace("[PrdbConnectionProperty.setPDDIR]");
	    if (PDDIR != null) {
	    	    // The limit applies to byte length in the platform default charset, so a string of
	    	    // multibyte characters can fail with fewer than 296 characters.
	    	    if(PDDIR.getBytes().length > 295) {
					throw JdbMakeException.generateSQLException(
					JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\""
							, new Object[] {"setPDDIR",  PDDIR}
							, "[PrdbConnectionProperty.setPDDIR]")
					,"R2400", -1020212);
	    			}	    			
            }
	    m_PDDIR = PDDIR;
	}

	public synchronized int getSQLInNum() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getSQLInNum]");
		return m_SQL_IN_NUM;
	}

	public synchronized void setSQLInNum(int SQL_IN_NUM) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setSQLInNum]");
		// Inclusive 1..30000. 0 or 30001 throws KFPJ20014-E, and the flag is set only after the
		// check passes.
		if ((SQL_IN_NUM < 1)
		|| (SQL_IN_NUM > 30000)) {

			throw JdbMakeException.generateSQLException(
				"KFPJ20014-E Invalid \"HiRDB_for_Java_SQL_IN_NUM\" value"
				+ ",value=" + SQL_IN_NUM
				+ "[PrdbConnectionProperty.setSQLInNum]",
				"R2400", -1020014);
		}
		m_SQL_IN_NUM = SQL_IN_NUM;
		m_SetSqlInNum = true;

		return;
	}

	public synchronized int getSQLOutNum() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getSQLOutNum]");
		return m_SQL_OUT_NUM;
	}

	public synchronized void setSQLOutNum(int SQL_OUT_NUM) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setSQLOutNum]");
		// Same range as setSQLInNum, but with its own message KFPJ20015-E and code -1020015.
		if ((SQL_OUT_NUM < 1)
		|| (SQL_OUT_NUM > 30000)) {

			throw JdbMakeException.generateSQLException(
				"KFPJ20015-E Invalid \"HiRDB_for_Java_SQL_OUT_NUM\" value"
				+ ",value=" + SQL_OUT_NUM
				+ "[PrdbConnectionProperty.setSQLOutNum]",
				"R2400", -1020015);
		}
		m_SQL_OUT_NUM = SQL_OUT_NUM;
		m_SetSqlOutNum = true;

		return;
	}

	public synchronized String getSQLWarningLevel() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getSQLWarningLevel]");

        // An unset level reads back as "SQLWARN", but nothing is emitted for it until a level is
        // stored.
        return m_WarnLevel != null? m_WarnLevel : "SQLWARN";
	}
	public synchronized void setSQLWarningLevel(String SQLWarningLevel) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setSQLWarningLevel]");

	    // null clears the level. The three accepted names are compared without case and stored in
	    // uppercase, so "allwarn" becomes "ALLWARN".
	    if (SQLWarningLevel == null) {
            m_WarnLevel = SQLWarningLevel;
            return;
        } else if((SQLWarningLevel.compareToIgnoreCase("IGNORE") != 0)
            && (SQLWarningLevel.compareToIgnoreCase("SQLWARN") != 0)
            && (SQLWarningLevel.compareToIgnoreCase("ALLWARN") != 0)) {
            throw JdbMakeException.generateSQLException(
        		"KFPJ20016-E Invalid \"HiRDB_for_Java_SQLWARNING_LEVEL\" value"
        		+ ",value=\"" + SQLWarningLevel + "\""
        		+ "[PrdbConnectionProperty.setSQLWarningLevel]",
            "R2400",-1020016);
	    }
	    m_WarnLevel= SQLWarningLevel.toUpperCase();
	}

	public synchronized boolean getClear_Env() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getClear_Env]");
	    return m_ClearEnv;
	}

	public synchronized void setClear_Env(boolean Clear_Env) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setClear_Env]");
             m_ClearEnv =  Clear_Env;
	}

	public synchronized String getEnvironmentVariables() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getEnvironmentVariables]");
		return m_EnvironmentVariables;
	}

	public synchronized void setEnvironmentVariables(String EnvironmentVariables)
			throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setEnvironmentVariables]");
		m_EnvironmentVariables = EnvironmentVariables;

    	return;
	}

	public synchronized void setMaxBinarySize(int MaxBinarySize) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setMaxBinarySize]");
	    // 0 is accepted, and a negative value throws KFPJ20212-E with the number as text.
	    if(MaxBinarySize < 0){
			throw generateSQLExceptionKFPJ20212E("[PrdbConnectionProperty.setMaxBinarySize]","setMaxBinarySize",String.valueOf(MaxBinarySize));
	    }
	    m_MaxBinarySize = MaxBinarySize;
	}

	public synchronized int getMaxBinarySize() throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getMaxBinarySize]");
		// The -1 "unset" marker is reported as 0, so callers cannot tell unset from an explicit 0.
		return m_MaxBinarySize >= 0 ? m_MaxBinarySize : 0;
	}

	public synchronized boolean getHiRDBCursorMode() {
	    if(JdbRas.m_MethodTrace)
		JdbRas.methodTrace("[PrdbConnectionProperty.getHiRDBCursorMode]");

	    return m_HiR_Cursor;
	}

	public synchronized void setHiRDBCursorMode(boolean HiR_Cursor) {

	    if(JdbRas.m_MethodTrace)
		JdbRas.methodTrace("[PrdbConnectionProperty.setHiRDBCursorMode]");

	    m_HiR_Cursor = HiR_Cursor;
	    m_HiR_Cursorflg = true;
	}


	public synchronized void setSQLWarningIgnore(boolean SQLWarningIgnore) {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setSQLWarningIgnore]");

	    m_WarnIgnore = SQLWarningIgnore;
	    m_WarnIgnoreflg = true;
	}

	public synchronized boolean getSQLWarningIgnore() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getSQLWarningIgnore]");

	    return m_WarnIgnore;
	}

	public synchronized void setNotOverFlowCheck(boolean NotOverFlowCheck) {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setNotOverFlowCheck]");
	    m_NotOverFlowCheck = NotOverFlowCheck;
	}

	public synchronized boolean getNotOverFlowCheck() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getNotOverFlowCheck]");

	    return m_NotOverFlowCheck;
	}
	

	public synchronized void setStatementCommitBehavior(boolean StatementBehavior) {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setStatementCommitBehavior]");

	    m_StatementBehavior = StatementBehavior;
	    m_StatementBehaviorflg = true;
	}

	public synchronized boolean getStatementCommitBehavior() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getStatementCommitBehavior]");

	    return m_StatementBehavior;
	}
	
	public synchronized void setLONGVARBINARY_AccessSize(int Locator_AccessSize) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setLONGVARBINARY_AccessSize]");
        // Inclusive 0..2097151. The flag is set only after a valid value, which makes the size
        // appear in the outputs.
        if((Locator_AccessSize < 0) || (Locator_AccessSize > 2097151)){
            throw generateSQLExceptionKFPJ20212E("[PrdbConnectionProperty.setLONGVARBINARY_AccessSize]","setLONGVARBINARY_AccessSize",Integer.toString(Locator_AccessSize));
        }
        m_Locator_AccessSize = Locator_AccessSize;
        m_Locator_AccessSizeflg = true;
	}
	
	public synchronized int getLONGVARBINARY_AccessSize()  {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getLONGVARBINARY_AccessSize]");
        return m_Locator_AccessSize;
	}
	
	public synchronized void setLONGVARBINARY_TruncError(boolean TruncError) {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setLONGVARBINARY_TruncError]");
        m_Locator_TruncError = TruncError;
        m_Locator_TruncErrorflg = true;
        
	}
	
	public synchronized boolean getLONGVARBINARY_TruncError() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getLONGVARBINARY_TruncError]");
        return m_Locator_TruncError;
	}
                 
	public synchronized void setStatementCloseBehavior(boolean StatementCloseBehavior) {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setStatementCloseBehavior]");

	    this.m_StatementCloseBehavior = StatementCloseBehavior;
	    this.m_StatementCloseBehaviorflg = true;
	}

	public synchronized boolean getStatementCloseBehavior() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getStatementCloseBehavior]");

	    return m_StatementCloseBehavior;
	}
	                 
	public synchronized String getHiRDBINI() {                         

	    if (JdbRas.m_MethodTrace)                                        
	        JdbRas.methodTrace("[PrdbConnectionProperty.getHiRDBINI]");

		return m_HiRDBINI;                        
	}                                        
	
	public synchronized void setHiRDBINI(String hirdbini) throws SQLException {                

	    if (JdbRas.m_MethodTrace) {                                         
	        JdbRas.methodTrace("[PrdbConnectionProperty.setHiRDBINI]");
	    }

        // Byte length in the platform default charset must not exceed 256. null is accepted and
        // clears the path.
        if (hirdbini != null && hirdbini.getBytes().length > 256) {
        	throw JdbMakeException.generateSQLException(
			    JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\""
					, new Object[] {"setHiRDBINI",  hirdbini}
					, "[PrdbConnectionProperty.setHiRDBINI]")
			    ,"R2400", -1020212);
        }

        m_HiRDBINI = hirdbini;
	}

	public synchronized boolean getBatchExceptionBehavior() {                
		if(JdbRas.m_MethodTrace){
			JdbRas.methodTrace("[PrdbConnectionProperty.getBatchExceptionBehavior]");
		}                                                              
		return m_BatchExceptionBehavior;              
	}                                              
                                                       
	public synchronized void setBatchExceptionBehavior(boolean behavior) {                
		if(JdbRas.m_MethodTrace){
			JdbRas.methodTrace("[PrdbConnectionProperty.setBatchExceptionBehavior]");
		}
		m_BatchExceptionBehavior = behavior;             
		m_BatchExceptionBehaviorflg = true;             
	}
	
	public synchronized String getReuseAddr() {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getReuseAddr]");

		// Boolean.toString gives "true" or "false", uppercased here to "TRUE" or "FALSE".
		// "UNKNOWN" stands for the null state.
		if (m_ReuseAddr != null) {
			return m_ReuseAddr.toString().toUpperCase();
		}
		return "UNKNOWN";
	}
	
	public synchronized void setReuseAddr(String reuseAddr) throws SQLException {

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setReuseAddr]");

		// null clears the setting. Otherwise only "TRUE" or "FALSE", in any case, are accepted.
		// Anything else throws KFPJ20212-E with key REUSEADDR.
		if (reuseAddr == null) {
			m_ReuseAddr = null;
		} else if (reuseAddr.equalsIgnoreCase(PROP_TRUE)) {
			m_ReuseAddr = Boolean.TRUE;
		} else if (reuseAddr.equalsIgnoreCase(PROP_FALSE)) {
			m_ReuseAddr = Boolean.FALSE;
		} else {
			throw JdbMakeException.generateSQLException(
				JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\""
						, new Object[] {"REUSEADDR",  reuseAddr}
						, "[PrdbConnectionProperty.setReuseAddr]")
				,"R2400", -1020212);
		}
	}
	
	public synchronized boolean getUpdateCountBehavior() {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnectionProperty.getUpdateCountBehavior]");

		return m_UpdateCountBehavior;
	}

	public synchronized void setUpdateCountBehavior(boolean behavior) {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbConnectionProperty.setUpdateCountBehavior]");

        m_UpdateCountBehavior = behavior;
        m_UpdateCountBehaviorflg = true;
	}

	public synchronized void setSendBufferSize(int bufSize) throws SQLException {

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setSendBufferSize]");

		// 0 is allowed, and otherwise the value must be within 32..2097151: 16 throws, while 32
		// and 0 are stored. Once stored, the value replaces the -1 marker, so even 0 is emitted.
		if (bufSize != 0 && ((bufSize < 32) || (bufSize > 2097151)) ) {
			throw generateSQLExceptionKFPJ20212E(
			  "[PrdbConnectionProperty.setSendBufferSize]",
			  "setSendBufferSize",
			  String.valueOf(bufSize));
		}

		m_SendBufferSizeKB = bufSize;
	}

	public synchronized int getSendBufferSize() {

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getSendBufferSize]");

		// The -1 marker reads as 0, the same as an explicit 0. The receive-buffer getter below
		// behaves the same way.
		return m_SendBufferSizeKB >= 0 ? m_SendBufferSizeKB : 0;
	}

	public synchronized void setReceiveBufferSize(int bufSize) throws SQLException {

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.setReceiveBufferSize]");

		// Same rule as setSendBufferSize: 0, or 32..2097151 inclusive.
		if (bufSize != 0 && ((bufSize < 32) || (bufSize > 2097151)) ) {
			throw generateSQLExceptionKFPJ20212E(
			  "[PrdbConnectionProperty.setReceiveBufferSize]",
			  "setReceiveBufferSize",
			  String.valueOf(bufSize));
		}

		m_ReceiveBufferSizeKB = bufSize;
	}

	public synchronized int getReceiveBufferSize() {

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getReceiveBufferSize]");

		return m_ReceiveBufferSizeKB >= 0 ? m_ReceiveBufferSizeKB : 0;
	}

	/**
	 * Builds a new Properties on each call from the stored values, with no further validation.
	 * Booleans are turned into ON/OFF or TRUE/FALSE text and numbers into decimal strings. Unset
	 * fields are left out, so an empty result is possible.
	 */
	Properties getUserInfo()
		throws SQLException
	{
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getUserInfo]");

    Properties userInfo = new Properties();

		if(m_user != null){
			userInfo.put("user", m_user);
		}

		if(m_password != null){
			userInfo.put("password", m_password);
		}
		if(m_uapName != null){
			userInfo.put("UAPNAME", m_uapName);
		}
		if(m_JDBC_IF_TRCflg){
      String b;
      if(m_JDBC_IF_TRC)
        b = PROP_ON;
      else
        b = PROP_OFF;
			// The key here is JDBC_IF with ON/OFF, whereas getReference uses JDBC_IF_TRC with
			// "true"/"false".
			userInfo.put("JDBC_IF", b);
		}
		if(m_TRC_NOflg){
			userInfo.put("TRC_NO", Integer.toString(m_TRC_NO));
		}

		if(m_EncodeLang != null){
			userInfo.put("ENCODELANG", m_EncodeLang);
		}

		if(m_Locator_Access != null){
			userInfo.put("LONGVARBINARY_ACCESS", m_Locator_Access);
		}
		if(m_Locator_AccessSizeflg){
			userInfo.put("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE", Integer.toString(m_Locator_AccessSize));
		}
		if(m_Locator_TruncErrorflg){
      String b;
      if(m_Locator_TruncError)
        b = PROP_TRUE;
      else
        b = PROP_FALSE;
			userInfo.put("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR", b);
		}

    if(m_PDDIR != null)
      userInfo.put("PDDIR", m_PDDIR);

		if(m_SetSqlInNum){
		  	userInfo.put("HiRDB_for_Java_SQL_IN_NUM", Integer.toString(m_SQL_IN_NUM));
		}

		if(m_SetSqlOutNum){
		  	userInfo.put("HiRDB_for_Java_SQL_OUT_NUM", Integer.toString(m_SQL_OUT_NUM));
		}

    if(m_WarnLevel != null)
      userInfo.put("HiRDB_for_Java_SQLWARNING_LEVEL", m_WarnLevel);
		if(m_WarnIgnoreflg){
      String b;
      if(m_WarnIgnore)
        b = PROP_TRUE;
      else
        b = PROP_FALSE;
			userInfo.put("SQLWARNING_IGNORE", b);
		}

    if(m_EnvironmentVariables != null)
      userInfo.put("HiRDB_for_Java_ENV_VARIABLES", m_EnvironmentVariables);

		if(m_MaxBinarySize >= 0){
		  userInfo.put("HiRDB_for_Java_MAXBINARYSIZE", Integer.toString(m_MaxBinarySize));
		}
				
		// Compatible mode replaces the cursor and statement-commit entries with COMMIT_BEHAVIOR.
		// With the default index 0 it sends "DELETE".
		if(m_compatibleType2){
			userInfo.put(
			  "COMMIT_BEHAVIOR", 
			  CB_VAL[m_commitBehavior]
        );
		}else{
			if(m_HiR_Cursorflg){
		      String b;
		      if(m_HiR_Cursor)
		        b = PROP_TRUE;
		      else
		        b = PROP_FALSE;
				userInfo.put("HIRDB_CURSOR", b);
			}
			if(m_StatementBehaviorflg){
		      String b;
		      if(m_StatementBehavior)
		        b = PROP_TRUE;
		      else
		        b = PROP_FALSE;
				userInfo.put("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR", b);
			}
		}
		if(m_StatementCloseBehaviorflg){
		  String b;
		  if(m_StatementCloseBehavior)
			b = PROP_TRUE;
		  else
			b = PROP_FALSE;
				userInfo.put("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR", b);
			}
		
		if(m_BatchExceptionBehaviorflg){
		  String b;
		  if(m_BatchExceptionBehavior)
			b = PROP_TRUE;
		  else
			b = PROP_FALSE;
				userInfo.put("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR", b);
			}
		if(m_ReuseAddr != null){
		  String b;
		  // equals on Boolean.TRUE maps the stored Boolean to TRUE. Because this block runs only
		  // for a non-null value, FALSE covers exactly Boolean.FALSE.
		  if(m_ReuseAddr.equals(Boolean.TRUE))
			b = PROP_TRUE;
		  else
			b = PROP_FALSE;
				userInfo.put("HiRDB_for_Java_REUSEADDR", b);
			}
					
		if(m_UpdateCountBehaviorflg){
		  String b;
		  if(m_UpdateCountBehavior)
			b = PROP_TRUE;
		  else
			b = PROP_FALSE;
					userInfo.put("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR", b);
				}
		// As in getReference, an explicit 0 is sent and only the -1 marker is skipped.
		if (m_SendBufferSizeKB != -1)
		  userInfo.put("HiRDB_for_Java_SEND_BUFFER_SIZE", 
      		Integer.toString(m_SendBufferSizeKB));
		if (m_ReceiveBufferSizeKB != -1)
		  userInfo.put("HiRDB_for_Java_RECEIVE_BUFFER_SIZE",
      		Integer.toString(m_ReceiveBufferSizeKB));

		return userInfo;
	}

	/**
	 * Builds a new raw Hashtable holding the connection-level entries. The login timeout goes in
	 * as an Integer object under loginTimeoutJDB, and the description goes in as DBID. Both XA
	 * strings are copied unchanged when non-null.
	 */
	Hashtable getConnectionInfo()
		throws SQLException
	{
    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.getConnectionInfo]");

		Hashtable connectionInfo = new Hashtable();

		// Always present, so the table is never empty.
		connectionInfo.put("loginTimeoutJDB", new Integer(m_loginTimeout));

		if(m_description != null){
			connectionInfo.put("DBID", m_description);
		}

		if(m_DBHostName != null){
			connectionInfo.put("DBHOST", m_DBHostName);
		}

		if(m_XAOpenString != null){
			connectionInfo.put("XAOpenString", m_XAOpenString);
		}
		if(m_XACloseString != null){
			connectionInfo.put("XACloseString", m_XACloseString);
		}

		if(m_XALclCmtModeflg){
      String b;
      if(m_XALclCmtMode)
        b = PROP_ON;
      else
        b = PROP_OFF;
			connectionInfo.put("XALocalCommitMode", b);
		}

		if(m_NotErrorOccurredflg){
      String b;
      if(m_NotErrorOccurred)
        b = PROP_ON;
      else
        b = PROP_OFF;
			connectionInfo.put("NotErrorOccurred", b);
		}

		if(m_HiRDBINI != null){
			connectionInfo.put("HiRDB_INI", m_HiRDBINI);
		}

	    return connectionInfo;
	}


  /**
   * Returns rather than throws the exception, so every caller writes "throw". The key and value
   * fill the {0} and {1} slots of the KFPJ20212-E text, with location appended.
   */
  SQLException generateSQLExceptionKFPJ20212E(String location, String key, String value) {

    if(JdbRas.m_MethodTrace)
      JdbRas.methodTrace("[PrdbConnectionProperty.generateSQLExceptionKFPJ20212E]");

    return JdbMakeException.generateSQLException(
      JdbMakeMsg.getMsg("KFPJ20212-E Invalid {0} value,value=\"{1}\""
        , new Object[] {key, value}
        , location)
        , "R2400", -1020212);         
  }     

	/**
	 * Always throws, with message KFPJ20009-E and code -1020009, so no logger is ever returned.
	 */
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbConnectionProperty.getParentLogger]");

		String msg = "KFPJ20009-E Not support method,method=DataSource.getParentLogger()[PrdbConnectionProperty.getParentLogger]";
		throw (java.sql.SQLFeatureNotSupportedException) JdbMakeException.generateSQLException(msg, "R2400", -1020009);
	}
}

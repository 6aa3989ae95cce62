/*
 * Implements the JDBC Driver entry point for URLs that start with jdbc:hitachi:hirdb and registers
 * one instance with DriverManager when the class loads. connect checks the URL prefix and sets up
 * tracing from the DriverManager log destination and the TRACE setting. It then copies
 * comma-separated KEY=value settings from the URL into a Hashtable and passes that table, with the
 * caller's Properties, to PrdbConnection. getURLInf does the per-key URL parsing for connect and
 * maskPassword, and isProtocol decides acceptance for both connect and acceptsURL. Trace switches
 * live in static fields of JdbRas, so a TRACE setting on one URL affects later calls on every
 * instance.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Holds no instance fields; per-connection settings travel only in the local Hashtable that
 * connect builds, and shared trace state sits in JdbRas.
 */
public class HiRDBDriver implements java.sql.Driver
{
	/* defined as an internal constant */
	private static final String PROTOCOL = "jdbc:hitachi:hirdb";
	/**
	 * Prefixes for the url and info arguments in the entry record that connect writes to the
	 * method trace.
	 */
	private static final String TRACE_STRING_URL = "url=";
	private static final String TRACE_STRING_INFO = "info=";
	/**
	 * Searched for only to switch on tracing; its value is never copied into the connection
	 * settings.
	 */
	private static final String TRACE_KEY = "TRACE=";
	private static final String DBID_KEY = "DBID=";
	private static final String DBHOST_KEY = "DBHOST=";
	private static final String HiRDB_CURSOR_KEY = "HIRDB_CURSOR=";
	private static final String STATEMENT_BEHAVIOR_KEY = "STATEMENT_COMMIT_BEHAVIOR=";
	private static final String ENCODELANG_KEY = "ENCODELANG=";
	private static final String PDDIR_KEY = "PDDIR=";
	private static final String JDBC_IF_KEY = "JDBC_IF=";
	private static final String TRC_NO_KEY = "TRC_NO=";
	private static final String HiRDB_INI_KEY = "HiRDB_INI=";
	private static final String LONGVARBINARY_ACCESS_KEY = "LONGVARBINARY_ACCESS=";
	private static final String SQL_IN_NUM_KEY = "SQL_IN_NUM=";
	private static final String SQL_OUT_NUM_KEY = "SQL_OUT_NUM=";
	private static final String SQLWARNING_LEVEL_KEY = "SQLWARNING_LEVEL=";
	private static final String SQLWARNING_IGNORE_KEY = "SQLWARNING_IGNORE=";
	private static final String LONGVARBINARY_ACCESS_SIZE_KEY = "LONGVARBINARY_ACCESS_SIZE=";
	private static final String MAXBINARYSIZE_KEY = "MAXBINARYSIZE=";
	private static final String LONGVARBINARY_TRUNCERROR_KEY = "LONGVARBINARY_TRUNCERROR=";
	private static final String STATEMENT_CLOSE_BEHAVIOR_KEY = "STATEMENT_CLOSE_BEHAVIOR=";
	private static final String USER_KEY = "USER=";
	/**
	 * Also used by maskPassword to find the value to hide in trace output.
	 */
	private static final String PASSWORD_KEY = "PASSWORD=";
	private static final String UAPNAME_KEY = "UAPNAME=";
	private static final String BATCHEXCEPTION_BEHAVIOR_KEY = "BATCHEXCEPTION_BEHAVIOR=";
	private static final String REUSEADDR_KEY = "REUSEADDR=";
	private static final String UPDATECOUNT_BEHAVIOR_KEY = "UPDATECOUNT_BEHAVIOR=";
	/* keys of the connection settings taken from the URL */
	final static String DBID = "DBID";
	final static String HiRDB_CURSOR = "HIRDB_CURSOR";
	final static String STATEMENT_BEHAVIOR = "STATEMENT_COMMIT_BEHAVIOR";
	final static String ENCODELANG = "ENCODELANG";
	final static String PDDIR = "PDDIR";
	final static String JDBC_IF = "JDBC_IF";
	final static String TRC_NO = "TRC_NO";
	final static String HiRDB_INI = "HiRDB_INI";
	final static String LONGVARBINARY_ACCESS = "LONGVARBINARY_ACCESS";
	final static String SQL_IN_NUM = "SQL_IN_NUM";
	final static String SQL_OUT_NUM = "SQL_OUT_NUM";
	final static String SQLWARNING_LEVEL = "SQLWARNING_LEVEL";
	final static String SQLWARNING_IGNORE = "SQLWARNING_IGNORE";
	final static String LONGVARBINARY_ACCESS_SIZE = "LONGVARBINARY_ACCESS_SIZE";
	final static String MAXBINARYSIZE = "MAXBINARYSIZE";
	final static String LONGVARBINARY_TRUNCERROR = "LONGVARBINARY_TRUNCERROR";
	final static String STATEMENT_CLOSE_BEHAVIOR = "STATEMENT_CLOSE_BEHAVIOR";
	final static String USER = "USER";
	final static String PASSWORD = "PASSWORD";
	final static String UAPNAME = "UAPNAME";
	final static String BATCHEXCEPTION_BEHAVIOR = "BATCHEXCEPTION_BEHAVIOR";
	final static String REUSEADDR = "REUSEADDR";
	final static String UPDATECOUNT_BEHAVIOR = "UPDATECOUNT_BEHAVIOR";
	/**
	 * Register a HiRDB Driver.
	 */
	static {
		try {
			// Runs once per class load; DriverManager then offers this instance to each
			// getConnection call.
			DriverManager.registerDriver(new HiRDBDriver());
		} catch (java.sql.SQLException e) {
			// On failure a KFPJ20101-E SQLException is chained onto the caught one, but neither is
			// thrown or printed here, so loading the class still completes.
			e.setNextException(new java.sql.SQLException(
				"KFPJ20101-E Unable to register Driver[HiRDBDriver.static]",
				"R2400", -1020101));
		}
	}
	/**
	 * Connect a database.
	 *
	 * @param  url         URL of a database to be connected.
	 * @param  info        Argument to connect.
	 *
	 * @return             Connection object.
	 *
	 * @exception SQLException
	 *                     It means that error happened in a connected database
	 *                     side.
	 */
	
	public java.sql.Connection connect(String url, java.util.Properties info)
		throws java.sql.SQLException {
		// Trace label taken from toString; it stays null unless method tracing is on at entry.
		String method = null;
		// Stays null for URLs of another scheme, and that null is what connect returns for them.
		PrdbConnection conn = null;

		try {
			// settings taken from the URL
			Hashtable prop = new Hashtable();

			Method mthd;
			/* check whether DriverManager offers getLogWriter */
			try {
				// Looked up reflectively so the driver still runs where DriverManager has no
				// getLogWriter; either exception means falling back to the older PrintStream API.
				mthd = Class.forName("java.sql.DriverManager").getMethod("getLogWriter", (Class[]) null);
			} catch (ClassNotFoundException cnfe) {
				mthd = null;
			} catch (NoSuchMethodException nsme) {
				mthd = null;
			}

			PrintWriter L = null;
			// With neither a log writer nor a log stream set, L stays null and no trace
			// destination is installed below.
			if (mthd == null) {
				// fall back to the log stream
				PrintStream LS = DriverManager.getLogStream();
				if (LS != null) {
					L = new PrintWriter(LS);
				}
			} else {
				L = DriverManager.getLogWriter();
			}

			//
			// Set Trace's output destination 
			// ----------------------------------------------------------
			boolean	correctProtocol = isProtocol(url);
			// TRACE is honoured only with a log destination and a matching URL; e.g.
			// ...//DBID=22200,TRACE=m turns on method tracing, since the M test ignores case,
			// while any other non-empty value only sets the writer. This method only ever switches
			// m_MethodTrace on.
			if (  L != null  &&  url != null  &&  correctProtocol  ) {
				String traceFlg = getURLInf(url, TRACE_KEY);
				if (traceFlg != null  &&  traceFlg.length() > 0) {
					if (traceFlg.compareToIgnoreCase("M") == 0) {
						JdbRas.m_MethodTrace = true;
					}
					JdbRas.m_Writer    = L;
				}
			}
			// ----------------------------------------------------------

			// If info is {null}, 
			//   then create a Properties object.
			if ( info == null ) {
				// Gives the trace copies and PrdbConnection a non-null object even when the caller
				// passed none.
				info = new java.util.Properties();
			}

			// If connection string is included,
			//   set it.
			String jdbc_if_val = getURLInf(url, JDBC_IF_KEY);
			// JDBC_IF and TRC_NO are read before the JdbTrace is built because it receives prop;
			// unlike most settings below they are stored even when empty.
			if ( jdbc_if_val != null) {
				prop.put(JDBC_IF, jdbc_if_val);
			}
			String trc_no_val = getURLInf(url, TRC_NO_KEY);
			if ( trc_no_val != null) {
				prop.put(TRC_NO, trc_no_val);
			}

			// Built before the protocol check, so trace setup and JdbMethodTrace initialisation
			// also happen for URLs the driver then declines.
			JdbTrace trace = new JdbTrace(info, L, false, prop);
			JdbMethodTrace.firstInitialize(trace);
			boolean needMethodTraceStack = JdbMethodTrace.getTraceOut();
			
			
			if (needMethodTraceStack) {
				// Object.toString gives the class name and hash, and the package prefix
				// "JP.co.Elbelio.soft.HiRDB.JDBC." is 30 characters, leaving e.g.
				// "HiRDBDriver@1b6d3586"; this depends on the package name and on toString not
				// being overridden.
				method = this.toString().substring(30);
				// ----- method trace   <start> -----
				String infoForTrace = null;

				if ( info != null ) {
					// The clone keeps the masking below away from the caller's Properties;
					// password and HiRDB_for_Java_ENV_VARIABLES appear as * in the trace.
					Properties infoCopy = (Properties)info.clone();
					Properties p = new JdbProperties(infoCopy);
					if ( p.get("password") != null) {
						p.setProperty("password",    "*");
					}
					if ( p.get("HiRDB_for_Java_ENV_VARIABLES") != null) {
						p.setProperty("HiRDB_for_Java_ENV_VARIABLES", "*");
					}
					infoForTrace = p.toString();
				}

				// Entry record tagged 1 with the masked URL and info; the matching record after
				// the connection exists is tagged 2 and carries the server id.
				JdbMethodTrace.stackData(
					0, null, method, (byte)1, "connect",
					new String[] {TRACE_STRING_URL + maskPassword(url), 
						TRACE_STRING_INFO + infoForTrace});
			}
			
			if ( JdbRas.m_MethodTrace ) {
				JdbRas.methodTrace("[HiRDBDriver.connect]");
			}

			// The JDBC interface trace writes its own pair of records, numbered 10 at the start
			// and 11 with the return value, masked the same way as the method trace.
			if ( trace.m_JDBCTrace ) {
				String infoForTrace = null;

				if ( info != null ) {
					Properties infoCopy = (Properties)info.clone();
					Properties p = new JdbProperties(infoCopy);
					if ( p.get("password") != null) {
						p.setProperty("password", "*");
					}
					if ( p.get("HiRDB_for_Java_ENV_VARIABLES") != null) {
						p.setProperty("HiRDB_for_Java_ENV_VARIABLES", "*");
					}
					infoForTrace = p.toString();
				}
				trace.JDBCTraceStack(10,"[HiRDBDriver.connect]",
					"url=" + maskPassword(url),"info=" + infoForTrace);
			}

			// Set the timeout value by the setLoginTimeout method. 
			int loginTimeoutJDB = DriverManager.getLoginTimeout();
			// Captured at connect time and passed to the connection in prop as an Integer.
			prop.put("loginTimeoutJDB", new Integer(loginTimeoutJDB));

			// Whether the protocol is correct or not, 
			//   it is verified.
			if (!correctProtocol) {
				if ( trace.m_JDBCTrace ) {
					trace.JDBCTraceStack(11, "[HiRDBDriver.connect]",
						"Return=" + conn);
				}
				return conn;
			}
			// The whole URL is kept under Url next to the parsed values.
			prop.put("Url", url);

			String shacqString = getURLInf(url, DBID_KEY);
			// DBID is stored whenever the key is found, even as an empty string when DBID= ends
			// the URL; each key from DBHOST on is stored only when non-empty, so for those an
			// empty value and a missing one look alike.
			if ( shacqString != null ) {
				prop.put(DBID, shacqString);
			}

			shacqString = getURLInf(url, DBHOST_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				// Stored under the literal key DBHOST, as no constant is declared for it.
				prop.put("DBHOST", shacqString);
			}

			shacqString = getURLInf(url, ENCODELANG_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(ENCODELANG, shacqString);
			}

			shacqString = getURLInf(url, HiRDB_CURSOR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(HiRDB_CURSOR, shacqString);
			}

			shacqString = getURLInf(url, STATEMENT_BEHAVIOR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(STATEMENT_BEHAVIOR, shacqString);
			}

			shacqString = getURLInf(url, PDDIR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(PDDIR, shacqString);
			}

			shacqString = getURLInf(url, HiRDB_INI_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(HiRDB_INI, shacqString);
			}

			shacqString = getURLInf(url, LONGVARBINARY_ACCESS_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(LONGVARBINARY_ACCESS, shacqString);
			}

			shacqString = getURLInf(url, SQL_IN_NUM_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(SQL_IN_NUM, shacqString);
			}

			shacqString = getURLInf(url, SQL_OUT_NUM_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(SQL_OUT_NUM, shacqString);
			}

			shacqString = getURLInf(url, SQLWARNING_LEVEL_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(SQLWARNING_LEVEL, shacqString);
			}

			shacqString = getURLInf(url, SQLWARNING_IGNORE_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(SQLWARNING_IGNORE, shacqString);
			}

			shacqString = getURLInf(url, LONGVARBINARY_ACCESS_SIZE_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(LONGVARBINARY_ACCESS_SIZE, shacqString);
			}

			shacqString = getURLInf(url, MAXBINARYSIZE_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(MAXBINARYSIZE, shacqString);
			}

			shacqString = getURLInf(url, LONGVARBINARY_TRUNCERROR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(LONGVARBINARY_TRUNCERROR, shacqString);
			}

			shacqString = getURLInf(url, STATEMENT_CLOSE_BEHAVIOR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(STATEMENT_CLOSE_BEHAVIOR, shacqString);
			}

			shacqString = getURLInf(url, USER_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(USER, shacqString);
			}

			shacqString = getURLInf(url, PASSWORD_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				// The URL password goes into prop as written; only trace output passes through
				// maskPassword.
				prop.put(PASSWORD, shacqString);
			}

			shacqString = getURLInf(url, UAPNAME_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(UAPNAME, shacqString);
			}

			shacqString = getURLInf(url, BATCHEXCEPTION_BEHAVIOR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(BATCHEXCEPTION_BEHAVIOR, shacqString);
			}

			shacqString = getURLInf(url, REUSEADDR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(REUSEADDR, shacqString);
			}

			shacqString = getURLInf(url, UPDATECOUNT_BEHAVIOR_KEY);
			if ( shacqString != null && shacqString.length() != 0 ) {
				prop.put(UPDATECOUNT_BEHAVIOR, shacqString);
			}
			
			// The Connection object is created.
			conn = new PrdbConnection(prop, info, false, false, null, trace, false);

			// Trace status is read again instead of reusing needMethodTraceStack, so the return
			// record follows the state after construction.
			boolean addMethodTraceStack = JdbMethodTrace.getTraceOut();
			if ( trace.m_JDBCTrace ) {
				trace.JDBCTraceStack(11, "[HiRDBDriver.connect]","Return=" + conn);
			}
			if (addMethodTraceStack) {
				JdbMethodTrace.stackData(
					0, conn.m_ServerId, method, (byte)2, 
					"connect",
					new String[] {"Return=" + conn});
			}
		} catch (RuntimeException e) {
			// Only RuntimeExceptions are reported to the method trace, then rethrown unchanged.
			JdbMethodTrace.printRuntimeExceptionInfo(e, null);
			throw e;
		}
		return conn;
	}
	/**
	 * Replace the value of the PASSWORD setting in the URL for trace output.
	 *
	 * @param  url         URL to be traced
	 *
	 * @return             URL with the password hidden
	 */

	private String maskPassword(String url) {
		// A null url gives -1; -1 or 0 returns the url as is.
		int keyIndex = (url == null) ? -1 : url.indexOf(PASSWORD_KEY);
		if (keyIndex <= 0) {
			return url;
		}
		// getURLInf looks at the same first occurrence, so the value starts right after keyIndex
		// plus the key length; it is null when PASSWORD= is not preceded by / or a comma, or is
		// followed directly by a comma.
		String value = getURLInf(url, PASSWORD_KEY);
		if (value == null) {
			return url;
		}
		int start = keyIndex + PASSWORD_KEY.length();
		// Example: ...//DBID=22200,PASSWORD=pw1,USER=u becomes ...//DBID=22200,PASSWORD=*,USER=u;
		// one * replaces the value whatever its length.
		return url.substring(0, start) + "*" + url.substring(start + value.length());
	}
	/**
	 * To ask whether it can be connected by corresponding URL or not.
	 *
	 * @param  url         Checked URL
	 */

	public synchronized boolean acceptsURL(String url)
		throws java.sql.SQLException {
		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.acceptsURL]");
		}

		// Same test as connect, so true here means connect will attempt a connection rather than
		// return null.
		return isProtocol(url);
	}
	/**
	 * To get the property information which indicates database attributes
	 * by corresponding URL and argument information.
	 *
	 * @param  url         Checking URL
	 * @param  info        argument information checking
	 *
	 * @return             PropertyInfo object
	 */

	public synchronized java.sql.DriverPropertyInfo[] getPropertyInfo(
		String url, java.util.Properties info)
		throws java.sql.SQLException {
		// on_off serves only JDBC_IF; on_off2 serves the TRUE/FALSE settings.
		String[] on_off = new String[] { "ON", "OFF" };
		String[] on_off2 = new String[] { "TRUE", "FALSE" };

		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.getPropertyInfo]");
		}

		// A foreign URL yields null rather than an empty array; calling the synchronized
		// acceptsURL reenters this object's monitor, which Java allows.
		if (!acceptsURL(url)) {
			return null;
		}

		DriverPropertyInfo userName			= null;
		DriverPropertyInfo password			= null;
		DriverPropertyInfo UAP_Name			= null;
		DriverPropertyInfo jdbc_if			= null;
		DriverPropertyInfo trc_no			= null;
		DriverPropertyInfo encode_lang		= null;
		DriverPropertyInfo hirdb_cursor		= null;
		DriverPropertyInfo statement_behavior	= null;
		DriverPropertyInfo long_access		= null;
		DriverPropertyInfo sql_in_count		= null;
		DriverPropertyInfo sql_out_count	= null;
		DriverPropertyInfo sw_level			= null;
		DriverPropertyInfo env_val			= null;
		DriverPropertyInfo is_commit		= null;
		DriverPropertyInfo long_access_size	= null;
		DriverPropertyInfo maxbinarysize	= null;
		DriverPropertyInfo longvarbinary_t_error	= null;
		DriverPropertyInfo dbid			= null;
		DriverPropertyInfo dbhost		= null;
		DriverPropertyInfo hirdb_ini	= null;
		DriverPropertyInfo batckey		= null;
		DriverPropertyInfo cntupd		= null;
		DriverPropertyInfo closeString	= null;
		DriverPropertyInfo swIgnore		= null;

		int	count = 0;

		// The information of the Properties 
		//   are checked. 

		if ( info == null ) {
			info = new java.util.Properties();
		}

		// Every lookup goes through JdbProperties over the caller's info, and only settings it
		// reports as absent are listed.
		Properties p = new JdbProperties(info);

		// First pass: each absent setting builds one entry and bumps count; e.g. empty info gives
		// all 23 entries, and info holding user and password gives 21.
		if( (String)p.get("user") == null ) {
			count++;
			userName = new DriverPropertyInfo("user",null);
			userName.description = "UserID";
			userName.required    = false;
			userName.choices     = null;
		}

		if( (String)p.get("password") == null ) {
			count++;
			password = new DriverPropertyInfo("password","");
			password.description = "Password";
			password.required    = false;
			password.choices     = null;
		}

		String shString = (String)p.get("UAPNAME");
		// A UAPNAME of only spaces counts as absent and is still listed; any other setting counts
		// as present as soon as a value exists.
		if( shString != null  &&  shString.trim().length() == 0 ) {
			shString = null;
		}

		if( shString == null ) {
			count++;
			UAP_Name = new DriverPropertyInfo("UAPNAME","");
			UAP_Name.description = "UAPNAME";
			UAP_Name.required    = false;
			UAP_Name.choices     = null;
		}

		if( (String)p.get("JDBC_IF") == null ) {
			count++;
			// The second constructor argument fills the value field, such as OFF here and 500 for
			// TRC_NO.
			jdbc_if = new DriverPropertyInfo("JDBC_IF","OFF");
			jdbc_if.description = "JDBC Interface Trace";
			jdbc_if.required    = false;
			jdbc_if.choices     = on_off;
		}

		if( (String)p.get("TRC_NO") == null ) {
			count++;
			trc_no = new DriverPropertyInfo("TRC_NO","500");
			trc_no.description = "Trace Entry Number";
			trc_no.required    = false;
			trc_no.choices     = null;
		}

		if( (String)p.get("ENCODELANG") == null ) {
			count++;
			encode_lang = new DriverPropertyInfo("ENCODELANG",null);
			encode_lang.description = "Encode Lang";
			encode_lang.required    = false;
			encode_lang.choices     = null;
		}

		if( (String)p.get("HIRDB_CURSOR") == null ) {
			count++;
			hirdb_cursor = new DriverPropertyInfo("HIRDB_CURSOR","FALSE");
			hirdb_cursor.description = "HiRDB Cursor across commit";
			hirdb_cursor.required    = false;
			hirdb_cursor.choices     = null;
		}

		if( (String)p.get("LONGVARBINARY_ACCESS") == null ) {
			count++;
			long_access = new DriverPropertyInfo("LONGVARBINARY_ACCESS","REAL");
			long_access.description = "Longvarbinary locator access";
			long_access.required    = false;
			long_access.choices     = null;
		}

		// Names from here on carry the HiRDB_for_Java_ prefix, unlike the URL keys connect reads;
		// SQLWARNING_IGNORE further down is the one exception.
		if( (String)p.get("HiRDB_for_Java_SQL_IN_NUM") == null ) {
			count++;
			sql_in_count = new DriverPropertyInfo("HiRDB_for_Java_SQL_IN_NUM","300");
			sql_in_count.description = "SQL In Number";
			sql_in_count.required    = false;
			sql_in_count.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_SQL_OUT_NUM") == null ) {
			count++;
			sql_out_count = new DriverPropertyInfo("HiRDB_for_Java_SQL_OUT_NUM","300");
			sql_out_count.description = "SQL Out Number";
			sql_out_count.required    = false;
			sql_out_count.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_SQLWARNING_LEVEL") == null ) {
			count++;
			sw_level = new DriverPropertyInfo("HiRDB_for_Java_SQLWARNING_LEVEL","SQLWARN");
			sw_level.description = "SQL Warning Level";
			sw_level.required    = false;
			sw_level.choices     = null;
		}

		// Has no URL key in connect; it is one of the two names masked in connect's trace output.
		if( (String)p.get("HiRDB_for_Java_ENV_VARIABLES") == null ) {
			count++;
			env_val = new DriverPropertyInfo("HiRDB_for_Java_ENV_VARIABLES",null);
			env_val.description = "HiRDB Environment Variables";
			env_val.required    = false;
			env_val.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR") == null ) {
			count++;
			is_commit = new DriverPropertyInfo("HiRDB_for_Java_STATEMENT_COMMIT_BEHAVIOR","TRUE");
			is_commit.description = "HiRDB Statement across commit";
			is_commit.required    = false;
			is_commit.choices     = on_off2;
		}

		if( (String)p.get("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE") == null ) {
			count++;
			long_access_size = new DriverPropertyInfo("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE","0");
			long_access_size.description = "Longvarbinary locator access size";
			long_access_size.required    = false;
			long_access_size.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_MAXBINARYSIZE") == null ) {
			count++;
			maxbinarysize = new DriverPropertyInfo("HiRDB_for_Java_MAXBINARYSIZE",null);
			maxbinarysize.description = "Longvarbinary maximum binary size";
			maxbinarysize.required    = false;
			maxbinarysize.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR") == null ) {
			count++;
			// on_off2[0] is TRUE and on_off2[1] is FALSE, giving TRUE here and for
			// BATCHEXCEPTION_BEHAVIOR, and FALSE for STATEMENT_CLOSE_BEHAVIOR and
			// UPDATECOUNT_BEHAVIOR.
			longvarbinary_t_error = new DriverPropertyInfo("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR",on_off2[0]);
			longvarbinary_t_error.description = "Longvarbinary truncate error";
			longvarbinary_t_error.required    = false;
			longvarbinary_t_error.choices     = on_off2;
		}

		if( (String)p.get("HiRDB_for_Java_DBID") == null ) {
			count++;
			dbid = new DriverPropertyInfo("HiRDB_for_Java_DBID", null);
			dbid.description = "Port number of HiRDB server or Environment variable group of HiRDB";
			dbid.required    = false;
			dbid.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_DBHOST") == null ) {
			count++;
			dbhost = new DriverPropertyInfo("HiRDB_for_Java_DBHOST", null);
			dbhost.description = "Host name with HiRDB";
			dbhost.required    = false;
			dbhost.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_HiRDB_INI") == null ) {
			count++;
			hirdb_ini = new DriverPropertyInfo("HiRDB_for_Java_HiRDB_INI", null);
			hirdb_ini.description = "HiRDB.ini file";
			hirdb_ini.required    = false;
			hirdb_ini.choices     = null;
		}

		if( (String)p.get("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR") == null ) {
			count++;
			batckey = new DriverPropertyInfo("HiRDB_for_Java_BATCHEXCEPTION_BEHAVIOR", on_off2[0]);
			batckey.description = "BatchUpdateException UpdateCounts that conforms to JDBC standard";
			batckey.required    = false;
			batckey.choices     = on_off2;
		}

		if( (String)p.get("SQLWARNING_IGNORE") == null ) {
			count++;
			swIgnore = new DriverPropertyInfo("SQLWARNING_IGNORE", "FALSE");
			swIgnore.description = "Warning generated by the Connection object is not maintained with the Connection object";
			swIgnore.required    = false;
			swIgnore.choices     = on_off2;
		}
		
		if( (String)p.get("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR") == null ) {
			count++;
			closeString = new DriverPropertyInfo("HiRDB_for_Java_STATEMENT_CLOSE_BEHAVIOR", on_off2[1]);
			closeString.description = "HiRDB Statement close behavior";
			closeString.required    = false;
			closeString.choices     = on_off2;
		}

		if( (String)p.get("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR") == null ) {
			count++;
			cntupd = new DriverPropertyInfo("HiRDB_for_Java_UPDATECOUNT_BEHAVIOR", on_off2[1]);
			cntupd.description = "Statement UpdateCounts that conforms to JDBC standard";
			cntupd.required    = false;
			cntupd.choices     = on_off2;
		}


		// Second pass copies the built entries in a fixed order; cnt ends equal to count only
		// while each setting has one check above and one copy below, so a new setting needs both.
		DriverPropertyInfo[] propertyInfos = new DriverPropertyInfo[count];
		int cnt = 0;

		if( userName != null ) {
			propertyInfos[cnt] = userName;
			cnt++;
		}

		if( password != null ) {
			propertyInfos[cnt] = password;
			cnt++;
		}

		if( UAP_Name != null ) {
			propertyInfos[cnt] = UAP_Name;
			cnt++;
		}

		if( jdbc_if != null ) {
			propertyInfos[cnt] = jdbc_if;
			cnt++;
		}

		if( trc_no != null ) {
			propertyInfos[cnt] = trc_no;
			cnt++;
		}

		if( encode_lang != null ) {
			propertyInfos[cnt] = encode_lang;
			cnt++;
		}

		if( hirdb_cursor != null ) {
			propertyInfos[cnt] = hirdb_cursor;
			cnt++;
		}

		if( long_access != null ) {
			propertyInfos[cnt] = long_access;
			cnt++;
		}

		if( sql_in_count != null ) {
			propertyInfos[cnt] = sql_in_count;
			cnt++;
		}

		if( sql_out_count != null ) {
			propertyInfos[cnt] = sql_out_count;
			cnt++;
		}

		if( sw_level != null ) {
			propertyInfos[cnt] = sw_level;
			cnt++;
		}

		if( env_val != null ) {
			propertyInfos[cnt] = env_val;
			cnt++;
		}

		if( is_commit != null ) {
			propertyInfos[cnt] = is_commit;
			cnt++;
		}

		if( long_access_size != null ) {
			propertyInfos[cnt] = long_access_size;
			cnt++;
		}

		if( maxbinarysize != null ) {
			propertyInfos[cnt] = maxbinarysize;
			cnt++;
		}

		if( longvarbinary_t_error != null ) {
			propertyInfos[cnt] = longvarbinary_t_error;
			cnt++;
		}

		if( dbid != null ) {
			propertyInfos[cnt] = dbid;
			cnt++;
		}

		if( dbhost != null ) {
			propertyInfos[cnt] = dbhost;
			cnt++;
		}

		if( hirdb_ini != null ) {
			propertyInfos[cnt] = hirdb_ini;
			cnt++;
		}

		if( batckey != null ) {
			propertyInfos[cnt] = batckey;
			cnt++;
		}

		if( swIgnore != null ) {
			propertyInfos[cnt] = swIgnore;
			cnt++;
		}

		if( closeString != null ) {
			propertyInfos[cnt] = closeString;
			cnt++;
		}

		if( cntupd != null ) {
			propertyInfos[cnt] = cntupd;
			cnt++;
		}

		// Settings that info already holds are left out rather than listed with their current
		// value.
		return propertyInfos;
	}
	/**
	 * Acquire the version information of the driver.
	 *
	 * @return             Major version
	 */

	public synchronized int getMajorVersion() {
		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.getMajorVersion]");
		}
		// Fixed major version 10; with getMinorVersion this reports 10.0.
		return 10;
	}
	/**
	 * Acquire the version information of the driver.
	 *
	 * @return             Minor version
	 */

	public synchronized int getMinorVersion() {
		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.getMinorVersion]");
		}

		return 0;
	}
	/**
	 * Acquire whether the driver complies with JDBC specification or not.
	 *
	 * @return             JDBC specification conforming information
	 */

	public synchronized boolean jdbcCompliant() {
		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.jdbcCompliant]");
		}

		// Reports JDBC compliance unconditionally.
		return true;
	}
	/**
	 * Check whether the URL head is correct or not.
	 *
	 * @param  url         Checked URL
	 *
	 * @return             If same, it is true.
	 *                     If different, it is false.
	 */

	private boolean isProtocol(String url) {
		boolean	result;
		int		index;
		String	checkedUrl;

		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.isProtocol]");
		}
		try {
			// A null url raises NullPointerException here, which counts as no match.
			index = url.indexOf("://");
		} catch( NullPointerException e) {
			return false;
		}

		if ( index != -1  &&  index != PROTOCOL.length() ) {
			return false;
		}

		// Without ://, the whole URL must equal the prefix, so jdbc:hitachi:hirdb alone is
		// accepted but jdbc:hitachi:hirdb/x is not.
		if ( index == -1 ) {
			checkedUrl = url;
		} else {
			checkedUrl = url.substring(0, index);
		}

		// The comparison is case-sensitive.
		if (checkedUrl.compareTo(PROTOCOL) == 0) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}
	/**
	 * Acquire argument character string information.
	 *
	 * @param  str         checked character string
	 * @param  InfKey      character string searched in the checked character string
	 *
	 * @return             searched result
	 */

	String getURLInf(String str, String InfKey) {
		String returnKey = null;
		int InfKeyIndex;
		int strParIndex;
		int setParIndex;

		if ( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[HiRDBDriver.getURLInf]");
		}

		// Only the first occurrence of the key is examined; if it fails the checks below, later
		// occurrences are not tried.
		InfKeyIndex = str.indexOf(InfKey);
		if (InfKeyIndex == -1) {
			// not found
			return returnKey;
		}

		// character checking before
		char c = str.charAt(InfKeyIndex - 1);
		// The key must begin a setting, right after the / of :// or after a comma; e.g. searching
		// USER= in ...,XUSER=a returns null.
		if (c != '/' && c != ',') {
			return returnKey;
		}

		setParIndex = InfKeyIndex + InfKey.length(); // start point of argument information
		strParIndex = str.indexOf(',',setParIndex);  // end point of argument information

		// DBID=,USER=u gives an empty value and returns null, while DBID= at the very end returns
		// an empty string, which is why connect tests the length of most values.
		if (setParIndex == strParIndex) {
			return returnKey;
		} else if (strParIndex == -1) {
			// Last setting: the value runs to the end of the URL, e.g. ...,USER=u yields u.
			returnKey = new String(str.substring(setParIndex));
		} else {
			// Otherwise the value stops at the next comma, so a value cannot contain a comma.
			returnKey = new String(str.substring(setParIndex, strParIndex));
		}

		return returnKey;
	}

	/**
	 * Always throws, building the exception with message KFPJ20009-E, SQLState R2400 and vendor
	 * code -1020009, in the same style as the registration error.
	 */
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[HiRDBDriver.getParentLogger]");

		String msg = "KFPJ20009-E Not support method,method=Driver.getParentLogger()[HiRDBDriver.getParentLogger]";
		throw (java.sql.SQLFeatureNotSupportedException) JdbMakeException.generateSQLException(msg, "R2400", -1020009);
	}
}

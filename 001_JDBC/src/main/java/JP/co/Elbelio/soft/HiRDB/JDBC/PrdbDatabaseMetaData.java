/*
 * Answers the JDBC DatabaseMetaData calls of one connection, each as a fixed value, a value read
 * from the connection or a result set built by JdbMakeMetaData. Every public method except unwrap
 * and isWrapperFor first calls traceEntry with its arguments rendered as "name=value" strings,
 * then computes its answer inside the call to traceReturn, so the return trace is written only
 * when that answer was produced without an exception. The two fields are set once by the
 * constructor and only read afterwards. Unsupported calls (getPseudoColumns, unwrap of a foreign
 * interface) flush the public trace with traceOutPut before they throw, and write no return trace.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * DatabaseMetaData of one connection, made by PrdbConnection.getMetaData. The result-set methods
 * hand on to JdbMakeMetaData, which queries the MASTER catalog or sends a request code through a
 * statement of the connection. The other methods answer from the driver's own facts: JdbProInfo
 * for the driver's name and versions, the server version the connection read at connect, and what
 * the connection and statement classes accept (for example, scroll-sensitive and updatable result
 * sets are downgraded, savepoints and generated keys are not supported, and the isolation level is
 * always TRANSACTION_REPEATABLE_READ).
 */
public class PrdbDatabaseMetaData implements DatabaseMetaData
{
	/**
	 * Read for the URL, user ID, read-only state, holdability and server version, and passed as
	 * the first argument of every JdbMakeMetaData call; getConnection hands this same object back.
	 */
	private PrdbConnection	m_Con;
	/**
	 * Its m_JDBCTrace flag decides whether the entry and return traces are written at all. It is
	 * also passed to getResultTables and both getResultSchemas overloads, and its traceOutPut is
	 * called before each error this class throws.
	 */
	private JdbTrace		m_PublicTrace;

	/**
	 * Only stores the two references; no request is sent to the server here, so creating the
	 * object costs nothing until a method is called.
	 */
	PrdbDatabaseMetaData(PrdbConnection con, JdbTrace PublicTrace)
	{
		// The method trace is controlled by the static JdbRas.m_MethodTrace flag, independently of
		// the per-connection JDBC trace used below.
		if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbDatabaseMetaData.PrdbDatabaseMetaData]");

		m_Con = con;
		m_PublicTrace = PublicTrace;
	}

	/**
	 * Writes the method trace and the JDBC IF entry trace (code 10) with up to six arguments.
	 */
	private void traceEntry(String method, String... args)
	{
		// The method trace is written whether or not the JDBC IF trace is on; the two flags are
		// checked separately.
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDatabaseMetaData." + method + "]");
		// When the JDBC trace is off, the argument strings the caller built are simply discarded.
		if (m_PublicTrace.m_JDBCTrace) {
			// Arrays.copyOf pads a shorter argument list with nulls and cuts a longer one to six,
			// so JDBCTraceStack always gets six slots. For example supportsConvert passes two
			// strings, leaving a[2] to a[5] null; getCrossReference passes exactly six, the most
			// any caller here passes.
			String[] a = Arrays.copyOf(args, 6);
			// Code 10 marks a method entry in the public trace; traceReturn writes the matching
			// code 11 record.
			m_PublicTrace.JDBCTraceStack(10, "[PrdbDatabaseMetaData." + method + "]", a[0], a[1], a[2], a[3], a[4], a[5]);
		}
	}

	/**
	 * Writes the JDBC IF return trace (code 11) and hands the value back.
	 */
	private <T> T traceReturn(String method, T value)
	{
		// The value is turned into text by string concatenation, so null prints as "Return=null"
		// and a result set prints as its toString. The value was evaluated before this method was
		// entered, so an exception thrown while computing it skips this record.
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(11, "[PrdbDatabaseMetaData." + method + "]", "Return=" + value);
		// The same reference is handed back; primitive answers such as false or 0 are boxed on the
		// way in and unboxed again at the caller's return statement.
		return value;
	}

	public boolean allProceduresAreCallable() throws SQLException
	{
		traceEntry("allProceduresAreCallable");
		return traceReturn("allProceduresAreCallable", false);
	}

	public boolean allTablesAreSelectable() throws SQLException
	{
		traceEntry("allTablesAreSelectable");
		return traceReturn("allTablesAreSelectable", false);
	}

	public String getURL() throws SQLException
	{
		traceEntry("getURL");
		// The URL is whatever the connection reports at the time of the call, not a copy taken
		// when this object was made.
		return traceReturn("getURL", m_Con.getURL());
	}

	public String getUserName() throws SQLException
	{
		traceEntry("getUserName");
		// Reads the connection's m_UserID field directly, without any request to the server.
		return traceReturn("getUserName", m_Con.m_UserID);
	}

	public boolean isReadOnly() throws SQLException
	{
		traceEntry("isReadOnly");
		// Asks the connection on every call, so a later setReadOnly on the connection is reflected
		// here.
		return traceReturn("isReadOnly", m_Con.isReadOnly());
	}

	public boolean nullsAreSortedHigh() throws SQLException
	{
		traceEntry("nullsAreSortedHigh");
		// Of the four null-ordering questions only this one answers true: NULLs sort above every
		// non-NULL value, whatever the sort direction.
		return traceReturn("nullsAreSortedHigh", true);
	}

	public boolean nullsAreSortedLow() throws SQLException
	{
		traceEntry("nullsAreSortedLow");
		return traceReturn("nullsAreSortedLow", false);
	}

	public boolean nullsAreSortedAtStart() throws SQLException
	{
		traceEntry("nullsAreSortedAtStart");
		return traceReturn("nullsAreSortedAtStart", false);
	}

	public boolean nullsAreSortedAtEnd() throws SQLException
	{
		traceEntry("nullsAreSortedAtEnd");
		return traceReturn("nullsAreSortedAtEnd", false);
	}

	public String getDatabaseProductName() throws SQLException
	{
		traceEntry("getDatabaseProductName");
		// A fixed product name; the version, by contrast, comes from the connection below.
		return traceReturn("getDatabaseProductName", "HiRDB");
	}

	public String getDatabaseProductVersion() throws SQLException
	{
		traceEntry("getDatabaseProductVersion");
		// The same string that getDatabaseMajorVersion and getDatabaseMinorVersion cut apart into
		// numbers.
		return traceReturn("getDatabaseProductVersion", m_Con.m_CltCon.getServerVersion());
	}

	public String getDriverName() throws SQLException
	{
		traceEntry("getDriverName");
		return traceReturn("getDriverName", JdbProInfo.DRIVER_NAME);
	}

	public String getDriverVersion() throws SQLException
	{
		traceEntry("getDriverVersion");
		return traceReturn("getDriverVersion", JdbProInfo.DRIVER_VERSION);
	}

	public int getDriverMajorVersion()
	{
		// The two int driver versions declare no SQLException, as the interface requires, but are
		// traced exactly like the others.
		traceEntry("getDriverMajorVersion");
		return traceReturn("getDriverMajorVersion", JdbProInfo.DRIVER_MAJOR_VERSION);
	}

	public int getDriverMinorVersion()
	{
		traceEntry("getDriverMinorVersion");
		return traceReturn("getDriverMinorVersion", JdbProInfo.DRIVER_MINOR_VERSION);
	}

	public boolean usesLocalFiles() throws SQLException
	{
		traceEntry("usesLocalFiles");
		return traceReturn("usesLocalFiles", false);
	}

	public boolean usesLocalFilePerTable() throws SQLException
	{
		traceEntry("usesLocalFilePerTable");
		return traceReturn("usesLocalFilePerTable", false);
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException
	{
		traceEntry("supportsMixedCaseIdentifiers");
		return traceReturn("supportsMixedCaseIdentifiers", false);
	}

	public boolean storesUpperCaseIdentifiers() throws SQLException
	{
		traceEntry("storesUpperCaseIdentifiers");
		// Unquoted identifiers are reported as folded to upper case; this is the only one of the
		// four unquoted storage answers that is true.
		return traceReturn("storesUpperCaseIdentifiers", true);
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException
	{
		traceEntry("storesLowerCaseIdentifiers");
		return traceReturn("storesLowerCaseIdentifiers", false);
	}

	public boolean storesMixedCaseIdentifiers() throws SQLException
	{
		traceEntry("storesMixedCaseIdentifiers");
		return traceReturn("storesMixedCaseIdentifiers", false);
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
	{
		traceEntry("supportsMixedCaseQuotedIdentifiers");
		// True here, while all three storesXxxQuotedIdentifiers answers below are false.
		return traceReturn("supportsMixedCaseQuotedIdentifiers", true);
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
	{
		traceEntry("storesUpperCaseQuotedIdentifiers");
		return traceReturn("storesUpperCaseQuotedIdentifiers", false);
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
	{
		traceEntry("storesLowerCaseQuotedIdentifiers");
		return traceReturn("storesLowerCaseQuotedIdentifiers", false);
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
	{
		traceEntry("storesMixedCaseQuotedIdentifiers");
		return traceReturn("storesMixedCaseQuotedIdentifiers", false);
	}

	public String getIdentifierQuoteString() throws SQLException
	{
		traceEntry("getIdentifierQuoteString");
		// A double-quote character delimits quoted identifiers.
		return traceReturn("getIdentifierQuoteString", "\"");
	}

	public String getSQLKeywords() throws SQLException
	{
		traceEntry("getSQLKeywords");
		// An empty string: no extra keywords beyond the SQL standard ones are listed.
		return traceReturn("getSQLKeywords", "");
	}

	/**
	 * The three function lists are the scalar functions nativeSQL knows in a {fn ...}
	 * escape (PrdbConnection.m_hashScalar).
	 */
	public String getNumericFunctions() throws SQLException
	{
		traceEntry("getNumericFunctions");
		// The list is comma-separated without spaces, the format JDBC expects for these function
		// lists.
		return traceReturn("getNumericFunctions", "ACOS,ASIN,ATAN,ATAN2,CEIL,COS,DEGREES,EXP,FLOOR,LN,LOG10,PI,POWER,RADIANS,ROUND,SIGN,SIN,SQRT,TAN,TRUNC");
	}

	public String getStringFunctions() throws SQLException
	{
		traceEntry("getStringFunctions");
		return traceReturn("getStringFunctions", "ASCII,CHR,INSERTSTR,LEFTSTR,LTRIM,REPLACE,RIGHTSTR,RTRIM");
	}

	public String getSystemFunctions() throws SQLException
	{
		traceEntry("getSystemFunctions");
		// No system functions are offered in the escape syntax, so the list is empty.
		return traceReturn("getSystemFunctions", "");
	}

	public String getTimeDateFunctions() throws SQLException
	{
		traceEntry("getTimeDateFunctions");
		// Same comma-separated format as the numeric and string lists above.
		return traceReturn("getTimeDateFunctions", "ADD_INTERVAL,CENTURY,DATE_TIME,DAYNAME,DAYOFWEEK,DAYOFYEAR,INTERVAL_DATETIMES,HALF,LAST_DAY,MIDNIGHTSECONDS,MONTHNAME,MONTHS_BETWEEN,NEXT_DAY,QUARTER,ROUNDMONTH,TRUNCYEAR,WEEK,WEEKOFMONTH,YEARS_BETWEEN");
	}

	/**
	 * The catalog queries of JdbMakeMetaData take their patterns with ESCAPE '\'.
	 */
	public String getSearchStringEscape() throws SQLException
	{
		traceEntry("getSearchStringEscape");
		// The Java literal "\\" is a single backslash character, which callers put before _ or %
		// in a pattern to match it literally.
		return traceReturn("getSearchStringEscape", "\\");
	}

	public String getExtraNameCharacters() throws SQLException
	{
		traceEntry("getExtraNameCharacters");
		// No characters beyond letters, digits and underscore are reported as usable in unquoted
		// names.
		return traceReturn("getExtraNameCharacters", "");
	}

	public boolean supportsAlterTableWithAddColumn() throws SQLException
	{
		traceEntry("supportsAlterTableWithAddColumn");
		return traceReturn("supportsAlterTableWithAddColumn", true);
	}

	public boolean supportsAlterTableWithDropColumn() throws SQLException
	{
		traceEntry("supportsAlterTableWithDropColumn");
		// Columns can be added by ALTER TABLE but dropping one is reported as unsupported.
		return traceReturn("supportsAlterTableWithDropColumn", false);
	}

	public boolean supportsColumnAliasing() throws SQLException
	{
		traceEntry("supportsColumnAliasing");
		return traceReturn("supportsColumnAliasing", true);
	}

	public boolean nullPlusNonNullIsNull() throws SQLException
	{
		traceEntry("nullPlusNonNullIsNull");
		return traceReturn("nullPlusNonNullIsNull", true);
	}

	public boolean supportsConvert() throws SQLException
	{
		traceEntry("supportsConvert");
		// Both supportsConvert overloads answer false: the CONVERT escape function is not offered.
		return traceReturn("supportsConvert", false);
	}

	public boolean supportsConvert(int fromType, int toType) throws SQLException
	{
		// Both type codes are traced, but the answer is false for every pair; the setObject
		// conversions in JdbSQLTypes.check_setObject are not consulted here.
		traceEntry("supportsConvert", "fromType=" + fromType, "toType=" + toType);
		return traceReturn("supportsConvert", false);
	}

	public boolean supportsTableCorrelationNames() throws SQLException
	{
		traceEntry("supportsTableCorrelationNames");
		return traceReturn("supportsTableCorrelationNames", true);
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException
	{
		traceEntry("supportsDifferentTableCorrelationNames");
		return traceReturn("supportsDifferentTableCorrelationNames", false);
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException
	{
		traceEntry("supportsExpressionsInOrderBy");
		return traceReturn("supportsExpressionsInOrderBy", false);
	}

	public boolean supportsOrderByUnrelated() throws SQLException
	{
		traceEntry("supportsOrderByUnrelated");
		return traceReturn("supportsOrderByUnrelated", false);
	}

	public boolean supportsGroupBy() throws SQLException
	{
		traceEntry("supportsGroupBy");
		return traceReturn("supportsGroupBy", true);
	}

	public boolean supportsGroupByUnrelated() throws SQLException
	{
		traceEntry("supportsGroupByUnrelated");
		return traceReturn("supportsGroupByUnrelated", false);
	}

	public boolean supportsGroupByBeyondSelect() throws SQLException
	{
		traceEntry("supportsGroupByBeyondSelect");
		return traceReturn("supportsGroupByBeyondSelect", false);
	}

	public boolean supportsLikeEscapeClause() throws SQLException
	{
		traceEntry("supportsLikeEscapeClause");
		return traceReturn("supportsLikeEscapeClause", true);
	}

	public boolean supportsMultipleResultSets() throws SQLException
	{
		traceEntry("supportsMultipleResultSets");
		// CltSection.getMoreResults hands out the result sets a CALL left behind one after
		// another, which is what this true reflects.
		return traceReturn("supportsMultipleResultSets", true);
	}

	public boolean supportsMultipleTransactions() throws SQLException
	{
		traceEntry("supportsMultipleTransactions");
		return traceReturn("supportsMultipleTransactions", true);
	}

	public boolean supportsNonNullableColumns() throws SQLException
	{
		traceEntry("supportsNonNullableColumns");
		return traceReturn("supportsNonNullableColumns", true);
	}

	public boolean supportsMinimumSQLGrammar() throws SQLException
	{
		traceEntry("supportsMinimumSQLGrammar");
		// Only the minimum ODBC grammar level is claimed; core and extended answer false.
		return traceReturn("supportsMinimumSQLGrammar", true);
	}

	public boolean supportsCoreSQLGrammar() throws SQLException
	{
		traceEntry("supportsCoreSQLGrammar");
		return traceReturn("supportsCoreSQLGrammar", false);
	}

	public boolean supportsExtendedSQLGrammar() throws SQLException
	{
		traceEntry("supportsExtendedSQLGrammar");
		return traceReturn("supportsExtendedSQLGrammar", false);
	}

	public boolean supportsANSI92EntryLevelSQL() throws SQLException
	{
		traceEntry("supportsANSI92EntryLevelSQL");
		// Entry level SQL-92 is claimed, the intermediate and full levels are not.
		return traceReturn("supportsANSI92EntryLevelSQL", true);
	}

	public boolean supportsANSI92IntermediateSQL() throws SQLException
	{
		traceEntry("supportsANSI92IntermediateSQL");
		return traceReturn("supportsANSI92IntermediateSQL", false);
	}

	public boolean supportsANSI92FullSQL() throws SQLException
	{
		traceEntry("supportsANSI92FullSQL");
		return traceReturn("supportsANSI92FullSQL", false);
	}

	public boolean supportsIntegrityEnhancementFacility() throws SQLException
	{
		traceEntry("supportsIntegrityEnhancementFacility");
		return traceReturn("supportsIntegrityEnhancementFacility", false);
	}

	/**
	 * nativeSQL rewrites the {oj ...} escape.
	 */
	public boolean supportsOuterJoins() throws SQLException
	{
		traceEntry("supportsOuterJoins");
		return traceReturn("supportsOuterJoins", true);
	}

	public boolean supportsFullOuterJoins() throws SQLException
	{
		traceEntry("supportsFullOuterJoins");
		// Full outer joins are reported unsupported while limited outer joins are supported, so
		// callers should stay with left or right outer joins.
		return traceReturn("supportsFullOuterJoins", false);
	}

	public boolean supportsLimitedOuterJoins() throws SQLException
	{
		traceEntry("supportsLimitedOuterJoins");
		return traceReturn("supportsLimitedOuterJoins", true);
	}

	public String getSchemaTerm() throws SQLException
	{
		traceEntry("getSchemaTerm");
		// The schema term is a plain lowercase word, as is the procedure term below.
		return traceReturn("getSchemaTerm", "schema");
	}

	public String getProcedureTerm() throws SQLException
	{
		traceEntry("getProcedureTerm");
		return traceReturn("getProcedureTerm", "procedure");
	}

	/**
	 * There are no catalogs: every TABLE_CAT the catalog queries return is null.
	 */
	public String getCatalogTerm() throws SQLException
	{
		traceEntry("getCatalogTerm");
		return traceReturn("getCatalogTerm", "");
	}

	public boolean isCatalogAtStart() throws SQLException
	{
		traceEntry("isCatalogAtStart");
		// With no catalogs, the position and separator of a catalog name carry no meaning, hence
		// false here and an empty separator below.
		return traceReturn("isCatalogAtStart", false);
	}

	public String getCatalogSeparator() throws SQLException
	{
		traceEntry("getCatalogSeparator");
		return traceReturn("getCatalogSeparator", "");
	}

	public boolean supportsSchemasInDataManipulation() throws SQLException
	{
		traceEntry("supportsSchemasInDataManipulation");
		// All five schema usage questions answer true, while the five catalog usage questions
		// further down all answer false.
		return traceReturn("supportsSchemasInDataManipulation", true);
	}

	public boolean supportsSchemasInProcedureCalls() throws SQLException
	{
		traceEntry("supportsSchemasInProcedureCalls");
		return traceReturn("supportsSchemasInProcedureCalls", true);
	}

	public boolean supportsSchemasInTableDefinitions() throws SQLException
	{
		traceEntry("supportsSchemasInTableDefinitions");
		return traceReturn("supportsSchemasInTableDefinitions", true);
	}

	public boolean supportsSchemasInIndexDefinitions() throws SQLException
	{
		traceEntry("supportsSchemasInIndexDefinitions");
		return traceReturn("supportsSchemasInIndexDefinitions", true);
	}

	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
	{
		traceEntry("supportsSchemasInPrivilegeDefinitions");
		return traceReturn("supportsSchemasInPrivilegeDefinitions", true);
	}

	public boolean supportsCatalogsInDataManipulation() throws SQLException
	{
		traceEntry("supportsCatalogsInDataManipulation");
		// Consistent with getCatalogTerm and getCatalogSeparator: a catalog name cannot appear in
		// any statement.
		return traceReturn("supportsCatalogsInDataManipulation", false);
	}

	public boolean supportsCatalogsInProcedureCalls() throws SQLException
	{
		traceEntry("supportsCatalogsInProcedureCalls");
		return traceReturn("supportsCatalogsInProcedureCalls", false);
	}

	public boolean supportsCatalogsInTableDefinitions() throws SQLException
	{
		traceEntry("supportsCatalogsInTableDefinitions");
		return traceReturn("supportsCatalogsInTableDefinitions", false);
	}

	public boolean supportsCatalogsInIndexDefinitions() throws SQLException
	{
		traceEntry("supportsCatalogsInIndexDefinitions");
		return traceReturn("supportsCatalogsInIndexDefinitions", false);
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
	{
		traceEntry("supportsCatalogsInPrivilegeDefinitions");
		return traceReturn("supportsCatalogsInPrivilegeDefinitions", false);
	}

	/**
	 * PrdbStatement.setCursorName keeps no name.
	 */
	public boolean supportsPositionedDelete() throws SQLException
	{
		traceEntry("supportsPositionedDelete");
		return traceReturn("supportsPositionedDelete", false);
	}

	public boolean supportsPositionedUpdate() throws SQLException
	{
		traceEntry("supportsPositionedUpdate");
		// Positioned UPDATE is reported unsupported like positioned DELETE, while SELECT ... FOR
		// UPDATE below is reported supported.
		return traceReturn("supportsPositionedUpdate", false);
	}

	public boolean supportsSelectForUpdate() throws SQLException
	{
		traceEntry("supportsSelectForUpdate");
		return traceReturn("supportsSelectForUpdate", true);
	}

	public boolean supportsStoredProcedures() throws SQLException
	{
		traceEntry("supportsStoredProcedures");
		// CltSection.execCall runs a prepared CALL and returns its OUT parameters, which backs
		// this true.
		return traceReturn("supportsStoredProcedures", true);
	}

	public boolean supportsSubqueriesInComparisons() throws SQLException
	{
		traceEntry("supportsSubqueriesInComparisons");
		return traceReturn("supportsSubqueriesInComparisons", true);
	}

	public boolean supportsSubqueriesInExists() throws SQLException
	{
		traceEntry("supportsSubqueriesInExists");
		return traceReturn("supportsSubqueriesInExists", true);
	}

	public boolean supportsSubqueriesInIns() throws SQLException
	{
		traceEntry("supportsSubqueriesInIns");
		return traceReturn("supportsSubqueriesInIns", true);
	}

	public boolean supportsSubqueriesInQuantifieds() throws SQLException
	{
		traceEntry("supportsSubqueriesInQuantifieds");
		return traceReturn("supportsSubqueriesInQuantifieds", true);
	}

	public boolean supportsCorrelatedSubqueries() throws SQLException
	{
		traceEntry("supportsCorrelatedSubqueries");
		return traceReturn("supportsCorrelatedSubqueries", true);
	}

	public boolean supportsUnion() throws SQLException
	{
		traceEntry("supportsUnion");
		return traceReturn("supportsUnion", true);
	}

	public boolean supportsUnionAll() throws SQLException
	{
		traceEntry("supportsUnionAll");
		return traceReturn("supportsUnionAll", true);
	}

	/**
	 * Cursors stay open across a commit when the connection holds them (HOLD_CURSORS_OVER_COMMIT).
	 */
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException
	{
		traceEntry("supportsOpenCursorsAcrossCommit");
		return traceReturn("supportsOpenCursorsAcrossCommit", true);
	}

	public boolean supportsOpenCursorsAcrossRollback() throws SQLException
	{
		traceEntry("supportsOpenCursorsAcrossRollback");
		// Unlike a commit, a rollback closes open cursors even when holdability is requested.
		return traceReturn("supportsOpenCursorsAcrossRollback", false);
	}

	public boolean supportsOpenStatementsAcrossCommit() throws SQLException
	{
		traceEntry("supportsOpenStatementsAcrossCommit");
		return traceReturn("supportsOpenStatementsAcrossCommit", true);
	}

	public boolean supportsOpenStatementsAcrossRollback() throws SQLException
	{
		traceEntry("supportsOpenStatementsAcrossRollback");
		// Statements stay usable after both commit and rollback; only the cursors behave
		// differently.
		return traceReturn("supportsOpenStatementsAcrossRollback", true);
	}

	/**
	 * 0 means no limit or an unknown one.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException
	{
		traceEntry("getMaxBinaryLiteralLength");
		return traceReturn("getMaxBinaryLiteralLength", 0);
	}

	public int getMaxCharLiteralLength() throws SQLException
	{
		traceEntry("getMaxCharLiteralLength");
		// Every zero-valued getMaxXxx method in this class uses the same zero convention as
		// getMaxBinaryLiteralLength above.
		return traceReturn("getMaxCharLiteralLength", 0);
	}

	/**
	 * The column-name field of the server's column descriptor is CNDA_SQLNC_SIZE bytes long.
	 */
	public int getMaxColumnNameLength() throws SQLException
	{
		traceEntry("getMaxColumnNameLength");
		// The only non-zero length limit here; its value is taken from the CltSQLDA constant so it
		// follows that descriptor's layout.
		return traceReturn("getMaxColumnNameLength", CltSQLDA.CNDA_SQLNC_SIZE);
	}

	public int getMaxColumnsInGroupBy() throws SQLException
	{
		traceEntry("getMaxColumnsInGroupBy");
		return traceReturn("getMaxColumnsInGroupBy", 0);
	}

	public int getMaxColumnsInIndex() throws SQLException
	{
		traceEntry("getMaxColumnsInIndex");
		return traceReturn("getMaxColumnsInIndex", 0);
	}

	public int getMaxColumnsInOrderBy() throws SQLException
	{
		traceEntry("getMaxColumnsInOrderBy");
		return traceReturn("getMaxColumnsInOrderBy", 0);
	}

	public int getMaxColumnsInSelect() throws SQLException
	{
		traceEntry("getMaxColumnsInSelect");
		return traceReturn("getMaxColumnsInSelect", 0);
	}

	public int getMaxColumnsInTable() throws SQLException
	{
		traceEntry("getMaxColumnsInTable");
		return traceReturn("getMaxColumnsInTable", 0);
	}

	public int getMaxConnections() throws SQLException
	{
		traceEntry("getMaxConnections");
		return traceReturn("getMaxConnections", 0);
	}

	public int getMaxCursorNameLength() throws SQLException
	{
		traceEntry("getMaxCursorNameLength");
		return traceReturn("getMaxCursorNameLength", 0);
	}

	public int getMaxIndexLength() throws SQLException
	{
		traceEntry("getMaxIndexLength");
		return traceReturn("getMaxIndexLength", 0);
	}

	public int getMaxSchemaNameLength() throws SQLException
	{
		traceEntry("getMaxSchemaNameLength");
		return traceReturn("getMaxSchemaNameLength", 0);
	}

	public int getMaxProcedureNameLength() throws SQLException
	{
		traceEntry("getMaxProcedureNameLength");
		return traceReturn("getMaxProcedureNameLength", 0);
	}

	public int getMaxCatalogNameLength() throws SQLException
	{
		traceEntry("getMaxCatalogNameLength");
		return traceReturn("getMaxCatalogNameLength", 0);
	}

	public int getMaxRowSize() throws SQLException
	{
		traceEntry("getMaxRowSize");
		// Zero here also makes the doesMaxRowSizeIncludeBlobs answer below of no practical
		// consequence to a caller.
		return traceReturn("getMaxRowSize", 0);
	}

	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
	{
		traceEntry("doesMaxRowSizeIncludeBlobs");
		return traceReturn("doesMaxRowSizeIncludeBlobs", false);
	}

	public int getMaxStatementLength() throws SQLException
	{
		traceEntry("getMaxStatementLength");
		return traceReturn("getMaxStatementLength", 0);
	}

	public int getMaxStatements() throws SQLException
	{
		traceEntry("getMaxStatements");
		return traceReturn("getMaxStatements", 0);
	}

	public int getMaxTableNameLength() throws SQLException
	{
		traceEntry("getMaxTableNameLength");
		return traceReturn("getMaxTableNameLength", 0);
	}

	public int getMaxTablesInSelect() throws SQLException
	{
		traceEntry("getMaxTablesInSelect");
		return traceReturn("getMaxTablesInSelect", 0);
	}

	public int getMaxUserNameLength() throws SQLException
	{
		traceEntry("getMaxUserNameLength");
		return traceReturn("getMaxUserNameLength", 0);
	}

	/**
	 * PrdbConnection.getTransactionIsolation always answers TRANSACTION_REPEATABLE_READ.
	 */
	public int getDefaultTransactionIsolation() throws SQLException
	{
		traceEntry("getDefaultTransactionIsolation");
		return traceReturn("getDefaultTransactionIsolation", Connection.TRANSACTION_REPEATABLE_READ);
	}

	public boolean supportsTransactions() throws SQLException
	{
		traceEntry("supportsTransactions");
		return traceReturn("supportsTransactions", true);
	}

	public boolean supportsTransactionIsolationLevel(int level) throws SQLException
	{
		traceEntry("supportsTransactionIsolationLevel", "level=" + level);
		// Only the level the connection reports matches; for example TRANSACTION_READ_COMMITTED or
		// TRANSACTION_SERIALIZABLE gives false.
		return traceReturn("supportsTransactionIsolationLevel", level == Connection.TRANSACTION_REPEATABLE_READ);
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
	{
		traceEntry("supportsDataDefinitionAndDataManipulationTransactions");
		// Definition and manipulation statements cannot share a transaction, so this is false and
		// the manipulation-only answer below is true.
		return traceReturn("supportsDataDefinitionAndDataManipulationTransactions", false);
	}

	public boolean supportsDataManipulationTransactionsOnly() throws SQLException
	{
		traceEntry("supportsDataManipulationTransactionsOnly");
		return traceReturn("supportsDataManipulationTransactionsOnly", true);
	}

	/**
	 * A definition SQL ends the transaction it runs in (see PDCMMTBFDDL in CltEnv).
	 */
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException
	{
		traceEntry("dataDefinitionCausesTransactionCommit");
		return traceReturn("dataDefinitionCausesTransactionCommit", true);
	}

	public boolean dataDefinitionIgnoredInTransactions() throws SQLException
	{
		traceEntry("dataDefinitionIgnoredInTransactions");
		// A definition statement is not skipped inside a transaction; it commits it, as
		// dataDefinitionCausesTransactionCommit reports.
		return traceReturn("dataDefinitionIgnoredInTransactions", false);
	}

	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
	{
		// The catalog argument is written to the trace but not passed on, since there are no
		// catalogs; the same holds for most result-set methods below.
		traceEntry("getProcedures", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "procedureNamePattern=" + procedureNamePattern);
		// The patterns are passed unchanged, so a null pattern reaches JdbMakeMetaData as null.
		return traceReturn("getProcedures", JdbMakeMetaData.getResultProcedures(m_Con, schemaPattern, procedureNamePattern));
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
	{
		traceEntry("getProcedureColumns", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "procedureNamePattern=" + procedureNamePattern, "columnNamePattern=" + columnNamePattern);
		return traceReturn("getProcedureColumns", JdbMakeMetaData.getResultProcedureColumns(m_Con, schemaPattern, procedureNamePattern, columnNamePattern));
	}

	public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		// Arrays.toString prints a null types array as "null" and an empty one as "[]", so the two
		// cases can be told apart in the trace.
		traceEntry("getTables", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "tableNamePattern=" + tableNamePattern, "types=" + Arrays.toString(types));
		// One of the few calls that passes the catalog on, together with the public trace.
		return traceReturn("getTables", JdbMakeMetaData.getResultTables(m_Con, catalog, schemaPattern, tableNamePattern, types, m_PublicTrace));
	}

	public ResultSet getSchemas() throws SQLException
	{
		traceEntry("getSchemas");
		// The no-argument form; the two-argument overload near the end passes a schema pattern to
		// a different getResultSchemas overload.
		return traceReturn("getSchemas", JdbMakeMetaData.getResultSchemas(m_Con, m_PublicTrace));
	}

	public ResultSet getCatalogs() throws SQLException
	{
		traceEntry("getCatalogs");
		return traceReturn("getCatalogs", JdbMakeMetaData.getResultCatalogs(m_Con));
	}

	public ResultSet getTableTypes() throws SQLException
	{
		traceEntry("getTableTypes");
		return traceReturn("getTableTypes", JdbMakeMetaData.getResultTableTypes(m_Con));
	}

	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		traceEntry("getColumns", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "tableNamePattern=" + tableNamePattern, "columnNamePattern=" + columnNamePattern);
		return traceReturn("getColumns", JdbMakeMetaData.getResultColumns(m_Con, catalog, schemaPattern, tableNamePattern, columnNamePattern));
	}

	public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException
	{
		traceEntry("getColumnPrivileges", "catalog=" + catalog, "schema=" + schema, "table=" + table, "columnNamePattern=" + columnNamePattern);
		// Schema and table are exact names here, not patterns; only the column name is a pattern.
		return traceReturn("getColumnPrivileges", JdbMakeMetaData.getResultColumnPrivileges(m_Con, schema, table, columnNamePattern));
	}

	public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		traceEntry("getTablePrivileges", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "tableNamePattern=" + tableNamePattern);
		return traceReturn("getTablePrivileges", JdbMakeMetaData.getResultTablePrivileges(m_Con, schemaPattern, tableNamePattern));
	}

	public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException
	{
		traceEntry("getBestRowIdentifier", "catalog=" + catalog, "schema=" + schema, "table=" + table, "scope=" + scope, "nullable=" + nullable);
		// The catalog, scope and nullable flag all go through unchanged.
		return traceReturn("getBestRowIdentifier", JdbMakeMetaData.getResultBestRowIdentifier(m_Con, catalog, schema, table, scope, nullable));
	}

	public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException
	{
		traceEntry("getVersionColumns", "catalog=" + catalog, "schema=" + schema, "table=" + table);
		return traceReturn("getVersionColumns", JdbMakeMetaData.getResultVersionColumns(m_Con, schema, table));
	}

	public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException
	{
		traceEntry("getPrimaryKeys", "catalog=" + catalog, "schema=" + schema, "table=" + table);
		// getPrimaryKeys passes the catalog on, while getImportedKeys and getExportedKeys below
		// drop it.
		return traceReturn("getPrimaryKeys", JdbMakeMetaData.getResultPrimaryKeys(m_Con, catalog, schema, table));
	}

	public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException
	{
		traceEntry("getImportedKeys", "catalog=" + catalog, "schema=" + schema, "table=" + table);
		return traceReturn("getImportedKeys", JdbMakeMetaData.getResultImportedKeys(m_Con, schema, table));
	}

	public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException
	{
		traceEntry("getExportedKeys", "catalog=" + catalog, "schema=" + schema, "table=" + table);
		return traceReturn("getExportedKeys", JdbMakeMetaData.getResultExportedKeys(m_Con, schema, table));
	}

	public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
	{
		traceEntry("getCrossReference", "parentCatalog=" + parentCatalog, "parentSchema=" + parentSchema, "parentTable=" + parentTable, "foreignCatalog=" + foreignCatalog, "foreignSchema=" + foreignSchema, "foreignTable=" + foreignTable);
		// Both catalog arguments are traced but dropped; the parent and foreign schema and table
		// names go on in that order.
		return traceReturn("getCrossReference", JdbMakeMetaData.getResultCrossReference(m_Con, parentSchema, parentTable, foreignSchema, foreignTable));
	}

	public ResultSet getTypeInfo() throws SQLException
	{
		traceEntry("getTypeInfo");
		return traceReturn("getTypeInfo", JdbMakeMetaData.getResultTypeInfo(m_Con));
	}

	public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException
	{
		traceEntry("getIndexInfo", "catalog=" + catalog, "schema=" + schema, "table=" + table, "unique=" + unique, "approximate=" + approximate);
		// The unique and approximate flags are passed through as given.
		return traceReturn("getIndexInfo", JdbMakeMetaData.getResultIndexInfo(m_Con, catalog, schema, table, unique, approximate));
	}

	/**
	 * PrdbConnection.createStatement turns TYPE_SCROLL_SENSITIVE into TYPE_SCROLL_INSENSITIVE and
	 * CONCUR_UPDATABLE into CONCUR_READ_ONLY, with a warning.
	 */
	public boolean supportsResultSetType(int type) throws SQLException
	{
		traceEntry("supportsResultSetType", "type=" + type);
		// Only the two types the connection keeps unchanged count; for example
		// TYPE_SCROLL_SENSITIVE gives false even though a statement can still be created with it.
		return traceReturn("supportsResultSetType", type == ResultSet.TYPE_FORWARD_ONLY || type == ResultSet.TYPE_SCROLL_INSENSITIVE);
	}

	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException
	{
		traceEntry("supportsResultSetConcurrency", "type=" + type, "concurrency=" + concurrency);
		// Both parts must pass: for example (TYPE_FORWARD_ONLY, CONCUR_UPDATABLE) and
		// (TYPE_SCROLL_SENSITIVE, CONCUR_READ_ONLY) both give false.
		return traceReturn("supportsResultSetConcurrency", (type == ResultSet.TYPE_FORWARD_ONLY || type == ResultSet.TYPE_SCROLL_INSENSITIVE) && concurrency == ResultSet.CONCUR_READ_ONLY);
	}

	public boolean ownUpdatesAreVisible(int type) throws SQLException
	{
		traceEntry("ownUpdatesAreVisible", "type=" + type);
		// This and the following eight visibility and detection methods answer false for any type
		// value, including types that supportsResultSetType rejects.
		return traceReturn("ownUpdatesAreVisible", false);
	}

	public boolean ownDeletesAreVisible(int type) throws SQLException
	{
		traceEntry("ownDeletesAreVisible", "type=" + type);
		return traceReturn("ownDeletesAreVisible", false);
	}

	public boolean ownInsertsAreVisible(int type) throws SQLException
	{
		traceEntry("ownInsertsAreVisible", "type=" + type);
		return traceReturn("ownInsertsAreVisible", false);
	}

	public boolean othersUpdatesAreVisible(int type) throws SQLException
	{
		traceEntry("othersUpdatesAreVisible", "type=" + type);
		return traceReturn("othersUpdatesAreVisible", false);
	}

	public boolean othersDeletesAreVisible(int type) throws SQLException
	{
		traceEntry("othersDeletesAreVisible", "type=" + type);
		return traceReturn("othersDeletesAreVisible", false);
	}

	public boolean othersInsertsAreVisible(int type) throws SQLException
	{
		traceEntry("othersInsertsAreVisible", "type=" + type);
		return traceReturn("othersInsertsAreVisible", false);
	}

	public boolean updatesAreDetected(int type) throws SQLException
	{
		traceEntry("updatesAreDetected", "type=" + type);
		return traceReturn("updatesAreDetected", false);
	}

	public boolean deletesAreDetected(int type) throws SQLException
	{
		traceEntry("deletesAreDetected", "type=" + type);
		return traceReturn("deletesAreDetected", false);
	}

	public boolean insertsAreDetected(int type) throws SQLException
	{
		traceEntry("insertsAreDetected", "type=" + type);
		return traceReturn("insertsAreDetected", false);
	}

	public boolean supportsBatchUpdates() throws SQLException
	{
		traceEntry("supportsBatchUpdates");
		// CltSection.executeBatch sends all parameter sets of a batch as one array request and
		// returns a count for each row.
		return traceReturn("supportsBatchUpdates", true);
	}

	public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException
	{
		// The int array of type codes is traced through Arrays.toString, so null prints as "null".
		traceEntry("getUDTs", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "typeNamePattern=" + typeNamePattern, "types=" + Arrays.toString(types));
		// The catalog is dropped; schema pattern, type name pattern and types array go on
		// unchanged.
		return traceReturn("getUDTs", JdbMakeMetaData.getResultUDTs(m_Con, schemaPattern, typeNamePattern, types));
	}

	public Connection getConnection() throws SQLException
	{
		traceEntry("getConnection");
		// The same PrdbConnection given to the constructor, returned on every call.
		return traceReturn("getConnection", m_Con);
	}

	/**
	 * PrdbConnection.setSavepoint answers KFPJ20009-E.
	 */
	public boolean supportsSavepoints() throws SQLException
	{
		traceEntry("supportsSavepoints");
		return traceReturn("supportsSavepoints", false);
	}

	public boolean supportsNamedParameters() throws SQLException
	{
		traceEntry("supportsNamedParameters");
		// Reported true; how parameter names are resolved is left to the statement classes.
		return traceReturn("supportsNamedParameters", true);
	}

	public boolean supportsMultipleOpenResults() throws SQLException
	{
		traceEntry("supportsMultipleOpenResults");
		// Opening a further result set of a CALL is not reported as keeping the earlier ones open.
		return traceReturn("supportsMultipleOpenResults", false);
	}

	public boolean supportsGetGeneratedKeys() throws SQLException
	{
		traceEntry("supportsGetGeneratedKeys");
		// Consistent with generatedKeyAlwaysReturned at the end, which also answers false.
		return traceReturn("supportsGetGeneratedKeys", false);
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException
	{
		traceEntry("getSuperTypes", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "typeNamePattern=" + typeNamePattern);
		return traceReturn("getSuperTypes", JdbMakeMetaData.getResultSuperTypes(m_Con, schemaPattern, typeNamePattern));
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		traceEntry("getSuperTables", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "tableNamePattern=" + tableNamePattern);
		return traceReturn("getSuperTables", JdbMakeMetaData.getResultSuperTables(m_Con, schemaPattern, tableNamePattern));
	}

	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException
	{
		traceEntry("getAttributes", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "typeNamePattern=" + typeNamePattern, "attributeNamePattern=" + attributeNamePattern);
		return traceReturn("getAttributes", JdbMakeMetaData.getResultAttributes(m_Con, schemaPattern, typeNamePattern, attributeNamePattern));
	}

	public boolean supportsResultSetHoldability(int holdability) throws SQLException
	{
		traceEntry("supportsResultSetHoldability", "holdability=" + holdability);
		// Both standard holdability values answer true; any other int answers false.
		return traceReturn("supportsResultSetHoldability", holdability == ResultSet.HOLD_CURSORS_OVER_COMMIT || holdability == ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public int getResultSetHoldability() throws SQLException
	{
		traceEntry("getResultSetHoldability");
		// Asked from the connection on each call, so it follows the connection's current
		// holdability, not the value at creation.
		return traceReturn("getResultSetHoldability", m_Con.getHoldability());
	}

	/**
	 * The server version reads "VV-RR", for example "09-65" gives major 9 and minor 65.
	 */
	public int getDatabaseMajorVersion() throws SQLException
	{
		traceEntry("getDatabaseMajorVersion");
		// The first two characters are parsed; Integer.parseInt accepts the leading zero, so "09"
		// gives 9. A shorter string throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException, neither turned into an SQLException here.
		return traceReturn("getDatabaseMajorVersion", Integer.parseInt(m_Con.m_CltCon.getServerVersion().substring(0, 2)));
	}

	public int getDatabaseMinorVersion() throws SQLException
	{
		traceEntry("getDatabaseMinorVersion");
		// Characters 3 and 4 are parsed and the separator at index 2 is skipped without being
		// checked, so only the character positions matter, not what sits between them.
		return traceReturn("getDatabaseMinorVersion", Integer.parseInt(m_Con.m_CltCon.getServerVersion().substring(3, 5)));
	}

	public int getJDBCMajorVersion() throws SQLException
	{
		traceEntry("getJDBCMajorVersion");
		// Both JDBC versions come from JdbProInfo constants, just like the driver versions.
		return traceReturn("getJDBCMajorVersion", JdbProInfo.JDBC_MAJOR_VERSION);
	}

	public int getJDBCMinorVersion() throws SQLException
	{
		traceEntry("getJDBCMinorVersion");
		return traceReturn("getJDBCMinorVersion", JdbProInfo.JDBC_MINOR_VERSION);
	}

	public int getSQLStateType() throws SQLException
	{
		traceEntry("getSQLStateType");
		// SQLSTATE values are reported as following the SQL standard convention, not the X/Open
		// one.
		return traceReturn("getSQLStateType", DatabaseMetaData.sqlStateSQL);
	}

	public boolean locatorsUpdateCopy() throws SQLException
	{
		traceEntry("locatorsUpdateCopy");
		// False: updates made through a LOB locator change the database value itself rather than a
		// copy.
		return traceReturn("locatorsUpdateCopy", false);
	}

	/**
	 * PrdbStatement.setPoolable answers KFPJ20009-E.
	 */
	public boolean supportsStatementPooling() throws SQLException
	{
		traceEntry("supportsStatementPooling");
		return traceReturn("supportsStatementPooling", false);
	}

	public RowIdLifetime getRowIdLifetime() throws SQLException
	{
		traceEntry("getRowIdLifetime");
		// Row IDs are not supported, so no lifetime applies.
		return traceReturn("getRowIdLifetime", RowIdLifetime.ROWID_UNSUPPORTED);
	}

	public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException
	{
		traceEntry("getSchemas", "catalog=" + catalog, "schemaPattern=" + schemaPattern);
		// The pattern overload: the catalog is dropped and the schema pattern is passed with the
		// public trace.
		return traceReturn("getSchemas", JdbMakeMetaData.getResultSchemas(m_Con, schemaPattern, m_PublicTrace));
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
	{
		traceEntry("supportsStoredFunctionsUsingCallSyntax");
		return traceReturn("supportsStoredFunctionsUsingCallSyntax", false);
	}

	public boolean autoCommitFailureClosesAllResultSets() throws SQLException
	{
		traceEntry("autoCommitFailureClosesAllResultSets");
		return traceReturn("autoCommitFailureClosesAllResultSets", false);
	}

	public ResultSet getClientInfoProperties() throws SQLException
	{
		traceEntry("getClientInfoProperties");
		// Needs no arguments besides the connection; the result set comes entirely from
		// JdbMakeMetaData.
		return traceReturn("getClientInfoProperties", JdbMakeMetaData.getResultClientInfo(m_Con));
	}

	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
	{
		traceEntry("getFunctions", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "functionNamePattern=" + functionNamePattern);
		return traceReturn("getFunctions", JdbMakeMetaData.getResultFunctions(m_Con, schemaPattern, functionNamePattern));
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
	{
		traceEntry("getFunctionColumns", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "functionNamePattern=" + functionNamePattern, "columnNamePattern=" + columnNamePattern);
		// Same shape as getProcedureColumns: the catalog is dropped and the three patterns go on
		// in order.
		return traceReturn("getFunctionColumns", JdbMakeMetaData.getResultFunctionColumns(m_Con, schemaPattern, functionNamePattern, columnNamePattern));
	}

	public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		// Arguments are traced before the refusal so the trace shows what was asked.
		traceEntry("getPseudoColumns", "catalog=" + catalog, "schemaPattern=" + schemaPattern, "tableNamePattern=" + tableNamePattern, "columnNamePattern=" + columnNamePattern);

		String msg = "KFPJ20009-E Not support method,method=DatabaseMetaData.getPseudoColumns(String, String, String, String)[PrdbDatabaseMetaData.getPseudoColumns]";
		// The trace is flushed before the throw, so the entry record just written is not lost.
		m_PublicTrace.traceOutPut();
		// SQLSTATE R2400 with code -1020009, the same pair used for the KFPJ20009-E refusals
		// mentioned in this class.
		throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
	}

	public boolean generatedKeyAlwaysReturned() throws SQLException
	{
		traceEntry("generatedKeyAlwaysReturned");
		// False, matching supportsGetGeneratedKeys above.
		return traceReturn("generatedKeyAlwaysReturned", false);
	}

	public <T> T unwrap( Class<T> iface ) throws SQLException {
		// Unlike the other methods, unwrap and isWrapperFor write only the method trace, never the
		// JDBC IF entry or return record.
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDatabaseMetaData.unwrap]");
		// The cast to T holds because isWrapperFor has just confirmed that this object is an
		// instance of iface; for example unwrap(DatabaseMetaData.class) returns this, while
		// unwrap(Connection.class) reaches the error below.
		if ( isWrapperFor(iface) ) {
			return (T)this;
		}
		// A null iface is named "null" in the message; since isWrapperFor(null) is false, a null
		// argument always ends up here.
		String WkErrorMessage = "KFPJ20022-E Unable to get unwrapped object,class="
			+ (( iface != null ) ? iface.getName() : "null")
				+ "[PrdbDatabaseMetaData.unwrap]";
		// The trace is flushed before the exception, as in getPseudoColumns.
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020022);
	}

	public boolean isWrapperFor( Class<?> iface ) throws SQLException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbDatabaseMetaData.isWrapperFor]");
		// A null iface short-circuits to false; otherwise any class or interface this object
		// implements answers true, such as DatabaseMetaData, java.sql.Wrapper or Object.
		return ( iface != null ) && iface.isInstance(this);
	}
}

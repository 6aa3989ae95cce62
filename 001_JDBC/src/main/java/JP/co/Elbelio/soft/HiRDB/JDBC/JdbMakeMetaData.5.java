package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;

//
// a class for making ResultSet objects from the MASTER dictionary tables.
//
class JdbMakeMetaData {

	/**
	 * Builds the column list from MASTER.SQL_COLUMNS, excluding the HiRDB schema. DATA_TYPE values
	 * are java.sql.Types constants, and codes not listed map to OTHER (1111). NULLABLE is 1 only
	 * for 'YES' and 0 otherwise.
	 */
	static ResultSet getResultColumns(PrdbConnection connection,
			String string1, String string2, String string3, String string4) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultColumns]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;
		
		// A null pattern becomes "%", so the LIKE matches any name.
		if(string2 == null) string2 = "%";
		if(string3 == null) string3 = "%";
		if(string4 == null) string4 = "%";

		// The flag is cleared in finally so that a failing prepare never leaves it set on the
		// connection. The same pattern wraps every internal call in this class.
		connection.m_InnerCall2 = true;
		try {
			// DATA_LENGTH_CODE packs DECIMAL as precision*256+scale. For example, precision 10 and
			// scale 2 is stored as 2562, which gives COLUMN_SIZE 10, DECIMAL_DIGITS 2 and
			// CHAR_OCTET_LENGTH 10/2+1 = 6. A TIMESTAMP code of 7 gives size 19 and 0 fractional
			// digits; a code of 9 gives 4 digits and size 19+5 = 24. ORDER BY 2,3,17 uses
			// select-list positions (TABLE_SCHEM, TABLE_NAME, ORDINAL_POSITION), so adding or
			// moving a column shifts them.
			prdbstatement = (PrdbPreparedStatement) connection.prepareStatement(
					"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
					"TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
					"TABLE_NAME AS \"TABLE_NAME\"," +
					"COLUMN_NAME AS \"COLUMN_NAME\"," +
					"CASE DATA_TYPE_CODE/2 " +
						"WHEN 56 THEN 91 " +
						"WHEN 60 THEN 92 " +
						"WHEN 73 THEN -4 " +
						"WHEN 80 THEN 12 " +
						"WHEN 82 THEN 1 " +
						"WHEN 88 THEN 12 " +
						"WHEN 90 THEN 1 " +
						"WHEN 96 THEN 12 " +
						"WHEN 98 THEN 1 " +
						"WHEN 112 THEN 6 " +
						"WHEN 113 THEN 7 " +
						"WHEN 114 THEN 3 " +
						"WHEN 120 THEN 4 " +
						"WHEN 122 THEN 5 " +
						"WHEN 62 THEN 93 " +
						"WHEN 72 THEN -4 " +
						"ELSE 1111 " +
						"END AS \"DATA_TYPE\"," +
					"CASE DATA_TYPE_CODE/2 " +
					  "WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
					  "ELSE DATA_TYPE " +
					  "END AS \"TYPE_NAME\"," +
					"CASE DATA_TYPE_CODE/2 " + // columns size
						"WHEN 56 THEN 10 " + // DATE
						"WHEN 60 THEN 8 " + // TIME
						"WHEN 73 THEN CAST(LOB_LENGTH AS INTEGER) " + // BINARY
						"WHEN 114 THEN CAST(DATA_LENGTH_CODE/256 AS INTEGER) " + // DECIMAL
						"WHEN 62 THEN 19+(CASE DATA_LENGTH_CODE WHEN 7 THEN 0 ELSE (DATA_LENGTH_CODE-7)*2+1 END) " + // TIMESTAMP
						"WHEN 72 THEN CAST(LOB_LENGTH AS INTEGER) " + // BLOB
						"ELSE CAST(DATA_LENGTH_CODE AS INTEGER) " +
						"END AS \"COLUMN_SIZE\"," +
					"CAST(NULL AS INTEGER) AS \"BUFFER_LENGTH\"," +
					"CASE DATA_TYPE_CODE/2 " +
						"WHEN 114 THEN CAST(DATA_LENGTH_CODE-(DATA_LENGTH_CODE/256)*256 AS INTEGER) " + // DECIMAL
						"WHEN 62 THEN (DATA_LENGTH_CODE-7)*2 " + // TIMESTAMP
						"ELSE 0 " +
						"END AS \"DECIMAL_DIGITS\"," +
					"CASE DATA_TYPE_CODE/2 " +
						"WHEN 112 THEN 2 " +
						"WHEN 113 THEN 2 " +
						"WHEN 114 THEN 10 " + // DECIMAL
						"WHEN 120 THEN 10 " +
						"WHEN 122 THEN 10 " +
						"ELSE 0 " +
						"END AS \"NUM_PREC_RADIX\"," +
					"CASE IS_NULLABLE " +
						"WHEN 'YES' THEN 1 " +
						"ELSE 0 " + // NO
						"END AS \"NULLABLE\"," +
					"COLUMN_COMMENT AS \"REMARKS\"," +
					"DEFAULT_VALUE AS \"COLUMN_DEF\"," +
					"CAST(NULL AS INTEGER) AS \"SQL_DATA_TYPE\"," +
					"CAST(NULL AS INTEGER) AS \"SQL_DATETIME_SUB\"," +
					"CASE DATA_TYPE_CODE/2 " +
					    "WHEN 73 THEN CAST(LOB_LENGTH AS INTEGER) " + // BINARY
						"WHEN 88 THEN DATA_LENGTH_CODE*2 " + // NVARCHAR
						"WHEN 90 THEN DATA_LENGTH_CODE*2 " + // NCHAR
						"WHEN 114 THEN CAST((DATA_LENGTH_CODE/256)/2+1 AS INTEGER) " + // DECIMAL
						"WHEN 72 THEN CAST(LOB_LENGTH AS INTEGER) " + // BLOB
						"ELSE DATA_LENGTH_CODE " +
						"END AS \"CHAR_OCTET_LENGTH\"," +
					"COLUMN_ID AS \"ORDINAL_POSITION\"," +
					"IS_NULLABLE AS \"IS_NULLABLE\"," +
					"CAST(NULL AS CHAR(1)) AS \"SCOPE_CATLOG\"," +
					"CAST(NULL AS CHAR(1)) AS \"SCOPE_SCHEMA\"," +
					"CAST(NULL AS CHAR(1)) AS \"SCOPE_TABLE\"," +
					"CAST(NULL AS SMALLINT) AS \"SOURCE_DATA_TYPE\"," +
					"CAST('NO' AS CHAR(2)) AS \"IS_AUTOINCREMENT\" " +
					"FROM MASTER.SQL_COLUMNS " +
					"WHERE TABLE_SCHEMA<>'HiRDB' AND TABLE_SCHEMA LIKE ? ESCAPE '\\' AND TABLE_NAME LIKE ? ESCAPE '\\' AND COLUMN_NAME LIKE ? ESCAPE '\\' " +
					"ORDER BY 2 ASC,3 ASC,17 ASC");
		} finally {
			connection.m_InnerCall2 = false;
		}

		prdbstatement.setRequestCode((short)6);
		prdbstatement.setString(1, string2);
		prdbstatement.setString(2, string3);
		prdbstatement.setString(3, string4);
		prdbstatement.m_InnerCall2 = true;
		try {
			resultSet = (PrdbResultSet)prdbstatement.executeQuery();
		} finally {
			prdbstatement.m_InnerCall2 = false;
		}
		// The mark is set on the result set and on both of its inner objects.
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}
	
	static ResultSet getResultIndexInfo(PrdbConnection connection,
			String string1, String string2, String string3, boolean flag, boolean flag1) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultIndexInfo]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;
		
		if(string2 == null) string2 = "%";
		if(string3 == null) string3 = "%";

		connection.m_InnerCall2 = true;
		try {
			// TYPE is 1 for a cluster key and 3 otherwise. ASC_OR_DESC is null for anything other
			// than A or D. Rows sort by NON_UNIQUE, TYPE, INDEX_NAME and ORDINAL_POSITION.
			prdbstatement = (PrdbPreparedStatement) connection.prepareStatement(
				"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
				"X.TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
				"X.TABLE_NAME," +
				"X.UNIQUE_TYPE AS \"NON_UNIQUE\"," +
				"CAST(NULL AS CHAR(1)) AS \"INDEX_QUALIFIER\"," +
				"X.INDEX_NAME," +
				"CASE X.CLUSTER_KEY WHEN 'Y' THEN CAST(1 AS SMALLINT) ELSE CAST(3 AS SMALLINT) END  " +
					"AS \"TYPE\"," +
				"CAST(Y.INDEX_ORDER AS SMALLINT) AS \"ORDINAL_POSITION\"," +
				"Y.COLUMN_NAME," +
				"CASE Y.ASC_DESC " +
					"WHEN 'A' THEN 'A' " +
					"WHEN 'D' THEN 'D' " +
					"ELSE CAST(NULL AS CHAR(1)) " +
					"END  AS \"ASC_OR_DESC\"," +
				"CAST(NULL AS INTEGER) AS \"CARDINALITY\"," +
				"CAST(NULL AS INTEGER) AS \"PAGES\"," +
				"CAST(NULL AS CHAR(1)) AS \"FILTER_CONDITION\" " +
				"FROM MASTER.SQL_INDEXES X,MASTER.SQL_INDEX_COLINF Y " +
				"WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA AND X.TABLE_NAME=Y.TABLE_NAME AND " +
				"X.INDEX_NAME=Y.INDEX_NAME AND " +
				"X.TABLE_SCHEMA<>'HiRDB' AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' AND X.TABLE_NAME LIKE ? ESCAPE '\\' AND X.UNIQUE_TYPE LIKE ? " +
				"ORDER BY 4 ASC,7 ASC,6 ASC,8 ASC");
		} finally {
			connection.m_InnerCall2 = false;
		}

		prdbstatement.setRequestCode((short)10);
		prdbstatement.setString(1, string2);
		prdbstatement.setString(2, string3);
		// A true flag restricts rows to UNIQUE_TYPE 'U'; otherwise "%" keeps every index.
		if(flag)
			prdbstatement.setString(3, "U");
		else
			prdbstatement.setString(3, "%");
		prdbstatement.m_InnerCall2 = true;
		try {
			resultSet = (PrdbResultSet)prdbstatement.executeQuery();
		} finally {
			prdbstatement.m_InnerCall2 = false;
		}
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}
	
	static ResultSet getResultPrimaryKeys(PrdbConnection connection,
			String string1, String string2, String string3) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultPrimaryKeys]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;

		if(string2 == null) string2 = "%";
		if(string3 == null) string3 = "%";

		connection.m_InnerCall2 = true;
		try {
			// Only indexes marked PRIMARY_KEY='Y' are used, joined to their columns by INDEX_ID.
			// Rows sort by COLUMN_NAME.
			prdbstatement = (PrdbPreparedStatement) connection.prepareStatement(
				"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
				"X.TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
				"X.TABLE_NAME," +
				"Y.COLUMN_NAME," +
				"CAST(Y.INDEX_ORDER AS SMALLINT) AS \"KEY_SEQ\"," +
				"X.INDEX_NAME AS \"PK_NAME\" " +
				"FROM MASTER.SQL_INDEXES X,MASTER.SQL_INDEX_COLINF Y " +
				"WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA AND X.TABLE_NAME=Y.TABLE_NAME AND " +
				"X.INDEX_ID=Y.INDEX_ID AND X.PRIMARY_KEY='Y' AND " +
				"X.TABLE_SCHEMA<>'HiRDB' AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' AND X.TABLE_NAME LIKE ? ESCAPE '\\' " +
				"ORDER BY 4 ASC");
		} finally {
			connection.m_InnerCall2 = false;
		}
		prdbstatement.setString(1, string2);
		prdbstatement.setString(2, string3);
		prdbstatement.m_InnerCall2 = true;
		try {
			resultSet = (PrdbResultSet)prdbstatement.executeQuery();
		} finally {
			prdbstatement.m_InnerCall2 = false;
		}
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}
	
	static ResultSet getResultSchemas(PrdbConnection connection, JdbTrace jdbtrace) throws SQLException {
		ResultSet resultset = null;
		CltSQLAnalyzer cltsqlanalyzer = null;
		PrdbStatement prdbstatement = null;
		PrdbResultSet resultSet = null;
		StringBuffer stringbuffer = null;
		CltConnect cltconnect = connection.m_CltCon;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultSchemas]");

		connection.m_InnerCall2 = true;
		try {
			prdbstatement = (PrdbStatement)connection.createStatement();
		} finally {
			connection.m_InnerCall2 = false;
		}
		prdbstatement.m_InnerCall2 = true;
		try {
			// UNION merges the schemas of users holding schema privilege 'S' with MASTER, removes
			// duplicates and sorts by name.
			resultSet = (PrdbResultSet)prdbstatement.executeQuery(
					"SELECT DISTINCT USER_ID AS \"TABLE_SCHEM\", CAST(NULL AS CHAR(1)) AS \"TABLE_CATALOG\" " +
					" FROM \"HiRDB\".SQL_USERS WHERE SCHEMA_PRIVILEGE = 'S' " +
					" UNION " +
					"SELECT DISTINCT TABLE_SCHEMA AS \"TABLE_SCHEM\", CAST(NULL AS CHAR(1)) AS \"TABLE_CATALOG\" " +
					" FROM MASTER.SQL_TABLES WHERE TABLE_SCHEMA = 'MASTER' " +
					" ORDER BY 1 ASC");
		} finally {
			prdbstatement.m_InnerCall2 = false;
		}
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}
	
	/**
	 * Builds the table list from MASTER.SQL_TABLES and MASTER.SQL_ALIASES. "TABLE" and "BASE
	 * TABLE" both select base tables, which are reported as TABLE.
	 */
	static ResultSet getResultTables(PrdbConnection connection,
			String string1, String string2, String string3, String astring[], JdbTrace jdbtrace) throws SQLException {
		ResultSet resultset = null;
		PrdbPreparedStatement prdbpreparedstatement = null;
		PrdbResultSet resultSet = null;
		boolean flag = false;
		boolean flag1 = false;
		StringBuffer stringbuffer = new StringBuffer();
		StringBuffer stringbuffer1 = new StringBuffer();
		boolean flag2 = false;
		int i = 1;
		boolean flag3 = false;
		boolean flag4 = false;
		boolean flag5 = false;
		boolean flag6 = false;
		boolean flag7 = false;
		boolean flag8 = false;
		boolean flag9 = false;
		boolean flag10 = false;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultTables]");

		// A null type array selects every known type.
		if(astring == null) {
			flag3 = true;
			flag4 = true;
			flag5 = true;
			flag6 = true;
			flag7 = true;
			flag8 = true;
			flag9 = true;
		} else {
			// index of the first unknown table type, for the error message
			int invalidIndex = -1;
			for(int j = 0; j < astring.length; j++)
				if(astring[j] == null) {
					// Only the first invalid entry's index is kept for the message; later ones are
					// ignored.
					if(!flag)
						invalidIndex = j;
					flag = true;
				} else {
					if(astring[j].equals("BASE TABLE") || astring[j].equals("TABLE")) {
						flag3 = true;
						continue;
					}
					// "VIEW" selects rows of both VIEW and READ ONLY VIEW.
					if(astring[j].equals("VIEW")) {
						flag4 = true;
						flag5 = true;
						continue;
					}
					// This also sets flag10, which picks the query that reports these views under
					// their own type name. When only "VIEW" is requested, they are still included
					// but relabelled VIEW.
					if(astring[j].equals("READ ONLY VIEW")) {
						flag5 = true;
						flag10 = true;
						continue;
					}
					if(astring[j].equals("FOREIGN TABLE")) {
						flag8 = true;
						continue;
					}
					if(astring[j].equals("SYSTEM TABLE")) {
						flag6 = true;
						continue;
					}
					if(astring[j].equals("ALIAS")) {
						flag7 = true;
						continue;
					}
					if(astring[j].equals("GLOBAL TEMPORARY")) {
						flag9 = true;
						continue;
					}
					if(!flag)
						invalidIndex = j;
					flag = true;
				}

			// With m_gettbls_noexcep set, unknown or null entries are skipped. If nothing valid
			// remains, including for an empty array, request code 28 is sent with no SQL text. Its
			// result is returned with only the outer m_MadeMetaData flag set.
			if(connection.m_gettbls_noexcep) {
				if(!flag3 && !flag4 && !flag5 && !flag6 && !flag7 && !flag8 && !flag9) {
					PrdbStatement prdbstatement;
					connection.m_InnerCall2 = true;
					try {
						prdbstatement = (PrdbStatement) connection.createStatement();
					} finally {
						connection.m_InnerCall2 = false;
					}
					prdbstatement.setRequestCode((short)28);
					prdbstatement.m_InnerCall2 = true;
					try {
						resultSet = (PrdbResultSet) prdbstatement.executeQuery(null);
					} finally {
						prdbstatement.m_InnerCall2 = false;
					}
					resultSet.m_MadeMetaData = true;
					return resultSet;
				}
			} else {
				// Otherwise the first unknown or null entry aborts the call with KFPJ01017-E,
				// SQLState R2400 and vendor code -1001017, naming its index and value.
				if(flag) {
					String s = JdbMakeMsg.getMsg("KFPJ01017-E Invalid table type,index={0},table type={1}", new Object[] {
							new Integer(invalidIndex), astring[invalidIndex]
							}
							, "[JdbMakeMetaData.getResultTables]");
					jdbtrace.traceOutPut();
					throw JdbMakeException.generateSQLException(s, "R2400", -1001017);
				}
			}
		}
		
		if(string2 == null) {
			string2 = "%";
		}
		if(string3 == null) {
			string3 = "%";
		}
			
		// stringbuffer1 builds the TABLE_TYPE IN list, and flag2 records that a comma is needed
		// before the next value. With TABLE and VIEW requested, it reads 'BASE TABLE','VIEW','READ
		// ONLY VIEW').
		if(flag3) {
			stringbuffer1.append("'");
			stringbuffer1.append("BASE TABLE");
			stringbuffer1.append("'");
			flag2 = true;
		}
			
		if(flag4) {
			if(flag2)
				stringbuffer1.append(",");
			stringbuffer1.append("'");
			stringbuffer1.append("VIEW");
			stringbuffer1.append("'");
			flag2 = true;
		}
		
		if(flag5) {
			if(flag2)
				stringbuffer1.append(",");
			stringbuffer1.append("'");
			stringbuffer1.append("READ ONLY VIEW");
			stringbuffer1.append("'");
			flag2 = true;
		}
			
		if(flag8) {
			if(flag2)
				stringbuffer1.append(",");
			stringbuffer1.append("'");
			stringbuffer1.append("FOREIGN TABLE");
			stringbuffer1.append("'");
			flag2 = true;
		}
			
		// GLOBAL TEMPORARY is the last possible value, so flag2 need not be set after it.
		if(flag9) {
			if(flag2)
				stringbuffer1.append(",");
			stringbuffer1.append("'");
			stringbuffer1.append("GLOBAL TEMPORARY");
			stringbuffer1.append("'");
		}
			
		stringbuffer1.append(")");
		
		if(flag3 || flag4 || flag5 || flag8 || flag9) {
			if(flag10) {
				stringbuffer.append(
						"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
						"TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
						"TABLE_NAME," +
						"CASE WHEN TABLE_TYPE = 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END AS \"TABLE_TYPE\"," +
						"TABLE_COMMENT AS \"REMARKS\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\"," +
						"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\"," +
						"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" " +
						"FROM MASTER.SQL_TABLES " +
						"WHERE TABLE_SCHEMA NOT IN ('HiRDB','MASTER') AND TABLE_SCHEMA LIKE ? ESCAPE '\\' AND TABLE_NAME LIKE ? ESCAPE '\\' AND TABLE_TYPE IN (");
			} else {
				stringbuffer.append(
						"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
						"TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
						"TABLE_NAME," +
						"CASE WHEN TABLE_TYPE = 'BASE TABLE' THEN 'TABLE' WHEN TABLE_TYPE = 'READ ONLY VIEW' THEN 'VIEW' ELSE TABLE_TYPE END AS \"TABLE_TYPE\"," +
						"TABLE_COMMENT AS \"REMARKS\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\"," +
						"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\"," +
						"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\"," +
						"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" " +
						"FROM MASTER.SQL_TABLES " +
						"WHERE TABLE_SCHEMA NOT IN ('HiRDB','MASTER') AND TABLE_SCHEMA LIKE ? ESCAPE '\\' AND TABLE_NAME LIKE ? ESCAPE '\\' AND TABLE_TYPE IN (");
			}
			stringbuffer.append(stringbuffer1.toString());
			flag1 = true;                                                                       
		}
		
		// Each later branch is joined with UNION, which also drops duplicate rows. flag1 records
		// that an earlier branch exists.
		if(flag6) {
			if(flag1)
				stringbuffer.append(" UNION ");
			stringbuffer.append(
					"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
					"TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
					"TABLE_NAME," +
					"'SYSTEM TABLE' AS \"TABLE_TYPE\"," +
					"TABLE_COMMENT AS \"REMARKS\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\"," +
					"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\"," +
					"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" " +
					"FROM MASTER.SQL_TABLES " +
					"WHERE TABLE_SCHEMA='MASTER' AND TABLE_SCHEMA LIKE ? ESCAPE '\\' AND TABLE_NAME LIKE ? ESCAPE '\\'");
			flag1 = true;                                                                         
		}
		
		if(flag7) {
			if(flag1)
				stringbuffer.append(" UNION ");
			stringbuffer.append(
					"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
					"ALIAS_SCHEMA AS \"TABLE_SCHEM\"," +
					"ALIAS_NAME AS \"TABLE_NAME\"," +
					"'ALIAS' AS \"TABLE_TYPE\"," +
					"CAST(NULL AS CHAR(1)) AS \"REMARKS\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\"," +
					"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\"," +
					"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\"," +
					"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" " +
					"FROM MASTER.SQL_ALIASES " +
					"WHERE ALIAS_SCHEMA NOT IN ('HiRDB','MASTER') AND ALIAS_TYPE='T' AND ALIAS_SCHEMA LIKE ? ESCAPE '\\' AND ALIAS_NAME LIKE ? ESCAPE '\\'");
		}
		
		// Sorts by TABLE_TYPE, TABLE_SCHEM and TABLE_NAME, which every branch places at positions
		// 4, 2 and 3.
		stringbuffer.append(" ORDER BY 4 ASC,2 ASC,3 ASC");

		connection.m_InnerCall2 = true;
		try {
			prdbpreparedstatement = (PrdbPreparedStatement) connection.prepareStatement(stringbuffer.toString());
		} finally {
			connection.m_InnerCall2 = false;
		}
		// Each SELECT branch carries two placeholders, schema pattern then table pattern. Bindings
		// must therefore follow the order the branches were appended: table types, then SYSTEM
		// TABLE, then ALIAS. With TABLE, SYSTEM TABLE and ALIAS requested, the parameters are 1-2,
		// 3-4 and 5-6.
		prdbpreparedstatement.setRequestCode((short)18);
		if(flag3 || flag4 || flag5 || flag8 || flag9) {
			prdbpreparedstatement.setString(i, string2);
			i++;                                          
			prdbpreparedstatement.setString(i, string3);
			i++;                                             
		}
		if(flag6) {
			prdbpreparedstatement.setString(i, string2);
			i++;                                          
			prdbpreparedstatement.setString(i, string3);
			i++;                                             
		}
		if(flag7) {
			prdbpreparedstatement.setString(i, string2);
			i++;                                          
			prdbpreparedstatement.setString(i, string3);
			i++;                                             
		}
		prdbpreparedstatement.m_InnerCall2 = true;
		try {
			resultSet = (PrdbResultSet)prdbpreparedstatement.executeQuery();
		} finally {
			prdbpreparedstatement.m_InnerCall2 = false;
		}
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}

}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;

class JdbMakeMetaData
{
	static final String GETFUNCTIONCOLUMNS_SQL_NO_COLUMN_PATTERN =
		// 仮引数情報
		"SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\"," +
			"X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\"," +
			"X.ROUTINE_NAME AS \"FUNCTION_NAME\"," +
			"X.PARAMETER_NAME AS \"COLUMN_NAME\"," +
			"CAST(CASE X.PARAMETER_MODE " +
					"WHEN 'IN' THEN 1 " +
					"ELSE 0 " +
					"END AS SMALLINT) AS \"COLUMN_TYPE\"," +
			"CASE DATA_TYPE_CODE/2 " +
					"WHEN 56 THEN 91 " +
					"WHEN 60 THEN 92\t" +
					"WHEN 62 THEN 93\t" +
					"WHEN 72 THEN -4\t" +
					"WHEN 73 THEN -4\t" +
					"WHEN 76 THEN 2005 " +
					"WHEN 80 THEN 12 " +
					"WHEN 82 THEN 1\t" +
					"WHEN 88 THEN 12 " +
					"WHEN 90 THEN 1 " +
					"WHEN 96 THEN 12 " +
					"WHEN 98 THEN 1\t" +
					"WHEN 112 THEN 6 " +
					"WHEN 113 THEN 7 " +
					"WHEN 114 THEN 3 " +
					"WHEN 120 THEN 4 " +
					"WHEN 122 THEN 5 " +
					"ELSE 1111 " +
					"END AS \"DATA_TYPE\"," +
			"CASE X.DATA_TYPE_CODE/2 " +
					"WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
					"ELSE X.DATA_TYPE " +
					"END AS \"TYPE_NAME\"," +
			"CASE X.DATA_TYPE_CODE/2 " +
					"WHEN 114 THEN X.DATA_LENGTH_CODE/256  " +
					"WHEN 120 THEN 10 " +
					"WHEN 122 THEN 5 " +
					"WHEN 112 THEN 15 " +
					"WHEN 113 THEN 7 " +
					"WHEN 80  THEN X.DATA_LENGTH_CODE " +
					"WHEN 82  THEN X.DATA_LENGTH_CODE " +
					"WHEN 88  THEN X.DATA_LENGTH_CODE " +
					"WHEN 90  THEN X.DATA_LENGTH_CODE " +
					"WHEN 96  THEN X.DATA_LENGTH_CODE " +
					"WHEN 98  THEN X.DATA_LENGTH_CODE " +
					"WHEN 56  THEN 10 " +
					"WHEN 60  THEN 8 " +
					"WHEN 62  THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  (X.DATA_LENGTH_CODE-7)*2 END) " +
					"WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +
					"WHEN 73 THEN CASE LOB_LENGTH_TYPE   " +
					"WHEN 'G' THEN     " +
					"CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     " +
					"ELSE 1073741824 END   " +
					"WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)   " +
					"WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)   " +
					"ELSE CAST(X.LOB_LENGTH AS INTEGER)   " +
					"END " +
					"WHEN 50 THEN 8 " +
					"WHEN 55 THEN 6 " +
					"ELSE CAST(0 AS INTEGER) " +
					"END " +
					"AS \"PRECISION\"," +
			"CASE DATA_TYPE_CODE/2 " +
					"WHEN 56 THEN 10 " +
					"WHEN 60 THEN 8 " +
					"WHEN 73 THEN " +
					"   CASE X.LOB_LENGTH_TYPE " +
					"     WHEN 'G' THEN " +
					"       CASE CAST(X.LOB_LENGTH AS INTEGER) " +
					"          WHEN 2 THEN 2147483647 " +
					"         ELSE 1073741824 END " +
					"     WHEN 'M' THEN " +
					"       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
					"     WHEN 'K' THEN " +
					"       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
					"     ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
					"  END " +
					"WHEN 114 THEN " +
					"  CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0 " +
					"     THEN X.DATA_LENGTH_CODE/256 + 1 " +
					"     ELSE X.DATA_LENGTH_CODE/256 + 2 " +
					"  END " +
					"WHEN 120 THEN 4 " +
					"WHEN 122 THEN 2 " +
					"WHEN 62 THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END) " +
					"WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +
					"WHEN 80 THEN X.DATA_LENGTH_CODE " +
					"WHEN 82 THEN X.DATA_LENGTH_CODE " +
					"WHEN 88 THEN X.DATA_LENGTH_CODE*2 " +
					"WHEN 90 THEN X.DATA_LENGTH_CODE*2 " +
					"WHEN 96 THEN X.DATA_LENGTH_CODE " +
					"WHEN 98 THEN X.DATA_LENGTH_CODE " +
					"WHEN 50 THEN X.DATA_LENGTH_CODE/256 " +
					"WHEN 55 THEN X.DATA_LENGTH_CODE/256 " +
					"ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER)  " +
					"END " +
					"AS \"LENGTH\"," +
			"CAST(CASE X.DATA_TYPE_CODE/2 " +
					"WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  " +
					"WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 " +
					"ELSE 0 END AS SMALLINT) " +
					"AS \"SCALE\"," +
			"CAST(CASE DATA_TYPE_CODE/2 " +
					"WHEN 112 THEN 2 " +
					"WHEN 113 THEN 2 " +
					"WHEN 114 THEN 10 " +
					"WHEN 120 THEN 10 " +
					"WHEN 122 THEN 10 " +
					"ELSE 0 END AS SMALLINT) " +
					"AS \"RADIX\"," +
			"CAST(1 AS SMALLINT) AS \"NULLABLE\"," +
			"CAST(NULL AS VARCHAR(255)) AS \"REMARKS\"," +
			"CASE X.DATA_TYPE_CODE/2  " +
					"WHEN 80 THEN X.DATA_LENGTH_CODE  " +
					"WHEN 82 THEN X.DATA_LENGTH_CODE  " +
					"WHEN 88 THEN X.DATA_LENGTH_CODE*2  " +
					"WHEN 90 THEN X.DATA_LENGTH_CODE*2  " +
					"WHEN 96 THEN X.DATA_LENGTH_CODE  " +
					"WHEN 98 THEN X.DATA_LENGTH_CODE  " +
					"WHEN 98 THEN X.DATA_LENGTH_CODE  " +
					"WHEN 73 THEN " +
					"   CASE LOB_LENGTH_TYPE " +
					"     WHEN 'G' THEN " +
					"     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
					"     ELSE 1073741824 END " +
					"     WHEN 'M' THEN " +
					"       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
					"     WHEN 'K' THEN " +
					"       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
					"     ELSE CAST(X.LOB_LENGTH AS INTEGER) END  " +
					 "WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +
					"ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +
			"X.PARAMETER_NO AS \"ORDINAL_POSITION\", " +
			"CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +
			"X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" " +
			"FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y " +
			"WHERE X.ROUTINE_SCHEMA <>'HiRDB'  " +
			"AND X.ROUTINE_SCHEMA <> 'MASTER'   " +
			"AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA  " +
			"AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME  " +
			"AND Y.ROUTINE_TYPE='F'  " +
			"AND Y.FUNCTION_TYPE = ' '   " +
			"AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  " +
			"AND X.ROUTINE_NAME LIKE ? ESCAPE '\\'  " +
			"AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' " +
			// SQL UNION句

			"UNION ALL " +

			// 戻り値情報
			"SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\", " +
				"ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\", " +
				"ROUTINE_NAME AS \"FUNCTION_NAME\", " +
				"CAST(NULL AS VARCHAR(30)) AS \"COLUMN_NAME\", " +
				"CAST(4 AS SMALLINT) AS \"COLUMN_TYPE\"," +
				"CASE RETURN_DATA_TYPE_CODE/2 " +
					"WHEN 56 THEN 91 " +
					  "WHEN 60 THEN 92\t" +
					  "WHEN 62 THEN 93\t" +
					  "WHEN 72 THEN -4\t" +
					  "WHEN 73 THEN -4\t" +
					  "WHEN 76 THEN 2005 " +
					  "WHEN 80 THEN 12 " +
					  "WHEN 82 THEN 1\t" +
					  "WHEN 88 THEN 12 " +
					  "WHEN 90 THEN 1 " +
					  "WHEN 96 THEN 12 " +
					  "WHEN 98 THEN 1\t" +
					  "WHEN 112 THEN 6 " +
					  "WHEN 113 THEN 7 " +
					  "WHEN 114 THEN 3 " +
					  "WHEN 120 THEN 4 " +
					  "WHEN 122 THEN 5 " +
					  "WHEN 16 THEN -7 " +
					  "ELSE 1111 END AS \"DATA_TYPE\"," +
				"CASE RETURN_DATA_TYPE_CODE/2 " +
					  "WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
					  "ELSE RETURN_DATA_TYPE END AS \"TYPE_NAME\"," +
				"CASE RETURN_DATA_TYPE_CODE/2 " +
					  "WHEN 114 THEN RETURN_DATA_LENGTH_CODE/256  " +
					  "WHEN 120 THEN 10 " +
					  "WHEN 122 THEN 5 " +
					  "WHEN 112 THEN 16 " +
					  "WHEN 113 THEN 7 " +
					  "WHEN 80  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 82  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 88  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 90  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 96  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 98  THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 56  THEN 10 " +
					  "WHEN 60  THEN 8 " +
					"WHEN 62  THEN  (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  " +
						 "(RETURN_DATA_LENGTH_CODE-7)*2 END) " +
					  "WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) " +
					  "WHEN 73 THEN CASE " +
					  "RETURN_LOB_LENGTH_TYPE  " +
					  "WHEN 'G' THEN CASE " +
					   "CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     " +
					   "ELSE 1073741824 END   " +
					  "WHEN 'M' THEN 1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER)   " +
					  "WHEN 'K' THEN 1024 * CAST(RETURN_LOB_LENGTH AS INTEGER)   " +
					  "ELSE CAST(RETURN_LOB_LENGTH AS INTEGER)   " +
					  "END " +
					  "WHEN 50 THEN 8 " +
					  "WHEN 55 THEN 6 " +
					  "WHEN 16 THEN 1 " +
					  "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"," +
				"CASE RETURN_DATA_TYPE_CODE/2 " +
					 "WHEN 56 THEN 10 " +
					 "WHEN 60 THEN 8 " +
					"WHEN 73 THEN " +
					"CASE RETURN_LOB_LENGTH_TYPE " +
					   "     WHEN 'G' THEN " +
						 "       CASE CAST(RETURN_LOB_LENGTH AS INTEGER) " +
							"          WHEN 2 THEN 2147483647 " +
							  "         ELSE 1073741824 END " +
						 "     WHEN 'M' THEN        1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
						 "     WHEN 'K' THEN        1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
						 "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) " +
						 "  END " +
					"WHEN 114 THEN   " +
					  "CASE WHEN MOD (RETURN_DATA_LENGTH_CODE,256) = 0      " +
					  "THEN RETURN_DATA_LENGTH_CODE/256 + 1      " +
					  "ELSE RETURN_DATA_LENGTH_CODE/256 + 2   " +
					  "END " +
					"WHEN 120 THEN 4 " +
					"WHEN 122 THEN 2 " +
						  "WHEN 62 THEN  " +
						  "(CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
						  "(RETURN_DATA_LENGTH_CODE-7) * 2 END) " +
					"WHEN 72 THEN CAST (RETURN_LOB_LENGTH AS INTEGER) " +
					"WHEN 80 THEN RETURN_DATA_LENGTH_CODE " +
					"WHEN 82 THEN RETURN_DATA_LENGTH_CODE " +
					"WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2 " +
					"WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2 " +
					"WHEN 96 THEN RETURN_DATA_LENGTH_CODE " +
					  "WHEN 98 THEN RETURN_DATA_LENGTH_CODE " +
					"WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 " +
					"WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 " +
					  "ELSE CAST(RETURN_DATA_LENGTH_CODE AS INTEGER)  " +
					"END AS \"LENGTH\"," +
				"CAST(CASE RETURN_DATA_TYPE_CODE/2 " +
					"WHEN 114 THEN MOD(RETURN_DATA_LENGTH_CODE,256)  " +
					"WHEN 62 THEN (RETURN_DATA_LENGTH_CODE-7)*2  " +
					"WHEN 120 THEN 0  " +
					"WHEN 122 THEN 0 " +
					"WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 " +
					"WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 " +
					"ELSE 0 " +
					"END AS SMALLINT) " +
					"AS \"SCALE\"," +
				"CAST( CASE RETURN_DATA_TYPE_CODE/2 " +
					"WHEN 112 THEN 2 " +
					"WHEN 113 THEN 2 " +
					"WHEN 114 THEN 10 " +
					"WHEN 120 THEN 10 " +
					"WHEN 122 THEN 10 " +
					"ELSE 0 END AS SMALLINT) " +
					"AS \"RADIX\"," +
				"CAST(1 AS SMALLINT) AS \"NULLABLE\"," +
				"CAST(NULL AS VARCHAR(1)) AS \"REMARKS\"," +
				"CASE RETURN_DATA_TYPE_CODE/2  " +
					   "WHEN 80 THEN RETURN_DATA_LENGTH_CODE  " +
					   "WHEN 82 THEN RETURN_DATA_LENGTH_CODE  " +
					   "WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2  " +
					   "WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2  " +
					   "WHEN 96 THEN RETURN_DATA_LENGTH_CODE  " +
					   "WHEN 98 THEN RETURN_DATA_LENGTH_CODE  " +
					   "WHEN 98 THEN RETURN_DATA_LENGTH_CODE  " +
					   "WHEN 73 THEN " +
					"   CASE RETURN_LOB_LENGTH_TYPE " +
						   "     WHEN 'G' THEN " +
						   "     CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
						   "     ELSE 1073741824 END " +
					"     WHEN 'M' THEN " +
					 "       1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
						   "     WHEN 'K' THEN " +
						"       1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
						   "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) END  " +
					  "WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) " +
					"ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +
				"0 AS \"ORDINAL_POSITION\", " +
				"CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +
				"SPECIFIC_NAME AS \"SPECIFIC_NAME\" " +
			"FROM MASTER.SQL_ROUTINES WHERE " +
				"ROUTINE_SCHEMA <>'HiRDB'  AND ROUTINE_SCHEMA <>'MASTER' " +
				" AND ROUTINE_TYPE='F'  AND ROUTINE_SCHEMA " +
				"LIKE ? ESCAPE '\\'  AND ROUTINE_NAME LIKE ? ESCAPE '\\' " +
			"ORDER BY 2 ASC,3 ASC,17 ASC, 15 ASC WITHOUT LOCK WAIT";

	/**
	 * Builds the result from a server request rather than from SQL text, so the request code set
	 * below is all that selects what comes back.
	 */
	static ResultSet getResultBestRowIdentifier( PrdbConnection connection , String catalog ,
		String schema , String table , int scope , boolean nullable ) throws SQLException
	{
		PrdbResultSet rset = null;
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace( "[JdbMakeMetaData.getResultBestRowIdentifier]" );
		}
		// The connection flag is raised only around createStatement and cleared in finally, so it
		// never stays set when creation throws. In that case pstmt stays null and the exception
		// leaves this method.
		connection.m_InnerCall2 = true;
		PrdbStatement pstmt = null;
		try { pstmt = (PrdbStatement)connection.createStatement(); }
		finally { connection.m_InnerCall2 = false; }
		// executeQuery receives null SQL text, so this code alone decides the result.
		// getResultCatalogs differs only in sending 4.
		pstmt.setRequestCode( (short)3 );
		// Cleared in finally for the same reason as the connection flag. A failing query leaves
		// the statement flag down and returns no result set.
		pstmt.m_InnerCall2 = true;
		try { rset = (PrdbResultSet)pstmt.executeQuery(null); }
		finally { pstmt.m_InnerCall2 = false; }
		rset.m_MadeMetaData = true;
		return rset;
	}

	/**
	 * Same sequence as getResultBestRowIdentifier, sending request code 4 instead of 3.
	 */
	static ResultSet getResultCatalogs( PrdbConnection connection ) throws SQLException
	{
		PrdbResultSet rset = null;
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace( "[JdbMakeMetaData.getResultCatalogs]" );
		}
		connection.m_InnerCall2 = true;
		PrdbStatement pstmt = null;
		try { pstmt = (PrdbStatement)connection.createStatement(); }
		finally { connection.m_InnerCall2 = false; }
		pstmt.setRequestCode( (short)4 );
		pstmt.m_InnerCall2 = true;
		try { rset = (PrdbResultSet)pstmt.executeQuery(null); }
		finally { pstmt.m_InnerCall2 = false; }
		rset.m_MadeMetaData = true;
		return rset;
	}
}

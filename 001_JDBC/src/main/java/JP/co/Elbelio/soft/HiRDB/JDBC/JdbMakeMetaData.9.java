package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Builds result sets for database metadata calls by running SQL against the MASTER dictionary
 * tables through the connection's own statements.
 */
class JdbMakeMetaData
{

    /**
     * Returns one row per parameter of each user function whose schema, name and parameter name
     * match the LIKE patterns. When no column name pattern is given, it also returns one row for
     * each function's return value. Columns follow the layout of
     * DatabaseMetaData.getFunctionColumns in 17 columns. FUNCTION_CAT is always null, NULLABLE is
     * always 1 and IS_NULLABLE is always 'YES'. Routines in the schemas 'HiRDB' and 'MASTER' are
     * never returned.
     */
    static ResultSet getResultFunctionColumns(
	PrdbConnection con,
	String schemaPattern,
	String functionNamePattern,
        String columnNamePattern )
	throws SQLException
    {
	// true when a column name pattern is given: only parameter rows are
	// returned; otherwise the return value rows are added by UNION ALL
	boolean isOO = false;

	if (JdbRas.m_MethodTrace)
	    JdbRas.methodTrace("[JdbMakeMetaData.getResultFunctionColumns]");

	// A null or empty pattern becomes '%', so an empty string means no filter rather than a match
	// on empty names. Patterns are used with ESCAPE '\', so a literal '_' or '%' must be written
	// as '\_' or '\%'.
	if( schemaPattern==null ||
	    schemaPattern.length() == 0 )
	    schemaPattern="%";

	if( functionNamePattern == null ||
            functionNamePattern.length() == 0 )
            functionNamePattern="%";

        // An empty column pattern counts the same as null. It leaves isOO false and so brings in
        // the return value rows.
        if( columnNamePattern==null ||
            columnNamePattern.length() == 0 )
            columnNamePattern="%";
	else
	    isOO = true;

	// Every type-dependent column switches on the type code divided by 2. For case 114 (DECIMAL),
	// a length code of 2562 is 10*256+2, which gives PRECISION 10, SCALE 2 and LENGTH 12; when the
	// remainder is 0, LENGTH is PRECISION+1. For case 62 (TIMESTAMP), a length code of 7 gives
	// PRECISION and LENGTH 19 with SCALE 0, and a code of 9 gives 24 with SCALE 4. For case 73, a
	// LOB length of 16 with type 'M' gives 16*1048576 = 16777216, and type 'K' multiplies by 1024
	// instead. Type 'G' gives 2147483647 only for a LOB length of 2 and 1073741824 otherwise. For
	// cases 88 and 90, LENGTH and CHAR_OCTET_LENGTH are twice the length code, while PRECISION is
	// the code itself.
	String sql1;
	// The two texts differ in placeholder count: this one has 3 and the UNION ALL form below has
	// 5, and the setString calls after the prepare must match. COLUMN_TYPE is 1 for IN parameters,
	// 0 for every other mode and 4 for the return row. These are the values of
	// DatabaseMetaData.functionColumnIn, functionColumnUnknown and functionReturn. ORDER BY
	// 2,3,17,15 sorts by schema, function name, SPECIFIC_NAME and ORDINAL_POSITION. The return row
	// has ORDINAL_POSITION 0, so it sorts ahead of any parameter of the same function with a
	// higher PARAMETER_NO.
	if( isOO )
	    sql1 =
            "SELECT " +
            "CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\"" + "," +
            "X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\""  + "," +
            "X.ROUTINE_NAME AS \"FUNCTION_NAME\"" +   "," +
            "X.PARAMETER_NAME AS \"COLUMN_NAME\"" +   "," +
            "CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 ELSE 0 END AS " +
            "SMALLINT) AS \"COLUMN_TYPE\"" + "," +
            "CASE DATA_TYPE_CODE/2 " +
            "WHEN 56 THEN " + Types.DATE +
            " WHEN 60 THEN " + Types.TIME +
            "\t" +
            "WHEN 62 THEN " + Types.TIMESTAMP +
            "\t" +
            "WHEN 72 THEN " + Types.LONGVARBINARY +
            "\t" +
            "WHEN 73 THEN " + Types.LONGVARBINARY +
            "\t" +
	    "WHEN 76 THEN " + Types.CLOB +
            " WHEN 80 THEN " + Types.VARCHAR +
            " WHEN 82 THEN " + Types.CHAR +
            "\t" +
            "WHEN 88 THEN " + Types.VARCHAR +
            " WHEN 90 THEN " + Types.CHAR +
            " WHEN 96 THEN " + Types.VARCHAR +
            " WHEN 98 THEN " + Types.CHAR +
            "\t" +
            "WHEN 112 THEN " + Types.FLOAT +
            " WHEN 113 THEN " + Types.REAL +
            " WHEN 114 THEN " + Types.DECIMAL +
            " WHEN 120 THEN " + Types.INTEGER +
            " WHEN 122 THEN " + Types.SMALLINT +
            " ELSE " + Types.OTHER +
            " END AS \"DATA_TYPE\"" + "," +
            "CASE X.DATA_TYPE_CODE/2 " +
            "WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
	    "ELSE X.DATA_TYPE END AS \"TYPE_NAME\"" +  "," +
            "CASE X.DATA_TYPE_CODE/2 " +

            "WHEN 114 THEN X.DATA_LENGTH_CODE/256 " +
	    " WHEN 120 THEN 10" +
	    " WHEN 122 THEN 5" +
	    " WHEN 112 THEN 15" +
	    " WHEN 113 THEN 7 " +


	    "WHEN 80  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 82  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 88  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 90  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 96  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 98  THEN X.DATA_LENGTH_CODE " +

	    "WHEN 56  THEN 10 " +
	    "WHEN 60  THEN 8 " +
	    "WHEN 62  THEN " +
	    " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
	    " (X.DATA_LENGTH_CODE-7)*2 END) " +

	    "WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +
	    "WHEN 73 THEN CASE LOB_LENGTH_TYPE  " +
	    " WHEN 'G' THEN " +
	    "    CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
	    "    ELSE 1073741824 END " +
	    "  WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER) "+
	    "  WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
	    "  ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
	    "  END " +

            "WHEN 50 THEN 8 " +
	    "WHEN 55 THEN 6 " +

	    "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"" + "," +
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

            "WHEN 62 THEN " +
            " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
            "(X.DATA_LENGTH_CODE-7)*2 END) " +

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
            "END AS \"LENGTH\"" + "," +

            "CAST(CASE X.DATA_TYPE_CODE/2 " +
	    "WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  " +
	    "WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 " +
	    "ELSE 0 END AS SMALLINT) AS \"SCALE\"" + "," +

	    "CAST(CASE DATA_TYPE_CODE/2 " +
            "WHEN 112 THEN 2 " +
            "WHEN 113 THEN 2 " +

            "WHEN 114 THEN 10 " +
            "WHEN 120 THEN 10 " +
            "WHEN 122 THEN 10 " +

            "ELSE 0 END AS SMALLINT) AS \"RADIX\"" + "," +
            "CAST(1 AS SMALLINT) AS \"NULLABLE\"" +   "," +

            "CAST(NULL AS VARCHAR(255)) AS \"REMARKS\"" +     "," +

            "CASE X.DATA_TYPE_CODE/2 " +
	    " WHEN 80 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 82 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 88 THEN X.DATA_LENGTH_CODE*2 " +
	    " WHEN 90 THEN X.DATA_LENGTH_CODE*2 " +
	    " WHEN 96 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 98 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 98 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 73 THEN " +
	    "   CASE LOB_LENGTH_TYPE " +
	    "     WHEN 'G' THEN " +
              "     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
              "     ELSE 1073741824 END " +
              "     WHEN 'M' THEN " +
              "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
              "     WHEN 'K' THEN " +
              "       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
              "     ELSE CAST(X.LOB_LENGTH AS INTEGER) END " +
	    " WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +

       	    "ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +

	    "X.PARAMETER_NO AS \"ORDINAL_POSITION\", " +
            "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +


	    "X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" " +

            "FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y " +

            "WHERE X.ROUTINE_SCHEMA <>'HiRDB' " +
	    " AND X.ROUTINE_SCHEMA <> 'MASTER' " +

	    "  AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA " +
            " AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME " +
            " AND Y.ROUTINE_TYPE='F' " +
            " AND Y.FUNCTION_TYPE = ' ' " +

            "  AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\' " +
            " AND X.ROUTINE_NAME LIKE ? ESCAPE '\\' " +
            " AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' " +
	    "ORDER BY 2 ASC,3 ASC,17 ASC, 15 ASC " +
            "WITHOUT LOCK WAIT";
	else
	sql1 =
            "SELECT " +
            "CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\"" + "," +
            "X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\""  + "," +
            "X.ROUTINE_NAME AS \"FUNCTION_NAME\"" +   "," +
            "X.PARAMETER_NAME AS \"COLUMN_NAME\"" +   "," +
            "CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 ELSE 0 END AS " +
            "SMALLINT) AS \"COLUMN_TYPE\"" + "," +
            "CASE DATA_TYPE_CODE/2 " +
            "WHEN 56 THEN " + Types.DATE +
            " WHEN 60 THEN " + Types.TIME +
            "\t" +
            "WHEN 62 THEN " + Types.TIMESTAMP +
            "\t" +
            "WHEN 72 THEN " + Types.LONGVARBINARY +
            "\t" +
            "WHEN 73 THEN " + Types.LONGVARBINARY +
            "\t" +
  	    "WHEN 76 THEN " + Types.CLOB +
            " WHEN 80 THEN " + Types.VARCHAR +
            " WHEN 82 THEN " + Types.CHAR +
            "\t" +
            "WHEN 88 THEN " + Types.VARCHAR +
            " WHEN 90 THEN " + Types.CHAR +
            " WHEN 96 THEN " + Types.VARCHAR +
            " WHEN 98 THEN " + Types.CHAR +
            "\t" +
            "WHEN 112 THEN " + Types.FLOAT +
            " WHEN 113 THEN " + Types.REAL +
            " WHEN 114 THEN " + Types.DECIMAL +
            " WHEN 120 THEN " + Types.INTEGER +
            " WHEN 122 THEN " + Types.SMALLINT +
            " ELSE " + Types.OTHER +
            " END AS \"DATA_TYPE\"" + "," +
            "CASE X.DATA_TYPE_CODE/2 " +
            "WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
	    "ELSE X.DATA_TYPE END AS \"TYPE_NAME\"" +  "," +
            "CASE X.DATA_TYPE_CODE/2 " +

            "WHEN 114 THEN X.DATA_LENGTH_CODE/256 " +
	    " WHEN 120 THEN 10" +
	    " WHEN 122 THEN 5" +
	    " WHEN 112 THEN 15" +
	    " WHEN 113 THEN 7 " +


	    "WHEN 80  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 82  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 88  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 90  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 96  THEN X.DATA_LENGTH_CODE " +
	    "WHEN 98  THEN X.DATA_LENGTH_CODE " +

	    "WHEN 56  THEN 10 " +
	    "WHEN 60  THEN 8 " +
	    "WHEN 62  THEN " +
	    " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
	    " (X.DATA_LENGTH_CODE-7)*2 END) " +

	    "WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +
	    "WHEN 73 THEN CASE LOB_LENGTH_TYPE  " +
	    " WHEN 'G' THEN " +
	    "    CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
	    "    ELSE 1073741824 END " +
	    "  WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER) "+
	    "  WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
	    "  ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
	    "  END " +

            "WHEN 50 THEN 8 " +
	    "WHEN 55 THEN 6 " +

	    "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"" + "," +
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

            "WHEN 62 THEN " +
            " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
            "(X.DATA_LENGTH_CODE-7)*2 END) " +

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
            "END AS \"LENGTH\"" + "," +

            "CAST(CASE X.DATA_TYPE_CODE/2 " +
	    "WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  " +
	    "WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 " +
	    "ELSE 0 END AS SMALLINT) AS \"SCALE\"" + "," +

	    "CAST(CASE DATA_TYPE_CODE/2 " +
            "WHEN 112 THEN 2 " +
            "WHEN 113 THEN 2 " +

            "WHEN 114 THEN 10 " +
            "WHEN 120 THEN 10 " +
            "WHEN 122 THEN 10 " +

            "ELSE 0 END AS SMALLINT) AS \"RADIX\"" + "," +
            "CAST(1 AS SMALLINT) AS \"NULLABLE\"" +   "," +

            "CAST(NULL AS VARCHAR(255)) AS \"REMARKS\"" +     "," +

            "CASE X.DATA_TYPE_CODE/2 " +
	    " WHEN 80 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 82 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 88 THEN X.DATA_LENGTH_CODE*2 " +
	    " WHEN 90 THEN X.DATA_LENGTH_CODE*2 " +
	    " WHEN 96 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 98 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 98 THEN X.DATA_LENGTH_CODE " +
	    " WHEN 73 THEN " +
	    "   CASE LOB_LENGTH_TYPE " +
	    "     WHEN 'G' THEN " +
              "     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
              "     ELSE 1073741824 END " +
              "     WHEN 'M' THEN " +
              "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
              "     WHEN 'K' THEN " +
              "       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
              "     ELSE CAST(X.LOB_LENGTH AS INTEGER) END " +
	    " WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) " +

       	    "ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +

	    "X.PARAMETER_NO AS \"ORDINAL_POSITION\", " +
            "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +


	    "X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" " +

            "FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y " +

            "WHERE X.ROUTINE_SCHEMA <>'HiRDB' " +
	    " AND X.ROUTINE_SCHEMA <> 'MASTER' " +

	    "  AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA " +
            " AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME " +
            " AND Y.ROUTINE_TYPE='F' " +
            " AND Y.FUNCTION_TYPE = ' ' " +

            "  AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\' " +
            " AND X.ROUTINE_NAME LIKE ? ESCAPE '\\' " +
            " AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' " +
            "UNION ALL " +

	    "SELECT " +
            "CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\"" + ", " +
            "ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\""  + ", " +
            "ROUTINE_NAME AS \"FUNCTION_NAME\"" +   ", " +

            "CAST(NULL AS VARCHAR(30)) AS \"COLUMN_NAME\"" +   ", " +
            "CAST(4 AS SMALLINT) AS \"COLUMN_TYPE\"" + "," +

            "CASE RETURN_DATA_TYPE_CODE/2 " +
            "WHEN 56 THEN " + Types.DATE +
            " WHEN 60 THEN " + Types.TIME +
            "\t" +
            "WHEN 62 THEN " + Types.TIMESTAMP +
            "\t" +
            "WHEN 72 THEN " + Types.LONGVARBINARY +
            "\t" +
            "WHEN 73 THEN " + Types.LONGVARBINARY +
            "\t" +
  	    "WHEN 76 THEN " + Types.CLOB +
            " WHEN 80 THEN " + Types.VARCHAR +
            " WHEN 82 THEN " + Types.CHAR +
            "\t" +
            "WHEN 88 THEN " + Types.VARCHAR +
            " WHEN 90 THEN " + Types.CHAR +
            " WHEN 96 THEN " + Types.VARCHAR +
            " WHEN 98 THEN " + Types.CHAR +
            "\t" +
            "WHEN 112 THEN " + Types.FLOAT +
            " WHEN 113 THEN " + Types.REAL +
            " WHEN 114 THEN " + Types.DECIMAL +
            " WHEN 120 THEN " + Types.INTEGER +
            " WHEN 122 THEN " + Types.SMALLINT +
            " WHEN 16 THEN " + Types.BIT +
            " ELSE " + Types.OTHER +
            " END AS \"DATA_TYPE\"" + "," +
            "CASE RETURN_DATA_TYPE_CODE/2 " +
            "WHEN 113 THEN CAST('REAL' AS CHAR(4))  " +
	    "ELSE RETURN_DATA_TYPE END AS \"TYPE_NAME\"" +  "," +
            "CASE RETURN_DATA_TYPE_CODE/2 " +

            "WHEN 114 THEN RETURN_DATA_LENGTH_CODE/256 " +
	    " WHEN 120 THEN 10" +
	    " WHEN 122 THEN 5" +
	    " WHEN 112 THEN 16" +
	    " WHEN 113 THEN 7 " +


	    "WHEN 80  THEN RETURN_DATA_LENGTH_CODE " +
	    "WHEN 82  THEN RETURN_DATA_LENGTH_CODE " +
	    "WHEN 88  THEN RETURN_DATA_LENGTH_CODE " +
	    "WHEN 90  THEN RETURN_DATA_LENGTH_CODE " +
	    "WHEN 96  THEN RETURN_DATA_LENGTH_CODE " +
	    "WHEN 98  THEN RETURN_DATA_LENGTH_CODE " +

	    "WHEN 56  THEN 10 " +
	    "WHEN 60  THEN 8 " +
	    "WHEN 62  THEN " +
	    " (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
	    " (RETURN_DATA_LENGTH_CODE-7)*2 END) " +

	    "WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) " +
	    "WHEN 73 THEN CASE RETURN_LOB_LENGTH_TYPE " +
	    " WHEN 'G' THEN CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 "+
	    "    ELSE 1073741824 END " +
	    "  WHEN 'M' THEN 1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) "+
	    "  WHEN 'K' THEN 1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
	    "  ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) " +
	    "  END " +

            "WHEN 50 THEN 8 " +
	    "WHEN 55 THEN 6 " +
            "WHEN 16 THEN 1 " +

	    "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"" + "," +
            "CASE RETURN_DATA_TYPE_CODE/2 " +


	    "WHEN 56 THEN 10 " +
	    "WHEN 60 THEN 8 " +
	    "WHEN 73 THEN " +
            "CASE RETURN_LOB_LENGTH_TYPE " +
            "     WHEN 'G' THEN " +
            "       CASE CAST(RETURN_LOB_LENGTH AS INTEGER)           WHEN 2 THEN 2147483647 " +
            "         ELSE 1073741824 END " +
            "     WHEN 'M' THEN " +
            "       1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
            "     WHEN 'K' THEN " +
            "       1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
            "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) " +
            "  END " +
            "WHEN 114 THEN " +
            "  CASE WHEN MOD (RETURN_DATA_LENGTH_CODE,256) = 0 " +
            "     THEN RETURN_DATA_LENGTH_CODE/256 + 1 " +
            "     ELSE RETURN_DATA_LENGTH_CODE/256 + 2 " +
            "  END " +
	    "WHEN 120 THEN 4 " +
	    "WHEN 122 THEN 2 " +

            "WHEN 62 THEN " +
            " (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + " +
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
            "END AS \"LENGTH\"" + "," +

            "CAST(CASE RETURN_DATA_TYPE_CODE/2 " +
	    "WHEN 114 THEN MOD(RETURN_DATA_LENGTH_CODE,256)  " +
	    "WHEN 62 THEN (RETURN_DATA_LENGTH_CODE-7)*2 " +
            " WHEN 120 THEN 0 " +
            " WHEN 122 THEN 0 " +

	    "WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 " +
	    "WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 " +
	    "ELSE 0 END AS SMALLINT) AS \"SCALE\"" + "," +

	    "CAST( CASE RETURN_DATA_TYPE_CODE/2 " +
            "WHEN 112 THEN 2 " +
            "WHEN 113 THEN 2 " +

            "WHEN 114 THEN 10 " +
            "WHEN 120 THEN 10 " +
            "WHEN 122 THEN 10 " +

            "ELSE 0 END AS SMALLINT) AS \"RADIX\"" + "," +
            "CAST(1 AS SMALLINT) AS \"NULLABLE\"" +   "," +

            "CAST(NULL AS VARCHAR(1)) AS \"REMARKS\"" +     "," +

            "CASE RETURN_DATA_TYPE_CODE/2 " +
	    " WHEN 80 THEN RETURN_DATA_LENGTH_CODE " +
	    " WHEN 82 THEN RETURN_DATA_LENGTH_CODE " +
	    " WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2 " +
	    " WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2 " +
	    " WHEN 96 THEN RETURN_DATA_LENGTH_CODE " +
	    " WHEN 98 THEN RETURN_DATA_LENGTH_CODE " +
	    " WHEN 98 THEN RETURN_DATA_LENGTH_CODE " +
	    " WHEN 73 THEN " +
	    "   CASE RETURN_LOB_LENGTH_TYPE " +
	    "     WHEN 'G' THEN " +
              "     CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
              "     ELSE 1073741824 END " +
              "     WHEN 'M' THEN " +
              "       1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
              "     WHEN 'K' THEN " +
              "       1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) " +
              "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) END " +
	    " WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) " +
       	    "ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +

	    "0 AS \"ORDINAL_POSITION\", " +
            "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +


	    "SPECIFIC_NAME AS \"SPECIFIC_NAME\" " +

            "FROM MASTER.SQL_ROUTINES " +

            "WHERE ROUTINE_SCHEMA <>'HiRDB' " +
	    " AND ROUTINE_SCHEMA <>'MASTER' " +
            " AND ROUTINE_TYPE='F' " +

            " AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\' " +
            " AND ROUTINE_NAME LIKE ? ESCAPE '\\' " +

	    "ORDER BY 2 ASC,3 ASC,17 ASC, 15 ASC " +
            "WITHOUT LOCK WAIT";


	PrdbPreparedStatement stmt=null;
	try
	{
	    // The connection flag is set only around the prepare. The outer finally clears it on every
	    // path, including the early return from the -204 branch and a rethrow.
	    con.m_InnerCall2 = true;
	    stmt = (PrdbPreparedStatement)con.prepareStatement(sql1);
	}
	catch(SQLException e0)
	{
	    // on error -204 the result is fetched with request code 27 instead
	    if( e0.getErrorCode()==-204 )
	    {
		// This statement is given none of the caller's patterns, so schema, function and column
		// filters are not applied on this path.
		PrdbStatement stmt1 = (PrdbStatement)con.createStatement();
		stmt1.setRequestCode((short)27);
		stmt1.m_InnerCall2 = true;
		try
		{
		    // No SQL text is passed here, only the request code set on the statement above.
		    PrdbResultSet rset =
			(PrdbResultSet)stmt1.executeQuery(null);

		    // On this path only rset's own flag is set, not the m_CltRes and m_sqlana marks set at
		    // the end of the method.
		    rset.m_MadeMetaData = true;
		    return rset;
		}
		finally
		{
		    // Clears stmt1's flag even when executeQuery throws. The connection flag is cleared
		    // separately by the outer finally.
		    stmt1.m_InnerCall2 = false;
		}
	    }
	    else
		throw e0;
	}
	finally
	{
	    con.m_InnerCall2 = false;
	}

	// stmt cannot be null here, because the -204 branch has already returned and any other error
	// was rethrown. Parameters 1 to 3 belong to the first SELECT in both texts, in the order
	// schema, function name, parameter name.
	stmt.setString(1, schemaPattern);
	stmt.setString(2, functionNamePattern);
	stmt.setString(3, columnNamePattern);

	// Parameters 4 and 5 exist only in the UNION ALL text. They filter the return value rows by
	// the same schema and function patterns as the parameter rows.
	if( isOO == false )
	{
	    stmt.setString(4, schemaPattern);
	    stmt.setString(5, functionNamePattern);
	}

	PrdbResultSet rset = null;

	// As with the prepare, the statement flag is held only during execution and is cleared even if
	// executeQuery throws.
	stmt.m_InnerCall2 = true;
	try
	{
	    rset = (PrdbResultSet)stmt.executeQuery();
	}
	finally
	{
	    stmt.m_InnerCall2 = false;
	}

	// Three objects are marked: the result set, its m_CltRes, and that object's m_sqlana. All
	// three are set before the result set is returned to the caller.
	rset.m_MadeMetaData = true;
	rset.m_CltRes.m_MadeMetaData = true;
	rset.m_CltRes.m_sqlana.m_MadeMetaData = true;
	return rset;
    }

}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Builds DatabaseMetaData-style result sets from MASTER catalog queries or server request codes.
 * Every statement is created and executed with m_InnerCall2 raised, and each returned result set
 * is marked m_MadeMetaData.
 */
class JdbMakeMetaData {

    //-----------------------------------------
    // メソッド
    //-----------------------------------------

    /** 親キー列と従属キー列の関係を表す ResultSet を返します
     */
    static ResultSet getResultImportedKeys(PrdbConnection conn, String pkschema, String pktable) throws SQLException
    {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultImportedKeys]");
        }

        PrdbPreparedStatement ps = null;

        // A null or empty pattern becomes "%" so LIKE matches every schema. Patterns are used as
        // given, with backslash as the escape character, so a literal '%' or '_' must be written
        // as "\%" or "\_".
        if(pkschema == null || (pkschema.length() == 0)){
            pkschema = "%";
        }

        if(pktable == null || (pktable.length() == 0)){
            pktable = "%";
        }

        // The two statements differ only in the columns the two LIKE parameters filter on. With
        // m_impexp_compat they match X.R_OWNER/X.R_TABLE_NAME; otherwise they match
        // X.TABLE_SCHEMA/X.TABLE_NAME. Join, select list and ordering are identical, so keep both
        // copies in step.
        if (conn.m_impexp_compat) {
            // The flag is reset in finally so that a failing prepareStatement cannot leave it set
            // on the connection.
            conn.m_InnerCall2 = true;
            try {
                // Each key column is paired with the index column at the same position
                // (COLUMN_ORDER = INDEX_ORDER). ORDER BY 2,3,9 sorts by PKTABLE_SCHEM,
                // PKTABLE_NAME and KEY_SEQ. Rule codes 0-4 are the DatabaseMetaData importedKey
                // constants, and an unlisted rule text yields NULL because the CASE has no ELSE.
                // DEFERRABILITY 7 is importedKeyNotDeferrable.
                ps = (PrdbPreparedStatement)conn.prepareStatement(
                    "SELECT CAST(NULL AS CHAR(1)) AS \"PKTABLE_CAT\"," +
                        "X.R_OWNER AS \"PKTABLE_SCHEM\"," +
                        "X.R_TABLE_NAME AS \"PKTABLE_NAME\"," +
                        "Z.COLUMN_NAME AS \"PKCOLUMN_NAME\"," +
                        "CAST(NULL AS CHAR(1)) AS \"FKTABLE_CAT\"," +
                        "X.TABLE_SCHEMA AS \"FKTABLE_SCHEM\"," +
                        "X.TABLE_NAME AS \"FKTABLE_NAME\"," +
                        "Y.COLUMN_NAME AS \"FKCOLUMN_NAME\"," +
                        "Y.COLUMN_ORDER AS \"KEY_SEQ\"," +
                        "CAST(CASE X.UPDATE_RULE WHEN 'RESTRICT' THEN 1 WHEN 'CASCADE' THEN 0 WHEN 'SET NULL' THEN 2 WHEN 'SET DEFAULT' THEN 4 WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"UPDATE_RULE\"," +
                        "CAST(CASE X.DELETE_RULE WHEN 'RESTRICT' THEN 1 WHEN 'CASCADE' THEN 0 WHEN 'SET NULL' THEN 2 WHEN 'SET DEFAULT' THEN 4 WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"DELETE_RULE\"," +
                        "X.CONSTRAINT_NAME AS \"FK_NAME\"," +
                        "Z.INDEX_NAME AS \"PK_NAME\"," +
                        "CAST (7 AS SMALLINT) AS \"DEFERRABILITY\" " +
                        "FROM MASTER.SQL_REFERENTIAL_CONSTRAINTS X," +
                        "     MASTER.SQL_KEYCOLUMN_USAGE Y," +
                        "     MASTER.SQL_INDEX_COLINF Z " +
                        "WHERE X.TABLE_SCHEMA<>'HiRDB' " +
                        " AND X.R_OWNER LIKE ? ESCAPE '\\' " +
                        " AND X.R_TABLE_NAME LIKE ? ESCAPE '\\' " +
                        " AND X.CONSTRAINT_SCHEMA = Y.CONSTRAINT_SCHEMA " +
                        " AND X.CONSTRAINT_NAME = Y.CONSTRAINT_NAME " +
                        " AND X.R_OWNER = Z.TABLE_SCHEMA " +
                        " AND X.R_TABLE_NAME = Z.TABLE_NAME " +
                        " AND Y.COLUMN_ORDER = Z.INDEX_ORDER " +
                        "ORDER BY 2 ASC,3 ASC, 9 ASC WITHOUT LOCK WAIT");
            }
            finally {
                conn.m_InnerCall2 = false;
            }
        } else {
            conn.m_InnerCall2 = true;
            try {
                ps = (PrdbPreparedStatement)conn.prepareStatement(
                    "SELECT CAST(NULL AS CHAR(1)) AS \"PKTABLE_CAT\"," +
                        "X.R_OWNER AS \"PKTABLE_SCHEM\"," +
                        "X.R_TABLE_NAME AS \"PKTABLE_NAME\"," +
                        "Z.COLUMN_NAME AS \"PKCOLUMN_NAME\"," +
                        "CAST(NULL AS CHAR(1)) AS \"FKTABLE_CAT\"," +
                        "X.TABLE_SCHEMA AS \"FKTABLE_SCHEM\"," +
                        "X.TABLE_NAME AS \"FKTABLE_NAME\"," +
                        "Y.COLUMN_NAME AS \"FKCOLUMN_NAME\"," +
                        "Y.COLUMN_ORDER AS \"KEY_SEQ\"," +
                        "CAST(CASE X.UPDATE_RULE WHEN 'RESTRICT' THEN 1 WHEN 'CASCADE' THEN 0 WHEN 'SET NULL' THEN 2 WHEN 'SET DEFAULT' THEN 4 WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"UPDATE_RULE\"," +
                        "CAST(CASE X.DELETE_RULE WHEN 'RESTRICT' THEN 1 WHEN 'CASCADE' THEN 0 WHEN 'SET NULL' THEN 2 WHEN 'SET DEFAULT' THEN 4 WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"DELETE_RULE\"," +
                        "X.CONSTRAINT_NAME AS \"FK_NAME\"," +
                        "Z.INDEX_NAME AS \"PK_NAME\"," +
                        "CAST (7 AS SMALLINT) AS \"DEFERRABILITY\" " +
                        "FROM MASTER.SQL_REFERENTIAL_CONSTRAINTS X," +
                        "     MASTER.SQL_KEYCOLUMN_USAGE Y," +
                        "     MASTER.SQL_INDEX_COLINF Z " +
                        "WHERE X.TABLE_SCHEMA<>'HiRDB' " +
                        " AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' " +
                        " AND X.TABLE_NAME LIKE ? ESCAPE '\\' " +
                        " AND X.CONSTRAINT_SCHEMA = Y.CONSTRAINT_SCHEMA " +
                        " AND X.CONSTRAINT_NAME = Y.CONSTRAINT_NAME " +
                        " AND X.R_OWNER = Z.TABLE_SCHEMA " +
                        " AND X.R_TABLE_NAME = Z.TABLE_NAME " +
                        " AND Y.COLUMN_ORDER = Z.INDEX_ORDER " +
                        "ORDER BY 2 ASC,3 ASC, 9 ASC WITHOUT LOCK WAIT");
            }
            finally {
                conn.m_InnerCall2 = false;
            }
        }

        // Parameter 1 is always the schema pattern and 2 the table pattern, whichever statement
        // was prepared.
        ps.setString(1,pkschema);
        ps.setString(2,pktable);

        ResultSet rs = null;
        // The flag is raised only around executeQuery and cleared even when it throws.
        ps.m_InnerCall2 = true;
        try {
            rs = ps.executeQuery();
        }finally {
            ps.m_InnerCall2 = false;
        }
        ((PrdbResultSet)rs).m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_sqlana.m_MadeMetaData = true;
        // Before returning, the result set, its m_CltRes and that object's m_sqlana are all marked
        // m_MadeMetaData.
        return rs;
    }

    /** カタログから取得したストアドプロシジャーパラメタ情報を示す ResultSet を返します
     */
    static ResultSet getResultProcedureColumns(PrdbConnection conn, String procedureSchemaPattern,
                                               String procedureNamePattern, String columnNamePattern)
        throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultProcedureColumns]");
        }
        // Each null or empty pattern becomes "%", matching everything under LIKE ... ESCAPE '\'.
        if(procedureSchemaPattern == null || (procedureSchemaPattern.length() == 0)){
            procedureSchemaPattern = "%";
        }

        if(procedureNamePattern == null || (procedureNamePattern.length() == 0)){
            procedureNamePattern = "%";
        }

        if(columnNamePattern == null || (columnNamePattern.length() == 0)){
            columnNamePattern = "%";
        }

        PrdbPreparedStatement ps = null;
        PrdbResultSet rs =null;
        conn.m_InnerCall2 = true;
        try {
            // DATA_TYPE_CODE/2 uses integer division, so each pair of catalog codes maps to one
            // type. For DECIMAL (114), DATA_LENGTH_CODE holds precision*256 + scale: code 2562
            // gives PRECISION 10, SCALE 2 and LENGTH 12 (10 + 2); with scale 0, LENGTH is
            // precision + 1. For TIMESTAMP (62), code 7 gives 19, and code 10 gives 20 + (10-7)*2
            // = 26 with SCALE 6.
            ps = (PrdbPreparedStatement)conn.prepareStatement(
                "SELECT CAST(NULL AS CHAR(1)) AS \"PROCEDURE_CAT\"," +
                "X.ROUTINE_SCHEMA AS \"PROCEDURE_SCHEM\"," +
                "X.ROUTINE_NAME AS \"PROCEDURE_NAME\"," +
                "X.PARAMETER_NAME AS \"COLUMN_NAME\"," +
                "CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 WHEN 'INOUT' THEN 2 " +
                "WHEN 'OUT' THEN 4 ELSE 0 END AS SMALLINT) AS \"COLUMN_TYPE\"," +
                "CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 56 THEN 91 " + // Types.DATE
                "WHEN 60 THEN 92" + // Types.TIME
                "\tWHEN 62 THEN 93" + // Types.TIMESTAMP
                "\tWHEN 72 THEN -4" + // Types.LONGVARBINARY
                "\tWHEN 73 THEN -4" + // Types.LONGVARBINARY
                "\tWHEN 76 THEN 2005 " + // Types.CLOB
                "WHEN 80 THEN 12 " + // VARCHARとして返す
                "WHEN 82 THEN 1" + // CHARとして返す
                "\tWHEN 88 THEN 12 " + // VARCHARとして返す
                "WHEN 90 THEN 1 " + // CHARとして返す
                "WHEN 96 THEN 12 " + // VARCHARとして返す
                "WHEN 98 THEN 1" + // CHARとして返す
                "\tWHEN 112 THEN 6" + // Types.FLOAT
                " WHEN 113 THEN 7" + // Types.REAL
                " WHEN 114 THEN 3" + // Types.DECIMAL
                " WHEN 120 THEN 4" + // Types.INTEGER
                " WHEN 122 THEN 5" + // Types.SMALLINT
                " ELSE 1111 END AS \"DATA_TYPE\"," + // Types.OTHER
                "CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 113 THEN " +
                "CAST('REAL' AS CHAR(4)) " + // REAL型の型名は "REAL" として返す
                " ELSE X.DATA_TYPE " +
                "END AS \"TYPE_NAME\","+
                "CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 114 THEN X.DATA_LENGTH_CODE/256 " + // Types.DECIMAL
                " WHEN 120 THEN 10" + // Types.INTEGER
                " WHEN 122 THEN 5" + // Types.SMALLINT
                " WHEN 112 THEN 15" + // Types.FLOAT
                " WHEN 113 THEN 7" + // Types.REAL
                " WHEN 80  THEN X.DATA_LENGTH_CODE" + // VARCHAR
                " WHEN 82  THEN X.DATA_LENGTH_CODE" + // CHAR
                " WHEN 88  THEN X.DATA_LENGTH_CODE" + // NVARCHAR
                " WHEN 90  THEN X.DATA_LENGTH_CODE" + // NCHAR
                " WHEN 96  THEN X.DATA_LENGTH_CODE" + // NVARCHAR
                " WHEN 98  THEN X.DATA_LENGTH_CODE" + // NCHAR
                " WHEN 56  THEN 10" + // DATE
                " WHEN 60  THEN 8" + // TIME
                " WHEN 62  THEN " + // TIMESTAMP
                " (CASE X.DATA_LENGTH_CODE" +
                " WHEN 7 THEN 19" +
                " ELSE 20 + " +
                " (X.DATA_LENGTH_CODE-7)*2 END)" +
                " WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER)" + // BLOBのLOBの長さ
                " WHEN 73 THEN CASE LOB_LENGTH_TYPE" + // LOB_LENGTH_TYPE の単位でLOBの長さを求める
                "   WHEN 'G' THEN" +
                "     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2" +
                " THEN 2147483647" +
                "     ELSE 1073741824 END" +
                "   WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)" +
                "   WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)" +
                "   ELSE CAST(X.LOB_LENGTH AS INTEGER)" +
                "   END" +
                " WHEN 50 THEN 8" +
                " WHEN 55 THEN 6" +
                " ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"," +
                "CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 56 THEN 10 " + // DATE
                "WHEN 60 THEN 8 " + // TIME
                "WHEN 73 THEN " + // LOB_LENGTH_TYPE の単位でLOBの長さを求める
                "   CASE X.LOB_LENGTH_TYPE " +
                "     WHEN 'G' THEN " +
                "       CASE CAST(X.LOB_LENGTH AS INTEGER) " +
                "          WHEN 2 THEN " +
                "2147483647 " +
                "         ELSE 1073741824 END " +
                "     WHEN 'M' THEN " +
                "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
                "     WHEN 'K' THEN " +
                "       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
                "     ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
                "  END " +
                "WHEN 114 THEN" + // Types.DECIMAL
                "   CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0" +
                "      THEN X.DATA_LENGTH_CODE/256 + 1" +
                "      ELSE X.DATA_LENGTH_CODE/256 + 2" +
                "   END" +
                " WHEN 120 THEN 4" + // Types.INTEGER
                " WHEN 122 THEN 2" + // Types.SMALLINT
                " WHEN 62 THEN " + // Types.TIMESTAMP
                " (CASE X.DATA_LENGTH_CODE" +
                " WHEN 7 THEN 19" +
                " ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END)" +
                " WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER)" + // BLOBのLOBの長さ
                " WHEN 80 THEN X.DATA_LENGTH_CODE" + // VARCHAR
                " WHEN 82 THEN X.DATA_LENGTH_CODE" + // CHAR
                " WHEN 88 THEN X.DATA_LENGTH_CODE*2" + // NVARCHAR
                " WHEN 90 THEN X.DATA_LENGTH_CODE*2" + // NCHAR
                " WHEN 96 THEN X.DATA_LENGTH_CODE" + // NVARCHAR
                " WHEN 98 THEN X.DATA_LENGTH_CODE" + // NCHAR
                " WHEN 50 THEN X.DATA_LENGTH_CODE/256" +
                " WHEN 55 THEN X.DATA_LENGTH_CODE/256" +
                " ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER) END AS \"LENGTH\"," +
                "CAST(CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 114 THEN " + // Types.DECIMAL
                "CAST " +
                "(X.DATA_LENGTH_CODE-(X.DATA_LENGTH_CODE/256)*256 AS INTEGER) " +
                "WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 " + // TIMESTAMP
                "ELSE 0 END AS SMALLINT) AS \"SCALE\"," +
                "CAST(CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 112 THEN 2 " +
                "WHEN 113 THEN 2 " + // FLOAT, REAL
                "WHEN 114 THEN 10 " +
                "WHEN 120 THEN 10 " +
                "WHEN 122 THEN 10 " + // DECIMAL, INTEGER, SMALLINT
                "ELSE 0 END AS SMALLINT) AS \"RADIX\"," +
                "CAST(1 AS SMALLINT) AS \"NULLABLE\"," +
                "CAST(NULL AS VARCHAR(255)) AS \"REMARKS\"," +
                "CAST(NULL AS VARCHAR(255)) AS \"COLUMN_DEF\"," +
                "0 AS \"SQL_DATA_TYPE\"," +
                "0 AS \"SQL_DATE_TIME\"," +
                "CASE X.DATA_TYPE_CODE/2 " +
                "WHEN 80  THEN DATA_LENGTH_CODE " + // VARCHAR
                "WHEN 82  THEN DATA_LENGTH_CODE " + // CHAR
                "WHEN 88  THEN DATA_LENGTH_CODE*2 " + // NVARCHAR
                "WHEN 90  THEN DATA_LENGTH_CODE*2 " + // NCHAR
                "WHEN 96  THEN DATA_LENGTH_CODE " + // NVARCHAR
                "WHEN 98  THEN DATA_LENGTH_CODE " + // NCHAR
                "WHEN 73  THEN " + // LOB_LENGTH_TYPE の単位でLOBの長さを求める
                "   CASE X.LOB_LENGTH_TYPE " +
                "     WHEN 'G' THEN " +
                "       CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 " +
                "THEN 2147483647 " +
                "         ELSE 1073741824 END " +
                "     WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
                "     WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
                "     ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
                "     END " +
                "WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER)" +
                " ELSE 0 END AS \"CHAR_OCTET_LENGTH\", " +
                "PARAMETER_NO AS \"ORDINAL_POSITION\", " +
                "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", " +
                "X.SPECIFIC_NAME " +
                "FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y " +
                " WHERE X.ROUTINE_SCHEMA <>'HiRDB' " +
                "AND X.ROUTINE_SCHEMA = Y.ROUTINE_SCHEMA " +
                " AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME " +
                " AND Y.ROUTINE_TYPE='P'  " +
                " AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\' " +
                " AND X.ROUTINE_NAME LIKE ? ESCAPE '\\' " +
                " AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' " +
                "ORDER BY 2 ASC,3 ASC,20 ASC,18 ASC WITHOUT LOCK WAIT");

        } catch(SQLException e3) {
            // Only error -204 from prepare switches to the request-code query, which ignores the
            // three patterns. Any other SQLException is rethrown. The outer finally still clears
            // conn.m_InnerCall2 when the fallback result is returned.
            if(e3.getErrorCode()== -204){
                // カタログにストアドルーチン用のテーブルがなければ
                // 互換用定義を用いる。
                PrdbStatement s = (PrdbStatement)conn.createStatement();
                // Request code 25 with a null SQL string asks for the stored-routine parameter
                // definitions used when the catalog lacks the routine tables.
                s.setRequestCode((short)25);
                s.m_InnerCall2 = true;
                ResultSet rs2 = null;
                try {
                    rs2 = s.executeQuery(null);
                    ((PrdbResultSet)rs2).m_MadeMetaData = true;
                } finally {
                    s.m_InnerCall2 = false;
                }
                return rs2;
            }
            else{
                throw e3;
            }
        }finally{
            // Cleared on every exit path: normal prepare, fallback return or rethrow.
            conn.m_InnerCall2 = false;
        }

        // Binding order follows the LIKE predicates: schema, routine name, parameter name.
        ps.setString(1,procedureSchemaPattern);
        ps.setString(2,procedureNamePattern);
        ps.setString(3,columnNamePattern);

        ps.m_InnerCall2 = true;
        try {
            rs = (PrdbResultSet)ps.executeQuery();
        }finally{
            ps.m_InnerCall2 = false;
        }
        rs.m_MadeMetaData = true;
        rs.m_CltRes.m_MadeMetaData = true;
        // All three levels must be flagged, as in the other prepared catalog queries.
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;
        return rs;

    }

    /** カタログからストアドプロシジャー情報を示す ResultSet を返します
     */
    static ResultSet getResultProcedures(PrdbConnection conn, String procedureSchemaPattern,
                                         String procedureNamePattern)
        throws SQLException
    {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultProcedures]");
        }
        if(procedureSchemaPattern == null || (procedureSchemaPattern.length() == 0)){
            procedureSchemaPattern = "%";
        }

        if(procedureNamePattern == null || (procedureNamePattern.length() == 0)){
            procedureNamePattern = "%";
        }

        ResultSet rs = null;
        PrdbPreparedStatement ps =null;
        conn.m_InnerCall2 = true;
        try {
            // Only valid routines of type 'P' are listed. ORDER BY 2,3,9 sorts by PROCEDURE_SCHEM,
            // PROCEDURE_NAME and SPECIFIC_NAME, so overloaded names stay grouped.
            ps = (PrdbPreparedStatement)conn.prepareStatement(
                "SELECT CAST(NULL AS CHAR(1)) AS \"PROCEDURE_CAT\"," +
                "ROUTINE_SCHEMA AS \"PROCEDURE_SCHEM\"," +
                "ROUTINE_NAME AS \"PROCEDURE_NAME\"," +
                "CAST (NULL AS VARCHAR(1)) AS \"RESERVE1\"," +
                "CAST (NULL AS VARCHAR(1)) AS \"RESERVE2\"," +
                "CAST (NULL AS VARCHAR(1)) AS \"RESERVE3\"," +
                "ROUTINE_COMMENT AS \"REMARKS\"," +
                "CASE ROUTINE_TYPE" +
                "\tWHEN 'F' THEN CAST(2 AS SMALLINT)" +
                " ELSE CAST(0 AS SMALLINT) END AS \"PROCEDURE_TYPE\", " +
                "SPECIFIC_NAME " +
                "FROM MASTER.SQL_ROUTINES " +
                "WHERE ROUTINE_VALID='Y' " +
                " AND ROUTINE_TYPE = 'P'  " +
                " AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\' " +
                " AND ROUTINE_NAME LIKE ? ESCAPE '\\' " +
                "ORDER BY 2 ASC,3 ASC,9 ASC WITHOUT LOCK WAIT");
        } catch(SQLException e3) {
            // As with procedure columns, error -204 switches to a request-code query (24) that
            // ignores the patterns; other errors propagate.
            if(e3.getErrorCode()== -204) {
                // カタログにストアドルーチン用のテーブルがなければ
                // 互換用定義を用いる。
                PrdbStatement s = (PrdbStatement)conn.createStatement();
                s.setRequestCode((short)24);
                s.m_InnerCall2 = true;
                try {
                    rs = s.executeQuery(null);
                    ((PrdbResultSet)rs).m_MadeMetaData = true;
                } finally {
                    s.m_InnerCall2 = false;
                }
                return rs;
            }
            else
                throw e3;
        }finally{
            // Runs after the fallback return too, so the connection flag is never left set.
            conn.m_InnerCall2 = false;
        }
        ps.setString(1,procedureSchemaPattern);
        ps.setString(2,procedureNamePattern);
        ps.m_InnerCall2 = true;
        try {
            rs = ps.executeQuery();
        }finally{
            ps.m_InnerCall2 = false;
        }
        ((PrdbResultSet)rs).m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_sqlana.m_MadeMetaData = true;
        return rs;
    }

    /** カタログからスーパーテーブル情報を示す ResultSet を返します
     */
    static ResultSet getResultSuperTables(PrdbConnection conn,
                                          String subschema, String subtable)
        throws SQLException
    {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultSuperTables]");
        }
        PrdbStatement s = null;
        // The connection flag covers only createStatement and is cleared even if that fails.
        conn.m_InnerCall2 = true;
        try {
            s = (PrdbStatement)conn.createStatement();
        }finally {
            conn.m_InnerCall2 = false;
        }
        // This result comes from request code 15 with a null SQL string, not from catalog SQL
        // text, and only the outer result set is marked m_MadeMetaData.
        s.setRequestCode((short)15);
        ResultSet rs = null;
        s.m_InnerCall2 = true;
        try {
            rs = s.executeQuery(null);
        }finally {
            s.m_InnerCall2 = false;
        }
        ((PrdbResultSet)rs).m_MadeMetaData = true;
        return rs;
    }

    /** カタログからスーパータイプ情報を示す ResultSet を返します
     */
    static ResultSet getResultSuperTypes(PrdbConnection conn,
                                         String subschema, String subtype)
      throws SQLException
    {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultSuperTypes]");
        }
        PrdbStatement s = null;
        // The connection flag covers only createStatement and is cleared even if that fails.
        conn.m_InnerCall2 = true;
        try {
            s = (PrdbStatement)conn.createStatement();
        }finally {
            conn.m_InnerCall2 = false;
        }
        // This uses request code 16 with a null SQL string; only the outer result set is marked
        // m_MadeMetaData.
        s.setRequestCode((short)16);
        ResultSet rs = null;
        s.m_InnerCall2 = true;
        try {
            rs = s.executeQuery(null);
        }finally {
            s.m_InnerCall2 = false;
        }
        ((PrdbResultSet)rs).m_MadeMetaData = true;
        return rs;
    }

}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Builds the result sets behind metadata calls. Each method either prepares catalog SQL against
 * the MASTER tables or sends a request code through executeQuery(null). Every result is marked
 * m_MadeMetaData before it is returned.
 */
class JdbMakeMetaData {

    // getTablePrivileges用
    static ResultSet getResultTablePrivileges(PrdbConnection conn, String sArg1, String sTab1) throws SQLException {
        PrdbPreparedStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTablePrivileges]");
        }

        // A null or empty pattern becomes "%" so it matches every name. A caller's "\" escapes '%'
        // or '_' through ESCAPE '\' in the query.
        if (sArg1 == null || sArg1.length() == 0)
            sArg1 = "%";
        if (sTab1 == null || sTab1.length() == 0)
            sTab1 = "%";

        // The connection flag is raised only around the prepare and cleared in finally, so a
        // failed prepare never leaves it set.
        conn.m_InnerCall2 = true;
        try {
            // Both branches return the same columns. The server type 2 branch matches grantees
            // through MASTER.SQLROLEAUTH roles and drops rows whose four privileges are all 'N'.
            // The other branch matches groups through IS_USER_CONTAINED_IN_HDS_GROUP and leaves
            // out tables of type 'SDB RECORD TYPE'. There, an all-'N' row comes back with a NULL
            // PRIVILEGE.
            if (conn.m_CltCon.m_cltenv.m_srvtype != 2) {
                // PRIVILEGE lists, comma-joined in the fixed order SELECT, INSERT, UPDATE, DELETE,
                // each privilege whose flag is not 'N'. IS_GRANTABLE is 'YES' if any flag is 'G'.
                // Example: SELECT='G', INSERT='N', UPDATE='Y', DELETE='N' gives 'SELECT,UPDATE'
                // and 'YES'. ORDER BY 2,3,6 sorts by TABLE_SCHEM, TABLE_NAME, PRIVILEGE.
                stmt1 = (PrdbPreparedStatement) conn.prepareStatement("SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," + 
                            "TABLE_SCHEMA AS \"TABLE_SCHEM\","+
                            "TABLE_NAME,GRANTOR,GRANTEE,CASE WHEN SELECT_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN INSERT_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'SELECT,INSERT,UPDATE,DELETE' "+
                            "ELSE 'SELECT,INSERT,UPDATE' END "+
                            "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'SELECT,INSERT,DELETE' "+
                            "ELSE 'SELECT,INSERT' END END "+
                            "ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'SELECT,UPDATE,DELETE' "+
                            "ELSE 'SELECT,UPDATE' END "+
                            "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'SELECT,DELETE' "+
                            "ELSE 'SELECT' END END END "+
                            "ELSE CASE WHEN INSERT_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'INSERT,UPDATE,DELETE' "+
                            "ELSE 'INSERT,UPDATE' END "+
                            "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'INSERT,DELETE' "+
                            "ELSE 'INSERT' END END "+
                            "ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                            "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'UPDATE,DELETE' "+
                            "ELSE 'UPDATE' END "+
                            "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                            "THEN 'DELETE' "+
                            "ELSE CAST(NULL AS CHAR(1)) END END END "+
                            "END AS \"PRIVILEGE\"," +
                            "CASE WHEN SELECT_PRIVILEGE = 'G' "+
                            "OR INSERT_PRIVILEGE = 'G' "+
                            "OR UPDATE_PRIVILEGE = 'G' "+
                            "OR DELETE_PRIVILEGE = 'G' "+
                            "THEN 'YES' ELSE 'NO' "+
                            "END AS \"IS_GRANTABLE\" "+
                            "FROM MASTER.SQL_TABLE_PRIVILEGES "+
                            "WHERE TABLE_SCHEMA<>'HiRDB' "+
                            "AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
                            "AND TABLE_NAME LIKE ? ESCAPE '\\' "+
                            "AND (GRANTOR = USER   "+
                            "OR GRANTEE_TYPE IS NULL   "+
                            "AND GRANTEE IN ( USER, 'PUBLIC' )   "+
                            "OR GRANTEE_TYPE = 'G'   "+
                            "AND (IS_USER_CONTAINED_IN_HDS_GROUP(GRANTEE) IS TRUE))" +
                            "AND NOT EXISTS (SELECT * FROM MASTER.SQL_TABLES " + 
                            " WHERE TABLE_TYPE='SDB RECORD TYPE' AND (MASTER.SQL_TABLES.TABLE_SCHEMA," +
                            "      MASTER.SQL_TABLES.TABLE_NAME) = " +
                            "    (MASTER.SQL_TABLE_PRIVILEGES.TABLE_SCHEMA," + 
                            "      MASTER.SQL_TABLE_PRIVILEGES.TABLE_NAME)) "+
                            "ORDER BY 2 ASC,3 ASC,6 ASC "+
                            "WITHOUT LOCK WAIT");
            }
            else {
                // サーバ種別2の場合はロール権限で判定する
                stmt1 = (PrdbPreparedStatement) conn.prepareStatement("SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," + 
                        "TABLE_SCHEMA AS \"TABLE_SCHEM\","+
                        "TABLE_NAME,GRANTOR,GRANTEE,CASE WHEN SELECT_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN INSERT_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'SELECT,INSERT,UPDATE,DELETE' "+
                        "ELSE 'SELECT,INSERT,UPDATE' END "+
                        "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'SELECT,INSERT,DELETE' "+
                        "ELSE 'SELECT,INSERT' END END "+
                        "ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'SELECT,UPDATE,DELETE' "+
                        "ELSE 'SELECT,UPDATE' END "+
                        "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'SELECT,DELETE' "+
                        "ELSE 'SELECT' END END END "+
                        "ELSE CASE WHEN INSERT_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'INSERT,UPDATE,DELETE' "+
                        "ELSE 'INSERT,UPDATE' END "+
                        "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'INSERT,DELETE' "+
                        "ELSE 'INSERT' END END "+
                        "ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' "+
                        "THEN CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'UPDATE,DELETE' "+
                        "ELSE 'UPDATE' END "+
                        "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' "+
                        "THEN 'DELETE' "+
                        "ELSE CAST(NULL AS CHAR(1)) END END END "+
                        "END AS \"PRIVILEGE\"," +
                        "CASE WHEN SELECT_PRIVILEGE = 'G' "+
                        "OR INSERT_PRIVILEGE = 'G' "+
                        "OR UPDATE_PRIVILEGE = 'G' "+
                        "OR DELETE_PRIVILEGE = 'G' "+
                        "THEN 'YES' ELSE 'NO' "+
                        "END AS \"IS_GRANTABLE\" "+
                        "FROM MASTER.SQL_TABLE_PRIVILEGES X"+
                        " WHERE TABLE_SCHEMA<>'HiRDB' "+
                        "AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
                        "AND TABLE_NAME LIKE ? ESCAPE '\\' "+
                        "AND (GRANTOR = USER "+
                        "OR GRANTEE_TYPE IS NULL "+
                        "AND GRANTEE IN (USER, 'PUBLIC') "+
                        "OR (EXISTS(SELECT * FROM MASTER.SQLROLEAUTH "+
                        "WHERE X.GRANTEE_TYPE='R' "+
                        "AND X.GRANTEE = ROLENAME))) "+
                        "AND (SELECT_PRIVILEGE != 'N' "+
                        "OR INSERT_PRIVILEGE != 'N' "+
                        "OR UPDATE_PRIVILEGE != 'N' "+
                        "OR DELETE_PRIVILEGE != 'N')  "+
                        "ORDER BY 2 ASC,3 ASC,6 ASC "+
                        "WITHOUT LOCK WAIT");
            }
        }
        finally {
            conn.m_InnerCall2 = false;
        }
        // Binding comes after the finally. If the prepare threw, the exception has already left
        // the method, so stmt1 is not null here.
        stmt1.setString(1, sArg1);
        stmt1.setString(2, sTab1);
        
        PrdbResultSet rs1 = null;

        // The statement flag is likewise held only for executeQuery and cleared even when the
        // query fails.
        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery();
        } finally {
            stmt1.m_InnerCall2 = false;
        }        
        
        // Result sets built from catalog SQL are marked at three levels: the result set, its
        // client result and that result's sqlana. The request-code paths mark only the result set.
        rs1.m_MadeMetaData = true;
        rs1.m_CltRes.m_MadeMetaData = true;
        rs1.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return rs1;
    }

    // getTableTypes用
    static ResultSet getResultTableTypes(PrdbConnection conn) throws SQLException {
        PrdbStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTableTypes]");
        }

        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

        // The request code alone names what the server returns, which is why executeQuery gets
        // null SQL text. It must be set before executeQuery.
        stmt1.setRequestCode((short) 19);
        
        PrdbResultSet rs1 = null;

        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery(null);
        } finally {
            stmt1.m_InnerCall2 = false;
        }
        
        rs1.m_MadeMetaData = true;

        return rs1;
    }
    
    
    // getUDTs用
    static ResultSet getResultUDTs(PrdbConnection conn, String sArg1, String sArg2, int[] types) throws SQLException {
        PrdbStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultUDTs]");
        }

        conn.m_InnerCall2 = true;

        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }
        
        // Only the request code is sent. The name arguments and the types array do not reach the
        // server here.
        stmt1.setRequestCode((short) 21);

        PrdbResultSet rs1 = null;
        
        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery(null);
        } finally {
            stmt1.m_InnerCall2 = false;
        }
        
        rs1.m_MadeMetaData = true;

        return rs1;
    }

    // getVersionColumns用
    static ResultSet getResultVersionColumns(PrdbConnection conn, String sArg1, String sTab1)  throws SQLException {
        PrdbStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultVersionColumns]");
        }

        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

        // Only the request code is sent. The schema and table arguments do not reach the server
        // here.
        stmt1.setRequestCode((short) 22);

        PrdbResultSet rs1 = null;
        
        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery(null);
        } finally {
            stmt1.m_InnerCall2 = false;
        }
        
        rs1.m_MadeMetaData = true;

        return rs1;
    }

    /**
     * getClientInfoの機能を実行して結果を返します。<br>
     * <br><br>
     * @param  conn コネクション
     * @return  getClientInfoの結果セット
     */
    static ResultSet getResultClientInfo(PrdbConnection conn) throws SQLException {
        PrdbStatement stmt1 = null;

        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultClientInfo]");
        }

        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

        // The request code selects the client-info result. No SQL text is sent.
        stmt1.setRequestCode((short) 23);

        PrdbResultSet rs1 = null;

        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery(null);
        } finally {
            stmt1.m_InnerCall2 = false;
        }

        rs1.m_MadeMetaData = true;

        return rs1;
    }

    // HiRDB特有
    // スキーマ一覧取得用
    
    static ResultSet getResultSchemas(PrdbConnection conn, String sArg1, JdbTrace trace) throws SQLException {
        PrdbPreparedStatement stmt1 = null;
        
        CltConnect clt = conn.m_CltCon;

        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultSchemas(2)]");
        }

        // A null or empty pattern becomes "%" so every schema is listed.
        if (sArg1 == null || sArg1.length() == 0)
            sArg1 = "%";
        
        conn.m_InnerCall2 = true;
        try {
        // Schemas are the users with SCHEMA_PRIVILEGE 'S' plus MASTER. UNION removes duplicates
        // before the LIKE filter is applied to the combined list. Rows are sorted by TABLE_SCHEM.
        stmt1 = (PrdbPreparedStatement) conn.prepareStatement("SELECT USER_ID AS \"TABLE_SCHEM\",CAST(NULL AS CHAR(1)) AS \"TABLE_CATALOG\" FROM (SELECT  USER_ID FROM \"HiRDB\".SQL_USERS " + 
                                                                         " WHERE SCHEMA_PRIVILEGE = 'S' UNION " + 
                                                                         " SELECT DISTINCT  TABLE_SCHEMA FROM MASTER.SQL_TABLES " + 
                                                                         " WHERE TABLE_SCHEMA = 'MASTER') AS X " +
                                                                         " WHERE X.USER_ID LIKE ? ESCAPE '\\' " +
                                                                         " ORDER BY 1 ASC");
        } finally {
            conn.m_InnerCall2 = false;
        }
        
        stmt1.setString(1, sArg1);
        
        // 問合せ実行
        PrdbResultSet rs1 = null;

        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery();
        } finally {
            stmt1.m_InnerCall2 = false;
        }
        
        rs1.m_MadeMetaData = true;
        rs1.m_CltRes.m_MadeMetaData = true;
        rs1.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return rs1;
    }
    
    // HiRDB特有
    // ルーチン一覧取得用
    static ResultSet getResultFunctions(PrdbConnection conn, String schemaPattern, String functionNamePattern) throws SQLException {
        PrdbPreparedStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultFunctions]");
        }

        // A null or empty pattern becomes "%" for both the schema and the routine name.
        if (schemaPattern == null || schemaPattern.length() == 0)
            schemaPattern = "%";
        
        if (functionNamePattern == null || 
            functionNamePattern.length() == 0)
            functionNamePattern = "%";

        conn.m_InnerCall2 = true;
        try {
            // Only valid routines of ROUTINE_TYPE 'F' and FUNCTION_TYPE ' ' are returned, outside
            // the HiRDB and MASTER schemas. FUNCTION_TYPE in the result is always 1. ORDER BY
            // 2,3,6 sorts by FUNCTION_SCHEM, FUNCTION_NAME, SPECIFIC_NAME.
            stmt1 = (PrdbPreparedStatement) conn.prepareStatement("SELECT CAST(NULL AS CHAR(1)) AS " +
                                                                  "\"FUNCTION_CAT\"," + 
                                                                  "ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\"," + 
                                                                  "ROUTINE_NAME AS \"FUNCTION_NAME\"," + 
                                                                  "ROUTINE_COMMENT AS \"REMARKS\"," + 
                                                                  "CAST(1 AS SMALLINT) AS \"FUNCTION_TYPE\"," + 
                                                                  "SPECIFIC_NAME AS \"SPECIFIC_NAME\"" + 
                                                                  "FROM MASTER.SQL_ROUTINES WHERE " +
                                                                  "ROUTINE_VALID='Y' " + 
                                                                  "AND ROUTINE_SCHEMA <>'HiRDB' " + 
                                                                  "AND ROUTINE_SCHEMA <> 'MASTER' " + 
                                                                  "AND ROUTINE_TYPE = 'F' " + 
                                                                  "AND FUNCTION_TYPE = ' ' " +
                                                                  "AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'" +
                                                                  "AND ROUTINE_NAME LIKE ? ESCAPE '\\' " +
                                                                  "ORDER BY 2 ASC,3 ASC,6 ASC " +
                                                                  "WITHOUT LOCK WAIT");
        } catch (SQLException e) {
            // Error code -204 from the prepare is answered with request code 26 instead of the
            // catalog query, so the patterns are never bound on this path. Any other error is
            // rethrown. The createStatement here runs while conn.m_InnerCall2 is still true,
            // because the outer finally runs only after this block returns or throws.
            if (e.getErrorCode() == -204) {
                // ルーチンテーブルがない場合、JDBCのドライバ拡張専用リクエストを呼び出す。
                PrdbStatement st = (PrdbStatement) conn.createStatement();
                st.setRequestCode((short) 26);
                PrdbResultSet rs = null;
                st.m_InnerCall2 = true;
                try {
                    rs = (PrdbResultSet) st.executeQuery(null);
                } finally {
                    st.m_InnerCall2 = false;
                }
                rs.m_MadeMetaData = true;
                return rs;
            }
            throw e;
        } finally {
            // This finally runs after the fallback's return and after the rethrow, so the
            // connection flag is cleared on every exit.
            conn.m_InnerCall2 = false;
        }
        
        // Reached only when the prepare succeeded, so both patterns bind to the routine query.
        stmt1.setString(1, schemaPattern);
        stmt1.setString(2, functionNamePattern);
        
        PrdbResultSet rs1 = null;
        stmt1.m_InnerCall2 = true;
        try {
            rs1 = (PrdbResultSet) stmt1.executeQuery();
        } finally {
            stmt1.m_InnerCall2 = false;
        }

        // As with the other catalog queries, all three levels are marked.
        rs1.m_MadeMetaData = true;
        rs1.m_CltRes.m_MadeMetaData = true;
        rs1.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return rs1;
    }
    
}

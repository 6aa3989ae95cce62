package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Static helpers that build the result sets for the metadata calls named in each method's comment.
 * Every method marks the returned result set with m_MadeMetaData. The pattern-based methods treat
 * a null or empty pattern as "%".
 */
class JdbMakeMetaData
{
    // getTypeInfoの結果セットを生成して返す。
    static ResultSet getResultTypeInfo(PrdbConnection c)
        throws SQLException
    {
        PrdbResultSet rs = null;
        PrdbStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTypeInfo]");

        // The connection flag is raised only around createStatement and lowered in finally. A
        // failing call therefore never leaves it set.
        c.m_InnerCall2 = true;
        try {
            // 結果セット返却可能なステートメントを生成する。
            ps = (PrdbStatement)c.createStatement();
        } finally {
            c.m_InnerCall2 = false;
        }

        // リクエストコードを設定する。
        ps.setRequestCode((short)20);
        // 結果セットを返却する。
        ps.m_InnerCall2 = true;
        // Same pattern on the statement: the flag is set only while executeQuery runs and is
        // cleared even if the query throws.
        try {
            // The cast assumes executeQuery returns a PrdbResultSet; any other type throws
            // ClassCastException.
            rs = (PrdbResultSet)ps.executeQuery((String)null);
        } finally {
            ps.m_InnerCall2 = false;
        }

        // メタデータ用に生成した結果セットであることを示すフラグを立てる
        rs.m_MadeMetaData = true;

        // Unlike the prepared-statement methods, this method flags only the outer result set;
        // m_CltRes and its m_sqlana are not touched.
        return (ResultSet)rs;
    }

    // getAttributesの結果セットを生成して返す。
    static ResultSet getResultAttributes(PrdbConnection c, String schemaPattern,
        String typeNamePattern, String attributeNamePattern)
        throws SQLException
    {
        PrdbResultSet rs = null;
        PrdbStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultAttributes]");

        c.m_InnerCall2 = true;
        try {
            // 結果セット返却可能なステートメントを生成する。
            ps = (PrdbStatement)c.createStatement();
        } finally {
            c.m_InnerCall2 = false;
        }

        // リクエストコードを設定する。
        ps.setRequestCode((short)2);

        // 結果セットを返却する。
        ps.m_InnerCall2 = true;
        try {
            rs = (PrdbResultSet)ps.executeQuery((String)null);
        } finally {
            ps.m_InnerCall2 = false;
        }

        // メタデータ用に生成した結果セットであることを示すフラグを立てる
        rs.m_MadeMetaData = true;

        return (ResultSet)rs;
    }

    // getColumnPrivilegesの結果セットを生成して返す。
    static ResultSet getResultColumnPrivileges(PrdbConnection c,
        String schemaPattern, String tableNamePattern,
        String columnNamePattern)
        throws SQLException
    {

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultColumnPrivileges]");

        PrdbResultSet rs = null;
        PrdbPreparedStatement ps = null;

        // "%" under LIKE matches every value, so a null or empty argument means no filter rather
        // than matching only empty names. The same rule applies to the other pattern arguments in
        // this class.
        if (schemaPattern == null || schemaPattern.length() == 0)
            schemaPattern = "%";

        if (tableNamePattern == null ||
           tableNamePattern.length() == 0)
            tableNamePattern = "%";

        if (columnNamePattern == null ||
           columnNamePattern.length() == 0)
              columnNamePattern = "%";

        // Raised across the whole SQL build and prepareStatement call. The finally lowers it even
        // if preparing fails.
        c.m_InnerCall2 = true;
        try {
            // 準備文
            String sql = "SELECT " +
                "CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
                "X.TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
                "X.TABLE_NAME AS \"TABLE_NAME\"," +
                "Y.COLUMN_NAME AS \"COLUMN_NAME\"," +
                "X.GRANTOR AS \"GRANTOR\"," +
                "X.GRANTEE AS \"GRANTEE\"," +
                "CASE WHEN X.SELECT_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                "'SELECT,INSERT,UPDATE,DELETE' ELSE 'SELECT,INSERT,UPDATE'" +
                " END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                "'SELECT,INSERT,DELETE' ELSE 'SELECT,INSERT' END END ELSE " +
                "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                "'SELECT,UPDATE,DELETE' ELSE 'SELECT,UPDATE' END ELSE " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'SELECT,DELETE' " +
                "ELSE 'SELECT' END END END ELSE " +
                "CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                "'INSERT,UPDATE,DELETE' ELSE 'INSERT,UPDATE' END ELSE " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'INSERT,DELETE' " +
                "ELSE 'INSERT' END END ELSE CASE WHEN X.UPDATE_PRIVILEGE != 'N' " +
                "THEN CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'UPDATE,DELETE' " +
                "ELSE 'UPDATE' END ELSE " +
                "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'DELETE' " +
                "ELSE CAST(NULL AS CHAR(1)) END END END END AS \"PRIVILEGE\"," +
                "CASE WHEN X.SELECT_PRIVILEGE = 'G' OR " +
                "X.INSERT_PRIVILEGE = 'G' OR " +
                "X.UPDATE_PRIVILEGE = 'G' OR " +
                "X.DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' " +
                "END AS \"IS_GRANTABLE\"";

            // ＦＲＯＭ
            sql += " FROM MASTER.SQL_TABLE_PRIVILEGES X," +
                "MASTER.SQL_COLUMNS Y";
            // ＷＨＥＲＥ
            sql += " WHERE X. TABLE_SCHEMA=Y. TABLE_SCHEMA" +
                   " AND X.TABLE_NAME=Y.TABLE_NAME" +
                   " AND X.TABLE_SCHEMA<>'HiRDB' AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\'" +
                   " AND X.TABLE_NAME LIKE ? ESCAPE '\\' AND Y.COLUMN_NAME LIKE ? ESCAPE '\\'";
            // 権限のある権限付与者が行う権限付与の権限情報（＋ＰＵＢＬＩＣ宛の権限情報）
            sql += " AND (GRANTOR = USER   OR GRANTEE_TYPE IS NULL" +
                "   AND GRANTEE IN ( USER, 'PUBLIC' )" +
                "   OR GRANTEE_TYPE = 'G'" +
                "   AND (IS_USER_CONTAINED_IN_HDS_GROUP(GRANTEE) IS TRUE))";
            // ＯＲＤＥＲ ＢＹ
            sql += " ORDER BY 2 ASC,3 ASC,4 ASC,7 ASC WITHOUT LOCK WAIT";

            // This replaces the statement built above rather than extending it. Unlike the first
            // version, every column is qualified with X. Group grantees are matched through
            // MASTER.SQLROLEAUTH with GRANTEE_TYPE 'R', and rows where all four privileges are 'N'
            // are dropped, so PRIVILEGE is never NULL here.
            if(c.m_CltCon.m_cltenv.m_srvtype == 2) {
                sql = "SELECT " +
                    "CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\"," +
                    "X.TABLE_SCHEMA AS \"TABLE_SCHEM\"," +
                    "X.TABLE_NAME AS \"TABLE_NAME\"," +
                    "Y.COLUMN_NAME AS \"COLUMN_NAME\"," +
                    "X.GRANTOR AS \"GRANTOR\"," +
                    "X.GRANTEE AS \"GRANTEE\"," +
                    "CASE WHEN X.SELECT_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                    "'SELECT,INSERT,UPDATE,DELETE' ELSE 'SELECT,INSERT,UPDATE'" +
                    " END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                    "'SELECT,INSERT,DELETE' ELSE 'SELECT,INSERT' END END ELSE " +
                    "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                    "'SELECT,UPDATE,DELETE' ELSE 'SELECT,UPDATE' END ELSE " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'SELECT,DELETE' " +
                    "ELSE 'SELECT' END END END ELSE " +
                    "CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN " +
                    "'INSERT,UPDATE,DELETE' ELSE 'INSERT,UPDATE' END ELSE " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'INSERT,DELETE' " +
                    "ELSE 'INSERT' END END ELSE CASE WHEN X.UPDATE_PRIVILEGE != 'N' " +
                    "THEN CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'UPDATE,DELETE' " +
                    "ELSE 'UPDATE' END ELSE " +
                    "CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'DELETE' " +
                    "ELSE CAST(NULL AS CHAR(1)) END END END END AS \"PRIVILEGE\"," +
                    "CASE WHEN X.SELECT_PRIVILEGE = 'G' OR " +
                    "X.INSERT_PRIVILEGE = 'G' OR " +
                    "X.UPDATE_PRIVILEGE = 'G' OR " +
                    "X.DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' " +
                    "END AS \"IS_GRANTABLE\"";

                // ＦＲＯＭ
                sql += " FROM MASTER.SQL_TABLE_PRIVILEGES X," +
                    "MASTER.SQL_COLUMNS Y";
                // ＷＨＥＲＥ
                sql += " WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA" +
                    " AND X.TABLE_NAME=Y.TABLE_NAME" +
                    " AND X.TABLE_SCHEMA<>'HiRDB' AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\'" +
                    " AND X.TABLE_NAME LIKE ? ESCAPE '\\' AND Y.COLUMN_NAME LIKE ? ESCAPE '\\'";
                // 権限のある権限付与者が行う権限付与の権限情報（＋ＰＵＢＬＩＣ宛の権限情報）
                sql += " AND (X.GRANTOR = USER   OR X.GRANTEE_TYPE IS NULL" +
                    "   AND X.GRANTEE IN ( USER, 'PUBLIC' )" +
                    "   OR (EXISTS(SELECT * FROM MASTER.SQLROLEAUTH WHERE X.GRANTEE_TYPE='R' AND X.GRANTEE = ROLENAME)))" +
                    " AND (X.SELECT_PRIVILEGE != 'N' OR X.INSERT_PRIVILEGE != 'N' OR X.UPDATE_PRIVILEGE != 'N' OR X.DELETE_PRIVILEGE != 'N') ";
                // ＯＲＤＥＲ ＢＹ
                sql += " ORDER BY 2 ASC,3 ASC,4 ASC,7 ASC WITHOUT LOCK WAIT";
            }
            ps = (PrdbPreparedStatement)c.prepareStatement(sql);
        } finally {
            c.m_InnerCall2 = false;
        }

        // The bind order must follow the LIKE placeholders: schema, table, column. Both SQL
        // variants keep that order.
        ps.setString(1, schemaPattern);
        ps.setString(2, tableNamePattern);
        ps.setString(3, columnNamePattern);

        // 共通結果セットを返す。
        ps.m_InnerCall2 = true;
        try {
            rs = (PrdbResultSet)ps.executeQuery();
        } finally {
            ps.m_InnerCall2 = false;
        }

        // All three objects are flagged. A NullPointerException is thrown here if the returned
        // result set has no m_CltRes or that has no m_sqlana.
        rs.m_MadeMetaData = true;
        rs.m_CltRes.m_MadeMetaData = true;
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return (ResultSet)rs;
    }

     // getCrossReferenceの結果セットを生成して返す。
    static ResultSet getResultCrossReference(PrdbConnection c,
        String parentSchema, String parentTable,
        String foreignSchema, String foreignTable)
        throws SQLException
    {
        PrdbResultSet rs = null;
        PrdbPreparedStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultCrossReference]");

        if (parentSchema == null || parentSchema.length() == 0)
            parentSchema = "%";

        if (parentTable == null || parentTable.length() == 0)
            parentTable = "%";

        if (foreignSchema == null || foreignSchema.length() == 0)
            foreignSchema = "%";

        if (foreignTable == null ||
           foreignTable.length() == 0)
            foreignTable = "%";

        // The three parent and foreign patterns above were already defaulted to "%", so every
        // placeholder below gets a non-null value.
        c.m_InnerCall2 = true;
        try {
            // 準備文
            String sql = "SELECT " +
                "CAST(NULL AS CHAR(1)) AS \"PKTABLE_CAT\"," +
                "X.R_OWNER AS \"PKTABLE_SCHEM\"," +
                "X.R_TABLE_NAME AS \"PKTABLE_NAME\"," +
                "Z.COLUMN_NAME AS \"PKCOLUMN_NAME\"," +
                "CAST(NULL AS CHAR(1)) AS \"FKTABLE_CAT\"," +
                "X.TABLE_SCHEMA AS \"FKTABLE_SCHEM\"," +
                "X.TABLE_NAME AS \"FKTABLE_NAME\"," +
                "Y.COLUMN_NAME AS \"FKCOLUMN_NAME\"," +
                "Y.COLUMN_ORDER" +
                " AS \"KEY_SEQ\"," +
                "CAST(CASE X.UPDATE_RULE WHEN 'RESTRICT' THEN 1 " +
                "WHEN 'CASCADE' THEN 0 " +
                "WHEN 'SET NULL' THEN 2 " +
                "WHEN 'SET DEFAULT' THEN 4 " +
                "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"UPDATE_RULE\"," +
                "CAST(CASE X.DELETE_RULE WHEN 'RESTRICT' THEN 1 " +
                "WHEN 'CASCADE' THEN 0 " +
                "WHEN 'SET NULL' THEN 2 " +
                "WHEN 'SET DEFAULT' THEN 4 " +
                "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"DELETE_RULE\"," +
                "X.CONSTRAINT_NAME AS \"FK_NAME\"," +
                "Z.INDEX_NAME AS \"PK_NAME\"," +
                "CAST (7 AS SMALLINT) AS \"DEFERRABILITY\"";

            // ＦＲＯＭ
            sql += " FROM MASTER.SQL_REFERENTIAL_CONSTRAINTS X," +
                "     MASTER.SQL_KEYCOLUMN_USAGE Y," +
                "     MASTER.SQL_INDEX_COLINF Z";
            // ＷＨＥＲＥ
            sql += " WHERE X.TABLE_SCHEMA<>'HiRDB' " +
                " AND X.R_OWNER LIKE ? ESCAPE '\\' " +
                " AND X.R_TABLE_NAME LIKE ? ESCAPE '\\' " +
                " AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' " +
                " AND X.TABLE_NAME LIKE ? ESCAPE '\\' " +
                " AND X.CONSTRAINT_SCHEMA = Y.CONSTRAINT_SCHEMA " +
                " AND X.CONSTRAINT_NAME = Y.CONSTRAINT_NAME " +
                " AND X.R_OWNER = Z.TABLE_SCHEMA " +
                " AND X.R_TABLE_NAME = Z.TABLE_NAME " +
                " AND Y.COLUMN_ORDER = Z.INDEX_ORDER";
            // ＯＲＤＥＲ ＢＹ
            sql += " ORDER BY 6 ASC,7 ASC, 9 ASC WITHOUT LOCK WAIT";

            ps = (PrdbPreparedStatement)c.prepareStatement(sql);
        } finally {
            c.m_InnerCall2 = false;
        }

        // Placeholders 1 and 2 match R_OWNER and R_TABLE_NAME, the parent side. Placeholders 3 and
        // 4 match TABLE_SCHEMA and TABLE_NAME, the foreign side. Changing the WHERE order requires
        // changing these indexes too.
        ps.setString(1, parentSchema);
        ps.setString(2, parentTable);
        ps.setString(3, foreignSchema);
        ps.setString(4, foreignTable);

        // 共通結果セットを返す。
        ps.m_InnerCall2 = true;
        try {
            rs = (PrdbResultSet)ps.executeQuery();
        } finally {
            ps.m_InnerCall2 = false;
        }

        rs.m_MadeMetaData = true;
        rs.m_CltRes.m_MadeMetaData = true;
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return (ResultSet)rs;
    }


    // getExportedKeysの結果セットを生成して返す。
    static ResultSet getResultExportedKeys(PrdbConnection c,
        String schemaPattern, String tableNamePattern )
        throws SQLException
    {
        PrdbResultSet rs = null;
        PrdbPreparedStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultExportedKeys]");

        if (schemaPattern == null || schemaPattern.length() == 0 )
            schemaPattern = "%";

        if (tableNamePattern == null || tableNamePattern.length() == 0)
            tableNamePattern = "%";

        // The flag covers both branches and the prepare. It is lowered in finally whichever SQL
        // text was chosen.
        c.m_InnerCall2 = true;
        try {
            // 準備文
            String sql;

            // When m_impexp_compat is false, the two patterns filter the referenced table
            // (R_OWNER, R_TABLE_NAME). When it is true, they filter the referencing table
            // (TABLE_SCHEMA, TABLE_NAME). Both branches use two placeholders in the same
            // positions, so the bindings below serve either one.
            if(c.m_impexp_compat == false){
                 sql = "SELECT " +
                    "CAST(NULL AS CHAR(1)) AS \"PKTABLE_CAT\"," +
                    "X.R_OWNER AS \"PKTABLE_SCHEM\"," +
                    "X.R_TABLE_NAME AS \"PKTABLE_NAME\"," +
                    "Z.COLUMN_NAME AS \"PKCOLUMN_NAME\"," +
                    "CAST(NULL AS CHAR(1)) AS \"FKTABLE_CAT\"," +
                    "X.TABLE_SCHEMA AS \"FKTABLE_SCHEM\"," +
                    "X.TABLE_NAME AS \"FKTABLE_NAME\"," +
                    "Y.COLUMN_NAME AS \"FKCOLUMN_NAME\"," +
                    "Y.COLUMN_ORDER" +
                    " AS \"KEY_SEQ\"," +
                    "CAST(CASE X.UPDATE_RULE WHEN 'RESTRICT' THEN 1 " +
                    "WHEN 'CASCADE' THEN 0 " +
                    "WHEN 'SET NULL' THEN 2 " +
                    "WHEN 'SET DEFAULT' THEN 4 " +
                    "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"UPDATE_RULE\"," +
                    "CAST(CASE X.DELETE_RULE WHEN 'RESTRICT' THEN 1 " +
                    "WHEN 'CASCADE' THEN 0 " +
                    "WHEN 'SET NULL' THEN 2 " +
                    "WHEN 'SET DEFAULT' THEN 4 " +
                    "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"DELETE_RULE\"," +
                    "X.CONSTRAINT_NAME AS \"FK_NAME\"," +
                    "Z.INDEX_NAME AS \"PK_NAME\"," +
                    "CAST (7 AS SMALLINT) AS \"DEFERRABILITY\"";

                // ＦＲＯＭ
                sql += " FROM MASTER.SQL_REFERENTIAL_CONSTRAINTS X," +
                    "     MASTER.SQL_KEYCOLUMN_USAGE Y," +
                    "     MASTER.SQL_INDEX_COLINF Z";

                // ＷＨＥＲＥ
                sql += " WHERE X.TABLE_SCHEMA<>'HiRDB' " +
                    " AND X.R_OWNER LIKE ? ESCAPE '\\' " +
                    " AND X.R_TABLE_NAME LIKE ? ESCAPE '\\' " +
                    " AND X.CONSTRAINT_SCHEMA = Y.CONSTRAINT_SCHEMA " +
                    " AND X.CONSTRAINT_NAME = Y.CONSTRAINT_NAME " +
                    " AND X.R_OWNER = Z.TABLE_SCHEMA " +
                    " AND X.R_TABLE_NAME = Z.TABLE_NAME " +
                    " AND Y.COLUMN_ORDER = Z.INDEX_ORDER";
                // ＯＲＤＥＲ ＢＹ
                sql += " ORDER BY 6 ASC,7 ASC, 9 ASC WITHOUT LOCK WAIT";

            }
            else{
                sql = "SELECT " +
                    "CAST(NULL AS CHAR(1)) AS \"PKTABLE_CAT\"," +
                    "X.R_OWNER AS \"PKTABLE_SCHEM\"," +
                    "X.R_TABLE_NAME AS \"PKTABLE_NAME\"," +
                    "Z.COLUMN_NAME AS \"PKCOLUMN_NAME\"," +
                    "CAST(NULL AS CHAR(1)) AS \"FKTABLE_CAT\"," +
                    "X.TABLE_SCHEMA AS \"FKTABLE_SCHEM\"," +
                    "X.TABLE_NAME AS \"FKTABLE_NAME\"," +
                    "Y.COLUMN_NAME AS \"FKCOLUMN_NAME\"," +
                    "Y.COLUMN_ORDER" +
                    " AS \"KEY_SEQ\"," +
                    "CAST(CASE X.UPDATE_RULE WHEN 'RESTRICT' THEN 1 " +
                    "WHEN 'CASCADE' THEN 0 " +
                    "WHEN 'SET NULL' THEN 2 " +
                    "WHEN 'SET DEFAULT' THEN 4 " +
                    "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"UPDATE_RULE\"," +
                    "CAST(CASE X.DELETE_RULE WHEN 'RESTRICT' THEN 1 " +
                    "WHEN 'CASCADE' THEN 0 " +
                    "WHEN 'SET NULL' THEN 2 " +
                    "WHEN 'SET DEFAULT' THEN 4 " +
                    "WHEN 'NO ACTION' THEN 3 END AS SMALLINT) AS \"DELETE_RULE\"," +
                    "X.CONSTRAINT_NAME AS \"FK_NAME\"," +
                    "Z.INDEX_NAME AS \"PK_NAME\"," +
                    "CAST (7 AS SMALLINT) AS \"DEFERRABILITY\"";

                // ＦＲＯＭ
                sql += " FROM MASTER.SQL_REFERENTIAL_CONSTRAINTS X," +
                    "     MASTER.SQL_KEYCOLUMN_USAGE Y," +
                    "     MASTER.SQL_INDEX_COLINF Z";

                // ＷＨＥＲＥ
                sql += " WHERE X.TABLE_SCHEMA<>'HiRDB' " +
                    " AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' " +
                    " AND X.TABLE_NAME LIKE ? ESCAPE '\\' " +
                    " AND X.CONSTRAINT_SCHEMA = Y.CONSTRAINT_SCHEMA " +
                    " AND X.CONSTRAINT_NAME = Y.CONSTRAINT_NAME " +
                    " AND X.R_OWNER = Z.TABLE_SCHEMA " +
                    " AND X.R_TABLE_NAME = Z.TABLE_NAME " +
                    " AND Y.COLUMN_ORDER = Z.INDEX_ORDER";
                // ＯＲＤＥＲ ＢＹ
                sql += " ORDER BY 6 ASC,7 ASC, 9 ASC WITHOUT LOCK WAIT";
            }

            ps = (PrdbPreparedStatement)c.prepareStatement(sql);
        } finally {
            c.m_InnerCall2 = false;
        }

        ps.setString(1, schemaPattern);
        ps.setString(2, tableNamePattern);

        // 共通結果セットを返す。
        ps.m_InnerCall2 = true;
        try {
            rs = (PrdbResultSet)ps.executeQuery();
        } finally {
            ps.m_InnerCall2 = false;
        }

        // Flagged the same way as the other prepared-statement methods, so all metadata result
        // sets from this path carry the flag on all three objects.
        rs.m_MadeMetaData = true;
        rs.m_CltRes.m_MadeMetaData = true;
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return (ResultSet)rs;
    }
}

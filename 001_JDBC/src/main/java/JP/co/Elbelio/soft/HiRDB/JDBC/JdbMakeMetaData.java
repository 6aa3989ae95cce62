/*
 * Turns JDBC DatabaseMetaData requests into result sets for a PrdbConnection. The static methods
 * share one shape: the connection's m_InnerCall2 is raised only while a statement is created or
 * prepared and is lowered in a finally, any LIKE patterns are bound in placeholder order, the
 * statement's own m_InnerCall2 brackets executeQuery, and the result is flagged before it is
 * returned. Prepared-query results get m_MadeMetaData on the result set, its m_CltRes and that
 * object's m_sqlana, while request-code results get only the outer flag. Connection state (server
 * type, m_impexp_compat, m_gettbls_noexcep) picks the SQL or the error handling, and the routine
 * methods switch to a request code when prepareStatement fails with error code -204.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;


// Constants for table type names and the SQL query strings used to build
// database metadata results, such as tables, columns, indexes, keys and privileges.
/**
 * Holds the SQL text behind the DatabaseMetaData result sets. Catalog columns are always
 * CAST(NULL), and each LIKE takes a bound pattern with backslash as its escape character; the Java
 * literal "\\" puts a single backslash into the SQL. In the function-column query, DATA_TYPE_CODE
 * is halved before matching, DATA_TYPE becomes a java.sql.Types value, and any unmatched code
 * gives 1111 (OTHER). For code 114, precision is DATA_LENGTH_CODE/256 and scale is its remainder,
 * so 2562 gives precision 10, scale 2 and LENGTH 12 (a non-zero scale adds 2, a zero one adds 1).
 * For code 62, length 7 gives 19, and each step above that adds 2, so 9 gives 24 with scale 4.
 *
 * Static helpers that build the result sets for the metadata calls named in each method's comment.
 * Every method marks the returned result set with m_MadeMetaData. The pattern-based methods treat
 * a null or empty pattern as "%".
 *
 * Builds DatabaseMetaData-style result sets from MASTER catalog queries or server request codes.
 * Every statement is created and executed with m_InnerCall2 raised, and each returned result set
 * is marked m_MadeMetaData.
 *
 * Builds the result sets behind metadata calls. Each method either prepares catalog SQL against
 * the MASTER tables or sends a request code through executeQuery(null). Every result is marked
 * m_MadeMetaData before it is returned.
 *
 * Builds result sets for database metadata calls by running SQL against the MASTER dictionary
 * tables through the connection's own statements.
 */
class JdbMakeMetaData{

	/**
	 * The LIKE wildcard that matches any string, the same value the methods substitute when a
	 * pattern is null (or, in most methods, empty).
	 */
	private static final String MMD_PERCENT = "%" ;
	/**
	 * 'U' is the value getResultIndexInfo binds to the UNIQUE_TYPE LIKE when only unique indexes
	 * are wanted.
	 */
	private static final String MMD_U = "U" ;
	/**
	 * Quote, comma and closing parenthesis are the pieces that getResultTables, using literals of
	 * the same text, assembles into the TABLE_TYPE IN list, such as 'BASE TABLE','VIEW').
	 */
	private static final String MMD_APOST = "'" ;
	private static final String MMD_COMMA = "," ;
	private static final String MMD_RK = ")" ;

	/**
	 * These names match, by exact case-sensitive equals, the literal type strings getResultTables
	 * accepts in its types array; 'BASE TABLE' and 'TABLE' request the same rows, which are
	 * reported with the label TABLE.
	 */
	protected static final String TYPES_BASE_TABLE = "BASE TABLE" ;
	protected static final String TYPES_TABLE = "TABLE" ;
	protected static final String TYPES_VIEW = "VIEW" ;
	protected static final String TYPES_READ_ONLY_VIEW = "READ ONLY VIEW" ;
	protected static final String TYPES_FOREIGN_TABLE = "FOREIGN TABLE" ;
	protected static final String TYPES_GLOBAL_TEMPORARY = "GLOBAL TEMPORARY" ;
	/**
	 * SYSTEM TABLE is never placed in the TABLE_TYPE IN list; getResultTables reports tables of
	 * schema 'MASTER' under this label through a separate SELECT branch.
	 */
	protected static final String TYPES_SYSTEM_TABLE = "SYSTEM TABLE" ;
	/**
	 * ALIAS rows come from MASTER.SQL_ALIASES entries whose ALIAS_TYPE is 'T', added as their own
	 * UNION branch in getResultTables.
	 */
	protected static final String TYPES_ALIAS = "ALIAS" ;
	/**
	 * Padded with spaces so it can sit between two complete SELECT texts without further spacing;
	 * UNION, unlike UNION ALL, also removes duplicate rows from the combined result.
	 */
	private static final String SQL_UNION = " UNION " ;
	/**
	 * Three patterns bind schema, table and column, and schema 'HiRDB' is excluded. ORDER BY
	 * 2,3,17 sorts by TABLE_SCHEM, TABLE_NAME and ORDINAL_POSITION, the seventeenth select item
	 * taken from COLUMN_ID. NULLABLE is 1 only when IS_NULLABLE is 'YES', the JDBC columnNullable
	 * and columnNoNulls values. For a halved code of 88 or 90 CHAR_OCTET_LENGTH doubles
	 * DATA_LENGTH_CODE, so 20 gives 40; for 72 and 73 size and octet length come from LOB_LENGTH.
	 * A decimal code 4613 (18*256+5) gives size 18, digits 5 and octet length 18/2+1 = 10.
	 */
	private static final String GETCOLUMNS_SQL =
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"TABLE_NAME AS \"TABLE_NAME\","+
		"COLUMN_NAME AS \"COLUMN_NAME\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 56 THEN 91 "+   // java.sql.Types.DATE
		"WHEN 60 THEN 92 "+   // java.sql.Types.TIME
		"WHEN 73 THEN -4 "+   // java.sql.Types.LONGVARBINARY
		"WHEN 80 THEN 12 "+   // java.sql.Types.VARCHAR
		"WHEN 82 THEN 1 "+    // java.sql.Types.CHAR
		"WHEN 88 THEN 12 "+   // java.sql.Types.VARCHAR
		"WHEN 90 THEN 1 "+    // java.sql.Types.CHAR
		"WHEN 96 THEN 12 "+   // java.sql.Types.VARCHAR
		"WHEN 98 THEN 1 "+    // java.sql.Types.CHAR
		"WHEN 112 THEN 6 "+   // java.sql.Types.FLOAT
		"WHEN 113 THEN 7 "+   // java.sql.Types.REAL
		"WHEN 114 THEN 3 "+   // java.sql.Types.DECIMAL
		"WHEN 120 THEN 4 "+   // java.sql.Types.INTEGER
		"WHEN 122 THEN 5 "+   // java.sql.Types.SMALLINT
		"WHEN 62 THEN 93 "+    // TIMESTAMP
		"WHEN 72 THEN -4 "+   // java.sql.Types.LONGVARBINARY
		"ELSE 1111 "+          // java.sql.Types.OTHER
		"END AS \"DATA_TYPE\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 113 THEN CAST('REAL' AS CHAR(4)) " + // type name REAL
		" ELSE DATA_TYPE END AS \"TYPE_NAME\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 56 THEN 10 "+
		"WHEN 60 THEN 8 "+
		"WHEN 73 THEN CAST(LOB_LENGTH AS INTEGER) "+
		"WHEN 114 THEN CAST(DATA_LENGTH_CODE/256 AS INTEGER) "+
		"WHEN 62 THEN 19+(CASE DATA_LENGTH_CODE WHEN 7 THEN 0 "+
		"ELSE (DATA_LENGTH_CODE-7)*2+1 END) "+
		"WHEN 72 THEN CAST(LOB_LENGTH AS INTEGER) "+
		   	"ELSE CAST(DATA_LENGTH_CODE AS INTEGER) "+
		"END AS \"COLUMN_SIZE\","+
		"CAST(NULL AS INTEGER) AS \"BUFFER_LENGTH\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 114 THEN CAST(DATA_LENGTH_CODE-(DATA_LENGTH_CODE/256)*256 AS INTEGER) "+
		"WHEN 62 THEN (DATA_LENGTH_CODE-7)*2 "+
			"ELSE 0 "+
		    "END AS \"DECIMAL_DIGITS\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 112 THEN 2 "+
		"WHEN 113 THEN 2 "+
		"WHEN 114 THEN 10 "+
		"WHEN 120 THEN 10 "+
		"WHEN 122 THEN 10 "+
		    "ELSE 0 "+
		"END AS \"NUM_PREC_RADIX\","+
		"CASE IS_NULLABLE "+
		"WHEN 'YES' THEN 1 "+
			"ELSE 0 "+
		"END AS \"NULLABLE\","+
		"COLUMN_COMMENT AS \"REMARKS\","+
		"DEFAULT_VALUE AS \"COLUMN_DEF\","+
			"CAST(NULL AS INTEGER) AS \"SQL_DATA_TYPE\","+
			"CAST(NULL AS INTEGER) AS \"SQL_DATETIME_SUB\","+
		"CASE DATA_TYPE_CODE/2 "+
		"WHEN 73 THEN CAST(LOB_LENGTH AS INTEGER) "+
		"WHEN 88 THEN DATA_LENGTH_CODE*2 "+
		"WHEN 90 THEN DATA_LENGTH_CODE*2 "+
		"WHEN 114 THEN CAST((DATA_LENGTH_CODE/256)/2+1 AS INTEGER) "+
		"WHEN 72 THEN CAST(LOB_LENGTH AS INTEGER) ELSE DATA_LENGTH_CODE "+
		"END AS \"CHAR_OCTET_LENGTH\","+
		"COLUMN_ID AS \"ORDINAL_POSITION\","+
		"IS_NULLABLE AS \"IS_NULLABLE\","+
			"CAST(NULL AS CHAR(1)) AS \"SCOPE_CATLOG\","+
			"CAST(NULL AS CHAR(1)) AS \"SCOPE_SCHEMA\","+
			"CAST(NULL AS CHAR(1)) AS \"SCOPE_TABLE\","+
			"CAST(NULL AS SMALLINT) AS \"SOURCE_DATA_TYPE\","+
		"CAST('NO' AS CHAR(2)) AS \"IS_AUTOINCREMENT\" "+
		"FROM MASTER.SQL_COLUMNS "+
		"WHERE TABLE_SCHEMA<>'HiRDB' AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND COLUMN_NAME LIKE ? ESCAPE '\\' "+
		"ORDER BY 2 ASC,3 ASC,17 ASC" ;

	/**
	 * Joins each index in MASTER.SQL_INDEXES to its column rows in SQL_INDEX_COLINF by schema,
	 * table and INDEX_NAME, one row per index column. NON_UNIQUE carries UNIQUE_TYPE as stored,
	 * and the third LIKE has no ESCAPE clause, so binding 'U' keeps rows whose UNIQUE_TYPE equals
	 * 'U' while '%' keeps all. TYPE is 1 (tableIndexClustered) when CLUSTER_KEY is 'Y' and 3
	 * (tableIndexOther) otherwise; ASC_OR_DESC passes 'A' or 'D' and turns anything else into
	 * NULL. ORDER BY 4,7,6,8 sorts by NON_UNIQUE, TYPE, INDEX_NAME and ORDINAL_POSITION.
	 */
	private static final String GETINDEXINFO_SQL =
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"X.TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"X.TABLE_NAME,"+
		"X.UNIQUE_TYPE AS \"NON_UNIQUE\","+
		"CAST(NULL AS CHAR(1)) AS \"INDEX_QUALIFIER\","+
		"X.INDEX_NAME,"+
		"CASE X.CLUSTER_KEY "+
		"WHEN 'Y' THEN CAST(1 AS SMALLINT) "+
		    "ELSE CAST(3 AS SMALLINT) "+
		"END "+
		" AS \"TYPE\","+
		"CAST(Y.INDEX_ORDER AS SMALLINT) AS \"ORDINAL_POSITION\","+
		"Y.COLUMN_NAME,"+
		"CASE Y.ASC_DESC "+
		"WHEN 'A' THEN 'A' "+
		"WHEN 'D' THEN 'D' "+
		"ELSE CAST(NULL AS CHAR(1)) "+
		"END "+
		" AS \"ASC_OR_DESC\","+
		"CAST(NULL AS INTEGER) AS \"CARDINALITY\","+
		"CAST(NULL AS INTEGER) AS \"PAGES\","+
		"CAST(NULL AS CHAR(1)) AS \"FILTER_CONDITION\" "+
		"FROM MASTER.SQL_INDEXES X,MASTER.SQL_INDEX_COLINF Y "+
		"WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA "+
		"AND X.TABLE_NAME=Y.TABLE_NAME "+
		"AND X.INDEX_NAME=Y.INDEX_NAME "+
		"AND X.TABLE_SCHEMA<>'HiRDB' "+
		"AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND X.TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND X.UNIQUE_TYPE LIKE ? "+
		"ORDER BY 4 ASC,7 ASC,6 ASC,8 ASC" ;

	/**
	 * Lists primary-key columns: index rows with PRIMARY_KEY 'Y' joined to SQL_INDEX_COLINF on
	 * schema, table and INDEX_ID, where the index-info text joins on INDEX_NAME. KEY_SEQ is the
	 * column's INDEX_ORDER cast to SMALLINT and PK_NAME is the index name. Two patterns bind
	 * schema then table. ORDER BY 4 sorts by COLUMN_NAME alone, so a key whose INDEX_ORDER runs B
	 * then A comes back as A (KEY_SEQ 2) before B (KEY_SEQ 1).
	 */
	private static final String GETPRIMARYKEYS_SQL =
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"X.TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"X.TABLE_NAME,"+
		"Y.COLUMN_NAME,"+
		"CAST(Y.INDEX_ORDER AS SMALLINT) AS \"KEY_SEQ\","+
			"X.INDEX_NAME AS \"PK_NAME\" "+
		"FROM MASTER.SQL_INDEXES X,MASTER.SQL_INDEX_COLINF Y "+
		"WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA "+
		"AND X.TABLE_NAME=Y.TABLE_NAME "+
		"AND X.INDEX_ID=Y.INDEX_ID "+
		"AND X.PRIMARY_KEY='Y' "+
		"AND X.TABLE_SCHEMA<>'HiRDB' "+
		"AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND X.TABLE_NAME LIKE ? ESCAPE '\\' "+
		"ORDER BY 4 ASC" ;


	/**
	 * Unfiltered schema list: users whose SCHEMA_PRIVILEGE is 'S', plus the name MASTER when
	 * MASTER.SQL_TABLES holds at least one table in that schema. DISTINCT trims repeats inside
	 * each half and UNION merges the halves without duplicates; ORDER BY 1 sorts by TABLE_SCHEM.
	 * TABLE_CATALOG is a NULL CHAR(1) in both halves so the two select lists agree in type.
	 */
	static final String GETSCHEMAS_SQL =
		"SELECT DISTINCT USER_ID AS \"TABLE_SCHEM\", "+
		"CAST(NULL AS CHAR(1)) AS \"TABLE_CATALOG\" "+
		" FROM \"HiRDB\".SQL_USERS WHERE SCHEMA_PRIVILEGE = 'S' "+
		" UNION SELECT DISTINCT TABLE_SCHEMA AS \"TABLE_SCHEM\", "+
		"CAST(NULL AS CHAR(1)) AS \"TABLE_CATALOG\" "+
		" FROM MASTER.SQL_TABLES WHERE TABLE_SCHEMA = 'MASTER' "+
		" ORDER BY 1 ASC" ;

	/**
	 * Opening of the table query that relabels TABLE_TYPE: 'BASE TABLE' becomes 'TABLE' and 'READ
	 * ONLY VIEW' becomes 'VIEW', so both kinds of view share one label. Schemas 'HiRDB' and
	 * 'MASTER' are excluded. The text stops after 'TABLE_TYPE IN (', so a quoted, comma-separated
	 * list closed by ')' must be appended, for example 'BASE TABLE','VIEW'); two patterns bind
	 * schema then table.
	 */
	private static final String GETTABLES_SQL_1=
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"TABLE_NAME,"+
		"CASE WHEN TABLE_TYPE = 'BASE TABLE' "+
		"THEN 'TABLE' "+
		"WHEN TABLE_TYPE = 'READ ONLY VIEW' "+
		"THEN 'VIEW' "+
		"ELSE TABLE_TYPE "+
		"END AS \"TABLE_TYPE\","+
		"TABLE_COMMENT AS \"REMARKS\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" "+
		"FROM MASTER.SQL_TABLES "+
		"WHERE TABLE_SCHEMA NOT IN ('HiRDB','MASTER') "+
		"AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND TABLE_TYPE IN (";

	/**
	 * Same opening as GETTABLES_SQL_1 except that only 'BASE TABLE' is relabelled, so rows stored
	 * as 'READ ONLY VIEW' keep that label and can be told apart from plain views. It too ends at
	 * 'TABLE_TYPE IN (' and needs the value list and ')' appended.
	 */
	private static final String GETTABLES_SQL_11=
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"TABLE_NAME,"+
		"CASE WHEN TABLE_TYPE = 'BASE TABLE' "+
		"THEN 'TABLE' "+
		"ELSE TABLE_TYPE "+
		"END AS \"TABLE_TYPE\","+
		"TABLE_COMMENT AS \"REMARKS\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" "+
		"FROM MASTER.SQL_TABLES "+
		"WHERE TABLE_SCHEMA NOT IN ('HiRDB','MASTER') "+
		"AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND TABLE_TYPE IN (";


	/**
	 * Branch for schema 'MASTER': TABLE_TYPE is the literal 'SYSTEM TABLE' whatever the stored
	 * type. Both LIKE filters still apply, so a schema pattern that cannot match 'MASTER', such as
	 * 'A%', yields no rows from this branch. It has no ORDER BY so it can be placed inside a
	 * UNION.
	 */
	private static final String GETTABLES_SQL_2=
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"TABLE_NAME,"+
		"'SYSTEM TABLE' AS \"TABLE_TYPE\","+
		"TABLE_COMMENT AS \"REMARKS\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" "+
		"FROM MASTER.SQL_TABLES "+
		"WHERE TABLE_SCHEMA='MASTER' "+
		"AND TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND TABLE_NAME LIKE ? ESCAPE '\\'";

	/**
	 * Branch for aliases in MASTER.SQL_ALIASES whose ALIAS_TYPE is 'T', outside schemas 'HiRDB'
	 * and 'MASTER'. ALIAS_SCHEMA and ALIAS_NAME fill the TABLE_SCHEM and TABLE_NAME positions so
	 * its ten columns line up with the other branches, and REMARKS is NULL. Two patterns bind
	 * schema then alias name.
	 */
	private static final String GETTABLES_SQL_3=
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"ALIAS_SCHEMA AS \"TABLE_SCHEM\","+
		"ALIAS_NAME AS \"TABLE_NAME\","+
		"'ALIAS' AS \"TABLE_TYPE\","+
		"CAST(NULL AS CHAR(1)) AS \"REMARKS\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_CAT\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_SCHEM\","+
		"CAST(NULL AS CHAR(1)) AS \"TYPE_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"SELF_REFERENCING_COL_NAME\","+
		"CAST(NULL AS CHAR(1)) AS \"REF_GENERATION\" "+
		"FROM MASTER.SQL_ALIASES "+
		"WHERE ALIAS_SCHEMA NOT IN ('HiRDB','MASTER') "+
		"AND ALIAS_TYPE='T' "+
		"AND ALIAS_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND ALIAS_NAME LIKE ? ESCAPE '\\'";

	/**
	 * Closing clause for the assembled table query. Under UNION the positions refer to the
	 * combined result, 4 being TABLE_TYPE, 2 TABLE_SCHEM and 3 TABLE_NAME, so rows group by type
	 * first; in ascending character order 'ALIAS' rows precede 'SYSTEM TABLE', then 'TABLE', then
	 * 'VIEW'.
	 */
	private static final String GETTABLES_SQL_4=
		" ORDER BY 4 ASC,2 ASC,3 ASC";

	// SQL statement for getColumnPrivileges() method.

	private static final String GETCOLUMNPRIVILEGES_SQL =
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"X.TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"X.TABLE_NAME AS \"TABLE_NAME\","+
		"Y.COLUMN_NAME AS \"COLUMN_NAME\","+
		"X.GRANTOR AS \"GRANTOR\","+
		"X.GRANTEE AS \"GRANTEE\","+
		"CASE WHEN X.SELECT_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,INSERT,UPDATE,DELETE' "+
		"ELSE 'SELECT,INSERT,UPDATE' "+
		"END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,INSERT,DELETE' "+
		"ELSE 'SELECT,INSERT' END END ELSE "+
		"CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,UPDATE,DELETE' ELSE "+
		"'SELECT,UPDATE' END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,DELETE' ELSE 'SELECT' "+
		"END END END ELSE CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'INSERT,UPDATE,DELETE' ELSE "+
		"'INSERT,UPDATE' END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'INSERT,DELETE' "+
		"ELSE 'INSERT' END END ELSE CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'UPDATE,DELETE' ELSE "+
		"'UPDATE' END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'DELETE' ELSE CAST(NULL AS CHAR(1)) "+
		"END END END END AS \"PRIVILEGE\","+
		"CASE WHEN X.SELECT_PRIVILEGE = 'G' OR X.INSERT_PRIVILEGE = 'G' OR X.UPDATE_PRIVILEGE = 'G' OR X.DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' END AS \"IS_GRANTABLE\" "+
		"FROM MASTER.SQL_TABLE_PRIVILEGES X,MASTER.SQL_COLUMNS Y "+
		"WHERE X. TABLE_SCHEMA=Y. TABLE_SCHEMA "+
		"AND X.TABLE_NAME=Y.TABLE_NAME "+
		"AND X.TABLE_SCHEMA<>'HiRDB' "+
		"AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND X.TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND Y.COLUMN_NAME LIKE ? ESCAPE '\\' "+
		"AND (GRANTOR = USER "+
		"  OR GRANTEE_TYPE IS NULL "+
		"  AND GRANTEE IN ( USER, 'PUBLIC' ) "+
		"  OR GRANTEE_TYPE = 'G' "+
		"  AND (IS_USER_CONTAINED_IN_HDS_GROUP(GRANTEE) IS TRUE"+
		")) "+
		"ORDER BY 2 ASC,3 ASC,4 ASC,7 ASC "+
		"WITHOUT LOCK WAIT";

	/**
	 * Role-based form of the column-privilege text. A row passes when GRANTOR is the current USER,
	 * when GRANTEE_TYPE is NULL and GRANTEE is USER or 'PUBLIC', or when GRANTEE_TYPE is 'R' and
	 * MASTER.SQLROLEAUTH has a row whose ROLENAME equals GRANTEE. A further AND drops rows whose
	 * four privilege flags are all 'N', which would otherwise show a NULL PRIVILEGE. The join with
	 * SQL_COLUMNS repeats each table-level privilege row once for each column of that table.
	 */
	private static final String GETCOLUMNPRIVILEGES_SQL_RD =
		"SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\","+
		"X.TABLE_SCHEMA AS \"TABLE_SCHEM\","+
		"X.TABLE_NAME AS \"TABLE_NAME\","+
		"Y.COLUMN_NAME AS \"COLUMN_NAME\","+
		"X.GRANTOR AS \"GRANTOR\","+
		"X.GRANTEE AS \"GRANTEE\","+
		"CASE WHEN X.SELECT_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,INSERT,UPDATE,DELETE' "+
		"ELSE 'SELECT,INSERT,UPDATE' "+
		"END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,INSERT,DELETE' ELSE 'SELECT,INSERT' "+
		"END END ELSE CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,UPDATE,DELETE' ELSE 'SELECT,UPDATE' "+
		"END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'SELECT,DELETE' ELSE 'SELECT' END END END ELSE "+
		"CASE WHEN X.INSERT_PRIVILEGE != 'N' THEN CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'INSERT,UPDATE,DELETE' ELSE 'INSERT,UPDATE' "+
		"END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN "+
		"'INSERT,DELETE' ELSE 'INSERT' END END ELSE "+
		"CASE WHEN X.UPDATE_PRIVILEGE != 'N' THEN "+
		"CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'UPDATE,DELETE' ELSE 'UPDATE' "+
		"END ELSE CASE WHEN X.DELETE_PRIVILEGE != 'N' THEN 'DELETE' "+
		"ELSE CAST(NULL AS CHAR(1)) END END END END AS \"PRIVILEGE\","+
		"CASE WHEN X.SELECT_PRIVILEGE = 'G' OR X.INSERT_PRIVILEGE = 'G' OR X.UPDATE_PRIVILEGE = 'G' OR X.DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' END AS \"IS_GRANTABLE\" "+
		"FROM MASTER.SQL_TABLE_PRIVILEGES X,MASTER.SQL_COLUMNS Y "+
		"WHERE X.TABLE_SCHEMA=Y.TABLE_SCHEMA "+
		"AND X.TABLE_NAME=Y.TABLE_NAME "+
		"AND X.TABLE_SCHEMA<>'HiRDB' "+
		"AND X.TABLE_SCHEMA LIKE ? ESCAPE '\\' "+
		"AND X.TABLE_NAME LIKE ? ESCAPE '\\' "+
		"AND Y.COLUMN_NAME LIKE ? ESCAPE '\\' "+
		"AND (X.GRANTOR = USER "+
		"  OR X.GRANTEE_TYPE IS NULL "+
		"  AND X.GRANTEE IN ( USER, 'PUBLIC' ) "+
		"  OR (EXISTS(SELECT * FROM MASTER.SQLROLEAUTH WHERE X.GRANTEE_TYPE='R' AND X.GRANTEE = ROLENAME"+
		"))"+
		") AND (X.SELECT_PRIVILEGE != 'N' OR X.INSERT_PRIVILEGE != 'N' OR X.UPDATE_PRIVILEGE != 'N' OR X.DELETE_PRIVILEGE != 'N')  "+
		"ORDER BY 2 ASC,3 ASC,4 ASC,7 ASC "+
		"WITHOUT LOCK WAIT";

  //----------------------------------------------
  // Member variables (SQL constants)
  //----------------------------------------------

  private final static String GETTABLEPRIVILEGES_SQL =
    "SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\",TABLE_SCHEMA AS \"TABLE_SCHEM\",TABLE_NAME,GRANTOR,GRANTEE,CASE WHEN SELECT_PRIVILEGE != 'N' THEN CASE WHEN INSERT_PRIVILEGE != 'N' THEN CASE WHEN UPDATE_PRIVILEGE != 'N' THEN CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'SELECT,INSERT,UPDATE,DELETE' ELSE 'SELECT,INSERT,UPDATE' END ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'SELECT,INSERT,DELETE' ELSE 'SELECT,INSERT' END END ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' THEN CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'SELECT,UPDATE,DELETE' ELSE 'SELECT,UPDATE' END ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'SELECT,DELETE' ELSE 'SELECT' END END END ELSE CASE WHEN INSERT_PRIVILEGE != 'N' THEN CASE WHEN UPDATE_PRIVILEGE != 'N' THEN CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'INSERT,UPDATE,DELETE' ELSE 'INSERT,UPDATE' END ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'INSERT,DELETE' ELSE 'INSERT' END END ELSE CASE WHEN UPDATE_PRIVILEGE != 'N' THEN CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'UPDATE,DELETE' ELSE 'UPDATE' END ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN 'DELETE' ELSE CAST(NULL AS CHAR(1)) END END END END AS \"PRIVILEGE\",CASE WHEN SELECT_PRIVILEGE = 'G' OR INSERT_PRIVILEGE = 'G' OR UPDATE_PRIVILEGE = 'G' OR DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' END AS \"IS_GRANTABLE\"" +
      " FROM MASTER.SQL_TABLE_PRIVILEGES WHERE TABLE_SCHEMA<>'HiRDB' AND TABLE_SCHEMA LIKE ? ESCAPE '\\' AND TABLE_NAME LIKE ? ESCAPE '\\'" +
      " AND (GRANTOR = USER " +
      "  OR GRANTEE_TYPE IS NULL " +
      "  AND GRANTEE IN ( USER, 'PUBLIC' ) " +
      "  OR GRANTEE_TYPE = 'G' " +
      "  AND (IS_USER_CONTAINED_IN_HDS_GROUP(GRANTEE) IS TRUE))" +
      "AND NOT EXISTS (SELECT * FROM MASTER.SQL_TABLES " +
      " WHERE TABLE_TYPE='SDB RECORD TYPE' AND (MASTER.SQL_TABLES.TABLE_SCHEMA, " +
      "     MASTER.SQL_TABLES.TABLE_NAME) = " +
      "    (MASTER.SQL_TABLE_PRIVILEGES.TABLE_SCHEMA, " +
      "     MASTER.SQL_TABLE_PRIVILEGES.TABLE_NAME)) ORDER BY 2 ASC,3 ASC,6 ASC" +
      " WITHOUT LOCK WAIT";

  /**
   * Role-based table-privilege text: the privileges table is aliased X so the EXISTS subquery can
   * refer to X.GRANTEE_TYPE and X.GRANTEE when checking MASTER.SQLROLEAUTH. It has no NOT EXISTS
   * test against 'SDB RECORD TYPE' tables, and it drops rows whose four privilege flags are all
   * 'N'. ORDER BY 2,3,6 sorts by schema, table and the PRIVILEGE string.
   */
  private final static String GETTABLEPRIVILEGES_SQL_RD =
    "SELECT CAST(NULL AS CHAR(1)) AS \"TABLE_CAT\",TABLE_SCHEMA AS " +
    "\"TABLE_SCHEM\",TABLE_NAME,GRANTOR,GRANTEE,CASE WHEN " +
    "SELECT_PRIVILEGE != 'N' THEN " +
    "CASE WHEN INSERT_PRIVILEGE != 'N' THEN " +
    "CASE WHEN UPDATE_PRIVILEGE != 'N' THEN " +
    "CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'SELECT,INSERT,UPDATE,DELETE' ELSE 'SELECT,INSERT,UPDATE' END " +
    "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'SELECT,INSERT,DELETE' ELSE 'SELECT,INSERT' END " +
    "END ELSE " +
    "CASE WHEN UPDATE_PRIVILEGE != 'N' THEN " +
    "CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'SELECT,UPDATE,DELETE' ELSE 'SELECT,UPDATE' END " +
    "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'SELECT,DELETE' ELSE 'SELECT' END " +
    "END " +
    "END ELSE " +
    "CASE WHEN INSERT_PRIVILEGE != 'N' THEN " +
    "CASE WHEN UPDATE_PRIVILEGE != 'N' THEN " +
    "CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'INSERT,UPDATE,DELETE' ELSE 'INSERT,UPDATE' END " +
    "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'INSERT,DELETE' ELSE 'INSERT' END " +
    "END ELSE " +
    "CASE WHEN UPDATE_PRIVILEGE != 'N' THEN " +
    "CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'UPDATE,DELETE' ELSE 'UPDATE' END " +
    "ELSE CASE WHEN DELETE_PRIVILEGE != 'N' THEN " +
    "'DELETE' ELSE CAST(NULL AS CHAR(1)) END " +
    "END " +
    "END END AS \"PRIVILEGE\",CASE " +
    "WHEN SELECT_PRIVILEGE = 'G' OR INSERT_PRIVILEGE = 'G' " +
    "OR UPDATE_PRIVILEGE = 'G' OR DELETE_PRIVILEGE = 'G' THEN 'YES' ELSE 'NO' END " +
    "AS \"IS_GRANTABLE\" " +
    "FROM MASTER.SQL_TABLE_PRIVILEGES X " +
    "WHERE TABLE_SCHEMA<>'HiRDB' AND TABLE_SCHEMA LIKE ? ESCAPE '\\' " +
    "AND TABLE_NAME LIKE ? ESCAPE '\\' AND " +
    "(GRANTOR = USER " +
    "OR GRANTEE_TYPE IS NULL AND GRANTEE IN (USER, 'PUBLIC') " +
    "OR (EXISTS(SELECT * FROM MASTER.SQLROLEAUTH " +
    "WHERE X.GRANTEE_TYPE='R' AND X.GRANTEE = ROLENAME))) " +
    "AND (SELECT_PRIVILEGE != 'N' OR INSERT_PRIVILEGE != 'N' " +
    "OR UPDATE_PRIVILEGE != 'N' OR DELETE_PRIVILEGE != 'N') " +
    " ORDER BY 2 ASC,3 ASC,6 ASC WITHOUT LOCK WAIT";

  /**
   * Pattern form of the schema list: the UNION of 'S'-privileged users and the MASTER schema is
   * wrapped in derived table X, so the one LIKE on X.USER_ID filters both sources together. MASTER
   * lands in the USER_ID column because a UNION takes its column names from the first SELECT. One
   * pattern binds, and ORDER BY 1 sorts by name; pattern 'MAS%' can therefore return MASTER
   * alongside matching users.
   */
  static final String GETSCHEMAS_SQL_WITH_CATALOG =
    "SELECT USER_ID AS \"TABLE_SCHEM\",CAST(NULL AS CHAR(1)) AS " +
    "\"TABLE_CATALOG\" FROM (SELECT  USER_ID FROM "+
      "\"HiRDB\".SQL_USERS "+
      " WHERE SCHEMA_PRIVILEGE = 'S' UNION " +
      " SELECT DISTINCT " +
      " TABLE_SCHEMA FROM MASTER.SQL_TABLES " +
      " WHERE TABLE_SCHEMA = 'MASTER') AS X " +
      " WHERE X.USER_ID LIKE ? ESCAPE '\\' " +
      " ORDER BY 1 ASC";

  /**
   * User functions from MASTER.SQL_ROUTINES: ROUTINE_VALID 'Y', ROUTINE_TYPE 'F' and FUNCTION_TYPE
   * a single space, outside schemas 'HiRDB' and 'MASTER'. The result's FUNCTION_TYPE is the
   * constant 1, the JDBC functionNoTable value. Two patterns bind schema then name; ORDER BY 2,3,6
   * sorts by schema, name and SPECIFIC_NAME, so rows sharing one name are ordered by their
   * specific name.
   */
  static final String GETFUNCTIONS_SQL =
    "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\",ROUTINE_SCHEMA AS " +
    "\"FUNCTION_SCHEM\",ROUTINE_NAME AS \"FUNCTION_NAME\",ROUTINE_COMMENT " +
    "AS \"REMARKS\",CAST(1 AS SMALLINT) AS \"FUNCTION_TYPE\",SPECIFIC_NAME " +
    "AS \"SPECIFIC_NAME\"" +
    "FROM MASTER.SQL_ROUTINES WHERE ROUTINE_VALID='Y' " +
    "AND ROUTINE_SCHEMA <>'HiRDB' AND ROUTINE_SCHEMA <> 'MASTER' AND " +
    "ROUTINE_TYPE = 'F' AND FUNCTION_TYPE = ' ' " +
    "AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'" +
    "AND ROUTINE_NAME LIKE ? ESCAPE '\\' " +
    "ORDER BY 2 ASC,3 ASC,6 ASC " +
    "WITHOUT LOCK WAIT";

  /**
   * REMARKS : NULL
   * COLUMN_TYPE : INは1,それ以外は0固定
   * NULLABLE : 常に１（NULLABLE)
   * IS_NULLABLE : 常に 'YES'
   */
  private final static String GETFUNCTIONCOLUMNS_SQL =
    "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\",X.ROUTINE_SCHEMA AS " +
    "\"FUNCTION_SCHEM\",X.ROUTINE_NAME AS \"FUNCTION_NAME\"," +
    "X.PARAMETER_NAME AS \"COLUMN_NAME\",CAST(CASE X.PARAMETER_MODE WHEN " +
    "'IN' THEN 1 ELSE 0 END AS SMALLINT) AS \"COLUMN_TYPE\",CASE DATA_TYPE_CODE/2 " +
    "WHEN 56 THEN 91 WHEN 60 THEN 92\tWHEN 62 THEN 93\tWHEN 72 THEN " +
    "-4\tWHEN 73 THEN -4\tWHEN 76 THEN 2005 WHEN 80 THEN 12 WHEN 82 THEN " +
    "1\tWHEN 88 THEN 12 WHEN 90 THEN 1 WHEN 96 THEN 12 WHEN 98 " +
    "THEN 1\tWHEN 112 THEN 6 WHEN 113 THEN 7 WHEN 114 THEN 3 " +
    "WHEN 120 THEN 4 WHEN 122 THEN 5 ELSE 1111 END AS \"DATA_TYPE\"," +
    "CASE X.DATA_TYPE_CODE/2 WHEN 113 THEN " +
    "CAST('REAL' AS CHAR(4))  ELSE X.DATA_TYPE END AS \"TYPE_NAME\"," +
    "CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN X.DATA_LENGTH_CODE/256  WHEN " +
    "120 THEN 10 WHEN 122 THEN 5 " +
    "WHEN 112 THEN 15 WHEN 113 THEN " +
    "7 WHEN 80  THEN X.DATA_LENGTH_CODE WHEN 82  THEN X.DATA_LENGTH_CODE " +
    "WHEN 88  THEN X.DATA_LENGTH_CODE WHEN 90  THEN X.DATA_LENGTH_CODE " +
    "WHEN 96  THEN X.DATA_LENGTH_CODE WHEN 98  THEN X.DATA_LENGTH_CODE " +
    "WHEN 56  THEN 10 WHEN 60  THEN 8 WHEN 62 " +
    " THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE " +
    "20 +  (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN " +
    "CAST(X.LOB_LENGTH AS INTEGER) WHEN 73 THEN " +
    "CASE LOB_LENGTH_TYPE " +
    "  WHEN 'G' THEN " +
    "    CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 " +
    "    ELSE 1073741824 END " +
    "  WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
    "  WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
    "  ELSE CAST(X.LOB_LENGTH AS INTEGER) " +
    "  END" +
    " WHEN 50 THEN 8 WHEN 55 THEN 6 " +
    "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\"," +

    "CASE DATA_TYPE_CODE/2 WHEN 56 THEN 10 WHEN 60 THEN 8 WHEN 73 THEN " +
    "   CASE X.LOB_LENGTH_TYPE " +
    "     WHEN 'G' THEN " +
    "       CASE CAST(X.LOB_LENGTH AS INTEGER) " +
    "          WHEN 2 THEN 2147483647 " +
    "         ELSE 1073741824 END " +
    "     WHEN 'M' THEN " +
    "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) " +
    "     WHEN 'K' THEN " +
    "       1024 * CAST(X.LOB_LENGTH AS INTEGER) " +
    "     ELSE CAST(X.LOB_LENGTH AS INTEGER)" +
    "   END WHEN 114 THEN" +
    "   CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0" +
    "      THEN X.DATA_LENGTH_CODE/256 + 1" +
    "      ELSE X.DATA_LENGTH_CODE/256 + 2" +
    "   END WHEN 120 THEN 4 WHEN 122 THEN 2 WHEN 62 THEN " +
    " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE " +
    "20 + (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN " +
    "CAST(X.LOB_LENGTH AS INTEGER) WHEN 80 THEN X.DATA_LENGTH_CODE " +
    "WHEN 82 THEN X.DATA_LENGTH_CODE WHEN 88 THEN X.DATA_LENGTH_CODE*2 " +
    "WHEN 90 THEN X.DATA_LENGTH_CODE*2 WHEN 96 THEN X.DATA_LENGTH_CODE " +
    "WHEN 98 THEN X.DATA_LENGTH_CODE " +
    "WHEN 50 THEN X.DATA_LENGTH_CODE/256 " +
    "WHEN 55 THEN X.DATA_LENGTH_CODE/256 " +
    "ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER)  END AS \"LENGTH\"," +

    "CAST(CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  WHEN 62 THEN " +
    "(X.DATA_LENGTH_CODE-7)*2 ELSE 0 END AS SMALLINT) AS \"SCALE\"," +

    "CAST(CASE DATA_TYPE_CODE/2 WHEN 112 THEN 2 WHEN 113 THEN 2 WHEN 114 THEN 10 " +
    "WHEN 120 THEN 10 WHEN 122 THEN 10 ELSE 0 END AS SMALLINT) AS \"RADIX\"," +
    "CAST(1 AS SMALLINT) AS \"NULLABLE\",CAST(NULL AS VARCHAR(255))" +
    " AS \"REMARKS\",CASE X.DATA_TYPE_CODE/2 " +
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
    " WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) ELSE 0 END AS \"CHAR_OCTET_LENGTH\","+
    " X.PARAMETER_NO AS \"ORDINAL_POSITION\", CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\"," +
    " X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" FROM " +
    "MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y WHERE " +
    "X.ROUTINE_SCHEMA <>'HiRDB' " +
    " AND X.ROUTINE_SCHEMA <> 'MASTER' " +
    "  AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA " +
    " AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME " +
    " AND Y.ROUTINE_TYPE='F' " +
    " AND Y.FUNCTION_TYPE = ' ' " +
    "  AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'" +
    " AND X.ROUTINE_NAME LIKE ? ESCAPE '\\' " +
    " AND X.PARAMETER_NAME LIKE ? ESCAPE '\\'";

    /**
     * UNION ALL branch adding one row per function for its return value: COLUMN_NAME NULL,
     * COLUMN_TYPE 4 (the JDBC functionReturn value) and ORDINAL_POSITION 0, with type data read
     * from the RETURN_* columns. It starts with a space so it can follow GETFUNCTIONCOLUMNS_SQL
     * directly, and brings two more placeholders, schema then name, for five in all. Unlike the
     * parameter branch it maps a halved code of 16 to -7 (Types.BIT) with precision 1, reports
     * FLOAT precision 16, and has no FUNCTION_TYPE filter.
     */
    private static final String GETFUNCTIONCOLUMNS_SQL2
        = " UNION ALL SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\", "
        + "ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\", "
        + "ROUTINE_NAME AS \"FUNCTION_NAME\", "
        + "CAST(NULL AS VARCHAR(30)) AS \"COLUMN_NAME\", "
        + "CAST(4 AS SMALLINT) AS \"COLUMN_TYPE\","

        + "CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 56 THEN 91 "
        + "WHEN 60 THEN 92"
        + "\tWHEN 62 THEN 93"
        + "\tWHEN 72 THEN -4"
        + "\tWHEN 73 THEN -4"
        + "\tWHEN 76 THEN 2005 "
        + "WHEN 80 THEN 12 "
        + "WHEN 82 THEN 1"
        + "\tWHEN 88 THEN 12 "
        + "WHEN 90 THEN 1 "
        + "WHEN 96 THEN 12 "
        + "WHEN 98 THEN 1"
        + "\tWHEN 112 THEN 6 "
        + "WHEN 113 THEN 7 "
        + "WHEN 114 THEN 3 "
        + "WHEN 120 THEN 4 "
        + "WHEN 122 THEN 5 "
        + "WHEN 16 THEN -7 "
        + "ELSE 1111 END AS \"DATA_TYPE\","

        + "CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 113 THEN CAST('REAL' AS CHAR(4)) "
        + " ELSE RETURN_DATA_TYPE END AS \"TYPE_NAME\","

        + "CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 114 THEN RETURN_DATA_LENGTH_CODE/256 "
        + " WHEN 120 THEN 10 "
        + "WHEN 122 THEN 5 "
        + "WHEN 112 THEN 16 "
        + "WHEN 113 THEN 7 "
        + "WHEN 80 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 82 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 88 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 90 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 96 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 98 "
        + " THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 56 "
        + " THEN 10 "
        + "WHEN 60 "
        + " THEN 8 "
        + "WHEN 62 "
        + " THEN  (CASE RETURN_DATA_LENGTH_CODE "
        + "WHEN 7 THEN 19 "
        + "ELSE 20 +  (RETURN_DATA_LENGTH_CODE-7)*2 END) "
        + "WHEN 72"
        + " THEN CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "WHEN 73"
        + " THEN CASE RETURN_LOB_LENGTH_TYPE "
        + " WHEN 'G' THEN CASE CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "WHEN 2 THEN 2147483647 "
        + "    ELSE 1073741824 END "
        + "  WHEN 'M' THEN 1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "  WHEN 'K' THEN 1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "  ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "  END "
        + "WHEN 50 THEN 8 "
        + "WHEN 55 THEN 6 "
        + "WHEN 16 THEN 1 "
        + "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\","

        + "CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 56"
        + " THEN 10 "
        + "WHEN 60"
        + " THEN 8 "
        + "WHEN 73"
        + " THEN CASE RETURN_LOB_LENGTH_TYPE "
        + "     WHEN 'G' THEN "
        + "       CASE CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "          WHEN 2 THEN 2147483647 "
        + "         ELSE 1073741824 END "
        + "     WHEN 'M' THEN "
        + "       1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "     WHEN 'K' THEN "
        + "       1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "  END "
        + "WHEN 114 THEN  "
        + " CASE WHEN MOD (RETURN_DATA_LENGTH_CODE,256) = 0 "
        + "     THEN RETURN_DATA_LENGTH_CODE/256 + 1 "
        + "     ELSE RETURN_DATA_LENGTH_CODE/256 + 2 "
        + "  END "
        + "WHEN 120 THEN 4 "
        + "WHEN 122 THEN 2 "
        + "WHEN 62 THEN "
        + " (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19"
        + " ELSE 20 + (RETURN_DATA_LENGTH_CODE-7) * 2 END) "
        + "WHEN 72 THEN CAST (RETURN_LOB_LENGTH AS INTEGER)"
        + " WHEN 80 THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 82 THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2 "
        + "WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2 "
        + "WHEN 96 THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 98 THEN RETURN_DATA_LENGTH_CODE "
        + "WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 "
        + "WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 "
        + "ELSE CAST(RETURN_DATA_LENGTH_CODE AS INTEGER) "
        + " END AS \"LENGTH\","

        + "CAST(CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 114 THEN MOD(RETURN_DATA_LENGTH_CODE,256) "
        + " WHEN 62 THEN (RETURN_DATA_LENGTH_CODE-7)*2 "
        + " WHEN 120 THEN 0 "
        + " WHEN 122 THEN 0 "
        + "WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 "
        + "WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 "
        + "ELSE 0 "
        + "END AS SMALLINT) AS \"SCALE\","

        + "CAST( CASE RETURN_DATA_TYPE_CODE/2 "
        + "WHEN 112 THEN 2 "
        + "WHEN 113 THEN 2 "
        + "WHEN 114 THEN 10 "
        + "WHEN 120 THEN 10 "
        + "WHEN 122 THEN 10 "
        + "ELSE 0 END AS SMALLINT) AS \"RADIX\","

        + "CAST(1 AS SMALLINT) AS \"NULLABLE\","
        + "CAST(NULL AS VARCHAR(1)) AS \"REMARKS\","
        + "CASE RETURN_DATA_TYPE_CODE/2 "
        + " WHEN 80 THEN RETURN_DATA_LENGTH_CODE "
        + " WHEN 82 THEN RETURN_DATA_LENGTH_CODE "
        + " WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2 "
        + " WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2 "
        + " WHEN 96 THEN RETURN_DATA_LENGTH_CODE "
        + " WHEN 98 THEN RETURN_DATA_LENGTH_CODE "
        + " WHEN 98 THEN RETURN_DATA_LENGTH_CODE "
        + " WHEN 73 THEN "
        + "   CASE RETURN_LOB_LENGTH_TYPE "
        + "     WHEN 'G' THEN "
        + "     CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 "
        + "THEN 2147483647 "
        + "     ELSE 1073741824 END "
        + "     WHEN 'M' THEN "
        + "       1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "     WHEN 'K' THEN "
        + "       1024 * CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "     ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "END  "
        + "WHEN 72 "
        + "THEN CAST(RETURN_LOB_LENGTH AS INTEGER) "
        + "ELSE 0 END AS \"CHAR_OCTET_LENGTH\", "
        + "0 AS \"ORDINAL_POSITION\", "
        + "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", "
        + "SPECIFIC_NAME AS \"SPECIFIC_NAME\" "
        + "FROM MASTER.SQL_ROUTINES "
        + "WHERE ROUTINE_SCHEMA <>'HiRDB'  AND ROUTINE_SCHEMA "
        + "<>'MASTER'  AND ROUTINE_TYPE='F'  "
        + "AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  "
        + "AND ROUTINE_NAME LIKE ? ESCAPE '\\'";

    /**
     * Shared ending for the function-column texts. Position 2 is FUNCTION_SCHEM, 3 FUNCTION_NAME,
     * 17 SPECIFIC_NAME and 15 ORDINAL_POSITION, so within one specific function the return row, at
     * position 0, sorts ahead of parameter rows with a positive PARAMETER_NO.
     */
    private static final String GETFUNCTIONCOLUMNS_SQL_END
        = " ORDER BY 2 ASC,"
        + "3 ASC,"
        + "17 ASC, "
        + "15 ASC WITHOUT LOCK WAIT";

    /**
     * Complete parameter-only text for an explicit column pattern: three placeholders (schema,
     * function name, parameter name) with the ORDER BY attached. COLUMN_TYPE is 1
     * (functionColumnIn) for PARAMETER_MODE 'IN' and 0 (functionColumnUnknown) for any other mode.
     * For a halved code of 73, PRECISION, LENGTH and CHAR_OCTET_LENGTH scale LOB_LENGTH by
     * LOB_LENGTH_TYPE: 'M' with 4 gives 4194304, 'K' with 64 gives 65536, and 'G' gives 2147483647
     * when the length is 2 and 1073741824 otherwise.
     */
    final static String GETFUNCTIONCOLUMNS_SQL_COLUMN_PATTERN
        = "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\","
        + "X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\","
        + "X.ROUTINE_NAME AS \"FUNCTION_NAME\","
        + "X.PARAMETER_NAME AS \"COLUMN_NAME\","
        + "CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 ELSE 0 END AS SMALLINT) "
        + "AS \"COLUMN_TYPE\","

        + "CASE DATA_TYPE_CODE/2 "
        + "WHEN 56 THEN 91 "
        + "WHEN 60 THEN 92"
        + "\tWHEN 62 THEN 93"
        + "\tWHEN 72 THEN -4"
        + "\tWHEN 73 THEN -4"
        + "\tWHEN 76 THEN 2005 "
        + "WHEN 80 THEN 12 "
        + "WHEN 82 THEN 1"
        + "\tWHEN 88 THEN 12 "
        + "WHEN 90 THEN 1 "
        + "WHEN 96 THEN 12 "
        + "WHEN 98 THEN 1"
        + "\tWHEN 112 THEN 6 "
        + "WHEN 113 THEN 7 "
        + "WHEN 114 THEN 3 "
        + "WHEN 120 THEN 4 "
        + "WHEN 122 THEN 5 "
        + "ELSE 1111 END AS \"DATA_TYPE\","

        + "CASE X.DATA_TYPE_CODE/2 "
        + "WHEN 113 THEN CAST('REAL' AS CHAR(4)) "
        + " ELSE X.DATA_TYPE END AS \"TYPE_NAME\","

        + "CASE X.DATA_TYPE_CODE/2 "
        + "WHEN 114 THEN X.DATA_LENGTH_CODE/256 "
        + " WHEN 120 THEN 10 "
        + "WHEN 122 THEN 5 "
        + "WHEN 112 THEN 15 "
        + "WHEN 113 THEN 7 "
        + "WHEN 80 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 82 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 88 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 90 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 96 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 98 "
        + " THEN X.DATA_LENGTH_CODE "
        + "WHEN 56 "
        + " THEN 10 "
        + "WHEN 60 "
        + " THEN 8 "
        + "WHEN 62 "
        + " THEN  (CASE X.DATA_LENGTH_CODE "
        + "WHEN 7 THEN 19 "
        + "ELSE 20 +  (X.DATA_LENGTH_CODE-7)*2 END) "
        + "WHEN 72"
        + " THEN CAST(X.LOB_LENGTH AS INTEGER) "
        + "WHEN 73"
        + " THEN CASE LOB_LENGTH_TYPE "
        + "  WHEN 'G' THEN "
        + "    CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647 "
        + "    ELSE 1073741824 END "
        + "  WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "  WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "  ELSE CAST(X.LOB_LENGTH AS INTEGER) "
        + "  END "
        + "WHEN 50 THEN 8 "
        + "WHEN 55 THEN 6 "
        + "ELSE CAST(0 AS INTEGER) END AS \"PRECISION\","

        + "CASE DATA_TYPE_CODE/2 "
        + "WHEN 56"
        + " THEN 10 "
        + "WHEN 60"
        + " THEN 8 "
        + "WHEN 73"
        + " THEN "
        + "   CASE X.LOB_LENGTH_TYPE "
        + "     WHEN 'G' THEN "
        + "       CASE CAST(X.LOB_LENGTH AS INTEGER) "
        + "          WHEN 2 THEN 2147483647 "
        + "         ELSE 1073741824 END "
        + "     WHEN 'M' THEN "
        + "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "     WHEN 'K' THEN "
        + "       1024 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "     ELSE CAST(X.LOB_LENGTH AS INTEGER) "
        + "  END "
        + "WHEN 114 THEN  "
        + " CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0 "
        + "     THEN X.DATA_LENGTH_CODE/256 + 1 "
        + "     ELSE X.DATA_LENGTH_CODE/256 + 2 "
        + "  END "
        + "WHEN 120 THEN 4 "
        + "WHEN 122 THEN 2 "
        + "WHEN 62 THEN "
        + " (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19"
        + " ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END) "
        + "WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) "
        + "WHEN 80 THEN X.DATA_LENGTH_CODE "
        + "WHEN 82 THEN X.DATA_LENGTH_CODE "
        + "WHEN 88 THEN X.DATA_LENGTH_CODE*2 "
        + "WHEN 90 THEN X.DATA_LENGTH_CODE*2 "
        + "WHEN 96 THEN X.DATA_LENGTH_CODE "
        + "WHEN 98 THEN X.DATA_LENGTH_CODE "
        + "WHEN 50 THEN X.DATA_LENGTH_CODE/256 "
        + "WHEN 55 THEN X.DATA_LENGTH_CODE/256 "
        + "ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER) "
        + " END AS \"LENGTH\","

        + "CAST(CASE X.DATA_TYPE_CODE/2 "
        + "WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256) "
        + " WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 "
        + "ELSE 0 END AS SMALLINT) AS \"SCALE\","

        + "CAST(CASE DATA_TYPE_CODE/2 "
        + "WHEN 112 THEN 2 "
        + "WHEN 113 THEN 2 "
        + "WHEN 114 THEN 10 "
        + "WHEN 120 THEN 10 "
        + "WHEN 122 THEN 10 "
        + "ELSE 0 END AS SMALLINT) AS \"RADIX\","

        + "CAST(1 AS SMALLINT) AS \"NULLABLE\","
        + "CAST(NULL AS VARCHAR(255)) AS \"REMARKS\","
        + "CASE X.DATA_TYPE_CODE/2 "
        + " WHEN 80 THEN X.DATA_LENGTH_CODE "
        + " WHEN 82 THEN X.DATA_LENGTH_CODE "
        + " WHEN 88 THEN X.DATA_LENGTH_CODE*2 "
        + " WHEN 90 THEN X.DATA_LENGTH_CODE*2 "
        + " WHEN 96 THEN X.DATA_LENGTH_CODE "
        + " WHEN 98 THEN X.DATA_LENGTH_CODE "
        + " WHEN 98 THEN X.DATA_LENGTH_CODE "
        + " WHEN 73 THEN "
        + "   CASE LOB_LENGTH_TYPE "
        + "     WHEN 'G' THEN "
        + "     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN "
        + "2147483647 "
        + "     ELSE 1073741824 END "
        + "     WHEN 'M' THEN "
        + "       1048576 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "     WHEN 'K' THEN "
        + "       1024 * CAST(X.LOB_LENGTH AS INTEGER) "
        + "     ELSE CAST(X.LOB_LENGTH AS INTEGER) "
        + "END  "
        + "WHEN 72 "
        + "THEN CAST(X.LOB_LENGTH AS INTEGER) "
        + "ELSE 0 END AS \"CHAR_OCTET_LENGTH\", "
        + "X.PARAMETER_NO AS \"ORDINAL_POSITION\", "
        + "CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", "
        + "X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" "
        + "FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y "
        + "WHERE X.ROUTINE_SCHEMA <>'HiRDB'  AND X.ROUTINE_SCHEMA "
        + "<> 'MASTER'   "
        + "AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA  "
        + "AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME  "
        + "AND Y.ROUTINE_TYPE='F'  "
        + "AND Y.FUNCTION_TYPE = ' '   "
        + "AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  "
        + "AND X.ROUTINE_NAME LIKE ? ESCAPE '\\'  "
        + "AND X.PARAMETER_NAME LIKE ? ESCAPE '\\'"
        + " ORDER BY 2 ASC,"
        + "3 ASC,"
        + "17 ASC, "
        + "15 ASC WITHOUT LOCK WAIT";
	/**
	 * Complete text when no column pattern is given: the parameter branch with three placeholders,
	 * UNION ALL, the return-value branch with two more, then the shared ORDER BY, so five values
	 * bind: schema, name, parameter pattern, schema, name. UNION ALL keeps both branches' rows as
	 * they are. For a halved code of 62, PRECISION and LENGTH are 19 when DATA_LENGTH_CODE is 7
	 * and 20+(code-7)*2 otherwise, so 8 gives 22, while SCALE is (code-7)*2, here 2.
	 */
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
	 * Builds the getBestRowIdentifier result with no catalog SQL: request code 3 is set on a fresh
	 * statement, which is then executed with a null SQL text, and the server's result is returned.
	 * Only the outer result set is flagged; the m_CltRes and m_sqlana flags set by the query-based
	 * methods are left as they are.
	 */
	static ResultSet getResultBestRowIdentifier( PrdbConnection connection , String catalog ,
		String schema , String table , int scope , boolean nullable ) throws SQLException
	{
		PrdbResultSet rset = null;
		// Method tracing is written only while JdbRas.m_MethodTrace is set, here and in the other
		// methods.
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace( "[JdbMakeMetaData.getResultBestRowIdentifier]" );
		}
		// The connection flag is raised only for createStatement and lowered in finally, so it is
		// cleared on both the normal and the exception path.
		connection.m_InnerCall2 = true;
		PrdbStatement pstmt = null;
		try { pstmt = (PrdbStatement)connection.createStatement(); }
		finally { connection.m_InnerCall2 = false; }
		// The request code goes on the statement before execution, and executeQuery(null) supplies
		// no SQL text of its own.
		pstmt.setRequestCode( (short)3 );
		pstmt.m_InnerCall2 = true;
		// The statement's own m_InnerCall2 covers just executeQuery and is cleared in finally,
		// mirroring the connection-level flag above.
		try { rset = (PrdbResultSet)pstmt.executeQuery(null); }
		finally { pstmt.m_InnerCall2 = false; }
		rset.m_MadeMetaData = true;
		return rset;
	}

	/**
	 * Builds the getCatalogs result through request code 4, using the same create, flag and
	 * execute sequence as getResultBestRowIdentifier; nothing is bound.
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
		// Only the outer flag is set, as for the other request-code results.
		rset.m_MadeMetaData = true;
		return rset;
	}

	/**
	 * Prepares the getColumns query over MASTER.SQL_COLUMNS, binds three LIKE patterns and returns
	 * the result flagged at all three levels. The prepared statement also carries request code 6,
	 * set after preparation and before binding.
	 */
	static ResultSet getResultColumns(PrdbConnection connection,
			String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultColumns]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;
		
		// Only null becomes '%'; an empty string is bound unchanged, and LIKE '' matches only
		// empty names, so "" selects no row whose name is non-empty.
		if(schemaPattern == null) schemaPattern = "%";
		if(tableNamePattern == null) tableNamePattern = "%";
		if(columnNamePattern == null) columnNamePattern = "%";

		// Raised just around prepareStatement; if preparation throws, the finally lowers the flag
		// and the exception leaves the method before any binding.
		connection.m_InnerCall2 = true;
		try {
			// DATA_TYPE_CODE is halved by integer division before matching, so 241 and 240 both
			// fall under WHEN 120 and report 4 (Types.INTEGER). COLUMN_SIZE for a halved 62 is 19
			// when DATA_LENGTH_CODE is 7 and 19+(code-7)*2+1 otherwise, so 8 gives 22 with
			// DECIMAL_DIGITS 2. NUM_PREC_RADIX is 2 for halved 112 and 113, 10 for 114, 120 and
			// 122, and 0 for the rest, including character types. TYPE_NAME forces 'REAL' for a
			// halved 113 and otherwise passes the stored DATA_TYPE text.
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

		// Request code 6 rides on the prepared statement together with its SQL text.
		prdbstatement.setRequestCode((short)6);
		// Placeholders are numbered in text order: schema, table, column.
		prdbstatement.setString(1, schemaPattern);
		prdbstatement.setString(2, tableNamePattern);
		prdbstatement.setString(3, columnNamePattern);
		prdbstatement.m_InnerCall2 = true;
		try {
			resultSet = (PrdbResultSet)prdbstatement.executeQuery();
		} finally {
			prdbstatement.m_InnerCall2 = false;
		}
		// Flags the result set, its m_CltRes object and that object's m_sqlana; the request-code
		// paths in this class set only the first of these.
		resultSet.m_MadeMetaData = true;
		resultSet.m_CltRes.m_MadeMetaData = true;
		resultSet.m_CltRes.m_sqlana.m_MadeMetaData = true;

		return resultSet;
	}
	
	/**
	 * Prepares the getIndexInfo query, binds schema and table patterns, and lets the unique
	 * argument choose the third binding. Request code 10 is attached before execution, and the
	 * result is ordered by non-unique value, index type, index name and column position.
	 */
	static ResultSet getResultIndexInfo(PrdbConnection connection,
			String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultIndexInfo]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;
		
		// As in getResultColumns, only null turns into '%'; an empty string is bound as it is.
		if(schema == null) schema = "%";
		if(table == null) table = "%";

		connection.m_InnerCall2 = true;
		try {
			// The join uses INDEX_NAME, giving one row per indexed column. The UNIQUE_TYPE LIKE
			// has no ESCAPE clause, so a backslash there is an ordinary character; this method
			// binds only 'U' or '%' to it. CARDINALITY, PAGES and FILTER_CONDITION are NULL and
			// INDEX_QUALIFIER is a NULL CHAR(1).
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

		// Request code 10 is set after preparation and before the patterns are bound.
		prdbstatement.setRequestCode((short)10);
		prdbstatement.setString(1, schema);
		prdbstatement.setString(2, table);
		// A true unique restricts rows to UNIQUE_TYPE 'U'; otherwise "%" keeps every index.
		if(unique)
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
	
	/**
	 * Prepares the primary-key query and binds schema then table. This method sets no request code
	 * on its statement, unlike getResultColumns and getResultIndexInfo.
	 */
	static ResultSet getResultPrimaryKeys(PrdbConnection connection,
			String catalog, String schema, String table) throws SQLException {
		ResultSet resultset = null;
		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultPrimaryKeys]");
		PrdbPreparedStatement prdbstatement = null;
		PrdbResultSet resultSet = null;

		// Null patterns default to '%'; empty strings are bound unchanged.
		if(schema == null) schema = "%";
		if(table == null) table = "%";

		// Only the prepare step runs with the connection flag raised.
		connection.m_InnerCall2 = true;
		try {
			// Primary-key index rows join their columns on INDEX_ID. Sorting by position 4,
			// COLUMN_NAME, returns columns alphabetically, so KEY_SEQ, taken from INDEX_ORDER, is
			// what carries the key order.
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
		prdbstatement.setString(1, schema);
		prdbstatement.setString(2, table);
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
	
	/**
	 * Returns the schema list with no filter: a plain statement passes fixed SQL straight to
	 * executeQuery(String), so there are no placeholders and no request code. The result gets all
	 * three m_MadeMetaData flags like the prepared-query methods.
	 */
	static ResultSet getResultSchemas(PrdbConnection connection, JdbTrace jdbtrace) throws SQLException {
		ResultSet resultset = null;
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
		// Unlike the request-code methods, the SQL text is handed to executeQuery here, with the
		// statement flag raised around that call.
		prdbstatement.m_InnerCall2 = true;
		try {
			// DISTINCT removes repeats within each half, so the MASTER schema appears once however
			// many tables it holds, and UNION merges the halves without duplicates before ORDER BY
			// 1 sorts by name.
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
	 * Builds getTables from the caller's types in three stages: entries are mapped to want flags,
	 * the flags choose and join up to three SELECT branches, and placeholders are bound in branch
	 * order. An unknown or null entry either throws or is skipped, depending on the connection's
	 * m_gettbls_noexcep. When nothing is thrown and no valid type remains, request code 28 is used
	 * instead; otherwise the assembled text is prepared with request code 18.
	 */
	static ResultSet getResultTables(PrdbConnection connection,
			String catalog, String schemaPattern, String tableNamePattern, String types[], JdbTrace jdbtrace) throws SQLException {
		ResultSet resultset = null;
		PrdbPreparedStatement prdbpreparedstatement = null;
		PrdbResultSet resultSet = null;
		// Set once any entry is null or unrecognised; the loop keeps scanning, so later valid
		// entries still set their flags.
		boolean hasInvalidType = false;
		// Becomes true once a SELECT branch has been appended, telling each later branch to prefix
		// ' UNION '.
		boolean hasEarlierBranch = false;
		StringBuffer stringbuffer = new StringBuffer();
		StringBuffer typeList = new StringBuffer();
		boolean needsComma = false;
		// Next placeholder number: starts at 1 and advances by two per branch, since each branch
		// has one schema LIKE and one name LIKE.
		int i = 1;
		boolean wantTable = false;
		boolean wantView = false;
		boolean wantReadOnlyView = false;
		boolean wantSystemTable = false;
		boolean wantAlias = false;
		boolean wantForeignTable = false;
		boolean wantGlobalTemporary = false;
		// Selects the query that keeps 'READ ONLY VIEW' as its own TABLE_TYPE label instead of
		// folding it into 'VIEW'.
		boolean keepReadOnlyViewType = false;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[JdbMakeMetaData.getResultTables]");

		// A null array means no filter: all seven flags are set and keepReadOnlyViewType stays
		// false, so read-only views are reported with the label VIEW.
		if(types == null) {
			wantTable = true;
			wantView = true;
			wantReadOnlyView = true;
			wantSystemTable = true;
			wantAlias = true;
			wantForeignTable = true;
			wantGlobalTemporary = true;
		} else {
			// index of the first unknown table type, for the error message
			int invalidIndex = -1;
			// Entries are compared with equals, so matching is exact and case-sensitive: "table"
			// or "TABLE " counts as invalid.
			for(int j = 0; j < types.length; j++)
				if(types[j] == null) {
					// Only the first bad position is recorded, so the error names the earliest
					// offending entry; for {"TABLE", null, "X"} it reports index 1.
					if(!hasInvalidType)
						invalidIndex = j;
					hasInvalidType = true;
				} else {
					// Either spelling sets the same flag, so 'BASE TABLE' enters the IN list once
					// even when both appear.
					if(types[j].equals("BASE TABLE") || types[j].equals("TABLE")) {
						wantTable = true;
						continue;
					}
					// VIEW also pulls in read-only views; unless keepReadOnlyViewType is set they
					// are returned labelled VIEW.
					if(types[j].equals("VIEW")) {
						wantView = true;
						wantReadOnlyView = true;
						continue;
					}
					// This also sets keepReadOnlyViewType, which picks the query that reports these views under
					// their own type name. When only "VIEW" is requested, they are still included
					// but relabelled VIEW.
					if(types[j].equals("READ ONLY VIEW")) {
						wantReadOnlyView = true;
						keepReadOnlyViewType = true;
						continue;
					}
					if(types[j].equals("FOREIGN TABLE")) {
						wantForeignTable = true;
						continue;
					}
					// SYSTEM TABLE adds the separate MASTER-schema branch rather than an IN-list
					// value.
					if(types[j].equals("SYSTEM TABLE")) {
						wantSystemTable = true;
						continue;
					}
					// ALIAS adds the branch over MASTER.SQL_ALIASES.
					if(types[j].equals("ALIAS")) {
						wantAlias = true;
						continue;
					}
					if(types[j].equals("GLOBAL TEMPORARY")) {
						wantGlobalTemporary = true;
						continue;
					}
					// Any other string falls through to here and is treated as an invalid type.
					if(!hasInvalidType)
						invalidIndex = j;
					hasInvalidType = true;
				}

			// With m_gettbls_noexcep set, unknown or null entries are skipped. If nothing valid
			// remains, including for an empty array under either setting, request code 28 is sent
			// with no SQL text. Its result is returned with only the outer m_MadeMetaData flag set.
			if(connection.m_gettbls_noexcep || !hasInvalidType) {
				// No flag set means nothing valid was requested, as with {} or, under
				// m_gettbls_noexcep, {"X"}; the branch assembly below needs at least one flag to
				// produce a SELECT.
				if(!wantTable && !wantView && !wantReadOnlyView && !wantSystemTable && !wantAlias && !wantForeignTable && !wantGlobalTemporary) {
					PrdbStatement prdbstatement;
					connection.m_InnerCall2 = true;
					try {
						prdbstatement = (PrdbStatement) connection.createStatement();
					} finally {
						connection.m_InnerCall2 = false;
					}
					// Request code 28 stands in for the SQL, with the statement created under the
					// raised connection flag like the other request-code paths.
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
				if(hasInvalidType) {
					// The message carries the first invalid index and the entry found there; the
					// trace is written out, then an SQLException with SQLState R2400 and vendor
					// code -1001017 is thrown, before any statement is created.
					String s = JdbMakeMsg.getMsg("KFPJ01017-E Invalid table type,index={0},table type={1}", new Object[] {
							new Integer(invalidIndex), types[invalidIndex]
							}
							, "[JdbMakeMetaData.getResultTables]");
					jdbtrace.traceOutPut();
					throw JdbMakeException.generateSQLException(s, "R2400", -1001017);
				}
			}
		}
		
		// Patterns default to '%' only when null; each is bound once per branch, so one value can
		// fill two, four or six placeholders.
		if(schemaPattern == null) {
			schemaPattern = "%";
		}
		if(tableNamePattern == null) {
			tableNamePattern = "%";
		}
			
		// typeList builds the TABLE_TYPE IN list, and needsComma records that a comma is needed
		// before the next value. With TABLE and VIEW requested, it reads 'BASE TABLE','VIEW','READ
		// ONLY VIEW').
		if(wantTable) {
			typeList.append("'");
			typeList.append("BASE TABLE");
			typeList.append("'");
			needsComma = true;
		}
			
		if(wantView) {
			if(needsComma)
				typeList.append(",");
			typeList.append("'");
			typeList.append("VIEW");
			typeList.append("'");
			needsComma = true;
		}
		
		if(wantReadOnlyView) {
			if(needsComma)
				typeList.append(",");
			typeList.append("'");
			typeList.append("READ ONLY VIEW");
			typeList.append("'");
			needsComma = true;
		}
			
		if(wantForeignTable) {
			if(needsComma)
				typeList.append(",");
			typeList.append("'");
			typeList.append("FOREIGN TABLE");
			typeList.append("'");
			needsComma = true;
		}
			
		// GLOBAL TEMPORARY is the last possible value, so needsComma need not be set after it.
		if(wantGlobalTemporary) {
			if(needsComma)
				typeList.append(",");
			typeList.append("'");
			typeList.append("GLOBAL TEMPORARY");
			typeList.append("'");
		}
			
		typeList.append(")");
		
		// The IN-list branch is used when any type other than SYSTEM TABLE and ALIAS was
		// requested; typeList already ends in ')' and is appended right after the 'TABLE_TYPE IN
		// (' opening.
		if(wantTable || wantView || wantReadOnlyView || wantForeignTable || wantGlobalTemporary) {
			// keepReadOnlyViewType is set only when 'READ ONLY VIEW' was named. With {"VIEW"} the
			// list is 'VIEW','READ ONLY VIEW') and both kinds read VIEW; with {"READ ONLY VIEW"}
			// the list is 'READ ONLY VIEW') and the label is kept; with both names the stored
			// labels are kept for both kinds.
			if(keepReadOnlyViewType) {
				// Kept-label text: only 'BASE TABLE' becomes 'TABLE', so 'READ ONLY VIEW' rows are
				// reported under their stored name.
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
				// Relabel text: 'BASE TABLE' becomes 'TABLE' and 'READ ONLY VIEW' becomes 'VIEW',
				// while 'VIEW', 'FOREIGN TABLE' and 'GLOBAL TEMPORARY' pass through. Both texts
				// exclude schemas 'HiRDB' and 'MASTER', leaving MASTER tables to the SYSTEM TABLE
				// branch.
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
			// typeList already holds its closing ')', so the IN clause is complete after this
			// append.
			stringbuffer.append(typeList.toString());
			hasEarlierBranch = true;                                                                       
		}
		
		// Each later branch is joined with UNION, which also drops duplicate rows. hasEarlierBranch records
		// that an earlier branch exists.
		if(wantSystemTable) {
			// With {"SYSTEM TABLE"} alone no branch precedes, so no UNION is written and the text
			// starts with this SELECT.
			if(hasEarlierBranch)
				stringbuffer.append(" UNION ");
			// Tables of schema 'MASTER', labelled 'SYSTEM TABLE' whatever their stored type; the
			// schema LIKE still applies, so a pattern like 'U%' contributes nothing from here.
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
			hasEarlierBranch = true;                                                                         
		}
		
		// Aliases come last; for {"TABLE","ALIAS"} the text is the IN branch, ' UNION ', then this
		// branch, with placeholders 1-2 and 3-4.
		if(wantAlias) {
			if(hasEarlierBranch)
				stringbuffer.append(" UNION ");
			// REMARKS is NULL here because SQL_ALIASES supplies no comment column to this SELECT.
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
		
		// The ORDER BY applies to the whole UNION: type, then schema, then name.
		stringbuffer.append(" ORDER BY 4 ASC,2 ASC,3 ASC");

		connection.m_InnerCall2 = true;
		try {
			prdbpreparedstatement = (PrdbPreparedStatement) connection.prepareStatement(stringbuffer.toString());
		} finally {
			connection.m_InnerCall2 = false;
		}
		// Request code 18 goes on the prepared statement alongside the assembled SQL.
		prdbpreparedstatement.setRequestCode((short)18);
		// Bindings follow the same branch order and conditions as the text above, so the count of
		// bound values matches the count of placeholders; changing one side alone shifts the
		// parameter numbers.
		if(wantTable || wantView || wantReadOnlyView || wantForeignTable || wantGlobalTemporary) {
			prdbpreparedstatement.setString(i, schemaPattern);
			i++;                                          
			prdbpreparedstatement.setString(i, tableNamePattern);
			i++;                                             
		}
		if(wantSystemTable) {
			prdbpreparedstatement.setString(i, schemaPattern);
			i++;                                          
			prdbpreparedstatement.setString(i, tableNamePattern);
			i++;                                             
		}
		if(wantAlias) {
			prdbpreparedstatement.setString(i, schemaPattern);
			i++;                                          
			prdbpreparedstatement.setString(i, tableNamePattern);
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
    // getTypeInfoの結果セットを生成して返す。
    static ResultSet getResultTypeInfo(PrdbConnection c)
        throws SQLException
    {
        PrdbResultSet rs = null;
        PrdbStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTypeInfo]");

        // Builds getTypeInfo through request code 20 with no SQL; the connection flag is raised
        // only while the statement is created.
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
        try {
            rs = (PrdbResultSet)ps.executeQuery((String)null);
        } finally {
            ps.m_InnerCall2 = false;
        }

        // メタデータ用に生成した結果セットであることを示すフラグを立てる
        rs.m_MadeMetaData = true;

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

        // getAttributes follows the same request-code sequence, with code 2.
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

        // Unlike getResultColumns, an empty string is treated like null here, so "" matches every
        // name.
        if (schemaPattern == null || schemaPattern.length() == 0)
            schemaPattern = "%";

        if (tableNamePattern == null ||
           tableNamePattern.length() == 0)
            tableNamePattern = "%";

        if (columnNamePattern == null ||
           columnNamePattern.length() == 0)
              columnNamePattern = "%";

        // The nested CASE lists the privileges whose flag is not 'N' in the fixed order SELECT,
        // INSERT, UPDATE, DELETE: flags Y, N, G, N give 'SELECT,UPDATE' and, since UPDATE is 'G',
        // IS_GRANTABLE 'YES'; all four 'N' give NULL. In the grantee filter AND binds tighter than
        // OR, so it reads GRANTOR = USER, or a NULL GRANTEE_TYPE with GRANTEE USER or 'PUBLIC', or
        // GRANTEE_TYPE 'G' with IS_USER_CONTAINED_IN_HDS_GROUP(GRANTEE) true.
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

            // For server type 2 the whole text is replaced by the role-based form; both forms keep
            // the same three placeholders and ORDER BY 2,3,4,7 (schema, table, column, privilege).
            if(c.m_CltCon.m_cltenv.m_srvtype == 2) {
                // The role-based grantee test checks MASTER.SQLROLEAUTH for GRANTEE_TYPE 'R'
                // instead of calling the group function, and a final AND drops rows whose four
                // privilege flags are all 'N'.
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
            // Prepared inside the try so the connection flag is lowered even when preparation
            // fails.
            ps = (PrdbPreparedStatement)c.prepareStatement(sql);
        } finally {
            c.m_InnerCall2 = false;
        }

        // Three bindings in text order; no request code is set for this query.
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
        // getCrossReference joins referential constraints X, which give the parent (R_OWNER,
        // R_TABLE_NAME) and child (TABLE_SCHEMA, TABLE_NAME), with SQL_KEYCOLUMN_USAGE Y for the
        // child's key columns by constraint and SQL_INDEX_COLINF Z for the parent column at the
        // same position, Y.COLUMN_ORDER = Z.INDEX_ORDER.
        PrdbResultSet rs = null;
        PrdbPreparedStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultCrossReference]");

        // Null or empty patterns become '%'; the parent patterns filter the R_ columns and the
        // foreign patterns the child columns.
        if (parentSchema == null || parentSchema.length() == 0)
            parentSchema = "%";

        if (parentTable == null || parentTable.length() == 0)
            parentTable = "%";

        if (foreignSchema == null || foreignSchema.length() == 0)
            foreignSchema = "%";

        if (foreignTable == null ||
           foreignTable.length() == 0)
            foreignTable = "%";

        // UPDATE_RULE and DELETE_RULE map stored rule names to the JDBC importedKey values:
        // CASCADE 0, RESTRICT 1, SET NULL 2, NO ACTION 3, SET DEFAULT 4; any other name gives NULL
        // because the CASE has no ELSE. DEFERRABILITY is fixed at 7, importedKeyNotDeferrable.
        // ORDER BY 6,7,9 sorts by FKTABLE_SCHEM, FKTABLE_NAME and KEY_SEQ.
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

        // Placeholders run parent schema, parent table, foreign schema, foreign table, matching
        // the WHERE order.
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
        // getExportedKeys uses the same joins and column list as getResultCrossReference but only
        // two placeholders; m_impexp_compat decides which side of the constraint they filter.
        PrdbResultSet rs = null;
        PrdbPreparedStatement ps = null;

        if(JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[JdbMakeMetaData.getResultExportedKeys]");

        if (schemaPattern == null || schemaPattern.length() == 0 )
            schemaPattern = "%";

        if (tableNamePattern == null || tableNamePattern.length() == 0)
            tableNamePattern = "%";

        c.m_InnerCall2 = true;
        try {
            // 準備文
            String sql;

            // With m_impexp_compat false the patterns match the parent side (R_OWNER,
            // R_TABLE_NAME), returning foreign keys that reference the named table; with it true
            // they match the child side (TABLE_SCHEMA, TABLE_NAME), returning the named table's
            // own foreign keys. getResultImportedKeys applies the flag the other way round.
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
                // Child-side filter; the select list, joins and sort are the same as in the
                // parent-side text above.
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

        rs.m_MadeMetaData = true;
        rs.m_CltRes.m_MadeMetaData = true;
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;

        return (ResultSet)rs;
    }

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

        // Null or empty patterns become '%'.
        if(pkschema == null || (pkschema.length() == 0)){
            pkschema = "%";
        }

        if(pktable == null || (pktable.length() == 0)){
            pktable = "%";
        }

        // Here m_impexp_compat true filters the parent side (R_OWNER, R_TABLE_NAME) and false the
        // child side (TABLE_SCHEMA, TABLE_NAME), the reverse of getResultExportedKeys, so flipping
        // the flag swaps the two methods' results for the same patterns. Both texts sort by 2,3,9:
        // PKTABLE_SCHEM, PKTABLE_NAME, KEY_SEQ.
        if (conn.m_impexp_compat) {
            conn.m_InnerCall2 = true;
            try {
                // Parent-side filter: rows are foreign keys that reference tables matching the
                // patterns.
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
                // Child-side filter: rows are the foreign keys declared on tables matching the
                // patterns.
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

        ps.setString(1,pkschema);
        ps.setString(2,pktable);

        ResultSet rs = null;
        ps.m_InnerCall2 = true;
        try {
            rs = ps.executeQuery();
        }finally {
            ps.m_InnerCall2 = false;
        }
        ((PrdbResultSet)rs).m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_MadeMetaData = true;
        ((PrdbResultSet)rs).m_CltRes.m_sqlana.m_MadeMetaData = true;
        return rs;
    }

    /** カタログから取得したストアドプロシジャーパラメタ情報を示す ResultSet を返します
     */
    static ResultSet getResultProcedureColumns(PrdbConnection conn, String procedureSchemaPattern,
                                               String procedureNamePattern, String columnNamePattern)
        throws SQLException {
        // getProcedureColumns prepares a query over the parameters of routines whose ROUTINE_TYPE
        // is 'P'; if preparation fails with error code -204 the result of request code 25 is
        // returned instead, and any other SQLException propagates.
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultProcedureColumns]");
        }
        // Null or empty patterns become '%'.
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
        // Raised before the try; the finally lowers it after either a successful prepare or the
        // catch block has finished.
        conn.m_InnerCall2 = true;
        try {
            // COLUMN_TYPE maps PARAMETER_MODE IN to 1, INOUT to 2, OUT to 4 and anything else to
            // 0, the JDBC procedureColumnIn, InOut, Out and Unknown values. The select list has
            // twenty items, so ORDER BY 2,3,20,18 sorts by schema, name, SPECIFIC_NAME and
            // ORDINAL_POSITION. SCALE for a halved 114 is DATA_LENGTH_CODE minus its multiple of
            // 256, e.g. 1283-1280 = 3.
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
            // The catch runs before the finally below, so the connection's m_InnerCall2 is still
            // raised while this fallback statement is created.
            if(e3.getErrorCode()== -204){
                // カタログにストアドルーチン用のテーブルがなければ
                // 互換用定義を用いる。
                PrdbStatement s = (PrdbStatement)conn.createStatement();
                // Request code 25 replaces the catalog query; its result gets only the outer flag.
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
                // Errors other than -204 are rethrown unchanged, after which the finally lowers
                // the connection flag.
                throw e3;
            }
        }finally{
            conn.m_InnerCall2 = false;
        }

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
        rs.m_CltRes.m_sqlana.m_MadeMetaData = true;
        return rs;

    }

    /** カタログからストアドプロシジャー情報を示す ResultSet を返します
     */
    static ResultSet getResultProcedures(PrdbConnection conn, String procedureSchemaPattern,
                                         String procedureNamePattern)
        throws SQLException
    {
        // getProcedures prepares a query over valid routines (ROUTINE_VALID 'Y') of type 'P'; if
        // preparation fails with error code -204 the result of request code 24 is returned
        // instead.
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultProcedures]");
        }
        // Null or empty patterns become '%'.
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
            // PROCEDURE_TYPE is 2 (procedureReturnsResult) for ROUTINE_TYPE 'F' and 0
            // (procedureResultUnknown) for any other type. RESERVE1 to RESERVE3 are NULL
            // VARCHAR(1) fillers for the reserved positions, and ORDER BY 2,3,9 sorts by schema,
            // name and SPECIFIC_NAME.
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
            // As in getResultProcedureColumns, the fallback statement is created while the
            // connection flag is still raised, because the finally runs after this catch.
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
        // getSuperTables uses request code 15 with the shared request-code sequence.
        PrdbStatement s = null;
        conn.m_InnerCall2 = true;
        try {
            s = (PrdbStatement)conn.createStatement();
        }finally {
            conn.m_InnerCall2 = false;
        }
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
        // getSuperTypes uses request code 16 with the shared request-code sequence.
        PrdbStatement s = null;
        conn.m_InnerCall2 = true;
        try {
            s = (PrdbStatement)conn.createStatement();
        }finally {
            conn.m_InnerCall2 = false;
        }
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

    // getTablePrivileges用
    static ResultSet getResultTablePrivileges(PrdbConnection conn, String sArg1, String sTab1) throws SQLException {
        PrdbPreparedStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTablePrivileges]");
        }

        // Null or empty patterns become '%'.
        if (sArg1 == null || sArg1.length() == 0)
            sArg1 = "%";
        if (sTab1 == null || sTab1.length() == 0)
            sTab1 = "%";

        conn.m_InnerCall2 = true;
        try {
            // Any server type other than 2 takes the group-based text, and type 2 takes the
            // role-based one; both bind schema then table and sort by 2,3,6: schema, table,
            // PRIVILEGE.
            if (conn.m_CltCon.m_cltenv.m_srvtype != 2) {
                // The grantee filter ends in IS_USER_CONTAINED_IN_HDS_GROUP for GRANTEE_TYPE 'G',
                // and NOT EXISTS drops tables that MASTER.SQL_TABLES lists with TABLE_TYPE 'SDB
                // RECORD TYPE', matched by comparing the (schema, name) pair as a row value.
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
        stmt1.setString(1, sArg1);
        stmt1.setString(2, sTab1);
        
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

    // getTableTypes用
    static ResultSet getResultTableTypes(PrdbConnection conn) throws SQLException {
        PrdbStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultTableTypes]");
        }

        // getTableTypes comes from request code 19 with no SQL; only the outer flag is set on the
        // result.
        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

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

        // getUDTs is served by request code 21 on a fresh statement.
        conn.m_InnerCall2 = true;

        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }
        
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

        // getVersionColumns is served by request code 22 on a fresh statement.
        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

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

        // getClientInfo is served by request code 23 on a fresh statement.
        conn.m_InnerCall2 = true;
        try {
            stmt1 = (PrdbStatement) conn.createStatement();
        } finally {
            conn.m_InnerCall2 = false;
        }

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

        // Null or empty becomes '%', which matches any schema name.
        if (sArg1 == null || sArg1.length() == 0)
            sArg1 = "%";
        
        conn.m_InnerCall2 = true;
        try {
        // The UNION sits inside derived table X, so the single LIKE on X.USER_ID filters user
        // schemas and MASTER together; one placeholder binds.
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
        // getFunctions prepares a query over valid user functions; if preparation fails with error
        // code -204 the result of request code 26 is returned instead.
        PrdbPreparedStatement stmt1 = null;
        
        // メソッドトレース出力
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[JdbMakeMetaData.getResultFunctions]");
        }

        // Null or empty patterns become '%'.
        if (schemaPattern == null || schemaPattern.length() == 0)
            schemaPattern = "%";
        
        if (functionNamePattern == null || 
            functionNamePattern.length() == 0)
            functionNamePattern = "%";

        conn.m_InnerCall2 = true;
        try {
            // Keeps ROUTINE_TYPE 'F' rows with FUNCTION_TYPE a single space and ROUTINE_VALID 'Y',
            // outside 'HiRDB' and 'MASTER'; FUNCTION_TYPE in the result is the constant 1
            // (functionNoTable). ORDER BY 2,3,6 sorts by schema, name and SPECIFIC_NAME.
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
            // The connection flag is still raised here because the finally runs after the catch.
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
            // Other errors propagate once the finally has lowered the flag.
            throw e;
        } finally {
            conn.m_InnerCall2 = false;
        }
        
        stmt1.setString(1, schemaPattern);
        stmt1.setString(2, functionNamePattern);
        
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

    /**
     * Builds getFunctionColumns from parameter rows and, when no column pattern is given, one
     * return-value row per function. It picks the text from the column pattern, prepares it, binds
     * three or five patterns to match, and falls back to request code 27 when preparation fails
     * with error code -204.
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

	// Null or empty schema and function patterns become '%'.
	if( schemaPattern==null ||
	    schemaPattern.length() == 0 )
	    schemaPattern="%";

	if( functionNamePattern == null ||
            functionNamePattern.length() == 0 )
            functionNamePattern="%";

        // A null or empty column pattern becomes '%' and leaves isOO false; any other value, even
        // an explicit "%", sets isOO and drops the return-value rows. For a function with two
        // parameters, null yields three rows while "%" yields two.
        if( columnNamePattern==null ||
            columnNamePattern.length() == 0 )
            columnNamePattern="%";
	else
	    isOO = true;

	// The java.sql.Types constants are concatenated as their int values, so the text carries, for
	// example, 'WHEN 56 THEN 91' for Types.DATE and 'ELSE 1111' for Types.OTHER.
	String sql1;
	// The isOO text is the parameter branch with ORDER BY attached; the other text appends UNION
	// ALL and the return-value branch, which reads the RETURN_* columns of MASTER.SQL_ROUTINES,
	// sets COLUMN_TYPE 4 and ORDINAL_POSITION 0, and adds halved code 16 as Types.BIT with
	// precision 1.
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


	// stmt stays null if preparation throws; the catch then either returns the fallback result or
	// rethrows, so the bindings below run only with a prepared statement.
	PrdbPreparedStatement stmt=null;
	try
	{
	    // The flag is raised inside the try, so the finally lowers it whether prepareStatement
	    // succeeds or throws.
	    con.m_InnerCall2 = true;
	    stmt = (PrdbPreparedStatement)con.prepareStatement(sql1);
	}
	catch(SQLException e0)
	{
	    // on error -204 the result is fetched with request code 27 instead
	    if( e0.getErrorCode()==-204 )
	    {
		// Created while con.m_InnerCall2 is still true, since the finally has not yet run.
		PrdbStatement stmt1 = (PrdbStatement)con.createStatement();
		// Request code 27 stands in for the function-column query; its result gets only the outer
		// flag.
		stmt1.setRequestCode((short)27);
		stmt1.m_InnerCall2 = true;
		try
		{
		    PrdbResultSet rset =
			(PrdbResultSet)stmt1.executeQuery(null);

		    rset.m_MadeMetaData = true;
		    return rset;
		}
		finally
		{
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

	// Placeholders 1 to 3 belong to the parameter branch: schema, function name, parameter name.
	stmt.setString(1, schemaPattern);
	stmt.setString(2, functionNamePattern);
	stmt.setString(3, columnNamePattern);

	// Only the UNION ALL text has placeholders 4 and 5, the return branch's schema and function
	// name; the isOO text has three.
	if( isOO == false )
	{
	    stmt.setString(4, schemaPattern);
	    stmt.setString(5, functionNamePattern);
	}

	PrdbResultSet rset = null;

	stmt.m_InnerCall2 = true;
	try
	{
	    rset = (PrdbResultSet)stmt.executeQuery();
	}
	finally
	{
	    stmt.m_InnerCall2 = false;
	}

	// All three flags are set, as for the other prepared-query results.
	rset.m_MadeMetaData = true;
	rset.m_CltRes.m_MadeMetaData = true;
	rset.m_CltRes.m_sqlana.m_MadeMetaData = true;
	return rset;
    }
}

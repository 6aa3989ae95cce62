/*
 * Hibernate dialect for HiRDB. The constructor reads its settings through a DialectCustomizer with
 * the prefix "hirdb_dialect" and chooses the cross join separator. It then registers column types,
 * Hibernate result types and built-in SQL functions, and finally registers user functions declared
 * in a property, each wrapped in AsTypeSQLFunction. The remaining methods answer Hibernate's
 * capability questions with fixed values, except temporary tables, which follow a setting. They
 * also supply lock clauses, LIMIT syntax and typed NULL casts, and convert SQLExceptions by error
 * code.
 */
package jp.co.elbelio.soft.hibernate.dialect;

import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import jp.co.elbelio.soft.hibernate.dialect.function.AnsiTrimEmulationFunctionWithTrimstrs;

import org.hibernate.JDBCException;
import org.hibernate.cfg.Environment;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.function.NoArgSQLFunction;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.dialect.function.VarArgsSQLFunction;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;
import org.hibernate.exception.LockAcquisitionException;
import org.hibernate.exception.spi.SQLExceptionConversionDelegate;
import org.hibernate.exception.spi.SQLExceptionConverter;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;
import org.hibernate.type.descriptor.sql.SmallIntTypeDescriptor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

/**
 * HiRDB 用の Hibernate Dialect です。
 */
public class HiRDBDialect extends Dialect {

	
	/**
	 * システムプロパティプレフィクスです。
	 * このDialectの動作に影響を与えるシステムプロパティは、このプレフィクスの後に
	 * プロパティ名を指定した名前を持ちます。
	 */
	private static final String PROPERTY_PREFIX = "hirdb_dialect";
	
	/**
	 * Setting names. The customizer puts the prefix and a dot in front of each, e.g.
	 * "hirdb_dialect.user_functions".
	 */
	private static final String PROPERTY_ENABLE_TEMPORARY_TABLE = "enable_experimental_temporary_table";
	private static final String PROPERTY_USER_FUNCTIONS = "user_functions";
	private static final String PROPERTY_HIRDB_VERSION = "hirdb_version";
	private static final String PROPERTY_SQL_USE_CROSSJOIN = "sql_use_crossjoin";
	
	/**
	 * 互換性モードで動作する「マニュアルのバージョン」を指定します。
	 * 
	 * hirdb_dialect.hirdb_versionの値がこの値以下の場合、
	 * CROSS JOIN構文を使わずにSQLの生成を行います。
	 * dialectのコンストラクター内で評価します。
	 */
	private static final int COMPATIBLE_MODE_VERSION = Integer.parseInt("0903");
	
	/**
	 * Reads the prefixed settings; it is also used at the end of the constructor to register user
	 * functions.
	 */
	private DialectCustomizer customizer;
	/**
	 * Set once in the constructor, default false; supportsTemporaryTables returns it.
	 */
	private boolean enableExperimentalTemporaryTable;
	private boolean sqlUseCrossJoin;
	
	/**
	 * システムプロパティの値をプレフィクスを考慮して取得します。
	 * 
	 * @param propertyName
	 * @return プロパティが存在しない場合はdefaultValue、それ以外はその値
	 */
	protected static String getProperty(String propertyName, String defaultValue) {
		// Reads straight from the environment properties; the constructor reads its own settings
		// through the customizer instead.
		return Environment.getProperties().getProperty(HiRDBDialect.PROPERTY_PREFIX+propertyName, defaultValue);
	}

	/**
	 * Start value; the constructor may replace it with ",", and getCrossJoinSeparator returns the
	 * final value.
	 */
	private String crossJoinSeparator = " CROSS JOIN ";
	
	public HiRDBDialect() {
		super();
		
		this.customizer = new DialectCustomizer(PROPERTY_PREFIX);
		this.enableExperimentalTemporaryTable = this.customizer.getBoolean(PROPERTY_ENABLE_TEMPORARY_TABLE, false);
		
		this.sqlUseCrossJoin = this.customizer.getBoolean(PROPERTY_SQL_USE_CROSSJOIN, false);
		
		// sql_use_crossjoin defaults to false, so without it the FROM clause lists tables
		// separated by commas.
		if (! this.sqlUseCrossJoin) {
			this.crossJoinSeparator = ",";
		}
		
		// Even when CROSS JOIN is enabled, a low version turns it off. "0902" parses to 902, which
		// is at most 903, so the separator becomes ","; "1000" keeps CROSS JOIN. An empty value
		// skips the check.
		String v = this.customizer.getString(PROPERTY_HIRDB_VERSION, "");
		try {
			if (! v.isEmpty() &&
				Integer.parseInt(v) <= COMPATIBLE_MODE_VERSION) {
				this.crossJoinSeparator = ","; // マニュアルのバージョンがCROSS JOIN構文をサポートしていない場合はFrom句ベースの構文を有効にする。
			}
		} catch (NumberFormatException e) {
			; // マニュアルバージョンがnumericではない値を設定した場合は何もしない
		}
		
		/* Standard HiRDB types */
		registerColumnType(Types.BIGINT, "decimal(19)");
		// Hibernate replaces $l with the column length and $p,$s with precision and scale when
		// writing DDL.
		registerColumnType( Types.BINARY, "binary($l)" );
		registerColumnType( Types.BIT, "smallint" ); // For HiRDB (Java mapping boolean<->smallint)
		registerColumnType( Types.CHAR, "char(1)" );
		registerColumnType( Types.DATE, "date" );
		registerColumnType( Types.DECIMAL, "decimal($p,$s)" );
		registerColumnType( Types.DOUBLE, "float" );
		registerColumnType( Types.FLOAT, "real" );
		registerColumnType( Types.INTEGER, "integer" );
		registerColumnType( Types.LONGVARBINARY, "binary($l)" );
		registerColumnType( Types.LONGVARCHAR, "varchar($l)" );
		registerColumnType( Types.NUMERIC, "decimal($p,$s)" );
		registerColumnType( Types.REAL, "real" ); 
		registerColumnType( Types.SMALLINT, "smallint" );
		registerColumnType( Types.TIME, "time" );
		// Six fractional digits, matching current_timestamp(6) below.
		registerColumnType( Types.TIMESTAMP, "timestamp(6)" );
		registerColumnType( Types.TINYINT, "smallint" );
		registerColumnType( Types.VARBINARY, "binary($l)" );
		registerColumnType( Types.VARCHAR, "varchar($l)" );
		registerColumnType( Types.BLOB, "binary($l)" );
		registerColumnType( Types.CLOB, "varchar($l)" );
		// BOOLEAN is stored as smallint here and bound as smallint by
		// getSqlTypeDescriptorOverride, so the DDL and the binding agree.
		registerColumnType( Types.BOOLEAN, "smallint" ); 
		
		// Tells Hibernate which type to use when a native query returns these JDBC types: binary
		// for LONGVARBINARY, double for FLOAT.
		this.registerHibernateType( Types.LONGVARBINARY, StandardBasicTypes.BINARY.getName() );
		registerHibernateType( Types.FLOAT, StandardBasicTypes.DOUBLE.getName() );

		// HQL substring(...) is rendered as substr(...) with the same arguments.
		registerFunction("substring", new StandardSQLFunction("substr", StandardBasicTypes.STRING));

		// Arguments go into fixed positions: locate(a, b, c) becomes position(a in b from c).
		registerFunction("locate", new SQLFunctionTemplate(StandardBasicTypes.INTEGER, "position(?1 in ?2 from ?3)"));

		// String, Numeric, Date/Time/Timestamp function
		
		// Character
		registerFunction( "char", new StandardSQLFunction("char", StandardBasicTypes.STRING) );
		// StandardSQLFunction writes the SQL name followed by the arguments in parentheses; the
		// given type is the result type Hibernate assumes.
		registerFunction( "character", new StandardSQLFunction("character", StandardBasicTypes.STRING) );

		// Time, Timestamp -> Date 
		registerFunction( "date", new StandardSQLFunction("date", StandardBasicTypes.DATE) );
		
		// Date -> integer
		registerFunction( "days", new StandardSQLFunction("days", StandardBasicTypes.INTEGER) );
		
		// numeric/character -> decimal 
		registerFunction( "decimal", new StandardSQLFunction("decimal", StandardBasicTypes.BIG_DECIMAL) );
		
		// numeric -> character
		registerFunction( "digits", new StandardSQLFunction("digits", StandardBasicTypes.STRING) );
			
		// numeric -> double
		registerFunction( "float", new StandardSQLFunction("float", StandardBasicTypes.DOUBLE) );

		// numeric/character -> character
		registerFunction( "hex", new StandardSQLFunction("hex", StandardBasicTypes.STRING) );
		
		// character -> integer 
		registerFunction( "int", new StandardSQLFunction("int", StandardBasicTypes.INTEGER) );
		registerFunction( "integer", new StandardSQLFunction("integer", StandardBasicTypes.INTEGER) );

		// 	character -> character ( substr($1,$2,$3) )
		registerFunction( "substr", new StandardSQLFunction("substr", StandardBasicTypes.STRING) );
		
		// character -> time
		registerFunction( "time", new StandardSQLFunction("time", StandardBasicTypes.TIME) );
		
		// character -> timestamp
		registerFunction( "timestamp", new StandardSQLFunction("timestamp", StandardBasicTypes.TIMESTAMP) );
		registerFunction( "timestamp_format", new StandardSQLFunction("timestamp_format", StandardBasicTypes.TIMESTAMP) );
		
		// date-time/time-date -> character
		registerFunction( "varchar_format", new StandardSQLFunction("varchar_format", StandardBasicTypes.STRING) ); 
		
		
		// Other scalar functions
		registerFunction( "acos", new StandardSQLFunction("acos", StandardBasicTypes.DOUBLE) );
		registerFunction( "add_interval", new StandardSQLFunction("add_interval", StandardBasicTypes.STRING) );
		registerFunction( "ascii", new StandardSQLFunction("ascii", StandardBasicTypes.INTEGER) );
		registerFunction( "asin", new StandardSQLFunction("asin", StandardBasicTypes.DOUBLE) );
		registerFunction( "atan", new StandardSQLFunction("atan", StandardBasicTypes.DOUBLE) );
		registerFunction( "atan2", new StandardSQLFunction("atan2", StandardBasicTypes.DOUBLE) );
		// With a null type, StandardSQLFunction reports the first argument's type as the result
		// type, so ceil over a decimal stays decimal. floor, greatest, least, round, sign and
		// trunc work the same way.
		registerFunction( "ceil", new StandardSQLFunction("ceil", null) );
		registerFunction( "century", new StandardSQLFunction("century", StandardBasicTypes.INTEGER) );
		registerFunction( "chr", new StandardSQLFunction("chr", StandardBasicTypes.CHARACTER) );
		registerFunction( "cos", new StandardSQLFunction("cos", StandardBasicTypes.DOUBLE) );
		registerFunction( "cosh", new StandardSQLFunction("cosh", StandardBasicTypes.DOUBLE) );
		registerFunction( "date_time", new StandardSQLFunction("date_time", StandardBasicTypes.STRING) );
		registerFunction( "dayname", new StandardSQLFunction("dayname", StandardBasicTypes.STRING) );
		registerFunction( "dayofweek", new StandardSQLFunction("dayofweek", StandardBasicTypes.INTEGER) );
		registerFunction( "dayofyear", new StandardSQLFunction("dayofyear", StandardBasicTypes.INTEGER) );
		registerFunction( "degrees", new StandardSQLFunction("degrees", StandardBasicTypes.DOUBLE) );
		registerFunction( "exp", new StandardSQLFunction("exp", StandardBasicTypes.DOUBLE) );
		registerFunction( "floor", new StandardSQLFunction("floor", null ) );
		registerFunction( "greatest", new StandardSQLFunction("greatest", null) );
		registerFunction( "half", new StandardSQLFunction("half", StandardBasicTypes.INTEGER) );
		registerFunction( "insertstr", new StandardSQLFunction("insertstr", StandardBasicTypes.STRING) );
		registerFunction( "insertstr_long", new StandardSQLFunction("insertstr_long", StandardBasicTypes.STRING) );
		registerFunction( "interval_datetimes", new StandardSQLFunction("interval_datetimes", StandardBasicTypes.BIG_DECIMAL) );
		registerFunction( "last_day", new StandardSQLFunction("last_day", StandardBasicTypes.DATE) );
		registerFunction( "least", new StandardSQLFunction("least", null) );
		registerFunction( "leftstr", new StandardSQLFunction("leftstr", StandardBasicTypes.STRING) );
		registerFunction( "ln", new StandardSQLFunction("ln", StandardBasicTypes.DOUBLE) );
		registerFunction( "log10", new StandardSQLFunction("log10", StandardBasicTypes.DOUBLE) );
		registerFunction( "ltrim", new StandardSQLFunction("ltrim", StandardBasicTypes.STRING) );
		registerFunction( "ltrimstr", new StandardSQLFunction("ltrimstr", StandardBasicTypes.STRING) );
		registerFunction( "midnightseconds", new StandardSQLFunction("midnightseconds", StandardBasicTypes.INTEGER) );
		registerFunction( "monthname", new StandardSQLFunction("monthname", StandardBasicTypes.STRING) );
		registerFunction( "months_between", new StandardSQLFunction("months_between", StandardBasicTypes.DOUBLE) );
		registerFunction( "next_day", new StandardSQLFunction("next_day", StandardBasicTypes.DATE) );
		registerFunction( "numedit", new StandardSQLFunction("numedit", StandardBasicTypes.STRING) );
		registerFunction( "pi", new StandardSQLFunction("pi", StandardBasicTypes.DOUBLE) );
		registerFunction( "posstr", new StandardSQLFunction("posstr", StandardBasicTypes.INTEGER) );
		registerFunction( "power", new StandardSQLFunction("power", StandardBasicTypes.DOUBLE) );
		registerFunction( "quarter", new StandardSQLFunction("quarter", StandardBasicTypes.INTEGER) );
		registerFunction( "radians", new StandardSQLFunction("radians", StandardBasicTypes.DOUBLE) );
		registerFunction( "replace", new StandardSQLFunction("replace", StandardBasicTypes.STRING) );
		registerFunction( "replace_long", new StandardSQLFunction("replace_long", StandardBasicTypes.STRING) );
		registerFunction( "reversestr", new StandardSQLFunction("reversestr", StandardBasicTypes.STRING) );
		registerFunction( "rightstr", new StandardSQLFunction("rightstr", StandardBasicTypes.STRING) );
		registerFunction( "round", new StandardSQLFunction("round", null) );
		registerFunction( "roundmonth", new StandardSQLFunction("roundmonth", StandardBasicTypes.DATE) );
		registerFunction( "rtrim", new StandardSQLFunction("rtrim", StandardBasicTypes.STRING) );
		registerFunction( "rtrimstr", new StandardSQLFunction("rtrimstr", StandardBasicTypes.STRING) );
		registerFunction( "sign", new StandardSQLFunction("sign", null) );
		registerFunction( "sin", new StandardSQLFunction("sin", StandardBasicTypes.DOUBLE) );
		registerFunction( "sinh", new StandardSQLFunction("sinh", StandardBasicTypes.DOUBLE) );
		registerFunction( "strtonum", new StandardSQLFunction("strtonum", StandardBasicTypes.BIG_DECIMAL) );
		registerFunction( "tan", new StandardSQLFunction("tan", StandardBasicTypes.DOUBLE) );
		registerFunction( "tanh", new StandardSQLFunction("tanh", StandardBasicTypes.DOUBLE) );
		registerFunction( "transl", new StandardSQLFunction("transl", StandardBasicTypes.STRING) );
		registerFunction( "transl_long", new StandardSQLFunction("transl_long", StandardBasicTypes.STRING) );
		registerFunction( "trunc", new StandardSQLFunction("trunc", null) );
		registerFunction( "truncyear", new StandardSQLFunction("truncyear", StandardBasicTypes.DATE) );
		registerFunction( "week", new StandardSQLFunction("week", StandardBasicTypes.INTEGER) );
		registerFunction( "weekofmonth", new StandardSQLFunction("weekofmonth", StandardBasicTypes.INTEGER) );
		registerFunction( "years_between", new StandardSQLFunction("years_between", StandardBasicTypes.INTEGER) );
		
		
		// 日時の各要素を取り出す関数
		registerFunction( "second", new StandardSQLFunction("second", StandardBasicTypes.INTEGER) );
		// These date parts all return integers and keep their HQL names in SQL.
		registerFunction( "minute", new StandardSQLFunction("minute", StandardBasicTypes.INTEGER) );
		registerFunction( "hour", new StandardSQLFunction("hour", StandardBasicTypes.INTEGER) );
		registerFunction( "day", new StandardSQLFunction("day", StandardBasicTypes.INTEGER) );		
		registerFunction( "month", new StandardSQLFunction("month", StandardBasicTypes.INTEGER) );		
		registerFunction( "year", new StandardSQLFunction("year", StandardBasicTypes.INTEGER) );		

		 /* current_date / current_time / current_timestamp は括弧なしで出力する */
		registerFunction("current_date", new NoArgSQLFunction("current_date", StandardBasicTypes.DATE, false));

		// The false flag makes Hibernate write the name with no parentheses.
		registerFunction("current_time", new NoArgSQLFunction("current_time", StandardBasicTypes.TIME, false));

		// The SQL text carries the precision, so HQL current_timestamp renders as
		// current_timestamp(6).
		registerFunction("current_timestamp", new NoArgSQLFunction("current_timestamp(6)", StandardBasicTypes.TIMESTAMP, false));

		// extract(field from x) を field(x) に変換する
		registerFunction( "extract", new SQLFunctionTemplate( StandardBasicTypes.INTEGER, "?1(?3)" ) );

		// concat は || 演算子で連結する
		registerFunction( "concat", new VarArgsSQLFunction( StandardBasicTypes.STRING, "", "||", "" ) );

		// TRIM の LEADING/TRAILING/BOTH 指定をエミュレートする
		registerFunction("trim",
		new AnsiTrimEmulationFunctionWithTrimstrs() );

		// str は varchar へのキャストで実現する
		registerFunction( "str", new SQLFunctionTemplate( StandardBasicTypes.STRING, "cast(?1 as varchar(255))" ) );

		// プロパティで宣言されたユーザ関数を登録する
		this.customizer.registerUserFuncs(PROPERTY_USER_FUNCTIONS, new UserFuncDeclHandler() {
			// Called once for each declaration parsed from the user_functions property.
			public void userFuncDecl(String functionName, String sqlName, Type returnType, List args) {
				// Registered after every built-in, so a declared name that matches a built-in
				// replaces it. Each "?" argument gets "as <type>" from the declared argument list.
				HiRDBDialect.this.registerFunction(functionName, new AsTypeSQLFunction(new StandardSQLFunction(sqlName, returnType), args));
			}
		});
	}

	/**
	 * Registers a function whose SQL name is the same as its HQL name.
	 */
	protected void registerStandardSQLFunction(String name, Type type) {
		registerFunction( name, new StandardSQLFunction(name, type) );
	}
	
	@Override
	public String getForUpdateNowaitString() {
		// Appended after the SELECT statement in place of FOR UPDATE NOWAIT.
		return " with exclusive lock no wait"; 
	}

	@Override
	public String getForUpdateString() {
		return " with exclusive lock";
	}
	
	/**
	 * The alias list is ignored, so every locked query gets the same clause whatever tables it
	 * names.
	 */
	public String getForUpdateNowaitString(String aliases) {
		return getForUpdateNowaitString();
	}
	
	public String getForUpdateString(String aliases) {
		return getForUpdateString();
	}
	
	public boolean supportsLimit() {
		return true;
	}

	public String getLimitString(String sql, boolean hasOffset) {
		StringBuilder pagingSelect = new StringBuilder(sql.length()+20);
		// "select a from t" becomes "select a from t limit ?, ?" with an offset and "select a from
		// t limit ?" without one. The extra 20 characters of capacity cover the longer
		// 11-character suffix.
		return pagingSelect.append(sql).append(hasOffset ? " limit ?, ?" : " limit ?" ).toString();
	}

    public boolean supportsCurrentTimestampSelection() {
		return true;
    }

    public boolean isCurrentTimestampSelectStringCallable() {
		return false;
    }

    public String getCurrentTimestampSelectString() {
    	// Reads the timestamp from one row of a system catalog table without taking a lock.
    	return "select current_timestamp(6) from master.sql_rdareas limit 1 without lock nowait";
    }

	/**
	 * Builds the error code converter; the Hibernate 5 delegate below reuses it.
	 */
	public SQLExceptionConverter buildSQLExceptionConverter() {
		return new HiRDBSQLExceptionConverter();
	}
	
	/**
	 * Hibernate 5 converts SQLExceptions only through this delegate and no longer calls
	 * buildSQLExceptionConverter, so the error codes of HiRDBSQLExceptionConverter are handed
	 * over here. Other codes give null, which leaves them to Hibernate's SQLState-based conversion.
	 */
	@Override
	public SQLExceptionConversionDelegate buildSQLExceptionConversionDelegate() {
		// One converter is created per delegate and shared by all its convert calls.
		final SQLExceptionConverter converter = buildSQLExceptionConverter();
		return new SQLExceptionConversionDelegate() {
			public JDBCException convert(SQLException sqlException, String message, String sql) {
				JDBCException converted = converter.convert(sqlException, message, sql);
				// The converter returns GenericJDBCException only when no code matches, so this
				// test tells mapped codes apart from unmapped ones.
				return converted instanceof GenericJDBCException ? null : converted;
			}
		};
	}

	/**
	 * Maps vendor error codes to Hibernate exception types and ignores SQLState.
	 */
	private static class HiRDBSQLExceptionConverter implements SQLExceptionConverter {

		public JDBCException convert(SQLException sqlException, String message, String sql) {
			// Only the numeric error code decides the result.
			int errorCode = sqlException.getErrorCode();

			// Check specific error code
			switch ( errorCode ) {
				// Both this code and -770 become LockAcquisitionException.
				case -911: {
					return new LockAcquisitionException(message, sqlException, sql);
				}
				case -770: {
					return new LockAcquisitionException(message, sqlException, sql);
				}
				// This code and the next three become ConstraintViolationException.
				case -810: {
					return new ConstraintViolationException(message, sqlException, sql);
				}
				case -451: {
					return new ConstraintViolationException(message, sqlException, sql);
				}
				case -210: {
					return new ConstraintViolationException(message, sqlException, sql);
				}
				case -803: {
					return new ConstraintViolationException(message, sqlException, sql);
				}
			}
			// Handle other codes
			return new GenericJDBCException(message, sqlException, sql);
		}
	}

    /**
     * Gives a typed NULL for select lists that need a placeholder column. All numeric types,
     * including floating ones, cast to integer. Character types and CLOB cast to varchar(1),
     * BOOLEAN to smallint, and any unlisted type such as Types.OTHER to varchar(1).
     */
    public String getSelectClauseNullString(int sqlType) {

		switch(sqlType) {
		case Types.BIT: 				// -7
		case Types.BIGINT: 				// -5
			return "cast(null as integer)";
		case Types.SMALLINT:			// 5
		case Types.TINYINT: 			// -6
			return "cast(null as integer)";
		case Types.INTEGER:				// 4
			return "cast(null as integer)";
		case Types.NUMERIC:				// 2
		case Types.DECIMAL:				// 3
			return "cast(null as integer)";
		case Types.FLOAT:				// 6
		case Types.DOUBLE:				// 8
		case Types.REAL:				// 7
			return "cast(null as integer)";		
		case Types.VARBINARY:			// -3
		case Types.LONGVARBINARY:		// -4
		case Types.BINARY:				// -2
			return "cast(null as binary)";
		case Types.VARCHAR:				// 12
		case Types.CHAR:				// 1
		case Types.LONGVARCHAR: 		// -1
			return "cast(null as varchar(1))";
		case Types.DATE:				// 91
			return "cast(null as date)";
		case Types.TIME:				// 92
			return "cast(null as time)";
		case Types.TIMESTAMP:			// 93
			return "cast(null as timestamp)";
		case Types.BLOB:				// 2004
			return "cast(null as blob)";
		case Types.CLOB:				// 2005
			return "cast(null as varchar(1))";
		case Types.BOOLEAN:				// 16
			return "cast(null as smallint)";
		default:
			return "cast(null as varchar(1))";
		}
  
    }
    
    /**
     * UNION ALL may be used when Hibernate combines subqueries.
     */
    public boolean supportsUnionAll() {
    	return true;
    }
    
	/**
	 * Together with the flags below, this tells Hibernate's DDL and query generation which SQL
	 * forms not to emit here.
	 */
	public boolean hasAlterTable() {
		return false;
	}

	public boolean dropConstraints() {
		return false;
	}
	
	public boolean supportsUnique() {
		return false;
	}
	
	public boolean supportsUniqueConstraintInCreateAlterTable() {
		return false;
	}
	
	public boolean supportsNotNullUnique() {
		return false;
	}

	/**
	 * With false, Hibernate avoids writing an empty IN () list.
	 */
	public boolean supportsEmptyInList() {
		return false;
	}
	
	public boolean supportsParametersInInsertSelect() {
		return false;
	}
	
	public boolean supportsCircularCascadeDeleteConstraints() {
		return false;
	}

	/**
	 * Keeps the base Dialect's answer.
	 */
	@Override
	public boolean supportsExpectedLobUsagePattern() {
		return super.supportsExpectedLobUsagePattern();
	}

	/**
	 * Does this dialect support propogation of changes made to LOB
	 * values during the session?
	 * <p/>
	 * If this method returns true, Hibernate will
	 * assume that any changes made to a LOB property during the
	 * session will be flushed back to the DB; if false it will
	 * assume it must reselect its value if it wants to access it.
	 *
	 * @return True if the dialect supports propogation of LOB state
	 * changes; false otherwise.
	 */
	public boolean supportsLobValueChangePropogation() {
		// Hibernate must reread a LOB after changing it instead of relying on the session's copy.
		return false;
	}
	
    public boolean supportsExistsInSelect() {
		// Hibernate must not write EXISTS as a value in a select list.
		return false;
	}

	public boolean doesReadCommittedCauseWritersToBlockReaders() {
		return true;
    }

    public boolean doesRepeatableReadCauseReadersToBlockWriters() {
		return true;
    }
    
    public boolean supportsTemporaryTables() {
    	// Off unless hirdb_dialect.enable_experimental_temporary_table is "true".
    	return this.enableExperimentalTemporaryTable;
    }
    
    /**
     * With false, Hibernate does not drop the temporary table after each use.
     */
    public boolean dropTemporaryTableAfterUse() {
    	return false;
    }
    
	// BOOLEAN は smallint として扱う
   @Override
   protected SqlTypeDescriptor getSqlTypeDescriptorOverride(int sqlCode) {
      // Only BOOLEAN is overridden; every other code takes the base Dialect's answer.
      return sqlCode == Types.BOOLEAN
            ? SmallIntTypeDescriptor.INSTANCE
            : super.getSqlTypeDescriptorOverride(sqlCode);
	}

	/**
	 * Hibernate wraps parameters that appear in a select clause in a cast, because their type is
	 * not known from the context.
	 */
	public boolean requiresCastingOfParametersInSelectClause() {
		return true;
	}

	/**
	 * Hibernate puts this text between the tables of a cross join, so "," gives "from a, b" and
	 * the default gives "from a CROSS JOIN b".
	 */
	public String getCrossJoinSeparator() {
		return crossJoinSeparator;
	}

    /**
    * Get the command used to select the current schema.
    *
    * @return The "current schema" command.
    */
    public String getCurrentSchemaCommand() {
        // Reads USER from one row of a system table to get the current schema name.
        return "select USER from master.sql_tables limit 1";
    }

	/**
	 * Does this dialect support "lock timeouts" at the JDBC level?
	 *
	 * @return true if we can supply a query timeout to the JDBC driver.
	 */
	public boolean supportsLockTimeouts() {
		// No lock timeout is passed to the JDBC driver.
		return false;
	}

}

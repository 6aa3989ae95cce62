/*
 * Collects the driver's shared constants as static final fields in one class with no methods. They
 * cover LANG and encoding name pairs, size and ID limits, trace event codes and levels, XA
 * operation IDs, batch kinds, fatal server error codes, locator access modes, trace labels,
 * numeric range bounds, property keys and Java class names. Every field except the private byte
 * array is package-private. Fields set from constant expressions are compile-time constants that
 * javac copies into each class using them, so changing one means recompiling those classes. The
 * BigDecimal, BigInteger, Double and Short fields are single objects built at class initialisation
 * and shared by all callers.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * <B>constant values which JDBC Driver use.</B>
 */
class JdbConst
{

	/* system parameter */
	
	static final String LANG_C =				"C";				// LANG property: LANG_C
	/**
	 * Each ENCD value pairs with the LANG value that has the same suffix, so the two must change
	 * together; 8859_1 is a Java alias for ISO-8859-1.
	 */
	static final String ENCD_C =				"8859_1";			// ENCD property: ENCD_C
	static final String LANG_SJIS =				"ja_JP.SJIS";		// LANG property： LANG_SJIS
	static final String ENCD_SJIS =				"SJIS";				// ENCD property： ENCD_SJIS
	static final String LANG_EUC =				"ja_JP.EUC";		// LANG property： LANG_EUC
	static final String ENCD_EUC =				"EUCJIS";			// ENCD property： ENCD_EUC
	static final String LANG_CHINA_S =			"chinese-s";		// LANG property： LANG_CHINA_S
	static final String ENCD_CHINA_S =			"GB2312";			// ENCD property： ENCD_CHINA_S
	static final String LANG_KEIS =				"KEIS";				// LANG property： LANG_KEIS
	static final String ENCD_KEIS =				"Keis";				// ENCD property： ENCD_KEIS
	static final String LANG_UTF_8 =			"UTF-8";			// LANG property： LANG_UTF_8
	/**
	 * For this pair the LANG and ENCD strings are identical.
	 */
	static final String ENCD_UTF_8 =			"UTF-8";			// ENCD property： ENCD_UTF_8

	/**
	 * The statement ID limit is one less than the fetch size limit below, so do not reuse one
	 * value for the other.
	 */
	static final int CURSOR_ID_MAX	=			4095;				// Maximum value of Statement ID
	static final int FETCH_SIZE_MAX =			4096;				// Maximum size of fetch entries
	/**
	 * 2147483647 equals Integer.MAX_VALUE, so the batch cap is the largest value an int can hold.
	 */
	static final int BATCH_MAX_ENTRY   =		2147483647;			// Maximum entry of Batch processing

	/**
	 * The expression evaluates to 295 at compile time.
	 */
	static final int PDDIR_LEN_MAX  = 			255+40;				// For buffer allocation: LANG and HiRDB directory
																	/* ( Dir path max length 255 + PDDIR=   6)*/
	static final int HiRDBINI_LEN_MAX = 		256;				// For buffer allocation: HiRDB directory

	/* Constant about method tracing */
    static final int		JDBC_IF_ENTRY =			10;             // JDBC IF Entry method tracing
    /**
     * Entry and return codes sit at 10 and 11, and the server send and receive codes at 20 and 21,
     * so each pair differs by one.
     */
    static final int		JDBC_IF_RETURN =		11;             // JDBC IF Return method tracing
	static final int		SV_EVENT_PUT =			20; 			// Send data to server: SetCurEventTrace
	static final int		SV_EVENT_GET =			21; 			// Receive data from server: SetCurEventTrace
	static final byte		METHOD_ENTRY =			1;				// :1 - exist			: 0 - not exist
	static final byte		METHOD_RETURN =			2;				//  2 - exist
	static final byte		LV0 =					0;				// for SetCurEventTrace
	static final byte		LV1 =					1;				// for SetCurEventTrace
	static final byte		LV2 =					2;				// for SetCurEventTrace
	static final byte		LV3 =					3;				// for SetCurEventTrace
	static final byte		LV4 =					4;				// for SetCurEventTrace
	static final byte		LV5 =					5;				// for SetCurEventTrace

	/* Constant about XAResource */
	static final short		XAOPENID =				1;				//  xa_open method
	/**
	 * The XA IDs run from 1 to 9, one per xa_ function, in the listed order.
	 */
	static final short		XACLOSEID =				2;				//  xa_close method
	static final short		XASTARTID =				3;				//  xa_start method
	static final short		XAENDID   =				4;				//  xa_end method
	static final short		XAPREPAREID =			5;				//  xa_prepare method
	static final short		XACOMMITID =			6;				//  xa_commit method
	static final short		XAROLLBACKID =			7;				//  xa_rollback method
	static final short		XAFORGETID =			8;				//  xa_forget method
	static final short		XARECOVERID =			9;				//  xa_recover method

	/* Constant about Batch */
	static final short		BATCH_STATEMENT =		1;
	/**
	 * The three batch kinds take the distinct values 1, 2 and 3.
	 */
	static final short		BATCH_PREPARED =		2;
	static final short		BATCH_CALLABLE =		3;
	/**
	 * Boxed forms of the batch kinds for places that need an Object; new Short always makes a
	 * fresh instance, so compare them with equals, because == against Short.valueOf of the same
	 * value is false.
	 */
	static final Short 		BATCH_STATEMENT_OBJ =	new Short( BATCH_STATEMENT );
	static final Short 		BATCH_PREPARED_OBJ =	new Short( BATCH_PREPARED );
	static final Short 		BATCH_CALLABLE_OBJ =	new Short( BATCH_CALLABLE );

	/* Constant about server error-code */
	static final int		HIRDB_FATAL_ERROR_CODES[]	= { -563, -720, -722, -723, -728, -732, -735, -932, -1700 };
	
	/* Constant about JdbLocatorLoader */
	static final int		LOCATORACCESS_LENGTH    =    1;
	/**
	 * The locator access modes are the distinct values 1 to 4.
	 */
	static final int		LOCATORACCESS_SUBSTR    =    2;
	static final int		LOCATORACCESS_POSITION  =    3;
	static final int		LOCATORACCESS_LENSUBSTR =    4;
	static final int		OBJECT_ID_LENGTH        =   30;

	/* For trace */
	static final String			TRACE_STRING_PARAMNAME =	"parameterName=";
	/**
	 * Each trace label ends in '=' so the traced value can follow it directly.
	 */
	static final String			TRACE_STRING_VAL =			"val=";
	static final String			TRACE_STRING_CAL =			"cal=";
	static final String			TRACE_STRING_PARAMINDEX =	"parameterIndex=";
	/**
	 * Holds the shorter spelling paramIndex, distinct from the parameterIndex label above, so both
	 * spellings can appear in trace text.
	 */
	static final String			TRACE_STRING_PARAMINDEX2 =	"paramIndex=";
	static final String			TRACE_STRING_COLUMNINDEX =	"columnIndex=";
	static final String			TRACE_STRING_SQLTYPE =		"sqlType=";
	static final String			TRACE_STRING_TARGETSQLTYPE ="targetSqlType=";
	static final String			TRACE_STRING_TYPENAME =		"typeName=";
	static final String			TRACE_STRING_COLUMNNAME =	"columnName=";	
	static final String			TRACE_STRING_DIRECTION =	"direction=";	
	static final String			TRACE_STRING_ENABLE =		"enable=";	
	static final String			TRACE_STRING_LENGTH =		"length=";	
	static final String			TRACE_STRING_MAP =			"map=";
	static final String			TRACE_STRING_MAX =			"max=";
	static final String			TRACE_STRING_NAME =			"name=";
	static final String			TRACE_STRING_RETURN =		"Return=";
	static final String			TRACE_STRING_ROW =			"row=";
	static final String			TRACE_STRING_ROWS =			"rows=";
	static final String			TRACE_STRING_SCALE =		"scale=";
	static final String			TRACE_STRING_SECONDS =		"seconds=";
	static final String			TRACE_STRING_SQL =			"sql=";
	static final String			TRACE_STRING_X =			"x=";
	static final String			TRACE_STRING_I =			"i=";
	static final String			TRACE_STRING_READER =		"reader=";
	static final String			TRACE_STRING_COLNAME =		"colName=";
	static final String			TRACE_STRING_USER =			"user=";
	static final String			TRACE_STRING_POS =			"pos=";
	static final String			TRACE_STRING_PATTERN =		"pattern=";
	static final String			TRACE_STRING_START =		"start=";
	static final String			TRACE_STRING_CURRENT =		"current=";
	static final String			TRACE_STRING_USERNAME =		"username=";
	static final String			TRACE_STRING_PASSWORD =		"password=";
	static final String			TRACE_STRING_INDEX =		"index=";
	static final String			TRACE_STRING_COUNT =		"count=";
	static final String			TRACE_STRING_MODE =			"mode=";
	static final String			TRACE_STRING_VALUE =		"value=";
	/**
	 * TRACE_STRING_COLUMNLEVEL holds the text columnLabel=.
	 */
	static final String			TRACE_STRING_COLUMNLEVEL =	"columnLabel=";
	static final String			TRACE_STRING_INPUTSTEARM =	"inputStream=";
	static final String			TRACE_STRING_XMLOBJECT =	"xmlObject=";
	static final String			TRACE_STRING_PROPERTIES =	"properties=";
	static final String			TRACE_STRING_ELEMENTS =		"elements=";
	static final String			TRACE_STRING_ATTRIBUTES =	"attributes=";

	static final String			TRACE_STRING_SCALEORLENGTH = "scaleOrLength=";
	static final String			TRACE_STRING_NSTRING =		 "nString=";
	static final String			TRACE_STRING_NCLOB	=		 "nClob=";

	static final String			TRACE_STRING_POOLABLE =		"poolable=";
	static final String			TRACE_STRING_LISTENER =		"listener=";
	
	/**
	 * Unlike the other labels, this one is bracketed.
	 */
	static final String			TRACE_STRING_SQL2 =			"[SQL]=";

	// Line separator used in trace output
	static private	final byte[]	TRACE_BYTES_LSEP = {0xA};
	/**
	 * new String(byte[]) decodes with the platform default charset; the array stays private, so
	 * callers only see this String, and it does not follow the line.separator system property.
	 */
	static final String		TRACE_STRING_LSEP = new String( TRACE_BYTES_LSEP ) ;

	/* Constant about NULL convert */
	static final Double			DOUBLE_FLOAT_MAX = new Double(Float.toString(Float.MAX_VALUE));
	/**
	 * Float.toString yields 3.4028235E38, and parsing that text gives a slightly larger double
	 * than the widened float 3.4028234663852886E38, so a check against these bounds differs from
	 * one against (double)Float.MAX_VALUE; the MIN bound is the negated value.
	 */
	static final Double			DOUBLE_FLOAT_MIN = new Double(Float.toString(-Float.MAX_VALUE));
	
	/**
	 * Building from the decimal text gives the exact long limits as BigIntegers for range checks.
	 */
	static final BigInteger		BINT_LONG_MIN	 = new BigInteger(String.valueOf(Long.MIN_VALUE));
	static final BigInteger		BINT_LONG_MAX    = new BigInteger(String.valueOf(Long.MAX_VALUE));
	/**
	 * new BigDecimal(0.0d) yields 0 with scale 0, so equals matches BigDecimal.ZERO but not 0.0
	 * (scale 1); compareTo ignores scale.
	 */
	static final BigDecimal		DEC_ZERO         = new BigDecimal(0.0d);
	/**
	 * The byte and short bounds are written out as literals that equal Byte.MAX_VALUE,
	 * Byte.MIN_VALUE, Short.MAX_VALUE and Short.MIN_VALUE.
	 */
	static final BigDecimal		DEC_BYTE_MAX     = new BigDecimal(127);
	static final BigDecimal		DEC_BYTE_MIN     = new BigDecimal(-128);
	static final BigDecimal		DEC_SHORT_MAX    = new BigDecimal(32767);
	static final BigDecimal		DEC_SHORT_MIN    = new BigDecimal(-32768);
	static final BigDecimal		DEC_INT_MAX      = new BigDecimal(Integer.MAX_VALUE);
	static final BigDecimal		DEC_INT_MIN      = new BigDecimal(Integer.MIN_VALUE);
	static final BigDecimal		DEC_LONG_MAX     = new BigDecimal(String.valueOf(Long.MAX_VALUE));
	static final BigDecimal		DEC_LONG_MIN     = new BigDecimal(String.valueOf(Long.MIN_VALUE));
	/**
	 * The string 3.4028235E38 becomes a BigDecimal with unscaled value 34028235 and scale -31,
	 * which is the short decimal text rather than the float's binary value.
	 */
	static final BigDecimal		DEC_FLOAT_MAX    = new BigDecimal(Float.toString(Float.MAX_VALUE));
	static final BigDecimal		DEC_FLOAT_MIN    = new BigDecimal(Float.toString(-Float.MAX_VALUE));
	/**
	 * Double.toString of Double.MAX_VALUE gives 1.7976931348623157E308, taken here as an exact
	 * decimal.
	 */
	static final BigDecimal		DEC_DOUBLE_MAX   = new BigDecimal(Double.toString(Double.MAX_VALUE));
	static final BigDecimal		DEC_DOUBLE_MIN   = new BigDecimal(Double.toString(-Double.MAX_VALUE));

	/* Constant about DataAccess */
	static final int			DEFAULT_MAX_BINARY_SIZE =			0;
	static final int			DEFAULT_LONGVARBINARY_ACCESS_SIZE =  0;
	
	static final String DBHOST =		"DBHOST";	// DBHOST
	
	static final String ENV_VARIABLES = "HiRDB_for_Java_ENV_VARIABLES";	// for environment variables
	
	/**
	 * The property key names share the HiRDB_for_Java_ prefix with ENV_VARIABLES, so the keys are
	 * matched as whole strings.
	 */
	static final String DAB_CONVERT_NULL = "HiRDB_for_Java_DAB_CONVERT_NULL";	// for null convert
	static final String DAB_OUTPARMSIZE_MAX = "HiRDB_for_Java_DAB_OUTPARMSIZE_MAX";	// 出力パラメータ最大長
	static final String DAB_STATEMENT_COMMIT_BEHAVIOR = "HiRDB_for_Java_DAB_STATEMENT_COMMIT_BEHAVIOR";
	static final String DAB_EXECUTESQL_NOCHK = "HiRDB_for_Java_DAB_EXECUTESQL_NOCHK";	// for Non-Check SQL execution

	static final String MINUS_STR =                         "-";
    static final String ZERO_STR =                          "0";

    /**
     * These match what Class.getName() returns for each type, so they can be compared with
     * getClass().getName() text.
     */
    static final String JAVA_TYPE_OBJECT =                  "java.lang.Object";
    static final String JAVA_TYPE_BLOB =                    "java.sql.Blob";
    static final String JAVA_TYPE_INTEGER =                 "java.lang.Integer";
    static final String JAVA_TYPE_DOUBLE =                  "java.lang.Double";
    static final String JAVA_TYPE_FLOAT =                   "java.lang.Float";
    static final String JAVA_TYPE_BIGDECIMAL =              "java.math.BigDecimal";

    static final String JAVA_TYPE_STRING =                  "java.lang.String";
    static final String JAVA_TYPE_DATE =                    "java.sql.Date";
    static final String JAVA_TYPE_TIME =                    "java.sql.Time";
    static final String JAVA_TYPE_TIMESTAMP =               "java.sql.Timestamp";
    static final String JAVA_TYPE_BOOLEAN =                 "java.lang.Boolean";

    
	static final int Jdb_DBCONNECT_STATUS =	1;

}

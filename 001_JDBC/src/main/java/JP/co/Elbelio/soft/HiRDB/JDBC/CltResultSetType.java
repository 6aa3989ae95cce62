/*
 * Serves a fixed, in-memory result set of 16 data-type description rows for a getTypeInfo call.
 * The constructor builds an 18-column output descriptor (m_outsqlda) and fills parallel per-column
 * arrays with one entry per row. m_current is the shared cursor: next advances it from -1 through
 * 0 to 15, and the getters index the arrays with it. Each getter first checks m_first and m_norow,
 * returns a default with m_nullflag set when no row is current, and otherwise switches on the
 * 1-based column number. next and the position queries first check that no rollback or commit on
 * the connection has invalidated the set, and close releases the arrays.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

class CltResultSetType extends CltResultSet {

	/**
	 * Parallel arrays, one per result column in descriptor order. Entry i of each array belongs to
	 * row i, so m_TypeName[5] and m_Precision[5] together describe DECIMAL. The rows are stored at
	 * indexes 0 to 15, which matches the 16-row limit in next.
	 */
	String[] m_TypeName;
	short[] m_DataType;
	int[] m_Precision;
	String[] m_LiteralPrefix;
	String[] m_LiteralSuffix;
	String[] m_CreateParams;
	short[] m_Nullable;
	boolean[] m_CaseSensitive;
	short[] m_Searchable;
	boolean[] m_UnsignedAttribute;
	boolean[] m_FixedPrecScale;
	boolean[] m_AutoIncrement;
	String[] m_LocalTypeName;
	short[] m_MinimumScale;
	short[] m_MaximumScale;
	int[] m_SQLDataType;
	int[] m_SQLDatetimeSub;
	int[] m_NumPrecRadix;

    /**
     * -1 means before the first row. next leaves it at 16 once the rows are exhausted, and
     * isAfterLast and getRow test for that value.
     */
    int m_current = -1;			// 0から行数-1

    /**
     * DatabaseMetaData.getTypeInfo()コンストラクタ
     */
    CltResultSetType(CltConnect cltcon) {
        super(cltcon);
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.CltResultSetType]");

        // Build an 18-entry output descriptor with one CltSQLVAR per result column. The four
        // blocks below fill names, name lengths, type codes and data lengths in the same column
        // order, and each block restarts pos at 0.
        m_outsqlda = new CltSQLDA((short)18,m_cltcon);
		m_outsqlda.allocVar((short)18);
		CltSQLVAR[] m_sqlvar = m_outsqlda.m_sqlvar;

		m_outsqlda.m_sqlnz = 18;
		int pos=0;
		// Index pos is the column number minus 1, so TYPE_NAME is column 1 and NUM_PREC_RADIX is
		// column 18. That is the numbering the getters switch on.
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.TYPE_NAME; //TYPE_NAME
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.DATA_TYPE; //DATA_TYPE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.PRECISION;		//PRECISION
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.LITERAL_PREFIX;	//LITERAL_PREFIX
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.LITERAL_SUFFIX;	//LITERAL_SUFFIX
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.CREATE_PARAMS;	//CREATE_PARAMS
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.NULLABLE;	//NULLABLE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.CASE_SENSITIVE;	//CASE_SENSITIVE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.SEARCHABLE;	//SEARCHABLE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.UNSIGNED_ATTRIBUTE;	//UNSIGNED_ATTRIBUTE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.FIXED_PREC_SCALE;	//FIXED_PREC_SCALE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.AUTO_INCREMENT;	//AUTO_INCREMENT
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.LOCAL_TYPE_NAME;	//LOCAL_TYPE_NAME
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.MINIMUM_SCALE;	//MINIMUM_SCALE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.MAXIMUM_SCALE;	//MAXIMUM_SCALE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.SQL_DATA_TYPE;	//SQL_DATA_TYPE
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.SQL_DATETIME_SUB;	//SQL_DATETIME_SUB
		m_sqlvar[pos++].m_sqlnamec = Cltconstant.NUM_PREC_RADIX;	//NUM_PREC_RADIX
		pos = 0;
		// Each name length equals the character count of the column name noted beside the matching
		// constant above, for example 18 for UNSIGNED_ATTRIBUTE and 8 for NULLABLE. Adding or
		// renaming a column means changing both lists together.
		m_sqlvar[pos++].m_sqlnamel = 9;
		m_sqlvar[pos++].m_sqlnamel = 9;
		m_sqlvar[pos++].m_sqlnamel = 9;
		m_sqlvar[pos++].m_sqlnamel = 14;
		m_sqlvar[pos++].m_sqlnamel = 14;
		m_sqlvar[pos++].m_sqlnamel = 13;
		m_sqlvar[pos++].m_sqlnamel = 8;
		m_sqlvar[pos++].m_sqlnamel = 14;
		m_sqlvar[pos++].m_sqlnamel = 10;
		m_sqlvar[pos++].m_sqlnamel = 18;
		m_sqlvar[pos++].m_sqlnamel = 16;
		m_sqlvar[pos++].m_sqlnamel = 14;
		m_sqlvar[pos++].m_sqlnamel = 15;
		m_sqlvar[pos++].m_sqlnamel = 13;
		m_sqlvar[pos++].m_sqlnamel = 13;
		m_sqlvar[pos++].m_sqlnamel = 13;
		m_sqlvar[pos++].m_sqlnamel = 16;
		m_sqlvar[pos++].m_sqlnamel = 14;
		pos = 0;
		m_outsqlda.m_sqld = 18;
		// The type codes group the columns by the getter that serves them. 193 marks the string
		// columns 1, 4, 5, 6 and 13 (getString), 245 the short columns 2, 7, 9, 14 and 15
		// (getShort), 241 the int columns 3, 16, 17 and 18 (getInt), and 33 the boolean columns 8,
		// 10, 11 and 12 (getBoolean).
		m_sqlvar[pos++].m_sqlcod = 193; //TYPE_NAME
		m_sqlvar[pos++].m_sqlcod = 245; //DATA_TYPE
		m_sqlvar[pos++].m_sqlcod = 241;	    //PRECISION
		m_sqlvar[pos++].m_sqlcod = 193;   //LITERAL_PREFIX
		m_sqlvar[pos++].m_sqlcod = 193;	    //LITERAL_SUFFIX
		m_sqlvar[pos++].m_sqlcod = 193;   //CREATE_PARAMS
		m_sqlvar[pos++].m_sqlcod = 245;	    //NULLABLE
		m_sqlvar[pos++].m_sqlcod = 33;   //CASE_SENSITIVE
		m_sqlvar[pos++].m_sqlcod = 245;	    //SEARCHABLE
		m_sqlvar[pos++].m_sqlcod = 33;       //UNSIGNED_ATTRIBUTE
		m_sqlvar[pos++].m_sqlcod = 33;   //FIXED_PREC_SCALE
		m_sqlvar[pos++].m_sqlcod = 33;   //AUTO_INCREMENT
		m_sqlvar[pos++].m_sqlcod = 193;  //LOCAL_TYPE_NAME
		m_sqlvar[pos++].m_sqlcod = 245; //MINIMUM_SCALE
		m_sqlvar[pos++].m_sqlcod = 245;	    //MAXIMUM_SCALE
		m_sqlvar[pos++].m_sqlcod = 241;  //SQL_DATA_TYPE
		m_sqlvar[pos++].m_sqlcod = 241;	    //SQL_DATETIME_SUB
		m_sqlvar[pos++].m_sqlcod = 241;	    //NUM_PREC_RADIX
		pos = 0;
		// Data lengths follow the same grouping: 2 for short columns, 4 for int columns and 1 for
		// boolean columns. The two type-name columns get 9, the length of the longest name,
		// TIMESTAMP. Prefix, suffix and creation parameters get 32; the longest value among them,
		// TIMESTAMP PRECISION, has 19 characters.
		m_sqlvar[pos++].m_sqllen = 9;
		m_sqlvar[pos++].m_sqllen = 2;
		m_sqlvar[pos++].m_sqllen = 4;
		m_sqlvar[pos++].m_sqllen = 32;
		m_sqlvar[pos++].m_sqllen = 32;
		m_sqlvar[pos++].m_sqllen = 32;
		m_sqlvar[pos++].m_sqllen = 2;
		m_sqlvar[pos++].m_sqllen = 1;
		m_sqlvar[pos++].m_sqllen = 2;
		m_sqlvar[pos++].m_sqllen = 1;
		m_sqlvar[pos++].m_sqllen = 1;
		m_sqlvar[pos++].m_sqllen = 1;
		m_sqlvar[pos++].m_sqllen = 9;
		m_sqlvar[pos++].m_sqllen = 2;
		m_sqlvar[pos++].m_sqllen = 2;
		m_sqlvar[pos++].m_sqllen = 4;
		m_sqlvar[pos++].m_sqllen = 4;
		m_sqlvar[pos++].m_sqllen = 4;
		pos=0;
		// Each of the sixteen blocks below fills index pos and then increments it. The block order
		// therefore fixes the row order callers see: BLOB at index 0, TIMESTAMP at index 15.
		m_TypeName = new String[18];
		m_DataType = new short[18];
		m_Precision = new int[18];
		m_LiteralPrefix = new String[18];
		m_LiteralSuffix = new String[18];
		m_CreateParams = new String[18];
		m_Nullable = new short[18];
		m_CaseSensitive = new boolean[18];
		m_Searchable = new short[18];
		m_UnsignedAttribute = new boolean[18];
		m_FixedPrecScale = new boolean[18];
		m_AutoIncrement = new boolean[18];
		m_LocalTypeName = new String[18];
		m_MinimumScale = new short[18];
		m_MaximumScale = new short[18];
		m_SQLDataType = new int[18];
		m_SQLDatetimeSub = new int[18];
		m_NumPrecRadix = new int[18];

		// Every row reports nullability as unknown and full searchability. BLOB and the numeric
		// rows leave the literal prefix and suffix null, and getString and getBytes report those
		// as SQL NULL.
		m_TypeName[pos] = "BLOB";
		m_DataType[pos]	= java.sql.Types.LONGVARBINARY;
		m_Precision[pos] = java.lang.Integer.MAX_VALUE;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = "MAX LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "BLOB";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		// BINARY differs from BLOB only in its X' and ' literal delimiters. Both report
		// LONGVARBINARY with precision Integer.MAX_VALUE.
		m_TypeName[pos] = "BINARY";
		m_DataType[pos]	= java.sql.Types.LONGVARBINARY;
		m_Precision[pos] = java.lang.Integer.MAX_VALUE;
		m_LiteralPrefix[pos] = "X'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "MAX LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "BINARY";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "CHAR";
		m_DataType[pos]	= java.sql.Types.CHAR;
		m_Precision[pos] = 30000;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "CHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "MCHAR";
		m_DataType[pos]	= java.sql.Types.CHAR;
		m_Precision[pos] = 30000;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "MCHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		// NCHAR here and NVARCHAR further down take the N' prefix, while MCHAR and MVARCHAR use
		// plain quotes like CHAR and VARCHAR.
		m_TypeName[pos] = "NCHAR";
		m_DataType[pos]	= java.sql.Types.CHAR;
		m_Precision[pos] = 30000;
		m_LiteralPrefix[pos] = "N'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "NCHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "DECIMAL";
		m_DataType[pos]	= java.sql.Types.DECIMAL;
		// Scale may run from 0 up to the full precision of 38, and NUM_PREC_RADIX 10 means the
		// precision counts decimal digits.
		m_Precision[pos] = 38;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = "PRECISION,SCALE";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "DECIMAL";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 38;
		m_NumPrecRadix[pos] = 10;
		pos++;

		m_TypeName[pos] = "INTEGER";
		m_DataType[pos]	= java.sql.Types.INTEGER;
		// Precision counts decimal digits here: 2147483647, the largest int, has 10, and for
		// SMALLINT below, 32767 has 5.
		m_Precision[pos] = 10;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "INTEGER";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 10;
		pos++;

		m_TypeName[pos] = "SMALLINT";
		m_DataType[pos]	= java.sql.Types.SMALLINT;
		m_Precision[pos] = 5;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "SMALLINT";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 10;
		pos++;

		m_TypeName[pos] = "FLOAT";
		m_DataType[pos]	= java.sql.Types.FLOAT;
		m_Precision[pos] = 15;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "FLOAT";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 2;
		pos++;

		m_TypeName[pos] = "REAL";
		m_DataType[pos]	= java.sql.Types.REAL;
		m_Precision[pos] = 7;
		m_LiteralPrefix[pos] = null;
		m_LiteralSuffix[pos] = null;
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "REAL";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 2;
		pos++;

		m_TypeName[pos] = "VARCHAR";
		m_DataType[pos]	= java.sql.Types.VARCHAR;
		m_Precision[pos] = 32000;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "MAX LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "VARCHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "MVARCHAR";
		m_DataType[pos]	= java.sql.Types.VARCHAR;
		m_Precision[pos] = 32000;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "MAX LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "MVARCHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "NVARCHAR";
		m_DataType[pos]	= java.sql.Types.VARCHAR;
		m_Precision[pos] = 32000;
		m_LiteralPrefix[pos] = "N'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "MAX LENGTH";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = true;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "NVARCHAR";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "DATE";
		m_DataType[pos]	= java.sql.Types.DATE;
		// Date and time precision is the length of the text form: 10 for yyyy-mm-dd and 8 for
		// hh:mm:ss on the TIME row. The TIMESTAMP row's 26 is 19 characters plus a point and up to
		// 6 fractional digits, which matches its MAXIMUM_SCALE of 6.
		m_Precision[pos] = 10;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "DATE";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "TIME";
		m_DataType[pos]	= java.sql.Types.TIME;
		m_Precision[pos] = 8;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = null;
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "TIME";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 0;
		m_NumPrecRadix[pos] = 0;
		pos++;

		m_TypeName[pos] = "TIMESTAMP";
		m_DataType[pos]	= java.sql.Types.TIMESTAMP;
		m_Precision[pos] = 26;
		m_LiteralPrefix[pos] = "'";
		m_LiteralSuffix[pos] = "'";
		m_CreateParams[pos]  = "TIMESTAMP PRECISION";
		m_Nullable[pos] = java.sql.DatabaseMetaData.typeNullableUnknown;
		m_CaseSensitive[pos] = false;
		m_Searchable[pos] = java.sql.DatabaseMetaData.typeSearchable;
		m_UnsignedAttribute[pos] = false;
		m_FixedPrecScale[pos] = false;
		m_AutoIncrement[pos] = false;
		m_LocalTypeName[pos] = "TIMESTAMP";
		m_MinimumScale[pos] = 0;
		m_MaximumScale[pos] = 6;
		m_NumPrecRadix[pos] = 0;
		pos++;
    }

    /**
     * 次のtupleにcurrent位置を移動する.
     * nextメソッド
     * @return 次の行があればtrue,なければfalse
     */
    boolean next() throws CltException {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.next]");

		// Compare the transaction counters kept by this result set with the connection's current
		// ones. A rollback or a change in m_trn_cmmt_cnt_0x40 always invalidates the set, but a
		// commit does so only when m_withhold is false.
		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        // Once the end has been passed, later calls return here without moving m_current past 16.
        if (m_norow){
        	return false;
        }

		// Clearing m_first lets the getters read the row at m_current.
		m_first = false;

		// Trace: m_current starts at -1, so the first call moves to 0 (BLOB) and the sixteenth to
		// 15 (TIMESTAMP), both returning true. The seventeenth call reaches 16, sets m_norow and
		// returns false.
		if (++m_current >= 16){//型情報は16行
        	m_norow = true;
        	return false;
        }

        return true;
	}

    /**
     * CltResultSetTypeのクローズ処理を行う.
     * closeメソッド
     * @return 常にfalse
     */
    boolean close(){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.close]");

        // Setting m_norow makes each of the five getters return its default before indexing any
        // array, so reads after close never touch the released arrays.
        m_norow = true;

		//変数解放
		m_TypeName = null;
		m_DataType = null;
		m_Precision = null;
		m_LiteralPrefix = null;
		m_LiteralSuffix = null;
		m_CreateParams = null;
		m_Nullable = null;
		m_CaseSensitive = null;
		m_Searchable = null;
		m_UnsignedAttribute = null;
		m_FixedPrecScale = null;
		m_AutoIncrement = null;
		m_LocalTypeName = null;
		m_MinimumScale = null;
		m_MaximumScale = null;
		m_SQLDataType = null;
		m_SQLDatetimeSub = null;
		m_NumPrecRadix = null;

		m_outsqlda = null;

        m_cltcon = null;

        return false;
	}

    /**
     * True only while m_current is still -1, before next has moved to any row; after the end it is
     * false because m_current is then 16.
     */
    boolean isBeforeFirst() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.isBeforeFirst]");

		// This is the same invalidation test as in next, repeated in each position query below.
		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        if (-1 == m_current){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * True once next has run off the end and left m_current at 16.
     */
    boolean isAfterLast() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.isAfterLast]");

		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        if (16 <= m_current){//型情報は16行
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * True only on the BLOB row, index 0.
     */
    boolean isFirst() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.isFirst]");

		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        if (0 == m_current){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * 15 is the TIMESTAMP row, the last of the 16. The result stays true only until the next call
     * moves m_current to 16.
     */
    boolean isLast() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.isLast]");

		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        if (15 == m_current){
            return true;
        }
        else{
            return false;
        }
    }

    int getRow() throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getRow]");

		if(m_cltcon.m_trn_roll_cnt != m_trn_roll_cnt
		|| (m_cltcon.m_trn_cmmt_cnt != m_trn_cmmt_cnt && !m_withhold)
		||  m_cltcon.m_trn_cmmt_cnt_0x40 != m_trn_cmmt_cnt_0x40){
			//Object not active due to termination of transaction.
			m_cltcon.m_operation = 0;
			m_cltcon.m_sqlmacif = null;
			throw new CltException("KFPJ70002-E Object not active due to termination of transaction", "R2400", -1070002,
					m_cltcon.m_errtrace);
		}

        // Rows are numbered from 1, so m_current 4 (NCHAR) gives 5. Before the first row (-1) and
        // after the last (16) the result is 0.
        if(-1 != m_current
        && 16 > m_current){//型情報は16行
        	return (m_current + 1);//第一行==1
        }
        else{
        	return 0;
        }
    }

	// 取り出し系メソッド
	// nullデータなどアクセス項目無しの場合は0を返す
	/**
	 * int値を取得する.
	 * @param columnIndex column index
	 * @return int値
	 * <BR>カラム値 0の時は0
	 * <BR>カラム値 null 又は取得結果無しの時は0
	 */
	int getInt(int columnIndex) {
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getInt]");

		// Resetting the flag on every call makes it describe only this read.
		m_nullflag = false;

        // No current row means either next has not yet cleared m_first, or the end was passed or
        // close ran.
        if( m_first	|| m_norow){
        	m_nullflag = true;
            return 0;
        }

        // Only PRECISION, SQL_DATA_TYPE, SQL_DATETIME_SUB and NUM_PREC_RADIX are int columns. Any
        // other index falls through to 0 with m_nullflag left false. On the DECIMAL row, column 3
        // gives 38 and column 18 gives 10.
        switch (columnIndex){
           case 3:
            return m_Precision[m_current];
           // Columns 16 and 17 are reported as SQL NULL on every row, so no array is read for
           // them.
           case 16:
           case 17:
           	m_nullflag = true;//以下は常にnull
            return 0;
           case 18:
            // Non-numeric rows such as CHAR store 0 here, and it is returned as the value 0 with
            // m_nullflag false.
            return m_NumPrecRadix[m_current];
        }
        return 0;
    }

	/**
	 * short値を取得する.
	 * @param columnIndex column index
	 * @return short値
	 * <BR>カラム値 0の時は0
	 * <BR>カラム値 null 又は取得結果無しの時は0
	 */
	short getShort(int columnIndex){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getShort]");

		m_nullflag = false;
        if( m_first	|| m_norow){
        	m_nullflag = true;
            return 0;
        }

        // BLOB and BINARY both report LONGVARBINARY, and CHAR, MCHAR and NCHAR all report CHAR.
        // DATA_TYPE alone cannot tell those rows apart; TYPE_NAME can.
        switch (columnIndex){
           case 2://DATA_TYPE
            return m_DataType[m_current];
           case 7://NULLABLE
            return m_Nullable[m_current];
           case 9://SEARCHABLE
            return m_Searchable[m_current];
           case 14://MINIMUM_SCALE
            return m_MinimumScale[m_current];
           case 15://MAXIMUM_SCALE
            return m_MaximumScale[m_current];
        }
        // An unmatched index gives 0 with m_nullflag false, unlike getBytes, which sets the flag.
        return 0;
    }

	// 取り出し系メソッド
	/**
	 * String値を取得する.
	 * @param columnIndex column index
	 * @return String文字列
	 * <BR>カラム値 null 又は取得結果無しの時はnull
	 */
	String getString(int columnIndex) throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getString]");

		m_nullflag = false;
        if( m_first	|| m_norow){
        	m_nullflag = true;
            return null;
        }

        // Columns 4, 5 and 6 hold null for some rows, for example LITERAL_PREFIX for BLOB. Here
        // that null is returned with m_nullflag set. An index that is not a string column
        // also returns null.
        switch (columnIndex){
           // TYPE_NAME and LOCAL_TYPE_NAME are set on every row, so they are returned without a
           // null check.
           case 1:
            return m_TypeName[m_current];
           case 4:
            m_nullflag = (null == m_LiteralPrefix[m_current]);
            return m_LiteralPrefix[m_current];
           case 5:
            m_nullflag = (null == m_LiteralSuffix[m_current]);
            return m_LiteralSuffix[m_current];
           case 6:
            m_nullflag = (null == m_CreateParams[m_current]);
            return m_CreateParams[m_current];
           case 13:
            return m_LocalTypeName[m_current];
        }
        // m_nullflag remains false here, whereas getBytes sets it for an unmatched index.
        return null;
    }

	/**
	 * byte配列を取得する.
	 * @param columnIndex column index
	 * @return byte配列
	 * <BR>カラム値 null 又は取得結果無しの時はnull
	 */
	byte[] getBytes(int columnIndex){
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getBytes]");

		m_nullflag = false;
        if( m_first	|| m_norow){
        	m_nullflag = true;
            return null;
        }

        // Serves the same columns as getString, encoded by String.getBytes() in the platform
        // default charset. Every stored value is ASCII, so the BINARY prefix X' becomes 2 bytes.
        switch (columnIndex){
           case 1:
            return m_TypeName[m_current].getBytes();
           case 4:
            // A null prefix, suffix or parameter string has to be caught before getBytes() is
            // called on it, or the call would throw NullPointerException. It is reported as SQL
            // NULL instead.
            if(null == m_LiteralPrefix[m_current]){
            	m_nullflag = true;
            	return null;
            }
            return m_LiteralPrefix[m_current].getBytes();
           case 5:
            if(null == m_LiteralSuffix[m_current]){
            	m_nullflag = true;
            	return null;
            }
            return m_LiteralSuffix[m_current].getBytes();
           case 6:
            if(null == m_CreateParams[m_current]){
            	m_nullflag = true;
            	return null;
            }
            return m_CreateParams[m_current].getBytes();
           case 13:
            return m_LocalTypeName[m_current].getBytes();
        }
       	// Any other column index is reported as SQL NULL.
       	m_nullflag = true;
        return null;
    }

	/**
	 * boolean値を取得する.
	 * @param columnIndex column index
	 * @return boolean値
	 * <BR>カラム値 null 又は取得結果無しの時はfalse
	 */
	boolean getBoolean(int columnIndex) throws CltException{
        if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[CltResultSetType.getBoolean]");

		m_nullflag = false;
        if( m_first	|| m_norow){
        	m_nullflag = true;
            return false;
        }

        // CASE_SENSITIVE is true only for the six character types (CHAR, MCHAR, NCHAR, VARCHAR,
        // MVARCHAR, NVARCHAR), and columns 10 to 12 are false on every row.
        switch (columnIndex){
           case 8:
            return m_CaseSensitive[m_current];
           case 10:
            return m_UnsignedAttribute[m_current];
           case 11:
            return m_FixedPrecScale[m_current];
           case 12:
            return m_AutoIncrement[m_current];
        }
        // An unmatched index gives false with m_nullflag left false.
        return false;
    }
}

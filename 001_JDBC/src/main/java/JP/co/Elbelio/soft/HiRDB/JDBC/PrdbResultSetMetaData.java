package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/****************************************************************
*	This is a concrete class for ResultSetMetaData and all of   *
*	these methods get information from the client's output		*
*	variable information.										*
****************************************************************/
public class PrdbResultSetMetaData
	implements	ResultSetMetaData
{
	/**
	 * Column count from the client. Every array below has this length and is indexed by column-1.
	 */
	private	int			m_ColumnCount;
	private String[]	m_ColumnName;			// Column name
	private int[]		m_ColumnType;			// Column type
	/**
	 * The low bit marks a nullable column, and the switches ignore it by OR-ing it in.
	 */
	private byte[]		m_ColumnNativeType;		// Column native type
	private String[]	m_ColumnNativeTypeName;	//HiRDB native type name
	private int[]		m_Precision;			// Precision
	private int[]		m_Scale;				// scale
	private int[]		m_Nullable;				// nullable
	private int[]		m_ColumnDisplaySize;	// Column display size
	private String[]	m_ColumnClassName;		// colum Class name
	private JdbTrace	m_PublicTrace;			// public trace
	private boolean		m_MadeMetaData;			// if false, searchable.

	/*****************************************************************
										constructor(from ResultSet)
	Function:	It makes PrdbResultSetMetaData and gets Output Variables
				information.

	Arguments:	res(IN)	- ResultSet
				debug(IN) - debug writer

	Result:		None
	*****************************************************************/
	PrdbResultSetMetaData( PrdbResultSet res
						 , JdbTrace debug
	                     ) throws SQLException
	{
		String			msg;

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.PrdbResultSetMetaData]");

		// Gets Client Resource
		CltResultSet ResultSetitem = res.m_CltRes;
		// Only this constructor copies the flag. Metadata built from a prepared statement leaves
		// it false, so isSearchable reports true there.
		m_MadeMetaData = res.m_MadeMetaData;
		m_ColumnCount = ResultSetitem.getOutVarCount();
		m_PublicTrace = debug;
		m_ColumnName = new String[m_ColumnCount];
		m_ColumnType = new int[m_ColumnCount];
		m_ColumnNativeType = new byte[m_ColumnCount];
		m_ColumnNativeTypeName = new String[m_ColumnCount];
		m_Precision = new int[m_ColumnCount];
		m_Scale = new int[m_ColumnCount];
		m_Nullable = new int[m_ColumnCount];
		m_ColumnDisplaySize = new int[m_ColumnCount];
		m_ColumnClassName = new String[m_ColumnCount];

		// Client output variables are numbered from 1 while the arrays are 0-based, hence i-1 for
		// every slot.
		for (int i=1; i<=m_ColumnCount; i++)
		{
			try
			{
				// Gets necessary information to make this class.
				m_ColumnName[i-1] = ResultSetitem.getOutVarColumnName(i);
				// Masking with ~0 keeps every bit, so the stored value is simply the low 8 bits of
				// the data code after the cast.
				m_ColumnNativeType[i-1] = (byte)
					( ResultSetitem.getOutVarDataCode(i) & (~0) );
			}
			catch (CltException e)
			{
				// set null  informations..
				m_ColumnName = null;
				m_ColumnType = null;
				m_ColumnNativeType = null;
				m_ColumnNativeTypeName = null;
				m_Precision = null;
				m_Scale = null;
				m_Nullable = null;
				m_ColumnDisplaySize = null;
				m_ColumnClassName = null;

				msg = e.getMessage() + "[PrdbResultSetMetaData.PrdbResultSetMetaData]";
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, e, res.m_Statement.m_Con);
			}

			// Type and type name come from the full native byte, nullable bit included, before the
			// switch. The array check below may replace the type.
			m_ColumnType[i-1] = JdbSQLTypes.getJDBCType( m_ColumnNativeType[i-1] );
			m_ColumnNativeTypeName[i-1] = JdbSQLTypes.getNativeSQLTypeName( m_ColumnNativeType[i-1] );
			// Read for every column. The integer, smallint, real, float, date, time and timestamp
			// cases overwrite it with a fixed width; the others keep the client value.
			m_Precision[i-1] = ResultSetitem.getOutVarPrecision(i);
			m_Scale[i-1] = ResultSetitem.getOutVarScale(i);
			// the lowest bit of the native type marks a nullable column
			if ((m_ColumnNativeType[i-1] & 1) != 0)
			{
				m_Nullable[i-1] = ResultSetMetaData.columnNullable;
			}
			else
			{
				m_Nullable[i-1] = ResultSetMetaData.columnNoNulls;
			}

			// OR-ing in the low bit folds the nullable and non-nullable codes of a type into one
			// case, so every label is odd. For example, a native code of -16 becomes -15 and takes
			// the INTEGER branch. The cast back to byte is needed because | widens to int. The
			// byte is signed, so high codes appear as negative labels.
			switch ( (byte)(m_ColumnNativeType[i-1] | 1) )
			{
				// 10 digits plus a sign gives display size 11.
				case -15:
					// the case when result is Integer
					m_ColumnDisplaySize[i-1] = 11;
					m_Precision[i-1] = 10;
					m_ColumnClassName[i-1] = "java.lang.Integer";
					break;

				// 5 digits plus a sign gives display size 6.
				case -11:
					// the case when result is smallint
					m_ColumnDisplaySize[i-1] = 6;
					m_Precision[i-1] = 5;
					m_ColumnClassName[i-1] = "java.lang.Integer";
					break;

				case -29:
					// the case when result is Real
					m_ColumnDisplaySize[i-1] = 13;
					m_Precision[i-1] = 7;
					m_ColumnClassName[i-1] = "java.lang.Float";
					break;

				case -31:
					// the case when result is FLOAT
					m_Precision[i-1] = 15;
					m_ColumnDisplaySize[i-1] = 23;
					m_ColumnClassName[i-1] = "java.lang.Double";
					break;

				// Display size adds 2 to precision for a sign and a decimal point, so precision 7
				// gives 9.
				case -27:
				case -25:
				case 101:
				case 111:
					// the case when result is Decimal or numeric
					m_ColumnDisplaySize[i-1] = m_Precision[i-1] + 2;
					m_ColumnClassName[i-1] = "java.math.BigDecimal";
					break;

				case -95:
				case -91:
				case -63:
				case -59:
					// the case when result is a character type
					m_ColumnDisplaySize[i-1] = m_Precision[i-1];
					m_ColumnClassName[i-1] = "java.lang.String";
					break;

				// Same display size and class as the other character codes. Precision is fetched
				// again from the client after display size has taken the value read earlier.
				case -79:
				case -75:
					// the case when result is a character type
					m_ColumnDisplaySize[i-1] = m_Precision[i-1];
					m_ColumnClassName[i-1] = "java.lang.String";
					m_Precision[i-1] = ResultSetitem.getOutVarPrecision(i);
					break;

				// 10 characters fit yyyy-mm-dd.
				case 113:
					// the case when result is date
					m_Precision[i-1] = 10;
					m_ColumnDisplaySize[i-1] = 10;
					m_ColumnClassName[i-1] = "java.sql.Date";
					break;

				// 8 characters fit hh:mm:ss.
				case 121:
					// the case when result is time
					m_Precision[i-1] = 8;
					m_ColumnDisplaySize[i-1] = 8;
					m_ColumnClassName[i-1] = "java.sql.Time";
					break;

				// 19 characters fit yyyy-mm-dd hh:mm:ss. A nonzero scale adds a decimal point plus
				// that many fraction digits, so scale 3 gives 20 + 3 = 23.
				case 125:
				{
					// the case when result is TIMESTAMP
					int scale = ResultSetitem.getOutVarScale(i);
					if (scale == 0)
					{
						// Scale=0  => timestamp(0)
						m_Precision[i-1] = 19;
						m_ColumnDisplaySize[i-1] = 19;
					}
					else
					{
						m_Precision[i-1] = 20 + scale;
						m_ColumnDisplaySize[i-1] = 20 + scale;
					}
					m_ColumnClassName[i-1] = "java.sql.Timestamp";
					break;
				}

				case -111:
				case -109:
					// the case when result is returned as Object
					m_ColumnDisplaySize[i-1] = m_Precision[i-1];
					m_ColumnClassName[i-1] = "java.lang.Object";
					break;

				// BOOLEAN keeps the client precision, and display size 5 fits "false".
				case 33:
					// the case when result is BOOLEAN
					m_ColumnDisplaySize[i-1] = 5;
					m_ColumnClassName[i-1] = "java.lang.Boolean";
					break;

				// Codes with no case keep display size 0 and a null class name, while precision
				// and scale stay as the client reported them.
				default:
			}	// end switch.

			// This runs after the switch and after the JDBC type lookup, so a column with more
			// than one dimension ends with ARRAY as its class name and SQL type. Precision and
			// display size from the switch are kept.
			if (ResultSetitem.getOutVarXdim(i) > 1)
			{
				m_ColumnClassName[i-1] = "java.sql.Array";
				m_ColumnType[i-1] = java.sql.Types.ARRAY;
			}
		}
	}
	/*****************************************************************
									constructor(from PreparedStatement)
	Function:	It gets the columns' meta data of a prepared statement.

	Arguments:	stmt(IN)	- PreparedStatement
				debug(IN) - debug writer
	Result:		None
	*****************************************************************/
	PrdbResultSetMetaData( PrdbPreparedStatement stmt
						 , JdbTrace debug
	                     ) throws SQLException
	{
		CltSection pStmt5 = stmt.m_CltSec;

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.PrdbResultSetMetaData2]");

		// The count comes from the statement's section rather than from a result set. Every array
		// below is sized by it.
		m_ColumnCount = pStmt5.getOutVarCount();
		m_PublicTrace = debug;
		m_ColumnName = new String[m_ColumnCount];
		m_ColumnType = new int[m_ColumnCount];
		m_ColumnNativeType = new byte[m_ColumnCount];
		m_ColumnNativeTypeName = new String[m_ColumnCount];
		m_Precision = new int[m_ColumnCount];
		m_Scale = new int[m_ColumnCount];
		m_Nullable = new int[m_ColumnCount];
		m_ColumnDisplaySize = new int[m_ColumnCount];
		m_ColumnClassName = new String[m_ColumnCount];

		// Here the loop is 0-based and the client index is i+1.
		for (int i=0; i<m_ColumnCount; i++)
		{
			m_ColumnNativeType[i] = (byte)pStmt5.getOutVarDataCode(i+1);

			m_ColumnType[i] = JdbSQLTypes.getJDBCType( m_ColumnNativeType[i] );
			m_ColumnNativeTypeName[i] = JdbSQLTypes.getNativeSQLTypeName( m_ColumnNativeType[i] );
			m_Scale[i] = pStmt5.getOutVarScale(i+1);
			// Same low-bit test as the result-set constructor. (x & 1) can only be 0 or 1, so == 1
			// matches != 0.
			m_Nullable[i] = (((m_ColumnNativeType[i] & 1) == 1)? ResultSetMetaData.columnNullable : ResultSetMetaData.columnNoNulls);

			try
			{
				// A failed name lookup is not an error here. The column keeps a null name, which
				// getColumnName and getColumnLabel then return.
				m_ColumnName[i] = pStmt5.getOutVarColumnName(i+1);
			}
			catch (CltException e)
			{
				// the column name is left null
			}
			// Same folding of the nullable bit as in the result-set constructor. Here precision is
			// set only inside the switch, so a code with no case, 33 included, keeps precision 0,
			// display size 0 and a null class name.
			switch ( (byte)(m_ColumnNativeType[i] | 1) )
			{
				case -95:
				case -91:
				case -79:
				case -75:
				case -63:
				case -59:
					m_Precision[i] = pStmt5.getOutVarPrecision(i+1);
					m_ColumnDisplaySize[i] = m_Precision[i];

					m_ColumnClassName[i] = "java.lang.String";
					break;

				case -15:
					m_Precision[i] = 10;
					// 10 + 1 = 11 for the sign, matching the result-set constructor.
					m_ColumnDisplaySize[i] = m_Precision[i]+1;
					m_ColumnClassName[i] = "java.lang.Integer";
					break;

				case -11:
					m_Precision[i] = 5;
					m_ColumnDisplaySize[i] = m_Precision[i]+1;
					m_ColumnClassName[i] = "java.lang.Integer";
					break;

				case 113:
					m_Precision[i] = 10;
					m_ColumnDisplaySize[i] = m_Precision[i];
					m_ColumnClassName[i] = "java.sql.Date";
					break;

				case 121:
					m_Precision[i] = 8;
					m_ColumnDisplaySize[i] = m_Precision[i];
					m_ColumnClassName[i] = "java.sql.Time";
					break;

				case 125:
				{
					// TIMESTAMP(0) or TIMESTAMP(%d)
					int scale = pStmt5.getOutVarScale(i+1);
					// Scale 0 gives 19 characters. Scale 6 gives 20 + 6 = 26, counting the decimal
					// point.
					if( scale==0 )
					{
						m_Precision[i] = 19;
					}
					else
					{
						m_Precision[i] = 20 + scale;
					}
					m_ColumnDisplaySize[i] = m_Precision[i];
					m_ColumnClassName[i] = "java.sql.Timestamp";
					break;
				}

				case -111:
				case -109:
					m_Precision[i] = pStmt5.getOutVarPrecision(i+1);
					m_ColumnDisplaySize[i] = m_Precision[i];
					m_ColumnClassName[i] = "java.lang.Object";
					break;

				case -31:
					m_Precision[i] = 15;
					m_ColumnDisplaySize[i] = 23;
					m_ColumnClassName[i] = "java.lang.Double";
					break;

				case -29:
					m_Precision[i] = 7;
					m_ColumnDisplaySize[i] = 13;
					m_ColumnClassName[i] = "java.lang.Float";
					break;

				case -27:
				case -25:
				case 101:
				case 111:
					// Decimal keeps the client precision and adds 2 for sign and point, so
					// precision 5 gives display size 7.
					m_Precision[i] = pStmt5.getOutVarPrecision(i+1);
					m_ColumnDisplaySize[i] = m_Precision[i]+2;
					m_ColumnClassName[i] = "java.math.BigDecimal";
					break;

				default:
			}	// end switch.

			// As in the result-set constructor, the array check must follow both the type lookup
			// and the switch so that ARRAY wins.
			if (pStmt5.getOutVarXdim(i+1) > 1)
			{
				m_ColumnClassName[i] = "java.sql.Array";
				m_ColumnType[i] = java.sql.Types.ARRAY;
			}
		}
	}

	/***********************************************************************
		columns number
	Specification:	Returns the number of columns held by this object.
	Arguments:  	None
	Return:			columns number
	***********************************************************************/
	public synchronized int getColumnCount( ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnCount]");

		// Trace record 10 carries the arguments and 11 carries the return value. Every getter
		// below follows this pair.
		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10,"[PrdbResultSetMetaData.getColumnCount]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(11,"[PrdbResultSetMetaData.getColumnCount]","Return="+m_ColumnCount);

		return	m_ColumnCount;

	}
	/****************************************************************
		Indicates whether the designated column is an auto-increment field.
	Specification:	"false" is always returned.
	Arguments:		column   -Column  number  of  the  column  which  is
							  checks fox auto increment field.
	Return:			false
	****************************************************************/
	public synchronized boolean isAutoIncrement( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isAutoIncrement]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isAutoIncrement]", "column=" + column);

		// Valid indexes run from 1 to m_ColumnCount. With zero columns every per-column call
		// throws this error, and every per-column method repeats this check before touching the
		// arrays.
		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isAutoIncrement]";
			// The trace is written out before the exception is built, as on every error path in
			// this class.
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isAutoIncrement]", "Return=false");

			return	false;
		}
	}
	/**************************************************************
		Indicates whether a column's case matters.
	Specification:	"false" is always returned.
	Arguments:		column   -Column  number  of  the  column  which  is
							  checks fox case-sensitive.
	Return:			false
	****************************************************************/
	public synchronized boolean isCaseSensitive( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isCaseSensitive]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isCaseSensitive]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isCaseSensitive]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isCaseSensitive]", "Return=false");

			return	false;
		}
	}
	/***********************************************************************
		Indicates whether the designated column can be used in a predicate.
	Specification:	Returns false if the meta data was made by the driver
					itself, true otherwise.
	Arguments:		column-Column  number  of  the  column which is checked
							  search state.
	Return:			true  if the designated  column can be used in a predicate;
					false otherwise.
	****************************************************************/
	public synchronized boolean isSearchable( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isSearchable]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isSearchable]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isSearchable]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			boolean Flag;

			// Metadata the driver made itself is reported as not searchable.
			if (m_MadeMetaData == true) {
				Flag = false;
			} else {
				Flag = true;
			}

			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isSearchable]", "Return="+Flag);
			return Flag;
		}
	}
	/***************************************************************
		Indicates  whether the designated  column is a cash value.
	Specification:	"false"  is returned here for each column.
	Arguments:		column - Column number of the column which is checked
						 cash value.
	Return:			false
	****************************************************************/
	public synchronized boolean isCurrency( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isCurrency]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10,"[PrdbResultSetMetaData.isCurrency]","column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg="KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isCurrency]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,"[PrdbResultSetMetaData.isCurrency]","Return=false");
			return	false;
		}
	}
	/***************************************************************
		Indicates the nullability of values in the designated column.
	Specification:	Returns columnNullable if the native type has the
					null indicator bit set; otherwise, columnNoNulls.
	Arguments:		column - Column  number  of  the  column which  is  the
							null value can be set are checked.
	Return:			columnNullable or columnNoNulls
	****************************************************************/
	public synchronized int  isNullable( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isNullable]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10,"[PrdbResultSetMetaData.isNullable]","column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg="KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isNullable]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);

		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isNullable]","Return=" + m_Nullable[column-1]);

			// Fixed at construction from the native code's low bit, and not refreshed afterwards.
			return	m_Nullable[column-1];
		}
	}
	/**************************************************
		signed or unsigned numbers.
	Specification:	numeric types are signed
	Arguments:		column - Column number of the column which is checked itSigned.
	Return:			true  if the  designated  column  yield  signed values;
					false  if the designated column yield  unsigned values
	**************************************************/
	public synchronized boolean isSigned( int column ) throws SQLException
	{
		boolean	ret;
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isSigned]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isSigned]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isSigned]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			// Only the integer, smallint, real, float and decimal codes are signed. Every other
			// code, date and character types included, yields false. The test uses the native
			// code, so an array of a numeric type still reports true.
			switch( (byte)(m_ColumnNativeType[column-1] | 1) ) 	{
				case -11:
				case -15:
				case -29:
				case -31:
				case -27:
					ret=true;
					break;
				default:
					ret=false;
			}

			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isSigned]", "Return="+ret);

			return	ret;
		}
	}
	/**************************************************
		Indicates  the  recommending  designated  column's normal maximum width
		in characters.
	Specification:		returns the display size computed when this object
						was made.
	Arguments:			column - Column number of the column which is checked
							 display size.
	Return:				the recommending  designated  column's normal maximum
						width in characters.
	**************************************************/
	public synchronized int  getColumnDisplaySize( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnDisplaySize]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnDisplaySize]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg="KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnDisplaySize]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getColumnDisplaySize]", "Return=" + m_ColumnDisplaySize[column-1]);

			// 0 for codes that no switch case handled.
			return	m_ColumnDisplaySize[column-1];
		}
	}
	/**************************************************************************
		Gets the designated column's suggested column title for use in printouts
		and in current displays.
	Specification:		returns the designated column's name.
	Arguments:			column-Column number of the column whose's ColumnLabel
						is wanted.
	Return:				the suggested column title name
	**************************************************************************/
	public synchronized String  getColumnLabel( int column ) throws SQLException {
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnLabel]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnLabel]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg="KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnLabel]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getColumnLabel]", "Return="+m_ColumnName[column-1]);

			// The label is the column name, so it is null whenever the name could not be read.
			return	m_ColumnName[column-1];
		}
	}
	/**************************************************************************
		Gets  the  designated column's  name.
	Specification:	returns  the designated column's  names as same as HiRDB.
	Arguments:		column - Column number of the column whose's ColumnName
							 is wanted.
	Return:			column name
	**************************************************************************/
	public synchronized String  getColumnName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg="KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getColumnName]", "Return="+m_ColumnName[column-1]);
			return	m_ColumnName[column-1];
		}
	}

	/**************************************************************************
		Gets the designated column's table's schema.
	Specification:		null is always returned.
	Arguments:			column - Column number of the column whose's SchemaName
		is wanted.
	Return:				null
	**************************************************************************/
	public synchronized String  getSchemaName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getSchemaName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getSchemaName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getSchemaName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getSchemaName]", "Return="+null);

			return	null;
		}
	}
	/**************************************************************************
		Get the designated column's number of decimal digits.
	Specification:		returns the precision computed when this object was
						made.
	Arguments:			column - Column number of the column whose's Precision
												is wanted.
	Return:			Precision
	**************************************************************************/
	public synchronized int  getPrecision( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getPrecision]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getPrecision]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getPrecision]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getPrecision]", "Return=" + m_Precision[column-1]);

			// For the prepared-statement form this is 0 for codes with no case.
			return	m_Precision[column-1];
		}
	}
	/**************************************************************************
		Gets the designated column's number of fractional digits.
	Specification:      returns the scale obtained when this object was made.
	Arguments:          column - Column number of the column whose's Scale 
												is wanted.
	Return:				Scale
	**************************************************************************/
	public synchronized int getScale( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getScale]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getScale]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getScale]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getScale]", "Return=" + m_Scale[column-1]);
			return	m_Scale[column-1];
		}
	}
	/**************************************************************************
		Gets the designated column's table name.

	Specification:	null is always returned.

	Arguments:		column - Column number of the column whose's TableName
							 is wanted.
	Return:			null.
	**************************************************************************/
	public synchronized String  getTableName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getTableName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getTableName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getTableName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getTableName]", "Return="+null);
			return	null;
		}
	}
	/**************************************************************************
       Get the designated column's catalog's name.
	Specification:		null is always returned.
	Arguments:			column - Column number of the column whose's CatalogName
							 is wanted
	Return:				null
	**************************************************************************/
	public synchronized String  getCatalogName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getCatalogName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getCatalogName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{
			String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getCatalogName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,"[PrdbResultSetMetaData.getCatalogName]", "Return="+null);

			return	null;
		}
	}
	/*****************************************************************
		Retrieves the designated column's SQL type.
	Specification:	returns  the  designated  column's SQL type. The
					column  types are stored in m_ColumnType when the constructor
					is called, and the method returns the member data.
	Arguments:		column-Column  number of  the column to return SQL Type  for
	Return:			SQL type from Type constants.
	*****************************************************************/
	public synchronized int  getColumnType( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnType]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnType]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnType]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11,"[PrdbResultSetMetaData.getColumnType]", "Return=" + m_ColumnType[column-1]);

			// ARRAY for multi-dimension columns, otherwise the lookup from the native code.
			return	m_ColumnType[column-1];
		}
	}
	/*****************************************************
		Retrieves the designated column's type name.
	Specification:	returns  the designated column's native type name. Type
					names are stored in m_ColumnNativeTypeName when the
					constructor is called, and the method returns only data member.
	Arguments:		column-Column number of the column  whose return type name.
	Return:			Column's type name
	******************************************************/
	public synchronized String  getColumnTypeName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnTypeName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnTypeName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{	String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnTypeName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getColumnTypeName]", "Return="+m_ColumnNativeTypeName[column-1]);

			// The name comes from the native code alone, so an array column still reports its
			// element's native type name.
			return	m_ColumnNativeTypeName[column-1];
		}
	}
	/****************************************************************************
		Indicates whether the designated column is definitely not writable.
	Specification:	   "false" is always returned.
	Arguments:		   column-Column number of the column which state is checked.
	Return:			   false
	****************************************************************************/
	public synchronized boolean isReadOnly( int column ) throws SQLException
	{

		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isReadOnly]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isReadOnly]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{
			String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isReadOnly]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isReadOnly]", "Return=false");
			return	false;
		}
	}
	/*******************************************************************************
		Indicates whether designated column is possibly writable.
	Specification:		"false" is always returned.
	Argument:			column    -  Column number of the column which state is checked
	Return:				false
	*******************************************************************************/
	public synchronized boolean isWritable( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isWritable]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isWritable]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{
			String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isWritable]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isWritable]", "Return=false");
			return	false;
		}
	}
	/*******************************************************************************
		Indicates  whether a write on the designated column will definitely succeed.
	Specification:		"false" is always returned.
	Arguments:			column  -Column  number of  the column  which  state  is checked
	Return:				false
	*******************************************************************************/
	public synchronized boolean isDefinitelyWritable( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isDefinitelyWritable]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.isDefinitelyWritable]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount)
		{
			String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.isDefinitelyWritable]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.isDefinitelyWritable]", "Return=false");
			return	false;
		}
	}
	/*******************************************************************************
		Returns the Java class name of the designated column.
	Specification:		Returns the Java class name chosen from the column's
						native type when this object was made; array columns
						yield "java.sql.Array".
	Arguments:			column-Column number of the column whose state is checked
	Return:				the Java class name, or null for unknown types
	*******************************************************************************/
	public synchronized String  getColumnClassName( int column ) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.getColumnClassName]");

		if (m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(10, "[PrdbResultSetMetaData.getColumnClassName]", "column=" + column);

		if (column <= 0 || column > m_ColumnCount )
		{
			String msg = "KFPJ20627-E Invalid column index,index=" + column + "[PrdbResultSetMetaData.getColumnClassName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020627);
		}
		else
		{
			if (m_PublicTrace.m_JDBCTrace)
				m_PublicTrace.JDBCTraceStack(11, "[PrdbResultSetMetaData.getColumnClassName]", "Return="+m_ColumnClassName[column-1]);
			// Null for codes that no switch case handled and that are not arrays.
			return	m_ColumnClassName[column-1];
		}
	}

	 /**
	  * Returns this object if it implements the given interface.
	  * @exception java.sql.SQLException if this object is not an instance of iface
	  */
	public  <T> T unwrap(Class<T> iface) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.unwrap]");

		// The unchecked cast holds because isWrapperFor has just confirmed that this object is an
		// instance of iface.
		if ( isWrapperFor(iface) )
			return (T) this;
		else
		{
			// A null iface lands here, and the message names it as "null" rather than
			// dereferencing it.
			String msg = "KFPJ20022-E Unable to get unwrapped object,class=" +
							((iface != null) ? iface.getName() : "null") +
							"[PrdbResultSetMetaData.unwrap]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020022);
		}
	}
	 /**
	  * @return boolean <code>true</code> if this object is an instance of iface
	  * @exception java.sql.SQLException
	  */
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		if (JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbResultSetMetaData.isWrapperFor]");

		// True for ResultSetMetaData, this class and any of its supertypes. A null iface gives
		// false.
		return( iface!=null && iface.isInstance(this) );
	}

}

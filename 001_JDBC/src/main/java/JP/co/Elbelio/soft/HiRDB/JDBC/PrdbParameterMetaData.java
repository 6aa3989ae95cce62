/*
 * Exposes the parameter metadata of a prepared statement. It is built once from the CltSection
 * input and output parameter lists, which give each parameter's number, type code, length, scale
 * and array dimension. The constructor copies those lists into arrays indexed by parameter number
 * minus one, and marks each parameter as in, out or in-out. Each accessor checks the 1-based
 * index, then derives its answer from the stored type code with its nullable bit masked off.
 * getPrecision calls getScale under an internal flag, so the nested call writes no JDBC trace
 * entries of its own.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * The per-parameter state is fixed after construction, and the synchronized accessors serialize
 * use of the shared m_InnerCall flag.
 */
public class PrdbParameterMetaData implements ParameterMetaData
{
    /**
     * The highest parameter number in either list, not the number of list entries. Parameter
     * numbers that appear in neither list still count, and their slots keep zero values.
     */
    private int m_ParamCount;
    /**
     * Each parameter's native type code. Bit 0 is the nullable flag, which isNullable tests and
     * which the type switches ignore by OR-ing it to 1.
     */
    private short[] m_sqlcod;
	private int[] m_sqllen;
	private short[] m_sqlscale;
	/**
	 * Array dimension; a value above 1 makes the parameter report Types.ARRAY and java.sql.Array.
	 */
	private short[] m_sqlxdim;
	/**
	 * Holds the ParameterMetaData mode constants. A parameter number found in neither list stays
	 * 0, which is parameterModeUnknown.
	 */
	private int[] m_ParamMode;

	private JdbTrace m_PublicTrace;
 
	/**
	 * When set, getScale skips its own JDBC trace entry and exit records, so a call from inside
	 * getPrecision adds no nested trace lines.
	 */
	boolean	m_InnerCall;		// getPrecisionからgetScaleを呼出すときtrue
	
	/**
	 * Copies the statement's section data at construction time, so later changes to ps.m_CltSec
	 * are not seen. The m_in* and m_out* arrays must line up entry by entry with their
	 * parameter-number lists.
	 */
	protected PrdbParameterMetaData(PrdbPreparedStatement ps, JdbTrace PublicTrace)
	{
		if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbParameterMetaData.PrdbParameterMetaData]");

		CltSection cl;
		int	ii, pn;

		cl = ps.m_CltSec;

		m_PublicTrace = PublicTrace;

		// The first two loops only find the largest parameter number; for example, inprmlist {1,3}
		// and outprmlist {2,3} give a count of 3.
		m_ParamCount = 0;
		if (cl.m_inprmlist != null) {
			for (ii = 0; ii < cl.m_inprmlist.length; ii++) {
				if (m_ParamCount < cl.m_inprmlist[ii])
					m_ParamCount = cl.m_inprmlist[ii];
			}
		}
		if (cl.m_outprmlist != null) {
			for (ii = 0; ii < cl.m_outprmlist.length; ii++) {
				if (m_ParamCount < cl.m_outprmlist[ii])
					m_ParamCount = cl.m_outprmlist[ii];
			}
		}
		// With no parameters the arrays stay null. That is still safe, because every accessor
		// rejects all indexes before reading them when m_ParamCount is 0.
		if (m_ParamCount == 0)
			return;

		m_sqlcod	= new short[m_ParamCount];
		m_sqllen	= new int[m_ParamCount];
		m_sqlscale	= new short[m_ParamCount];
		m_sqlxdim	= new short[m_ParamCount];
		m_ParamMode	= new int[m_ParamCount];

		// The input list must be processed first, because the output loop checks for an existing
		// In mode to detect in-out parameters.
		if (cl.m_inprmlist != null) {
			for (ii = 0; ii < cl.m_inprmlist.length; ii++) {
				pn = cl.m_inprmlist[ii];
				m_sqlcod[pn - 1]		= cl.m_incod[ii];
				m_sqllen[pn - 1]		= cl.m_inlen[ii];
				m_sqlscale[pn - 1]	= cl.m_inscale[ii];
				m_sqlxdim[pn - 1]	= cl.m_inxdim[ii];
				m_ParamMode[pn - 1]	= ParameterMetaData.parameterModeIn;
			}
		}
		if (cl.m_outprmlist != null) {
			for (ii = 0; ii < cl.m_outprmlist.length; ii++) {
				pn = cl.m_outprmlist[ii];
				m_sqlcod[pn - 1]		= cl.m_outcod[ii];
				m_sqllen[pn - 1]		= cl.m_outlen[ii];
				m_sqlscale[pn - 1]	= cl.m_outscale[ii];
				m_sqlxdim[pn - 1]	= cl.m_outxdim[ii];
				// Continuing the {1,3}/{2,3} example, parameter 1 is In, 2 is Out, and 3 is InOut.
				// For parameter 3, the output entry's code, length, scale and dimension replace
				// the input values.
				m_ParamMode[pn - 1]	=
					(m_ParamMode[pn - 1] == ParameterMetaData.parameterModeIn)
					? ParameterMetaData.parameterModeInOut
					: ParameterMetaData.parameterModeOut;
			}
		}
	}

	/**
	 * Needs no index check, and returns 0 for a statement without parameters.
	 */
	public synchronized int getParameterCount() throws SQLException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getParameterCount]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getParameterCount]");
		
		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterCount]", "Return=" + m_ParamCount);

		return m_ParamCount;
	}

	/**
	 * Like the other per-parameter methods, an index outside 1..m_ParamCount writes the trace
	 * buffer and then throws an SQLException with state R2400 and code -1020413.
	 */
	public synchronized int isNullable(int param) throws SQLException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.isNullable]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.isNullable]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.isNullable]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}
		
		// The low bit alone decides the answer, so an odd code means nullable and an even code
		// means no nulls. A parameter slot left at code 0 reports parameterNoNulls.
		int result = (m_sqlcod[param - 1] & 1) != 0 ?
			ParameterMetaData.parameterNullable : ParameterMetaData.parameterNoNulls;

		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.isNullable]", "Return=" + result);
		
		return result;
	}

	public synchronized boolean isSigned(int param) throws SQLException
	{
		boolean		result;

		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.isSigned]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.isSigned]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.isSigned]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		// 数値型のみ符号付き
		switch(m_sqlcod[param - 1] | 1) {
		// These five codes are the ones getParameterClassName maps to Double, Float, BigDecimal
		// and Integer. Because the code is OR-ed with 1, both the nullable and non-nullable forms
		// match; for example, 224 and 225 both reach case 225.
		case 225:
		case 227:
		case 229:
		case 241:
		case 245:
			result = true;
			break;
		default:
			result = false;
		}

		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.isSigned]", "Return=" + result);
		
		return result;
	}

	/**
	 * Character and binary types report their stored length, fixed-width types report constants,
	 * and the 125 type derives its precision from its scale.
	 */
	public synchronized int getPrecision(int param) throws SQLException
	{
		int result;

		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getPrecision]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getPrecision]", "param=" + param);
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getPrecision]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		switch (m_sqlcod[param - 1] | 1) {
		case 161:
		case 165:
		case 177:
		case 181:
		case 193:
		case 197:
			result = m_sqllen[param - 1];
			break;
		// Codes 145 and 147 remain distinct after OR-ing with 1, so both are listed. They also
		// report the raw stored length.
		case 145:
		case 147:
			result = m_sqllen[param - 1];
			break;
		case 113:
			result = 10;
			break;
		case 121:
			result = 8;
			break;
		case 125:
			// The flag is set before getScale is called and cleared in finally, so an exception
			// from getScale cannot leave later getScale calls with their tracing suppressed.
			m_InnerCall = true;
			try
			{
				// For example, sqllen 10 gives a scale of (10-7)*2 = 6 and a precision of 26,
				// while sqllen 7 gives a scale of 0 and a precision of 19. getScale runs twice
				// when the scale is non-zero.
				result = (getScale(param) == 0) ? 19 : (20 + getScale(param));
			}
			finally
			{
				m_InnerCall = false;
			}
			break;
		case 225:
			result = 15;
			break;
		case 227:
			result = 7;
			break;
		case 241:
			result = 10;
			break;
		case 245:
			result = 5;
			break;
		case 229:
			result = m_sqllen[param - 1];
			break;
		default:
			result = 0;
		}
		
		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getPrecision]", "Return=" + result);
		
		return result;
	}

	public synchronized int getScale(int param) throws SQLException
	{
		int result;

		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbParameterMetaData.getScale]");
		// The index check below still runs during an inner call, but getPrecision has already
		// validated the same index.
		if (!m_InnerCall
				&&
			m_PublicTrace.m_JDBCTrace)	
			m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getScale]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getScale]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		switch (m_sqlcod[param - 1] | 1) {
		case 125:
			// A stored length of 7 gives scale 0, and each extra length unit adds two digits of
			// scale. A length below 7 would give a negative result.
			result = (m_sqllen[param - 1] - 7) * 2;
			break;
		case 229:
			result = m_sqlscale[param - 1];
			break;
		default:
			result = 0;
		}

		if (!m_InnerCall
				&&
			m_PublicTrace.m_JDBCTrace) 	
			m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getScale]", "Return=" + result);
		
		return result;
	}

	/**
	 * Checks the array dimension first, then maps the native code through JdbSQLTypes. The byte
	 * cast keeps only the low 8 bits, so a code such as 225 is passed as -31.
	 */
	public synchronized int getParameterType(int param) throws SQLException
	{
		int result;

		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getParameterType]");
		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getParameterType]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getParameterType]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		// 配列の場合は、Types.ARRAYを返す。
		if (m_sqlxdim[param - 1] > 1)
			result = java.sql.Types.ARRAY;
		else
			result = JdbSQLTypes.getJDBCType((byte)m_sqlcod[param - 1]);

		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterType]", "Return=" + result);
		
		return result;
	}

	public synchronized String getParameterTypeName(int param) throws SQLException
	{
		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getParameterTypeName]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getParameterTypeName]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getParameterTypeName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		// No array check happens here, so an array parameter reports the native name of its
		// element code, while getParameterType reports ARRAY.
		String sName = JdbSQLTypes.getNativeSQLTypeName((byte)m_sqlcod[param - 1]);
		
		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterTypeName]", "Return=" + sName);

		return sName;
	}

	public synchronized String getParameterClassName(int param) throws SQLException
	{
		String sName = null;

		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getParameterClassName]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getParameterClassName]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getParameterClassName]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}
		
		// 配列の場合は、java.sql.Arrayを返す。
		if (m_sqlxdim[param - 1] > 1) {
			sName = "java.sql.Array";

			if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterClassName]", "Return=" + sName);

			return sName;
		}

		// Only the codes listed here get a class name. Any other code, after OR-ing with 1, leaves
		// sName null, and null is what the method returns.
		switch (m_sqlcod[param - 1] | 1) {
		case 161:
		case 165:
		case 177:
		case 181:
		case 193:
		case 197:
			sName = "java.lang.String";
			break;
		case 145:
		case 147:
			sName = "java.sql.Blob";
			break;
		case 113:
			sName = "java.sql.Date";
			break;
		case 121:
			sName = "java.sql.Time";
			break;
		case 125:
			sName = "java.sql.Timestamp";
			break;
		case 241:
		case 245:
			sName = "java.lang.Integer";
			break;
		case 227:
			sName = "java.lang.Float";
			break;
		case 225:
			sName = "java.lang.Double";
			break;
		case 229:
			sName = "java.math.BigDecimal";
			break;
		// Code 0 or 1 maps here, which includes parameter numbers that appear in neither input
		// list.
		case 1:
			sName = "java.lang.Object";
		}
		
		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterClassName]", "Return=" + sName);

		return sName;
	}

	public synchronized int getParameterMode(int param) throws SQLException
	{
		int result = 0;

		if (JdbRas.m_MethodTrace)		JdbRas.methodTrace("[PrdbParameterMetaData.getParameterMode]");
		if (m_PublicTrace.m_JDBCTrace)	m_PublicTrace.JDBCTraceStack(10, "[PrdbParameterMetaData.getParameterMode]", "param=" + param);
		
		String WkErrorMessage;
		if( (param < 1) || (param > m_ParamCount) ) {
			WkErrorMessage = "KFPJ20413-E Invalid parameter index,index=" + param + "[PrdbParameterMetaData.getParameterMode]";
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020413);
		}

		// Returns parameterModeIn, parameterModeOut or parameterModeInOut as set by the
		// constructor, or 0 for a number that neither list mentions.
		result = m_ParamMode[param - 1];

		if (m_PublicTrace.m_JDBCTrace) 	m_PublicTrace.JDBCTraceStack(11, "[PrdbParameterMetaData.getParameterMode]", "Return=" + result);
		
		return result;
	}

	/**
	 * Unlike the metadata accessors, unwrap and isWrapperFor are not synchronized and read no
	 * per-parameter state.
	 */
	public <T> T unwrap( Class<T> iface ) throws SQLException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbParameterMetaData.unwrap]");
		if ( isWrapperFor(iface) ) {
			// isWrapperFor has confirmed that this object is an instance of iface, so the
			// unchecked cast returns this object itself.
			return (T)this;
		}
		String WkErrorMessage = "KFPJ20022-E Unable to get unwrapped object,class="
			+ (( iface != null ) ? iface.getName() : "null")
				+ "[PrdbParameterMetaData.unwrap]";
		m_PublicTrace.traceOutPut();
		throw JdbMakeException.generateSQLException(WkErrorMessage, "R2400", -1020022);
	}
	/**
	 * A null iface returns false instead of throwing, so unwrap(null) reaches the error path and
	 * reports class=null.
	 */
	public boolean isWrapperFor( Class<?> iface ) throws SQLException {
		if (JdbRas.m_MethodTrace)	JdbRas.methodTrace("[PrdbParameterMetaData.isWrapperFor]");
		return ( iface != null ) && iface.isInstance(this);
	}

}

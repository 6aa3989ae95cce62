package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

// This file holds part of the PrdbCallableStatement class: the setters that take a parameter name
// and forward to the index-based setters after looking up the name's position.
// Members used here but declared elsewhere in the class:
//   private SQLException remakeException(SQLException e, int parameterIndex, String traceName)
//  ホストから受信したのカラム名とパラメタ番号の対応を格納しておく
public class PrdbCallableStatement extends PrdbPreparedStatement implements CallableStatement
{
	/**
	 * Maps each parameter name, stored upper-cased, to its Integer parameter index. Every
	 * name-based setter looks names up in upper case, so a key stored in any other case is never
	 * found.
	 */
	Hashtable m_ParamName;
	
	/**
	 * Binds a character stream to the named parameter by resolving the name to an index and
	 * calling the index-based setter. All the name-based setters below follow the same order:
	 * entry trace, closed check, name lookup, bind, exit trace.
	 */
	synchronized public void setCharacterStream( String  parameterName,
			   									 Reader  reader,
			   									 int     length)
			   		throws SQLException
	{
		// Method trace and JDBC trace are separate switches; either, both or neither may be on.
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			// Trace code 10 marks entry. The matching code 11 at the end is written only on normal
			// return, so a thrown exception leaves no exit record.
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setCharacterStream(Name)]","parameterName=" + parameterName ,"reader=" + reader ,"length=" + length );
		}

		// The closed check runs before the name lookup, so a closed statement reports "closed"
		// even when the name is also invalid.
		try {
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setCharacterStream(Name)]");
			}
		} catch( NullPointerException ex ) {
			// A null connection reference also lands here and is reported as a closed connection,
			// not as a NullPointerException.
			throw generateClosedSQLException("[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		// The 0 is never passed on, because every failure in the lookup below throws.
		int paramIndex = 0;
		// A null parameterName, a name not in the map (get returns null, so intValue throws), a
		// non-Integer value or a null map all fall into the catch below. The lookup ignores case:
		// "empno" and "EMPNO" resolve to the same index.
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			// Trace output is flushed before the invalid-name error (KFPJ20507-E, code -1020507)
			// is thrown.
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
				 parameterName + "[PrdbCallableStatement.setCharacterStream(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// The stream and length pass through unchanged. Any checks on them are done by the
			// index-based setter.
			super.setCharacterStream( paramIndex , reader , length );
		} catch( SQLException e ) {
			// Errors from the index-based setter are not thrown as they are. They are rethrown
			// through remakeException together with the resolved index and this method's trace
			// name.
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setCharacterStream(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setCharacterStream(Name)]");
		}
	}
	
	/**
	 * Date without a Calendar. This forwards with a null Calendar, so the index-based setDate
	 * decides how a missing Calendar is handled.
	 */
	synchronized public void setDate( String  parameterName, 
			Date    x)
		throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDate(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDate(1)(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDate(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDate(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDate(1)(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			// Passing null here makes this overload equivalent to setDate(parameterName, x, null).
			super.setDate( paramIndex , x , null);
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDate(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDate(1)(Name)]");
		}
	}

	/**
	 * Date with an explicit Calendar. Both the Calendar and the Date are passed through as given,
	 * including null.
	 */
	synchronized public void setDate( String   parameterName,
							              Date p1, 
								          Calendar cal )
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDate(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDate(2)(Name)]","parameterName=" + parameterName ,"x=" +  p1 , "cal=" + cal );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDate(2)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDate(2)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDate(2)(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			super.setDate( paramIndex , p1 , cal );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDate(2)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDate(2)(Name)]");
		}
	}

	synchronized public void setDouble( String  parameterName, 
										double  x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setDouble(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setDouble(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}
		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setDouble(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setDouble(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setDouble(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			super.setDouble( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setDouble(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setDouble(Name)]");
		}
	}

	synchronized public void setFloat( String  parameterName, 
										float   x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setFloat(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setFloat(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setFloat(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setFloat(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setFloat(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			super.setFloat( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setFloat(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setFloat(Name)]");
		}
	}

	synchronized public void setInt( String  parameterName, 
									 int     x)
			  throws SQLException
	{
		if( JdbRas.m_MethodTrace )
		{
			JdbRas.methodTrace("[PrdbCallableStatement.setInt(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace )
		{
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setInt(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}
		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setInt(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setInt(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" + 
			 parameterName + "[PrdbCallableStatement.setInt(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			super.setInt( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setInt(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setInt(Name)]");
		}
	}

	synchronized public void setLong( String  parameterName, 
									  long    x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setLong(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setLong(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setLong(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setLong(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setLong(Name)]", "R2400", -1020507);
			throw e;
		}
		try {
			super.setLong( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setLong(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setLong(Name)]");
		}
	}

	/**
	 * Binds SQL NULL of the given java.sql.Types code. The code is forwarded without checking.
	 */
	synchronized public void setNull( String  parameterName, 
									  int     sqlType)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setNull(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setNull(1)(Name)]","parameterName=" + parameterName ,"sqlType=" +  sqlType );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setNull(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setNull(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setNull(1)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			super.setNull( paramIndex , sqlType );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setNull(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setNull(1)(Name)]");
		}
	}

	/**
	 * Always throws. There is no closed check and no name lookup, so even a closed statement or an
	 * unknown name gets the not-supported error.
	 */
	synchronized public void setNull(   String parameterName, 
										int sqlType, 
										String typeName)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setNull(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setNull(2)(Name)]","parameterName=" + parameterName ,"sqlType=" +  sqlType  , "typeName=" + typeName );
		}
		// 未対応
		m_PublicTrace.traceOutPut();
		// Not-supported error KFPJ20009-E with code -1020009, unlike the -1020507 used for invalid
		// names.
		SQLException e = JdbMakeException.generateSQLException("KFPJ20009-E Not support method," +
		 "method=CallableStatement.setNull(String, int, String)[PrdbCallableStatement.setNull(2)(Name)]", "R2400", -1020009);
		throw e;
	}

	/**
	 * The target SQL type is worked out from x instead of being supplied by the caller. Scale is
	 * always 0.
	 */
	synchronized public void setObject( String  parameterName, 
									Object x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(1)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(1)(Name)]","parameterName=" + parameterName , "x=" + x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(1)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(1)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(1)(Name)]", "R2400", - 1020507);
			throw e;
		}
		try {
			// a null value is bound as VARCHAR
			int sqlType = x == null ? java.sql.Types.VARCHAR : getObjectType(x);
			// getObjectType is reached only for non-null x, so it never sees null. Scale 0 is
			// passed, the same as the two-argument setObject.
			super.setObject( paramIndex , x , sqlType, 0 );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setObject(1)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(1)(Name)]");
		}
	}

	/**
	 * Caller-supplied target type with scale fixed at 0. For example, setObject("P", v,
	 * Types.DECIMAL) binds the same as setObject("P", v, Types.DECIMAL, 0).
	 */
	synchronized public void setObject( String  parameterName, 
										Object x, 
										int    targetSqlType)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(2)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(2)(Name)]","parameterName=" + parameterName , "x=" + x , "targetSqlType=" + targetSqlType );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(2)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(2)(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(2)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// Scale 0 is passed explicitly to the four-argument index-based setObject.
			super.setObject( paramIndex , x , targetSqlType, 0 );
		} catch( SQLException e ) {
			throw remakeException( e ,paramIndex , "[PrdbCallableStatement.setObject(2)(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(2)(Name)]");
		}
	}

	/**
	 * Full form. The type and scale are forwarded exactly as the caller gave them, with no range
	 * check here.
	 */
	synchronized public void setObject( String  parameterName, 
										Object x, 
										int    targetSqlType, 
										int scale)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setObject(3)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setObject(3)(Name)]","parameterName=" + parameterName , "x=" + x , "targetSqlType=" + targetSqlType , "scale=" + scale );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setObject(3)(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setObject(3)(Name)]");
		}
		int paramIndex = 0;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setObject(3)(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			// The scale is used only as the index-based setObject interprets it for targetSqlType.
			super.setObject( paramIndex , x , targetSqlType, scale );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setObject(3)(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setObject(3)(Name)]");
		}
	}

	synchronized public void setShort( String  parameterName, 
			short  x)
		throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setShort(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setShort(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setShort(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setShort(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setShort(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			super.setShort( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setShort(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setShort(Name)]");
		}
	}

	synchronized public void setString( String  parameterName, 
										String  x)
				 throws SQLException
	{
		if( JdbRas.m_MethodTrace ) {
			JdbRas.methodTrace("[PrdbCallableStatement.setString(Name)]");
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.setString(Name)]","parameterName=" + parameterName ,"x=" +  x );
		}

		try
		{
			if( m_Con.m_IsClosed )
			{
				throw generateClosedSQLException("[PrdbCallableStatement.setString(Name)]");
			}
		} catch( NullPointerException ex ) {
			throw generateClosedSQLException("[PrdbCallableStatement.setString(Name)]");
		}
		int paramIndex = 0 ;
		try {
			paramIndex = ( (Integer)m_ParamName.get( parameterName.toUpperCase() ) ).intValue();
		} catch( Exception ex ) {
			m_PublicTrace.traceOutPut();
			SQLException e = JdbMakeException.generateSQLException("KFPJ20507-E Invalid parameter name, name=" +
			 parameterName + "[PrdbCallableStatement.setString(Name)]", "R2400", -1020507);
			throw e;
		}

		try {
			super.setString( paramIndex , x );
		} catch( SQLException e ) {
			throw remakeException( e , paramIndex , "[PrdbCallableStatement.setString(Name)]" );
		}
		if( m_PublicTrace.m_JDBCTrace ) {
			m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.setString(Name)]");
		}
	}

	}

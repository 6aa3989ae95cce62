/*
 * Stands in for a JDBC Clob that this driver does not support, and both constructors trace and
 * throw, so construction never completes. The read accessors return null or 0 without touching any
 * state. The setters, truncate, free and the ranged getCharacterStream each record a method trace
 * and, when JDBC tracing is on, a level-10 stack entry. They then call traceOutPut and throw a
 * KFPJ20009-E SQLException built with R2400 and -1020009.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

@SuppressWarnings("PMD")
public class PrdbClob implements java.sql.Clob
{
	private Clob	m_ClobData;
	private	String	m_ColData;
	private long	m_ColLen;
	/**
	 * Trace object used by the unsupported-method paths below, both for the level-10 stack entry
	 * and for the traceOutPut call before each throw.
	 */
	JdbTrace		m_PublicTrace;
	
		/********************************/
		/***  constructor  ***/
		/********************************/
	PrdbClob(byte[] data, JdbTrace publicTrace) throws SQLException
	{
		// Always throws, so no PrdbClob can be built from bytes. This one passes error code -1020009,
		// like every other method here.
		String strGetX = "KFPJ20009-E Not support method,method=Clob.PrdbClob(1)" ;
		
		// if exception occur, trace out exception
		publicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;

	}

		/********************************/
		/***  constructor  ***/
		/********************************/
	PrdbClob(Clob argData, JdbTrace publicTrace) throws SQLException
	{
		// Same outcome as the byte-array constructor; only the (2) suffix in the message tells the
		// two apart in logs.
		String strGetX = "KFPJ20009-E Not support method,method=Clob.PrdbClob(2)" ;
		
		// if exception occur, trace out exception
		publicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;

	}

	@Override
	public InputStream getAsciiStream() throws SQLException
	{
		// Returns null for every instance; no stream is opened.
		return null;
	}
	
	@Override
	public Reader getCharacterStream() throws SQLException
	{
		return null;
	}
	
	@Override
	public String getSubString(long start, int length) throws SQLException
	{
		// Returns null for every start and length; neither argument is examined.
		return null;
	}
	
	@Override
	public long length() throws SQLException
	{
		// Reports a length of 0 whatever the content.
		return 0;
	}
	
	@Override
	public long position(Clob searchStr, long start) throws SQLException
	{
		// Reports 0 for any pattern and start offset; no search runs.
		return 0;
	}
	
	@Override
	public long position(String searchStr, long start) throws SQLException
	{
		// Same as the Clob overload: 0 for any search string and start.
		return 0;
	}
	
	@Override
	public int setString(long pos, String str) throws SQLException
	{
		String strGetX = "KFPJ20009-E Not support method,method=Clob.setString(long, String)[PrdbClob.setString(1)]";
		
		// The method trace comes first, then the JDBC stack entry, then traceOutPut, so the trace
		// is written out before the exception leaves the method.
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.setString(1)]");
		}

		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.setString(1)]");
		}
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		// The message names both the Clob signature and the internal method tag, so the shared
		// code -1020009 can still be traced to a single overload.
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
	
	@Override
	public int setString(long pos, String str, int offset, int len) throws SQLException
	{
		String strGetX = "KFPJ20009-E Not support method,method=Clob.setString(long, String, int, int)[PrdbClob.setString(2)]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.setString(2)]");
		}

		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.setString(2)]");
		}
		
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}

	@Override
	public OutputStream setAsciiStream(long pos) throws SQLException
	{
		// Callers never receive a stream, because every path ends in the throw below.
		String strGetX = "KFPJ20009-E Not support method,method=Clob.setAsciiStream(long)[PrdbClob.setAsciiStream]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.setAsciiStream]");
		}
		
		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.setAsciiStream]");
		}
		
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
	
	@Override
	public Writer setCharacterStream(long pos) throws SQLException
	{
		String strGetX = "KFPJ20009-E Not support method,method=Clob.setCharacterStream(long)[PrdbClob.setCharacterStream]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.setCharacterStream]");
		}
		
		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.setCharacterStream]");
		}

		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
	
	@Override
	public void truncate(long len) throws SQLException
	{
		// Throws for any len, including 0, so the value can never be shortened.
		String strGetX = "KFPJ20009-E Not support method,method=Clob.truncate(long)[PrdbClob.truncate]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.truncate]");
		}
		
		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.truncate]");
		}
		
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
	
	@Override
	public synchronized void free() throws SQLException
	{
		// synchronized only serialises the trace and throw; free fails on every call, so a caller
		// that frees in a finally block gets this SQLException.
		String strGetX = "KFPJ20009-E Not support method,method=Clob.free()[PrdbClob.free]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.free]");
		}
		
		if (m_PublicTrace.m_JDBCTrace != false) {
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.free]");
		}
		
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
	
	@Override
	public synchronized java.io.Reader getCharacterStream(long pos, long length) throws SQLException
	{
		String strGetX = "KFPJ20009-E Not support method,method=Clob.getCharacterStream(long, long)[PrdbClob.getCharacterStream(2)]";
		
		if (JdbRas.m_MethodTrace != false) {
			JdbRas.methodTrace("[PrdbClob.getCharacterStream(2)]");
		}
		
		if (m_PublicTrace.m_JDBCTrace != false) {
			// Unlike the other unsupported methods, this one logs its arguments in the stack
			// entry, e.g. pos=1 and length=10.
			m_PublicTrace.JDBCTraceStack(10, "[PrdbClob.getCharacterStream(2)]", "pos=" + pos, "length=" + length);
		}
		
		// if exception occur, trace out exception
		m_PublicTrace.traceOutPut()	;
		throw JdbMakeException.generateSQLException(
				strGetX,
				"R2400",
				-1020009) ;
	}
}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

/**
 * Only JDBC CallableStatement methods this driver does not support are shown here. Each one traces
 * its call and then always throws an SQLException. None of them reads, stores or closes its
 * arguments, so the caller still owns any stream, Reader or LOB it passed.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement
  implements CallableStatement
{
  /**
   * All the unsupported methods follow the same order: method trace, then the JDBC argument trace,
   * then the message, trace output and throw. They never return normally. Because they are
   * synchronized, this tracing runs under the statement's lock like the other synchronized calls
   * on the object.
   */
  public synchronized String getNString(int parameterIndex)
    throws SQLException
  {
    // This is checked on every call, so the method trace costs nothing when it is switched off.
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNString(Index)]");
    }

    // The index is only concatenated into trace text and is never range-checked. Zero, negative or
    // out-of-range values get the same exception as valid ones.
    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNString(Index)]", "parameterIndex=" + parameterIndex);
    }

    // The bracketed tag at the end matches the one given to methodTrace and JDBCTraceStack. That
    // lets the error be matched to its trace lines, so change all three together. The text before
    // it names the interface signature, which tells apart overloads that share a tag prefix.
    String message = "KFPJ20009-E Not support method,method=CallableStatement.getNString(int)[PrdbCallableStatement.getNString(Index)]";
    // This has to come before the throw, because nothing after the throw statement runs. Moving it
    // below would drop the trace output for this call.
    this.m_PublicTrace.traceOutPut();
    // Every unsupported method passes these same two codes. Callers can detect "not supported" by
    // code, whichever method they called.
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * For name-based lookups, the name is never resolved against the statement's parameters. A null,
   * empty or unknown name gets the same exception. A null is traced as "null" through string
   * concatenation.
   */
  public synchronized String getNString(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNString(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNString(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getNString(String)[PrdbCallableStatement.getNString(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * This throws even for a valid parameter index, so callers must not rely on RowId values from
   * this statement.
   */
  public synchronized RowId getRowId(int parameterIndex)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getRowId(Index)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRowId(Index)]", "parameterIndex=" + parameterIndex);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getRowId(int)[PrdbCallableStatement.getRowId(Index)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized RowId getRowId(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getRowId(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRowId(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getRowId(String)[PrdbCallableStatement.getRowId(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * SQLXML output parameters cannot be read here under any index.
   */
  public synchronized SQLXML getSQLXML(int parameterIndex)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getSQLXML(Index)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getSQLXML(Index)]", "parameterIndex=" + parameterIndex);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getSQLXML(int)[PrdbCallableStatement.getSQLXML(Index)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized SQLXML getSQLXML(String parameterName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getSQLXML(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getSQLXML(Name)]", "parameterName=" + parameterName);
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.getSQLXML(String)[PrdbCallableStatement.getSQLXML(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * These are the named-parameter setters. None of them binds a value, so a later execute sees no
   * value from these calls.
   */
  public synchronized void setAsciiStream(String parameterName, InputStream x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      // Building these strings calls toString on the argument, for example the InputStream. That
      // happens only when the JDBC trace is on, and the stream's data is never read.
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setAsciiStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setAsciiStream(String, InputStream)[PrdbCallableStatement.setAsciiStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The length is traced as given and never checked, so negative or very large values reach the
   * same throw as any other.
   */
  public synchronized void setAsciiStream(String parameterName, InputStream x, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setAsciiStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setAsciiStream(String, InputStream, long)[PrdbCallableStatement.setAsciiStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The stream is handled the same way as in setAsciiStream: traced by toString only, never
   * consumed.
   */
  public synchronized void setBinaryStream(String parameterName, InputStream x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBinaryStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBinaryStream(String, InputStream)[PrdbCallableStatement.setBinaryStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setBinaryStream(String parameterName, InputStream x, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBinaryStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBinaryStream(String, InputStream, long)[PrdbCallableStatement.setBinaryStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The numbers in the setBlob tags tell its three overloads apart. They are not the argument
   * count, since setBlob(1) takes two arguments. Keep each tag unique when adding overloads.
   */
  public synchronized void setBlob(String parameterName, Blob x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, Blob)[PrdbCallableStatement.setBlob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The InputStream form is refused just like the Blob form, so switching between the setBlob
   * overloads does not avoid the exception.
   */
  public synchronized void setBlob(String parameterName, InputStream inputStream)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("inputStream=").append(inputStream).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, InputStream)[PrdbCallableStatement.setBlob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setBlob(String parameterName, InputStream inputStream, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBlob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setBlob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("inputStream=").append(inputStream).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setBlob(String, InputStream, long)[PrdbCallableStatement.setBlob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The Reader stays open and unread. Closing it is up to the caller.
   */
  public synchronized void setCharacterStream(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setCharacterStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setCharacterStream(String, Reader)[PrdbCallableStatement.setCharacterStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setCharacterStream(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setCharacterStream(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setCharacterStream(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setCharacterStream(String, Reader, long)[PrdbCallableStatement.setCharacterStream(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The Clob overloads are numbered 1 to 3 in their tags, the same way as setBlob.
   */
  public synchronized void setClob(String parameterName, Clob x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Clob)[PrdbCallableStatement.setClob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setClob(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Reader)[PrdbCallableStatement.setClob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setClob(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setClob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setClob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setClob(String, Reader, long)[PrdbCallableStatement.setClob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The setNCharacterStream tags use 1 and 2 for the two overloads. Here too the number is not the
   * argument count.
   */
  public synchronized void setNCharacterStream(String parameterName, Reader value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNCharacterStream(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNCharacterStream(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNCharacterStream(String, Reader)[PrdbCallableStatement.setNCharacterStream(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setNCharacterStream(String parameterName, Reader value, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNCharacterStream(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNCharacterStream(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNCharacterStream(String, Reader, long)[PrdbCallableStatement.setNCharacterStream(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * A null NClob still reaches the throw. Its trace text is "null".
   */
  public synchronized void setNClob(String parameterName, NClob value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(1)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(1)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, NClob)[PrdbCallableStatement.setNClob(1)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setNClob(String parameterName, Reader reader)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(2)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(2)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, Reader)[PrdbCallableStatement.setNClob(2)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  public synchronized void setNClob(String parameterName, Reader reader, long length)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNClob(3)(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNClob(3)(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("reader=").append(reader).toString(), new StringBuilder().append("length=").append(length).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNClob(String, Reader, long)[PrdbCallableStatement.setNClob(3)(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * Even a null or empty value is refused. No string conversion is attempted.
   */
  public synchronized void setNString(String parameterName, String value)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setNString(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setNString(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("value=").append(value).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setNString(String, String)[PrdbCallableStatement.setNString(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * A RowId taken from elsewhere cannot be bound by name here.
   */
  public synchronized void setRowId(String parameterName, RowId x)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setRowId(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setRowId(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("x=").append(x).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setRowId(String, RowId)[PrdbCallableStatement.setRowId(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }

  /**
   * The SQLXML object is only traced, never read or freed. Its lifecycle stays with the caller.
   */
  public synchronized void setSQLXML(String parameterName, SQLXML xmlObject)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.setSQLXML(Name)]");
    }

    if (this.m_PublicTrace.m_JDBCTrace) {
      this.m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.setSQLXML(Name)]", new StringBuilder().append("parameterName=").append(parameterName).toString(), new StringBuilder().append("xmlObject=").append(xmlObject).toString());
    }

    String message = "KFPJ20009-E Not support method,method=CallableStatement.setSQLXML(String, SQLXML)[PrdbCallableStatement.setSQLXML(Name)]";
    this.m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(message, "R2400", -1020009);
  }
}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;

/**
 * Callable statement that adds OUT parameter registration and by-name setters. Every by-name
 * method upper-cases the name, looks it up in m_ParamName to get the 1-based parameter index, and
 * then calls the index-based method. Every method is synchronized on the statement.
 */
public class PrdbCallableStatement
    extends PrdbPreparedStatement
    implements CallableStatement {
  /**
   * Maps upper-cased parameter names to parameter indexes.
   */
  Hashtable m_ParamName;

  /**
   * Maps parameter indexes to OUT parameter positions; 0 marks an IN parameter.
   */
  int[] m_OutParamList;

  /**
   * Server type codes of the OUT parameters.
   */
  short[] m_OutType;

  /**
   * Scales of the OUT parameters.
   */
  int[] m_OutScale;

  /**
   *
   * @return URL
   * @exception SQLException SQLException
   * @see CallableStatement#getURL(int)
   */
  @Override
  synchronized public java.net.URL getURL(int param1) throws SQLException {

    if (JdbRas.m_MethodTrace == true)
      JdbRas.methodTrace("[PrdbCallableStatement.getURL(Index)]");

    if (m_PublicTrace.m_JDBCTrace == true)
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getURL(Index)]",
                                   "parameterIndex=" + param1);

    // Not supported. This always throws after tracing and never returns a value.
    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getURL(int)" +
        "[PrdbCallableStatement.getURL(Index)]";

    // The trace is flushed before every error thrown in this class, so the trace output is written
    // before the exception leaves.
    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   *
   * @return URL
   * @exception SQLException SQLException
   * @see CallableStatement#getURL(String)
   */
  @Override
  synchronized public java.net.URL getURL(String param1) throws SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.getURL(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true)
      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getURL(Name)]",
                                   "parameterName=" + param1);

    // Same as the index form. A parameter name is accepted only for tracing and is never looked
    // up.
    String msg = "KFPJ20009-E Not support method,method=CallableStatement.getURL(String)" +
        "[PrdbCallableStatement.getURL(Name)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   * Registers an OUT parameter of the specified SQL type.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true)
        JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(1)(Index)]",
          "parameterIndex=" + param1,
          "sqlType=" + param2);

    }

    // Is the connection closed?
    try {

      // A null connection makes this throw NullPointerException. That case is reported as a closed
      // connection, the same as when the closed flag is set.
      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(1)(Index)]");
    }

    // With no scale given, the three-argument form is called with scale 0. That method repeats the
    // closed check and does all the validation and storing.
    registerOutParameter(param1, param2, 0);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(1)(Index)]");

    }
  }

  /**
   * Registers an OUT parameter of the specified SQL type; the scale is kept
   * for NUMERIC and DECIMAL parameters.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int, int)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2,
                                                int param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(2)(Index)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]",
          "parameterIndex=" + param1,
          "sqlType=" + param2,
          "scale=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(2)(Index)]");
    }

    int index = 0;

    //**************************************
    // Get the OUT parameter position.
    //**************************************
    try {

      // JDBC indexes are 1-based, so param1 - 1 selects the slot. An index of 0, a negative index
      // or one past the end raises ArrayIndexOutOfBoundsException. A null list raises
      // NullPointerException. Both are reported as an invalid index. The value found is the
      // 1-based OUT position, which is why the writes below use index - 1.
      index = m_OutParamList[param1 - 1];

    }
    catch (ArrayIndexOutOfBoundsException aie) {

      String msg = "KFPJ20413-E Invalid parameter index," +
          "index=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020413);

    }
    catch (NullPointerException ne) {

      String msg = "KFPJ20413-E Invalid parameter index," +
          "index=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020413);

    }

    // If parameterindex=0(IN parameters)
    if (0 == index) {

// A zero entry marks an IN parameter, which cannot be registered as OUT. The message names the
// index and the word IN.
Object[] replaceInfo = new Object[2];

replaceInfo[0] = new Integer(param1);

replaceInfo[1] = "IN";

String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", replaceInfo, "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020509);

    }

    // Check scale.
    if ( (0 > param3) || (38 < param3)) {

      // The scale must be within 0 to 38. It is checked for every SQL type, even though it is only
      // kept for NUMERIC and DECIMAL. Because this check runs before the type check, a call with
      // an unsupported type and a bad scale reports the scale error.
      String msg = "KFPJ20508-E Invalid scale, " +
          "scale=" + param3 +
          "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020508);

    }

    //**************************************
    // Mapping AP SQL type and server SQL type
    //**************************************
    int type_no = 0;

    // Maps the JDBC type to a server type code. Several JDBC types share one code. LONGVARBINARY,
    // VARBINARY, BINARY and BLOB share one, LONGVARCHAR and VARCHAR share one, NUMERIC and DECIMAL
    // share one, and FLOAT and DOUBLE share one. Any other type falls through to default and is
    // rejected.
    switch (param2) {

      // binary data
      case Types.LONGVARBINARY:
      case Types.VARBINARY:
      case Types.BINARY:
      case Types.BLOB:

        type_no = -111;

        break;

        // character data
      case Types.LONGVARCHAR:
      case Types.VARCHAR:

        type_no = -63;

        break;

      case Types.CHAR:

        type_no = -59;

        break;

        // BigDecimal
      case Types.NUMERIC:
      case Types.DECIMAL:

        type_no = -27;

        break;

      case Types.INTEGER:

        type_no = -15;

        break;

      case Types.SMALLINT:

        type_no = -11;

        break;

        // double
      case Types.FLOAT:
      case Types.DOUBLE:

        type_no = -31;

        break;

        // float
      case Types.REAL:

        type_no = -29;

        break;

        //Date
      case Types.DATE:
        type_no = 113;

        break;

        //Time
      case Types.TIME:
        type_no = 121;

        break;

        //Timestamp
      case Types.TIMESTAMP:
        type_no = 125;

        break;

      default:
        // The type name is used only to build the error message. Nothing has been stored yet, so
        // an earlier registration for this parameter stays as it was.
        String stype = getSQLTypeName(param2);
        String msg = "KFPJ20410-E Not support this SQL type," +
            "type=" + stype +
            "[PrdbCallableStatement.registerOutParameter(2)(Index)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020410);

    } //End of switch

    // Take the sign off.
    if (type_no < 0) {
      // A negative server code is stored as its unsigned byte value by adding 256. For example,
      // -111 becomes 145, -27 becomes 229 and -63 becomes 193. The date and time codes 113, 121
      // and 125 are already non-negative, so they are stored unchanged.
      m_OutType[index - 1] = (short) ( (short) type_no + (short) 256);
    }
    else {
      m_OutType[index - 1] = (short) type_no;
    }

    // Set scale.
    if (-27 == type_no) { // If the type is Decimal save scale

      // Only the DECIMAL code (-27) keeps the caller's scale. Every other type resets the slot to
      // 0, so an earlier DECIMAL scale is not left behind.
      m_OutScale[index - 1] = param3;
    }
    else {
      m_OutScale[index - 1] = 0;
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(2)(Index)]");

    }

  }

  /**
   * Not supported.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(int, int, String)
   */
  @Override
  synchronized public void registerOutParameter(int param1, int param2,
                                                String param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(3)(Index)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(3)(Index)]",
          "paramIndex=" + param1,
          "sqlType=" + param2,
          "typeName=" + param3);

    }

    // Registering with a type name is not supported in either the index form or the name form.
    // Both always throw with the same message number.
    String msg = "KFPJ20009-E Not support method,method=CallableStatement.registerOutParameter(int, int, String)" +
        "[PrdbCallableStatement.registerOutParameter(3)(Index)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   * Registers an OUT parameter of the specified SQL type.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(1)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(1)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(1)(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(1)(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      // Names are matched case-insensitively because the lookup key is upper-cased. A null name
      // throws NullPointerException from toUpperCase, and that is reported as an invalid name.
      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      // An unknown name yields null and gets its own error. This SQLException is not caught by the
      // NullPointerException handler below, so it reaches the caller unchanged.
      if (null == obj) {

        String msg = "KFPJ20507-E Invalid parameter name, " +
            "name=" + param1 +
            "[PrdbCallableStatement.registerOutParameter(1)(Name)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020507);

      }

      // The index comes from the name map. It is checked against m_OutParamList only inside the
      // index-based call.
      index = obj.intValue(); //Get a value

    }
    catch (NullPointerException ne) {

      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(1)(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // The name form without a scale passes 0, so it behaves like the index form with scale 0.
    registerOutParameter(index, param2, 0);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(1)(Name)]");

    }

  }

  /**
   * Registers an OUT parameter of the specified SQL type; the scale is kept
   * for NUMERIC and DECIMAL parameters.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int, int)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2,
                                                int param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(2)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true)

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(2)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2,
          "scale=" + param3);

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException(
            "[PrdbCallableStatement.registerOutParameter(2)(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.registerOutParameter(2)(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      if (null == obj) {

        String msg = "KFPJ20507-E Invalid parameter name, " +
            "name=" + param1 +
            "[PrdbCallableStatement.registerOutParameter(2)(Name)]";

        m_PublicTrace.traceOutPut();

        throw JdbMakeException.generateSQLException(msg, "R2400",
            -1020507);

      }

      index = obj.intValue(); //Get a value

    }
    catch (NullPointerException ne) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.registerOutParameter(2)(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // The scale is passed through unchanged. The 0 to 38 range is enforced by the index-based
    // method, not here.
    registerOutParameter(index, param2, param3);

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.registerOutParameter(2)(Name)]");

    }

  }

  /**
   * Not supported.
   *
   * @exception SQLException SQLException
   * @see CallableStatement#registerOutParameter(String, int, String)
   */
  @Override
  synchronized public void registerOutParameter(String param1, int param2,
                                                String param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.registerOutParameter(3)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(
          10,
          "[PrdbCallableStatement.registerOutParameter(3)(Name)]",
          "parameterName=" + param1,
          "sqlType=" + param2,
          "typeName=" + param3);

    }

    String msg = "KFPJ20009-E Not support method,method=CallableStatement.registerOutParameter(String, int, String)" +
        "[PrdbCallableStatement.registerOutParameter(3)(Name)]";

    m_PublicTrace.traceOutPut();

    throw JdbMakeException.generateSQLException(msg, "R2400",
        -1020009);
  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setAsciiStream(String, InputStream, int)
   */
  @Override
  synchronized public void setAsciiStream(String param1,
                                          InputStream param2, int param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setAsciiStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setAsciiStream(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2,
                                   "length=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setAsciiStream(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setAsciiStream(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      // The broad catch turns three cases into one invalid-name error: a null name, a name with no
      // entry (null obj, so NullPointerException at intValue), and a map value that is not an
      // Integer.
      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); //Get a value

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setAsciiStream(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {

      // Only a SQLException from the index-based setter is passed through remakeException,
      // together with the resolved index. Any other exception propagates unchanged.
      super.setAsciiStream(index, param2, param3);
    }

    catch (SQLException ae) {

      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setAsciiStream(Name)]");

    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setAsciiStream(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBigDecimal(String, java.math.BigDecimal)
   */
  @Override
  synchronized public void setBigDecimal(String param1, java.math.BigDecimal
                                         param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBigDecimal(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBigDecimal(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBigDecimal(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      // The BigDecimal is handed to the index-based setter as given. Handling of null or scale is
      // left to that method.
      super.setBigDecimal(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBigDecimal(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBigDecimal(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBinaryStream(String, InputStream, int)
   */
  @Override
  synchronized public void setBinaryStream(String param1,
                                           InputStream param2, int param3) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBinaryStream(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2,
                                   "length=" + param3);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBinaryStream(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBinaryStream(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg,
          "R2400", -1020507);

    }

    // Set a value.
    try {

      // Stream and length go unchanged to the index-based setter. The stream is not read here.
      super.setBinaryStream(index, param2, param3);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBinaryStream(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBinaryStream(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBoolean(String, boolean)
   */
  @Override
  synchronized public void setBoolean(String param1, boolean param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBoolean(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBoolean(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBoolean(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBoolean(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBoolean(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {

      // The by-name setters differ only in the value type they forward. The lookup, the error
      // codes and the rethrow through remakeException are the same in each.
      super.setBoolean(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBoolean(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBoolean(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setByte(String, byte)
   */
  @Override
  synchronized public void setByte(String param1, byte param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setByte(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setByte(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setByte(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setByte(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setByte(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      super.setByte(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setByte(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setByte(Name)]");

    }

  }

  /**
   *
   *
   * @exception SQLException SQLException
   * @see CallableStatement#setBytes(String, byte[])
   */
  @Override
  synchronized public void setBytes(String param1, byte[] param2) throws
      SQLException {

    if (JdbRas.m_MethodTrace == true) {
      JdbRas.methodTrace("[PrdbCallableStatement.setBytes(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(10,
                                   "[PrdbCallableStatement.setBytes(Name)]",
                                   "parameterName=" + param1,
                                   "x=" + param2);

    }

    // Is the connection closed?
    try {

      if (m_Con.m_IsClosed == true)
        throw generateClosedSQLException("[PrdbCallableStatement.setBytes(Name)]");

    }
    catch (NullPointerException ne) {
      throw generateClosedSQLException("[PrdbCallableStatement.setBytes(Name)]");
    }

    int index = 0;

    //**************************************
    // Get the AP index for the parameter name.
    //**************************************
    try {

      Integer obj = (Integer) m_ParamName.get(param1.toUpperCase());

      index = obj.intValue(); // get a value.

    }
    catch (Exception ee) {
      String msg = "KFPJ20507-E Invalid parameter name, " +
          "name=" + param1 +
          "[PrdbCallableStatement.setBytes(Name)]";

      m_PublicTrace.traceOutPut();

      throw JdbMakeException.generateSQLException(msg, "R2400",
          -1020507);

    }

    // Set a value.
    try {
      // The array reference is forwarded as given. Whether it is copied depends on the index-based
      // setter.
      super.setBytes(index, param2);
    }

    catch (SQLException ae) {
      throw remakeException(ae, index,
                            "[PrdbCallableStatement.setBytes(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace == true) {

      m_PublicTrace.JDBCTraceStack(11,
                                   "[PrdbCallableStatement.setBytes(Name)]");

    }

  }

}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Callable statement whose OUT parameter values are read from an output result set. Every getter
 * follows the same order: trace, check that the connection is open, map the parameter to its
 * output column, reject IN parameters, then read the value.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement implements CallableStatement{

  // member
  Hashtable m_ParamName;
  /**
   * m_ParamName maps an upper-cased parameter name to its 1-based parameter index. m_OutParamList
   * maps that index minus one to a column of m_OutResultSet, where 0 marks an IN parameter.
   */
  int [] m_OutParamList;
  /**
   * May be null; the getters then return their type's default value instead of failing.
   */
  PrdbResultSet m_OutResultSet;

  // methods according to the interface
  public synchronized boolean getBoolean(int parameterIndex) throws SQLException {

    boolean ret=false;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBoolean(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBoolean(Index)]","parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      // A null m_Con ends in the same closed-connection error as a closed one.
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // Parameters are 1-based. For example, parameterIndex 3 reads m_OutParamList[2]; if that
      // holds 2, the value comes from column 2 of the output result set. An index of 0 or below,
      // or past the table, fails as an invalid index.
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBoolean(Index)]";;
      // The trace is written out before the error is thrown, so it holds the failing call.
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBoolean(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    // IN parameters have no output column, so reading one is rejected before the result set is
    // touched.
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getBoolean(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // If there is no output result set, ret keeps its initial value of false.
      ret=m_OutResultSet.getBoolean(i);
    }
    catch(SQLException e){
      // The error is reported against the caller's parameter index, not the result-set column i.
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getBoolean(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBoolean(Index)]","Return="+ret);

    return ret;
  }

   /**
     parameterName””””Parameter name
  */

  public synchronized boolean getBoolean(String parameterName) throws SQLException {

    boolean ret=false;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBoolean(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBoolean(Name)]","parameterName="+parameterName);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Name)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getBoolean(Name)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int paramindex,i;
    try{
      // The name is upper-cased, so lookup ignores case. An unknown name makes get return null,
      // and unboxing it throws the NullPointerException handled below. A null name or a null table
      // is handled the same way.
      paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
      // The index found by name goes through the same column table as the index getters.
      i=m_OutParamList[paramindex-1];
    }
    catch(NullPointerException e){
      // KFPJ20507-E Invalid parameter name
      String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getBoolean(Name)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getBoolean(Name)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      ret=m_OutResultSet.getBoolean(i);
    }
    catch(SQLException e){
      // The name variant reports the index the name resolved to.
      throw remakeException(e, paramindex ,"[PrdbCallableStatement.getBoolean(Name)]");
    }
    catch(NullPointerException ne){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBoolean(Name)]","Return="+ret);

    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
  */
  public synchronized byte getByte(int parameterIndex) throws SQLException {
    // Stays 0 if there is no output result set.
    byte ret=0;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getByte(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getByte(Index)]","parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getByte(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getByte(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // Same index mapping as getBoolean(int).
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getByte(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getByte(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getByte(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      ret=m_OutResultSet.getByte(i);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getByte(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getByte(Index)]","Return="+ret);

    return ret;
  }




   /**
     parameterName””””Parameter name
  */

  public synchronized byte getByte(String parameterName) throws SQLException {
    byte ret=0;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getByte(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getByte(Name)]","parameterName="+parameterName);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getByte(Name)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getByte(Name)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int paramindex,i;
    try{
      // Same name lookup as getBoolean(String). An unknown or null name is reported as an invalid
      // name.
      paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
      i=m_OutParamList[paramindex-1];
    }
    catch(NullPointerException e){
      // KFPJ20507-E Invalid parameter name
      String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getByte(Name)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getByte(Name)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      ret=m_OutResultSet.getByte(i);
    }
    catch(SQLException e){
      throw remakeException(e, paramindex ,"[PrdbCallableStatement.getByte(Name)]");
    }
    catch(NullPointerException ne){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getByte(Name)]","Return="+ret);

    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
  */
  public synchronized byte[] getBytes(int parameterIndex) throws SQLException {
    // Stays null if there is no output result set or the value is not read.
    byte[] ret =null;
    try {
      if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBytes(Index)]");

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBytes(Index)]","parameterIndex="+parameterIndex);

      // force the connection to be open
      try{
        if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Index)]");
      }
      catch(NullPointerException npe){
        // picks up the NPE when not connected
        throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Index)]");
      }

      // map the parameter to its column in the output result set (0 means an IN parameter)
      int i;
      try{
        i=m_OutParamList[parameterIndex-1];
      }
      catch(ArrayIndexOutOfBoundsException e){
        // KFPJ20413-E Invalid parameter index,index=
        String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBytes(Index)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
      }
      catch(NullPointerException npe){
        //KFPJ20413-E Invalid parameter index,index=****"
        String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getBytes(Index)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

      }
      if (0 == i) {
        String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                        new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getBytes(Index)]");
        m_PublicTrace.traceOutPut ();
        throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
      }

      try {
        // Set only for the duration of the inner read. The finally below clears it on every path,
        // including when the read throws.
        m_InnerCall3 = true;
        boolean stackFlag = false;
        if (m_TraceOut) {
          // At trace level 1 no method trace is stacked. At other levels it is stacked only for
          // columns that use a locator.
          if (m_TraceLevel == 1) {
            stackFlag = false;
          }
          else{
            // If m_OutResultSet is null, this check throws the NullPointerException before
            // getBytes is reached. The handler below then returns null and no entry trace is
            // written.
            if (m_OutResultSet.isUseLocator(i)) {
              stackFlag = true;
            }
            else {
              stackFlag = false;
            }
          }
          if (stackFlag) {
            String method = "getBytes(Index)";
            String[] optStr = new String[1];
            optStr[0] = "parameterIndex=" + parameterIndex;
            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, method, optStr);
          }
        }
        
        ret=m_OutResultSet.getBytes(i);
        
        // The exit trace is written only when the read succeeded. "Return=" + ret prints the array
        // reference, not its bytes.
        if (stackFlag) {
          String method = "getBytes(Index)";
          String[] optStr = new String[1];
          optStr[0] = "Return=" + ret;
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, method, optStr);
        }
      }
      catch(SQLException e){
        throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getBytes(Index)]");
      }
      catch(NullPointerException npe){
        // no output result set: return the default value
      }
      finally {
        m_InnerCall3 = false;
      }

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBytes(Index)]","Return="+ret);

      return ret;
    }
    catch(RuntimeException re){
      // Logs any runtime exception against the connection and rethrows it unchanged. SQLExceptions
      // do not reach this handler.
      JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con);
      throw re;
    }
  }



   /**
     parameterName””””Parameter name
  */

  public synchronized byte[] getBytes(String parameterName) throws SQLException {
    byte[] ret =null;
    try {
      if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getBytes(Name)]");

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getBytes(Name)]","parameterName="+parameterName);

      // force the connection to be open
      try{
        if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Name)]");
      }
      catch(NullPointerException npe){
        // picks up the NPE when not connected
        throw generateClosedSQLException("[PrdbCallableStatement.getBytes(Name)]");
      }

      // map the parameter to its column in the output result set (0 means an IN parameter)
      int paramindex,i;
      try{
        // Same name lookup as getBoolean(String).
        paramindex=((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
        i=m_OutParamList[paramindex-1];
      }
      catch(NullPointerException e){
        // KFPJ20507-E Invalid parameter name
        String msg ="KFPJ20507-E Invalid parameter name, name="+parameterName+"[PrdbCallableStatement.getBytes(Name)]";;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020507);
      }
      if (0 == i) {
        String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                        new Object [] {new Integer (paramindex), "IN"}, "[PrdbCallableStatement.getBytes(Name)]");
        m_PublicTrace.traceOutPut ();
        throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
      }
      try {
        m_InnerCall3 = true;
        boolean stackFlag = false;
        if (m_TraceOut) {
          if (m_TraceLevel == 1) {
            stackFlag = false;
          }
          else{
            // As in getBytes(int), a null output result set surfaces here as the
            // NullPointerException handled below.
            if (m_OutResultSet.isUseLocator(i)) {
              stackFlag = true;
            }
            else {
              stackFlag = false;
            }
          }
          if (stackFlag) {
            String method = "getBytes(Name)";
            String[] optStr = new String[1];
            optStr[0] = "parameterName=" + parameterName;
            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, method, optStr);
          }
        }

        ret=m_OutResultSet.getBytes(i);

        if (stackFlag) {
          String method = "getBytes(Name)";
          String[] optStr = new String[1];
          optStr[0] = "Return=" + ret;
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, method, optStr);
        }
      }
      catch(SQLException e){
        throw remakeException(e, paramindex ,"[PrdbCallableStatement.getBytes(Name)]");
      }
      catch(NullPointerException ne){
        // no output result set: return the default value
      }
      finally {
        // Cleared on success, on SQLException and on a missing result set alike.
        m_InnerCall3 = false;
      }

      // JDBC trace output
      if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getBytes(Name)]","Return="+ret);
    
      return ret;
    }
    catch(RuntimeException re){
      JdbMethodTrace.printRuntimeExceptionInfo(re,m_Con);
      throw re;
    }
  }

  /**
    i””””Parameter index
  */
  public synchronized Clob getClob(int i) throws SQLException{

    // JDBC method trace output
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getClob(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getClob(Index)]","i="+i);

    // KFPJ20009-E Not support method,method=CallableStatement.getClob(int)
    String msg ="KFPJ20009-E Not support method,method=CallableStatement.getClob(int)[PrdbCallableStatement.getClob(Index)]";
    m_PublicTrace.traceOutPut();
    // Always rejected as not supported, whatever the connection state.
    throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
  }

   /**
     parameterName””””Parameter name
  */

  public synchronized Clob getClob(String parameterName) throws SQLException{

    // JDBC method trace output
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getClob(Name)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getClob(Name)]","parameterName="+parameterName);

    // KFPJ20009-E Not support method,method=CallableStatement.getClob(String)
    String msg ="KFPJ20009-E Not support method,method=CallableStatement.getClob(String)[PrdbCallableStatement.getClob(Name)]";
    m_PublicTrace.traceOutPut();
    // Always rejected as not supported, like the index variant.
    throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
  }




  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)

  */
  public synchronized Date getDate(int parameterIndex) throws SQLException {
    // Stays null if there is no output result set.
    Date ret=null;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getDate(1)(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getDate(1)(Index)]",
                                                          "parameterIndex="+parameterIndex);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(1)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(1)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getDate(1)(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      ret=m_OutResultSet.getDate(i);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getDate(1)(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getDate(1)(Index)]",
                                                          "Return="+ret);


    return ret;
  }

  /**
    parameterIndex””””Parameter index (the first parameter is 1, the second is 2, ...)
    cal””””Calendar object to be used when a date in the database is acquired
  */

  public synchronized Date getDate(int parameterIndex, Calendar cal) throws SQLException {

    Date ret=null;
    if (JdbRas.m_MethodTrace) JdbRas.methodTrace("[PrdbCallableStatement.getDate(2)(Index)]");

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10,"[PrdbCallableStatement.getDate(2)(Index)]",
                                                          "parameterIndex="+parameterIndex,
                                                          "cal="+cal);

    // force the connection to be open
    try{
      if (m_Con.m_IsClosed) throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Index)]");
    }
    catch(NullPointerException npe){
      // picks up the NPE when not connected
      throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Index)]");
    }

    // map the parameter to its column in the output result set (0 means an IN parameter)
    int i;
    try{
      // Same index mapping as getDate(int).
      i=m_OutParamList[parameterIndex-1];
    }
    catch(ArrayIndexOutOfBoundsException e){
      // KFPJ20413-E Invalid parameter index,index=
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(2)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
    }
    catch(NullPointerException npe){
      //KFPJ20413-E Invalid parameter index,index=****"
      String msg ="KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbCallableStatement.getDate(2)(Index)]";;
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);

    }
    if (0 == i) {
      String msg = JdbMakeMsg.getMsg ("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", 
                                      new Object [] {new Integer (parameterIndex), "IN"}, "[PrdbCallableStatement.getDate(2)(Index)]");
      m_PublicTrace.traceOutPut ();
      throw JdbMakeException.generateSQLException (msg, "R2400", -1020509);
    }
    try{
      // cal is passed straight to the result set to interpret the stored date.
      ret=m_OutResultSet.getDate(i, cal);
    }
    catch(SQLException e){
      throw remakeException(e, parameterIndex ,"[PrdbCallableStatement.getDate(2)(Index)]");
    }
    catch(NullPointerException npe){
      // no output result set: return the default value
    }

    // JDBC trace output
    if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11,"[PrdbCallableStatement.getDate(2)(Index)]",
                                                          "Return="+ret);

    return ret;

  }




}

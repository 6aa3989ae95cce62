package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Runs CALL statements itself and passes every other statement to PrdbPreparedStatement. Named
 * parameters are resolved to indexes through m_ParamName.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement
                                  implements CallableStatement {
  /**
   * Lookups upper-case the name, so parameter names match without regard to case.
   */
  Hashtable   m_ParamName;     // Set parameter by name.
                               // key: Parameter name (upper case)
                               // value: Index value(Integer)
  short[] m_OutType;           // Output types taken from the metadata
  int[] m_OutScale;        // From the meta data of the number of digits
  /**
   * With no output parameters, execute skips the locator check before deciding on a re-prepare.
   */
  int    m_PrmOutCnt;      // Number of output parameters
  /**
   * Null when no output values are held, and wasNull then answers false.
   */
  PrdbResultSet
                        m_OutResultSet;  // The output of the result set.
  /**
   * When false, execute, executeQuery and executeUpdate delegate to the superclass.
   */
  boolean       m_SQL_Call;      // SQL FLG of CALL.

  
  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   Time型のデータをパラメータとして設定する。(Name)
  //
  // [パラメータ]
  //   String parameterName  :パラメータ名(入力)
  //   Time x                :設定値(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTime型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTime()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with Time type.(Name)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Time x                :Set value(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with Time type.
  //   The place Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTime method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTime(String parameterName,Time x)
    throws SQLException
  {
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setTime(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setTime(1)(Name)]",
                      "parameterName=" + parameterName,
                      "x=" + x);
    }
    // A null connection raises NullPointerException, which is reported as the same
    // closed-statement error as a closed one.
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTime(1)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTime(1)(Name)]");
    }


    // An unknown name gives a null map entry and a null name fails in toUpperCase. Both surface as
    // exceptions and are reported as KFPJ20507-E.
    try
    {
      intParamNo = ((Integer)m_ParamName.get(
                              parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
      String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                      + "[PrdbCallableStatement.setTime(1)(Name)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // The null calendar lets this overload share the superclass path with the Calendar form.
      super.setTime(intParamNo,x,null);
    }
    catch(SQLException e_)
    {
      // Errors are rebuilt with the resolved index so the message names the parameter position.
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTime(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTime(1)(Name)]");
    }
  }


  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   Time型のデータをパラメータとして設定する。(Name,Calendar)
  //
  // [パラメータ]
  //   String parameterName  :パラメータ名(入力)
  //   Time x                :設定値(入力)
  //   Calendar cal          :カレンダオブジェクト(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTime型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTime()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with Time type.(Name Calendar)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Time x                :Set value(Input)
  //   Calendar cal          :Calendar object(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with Time type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTime method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTime(String parameterName,Time x,Calendar cal)
    throws SQLException
  {
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setTime(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setTime(2)(Name)]",
                      "parameterName=" + parameterName,
                      "x=" + x,
                      "cal=" + cal);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTime(2)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTime(2)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(
                              parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
      String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                      + "[PrdbCallableStatement.setTime(2)(Name)]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // Same lookup and error rules as the form without a Calendar, with cal passed through.
      super.setTime(intParamNo,x,cal);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTime(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTime(2)(Name)]");
    }
  }


  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   TimeStamp型のデータをパラメータとして設定する。(Name)
  //
  // [パラメータ]
  //   String parameterName   :パラメータ名(入力)
  //   Timestamp x            :設定値(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTimeStamp型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTimestamp()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with TimeStamp  type.(Name)
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Timestamp x           :Set value(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with TimeStamp type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTimestamp method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTimestamp(String parameterName,Timestamp x)
    throws SQLException
  {
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace
        ("[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(
                        10,
                        "[PrdbCallableStatement.setTimestamp(1)(Name)]",
                        "parameterName=" + parameterName,
                        "x=" + x);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(1)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
       String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                     + "[PrdbCallableStatement.setTimestamp(1)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // The null calendar lets this overload share the superclass path with the Calendar form.
      super.setTimestamp(intParamNo,x,null);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTimestamp(1)(Name)]");
    }
  }

  // +Comments_JP_START
  // ----------------------------------------------------------
  // [目的]
  //   TimeStamp型のデータをパラメータとして設定する。(Name,Calendar)
  //
  // [パラメータ]
  //   String parameterName   :パラメータ名(入力)
  //   Timestamp x            :設定値(入力)
  //   Calendar cal           :カレンダオブジェクト(入力)
  //
  // [戻り値]
  //   なし
  //
  // [機能]
  //   パラメータ名に対応した場所にTimeStamp型のデータを設定する。
  //
  // [注意]
  //   * PreparedStatement.setTimestamp()メソッドを呼ぶ。
  // ----------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ----------------------------------------------------------
  // [Purpose]
  //   Set a parameter value with TimeStamp type.
  //
  // [Parameters]
  //   String parameterName  :Parameter name(Input)
  //   Timestamp x           :Set value(Input)
  //   Calendar cal          :Calendar object(Input)
  //
  // [RETURN VALUE]
  //   None
  //
  // [EXPLANATION]
  //   Set the place value with TimeStamp type.
  //   Number is gotten from Parameter name.
  //
  // [NOTE]
  //   * It calls the PreparedStatement.setTimestamp method.
  // ----------------------------------------------------------
  // +Comments_EN_END
  public synchronized void setTimestamp(String parameterName,Timestamp x,Calendar cal)
    throws SQLException
  {
    int intParamNo;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace
        ("[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }
    
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(
                        10,
                        "[PrdbCallableStatement.setTimestamp(2)(Name)]",
                        "parameterName=" + parameterName,
                        "x=" + x,
                        "cal=" + cal);
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(2)(Name)]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }


    try
    {
      intParamNo = ((Integer)m_ParamName.get(parameterName.toUpperCase())).intValue();
    }
    catch(Exception e_)
    {
       String sqlmsg = "KFPJ20507-E Invalid parameter name, name=" + parameterName
                     + "[PrdbCallableStatement.setTimestamp(2)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(sqlmsg,
                                        "R2400",
                                        -1020507);
    }
    try
    {
      // Same lookup and error rules as the form without a Calendar, with cal passed through.
      super.setTimestamp(intParamNo,x,cal);
    }
    catch(SQLException e_)
    {
      throw remakeException(e_,intParamNo,
                            "[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.setTimestamp(2)(Name)]");
    }
  }


  // Setting a URL parameter by name is not supported.
  public synchronized void setURL(String parameterName,URL val)
    throws SQLException
  {
    // The call is traced before it always fails with KFPJ20009-E, so an unsupported call still
    // shows up in the trace.
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.setURL(Name)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.setURL(Name)]",
                      "parameterName=" + parameterName,
                      "val=" + val);
    }
    String sqlmsg = "KFPJ20009-E Not support method,method=CallableStatement.setURL(String, URL)"
                    + "[PrdbCallableStatement.setURL(Name)]";
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(sqlmsg,
                                      "R2400",
                                      -1020009);
  }


  // +Comments_JP_START
  // -------------------------------------------------
  // [目的]
  //   ResultSet.wasNull()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   true=NULL値が設定されていた
  //       false=NULL値が設定されていなかった
  //
  // [機能]
  //   直前のgetメソッドで取得した値がNULL値かを通知する。
  //
  // [注意]
  //   * ResultSet.wasNull()を呼ぶ
  // -------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // -------------------------------------------------
  // [Purpose]
  //   ResultSet.wasNull method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   True.......NULL Value
  //   False......Not NULL Value
  //
  // [EXPLANATION]
  //   Acknowledge whether the value get by get method is NULL value or not.
  //
  // [NOTE]
  //   * It calls ResultSet.wasNull.
  // -------------------------------------------------
  // +Comments_EN_END
  
 
  public synchronized boolean wasNull() throws SQLException{
    
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbCallableStatement.wasNull]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10,
                      "[PrdbCallableStatement.wasNull]");
    }
    try{
      if (m_Con.m_IsClosed){
        throw generateClosedSQLException("[PrdbCallableStatement.wasNull]");
      }
    }
    catch(NullPointerException e_)
    {
      throw generateClosedSQLException("[PrdbCallableStatement.wasNull]");
    }

    boolean bw = false;


    try {
      // A NullPointerException here means no output values are held, so false is returned. An
      // SQLException from the result set is passed on unchanged.
      bw = m_OutResultSet.wasNull();
    } catch (NullPointerException e_) {
      // No output result set: returns "false".
      bw = false;
    } catch (SQLException e_) {
      throw e_;
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,
                      "[PrdbCallableStatement.wasNull]",
                      "Return=" + bw);
    }

    return bw;

  }

  
 
  // +Comments_JP_START
  // ---------------------------------------------------------
  // [目的]
  //   PreparedStatement.executeQuery()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   ResultSet      : 結果セット
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //   実行結果の戻り値が結果セットの場合のみ使用すること。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.executeQuery()メソッドを呼ぶ。
  // ---------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ---------------------------------------------------------
  // [Purpose]
  //   PreparedStatement.executeQuery method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   ResultSet      : Result set
  //
  // [EXPLANATION]
  //   The process of Executing the parameter politics SQL sentence of prepared SQL sentence.
  //
  // [NOTE]
  //   * For other than a CALL statement it calls the PreparedStatement.executeQuery method.
  // ---------------------------------------------------------
  // +Comments_EN_END
  
  public synchronized ResultSet executeQuery() throws SQLException
  {
    PrdbResultSet ors = null;
    int sectionNo = 0;
    try{
      if (JdbRas.m_MethodTrace){
        JdbRas.methodTrace
          ("[PrdbCallableStatement.executeQuery]");
      }
      if (m_TraceOut) {
        // The section number is read only for a prepared CALL with a client section, and 0 is
        // logged otherwise.
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(sectionNo,
                          m_ServerId,
                          m_ObjectID,
                          (byte) 1,
                          "executeQuery(1)",
                          null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.executeQuery]");
      }
      try{
        if (this.m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.executeQuery]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.executeQuery]");
      }
      // Every execution starts from a clean state: earlier result sets and output values are
      // closed, warnings dropped, and the update count reset to -1 (no count).
      closeResultSet();
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      m_UpdateCount = -1;

      if (!m_SQL_Call)
      {
        // m_InnerCall2 is raised only for the duration of the superclass call. The finally block
        // clears it even when that call throws, so a failure never leaves it set for the next
        // call.
        m_InnerCall2 = true;
        ResultSet rs;
        try {
          rs = super.executeQuery();
        } finally {
          m_InnerCall2 = false;
        }
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11,
                          "[PrdbCallableStatement.executeQuery]",
                          "Return=" + rs);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId,
                            m_ObjectID,
                            (byte) 2,
                            "executeQuery(1)",
                            new String[] {"Return=" + rs});
        }
        return rs;
      }
      try
      {
        // Either flag forces a fresh prepare of m_SQL before the CALL runs. m_OtherSql is raised
        // after a result set was returned or result retrieval failed. m_SQLStatus is raised by
        // execute after an autocommitted call that left nothing open.
        if (m_OtherSql) {
          prepare(m_SQL);
          m_OtherSql  = false;
          m_SQLStatus = false;
        } 
        if ( m_SQLStatus ){
          prepare(m_SQL);
          m_SQLStatus = false;
        }

        // Every IN parameter must be set before a CALL. The slot is 0-based here and passed to
        // getINPrmNo as 1-based, so the first unset slot (i=0) is reported through getINPrmNo(1).
        for(int i = 0;i < m_PrmCnt;i++){
          if(!m_ParamFlg[i]){
            String sqlmsg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1)
                            + "[PrdbCallableStatement.executeQuery]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(sqlmsg,
                                              "R2400",
                                              -1020411);
          }
        }

       CltResultSet or;
        // Holding the connection lock makes the CALL and the transaction flag one step with
        // respect to other statements on the same connection.
        synchronized(m_Con){
          // SQL statement execution
          or = m_CltSec.execCall(m_Param,
                                  m_OutType,
                                  m_OutScale);

          m_Con.setTransactionFlag();
        }
        // Output parameter values come back as a result set, and none may be returned.
        if (null != or) {
          ors = new PrdbResultSet(or,this,m_PublicTrace);
        }

      } catch (CltException e) {
        SQLException se;
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.executeQuery]";
        m_PublicTrace.traceOutPut();

        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }

      // Get the result set returned by the procedure.
      try {
        // getMoreResults is asked with true here and false in execute. An empty answer sets the
        // update count to 0, and any other answer sets m_OtherSql so the next run prepares the
        // statement again. A result set wrapper is built in both cases, so the CALL path never
        // returns null.
        CltResultSet or = m_CltSec.getMoreResults(true);
          // When the result set isn't received, update count=0.
          if (or instanceof CltResultSetEmpty){
            m_UpdateCount = 0;
          } else {
            m_OtherSql = true;
          }

        this.m_ResultSet = new PrdbResultSet(or,this,m_PublicTrace);
        // The CALL's output values stay reachable through m_OutResultSet for wasNull, while ors is
        // reused to hand back the procedure's own result set.
        m_OutResultSet = ors; 
        ors = this.m_ResultSet; 

      } catch (CltException e) {
        // Marks the statement so the next execution prepares again before running the CALL.
        m_OtherSql = true;
        SQLException se; 
      
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.executeQuery]";
        m_PublicTrace.traceOutPut(); 
        
        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);
        this.m_Con.fatalErrorActionPerform(se); 
        throw se;  
        
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.executeQuery]",
                        "Return=" + ors);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                          m_ServerId,
                          m_ObjectID,
                          (byte) 2,
                          "executeQuery(1)",
                          new String[] {"Return=" + ors});
      }
      return ors;
    }
    catch(RuntimeException e){
      JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      throw e;
    }
  }

  
          
  // +Comments_JP_START
  // ---------------------------------------------------------
  // [目的]
  //   PreparedStatement.executeUpdate()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   int            : 更新行数
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //   実行結果の戻り値が更新行数の場合のみ使用すること。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.executeUpdate()メソッドを呼ぶ。
  // ---------------------------------------------------------
  // +Comments_JP_END
 
  // +Comments_EN_START
  // ---------------------------------------------------------
  // [Purpose]
  //   PreparedStatement.executeUpdate method.
  //
  // [Parameters]
  //   None
  //
  // [RETURN VALUE]
  //   int            : Update count
  //
  // [EXPLANATION]
  //   The process of Executing Preparestatement.executeUpdate function parameter politics SQL sentence.
  //
  // [NOTE]
  //   * For other than a CALL statement it calls the PreparedStatement.executeUpdate method.
  // ---------------------------------------------------------
  // +Comments_EN_END
  public synchronized int executeUpdate() throws SQLException{

    try{

      if (JdbRas.m_MethodTrace){
        JdbRas.methodTrace("[PrdbCallableStatement.executeUpdate]");
      }
      if (m_TraceOut) {
        int sectionNo = 0;
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(
                        sectionNo,
                        m_ServerId,
                        m_ObjectID,
                        (byte) 1,
                        "executeUpdate(1)",
                        null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.executeUpdate]");
      }
      try{
        if (m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.executeUpdate]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.executeUpdate]");
      }

      int iw;

      // Non-CALL statements keep the PreparedStatement update count.
      if (!m_SQL_Call) {
        // The process would occur with a PreparedStatement class.
        m_InnerCall2 = true;
        try {
        iw = super.executeUpdate();
        } 
        finally {
          m_InnerCall2 = false;
        }
      } else {
          // m_InnerCall tells execute it runs on behalf of executeUpdate. Its trace entries are
          // then written only above trace level 4, and it does not print runtime exception info
          // that this method prints itself. A CALL always reports 0 rows, whatever execute
          // returned.
          m_InnerCall = true;
          try {
            execute();
            iw = 0; 
          } finally {
            m_InnerCall = false;
          }
      }

      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.executeUpdate]",
                        "Return=" + iw);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(
                        m_CltSec.getSectionNo(),
                        m_ServerId,
                        m_ObjectID,
                        (byte) 2,
                        "executeUpdate(1)",
                        new String[] {
                          "Return=" + iw});
      }
      return iw;
    }

    catch(RuntimeException e) {
      JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      throw e;
    }
  }

  
      
  // +Comments_JP_START
  // ---------------------------------------------------
  // [目的]
  //   PreparedStatement.execute()メソッド
  //
  // [パラメータ]
  //   なし
  //
  // [戻り値]
  //   true :実行結果として結果セットが返された
  //   false:結果セットが返されなかった
  //
  // [機能]
  //   任意のSQL文をHiRDBで実行する。
  //
  // [注意]
  //   * CALL文以外はPreparedStatement.execute()メソッドを呼ぶ。
  // ---------------------------------------------------
  // +Comments_JP_END
  
  // +Comments_EN_START
  // ---------------------------------------------------
  // [Purpose]
  //   PrdbPreparedStatement.execute funciton.
  //
  // [Parameters]
  //   None.
  //
  // [RETURN VALUE]
  //   true:A result set was returned by the execution.
  //   false:In a case like other than abouve.
  //
  // [EXPLANATION]
  //   In Target SQLs the prepare execute case, The processing of 
  //   Target Implementation, and that of Universal case are classified.
  // 
  // [NOTE]
  //   * For other than a CALL statement it calls PrdbPreparedStatement.execute.
  // ---------------------------------------------------
  // +Comments_EN_END
 

  public synchronized boolean execute() throws SQLException{

    boolean ret = false;

    PrdbResultSet ors = null;
    int sectionNo = 0;

    try {
      if (JdbRas.m_MethodTrace){
          JdbRas.methodTrace("[PrdbCallableStatement.execute]");
      }
     // Inner calls from executeUpdate are traced only when m_TraceLevel is above 4. The section
     // number stays 0 while m_OtherSql is set or no section exists.
     if (m_TraceOut && ( !m_InnerCall || m_TraceLevel > 4  )){
        if (( !m_OtherSql ) && ( null !=m_CltSec )){
          sectionNo = m_CltSec.getSectionNo();
        }

        JdbMethodTrace.stackData(
                        sectionNo,
                        m_ServerId,
                        m_ObjectID,
                        (byte) 1,
                        "execute(1)",
                        null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbCallableStatement.execute]");
      }

      try{
        if (this.m_Con.m_IsClosed){
          throw generateClosedSQLException("[PrdbCallableStatement.execute]");
        }
      }
      catch(NullPointerException e_)
      {
        throw generateClosedSQLException("[PrdbCallableStatement.execute]");
      }
     closeResultSet();
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      m_UpdateCount = -1;

      // Other than a CALL statement is processed by PrdbPreparedStatement.
      if (!m_SQL_Call){
                // Same flag handling as executeQuery: raised only for the superclass call and
                // always cleared.
                m_InnerCall2 = true;
                try {
                  ret = super.execute();           
                } finally {
                  m_InnerCall2 = false;
                }
                if (m_PublicTrace.m_JDBCTrace) {
                  m_PublicTrace.JDBCTraceStack(11,
                                  "[PrdbCallableStatement.execute]",
                                  "Return=" + ret);
                }
                if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                  JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                                    m_ServerId,
                                    m_ObjectID,
                                    (byte) 2,
                                    "execute(1)",
                                    new String[] {"Return=" + ret});
                }
                return ret;
      }
      try
      {
        if (m_OtherSql) {
          prepare(m_SQL);
          m_OtherSql  = false;
          m_SQLStatus = false;
        }
        if ( m_SQLStatus ){
          prepare(m_SQL);
          m_SQLStatus = false;
        }

        for(int i = 0;i < m_PrmCnt;i++){
          if(!m_ParamFlg[i]){
            String sqlmsg = "KFPJ20411-E Not set parameter,index=" + getINPrmNo(i+1)
                            + "[PrdbCallableStatement.execute]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(sqlmsg,
                                              "R2400",
                                              -1020411);
          }
        }

        // Control in order to process a procedure.
        CltResultSet or;
        synchronized(m_Con){
          /* Execute the CALL statement. */
          or = m_CltSec.execCall(m_Param,
                                  m_OutType,
                                  m_OutScale);

          /* Mark the connection's transaction as started. */
          m_Con.setTransactionFlag();
        }
        // Output values from the CALL, if any, wrapped for the getters and wasNull.
        if (null != or) {
          ors = new PrdbResultSet(or,this,m_PublicTrace);
        }

      } catch (CltException e) {
        SQLException se;
        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.execute]";
        m_PublicTrace.traceOutPut();

        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }

      // Get the result set returned by the procedure.
      try {
          CltResultSet or = m_CltSec.getMoreResults(false);

        // A null answer means the procedure returned no result set. The update count becomes 0,
        // and m_SQLStatus is raised only under autocommit without m_ExHolderCursor. With output
        // parameters, it is raised only when locator access is off or checkLocator reports false.
        // The next execution then prepares m_SQL again.
        if (null == or) {   // When the ResultSet doesn't return from execution methods.
          m_UpdateCount = 0;
          if ( 0 == m_PrmOutCnt ){
            if (m_Con.autocommit() && !m_Con.m_ExHolderCursor){
              m_SQLStatus = true;
            }
          } else {   // procedure, function
            if ( (!m_LocatorAccess) || (!m_CltSec.checkLocator())){
              if (m_Con.autocommit() && !m_Con.m_ExHolderCursor){
                m_SQLStatus = true;
              }
            }
          }
          ret = false;
        } else {
          // A returned result set makes the statement prepare again on its next run.
          m_OtherSql = true;
          this.m_ResultSet = new PrdbResultSet(or,this,m_PublicTrace);
          ret = true;
        }
        // Set on both branches, so the output values from this call replace any earlier ones even
        // when no result set came back.
        m_OutResultSet = ors;

      } catch (CltException e) {
        m_OtherSql = true;
        SQLException se;

        String sqlmsg = e.getMessage() + "[PrdbCallableStatement.execute]";
        m_PublicTrace.traceOutPut();

        se = JdbMakeException.generateSQLException(sqlmsg,e,this.m_Con);

        this.m_Con.fatalErrorActionPerform(se);
        throw se;
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbCallableStatement.execute]",
                        "Return=" + ret);
      }
      if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                          m_ServerId,
                          m_ObjectID,
                          (byte) 2,
                          "execute(1)",
                          new String[] {"Return=" + ret});
      }

    } catch(RuntimeException e) {
      // When called from executeUpdate the outer method prints this, so it is printed once per
      // failure.
      if (!m_InnerCall){
        JdbMethodTrace.printRuntimeExceptionInfo(e,m_Con);
      }
      throw e;
    }
    return ret;

  }
}

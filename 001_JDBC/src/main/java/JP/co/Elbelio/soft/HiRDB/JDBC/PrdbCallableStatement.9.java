package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.NClob;
import java.sql.SQLException;

/**
 * m_OutType and m_OutScale are parallel arrays. Their first m_PrmOutCnt entries describe the
 * registered output parameters.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement
  implements CallableStatement
{
  short[] m_OutType;
  int[] m_OutScale;
  int m_PrmOutCnt;
  PrdbResultSet m_OutResultSet;
  /**
   * When true, the statement is a CALL. Array batching is skipped, and each parameter set reports
   * -2.
   */
  boolean m_SQL_Call;

  public synchronized int[] executeBatch()
    throws SQLException
  {
    int sectionNo = 0;
    int[] iCount = null;
    int[] iErrCount = null;
    int i = 0; int k = 0;
    int nParamPos = 0;
    int nSQLPos = 0;
    int nResult = 0;
    CltException ex2 = null;
    String strSQL = null;
    try
    {
      if (JdbRas.m_MethodTrace) {
        JdbRas.methodTrace("[PrdbCallableStatement.executeBatch]");
      }
      if (m_TraceOut) {
        if ((!m_OtherSql) && (null != m_CltSec)) {
          sectionNo = m_CltSec.getSectionNo();
        }
        JdbMethodTrace.stackData(sectionNo, m_ServerId, m_ObjectID, (byte)1, "executeBatch", null);
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.executeBatch]");
      }
      try {
        if (m_Con.m_IsClosed) {
          throw generateClosedSQLException("[PrdbCallableStatement.executeBatch]");
        }
      } catch (NullPointerException localNullPointerException1) {
        throw generateClosedSQLException("[PrdbCallableStatement.executeBatch]");
      }
      closeResultSet();
      //ここで前回のOutResultSetをcloseし、新しいExecuteBatchの対応をはじめる
      closeOutResultSet();
      clearWarnings();
      m_SQLWarning = null;
      m_UpdateCount = -1;
      int nSize;
      try
      {
        // A null m_BatchFlg means nothing was ever added. The batch then returns an empty array
        // without touching the server.
        nSize = m_BatchFlg.size();
      } catch (NullPointerException nex) {
        iCount = new int[0];
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + iCount);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + iCount });
        }
        return iCount;
      }
      boolean b = m_CltSec.isUpdatableByArray();//現在状態を保持する
      // The array path hands the whole batch to the superclass only when every condition holds:
      // the statement is not a CALL, the section can update by array, both batch type flags are
      // set, and more than one parameter set is queued. Otherwise entries run one at a time below.
      if ((!m_SQL_Call) && (b) && (m_batchType) && (m_batchType3) && (m_BatchParam != null) && (m_BatchParam.size() > 1))
      {
        int[] arrayOfInt1;
        try {
          m_InnerCall2 = true;
          arrayOfInt1 = super.executeBatch();
        } finally {
          m_InnerCall2 = false;
        }
        if (m_PublicTrace.m_JDBCTrace) {
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + arrayOfInt1);
        }
        if (m_TraceOut) {
          JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + arrayOfInt1 });
        }
        return arrayOfInt1;
      }
      iCount = new int[nSize];
      for (i = 0; i < nSize; i++)
      {
        Short sf = (Short)m_BatchFlg.get(i);
        try {
          switch (sf.shortValue())
          {
          case 1:
            // Flag-1 entries take their SQL text from m_BatchSQL in order. nSQLPos advances only
            // on success, and flag-2 entries advance nParamPos the same way.
            String strBatchSQL = (String)m_BatchSQL.get(nSQLPos);
            m_OtherSql = true;
            if (m_Escape) {
              strBatchSQL = m_Con.nativeSQL(strBatchSQL);
            }
            if (isDirect(strBatchSQL)) {
              m_IsQuery = false;
              // With autocommit on and no holdable cursor, m_SQL must be prepared again before its
              // next execution.
              if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
                m_SQLStatus = true;
              }
              synchronized (m_Con) {
                nResult = m_CltSec.execDirect(strBatchSQL);
                m_Con.setTransactionFlag();
              }
              nSQLPos++;
            } else {
              prepare(strBatchSQL);
              if (!m_IsQuery)
              {
                synchronized (m_Con) {
                  nResult = m_CltSec.execute(null);
                  m_Con.setTransactionFlag();
                }
                // A prepared CALL or SET among the string entries also reports -2 rather than the
                // execute count.
                if (isCall(strBatchSQL)) {
                  nResult = -2;
                }
                nSQLPos++;
              } else {
                strSQL = strBatchSQL;
              }
            }
            break;
          case 2:
            // A flag-1 entry leaves other SQL prepared on the section, so m_SQL must be prepared
            // again before its parameters run. m_SQLStatus forces the same after an autocommit
            // without m_ExHolderCursor.
            if (m_OtherSql) {
              prepare(m_SQL);
              m_OtherSql = false;
              m_SQLStatus = false;
            }
            if (m_SQLStatus) {
              prepare(m_SQL);
              m_SQLStatus = false;
            }
            if (!m_IsQuery)
            {
              Object[] objBatchParam = (Object[])m_BatchParam.get(nParamPos);
              synchronized (m_Con) {
                nResult = m_CltSec.execute(objBatchParam);
                m_Con.setTransactionFlag();
              }
              // Every parameter set of a CALL statement reports -2 (Statement.SUCCESS_NO_INFO)
              // instead of the server's count.
              if (m_SQL_Call) {
                nResult = -2;
              }
              nParamPos++;
            } else {
              strSQL = m_SQL;
            }
          }
        }
        catch (SQLException ex3) {
          int[] arrayOfInt2;
          // iCount holds only the entries before i, because iCount[i] is written after the entry
          // succeeds. When the flag is false, -3 marks the failing entry.
          if (m_BatchExceptionBehavior) {
            arrayOfInt2 = new int[i];
            for (k = 0; k < i; k++) {
              arrayOfInt2[k] = iCount[k];
            }
          } else {
            arrayOfInt2 = new int[i + 1];
            for (k = 0; k < i; k++) {
              arrayOfInt2[k] = iCount[k];
            }
            arrayOfInt2[i] = -3;
          }
          // A null connection counts as closed. In that case the exception is thrown without
          // resetting m_SQLStatus or clearing the batch.
          try {
            if (m_Con.m_IsClosed) {
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, arrayOfInt2, m_Con);
            }
          } catch (NullPointerException localNullPointerException2) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, arrayOfInt2, m_Con);
          }
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex4) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex4.getMessage(), ex4, arrayOfInt2, m_Con);
          }
          // m_InnerCall2 stays true only around clearBatch and is reset in finally, even when
          // clearBatch throws.
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(ex3.getMessage(), ex3, arrayOfInt2, m_Con);
        } catch (CltException ex5) {
          String strErrMsg = ex5.getMessage() + "[PrdbCallableStatement.executeBatch]";
          m_Con.fatalErrorActionPerform(ex5, strErrMsg);
          ex2 = ex5;
          if (m_BatchExceptionBehavior) {
            iErrCount = new int[i];
            for (k = 0; k < i; k++) {
              iErrCount[k] = iCount[k];
            }
          } else {
            iErrCount = new int[i + 1];
            for (k = 0; k < i; k++) {
              iErrCount[k] = iCount[k];
            }
            iErrCount[i] = -3;
          }
          try {
            if (m_Con.m_IsClosed) {
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateBatchUpdateException(strErrMsg, ex2, iErrCount, m_Con);
            }
          } catch (NullPointerException localNullPointerException3) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(strErrMsg, ex2, iErrCount, m_Con);
          }
        }
        // This only runs for a CltException on an open connection. Every other failure has already
        // thrown.
        if (ex2 != null) {
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex6) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex6.getMessage(), ex6, iErrCount, m_Con);
          }
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(ex2.getMessage() + "[PrdbCallableStatement.executeBatch]", ex2, iErrCount, m_Con);
        }
        // A batch entry that yields a result set ends the batch with KFPJ20010-E. The message
        // quotes strSQL, which the query branch of the switch fills. Counts follow the
        // connection's m_BatchExceptionBehavior here, not the statement's.
        if (m_IsQuery) {
          int[] arrayOfInt6;
          // Example with i = 2: when true, the array holds the two finished counts. When false, it
          // holds three entries, and the last is -3 (Statement.EXECUTE_FAILED).
          if (m_Con.m_BatchExceptionBehavior) {
            arrayOfInt6 = new int[i];
            for (k = 0; k < i; k++) {
              arrayOfInt6[k] = iCount[k];
            }
          } else {
            arrayOfInt6 = new int[i + 1];
            for (k = 0; k < i; k++) {
              arrayOfInt6[k] = iCount[k];
            }
            arrayOfInt6[i] = -3;
          }
          try
          {
            if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
              m_SQLStatus = true;
            }
          } catch (SQLException ex7) {
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateBatchUpdateException(ex7.getMessage(), ex7, arrayOfInt6, m_Con);
          }
          try {
            m_InnerCall2 = true;
            clearBatch();
          } finally {
            m_InnerCall2 = false;
          }
          String strMsg = "KFPJ20010-E Unable to execute batch SQL returned ResultSet or out parameters,SQL=\"" + strSQL + "\"" + "[PrdbCallableStatement.executeBatch]";
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateBatchUpdateException(strMsg, "R2400", -1020010, arrayOfInt6);/*KFPJ20010-E*/
        }
        iCount[i] = nResult;
      }
      // After a full run, the batch is cleared and m_SQLStatus is refreshed, as on every failure
      // path.
      try {
        if ((m_Con.autocommit()) && (!m_Con.m_ExHolderCursor)) {
          m_SQLStatus = true;
        }
      } catch (SQLException ex8) {
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateBatchUpdateException(ex8.getMessage(), ex8, iCount, m_Con);
      }
      try {
        m_InnerCall2 = true;
        clearBatch();
      } finally {
        m_InnerCall2 = false;
      }
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.executeBatch]", "Return=" + iCount);
      }
      if (m_TraceOut) {
        JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId, m_ObjectID, (byte)2, "executeBatch", new String[] { "Return=" + iCount });
      }
      return iCount;
    }
    catch (RuntimeException rex)
    {
      JdbMethodTrace.printRuntimeExceptionInfo(rex, m_Con);
      throw rex;
    }
  }

  public synchronized void clearParameters()
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.clearParameters]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.clearParameters]");
    }
    try
    {
      if (m_Con.m_IsClosed) {
        throw generateClosedSQLException("[PrdbCallableStatement.clearParameters]");
      }
    } catch (NullPointerException localNullPointerException) {
      throw generateClosedSQLException("[PrdbCallableStatement.clearParameters]");
    }
    super.clearParameters();
    // Only the first m_PrmOutCnt slots are reset. -1 marks an output type and scale that are no
    // longer registered.
    if (m_PrmOutCnt > 0) {
      int i = 0;
      for (; i < m_PrmOutCnt; i++) {
        m_OutType[i] = -1;
        m_OutScale[i] = -1;
      }
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.clearParameters]");
  }

  public synchronized void close()
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.close]");
    }
    if (m_TraceOut) {
      JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)1, "close", null);
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.close]");
    }
    // A closed or null connection makes close return quietly after the exit trace, leaving the out
    // result set and superclass state untouched.
    try
    {
      if (m_Con.m_IsClosed) {
        if (m_PublicTrace.m_JDBCTrace)
          m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
        if (m_TraceOut) {
          JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
        }
        return;
      }
    } catch (NullPointerException localNullPointerException) {
      if (m_PublicTrace.m_JDBCTrace)
        m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
      if (m_TraceOut) {
        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
      }
      return;
    }
    // The out result set is closed before the statement itself.
    closeOutResultSet();
    try
    {
      m_InnerCall2 = true;
      super.close();
    } finally {
      m_InnerCall2 = false;
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.close]");
    if (m_TraceOut)
      JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte)2, "close", null);
  }

  /**
   * Returns true when the statement, after leading blanks and block comments, begins with CALL or
   * SET in any case. The check is only a prefix match, so any word beginning with those letters
   * also counts. A null string gives false.
   */
  private boolean isCall(String strSql)
  {
    String[] strComs = { "CALL", "SET" };
    // 12288 is U+3000, the ideographic space, so full-width blanks are skipped too.
    char[] chCode = { ' ', '\t', '\r', '\n', 12288 };
    boolean bOK = true; boolean bFlg = false;
    int nLen = 0; int nPos = 0; int i = 0; int k = 0;

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.isCall]");
    }
    try
    {
      nLen = strSql.length();
    } catch (Exception ex) {
      return false;
    }
    // 先頭の空白とコメントを読み飛ばす
    while ((bOK) && (nPos < nLen))
    {
      char chFlg = strSql.charAt(nPos);
      try
      {
        // For an unterminated comment, nPos becomes -1. regionMatches then fails, and the method
        // returns false. A '/' as the last character throws on charAt and stops the scan at that
        // '/'.
        if ((chFlg == '/') && (strSql.charAt(nPos + 1) == '*')) {
          nPos = strSql.indexOf("*/", nPos + 2);
          if (nPos == -1) {
            break;
          }
          nPos += "*/".length();
          continue;
        }
      } catch (Exception ex) {
        break;
      }
      bOK = false;
      for (i = 0; i < chCode.length; i++) {
        if (chFlg == chCode[i]) {
          bOK = true; nPos++; break;
        }
      }
    }
    for (k = 0; k < strComs.length; k++) {
      if (strSql.regionMatches(true, nPos, strComs[k], 0, strComs[k].length())) {
        bFlg = true; break;
      }
    }

    return bFlg;
  }

  /**
   * Rewrites known conversion errors as messages that name the parameter index num, with SQLState
   * R2400. Any other error code returns e unchanged.
   */
  private SQLException remakeException(SQLException e, int num, String strMsg)
  {
    SQLException se = e;
    String strSrc = e.getMessage();
    int errno = e.getErrorCode();
    String strMsgID = "";
    String strSQLState = "R2400";
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.remakeException]");
    }
    String strType = null;
    int nErr = 0;
    switch (errno) {
    case -1020637:
    case -1020616:
    case -1020615:
    case -1020614:
    case -1020613:
    case -1020612:
    case -1020611:
    case -1020610:
    case -1020609:
    case -1020608:
    case -1020607:
    case -1020606:
    case -1020605:
    case -1020604:
      nErr = -1020502;/*KFPJ20502-E*/
      strType = "type=";
      break;
    case -1020629:
      nErr = -1020508;/*KFPJ20508-E*/
      strType = "scale=";
      break;
    case -1020432:
      nErr = -1020432;
      strType = "type=";
      break;
    case -1020431:
      nErr = -1020431;/*KFPJ20431-E*/
      strType = "type=";
      break;
    default:
      return e;
    }
    // The value after "type=" or "scale=" is cut at the first ',' or, failing that, at '['. For
    // example, "...type=DATE,..." gives DATE.
    strSrc = strSrc.substring(strSrc.indexOf(strType) + strType.length());
    int nLen = strSrc.indexOf(",");
    if (nLen < 0) {
      nLen = strSrc.indexOf("[");
    }
    strType = strSrc.substring(0, nLen);
    // The -1020432 branch keeps its own code. The other codes are mapped to one of three message
    // IDs chosen above.
    switch (nErr) {
    case -1020502:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20502-E Unable to get data, parameter index={0}, data type={1}", /*KFPJ20502-E*/
                                   new Object[] { new Integer(num), strType }, strMsg);
      break;
    case -1020508:
      strMsgID = "KFPJ20508-E Invalid scale, scale=" + strType + strMsg;
      break;
    case -1020431:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}", /*KFPJ20431-E*/
                                   new Object[] { strType, new Integer(num) }, strMsg);
      break;
    case -1020432:
      strMsgID = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
                                   new Object[] { strType, new Integer(num) }, strMsg);
    }

    se = JdbMakeException.generateSQLException(strMsgID, strSQLState, nErr);
    return se;
  }

  //OutResultSetをclose()する
  void closeOutResultSet() throws SQLException {

    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.closeOutResultSet]");
    }
    try
    {
      if ((m_OutResultSet != null) && (!m_OutResultSet.isClosed())) {
        try {
          // m_InnerCall3 is set only for the inner close call and is reset in finally.
          m_InnerCall3 = true;
          m_OutResultSet.inner_isClosed();
        } finally {
          m_InnerCall3 = false;
        }
      }
    } catch (NullPointerException nex) {
    }
    m_OutResultSet = null;
  }

  /**
   * These stream and NClob getters always throw KFPJ20009-E with error code -1020009, whatever the
   * index or name.
   */
  public synchronized Reader getCharacterStream(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getCharacterStream(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getCharacterStream(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getCharacterStream(int)[PrdbCallableStatement.getCharacterStream(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  public synchronized Reader getCharacterStream(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getCharacterStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getCharacterStream(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getCharacterStream(String)[PrdbCallableStatement.getCharacterStream(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  public synchronized Reader getNCharacterStream(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNCharacterStream(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNCharacterStream(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNCharacterStream(int)[PrdbCallableStatement.getNCharacterStream(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  public synchronized Reader getNCharacterStream(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNCharacterStream(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNCharacterStream(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNCharacterStream(String)[PrdbCallableStatement.getNCharacterStream(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  public synchronized NClob getNClob(int index)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNClob(Index)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNClob(Index)]", "parameterIndex=" + index);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNClob(int)[PrdbCallableStatement.getNClob(Index)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }

  public synchronized NClob getNClob(String paramName)
    throws SQLException
  {
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbCallableStatement.getNClob(Name)]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getNClob(Name)]", "parameterName=" + paramName);
    }
    String strMsg = "KFPJ20009-E Not support method,method=CallableStatement.getNClob(String)[PrdbCallableStatement.getNClob(Name)]";/*KFPJ20009-E*/
    m_PublicTrace.traceOutPut();
    throw JdbMakeException.generateSQLException(strMsg, "R2400", -1020009);
  }
}

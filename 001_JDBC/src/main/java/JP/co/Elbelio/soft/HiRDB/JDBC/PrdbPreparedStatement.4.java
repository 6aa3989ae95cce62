package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {

  // データ送信用
  Object[] m_Param;
  boolean[] m_ParamFlg;

  // パラメライズドバインド用
  boolean[] m_ParamErr;
  String[] m_ErrMsg;
  /**
   * Must equal the number of true entries in m_ParamErr. The setters raise it only on a
   * false-to-true change and lower it only on a true-to-false change, so setting the same bad
   * parameter twice counts once.
   */
  int m_ParamErrCnt;

  byte[] m_InType;

  // CallableStatement専用
  int[] m_InParamList = null;

  boolean arrayInnerCall = false;

  /**
   * 指定したパラメータにfloat値を設定する
   *
   * @param parameterIndex - 1から始まる最初のパラメータは 1、2番目は 2 という具合に設定します
   * @param x        - パラメータ値
   *
   * @exception SQLException - メソッド呼び出し時点でこの PreparedStatement オブジェクトがクローズされていた場合
   *               または指定のインデックスがSQL文内のパラメータの数を超えている場合。
   *               またはパラメータの型がfloat値の設定に対応していない場合、
   *               または値が列の範囲外の場合に例外（SQLException）が発生します。
   */
  @Override
  public synchronized void setFloat(int parameterIndex, float x)
    throws SQLException
  {
    int pos = parameterIndex;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbPreparedStatement.setFloat]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setFloat]", "parameterIndex=" + parameterIndex, "x=" + x);
    }

    // A missing connection is treated the same as a closed one.
    try {
      if (m_Con.m_IsClosed){
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setFloat]");
      }
    }catch (NullPointerException e){
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setFloat]");
    }

    if (m_CallFlg) {
      try {
        // For a CallableStatement the JDBC index is mapped to an input position, and 0 marks an
        // OUT-only parameter. Any failure of the lookup, such as an index below 1 or beyond the
        // list, is reported as an invalid index.
        pos = m_InParamList[parameterIndex - 1];
      } catch (Exception e) {
        String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(pos == 0){
        String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }
    byte inType;
    try {
      // An index outside m_InType, including pos 0 from the caller, or a missing m_InType becomes
      // KFPJ20413 instead of a runtime exception.
      inType = m_InType[pos - 1];
    } catch (ArrayIndexOutOfBoundsException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    } catch (NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setFloat]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Parameters with more than one element are refused unless arrayInnerCall is set.
    if (m_CltSec.getInVarXdim(pos) > 1 && (arrayInnerCall == false)) {
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }


    // Cleared before the switch so that a code set by an earlier call on this parameter (224 or
    // 193 below) does not carry over to a value of another kind.
    m_CltSec.resetInVarSQLcod(pos);
    switch (inType) {
      case -95: // 正常系
      case -91: // 正常系
      case -79: // 正常系
      case -75: // 正常系
      case -63: // 正常系
      case -59: // 正常系
        // setString takes the caller's JDBC index just as this method does, so the unmapped
        // parameterIndex is passed rather than pos.
        setString(parameterIndex, String.valueOf(x));
        break;

      case -27: // DECIMAL
      try{
        // Going through String.valueOf keeps the shortest decimal form, so 0.1F becomes BigDecimal
        // 0.1, not 0.100000001490116119384765625. "NaN" and "Infinity" make the constructor throw
        // NumberFormatException, which is reported as out of range.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
      }catch (NumberFormatException e){
        String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[]{"DECIMAL", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
      }
      break;

      case -11: // SMALLINT
      {
        // NaN must be tested explicitly because every comparison with NaN is false. It would slip
        // past the range test, and (short)x would store 0. Infinities are caught by the
        // comparisons.
        if ((x > 32767.0F) || (x < -32768.0F) || Float.isNaN(x)) {
          // What happens to an out-of-range value depends on m_SQL_Call. When it is set, the call
          // fails at once. Otherwise the value is sent as an 8-byte double with SQL code 224 and
          // length 8, and the error is recorded per parameter in m_ParamErr and m_ErrMsg. NaN
          // always fails here.
          if (m_SQL_Call || Float.isNaN(x)) {
            String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
          }
          // 範囲外の値は8バイトで送り、エラーを記録しておく
          byte[] doubleBuff = new byte[8];
          m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
          m_Param[pos - 1] = doubleBuff;
          m_ParamFlg[pos - 1] = true;
          m_CltSec.setInVarSQLcod(pos, (short)224);
          m_CltSec.setInVarSQLlen(pos, (short)8);

          if (m_ParamErr[pos - 1] == false) {
            m_ParamErr[pos - 1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
          break;
        }
        byte[] execBuff = new byte[2];
        // The cast truncates toward zero, so 12.9F is sent as 12 and -12.9F as -12.
        m_Con.m_CltCon.putShort((short)x, execBuff, 0);
        m_Param[pos - 1] = execBuff;
        m_ParamFlg[pos - 1] = true;
          // Clears an error left by an earlier out-of-range set on this parameter, keeping
          // m_ParamErrCnt in step with m_ParamErr.
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -15: // INTEGER
        {
          // As a float, the literal 2.1474836E09F rounds to 2147483648 (2^31), because a float
          // cannot hold 2147483647. The test therefore rejects only values above 2^31, and -2^31
          // itself is accepted.
          if ((x > 2.1474836E09F) || (x < -2.1474836E09F) || Float.isNaN(x)) {
            if (m_SQL_Call || Float.isNaN(x)) {
              String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
            }
            // 範囲外の値は8バイトで送り、エラーを記録しておく
            byte[] doubleBuff = new byte[8];
            m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
            m_Param[pos - 1] = doubleBuff;
            m_ParamFlg[pos - 1] = true;
            m_CltSec.setInVarSQLcod(pos, (short)224);
            m_CltSec.setInVarSQLlen(pos, (short)8);

            if (m_ParamErr[pos - 1] == false) {
              m_ParamErr[pos - 1] = true;
              m_ParamErrCnt++;
            }
            m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setFloat]");
            break;
          }
          byte[] execBuff = new byte[4];
          m_Con.m_CltCon.putInt((int)x, execBuff, 0);
          m_Param[pos - 1] = execBuff;
          m_ParamFlg[pos - 1] = true;
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -29: // 正常系
      {
        byte[] doubleBuff = new byte[4];
        // Stored as a 4-byte float with no range check, so NaN and infinities go through
        // unchanged.
        m_Con.m_CltCon.putFloat(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      case -31: // 正常系
      {
        byte[] doubleBuff = new byte[8];
        m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      // The value x is not used. The parameter gets SQL code 193 and an empty value.
      case 1:
        m_CltSec.setInVarSQLcod(pos, (short)193);
        m_Param[pos - 1] = new byte[0];
        m_ParamFlg[pos - 1] = true;
        break;

      // Any other column type is refused with KFPJ20432.
      default:
      {
      String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setFloat]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
      }

    }

    // Reached only on success. Each failure path calls traceOutPut before throwing instead.
    if (m_PublicTrace.m_JDBCTrace) {
     m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setFloat]");
    }
  }

  /**
   * 指定したパラメータにdouble値を設定する
   *
   * @param parameterIndex - 1から始まる最初のパラメータは 1、2番目は 2 という具合に設定します
   * @param x        - パラメータ値
   *
   * @exception SQLException - メソッド呼び出し時点でこの PreparedStatement オブジェクトがクローズされていた場合
   *               または指定のインデックスがSQL文内のパラメータの数を超えている場合。
   *               またはパラメータの型がdouble値の設定に対応していない場合、
   *               または値が列の範囲外の場合に例外（SQLException）が発生します。
   */
  @Override
  public synchronized void setDouble(int parameterIndex, double x)
    throws SQLException
  {
    int pos = parameterIndex;
    if (JdbRas.m_MethodTrace){
      JdbRas.methodTrace("[PrdbPreparedStatement.setDouble]");
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setDouble]", "parameterIndex=" + parameterIndex, "x=" + x);
    }

    try{
      if (m_Con.m_IsClosed){
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setDouble]");
      }
    }catch (NullPointerException e){
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setDouble]");
    }

    if (m_CallFlg) {
      try{
        pos = m_InParamList[parameterIndex - 1];
      } catch (Exception e){
        String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(pos == 0){
        String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setDouble]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType;
    try {
      inType = m_InType[pos - 1];
    } catch (ArrayIndexOutOfBoundsException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    } catch (NullPointerException e){
      String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex + "[PrdbPreparedStatement.setDouble]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Same as in setFloat: multi-element parameters are refused unless arrayInnerCall is set.
    if (m_CltSec.getInVarXdim(pos) > 1 && (arrayInnerCall == false)) {
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
          "[PrdbPreparedStatement.setDouble]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    m_CltSec.resetInVarSQLcod(pos);
    switch (inType) {
      case -95: // 正常系
      case -91: // 正常系
      case -79: // 正常系
      case -75: // 正常系
      case -63: // 正常系
      case -59: // 正常系
      setString(parameterIndex, String.valueOf(x));
      break; // 正常系

      case -27: // DECIMAL
        try{
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        }catch (NumberFormatException e){
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"DECIMAL", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break; // 正常系

      case -11: // SMALLINT
        {
          // Same rules as the float SMALLINT case: NaN always fails, and out-of-range values
          // either fail or are sent as a recorded error depending on m_SQL_Call.
          if ((x > 32767.0) || (x < -32768.0) || Double.isNaN(x)) {
            if (m_SQL_Call|| Double.isNaN(x)) {
              String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
            }
            // 範囲外の値は8バイトで送り、エラーを記録しておく
            byte[] doubleBuff = new byte[8];
            m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
            m_Param[pos - 1] = doubleBuff;
            m_ParamFlg[pos - 1] = true;
            m_CltSec.setInVarSQLcod(pos, (short)224);
            m_CltSec.setInVarSQLlen(pos, (short)8);

            if (m_ParamErr[pos - 1] == false) {
              m_ParamErr[pos - 1] = true;
              m_ParamErrCnt++;
            }
            m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
            break;
          }
          byte[] execBuff = new byte[2];
          m_Con.m_CltCon.putShort((short)x, execBuff, 0);
          m_Param[pos - 1] = execBuff;
          m_ParamFlg[pos - 1] = true;
          if (m_ParamErr[pos - 1] == true) {
            m_ParamErr[pos - 1] = false;
            m_ErrMsg[pos - 1] = null;
            m_ParamErrCnt--;
          }
          break;
        }

      case -15: // INTEGER
      {
        // These bounds are exactly Integer.MIN_VALUE and Integer.MAX_VALUE, so every accepted
        // value fits (int)x after truncation toward zero.
        if ((x > 2147483647.0) || (x < -2147483648.0) || Double.isNaN(x)) {
          if (m_SQL_Call || Double.isNaN(x)) {
            String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
          }
          // 範囲外の値は8バイトで送り、エラーを記録しておく
          byte[] doubleBuff = new byte[8];
          m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
          m_Param[pos - 1] = doubleBuff;
          m_ParamFlg[pos - 1] = true;
          m_CltSec.setInVarSQLcod(pos, (short)224);
          m_CltSec.setInVarSQLlen(pos, (short)8);

          if (m_ParamErr[pos - 1] == false) {
            m_ParamErr[pos - 1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[pos - 1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[]{"INTEGER", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDouble]");
          break;
        }
        byte[] execBuff = new byte[4];
        m_Con.m_CltCon.putInt((int)x, execBuff, 0);
        m_Param[pos - 1] = execBuff;
        m_ParamFlg[pos - 1] = true;
        if (m_ParamErr[pos - 1] == true) {
          m_ParamErr[pos - 1] = false;
          m_ErrMsg[pos - 1] = null;
          m_ParamErrCnt--;
        }
        break;
      }

      case -29: // 正常系
      {
          // The double is narrowed to a 4-byte float before sending.
          Double dd = new Double(x);
          byte[] floatBuff = new byte[4];
          // Narrowing to float loses precision and turns magnitudes beyond float range into
          // infinity. For example, 1e40 is sent as Infinity.
          m_Con.m_CltCon.putFloat(dd.floatValue(), floatBuff, 0);
          m_Param[pos - 1] = floatBuff;
          m_ParamFlg[pos - 1] = true;
          break;
        }

      case -31: // 正常系
      {
        byte[] doubleBuff = new byte[8];
        m_Con.m_CltCon.putDouble(x, doubleBuff, 0);
        m_Param[pos - 1] = doubleBuff;
        m_ParamFlg[pos - 1] = true;
        break;
      }

      case 1:
        m_CltSec.setInVarSQLcod(pos, (short)193);
        m_Param[pos - 1] = new byte[0];
        m_ParamFlg[pos - 1] = true;
        break;

      default:
        String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)},
            "[PrdbPreparedStatement.setDouble]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setDouble]");
    }
  }

}

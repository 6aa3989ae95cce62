package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * JDBCPreparedStatement の実装クラス。
 */
public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {

  Object    [] m_Param;        // クライアントに渡されたパラメータ情報
  boolean   [] m_ParamFlg;     // パラメータの未設定判定フラグ。true=設定済み/false=未設定
  boolean   [] m_ParamErr;     // パラメータエラー判定フラグ
  String    [] m_ErrMsg;       // パラメータエラーメッセージ
  int          m_ParamErrCnt;  // パラメータエラー数
  byte      [] m_InType;       // サーバへ送信するパラメータ型
  int [] m_InParamList = null;

  boolean arrayInnerCall = false;

  /**
   * 指定した、パラメータインデックスに値 x をセットします。
   * @param  parameterIndex    1 から始まる序数値。
   * @param  x         set する引数値。
   * @exception  SQLException  クローズ済み、パラメータ不正、または型が未サポートの場合。
   */
  @Override
  public synchronized void setBigDecimal(int parameterIndex, BigDecimal x)
   throws SQLException
  {

    if (JdbRas.m_MethodTrace)
    {
       JdbRas.methodTrace("[PrdbPreparedStatement.setBigDecimal]");
    }

    if (m_PublicTrace.m_JDBCTrace)
    {
      m_PublicTrace.JDBCTraceStack(10,"[PrdbPreparedStatement.setBigDecimal]",
                "parameterIndex=" + parameterIndex, "x="+x);
    }

    // A null m_Con is reported the same way as a closed connection, through the catch below.
    try  {
      if (m_Con.m_IsClosed)
      {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setBigDecimal]");
      }
    }
    catch (NullPointerException e)
    {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setBigDecimal]");
    }

    // 入力パラメータ番号を変換
    int paramidx = parameterIndex;

    // SP呼び出しのときは、入力パラメータのパラメータ序数から入力変数の序数を取得
    if( m_CallFlg ) {
      // In a stored-procedure call, m_InParamList maps the caller's 1-based index to an
      // input-variable ordinal. A missing list or an index outside it is reported as an invalid
      // index.
      try {
        paramidx = m_InParamList[ parameterIndex - 1 ];
      }
      catch( Exception ex ) {
        String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
           + "[PrdbPreparedStatement.setBigDecimal]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
      }

      // An ordinal of 0 marks an OUT parameter, which cannot take an input value.
      if( paramidx == 0 ) {
        String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
          new Object[]{ new Integer(parameterIndex), "OUT" },
          "[PrdbPreparedStatement.setBigDecimal]" );
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020509);
      }
    }

    // パラメータタイプ情報の取得(引数のインデックスが、配列、構造の範囲外の場合は、例外)
    byte tel_in_type    = 0;
    // Index checks rely on m_InType: an index out of range, or a null array, both give KFPJ20413.
    try {
      tel_in_type = m_InType[paramidx-1];
    } catch( ArrayIndexOutOfBoundsException ex ) {
      String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
        + "[PrdbPreparedStatement.setBigDecimal]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
    } catch( NullPointerException ex ) {
      String errmsg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
      + "[PrdbPreparedStatement.setBigDecimal]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020413);
    }

    // Input variables with more than one dimension are refused unless arrayInnerCall is set.
    if ((m_CltSec.getInVarXdim(paramidx) > 1) && !arrayInnerCall ) {
      String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{ JdbSQLTypes.getNativeSQLTypeName( tel_in_type ), new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020432);
    }
    // Clears any SQL code left by an earlier set on this parameter, before type 1 sets its own.
    m_CltSec.resetInVarSQLcod(paramidx); // 入力変数のSQLコード情報を初期化

    // 型コード1のときはSQLコード193を設定
    if (tel_in_type == 1) {
     m_CltSec.setInVarSQLcod(paramidx, (short) 193);
    }

    // パラメータの代入(error判定を共通)
    if( x == null )
    {
      // Null is stored as a Java null with the flag set, so "set to null" stays distinct from
      // "unset". Types not listed here fall through to the unsupported error.
      switch (tel_in_type)
      {
         case -95:
         case -91:
         case -79:
         case -75:
         case -63:
         case -59:
         case -31:
         case -29:
         case -27:
         case -15:
         case -11:
         case 1:
            // 共通でnullをセットする。
            m_Param[paramidx-1] = null;
            m_ParamFlg[paramidx-1] = true;

            //トレース
            if (m_PublicTrace.m_JDBCTrace) {
              m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setBigDecimal]");
            }

            return;

         default:
      }
    }

    switch (tel_in_type) {
      case -95:
      case -91:
      case -79:
      case -75:
      case -63:
      case -59:
        // Passes the caller's parameterIndex, not the mapped paramidx.
        setString(parameterIndex,JdbBigDecimalUtility.toPrdbString(x));
        break;

      case -31:
        // クライアントに渡された入力パラメータを保存
        byte[] tmparr = new byte[8];
        m_Con.m_CltCon.putDouble(x.doubleValue(), tmparr, 0);
        m_Param[paramidx-1] = tmparr;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -29:
        byte[] tmparr2 = new byte[4];
        m_Con.m_CltCon.putFloat(x.floatValue(), tmparr2, 0);
        m_Param[paramidx-1] = tmparr2;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -27:
      // クライアントに渡された入力パラメータを byte配列に変換して保存
      byte[] decmalarray = BigDecimalToBytes(paramidx, x);
        m_Param[paramidx-1] = decmalarray;
        m_ParamFlg[paramidx-1] = true;
        break;

      case -15:

        // Out-of-range values throw at once only when m_SQL_Call is set. Otherwise the bytes are
        // kept and the error is deferred through m_ParamErr and m_ErrMsg.
        if (x.compareTo(JdbConst.DEC_INT_MAX) == 1 ||
            x.compareTo(JdbConst.DEC_INT_MIN) == -1 ) {

          if( m_SQL_Call ) {
            String errmsg = JdbMakeMsg.getMsg(
                "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                new Object[]{"INTEGER", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errmsg,
               "R2400", -1020431);
          }

          // クライアントに渡された入力パラメータを byte配列に変換して保存
          byte[] tmparrbd = BigDecimalToBytes2(paramidx, x);
          m_Param[paramidx-1] = tmparrbd;
          m_ParamFlg[paramidx-1] = true;

          // Counts each parameter once. This keeps m_ParamErrCnt equal to the number of true
          // entries in m_ParamErr, even when the same bad parameter is set repeatedly.
          if( !m_ParamErr[paramidx-1] ) {
            m_ParamErr[paramidx-1] = true;
            m_ParamErrCnt++;
          }
          // エラーメッセージを退避
          m_ErrMsg[paramidx-1] = JdbMakeMsg.getMsg(
              "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"INTEGER", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");

        } else {
            // クライアントに渡された入力パラメータを保存
            byte[] tmparrin = new byte[4];
            // intValue drops any fraction, so 3.9 is stored as 3.
            m_Con.m_CltCon.putInt(x.intValue(), tmparrin, 0);
            m_Param[paramidx-1] = tmparrin;
            m_ParamFlg[paramidx-1] = true;

            // A later in-range value clears the deferred error and its count. This bookkeeping
            // must stay paired with the increment above.
            if( m_ParamErr[paramidx-1] ) {
              m_ParamErr[paramidx-1] = false;
              m_ErrMsg[paramidx-1] = null;
              m_ParamErrCnt--;
            }
        }
        break;

      case -11:

        if (x.compareTo(JdbConst.DEC_SHORT_MAX) == 1 ||
            x.compareTo(JdbConst.DEC_SHORT_MIN) == -1 ) {

          if( m_SQL_Call ) {
              String errmsg = JdbMakeMsg.getMsg(
                  "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
                  new Object[]{"SMALLINT", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
              m_PublicTrace.traceOutPut();
              throw JdbMakeException.generateSQLException(errmsg,
                 "R2400", -1020431);
            }

          // クライアントに渡された入力パラメータを byte配列に変換して保存
          byte[] tmparrbd = BigDecimalToBytes2(paramidx, x);
          m_Param[paramidx-1] = tmparrbd;
          m_ParamFlg[paramidx-1] = true;

          if( !m_ParamErr[paramidx-1] ) {
            m_ParamErr[paramidx-1] = true;
            m_ParamErrCnt++;
          }
          // エラーメッセージを退避
          m_ErrMsg[paramidx-1] = JdbMakeMsg.getMsg(
              "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
              new Object[]{"SMALLINT", new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");

        } else {
            // クライアントに渡された入力パラメータを保存
            byte[] tmparrin = new byte[2];
            // The value is narrowed through intValue, then cast to short, so 12.7 is sent as 12.
            m_Con.m_CltCon.putShort((short)x.intValue(), tmparrin, 0);
            m_Param[paramidx-1] = tmparrin;
            m_ParamFlg[paramidx-1] = true;

            if( m_ParamErr[paramidx-1] ) {
              m_ParamErr[paramidx-1] = false;
              m_ErrMsg[paramidx-1] = null;
              m_ParamErrCnt--;
            }
        }
        break;

      case 1:
    	    // Type 1 ignores the value's content and stores an empty array.
    	    m_Param[paramidx-1] = new byte[0];
    	    m_ParamFlg[paramidx-1] = true;
    	    break;
      default:
      // サポート外
        String errmsg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[]{ JdbSQLTypes.getNativeSQLTypeName( tel_in_type ), new Integer(parameterIndex) },"[PrdbPreparedStatement.setBigDecimal]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errmsg,
         "R2400", -1020432);
    }

    // トレース
    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(11,"[PrdbPreparedStatement.setBigDecimal]");
    }
  }

}

package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class PrdbPreparedStatement extends PrdbStatement
                                   implements PreparedStatement
{
  /**
   * m_Param, m_ParamFlg, m_ParamErr and m_ErrMsg are parallel arrays indexed by inParamCount-1.
   */
  Object[] m_Param;
  boolean[] m_ParamFlg;
  boolean[] m_ParamErr;
  String[] m_ErrMsg;
  /**
   * SQL文中の入力パラメタ（引数有り）で、無効な（例外が発生した）ものの個数<BR>
   */
  int m_ParamErrCnt;
  /**
   * m_batchType2 - データ型が long のパラメタで、long として有効な値か否かを表すフラグ<BR>
   */
  boolean[] m_batchType2;
  /**
   * m_batchType3 - addBatch で有効なメソッドが 1 つ以上呼び出されたか否かを表すフラグ<BR>
   */
  boolean m_batchType3;
  byte[] m_InType;
  /**
   * Indexed like m_InType. For BINARY and BLOB it is the maximum number of value bytes accepted.
   */
  int[] m_InPrecision;
  /**
   * parameterIndex から m_InType などのインデックスへの変換表<BR>
   */
  int[] m_InParamList=null;
  /**
   * true のときは配列型パラメタへの設定を許可する<BR>
   */
  boolean arrayInnerCall=false;

  /**
   * Encodes int x according to the parameter's declared type code. Strings and decimals are
   * delegated, and out-of-range SMALLINT is either recorded or thrown.
   */
  public synchronized void setInt(int parameterIndex, int x)
    throws SQLException
  {
    Object cob = null;
    // Starts as the caller's 1-based index and is remapped only when m_CallFlg is set.
    int inParamCount = parameterIndex;
    if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[PrdbPreparedStatement.setInt]");    

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setInt]",
                                   "parameterIndex="+parameterIndex,
                                   "x="+x);


    try{
      // A null m_Con is treated the same as a closed connection.
      if(m_Con.m_IsClosed){
        throw super.generateClosedSQLException( "[PrdbPreparedStatement.setInt]");
      }
    }catch(NullPointerException npe){
      throw super.generateClosedSQLException( "[PrdbPreparedStatement.setInt]");
    }
    
    // SQL呼び出しの場合は、parameterIndexを変換しパラメタ番号
    // を求める。
    if(m_CallFlg){
      try{
        // parameterIndex を変換する(OUTパラメタの場合は0になる)
        inParamCount = m_InParamList[parameterIndex-1];
      }catch(Exception le){
        String msg = "KFPJ20413-E Invalid parameter index,index="+
                     parameterIndex+
                     "[PrdbPreparedStatement.setInt]";
        // Flushes the trace before throwing so the failing call is recorded.
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      // A mapped value of 0 marks an OUT parameter, which cannot take an input value.
      if(inParamCount == 0){
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
            new Object[] {new Integer(parameterIndex), "OUT"},
            "[PrdbPreparedStatement.setInt]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType = 0;
    try{
      // inParamCount is 1-based. Index 0, an index past the end, or a null m_InType all end as
      // KFPJ20413.
      inType = m_InType[inParamCount-1];
    }catch(ArrayIndexOutOfBoundsException aioe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setInt]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }catch(NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setInt]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    // Parameters with more than one element are rejected unless arrayInnerCall allows them.
    if(m_CltSec.getInVarXdim(inParamCount) > 1 && !arrayInnerCall)
    {
      String msg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    // Clears any code left by an earlier set on this parameter, such as 193 or 240. Cases below
    // set their own code again when needed.
    m_CltSec.resetInVarSQLcod(inParamCount);

    switch(inType)
    {
      case (byte)0xa1://	文字列型			0xa1
      case (byte)0xa5://	文字列型			0xa5
      case (byte)0xb1://	文字列型			0xb1
      case (byte)0xb5://	文字列型			0xb5
      case (byte)0xc1://	文字列型			0xc1
      case (byte)0xc5://	文字列型			0xc5
        // Character columns delegate to setString with the caller's parameterIndex, not the
        // remapped one.
        setString(parameterIndex, String.valueOf(x));
        break;
      // The value of x is ignored here. An empty byte array is stored with code 193.
      case 1:
        // 空データとして送る
        m_CltSec.setInVarSQLcod(inParamCount, (short) 193);
        m_Param[inParamCount-1]=new byte[0];
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe3://	4バイト浮動小数点		0xe3
        byte[] floats = new byte[4];

        // The float cast rounds ints above 2^24, for example 16777217 becomes 16777216.
        m_Con.m_CltCon.putFloat((float) x, floats, 0);

        m_Param[inParamCount-1] = floats;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe5://	10進数			0xe5
        // Building the BigDecimal from a String keeps the exact integer value.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        break;
      case (byte)0xe1://	8バイト浮動小数点		0xe1
        byte[] doublesx = new byte[8];
        m_Con.m_CltCon.putDouble(x, doublesx, 0);

        m_Param[inParamCount-1] = doublesx;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xf1://	INTEGER			0xf1
        byte[] integers = new byte[4];

        m_Con.m_CltCon.putInt(x, integers, 0);
        m_Param[inParamCount-1] = integers;
        m_ParamFlg[inParamCount-1] = true;
        // A valid value clears a recorded error. Decrementing only when the flag was set keeps
        // m_ParamErrCnt equal to the number of true entries in m_ParamErr.
        if (m_ParamErr[inParamCount-1]) {
          m_ParamErr[inParamCount-1] = false;
          m_ErrMsg[inParamCount-1] = null;
          m_ParamErrCnt--;
        }          
        break;
      case (byte)0xf5://	SMALLINT		0xf5
        // Only -32768..32767 fits a 2-byte SMALLINT.
        if(x <= Short.MAX_VALUE && x >= Short.MIN_VALUE) {
          byte[] shorts = new byte[2];
          m_Con.m_CltCon.putShort((short)x, shorts, 0);

          m_Param[inParamCount-1] = shorts;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は4バイト整数として保持し、エラーとして記録する
          byte[] ints = new byte[4];
          m_Con.m_CltCon.putInt(x, ints, 0);

          m_Param[inParamCount-1] = ints;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 240);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 4);
          // Counts a parameter only on its first change to the error state, so repeated bad sets
          // add 1 in total.
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setInt]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      default://		未サポート
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setInt]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    // The exit trace is reached only on success, because every error path throws first.
    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setInt]");
  }

  /**
   * Same checks as setInt, and also packs x into BINARY and BLOB parameters as up to 8 bytes.
   */
  public synchronized void setLong(int parameterIndex, long x)
    throws SQLException
  {
    Object cob = null;
    Object cob2 = null;
    int inParamCount = parameterIndex;
    if (JdbRas.m_MethodTrace)JdbRas.methodTrace("[PrdbPreparedStatement.setLong]");    

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setLong]",
                                   "parameterIndex="+parameterIndex,
                                   "x="+x);

    try{
      if(m_Con.m_IsClosed){
        throw super.generateClosedSQLException( "[PrdbPreparedStatement.setLong]");
      }
    }catch(NullPointerException npe){
      throw super.generateClosedSQLException( "[PrdbPreparedStatement.setLong]");
    }

    // SQL呼び出しの場合は、parameterIndexを変換しパラメタ番号
    // を求める。
    if(m_CallFlg){
      try{
        // parameterIndex を変換する(OUTパラメタの場合は0になる)
        inParamCount = m_InParamList[parameterIndex-1];
      }catch(Exception le){
        String msg = "KFPJ20413-E Invalid parameter index,index="+
                     parameterIndex+
                     "[PrdbPreparedStatement.setLong]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
      }
      if(inParamCount == 0){
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
            new Object[] {new Integer(parameterIndex), "OUT"},
            "[PrdbPreparedStatement.setLong]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
      }
    }

    byte inType = 0;
    try{
      inType = m_InType[inParamCount-1];
    }catch(ArrayIndexOutOfBoundsException aioe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setLong]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }catch(NullPointerException npe){
      String msg = "KFPJ20413-E Invalid parameter index,index="+
                   parameterIndex+
                   "[PrdbPreparedStatement.setLong]";
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
    }

    if(m_CltSec.getInVarXdim(inParamCount) > 1 && !arrayInnerCall)
    {
      String msg = JdbMakeMsg.getMsg(
          "KFPJ20432-E Not support this parameter type,type={0},index={1}",
          new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
      m_PublicTrace.traceOutPut();
      throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    m_CltSec.resetInVarSQLcod(inParamCount);

    switch(inType)
    {
      case (byte)0xa1://	文字列型			0xa1
      case (byte)0xa5://	文字列型			0xa5
      case (byte)0xb1://	文字列型			0xb1
      case (byte)0xb5://	文字列型			0xb5
      case (byte)0xc1://	文字列型			0xc1
      case (byte)0xc5://	文字列型			0xc5
        setString(parameterIndex, String.valueOf(x));
        break;
      case 1:
        // 空データとして送る
        m_CltSec.setInVarSQLcod(inParamCount, (short) 193);
        m_Param[inParamCount-1]=new byte[0];
        m_ParamFlg[inParamCount-1] = true;
        break;
      // BLOB clears m_batchType3, then falls through to share BINARY's byte encoding.
      case (byte)0x93://	BLOB			0x93
        m_batchType3 = false;
        // break を書かないのは次のcaseに入れるようにするため
      case (byte)0x91://	BINARY		0x91
        byte[] blobs = new byte[8];
        // 下位バイトから順に、0 になるまで格納する
        int byteLen = 0;
        // Packs x least significant byte first and stops once the remaining value is 0. For
        // example, x = 0x1234 gives {0x34, 0x12} and byteLen 2, and x = 0 gives an empty array.
        // The unsigned shift brings in zeros, but a negative x still uses all 8 bytes.
        while ((byteLen < 8) && (x != 0)) {
          blobs[byteLen] = (byte) (x & 0xffL);
          x >>>= 8;
          byteLen++;
        }
        
        // Rejects values needing more bytes than the column's precision. For example, with
        // precision 2, x = 0x10000 needs 3 bytes and raises KFPJ20431. With precision 2, x = 0 (0
        // bytes) or x = 0xFFFF (2 bytes) pass.
        if (byteLen  > m_InPrecision[inParamCount-1]) {
          String msg;
          if (inType == (byte)0x93) { //BLOB
            msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[] { "BLOB", new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
          } else { //BINARY
          msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
            new Object[] { "BINARY", new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
          }
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }

        // Stores only the used bytes. When all 8 are used, the work buffer is stored as it is.
        if(byteLen != 8) {
          byte[] tbuff = new byte[byteLen];
          System.arraycopy(blobs, 0, tbuff, 0, byteLen);
          m_Param[inParamCount-1] = tbuff;
          m_ParamFlg[inParamCount-1] = true;
        } else {
          m_Param[inParamCount-1] = blobs;
          m_ParamFlg[inParamCount-1] = true;
        }
        // Marks this parameter as holding a value valid as a long.
        m_batchType2[inParamCount-1]=true;
        break;
      case (byte)0xe3://	4バイト浮動小数点		0xe3
        byte[] floats = new byte[4];
        m_Con.m_CltCon.putFloat((float) x, floats, 0);

        m_Param[inParamCount-1] = floats;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xe5://	10進数			0xe5
        // Going through a String avoids double rounding. Longs above 2^53 keep every digit.
        setBigDecimal(parameterIndex, new BigDecimal(String.valueOf(x)));
        break;
      case (byte)0xe1://	8バイト浮動小数点		0xe1
        byte[] doublesx = new byte[8];
        // Longs whose magnitude is above 2^53 are rounded by this conversion.
        m_Con.m_CltCon.putDouble(x, doublesx, 0);

        m_Param[inParamCount-1] = doublesx;
        m_ParamFlg[inParamCount-1] = true;
        break;
      case (byte)0xf1://	INTEGER			0xf1
        // Only values in the int range fit the 4-byte INTEGER encoding.
        if(x <= Integer.MAX_VALUE && x >= Integer.MIN_VALUE) {
          byte[] ints = new byte[4];
          m_Con.m_CltCon.putInt((int)x, ints, 0);

          m_Param[inParamCount-1] = ints;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は8バイト浮動小数点として保持し、エラーとして記録する
          byte[] doubles = new byte[8];
          m_Con.m_CltCon.putDouble((double)x, doubles, 0);

          m_Param[inParamCount-1] = doubles;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 224);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 8);
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "INTEGER", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "INTEGER", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      case (byte)0xf5://	SMALLINT		0xf5
        if(x <= Short.MAX_VALUE && x >= Short.MIN_VALUE) {
          byte[] shorts = new byte[2];
          m_Con.m_CltCon.putShort((short)x, shorts, 0);

          m_Param[inParamCount-1] = shorts;
          m_ParamFlg[inParamCount-1] = true;
          if (m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = false;
            m_ErrMsg[inParamCount-1] = null;
            m_ParamErrCnt--;
          }          
        } else if (!m_SQL_Call) {
          // 範囲外の値は8バイト浮動小数点として保持し、エラーとして記録する
          byte[] doubles = new byte[8];
          m_Con.m_CltCon.putDouble((double)x, doubles, 0);

          m_Param[inParamCount-1] = doubles;
          m_ParamFlg[inParamCount-1] = true;
          m_CltSec.setInVarSQLcod(inParamCount, (short) 224);
          m_CltSec.setInVarSQLlen(inParamCount, (short) 8);
          if (!m_ParamErr[inParamCount-1]) {
            m_ParamErr[inParamCount-1] = true;
            m_ParamErrCnt++;
          }
          m_ErrMsg[inParamCount-1] = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
        } else {
          String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
          new Object[] { "SMALLINT", new Integer(parameterIndex) },
          "[PrdbPreparedStatement.setLong]");
          m_PublicTrace.traceOutPut();
          throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
        }
        break;
      default://		未サポート
        String msg = JdbMakeMsg.getMsg(
            "KFPJ20432-E Not support this parameter type,type={0},index={1}",
            new Object[] { JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex) },
            "[PrdbPreparedStatement.setLong]");
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
    }

    if(m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setLong]");
  }

}

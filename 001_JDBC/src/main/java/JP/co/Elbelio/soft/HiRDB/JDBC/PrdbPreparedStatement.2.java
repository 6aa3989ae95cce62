package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Prepared statement whose input parameter values are kept in parallel per-slot arrays. Slot k
 * holds the parameter at 1-based position k+1. Every setter is synchronized, so a slot's value,
 * its flags and m_ParamErrCnt always change together under the statement's lock.
 */
public class PrdbPreparedStatement
  extends PrdbStatement
  implements PreparedStatement
{
  /**
   * Converted value for each input slot. setNull stores null here.
   */
  Object[] m_Param;
  /**
   * Set once a setter has stored a value for the slot.
   */
  boolean[] m_ParamFlg;
  /**
   * Per-slot error mark. m_ErrMsg holds the matching text, and m_ParamErrCnt counts the true
   * entries. The setters that clear a mark also null the message and decrement the count, which
   * keeps all three in step.
   */
  boolean[] m_ParamErr;
  String[] m_ErrMsg;
  int m_ParamErrCnt;
  boolean[] m_batchType2;
  boolean m_batchType3;
  /**
   * Per-slot type code. It chooses how each setter encodes the value and which types it rejects.
   */
  byte[] m_InType;
  /**
   * Used only when m_CallFlg is set. Maps a 1-based parameter index to a 1-based input slot. A
   * value of 0 marks a parameter that cannot take input.
   */
  int[] m_InParamList = null;
  /**
   * While true, the scalar setters skip the check that rejects slots with more than one element.
   */
  boolean arrayInnerCall = false;

  /**
   * Marks a parameter as null. Unlike the other setters shown, it has no array-dimension check,
   * and for every accepted type it clears any recorded error on the slot.
   */
  public synchronized void setNull(int i, int sqltype)
    throws SQLException
  {
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setNull(1)]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setNull(1)]", "parameterIndex=" + i, "sqlType=" + sqltype);
    }

    try
    {
      // A null connection makes this check throw NullPointerException. That is caught below and
      // reported the same way as a closed connection.
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setNull(1)]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setNull(1)]");
    }if (this.m_CallFlg) {
      try {
        // Converts the caller's index to an input slot. Any failure here, such as i below 1, i
        // past the list, or a null list, is reported as an invalid index.
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      // 0 means the parameter has no input slot, so setting a value on it is refused.
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setNull(1)]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      // An index of 0 or below, or one past the array, throws here and becomes the invalid-index
      // error. A null type array does the same.
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setNull(1)" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // Clears any code left by an earlier setter on this slot, so that only type 1 below leaves
    // code 193 set.
    this.m_CltSec.resetInVarSQLcod(paramIdx);
    if (m_InType2 == 1) {
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
    }

    if (m_InType2 != 1) {
      switch (m_InType2) {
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
      case 113:
      case 121:
      case 125:
      case -111:
        break;
      // Only this type clears m_batchType3, and only when set through setNull.
      case -109:
        this.m_batchType3 = false;
        break;
      default:
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setNull(1)]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

        throw s;
      }
    }
    // Unlike the other setters shown, setNull always sets this flag for the slot.
    this.m_batchType2[(paramIdx - 1)] = true;
    this.m_Param[(paramIdx - 1)] = null;

    this.m_ParamFlg[(paramIdx - 1)] = true;
    if (this.m_ParamErr[(paramIdx - 1)]) {
      this.m_ParamErr[(paramIdx - 1)] = false;
      this.m_ErrMsg[(paramIdx - 1)] = null;
      this.m_ParamErrCnt -= 1;
    }
    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setNull(1)]");
  }

  /**
   * Sets a boolean. Numeric types receive 1 or 0. Character-type slots receive text through
   * setString.
   */
  public synchronized void setBoolean(int i, boolean x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setBoolean]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setBoolean]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setBoolean]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setBoolean]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setBoolean]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setBoolean" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // A slot with more than one element is refused here unless the call comes from inside the
    // driver with arrayInnerCall set.
    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall)) {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setBoolean]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    // Clears any code left by an earlier setter, so that only type 1 below leaves code 193 set.
    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      // Passes the caller's index i, not paramIdx, because setString maps the index again itself.
      // Passing paramIdx would map it twice on a call statement.
      if (x)
        setString(i, "true");
      else
        setString(i, "false ");
      break;
    case -31:
      // 8-byte buffer filled by putDouble. For example, true is encoded as 1.0.
      param2 = new byte[8];
      if (x)
        this.m_Con.m_CltCon.putDouble(1.0D, param2, 0);
      else {
        this.m_Con.m_CltCon.putDouble(0.0D, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      if (x)
        this.m_Con.m_CltCon.putFloat(1.0F, param2, 0);
      else {
        this.m_Con.m_CltCon.putFloat(0.0F, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // Passes i rather than paramIdx for the same reason as setString above. setBigDecimal does
      // its own mapping and error bookkeeping.
      if (x)
        setBigDecimal(i, BigDecimal.valueOf(1L));
      else {
        setBigDecimal(i, BigDecimal.valueOf(0L));
      }
      break;
    case -15:
      param2 = new byte[4];
      if (x)
        this.m_Con.m_CltCon.putInt(1, param2, 0);
      else {
        this.m_Con.m_CltCon.putInt(0, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      // This case and -11 clear a recorded error on the slot and decrement the count.
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      if (x)
        this.m_Con.m_CltCon.putShort((short)1, param2, 0);
      else {
        this.m_Con.m_CltCon.putShort((short)0, param2, 0);
      }
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      // For type 1 the value is not encoded. The slot gets an empty array and code 193.
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setBoolean]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBoolean]");
  }

  /**
   * Sets a byte. For numeric slots Java widens the byte to the slot's width, so x = -5 is stored
   * by putInt as the int -5.
   */
  public synchronized void setByte(int i, byte x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setByte]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setByte]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setByte]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setByte]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setByte]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setByte" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall)) {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setByte]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      // Stores the decimal text of the signed value. For example, (byte)200 is -56 and becomes
      // "-56".
      setString(i, new Byte(x).toString());
      break;
    case -31:
      param2 = new byte[8];
      // The byte is widened to double. Every byte value is exact as a double, so nothing is lost.
      this.m_Con.m_CltCon.putDouble(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putFloat(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // BigDecimal.valueOf(long) gives scale 0. For example, 7 becomes 7.
      setBigDecimal(i, BigDecimal.valueOf(x));
      break;
    case -15:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putInt(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      this.m_Con.m_CltCon.putShort(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setByte]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setByte]");
  }

  /**
   * Sets a short. The encoding is the same as setByte, except the value is widened from short.
   */
  public synchronized void setShort(int i, short x)
    throws SQLException
  {
    byte[] param2 = null;
    int paramIdx = i;
    if (JdbRas.m_MethodTrace) {
      JdbRas.methodTrace("[PrdbPreparedStatement.setShort]");
    }

    if (m_PublicTrace.m_JDBCTrace) {
      m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setShort]", "parameterIndex=" + i, "x=" + x);
    }

    try
    {
      if (this.m_Con.m_IsClosed) {
        throw super.generateClosedSQLException("[PrdbPreparedStatement.setShort]");
      }
    }
    catch (NullPointerException nes) {
      throw super.generateClosedSQLException("[PrdbPreparedStatement.setShort]");
    }
    if (this.m_CallFlg) {
      try {
        paramIdx = this.m_InParamList[(i - 1)];
      }
      catch (Exception ae) {
        String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

        throw s; }
      if (paramIdx == 0) {
        String seinitMsg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[] {new Integer(i), "OUT" }, "[PrdbPreparedStatement.setShort]");

        m_PublicTrace.traceOutPut();
        SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020509);

        throw s;
      }
    }

    byte m_InType2 = 0;
    try {
      m_InType2 = this.m_InType[(paramIdx - 1)];
    }
    catch (ArrayIndexOutOfBoundsException aie)
    {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }
    catch (NullPointerException np) {
      String seinitMsg = "KFPJ20413-E Invalid parameter index,index=" + i + "[" + "PrdbPreparedStatement.setShort" + "]";

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020413);

      throw s;
    }

    // Same array-dimension check as in setBoolean.
    if ((this.m_CltSec.getInVarXdim(paramIdx) > 1) && (!this.arrayInnerCall))
    {
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setShort]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    this.m_CltSec.resetInVarSQLcod(paramIdx);
    switch (m_InType2) {
    case -95:
    case -91:
    case -79:
    case -75:
    case -63:
    case -59:
      setString(i, String.valueOf(x));
      break;
    case -31:
      param2 = new byte[8];
      this.m_Con.m_CltCon.putDouble(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -29:
      param2 = new byte[4];
      // The short is widened to float. Every short value fits exactly in a float's 24-bit
      // significand.
      this.m_Con.m_CltCon.putFloat(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    case -27:
      // Builds the value from its decimal text. For example, -32768 becomes the BigDecimal -32768
      // with scale 0.
      setBigDecimal(i, new BigDecimal(String.valueOf(x)));
      break;
    case -15:
      param2 = new byte[4];
      this.m_Con.m_CltCon.putInt(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case -11:
      param2 = new byte[2];
      this.m_Con.m_CltCon.putShort(x, param2, 0);
      this.m_Param[(paramIdx - 1)] = param2;
      this.m_ParamFlg[(paramIdx - 1)] = true;
      if (this.m_ParamErr[(paramIdx - 1)]) {
        this.m_ParamErr[(paramIdx - 1)] = false;
        this.m_ErrMsg[(paramIdx - 1)] = null;
        this.m_ParamErrCnt -= 1;
      }
      break;
    case 1:
      this.m_CltSec.setInVarSQLcod(paramIdx, (short)193);
      this.m_Param[(paramIdx - 1)] = new byte[0];
      this.m_ParamFlg[(paramIdx - 1)] = true;
      break;
    default:
      String seinitMsg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}", new Object[] { JdbSQLTypes.getNativeSQLTypeName(m_InType2), new Integer(i) }, "[PrdbPreparedStatement.setShort]");

      m_PublicTrace.traceOutPut();
      SQLException s = JdbMakeException.generateSQLException(seinitMsg, "R2400", -1020432);

      throw s;
    }

    if (m_PublicTrace.m_JDBCTrace)
      m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setShort]");
  }

}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Prepared statement that keeps bound values in m_Param. m_InType, m_batchType2 and m_ParamFlg are
 * indexed by the mapped index minus 1, and m_ParamFlg marks which slots were set.
 */
public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement {
    Object[] m_Param;
    byte[] m_InType;
    boolean[] m_batchType2;
    boolean m_batchType3;
    boolean[] m_ParamFlg;
    int[] m_InParamList = null;
    boolean arrayInnerCall = false;

    /**
     * Binds a byte array to a parameter whose native type is one of those in the switch. Any other
     * type raises KFPJ20432-E.
     */
    public synchronized void setBytes(int parameterIndex, byte[] x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setBytes]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setBytes]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        try {
            // A null connection is reported the same way as a closed one.
            if (m_Con.m_IsClosed)
                throw super.generateClosedSQLException("[PrdbPreparedStatement.setBytes]");
        } catch (NullPointerException e2) {
            throw super.generateClosedSQLException("[PrdbPreparedStatement.setBytes]");
        }
        int revIdx = parameterIndex;
        // For calls, the caller's index is mapped through m_InParamList. A missing list or an
        // out-of-range index lands in the catch. A mapped 0 marks an OUT parameter, which this
        // setter refuses.
        if (m_CallFlg) {
            try {
                revIdx = m_InParamList[parameterIndex-1];
            } catch (Exception e) {
                String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
            }
            if (revIdx == 0) {
                String msg = JdbMakeMsg.getMsg(
                        "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                        new Object[] {new Integer(parameterIndex), "OUT"},
                "[PrdbPreparedStatement.setBytes]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020509);
            }
        }

        byte type;
        try {
            // A null m_InType and an out-of-range revIdx both report the same invalid-index error.
            type = m_InType[revIdx-1];
        } catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        } catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setBytes]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        }
        // Array-dimensioned parameters are rejected unless the call comes from within the driver
        // (arrayInnerCall).
        if (m_CltSec.getInVarXdim(revIdx) > 1 && !arrayInnerCall ) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        switch (type) {
        // Falls through to the shared byte handling below after clearing m_batchType3.
        case -109:
            m_batchType3 = false;
        case -111:
        case -63:
        case -95:
        case -79:
        case -91:
        case -75:
        case -59:
            // A null value is stored as null. It still counts as set through m_ParamFlg.
            if (x == null) {
                m_batchType2[revIdx-1] = true;
                m_Param[revIdx-1] = null;
                m_ParamFlg[revIdx-1] = true;
            } else {
                // The 32000-byte limit applies only to the character types named below. -109 and
                // -111 accept longer values, and those mark m_batchType2 false.
                if( (type == -59 || type == -63 || type == -91 || type == -95 || type == -75 || type == -79)
                        && x.length > 32000) {
                    String tpname = "";
                    switch (type) {
                    case -95: tpname = "MVARCHAR";break;
                    case -91: tpname = "MCHAR";break;
                    case -79: tpname = "NVARCHAR";break;
                    case -75: tpname = "NCHAR";break;
                    case -63: tpname = "VARCHAR";break;
                    case -59: tpname = "CHAR";break;
                    }
                    String msg = JdbMakeMsg.getMsg(
                            "KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,"+
                            "data type={0},parameter index={1}",
                            new Object[] {tpname,new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg,"R2400",-1020431);
                }
                // Example: a 40000-byte value for -111 is stored with m_batchType2 false, and one
                // of 32000 bytes or fewer with true.
                if (x.length > 32000) {
                    m_batchType2[revIdx-1] = false;
                } else {
                    m_batchType2[revIdx-1] = true;
                }
                m_Param[revIdx-1] = x;
                m_ParamFlg[revIdx-1] = true;
            }
            break;
        case 1:
            // Set before the null check, so the code applies whether x is null or not.
            m_CltSec.setInVarSQLcod(revIdx, (short)193);
            if (x == null) {
                m_Param[revIdx-1] = null;
                m_ParamFlg[revIdx-1] = true;
                break;
            }
            m_Param[revIdx-1] = new byte[0];
            m_ParamFlg[revIdx-1] = true;
            break;
        default:
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setBytes]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setBytes]");
    }

    public synchronized void setDate(int parameterIndex, Date x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setDate(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setDate(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);

        // The overload with a null third argument does the binding, so both forms behave the same.
        setDate(parameterIndex, x, null);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setDate(1)]");
    }

    public synchronized void setTime(int parameterIndex, Time x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setTime(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setTime(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        // The overload with a null third argument does the binding.
        setTime(parameterIndex, x, null);

        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setTime(1)]");
    }

    public synchronized void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setTimestamp(1)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setTimestamp(1)]",
                    "parameterIndex="+parameterIndex,
                    "x="+x);
        // The overload with a null third argument does the binding.
        setTimestamp(parameterIndex, x, null);

        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setTimestamp(1)]");
    }

    /**
     * Reads up to length bytes from x and binds them either as raw bytes or, for character types,
     * through setString.
     */
    public synchronized void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setAsciiStream]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setAsciiStream]",
                    "parameterIndex="+parameterIndex,
                    "x="+x,
                    "length="+length);
        try {
            if (m_Con.m_IsClosed)
                throw super.generateClosedSQLException("[PrdbPreparedStatement.setAsciiStream]");
        } catch (NullPointerException e2) {
            throw super.generateClosedSQLException("[PrdbPreparedStatement.setAsciiStream]");
        }
        int revIdx = parameterIndex;
        if (m_CallFlg) {
            try {
                revIdx = m_InParamList[parameterIndex-1];
            } catch (Exception e) {
                String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
            }
            if (revIdx == 0) {
                String msg = JdbMakeMsg.getMsg(
                        "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                        new Object[] {new Integer(parameterIndex), "OUT"},
                "[PrdbPreparedStatement.setAsciiStream]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020509);
            }
        }

        int byteFlg;
        byte type;
        try {
            type = m_InType[revIdx-1];
        } catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        } catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index="+parameterIndex+"[PrdbPreparedStatement.setAsciiStream]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020413);
        }
        // Checked only after the index lookup, so a bad index is reported before a bad length.
        if (length < 0) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20412-E Invalid parameter,code={0}({1})",
                    new Object[] {"01", "invalid length"},
            "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020412);
        }
        if (m_CltSec.getInVarXdim(revIdx) > 1 && !arrayInnerCall ) {
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        switch (type) {
        case -63:
        case -95:
        case -79:
        case -91:
        case -75:
        case -59:
        case 1:
            byteFlg = 0;
            break;
        // Falls through to -111 after clearing m_batchType3. Both store raw bytes instead of
        // converting to a String.
        case -109:
            m_batchType3 = false;
        case -111:
            byteFlg = 1;
            break;
        default:
            String msg = JdbMakeMsg.getMsg(
                    "KFPJ20432-E Not support this parameter type,type={0},index={1}",
                    new Object[] {JdbSQLTypes.getNativeSQLTypeName(type), new Integer(parameterIndex)},
                    "[PrdbPreparedStatement.setAsciiStream]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,"R2400",-1020432);
        }
        // Applied before the null check, so it holds for null input too.
        if (type == 1)
            m_CltSec.setInVarSQLcod(revIdx, (short)193);
        if (x == null) {
            m_batchType2[revIdx-1] = true;
            m_Param[revIdx-1] = null;
            m_ParamFlg[revIdx-1] = true;
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setAsciiStream]");
            return;
        }

        // Type 1 and length 0 never read the stream. A non-null stream then stores an empty array.
        if (   (length != 0 && type != 1)) {
            try {
                int byteOffset=0;
                int byteValue=0;
                int offset=0;
                int dataLeft = length;
                int readLen = length;
                byte[] tmpData = null;
                byte[] x3;
                PrdbDataStream dataStream = null;
                boolean locatorAccess = false;
                try {
                    if (x instanceof PrdbDataStream && m_Con != null && m_Con.m_LocatorAccess) {
                        dataStream = (PrdbDataStream)x;
                        if (dataStream.m_LocatorAccess) {
                            locatorAccess = true;
                            // Set only for the read and reset in the finally block, so it is
                            // cleared even when a read throws IOException.
                            dataStream.m_InnerCall = true;
                        }
                    }
                    if (locatorAccess) {
                        // With locator access the server-side length caps the read, not
                        // available().
                        if (readLen > ((PrdbDataStream)x).m_SrvRealLen)
                            readLen = ((PrdbDataStream)x).m_SrvRealLen;
                    } else {
                        if (readLen > x.available())
                            readLen = x.available();
                    }
                    // Decided from the capped first-read size, not from the final byte count.
                    if (readLen > 32000)
                        m_batchType2[revIdx-1] = false;
                    else
                        m_batchType2[revIdx-1] = true;
                    byte[] x2b = new byte[readLen];
                    byteOffset = x.read(x2b, 0, readLen);
                    if (byteOffset != -1) {
                        // available() may under-report, even to 0, so a single-byte probe decides
                        // whether more data exists beyond the first read.
                        if (byteOffset < length)
                            byteValue = x.read();
                        else
                            byteValue = -1;
                        offset = byteOffset;
                    } else {
                        byteValue = -1;
                    }
                    if (byteValue != -1) {
                        // more data than first read: fill up to the requested length
                        byteOffset++;
                        dataLeft = length - byteOffset;
                        tmpData = new byte[length];
                        System.arraycopy(x2b, 0, tmpData, 0, offset);
                        Object lp = null;
                        tmpData[offset] = (byte)byteValue;
                        // Stops at end of stream (-1) or once length bytes are in; a read of 0
                        // just loops again. Example: length 100 with 40 available reads 40, probes
                        // 1 (41), then asks for the other 59 at offset 41.
                        while (offset >= 0 && byteOffset < length) {
                            offset = x.read(tmpData, byteOffset, dataLeft);
                            if (offset > 0) {
                                byteOffset+= offset;
                                dataLeft-= offset;
                            }
                        }
                    } else {
                        // Single-read case: the value is whatever the first read returned. If that
                        // read hit end of stream at once, byteOffset is 0 and an empty array is
                        // stored.
                        byteOffset = offset;
                        length = readLen;
                        tmpData = x2b;
                    }
                } finally {
                    if (dataStream != null)
                        dataStream.m_InnerCall = false;
                }
                // A stream that ends early yields a shorter value. Example: length 100 but only 70
                // bytes gives a 70-byte x3.
                if (byteOffset < length) {
                    x3 = new byte[byteOffset];
                    System.arraycopy(tmpData, 0, x3, 0, byteOffset);
                } else
                    x3 = tmpData;
                if (byteFlg!=0) {
                    m_Param[revIdx-1] = x3;
                    m_ParamFlg[revIdx-1] = true;
                } else {
                    // Character targets go through setString with the platform default charset,
                    // and the unmapped parameterIndex is passed on.
                    setString(parameterIndex, new String(x3));
                }
            } catch (IOException e) {
                String msg = "KFPJ20004-E Unable to read java.io.Reader or java.io.InputStream"+"[PrdbPreparedStatement.setAsciiStream]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,"R2400",-1020004);
            }
        } else {
            byte[] x4 = new byte[0];
            m_Param[revIdx-1] = x4;
            m_ParamFlg[revIdx-1] = true;
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbPreparedStatement.setAsciiStream]");
    }

    /**
     * Always throws KFPJ20009-E after tracing, and nothing is bound.
     */
    public synchronized void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        int revIdx = -1;
        int type = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setUnicodeStream]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbPreparedStatement.setUnicodeStream]",
                    "parameterIndex="+parameterIndex,
                    "x="+x,
                    "length="+length);
        String msg = "KFPJ20009-E Not support method,method=PreparedStatement.setUnicodeStream(int, InputStream, int)"+"[PrdbPreparedStatement.setUnicodeStream]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg,"R2400",-1020009);
    }

}

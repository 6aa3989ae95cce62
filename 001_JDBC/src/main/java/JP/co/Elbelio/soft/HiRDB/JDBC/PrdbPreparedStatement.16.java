package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.io.Reader;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.Types;

/**
 * PreparedStatement built on PrdbStatement. It holds helpers that encode array parameters as a
 * count, a null count, null indicators and non-null data. Stream, NClob, NString and RowId setters
 * are not supported.
 */
public class PrdbPreparedStatement extends PrdbStatement implements
        PreparedStatement {
    /**
     * IN parameter numbers in parameter order, searched by getINPrmNo; it stays null until
     * assigned.
     */
    int[] m_InParamList = null;

    private short[] getIndState(Object[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getIndState]");
        // One 2-byte indicator per element: 0 means a value is present and 0xFFFF (-1 as a short)
        // means null. x must hold at least n entries.
        short[] Indicator = new short[n];
        for (int i = 0; i < n; i++) {
            if (x[i] != null) {
                Indicator[i] = 0x0000; // パラメータあり
            } else {
                Indicator[i] = (short) 0xFFFF; // ナル
            }
        }
        return Indicator;
    }

    /**
     * Returns how many of the first n entries of x are null; this is the null count written into
     * the array header.
     */
    private short getIndCount(Object[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getIndCount]");
        // The count is a short, so more than 32767 nulls would wrap to a negative number.
        short Count = 0;
        for (int i = 0; i < n; i++) {
            if (x[i] == null)
                Count++;
        }
        return Count;
    }

    // 配列型の引数を Object 配列型に変換する
    private Boolean[] booleanPrmToObj(boolean[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.booleanPrmToObj]");
        // Converts the first n elements; x must have at least n of them. The boxing helpers below
        // follow the same rule.
        Boolean[] TmpObj = new Boolean[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Boolean(x[i]);
        return TmpObj;
    }

    private Byte[] bytePrmToObj(byte[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.bytePrmToObj]");
        Byte[] TmpObj = new Byte[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Byte(x[i]);
        return TmpObj;
    }

    private Short[] shortPrmToObj(short[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.shortPrmToObj]");
        Short[] TmpObj = new Short[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Short(x[i]);
        return TmpObj;
    }

    private Integer[] intPrmToObj(int[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.intPrmToObj]");
        Integer[] TmpObj = new Integer[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Integer(x[i]);
        return TmpObj;
    }

    private Long[] longPrmToObj(long[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.longPrmToObj]");
        Long[] TmpObj = new Long[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Long(x[i]);
        return TmpObj;
    }

    private Float[] floatPrmToObj(float[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.floatPrmToObj]");
        Float[] TmpObj = new Float[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Float(x[i]);
        return TmpObj;
    }

    private Double[] doublePrmToObj(double[] x, int n) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.doublePrmToObj]");
        Double[] TmpObj = new Double[n];
        for (int i = 0; i < n; i++)
            TmpObj[i] = new Double(x[i]);
        return TmpObj;
    }

    // 要素数 + 標識子 + ナル数 + 非ナル要素のデータ
    private byte[] getDataArea(int n, int m, int typesize) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getDataArea]");
        // Size is two 4-byte counts, a 2-byte indicator per element, and typesize bytes for each
        // non-null element only. Example: n = 3, m = 1, typesize = 4 gives 4 + 6 + 4 + 8 = 22
        // bytes. m must not exceed n, or the data part goes negative.
        byte[] DataArea = new byte[4 + 2 * n + 4
                + (typesize * (n - m))];
        return DataArea;
    }

    /**
     * Writes the fixed header of an array parameter into x and returns the offset where element
     * data starts. The element count goes at offset 0, the null count at offset 4, and then one
     * 2-byte indicator per element from offset 8. The return value is 8 + 2 * n, so for n = 3 it
     * is 14. x must be at least that long, and Ind must have at least n entries.
     */
    private int setElmCnt_and_Indcator(byte[] x, int n, short m, short[] Ind) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.setElmCnt_and_Indcator]");
        int point = 0;
        m_Con.m_CltCon.putInt(n, x, point);
        point = point + 4;
        m_Con.m_CltCon.putInt(m, x, point);
        point = point + 4;
        // Indicator
        for (int i = 0; i < n; i++) {
            m_Con.m_CltCon.putShort(Ind[i], x, point);
            point = point + 2;
        }

        return point;
    }

    // パラメータが配列型かの判定
    private boolean checkPrmArray(Object x) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.checkPrmArray]");
        // Only primitive arrays and byte[][] count as array parameters here. Boxed arrays such as
        // Integer[] or String[] return false.
        if ((!(x instanceof boolean[])) && (!(x instanceof byte[]))
                && (!(x instanceof short[])) && (!(x instanceof int[]))
                && (!(x instanceof long[])) && (!(x instanceof float[]))
                && (!(x instanceof double[])) && (!(x instanceof byte[][])))
            return false;
        else
            return true;
    }

    // 配列型の引数を Object 配列型に変換する
    private Object getPrmToObj(Object x) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getPrmToObj]");
        // Boxes a primitive array element by element. Elements of a primitive array cannot be
        // null, so every indicator built from the result is 0.
        if (x instanceof boolean[])
            return booleanPrmToObj((boolean[]) x, ((boolean[]) x).length);
        else if (x instanceof byte[])
            return bytePrmToObj((byte[]) x, ((byte[]) x).length);
        else if (x instanceof short[])
            return shortPrmToObj((short[]) x, ((short[]) x).length);
        else if (x instanceof int[])
            return intPrmToObj((int[]) x, ((int[]) x).length);
        else if (x instanceof long[])
            return longPrmToObj((long[]) x, ((long[]) x).length);
        else if (x instanceof float[])
            return floatPrmToObj((float[]) x, ((float[]) x).length);
        else if (x instanceof double[])
            return doublePrmToObj((double[]) x, ((double[]) x).length);
        else if (x instanceof byte[][])
            return x;
        else
            return x;
    }

    // INパラメータ番地を実パラメータ配列のインデックスに変換する
    int getINPrmNo(int IX) {
        int TmpNo;
        int i;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbPreparedStatement.getINPrmNo]");
        // m_InParamList must already be set; while it is still null this line throws
        // NullPointerException.
        int n = m_InParamList.length;
        // Linear search for IX. The result is its 1-based position in m_InParamList. When IX is
        // absent the loop runs off the end and n + 1 is returned, not an error.
        for (i = 0; (i < n) && (IX != m_InParamList[i]); i++)
            ;
        TmpNo = i + 1;
        return TmpNo;
    }

    // パラメータ配列の型チェック
    private void checkObjectBaseType(Object x, int type) throws SQLException {
        // Each array class, primitive or boxed, is accepted only with the one Types code paired
        // with it here. A mismatch, an unlisted array class or a null x all fall through to the
        // exception at the end.
        if ((x instanceof boolean[]) || (x instanceof Boolean[])) {
            if (type == Types.BOOLEAN)
                return;
        } else if ((x instanceof byte[]) || (x instanceof Byte[])) {
            // byte[] is paired with TINYINT, so it is taken as an array of small integers, not as
            // a binary value.
            if (type == Types.TINYINT)
                return;
        } else if ((x instanceof short[]) || (x instanceof Short[])) {
            if (type == Types.SMALLINT)
                return;
        } else if ((x instanceof int[]) || (x instanceof Integer[])) {
            if (type == Types.INTEGER)
                return;
        } else if ((x instanceof long[]) || (x instanceof Long[])) {
            if (type == Types.BIGINT)
                return;
        } else if ((x instanceof float[]) || (x instanceof Float[])) {
            if (type == Types.REAL)
                return;
        } else if ((x instanceof double[]) || (x instanceof Double[])) {
            // Double arrays are paired with Types.FLOAT, not Types.DOUBLE; passing DOUBLE is
            // rejected.
            if (type == Types.FLOAT)
                return;
        }else if (x instanceof String[]) {
            if ((type == Types.VARCHAR) || (type == Types.CHAR))
                return;
        } else if (x instanceof java.sql.Date[]) {
            if (type == Types.DATE)
                return;
        } else if (x instanceof java.sql.Time[]) {
            if (type == Types.TIME)
                return;
        } else if (x instanceof java.sql.Timestamp[]) {
            if (type == Types.TIMESTAMP)
                return;
        } else if (x instanceof java.math.BigDecimal[]) {
            if (type == Types.DECIMAL)
                return;
        }else if (x instanceof java.sql.Blob[]) {
            // Blob arrays are accepted only as LONGVARBINARY, not as Types.BLOB.
            if (type == Types.LONGVARBINARY)
                return;
        }else if (x instanceof java.sql.Clob[]) {
            if (type == Types.CLOB)
                return;
        }else if (x instanceof java.sql.Ref[]) {
            if (type == Types.REF)
                return;
        }else if( x instanceof java.sql.Struct[]) {
            if (type == Types.STRUCT)
                return;
        }

        String ErrMsg = "KFPJ20418-E Invalid object type of array parameter"
                + "[PrdbPreparedStatement.checkObjectBaseType]";
        // The trace is flushed before the exception leaves, so the failing call is recorded.
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020418);
    }

    /**
     * Always throws KFPJ20009-E after tracing. No parameter is bound, so the statement's
     * parameters are left as they were.
     */
    @Override
    public synchronized void setAsciiStream(int parameterIndex,
            java.io.InputStream x) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setAsciiStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setAsciiStream(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E. The length argument is only traced, never checked or used.
     */
    @Override
    public synchronized void setAsciiStream(int parameterIndex,
            java.io.InputStream x, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setAsciiStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setAsciiStream(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; binary streams without a length are not accepted.
     */
    @Override
    public synchronized void setBinaryStream(int parameterIndex,
            java.io.InputStream x) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBinaryStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBinaryStream(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setBinaryStream(int parameterIndex,
            java.io.InputStream x, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBinaryStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBinaryStream(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; only the trace records the call.
     */
    @Override
    public synchronized void setBlob(int parameterIndex,
            java.io.InputStream inputStream) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBlob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name,
                    "parameterIndex=" + parameterIndex, "inputStream="
                            + inputStream);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBlob(int, InputStream)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setBlob(int parameterIndex,
            java.io.InputStream inputStream, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setBlob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "inputStream=" + inputStream, "length="
                    + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setBlob(int, InputStream, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is never read or closed.
     */
    @Override
    public synchronized void setCharacterStream(int parameterIndex,
            java.io.Reader reader) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setCharacterStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setCharacterStream(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setCharacterStream(int parameterIndex,
            java.io.Reader reader, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setCharacterStream(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setCharacterStream(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is left open for the caller to close.
     */
    @Override
    public synchronized void setClob(int parameterIndex,
            java.io.Reader reader) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setClob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setClob(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setClob(int parameterIndex,
            java.io.Reader reader, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setClob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setClob(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the reader is never read or closed.
     */
    @Override
    public synchronized void setNCharacterStream(int parameterIndex,
            java.io.Reader value) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNCharacterStream(1)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNCharacterStream(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNCharacterStream(int parameterIndex,
            java.io.Reader value, long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNCharacterStream(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNCharacterStream(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E, whatever the NClob value, including null.
     */
    @Override
    public synchronized void setNClob(int parameterIndex, NClob value)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(1)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + value);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, NClob)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNClob(int parameterIndex, Reader reader)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(2)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, Reader)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    @Override
    public synchronized void setNClob(int parameterIndex, Reader reader,
            long length) throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNClob(3)]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "reader=" + reader, "length=" + length);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNClob(int, Reader, long)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; the string is only written to the trace.
     */
    @Override
    public synchronized void setNString(int parameterIndex, String x)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setNString]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "value=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setNString(int, String)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009-E; RowId values cannot be bound.
     */
    @Override
    public synchronized void setRowId(int parameterIndex, RowId x)
            throws SQLException {
        String fun_name = "[PrdbPreparedStatement.setRowId]";
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace(fun_name);
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, fun_name, "parameterIndex="
                    + parameterIndex, "x=" + x);

        // 異常時の処理
        String ErrMsg = "KFPJ20009-E Not support method,method=PreparedStatement.setRowId(int, RowId)"
                + fun_name;
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(ErrMsg, "R2400", -1020009);
    }

}

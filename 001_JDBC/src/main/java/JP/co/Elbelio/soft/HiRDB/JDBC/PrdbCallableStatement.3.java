package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Reads OUT and INOUT values through two lookups. A parameter name or 1-based index selects an
 * entry of m_OutParamList, and a nonzero entry is the column of m_OutResultSet that holds the
 * value. Every getter checks the connection first, then resolves the position, then reads. So a
 * closed statement is reported before a bad name or index.
 */
public class PrdbCallableStatement
    extends PrdbPreparedStatement
    implements CallableStatement {
    /**
     * Keys are upper-cased parameter names, because every lookup upper-cases the caller's name
     * before calling get. Values are Integer 1-based parameter indices. So "outVal" and "OUTVAL"
     * find the same parameter.
     */
    Hashtable m_ParamName;
    /**
     * One entry per parameter, addressed by parameter index minus one. Zero means the value cannot
     * be read, because the statement has not run or the parameter is IN. Any other value is a
     * column number in m_OutResultSet. For example, parameterIndex 3 reads entry 2, and if that
     * entry holds 2 the value comes from column 2 of the result set.
     */
    int[] m_OutParamList;
    /**
     * Holds the OUT and INOUT values read by the getters. While it is null, a getter whose
     * position resolves to a nonzero column returns its initial value instead of throwing.
     */
    PrdbResultSet m_OutResultSet;
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットをデフォルトのタイムゾーンに基づき、<code>java.sql.Date</code>
     * オブジェクトとして返します。
     * @param parameterName 有効なOUTパラメタの名前を定義した<code>String</code>オブジェクト
     * @return パラメタ値を<code>java.sql.Date</code>オブジェクトとして返す。
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定の<code>java.sql.Date</code>オブジェクトに対応する型で
     * ない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized Date getDate(String parameterName)
        throws SQLException {
        Date ret = null;
        // Method tracing happens before the closed check, so calls on a closed statement are still
        // traced. The public trace records the arguments under code 10 on entry.
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDate(1)(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDate(1)(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            // A null m_Con surfaces as NullPointerException and is reported as closed, the same as
            // a connection whose closed flag is set.
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDate(1)(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // The surrounding catch covers three cases: a null name, a name absent from
            // m_ParamName (get returns null and the cast value cannot be unboxed), and a null
            // m_OutParamList. All three become KFPJ20507.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg =
                "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDate(1)(Name)]";
            // Trace output is produced before each error thrown from these getters, after the
            // message has been built.
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDate(1)(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // A NullPointerException from this read, including one caused by a null
                // m_OutResultSet, is swallowed. The method then returns the null it started with
                // instead of throwing.
                ret = m_OutResultSet.getDate(num);
            }
            catch (SQLException e) {
                // The error is rebuilt with the caller's parameter position, not the result-set
                // column held in num. So messages name the position the caller used.
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDate(1)(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        // The return record, code 11, is written only on normal completion. A thrown error leaves
        // only the entry record.
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDate(1)(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを指定の<code>Calendar</code>オブジェクトに基づ
     * き、<code>java.sql.Date</code>オブジェクトとして返します。
     * @param parameterName OUT /INOUTパラメタの名前を定義した<code>String</code>オブジェクト
     * @param cal <code>Calendar</code>オブジェクト
     * @return 指定の<code>Calendar</code>オブジェクトを使用して、パラメタ値を
     * <code>java.sql.Date</code>オブジェクトとして返す。
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定の<code>java.sql.Date</code>オブジェクトに対応する型で
     * ない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized Date getDate(String parameterName,
                                     Calendar cal)
        throws SQLException {
        // Stays null if the read below swallows a NullPointerException, so null can mean either an
        // SQL NULL or that no value was read.
        Date ret = null;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDate(2)(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDate(2)(Name)]",
                               "parameterName=" + parameterName, "cal="+cal);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDate(2)(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // As in the one-argument form, a null or unknown name, or a null m_OutParamList, all
            // end in the KFPJ20507 error below.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDate(2)(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDate(2)(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                // cal is handed unchanged to the result set, which decides how it is applied. A
                // null cal is passed on as is.
                ret = m_OutResultSet.getDate(num, cal);
            }
            catch (SQLException e) {
                // Reported with the caller's parameter position, not the result-set column.
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDate(2)(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDate(2)(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>double</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @return パラメタ値。<code>NULL</code>の場合は0
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized double getDouble(int parameterIndex)
        throws SQLException {
        // Zero is returned both for an SQL NULL and when a NullPointerException is swallowed
        // during the read. A stored zero looks the same to the caller.
        double ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDouble(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDouble(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // An index of 0 or below, or one past the parameter count, raises
            // ArrayIndexOutOfBoundsException. A null m_OutParamList raises NullPointerException.
            // Both become the same KFPJ20413 error.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getDouble(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getDouble(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getDouble(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getDouble(num);
            }
            catch (SQLException e) {
                // Reported with the caller's index, not the result-set column in num.
                throw remakeException(e, parameterIndex,
                                                 "[PrdbCallableStatement.getDouble(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDouble(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>double</code>値として取得し
     * ます。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オブ
     * ジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized double getDouble(String parameterName)
        throws SQLException {
        // Zero is returned for an SQL NULL and also when the read swallows a NullPointerException.
        double ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getDouble(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getDouble(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getDouble(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = (( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue());
            // A null or unknown name, or a null m_OutParamList, all land in the KFPJ20507 catch
            // below.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getDouble(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getDouble(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getDouble(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getDouble(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getDouble(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>float</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized float getFloat(int parameterIndex)
        throws SQLException {
        // Zero is returned for an SQL NULL and also when the read swallows a NullPointerException.
        float ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getFloat(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getFloat(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // Out-of-range indexes and a null m_OutParamList both become KFPJ20413, as in
            // getDouble.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getFloat(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getFloat(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getFloat(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getFloat(num);
            }
            catch (SQLException e) {
                // Reported with the caller's index, not the column in num.
                throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getFloat(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getFloat(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>float</code>値として取得します。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オ
     * ブジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized float getFloat(String parameterName)
        throws SQLException {
        // Zero is returned for an SQL NULL and also when the read swallows a NullPointerException.
        float ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getFloat(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getFloat(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getFloat(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // A null or unknown name, or a null m_OutParamList, all become KFPJ20507.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getFloat(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getFloat(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getFloat(num);
            }
            catch (SQLException e) {
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getFloat(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getFloat(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>int</code>値と
     * して取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @return パラメタ値。<code>NULL</code>の場合は0
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized int getInt(int parameterIndex)
        throws SQLException {
        // Zero is returned for an SQL NULL and also when the read swallows a NullPointerException.
        int ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getInt(Index)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getInt(Index)]",
                               "parameterIndex=" + parameterIndex);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getInt(Index)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getInt(Index)]");
        }
        // Index値判定
        int num = 0;
        try {
            // Out-of-range indexes and a null m_OutParamList both become KFPJ20413.
            num = m_OutParamList[parameterIndex - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // 指定された位置が範囲外の場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getInt(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        catch (NullPointerException e) {
            // index値が無効な場合
            String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                "[PrdbCallableStatement.getInt(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020413);
        }
        // The message always names the parameter as IN, even when the real cause is that the
        // statement has not been executed yet.
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(parameterIndex),
                "IN"},
                "[PrdbCallableStatement.getInt(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getInt(num);
            }
            catch (SQLException e) {
                // Reported with the caller's index, not the column in num.
                throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getInt(Index)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getInt(Index)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトのOUT及びINOUTパラメタで指定された指定の名前に対
     * し、指定のスクロール可能結果セットを与えられた<code>int</code>値として取得します。
     * @param parameterName OUT/INOUTパラメタの名前を定義した<code>String</code>オ
     * ブジェクト
     * @return パラメタ値。<code>NULL</code>の場合、結果は0
     * @exception SQLException(HiRDBException) 引数に不正値またはnullが渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized int getInt(String parameterName)
        throws SQLException {
        int ret = 0;
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbCallableStatement.getInt(Name)]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(10,
                               "[PrdbCallableStatement.getInt(Name)]",
                               "parameterName=" + parameterName);
        // クローズ済み判定
        try {
            if (m_Con.m_IsClosed)
                throw generateClosedSQLException("[PrdbCallableStatement.getInt(Name)]");
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getInt(Name)]");
        }
        int intIdx = 0;
        int num = 0;
        try {
            // パラメタ名に対応するIndex値を取得
            intIdx = ( (Integer) m_ParamName.get(parameterName.toUpperCase())).
                intValue();
            // A null or unknown name, or a null m_OutParamList, all become KFPJ20507.
            num = m_OutParamList[intIdx - 1];
        }
        catch (NullPointerException e) {
            // 指定されたパラメタ名が無効な場合
            String msg = "KFPJ20507-E Invalid parameter name, name=" + parameterName +
                "[PrdbCallableStatement.getInt(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020507);
        }
        // Index値判定
        if (0 == num) {
            // EXECUTE未実行、またはIN指定の場合
            String msg = JdbMakeMsg.getMsg(
                "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                new Object[] {
                new Integer(intIdx),
                "IN"},
                "[PrdbCallableStatement.getInt(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg,
                "R2400",
                -1020509);
        }
        else {
            try {
                ret = m_OutResultSet.getInt(num);
            }
            catch (SQLException e) {
                // Reported with the caller's parameter position, not the result-set column.
                throw remakeException(e, intIdx, "[PrdbCallableStatement.getInt(Name)]");
            }
            catch (NullPointerException e) {
                // OUT/INOUT以外が指定された場合
            }
        }
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.
                JDBCTraceStack(11,
                               "[PrdbCallableStatement.getInt(Name)]",
                               "Return=" + ret);
        return ret;
    }
    /**
     * このCallableStatementオブジェクトの結果をJava言語の<code>long</code>値
     * として取得します。
     * @param parameterIndex <code>CallableStatement</code>オブジェクトの最初のパラメ
     * タは1、2番目は2、という連番で示されたパラメタのインデックス
     * @exception SQLException(HiRDBException) 引数に不正値が渡された場合
     * @exception SQLException(HiRDBException)
     * SQLデータ型コードが指定のメソッドに対応する型でない場合
     * @exception SQLException(HiRDBException)
     * このCallableStatementオブジェクトのOUTまたはINOUTパラメタでない場合
     * @exception SQLException(HiRDBException) 呼び出しオブジェクトがクローズされている場合
     */
    @Override
    public synchronized long getLong(int parameterIndex)
        throws SQLException {
        try {
            // Zero is returned for an SQL NULL and also when the read swallows a
            // NullPointerException.
            long ret = 0;
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbCallableStatement.getLong(Index)]");
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.
                    JDBCTraceStack(10,
                                   "[PrdbCallableStatement.getLong(Index)]",
                                   "parameterIndex=" + parameterIndex);
            // クローズ済み判定
            try {
                if (m_Con.m_IsClosed)
                    throw generateClosedSQLException("[PrdbCallableStatement.getLong(Index)]");
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getLong(Index)]");
            }
            // Index値判定
            int num = 0;
            try {
                // Out-of-range indexes and a null m_OutParamList both become KFPJ20413. Because
                // these are caught here, they never reach the outer RuntimeException handler.
                num = m_OutParamList[parameterIndex - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // 指定された位置が範囲外の場合
                String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                    "[PrdbCallableStatement.getLong(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020413);
            }
            catch (NullPointerException e) {
                // index値が無効な場合
                String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex +
                    "[PrdbCallableStatement.getLong(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020413);
            }
            // As in the other getters, the message names the parameter as IN whether it is IN or
            // the statement has not run.
            if (0 == num) {
                // EXECUTE未実行、またはIN指定の場合
                String msg = JdbMakeMsg.getMsg(
                    "KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
                    new Object[] {
                    new Integer(parameterIndex),
                    "IN"},
                    "[PrdbCallableStatement.getLong(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg,
                    "R2400",
                    -1020509);
            }
            else {
                try {
                    // The flag is true only while the inner read runs. The finally block clears it
                    // even when getLong throws, so it never stays set after this call returns.
                    m_InnerCall3 = true;
                    boolean isUseLocator = false;
                    // ロケータ使用時のみメソッドトレースを出力する
                    if (m_TraceOut && m_TraceLevel != 1) {
                        // The locator check is made only while tracing is on at a level other than
                        // 1. Otherwise isUseLocator stays false and neither stackData record is
                        // written.
                        isUseLocator = m_OutResultSet.isUseLocator(num);
                    }
                    if (isUseLocator) {
                        // Record kind 1 carries the argument and is written before the read, and
                        // kind 2 carries the result after it. If getLong throws, only the kind 1
                        // record is written.
                        JdbMethodTrace.stackData(0,
                            m_ServerId, m_ObjectID, (byte) 1, "getLong(Index)", new String[]{"parameterIndex=" + parameterIndex});
                    }
                    // The result-set column num is passed here, not parameterIndex. The two differ
                    // whenever IN parameters precede this one.
                    ret = m_OutResultSet.getLong(num);
                    if (isUseLocator) {
                        JdbMethodTrace.stackData(0,
                            m_ServerId, m_ObjectID, (byte) 2, "getLong(Index)", new String[]{"Return=" + ret});
                    }
                } catch (SQLException e) {
                    // Reported with the caller's index, not the column in num. The finally block
                    // still clears m_InnerCall3 first.
                    throw remakeException(e, parameterIndex, "[PrdbCallableStatement.getLong(Index)]");
                } catch (NullPointerException e) {
                    // OUT/INOUT以外が指定された場合
                } finally {
                    // Runs on every exit from the read, including the rethrow above and the
                    // swallowed NullPointerException.
                    m_InnerCall3 = false;
                }
            }
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.
                    JDBCTraceStack(11,
                        "[PrdbCallableStatement.getLong(Index)]",
                        "Return=" + ret);
            return ret;
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
     }
}

package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.sql.CallableStatement;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

/**
 * Callable statement whose OUT values are read back from m_OutResultSet. Every getter is
 * synchronized, so reads on one statement do not interleave, and each follows the same order:
 * trace, connection check, parameter mapping, then the read.
 */
public class PrdbCallableStatement extends PrdbPreparedStatement implements CallableStatement {
    /**
     * Maps upper-cased parameter names to their 1-based Integer positions. Name-based getters
     * upper-case the caller's name before lookup, so matching ignores case.
     */
    Hashtable m_ParamName;
    /**
     * Indexed by parameter position minus one. Each element is the column in m_OutResultSet
     * holding that parameter's output value. Zero marks a parameter with no output column,
     * reported as an IN parameter.
     */
    int[] m_OutParamList;
    /**
     * Holds the output values. When it is null, every getter below returns its default (0 or null)
     * instead of failing.
     */
    PrdbResultSet m_OutResultSet;

    @Override
    public synchronized long getLong(String pName) throws SQLException {
        long rtnLong = 0L;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getLong(Name)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                // Entry is traced with code 10, and the matching exit near the return uses code
                // 11.
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getLong(Name)]", new String[]{"parameterName=" + pName});
            }
            try {
                // A null connection throws NullPointerException here and is reported exactly like
                // a closed one.
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getLong(Name)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getLong(Name)]");
            }
            int paramIndex = 0;
            int index = 0;
            try {
                // An unknown name makes get return null, and unboxing that null throws
                // NullPointerException. A null pName or a null m_ParamName does the same. All of
                // these end as KFPJ20507.
                paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
                // paramIndex is 1-based, e.g. a name mapped to 3 reads m_OutParamList[2]. A null
                // m_OutParamList is also reported as an invalid name.
                index = m_OutParamList[paramIndex - 1];
            }
            catch (NullPointerException npe) {
                String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getLong(Name)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
            }
            // A zero entry means the parameter has no output column, so it cannot be read back.
            // The message reports the caller's position, not the column.
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getLong(Name)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                // Set only for the span of the read. The finally block clears it even when the
                // read throws.
                m_InnerCall3 = true;
                boolean checkLocator = false;
                // The locator check runs only when tracing is on and the level is not 1. Otherwise
                // checkLocator stays false and neither stackData entry is written. Entry 1 records
                // the call before the read, entry 2 the returned value after it.
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getLong(Name)", new String[]{"parameterName=" + pName});
                    }
                }
                rtnLong = m_OutResultSet.getLong(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getLong(Name)", new String[]{"Return=" + rtnLong});
                }
            }
            catch (SQLException te) {
                // The error is rebuilt with the caller's parameter position, not the output column
                // index, so the reported position matches what the caller used.
                throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getLong(Name)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getLong(Name)]", new String[]{"Return=" + rtnLong});
            }
            return rtnLong;
        }
        catch (RuntimeException e) {
            // Runtime failures are logged together with the connection and then rethrown
            // unchanged, so callers still see the original exception type.
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    @Override
    public synchronized Object getObject(int i) throws SQLException {
        Object rtnObject = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getObject(1)(Index)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(1)(Index)]", new String[]{"parameterIndex=" + i});
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Index)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Index)]");
            }
            int index = 0;
            try {
                // i is 1-based: i=1 reads element 0. An i of 0 or below, or past the array length,
                // throws ArrayIndexOutOfBoundsException. A null list throws NullPointerException.
                // Both become KFPJ20413.
                index = m_OutParamList[i - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getObject(1)(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            catch (NullPointerException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getObject(1)(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            // Same rule as the name form: a zero entry is an IN-only parameter and is refused with
            // KFPJ20509.
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getObject(1)(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getObject(1)(Index)", new String[]{"parameterIndex=" + i});
                    }
                }
                rtnObject = m_OutResultSet.getObject(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getObject(1)(Index)", new String[]{"Return=" + rtnObject});
                }
            }
            catch (SQLException te) {
                // Uses i, the caller's 1-based position, rather than index, the output column.
                throw this.remakeException(te, i, "[PrdbCallableStatement.getObject(1)(Index)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getObject(1)(Index)]", new String[]{"Return=" + rtnObject});
            }
            return rtnObject;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    /**
     * Type-mapped retrieval by index is not supported. This always throws KFPJ20009 after tracing,
     * whatever i and map are, and it never checks whether the connection is closed.
     */
    @Override
    public synchronized Object getObject(int i, Map<String, Class<?>> map) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getObject(2)(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(2)(Index)]", new String[]{"i=" + i, "map=" + map});
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(int, Map)[PrdbCallableStatement.getObject(2)(Index)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Name form of getObject. The rules on case, unknown names and IN-only parameters match
     * getLong(String).
     */
    @Override
    public synchronized Object getObject(String pName) throws SQLException {
        Object rtnObject = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getObject(1)(Name)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(1)(Name)]", new String[]{"parameterName=" + pName});
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Name)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getObject(1)(Name)]");
            }
            int paramIndex = 0;
            int index = 0;
            try {
                paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
                index = m_OutParamList[paramIndex - 1];
            }
            catch (NullPointerException npe) {
                String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getObject(1)(Name)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getObject(1)(Name)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getObject(1)(Name)", new String[]{"parameterName=" + pName});
                    }
                }
                rtnObject = m_OutResultSet.getObject(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getObject(1)(Name)", new String[]{"Return=" + rtnObject});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getObject(1)(Name)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getObject(1)(Name)]", new String[]{"Return=" + rtnObject});
            }
            return rtnObject;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    /**
     * Type-mapped retrieval by name is not supported. This always throws KFPJ20009 without looking
     * up the name or checking the connection.
     */
    @Override
    public synchronized Object getObject(String pName, Map<String, Class<?>> map) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getObject(2)(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getObject(2)(Name)]", new String[]{"parameterName=" + pName, "map=" + map});
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getObject(String, Map)[PrdbCallableStatement.getObject(2)(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * REF values are not supported by index. This always throws KFPJ20009 after tracing.
     */
    @Override
    public synchronized Ref getRef(int i) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getRef(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRef(Index)]", new String[]{"i=" + i});
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getRef(int)[PrdbCallableStatement.getRef(Index)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * REF values are not supported by name. This always throws KFPJ20009 after tracing.
     */
    @Override
    public synchronized Ref getRef(String pName) throws SQLException {
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getRef(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getRef(Name)]", new String[]{"parameterName=" + pName});
        }
        String msg = "KFPJ20009-E Not support method,method=CallableStatement.getRef(String)[PrdbCallableStatement.getRef(Name)]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Reads a SMALLINT-style OUT value by 1-based position. It returns 0 when there is no output
     * result set.
     */
    @Override
    public synchronized short getShort(int i) throws SQLException {
        short rtnShort = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getShort(Index)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getShort(Index)]", new String[]{"parameterIndex=" + i});
        }
        try {
            if (m_Con.m_IsClosed) {
                throw generateClosedSQLException("[PrdbCallableStatement.getShort(Index)]");
            }
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getShort(Index)]");
        }
        int index = 0;
        try {
            index = m_OutParamList[i - 1];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getShort(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
        }
        catch (NullPointerException e) {
            String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getShort(Index)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
        }
        if (0 == index) {
            String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getShort(Index)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
        }
        try {
            // Unlike the other getters, this read does not set m_InnerCall3 and writes no locator
            // trace entries.
            rtnShort = m_OutResultSet.getShort(index);
        }
        catch (SQLException te) {
            throw this.remakeException(te, i, "[PrdbCallableStatement.getShort(Index)]");
        }
        catch (NullPointerException le) {
            // no output result set: the default value is returned
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getShort(Index)]", new String[]{"Return=" + rtnShort});
        }
        return rtnShort;
    }

    /**
     * Reads a short by parameter name. The lookup is case-insensitive, and an unknown or null name
     * throws KFPJ20507.
     */
    @Override
    public synchronized short getShort(String pName) throws SQLException {
        short rtnShort = 0;
        if (JdbRas.m_MethodTrace) {
            JdbRas.methodTrace("[PrdbCallableStatement.getShort(Name)]");
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getShort(Name)]", new String[]{"parameterName=" + pName});
        }
        try {
            if (m_Con.m_IsClosed) {
                throw generateClosedSQLException("[PrdbCallableStatement.getShort(Name)]");
            }
        }
        catch (NullPointerException e) {
            throw generateClosedSQLException("[PrdbCallableStatement.getShort(Name)]");
        }
        int paramIndex = 0;
        int index = 0;
        try {
            paramIndex = (Integer)m_ParamName.get(pName.toUpperCase());
            index = m_OutParamList[paramIndex - 1];
        }
        catch (NullPointerException npe) {
            String msg = "KFPJ20507-E Invalid parameter name, name=" + pName + "[PrdbCallableStatement.getShort(Name)]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020507);
        }
        if (0 == index) {
            String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(paramIndex), "IN"}, "[PrdbCallableStatement.getShort(Name)]");
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
        }
        try {
            // Runs without m_InnerCall3 and without locator tracing, the same as getShort(int).
            rtnShort = m_OutResultSet.getShort(index);
        }
        catch (SQLException te) {
            // Reports paramIndex, the position the name maps to, so errors from name and index
            // calls read alike.
            throw this.remakeException(te, paramIndex, "[PrdbCallableStatement.getShort(Name)]");
        }
        catch (NullPointerException le) {
            // no output result set: the default value is returned
        }
        if (m_PublicTrace.m_JDBCTrace) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getShort(Name)]", new String[]{"Return=" + rtnShort});
        }
        return rtnShort;
    }

    /**
     * Reads a string by 1-based position. It returns null when there is no output result set or
     * the stored value is null.
     */
    @Override
    public synchronized String getString(int i) throws SQLException {
        String rtnString = null;
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbCallableStatement.getString(Index)]");
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbCallableStatement.getString(Index)]", new String[]{"parameterIndex=" + i});
            }
            try {
                if (m_Con.m_IsClosed) {
                    throw generateClosedSQLException("[PrdbCallableStatement.getString(Index)]");
                }
            }
            catch (NullPointerException e) {
                throw generateClosedSQLException("[PrdbCallableStatement.getString(Index)]");
            }
            int index = 0;
            try {
                index = m_OutParamList[i - 1];
            }
            catch (ArrayIndexOutOfBoundsException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getString(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            catch (NullPointerException e) {
                String msg = "KFPJ20413-E Invalid parameter index,index=" + i + "[PrdbCallableStatement.getString(Index)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
            }
            if (0 == index) {
                String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}", new Object[]{new Integer(i), "IN"}, "[PrdbCallableStatement.getString(Index)]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
            }
            try {
                // Cleared again in the finally block below, whether the read succeeds, fails with
                // SQLException, or hits a missing result set.
                m_InnerCall3 = true;
                boolean checkLocator = false;
                if (m_TraceOut && m_TraceLevel != 1) {
                    checkLocator = m_OutResultSet.isUseLocator(index);
                    if (checkLocator) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getString(Index)", new String[]{"parameterIndex=" + i});
                    }
                }
                // index is the output column taken from m_OutParamList, not the parameter position
                // i.
                rtnString = m_OutResultSet.getString(index);
                if (checkLocator) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getString(Index)", new String[]{"Return=" + rtnString});
                }
            }
            catch (SQLException te) {
                throw this.remakeException(te, i, "[PrdbCallableStatement.getString(Index)]");
            }
            catch (NullPointerException le) {
                // no output result set: the default value is returned
            }
            finally {
                m_InnerCall3 = false;
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbCallableStatement.getString(Index)]", new String[]{"Return=" + rtnString});
            }
            return rtnString;
        }
        catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

}

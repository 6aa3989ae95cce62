package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Each statement factory here checks m_IsClosed only after its entry traces, so a call on a closed
 * connection still leaves an entry record before the exception.
 */
public class PrdbConnection implements Connection, Cloneable {
    /**
     * Volatile so a close made on another thread is seen by these checks; the factories themselves
     * are synchronized on the connection.
     */
    volatile boolean m_IsClosed;
    JdbTrace m_PublicTrace;
    String m_ObjectID;
    boolean m_TraceOut;
    boolean m_InnerCall2;
    byte m_TraceLevel;
    String m_ServerId;

    @Override
    public synchronized Statement createStatement() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.createStatement(1)]");
            }
            // A method-trace record is written when m_TraceOut is set and either the call is not
            // internal (m_InnerCall2 false) or the trace level is above 4.
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "createStatement(1)", null);
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(1)]");
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.createStatement(1)]";
                // traceOutPut runs before the throw so the trace gathered for the failing call is
                // written out.
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            // 1003 and 1007 are the JDBC values of TYPE_FORWARD_ONLY and CONCUR_READ_ONLY, the
            // defaults for the forms that take no result-set options.
            PrdbStatement statement = new PrdbStatement(this, 1003, 1007, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(1)]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "createStatement(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }

    @Override
    public synchronized PreparedStatement prepareStatement(String sql) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.prepareStatement(1)]");
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "prepareStatement(1)",
                        new String[]{"sql=" + sql});
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.prepareStatement(1)]", "sql=" + sql);
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.prepareStatement(1)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            PrdbPreparedStatement statement = new PrdbPreparedStatement(this, sql, 1003, 1007, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareStatement(1)]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "prepareStatement(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }

    @Override
    public synchronized CallableStatement prepareCall(String sql) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace) {
                JdbRas.methodTrace("[PrdbConnection.prepareCall]");
            }
            // The entry record here depends only on m_TraceOut, while the exit record below also
            // applies the m_InnerCall2 and level check.
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "prepareCall(1)",
                        new String[]{"sql=" + sql});
            }
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.prepareCall]", "sql=" + sql);
            }
            if (m_IsClosed) {
                String errorMessage = "KFPJ20006-E Connection closed[PrdbConnection.prepareCall]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            PrdbCallableStatement statement = new PrdbCallableStatement(this, sql, 1003, 1007, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareCall]", "Return=" + statement);
            }
            if (m_TraceOut && (!m_InnerCall2 || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "prepareCall(1)",
                        new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException e) {
            if (!m_InnerCall2) {
                JdbMethodTrace.printRuntimeExceptionInfo(e, this);
            }
            throw e;
        }
    }
}

package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * JDBC Connection backed by m_CltCon. Apart from close and isClosed, every public method shown
 * rejects a closed connection with SQLState R2400 and code -1020006. Pooled connections are handed
 * back to m_ActListener on close instead of being disconnected.
 */
public class PrdbConnection implements Connection, Cloneable {
    CltConnect m_CltCon;
    /**
     * Volatile, so it can be read without the instance lock. Commit, rollback and pooled close set
     * it to false.
     */
    volatile boolean m_TransactFlag;
    boolean m_AutoCommit;
    SQLWarning m_SQLWarning;
    /**
     * Volatile for the same reason as m_TransactFlag. Every closed check in this class reads it.
     */
    volatile boolean m_IsClosed;
    boolean m_IsCalledCloseMethod = false;
    boolean m_IsPooling;
    boolean m_IsXAUse;
    boolean m_XAlcmFlg;
    boolean m_XArun;
    ActionListener m_ActListener;
    JdbTrace m_PublicTrace;
    String m_ObjectID;
    boolean m_TraceOut;
    boolean m_InnerCall;
    byte m_TraceLevel;

    String m_ServerId;

    /**
     * A positive value, in either this field or m_ReceiveBufferSize, makes a pooled close call
     * resetBuffer.
     */
    int m_SendBufferSize;
    int m_ReceiveBufferSize;

    @Override
    public synchronized void setAutoCommit(boolean autoCommit) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.setAutoCommit]");
            }
            // setAutoCommit is not traced at level 1.
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1,
                    "setAutoCommit", new String[]{"autoCommit=" + autoCommit});
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setAutoCommit]", "autoCommit=" + autoCommit);
            }
            // The entry traces run before this check, so calls on a closed connection still appear
            // in the trace.
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.setAutoCommit]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }

            // With m_IsXAUse set, turning auto-commit on is refused unless m_XAlcmFlg is true and
            // m_XArun is false. Turning it off is always accepted.
            if (m_IsXAUse == true && autoCommit == true && (!m_XAlcmFlg || m_XArun)) {
                String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"setAutoCommit(boolean)"}, "[PrdbConnection.setAutoCommit]");
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
            }
            // Only the field changes here. No call reaches m_CltCon, so pending work is neither
            // committed nor rolled back.
            m_AutoCommit = autoCommit;

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setAutoCommit]");
            }
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "setAutoCommit", null);
            }
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    @Override
    public synchronized boolean getAutoCommit() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getAutoCommit]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getAutoCommit]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getAutoCommit]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getAutoCommit]", "Return=" + m_AutoCommit);
        }

        return m_AutoCommit;
    }


    @Override
    public void commit() throws SQLException {
        String errMsg = null;
        CltException commitErr = null;

        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.commit]");
            }
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.commit]");
            }
            // For inner calls, commit is traced only when m_TraceLevel is above 4. Direct calls
            // are traced at any level.
            if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "commit", null);
            }
            // Only the closed check, the XA check and the client commit run under the instance
            // lock. Building the SQLException and calling fatalErrorActionPerform happen after the
            // lock is released.
            synchronized (this) {
                if (m_IsClosed) {
                    String msg = "KFPJ20006-E Connection closed[PrdbConnection.commit]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
                }

                // The same XA rule as in setAutoCommit, but here it refuses commit itself,
                // whatever the auto-commit setting.
                if (m_IsXAUse == true && (!m_XAlcmFlg || m_XArun)) {
                    String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"commit()"}, "[PrdbConnection.commit]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
                }

                try {
                    m_CltCon.commit();
                } catch (CltException cltErr) {
                    // The client error is only recorded here. It is converted and thrown below,
                    // outside the synchronized block.
                    errMsg = cltErr.getMessage() + "[PrdbConnection.commit]";
                    m_PublicTrace.traceOutPut();

                    commitErr = cltErr;
                } finally {
                    // Cleared in finally, so m_TransactFlag is false after any commit attempt,
                    // including one that failed. The field is volatile, so readers that skip the
                    // lock still see the new value.
                    m_TransactFlag = false;
                }
            }

            if (commitErr != null) {
                // The connection is passed in so the exception is built against it.
                // fatalErrorActionPerform runs before the throw, so it sees every failed commit.
                SQLException sqlerr = JdbMakeException.generateSQLException(errMsg, commitErr, this);
                fatalErrorActionPerform(sqlerr);
                throw sqlerr;
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.commit]");
            }
            if (m_TraceOut && (!m_InnerCall || m_TraceLevel > 4)) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "commit", null);
            }
        } catch (RuntimeException re) {
            // Inner calls rethrow without printing, so the outer caller reports the exception
            // once.
            if (!m_InnerCall) {
                JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            }
            throw re;
        }

    }


    @Override
    public void rollback() throws SQLException {
        String errMsg = null;
        CltException rollbackErr = null;

        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.rollback(1)]");
            }

            // Unlike commit, rollback traces whether or not the call is inner.
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "rollback(1)", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.rollback(1)]");
            }

            synchronized (this) {
                if (m_IsClosed) {
                    String msg = "KFPJ20006-E Connection closed[PrdbConnection.rollback(1)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
                }

                // The same XA rule as in commit applies to rollback.
                if (m_IsXAUse == true && (!m_XAlcmFlg || m_XArun)) {
                    String msg = JdbMakeMsg.getMsg("KFPJ20205-E Unable to use \"{0}\" method in XA connection", new Object[]{"rollback()"}, "[PrdbConnection.rollback(1)]");
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(msg, "R2400", -1020205);
                }

                try {
                    m_CltCon.rollback();
                } catch (CltException cltErr) {
                    errMsg = cltErr.getMessage() + "[PrdbConnection.rollback(1)]";
                    m_PublicTrace.traceOutPut();

                    rollbackErr = cltErr;
                } finally {
                    // As in commit, the flag is cleared even when the rollback fails.
                    m_TransactFlag = false;
                }
            }

            if (rollbackErr != null) {
                SQLException sqlerr = JdbMakeException.generateSQLException(errMsg, rollbackErr, this);
                fatalErrorActionPerform(sqlerr);
                throw sqlerr;
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.rollback(1)]");
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "rollback(1)", null);
            }
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    @Override
    public synchronized void close() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.close]");
            }

            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "close", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.close]");
            }
            // close is idempotent. Once m_IsCalledCloseMethod is set, a repeated close only writes
            // trace output.
            if (m_IsCalledCloseMethod == false) {
                if (m_IsPooling == false) {
                    disconnectDBMS();

                } else {
                    // Pooled connection: mark it closed and hand it back to the listener instead of disconnecting
                    m_IsClosed = true;
                    m_IsCalledCloseMethod = true;


                    // Only the flag is cleared on this path. Nothing is sent through m_CltCon as a
                    // commit or rollback.
                    m_TransactFlag = false;

                    // The buffers are reset only when a send or receive size above zero was
                    // configured. Zero or negative sizes skip the reset.
                    if (m_SendBufferSize > 0 || m_ReceiveBufferSize > 0) {
                        m_CltCon.resetBuffer();
                    }

                    // The event source is this connection, with id 0 and a null command. When no
                    // listener is set, nobody is notified.
                    if (m_ActListener != null) {
                        m_ActListener.actionPerformed(new ActionEvent(this, 0, null));
                    }

                }
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.close]");
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "close", null);
            }
            // Runs on every close, including repeated ones.
            m_PublicTrace.traceOutPut();
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }

    }

    /**
     * No closed check, so this method never throws for a closed connection.
     */
    @Override
    public synchronized boolean isClosed() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.isClosed]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isClosed]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isClosed]", "Return=" + m_IsClosed);
        }
        return (m_IsClosed);
    }


    @Override
    public synchronized DatabaseMetaData getMetaData() throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.getMetaData]");
            }

            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 1, "getMetaData", null);
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getMetaData]");
            }
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.getMetaData]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }
            // A new metadata object is created on every call.
            DatabaseMetaData localDataBaseMetaData = new PrdbDatabaseMetaData(this, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getMetaData]", "Return=" + localDataBaseMetaData);
            }
            if (m_TraceOut && m_TraceLevel != 1) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID, (byte) 2, "getMetaData", new String[]{"Return=" + localDataBaseMetaData});
            }
            return localDataBaseMetaData;
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }
    }

    /**
     * The argument is traced but not stored. isReadOnly always returns false.
     */
    @Override
    public synchronized void setReadOnly(boolean readOnly) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setReadOnly]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setReadOnly]", "readOnly=" + readOnly);
        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setReadOnly]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setReadOnly]");
        }
    }

    @Override
    public synchronized boolean isReadOnly() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.isReadOnly]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.isReadOnly]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.isReadOnly]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }

        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.isReadOnly]", "Return=false");
        }

        return false;
    }

    /**
     * The catalog is ignored and getCatalog always returns null.
     */
    @Override
    public synchronized void setCatalog(String catalog) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setCatalog]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setCatalog]", "catalog=" + catalog);
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setCatalog]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }

        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setCatalog]");
        }
    }

    @Override
    public synchronized String getCatalog() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getCatalog]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getCatalog]");
        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getCatalog]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getCatalog]", "Return=" + null);
        }

        return null;
    }

    /**
     * The level is ignored. getTransactionIsolation always returns TRANSACTION_REPEATABLE_READ.
     */
    @Override
    public synchronized void setTransactionIsolation(int level) throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.setTransactionIsolation]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setTransactionIsolation]", "level=" + level);
        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.setTransactionIsolation]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setTransactionIsolation]");

        }
    }

    @Override
    public synchronized int getTransactionIsolation() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getTransactionIsolation]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getTransactionIsolation]");

        }
        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getTransactionIsolation]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getTransactionIsolation]", "Return=1");

        }
        return Connection.TRANSACTION_REPEATABLE_READ;

    }

    @Override
    public synchronized SQLWarning getWarnings() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.getWarnings]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getWarnings]");

        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.getWarnings]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getWarnings]", "Return=" + m_SQLWarning);

        }
        // Returns null when no warning has been recorded.
        return m_SQLWarning;

    }

    @Override
    public synchronized void clearWarnings() throws SQLException {
        if (JdbRas.m_MethodTrace != false) {
            JdbRas.methodTrace("[PrdbConnection.clearWarnings]");
        }
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.clearWarnings]");

        }

        if (m_IsClosed) {
            String msg = "KFPJ20006-E Connection closed[PrdbConnection.clearWarnings]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);

        }
        // Only the connection-level chain is dropped. Warnings added later by createStatement
        // appear again.
        m_SQLWarning = null;
        if (m_PublicTrace.m_JDBCTrace != false) {
            m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.clearWarnings]");

        }
    }

    @Override
    public synchronized Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            if (JdbRas.m_MethodTrace != false) {
                JdbRas.methodTrace("[PrdbConnection.createStatement(2)]");
            }

            // createStatement is traced at every trace level, unlike setAutoCommit and
            // getMetaData.
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "createStatement(2)", new String[]{"resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency});
            }

            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(2)]", "resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency);

            }
            if (m_IsClosed) {
                String msg = "KFPJ20006-E Connection closed[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020006);
            }

            // Type is validated before concurrency. When both are invalid, the error raised is
            // -1020208.
            if (resultSetType != ResultSet.TYPE_FORWARD_ONLY &&
                    resultSetType != ResultSet.TYPE_SCROLL_INSENSITIVE &&
                    resultSetType != ResultSet.TYPE_SCROLL_SENSITIVE) {
                String msg = "KFPJ20208-E Invalid ResultSet type,type=" + resultSetType + "[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020208);
            }

            if (resultSetConcurrency != ResultSet.CONCUR_READ_ONLY
                    && resultSetConcurrency != ResultSet.CONCUR_UPDATABLE) {
                String msg = "KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + resultSetConcurrency
                        + "[PrdbConnection.createStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(msg, "R2400", -1020209);
            }

            // Unsupported options are downgraded with a warning instead of failing
            if (resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) {
                setSQLWarning("KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE[PrdbConnection.createStatement(2)]", "01J00", 0);
                // Both downgrades can apply in one call. For example, (TYPE_SCROLL_SENSITIVE,
                // CONCUR_UPDATABLE) yields a statement built with (TYPE_SCROLL_INSENSITIVE,
                // CONCUR_READ_ONLY) and issues two 01J00 warnings.
                resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if (resultSetConcurrency == ResultSet.CONCUR_UPDATABLE) {
                setSQLWarning("KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY[PrdbConnection.createStatement(2)]", "01J00", 0);
                resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
            }
            // The statement receives the values after any downgrade, not the caller's original
            // arguments.
            Statement statement = new PrdbStatement(this, resultSetType, resultSetConcurrency, m_PublicTrace);
            if (m_PublicTrace.m_JDBCTrace != false) {
                m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(2)]", "Return=" + statement);
            }
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, "createStatement(2)", new String[]{"Return=" + statement});
            }
            return statement;
        } catch (RuntimeException re) {
            JdbMethodTrace.printRuntimeExceptionInfo(re, this);
            throw re;
        }

    }

}

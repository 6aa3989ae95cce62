/*
 * Implements java.sql.Statement on top of a connection object and one client section per
 * statement. Each execute path clears warnings and optionally rewrites the SQL through the
 * connection's nativeSQL. It then either sends INSERT/UPDATE/DELETE text straight to the section's
 * execDirect, or prepares the text and runs it as a query or an update depending on whether the
 * prepared statement reports output variables. The statement keeps state between calls: the
 * current result set, the update count, the query flag, a request code, and a queue of batched SQL
 * strings. Most public methods first check that the connection is open, treating a null m_Con
 * (left by close) as closed. Server sends run inside synchronized(m_Con) blocks with autocommit()
 * around them, client CltExceptions are turned into SQLExceptions and passed to the connection's
 * fatal error handler, and two trace channels (method trace and JDBC trace) record entry and exit.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.ref.WeakReference;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The instanceof checks on this in finalize and close show that PrdbPreparedStatement objects also
 * run this code, so changes to the shared fields and to prepare, isDirect and closeResultSet
 * affect them too. All public state-changing methods except cancel, setExecuteDirectMode,
 * isWrapperFor and unwrap are synchronized on this statement, and sends to the server are
 * additionally synchronized on the connection.
 */
public class PrdbStatement implements Statement {

    // コネクションへのリファレンス
    PrdbConnection m_Con;
    /**
     * Current result of the last query. It is replaced by each execute, set to null by
     * closeResultSet and closeCurrentResultSet, and returned as is by getResultSet, so it can be
     * null after an update.
     */
    PrdbResultSet m_ResultSet;
    /**
     * A value of -1 means there is no update count. It is set from execDirect or execute for
     * non-queries, and reset to -1 by prepare, isDirect, getMoreResults, executeBatch and close.
     */
    int m_UpdateCount;
    /**
     * True when the last prepared statement reported output variables (see prepare) or when
     * execute ran a preset request code. execute returns this flag, and executeBatch stops at any
     * entry where it is true.
     */
    boolean m_IsQuery;
    /**
     * Decides getResultSetHoldability. The first constructor copies it from the connection, and
     * the second sets it from holderCursor == 1.
     */
    boolean m_HolderCursor;
    /**
     * Cache of the section's warnings. It is refreshed by getWarnings and set to null whenever an
     * execute starts or clearWarnings runs.
     */
    SQLWarning m_SQLWarning;
    /**
     * When true, SQL text goes through m_Con.nativeSQL before it is classified or sent.
     * setEscapeProcessing changes it, and close sets it back to true.
     */
    boolean m_Escape;
    /**
     * Mirrors the value last handed to the section by setMaxFieldSize. It is only cached here, and
     * getMaxFieldSize returns this copy rather than asking the section.
     */
    int m_MaxFieldSize;
    /**
     * Zero means no row limit. setFetchSize also reads it, so a fetch size larger than a non-zero
     * limit is rejected.
     */
    int m_MaxRows;
    /**
     * Seconds as last passed to setQueryTimeout. The section is given the same value and keeps its
     * own copy.
     */
    int m_QueryTimeout;
    /**
     * Raw-typed list of SQL strings queued by addBatch. It is null until the first addBatch, and
     * clearBatch and close set it back to null.
     */
    ArrayList m_BatchSQL;
    int m_ResultSetType;
    int m_ResultSetConcurrency;
    /**
     * setFetchDirection accepts only ResultSet.FETCH_FORWARD, so after construction this stays
     * FETCH_FORWARD until close zeroes it.
     */
    int m_FetchDirection;
    /**
     * Either 0 or a value from 1 to 4096 that is also no larger than a non-zero m_MaxRows, as
     * enforced by setFetchSize.
     */
    int m_FetchSize;
    /**
     * JDBC trace sink given at construction. close does not clear it, so the trace calls in
     * methods used after close still have a target.
     */
    JdbTrace m_PublicTrace;
    boolean m_OtherSql;
    /**
     * Identifies this statement in method-trace records. It is set only when m_TraceOut was true
     * at construction.
     */
    String m_ObjectID;
    boolean m_TraceOut;
    byte m_TraceLevel;
    /**
     * Set while one method of this statement calls another (executeQuery or executeUpdate into
     * execute, executeBatch into clearBatch). The inner call then skips its method-trace records
     * unless the trace level is above 4, and skips the runtime-exception report.
     */
    boolean m_InnerCall;
    /**
     * Tested by executeQuery, close and addBatch in the same way as m_InnerCall, to hold back
     * method-trace records and runtime-exception reports. Within this class it is only ever
     * assigned false.
     */
    boolean m_InnerCall2;
    /**
     * True only while closeResultSet or closeCurrentResultSet is closing m_ResultSet. It is
     * restored in a finally block, so it cannot stay set if the close throws.
     */
    boolean m_InnerCall3;
    boolean m_LocatorAccess;
    /**
     * Set to true by closeResultSet when the last result had m_NextResult_flg set, autocommit()
     * returned true, and the connection's m_ExHolderCursor was false.
     */
    boolean m_SQLStatus;
    boolean m_CallFlg;
    boolean m_SQL_Call;
    /**
     * Set only at the end of a successful close. generateClosedSQLException reads it to choose the
     * statement-closed message instead of the connection-closed one.
     */
    boolean m_IsClosed;
    /**
     * Copied from the connection only when method trace output is on, and null otherwise. It is
     * passed to every JdbMethodTrace.stackData call.
     */
    String m_ServerId;

    // サブクラスからの委譲の場合 true
    private boolean m_SubClass;
    /**
     * Client section created in the constructor. It carries prepare, execution, warnings, limits
     * and result retrieval for this statement, and close closes it and sets it to null.
     */
    CltSection m_CltSec;

    // CancelRequest処理用
    private volatile boolean m_CancelActionAdmit;
    private volatile int m_SendCancelCount;
    private volatile int m_PrepareSendCancelCount;

    private boolean m_ExecuteDirect;

    /**
     * Statement prefixes that isDirect compares case-insensitively after skipping leading white
     * space. The order of the entries does not matter because the three tests are joined with ||.
     */
    private static final String[] m_OperationArray = { "INSERT", "UPDATE",
        "DELETE" };

    private static final List m_OperationList = Arrays
            .asList(m_OperationArray);

    // マクロ
    static final int BATCH_DEFAULT_COUNT = 256;

    // Requestコード
    short m_Request;

    // addbatchのエントリ数
    int m_BatchEntry;

    // バッチ実行時の動作
    boolean m_BatchExceptionBehavior;

    /**
     * Runs when the garbage collector finalizes the object. For a prepared statement on a pooled
     * connection with statement listeners, it removes this statement from the connection's
     * weak-reference list, then sets m_finalize on the section and closes it. Every exception from
     * the section close is caught and dropped.
     */
    protected void finalize() {
        // PreparedStatementの場合、ConnectionからPS削除
        if (this instanceof PrdbPreparedStatement) {
            // PoolConnectionが有る場合

            if (this.m_Con.m_ActListener != null) {
                // m_ActListener is cast to PrdbPooledConnection, so any non-null listener has to
                // be of that type or the cast throws ClassCastException.
                PrdbPooledConnection ppc =
                    (PrdbPooledConnection)m_Con.m_ActListener;
                if (ppc.m_stmtlisteners.size() > 0) {
                    // The list is locked because close in other statements iterates and removes
                    // entries under the same monitor.
                    synchronized (m_Con.m_statements) {
                        for (Iterator i = m_Con.m_statements.iterator(); i
                                .hasNext();) {
                            WeakReference wr = (WeakReference) i.next();
                            PrdbPreparedStatement ps =
                                (PrdbPreparedStatement)wr.get();
                            // A cleared weak reference means its statement was already collected,
                            // so the entry is pruned here. Unlike close, this loop does not stop
                            // at the match, so it removes every cleared entry it passes.
                            if (ps == null) {
                                i.remove();
                            } else {
                                if (this == ps) {
                                    i.remove();
                                }
                            }
                        }
                    }
                }
            }
        }
        // m_CltSec is null after close, so a statement that was already closed skips the section
        // close here.
        if (this.m_CltSec != null) {
            try {
                m_CltSec.m_finalize = true;
                this.m_CltSec.close();
            } catch (Exception e) {
            }
        }
    }
            
    // Statementを生成
    PrdbStatement(PrdbConnection con, int resultSetType, int resultSetConcur,
            JdbTrace trace) throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.PrdbStatement(1)]");

        // The statement starts with no result, update count -1, escape processing on, no limits
        // and forward fetching. Result-set type and concurrency come from the caller, while
        // holdability, locator access and batch-exception behaviour are copied from the
        // connection.
        this.m_Con = con;
        this.m_ResultSet = null;
        this.m_UpdateCount = -1;
        this.m_IsQuery = false;
        this.m_SQLWarning = null;
        this.m_Escape = true;
        this.m_MaxFieldSize = 0;
        this.m_MaxRows = 0;
        this.m_QueryTimeout = 0;
        this.m_BatchSQL = null;
        this.m_ResultSetType = resultSetType;
        this.m_ResultSetConcurrency = resultSetConcur;
        this.m_FetchDirection = ResultSet.FETCH_FORWARD;
        this.m_HolderCursor = this.m_Con.m_HolderCursor;
        this.m_FetchSize = 0;
        this.m_PublicTrace = trace;
        this.m_OtherSql = false;
        this.m_SubClass = false;
        this.m_LocatorAccess = false;
        this.m_CltSec = null;
        this.m_IsClosed = false;
        this.m_Request = 0;
        this.m_LocatorAccess = m_Con.m_LocatorAccess;
        this.m_BatchExceptionBehavior = m_Con.m_BatchExceptionBehavior;

        // セクション取得
        try {
            // Each statement gets its own section from the connection's client connection. If
            // creation fails, the CltException becomes an SQLException, is passed to
            // fatalErrorActionPerform and thrown, so no statement object reaches the caller.
            this.m_CltSec = this.m_Con.m_CltCon.createSection(resultSetType,
                    resultSetConcur);
            this.m_CltSec.m_isStatemnt = true;
        } catch (CltException e) {
            // SQLException 例外処理
            String wtext = e.getMessage() + "[PrdbStatement.PrdbStatement(1)]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException
                    .generateSQLException(wtext, e, this.m_Con);
            this.m_Con.fatalErrorActionPerform(wse);
            throw wse;
        }

        // メソッドトレースの出力判定を行う
        m_TraceOut = JdbMethodTrace.getTraceOut();
        this.m_ServerId = null;
        // The trace decision is read once at construction. Later changes to the global
        // method-trace setting do not reach this statement, because every method tests only this
        // field.
        if (m_TraceOut) {
            // メソッドトレースの内部制御フラグの取得
            this.m_ObjectID = this.toString().substring(30);
            this.m_InnerCall = false;
            this.m_InnerCall2 = false;
            this.m_InnerCall3 = false;
            this.m_TraceLevel = JdbMethodTrace.getTraceLevel();
            this.m_ServerId = m_Con.m_ServerId;
        }

        // Cancelリクエスト送信用変数初期化
        m_CancelActionAdmit = false;
        m_SendCancelCount = 0;
        m_PrepareSendCancelCount = 0;
    }

    // Statementを生成 引数多いバージョン
    // コネクション ResultSetType ResultSetConcurrency HolderCursor
    PrdbStatement(PrdbConnection con, int resultSetType, int resultSetConcur,
            int holderCursor, JdbTrace trace) throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.PrdbStatement(2)]");

        // Same initialisation as the first constructor, except that holdability comes from
        // holderCursor and is also passed to createSection. This one does not reset m_InnerCall3
        // in the trace block, which leaves it at its default false.
        this.m_Con = con;
        this.m_ResultSet = null;
        this.m_UpdateCount = -1;
        this.m_IsQuery = false;
        this.m_SQLWarning = null;
        this.m_Escape = true;
        this.m_MaxFieldSize = 0;
        this.m_MaxRows = 0;
        this.m_QueryTimeout = 0;
        this.m_BatchSQL = null;
        this.m_ResultSetType = resultSetType;
        this.m_ResultSetConcurrency = resultSetConcur;
        this.m_FetchDirection = ResultSet.FETCH_FORWARD;
        // Example: holderCursor 1 gives m_HolderCursor true, and getResultSetHoldability then
        // returns HOLD_CURSORS_OVER_COMMIT. Both 0 and 2 give false, which returns
        // CLOSE_CURSORS_AT_COMMIT.
        if (1 == holderCursor) {
            this.m_HolderCursor = true;
        } else {
            this.m_HolderCursor = false;
        }
        this.m_FetchSize = 0;
        this.m_PublicTrace = trace;
        this.m_OtherSql = false;
        this.m_SubClass = false;
        this.m_LocatorAccess = false;
        this.m_CltSec = null;
        this.m_IsClosed = false;
        this.m_Request = 0;
        this.m_LocatorAccess = m_Con.m_LocatorAccess;
        this.m_BatchExceptionBehavior = m_Con.m_BatchExceptionBehavior;

        // セクション取得
        try {
            // Here the section is created with holdability as a third argument, while the first
            // constructor leaves holdability to the two-argument createSection.
            this.m_CltSec = this.m_Con.m_CltCon.createSection(resultSetType,
                    resultSetConcur, holderCursor);
            this.m_CltSec.m_isStatemnt = true;
        } catch (CltException e) {
            // SQLException 例外処理
            String wtext = e.getMessage() + "[PrdbStatement.PrdbStatement(2)]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException
                    .generateSQLException(wtext, e, this.m_Con);
            this.m_Con.fatalErrorActionPerform(wse);
            throw wse;
        }

        // メソッドトレースの出力判定を行う
        m_TraceOut = JdbMethodTrace.getTraceOut();
        this.m_ServerId = null;
        if (m_TraceOut) {
            // メソッドトレースの内部制御フラグの取得
            this.m_ObjectID = this.toString().substring(30);
            this.m_InnerCall = false;
            this.m_InnerCall2 = false;
            this.m_TraceLevel = JdbMethodTrace.getTraceLevel();
            this.m_ServerId = m_Con.m_ServerId;
        }

        // Cancelリクエスト送信用変数初期化
        m_CancelActionAdmit = false;
        m_SendCancelCount = 0;
        m_PrepareSendCancelCount = 0;
    }

    // Statementインメソッド
    // SELECT文を実行しResultSetへアクセスを行う
    public synchronized ResultSet executeQuery(String sql) throws SQLException {
        // メソッドトレース開始
        String wmeth = null;
        // dabflg records whether this call set m_InnerCall, so only that call clears it again.
        // When an outer call had already set m_InnerCall, this call leaves it untouched.
        boolean dabflg = false;
        // There are two paths. With the connection's m_DABexecuteSQLnochk set, the work is
        // delegated to execute and whatever m_ResultSet that leaves is returned. Otherwise the
        // text is prepared unless a request code is set, non-queries are rejected, and execQuery
        // runs the statement.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.executeQuery]");

            // メソッドトレース
            if (m_TraceOut) {
                if (m_SubClass)
                    wmeth = "super.executeQuery"; // DABroker for Java
                else
                    wmeth = "executeQuery";
                // The && binds tighter than ||, so the record is written when neither inner-call
                // flag is set, or at any trace level above 4.
                if (!m_InnerCall2 && !m_InnerCall || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, wmeth,
                            new String[] { "sql=" + sql });
                }
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.executeQuery]", "sql=" + sql);

            // クローズチェック
            try {
                // close sets m_Con to null, so the NullPointerException catch turns use after
                // close into the same closed error. In that case m_IsClosed is true and
                // generateClosedSQLException picks the statement-closed message, while a closed
                // connection on an open statement gets the connection-closed message.
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.executeQuery]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.executeQuery]");
            }
            // In this mode the text runs through execute, so an INSERT passed to executeQuery
            // returns the empty result set that execute builds for direct statements, instead of
            // failing with KFPJ20306.
            if (this.m_Con.m_DABexecuteSQLnochk) {
                if (!m_InnerCall) {
                    m_InnerCall = true;
                    dabflg = true;
                }

                // If execute throws, the dabflg reset below is skipped, but execute itself sets
                // m_InnerCall to false on its closed, SQLException and CltException paths.
                execute(sql);
                if (dabflg) {
                    m_InnerCall = false;
                    dabflg = false;
                }
            } else {
                // A non-zero m_Request means setRequestCode installed a request, so the text is
                // neither rewritten nor prepared and execQuery runs that request. In that case sql
                // is used only for the trace output and the m_IsQuery check is skipped.
                try {
                    // SQLWarningクリア
                    m_CltSec.clearWarnings();
                    m_SQLWarning = null;

                    // prepare済みの場合はprepareしない
                    if (m_Request == 0) {
                        // エスケープ処理が指定れていれば文字列を書き換える
                        if (m_Escape)
                            sql = this.m_Con.nativeSQL(sql);
                        // SQLステートメントの準備を行う
                        prepare(sql);
                        // クエリーでなかったらエラー
                        if (false == m_IsQuery) {
                            // prepare set m_IsQuery from the output-variable count. A statement
                            // without output variables, such as an UPDATE, is rejected here after
                            // it has already been prepared in the section.
                            String wtext = "KFPJ20306-E Unable to perform executeQuery this SQL[PrdbStatement.executeQuery]";
                            m_PublicTrace.traceOutPut();
                            SQLException wse = JdbMakeException
                                    .generateSQLException(wtext, "R2400",
                                            -1020306);
                            throw wse;
                        }
                    }

                    // The returned cursor is wrapped in a PrdbResultSet that receives this
                    // statement and the trace sink. It stays m_ResultSet until the next execute,
                    // getMoreResults or close replaces or closes it.
                    CltResultSet cltrsset = m_CltSec.execQuery(null, m_Request);
                    // PrdbResultSetクラスの作成
                    m_ResultSet = new PrdbResultSet(cltrsset, this,
                            m_PublicTrace);

                } catch (CltException e) {
                    // SQLException 例外処理
                    String wtext = e.getMessage()
                            + "[PrdbStatement.executeQuery]";
                    m_PublicTrace.traceOutPut();
                    // Every CltException path in this class follows the same order: write the
                    // trace buffer, build the SQLException with the connection, let the connection
                    // react through fatalErrorActionPerform, then throw.
                    SQLException wse = JdbMakeException
                            .generateSQLException(wtext, e, this.m_Con);
                    this.m_Con.fatalErrorActionPerform(wse);
                    throw wse;
                }
            }

            PrdbResultSet rtnrsset = this.m_ResultSet;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.executeQuery]", "Return=" + rtnrsset);

            // メソッドトレース
            if (m_TraceOut)
                if (!m_InnerCall2 && !m_InnerCall || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            wmeth, new String[] { "Return=" + rtnrsset });
                }
            return rtnrsset;
        } catch (RuntimeException e) {
            // A RuntimeException is reported through printRuntimeExceptionInfo only when no
            // inner-call flag is set, so a nested call does not report the same exception twice.
            // It is then rethrown unchanged.
            if (!m_InnerCall2) {
                if (!m_InnerCall)
                    JdbMethodTrace.printRuntimeExceptionInfo(e, this.m_Con);
            }
            throw e;
        }
    }

    // INSERT UPDATE DELETE文を実行し影響を受けた行数を取得する
    public synchronized int executeUpdate(String sql) throws SQLException {
        // メソッドトレース開始
        String wmeth = null;
        // Same role as in executeQuery: it marks that this call set m_InnerCall and must clear it.
        boolean dabflg = false;
        // In m_DABexecuteSQLnochk mode the work is delegated to execute and m_UpdateCount is
        // returned, which is -1 if execute ran a query. Otherwise text starting with INSERT,
        // UPDATE or DELETE goes to execDirect without a prepare, and any other text is prepared
        // and rejected if it has output variables.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.executeUpdate]");

            // メソッドトレース

            if (m_TraceOut) {
                if (m_SubClass)
                    wmeth = "super.executeUpdate"; // DABroker for Java
                else
                    wmeth = "executeUpdate";
                // Only m_InnerCall is tested here, not m_InnerCall2 as in executeQuery, so the
                // update path is traced whenever it is not running as an inner call.
                if (!m_InnerCall || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, wmeth,
                            new String[] { "sql=" + sql });
                }
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.executeUpdate]", "sql=" + sql);

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.executeUpdate]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.executeUpdate]");
            }

            // Example: in this mode executeUpdate("SELECT ...") does not fail. execute runs it as
            // a query and sets m_UpdateCount to -1, which is then returned.
            if (this.m_Con.m_DABexecuteSQLnochk) {
                if (!m_InnerCall) {
                    m_InnerCall = true;
                    dabflg = true;
                }
                execute(sql);
                if (dabflg) {
                    m_InnerCall = false;
                    dabflg = false;
                }
            } else {
                try {
                    // SQLWarning クリア
                    m_CltSec.clearWarnings();
                    m_SQLWarning = null;
                    // エスケープ処理の実行
                    if (m_Escape)
                        sql = this.m_Con.nativeSQL(sql);
                    // INSERT UPDATE DELETEの場合

                    if (isDirect(sql)) // true : INSERT UPDATE DELETE文
                    {
                        // isDirect has already closed any open results and reset m_UpdateCount to
                        // -1. Example: "  update T set A=1" skips the two blanks and matches
                        // UPDATE, so the text is sent without a prepare.
                        m_IsQuery = false;
                        // オートコミットの実行を行う
                        this.m_Con.autocommit();
                        // 通常のSQLを実行
                        synchronized (m_Con) // 同期をとる
                        {
                            // autocommit() runs before and after the send. The send and
                            // setTransactionFlag share the connection lock, so other statements of
                            // this class on the same connection cannot send between the two steps.
                            m_UpdateCount = m_CltSec.execDirect(sql);
                            this.m_Con.setTransactionFlag();
                        }

                        // オートコミットの実行を行う
                        this.m_Con.autocommit();
                    } else {
                        // SQLステートメントの準備を行う
                        prepare(sql);
                        // クエリーであったら制約抵触
                        if (m_IsQuery == true) {
                            // prepare found output variables, so a SELECT given to executeUpdate
                            // fails here after it was prepared but before anything ran.
                            String wtext = "KFPJ20307-E Unable to perform executeUpdate this SQL[PrdbStatement.executeUpdate]";
                            m_PublicTrace.traceOutPut();
                            SQLException wse = JdbMakeException
                                    .generateSQLException(wtext, "R2400",
                                            -1020307);
                            throw wse;
                        }

                        // SQLステートメントの実行を行う（PreparedStatement形式）
                        synchronized (m_Con) {
                            // The section's execute(null) runs the statement just prepared, and
                            // its result is taken as the update count.
                            m_UpdateCount = m_CltSec.execute(null);
                            this.m_Con.setTransactionFlag();
                        }

                        // オートコミットの実行を行う
                        this.m_Con.autocommit();
                    }
                } catch (CltException e) {
                    // SQLException 例外処理
                    String wtext = e.getMessage()
                            + "[PrdbStatement.executeUpdate]";
                    m_PublicTrace.traceOutPut();
                    SQLException wse = JdbMakeException
                            .generateSQLException(wtext, e, this.m_Con);
                    this.m_Con.fatalErrorActionPerform(wse);
                    throw wse;
                }
            }
            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.executeUpdate]", "Return="
                                + m_UpdateCount);

            // メソッドトレース
            if (m_TraceOut)
                if (!m_InnerCall || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            wmeth, new String[] { "Return=" + m_UpdateCount });
                }
        } catch (RuntimeException e) {
            if (!m_InnerCall)
                JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }

        // m_UpdateCount is returned directly, so the mapping of 0 to -1 that getUpdateCount
        // applies under m_UpdateCountBehavior is not applied here.
        return m_UpdateCount;
    }

    // PrdbStatementを閉じる
    public synchronized void close() throws SQLException {
        // メソッドトレース開始
        String meth = null;
        // If the connection is already closed, or m_Con is null from an earlier close, close
        // writes its exit trace and returns without error and without resetting any field. A
        // second close therefore just returns, and on a closed connection m_IsClosed stays false.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.close]");

            // メソッドトレース
            if (m_TraceOut) {
                meth = "close";
                // m_CallFlg only changes the traced method name to super.close.
                if (m_CallFlg)
                    meth = "super.close";
                if (!m_InnerCall2) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, meth, null);
                } else if (m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, meth, null);
                }
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.close]");

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true) {
                    // JDBCトレース
                    if (m_PublicTrace.m_JDBCTrace)
                        m_PublicTrace.JDBCTraceStack(11,
                                "[PrdbStatement.close]");

                    // メソッドトレース
                    if (m_TraceOut) {
                        if (!m_InnerCall2)
                            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                    (byte) 2, meth, null);
                        else if (m_TraceLevel > 4)
                            JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                    (byte) 2, meth, null);
                    }
                    return;
                }
            } catch (NullPointerException e) {
                // JDBCトレース
                if (m_PublicTrace.m_JDBCTrace)
                    m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.close]");

                // メソッドトレース
                if (m_TraceOut) {
                    if (!m_InnerCall2)
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                (byte) 2, meth, null);
                    else if (m_TraceLevel > 4)
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                (byte) 2, meth, null);
                }
                return;

            }

            // PreparedStatementの場合、ConnectionからPS削除
            if (this instanceof PrdbPreparedStatement) {
                // PoolConnectionが有る場合
                if (this.m_Con.m_ActListener != null) {
                    // This removal matches the one in finalize, but it stops at the first entry
                    // that is this statement and leaves cleared references for finalize of other
                    // statements to prune.
                    PrdbPooledConnection ppc =
                        (PrdbPooledConnection)m_Con.m_ActListener;
                    if (ppc.m_stmtlisteners.size() > 0) {
                        synchronized (m_Con.m_statements) {
                            for (Iterator i = m_Con.m_statements.iterator(); i
                                    .hasNext();) {
                                WeakReference wr = (WeakReference) i.next();
                                PrdbPreparedStatement ps =
                                    (PrdbPreparedStatement)wr.get();
                                if (this == ps) {
                                    i.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // ResultSetクローズ処理
            this.closeResultSet();
            // 該当するセクションのメモリを解放する
            try {
                // closeResultSet has already closed the current result and drained any pending
                // ones before the section is closed. When the section close returns true, the
                // connection's transaction flag is set, and a NullPointerException from a null
                // section is ignored so the autocommit below still runs.
                if (m_CltSec.close())
                    this.m_Con.setTransactionFlag();
            } catch (CltException e) {
                // SQLException 例外処理
                String wtext = e.getMessage() + "[PrdbStatement.close]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(
                        wtext, e, this.m_Con);
                this.m_Con.fatalErrorActionPerform(wse);
                throw wse;
            } catch (NullPointerException e) {
            }
            // オートコミットの実行
            this.m_Con.autocommit();

        } catch (RuntimeException e) {
            if (!m_InnerCall2)
                JdbMethodTrace.printRuntimeExceptionInfo(e, this.m_Con);
            throw e;
        }

        // 更新や参照を許さないためオブジェクトを破棄
        this.m_Con = null;
        // m_Con was set to null just above, so from now on every closed check throws through the
        // NullPointerException path, and m_IsClosed true makes that the statement-closed message.
        // Type, concurrency, direction and request code go back to 0.
        this.m_UpdateCount = -1;
        this.m_IsQuery = false;
        this.m_SQLWarning = null;
        this.m_Escape = true;
        this.m_MaxFieldSize = 0;
        this.m_MaxRows = 0;
        this.m_QueryTimeout = 0;
        this.m_BatchSQL = null;
        this.m_ResultSetType = 0;
        this.m_ResultSetConcurrency = 0;
        this.m_FetchDirection = 0;
        this.m_FetchSize = 0;
        this.m_OtherSql = false;
        this.m_SubClass = false;
        this.m_CltSec = null;
        this.m_IsClosed = true;
        this.m_Request = 0;

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.close]");

        // メソッドトレース
        if (m_TraceOut) {
            if (!m_InnerCall2) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, meth, null);
            } else if (m_TraceLevel > 4) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, meth, null);
            }
        }
    }

    // 許容可能な最大のデータ長を取得する
    public synchronized int getMaxFieldSize() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getMaxFieldSize]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getMaxFieldSize]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getMaxFieldSize]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getMaxFieldSize]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.getMaxFieldSize]",
                    "Return=" + m_MaxFieldSize);

        // The cached value is returned. The section's own setting is not read back.
        return m_MaxFieldSize;
    }

    // 許容可能な最大のデータ長を設定する
    public synchronized void setMaxFieldSize(int maxset) throws SQLException {
        // The negative check comes before the closed check, so a closed statement given a negative
        // size reports the size error (KFPJ20305) rather than the closed error.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.setMaxFieldSize]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.setMaxFieldSize]", "max=" + maxset);

            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, "setMaxFieldSize",
                            new String[] { "max=" + maxset });

            // 規約違反
            if (maxset < 0) {
                String wtext = "KFPJ20305-E Invalid max field size,size="
                        + maxset + "[PrdbStatement.setMaxFieldSize]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(wtext,
                        "R2400", -1020305);
                throw wse;
            }
            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.setMaxFieldSize]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.setMaxFieldSize]");
            }

            // The section is updated first and the cached field only afterwards, so if the section
            // call throws, m_MaxFieldSize keeps its old value.
            m_CltSec.setMaxFieldSize(maxset);
            this.m_MaxFieldSize = maxset;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.setMaxFieldSize]");

            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            "setMaxFieldSize", null);
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // ResultSetオブジェクトが含むことができる行の最大数を取得する
    public synchronized int getMaxRows() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getMaxRows]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.getMaxRows]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getMaxRows]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getMaxRows]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.getMaxRows]",
                    "Return=" + m_MaxRows);

        return m_MaxRows;
    }

    // ResultSetオブジェクトが含むことができる行の最大数を指定する
    public synchronized void setMaxRows(int maxvalue) throws SQLException {
        // In this setter the closed check comes before the negative check, the opposite order to
        // setMaxFieldSize and setQueryTimeout.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.setMaxRows]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.setMaxRows]",
                        "max=" + maxvalue);

            // メソッドトレース
            if (m_TraceOut) {
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, "setMaxRows",
                            new String[] { "max=" + maxvalue });
            }

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.setMaxRows]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.setMaxRows]");
            }

            // 制約抵触
            if (maxvalue < 0) {
                // Example: setMaxRows(-5) fails with KFPJ20302 and the text "value=-5", while
                // setMaxRows(0) passes and clears any limit.
                String wtext = "KFPJ20302-E Invalid max rows value,value="
                        + maxvalue + "[PrdbStatement.setMaxRows]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(wtext,
                        "R2400", -1020302);
                throw wse;
            }

            // 行の最大数を設定
            m_CltSec.setMaxRows(maxvalue);
            // As with the field size, the section is told first, so m_MaxRows changes only if the
            // section accepted the value. setFetchSize checks against this new limit from now on.
            this.m_MaxRows = maxvalue;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.setMaxRows]");

            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            "setMaxRows", null);
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // エスケープ処理が可能か不可能かを設定する
    public synchronized void setEscapeProcessing(boolean escape)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setEscapeProcessing]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.setEscapeProcessing]", "enable=" + escape);

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.setEscapeProcessing]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.setEscapeProcessing]");
        }

        // The flag takes effect on the next execute. Text already queued by addBatch is rewritten
        // at executeBatch time, so the setting in force at that moment applies to it.
        this.m_Escape = escape;

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.setEscapeProcessing]");
    }

    // ドライバがタイムアウトまで待機する秒数を取得する
    public synchronized int getQueryTimeout() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getQueryTimeout]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getQueryTimeout]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getQueryTimeout]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getQueryTimeout]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getQueryTimeout]", "Return="
                            + m_QueryTimeout);

        return m_CltSec.QueryTimeout;
    }

    // ドライバがタイムアウトまで待機する秒数を設定する
    public synchronized void setQueryTimeout(int timeout) throws SQLException {
        // A negative timeout is rejected before the closed check. Zero is accepted and passed to
        // the section like any other value.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.setQueryTimeout]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.setQueryTimeout]", "seconds="
                                + timeout);

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "setQueryTimeout",
                        new String[] { "seconds=" + timeout });

            // 制約抵触
            if (timeout < 0) {
                // Example: setQueryTimeout(-1) fails with KFPJ20304 and the text "value=-1", and
                // neither the field nor the section changes.
                String wtext = "KFPJ20304-E Invalid query timeout value,value="
                        + timeout + "[PrdbStatement.setQueryTimeout]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(wtext,
                        "R2400", -1020304);
                throw wse;
            }

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.setQueryTimeout]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.setQueryTimeout]");
            }

            // The field is updated before the section call, so if setQueryTimeout on the section
            // throws, m_QueryTimeout already holds the new value.
            this.m_QueryTimeout = timeout;
            // ドライバがタイムアウトまで待機する秒数を設定する
            m_CltSec.setQueryTimeout(m_QueryTimeout);

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.setQueryTimeout]");

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
                        m_ObjectID, (byte) 2,
                        "setQueryTimeout", null);
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // 制御の別スレッドが実行するStatementオブジェクトをキャンセルする
    public void cancel() throws SQLException {
        // cancel is not synchronized, so another thread can enter it while an execute holds this
        // statement's monitor. It forwards to the connection's client connection, not to this
        // statement's section.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.cancel]");

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "cancel", null);

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.cancel]");

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.cancel]");
                // The cancel call sits inside the same try as the closed check, so a
                // NullPointerException raised anywhere in it is also reported as a closed error.
                m_Con.m_CltCon.cancel();
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.cancel]");
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.cancel]");

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, "cancel", null);
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // このStatementからのSQLWarningを取得する
    public synchronized SQLWarning getWarnings() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getWarnings]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.getWarnings]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getWarnings]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getWarnings]");
        }

        // The warnings are fetched from the section on every call and cached in m_SQLWarning, so
        // warnings added by the last execute show up here.
        m_SQLWarning = m_CltSec.getWarnings();

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.getWarnings]",
                    "Return=" + m_SQLWarning);

        return m_SQLWarning;
    }

    // この Statement に関連する警告をすべて消去する
    public synchronized void clearWarnings() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.clearWarnings]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.clearWarnings]");

        // クローズチェック
        try {
            // Unlike the other methods, on a closed connection or after close this only writes the
            // exit trace and returns, instead of throwing.
            if (this.m_Con.m_IsClosed == true) {
                // JDBCトレース
                if (m_PublicTrace.m_JDBCTrace)
                    m_PublicTrace.JDBCTraceStack(11,
                            "[PrdbStatement.clearWarnings]");
                return;
            }
        } catch (NullPointerException e) {
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.clearWarnings]");
            return;
        }

        // The section's warnings are cleared first and then the cache, so a later getWarnings
        // returns whatever the section holds, normally null until the next execute.
        m_CltSec.clearWarnings();
        m_SQLWarning = null;

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.clearWarnings]");
    }

    // SQL文で使用するカーソル名を設定する
    public synchronized void setCursorName(String name) throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setCursorName]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.setCursorName]",
                    "name=" + name);

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.setCursorName]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.setCursorName]");
        }
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.setCursorName]");
    }

    // 実行可能メソッド

    // SQL文を実行する
    public synchronized boolean execute(String sql) throws SQLException {
        // メソッドトレース開始
        String wmeth = null;
        // There are three paths. A preset request code runs execQuery directly,
        // INSERT/UPDATE/DELETE go through execDirect, and anything else is prepared and then run
        // as a query or an update depending on m_IsQuery. The return value is m_IsQuery, true when
        // a result set is available from getResultSet.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.execute]");

            // メソッドトレース
            if (m_TraceOut) {
                if (m_SubClass)
                    wmeth = "super.execute"; // DABroker for Java
                else
                    wmeth = "execute";
                if (!m_InnerCall) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, wmeth,
                            new String[] { "sql=" + sql });
                } else if (m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, wmeth,
                            new String[] { "sql=" + sql });
                }

            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.execute]",
                        "sql=" + sql);

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true) {
                    // m_InnerCall is cleared on every error path out of execute, so a failed inner
                    // call from executeQuery or executeUpdate does not leave trace suppression
                    // switched on for later calls.
                    m_InnerCall = false;
                    throw generateClosedSQLException("[PrdbStatement.execute]");
                }

            } catch (NullPointerException e) {
                // コネクションクローズ
                m_InnerCall = false;
                throw generateClosedSQLException("[PrdbStatement.execute]");
            }
            try {
                // SQLWarningクリア
                m_CltSec.clearWarnings();
                m_SQLWarning = null;

                // エスケープ処理が指定れていれば文字列を書き換える
                if (m_Escape)
                    sql = this.m_Con.nativeSQL(sql);
                // prepare済みの場合はprepareしない
                if (m_Request != 0) {// execquery
                    // With a request code, the text rewritten above is not used for execution.
                    // execQuery runs the installed request and m_IsQuery is forced true.
                    CltResultSet cltrsset = m_CltSec.execQuery(null, m_Request);
                    // PrdbResultSetクラスの作成
                    m_ResultSet = new PrdbResultSet(cltrsset, this,
                            m_PublicTrace);
                    m_IsQuery = true;
                } // INSERT UPDATE DELETE文の場合
                else if (isDirect(sql)) // true : INSERT UPDATE DELETE文
                {
                    // Direct statements never produce a result set of their own, so the return
                    // value is false and the row count is in m_UpdateCount.
                    m_IsQuery = false;

                    // オートコミットの実行を行う
                    this.m_Con.autocommit();

                    // 通常のSQLを実行
                    synchronized (m_Con) // 同期をとる
                    {
                        m_UpdateCount = m_CltSec.execDirect(sql);
                        this.m_Con.setTransactionFlag();
                    }

                    // In m_DABexecuteSQLnochk mode even a direct statement gets an empty result
                    // set, so after any successful execute in that mode m_ResultSet is non-null.
                    if (this.m_Con.m_DABexecuteSQLnochk == true) {
                        // 空のCltResultSetを渡して、ResultSetを空にする
                        CltResultSetEmpty cltrsset = new CltResultSetEmpty(
                                m_Con.m_CltCon);
                        m_ResultSet = new PrdbResultSet(cltrsset, this,
                                m_PublicTrace);
                    }
                    // オートコミットの実行を行う
                    this.m_Con.autocommit();
                } else {
                    // SQLステートメントの準備を行う
                    prepare(sql);

                    // プリペアの情報からSQLをさばく。
                    // クエリーであれば、EXECQUERY
                    if (m_IsQuery) {
                        CltResultSet cltrsset = m_CltSec.execQuery(null,
                                m_Request);
                        // PrdbResultSetクラスの作成
                        this.m_ResultSet = new PrdbResultSet(cltrsset, this,
                                m_PublicTrace);
                        // A query has no update count, so getUpdateCount returns -1 after it.
                        m_UpdateCount = -1;

                    } else {
                        // でなければ、EXECUTE
                        // SQLステートメントの実行を行う（PreparedStatement形式）
                        synchronized (m_Con) {
                            m_UpdateCount = m_CltSec.execute(null);
                            this.m_Con.setTransactionFlag();
                        }

                        if (this.m_Con.m_DABexecuteSQLnochk == true) {
                            // 空のCltResultSetを渡して、ResultSetを空にする
                            CltResultSetEmpty cltrsset = new CltResultSetEmpty(
                                    m_Con.m_CltCon);
                            m_ResultSet = new PrdbResultSet(cltrsset, this,
                                    m_PublicTrace);
                        } else {
                            // Outside that mode, a prepared non-query leaves m_ResultSet null, and
                            // getResultSet returns null as JDBC expects after an update.
                            m_ResultSet = null;
                        }
                        // オートコミットの実行を行う
                        this.m_Con.autocommit();
                    }
                }
            } catch (SQLException e) {
                // SQLExceptions from nativeSQL, isDirect, prepare or autocommit are rethrown as
                // they are. The only change is clearing m_InnerCall, and they bypass
                // fatalErrorActionPerform, which only CltExceptions reach.
                m_InnerCall = false;
                throw e;
            } catch (CltException e) {
                // SQLException 例外処理
                String wtext = e.getMessage() + "[PrdbStatement.execute]";
                // m_InnerCall is cleared before tracing and before the connection's fatal handler
                // runs, so the handler sees this statement outside inner-call mode.
                m_InnerCall = false;
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(
                        wtext, e, this.m_Con);
                this.m_Con.fatalErrorActionPerform(wse);
                throw wse;
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.execute]",
                        "Return=" + m_IsQuery);

            // メソッドトレース
            if (m_TraceOut) {
                if (!m_InnerCall) {
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            wmeth, new String[] { "Return=" + m_IsQuery });
                } else if (m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            wmeth, new String[] { "Return=" + m_IsQuery });
                }
            }
        } catch (RuntimeException e) {
            if (!m_InnerCall)
                JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }

        // The result is the query flag, so in m_DABexecuteSQLnochk mode a direct statement still
        // returns false even though an empty result set was attached.
        return m_IsQuery;
    }

    // 現在のResultSetを取得する
    public synchronized ResultSet getResultSet() throws SQLException {
        // メソッドトレース開始
        String wmeth = null;
        String rtnrsset = null;

        // The current m_ResultSet is returned without any server call. It may be null after an
        // update, after getMoreResults found nothing, or after executeBatch.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.getResultSet]");
            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    if (!m_InnerCall || m_TraceLevel > 4) {
                        if (m_SubClass)
                            wmeth = "super.getResultSet"; // DABroker for Java
                        else
                            wmeth = "getResultSet";
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                (byte) 1, wmeth, null);
                    }
            // JDBCトレース

            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.getResultSet]");

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.getResultSet]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.getResultSet]");
            }
            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.getResultSet]", "Return="
                                + m_ResultSet);

            if (m_TraceOut)
                if (m_TraceLevel != 1) {
                    if (m_ResultSet != null) {
                        // toString is called only for a non-null result, so the trace text is
                        // "Return=null" instead of a NullPointerException.
                        rtnrsset = m_ResultSet.toString();
                    }
                    if (!m_InnerCall || m_TraceLevel > 4) {
                        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                                m_ServerId, m_ObjectID,
                                (byte) 2, wmeth,
                                new String[] { "Return=" + rtnrsset });
                    }
                }

        } catch (RuntimeException e) {
            if (!m_InnerCall)
                JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }

        return m_ResultSet;
    }

    // Statementが更新した行数 を取得する
    public synchronized int getUpdateCount() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getUpdateCount]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getUpdateCount]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getUpdateCount]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getUpdateCount]");
        }

        // Example: with the connection's m_UpdateCountBehavior on, an UPDATE that touched 0 rows
        // reports -1, the same as having no update count. With it off, 0 is returned.
        int updcnt = m_UpdateCount;
        if (m_Con.m_UpdateCountBehavior) {
            if (updcnt == 0) {
                updcnt = -1;
            }
        }
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getUpdateCount]", "Return=" + updcnt);
        return updcnt;
    }

    // 次の結果を取得する
    public synchronized boolean getMoreResults() throws SQLException {
        // Only the current result is closed, not the pending ones as in closeResultSet. The update
        // count is cleared and the section is asked for its next result. True means a new
        // PrdbResultSet is now current; false means none was left, and getResultSet then returns
        // null.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.getMoreResults(1)]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.getMoreResults(1)]");

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "getMoreResults", null);

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.getMoreResults(1)]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.getMoreResults(1)]");
            }
            // m_ResultSetのクローズ
            closeCurrentResultSet();

            // 更新件数をクリア
            m_UpdateCount = -1;

            boolean ret = false;
            // 後続RESULTが取れるかを確認し、取れたらそれをResultSetに割り付ける
            try {
                // The same false argument that closeResultSet passes. A null return, not an
                // exception, signals that no further result exists.
                CltResultSet cltrsset = m_CltSec.getMoreResults(false);
                if (null != cltrsset) {
                    m_ResultSet = new PrdbResultSet(cltrsset, this,
                            m_PublicTrace);
                    ret = true;
                }
            } catch (CltException e) {
                // SQLException 例外処理
                String wtext = e.getMessage()
                        + "[PrdbStatement.getMoreResults(1)]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(
                        wtext, e, this.m_Con);
                this.m_Con.fatalErrorActionPerform(wse);
                throw wse;
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.getMoreResults(1)]", "Return=" + ret);

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
                        m_ObjectID, (byte) 2,
                        "getMoreResults", new String[] { "Return=" + ret });

            return ret;
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, this.m_Con);
            throw e;
        }

    }

    // 好ましい処理方向を設定する
    public synchronized void setFetchDirection(int direction)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setFetchDirection]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.setFetchDirection]", "direction="
                            + direction);

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.setFetchDirection]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.setFetchDirection]");
        }

        // FETCH_FORWARD(指定値)以外は制約抵触とする
        if (direction != ResultSet.FETCH_FORWARD) {
            // Any direction other than FETCH_FORWARD fails with KFPJ20011. The two other JDBC
            // constants get named messages, and any other int appears as a number.
            String wtext;
            if (direction == ResultSet.FETCH_REVERSE) {
                wtext = "KFPJ20011-E Not support fetch direction,direction=ResultSet.FETCH_REVERSE[PrdbStatement.setFetchDirection]";
            } else if (direction == ResultSet.FETCH_UNKNOWN) {
                wtext = "KFPJ20011-E Not support fetch direction,direction=ResultSet.FETCH_UNKNOWN[PrdbStatement.setFetchDirection]";
            } else {
                wtext = "KFPJ20011-E Not support fetch direction,direction="
                        + direction + "[PrdbStatement.setFetchDirection]";
            }
            m_PublicTrace.traceOutPut();

            SQLException wse = JdbMakeException.generateSQLException(wtext,
                    "R2400", -1020011);
            throw wse;
        }
        // Only FETCH_FORWARD reaches this assignment, so the stored direction does not actually
        // change.
        this.m_FetchDirection = direction;

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.setFetchDirection]");
    }

    // 現在の処理方向を取得する
    public synchronized int getFetchDirection() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getFetchDirection]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getFetchDirection]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getFetchDirection]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getFetchDirection]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getFetchDirection]",
                    "Return=" + m_FetchDirection);

        return m_FetchDirection;
    }

    // ResultSetオブジェクトのフェッチサイズを設定する
    public synchronized void setFetchSize(int rows) throws SQLException {
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.setFetchSize]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.setFetchSize]", "rows=" + rows);

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "setFetchSize",
                        new String[] { "rows=" + rows });

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.setFetchSize]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.setFetchSize]");
            }

            // 制約抵触
            if (rows != 0) {
                // A value of 0 is accepted without checks. Example: with m_MaxRows 100, a size of
                // 50 passes and 200 fails; with no row limit, 5000 still fails because of the 4096
                // cap, and -1 fails in every case.
                if ((rows < 0)
                        || ((m_MaxRows != 0) && (rows > m_MaxRows))
                        || (4096 < rows)) 
                {
                    String wtext = "KFPJ20012-E Invalid fetch size,size=" + rows
                            + "[PrdbStatement.setFetchSize]";
                    m_PublicTrace.traceOutPut();

                    SQLException wse = JdbMakeException.generateSQLException(
                            wtext, "R2400", -1020012);
                    throw wse;
                }
            }

            // The size is only cached here; no section call is made in this method.
            this.m_FetchSize = rows;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.setFetchSize]");

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
                        m_ObjectID, (byte) 2,
                        "setFetchSize", null);
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // ResultSetオブジェクトのフェッチサイズを取得する
    public synchronized int getFetchSize() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getFetchSize]");

        // JDBCトレース

        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.getFetchSize]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getFetchSize]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getFetchSize]");
        }
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.getFetchSize]",
                    "Return=" + m_FetchSize);

        return m_FetchSize;
    }

    // ResultSetオブジェクトの結果セット同時実行を取得する
    public synchronized int getResultSetConcurrency() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getResultSetConcurrency]");
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getResultSetConcurrency]");
        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getResultSetConcurrency]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getResultSetConcurrency]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getResultSetConcurrency]", "Return="
                            + m_ResultSetConcurrency);

        // Returns the concurrency given to the constructor, which was also passed to
        // createSection.
        return m_ResultSetConcurrency;
    }

    // ResultSetオブジェクトの結果セット種類を取得する
    public synchronized int getResultSetType() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getResultSetType]");
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getResultSetType]");
        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getResultSetType]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getResultSetType]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getResultSetType]", "Return="
                            + m_ResultSetType);

        // Returns the result-set type given to the constructor, which was also passed to
        // createSection.
        return m_ResultSetType;
    }

    // SQLコマンドリストにSQLコマンドを追加する
    public synchronized void addBatch(String sql) throws SQLException {
        // Validates and queues the text; nothing is sent to the server until executeBatch. Escape
        // processing is not applied yet, so the text is rewritten with whatever m_Escape holds
        // when executeBatch runs.
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.addBatch]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.addBatch]",
                        "sql=" + sql);

            // メソッドトレース
            if (m_TraceOut) {
                String wmeth;
                if (m_SubClass)
                    wmeth = "super.addBatch"; // DABroker for Java
                else
                    wmeth = "addBatch";
                if (!m_InnerCall2 || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, wmeth,
                            new String[] { "sql=" + sql });
                }

            }

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.addBatch]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.addBatch]");
            }

            // 制約抵触
            if ((sql == null) || (sql.length() <= 0)) {
                // Null or empty text is rejected when queued, so executeBatch never receives an
                // empty entry from this method.
                String wtext = "KFPJ20303-E Invalid SQL Statement[PrdbStatement.addBatch]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(wtext,
                        "R2400", -1020303);
                throw wse;
            }
            // 登録数が上限に達した場合はエラー
            if (Integer.MAX_VALUE == m_BatchEntry)
            {
                // m_BatchEntry counts the queued entries. At Integer.MAX_VALUE a further add is
                // refused rather than letting the counter wrap to a negative value.
                String wtext = "KFPJ20309-E Number of registration exceeded max entry[PrdbStatement.addBatch]";
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400", -1020309);
                throw wse;
            }
            
            // The list is created lazily with initial capacity BATCH_DEFAULT_COUNT. That capacity
            // is only a starting size, and the list grows beyond it.
            if (m_BatchSQL == null) 
                m_BatchSQL = new ArrayList(BATCH_DEFAULT_COUNT);

            // SQLコマンドリストにSQLデータの追加
            String tempsql = new String(sql);
            m_BatchSQL.add(tempsql);
            // The counter is kept apart from the list and reset only by clearBatch, so it matches
            // m_BatchSQL.size() as long as entries are added only here.
            m_BatchEntry++;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.addBatch]");

            // メソッドトレース
            if (m_TraceOut) {
                if (!m_InnerCall2 || m_TraceLevel > 4) {
                    JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                            m_ServerId, m_ObjectID, (byte) 2,
                            "addBatch", null);
                }
            }
        } catch (RuntimeException e) {
            if (!m_InnerCall2)
                JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // 現在のSQLコマンドリストを削除する
    public synchronized void clearBatch() throws SQLException {
        try {
            // メソッドトレース開始
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.clearBatch]");

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.clearBatch]");

            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    if (!m_InnerCall || m_TraceLevel > 4) {
                        JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                                (byte) 1, "clearBatch", null);
                    }

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.clearBatch]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.clearBatch]");
            }

            // SQLのクリア
            if (m_BatchSQL != null) {
                // The list is dropped so the next addBatch allocates a fresh one, and executeBatch
                // then sees null and returns an empty array.
                m_BatchSQL.clear();
                m_BatchSQL = null;
            }

            // Resetting the counter restarts the Integer.MAX_VALUE guard in addBatch.
            m_BatchEntry = 0;

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace
                        .JDBCTraceStack(11, "[PrdbStatement.clearBatch]");

            // メソッドトレース
            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    if (!m_InnerCall || m_TraceLevel > 4) {
                        JdbMethodTrace.stackData(m_CltSec.getSectionNo(),
                                m_ServerId, m_ObjectID,
                                (byte) 2, "clearBatch", null);
                    }
        } catch (RuntimeException e) {
            if (!m_InnerCall)
                JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
    }

    // SQLコマンドとして登録されたINSERT, UPDATE, DELETE文を実行する
    public synchronized int[] executeBatch() throws SQLException {
        // メソッドトレース開始
        int[] rtnbtchcnt = null;
        // recoveryCnt is the loop index. After a failure it equals the number of entries that
        // completed, which sizes the counts array of the BatchUpdateException.
        int recoveryCnt = 0;
        int counts = 0;

        // Each queued entry is classified as in execute. Direct statements use execDirect, others
        // are prepared and executed only when they have no output variables, and each row count is
        // kept in retlst. The first error or query entry stops the batch with a
        // BatchUpdateException, and the queue is cleared on success and on failure.
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.executeBatch]");

            // メソッドトレース
            if (m_TraceOut) {
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "executeBatch", null);
            }

            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10,
                        "[PrdbStatement.executeBatch]");

            // クローズチェック
            try {
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.executeBatch]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.executeBatch]");
            }

            // SQLWarningクリア
            m_CltSec.clearWarnings();
            m_SQLWarning = null;
            m_UpdateCount = -1;

            // 該当するセクションの後処理をする以下の処理を行う
            closeResultSet();
            // With nothing queued since the last clear, an empty int[0] is returned and nothing is
            // sent.
            if (m_BatchSQL == null) {
                // バッチ処理に登録されているSQL文が一つもない場合0件の数値配列を返す
                rtnbtchcnt = new int[0];
            } else {
                int btcsqlcnt = m_BatchSQL.size();
                ArrayList retlst = new ArrayList(BATCH_DEFAULT_COUNT);
                String sql;
                // Entries run in the order they were added, each with its own autocommit() before
                // and after the send.
                for (recoveryCnt = 0; recoveryCnt < btcsqlcnt; recoveryCnt++) {
                    // バッチ処理で全てのSQL文を実行

                    sql = (String) m_BatchSQL.get(recoveryCnt);
                    try {
                        // エスケープ処理が指定れていれば文字列を書き換え
                        if (m_Escape)
                            sql = m_Con.nativeSQL(sql);
                        // INSERT UPDATE DELETE文の場合
                        if (isDirect(sql)) { // true : INSERT UPDATE DELETE文
                            // Direct entries skip prepare, so m_IsQuery is forced false and the
                            // query check below passes.
                            m_IsQuery = false;
                            // オートコミットの実行を行う
                            m_Con.autocommit();
                            // 通常のSQLを実行
                            synchronized (m_Con) {
                                counts = m_CltSec.execDirect(sql);
                                m_Con.setTransactionFlag();
                            }
                            // オートコミットの実行を行う
                            this.m_Con.autocommit();
                        } else {
                            // SQLステートメントの準備を行う
                            prepare(sql);
                            // クエリーでない場合
                            if (m_IsQuery == false) {
                                // SQLステートメントの実行を行う（PreparedStatement形式）

                                synchronized (m_Con) {
                                    // For a prepared entry without output variables, the section's
                                    // execute result becomes this entry's count.
                                    counts = this.m_CltSec.execute(null);
                                    m_Con.setTransactionFlag();
                                }

                                // オートコミットの実行を行う
                                this.m_Con.autocommit();
                            }
                        }
                    } catch (SQLException e) {
                        // Example: with three entries where the second fails, retlst holds one
                        // count c0. With m_BatchExceptionBehavior true the counts are [c0];
                        // otherwise they are [c0, EXECUTE_FAILED].
                        int[] rtnBatchCntt = null;
                        if (m_BatchExceptionBehavior == true) {
                            rtnBatchCntt = new int[recoveryCnt];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                        } else {
                            rtnBatchCntt = new int[recoveryCnt + 1];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                            rtnBatchCntt[recoveryCnt] = EXECUTE_FAILED;
                        }
                        // The queue is also cleared on failure, with m_InnerCall set so clearBatch
                        // writes no extra method-trace records. This is skipped when the
                        // connection is closed, and a null m_Con is ignored.
                        try {
                            if (false == (m_Con.m_IsClosed)) {
                                try {
                                    m_InnerCall = true;
                                    clearBatch();
                                } finally {
                                    m_InnerCall = false;
                                }
                            }
                        } catch (NullPointerException ne) {
                        }

                        String wtext = e.getMessage();
                        m_PublicTrace.traceOutPut();

                        BatchUpdateException wse = JdbMakeException
                                .generateBatchUpdateException(wtext, e, rtnBatchCntt,
                                        this.m_Con);
                        throw wse;
                    } catch (CltException e) {
                        // SQLException 例外処理
                        String wtext = e.getMessage()
                                + "[PrdbStatement.executeBatch]";
                        // On this path the CltException itself and the message go to
                        // fatalErrorActionPerform before the counts array is built. The
                        // BatchUpdateException is then made from the same message and exception.
                        m_Con.fatalErrorActionPerform(e, wtext);

                        int[] rtnBatchCntt = null;
                        if (m_BatchExceptionBehavior == true) {
                            rtnBatchCntt = new int[recoveryCnt];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                        } else {
                            rtnBatchCntt = new int[recoveryCnt + 1];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                            rtnBatchCntt[recoveryCnt] = EXECUTE_FAILED;
                        }
                        try {
                            if (false == m_Con.m_IsClosed) {
                                try {
                                    m_InnerCall = true;
                                    clearBatch();
                                } finally {
                                    m_InnerCall = false;
                                }
                            }
                        } catch (NullPointerException ne) {
                        }
                        m_PublicTrace.traceOutPut();
                        BatchUpdateException wse = JdbMakeException
                                .generateBatchUpdateException(wtext, e, rtnBatchCntt,
                                        this.m_Con);
                        throw wse;
                    }

                    // An entry with output variables, such as a SELECT, ends the batch. It was
                    // prepared but not executed, and the counts array is built the same way as for
                    // an error.
                    if (m_IsQuery == true) {
                        boolean omit = (m_Con.m_BatchExceptionBehavior);
                        int[] rtnBatchCntt = null;
                        if (omit == true) {
                            rtnBatchCntt = new int[recoveryCnt];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                        } else {
                            rtnBatchCntt = new int[recoveryCnt + 1];
                            for (int i = 0; i < recoveryCnt; i++) {
                                rtnBatchCntt[i] = ((Integer) retlst.get(i))
                                        .intValue();
                            }
                            rtnBatchCntt[recoveryCnt] = EXECUTE_FAILED;
                        }
                        try {
                            m_InnerCall = true;
                            clearBatch();
                        } finally {
                            m_InnerCall = false;
                        }
                        // The offending SQL text, after escape rewriting, is quoted in the message
                        // so the failing entry can be identified.
                        String wtext = "KFPJ20010-E Unable to execute batch SQL returned ResultSet or out parameters,SQL=\""
                                + sql + "\"" + "[PrdbStatement.executeBatch]";
                        m_PublicTrace.traceOutPut();
                        BatchUpdateException wse = JdbMakeException
                                .generateBatchUpdateException(wtext, "R2400", -1020010,
                                        rtnBatchCntt);
                        throw wse;
                    }
                    // counts holds the value set in this iteration by execDirect or execute,
                    // because both non-query paths assign it before reaching this line.
                    retlst.add(new Integer(counts));
                }

                // After a full run the array has one count per entry, in queue order. The counts
                // go only into this array: m_UpdateCount stays -1 because isDirect and prepare
                // reset it for every entry.
                rtnbtchcnt = new int[recoveryCnt];
                for (int i = 0; i < recoveryCnt; i++) {
                    rtnbtchcnt[i] = ((Integer) retlst.get(i)).intValue();
                }
                // m_InnerCall is set around clearBatch and restored in finally, so the successful
                // path clears the queue without extra trace records.
                try {
                    m_InnerCall = true;
                    clearBatch();
                } finally {
                    m_InnerCall = false;
                }
            }
            // JDBCトレース
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11,
                        "[PrdbStatement.executeBatch]", "Return="
                                + rtnbtchcnt);

            // メソッドトレース
            if (m_TraceOut)
                JdbMethodTrace.stackData(m_CltSec.getSectionNo(), m_ServerId,
                        m_ObjectID, (byte) 2, "executeBatch",
                        new String[] { "Return=" + rtnbtchcnt });
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
        return rtnbtchcnt;
    }

    /**
     * Returns the owning connection. After close this throws the statement-closed error instead,
     * because m_Con is null.
     */
    public synchronized Connection getConnection() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getConnection]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.getConnection]");

        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getConnection]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getConnection]");
        }

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.getConnection]",
                    "Return=" + m_Con);

        // m_Con is returned as the java.sql.Connection it implements.
        return m_Con;
    }

    /**
     * This overload with a current-result mode is not offered. It always throws KFPJ20009 and
     * performs no closed check.
     */
    public synchronized boolean getMoreResults(int current) throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getMoreResults(2)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getMoreResults(2)]", "current=" + current);

        String wtext = "KFPJ20009-E Not support method,method=Statement.getMoreResults(int)[PrdbStatement.getMoreResults(2)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * Generated keys are not offered, so this always throws KFPJ20009 without a closed check.
     */
    public synchronized java.sql.ResultSet getGeneratedKeys()
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getGeneratedKeys]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getGeneratedKeys]");

        String wtext = "KFPJ20009-E Not support method,method=Statement.getGeneratedKeys()[PrdbStatement.getGeneratedKeys]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    public synchronized int executeUpdate(String sql, int autoGeneratedKeys)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.executeUpdate(2)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.executeUpdate(2)]", "sql=" + sql,
                    "autoGeneratedKeys=" + autoGeneratedKeys);

        String wtext = "KFPJ20009-E Not support method,method=Statement.executeUpdate(String, int)[PrdbStatement.executeUpdate(2)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * The column-index variant of executeUpdate always throws KFPJ20009 and does not run the SQL.
     */
    public synchronized int executeUpdate(String sql, int[] columnIndexes)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.executeUpdate(3)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace) {
            String colmnindex = null;
            if (columnIndexes != null) {
                // toString on an int array gives its type-and-hash text, not its elements, so the
                // trace shows that text.
                colmnindex = columnIndexes.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.executeUpdate(3)]",
                    "sql=" + sql, "columnIndexes=" + colmnindex);
        }

        String wtext = "KFPJ20009-E Not support method,method=Statement.executeUpdate(String, int[])[PrdbStatement.executeUpdate(3)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * The column-name variant of executeUpdate always throws KFPJ20009 and does not run the SQL.
     */
    public synchronized int executeUpdate(String sql, String[] columnNames)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.executeUpdate(4)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace) {
            String columnname = null;
            if (columnNames != null) {
                columnname = columnNames.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.executeUpdate(4)]",
                    "sql=" + sql, "columnNames=" + columnname);
        }

        String wtext = "KFPJ20009-E Not support method,method=Statement.executeUpdate(String, String[])[PrdbStatement.executeUpdate(4)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    public synchronized boolean execute(String sql, int autoGeneratedKeys)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.execute(2)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.execute(2)]",
                    "sql=" + sql, "autoGeneratedKeys=" + autoGeneratedKeys);

        String wtext = "KFPJ20009-E Not support method,method=Statement.execute(String, int)[PrdbStatement.execute(2)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * The column-index variant of execute always throws KFPJ20009 and does not run the SQL.
     */
    public synchronized boolean execute(String sql, int[] columnIndexes)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.execute(3)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace) {
            String index = null;
            if (columnIndexes != null) {
                index = columnIndexes.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.execute(3)]",
                    "sql=" + sql, "columnIndexes=" + index);
        }

        String wtext = "KFPJ20009-E Not support method,method=Statement.execute(String, int[])[PrdbStatement.execute(3)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * The column-name variant of execute always throws KFPJ20009 and does not run the SQL.
     */
    public synchronized boolean execute(String sql, String[] columnNames)
            throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.execute(4)]");

        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace) {
            String columnname = null;
            if (columnNames != null) {
                columnname = columnNames.toString();
            }
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.execute(4)]",
                    "sql=" + sql, "columnNames=" + columnname);
        }

        String wtext = "KFPJ20009-E Not support method,method=Statement.execute(String, String[])[PrdbStatement.execute(4)]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * The holdability is derived from m_HolderCursor, which was fixed by the constructor; no
     * setter in this class changes it.
     */
    public synchronized int getResultSetHoldability() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getResultSetHoldability]");
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10,
                    "[PrdbStatement.getResultSetHoldability]");
        // クローズチェック
        try {
            if (this.m_Con.m_IsClosed == true)
                throw generateClosedSQLException("[PrdbStatement.getResultSetHoldability]");
        } catch (NullPointerException e) {
            // コネクションクローズ
            throw generateClosedSQLException("[PrdbStatement.getResultSetHoldability]");
        }
        int ret = 0;
        // A false flag maps to CLOSE_CURSORS_AT_COMMIT and a true flag to
        // HOLD_CURSORS_OVER_COMMIT.
        if (false == m_HolderCursor)
            ret = ResultSet.CLOSE_CURSORS_AT_COMMIT;
        else
            ret = ResultSet.HOLD_CURSORS_OVER_COMMIT;
        // JDBCトレース
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(11,
                    "[PrdbStatement.getResultSetHoldability]", "Return="
                            + ret);
        return ret;
    }

    public void setExecuteDirectMode(boolean executeDirect) {

        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setExecuteDirectMode]");

        this.m_ExecuteDirect = executeDirect;

    }

    public boolean getExecuteDirectMode() {

        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.getExecuteDirectMode]");

        return this.m_ExecuteDirect;

    }

    // SQLステートメントの送出と、プリペアを行う
    void prepare(String SQL) throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.prepare]");

        // カーソル等初期化
        m_UpdateCount = -1; // 初期化
        // The old state is cleared first: the update count, the current result and any pending
        // results are gone before the new text is sent. autocommit() then runs even if the text
        // turns out to be invalid.
        closeResultSet(); // カーソルクローズ

        // トランザクションチェック
        // オートコミットの実行を 行う
        this.m_Con.autocommit();

        // PREPAREのブロック
        if ((SQL == null) || (SQL.length() <= 0)) {
            // Null or empty text fails here, after the reset and autocommit have already run.
            String wtext = "KFPJ20303-E Invalid SQL Statement[PrdbStatement.prepare]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException
                    .generateSQLException(wtext, "R2400", -1020303);
            throw wse;
        }

        try {
            // The prepare and setTransactionFlag share the connection lock, like every other send
            // in this class.
            synchronized (m_Con) {
                this.m_CltSec.prepare(SQL);
                this.m_Con.setTransactionFlag();
            }

            // The output-variable count decides query versus non-query for every caller. Example:
            // a prepared statement reporting 2 output variables sets m_IsQuery true, and one
            // reporting 0 sets it false, which executeQuery, executeUpdate, execute and
            // executeBatch all check.
            if (this.m_CltSec.getOutVarCount() > 0) {
                m_IsQuery = true;
            } else {
                m_IsQuery = false;
            }

        } catch (CltException e) {
            // SQLException 例外処理
            String wtext = e.getMessage() + "[PrdbStatement.prepare]";
            // MetaData用ResultSet管理のため、MetaData用SQLの-204エラーはそのまま上位に渡す
            if (!((SQL == "SELECT CAST(NULL AS CHAR(1)) AS \"PROCEDURE_CAT\",ROUTINE_SCHEMA AS \"PROCEDURE_SCHEM\",ROUTINE_NAME AS \"PROCEDURE_NAME\",CAST (NULL AS VARCHAR(1)) AS \"RESERVE1\",CAST (NULL AS VARCHAR(1)) AS \"RESERVE2\",CAST (NULL AS VARCHAR(1)) AS \"RESERVE3\",ROUTINE_COMMENT AS \"REMARKS\",CASE ROUTINE_TYPE\tWHEN 'F' THEN CAST(2 AS SMALLINT) ELSE CAST(0 AS SMALLINT) END AS \"PROCEDURE_TYPE\", SPECIFIC_NAME FROM MASTER.SQL_ROUTINES WHERE ROUTINE_VALID='Y'  AND ROUTINE_TYPE = 'P'   AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  AND ROUTINE_NAME LIKE ? ESCAPE '\\' ORDER BY 2 ASC,3 ASC,9 ASC WITHOUT LOCK WAIT")
                    || (SQL == "SELECT CAST(NULL AS CHAR(1)) AS \"PROCEDURE_CAT\",X.ROUTINE_SCHEMA AS \"PROCEDURE_SCHEM\",X.ROUTINE_NAME AS \"PROCEDURE_NAME\",X.PARAMETER_NAME AS \"COLUMN_NAME\",CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 WHEN 'INOUT' THEN 2 WHEN 'OUT' THEN 4 ELSE 0 END AS SMALLINT) AS \"COLUMN_TYPE\",CASE X.DATA_TYPE_CODE/2 WHEN 56 THEN 91 WHEN 60 THEN 92\tWHEN 62 THEN 93\tWHEN 72 THEN -4\tWHEN 73 THEN -4\tWHEN 76 THEN 2005 WHEN 80 THEN 12 WHEN 82 THEN 1\tWHEN 88 THEN 12 WHEN 90 THEN 1 WHEN 96 THEN 12 WHEN 98 THEN 1\tWHEN 112 THEN 6 WHEN 113 THEN 7 WHEN 114 THEN 3 WHEN 120 THEN 4 WHEN 122 THEN 5 ELSE 1111 END AS \"DATA_TYPE\",CASE X.DATA_TYPE_CODE/2 WHEN 113 THEN CAST('REAL' AS CHAR(4))  ELSE X.DATA_TYPE END AS \"TYPE_NAME\",CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN X.DATA_LENGTH_CODE/256  WHEN 120 THEN 10 WHEN 122 THEN 5 WHEN 112 THEN 15 WHEN 113 THEN 7 WHEN 80  THEN X.DATA_LENGTH_CODE WHEN 82  THEN X.DATA_LENGTH_CODE WHEN 88  THEN X.DATA_LENGTH_CODE WHEN 90  THEN X.DATA_LENGTH_CODE WHEN 96  THEN X.DATA_LENGTH_CODE WHEN 98  THEN X.DATA_LENGTH_CODE WHEN 56  THEN 10 WHEN 60  THEN 8 WHEN 62  THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 73 THEN CASE LOB_LENGTH_TYPE   WHEN 'G' THEN     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     ELSE 1073741824 END   WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)   WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)   ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 50 THEN 8 WHEN 55 THEN 6 ELSE CAST(0 AS INTEGER) END AS \"PRECISION\",CASE X.DATA_TYPE_CODE/2 WHEN 56 THEN 10 WHEN 60 THEN 8 WHEN 73 THEN    CASE X.LOB_LENGTH_TYPE      WHEN 'G' THEN        CASE CAST(X.LOB_LENGTH AS INTEGER)           WHEN 2 THEN 2147483647          ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 114 THEN   CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0      THEN X.DATA_LENGTH_CODE/256 + 1      ELSE X.DATA_LENGTH_CODE/256 + 2   END WHEN 120 THEN 4 WHEN 122 THEN 2 WHEN 62 THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 80 THEN X.DATA_LENGTH_CODE WHEN 82 THEN X.DATA_LENGTH_CODE WHEN 88 THEN X.DATA_LENGTH_CODE*2 WHEN 90 THEN X.DATA_LENGTH_CODE*2 WHEN 96 THEN X.DATA_LENGTH_CODE WHEN 98 THEN X.DATA_LENGTH_CODE WHEN 50 THEN X.DATA_LENGTH_CODE/256 WHEN 55 THEN X.DATA_LENGTH_CODE/256 ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER) END AS \"LENGTH\",CAST(CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN CAST (X.DATA_LENGTH_CODE-(X.DATA_LENGTH_CODE/256)*256 AS INTEGER) WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 ELSE 0 END AS SMALLINT) AS \"SCALE\",CAST(CASE X.DATA_TYPE_CODE/2 WHEN 112 THEN 2 WHEN 113 THEN 2 WHEN 114 THEN 10 WHEN 120 THEN 10 WHEN 122 THEN 10 ELSE 0 END AS SMALLINT) AS \"RADIX\",CAST(1 AS SMALLINT) AS \"NULLABLE\",CAST(NULL AS VARCHAR(255)) AS \"REMARKS\",CAST(NULL AS VARCHAR(255)) AS \"COLUMN_DEF\",0 AS \"SQL_DATA_TYPE\",0 AS \"SQL_DATE_TIME\",CASE X.DATA_TYPE_CODE/2 WHEN 80  THEN DATA_LENGTH_CODE WHEN 82  THEN DATA_LENGTH_CODE WHEN 88  THEN DATA_LENGTH_CODE*2 WHEN 90  THEN DATA_LENGTH_CODE*2 WHEN 96  THEN DATA_LENGTH_CODE WHEN 98  THEN DATA_LENGTH_CODE WHEN 73  THEN    CASE X.LOB_LENGTH_TYPE      WHEN 'G' THEN        CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647          ELSE 1073741824 END      WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER)      END WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) ELSE 0 END AS \"CHAR_OCTET_LENGTH\", PARAMETER_NO AS \"ORDINAL_POSITION\", CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", X.SPECIFIC_NAME FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y  WHERE X.ROUTINE_SCHEMA <>'HiRDB' AND X.ROUTINE_SCHEMA = Y.ROUTINE_SCHEMA  AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME  AND Y.ROUTINE_TYPE='P'   AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  AND X.ROUTINE_NAME LIKE ? ESCAPE '\\'  AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' ORDER BY 2 ASC,3 ASC,20 ASC,18 ASC WITHOUT LOCK WAIT")
                    || (SQL == "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\",ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\",ROUTINE_NAME AS \"FUNCTION_NAME\",ROUTINE_COMMENT AS \"REMARKS\",CAST(1 AS SMALLINT) AS \"FUNCTION_TYPE\",SPECIFIC_NAME AS \"SPECIFIC_NAME\"FROM MASTER.SQL_ROUTINES WHERE ROUTINE_VALID='Y' AND ROUTINE_SCHEMA <>'HiRDB' AND ROUTINE_SCHEMA <> 'MASTER' AND ROUTINE_TYPE = 'F' AND FUNCTION_TYPE = ' ' AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'AND ROUTINE_NAME LIKE ? ESCAPE '\\' ORDER BY 2 ASC,3 ASC,6 ASC WITHOUT LOCK WAIT")
                    || (SQL == "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\",X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\",X.ROUTINE_NAME AS \"FUNCTION_NAME\",X.PARAMETER_NAME AS \"COLUMN_NAME\",CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 ELSE 0 END AS SMALLINT) AS \"COLUMN_TYPE\",CASE DATA_TYPE_CODE/2 WHEN 56 THEN 91 WHEN 60 THEN 92\tWHEN 62 THEN 93\tWHEN 72 THEN -4\tWHEN 73 THEN -4\tWHEN 76 THEN 2005 WHEN 80 THEN 12 WHEN 82 THEN 1\tWHEN 88 THEN 12 WHEN 90 THEN 1 WHEN 96 THEN 12 WHEN 98 THEN 1\tWHEN 112 THEN 6 WHEN 113 THEN 7 WHEN 114 THEN 3 WHEN 120 THEN 4 WHEN 122 THEN 5 ELSE 1111 END AS \"DATA_TYPE\",CASE X.DATA_TYPE_CODE/2 WHEN 113 THEN CAST('REAL' AS CHAR(4))  ELSE X.DATA_TYPE END AS \"TYPE_NAME\",CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN X.DATA_LENGTH_CODE/256  WHEN 120 THEN 10 WHEN 122 THEN 5 WHEN 112 THEN 15 WHEN 113 THEN 7 WHEN 80  THEN X.DATA_LENGTH_CODE WHEN 82  THEN X.DATA_LENGTH_CODE WHEN 88  THEN X.DATA_LENGTH_CODE WHEN 90  THEN X.DATA_LENGTH_CODE WHEN 96  THEN X.DATA_LENGTH_CODE WHEN 98  THEN X.DATA_LENGTH_CODE WHEN 56  THEN 10 WHEN 60  THEN 8 WHEN 62  THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 73 THEN CASE LOB_LENGTH_TYPE   WHEN 'G' THEN     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     ELSE 1073741824 END   WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)   WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)   ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 50 THEN 8 WHEN 55 THEN 6 ELSE CAST(0 AS INTEGER) END AS \"PRECISION\",CASE DATA_TYPE_CODE/2 WHEN 56 THEN 10 WHEN 60 THEN 8 WHEN 73 THEN    CASE X.LOB_LENGTH_TYPE      WHEN 'G' THEN        CASE CAST(X.LOB_LENGTH AS INTEGER)           WHEN 2 THEN 2147483647          ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 114 THEN   CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0      THEN X.DATA_LENGTH_CODE/256 + 1      ELSE X.DATA_LENGTH_CODE/256 + 2   END WHEN 120 THEN 4 WHEN 122 THEN 2 WHEN 62 THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 80 THEN X.DATA_LENGTH_CODE WHEN 82 THEN X.DATA_LENGTH_CODE WHEN 88 THEN X.DATA_LENGTH_CODE*2 WHEN 90 THEN X.DATA_LENGTH_CODE*2 WHEN 96 THEN X.DATA_LENGTH_CODE WHEN 98 THEN X.DATA_LENGTH_CODE WHEN 50 THEN X.DATA_LENGTH_CODE/256 WHEN 55 THEN X.DATA_LENGTH_CODE/256 ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER)  END AS \"LENGTH\",CAST(CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 ELSE 0 END AS SMALLINT) AS \"SCALE\",CAST(CASE DATA_TYPE_CODE/2 WHEN 112 THEN 2 WHEN 113 THEN 2 WHEN 114 THEN 10 WHEN 120 THEN 10 WHEN 122 THEN 10 ELSE 0 END AS SMALLINT) AS \"RADIX\",CAST(1 AS SMALLINT) AS \"NULLABLE\",CAST(NULL AS VARCHAR(255)) AS \"REMARKS\",CASE X.DATA_TYPE_CODE/2  WHEN 80 THEN X.DATA_LENGTH_CODE  WHEN 82 THEN X.DATA_LENGTH_CODE  WHEN 88 THEN X.DATA_LENGTH_CODE*2  WHEN 90 THEN X.DATA_LENGTH_CODE*2  WHEN 96 THEN X.DATA_LENGTH_CODE  WHEN 98 THEN X.DATA_LENGTH_CODE  WHEN 98 THEN X.DATA_LENGTH_CODE  WHEN 73 THEN    CASE LOB_LENGTH_TYPE      WHEN 'G' THEN      CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647      ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER) END  WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) ELSE 0 END AS \"CHAR_OCTET_LENGTH\", X.PARAMETER_NO AS \"ORDINAL_POSITION\", CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y WHERE X.ROUTINE_SCHEMA <>'HiRDB'  AND X.ROUTINE_SCHEMA <> 'MASTER'   AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA  AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME  AND Y.ROUTINE_TYPE='F'  AND Y.FUNCTION_TYPE = ' '   AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  AND X.ROUTINE_NAME LIKE ? ESCAPE '\\'  AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' ORDER BY 2 ASC,3 ASC,17 ASC, 15 ASC WITHOUT LOCK WAIT")
                    || (SQL == "SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\",X.ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\",X.ROUTINE_NAME AS \"FUNCTION_NAME\",X.PARAMETER_NAME AS \"COLUMN_NAME\",CAST(CASE X.PARAMETER_MODE WHEN 'IN' THEN 1 ELSE 0 END AS SMALLINT) AS \"COLUMN_TYPE\",CASE DATA_TYPE_CODE/2 WHEN 56 THEN 91 WHEN 60 THEN 92\tWHEN 62 THEN 93\tWHEN 72 THEN -4\tWHEN 73 THEN -4\tWHEN 76 THEN 2005 WHEN 80 THEN 12 WHEN 82 THEN 1\tWHEN 88 THEN 12 WHEN 90 THEN 1 WHEN 96 THEN 12 WHEN 98 THEN 1\tWHEN 112 THEN 6 WHEN 113 THEN 7 WHEN 114 THEN 3 WHEN 120 THEN 4 WHEN 122 THEN 5 ELSE 1111 END AS \"DATA_TYPE\",CASE X.DATA_TYPE_CODE/2 WHEN 113 THEN CAST('REAL' AS CHAR(4))  ELSE X.DATA_TYPE END AS \"TYPE_NAME\",CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN X.DATA_LENGTH_CODE/256  WHEN 120 THEN 10 WHEN 122 THEN 5 WHEN 112 THEN 15 WHEN 113 THEN 7 WHEN 80  THEN X.DATA_LENGTH_CODE WHEN 82  THEN X.DATA_LENGTH_CODE WHEN 88  THEN X.DATA_LENGTH_CODE WHEN 90  THEN X.DATA_LENGTH_CODE WHEN 96  THEN X.DATA_LENGTH_CODE WHEN 98  THEN X.DATA_LENGTH_CODE WHEN 56  THEN 10 WHEN 60  THEN 8 WHEN 62  THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 73 THEN CASE LOB_LENGTH_TYPE   WHEN 'G' THEN     CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     ELSE 1073741824 END   WHEN 'M' THEN 1048576 * CAST(X.LOB_LENGTH AS INTEGER)   WHEN 'K' THEN 1024 * CAST(X.LOB_LENGTH AS INTEGER)   ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 50 THEN 8 WHEN 55 THEN 6 ELSE CAST(0 AS INTEGER) END AS \"PRECISION\",CASE DATA_TYPE_CODE/2 WHEN 56 THEN 10 WHEN 60 THEN 8 WHEN 73 THEN    CASE X.LOB_LENGTH_TYPE      WHEN 'G' THEN        CASE CAST(X.LOB_LENGTH AS INTEGER)           WHEN 2 THEN 2147483647          ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER)   END WHEN 114 THEN   CASE WHEN MOD(X.DATA_LENGTH_CODE,256) = 0      THEN X.DATA_LENGTH_CODE/256 + 1      ELSE X.DATA_LENGTH_CODE/256 + 2   END WHEN 120 THEN 4 WHEN 122 THEN 2 WHEN 62 THEN  (CASE X.DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + (X.DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) WHEN 80 THEN X.DATA_LENGTH_CODE WHEN 82 THEN X.DATA_LENGTH_CODE WHEN 88 THEN X.DATA_LENGTH_CODE*2 WHEN 90 THEN X.DATA_LENGTH_CODE*2 WHEN 96 THEN X.DATA_LENGTH_CODE WHEN 98 THEN X.DATA_LENGTH_CODE WHEN 50 THEN X.DATA_LENGTH_CODE/256 WHEN 55 THEN X.DATA_LENGTH_CODE/256 ELSE CAST(X.DATA_LENGTH_CODE AS INTEGER)  END AS \"LENGTH\",CAST(CASE X.DATA_TYPE_CODE/2 WHEN 114 THEN MOD(X.DATA_LENGTH_CODE,256)  WHEN 62 THEN (X.DATA_LENGTH_CODE-7)*2 ELSE 0 END AS SMALLINT) AS \"SCALE\",CAST(CASE DATA_TYPE_CODE/2 WHEN 112 THEN 2 WHEN 113 THEN 2 WHEN 114 THEN 10 WHEN 120 THEN 10 WHEN 122 THEN 10 ELSE 0 END AS SMALLINT) AS \"RADIX\",CAST(1 AS SMALLINT) AS \"NULLABLE\",CAST(NULL AS VARCHAR(255)) AS \"REMARKS\",CASE X.DATA_TYPE_CODE/2  WHEN 80 THEN X.DATA_LENGTH_CODE  WHEN 82 THEN X.DATA_LENGTH_CODE  WHEN 88 THEN X.DATA_LENGTH_CODE*2  WHEN 90 THEN X.DATA_LENGTH_CODE*2  WHEN 96 THEN X.DATA_LENGTH_CODE  WHEN 98 THEN X.DATA_LENGTH_CODE  WHEN 98 THEN X.DATA_LENGTH_CODE  WHEN 73 THEN    CASE LOB_LENGTH_TYPE      WHEN 'G' THEN      CASE CAST(X.LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647      ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(X.LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(X.LOB_LENGTH AS INTEGER)      ELSE CAST(X.LOB_LENGTH AS INTEGER) END  WHEN 72 THEN CAST(X.LOB_LENGTH AS INTEGER) ELSE 0 END AS \"CHAR_OCTET_LENGTH\", X.PARAMETER_NO AS \"ORDINAL_POSITION\", CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", X.SPECIFIC_NAME AS \"SPECIFIC_NAME\" FROM MASTER.SQL_ROUTINE_PARAMS X, MASTER.SQL_ROUTINES Y WHERE X.ROUTINE_SCHEMA <>'HiRDB'  AND X.ROUTINE_SCHEMA <> 'MASTER'   AND X.ROUTINE_SCHEMA=Y.ROUTINE_SCHEMA  AND X.SPECIFIC_NAME=Y.SPECIFIC_NAME  AND Y.ROUTINE_TYPE='F'  AND Y.FUNCTION_TYPE = ' '   AND X.ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  AND X.ROUTINE_NAME LIKE ? ESCAPE '\\'  AND X.PARAMETER_NAME LIKE ? ESCAPE '\\' UNION ALL SELECT CAST(NULL AS CHAR(1)) AS \"FUNCTION_CAT\", ROUTINE_SCHEMA AS \"FUNCTION_SCHEM\", ROUTINE_NAME AS \"FUNCTION_NAME\", CAST(NULL AS VARCHAR(30)) AS \"COLUMN_NAME\", CAST(4 AS SMALLINT) AS \"COLUMN_TYPE\",CASE RETURN_DATA_TYPE_CODE/2 WHEN 56 THEN 91 WHEN 60 THEN 92\tWHEN 62 THEN 93\tWHEN 72 THEN -4\tWHEN 73 THEN -4\tWHEN 76 THEN 2005 WHEN 80 THEN 12 WHEN 82 THEN 1\tWHEN 88 THEN 12 WHEN 90 THEN 1 WHEN 96 THEN 12 WHEN 98 THEN 1\tWHEN 112 THEN 6 WHEN 113 THEN 7 WHEN 114 THEN 3 WHEN 120 THEN 4 WHEN 122 THEN 5 WHEN 16 THEN -7 ELSE 1111 END AS \"DATA_TYPE\",CASE RETURN_DATA_TYPE_CODE/2 WHEN 113 THEN CAST('REAL' AS CHAR(4))  ELSE RETURN_DATA_TYPE END AS \"TYPE_NAME\",CASE RETURN_DATA_TYPE_CODE/2 WHEN 114 THEN RETURN_DATA_LENGTH_CODE/256  WHEN 120 THEN 10 WHEN 122 THEN 5 WHEN 112 THEN 16 WHEN 113 THEN 7 WHEN 80  THEN RETURN_DATA_LENGTH_CODE WHEN 82  THEN RETURN_DATA_LENGTH_CODE WHEN 88  THEN RETURN_DATA_LENGTH_CODE WHEN 90  THEN RETURN_DATA_LENGTH_CODE WHEN 96  THEN RETURN_DATA_LENGTH_CODE WHEN 98  THEN RETURN_DATA_LENGTH_CODE WHEN 56  THEN 10 WHEN 60  THEN 8 WHEN 62  THEN  (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 +  (RETURN_DATA_LENGTH_CODE-7)*2 END) WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 73 THEN CASE RETURN_LOB_LENGTH_TYPE  WHEN 'G' THEN CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647     ELSE 1073741824 END   WHEN 'M' THEN 1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER)   WHEN 'K' THEN 1024 * CAST(RETURN_LOB_LENGTH AS INTEGER)   ELSE CAST(RETURN_LOB_LENGTH AS INTEGER)   END WHEN 50 THEN 8 WHEN 55 THEN 6 WHEN 16 THEN 1 ELSE CAST(0 AS INTEGER) END AS \"PRECISION\",CASE RETURN_DATA_TYPE_CODE/2 WHEN 56 THEN 10 WHEN 60 THEN 8 WHEN 73 THEN CASE RETURN_LOB_LENGTH_TYPE      WHEN 'G' THEN        CASE CAST(RETURN_LOB_LENGTH AS INTEGER)           WHEN 2 THEN 2147483647          ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(RETURN_LOB_LENGTH AS INTEGER)      ELSE CAST(RETURN_LOB_LENGTH AS INTEGER)   END WHEN 114 THEN   CASE WHEN MOD (RETURN_DATA_LENGTH_CODE,256) = 0      THEN RETURN_DATA_LENGTH_CODE/256 + 1      ELSE RETURN_DATA_LENGTH_CODE/256 + 2   END WHEN 120 THEN 4 WHEN 122 THEN 2 WHEN 62 THEN  (CASE RETURN_DATA_LENGTH_CODE WHEN 7 THEN 19 ELSE 20 + (RETURN_DATA_LENGTH_CODE-7) * 2 END) WHEN 72 THEN CAST (RETURN_LOB_LENGTH AS INTEGER) WHEN 80 THEN RETURN_DATA_LENGTH_CODE WHEN 82 THEN RETURN_DATA_LENGTH_CODE WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2 WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2 WHEN 96 THEN RETURN_DATA_LENGTH_CODE WHEN 98 THEN RETURN_DATA_LENGTH_CODE WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 ELSE CAST(RETURN_DATA_LENGTH_CODE AS INTEGER)  END AS \"LENGTH\",CAST(CASE RETURN_DATA_LENGTH_CODE/2 WHEN 114 THEN MOD(RETURN_DATA_LENGTH_CODE,256)  WHEN 62 THEN (RETURN_DATA_LENGTH_CODE-7)*2  WHEN 120 THEN 0  WHEN 122 THEN 0 WHEN 50 THEN RETURN_DATA_LENGTH_CODE/256 WHEN 55 THEN RETURN_DATA_LENGTH_CODE/256 ELSE 0 END AS SMALLINT) AS \"SCALE\",CAST( CASE RETURN_DATA_TYPE_CODE/2 WHEN 112 THEN 2 WHEN 113 THEN 2 WHEN 114 THEN 10 WHEN 120 THEN 10 WHEN 122 THEN 10 ELSE 0 END AS SMALLINT) AS \"RADIX\",CAST(1 AS SMALLINT) AS \"NULLABLE\",CAST(NULL AS VARCHAR(1)) AS \"REMARKS\",CASE RETURN_DATA_TYPE_CODE/2  WHEN 80 THEN RETURN_DATA_LENGTH_CODE  WHEN 82 THEN RETURN_DATA_LENGTH_CODE  WHEN 88 THEN RETURN_DATA_LENGTH_CODE*2  WHEN 90 THEN RETURN_DATA_LENGTH_CODE*2  WHEN 96 THEN RETURN_DATA_LENGTH_CODE  WHEN 98 THEN RETURN_DATA_LENGTH_CODE  WHEN 98 THEN RETURN_DATA_LENGTH_CODE  WHEN 73 THEN    CASE RETURN_LOB_LENGTH_TYPE      WHEN 'G' THEN      CASE CAST(RETURN_LOB_LENGTH AS INTEGER) WHEN 2 THEN 2147483647      ELSE 1073741824 END      WHEN 'M' THEN        1048576 * CAST(RETURN_LOB_LENGTH AS INTEGER)      WHEN 'K' THEN        1024 * CAST(RETURN_LOB_LENGTH AS INTEGER)      ELSE CAST(RETURN_LOB_LENGTH AS INTEGER) END  WHEN 72 THEN CAST(RETURN_LOB_LENGTH AS INTEGER) ELSE 0 END AS \"CHAR_OCTET_LENGTH\", 0 AS \"ORDINAL_POSITION\", CAST('YES' AS CHAR(3)) AS \"IS_NULLABLE\", SPECIFIC_NAME AS \"SPECIFIC_NAME\" FROM MASTER.SQL_ROUTINES WHERE ROUTINE_SCHEMA <>'HiRDB'  AND ROUTINE_SCHEMA <>'MASTER'  AND ROUTINE_TYPE='F'  AND ROUTINE_SCHEMA LIKE ? ESCAPE '\\'  AND ROUTINE_NAME LIKE ? ESCAPE '\\' ORDER BY 2 ASC,3 ASC,17 ASC, 15 ASC WITHOUT LOCK WAIT"))
                    || e.m_sqlcode != -204) {
             
                // The condition above reaches this block unless SQL is one of the listed metadata
                // query strings and the SQL code is -204. The comparison uses ==, so it matches
                // only when the caller passes the identical String instance, such as the same
                // interned literal. For that pair the fatal handler is skipped and a plain
                // SQLException with the client SQL state and code is thrown.
                m_PublicTrace.traceOutPut();
                SQLException wse = JdbMakeException.generateSQLException(
                        wtext, e, this.m_Con);
                this.m_Con.fatalErrorActionPerform(wse);
                throw wse;
            }
            //Cltに-204のエラーコードを上位に渡す
            throw new SQLException(wtext, e.getSQLState(), e.getSQLCode());
        }
    }

    // subclassからの委譲クラスのflgセット
    void setSubClass() {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setSubClass]");
        // The flag is never cleared except by close, and it only affects traced method names.
        m_SubClass = true;
    }

    // INSERT UPDATE DELETE文の場合
    boolean isDirect(String SQL) throws SQLException {
        // Besides classifying the text, isDirect resets m_UpdateCount and closes all results.
        // Callers get that reset even when the answer is false and prepare follows.
        boolean bln;
        int i = 0;
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.isDirect]");
        m_UpdateCount = -1; // 初期化
        closeResultSet(); // カーソルクローズ
        // Null or empty text fails after the reset, with the same KFPJ20303 error that prepare
        // uses.
        if ((SQL == null) || (SQL.length() <= 0)) {
            String wtext = "KFPJ20303-E Invalid SQL Statement[PrdbStatement.isDirect]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException
                    .generateSQLException(wtext, "R2400", -1020303);
            throw wse;
        }
        // 文字列先頭の空白・タブ・改行を飛ばす
        try {
            // Spaces, tabs, CR and LF are skipped. If the text is only white space, charAt runs
            // past the end and the exception turns into false, so such text moves on to prepare.
            char ch = SQL.charAt(i);
            while ((ch == ' ') || (ch == '\t') || (ch == '\r') || (ch == '\n')) {
                i++;
                ch = SQL.charAt(i);
            }
        } catch (Exception ee) {
            return false;
        }
        // This is a case-insensitive prefix match only. "insert into T" and "Delete From T" match,
        // while text starting with a comment, a parenthesis or any other keyword does not and goes
        // to prepare.
        bln = (SQL.regionMatches(true, i, m_OperationArray[0], 0,
                m_OperationArray[0].length()))
                || (SQL.regionMatches(true, i, m_OperationArray[1], 0,
                        m_OperationArray[1].length()))
                || (SQL.regionMatches(true, i, m_OperationArray[2], 0,
                        m_OperationArray[2].length()));

        return bln;
    }

    /**
     * Used by isDirect, prepare, close and executeBatch to leave the section with no open cursor.
     * It throws only for a CltException from getMoreResults, after reporting it to the connection.
     */
    void closeResultSet() throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.closeResultSet]");

        // The loop closes the current result, asks the section for the next one, wraps it, and
        // closes that on the next pass. It continues until getMoreResults returns null, and
        // m_ResultSet ends as null.
        boolean isMoreResult = true;
        CltResultSet cltrsset;

        // A NullPointerException from a null m_CltSec or m_Con ends the drain silently, and
        // m_ResultSet is still set to null below.
        try {
            while (isMoreResult) {
                if (m_ResultSet != null && (!m_ResultSet.inner_isClosed())) {
                    // PrdbResultSetクラスの完全クローズ
                    try {
                        m_InnerCall3 = true;
                        // Results that are already closed are skipped, so a result the caller
                        // closed is not closed a second time.
                        m_ResultSet.close();
                    } finally {
                        m_InnerCall3 = false;
                    }
                }

                // Each pending result is wrapped only so that it can be closed on the next pass of
                // the loop.
                cltrsset = m_CltSec.getMoreResults(false);
                if (null != cltrsset) {
                    m_ResultSet = new PrdbResultSet(cltrsset, this,
                            m_PublicTrace);
                } else {
                    isMoreResult = false;
                }
            }
            // 後続結果フラグが立っておりオートコミットされた場合、SQL状態を設定する
            if (((null != m_ResultSet) && (m_ResultSet.m_NextResult_flg) 
                && (this.m_Con.autocommit())) && (!m_Con.m_ExHolderCursor) )
            {
                // The check runs after the loop on the last wrapper created. Because of
                // short-circuit evaluation, autocommit() is called only when that wrapper exists
                // and its m_NextResult_flg is set, and its return value counts only when
                // m_ExHolderCursor is false.
                m_SQLStatus = true;
            }
        } catch (CltException e) {
            // SQLException 例外処理
            String wtext = e.getMessage() + "[PrdbStatement.closeResultSet]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException.generateSQLException(wtext, e,
                    this.m_Con);
            this.m_Con.fatalErrorActionPerform(wse);
            throw wse;
        } catch (NullPointerException ne) {

        }
        // 初期化
        m_ResultSet = null;
    }

    // CurrentResultSetを閉じる
    void closeCurrentResultSet() throws SQLException {
        // メソッドトレース開始
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.closeCurrentResultSet]");

        // Only the current result is closed. Any pending results stay on the section for
        // getMoreResults to fetch.
        try {
            if (m_ResultSet != null && (!m_ResultSet.inner_isClosed())) {
                // PrdbResultSetクラスの完全クローズ
                try {
                    m_InnerCall3 = true;
                    m_ResultSet.close();
                } finally {
                    m_InnerCall3 = false;
                }
            }
        } catch (NullPointerException ne) {

        }
        // 初期化
        m_ResultSet = null;
    }

    /**
     * Returns the error rather than throwing it, and every caller throws the result. m_IsClosed
     * selects KFPJ20002 (statement closed) over KFPJ20006 (connection closed), and info names the
     * calling method.
     */
    SQLException generateClosedSQLException(String info) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.generateClosedSQLException]");
        String wtext = null;

        if (m_IsClosed) {
            wtext = "KFPJ20002-E Statement closed" + info;
            m_PublicTrace.traceOutPut();

            SQLException wse = JdbMakeException.generateSQLException(wtext,
                    "R2400", -1020002);
            return wse;
        } else {
            wtext = "KFPJ20006-E Connection closed" + info;
            m_PublicTrace.traceOutPut();

            SQLException wse = JdbMakeException.generateSQLException(wtext,
                    "R2400", -1020006);
            return wse;
        }
    }

    /**
     * A non-zero code makes executeQuery and execute skip prepare and run that request through
     * execQuery. Setting 0 restores normal preparing, and close also sets it back to 0.
     */
    void setRequestCode(short code) {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setRequestCode]");
        m_Request = code;
    }

    // クローズ状態を通知する
    // Statementがクローズされている場合は true を返す
    public synchronized boolean isClosed() throws SQLException {
        // Returns true when this statement was closed or its connection is closed, and never
        // throws the closed error.
        boolean wret = m_IsClosed;
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.isClosed]");

            if (m_TraceOut) {
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 1, "isClosed", null);
            }
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.isClosed]");

            // コネクションクローズ
            try {
                // A connection closed on its own also counts as closed here, even though this
                // statement's m_IsClosed is still false.
                if (this.m_Con.m_IsClosed == true) {
                    wret = true;
                }
            } catch (NullPointerException e) {
                wret = true;
            }

            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.isClosed]",
                        "Return=" + wret);

            if (m_TraceOut)
                if (m_TraceLevel != 1)
                    JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                            (byte) 2, "isClosed",
                            new String[] { "Return=" + wret });

        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }

        return wret;
    }

    /**
     * プーリング可能かを確認する。 スタブ実装。常にfalseを返す。 戻り値: プーリング可能なら true、プーリング不可なら false
     */
    public synchronized boolean isPoolable() throws SQLException {
        // The result is always false, but a closed statement or connection still gets the closed
        // error before anything is returned.
        boolean poolable = false;
        try {
            if (JdbRas.m_MethodTrace)
                JdbRas.methodTrace("[PrdbStatement.isPoolable]");

            if (m_TraceOut && (m_TraceLevel != 1))
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 1, "isPoolable", null);

            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.isPoolable]");

            // クローズチェック
            try {
                // Unlike isClosed, this method throws on a closed statement, using the same check
                // as the other getters.
                if (this.m_Con.m_IsClosed == true)
                    throw generateClosedSQLException("[PrdbStatement.isPoolable]");
            } catch (NullPointerException e) {
                // コネクションクローズ
                throw generateClosedSQLException("[PrdbStatement.isPoolable]");
            }

            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11, "[PrdbStatement.isPoolable]",
                        "Return=" + poolable);
            if (m_TraceOut && (m_TraceLevel != 1))
                JdbMethodTrace.stackData(0, m_ServerId, m_ObjectID,
                        (byte) 2, "isPoolable",
                        new String[] { "Return=" + poolable });
        } catch (RuntimeException e) {
            JdbMethodTrace.printRuntimeExceptionInfo(e, m_Con);
            throw e;
        }
        return poolable;
    }

    /**
     * この Statement をプーリング可能にする。 スタブ実装。常にメッセージ -1020009 を発行する。
     */
    public synchronized void setPoolable(boolean poolable) throws SQLException {
        // The request is refused without a closed check, and poolable is used only in the JDBC
        // trace.
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.setPoolable]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.setPoolable]",
                    "poolable=" + poolable);

        String wtext = "KFPJ20009-E Not support method,method=Statement.setPoolable(boolean)[PrdbStatement.setPoolable]";
        m_PublicTrace.traceOutPut();
        SQLException wse = JdbMakeException.generateSQLException(wtext, "R2400",
                -1020009);
        throw wse;
    }

    /**
     * 引数で指定されたクラスにラッピングされた場合にはtrueを返す。 戻り値: 指定のクラスであればtrue
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Works without the monitor or a closed check, since it only inspects the runtime class.
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.isWrapperFor]");
        // Example: Statement.class or PrdbStatement.class gives true, and String.class or a null
        // iface gives false.
        return iface != null && iface.isInstance(this);
    }

    /**
     * ラッピングされたオブジェクトを戻す。 戻り値: ラッピングされたオブジェクト
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.unwrap]");
        // This object is returned, cast to iface, when it is an instance of it; otherwise the
        // error is KFPJ20022 with the class name, or "null" when iface is null.
        if (isWrapperFor(iface)) {
            return iface.cast(this);
        } else {
            String wtext = "KFPJ20022-E Unable to get unwrapped object,class="
                    + (iface != null ? iface.getName() : "null")
                    + "[PrdbStatement.unwrap]";
            m_PublicTrace.traceOutPut();
            SQLException wse = JdbMakeException.generateSQLException(wtext,
                    "R2400", -1020022);
            throw wse;
        }
    }

    /**
     * Closing on completion is not offered. It always throws KFPJ20009 without a closed check.
     */
    public synchronized void closeOnCompletion() throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.closeOnCompletion]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.closeOnCompletion]");

        String msg = "KFPJ20009-E Not support method,method=Statement.closeOnCompletion()[PrdbStatement.closeOnCompletion]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }

    /**
     * Always throws KFPJ20009 instead of returning a flag, matching closeOnCompletion.
     */
    public synchronized boolean isCloseOnCompletion() throws SQLException {
        if (JdbRas.m_MethodTrace)
            JdbRas.methodTrace("[PrdbStatement.isCloseOnCompletion]");
        if (m_PublicTrace.m_JDBCTrace)
            m_PublicTrace.JDBCTraceStack(10, "[PrdbStatement.isCloseOnCompletion]");

        String msg = "KFPJ20009-E Not support method,method=Statement.isCloseOnCompletion()[PrdbStatement.isCloseOnCompletion]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(msg, "R2400", -1020009);
    }
}

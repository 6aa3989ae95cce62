/*
 * Turns driver error data into java.sql exceptions and hands them back unthrown. Two
 * generateSQLException overloads pick an SQLException subclass from the first two characters of
 * the SQLState and, for some classes, from the vendor code. One takes those values directly; the
 * other reads them from a CltException and also tags the message with the connection's server ID.
 * Every exception created here goes to JdbMethodTrace.printMethodTrace before it is returned, and
 * the factories that take an exception first copy its stack trace onto the new one. When a
 * connection is given, callEventListener then runs: it reads the connection's m_statements
 * weak-reference list and its pooled connection's listener list, each under its own lock, and
 * raises statementErrorOccurred events.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.lang.ref.WeakReference;
import java.sql.BatchUpdateException;
import java.sql.SQLClientInfoException;
import java.sql.SQLDataException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLNonTransientException;
import java.sql.SQLRecoverableException;
import java.sql.SQLSyntaxErrorException;
import java.sql.SQLTimeoutException;
import java.sql.SQLTransactionRollbackException;
import java.sql.SQLTransientConnectionException;
import java.sql.SQLTransientException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.sql.StatementEvent;
import javax.sql.StatementEventListener;

/**
 *  SQLException 派生クラスの生成を行います。
 *
 */
class JdbMakeException {

    /**
     *  SQLState とベンダーコードから例外を生成します。
     *
     *  @param reason 例外の理由
     *  @param SQLState 例外の理由を示す識別コード
     *  @param vendorCode DBMS サーバ/ JDBC ドライバ固有のエラーを表す識別コード
     *
     *  @return SQLException 0A系：SQLFeatureNotSupportedException
     *                       08系：
     *                         -932/-940 ：SQLTransientConnectionException
     *                         それ以外  ：SQLNonTransientConnectionException
     *                       22系：SQLDataException
     *                       23系：SQLIntegrityConstraintViolationException
     *                       28系：SQLInvalidAuthorizationSpecException
     *                       40系：SQLTransactionRollbackException
     *                       42系：SQLSyntaxErrorException
     *                       R0系：
     *                         -988       ：SQLFeatureNotSupportedException
     *                         -724/-824  ：SQLSyntaxErrorException
     *                         -563/-720/-722/-723/-728/-732
     *                                    ：SQLRecoverableException
     *                         -310       ：SQLDataException
     *                         -930/-1521 ：SQLNonTransientException
     *                         -932       ：SQLTransientConnectionException
     *                         それ以外   ：SQLException
     *                       R2系：
     *                         -1020009/-1020011/-1020410/-1070003
     *                                    ：SQLFeatureNotSupportedException
     *                         -1020003/-1020430/-1020431/-1020630
     *                         -1020631/-1020632
     *                                    ：SQLDataException
     *                         それ以外   ：SQLNonTransientException
     *                       その他：
     *                         -546/-725/-900/-1503/-1719/-1724
     *                                    ：SQLTransientException
     *                         -563/-720/-722/-723/-728/-732
     *                                    ：SQLRecoverableException
     *                         -770/-1725 ：SQLTimeoutException
     *                         それ以外   ：SQLNonTransientException
     */
    static SQLException generateSQLException(String reason,
                                             String SQLState,
                                             int vendorCode) {

        // Starts as null, but every branch below assigns it, so it is non-null when traced and
        // returned. SQLState must be non-null, because startsWith is called on it directly.
        SQLException sqlExcep  = null;

        // SQLFeatureNotSupportedException
        if (SQLState.startsWith("0A")) {

            // The prefixes in this chain are distinct two-character strings, so at most one branch
            // matches and their order does not change the result. Only the first two characters of
            // SQLState decide the branch: "0A000" lands here whatever the vendor code is.
            sqlExcep =
                new SQLFeatureNotSupportedException(reason,
                                                    SQLState,
                                                    vendorCode);
        }
        // SQLTransientConnection/SQLNonTransientConnectionException
        else if (SQLState.startsWith("08")) {
            // Within connection-class states the vendor code chooses between the two connection
            // exceptions. SQLState "08001" with vendor code -940 or -932 gives
            // SQLTransientConnectionException, while the same state with -999 falls to the default
            // and gives SQLNonTransientConnectionException.
            switch(vendorCode) {
            case -940:
            case -932:
                sqlExcep =
                    new SQLTransientConnectionException(reason,
                                                        SQLState,
                                                        vendorCode);
                break;
            default:
                sqlExcep =
                    new SQLNonTransientConnectionException(reason,
                                                           SQLState,
                                                           vendorCode);
            }
        }
        // SQLDataException
        else if (SQLState.startsWith("22")) {

            // Classes 22, 23, 28, 40 and 42 each map to one subclass with no vendor-code test, so
            // in these branches the vendor code is only carried into the exception.
            sqlExcep =
                new SQLDataException(reason,
                                     SQLState,
                                     vendorCode);
        }

        // SQLIntegrityConstraintViolationException
        else if (SQLState.startsWith("23")) {

            sqlExcep =
                new SQLIntegrityConstraintViolationException(reason,
                                                             SQLState,
                                                             vendorCode);
        }
        // SQLInvalidAuthorizationSpecException
        else if (SQLState.startsWith("28")) {

            sqlExcep =
                new SQLInvalidAuthorizationSpecException(reason,
                                                         SQLState,
                                                         vendorCode);
        }
        // SQLTransactionRollbackException
        else if (SQLState.startsWith("40")) {

            sqlExcep =
                new SQLTransactionRollbackException(reason,
                                                    SQLState,
                                                    vendorCode);
        }
        // SQLSyntaxErrorException
        else if (SQLState.startsWith("42")) {

            sqlExcep =
                new SQLSyntaxErrorException(reason,
                                            SQLState,
                                            vendorCode);
        }
        // SQLStateクラスR0系
        else if (SQLState.startsWith("R0")) {

            // In class R0 the vendor code alone chooses the type. For example, "R0000" with -724
            // gives SQLSyntaxErrorException, with -310 gives SQLDataException, and a code not
            // listed, such as -1, reaches the default.
            switch(vendorCode) {
                // SQLFeatureNotSupportedException
                case -988:
                    sqlExcep =
                        new SQLFeatureNotSupportedException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                // SQLSyntaxErrorException
                case -824:
                case -724:
                    sqlExcep =
                        new SQLSyntaxErrorException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLRecoverableException
                case -732:
                case -728:
                case -723:
                case -722:
                case -720:
                case -563:
                    // The recoverable set -563, -720, -722, -723, -728 and -732 is the same here
                    // and in the final branch, so those codes give SQLRecoverableException under
                    // either kind of state.
                    sqlExcep =
                        new SQLRecoverableException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLDataException
                case -310:
                    sqlExcep =
                        new SQLDataException(reason,
                                             SQLState,
                                             vendorCode);
                    break;
                // SQLNonTransientException
                case -930:
                case -1521:
                    // -930 and -1521 are named here so they give SQLNonTransientException rather
                    // than the plain SQLException of the R0 default.
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
                    break;
                // SQLTransientConnectionException
                case -932:
                    // -932 is also a transient-connection code in class 08, so both classes give
                    // the same type for it; this case is reached only when the state starts with
                    // "R0".
                    sqlExcep =
                        new SQLTransientConnectionException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                // Unlike the R2 and final-branch defaults, which give SQLNonTransientException, an
                // unlisted R0 code yields the base SQLException, so an instanceof test for
                // SQLNonTransientException does not match it.
                default:
                    sqlExcep =
                        new SQLException(reason,
                                         SQLState,
                                         vendorCode);
            }
        }
        // SQLStateクラスR2系
        else if (SQLState.startsWith("R2")) {

            // Class R2 uses the vendor code in the same way, but with seven-digit negative codes;
            // for example, -1020630 gives SQLDataException and -1020009 gives
            // SQLFeatureNotSupportedException.
            switch(vendorCode) {
                // SQLFeatureNotSupportedException
                case -1070003:
                case -1020410:
                case -1020011:
                case -1020009:
                    sqlExcep =
                        new SQLFeatureNotSupportedException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                // SQLDataException
                case -1020003:
                case -1020430:
                case -1020431:
                case -1020630:
                case -1020631:
                case -1020632:
                    sqlExcep =
                        new SQLDataException(reason,
                                             SQLState,
                                             vendorCode);
                    break;
                // Any other R2 code, including 0, ends here as SQLNonTransientException.
                default:
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
            }
        }
        // その他
        else {

            // States matching none of the prefixes above are classified by vendor code only. For
            // example, state "57000" with -770 gives SQLTimeoutException, with -546 gives
            // SQLTransientException, and with -563 gives SQLRecoverableException.
            switch(vendorCode) {
                // SQLTransientException
                case -725:
                case -546:
                case -1503:
                case -1719:
                case -1724:
                case -900:
                    // This transient set is checked only when no prefix matched; a state starting
                    // with "R0" and code -900, for example, gives plain SQLException instead.
                    sqlExcep =
                        new SQLTransientException(reason,
                                                  SQLState,
                                                  vendorCode);
                    break;
                // SQLRecoverableException
                case -732:
                case -728:
                case -723:
                case -722:
                case -720:
                case -563:
                    sqlExcep =
                        new SQLRecoverableException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLTimeoutException
                case -1725:
                case -770:
                    // -770 and -1725 give SQLTimeoutException only in this branch; with a state
                    // such as "R0000" they reach the R0 default.
                    sqlExcep =
                        new SQLTimeoutException(reason,
                                                SQLState,
                                                vendorCode);
                    break;
                // Codes outside the three lists above, including 0, give SQLNonTransientException.
                default:
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
            }
        }

        // Each created exception is traced once, together with the creation time in milliseconds.
        // This overload has no connection or extra error text, so it uses the two-argument
        // printMethodTrace.
        JdbMethodTrace.printMethodTrace(sqlExcep, System.currentTimeMillis());

        // The caller receives the exception unthrown and decides whether to throw it.
        return sqlExcep;

    }
    /**
     *  JDBCのドライバ内部で発生した例外から
     *  SQL実行用例外を生成します。
     *  接続が指定されている場合は、
     *  StatementEventListenerへの通知を行います。
     *
     *  @param reason 例外の理由
     *  @param exc ドライバで発生したHiRDB例外
     *  @param    prdbcon SQLを実行したConnectionインスタンス
     *
     *  @return SQLException 0A系：SQLFeatureNotSupportedException
     *                       08系：
     *                         -932/-940 ：SQLTransientConnectionException
     *                         それ以外  ：SQLNonTransientConnectionException
     *                       22系：SQLDataException
     *                       23系：SQLIntegrityConstraintViolationException
     *                       28系：SQLInvalidAuthorizationSpecException
     *                       40系：SQLTransactionRollbackException
     *                       42系：SQLSyntaxErrorException
     *                       R0系：
     *                         -988       ：SQLFeatureNotSupportedException
     *                         -724/-824  ：SQLSyntaxErrorException
     *                         -563/-720/-722/-723/-728/-732
     *                                    ：SQLRecoverableException
     *                         -310       ：SQLDataException
     *                         -930/-1521 ：SQLNonTransientException
     *                         -932       ：SQLTransientConnectionException
     *                         それ以外   ：SQLException
     *                       R2系：
     *                         -1020009/-1020011/-1020410/-1070003
     *                                    ：SQLFeatureNotSupportedException
     *                         -1020003/-1020430/-1020431/-1020630
     *                         -1020631/-1020632
     *                                    ：SQLDataException
     *                         それ以外   ：SQLNonTransientException
     *                       その他：
     *                         -546/-725/-900/-1503/-1719/-1724
     *                                    ：SQLTransientException
     *                         -563/-720/-722/-723/-728/-732
     *                                    ：SQLRecoverableException
     *                         -770/-1725 ：SQLTimeoutException
     *                         それ以外   ：SQLNonTransientException
     */
    static SQLException generateSQLException(String reason,
                                             Exception exc,
                                             PrdbConnection prdbcon) {

        // exc must be a CltException: the casts below are unchecked, so any other Exception type
        // fails with ClassCastException before an SQLException is built.
        SQLException sqlExcep  = null;
        String SQLState = null;
        // The default 0 is always overwritten by getSQLCode below; it does not act as a fallback.
        int vendorCode = 0;
        StringBuffer errorInfo = null;
        String exErLog = null;
        boolean implicitRollback = false;
        PrdbPreparedStatement preparedStatement = null;

        // SQLState and vendor code come from the CltException rather than from parameters. The
        // SQLState must be non-null for the prefix tests that follow.
        SQLState = ((CltException)exc).getSQLState();
        vendorCode = ((CltException)exc).getSQLCode();
        // errorInfo and exErLog play no part in choosing the type; they are only handed to the
        // trace call after the exception is built.
        errorInfo = ((CltException)exc).getErrorInfo();
        exErLog = ((CltException)exc).getExErLog();
        // The failing statement and the implicit-rollback flag are read now, but they are used
        // only by callEventListener, and only when prdbcon is non-null.
        preparedStatement = ((CltException)exc).m_pstmt;
        implicitRollback = ((CltException)exc).m_implicitRB;

        String connectionID = null;
        // The assignment inside the condition both reads m_ServerId and tests it, so the tag is
        // added only for a connection that has a server ID. For example, reason "error" with
        // server ID "S1" becomes "error" followed by the bracketed connection-ID tag holding "S1".
        // The tag is appended before the type is chosen, so every subclass carries it.
        if ((prdbcon != null) && ((connectionID = prdbcon.m_ServerId) != null))
            reason = reason + "[HiRDB_CONNECTION_ID(" + connectionID + ")]";

        // SQLFeatureNotSupportedException
        if (SQLState.startsWith("0A")) {

            // The classification from here on matches the first overload case by case. A change to
            // one table has to be made in both for the two paths to give the same type for the
            // same state and code.
            sqlExcep =
                new SQLFeatureNotSupportedException(reason,
                                                    SQLState,
                                                    vendorCode);
        }
        // SQLTransientConnection/SQLNonTransientConnectionException
        else if (SQLState.startsWith("08")) {
            switch(vendorCode) {
            case -940:
            case -932:
                sqlExcep =
                    new SQLTransientConnectionException(reason,
                                                        SQLState,
                                                        vendorCode);
                break;
            default:
                sqlExcep =
                    new SQLNonTransientConnectionException(reason,
                                                           SQLState,
                                                           vendorCode);
            }
        }
        // SQLDataException
        else if (SQLState.startsWith("22")) {

            sqlExcep =
                new SQLDataException(reason,
                                     SQLState,
                                     vendorCode);
        }

        // SQLIntegrityConstraintViolationException
        else if (SQLState.startsWith("23")) {

            sqlExcep =
                new SQLIntegrityConstraintViolationException(reason,
                                                             SQLState,
                                                             vendorCode);
        }
        // SQLInvalidAuthorizationSpecException
        else if (SQLState.startsWith("28")) {

            sqlExcep =
                new SQLInvalidAuthorizationSpecException(reason,
                                                         SQLState,
                                                         vendorCode);
        }
        // SQLTransactionRollbackException
        else if (SQLState.startsWith("40")) {

            sqlExcep =
                new SQLTransactionRollbackException(reason,
                                                    SQLState,
                                                    vendorCode);
        }
        // SQLSyntaxErrorException
        else if (SQLState.startsWith("42")) {

            sqlExcep =
                new SQLSyntaxErrorException(reason,
                                            SQLState,
                                            vendorCode);
        }
        // SQLStateクラスR0系
        else if (SQLState.startsWith("R0")) {

            switch(vendorCode) {
                // SQLFeatureNotSupportedException
                case -988:
                    sqlExcep =
                        new SQLFeatureNotSupportedException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                // SQLSyntaxErrorException
                case -824:
                case -724:
                    sqlExcep =
                        new SQLSyntaxErrorException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLRecoverableException
                case -732:
                case -728:
                case -723:
                case -722:
                case -720:
                case -563:
                    sqlExcep =
                        new SQLRecoverableException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLDataException
                case -310:
                    sqlExcep =
                        new SQLDataException(reason,
                                             SQLState,
                                             vendorCode);
                    break;
                // SQLNonTransientException
                case -930:
                case -1521:
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
                    break;
                // SQLTransientConnectionException
                case -932:
                    sqlExcep =
                        new SQLTransientConnectionException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                default:
                    sqlExcep =
                        new SQLException(reason,
                                         SQLState,
                                         vendorCode);
            }
        }
        // SQLStateクラスR2系
        else if (SQLState.startsWith("R2")) {

            switch(vendorCode) {
                // SQLFeatureNotSupportedException
                case -1070003:
                case -1020410:
                case -1020011:
                case -1020009:
                    sqlExcep =
                        new SQLFeatureNotSupportedException(reason,
                                                            SQLState,
                                                            vendorCode);
                    break;
                // SQLDataException
                case -1020003:
                case -1020430:
                case -1020431:
                case -1020630:
                case -1020631:
                case -1020632:
                    sqlExcep =
                        new SQLDataException(reason,
                                             SQLState,
                                             vendorCode);
                    break;
                default:
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
            }
        }
        // その他
        else {

            switch(vendorCode) {
                // SQLTransientException
                case -725:
                case -546:
                case -1503:
                case -1719:
                case -1724:
                case -900:
                    sqlExcep =
                        new SQLTransientException(reason,
                                                  SQLState,
                                                  vendorCode);
                    break;
                // SQLRecoverableException
                case -732:
                case -728:
                case -723:
                case -722:
                case -720:
                case -563:
                    sqlExcep =
                        new SQLRecoverableException(reason,
                                                    SQLState,
                                                    vendorCode);
                    break;
                // SQLTimeoutException
                case -1725:
                case -770:
                    sqlExcep =
                        new SQLTimeoutException(reason,
                                                SQLState,
                                                vendorCode);
                    break;
                default:
                    sqlExcep =
                        new SQLNonTransientException(reason,
                                                     SQLState,
                                                     vendorCode);
            }
        }

        // Copying exc's stack trace makes the returned exception show where the driver error
        // arose, replacing the frames of this factory.
        sqlExcep.setStackTrace(exc.getStackTrace());

        // This trace overload also receives the connection and the error details read from exc;
        // prdbcon is passed even when it is null.
        JdbMethodTrace.printMethodTrace(sqlExcep,
                                        System.currentTimeMillis(),
                                        prdbcon,
                                        errorInfo,
                                        exErLog);
        // Notification needs the connection's statement list and pooled connection, so it runs
        // only when prdbcon is non-null, and only after the exception is fully built and traced.
        if (prdbcon != null)
            callEventListener(sqlExcep,
                              preparedStatement,
                              implicitRollback,
                              prdbcon);

        // Listeners have already been called by this point, so they receive the error before the
        // caller can throw it.
        return sqlExcep;
    }

    /**
     *  バッチ処理用例外を生成します。
     *
     *  @param reason 例外の理由
     *  @param SQLState 例外の理由を示す識別コード
     *  @param vendorCode DBMS サーバ/ JDBC ドライバ固有のエラーを表す識別コード
     *  @param  updateCounts ステートメント毎の更新カウント
     *
     *  @return BatchUpdateException
     */
    static BatchUpdateException
        generateBatchUpdateException(String reason,
                                     String SQLState,
                                     int vendorCode,
                                     int[] updateCounts) {

        BatchUpdateException sqlExcep  = null;

        // Batch failures are not classified: whatever the SQLState, a BatchUpdateException carries
        // the state, the code and the per-statement updateCounts array as given.
        sqlExcep =
            new BatchUpdateException(reason,
                                     SQLState,
                                     vendorCode,
                                     updateCounts);
        // Traced like the other exceptions, with no connection information.
        JdbMethodTrace.printMethodTrace(sqlExcep, System.currentTimeMillis());

        return sqlExcep;
    }

    /**
     *  JDBCのドライバ内部で発生した例外から
     *  バッチ処理用例外を生成します。
     *  HiRDB例外で接続が指定されている場合は、
     *  StatementEventListenerへの通知を行います。
     *
     *  @param reason 例外の理由
     *  @param exc ドライバで発生したHiRDB例外
     *             またはSQL例外
     *  @param  updateCounts ステートメント毎の更新カウント
     *  @param    prdbcon SQLを実行したConnectionインスタンス
     *
     *  @return BatchUpdateException
     */
    static BatchUpdateException
        generateBatchUpdateException(String reason,
                                     Exception exc,
                                     int[] updateCounts,
                                     PrdbConnection prdbcon) {

        // exc must be either a CltException or an SQLException, because the else branch casts any
        // other exception to SQLException.
        BatchUpdateException sqlExcep  = null;

        String SQLState = null;
        int vendorCode = 0;
        StringBuffer errorInfo = null;
        String exErLog = null;

        // Only a CltException supplies error details and gets the connection-ID tag; for an
        // SQLException, errorInfo and exErLog stay null and the trace receives those nulls.
        if (exc instanceof CltException) {
            SQLState = ((CltException)exc).getSQLState();
            vendorCode = ((CltException)exc).getSQLCode();
            errorInfo = ((CltException)exc).getErrorInfo();
            exErLog = ((CltException)exc).getExErLog();

            String connectionID = null;
            if ((prdbcon != null) && ((connectionID = prdbcon.m_ServerId) != null))
                reason = reason + "[HiRDB_CONNECTION_ID(" + connectionID + ")]";
        }
        else {
            SQLState = ((SQLException)exc).getSQLState();
            // For an SQLException the vendor code comes from getErrorCode, so a failure already
            // raised as an SQLException keeps its state and code in the batch exception.
            vendorCode = ((SQLException)exc).getErrorCode();
        }

        // There is no SQLState prefix test here; every input becomes a BatchUpdateException, so
        // state "23000", for example, does not give an integrity-constraint type.
        sqlExcep =
            new BatchUpdateException(reason,
                                     SQLState,
                                     vendorCode,
                                     updateCounts);
        // As in the single-statement factory, the stack trace of the source exception replaces
        // this factory's frames.
        sqlExcep.setStackTrace(exc.getStackTrace());
        JdbMethodTrace.printMethodTrace(sqlExcep,
                                        System.currentTimeMillis(),
                                        prdbcon,
                                        errorInfo,
                                        exErLog);

        // Listeners are called only for CltException input, since only that type carries the
        // failing statement and the implicit-rollback flag; an SQLException passed in never
        // triggers notification.
        if ((exc instanceof CltException)
               && (prdbcon != null)) {
            // These reads sit inside the instanceof test, so the casts here cannot fail.
            PrdbPreparedStatement preparedStatement =
                ((CltException)exc).m_pstmt;
            boolean implicitRollback = ((CltException)exc).m_implicitRB;
            if (prdbcon != null)
                callEventListener(sqlExcep,
                                  preparedStatement,
                                  implicitRollback,
                                  prdbcon);
        }

        // The batch exception is returned unthrown, after tracing and any listener calls.
        return sqlExcep;
    }

    /**
     *  SQLClientInfoException  接続用例外を生成します。
     *
     *  @param reason 例外の理由
     *  @param SQLState 例外の理由を示す識別コード
     *  @param vendorCode DBMS サーバ/ JDBC ドライバ固有のエラーを表す識別コード
     *  @param failedProperties 設定に失敗したCLIENT_INFOプロパティと
     *                          その原因になったエラーコードをマッピングしたMap
     *
     *  @return SQLClientInfoException
     */
    static SQLClientInfoException
        generateSQLClientInfonException(String reason,
                                        String SQLState,
                                        int vendorCode,
                                        java.util.HashMap failedProperties) {

        SQLClientInfoException sqlExcep  = null;

        // Client-info failures are not classified either; failedProperties is passed straight to
        // the SQLClientInfoException constructor.
        sqlExcep =
            new SQLClientInfoException(reason,
                                       SQLState,
                                       vendorCode,
                                       failedProperties);
        // Traced without connection details, like the other value-based factories.
        JdbMethodTrace.printMethodTrace(sqlExcep, System.currentTimeMillis());

        return sqlExcep;
    }

    /**
     *  SQL例外を接続中のプリペアドステートメントの
     *  StatementEventListenerに通知します。
     *  致命的エラーまたは暗黙のロールバックの場合は全ステートメント、
     *  -901/-1512 の場合は例外が発生したステートメントが対象です。
     *
     * @param sqlExcep         SQLException
     * @param pstmt            SQL例外が発生したStatement
     * @param implicitRollback 自動的にロールバックされるかどうか
     * @param prdbcon          接続のPrdbConnection
     */
    static void callEventListener(SQLException sqlExcep,
                                  PrdbPreparedStatement pstmt,
                                  boolean implicitRollback,
                                  PrdbConnection prdbcon) {
        // The listener list lives on the pooled connection stored in m_ActListener. If that is
        // null or its list is empty, the method returns without touching m_statements.
        PrdbPooledConnection actListener = (PrdbPooledConnection)prdbcon.m_ActListener;
        List commit_StatementListener =
            (actListener != null) ? actListener.m_stmtlisteners : null;
        // commit_statements collects weak references to the statements to notify. It is non-null
        // whenever callEvent ends up true, because each path that sets callEvent also fills it.
        List commit_statements = null;
        if ((commit_StatementListener != null) &&
            (commit_StatementListener.size() > 0)) {
            boolean callEvent = false;
            // A vendor code found in the fatal error-code table of JdbConst sets callEvent, which
            // sends control to the else branch so that every open statement of the connection is
            // notified.
            for (int errorcode : JdbConst.HIRDB_FATAL_ERROR_CODES)
                if (sqlExcep.getErrorCode() == errorcode) {
                    callEvent = true;
                    break;
                }
            // Only non-fatal errors without implicit rollback take this narrow path. It notifies
            // nothing unless pstmt is known and the code is -901 or -1512; any other code leaves
            // callEvent false, and no listener is called.
            if ((callEvent == false) && (implicitRollback == false)) {
                if (pstmt != null) {
                    if ((sqlExcep.getErrorCode() == -901) ||
                        (sqlExcep.getErrorCode() == -1512)) {
                        // Locking m_statements keeps other threads from changing the list while it
                        // is searched and the match is removed.
                        synchronized(prdbcon.m_statements) {
                            Iterator itr = prdbcon.m_statements.iterator();
                            while(itr.hasNext()) {
                                // Each entry is a WeakReference, so get returns null for a
                                // statement already collected; because pstmt is non-null here,
                                // such an entry never matches.
                                WeakReference statement = (WeakReference)itr.next();
                                /*
                                 * 実行に使用されたPrdbPreparedStatementが、
                                 * すでにfinalizeされている場合は、
                                 * StatementEventListenerは起動できません。
                                 */
                                if (pstmt == statement.get()) {
                                    if(commit_statements == null) {
                                        commit_statements = new LinkedList();
                                    }
                                    commit_statements.add(statement);
                                    // The matching entry moves from the connection's list to
                                    // commit_statements. The break right after the removal means
                                    // the iterator is not advanced once the list has changed.
                                    prdbcon.m_statements.remove(statement);
                                    callEvent = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Fatal codes and implicit rollback affect every statement of the connection, so
                // the whole list is copied and cleared under its lock. For example, with three
                // open statements, all three move to commit_statements and m_statements becomes
                // empty.
                callEvent = true;
                synchronized(prdbcon.m_statements) {
                    commit_statements = new LinkedList(prdbcon.m_statements);
                    prdbcon.m_statements.clear();
                }
            }
            // Notification works on commit_statements after the m_statements lock has been
            // released, so the connection's list is not locked while listeners run.
            if (callEvent == true) {
                Iterator itr = commit_statements.iterator();
                while(itr.hasNext()) {
                    WeakReference r = (WeakReference)itr.next();
                    PrdbPreparedStatement ps =
                        (PrdbPreparedStatement) r.get();
                    // Entries whose statement has been collected are skipped, as are statements
                    // whose m_Request is non-zero. Each remaining statement produces one event per
                    // registered listener.
                    if ((ps != null) && (ps.m_Request == 0)) {
                        // The listener list is locked for the whole delivery loop, so listeners
                        // cannot be added or removed meanwhile. A listener that throws ends the
                        // loop, and no event reaches the remaining listeners or statements.
                        synchronized(commit_StatementListener) {
                            Iterator statement_itr =
                                commit_StatementListener.iterator();
                            while(statement_itr.hasNext()) {
                                StatementEventListener listener =
                                    (StatementEventListener)statement_itr.next();
                                // Each event names the pooled connection as its source, along with
                                // the statement and the same sqlExcep, so every listener sees the
                                // exception object that is later returned to the caller.
                                listener.statementErrorOccurred(
                                          new StatementEvent(actListener, ps,
                                                             sqlExcep));
                            }
                        }
                    }
                }
            }
        }
    }

}

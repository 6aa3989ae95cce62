package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * JDBC Connection implementation. Every public method shown is synchronized on the connection, so
 * statement creation and holdability changes on one connection run one at a time.
 */
public class PrdbConnection implements Connection, Cloneable
{
    // ------- < C H A P T E R > ----------------------------------------------------
    // ------- <   V A R I A B L E   D E C L A R E   S E C T I O N   ----------------
    // ------- < C H A P T E R   E N D > --------------------------------------------

    CltConnect m_CltCon;
    /**
     * Volatile so a thread reading the closed flag outside a synchronized method still sees the
     * latest write. Every method shown checks it first and fails with -1020006 once it is set.
     */
    volatile boolean m_IsClosed;
    /**
     * Per-connection JDBC trace. When m_JDBCTrace is set, each method writes code 10 on entry and
     * 11 on exit, and traceOutPut() is called before every error thrown here.
     */
    JdbTrace m_PublicTrace;
    /**
     * Connection-level holdability: true means HOLD_CURSORS_OVER_COMMIT, false means
     * CLOSE_CURSORS_AT_COMMIT. Only setHoldability changes it, and only after the client layer
     * accepts the change.
     */
    boolean m_HolderCursor;
    String m_ObjectID;
    /**
     * Gates the JdbMethodTrace.stackData entry/exit records, which are tagged with m_ServerId and
     * m_ObjectID.
     */
    boolean m_TraceOut;
    String m_ServerId;


    // ------- < C H A P T E R > ----------------------------------------------------
    // ------- <   P U B L I C   M E T H O D  ---------------------------------------
    // ------- < C H A P T E R   E N D > --------------------------------------------

    /**
     *
     * コネクションオブジェクトにPreparedStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたPreparedStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareStatementは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareStatementに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @return PreparedStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized PreparedStatement prepareStatement(String sqlSentence, int type, int concurrency)
        throws SQLException
    {
        // RuntimeExceptions are logged against this connection and rethrown unchanged.
        // SQLExceptions pass straight through without this extra logging.
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareStatement(2)]");
            // Entry tracing comes before the closed check, so calls on a closed connection still
            // show up in both traces.
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareStatement(2)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareStatement(2)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency);
            }

            // The closed check comes before argument validation. On a closed connection, even
            // invalid type or concurrency values report "Connection closed" (-1020006).
            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }
            // Every argument is validated before any downgrade is applied. For example, type 1005
            // with concurrency 1009 throws -1020209, and no KFPJ20206-W warning is recorded
            // because the throw comes first.
            if( type != ResultSet.TYPE_FORWARD_ONLY &&
                type != ResultSet.TYPE_SCROLL_INSENSITIVE &&
                type != ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }
            if( concurrency != ResultSet.CONCUR_READ_ONLY &&
                concurrency != ResultSet.CONCUR_UPDATABLE )
            {
                String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareStatement(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }
            // TYPE_SCROLL_SENSITIVE is accepted but downgraded to TYPE_SCROLL_INSENSITIVE. The
            // caller gets a warning with SQLState 01J00, not an error.
            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE" + "[PrdbConnection.prepareStatement(2)]";
                // The warning is recorded on the connection, not on the new statement. It is set
                // before the statement is constructed, so it stays even if construction throws.
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }
            // CONCUR_UPDATABLE is downgraded to CONCUR_READ_ONLY, so every statement created here
            // is read-only. A call with 1005 and 1008 records two warnings and builds the
            // statement with 1004 and 1007.
            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY" + "[PrdbConnection.prepareStatement(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            // Only the downgraded values reach the statement. This overload passes no holdability,
            // so whatever holdability the statement uses is decided by PrdbPreparedStatement
            // itself.
            PreparedStatement returnValue = new PrdbPreparedStatement(this , sqlSentence , type , concurrency , m_PublicTrace);

            // Exit trace code 11 pairs with entry code 10 and is written only on success. Error
            // paths call traceOutPut() instead.
            if (m_PublicTrace.m_JDBCTrace)
                m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.prepareStatement(2)]" , "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareStatement(2)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにCallableStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたCallableStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareCallは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareCallに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @return CallableStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized CallableStatement prepareCall(String sqlSentence, int type, int concurrency)
        throws SQLException
    {
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareCall(2)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareCall(2)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareCall(2)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareCall(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            // The same accept list as prepareStatement, written as a switch. An unknown type falls
            // to default and throws -1020208.
            switch (type)
            {
                case ResultSet.TYPE_FORWARD_ONLY:
                case ResultSet.TYPE_SCROLL_INSENSITIVE:
                case ResultSet.TYPE_SCROLL_SENSITIVE:
                    break;

            default:
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareCall(2)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }

            // Concurrency is checked only after type, so a call with both values invalid reports
            // the type error.
            switch(concurrency)
            {
            case ResultSet.CONCUR_READ_ONLY:
            case ResultSet.CONCUR_UPDATABLE:
                    break;
            default:
                    String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareCall(2)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }
            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE" + "[PrdbConnection.prepareCall(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }
            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY" + "[PrdbConnection.prepareCall(2)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            // The statement receives type 1004 or 1003 and concurrency 1007 only; 1005 and 1008
            // never get past the downgrades above.
            CallableStatement returnValue = new PrdbCallableStatement(this , sqlSentence , type , concurrency , m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.prepareCall(2)]" , "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareCall(2)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * テーブル名を合成するデータタイプとマッピングするタイプ表メソッド。<BR>
     *
     * このメソッドはJDBC2．0メソッドの<BR>
     * getTypeMap（<BR>
     * ）は<BR>
     * いつもブランク<BR>
     * Mapオブジェクト、つまりMAPオブジェクトを返す。<BR>
     *
     * @return Mapオブジェクト
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized Map getTypeMap() throws SQLException
    {
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.getTypeMap]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.getTypeMap]");

        // On an open connection the result is always an empty map, whatever was passed to
        // setTypeMap.
        if (m_IsClosed)
        {
            String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.getTypeMap]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
        }

        // A new HashMap is built on every call, so entries a caller adds to the returned map are
        // never seen by later calls.
        Map returnValue = new HashMap();

        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11 , "[PrdbConnection.getTypeMap]" , "Return="+returnValue);
        return returnValue;
    }

    /**
     * テーブル名を合成するデータタイプとマッピングするタイプ表メソッド。<BR>
     *
     * このメソッドはJDBC2．0メソッドの<BR>
     * setTypeMap（map<BR>
     * ）は<BR>
     * サポートされていません、このメソッドは、例外SQLException<BR>
     * 、例外メッセージ出力、例外コード：R2400 を獲得。<BR>
     *
     * @param map マッピング<BR>
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see       getTypeMap
     */
    @Override
    public synchronized void setTypeMap(Map<java.lang.String,java.lang.Class<?>> map)
        throws SQLException
    {
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.setTypeMap]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.setTypeMap]" , "map="+map);

        // Always throws -1020009, with no closed check. Even on a closed connection the caller
        // gets "Not support method" rather than "Connection closed".
        String errorMessage ="KFPJ20009-E Not support method,method=Connection.setTypeMap(Map)"+ "[PrdbConnection.setTypeMap]";
        m_PublicTrace.traceOutPut();
        throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020009);
    }

    /**
     *
     * このConnectionオブジェクトから合成されたResultSetの保持可能性を変更します。<BR>
     *
     * @param holdability 保持可能性
     * @exception SQLException 接続が閉じられている、保持可能性が無効、またはサーバとの通信に失敗した場合<BR>
     * <br>
     *
     */
    @Override
    public synchronized void setHoldability(int holdability) throws SQLException
    {
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.setHoldability]");
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.setHoldability]", "resultSetHoldability=" + holdability);

            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "setHoldability", new String[] { "holdability=" + holdability });

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            // Only the two JDBC holdability constants are accepted. Any other value throws
            // -1020213 before the client layer is touched.
            boolean isWithHold;
            if (ResultSet.HOLD_CURSORS_OVER_COMMIT == holdability)
            {
                isWithHold = true;
            }
            else if (ResultSet.CLOSE_CURSORS_AT_COMMIT == holdability)
            {
                isWithHold = false;
            }
            else
            {
                String errorMessage ="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020213);
            }

            try
            {
                // The client layer is changed first. If setWithHold fails, m_HolderCursor keeps
                // its previous value, and getHoldability goes on reporting the old holdability.
                m_CltCon.setWithHold(isWithHold);
            }
            catch (CltException cltException)
            {
                String errorMessage =cltException.getMessage() + "[PrdbConnection.setHoldability]";
                m_PublicTrace.traceOutPut();
                SQLException sqlexception = JdbMakeException.generateSQLException(errorMessage ,cltException, this);
                // A client-layer failure is passed to fatalErrorActionPerform before being thrown,
                // so connection-level error handling runs even when the caller catches the
                // exception.
                fatalErrorActionPerform(sqlexception);
                throw sqlexception;
            }

            // Recorded only after setWithHold succeeded, keeping this flag consistent with the
            // client layer.
            m_HolderCursor = isWithHold;
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.setHoldability]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "setHoldability", null);
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }


    /**
     *
     * このConnectionオブジェクトから合成されたResultSet交互する場合はそういうことです。<BR>
     *
     * @return                        保持可能性
     * @exception SQLException        サーバーとの接続が終止まったときスローされる、接続されてないか無効の状態時に操作が失敗する。
     * @see       ResultSet
     */
    @Override
    public synchronized int getHoldability() throws SQLException
    {
        if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.getHoldability]");
        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.getHoldability]");

        if (m_IsClosed)
        {
            String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.getHoldability]";
            m_PublicTrace.traceOutPut();
            throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
        }

        int holdability;
        // Answered from the cached flag without a call to the client layer. It is only as current
        // as the last successful setHoldability.
        if (m_HolderCursor)
        {
            holdability = ResultSet.HOLD_CURSORS_OVER_COMMIT;
        }
        else
        {
            holdability = ResultSet.CLOSE_CURSORS_AT_COMMIT;
        }

        if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.getHoldability]", "Return=" + holdability);
        return holdability;
    }


    /**
     *
     * ResultSetオブジェクトを合成するのStatementオブジェクトはこのConnectionオブジェクトです<BR>
     *
     * @param resultSetType           ResultSetオブジェクトがtry合成される時必要なタイプ
     *                                TYPE_FORWARD_ONLY(1003),TYPE_SCROLL_INSENSITIVE(1004),TYPE_SCROLL_SENSITIVE(1005)のうちに合成
     * @param resultSetConcurrency    ResultSetオブジェクトがtry合成される時必要な並行性タイプ
     *                                CONCUR_READ_ONLY(1007),CONCUR_UPDATABLE(1008)、実際には、CONCUR_READ_ONLY固定で合成
     * @param resultSetHoldability    保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)の内合成
     * @return Statement              ResultSetオブジェクトはリターンを合成する
     * @exception SQLException        引数が能くない時、置かれた状態は正常か。サーバーとの接続が終止まったとき。
     * @see
     */

    @Override
    public synchronized Statement createStatement(int resultSetType,
                                                  int resultSetConcurrency,
                                                  int resultSetHoldability)
                 throws SQLException
    {
        try
        {
            if (JdbRas.m_MethodTrace)      JdbRas.methodTrace("[PrdbConnection.createStatement(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1 , "createStatement(3)" , new String[] { "resultSetType=" + resultSetType, "resultSetConcurrency=" + resultSetConcurrency, "resultSetHoldability=" + resultSetHoldability });
            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(10, "[PrdbConnection.createStatement(3)]", "resultSetType="+resultSetType, "resultSetConcurrency="+resultSetConcurrency, "resultSetHoldability="+resultSetHoldability);

            // Checked before any argument, so a closed connection always reports -1020006.
            if(m_IsClosed)    //このConnection切れたばかし、メーセージをエラーする。
            {
                String errorMessage = "KFPJ20006-E Connection closed"+ "[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            if(resultSetType!=ResultSet.TYPE_FORWARD_ONLY      && //ResultSetオブジェクトのタイプのパラメータが、そうです
               resultSetType!=ResultSet.TYPE_SCROLL_INSENSITIVE &&
               resultSetType!=ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage="KFPJ20208-E Invalid ResultSet type,type="+resultSetType+"[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020208);
            }

            if(resultSetConcurrency!=ResultSet.CONCUR_READ_ONLY&&  //ResultSetオブジェクトの並行性のパラメータも
               resultSetConcurrency!=ResultSet.CONCUR_UPDATABLE)
            {
                String errorMessage="KFPJ20209-E Invalid ResultSet concurrency,concurrency="+resultSetConcurrency+"[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            if (resultSetHoldability==ResultSet.CLOSE_CURSORS_AT_COMMIT       ||
                resultSetHoldability==ResultSet.HOLD_CURSORS_OVER_COMMIT)
            {
            }
            else
            {
                // Reached for any holdability other than HOLD_CURSORS_OVER_COMMIT (1) or
                // CLOSE_CURSORS_AT_COMMIT (2). Holdability is validated after type and concurrency
                // but before their downgrades, so no warning is recorded when this throws.
                String errorMessage="KFPJ20213-E Invalid ResultSet holdability " + resultSetHoldability + "[PrdbConnection.createStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020213);
            }

            // Holdability is never downgraded; only type and concurrency are rewritten, each with
            // its own 01J00 warning.
            if(resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.createStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                resultSetType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(resultSetConcurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.createStatement(3)]";
                setSQLWarning(warningMessage , "01J00" ,0);
                resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
            }

            // The requested holdability is passed to this statement as given. The connection-level
            // m_HolderCursor is neither read nor changed, so a statement can hold cursors while
            // the connection default closes them.
            Statement returnValue = new PrdbStatement(this, resultSetType, resultSetConcurrency,resultSetHoldability,m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.createStatement(3)]", "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2 , "createStatement(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにPreparedStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたPreparedStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareStatementは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareStatementに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @param holdability             保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)のうちに合成する
     * @return PreparedStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized PreparedStatement prepareStatement(String sqlSentence, int type, int concurrency, int holdability)
        throws SQLException
    {
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareStatement(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareStatement(3)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency, "resultSetHoldability=" + holdability });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareStatement(3)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency, "resultSetHoldability="+holdability);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            // Same order as the other factories: closed, type, concurrency, holdability, then the
            // downgrades.
            if(type!=ResultSet.TYPE_FORWARD_ONLY      && //ResultSetオブジェクトのタイプのパラメータが、そうです
               type!=ResultSet.TYPE_SCROLL_INSENSITIVE &&
               type!=ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String errorMessage="KFPJ20208-E Invalid ResultSet type,type="+type+"[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020208);
            }

            if(concurrency!=ResultSet.CONCUR_READ_ONLY&&  //ResultSetオブジェクトの並行性のパラメータも
               concurrency!=ResultSet.CONCUR_UPDATABLE)
            {
                String errorMessage="KFPJ20209-E Invalid ResultSet concurrency,concurrency="+concurrency+"[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            if (holdability==ResultSet.CLOSE_CURSORS_AT_COMMIT       ||
                holdability==ResultSet.HOLD_CURSORS_OVER_COMMIT)
            {
            }
            else
            {
                // Any holdability other than 1 or 2 throws -1020213. Valid type and concurrency
                // values have not yet been downgraded at this point, so no warning is left behind.
                String errorMessage="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.prepareStatement(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage,"R2400",-1020213);
            }


            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.prepareStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.prepareStatement(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            // Holdability goes to the statement unchanged and overrides the connection default for
            // this statement only. The connection's m_HolderCursor is left untouched.
            PreparedStatement returnValue = new PrdbPreparedStatement(this , sqlSentence , type , concurrency, holdability, m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareStatement(3)]", "Return=" + returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareStatement(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    /**
     *
     * コネクションオブジェクトにCallableStatementを生成するメソッド。<BR>
     *
     * Connectionにより生成されたCallableStatementにより使用されるResultSetの特性を指定する生成メソッドです。
     * PrepareCallは、与えられたSQL文を呼び出すたびにプリコンパイル（SQL文中のパラメータの部分については値がまだ定義されていない）されます。
     * このことにより、PrepareCallに詳細なパラメータ（例えば入力値の変換など）の定義をできるだけ早くでき、
     * さらにSQL文を何回も実行することにより、利便性の向上が望めます。
     *
     * @param sqlSentence             SQL文
     * @param type                    結果集合に割り当てられるタイプ<BR>
     *                                TYPE_FORWARD_ONLY(1003) …カーソルを順方向（先頭→末尾）に移動します。
     *                                TYPE_SCROLL_INSENSITIVE(1004) …任意の方向にカーソルを移動します。結果集合は変更されます。
     *                                TYPE_SCROLL_SENSITIVE(1005) …任意の方向にカーソルを移動します。結果集合は変更され、他のSQLによる更新を反映します。
     * @param concurrency             結果集合を特定の値に対して同時および同期の指定<BR>
     *                                CONCUR_READ_ONLY(1007) …参照専用の結果セットを作成します。
     *                                CONCUR_UPDATABLE(1008) …更新可能な結果セットを作成します。
     * @param holdability             保持可能性
     *                                HOLD_CURSORS_OVER_COMMIT(1),CLOSE_CURSORS_AT_COMMIT(2)のうちに合成される
     * @return CallableStatement      コンパイルされたステートメントをあらわすデータオブジェクトを返します。
     * @exception SQLException        サーバとの接続が失われた、切断されたまたは無効な状態による動作の失敗。
     * @see
     */
    @Override
    public synchronized CallableStatement prepareCall(String sqlSentence, int type, int concurrency, int holdability)
        throws SQLException
    {
        try
        {
            if (JdbRas.m_MethodTrace)   JdbRas.methodTrace("[PrdbConnection.prepareCall(3)]");
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 1, "prepareCall(3)", new String[] { "sql=" + sqlSentence, "resultSetType=" + type, "resultSetConcurrency=" + concurrency, "resultSetHoldability=" + holdability });
            if (m_PublicTrace.m_JDBCTrace)
            {
                m_PublicTrace.JDBCTraceStack(10 , "[PrdbConnection.prepareCall(3)]" ,
                                           "sql="+sqlSentence , "resultSetType="+type , "resultSetConcurrency="+concurrency,"resultSetHoldability="+holdability);
            }

            if (m_IsClosed)
            {
                String errorMessage ="KFPJ20006-E Connection closed"+ "[PrdbConnection.prepareCall(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020006);
            }

            switch (type)
            {
                case ResultSet.TYPE_FORWARD_ONLY:
                case ResultSet.TYPE_SCROLL_INSENSITIVE:
                case ResultSet.TYPE_SCROLL_SENSITIVE:
                    break;

            default:
                String errorMessage ="KFPJ20208-E Invalid ResultSet type,type=" + type + "[PrdbConnection.prepareCall(3)]";
                m_PublicTrace.traceOutPut();
                throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020208);
            }

            switch(concurrency)
            {
            case ResultSet.CONCUR_READ_ONLY:
            case ResultSet.CONCUR_UPDATABLE:
                    break;
            default:
                    String errorMessage ="KFPJ20209-E Invalid ResultSet concurrency,concurrency=" + concurrency + "[PrdbConnection.prepareCall(3)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020209);
            }

            //保持可能性は、閉じます。カーソルorカーソルを保存しますが含まれます。
            switch(holdability)
            {
                // Switch form of the holdability check used by createStatement and
                // prepareStatement. It accepts exactly the same two values.
                case ResultSet.CLOSE_CURSORS_AT_COMMIT:
                case ResultSet.HOLD_CURSORS_OVER_COMMIT:
                    break;
                default:
                    // The throw happens before the type and concurrency downgrades, so a rejected
                    // call adds no 01J00 warnings to the connection.
                    String errorMessage ="KFPJ20213-E Invalid ResultSet holdability " + holdability + "[PrdbConnection.prepareCall(3)]";
                    m_PublicTrace.traceOutPut();
                    throw JdbMakeException.generateSQLException(errorMessage, "R2400", -1020213);
            }

            if(type == ResultSet.TYPE_SCROLL_SENSITIVE)
            {
                String warningMessage = "KFPJ20206-W Not support TYPE_SCROLL_SENSITIVE ResultSet type.Changed ResultSet type,ResultSet type=TYPE_SCROLL_INSENSITIVE"+ "[PrdbConnection.prepareCall(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                type = ResultSet.TYPE_SCROLL_INSENSITIVE;
            }

            if(concurrency == ResultSet.CONCUR_UPDATABLE)
            {
                String warningMessage = "KFPJ20207-W Not support CONCUR_UPDATABLE ResultSet concurrency.Changed ResultSet concurrency,ResultSet concurrency=CONCUR_READ_ONLY"+ "[PrdbConnection.prepareCall(3)]";
                setSQLWarning(warningMessage , "01J00" , 0);
                concurrency = ResultSet.CONCUR_READ_ONLY;
            }

            // The statement gets the downgraded type and concurrency plus the holdability as
            // requested. For example, 1005, 1008 and 1 become 1004, 1007 and 1.
            CallableStatement returnValue = new PrdbCallableStatement(this , sqlSentence , type , concurrency,holdability, m_PublicTrace);

            if (m_PublicTrace.m_JDBCTrace) m_PublicTrace.JDBCTraceStack(11, "[PrdbConnection.prepareCall(3)]", "Return="+returnValue);
            if (m_TraceOut)  JdbMethodTrace.stackData(0,m_ServerId,m_ObjectID,(byte) 2, "prepareCall(3)", new String[] { "Return=" + returnValue });
            return returnValue;
        }
        catch (RuntimeException runtimeException)
        {
            JdbMethodTrace.printRuntimeExceptionInfo(runtimeException, this);
            throw runtimeException;
        }
    }

    // ------- < CHAPTER END > ------------------------------------------------------
}

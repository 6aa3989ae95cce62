/*
 * Configures and hands out XA connections for distributed transactions. Connection settings
 * inherited from PrdbConnectionProperty, plus the XA open string, close string, RMID, thread mode
 * and local-commit mode stored in inherited fields, are read each time getXAConnection runs. Both
 * getXAConnection variants build a JdbTrace from the current user properties and connection table,
 * initialise JdbMethodTrace from it, then create a PrdbXAConnection and a PrdbConnection that
 * reports to it as ActionListener. A clone of that connection becomes the XA connection's working
 * connection. The trace on/off state and level are copied onto the XA connection and its
 * XAResource before it is returned.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.awt.event.ActionListener;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Referenceable;
import javax.sql.XAConnection;
import javax.sql.XADataSource;

public class PrdbXADataSource extends PrdbConnectionProperty
  implements XADataSource, Referenceable, Serializable {
  /**
   * Short identity string used as the object ID in each stackData record written by this data
   * source; set once in the constructor from toString().
   */
  String m_ObjectID;

  /**
   * Sets up only the trace identity. Connection properties are read at each getXAConnection call,
   * so setters called after construction still apply to later connections.
   */
  public PrdbXADataSource() {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.PrdbXADataSource]");
    }
    // With the default Object.toString form, the first 30 characters are exactly the package
    // prefix "JP.co.Elbelio.soft.HiRDB.JDBC.", leaving e.g. "PrdbXADataSource@1b6d3586". A string
    // shorter than 30 characters would throw StringIndexOutOfBoundsException.
    m_ObjectID = toString().substring(30);
  }

  //このXADataSourceオブジェクトのXAConnectionオブジェクトをかえす
  //@return XADataSourceオブジェクトのXAConnectionオブジェクト
  //@exception SQLException データベースアクセスに失敗した場合
  public XAConnection getXAConnection() throws SQLException {
    // Assigned only on normal completion; every failure leaves by an exception, so the return
    // statement never sees it unset.
    XAConnection localPrdbXAConnection;

    // Only RuntimeException is caught, traced and rethrown unchanged; SQLException from the steps
    // below propagates without that extra trace.
    try {
      //トレース出力(メソッド情報)
      if (JdbRas.m_MethodTrace) {
        //-- Enter [メソッド名] --
        JdbRas.methodTrace("[PrdbXADataSource.getXAConnection(1)]");
      }

      //プロパティーセット情報の設定
      Properties propty = super.getUserInfo();

      //ConnectionProperty接続用情報の設定(HashTable)
      Hashtable local_HashTable = super.getConnectionInfo();

      //接続情報からトレース情報を生成する
      JdbTrace localJdbTrace = new JdbTrace(propty, 
                                            this.m_logWriter, 
                                            false, 
                                            local_HashTable);

      //メソッドトレースを初期化する
      JdbMethodTrace.firstInitialize(localJdbTrace);

      //メソッド入口用トレース
      if (JdbMethodTrace.getTraceOut()) {
        // Entry record of kind (byte)1; the matching exit record near the end uses (byte)2 and
        // carries the returned connection.
        JdbMethodTrace.stackData(0, 
                                 null, 
                                 this.m_ObjectID, 
                                 (byte)1, 
                                 "getXAConnection(1)", 
                                 null);
      }

      //トレース出力
      if (localJdbTrace.m_JDBCTrace) {
        //10：JDBCパッケージAPIの開始位置
        localJdbTrace.JDBCTraceStack(10, "[PrdbXADataSource.getXAConnection(1)]");
      }

      //XAConnectionオブジェクトを生成する
      PrdbXAConnection local_PrdbXAConnection = new PrdbXAConnection(
                                                                 local_HashTable, 
                                                                 propty, 
                                                                 localJdbTrace);

      //PrdbConnectionインスタンスを生成
      PrdbConnection localPrdbConnection = new PrdbConnection(
                                                              local_HashTable, 
                                                              propty, 
                                                              true, 
                                                              true, 
                                                              (ActionListener)local_PrdbXAConnection, 
                                                              localJdbTrace, 
                                                              false);

      //PrdbConnectionインスタンスをPrdbXAConnectionへ設定
      local_PrdbXAConnection.m_Con = ((PrdbConnection)localPrdbConnection.clone());

      // The clone becomes the XA connection's working connection. Its m_ParentCon and the XA
      // connection's m_ParentCon_XA both keep the uncloned original, which is the one created with
      // the XA connection as its ActionListener.
      local_PrdbXAConnection.m_Con.m_ParentCon = localPrdbConnection;

      local_PrdbXAConnection.m_ParentCon_XA = localPrdbConnection;

      //トレース出力
      if (localJdbTrace.m_JDBCTrace) {
        // Code 11 is the exit counterpart of the code 10 record written at entry.
        localJdbTrace.JDBCTraceStack(11, 
                                     "[PrdbXADataSource.getXAConnection(1)]", "Return=" + 
                                     local_PrdbXAConnection);
      }

      //JdbMethodTraceのトレース出力有無を求める
      boolean localWkHasTrace = JdbMethodTrace.getTraceOut();

      //取得した値をPrdbXAConnectionにセットする
      local_PrdbXAConnection.m_TraceOut = localWkHasTrace;

      // The XAResource may not exist at this point, so its trace switch and level are copied only
      // when it does; the XA connection itself always gets m_TraceOut.
      if (local_PrdbXAConnection.m_XAResource != null) {
        //取得した値をXAResourceにセットする
        local_PrdbXAConnection.m_XAResource.m_TraceOut = localWkHasTrace;

        local_PrdbXAConnection.m_XAResource.m_TraceLevel = JdbMethodTrace.getTraceLevel();
      }

      //メソッド出口用トレース
      if (localWkHasTrace) {
        JdbMethodTrace.stackData(0, 
                                 null, 
                                 this.m_ObjectID, 
                                 (byte)2, 
                                 "getXAConnection(1)", 
                                 new String[] { "Return=" + local_PrdbXAConnection.toString() });
      }

      //正常終了
      localPrdbXAConnection = local_PrdbXAConnection;
    }
    catch (RuntimeException localRuntimeException) {
      //スローする例外のトレースを出力するメソッド
      JdbMethodTrace.printRuntimeExceptionInfo(localRuntimeException, null);

      // Rethrown as-is so callers see the original exception type; no connection is returned on
      // this path.
      throw localRuntimeException;
    }

    return localPrdbXAConnection;
  }

  //ユーザーおよびパスワードで認証するXAConnectionオブジェクトをかえす
  //@param user データベースのユーザー名
  //@param password データベースのパスワード
  //@return XADataSourceオブジェクトのXAConnectionオブジェクト
  //@exception SQLException データベースアクセスに失敗した場合
  public XAConnection getXAConnection(String user, String password)
    throws SQLException {
    XAConnection localPrdbXAConnection;

    try {
      //トレース出力(メソッド情報)
      if (JdbRas.m_MethodTrace) {
        //-- Enter [メソッド名] --
        JdbRas.methodTrace("[PrdbXADataSource.getXAConnection(2)]");
      }

      //プロパティーセット情報の設定
      Properties propty = super.getUserInfo();

      //ConnectionProperty接続用情報の設定(HashTable)
      Hashtable local_HashTable = super.getConnectionInfo();

      //接続情報からトレース情報を生成する
      JdbTrace localJdbTrace = new JdbTrace(propty, 
                                            this.m_logWriter, 
                                            false, 
                                            local_HashTable);

      //メソッドトレースを初期化する
      JdbMethodTrace.firstInitialize(localJdbTrace);

      //メソッド入口用トレース
      if (JdbMethodTrace.getTraceOut()) {
        // The password never reaches the trace: the record shows only "*" whatever its value,
        // including null.
        JdbMethodTrace.stackData(
                                 0, 
                                 null, 
                                 this.m_ObjectID, 
                                 (byte)1, 
                                 "getXAConnection(2)", 
                                 new String[] { "user=" + user, 
                                               "password=*" });
      }

      //トレース出力
      if (localJdbTrace.m_JDBCTrace) {
        //10：JDBCパッケージAPIの開始位置
        localJdbTrace.JDBCTraceStack(10, "[PrdbXADataSource.getXAConnection(2)]", "user=" + user, "password=*");
      }

      // A null user keeps whatever user the inherited properties already hold; only an explicit
      // empty string is rejected.
      if (user != null) {
        if (user.length() == 0) {
          // Argument position 1 (the user) is reported together with the offending value and the
          // JDBC method name, filling the {0}, {1} and {2} slots of the message text.
          String localWkObject1 = "1";
          String localWkMethod = "XADataSource.getXAConnection(String, String)";

          String localMessage = JdbMakeMsg.getMsg(
                                                  "KFPJ21001-E Invalid argument. number:{0},value:{1},method:{2}", 
                                                  new Object[] { localWkObject1, 
                                                                user, 
                                                                localWkMethod }, 
                                                  "[PrdbXADataSource.getXAConnection(2)]");

          //トレースを出力する
          localJdbTrace.traceOutPut();

          // Thrown with "R2400" and -1021001 before any connection object is created; as an
          // SQLException it also bypasses the RuntimeException catch below.
          throw JdbMakeException.generateSQLException(localMessage, 
                                                      "R2400", 
                                                      -1021001);
        }

        // Overrides the user in the property set that is passed to both new connection objects.
        propty.put("user", user);
      }

      // A null password leaves any password already set; an empty password is stored as given.
      if (password != null) {
        propty.put("password", password);
      }

      //XAConnectionオブジェクトを生成する
      PrdbXAConnection local_PrdbXAConnection = new PrdbXAConnection(
                                                                 local_HashTable, 
                                                                 propty, 
                                                                 localJdbTrace);

      //PrdbConnectionインスタンスを生成
      PrdbConnection localPrdbConnection = new PrdbConnection(
                                                              local_HashTable, 
                                                              propty, 
                                                              true, 
                                                              true, 
                                                              (ActionListener)local_PrdbXAConnection, 
                                                              localJdbTrace, 
                                                              false);

      //PrdbConnectionインスタンスをPrdbXAConnectionへ設定
      local_PrdbXAConnection.m_Con = ((PrdbConnection)localPrdbConnection.clone());

      // Same linking as in the no-argument variant: the clone serves as the working connection,
      // and the original is the parent of both the clone and the XA connection.
      local_PrdbXAConnection.m_Con.m_ParentCon = localPrdbConnection;

      local_PrdbXAConnection.m_ParentCon_XA = localPrdbConnection;

      //トレース出力
      if (localJdbTrace.m_JDBCTrace) {
        localJdbTrace.JDBCTraceStack(11, 
                                     "[PrdbXADataSource.getXAConnection(2)]", "Return=" + 
                                     local_PrdbXAConnection);
      }

      //JdbMethodTraceのトレース出力有無を求める
      boolean localWkHasTrace = JdbMethodTrace.getTraceOut();

      //取得した値をPrdbXAConnectionにセットする
      local_PrdbXAConnection.m_TraceOut = localWkHasTrace;

      if (local_PrdbXAConnection.m_XAResource != null) {
        //取得した値をXAResourceにセットする
        local_PrdbXAConnection.m_XAResource.m_TraceOut = localWkHasTrace;

        local_PrdbXAConnection.m_XAResource.m_TraceLevel = JdbMethodTrace.getTraceLevel();
      }

      //メソッド出口用トレース
      if (localWkHasTrace) {
        JdbMethodTrace.stackData(0, 
                                 null, 
                                 this.m_ObjectID, 
                                 (byte)2, 
                                 "getXAConnection(2)", 
                                 new String[] { "Return=" + local_PrdbXAConnection.toString() });
      }

      //正常終了
      localPrdbXAConnection = local_PrdbXAConnection;
    }
    catch (RuntimeException localRuntimeException) {
      //スローする例外のトレースを出力するメソッド
      JdbMethodTrace.printRuntimeExceptionInfo(localRuntimeException, null);

      throw localRuntimeException;
    }

    return localPrdbXAConnection;
  }

  //XA用のOpenStringを返す
  //@return XA用OpenString
  //@exception SQLException データベースアクセスに失敗した場合
  public String getXAOpenString() throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.getXAOpenString]");
    }

    // Inherited field with no check or conversion, so whatever setXAOpenString stored, null
    // included, comes back unchanged.
    return this.m_XAOpenString;
  }

  //XA用のOpenStringをセットする
  //@param str XA用OpenString
  //@exception SQLException データベースアクセスに失敗した場合
  public void setXAOpenString(String str) throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.setXAOpenString]");
    }

    this.m_XAOpenString = str;
  }

  //XA用のCloseStringを返す
  //@return XA用CloseString
  //@exception SQLException データベースアクセスに失敗した場合
  public String getXACloseString() throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.getXACloseString]");
    }

    return this.m_XACloseString;
  }

  //XA用のCloseStringをセットする
  //@param str XA用CloseString
  //@exception SQLException データベースアクセスに失敗した場合
  public void setXACloseString(String str) throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.setXACloseString]");
    }

    this.m_XACloseString = str;
  }

  //リソースマネージャ識別番号(RMID)を返す
  //@return RMID
  //@exception SQLException データベースアクセスに失敗した場合
  public int getRMID() throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.getRMID]");
    }

    // Any int set through setRMID, zero or negative included, is stored and returned without
    // validation.
    return this.m_RMID;
  }

  //リソースマネージャ識別番号(RMID)をセットする
  //@param id RMID
  //@exception SQLException データベースアクセスに失敗した場合
  public void setRMID(int id) throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.setRMID]");
    }

    this.m_RMID = id;
  }

  //XAスレッドモードの設定値を返す
  //@return XAスレッドモード
  //@exception SQLException データベースアクセスに失敗した場合
  public boolean getXAThreadMode() throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.getXAThreadMode]");
    }

    return this.m_XAThreadMode;
  }

  //XAスレッドモードの設定値をセットする
  //@param flag XAスレッドモード
  //@exception SQLException データベースアクセスに失敗した場合
  public void setXAThreadMode(boolean flag) throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.setXAThreadMode]");
    }

    this.m_XAThreadMode = flag;
  }

  //ローカルコミットモードの設定値をセットし、設定済みフラグを立てる
  //@param flag ローカルコミットモード
  //@exception SQLException データベースアクセスに失敗した場合
  public void setXALocalCommitMode(boolean flag) throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.setXALocalCommitMode]");
    }

    // The companion flag records that the mode was set explicitly. Calling with false still raises
    // it, and nothing here lowers it again.
    this.m_XALclCmtMode = flag;
    m_XALclCmtModeflg = true;
  }

  //ローカルコミットモードの設定値を返す
  public boolean getXALocalCommitMode() throws SQLException {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXADataSource.getXALocalCommitMode]");
    }

    // Returns the stored mode even when it was never set, without consulting m_XALclCmtModeflg.
    return this.m_XALclCmtMode;
  }
}

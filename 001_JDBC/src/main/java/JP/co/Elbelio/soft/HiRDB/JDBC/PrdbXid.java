/*
 * Holds an XA transaction identifier made of a format ID, a global transaction ID and a branch
 * qualifier, all fixed in the constructor and read back through the Xid getters. Each getter
 * writes JDBC trace records only when a JdbTrace was supplied, and the byte-array getters hand out
 * copies.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import javax.transaction.xa.Xid;

public class PrdbXid implements Xid {
  protected int m_FormatId;
  protected byte[] m_GlobalTransactionId;
  protected byte[] m_BranchQualifier;
  /**
   * May be null; every getter checks it before tracing, so a Xid built without a trace still
   * works.
   */
  protected JdbTrace m_PublicTrace;

  public PrdbXid(int FormatId, byte[] GlobalTransactionId, byte[] BranchQualifier, JdbTrace localTrace) {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXid.PrdbXid]");
    }

    m_FormatId = FormatId;
    // The arrays are kept as passed, without copying, so later changes made by the caller show
    // through the getters.
    m_GlobalTransactionId = GlobalTransactionId;
    m_BranchQualifier = BranchQualifier;
    m_PublicTrace = localTrace;
  }

  //このXidオブジェクトのフォーマットIDを返す
  //@return このXidオブジェクトのフォーマットID
  public int getFormatId() {
    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXid.getFormatId]");
    }
    //トレースが設定されている時
    if (m_PublicTrace != null) {
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        //10：JDBCパッケージAPIの開始位置
        m_PublicTrace.JDBCTraceStack(10, "[PrdbXid.getFormatId]");
      }
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11, "[PrdbXid.getFormatId]", "Return=" + m_FormatId);
      }
    }
    return m_FormatId;
  }

  //このXidオブジェクトのグローバルトランザクションIDを返す
  //@return このXidオブジェクトのグローバルトランザクションID
  public byte[] getGlobalTransactionId() {
    byte[] tmpByte = null;

    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXid.getGlobalTransactionId]");
    }
    //トレースが設定されている時
    if (m_PublicTrace != null) {
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        //10：JDBCパッケージAPIの開始位置
        m_PublicTrace.JDBCTraceStack(10, "[PrdbXid.getGlobalTransactionId]");
      }
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11, "[PrdbXid.getGlobalTransactionId]", "Return=" + m_GlobalTransactionId);
      }
    }
    // A fresh copy on each call keeps callers from altering the stored ID. A null ID yields null
    // rather than an empty array.
    if (m_GlobalTransactionId != null) {
      tmpByte = new byte[m_GlobalTransactionId.length];
      //配列をコピーする
      System.arraycopy(m_GlobalTransactionId, 0, tmpByte, 0, m_GlobalTransactionId.length);
    }
    return tmpByte;
  }

  //このXidオブジェクトのブランチ識別子を返す。
  //@return このXidオブジェクトのブランチ識別子
  public byte[] getBranchQualifier() {
    byte[] tmpByte = null;

    //トレース出力(メソッド情報)
    if (JdbRas.m_MethodTrace) {
      //-- Enter [メソッド名] --
      JdbRas.methodTrace("[PrdbXid.getBranchQualifier]");
    }
    //トレースが設定されている時
    if (m_PublicTrace != null) {
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        //10：JDBCパッケージAPIの開始位置
        m_PublicTrace.JDBCTraceStack(10, "[PrdbXid.getBranchQualifier]");
      }
      //トレース出力
      if (m_PublicTrace.m_JDBCTrace) {
        m_PublicTrace.JDBCTraceStack(11, "[PrdbXid.getBranchQualifier]", "Return=" + m_BranchQualifier);
      }
    }
    // Same copy rule as the global ID: null stays null, and a zero-length array gives a new
    // zero-length array.
    if (m_BranchQualifier != null) {
      tmpByte = new byte[m_BranchQualifier.length];
      //配列をコピーする
      System.arraycopy(m_BranchQualifier, 0, tmpByte, 0, m_BranchQualifier.length);
    }
    return tmpByte;
  }
}

package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * ホストリソース登録にて使用するデータ構造体
 */
public class HsmRegistHostParam extends HsmHostOperationParam {

  /** ホスト名/IPアドレス */
  String host_;

  /** ホストタイプ */
  int hostType_;

  /** MACアドレス */
  Vector macAddress_;
  
  /** 削除するノードID */
  int deleteNodeId;

  /**
   * Returns 0 if setDeleteNodeId was never called, since int fields default to zero.
   */
  public int getDeleteNodeId() {
      return deleteNodeId;
  }
  
  /**
   * ホスト名/IPアドレスを取得します。
   * @return ホスト名/IPアドレス
   */
  public String getHost () {
    return host_;
  }

  /**
   * ホストタイプを取得します。
   * @return ホストタイプ
   */
  public int getHostType () {
    return hostType_;
  }

  /**
   * MACアドレスを取得します。
   * @return MACアドレス
   */
  public Vector getMacAddress () {
    return macAddress_;
  }

  /**
   * とりあえず初期化が必要なデータを初期化する
   */
  public void initData () throws HsmException {
    super.initData();
    // macAddress_ has no initializer and is assigned only by setMacAddress, so it may be null
    // here.
    HsmData.initVector(macAddress_);
  }

  public void setDeleteNodeId(int deleteNodeId) {
      this.deleteNodeId = deleteNodeId;
  }
  
  /**
   * ホスト名/IPアドレスを設定します。
   * @param name ホスト名/IPアドレス
   */
  public void setHost (String name) {
    host_ = name;
  }

  /**
   * ホストタイプを設定します。
   * @param type ホストタイプ
   */
  public void setHostType (int type) {
    hostType_ = type;
  }

  /**
   * MACアドレスを設定します。
   * @param address MACアドレス
   */
  public void setMacAddress (Vector address) {
    // Keeps the caller's Vector itself, so initData works on that same instance.
    macAddress_ = address;
  }

}

package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * HP-UX CPU 画面に表示するデータを保持します。
 *
 */
public class HsmInvHpuxCpuData extends HsmInvFormData{

  public String ProcessorName_;/*プロセッサ名*/
  public String CashSize_;/*コードキャッシュサイズ*/
  public String SystemCacheSize_;/*データキャッシュ*/
  /**
   * Package-private and null until setPBData is called. getPBData returns it as stored, so it can
   * return null.
   */
  Vector PbData = null;/*基板データ*/
  
/** PbDataを取得します。
 * @return PbData PbData
 * */
    public Vector getPBData() {
      return PbData;
    }

/** 保持されているPbDataを初期化します。
 * @exception HsmException 
 * */
  public void initData() throws HsmException {
    super.initData();
    // Runs after base initialisation. PbData is passed even if it is still null.
    HsmData.initVector(PbData);
  }

/**
 *コードキャッシュサイズを設定します。
 * @param cmd コードキャッシュサイズ
 */
  public void setCmdCacheSize(String cmd) {
    // Stores into CashSize_, whose name does not match this setter.
    CashSize_ = cmd;
  }

/**PbDataをセットします。
 * @param fd PbData
 */
  public void setPBData(Vector fd) {
    PbData = fd;
  }

/**
 *プロセッサ名を設定します。
 * @param ugre プロセッサ名
 */
  public void setProcessorName(String ugre) {
    ProcessorName_ = ugre;
  }

  /**
   *データキャッシュサイズを設定します。
   * @param sys データキャッシュサイズ
   */
  public void setSystemCacheSize(String sys) {
    SystemCacheSize_ = sys;
  }


}

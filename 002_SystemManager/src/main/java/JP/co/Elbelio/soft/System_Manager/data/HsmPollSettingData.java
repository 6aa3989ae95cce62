package JP.co.Elbelio.soft.System_Manager.data;

/**
 * Pollingスレッドの設定情報クラス
 */
public class HsmPollSettingData extends HsmSettingData {
  
  /** Pollingを行うか否かの設定情報 */
  boolean enable_;
  
  /** Polling実行間隔 */
  int interval_;

  /**
   * Pollingの実行間隔を取得します。
   * @return Pollingの実行間隔
   */
  public int getInterval () {
    return interval_;
  }

  /**
   * Pollingスレッドの稼動状況を返します。
   * @return Pollingスレッドが稼動中の場合 true , 停止の場合 false
   */
  public boolean isEnalbe () {
    return enable_;
  }

  /**
   * Pollingスレッドの稼動状況を設定します。
   * @param enable Pollingスレッドの稼動状況 ( 稼動中の場合 true , 停止の場合 false )
   */
  public void setEnalbe (boolean enable) {
    // Renaming isEnalbe or setEnalbe changes public method names, so every caller must change with
    // it.
    enable_ = enable;
  }

  /**
   * Pollingの実行間隔を設定します。
   * @param interval Pollingの実行間隔
   */
  public void setInterval (int interval) {
    // No range check is made, so zero or negative intervals are stored as given.
    interval_ = interval;
  }

}

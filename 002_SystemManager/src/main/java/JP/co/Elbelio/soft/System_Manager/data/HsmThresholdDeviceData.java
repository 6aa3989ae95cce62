package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * Threshold settings for one device: polling interval, sampling count and a list of threshold
 * parameters.
 */
public class HsmThresholdDeviceData extends HsmData {

   //-------------------------------------------
   // メンバ変数
   //-------------------------------------------
   int		deviceId_ = 0;		// デバイスID
   String	deviceName_ = null;	// デバイス名
   /**
    * enable_, pollInterval_ and samplingCount_ are false and 0 until set.
    */
   boolean	enable_  ;		// 閾値機能有無
   int		pollInterval_ ;		// ポーリング間隔
   int		samplingCount_;		// サンプリング数
   /**
    * Stays null until setThresholdParam is called; initData passes the current value to initVector
    * as is.
    */
   Vector	thresholdParam_ = null;	// 閾値設定情報リスト

   //-------------------------------------------
   // メソッド
   //-------------------------------------------

   /**
    *  デバイスID取得
    * @param なし
    * @return デバイスID
    */
   public int getDeviceId() {
      return deviceId_;
   }

   /**
    *  デバイス名取得
    * @param なし
    * @return デバイス名
    */
   public String getDeviceName() {
      return deviceName_;
   }

   /**
    *  ポーリング間隔取得
    * @param なし
    * @return ポーリング間隔
    */
   public int getPollInterval() {
      return pollInterval_;
   }

   /**
    *  サンプリング数取得
    * @param なし
    * @return サンプリング数
    */
   public int getSamplingCount() {
      return samplingCount_;
   }

   /**
    *  閾値設定情報リスト取得
    * @param なし
    * @return 閾値設定情報リスト
    */
   public Vector getThresholdParam() {
      // Returns the held list itself, not a copy.
      return thresholdParam_;
   }

   /**
    *  状態クリア
    * @param なし
    * @return なし
    */
   public void initData() throws HsmException {

      // スーパークラスの初期化
      super.initData();

      // 各リソースのクリア
      initVector(thresholdParam_);
   }

   /**
    *  使用可能状態か否か取得
    * @param なし
    * @return true or false
    */
   public boolean isEnable() {
      return enable_;
   }

   /**
    *  デバイスID設定
    * @param deviceId デバイスID
    * @return なし
    */
   public void setDeviceId(int deviceId) {
      deviceId_ = deviceId;
   }

   /**
    *  デバイス名設定
    * @param deviceName デバイス名
    * @return なし
    */
   public void setDeviceName(String deviceName) {
      deviceName_ = deviceName;
   }

   /**
    *  使用可能状態か否か設定
    * @param enable 使用可能か否か
    * @return なし
    */
   public void setEnable(boolean enable) {
      enable_ = enable;
   }

   /**
    *  ポーリング間隔設定
    * @param pollInterval ポーリング間隔
    * @return なし
    */
   public void setPollInterval(int pollInterval) {
      pollInterval_ = pollInterval;
   }

   /**
    *  サンプリング数設定
    * @param samplingCount サンプリング数
    * @return なし
    */
   public void setSamplingCount(int samplingCount){
      samplingCount_ = samplingCount;
   }
   
   /**
    *  閾値設定情報リストセット
    * @param thresholdParam 閾値設定情報リスト
    * @return なし
    */
   public void setThresholdParam(Vector thresholdParam) {
      // Stores the caller's Vector itself.
      thresholdParam_ = thresholdParam;
   }
}

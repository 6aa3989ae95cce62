package JP.co.Elbelio.soft.System_Manager.data;

/**
 * One threshold entry: ID, name, enabled flag and value.
 */
public class HsmThresholdParamData extends HsmData {

   //-------------------------------------------
   // メンバ変数
   //-------------------------------------------
   int		thresholdId_;		// 閾値ID
   /**
    * name_ is null and the other fields are 0 or false until set.
    */
   String	name_ = null;		// 閾値名
   boolean	enable_;		// 閾値機能有無
   int		threshold_;		// 閾値

   //-------------------------------------------
   // メソッド
   //-------------------------------------------

   /**
    *  閾値名取得
    * @param なし
    * @return 閾値名
    */
   public String getName() {
      return name_;
   }

   /**
    *  閾値取得
    * @param なし
    * @return 閾値
    */
   public int getThreshold() {
      return threshold_;
   }

   /**
    *  閾値ID取得
    * @param なし
    * @return 閾値ID
    */
   public int getThresholdId() {
      return thresholdId_;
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
    *  使用可能状態か否か設定
    * @param enable 使用可能か否か
    * @return なし
    */
   public void setEnable(boolean enable) {
      enable_ = enable;
   }

   /**
    *  閾値名設定
    * @param name 閾値名
    * @return なし
    */
   public void setName(String name) {
      name_ = name;
   }

   /**
    *  閾値設定
    * @param threshold 閾値
    * @return なし
    */
   public void setThreshold(int threshold) {
      // No range check is made on the value.
      threshold_ = threshold;
   }

   /**
    *  閾値ID設定
    * @param id 閾値ID
    * @return なし
    */
   public void setThresholdId(int id) {
      thresholdId_ = id;
   }

}

/*
 * Pairs a report method name with the state of its selection checkbox, and toString returns the
 * name.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * レポートイベントメソッド名、メソッド選択を保持するクラス。
 */
public class HsmReportMethodData extends HsmData {
  /**  「選択」チェックオプションの状態
   */
  int selectFlag_;
  /**  レポートメソッド名
   */
  String reportMethod_;
  
  public String getMethodData() {
    return reportMethod_;
  }
  
  public int getMethodSelectData() {
    return selectFlag_;
  }
  
  public void setMethodData( String data ) {
   reportMethod_ = data;
  }
  
  public void setMethodSelectData( int data ) {
    selectFlag_ = data;
  }

  /*
   * オブジェクトクラスの toString() をオーバライド
   * レポートメソッド名を返す
   */
  public String toString() {
    // Returns null when no name has been set, since the field has no initial value.
    return reportMethod_;
  }
}

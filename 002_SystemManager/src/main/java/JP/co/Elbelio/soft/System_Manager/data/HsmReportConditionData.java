package JP.co.Elbelio.soft.System_Manager.data;

/**
 * レポートスケジュール管理画面設定データ<br>
 * 選択されたパターンを保持する
 */
public class HsmReportConditionData extends HsmData {
  /**  「検索パターン」ラジオボタンの状態
   */
  int selectFlag_;
  /**  レポート対象条件
   */
  HsmHostSerchData reportCondition_;
  
  public int getConditionSelect() {
    return selectFlag_;
  }
  
  public HsmHostSerchData getScheduleConditionData() {
    return reportCondition_;
  }
  
  /** 
   * とりあえず初期化が必要なデータを初期化する
   */
  public void initData() throws HsmException {  
    super.initData();
    // reportCondition_ stays null until setScheduleConditionData is called, so it is initialized
    // only when present.
    if (reportCondition_ != null)
    reportCondition_.initData();
  }
  
  public void setConditionSelect( int flag ) {
    selectFlag_ = flag;
  }
  
  public void setScheduleConditionData( HsmHostSerchData data ) {
    // Stored by reference, not copied.
    reportCondition_ = data;
  }

  /*
   * Overrides Object.toString: the condition's query file name, which the auto-report condition
   * list shows as HsmReportScheduleData and HsmReportMethodData show theirs.
   */
  public String toString() {
    return reportCondition_ == null ? "" : reportCondition_.getQueryFileName();
  }
}

/*
 * Extends the report settings with three vectors, holding schedule entries, report conditions and
 * output methods, each set and read as a whole list.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * レポートスケジュール登録で使用するデータ構造体
 */
public class HsmReportScheduleSettingData extends HsmReportSettingData {
  /**
   * スケジュール設定データのリスト
   */
  Vector reportScheduleData_;
  
  /**
   * スケジュール条件設定データのリスト
   */
  Vector reportConditionData_;
  
  /**
   * スケジュール出力先設定データのリスト
   */
  Vector reportMethodData_;
  
  public Vector getReportScheduleConditionData() {
    return reportConditionData_;
  }
  
  public Vector getReportScheduleData() {
    return reportScheduleData_;
  }
  
  public Vector getReportScheduleMethodData() {
    return reportMethodData_;
  }
  
  /** 
   * とりあえず初期化が必要なデータを初期化する
   */
  public void initData() throws HsmException {  
    // The inherited driver list and update schedule are initialised first. Then each of the three
    // lists goes to HsmData.initVector, in the order schedule, condition, method.
    super.initData();
    HsmData.initVector(reportScheduleData_);
    HsmData.initVector(reportConditionData_);
    HsmData.initVector(reportMethodData_);
  }
  
  /**
   * Setters keep the caller's vector rather than a copy.
   */
  public void setReportScheduleConditionData( Vector data ) {
    reportConditionData_ = data;
  }
  
  public void setReportScheduleData( Vector data ) {
    reportScheduleData_ = data;
  }
  
  public void setReportScheduleMethodData( Vector data ) {
    reportMethodData_ = data;
  }
}

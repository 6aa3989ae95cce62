/*
 * Holds report output settings: a resident/stop flag, a vector of database driver settings and the
 * schedule for database updates. initData passes initialisation down to the driver list and the
 * schedule.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * レポート出力環境設定データ
 */
public class HsmReportSettingData extends HsmComponentSettingData {
  /** レポート常駐・停止フラグ
   */
  int reportFlag_;
  
  /** レポートDB出力設定
   * HsmReportDbDriverData の複数個セット
   */
  Vector dbDriver_ = null;

  /** レポート出力DBスケジュール設定 */
  HsmReportScheduleData updateSchedule_ = null;
  
  public Vector getDbDriver() {
    return dbDriver_;
  }
  
  public HsmReportScheduleData getDbUpdateScheduleData() {
    return updateSchedule_;
  }
  
  public int getReportFlag() {
    return reportFlag_;
  }
  
  /** 
   * とりあえず初期化が必要なデータを初期化する
   */
  public void initData() throws HsmException {  
    super.initData();
    // dbDriver_ starts as null, so initVector receives null unless setDbDriver was called.
    HsmData.initVector( dbDriver_ );
    // The update schedule is optional; when it is null it is skipped.
    if (updateSchedule_ != null)
    updateSchedule_.initData();
  }
  
  public void setDbDriver( Vector vec ) {
    dbDriver_ = vec;
  }
  
  public void setDbUpdateScheduleData( HsmReportScheduleData data ) {
    updateSchedule_ = data;
  }
  
  public void setReportFlag( int flag ) {
    reportFlag_ = flag;
  }

}

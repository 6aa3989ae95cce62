/*
 * Extends schedule data with a selection flag, a schedule title and an execution component name.
 * The copy constructor duplicates these after the base copies the schedule maps, and toString
 * returns the title.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 単位時間の各スケジュール設定<br>
 */
public class HsmReportScheduleData extends HsmScheduleData {

  /** 「選択」チェックオプションの状態 */
  protected int selectFlag_;

  /**  レポートスケジュール状態設定ダイアログで設定されたスケジュール名
   */
  protected String scheduleTitle_ = new String();

  /** 実行部品名 */
  protected String scheduleFunctionName_ = new String();

  public HsmReportScheduleData() {
  }

  public HsmReportScheduleData(HsmReportScheduleData copy) {
    super (copy);

    selectFlag_ =copy.selectFlag_;
    // new String(null) throws NullPointerException. The fields start as empty strings, but the
    // setters accept null, so a source with a null title or function name fails here.
    scheduleTitle_ = new String(copy.scheduleTitle_);
    scheduleFunctionName_ = new String(copy.scheduleFunctionName_);

  }

  public String getScheduleFunctionName() {
    return  scheduleFunctionName_  ;
  }

  public String getScheduleTitle() {
    return scheduleTitle_;
  }

  public int getSelectFlag() {
    return selectFlag_;
  }

  /**
 * とりあえず初期化が必要なデータを初期化する
 */
  public void initData() throws HsmException {
    // Adds no initialisation of its own, because the string fields need none.
    super.initData();
  }

  public void setScheduleFunctionName(String name ) {
    scheduleFunctionName_ = name ;
  }

  public void setScheduleTitle(String title) {
    scheduleTitle_ = title;
  }

  public void setSelectFlag( int flag ) {
    selectFlag_ = flag;
  }

  /*
 * オブジェクトクラスの toString() をオーバライド
 * スケジュール名を返す
 */
  public String toString() {
    return scheduleTitle_;
  }

}

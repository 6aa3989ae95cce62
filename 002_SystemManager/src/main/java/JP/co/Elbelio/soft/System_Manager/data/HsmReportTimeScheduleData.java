/*
 * One time entry of a report time schedule that adds nothing to the base; copying and equality
 * both defer to it.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 時刻指定型スケジューラの１時刻分の設定
 */
public class HsmReportTimeScheduleData extends HsmTimeScheduleData {

  public HsmReportTimeScheduleData() {
  }

  public HsmReportTimeScheduleData(HsmReportTimeScheduleData copy) {
    super( copy );
  }

  public boolean equals(Object obj) {
    return super.equals(obj);
  }
}

/*
 * Holds a schedule: an ID, a current time and two Hashtables of HsmOneDayScheduleData keyed by
 * Integer, a weekly map and a day map. The copy constructor builds new maps whose values are fresh
 * copies made by the HsmOneDayScheduleData copy constructor, so edits to the copy's entries do not
 * reach the source. initData walks both maps and initialises each non-null entry after the base
 * initialisation.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * スケジュール設定<br>
 * スケジュールID・カレント時間・週間データ・日参照データを保持する。
 */
public class HsmScheduleData extends HsmData {
  /** スケジュールテーブルID */
  protected int scheduleId_;

  /** カレント時間 */
  protected Calendar currentTime = new GregorianCalendar();

  /** 週間データ */
  protected Hashtable weeklyMap_ = new Hashtable();

  /** 日参照データ */
  protected Hashtable daysMap_ = new Hashtable();

  public HsmScheduleData() {
  }

  public HsmScheduleData(HsmScheduleData copy) {
    super(copy);

    scheduleId_ = copy.scheduleId_;
    // Calendar.clone gives a separate calendar, so changing one time does not move the other.
    currentTime = (Calendar)copy.currentTime.clone();

    weeklyMap_ = new Hashtable();
    Hashtable weeklyMapSrc = copy.weeklyMap_;
    int count = weeklyMapSrc.size();
    Enumeration keys = weeklyMapSrc.keys();
    // The loop runs exactly size() times over the key enumeration. Each value is copied into a new
    // entry, while the immutable Integer key is shared as is.
    for ( int i = 0 ; i < count ; i++ ) {
      Integer key = (Integer)(keys.nextElement());
      HsmOneDayScheduleData value = (HsmOneDayScheduleData)weeklyMapSrc.get(key);
      HsmOneDayScheduleData value2 = new HsmOneDayScheduleData (value);
      weeklyMap_.put(key,value2);
    }

    daysMap_ = new Hashtable();
    Hashtable daysMapSrc = copy.daysMap_;
    count = daysMapSrc.size();
    keys = daysMapSrc.keys();
    for ( int i = 0 ; i < count ; i++ ) {
      Integer key = (Integer)(keys.nextElement());
      HsmOneDayScheduleData value = (HsmOneDayScheduleData)daysMapSrc.get(key);
      HsmOneDayScheduleData value2 = new HsmOneDayScheduleData (value);
      daysMap_.put(key,value2);
    }


  }

  public Calendar getCurrentTime() {
    return currentTime;
  }

  /**
   * Boxes the day into an Integer key. It returns null when no entry exists, e.g. getDayData(15)
   * before any setDayData(15, ...).
   */
  public HsmOneDayScheduleData getDayData(int day) {
    return (HsmOneDayScheduleData)daysMap_.get(new Integer(day));
  }

  /**
 * 日参照データ取得用
 */
  public Hashtable getDaysMap () {
    return daysMap_;
  }

  public int getScheduleId() {
    return scheduleId_;
  }

  public HsmOneDayScheduleData getWeeklyData(int week) {
    return (HsmOneDayScheduleData)weeklyMap_.get(new Integer(week));
  }

  public Hashtable getWeeklyMap () {
    return weeklyMap_;
  }

  /**
 * とりあえず初期化が必要なデータを初期化する
 */
  public void initData() throws HsmException {
    super.initData();

    {
      // Each block has its own scope, so the names count and keys are reused.
      int count = weeklyMap_.size();
      Enumeration keys = weeklyMap_.keys();
      for ( int i = 0 ; i < count ; i++ ) {
        Integer key = (Integer)(keys.nextElement());
        HsmOneDayScheduleData value = (HsmOneDayScheduleData)weeklyMap_.get(key);
        if ( value != null ) {
            value.initData();
        }
      }
    }

    {
      int count = daysMap_.size();
      Enumeration keys = daysMap_.keys();
      for ( int i = 0 ; i < count ; i++ ) {
        Integer key = (Integer)(keys.nextElement());
        HsmOneDayScheduleData value = (HsmOneDayScheduleData)daysMap_.get(key);
        if ( value != null ) {
            value.initData();
        }
      }
    }


  }

  public void setCurrentTime(Calendar time) {
    currentTime = time;
  }

  public void setDayData(int day,HsmOneDayScheduleData data) {
    // Hashtable.put replaces any existing entry for the same day and throws NullPointerException
    // when data is null.
    daysMap_.put(new Integer(day),data);
  }

  /**
 * 日参照データ設定用
 */
  public void setDaysMap ( Hashtable map ) {
    // The caller's map is used directly, not copied, so later edits to it change this schedule.
    daysMap_ = map;
  }

  public void setScheduleId(int id) {
    scheduleId_ = id;
  }

  public void setWeeklyData(int dayOfWeek,HsmOneDayScheduleData data) {
    weeklyMap_.put(new Integer(dayOfWeek),data);
  }

  public void setWeeklyMap ( Hashtable map ) {
    weeklyMap_ = map;
  }

}

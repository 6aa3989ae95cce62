/*
 * Holds one day of a schedule: a date key, the date split into year, month and day, and a Vector
 * of that day's time entries. The copy constructor passes the source to the base class, copies the
 * scalar fields and builds a new Vector over the same entries. The two lists are separate, but
 * their elements are shared objects. initData runs the base initialization first, then hands the
 * time list to initVector.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * １日分のスケジュール<br>
 * 日付キー・年月日と、その日の時刻設定（HsmTimeScheduleData）の一覧を保持する。
 */
public class HsmOneDayScheduleData extends HsmData {
  /** 日付キー */
  protected int dateKey_;

  /** 年 */
  protected short year_;

  /** 月 */
  protected byte month_;

  /** 日 */
  protected byte dayOfMonth_;

  /** 時刻設定（HsmTimeScheduleData） */
  protected Vector timeSchedule_ = new Vector();

  public HsmOneDayScheduleData() {
  }

  public HsmOneDayScheduleData(HsmOneDayScheduleData copy) {
    super(copy);

    dateKey_ = copy.dateKey_;
    year_ = copy.year_;
    month_ = copy.month_;
    dayOfMonth_ = copy.dayOfMonth_;
    // The list is copied, so entries removed from the copy stay in the source.
    timeSchedule_ = new Vector(copy.timeSchedule_);
  }

  public int getDateKey() {
    return dateKey_;
  }

  public byte getDayOfMonth() {
    return dayOfMonth_;
  }

  public byte getMonth() {
    return month_;
  }

  public Vector getTimeSchedule() {
    // Returns the live list, not a copy, so changes made through it change this object.
    return timeSchedule_;
  }

  public short getYear() {
    return year_;
  }

  /**
 * とりあえず初期化が必要なデータを初期化する
 */
  public void initData() throws HsmException {
    super.initData();
    initVector(timeSchedule_);
  }

  public void setDateKey(int dateKey) {
    dateKey_ = dateKey;
  }

  public void setDayOfMonth(byte dayOfMonth) {
    dayOfMonth_ = dayOfMonth;
  }

  public void setMonth(byte month) {
    month_ = month;
  }

  public void setTimeSchedule(Vector timeSchedule) {
    // Keeps the caller's Vector itself, so later edits by the caller show here.
    timeSchedule_ = timeSchedule;
  }

  public void setYear(short year) {
    year_ = year;
  }
}

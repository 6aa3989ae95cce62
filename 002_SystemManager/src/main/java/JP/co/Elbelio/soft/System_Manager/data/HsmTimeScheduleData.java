/*
 * One scheduled time entry: an int key, a setting byte, an hour and a minute. The copy constructor
 * copies the HsmData part and then these four fields. equals treats two entries as equal when all
 * four fields match.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmTimeScheduleData extends HsmData
{
  protected int timeKey_;
  protected byte setting_;
  protected byte hour_;
  protected byte minute_;

  public HsmTimeScheduleData()
  {
  }

  public HsmTimeScheduleData( HsmTimeScheduleData src )
  {
    super( src );

    this.timeKey_ = src.timeKey_;
    this.setting_ = src.setting_;
    this.hour_    = src.hour_;
    this.minute_  = src.minute_;
  }

  /**
   * Any other type, or a different value in any one of the four fields, gives false. Example: key
   * 3 at 08:30 and key 3 at 08:31 are not equal.
   */
  public boolean equals( Object peer )
  {
    if( this == peer )
      return true;
    if( peer == null )
      return false;
    HsmTimeScheduleData obj = null;
    if ( peer instanceof HsmTimeScheduleData)
    {
      obj = ( HsmTimeScheduleData )peer;
      //タイムキーとsetting、hour、minuteが等しければ等しいとする
      if ( this.timeKey_ == obj.timeKey_
        && this.setting_ == obj.setting_
        && this.hour_ == obj.hour_
        && this.minute_ == obj.minute_ )
      {
        return true;
      }
    }
    return false;
  }

  public byte getHour()
  {
    return hour_;
  }

  public byte getMinute()
  {
    return minute_;
  }

  public byte getSetting()
  {
    return setting_;
  }

  public int getTimeKey()
  {
    return timeKey_;
  }

  public void setHour( byte hour )
  {
    hour_ = hour;
  }

  public void setMinute( byte minute )
  {
    minute_ = minute;
  }

  public void setSetting( byte setting )
  {
    setting_ = setting;
  }

  public void setTimeKey( int timeKey )
  {
    timeKey_ = timeKey;
  }
}

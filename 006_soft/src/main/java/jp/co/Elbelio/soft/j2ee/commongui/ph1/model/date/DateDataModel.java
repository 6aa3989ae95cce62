/*
 * Holds a Date value, a TimeZone and a display-time string side by side. Nothing here converts the
 * Date using the zone or derives the display string, so a caller must set all three consistently.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.date;

import java.util.TimeZone;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

public class DateDataModel extends DataModelBase {
    private java.util.Date m_value;
    private java.util.TimeZone m_timeZone;
    private String m_displayTime;

    public String getDisplayTime() {
        return m_displayTime;
    }

    public TimeZone getTimeZone() {
        return m_timeZone;
    }

    public java.util.Date getValue() {
        return m_value;
    }

    public void setDisplayTime(String displayTime) {
        m_displayTime = displayTime;
    }

    public void setTimeZone(TimeZone zone) {
        m_timeZone = zone;
    }

    public void setValue(java.util.Date date) {
        m_value = date;
    }
}

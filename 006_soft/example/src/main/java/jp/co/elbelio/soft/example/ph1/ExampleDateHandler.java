package jp.co.elbelio.soft.example.ph1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.date.DateHandler;

/**
 * The Date tag with this application's date format, in the tag's time zone when one is given.
 */
public class ExampleDateHandler extends DateHandler {

    protected String format(Date date, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm zzz");
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }
}

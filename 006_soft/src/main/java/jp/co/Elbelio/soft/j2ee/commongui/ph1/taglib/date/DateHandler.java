/*
 * Fills the date tag's data model from the tag's value and time zone, and narrows the time zone
 * attribute to a TimeZone before storing it. setTimeZone accepts a TimeZone, or an EL expression
 * whose result is a TimeZone or a zone ID, and rejects anything else. updateDataModel then copies
 * the stored value, the zone and the formatted text into the model that the base class's
 * doStartTag passes in.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.date;

import java.util.Date;
import java.util.TimeZone;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicAPDataException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.logger.LoggerHolder;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.date.DateDataModel;

/**
 * DateタグのHandlerクラス
 * 
 */
public class DateHandler extends DateHandlerBase {
	private final String classname = "DateHandler";
	protected void updateDataModel(DataModelBase f_model) throws ChicException {
		DateDataModel model = (DateDataModel) f_model;
		model.setValue(m_value);
		// The cast holds because setTimeZone in this class passes only a TimeZone to the base. If
		// the attribute was never set, tz is null and is passed on as such, including to format.
		TimeZone tz = (TimeZone) m_timeZone;
		model.setTimeZone(tz);
		model.setDisplayTime(format(m_value, tz));
	}

	/**
	 * 表示用の文字列を返します。この実装では空文字列を返します。
	 */
	protected String format(Date date, TimeZone timeZone) {
		return "";
	}

	public void setTimeZone(Object f_timeZone) {
		TimeZone timeZoneObj = null;
		if (f_timeZone instanceof String) {
			// EL式の評価結果はタイムゾーンIDまたはTimeZoneのどちらでもよい
			Object obj = elParser("timeZone", (String)f_timeZone,
					objectClass == null ?
					(objectClass = loadClass("java.lang.Object")) : objectClass);
			if (obj instanceof String) {
				// TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
				// zone ID is not rejected here.
				timeZoneObj = TimeZone.getTimeZone((String)obj);
			} else if (obj instanceof TimeZone) {
				timeZoneObj = (TimeZone)obj;
			} else {
				throwExceptionInSetTimeZone(f_timeZone);
			}
		} else if (f_timeZone instanceof TimeZone) {
			timeZoneObj = (TimeZone)f_timeZone;
		} else {
			throwExceptionInSetTimeZone(f_timeZone);
		}
		super.setTimeZone(timeZoneObj);
	}

	private void throwExceptionInSetTimeZone(Object f_timeZone) {
		ChicAPDataException ex =
			new ChicAPDataException("DateHandlerBase", "setTimeZone", "KEHG90004-E", new Object[]{"timeZone", f_timeZone});
		LoggerHolder.getLogger().printException(ex.get_className(), ex.get_methodName(), ex.get_key(), ex.get_params(), null);
		throw new RuntimeException(ex);
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}

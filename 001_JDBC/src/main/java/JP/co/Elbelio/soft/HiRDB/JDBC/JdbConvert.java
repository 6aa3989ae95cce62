/*
 * Turns java.sql Date, Time and Timestamp values into fixed-width text, and moves such values
 * between two calendars. The string forms read the fields through a calendar, padding each one.
 * The three-argument forms read the wall-clock fields through localCalendar and write them into a
 * copy of hirdbCalendar. When JdbRas.m_MethodTrace is set, every method traces first, before its
 * null check, and every method returns null when val is null.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * <b>Converts date and time values to strings and between calendars.</b><br>
 */

class JdbConvert
{
	/**
	 * Formats val as YYYY-MM-DD using the fields of the given calendar's zone.
	 */
	static String convertDate (java.sql.Date val, java.util.Calendar localCalendar) throws SQLException
	{
			StringBuffer sbDate = new StringBuffer ();

			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertDate]" );

			if (val == null) 
			{
				return null;
			}

			Calendar cal;

			// Cloning keeps setTime from changing the caller's calendar; a null calendar falls
			// back to the default zone and locale.
			if ( localCalendar == null )
				cal = Calendar.getInstance ();
			else 
				cal = (Calendar) localCalendar.clone();

			cal.setTime (val);

			// For build string
			// YYYY-MM-DD
			String tmp = String.valueOf (cal.get (Calendar.YEAR));
			// Left-pads the year to four digits, so year 987 prints as 0987, while a five-digit
			// year prints in full.
			for (int i = 4; i > tmp.length (); i--)
				sbDate.append ('0');
			sbDate.append (tmp).append ('-');

			// Calendar.MONTH counts from 0, so 1 is added, and month index 0 prints as 01.
			if ((tmp = String.valueOf (cal.get (Calendar.MONTH) + 1)).length () < 2)
				sbDate.append ('0');
			sbDate.append(tmp).append ('-');

			if ((tmp = String.valueOf (cal.get (Calendar.DATE))).length () < 2)
				sbDate.append ('0');
			sbDate.append (tmp);

			return sbDate.toString ();
	}
	
	/**
	 * The clock reading is kept and the instant moves to hirdbCalendar's zone; for example, 10:00
	 * read at +09:00 becomes 10:00 in a UTC hirdbCalendar, nine hours later as an instant.
	 */
	static java.sql.Date convertDate (java.sql.Date val, java.util.Calendar hirdbCalendar , java.util.Calendar localCalendar) throws SQLException
	{
			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertDate(2)]" );

			if (val == null) 
			{
				return null;
			}
			
			// A null hirdbCalendar returns val itself, not a copy, and leaves localCalendar
			// untouched.
			if( hirdbCalendar == null )
				return val;
			
			Calendar cal;

			cal = (Calendar) hirdbCalendar.clone();

			// localCalendar is used directly, without a clone, so it must be non-null here and
			// ends up set to val.
			localCalendar.setTime(val);

			// Ignore this exception.
			try {
			cal.set(Calendar.YEAR,		localCalendar.get(Calendar.YEAR));
			cal.set(Calendar.MONTH,		localCalendar.get(Calendar.MONTH));
			cal.set(Calendar.DATE,		localCalendar.get(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, localCalendar.get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE,	localCalendar.get(Calendar.MINUTE));
			cal.set(Calendar.SECOND,	localCalendar.get(Calendar.SECOND));
			// Milliseconds are forced to 0, so any sub-second part of val is dropped.
			cal.set(Calendar.MILLISECOND,0);
			} catch (ArrayIndexOutOfBoundsException e) {};

			return new java.sql.Date(cal.getTimeInMillis()); 
	}


	/**
	 * Formats val as HH:MM:SS; a null calendar falls back to the default, and a given one is
	 * cloned so the caller's calendar is not changed.
	 */
	static String convertTime (java.sql.Time val, java.util.Calendar localCalendar) throws SQLException
	{
			StringBuffer sbTime = new StringBuffer ();

			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertTime]" );

			if (val == null) 
			{
				return null;
			}

			// Create Calendar object
			Calendar cal ;

			if ( localCalendar == null )
				cal = Calendar.getInstance ();
			else 
				cal = (Calendar) localCalendar.clone();

			cal.setTime(val);

			// For build string
			// HH:MM:SS
			String tmp;

			// HOUR_OF_DAY runs from 0 to 23, so 21 stays 21, and single digits get one leading
			// zero.
			if ((tmp = String.valueOf (cal.get (Calendar.HOUR_OF_DAY))).length () < 2)
				sbTime.append ('0');
			sbTime.append(tmp).append (':');

			if ((tmp = String.valueOf(cal.get (Calendar.MINUTE))).length () < 2)
				sbTime.append ('0');
			sbTime.append(tmp).append (':');

			if ((tmp = String.valueOf(cal.get (Calendar.SECOND))).length () < 2)
				sbTime.append ('0');
			sbTime.append (tmp);

			return sbTime.toString ();
	}

	/**
	 * Follows the Date version: it moves the wall-clock fields into hirdbCalendar's zone, returns
	 * val unchanged when hirdbCalendar is null, and mutates localCalendar.
	 */
	static java.sql.Time convertTime (java.sql.Time val, java.util.Calendar hirdbCalendar, java.util.Calendar localCalendar) throws SQLException
	{
			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertTime(2)]" );

			if (val == null) 
			{
				return null;
			}
			
			if( hirdbCalendar == null )
				return val;
			
			Calendar cal;

			cal = (Calendar) hirdbCalendar.clone();

			localCalendar.setTime(val);

			// Ignore this exception.
			try {
			cal.set(Calendar.YEAR,		localCalendar.get(Calendar.YEAR));
			cal.set(Calendar.MONTH,		localCalendar.get(Calendar.MONTH));
			cal.set(Calendar.DATE,		localCalendar.get(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, localCalendar.get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE,	localCalendar.get(Calendar.MINUTE));
			cal.set(Calendar.SECOND,	localCalendar.get(Calendar.SECOND));
			cal.set(Calendar.MILLISECOND,0);
			} catch (ArrayIndexOutOfBoundsException e) {};

			return new java.sql.Time(cal.getTimeInMillis());

	}

	static String convertTimestamp (java.sql.Timestamp val, java.util.Calendar localCalendar) throws SQLException
	{
			StringBuffer sbDateTime = new StringBuffer ();

			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertTimestamp]" );

			if (val == null) 
			{
				return null;
			}

			// Create Calendar object
			Calendar cal;

			if ( localCalendar == null )
				cal = Calendar.getInstance ();
			else 
				cal = (Calendar) localCalendar.clone();

			cal.setTime (val);

			// Nanos are read from val itself, because Calendar fields stop at milliseconds.
			int nNanos = val.getNanos ();

			// For build string
			// YYYY-MM-DD HH:MM:SS.FFFFFFFFF
			String tmp = String.valueOf (cal.get (Calendar.YEAR));
			for (int i = 4; i > tmp.length (); i--)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append ('-');

			if ((tmp = String.valueOf (cal.get (Calendar.MONTH) + 1)).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append ('-');

			if ((tmp = String.valueOf (cal.get (Calendar.DATE))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp).append (' ');

			if ((tmp = String.valueOf (cal.get (Calendar.HOUR_OF_DAY))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append (':');

			if ((tmp = String.valueOf (cal.get (Calendar.MINUTE))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp).append (':');

			if ((tmp = String.valueOf (cal.get (Calendar.SECOND))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp).append ('.');

			// A zero fraction prints as a single 0, so whole seconds end in .0.
			if (nNanos == 0) 
			{
				sbDateTime.append ('0');
			} 
			else 
			{
				int cnt = 0;
				// Strips trailing zeros and counts them in cnt; the loop ends because nNanos is
				// non-zero here.
				while (nNanos%10 == 0)
				{
					nNanos       = nNanos/10;
					cnt          = cnt + 1;
				}

				tmp = String.valueOf(nNanos);
				// Pads to 9 - cnt digits so the kept digits stay in place: 120000000 strips 7
				// zeros to 12 and prints .12, while 5000 strips 3 zeros to 5, pads to 6 digits and
				// prints .000005.
				for (int i = (9 - cnt); i > tmp.length (); i--)
					sbDateTime.append ('0');
				sbDateTime.append (tmp);
			}

			return sbDateTime.toString ();
	}

	static java.sql.Timestamp convertTimestamp (java.sql.Timestamp val, java.util.Calendar hirdbCalendar, java.util.Calendar localCalendar) throws SQLException
	{
			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertTimestamp(2)]" );

			if (val == null) 
			{
				return null;
			}
			
			if( hirdbCalendar == null )
				return val;

			// Nanos are saved before the move and restored after it, because the rebuilt instant
			// has zero milliseconds; setNanos then puts back the full fraction.
			int nNanos = val.getNanos();
			Calendar cal;

			cal = (Calendar) hirdbCalendar.clone();

			localCalendar.setTime(val);

			// Ignore this exception.
			try {
			cal.set(Calendar.YEAR,		localCalendar.get(Calendar.YEAR));
			cal.set(Calendar.MONTH,		localCalendar.get(Calendar.MONTH));
			cal.set(Calendar.DATE,		localCalendar.get(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, localCalendar.get(Calendar.HOUR_OF_DAY));
			cal.set(Calendar.MINUTE,	localCalendar.get(Calendar.MINUTE));
			cal.set(Calendar.SECOND,	localCalendar.get(Calendar.SECOND));
			cal.set(Calendar.MILLISECOND,0);
			} catch (ArrayIndexOutOfBoundsException e) {};

			java.sql.Timestamp ts = new java.sql.Timestamp(cal.getTimeInMillis()); 
			
			ts.setNanos(nNanos);
			return ts;

	}

	
	/**
	 * Writes exactly nMeasuredDigits fraction digits, cutting off extra digits rather than
	 * rounding; 0 leaves out the dot.
	 */
	static String convertTimestamp (java.sql.Timestamp val, java.util.Calendar localCalendar,
												 int nMeasuredDigits) throws SQLException
	{
			StringBuffer sbDateTime = new StringBuffer ();

			if ( JdbRas.m_MethodTrace )
				JdbRas.methodTrace( "[JdbConvert.convertTimestamp(3)]" );

			if (val == null) 
			{
				return null;
			}

			// Unlike the two-argument form, localCalendar is not cloned and has no default, so it
			// must be non-null and is left set to val.
			localCalendar.setTime (val);

			int nNanos = val.getNanos ();

			// For build string
			// YYYY-MM-DD HH:MM:SS.F
			String tmp = String.valueOf (localCalendar.get (Calendar.YEAR));
			for (int i = 4; i > tmp.length (); i--)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append ('-');

			if ((tmp = String.valueOf (localCalendar.get (Calendar.MONTH) + 1)).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append ('-');

			if ((tmp = String.valueOf (localCalendar.get (Calendar.DATE))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp).append (' ');

			if ((tmp = String.valueOf (localCalendar.get (Calendar.HOUR_OF_DAY))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append (tmp).append (':');

			if ((tmp = String.valueOf (localCalendar.get (Calendar.MINUTE))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp).append (':');

			if ((tmp = String.valueOf (localCalendar.get (Calendar.SECOND))).length () < 2)
				sbDateTime.append ('0');
			sbDateTime.append(tmp);

			if (nMeasuredDigits != 0) 
			{
				String tmpNano = String.valueOf(nNanos);
				// nPad counts the leading zeros lost when nanos became text: 1500000 has seven
				// characters, so nPad is 2, and three digits print as .001.
				int nPad = 9 - tmpNano.length();
				sbDateTime.append ('.');
				// nMeasuredDigits must stay within 0 to 9; above 9, i - nPad passes the end of
				// tmpNano and charAt throws StringIndexOutOfBoundsException.
				for (int i = 0; i < nMeasuredDigits; i++)
				{
					if (i < nPad)
						sbDateTime.append ('0');
					else
						sbDateTime.append(tmpNano.charAt(i - nPad));
				}
			}

			return sbDateTime.toString ();
	}

}

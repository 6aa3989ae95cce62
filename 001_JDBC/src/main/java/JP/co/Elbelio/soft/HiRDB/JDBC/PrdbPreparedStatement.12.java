package JP.co.Elbelio.soft.HiRDB.JDBC;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Calendar;

/**
 * Holds input values per slot in m_Param, m_ParamFlg and m_InType, all indexed by realIndex-1.
 */
public class PrdbPreparedStatement extends PrdbStatement implements PreparedStatement
{

	Object[] m_Param;
	boolean[] m_ParamFlg; //True: parameter is set.
	byte[] m_InType;
	/**
	 * This is read only when m_CallFlg is set.
	 */
	int[] m_InParamList = null;
	/**
	 * When true, parameters whose array dimension is above 1 are accepted.
	 */
	boolean arrayInnerCall = false;

	@Override
	public synchronized void setDate(int parameterIndex, Date x, Calendar cal)
		throws SQLException
	{
		Object jdbcal = null;
		int calendar = 0;
		Object indata = null;

		int realIndex = parameterIndex;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbPreparedStatement.setDate(2)]");

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						10,
						"[PrdbPreparedStatement.setDate(2)]",
						"parameterIndex="+parameterIndex,
						"x="+x,
						"cal="+cal);

		try {
			// A missing connection throws NullPointerException here and is reported the same way
			// as a closed one.
			if ( m_Con.m_IsClosed )	{
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setDate(2)]");
			}
		} catch (NullPointerException e) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setDate(2)]");
		}

		if (m_CallFlg) {
			try
			{
				// For calls, this maps the caller's 1-based index to a 1-based input slot. A null
				// list or an out-of-range index both raise the invalid-index error.
				realIndex = m_InParamList[parameterIndex-1];
			}
			catch(Exception e)
			{
				String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
					+ "[PrdbPreparedStatement.setDate(2)]";

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
			}
			
			// Slot 0 marks an OUT parameter, which cannot take an input value.
			if (realIndex == 0) {
				String msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
					new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
			}
		}
		
		byte inType;

		try
		{
			// This assumes 1-based indexes. Index 0, an index past m_InType, or a null m_InType
			// all raise the invalid-index error.
			inType = m_InType[realIndex-1];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setDate(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}
		catch(NullPointerException npe)
		{
			String msg = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setDate(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020413);
		}


		// Array parameters are rejected unless arrayInnerCall is set.
		if(m_CltSec.getInVarXdim(realIndex)>1 && !arrayInnerCall){

			String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		// This runs before the null check, so the SQL code changes for type 1 even when x is null.
		if( inType == 1 )
			m_CltSec.setInVarSQLcod(realIndex, (short) 193);

		// A null value is stored as null and still marks the parameter as set. DATE and TIMESTAMP
		// accept null here, but TIME does not.
		if (x == null) {
			switch (inType)
			{
			case -95:
			case -91:
			case -79:
			case -75:
			case -63:
			case -59:
			case 1:
			case 113:
			case 125:
				m_Param[realIndex-1] = null;
				m_ParamFlg[realIndex-1] = true;
				if(m_PublicTrace.m_JDBCTrace)
					m_PublicTrace.JDBCTraceStack(
								11,
								"[PrdbPreparedStatement.setDate(2)]");
				return;

			default:
				String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
					new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
			}
		}
		
		switch (inType)	{
		case 1:
			// Type 1 stores only an empty byte array, and the value of x is dropped.
			m_Param[realIndex-1] = new byte[0];
			m_ParamFlg[realIndex-1] = true;
			break;
			
		// character types
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
			// The value is stored through setString as formatted text, using the caller's index
			// rather than realIndex.
			setString(parameterIndex, JdbConvert.convertDate(x, cal));
			break;

		// DATE
		case 113 :
			if (cal != null) {
				// The caller's Calendar is cloned so that setTime below does not change it.
				cal = (Calendar) cal.clone();
			} else {
				// With no caller Calendar, one default-zone instance is created once, kept on
				// m_CltSec, and overwritten by each later call.
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int year, month, day;
			try {
				year = cal.get(Calendar.YEAR); 
				// Calendar.MONTH is zero-based.
				month = cal.get(Calendar.MONTH)+1; 
				day = cal.get(Calendar.DAY_OF_MONTH);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				// If the Calendar cannot produce its fields, the date is encoded as all zero
				// digits.
				year = 0; month = 0; day = 0;
			}
			
			long millsec = x.getTime();
			// Instants past the outer limit are always rejected. Between the inner and outer
			// limits the result depends on the day of month in cal's zone (below 4 at the top end,
			// above 28 at the bottom end), so the same instant can pass with one Calendar and fail
			// with another.
			if (millsec > 253402174799999L && (millsec > 253402361999999L || day < 4) 
				|| 	millsec <  -62135708400000L && (millsec <  -62135895600000L || day > 28)) {
				String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
				new Object[]{"DATE", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}
		
			// packed decimal digits: YYYY MM DD
			byte[] databuf = new byte[4];
			// Two decimal digits per byte, high nibble first: 2024-03-15 becomes 0x20 0x24 0x03
			// 0x15. Each field must fit its digit count, so the year may have at most four digits.
			databuf[0] = (byte)((year/1000)<<4); databuf[0] |= (byte)((year % 1000) / 100);
			databuf[1] = (byte)(((year % 100) / 10)<<4); databuf[1] |= (byte)(year % 10);
			databuf[2] = (byte)((month / 10)<<4); databuf[2] |= (byte)( month % 10 );
			databuf[3] = (byte)((day / 10)<<4); databuf[3] |= (byte)( day % 10 );

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;
		
			
		// TIMESTAMP
		case 125 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			try {
				year = cal.get(Calendar.YEAR); 
				month = cal.get(Calendar.MONTH)+1; 
				day = cal.get(Calendar.DAY_OF_MONTH);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				year = 0; month = 0; day = 0;
			}
			millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L || day < 4) 
				|| 	millsec <  -62135708400000L && (millsec <  -62135895600000L || day > 28)) {
				
				String msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
				new Object[]{"TIMESTAMP", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// date part only; the time bytes stay zero
			databuf = new byte[7];
			databuf[0] = (byte)((year/1000)<<4); databuf[0] |= (byte)((year % 1000) / 100);
			databuf[1] = (byte)(((year % 100) / 10)<<4); databuf[1] |= (byte)(year % 10);
			databuf[2] = (byte)((month / 10)<<4); databuf[2] |= (byte)( month % 10 );
			databuf[3] = (byte)((day / 10)<<4); databuf[3] |= (byte)( day % 10 );

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		default:
			String msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setDate(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						11,
						"[PrdbPreparedStatement.setDate(2)]");
		return;
	}

	@Override
	public synchronized void setTime(int parameterIndex, Time x, Calendar cal)
		throws SQLException
	{
		Object jdbcal = null;
		int calendar = 0;
		String msg;
		Object indata = null;

		int realIndex = parameterIndex;

		if(JdbRas.m_MethodTrace)
			JdbRas.methodTrace("[PrdbPreparedStatement.setTime(2)]");

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						10,
						"[PrdbPreparedStatement.setTime(2)]",
						"parameterIndex="+parameterIndex,
						"x="+x,
						"cal="+cal);

		try {
			if ( m_Con.m_IsClosed )	{
				throw super.generateClosedSQLException("[PrdbPreparedStatement.setTime(2)]");
			}
		} catch (NullPointerException e) {
			throw super.generateClosedSQLException("[PrdbPreparedStatement.setTime(2)]");
		}


		if (m_CallFlg) {
			try
			{
				realIndex = m_InParamList[parameterIndex-1];
			}
			catch(Exception e)
			{
				String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
					+ "[PrdbPreparedStatement.setTime(2)]";

				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
			}
			
			if (realIndex == 0) {
				msg = JdbMakeMsg.getMsg("KFPJ20509-E Unable to use this method for parameter, index={0}, parameter={1}",
					new Object[]{new Integer(parameterIndex), "OUT"}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020509);
			}
		}
		
		byte inType;

		try
		{
			inType = m_InType[realIndex-1];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setTime(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
		}
		catch(NullPointerException npe)
		{
			String msg2 = "KFPJ20413-E Invalid parameter index,index=" + parameterIndex
				+ "[PrdbPreparedStatement.setTime(2)]";

			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg2, "R2400", -1020413);
		}


		if(m_CltSec.getInVarXdim(realIndex)>1 && !arrayInnerCall){

			msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
	
	
		}


		if( inType == 1 )
			m_CltSec.setInVarSQLcod(realIndex, (short) 193);



		// TIME and TIMESTAMP accept null here, but DATE does not.
		if (x == null) {
			switch (inType)
			{
			case -95:
			case -91:
			case -79:
			case -75:
			case -63:
			case -59:
			case 1:
			case 121:
			case 125:
				m_Param[realIndex-1] = null;
				m_ParamFlg[realIndex-1] = true;
				if(m_PublicTrace.m_JDBCTrace)
					m_PublicTrace.JDBCTraceStack(
								11,
								"[PrdbPreparedStatement.setTime(2)]");
				return;

			default:
				msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
					new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
			}
		}
		
		switch (inType)	{
		case 1:
			m_Param[realIndex-1] = new byte[0];
			m_ParamFlg[realIndex-1] = true;
			break;
			
		// character types
		case -95:
		case -91:
		case -79:
		case -75:
		case -63:
		case -59:
			// The value is stored as formatted text through setString, using the caller's index
			// rather than realIndex.
			setString(parameterIndex, JdbConvert.convertTime(x, cal));
			break;
		// TIME
		case 121 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int hour, min, sec;
			try {
				hour = cal.get(Calendar.HOUR_OF_DAY);
				min = cal.get(Calendar.MINUTE);
				sec = cal.get(Calendar.SECOND);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				// If the Calendar cannot produce its fields, the time is encoded as 00:00:00.
				hour = 0; min = 0; sec = 0;
			}

			// These are the same limits as in setDate. The day of month is read straight from the
			// Calendar, outside the fallback above.
			long millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L 
				|| cal.get(Calendar.DAY_OF_MONTH) < 4) || millsec < -62135708400000L && (millsec < -62135895600000L 
				|| cal.get(Calendar.DAY_OF_MONTH) > 28)) {
				
				msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
					new Object[]{"TIME", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// packed decimal digits: HH MM SS
			byte[] databuf = new byte[3];
			// For example, 09:05:30 becomes 0x09 0x05 0x30. HOUR_OF_DAY keeps hours in 0-23.
			databuf[0] = (byte)(hour / 10 <<4); databuf[0] |= (byte)(hour%10);
			databuf[1] = (byte)(min / 10 <<4); databuf[1] |= (byte)(min%10);
			databuf[2] = (byte)(sec / 10 <<4); databuf[2] |= (byte)(sec%10);

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		// TIMESTAMP
		case 125 :
			if (cal != null) {
				cal = (Calendar) cal.clone();
			} else {
				if (m_CltSec.m_calendar == null) {
					m_CltSec.m_calendar = Calendar.getInstance();
				}
				cal = m_CltSec.m_calendar;
			}

			cal.setTime(x);
			int day;
			try {
				day = cal.get(Calendar.DAY_OF_MONTH);
				hour = cal.get(Calendar.HOUR_OF_DAY);
				min = cal.get(Calendar.MINUTE);
				sec = cal.get(Calendar.SECOND);
			}
			catch(ArrayIndexOutOfBoundsException e) {
				day = 0; hour = 0; min = 0; sec = 0;
			}

			millsec = x.getTime();
			if (millsec > 253402174799999L && (millsec > 253402361999999L 
				|| day < 4) || millsec < -62135708400000L && (millsec < -62135895600000L 
				|| day > 28)) {
				
				msg = JdbMakeMsg.getMsg("KFPJ20431-E Invalid data beside the range of table definition or unable to adapt,data type={0},parameter index={1}",
					new Object[]{"TIMESTAMP", new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
				m_PublicTrace.traceOutPut();
				throw JdbMakeException.generateSQLException(msg, "R2400", -1020431);
			}

			// date part fixed to 1970-01-01 in packed decimal
			databuf = new byte[7];
			// Only the hour, minute and second of x are kept. Its date in cal's zone affects only
			// the range check.
			databuf[0] = (byte)0x19 ; databuf[1] = (byte)0x70; 
			databuf[2] = (byte)1; databuf[3] = (byte)1;
			databuf[4] = (byte)(hour / 10 <<4); databuf[4] |= (byte)(hour%10);
			databuf[5] = (byte)(min / 10 <<4); databuf[5] |= (byte)(min%10);
			databuf[6] = (byte)(sec / 10 <<4); databuf[6] |= (byte)(sec%10);

			m_Param[realIndex-1] = databuf;
			m_ParamFlg[realIndex-1] = true;
			break;

		default:
			msg = JdbMakeMsg.getMsg("KFPJ20432-E Not support this parameter type,type={0},index={1}",
				new Object[]{JdbSQLTypes.getNativeSQLTypeName(inType), new Integer(parameterIndex)}, "[PrdbPreparedStatement.setTime(2)]");
			m_PublicTrace.traceOutPut();
			throw JdbMakeException.generateSQLException(msg, "R2400", -1020432);
		}

		if(m_PublicTrace.m_JDBCTrace)
			m_PublicTrace.JDBCTraceStack(
						11,
						"[PrdbPreparedStatement.setTime(2)]");
		return;
	}

}

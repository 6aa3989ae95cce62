package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;

import java.io.File;
import java.rmi.AccessException;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.struts.util.LabelValueBean;

/** <p>Name of the file:CommonUtil</p>
 * <p>This file includes common operations.<br>
 * </p>
 */

public class CommonUtil {

	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only digit characters or not.
	 * 
	 * @param stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isNumber(String stTargetStr) {
	
		boolean blNumber = true;

		// A null or blank string is false. Otherwise every character must be a digit, so a sign or
		// surrounding space fails: "-5" and " 12" both return false. Character.isDigit also
		// accepts non-ASCII digits.
		if (stTargetStr == null || stTargetStr.trim().length() == 0) 
			return false;
		char[] carrTemp = stTargetStr.toCharArray();
		
		for (int i = 0; i < carrTemp.length; i++) {
			// Check whether the character is digit
			if (!Character.isDigit(carrTemp[i])) {
				blNumber = false;
				break;
			}
		}
		return blNumber;
	}
	
	
	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains digit characters or not.
	 * 
	 * @param stTargetStr
	 * @param stSpclCharacter
	 * @return boolean
	 * 
	 */
	public static boolean isNumber(String stTargetStr, String stSpclCharacter) {

		boolean blNumber = true;

		if (stTargetStr == null || stTargetStr.trim().length() == 0) return false;
		char[] carrTemp = stTargetStr.toCharArray();

		for (int i = 0; i < carrTemp.length; i++) {
			// Check whether the character is digit
			if (!Character.isDigit(carrTemp[i])) {
				// Characters listed in stSpclCharacter are also allowed, and null allows none. No
				// digit is required, so "..." with "." returns true.
				if (stSpclCharacter != null && stSpclCharacter.indexOf(carrTemp[i]) >= 0) {
					continue;
				} else {
					blNumber = false;
					break;
				}
			}
		}
		return blNumber;
	}
	
	
	/** 
	 * 
	 * This method checks if number given in the string is in range.
	 * 
	 * @param stTargetStr
	 * @param iNumMin
	 * @param iNumMax
	 * @return boolean
	 * 
	 */
	public static boolean isNumberInRange(String stTargetStr,int iNumMin, int iNumMax)
	{
		boolean blNumber = true;
		int iNum;
		
		blNumber = isNumber(stTargetStr);
		
		if(blNumber)
		{
			// isNumber allows digit strings of any length. Here a value above int range, such as
			// "99999999999", makes parseInt throw NumberFormatException. Both bounds are
			// inclusive.
			iNum = Integer.parseInt(stTargetStr);
			
			if((iNum < iNumMin) || (iNum > iNumMax))
				blNumber = false;
		}
		
		return blNumber;
		
	}

	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only alphabets and digits.
	 * @param stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isAlphaNumeric(String stTargetStr) {

		boolean blFound = true;
		// CheckException if found any special characters
		if (stTargetStr == null || stTargetStr.trim().length() == 0) return false;
		char reqChar;

		// The string is trimmed first, so surrounding spaces are accepted. Letters and digits are
		// ASCII only, unlike isNumber.
		stTargetStr = stTargetStr.trim();

		for (int i = 0; i < stTargetStr.length(); i++) {
			reqChar = stTargetStr.charAt(i);
			if ((reqChar >= 'a' && reqChar <= 'z') || (reqChar >= 'A' && reqChar <= 'Z') || (reqChar >= '0' && reqChar <= '9')) {
				continue;
			} else {
				blFound = false;
				break;
			}
		}

		return blFound;
	}

	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only alphabets and digits 
	 * and containing character from special characters.
	 * @param stTargetStr
	 * @param stSpclCharacter
	 * @return boolean
	 * 
	 */
	public static boolean isAlphaNumeric(String stTargetStr, String stSpclCharacter) {

		boolean blFound = true;
		// CheckException if found any special characters
		char reqChar;

		// Unlike the one-argument form, this one does not trim, and an empty string returns true
		// because the loop never runs.
		for (int i = 0; i < stTargetStr.length(); i++) {
			reqChar = stTargetStr.charAt(i);
			if ((reqChar >= 'a' && reqChar <= 'z') || (reqChar >= 'A' && reqChar <= 'Z') || (reqChar >= '0' && reqChar <= '9')) {
				continue;
			} else {
				if (stSpclCharacter.indexOf(reqChar) >= 0) {
					continue;
				} else {
					blFound = false;
					break;
				}
			}
		}
		return blFound;
	}
	
	/** 
	 * 
	 * This method checks if string containig alertid is valid.
	 * @param stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isValidAlertID(String stTargetStr)
	{
		int iLength;
		String stTemp;
		
		if(stTargetStr == null)
			return false;
		
		stTargetStr =stTargetStr.trim();
		iLength = stTargetStr.length();
		
		// Length can contain 4 or 6 charactes
		if(iLength != Const.MAX_CHAR_ALERT_ID_WITH_0XPREFIX && iLength != Const.MAX_CHAR_ALERT_ID_WITHOUT_0XPREFIX)
			return false;
		
		if(iLength == Const.MAX_CHAR_ALERT_ID_WITH_0XPREFIX)
		{	
			stTemp = stTargetStr.substring(0,2);
			if(!(stTemp.equalsIgnoreCase("0X")))
				return false;
			
			stTargetStr = stTargetStr.substring(2,iLength);	
			
		}
		
		return isHexaDec(stTargetStr);
		
	}
	
	
	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only valid Ascii characters.
	 * @param stTargetStr
	 * @return boolean
	 * 
	 */
	 public static boolean isValidAscii(String stTargetStr)
	 {
		 int i;
		 char cTemp;
		 boolean blValid = true;
		 
		 if(stTargetStr != null && stTargetStr.length()>0)
		 {
			 for(i=0;i<stTargetStr.length();i++)
			 {
				 cTemp = 	stTargetStr.charAt(i);
				 
				 // Only printable ASCII from 32 (space) to 126 ('~') is accepted. Tabs, newlines
				 // and non-ASCII characters fail, and null or empty returns false.
				 if((cTemp >= Const.VALID_ASCII_CODE_MIN ) &&(cTemp <= Const.VALID_ASCII_CODE_MAX))
					 continue;
				
				 blValid = false;
				 break;
		 		 
			 }
		 }
		 else
			 return false;
		 
		 return blValid;
	 }
	 
	 	
	 /** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only valid hexadecimal numbers.
	 * @param stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isHexaDec(String stTargetStr) {

		return isHexaDec(stTargetStr, null);
	}
	
	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains only valid hexadecimal numbers and 
	 * matches with special characters also.
	 * @param stTargetStr
	 * @param stSpclCharacter
	 * @return boolean
	 * 
	 */
	public static boolean isHexaDec(String stTargetStr, String stSpclCharacter) {

		if (stTargetStr == null || stTargetStr.trim().length() <= 0) return false;
		char[] carrTemp = stTargetStr.toCharArray();

		for (int i = 0; i < carrTemp.length; i++) {

			// Check whether the character is a hexadecimal digit
			char ctempU = Character.toUpperCase(carrTemp[i]);
			// Letters are compared upper-cased, so 'a' to 'f' pass. A letter in stSpclCharacter
			// only matches if it is listed in upper case, since it is looked up after
			// upper-casing.
			if (!Character.isDigit(carrTemp[i])) {

				if (ctempU != 'A' && ctempU != 'B' && ctempU != 'C' && ctempU != 'D' && ctempU != 'E' && ctempU != 'F') {

					if (stSpclCharacter == null || stSpclCharacter.indexOf(ctempU) < 0) {
						return false;
					}

				}
			}

		}
		return true;
	}
	
	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains invalid characters or not.
	 * @param stInvalidChars
	 * @param stTargetString
	 * @return boolean
	 * 
	 */
	public static boolean isInvalidChar(String stInvalidChars,String stTargetString) {
		boolean blFound = false;
		if(stInvalidChars == null || stTargetString == null) return false;
		char[] chrArrTargetStr = stTargetString.toCharArray();
		for(int intTemp = 0;intTemp < chrArrTargetStr.length;intTemp++){
			// Returns true as soon as any character of the target appears in the invalid set. A
			// null in either argument returns false.
			if(stInvalidChars.indexOf(chrArrTargetStr[intTemp])>= 0) {
				blFound = true;
				break;
			}
			
		}//End of 'for' loop
		return blFound;
	}

	
	/** 
	 * 
	 * This method returns a boolean value that indicates whether the 
	 * specified string contains a valid IP address or not.
	 * @parm stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isIPAddress(String stTargetStr) {

		if (stTargetStr == null || stTargetStr.trim().length() <= 0) return false;
		/* Delimiter is '.' */
		String stDelim = ".";

		boolean blValid = true;

		if (!isNumber(stTargetStr, stDelim)) return false;

		if (stTargetStr.trim().length() > 0) {

			StringTokenizer stTok = new StringTokenizer(stTargetStr.trim(), stDelim);
			StringTokenizer stNum = null;

			int iCount = 0;

			for (int iParse = 0; iParse < stTargetStr.length(); iParse++) {
				if (stTargetStr.charAt(iParse) == stDelim.charAt(0)) {
					iCount++;
				}
			}

			/* If count of tokens is not 4 or count of '.' is not 3, not a valid IPAddress	*/
			if (stTok.countTokens() != 4 || iCount != 3) {
				return false;
			}
			String stTempNum = null;

			while (stTok.hasMoreTokens()) {
				stTempNum = stTok.nextToken();
				if (!isNumber(stTempNum)) {
					blValid = false;
					break;
				}
			}
		}
		return blValid;
	}

	/** 
	 * 
	 * This method checks if the string is a valid ip address in host node form
	 * @parm stTargetStr
	 * @return boolean
	 * 
	 */
	public static boolean isValidIPAddress(String stTargetStr) {

		if (stTargetStr == null || stTargetStr.trim().length() <= 0) return false;
		/* Delimiter is '.' */
		String stDelim = ".";

		boolean blValid = true;
		if (!isNumber(stTargetStr, stDelim)) {
			return false;
		}

		if (stTargetStr.trim().length() > 0) {

			StringTokenizer stTok = new StringTokenizer(stTargetStr.trim(), stDelim);
			StringTokenizer stNum = null;

			int iCount = 0;

			for (int iParse = 0; iParse < stTargetStr.length(); iParse++) {
				if (stTargetStr.charAt(iParse) == stDelim.charAt(0)) {
					iCount++;
				}
			}

			/* If count of tokens is not 4 or count of '.' is not 3, not a valid IPAddress*/
			if (stTok.countTokens() != 4 || iCount != 3) {
				return false;
			}

			while (stTok.hasMoreTokens()) {
				String stTemp = stTok.nextToken();
				/* Numbers of digits in ip part should not be more than three and less than 1 */
				if (stTemp.length() < 1 || stTemp.length() >= 4) {
					return false;
				}

				/* Value of IP part should not be greater than 255 */
				if (Integer.parseInt(stTemp) > 255) {
					return false;
				}
			}
		}
		return true;
	}

	
	/** 
	 * 
	 * This method checks whether the given date components form a valid date
	 * @param stYear
	 * @param stMonth
	 * @param stDay
	 * @return boolean
	 * 
	 */
	public static boolean isDate(String stYear, String stMonth, String stDay)
	{
			StringBuffer stbDate = new StringBuffer();
			stbDate.append(stMonth);
			stbDate.append("/");
			stbDate.append(stDay);
			stbDate.append("/");
			stbDate.append(stYear);		
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Date date = null;
			try
			{
				// The parser is lenient by default, so "02/30/2006" parses as March 2.
				// Reformatting and comparing rejects that case.
				date = sdf.parse(stbDate.toString());
			}
			catch (ParseException e)
			{
				return false;
			}
			
			// The round trip also requires two-digit month and day and a four-digit year. Month
			// "2" and day "5" give "2/5/2006", which formats as "02/05/2006" and fails.
			if (!sdf.format(date).equals(stbDate.toString()))
			{
				return false;
			}
			
			return true;
	}	
	
	/** 
	 * 
	 * This method checks if the range is valid enough,
	 * if <B>begin</B> is less than/equal to <B>end</B>.
	 *
	 * @param cdBegin
	 * @param cdEnd
	 * @return boolean
	 * 
	 */
	public static boolean isDateRangeValid(Calendar cdBegin,Calendar cdEnd){
		//chk if the range is valid enough
		//if starting  date is before ending date
		if(cdBegin.before(cdEnd))
			return true;
		//if starting date is equal to ending date
		else if (cdBegin.equals(cdEnd))
			return true;
		else{
			return false;
		}
	}
	
	/** 
	 * 
	 * This method converts a date string to Calendar value.
	 * @parm stYear
	 * @parm stMonth
	 * @parm stDate
	 * @return cdSelectedDate
	 * @exception NumberFormatException
	 * 
	 */
	public static Calendar convertDateToCalendar(String stYear, String stMonth, String stDate) 
			throws NumberFormatException {
		Calendar cdSelectedDate = null;
		if(stYear != null && stYear.trim().length() > 0 && stMonth != null && stMonth.trim().length() > 0 && stDate != null && stDate.trim().length() > 0) 
		{
			//convert the string date to a calendar
			cdSelectedDate = Calendar.getInstance();
			// Calendar.MONTH counts from 0, so the month string (01 to 12) is reduced by one, and
			// "1" gives January. Non-numeric parts throw NumberFormatException. Hour, minute and
			// second keep the current time.
			cdSelectedDate.set(Calendar.YEAR,new Integer(stYear).intValue());
			cdSelectedDate.set(Calendar.MONTH,new Integer(stMonth).intValue() - 1);
			cdSelectedDate.set(Calendar.DAY_OF_MONTH,new Integer(stDate).intValue());			
		}//End of 'if' Statement
		return cdSelectedDate;
	}//End of 'convertDateToCalendar()'

	/** 
	 * 
	 * This method formats the date and time components into a string.
	 * @parm stYear
	 * @parm stMonth
	 * @parm stDate
	 * @parm iHour
	 * @parm iMinutes
	 * @parm iSeconds
	 * @return String
	 */
	public static String formatOccurenceDate(String stYear, String stMonth, String stDate, int iHour, int iMinutes, int iSeconds){
		StringBuffer stbDate = new StringBuffer();
		//icheck if date exists
		if((stYear != null && stYear.trim().length() > 0) && (stMonth != null && stMonth.trim().length() > 0) && (stDate != null && stDate.trim().length() > 0)){
			//if yes
			stbDate.append(stYear);
			stbDate.append("-");
			stbDate.append(stMonth);
			stbDate.append("-");
			stbDate.append(stDate);
			stbDate.append(" ");
			// Time parts are not zero-padded: 9, 5 and 0 give "2006-01-02 9:5:0". If any date part
			// is empty, the result is "".
			stbDate.append(iHour);
			stbDate.append(":");
			stbDate.append(iMinutes);
			stbDate.append(":");
			stbDate.append(iSeconds);
			}
		return stbDate.toString();
	}
	
	/** 
	 * 
	 * This method converts date to calender format
	 * from string
	 * @param stDateStr
	 * @param stFormat
	 * @return Calendar
	 * @exception ParseException
	 */
	public static Calendar convertDateToCalendar(String stDateStr,String stFormat) throws ParseException{
		// Null or blank input returns the current date and time, not null. Text that does not
		// match stFormat throws ParseException.
		Calendar cdSelectedDate = Calendar.getInstance();
		if(stDateStr != null && stDateStr.trim().length() > 0) {
			//convert the string date to a calendar
			SimpleDateFormat sfDate = new SimpleDateFormat(stFormat);
			Date dtToday = new Date();
			cdSelectedDate.setTime(sfDate.parse(stDateStr));	
		}
		return cdSelectedDate;
	}
	
	/** 
	 * 
	 * This method converts date to integer format
	 * from string
	 * @param stDateStr
	 * @param stFormat
	 * @return Int
	 * @exception ParseException
	 */
	public static int convertDateToInt(String stDateStr,String stFormat) throws ParseException{
		Date selectedDate = null;
		if(stDateStr != null && stDateStr.trim().length() != 0) {
			SimpleDateFormat sfDate = new SimpleDateFormat(stFormat);
			Date dtToday = new Date();
			selectedDate = sfDate.parse(stDateStr);	
		}
		else
			return 0;
		// The result is seconds since the epoch, truncated to int. Blank input returns 0.
		return (int)(selectedDate.getTime()/1000);
	}
	
	/** 
	 * 
	 * This method creates year list.
	 * @param iMaxDate
	 * @return List
	 */
	public static List getOccurenceYearList(int iMaxDate){
		
		List ltemp = new ArrayList();
		Calendar cal = Calendar.getInstance();

		// The list starts with a blank entry, then years from 2006 to iMaxDate inclusive. If
		// iMaxDate is below 2006, only the blank entry is returned.
		cal.set(Calendar.YEAR,Const.ALERT_OCCURENCE_START_YEAR);   //start year
		Object objList = null;		
		ltemp.add(new LabelValueBean("",""));
		for(int i=cal.get(Calendar.YEAR);i<=iMaxDate;i++){
			objList = new LabelValueBean(String.valueOf(cal.get(Calendar.YEAR)),String.valueOf(cal.get(Calendar.YEAR)));
			// Increment the Year
			cal.add(Calendar.YEAR,1);
			ltemp.add(objList);
		}
		
		return ltemp;
		
	}
	
	/** 
	 * This method creates month list.
	 * @return List
	 */
	public static List getOccurenceMonthList(){

		List ltemp = new ArrayList();
		Object objList = null;
		// Create a calendar object
		Calendar cal = Calendar.getInstance();
		LabelValueBean lvbBean = null;
		Integer tempVal = null;
		String stTemp = null;
		ltemp.add(new LabelValueBean("",""));
		for(int i =0;i<12;i++){
			// After the blank entry, labels and values are "01" to "09" and then "10" to "12".
			cal.set(Calendar.MONTH,i);
			// Months 1 to 9 are zero-padded (01..09), the rest are plain numbers
			lvbBean =  new LabelValueBean("0" + String.valueOf(1+cal.get(Calendar.MONTH)),String.valueOf("0" +(1+cal.get(Calendar.MONTH))));
			objList = new LabelValueBean(String.valueOf((1+cal.get(Calendar.MONTH))),String.valueOf((1+cal.get(Calendar.MONTH))));
			ltemp.add(i<9 ? lvbBean: objList);
		}
			return ltemp;
	}
	
	
	/** 
	 * This method creates the day list (1 to 31), days 1 to 9 zero-padded. 
	 * 
	 * @return List
	 */
	public static List getOccurenceDayList(){

		List ltemp = new ArrayList();
		Object objList = null;
        
        LabelValueBean lvbTemp = null;
		ltemp.add(new LabelValueBean("",""));
		for(int i =0;i<31;i++){
			// Always 31 days, "01" to "09" and then "10" to "31", whatever the month. Invalid
			// combinations are left to isDate.
			lvbTemp = new LabelValueBean("0"+(i+1),String.valueOf("0" + (i+1)));
			objList = new LabelValueBean(String.valueOf(i+1),String.valueOf(i+1));
			ltemp.add(i<9 ? lvbTemp: objList);
		}
		
		return ltemp;
		
	}
	
	/** 
	 * This method converts the current date on server
	 * in a specified format.
	 * @param locale
	 * @return String
	 */
	public static String getCurrentDateTime(Locale locale)
	{
		if (locale == null) {
		    locale = Locale.getDefault();
		}
		// Medium-style date and time in the server's default time zone. A null locale falls back
		// to the server default.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,locale).format(new Date());
	}
	
	/** 
	 * This method splits the string and returns a list containing the tokens retrived.
	 * @param stToTokenize
	 * @param stDelim
	 * @return List
	 */
	public static List splitter(String stToTokenize, String stDelim) {
		//if the string to be tokenized and the delimiter are not null
		if(stToTokenize != null && stDelim != null) {
			//create a 'stringtokenizer'
			StringTokenizer stTokenizer = new StringTokenizer(stToTokenize.trim(),stDelim);
			//create the list
			List ListCodeAndDesc = new ArrayList();
			//declare an object for keep tracking of  the token.
			Object objToken = null;
			// Every character of stDelim is a separate delimiter, and empty tokens are dropped:
			// "a,,b" with "," gives [a, b]. A null argument returns null, not an empty list.
			while(stTokenizer.hasMoreTokens()) {
				//get the next token
				objToken = stTokenizer.nextToken();
				//add to the code and description list
				ListCodeAndDesc.add(objToken);
			}
			//return the list
			return ListCodeAndDesc;
		}
		else return null;
	}
	
	/** 
	 * This method compare node type value  with constant
	 * values if node is allowable node than it
	 * returns true.
	 * @param hndAlertData an instance of HsmHostNodeData.
	 * @return boolean
	 */
	public static boolean isAllowableNode(HsmHostNodeData hndAlertData){
		
		// get node type
		int iNodeType = hndAlertData.getNodeType();
		
		// if node is Linux node or Windows node
		if((iNodeType==HsmConst.NODE_TYPE_HOST_LINUX)||(iNodeType==HsmConst.NODE_TYPE_HOST_IA64CIM))
			{
				// return true
				return true;
			}
		else
		return false;
	}
	
	/** 
	 * This method checks weather node is linux node
	 * @param stNodeType
	 * @return boolean
	 */
	public static boolean isLinuxNode(String stNodeType){
		// A null or non-numeric string throws NumberFormatException rather than returning false.
		if(Integer.valueOf(stNodeType).intValue()==HsmConst.NODE_TYPE_HOST_LINUX)
			return true;
		return false;
	}
	
	/** 
	 * This method checks weather node is window node
	 * @param stNodeType
	 * @return boolean
	 */
	public static boolean isWindowsNode(String stNodeType){
		if( Integer.valueOf(stNodeType).intValue()==HsmConst.NODE_TYPE_HOST_IA64CIM)
			return true;
		return false;
	}
	
	 /** 
	 * This method Populate StringBuffer
	 * @param Vector[] vRecords
	 * @param StringBuffer stbAddDataRequest
	 * @return boolean
	 */
	
	public static boolean populateBuffer(Vector[] vRecords,StringBuffer stbAddDataRequest){
		
		boolean blResult = true;
		
		Vector vdeviceId = null;			// Device ID
		Vector vdeviceName = null;			// Device Name
		Vector vusageRateCheck = null;		// Usage Rate Check
		Vector vsamplingCount = null;		// Sampling Count
		Vector vpollingInterval = null;		// Polling Interval
		Vector vthresholdParam = null;		// Threshold

		int iCnt=0;
		
		// vRecords Check
		//    vRecords[0]:Device ID
		//    vRecords[1]:Device Name
		//    vRecords[2]:Usage Rate Check
		//    vRecords[3]:Sampling Count
		//    vRecords[4]:Polling Interval
		//    vRecords[5]:Threshold
		//    
		if(vRecords.length  != 6){
			// Exactly six parallel vectors are required, in the order listed above. The row count
			// comes from the device name vector, so every other vector needs at least that many
			// elements.
			blResult = false;
			return blResult;
		}
		
		vdeviceId = vRecords[iCnt++];
		vdeviceName = vRecords[iCnt++];
		vusageRateCheck = vRecords[iCnt++];
		vsamplingCount = vRecords[iCnt++];
		vpollingInterval = vRecords[iCnt++];
		vthresholdParam = vRecords[iCnt++];

		 for(int iRowCnt=0;iRowCnt<vdeviceName.size();iRowCnt++){		
				populateData(stbAddDataRequest,"DeviceID",vdeviceId,iRowCnt);
				populateData(stbAddDataRequest,"DeviceName",vdeviceName,iRowCnt);
				populateData(stbAddDataRequest,"UsageRateCheck",vusageRateCheck,iRowCnt);
				populateData(stbAddDataRequest,"SamplingCount",vsamplingCount,iRowCnt);
				populateData(stbAddDataRequest,"PollingInterval",vpollingInterval,iRowCnt);

				// Device IDs must be Integer elements. Each threshold row is a Vector of strings
				// split on "-": field 1 holds the drive or file system and field 2 the threshold.
				// For example, "a-C-80" gives Drive C and Threshold 80. A "-" inside a name shifts
				// the fields.
				int iDeviceID = ((Integer)vdeviceId.elementAt(iRowCnt)).intValue();
				// Single threshold device
				if(iDeviceID == Const.AGENT_SETTING_DEVICE_CPU_ID || iDeviceID == Const.AGENT_SETTING_DEVICE_MEMORY_ID){
					stbAddDataRequest.append("<ThresholdParam>");
					// Single-threshold devices use only the first entry of their row. Device IDs
					// not matched below get no ThresholdParam element.
					populateData(stbAddDataRequest,"Threshold",((String)((Vector)vthresholdParam.elementAt(iRowCnt)).elementAt(0)).split("-")[2],iRowCnt);
					stbAddDataRequest.append("</ThresholdParam>");
				}
				// Threshold per drive
				else if(iDeviceID==Const.AGENT_SETTING_DEVICE_DRIVE_ID){
					stbAddDataRequest.append("<ThresholdParam>");
					Vector vTempValue = (Vector)vthresholdParam.elementAt(iRowCnt);
					for (int iCnt1 = 0; iCnt1 < vTempValue.size(); iCnt1++) {
						String stEachvalue = (String)vTempValue.elementAt(iCnt1);
						String[] stSplit = stEachvalue.split("-");
						populateData(stbAddDataRequest,"Drive",stSplit[1],iRowCnt);
						populateData(stbAddDataRequest,"Threshold",stSplit[2],iRowCnt);
					}					
					stbAddDataRequest.append("</ThresholdParam>");
				}
				// File System
				else if(iDeviceID==Const.AGENT_SETTING_DEVICE_FILESYSTEM_ID){
					stbAddDataRequest.append("<ThresholdParam>");
					Vector vTempValue = (Vector)vthresholdParam.elementAt(iRowCnt);
					for (int iCnt1 = 0; iCnt1 < vTempValue.size(); iCnt1++) {
						String stEachvalue = (String)vTempValue.elementAt(iCnt1);
						String[] stSplit = stEachvalue.split("-");
						populateData(stbAddDataRequest,"FileSystem",stSplit[1],iRowCnt);
						populateData(stbAddDataRequest,"Threshold",stSplit[2],iRowCnt);
					}
					stbAddDataRequest.append("</ThresholdParam>");
				}
			}	
		 vdeviceId = null;			// Device ID
		 vdeviceName = null;		// Device Name
		 vusageRateCheck = null;	// Usage Rate Check
		 vsamplingCount = null;		// Sampling Count
		 vpollingInterval = null;	// Polling Interval
		 vthresholdParam = null;	// Threshold
		
		return blResult;
	}
	
	/** 
	 * This method Populate Data into StringBuffer
	 * @param StringBuffer stbAddRequestData
	 * @param String stRequestAttribute
	 * @param Object objValue
	 * @param int iRowCnt
	 * @return void
	 */
	public static void populateData(StringBuffer stbAddDataRequest,String stRequestAttribute,Object objValue,int iRowCnt) {
		
		Object stValue=null;
		
		stbAddDataRequest.append("<"+stRequestAttribute+">");
		// No Data
		if(objValue==null){
			// Null is written as a fixed marker, so it is distinct from an empty value. Values are
			// appended as-is with no XML escaping.
			stbAddDataRequest.append("@@@@@NULL_STRING@@@@@");
		}
		else {
			if(objValue instanceof Vector){
				// A Vector contributes only the element at iRowCnt. Any other object is written
				// whole and iRowCnt is ignored.
				stValue = ((Vector)objValue).elementAt(iRowCnt);
				if(stValue==null){
					stbAddDataRequest.append("@@@@@NULL_STRING@@@@@");
				} else {
					stbAddDataRequest.append(stValue.toString());
				}	
			} else {
				stbAddDataRequest.append(objValue.toString());
			}
		}
		stbAddDataRequest.append("</"+stRequestAttribute+">");

	}	
	
	
	/** 
	 * This method Populate Data into StringBuffer
	 * @param StringBuffer stbModifyDeviceRequest
	 * @param String stRequestAttribute
	 * @param String stRequestAttrValue
	 * @return void
	 */
	public static void populateStringBuffer(StringBuffer stbModifyDeviceRequest,String stRequestAttribute,String stRequestAttrValue) {
		stbModifyDeviceRequest.append("<"+stRequestAttribute+">");
		if(stRequestAttrValue != null) {
			stbModifyDeviceRequest.append(stRequestAttrValue);
		}
		else {
			stbModifyDeviceRequest.append("@@@@@NULL_STRING@@@@@");
		}
		stbModifyDeviceRequest.append("</"+stRequestAttribute+">");
	}
	
	
	/** 
	 * This method escapes the characters &amp; &lt; &gt; &quot; and ' of a string.
	 * @param stTarget
	 * @return String
	 */
	public static String sanitize(String stTarget) {
		if (stTarget == null) return null;
		// The ampersand goes first, so the entities added after it are not escaped again.
		return stTarget.replace(Const.BEFORE_SANITIZE_CHAR_AMPERSAND, Const.AFTER_SANITIZE_CHAR_AMPERSAND)
			.replace(Const.BEFORE_SANITIZE_CHAR_LESS_THAN, Const.AFTER_SANITIZE_CHAR_LESS_THAN)
			.replace(Const.BEFORE_SANITIZE_CHAR_GREATER_THAN, Const.AFTER_SANITIZE_CHAR_GREATER_THAN)
			.replace(Const.BEFORE_SANITIZE_CHAR_DOUBLE_QUOTE, Const.AFTER_SANITIZE_CHAR_DOUBLE_QUOTE)
			.replace(Const.BEFORE_SANITIZE_CHAR_SINGLE_QUOTE, Const.AFTER_SANITIZE_CHAR_SINGLE_QUOTE);
	}

	/** 
	 * This method escapes every String element of a vector; other elements are kept as they are.
	 * @param vtTarget
	 * @return Vector
	 */
	public static Vector sanitize(Vector vtTarget) {
		Vector vtResult = new Vector();
		for (int i = 0; i < vtTarget.size(); i++) {
			Object objElement = vtTarget.get(i);
			vtResult.add(objElement instanceof String ? sanitize((String)objElement) : objElement);
		}
		return vtResult;
	}

	/** 
	 * This method turns the escapes made by sanitize back into the characters.
	 * @param stTarget
	 * @return String
	 */
	public static String deSanitize(String stTarget) {
		if (stTarget == null) return null;
		// The ampersand goes last, so "&amp;lt;" gives back "&lt;".
		return stTarget.replace(Const.AFTER_SANITIZE_CHAR_LESS_THAN, Const.BEFORE_SANITIZE_CHAR_LESS_THAN)
			.replace(Const.AFTER_SANITIZE_CHAR_GREATER_THAN, Const.BEFORE_SANITIZE_CHAR_GREATER_THAN)
			.replace(Const.AFTER_SANITIZE_CHAR_DOUBLE_QUOTE, Const.BEFORE_SANITIZE_CHAR_DOUBLE_QUOTE)
			.replace(Const.AFTER_SANITIZE_CHAR_SINGLE_QUOTE, Const.BEFORE_SANITIZE_CHAR_SINGLE_QUOTE)
			.replace(Const.AFTER_SANITIZE_CHAR_AMPERSAND, Const.BEFORE_SANITIZE_CHAR_AMPERSAND);
	}

	/** 
	 * This method checks whether a given file exists at a specified directory or not.
	 * @param stFullPath
	 * @return boolean
	*/
	public static boolean isFileExists(String stFullPath) {

		boolean blres = false;
		//Get the file whose path is supplied
		File f = new File(stFullPath);
		//see whether file really exists
		//return the status
		return f.exists();
	}
	
	/**
	 * This method checks a threshold property value read from envAlert.properties
	 * and returns the default value if it is missing or invalid.
	 * 
	 * @param stkey,stValue,stRemoteAddress
	 * @return String
	 */	
	
	public static String checkAlerts(String stKey,String stValue,String stRemoteAddr){
		
		String stValueRet= null;
		try {
			// stKey is the candidate read from the properties file and stValue is the fallback.
			// The candidate is returned trimmed only if it is digits in 5 to 100 inclusive. " 50 "
			// gives "50", while "4" or "abc" gives the fallback.
			if (stKey == null) {
				stValueRet =  stValue;
				// Log As Trace
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Property Key in file envAlert.properties doesn't Exists",stRemoteAddr);
	
			}else if(stKey.trim().length()<1) {
				stValueRet =  stValue;
				// Log As Trace		
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Property Value in file envAlert.properties doesn't Exists",stRemoteAddr);
					
			}	else if(!isNumber(stKey.trim())) {	
				stValueRet =  stValue;
				// Log As Trace
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Property value is not an integer in file envAlert.properties .",stRemoteAddr);
			}
			else if(isNumberInRange(stKey.trim(),Integer.parseInt("5"),Integer.parseInt("100"))) {				
					stValueRet = stKey.trim();
			}else{					
				stValueRet = stValue;
				// Log As Trace
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Property value is outside the range in envAlert.properties file ",stRemoteAddr);					
			}
		}catch(NumberFormatException numberE) {
			// Reached when a digit string exceeds int range during the range check. It falls back
			// like any other invalid value.
			stValueRet =  stValue;
			// Log As Trace
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Property value is outside the range in envAlert.properties file ",stRemoteAddr);		
		}				
		return stValueRet;
	}// end of checkAlerts()		
		
	/**
	 * This Method returns the connect error exception if the
	 * remote exception is of connectivity type, otherwise the given one.
	 * 
	 * @param excReason,excConnect,stClassName
	 * @return WcException
	 */
	
	public static WcException getGatewayConnectError(RemoteException excReason,
													  WcException excConnect,String stClassName) {
	
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, stClassName);
		boolean blFlag = false;
		// //Checking whether the exception is communication type
		if (excReason == null) {
			blFlag = false;
		}
		
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Exception thrown is of type: " + excReason,
												stClassName);
		// Only these four connection-related RemoteException subclasses replace excConnect with a
		// new WcException. Any other exception, including null, returns excConnect unchanged.
		if((excReason instanceof AccessException) ||
		   (excReason instanceof ConnectException) ||
		   (excReason instanceof ConnectIOException)||
		   (excReason instanceof UnknownHostException)) { 
			blFlag = true;
		}		
		// if the exception is of connectivity type return KASM18112
		if(blFlag){
			excConnect = new WcException("KASM18112-E");
		}
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, stClassName);
		return excConnect;
		
	}//end of getGatewayConnectError()
	
}//End of 'CommonUtil' Class

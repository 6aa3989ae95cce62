package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Calendar;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.util.MessageResources;

/**
 * This class is util class of ActionForm for validation 
 * of all the dates, entered manually or retrieved from actionForm
 */
public class AlertFormBeanValidator {
	
	
	/**
	 * This method is used to check whether the date field exist
	 * and return true if it exist otherwise false
	 */
	
	private static boolean isDateExist(String sYear, String sMonth, String sDay)
	{
		// This is true when at least one of year, month or day is non-blank. A date with all three
		// blank counts as not entered and is not checked.
		if((sYear != null && sYear.trim().length() != 0) || (sMonth != null && sMonth.trim().length() != 0) || (sDay != null && sDay.trim().length() != 0))
		{
			return true;
		}
		else
		{
			return false;	
		}
	}


	/**
	 * This method is used to check whether all the date fields
	 * (year, month and day) are provided
	 */
	
	private static boolean isAllElementExist(String sYear, String sMonth, String sDay)
	{
		if(sYear != null && sYear.trim().length() > 0 && sMonth != null && sMonth.trim().length() > 0 && sDay != null && sDay.trim().length() > 0)
		{
			return true;
		}
		else
		{
			return false;			
		}
	}
	
	/**
	 * This method is used for validating the date fields like
	 * From date and to date and return the error bean if occurs any error
	 */
	public static ErrorBean validateDate(String fromYear,String fromMonth,String fromDay,String toYear,String toMonth,String toDay, String remoteAddress)
	{
		// The returned bean is always non-null. Its error code is set only when a check fails.
		boolean flag = false;
		boolean fromDateFlag = false;
		boolean toDateFlag = false;
		ErrorBean errorBean = new ErrorBean();
		String errorId = null;
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, remoteAddress);
		
		// check for from date exist or not
		if(!(AlertFormBeanValidator.isDateExist(fromYear, fromMonth, fromDay)))
		{
			
		}
		else
		{
			// check all 3 element of from date exist or not
			if(AlertFormBeanValidator.isAllElementExist(fromYear,fromMonth, fromDay))
			{
				// check for from date valid or not
				if(!CommonUtil.isDate(fromYear.trim(), fromMonth.trim(), fromDay.trim()))
				{
					flag = true;
					fromDateFlag = false;
					errorId = "KASM18040-E";
					errorBean.setErrorCode(errorId);
				}
				else
				{
					fromDateFlag = true;
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "From date exist and it is valid", remoteAddress);
				}
			}
			else
			{
				// Reached when some but not all of year, month and day are given.
				flag = true;
				fromDateFlag = false;
				errorId = "KASM1803F-E";
				errorBean.setErrorCode(errorId);
			}
		}
		// The to date is checked only when the from date raised no error, so only the first error
		// code is returned.
		if(!flag)
		{
			
			// check for to date exist or not
			if(!(AlertFormBeanValidator.isDateExist(toYear, toMonth, toDay)))
			{
			
			}
			else
			{
				// check all 3 element of to date exist or not
				if(AlertFormBeanValidator.isAllElementExist(toYear, toMonth, toDay))
				{
					// check for to date valid or not
					if(!CommonUtil.isDate(toYear, toMonth, toDay))
					{
						flag = true;
						toDateFlag = false;
						errorId = "KASM18040-E";
						errorBean.setErrorCode(errorId);
					}
					else
					{
						toDateFlag = true;
						ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "To date exist and it is valid", remoteAddress);
					}
				}
				else
				{
					flag = true;
					toDateFlag = false;
					errorId = "KASM1803F-E";
					errorBean.setErrorCode(errorId);
				}
			}
		}
		/*
		 * check for date range is valid or not
		 */
		Calendar fromDate = null;
		Calendar toDate = null;
		// The range is compared only when both dates are present and valid. A single date or no
		// dates skips it.
		if(!flag && fromDateFlag && toDateFlag)
		{
			
			fromDate = CommonUtil.convertDateToCalendar(fromYear.trim(), fromMonth.trim(), fromDay.trim());
			toDate = CommonUtil.convertDateToCalendar(toYear.trim(), toMonth.trim(), toDay.trim());
			
			
			if(!CommonUtil.isDateRangeValid(fromDate, toDate))
			{
				flag = true;
				errorId = "KASM18033-E";
				errorBean.setErrorCode(errorId);
				errorId = null;			
			}
			else
			{
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Date range is valid", remoteAddress);
			}
			
			fromDate = null;
			toDate =null;
		}
		
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteAddress);
		return errorBean;
	}
	
	/**
	 * This method is used to get the error message based on the error code
	 * generated by various action first check the error code and then
	 * gets the error message from the message resources and return the 
	 * error message 
	 */
	
	
	public static String getErrorMessage(ErrorBean bean, HttpServletRequest request, String currentPageNumber)
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,request.getRemoteAddr());
		Locale locale = null;
		String message = null;
		// These three codes take fixed message arguments. Any other code is looked up without
		// arguments.
		if(bean.getErrorCode().equals("KASM1802D-E"))
		{
			locale = request.getLocale();
			MessageResources strResource = ResourceBundler.getResourceBundle("messageResources");
			message = strResource.getMessage(locale, "KASM1802D-E", new Object[] {"current page number", "1", currentPageNumber});

		}
		else if(bean.getErrorCode().equals("KASM1801F-E"))
		{
			locale = request.getLocale();
			MessageResources strResource = ResourceBundler.getResourceBundle("messageResources");
			message = strResource.getMessage(locale, "KASM1801F-E", new Object[] {"current page number"});
	
		}
		else if(bean.getErrorCode().equals("KASM18184-E"))
		{
			locale = request.getLocale();
			MessageResources strResource = ResourceBundler.getResourceBundle("messageResources");
			message = strResource.getMessage(locale, "KASM18184-E", new Object[] {"contents", "150"});	
		
		}
		else
		{
			locale = request.getLocale();
			MessageResources strResource = ResourceBundler.getResourceBundle("messageResources");
			message = strResource.getMessage(locale, bean.getErrorCode());
		}


		// This is set for every code, not only the three above.
		request.setAttribute("CloseEvent", "true");
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,request.getRemoteAddr());
		return message;
		
	}
}

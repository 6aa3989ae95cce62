package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * This class acts as the Form Bean for Notification Alert Data Acquisition Action
 */
public class NotificationAlertDataAcquisitionForm extends ActionForm
{

	/**
	 * Day of starting date
	 */
	private String fromDay = null;

	/**
	 * Month of starting date
	 */
	private String fromMonth = null;

	/**
	 * Year of starting date
	 */
	private String fromYear = null;

	/**
	 * Day of ending date
	 */
	private String toDay = null;

	/**
	 * Month of ending date
	 */
	private String toMonth = null;

	/**
	 * Year of ending date
	 */
	private String toYear = null;

	/**
	 * occurrence Host
	 */
	private String occurrenceHost = null;

	/**
	 * To store details as to whether alert level has been selected or not
	 */
	private String alertLevel = null;

	/**
	 * To store details as to whether alert Content has been entered or not
	 */

	private String alertContent = null;

	/**
	 * Alert ID
	 */
	private String alertID = null;

	/**
	 * To store details as to whether confirm status has been selected or not
	 */
	private String confirmationStatus = null;

	/**
	 * To store the alerts per page.
	 */
	private int alertsPerPage = 0;

	/**
	 * To store the current page number.
	 */
	private String currentAlertPage = null;

	/**
	 * To store the current selected sorted column number.
	 */
	private int currentSortedColumn = 0;

	/**
	 * To store the sorted order of the column
	 */
	private int currentSortingOrder = 0;

	/**
	 * To store the total page number.
	 */
	private int totalNumberOfAlertPages = 0;

	/**
	 * This method is the getter method for fromDay
	 * 
	 * @return fromDay(String)
	 */
	public String getFromDay()
	{
		// getFromDay and the other plain accessors let Struts fill the form from request
		// parameters of the same bean property names before validate runs.
		return fromDay;
	}

	/**
	 * This method is the setter method for fromDay
	 * 
	 * @param fromDay The fromDay to set.
	 */
	public void setFromDay(String fromDay)
	{
		this.fromDay = fromDay;
	}

	/**
	 * This method is the getter method for fromMonth
	 * 
	 * @return fromMonth
	 */
	public String getFromMonth()
	{
		return fromMonth;
	}

	/**
	 * This method is the setter method for fromMonth
	 * 
	 * @param fromMonth The fromMonth to set.
	 */
	public void setFromMonth(String fromMonth)
	{
		this.fromMonth = fromMonth;
	}

	/**
	 * This method is the getter method for the fromYear
	 * 
	 * @return fromYear The fromYear value to get.
	 */
	public String getFromYear()
	{
		return fromYear;
	}

	/**
	 * This method is the setter method for the fromYear
	 * 
	 * @param fromYear The fromYear to set.
	 */
	public void setFromYear(String fromYear)
	{
		this.fromYear = fromYear;
	}

	/**
	 * This method is the getter method for  toDay
	 * 
	 * @return toDay The toDay value to get.
	 */
	public String getToDay()
	{
		return toDay;
	}

	/**
	 * This method is the setter method for the  toDay
	 * 
	 * @param toDay the toDay to set
	 */
	public void setToDay(String toDay)
	{
		this.toDay = toDay;
	}

	/**
	 * This method is the getter method for the toMonth
	 * 
	 * @return toMonth The toMonth value to get
	 */
	public String getToMonth()
	{
		return toMonth;
	}

	/**
	 * This method is the setter method for the toMonth
	 * 
	 * @param toMonth The toMonth value to set
	 */
	public void setToMonth(String toMonth)
	{
		this.toMonth = toMonth;
	}

	/**
	 * This method is the getter method for the toYear
	 * 
	 * @return toYear The toYear value to get
	 */
	public String getToYear()
	{
		return toYear;
	}

	/**
	 * This method is the setter method for the toYear
	 * 
	 * @param toYear The toYear value to set
	 */
	public void setToYear(String toYear)
	{
		this.toYear = toYear;
	}

	/**
	 * This method is the getter method for the alertsPerPage
	 * 
	 * @return alertsPerPage The alertsPerPage value to get
	 */
	public int getAlertsPerPage()
	{
		return alertsPerPage;
	}

	/**
	 * This method is the setter method for the alertsPerPage
	 * 
	 * @param alertsPerPage The alertsPerPage to set
	 */
	public void setAlertsPerPage(int alertsPerPage)
	{
		this.alertsPerPage = alertsPerPage;
	}

	/**
	 * This method is the getter method for the alertLevel
	 * 
	 * @return alertLevel The alertLevel to get
	 */
	public String getAlertLevel()
	{
		return alertLevel;
	}

	/**
	 * This method is the setter method for the alertLevel
	 * 
	 * @param alertLevel The alertLevel to set
	 */
	public void setAlertLevel(String alertLevel)
	{
		this.alertLevel = alertLevel;
	}

	/**
	 * This method is the getter method for the currentAlertPage
	 * 
	 * @return currentAlertPage The currentAlertPage to get
	 */
	public String getCurrentAlertPage()
	{
		return currentAlertPage;
	}

	/**
	 * This method is the setter method for the currentAlertPage
	 * 
	 * @param currentAlertPage The currentAlertPage to set
	 */
	public void setCurrentAlertPage(String currentAlertPage)
	{
		this.currentAlertPage = currentAlertPage;
	}

	/**
	 * This method is the getter method for the currentSortingOrder
	 * 
	 * @return currentSortingOrder The currentSortingOrder to get
	 */
	public int getCurrentSortingOrder()
	{
		return currentSortingOrder;
	}

	/**
	 * This method is the setter method for the currentSortingOrder
	 * 
	 * @param currentSortingOrder The currentSortingOrder to set
	 */
	public void setCurrentSortingOrder(int currentSortingOrder)
	{
		this.currentSortingOrder = currentSortingOrder;
	}

	/**
	 * This method is the getter method for the currentSortedColumn
	 * 
	 * @return currentSortedColumn The currentSortedColumn to get
	 */
	public int getCurrentSortedColumn()
	{
		return currentSortedColumn;
	}

	/**
	 * This method is the setter method for the currentSortedColumn
	 * 
	 * @param currentSortedColumn The currentSortedColumn to set
	 */
	public void setCurrentSortedColumn(int currentSortedColumn)
	{
		this.currentSortedColumn = currentSortedColumn;
	}

	/**
	 * This method is the getter method for the totalNumberOfAlertPages
	 * 
	 * @return totalNumberOfAlertPages The totalNumberOfAlertPages to get
	 */
	public int getTotalNumberOfAlertPages()
	{
		return totalNumberOfAlertPages;
	}

	/**
	 * This method is the setter method for the totalNumberOfAlertPages
	 * 
	 * @param totalNumberOfAlertPages The totalNumberOfAlertPages to set
	 */
	public void setTotalNumberOfAlertPages(int totalNumberOfAlertPages)
	{
		this.totalNumberOfAlertPages = totalNumberOfAlertPages;
	}

	/**
	 * This method is the getter method for the alertContent
	 * 
	 * @return alertContent The alertContent to get
	 */
	public String getAlertContent()
	{
		return alertContent;
	}

	/**
	 * This method is the setter method for the alertContent
	 * 
	 * @param alertContent The alertContent to set
	 */
	public void setAlertContent(String alertContent)
	{
		this.alertContent = alertContent;
	}

	/**
	 * This method is the getter method for the alertID
	 * 
	 * @return alertID alertID
	 */
	public String getAlertID()
	{
		return alertID;
	}

	/**
	 * This method is the setter method for the alertID
	 * 
	 * @param alertID The alertID to set
	 */
	public void setAlertID(String alertID)
	{
		this.alertID = alertID;
	}

	/**
	 * This method is the getter method for the occurrenceHost
	 * 
	 * @return occurrenceHost The occurrenceHost to get
	 */
	public String getOccurrenceHost()
	{
		return occurrenceHost;
	}

	/**
	 * This method is the setter method for the occurrenceHost
	 * 
	 * @param occurrenceHost The occurrenceHost to set
	 */
	public void setOccurrenceHost(String occurrenceHost)
	{
		this.occurrenceHost = occurrenceHost;
	}

	/**
	 * This method is the getter method for confirmationStatus
	 * 
	 * @return Returns the confirmationStatus.
	 */
	public String getConfirmationStatus()
	{
		return confirmationStatus;
	}

	/**
	 * This method is the setter method for confirmationStatus
	 * 
	 * @param confirmationStatus The confirmationStatus to set.
	 */
	public void setConfirmationStatus(String confirmationStatus)
	{
		this.confirmationStatus = confirmationStatus;
	}

	/**
	 * This method is used to validate the action form
	 * 
	 * @param mapping - Object of ActionMapping
	 * @param request - Object of HttpServletRequest
	 * @return ActionErrors - Object of ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// All trace and error log entries written during this validation carry the client address.
		String clientIP = request.getRemoteAddr();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, clientIP);
		// A pageNumber parameter, when present, replaces whatever Struts put in currentAlertPage,
		// and the pagination check below tests this value.
		if ((request.getParameter("pageNumber")) != null) {
			setCurrentAlertPage(request.getParameter("pageNumber"));
		}
		// The total from totalpage is the upper bound for the page-number check and is also passed
		// into the error message text.
		if ((request.getParameter("totalpage")) != null) {
			setTotalNumberOfAlertPages(Integer.parseInt((request.getParameter("totalpage"))
				.trim()));
		}

		// confirmationStatus is re-read from the request only when no flag parameter is sent; with
		// flag present, the value Struts populated is kept.
		if (null == request.getParameter("flag")) {
			setConfirmationStatus(request.getParameter("confirmationStatus"));
		}

		ActionErrors errors = new ActionErrors();
		ErrorBean errorBean = new ErrorBean();
		boolean errorFlag = false;
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating the date", clientIP);

		// Date, alert ID and content are checked only when isPagination is exactly "false" after
		// trimming. If isPagination is missing, neither this block nor the pagination block runs
		// and no error is reported.
		if ((request.getParameter("isPagination")) != null && ((request.getParameter("isPagination")).trim()).equals("false")) {
			errorBean = AlertFormBeanValidator.validateDate(getFromYear(), getFromMonth(), getFromDay(), getToYear(),
				getToMonth(), getToDay(), clientIP);
			// A date error counts only when validateDate returns a bean whose code is non-blank; a
			// null result or an empty code means the dates were accepted.
			if (errorBean != null) {
				if ((errorBean.getErrorCode() != null) && (errorBean.getErrorCode().trim().length() > 0)) {
					errorFlag = true;
				} else {
					errorFlag = false;
				}
			} else {
				errorFlag = false;
			}
			// Each check runs only if no earlier check failed, so at most one error code is set
			// and reported, in the order date, alert ID, content.
			if (!errorFlag && (getAlertID() != null) && (getAlertID().trim().length() > 0)) {
				if (!CommonUtil.isValidAlertID(getAlertID().trim())) {
					errorBean.setErrorCode("KASM1804F-E");
					errorFlag = true;
				} else
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert ID is valid",
						clientIP);
			}
			if (!errorFlag && (getAlertContent() != null) && (getAlertContent().trim().length() > 0)) {
				// The emptiness test uses the trimmed text but the 150 limit uses the raw length.
				// For example, 149 characters plus two trailing spaces is 151 and is rejected.
				if (getAlertContent().length() <= 150) {
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"Alert Content is valid", clientIP);
				} else {
					errorBean.setErrorCode("KASM18184-E");
					errorFlag = true;
				}

			}
		}

		// The page check runs only for isPagination "true". Earlier errors can only come from the
		// "false" branch, so in practice this block depends on isPagination alone.
		if (!errorFlag && (request.getParameter("isPagination")) != null && ((request.getParameter("isPagination")).trim()).equals("true")) {
			// The page must be present, numeric and from 1 to the total page count. For a total of
			// 5, both "0" and "6" give the same code. If no total was set it stays 0, so every
			// page number fails.
			if ((getCurrentAlertPage() == null) || (getCurrentAlertPage().trim().length() == 0)) {
				errorBean.setErrorCode("KASM18081-E");
				errorFlag = true;
			} else if (!CommonUtil.isNumber(getCurrentAlertPage().trim())) {
				errorBean.setErrorCode("KASM1801F-E");
				errorFlag = true;
			} else if (Integer.parseInt(getCurrentAlertPage().trim()) <= 0) {
				errorBean.setErrorCode("KASM1802D-E");
				errorFlag = true;
			} else if (Integer.parseInt(getCurrentAlertPage().trim()) > getTotalNumberOfAlertPages()) {
				errorBean.setErrorCode("KASM1802D-E");
				errorFlag = true;
			} else {
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Current page number is valid", clientIP);
			}
		}
		// A single empty-keyed ActionError is added only so the returned errors are non-empty and
		// Struts sends the request back to the input page. The displayable text travels in the
		// ErrorBean request attribute instead.
		if (errorFlag) {
			String actionError = "";
			// The total page count is passed as text to the message builder, so a total of 12
			// becomes "12".
			String index = getTotalNumberOfAlertPages() + "";
			errorBean.setErrorMessage(AlertFormBeanValidator.getErrorMessage(errorBean, request, index));
			errors.add(actionError, new ActionError(actionError));
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(), errorBean.getErrorMessage(), clientIP);
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, clientIP);
		return errors;

	}

	/**
	 * This method is to print all the values of the variables in the form
	 */

	public String toString()
	{

		// Null fields are written as the NULL_STRING marker, so a null value can be told apart
		// from an empty string in the output. Numeric fields are always written as numbers.
		StringBuffer strHolder = new StringBuffer();
		strHolder.append("<NotificationAlertDataAcquisitionForm>");

		strHolder.append("<FromYear>");
		strHolder.append(this.fromYear != null ? this.fromYear : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</FromYear>");

		strHolder.append("<FromMonth>");
		strHolder.append(this.fromMonth != null ? this.fromMonth : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</FromMonth>");

		strHolder.append("<FromDay>");
		strHolder.append(this.fromDay != null ? this.fromDay : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</FromDay>");

		strHolder.append("<ToYear>");
		strHolder.append(this.toYear != null ? this.toYear : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</ToYear>");

		strHolder.append("<ToMonth>");
		strHolder.append(this.toMonth != null ? this.toMonth : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</ToMonth>");

		strHolder.append("<ToDay>");
		strHolder.append(this.toDay != null ? this.toDay : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</ToDay>");

		strHolder.append("<AlertLevel>");
		strHolder.append(this.alertLevel != null ? this.alertLevel : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</AlertLevel>");

		strHolder.append("<AlertID>");
		strHolder.append(this.alertID != null ? this.alertID : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</AlertID>");

		strHolder.append("<Content>");
		strHolder.append(this.alertContent != null ? this.alertContent : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</Content>");

		strHolder.append("<ConfirmationStatus>");
		strHolder.append(this.confirmationStatus != null ? this.confirmationStatus : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</ConfirmationStatus>");

		strHolder.append("<OccurrenceHost>");
		strHolder.append(this.occurrenceHost != null ? this.occurrenceHost : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</OccurrenceHost>");

		strHolder.append("<AlertsPerPage>");
		strHolder.append(this.alertsPerPage);
		strHolder.append("</AlertsPerPage>");

		strHolder.append("<CurrentAlertPage>");
		strHolder.append(this.currentAlertPage != null ? this.currentAlertPage : "@@@@@NULL_STRING@@@@@");
		strHolder.append("</CurrentAlertPage>");

		strHolder.append("<CurrentSortedColumn>");
		strHolder.append(this.currentSortedColumn);
		strHolder.append("</CurrentSortedColumn>");

		strHolder.append("<CurrentSortingOrder>");
		strHolder.append(this.currentSortingOrder);
		strHolder.append("</CurrentSortingOrder>");

		strHolder.append("<TotalNumberOfPages>");
		strHolder.append(this.totalNumberOfAlertPages);
		strHolder.append("</TotalNumberOfPages>");
		strHolder.append("</NotificationAlertDataAcquisitionForm>");

		return strHolder.toString();

	}
}

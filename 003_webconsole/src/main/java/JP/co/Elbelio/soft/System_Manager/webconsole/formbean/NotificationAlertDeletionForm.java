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
 * This class is used as the form bean for Notification Alert Deletion Action
 */

public class NotificationAlertDeletionForm extends ActionForm
{

	/**
	 *  Day of starting date
	 */
	private String fromDay = null;

	/**
	 *  Month of starting date
	 */
	private String fromMonth = null;

	/**
	 *  Year of starting date
	 */
	private String fromYear = null;

	/**
	 *  Day of ending date
	 */
	private String toDay = null;

	/**
	 *  Month of ending date
	 */
	private String toMonth = null;

	/**
	 *  Year of ending date
	 */
	private String toYear = null;

	/**
	 * To store details as to whether alert level has been selected or not
	 */
	private String alertLevel = null;

	/**
	 * To store details as to whether alert Content has been entered or not
	 */

	private String alertContent = null;

	/**
	 * To store details as to whether confirm status has been selected or not
	 */
	private String confirmationStatus = null;

	/**
	 * Details of String array of indexes
	 */

	private String[] alertIndex = null;

	/**
	 * Details of occurrence host
	 */
	private String occurrenceHost = null;

	/**
	 * Details of Alert id
	 */

	private String alertID = null;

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
	 * To store the alerts per page.
	 */
	private int alertsPerPage = 0;

	/**
	 * To store the total page number.
	 */
	private int totalNumberOfAlertPages = 0;

	/**
	 * This method is the getter method for the fromDay
	 * 
	 * @return - Returns the fromDay of type String.
	 */
	public String getFromDay()
	{
		return fromDay;
	}

	/**
	 * This method is the setter method for the fromDay
	 * 
	 * @param fromDay -
	 *            The fromDay to set.
	 */
	public void setFromDay(String fromDay)
	{
		this.fromDay = fromDay;
	}

	/**
	 * This method is the getter method for the fromMonth
	 * 
	 * @return - Returns the fromMonth of type String.
	 */
	public String getFromMonth()
	{
		return fromMonth;
	}

	/**
	 * This method is the setter method for the fromMonth
	 * 
	 * @param fromMonth -
	 *            The fromMonth to set.
	 */
	public void setFromMonth(String fromMonth)
	{
		this.fromMonth = fromMonth;
	}

	/**
	 * This method is the getter method for the fromYear
	 * 
	 * @return - Returns the fromYear of type String.
	 */
	public String getFromYear()
	{
		return fromYear;
	}

	/**
	 * This method is the setter method for the fromYear
	 * 
	 * @param fromYear -
	 *            The fromYear to set.
	 */
	public void setFromYear(String fromYear)
	{
		this.fromYear = fromYear;
	}

	/**
	 * This method is the getter method for the toDay
	 * 
	 * @return - Returns the toDay of type String.
	 */
	public String getToDay()
	{
		return toDay;
	}

	/**
	 * This method is the setter method for the toDay
	 * 
	 * @param toDay -
	 *            The toDay to set.
	 */
	public void setToDay(String toDay)
	{
		this.toDay = toDay;
	}

	/**
	 * This method is the getter method for the toMonth
	 * 
	 * @return - Returns the toMonth of type String.
	 */
	public String getToMonth()
	{
		return toMonth;
	}

	/**
	 * This method is the setter method for the toMonth
	 * 
	 * @param toMonth -
	 *            The toMonth to set.
	 */
	public void setToMonth(String toMonth)
	{
		this.toMonth = toMonth;
	}

	/**
	 * This method is the getter method for the toYear
	 * 
	 * @return - Returns the toYear of type String.
	 */
	public String getToYear()
	{
		return toYear;
	}

	/**
	 * This method is the setter method for the toYear
	 * 
	 * @param toYear -
	 *            The toYear to set.
	 */
	public void setToYear(String toYear)
	{
		this.toYear = toYear;
	}

	/**
	 * This method is the getter method for the alertLevel
	 * 
	 * @return - Returns the alertLevel of type String.
	 */
	public String getAlertLevel()
	{
		return alertLevel;
	}

	/**
	 * This method is the setter method for the alertLevel
	 * 
	 * @param alertLevel -
	 *            The alertLevel to set.
	 */
	public void setAlertLevel(String alertLevel)
	{
		this.alertLevel = alertLevel;
	}

	/**
	 * This method is the getter method for the alertID
	 * 
	 * @return - Returns the alertID of type String.
	 */
	public String getAlertID()
	{
		return alertID;
	}

	/**
	 * This method is the setter method for the alertID
	 * 
	 * @param alertID -
	 *            The alertID to set.
	 */
	public void setAlertID(String alertID)
	{
		this.alertID = alertID;
	}

	/**
	 * This method is the getter method for the alertContent
	 * 
	 * @return - Returns the alertContent of type String.
	 */
	public String getAlertContent()
	{
		return alertContent;
	}

	/**
	 * This method is the setter method for the alertContent
	 * 
	 * @param alertContent -
	 *            The alertContent to set.
	 */
	public void setAlertContent(String alertContent)
	{
		this.alertContent = alertContent;
	}

	/**
	 * This method is the getter method for the alertIndex
	 * 
	 * @return - Returns the alertIndex of type String array.
	 */
	public String[] getAlertIndex()
	{
		return alertIndex;
	}

	/**
	 * This method is the setter method for the alertIndex
	 * 
	 * @param alertIndex -
	 *            The alertIndex to set.
	 */
	public void setAlertIndex(String[] alertIndex)
	{
		this.alertIndex = alertIndex;
	}

	/**
	 * This method is the getter method for the occurrenceHost
	 * 
	 * @return - Returns the occurrenceHost of type String.
	 */
	public String getOccurrenceHost()
	{
		return occurrenceHost;
	}

	/**
	 * This method is the setter method for the occurrenceHost
	 * 
	 * @param occurrenceHost -
	 *            The occurrenceHost to set
	 */
	public void setOccurrenceHost(String occurrenceHost)
	{
		this.occurrenceHost = occurrenceHost;
	}

	/**
	 *  
	 * Getter method for confirmationStatus
	 * 
	 * @return - The confirmationStatus of type String
	 */
	public String getConfirmationStatus()
	{
		return confirmationStatus;
	}

	/**
	 *  
	 * Setter method for confirmationStatus
	 * 
	 * @param confirmationStatus
	 */
	public void setConfirmationStatus(String confirmationStatus)
	{
		this.confirmationStatus = confirmationStatus;
	}

	/**
	 * This method is the getter method for the currentAlertPage.
	 * 
	 * @return -The currentAlertPage of type String.
	 */
	public String getCurrentAlertPage()
	{
		return currentAlertPage;
	}

	/**
	 * This method is the setter method for the currentAlertPage
	 * 
	 * @param currentAlertPage -
	 *            The currentAlertPage to set
	 */
	public void setCurrentAlertPage(String currentAlertPage)
	{
		this.currentAlertPage = currentAlertPage;
	}

	/**
	 * This method is the getter method for the currentSortingOrder
	 * 
	 * @return currentSortingOrder (int)
	 */
	public int getCurrentSortingOrder()
	{
		return currentSortingOrder;
	}

	/**
	 * This method is the setter method for the currentSortingOrder
	 * 
	 * @param currentSortingOrder -
	 *            The currentsortingOrder to set.
	 */
	public void setCurrentSortingOrder(int currentSortingOrder)
	{
		this.currentSortingOrder = currentSortingOrder;
	}

	/**
	 * This method is the getter method for the currentSortedColumn
	 * 
	 * @return currentSortedColumn
	 */
	public int getCurrentSortedColumn()
	{
		return currentSortedColumn;
	}

	/**
	 * This method is the setter method for the currentSortedColumn
	 * 
	 * @param currentSortedColumn -
	 *            The currentSortedColumn to set.
	 */
	public void setCurrentSortedColumn(int currentSortedColumn)
	{
		this.currentSortedColumn = currentSortedColumn;
	}

	/**
	 * This method is the getter method for the totalNumberOfAlertPages
	 * 
	 * @return - The totalNumberOfAlertPages of type int.
	 */
	public int getTotalNumberOfAlertPages()
	{
		return totalNumberOfAlertPages;
	}

	/**
	 * This method is the setter method for the totalNumberOfAlertPages
	 * 
	 * @param totalNumberOfAlertPages -
	 *            The totalNumberOfAlertPages to set.
	 */
	public void setTotalNumberOfAlertPages(int totalNumberOfAlertPages)
	{
		this.totalNumberOfAlertPages = totalNumberOfAlertPages;
	}

	/**
	 * This method is the Getter method for alertsPerPage
	 * 
	 * @return - The Alerts Per page of type int
	 */
	public int getAlertsPerPage()
	{
		return alertsPerPage;
	}

	/**
	 * 
	 * setter method for alertsPerPage
	 * 
	 * @param alertsPerPage -
	 *            The alertsPerPage to set
	 */
	public void setAlertsPerPage(int alertsPerPage)
	{
		this.alertsPerPage = alertsPerPage;
	}

	/**
	 * This method is used to validate the action form
	 * 
	 * @param mapping -
	 *            Object of ActionMapping
	 * @param request -
	 *            Object of HttpServletRequest
	 * @return ActionErrors - Object of ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Unlike the acquisition form, this form reads no pageNumber or totalpage parameters. The
		// total page count is used only when building the error message.
		String clientIP = request.getRemoteAddr();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, clientIP);

		// confirmationStatus is taken from the request only when no flag parameter is present;
		// otherwise the populated value stands.
		if (null == request.getParameter("flag")) {
			setConfirmationStatus(request.getParameter("confirmationStatus"));
		}

		ActionErrors errors = new ActionErrors();
		ErrorBean errorBean = new ErrorBean();
		boolean errorFlag = false;
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating the date", clientIP);
		// The date range is validated on every deletion request, with no isPagination condition.
		errorBean = AlertFormBeanValidator.validateDate(getFromYear(), getFromMonth(), getFromDay(), getToYear(),
			getToMonth(), getToDay(), clientIP);
		// Only a non-blank error code from validateDate marks a failure. A null bean or an empty
		// code lets the later checks run.
		if (errorBean != null) {
			if ((errorBean.getErrorCode() != null) && (errorBean.getErrorCode().trim().length() > 0)) {
				errorFlag = true;
			} else {
				errorFlag = false;
			}
		} else {
			errorFlag = false;
		}

		// Checks run in a fixed order (date, alert ID, content, selection) and stop at the first
		// failure, so only one error code is reported.
		if (!errorFlag && (getAlertID() != null) && (getAlertID().trim().length() > 0)) {
			if (!CommonUtil.isValidAlertID(getAlertID().trim())) {
				errorBean.setErrorCode("KASM1804F-E");
				errorFlag = true;
			} else
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert ID is valid", clientIP);
		}

		if (!errorFlag && (getAlertContent() != null) && (getAlertContent().trim().length() > 0)) {
			// The 150 limit applies to the untrimmed text, while blank content skips the check
			// entirely.
			if (getAlertContent().length() <= 150) {
				errorFlag = false;
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert Content is valid",
					clientIP);
			} else {
				errorBean.setErrorCode("KASM18184-E");
				errorFlag = true;
			}

		}

		// At least one alert must be selected. A null or empty selection gets its own error code,
		// and this is checked only after the filter fields pass.
		if (!errorFlag) {
			if ((getAlertIndex() != null) && (getAlertIndex().length > 0)) {
				String next = null;

				// Each index entry is ';'-separated; its second field holds the alert status
				for (int i = 0; i < getAlertIndex().length; i++) {
					// Every entry needs at least two fields. The loop stops at the first entry
					// whose status is not exactly "Confirmed" (case-sensitive, trimmed), so one
					// unconfirmed selection rejects the whole deletion. For example, "4;Confirmed"
					// passes and "4;confirmed" fails.
					next = CommonUtil.splitter(alertIndex[i].trim(), ";").get(1).toString();
					if (!next.trim().equals("Confirmed")) {
						errorBean.setErrorCode("KASM1804E-E");
						errorFlag = true;
						break;
					}
				}

				if (!errorFlag) {
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert status is valid",
						clientIP);
				}
			} else {
				errorBean.setErrorCode("KASM180A2-E");
				errorFlag = true;

			}
		}

		if (errorFlag) {
			// The total page count is passed as text to the message builder. The empty-keyed
			// ActionError only makes the errors non-empty so Struts returns to the input page.
			String index = getTotalNumberOfAlertPages() + "";
			String actionError = "";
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

		StringBuffer strHolder = new StringBuffer();
		strHolder.append("<NotificationAlertDeletionForm>");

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

		strHolder.append("<AlertIndex>");
		// Each selected entry is written in its own numbered tag, starting at Index0. A null array
		// writes a single NULL_STRING marker, while an empty array writes an empty AlertIndex
		// element.
		if (this.alertIndex != null) {
			for (int i = 0; i < this.alertIndex.length; i++) {
				strHolder.append("<Index");
				strHolder.append(i);
				strHolder.append(">");
				strHolder.append(this.alertIndex[i] != null ? this.alertIndex[i] : "@@@@@NULL_STRING@@@@@");
				strHolder.append("</Index");
				strHolder.append(i);
				strHolder.append(">");
			}
		} else {
			strHolder.append("@@@@@NULL_STRING@@@@@");
		}
		strHolder.append("</AlertIndex>");

		strHolder.append("</NotificationAlertDeletionForm>");

		return strHolder.toString();

	}

}

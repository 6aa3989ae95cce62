package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 •	It contains alert attribute settings related parameters which needs to be displayed on the UI for a particular node.
•	It also contains parameters which are required for pagination.
•	Used to validate the parameters forwarded from UI.
 *
 */
public class AgentAlertAttributeSettingForm extends ActionForm {
	private String hdnNodeId								= null;
	private String hdnAlertID									= null;
	private String hdnContent										= null;
	private String hdnAlertLevel								= null;
	private String hdnSearchFlag 							    =  null;
	private String hostName									= null;
	/**
	 * Each entry is one alert, with fields joined by "-:-". toString reads indexes 0 to 10 and
	 * validate reads index 5 as the notify count.
	 */
	private String[] alertAttribute 							        = null;
	private String alertID                                                   = null;
	private String alertLevel                                          	= null;
	private String alertContent                                        = null;
	private int alertsPerPage                                           = 0;
	private String currentAlertPage                                     = null;
	private int totalNumberOfAlertPages                                           =  0;
	/**
	 * @return the hdnAlertID
	 */
	public String getHdnAlertID() {
		return hdnAlertID;
	}

	/**
	 * @return the hdnContent
	 */
	public String getHdnContent() {
		return hdnContent;
	}
	/**
	 * @param hdnAlertID the hdnAlertID to set
	 */
	public void setHdnAlertID(String hdnAlertID) {
		this.hdnAlertID = hdnAlertID;
	}
	/**
	 * @return the hdnAlertLevel
	 */
	public String getHdnAlertLevel() {
		return hdnAlertLevel;
	}
	/**
	 * @param hdnContent the hdnContent to set
	 */
	public void setHdnContent(String hdnContent) {
		this.hdnContent = hdnContent;
	}

	/**
	 * @param hdnAlertLevel the hdnAlertLevel to set
	 */
	public void setHdnAlertLevel(String hdnAlertLevel) {
		this.hdnAlertLevel = hdnAlertLevel;
	}
	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}
	/**
	 * @param hostName the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the alertAttribute
	 */
	public String[] getAlertAttribute() {
		return alertAttribute;
	}
	/**
	 * @param alertAttribute the alertAttribute to set
	 */
	public void setAlertAttribute(String[] alertAttribute) {
		this.alertAttribute = alertAttribute;
	}

	/**
	 * Getter for property 'alertId'.
	 *
	 * @return Value for property 'alertId'.
	 */
	public String getAlertID() {
	return alertID;
	}

	/**
	 * Setter for property 'alertId'.
	 *
	 * @param alertId Value to set for property 'alertId'.
	 */
	public void setAlertID(String alertId) {
	this.alertID = alertId;
	}

	/**
	 * Getter for property 'alertLevel'.
	 *
	 * @return Value for property 'alertLevel'.
	 */
	public String getAlertLevel() {
	return alertLevel;
	}

	/**
	 * Setter for property 'alertLevel'.
	 *
	 * @param alertLevel Value to set for property 'alertLevel'.
	 */
	public void setAlertLevel(String alertLevel) {
	this.alertLevel = alertLevel;
	}

	/**
	 * Getter for property 'alertContent'.
	 *
	 * @return Value for property 'alertContent'.
	 */
	public String getAlertContent() {
	return alertContent;
	}

	/**
	 * Setter for property 'alertContent'.
	 *
	 * @param alertContent Value to set for property 'alertContent'.
	 */
	public void setAlertContent(String alertContent) {
	this.alertContent = alertContent;
	}

	/**
	 * Getter for property 'hdnNodeId'.
	 *
	 * @return Value for property 'hdnNodeId'.
	 */
	public String getHdnNodeId() {
	return hdnNodeId;
	}

	/**
	 * Setter for property 'hdnNodeId'.
	 *
	 * @param hdnNodeId Value to set for property 'hdnNodeId'.
	 */
	public void setHdnNodeId(String hdnNodeId) {
	this.hdnNodeId = hdnNodeId;
	}

	/**
	 * Getter for property 'hdnSearchFlag'.
	 *
	 * @return Value for property 'hdnSearchFlag'.
	 */
	public String getHdnSearchFlag() {
	return hdnSearchFlag;
	}

	/**
	 * Setter for property 'hdnSearchFlag'.
	 *
	 * @param hdnSearchFlag Value to set for property 'hdnSearchFlag'.
	 */
	public void setHdnSearchFlag(String hdnSearchFlag) {
	this.hdnSearchFlag = hdnSearchFlag;
	}
	
	/**
	 * Getter for property 'alertsPerPage'.
	 *
	 * @return Value for property 'alertsPerPage'.
	 */
	public int getAlertsPerPage() {
	return alertsPerPage;
	}

	/**
	 * Setter for property 'alertsPerPage'.
	 *
	 * @param alertsPerPage Value to set for property 'alertsPerPage'.
	 */
	public void setAlertsPerPage(int alertsPerPage) {
	this.alertsPerPage = alertsPerPage;
	}

	/**
	 * Getter for property 'currentAlertPage'.
	 *
	 * @return Value for property 'currentAlertPage'.
	 */
	public String getCurrentAlertPage() {
	return currentAlertPage;
	}

	/**
	 * Setter for property 'currentAlertPage'.
	 *
	 * @param currentAlertPage Value to set for property 'currentAlertPage'.
	 */
	public void setCurrentAlertPage(String currentAlertPage) {
	this.currentAlertPage = currentAlertPage;
	}

	/**
	 * Getter for property 'totalNumberOfAlertPages'.
	 *
	 * @return Value for property 'totalNumberOfAlertPages'.
	 */
	public int getTotalNumberOfAlertPages() {
	return totalNumberOfAlertPages;
	}

	/**
	 * Setter for property 'totalNumberOfAlertPages'.
	 *
	 * @param totalNumberOfAlertPages Value to set for property 'totalNumberOfAlertPages'.
	 */
	public void setTotalNumberOfAlertPages(int totalNumberOfAlertPages) {
	this.totalNumberOfAlertPages = totalNumberOfAlertPages;
	}

	/**
	 * Returns null when all checks pass. Otherwise it returns ActionErrors and puts the message in
	 * the ErrorBean request attribute. The notify block runs when isPagination is "false" and the
	 * page block when it is "true". The search checks run only when hdnSearchFlag is "true". Each
	 * later check is skipped once an error is found, so only the first error is reported.
	 */
	public ActionErrors validate(
		ActionMapping mapping,
		HttpServletRequest request) {
		String remoteAddr = request.getRemoteAddr();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, remoteAddr);
		// Management Console will enter the current alert page
		if( request.getParameter("pageNumber") != null ) {
			setCurrentAlertPage(request.getParameter("pageNumber"));
		}
		
		// Maintain the total number of pages
		if( request.getParameter("totalpage") != null ) {
			// After trimming, totalpage must be an integer, or parseInt throws
			// NumberFormatException.
			setTotalNumberOfAlertPages(Integer.parseInt(request.getParameter("totalpage").trim()));
		}
		ActionErrors errors = null;
		ErrorBean errorBean = new ErrorBean();
		String errorMessage = new String();
		boolean errorFlag = false;
		boolean isNotifyError = false;

		// This block will perform field validations for notify count
		if (request.getParameter("isPagination") != null &&
				request.getParameter("isPagination").trim().equals("false")) {
			if(alertAttribute != null){
				if(alertAttribute != null){
					 String notifyCount = null;
					 int intnotifyCount = 0;
					 // The loop stops at the first bad entry, and that entry's code is the one
					 // reported.
					 for(int i =0;i<alertAttribute.length && !errorFlag;i++){
					 	boolean notbelong=false;
					 	// Reset for each entry, so the flag describes only the entry that failed.
					 	isNotifyError = false;
					 	notifyCount = alertAttribute[i].split("-:-")[5];
					 	// A count of exactly 0 is accepted and skips the range check. For example,
					 	// "0" passes while "70000" fails with KASM1802D-E.
					 	if (CommonUtil.isNumber(notifyCount.trim()) ){   
				   	 		if( Integer.parseInt(notifyCount.trim()) == 0){
				   	 			notbelong=true;
				   	 		}
				 
						}
					 	// A count other than 0 must be non-empty (KASM18089-E), numeric
					 	// (KASM1801F-E), and between 1 and 65535 (KASM1802D-E).
					 	if(!notbelong){
							if(notifyCount != null) {
								if( notifyCount.length() != 0 ) {
									if (CommonUtil.isNumber(notifyCount.trim()) ){   		      
									      intnotifyCount = Integer.parseInt(notifyCount.trim());
					        	  		if( intnotifyCount >= 1 && intnotifyCount <= 65535 ) {
												ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Notify count is valid", remoteAddr);
			        	  			} else {
					        				errorBean.setErrorCode("KASM1802D-E");
					        				isNotifyError = true;
											 errorFlag = true;
					        			}
					      	} else {
					      		errorBean.setErrorCode("KASM1801F-E");
					      		// specify it is a notify error
					      		isNotifyError = true;
					        	errorFlag = true;
					      	}
									} else {
									errorBean.setErrorCode("KASM18089-E");
									// specify it is a notify error
									isNotifyError = true;
									errorFlag = true;
								}
							}					 
					 	}
					}
				}
			}
		}

		// This block will perform field validations for the search values
		if( "true".equalsIgnoreCase(getHdnSearchFlag()) ) {
			// This block will perform field validations for alert ID
			if( !errorFlag && getAlertID() != null && getAlertID().trim().length() > 0) {
				// The alert ID is checked only when it is non-blank, and the trimmed value is
				// validated.
				if( CommonUtil.isValidAlertID(getAlertID().trim())) {
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert ID is valid", remoteAddr);
				}
				else {
					errorBean.setErrorCode("KASM1804F-E");
					errorFlag = true;
				}
			}			
			
			// This block will validate the number of characters of the alert contents field
			if( !errorFlag && getAlertContent() != null && getAlertContent().trim().length() > 0) {
				// Blankness is tested on the trimmed text, but the 150 limit counts the untrimmed
				// text. For example, 148 characters plus 3 trailing spaces makes 151, which fails.
				if( getAlertContent().length() <= 150 ) {
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert Content is valid", remoteAddr);
				}
				else {
					errorBean.setErrorCode("KASM18184-E");
					errorFlag = true;
				}
			}			
		}
		
		// This block will validate the current page parameter value while navigating to different pages
		if( !errorFlag && request.getParameter("isPagination") != null && request.getParameter("isPagination").trim().equals("true") ) {
			// A blank page gives KASM18081-E and a non-numeric one gives KASM1801F-E. A page of 0
			// or less, or above the total, gives KASM1802D-E. With a total of 5, page 6 fails. If
			// totalpage was not sent, the stored total is used, which is 0 on a new form, so every
			// page fails.
			if( getCurrentAlertPage() != null && getCurrentAlertPage().length() != 0
					&& getCurrentAlertPage().trim().length() != 0 ) {
				if (CommonUtil.isNumber(getCurrentAlertPage().trim()) ){
					if( Integer.parseInt(getCurrentAlertPage().trim()) <= 0 ) {
						errorBean.setErrorCode("KASM1802D-E");
						errorFlag = true;
					} else if(Integer.parseInt(getCurrentAlertPage().trim()) > getTotalNumberOfAlertPages())  {
						errorBean.setErrorCode("KASM1802D-E");
						errorFlag = true;
					} else {
						ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Current page number is valid", remoteAddr);
					}
				} else {
					errorBean.setErrorCode("KASM1801F-E");
					errorFlag = true;
				}
			} else {
				errorBean.setErrorCode("KASM18081-E");
				errorFlag = true;
			}
		}
			//validation failed construct error message
		if( errorFlag ) {
			// construct the error message
			errorMessage = getErrorMessage(errorBean,request,getTotalNumberOfAlertPages()+"",isNotifyError);
			//set the error message in errors bean
			errorBean.setErrorMessage(errorMessage);
			// This empty entry only signals failure to Struts. The text goes in the ErrorBean
			// attribute.
			errors = new ActionErrors();
			errors.add("",new ActionError(""));
			// setting the default page flag
			request.setAttribute("DefaultPageFlag" , "true");
			// setting error bean in request
			request.setAttribute("ErrorBean", errorBean);
			ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(), errorBean.getErrorMessage(), remoteAddr);
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteAddr);
		return errors;
	}

    /**
    * Method to Return Error Message
    * @param errorBean - Contains error code and error message
    * @param request - Request
    * @param amountOfPages - Upper limit used for the current page number message
    * @param isNotifyError - true if the error concerns the notify frequency
    * @return the localized error message
    */
	private static String getErrorMessage(ErrorBean errorBean,
										HttpServletRequest request,String amountOfPages,boolean isNotifyError) {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
		Locale locale = null;
		MessageResources resourceBundle = null;
		String errorMessage = null;
		locale = request.getLocale();
		// Instantiating the Resource bundle
		resourceBundle = ResourceBundler.getResourceBundle("messageResources");
		String attribute1 = null;
		String attribute2 = null;
		String attribute3 = null;
		// The notify bounds here must match the 1 to 65535 check in validate. For page errors, the
		// upper bound is the total page count, so "5" gives a range of 1 to 5.
		if( isNotifyError ) {
			attribute1 = "notify frequency";
			attribute2 = "1";
			attribute3 = "65535";
		} else {
			attribute1 = "current page number";
			attribute2 = "1";
			attribute3 = amountOfPages;
		}
		// Only KASM1802D-E, KASM1801F-E and KASM18184-E take arguments. Other codes are looked up
		// with none. The "150" must match the length check in validate.
		if( errorBean.getErrorCode().equals("KASM1802D-E") ) {
			errorMessage = resourceBundle.getMessage(locale, "KASM1802D-E", new Object[]  {attribute1,attribute2,attribute3});
		} else if( errorBean.getErrorCode().equals("KASM1801F-E") ) {
			 errorMessage = resourceBundle.getMessage(locale, "KASM1801F-E", new Object[]  {attribute1});
		} else if( errorBean.getErrorCode().equals("KASM18184-E") ) {
			 errorMessage = resourceBundle.getMessage(locale, "KASM18184-E", new Object[]  {"contents","150"});
		} else {
			errorMessage = resourceBundle.getMessage(locale,errorBean.getErrorCode());
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, request.getRemoteAddr());
		return errorMessage;
	}
	
	/**
	 * Used for the debug trace. The first four fields print a marker when null. The later String
	 * fields print "null", as StringBuffer.append does.
	 */
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<AgentAlertAttributeSettingForm>");
		strBuffer.append("<NodeID>");
		strBuffer.append(hdnNodeId != null ? hdnNodeId : "@@@@@NULL_STRING@@@@@");
		strBuffer.append("</NodeID>");
		strBuffer.append("<SearchFlag>");
		strBuffer.append(hdnSearchFlag != null ? hdnSearchFlag : "@@@@@NULL_STRING@@@@@");
		strBuffer.append("</SearchFlag>");
		strBuffer.append("<AlertID>");
		strBuffer.append(alertID != null ? alertID : "@@@@@NULL_STRING@@@@@");
		strBuffer.append("</AlertID>");
		strBuffer.append("<AlertContent>");
		strBuffer.append(alertContent != null ? alertContent : "@@@@@NULL_STRING@@@@@");
		strBuffer.append("</AlertContent>");
		strBuffer.append("<AlertsPerPage>");
		strBuffer.append(alertsPerPage);
		strBuffer.append("</AlertsPerPage>");
		strBuffer.append("<CurrentAlertPage>");
		strBuffer.append(currentAlertPage);
		strBuffer.append("</CurrentAlertPage>");
		strBuffer.append("<TotalNumberOfAlertPages>");
		strBuffer.append(totalNumberOfAlertPages);
		strBuffer.append("</TotalNumberOfAlertPages>");
		strBuffer.append("<HdnAlertID>");
		strBuffer.append(hdnAlertID);
		strBuffer.append("</HdnAlertID>");
		strBuffer.append("<HdnAlertContents>");
		strBuffer.append(hdnContent);
		strBuffer.append("</HdnAlertContents>");
		strBuffer.append("<HdnAlertLevel>");
		strBuffer.append(hdnAlertLevel);
		strBuffer.append("</HdnAlertLevel>");
	
		strBuffer.append("<AlertAttributeParameters>");
		String[] alertAttributes =null;
		if(alertAttribute != null){
			for(int i=0;i<alertAttribute.length;i++){
				 // String.split drops trailing empty fields, so an entry needs a non-empty value
				 // at index 10 to reach all eleven indexes read here.
				 alertAttributes = alertAttribute[i].split("-:-");
				 CommonUtil.populateStringBuffer(strBuffer, "EventId", alertAttributes[0]);
				 CommonUtil.populateStringBuffer(strBuffer, "Alert category", alertAttributes[1]);
				 CommonUtil.populateStringBuffer(strBuffer, "AlertLevel", alertAttributes[2]);
				 CommonUtil.populateStringBuffer(strBuffer, "AlertContent", alertAttributes[3]);
				 CommonUtil.populateStringBuffer(strBuffer, "NotifyFlag", alertAttributes[4]);
				 CommonUtil.populateStringBuffer(strBuffer, "NotifyCount", alertAttributes[5]);
				 CommonUtil.populateStringBuffer(strBuffer, "PowerControlFlag", alertAttributes[6]);
				 CommonUtil.populateStringBuffer(strBuffer, "PowerFlag", alertAttributes[7]);
				 CommonUtil.populateStringBuffer(strBuffer, "ProcessExitFlag", alertAttributes[8]);
				 CommonUtil.populateStringBuffer(strBuffer, "FailoverEnableFlag", alertAttributes[9]);
				 CommonUtil.populateStringBuffer(strBuffer, "FailoverFlag", alertAttributes[10]);
			}
		}
		strBuffer.append("</AlertAttributeParameters>");
		strBuffer.append("</AgentAlertAttributeSettingForm>");
		return strBuffer.toString();
	}
    
}

/*
 * Struts form bean for the alert confirmation list. It holds a from/to date range split into year,
 * month and day, the alert filters, the selected alert indexes, and paging and sorting state.
 * validate may first refresh confirmationStatus from the raw request. It then checks the date
 * range through AlertFormBeanValidator, a non-blank alert ID, a non-blank alert content and the
 * index selection; each check runs only while no earlier one has failed, so the first failing code
 * is kept. On failure the message comes from AlertFormBeanValidator.getErrorMessage, the ErrorBean
 * is put on the request and one placeholder error is returned.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.formbean;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class NotificationAlertConfirmationForm extends ActionForm
{
    /**
     * Date range bounds kept as separate text parts and checked together by
     * AlertFormBeanValidator.validateDate.
     */
    private String fromYear = null;
    private String fromMonth = null;
    private String fromDay = null;
    
    private String toYear = null;
    private String toMonth = null;
    private String toDay = null;
    
    /**
     * alertLevel and occurrenceHost are not checked in validate.
     */
    private String alertLevel = null;
    private String alertContent = null;
    private String alertID = null;
    private String confirmationStatus = null;
    
    /**
     * Selected rows from the list; validate requires at least one entry.
     */
    private String [] alertIndex = null;
    private String occurrenceHost = null;
    
	/**
	 * Paging and sorting state. Only totalNumberOfAlertPages is read in validate, and toString
	 * leaves all of these out.
	 */
	private int alertsPerPage = 0;
	private String currentAlertPage = null;
	private int totalNumberOfAlertPages = 0;
	private int currentSortingOrder = 0;
	private int currentSortedColumn = 0;
    
    public String getFromDay()
    {
        return fromDay;
    }
    
    public void setFromDay(String fromDay)
    {
        this.fromDay = fromDay;
    }
    
    public String getFromMonth()
    {
        return fromMonth;
    }
    
    public void setFromMonth(String fromMonth)
    {
        this.fromMonth = fromMonth;
    }
    
    public String getFromYear()
    {
        return fromYear;
    }
    
    public void setFromYear(String fromYear)
    {
        this.fromYear = fromYear;
    }
    
    public String getToDay()
    {
        return toDay;
    }
    
    public void setToDay(String toDay)
    {
        this.toDay = toDay;
    }
    
    public String getToMonth()
    {
        return toMonth;
    }
    
    public void setToMonth(String toMonth)
    {
        this.toMonth = toMonth;
    }
    
    public String getToYear()
    {
        return toYear;
    }
    
    public void setToYear(String toYear)
    {
        this.toYear = toYear;
    }
    
    public String getAlertLevel()
    {
        return alertLevel;
    }
    
    public void setAlertLevel(String alertLevel)
    {
        this.alertLevel = alertLevel;
    }
    
    public String getAlertID()
    {
        return alertID;
    }
    
    public void setAlertID(String alertID)
    {
        this.alertID = alertID;
    }
    
    public String getAlertContent()
    {
        return alertContent;
    }
    
    public void setAlertContent(String alertContent)
    {
        this.alertContent = alertContent;
    }
    
    public String [] getAlertIndex()
    {
        return alertIndex;
    }
    
    public void setAlertIndex(String [] alertIndex)
    {
        this.alertIndex = alertIndex;
    }
    
    public String getOccurrenceHost()
    {
        return occurrenceHost;
    }
    
    public void setOccurrenceHost(String occurrenceHost)
    {
        this.occurrenceHost = occurrenceHost;
    }
    
    public String getConfirmationStatus()
    {
        return confirmationStatus;
    }
    
    public void setConfirmationStatus(String confirmationStatus)
    {
        this.confirmationStatus = confirmationStatus;
    }
    
    public int getAlertsPerPage()
    {
        return this.alertsPerPage;
	}
	
	public void setAlertsPerPage(int alertsPerPage)
	{
		this.alertsPerPage = alertsPerPage;
	}
	
	public String getCurrentAlertPage()
	{
		return this.currentAlertPage;
	}
	
	public void setCurrentAlertPage(String currentAlertPage)
	{
		this.currentAlertPage = currentAlertPage;
	}	    
    
    public int getCurrentSortingOrder()
    {
        return this.currentSortingOrder;
    }
    
    public void setCurrentSortingOrder(int currentSortingOrder)
    {
        this.currentSortingOrder = currentSortingOrder;
    }
    
    public int getCurrentSortedColumn()
    {
        return this.currentSortedColumn;
    }
    
    /**
     * This method is the setter method for the currentSortedColumn
     */
    public void setCurrentSortedColumn(int currentSortedColumn)
    {
        this.currentSortedColumn = currentSortedColumn;
    }
    
    public int getTotalNumberOfAlertPages()
    {
        return this.totalNumberOfAlertPages;
	}
	
	public void setTotalNumberOfAlertPages(int totalNumberOfAlertPages)
	{
		this.totalNumberOfAlertPages = totalNumberOfAlertPages;
	}
    
    /**
     * Returns an empty error set when every check passes, and in that case no ErrorBean is put on
     * the request.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request)
    {
    	// The client address tags every trace line written during validation.
    	String client = request.getRemoteAddr();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, client);
        // Without a flag parameter, confirmationStatus is overwritten with the raw
        // confirmationStatus request parameter before any check runs, replacing what was bound to
        // the form.
        if(null == request.getParameter("flag")){
            this.setConfirmationStatus(request.getParameter("confirmationStatus"));
        }
        ActionErrors formErrors = new ActionErrors();
        ErrorBean errorBean = new ErrorBean();
        int errorFlag = 0;
        
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating the date", client);
        // Replaces the bean created above with whatever the date check returns.
        errorBean = AlertFormBeanValidator.validateDate(this.fromYear, this.fromMonth, this.fromDay, this.toYear, this.toMonth, this.toDay, client);
        // A date error counts only when a bean came back with a non-blank code. A bean with a null
        // or blank code means the dates passed.
        if(errorBean != null && errorBean.getErrorCode() != null && errorBean.getErrorCode().trim().length() > 0 ) errorFlag = 1;
        
        // The alert ID is optional: a null or blank value skips the check, otherwise the trimmed
        // value must pass CommonUtil.isValidAlertID.
        if (errorFlag == 0 && 
        		this.getAlertID() != null && 
        		this.getAlertID().trim().length() > 0)
	    {
        	if (!CommonUtil.isValidAlertID(this.getAlertID().trim()))
	    	{
	    	    errorBean.setErrorCode("KASM1804F-E");
	    	    errorFlag = 1;
	    	}
	    	else
	    	    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert ID is valid", client);
	    }
        
        if (errorFlag == 0 && 
        		this.getAlertContent() != null &&
        		this.getAlertContent().trim().length() > 0)
	    {
	    	// The limit applies to the untrimmed length. For example, 148 characters plus three
	    	// trailing spaces (151 in all) fails even though the trimmed text is shorter.
	    	if (this.getAlertContent().length() > 150)
	        {
	    	    errorBean.setErrorCode("KASM18184-E");
	    	    errorFlag = 1;
	        }
	    	else 
	    	    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert Content is valid", client);
	    }
        
        // Unlike the filters, the index selection is mandatory: a null or empty alertIndex fails
        // with KASM180A2-E.
        if (errorFlag == 0)
	    {
	    	if (this.getAlertIndex() != null && this.getAlertIndex().length > 0)
	    	    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert Index selected is valid", client);
	    	else
	    	{
	    	    errorBean.setErrorCode("KASM180A2-E");
	    	    errorFlag = 1;
	    	}
	    }
        
        if(errorFlag != 0)        
        {
            // The total page count is passed as its decimal text, so 5 becomes "5", for use by the
            // message builder.
            errorBean.setErrorMessage(AlertFormBeanValidator.getErrorMessage(
            	errorBean, request, this.getTotalNumberOfAlertPages() + ""));
            // A single empty-key placeholder makes validation fail; the text reaches the page
            // through the ErrorBean request attribute.
            formErrors.add("", new ActionError(""));
            request.setAttribute("ErrorBean", errorBean);
            ErrorLog.getErrorLog().writeErrorTrace(errorBean.getErrorCode(), errorBean.getErrorMessage(), client);
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, client);
        
        return formErrors;            
    }
    
    /**
     * Every null string field is shown as the fixed marker, so unset filters stand out from empty
     * ones.
     */
    public String toString(){
    	StringBuffer sbTemp=new StringBuffer();
    	sbTemp.append("<NotificationAlertConfirmationForm>");
    	
    	sbTemp.append("<FromYear>");
		sbTemp.append(fromYear!=null?fromYear:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</FromYear>");
		sbTemp.append("<FromMonth>");
		sbTemp.append(fromMonth!=null?fromMonth:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</FromMonth>");
		sbTemp.append("<FromDay>");
		sbTemp.append(fromDay!=null?fromDay:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</FromDay>");
		
		sbTemp.append("<ToYear>");
		sbTemp.append(toYear!=null?toYear:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</ToYear>");
		sbTemp.append("<ToMonth>");
		sbTemp.append(toMonth!=null?toMonth:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</ToMonth>");
		sbTemp.append("<ToDay>");
		sbTemp.append(toDay!=null?toDay:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</ToDay>");
		
		sbTemp.append("<AlertLevel>");
		sbTemp.append(alertLevel!=null?alertLevel:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</AlertLevel>");
		
		sbTemp.append("<AlertID>");
		sbTemp.append(alertID!=null?alertID:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</AlertID>");
		
		sbTemp.append("<Content>");
		sbTemp.append(alertContent!=null?alertContent:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</Content>");
    	
		sbTemp.append("<ConfirmationStatus>");
		sbTemp.append(confirmationStatus!=null?confirmationStatus:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</ConfirmationStatus>");
		
		sbTemp.append("<OccurrenceHost>");
		sbTemp.append(occurrenceHost!=null?occurrenceHost:"@@@@@NULL_STRING@@@@@");
		sbTemp.append("</OccurrenceHost>");
		
		sbTemp.append("<AlertIndex>");
    	// Each index is wrapped in a tag numbered by position, such as Index0 and Index1 for two
    	// selections. A null or empty array prints the null marker once instead.
    	if(alertIndex!=null && alertIndex.length>0){
    		for(int i=0;i<alertIndex.length;i++){
		    	sbTemp.append("<Index");
		    	sbTemp.append(i);
				sbTemp.append(">");
				sbTemp.append(alertIndex[i]!=null?alertIndex[i]:"@@@@@NULL_STRING@@@@@");
				sbTemp.append("</Index");
				sbTemp.append(i);
				sbTemp.append(">");
    		}
    	}else{
    		sbTemp.append("@@@@@NULL_STRING@@@@@");
    	}
		sbTemp.append("</AlertIndex>");
    	
    	sbTemp.append("</NotificationAlertConfirmationForm>");
    	return sbTemp.toString();
    }
}

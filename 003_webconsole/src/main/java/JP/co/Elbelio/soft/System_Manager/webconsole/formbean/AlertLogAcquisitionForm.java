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
 * This is the Alert Log Acquisition Form.
* */

public class AlertLogAcquisitionForm extends ActionForm{
	

	/**
	 * Search criteria and paging state for the alert log list. The dates arrive as separate year,
	 * month and day strings; only those six parts are passed to the date check, and startDate and
	 * endDate are not validated here.
	 */
	private String startDate;
    private String endDate;
    private String nodeID;
    private String fromYear;
    private String fromMonth;
    private String fromDay;
    private String toYear;
    private String toMonth;
    private String toDay;
    private String alertLevel;
    private String alertContent;
    private String alertID;
    
    private int alertsPerPage; 
    private String currentAlertPage; 
    private int totalNumberOfAlertPages; 
    private int currentSortingOrder; 
    private int sortedColumn;
    private String hostName;
    
    
    /**
	* Constructor
	*/

    public AlertLogAcquisitionForm(){

    	// Every text field starts null and every number starts at 0. The validation and toString
    	// treat null as "not entered".
    	startDate=null;
    	endDate=null;
    	nodeID=null;
    	fromYear=null;
    	fromMonth=null;
    	fromDay=null;
    	toYear=null;
    	toMonth=null;
    	toDay=null;
    	alertLevel=null;
    	alertContent=null;
    	alertID=null;
    	alertsPerPage=0;
    	currentAlertPage=null; 
        totalNumberOfAlertPages=0; 
        currentSortingOrder=0; 
        sortedColumn=0;
        hostName=null;
    }


    /**
	* getter and the setter methods of the properties
	*/

	public String getStartDate() {
	    return startDate;
    }
      
    /**
	* 
	* @param startDate start date
	*/
	    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

   /**
	* getter and the setter methods of the properties
	*/
    public String getEndDate() {
        return endDate;
    }

  /**
	* 
	* @param endDate end date
	*/
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }



    /**
	* getter and the setter methods of the properties
	*/

    public String getHostName() {
        return hostName;
    }

   /**
     *
	 * @param hostName host name
	 */

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

	/**
	* getter and the setter methods of the properties
	*/
    public String getNodeID() {
        return nodeID;
    }

    /**
     *
	 * @param nodeID node id
	 */

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

   /**
	* getter and the setter methods of the properties
	*/

    public String getFromDay() {
        return fromDay;
    }

   /**
	 * @param fromDay from day
	 */

    public void setFromDay(String fromDay) {
        this.fromDay = fromDay;
    }


   /**
	* getter and the setter methods of the properties
	*/

    public String getFromMonth() {
        return fromMonth;
    }

   /**
	 * @param fromMonth from the month
	 */

    public void setFromMonth(String fromMonth) {
        this.fromMonth = fromMonth;
    }


   /**
	* getter and the setter methods of the properties
	*/

    public String getFromYear() {
        return fromYear;
    }

    /**
	 * @param fromYear from the year
	 */
    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }


   /**
	* getter and the setter methods of the properties
	*/

    public String getToDay() {
        return toDay;
    }

    /**
	 * @param toDay to day
	 */

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    
   /**
	* getter and the setter methods of the properties
	*/

    public String getToMonth() {
        return toMonth;
    }

   /**
	 * @param toMonth to month
	 */

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    
   /**
	* getter and the setter methods of the properties
	*/

    public String getToYear() {
        return toYear;
    }
  
  /**
	 * @param toYear to year
	 */
    public void setToYear(String toYear) {
        this.toYear = toYear;
    }



  	/**
	* getter and the setter methods of the properties
	*/

	public int getAlertsPerPage() {
        return alertsPerPage;
    }

    /**
	 * @param size number of alerts per page
	 */

    public void setAlertsPerPage(int size) {
        this.alertsPerPage = size;
    }

  	/**
	* getter and the setter methods of the properties
	*/
    public String getAlertLevel() {
        return alertLevel;
    }

    /**
	 * @param level Alert level
	 */
    public void setAlertLevel(String level) {
        this.alertLevel = level;
    }

  	/**
	* getter and the setter methods of the properties
	*/

    public String getCurrentAlertPage() {
        return currentAlertPage;
    }

  /**
	 * @param page The page no which is currently displayed
	 */
    public void setCurrentAlertPage(String page) {
        this.currentAlertPage = page;
    }

    
 	/**
	* getter and the setter methods of the properties
	*/
    public int getCurrentSortingOrder() {
        return currentSortingOrder;
    }

 /**
	 * @param order Current sorting order
	 */
    public void setCurrentSortingOrder(int order) {
        this.currentSortingOrder = order;
    }

    
 	/**
	* getter and the setter methods of the properties
	*/

    public int getSortedColumn() {
        return sortedColumn;
    }

   /**
	 * @param column sorted column
	 */
    public void setSortedColumn(int column) {
        this.sortedColumn = column;
    }

    /**
	* getter and the setter methods of the properties
	*/

    public int getTotalNumberOfAlertPages() {
        return totalNumberOfAlertPages;
    }

  /**
	 * @param total Total no of Alerts Pages
	 */

    public void setTotalNumberOfAlertPages(int total) {
        this.totalNumberOfAlertPages = total;
    }
    
  /**
	* getter and the setter methods of the properties
	*/

    public String getAlertContent() {
        return alertContent;
    }
    
  /**
	 * @param content alert content
	 */
    public void setAlertContent(String content) {
        this.alertContent = content;
    }

   	/**
	* getter and the setter methods of the properties
	*/
    public String getAlertID() {
        return alertID;
    }
   /**
	 * @param id alert ID
	 */
    public void setAlertID(String id) {
        this.alertID = id;
    }


    
 	/**
	 * This method is called by the struts framework to perform validations. It uses the AlertFormBeanValidator
	 * class for the date check and the error message. The search fields are checked when not paginating,
	 * the page number is checked when paginating.
	 * @param mapping
	 *            ActionMapping object
	 * @param request
	 *            HttpServletRequest object
	 *         
	 * @return ActionErrors containing the corresponding error message. If no error
	 *         messages are returned, return null.
	 */

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        
    	// The client address is captured once and passed to every trace and error log call in this
    	// method.
    	String remoteAddr=request.getRemoteAddr(); 
    	
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,remoteAddr);                          
        
    	ErrorBean eb=null; 
        ActionErrors ae=null; 
        // The pageNumber parameter overwrites currentAlertPage, so the pagination check below sees
        // the raw request value.
        if (request.getParameter("pageNumber")!=null){
        	String strPageNo=request.getParameter("pageNumber"); 
        	setCurrentAlertPage(strPageNo); 
        }
        if (request.getParameter("totalpage")!=null){
        	// Trimmed first because Integer.parseInt rejects surrounding spaces. When totalpage is
        	// absent, the stored total is kept; with the constructor's 0, every positive page
        	// number is rejected below.
        	int TotalPage=Integer.parseInt(request.getParameter("totalpage").trim()); 
        	setTotalNumberOfAlertPages(TotalPage);
        }
        boolean isError = false;
        eb = new ErrorBean(); 
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Validating the date", remoteAddr); 
        // The search fields are checked only when isPagination is exactly "false" after trimming.
        // If the parameter is absent or has any other value, neither this block nor the page check
        // runs, and null is returned.
        if (request.getParameter("isPagination")!=null && 
        		request.getParameter("isPagination").trim().equals("false")){
        	//      check whether date is correct
        	eb = AlertFormBeanValidator.validateDate(fromYear, fromMonth, 
                    fromDay, toYear, toMonth, toDay,remoteAddr);
        	if (eb!=null){          
        		// A returned bean counts as an error only when its code is non-blank, so a bean
        		// with an empty code means the dates passed.
        		if (eb.getErrorCode()!=null && 
        				eb.getErrorCode().trim().length()>0){                       
                             isError=true; 
            }
        	}
    
        	       // Every later check is guarded by !isError, so only the first failure is
        	       // recorded and reported. A blank alert ID skips the check, and the trimmed
        	       // value is what gets validated.
        	       if (!isError &&  getAlertID()!=null && getAlertID().trim().length()>0){
        	        
        	        if (!CommonUtil.isValidAlertID(getAlertID().trim())){
        	            eb.setErrorCode("KASM1804F-E");
        	            isError=true;
        	        }else{
        	            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert ID is valid", remoteAddr);   
        	        }
        	    }
        	        
        	    if (!isError && getAlertContent()!=null && 
              	        getAlertContent().trim().length()>0){
        	        // The limit is measured on the untrimmed text, so surrounding spaces count.
        	        // For example, 149 characters plus two trailing spaces gives 151 and fails,
        	        // but content that is all spaces skips the check.
        	        if (getAlertContent().length()>150){
        	            eb.setErrorCode("KASM18184-E");
        	            isError=true;
        	        }else{
        	            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Alert Content is valid", remoteAddr);   
        	        }
        	    }
        	}
        	    // This block sits outside the search-field block. The two are still exclusive,
        	    // because isPagination cannot be both "false" and "true".
        	    if (!isError && request.getParameter("isPagination")!=null && 
        	            request.getParameter("isPagination").trim().equals("true")){
        	       
//        	        Check if current page number is null, not a number, not positive or beyond the last page.
        	        if (getCurrentAlertPage() ==null ||  
                                getCurrentAlertPage().trim().length()==0) {
        	            eb.setErrorCode("KASM18081-E");
        	            isError=true; 
        	        }else if (!CommonUtil.isNumber(getCurrentAlertPage().trim())){
                        eb.setErrorCode("KASM1801F-E");
                        isError=true; 
        	        }else if (Integer.parseInt(getCurrentAlertPage().trim())<=0){
                        eb.setErrorCode("KASM1802D-E");
                        isError=true;
        	        }else if (Integer.parseInt(getCurrentAlertPage().trim())>getTotalNumberOfAlertPages()){
        	            eb.setErrorCode("KASM1802D-E");
        	            isError=true; 
        	        }else{
        	            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Current page number is valid", remoteAddr);   
        	        }
        	    }
        	// The empty ActionError only marks the request as failed for Struts. The text shown to
        	// the user travels in the "ErrorBean" request attribute, and the total page count is
        	// passed along for the message.
        	if (isError) {
        			eb.setErrorMessage(AlertFormBeanValidator.getErrorMessage
        					(eb,request,getTotalNumberOfAlertPages()+""));
        			ae=new ActionErrors();
        			ae.add("",new ActionError(""));
        			request.setAttribute("ErrorBean",eb);
        			ErrorLog.getErrorLog().writeErrorTrace(eb.getErrorCode(),eb.getErrorMessage(),remoteAddr);
        	}
    	
            //writing to function trace file
        	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,remoteAddr); 
        
       
    // Null is returned when nothing failed, and Struts treats that as successful validation.
    return ae;   
}
    

    /**
     * Build proper output String
     * @return proper String value
     */
    public String toString(){
        
        // Null text fields are written as the @@@@@NULL_STRING@@@@@ marker, so a null can be told
        // apart from an empty string.
        StringBuffer strToReturn=new StringBuffer(); 
        strToReturn.append("<AlertLogAcquisitionForm>"); 
        strToReturn.append("<NodeID>"); 
        strToReturn.append((nodeID!=null)?nodeID:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</NodeID>"); 
        
        strToReturn.append("<HostName>"); 
        strToReturn.append((hostName!=null)?hostName:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</HostName>"); 
        
        strToReturn.append("<FromYear>"); 
        strToReturn.append((fromYear!=null)?fromYear:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</FromYear>"); 
        
        strToReturn.append("<FromMonth>"); 
        strToReturn.append((fromMonth!=null)?fromMonth:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</FromMonth>"); 
        
        strToReturn.append("<FromDay>"); 
        strToReturn.append((fromDay!=null)?fromDay:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</FromDay>"); 

        strToReturn.append("<ToYear>"); 
        strToReturn.append((toYear!=null)?toYear:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</ToYear>"); 
        
        strToReturn.append("<ToMonth>"); 
        strToReturn.append((toMonth!=null)?toMonth:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</ToMonth>"); 
        
        strToReturn.append("<ToDay>"); 
        strToReturn.append((toDay!=null)?toDay:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</ToDay>"); 

        strToReturn.append("<AlertLevel>"); 
        strToReturn.append((alertLevel!=null)?alertLevel:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</AlertLevel>"); 

        strToReturn.append("<AlertID>"); 
        strToReturn.append((alertID!=null)?alertID:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</AlertID>"); 
        
        strToReturn.append("<AlertContent>"); 
        strToReturn.append((alertContent!=null)?alertContent:"@@@@@NULL_STRING@@@@@"); 
        strToReturn.append("</AlertContent>"); 
        
        strToReturn.append("<AlertsPerPage>"); 
        strToReturn.append(alertsPerPage); 
        strToReturn.append("</AlertsPerPage>"); 
        
        strToReturn.append("<CurrentAlertPage>"); 
        // currentAlertPage is appended without the marker, so a null prints as the text null.
        strToReturn.append(currentAlertPage); 
        strToReturn.append("</CurrentAlertPage>"); 
        
        strToReturn.append("<TotalNumberOfAlertPages>"); 
        strToReturn.append(totalNumberOfAlertPages); 
        strToReturn.append("</TotalNumberOfAlertPages>"); 
        
        strToReturn.append("<CurrentSortingOrder>"); 
        strToReturn.append(currentSortingOrder); 
        strToReturn.append("</CurrentSortingOrder>"); 
        
        strToReturn.append("<SortedColumn>"); 
        strToReturn.append(sortedColumn); 
        strToReturn.append("</SortedColumn>"); 

        strToReturn.append("</AlertLogAcquisitionForm>"); 
        
        return strToReturn.toString();
    }
    
    

}

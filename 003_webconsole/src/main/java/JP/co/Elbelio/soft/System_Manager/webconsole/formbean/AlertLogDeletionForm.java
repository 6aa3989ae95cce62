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
 * This is the Alert Log Deletion Form.
* */

public class AlertLogDeletionForm extends ActionForm
{

	/**
	 * Identifies the node and the alert log files chosen for deletion, together with the paging
	 * and sorting state of the list.
	 */
	private String nodeID ;
	private String hostName ;
	/**
	 * Holds one entry per selected deletion time. It is not validated here.
	 */
	private String[] alertLogFileDelTime;
	private String currentAlertPage;
	private int totalNumberOfAlertPages;
	private int currentSortingOrder; 
	private int currentSortedColumn; 
    
/**
	* Constructor
	*/

	public AlertLogDeletionForm()
    {
		// Every reference starts null and every number starts at 0.
		nodeID = null; 
		hostName = null; 
		alertLogFileDelTime = null; 
		currentAlertPage=null; 
		totalNumberOfAlertPages=0; 
		currentSortingOrder=0; 
		currentSortedColumn=0; 
    }
 
    /**
	* getter and the setter methods of the properties
	*/

    public String[] getAlertLogFileDelTime() {
        return alertLogFileDelTime;
    }


     /**
	 * @param del The alert log file deletion times
	 */

    public void setAlertLogFileDelTime(String[] del) {
        this.alertLogFileDelTime = del;
    }

    /**
	* getter and the setter methods of the properties
	*/

    public String getCurrentAlertPage() {
        return currentAlertPage;
    }

   /**
	 * @param page The Current Page
	 */
    public void setCurrentAlertPage(String page) {
        this.currentAlertPage = page;
    }


   /**
	* getter and the setter methods of the properties
	*/

    public int getCurrentSortedColumn() {
        return currentSortedColumn;
    }

    /**
	 * @param currentcolumn The current Column
	 */
    public void setCurrentSortedColumn(int currentcolumn) {
        this.currentSortedColumn = currentcolumn;
    }


   /**
	* getter and the setter methods of the properties
	*/
    public int getCurrentSortingOrder() {
        return currentSortingOrder;
    }

    /**
	 * @param order The Current Sorting Order
	 */

    public void setCurrentSortingOrder(int order) {
        this.currentSortingOrder = order;
    }

 /**
	* getter and the setter methods of the properties
	*/

    public String getNodeID() {
        return nodeID;
    }


   /**
	 * @param id The Node ID
	 */
    public void setNodeID(String id) {
        this.nodeID = id;
    }
    
   /**
	* getter and the setter methods of the properties
	*/

    public String getHostName() {
        return hostName;
    }


    /**
	 * @param hostname The host Name
	 */
    public void setHostName(String hostname) {
        this.hostName = hostname;
    }


   /**
	* getter and the setter methods of the properties
	*/
    public int getTotalNumberOfAlertPages() {
        return totalNumberOfAlertPages;
    }

   /**
	 * @param total The Total Pages
	 */
    
    public void setTotalNumberOfAlertPages(int total) {
        this.totalNumberOfAlertPages = total;
    }
    
    /**      
	 * This method is called by the struts framework to perform validations. It uses the AlertFormBeanValidator
	 * class for the error message.
	 * @param mapping
	 *            ActionMapping object
	 * @param request
	 *            HttpServletRequest object
	 *         
	 * @return ActionErrors containing the corresponding error message; empty if there is no error.
	 */

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	                        
	    String remoteAddr=request.getRemoteAddr();	
	    ErrorBean eb=null; 
	    boolean isError=false; 
	    ActionErrors ae=null; 
	    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,remoteAddr);                          
	    // Unlike the acquisition form, this always returns a non-null ActionErrors. Struts treats
	    // an empty one the same as null, so an empty result means no error.
	    ae=new ActionErrors(); 
	    eb=new ErrorBean();
	    // The pageNumber parameter overwrites currentAlertPage before the page check reads it.
	    if (request.getParameter("pageNumber")!=null){
    	String strPageNo=request.getParameter("pageNumber"); 
    	setCurrentAlertPage(strPageNo); 
	    }
	    if (request.getParameter("totalpage")!=null){
    	// Trimmed because Integer.parseInt rejects surrounding spaces. If totalpage is absent, the
    	// stored total is kept.
    	int TotalPage=Integer.parseInt(request.getParameter("totalpage").trim()); 
    	setTotalNumberOfAlertPages(TotalPage);
	    }
	    // Only pagination requests are checked. A deletion submit passes validation without any
	    // check on the selected files.
	    if (request.getParameter("isPagination")!=null && 
                request.getParameter("isPagination").trim().equals("true")){
           
//            Check if current page number is null, not a number, not positive or beyond the last page.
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
	    if (isError) {
                eb.setErrorMessage(AlertFormBeanValidator.getErrorMessage
                        (eb,request,getTotalNumberOfAlertPages()+""));
                // This marker only makes Struts route back as failed. The message itself is in the
                // "ErrorBean" request attribute.
                ae.add("",new ActionError(""));
                request.setAttribute("ErrorBean",eb);
                ErrorLog.getErrorLog().writeErrorTrace(eb.getErrorCode(),eb.getErrorMessage(),remoteAddr);
            }

        //writing to function trace file
	    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,remoteAddr); 
	    return ae;   
	}


	/**
	 * This method is used to print the values of the properties of the class
	 * 
	 * @return String containing all the property,value pairs of the AlertLogDeletionForm class
	 */
	public String toString()
	{
		StringBuffer strToReturn = new StringBuffer();

		strToReturn.append("<AlertLogDeletionForm>");

		strToReturn.append("<NodeID>");
		strToReturn.append((nodeID != null) ? nodeID : "@@@@@NULL_STRING@@@@@");
		strToReturn.append("</NodeID>");
		
		strToReturn.append("<HostName>");
		strToReturn.append((hostName != null) ? hostName : "@@@@@NULL_STRING@@@@@");
		strToReturn.append("</HostName>");
	
		strToReturn.append("<AlertLogFile>");
		// A null array and an empty array both print the single marker. Each non-empty entry is
		// tagged with its index.
		if(alertLogFileDelTime != null && alertLogFileDelTime.length > 0)
		{
			for(int i = 0; i < alertLogFileDelTime.length; i++)
			{
				strToReturn.append("<AlertLogFile[" + String.valueOf(i) + "]>");
				strToReturn.append((alertLogFileDelTime[i] != null) ? alertLogFileDelTime[i] : "@@@@@NULL_STRING@@@@@");
				strToReturn.append("</AlertLogFile[" + String.valueOf(i) + "]>");
			}
		}
		else
		{
			strToReturn.append("@@@@@NULL_STRING@@@@@");
		}
		strToReturn.append("</AlertLogFile>");
		
		strToReturn.append("<CurrentAlertPage>");
		strToReturn.append((currentAlertPage != null) ? currentAlertPage : "@@@@@NULL_STRING@@@@@");
		strToReturn.append("</CurrentAlertPage>");
		
		strToReturn.append("<CurrentSortedColumn>");
		strToReturn.append(currentSortedColumn);
		strToReturn.append("</CurrentSortedColumn>");

		strToReturn.append("<CurrentSortingOrder>");
		strToReturn.append(currentSortingOrder);
		strToReturn.append("</CurrentSortingOrder>");
		
		strToReturn.append("<TotalNumberOfPages>");
		strToReturn.append(totalNumberOfAlertPages);
		strToReturn.append("</TotalNumberOfPages>");
		
		strToReturn.append("</AlertLogDeletionForm>");

		return strToReturn.toString(); 

	}


}

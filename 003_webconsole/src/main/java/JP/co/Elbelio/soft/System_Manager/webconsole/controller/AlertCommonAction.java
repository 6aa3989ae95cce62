/*
 * Provides helpers shared by the alert actions. setAlertPageValues puts the year, month, day and
 * alert-level choice lists into request attributes. getAlertPerPage decides how many alerts a page
 * shows, from an optional properties file or a resource default. getAlertHeader builds the column
 * headings for a request type, getClimbTrial resolves the host's climb trail through a map in the
 * session, and setSearchParameters copies search conditions into a form stored in the request. The
 * protected field m_stClientAddress is set here only by setAlertPageValues and is read by the
 * other methods' trace calls, so they trace whatever address was last stored.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.NotificationAlertDataAcquisitionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertCommonRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;

 /**
 * This action class is used for common methods required by all alert actions
 * 
 * 
 * 
 */
public class AlertCommonAction extends Action 
{
	/**
	 * Remote address written by setAlertPageValues and used by the trace calls; being protected,
	 * subclasses can also assign it.
	 */
	protected String m_stClientAddress = null;
	
	/**
	 * This method sets the value in the forward bean required for rendering the
	 * alert page.
	 * 
	 * @param HttpServletRequest request Servlet Request
	 */
	protected void setAlertPageValues(HttpServletRequest request)
	{

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,request.getRemoteAddr());
		m_stClientAddress = request.getRemoteAddr();
		
		ArrayList arAlertLevel 	= null;
		
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Setting alert page values",m_stClientAddress);
		
		// The year lists are built from the current calendar year, which is read separately for
		// the from list and the to list.
		request.setAttribute("fromYearList",CommonUtil.getOccurenceYearList(Calendar.getInstance().get(Calendar.YEAR)));
		request.setAttribute("fromMonthList",CommonUtil.getOccurenceMonthList());
		request.setAttribute("fromDayList",CommonUtil.getOccurenceDayList());
		request.setAttribute("toYearList",CommonUtil.getOccurenceYearList(Calendar.getInstance().get(Calendar.YEAR)));
		request.setAttribute("toMonthList",CommonUtil.getOccurenceMonthList());
		request.setAttribute("toDayList",CommonUtil.getOccurenceDayList());
		
		
		arAlertLevel = new ArrayList();
		// blank entry followed by the locale specific alert levels
		arAlertLevel.add(new LabelValueBean(" ", " "));
		arAlertLevel.add(new LabelValueBean(getAlertLevelMessage(request,"internal.alert.common.level.trouble"),getAlertLevelMessage(request,"internal.alert.common.level.trouble")));		
		arAlertLevel.add(new LabelValueBean(getAlertLevelMessage(request,"internal.alert.common.level.warning"),getAlertLevelMessage(request,"internal.alert.common.level.warning")));	
		arAlertLevel.add(new LabelValueBean(getAlertLevelMessage(request,"internal.alert.common.level.attention"),getAlertLevelMessage(request,"internal.alert.common.level.attention")));	
		arAlertLevel.add(new LabelValueBean(getAlertLevelMessage(request,"internal.alert.common.level.info"),getAlertLevelMessage(request,"internal.alert.common.level.info")));
		
		request.setAttribute("alertLevelList",arAlertLevel);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);

	}

	/**
	 * This method is used to identify the locale specific name for the alert
	 * level
	 * @param HttpServletRequest request message resource
	 * @param String stMessageKey message key
	 * @return String holding the alert level in specific locale
	 */
	private String getAlertLevelMessage(HttpServletRequest request, String 		stMessageKey)
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientAddress);
		
		// The text comes from the "internal" message resources in the locale of the request.
		String stMessage = getResources(request,"internal").getMessage(getLocale(request),stMessageKey);
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		
		return stMessage;
	}
	
	/**
	 * This method is used to get the Alert Log Per Page.
	 * @return The number of alert per page
	 * @throws WcException
	 */
	protected int getAlertPerPage(HttpSession session,HttpServletRequest request)
	throws WcException
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,request.getRemoteAddr());
		
		String				stAlertPerPage		= null;
		String				stFilePath			= null;
		String				stPath				= null;
		String 				stAlertPerPageStr	= null;

		InputStream 		objInputStream 		= null;
		Properties 			objProperties 		= null;
		int 				iUserKind 			= 0;
		int					iAlertPerPage		= -1;
        
		// The user type is read before the try block, so a missing UserType attribute
		// (NullPointerException) or a non-numeric one (NumberFormatException) leaves the method
		// uncaught.
		iUserKind = Integer.parseInt(session.getAttribute("UserType").toString().trim());
		
		try{
	        // The default count comes from the key internal.alert.display.number of the "internal"
	        // resources and is used whenever the file gives no usable value.
	        stAlertPerPageStr = getResources(request,"internal").getMessage("internal.alert.display.number");
	        
			if(this.getServlet().getServletContext() != null){
				stPath 	= this.getServlet().getServletContext().getRealPath("");
			}
			// The properties file is looked for at WEB-INF/set/envAlert.properties under the web
			// application's real path.
			stFilePath = new StringBuffer().append(stPath).append("//WEB-INF//set//").append("envAlert.properties").toString();
		
			if(CommonUtil.isFileExists(stFilePath)){
				// File Existing and get the display alert Level
				objProperties = new Properties();
				objInputStream = new FileInputStream(stFilePath);
			
				objProperties.load(objInputStream);
		
				// User type 1 reads the administrator key and every other value reads the
				// sub-administrator key; CommonUtil.checkAlerts receives both the file value and
				// the default before its result is parsed.
				if(iUserKind == 1){
					stAlertPerPage = objProperties.getProperty("envalt.console.user.kind.administrator");
					stAlertPerPage = CommonUtil.checkAlerts(stAlertPerPage, stAlertPerPageStr,m_stClientAddress);
					iAlertPerPage = Integer.parseInt(stAlertPerPage);
				}
				else{
					stAlertPerPage = objProperties.getProperty("envalt.console.user.kind.sub.administrator");
					stAlertPerPage = CommonUtil.checkAlerts(stAlertPerPage, stAlertPerPageStr,m_stClientAddress);
					iAlertPerPage = Integer.parseInt(stAlertPerPage);
				}
			}
			else{
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"envAlert.properties File doesn't Exists",m_stClientAddress);
				// Without the file, the default is parsed directly.
				iAlertPerPage = Integer.parseInt(stAlertPerPageStr);
			}
		} catch (IOException exception) {
			// A read failure is only logged; the count stays -1 and the finally block substitutes
			// the default.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientAddress,exception);
        } finally {
            try {
                // The stream is opened only when the file exists, so only then is there anything
                // to close.
                if (objInputStream != null) {
                    objInputStream.close();
                }
            } catch (IOException exception) {
            	ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,m_stClientAddress,exception);
            }
            // fall back to the default number when no value could be read
            if(iAlertPerPage== -1){
				// -1 means no count was set, so the default is returned instead. Because this
				// return sits in finally, it also replaces a NumberFormatException raised while
				// parsing the checked value: a value that does not parse yields the default, and
				// so does a parsed count of -1.
				ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
            	return Integer.parseInt(stAlertPerPageStr);
           	}
        }
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);
		
		return iAlertPerPage;
	}

	/**
	 * Returns the column headers of the alert list for the given request type.
	 * 
	 * @param HttpServletRequest request
	 * @param int iRequestID
	 * 
	 * @return ArrayList
	 * 
	 */
	protected ArrayList getAlertHeader(HttpServletRequest request,int iRequestID)
	throws WcException
	{
		ArrayList 			arHeaderList =  new ArrayList();
		MessageResources	objAlertHeader = null;
		
		// Headings come from the "alert" message resources in the request's locale, each trimmed
		// of surrounding spaces.
		objAlertHeader = getResources(request,"alert");
		
		// Request ID 2 yields four headings: the localized date, size and file name of the
		// log-deletion list, followed by the literal "TIME".
		if (iRequestID == 2)
		{
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alertLogDel.detail.date").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alertLogDel.detail.size").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alertLogDel.detail.file.name").trim());
			
			arHeaderList.add("TIME");
		}
		else if (iRequestID == 1 || iRequestID == 3)
		{

			// Request ID 1 yields the six localized headings from level to detail part; ID 3 adds
			// a state heading before them and the literals "Alert Key" and "Node Id" after them,
			// nine in all.
			if (iRequestID == 3) {
				arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.state").trim());
			} // endif
			
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.level").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.date.time").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.host").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.id").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.common.contents").trim());
			arHeaderList.add(objAlertHeader.getMessage(getLocale(request),"alert.detail.part").trim());
			
			if (iRequestID == 3)
			{
				arHeaderList.add("Alert Key");
				arHeaderList.add("Node Id");
			} // endif
		}
		else
		{
			// Any other request ID is rejected with KASM18044-E.
			throw new WcException("KASM18044-E");
		} // endif
		
		return arHeaderList;
		
	}
	
	/**
	 * Looks up the climb trail of the host stored in the session.
	 * 
	 * @param HttpServletRequest request
	 * 
	 * @return String
	 * 
	 */
	protected String getClimbTrial(HttpServletRequest request)
	throws WcException
	{
		String stClimbTrial = null;
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientAddress);
		
		// The session's Host_ClimbTrail value is not returned itself; it is the key looked up in
		// the ClimbTrailMaps map.
		stClimbTrial = (String) request.getSession().getAttribute("Host_ClimbTrail");
		HashMap hashClimbTrailMaps = (HashMap) request.getSession().getAttribute("ClimbTrailMaps");
		
		// A missing map and a key with no entry both fail with KASM18044-E, so a returned value is
		// always a mapped, non-null string.
		if (hashClimbTrailMaps == null)
		{
			throw new WcException("KASM18044-E");
		} // endif
		
		stClimbTrial = (String) hashClimbTrailMaps.get(stClimbTrial);
		
		if (stClimbTrial == null)
		{
			throw new WcException("KASM18044-E");
		} // endif
		
		return stClimbTrial;
	}
	
	/**
	 * This method copies the search conditions of the request into a form
	 * and sets it to the servlet request.
	 * 
	 * @param AlertCommonRequest objRequest request holding the search conditions
	 * @param HttpServletRequest request Servlet Request
	 */
	protected void setSearchParameters(AlertCommonRequest objRequest,HttpServletRequest request)
	throws WcException
	{
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,m_stClientAddress);
		
		String 		stDate 			= null;
		List 		listTokens 		= null;
		
		// A null request cannot supply any conditions and fails with KASM18044-E.
		if (objRequest == null)
		{
			throw new WcException("KASM18044-E");
			
		} // endif
		NotificationAlertDataAcquisitionForm objForm = new NotificationAlertDataAcquisitionForm();
		
		stDate = objRequest.getStartDate();
		
		// Only the first ten characters are used, split on hyphens and read as year, month and
		// day; a start date shorter than ten characters after trimming leaves the from fields
		// unset.
		if ((stDate != null) && (stDate.trim().length() >= 10))
		{
			stDate = stDate.substring(0, 10);
			listTokens = CommonUtil.splitter(stDate, "-");
			objForm.setFromYear(listTokens.get(0).toString());
			objForm.setFromMonth(listTokens.get(1).toString());
			objForm.setFromDay(listTokens.get(2).toString());
		} // end if

		stDate = objRequest.getEndDate();
		
		// The end date is split the same way into the to fields.
		if ((stDate != null) && (stDate.trim().length() >= 10))
		{
			stDate = stDate.substring(0, 10);
			listTokens = CommonUtil.splitter(stDate, "-");
			objForm.setToYear(listTokens.get(0).toString());
			objForm.setToMonth(listTokens.get(1).toString());
			objForm.setToDay(listTokens.get(2).toString());
		} // end if
	    
		// The remaining conditions are copied as they are, null or not.
		objForm.setAlertID(objRequest.getAlertID());
		objForm.setAlertLevel(objRequest.getAlertLevel());
		objForm.setAlertContent(objRequest.getContent());
		objForm.setConfirmationStatus(objRequest.getConfirmationStatus());
		objForm.setOccurrenceHost(objRequest.getOccurrenceHost());

		
		// The filled form is stored under "notificationAlertForm" for the page to read.
		request.setAttribute("notificationAlertForm",objForm);
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,m_stClientAddress);

	}

}

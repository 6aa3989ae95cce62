/*
 * Serves the alert page request: execute builds a NotificationAlertPageRequest from the form's
 * search criteria and the session ID, and sends it through the RequestProcessor held in the
 * session. It stores the resulting NotificationAlertBean on the request, with a sorted
 * occurrence-host drop-down and the search parameters. Any failure is collected as a WcException,
 * whose message ID and text go into an ErrorBean, and the finally block forwards to Failure.
 * Without a failure it forwards to Success. Unlike the deletion action, it reads with
 * CACHE_POLICY_USE and does not check for warnings.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.NotificationAlertDataAcquisitionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertPageRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertPageResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class NotificationAlertPageAction extends AlertCommonAction
{
    
    /**
     * The helpers trace with the instance field m_stClientAddress set at the top, and synchronized
     * keeps that value in place until this request returns. The catches reach Throwable, so the
     * finally block always sets forwardString.
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
        m_stClientAddress = request.getRemoteAddr();    

        RequestProcessor objRequestData  = null;
        NotificationAlertPageResponse objResponseData = null;
        WcException errorInfo = null;
               
        NotificationAlertDataAcquisitionForm alertForm;
        NotificationAlertBean objAlertBean;
        String forwardString;
        
        
      
        try
        
        {
        
 
        	HttpSession session = request.getSession();
          if(session==null)
            {
                errorInfo = new WcException("KASM18044-E");
                throw errorInfo;
            }
        
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting alert page values", m_stClientAddress);
            setAlertPageValues(request);
            // The cast sits inside the try, so a form of another type becomes KASM18044-E rather
            // than escaping execute.
            alertForm = (NotificationAlertDataAcquisitionForm) form;
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting request parameters", m_stClientAddress);
            NotificationAlertPageRequest alertRequest = setNotificationPageRequestParameter(session,alertForm);
            if(alertRequest==null)
            {
                errorInfo = new WcException("KASM18044-E");
                throw errorInfo;
            }
          
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating bean with response", m_stClientAddress);
            // Throws KASM18044-E when the session has no RequestProcessor or the processor returns
            // null.
            objAlertBean = populateBeanFromResponse(session, request,alertRequest);
           if(objAlertBean==null)
           {
               errorInfo = new WcException("KASM18044-E");
               throw errorInfo; 
           }
            
            /* Build the sorted occurrence host drop-down list */
            List occurtemp = objAlertBean.getOccurrenceHostFullList();
            // Natural-order sort of the host names. A null list or elements that cannot be
            // compared raise a runtime exception, which ends up as KASM18044-E.
            Collections.sort(occurtemp); 
            List occurenceHostList = new ArrayList();
            /* blank first entry in the occurrence host list */
            occurenceHostList.add(new LabelValueBean( " ", " "));
            
            // Label and value are both the host's toString(), after the single-space entry.
            for( int i=0;i<occurtemp.size();i++){
                 occurenceHostList.add(new LabelValueBean(occurtemp.get(i).toString()
                     ,occurtemp.get(i).toString()));
             }
            request.setAttribute("occurrenceHostList",occurenceHostList);
            setSearchParameters(alertRequest,request);
            
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request", m_stClientAddress);
            request.setAttribute("NotificationAlertBean",objAlertBean);
            
    
            
        }
             
        catch(WcException e)
        {
            errorInfo = e;
        }
        catch(Exception e)
        {
              ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, e);
              errorInfo = new WcException("KASM18044-E");
        }
        catch(java.lang.Throwable e)
        {
              ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, e);
              errorInfo = new WcException("KASM18044-E");
        }
        finally
        {   
                // Every error forwards to Failure. The braceless if guards only the CloseEvent
                // attribute, which is set for every message ID except KASM18111-W.
                if(errorInfo!=null)
                {
                        ErrorBean errorBean = new ErrorBean() ;
                        errorBean.setErrorCode(errorInfo.getMessageId());
                        errorBean.setErrorMessage(errorInfo.getMessage());
                        if(!errorInfo.getMessageId().equals("KASM18111-W"))
                        request.setAttribute("CloseEvent","true");
                       forwardString = "Failure"; 
                        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorBean.toString(), m_stClientAddress);
                        request.setAttribute("ErrorBean",errorBean);
                        ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientAddress, errorInfo);
                }
     
                else
                {
                   forwardString = "Success";       
                } 
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
        return mapping.findForward(forwardString);  
            
    }
    
    

    /**
     * Builds a request with request ID 29, CACHE_POLICY_USE and the session ID as key value. It
     * then copies the alert ID, level, confirmation status, content, day range and occurrence host
     * from the form. A null form raises NullPointerException at the first getter, which execute's
     * generic catch turns into KASM18044-E.
     */
    private NotificationAlertPageRequest setNotificationPageRequestParameter(HttpSession session, NotificationAlertDataAcquisitionForm objForm)
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
        NotificationAlertPageRequest alertPageRequest;
    
        StringBuffer keyValue;
        keyValue = null;
        keyValue = new StringBuffer();
        alertPageRequest = new NotificationAlertPageRequest();
        
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating request parameters", m_stClientAddress);
        alertPageRequest.setCachePolicy(Const.CACHE_POLICY_USE);
        alertPageRequest.setRequestId(29);
        {
            keyValue.append(session.getId());
             alertPageRequest.setKeyValue(keyValue.toString());
                
        }
        alertPageRequest.setAlertID(objForm.getAlertID());
        alertPageRequest.setAlertLevel(objForm.getAlertLevel());
        alertPageRequest.setConfirmationStatus(objForm.getConfirmationStatus());
        alertPageRequest.setContent(objForm.getAlertContent());
        
         String fromYear;
        String fromMonth;
        String fromDay;
        String starDate = null;
        String fromSerial;
        fromSerial = null;
        String endDate;
        String toYear;
        String toMonth;
        String toDay;
        fromYear = objForm.getFromYear();
        fromMonth = objForm.getFromMonth();
        fromDay = objForm.getFromDay();
        // Passing 0,0,0 for the start and 23,59,59 for the end covers both chosen days in full,
        // e.g. D1 00:00:00 through D2 23:59:59.
        starDate = CommonUtil.formatOccurenceDate(fromYear, fromMonth, fromDay, 0, 0, 0);
        toYear = objForm.getToYear();
        toMonth = objForm.getToMonth();
        toDay = objForm.getToDay();
        endDate = CommonUtil.formatOccurenceDate(toYear, toMonth, toDay, 23, 59, 59);
        alertPageRequest.setEndDate(endDate);
        alertPageRequest.setStartDate(starDate);
         alertPageRequest.setOccurrenceHost(objForm.getOccurrenceHost());
         
         ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
         
        return alertPageRequest;
        
    }
    
    /**
     * Sends the page request through the session's RequestProcessor. A missing processor or a null
     * response throws KASM18044-E, and a cast to the wrong response type fails with
     * ClassCastException. On success the bean gets alerts-per-page, the rows, the header from
     * getAlertHeader(request, 3) and both host values. This method sets no warning message.
     */
    private NotificationAlertBean populateBeanFromResponse(HttpSession session, HttpServletRequest request,NotificationAlertPageRequest alertRequest) 
        throws NumberFormatException, WcException
    {
    	ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
    	
      NotificationAlertPageResponse objResponseData = null;
      NotificationAlertBean alertBean = new NotificationAlertBean();
      		 
    		
      RequestProcessor objRequestData = (RequestProcessor) session.getAttribute("RequestProcessor");
     
      if(objRequestData==null)
      {
          throw new WcException("KASM18044-E");
      }
      
      objResponseData= (NotificationAlertPageResponse) objRequestData.getResponse(alertRequest);
      if(objResponseData!=null)
    	   {
    		   ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type", m_stClientAddress);
    		   alertBean.setAlertsPerPage(getAlertPerPage(session,request));
    		   alertBean.setAlertData(objResponseData.getAlertRowData());
    		   alertBean.setAlertHeader(getAlertHeader(request,3));
    		   alertBean.setOccurrenceHost(objResponseData.getOccurrenceHost());
    		   alertBean.setOccurrenceHostFullList(objResponseData.getOccurrenceHostFullList());
    		  
    	   }
      else
      {
          throw new WcException("KASM18044-E");
      }
      ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
       
    
       return alertBean;
    }
   
    
 
}

/*
 * Handles the alert deletion form: execute builds a NotificationAlertDeletionRequest from the form
 * and the session ID, sends it through the RequestProcessor kept in the session, and copies the
 * response into a NotificationAlertBean. It stores that bean on the request with a sorted
 * occurrence-host drop-down and the search parameters. Each failure along that path becomes a
 * WcException message ID. The finally block picks the forward from that ID: the two warning IDs go
 * to AlertNotMatch, any other ID goes to Failure, and no error goes to Success.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.NotificationAlertDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDeletionResponse;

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

public class NotificationAlertDeletionAction extends AlertCommonAction
{
    /**
     * The private helpers read the instance field m_stClientAddress for tracing, and it is set at
     * the top of this method. Being synchronized keeps this request's address in the field until
     * execute returns. The catches reach Throwable, so the finally block always assigns
     * forwardString before the return.
     */
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
        m_stClientAddress = request.getRemoteAddr();    

        RequestProcessor objRequestData  = null;
        NotificationAlertDeletionResponse objResponseData = null;
        WcException errorInfo = null;
        NotificationAlertDeletionForm alertDeletionForm = (NotificationAlertDeletionForm) form;
        NotificationAlertBean alertBean;
        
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
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting request parameters", m_stClientAddress);
            // Throws KASM18044-E itself for a null form, and that exception reaches the
            // WcException catch unchanged.
            NotificationAlertDeletionRequest alertDeletionRequest = setAlertDeletionRequestParameter(session,alertDeletionForm);
            if(alertDeletionRequest==null)
            {
                errorInfo = new WcException("KASM18044-E");
                throw errorInfo;
            }
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating bean with response", m_stClientAddress);
            // Throws KASM18044-E when the session holds no RequestProcessor or the processor
            // returns no response.
            alertBean = populateBeanFromResponse(session, request,alertDeletionRequest);
            if(alertBean==null)
            {
               errorInfo = new WcException("KASM18044-E");
               throw errorInfo; 
            }
            
            /* Build the sorted occurrence host drop-down list */
            List occurtemp = alertBean.getOccurrenceHostFullList();
            // Sorts the host names in natural order. A null list, or elements that cannot be
            // compared with each other, raise a runtime exception, which the generic catch turns
            // into KASM18044-E.
            Collections.sort(occurtemp); 
            List occurenceHostList = new ArrayList();
            /* blank first entry in the occurrence host list */
            occurenceHostList.add(new LabelValueBean( " ", " "));
            
            // Each host becomes a LabelValueBean whose label and value are both its toString().
            // For example, hosts [hostB, hostA] end up as the options " ", hostA, hostB.
            for( int i=0;i<occurtemp.size();i++){
                 occurenceHostList.add(new LabelValueBean(occurtemp.get(i).toString()
                     ,occurtemp.get(i).toString()));
             }
            request.setAttribute("occurrenceHostList",occurenceHostList);
            
             setSearchParameters(alertDeletionRequest,request);
            
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request", m_stClientAddress);
            // The bean is stored before the warning check, so an AlertNotMatch forward still finds
            // it on the request, along with the host list and search parameters.
            request.setAttribute("NotificationAlertBean",alertBean);
            // populateBeanFromResponse sets a warning only when the backend response carried one.
            // For KASM18111-W or KASM18061-W, a WcException with that same ID is thrown so the
            // finally block leaves Success for AlertNotMatch.
            if(alertBean.getWarningMessage()!=null)
            {
                        
                    if(alertBean.getWarningMessage().equals("KASM18111-W")){
                        errorInfo = new WcException("KASM18111-W");
                    }
                    else if(alertBean.getWarningMessage().equals("KASM18061-W"))
                        {  errorInfo = new WcException("KASM18061-W");
                        }
                        throw errorInfo;
            }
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
                // errorInfo ends up non-null exactly when the try block threw, since every
                // assignment inside the try is followed by a throw.
                if(errorInfo!=null)
                {
                        ErrorBean errorBean = new ErrorBean() ;
                        // The two warning IDs turn the error bean's button flag off and leave
                        // CloseEvent unset before forwarding to AlertNotMatch. Every other ID sets
                        // CloseEvent to true and forwards to Failure.
                        if(errorInfo.getMessageId().equals("KASM18111-W")||
                                errorInfo.getMessageId().equals("KASM18061-W"))
                        {
                            errorBean.setButtonFlag(false);
                            forwardString = "AlertNotMatch";
                        }
                        else{
                            request.setAttribute("CloseEvent","true");
                           forwardString = "Failure"; 
                        }
                        // The error bean carries both the message ID and its text, whichever
                        // branch was taken.
                        errorBean.setErrorCode(errorInfo.getMessageId());
                        errorBean.setErrorMessage(errorInfo.getMessage());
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
     * Copies the form's criteria into a request with request ID 28 and CACHE_POLICY_RENEW; the
     * page action uses CACHE_POLICY_USE instead. A null form throws KASM18044-E, and otherwise a
     * new request is always returned.
     */
    private NotificationAlertDeletionRequest setAlertDeletionRequestParameter(HttpSession session,
            NotificationAlertDeletionForm objForm) throws WcException
    {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
        
        String fromYear;
        String fromMonth;
        String fromDay;
        String starDate;
        StringBuffer keyValue = null;
        if(objForm==null){
            throw new WcException("KASM18044-E");
        }
        String fromSerial;
        String toSerial;
        fromSerial = null;
        toSerial = null;
        String endDate;        
        String toYear;
        String toMonth;
        String toDay;
        NotificationAlertDeletionRequest alertDeletionRequest;
       
        keyValue = new StringBuffer();
        alertDeletionRequest = new NotificationAlertDeletionRequest();

        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating request parameters", m_stClientAddress);
        alertDeletionRequest.setAlertID(objForm.getAlertID());
        // The request's alert key comes from the form's alertIndex, not from the alert ID.
        alertDeletionRequest.setAlertKey(objForm.getAlertIndex());
        alertDeletionRequest.setAlertLevel(objForm.getAlertLevel());
        alertDeletionRequest.setCachePolicy(Const.CACHE_POLICY_RENEW);
        alertDeletionRequest.setConfirmationStatus(objForm.getConfirmationStatus());
        alertDeletionRequest.setContent(objForm.getAlertContent());
        alertDeletionRequest.setOccurrenceHost(objForm.getOccurrenceHost());
        alertDeletionRequest.setRequestId(28);
       
        fromYear = objForm.getFromYear();
        fromMonth = objForm.getFromMonth();
        fromDay = objForm.getFromDay();
        // Passing 0,0,0 for the start and 23,59,59 for the end makes the range cover both chosen
        // days in full. For example, from day D1 to day D2 runs from D1 00:00:00 through D2
        // 23:59:59.
        starDate = CommonUtil.formatOccurenceDate(fromYear, fromMonth, fromDay, 0, 0, 0);
        toYear = objForm.getToYear();
        toMonth = objForm.getToMonth();
        toDay = objForm.getToDay();
        endDate = CommonUtil.formatOccurenceDate(toYear, toMonth, toDay, 23, 59, 59);
        alertDeletionRequest.setStartDate(starDate);
        alertDeletionRequest.setEndDate(endDate);
        alertDeletionRequest.setOccurrenceHost(objForm.getOccurrenceHost());

        {
            // The key value is just the session ID.
            keyValue.append(session.getId());
            alertDeletionRequest.setKeyValue(keyValue.toString());
        }
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
        
        return alertDeletionRequest;
        
        
    }
    /**
     * Looks up the RequestProcessor stored under the session attribute RequestProcessor and sends
     * it the request. A missing processor or a null response throws KASM18044-E. The cast expects
     * a NotificationAlertDeletionResponse; any other type raises ClassCastException, which execute
     * maps to KASM18044-E.
     */
    private NotificationAlertBean populateBeanFromResponse(HttpSession session, HttpServletRequest request,NotificationAlertDeletionRequest alertDeletionRequest)
        throws NumberFormatException, WcException
    { 
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
        
        NotificationAlertDeletionResponse objResponseData = null;
        NotificationAlertBean alertBean = new NotificationAlertBean();
        
       
        RequestProcessor objRequestData = (RequestProcessor) session.getAttribute("RequestProcessor");
        if(objRequestData==null)
        {
           throw new  WcException("KASM18044-E");
        }
            
        objResponseData = (NotificationAlertDeletionResponse) objRequestData.getResponse(alertDeletionRequest);
        if(objResponseData==null)
        {
            throw new  WcException("KASM18044-E");
        }
        
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type", m_stClientAddress);
        // Alerts-per-page is set in both branches below.
        alertBean.setAlertsPerPage(getAlertPerPage(session,request));
        // Without a warning, the bean gets the alert rows, the header from getAlertHeader(request,
        // 3) and both host values. With a warning, it gets only the host values and the warning
        // ID, and its alert data stays unset.
        if(objResponseData.getWarningMessage()==null)
        {
                alertBean.setAlertData(objResponseData.getAlertRowData());
                alertBean.setAlertHeader(getAlertHeader(request,3));
                alertBean.setOccurrenceHost(objResponseData.getOccurrenceHost());
                alertBean.setOccurrenceHostFullList(objResponseData.getOccurrenceHostFullList());
        }
        else
        {
                alertBean.setOccurrenceHost(objResponseData.getOccurrenceHost());
                alertBean.setOccurrenceHostFullList(objResponseData.getOccurrenceHostFullList());
                alertBean.setWarningMessage(objResponseData.getWarningMessage());
            
        }
        
       
        
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
       
       return alertBean;
       
    }
    
   

 
}

/*
 * Submits a new group to the backend: it reads the group id, climb trail, formatted trail and
 * group name from the posted form and sends them as request 10 through the RequestProcessor kept
 * in the session. The response's message id and text go into a CompletionBean in the request, and
 * the method forwards to "Success". A missing form value, an unparsable id, a missing processor, a
 * null response or any other throwable ends in the finally block, which puts an ErrorBean in the
 * request and forwards to "Failure". Entry and exit traces bracket every path.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupCreateOrEditForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupCreateSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupCreateSetActionResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends an Action class of Struts. Class to process user's request from WebUI
 */
public class GroupCreateSetAction extends Action {

    /**
     * This method will be called on a normal user's request
     * 
     * @param mapping 
     *            Action mappings
     * @param form
     *            an input form
     * @param request 
     *            request from WebUIAPP 
     * @param response 
     *            the HTTP response
     * 
     * @return the forward to the next JSP
     * 
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, java.lang.NumberFormatException {

        
        String stRemoteAddr = "";

        // The client address is passed to every trace line below so that one request's log entries
        // can be matched up.
        stRemoteAddr = request.getRemoteAddr();
        
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, stRemoteAddr);
        
        // Set either by the explicit checks inside the try or by the catch blocks; the finally
        // block treats any non-null value as failure.
        WcException wcEx = null;

        // which JSP the page should be forwarded to.
        String forward = "Success";

        try {          
            // for the hidden groupid value and climbtrail string
            GroupCreateOrEditForm gcoeForm = (GroupCreateOrEditForm) form;

            // convert the group id text to an integer
            String strGid = gcoeForm.getGroupId().trim();
            // A non-numeric or empty id such as "abc" makes parseInt throw NumberFormatException,
            // and a null id makes trim throw NullPointerException; the Exception catch turns both
            // into KASM18044-E, so neither leaves this method despite the throws clause.
            int grpId = Integer.parseInt(strGid);
            // Only the climb trail is trimmed; the formatted trail and group name are passed on
            // exactly as the form holds them.
            String climbTrail = gcoeForm.getClimbTrail().trim();
            String climbTrailFormatted = gcoeForm.getClimbTrailFormatted();

            GroupCreateSetActionRequest rqGCS = new GroupCreateSetActionRequest();

            // the request id which the operation to be executed
            rqGCS.setRequestId(10);

            StringBuffer key = new StringBuffer();
            // The trimmed id goes into the key, so an id of " 12 " gives the key "9,12".
            key.append(String.valueOf(9) + "," + strGid);
            rqGCS.setKeyValue(key.toString());

            // The create step asks for CACHE_POLICY_NONE, while the get step that prepares this
            // screen uses CACHE_POLICY_USE.
            rqGCS.setCachePolicy(Const.CACHE_POLICY_NONE);

            rqGCS.setClimbTrail(climbTrail);

            rqGCS.setGroupId(grpId);

            rqGCS.setClimbTrailFormatted(climbTrailFormatted);
            
            rqGCS.setGroupName(gcoeForm.getGroupName());

            HttpSession session = null;

            session = request.getSession();

            // The processor has to be stored in the session under "RequestProcessor" before this
            // action runs; without it the request fails with KASM18044-E.
            RequestProcessor rqPrcr = (RequestProcessor) session.getAttribute("RequestProcessor");

            // for check
            if (rqPrcr == null) {
                wcEx = new WcException("KASM18044-E");
                throw wcEx;
            }

            // If the processor returns a different response type, the cast throws
            // ClassCastException, which is caught as a generic Exception.
            GroupCreateSetActionResponse rspGCS = (GroupCreateSetActionResponse) rqPrcr
                    .getResponse(rqGCS);

            // for check
            if (rspGCS == null) {
                wcEx = new WcException("KASM18044-E");
                throw wcEx;
            }

            GroupCreateSetActionResponse rg = null;
            rg = rspGCS;

            CompletionBean cmBean = new CompletionBean();
            // The response's message id and text are copied as they are; this method does not
            // inspect them, so whatever the response reports still forwards to "Success".
            String strErrCd = rg.getMessageId();
            String strMsg = rg.getMessage();
            cmBean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_GROUP_CREATE);
            cmBean.setErrorCode(strErrCd);
            cmBean.setCompletionMessage(strMsg);

            // display the completion message after group has been created
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "The Completion bean for group create has been set", stRemoteAddr);
            request.setAttribute("CompletionBean", cmBean);

        } catch (WcException appEx) {
            wcEx = appEx;
        } catch (Exception e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stRemoteAddr, e);
            wcEx = new WcException("KASM18044-E");
        } catch (Throwable th) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stRemoteAddr, th);
            wcEx = new WcException("KASM18044-E");
        } finally {

            if (wcEx != null) {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorCode(wcEx.getMessageId());
                errorBean.setErrorMessage(wcEx.getMessage());
                // This overrides the "Success" forward for every failure path, including failures
                // from the explicit null checks.
                forward = "Failure";
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorBean.toString(), stRemoteAddr);
                // set in the request the error bean
                request.setAttribute("ErrorBean", errorBean);

                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, stRemoteAddr, wcEx);

            }

            // Placed in finally so that the exit trace is written on success, on failure and after
            // any caught throwable.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, stRemoteAddr);

        }
        return (mapping.findForward(forward));
    }
}

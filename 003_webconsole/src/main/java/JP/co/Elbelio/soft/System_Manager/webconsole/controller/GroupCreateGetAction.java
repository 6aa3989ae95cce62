package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.GroupInputForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.GroupCreateOrEditBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.GroupCreateGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.GroupCreateGetActionResponse;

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
 * Extends an Action class of Struts. <p> Class to process user's request from WebUI
 */
public class GroupCreateGetAction extends Action {
    /**
     * This method will be called on a normal user's request
     * 
     * @param p_mapping 
     *            Action mappings
     * @param p_actionForm
     *            an input form
     * @param p_request 
     *            request from WebUIAPP 
     * @param p_response 
     *            the HTTP response
     * 
     * @return the forward to the next JSP
     * 
     */
    public ActionForward execute(ActionMapping p_mapping, ActionForm p_actionForm,
            HttpServletRequest p_request, HttpServletResponse p_response)
            throws IOException, ServletException, java.lang.NumberFormatException {
        
        String stRemoteAddr = "";
        
        WcException wcEx = null;

        stRemoteAddr = p_request.getRemoteAddr();
        
        ErrorLog.getErrorLog()
            .writeFunctionalTrace(ErrorLog.FT_ENTRY, stRemoteAddr);
        

        // which JSP the page should be forwarded to.
        String forward = "Success";

        try { 

            // for the hidden groupid value and climbtrail string
            GroupInputForm gnForm = (GroupInputForm) p_actionForm;

            // convert the group id text to an integer
            String strGid = gnForm.getGroupId().trim();
            // A null group id throws at trim and non-numeric text throws NumberFormatException;
            // both are caught below and sent to Failure, so neither escapes despite the throws
            // clause. For example, " 12 " parses to 12.
            int grpId = Integer.parseInt(strGid);
            String climbTrail = gnForm.getClimbTrail();
            // The group name is taken untrimmed and is only copied into the bean.
            String strGroupname = gnForm.getGroupName();
            
            // create the request
            GroupCreateGetActionRequest rqGCG = new GroupCreateGetActionRequest();

            // the request id which the operation to be executed
            rqGCG.setRequestId(9);
            
            // the key value of the request
            StringBuffer key = new StringBuffer();

            // The key is "7," followed by the trimmed id text, for example "7,12".
            key.append(String.valueOf(7) + ","
                       + strGid);

            rqGCG.setKeyValue(key.toString());

            rqGCG.setCachePolicy(Const.CACHE_POLICY_USE);

            rqGCG.setClimbTrail(climbTrail);

            rqGCG.setGroupId(grpId);

            HttpSession session = null;

            session = p_request.getSession();

            RequestProcessor rqPrcr =
                (RequestProcessor) session.getAttribute("RequestProcessor");
            // for check
            if(rqPrcr == null)
            {
                wcEx = new WcException("KASM18044-E");
                throw wcEx;
            }

            GroupCreateGetActionResponse rspGCG =
                (GroupCreateGetActionResponse) rqPrcr.getResponse(rqGCG);
            // for check
            if(rspGCG == null)
            {
                wcEx = new WcException("KASM18044-E");
                throw wcEx;
            }

            // The formatted trail comes from the processor, while the raw trail in the bean comes
            // from the form.
            String tree = rspGCG.getClimbTrailFormatted();

            // build the bean for the group create screen
            GroupCreateOrEditBean gcob = new GroupCreateOrEditBean();
            gcob.setGroupId(grpId);
            gcob.setClimbTrailFormatted(tree);
            gcob.setClimbTrail(climbTrail);
            gcob.setGroupName(strGroupname);


            // keep the bean in the session
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "The bean for Group create has been set", stRemoteAddr);
            // Unlike the other beans, this one goes into the session, so it stays available on
            // later requests until it is replaced or the session ends.
            p_request.getSession().setAttribute("GroupCreateOrEditBean", gcob);

        }
        catch (WcException appEx) {
            // Application errors keep their own message id; other throwables become KASM18044-E
            // after being logged.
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

                forward = "Failure";
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorBean.toString(), stRemoteAddr);
                // set in the request the error bean
                p_request.setAttribute("ErrorBean", errorBean);

                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, stRemoteAddr, wcEx);

            }
            // Runs on both success and failure, closing the entry trace.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, stRemoteAddr);

        }
        return (p_mapping.findForward(forward));
    }
}

package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.DisplayDetailActionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.DisplayDetailBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.DisplayDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayDetailActionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * Extends an Action class of Struts.
 * Class to process user's request from WebUI.
 */
public class DisplayDetailAction extends Action {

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
            throws IOException, ServletException {

        // avariable to hold webclient address
        String stRemoteAddr = "";

        stRemoteAddr = request.getRemoteAddr();
        
        // The entry trace is written before the try, so it is logged even if the form cast below
        // fails.
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, stRemoteAddr);
        
        // avariable to set information to RequestProcessor
        RequestProcessor rp = null;

        // the form
        DisplayDetailActionForm ddaForm = null;

        // holds WcException, if any
        WcException wcExObj = null;
        
        // which JSP the page should be forwarded to.
        String forward = "Success";
        
        //which string content the tree head should be
        MessageResources msrTreeHead = null;
        Locale locale = null;
        
        try {
        	// A null or wrongly typed form throws here and reaches the generic Exception handler,
        	// which ends in the Failure forward.
        	ddaForm = (DisplayDetailActionForm) form;
        	ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, ddaForm.toString(), stRemoteAddr);
        	
            // Variables
            DisplayDetailActionRequest reqDispDetAction = null;
            DisplayDetailActionResponse rspDispDetAction = null;
            Vector vctReceivedData = null;
            DisplayDetailBean dispDetBean = null;
            
            // new object
            reqDispDetAction = new DisplayDetailActionRequest();
            dispDetBean = new DisplayDetailBean();
            
            // Set the required data
            reqDispDetAction.setRequestId(51);
            reqDispDetAction.setKeyValue(String.valueOf(2));
            reqDispDetAction.setCachePolicy(Const.CACHE_POLICY_USE);
            // The climb trail from the form is passed through without trimming.
            reqDispDetAction.setClimbTrail(ddaForm.getClimbTrail());
            
            // The session object
            HttpSession session = null;
            
            // There is no session null check here; getSession() creates a session when absent, so
            // the RequestProcessor check is the one that matters.
            session = request.getSession();
 
            rp = (RequestProcessor) session.getAttribute("RequestProcessor");
            // for check
            if(rp == null)
            {
                wcExObj = new WcException("KASM18044-E");
                throw wcExObj;
            }
            
            // Get the response data
            rspDispDetAction = (DisplayDetailActionResponse)
                                                rp.getResponse(reqDispDetAction);
            // for check
            if(rspDispDetAction == null)
            {
                wcExObj = new WcException("KASM18044-E");
                throw wcExObj;
            }
            
            // Get the table content from the response
        	vctReceivedData = rspDispDetAction.getTableContent();
            
            //Get locale and resource to build header
        	locale = request.getLocale();
        	// Header labels come from the "host" message resources in the client's locale.
        	msrTreeHead = getResources(request, "host");
        	
        	// The header has eight entries in a fixed order. Entries 0 to 2 are fixed text that is
        	// not localized, and entries 3 to 7 are localized labels. Header and content are set
        	// separately, so nothing here checks that they line up.
        	ArrayList<String> arr = new ArrayList<String>();
        	arr.add("Node Id");      	// 0
        	arr.add("Node Type");    	// 1
        	arr.add("imgurl");       	// 2
        	arr.add(msrTreeHead.getMessage(locale, "host.detail.computer.name"));	// 3
        	arr.add(msrTreeHead.getMessage(locale, "host.detail.host.name"));		// 4
        	arr.add(msrTreeHead.getMessage(locale, "host.detail.os.name"));		// 5
        	arr.add(msrTreeHead.getMessage(locale, "host.detail.unconfirmed.alert"));		// 6
        	arr.add(msrTreeHead.getMessage(locale, "host.detail.power.supply.control"));	// 7
            dispDetBean.setTableHeader(arr);
            dispDetBean.setTableContent(vctReceivedData);
            
            // Displaying the bean
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, dispDetBean.toString(), stRemoteAddr);
            
            // The bean is stored in request scope, so it is available only to this render.
            request.setAttribute("DisplayDetailBean", dispDetBean);
            // The key of the shown trail, for the alert and inventory screens of these hosts.
            session.setAttribute("Host_ClimbTrail", ddaForm.getClimbTrail());
        }
        catch (WcException appEx) {
            wcExObj = appEx;
        } catch (Exception e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stRemoteAddr, e);
            wcExObj = new WcException("KASM18044-E");
        } catch (Throwable th) {
            // Here errors are logged with the same trace call as ordinary exceptions.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, stRemoteAddr, th);
            wcExObj = new WcException("KASM18044-E");
        }

        finally {
            if (wcExObj != null) {
                // Create a bean to send error data
                ErrorBean bean = new ErrorBean();
                bean.setErrorCode(wcExObj.getMessageId());
                bean.setErrorMessage(wcExObj.getMessage());
                forward = "Failure";
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, bean.toString(), stRemoteAddr);
                request.setAttribute("ErrorBean", bean);
                // DefaultPageFlag is set only on failure.
                request.setAttribute("DefaultPageFlag", "true");

                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, stRemoteAddr, wcExObj);
            }
            // Runs on both success and failure, closing the entry trace.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, stRemoteAddr);
        }

        // Send the forwarding response
        return (mapping.findForward(forward));
    }
}

package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.DisplayBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.DisplayActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.DisplayActionResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends an Action class of Struts.
 * Class to process user's request from WebUI.
 */
public class DisplayAction extends Action {

    //********************************************************
    // Private Member
    //********************************************************
    /** avariable to hold webclient address */
    private String m_stRemoteAddr = null;
    
    //********************************************************
    // Public Method
    //********************************************************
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
    public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        
        // Set the remote addr variable
        m_stRemoteAddr = request.getRemoteAddr();
        
        // holds WcException, if any
        WcException wcExObj = null;
        
        // which JSP the page should be forwarded to.
        String forward = null;
        
        // the session. used in various places
        HttpSession session = null;

        // getSession() with no argument creates a session when none exists, so the
        // RequestProcessor lookup below is what decides whether the user can be served.
        session = request.getSession();
        try {
            // The entry trace is written inside the try, and the matching exit trace is written in
            // finally, so every path logs both.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stRemoteAddr);

            if (session != null) {
                // Variables
                DisplayActionRequest reqDispAction = null;
                DisplayActionResponse rspDispAction = null;
                DisplayBean dispBean = null;
                RequestProcessor reqPrcr = null;

                // new object
                reqDispAction = new DisplayActionRequest();
                rspDispAction = new DisplayActionResponse();
                dispBean = new DisplayBean();

                // Get the request processor from the session
                reqPrcr = (RequestProcessor) session.getAttribute("RequestProcessor");
                // for check
                if(reqPrcr == null)
                {
                    // Without a RequestProcessor in the session no data can be fetched; the
                    // finally block turns this into the Failure forward.
                    wcExObj = new WcException("KASM18044-E");
                    throw wcExObj;
                }                
                
                reqDispAction.setCachePolicy(Const.CACHE_POLICY_RENEW);

                // The id parameter chooses both the forward name and the tree type sent to the
                // processor; surrounding whitespace is ignored, so " 2 " is handled as "2".
                String trail_type = request.getParameter("id");
                if (trail_type != null) {
                    trail_type = trail_type.trim();
                }
                // A missing or unrecognised id fails the request with KASM18044-E rather than
                // falling back to a default view.
                if (trail_type == null) {
                    wcExObj = new WcException("KASM18044-E");
                    throw wcExObj;                    
                } else if(trail_type.equals("1")){
                    forward = "Site";
                    reqDispAction.setTreeType(2);
                } else if (trail_type.equals("2")){
                    forward = "Domain";
                    reqDispAction.setTreeType(3);
                } else if (trail_type.equals("3")){
                    forward = "ServiceConfiguration";
                    reqDispAction.setTreeType(1);
                } else {
                	wcExObj = new WcException("KASM18044-E");
                    throw wcExObj; 
                }

                // the request id which the operation to be executed
                reqDispAction.setRequestId(2);
                // The key value is the text "2".
                reqDispAction.setKeyValue(String.valueOf(2));

                // Invoke getResponse() to get the data
                rspDispAction = (DisplayActionResponse) reqPrcr.getResponse(reqDispAction);

                // for check
                if(rspDispAction == null)
                {
                    // A null response from the processor is reported the same way as a thrown
                    // error.
                    wcExObj = new WcException("KASM18044-E");
                    throw wcExObj;
                }

                //Set values
                dispBean.setNChildNodes(rspDispAction.getNChildNodes());
                // The climb trail shown for each tree key: the names of the nodes whose keys
                // lead to it. The host, alert and inventory screens read it through the key.
                HashMap climbTrailMaps = new HashMap();
                Vector vtNodes = rspDispAction.getNChildNodes();
                for (int i = 0; i < vtNodes.size(); i++) {
                    String stKey = (String)((Vector)vtNodes.get(i)).get(0);
                    String stTrail = (String)((Vector)vtNodes.get(i)).get(1);
                    for (int j = i - 1; j >= 0; j--) {
                        String stParentKey = (String)((Vector)vtNodes.get(j)).get(0);
                        if (stKey.startsWith(stParentKey)) {
                            stTrail = climbTrailMaps.get(stParentKey) + " &gt; " + stTrail;
                            break;
                        }
                    }
                    climbTrailMaps.put(stKey, stTrail);
                }
                request.getSession().setAttribute("ClimbTrailMaps", climbTrailMaps);
                
                // Dump the bean
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, dispBean.toString(), m_stRemoteAddr);
                
                // Set as attribute
                request.setAttribute("DisplayBean", dispBean);
                // the keys the host list can show: only these nodes are links in the tree
                request.setAttribute("DetailedData", rspDispAction.getDetailedData());

            } else {
                // Create a bean to send error data
                ErrorBean bean = new ErrorBean();
                bean.setErrorCode(wcExObj.getMessageId());
                bean.setErrorMessage(wcExObj.getMessage());
                forward = "Failure";
                wcExObj = new WcException("KASM18044-E");
            }
        }

        catch (WcException appEx) {
            // Application errors keep their own message id; any other exception or error is logged
            // with its cause and replaced by the generic KASM18044-E.
            wcExObj = appEx;
        } catch (Exception e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stRemoteAddr, e);
            wcExObj = new WcException("KASM18044-E");
        } catch (Throwable th) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stRemoteAddr, th);
            wcExObj = new WcException("KASM18044-E");
        }

        finally {
            // On any failure the forward is overwritten with Failure, so a forward already chosen
            // from id is discarded.
            if (wcExObj != null) {
                // Create a bean to send error data
                ErrorBean bean = new ErrorBean();
                bean.setErrorCode(wcExObj.getMessageId());
                bean.setErrorMessage(wcExObj.getMessage());
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, bean.toString(), m_stRemoteAddr);

                forward = "Failure";
                request.setAttribute("ErrorBean", bean);
                
                // On failure this action sets CloseEvent, while DisplayDetailAction sets
                // DefaultPageFlag instead.
                request.setAttribute("CloseEvent", "true");
                
                ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stRemoteAddr, wcExObj);
            }
            // Runs on both success and failure, closing the entry trace.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stRemoteAddr);
        }

        // Send the forwarding response
        return (mapping.findForward(forward));
    }
}

package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.InventoryListForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.InventoryListBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.InventoryListActionResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action implements the functionality of InventoryListAction.
 */
public class InventoryListAction extends Action {

	/**
	 * This method invokes the response from the model object and forwards to the appropriate page.
	 * 
	 * @param actionmapping -
	 *            The ActionMapping used to select this instance.
	 * @param actionform -
	 *            The ActionForm bean for this request (if any).
	 * @param httprequest -
	 *            The HTTP request we are processing.
	 * @param httpresponse -
	 *            The HTTP response we are creating.
	 * @return forward The ActionForward instance describing where and how control should be forwarded.
	 * @exception IOException -
	 *                if an input/output error occurs.
	 * @exception ServletException-
	 *                if a servlet exception occurs.
	 */
	public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httprequest,
			HttpServletResponse httpresponse) throws IOException, ServletException {

		// Variables
		WcException wcexception = null;
		ErrorBean errorbean = null;
		String forward = null;
		String remoteip = httprequest.getRemoteAddr();

		// Functional Start Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, remoteip);

		// Any failure in this block is reduced to a WcException. The finally block then sets
		// CloseEvent and forwards to "Failure".
		try {
			// Get the Form Object
			InventoryListForm inventorylistform = (InventoryListForm) actionform;
			// Create GUI request
			InventoryListActionRequest inventorylistactionrequest = new InventoryListActionRequest();
			// get the instance of InventoryListActionResponse.
			InventoryListActionResponse inventory_list_response = new InventoryListActionResponse();
			//List Bean
			InventoryListBean inventorylistbean = new InventoryListBean();
			// returns the session object associated with the request.
			RequestProcessor request_processor = (RequestProcessor) httprequest.getSession().getAttribute(
					"RequestProcessor");
			// check for null
			if (request_processor == null) {
				throw new WcException("KASM18044-E");
			}
			// Variables
			int nodeid = 0;
			String agentname = null;
			//Vector
			Vector<String> climbtrailkey = new Vector<String>();
			String climbtrailvalue = null;
			// Source tells from which page the climb trail request comes
			String source = httprequest.getParameter("source");
			// An absent source parameter makes the equals call below throw. The generic catch
			// turns that into KASM18044-E.
			String nodetype = null;
			// If Climb Trail Coming from View Host Page.
			if (source.equals("ClimbTrail_Flag_Host")) {
				// From the host page, node id and agent name come from the form. The node type
				// comes from a request parameter.
				nodeid = Integer.parseInt(inventorylistform.getNodeId().trim());
				agentname = inventorylistform.getAgentName().trim();

				// The nodeType parameter is not checked here. A null is stored in Host_NodeType
				// and is rejected later by InventoryDetailAction.
				nodetype = httprequest.getParameter("nodeType");
				// getting from session.
				climbtrailvalue = (String) httprequest.getSession().getAttribute("Host_ClimbTrail");

			} else if (source.equals("ClimbTrail_Flag_Alert")) {
				// If Climb Trail Coming from View the Alert Page.
				// Getting AgentName from request.
				agentname = httprequest.getParameter("agentName").trim();
				// Getting NodeId from request.
				nodeid = Integer.parseInt(httprequest.getParameter("nodeId").trim());
				// getting from processor
				climbtrailkey = request_processor.getClimbTrailKey(nodeid);
				// check for null
				if (climbtrailkey == null) {
					// throw Ex not null
					throw new WcException("KASM18044-E");
				}
				// Element 0 is the climb trail key and element 1 is the node type. A vector with
				// fewer than two elements throws and is reported as KASM18044-E.
				climbtrailvalue = climbtrailkey.get(0);
				nodetype = climbtrailkey.get(1);
			} else {
				// Only the two known source values are accepted.
				throw new WcException("KASM18044-E");
			}
			// check null
			if (climbtrailvalue == null) {
				// throw Ex not null
				throw new WcException("KASM18044-E");
			}
			// put node type
			httprequest.getSession().setAttribute("Host_NodeType", nodetype);
			// To get value from HashMap
			HashMap climbtrailmap = null;
			// Host_NodeType is already in the session at this point, even if a later check fails.
			// The climb trail value so far is only a key into this map.
			climbtrailmap = (HashMap) httprequest.getSession().getAttribute("ClimbTrailMaps");
			if (climbtrailmap == null) {
				// throw Ex not null
				throw new WcException("KASM18044-E");
			}
			// The mapped string replaces the key. It is stored as Inv_ClimbTrail for
			// InventoryDetailAction.
			climbtrailvalue = (String) climbtrailmap.get(climbtrailvalue);
			// check for null
			if (climbtrailvalue == null) {
				// throw Ex not null
				throw new WcException("KASM18044-E");
			}
			// Put it into session
			httprequest.getSession().setAttribute("Inv_ClimbTrail", climbtrailvalue);
			// Debug Trace Log
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, inventorylistform.toString(), remoteip);
			// Set The Parameter to InventoryListActionRequest
			inventorylistactionrequest.setNodeId(nodeid);
			inventorylistactionrequest.setAgentName(agentname);
			inventorylistactionrequest.setCachePolicy(Const.CACHE_POLICY_RENEW);
			inventorylistactionrequest.setRequestId(5);
			// Create KEy String
			StringBuffer stringbuffer = new StringBuffer();
			// The cache key is the node id followed by the request id 5. For example, node 12
			// gives "125". The 5 must match setRequestId above.
			stringbuffer.append(String.valueOf(nodeid));
			stringbuffer.append(5);
			inventorylistactionrequest.setKeyValue(stringbuffer.toString());
			// Get the inventory list response
			inventory_list_response = (InventoryListActionResponse) request_processor
					.getResponse(inventorylistactionrequest);
			// Journal Log.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Request Processor method is executed successfully", remoteip);
			errorbean = null;

			if (inventory_list_response == null) {
				// throw Ex not null
				throw new WcException("KASM18044-E");
			}
			// Set data to InventoryListBean.
			inventorylistbean.setListTree(inventory_list_response.getListTree());
			// The agent name comes from the form or from the request, depending on the source.
			inventorylistbean.setAgentName(agentname);

			// Debug Log List Bean
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, inventorylistbean.toString(), remoteip);
			// Set It to Request
			httprequest.setAttribute("InventoryListBean", inventorylistbean);
		} catch (WcException actionexception) {
			wcexception = actionexception;

		} catch (Exception ex) {
			// Error Trace log
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			wcexception = new WcException("KASM18044-E");

		} catch (Throwable ex) {
			// Error Trace log
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			// set The new WcException
			wcexception = new WcException("KASM18044-E");
		} finally {
			// Condition to Test Exception Not NULL
			if (wcexception != null) {
				// ErrorBean
				errorbean = new ErrorBean();
				// set the error Code
				errorbean.setErrorCode(wcexception.getMessageId());
				// Set The Error Message
				errorbean.setErrorMessage(wcexception.getMessage());
				// Debug Trace Log
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorbean.toString(), remoteip);
				// SetTarget
				forward = "Failure";
				// Set It to Request
				httprequest.setAttribute("ErrorBean", errorbean);
				// Close the window when Op is not Performed.
				httprequest.setAttribute("CloseEvent", "true");
				// Error Trace log
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, remoteip, wcexception);
			} else {
				// set Target
				forward = "Success";
			}
			// Functional End
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteip);
		}
		// The success target is always "Success", independent of the response.
		return actionmapping.findForward(forward);
	}

}

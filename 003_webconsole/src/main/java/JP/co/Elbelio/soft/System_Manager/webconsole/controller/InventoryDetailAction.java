package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.InventoryDetailForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.InventoryDetailListBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.InventoryDetailActionResponse;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action implements the functionality of InventoryDetailAction.
 */
public class InventoryDetailAction extends Action {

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
		// This instance is replaced by the model's reply before it is read, and the finally block
		// reads it only when no exception was raised.
		InventoryDetailActionResponse inventorydetailactionresponse = new InventoryDetailActionResponse();
		// Functional Start Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, remoteip);

		// Every failure in this block becomes a WcException, so the finally block always sets a
		// forward. That includes parse errors, failed casts and missing values.
		try {
			// Get the Form Object
			InventoryDetailForm inventorydetailform = (InventoryDetailForm) actionform;
			// Create GUI request
			InventoryDetailActionRequest inventorydetailactionrequest = new InventoryDetailActionRequest();
			// Create the InventoryDetailListBean object .
			InventoryDetailListBean inventorydetaillistbean = new InventoryDetailListBean();
			// getting RequestProcessor from session.
			RequestProcessor request_processor = (RequestProcessor) httprequest.getSession().getAttribute(
					"RequestProcessor");
			// check for null
			if (request_processor == null) {
				throw new WcException("KASM18044-E");

			}

			// Variables
			int nodeid = Integer.parseInt(inventorydetailform.getNodeId().trim());
			// A missing or non-numeric node id throws here. The generic catch then reports it as
			// KASM18044-E.
			String nodename = inventorydetailform.getFunctionalNodeName().trim();
			StringBuffer keystring = null;
			String climbtrailvalue = null;
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, inventorydetailform.toString(), remoteip);
			// Create the Key String at start of the action
			keystring = new StringBuffer();
			// The cache key is the node id, a colon, the functional node name and the request id 6.
			// For example, node 12 named "web" gives "12:web6".
			keystring.append(nodeid);
			keystring.append(':');
			keystring.append(nodename);
			keystring.append(6);
			// getting ClimbTrail from session.
			climbtrailvalue = (String) httprequest.getSession().getAttribute("Inv_ClimbTrail");

			// check for null
			if (climbtrailvalue == null) {
				// Inv_ClimbTrail is written by InventoryListAction, so this page fails unless the
				// list action has succeeded earlier in the same session.
				throw new WcException("KASM18044-E");
			}
			// Journal Log
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Climb Trail value is taken from the session", remoteip);
			// getting nodeType from session.
			String nodetype = ((String) httprequest.getSession().getAttribute("Host_NodeType"));
			// Host_NodeType is also written by InventoryListAction. It can hold null there when
			// the nodeType parameter was absent, and that case ends here.
			if (nodetype == null) {
				throw new WcException("KASM18044-E");
			}
			nodetype = nodetype.trim();
			// getting nodeName from request.
			String nodename1 = httprequest.getParameter("nodeName");
			// The nodeName request parameter is sent separately from the form's functional node
			// name. The form value is the one used for the key and the detail id lookup.
			if (nodename1 == null) {
				throw new WcException("KASM18044-E");
			}
			nodename1 = nodename1.trim();
			// getting DetailId
			Vector detailid = request_processor.getNodeDetailId(nodename, nodeid);
			// set parameter to request
			inventorydetailactionrequest.setNodeId(nodeid);
			inventorydetailactionrequest.setFunctionalNodeName(nodename);
			inventorydetailactionrequest.setNodeType(nodetype);
			inventorydetailactionrequest.setCachePolicy(Const.CACHE_POLICY_USE);
			// This request id must stay equal to the trailing 6 in the cache key above.
			inventorydetailactionrequest.setRequestId(6);
			inventorydetailactionrequest.setKeyValue(keystring.toString());
			inventorydetailactionrequest.setNodeName(nodename1);
			inventorydetailactionrequest.setDetailId(detailid);
			// get the instance of InventoryDetailActionResponse
			inventorydetailactionresponse = (InventoryDetailActionResponse) request_processor
					.getResponse(inventorydetailactionrequest);

			// Journal Log
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Request Processor method is executed successfully", remoteip);
			errorbean = null;
			// Checking For NUll
			if (inventorydetailactionresponse == null) {
				// throw WcException
				throw new WcException("KASM18044-E");
			}
			// get detailInfo From response
			Vector detailinfo = inventorydetailactionresponse.getDetailInfo();
			// setting data to list bean
			inventorydetaillistbean.setClimbTrail(climbtrailvalue);
			// The detail info is passed to the bean exactly as returned, without a null check.
			inventorydetaillistbean.setDetailInfo(detailinfo);
			// Debug Trace log
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, inventorydetaillistbean.toString(), remoteip);
			// setting attribute to request
			httprequest.setAttribute("InventoryDetailListBean", inventorydetaillistbean);

		} catch (WcException actionexception1) {
			// A WcException keeps its own message id. Any other exception is logged and replaced
			// by KASM18044-E.
			wcexception = actionexception1;

		} catch (Exception ex) {
			// adding ErrorTrace
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			// create internal error.
			wcexception = new WcException("KASM18044-E");
		} catch (Throwable ex) {
			// adding ErrorTrace
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			// create internal error.
			wcexception = new WcException("KASM18044-E");
		} finally {
			// Checking Exception is not null
			if (wcexception != null) {
				// create the ErrorBean Object.
				errorbean = new ErrorBean();
				// setting Error Message and Code to errorbean object.Error
				// Code is set
				errorbean.setErrorCode(wcexception.getMessageId());
				// Error Message is set
				errorbean.setErrorMessage(wcexception.getMessage());
				// Debug Trace log
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorbean.toString(), remoteip);
				// Target as "Failure" is set
				forward = "Failure";
				// set Error Bean to request
				httprequest.setAttribute("ErrorBean", errorbean);
				// set the default page flag
				httprequest.setAttribute("DefaultPageFlag", "true");
				// Adding Error Trace log
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, remoteip, wcexception);
			} else {
				// Set Target obtained from inventorydetailactionresponse
				forward = inventorydetailactionresponse.getTarget();
			}
			// Functional End
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteip);

		}
		// On success the target name comes from the model's response rather than a fixed name. On
		// failure it is "Failure" and DefaultPageFlag is set. A name with no matching forward
		// makes findForward return null.
		return actionmapping.findForward(forward);
	}

}

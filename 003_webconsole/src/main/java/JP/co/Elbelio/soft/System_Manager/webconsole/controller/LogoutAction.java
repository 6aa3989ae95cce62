package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.LogoutActionRequest;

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
 * This class implements the functionality of Logout Action
 */

public class LogoutAction extends Action {

	/**
	 * This method forwards to the LogoutAuthPage and removes the session values.
	 * 
	 * @param actionmapping -
	 *            The ActionMapping used to select this instance.
	 * @param actionform -
	 *            The ActionForm bean for this request (if any).
	 * @param request -
	 *            The HTTP request we are processing.
	 * @param response -
	 *            The HTTP response we are creating.
	 * @return forward The ActionForward instance describing where and how control should be forwarded.
	 * @exception IOException -
	 *                if an input/output error occurs.
	 * @exception ServletException-
	 *                		if a servlet exception occurs.
	 */
	public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// Variables 
		HttpSession session = null;
		WcException wcexception = null;
		RequestProcessor request_processor = null;
		String forward = null;
		String remoteip = request.getRemoteAddr();
		// Functional Start Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
		// getting session object associated with the request.
		session = request.getSession();
		// Failures here are only logged. The session is still invalidated and the user is always
		// forwarded to "Success".
		try {
			// Check for Null session 
			if (session == null) {
				// throw Exception if session is null
				throw new WcException("KASM18044-E");
			}
			// creating LogoutActionRequest object
			LogoutActionRequest LogoutActionRequest = new LogoutActionRequest();
			// setting cachepolicy 
			LogoutActionRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
			// setting requestId
			LogoutActionRequest.setRequestId(49);
			// getting requestprocessor from session
			request_processor = (RequestProcessor) session
					.getAttribute("RequestProcessor");
			// check for null
			if (request_processor == null) {
				// throw ex if object is null.
				throw new WcException("KASM18044-E");
			}
			// sending the logout request
			request_processor.getResponse(LogoutActionRequest);
		} catch (WcException actionexception) {
			// set actionexception to wcexception
			wcexception = actionexception;
		} catch (Throwable throwable1) {
			// Error Trace log
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, throwable1);
			// set internal error message to Wcexception
			wcexception = new WcException("KASM18044-E");
		} finally {
			// check for session != null and sesssion id is Valid
			if (session != null && request.isRequestedSessionIdValid()) {
				//invalidate the session
				session.invalidate();
				// Invalidation happens in finally, so it runs whether or not the logout request
				// succeeded. It is skipped when the requested session id is not valid.
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Session invalidate", request.getRemoteAddr());
			}
			// checking for Exception
			if (wcexception != null) {
				//  getErrorLog().writeErrorTrace
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, remoteip, wcexception);
			}
			// forwarding to the LogoutAuth Page.
			forward = "Success";
		}
		// Functional End Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteip);
		
		// The forward is always "Success", even after an error.
		return actionmapping.findForward(forward);
	}

}

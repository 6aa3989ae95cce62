package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.LoginAuthForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.LoginAuthActionRequest;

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
 * This action implements the functionality of LoginAuthAction.
 */
public class LoginAuthAction extends Action {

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
	 * @return forward The ActionForward instance describing where control should be forwarded.
	 * @exception IOException -
	 *                if an input/output error occurs.
	 * @exception ServletException-
	 *                if a servlet exception occurs.
	 */
	public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httprequest,
			HttpServletResponse httpresponse) throws IOException, ServletException {
		// variables
		RequestProcessor request_processor = null;

		String forward = null;
		String remoteip = httprequest.getRemoteAddr();
		WcException wcexception = null;
		ErrorBean errorbean = null;
		// Functional Start Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, remoteip);
		// Get the session
		HttpSession session = httprequest.getSession();
		// Every failure is converted to a WcException. The error bean is then kept in the session,
		// not the request.
		try {
			// session is  null 
			if (session == null) {
				// throw WcException with MesaageId.
				throw new WcException("KASM18044-E");
			}
			// get the Form object
			LoginAuthForm loginauthform = (LoginAuthForm) actionform;
			// Debug Trace Log
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, loginauthform.toString(), remoteip);
			// get UserType
			int usertype = loginauthform.getUserType();
			// get Password
			String password = loginauthform.getPassword();
			// create loginauthrequest object
			LoginAuthActionRequest loginauthactionrequest = new LoginAuthActionRequest();
			// set Param To Request
			loginauthactionrequest.setUserType(usertype);
			// set Param To Request
			loginauthactionrequest.setPassword(password);
			// set Param To Request
			loginauthactionrequest.setLocale(getLocale(httprequest));
			// set Param To Request
			loginauthactionrequest.setClientIPAddress(remoteip);
			// set Param To Request
			loginauthactionrequest.setCachePolicy(Const.CACHE_POLICY_NONE);
			// set Param To Request
			loginauthactionrequest.setRequestId(1);
			// create the request processor
			request_processor = new RequestProcessor();
			// A new processor is built for every login. Its communicator must exist before the
			// client address can be set on it.
			if (request_processor.getWebGatewayCommunicator() == null) {
				// throw WcException Not null
				throw new WcException("KASM18044-E");
			}
			request_processor.getWebGatewayCommunicator().setClientIPAddress(remoteip);

			// send the login request
			request_processor.getResponse(loginauthactionrequest);

			// If Session is valid then Invalidate it for a new session
			if (httprequest.isRequestedSessionIdValid()) {
				// Invalidate session.
				session.invalidate();
			}
			// Get the session
			session = httprequest.getSession();
			// Set the attributes to session
			session.setAttribute("UserType", new Integer(usertype));

			// The old session is discarded only after the login request returned without an
			// exception. The processor is stored in the new session under the name the other
			// actions read, and they fail with KASM18044-E without it.
			session.setAttribute("RequestProcessor", request_processor);

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Login success", remoteip);
		} catch (WcException actionexception) {
			wcexception = actionexception;
		} catch (Exception ex) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			// wcexception is set to an Exception
			wcexception = new WcException("KASM18044-E");
		} catch (Throwable ex) {
			// Error Trace Log
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, remoteip, ex);
			// Set another new WcException Object
			wcexception = new WcException("KASM18044-E");
		} finally {

			// On failure the error bean goes into the session as Login_ErrorBean. The submitted
			// form is also stored as loginForm when the requested session id is not valid.
			if (wcexception != null) {
				// Create a new ErrorBean Object
				errorbean = new ErrorBean();
				// Set the Error Code To Error Bean Object
				errorbean.setErrorCode(wcexception.getMessageId());
				// Set the Error Message To Error Bean Object
				errorbean.setErrorMessage(wcexception.getMessage());
				// Debug Trace Log
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorbean.toString(), remoteip);
				// A failed login leaves the existing session and its attributes in place.
				if (session != null) {
					// session is valid or not
					if (!httprequest.isRequestedSessionIdValid()) {
						// get the session Object
						session = httprequest.getSession();
						// set the session Attribute
						session.setAttribute("loginForm", actionform);
					}
					// set the Session Attribute
					session.setAttribute("Login_ErrorBean", errorbean);
				}
				// Adding Error Trace Log
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, remoteip, wcexception);
				// Actionforward get set
				forward = "Failure";
			} else {
				// to be forwarded to the success page
				forward = "Success";
			}
		}

		// Functional End Log
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, remoteip);
		return actionmapping.findForward(forward);
	}

}

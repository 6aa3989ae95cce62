package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ConfigHelper;
import org.apache.struts.util.ModuleUtils;

/**
 * 
 *	This servlet validates each requested URL before forwarding it to the
 *	respective struts action class.<br>
 *	For requests that need to be checked, it verifies the session and
 *	allows forwarding only for known user types.<br>
 *	If validation fails, it forwards to the session error page with
 *	an error message.<br>
 */
@SuppressWarnings("serial")
public class ActionServlet extends org.apache.struts.action.ActionServlet {

	/**
	 * Initialise servlet.
	 * This method is called only once by servlet container during start it.
	 * Identifies real path and calls error log initialise method.
	 * @param    Object of ServletConfig
	 * @throws ServletException        if failure occurs during initialising
	 *                                    servlet
	 * @see             	none.
	 * 
	 */ 
	public void init(ServletConfig objServletConfig) 
	throws ServletException {
		// Struts loads its configuration here first. If that fails it throws, and the error log is
		// never initialised.
		super.init(objServletConfig);
		String stPath = null;
		/** Get path of servlet */
		stPath = objServletConfig.getServletContext().getRealPath("");
		/** Initialize error log */
		ErrorLog.getErrorLog().init(stPath);
		/** Functional trace start*/
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.APP_START);
	}

	/**
	 * Method corresponding to HTTP GET and POST request.
	 * Validate the requested URL and forward it to respective method.
	 * Forwards to the error page if the request is invalid.
	 * @param    HttpServletRequest objServletRequest
	 * @param    HttpServletResponse objServletResponse
	 * @throws ServletException            ServletException
	 * @throws IOException                 IOException
	 * @see             	none.
	 * 
	 */ 
	protected void service(HttpServletRequest objServletRequest, 
							HttpServletResponse objServletResponse) 
	throws ServletException, IOException {
		try {
			// The encoding must be set before any request parameter is read, both here and inside
			// Struts. Once parameters are parsed, later calls no longer change how they are
			// decoded.
			objServletRequest.setCharacterEncoding("UTF-8");			
			/** Validate url. */
			isValidRequest(objServletRequest, objServletResponse);
			/** Super class is called. 
			 * Call to Struts ActionServlet begins.
			 */
			super.service(objServletRequest, objServletResponse);
		} catch (WcException objWcException) {
			/** URL is invalid. Call forwardRequest Method. */
			forwardRequest(objServletRequest, objServletResponse, 
							objWcException);
		}
	}
	

	/**
	 * Validate URL.
	 * If the request needs to be checked, it checks the session and
	 * the user type.
	 * Otherwise, method straightway returns.
	 * @param    HttpServletRequest objServletRequest 
	 * @param    HttpServletResponse objServletResponse
	 * @throws ServletException         ServletException
	 * @throws IOException              IOException
	 * @throws WcException              WcException
	 * @see             	none.
	 * 
	 */ 
	private void isValidRequest(HttpServletRequest objServletRequest, 
								HttpServletResponse objServletResponse) 
	throws ServletException, IOException, WcException {
		/** Check for request and response objects. */
		if ((objServletRequest == null) || (objServletResponse == null)) {
			/**
			 *  If request or response objects are null, returns 
			 * internal error.
			 */  
			throw(new WcException("KASM18044-E"));  
		}
		
		/**Check if current request needs to be checked for validity.
		 *	Certain requests(e.g.Login, Password change)
		 * do not need to be checked for validity. 
		 * If the request should be checked, move on to the next step; 
		 * otherwise, return immediately.
		 */
		if(!isSessionCheckRequire(objServletRequest,objServletResponse)) {
			// Paths with no Struts mapping, such as images or static pages, skip the session and
			// user checks entirely. So do actions listed in Const.ACTION_PATHS_SESSION_IGNORED.
			return;
		}
		
		/**
		 * Check if the session is valid.
		 */
		try{
			// The session is checked before the user type because isValidUser reads "UserType"
			// from that session. A WcException from either check makes service forward to the
			// error page instead of running the Struts action.
			isValidSession(objServletRequest);
			/** Check user validity. */
			isValidUser(objServletRequest);
		}catch(WcException e){
			
			throw(e);
		}
	}


	/**
	 * Check if the current request needs to be checked for validity.
	 *	Certain requests(e.g.Login, Password change)
	 * do not need to be checked for validity.
	 * @param    HttpServletRequest objServletRequest
	 * @param    HttpServletResponse objServletResponse
	 * @return   boolean
	 * @throws   WcException                 WcException
	 * @see             	none.
	 * 
	 */
	private boolean isSessionCheckRequire(
			HttpServletRequest objServletRequest,
			HttpServletResponse objServletResponse)
	throws WcException {
		if ((objServletRequest == null) || (objServletResponse == null)) {
			/**
			 *  If request or response objects are null, 
			 *  returns internal error.
			 * */  
			throw(new WcException("KASM18044-E"));
		}
		
		ConfigHelper objConfigHelper = null;
		ActionMapping objActionMapping = null;
		
		String stMappingName = null; 
		String stActionPath = null;
		
		/*Initialise ConfigHelper object using Struts frame work Method*/
		objConfigHelper = new ConfigHelper(getServletContext(),
				objServletRequest, objServletResponse);
		
		/** Check if ConfigHelper object is Null */
		if (objConfigHelper == null) {
			/** 
			 * If ConfigHelper object is Null, 
			 * returns internal error as WcException.
			 * */
			throw(new WcException("KASM18044-E"));
		}
		
		/**
		 * Retrieve ActionMapping name from servlet path using struts 
		 * frame work.
		 */
		stMappingName = 
			objConfigHelper.getActionMappingName
							(objServletRequest.getServletPath());
		
		/**
		 * Check if a valid mapping name was found.
		 */
		if (stMappingName == null) {
			/** 
			 * If stMappingName is invalid, 
			 * returns internal error as WcException.
			 */
			throw(new WcException("KASM18044-E"));
		}
		
		/*Retrieve the corresponding ActionMapping using mapping name*/
		objActionMapping = (ActionMapping) ModuleUtils.getInstance().getModuleConfig(
				objServletRequest, getServletContext()).findActionConfig(stMappingName);
		
		/**
		 * Check if ActionMapping exists for request
		 */
		if (objActionMapping == null) {
			/**
			 * In this case, it means the request isn't in struts actions.
			 * i.e., the request are for images or pages that don't 
			 * need to be checked for validity
			 */
			return false;
		}
		
		
		/** Get action path from the found ActionMapping */
		stActionPath = objActionMapping.getPath();

		if (stActionPath == null) {
			/** 
			 * If ActionMapping.path is invalid, returns internal error.
			 */
			throw(new WcException("KASM18044-E"));
		}
		/** Check if current struts action does not need to be checked
		 * for validity.
		 */
		for(int i=0; 
			i < Const.ACTION_PATHS_SESSION_IGNORED.length;
			i++){
			// This is an exact, case-sensitive match against the mapped action path, not the raw
			// request URL.
			if(stActionPath.equals(Const.ACTION_PATHS_SESSION_IGNORED[i])){
				return false;
			}
		}
		/**
		 * At this point,
		 * it means that the requested object(struts action)
		 * should be checked for validity.
		 */
		return true;
		
	}

	

	/**
	 * Check if valid session.
	 * @param    HttpServletRequest objServletRequest
	 * @throws   WcException                WcException
	 * @see             	none.
	 * 
	 */ 
	private void isValidSession(HttpServletRequest objServletRequest) 
	throws WcException {
		HttpSession objSession = null;
		
		/** Check for Null object of HttpServletRequest. */
		if (objServletRequest == null) {
			/** 
			 * If current request is null, 
			 * returns internal error as WcException.
			 */
			throw(new WcException("KASM18044-E"));
		}
		/** Get a session from request. If the session is new, 
		 * a new session is created */
		objSession = objServletRequest.getSession();
		
		/** Check for current session */
		if (objSession == null) {
			/** 
			 * If current session is null, 
			 * returns internal error as WcException.
			 */
			throw(new WcException("KASM18044-E"));
		}
		/** Check for a valid session. */
		if (((objServletRequest.isRequestedSessionIdValid() == false) 
				||(objSession.getAttribute("RequestProcessor") == null)
				||(objSession.getAttribute("UserType") == null))){
			/** 
			 * if the session isn't valid,
			 *  returns Session Error as WcException. */
        	ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"Session is invalid", objServletRequest.getRemoteAddr()
				);
			// getSession() creates a session when none exists, so a missing or expired session
			// never shows as null. It is caught here instead: a new session has an invalid
			// requested id and lacks the "RequestProcessor" and "UserType" attributes.
			throw(new WcException("KASM1802A-E"));
		}
		
	}

	/**
	 * Check user validity i.e. supervisor or administrator.
	 * @param    HttpServletRequest objServletRequest
	 * @throws   WcException                   WcException
	 * @see             	none.
	 * 
	 */ 
	private void isValidUser(HttpServletRequest objServletRequest)
	throws WcException {
		int intUserType = 0;
		
		/** Check for Null object of HttpServletRequest. */
		if (objServletRequest == null) {
			/** 
			 * If current request is null, 
			 * returns internal error as WcException.
			 */
			throw(new WcException("KASM18044-E"));
		}
		/** Get user type from request */ 
		if(objServletRequest.getSession().getAttribute(
				"UserType") != null){
			// UserType must be stored as an Integer. Any other type raises ClassCastException,
			// which is not a WcException and so leaves service without reaching the error page.
			// Only 1 and 0 pass; every other value gets KASM18029-E, stamped with the current
			// date-time in the request's locale.
			intUserType = (
					(Integer)objServletRequest.
					getSession().getAttribute("UserType")).intValue();
			
			/** If user type is not a known type, 
			 *  returns an error indicating no user permission.*/
			
			/*If User type is a known type, returns to requested servlet*/
			if (intUserType == 1) {
				return;
			}
			/*If User type is a known type, returns to requested servlet*/
			if (intUserType == 0) {
				return;
			}
			/*If User type is not a known type*/
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"User type is invalid", objServletRequest.getRemoteAddr()	
				);
			throw(new WcException("KASM18029-E",
					CommonUtil.getCurrentDateTime(
							objServletRequest.getLocale() ) ) );
		} else {
			/** User Type is Null i.e. Internal Error */
			throw(new WcException("KASM18044-E")); 
		}						
	}

	/**
	 * Forward to respective JSP by setting error information to 
	 * request. 
	 * This Method is called when the request is invalid.
	 * @param    HttpServletRequest objServletRequest 
	 * @param    HttpServletResponse objServletResponse
	 * @param    WcException objWcException
	 * @throws ServletException          ServletException
	 * @throws IOException               IOException
	 * @see             	none.
	 * 
	 */ 
	private void forwardRequest(HttpServletRequest objServletRequest, 
									HttpServletResponse objServletResponse, 
							WcException objWcException) 
		throws ServletException, IOException {
		
		ErrorBean objErrorBean = null;
	
		if (objServletRequest == null || objServletResponse == null) {
			throw(new ServletException());
		}
	
		objErrorBean = new ErrorBean();
		/**If no exception is given, 
		 * set default message as KASM18044-E.*/
		if(objWcException == null){
			// A null exception falls back to the generic internal error KASM18044-E.
			objWcException = 
				new WcException("KASM18044-E");
		}
		/** Set error info into request */
		
		objErrorBean.setErrorCode(objWcException.getMessageId());
		objErrorBean.setErrorMessage(objWcException.getMessage());
		// The error page reads the code and message from the "ErrorBean" request attribute.
		objServletRequest.setAttribute
			("ErrorBean", objErrorBean);
		StringBuffer stbTempMessage = new StringBuffer();
		stbTempMessage.append(objErrorBean.getErrorMessage());
		stbTempMessage.append(": Requested URL is ");
		stbTempMessage.append(objServletRequest.getRequestURL());
		ErrorLog.getErrorLog().writeErrorTrace(
				objErrorBean.getErrorCode(), 
				stbTempMessage.toString(),
				objServletRequest.getRemoteAddr()
			);

		RequestDispatcher objRequestDispatcher = null;
		ActionForward objForwardConfig = null;
		ConfigHelper objConfigHelper = null;
		String stresource = null;

		/*
		* Get strust object needed for session error.
		*/
		objConfigHelper = new ConfigHelper(getServletContext(),
				objServletRequest, objServletResponse);
		if (objConfigHelper == null) {

			throw(new ServletException());
		}
		// The "SessionError" forward must exist in the Struts configuration. If it or its path is
		// missing, a bare ServletException goes to the container and no error page is shown.
		objForwardConfig = 
			(ActionForward) ModuleUtils.getInstance().getModuleConfig(objServletRequest,
				getServletContext()).findForwardConfig("SessionError");
		if (objForwardConfig == null) {

			throw(new ServletException());
		}
		/**
		* Get resource's name from strust.
		*/
		stresource = objForwardConfig.getPath();

		if (stresource == null) {

			throw(new ServletException());
		}

        objRequestDispatcher =
			objServletRequest.getRequestDispatcher
			(stresource);
        // This forward runs instead of super.service, so nothing has been written to the response
        // before the error page renders.
        objRequestDispatcher.forward(objServletRequest, objServletResponse);
	
	}

	/**
	 * Destroy the servlet.
	 * This method is called only once by servlet container when it 
	 * destroyes servlet object.
	 * @param    none
	 * @return   none
	 * @see      none
	 */
	public void destroy() {
		super.destroy();
		/** Functional trace end */
		ErrorLog.getErrorLog().endTrace();
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.APP_END); 
	    
	}   

}

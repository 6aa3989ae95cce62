/*
 * Handles the agent alert setting screen as a Struts action by exchanging one get or set request
 * per call with the server through the RequestProcessor kept in the HTTP session under the key
 * "RequestProcessor". execute checks the form and that session object, then calls getAlertData
 * when the form's hdnAlertLev is null and setAlertData otherwise. getAlertData puts the current
 * settings in the request as an AgentAlertSettingBean, and setAlertData puts the server's reply in
 * the request as a CompletionBean. Any failure in either path becomes a WcException, which
 * execute's finally block turns into an ErrorBean and the "Failure" forward.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AgentAlertSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class Acts as a interface between Agent Alert Setting JSP and
 * the Model.
 * 
 ****************************************************************************/
public class AgentAlertSettingAction extends Action {
	
	// Variable to store the information of the connected client
	private String m_stClientIPAddress = null;
	
	// Varialble to store the value of RequestProcessor
	private RequestProcessor m_objReqProcessor = null;
  
	/**
	 * This method Acts as a Front controller. It retrieves the object of
	 * requestProcessor from HttpSession. User Inputs from Agent Alert Setting JSP 
	 * are retrieved from the form Bean along with the Node information.
	 */
	public ActionForward execute (ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException,ServletException {
	  
		// Entering the execute method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, request.getRemoteAddr());
		
		//Getting the remote address of the client and storing in a variable 
		String stClientIPAddress = request.getRemoteAddr();
		RequestProcessor objReqProcessor = null;
		
		// Holds the error that decides the forward in the finally block; it stays null only when
		// the chosen helper returns normally.
		WcException wcEx =null;
		String stForwardPath=null;
		AgentAlertSettingForm objForm = null;
		String stFormContents = null;
		try {
			// A missing form ends the request at once with message id KASM18044-E, and the catch
			// below keeps that exception as it is.
			if (form == null) {
			// Throw an exception if form is null
			wcEx = new WcException("KASM18044-E");
			throw wcEx;
			}
			
			// If the mapping supplies another form type, this cast throws ClassCastException,
			// which the generic Exception handler below turns into KASM18044-E.
			objForm =(AgentAlertSettingForm) form;
			stFormContents = objForm.toString();
			
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,stFormContents, stClientIPAddress);
			
			// Getting the object of RequestProcessor from the session.
			
			objReqProcessor = (RequestProcessor)request.getSession().getAttribute("RequestProcessor");
			
			// The helpers read the same session attribute again, so this check is the only point
			// where a missing processor is detected before they use it.
			if (objReqProcessor == null) {
				
			// Throw an exception if RequestProcessor is NULL
			wcEx = new WcException("KASM18044-E");
			// The plain Exception thrown here skips the WcException handler, so the generic
			// handler logs it and replaces wcEx with a new WcException carrying the same message
			// id.
			throw new Exception();
			} 
			
			//Checking whether hdnAlertLev is there
			if(objForm.gethdnAlertLev() == null) {
				// A null hdnAlertLev marks the first display of the screen, so the current values
				// are fetched from the server.
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Request to populate the screen with server values ", stClientIPAddress);
				getAlertData(objForm,request);
			}
			else {
				// A present hdnAlertLev marks a submitted screen, so the form values are sent to
				// the server.
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,"Request to populate the server with screen values ", stClientIPAddress);
				setAlertData(objForm,request);
			}
			
		} catch (WcException wcException) {
			
				// A WcException from a helper is kept unchanged, so its own message id reaches the
				// error page.
				wcEx = wcException;
				
		} catch (Exception exception) {
			
			// Unexpected exceptions, including NumberFormatException from parsing the node id, are
			// logged with their details and then reported under the generic id KASM18044-E.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					stClientIPAddress, exception);
			wcEx = new WcException("KASM18044-E");
			
		} catch (Throwable th) {
			
			// Also catches Errors, so that even these end in the Failure forward instead of
			// leaving the action.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, 
					stClientIPAddress, th);
			wcEx = new WcException("KASM18044-E");
			
		} finally {
			
			/*
			 * If there is no exception For the forwardPath Success else Failure
			 */
			if(wcEx!=null) {
				// The error page reads the code and text from this ErrorBean, both taken from
				// whichever WcException was recorded above.
				ErrorBean errorBean=new ErrorBean();
				errorBean.setErrorCode(wcEx.getMessageId());
				errorBean.setErrorMessage(wcEx.getMessage());
				stForwardPath="Failure";
				// The flag is set only on failure and is placed in the request beside the
				// ErrorBean for the Failure page.
				request.setAttribute("DefaultPageFlag","true");
				request.setAttribute("ErrorBean",errorBean);
				
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, 
						stClientIPAddress, wcEx);
				
			} else {
				stForwardPath="Success";
			}
			// Exiting the execute method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stClientIPAddress);
		}
		
		// Both branches of the finally block assign the path, so it is always either "Success" or
		// "Failure" here.
		return mapping.findForward(stForwardPath);
		
	}
	
	/**
	 * Retrieves the information of the Agent Alert Setting 
	 * 
	 * @param objForm
	 *            -Agent Alert Setting Form
	 * @param request
	 * 			  - HttpServletRequest			
	 * @throws WcException
	 *             -If there is any exception
	 */
	private void getAlertData(AgentAlertSettingForm objForm, HttpServletRequest request) throws WcException{
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, request.getRemoteAddr());
		String stAlertLevel[] = null;
		String stClientIPAddress = request.getRemoteAddr();
		// Reads the processor from the session again instead of receiving it from execute, which
		// has already checked that it is not null.
		RequestProcessor objReqProcessor =
				(RequestProcessor)request.getSession().getAttribute("RequestProcessor");
		
		// hdnNodeId must hold a decimal integer: "12" gives 12, while null or "abc" throws
		// NumberFormatException, which execute reports as KASM18044-E.
		int iNodeId = Integer.parseInt(objForm.gethdnNodeId());
		int iLogFileDays = 0;
		AgentAlertSettingGetActionRequest objAlertSettingRequest = null;
		AgentAlertSettingGetActionResponse objAlertSettingGetActionResponse;
		Response response = null;
		AgentAlertSettingBean objAlertSettingBean = null;
		int lLogFileSize = 0;
		String stDebugMsg = null;
		boolean bIsAppLogMonitored = false;
		
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Populating the request with Request parameters",stClientIPAddress);
		
		objAlertSettingRequest = new AgentAlertSettingGetActionRequest();
					
		//Populating the request object with the retrieved values
		objAlertSettingRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		objAlertSettingRequest.setNodeId(iNodeId);
		// Request id 39 marks this as the alert setting read; setAlertData uses 40 for the
		// matching write.
		objAlertSettingRequest.setRequestId(39);
		
		//Getting the response object from the server
		stDebugMsg = objAlertSettingRequest.toString();
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, stDebugMsg,stClientIPAddress);
		
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Getting Response from the Server",stClientIPAddress);
		// A null reply is treated as failure in the else branch below.
		response = objReqProcessor.getResponse(objAlertSettingRequest);
		
		if(response != null) {
			
			// The cast assumes the processor answers request 39 with this response type; any other
			// type throws ClassCastException, which execute handles.
			objAlertSettingGetActionResponse = (AgentAlertSettingGetActionResponse)response;
			stDebugMsg = objAlertSettingGetActionResponse.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugMsg,stClientIPAddress);
					
			stAlertLevel = objAlertSettingGetActionResponse.getAlertLevel();
			iLogFileDays = objAlertSettingGetActionResponse.getLogFileDays();
			lLogFileSize = objAlertSettingGetActionResponse.getLogFileSize();			
			bIsAppLogMonitored = objAlertSettingGetActionResponse.isAppLogFlag();
			// Overwrites the id parsed from the form, so the bean carries the node id reported by
			// the server.
			iNodeId = objAlertSettingGetActionResponse.getNodeId();
			
			objAlertSettingBean = new AgentAlertSettingBean();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Populating bean with response",stClientIPAddress);
			
			objAlertSettingBean.setNodeId(iNodeId);
			objAlertSettingBean.setAlertLevel(stAlertLevel);
			objAlertSettingBean.setLogFileDays(iLogFileDays);
			objAlertSettingBean.setLogFileSize(lLogFileSize);
			objAlertSettingBean.setAppLogFlag(bIsAppLogMonitored);
			// Host type goes straight from the response to the bean without passing through a
			// local variable.
			objAlertSettingBean.setHostType(objAlertSettingGetActionResponse.getHostType());
			
			stDebugMsg = objAlertSettingBean.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugMsg,stClientIPAddress);
			
					// The screen reads the populated values from this request attribute name.
					request.setAttribute("AgentAlertSettingBean", objAlertSettingBean);		
		}
		else {
			
			// The exit trace is written before throwing so that entry and exit records stay paired
			// on this path too.
			WcException wcException = new WcException("KASM18044-E");
			// Exiting the getAlertData method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stClientIPAddress);
			throw wcException;
		}
		
		// Exiting the getAlertData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, stClientIPAddress);
	}
	
	/**
	 * Sets the information of the Agent Alert Setting 
	 * 
	 * @param objForm
	 *            -Alert agent setting form
	 * @param request
	 * 			  - HttpServletRequest			
	 * @throws WcException
	 *             -If there is any exception
	 */
	private void setAlertData(AgentAlertSettingForm objForm, HttpServletRequest request) throws WcException{
		
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, request.getRemoteAddr());
		
		int iNodeId = 0;
		String stErrorCode = null;
		String stCompletionMsg = null;
		String stDebugInfo = null;
		String stAlertLevel = null;
		String stLogFileDays = null;
		String stLogFileSize = null;
		boolean bIsAppLogFlag = false;
		String stClientIPAddress = request.getRemoteAddr();
		RequestProcessor objReqProcessor =
				(RequestProcessor)request.getSession().getAttribute("RequestProcessor");
		
		AgentAlertSettingSetActionResponse objAlertSettingSetActionResponse;
		AgentAlertSettingSetActionRequest objAlertSettingSetActionRequest = null;
		
		CompletionBean objCompletionBean = null;
		Response response = null;
		
		
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Getting the values from the form",stClientIPAddress);
		
		// Uses the same integer parsing of hdnNodeId as getAlertData, with the same
		// NumberFormatException outcome for non-numeric input.
		iNodeId = Integer.parseInt(objForm.gethdnNodeId());
		// Not null here, because execute calls this method only when hdnAlertLev is present.
		stAlertLevel = objForm.gethdnAlertLev();
		// Log file days and size are kept as the form's strings and are passed to the request
		// object unchanged.
		stLogFileDays = objForm.getLogFileDays();
		stLogFileSize = objForm.getLogFileSize();			
		bIsAppLogFlag = objForm.isAppLogFlag();
		
		
		//Populating the request object with the POST values
		objAlertSettingSetActionRequest = new AgentAlertSettingSetActionRequest();
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Populating the values from form to Request",stClientIPAddress);
		objAlertSettingSetActionRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		objAlertSettingSetActionRequest.setNodeId(iNodeId);
		objAlertSettingSetActionRequest.setAlertLevel(stAlertLevel);
		objAlertSettingSetActionRequest.setLogfileDays(stLogFileDays);
		objAlertSettingSetActionRequest.setLogFileSize(stLogFileSize);
		objAlertSettingSetActionRequest.setAppLogFlag(bIsAppLogFlag);
		// Request id 40 marks this as the alert setting write.
		objAlertSettingSetActionRequest.setRequestId(40);
		
		//Dumping the request object for tracing
		stDebugInfo = objAlertSettingSetActionRequest.toString();
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, stDebugInfo,stClientIPAddress);
		
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Getting Response from the Server",stClientIPAddress);
		// The processor returns a single Response for the write, and null is treated as failure
		// below.
		response = objReqProcessor.getResponse(objAlertSettingSetActionRequest);
		
		if(response != null) {
			objAlertSettingSetActionResponse = (AgentAlertSettingSetActionResponse)response;
			stDebugInfo = objAlertSettingSetActionResponse.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugInfo,stClientIPAddress);
		
			// The server reports the outcome of the write through this message id and message, and
			// both are copied into the CompletionBean.
			stErrorCode = objAlertSettingSetActionResponse.getMessageId();
			stCompletionMsg = objAlertSettingSetActionResponse.getMessage();
			
			objCompletionBean = new CompletionBean();
			objCompletionBean.setCompletionMessage(stCompletionMsg);
			objCompletionBean.setErrorCode(stErrorCode);
			// The screen type tells the completion page which settings screen produced the result.
			objCompletionBean.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_AGENT_ALERT_SETTING);
			
			stDebugInfo = objCompletionBean.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugInfo,stClientIPAddress);
					// The completion page reads its result from this request attribute name.
					request.setAttribute("CompletionBean", objCompletionBean);
		
		}
		else {
			
			WcException wcException = new WcException("KASM18044-E");
			// Exiting the setAlertData method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stClientIPAddress);
			// Thrown after the exit trace and turned by execute into the Failure forward with id
			// KASM18044-E.
			throw wcException;
		}
		// Exiting the setAlertData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, stClientIPAddress);
	}

}

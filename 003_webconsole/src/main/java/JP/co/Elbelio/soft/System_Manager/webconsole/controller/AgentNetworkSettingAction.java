package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AgentNetworkSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentNetworkSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentNetworkSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentNetworkSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentNetworkSettingSetActionResponse;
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
 * This class acts as an interface between the Agent Network Setting
 * JSP and the Model. 
 * 
 ****************************************************************************/
public class AgentNetworkSettingAction extends Action {
  	
	/**
	 * This is a variable of WcException
	 */
	private WcException m_objException = null;
		
	/**
	 * This variable stores the Host IP address of the Host.
	 */
	private String m_stRemoteAddr = null;
	
	/**
	 * This is an instance of RequestProcessor
	 */
	private RequestProcessor m_objReqProcessor = null;
	
	/**
	 * This method acts as the front controller and retrieve the user input from
	 * Agent Network Setting JSP present in the FormBean and along with Nodes information.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								HttpServletRequest request, HttpServletResponse response)
								throws IOException, ServletException{
		
		//Getting the IP address of the client
		String stRemoteAddr = request.getRemoteAddr();
		
		//Entering the execute method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, stRemoteAddr);
		
		// Per-request state is kept in locals because Struts shares one Action instance across
		// concurrent requests.
		String stForward = null;
		WcException objException = null;
		RequestProcessor objReqProcessor = null;
		AgentNetworkSettingForm objForm = null;
		try {
			
			//Cheking whether the form bean is null or not.
			if (form == null) {
						
				//Throw an exception if form bean is null
				objException = new WcException("KASM18044-E");
				// Caught by the WcException handler below and routed to the Failure forward.
				throw objException;
			}
			
			// A form of another type raises ClassCastException, which is reported as the generic
			// error. Once cast, a null cmdTimeOut loads the settings, and any value, even a blank
			// one, saves them.
			objForm = (AgentNetworkSettingForm)form;
			
			//Dump the FormBean Object.
			
			String stDebugInfo = objForm.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugInfo, stRemoteAddr);
			
			
			//Getting the object of RequestProcessor from the session.
			objReqProcessor =
					(RequestProcessor)request.getSession().getAttribute("RequestProcessor");
			
			//Checking whether request processor is null or not
			if (objReqProcessor == null) {
				
				//Throw an exception if RequestProcessor is null
				 objException = new WcException("KASM18044-E");
				throw objException;
			}
			
			//Checking whether cmdTimeOut parameter is null.
			if (objForm.getCmdTimeOut() == null) {
				
				//If cmdTimeOut is null, get the Agent Network information from the server.
				getAgentNetworkData(request,objForm);
			} else {
				
				//If cmdTimeOut is not null, set the Agent Network information onto the server.
				setAgentNetworkData(request,objForm);
			}
		} catch (WcException wcException) {
			
			objException = wcException;
		} catch (Exception exception) {
			// Unchecked failures from the helpers end up here as the generic error. Examples are
			// NumberFormatException from the node id and NullPointerException from trimming a
			// missing field.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stRemoteAddr, exception);
			
			//Throwing an exception to Failure forward
			objException = new WcException("KASM18044-E");
		} catch (Throwable  th) {
			// Errors are caught too, so the request always ends on a forward.
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, stRemoteAddr, th);
			
			//Throwing an exception to Failure forward
			objException = new WcException("KASM18044-E");
		} finally {
		 
			/* 
			 * If there is no exception For the forwardPath Success else Failure
			 */
			if (objException != null) {
				ErrorBean objErrorBean = new ErrorBean();
				objErrorBean.setErrorCode(objException.getMessageId());
				objErrorBean.setErrorMessage(objException.getMessage());
				stForward = "Failure";
				request.setAttribute("DefaultPageFlag", "true");
				request.setAttribute("ErrorBean", objErrorBean);
				
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, 
						stRemoteAddr, objException);
				// Cleared after the error is recorded. From here only stForward decides the
				// result.
				objException = null;
				
			} else {
				stForward = "Success" ;
			}
			//Exiting the execute method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT, stRemoteAddr);
		}
		
		//Returning the forward path
		return mapping.findForward(stForward);
	
	}
	
	/**
	 * Retrieves the Agent Network information for a particular
	 * from the server.
	 * 
	 * @param	request
	 					- Servlet request being passed to the controller
	 * @param	objForm
	 					- Agent Network setting Form .
	 * @throws	WcException
	 					- If there is any exception occurred
	 */
	private void getAgentNetworkData(HttpServletRequest request,
			AgentNetworkSettingForm objForm) throws WcException{
		
		String stRemoteAddr = request.getRemoteAddr();
		// Relies on the null check in execute. This method does not check the processor itself.
		RequestProcessor objReqProcessor =
				(RequestProcessor)request.getSession().getAttribute("RequestProcessor");
		
		//Entering into getAgentNetworkData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,stRemoteAddr);
		
		//Setting the message id to blank
		String stMessageId = null;
		
		//Setting the message to blank
		String stMessage = null;
		
		int iCmdTimeout = 0;
		
		int iKeepaliveinterval = 0;
		
		boolean bKeepAliveFlag = false;
		
		//Getting the nodeid from the form
		int iNodeId = Integer.parseInt(objForm.gethdnNodeId().trim());
		
		//Creation of getNetworkRequest object and populating it with the values
		AgentNetworkSettingGetActionRequest objNetworkRequest =
			new AgentNetworkSettingGetActionRequest();
		
		//Populating the  properties from comman parameters
		objNetworkRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		// The node id was trimmed before parsing. A null value throws NullPointerException and
		// non-numeric text throws NumberFormatException, and execute reports both as the generic
		// error.
		objNetworkRequest.setNodeId(iNodeId);
		objNetworkRequest.setRequestId(41);
				
		//Getting the responseobject from the server
		Response response =  objReqProcessor.getResponse(objNetworkRequest);
		
		//Checking whether the response is null or not
		if (response != null) {
			
			//Casting the response to getResponse object
			AgentNetworkSettingGetActionResponse objGetNetworkResponse =
				(AgentNetworkSettingGetActionResponse) response;
			
			//Storing the network settings from the response
			iCmdTimeout = objGetNetworkResponse.getCmdTimeOut();
			iKeepaliveinterval = objGetNetworkResponse.getKeepAliveInterval();
			bKeepAliveFlag = objGetNetworkResponse.isKeepAliveFlag();
			
			//Creating the bean object and populating it
			AgentNetworkSettingBean objNetworkBean =
									new AgentNetworkSettingBean();
			// The bean carries the node id from the form, not one from the response.
			objNetworkBean.setNodeId(iNodeId);
			objNetworkBean.setCmdTimeOut(iCmdTimeout);
			objNetworkBean.setKeepAliveInterval(iKeepaliveinterval);
			objNetworkBean.setKeepAliveFlag(bKeepAliveFlag);
			//Setting the bean into request object
			request.setAttribute("AgentNetworkSettingBean",objNetworkBean);
			
			//String for tracing setting the values
			String stDebugInfo = null;
			
			//Dump the Bean object for tracing purpose
			stDebugInfo = objNetworkBean.toString();
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, stDebugInfo,stRemoteAddr);
			
		}  else  {
			//Setting the error message
			WcException objException =
				new WcException("KASM18044-E");
			//Exiting into getAgentNetworkData method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,stRemoteAddr);
			// The exit trace is written before the throw so entry and exit traces stay paired.
			throw objException;
		}
		
		//Exiting into getAgentNetworkData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,stRemoteAddr);
	}
	
	/**
	 * Sets the Agent Network information onto the server.
	 * 
	 * @param 	request
	 					- Servlet request being passed to the action class
	 * @param 	objForm
	 					- Node Setting Form class.
	 * @throws	WcException
	 					- If there is any exception occurred
	 */
	private void setAgentNetworkData(HttpServletRequest request,
						AgentNetworkSettingForm objForm)
						throws WcException {
		
		String stRemoteAddr = request.getRemoteAddr();
		RequestProcessor objReqProcessor =
				(RequestProcessor)request.getSession().getAttribute("RequestProcessor");
		
		//Entering into setAgentNetworkData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY,stRemoteAddr);
		
		//Getting the node id from the form
		String stNodeId = objForm.gethdnNodeId();
		
		//Getting the command timeout from the form
		String stCmdTimeOut = objForm.getCmdTimeOut().trim();
		
		// cmdTimeOut is non-null here because execute takes this branch only then. hdnKeepAlive
		// has no such guarantee, and trim throws NullPointerException if it is missing.
		String stKeepAliveFlag = objForm.getHdnKeepAlive().trim();
		boolean exeKeepAliveFlag = objForm.isKeepAliveFlag();
		//Request for setting the Agent Network information
		AgentNetworkSettingSetActionRequest objDebugRequest = null;
		
		//Setting the message Id from the parameter
		String stMessageId = null;
		
		//Setting the message from the parameter
		String stMessage = null;
		
		//Creation of complete bean object
		CompletionBean objCompletionBean = null;
		
		//Response for setting the Agent Network information
		AgentNetworkSettingSetActionResponse objNetworkSetResponse = null;
		
		objDebugRequest =
			new AgentNetworkSettingSetActionRequest();
		objDebugRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		objDebugRequest.setRequestId(42);
		// A null or non-numeric node id throws NumberFormatException here, after the other fields
		// have already been read.
		objDebugRequest.setNodeId(Integer.parseInt(stNodeId));
		objDebugRequest.setCmdTimeOut(stCmdTimeOut);
		// The keep-alive interval sent is the trimmed hidden keep-alive field. The flag is taken
		// separately from isKeepAliveFlag.
		objDebugRequest.setKeepAliveInterval(stKeepAliveFlag);		
		objDebugRequest.setKeepAliveFlag(exeKeepAliveFlag);
		
		//Getting the response from server
		Response response = objReqProcessor.getResponse(objDebugRequest);
		//Checking whether the response is null or not
		if (response != null) {
			// Assumes the processor answers with the matching response type. Otherwise
			// ClassCastException is reported by execute.
			objNetworkSetResponse = (AgentNetworkSettingSetActionResponse)response;
			
			//Getting the messageid and message from the response
			stMessageId = objNetworkSetResponse.getMessageId();
			stMessage = objNetworkSetResponse.getMessage();
			
			//Creating the complete bean class
			objCompletionBean = new CompletionBean();
			// The message id and text are passed on without checks, so a rejection reported by the
			// server still takes the Success forward.
			objCompletionBean.setCompletionMessage(stMessage);
			objCompletionBean.setErrorCode(stMessageId);
			objCompletionBean.setCompletionScreenType(
					Const.COMPLETION_SCREEN_TYPE_AGENT_NETWORK_SETTING);
			
			//Setting the bean into request object
			request.setAttribute("CompletionBean",objCompletionBean);
			
		}  else  {
			//Setting the error message as invalid request
			WcException objException = new WcException("KASM18044-E");
			//Exiting into setAgentNetworkSettingData method
			ErrorLog.getErrorLog().writeFunctionalTrace(
					ErrorLog.FT_EXIT,stRemoteAddr);
			// The exit trace is written before the throw so entry and exit traces stay paired.
			throw objException;
		}
		//Exiting into setAgentNetworkSettingData method
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT,stRemoteAddr);
	}
}

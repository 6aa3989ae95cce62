package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AgentUsageRateSettingForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentUsageSettingBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.CompletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentUsageRateSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentUsageRateSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentUsageRateSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentUsageRateSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;
import org.apache.struts.util.MessageResources;

/**
 * Action class for the Usage Rate Setting screen.
 */
public class AgentUsageRateSettingAction extends Action {
	
	// Integer type.
	private static final int TYPE_INT = 0;
	
	// String type.
	private static final int TYPE_STRING = 1;
	
	// Boolean type.
	private static final int TYPE_BOOLEAN = 2;
	
	// Client address.
	private String m_stClientAddress = null;
	
	// Object of RequestProcessor.
	private RequestProcessor m_objReqProcessor = null;
	
	/**
	 * <b>execute</b>
	 * <p>
	 * <b>Description:</b> executes the Usage Rate Setting screen Action.
	 * <ul>
	 * <li>Initializes the required Locals.
	 * <ol>
	 * <li>All objects.
	 * <li>Assign instance members.
	 * <li>Assign Client address.
	 * </ol>
	 * <li>Get Request processor from the session.
	 * <li>If Request processor is null.
	 * <ol>
	 * <li>throw the WcException with error code as KASM18044-E
	 * </ol>
	 * <li>End if.
	 * <li>If the form contains no threshold device names
	 * <ol>
	 * <li>Call the getUsageRateDataRequest() method
	 * <li>Get usage rate data from the web server and populate in bean
	 * </ol>
	 * <li>Else
	 * <ol>
	 * <li>Call the setUsageRateDataRequest() method
	 * <li>Update user inputed details to web server and show completion screen
	 * </ol>
	 * <li>End if.
	 * <li>If catches WcException exception.
	 * <ol>
	 * <li>Assign exception as obtained exception.
	 * </ol>
	 * <li>If catches Exception.
	 * <ol>
	 * <li>Write error log
	 * <li>Assign exception with error code KASM18044-E.
	 * </ol>
	 * <li>If catches Throwable.
	 * <ol>
	 * <li>Write error log.
	 * <li>Assign exception with error code KASM18044-E.
	 * </ol>
	 * <li>If the execution finalizes finally.
	 * <ol>
	 * <li>If exception exist
	 * <ol>
	 * <li>Create new ErrorBean.
	 * <li>Set Error code of the exception in the ErrorBean.
	 * <li>Set Error message of the exception in the ErrorBean.
	 * <li>Set action type to Failure
	 * <li>Set the default page flag and the ErrorBean to request.
	 * <li>Write the error log
	 * </ol>
	 * </ol>
	 * <li>End if.
	 * <li>Find ActionForward according to request from mapping object.
	 * <li>Return the ActionForward.
	 * </ul>
	 * 
	 * @param p_actionMapping
	 *            Action mapping object
	 * @param p_actionForm
	 *            Main Action Form object
	 * @param p_request
	 *            request object
	 * @param p_response
	 *            response object
	 * @return returns ActionForward
	 * @exception IOException
	 * @exception ServletException
	 */
	public synchronized ActionForward execute(ActionMapping p_actionMapping,
			ActionForm p_actionForm, HttpServletRequest p_request,
			HttpServletResponse p_response) throws IOException,
			ServletException {
		
		// l_stAction is always assigned in the finally block, so it is never null when findForward
		// runs.
		String l_stAction = null;
		WcException l_objErr = null;
		AgentUsageRateSettingForm l_objActionForm = null;
		String l_stActionForm = null;
		ErrorBean l_objBean = null;
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				p_request.getRemoteAddr());
		// Every helper writes its trace entries with this address, so it is stored before any of
		// them runs.
		m_stClientAddress = p_request.getRemoteAddr();
		
		try {
			// Check for Action form for this screen null or not.
			if (null != p_actionForm) {
				/* Get the Request Processor from the session */
				m_objReqProcessor = (RequestProcessor) p_request.getSession()
						.getAttribute("RequestProcessor");
				// Without a RequestProcessor in the session nothing can be sent to the server. The
				// helpers read m_objReqProcessor, so it must be assigned before either of them is
				// called. The throw is caught just below and turned into the Failure forward.
				if (null == m_objReqProcessor) {
					l_objErr = new WcException("KASM18044-E");
					throw l_objErr;
				}
				/* Populate values from Form bean to Object parameter */
				l_objActionForm = (AgentUsageRateSettingForm) p_actionForm;
				// The whole form is rendered into the debug trace, so its toString output is
				// logged for every request that carries a form.
				l_stActionForm = l_objActionForm.toString();
				ErrorLog.getErrorLog()
					.writeDebugTrace(ErrorLog.FT_INFORMATION,	l_stActionForm,	
						m_stClientAddress);
				/*
				 * If no threshold device names were submitted, get the
				 * current settings
				 */
				if (null == l_objActionForm.getHdnThresholdDeviceNames()) {
					// A null hidden device-name field marks the first display of the screen, so
					// the current settings are fetched. Any non-null value, even an empty string,
					// is treated as a submission and goes down the store path.
					getUsageRateDataRequest(l_objActionForm, p_request);
				}
				/* Otherwise store the submitted settings */
				else{
					setUsageRateDataRequest(l_objActionForm, p_request);
				}
			} else {
				// A null form is recorded as an error without throwing, so the finally block still
				// routes it to the Failure forward.
				l_objErr = new WcException("KASM18044-E");
			}
		} catch (WcException l_excep) {
			// A WcException thrown by a helper keeps its own message ID for the error page.
			l_objErr = l_excep;
		} catch (Exception l_excep) {
			// Failures that are not WcExceptions land here: parse errors from the hidden node or
			// device ID fields, a missing hidden field, or a response of the wrong class. The
			// cause is logged, and the user sees the generic KASM18044-E instead.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress,
					l_excep);
			l_objErr = new WcException("KASM18044-E");
		} catch (Throwable l_th) {
			// Errors as well as exceptions are caught, so every failure still reaches the Failure
			// forward with an ErrorBean.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress,
					l_th);
			l_objErr = new WcException("KASM18044-E");
		} finally {
			// Check for the excecution successful or not.
			if (null != l_objErr) {
				// If failure.
				l_objBean = new ErrorBean();
				// The error page shows the message ID and text of whichever WcException was
				// recorded. That is KASM18044-E for every failure that was not raised as a
				// WcException.
				l_objBean.setErrorCode(l_objErr.getMessageId());
				l_objBean.setErrorMessage(l_objErr.getMessage());
				// "Failure" and "Success" must match forward names in the action mapping, because
				// findForward returns null for a name it does not know. This is assigned in the
				// finally block, so every path, including each catch branch, chooses a forward.
				l_stAction = new String("Failure");
				// DefaultPageFlag and ErrorBean are set only on failure, and the success path
				// leaves both unset.
				p_request.setAttribute(
						"DefaultPageFlag",
						"true");
				p_request.setAttribute("ErrorBean",
						l_objBean);
				// Write error trace.
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientAddress,
						l_objErr);
			} else {
				// If success.
				l_stAction = new String("Success");
			}
		}
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// Return the ActionForward.
		return p_actionMapping.findForward(l_stAction);
	}
	
	/**
	 * <b>getUsageRateDataRequest</b>
	 * <p>
	 * <b>Description:</b> getUsageRateDataRequest() method Get Usage details of
	 * the agent node
	 * <ul>
	 * <li>Write debug log for starting getUsageRateDataRequest().
	 * <li>Initialize all the local objects
	 * <li>Write Debug log for setting request parameters
	 * <li>Get the Request object by passing user parameters to the
	 * getUsageGetRequest() method.
	 * <li>Write Debug log for getting Response from the Server
	 * <li>Get response object from webserver and assign to a new local variable.
	 * <li>If Null response obtained from web server.
	 * <ol>
	 * <li>Assign exception with error code KASM18044-E
	 * <li>Write Functional trace
	 * <li>Throw the exception
	 * </ol>
	 * <li>If Response is not null.
	 * <ol>
	 * <li>Write Debug log about received response
	 * <li>Write debug log for Populating bean with response
	 * <li>Call the getAgentUsageData() method with response to get agent details
	 * obtained
	 * <li>Write debug log for obtained agent details
	 * <li>Write debug log for populating Device list
	 * <li>Call the setUsageRateDeviceVal() method with request and response to
	 * get device details obtained
	 * <li>Set AgentUsageSettingBean with response obtained to show the Agent
	 * information details on browser
	 * </ol>
	 * <li>End If.
	 * <li>Write Functional trace.
	 * </ul>
	 * 
	 * @param p_ActionForm
	 *            AgentUsageRateSettingForm object
	 * @param p_request
	 *            request object
	 * @return void
	 */
	private void getUsageRateDataRequest(AgentUsageRateSettingForm p_ActionForm,
			HttpServletRequest p_request) throws WcException {
		
		// Write functional trace Start.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// Initialize local objects.
		AgentUsageRateSettingGetActionRequest l_obReq = null;
		Response l_obRes = null;
		AgentUsageRateSettingGetActionResponse l_obGetRes = null;
		AgentUsageSettingBean l_objAgentSetBean = null;
		WcException l_objWcException = null;
		
		// Get request parameter
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"Setting Node ID and request parameters to Request",
				m_stClientAddress);
		// The node ID is trimmed before parsing. A non-numeric value throws NumberFormatException,
		// which is not a WcException and is handled by the generic catch in execute.
		l_obReq = getUsageGetRequest(p_ActionForm.gethdnNodeId().trim());
		// Get response from the server.
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"Getting Response from the Server", m_stClientAddress);
		l_obRes = m_objReqProcessor.getResponse(l_obReq);
		// Check for the null response or not.
		if (null != l_obRes) {
			// The cast relies on the processor answering a get request with this response class.
			// Otherwise ClassCastException reaches the generic catch in execute.
			l_obGetRes = (AgentUsageRateSettingGetActionResponse) l_obRes;
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, l_obGetRes.toString(),
					m_stClientAddress);
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Populating bean with response", m_stClientAddress);
			// Populate bean with the agent information.
			l_objAgentSetBean = getAgentUsageData(l_obGetRes);
			// Write debug trace.
			ErrorLog.getErrorLog()
				.writeDebugTrace(ErrorLog.FT_INFORMATION,	l_objAgentSetBean.toString(),
					m_stClientAddress);
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Populating Device List", m_stClientAddress);
			// The device list is built before either attribute is set. An unknown device ID thrown
			// from here therefore leaves neither the list nor the bean on the request.
			setUsageRateDeviceVal(p_request, l_obGetRes);
			// Set attribute of bean.
			p_request.setAttribute("AgentUsageSettingBean", l_objAgentSetBean);
		} else {
			// If response is null then write error log and display the system
			// error page.
			l_objWcException = new WcException("KASM18044-E");
			// Write function trace.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
			// Throw the WcException with error code KASM18044-E.
			throw l_objWcException;
		}
		// Write functional trace End.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
	}
	
	/**
	 * <b>setUsageRateDataRequest</b>
	 * <p>
	 * <b>Description:</b> setUsageRateDataRequest method contains user input
	 * field details parameters from Usage Rate Setting screen
	 * <ul>
	 * <li>Write debug log for starting setUsageRateDataRequest() method
	 * <li>Initialize all objects to null
	 * <li>Assign Request parameters to Action Request object
	 * <li>Get the Request object by passing user parameters to the
	 * getUsageSetRequest() method.
	 * <li>Get Response from Server
	 * <li>If Response is not null.
	 * <ol>
	 * <li>Write Debug log about received response
	 * <li>Write debug log for Populating bean with response
	 * <li>Call the getCompletionData() method with response to get completion
	 * data obtained
	 * <li>Write debug log about completion data received
	 * <li>Set request with the parameters of CompletionBean
	 * </ol>
	 * <li>If Response is null
	 * <ol>
	 * <li>Assign the exception reason as KASM18044-E
	 * <li>Write Function Trace
	 * <li>Throw the WcException with WcException object
	 * </ol>
	 * <li>Write functional traceEnd
	 * </ul>
	 * 
	 * @param p_ActionForm
	 *            AgentUsageRateSettingForm object
	 * @param p_request
	 *            request object
	 * @return void
	 */
	private void setUsageRateDataRequest(AgentUsageRateSettingForm p_ActionForm,
			HttpServletRequest p_request) throws WcException {
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		
		AgentUsageRateSettingSetActionRequest l_obsetReq = null;
		Response l_obRes = null;
		AgentUsageRateSettingSetActionResponse l_obsetRes = null;
		CompletionBean l_objCompletionBean = null;
		WcException l_objWcException = null;
		
		// Assign Request parameters.
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Setting User input and request parameters to Request",
				m_stClientAddress);
		// Building the request can throw on an unknown device ID, and in that case nothing is sent
		// to the server.
		l_obsetReq = getUsageSetRequest(p_ActionForm);
		// Get the response from server
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"Getting Response from the Server", m_stClientAddress);
		l_obRes = m_objReqProcessor.getResponse(l_obsetReq);
		// Check for the null response or not.
		if (null != l_obRes) {
			// As on the get path, the response must be the set response class, or
			// ClassCastException reaches execute.
			l_obsetRes = (AgentUsageRateSettingSetActionResponse) l_obRes;
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, l_obsetRes.toString(),
					m_stClientAddress);
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Populating bean with response", m_stClientAddress);
			//Get completion Data
			l_objCompletionBean = getCompletionData(l_obsetRes);
			// Write debug trace.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					l_objCompletionBean.toString(), m_stClientAddress);
			// Set completion bean as request attribute.
			p_request.setAttribute("CompletionBean", l_objCompletionBean);
			// The end trace is written inside each branch because nothing follows the if
			// statement.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		} else {
			// A null response from the server is reported as KASM18044-E. The end trace is written
			// before the throw because the method exits here.
			l_objWcException = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
			throw l_objWcException;
		}
	}
	
	/**
	 * <b>getUsageGetRequest</b>
	 * <p>
	 * <b>Description:</b> getUsageGetRequest() method contains Request
	 * Parameters to Get Usage details of the agent node
	 * <ul>
	 * <li>Write functional trace start
	 * <li>Instantiate AgentUsageRateSettingGetActionRequest object
	 * <li>Assign Cache policy
	 * <li>Set Request ID
	 * <li>Assign Node ID
	 * <li>Write functional trace End
	 * </ul>
	 * 
	 * @param p_stNodeID
	 *            Node ID of the agent node
	 * @return l_obReq: AgentUsageRateSettingGetActionRequest object
	 */
	private AgentUsageRateSettingGetActionRequest getUsageGetRequest(
			String p_stNodeID) {
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// Instantiate the AgentUsageRateSettingGetActionRequest Object.
		AgentUsageRateSettingGetActionRequest l_obReq = new AgentUsageRateSettingGetActionRequest();
		// Assign Cache policy value
		l_obReq.setCachePolicy(Const.CACHE_POLICY_NONE);
		// Assign Request ID
		l_obReq.setRequestId(43);
		// Assign Node ID
		l_obReq.setNodeId(Integer.parseInt(p_stNodeID));
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// Return the AgentUsageRateSettingGetActionRequest Object.
		return l_obReq;
	}
	
	/**
	 * <b>getUsageSetRequest</b>
	 * <p>
	 * <b>Description:</b> getUsageSetRequest method contains user input field
	 * details parameters from Usage Rate Setting screen
	 * <ul>
	 * <li>Write functional trace Start.
	 * <li>Instantiate AgentUsageRateSettingSetActionRequest object
	 * <li>Assign Cache policy
	 * <li>Set Node ID
	 * <li>Set Request ID
	 * <li>Write Debug log for setting User Input Node ID
	 * <li>Populate Node ID to Request parameter
	 * <li>Write Debug log for converting Device data
	 * <li>Converting Device ID data from Form to Vector
	 * <li>populate created vector to Request parameter for Device ID
	 * <li>Write Debug log for converting Device Name data
	 * <li>Converting Device Name data from Form to VectorArray
	 * <li>populate created vector to Request parameter for Device Name
	 * <li>Write Debug log for converting Usage rate refresh interval data
	 * <li>Converting Usage rate refresh interval data from Form to VectorArray
	 * <li>populate created vector to Request parameter for Usage rate refresh
	 * interval data
	 * <li>Write Debug log for converting Sampling count data
	 * <li>Converting Sampling count data from Form to VectorArray
	 * <li>populate created vector to Request parameter for Sampling count data
	 * <li>Converting Usage Rate Threshold value data from Form to VectorArray
	 * <li>Loop through all Device ID details of corresponding Agent node
	 * <ol>
	 * <li>Check Device Name is CPU
	 * <ol>
	 * <li>Add the Checked Threshold value to Vector at i position
	 * </ol>
	 * <li>Validate if Device name is memory
	 * <ol>
	 * <li>If it is memory
	 * <ol>
	 * <li>Add the Checked Threshold value to Vector at i position
	 * </ol>
	 * <li>If it is not memory.
	 * <ol>
	 * <li>Check for the device id of disk drive
	 * <li>If disk drive
	 * <ol>
	 * <li>Add the Checked Threshold value to Vector at i position
	 * </ol>
	 * <li>If not disk drive.
	 * <ol>
	 * <li>Validate for the device id of filsystem monitoring
	 * <li>If filsystem monitoring
	 * <ol>
	 * <li>Add the Checked Threshold value to Vector at i position
	 * </ol>
	 * <li>If it is not filsystem monitoring
	 * <ol>
	 * <li>Write the functional trace
	 * <li>Throw the WcException with error code as KASM18044-E
	 * </ol>
	 * </ol>
	 * </ol>
	 * </ol>
	 * <li>End Loop
	 * </ol>
	 * <li>populate created All Threshold Param values to request
	 * <li>Populate all obtained Usage Rate Check details to request
	 * <li>Write functional trace End
	 * </ul>
	 * 
	 * @param p_ActionForm
	 *            AgentUsageRateSettingForm object
	 * @return l_obReq AgentUsageRateSettingSetActionRequest object
	 * @throws WcException
	 */
	private AgentUsageRateSettingSetActionRequest getUsageSetRequest(
			AgentUsageRateSettingForm p_ActionForm) throws WcException {
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		
		// Local variable.
		String[] l_stDevID = null;
		// Assigned only when a device ID is outside the four handled values.
		WcException l_objWcException = null;
		
		// Instantiate the AgentUsageRateSettingSetActionRequest Object.
		AgentUsageRateSettingSetActionRequest l_obReq = new AgentUsageRateSettingSetActionRequest();
		// Assign Cache policy value
		l_obReq.setCachePolicy(Const.CACHE_POLICY_NONE);
		// Assign Node ID
		l_obReq.setNodeId(Integer.parseInt(p_ActionForm.gethdnNodeId()));
		// Assign Request ID
		l_obReq.setRequestId(44);
		// Write debug log.
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"Populating Node ID to Request", m_stClientAddress);
		// Assign User Input Node ID
		l_obReq.setNodeId(Integer.parseInt(p_ActionForm.gethdnNodeId().trim()));
		
		// Write debug log.
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Converting Device ID data from Form to Vector" +
				"and populating to Request",
				m_stClientAddress);
		// Converting Device ID data from Form to Vector-Array
		l_obReq.setDeviceID(convertArraytoVector(
			p_ActionForm.gethdnDeviceID(),
			TYPE_INT));

		// Write debug log.
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Converting Device Name data from Form to Vector" +
				"and populating to Request",
				m_stClientAddress);
		// Converting Device Name data from Form to Vector-Array
		l_obReq.setDeviceName(convertArraytoVector(
			p_ActionForm.getHdnThresholdDeviceNames(),
			TYPE_STRING));

		// Write debug log
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Converting Usage Rate Check Interval data from Form to" +
				" Vector and populating to Request",
				m_stClientAddress);
		// Converting Usage rate refresh interval data from Form to VectorArray
		l_obReq.setPollInterval(convertArraytoVector(
			p_ActionForm.getHdnPollIntervalValues(),
			TYPE_INT));
		// Write debug log
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Converting Sampling count data from Form to Vector" +
				"and populating to Request",
				m_stClientAddress);
		// Converting Sampling count data from Form to VectorArray
		l_obReq.setSamplingCount(convertArraytoVector(
			p_ActionForm.getHdnSamplingCountValues(),
			TYPE_INT));

		// Write debug log
		ErrorLog
			.getErrorLog()
			.writeDebugTrace(
				ErrorLog.FT_INFORMATION,
				"Converting Usage Rate Threshold value data from Form to" +
				" Vector and populating to Request",
				m_stClientAddress);
		// Creating All Threshold Param values Vector to populate in Request
		Vector<Object> l_ThrParam = new Vector<Object>();
		// Creating Usage Rate Threshold value Vector to populate in Request
		Vector<Object> l_UsageAllClass = null;
		// Getting Device Id details of corresponding Agent
		l_stDevID = p_ActionForm.gethdnDeviceID().split(",");
		// Looping through all Device ID details of corresponding Agent
		for (int l_iClass = 0; l_iClass < l_stDevID.length; l_iClass++) {
			// Each device ID selects the hidden field that holds its class's thresholds, and the
			// converted vector is inserted at the same index as that ID. Position i of the
			// threshold list therefore always belongs to device i. Every pass either adds exactly
			// one entry or throws, so the index always equals the current size and an insert never
			// shifts earlier entries. The IDs are parsed here without trimming, so "65536, 131072"
			// throws NumberFormatException at the second entry, which execute reports as
			// KASM18044-E. An ID outside the four listed values aborts the whole request before
			// anything is sent.
			if ((Integer.parseInt(l_stDevID[l_iClass])) ==
				Const.AGENT_SETTING_DEVICE_CPU_ID) {
				// Converting CPU threshold value data from Form to
				// VectorArray
				l_UsageAllClass = convertArraytoVector(
					p_ActionForm.getHdnCpuParamValues(),
					TYPE_STRING);
				// Adding CPU threshold value to Vector arrays
				l_ThrParam.add(l_iClass, l_UsageAllClass);
			} else if ((Integer.parseInt(l_stDevID[l_iClass])) ==
				Const.AGENT_SETTING_DEVICE_MEMORY_ID) {
				// Converting memory threshold value data from Form to
				// VectorArray
				l_UsageAllClass = convertArraytoVector(
					p_ActionForm.getHdnMemoryParamValues(),
					TYPE_STRING);
				// Adding memory threshold value to Vector arrays
				l_ThrParam.add(l_iClass, l_UsageAllClass);
			} else if ((Integer.parseInt(l_stDevID[l_iClass])) ==
				Const.AGENT_SETTING_DEVICE_DRIVE_ID) {
				// Converting disk drive monitoring threshold value data from
				// Form to VectorArray
				l_UsageAllClass = convertArraytoVector(
					p_ActionForm.getHdnDriveParamValues(),
					TYPE_STRING);
				// Adding disk drive monitoring threshold value to Vector arrays
				l_ThrParam.add(l_iClass, l_UsageAllClass);
			} else if ((Integer.parseInt(l_stDevID[l_iClass])) ==
				Const.AGENT_SETTING_DEVICE_FILESYSTEM_ID) {
				// Converting filesystem monitoring Threshold value data from
				// Form to VectorArray
				l_UsageAllClass = convertArraytoVector(
					p_ActionForm.getHdnDriveParamValues(),
					TYPE_STRING);
				// Adding filesystem monitoring Threshold value to Vector arrays
				l_ThrParam.add(l_iClass, l_UsageAllClass);
			} else {
				// If not cpu or memory or disk drive or filesystem monitoring
				l_objWcException = new WcException("KASM18044-E");
				// Write function trace End.
				ErrorLog.getErrorLog()
					.writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
				// Throw the exception.
				throw l_objWcException;
			}
		}
		// populate created All Threshold Param values to request
		l_obReq.setThresholdParam(l_ThrParam);
		// Usage Rate Check
		l_obReq.setUsageRateCheck(convertArraytoVector(
			p_ActionForm.getHdnUsageRateCheckBoxValues(),
			TYPE_BOOLEAN));

		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// return Object.
		return l_obReq;
	}
	
	/**
	 * <b>getAgentUsageData</b>
	 * <p>
	 * <b>Description:</b> getAgentUsageData() method Set the Response object
	 * details to the bean
	 * <ul>
	 * <li>Write functional trace.
	 * <li>Assign AgentUsageSettingBean object to be returned
	 * <li>Populate Node ID details obtained from Response to the Usage Bean
	 * <li>Populate Device ID obtained from Response to the Usage Bean
	 * <li>Populate Device names obtained from Response to the Usage Bean
	 * <li>Populate Usage Rate Check values obtained from Response to the Usage
	 * Bean
	 * <li>Populate Usage Rate Check interval values obtained from Response to
	 * the Usage Bean
	 * <li>Populate Sampling count values obtained from Response to the Usage
	 * Bean
	 * <li>Populate Threshold values obtained from Response to the Usage Bean
	 * <li>Write functional trace End.
	 * <li>Return AgentUsageSettingBean object
	 * </ul>
	 * 
	 * @param p_objGetRes
	 *            AgentUsageRateSettingGetActionResponse object
	 * @return l_objAgentSetBean AgentUsageSettingBean object
	 */
	private AgentUsageSettingBean getAgentUsageData(
			AgentUsageRateSettingGetActionResponse p_objGetRes) {
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// AgentUsageSettingBean local object.
		AgentUsageSettingBean l_objAgentSetBean = null;
		// Assign AgentUsageSettingBean object to be returned.
		l_objAgentSetBean = new AgentUsageSettingBean();
		// Populate Node ID.
		l_objAgentSetBean.setNodeID(p_objGetRes.getNodeID());
		// Populate Device ID details.
		l_objAgentSetBean.setDeviceID(p_objGetRes.getDeviceID());
		// Populate Device names.
		l_objAgentSetBean.setThresholdDevice(p_objGetRes.getDeviceName());
		// Populate Usage Rate Check values.
		l_objAgentSetBean.setUsageRateCheck(p_objGetRes.getUsageRateCheck());
		// Populate Usage Rate Check interval values.
		l_objAgentSetBean.setPollInterval(p_objGetRes.getPollInterval());
		// Populate Sampling count values.
		l_objAgentSetBean.setSamplingCount(p_objGetRes.getSamplingCount());
		// Populate Threshold values.
		l_objAgentSetBean.setThresholdParam(p_objGetRes.getThresholdParam());

		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		return l_objAgentSetBean;
	}
	
	/**
	 * <b>setUsageRateDeviceVal</b>
	 * <p>
	 * <b>Description:</b> setUsageRateDeviceVal() method get the Device ids
	 * from GetResponse for setting the Device Names and put into
	 * LabelValueBean List<br>
	 * <ul>
	 * <li>Write Functional trace.
	 * <li>Assign the p_objResponse object to l_objRes object.
	 * <li>Instantiate l_Object List.
	 * <li>Get Device ids obtained from l_objRes and assign to l_Vector.
	 * <li>Create new Integer array with size as Vector size
	 * <li>Loop through Vector iterator
	 * <ol>
	 * <li>Transfer values of iterator to Integer array
	 * </ol>
	 * <li>End loop
	 * <li>Loop through Integer array
	 * <ol>
	 * <li>Check the Device name
	 * <ol>
	 * <li>If it is CPU
	 * <ol>
	 * <li>Assign the key "envagt.use.device.cpu" to l_Value variable
	 * <li>Add list of values to l_Object obtained for CPU
	 * </ol>
	 * <li>If it is Memory
	 * <ol>
	 * <li>Assign the key "envagt.use.device.memory" to l_Value variable
	 * <li>Add list of values to l_Object obtained for memory
	 * </ol>
	 * <li>If it is Disk Drive
	 * <ol>
	 * <li>Assign the key "envagt.use.device.drive" to l_Value variable
	 * <li>Add list of values to l_Object obtained for Disk Drive
	 * </ol>
	 * <li>If it is File System Monitoring
	 * <ol>
	 * <li>Assign the key "envagt.use.device.filesystem" to l_Value
	 * variable
	 * <li>Add list of values to l_Object obtained for file system monitoring
	 * </ol>
	 * <li>If it is else CPU, Memory, Disk Drive and File System Monitoring
	 * device.
	 * <ol>
	 * <li>Assign WcException with error code as KASM18044-E
	 * <li>Write the Functional Trace
	 * <li>Throw the WcException object
	 * </ol>
	 * </ol>
	 * </ol>
	 * <li>End loop
	 * <li>Set l_Object List to request as "usagerateDeviceList"
	 * <li>Write Functional trace.
	 * </ul>
	 * 
	 * @param p_request
	 *            request object
	 * @param p_objResponse
	 *            Response object
	 * @return void
	 */
	private void setUsageRateDeviceVal(HttpServletRequest p_request,
			Response p_objResponse) throws WcException {
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// The only caller passes the get response, so this cast holds on that path.
		AgentUsageRateSettingGetActionResponse
			l_objRes =
				(AgentUsageRateSettingGetActionResponse) p_objResponse;
		// Instantiate Object List
		List<LabelValueBean> l_Object = new ArrayList<LabelValueBean>();
		// LabelValueBean object
		LabelValueBean l_obLabel = null;
		// Device id vector
		Vector<Integer> l_Vector = null;
		// Getting Device ids from GetResponse
		l_Vector = l_objRes.getDeviceID();
		// Instantiate a new array
		Integer[] l_DeviceId = new Integer[l_Vector.size()];
		// The array is sized from the vector before iterating, so it holds exactly one slot per
		// device ID, in the response's order.
		Iterator<Integer> l_Itr = l_Vector.iterator();
		int l_iCount = 0;
		while (l_Itr.hasNext()) {
			l_DeviceId[l_iCount++] = l_Itr.next();
		}
		// Looping through each Device ID
		for (int l_iClass = 0; l_iClass < l_DeviceId.length; l_iClass++) {
			// Unboxing throws NullPointerException if the response holds a null device ID.
			int l_iDeviceName = (int) l_DeviceId[l_iClass];
			String l_Value = null;
			// Validate for the CPU device id
			if (l_iDeviceName == Const.AGENT_SETTING_DEVICE_CPU_ID) {
				// The key is looked up in the "agent" message resources for the request locale.
				// The same localized text serves as both label and value, so the page submits the
				// display name rather than the numeric ID.
				l_Value = "envagt.use.device.cpu";
				// Adding list of values to l_Object
				l_obLabel = new LabelValueBean(getDeviceName(
					p_request,
					l_Value),
					getDeviceName(p_request, l_Value));
				// Entries are appended in device ID order, so this list lines up index by index
				// with the device ID vector stored in AgentUsageSettingBean.
				l_Object.add(l_obLabel);
			} else if (l_iDeviceName == Const.AGENT_SETTING_DEVICE_MEMORY_ID) {
				l_Value = "envagt.use.device.memory";
				// Adding list of values to l_Object
				l_obLabel = new LabelValueBean(getDeviceName(
					p_request,
					l_Value),
					getDeviceName(p_request, l_Value));
				l_Object.add(l_obLabel);
			} else if (l_iDeviceName == Const.AGENT_SETTING_DEVICE_DRIVE_ID) {
				l_Value = "envagt.use.device.drive";
				// Adding list of values to l_Object
				l_obLabel = new LabelValueBean(getDeviceName(
					p_request,
					l_Value),
					getDeviceName(p_request, l_Value));
				l_Object.add(l_obLabel);
			} else if (l_iDeviceName == Const.AGENT_SETTING_DEVICE_FILESYSTEM_ID) {
				l_Value = "envagt.use.device.filesystem";
				// Adding list of values to l_Object
				l_obLabel = new LabelValueBean(getDeviceName(
					p_request,
					l_Value),
					getDeviceName(p_request, l_Value));
				l_Object.add(l_obLabel);
			} else {
				// Unknown device id.
				// Creating Exception
				WcException l_objException = new WcException(
					"KASM18044-E");
				// Write function trace.
				ErrorLog.getErrorLog()
					.writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
				// Thorws the exception.
				throw l_objException;
			}
		}
		// Set the device list to request
		p_request.setAttribute(
			"usagerateDeviceList",
			l_Object);
		// This point is reached only when every device ID matched one of the four handled values.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);

	}

	/**
	 * <b>getCompletionData</b>
	 * <p>
	 * <b>Description:</b> getCompletionData method contains to get the
	 * completion message
	 * <ul>
	 * <li>Write functional trace.
	 * <li>Instantiate CompletionBean and assign to l_objCompletionBean
	 * <li>Retrieve message ID by calling getMessageId() method with
	 * AgentUsageRateSettingSetActionResponse object
	 * <li>Retrieve message by calling getMessage() method with
	 * AgentUsageRateSettingSetActionResponse object
	 * <li>Set completion screen type
	 * <li>Set the message ID in the completion bean
	 * <li>Set the Completion message in the Completion bean
	 * <li>Write functional trace.
	 * </ul>
	 * 
	 * @param p_objsetRes
	 *            AgentUsageRateSettingSetActionResponse object
	 * @return l_objCompletionBean CompletionBean object
	 */
	private CompletionBean getCompletionData(
			AgentUsageRateSettingSetActionResponse p_objsetRes) {

		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// The server's message ID and text are carried over unchanged. The completion screen type
		// is fixed for this screen.
		CompletionBean l_objCompletionBean = new CompletionBean();
		// get message id
		String l_stMessageId = p_objsetRes.getMessageId();
		// Get message
		String l_strMessage = p_objsetRes.getMessage();
		// Set completion page.
		l_objCompletionBean
			.setCompletionScreenType(Const.COMPLETION_SCREEN_TYPE_AGENT_USAGERATE_SETTING);
		// set Message ID
		l_objCompletionBean.setErrorCode(l_stMessageId);
		// set Message
		l_objCompletionBean.setCompletionMessage(l_strMessage);
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// return completion Bean.
		return l_objCompletionBean;
	}
	
	/**
	 * <b>getDeviceName</b>
	 * <p>
	 * <b>Description:</b> getDeviceName method contains to get Device Name by
	 * reading message file<br>
	 * <ul>
	 * <li>Write functional trace.
	 * <li>Get MessageResources object by calling getResources method with
	 * "agent"
	 * <li>Get Device names by calling getMessage method with MessageResources
	 * and key value
	 * <li>Write functional trace.
	 * <li>Return the Device name.
	 * </ul>
	 * 
	 * @param p_request
	 *            request object
	 * @param p_keyValue
	 *            name of the Key Value
	 * @return Device name
	 */
	private String getDeviceName(HttpServletRequest p_request,
		String p_keyValue) {

		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// Write debug trace.
		ErrorLog.getErrorLog().writeDebugTrace(
			ErrorLog.FT_INFORMATION,
			"Populating Label value bean with Device data",
			m_stClientAddress);
		// Get MessageResources object.
		MessageResources l_objMsg = getResources(p_request, "agent");
		// Get Device names.
		String l_DeviceName =
			l_objMsg.getMessage(
				getLocale(p_request),
				p_keyValue);
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// The result is whatever the "agent" resources hold for the key in the request's locale.
		return l_DeviceName;
	}
	
	/**
	 * <b>convertArraytoVector</b>
	 * <p>
	 * <b>Description:</b> convertArraytoVector method converts comma
	 * separated values to a Vector<br>
	 * <ul>
	 * <li>Write functional trace.
	 * <li>Split the value with the "," and store in to array
	 * <li>Create new Vector.
	 * <li>Loop through all values of array.
	 * <ol>
	 * <li>Check for the type.
	 * <ol>
	 * <li>If type is int.
	 * <ol>
	 * <li>Convert to Integer and add to Vector.
	 * </ol>
	 * <li>If type is boolean.
	 * <ol>
	 * <li>Convert to Boolean and add to Vector.
	 * </ol>
	 * <li>If type is String.
	 * <ol>
	 * <li>Add to Vector.
	 * </ol>
	 * </ol>
	 * </ol>
	 * <li>End loop.
	 * <li>Write functional trace.
	 * <li>Return the Vector.
	 * </ul>
	 * 
	 * @param p_Value
	 *            Values need to convert form Action form values
	 * @param p_iType
	 *            type of the values
	 * @return Vector
	 */
	private Vector convertArraytoVector(String p_Value, int p_iType) {
		
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		// Split the value with the seperator.
		String[] l_String = p_Value.split(",");
		// Create new vector.
		Vector<Object> l_Vector = new Vector<Object>();
		// Looping through all values of array
		for (int l_iVal = 0; l_iVal < l_String.length; l_iVal++) {
			// TYPE_INT yields Integer and TYPE_BOOLEAN yields Boolean. Any other type value,
			// including TYPE_STRING, stores the trimmed text. Every element is trimmed, so "10,
			// 20,30" as TYPE_INT gives [10, 20, 30]. String.split drops trailing empty pieces, so
			// "a,b," gives [a, b], while "a,,b" keeps an empty middle entry. An empty input gives
			// one empty element. That element fails the Integer conversion but becomes false as a
			// Boolean, since only "true" in any letter case parses to true. A null input throws
			// NullPointerException at the split.
			if (p_iType == TYPE_INT) {
				// Converting to integer
				l_Vector.add(new Integer(l_String[l_iVal].trim()));
			} else if (p_iType == TYPE_BOOLEAN) {
				// Converting to boolean
				l_Vector.add(new Boolean(l_String[l_iVal].trim()));
			} else {
				// Add to vector
				l_Vector.add(l_String[l_iVal].trim());
			}
		}
		// Write functional trace.
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		// Return Vector.
		return l_Vector;
	}
}

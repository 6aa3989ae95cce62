package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AlertLogDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionResponse;

import java.io.IOException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Handles one alert log deletion request. It builds the request, sends it through the session's
 * RequestProcessor and forwards to "Success" or "Failure".
 */
public class AlertLogDeletionAction extends AlertCommonAction {

	/**
	 * <p>Method: 		execute</p>
	 * <p>Description: 	This method invokes the service method to obtain the
	 * 					alert log data and sets it to the request</p>
	 * @param mapping	ActionMapping object
	 * @param form		ActionForm object
	 * @param request	HttpServletRequest object
	 * @param response	HttpServletResponse object
	 * @return			ActionForward object
	 * 
	 */

	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				request.getRemoteAddr());
		m_stClientAddress = request.getRemoteAddr();
		
		HttpSession oSession = null;

		ErrorBean oErrorBean = null;
		WcException oWcException = null;
		String stForward = "";

		// Obtain ActionForm object
		AlertLogDeletionForm oAlertLogDeletionForm = (AlertLogDeletionForm) form;

		try {

			// Get session object
			oSession = request.getSession();
			// These are copied before the session check so the forwarded page receives nodeID and
			// hostName even when processing fails.
			request.setAttribute("nodeID", request.getParameter("nodeID"));
			request.setAttribute("hostName", request.getParameter("hostName"));
			if (oSession == null) {
				throw new WcException("KASM18044-E");
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting request parameters",
					m_stClientAddress);
			// Set request parameters
			AlertLogDeletionRequest oALDRequest = setAlertLogDeletionRequestParameter(
					oSession, oAlertLogDeletionForm);
			if (oALDRequest == null) {
				throw new WcException("KASM18044-E");
			}
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating bean with response",
					m_stClientAddress);
			// Populate AlertLogDeletionBean from response
			AlertLogDeletionBean oAlertSearchBean = populateBeanFromResponse(
					oSession, request, oALDRequest);
			if (oAlertSearchBean == null) {
				throw new WcException("KASM18044-E");
			}

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request",
					m_stClientAddress);

			// Set AlertLogDeletionBean to request
			request.setAttribute("AlertLogDeletionBean", oAlertSearchBean);

		} catch (WcException wcex) {
			// A WcException keeps its own message ID. Any other exception or error is logged and
			// reported as KASM18044-E.
			oWcException = wcex;
		}
		catch (Exception e) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, e);
			oWcException = new WcException("KASM18044-E");
		} catch (Throwable t) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, t);
			oWcException = new WcException("KASM18044-E");
		} finally {
			// The forward is chosen only here, so every path ends at exactly one of "Success" or
			// "Failure".
			if (oWcException == null) {
				stForward = "Success";
			} else {
				oErrorBean = new ErrorBean();
				// Every failure in this action tells the page to close.
				request.setAttribute("CloseEvent", "true");
				oErrorBean.setErrorCode(oWcException.getMessageId());
				oErrorBean.setErrorMessage(oWcException.getMessage());
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,
						oErrorBean.toString(), m_stClientAddress);
				request.setAttribute("ErrorBean", oErrorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,
						m_stClientAddress, oWcException);
			}
					

		} // End of finally
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		// stForward is always set by the finally block before this line is reached.
		return mapping.findForward(stForward);
	}

	/**
	 * <p>Method: 		setAlertLogDeletionRequestParameter</p>
	 * <p>Description: 	This method sets the value for request parameters and
	 * 					puts it into AlertLogDeletionRequest class</p>
	 * @param oSession		- Session object
	 * @return				request - AlertLogDeletionRequest object
	 * @throws ParseException 
	 */
	private AlertLogDeletionRequest setAlertLogDeletionRequestParameter(
			HttpSession oSession, AlertLogDeletionForm oAlertLogDeletionForm)
			throws ParseException, WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stClientAddress);

		StringBuffer stBuf = null;

		// Without a form there is no node ID, file key or host name to send, so this fails with
		// KASM18044-E.
		if (oAlertLogDeletionForm == null) {
			throw new WcException("KASM18044-E");
		}

		stBuf = new StringBuffer();

		AlertLogDeletionRequest oAlertLogDeletionRequest = new AlertLogDeletionRequest();
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating request parameters",
				m_stClientAddress);

		// Set the value for request parameter
		oAlertLogDeletionRequest.setNodeID(oAlertLogDeletionForm.getNodeID());
		
		// The deletion time taken from the form is sent as the alert file key.
		oAlertLogDeletionRequest.setAlertFileKey(oAlertLogDeletionForm
				.getAlertLogFileDelTime());

		// Cache policy 3 and request ID 24 differ from the page action's 1 and 25. Keep them
		// paired with this request type.
		oAlertLogDeletionRequest
				.setCachePolicy(Const.CACHE_POLICY_RENEW);
		oAlertLogDeletionRequest
				.setRequestId(24);
		// The key is the host name followed by the session ID. For example, "hostA" and "XY12"
		// give "hostAXY12". A null host name appends the text "null".
		stBuf.append(oAlertLogDeletionForm.getHostName());
		stBuf.append(oSession.getId());
		oAlertLogDeletionRequest.setKeyValue(stBuf.toString());

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);

		return oAlertLogDeletionRequest;
	}

	/**
	 * <p>Method: 		populateBeanFromResponse</p>
	 * <p>Description: 	This method invokes the service method by passing the request
	 * 					parameters to the model and receives the response with the data.
	 * 					It populate the AlertLogDeletionBean with the retrieved data</p>
	 * @param oSession		- Session Object
	 * @param oRequest		- HttpServletRequest object
	 * @param oAlertLogDeletionRequest	AlertLogDeletionRequest object
	 * @return oAlertLogDeletionBean - AlertLogDeletionBean object
	 * @throws NumberFormatException
	 * @throws WcException
	 */

	private AlertLogDeletionBean populateBeanFromResponse(HttpSession oSession,
			HttpServletRequest oRequest,
			AlertLogDeletionRequest oAlertLogDeletionRequest)
			throws NumberFormatException, WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stClientAddress);

		AlertLogDeletionResponse oALResponse = null;
		AlertLogDeletionBean oAlertLogDeletionBean = new AlertLogDeletionBean();

		RequestProcessor oRequestProcessor = (RequestProcessor) oSession
				.getAttribute("RequestProcessor");

		// The processor must already be stored in the session, because without it no request can
		// be sent.
		if (oRequestProcessor == null) {
			throw new WcException("KASM18044-E");
		}

		// A response of another type throws ClassCastException, which execute reports as
		// KASM18044-E.
		oALResponse = (AlertLogDeletionResponse) oRequestProcessor
				.getResponse(oAlertLogDeletionRequest);
		if (oALResponse == null) {
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		// The page size comes from the session and request, not from the response.
		oAlertLogDeletionBean
		.setAlertsPerPage(getAlertPerPage(oSession, oRequest));
		oAlertLogDeletionBean.setAlertLogFileData(oALResponse
				.getAlertFileRowData());
		oAlertLogDeletionBean.setAlertLogFileHeader(getAlertHeader(oRequest,
				2));
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);

		return oAlertLogDeletionBean;
	}

}

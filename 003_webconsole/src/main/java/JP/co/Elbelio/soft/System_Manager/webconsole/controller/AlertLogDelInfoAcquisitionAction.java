/*
 * Handles the screen that lists alert log files for deletion: it builds an alert log deletion-info
 * request for a node, sends it through the RequestProcessor held in the session, and exposes the
 * resulting bean to the view. execute creates the request with setAlertLogDelInfoRequestParameter,
 * then fetches and wraps the response with populateBeanFromResponse. Any failure at any step is
 * turned into a WcException and reported through an ErrorBean under the Failure forward. Unlike
 * the search action, it has no warning path, so every error closes the window.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AlertLogDeletionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogDeletionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDelInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDelInfoAcquisitionResponse;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AlertLogDelInfoAcquisitionAction extends AlertCommonAction {
	/**
	 * Synchronized, so calls on one instance are serialized and the shared m_stClientAddress field
	 * used by the helpers stays consistent for the whole request.
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String stForward = null;
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				request.getRemoteAddr());
		m_stClientAddress = request.getRemoteAddr();
		HttpSession ofSession = null;
		WcException ofWcException = null;
		AlertLogDeletionForm ofAlertLogDeletionForm = (AlertLogDeletionForm) form;
		try {
			ofSession = request.getSession();
			// Copied before any check, so the Failure page still receives the node ID and host
			// name.
			request.setAttribute("nodeID", request.getParameter("nodeID"));
			request.setAttribute("hostName", request.getParameter("hostName"));
			if(ofSession == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting request parameters", m_stClientAddress);
			// A null form is rejected inside this helper with KASM18044-E, so no separate check is
			// needed here.
			AlertLogDelInfoAcquisitionRequest ofAlertLogDelInfoRequest = setAlertLogDelInfoRequestParameter(ofAlertLogDeletionForm,ofSession);
			if(ofAlertLogDelInfoRequest == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"Populating bean with response", m_stClientAddress);
			AlertLogDeletionBean ofAlertLogDeletionBean = populateBeanFromResponse(
					ofSession,request,ofAlertLogDelInfoRequest);
			if(ofAlertLogDeletionBean == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}
			
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting bean to request", m_stClientAddress);
			request.setAttribute("AlertLogDeletionBean",
					ofAlertLogDeletionBean);
		} catch (WcException ofEx) {
			ofWcException = ofEx;
		} catch (Exception ofEx) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, m_stClientAddress, ofEx);
			ofWcException = new WcException("KASM18044-E");
		} catch (Throwable ofEx) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, m_stClientAddress, ofEx);
			ofWcException = new WcException("KASM18044-E");
		} finally {
			// Every error, whatever its ID, sets CloseEvent to true and goes to Failure; only a
			// clean run reaches Success.
			if (ofWcException != null) {
				ErrorBean ofErrorBean = new ErrorBean();
				ofErrorBean.setErrorCode(ofWcException.getMessageId());
				ofErrorBean.setErrorMessage(ofWcException.getMessage());
				request.setAttribute("CloseEvent", "true");
				stForward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,
						ofErrorBean.toString(), m_stClientAddress);
				request.setAttribute("ErrorBean", ofErrorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientAddress, ofWcException);	
			} else {
				stForward = "Success";
			}
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		return mapping.findForward(stForward);
	}

	/**
	 * This method is used to set the request parameters . This method creates
	 * an object of AlertLogDelInfoAcquisitionRequest and its setter methods are
	 * invoked for setting the input parameters.
	 * 
	 * @param ofAlertLogDeletionForm
	 *            AlertLogDeletionForm
	 * @param ofSession
	 *            HttpSession
	 * @return ofAlertLogDelInfoRequest
	 */
	private AlertLogDelInfoAcquisitionRequest setAlertLogDelInfoRequestParameter(AlertLogDeletionForm ofAlertLogDeletionForm,
			HttpSession ofSession) throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);
		AlertLogDelInfoAcquisitionRequest ofAlertLogDelInfoRequest = null;
		StringBuffer ofSbKeyValue = null;
		if(ofAlertLogDeletionForm == null) {
			throw new WcException("KASM18044-E");
		}
		ofSbKeyValue = new StringBuffer();
		ofAlertLogDelInfoRequest = new AlertLogDelInfoAcquisitionRequest();
		// Only the cache policy, node ID, request ID and key are filled; no date range or filter
		// is sent for this request.
		ofAlertLogDelInfoRequest.setCachePolicy(Const.CACHE_POLICY_RENEW);
		ofAlertLogDelInfoRequest.setNodeID(ofAlertLogDeletionForm.getNodeID());
		ofAlertLogDelInfoRequest.setRequestId(23);
		// The key is the host name directly followed by the session ID.
		ofSbKeyValue.append(ofAlertLogDeletionForm.getHostName());
		ofSbKeyValue.append(ofSession.getId());
		ofAlertLogDelInfoRequest.setKeyValue(ofSbKeyValue.toString());
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return ofAlertLogDelInfoRequest;
	}
	

	/**
	 * This method is used to populate the obtained response into
	 * AlertLogDeletionBean.
	 * 
	 * @param ofSession  HttpSession
	 * @param ofRequest  HttpServletRequest
	 * @param ofAlertLogDeletionRequest
	 *            AlertLogDelInfoAcquisitionRequest
	 * @return AlertLogDeletionBean
	 */
	private AlertLogDeletionBean populateBeanFromResponse(
			HttpSession ofSession, HttpServletRequest ofRequest,
			AlertLogDelInfoAcquisitionRequest ofAlertLogDeletionRequest)
			throws NumberFormatException, WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		RequestProcessor ofRequestProcessor = null;
		AlertLogDeletionBean ofAlertLogDelInfoBean = null;
		AlertLogDelInfoAcquisitionResponse ofAlertLogDelInforResponse = null;

		ofAlertLogDelInfoBean = new AlertLogDeletionBean();
		// The processor must already be in the session under RequestProcessor; if it is missing or
		// the response is null, KASM18044-E is raised.
		ofRequestProcessor = (RequestProcessor) ofSession
				.getAttribute("RequestProcessor");

		if (ofRequestProcessor == null) {
			throw new WcException("KASM18044-E");
		}

		// A response of another type throws ClassCastException, which execute reports as
		// KASM18044-E.
		ofAlertLogDelInforResponse = (AlertLogDelInfoAcquisitionResponse) ofRequestProcessor
				.getResponse(ofAlertLogDeletionRequest);

		if (ofAlertLogDelInforResponse == null) {
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		ofAlertLogDelInfoBean
				.setAlertsPerPage(getAlertPerPage(ofSession,ofRequest));
		
		// The file rows from the response are copied as is, and the header is built with kind 2,
		// where the search action uses kind 1.
		ofAlertLogDelInfoBean.setAlertLogFileData(ofAlertLogDelInforResponse
				.getAlertFileRowData());
		ofAlertLogDelInfoBean.setAlertLogFileHeader(getAlertHeader(ofRequest,
				2));

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return ofAlertLogDelInfoBean;

	}

}

/*
 * Handles the alert log search screen: it turns the submitted search form into an alert log data
 * request, sends it through the RequestProcessor kept in the session, and puts the resulting bean
 * on the request for the view. execute drives the flow. It first fills the page values, then
 * builds the request in setAlertLogRequestParameter, then fetches and wraps the response in
 * populateBeanFromResponse. Every failure becomes a WcException, which the finally block turns
 * into an ErrorBean and a forward. The two warning IDs KASM18111-W and KASM18061-W are routed
 * apart from hard errors. The client address in m_stClientAddress is shared by all the methods for
 * tracing.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.AlertLogAcquisitionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AlertLogAcquisitionBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDataAcquisitionResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AlertLogDataAcquisitionAction extends AlertCommonAction {
	/**
	 * Returns the forward named Success, AlertNotMatch or Failure. Being synchronized, calls on
	 * the same action instance run one at a time, so the shared m_stClientAddress field cannot
	 * change under a running request.
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String stForward = null;
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				request.getRemoteAddr());
		// Stored on the instance rather than passed along, because both helper methods read it for
		// their trace calls.
		m_stClientAddress = request.getRemoteAddr();
		HttpSession ofSession = null;
		WcException ofWcException = null;
		AlertLogAcquisitionForm ofAlertLogForm = (AlertLogAcquisitionForm) form;
		final String FAILURE = "Failure";
		final String ALERT_NOTMATCH = "AlertNotMatch";
		try {
			ofSession = request.getSession();

			// Copied before any check can fail, so the forwarded page has the node ID and host
			// name even on the Failure or AlertNotMatch path.
			request.setAttribute("nodeID", request.getParameter("nodeID"));
			request.setAttribute("hostName", request.getParameter("hostName"));
			
			if(ofSession == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}
			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting alert log page values",m_stClientAddress);
			// Fills the page's option values first; the block below may then replace the year
			// lists that the page uses.
			setAlertPageValues(request);

			// Extend the year lists when the end date lies beyond the current year
			if (ofAlertLogForm.getEndDate() != null) {
				// The first dash-separated part of the end date is taken as a year. If that year
				// is later than the current one, both year lists are rebuilt up to it, so the
				// selected year stays in the list. A non-numeric part makes parseInt throw, which
				// the Exception handler maps to KASM18044-E.
				String stOptionMaxYear = CommonUtil.splitter(ofAlertLogForm.getEndDate(), "-").get(0).toString();
				int iOptionMaxYear = Integer.parseInt(stOptionMaxYear);
				if (iOptionMaxYear > Calendar.getInstance().get(Calendar.YEAR)) {

					request.setAttribute("fromYearList",
							CommonUtil.getOccurenceYearList(iOptionMaxYear));
					request.setAttribute("toYearList",
							CommonUtil.getOccurenceYearList(iOptionMaxYear));
				}
			}

			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting request parameters",m_stClientAddress);
			AlertLogDataAcquisitionRequest ofAlertLogRequest = setAlertLogRequestParameter(
					ofSession,ofAlertLogForm);
			if(ofAlertLogRequest == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}

			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION,
					"Populating alert log bean with response", m_stClientAddress);
			AlertLogAcquisitionBean ofAlertLogAquisitionBean = populateBeanFromResponse(
					ofSession,request,ofAlertLogRequest);
			if(ofAlertLogAquisitionBean == null) {
				ofWcException = new WcException("KASM18044-E");
				throw ofWcException;
			}
			// Added after the null check, so the trail is only set on a bean that was actually
			// built.
			ofAlertLogAquisitionBean.setClimbTrail(getClimbTrial(request));

			ErrorLog.getErrorLog().writeDebugTrace(
					ErrorLog.FT_INFORMATION, "Setting bean to request", m_stClientAddress);
			// Set before the warning check, so the bean reaches the AlertNotMatch page as well.
			request.setAttribute("AlertLogBean",
					ofAlertLogAquisitionBean);
		
			// Only the two known warning IDs produce a WcException. Any other warning text leaves
			// ofWcException null, and throwing null raises a NullPointerException, which the
			// Exception handler turns into KASM18044-E.
			if(ofAlertLogAquisitionBean.getWarningMessage() != null){
				if(ofAlertLogAquisitionBean.getWarningMessage().equals("KASM18111-W")){
					ofWcException = new WcException("KASM18111-W");
				}else  if(ofAlertLogAquisitionBean.getWarningMessage().equals("KASM18061-W")){
					ofWcException = new WcException("KASM18061-W");
				}
				
				throw ofWcException;
			}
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
			// A non-null ofWcException here means some step failed or a warning was raised; null
			// means the whole try block completed.
			if (ofWcException != null) {
				ErrorBean ofErrorBean = new ErrorBean();
				ofErrorBean.setErrorCode(ofWcException.getMessageId());
				ofErrorBean.setErrorMessage(ofWcException.getMessage());
				// Warnings keep the window open and hide the button (button flag false). All other
				// errors set CloseEvent to true and go to Failure.
				if(ofWcException.getMessageId().equals("KASM18111-W") || ofWcException.getMessageId().equals("KASM18061-W")){
					ofErrorBean.setButtonFlag(false);
					stForward = ALERT_NOTMATCH;
				}else{
					request.setAttribute("CloseEvent", "true");
					stForward = FAILURE;
				}
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,
						ofErrorBean.toString(), m_stClientAddress);
				request.setAttribute("ErrorBean", ofErrorBean);
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, m_stClientAddress, ofWcException);
			} else {
				stForward = "Success";
			}

		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		// The forward name must match one configured in the Struts mapping for this action.
		return mapping.findForward(stForward);
	}

	/**
	 * This method is used to set the request parameters . This method creates
	 * an object of AlertLogDataAcquisitionRequest and its setter methods are
	 * invoked for setting the input parameters.
	 * 
	 * @param ofSession
	 *            HttpSession
	 * @param ofAlertLogForm
	 *            AlertLogAcquisitionForm
	 * @return ofAlertLogRequest
	 */
	private AlertLogDataAcquisitionRequest setAlertLogRequestParameter(
			HttpSession ofSession, AlertLogAcquisitionForm ofAlertLogForm)
			throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);
		AlertLogDataAcquisitionRequest ofAlertLogRequest = null;
		StringBuffer ofSbKeyValue = null;
		String stToYear, stToDay;
		if(null == ofAlertLogForm){
			throw new WcException("KASM18044-E");
		}
		ofSbKeyValue = new StringBuffer();
		ofAlertLogRequest = new AlertLogDataAcquisitionRequest();
		ErrorLog.getErrorLog()
				.writeDebugTrace(ErrorLog.FT_INFORMATION,
						"Populating request parameters", m_stClientAddress);

		stToYear = ofAlertLogForm.getToYear();
		stToDay = ofAlertLogForm.getToDay();
	
		// The start bound is midnight of the chosen from-day and the end bound is 23:59:59 of the
		// to-day, so both whole days fall inside the range.
		String stOccurenceFrom = CommonUtil
				.formatOccurenceDate(
						ofAlertLogForm.getFromYear(),
						ofAlertLogForm.getFromMonth(),
						ofAlertLogForm.getFromDay(),
						0, 0, 0);
		String stOccurenceTo = CommonUtil.formatOccurenceDate(
				stToYear, ofAlertLogForm.getToMonth(),
				stToDay, 23,
				59, 59);
		ofAlertLogRequest.setStartDate(stOccurenceFrom);
		ofAlertLogRequest.setEndDate(stOccurenceTo);
		ofAlertLogRequest.setAlertLevel(ofAlertLogForm.getAlertLevel());
		ofAlertLogRequest.setAlertID(ofAlertLogForm.getAlertID());
		ofAlertLogRequest.setContent(ofAlertLogForm.getAlertContent());
		ofAlertLogRequest.setNodeID(ofAlertLogForm.getNodeID());
		// The map is read straight from the session; if the attribute is absent the request simply
		// carries null.
		ofAlertLogRequest.setAlertLogInfo((Map) ofSession.getAttribute("ALERT_LOG_INFO_MAP"));

		// When the formatted date is null or blank, the form's own start date is used with a time
		// of 0:0:0 appended. The numbers are appended without zero padding.
		if (stOccurenceFrom != null
				&& stOccurenceFrom.trim().length() != 0) {
			ofAlertLogRequest.setAlertLogStartDate(stOccurenceFrom);
		} else {
			StringBuffer ofStarDate = new StringBuffer();
			ofStarDate.append(ofAlertLogForm.getStartDate());
			ofStarDate.append(" ");
			ofStarDate.append(0);
			ofStarDate.append(":");
			ofStarDate.append(0);
			ofStarDate.append(":");
			ofStarDate.append(0);
			ofAlertLogRequest.setAlertLogStartDate(ofStarDate.toString());
		}
		if (stOccurenceTo != null && stOccurenceTo.trim().length() != 0) {
			ofAlertLogRequest.setAlertLogEndDate(stOccurenceTo);
		} else {
			// Same fallback for the end bound, built as the form's end date followed by 23:59:59.
			StringBuffer ofEndDate = new StringBuffer();
			ofEndDate.append(ofAlertLogForm.getEndDate());
			ofEndDate.append(" ");
			ofEndDate.append(23);
			ofEndDate.append(":");
			ofEndDate.append(59);
			ofEndDate.append(":");
			ofEndDate.append(59);
			ofAlertLogRequest.setAlertLogEndDate(ofEndDate.toString());
		}
		ofAlertLogRequest.setCachePolicy(Const.CACHE_POLICY_RENEW);

		ofAlertLogRequest.setRequestId(21);
		// The key is the host name immediately followed by the session ID, with no separator
		// between them.
		ofSbKeyValue.append(ofAlertLogForm.getHostName());
		ofSbKeyValue.append(ofSession.getId());
		ofAlertLogRequest.setKeyValue(ofSbKeyValue.toString());

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return ofAlertLogRequest;
	}
	

	/**
	 * This method is used to populate the obtained response into
	 * AlertLogAcquisitionBean.
	 * 
	 * @param ofSession  HttpSession
	 * @param ofRequest  HttpServletRequest
	 * @param ofAlertLogRequest
	 *            AlertLogDataAcquisitionRequest
	 * @return AlertLogAcquisitionBean
	 */
	private AlertLogAcquisitionBean populateBeanFromResponse(
			HttpSession ofSession, HttpServletRequest ofRequest,
			AlertLogDataAcquisitionRequest ofAlertLogRequest)
			throws NumberFormatException, WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		RequestProcessor ofRequestProcessor = null;
		AlertLogAcquisitionBean ofAlertLogAquisitionBean = null;
		AlertLogDataAcquisitionResponse ofAlertLogResponse = null;

		ofAlertLogAquisitionBean = new AlertLogAcquisitionBean();
		ofRequestProcessor = (RequestProcessor) ofSession
				.getAttribute("RequestProcessor");

		// The processor must already be stored in the session under RequestProcessor; without it
		// no request can be sent.
		if (ofRequestProcessor == null) {
			throw new WcException("KASM18044-E");
		}

		// A response of another type causes a ClassCastException here, which execute maps to
		// KASM18044-E.
		ofAlertLogResponse = (AlertLogDataAcquisitionResponse) ofRequestProcessor
				.getResponse(ofAlertLogRequest);

		if (ofAlertLogResponse == null) {
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		// Alerts per page is set whether or not a warning came back.
		ofAlertLogAquisitionBean
				.setAlertsPerPage(getAlertPerPage(ofSession,ofRequest));
		
		// When the response carries a warning, only the warning is copied and the data and header
		// are left unset. execute then turns that warning into the AlertNotMatch forward.
		if (ofAlertLogResponse.getWarningMessage() == null) 
		{
			ofAlertLogAquisitionBean.setAlertData(ofAlertLogResponse.getAlertRowData());
			ofAlertLogAquisitionBean.setAlertHeader(getAlertHeader(ofRequest, 1));
		}
		else{
			ofAlertLogAquisitionBean.setWarningMessage(ofAlertLogResponse.getWarningMessage());
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return ofAlertLogAquisitionBean;

	}

}

/*
 * Handles a request to change alert confirmation status, fetches the matching alerts and forwards
 * to a result page. execute calls setAlertConfirmationRequestParameter to turn the submitted form
 * into a request, then populateBeanFromResponse to send it through the session's RequestProcessor
 * and copy the reply into a bean. It then builds a sorted host dropdown and stores the bean on the
 * HTTP request. Every failure becomes a WcException, which the finally block turns into an
 * ErrorBean and a "Failure" or "AlertNotMatch" forward. All three methods log with the instance
 * field m_stClientAddress, and because execute is synchronized, one action instance serves one
 * request at a time.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.NotificationAlertConfirmationForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertConfirmationRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertConfirmationResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

/**
 * Class For Showing HTML window for Changing the Confirmation Status
 * When the user clicks on the CONFIRMAION STATUS link in the alert page.
 */
public class NotificationAlertConfirmationAction extends AlertCommonAction {

	/**
	 * Class Default Constructor
	 */
	public NotificationAlertConfirmationAction() {

	}

	/**
	 * This method is responsible for the setting the special alert notification confirmation status html values to the
	 * bean and forwarding to jsp. If any Exception or error occurs then it forwards to proper error page
	 * 
	 * Param : Action Mapping, Action Form, Http servlet Request, Http Response
	 * 
	 * Throws : IOException, ServletException
	 * 
	 * Return : Action Forward
	 */
	public synchronized ActionForward execute(final ActionMapping mapping, final ActionForm form,
			final HttpServletRequest request, final HttpServletResponse response) throws IOException,
			ServletException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, request.getRemoteAddr());
		// Kept in a field so the helper methods log the same address without taking the request as
		// a parameter; synchronized execute stops another request from replacing it partway
		// through.
		m_stClientAddress = request.getRemoteAddr();
		ActionForward actionForward = null;
		WcException wcException = null;
		String resultCode = null;
		// A form of any other type throws ClassCastException here, which the Exception handler
		// below reports as KASM18044-E.
		NotificationAlertConfirmationForm specialAlertConfirmationForm = (NotificationAlertConfirmationForm) form;
		NotificationAlertBean notificationAlertBean = null;
		NotificationAlertConfirmationRequest connectionRequest = null;
		try {
			HttpSession session = request.getSession();
			if (session == null) {
				wcException = new WcException("KASM18044-E");
				throw wcException;
			}

			/* Setting Alert Page values */
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting alert page values",
					m_stClientAddress);

			setAlertPageValues(request);

			/* Fetching the parameters and storing in special alertConnection Request */
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting request parameters",
					m_stClientAddress);

			// The helper throws WcException itself when the form is null, so that case reaches the
			// WcException handler rather than this null check.
			connectionRequest = setAlertConfirmationRequestParameter(session, specialAlertConfirmationForm);

			if (connectionRequest == null) {
				wcException = new WcException("KASM18044-E");
				throw wcException;
			}

			/* Populate the bean values with the response values */
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating bean with response",
					m_stClientAddress);

			// Throws KASM18044-E when the session has no RequestProcessor or the processor returns
			// no response; a warning from the manager instead comes back inside the bean.
			notificationAlertBean = populateBeanFromResponse(session, request, connectionRequest);
			if (notificationAlertBean == null) {
				wcException = new WcException("KASM18044-E");
				throw wcException;	
			}
			List<String> occurrenceHostFullList = notificationAlertBean.getOccurrenceHostFullList();
			// Sorts in place in natural String order; a null list throws NullPointerException,
			// which becomes KASM18044-E below.
			Collections.sort(occurrenceHostFullList);
			
			List<LabelValueBean> occurrenceHostList = new ArrayList<LabelValueBean>();
			// The blank first entry lets the page show no host selected. For example, hosts
			// ["web2", "app1"] give the options " ", "app1", "web2", each with its label equal to
			// its value.
			occurrenceHostList.add(new LabelValueBean(" ", " "));
			for(int pos=0; pos<occurrenceHostFullList.size(); pos++) {
				occurrenceHostList.add(new LabelValueBean(occurrenceHostFullList.get(pos).toString(), occurrenceHostFullList.get(pos).toString()));
			}
			request.setAttribute("occurrenceHostList", occurrenceHostList);
			
			setSearchParameters(connectionRequest, request);

			/* Setting bean as attribute to request */
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request",
					m_stClientAddress);

			// The bean is stored before the warning check, so a page reached by the AlertNotMatch
			// forward still gets the host data.
			request.setAttribute("NotificationAlertBean", notificationAlertBean);
			resultCode = "Success";

			// Only the two listed warning IDs become a WcException; any other warning text leaves
			// wcException null, so the throw raises NullPointerException, which the Exception
			// handler reports as KASM18044-E.
			if (notificationAlertBean.getWarningMessage() != null) {
				if (notificationAlertBean.getWarningMessage().equals("KASM18111-W")) {
					wcException = new WcException("KASM18111-W");
				} else if (notificationAlertBean.getWarningMessage().equals("KASM18061-W")) {
					wcException = new WcException("KASM18061-W");
				}
				throw wcException;
			}

		} catch (WcException exp) {
			// Keeps the message ID that was thrown, so the two warnings reach the finally block
			// unchanged.
			wcException = exp;
		} catch (Exception exp) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, exp);
			wcException = new WcException("KASM18044-E");
		} catch (Throwable exp) {
			// Errors as well as exceptions are logged and reported as the generic KASM18044-E, so
			// the finally block always has an error to build a page from.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientAddress, exp);
			wcException = new WcException("KASM18044-E");
		} finally {

			// Every path through the try ends here, so resultCode is decided in one place: any
			// exception gives an error forward, otherwise "Success".
			if (wcException != null) {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorCode(wcException.getMessageId());
				errorBean.setErrorMessage(wcException.getMessage());
				// The two "no matching alert" warnings keep the window open and hide the error
				// button. Any other error sets CloseEvent instead, which the failure page can use
				// to close the window.
				if (wcException.getMessageId().equals("KASM18111-W")
						|| wcException.getMessageId().equals("KASM18061-W")) {
					resultCode = "AlertNotMatch";
					errorBean.setButtonFlag(false);
				} else {
					request.setAttribute("CloseEvent", "true");
					resultCode = "Failure";
				}
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN, errorBean.toString(),
						m_stClientAddress);
				request.setAttribute("ErrorBean", errorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR, m_stClientAddress,
						wcException);
			} else {
				resultCode = "Success";
			}
		}
		actionForward = mapping.findForward(resultCode);
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		return actionForward;
	}

	/**
	 * This method gets the parameter from the specialAlertConfirmationForm and stores inside special alertConnection
	 * Request
	 * 
	 * Param : HttpSession, NotificationAlertConfirmationForm
	 * 
	 * Throws : WcException
	 * 
	 * Return : NotificationAlertConfirmationRequest
	 */
	private NotificationAlertConfirmationRequest setAlertConfirmationRequestParameter(
			final HttpSession session, final NotificationAlertConfirmationForm notificationAlertConfirmationForm)
			throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		NotificationAlertConfirmationRequest connectionRequest = null;
		// With no form there is nothing to build a request from, so this is reported like every
		// other failure, as KASM18044-E.
		if (notificationAlertConfirmationForm == null) {
			throw new WcException("KASM18044-E");
		}
		String fromDate = null;
		String toDate = null;
		StringBuffer keyBuf = new StringBuffer();
		/* Creating NotificationAlertConfirmationRequest object */
		connectionRequest = new NotificationAlertConfirmationRequest();

		/* Setting parameter in AlertConnection Request */
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating request parameters",
				m_stClientAddress);

		connectionRequest.setAlertID(notificationAlertConfirmationForm.getAlertID());
		// The form's alert index is what is sent as the request's alert key.
		connectionRequest.setAlertKey(notificationAlertConfirmationForm.getAlertIndex());
		connectionRequest.setAlertLevel(notificationAlertConfirmationForm.getAlertLevel());
		// The cache policy comes from a constant and is the same on every call, whatever the form
		// holds.
		connectionRequest.setCachePolicy(Const.CACHE_POLICY_RENEW);
		connectionRequest.setConfirmationStatus(notificationAlertConfirmationForm.getConfirmationStatus());
		connectionRequest.setContent(notificationAlertConfirmationForm.getAlertContent());
		connectionRequest.setOccurrenceHost(notificationAlertConfirmationForm.getOccurrenceHost());
		connectionRequest.setRequestId(27);
		// The start of the range is set to 00:00:00 and the end to 23:59:59, so each end day is
		// searched in full. Choosing the same from-day and to-day selects that whole day.
		fromDate = CommonUtil.formatOccurenceDate(notificationAlertConfirmationForm.getFromYear(),
				notificationAlertConfirmationForm.getFromMonth(), notificationAlertConfirmationForm.getFromDay(),
				0, 0, 0);
		toDate = CommonUtil.formatOccurenceDate(notificationAlertConfirmationForm.getToYear(),
				notificationAlertConfirmationForm.getToMonth(), notificationAlertConfirmationForm.getToDay(), 
				23, 59, 59);
		connectionRequest.setStartDate(fromDate);
		connectionRequest.setEndDate(toDate);
		connectionRequest.setOccurrenceHost(notificationAlertConfirmationForm.getOccurrenceHost());
		// The request key is the session ID alone, which links the manager's reply to this browser
		// session.
		keyBuf.append(session.getId());
		connectionRequest.setKeyValue(keyBuf.toString());
		
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		return connectionRequest;
	}

	/**
	 * This method populates the bean with the response values from the manager
	 * 
	 * Param : HttpSession, HttpServletRequest, NotificationAlertConfirmationRequest
	 * 
	 * Throws : WcException
	 * 
	 * Return : NotificationAlertBean
	 */
	private NotificationAlertBean populateBeanFromResponse(
			final HttpSession session, final HttpServletRequest request,
			final NotificationAlertConfirmationRequest connectionRequest) throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientAddress);
		NotificationAlertBean notificationAlertBean = new NotificationAlertBean();
		RequestProcessor requestProcessor = null;
		NotificationAlertConfirmationResponse response = null;
		// Some earlier step must have stored a RequestProcessor in the session under this name;
		// without one there is no way to reach the manager.
		requestProcessor = (RequestProcessor) session.getAttribute("RequestProcessor");
		if (requestProcessor == null) {
			throw new WcException("KASM18044-E");
		}
		// A reply of another type throws ClassCastException, which execute reports as KASM18044-E.
		response = (NotificationAlertConfirmationResponse) requestProcessor.getResponse(connectionRequest);
		if (response == null) {
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		
		// Without a warning, the bean gets the full page data: page size, alert rows, header and
		// hosts. With a warning, only the host fields and the warning ID are set, so execute can
		// still fill the host dropdown before it raises the warning.
		if(response.getWarningMessage() == null) {
			notificationAlertBean.setAlertsPerPage(getAlertPerPage(session, request));
			notificationAlertBean.setAlertData(response.getAlertRowData());
			notificationAlertBean.setAlertHeader(getAlertHeader(request,
					3));
			notificationAlertBean.setOccurrenceHost(response.getOccurrenceHost());
			notificationAlertBean.setOccurrenceHostFullList(response.getOccurrenceHostFullList());
		}
		else {
			notificationAlertBean.setOccurrenceHost(response.getOccurrenceHost());
			notificationAlertBean.setOccurrenceHostFullList(response.getOccurrenceHostFullList());
			notificationAlertBean.setWarningMessage(response.getWarningMessage());
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientAddress);
		return notificationAlertBean;
	}
}

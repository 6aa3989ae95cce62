/*
 * Struts action for the notification alert search page. It copies the search fields from the form
 * into a request command and sends that command through the RequestProcessor held in the session.
 * The response becomes a NotificationAlertBean, which is put in request scope along with a sorted
 * host list for a combo box. Every failure or warning is gathered into a single WcException, which
 * the finally block turns into an ErrorBean and a forward of "Success", "AlertNotMatch" or
 * "Failure". The method is synchronized, so calls on one action instance run one at a time while
 * they share m_stClientAddress, which the private helpers read for trace logging.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.controller;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.formbean.NotificationAlertDataAcquisitionForm;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.RequestProcessor;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.NotificationAlertBean;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.NotificationAlertDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.NotificationAlertDataAcquisitionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Notification Alert Data Acquisition Action
 * 
 */
public class NotificationAlertDataAcquisitionAction extends AlertCommonAction {

	/**
	 * This method fetches the request parameters from the request and sends them
	 * to the controller for processing.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws ServletException
	 * @return ActionForward
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// Stays null until the finally block picks the forward name passed to mapping.findForward.
		String stForwardValue = null;
		HttpSession objHttpSession = null;
		NotificationAlertDataAcquisitionRequest objNotificationAlertDataAcquisitionRequest = null;
		NotificationAlertBean objNotificationAlertBean = null;
		// Also serves as the outcome flag: if it is still null when the finally block runs, the
		// action succeeded.
		WcException objWCException = null;

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				request.getRemoteAddr());
		// Stored on the field rather than passed along, because both private helpers below log
		// this address.
		m_stClientAddress = request.getRemoteAddr();
		NotificationAlertDataAcquisitionForm objNotificationAlertDataAcquisitionForm = (NotificationAlertDataAcquisitionForm) form;

		try {

			objHttpSession = request.getSession();
			if (objHttpSession == null) {
				objWCException = new WcException("KASM18044-E");
				throw objWCException;

			}

			// Setting the alert page values

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Setting alert page values", m_stClientAddress);
			setAlertPageValues(request);
			// A request with no parameters at all is taken as the first load of the page, so the
			// form's end date defaults to today.
			if (!request.getParameterNames().hasMoreElements()) {
				Calendar calendar = Calendar.getInstance();
				StringBuffer stDayBuffer = new StringBuffer();
				// Day and month are padded to two digits; for example, the 5th becomes "05".
				// Calendar.MONTH counts from zero, so January (0) becomes "01" after the +1.
				if (calendar.get(Calendar.DATE) < 10) {
					stDayBuffer.append("0");
				}
				stDayBuffer.append(calendar.get(Calendar.DATE));
				objNotificationAlertDataAcquisitionForm
						.setToDay(stDayBuffer.toString());

				StringBuffer stMonthBuffer = new StringBuffer();
				if ((calendar.get(Calendar.MONTH) + 1) < 10) {
					stMonthBuffer.append("0");
				}
				stMonthBuffer.append(calendar.get(Calendar.MONTH) + 1);
				objNotificationAlertDataAcquisitionForm
						.setToMonth(stMonthBuffer.toString());
				// The year is written as Calendar returns it, without padding.
				objNotificationAlertDataAcquisitionForm
						.setToYear(calendar.get(Calendar.YEAR) + "");
			}

			// Setting the request parameters in request command
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Setting request parameters", m_stClientAddress);
			// This helper either throws or returns a new command, so the null check below only
			// guards the contract.
			objNotificationAlertDataAcquisitionRequest = setNotificationRequestParameter(
					objHttpSession, objNotificationAlertDataAcquisitionForm);

			if (objNotificationAlertDataAcquisitionRequest == null) {
				objWCException = new WcException("KASM18044-E");
				throw objWCException;
			}

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"Populating bean with response", m_stClientAddress);
			// Populating the alert data into the bean
			objNotificationAlertBean = populateBeanFromResponse(
					objHttpSession, request,
					objNotificationAlertDataAcquisitionRequest);
			if (objNotificationAlertBean == null) {
				objWCException = new WcException("KASM18044-E");
				throw objWCException;
			}
			
			//Sorting List
			List<String> occurrenceHostFullList = objNotificationAlertBean.getOccurrenceHostFullList();
            // Sorts the bean's own list in place, so the bean placed in request scope below holds
            // the same sorted order. A null list raises NullPointerException, which the generic
            // catch turns into KASM18044-E.
            Collections.sort(occurrenceHostFullList);
			List<LabelValueBean> lstOccurrenceHostList = new ArrayList<LabelValueBean>();
	        // A single-space entry goes first so the combo box offers a blank choice above the
	        // host names.
	        lstOccurrenceHostList.add(new LabelValueBean(" ", " "));
	        for(int iCount = 0; iCount < occurrenceHostFullList.size(); iCount++)
	        {
	            lstOccurrenceHostList.add(new LabelValueBean(occurrenceHostFullList.get(iCount).toString(), occurrenceHostFullList.get(iCount).toString()));
	        }
	        
	        // Setting occurrence host list to be displayed in combo box to request scope
	        request.setAttribute("occurrenceHostList", lstOccurrenceHostList);
	        
			// Setting the obtained data to the request scope.
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Setting bean to request",
					m_stClientAddress);
			// The bean is stored before the warning check, so the AlertNotMatch page can still
			// read the host data a warning response carries.
			request.setAttribute("NotificationAlertBean",
					objNotificationAlertBean);
			// The two known warning IDs are raised as WcExceptions, so they reach the finally
			// block's AlertNotMatch branch instead of success.
			if (objNotificationAlertBean.getWarningMessage() != null) {
				if (objNotificationAlertBean.getWarningMessage().equals(
						"KASM18111-W")) {
					objWCException = new WcException("KASM18111-W");
				} else if (objNotificationAlertBean.getWarningMessage().equals(
						"KASM18061-W")) {
					objWCException = new WcException("KASM18061-W");
				}
				throw objWCException;
			}

		} catch (WcException objWCException1) {
			objWCException = objWCException1;
		} catch (Exception objException) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientAddress, objException);
			objWCException = new WcException("KASM18044-E");
		} catch (Throwable objThrowable) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
					m_stClientAddress, objThrowable);
			objWCException = new WcException("KASM18044-E");
		} finally {
			if (objWCException == null) {
				stForwardValue = "Success";
			} else {
				ErrorBean objErrorBean = new ErrorBean();
				// For KASM18095-E on a first load with no parameters, the text of KASM18093-E is
				// shown instead, read from the messageResources bundle in the request's locale.
				// When parameters are present, the original ID and message are kept.
				if (objWCException.getMessageId().equals("KASM18095-E")) {
					if (!request.getParameterNames().hasMoreElements()) {
						objErrorBean.setErrorCode("KASM18093-E");
						objErrorBean.setErrorMessage(ResourceBundler
								.getResourceBundle("messageResources")
								.getMessage(request.getLocale(), "KASM18093-E"));
					} else {
						objErrorBean.setErrorCode(objWCException
								.getMessageId());
						objErrorBean.setErrorMessage(objWCException
								.getMessage());
					}
				} else {
					objErrorBean.setErrorCode(objWCException.getMessageId());
					objErrorBean.setErrorMessage(objWCException.getMessage());
				}
				// Only the two warning IDs lead to AlertNotMatch with the button flag off. Every
				// other error sets CloseEvent and forwards to Failure.
				if (objWCException.getMessageId().equals("KASM18111-W")
						|| objWCException.getMessageId().equals("KASM18061-W")) {
					objErrorBean.setButtonFlag(false);

					stForwardValue = "AlertNotMatch";
				} else {
					request.setAttribute("CloseEvent", "true");
					stForwardValue = "Failure";
				}
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_RETURN,
						objErrorBean.toString(), m_stClientAddress);
				// Error details are stored in request scope under "ErrorBean" for whichever error
				// page the forward leads to.
				request.setAttribute("ErrorBean", objErrorBean);
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_ERROR,
						m_stClientAddress, objWCException);
			}
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		// Runs after the finally block on every path, since all exceptions are caught above.
		return (mapping.findForward(stForwardValue));
	}

	/**
	 * Builds a new request command from the form on each call and never returns null. A null form
	 * throws KASM18044-E, and execute's catch chain handles it like every other error.
	 */
	private NotificationAlertDataAcquisitionRequest setNotificationRequestParameter(
			HttpSession objHttpSession,
			NotificationAlertDataAcquisitionForm objNotificationAlertDataAcquisitionForm)
			throws WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stClientAddress);
		if (objNotificationAlertDataAcquisitionForm == null) {
			throw new WcException("KASM18044-E");
		}

		StringBuffer objStringBuffer = new StringBuffer();
		NotificationAlertDataAcquisitionRequest objNotificationAlertDataAcquisitionRequest = new NotificationAlertDataAcquisitionRequest();
		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
				"Populating request parameters", m_stClientAddress);

		// Setting the values retrieved from ActionForm to request command
		objNotificationAlertDataAcquisitionRequest
				.setAlertID(objNotificationAlertDataAcquisitionForm
						.getAlertID());
		objNotificationAlertDataAcquisitionRequest
				.setAlertLevel(objNotificationAlertDataAcquisitionForm
						.getAlertLevel());
		// The cache policy is always set to renew, whatever the form holds.
		objNotificationAlertDataAcquisitionRequest
				.setCachePolicy(Const.CACHE_POLICY_RENEW);
		objNotificationAlertDataAcquisitionRequest
				.setConfirmationStatus(objNotificationAlertDataAcquisitionForm
						.getConfirmationStatus());
		objNotificationAlertDataAcquisitionRequest
				.setContent(objNotificationAlertDataAcquisitionForm
						.getAlertContent());
		// The start date uses 0:00:00 and the end date uses 23:59:59, so both boundary days are
		// included in full; for example, a range from the 1st to the 3rd covers three whole days.
		String stStartDate = CommonUtil.formatOccurenceDate(
				objNotificationAlertDataAcquisitionForm.getFromYear(),
				objNotificationAlertDataAcquisitionForm.getFromMonth(),
				objNotificationAlertDataAcquisitionForm.getFromDay(), 0, 0, 0);
		String stEndDate = CommonUtil.formatOccurenceDate(
				objNotificationAlertDataAcquisitionForm.getToYear(),
				objNotificationAlertDataAcquisitionForm.getToMonth(),
				objNotificationAlertDataAcquisitionForm.getToDay(), 23, 59, 59);
		objNotificationAlertDataAcquisitionRequest.setEndDate(stEndDate);
		objNotificationAlertDataAcquisitionRequest.setStartDate(stStartDate);
		objNotificationAlertDataAcquisitionRequest
				.setOccurrenceHost(objNotificationAlertDataAcquisitionForm
						.getOccurrenceHost());
		// The request ID is the fixed value 26 for this command.
		objNotificationAlertDataAcquisitionRequest
				.setRequestId(26);

		// The session ID is the command's key value, which ties the request to the current user's
		// session.
		objStringBuffer.append(objHttpSession.getId());
		objNotificationAlertDataAcquisitionRequest.setKeyValue(objStringBuffer
				.toString());

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		return objNotificationAlertDataAcquisitionRequest;
	}

	/**
	 * Sends the command through the session's RequestProcessor and copies the response into a new
	 * bean. A missing processor or a null response throws KASM18044-E. A response of another type
	 * fails the cast, and execute maps that to KASM18044-E as well.
	 */
	private NotificationAlertBean populateBeanFromResponse(
			HttpSession objHttpSession,
			HttpServletRequest objHttpServletRequest,
			NotificationAlertDataAcquisitionRequest objNotificationAlertAcquisitionRequest)
			throws NumberFormatException, WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				m_stClientAddress);

		RequestProcessor objRequestProcessor = null;

		NotificationAlertDataAcquisitionResponse objNotificationAlertAcquisitionResponse = null;
		NotificationAlertBean objNotificationAlertBean = new NotificationAlertBean();
		// The processor must already be in the session under "RequestProcessor"; this action only
		// reads it.
		objRequestProcessor = ((RequestProcessor) objHttpSession
				.getAttribute("RequestProcessor"));
		if (objRequestProcessor == null) {
			throw (new WcException("KASM18044-E"));
		}

		objNotificationAlertAcquisitionResponse = (NotificationAlertDataAcquisitionResponse) objRequestProcessor
				.getResponse(objNotificationAlertAcquisitionRequest);
		if (objNotificationAlertAcquisitionResponse == null) {
			throw (new WcException("KASM18044-E"));
		}

		ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);

		// Alerts per page is set on both the normal and the warning path.
		objNotificationAlertBean
				.setAlertsPerPage(getAlertPerPage(objHttpSession,
						objHttpServletRequest));
		// Without a warning, the alert rows and a header built with argument 3 are filled in. With
		// a warning, only the host data and the warning ID are copied, and the alert rows and
		// header stay unset.
		if (objNotificationAlertAcquisitionResponse.getWarningMessage() == null) {
			objNotificationAlertBean
					.setAlertData(objNotificationAlertAcquisitionResponse
							.getAlertRowData());
			objNotificationAlertBean.setAlertHeader(getAlertHeader(
					objHttpServletRequest, 3));

			objNotificationAlertBean
					.setOccurrenceHost(objNotificationAlertAcquisitionResponse
							.getOccurrenceHost());
			objNotificationAlertBean.setOccurrenceHostFullList(objNotificationAlertAcquisitionResponse.getOccurrenceHostFullList());
		} else {
			objNotificationAlertBean
					.setOccurrenceHost(objNotificationAlertAcquisitionResponse
							.getOccurrenceHost());
			objNotificationAlertBean.setOccurrenceHostFullList(objNotificationAlertAcquisitionResponse
					.getOccurrenceHostFullList());
			// execute checks this value against the two warning IDs it knows, KASM18111-W and
			// KASM18061-W.
			objNotificationAlertBean
					.setWarningMessage(objNotificationAlertAcquisitionResponse
							.getWarningMessage());
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
				m_stClientAddress);
		return (objNotificationAlertBean);

	}
}

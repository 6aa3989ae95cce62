/*
 * Serves one page of alert log rows for a host, reusing a cached result. execute first adjusts the
 * year selectors when the form's end date lies beyond the current year. It then builds a request
 * whose key joins the host name and the session id, and populateBeanFromResponse sends it through
 * the session's RequestProcessor to fill an AlertLogAcquisitionBean with rows, page size and
 * header. Errors become an ErrorBean and a "Failure" forward. The warning KASM18111-W leaves
 * CloseEvent unset, while every other error sets it.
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
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogPageAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogPageAcquisitionResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action Class is used for getting Alert Log Information
 * 
 */
public class AlertLogPageAcquisitionAction extends AlertCommonAction {

	/**
	 * This method is used to getting Alert Log Information Acquired from Node
	 * To Determine Different Display
	 * 
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return ActionForward
	 */
	public synchronized ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, request.getRemoteAddr());
		m_stClientAddress = request.getRemoteAddr();
		HttpSession session = null;
		AlertLogAcquisitionBean alertBean = null;
		WcException exe = null;

		String forward = "Success";
		AlertLogAcquisitionForm alertLogForm = (AlertLogAcquisitionForm) form;

		try {
			
			session = request.getSession();
			request.setAttribute("nodeID", request
					.getParameter("nodeID"));
			// The host name and display name are echoed back from the request parameters so the
			// page can show them again.
			request.setAttribute("hostName", request
					.getParameter("hostName"));
			request.setAttribute("displayName", request
					.getParameter("displayName"));
			if (session == null)
				throw new WcException(
						"KASM18044-E");
				
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting alert log page values",m_stClientAddress);
            setAlertPageValues(request);
			// The year check runs only when the form carries an end date. The split year must
			// parse as an integer, or NumberFormatException reaches the generic handler as
			// KASM18044-E.
			if(alertLogForm.getEndDate()!=null)
			{
				List dateList=CommonUtil.splitter(alertLogForm.getEndDate(), "-");
				int year=Integer.parseInt(dateList.get(0).toString());
				if(year>Calendar.getInstance().get(Calendar.YEAR))
				{
					request.setAttribute("fromYearList",CommonUtil.getOccurenceYearList(year));
					request.setAttribute("toYearList",CommonUtil.getOccurenceYearList(year));
				}
			}
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting request parameters",m_stClientAddress);
			// The session is passed in so its id can become part of the request key.
			AlertLogPageAcquisitionRequest alertRequest = setAlertLogPageRequestParameter(
					session, alertLogForm);
			if (alertRequest == null)
				throw new WcException(
						"KASM18044-E");
			//To Populate the Bean with the Alert Log Information
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Populating bean with response",m_stClientAddress);
			alertBean = populateBeanFromResponse(session, request,
					alertRequest);

			if (alertBean == null)
				throw new WcException(
						"KASM18044-E");

			alertBean.setClimbTrail(getClimbTrial(request));
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting bean to request",m_stClientAddress);
			request.setAttribute("AlertLogBean", alertBean);

		} catch (WcException wce) {
			// A WcException keeps its own message id, including the KASM18111-W warning checked in
			// finally, while other errors are logged and replaced by KASM18044-E.
			exe = wce;
		} catch (Exception e) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, m_stClientAddress, e);
			exe = new WcException(
					"KASM18044-E");
		} catch (Throwable t) {
			ErrorLog.getErrorLog().writeErrorTrace(
					ErrorLog.FT_EXCEPTION, m_stClientAddress, t);
			exe = new WcException(
					"KASM18044-E");
		} finally {
			if (exe != null) {
				ErrorBean bean = new ErrorBean();
				bean.setErrorCode(exe.getMessageId());
				bean.setErrorMessage(exe.getMessage());
				// For KASM18111-W, CloseEvent is left unset, but the forward is still "Failure"
				// and the ErrorBean is still attached.
				if(!exe.getMessageId().equals("KASM18111-W"))
					request.setAttribute("CloseEvent", "true");
				forward = "Failure";
				ErrorLog.getErrorLog().writeDebugTrace(
						ErrorLog.FT_RETURN, bean.toString(),m_stClientAddress);
				request.setAttribute("ErrorBean", bean);
				ErrorLog.getErrorLog().writeErrorTrace(
						ErrorLog.FT_ERROR, m_stClientAddress, exe);
			}
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);

		return mapping.findForward(forward);
	}

	/**
	 * This method is used to creating AlertLogPageAcquisitionRequest Snapshot Request to
	 * get Alert Log Information
	 * 
	 * @param HttpSession
	 * @param AlertLogAcquisitionForm
	 * @return AlertLogPageAcquisitionRequest
	 * @throws WcException
	 */
	private AlertLogPageAcquisitionRequest setAlertLogPageRequestParameter(
			HttpSession session, AlertLogAcquisitionForm alertLogForm) throws WcException{

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		AlertLogPageAcquisitionRequest alertRequest = null;
		if (alertLogForm == null) {
			throw new WcException(
					"KASM18044-E");
		}
		// The key is the host name followed directly by the session id. For example, host "nodeA"
		// and session id "S1" give "nodeAS1", so the same host viewed from two sessions gets
		// separate keys.
		StringBuffer key = new StringBuffer();
		alertRequest = new AlertLogPageAcquisitionRequest();
        
        ErrorLog.getErrorLog().writeDebugTrace(
                ErrorLog.FT_INFORMATION, "Populating request parameters",m_stClientAddress);
        
		// Unlike the info action's CACHE_POLICY_NONE, this request uses the cache, and the key
		// value set below identifies the entry.
		alertRequest.setCachePolicy(Const.CACHE_POLICY_USE);
		alertRequest.setRequestId(22);
		key.append(alertLogForm.getHostName());
        //append the session id to the request key
        key.append(session.getId());
		alertRequest.setKeyValue(key.toString());
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);

		return alertRequest;

	}

	/**
	 * This method is used for setting Alert Information To
	 * <code>AlertLogAcquisitionBean</code> Which is acquired in
	 * <code>AlertLogPageAcquisitionResponse</code>
	 * 
	 * @param HttpSession
	 * @param HttpServletRequest
	 * @param AlertLogPageAcquisitionRequest
	 * @return AlertLogAcquisitionBean
	 * @throws NumberFormatException
	 * @throws WcException
	 */
	private AlertLogAcquisitionBean populateBeanFromResponse(HttpSession session, 
	    HttpServletRequest request,	AlertLogPageAcquisitionRequest alertRequest)
			throws NumberFormatException, WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		AlertLogAcquisitionBean alertBean = null;
		AlertLogPageAcquisitionResponse alertResponse = null;

		alertBean = new AlertLogAcquisitionBean();
		// The RequestProcessor must already be in the session; if it is absent, the request fails
		// with KASM18044-E before anything is sent.
		RequestProcessor processor = (RequestProcessor) session
				.getAttribute("RequestProcessor");

		if (processor == null)
			throw new WcException(
					"KASM18044-E");
		// A response of another type throws ClassCastException, which execute's generic handler
		// reports as KASM18044-E.
		alertResponse = (AlertLogPageAcquisitionResponse) processor.getResponse(alertRequest);

		if (alertResponse == null)
			throw new WcException(
					"KASM18044-E");

		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		
		// set Alert per page to alert log page
		alertBean.setAlertsPerPage(getAlertPerPage(session, request));
		alertBean.setAlertData(alertResponse.getAlertRowData());
		// Unlike the info action, this bean gets a header but no occurrence dates; the form's own
		// dates drive the year check in execute.
		alertBean.setAlertHeader(getAlertHeader(request,1));

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return alertBean;
	}
}

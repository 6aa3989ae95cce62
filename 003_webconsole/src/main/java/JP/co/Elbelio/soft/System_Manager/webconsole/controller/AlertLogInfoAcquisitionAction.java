/*
 * Serves a node's alert log, with its date range, to the page. execute builds a snapshot request
 * in setAlertLogRequestParameter and passes it to populateBeanFromResponse, which sends it through
 * the RequestProcessor kept in the session and copies the response into an
 * AlertLogAcquisitionBean. execute then copies the bean's start and end dates into the form as
 * split year, month and day fields, and stores a first-to-last column map of the rows in the
 * session. Any failure becomes a WcException, which the finally block turns into an ErrorBean and
 * a "Failure" forward.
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
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogInfoAcquisitionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
public class AlertLogInfoAcquisitionAction extends AlertCommonAction {

	/**
	 * This method is used to get Alert Log Information Acquired from Node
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

		// The address is stored in the inherited field so the helper methods can write it into
		// their traces; because execute is synchronized, only one request at a time writes it on a
		// given action instance.
		m_stClientAddress = request.getRemoteAddr();
		HttpSession session = null;
		AlertLogAcquisitionBean alertBean = null;

		WcException exe = null;

		String forward = "Success";
		AlertLogAcquisitionForm alertLogForm = (AlertLogAcquisitionForm) form;

		try {
			session = request.getSession();
			request.setAttribute("nodeID",
                    request.getParameter("nodeID"));
			// The page's host name is taken from the "agentName" parameter here, while the page
			// action reads "hostName".
			request.setAttribute("hostName",
                    request.getParameter("agentName"));
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting alert page values",m_stClientAddress);
            setAlertPageValues(request);
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting request parameters",m_stClientAddress);
			AlertLogInfoAcquisitionRequest alertRequest = setAlertLogRequestParameter(alertLogForm);
			if (alertRequest == null)
				throw new WcException(
						"KASM18044-E");
			//Populate the Bean with the Alert Log Information
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Populating bean with response",m_stClientAddress);
			// This throws WcException when the session holds no RequestProcessor or the response
			// is null, so later lines can read the bean's dates.
			alertBean = populateBeanFromResponse(session, request,
					alertRequest);
			
			// The map is stored in the session under this key rather than in the request.
			session.setAttribute("ALERT_LOG_INFO_MAP",getAlertLogInfo(alertBean.getAlertData()));
			alertLogForm.setStartDate(alertBean.getFromOccurrenceDate());
			alertLogForm.setEndDate(alertBean.getToOccurrenceDate());
			// Elements 0, 1 and 2 of the split end date are used as year, month and day; a shorter
			// list throws IndexOutOfBoundsException, which the generic Exception handler turns
			// into KASM18044-E.
			List dateList=CommonUtil.splitter(alertBean.getToOccurrenceDate(), "-");
			alertLogForm.setToYear(dateList.get(0).toString());
			alertLogForm.setToMonth(dateList.get(1).toString());
			alertLogForm.setToDay(dateList.get(2).toString());
			
			List fromDateList=CommonUtil.splitter(alertBean.getFromOccurrenceDate(), "-");
			alertLogForm.setFromYear(fromDateList.get(0).toString());
			alertLogForm.setFromMonth(fromDateList.get(1).toString());
			alertLogForm.setFromDay(fromDateList.get(2).toString());
			
			// A non-numeric year throws NumberFormatException here. When the end year is later
			// than the current calendar year, both year selectors get lists built from that year.
			int year=Integer.parseInt(dateList.get(0).toString());
			if(year>Calendar.getInstance().get(Calendar.YEAR))
			{
				request.setAttribute("fromYearList",CommonUtil.getOccurenceYearList(year));
				request.setAttribute("toYearList",CommonUtil.getOccurenceYearList(year));
			}
			if (alertBean == null)
				throw new WcException(
						"KASM18044-E");

			alertBean.setClimbTrail(getClimbTrial(request));
            ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_INFORMATION, "Setting bean to request",m_stClientAddress);
			request.setAttribute("AlertLogBean", alertBean);

		} catch (WcException wce) {
			// A WcException keeps its own message id for the page, while any other Exception or
			// Throwable is logged with its stack and replaced by the generic KASM18044-E.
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
			// Runs after every path through the try, so each error, whatever its kind, reaches the
			// page as an ErrorBean. CloseEvent is always set here, unlike in the page action,
			// which leaves it unset for KASM18111-W.
			if (exe != null) {
				ErrorBean bean = new ErrorBean();
				bean.setErrorCode(exe.getMessageId());
				bean.setErrorMessage(exe.getMessage());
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

		// Resolves to the "Success" or "Failure" forward configured for this action mapping.
		return mapping.findForward(forward);
	}

	/**
	 * This method is used to creating AlertLogInfoAcquisitionRequest For
	 * Snapshot Request to get Alert Log Information
	 * 
	 * @param AlertLogAcquisitionForm
	 * @return AlertLogInfoAcquisitionRequest
	 * @throws WcException 
	 */
	private AlertLogInfoAcquisitionRequest setAlertLogRequestParameter(
	    AlertLogAcquisitionForm alertLogForm) throws WcException 
	{

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		AlertLogInfoAcquisitionRequest alertRequest = null;
		if (alertLogForm == null) 
		{
			throw new WcException(
					"KASM18044-E");
		}
		// Unlike the page request, this one uses no cache policy and no key value; it carries only
		// the node id from the form and request id 20.
		alertRequest = new AlertLogInfoAcquisitionRequest();
		alertRequest.setCachePolicy(Const.CACHE_POLICY_NONE);
		alertRequest.setNodeID(alertLogForm.getNodeID());
		alertRequest
				.setRequestId(20);
		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);

		return alertRequest;

	}

	/**
	 * This method is used for setting Alert Log Information To
	 * <code>AlertLogAcquisitionBean</code> Which is acquired in 
	 * <code>AlertLogInfoAcquisitionResponse</code>
	 * 
	 * @param HttpSession
	 * @param HttpServletRequest
	 * @param AlertLogInfoAcquisitionRequest
	 * @return AlertLogAcquisitionBean
	 * @throws NumberFormatException
	 * @throws WcException
	 */
	private AlertLogAcquisitionBean populateBeanFromResponse(
	    HttpSession session, HttpServletRequest request,
		AlertLogInfoAcquisitionRequest alertRequest) throws NumberFormatException, WcException 
	{

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_ENTRY, m_stClientAddress);

		AlertLogAcquisitionBean alertBean = null;
		AlertLogInfoAcquisitionResponse alertResponse = null;

		alertBean = new AlertLogAcquisitionBean();
		// The RequestProcessor must already be in the session under this name; if it is absent,
		// the method fails with KASM18044-E.
		RequestProcessor processor = (RequestProcessor) session
				.getAttribute("RequestProcessor");

		if (processor == null)
			throw new WcException(
					"KASM18044-E");
		// A response of another type throws ClassCastException, which ends in execute's generic
		// handler.
		alertResponse = (AlertLogInfoAcquisitionResponse) processor.getResponse(alertRequest);

		if (alertResponse == null)
			throw new WcException(
					"KASM18044-E");
		ErrorLog.getErrorLog().writeDebugTrace(
				ErrorLog.FT_INFORMATION, "Determining user type",
				m_stClientAddress);
		// Set Alert List
		alertBean.setAlertsPerPage(getAlertPerPage(session, request));
		// Both dates come straight from the response; execute later splits them on "-".
		alertBean.setFromOccurrenceDate(alertResponse.getStartDate());
		alertBean.setToOccurrenceDate(alertResponse.getEndDate());
		alertBean.setAlertData(alertResponse.getAlertRowData());

		ErrorLog.getErrorLog().writeFunctionalTrace(
				ErrorLog.FT_EXIT, m_stClientAddress);
		return alertBean;
	}
	
	
	/**
	 * Maps the first element of each row to its last element; each item of alertList must itself
	 * be a List. For example, rows [a, x, 3] and [b, y, 5] give {a=3, b=5}. The TreeMap orders
	 * keys by their natural order, so the keys must be mutually comparable. A repeated key keeps
	 * the value from the last such row, an empty alertList gives an empty map, and an empty row
	 * throws at get(0).
	 */
	private Map getAlertLogInfo(ArrayList alertList) {
		Map alertLogInfoMap=new TreeMap();
		for(int count=0;count<alertList.size();count++)
		{
			List alertCountList=(List)alertList.get(count);
			alertLogInfoMap.put(alertCountList.get(0),alertCountList.get(alertCountList.size()-1));
		}
		return alertLogInfoMap;
	}
}

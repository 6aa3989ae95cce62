package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDataAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDataAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Class AlertLogDataAcquisitionCommand retrieves the alert log information from the server. It sets the received
 * information to the response object. This object is returned back to the action class. In case of any error, it throws
 * the exception back to the action class.
 */
public class AlertLogDataAcquisitionCommand extends AlertCommonCommand implements Command {

	/**
	 * The method responsible for handling the request and performing the actions as mentioned above. It sets the received
	 * items to the response object. This object is returned back to the action class. In case of any error, it throws
	 * the exception back to the action class.
	 * 
	 * @param objRequest
	 *            of type Request
	 * @return objResponse of type Response
	 * @throws WcException
	 */
	public Response execute(final Request objRequest, final WebGatewayCommunicator objCommunicator)
			throws WcException {
		// Held locally, so each call starts with no pending error. Anything stored here is thrown
		// from the finally block.
		WcException objException = null;
		// A null request or communicator fails with KASM18044-E, without the entry or exit trace.
		if (objRequest != null && objCommunicator != null) {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
					objCommunicator.getClientIPAddress());
			m_stClientIPAddress = objCommunicator.getClientIPAddress();
			AlertLogDataAcquisitionResponse objResponse = null;
			try {
				AlertLogDataAcquisitionRequest objAlertRequest = (AlertLogDataAcquisitionRequest) objRequest;
				// A non-numeric node ID throws NumberFormatException, reported as KASM18044-E.
				int nNodeID = Integer.parseInt(objAlertRequest.getNodeID());
				// The request's own range is used only when no day in it has an entry in the alert
				// log info map.
				int sDate = CommonUtil.convertDateToInt(
						objAlertRequest.getAlertLogStartDate(), "yyyy-MM-dd");
				int eDate = CommonUtil.convertDateToInt(
						objAlertRequest.getAlertLogEndDate(), "yyyy-MM-dd");
				List dateList = getSecondsForTheDates(objAlertRequest
						.getAlertLogInfo(), objAlertRequest
						.getAlertLogStartDate(), objAlertRequest
						.getAlertLogEndDate());
				// The list is either empty or has exactly two entries, so index 1 is present
				// whenever this branch runs.
				if (dateList.size() > 0) {
					// Map values are converted through toString, so they must be integer text.
					sDate = new Integer(dateList.get(0).toString()).intValue();
					eDate = new Integer(dateList.get(1).toString()).intValue();
				}
				HsmListData alertLogList = objCommunicator
						.getServerAlertLogData(nNodeID, sDate, eDate);
				if (null != alertLogList) {
					objResponse = (AlertLogDataAcquisitionResponse) getAlertResponse(null, alertLogList,
							objAlertRequest);
				} else {
					String stTime = CommonUtil
							.getCurrentDateTime(objCommunicator.getLocale());
					objException = new WcException("KASM18029-E", stTime);
				}
			} catch (final HsmException hsmException) {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress,
						hsmException);
				// A null key from the shared mapping falls back to the generic KASM18029-E.
				String stErrorKey = getWcErrorCode(hsmException, Const.ALERTLOG_DISPLAY);
				if (stErrorKey == null) {
					objException = new WcException("KASM18029-E");
				} else {
					objException = new WcException(stErrorKey);
				}
			} catch (final RemoteException remoteException) {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress,
						remoteException);
				String stTime = CommonUtil.getCurrentDateTime(objCommunicator
						.getLocale());
				objException = new WcException("KASM18029-E", stTime);
				objException = CommonUtil.getGatewayConnectError(
						remoteException, objException, m_stClientIPAddress);
			}

			catch (final WcException WcException) {
				// Sits before the general catch so a WcException passes through unchanged instead
				// of becoming KASM18044-E.
				objException = WcException;
			}

			catch (final Exception exception) {
				ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress,
						exception);
				objException = new WcException("KASM18044-E");
			} finally {
				// Throwing here replaces the return; the exit trace is written only on success.
				if (objException != null) {
					throw objException;
				} else {
					ErrorLog.getErrorLog().writeFunctionalTrace(
							ErrorLog.FT_EXIT, m_stClientIPAddress);

				}
			}
			return objResponse;
		} else {
			throw new WcException("KASM18044-E");
		}
	}

	/**
	 * To fetch the seconds list for the specific date. Normally this function finds out the lower and maximum date
	 * difference,and always it needs to contain only two dates in the list.
	 * 
	 * @param alertLogInfoMap
	 * @param sDate
	 * @param eDate
	 * @return a list of alert log dates
	 * @throws ParseException
	 */
	private List getSecondsForTheDates(Map alertLogInfoMap, String sDate,
			String eDate) throws ParseException {
		// Finds the earliest and the latest day in the range that have a map entry. For days 1 to
		// 5 with entries on days 2 and 4, the result is [value of day 2, value of day 4].
		List dateList = new ArrayList();
		Calendar startdate = CommonUtil.convertDateToCalendar(sDate,
				"yyyy-MM-dd");
		Calendar enddate = CommonUtil.convertDateToCalendar(eDate,
				"yyyy-MM-dd");
		// Map keys must match this yyyy-MM-dd text exactly to be found.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		while (startdate.before(enddate) || startdate.equals(enddate)) {
			String date = dateFormat.format(startdate.getTime());
			if (alertLogInfoMap.containsKey(date)) {
				dateList.add(0, alertLogInfoMap.get(date));
				break;
			}
			startdate.add(Calendar.DATE, 1);
		}
		// After the first scan startdate sits on the found day, so this scan finds at least that
		// day. If nothing was found, startdate is one day past enddate and this loop never runs,
		// so add(1, …) never meets an empty list.
		while (enddate.after(startdate) || enddate.equals(startdate)) {
			String date = dateFormat.format(enddate.getTime());
			if (alertLogInfoMap.containsKey(date)) {
				dateList.add(1, alertLogInfoMap.get(date));
				break;
			}
			enddate.add(Calendar.DATE, -1);
		}
		return dateList;
	}
}

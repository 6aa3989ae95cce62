package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentAlertSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Vector;

import org.apache.struts.util.MessageResources;

/**
 * Class name: AgentAlertSettingActionCommand
 * <p>
 * This class implements the Command interface and has the logic to
 * get/set Agent Server Alert for stated node in the specified group.
 */
public class AgentAlertSettingActionCommand implements Command {

	// Client IP address
	private String m_stClientIPAddress = null;

	// HsmAgentSetting Object to retrieve Alert Setting
	private HsmAgentSettingData m_objAgentAlertSetting = null;

	// HsmAlertSetting object to use the getters/setters
	private HsmAlertSettingData m_objAgentAlert = null;

	/**
	 * This method executes the action for the corresponding request object
	 *
	 * @param obj
	 *            Request which is an instance for
	 *            AgentAlertSettingGetActionRequest or
	 *            AgentAlertSettingSetActionRequest
	 * @param communicator
	 *            WebGatewayCommunicator object to communicate with the server
	 * @return obj Response instance of AgentAlertSettingGetActionResponse or
	 *         AgentAlertSettingSetActionResponse
	 */
	public Response execute(Request obj, WebGatewayCommunicator communicator)
			throws WcException {
		// Both arguments are required. If either is null, KASM18044-E is thrown before anything is
		// logged or read.
		if (obj == null || communicator == null) {
			throw new WcException("KASM18044-E");
		} else {
			// Trace code 3 marks entry and 4 marks exit. Each method writes them as a pair,
			// including on its error paths.
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
					communicator.getClientIPAddress());
			// The address is kept in a field so the helper methods can tag their traces. The field
			// is overwritten on every call, so one instance should not serve concurrent requests.
			m_stClientIPAddress = communicator.getClientIPAddress();
			Response objResponse = null;

			// Any other request type matches neither branch, and null is returned.
			if (obj instanceof AgentAlertSettingGetActionRequest) {
				objResponse = getAgentAlertData(obj, communicator);
			} else if (obj instanceof AgentAlertSettingSetActionRequest) {
				objResponse = setAgentAlertData(obj, communicator);
			}

			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			return objResponse;
		}
	}

	/**
	 * This mehtod is used to retrieve the Alert Settings of a given node. This
	 * method used coverts value of returned HsmAlertSetting object to required
	 * format. For Ex: The Alert level is returned as a bit mask from the
	 * Server, which is converted into "true" or "false" for each of the Alert
	 * levels.
	 *
	 * @param obj
	 *            AgentAlertSettingGetActionRequest instance.
	 * @param communicator
	 *            WebGatewayCommunicator object to communicate with the server.
	 * @return objReponse Response instance of AgentAlertSettingGetActionResponse.
	 */
	private Response getAgentAlertData(Request obj,
			WebGatewayCommunicator communicator) throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				communicator.getClientIPAddress());
		WcException objException = null;
		AgentAlertSettingGetActionResponse objResponse = null;

		// Failures are recorded in objException rather than thrown directly. This lets the exit
		// trace in finally be written once before the error leaves the method.
		try {

			int nAlertLevel = 0;
			String[] stAlertLevels = null;
			int nLogFileSize = 0;
			int nLogFileLife = 0;
			AgentAlertSettingGetActionRequest objRequest = (AgentAlertSettingGetActionRequest) obj;
			objResponse = new AgentAlertSettingGetActionResponse();
			int nNodeId = objRequest.getNodeId();
			boolean bAppLogFlag = false;
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"getAgentSettingData method is called", m_stClientIPAddress);
			// A null result means the gateway returned no settings for the node. That case is
			// reported as KASM18029-E with the current time formatted for the client's locale.
			m_objAgentAlertSetting = communicator.getAgentSettingData(nNodeId);

			if (m_objAgentAlertSetting != null) {
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"getAgentSettingData success", m_stClientIPAddress);
				m_objAgentAlert = m_objAgentAlertSetting.getAlertSettingData();

				// The server holds the alert levels as one bit mask. The response carries them as
				// four "true"/"false" strings.
				stAlertLevels = convertAlertLevel(m_objAgentAlert.getAlertLevel());
				nLogFileSize = m_objAgentAlert.getLogFileSize();
				nLogFileLife = m_objAgentAlert.getLogLife();
				bAppLogFlag = m_objAgentAlert.isAppLogEnable();
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"Response is populated with server data",
						m_stClientIPAddress);

				objResponse.setNodeId(objRequest.getNodeId());
				objResponse.setAlertLevel(stAlertLevels);
				objResponse.setLogFileDays(nLogFileLife);
				objResponse.setLogFileSize(nLogFileSize);
				objResponse.setAppLogFlag(bAppLogFlag);

				// The host type needs a second server call that reads the managed tree. Its
				// RemoteException, HsmException and WcException are handled by the catch blocks
				// below.
				int nDeviceType = getHostType(nNodeId, communicator);
				objResponse.setHostType(nDeviceType);
			} else {
				String stErrorTime = CommonUtil.getCurrentDateTime(communicator
						.getLocale());
				objException = new WcException("KASM18029-E", stErrorTime);
			}

		} catch (HsmException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18076-E");
		} catch (RemoteException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator
					.getLocale());
			objException = new WcException("KASM18029-E", stErrorTime);
			// The timestamped KASM18029-E is passed with its cause to getGatewayConnectError, and
			// that method's result is what gets thrown.
			objException = CommonUtil.getGatewayConnectError(objEx, objException, m_stClientIPAddress);
		} catch (WcException objEx) {
			// An error raised by getHostType is kept as it is, so its own message ID is not
			// replaced by KASM18044-E in the catch below.
			objException = objEx;
		} catch (Exception objEx) {
			// Anything else, such as a request of the wrong class failing the cast, is reported as
			// KASM18044-E.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18044-E");
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			if (objException != null) {
				throw objException;
			} else {
				m_objAgentAlertSetting = null;
				m_objAgentAlert = null;
			}
		}
		return objResponse;
	}

	/**
	 * This method is used to set the agent Alert Settings for the given node.
	 * This method sets the values of HsmAlertSetting object which later set onto
	 * the Server through the gateway.
	 *
	 * @param obj
	 *            Request object which is instance for
	 *            AgentAlertSettingSetActionRequest
	 * @param communicator
	 *            WebGatewayCommunicator objec to communicate with the server
	 * @return objReponse Response instance of AgentAlertSettingSetActionResponse
	 */
	private Response setAgentAlertData(Request obj,
			WebGatewayCommunicator communicator) throws WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
				communicator.getClientIPAddress());
		Response objResponse = null;
		WcException objError = null;
		AgentAlertSettingSetActionResponse objSetAgentAlertResponse = null;

		try {
			MessageResources objMessageResources = ResourceBundler.getResourceBundle("messageResources");
			int nNodeId = 0;
			int nAlertLevel = 0;
			int nLogFileSize = 0;
			int nLogFileLife = 0;
			boolean bAppLogFlag = false;
			AgentAlertSettingSetActionRequest objRequest = (AgentAlertSettingSetActionRequest) obj;
			objResponse = new AgentAlertSettingSetActionResponse();
			objSetAgentAlertResponse = (AgentAlertSettingSetActionResponse) objResponse;

			// All three numbers are parsed before the server is contacted. A blank or non-numeric
			// field therefore ends in KASM18044-E with no gateway call. trim() lets padded input
			// such as " 30 " parse to 30.
			nNodeId = objRequest.getNodeId();

			// Populate the Alert level values
			nAlertLevel = Integer.parseInt(objRequest.getAlertLevel().trim());
			nLogFileSize = Integer.parseInt(objRequest.getLogFileSize().trim());
			nLogFileLife = Integer.parseInt(objRequest.getLogFileDays().trim());
			bAppLogFlag = objRequest.isAppLogFlag();

			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
					"getAgentSettingData method is called", m_stClientIPAddress);
			// This is a read-modify-write. The full settings object is fetched, only its alert
			// fields are changed, and the same object is sent back, so everything else in it goes
			// back as it was read.
			m_objAgentAlertSetting = communicator.getAgentSettingData(nNodeId);

			if (m_objAgentAlertSetting != null) {
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"getAgentSettingData success", m_stClientIPAddress);
				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"Server data object is populated with user data",
						m_stClientIPAddress);
				m_objAgentAlert = m_objAgentAlertSetting.getAlertSettingData();
				// The alert level is stored exactly as submitted, with no conversion like the one
				// on the read path. The request therefore carries the combined mask value, not the
				// four flags.
				m_objAgentAlert.setAlertLevel(nAlertLevel);
				m_objAgentAlert.setLogFileSize(nLogFileSize);
				m_objAgentAlert.setLogLife(nLogFileLife);
				m_objAgentAlert.setAppLogFlag(bAppLogFlag);

				ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
						"setAgentSettingData method is called", m_stClientIPAddress);
				boolean bRet = communicator.setAgentSettingData(nNodeId,
						m_objAgentAlertSetting);

				// A false return and an HsmException are both reported as KASM18078-E.
				if (bRet) {
					ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
							"setAgentSettingData success", m_stClientIPAddress);
					objSetAgentAlertResponse.setMessageId("KASM1804B-I");
					objSetAgentAlertResponse.setMessage(objMessageResources.getMessage("KASM1804B-I"));
				} else {
					objError = new WcException("KASM18078-E");
				}
			} else {
				String stErrorTime = CommonUtil.getCurrentDateTime(communicator
						.getLocale());
				objError = new WcException("KASM18029-E", stErrorTime);
			}
		} catch (HsmException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator
					.getLocale());
			objError = new WcException("KASM18078-E");
		} catch (RemoteException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator
					.getLocale());
			objError = new WcException("KASM18029-E", stErrorTime);
			objError = CommonUtil.getGatewayConnectError(objEx, objError, m_stClientIPAddress);
		} catch (Exception objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objError = new WcException("KASM18044-E");
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			if (objError != null) {
				throw objError;
			} else {
				m_objAgentAlertSetting = null;
				m_objAgentAlert = null;
			}
		}

		return objResponse;
	}

	/**
	 * This method converts the consolidated Alert value into four different
	 * pieces based on some mask value. Its converts the value into string array
	 * of "true" or "false".
	 *
	 * @param nAlertLevel
	 *            Alert level value which has to be converted.
	 * @return The array object.
	 */
	private String[] convertAlertLevel(int nAlertLevel) {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
		// The array order follows the mask bits from high to low: 16, 4, 2, 1. Bit 8 and any other
		// bits are ignored. Example: 21 (16+4+1) gives {"true","true","false","true"}.
		String[] stAlertLevel = { "false", "false", "false", "false" };

		if ((nAlertLevel & 16) == 16) {
			stAlertLevel[0] = "true";
		}

		if ((nAlertLevel & 4) == 4) {
			stAlertLevel[1] = "true";
		}

		if ((nAlertLevel & 2) == 2) {
			stAlertLevel[2] = "true";
		}

		if ((nAlertLevel & 1) == 1) {
			stAlertLevel[3] = "true";
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
		return stAlertLevel;
	}

	/**
	 * This method is used to get the Host node type from the Server. This method
	 * makes a call to the sever for the Tree data. After getting the tree it
	 * finds the specified Host node with in the tree to get the host type of
	 * given node id.
	 *
	 * @param nNodeId
	 *            The Node id for which the type has to be retrieved.
	 * @param communicator
	 *            WebGatewayCommunicator to communicate with the server.
	 * @return nType The node type.
	 */
	private int getHostType(int nNodeId, WebGatewayCommunicator communicator)
			throws RemoteException, HsmException, WcException {
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
		HsmTreeData objResponseTree = null;
		Vector vtHosts = null;
		HsmHostNodeData objHostNode = null;
		int nType = 0;
		// Both failure checks below write the exit trace before throwing, so entry and exit stay
		// paired.
		objResponseTree = communicator.getManagedTreeData(2);
		// A missing tree is reported as KASM18029-E with a timestamp. A tree with no host list is
		// reported as KASM18044-E.
		if (objResponseTree == null) {
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
			WcException objEx = new WcException("KASM18029-E", stErrorTime);
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			throw objEx;
		}
		vtHosts = objResponseTree.searchHosts();
		if (vtHosts == null) {
			WcException objEx = new WcException("KASM18044-E");
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			throw objEx;
		}

		// The first host with a matching node ID decides the type. If no host matches, 0 is
		// returned.
		for (int nLoop = 0; nLoop < vtHosts.size(); nLoop++) {
			objHostNode = (HsmHostNodeData) vtHosts.get(nLoop);
			if (objHostNode.getNodeId() == nNodeId) {
				nType = objHostNode.getNodeType();
				break;
			}
		}
		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
		return nType;
	}
}

package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmNetworkSettingData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentNetworkSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentNetworkSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentNetworkSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

import org.apache.struts.util.MessageResources;

/**
 * Class name: AgentNetworkSettingActionCommand
 * <p>
 * This class implements the Command interface and has the logic to
 * get/set Agent Server Network for stated node in the specified group.
 */
public class AgentNetworkSettingActionCommand implements Command {

	// HsmAgentSettingData Object to retrieve Agent Network Setting
	private HsmAgentSettingData m_objAgentNetworkSetting = null;

	// HsmNetworkSettingData object to use the getters/setters
	private HsmNetworkSettingData m_objAgentNetwork = null;

	// message resource object for getting messageId and Messages
	private MessageResources m_objMessageResources = null;

	// Client IP address
	private String m_stClientIPAddress = null;

	/**
	 * This method executes the action for the corresponding request Command
	 * object. Determines in which way request has to be handled.
	 *
	 * @param obj
	 *            AgentNetworkSettingGetActionRequest or
	 *            obj AgentNetworkSettingSetActionRequest
	 * @param communicator
	 *            WebGatewayCommunicator object to communicate with the server
	 * @return objReponse Response AgentNetworkSettingGetActionResponse or
	 *         objReponse Response AgentNetworkSettingSetActionResponse
	 */
	public Response execute(Request obj, WebGatewayCommunicator communicator)
			throws WcException {

		// communicator is used before any check, so it must not be null. Only obj is checked, and
		// a null obj gives KASM18044-E.
		m_stClientIPAddress = communicator.getClientIPAddress();

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

		Response objResponse = null;
		WcException objEx = null;

		String stErrorMsg = "";
		if (obj != null) {
			// The resources are stored in a field here because setAgentNetworkData reads them for
			// its success message. That method depends on execute having run first.
			m_objMessageResources = ResourceBundler.getResourceBundle("messageResources");

			if (obj instanceof AgentNetworkSettingGetActionRequest) {
				objResponse = getAgentNetworkData(obj, communicator);
			} else if (obj instanceof AgentNetworkSettingSetActionRequest) {
				objResponse = setAgentNetworkData(obj, communicator);
			} else {
				String stErrorTime = null;
				stErrorMsg = m_objMessageResources.getMessage("KASM18029-E");
				stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
				objEx = new WcException("KASM18029-E", stErrorTime);
				ErrorLog.getErrorLog().writeErrorTrace("KASM18029-E", stErrorMsg, m_stClientIPAddress);
			}

		} else {
			throw new WcException("KASM18044-E");
		}

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);

		return objResponse;
	}

	/**
	 * This mehtod is used to retrieve the Network Settings of a given node.
	 *
	 * @param obj
	 *            AgentNetworkSettingGetActionRequest instance.
	 * @param communicator
	 *            WebGatewayCommunicator object to communicate with the server.
	 * @return objReponse Response AgentNetworkSettingGetActionResponse
	 */
	private Response getAgentNetworkData(Request obj, WebGatewayCommunicator communicator) throws WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
		WcException objException = null;
		AgentNetworkSettingGetActionResponse objResponse = null;

		// Errors are collected in objException and thrown from finally, after the exit trace is
		// written.
		try {

			int nCmdTimeOut = 0;
			int nKeepAlive = 0;
			boolean nKeepAliveFlag = false;
			int nAliveInterval = 0;

			AgentNetworkSettingGetActionRequest objRequest = (AgentNetworkSettingGetActionRequest) obj;
			objResponse = new AgentNetworkSettingGetActionResponse();
			int nNodeId = objRequest.getNodeId();

			m_objAgentNetworkSetting = communicator.getAgentSettingData(nNodeId);

			// A null result means no settings were returned for the node. That case is reported as
			// KASM18029-E.
			if (m_objAgentNetworkSetting != null) {
				m_objAgentNetwork = m_objAgentNetworkSetting.getNetworkSettingData();
				nCmdTimeOut = m_objAgentNetwork.getTimeOut();
				nAliveInterval = m_objAgentNetwork.getKeepAliveInterval();
				nKeepAliveFlag = m_objAgentNetwork.isKeeAliveEnable();
			} else {
				String stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
				objException = new WcException("KASM18029-E", stErrorTime);
			}

			objResponse.setNodeId(objRequest.getNodeId());
			objResponse.setCmdTimeOut(nCmdTimeOut);
			objResponse.setKeepAliveInterval(nAliveInterval);
			objResponse.setKeepAliveFlag(nKeepAliveFlag);

		} catch (HsmException objEx) {
			// A server-side failure while reading is reported as KASM18076-E; while writing, it is
			// KASM18077-E.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18076-E");
		} catch (RemoteException objEx) {
			// The timestamped KASM18029-E is passed with its cause to getGatewayConnectError, and
			// that method's result is what gets thrown.
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
			objException = new WcException("KASM18029-E", stErrorTime);
			objException = CommonUtil.getGatewayConnectError(objEx, objException, m_stClientIPAddress);
		} catch (Exception objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18044-E");
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			if (objException != null) {
				throw objException;
			}
		}

		return objResponse;
	}

	/**
	 * This method is used to set the agent Network Settings for the given node.
	 * This method sets the values
	 *
	 * @param obj
	 *            Request object which is instance for
	 *            AgentNetworkSettingSetActionRequest
	 * @param communicator
	 *            WebGatewayCommunicator objec to communicate with the server
	 * @return objReponse Response AgentNetworkSettingSetActionResponse
	 */
	private Response setAgentNetworkData(Request obj, WebGatewayCommunicator communicator) throws WcException {

		ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
		WcException objException = null;
		Response objResponse = null;
		AgentNetworkSettingSetActionResponse objSetAgentNetworkResponse = null;

		try {

			int nNodeId = 0;
			int nCmdTimeOut = 0;
			int nKeepAliveInterval = 0;
			boolean nKeepAliveFlag = false;

			AgentNetworkSettingSetActionRequest objRequest = (AgentNetworkSettingSetActionRequest) obj;

			objResponse = new AgentNetworkSettingSetActionResponse();
			objSetAgentNetworkResponse = (AgentNetworkSettingSetActionResponse) objResponse;

			nNodeId = objRequest.getNodeId();
			// The timeout is parsed without trim and before the fetch. Padding such as " 30" or a
			// non-numeric value fails with KASM18044-E, and nothing is sent to the server.
			nCmdTimeOut = Integer.parseInt(objRequest.getCmdTimeOut());

			nKeepAliveFlag = objRequest.isKeepAliveFlag();

			// This is a read-modify-write. Only the timeout, keep-alive flag and interval are
			// changed on the fetched object, and the same object is sent back with the rest as it
			// was read.
			m_objAgentNetworkSetting = communicator.getAgentSettingData(nNodeId);

			if (m_objAgentNetworkSetting != null) {
				m_objAgentNetwork = m_objAgentNetworkSetting.getNetworkSettingData();
				m_objAgentNetwork.setTimeOut(nCmdTimeOut);
				m_objAgentNetwork.setKeeAliveFlag(nKeepAliveFlag);

			} else {
				String stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
				objException = new WcException("KASM18029-E", stErrorTime);
			}

			// Only send the settings back when they could be retrieved
			if (objException == null) {
				// The interval is parsed only after a successful fetch. A bad value still ends in
				// KASM18044-E before setAgentSettingData is called, so the stored settings stay
				// unchanged.
				nKeepAliveInterval = Integer.parseInt(objRequest.getKeepAliveInterval());
				m_objAgentNetwork.setKeepAliveInterval(nKeepAliveInterval);

				boolean bRet = communicator.setAgentSettingData(nNodeId, m_objAgentNetworkSetting);

				// A false return is reported as KASM18077-E, the same as an HsmException.
				if (bRet) {
					objSetAgentNetworkResponse.setMessageId("KASM1804B-I");
					objSetAgentNetworkResponse.setMessage(m_objMessageResources.getMessage("KASM1804B-I"));
				} else {
					objException = new WcException("KASM18077-E");
				}
			}
		} catch (HsmException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18077-E");
		} catch (RemoteException objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			String stErrorTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
			objException = new WcException("KASM18029-E", stErrorTime);
			objException = CommonUtil.getGatewayConnectError(objEx, objException, m_stClientIPAddress);
		} catch (Exception objEx) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, objEx);
			objException = new WcException("KASM18044-E");
		} finally {
			ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
			if (objException != null) {
				throw objException;
			}
		}

		return objResponse;
	}
}

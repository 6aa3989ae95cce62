/*
 * Handles one usage-rate settings request for an agent node, either reading its CPU, drive or file
 * system, and memory monitoring settings for display or writing edited settings back through the
 * gateway. execute picks the path by the request's runtime type and maps every failure to a
 * WcException. The read path flattens the node's threshold devices into parallel per-device
 * vectors and replaces out-of-range values with per-device defaults. The write path rebuilds
 * device objects from those same vectors and threshold strings, then stores them into a freshly
 * fetched copy of the agent settings. The helpers report failure by setting the shared exception
 * field instead of throwing, and execute throws it from its finally block.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdDeviceData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdParamData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdSettingData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ResourceBundler;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentUsageRateSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentUsageRateSettingSetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentUsageRateSettingGetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AgentUsageRateSettingSetActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.struts.util.MessageResources;

/**
 * Each request is handled by one call to execute; the two fields below carry state from execute
 * into the helper methods during that call.
 */
public class AgentUsageRateSettingActionCommand implements Command {

    // Class variable declaration
    private String m_stClientIPAddress = null;
    /**
     * Starts null and is set by execute or by either helper when a failure is detected; execute
     * throws it from its finally block whenever it is non-null.
     */
    private WcException m_objException = null;

    /**
     * execute method to execute the command Based on the request the method execute method invokes the either
     * getUsageRateData or setUsageRateData
     *
     * @param objRequest
     *            AgentUsageRateSettingGetActionRequest/ AgentUsageRateSettingSetActionRequest
     * @return response AgentUsageRateSettingGetActionResponse/ AgentUsageRateSettingSetActionResponse
     * @exception WcException
     */
    public Response execute(Request objRequest, WebGatewayCommunicator objCommunicator) throws WcException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, objCommunicator.getClientIPAddress());
        // A null request is rejected before the try block, so no exit trace is written for it.
        if (objRequest == null) {
            m_objException = new WcException("KASM18044-E");
            throw m_objException;
        }
        m_stClientIPAddress = objCommunicator.getClientIPAddress();
        Response objResponse = null;
        try {
            MessageResources objResources = ResourceBundler.getResourceBundle("messageResources");
            // Dispatch depends only on the request's runtime type; any other Request subtype falls
            // to the else branch and yields KASM18029-E with the current time.
            if (objRequest instanceof AgentUsageRateSettingGetActionRequest) {
                objResponse = getUsageRateData(objRequest, objCommunicator);
            } else if (objRequest instanceof AgentUsageRateSettingSetActionRequest) {
                objResponse = setUsageRateData(objRequest, objCommunicator);
            } else {
                // Set error message
                String stErrKey = "KASM18029-E";
                // The resolved message text goes only into the error trace; the exception itself
                // carries the key and the timestamp.
                String stErrorMsg = objResources.getMessage(stErrKey);
                String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
                m_objException = new WcException(stErrKey, stTime);
                // Log the error.
                ErrorLog.getErrorLog().writeErrorTrace(stErrKey, stErrorMsg, m_stClientIPAddress);
            }
        } catch (HsmException e) {
            // Log the HSM error.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);

            // Gateway-side failures get a code matching the operation: KASM18076-E for a read and
            // KASM1807A-E for a write, the same code setUsageRateData uses when the store call
            // returns false.
            if (objRequest instanceof AgentUsageRateSettingGetActionRequest) {
                m_objException = new WcException("KASM18076-E");
            } else {
                m_objException = new WcException("KASM1807A-E");
            }
        } catch (RemoteException e) {
            // Log the Remote exception.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);

            String stErrKey = "KASM18029-E";
            String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
            m_objException = new WcException(stErrKey, stTime);
            // Connect error to Gateway.
            m_objException = CommonUtil.getGatewayConnectError(e, m_objException, m_stClientIPAddress);
        } catch (Exception e) {
            // Log the exception.
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);

            // Catches everything else, including the cast, index and NumberFormatException errors
            // that getThresholdDeviceData can raise on malformed input.
            m_objException = new WcException("KASM18044-E");
        } finally {
            // The exit trace is written on every path past the null check, before any pending
            // exception is thrown.
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
            if (m_objException != null) {
                // Throwing here means the return below is reached only when neither this method
                // nor a helper recorded a failure.
                throw m_objException;
            }
        }

        return objResponse;

    }

    /**
     * This method gets all the Usage Rate data required for updating according to the request
     *
     * @param objRequest
     *            AgentUsageRateSettingGetActionRequest
     * @param objCommunicator
     *            WebGatewayCommunicator
     * @return AgentUsageRateSettingGetActionResponse
     * @exception RemoteException
     *                , HsmException
     */
    @SuppressWarnings("unchecked")
    private Response getUsageRateData(Request objRequest, WebGatewayCommunicator objCommunicator)
            throws RemoteException, HsmException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
        HsmAgentSettingData objServerData = null;
        AgentUsageRateSettingGetActionResponse objResponse = null;
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Get Usage Rate Data request", m_stClientIPAddress);
        AgentUsageRateSettingGetActionRequest objGetRequest = (AgentUsageRateSettingGetActionRequest) objRequest;
        String stRequest = objGetRequest.toString();
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stRequest, m_stClientIPAddress);
        // The node ID from the request is the only input the read path sends to the gateway.
        objServerData = objCommunicator.getAgentSettingData(objGetRequest.getNodeId());

        if (objServerData != null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getAgentSettingData success", m_stClientIPAddress);
            HsmThresholdSettingData objThresholdSetting = objServerData.getThresholdSettingData();
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating Server data to Response", m_stClientIPAddress);
            // Only the threshold part of the agent settings is passed on; the node ID is copied
            // into the response unchanged.
            objResponse = getResponseforGetRequest(objThresholdSetting, objGetRequest.getNodeId(), objCommunicator);
        } else {
            String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
            // A null result from the gateway is not thrown here; the method returns null and
            // execute throws this field from its finally block.
            m_objException = new WcException("KASM18029-E", stTime);

        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        return objResponse;
    }

    /**
     * This method sets all the Usage Rate data after modification.
     *
     * @param objRequest
     *            AgentUsageRateSettingSetActionRequest
     * @param objCommunicator
     *            WebGatewayCommunicator
     * @return AgentUsageRateSettingSetActionResponse
     * @exception RemoteException
     *                , HsmException
     */
    private Response setUsageRateData(Request objRequest, WebGatewayCommunicator objCommunicator)
            throws RemoteException, HsmException {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);

        MessageResources objResources = ResourceBundler.getResourceBundle("messageResources");
        HsmAgentSettingData objServerData = null;
        AgentUsageRateSettingSetActionResponse objResponse = null;
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Set Usage Rate Data request", m_stClientIPAddress);
        AgentUsageRateSettingSetActionRequest objSetRequest = (AgentUsageRateSettingSetActionRequest) objRequest;
        String stRequest = objSetRequest.toString();
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, stRequest, m_stClientIPAddress);

        Vector vctServerAgentInfo = null;
        ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "Populating User input to Server data Object", m_stClientIPAddress);
        // The request is converted before any gateway call, so malformed input fails without
        // contacting the gateway.
        vctServerAgentInfo = getThresholdDeviceData(objSetRequest);

        int nNodeId = objSetRequest.getNodeId();

        // The current settings are fetched again so that only the threshold device list is
        // replaced and all other agent settings are written back as read.
        objServerData = objCommunicator.getAgentSettingData(nNodeId);

        if (objServerData != null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "getAgentSettingData success", m_stClientIPAddress);
            objServerData.getThresholdSettingData().setThresholdDevice(vctServerAgentInfo);
            // setAgentSettingData reports failure through its boolean result; false becomes
            // KASM1807A-E through the shared field.
            if (objCommunicator.setAgentSettingData(nNodeId, objServerData)) {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, "setAgentSettingData success", m_stClientIPAddress);
                objResponse = new AgentUsageRateSettingSetActionResponse();
                // On success the response carries both the message key KASM1804B-I and its text
                // resolved from messageResources.
                objResponse.setMessageId("KASM1804B-I");
                objResponse.setMessage(objResources.getMessage("KASM1804B-I"));

            } else {
                m_objException = new WcException("KASM1807A-E");
            }
        } else {
            String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
            m_objException = new WcException("KASM18029-E", stTime);
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        return objResponse;
    }

    /**
     * This method gets agent data, set into the Response
     *
     * @param objThresholdSetting
     *            HsmThresholdSettingData
     * @param nNodeId
     *            node ID
     * @param objCommunicator
     *            WebGatewayCommunicator
     * @return AgentUsageRateSettingGetActionResponse
     */
    @SuppressWarnings("unchecked")
    private AgentUsageRateSettingGetActionResponse getResponseforGetRequest(
            HsmThresholdSettingData objThresholdSetting, int nNodeId, WebGatewayCommunicator objCommunicator) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
        Vector vctDeviceID = new Vector();
        Vector vctDeviceName = new Vector();
        Vector vctUsageRateCheck = new Vector();
        Vector vctPollInterval = new Vector();
        Vector vctSamplingCount = new Vector();
        Vector vctThresholdParam = new Vector();
        Vector<HsmThresholdDeviceData> vctThresholdDevice = objThresholdSetting.getThresholdDevice();

        HsmThresholdDeviceData objCPUDeviceData = null;
        HsmThresholdDeviceData objDriveDeviceData = null;
        HsmThresholdDeviceData objMemDeviceData = null;

        // To add the DeviceData according to the order
        for (HsmThresholdDeviceData objDeviceData : vctThresholdDevice) {
            // Sorts devices into three slots by ID; drive and file system IDs share one slot,
            // other IDs are dropped, and a later device in the same slot replaces an earlier one.
            if (objDeviceData.getDeviceId() == Const.AGENT_SETTING_DEVICE_CPU_ID) {
                objCPUDeviceData = objDeviceData;
            } else if (objDeviceData.getDeviceId() == Const.AGENT_SETTING_DEVICE_DRIVE_ID
                    || objDeviceData.getDeviceId() == Const.AGENT_SETTING_DEVICE_FILESYSTEM_ID) {
                objDriveDeviceData = objDeviceData;
            } else if (objDeviceData.getDeviceId() == Const.AGENT_SETTING_DEVICE_MEMORY_ID) {
                objMemDeviceData = objDeviceData;
            }
        }

        // Fixed slot order CPU, drive or file system, memory; the slot index, not the device ID
        // alone, selects the defaults applied below.
        ArrayList aryDeviceData = new ArrayList();
        aryDeviceData.add(objCPUDeviceData);
        aryDeviceData.add(objDriveDeviceData);
        aryDeviceData.add(objMemDeviceData);
        HsmThresholdDeviceData objDeviceData = null;
        // The bound is the slot count, so i is always the slot index used for the defaults below.
        for (int i = 0; i < aryDeviceData.size(); i++) {
            objDeviceData = (HsmThresholdDeviceData) aryDeviceData.get(i);
            // An empty slot is skipped; only the devices present go into the response.
            if (null == objDeviceData) {
                continue;
            }
            int nPolltime = 0;
            int nSamplingCount = 0;
            int nThresholdValue = 0;

            int nDeviceId = objDeviceData.getDeviceId();
            // All output vectors are parallel, so entry k in each one describes the same device,
            // in slot order with empty slots left out.
            vctDeviceID.add(new Integer(objDeviceData.getDeviceId()));

            vctDeviceName.add(objDeviceData.getDeviceName());

            vctUsageRateCheck.add(new Boolean(objDeviceData.isEnable()));

            nPolltime = objDeviceData.getPollInterval();
            // For example, a poll interval of 0 in the memory slot fails the 1 to 86400 check and
            // becomes 10.
            if (!CommonUtil.isNumberInRange("" + nPolltime, 1, 86400)) {
                if (i == 0) {
                    // Default poll interval
                    nPolltime = 10;
                } else if (i == 1 && nDeviceId == Const.AGENT_SETTING_DEVICE_DRIVE_ID) {
                    // Default poll interval
                    nPolltime = 60;
                } else if (i == 2) {
                    // Default poll interval
                    nPolltime = 10;
                } else {
                    // Default poll interval
                    nPolltime = 60;
                }
            }
            vctPollInterval.add(new Integer(nPolltime));

            nSamplingCount = objDeviceData.getSamplingCount();
            // Sampling counts failing the 1 to 1000 check are replaced with 10 for every device
            // type.
            if (!CommonUtil.isNumberInRange("" + nSamplingCount, 1, 1000)) {
                // Sampling count
                nSamplingCount = 10;
            }
            vctSamplingCount.add(new Integer(nSamplingCount));

            Vector vctThreshold = objDeviceData.getThresholdParam();

            // One buffer is reused for every threshold and emptied after each entry is stored.
            StringBuffer strThreshold = new StringBuffer();
            Vector vctThresholdValue = new Vector();

            int nTmpValue = 0;
            for (int j = 0; j < vctThreshold.size(); j++) {
                HsmThresholdParamData objThresholdData = (HsmThresholdParamData) vctThreshold.elementAt(j);
                // Each threshold becomes a string of the form id-name-value-enable, the format
                // getThresholdDeviceData splits when settings are saved.
                strThreshold.append(objThresholdData.getThresholdId() + "-");
                strThreshold.append(objThresholdData.getName() + "-");
                nTmpValue = objThresholdData.getThreshold();
                // Checking the value is between min and max, if not set the
                // default value of the device
                if (i == 0) {
                    // For example, CPU threshold ID 1 named Usage with value 5 and enabled fails
                    // the 10 to 100 check and is stored as 1-Usage-30-true.
                    if (!CommonUtil.isNumberInRange("" + nTmpValue, 10, 100)) {
                        nTmpValue = 30;
                    }
                } else if (i == 1 && nDeviceId == Const.AGENT_SETTING_DEVICE_DRIVE_ID) {
                    // For drives only enabled thresholds are reset to 80; a disabled threshold
                    // keeps its out-of-range value.
                    if (!CommonUtil.isNumberInRange("" + nTmpValue, 40, 100) && objThresholdData.isEnable()) {
                        nTmpValue = 80;
                    }
                } else if (i == 2) {
                    // The memory slot resets any out-of-range threshold to 80 whatever its enable
                    // flag.
                    if (!CommonUtil.isNumberInRange("" + nTmpValue, 40, 100)) {
                        nTmpValue = 80;
                    }
                } else {
                    // Reached for slot 1 holding the file system ID; same rule as drives.
                    if (!CommonUtil.isNumberInRange("" + nTmpValue, 40, 100) && objThresholdData.isEnable()) {
                        nTmpValue = 80;
                    }
                }
                strThreshold.append(nTmpValue + "-");
                strThreshold.append(objThresholdData.isEnable() + "");
                vctThresholdValue.add(strThreshold.toString());
                strThreshold.delete(0, strThreshold.length());
            }
            // One inner vector of threshold strings per device, at the same index as the device's
            // other entries.
            vctThresholdParam.add(vctThresholdValue);
        }

        aryDeviceData.clear();
        aryDeviceData = null;
        objCPUDeviceData = null;
        objDriveDeviceData = null;
        objMemDeviceData = null;

        // The response repeats the node ID passed in, whatever the gateway data contains.
        AgentUsageRateSettingGetActionResponse mObjResponse = new AgentUsageRateSettingGetActionResponse();
        mObjResponse.setNodeID(nNodeId);
        mObjResponse.setDeviceID(vctDeviceID);
        mObjResponse.setDeviceName(vctDeviceName);
        mObjResponse.setUsageRateCheck(vctUsageRateCheck);
        mObjResponse.setPollInterval(vctPollInterval);
        mObjResponse.setSamplingCount(vctSamplingCount);
        mObjResponse.setThresholdParam(vctThresholdParam);
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        return mObjResponse;
    }

    /**
     * This method populate the Vector containing the HsmThresholdDeviceData object from request
     *
     * @param objRequest
     *            AgentUsageRateSettingSetActionRequest
     * @return vctThresholdDevice Vector
     */

    @SuppressWarnings("unchecked")
    private Vector getThresholdDeviceData(AgentUsageRateSettingSetActionRequest objRequest) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIPAddress);
        Vector vctDeviceID = objRequest.getDeviceID();
        Vector vctDeviceName = objRequest.getDeviceName();
        Vector vctUsageRateCheck = objRequest.getUsageRateCheck();
        Vector vctPollInterval = objRequest.getPollInterval();
        Vector vctSamplingCount = objRequest.getSamplingCount();
        Vector vctThresholdParam = objRequest.getThresholdParam();

        Vector vctThresholdDevice = new Vector();
        // The request vectors are indexed in parallel by device ID position; each must hold at
        // least as many entries as vctDeviceID, or elementAt throws.
        for (int i = 0; i < vctDeviceID.size(); i++) {
            HsmThresholdDeviceData objDeviceData = new HsmThresholdDeviceData();
            objDeviceData.setDeviceId(((Integer) vctDeviceID.elementAt(i)).intValue());
            objDeviceData.setDeviceName((String) vctDeviceName.elementAt(i));
            objDeviceData.setEnable(((Boolean) vctUsageRateCheck.elementAt(i)).booleanValue());
            // Poll interval and sampling count are stored as sent; the range defaults apply only
            // on the read path.
            objDeviceData.setPollInterval(((Integer) vctPollInterval.elementAt(i)).intValue());
            objDeviceData.setSamplingCount(((Integer) vctSamplingCount.elementAt(i)).intValue());

            Vector vctThreshold = new Vector();
            HsmThresholdParamData objThresholdData = null;

            // Each element of the threshold vector is itself a vector of strings for the device at
            // the same index.
            Vector vctTmpThresholdParam = (Vector) vctThresholdParam.elementAt(i);
            for (int k = 0; k < vctTmpThresholdParam.size(); k++) {
                String stTmpData = (String) vctTmpThresholdParam.elementAt(k);
                // Reads only the first four fields of id-name-value-enable, so a name holding a
                // hyphen would shift the fields; for example 2-Usage-80-true gives ID 2, name
                // Usage, threshold 80, enabled.
                String[] stTmpArray = stTmpData.split("-");
                objThresholdData = new HsmThresholdParamData();
                objThresholdData.setThresholdId(Integer.parseInt(stTmpArray[0].trim()));
                objThresholdData.setName(stTmpArray[1].trim());
                objThresholdData.setThreshold(Integer.parseInt(stTmpArray[2].trim()));
                // Boolean of a string is true only for true in any letter case; any other text
                // gives false.
                objThresholdData.setEnable((new Boolean(stTmpArray[3])).booleanValue());
                vctThreshold.add(objThresholdData);
            }
            // The parsed thresholds replace the device's threshold list in full; none are merged
            // with existing server values.
            objDeviceData.setThresholdParam(vctThreshold);
            vctThresholdDevice.add(objDeviceData);
        }
        // The vectors returned by the request getters are emptied after every device is built;
        // this command reads only the node ID from the request afterwards.
        vctDeviceID.clear();
        vctDeviceName.clear();
        vctUsageRateCheck.clear();
        vctPollInterval.clear();
        vctSamplingCount.clear();
        vctThresholdParam.clear();

        vctDeviceID = null;
        vctDeviceName = null;
        vctUsageRateCheck = null;
        vctPollInterval = null;
        vctSamplingCount = null;
        vctThresholdParam = null;

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        return vctThresholdDevice;
    }
}

package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDelInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDelInfoAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

/**
 * Class AlertLogDelInfoAcquisitionCommand retrieves the alert log file information from the server. It sets the received
 * information to the response object. This object is returned back to the action class.
 * In case of any error, it throws the exception back to the action class.
 *  
 */
public class AlertLogDelInfoAcquisitionCommand extends AlertCommonCommand implements Command {

    /**
     * The method responsible for handling the request and performing the actions as mentioned above. It sets the 
     * received items to the response object. This object is returned back to the action class.
     * In case of any error, it throws the exception back to the action class.
     * 
     * @param objRequest of type Request
     * @return objResponse of type Response
     * @throws WcException
     */
    public Response execute(Request objRequest,
            WebGatewayCommunicator objCommunicator) throws WcException {
        // Held locally, so each call starts with no pending error. Anything stored here is thrown
        // from the finally block.
        WcException objException = null;
        // A null request or communicator fails with KASM18044-E, without any trace.
        if (objRequest != null && objCommunicator != null) {
            ErrorLog.getErrorLog().writeFunctionalTrace(
                    ErrorLog.FT_ENTRY,
                    objCommunicator.getClientIPAddress());
            m_stClientIPAddress = objCommunicator.getClientIPAddress();
            AlertLogDelInfoAcquisitionResponse objResponse = null;
            try {
                AlertLogDelInfoAcquisitionRequest objAlertRequest = (AlertLogDelInfoAcquisitionRequest)objRequest;
                // A non-numeric node ID throws NumberFormatException, reported as KASM18044-E.
                HsmListData alertLogDelList = objCommunicator.getServerAlertLogFiles(Integer
                        .parseInt(objAlertRequest.getNodeID()));
                HsmTreeData alertLogResponse = null;
                // Written before the null check, so it also appears when the gateway returned
                // null.
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "getServerAlertLogFiles success", m_stClientIPAddress);
                if (null != alertLogDelList) {
                    // getAlertResponse is given null as its starting response here too.
                    objResponse = (AlertLogDelInfoAcquisitionResponse) getAlertResponse(alertLogResponse,
                            alertLogDelList, objAlertRequest);
                } else {
                    String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
                    objException = new WcException("KASM18029-E", stTime);
                }
            } catch (final HsmException hsmException) {
                ErrorLog.getErrorLog().writeErrorTrace(
                        ErrorLog.FT_EXCEPTION, m_stClientIPAddress,
                        hsmException);
                // A null key from the shared mapping falls back to the generic KASM18029-E.
                String stErrorKey = getWcErrorCode(hsmException, Const.ALERTLOG_DEL_INFO_ACQ);
                if (stErrorKey == null) {
                    objException = new WcException("KASM18029-E");
                } else {
                    objException = new WcException(stErrorKey);
                }

            } catch (final RemoteException remoteException) {
                ErrorLog.getErrorLog().writeErrorTrace(
                        ErrorLog.FT_EXCEPTION,
                        m_stClientIPAddress, remoteException);

                String stTime = CommonUtil.getCurrentDateTime(objCommunicator.getLocale());
                objException = new WcException("KASM18029-E", stTime);
                objException = CommonUtil.getGatewayConnectError(remoteException,objException, m_stClientIPAddress);
            }
            catch (final WcException WcException) {
                // Passed through unchanged and without an error trace; this catch must stay ahead
                // of the general Exception catch.
                objException = WcException;
            }
            catch (final Exception exception) {
                ErrorLog.getErrorLog().writeErrorTrace(
                        ErrorLog.FT_EXCEPTION,
                        m_stClientIPAddress, exception);
                objException = new WcException("KASM18044-E");
            } finally {
                // Throwing here replaces the return; the exit trace is written only on success.
                if (objException != null) {
                    throw objException;
                } else {
                    ErrorLog.getErrorLog().writeFunctionalTrace(
                            ErrorLog.FT_EXIT,
                            m_stClientIPAddress);
                }
            }
            return objResponse;
        } else {
            throw new WcException("KASM18044-E");
        }
    }    
    
}

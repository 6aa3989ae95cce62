/*
 * Logs a user into the gateway with a seed-and-response exchange and, on success, prepares the
 * communicator for the session. execute sets the client IP and locale on the communicator and
 * initialises it. It then asks the gateway for one or two seeds for the user type, derives
 * authentication data from the password for each seed, and sends them in a login request. A valid
 * reply supplies the browser ID and gateway object, after which setManagerNodeIdToCommunicator
 * searches the managed tree for the manager service node. getWcErrorCode maps gateway error codes
 * to Web Console message codes, and every failure leaves execute as a WcException.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.console.HsmMd5;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmAuthData;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEtcNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSeedData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.LoginAuthActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.LoginAuthActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

/**
 * The class define a command for login service.
 */
public class LoginAuthActionCommand implements Command {

    /**
     * Client IP read from the request at the start of execute and used to tag every trace written
     * by this command's methods.
     */
    private String m_stClientIPAddress = null;

    /**
     * Call function to login
     *
     * @param request - input paramter include information of user.
     * @param communicator - object using to communicate to gateway.
     * @return a response object indicate whether to login correctly or not.
     * @exception Throw exception if error happen.
     */
    public Response execute(Request request, WebGatewayCommunicator communicator) throws WcException {
        //check for parameter request
        if (request == null || communicator == null) {
            throw new WcException("KASM18044-E");
        }
        //write function trace
        m_stClientIPAddress = ((LoginAuthActionRequest) request).getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                m_stClientIPAddress);

        Locale locale = ((LoginAuthActionRequest) request).getLocale();

        HsmAuthData authData = null;
        Response ret = null;
        WcException wEx = null;
        byte[] bPassword = null;

        try {

            // The client IP and locale are handed to the communicator before init, and every later
            // gateway call in this method goes through that initialised communicator.
            communicator.setClientIPAddress(m_stClientIPAddress);
            communicator.setLocale(locale);
            communicator.init();

            LoginAuthActionRequest req = ((LoginAuthActionRequest) request);

            // Password bytes in the Shift_JIS encoding; the reference is dropped in the finally
            // block on every path.
            bPassword = req.getPassword().getBytes("SJIS");

            HsmGetSeedReply getSeedReply = communicator.getGatewaySeedData(req.getUserType());
            if (getSeedReply == null) {
                String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
                wEx = new WcException("KASM18029-E", serverTime);
                throw wEx;
            }

            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Getting HsmGetSeedReply success", m_stClientIPAddress);

            // Get first seed
            HsmSeedData seed0 = getSeedReply.getSeed(1);
            // Seeds are numbered from 1, and the first seed is used on every login.
            authData = HsmMd5.EncodeAuth(bPassword, req.getPassword().length(), seed0);

            // Get second seed
            HsmSeedData seed1 = null;
            HsmAuthData authData1 = null;

            // A second seed is used only when the reply reports exactly two; otherwise seed1 and
            // authData1 stay null in the login parameters.
            if (getSeedReply.getSeedNum() == 2) {
                seed1 = getSeedReply.getSeed(2);
                authData1 = HsmMd5.EncodeAuth(bPassword, req.getPassword().length(), seed1);
            }

            // Login to Gateway
            HsmLoginParam login = new HsmLoginParam(seed0, seed1, authData, authData1, req
                .getUserType(), false);
            HsmLoginReply reply = communicator.loginGateway(login);
            // The authentication data is dropped as soon as the login request has been sent.
            authData = null;

            if (reply == null) {
                String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
                wEx = new WcException("KASM18029-E", serverTime);
                throw wEx;
            }
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Getting HsmLoginReply success", m_stClientIPAddress);

            if (isReplyOK(reply)) {

                // Browser ID and gateway are set before the manager node search, so they stay on
                // the communicator even when that search fails.
                communicator.setBrowserId(reply.getAppletId());
                communicator.setGateway(reply.getGateway());

                // A missing manager service node fails the login with KASM18044-E even though the
                // gateway accepted the credentials.
                if (!setManagerNodeIdToCommunicator(communicator)) {
                    ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                            "Failed to set manager service node ID.", m_stClientIPAddress);
                    wEx = new WcException("KASM18044-E");
                }

            } else {
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "isReplyOK() returned false", m_stClientIPAddress);
                wEx = new WcException("KASM18044-E");
            }

        } catch (HsmException hsmEx) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stClientIPAddress, hsmEx);
            String stWcErrorCode = getWcErrorCode(hsmEx);
            // A null mapping and the fallback KASM18029-E both get the current server time
            // attached; every other mapped code is raised without it.
            if (stWcErrorCode != null && !stWcErrorCode.equals("KASM18029-E")) {
                wEx = new WcException(stWcErrorCode);
            } else {
                String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
                wEx = new WcException("KASM18029-E", serverTime);
            }
        } catch (RemoteException rEx) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
                    m_stClientIPAddress, rEx);
            // Uses the locale read from the request, the same value that was set on the
            // communicator at the start of the try block.
            String serverTime = CommonUtil.getCurrentDateTime(locale);
            wEx = new WcException("KASM18029-E", serverTime);
            wEx = CommonUtil.getGatewayConnectError(rEx, wEx, m_stClientIPAddress);
        } catch (WcException ex) {
            wEx = ex;
        } catch (Exception ex) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, ex);
            wEx = new WcException("KASM18044-E");
        } finally {
            // Cleared on every exit path so the credential data is not held past this call.
            authData = null;
            bPassword = null;
            if (wEx != null) {
                ErrorLog.getErrorLog()
                    .writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
                throw wEx;
            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                m_stClientIPAddress);
        return new LoginAuthActionResponse();
    }

    /**
     * Check if a reply object is OK.
     *
     * @param reply : a HsmLoginReply object
     * @return true / false
     */
    private boolean isReplyOK(HsmLoginReply reply) {

        // Every check runs and logs its own reason, so a reply with both a zero browser ID and a
        // null gateway produces two trace lines before false is returned.
        if (reply == null) {
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "HsmLoginReply is null", m_stClientIPAddress);
            return false;
        }

        boolean bRet = true;

        // A browser ID of 0 is treated as invalid.
        if (reply.getAppletId() == 0) {
            bRet = false;
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Browser ID is invalid", m_stClientIPAddress);
        }
        if (reply.getGateway() == null) {
            bRet = false;
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                    "Gateway object is null", m_stClientIPAddress);
        }

        return bRet;
    }

    /**
     * Get corresponding Web Console error code from the given Gateway error code.
     *
     * @param hsmEx : HsmException
     * @return Web Console error code.
     */
    private String getWcErrorCode(HsmException hsmEx) {
        if (hsmEx == null) {
            return null;
        }
        int errCode = hsmEx.getErrorCode();
        // The mask keeps the top six bits and the low 16 bits and clears bits 16 to 25, so codes
        // differing only there map alike: 0x18AB0113 & 0xFC00FFFF gives 0x18000113 and thus
        // KASM18114-E.
        switch (errCode & 0xFC00FFFF) {
        case 0x18000113:
            return "KASM18114-E";
        case 0x1800010C:
            return "KASM180F5-E";
        case 0x1800010E:
            return "KASM180F6-E";
        case 0x1800010F:
            return "KASM180F7-E";
        case 0x18000110:
            return "KASM180F8-E";
        case 0x1800010D:
            return "KASM18027-E";
        default:
            break;
        }
        // Unmatched codes with bit 28 clear map to KASM18050-E; only those with bit 28 set reach
        // the logging fallback below.
        if ((errCode & 0x10000000) == 0) {
            return "KASM18050-E";
        }
        // Get here if Gateway Exception occurs and error code does not match any of above
        HsmError error = hsmEx.getError();
        StringBuffer sb = new StringBuffer();
        sb.append("Error ID mapping not found: ");
        sb.append(error.getCodeStr());
        sb.append(": ");
        sb.append(error.toLoggingString());
        ErrorLog.getErrorLog()
            .writeDebugTrace(ErrorLog.FT_INFORMATION, sb.toString(), m_stClientIPAddress);
        // The fallback code, to which execute attaches the current server time.
        return "KASM18029-E";
    }

    /**
     * Set the HsmNodeId of the node where manager service is running to the given WebGatewayCommunicator.
     *
     * @param communicator : WebGatewayCommunicator
     * @return true if set successfully, false otherwise.
     * @exception : RemoteException, HsmException
     */
    private boolean setManagerNodeIdToCommunicator( WebGatewayCommunicator communicator )
            throws RemoteException, HsmException {

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
                m_stClientIPAddress);

        boolean bRet = false;

        // Looks at the direct children of the root of managed tree 1, then one level beneath each
        // matching ETC service node.
        Vector vtChild = communicator.getManagedTreeData(1).getRoot().getChildNodes();

        for (int iIndex = 0; iIndex < vtChild.size(); iIndex++) {

            HsmNodeData nodeData = (HsmNodeData) vtChild.elementAt(iIndex);
            // Only HsmEtcNodeData children of type NODE_TYPE_ETC_SVC are searched further.
            if (nodeData instanceof HsmEtcNodeData) {

                // Found ETC
                if (nodeData.getNodeType() == HsmConst.NODE_TYPE_ETC_SVC) {

                    Vector vtGrandChild = nodeData.getChildNodes();
                    for (int jIndex = 0; jIndex < vtGrandChild.size(); jIndex++) {

                        HsmNodeData grandNodeData = (HsmNodeData) vtGrandChild.elementAt(jIndex);
                        // Found Physical host
                        if (grandNodeData.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC) {

                            // Get ID of Physical host w/ Manager service
                            HsmHostNodeData phyHostData = (HsmHostNodeData) grandNodeData;
                            // A grandchild of type NODE_TYPE_MGR_SVC must be an HsmHostNodeData,
                            // or the cast above throws and execute maps it to KASM18044-E.
                            communicator.setManagerNodeId(phyHostData.getNodeId());
                            bRet = true;
                            // Ends only the inner loop; the outer loop keeps scanning, so a later
                            // ETC service node with its own manager child would overwrite the ID
                            // set here.
                            break;
                        }

                    }
                }

            }
        }

        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
                m_stClientIPAddress);
        // Stays false when no matching grandchild was found anywhere in the scanned levels.
        return bRet;
    }

}

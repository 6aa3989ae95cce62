/*
 * Ends the gateway session held by the communicator and returns an empty logout response. A remote
 * failure becomes KASM18029-E with the current server time, passed through
 * CommonUtil.getGatewayConnectError, and any other failure becomes KASM18044-E.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.LogoutActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

/**
 * Define a command for logout action
 */
public class LogoutActionCommand implements Command {
  /**
   * Invoke a command to logout.
   *
   * @param request - request for logout.
   * @param communicator - object to communicate with Gateway.
   * @return a response object
   * @exception Throw exception if error happen.
   */
  public Response execute(Request request, WebGatewayCommunicator communicator) throws WcException {
    //check for parameter
    if (request == null || communicator == null) {
      // Thrown before the entry trace, since the client IP for that trace comes from the
      // communicator.
      throw new WcException("KASM18044-E");
    }

    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY,
      communicator.getClientIPAddress());
    WcException wEx = null;
    LogoutActionResponse response = new LogoutActionResponse();

    try {
      communicator.logoutGateway();
    } catch (RemoteException rEx) {
      ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
        communicator.getClientIPAddress(), rEx);
      String serverTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
      wEx = new WcException("KASM18029-E", serverTime);
      wEx = CommonUtil.getGatewayConnectError(rEx, wEx, communicator.getClientIPAddress());
    } catch (Exception ex) {
      //exception happen
      ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION,
        communicator.getClientIPAddress(), ex);
      wEx = new WcException("KASM18044-E");
    } finally {
      // An exit trace is written both on this failure path and on the success path below, so each
      // entry trace is paired with one exit trace.
      if (wEx != null) {
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
          communicator.getClientIPAddress());
        throw wEx;
      }
    }

    ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT,
      communicator.getClientIPAddress());
    return response;
  }
}

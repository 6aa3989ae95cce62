/*
 * Registers one new managed host through the gateway, using the host name from the request. It
 * builds an add request in which both the node id and the delete id are -1. A false result or any
 * failure is turned into a WcException, which is thrown from finally after the exit trace. The
 * response carries a status of true only when registration succeeded.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ConnMgmtRegistActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnMgmtRegistActionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

public class ConnMgmtRegistActionCommand implements Command {
    /**
     * ControllerクラスからリクエストされたコマンドオブジェクトProcessingを行います。<br>
     * 呼び出し先クラスでコマンド実行後に発生した例外クラスをWebManagerクラスに返却します。<br>
     * @param request    コマンド実行要求を格納するオブジェクト
     * @param connector  Web管理ゲートウェイのリモートインタフェースに接続するクラス
     */
    public Response execute(Request request, WebGatewayCommunicator connector) throws WcException {
        ConnMgmtRegistActionRequest objRegistReq = null;
        // Used for every trace in this method, including the exit trace in finally.
        String m_stClientIp = connector.getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stClientIp);
        // The locale is used only to timestamp KASM18029-E.
        Locale locale = connector.getLocale();
        ConnMgmtRegistActionResponse objRegistRsp = new ConnMgmtRegistActionResponse();
        int number = 0;
        String timeStamp = null;
        WcException exception = null;
        /* 入力されたホスト名情報 */
        String hostNameEntry = null;
        boolean response = false;
        try {
            // A null argument is raised inside the try, so the WcException handler logs it and
            // finally throws it.
            if (request == null || connector == null) {
                exception = new WcException("KASM18044-E");
                ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION,
                        "Input parameter is null in execute method", m_stClientIp);
                throw exception;
            }

            objRegistReq = (ConnMgmtRegistActionRequest) request;
            ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_ARGUMENTS, objRegistReq.toString(), m_stClientIp);
            hostNameEntry = objRegistReq.getHostData();
            // サーバのサービスを呼び出す
            HsmRegistHostParam hsmRegistHostParam = new HsmRegistHostParam();

            // Sets the entered host name, the SM host type, an empty MAC address list and -1 as
            // the delete node id.
            hsmRegistHostParam.setHost(hostNameEntry);
            hsmRegistHostParam.setHostType(HsmConst.NODE_TYPE_HOST_SM);
            hsmRegistHostParam.setMacAddress(new Vector());
            hsmRegistHostParam.setDeleteNodeId(-1);
            // Node id -1 is passed with REGIST_TYPE_ADD; the deletion command makes the same call
            // with a real node id and REGIST_TYPE_REMOVE.
            response = connector.registerHostNode(-1, HsmConst.REGIST_TYPE_ADD, hsmRegistHostParam);
            
            if(!response){
                // A false result is reported as KASM1802E-E, the same ID used for an HsmException
                // whose top four bits are not 0x1.
                throw new WcException("KASM1802E-E");
            }

            // This line is reached only on success, so the status set here is always true.
            objRegistRsp.setStatus(response);
        } catch (WcException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            exception = e;

        } catch (RemoteException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            timeStamp = CommonUtil.getCurrentDateTime(locale);
            exception = new WcException("KASM18029-E", timeStamp);
            // The return value of getGatewayConnectError replaces the timestamped exception.
            exception = CommonUtil.getGatewayConnectError(e, exception, m_stClientIp);

        } catch (HsmException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIp, e);
            // Only the top four bits are tested: 0x1000ABCD & 0xF0000000 = 0x10000000 gives a
            // timestamped KASM18029-E, while 0x2000ABCD gives KASM1802E-E.
            if ((e.getErrorCode() & 0xF0000000) == 0x10000000) {
                timeStamp = CommonUtil.getCurrentDateTime(locale);
                exception = new WcException("KASM18029-E", timeStamp);
            } else {
                exception = new WcException("KASM1802E-E");
            }

        } finally {
            // The exit trace is written on both branches, whether or not an exception is thrown.
            if (exception != null) {
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
                throw exception;
            } else {
                ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIp);
            }
        }
        return (objRegistRsp);
    }
}

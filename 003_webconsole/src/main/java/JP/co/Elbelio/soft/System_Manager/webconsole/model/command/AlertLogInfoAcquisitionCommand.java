/*
 * Fetches the alert log file list for one node through the gateway and wraps it in the response
 * with the inherited getAlertResponse. Errors follow the same path as the deletion command. Each
 * failure becomes a WcException held in objException and thrown from finally, so the exit trace is
 * logged only when the list was obtained.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogInfoAcquisitionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogInfoAcquisitionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

public class AlertLogInfoAcquisitionCommand extends AlertCommonCommand implements Command {
    /**
     * 障害情報ログファイルリスト レスポンスを取得します。
     * 指定したレスポンスタイプに応じた障害情報ログファイルリストを対象ブレードから収集し、返信します。
     * @param request 障害情報取得要求コマンドのリクエストを格納しているRequestオブジェクト
     * @param connector Web管理ゲートウェイのリモートインタフェースに接続するクラス
     * @return 障害情報ログファイルリスト のレスポンスを格納しているResponseオブジェクト
     * @throws WcException WebManagerクラスに返信するエラーログメッセージID
     */
    public Response execute(Request request, WebGatewayCommunicator connector) throws WcException {
        WcException objException = null;
        if (request == null || connector == null) {
            throw (new WcException("KASM18044-E"));
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, connector.getClientIPAddress());
        // Set before the try so every catch block can log against the client address.
        m_stClientIPAddress = connector.getClientIPAddress();
        AlertLogInfoAcquisitionResponse resFile = null;
        try {
            AlertLogInfoAcquisitionRequest request_internal = (AlertLogInfoAcquisitionRequest) request;
            // The node id string is parsed here; a non-numeric value throws NumberFormatException,
            // which the last catch reports as KASM18044-E.
            HsmListData listdata = connector.getServerAlertLogFiles(Integer.parseInt(request_internal.getNodeID()));
            // A null list from the gateway is treated as a failure, not as an empty result.
            if (null != listdata) {
                resFile = (AlertLogInfoAcquisitionResponse) getAlertResponse(null, listdata, request_internal);
            } else {
                /*
                 * サーバから障害情報ログファイルリストの取得に失敗または存在しない場合
                 * 画面上で出力すべきメッセージとログ出力用のMessageCodeは同一
                 */
                String timeStamp = CommonUtil.getCurrentDateTime(connector.getLocale());
                // Raised inside the try, this is caught by the WcException handler and rethrown
                // from finally.
                throw (new WcException("KASM18029-E", timeStamp));
            }
        } catch (HsmException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);
            // Passes the display operation code to getWcErrorCode to choose the message ID; a null
            // result falls back to KASM18029-E without a timestamp.
            String errMessageID = getWcErrorCode(e, Const.ALERTLOG_DISPLAY);
            if (errMessageID == null) {
                objException = new WcException("KASM18029-E");
            } else {
                /*
                 * WebManagerクラスにエラーログ情報を返送
                 */
                objException = new WcException(errMessageID);
            }
        } catch (RemoteException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);
            /*
             * 内部処理に日時を付加する
             */
            String timeStamp = CommonUtil.getCurrentDateTime(connector.getLocale());
            /*
             * WebManagerクラスにエラーログ情報を返送
             */
            objException = new WcException("KASM18029-E", timeStamp);
            // getGatewayConnectError receives the timestamped exception, and its return value
            // replaces it.
            objException = CommonUtil.getGatewayConnectError(e, objException, m_stClientIPAddress);
        } catch (WcException e) {
            // Keeps the null-list exception raised above so that finally rethrows it unchanged.
            objException = e;
        } catch (Exception e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);
            objException = new WcException("KASM18044-E");
        } finally {
            if (objException != null) {
                // Throwing from finally makes this exception the method's outcome, and on this
                // path the exit trace is skipped.
                throw objException;
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        }
        return resFile;
    }
}

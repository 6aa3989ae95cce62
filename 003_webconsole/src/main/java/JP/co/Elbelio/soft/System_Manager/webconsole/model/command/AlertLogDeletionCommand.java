/*
 * Deletes a set of alert log files on one node through the gateway, then reads back that node's
 * remaining alert log file list and turns it into the response with the inherited
 * getAlertResponse. The node id and every file key arrive as strings and are parsed as ints. Every
 * failure, whether from the gateway, from parsing or from the request type, becomes a WcException
 * held in objException. That exception is thrown from the finally block, so the exit trace is
 * written only on success.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.Const;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertLogDeletionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.AlertLogDeletionResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

public class AlertLogDeletionCommand extends AlertCommonCommand implements Command {
    /**
     * 障害情報ログファイル 一括削除 レスポンスを取得します。
     * 指定ログファイルの削除を行い、障害情報ログファイルパスリストを返信します。
     * @param request 障害情報取得要求コマンドのリクエストを格納しているRequestオブジェクト
     * @param connector Web管理ゲートウェイのリモートインタフェースに接続するクラス
     * @return 障害情報ログファイル 一括削除 のレスポンスを格納しているResponseオブジェクト
     * @throws WcException WebManagerクラスに返信するエラーログメッセージID
     */
    public Response execute(Request request, WebGatewayCommunicator connector) throws WcException {
        WcException objException = null;
        if (request == null || connector == null) {
            throw (new WcException("KASM18044-E"));
        }
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, connector.getClientIPAddress());
        // Stored in the inherited field that every catch block below logs against.
        m_stClientIPAddress = connector.getClientIPAddress();
        AlertLogDeletionResponse resFile = null;
        HsmListData listdata;
        int i_nodeId;
        try {
            AlertLogDeletionRequest request_internal = (AlertLogDeletionRequest) request;
            i_nodeId = Integer.parseInt(request_internal.getNodeID());
            String[] i_aKeys = request_internal.getAlertFileKey();
            // An empty key list is rejected: objException is set and the finally block throws it,
            // so the caller gets KASM18044-E rather than the null resFile.
            if (i_aKeys == null || i_aKeys.length <= 0) {
                objException = new WcException("KASM18044-E");
                return resFile;
            }
            int i_temp_fileId;
            // Files are deleted one at a time in key order; if a key fails to parse or a deletion
            // throws, the loop stops and files deleted before it stay deleted.
            for (int i = 0; i < i_aKeys.length; i++) {
                i_temp_fileId = Integer.parseInt(i_aKeys[i]);
                connector.deleteServerAlertLogFile(i_nodeId, i_temp_fileId);
            }
            // The list is read again after the deletions so the response shows what is left on the
            // node; a null list counts as a failure, not as an empty result.
            listdata = connector.getServerAlertLogFiles(i_nodeId);
            if (null != listdata) {
                resFile = (AlertLogDeletionResponse) getAlertResponse(null, listdata, request_internal);
            } else {
                /*
                 * サーバから障害情報ログファイルリストの取得に失敗または存在しない場合
                 * 画面上で出力すべきメッセージとログ出力用のMessageCodeは同一
                 */
                String timeStamp = CommonUtil.getCurrentDateTime(connector.getLocale());
                // Thrown inside the try, this is caught by the WcException handler below and
                // rethrown from finally with its timestamp intact.
                throw (new WcException("KASM18029-E", timeStamp));
            }
        } catch (HsmException e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);
            // getWcErrorCode picks the message ID for this HsmException under the deletion
            // operation code; when it returns null the generic KASM18029-E is used, here without a
            // timestamp.
            String errMessageID = getWcErrorCode(e, Const.ALERTLOG_DELETION);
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
            // The timestamped exception is passed to getGatewayConnectError, and its return value
            // is what gets thrown.
            objException = CommonUtil.getGatewayConnectError(e, objException, m_stClientIPAddress);
        } catch (WcException e) {
            objException = e;
        } catch (Exception e) {
            ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, m_stClientIPAddress, e);
            // Anything else, such as a non-numeric node id or key or a request of another type, is
            // reported as KASM18044-E.
            objException = new WcException("KASM18044-E");
        } finally {
            if (objException != null) {
                throw objException;
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stClientIPAddress);
        }
        return resFile;
    }
}

/*
 * Checks whether the node a request targets can be reached now, and returns a response whose
 * status is 0 when it can. execute first requires a non-null request and communicator. It then
 * picks the node ID by the request's runtime type, or takes it from the communicator for the
 * manager network request, and asks the communicator for that node's connection state. Every
 * non-zero state, remote failure, node-data failure and unexpected exception becomes a WcException
 * with its own message code and is thrown to the caller. Only the success path returns the
 * response.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.ErrorLog;
import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertAttributeSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentAlertSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AgentUsageRateSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.AlertCommonRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryDetailActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.InventoryListActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.ManagerNetworkSettingGetActionRequest;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnectionCheckResponse;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

import java.rmi.RemoteException;

/**
 * リクエストのノードIDに対して、接続可能な状態かを確認する Command クラスです。
 * 
 * @see Command
 */
public class ConnectionCheckCommand implements Command {

    /** クライアントPC のIP アドレス */
    private String m_stIPAddress = null;

    /**
     * Actionから渡されたリクエストデータからノードID を取得し、
     * ウェブサービスの接続先に対して、接続可能な状態かを問い合わせます。
     * 接続可能な場合は、0 をステータスに設定し、それ以外の場合は、WcException をスローします。
     * 
     * @param request
     * @param communicator
     * @return JP.co.Elbelio.soft.System_Manager.webconsole.model.response.ConnectionCheckResponse
     *         コマンドより返されたノードIDに対する接続可能を示す値
     * 
     */
    public Response execute(Request request, WebGatewayCommunicator communicator) throws WcException {

        // メソッド単位のトレースログ
        // + リクエストが null または WebCommunicator が null の場合
        if (request == null || communicator == null) {
            throw new WcException("KASM18044-E");
        }
        // The client address is read only after the null check because it comes from the
        // communicator; it is kept in the field so every trace line written during this call
        // carries it.
        m_stIPAddress = communicator.getClientIPAddress();
        ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_ENTRY, m_stIPAddress);

        // レスポンスデータ
        ConnectionCheckResponse response = new ConnectionCheckResponse();

        // 処理を分岐するのではなく、元のリクエストは捨て、
        // ノードID だけを取得します。
        WcException wcex = null;
        // Each branch below only extracts the node ID and writes the request to the debug trace. A
        // request of an unmatched type is logged and thrown in the else branch, so the single
        // connection check after the chain runs only when a branch matched.
        try {
            int conenctedNode;
            // Every matching branch overwrites this 0, so the connection check never runs with the
            // initial value.
            int nodeId = 0;
            if (request instanceof InventoryListActionRequest) {
                InventoryListActionRequest inventoryListActionRequest =
                    (InventoryListActionRequest)request;
                nodeId = inventoryListActionRequest.getNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, inventoryListActionRequest.toString(),
                    m_stIPAddress);
            } else if (request instanceof InventoryDetailActionRequest) {
                InventoryDetailActionRequest inventoryDetailActionRequest =
                    (InventoryDetailActionRequest)request;
                nodeId = inventoryDetailActionRequest.getNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, inventoryDetailActionRequest.toString(),
                    m_stIPAddress);
            } else if (request instanceof AlertCommonRequest) {
                AlertCommonRequest alertCommonActionRequest =
                    (AlertCommonRequest)request;
                // Here the node ID arrives as text. Integer.parseInt throws NumberFormatException
                // for null or non-numeric text such as "abc", and the generic handler below turns
                // that into KASM18044-E.
                nodeId = Integer.parseInt(alertCommonActionRequest.getNodeID());
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, alertCommonActionRequest.toString(),
                    m_stIPAddress);

            } else if (request instanceof AgentAlertAttributeSettingGetActionRequest) {
                AgentAlertAttributeSettingGetActionRequest agentAlertAttributeSettingGetActionRequest =
                    (AgentAlertAttributeSettingGetActionRequest)request;
                // Same text-to-int conversion and failure path as the alert branch above.
                nodeId =
                    Integer.parseInt(agentAlertAttributeSettingGetActionRequest.getNodeID());
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS,
                    agentAlertAttributeSettingGetActionRequest.toString(), m_stIPAddress);

            } else if (request instanceof AgentNetworkSettingGetActionRequest) {
                AgentNetworkSettingGetActionRequest agentNetworkSettingGetActionRequest =
                    (AgentNetworkSettingGetActionRequest)request;
                nodeId = agentNetworkSettingGetActionRequest.getNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS,
                    agentNetworkSettingGetActionRequest.toString(), m_stIPAddress);

            } else if (request instanceof AgentAlertSettingGetActionRequest) {
                AgentAlertSettingGetActionRequest agentAlertSettingGetActionRequest =
                    (AgentAlertSettingGetActionRequest)request;
                nodeId = agentAlertSettingGetActionRequest.getNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, agentAlertSettingGetActionRequest.toString(),
                    m_stIPAddress);

            } else if (request instanceof AgentUsageRateSettingGetActionRequest) {
                AgentUsageRateSettingGetActionRequest agentUsageRateSettingGetActionRequest =
                    (AgentUsageRateSettingGetActionRequest)request;
                nodeId = agentUsageRateSettingGetActionRequest.getNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, agentUsageRateSettingGetActionRequest.toString(),
                    m_stIPAddress);

            } else if (request instanceof ManagerNetworkSettingGetActionRequest) {
                ManagerNetworkSettingGetActionRequest managerNetworkSettingActionRequest =
                    (ManagerNetworkSettingGetActionRequest)request;
                // For the manager network request the node comes from the communicator's manager
                // node ID, not from the request, so the request itself is used only for the trace.
                nodeId = communicator.getManagerNodeId();
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_ARGUMENTS, managerNetworkSettingActionRequest.toString(),
                    m_stIPAddress);
            } else {
                wcex = new WcException("KASM18044-E");
                ErrorLog.getErrorLog().writeErrorTrace(
                    ErrorLog.FT_EXCEPTION, m_stIPAddress, wcex);
                throw wcex;
            }

            // 接続可能性チェック実行
            conenctedNode = communicator.isConenctedNode(nodeId);
            ErrorLog.getErrorLog().writeDebugTrace(
                ErrorLog.FT_INFORMATION, "WebCommunicator method is executed Successfully",
                m_stIPAddress);

            // データセット
            if (conenctedNode == 0) {
                // Only state 0 counts as success: it becomes the response status and the response
                // is traced. States 1 and 2 map to KASM18032-E and KASM18182-E. Any other value,
                // for example -1 or 3, maps to KASM18029-E stamped with the current date and time
                // in the communicator's locale.
                response.setStatus(conenctedNode);
                ErrorLog.getErrorLog().writeDebugTrace(
                    ErrorLog.FT_RETURN, response.toString(), m_stIPAddress);
            } else if(conenctedNode == 1){
                wcex = new WcException("KASM18032-E");
            } else if(conenctedNode == 2){
                wcex = new WcException("KASM18182-E");
            } else {
                // 通信接続不可
                String stCurrentDateTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
                wcex = new WcException("KASM18029-E", stCurrentDateTime);
            }            

        } catch (RemoteException rex) {
            // 例外からエラーコード作成。
            String stCurrentDateTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
            // A remote failure starts from the timestamped KASM18029-E, then
            // getGatewayConnectError may substitute another error; whichever it returns is what
            // the finally block throws.
            wcex = new WcException("KASM18029-E", stCurrentDateTime);
            // ゲートウェイ接続エラーかチェックする
            wcex = CommonUtil.getGatewayConnectError(rex, wcex, m_stIPAddress);
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stIPAddress, rex);
        } catch (HsmException hsme) {
            // エラーコードをマスクして判定する
            int iErrorCode = hsme.getErrorCode() & 0xfc00ffff;
            // The mask 0xfc00ffff clears bits 16 to 25 of the error code, so codes that differ
            // only in those bits compare equal to the constant. A match is thrown at once as
            // KASM180D0-E. Because wcex is still null, the finally block writes the exit trace and
            // lets this exception pass.
            if (iErrorCode == 335544325) {
                throw new WcException("KASM180D0-E");
            } else {
                // Any other node-data error becomes the timestamped KASM18029-E and is logged with
                // the original exception.
                String stCurrentDateTime = CommonUtil.getCurrentDateTime(communicator.getLocale());
                wcex = new WcException("KASM18029-E", stCurrentDateTime);
                ErrorLog.getErrorLog().writeErrorTrace(
                    ErrorLog.FT_EXCEPTION, m_stIPAddress, hsme);
            }
        } catch (Exception ex) {
            // Every other exception, including the NumberFormatException from the text node IDs,
            // becomes KASM18044-E.
            wcex = new WcException("KASM18044-E");
            ErrorLog.getErrorLog().writeErrorTrace(
                ErrorLog.FT_EXCEPTION, m_stIPAddress, ex);
        } finally {
            // A throw from finally replaces any exception already propagating, so callers see the
            // error chosen in the catch blocks. The exit trace is written only when no error was
            // recorded in wcex.
            if (wcex != null) {
                throw wcex;
            }
            ErrorLog.getErrorLog().writeFunctionalTrace(ErrorLog.FT_EXIT, m_stIPAddress);
        }
        // Reached only when wcex stayed null, meaning the connection state was 0 and the status
        // has been set.
        return response;
    }

}

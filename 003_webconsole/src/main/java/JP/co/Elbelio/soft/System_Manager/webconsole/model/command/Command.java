/*
 * Defines the single entry point that each console command implements: execute takes a request and
 * a gateway connector, and either returns a response or throws a WcException carrying a message
 * ID.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

public interface Command {
    /**
     * ControllerクラスからリクエストされたコマンドオブジェクトProcessingを行います。<br>
     * 呼び出し先クラスでコマンド実行後に発生した例外クラスをWebManagerクラスに返却します。<br>
     * @param request    コマンド実行要求を格納するオブジェクト
     * @param connector  Web管理ゲートウェイのリモートインタフェースに接続するクラス
     */
    public Response execute(Request request, WebGatewayCommunicator connector) throws WcException;
}

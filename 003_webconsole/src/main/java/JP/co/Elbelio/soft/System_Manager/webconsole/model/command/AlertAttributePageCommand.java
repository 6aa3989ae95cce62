package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

/**
 * The command that does not execute any connection to GW. This is a dummy command.
 *
 */

public class AlertAttributePageCommand {

    /**
     * Does not implement Command and makes no gateway call, so callers of this class must handle a
     * null response.
     */
    public Response execute(Request objRequest, WebGatewayCommunicator objCommunicator) throws WcException {
        // Dummy implementation; always returns null
        return null;
    }

}

/*
 * Satisfies the Command interface for the power detail request with no gateway traffic and no
 * check of the node type.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

/**
 * Command for the inventory power detail.
 * execute returns no response.
 */

public class InventoryDetailPowerActionCommand implements Command {

	public Response execute(Request _oRequest,WebGatewayCommunicator _oComm) throws WcException{
		// Always returns null, even for node types that InventoryDetailActionCommand's
		// buildPowerTable would reject with KASM18044-E, since the request is never inspected.
		return null;
	}
}

/*
 * Satisfies the Command interface for the server case detail request, yet neither reads the
 * request nor contacts the gateway through the communicator.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.command;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.WcException;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.request.Request;
import JP.co.Elbelio.soft.System_Manager.webconsole.model.response.Response;
import JP.co.Elbelio.soft.System_Manager.webconsole.remote.WebGatewayCommunicator;

/**
 * Command for the inventory server case detail.
 * execute returns no response.
 */


public class InventoryDetailCaseActionCommand implements Command {

	public Response execute(Request _oRequest,WebGatewayCommunicator _oComm) throws WcException{
		// Returns null for every call; InventoryDetailActionCommand's buildCaseTable path, with
		// temperature and fan rows, is not reached from here.
		return null;
	}	
}

/*
 * Listener for list events, with one callback when the selection changes and one when an item is
 * acted on, each receiving an HsmEvent.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;

public interface HsmListEventListener
	extends HsmEventListener
{
	// [[[Instance Method Area]]] /////////////////////////////////////////////
	// (public)
	public void listItemSelectionChanged
		(HsmEvent evt);
	public void listItemPerformed
		(HsmEvent evt);
}

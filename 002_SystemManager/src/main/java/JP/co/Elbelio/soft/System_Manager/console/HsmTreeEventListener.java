package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;

/**
 * <b><code>Interface HsmTreeEventListener.java</code></b>
 * <p>
 * This class is used as an event listener 
 * of function tree selection.
 */
public interface HsmTreeEventListener extends HsmEventListener {

	/**
	 * Performs processing for function tree selection change event
	 * @param evt tree event
	 */
	public void treeSelectionChanged( HsmEvent evt );
	
}

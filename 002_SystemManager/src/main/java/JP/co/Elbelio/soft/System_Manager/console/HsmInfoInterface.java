/*
 * Declares views that take an HsmDocument and can draw and reload, each of which may throw
 * HsmException.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;


public interface HsmInfoInterface {


	 void setHsmDocument( HsmDocument doc) 
									throws HsmException ;


	 void draw( ) 			throws HsmException ;


	 void reload( ) 			throws HsmException ;
}

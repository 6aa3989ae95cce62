/*
 * Declares HsmCom as a public class with no fields or methods.
 */
package JP.co.Elbelio.soft.System_Manager.console;

public class HsmCom {
}

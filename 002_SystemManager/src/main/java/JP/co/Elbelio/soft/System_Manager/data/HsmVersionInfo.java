/*
 * Carries one package-private int version with no accessors, extending HsmData.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmVersionInfo extends HsmData
{
  int version_;
}

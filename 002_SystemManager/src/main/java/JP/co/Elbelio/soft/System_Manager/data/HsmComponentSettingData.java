/*
 * Adds no members, so subclasses' super.initData calls reach the inherited version.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmComponentSettingData extends HsmData {
}

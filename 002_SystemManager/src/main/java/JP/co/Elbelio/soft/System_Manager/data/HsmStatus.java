package JP.co.Elbelio.soft.System_Manager.data;

/**
*	ステータス情報を持つクラス。
 */
public class HsmStatus extends HsmData {

}

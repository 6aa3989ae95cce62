package JP.co.Elbelio.soft.System_Manager.data;

/**
 * 統合管理CMDサーバ用のパラメータ格納クラス
 */
public class HsmGatewayCmdParam extends HsmCommandParam
{
	/**
	 * Creates a new HsmGatewayCmdParam object.
	 */
	public HsmGatewayCmdParam()
	{
		// Adds no fields or behaviour to HsmCommandParam.
		super();
	}
}

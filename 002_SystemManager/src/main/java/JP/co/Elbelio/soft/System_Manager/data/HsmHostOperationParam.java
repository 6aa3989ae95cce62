package JP.co.Elbelio.soft.System_Manager.data;

public class HsmHostOperationParam extends HsmCommandParam
{
	/**
	 * Creates a new HsmHostOperationParam object.
	 */
	public HsmHostOperationParam()
	{
		// Adds no fields or behaviour to HsmCommandParam.
		super();
	}
}

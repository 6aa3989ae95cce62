/*
 * Group node that holds an optional group property and walks upward through parent links in two
 * ways. getGroupDepth counts consecutive group nodes starting at this one. getGroupRoot finds the
 * nearest function node whose ID equals FUNC_ID_GROUP_ROOT.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * GROUP ノードクラス グループ／グループルート用ノードクラス
 */
public class HsmGroupNodeData extends HsmNodeData
{
	/**
	 * プロパティ
	 */
	protected HsmGroupPropertyData property_;

	/**
	 * Creates a new HsmGroupNodeData object.
	 */
	public HsmGroupNodeData()
	{
		super( HsmConst.NODE_TYPE_GROUP, null, null, null );
	}

	/**
	 * Creates a new HsmGroupNodeData object.
	 */
	public HsmGroupNodeData(
			String name, HsmUrlData iconPathConnected,
			HsmUrlData iconPathDiconnected )
	{
		super(
			HsmConst.NODE_TYPE_GROUP, name, iconPathConnected,
			iconPathDiconnected );
	}

	public boolean equals( HsmNodeData target )
	{
		return super.equals( target );
	}

	/**
	 * GROUP ノードの深さ（ルートノードを除いた何階層目のノードなのか）を返します。
	 */
	public int getGroupDepth()
	{
		int depth = 0;

		HsmNodeData node = this;

		// The count includes this node and stops at the first non-group ancestor; a group under a
		// group under a function node gives 2.
		while( node != null )
		{
			if( node.getNodeType() == HsmConst.NODE_TYPE_GROUP )
			{
				depth++;
			}
			else
			{
				break;
			}

			node = node.getParentNode();
		}

		return depth;
	}

	/**
	 * 現在のノードより親ノードを順次検索し、グループルートを返す
	 */
	public HsmNodeData getGroupRoot()
	{
		HsmNodeData node = this;

		while( node != null )
		{
			if( node.getNodeType() == HsmConst.NODE_TYPE_FUNC )
			{
				HsmFuncNodeData funcNode = (HsmFuncNodeData)node;
				int funcId = funcNode.getFuncId();

				// If no ancestor is a group-root function node, the loop passes the top of the
				// tree and null is returned.
				if( HsmConst.FUNC_ID_GROUP_ROOT == funcId )
				{
					break;
				}
			}

			node = node.getParentNode();
		}

		return node;
	}

	public HsmGroupPropertyData getProperty()
	{
		return property_;
	}

	public void initData() throws HsmException
	{
		super.initData();

		if( property_ != null )
		{
			property_.initData();
		}
	}

	public void setProperty( HsmGroupPropertyData property )
	{
		property_ = property;
	}
}

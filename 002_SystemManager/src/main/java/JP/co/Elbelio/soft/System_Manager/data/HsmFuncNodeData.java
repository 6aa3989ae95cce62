/*
 * Function-type tree node that adds a function ID, a node ID, a list of detail IDs and an
 * inventory-present flag to HsmNodeData. Both clone methods build an empty node and fill it
 * through setParamCloneNode, which copies the base fields first and then gives the clone its own
 * copy of the detail Vector. equals adds node ID, function ID and detail-list checks to the base
 * comparison. getOwnerHost walks parent links to the nearest host-kind node.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

/**
 * ファンクションツリーノードクラス
 */
public class HsmFuncNodeData extends HsmNodeData
{
	int funcId_ = 0;
	/**
	 * The default of -1 stays in place, and is copied into clones, until setNodeId is called.
	 */
	int nodeId_ = -1;

	Vector nDetailIds_ = null;

	/**
	 * Defaults to true and is carried into clones by setParamCloneNode.
	 */
	boolean isInvData_ = true;

	/**
	 * Creates a new HsmFuncNodeData object.
	 */
	public HsmFuncNodeData()
	{
		nDetailIds_ = new Vector();
	}

	/**
	 * Creates a new HsmFuncNodeData object.
	 */
	public HsmFuncNodeData(
			String nodeName, HsmUrlData connectedIcon,
			HsmUrlData disconnectedIcon, int funcId, int detailId,
			HsmHostNodeData ownerHostNode )
	{
		super(
			HsmConst.NODE_TYPE_FUNC, nodeName, connectedIcon,
			disconnectedIcon );

		nDetailIds_ = new Vector();

		funcId_ = funcId;

		// The single-detail constructor seeds the list with that one ID, so getDetailId(0) returns
		// it.
		addDetailIds( detailId );
	}

	/**
	 * detailId を複数渡すタイプのコンストラクタ
	 */
	public HsmFuncNodeData(
			String nodeName, HsmUrlData connectedIcon,
			HsmUrlData disconnectedIcon, int funcId, Vector detailIds,
			HsmHostNodeData ownerHostNode )
	{
		super(
			HsmConst.NODE_TYPE_FUNC, nodeName, connectedIcon,
			disconnectedIcon );

		nDetailIds_ = new Vector();

		this.funcId_ = funcId;

		// A null Vector leaves the fresh empty Vector in place; otherwise the caller's Vector is
		// kept by reference.
		if( detailIds != null )
		{
			nDetailIds_ = detailIds;
		}
	}

	public HsmNodeData CloneWithChilds()
	{
		HsmFuncNodeData retNode = new HsmFuncNodeData();
		setParamCloneNode( retNode );

		// Each child clones its own subtree through CloneWithChilds and is attached with addChild,
		// so the whole subtree is rebuilt node by node.
		for( int num = 0; num < nChildNodes_.size(); ++num )
		{
			HsmNodeData childNode = (HsmNodeData)nChildNodes_.get( num );
			retNode.addChild( childNode.CloneWithChilds() );
		}

		return retNode;
	}

	public HsmNodeData CloneWithoutChilds()
	{
		HsmFuncNodeData retNode = new HsmFuncNodeData();
		setParamCloneNode( retNode );

		return retNode;
	}

	public void addDetailIds( int detailId )
	{
		nDetailIds_.add( new Integer( detailId ) );
	}

	public boolean equals( HsmNodeData target )
	{
		if( !super.equals( target ) )
		{
			return false;
		}

		HsmFuncNodeData aTarget = (HsmFuncNodeData)target;
		Vector tDetailIds = getDetailIds();
		Vector aDetailIds = aTarget.getDetailIds();

		// Vector.equals compares element by element in order, so detail lists {1, 2} and {2, 1}
		// make otherwise equal nodes unequal.
		return ( ( ( ( this.getNodeId() == aTarget.getNodeId() ) &&
		( ( this.getFuncId() == aTarget.getFuncId() ) ) ) &&
		( ( this.getDetailIds().equals( aTarget.getDetailIds() ) ) ) ) );
	}

	public int getDetailId( int index )
	{
		// An index at or past the size returns 0; with one detail ID stored, getDetailId(1) gives
		// 0.
		if( index >= nDetailIds_.size() )
		{
			return 0;
		}

		return( ( (Integer)nDetailIds_.get( index ) ).intValue() );
	}

	public Vector getDetailIds()
	{
		return nDetailIds_;
	}

	public int getFuncId()
	{
		return funcId_;
	}

	public int getNodeId()
	{
		return nodeId_;
	}

	/**
	 * 親ノードを順次たどり、最初に見つかったホストノードを返します。
	 * 無い場合はnullを返します。
	 */
	public HsmHostNodeData getOwnerHost()
	{
		HsmNodeData ownerNode = getParentNode();

		while( ownerNode != null )
		{
			int type = ownerNode.getNodeType();

			// Only the bits kept by NODE_MASK_KIND are compared, so node types that differ outside
			// those bits all count as host nodes.
			if( ( type & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST )
			{
				return (HsmHostNodeData)ownerNode;
			}

			ownerNode = ownerNode.getParentNode();
		}

		return null;
	}

	public void initData() throws HsmException
	{
		super.initData();
	}

	/**
	 * ツリーのファンクションノードにInventory情報が存在するかを取得する。
	 *
	 * @return boolean Inventory情報が存在する場合はtrueを返す。
	 */
	public boolean isExistInvData()
	{
		return isInvData_;
	}

	public void setDetailIds( Vector detailIds )
	{
		// Null is ignored and the current list kept, unlike the int[] overload, which always
		// clears first.
		if( detailIds != null )
		{
			nDetailIds_ = detailIds;
		}
	}

	/**
	 * @param detailIds int 配列
	 */
	public void setDetailIds( int[] detailIds )
	{
		nDetailIds_.removeAllElements();
		int detailCnt = detailIds.length;

		for( int i = 0; i < detailCnt; i++ )
		{
			Integer integer = new Integer( detailIds[i] );

			nDetailIds_.addElement( integer );
		}
	}

	public void setFuncId( int funcId )
	{
		funcId_ = funcId;
	}

	/**
	 * ツリーのファンクションノードにInventory情報が存在するかを設定する。
	 *
	 * @param isInvData Inventory情報が存在する場合はtrueを指定。
	 */
	public void setIsExistInvData( boolean isInvData )
	{
		isInvData_ = isInvData;
	}

	public void setNodeId( int nodeId )
	{
		nodeId_ = nodeId;
	}

	public void setParamCloneNode( HsmFuncNodeData target )
	{
		super.setParamCloneNode( target );
		target.setFuncId( funcId_ );
		target.setNodeId( nodeId_ );

		// The cloned Vector gives the copy its own list, so adding detail IDs to one node leaves
		// the other unchanged; the Integer elements are shared.
		target.setDetailIds( (Vector)nDetailIds_.clone() );
		target.setIsExistInvData( isInvData_ );
	}
}

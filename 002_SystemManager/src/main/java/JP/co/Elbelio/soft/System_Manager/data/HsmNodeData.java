/*
 * Base tree node for the console's data: it keeps type, name, icons, rights, list rows and links
 * to parent and children, and mirrors visible children into a lazily built Swing tree node.
 * Children are attached with addChild and detached with CutParentLink, both of which update the
 * Swing tree node once it exists. The clone methods copy a node into a new instance of its own
 * class, and the query methods walk the children depth first or the parent links upward.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.net.URL;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * ツリーノードの親クラス。ノード種別・名前・アイコン・親子関係・一覧表示用の行データを保持する。
 */
public class HsmNodeData extends HsmData
{
	/**
	 * ノード種別
	 */
	protected int nodeType_;

	/**
	 * ノード名
	 */
	protected String name_;

	/**
	 * アイコン・選択時アイコン
	 */
	protected HsmUrlData iconUrl_;
	protected HsmUrlData selectedIconUrl_;

	/**
	 * 子ノード（HsmNodeData）
	 */
	protected Vector nChildNodes_ = new Vector();

	/**
	 * 親ノード
	 */
	protected HsmNodeData parentNode_;

	/**
	 * 一覧表示の列ヘッダ・行データ・グループ配下での行データ
	 */
	protected Vector columnHeaderData_;
	protected Vector listRowData_;
	protected Vector groupListRowData_;

	/**
	 * 権限
	 */
	protected HsmCapacityData capacity_ = new HsmCapacityData();

	/**
	 * ツリーに表示するかどうか
	 */
	protected boolean isVisible_ = true;

	/**
	 * 未取得の子ノードがあるかどうか
	 */
	protected boolean isExistUnknownChild_ = false;

	/**
	 * JTree 用のノード。userObject は本ノード。受信側で作り直す。
	 */
	protected transient DefaultMutableTreeNode treeNode_;

	/**
	 * コンソール側で保持するデータ
	 */
	protected transient Object userObject_;
	protected transient Object userObject2_;

	/**
	 * Creates a new HsmNodeData object.
	 */
	public HsmNodeData()
	{
	}

	/**
	 * Creates a new HsmNodeData object.
	 */
	public HsmNodeData( int nodeType, String name, HsmUrlData icon, HsmUrlData selectedIcon )
	{
		nodeType_ = nodeType;
		name_ = name;
		iconUrl_ = icon;
		selectedIconUrl_ = selectedIcon;
	}

	/**
	 * 子ノードを追加する。表示するノードは JTree 用のノードにも追加する。
	 */
	public void addChild( HsmNodeData child )
	{
		nChildNodes_.add( child );
		// The parent link lets isNodeChild and isEqualNodePath walk upward from this child.
		child.parentNode_ = this;

		// Only when the Swing node already exists; otherwise getTreeNode picks the child up when
		// it builds it. Hidden children are not added.
		if( treeNode_ != null && child.isVisible() )
		{
			treeNode_.add( child.getTreeNode() );
		}
	}

	/**
	 * 子ノードも含めて複製する。
	 */
	public HsmNodeData CloneWithChilds()
	{
		HsmNodeData retNode = CloneWithoutChilds();

		for( int num = 0; num < nChildNodes_.size(); ++num )
		{
			HsmNodeData childNode = (HsmNodeData)nChildNodes_.get( num );
			// Each child is cloned with its own subtree before it is added, so the copy gets new
			// node objects whose parent links point into the copy.
			retNode.addChild( childNode.CloneWithChilds() );
		}

		return retNode;
	}

	/**
	 * 子ノードを除いて、同じクラスのノードに複製する。
	 */
	public HsmNodeData CloneWithoutChilds()
	{
		HsmNodeData retNode;

		try
		{
			// Needs a no-argument constructor in the subclass; if it is missing or fails, the copy
			// falls back to a plain HsmNodeData holding only the fields copied below.
			retNode = (HsmNodeData)getClass().getDeclaredConstructor().newInstance();
		}
		catch( Exception e )
		{
			retNode = new HsmNodeData();
		}

		// The clone has no Swing node yet, so adding children to it does not touch the original's
		// tree.
		setParamCloneNode( retNode );

		return retNode;
	}

	/**
	 * 親ノードとの関係を切る。
	 */
	public void CutParentLink()
	{
		if( parentNode_ != null )
		{
			// Removes this node from its parent's child list so searches from the parent no longer
			// reach it.
			parentNode_.nChildNodes_.remove( this );
			parentNode_ = null;
		}

		if( treeNode_ != null && treeNode_.getParent() != null )
		{
			// The Swing node is detached as well, even when the parent link was already null.
			treeNode_.removeFromParent();
		}
	}

	/**
	 * アイコンを状態に応じて変更する。種別ごとにサブクラスで行う。
	 */
	public void changeIcon( URL baseUrl ) throws HsmException
	{
	}

	/**
	 * 一覧の並び替え用。ノード種別、名前の順に比較する。
	 */
	public int compareTo( HsmNodeData target )
	{
		if( nodeType_ != target.nodeType_ )
		{
			// Type decides first, so every node of a smaller type sorts before any of a larger
			// type; e.g. types 1 and 2 give -1 whatever the names.
			return ( nodeType_ < target.nodeType_ ) ? -1 : 1;
		}

		// String.valueOf turns a null name into the text "null", so null names compare rather than
		// throw.
		return String.valueOf( name_ ).compareTo( String.valueOf( target.name_ ) );
	}

	/**
	 * 本ノードだけを持つ JTree 用ノードを新しく作る。
	 */
	public DefaultMutableTreeNode cloneTreeNode()
	{
		return new DefaultMutableTreeNode( this );
	}

	/**
	 * クラス・ノード種別・名前が等しければ同じノードとする。サブクラスはこの後で自クラスにキャストして比較する。
	 */
	public boolean equals( HsmNodeData target )
	{
		// Nodes of different classes or types are not equal, even with the same name.
		if( target == null || getClass() != target.getClass() || nodeType_ != target.nodeType_ )
		{
			return false;
		}

		return ( name_ == null ) ? target.name_ == null : name_.equals( target.name_ );
	}

	public HsmCapacityData getCapacity()
	{
		return capacity_;
	}

	public Vector getChildNodes()
	{
		return nChildNodes_;
	}

	public Vector getColumnHeaderData()
	{
		return columnHeaderData_;
	}

	public Vector getGroupListRowData()
	{
		return groupListRowData_;
	}

	public HsmUrlData getIconUrl()
	{
		return iconUrl_;
	}

	public Vector getListRowData()
	{
		return listRowData_;
	}

	public String getName()
	{
		return name_;
	}

	public int getNodeType()
	{
		return nodeType_;
	}

	public HsmNodeData getParentNode()
	{
		return parentNode_;
	}

	public HsmUrlData getSelectedIconUrl()
	{
		return selectedIconUrl_;
	}

	/**
	 * JTree 用のノードを返す。無い場合は表示する子ノードとともに作る。
	 */
	public DefaultMutableTreeNode getTreeNode()
	{
		if( treeNode_ == null )
		{
			// Built once and recursively: each visible child's Swing node is created and attached;
			// later changes go through addChild and CutParentLink.
			treeNode_ = new DefaultMutableTreeNode( this );

			for( int i = 0; i < nChildNodes_.size(); i++ )
			{
				HsmNodeData child = (HsmNodeData)nChildNodes_.get( i );

				if( child.isVisible() )
				{
					treeNode_.add( child.getTreeNode() );
				}
			}
		}

		return treeNode_;
	}

	/**
	 * 配下から、指定された機能IDで未取得の子ノードを持つ最初の機能ノードを返す。無い場合は null。
	 */
	public HsmNodeData getUnknownChild( int funcId )
	{
		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			HsmNodeData child = (HsmNodeData)nChildNodes_.get( i );

			// Search is depth first: a matching child is returned before its own subtree or later
			// siblings are searched. Nodes of the function type are cast to HsmFuncNodeData to
			// read their function ID.
			if( child.getNodeType() == HsmConst.NODE_TYPE_FUNC
				&& ( (HsmFuncNodeData)child ).getFuncId() == funcId
				&& child.isExistUnknownChild() )
			{
				return child;
			}

			HsmNodeData node = child.getUnknownChild( funcId );

			if( node != null )
			{
				return node;
			}
		}

		return null;
	}

	public Object getUserObject()
	{
		return userObject_;
	}

	public Object getUserObject2()
	{
		return userObject2_;
	}

	/**
	 * 子ノードとベクトルを取得し、子ノードの親を本ノードにする。
	 */
	public void initData() throws HsmException
	{
		super.initData();

		initVector( nChildNodes_ );
		initVector( columnHeaderData_ );
		initVector( listRowData_ );
		initVector( groupListRowData_ );

		if( capacity_ != null )
		{
			capacity_.initData();
		}

		// Sets each child's parent link to this node, so upward walks work for children whose
		// links were not set by addChild.
		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			( (HsmNodeData)nChildNodes_.get( i ) ).parentNode_ = this;
		}
	}

	/**
	 * 配下にアラートを出しているホストがあるかどうか。
	 */
	public boolean isChildExistAlert()
	{
		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			HsmNodeData child = (HsmNodeData)nChildNodes_.get( i );

			// Depth first; returns true at the first host with an alert, so the rest of the tree
			// is not visited.
			if( child instanceof HsmHostNodeData && ( (HsmHostNodeData)child ).isExistAlert() )
			{
				return true;
			}

			if( child.isChildExistAlert() )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 配下に接続しているホストがあるかどうか。
	 */
	public boolean isChildAlreadyConnected()
	{
		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			HsmNodeData child = (HsmNodeData)nChildNodes_.get( i );

			// Same walk as isChildExistAlert, stopping at the first connected host.
			if( child instanceof HsmHostNodeData && ( (HsmHostNodeData)child ).isAlreadyConnected() )
			{
				return true;
			}

			if( child.isChildAlreadyConnected() )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 指定した種別・名前の子ノードがあるかどうか。
	 */
	public boolean isExistChild( int nodeType, String name )
	{
		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			HsmNodeData child = (HsmNodeData)nChildNodes_.get( i );

			if( child.getNodeType() == nodeType && child.getName().equals( name ) )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 本ノード以下に同じノードがあるかどうか。
	 */
	public boolean isExistSameNodeOnTree( HsmNodeData node )
	{
		// Uses equals, so a node of the same class, type and name anywhere in this subtree counts,
		// not only the same object.
		if( equals( node ) )
		{
			return true;
		}

		for( int i = 0; i < nChildNodes_.size(); i++ )
		{
			if( ( (HsmNodeData)nChildNodes_.get( i ) ).isExistSameNodeOnTree( node ) )
			{
				return true;
			}
		}

		return false;
	}

	public boolean isExistUnknownChild()
	{
		return isExistUnknownChild_;
	}

	/**
	 * ルートまでの各階層のノードが等しいかどうか。
	 */
	public boolean isEqualNodePath( HsmNodeData node )
	{
		HsmNodeData src = this;
		HsmNodeData dst = node;

		// Worked case: two nodes three levels deep match only if the nodes, their parents and
		// their grandparents are each equal and both roots are reached together; if one path is
		// shorter, one side becomes null first and the result is false.
		while( src != null && dst != null )
		{
			if( !src.equals( dst ) )
			{
				return false;
			}

			src = src.getParentNode();
			dst = dst.getParentNode();
		}

		return ( src == null && dst == null );
	}

	/**
	 * 指定したノードが本ノード自身か、その配下にあるかどうか。
	 */
	public boolean isNodeChild( HsmNodeData node )
	{
		for( HsmNodeData n = node; n != null; n = n.getParentNode() )
		{
			// Compares identity, walking from the given node up to the root; a node counts as its
			// own child.
			if( n == this )
			{
				return true;
			}
		}

		return false;
	}

	public boolean isVisible()
	{
		return isVisible_;
	}

	public void setCapacity( HsmCapacityData capacity )
	{
		capacity_ = capacity;
	}

	public void setColumnHeaderData( Vector columnHeaderData )
	{
		columnHeaderData_ = columnHeaderData;
	}

	public void setExistUnknownChild( boolean isExistUnknownChild )
	{
		isExistUnknownChild_ = isExistUnknownChild;
	}

	public void setGroupListRowData( Vector groupListRowData )
	{
		groupListRowData_ = groupListRowData;
	}

	public void setIcon( HsmUrlData icon, HsmUrlData selectedIcon )
	{
		iconUrl_ = icon;
		selectedIconUrl_ = selectedIcon;
	}

	public void setListRowData( Vector listRowData )
	{
		listRowData_ = listRowData;
	}

	public void setName( String name )
	{
		name_ = name;
	}

	public void setNodeType( int nodeType )
	{
		nodeType_ = nodeType;
	}

	/**
	 * 子ノードと親ノード以外を複製先に写す。
	 */
	public void setParamCloneNode( HsmNodeData target )
	{
		// The setters store the same Vector, icon and capacity objects, so the clone shares them
		// with this node; parent, children, Swing node and user objects are not copied.
		target.setNodeType( nodeType_ );
		target.setName( name_ );
		target.setIcon( iconUrl_, selectedIconUrl_ );
		target.setColumnHeaderData( columnHeaderData_ );
		target.setListRowData( listRowData_ );
		target.setGroupListRowData( groupListRowData_ );
		target.setCapacity( capacity_ );
		target.setVisible( isVisible_ );
		target.setExistUnknownChild( isExistUnknownChild_ );
	}

	public void setUserObject( Object userObject )
	{
		userObject_ = userObject;
	}

	public void setUserObject2( Object userObject2 )
	{
		userObject2_ = userObject2;
	}

	public void setVisible( boolean isVisible )
	{
		isVisible_ = isVisible;
	}

	/**
	 * JTree の表示名。
	 */
	public String toString()
	{
		return name_;
	}
}

/*
 * Host tree node that adds a node ID and three status flags to HsmNodeData: connected, alert and
 * callback registered. changeIcon and getIconStatus derive the same state from those flags for
 * each node type. changeIcon picks an icon path and an alt-text key, while getIconStatus returns a
 * number from 0 to 3. Only the management PC type also checks its children through
 * isChildExistAlert, and only the client type checks callback registration. Cloning copies the ID
 * and all three flags after the base fields.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.net.URL;

public class HsmHostNodeData extends HsmNodeData
{
	/**
	 * ノードId
	 */
	int nodeId_;

	/**
	 * 接続ステータスを保持する
	 */
	boolean isConnected_ = false;

	/**
	 * アラートを出しているかどうかを示す
	 */
	boolean isExistAlert_ = false;

	/**
	 * クライアントの場合コールバック登録が出来たかどうか
	 */
	boolean isRegistLdcm_ = false;

	/**
	 * Creates a new HsmHostNodeData object.
	 */
	public HsmHostNodeData()
	{
		super();
	}

	/**
	 * Creates a new HsmHostNodeData object.
	 */
	public HsmHostNodeData(
			int hostType, String nodeName, HsmUrlData connectedIcon,
			HsmUrlData disconnectedIcon, int nodeId )
	{
		super( hostType, nodeName, connectedIcon, disconnectedIcon );
		nodeId_ = nodeId;
	}

	/**
	 * The copy gets the base fields, the node ID and the flags, but no children.
	 */
	public HsmNodeData CloneWithoutChilds()
	{
		HsmHostNodeData retNode = new HsmHostNodeData();
		setParamCloneNode( retNode );

		return retNode;
	}

	/**
	 * 接続状態・アラート状態に応じてアイコンと代替テキストを切り替える。
	 */
	public void changeIcon( URL baseUrl ) throws HsmException
	{
		String iconPath = null;
		String altMsg = null;

		switch( nodeType_ )
		{
			// ＬＡＮマネージャ
			// ＬＤＣＭ
			// ＣＭ
			// ＣＭＤ
			// ＳＭ
			// ＮＭＳ
			case HsmConst.NODE_TYPE_HOST_SM:

			case HsmConst.NODE_TYPE_HOST_FM:

			case HsmConst.NODE_TYPE_HOST_HPUX:

			case HsmConst.NODE_TYPE_HOST_LINUX:

			case HsmConst.NODE_TYPE_HOST_IA64CIM:

			case HsmConst.NODE_TYPE_HOST_IA32CIM:

			{
				// Server-type hosts go to disconnected, alert or normal, checked in that order.
				if( isAlreadyConnected() == true )
				{
					if( isExistAlert() == true )
					{
						iconPath = "images/server_alert.gif";
						altMsg = "alt.host.server.alert";
					}
					else
					{
						iconPath = "images/server_normal.gif";
						altMsg = "alt.host.server.normal";
					}
				}
				else
				{
					iconPath = "images/server_discon.gif";
					altMsg = "alt.host.server.disconnect";
				}

				break;
			}

				// 管理用ＰＣ
			case HsmConst.NODE_TYPE_MGR_SVC:
			{
				// A connected management PC shows the alert icon if it has an alert or
				// isChildExistAlert reports one below it; disconnected takes priority over both.
				if( isAlreadyConnected() == true )
				{
					if( isExistAlert() == true )
					{
						iconPath = "images/manager_alert.gif";
						altMsg = "alt.host.manager.alert";
					}
					else
					{
						// 配下の中でアラートを出したノードがいるかどうかを調べる
						if( isChildExistAlert() == true )
						{
							iconPath = "images/manager_alert.gif";
							altMsg = "alt.host.manager.alert";
						}
						else
						{
							iconPath = "images/manager_normal.gif";
							altMsg = "alt.host.manager.normal";
						}
					}
				}
				else
				{
					iconPath = "images/manager_discon.gif";
					altMsg = "alt.host.manager.disconnect";
				}

				break;
			}

				// クライアント
			case HsmConst.NODE_TYPE_HOST_PC:
			{
				if( isAlreadyConnected() == true )
				{
					// Registration is checked before alerts, so a connected client without a
					// callback shows the unregistered icon even when an alert is set.
					if( isRegistedLDCMCallback() == false )
					{
						iconPath = "images/client_unregist.gif";
						altMsg = "alt.host.client.no.regist";
					}
					else if( isExistAlert() == true )
					{
						iconPath = "images/client_alert.gif";
						altMsg = "alt.host.client.alert";
					}
					else
					{
						iconPath = "images/client_normal.gif";
						altMsg = "alt.host.client.normal";
					}
				}
				else
				{
					iconPath = "images/client_discon.gif";
					altMsg = "alt.host.client.disconnect";
				}

				break;
			}

				// 対象外
			default:
			{
				// Unlisted node types leave iconPath null, so the icon is left unchanged.
				break;
			}
		}

		// 条件を満たしたパターン
		if( iconPath != null )
		{
			HsmUrlData data = new HsmUrlData( iconPath );

			// The icon and alt key change only when the new URL differs from the current one. The
			// alt key is set on the same data object after setIcon has received it.
			if( !data.equals( getIconUrl() ) )
			{
				setIcon( data, data );

				if( altMsg != null )
				{
					data.setAlt( altMsg );
				}
			}
		}
	}

	/**
	 * nodeId の一致で同一ノードであるかを判断する
	 */
	public boolean equals( HsmNodeData target )
	{
		// The base comparison must pass first; after that, hosts are equal only when their node
		// IDs match.
		if( !super.equals( target ) )
		{
			return false;
		}

		HsmHostNodeData aTarget = (HsmHostNodeData)target;
		return ( this.getNodeId() == aTarget.getNodeId() );
	}

	/**
	 * ノードのステータス
	 */
	public int getIconStatus() throws HsmException
	{
		// Codes are 0 for disconnected, 1 for normal, 2 for alert and 3 for a connected client
		// without callback registration. The checks follow the same order as changeIcon, so each
		// code matches one icon family.
		switch( nodeType_ )
		{
			// ＬＡＮマネージャ
			// ＬＤＣＭ
			// ＣＭ
			// ＣＭＤ
			// ＳＭ
			// ＮＭＳ
			case HsmConst.NODE_TYPE_HOST_SM:

			case HsmConst.NODE_TYPE_HOST_FM:

			case HsmConst.NODE_TYPE_HOST_HPUX:

			case HsmConst.NODE_TYPE_HOST_LINUX:

			case HsmConst.NODE_TYPE_HOST_IA64CIM:

			case HsmConst.NODE_TYPE_HOST_IA32CIM:

			{
				if( isAlreadyConnected() == true )
				{
					if( isExistAlert() == true )
					{
						return 2;
					}
					else
					{
						return 1;
					}
				}
				else
				{
					return 0;
				}
			}

				// 管理用ＰＣ
			case HsmConst.NODE_TYPE_MGR_SVC:
			{
				if( isAlreadyConnected() == true )
				{
					if( isExistAlert() == true )
					{
						return 2;
					}
					else
					{
						// 配下の中でアラートを出しているノードがいるかチェックする
						if( isChildExistAlert() == true )
						{
							return 2;
						}
						else
						{
							return 1;
						}
					}
				}
				else
				{
					return 0;
				}
			}

				// クライアント
			case HsmConst.NODE_TYPE_HOST_PC:
			{
				if( isAlreadyConnected() == true )
				{
					if( isRegistedLDCMCallback() == false )
					{
						return 3;
					}
					else if( isExistAlert() == true )
					{
						return 2;
					}
					else
					{
						return 1;
					}
				}
				else
				{
					return 0;
				}
			}
		}

		// Types outside the three groups report 1, the same as a connected host without an alert.
		return 1;
	}

	public int getNodeId()
	{
		return nodeId_;
	}

	/**
	 * 本ノードが接続状態であるかを教える
	 */
	public boolean isAlreadyConnected()
	{
		return isConnected_;
	}

	public boolean isExistAlert()
	{
		return isExistAlert_;
	}

	public boolean isRegistedLDCMCallback()
	{
		return isRegistLdcm_;
	}

	/**
	 * 接続ステータスの更新用
	 */
	public void setIsAlreadyConnected( boolean isConnected )
	{
		isConnected_ = isConnected;
	}

	public void setIsExistAlert( boolean isExistAlert )
	{
		isExistAlert_ = isExistAlert;
	}

	public void setIsRegistedLDCMCallback( boolean isRegistLdcm )
	{
		isRegistLdcm_ = isRegistLdcm;
	}

	/**
	 * ノードIDの設定用
	 */
	public void setNodeId( int nodeId )
	{
		nodeId_ = nodeId;
	}

	public void setParamCloneNode( HsmHostNodeData retNode )
	{
		// Copying all three flags lets a clone of the same type compute the same status. The
		// management PC case is the exception, because its status also depends on children, which
		// a childless clone lacks.
		super.setParamCloneNode( retNode );
		retNode.setNodeId( nodeId_ );
		retNode.setIsAlreadyConnected( isConnected_ );
		retNode.setIsExistAlert( isExistAlert_ );
		retNode.setIsRegistedLDCMCallback( isRegistLdcm_ );
	}
}

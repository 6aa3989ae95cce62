/*
 * Holds a tree of HsmNodeData under treeRoot_, together with the selected tree node and a separate
 * Vector of list-selected nodes. Depth-first pre-order searches find nodes by host id, function
 * id, path, equality or name. The matches drive status flags, icons, subtree copies and child
 * replacement. GetTableModel builds table rows from the selected node's children, and
 * GetTreeOnGroupEditDlg builds a filtered copy for the group edit dialog. Each setRoot overload
 * also resets the selection to the root, so a root must be set before any method that walks the
 * tree or reads the selection.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import JP.co.Elbelio.soft.System_Manager.console.HsmDocument;

import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class HsmTreeData extends HsmData implements HsmTreeInterface
                                                  , HsmListInterface
{
  /**
   * Written only by setTreeType and read only by getTreeType in this class.
   */
  protected int treeType_;
  protected HsmNodeData treeRoot_;
  protected HsmNodeData treeSelectedNode_;
  /**
   * Stored exactly as passed to setListSelectedNode and handed back by getListSelectedNodes;
   * nothing here reads it otherwise.
   */
  protected Vector  nlistSelectedNodes_; //HsmNodeDataクラスがセットされるVector

  /** リソースバンドルデータ */
  protected ResourceBundle hsmResource_;

  /**
   * treeRoot_ stays null until setRoot is called, so tree-walking methods must not run before
   * then.
   */
  public HsmTreeData()
  {
    //リソースバンドルのインスタンス生成
    hsmResource_ = HsmDocument.getResource();
  }

  public HsmTreeData( HsmNodeData root_node_data )
  {
    setRoot( root_node_data );
    //リソースバンドルのインスタンス生成
    hsmResource_ = HsmDocument.getResource();
  }

  //------------------------------------------------------------------------
  //関数名  GetRootTreeOnGroupEditDlg
  //機能    ID を保持するポイント位置でtreeデータを組み立
  //[引数]  node       ツリーNODE情報
  //[戻り値]機能NODE
  //------------------------------------------------------------------------
  private HsmNodeData GetRootTreeOnGroupEditDlg(HsmNodeData node)
  {
    // Pre-order search that returns the first node whose masked kind is the ETC host tree root;
    // null if no such node exists.
    if( ( node.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_ETC_HOST_TREE_ROOT )
    {
      return node;
    }
    Vector children = node.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      HsmNodeData nodeData = null;
      nodeData = GetRootTreeOnGroupEditDlg( (HsmNodeData)children.get(i) );
      if( nodeData != null )
      {
        return nodeData;
      }
    }
    return null;
  }

  /**
   * Rows come from the selected node's children. Children that return null row data are skipped,
   * so row i matches the i-th added user object but not always the i-th child. Example: with
   * children A, B and C and a null row for B, row 1 holds C. A null header gives an empty 0 by 0
   * model.
   */
  public HsmTableModel GetTableModel()
  {
    Vector headerData  = null;

    headerData  = treeSelectedNode_.getColumnHeaderData();
    if( headerData == null )
    {
      return new HsmTableModel( 0, 0 );
    }
    else
    {
      HsmTableModel tableModel;
      tableModel = new HsmTableModel( headerData, 0 );

      Vector childTreeList = getChildTreeList( treeSelectedNode_ );

      for (int i = 0; i < childTreeList.size(); i ++)
      {
        HsmNodeData nodeData = (HsmNodeData) childTreeList.get(i);
        Vector rowData = nodeData.getListRowData();
        if ( rowData != null )
        {
          tableModel.addRow( rowData );
          tableModel.addUserObject( nodeData );
        }

      }

      return tableModel;
    }
  }

  public TreeNode GetTree()
  {
    return treeRoot_.getTreeNode();
  }

  /**
   * Returns the tree node of the first host-kind or manager-service node with that id, or null
   * when none matches.
   */
  public TreeNode GetTree(int node_id)
  {
    HsmNodeData root = searchNode( node_id );
    if (root != null)
    {
      return root.getTreeNode();
    }
    else
    {
      return null;
    }
  }

  /**
   * Finds the ETC host tree root first and copies from it. The result is null when no such root
   * exists.
   */
  public DefaultMutableTreeNode GetTreeOnGroupEditDlg()
  {
    return GetTreeOnGroupEditDlg( GetRootTreeOnGroupEditDlg(treeRoot_) );
  }

  /**
   * Each level clones the node and recurses only into manager-service, site, domain or host-kind
   * children. Every other child is dropped together with its whole subtree.
   */
  private DefaultMutableTreeNode GetTreeOnGroupEditDlg( HsmNodeData root )
  {
    if (root == null)
    {
      return null;
    }
    //ツリー情報のコピーを作成する
    DefaultMutableTreeNode treeNode = root.cloneTreeNode();
    Vector children = root.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      HsmNodeData nd = (HsmNodeData)children.get(i);
      if ( nd.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC
        || nd.getNodeType() == HsmConst.NODE_TYPE_SITE
        || nd.getNodeType() == HsmConst.NODE_TYPE_DOMAIN
        || ( nd.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST )
      {
        //ツリー情報をコピーしオブジェクトを生成する
        treeNode.add(GetTreeOnGroupEditDlg(nd));
      }
    }
    return treeNode;
  }

  /**
   * Returns 0 and changes nothing; the same holds for the other addToGroup and delFromGroup
   * overloads and for renameGroupName.
   */
  public int addToGroup(HsmGroupNodeData group, HsmNodeData node)
  {
    return 0;
  }

  public int addToGroup(HsmGroupNodeData group, Vector nodes)
  {
    return 0;
  }

  //------------------------------------------------------------------------
  //関数名  changeIcon
  //機能    host icon を alt icon( 変更 )
  //[引数]  iconUrl   アイコンのURL
  //        host_id  アイコンを変更 host id
  //------------------------------------------------------------------------
  public void changeIcon(URL iconUrl, int host_id) throws HsmException
  {
    //停止・起動アイコンの変更処理

    Vector nd = new Vector();
    // Gathers every host-kind or manager-service node with host_id, because one host can appear at
    // several places in the tree.
    searchNode( treeRoot_, host_id, nd );
    for( int i = 0; i < nd.size(); i++ )
    {
      HsmNodeData node = (HsmNodeData) nd.get(i);

      if (node == null)
        return ;

      //停止・起動アイコンの変更処理
      do
      {
        // The icon is passed to the node and then to each ancestor up to the root. An ancestor
        // shared by two matches therefore receives changeIcon once for each match.
        node.changeIcon( iconUrl );    /** 呼び出し先で判断処理して変更する */
        node = node.getParentNode();   /** 親ノードを設定 */
      }while ( node != null );
    }

    /** Vectorをクリアします。 */
    nd.removeAllElements();
  }

  /**
   * Climbs from the host through manager-service ancestors only. Each one gets its alert flag from
   * its children. It returns true as soon as an ancestor whose children are connected is not
   * itself connected. Reaching a non-manager-service ancestor ends the climb and returns false.
   */
  public boolean changeParentStatus( HsmHostNodeData node )
  {
    //上位階層の ALERT/正常 表示設定

    for (HsmNodeData prNode = node.getParentNode(); prNode.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC; prNode = prNode.getParentNode())
    {
      // The cast relies on manager-service nodes being HsmHostNodeData, which the searches in this
      // class also assume.
      HsmHostNodeData hNode = (HsmHostNodeData) prNode;

      if( hNode.isChildExistAlert() )
      {
        hNode.setIsExistAlert(true);
      }
      else
      {
        hNode.setIsExistAlert(false);
      }

      if( hNode.isChildAlreadyConnected())
      {
        if( hNode.isAlreadyConnected() == false){
          // 親 host の connect を削除する為停止させる
          return true;
        }
        hNode.setIsAlreadyConnected(true);
      }
    }
    return false;
  }

  //------------------------------------------------------------------------
  //関数名  changeStatus
  //機能    host の状態を 停止・正常・alert 表示の設定
  //[引数]  status     状態
  //        host_id    状態を指定する node id
  //------------------------------------------------------------------------
  public boolean changeStatus(int status, int host_id)
  {
    //上位階層の ALERT/正常 表示設定

    Vector vec = searchNodes(host_id);

    if( vec == null )
    {
      return false;
    }

    boolean stop = false;
    for( int i = 0; i < vec.size(); i++)
    {
      HsmNodeData nd = (HsmNodeData) vec.get(i);
      HsmHostNodeData host;
      if( ( nd.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST
        || nd.getNodeType() == HsmConst.NODE_TYPE_MGR_SVC )
      {
        host = (HsmHostNodeData) nd;
      }
      else
      {
        // Matches that are neither host-kind nor manager-service are left unchanged.
        continue;
      }

      switch( status )
      {
      //情報列のイメージを以下のどれか一つに設定する
      //・正常
      //・Alert発生あり
      //・停止(未接続)
      case 0:
        //状態＝停止のとき情報列のイメージを停止(未接続)にする
        host.setIsAlreadyConnected(false);
        break;
      case 1:
        //状態＝正常のとき情報列のイメージを正常にする
        host.setIsAlreadyConnected(true);
        host.setIsExistAlert(false);
        //LDCM索引表示を行う
        host.setIsRegistedLDCMCallback(true);
        break;
      case 2:
        //状態＝Alertあり のとき情報列のイメージを Alert発生あり にする
        host.setIsAlreadyConnected(true);
        host.setIsExistAlert(true);
        //LDCM索引表示を行う
        host.setIsRegistedLDCMCallback(true);
        break;
      case 3:
        //LDCMの監視が行われていないときはLDCMへの画像を表示しない
        host.setIsAlreadyConnected(true);
        host.setIsRegistedLDCMCallback(false);
        break;
      default:
        break;
      }

      //アイコン設定
      if( changeParentStatus( host ) )
      {
        stop = true;
      }
    }
    // True if any matched host's parent update asked for a stop; with no matches the result is
    // false.
    return stop;
  }

  //------------------------------------------------------------------------
  //関数名  copyNodes
  //機能    "Copy"選択時 属性定義データを編集する
  //[引数]  dest_node:  コピー先NODE情報
  //   nodes_list:  選択しコピーした node_info nodedataのvector
  //------------------------------------------------------------------------
  public void copyNodes( HsmNodeData dest_node, Vector nodes_list )
  {
    // nodes_list 処理して dest_node へcopyする

    HsmNodeData src, dest;
    // Each source is deep-cloned with its children, so the nodes in nodes_list are not themselves
    // attached to this tree.
    HsmNodeData srcNode, destNode;

    //nodes_listから順次処理する
    for (int i = 0; i < nodes_list.size(); i ++)
    {
      src = ( HsmNodeData)nodes_list.get( i );
      srcNode = src.CloneWithChilds();
      dest    = dest_node;

      //自身のtree上のdest_nodeと同一のnodeを取得する
      destNode = getSamePathNode(dest);
      // The destination is the node in this tree with the same path as dest_node. If no such node
      // exists, the clone is dropped.
      if( destNode != null )
      {
        //dest_nodeの子に移動させるsrcNodeを設定する
        destNode.addChild(srcNode);
      }
    }
  }

  public int delFromGroup(HsmGroupNodeData group, HsmNodeData node)
  {
    return 0;
  }

  public int delFromGroup(HsmGroupNodeData group, Vector nodes)
  {
    return 0;
  }

  public Vector getChildTreeList(HsmNodeData node)
  {
    // A null node gives null rather than an empty Vector, so callers such as GetTableModel need a
    // selected node.
    if(node == null)
    {
      return null;
    }
    return node.getChildNodes();
  }

  public Vector getListSelectedNodes()
  {
    return nlistSelectedNodes_;
  }

  public HsmNodeData getRoot()
  {
    return treeRoot_;
  }

  public HsmNodeData getSamePathNode( HsmNodeData node )
  {
    return getSamePathNode( treeRoot_, node );
  }

  /**
   * Pre-order: the starting node is tested before its children, and the first node whose
   * isEqualNodePath returns true wins.
   */
  private HsmNodeData getSamePathNode( HsmNodeData sp_node,HsmNodeData node )
  {
    if(sp_node.isEqualNodePath(node) == true)
    {
      return sp_node;
    }
    Vector children = sp_node.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      HsmNodeData ndData = getSamePathNode( (HsmNodeData)children.get(i) , node );
      if( ndData != null )
      {
        return ndData;
      }
    }
    return null;
  }

  public HsmNodeData getTreeSelectedNode()
  {
     return treeSelectedNode_;
  }

  public int getTreeType()
  {
     return treeType_;
  }

  public void initData() throws HsmException
  {
    // The root's initData runs after the superclass part, and only when a root has been set.
    super.initData();

    if( treeRoot_ != null )
    {
      treeRoot_.initData();
    }
  }

  public void makeLinkFuncNode()
  {
  }

  //------------------------------------------------------------------------
  //関数名  reDefineAllIcon
  //機能    アラート状態のホストのアイコンを再設定する
  //[引数]  iconUrl   アイコンURL
  //[例外] HsmException 例外
  //------------------------------------------------------------------------
  public void reDefineAllIcon(URL iconUrl) throws HsmException
  {
    reDefineAllIcon( iconUrl, treeRoot_ );
  }

  //------------------------------------------------------------------------
  //関数名  reDefineAllIcon
  //機能     ホストのステータスのアイコンを再設定
  //[引数]  iconUrl   アイコンURL
  //        target_node  設定対象のNODE情報
  //[例外] HsmException 例外
  //------------------------------------------------------------------------
  private void reDefineAllIcon(URL iconUrl, HsmNodeData target_node) throws HsmException
  {
    // Every host-kind node that has an alert gets changeIcon by its id. That call searches the
    // whole tree again and also updates the node's ancestors.
    if( ( target_node.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST )
    {
      HsmHostNodeData host = (HsmHostNodeData)target_node;
      if( host.isExistAlert() )
      {
        changeIcon( iconUrl, host.getNodeId() );
      }
    }
    Vector children = target_node.getChildNodes();
    // A null child Vector ends the walk at this node instead of failing.
    if( children == null )
    {
      return;
    }
    for (int i = 0; i < children.size(); i ++)
    {
      reDefineAllIcon( iconUrl, (HsmNodeData)children.get(i) );
    }
  }

  //------------------------------------------------------------------------
  //関数名  renameGroupName
  //機能    "Rename"選択時、属性定義データを編集する
  //[引数]  group: NODE情報
  //[戻り値] 0
  //------------------------------------------------------------------------
  public int renameGroupName( HsmGroupNodeData group )
  {
    return 0;
  }

  //------------------------------------------------------------------------
  //関数名  resetChildNodes
  //機能    属性定義データを再設定する
  //[引数]  host_id: 再設定にするホストid
  //        new_nodes: ツリーDB格容器
  //        node_tree: JTree
  //------------------------------------------------------------------------
  public void resetChildNodes( int host_id, Vector new_nodes, JTree node_tree )
  {
    //host_idのノードが存在するか
    Vector nd = searchNodes( host_id );
    if ( nd == null )
    {
      return;
    }

    if (node_tree == null)
    {
      return;
    }

    //JTree 反映のための情報を得る
    DefaultTreeModel t_model;
    // The JTree's model is cast to DefaultTreeModel, so another model type throws
    // ClassCastException.
    t_model = (DefaultTreeModel)node_tree.getModel();

    for( int i = 0; i < nd.size(); i++)
    {
        HsmNodeData node = (HsmNodeData) nd.get(i);
        // Only host-kind matches get new children; manager-service nodes with the same id are left
        // as they are.
        if( ( node.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST )
        {
          //ノードが見つかった場合
          HsmNodeData target = node;
          HsmHostNodeData tNode;
          tNode = (HsmHostNodeData)target;

          //子情報をクリアし新しい情報に入れ替える
          //子情報を得る
          Vector child = tNode.getChildNodes();
          int clenght = child.size();

          //親子関係を切る
          for (int k = 0; k < clenght; k ++)
          {
            ((HsmNodeData)child.get(0)).CutParentLink();
          }

          //次の子の情報を挿入する
          for ( int k = 0; k < new_nodes.size(); k ++)
          {
            HsmNodeData n_data;
            n_data = (HsmNodeData)new_nodes.get(k);
            // 以下のようにfull copyする
            HsmNodeData tmp;
            // Each matching host gets its own deep clone, so no node is shared between two places
            // in the tree or with new_nodes.
            tmp = n_data.CloneWithChilds();
            tNode.addChild(tmp);
          }

          // Tells the JTree that this host's whole subtree changed so the view reloads it.
          t_model.nodeStructureChanged(target.getTreeNode());
        }
    }
  }

  //------------------------------------------------------------------------
  //関数名  searchHost
  //機能    ホスト情報のNODEを取得する
  //[引数]  hostId  任意のホストID
  //[戻り値] host id のNODE ( ND_LIST )の追加
  //------------------------------------------------------------------------
  public HsmHostNodeData searchHost(int hostId)
  {
    // Returns the first matching node whose parent exists and is not a group. A match at the root,
    // or one under a group, is skipped. The cast holds because searchNodes collects only host-kind
    // and manager-service nodes.
    Vector nd = searchNodes(hostId);
    for( int i = 0; i < nd.size(); i++ )
    {
      //対象ホストがhogwood以外でない、またはhogwoodに接続されている
      HsmHostNodeData host = (HsmHostNodeData)nd.get(i);
      HsmNodeData parentWrap = host.getParentNode();
      if(parentWrap != null)
      {
        if( parentWrap.getNodeType() != HsmConst.NODE_TYPE_GROUP )
        {
          //ホスト情報が見つかった
          return host;
        }
      }
    }
    return null;
  }

  //------------------------------------------------------------------------
  //関数名  searchHosts
  //機能    属性定義データのホストをすべて取得する
  //[戻り値] hsm_node_data*のVector
  //------------------------------------------------------------------------
  public Vector searchHosts()
  {
    Vector list = new Vector();
    this.searchHosts(treeRoot_, list);
    return list;
  }

  /**
   * Collects host-kind nodes in pre-order, skipping any whose parent is missing or is a group.
   * Unlike searchNodes, it does not include manager-service nodes.
   */
  private void searchHosts(HsmNodeData root, Vector list)
  {
    if(root == null)
    {
      return;
    }
    if( ( root.getNodeType() & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST )
    {
      //対象ホストがhogwood以外でない、またはhogwoodに接続されている
      HsmNodeData parentWrap = root.getParentNode();
      if(parentWrap != null)
      {
        if(parentWrap.getNodeType() != HsmConst.NODE_TYPE_GROUP )
        {
          //listに追加
          list.add(root);
        }
      }
    }
    Vector children = root.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      this.searchHosts( (HsmNodeData)children.get(i), list );
    }
    return;
  }

  public HsmNodeData searchNode( int id )
  {
    Vector nd = new Vector();
    // The whole tree is walked, but only the first match in pre-order is returned.
    searchNode( treeRoot_, id, nd );
    if( nd.size() > 0 )
      return (HsmNodeData) nd.get(0);
    return null;
  }

  //------------------------------------------------------------------------
  //関数名  searchNode
  //機能    機能 NODE情報を取得する
  //[引数]  hostId  任意のホストID（-1: 指定なし）
  //        func_id  機能ID
  //  detail    詳細リスト（null: 指定なし）
  //[戻り値] 機能NODE, null: 失敗
  //------------------------------------------------------------------------
  public HsmNodeData searchNode( int hostId,int func_id ,Vector detail )
  {
    //親ツリーから対象に該当する hostId の値が一致するNODEを取得
    return searchNode( treeRoot_, hostId, func_id, detail);
  }

  //------------------------------------------------------------------------
  //関数名  searchNode
  //機能    同一ノード検索
  //[引数]  node_data  検索するNODE情報
  //[戻り値] 一致したNODE, null: なし
  //------------------------------------------------------------------------
  public HsmNodeData searchNode( HsmNodeData node_data)
  {
    return searchNode( treeRoot_, node_data );
  }

  /**
   * hostId -1 and a null detail each act as wildcards. Example: hostId -1, func_id 5 and a null
   * detail return the first function node with id 5 under any host.
   */
  private HsmNodeData searchNode(HsmNodeData root, int hostId, int func_id, Vector detail)
  {
    if ( root == null )
    {
      return null;
    }

    if ( root.getNodeType() == HsmConst.NODE_TYPE_FUNC )
    {
      HsmFuncNodeData func = (HsmFuncNodeData)root;

      if ( func.getFuncId() ==   func_id
           && ( hostId == -1 || func.getNodeId() == hostId )
           && ( detail == null || func.getDetailIds().equals(detail) ) )
      {
          //一致する機能NODEが見つかった
          return root;
      }
    }

    Vector children = root.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      //子情報を検索し、もし見つかったら引き上げる
      HsmNodeData nd = searchNode( (HsmNodeData)children.get(i), hostId, func_id, detail );
      if( nd != null )
      {
        //すでにあった
        return nd;
      }
    }
    return null;
  }

  /**
   * Appends every host-kind or manager-service node with the id, visiting the whole tree even
   * after a match.
   */
  private void searchNode(HsmNodeData root, int host_id, Vector nd_list)
  {
    if ( root == null )
      return;

    int node_type = root.getNodeType();
    if( ( node_type & HsmConst.NODE_MASK_KIND ) == HsmConst.NODE_TYPE_HOST
        || node_type == HsmConst.NODE_TYPE_MGR_SVC )
    {
      HsmHostNodeData host = (HsmHostNodeData)root;

      if ( host.getNodeId() == host_id)
        nd_list.add(root);
    }

    Vector children = root.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      searchNode( (HsmNodeData)children.get(i), host_id, nd_list );
    }
    return;
  }

  private HsmNodeData searchNode(HsmNodeData root, HsmNodeData node_data)
  {
    if ( root == null || node_data == null )
    {
      return null;
    }

    // Matching uses the node's equals, so the result may be a different object that compares
    // equal.
    if ( root.equals(node_data) == true)
    {
      return root;
    }

    Vector children = root.getChildNodes();
    for (int i = 0; i < children.size(); i ++)
    {
      //子情報を検索し、もし見つかったら引き上げる
      HsmNodeData nd = searchNode( (HsmNodeData)children.get(i), node_data );

      if( nd != null )
      {
        //すでにあった
        return nd;
      }
    }
    return null;
  }

  private HsmNodeData searchNode(HsmNodeData root, String name, int classType)
  {
    if ( root == null )
      return null;
    int node_type = root.getNodeType();
    if ( classType == HsmConst.NODE_TYPE_HOST )
      node_type = node_type & HsmConst.NODE_MASK_KIND;
    // Because && binds tighter than ||, a node matches when its name equals name and either
    // classType is 0 or the type matches. Example: classType 0 matches by name alone. For a host
    // classType, the node type is masked to its kind first, so any host variant matches.
    if ( classType != 0 && classType != node_type || ! root.getName().equals( name) )
    {
      //"発見NODE"は、何処にあっても検索してみる。
      Vector children = root.getChildNodes();
      for (int i = 0; i < children.size(); i ++)
      {
        HsmNodeData nd = searchNode( (HsmNodeData)children.get(i), name, classType);
        if( nd != null )
        {
          return nd;  //すでにあった
        }
      }
      return null;
    }
    return root;  /*見つかった*/
  }

  public HsmNodeData searchNode(String name, int classType)
  {
    return searchNode(treeRoot_, name, classType);
  }

  /**
   * Never returns null; the Vector is empty when nothing matches.
   */
  public Vector searchNodes(int host_id)
  {
    Vector nd_list = new Vector();
    searchNode( treeRoot_, host_id, nd_list );
    return nd_list;
  }

  public void setListSelectedNode(Vector node)
  {
    nlistSelectedNodes_ = node;
  }

  /**
   * Each setRoot overload does the same thing; Java chooses among them by the static type of the
   * argument.
   */
  public void setRoot(HsmEtcNodeData data)
  {
    treeRoot_ = data;
    treeSelectedNode_ = treeRoot_;
  }

  public void setRoot(HsmHostSerchNodeData data)
  {
    treeRoot_ = data;
    treeSelectedNode_ = treeRoot_;
  }

  public void setRoot(HsmNodeData data)
  {
    treeRoot_ = data;
    treeSelectedNode_ = treeRoot_;
  }

  public void setTreeSelectedNode(HsmNodeData node_data)
  {
     // The node is selected only if the root reports it as a child; otherwise the previous
     // selection stays.
     if(treeRoot_.isNodeChild(node_data))
     {
       treeSelectedNode_ = node_data;
     }
  }

  public void setTreeType(int mode)
  {
     treeType_ = mode;
  }
}

/*
 * Keeps a tree of TreeNodeIF objects in memory, mapping each node key to a private wrapper holding
 * the node and the ordered keys of its children, plus the key of the root. Nodes enter through
 * setRoot or addNode, which stores the node under its key and either links it into its parent's
 * child list or makes it the root; the parent must already be present. getNode and getChildren
 * look nodes up by key, deleteChildren removes whole subtrees below a node, and clear empties
 * everything. Lookup failures and bad arguments are logged and raised as WcgTreeViewException with
 * code E90011.
 */
package jp.co.elbelio.soft.sed.common.component.bean.tree;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.elbelio.soft.sed.common.component.common.exception.WcgTreeViewException;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;

/**
* TreeInterfaceIFのデフォルト実装クラス
*/

public class TreeInterfaceImpl implements TreeInterfaceIF{

    /** クラス名 **/
    private static final String CLASSNAME = "TreeInterfaceImpl";

    /** ノードリスト **/
    private HashMap treeNodes = new HashMap();

    /** ルートノードのキー値 **/
    private String rootKey = null;

    /**
    * このクラス内部用のツリーに登録するノードに対応するクラス
    */
    private class TreeNode{

        /** キー値 **/
        private String key = null;

        /** ノード **/
        private TreeNodeIF node = null;

        /** 子供のキー値のリスト **/
        private ArrayList childrenKeys = new ArrayList();

        /**
        * コンストラクタ
        */
        private TreeNode(String key, TreeNodeIF node){
            // The wrapper pairs the key with its node; childrenKeys starts empty and is filled by
            // addNode.
            this.key = key;
            this.node = node;
        }
    }


    /**
     * ルートノードを取得する
     * @return ルートノード
     */
    public TreeNodeIF getRoot()
        throws WcgTreeViewException{

		
        // Returns the root only while a root key is set and still maps to a node; otherwise it
        // logs and throws.
        if(rootKey != null && treeNodes.containsKey(rootKey)){
            return ((TreeNode)treeNodes.get(rootKey)).node;
        }
                String methodName = "getRoot";
                Object[] params = {"root not set"};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "getRoot", "E90011", params);
                throw new WcgTreeViewException(CLASSNAME, "getRoot", "E90011", params);
    }

    /**
     * 指定したキーのノードを取得する
     * @param key キー値
     * @return キー値に対応するノード
     */
    public TreeNodeIF getNode(String key)
        throws WcgTreeViewException{

		
        // A key never added, or removed by deleteChildren or clear, is logged and thrown rather
        // than answered with null.
        if(!treeNodes.containsKey(key)){
                String methodName = "getNode";
                Object[] params = {"node not found", key};
                LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "getNode", "E90011", params);
                throw new WcgTreeViewException(CLASSNAME, "getNode", "E90011", params);
        }

        return ((TreeNode)treeNodes.get(key)).node;
    }

    /**
     * 指定したノードの子供のノードを取得する
     * @param node 対象となるノード
     * @return 対象ノードのすべての子供ノードオブジェクト
     */
    public TreeNodeIF[] getChildren(TreeNodeIF node)
        throws WcgTreeViewException{

        String methodName = "getChildren";
        if(node == null){
            Object[] params = {"node is null"};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "getChildren", "E90011", params);
            throw new WcgTreeViewException(CLASSNAME, "getChildren", "E90011", params);
        }
        // Lookup goes by the node's key, so any TreeNodeIF whose key is registered works, even if
        // it is not the stored object.
        String key = node.getKey();
        if(!treeNodes.containsKey(key)){
            Object[] params = {"node not found", key};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "getChildren", "E90011", params);
            throw new WcgTreeViewException(CLASSNAME, "getChildren", "E90011", params);
        }
        // Children come back in the order they were added under this parent; each is resolved
        // through getNode, which throws if a listed key is no longer in the map.
        ArrayList childrenKeys = ((TreeNode)treeNodes.get(key)).childrenKeys;
        int childrenCount = childrenKeys.size();
        TreeNodeIF[] children = new TreeNodeIF[childrenCount];
        for(int i=0;i<childrenCount;i++){
            children[i] = getNode((String)childrenKeys.get(i));
        }

        return children;
    }

    /**
     * ルートノードを設定する
     * @param node ルートとなるノード
     */
    public void setRoot(TreeNodeIF node)
        throws WcgTreeViewException{

        String methodName = "setRoot";
        // A root can be set once; after that this throws until rootKey is reset, as clear does.
        if(rootKey != null){
            Object[] params = {"root already set"};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "setRoot", "E90011", params);
            throw new WcgTreeViewException(CLASSNAME, "setRoot", "E90011", params);
        }
        if(node == null){
            Object[] params = {"node is null"};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "setRoot", "E90011", params);
            throw new WcgTreeViewException(CLASSNAME, "setRoot", "E90011", params);
        }

        // The null parent key makes addNode record this node as the root.
        addNode(node, null);
    }

    /**
     * 対象の子供ノードをすべて削除する。対象自身は削除しない。
     * @param node 対象となるノード
     */
    public void deleteChildren(TreeNodeIF node)
        throws WcgTreeViewException{

        if(node == null){
            String methodName = "deleteChildrenNodes";
            Object[] params = {"node is null"};
            LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "deleteChildrenNodes", "E90011", params);
            throw new WcgTreeViewException(CLASSNAME, "deleteChildrenNodes", "E90011", params);
        }
        // An unregistered node is ignored without error, unlike getChildren, which throws.
        if(!treeNodes.containsKey(node.getKey())){
            return;
        }
        ArrayList childrenKeys = ((TreeNode)treeNodes.get(node.getKey())).childrenKeys;
        for(int i=0;i<childrenKeys.size();i++){
            deleteSubTree((String)childrenKeys.get(i));
        }
        // Subtrees go first, then the list is emptied, so the node itself stays in the map as a
        // leaf.
        childrenKeys.clear();
    }

	/**
	* ツリーを全消去する
	*/
	public void clear(){
		// Resets rootKey too, so setRoot may be called again afterwards.
		treeNodes.clear();
		rootKey = null;
	}

	/**
	* ノードを追加する
	* @param node 追加するノード
	* @param parentKey 親ノードのキー値
	*/
	public void addNode(TreeNodeIF node, String parentKey)
		throws WcgTreeViewException{

		String key = node.getKey();
		// The node is stored before the parent is checked, so a missing parent throws with the
		// node already in the map; a repeated key replaces the earlier entry along with its child
		// list.
		treeNodes.put(key, new TreeNode(key, node));
		// With no parent key this node becomes the root, replacing any earlier root key; only
		// setRoot checks for an existing root.
		if(parentKey == null){
			rootKey = key;
		}
		else{
			if(!treeNodes.containsKey(parentKey)){
				String methodName = "addNode";
				Object[] params = {"parent not found"};
				LoggerHolder.getLogger().printTraceMsg(CLASSNAME, "addNode", "E90011", params);
				throw new WcgTreeViewException(CLASSNAME, "addNode", "E90011", params);
			}
			((TreeNode)treeNodes.get(parentKey)).childrenKeys.add(key);
		}
	}


    /** 
    * ノードを削除する
    * @param key 削除するノードのキー値
    */
    private void deleteSubTree(String key){
        // Depth-first: for A with child B with child C, deleting B's subtree removes C first, then
        // B.
        ArrayList childrenKeys = ((TreeNode)treeNodes.get(key)).childrenKeys;
        for(int i=0;i<childrenKeys.size();i++){
            deleteSubTree((String)childrenKeys.get(i));
        }

        treeNodes.remove(key);
        // Assumes rootKey is set; it is cleared when the removed key is the root's, so getRoot
        // then throws.
        if(rootKey.equals(key)){
            rootKey = null;
        }
    }

}

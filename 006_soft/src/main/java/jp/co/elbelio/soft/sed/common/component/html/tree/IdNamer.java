package jp.co.elbelio.soft.sed.common.component.html.tree;

/**
 * クラス説明 ツリーの「識別子」クラス <br>
 */
public class IdNamer {

    /** ツリーノードが持つトグルアイコンのサフィックス */
    private static final String SWITCH_NODE_SUFFIX = ".switchIcon";

    /** ツリーノードのサフィックス */
    private static final String TREE_NODE_SUFFIX = ".treeNode";

    /** チェックボックスのサフィックス */
    private static final String CHECKBOX_SUFFIX = ".checkbox";

    /** ツリーのID */
    private String treeId = null;

    /** DIVタグを指定したもののID */
    private String treeContextHiddenId = null;

    /**
     * コンストラクタ.
     * @param treeId ツリーID
     */
    public IdNamer(String treeId) {
        // The hidden context id is derived once, here. For example, treeId "tree1" gives "tree10".
        this.treeId = treeId;

        // DIVタグを指定したもののIDはツリーID + "0"
        setTreeContextHiddenId(treeId + "0");
    }

    /**
     * ツリーIDを設定する.<br>
     * @param treeId ツリーID
     */
    public void setTreeId(String treeId) {
        // This does not recompute treeContextHiddenId, which keeps the value derived from the
        // earlier tree id.
        this.treeId = treeId;
    }

    /**
     * DIVタグを指定したもののIDを設定する.
     * @param treeContextHiddenId DIVタグを指定したもののID
     */
    public void setTreeContextHiddenId(String treeContextHiddenId) {
        this.treeContextHiddenId = treeContextHiddenId;
    }

    /**
     * ツリーIDを返却する.<br>
     * @return ツリーID
     */
    public String getTreeId() {
        return treeId;
    }

    /**
     * DIVタグを指定したもののIDを取得する.<br>
     * @return DIVタグを指定したもののID
     */
    public String getTreeContextHiddenId() {
        return treeContextHiddenId;
    }
    
    /**
     * ツリーノードのトグルアイコンのIDを返却する.<br>
	 * ID + "." + リストのノードIDにて生成される
     * @param nodeId ノードID
     * @return ツリーノードのトグルアイコンのID
     */
    public String getSwitchNodeId(String nodeId) {
        // For example, treeId "t1" and nodeId "n2" give "t1.n2.switchIcon".
        return treeId + "." + nodeId + SWITCH_NODE_SUFFIX;
    }

    /**
     * ツリーノードのIDを返却する.<br>
     * ID + "." + リストのノードIDにて生成される
     * @param nodeId ノードID
     * @return ツリーノードのID
     */
    public String getTreeNodeId(String nodeId) {
        // For example, treeId "t1" and nodeId "n2" give "t1.n2.treeNode".
        return treeId + "." + nodeId + TREE_NODE_SUFFIX;
    }
    
    
    /**
     * ツリーノードを指定するdivタグのIDを返却する.<br>
     * ID + "." + リストのノードIDにて生成される
     * @param nodeId ノードID
     * @return ツリーノードを指定するdivタグのID
     */
    public String getDivTreeNodeId(String nodeId) {
        // This id has no suffix, so it is the common prefix of the switch, node and checkbox ids
        // for the same node.
        return treeId + "." + nodeId;
    }
    
    
    /**
     * ツリーノードのチェックボックスのIDを返却する.
     * ID + "." + リストのノードIDにて生成される
     * @param nodeId ノードID
     * @return ツリーノードのチェックボックスのID
     */
    public String getTreeCheckBoxId(String nodeId) {
        // For example, treeId "t1" and nodeId "n2" give "t1.n2.checkbox".
        return treeId + "." + nodeId + CHECKBOX_SUFFIX;
    }
    
    
}

package jp.co.elbelio.soft.sed.common.component.bean.tree;

import jp.co.elbelio.soft.sed.common.component.common.exception.WcgTreeViewException;

/**
* Treeの情報を保持するクラスが実装するIF
*/

public interface TreeInterfaceIF{

    /**
     * ルートノードを取得する
     * @return ルートノード
     */
    TreeNodeIF getRoot()
        throws WcgTreeViewException;

    /**
     * 指定したキーのノードを取得する
     * @param key キー値
     * @return キー値に対応するノード
     */
    TreeNodeIF getNode(String key)
        throws WcgTreeViewException;

    /**
     * 指定したノードの子供のノードを取得する
     * @param node 対象となるノード
     * @return 対象ノードのすべての子供ノードオブジェクト
     */
    TreeNodeIF[] getChildren(TreeNodeIF node)
        throws WcgTreeViewException;

}

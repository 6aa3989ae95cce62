package jp.co.elbelio.soft.sed.common.component.bean.tree;

import jp.co.elbelio.soft.sed.common.component.html.tree.TreeConstants;

public class TreeContextFactory {

	/**
	* TreeContext を作成する
	* @param treeId TreeViewのID
	* @return TreeContextクラス
	*/
	public static TreeContext createContext(String treeId) {
		TreeContext treeContext = new TreeContext();
		// TODO 下記 値は 自分で設定してください
		treeContext.setMaxDepth(TreeConstants.MAX_DEPTH);

		return treeContext;
	}

}

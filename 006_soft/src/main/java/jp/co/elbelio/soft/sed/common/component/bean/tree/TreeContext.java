package jp.co.elbelio.soft.sed.common.component.bean.tree;

public class TreeContext{

	// TreeViewのID
	private String viewId = null;
	// TreeView表示名
	private String viewDisplayName = null;
	// 最大深さ
	private int maxDepth = 0;
	// 表示の最大位置X
	private int positionX = 0;
	// 表示の最大位置Y
	private int positionY = 0;
	// ナビゲーションのイネーブル・ディスエーブル
	private boolean naviEnable = true;
	// 広域ナビゲーション領域に表示対象or非表示対象
	private boolean sendTo = true;
	// FocusのNode
	private String focusNode = null;
	// FocusのKEY
	private String focusKey = null;
	// ノード発生リクエスト種別
	private String requestType = null;
	// ノードキー表示履歴
	private String[] nodeKeys = null;
	// 親ノード情報
	private int parentDepth = 0;
	// 子ノードオブジェクト
	private TreeNodeIF[] childNodes = null;

	// 選択したキー
	private String[] selectedNodeKeys;
	// 選択した子孫キー
	private String[] childSelectedNodeKeys;

	/**
	 * @return childNodes
	 */
	public TreeNodeIF[] getChildNodes() {
		return childNodes;
	}

	/**
	 * @return focusKey
	 */
	public String getFocusKey() {
		return focusKey;
	}

	/**
	 * @return focusNode
	 */
	public String getFocusNode() {
		return focusNode;
	}

	/**
	 * @return maxDepth
	 */
	public int getMaxDepth() {
		return maxDepth;
	}

	/**
	 * @return naviEnable
	 */
	public boolean isNaviEnable() {
		return naviEnable;
	}

	/**
	 * @return nodeKeys
	 */
	public String[] getNodeKeys() {
		return nodeKeys;
	}

	/**
	 * @return parentDepth
	 */
	public int getParentDepth() {
		return parentDepth;
	}

	/**
	 * @return positionX
	 */
	public int getPositionX() {
		return positionX;
	}

	/**
	 * @return positionY
	 */
	public int getPositionY() {
		return positionY;
	}

	/**
	 * @return requestType
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * @return sendTo
	 */
	public boolean isSendTo() {
		return sendTo;
	}

	/**
	 * @return viewDisplayName
	 */
	public String getViewDisplayName() {
		return viewDisplayName;
	}

	/**
	 * @return viewId
	 */
	public String getViewId() {
		return viewId;
	}

	/**
	 * @param childNodes
	 *            設定する childNodes
	 */
	public void setChildNodes(TreeNodeIF[] childNodes) {
		this.childNodes = childNodes;
	}

	/**
	 * @param focusKey
	 *            設定する focusKey
	 */
	public void setFocusKey(String focusKey) {
		this.focusKey = focusKey;
	}

	/**
	 * @param focusNode
	 *            設定する focusNode
	 */
	public void setFocusNode(String focusNode) {
		this.focusNode = focusNode;
	}

	/**
	 * @param maxDepth
	 *            設定する maxDepth
	 */
	public void setMaxDepth(int maxDepth) {
		this.maxDepth = maxDepth;
	}

	/**
	 * @param isNaviEnable
	 *            設定する isNaviEnable
	 */
	public void setNaviEnable(boolean isNaviEnable) {
		this.naviEnable = isNaviEnable;
	}

	/**
	 * @param nodeKeys
	 *            設定する nodeKeys
	 */
	public void setNodeKeys(String[] nodeKeys) {
		this.nodeKeys = nodeKeys;
	}

	/**
	 * @param parentDepth
	 *            設定する parentDepth
	 */
	public void setParentDepth(int parentDepth) {
		this.parentDepth = parentDepth;
	}

	/**
	 * @param positionX
	 *            設定する positionX
	 */
	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}

	/**
	 * @param positionY
	 *            設定する positionY
	 */
	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}

	/**
	 * @param requestType
	 *            設定する requestType
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 * @param isSendTo
	 *            設定する isSendTo
	 */
	public void setSendTo(boolean isSendTo) {
		this.sendTo = isSendTo;
	}

	/**
	 * @param viewDisplayName
	 *            設定する viewDisplayName
	 */
	public void setViewDisplayName(String viewDisplayName) {
		this.viewDisplayName = viewDisplayName;
	}

	/**
	 * @param viewId
	 *            設定する viewId
	 */
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	/**
	 * @return childSelectedNodeKeys
	 */
	public String[] getChildSelectedNodeKeys() {
		return childSelectedNodeKeys;
	}

	/**
	 * @param childSelectedNodeKeys 設定する childSelectedNodeKeys
	 */
	public void setChildSelectedNodeKeys(String[] childSelectedNodeKeys) {
		this.childSelectedNodeKeys = childSelectedNodeKeys;
	}

	/**
	 * @return selectedNodeKeys
	 */
	public String[] getSelectedNodeKeys() {
		return selectedNodeKeys;
	}

	/**
	 * @param selectedNodeKeys 設定する selectedNodeKeys
	 */
	public void setSelectedNodeKeys(String[] selectedNodeKeys) {
		this.selectedNodeKeys = selectedNodeKeys;
	}
}

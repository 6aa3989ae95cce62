/*
 * Shows the document's currently selected tree in a Swing tree and turns the user's selection,
 * focus, keys, mouse clicks and drag-and-drop into calls on an HsmDocument. The document holds the
 * tree data and performs the actions, while this view rebuilds its model in createPane and passes
 * results on to its registered HsmTreeEventListeners. hsmDocument_ must be set through init or
 * setHsmDocument before the pane is built or any event arrives. selectedNode_ is written by
 * valueChanged and then read by drag, popup, delete, focus and alert handling. The nested renderer
 * draws each row from its HsmNodeData and caches icons by URL.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * ツリービュー。
 * ツリーを表示するビュー。
 */

public class	HsmTreeView
	extends	JTree
	implements TreeSelectionListener, DragGestureListener, DragSourceListener, DropTargetListener
{
	// HsmDocument
	protected HsmDocument	hsmDocument_;
	// HsmTreeEventListener
	protected Vector	nListeners_;
	// 最後に選択されたノード
	HsmNodeData	selectedNode_;
	/**
	 * Both stay null until initDnD is called, so drag-and-drop is off by default.
	 */
	protected DragSource dragSource_;
	protected DropTarget dropTarget_;


	/**
	 * ツリービューコンストラクタ。
	 */
	public	HsmTreeView()
		throws HsmException
	{
		// The no-argument constructor registers no selection listener and no document, so init
		// must be called before the view is used.
		nListeners_		= new Vector();
		selectedNode_ 	= null;

		dragSource_	= null;
		dropTarget_	= null;
		// While true, gaining focus refreshes the document's menu state for the current selection
		// (see processFocusEvent).
		isRenewal		= true;
	}


	/**
	 * ツリービューコンストラクタ。
	 * @param document ドキュメント
	 * @see #init
	 */
	public	HsmTreeView(HsmDocument document)
		throws HsmException
	{
		nListeners_		= new Vector();
		selectedNode_ 	= null;

		dragSource_	= null;
		dropTarget_	= null;
		isRenewal		= true;

		// A null listener is accepted here because init skips it.
		init(document, null);
	}


	/**
	 * ツリービューコンストラクタ。
	 * @param document ドキュメント
	 * @param listener ツリービューイベントリスナ
	 * @see #init
	 */
	public	HsmTreeView(
			HsmDocument document,
			HsmTreeEventListener listener)
		throws HsmException
	{
		nListeners_		= new Vector();
		selectedNode_ 	= null;

		dragSource_	= null;
		dropTarget_	= null;
		isRenewal		= true;

		init(document, listener);
	}


	/**
	 * ツリービューコンストラクタ。
	 * @param listener ツリービューイベントリスナ
	 */
	public	HsmTreeView(
			HsmTreeEventListener listener)
		throws HsmException
	{
		nListeners_		= new Vector();
		selectedNode_ 	= null;

		dragSource_	= null;
		dropTarget_	= null;
		isRenewal		= true;

		// No document is set, so valueChanged returns early until setHsmDocument supplies one; a
		// null listener throws from addEventListener.
		addTreeSelectionListener(this);
		addEventListener(listener);
	}


	/**
	 * HsmTreeEventListenerをリストに残す。
	 * @param listener イベントリスナ
	 */
	public void addEventListener(HsmTreeEventListener listener)
	    throws HsmException
	{
		// Null is rejected, but duplicates are not checked, so a listener added twice receives
		// every event twice.
		if (listener == null)
			throw new HsmException(473534468);

		nListeners_.add(listener);
	}

	/**
	 * HsmTreeEventListenerをリストから外す。
	 * @param listener イベントリスナ
	 */
	public void removeEventListener(HsmTreeEventListener listener)
	    throws HsmException
	{
		if (listener == null)
			throw new HsmException(473600004);

		// Vector.remove drops only the first entry equal to the listener.
		nListeners_.remove(listener);
	}


	/**
	 * ツリービューにペインを生成する。
	 */
	public void createPane()
	    throws HsmException
	{
		// 選択中のツリーを取得
		HsmTreeData	curTreeData = hsmDocument_.getSelectedTree();
		// 表示用のツリーを取得
		TreeNode	toolBarRootNode        = null;

		// When start page 3 is visible the whole tree is shown; otherwise the subtree under the
		// start page's node id is shown, falling back to the whole tree if that id is not found.
		if (hsmDocument_.isStartPageVisible(3) == true)
			toolBarRootNode    = curTreeData.GetTree();
		else
		{
			toolBarRootNode    = curTreeData.GetTree(hsmDocument_.getStartPageInfo().getNodeId());
			if (null == toolBarRootNode)
				toolBarRootNode = curTreeData.GetTree();
		}
		// ツリーモデルを設定
		TreeModel	toolBarTreeModel = getModel();
		// An existing DefaultTreeModel is reused and told its structure changed, so the JTree
		// redraws every row under the new root.
		if (toolBarTreeModel != null && toolBarTreeModel instanceof DefaultTreeModel)
		{
			DefaultTreeModel	dftm = (DefaultTreeModel)toolBarTreeModel;
			dftm.setRoot(toolBarRootNode);
			dftm.nodeStructureChanged(toolBarRootNode);
		}
		else
		{
			setModel(new DefaultTreeModel(toolBarRootNode));
		}
	}


	/**
	 * 	@see java.awt.dnd.DragSourceListener#dragDropEnd
	 */
	public	void	dragDropEnd(DragSourceDropEvent dsde)
	{
	}


	/**
	 * 	@see java.awt.dnd.DragSourceListener#dragEnter(DragSourceDragEvent)
	 */
	public	void	dragEnter(DragSourceDragEvent dsde){}
	/**
	 * 	@see java.awt.dnd.DropTargetListener#dragEnter(DropTargetDragEvent)
	 */
	public	void	dragEnter(DropTargetDragEvent dtde){}
	/**
	 * 	@see java.awt.dnd.DragSourceListener#dragExit
	 */
	public	void	dragExit(DragSourceEvent dse){}
	/**
	 * 	@see java.awt.dnd.DropTargetListener#dragExit
	 */
	public	void	dragExit(DropTargetEvent dte){}
	/**
	 * ドラッグを検知した時に、ドラッグ対象のデータ(HsmNodeDataのベクター)を渡し、
	 * ドラッグを開始する。
	 * @see java.awt.dnd.DragGestureListener#dragGestureRecognized
	 */
	public	void	dragGestureRecognized(DragGestureEvent dgd)
	{
		// Only the last selected node is dragged, wrapped in a one-element list because doDrag
		// takes a list.
		if(selectedNode_ == null)	return;
		Vector	ves	= new Vector();
		ves.add(selectedNode_);
		hsmDocument_.doDrag(dgd, ves, this);
	}
	/**
	 * 	@see java.awt.dnd.DragSourceListener#dragOver
	 */
	public	void	dragOver(DragSourceDragEvent dsde){}
	/**
	 * 	@see java.awt.dnd.DropTargetListener#dragOver
	 */
	public	void	dragOver(DropTargetDragEvent dtde)
	{
		// Only data offering this flavor, the one the document's drag data uses, can be copied or
		// moved here; anything else is refused while the pointer is over the tree.
		if(dtde.isDataFlavorSupported(new DataFlavor("application/x-java-object", "HsmDnDData"))){
			//コピー・移動可能
			dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		}else{
			//対応しないデータはドラッグを抑制
			dtde.rejectDrag();
		}
	}
	/**
	 * ドロップされたデータを、ドロップ位置に最も近いノードへ
	 * コピーまたは移動する。
	 * @see java.awt.dnd.DropTargetListener#drop
	 */
	public	void	drop(DropTargetDropEvent dtde)
	{
		try{
			// The closest row is used, so a drop below the last row still targets the nearest
			// node; that node's user object must be an HsmNodeData.
			DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)getClosestPathForLocation(dtde.getLocation().x,dtde.getLocation().y).getLastPathComponent();
			HsmNodeData hnd = (HsmNodeData)dmtn.getUserObject();
			Vector ves = hsmDocument_.dropData(dtde);
			// An empty drop list changes nothing and sends no redraw event.
			if(ves.size() == 0)	return;
			// Any action other than copy or move skips both branches but still clears the target's
			// view and sends a redraw.
			if(dtde.getDropAction() == DnDConstants.ACTION_COPY){
				//コピー
				hsmDocument_.copyNodes(hnd, ves);
			}else if(dtde.getDropAction() == DnDConstants.ACTION_MOVE){
				//移動
				hsmDocument_.moveNodes(hnd, ves);
			}
			// The target's stored view is dropped, so its list is rebuilt with the new members.
			hsmDocument_.deleteViewWithChild(hnd);
			// Redraw goes through eventOccurred, not treeSelectionChanged.
			sendEvent(new HsmEvent(this, HsmEvent.ID_REDRAW));
		}catch(IOException ioe){
			System.out.println(ioe);
			// Read and flavor failures map to the same error and dialog, while an HsmException
			// shows its own error.
			HsmError he = new HsmError(473272326, ioe);
			// エラーダイアログを表示する
			new HsmErrorDlg(he, hsmDocument_);
			return;
		}catch(UnsupportedFlavorException ufe){
			System.out.println(ufe);
			HsmError he = new HsmError(473272326, ufe);
			// エラーダイアログを表示する
			new HsmErrorDlg(he, hsmDocument_);
			return;
		}catch(HsmException he){
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}
	/**
	 * 	@see java.awt.dnd.DragSourceListener#dropActionChanged
	 */
	public	void	dropActionChanged(DragSourceDragEvent dsde){}
	/**
	 * 	@see java.awt.dnd.DropTargetListener#dropActionChanged
	 */
	public	void	dropActionChanged(DropTargetDragEvent dtde){}


	/**
	 * 選択状態をイベントに含めて、リスナに通知する。
	 */
	public void fireSelectChanged()
	    throws HsmException
	{
		// The list holds selectedNode_ even when it is null; this re-notifies listeners without
		// changing the selection.
		Vector vector = new Vector();
		vector.add(selectedNode_);
		sendSelectionEvent(new HsmEvent(this, HsmEvent.ID_TREE_SELECT_CHANGED, vector));
	}


	/**
	 * ビューの初期化を行う。
	 * @param document ドキュメント
	 * @param listener ツリービューイベントリスナ
	 */
	public void init(
			HsmDocument document,
			HsmTreeEventListener listener)
		throws HsmException
	{
		hsmDocument_ = document;
		// The document gets its back reference before createPane, which reads the document's
		// selected tree.
		hsmDocument_.setTreeView(this);

		// ペイン作成
		createPane();

		// ツリーの設定をする
		setEditable(false);
		// Single selection keeps selectedNode_ the only selected node, which the drag, popup and
		// delete paths rely on.
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// イベントリスナの登録をする
		addTreeSelectionListener(this);
		// A null listener is skipped here, whereas addEventListener throws for null.
		if(listener != null) {
			addEventListener(listener);
		}
		// レンダラを設定する
		setCellRenderer(	new HsmTreeCellRenderer(this));

	}


	/**
	 * D&Dによるコピーと移動に対応する。
	 */
	public	void	initDnD()
	{
		// This view is both the gesture listener and the drop listener; calling initDnD again adds
		// another recognizer and another drop target.
		dragSource_ = DragSource.getDefaultDragSource();
		dragSource_.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
		dropTarget_ = new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this);

	}


	/**
	 * ポップアップメニューを開く。
	 * @param me		MouseEvent。
	 */
	public void openPopupMenu(MouseEvent me)
	{
		// The popup opens only when the click falls inside the bounds of the selected row; clicks
		// elsewhere show nothing and do not change the selection.
		if(getSelectionPath() != null && getPathBounds(getSelectionPath()).contains(me.getX(),me.getY()))
		{
			Vector ves = new Vector();
			ves.add(selectedNode_);
			hsmDocument_.getToolBar().openPopupMenu(me, ves);
		}
	}


	/**
	 * ViewがフォーカスEventを取得した場合、HsmDocumentに通知する。
	 * @param e FocusEvent
	 */
	protected	void	processFocusEvent(FocusEvent e)
	{
		if(e.getID() == FocusEvent.FOCUS_GAINED){
			// The document records this view as the active one before menus are re-enabled for
			// selectedNode_.
			hsmDocument_.setSelectedView(this);
			if(isRenewal) {
				Vector ves = new Vector();
				ves.add(selectedNode_);
				hsmDocument_.reEnableMenu(ves);
			}
		}
		super.processFocusEvent(e);
	}


	/**
	 * Deleteキーを入力した場合、削除を行う。
	 * @param keyEvent	キーボードイベント
	 */
	public	void	processKeyEvent(KeyEvent keyEvent)
	{
		try{
			// Only a Delete key press acts; the one-element list passed to delItem holds
			// selectedNode_.
			if(keyEvent.getID() == KeyEvent.KEY_PRESSED){
				switch(keyEvent.getKeyCode()){
				case KeyEvent.VK_DELETE:
					Vector ves = new Vector();
					ves.add(selectedNode_);
					hsmDocument_.delItem(ves, false);
					sendEvent(new HsmEvent(this, HsmEvent.ID_REDRAW));
					break;
				}
			}
			// If delItem throws, this super call is skipped, so the key never reaches the default
			// tree handling.
			super.processKeyEvent(keyEvent);
		}catch(HsmException he){
			// エラーダイアログを出力
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}


	/**
	 * マウスイベント処理(再定義)。
	 *  - ポップアップメニュー
	 *  <br>ポップアップトリガーで、メニューを表示する。
	 * @param me MouseEvent
	 */
	public	void	processMouseEvent(MouseEvent me)
	{
		// The popup test runs before the default handling; isPopupTrigger fires on press on some
		// platforms and on release on others.
		if(me.isPopupTrigger()) {
			openPopupMenu(me);
		}
		super.processMouseEvent(me);
	}


	/**
	 * ツリーのノードが選択された際に、
	 * 選択されたノードに関する処理を行う。
	 * @param event ツリー選択イベント
	 */
	public void valueChanged(TreeSelectionEvent event)
	{
		try{
			// Guards against the listener-only constructor, where no document is set yet.
			if(hsmDocument_ == null)	return;

			// 選択されたノードを選択済ノードとしてツリーデータに通知
 			selectedNode_ = (HsmNodeData)(	(DefaultMutableTreeNode)
											(	event.getPath().
												getLastPathComponent()
											)
									).getUserObject();
			// The cast requires every tree node's user object to be an HsmNodeData.
			if(selectedNode_ == null)	throw new HsmException(473468932);

			HsmTreeData	treeData = hsmDocument_.getSelectedTree();
			if(treeData == null)	throw new HsmException(473468932);

			// Nodes outside the selected tree's root are neither recorded nor broadcast.
			if(treeData.getRoot().isNodeChild(selectedNode_)){
				treeData.setTreeSelectedNode(selectedNode_);

				// For a function node with unknown children, the document supplies a lower node
				// and it is selected instead. The nested valueChanged overwrites selectedNode_, so
				// the menu update and event below also use the lower node.
				if	(   selectedNode_.getNodeType() == HsmConst.NODE_TYPE_FUNC
					&&  selectedNode_.isExistUnknownChild() == true)
				{
					HsmFuncNodeData	lower_node = hsmDocument_.getChildTree((HsmFuncNodeData)selectedNode_);
					// The identity check prevents endless recursion when getChildTree returns the
					// same node.
					if(lower_node != null && selectedNode_ != lower_node)
					{
						setSelectedNode(lower_node);
					}
				}

				// ツールバーの状態を変更する
				Vector vector = new Vector();
				vector.add(selectedNode_);
				hsmDocument_.reEnableMenu(vector);

				// 選択変更イベントを各リスナに送る
				sendSelectionEvent(new HsmEvent(this, HsmEvent.ID_TREE_SELECT_CHANGED, vector));
			}
		}catch(HsmException e){
			// エラーダイアログを出力
			new HsmErrorDlg(e.getError(), hsmDocument_);
		}
	}


	/**
	 * ツリーの再描画を行う。
	 */
	public	void	reDraw()
	{
		// Only repaints; the model is not rebuilt as it is in reload.
		repaint();
	}


	/**
	 * ツリーを再読み込みする。
	 */
	public	void	reload()
		throws HsmException
	{
		// The stored selection is read first so it can be restored after createPane swaps the
		// root; a null stored selection makes setSelectedNode throw.
		HsmNodeData selectNode = hsmDocument_.getSelectedTree().getTreeSelectedNode();
		createPane();
		setSelectedNode(selectNode);
	}


	/**
	 * 新しいHSMドキュメントを登録する。
	 * @param hsmDocument ドキュメント
	 */
	public	void	setHsmDocument(HsmDocument hsmDocument)
		throws HsmException
	{
		// Unlike init, this does not call setTreeView on the new document.
		hsmDocument_ = hsmDocument;
		reload();
	}


	/**
	 * 選択状態にするノードを設定する。<br>
	 * ノード種別・ファンクションＩＤ・ファンクション詳細を元に選択状態にするノードを決定する。<br>
	 * 見つからない場合は、親ノードの種別が327681である同種別のノードを選択する。
	 * @param nodeType 種別
	 * @param funcId ファンクションID
	 * @param detailId ファンクション詳細
	 */
	public void setSelectedNode(int nodeType, int funcId, Vector detailId)
	    throws HsmException
	{
		HsmTreeData	hsmTreeData = hsmDocument_.getSelectedTree();
		if(hsmTreeData == null)	throw new HsmException(473337860);

		// An exact match on type, function id and detail is tried first; otherwise the first node
		// of that type whose parent is a group node is taken, in searchNodes order. If neither is
		// found, the selection stays as it was and nothing is thrown.
		HsmNodeData	hsmNodeData = hsmTreeData.searchNode(nodeType, funcId, detailId);
		if(hsmNodeData == null)
		{
			Vector	ves = hsmTreeData.searchNodes(nodeType);
			for(int ii = 0; ii < ves.size(); ii++)
			{
				HsmNodeData candidate = (HsmNodeData)ves.get(ii);
				HsmNodeData parent = candidate.getParentNode();
				if(parent != null && parent.getNodeType() == HsmConst.NODE_TYPE_GROUP) 	{hsmNodeData = candidate; break;}
			}
		}
		if(hsmNodeData != null){
			setSelectedNode(hsmNodeData);
		}
	}


	/**
	 * 引数のノードデータをツリーの選択状態にする。
	 * @param nodeData ノードデータ
	 */
	public	void	setSelectedNode(HsmNodeData nodeData)
		throws HsmException
	{
		if(nodeData == null)	throw new HsmException(473403396);

		// setSelectionPath notifies valueChanged through the selection listener, so selecting here
		// runs the full selection handling.
		DefaultMutableTreeNode node = nodeData.getTreeNode();
		DefaultTreeModel dtm = (DefaultTreeModel)getModel();
		if(dtm == null)	throw new HsmException(473337860);

		// For example, a function node under a group under the root gives a three-element path,
		// root first.
		TreeNode[] tn = dtm.getPathToRoot(node);
		TreePath path = new TreePath(tn);
		setSelectionPath(path);
	}


	/**
	 * アラートノードを選択し直す。
	 *
	 * すでにアラートノードを選択している場合は、
	 * 選択変更イベントを発生する。
	 */
	public void selectAlertForce()
	    throws HsmException
	{
		// Selecting the alert node again with the same path fires no selection event, so this flag
		// lets fireSelectChanged send one anyway.
		boolean forceFlg = false;
		if(selectedNode_ != null && selectedNode_ instanceof HsmFuncNodeData){
			if(((HsmFuncNodeData)selectedNode_).getFuncId() == HsmConst.FUNC_ID_ALERT){
				forceFlg = true;
			}
		}
		// The -1 type and null detail are passed unchanged to the search in setSelectedNode.
		setSelectedNode(-1, HsmConst.FUNC_ID_ALERT, null);
		if(forceFlg == true){
			fireSelectChanged();
		}
	}


	/**
	 * 指定したイベントを各HsmTreeEventListenerに通知する。<br>
	 *
	 * @param event イベント
	 */
	void sendEvent(HsmEvent event) {
		// Listeners are called in registration order on the caller's thread.
		int		i = 0;
		for (i = 0; i < nListeners_.size(); i++) {
			HsmTreeEventListener listener = (HsmTreeEventListener)
									nListeners_.elementAt(i);
			listener.eventOccurred(event);
		}
	}
	/**
	 * 指定した選択変更イベントを各HsmTreeEventListenerに通知する。
	 *
	 * @param event イベント
	 */
	void sendSelectionEvent(HsmEvent event) {
		// Same order as sendEvent, but through treeSelectionChanged.
		int		i = 0;
		for (i = 0; i < nListeners_.size(); i++) {
			HsmTreeEventListener listener = (HsmTreeEventListener)
									nListeners_.elementAt(i);
			listener.treeSelectionChanged(event);
		}
	}


	//	ツリー描画用レンダラ
	public	static	class	HsmTreeCellRenderer
		extends	JLabel
		implements TreeCellRenderer
	{
		/*
		所属するツリービュー
		*/
		private final HsmTreeView treeView;
		/**
		 * One renderer instance paints every row, so each cache keeps only the last URL and icon
		 * for its state. An ImageIcon is built only when the URL changes, so rows that alternate
		 * between two icons build a new icon each time.
		 */
		URL prevSelectedIconUrl_;
		URL prevIconUrl_;
		Icon selectedIcon_;
		Icon icon_;


		public	HsmTreeCellRenderer(HsmTreeView treeView)
		{
			this.treeView			= treeView;
			prevSelectedIconUrl_ = null;
			prevIconUrl_ = null;
			selectedIcon_ = null;
			icon_ = null;
		}


		public	Component	getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus)
		{
			try
			{
				URL	newIcon = null;
				Icon	selIcon = null;
				// Focus takes precedence over selection, so a focused selected row is drawn blue
				// on white text.
				if(focus){
					setOpaque(true);
					setBackground(Color.blue);
					setForeground(Color.white);
				}else if(selected){
					setOpaque(true);
					setBackground(Color.lightGray);
					setForeground(Color.black);
				}else{
					setOpaque(false);
					setBackground(Color.white);
					setForeground(Color.black);
				}

				DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)value;
				HsmNodeData	hnd = (HsmNodeData)aNode.getUserObject();
				// If the node's URL is null, the cached icon from an earlier row is kept and
				// shown.
				if(selected) {
					URL selectedUrl	= hnd.getSelectedIconUrl().getUrl(treeView.hsmDocument_.getBaseCodeUrl());
					if ((selectedUrl != null) &&
						(!selectedUrl.equals(prevSelectedIconUrl_))) {
						selectedIcon_ = new ImageIcon(selectedUrl);
						prevSelectedIconUrl_ = selectedUrl;
					}
					if(selectedIcon_ != null) {
						setIcon(selectedIcon_);
					}
				} else {
					URL url	= hnd.getIconUrl().getUrl(treeView.hsmDocument_.getBaseCodeUrl());
					if ((url != null) &&
						(!url.equals(prevIconUrl_))) {
						icon_ = new ImageIcon(url);
						prevIconUrl_ = url;
					}
					if(icon_ != null) {
						setIcon(icon_);
					}
				}

				// The node's text comes from its user object's toString.
				String txt = aNode.toString();
				if(hnd.getNodeType() == HsmConst.NODE_TYPE_FUNC)
				{
					HsmFuncNodeData	hfnd = (HsmFuncNodeData)hnd;
					// A group-root function node whose group data has changed, checked by its
					// first detail id, gets the resource suffix appended.
					if	(   hfnd.getFuncId()	== HsmConst.FUNC_ID_GROUP_ROOT
						&&  treeView.hsmDocument_.isChangedGrpData(hfnd.getDetailId(0)))
					{
						txt += HsmDocument.getResource().getString("CHANGED_GROUP");
					}
				}
				setText(txt);
			}
			catch(HsmException e)
			{
				// The label is still returned with the node's plain text and no icon.
				System.out.println(e);
				setText(String.valueOf(value));
				setIcon(null);
			}
			return this;
		}
	}

	protected      boolean isRenewal;
}

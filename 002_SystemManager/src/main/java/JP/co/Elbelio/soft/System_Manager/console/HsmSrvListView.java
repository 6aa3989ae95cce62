/*
 * List view of the children of the node selected in the document's tree, with keyboard, mouse and
 * drag-and-drop handling. The constructor picks column widths from the selected node's type, and
 * draw takes its table model from the selected tree. Row selection is mirrored into selectedNode_
 * and passed back to the tree, and the Delete key acts on it. Enter or a double click on a single
 * visible row sends an ID_LIST_ITEM_ENTERED event to the list listeners. Drags are handed to the
 * document once initDnD has registered this view.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifAttributePropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifComponentPropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifGroupPropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPropertyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.Point;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;

public class HsmSrvListView extends HsmListView implements DragGestureListener, DragSourceListener, DropTargetListener {
	protected DragSource dragSource_ = null;
	protected DropTarget dropTarget_ = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param doc ドキュメント
	 */
	public HsmSrvListView(HsmDocument doc) throws HsmException{
		super(doc);
		// Assigned only after super(doc) returns; until then valueChanged finds null and runs only
		// the superclass handling.
		selectedNode_ = new Vector();
		
		HsmNodeData node = hsmDocument_.getSelectedTree().getTreeSelectedNode();
		int nodeType = node.getNodeType();
		
		int funcId = 0;	// 初期化
		int detailNum = 0;	// 初期化
		// Only function nodes carry a function id and detail ids; for other nodes both stay 0,
		// which rules out the MIF layout below.
		if ( node instanceof HsmFuncNodeData ) {
			funcId = ((HsmFuncNodeData)node).getFuncId();
			detailNum = ((HsmFuncNodeData)node).getDetailIds().size();	// 詳細情報の種類数が入ってる
		} 
		
		if(nodeType == HsmConst.NODE_TYPE_MGR_SVC 		|| 
			nodeType == HsmConst.NODE_TYPE_SITE 	|| 
			nodeType == HsmConst.NODE_TYPE_DOMAIN		||
			nodeType == HsmConst.NODE_TYPE_GROUP		||			
			nodeType == HsmConst.NODE_TYPE_ETC_SVC		||
			nodeType == HsmConst.NODE_TYPE_ETC_SITE 	||			
			nodeType == HsmConst.NODE_TYPE_ETC_DOMAIN  ||
			nodeType == HsmConst.NODE_TYPE_ETC_GROUP ) {
			// One width per column, with a first column 20 wide, for the service, site, domain and
			// group node types.
			int[] colSize = {20, 100, -1, 100, 60};
			setColumnSizes(colSize);
		} else if( nodeType == HsmConst.NODE_TYPE_FUNC && 
			funcId == HsmConst.FUNC_ID_MIFINFO &&
			detailNum == 4 ) {
			// A MIF information function node with exactly four detail kinds gets six columns; any
			// other node gets only the first column width.
			int[] colSize = {20, 120, 100, 90, 90, 80};
			setColumnSizes(colSize);
		} else {
			int[] colSize = {20};
			setColumnSizes(colSize);
		}
	}
	
	/**
	 * 一覧リストでエンターキーが押された時の処理
	 */
	public void EnterListItem(){
		// Acts only on a single selected row, and only if that row's node is visible; otherwise
		// nothing is sent.
		if (this.getSelectedRowCount() == 1) {
			HsmTableModel hsmTableModel_ = (HsmTableModel)this.getModel();
			HsmNodeData node = (HsmNodeData)hsmTableModel_.getUerObject(this.getSelectedRow());
			if(node.isVisible()) {
				// 選択ノードをリストに追加
				Vector selNode = new Vector();
				selNode.add(node);
				// バリューノードが選択された旨イベント送信
					sendEnterEvent(new HsmEvent(this, HsmEvent.ID_LIST_ITEM_ENTERED, selNode));
			}
		}
	}
	
	/*
	説  明 : ドラッグ終了時
	*/
	public void dragDropEnd(DragSourceDropEvent e) {
	}
	/*
	説  明 : ドラッグエンター時
	*/
	public void dragEnter(DragSourceDragEvent e) {
	}
	/*
	説  明 : ドラッグエンター時
	*/
	public void dragEnter(DropTargetDragEvent e) {
	}
	/*
	説  明 : ドラッグ終了時
	*/
	public void dragExit(DragSourceEvent e) {
	}
	/*
	説  明 : ドラッグ終了時
	*/
	public void dragExit(DropTargetEvent e) {
	}
	/*
	説  明 : 一覧上でドラッグが開始された時　
	*/
	public void dragGestureRecognized(DragGestureEvent e) {
		// Nodes are collected in the order getSelectedRows returns them and handed to the document
		// with this view as the drag source.
		Vector selectNodes = new Vector();
		int selectedRows[] = getSelectedRows() ;
		HsmTableModel model = (HsmTableModel)this.getModel();
		//選択されたノードをベクタに追加
		for (int i = 0; i < selectedRows.length; i++){
			selectNodes.add((HsmNodeData)model.getUerObject(selectedRows[i]));
		}
		
		hsmDocument_.doDrag(e, selectNodes, this);		
	}

	public void dragOver(DragSourceDragEvent e) {
	}

	public void dragOver(DropTargetDragEvent e) {
		// Only drags that offer this flavor are accepted; the payload itself is handled by the
		// document in doDrag and dropData.
		if(e.isDataFlavorSupported(new DataFlavor("application/x-java-object", "HsmDnDData"))) {
			// ドロップを受け入れる。
			e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
			System.out.print("Dragged");
		}
		else {
            // ドロップを受け入れない。
            e.rejectDrag();
        }
	}
	/*
	説  明 : リスト画面を描画
	*/
	public void draw() throws HsmException {
		HsmTreeData srvTree = hsmDocument_.getSelectedTree();
		// Decimal columns are set before the model is taken so the base draw sees them;
		// setDecimalChk relies on this check having found a MIF child first.
		if(isMifFuncNode(srvTree)){
			setDecimalChk(srvTree);
		}
		
		hsmTableModel_ = srvTree.GetTableModel();
		setAdjustSize(460);
		super.draw();
	}
	/*
	説  明 : ドロップ時
	*/
	public void drop(DropTargetDropEvent e) {
		try {
			System.out.print("Dropped");
			hsmDocument_.dropData(e);
		}
		catch (java.io.IOException ex) {
			System.out.println(ex);
            // Read failures and unsupported-flavor failures are wrapped in an HsmError with the
            // same code and shown in an error dialog; an HsmException supplies its own error.
            HsmError error = new HsmError(472616966, ex);
            new HsmErrorDlg(error, hsmDocument_);
		}
		catch (java.awt.datatransfer.UnsupportedFlavorException ex) {
			System.out.println(ex);
            HsmError error = new HsmError(472616966, ex);
            new HsmErrorDlg(error, hsmDocument_);
		} catch(HsmException he){
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}

	public void dropActionChanged(DragSourceDragEvent e) {
	}

	public void dropActionChanged(DropTargetDragEvent e) {
	}
	/*
	説  明 : ＤＮＤの初期化処理
	*/
	public void initDnD() {
		// Drag-and-drop works only after this runs, and the constructor does not call it; the view
		// registers as the gesture listener on the default drag source and as the listener of a
		// new drop target over itself, for copy or move actions.
		this.dragSource_ = DragSource.getDefaultDragSource();
        this.dragSource_.createDefaultDragGestureRecognizer (
        this, DnDConstants.ACTION_COPY_OR_MOVE, this
       );

		//ドロップ
		dropTarget_ = new DropTarget (this, DnDConstants.ACTION_COPY_OR_MOVE, this);
	}
	/*
	説  明 : 選択ノードの最初の子がMIF機能ノードか判定
	*/
	private boolean isMifFuncNode(HsmTreeData tree){
		HsmNodeData node = tree.getTreeSelectedNode();
		
		tree.GetTableModel();
		
		// True only for a function node whose first child is a MIF function node; an empty child
		// list gives false.
		if(node instanceof HsmFuncNodeData){
			Vector vch =((HsmFuncNodeData)node).getChildNodes();
			if(vch.size()!=0){
				if(vch.elementAt(0) instanceof HsmMifFuncNodeData){
					return true;
				}else
					return false;
			}else
				return false;
		}else
			return false;
	}
		
	/**
	 * 一覧リストウインドウにポップアップメニューを追加処理
	 * 
	 * @param e マウスイベント
	 */
	public void openPopupMenu(MouseEvent e){
		// The popup opens only when the pointer is on a row that is the one and only selected row;
		// the tool bar builds the menu from the one-node Vector.
		int row = rowAtPoint(new Point(e.getX(), e.getY()));

		// 単数選択のときのみポップアップOPEN
		if (row != -1 && isRowSelected(row) && (this.getSelectedRowCount() == 1)){
			// 選択ノードを取得
			HsmTableModel hsmTableModel_ = (HsmTableModel)this.getModel();
			HsmNodeData node = (HsmNodeData)hsmTableModel_.getUerObject(this.getSelectedRow());
			
			// 選択ノードをリストに追加
			Vector selNode = new Vector();
			selNode.add(node);
		
			//ツールバーオブジェクトからOPENさせる
			hsmDocument_.getToolBar().openPopupMenu(e, selNode);
		}
	}
	
	/**
	 * キーボードからの選択イベントの処理を行う。
	 * 
	 * @param e キーイベント
	 */
	public void processKeyEvent(KeyEvent e){
		try{		
			if (e.getID() == KeyEvent.KEY_PRESSED){
				switch (e.getKeyCode()){
					// enter
					case KeyEvent.VK_ENTER :
						// 一覧リストでエンターキーが押された時の処理
						EnterListItem();
						break;
					// del
					case KeyEvent.VK_DELETE :
						// selectedNode_ holds the rows gathered by valueChanged; after the
						// document deletes them, a redraw event is sent so the list reflects the
						// removal.
						hsmDocument_.delItem(selectedNode_, false);
						sendEvent(new HsmEvent(this, HsmEvent.ID_REDRAW));	//画面の再描画
						break;
					default :
						break;
				}
			}
			// The superclass still receives every key event, Enter and Delete included, so default
			// table key handling runs afterwards; an HsmException skips it and shows an error
			// dialog instead.
			super.processKeyEvent(e);
		}catch (HsmException he) {
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}
	/**
	 * マウスから一覧リストで選択された場合の処理を行う。
	 * 
	 * @param e マウスイベント
	 */	
	public void processMouseEvent(MouseEvent e) {
		// The popup trigger is checked first, so a popup-trigger event is never treated as a
		// double click; the superclass always gets the event afterwards.
		if (e.isPopupTrigger()) {
			// ポップアップメニューオープン
			openPopupMenu(e);
		}else if (e.getClickCount() == 2) {
			// ダブルクリック
			// 一覧リストでダブルクリックされた時の処理
			EnterListItem();
		}
		super.processMouseEvent(e);
	}

	public void reload() throws HsmException {
		// Reload is a plain redraw from the currently selected tree.
		draw();
	}
	/*
	説  明 : イベントをリスナーに送信
	*/
	void sendEnterEvent(HsmEvent e) {
		// Listeners are called synchronously, in the order they sit in nListeners_.
		for (int cnt = 0; cnt < nListeners_.size(); cnt++) {
			HsmListEventListener l = (HsmListEventListener)nListeners_.get(cnt);
			l.listItemPerformed(e);
		}
	}
	/*
	説  明 : 属性プロパティの場合、小数表示する列を設定
	*/
	private void setDecimalChk(HsmTreeData tree){
		HsmNodeData node = tree.getTreeSelectedNode();
		
		Vector vch = node.getChildNodes();
			
		HsmPropertyData pr = null;
			
		if(vch!=null){
			// Casts the first child to HsmMifFuncNodeData, which draw makes sure of through
			// isMifFuncNode before calling this.
			pr = ((HsmMifFuncNodeData)vch.elementAt(0)).getProperty();
			if(pr instanceof HsmMifComponentPropertyData){
			}else if(pr instanceof HsmMifGroupPropertyData){
			}else if(pr instanceof HsmMifAttributePropertyData){
				// Only attribute property data sets decColNum_ to column 5 and decNum_ to 1;
				// component and group property data leave both as they were.
				decColNum_ = new int[]{5};
				decNum_ = 1;
			}
		}
	}
	/*
	説  明 : テーブル上の行が選択された時
	*/
	public void valueChanged(ListSelectionEvent e) {
		try{
			// Events sent while the selection is still adjusting are ignored, so the rebuild runs
			// once the selection settles.
			if (!e.getValueIsAdjusting()) {
				int selectedRows[] = getSelectedRows() ;

				if (selectedNode_ == null){
					super.valueChanged(e);
					return;
				}
				
				// The same Vector is cleared and refilled in place, so the instance passed to the
				// tree and used by the Delete key is always this one.
				selectedNode_.removeAllElements();
		
				//選択されたノードをベクタに追加
				HsmTableModel model = (HsmTableModel)this.getModel();
				for (int i = 0; i < selectedRows.length; i++){
					HsmNodeData node = (HsmNodeData)model.getUerObject(selectedRows[i]);
					selectedNode_.add(node);
				}
		
				//ツリーに選択されたノードが変わった旨伝える
				hsmDocument_.getSelectedTree().setListSelectedNode(selectedNode_);				
			}
			super.valueChanged(e);
		}catch (HsmException he) {
			new HsmErrorDlg(he.getError(), hsmDocument_);
		}
	}
}

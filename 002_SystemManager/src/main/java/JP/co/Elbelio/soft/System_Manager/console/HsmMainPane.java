/*
 * Builds and drives the main console panel: a horizontal split with the node tree on the left and
 * the information pane on the right, both reading from the shared HsmDocument. User actions, tree
 * and list callbacks all come through eventOccurred, which either opens an operation dialog or
 * dispatches to connect, CSV export, property, help, reload and redraw handlers. The expected
 * order of calls is the constructor, then init, then initTimer. Once initTimer has run, a
 * background thread calls checkStatus on the Swing thread at the configured interval until stop is
 * called. Status, alert, error and info results from each check are passed on to the views, to
 * dialogs and to registered listeners.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlert;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncIdData;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGatewaySettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostSerchData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInfo;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeStatusChanged;
import JP.co.Elbelio.soft.System_Manager.data.HsmStartPageInfo;
import JP.co.Elbelio.soft.System_Manager.data.HsmStatusCheckReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmTreeData;

import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Acts as the event listener for its own tree view and info pane and as the Runnable body of the
 * polling thread.
 */
public class HsmMainPane extends JPanel implements HsmEventListener, HsmTreeEventListener, HsmListEventListener, Runnable {
	protected HsmDocument			hsmDocument_		= null;
	protected HsmTreeView			hsmTreeView_		= null;
	protected HsmInfoPane			hsmInfoPane_		= null;
	protected JSplitPane			splitPane_			= null;
	protected JMenu					shortcutMenu_		= null;
	protected HsmGatewaySettingData	hsmGatewaySettingData_ = null;
	/**
	 * Created at most once by initTimer, and only when polling is enabled.
	 */
	protected Thread				pollingTimer_		= null;
	/**
	 * Written by stop() on one thread and read by the polling loop on another, so it is volatile;
	 * clearing it ends run() after the current cycle.
	 */
	protected volatile boolean		isPoling_			= false;
	/**
	 * Holds only listeners that passed the three-interface check in addEventListener; sendEvent
	 * calls them in insertion order.
	 */
	protected Vector				nListeners_			= new Vector();
	/**
	 * Set by initTimer; until then checkStatus returns true without contacting the document.
	 */
	protected boolean				isInited_			= false;
	
	/**
	 * Number of buffered rows after which csvOut writes its first partial block to the file.
	 */
	private static final int		maxRows_			= 256;
	
	/**
	 * @param hsmDocument
	 */
	public HsmMainPane (HsmDocument hsmDocument) throws HsmException {
		// Field initializers, including gridLayout1, run right after super(), so the layout exists
		// when createPanel runs.
		super();
		hsmDocument_ = hsmDocument;
		createPanel();
	}

	/**
	 * @param node
	 * @param funcId
	 */
	public void SendStartPageEvent(HsmNodeData node, int funcId) {
		// The node travels as the event's option object in a one-element Vector, the same shape
		// the operation dialog gets from other sources.
		Vector tmpFuncId = new Vector();
		tmpFuncId.add(node);
		
		//機能IDに対応するイベントIDへ変換
		int eventId = 0;
		// Function IDs with no case here leave eventId at 0.
		switch (funcId) {
		case HsmConst.FUNC_ID_POWERCTRL:
			eventId = HsmEvent.ID_POWERCTRL;
			break;
		
		case HsmConst.FUNC_ID_AGENTSETTING:
			eventId = HsmEvent.ID_AGT_SETTING;
			break;
			
		case HsmConst.FUNC_ID_SCHEDULE:
			eventId = HsmEvent.ID_SCHEDULE;
			break;	
		}
		
		// Goes through eventOccurred, so these three IDs end in an HsmOperationDialog.
		eventOccurred(new HsmEvent(this, eventId, tmpFuncId));
	}

	/**
	 * @param listener
	 */
	public void addEventListener(EventListener listener) throws HsmException {
		
		try {
			Class classTreeEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmTreeEventListener");
			Class classEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmEventListener");
			Class classListEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmListEventListener");
			
			// The listener must implement the tree, event and list listener interfaces all at
			// once, because it is registered with both child views and with this pane's own list;
			// a null listener or a listener missing any one of them gets the same exception.
			if (listener == null || !classTreeEvtListener.isInstance(listener) ||
				!classEvtListener.isInstance(listener) || !classListEvtListener.isInstance(listener)) {
				throw new HsmException(471896068);
			}
			
			hsmInfoPane_.addEventListener(listener);
			hsmTreeView_.addEventListener((HsmTreeEventListener)listener);
			nListeners_.add((HsmEventListener)listener);
		} catch (ClassNotFoundException e) {
			throw new HsmException(471896068, e);
		}
	}

	/**
	 * @param force
	 * @return
	 */
	public synchronized boolean checkStatus(int force) throws HsmException {
		// With force set, this becomes true and stays true, because the per-node loop below runs
		// only while it is false.
		boolean reloadFlag = false;
		// Polling can begin before init has finished; until initTimer runs, this reports success
		// without doing any work.
		if (isInited_ == false) {
			return true;
		}
		
		boolean isAleret = false;
		HsmStatusCheckReply scReport = hsmDocument_.statusCheck();
		boolean isReloadTree = scReport.getReloadTreeFlag();
		// A forced reload rebuilds every view, so the tree-changed notice is suppressed and the
		// per-node status updates are skipped.
		if (force != 0) {
			reload();
			reloadFlag = true;
			isReloadTree = false;
		}
			
		if (scReport.isChangedStatus() && reloadFlag == false) {
			Vector changedStatusList = scReport.getChangedStatusList();
			
			for (int i = 0; i < changedStatusList.size(); i++) {
				HsmNodeStatusChanged nodeStat = (HsmNodeStatusChanged)changedStatusList.get(i);

				int nodeId = nodeStat.getNodeId();
				HsmHostNodeData nodeData = hsmDocument_.getNode(nodeId);
				
				if (nodeData != null) {
					int iconStatus = nodeData.getIconStatus();
					int status = nodeStat.getStatus();
					// connect uses 2 for a host with an alert and 1 otherwise. A change between
					// those two values only updates the icon through changeStatusAndIcon, and a
					// reload is flagged only if that call reports one. Any other mismatch, such as
					// 1 to 3, always flags a tree reload.
					if ((iconStatus == 1 && 
						status == 2) ||
						(iconStatus == 2 &&
						status == 1)) {
							reloadFlag = hsmDocument_.changeStatusAndIcon(nodeStat.getStatus(), nodeId, false);
							if (reloadFlag) {
								isReloadTree = true;
							}
					} else {
						if (iconStatus != status) {
							isReloadTree = true;
						}
					}
				}
			}
			// Both views are redrawn once after the whole list is handled, not once for each node.
			hsmTreeView_.reDraw();
			hsmInfoPane_.reDraw();
		}
		
		if (scReport.isAlert()) {
			sendAlertEvent(scReport.getAlertList());
			isAleret = true;
		}
		
		if (scReport.isError()) {
			drawErrorDlg(scReport.getErrorList());
		}
		
		if (scReport.isInfo()) {
			drawInfoDlg(scReport.getInfoList());
		}
		
		// Only shows a message; it is the user who reloads the tree.
		if (isReloadTree) {
			HsmInfo info = new HsmInfo(HsmDocument.getResource().getString("TREE_CHANGED_MSG"));
			new HsmInfoDlg(info, hsmDocument_);
		}
		
		// Tells the info pane whether this cycle delivered alerts.
		hsmInfoPane_.setIsAlertReload(isAleret);
		return reloadFlag;
	}

	/**
	 * @param vector
	 */
	public void connect(Vector vector) throws HsmException {
		// Exactly one node must be selected, and it must be a host once the kind mask is applied;
		// anything else raises the same connect error.
		if (vector.size() != 1) {
			throw new HsmException(471699461);
		}
		
		HsmNodeData selectNode = (HsmNodeData)vector.get(0);
		if ((selectNode.getNodeType() & HsmConst.NODE_MASK_KIND) != HsmConst.NODE_TYPE_HOST) {
			throw new HsmException(471699461);
		}
		HsmHostNodeData hostNode = (HsmHostNodeData)selectNode;
		
		HsmControlData cntlData = new HsmControlData(HsmConst.CTRL_CODE_CONNECT);
		boolean isChanged = hsmDocument_.controlManagedNode(selectNode, cntlData);
		
		// The icon is updated and listeners are notified only when the document reports that the
		// connect changed the node.
		if (isChanged) {
			int status = 0;
			if (hostNode.isExistAlert()) {
				status = 2;
			} else {
				status = 1;
			}
			
			int nodeId = hostNode.getNodeId();
			hsmDocument_.changeStatusAndIconWithDraw(status, nodeId, true);
			
			sendNodeStatChangedEvent();
			repaint();
		}
		
		return;
	}

	public void createPanel() throws HsmException {
		// Uses a 1x1 grid so the split pane fills the whole panel.
		this.setLayout(gridLayout1);
		hsmTreeView_ = new HsmTreeView(hsmDocument_, this);
		hsmTreeView_.initDnD();
		JScrollPane scrollPane = new JScrollPane(hsmTreeView_);
		hsmInfoPane_ = new HsmInfoPane(hsmDocument_, this);
		splitPane_ = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// If the start page hides the tree, the split pane gets no left component and only the
		// info pane is shown.
		if (hsmDocument_.isStartPageVisible(2)) {
			splitPane_.setLeftComponent(scrollPane);
		}
		splitPane_.setRightComponent(hsmInfoPane_);
		splitPane_.setContinuousLayout(true);
		// Divider position is in pixels from the left edge.
		splitPane_.setDividerLocation(230);
		this.add(splitPane_);
	}

	/**
	 * @param vector
	 */
	public void csvOut(Vector vector) throws HsmException {
		if (vector.size() != 1) {
			throw new HsmException(471633925);
		}
		
		HsmNodeData selectNode = (HsmNodeData)vector.get(0);
		if (selectNode.getNodeType() != HsmConst.NODE_TYPE_FUNC) {
			throw new HsmException(471633925);
		}
		
		HsmFuncNodeData node = (HsmFuncNodeData)selectNode;
		int funcId = node.getFuncId();
		
		String filePath = null;
		// Function nodes whose IDs are not in this list return without writing a file or raising
		// an error.
		if (!(funcId == HsmConst.FUNC_ID_ALERT ||
			funcId == HsmConst.FUNC_ID_BIOSPOSTLOG ||
			funcId == HsmConst.FUNC_ID_SVPLOG ||
			funcId == HsmConst.FUNC_ID_SVRALERTLOG ||
			funcId == HsmConst.FUNC_ID_HOSTSEARCH)) {
			
			return;
		}
		
		Object tableObj = node.getUserObject();
		if (!(tableObj instanceof HsmTableModel)) {
			throw new HsmException(471633925);
		}
		
		HsmTableModel table = (HsmTableModel)tableObj;
		int option = 0;
		// Host-search exports create the file from the search criteria string, then write a header
		// built with option 1. Other exports pass the plain header to createCsvFile. The same
		// option value is then used for every data row.
		if (funcId == HsmConst.FUNC_ID_HOSTSEARCH) {
			Object searchObj = node.getUserObject2();
			if (!(searchObj instanceof HsmHostSerchData)) {
				throw new HsmException(471633924);
			}
			
			HsmHostSerchData serchData = (HsmHostSerchData)searchObj;
			String vertical = serchData.toString2();
			
			String csvHeaderStr = null;
			filePath = hsmDocument_.createCsvFile(vertical);
			option = 1;
			csvHeaderStr = table.getCsvHeaderString(option);
			
			Vector tmpHeaderRows = new Vector();
			tmpHeaderRows.add(csvHeaderStr);
			hsmDocument_.addCsvRows(filePath, tmpHeaderRows);
			
		} else {
			String csvHeaderStr = table.getCsvHeaderString();
			filePath = hsmDocument_.createCsvFile(csvHeaderStr);
		}
		
		int writeRows = 0;
		Vector tmpRows = new Vector();
		int  maxTableRows = table.getRowCount();
		// The last row flushes whatever is buffered, and the resulting file URL opens in a new
		// browser window. With zero table rows the loop never runs, so only the header is written
		// and nothing is opened.
		for (int i = 0; i < maxTableRows; i++) {
			tmpRows.add(table.getCsvDataString(i, option));
			
			if (i == maxTableRows - 1) {
				URL url = hsmDocument_.addCsvRows(filePath, tmpRows).getUrl(hsmDocument_.getBaseCodeUrl());
				if (url == null) {
					return;
				}
				hsmDocument_.getAppletContext().showDocument(url, "_blank");
			}
			
			//最終行は書き込み済みのため、途中分のみ書き出す
			writeRows++;
			// For example, with 300 rows the first 256 are written when writeRows reaches 256 at
			// i=255, and rows 256 to 299 are written together by the last-row flush.
			if (writeRows == maxRows_ && i != maxTableRows - 1) {
				hsmDocument_.addCsvRows(filePath, tmpRows);
				tmpRows.removeAllElements();
			}
		}
	}

	/**
	 * @param errList
	 */
	public void drawErrorDlg(Vector errList) {
		for (int idx = 0; idx < errList.size(); idx++) {
			HsmError err = (HsmError)errList.get(idx);
			new HsmErrorDlg(err, hsmDocument_);				
		}
		
	}

	/**
	 * @param infoList
	 */
	public void drawInfoDlg(Vector infoList) {
		for (int i = 0; i < infoList.size(); i++) {
			HsmInfo hsmInfo = (HsmInfo)infoList.get(i);
			new HsmInfoDlg(hsmInfo, hsmDocument_);
		}
		
	}

	/**
	 * @param alert
	 */
	public void drawInventory(HsmAlert alert) throws HsmException {
		// Maps the alert to a function ID plus detail IDs, then uses the searchFuncIdNode fallback
		// chain to find the closest node to select in the tree.
		HsmFuncIdData funcIdData = hsmDocument_.getFunctionId(alert);
		hsmDocument_.getSelectedTree();
		HsmNodeData node =
		            searchFuncIdNode(alert.getNodeId(), funcIdData.getFuncId(), funcIdData.getDetailIds());
		if (node != null) {
			hsmTreeView_.setSelectedNode(node);
			hsmTreeView_.requestFocus();
		}
		return;
	}

	/**
	 * @param vector
	 */
	public void drawPropertyDlg(Vector vector) throws HsmException {
		// Only a single selected node can have a property dialog.
		if (vector.size() != 1) {
			throw new HsmException(471764997);
		}
		
		HsmNodeData selectNode = (HsmNodeData)vector.get(0);
		new HsmPropertyDialog(hsmDocument_, selectNode);
	}

	/**
	 * hsmEvent が発生する。
	 */
	public void eventOccurred(HsmEvent event) {
		
		// Any HsmException from a handler is shown in an error dialog here and never reaches the
		// caller.
		try {
			int eventId = event.getEventId();
			
			//下記のイベントは操作ダイアログで処理
			if (eventId == HsmEvent.ID_POWERCTRL || 
					eventId == HsmEvent.ID_CONNECTION_MNG ||
					eventId == HsmEvent.ID_GW_SETTING ||
					eventId == HsmEvent.ID_AGT_SETTING ||
					eventId == HsmEvent.ID_MGR_SETTING ||
					eventId == HsmEvent.ID_SCHEDULE ||
					eventId == HsmEvent.ID_REPORT_SETTING ||
					eventId == HsmEvent.ID_GROUP_EDITING ||
					eventId == HsmEvent.ID_REMOTE_GET_INFO) {
				
				new HsmOperationDialog(hsmDocument_, event);
				// Group editing can change the tree structure, so both views are redrawn once the
				// dialog returns.
				if (eventId == HsmEvent.ID_GROUP_EDITING) {
					reDraw();
				}
				return;
			}
			
			switch (eventId) {
			case HsmEvent.ID_ALERT:
				hsmTreeView_.selectAlertForce();
				hsmTreeView_.requestFocus();
				break;
			
			case HsmEvent.ID_RELOAD:
				// checkStatus(1) forces a full reload through the document, info pane and tree.
				if (!checkStatus(1)) {
					reload();
				}
				break;
									
			case HsmEvent.ID_VIEW_SELECTED:
				int opt = event.getOption();
				// Maps the view option to a tree selector: 1 to 1, 2 to 3 and 3 to 2.
				if (opt == 1) {
					hsmDocument_.setSelectedTree(1);
				} else if (opt == 2) {
					hsmDocument_.setSelectedTree(3);
				} else if (opt == 3){
					hsmDocument_.setSelectedTree(2);
				}
				
				if (!checkStatus(1)) {
					reload();
				}
				break;
				
			case HsmEvent.ID_CONNECT:
				connect((Vector)event.getOptionObj());
				break;
				
			case HsmEvent.ID_CSVOUT:
			    csvOut((Vector)event.getOptionObj());
			    break;
			    
			case HsmEvent.ID_PROPERTY:
			    drawPropertyDlg((Vector)event.getOptionObj());
			    break;
			    
			case HsmEvent.ID_HELP:
			case HsmEvent.ID_HELP2:
				URL url = hsmDocument_.getHelpUrl(eventId).getUrl(hsmDocument_.getBaseCodeUrl());
				hsmDocument_.getAppletContext().showDocument(url, "_blank");
				break;
			    
			case HsmEvent.ID_REDRAW:
				reDraw();
			    break;
			
			case HsmEvent.ID_ALERT_TO_INV:
				Vector vector = hsmDocument_.getSelectedAlerts();
				// Only the first selected alert is used. An alert with node ID -1 has no node to
				// go to, so it raises an error.
				if (vector != null && vector.size() > 0) {
					HsmAlert alert = (HsmAlert)vector.get(0);
					if (alert.getNodeId() == -1) {
						throw new HsmException(349478937);			
					}
					drawInventory(alert);
			    }
				break;
				
			case HsmEvent.ID_RADIX_DEC:
				// Changes the radix used to display integers, then redraws both views so the new
				// radix takes effect.
				hsmDocument_.setIntergerViewRadix(10);
				reDraw();
				break;
				
			case HsmEvent.ID_RADIX_HEX:
				hsmDocument_.setIntergerViewRadix(16);
				reDraw();
				break;
				
			case HsmEvent.ID_DBRELOAD:
				// Sends a database reload request with a new, empty function node.
				HsmFuncNodeData selectNode = new HsmFuncNodeData();
				hsmDocument_.sendDBReload(selectNode);
				break;
				
			case HsmEvent.ID_ALERT_LOG_TERM_CHANGE:
				hsmInfoPane_.changeAlertLogTerm();
				break;
			}
		} catch (HsmException e) {
			new HsmErrorDlg(e.getError(), hsmDocument_);
			return;
		}
		
		return;
	}

	/**
	 * 初期化。
	 * @throws HsmException
	 */
	public void init() throws HsmException {
		// When a start page is configured, the operation-type functions open their dialog for the
		// host at once. Every other function goes through the fallback search, and whatever node
		// is found becomes the tree's selection before the tree loads.
		HsmStartPageInfo startPageInfo = hsmDocument_.getStartPageInfo();
		
		if (startPageInfo != null) {
			HsmTreeData treeData = hsmDocument_.getSelectedTree();
			int nodeId = startPageInfo.getNodeId();
			int funcId = startPageInfo.getFunctionId();
			Vector dtIdList = startPageInfo.getDitailId();
			
			HsmNodeData selectNode = null;
			switch (funcId) {
			case HsmConst.FUNC_ID_POWERCTRL:
			case HsmConst.FUNC_ID_AGENTSETTING:
			case HsmConst.FUNC_ID_SCHEDULE:
				selectNode = treeData.searchHost(nodeId);
				if (selectNode == null) {
					throw new HsmException(404717569);
				}
				SendStartPageEvent(selectNode, funcId);
				break;
				
			default:
				selectNode = searchFuncIdNode(nodeId, funcId, dtIdList);
				break;
			}
			
			if (selectNode != null) {
				treeData.setTreeSelectedNode(selectNode);
			}
		}
		   
		// ツリー情報の読み込み
		hsmTreeView_.reload();
			
		//ゲートウェイ設定を取得
		hsmGatewaySettingData_ = hsmDocument_.getGatewaySettingData();
		// Only records whether polling is enabled; the thread itself is started later by
		// initTimer.
		isPoling_ = hsmGatewaySettingData_.getPollSettingData().isEnalbe();
	}
	
	/**
	 * @throws HsmException
	 */
	public void initTimer() throws HsmException {
		//ポーリング開始(Thread)
		if (isPoling_ && pollingTimer_ == null) {
			pollingTimer_ = new Thread(this);
			pollingTimer_.start();
		}
		isInited_ = true;
	}
	
	/**
	 * @param event
	 */
	public void listItemPerformed(HsmEvent event) {
		try {
			// Selecting the first listed node in the tree keeps the two views in step.
			Vector nodeData = (Vector)event.getOptionObj();
			
			if (nodeData != null && nodeData.size() > 0) {
				HsmNodeData selectNode = (HsmNodeData)nodeData.get(0);
				hsmTreeView_.setSelectedNode(selectNode);
			}
		} catch (HsmException e) {
			new HsmErrorDlg(e.getError(), hsmDocument_);
			return;
		}
		
		return;
	}
	
	/**
	 * @param event
	 */
	public void listItemSelectionChanged(HsmEvent event) {
		//リスト上でアイテムが選択されたときに呼ばれる。
		return;

	}
	
	/**
	 * @throws HsmException
	 */
	public void reDraw() throws HsmException {
		// Redraws without reloading data, unlike reload().
		hsmInfoPane_.reDraw();
		hsmTreeView_.reDraw();
	}
	
	/**
	 * @throws HsmException
	 */
	public synchronized void reload() throws HsmException {
		//データ更新
		hsmDocument_.reload();
		//情報ペイン更新
		hsmInfoPane_.reload();
		//ツリー更新
		hsmTreeView_.reload();
		
		// Gives keyboard focus back to the tree after the rebuild.
		hsmTreeView_.requestFocus();

		//未使用Memory解放
		System.gc();
		
	}
	
	/**
	 * @param listener
	 */
	public void removeEventListener(EventListener listener) throws HsmException {
		try {
			Class classTreeEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmTreeEventListener");
			Class classEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmEventListener");
			Class classListEvtListener = java.lang.Class.forName("JP.co.Elbelio.soft.System_Manager.console.HsmListEventListener");
			
			// Applies the same three-interface check as addEventListener, so only a listener that
			// could have been added can be removed.
			if (listener == null || !classTreeEvtListener.isInstance(listener) ||
				!classEvtListener.isInstance(listener) ||
				!classListEvtListener.isInstance(listener)) { 
				throw new HsmException(471961604);
			}
			
			hsmInfoPane_.removeEventListener(listener);
			hsmTreeView_.removeEventListener((HsmTreeEventListener)listener);
			nListeners_.remove((HsmEventListener)listener);
		} catch (ClassNotFoundException e) {
			throw new HsmException(471961604, e);
		} 

	}

	public void run() {
		// Each pass runs checkStatus(0) on the Swing event thread and waits for it, so the views
		// are updated there while this thread only sleeps.
		while (isPoling_) {
			try {
				//ポーリング実行
				final HsmException[] failure = new HsmException[1];
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						try {
							checkStatus(0);
						} catch (HsmException e) {
							failure[0] = e;
						}
					}
				});
				if (failure[0] != null) {
					throw failure[0];
				}
				// The interval is configured in seconds; for example, 30 gives a sleep of 30000
				// ms.
				Thread.sleep(hsmGatewaySettingData_.getPollSettingData().getInterval() * 1000);
			} catch (InvocationTargetException e) {
				// an unchecked failure of the check ends polling, as it did on this thread
				hsmDocument_.errorLogging(0, e.toString());
				break;
			} catch (HsmException e) {
				// Reporting an HsmException does not stop polling; the loop tries again on the
				// next pass.
				HsmError err = e.getError();
				new HsmErrorDlg(err, hsmDocument_);
			} catch (InterruptedException e) {
				if (isPoling_) {//stop()以外による割込みのみ記録
					hsmDocument_.errorLogging(0, e.toString());
					System.out.println(e);
				}
			}
		}
	}

	/**
	 * @param treeData
	 * @param mncId
	 * @param funcId
	 * @param dtIdList
	 * @return
	 */
	public HsmNodeData searchExpandChildNodes(HsmTreeData treeData, int mncId, int funcId, Vector dtIdList) throws HsmException {
		// If the host is not in the tree, returns null. Otherwise asks the host for a child of the
		// function that is not yet expanded, loads its subtree from the document, and searches
		// again.
		HsmNodeData mncNode = treeData.searchHost(mncId);
		if (mncNode == null) {
			return null;
		}
		
		HsmNodeData selectNode = null;
		while (true) {
			HsmNodeData node = mncNode.getUnknownChild(funcId);
			if (node == null) {
				return null;
			}
			
			int nodeType = node.getNodeType();
			if (nodeType != HsmConst.NODE_TYPE_FUNC) {
				return null;
			}
			
			HsmFuncNodeData funcNode = (HsmFuncNodeData)node;
			hsmDocument_.getChildTree(funcNode);
			selectNode = treeData.searchNode(mncId, funcId, dtIdList);
			if (selectNode != null) {
				return selectNode;
			}
			
			if (node == null) {
				break;
			}
		}
		
		return null;
	}

	/**
	 * @param mncId
	 * @param funcId
	 * @param dtIdList
	 * @return
	 */
	public HsmNodeData searchFuncIdNode(int mncId, int funcId, Vector dtIdList) throws HsmException {
		// Searches in steps from exact to loose: first the exact detail-ID match, then a match
		// after expanding children, then a match ignoring detail IDs, and finally the host node
		// itself. It returns null only if all four fail.
		HsmTreeData treeData = hsmDocument_.getSelectedTree();
		
		HsmNodeData selectNode = null;
		selectNode = treeData.searchNode(mncId, funcId, dtIdList);
		if (selectNode == null) {
			selectNode = searchExpandChildNodes(treeData, mncId, funcId, dtIdList);
		}
		if (selectNode == null) {
			selectNode = treeData.searchNode(mncId, funcId, null);
		}
		if (selectNode == null) {
			selectNode = treeData.searchNode(mncId);
		}
		
		return selectNode;
		
	}

	/**
	 * @param statList
	 */
	public void sendAlertEvent(Vector statList) {
		// The alert list becomes the event's option object.
		HsmEvent event = new HsmEvent(this, HsmEvent.ID_ALERT_ARRIVED, statList);
		sendEvent(event);
	}

	/**
	 * @param event
	 */
	public void sendEvent(HsmEvent event) {
		
		// Returns at once if the listener list is null.
		if (nListeners_ == null) {
			return;
		}
		
		// Listeners are called in the order they were added, on the caller's thread.
		for (int i = 0; i < nListeners_.size(); i++) {
			((HsmEventListener)nListeners_.get(i)).eventOccurred(event);
		}
	}

	public void sendNodeStatChangedEvent() {
		// Carries no option object; listeners only learn that some node status changed.
		HsmEvent event = new HsmEvent(this, HsmEvent.ID_NODE_STAT_CHANGED);
		sendEvent(event);
		
	}

	public void stop() {
		// The polling thread sees the cleared flag and stops after its current check or sleep, and
		// run() does not log an interrupt that arrives after stop.
		isPoling_ = false;
	}
	
	/**
	 * 情報ペインへ選択ノードを通知
	 */
	public void treeSelectionChanged(HsmEvent event) {
		Vector nodeData = (Vector)event.getOptionObj();
		
		// Only the first selected tree node is passed on to the info pane.
		if (nodeData != null && nodeData.size() > 0) {
			HsmNodeData selectNode = (HsmNodeData)nodeData.get(0);
			hsmInfoPane_.setSelectedNode(selectNode);
		}
	}
	
	GridLayout gridLayout1 = new GridLayout(1,1);
}

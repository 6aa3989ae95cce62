/*
 * Shows the collection menus defined for one host node and runs the selected ones on a worker
 * thread. It then offers the gathered files for transfer through two follow-up dialogs. The
 * constructor checks the node, and jbInit fills the table from getGiMenu. Pressing exec starts
 * run, which calls execMenu and then always calls complete with the chosen transfer flag. execMenu
 * clears the remote directory, starts a keep-alive thread and runs each selected menu while
 * updating the status column. Cancel and close clear myTreadIsAlive_ so the worker stops touching
 * the table. complete releases the remote side only while isLockedRemote_ is set.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCapacityData;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoInitReplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

public class HsmRemoteGetInfoFormView extends HsmDialogFormView implements
		Runnable {

	/**
	 * The table gets this view so its selection handler can call transTableSelChanged.
	 */
	HsmTransMethodTable tblMenuList_ = new HsmTransMethodTable(this);

	JButton btnExec_ = new JButton();
	JButton btnClose_ = new JButton();
	JButton btnCancel_ = new JButton();

	/**
	 * Stays -1 only until the constructor reads it from a host node; any other node makes the
	 * constructor throw.
	 */
	int nodeId_ = -1;

	/**
	 * Transfer methods returned by getGiMenu, later passed unchanged to the method-selection
	 * dialog.
	 */
	Vector nTransMethods_ = null;

	Thread myThread_ = null;
	/**
	 * Cancel and close clear this. The worker checks it after each remote call and returns quietly
	 * once it is false.
	 */
	boolean myTreadIsAlive_ = false;

	/**
	 * True from a successful clearGiDir until complete has called completeGi once.
	 */
	boolean isLockedRemote_ = false;

	/**
	 * Stays 0 unless the transfer dialog ends with status 1; run passes it to completeGi.
	 */
	int methodFlag_ = 0;

	HsmKeepAlive keepAlive_ = null;

	public HsmRemoteGetInfoFormView(HsmDocument doc, Vector userdata)
			throws HsmException {
		super(doc);
		// Exactly one node is expected.
		if (userdata == null || userdata.size() != 1) {
			throw new HsmException(472223749);
		}

		HsmNodeData node = (HsmNodeData) userdata.get(0);
		HsmCapacityData capacity = node.getCapacity();

		// only HOST nodes that support remote conservation are accepted
		if (((node.getNodeType() & HsmConst.NODE_MASK_KIND) == HsmConst.NODE_TYPE_HOST)
				&& capacity.canRemoteConserv()) {

			nodeId_ = ((HsmHostNodeData) node).getNodeId();

			jbInit();
		} else {
			throw new HsmException(472223749);
		}
	}

	/**
	 * イベント処理：キャンセルボタン押下時
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		try {

			// Flag 0 reports that no transfer method was used.
			complete(0);
		} catch (HsmException ex) {
			new HsmErrorDlg(ex.getError(), hsmDocument_);
		} finally {
			// Cleared before the dialog closes so a running worker returns without updating the
			// table.
			myTreadIsAlive_ = false;
			super.cancelBtn_actionPerformed(e);
		}
	}

	/**
	 * Synchronized so a cancel on the event thread and the worker's finally cannot both release
	 * the node. The first caller clears isLockedRemote_, so a later call does nothing.
	 */
	synchronized void complete(int methodFlag) throws HsmException {
		if (isLockedRemote_) {
			if (keepAlive_ != null) {
				keepAlive_.stop();
				keepAlive_ = null;
			}
			hsmDocument_.completeGi(nodeId_, methodFlag);
			isLockedRemote_ = false;
		}
	}

	/**
	 * イベント処理：実行
	 */
	void execBtn_actionPerformed(ActionEvent e) {
		// Re-enabled only in execMenu's finally, so at most one worker runs.
		btnExec_.setEnabled(false);
		myThread_ = new Thread(this);
		// Set before start so the worker's first check already sees it.
		myTreadIsAlive_ = true;
		myThread_.start();
	}

	/**
	 * イベント処理：実行キャンセル時
	 */
	void execCancelBtn_actionPerformed(ActionEvent e) {
		try {
			this.complete(0);
		} catch (HsmException ex) {
			new HsmErrorDlg(ex.getError(), hsmDocument_);
		} finally {
			myTreadIsAlive_ = false;
			// This calls complete(0) again, but the first call has already cleared
			// isLockedRemote_, so the second does nothing.
			this.cancelBtn_actionPerformed(e);
		}
	}

	/** 
	 * Class HsmKeepAlive
	 * This thread calls hsmDocument_.keepAliveGi() at certain intervel (keepAliveInterval_) 
	 * in seconds.
	 */
	public class HsmKeepAlive implements Runnable {
		boolean isKeepAlive_ = false;
		int keepAliveIntervel_ = 0;
		Thread keepAliveThread_ = null;

		public HsmKeepAlive(int intervalsecond) {
			// The loop starts at construction and runs until stop is called.
			keepAliveThread_ = new Thread(this);
			isKeepAlive_ = true;
			keepAliveIntervel_ = intervalsecond;
			keepAliveThread_.start();
		}

		public void run() {
			try {
				while (isKeepAlive_) {
					try {
						hsmDocument_.keepAliveGi();
					} catch (Exception callEx) {
						// a failed keepAliveGi is retried at the next interval
					}
					// The first keepAliveGi comes before any sleep. An interrupt ends the loop
					// silently.
					Thread.sleep(keepAliveIntervel_ * 1000);
				}
			} catch (Exception ex) {
			}
		}

		public void stop() {
			// The thread is not interrupted; it ends at its next flag check, after the current
			// sleep.
			isKeepAlive_ = false;
		}
	}

	/**
	 * リモート保守情報採取の実行
	 * 
	 */
	public void execMenu() throws HsmException {
		HsmException exception = null;

		// Rows are read once; selection is then locked for the whole run.
		int[] rowList = tblMenuList_.getSelectedRows();
		HsmTableModel tblMdl = (HsmTableModel) tblMenuList_.getModel();
		for (int i = 0; i < rowList.length; i++) {
			tblMdl.setValueAt(hsmResource_
					.getString("REMOTE_CONSV_WAITING"), rowList[i], 1);
		}
		tblMenuList_.setSelectedEnable(false);

		try {
			methodFlag_ = 0;
			// The returned value is halved and used as the keep-alive period in seconds, e.g. 61
			// gives a call every 30 s. If this throws, no keep-alive starts and isLockedRemote_
			// stays false.
			int interval = hsmDocument_.clearGiDir(nodeId_);
			// keep the remote lock alive while the menus are running
			keepAlive_ = new HsmKeepAlive(interval/2);
			// From here on, complete stops the keep-alive and calls completeGi.
			isLockedRemote_ = true;
			// If cancel came first, no menu runs, but finally still resets the table and buttons.
			if (myTreadIsAlive_) {
				btnClose_.setEnabled(false);
				btnCancel_.setEnabled(true);
				// Becomes true only after at least one menu succeeds; file info and transfer are
				// offered only then.
				boolean hasExecMenu = false;
				for (int element = 0; element < rowList.length; element++) {
					tblMdl.setValueAt(hsmResource_
							.getString("REMOTE_CONSV_EXECUTING"),
							rowList[element], 1);
					tblMenuList_.repaint();
					HsmGetInfoToolData tool = (HsmGetInfoToolData) tblMdl
							.getUerObject(rowList[element]);
					try {
						// A failing menu marks its row, shows an error and the loop moves on to
						// the next row.
						hsmDocument_.executeGiMenu(nodeId_, tool);

						if (myTreadIsAlive_) {
							tblMdl.setValueAt(hsmResource_
									.getString("REMOTE_CONSV_COMPLETE"),
									rowList[element], 1);
							tblMenuList_.repaint();
							hasExecMenu = true;
						} else {
							// Returning still runs finally, and run then calls complete.
							return;
						}

					} catch (HsmException ex) {
						if (myTreadIsAlive_) {
							tblMdl.setValueAt(hsmResource_
									.getString("REMOTE_CONSV_FAILURE"),
									rowList[element], 1);
							tblMenuList_.repaint();
							new HsmErrorDlg(ex.getError(), hsmDocument_);
						} else {
							return;
						}
					}
				}

				if (hasExecMenu) {
					Vector gifInfo = hsmDocument_
							.getGiFileInfo(nodeId_);
					if (gifInfo == null) {
						// A null file list ends the run; finally resets the UI, then rethrows to
						// run, which shows the error.
						throw new HsmException(472289284);
					} else if (!myTreadIsAlive_) {
						return;
					} else {
						Vector dlgData = new Vector();
						dlgData.add(gifInfo);
						dlgData.add(nTransMethods_);
						HsmEvent selectMethodEvent = new HsmEvent(
								this,
								HsmEvent.ID_REMOTE_SEL_METHOD,
								dlgData);
						HsmOperationDialog nSelectMethodDlg = new HsmOperationDialog(
								hsmDocument_, selectMethodEvent, this);
						// A result of 0 means no method was chosen; a transfer starts only for a
						// nonzero result and at least one file.
						int transMethod = nSelectMethodDlg.getResult();
						if (transMethod != 0 && gifInfo.size() > 0) {
							int userData[] = new int[2];
							userData[0] = nodeId_;
							userData[1] = transMethod;
							HsmEvent transDataEvent = new HsmEvent(this,
									HsmEvent.ID_REMOTE_TRANSFER,
									userData, gifInfo);

							HsmOperationDialog nTransDataDlg = new HsmOperationDialog(
									hsmDocument_, transDataEvent, this);
							// The method is recorded only when the transfer dialog ends with
							// status 1.
							if (nTransDataDlg.getEndStatus() == 1) {
								methodFlag_ = transMethod;
							}
						}
					}
				}
			}
		} catch (HsmException ex) {
			// Kept so the UI is reset in finally before the error is rethrown.
			exception = ex;
		} finally {
			// Status cells of all selected rows are cleared whatever the outcome.
			for (int j = 0; j < rowList.length; j++) {
				tblMdl.setValueAt("", rowList[j], 1);
			}
			btnExec_.setEnabled(true);
			btnClose_.setEnabled(true);
			btnCancel_.setEnabled(false);
			tblMenuList_.setSelectedEnable(true);

			if (exception != null)
				throw exception;
		}
	}

	/**
	 * ＧＵＩオブジェクトの初期化
	 */
	private void jbInit() throws HsmException {

		javax.swing.JScrollPane jScrollPane1 = new javax.swing.JScrollPane(
				tblMenuList_);
		JLabel lblMenuList_ = new JLabel();

		// Absolute layout; every component gets explicit bounds.
		this.setLayout(null);
		this.setSize(400, 260);

		// Menu list
		lblMenuList_
				.setText(hsmResource_.getString("REMOTE_CONSV_MENULIST"));
		lblMenuList_.setBounds(new Rectangle(17, 25, 134, 24));

		tblMenuList_.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		String[] columnTitle = {
				hsmResource_.getString("REMOTE_CONSV_MENU"),
				hsmResource_.getString("REMOTE_CONSV_STATUS") };
		// Starts with zero rows; setToolMenu fills it.
		HsmTableModel tableModel = new HsmTableModel(columnTitle, 0);
		tblMenuList_.setModel(tableModel);
		tblMenuList_.getColumn(columnTitle[0]).setPreferredWidth(200);
		tblMenuList_.getColumn(columnTitle[1]).setPreferredWidth(70);

		jScrollPane1.setBounds(new Rectangle(13, 51, 276, 180));

		// 実行ボタン
		btnExec_.setText(hsmResource_
				.getString("REMOTE_CONSV_EXEC_BUTTON"));
		btnExec_.setBounds(new Rectangle(294, 51, 102, 24));
		btnExec_.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				execBtn_actionPerformed(e);
			}
		});
		// Stays off until a row is selected.
		btnExec_.setEnabled(false);

		// 閉じるボタン
		btnClose_.setText(hsmResource_
				.getString("REMOTE_CONSV_CLOSE_BUTTON"));
		btnClose_.setBounds(new Rectangle(294, 207, 102, 24));
		btnClose_.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});

		// Cancel button
		btnCancel_.setText(hsmResource_
				.getString("REMOTE_CONSV_CANCEL_BUTTON"));
		btnCancel_.setBounds(new Rectangle(294, 81, 102, 24));
		btnCancel_.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				execCancelBtn_actionPerformed(e);
			}
		});
		// Enabled only while menus are running.
		btnCancel_.setEnabled(false);

		// Add Components to the View
		this.add(jScrollPane1, null);
		this.add(lblMenuList_, null);
		this.add(btnClose_, null);
		this.add(btnExec_, null);
		this.add(btnCancel_, null);

		// 環境設定から保守情報ツールデータを取得しテーブルに設定する。
		setToolMenu(tableModel);
	}

	/**
	 * Worker body. execMenu errors are shown, then complete always runs with methodFlag_; errors
	 * from complete are dropped.
	 */
	public void run() {
		try {
			execMenu();
		} catch (HsmException ex) {
			new HsmErrorDlg(ex.getError(), hsmDocument_);
		} finally {
			try {
				complete(methodFlag_);
			} catch (HsmException ex) {
				// ignore
			}
		}
	}

	
	/**
	 * 保守情報ツールのメニュー設定
	 */
	void setToolMenu(HsmTableModel tableModel) throws HsmException {
		HsmGetInfoInitReplyData replyData = hsmDocument_
				.getGiMenu(nodeId_);
		Vector getInfoTool = replyData.getSettingData().getGetInfoTool();
		nTransMethods_ = replyData.getTransferMethods();

		for (int i = 0; i < getInfoTool.size(); i++) {
			Vector newRow = new Vector();
			HsmGetInfoToolData toolData = (HsmGetInfoToolData) getInfoTool
					.get(i);
			newRow.add(toolData.getMenuTile());
			newRow.add("");
			tableModel.addRow(newRow);
			// The tool data is kept as the row's user object; execMenu reads it back with
			// getUerObject.
			tableModel.addUserObject(i, toolData);
		}
		// Rows are sorted ascending by menu title.
		tableModel.sort(0, true);
	}

	/**
	 * 異動契機処理：テーブル選択時
	 */
	void transTableSelChanged(ListSelectionEvent e) {
		if (tblMenuList_.getSelectedRowCount() == 0) {
			btnExec_.setEnabled(false);
		} else {
			btnExec_.setEnabled(true);
		}
	}

	static public class HsmTransMethodTable extends JTable {
		private final HsmRemoteGetInfoFormView owner;

		public HsmTransMethodTable(HsmRemoteGetInfoFormView owner) {
			this.owner = owner;
			// Selection events are forwarded from the start.
			isSelectEnabled_ = true;
		}

		boolean isSelectEnabled_;

		/**
		 * Also blocks row selection, so the chosen rows cannot change while menus run.
		 */
		public void setSelectedEnable(boolean isSelectEnabled) {
			isSelectEnabled_ = isSelectEnabled;
			setRowSelectionAllowed(isSelectEnabled_);
		}

		/**
		 * 異動契機処理：テーブル選択時
		 */
		public void valueChanged(ListSelectionEvent e) {
			// Only the final event of a selection change is forwarded.
			if (e.getValueIsAdjusting()) {
			} else {
				try {
					// While selection is disabled, the exec button state is left as it is.
					if (isSelectEnabled_) {
						this.owner.transTableSelChanged(e);
					}
				} catch (NullPointerException ex) {
				}
			}
			// Always called so JTable's own selection handling still runs.
			super.valueChanged(e);
		}
	}
}

/*
 * Builds the power-control form shown inside an operation dialog, with five exclusive choices
 * (power on, power off, forced off, shutdown, reboot) plus OK and close buttons. createPanel
 * enables a choice only when the user type is 1 and no selected node rules it out, because every
 * node can only clear enable flags. On OK, each selected node is confirmed in turn with
 * HsmCheckDialog and then passed with a code from 1 to 5 to controlNode. controlNode maps that
 * code to a control code and sends it through the document. Close, and OK once a choice is
 * selected, send ID_CLOSE to the hosting dialog.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCheck;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmControlData;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JRadioButton;

public class HsmOpePowerFormView extends HsmDialogFormView{

	/**
	 * Reads the selected nodes once and builds the panel from them, so the enabled choices reflect
	 * the selection at the moment the form is created.
	 */
	public HsmOpePowerFormView(HsmDocument inDocument) {
		super(inDocument);
		try {
			HsmDocument document = inDocument;
			Vector selectedNodes = new Vector();
			selectedNodes = inDocument.getSelectedNodes();
			createPanel(selectedNodes);
		} catch(HsmException e) {
			// 選択ノードが取得できない場合は画面を作成しない
		}
	}

	/**
	 * Places the controls at fixed pixel positions (null layout) on a 420 by 260 panel;
	 * selectNodes is final because the OK listener reads it later, when the button is pressed.
	 */
	public void createPanel(final Vector selectNodes) {
		this.setLayout(null);
		this.setSize(420, 260);

		JRadioButton rbtPowerOn = new JRadioButton();
		rbtPowerOn.setText("電源ON");
		rbtPowerOn.setActionCommand("rbtPowerOn");
		add(rbtPowerOn);
		rbtPowerOn.setBounds(144, 36, 150, 23);

		JRadioButton rbtPowerOff = new JRadioButton();
		rbtPowerOff.setText("電源OFF");
		rbtPowerOff.setActionCommand("rbtPowerOff");
		add(rbtPowerOff);
		rbtPowerOff.setBounds(144, 60, 150, 23);

		JRadioButton rbtOffOff = new JRadioButton();
		rbtOffOff.setText("強制電源OFF");
		rbtOffOff.setActionCommand("rbtOffOff");
		add(rbtOffOff);
		rbtOffOff.setBounds(144, 84, 150, 23);

		JRadioButton rbtShutDown = new JRadioButton();
		rbtShutDown.setText("シャットダウンボタン");
		rbtShutDown.setActionCommand("rbtShutDown");
		add(rbtShutDown);
		rbtShutDown.setBounds(144, 108, 150, 23);


		JRadioButton rbtReBoot = new JRadioButton();
		rbtReBoot.setText("リブートボタン");
		rbtReBoot.setActionCommand("rbtReBoot");
		add(rbtReBoot);
		rbtReBoot.setBounds(144, 132, 150, 23);


		JButton btnOK = new JButton();
		btnOK.setText("OK");
		btnOK.setActionCommand("btnOK");
		add(btnOK);
		btnOK.setBounds(84, 180, 73, 25);

		// Grouping makes the five choices mutually exclusive; the group is final so the OK
		// listener can ask it which choice is selected.
		final ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(rbtPowerOn);
		buttonGroup.add(rbtPowerOff);
		buttonGroup.add(rbtOffOff);
		buttonGroup.add(rbtShutDown);
		buttonGroup.add(rbtReBoot);

		// Each flag starts true and the node loop only ever clears flags, so a choice survives
		// only if every selected node allows it. Example: a connected PC node clears on, forced
		// off and shutdown, and an unconnected PC node clears off, forced off, shutdown and
		// reboot, so both together leave nothing enabled and OK disabled.
		boolean btnPowerOn = true;
		boolean btnPowerOff = true;
		boolean btnOffOff = true;
		boolean btnShutDown = true;
		boolean btnReBoot = true;

		int i;
		final int selectNodeNum = selectNodes.size();		// 選択しているノード数
		int nodeType;		// ノード種別
		boolean already_con;

		boolean isAdmin;
		// Only user type 1 counts as an administrator; any other value disables every choice
		// below.
		int userType = hsmDocument_.getUserType();
		if(userType == 1) {
			isAdmin = true;
		} else {
			isAdmin = false;
		}
		if(isAdmin) {
			// 電源制御は管理者のみ
			for(i = 0;i < selectNodeNum;i++) {
				HsmHostNodeData workNode = null;
				workNode = (HsmHostNodeData)selectNodes.elementAt(i);
				nodeType = workNode.getNodeType();
				already_con = workNode.isAlreadyConnected();
				// Holds canPowerCtrlForce(); despite its name, the branches below treat true as
				// the case where power control is supported.
				boolean unSuppPowerCtrl = workNode.getCapacity().canPowerCtrlForce();
				boolean supportFlag = false;
				// NODE_TYPE_HOST passes this check but has no branch of its own below, so such a
				// node leaves every flag as it is.
				if( (nodeType == HsmConst.NODE_TYPE_HOST)||
					(nodeType == HsmConst.NODE_TYPE_HOST_FM)||
					(nodeType == HsmConst.NODE_TYPE_HOST_HPUX)||
					(nodeType == HsmConst.NODE_TYPE_HOST_PC)||
					(nodeType == HsmConst.NODE_TYPE_HOST_SM)||
					(nodeType == HsmConst.NODE_TYPE_HOST_LINUX)||
					(nodeType == HsmConst.NODE_TYPE_HOST_IA64CIM)||
					(nodeType == HsmConst.NODE_TYPE_HOST_IA32CIM)) {
					supportFlag = true;		// 制御しているノード種別
				}


				// まず未サポートは確定なので先に判定
				// サポートしていないノード種別があった時点で全部非活性
				if( (supportFlag == false)) {
					btnPowerOn = false;
					btnPowerOff = false;
					btnOffOff = false;
					btnShutDown = false;
					btnReBoot = false;
					// Setting i to the node count ends the loop after this pass; no type branch
					// below matches an unsupported type, so the flags stay all false.
					i = selectNodeNum;
				}


				if( nodeType == HsmConst.NODE_TYPE_HOST_SM) {
					// 接続中で未サポートの場合、
					// 電源ONと強制OFFとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnOffOff = false;
						btnShutDown = false;
					}
					// 未接続で未サポートの場合、
					// 全部非活性
					if((already_con == false)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
						// Stops the loop after this node, since with every flag false no later
						// node could change the outcome.
						i = selectNodeNum;
					}
					// 接続しておりサポートしている場合、
					// 電源ONとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == true)) {
						btnPowerOn = false;
						btnShutDown = false;
					}
					// 未接続状態であり、サポートしている場合、
					// 電源OFFとシャットダウンとリブートは非活性
					if((already_con == false)&&(unSuppPowerCtrl == true)) {
						btnPowerOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}
				if(nodeType == HsmConst.NODE_TYPE_HOST_FM) {
					// 接続中で未サポートの場合、
					// 電源ONと強制OFFとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnOffOff = false;
						btnShutDown = false;
					}
					// 未接続で未サポートの場合、
					// 全部非活性
					if((already_con == false)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
						i = selectNodeNum;
					}
					// 接続中であり、サポートしている場合、
					// 電源ONとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == true)) {
						btnPowerOn = false;
						btnShutDown = false;
					}
					// 未接続状態であり、サポートしている場合、
					// 電源OFFとシャットダウンとリブートは非活性
					if((already_con == false)&&(unSuppPowerCtrl == true)) {
						btnPowerOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}
				// PC nodes are judged by connection state alone; the capacity flag is not
				// consulted.
				if(nodeType == HsmConst.NODE_TYPE_HOST_PC) {
					// 接続中の場合、電源ONと強制OFFとシャットダウンは非活性
					if(already_con == true) {
						btnPowerOn = false;
						btnOffOff = false;
						btnShutDown = false;
					}
					// 未接続の場合、電源ON以外は非活性
					if(already_con == false) {
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}
				if((nodeType == HsmConst.NODE_TYPE_HOST_IA64CIM)||(nodeType == HsmConst.NODE_TYPE_HOST_IA32CIM)) {
					// 接続中で未サポートの場合、
					// 電源ONと強制OFFとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnOffOff = false;
						btnShutDown = false;
					}
					// 未接続で未サポートの場合、
					// 全部非活性
					if((already_con == false)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
						i = selectNodeNum;
					}
					// 接続中であり、サポートしている場合、
					// 電源ONとシャットダウンは非活性
					if((already_con == true)&&(unSuppPowerCtrl == true)) {
						btnPowerOn = false;
						btnShutDown = false;
					}
					// 未接続状態であり、サポートしている場合、
					// 電源OFFとシャットダウンとリブートは非活性
					if((already_con == false)&&(unSuppPowerCtrl == true)) {
						btnPowerOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}
				// Unlike the SM, FM and CIM types, HPUX and LINUX nodes keep shutdown enabled when
				// connected and disable power off instead.
				if(nodeType == HsmConst.NODE_TYPE_HOST_HPUX) {
					// 接続中で未サポートの場合、
					// 電源ONと電源OFFと強制OFFは非活性
					if((already_con == true)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
					}
					// 未接続で未サポートの場合、
					// 全部非活性
					if((already_con == false)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
						i = selectNodeNum;
					}
					// 接続中であり、サポートしている場合、
					// 電源ONと電源OFFは非活性
					if((already_con == true)&&(unSuppPowerCtrl == true)) {
						btnPowerOn = false;
						btnPowerOff = false;
					}
					// 未接続状態であり、サポートしている場合、
					// 電源OFFとシャットダウンとリブートは非活性
					if((already_con == false)&&(unSuppPowerCtrl == true)) {
						btnPowerOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}
				if(nodeType == HsmConst.NODE_TYPE_HOST_LINUX) {
					// 接続中で未サポートの場合、
					// 電源ONと電源OFFと強制OFFは非活性
					if((already_con == true)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
					}
					// 未接続で未サポートの場合、
					// 全部非活性
					if((already_con == false)&&(unSuppPowerCtrl == false)) {
						btnPowerOn = false;
						btnPowerOff = false;
						btnOffOff = false;
						btnShutDown = false;
						btnReBoot = false;
						i = selectNodeNum;
					}
					// 接続中であり、サポートしている場合、
					// 電源ONと電源OFFは非活性
					if((already_con == true)&&(unSuppPowerCtrl == true)) {
						btnPowerOn = false;
						btnPowerOff = false;
					}
					// 未接続状態であり、サポートしている場合、
					// 電源OFFとシャットダウンとリブートは非活性
					if((already_con == false)&&(unSuppPowerCtrl == true)) {
						btnPowerOff = false;
						btnShutDown = false;
						btnReBoot = false;
					}
				}

			}
			// 管理権限以外のときはすべてfalse
		} else {
			btnPowerOn = false;
			btnPowerOff = false;
			btnOffOff = false;
			btnShutDown = false;
			btnReBoot = false;

		}

		rbtPowerOn.setEnabled(btnPowerOn);
		rbtPowerOff.setEnabled(btnPowerOff);
		rbtOffOff.setEnabled(btnOffOff);
		rbtShutDown.setEnabled(btnShutDown);
		rbtReBoot.setEnabled(btnReBoot);

		// OK is usable only if at least one choice survived the checks above.
		btnOK.setEnabled((rbtPowerOn.isEnabled()||rbtPowerOff.isEnabled()||rbtOffOff.isEnabled())||(rbtShutDown.isEnabled()||rbtReBoot.isEnabled()));

		// Preselects the first enabled choice in display order; if none is enabled, power on is
		// selected anyway so the group still has a selection, while OK stays disabled.
		if(rbtPowerOn.isEnabled() == true) {
			rbtPowerOn.setSelected(true);			// 初期状態
		} else if(rbtPowerOff.isEnabled() == true) {
			rbtPowerOff.setSelected(true);			// 初期状態
		} else if(rbtOffOff.isEnabled() == true) {
			rbtOffOff.setSelected(true);			// 初期状態
		} else if(rbtShutDown.isEnabled() == true) {
			rbtShutDown.setSelected(true);			// 初期状態
		} else if(rbtReBoot.isEnabled() == true) {
			rbtReBoot.setSelected(true);			// 初期状態
		} else {
			rbtPowerOn.setSelected(true);			// 初期状態
		}

		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				// The switch below reads the check result as an index into these options: with one
				// node, 0 is OK and 1 is cancel; with several nodes, 1 is OK for all remaining
				// nodes and 2 is cancel.
				Object optionflag[];
				if(selectNodeNum == 1) {
					optionflag = new Object[2];
					optionflag[0] = "O K";
					optionflag[1] = "キャンセル";
				} else {
					optionflag = new Object[3];
					optionflag[0] = "O K";
					optionflag[1] = "全てOK";
					optionflag[2] = "キャンセル";
				}

				ButtonModel sg = buttonGroup.getSelection();
				if ( sg != null ) {
					String actionCommand = sg.getActionCommand();
					// Set to a value from 1 to 5 according to the chosen action; controlNode uses
					// it as an index into its code table.
					int result = -1;
					String buttonMessage = new String();
					if(actionCommand.equals("rbtPowerOn")) {
						// 電源ON
						result = 1;
						buttonMessage = "の電源をONしますよろしいですか？";
					} else if(actionCommand.equals("rbtPowerOff")) {
						// 電源OFF
						result = 2;
						buttonMessage = "の電源をOFFします。よろしいですか？";
					} else if(actionCommand.equals("rbtOffOff")) {
						// 強制電源OFF
						result = 3;
						buttonMessage = "を強制終了します。よろしいですか？";
					} else if(actionCommand.equals("rbtShutDown")) {
						// シャットダウン
						result = 4;
						buttonMessage = "をシャットダウンします。よろしいですか？";
					} else if(actionCommand.equals("rbtReBoot")) {
						// 再起動
						result = 5;
						buttonMessage = "を再起動します。よろしいですか？";
					}

					// Each node gets its own confirmation naming it, so with several nodes the
					// user can accept, skip, or accept all from any point in the list.
					for(int j = 0; j < selectNodeNum; j++) {
						HsmHostNodeData targetData = (HsmHostNodeData)selectNodes.elementAt(j);
						String targetName = targetData.getName();
						HsmCheck hsmCheck = new HsmCheck(targetName+buttonMessage,optionflag,optionflag[0]);
						int checkResult = -1;
						checkResult = new HsmCheckDialog(hsmDocument_).dispDialog(hsmCheck,"ServerConductor");
						switch(checkResult) {
							case 0:
								controlNode(targetData, result);
							break;
							// With one node, index 1 is cancel, so nothing happens; with several,
							// this node and every later one are controlled without asking, and j
							// jumps to the count to end the loop.
							case 1:
								// 複数選択時は残りのノードの確認を行わない
								if(selectNodeNum != 1) {
									for(int k = j; k < selectNodeNum; k++) {
										controlNode((HsmHostNodeData)selectNodes.elementAt(k), result);
									}
									j = selectNodeNum;
								}
							break;
							// Cancel, or any other result, skips only this node; the loop goes on
							// to ask about the next one.
							default:
								// 何もしない
							break;
						}

					}
					// Runs after every node has been handled; HsmOperationDialog maps ID_CLOSE to
					// end status 0 and hides itself.
					HsmOpePowerFormView.this.sendEvent(HsmEvent.ID_CLOSE);
				}
			}
		});


		JButton btnClose = new JButton();
		btnClose.setText("閉じる");
		btnClose.setActionCommand("btnClose");
		add(btnClose);
		btnClose.setBounds(new Rectangle(228, 180, 73, 25));
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				HsmOpePowerFormView.this.sendEvent(HsmEvent.ID_CLOSE);
			}
		});
	}

	/**
	 * 選択された電源制御(1:ON 2:OFF 3:強制OFF 4:シャットダウン 5:再起動)をノードに送る
	 */
	void controlNode(HsmHostNodeData node, int result) {
		// Index 0 is padding so that result values 1 to 5 select their code directly; for example,
		// 3 gives CTRL_CODE_POWER_OFF_FORCE.
		int[] codes = {0, HsmConst.CTRL_CODE_POWER_ON, HsmConst.CTRL_CODE_POWER_OFF,
			HsmConst.CTRL_CODE_POWER_OFF_FORCE, HsmConst.CTRL_CODE_SHUT_DOWN, HsmConst.CTRL_CODE_REBOOT};
		try {
			hsmDocument_.controlManagedNode(node, new HsmControlData(codes[result]));
		} catch(HsmException e) {
			// A failure is reported for this node only; the confirmation loop in the OK listener
			// then continues with the next node.
			new HsmErrorDlg(e.getError(), hsmDocument_, node);
		}
	}
}

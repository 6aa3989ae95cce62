/*
 * Swing panel for editing, per alert, whether an occurrence is reported and after how many
 * occurrences, what the server does on the event (nothing, power off, reboot or shutdown,
 * optionally with forced process exit), and whether failover runs. Callers build it with
 * createPanel, pass data with setData and fill the alert table with drawData. Selecting a table
 * row redraws the three option groups from HsmAlertTableModel for that row. Each radio button,
 * arrow click or typed count then goes back into the model for the selected row. The field
 * nThreshold carries that row's count between events, and no click has any effect until a first
 * row has been selected.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertActionSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HsmAgtAlertActionSetting extends JPanel implements ActionListener, ListSelectionListener{
	/**
	 * Holds the per-alert settings; every edit on the panel reaches it through its setters, using
	 * the selected row index.
	 */
	HsmAlertTableModel model = new HsmAlertTableModel();
	JPanel panel = new JPanel();
	JLabel lblAlertList = new JLabel();
	JScrollPane scAlertList = new JScrollPane();
	JTable tblAlertList = new JTable();
	JPanel panelThreshold = new JPanel();
	ButtonGroup grpThreshold = new ButtonGroup();
	JRadioButton rbSend = new JRadioButton();
	JRadioButton rbNotSend = new JRadioButton();
	JTextField txtThreshold = new JTextField();
	HsmMarkButton mkbUp = new HsmMarkButton();
	HsmMarkButton mkbDown = new HsmMarkButton();
	JLabel lblTimes = new JLabel();
	JLabel lblSend = new JLabel();
	JPanel panelPowerCtrl = new JPanel();
	ButtonGroup grpPowerCtrl = new ButtonGroup();
	JRadioButton rbNone = new JRadioButton();
	JRadioButton rbPowerOff = new JRadioButton();
	JRadioButton rbReboot = new JRadioButton();
	JRadioButton rbShutdown = new JRadioButton();
	JLabel lblExitForce = new JLabel();
	ButtonGroup grpExitForce = new ButtonGroup();
	JRadioButton rbExitForce = new JRadioButton();
	JRadioButton rbNotExitForce = new JRadioButton();
	JPanel panelFailover = new JPanel();
	ButtonGroup grpFailover = new ButtonGroup();
	JRadioButton rbFailover = new JRadioButton();
	JRadioButton rbNotFailover = new JRadioButton();
	/**
	 * Given by setData; drawData reads its alert attribute Vector, and getData returns this same
	 * object.
	 */
	protected HsmAlertActionSettingData settingData_;
	protected boolean isOperation_ = true;
	/**
	 * Stays false until the first selection event, and nothing sets it back afterwards.
	 */
	protected boolean listSelectFlag=false;
	/**
	 * Count for the selected row: drawThreshold reads it from the model, and the arrows, typing
	 * and the send buttons change it before writing it back with model.setThreshold.
	 */
	protected int nThreshold;
	

	/**
	 * ボタン押下時処理
	 */
	public void actionPerformed(ActionEvent ae){
		// Before the first selection no row's settings are on screen, so the click is dropped.
		if( listSelectFlag==false ){
			return;
		}
		// Every branch below writes to this row, the one valueChanged last drew.
		int row = tblAlertList.getSelectedRow();
		String action = ae.getActionCommand();
		if( action.equals("send") ){
			model.setThresholdFlag(row, true);
			txtThreshold.setEnabled(true);
			mkbUp.setEnabled(true);
			mkbDown.setEnabled(true);
			// Text that is not a number starts from one occurrence; drawThreshold likewise puts "1"
			// in the field when the stored threshold is 0, so switching to send starts from one occurrence.
			try{
				nThreshold = Integer.parseInt(txtThreshold.getText());
			}catch( NumberFormatException nfe ){
				nThreshold = 1;
				txtThreshold.setText("1");
			}
			model.setThreshold(row, nThreshold);
		}else if( action.equals("notsend") ){
			model.setThresholdFlag(row, false);
			txtThreshold.setEnabled(false);
			mkbUp.setEnabled(false);
			mkbDown.setEnabled(false);
			nThreshold = 0;
			model.setThreshold(row, nThreshold);
		}else if( action.equals("up") ){
			// Each step adds one, with no upper limit; setText also runs setTypedThreshold, which
			// stores the same value again.
			nThreshold = nThreshold+1;
			txtThreshold.setText(String.valueOf(nThreshold));
			model.setThreshold(row, nThreshold);
		}else if( action.equals("down") ){
			// Example: the count is 2, so down gives 1 and the field shows 1; pressing down again
			// gives 0, which takes the else branch.
			nThreshold = nThreshold-1;
			if( nThreshold>0 ){
				txtThreshold.setText(String.valueOf(nThreshold));
			}else{
				// setSelected fires no ActionEvent, so the notsend branch does not run; its steps
				// are repeated here, and 0 is stored just as a notsend click stores it.
				rbNotSend.setSelected(true);
				model.setThresholdFlag(row, false);
				txtThreshold.setEnabled(false);
				mkbUp.setEnabled(false);
				mkbDown.setEnabled(false);
			}
			model.setThreshold(row, nThreshold);
		}else if( action.equals("none") ){
			// Power choices keep the current force-exit choice, which setPowerCtrl adds; 0 here
			// matches case 0 in drawPowerCtrl.
			setPowerCtrl(row, 0);
		}else if( action.equals("poweroff") ){
			setPowerCtrl(row, HsmConst.ALERT_ACTION_EXIT_POWEROFF);
		}else if( action.equals("reboot") ){
			setPowerCtrl(row, HsmConst.ALERT_ACTION_EXIT_REBOOT);
		}else if( action.equals("shutdown") ){
			setPowerCtrl(row, HsmConst.ALERT_ACTION_EXIT_SHUTDOWN);
		}else if( action.equals("force") ){
			// 1 and 0 are the force-exit value that setExitForce ORs into the power code;
			// setPowerCtrl uses the same 1.
			setExitForce(row, 1);
		}else if( action.equals("notforce") ){
			setExitForce(row, 0);
		}else if( action.equals("failover") ){
			model.setFailoverExecutionFlag(row, true);
		}else if( action.equals("notfailover") ){
			model.setFailoverExecutionFlag(row, false);
		}
	}
	/**
	 * パネルの作成
	 */
	public void createPanel(){
		try	{
			jbInit();
		}
		catch (Exception e)	{
			// A failure while building is printed and not passed on to the caller.
			e.printStackTrace();
		}
	}
	/**
	 * アラートアクション設定データの描画処理
	 */
	public void drawData(){
		// Does nothing until setData has supplied data, and leaves the table as it was when the
		// attribute list is null.
		if( settingData_!=null ){
			Vector attributeList = settingData_.getAlertAttribute();
			if( attributeList==null ) return;
			// The option groups stay as they are until a selection event redraws them.
			model.setData(attributeList);
		}
	}
	/**
	 * フェイルオーバーの描画処理
	 * @param row
	 * @param isFailover
	 */
	private void drawFailover(int row, boolean isFailover){
		// When failover does not apply, both buttons are disabled but keep whatever selection an
		// earlier row left.
		if( isFailover ){
			rbFailover.setEnabled(true);
			rbNotFailover.setEnabled(true);
			if( model.isFailoverExecution(row) ){
				rbFailover.setSelected(true);
			}else{
				rbNotFailover.setSelected(true);
			}
		}else{
			rbFailover.setEnabled(false);
			rbNotFailover.setEnabled(false);
		}
	}
	/**
	 * 電源制御の描画処理
	 * @param row
	 * @param isPowerCtrl
	 */
	private void drawPowerCtrl(int row, boolean isPowerCtrl){
		if( isPowerCtrl ){
			// Reboot and the force-exit choice are offered only for rows the model reports through
			// isFloraManager; none, power off and shutdown are offered for every row with power
			// control.
			boolean isFlora = model.isFloraManager(row);
			rbNone.setEnabled(true);
			rbPowerOff.setEnabled(true);
			if( isFlora ){
				rbReboot.setEnabled(true);
			}else{
				rbReboot.setEnabled(false);
			}
			rbShutdown.setEnabled(true);
			if( isFlora ){
				rbExitForce.setEnabled(true);
				rbNotExitForce.setEnabled(true);
			}else{
				rbExitForce.setEnabled(false);
				rbNotExitForce.setEnabled(false);
			}
			int powerCtrlCode = model.getPowerControlCode(row);
			// The stored code carries the action and the force-exit flag together; HsmSettingUtil
			// takes the action part, which picks one of the four buttons, and a value matching no
			// case leaves the group's previous selection.
			switch( HsmSettingUtil.getPowerCtrl(powerCtrlCode) ){
				case 0:
					rbNone.setSelected(true);
					break;
				case HsmConst.ALERT_ACTION_EXIT_POWEROFF:
					rbPowerOff.setSelected(true);
					break;
				case HsmConst.ALERT_ACTION_EXIT_REBOOT:
					rbReboot.setSelected(true);
					break;
				case HsmConst.ALERT_ACTION_EXIT_SHUTDOWN:
					rbShutdown.setSelected(true);
					break;
			}
			// Set even while the buttons are disabled, so setPowerCtrl and setExitForce later read
			// this row's flag and not an earlier row's.
			if( HsmSettingUtil.isExitForce(powerCtrlCode) ){
				rbExitForce.setSelected(true);
			}else{
				rbNotExitForce.setSelected(true);
			}
		}else{
			rbNone.setEnabled(false);
			rbPowerOff.setEnabled(false);
			rbReboot.setEnabled(false);
			rbShutdown.setEnabled(false);
			rbExitForce.setEnabled(false);
			rbNotExitForce.setEnabled(false);
		}
	}
	/**
	 * アラート通知の描画処理
	 * @param row
	 * @param isThreshold
	 */
	private void drawThreshold(int row, boolean isThreshold){
		if( isThreshold ){
			rbSend.setEnabled(true);
			rbNotSend.setEnabled(true);
			// The arrows step from this value.
			nThreshold = model.getThreshold(row);
			// A stored 0 means no notice; the field shows 1 so choosing send starts at one
			// occurrence, and because not-send is selected first, setTypedThreshold ignores the
			// new text.
			if( nThreshold==0 ){
				rbNotSend.setSelected(true);
				txtThreshold.setText("1");
				txtThreshold.setEnabled(false);
				mkbUp.setEnabled(false);
				mkbDown.setEnabled(false);
			}else{
				// Send is selected before setText, so the listener writes the same count back; the
				// removal half of setText sees empty text, fails to parse and stores nothing.
				rbSend.setSelected(true);
				txtThreshold.setText(String.valueOf(nThreshold));
				txtThreshold.setEnabled(true);
				mkbUp.setEnabled(true);
				mkbDown.setEnabled(true);
			}
		}else{
			rbSend.setEnabled(false);
			rbNotSend.setEnabled(false);
			// If send is still selected from an earlier row, the listener parses this empty text,
			// fails and stores nothing.
			txtThreshold.setText("");
			txtThreshold.setEnabled(false);
			mkbUp.setEnabled(false);
			mkbDown.setEnabled(false);
		}
	}
	/**
	 * アラートアクション設定データ取得
	 * @return　アラートアクション設定データ
	 */
	public HsmAlertActionSettingData getData(){
		return settingData_;
	}
	/**
	 * パネルの作成
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Null layouts throughout: every component gets fixed bounds in a 590x360 area.
		this.setSize(new Dimension(590,360));
		this.setLayout(null);
		TitledBorder border1 = new TitledBorder("アラート条件");
		panel.setBorder(border1);
		panel.setBounds(new Rectangle(10, 10, 570, 330));
		panel.setLayout(null);
		lblAlertList.setText("アラート一覧");
		lblAlertList.setBounds(new Rectangle(20, 30, 100, 20));
		scAlertList.setBounds(new Rectangle(20, 50, 535, 110));
		// Each ...Param call sets action commands, registers this panel as listener and groups the
		// buttons; the threshold, power and force-exit ones also disable their controls until a
		// row is drawn.
		setAlertListParam();
		TitledBorder border2 = new TitledBorder("アラート発生通知");
		panelThreshold.setBorder(border2);
		panelThreshold.setBounds(new Rectangle(20, 170, 150, 140));
		panelThreshold.setLayout(null);
		rbSend.setText("通知する");
		rbSend.setBounds(new Rectangle(10, 30, 90, 20));
		rbNotSend.setText("通知しない");
		rbNotSend.setBounds(new Rectangle(10, 110, 90, 20));
		txtThreshold.setBounds(new Rectangle(20, 55, 70, 20));
		mkbUp.setMark(0);
		mkbUp.setBounds(new Rectangle(90, 55, 10, 10));
		mkbDown.setMark(1);
		mkbDown.setBounds(new Rectangle(90, 65, 10, 10));
		lblTimes.setText("回");
		lblTimes.setBounds(new Rectangle(105, 55, 20, 20));
		lblSend.setText("発生したら通知する");
		lblSend.setBounds(new Rectangle(20, 75, 120, 20));
		setThresholdParam();
		panelThreshold.add(rbSend);
		panelThreshold.add(rbNotSend);
		panelThreshold.add(txtThreshold);
		panelThreshold.add(mkbUp);
		panelThreshold.add(mkbDown);
		panelThreshold.add(lblTimes);
		panelThreshold.add(lblSend);
		TitledBorder border3 = new TitledBorder("イベント発生時のサーバ動作");
		panelPowerCtrl.setBorder(border3);
		panelPowerCtrl.setBounds(new Rectangle(175, 170, 255, 140));
		panelPowerCtrl.setLayout(null);
		rbNone.setText("何もしない");
		rbNone.setBounds(new Rectangle(10, 30, 110, 20));
		rbPowerOff.setText("電源OFF");
		rbPowerOff.setBounds(new Rectangle(10, 55, 110, 20));
		rbReboot.setText("リブート");
		rbReboot.setBounds(new Rectangle(10, 80, 110, 20));
		rbShutdown.setText("シャットダウン");
		rbShutdown.setBounds(new Rectangle(10, 105, 110, 20));
		setPowerCtrlParam();
		lblExitForce.setText("プロセスの強制終了");
		lblExitForce.setBounds(new Rectangle(125, 30, 120, 20));
		rbExitForce.setText("する");
		rbExitForce.setBounds(new Rectangle(135, 55, 80, 20));
		rbNotExitForce.setText("しない");
		rbNotExitForce.setBounds(new Rectangle(135, 80, 80, 20));
		setExitForceParam();
		panelPowerCtrl.add(rbNone);
		panelPowerCtrl.add(rbPowerOff);
		panelPowerCtrl.add(rbReboot);
		panelPowerCtrl.add(rbShutdown);
		panelPowerCtrl.add(lblExitForce);
		panelPowerCtrl.add(rbExitForce);
		panelPowerCtrl.add(rbNotExitForce);
		TitledBorder border4 = new TitledBorder("フェイルオーバー");
		panelFailover.setBorder(border4);
		panelFailover.setBounds(new Rectangle(435, 170, 120, 140));
		panelFailover.setLayout(null);
		rbFailover.setText("する");
		rbFailover.setBounds(new Rectangle(20, 30, 70, 20));
		rbNotFailover.setText("しない");
		rbNotFailover.setBounds(new Rectangle(20, 65, 70, 20));
		setFailoverParam();
		panelFailover.add(rbFailover);
		panelFailover.add(rbNotFailover);
		panel.add(lblAlertList);
		panel.add(scAlertList);
		panel.add(panelFailover);
		panel.add(panelPowerCtrl);
		panel.add(panelThreshold);
		this.add(panel);
	}
	/**
	 * 一覧パラメータセット
	 */
	private void setAlertListParam(){
		scAlertList.getViewport().add(tblAlertList);
		// The model is set before the columns are counted, so the loop sees its columns; any
		// column past the fourth keeps its default width.
		tblAlertList.setModel(model);
		tblAlertList.setShowGrid(false);
		tblAlertList.setIntercellSpacing(new Dimension(0, 0));
		// With single selection, getSelectedRow names the only row the option groups show.
		tblAlertList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Every selection change reaches valueChanged, which redraws the option groups.
		tblAlertList.getSelectionModel().addListSelectionListener(this);
		TableColumnModel columnModel = tblAlertList.getColumnModel();
		int columnCount = tblAlertList.getColumnCount();
		for( int i=0; i<columnCount; i++ ){
			TableColumn column = columnModel.getColumn(i);
			if( i==0 ){
				column.setPreferredWidth(60);
			}else if( i==1 ){
				column.setPreferredWidth(80);
			}else if( i==2 ){
				column.setPreferredWidth(60);
			}else if( i==3 ){
				column.setPreferredWidth(300);
			}
		}
	}
	/**
	 * アラートアクション設定データセット
	 * @param data アラートアクション設定データ
	 */
	public void setData(HsmAlertActionSettingData data){
		// Only keeps the reference; drawData must be called to show it.
		settingData_ = data;
	}
	/**
	 * プロセスの強制終了パラメータセット
	 * @param row
	 * @param forceCode
	 */
	private void setExitForce(int row, int forceCode){
		// 選択中の電源制御コードと強制終了コードを合成する
		int code = 0;
		// Example: shutdown selected and force clicked stores SHUTDOWN | 1, while notforce stores
		// SHUTDOWN alone; with no power button selected only the force value is stored.
		if( rbNone.isSelected() ){
			code = code | 0;
		}else if( rbPowerOff.isSelected() ){
			code = code | HsmConst.ALERT_ACTION_EXIT_POWEROFF;
		}else if( rbReboot.isSelected() ){
			code = code | HsmConst.ALERT_ACTION_EXIT_REBOOT;
		}else if( rbShutdown.isSelected() ){
			code = code | HsmConst.ALERT_ACTION_EXIT_SHUTDOWN;
		}
		code = code | forceCode;
		model.setPowerControlCode(row, code);
	}
	/**
	 * プロセスの強制終了パラメータセット
	 */
	private void setExitForceParam(){
		rbExitForce.setActionCommand("force");
		rbNotExitForce.setActionCommand("notforce");
		rbExitForce.addActionListener(this);
		rbNotExitForce.addActionListener(this);
		// Kept disabled until drawPowerCtrl enables them for a row.
		rbExitForce.setEnabled(false);
		rbNotExitForce.setEnabled(false);
		grpExitForce.add(rbExitForce);
		grpExitForce.add(rbNotExitForce);
	}
	/**
	 * フェイルオーバーパラメータセット
	 */
	private void setFailoverParam(){
		// Unlike the other groups these are not disabled here; drawFailover sets their state on
		// selection.
		rbFailover.setActionCommand("failover");
		rbNotFailover.setActionCommand("notfailover");
		rbFailover.addActionListener(this);
		rbNotFailover.addActionListener(this);
		grpFailover.add(rbFailover);
		grpFailover.add(rbNotFailover);
	}
	/**
	 * オペレーションフラグのセット
	 * @param isOperation オペレーションフラグ
	 */
	public void setIsOperation(boolean isOperation){
		isOperation_ = isOperation;
	}
	/**
	 * 電源制御パラメータセット
	 * @param row
	 * @param ctrlCode
	 */
	private void setPowerCtrl(int row, int ctrlCode){
		// Example: force-exit selected and reboot clicked stores REBOOT | 1; with not-force
		// selected only the constant is stored.
		int code = ctrlCode;
		if( rbExitForce.isSelected() ){
			code = code | 1;
		}
		model.setPowerControlCode(row, code);
	}
	/**
	 * 電源制御パラメータセット
	 */
	private void setPowerCtrlParam(){
		rbNone.setActionCommand("none");
		rbPowerOff.setActionCommand("poweroff");
		rbReboot.setActionCommand("reboot");
		rbShutdown.setActionCommand("shutdown");
		rbNone.addActionListener(this);
		rbPowerOff.addActionListener(this);
		rbReboot.addActionListener(this);
		rbShutdown.addActionListener(this);
		rbNone.setEnabled(false);
		rbPowerOff.setEnabled(false);
		rbReboot.setEnabled(false);
		rbShutdown.setEnabled(false);
		grpPowerCtrl.add(rbNone);
		grpPowerCtrl.add(rbPowerOff);
		grpPowerCtrl.add(rbReboot);
		grpPowerCtrl.add(rbShutdown);
	}
	/**
	 * アラート発生通知パラメータセット
	 */
	private void setThresholdParam(){
		rbSend.setActionCommand("send");
		rbNotSend.setActionCommand("notsend");
		mkbUp.setActionCommand("up");
		mkbDown.setActionCommand("down");
		rbSend.addActionListener(this);
		rbNotSend.addActionListener(this);
		mkbUp.addActionListener(this);
		mkbDown.addActionListener(this);
		// A count typed into the field is kept like the arrows' counts.
		txtThreshold.getDocument().addDocumentListener(new DocumentListener(){
			public void insertUpdate(DocumentEvent de){
				setTypedThreshold();
			}
			public void removeUpdate(DocumentEvent de){
				setTypedThreshold();
			}
			// Plain text fields report no attribute changes, so there is nothing to handle here.
			public void changedUpdate(DocumentEvent de){
			}
		});
		// Disabled until drawThreshold enables them for a row that has a threshold.
		rbSend.setEnabled(false);
		rbNotSend.setEnabled(false);
		txtThreshold.setEnabled(false);
		mkbUp.setEnabled(false);
		mkbDown.setEnabled(false);
		grpThreshold.add(rbSend);
		grpThreshold.add(rbNotSend);
	}
	/**
	 * 入力された通知回数のセット
	 */
	private void setTypedThreshold(){
		// Only while send is chosen, and only a number: the redraws of the field write back the
		// count they show, and other text leaves the count as it was.
		if( rbSend.isSelected() ){
			try{
				nThreshold = Integer.parseInt(txtThreshold.getText());
				// Example: with send chosen, typing 5 stores 5 for the selected row, and then
				// typing 5a fails to parse and the 5 stays.
				model.setThreshold(tblAlertList.getSelectedRow(), nThreshold);
			}catch( NumberFormatException nfe ){
			}
		}
	}
	/**
	 * アラートアクション設定データの更新（処理なし）
	 */
	public void updateData(){
		
	}
	/**
	 * アラート一覧選択変更イベント
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Once true it stays true, so later clicks are always applied to the selected row.
		if( listSelectFlag==false ){
			listSelectFlag = true;
		}
		// Also runs while a selection is still adjusting; redrawing the same row again gives the
		// same result.
		int row = tblAlertList.getSelectedRow();
		// Each group is enabled only when the model reports that its setting applies to this row;
		// otherwise its controls are disabled.
		drawThreshold(row, model.isThresholdEnable(row));
		drawPowerCtrl(row, model.isPowerControlEnable(row));
		drawFailover(row, model.isFailoverEnable(row));
	}
}

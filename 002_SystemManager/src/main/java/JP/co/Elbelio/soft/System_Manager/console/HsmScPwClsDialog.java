/*
 * Edits one day's power-control and cluster schedules for a node and for the nodes listed in its
 * schedule, and passes the edited schedules back to a parent through HsmScDataExchanger.
 * setExchanger loads one schedule object per listed node into schedules. setSettingFlag then picks
 * day or weekday mode, and setDateKey picks the matching map and fills the table, so these calls
 * must come in that order. [設定] and [削除] change a time entry in the node schedules and in the
 * table model together: the power tab touches only the selected node, the cluster tab every listed
 * node. [ＯＫ] hands the touched schedules back to the parent, while キャンセル closes without doing so.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeNameData;
import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsTimeScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTimeScheduleData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 *
 * 電源制御／クラスタのスケジュールを設定するダイアログ。
 * 設定部分の情報をスケジュールテーブルに表示し、
 * 各ノードのスケジュールデータへ追加・削除を行う。
 *
 * [ＯＫ]ボタンが押されると、
 * 各ノードのスケジュールデータを親ダイアログに設定する。
 *
 */
public class HsmScPwClsDialog extends JDialog implements 
	ActionListener,ChangeListener,TableModelListener,ListSelectionListener
	,HsmScDataExchanger,HsmScPwClsListener {
	/**
	 * Day or weekday map of scheduleData, chosen in setDateKey and keyed by Integer date keys; the
	 * [設定] branch adds an empty day entry to it when the date has none.
	 */
	Hashtable scheduleMap;
	HsmScDataExchanger exchanger;
	/**
	 * Read as a day key or a weekday key according to settingFlag.
	 */
	int dateKey;
	/**
	 * Node selected in the parent, taken from exchanger.getNodeId() in setExchanger; power entries
	 * are added to and removed from this node only.
	 */
	int nodeId;
	int settingFlag;	// 0:日付別、１:曜日別
	/**
	 * Schedules under edit, keyed by Integer node id; they reach the parent only through
	 * updateScheduleData.
	 */
	Hashtable  schedules = new Hashtable();
	HsmScTableModel model = new HsmScTableModel();
	/**
	 * Selected node's schedule as held in schedules when setExchanger ran; its node list drives
	 * the cluster loops and updateScheduleData.
	 */
	HsmPwClsScheduleData scheduleData;
	HsmScPowerSetting powerSetting = new HsmScPowerSetting();
	HsmScClusterSetting clusterSetting = new HsmScClusterSetting();
	/**
	 * Set by the first [設定] or [削除], so OK is enabled once, after the first change.
	 */
	boolean updateFlag = false;
	
	JPanel panel = new JPanel();
	JLabel lblDate = new JLabel();
	JLabel lblNode = new JLabel();
	JLabel lblRef = new JLabel();
	JLabel lblSchedule = new JLabel();
	JLabel lblPower = new JLabel();
	JLabel lblCluster = new JLabel();
	JButton btnRef = new JButton();
	JButton btnSet = new JButton();
	JButton btnRemove = new JButton();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();
	JTabbedPane settingPanel = new JTabbedPane();
	JScrollPane scSchedule = new JScrollPane();
	JTable tblSchedule = new JTable();
	
	/**
	 * Modal dialog owned by f; no widget is laid out until createDialog.
	 */
	HsmScPwClsDialog(Frame f) {
		super(f, true);
	}

	/**
	 * [設定]ボタンＯＮ／ＯＦＦ設定メソッド
	 */
	public void setSettingButton(boolean flag) {
		// Hook of HsmScPwClsListener; jbInit gives both setting panels this dialog as that
		// listener.
		btnSet.setEnabled(flag);	
	}

	/**
	 * クラスタパネルとパワーパネルの切り替え（変更）イベント
	 * 
	 */
	public void stateChanged(ChangeEvent e) {
		// Rechecks the input of whichever tab became visible; a component of any other type is
		// ignored.
		Component compo = settingPanel.getSelectedComponent();
		if ( compo instanceof HsmScPowerSetting ) {
			powerSetting.checkDataValidity();
		} else if( compo instanceof HsmScClusterSetting) {
			clusterSetting.checkDataValidity();
		}
	}
	
	/**
	 * 
	 * アクションリスナーＩＦメソッド
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if ( cmd.equals("ref") ) {
			// [参照]ボタン押下
			popupRefDialog();
		} else if (cmd.equals("set")) {
			// [設定]ボタン押下
			Integer 日付圧縮用 = new Integer( dateKey );
			// When the map has no entry for this date, an empty one carrying the year, month and
			// day is stored, and the table is bound to its time list before the add methods run.
			if ( scheduleMap.get( 日付圧縮用 ) == null ) {
				HsmOneDayScheduleData oneDayData = new HsmOneDayScheduleData();
				oneDayData.setDateKey( dateKey );
				oneDayData.setYear( HsmScUtil.getYear( dateKey ) );
				oneDayData.setMonth( HsmScUtil.getMonth( dateKey ) );
				oneDayData.setDayOfMonth( HsmScUtil.getDayOfMonth( dateKey ) );
				scheduleMap.put( 日付圧縮用, oneDayData );
				model.setOneDaySchedule( oneDayData.getTimeSchedule(), dateKey );
			}
			// Only the visible tab decides whether a power or a cluster entry is added.
			Component compo = settingPanel.getSelectedComponent();
			if ( compo instanceof HsmScPowerSetting ) {
				addPowerScheduleData();
			} else if ( compo instanceof HsmScClusterSetting ) {
				addClusterScheduleData();
			}
			if ( !updateFlag ) {
				btnOk.setEnabled( true );
				updateFlag = true;
			}
		} else if ( cmd.equals("remove") ) {
			// [削除]ボタン押下
			removeScheduleData();
			if ( !updateFlag ) {
				btnOk.setEnabled( true );
				updateFlag = true;
			}
		} else if (cmd.equals("ok")) {
			// [ＯＫ]ボタン押下
			updateScheduleData();
			// Disposes only after updateScheduleData has passed the schedules to the parent.
			dispose();
		} else if (cmd.equals("cancel")) {
			// [キャンセル]ボタン押下
			dispose();
		}
	}

	/**
	 * 【クラスタ】設定部分の【設定】ボタン押下時の処理
	 * 　クラスタ構成ノードへクラスタスケジュールを追加する
	 * 
	 */
	private void addClusterScheduleData() {
		// The same panel data is appended to every node in scheduleData's node list, each node
		// getting its own new HsmPwClsTimeScheduleData built from it.
		HsmPwClsTimeScheduleData pcData = clusterSetting.getData();
		Vector nodeNames = scheduleData.getNodeNames();
		int nodeNameSize = nodeNames.size();
		for (int ii = 0; ii < nodeNameSize; ii++ ) {
			int nodeId = ((HsmNodeNameData)nodeNames.elementAt( ii )).getNodeId();
			HsmPwClsScheduleData pcSchedule =
				(HsmPwClsScheduleData)getScheduleData( nodeId );
			// A new HsmPwClsScheduleData is built from the stored one and put back under the node
			// id at the end of each pass, replacing the earlier object in schedules.
			HsmScheduleData schedule = new HsmPwClsScheduleData( pcSchedule );
			HsmOneDayScheduleData oneDayData = null;
			if ( settingFlag == 0 ) {
				// 日付別
				oneDayData = schedule.getDayData( dateKey );
			} else if ( settingFlag == 1 ) {
				// 曜日別
				oneDayData = schedule.getWeeklyData( dateKey );
			}
			// A node with no entry for the date gets an empty one in the day or weekly map, chosen
			// by settingFlag, before the time entry is appended.
			if ( oneDayData == null ) {
				oneDayData = new HsmOneDayScheduleData();
				if ( settingFlag == 0 ) {
					schedule.setDayData( dateKey, oneDayData );
				} else if ( settingFlag == 1 ) {
					schedule.setWeeklyData( dateKey, oneDayData );
				}
			}
			oneDayData.getTimeSchedule().addElement(
					new HsmPwClsTimeScheduleData( pcData ) );
			schedules.put( new Integer(nodeId), schedule );
		}
		// The table receives the entry once, whatever the node count; the panel is then rechecked.
		model.addTimeSchedule( pcData, dateKey );
		clusterSetting.checkDataValidity();
	}

	/**
	 * 【電源制御】設定部分の【設定】ボタン押下時の処理
	 * 　選択ノードへ電源制御スケジュールを追加する
	 * 
	 */
	private void addPowerScheduleData() {
		// Same steps as the cluster add but only for nodeId, and no empty day entry is created
		// here, so the schedule must already hold one for dateKey under the current settingFlag.
		HsmPwClsTimeScheduleData pcData = powerSetting.getData();
		HsmPwClsScheduleData pcSchedule =
						(HsmPwClsScheduleData)getScheduleData( nodeId );
		HsmScheduleData schedule = new HsmPwClsScheduleData( pcSchedule );
		HsmOneDayScheduleData oneDayData = null;
		if ( settingFlag == 0 ) {
			// 日付別
			oneDayData = schedule.getDayData( dateKey );
		} else if ( settingFlag == 1 ) {
			// 曜日別
			oneDayData = schedule.getWeeklyData( dateKey );
		}
		oneDayData.getTimeSchedule().addElement(
				new HsmPwClsTimeScheduleData( pcData ) );
		schedules.put( new Integer(nodeId), schedule );
		model.addTimeSchedule( pcData, dateKey );
		powerSetting.checkDataValidity();
	}

	/**
	 * create
	 *　ダイアログ作成メソッド
	 */
	public void createDialog() {
		try {
			// An exception from jbInit is only printed, leaving the dialog partly built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getNodeId() {
		return nodeId;
	}

	/**
	 * スケジュールデータ取得メソッド
	 * @param nodeId ノードID
	 * @return 指定ノードのスケジュールデータ
	 */
	public HsmScheduleData getScheduleData( int nodeId ) {
		// Returns null for a node id that setExchanger or setScheduleData never stored.
		Integer key = new Integer( nodeId );
		return (HsmScheduleData)schedules.get( key );
	}

	/**
	 * jbInit
	 * 本ダイアログ初期化メソッド
	 *
	 */
	private void jbInit() throws Exception {
		panel.setSize(new Dimension( 570, 410));
		// Absolute layout: every component below is placed by its setBounds rectangle.
		panel.setLayout(null);
		// Placeholder text; setDateKey replaces it with the real date.
		lblDate.setText("XX年XX月XX日のスケジュール");
		lblDate.setBounds(new Rectangle(5, 5, 200, 20));
		lblNode.setText("クラスタ構成ノード");
		lblNode.setBounds(new Rectangle(430, 55, 120, 20));
		lblRef.setText("のスケジュール参照");
		lblRef.setBounds(new Rectangle(430, 75, 120, 20));
		lblSchedule.setText("スケジュール個数");
		lblSchedule.setBounds(new Rectangle(430, 220, 110, 20));
		lblPower.setText("電源制御");
		lblPower.setBounds(new Rectangle(430, 250, 100, 20));
		lblCluster.setText("クラスタ");
		lblCluster.setBounds(new Rectangle(430, 290, 100, 20));
		btnRef.setText("参照");
		btnRef.setBounds(new Rectangle(440, 110, 100, 20));
		btnSet.setText("設定");
		btnSet.setBounds(new Rectangle(175, 190, 100, 20));
		btnRemove.setText("削除");
		btnRemove.setBounds(new Rectangle(320, 340, 100, 20));
		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(340, 375, 100, 20));
		btnCancel.setText("キャンセル");
		btnCancel.setBounds(new Rectangle(440, 375, 100, 20));
		// Wires the five buttons to actionPerformed and starts OK disabled.
		setButtonParam();
		
		// Each setting panel gets this dialog as listener and exchanger before createPanel builds
		// it.
		powerSetting.setPwClsListener( this );
		powerSetting.setExchanger( this );
		powerSetting.createPanel();
		clusterSetting.setPwClsListener( this );
		clusterSetting.setExchanger( this );
		clusterSetting.createPanel();
		settingPanel.add("電源制御", powerSetting);
		settingPanel.add("クラスタ", clusterSetting);
		settingPanel.setBounds(new Rectangle(30, 35, 390, 145));
		// Tab changes go to stateChanged.
		settingPanel.addChangeListener( this );
		
		setTableParam();
		scSchedule.setBounds(new Rectangle(30, 220, 390, 110));
		scSchedule.getViewport().setView(tblSchedule);
		getContentPane().add( panel );
		panel.add( lblDate );
		panel.add( lblNode );
		panel.add( lblRef );
		panel.add( lblSchedule ) ;
		panel.add( lblPower );
		panel.add( lblCluster );
		panel.add( btnRef );
		panel.add( btnRemove );
		panel.add( btnSet );
		panel.add( btnCancel );
		panel.add( btnOk );
		panel.add( scSchedule );
		panel.add( settingPanel );
	}

	/**
	 * popupRefDialog
	 * スケジュール参照ダイアログの呼び出し
	 */
	private void popupRefDialog() {
		// The reference dialog reads schedules through this dialog, so it shows the unsaved edits
		// in schedules rather than the parent's data; created with no owner, it opens modeless.
		HsmScPwClsRefDialog dlg = new HsmScPwClsRefDialog();
		dlg.setExchanger( this );
		dlg.createDialog();
		dlg.displayData( dateKey );
		dlg.setSize( 580, 430 );
		dlg.setVisible( true );
	}


	/**
	 * 【クラスタ】設定部分の【削除】ボタン押下時の処理
	 * @param schedule	削除対象スケジュールデータ
	 * 
	 */
	private void removeClusterScheduleData( HsmTimeScheduleData schedule ) {
	
		// Removes the chosen entry from every listed node that has an entry for the date; nodes
		// without one are left as they are and not put back in schedules.
		Vector nodeNames = scheduleData.getNodeNames();
		int nodeNameSize = nodeNames.size();
		for (int ii = 0; ii < nodeNameSize; ii++ ) {
			int nodeId = ((HsmNodeNameData)nodeNames.elementAt( ii )).getNodeId();
			HsmPwClsScheduleData pcSchedule =
				(HsmPwClsScheduleData)getScheduleData( nodeId );
			HsmScheduleData schedule2 = new HsmPwClsScheduleData( pcSchedule );	
			HsmOneDayScheduleData oneDayData = null;
			if ( settingFlag == 0 ) {
				// 日付別
				oneDayData = schedule2.getDayData( dateKey );
			} else if ( settingFlag == 1 ) {
				// 曜日別
				oneDayData = schedule2.getWeeklyData( dateKey );
			}
			if ( oneDayData != null ) {
				Vector timeSchedule = oneDayData.getTimeSchedule();
				int tsSize = timeSchedule.size();
				for ( int jj = 0; jj < tsSize; jj++ ) {
					HsmPwClsTimeScheduleData hit = ( HsmPwClsTimeScheduleData )timeSchedule.elementAt( jj );
					// Matching is by equals against the table's entry, and only the first match
					// per node is removed, so an identical duplicate stays.
					if ( hit.equals( schedule ) ) {
						timeSchedule.removeElementAt( jj );
						break;
					}
				}
				schedules.put( new Integer(nodeId), schedule2 );
			}
		}
		model.removeTimeSchedule( schedule );
	}


	/**
	 * 【電源制御】設定部分の【削除】ボタン押下時の処理
	 * @param schedule	削除対象スケジュールデータ
	 * 
	 */
	private void removePowerScheduleData( HsmTimeScheduleData schedule ) {

		// Power removal touches only nodeId and expects a day or weekly entry for dateKey to
		// exist.
		HsmPwClsScheduleData pcSchedule =
				(HsmPwClsScheduleData)getScheduleData( nodeId );
		HsmScheduleData schedule2 = new HsmPwClsScheduleData( pcSchedule );	
		HsmOneDayScheduleData oneDayData = null;
		if ( settingFlag == 0 ) {
			// 日付別
			oneDayData = schedule2.getDayData( dateKey );
		} else if ( settingFlag == 1 ) {
			// 曜日別
			oneDayData = schedule2.getWeeklyData( dateKey );
		}
		Vector timeSchedule = oneDayData.getTimeSchedule();
		int tsSize = timeSchedule.size();
		for ( int jj = 0; jj < tsSize; jj++ ) {
			HsmPwClsTimeScheduleData hit = ( HsmPwClsTimeScheduleData )timeSchedule.elementAt( jj );
			if ( hit.equals( schedule ) ) {
				timeSchedule.removeElementAt( jj );
				break;
			}
		}
		schedules.put( new Integer(nodeId), schedule2 );
		model.removeTimeSchedule( schedule );
	}

	/**
	 * スケジュール削除処理
	 */
	private void removeScheduleData() {
		// 選択された行を取得
		int row = tblSchedule.getSelectedRow();
		// The selected row's first cell holds the entry; setRemoveButton enables 削除 only while a
		// row is selected.
		HsmTimeScheduleData schedule = ( 
			(HsmPwClsTimeScheduleData)
				((HsmScTableCell)tblSchedule.getValueAt( row, 0 )).getOneSchedule() );
		
		// Settings 1 and 2 go to the power branch; any other value goes to the cluster branch.
		byte setting = schedule.getSetting();
		// 設定種別 1, 2 は電源制御スケジュール
		if ( setting == 1 ||
			setting == 2 ) {
			// 【電源制御】設定部分の【削除】ボタン押下時の処理
			removePowerScheduleData( schedule );
			powerSetting.checkDataValidity();
		} else {
			// 【クラスタ】設定部分の【削除】ボタン押下時の処理
			removeClusterScheduleData( schedule );
			clusterSetting.checkDataValidity();
		}
	}

	/**
	 * setButtonParam
	 * ボタンパラメータ設定メソッド
	 */
	private void setButtonParam() {
		// Each action command must match a string tested in actionPerformed.
		btnRef.setActionCommand("ref");
		btnSet.setActionCommand("set");
		btnRemove.setActionCommand("remove");
		btnOk.setActionCommand("ok");
		btnCancel.setActionCommand("cancel");
		
		btnRef.addActionListener(this);
		btnSet.addActionListener(this);
		btnRemove.addActionListener(this);
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
		btnOk.setEnabled( false );
	}
	
	/**
	 * 日付キー値設定
	 * @param dateKey 日付キー
	 */
	public void setDateKey(int dateKey) {
		// Needs scheduleData from setExchanger and settingFlag from setSettingFlag; 0 picks the
		// days map and 1 the weekly map, and any other value keeps the previous scheduleMap.
		this.dateKey = dateKey;
		String dateStr = HsmScUtil.getDateStringByKey( dateKey );
		lblDate.setText( dateStr + "のスケジュール" );
		if ( settingFlag == 0 ) {
			scheduleMap = scheduleData.getDaysMap();
		} else if ( settingFlag == 1 ) {
			scheduleMap = scheduleData.getWeeklyMap();
		}
		setScheduleTable();
		// Both panels receive the date after the table is filled.
		powerSetting.setDateKey( dateKey );
		clusterSetting.setDateKey( dateKey );
	}

	/**
	 * 親ダイアログと子ダイアログのデータ受け渡し用変数設定メソッド
	 * @param exchanger 親ダイアログのデータ受け渡し用オブジェクト
	 */
	public void setExchanger(HsmScDataExchanger exchanger) {
		this.exchanger = exchanger;
		// The node list comes from the parent's schedule for the selected node; each listed node's
		// schedule is rebuilt as a new HsmPwClsScheduleData in schedules.
		nodeId = exchanger.getNodeId();
		Vector nodeNames = ((HsmPwClsScheduleData)exchanger.getScheduleData(nodeId)).getNodeNames();
		int size = nodeNames.size();
		for (int ii = 0; ii < size; ii++ ) {
			// This local nodeId shadows the field only inside the loop.
			int nodeId = ((HsmNodeNameData)nodeNames.elementAt( ii )).getNodeId();
			HsmPwClsScheduleData pcSchedule = 
				(HsmPwClsScheduleData)exchanger.getScheduleData( nodeId );
			HsmPwClsScheduleData schedule = 
				new HsmPwClsScheduleData( pcSchedule );
			schedules.put( new Integer(nodeId), schedule );
		}
		// Uses the field nodeId; scheduleData is null unless the selected node appears in its own
		// node list.
		scheduleData = (HsmPwClsScheduleData)getScheduleData( nodeId );
	}

	/**
	 * 削除ボタン活性制御
	 * テーブルの選択行に応じて[削除]ボタンのＯＮ／ＯＦＦを行う
	 */
	public void setRemoveButton() {
		// If the selected index equals the row count, for example index 2 with two rows, the
		// selection moves to the last row, index 1, and 削除 stays on; with zero rows it turns off.
		int row = tblSchedule.getSelectedRow();
		int rowCount = model.getRowCount();
		if ( row < 0 ) {
			btnRemove.setEnabled( false );
		} else if ( row == rowCount ) {
			if ( rowCount > 0 ) {
				tblSchedule.setRowSelectionInterval( rowCount - 1, rowCount - 1 );
				btnRemove.setEnabled( true );
			} else {
				btnRemove.setEnabled( false );
			}
		} else {
			btnRemove.setEnabled( true );
		}
	}

	/**
	 * スケジュール設定メソッド
	 * @param nodeId ノードID
	 * @param scheduleData 設定値
	 */
	public void setScheduleData( int nodeId, HsmScheduleData scheduleData ) {
		Integer key = new Integer( nodeId );
		// Replaces any schedule stored for the node; as part of HsmScDataExchanger, anything
		// holding this dialog as exchanger can write here.
		schedules.put( key , scheduleData );
	}

	/**
	 * スケジュールをテーブルに設定する
	 */
	private void setScheduleTable() {
		// A null map, left when settingFlag is neither 0 nor 1, clears the table just as a missing
		// date does.
		if ( scheduleMap != null && 
			 scheduleMap.containsKey( new Integer( dateKey ) ) ) {
			HsmOneDayScheduleData oneDayData =
					(HsmOneDayScheduleData)scheduleMap.get( new Integer( dateKey ) );
			model.setOneDaySchedule(
					oneDayData.getTimeSchedule(), dateKey );
		} else {
			model.clearOneDaySchedule();
		}
	}

	/**
	 * 設定フラグ設定
	 * @param flag 設定値
	 */
	public void setSettingFlag(int flag) {
		settingFlag = flag;
	}

	/**
	 * setTableParam
	 * テーブルパラメータ設定メソッド
	 */
	private void setTableParam() {
		model.setType(2);
		model.setScheduleId( 0 );
		model.addTableModelListener(this);
		tblSchedule.setModel(model);
		tblSchedule.setShowGrid(false);
		tblSchedule.setIntercellSpacing( new Dimension( 0, 0 ) );
		tblSchedule.setSelectionMode(0);	// シングル選択モード
		// Selection changes and model changes both lead to setRemoveButton.
		tblSchedule.getSelectionModel().addListSelectionListener(this);
		// The table's own selection colours are handed to every column renderer.
		Color sfg = tblSchedule.getSelectionForeground();
		Color sbg = tblSchedule.getSelectionBackground();
		TableColumnModel cm = tblSchedule.getColumnModel();
		int clmCnt = tblSchedule.getColumnCount();
		for ( int ii = 0; ii < clmCnt; ii++ ) {
			TableColumn clm = cm.getColumn(ii);
			HsmScTableRenderer cr = 
				new HsmScTableRenderer();
			cr.setMode( 1 );
			cr.setSelectionForeground( sfg );
			cr.setSelectionBackground( sbg );
			clm.setCellRenderer( cr );
			// Only column 1 is widened.
			if (ii == 1) {
			   clm.setPreferredWidth(300);
			}
		}
	}
	
	/**
	 * スケジュールデータ変更メソッド
	 * 各構成ノードのスケジュールを親ダイアログへ設定する
	 */
	private void updateScheduleData() {
		// Only nodes with an entry for dateKey are passed back; an entry left empty is first
		// removed from its map, so the parent gets the node's schedule without that date.
		Vector nodeNames = scheduleData.getNodeNames();
		int size = nodeNames.size();
		for (int ii = 0; ii < size; ii++ ) {
			int nodeId = ((HsmNodeNameData)nodeNames.elementAt( ii )).getNodeId();
			HsmPwClsScheduleData schedule =
				(HsmPwClsScheduleData)getScheduleData( nodeId );
			Hashtable hash = null;
			if ( settingFlag == 0 ) {
				hash = schedule.getDaysMap();
			} else if ( settingFlag == 1 ) {
				hash = schedule.getWeeklyMap();
			}
			HsmOneDayScheduleData oneDayData =
				(HsmOneDayScheduleData)hash.get( new Integer(dateKey) );
			if ( oneDayData != null ) {
				if ( oneDayData.getTimeSchedule().isEmpty() ) {
					hash.remove( new Integer(dateKey) );
				}
				exchanger.setScheduleData( nodeId, schedule );
			}
		}
	}

	/**
	 * テーブルモデル変更イベント（リスナIFメソッド）
	 * @param e  変更イベント
	 */

	public void tableChanged( TableModelEvent e ) {
		// Any model change re-evaluates the 削除 button.
		setRemoveButton();
	}
	
	/**
	 * スケジュールテーブル行選択変更イベント（リスナIFメソッド）
	 * @param e  変更イベント
	 */
	public void valueChanged( ListSelectionEvent e ) {
		setRemoveButton();
	}
}

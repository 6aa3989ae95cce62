/*
 * Shows three consecutive months of calendars, lets the user mark either a date (with yearly,
 * monthly or daily wildcards) or a day of the week, lists that mark's schedules in a table, and
 * opens a settings dialog chosen by the schedule id. setExchanger must run before createPanel,
 * because jbInit and setTableParam read scheduleData. The calendars call selectDate and selectDay
 * back through HsmScCalendarListener, and the dialogs write results back through setScheduleData,
 * which forwards them to the outer exchanger. The shared state is the marked* fields (-100 means
 * nothing marked), settingFlag, and the scheduleMap and dateKey pair that setScheduleMap reads.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeNameData;
import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HsmScCalendars extends JPanel
		implements HsmScDataExchanger, HsmScCalendarListener, ActionListener {

	// 共通データ
	HsmScDataExchanger exchanger;
	/**
	 * Owner frame for the settings dialogs; set through setFrame.
	 */
	Frame frame;
	/**
	 * Node whose schedule is displayed; the host combo box replaces it.
	 */
	int nodeId = 0;
	HsmScheduleData scheduleData; 	// 実体
	Hashtable scheduleMap;			// 参照用
	/**
	 * Key of the current selection in scheduleMap: a weekday value in weekday mode, otherwise the
	 * value from HsmScUtil.getDateKey. setScheduleData treats 0 to 6 as a weekday key.
	 */
	int dateKey;

	/**
	 * 0 is date mode and 1 is weekday mode; the radio buttons switch it, and both calendars and
	 * dialogs receive it.
	 */
	int settingFlag;
	int thisYear, thisMonth; 	// 現在の年・月
	int dispYear, dispMonth; 	// 表示している年・月
	/**
	 * -100 means "not marked". The marked values survive month rolls, node switches and data
	 * updates, so the selection can be re-applied to the new view.
	 */
	int markedYear = -100;
	int markedMonth = -100;
	int markedDayOfMonth = -100;
	int markedDayOfWeek = -100;

	// 個別データ
	HsmScUniCalendar hsmCalendar[];
	/**
	 * Table model behind tblSchedule; filled by setScheduleMap and emptied by clear.
	 */
	HsmScTableModel model = new HsmScTableModel();

	// コンポーネント
	JPanel calendarPanel = new JPanel();

	JTextField txtYear = new JTextField();

	// 年変更のボタン
	HsmMarkButton mkbUp = new HsmMarkButton();
	HsmMarkButton mkbDown = new HsmMarkButton();
	// 月変更のボタン
	HsmMarkButton mkbPrev = new HsmMarkButton();
	HsmMarkButton mkbNext = new HsmMarkButton();

	// 選択方法のパネル
	JPanel settingBtns = new JPanel();
	JRadioButton rbSingle = new JRadioButton();
	JRadioButton rbWeekly = new JRadioButton();
	JCheckBox chkAnual = new JCheckBox();
	JCheckBox chkMonthly = new JCheckBox();
	JCheckBox chkDaily = new JCheckBox();
	HsmScMarkPanel mkpSingle = new HsmScMarkPanel();
	HsmScMarkPanel mkpAnual = new HsmScMarkPanel();
	HsmScMarkPanel mkpMonthly = new HsmScMarkPanel();
	HsmScMarkPanel mkpDaily = new HsmScMarkPanel();
	HsmScMarkPanel mkpWeekly = new HsmScMarkPanel();

	// ボタン
	JButton btnSetting = new JButton();
	JButton btnCopy = new JButton();
	JButton btnPaste = new JButton();
	JButton btnRemove = new JButton();

	// スケジュールリスト
	JLabel lblSchedule = new JLabel();
	JScrollPane scSchedule = new JScrollPane();
	JTable tblSchedule = new JTable();
	JLabel lblScheduleNum = new JLabel();
	JLabel lblDate = new JLabel();
	JLabel lblDay = new JLabel();

	// その他コンポーネント
	ButtonGroup grpSetting = new ButtonGroup();
	JComboBox cbHost = new JComboBox();
	JTextField txtHost = new JTextField();


	// コンストラクタ
	public HsmScCalendars() {
		// Only records the current year and month; no components exist until createPanel is
		// called.
		getCurrentMonth();
	}

//　イベント処理（ActionListener）
	public void actionPerformed(ActionEvent e) {
		// Commands are the strings registered in the set*Param methods and on cbHost; copy, paste
		// and remove have empty branches.
		String command = e.getActionCommand();
		if (command.equals("up")) {
			setYear(dispYear + 1);
		} else if (command.equals("down")) {
			setYear(dispYear - 1);
		} else if (command.equals("prev")) {
			rollMonth(false);
		} else if (command.equals("next")) {
			rollMonth(true);
		} else if (command.equals("single")) {
			// The guard skips clearing when the already active mode is clicked again; otherwise
			// the selection and table are reset, because a weekday mark has no meaning as a date.
			if (settingFlag != 0) {
				chkAnual.setEnabled(true);
				chkMonthly.setEnabled(true);
				chkDaily.setEnabled(true);
				settingFlag = 0;
				clear();
			}
		} else if (command.equals("weekly")) {
			if (settingFlag != 1) {
				// Wildcard checks apply only to dates, so they are disabled in weekday mode.
				chkAnual.setEnabled(false);
				chkMonthly.setEnabled(false);
				chkDaily.setEnabled(false);
				settingFlag = 1;
				clear();
			}
		} else if (command.equals("anual")) {
			// Toggling a wildcard only re-marks the calendars; the table is not reloaded here.
			setMarkToCalendar();
		} else if (command.equals("monthly")) {
			setMarkToCalendar();
		} else if (command.equals("daily")) {
			setMarkToCalendar();
		} else if (command.equals("setting")) {
			popupSettingDialog();
			// Reloads the table from scheduleMap with the current dateKey after the dialog has
			// been shown.
			setScheduleMap();
		} else if (command.equals("host")) {
			// Items are the HsmNodeNameData entries added from getNodeNames in jbInit.
			nodeId = ((HsmNodeNameData)cbHost.getSelectedItem()).getNodeId();
			scheduleData = exchanger.getScheduleData(nodeId);
			for (int i = 0; i < 3; i++) {
				hsmCalendar[i].setScheduleData(scheduleData);
			}
			// Re-applies the mark against the new node's data. setSelection enables the setting
			// button unconditionally, so it is disabled again when nothing is marked.
			selectDate(markedYear, markedMonth, markedDayOfMonth, markedDayOfWeek);
			if ((markedDayOfMonth == -100) && (markedDayOfWeek == -100)) {
				btnSetting.setEnabled(false);
			}
		} else if (command.equals("copy")) {

		} else if (command.equals("paste")) {

		} else if (command.equals("remove")) {

		}
	}

// カレンダー画面のクリア
	private void clear() {
		// setSelection enables btnSetting even for -100 values, which is why it is disabled again
		// below. This needs hsmCalendar to exist already; jbInit creates the calendars before
		// setRbSettingParam calls this.
		setSelection(-100, -100, -100, -100);
		for (int i = 0; i < hsmCalendar.length; i++) {
			hsmCalendar[i].setSelectedDate(settingFlag, -100, -100, -100);
			hsmCalendar[i].setSelectedDay(settingFlag, -100);
		}
		btnSetting.setEnabled(false);
		lblSchedule.setText("スケジュールリスト表示欄");
		model.clearOneDaySchedule();
	}

	private void createCalendars(Container con) {
		// Each calendar gets the current month plus its index. For example, starting in November
		// gives November, December and January of the next year, because cal.add rolls the year.
		// They are placed 150 px apart.
		Calendar cal = new GregorianCalendar();
		dispYear = cal.get(Calendar.YEAR);
		dispMonth = cal.get(Calendar.MONTH) + 1;
		hsmCalendar = new HsmScUniCalendar[3];
		for (int i = 0; i < 3; i++) {
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH) + 1;
			hsmCalendar[i] = new HsmScUniCalendar(year, month, scheduleData, this);
			con.add(hsmCalendar[i]);
			hsmCalendar[i].setBounds(150 * i, 5, 145, 225);
			hsmCalendar[i].createPanel();
			cal.add(Calendar.MONTH, 1);
		}
	}

// コンポーネントの設定
	public void createPanel() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

// 今日の日付を取得
	private void getCurrentMonth() {
		Calendar cal = new GregorianCalendar();
		thisYear = cal.get(Calendar.YEAR);
		thisMonth = cal.get(Calendar.MONTH) + 1;
	}

// nodeIdの取得
	public int getNodeId() {
		return nodeId;
	}

// 指定ノードのスケジュールデータの取得
	public HsmScheduleData getScheduleData(int nodeId) {
		return exchanger.getScheduleData(nodeId);
	}

// dateKeyの取得
	private int getSettingDateKey() {
		// In date mode, checked wildcards replace their part with -1. For example, marked month 3,
		// day 15 with yearly checked gives getDateKey(-1, 3, 15). In weekday mode the weekday
		// itself is the key.
		if (rbSingle.isSelected()) {
			int year = chkAnual.isSelected() ? -1 : markedYear;
			int month = chkMonthly.isSelected() ? -1 : markedMonth;
			int dayOfMonth = chkDaily.isSelected() ? -1 : markedDayOfMonth;
			return HsmScUtil.getDateKey(year, month, dayOfMonth);
		} else {
			return markedDayOfWeek;
		}
	}

// コンポーネントの初期化
	private void jbInit() throws Exception {
		// このパネルの定義
		this.setSize(new Dimension(600, 400));
		// Null layout; every component is positioned by absolute bounds below.
		this.setLayout(null);

		// カレンダーパネルの定義
		calendarPanel.setBounds(new Rectangle(135, 30, 450, 235));
		calendarPanel.setLayout(null);
		createCalendars(calendarPanel);
		// 年表示
		BevelBorder b = new BevelBorder(BevelBorder.LOWERED);
		// Shows the year at construction time; createCalendars sets dispYear separately from a new
		// calendar.
		txtYear.setText(String.valueOf(thisYear));
		txtYear.setEditable(false);
		txtYear.setBorder(b);
		txtYear.setBackground(Color.white);
		txtYear.setBounds(new Rectangle(167, 5, 70, 20));
		// 年・月コントロールボタン
		mkbUp.setMark(0);
		mkbUp.setBounds(new Rectangle(237, 5, 10, 10));
		mkbDown.setMark(1);
		mkbDown.setBounds(new Rectangle(237, 15, 10, 10));
		mkbPrev.setMark(2);
		mkbPrev.setBounds(new Rectangle(300, 5, 50, 20));
		mkbNext.setMark(3);
		mkbNext.setBounds(new Rectangle(355, 5, 50, 20));
		// イベントの受信ボタン登録
		setHsmScMarkButtonParam();

		// 選択方法パネルの定義
		TitledBorder border = new TitledBorder("選択方法");
		settingBtns.setBorder(border);
		settingBtns.setBounds(new Rectangle(10, 120, 110, 140));
		settingBtns.setLayout(null);
		// 日付設定
		rbSingle.setText("日付");
		rbSingle.setBounds(new Rectangle(15, 20, 60, 20));
		// 曜日設定
		rbWeekly.setText("曜日");
		rbWeekly.setBounds(new Rectangle(15, 108, 60, 20));
		// イベントの受信ボタン登録
		setRbSettingParam();
		// 日付設定時のチェックボタン
		// 毎年チェックボタン
		chkAnual.setText("毎年");
		chkAnual.setBounds(new Rectangle(40, 42, 60, 20));
		// 毎月チェックボタン
		chkMonthly.setText("毎月");
		chkMonthly.setBounds(new Rectangle(40, 64, 60, 20));
		// 毎日チェックボタン
		chkDaily.setText("毎日");
		chkDaily.setBounds(new Rectangle(40, 86, 60, 20));
		// イベントの受信ボタン登録
		setChkSettingParam();
		// 選択方法パネルへの追加
		settingBtns.add(rbSingle);
		settingBtns.add(chkAnual);
		settingBtns.add(chkMonthly);
		settingBtns.add(chkDaily);
		settingBtns.add(rbWeekly);

		// 日付設定時のマークパネルの設置
		mkpSingle.setMark(0, new Color(128, 128, 255));
		mkpSingle.setBounds(new Rectangle(77, 20, 30, 20));
		mkpWeekly.setMark(1, new Color(255, 128, 128));
		mkpWeekly.setBounds(new Rectangle(77, 108, 30, 20));

		// 選択方法パネルへの追加
		settingBtns.add(mkpSingle);
		settingBtns.add(mkpAnual);
		settingBtns.add(mkpMonthly);
		settingBtns.add(mkpDaily);
		settingBtns.add(mkpWeekly);

		// ボタンの定義
		// 設定ボタン
		btnSetting.setText("設定");
		btnSetting.setBounds(new Rectangle(15, 270, 90, 20));
		// コピーボタン
		btnCopy.setText("コピー");
		btnCopy.setBounds(new Rectangle(310, 270, 90, 20));
		// ペーストボタン
		btnPaste.setText("ペースト");
		btnPaste.setBounds(new Rectangle(400, 270, 90, 20));
		// 削除ボタン
		btnRemove.setText("削除");
		btnRemove.setBounds(new Rectangle(490, 270, 90, 20));
		// イベントの受信ボタン登録
		setButtonParam();

		// スケジュールリストの定義
		lblSchedule.setBounds(new Rectangle(5, 295, 575, 20));
		// テーブルの設定
		setTableParam();
		scSchedule.setBounds(new Rectangle(5, 315, 575, 75));
		scSchedule.getViewport().setView(tblSchedule);

		// その他の定義
		// スケジュール個数ラベル
		lblScheduleNum.setText("スケジュール個数");
		lblScheduleNum.setBounds(new Rectangle(15, 40, 110, 20));
		// 特定日ラベル
		lblDate.setText("特定日");
		lblDate.setBounds(new Rectangle(15, 70, 110, 20));
		// 曜日ラベル
		lblDay.setText("曜日");
		lblDay.setBounds(new Rectangle(15, 90, 110, 20));

		// パネルへの配置
		this.add(calendarPanel);
		this.add(txtYear);
		this.add(mkbUp);
		this.add(mkbDown);
		this.add(mkbPrev);
		this.add(mkbNext);
		this.add(settingBtns);
		this.add(btnSetting);
		this.add(btnCopy);
		this.add(btnPaste);
		this.add(btnRemove);
		this.add(lblSchedule);
		this.add(scSchedule);
		this.add(lblScheduleNum);
		this.add(lblDate);
		this.add(lblDay);

		// スケジュールIDによって追加する部品
		switch (scheduleData.getScheduleId()) {
			case 0:
				// ノード選択コンボボックス
				cbHost.setBounds(new Rectangle(10, 5, 110, 20));
				// Id 0 is assumed to carry HsmPwClsScheduleData; any other class throws
				// ClassCastException.
				HsmPwClsScheduleData paramCls = (HsmPwClsScheduleData)scheduleData;
				int nodeNum = paramCls.getNodeNames().size();
				for (int i = 0; i < nodeNum; i++) {
					cbHost.addItem(paramCls.getNodeNames().elementAt(i));
				}
				cbHost.setActionCommand("host");
				cbHost.addActionListener(this);
				this.add(cbHost);
				break;
			case 1:
				// 報告書スケジュール表題表示
				BevelBorder b2 = new BevelBorder(BevelBorder.LOWERED);
				txtHost.setBorder(b2);
				HsmReportScheduleData repParam = (HsmReportScheduleData)scheduleData;
				txtHost.setText(repParam.getScheduleTitle());
				txtHost.setEditable(false);
				txtHost.setBounds(new Rectangle(10, 5, 110, 20));
				this.add(txtHost);
				break;
		}
	}

// ポップアップ：パスワード変更スケジュール設定ダイアログ
	private void popupPwClsDialog() {
		// The dialog gets this panel as its exchanger, so its writes arrive in setScheduleData
		// here. The date key is passed after createDialog has run.
		HsmScPwClsDialog dialog = new HsmScPwClsDialog(frame);
		dialog.setExchanger(this);
		dialog.setSettingFlag(settingFlag);
		dialog.createDialog();
		dialog.setDateKey(getSettingDateKey());
		dialog.setSize(580, 430);
		dialog.setVisible(true);
	}

// ポップアップ：報告書実行スケジュール設定ダイアログ
	private void popupRepExecDialog() {
		HsmScRepExecDialog dialog = new HsmScRepExecDialog(frame);
		dialog.setExchanger(this);
		dialog.setSettingFlag(settingFlag);
		dialog.createDialog();
		dialog.setDateKey(getSettingDateKey());
		dialog.setSize(580, 430);
		dialog.setVisible(true);
	}

// ポップアップ：報告書更新スケジュール設定ダイアログ
	private void popupRepUpdateDialog() {
		HsmScRepUpdateDialog dialog = new HsmScRepUpdateDialog(frame);
		dialog.setExchanger(this);
		dialog.setSettingFlag(settingFlag);
		dialog.createDialog();
		dialog.setDateKey(getSettingDateKey());
		dialog.setSize(580, 430);
		dialog.setVisible(true);
	}

// スケジュール設定ダイアログのポップアップ
	private void popupSettingDialog() {
		// Ids other than 0, 1 and 2 open no dialog.
		switch (scheduleData.getScheduleId()) {
			case 0:
				// 設定ダイアログのポップアップ
				popupPwClsDialog();
				break;
			case 1:
				// 設定ダイアログのポップアップ
				popupRepExecDialog();
				break;
			case 2:
				// 設定ダイアログのポップアップ
				popupRepUpdateDialog();
				break;
		}
	}

// roll対応版：月移動
	private void rollMonth(boolean isNext) {
		Calendar rolledCal;
		if (isNext) {
			// Relies on GregorianCalendar's lenient month handling. dispMonth 12 gives month index
			// 12, which becomes January of the next year; dispMonth 1 going back gives index -1,
			// which becomes December of the previous year.
			rolledCal = new GregorianCalendar(dispYear, dispMonth - 1 + 1, 1);
		} else {
			rolledCal = new GregorianCalendar(dispYear, dispMonth - 1 - 1, 1);
		}
		setCalendars(rolledCal);
	}

// マークの選択（カレンダーから呼ばれる処理）
	public void selectDate(int year, int month, int dayOfMonth, int dayOfWeek) {
		// In weekday mode, only dayOfWeek matters.
		if (settingFlag == 1) {
			selectDay(dayOfWeek);
		} else {
			// The weekday part is reset so a date mark and a weekday mark never coexist.
			setSelection(year, month, dayOfMonth, -100);	// 選択中の日付を記憶
			setMarkToCalendar();
			// With no day marked, the calendars are cleared of marks but the table keeps its
			// previous contents.
			if (dayOfMonth == -100) {
				return;
			}
			String strDate = HsmScUtil.getDateString(year, month, dayOfMonth);
			lblSchedule.setText(strDate + "のスケジュール");
			// Date mode reads from the days map, and weekday mode from the weekly map.
			scheduleMap = scheduleData.getDaysMap();
			dateKey = HsmScUtil.getDateKey(year, month, dayOfMonth);
			setScheduleMap();
		}
	}

	public void selectDay(int dayOfWeek) {
		// Outside weekday mode this does nothing, which lets setCalendars call it unconditionally.
		if(settingFlag != 1) {
			return;
		}
		setSelection(-100, -100, -100, dayOfWeek);	// 選択中の日付を記憶
		// Clears date marks on all three calendars before marking the weekday.
		for (int i = 0; i < hsmCalendar.length; i++) {
			hsmCalendar[i].setSelectedDate(settingFlag, -100, -100, -100);
			hsmCalendar[i].setSelectedDay(settingFlag, dayOfWeek);
		}
		if (dayOfWeek == -100) {
			return;
		}
		String strDate = HsmScUtil.getDateString(dayOfWeek);
		lblSchedule.setText(strDate + "のスケジュール");
		scheduleMap = scheduleData.getWeeklyMap();
		dateKey = dayOfWeek;
		setScheduleMap();
	}

// ボタンのイベントの受信ボタン登録
	private void setButtonParam() {
		btnSetting.setActionCommand("setting");
		btnCopy.setActionCommand("copy");
		btnPaste.setActionCommand("paste");
		btnRemove.setActionCommand("remove");

		btnSetting.addActionListener(this);
		btnCopy.addActionListener(this);
		btnPaste.addActionListener(this);
		btnRemove.addActionListener(this);
	}

// ロールカレンダー処理
	private void setCalendars(Calendar rollCal) {
		// The first month is captured before the loop, because the loop advances rollCal.
		int year = rollCal.get(Calendar.YEAR);
		int month = rollCal.get(Calendar.MONTH) + 1;

		for (int i = 0; i < 3; i++) {
			int y = rollCal.get(Calendar.YEAR);
			int m = rollCal.get(Calendar.MONTH) + 1;
			hsmCalendar[i].setYearMonth(y, m);
			// m is 1-based, so m - 1 + 1 is the next month's zero-based index. Month 12 gives
			// index 12, which rolls into January of the following year.
			rollCal.set(y, m - 1 + 1, 1);
		}

		dispMonth = month;
		// 年の処理
		if (dispYear != year) {
			dispYear = year;
			txtYear.setText(String.valueOf(dispYear));
		}
		// 選択中の日付処理
		selectDate(markedYear, markedMonth, markedDayOfMonth, markedDayOfWeek);
		selectDay(markedDayOfWeek);
		// Both calls go through setSelection, which enables the button, so it is disabled again
		// when nothing is marked.
		if ((markedDayOfMonth == -100) && (markedDayOfWeek == -100)) {
			btnSetting.setEnabled(false);
		}
	}

// チェックボタンのイベントの受信ボタン登録
	private void setChkSettingParam() {
		chkAnual.setActionCommand("anual");
		chkMonthly.setActionCommand("monthly");
		chkDaily.setActionCommand("daily");

		chkAnual.addActionListener(this);
		chkMonthly.addActionListener(this);
		chkDaily.addActionListener(this);
	}

// データ交換コンポーネントの設定
	public void setExchanger(HsmScDataExchanger exchanger) {
		// Takes the initial node and its schedule from the parent exchanger.
		this.exchanger = exchanger;
		this.nodeId = exchanger.getNodeId();
		this.scheduleData = exchanger.getScheduleData(nodeId);
	}

// メインフレームの置き場の設定
	public void setFrame(Frame frame) {
		this.frame = frame;
	}

// 年月取得ボタンのイベントの受信ボタン登録
	private void setHsmScMarkButtonParam() {
		mkbUp.setActionCommand("up");
		mkbDown.setActionCommand("down");
		mkbPrev.setActionCommand("prev");
		mkbNext.setActionCommand("next");

		mkbUp.addActionListener(this);
		mkbDown.addActionListener(this);
		mkbPrev.addActionListener(this);
		mkbNext.addActionListener(this);
	}

	private void setMarkToCalendar() {
		// Checked wildcards become -1 so that the calendars mark every matching year, month or
		// day. Weekday marks are removed first.
		int markYear = chkAnual.isSelected() ? -1 : markedYear;
		int markMonth = chkMonthly.isSelected() ? -1 : markedMonth;
		int markDayOfMonth = chkDaily.isSelected() ? -1 : markedDayOfMonth;
		for (int i = 0; i < hsmCalendar.length; i++) {
			hsmCalendar[i].setSelectedDay(settingFlag, -100);
			hsmCalendar[i].setSelectedDate(
					settingFlag, markYear, markMonth, markDayOfMonth);
		}
	}

// ラジオボタンのイベントの受信ボタン登録、コンポーネントへの登録、初期状態設定
	private void setRbSettingParam() {
		rbSingle.setActionCommand("single");
		rbWeekly.setActionCommand("weekly");

		rbSingle.addActionListener(this);
		rbWeekly.addActionListener(this);
		grpSetting.add(rbSingle);
		grpSetting.add(rbWeekly);
		// Starts in date mode with nothing selected.
		settingFlag = 0;
		rbSingle.setSelected(true);
		clear();
	}

// 指定ノードのスケジュールデータの書き込み
	public void setScheduleData(int targetNodeId, HsmScheduleData data) {
		// Local data is replaced only for the displayed node, but scheduleMap, the exchanger and
		// the calendars take the given data whatever the target node is.
		if (targetNodeId == nodeId) {
			scheduleData = data;
		}
		// 0～6は曜日キー
		if (dateKey >= 0 && dateKey < 7) {
			scheduleMap = data.getWeeklyMap();
		} else {
			scheduleMap = data.getDaysMap();
		}
		exchanger.setScheduleData(targetNodeId, data);
		for (int i = 0; i < 3; i++) {
			hsmCalendar[i].setScheduleData(data);
		}
		// 選択中の日付処理
		selectDate(markedYear, markedMonth, markedDayOfMonth, markedDayOfWeek);
	}

// スケジュールマップの設定
	private void setScheduleMap() {
		// Stays null until a selection or a data update has picked a map, so the table is left
		// unchanged before then.
		if (scheduleMap == null) { return; }
		if (settingFlag == 1) {
			// Weekday mode looks up exactly one entry, keyed by the weekday.
			if (scheduleMap.containsKey(new Integer(dateKey))) {
				HsmOneDayScheduleData oneDayData = (HsmOneDayScheduleData)
						scheduleMap.get(new Integer(dateKey));
				model.setOneDaySchedule(oneDayData.getTimeSchedule(), dateKey);
			} else {
				model.clearOneDaySchedule();
			}
		} else {
			// HsmScUtil.getSingleKeys picks the map keys for dateKey. The first match replaces the
			// table contents and each later match is appended, so several entries can show
			// together.
			Vector singleKeys = HsmScUtil.getSingleKeys(scheduleMap, dateKey);
			int dateKeyNum = singleKeys.size();
			if (dateKeyNum > 0) {
				for (int i = 0; i < dateKeyNum; i++) {
					Integer key = (Integer)singleKeys.elementAt(i);
					HsmOneDayScheduleData oneDayData =
							(HsmOneDayScheduleData)scheduleMap.get(key);
					if (i == 0) {
						model.setOneDaySchedule(
								oneDayData.getTimeSchedule(), key.intValue());
					} else {
						model.addOneDaySchedule(
								oneDayData.getTimeSchedule(), key.intValue());
					}
				}
			} else {
				model.clearOneDaySchedule();
			}
		}
	}

// 選択中の日付情報切り替え処理
	private void setSelection(
			int year, int month, int dayOfMonth, int dayOfWeek) {
		// Enables the setting button on every call, even when all values are -100; callers disable
		// it again where nothing is marked.
		if (!btnSetting.isEnabled()) {
			btnSetting.setEnabled(true);
		}
		markedYear = year;
		markedMonth = month;
		markedDayOfMonth = dayOfMonth;
		markedDayOfWeek = dayOfWeek;
	}

// テーブルの設定
	private void setTableParam() {
		// The table model is configured and bound before the columns are read, since the column
		// count comes from the model.
		model.setType(1);
		model.setScheduleId(scheduleData.getScheduleId());
		tblSchedule.setModel(model);
		tblSchedule.setShowGrid(false);

		TableColumnModel cm = tblSchedule.getColumnModel();
		int columnCount = tblSchedule.getColumnCount();
		for (int i = 0; i < columnCount; i++) {
			TableColumn column = cm.getColumn(i);
			HsmScTableRenderer r = new HsmScTableRenderer();
			r.setMode(0);
			column.setCellRenderer(r);
			// Column index 2 is widened to 350 px; the other columns keep their default width.
			if (i == 2) {
				column.setPreferredWidth(350);
			}
		}
	}

// 表示年の変更
	private void setYear(int year) {
		// Keeps the displayed month and changes only the year. For example, dispMonth 4 with "up"
		// shows April of the next year as the first of three months.
		setCalendars(new GregorianCalendar(year, dispMonth - 1, 1));
	}
}

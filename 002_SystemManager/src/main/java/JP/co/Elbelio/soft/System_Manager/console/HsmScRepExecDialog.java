/*
 * Modal Swing dialog for editing the report notification times of one date key, which is either a
 * specific day or a weekday depending on the setting flag. The caller gives the flag with
 * setSettingFlag and the schedule with setExchanger, builds the components with createDialog, then
 * calls setDateKey, which picks the day or weekly map and loads that date's times into the table
 * model. The hour and minute combos and the two radio buttons fill hour_, minute_ and setting_.
 * Set and Remove change both the schedule object and the table, and checkDataValidity keeps Set
 * disabled near existing times. OK sends the edited schedule back through the exchanger, while
 * Cancel only closes the dialog.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportTimeScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTimeScheduleData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * All user input arrives here: buttons, combos and radio buttons through actionPerformed by action
 * command string, and table selection through valueChanged.
 */
public class HsmScRepExecDialog extends JDialog implements ActionListener, ListSelectionListener {
  protected HsmScDataExchanger exchanger_ = null;
  /**
   * Schedule edited by this dialog, built from the exchanger's schedule 0 in setExchanger and
   * handed back to the exchanger only when OK is pressed.
   */
  protected HsmReportScheduleData scheduleData_ = null;

  /**
   * 0 selects the day map and getDayData, 1 selects the weekly map and getWeeklyData, and the
   * lookups that follow depend on it.
   */
  protected int settingFlag_;
  /**
   * Day map or weekly map of scheduleData_, chosen in setDateKey and keyed by Integer date keys.
   */
  protected Hashtable scheduleMap_;
  /**
   * Date whose times are shown; checkDataValidity treats 0 to 6 as a weekday key and any other
   * value as a specific day.
   */
  protected int dateKey_;
  /**
   * Hour and minute equal the selected combo indexes, because the items run 00..23 and 00..59 in
   * order.
   */
  protected int hour_;
  protected int minute_;
  /**
   * Setting code written into each new entry: 33 while notify is chosen, 34 while excluded.
   */
  protected int setting_;
  /**
   * Becomes true on the first Set or Remove, which is also when OK is enabled, since OK starts
   * disabled.
   */
  protected boolean updateFlag_ = false;
  protected HsmScTableModel model_ = new HsmScTableModel();
  JPanel panel = new JPanel();
  JLabel lblDate = new JLabel();
  JLabel lblTime = new JLabel();
  JComboBox  cbHour   = new JComboBox();
  JComboBox  cbMinute = new JComboBox();
  JLabel lblHour = new JLabel();
  JLabel lblMinute = new JLabel();
  JRadioButton rbExec = new JRadioButton();
  JRadioButton rbNotExec = new JRadioButton();
  ButtonGroup group = new ButtonGroup();
  JButton btnSet = new JButton();
  JButton btnRemove = new JButton();
  JButton btnOk = new JButton();
  JButton btnCancel = new JButton();
  JLabel lblSchedule = new JLabel();
  JScrollPane scSchedule = new JScrollPane();
  JTable tblSchedule = new JTable();

  //Construct the dialog
  HsmScRepExecDialog(Frame frame) {
    // Modal, so showing the dialog blocks the caller until OK or Cancel disposes it.
    super(frame, true);
  }


  // -------------------------------------------
  // イベント処理
  public void actionPerformed(ActionEvent e){
    String command = e.getActionCommand();

    if (command.equals("ok")) {               // ＯＫボタン
      // データの更新
      updateScheduleData();

      // ダイアログ終了
      dispose();

    } else if (command.equals("cancel")) {    // キャンセルボタン
      // ダイアログ終了
      dispose();

    } else if (command.equals("exec")) {      // レポートを通知を選択
      // レポート実行設定
      setting_ = 33;
    
    } else if (command.equals("not_exec")) {  // レポートを通知を除外を選択
      // レポート非実行設定
      setting_ = 34;
    
    } else if (command.equals("set")) {       // 設定ボタン
      // スケジュールデータ（ＭＡＰ）のチェック
      Integer key = new Integer(dateKey_);
      // A date with no record yet gets an empty one-day record, so addScheduleData has a list to
      // add to, and the table model is pointed at that list.
      if (scheduleMap_.get(key) == null) {
        // スケジュールデータの生成
        HsmOneDayScheduleData schedule = new HsmOneDayScheduleData();

        // スケジュールデータの各項目を設定
        schedule.setDateKey(dateKey_);
        schedule.setYear(HsmScUtil.getYear(dateKey_));
        schedule.setMonth(HsmScUtil.getMonth(dateKey_));
        schedule.setDayOfMonth(HsmScUtil.getDayOfMonth(dateKey_));
        
        // スケジュールデータの登録
        scheduleMap_.put(key, schedule);

        // スケジュール表に1件分のデータ枠を確保
        model_.setOneDaySchedule(schedule.getTimeSchedule(), dateKey_);
      }

      // スケジュールデータの追加
      addScheduleData();

      // OK is enabled once, on the first change.
      if(!updateFlag_){
        btnOk.setEnabled(true);
        updateFlag_ = true;
      }

      // 表示の調整
      adjustDisplay();

    } else if (command.equals("remove")) {    // 削除ボタン
      // スケジュールデータの削除
      removeScheduleData();

      if(!updateFlag_){
        btnOk.setEnabled(true);
        updateFlag_ = true;
      }

      // 表示の調整
      adjustDisplay();
    
    } else if (command.equals("hour")) {      // 時コンボ選択
      // 時
      hour_ = cbHour.getSelectedIndex();
      // データ入力チェック
      checkDataValidity();
      
    } else if (command.equals("minute")) {    // 分コンボ選択
      // 分
      minute_ = cbMinute.getSelectedIndex();
      // データ入力チェック
      checkDataValidity();
    }
  }


  // -------------------------------------------
  // スケジュールデータの追加
  private void addScheduleData() {
    // 設定表に追加する1件分のスケジュールデータ生成
    HsmReportTimeScheduleData oneSchedule = new HsmReportTimeScheduleData();
    
    // Hour goes in the high byte and minute in the low byte, e.g. 10:30 gives 10*256+30 = 2590.
    int tKey = hour_ << 8;
    tKey += minute_;
    
    // 時刻
    oneSchedule.setTimeKey(tKey);

    // 設定
    oneSchedule.setSetting((byte)setting_);

    // 時
    oneSchedule.setHour((byte)hour_);

    // 分
    oneSchedule.setMinute((byte)minute_);
    
    // Fetches the record for dateKey_ by the same flag that chose the map in setDateKey; the new
    // entry is added to its list as a separate object, and oneSchedule itself goes to the table.
    HsmOneDayScheduleData data = null;

    if (settingFlag_ == 0) {
      // 指定日
      data = scheduleData_.getDayData(dateKey_);
   
    } else if (settingFlag_ == 1) {
      // 曜日
      data = scheduleData_.getWeeklyData(dateKey_);
    }
    
    // 時刻スケジュールデータの追加
    data.getTimeSchedule().addElement(new HsmReportTimeScheduleData(oneSchedule));
    
    // 表の更新
    model_.addTimeSchedule(oneSchedule, dateKey_);
    
    // データ入力チェック
    checkDataValidity();
  }


  /**
   * Enables Remove only while a row is selected. When the selected index equals the row count, as
   * after deleting the last row, the selection moves to the new last row: with two rows left and
   * index 2 selected, index 1 is selected.
   */
  public void adjustDisplay() {
    int selectedR = tblSchedule.getSelectedRow();
    int size = model_.getRowCount();

    if (selectedR < 0) {
      btnRemove.setEnabled(false);

    } else if (selectedR == size) {
      if (size > 0) {
        tblSchedule.setRowSelectionInterval(size - 1, size - 1);
        btnRemove.setEnabled(true);

      } else {
        btnRemove.setEnabled(false);
      }

    } else {
      btnRemove.setEnabled(true);
    }
  }

  // -----------------------------------
  public void checkDataValidity() {
    // 同じ時刻に複数設定できない
    HsmOneDayScheduleData data = null;

    // Chooses weekly or day data by the key range rather than by settingFlag_.
    if (dateKey_>=0 && dateKey_<7 ) {
      // 曜日指定
      data = scheduleData_.getWeeklyData(dateKey_);
    } else {
      // 日指定
      data = scheduleData_.getDayData(dateKey_);
    }

    // No record for the date means there are no times to clash with, so Set is allowed.
    if (data == null) {
      btnSet.setEnabled(true); // 設定ボタンの活性化
      return;
    }

    int offset = 5;
    // Turns the chosen time into minutes since midnight, e.g. 10:30 gives 630, to compare with
    // stored keys decoded the same way below.
    int sTKey = hour_ * 60;
    sTKey += minute_;

    Vector vTimeSchedule = data.getTimeSchedule();
    int size = vTimeSchedule.size();
    
    for (int i = 0; i < size; i++) {
      HsmReportTimeScheduleData oneSchedule = 
            (HsmReportTimeScheduleData) vTimeSchedule.elementAt(i);

      // Decodes the packed key from addScheduleData: 2590 >> 8 = 10 and 2590 & 0xFF = 30, giving
      // 630 minutes.
      int timeKey = (oneSchedule.getTimeKey() >> 8) * 60 + (oneSchedule.getTimeKey() & 0xFF);

      // Set is disabled when the new time lies within 5 minutes of an existing time. For example,
      // with 10:00 (600) registered, 10:03 (603) is refused and 10:06 (606) is accepted.
      if (sTKey >= timeKey-offset && sTKey <= timeKey+offset) {
        // 現在のデータは指定時刻の５分前・５分後の時刻とすでに登録されている
        // スケジュールの時刻が重複する
        // 登録できる時刻間隔は６分以上
        btnSet.setEnabled(false);
        // One clash is enough, so the loop stops at the first.
        return;
      }
    }

    // すべての条件でチェックＯＫ
    btnSet.setEnabled(true);
  }
  

  // -------------------------------------------
  // ダイアログの作成
  public void createDialog() {
    // A failure while building is only printed, so the dialog can still show the components set up
    // before it.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // -------------------------------------------
  // 各コンポーネントの準備
  private void jbInit() throws Exception {
    //--パネル
    panel.setSize(new Dimension(570, 410));
    // With no layout manager, each component is placed by its own setBounds call below.
    panel.setLayout(null);

    //--XX月XX日のスケジュール
    lblDate.setText("XX年XX月XX日のスケジュール");
    lblDate.setBounds(new Rectangle(5, 5, 200, 20));

    //--時刻
    lblTime.setText("時刻");
    lblTime.setBounds(new Rectangle(100, 70, 40, 20));

    //--時コンボ
    cbHour.setBounds(new Rectangle(150, 70, 50, 20));

    //--時
    lblHour.setText("時");
    lblHour.setBounds(new Rectangle(205, 70, 20, 20));

    //--分コンボ
    cbMinute.setBounds(new Rectangle(230, 70, 50, 20));

    //--分
    lblMinute.setText("分");
    lblMinute.setBounds(new Rectangle(285, 70, 25, 20));

    //--レポートを通知するラジオボタン
    rbExec.setText("レポートを通知する");
    rbExec.setBounds(new Rectangle(100, 110, 300, 20));

    //--通知を除外するラジオボタン
    rbNotExec.setText("通知を除外する");
    rbNotExec.setBounds(new Rectangle(100, 140, 300, 20));
    
    // 時コンボ、分コンボのパラメータ設定
    setComboBoxParam();

    // ラジオボタンのパラメータ設定
    setRbParam();

    //--設定ボタン
    btnSet.setText("設定");
    btnSet.setBounds(new Rectangle(175, 190, 100, 20));

    //--削除ボタン
    btnRemove.setText("削除");
    btnRemove.setBounds(new Rectangle(320, 340, 100, 20));

    //--ＯＫボタン
    btnOk.setText("OK");
    btnOk.setBounds(new Rectangle(340, 375, 100, 20));

    //--キャンセルボタン
    btnCancel.setText("キャンセル");
    btnCancel.setBounds(new Rectangle(440, 375, 100, 20));

    // 各ボタンのパラメーター設定
    setButtonParam();

    //--スケジュール個数ラベル
    lblSchedule.setText("スケジュール個数");
    lblSchedule.setBounds(new Rectangle(430, 220, 110, 20));

    //--スケジュールテーブル用スクロール
    scSchedule.setBounds(new Rectangle(30, 220, 390, 110));
    // The table is shown inside the scroll pane's viewport, so rows beyond the pane height scroll.
    scSchedule.getViewport().setView(tblSchedule);

    // スケジュールテーブルのパラメータ設定
    setTableParam();

    //--各部品の追加
    getContentPane().add(panel);
    panel.add(lblDate);
    panel.add(lblTime);
    panel.add(cbHour);
    panel.add(cbMinute);
    panel.add(lblHour);
    panel.add(lblMinute);
    panel.add(rbExec);
    panel.add(rbNotExec);
    panel.add(btnRemove);
    panel.add(btnSet);
    panel.add(btnCancel);
    panel.add(btnOk);
    panel.add(lblSchedule);
    panel.add(scSchedule);
  }


  // -------------------------------------------
  // スケジュールデータの削除
  private void removeScheduleData() {
    // 選択データの取得
    int selectedR = tblSchedule.getSelectedRow();
    // Remove is enabled only with a selected row, so selectedR points at a row here; the column 0
    // cell is an HsmScTableCell holding the time entry.
    Object cell = tblSchedule.getValueAt(selectedR, 0);
    
    HsmReportTimeScheduleData oneSchedule = 
          (HsmReportTimeScheduleData) ((HsmScTableCell) cell).getOneSchedule();

    HsmOneDayScheduleData data = null;

    // Same flag-based lookup as addScheduleData, so removal works on the list that entry was added
    // to.
    if (settingFlag_ == 0) {
      // 指定日
      data = scheduleData_.getDayData(dateKey_);
   
    } else if (settingFlag_ == 1) {
      // 曜日
      data = scheduleData_.getWeeklyData(dateKey_);
    }
    
    Vector vTimeSchedule = data.getTimeSchedule();
    
    // 時刻スケジュールデータの削除
    int size = vTimeSchedule.size();
    
    // Removes only the first element equal to the selected entry and then stops, because the loop
    // bounds no longer match the shrunken list.
    for (int i = 0; i < size; i++) {
      HsmTimeScheduleData temp = 
            (HsmTimeScheduleData) vTimeSchedule.elementAt(i);

      if (temp.equals(oneSchedule)) {
        vTimeSchedule.removeElementAt(i);
        break;
      }
    }
    
    // 表の更新
    model_.removeTimeSchedule(oneSchedule);
    
    // データ入力チェック
    checkDataValidity();
  }

  /**
   * Routes all four buttons to actionPerformed by command; OK starts disabled until an edit is
   * made.
   */
  private void setButtonParam() {
    // ボタンの種類
    btnSet.setActionCommand("set");
    btnRemove.setActionCommand("remove");
    btnOk.setActionCommand("ok");
    btnCancel.setActionCommand("cancel");

    // ボタンリスナー
    btnSet.addActionListener(this);
    btnRemove.addActionListener(this);
    btnOk.addActionListener(this);
    btnCancel.addActionListener(this);
    
    // 初期状態
    btnOk.setEnabled(false);
  }


  private void setCbHourParam() {
    String item;

    // Numbers below 10 get a leading zero, so each item is two digits and its index equals the
    // hour.
    for (int i=0; i<24; i++) {
      if (i < 10) {
        item = new StringBuffer("0").append(i).toString();
      } else {
        item =  String.valueOf(i);
      }

      cbHour.addItem(item);
    }

    // コンボのリスナーを追加
    cbHour.setActionCommand("hour");
    cbHour.addActionListener(this);

    // 初期値を設定
    cbHour.setSelectedIndex(0);
    // Keeps hour_ in step with the initial selection.
    hour_ = 0;    
  }


  private void setCbMinuteParam() {
    String item;

    // Same zero-padding as the hour combo, giving 60 items where index equals minute.
    for (int i=0; i<60; i++) {
      if (i < 10) {
        item = new StringBuffer("0").append(i).toString();
      } else {
        item =  String.valueOf(i);
      }

      cbMinute.addItem(item);
    }

    // コンボのリスナーを追加
    cbMinute.setActionCommand("minute");
    cbMinute.addActionListener(this);

    // 初期値を設定
    cbMinute.setSelectedIndex(0);
    // Keeps minute_ in step with the initial selection.
    minute_ = 0;
  }


  private void setComboBoxParam() {
    // 時コンボのパラメータ設定
    setCbHourParam();

    // 分コンボのパラメータ設定
    setCbMinuteParam();
  }


  // -------------------------------------------
  // 日付（キー）の設定
  public void setDateKey(int dateKey) {
    // Reads settingFlag_ and scheduleData_, so setSettingFlag and setExchanger must be called
    // before this.
    dateKey_ = dateKey;

    String dateStr = HsmScUtil.getDateStringByKey(dateKey_);
    lblDate.setText(new StringBuffer(String.valueOf(dateStr)).append("のスケジュール").toString());

    // Flag 0 uses the day map and 1 the weekly map; the table then loads from the chosen map.
    if (settingFlag_ == 0) {
      scheduleMap_ = scheduleData_.getDaysMap();

    } else if (settingFlag_ == 1) {
      scheduleMap_ = scheduleData_.getWeeklyMap();
    }

    setScheduleTable();
  }


  public void setExchanger(HsmScDataExchanger exchanger) {
    // data exchanger
    exchanger_ = exchanger;

    // スケジュールデータの取得
    HsmReportScheduleData global = 
          (HsmReportScheduleData) exchanger_.getScheduleData(0);
    
    // Edits go to this new object; the exchanger receives it only when OK calls setScheduleData.
    scheduleData_ = new HsmReportScheduleData(global);
  }

    
  private void setRbParam() {
    // ラジオボタンをグループ化
    group.add(rbExec);
    group.add(rbNotExec);

    // ボタンの種類を設定
    rbExec.setActionCommand("exec");
    rbNotExec.setActionCommand("not_exec");
    
    // ラジオボタンリスナー
    rbExec.addActionListener(this);
    rbNotExec.addActionListener(this);

    // 初期値
    rbExec.setSelected(true);
    // Default matches rbExec being selected.
    setting_ = 33;
  }


  // -----------------------------------
  // スケジュールテーブルにデータを設定する
  private void setScheduleTable() {
    // A null map, or a date with no entry, leaves the table empty.
    if (scheduleMap_ == null) {
      model_.clearOneDaySchedule();

    } else if (scheduleMap_.containsKey(new Integer(dateKey_))) { 
      // The model shows this record's time list for dateKey_.
      HsmOneDayScheduleData schedule = (HsmOneDayScheduleData) 
            scheduleMap_.get(new Integer(dateKey_)); 
      model_.setOneDaySchedule(schedule.getTimeSchedule(), dateKey_);

    } else {
      model_.clearOneDaySchedule();
    }
    
    // 表示を調整する
    adjustDisplay();
  }
  

  // -----------------------------------
  // 設定フラグ（指定日、曜日）
  public void setSettingFlag(int flag) {
    settingFlag_ = flag;
  }
  

  private void setTableParam() {
    model_.setType(2);
    model_.setScheduleId(2);
    tblSchedule.setModel(model_);

    // Settings
    tblSchedule.setShowGrid(false);
    tblSchedule.setIntercellSpacing(new Dimension(0,0));
    tblSchedule.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Each selection change calls valueChanged, which refreshes the Remove button.
    tblSchedule.getSelectionModel().addListSelectionListener(this);

    // セルのカラー設定
    Color sColor = tblSchedule.getSelectionForeground();
    Color bColor = tblSchedule.getSelectionBackground();

    // Renderer for each column
    TableColumnModel colModel = tblSchedule.getColumnModel();
    int size = tblSchedule.getColumnCount();

    // Each column gets its own renderer in mode 1 that uses the table's selection colors.
    for(int i=0; i<size; i++){
      TableColumn column = colModel.getColumn(i);
      HsmScTableRenderer render = new HsmScTableRenderer();   

      render.setMode(1);
      render.setSelectionForeground(sColor);
      render.setSelectionBackground(bColor);

      column.setCellRenderer(render);

      // 2列目のセルは少し大きめに
      if (i == 1) column.setPreferredWidth(300);
    }
  }

  
  /**
   * Runs on OK only, so the exchanger gets no changes made before Cancel.
   */
  private void updateScheduleData() {
    // スケジュールデータの更新
    Hashtable scheduleMap = null;

    if (settingFlag_ == 0) {
      scheduleMap = scheduleData_.getDaysMap();
   
    } else if (settingFlag_ == 1) {
      scheduleMap = scheduleData_.getWeeklyMap();
    }
    
    Integer key = new Integer(dateKey_);
    HsmOneDayScheduleData data = 
          (HsmOneDayScheduleData) scheduleMap.get(key);
    // With no record for the date, nothing is sent to the exchanger.
    if (data == null) return;
    
    // A date whose last time was removed is dropped from the map before sending.
    if (data.getTimeSchedule().isEmpty()) {
      // スケジュールの個数が０の場合日付も削除
      scheduleMap.remove(key);
    }
    
    // 変更データを送る
    exchanger_.setScheduleData(0, scheduleData_);
  }

  
  // -----------------------------------
  // リストの選択値が変更した時の処理
  public void valueChanged(ListSelectionEvent e) {
    // Keeps Remove enabled only while a row is selected.
    adjustDisplay();
  }
}

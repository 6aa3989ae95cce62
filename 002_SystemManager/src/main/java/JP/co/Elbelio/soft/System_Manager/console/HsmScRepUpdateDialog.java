/*
 * Modal dialog that edits the timed report entries of one day, or of one weekday, on a private
 * copy of the caller's report schedule. setExchanger makes the copy, setSettingFlag picks the date
 * maps (0) or weekly maps (1), and setDateKey then binds scheduleMap_ and loads the table;
 * setExchanger has to come first because setDateKey reads the copy. The hour and minute combos and
 * the update radio buttons feed "set", which adds an entry to both the copy and the table model,
 * while "remove" deletes the selected row from both. OK writes the copy back through the
 * exchanger; Cancel closes and drops it.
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
 * <p>Title: HSMレポートスケジュール登録ダイアログ</p>
 */

public class HsmScRepUpdateDialog extends JDialog
		implements ActionListener, ListSelectionListener {
	/**
	 * Source of the schedule copied in setExchanger and the target of the write-back in
	 * updateScheduleData.
	 */
	protected HsmScDataExchanger exchanger_ = null;
	protected HsmReportScheduleData scheduleData_ = null;		//親データのコピー

	/**
	 * 0 makes every lookup use the date-based map and day data; 1 makes it use the weekly ones.
	 */
	protected int settingFlag_ ;
	protected Hashtable scheduleMap_ ;		//１日単位スケジュールデータのテーブル
	protected int dateKey_ ;					//表示対象のデータのkey
	/**
	 * Hour 0-23 and minute 0-59, taken straight from the combo indices because the item at index i
	 * shows the value i.
	 */
	protected int hour_ ;
	protected int minute_ ;
	protected int setting_ ;					//データベースを更新するかどうか

	/**
	 * Stays false until the first set or remove, so OK stays disabled while nothing has changed.
	 */
	protected boolean updateFlag_ = false;
	/**
	 * Mirrors the displayed day's entries; each add or remove is applied here as well as to
	 * scheduleData_ so the table and the copy stay in step.
	 */
	protected HsmScTableModel model_ = new HsmScTableModel();

	//コンポーネント
	JPanel panel = new JPanel();
	JLabel lblDate = new JLabel();
	JLabel lblTime = new JLabel();
	JComboBox cbHour = new JComboBox();
	JComboBox cbMinute = new JComboBox();
	JLabel lblHour = new JLabel();
	JLabel lblMinute = new JLabel();
	JRadioButton rbUpdate = new JRadioButton();
	JRadioButton rbNotUpdate = new JRadioButton();
	ButtonGroup group = new ButtonGroup();
	JButton btnSet = new JButton();
	JButton btnRemove = new JButton();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();
	JLabel lblSchedule = new JLabel();
	JScrollPane scSchedule = new JScrollPane();
	JTable tblSchedule = new JTable();

	/**
	 * 構築用コンストラクタ
	 */
	HsmScRepUpdateDialog(Frame frame) {
		super(frame,true);
		return ;
	}

	/**
	 *	イベントの受信
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands come from setButtonParam, setRbParam and the combo setup; an unknown command
		// does nothing.
		String type = e.getActionCommand() ;
		if(type.equals("ok")){
			//変更内容を親クラスのデータに反映する
			updateScheduleData() ;

			this.dispose() ;
		}
		else if(type.equals("cancel")){
			this.dispose() ;
		}else if(type.equals("update")){
			// The chosen value is stored as a byte in every entry added later; it does not alter
			// entries already listed.
			setting_ = 49 ;
		}else if(type.equals("not_update")){
			setting_ = 50 ;
		}else if(type.equals("set")){
			//１日単位スケジュールデータが存在しない場合は作成する
			Integer key = new Integer(dateKey_) ;
			// The first entry for a day needs a day record in the map, with its year, month and
			// day taken from the key, before addScheduleData looks the day up again through
			// scheduleData_.
			if(scheduleMap_.get(key) == null){
				HsmOneDayScheduleData oneDayData = new HsmOneDayScheduleData() ;
				oneDayData.setDateKey(dateKey_);
				oneDayData.setYear(HsmScUtil.getYear(dateKey_)) ;
				oneDayData.setMonth(HsmScUtil.getMonth(dateKey_)) ;
				oneDayData.setDayOfMonth(HsmScUtil.getDayOfMonth(dateKey_)) ;
				scheduleMap_.put(key,oneDayData);
				//テーブルモデルに設定
				model_.setOneDaySchedule(oneDayData.getTimeSchedule(),dateKey_);
			}
			// Set is only enabled when checkDataValidity found no entry within five minutes, so
			// duplicates are kept out here.
			addScheduleData() ;
			//データが初めて追加された場合
			if(updateFlag_ == false){
				//OKを押下できるようにする
				btnOk.setEnabled(true);
				updateFlag_ = true ;
			}
			//ボタンの表示反映
			this.adjustDisplay();

		}else if(type.equals("remove")){
			removeScheduleData() ;
			//データが初めて変更された場合
			if(updateFlag_ == false){
				//OKを押下できるようにする
				btnOk.setEnabled(true);
				updateFlag_ = true ;
			}
			//ボタンの表示反映
			this.adjustDisplay();
		}else if(type.equals("hour")){
			// Re-checking after each change keeps the Set button in line with the newly entered
			// time.
			hour_ = cbHour.getSelectedIndex() ;
			this.checkDataValidity();
		}else if(type.equals("minute")){
			minute_ = cbMinute.getSelectedIndex() ;
			this.checkDataValidity() ;
		}

		return ;
	}

	/**
	 *	画面パーツに入力されたデータをスケジュールデータとして格納し、更新する
	 */
	private void addScheduleData(){
		HsmReportTimeScheduleData newData = new HsmReportTimeScheduleData() ;
		// Hour in the upper bits, minute in the low byte: 10:58 gives 10*256+58 = 2618, which
		// checkDataValidity splits back apart.
		newData.setTimeKey((hour_ << 8) + minute_ ) ;
		newData.setSetting((byte)setting_) ;
		newData.setHour((byte)hour_) ;
		newData.setMinute((byte)minute_) ;
		//親クラスのデータ内のスケジュールデータと同期させる
		HsmOneDayScheduleData dayData = null ;
		// Must match the map scheduleMap_ was bound to in setDateKey, or the entry would go to a
		// different day record.
		if( settingFlag_ == 0 ){
			dayData = scheduleData_.getDayData(dateKey_);
		}else if( settingFlag_ == 1 ){
			dayData = scheduleData_.getWeeklyData(dateKey_);
		}
		// A copy goes into the schedule data and the original goes to the table model, so the two
		// hold separate objects.
		dayData.getTimeSchedule().addElement(new HsmReportTimeScheduleData(newData)) ;
		//テーブルモデルにデータを設定
		model_.addTimeSchedule(newData,dateKey_);

		this.checkDataValidity() ;

		return ;
	}


	/**
	 * スケジュール設定ボタンと選択されているデータとの
	 * 関連でボタンを有効・無効化する。
	 */
	public void adjustDisplay(){
		// Keeps Remove usable only while a row that exists is selected.
		int index = tblSchedule.getSelectedRow();
		int max = model_.getRowCount() ;
		//選択されているデータがない場合
		if( index < 0 ){
			btnRemove.setEnabled(false);
		}else if( index == max ){
			// A selection equal to the row count points past the end; with 3 rows and index 3, row
			// 2 is selected instead, and with no rows Remove is disabled.
			if( max > 0 ){
				tblSchedule.setRowSelectionInterval(max-1,(max-1));
				btnRemove.setEnabled(true);
			}else{
				btnRemove.setEnabled(false);
			}
		}else{
			btnRemove.setEnabled(true);
		}
		return ;
	}

	/**
	 * 表示されている時刻のデータが既に設定されているか
	 * 入力されている時刻と既にあるデータの時刻が
	 * 近い場合はデータを設定できないようにする。
	 *
	 */
	public void checkDataValidity(){

		HsmOneDayScheduleData dayData = null ;
		// Chooses the map by key range, not by settingFlag_: keys 0 to 6 are looked up as
		// weekdays, any other key as a date.
		if( dateKey_ >= 0 && dateKey_ < 7 ){
			dayData = scheduleData_.getWeeklyData(dateKey_);
		}else{
			dayData = scheduleData_.getDayData(dateKey_);
		}
		// A day with no record has no entries to clash with, so Set is allowed.
		if(dayData == null )	{
			btnSet.setEnabled(true) ;
			return ;
		}

		//入力された時刻を格納
		int time = hour_ * 60 + minute_ ;
		// Set is disabled when the entered time is within 5 minutes of an existing one. Stored
		// keys put the hour above bit 8 and are compared in minutes: 10:58 is 658 and 11:01 is 661.
		Vector timelist = dayData.getTimeSchedule() ;
		int size = timelist.size() ;
		//同じ時刻に既に何か設定されているかを探す
		for(int tmpTime,i=0;i<size;i++){
			//時刻を格納
			tmpTime = ((HsmReportTimeScheduleData)timelist.elementAt(i)).getTimeKey() ;
			// The scan stops at the first clash; for example 11:01 (661) against a stored 10:58
			// (658) is 3 minutes apart and disables Set.
			tmpTime = (tmpTime >> 8) * 60 + (tmpTime & 0xFF) ;
			//既に近い時刻のデータがある場合
			if(time >= (tmpTime - 5 ) &&
					time <= (tmpTime + 5 ))	{
				btnSet.setEnabled(false) ;
				return ;
			}
		}

		btnSet.setEnabled(true) ;

		return ;
	}

	/**
	 * ダイアログを構築する
	 */
	public void createDialog(){
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return ;
	}

	/**
	 * 画面パーツの順序を設定する
	 */
	private void jbInit() throws Exception {
		//全体の設定
		panel.setSize(new Dimension(570,410)) ;
		// Null layout, so every component is placed by the setBounds calls that follow.
		panel.setLayout(null);
		// Placeholder text, replaced by the real date when setDateKey runs.
		lblDate.setText("XX年XX月XX日のスケジュール") ;
		lblDate.setBounds(new Rectangle(5,5,200,20)) ;

		//設定パーツの設定
		lblTime.setText("時刻");
		lblTime.setBounds(new Rectangle(100,70, 40,20));
		cbHour.setBounds(new Rectangle(150,70, 50,20));
		lblHour.setText("時");
		lblHour.setBounds(new Rectangle(205,70, 20,20));
		cbMinute.setBounds(new Rectangle(230,70,50,20));
		lblMinute.setText("分");
		lblMinute.setBounds(new Rectangle(285,70, 25,20));
		rbUpdate.setText("データベースを更新する");
		rbUpdate.setBounds(new Rectangle(100,110,300,20));
		rbNotUpdate.setText("データベースの更新から除外する");
		rbNotUpdate.setBounds(new Rectangle(100,140,300,20));

		// Both helpers reset hour_, minute_ and setting_ to their defaults before any entry can be
		// added.
		setComboBoxParam() ;
		setRbParam() ;

		//ボタンの設定
		btnSet.setText("設定");
		btnSet.setBounds(new Rectangle(175,190,100,20));
		btnRemove.setText("削除");
		btnRemove.setBounds(new Rectangle(320,340,100,20));
		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(340,375,100,20));
		btnCancel.setText("キャンセル");
		btnCancel.setBounds(new Rectangle(440,375,100,20));
		setButtonParam();

		//スケジュールテーブルの設定
		lblSchedule.setText("スケジュール個数");
		lblSchedule.setBounds(new Rectangle(430,220,110,20));
		scSchedule.setBounds(new Rectangle(30,220,390,110));
		// The table sits inside the scroll pane, so only the scroll pane is added to the panel.
		scSchedule.getViewport().setView(tblSchedule);
		setTableParam() ;

		//配置
		this.getContentPane().add(panel) ;
		panel.add(lblDate) ;
		panel.add(lblTime) ;
		panel.add(cbHour) ;
		panel.add(cbMinute) ;
		panel.add(lblHour) ;
		panel.add(lblMinute) ;
		panel.add(rbUpdate) ;
		panel.add(rbNotUpdate) ;
		panel.add(btnRemove) ;
		panel.add(btnSet) ;
		panel.add(btnCancel) ;
		panel.add(btnOk) ;
		panel.add(lblSchedule) ;
		panel.add(scSchedule) ;

		return ;
	}

	/**
	 * 選択されているスケジュールデータを削除する
	 */
	private void removeScheduleData(){
		int select = tblSchedule.getSelectedRow() ;
		// Needs a selected row; adjustDisplay disables Remove when nothing is selected, so select
		// is not -1 here.
		HsmReportTimeScheduleData oneSchedule = (HsmReportTimeScheduleData)((HsmScTableCell)tblSchedule.getValueAt(select,0)).getOneSchedule() ;
		HsmOneDayScheduleData dayData = null ;
		if(settingFlag_ == 0 ){
			dayData = scheduleData_.getDayData(dateKey_);
		}else if(settingFlag_ == 1 ){
			dayData = scheduleData_.getWeeklyData(dateKey_);
		}
		Vector list = dayData.getTimeSchedule() ;
		int size = list.size() ;
		// Only the first entry equal to the selected one is removed, and the loop stops there.
		for(int i = 0 ; i < size ; i++){
			if(((HsmTimeScheduleData)list.elementAt(i)).equals(oneSchedule)){
				list.removeElementAt(i) ;
				break ;
			}
		}
		//テーブルモデルからも削除する
		model_.removeTimeSchedule(oneSchedule) ;
		// Removing an entry can free its five-minute window, so Set may become enabled again.
		this.checkDataValidity();

		return ;
	}

	/**
	 * ボタンのパラメータを設定する
	 */
	private void setButtonParam(){
		btnSet.setActionCommand("set");
		btnRemove.setActionCommand("remove");
		btnOk.setActionCommand("ok");
		btnCancel.setActionCommand("cancel") ;
		btnSet.addActionListener(this);
		btnRemove.addActionListener(this);
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);

		// OK starts disabled and is enabled by the first set or remove in actionPerformed.
		btnOk.setEnabled(false);
		return ;
	}

	/**
	 * 時間設定コンボボックスのパラメータを設定する（時）
	 */
	private void setCbHourParam(){
		String hour ;
		for(int i = 0 ; i < 24 ; i++){
			if(i >= 10)
				hour = String.valueOf(i) ;
			else
				hour = (new StringBuffer().append("0").append(i)).toString() ;
			cbHour.addItem(hour) ;
		}
		cbHour.setActionCommand("hour") ;
		cbHour.addActionListener(this) ;
		// Index 0 is selected and hour_ is set to match, so the field and the combo agree from the
		// start.
		cbHour.setSelectedIndex(0) ;
		hour_ = 0 ;

		return ;
	}
	/**
	 * 時間設定コンボボックスのパラメータを設定する（分）
	 */
	private void setCbMinuteParam(){
		String minute ;
		for(int i = 0 ; i < 60 ; i++){
			if(i >= 10)
				minute = String.valueOf(i) ;
			else
				minute = (new StringBuffer().append("0").append(i)).toString() ;
			cbMinute.addItem(minute) ;
		}
		cbMinute.setActionCommand("minute") ;
		cbMinute.addActionListener(this) ;
		cbMinute.setSelectedIndex(0) ;
		minute_ = 0 ;

		return ;
	}


	/**
	 * 時間コンボボックスのパラメータを設定する
	 */
	private void setComboBoxParam(){
		setCbHourParam() ;
		setCbMinuteParam() ;
		return ;
	}

	/**
	 * 表示する対象の日付をキーを設定し
	 * 表示項目をセットする
	 *
	 * @param key 対象の日付を表すキー
	 */
	public void setDateKey(int key){
		dateKey_ = key ;

		// The label shows the formatted date for the key followed by the schedule suffix.
		String dateString = HsmScUtil.getDateStringByKey(key) ;
		lblDate.setText(new StringBuffer().
				append(dateString).append("のスケジュール").toString()) ;

		//元データから対応するDaysMapを設定
		if(settingFlag_ == 0 ){
			// scheduleMap_ points into the copy, so days created by "set" land in the data that OK
			// writes back.
			scheduleMap_ = scheduleData_.getDaysMap() ;
		}else if(settingFlag_ == 1 ){
			scheduleMap_ = scheduleData_.getWeeklyMap() ;
		}
		//該当日付のデータをセットする
		setScheduleTable() ;

		return ;
	}

	/**
	 * データの親クラスを設定する
	 *
	 * @param exchanger 親クラス
	 */
	public void setExchanger(HsmScDataExchanger exchanger){
		exchanger_ = exchanger ;
		//親データに関しての値を設定する
		HsmReportScheduleData schData = (HsmReportScheduleData)exchanger_.getScheduleData(0) ;
		// The exchanger's schedule at index 0 is cast to the report type and copied, so edits
		// never touch the caller's object until OK.
		scheduleData_ = new HsmReportScheduleData(schData) ;


		return ;
	}

	/**
	 * 更新設定ラジオボタンのパラメータを設定する
	 */
	private void setRbParam(){
		group.add(rbUpdate) ;
		group.add(rbNotUpdate) ;
		rbUpdate.setActionCommand("update") ;
		rbNotUpdate.setActionCommand("not_update") ;
		rbUpdate.addActionListener(this) ;
		rbNotUpdate.addActionListener(this) ;

		rbUpdate.setSelected(true) ;
		//処理フラグもDBを更新するに設定
		setting_ = 49 ;
		return ;
	}

	/**
	 * テーブルモデルに値を設定する
	 */
	private void setScheduleTable(){
		//該当日付のデータを設定
		if(scheduleMap_ != null &&
				scheduleMap_.containsKey(new Integer(dateKey_))){
			HsmOneDayScheduleData odsData = (HsmOneDayScheduleData)scheduleMap_.get(new Integer(dateKey_)) ;
			model_.setOneDaySchedule(odsData.getTimeSchedule(),dateKey_);
		}else{
			model_.clearOneDaySchedule() ;
		}
		//ボタンの状態を修正する
		this.adjustDisplay();
		return ;
	}

	/**
	 * 編集対象のモードを設定する
	 *
	 * @param mode 編集モード
	 */
	public void setSettingFlag(int mode){

		settingFlag_ = mode ;

		return ;
	}

	/**
	 * スケジュールテーブルにパラメータを設定する
	 */
	private void setTableParam(){
		// Must run before columns are read below, because the model set here decides the column
		// count the renderers are assigned from.
		model_.setType(2) ;
		model_.setScheduleId(2);
		tblSchedule.setModel(model_);
		tblSchedule.setShowGrid(false) ;
		tblSchedule.setIntercellSpacing(new Dimension(0,0)) ;
		tblSchedule.setSelectionMode(ListSelectionModel.SINGLE_SELECTION) ;
		tblSchedule.getSelectionModel().addListSelectionListener(this) ;
		Color scFore = tblSchedule.getSelectionForeground() ;
		Color scBack = tblSchedule.getSelectionBackground() ;
		//セルレンダラの設定
		TableColumnModel colModel = tblSchedule.getColumnModel();
		for(int i = 0 , max = tblSchedule.getColumnCount() ;i <max ;i++){
			//カラムを一つ取り出す
			TableColumn col = colModel.getColumn(i) ;
			//カラムに対応したレンダラを設定する
			HsmScTableRenderer renderer = new HsmScTableRenderer();
			renderer.setMode(1) ;
			renderer.setSelectionForeground(scFore) ;
			renderer.setSelectionBackground(scBack) ;

			col.setCellRenderer(renderer);
			//特殊カラムには特殊処理
			if(i == 1){
				// Only column 1 is widened; the other columns keep their default widths.
				col.setPreferredWidth(300);
			}
		}

		return ;
	}

	/**
	 * 変更されたデータを親クラスのデータ構造に反映する
	 */
	private void updateScheduleData(){

		Hashtable scheduleHash = null  ;
		if(settingFlag_ == 0 ){
			scheduleHash = scheduleData_.getDaysMap();
		}else if(settingFlag_ == 1 ){
			scheduleHash = scheduleData_.getWeeklyMap();
		}
		// Reads the map again after editing, so a day created by "set" is found here.
		HsmOneDayScheduleData oneDayData = (HsmOneDayScheduleData)scheduleHash.get(new Integer(dateKey_)) ;

		//保持するデータが無ければデータを消す
		if( oneDayData == null ){
			// With no day record nothing was added, and the exchanger's data is left as it was.
			return ;
		}else if(oneDayData.getTimeSchedule().isEmpty()){
			// A day whose entries were all removed is dropped from the map instead of being kept
			// empty.
			scheduleHash.remove(new Integer(dateKey_)) ;
		}

		// Hands the edited copy back to the exchanger as its schedule at index 0.
		exchanger_.setScheduleData(0,scheduleData_);

		return ;
	}

	/**
	 *	選択リストの変更を受け取り、ボタンの表示を反映する
	 */
	public void valueChanged(ListSelectionEvent event) {
		//ボタンの状態を修正する
		this.adjustDisplay();

	}


}

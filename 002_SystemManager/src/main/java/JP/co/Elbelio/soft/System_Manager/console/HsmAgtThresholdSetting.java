/*
 * Edits usage-threshold monitoring settings in a Swing panel. Each device has an enable flag, a
 * poll interval and a sampling count, and each of its drives has a percentage threshold. Callers
 * pass data to setData, build the widgets with createPanel, and then call drawData, which fills
 * the device combo and calls changeDevice. changeDevice sets thresholdDeviceData to the chosen
 * device, which actionPerformed, valueChanged and setTypedValue then read and write, and it loads
 * that device's drives into the list model. Arrow buttons and typed text change the counters, and
 * a document listener on each field stores the new number into the device data or the list model.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdDeviceData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

/**
 * 閾値監視設定パネルクラス
 * 使用率が超過した時に通知するしきい値の設定を行うパネルです。
 */
public class HsmAgtThresholdSetting extends JPanel 
							 implements ActionListener,
							 			ListSelectionListener{
	/*
	 * 閾値監視設定データ
	 */
	protected HsmThresholdSettingData settingData_;

	/**
	 * 操作モード<br>
	 * true:操作可<br>
	 * false:操作不可
	 */
	protected boolean isOperation_ = true;
	
	/*
	 * 閾値監視設定データリスト
	 */
	protected Vector deviceData = null;
	
	/*
	 * 選択されたデバイスの閾値監視設定データ
	 */
	protected HsmThresholdDeviceData thresholdDeviceData = null;
	
	/*
	 * 選択デバイスの閾値パラメータ
	 */
	protected int nThreshold = 0;
	/**
	 * These mirror the current device's poll interval and sampling count and are reloaded in
	 * changeDevice when monitoring is enabled, and whenever the enable box is toggled.
	 */
	protected int nInterval  = 0;
	protected int nSampling  = 0;
	
	/*
	 * ドライブリストモデル
	 */
	protected HsmDeviceListModel model = new HsmDeviceListModel();
	
	/*
	 * ドライブリスト選択イベント発生フラグ
	 */
	protected boolean listSelectFlag = false;
	
	/**
	 * The widgets below are placed by absolute bounds in jbInit, and each one's action command
	 * links it to a branch of actionPerformed.
	 */
	JPanel panel = new JPanel();
	JLabel lblDevice = new JLabel();
	JComboBox cbDevice = new JComboBox();//デバイス選択
	JLabel lblDeviceName = new JLabel();
	JScrollPane scDeviceList = new JScrollPane();
	JList lstDevice = new JList();//ドライブ選択
	JLabel lblThreshold = new JLabel();
	JTextField txtThreshold = new JTextField();
	HsmMarkButton mkbUpThreshold = new HsmMarkButton();
	HsmMarkButton mkbDownThreshold = new HsmMarkButton();
	JLabel lblPercent = new JLabel();
	JLabel lblNote1 = new JLabel();
	JLabel lblNote2 = new JLabel();
	JPanel panelEnable = new JPanel();
	JCheckBox chkEnable = new JCheckBox();//チェックする
	JLabel lblPollInterval = new JLabel();
	JLabel lblSec = new JLabel();
	JTextField txtPollInterval = new JTextField();
	HsmMarkButton mkbUpPollInterval = new HsmMarkButton();
	HsmMarkButton mkbDownPollInterval = new HsmMarkButton();
	JLabel lblSamplingCount = new JLabel();
	JTextField txtSamplingCount = new JTextField();
	HsmMarkButton mkbUpSamplingCount = new HsmMarkButton();
	HsmMarkButton mkbDownSamplingCount = new HsmMarkButton();
	JLabel lblTimes = new JLabel();
    
	/**
	 * 値が変更された場合のイベントリスナ
	 *
	 * @param    event    イベント
	 *
	 */
	public void actionPerformed(ActionEvent event) {
		
		// Commands come from setActionCommand calls in jbInit and setMarkButtonParam; a command
		// that matches no branch does nothing.
		String cmd = event.getActionCommand();
		
		if( cmd.equals("device") ){
			changeDevice();
		}
		else if( cmd.equals("enable") ){
			// The stored interval and sampling count are reloaded first, because while the box was
			// unchecked the fields may still show another device's values.
			boolean b = chkEnable.isSelected();
			nInterval = thresholdDeviceData.getPollInterval();
			txtPollInterval.setText(String.valueOf(nInterval));
			nSampling = thresholdDeviceData.getSamplingCount();
			txtSamplingCount.setText(String.valueOf(nSampling));
			txtPollInterval.setEnabled(b);
			txtSamplingCount.setEnabled(b);
			mkbUpPollInterval.setEnabled(b);
			// These enable states are set after setText, whose document events run setTypedValue
			// and enable the down arrows for any positive value; setting them here keeps those
			// arrows off while the box is unchecked.
			mkbDownPollInterval.setEnabled(b && (nInterval > 0));
			mkbUpSamplingCount.setEnabled(b);
			mkbDownSamplingCount.setEnabled(b && (nSampling > 0));
			// The flag is stored before valueChanged runs, because valueChanged reads it to decide
			// whether the threshold field and arrows are usable.
			thresholdDeviceData.setEnable( b );
			if( lstDevice.getSelectedIndex() >= 0 ){
				// This runs only with a drive row selected, as valueChanged looks up the threshold
				// by the selected index.
				valueChanged(null);
			}
		}
		else if( cmd.equals("threshold_up") ){
			nThreshold++;
			// At 100 only the up arrow is turned off. For example, 99 becomes 100 and further
			// steps up are blocked, while the down arrow stays as it was.
			if( nThreshold == 100 ){
				mkbUpThreshold.setEnabled(false);
			}else{
				mkbUpThreshold.setEnabled(true);
				mkbDownThreshold.setEnabled(true);
			}
			txtThreshold.setText(String.valueOf(nThreshold));
			int nIndex = lstDevice.getSelectedIndex();
			// The selected drive's row in the list model takes the new threshold; the setText
			// above has already written the same value there through setTypedValue.
			model.setThreshold(nIndex,nThreshold);
		}
		else if( cmd.equals("threshold_down") ){
			nThreshold--;
			// This mirrors the up case: reaching 0 turns off only the down arrow.
			if( nThreshold == 0 ){
				mkbDownThreshold.setEnabled(false);
			}else{
				mkbUpThreshold.setEnabled(true);
				mkbDownThreshold.setEnabled(true);
			}
			txtThreshold.setText(String.valueOf(nThreshold));
			int nIndex = lstDevice.getSelectedIndex();
			model.setThreshold(nIndex,nThreshold);
		}
		else if( cmd.equals("interval_up") ){
			// Nothing here re-enables the down arrow directly. The setText below fires
			// setTypedValue, which turns it on once the interval is above 0, for example when
			// stepping from 0 to 1.
			nInterval++;
			txtPollInterval.setText(String.valueOf(nInterval));
			thresholdDeviceData.setPollInterval(nInterval);
		}
		else if( cmd.equals("interval_down") ){
			// The down arrow is clickable only while the interval is above 0, so stepping with the
			// arrows stops at 0.
			nInterval--;
			if( nInterval == 0 ){
				mkbDownPollInterval.setEnabled(false);
			}else{
				mkbUpPollInterval.setEnabled(true);
				mkbDownPollInterval.setEnabled(true);
			}
			txtPollInterval.setText(String.valueOf(nInterval));
			thresholdDeviceData.setPollInterval(nInterval);
		}
		else if( cmd.equals("sampling_up") ){
			// As with the interval, setTypedValue re-enables the down arrow once the count rises
			// above 0.
			nSampling++;
			txtSamplingCount.setText(String.valueOf(nSampling));
			thresholdDeviceData.setSamplingCount(nSampling);
		}
		else if( cmd.equals("sampling_down") ){
			nSampling--;
			if( nSampling == 0 ){
				mkbDownSamplingCount.setEnabled(false);
			}else{
				mkbUpSamplingCount.setEnabled(true);
				mkbDownSamplingCount.setEnabled(true);
			}
			txtSamplingCount.setText(String.valueOf(nSampling));
			thresholdDeviceData.setSamplingCount(nSampling);
		}
	}

	/**
	 * デバイスの変更処理です。
	 */
	private void changeDevice() {
		
		// Finds the device data whose name equals the combo's selection; if no name matches, the
		// loop leaves thresholdDeviceData at the last element.
		String deviceName = (String)cbDevice.getSelectedItem();
		int nSize = deviceData.size();
		
		for(int i=0 ; i<nSize ; i++){
			thresholdDeviceData = (HsmThresholdDeviceData)deviceData.elementAt(i);
			if( deviceName.equals(thresholdDeviceData.getDeviceName()) ){
				break;
			}
		}
		// An enabled device shows its stored interval and sampling count, with each down arrow
		// usable only above 0.
		if( thresholdDeviceData.isEnable() ){
			chkEnable.setSelected(true);
			txtPollInterval.setEnabled(true);
			txtSamplingCount.setEnabled(true);
			nInterval = thresholdDeviceData.getPollInterval();
			mkbUpPollInterval.setEnabled(true);
			mkbDownPollInterval.setEnabled(nInterval > 0);
			txtPollInterval.setText(String.valueOf(nInterval));
			nSampling = thresholdDeviceData.getSamplingCount();
			mkbUpSamplingCount.setEnabled(true);
			mkbDownSamplingCount.setEnabled(nSampling > 0);
			txtSamplingCount.setText(String.valueOf(nSampling));
		}	else{
			// A disabled device greys out the fields without rewriting them, so nInterval,
			// nSampling and the field text keep their earlier values until the box is checked.
			chkEnable.setSelected(false);
			txtPollInterval.setEnabled(false);
			txtSamplingCount.setEnabled(false);
			mkbUpPollInterval.setEnabled(false);
			mkbDownPollInterval.setEnabled(false);
			mkbUpSamplingCount.setEnabled(false);
			mkbDownSamplingCount.setEnabled(false);
		}
		// The drive list is rebuilt from this device's threshold parameters.
		model.setData(thresholdDeviceData.getThresholdParam());
		// The list keeps its selected row across devices, so the chosen device's first drive is
		// selected and its own threshold shown and stepped from.
		if( model.getSize() > 0 ){
			// setSelectedIndex fires no selection event when row 0 is already selected, so
			// valueChanged is called directly to refresh the threshold.
			lstDevice.setSelectedIndex(0);
			valueChanged(null);
		}
	}

	/**
	 * 閾値監視設定パネル表示を作成します。<br>
	 * 詳細は、jbInit() にて行います。
	 *
	 */
	public void createPanel() {
		try{
			// Any exception from building the widgets is printed and swallowed, so the panel may
			// be left partly built.
			jbInit();
		}catch(Exception e){
			e.printStackTrace();
		}
		return;
	}

	/**
	 * 閾値監視設定パネルの表示を処理します。
	 */
	public void drawData() {
		
		// Without data, or with a null or empty device list, the combo and drive list stay empty
		// and no device becomes current.
		if( settingData_ == null )return;
		
		deviceData = settingData_.getThresholdDevice();
		int nSize = (deviceData == null) ? 0 : deviceData.size();
			
		if( deviceData == null || nSize == 0 ){
			return;
		}

		HsmThresholdDeviceData threshold = null;
		for(int i=0 ; i<nSize ; i++){
			threshold = (HsmThresholdDeviceData)deviceData.elementAt(i);
			cbDevice.addItem(threshold.getDeviceName());
		}
		
		// Applies the combo's current selection once all names are added, loading that device and
		// its first drive.
		changeDevice();

		return;
	}

	/**
	 * 閾値監視設定データを返す
	 *
	 * @return       閾値監視設定データ
	 *
	 */
	public HsmThresholdSettingData getData() {
		return settingData_;
	}

	private void jbInit() throws Exception {
		
		this.setSize(new Dimension(590, 360));
		// With a null layout, every widget is placed by the pixel bounds set below.
		this.setLayout(null);
		
		TitledBorder border = new TitledBorder("使用率超過通知のしきい値");
		panel.setBorder(border);
		panel.setBounds(new Rectangle(10, 10, 510, 310));
		
		// ----------------------------------------------------- //
		// 設定選択
		// ----------------------------------------------------- //
		panel.setLayout(null);
		lblDevice.setText("デバイス");
		lblDevice.setBounds(new Rectangle(20, 30, 60, 20));
		cbDevice.setBounds(new Rectangle(20, 55, 200, 20));
		cbDevice.setActionCommand("device");
		cbDevice.addActionListener(this);
		lblDeviceName.setText("ドライブ");
		lblDeviceName.setBounds(new Rectangle(20, 90, 60, 20));
		scDeviceList.setBounds(new Rectangle(20, 115, 200, 180));
		scDeviceList.getViewport().add(lstDevice);
		// The drive list reads from model, and its selection changes go to valueChanged.
		lstDevice.setModel(model);
		lstDevice.addListSelectionListener(this);
		lblThreshold.setText("使用率");
		lblThreshold.setBounds(new Rectangle(240, 30, 50, 20));
		txtThreshold.setBounds(new Rectangle(240, 55, 60, 20));
		mkbUpThreshold.setMark(0);
		mkbUpThreshold.setBounds(new Rectangle(300, 55, 10, 10));
		mkbDownThreshold.setMark(1);
		mkbDownThreshold.setBounds(new Rectangle(300, 65, 10, 10));
		lblPercent.setText("%を超えると通知する");
		lblPercent.setBounds(new Rectangle(320, 55, 130, 20));
		lblNote1.setText("ディスクの場合、以下の項目はすべての");
		lblNote1.setBounds(new Rectangle(240, 90, 250, 20));
		lblNote2.setText("ドライブで共通の設定となります");
		lblNote2.setBounds(new Rectangle(240, 110, 250, 20));
		// ----------------------------------------------------- //
		// 有効パネル
		// ----------------------------------------------------- //
		EtchedBorder border1 = new EtchedBorder(EtchedBorder.LOWERED);
		// The coordinates of the widgets inside panelEnable are relative to it, and it sits at
		// (240, 135) within panel.
		panelEnable.setBorder(border1);
		panelEnable.setBounds(new Rectangle(240, 135, 250, 160));
		panelEnable.setLayout(null);
		chkEnable.setText("使用率をチェックする");
		chkEnable.setBounds(new Rectangle(20, 20, 160, 20));
		chkEnable.setActionCommand("enable");
		chkEnable.addActionListener(this);
		lblPollInterval.setText("使用率のチェック間隔");
		lblPollInterval.setBounds(new Rectangle(10, 50, 140, 20));
		txtPollInterval.setBounds(new Rectangle(25, 75, 60, 20));
		mkbUpPollInterval.setMark(0);
		mkbUpPollInterval.setBounds(new Rectangle(85, 75, 10, 10));
		mkbDownPollInterval.setMark(1);
		mkbDownPollInterval.setBounds(new Rectangle(85	, 85, 10, 10));
		lblSec.setText("秒");
		lblSec.setBounds(new Rectangle(100, 75, 30, 20));
		lblSamplingCount.setText("使用率算出のためのサンプリング回数");
		lblSamplingCount.setBounds(new Rectangle(10, 105, 240, 20));
		txtSamplingCount.setBounds(new Rectangle(25, 130, 60, 20));
		mkbUpSamplingCount.setMark(0);
		mkbUpSamplingCount.setBounds(new Rectangle(85	, 130, 10, 10));
		mkbDownSamplingCount.setMark(1);
		mkbDownSamplingCount.setBounds(new Rectangle(85	, 140, 10, 10));
		lblTimes.setText("回");
		lblTimes.setBounds(new Rectangle(100, 130, 30, 20));
		
		panelEnable.add(chkEnable);
		panelEnable.add(lblPollInterval);
		panelEnable.add(txtPollInterval);
		panelEnable.add(mkbUpPollInterval);
		panelEnable.add(mkbDownPollInterval);
		panelEnable.add(lblSec);
		panelEnable.add(lblSamplingCount);
		panelEnable.add(txtSamplingCount);
		panelEnable.add(lblTimes);
		panelEnable.add(mkbUpSamplingCount);
		panelEnable.add(mkbDownSamplingCount);

		// マークボタンにパラメータをセットします。
		setMarkButtonParam();

		panel.add(lblDevice);
		panel.add(cbDevice);
		panel.add(lblDeviceName);
		panel.add(scDeviceList);
		panel.add(lblThreshold);
		panel.add(txtThreshold);
		panel.add(mkbUpThreshold);
		panel.add(mkbDownThreshold);
		panel.add(lblPercent);
		panel.add(lblNote1);
		panel.add(lblNote2);
		panel.add(panelEnable);
		
		add(panel);
	}

	/**
	 * 閾値監視設定データをセットします。
	 *
	 * @param    data    閾値監視設定データ
	 *
	 */
	public void setData( HsmThresholdSettingData data ) {
		// Only the reference is stored here; drawData reads it later.
		settingData_ = data;
	}

	/**
	 * 操作モードをセットします。
	 *
	 * @param    b    true:操作可  false:操作不可
	 *
	 */
	public void setIsOperation( boolean b ) {
		isOperation_ = b;
	}

	/**
	 * マークボタンにパラメータをセットします。
	 *
	 */
	private void setMarkButtonParam() {

		// Each arrow's command selects its branch in actionPerformed.
		mkbUpThreshold.setActionCommand("threshold_up");
		mkbDownThreshold.setActionCommand("threshold_down");
		mkbUpPollInterval.setActionCommand("interval_up");
		mkbDownPollInterval.setActionCommand("interval_down");
		mkbUpSamplingCount.setActionCommand("sampling_up");
		mkbDownSamplingCount.setActionCommand("sampling_down");
		
		mkbUpThreshold.addActionListener(this);
		mkbDownThreshold.addActionListener(this);
		mkbUpPollInterval.addActionListener(this);
		mkbDownPollInterval.addActionListener(this);
		mkbUpSamplingCount.addActionListener(this);
		mkbDownSamplingCount.addActionListener(this);

		// Counts typed into the fields are kept like the arrows' counts.
		DocumentListener typed = new DocumentListener(){
			public void insertUpdate(DocumentEvent de){
				setTypedValue(de.getDocument());
			}
			public void removeUpdate(DocumentEvent de){
				setTypedValue(de.getDocument());
			}
			// Attribute changes carry no change of text, so nothing is parsed here.
			public void changedUpdate(DocumentEvent de){
			}
		};
		txtThreshold.getDocument().addDocumentListener(typed);
		txtPollInterval.getDocument().addDocumentListener(typed);
		txtSamplingCount.getDocument().addDocumentListener(typed);
	}

	/**
	 * 入力された値をセットします。
	 * The redraws of a field write back the value they show; text that is not a number leaves the
	 * value as it was. The arrows keep their bounds from the typed value.
	 */
	private void setTypedValue(Document doc) {
		// For example, setText("5") on a field showing "4" first fires a remove, which leaves
		// empty text that parseInt rejects and the catch ignores, and then an insert that parses
		// 5.
		try{
			// Threshold text is stored only while a drive row is selected, since it goes into that
			// row of the model; the other two fields need a current device. Typed values are not
			// clamped, so 150 stores 150 and only turns the up arrow off.
			if( doc == txtThreshold.getDocument() && lstDevice.getSelectedIndex() >= 0 ){
				nThreshold = Integer.parseInt(txtThreshold.getText());
				model.setThreshold(lstDevice.getSelectedIndex(), nThreshold);
				mkbUpThreshold.setEnabled(nThreshold < 100);
				mkbDownThreshold.setEnabled(nThreshold > 0);
			}else if( doc == txtPollInterval.getDocument() && thresholdDeviceData != null ){
				nInterval = Integer.parseInt(txtPollInterval.getText());
				thresholdDeviceData.setPollInterval(nInterval);
				mkbDownPollInterval.setEnabled(nInterval > 0);
			}else if( doc == txtSamplingCount.getDocument() && thresholdDeviceData != null ){
				nSampling = Integer.parseInt(txtSamplingCount.getText());
				thresholdDeviceData.setSamplingCount(nSampling);
				mkbDownSamplingCount.setEnabled(nSampling > 0);
			}
		}catch( NumberFormatException nfe ){
		}
	}

	/**
	* 現在の設定を元にデータをアップデートします。
	*/
	public void updateData() {
	}
	
	/**
	* デバイスリストの行が選択された場合のイベントリスナ
	*/
	public void valueChanged(ListSelectionEvent event) {

		// 選択されたドライブから値を取得
		int nIndex = lstDevice.getSelectedIndex();
		// The list model supplies the threshold for the selected row; the event argument is not
		// read, so callers pass null.
		nThreshold = model.getThreshold(nIndex);
		txtThreshold.setText(String.valueOf(nThreshold));
		// These enable states are set after setText, whose document event ran setTypedValue and
		// enabled the arrows by bounds alone. A drive whose device is disabled, or that the model
		// marks disabled, ends with its field and arrows off.
		if( thresholdDeviceData.isEnable() && model.isEnable(nIndex) ){
			txtThreshold.setEnabled(true);
			mkbUpThreshold.setEnabled(nThreshold < 100);
			mkbDownThreshold.setEnabled(nThreshold > 0);
		}	else{
			txtThreshold.setEnabled(false);
			mkbUpThreshold.setEnabled(false);
			mkbDownThreshold.setEnabled(false);
		}
	}
}

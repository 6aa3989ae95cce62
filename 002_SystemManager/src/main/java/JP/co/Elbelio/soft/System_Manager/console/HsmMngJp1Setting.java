/*
 * Swing panel for editing JP1 alert notification: an on/off switch and four alert levels, which
 * are stored together as one event mask. drawData splits the stored mask into the four level
 * checkboxes through HsmSettingUtil, and it enables them only when the stored enable value is
 * nonzero. Toggling the switch enables or disables the level boxes in the same way through
 * actionPerformed. updateData packs the four boxes back into a mask and writes 1 or 0 as the
 * enable value. Callers run createPanel and setData before drawData or updateData.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmJp1SettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * JP1設定を行うクラスです。
 * <br>
 */
public class HsmMngJp1Setting extends JPanel implements ActionListener{
	/**
	 *   JP1設定のデータクラスです。<br>
	 */
	protected HsmJp1SettingData settingData_;
	
	/**
	 * HsmDocumentクラスのオブジェクトを保持します。<br>
	 */
	protected HsmDocument hsmDocument_ = null;
	
	/**
	 * 運用中かどうかを設定します。<br>
	 */
	protected boolean isOperation_ = true;

	/**
	 * JP1設定のコンポーネント<br>
	 */
	JCheckBox chkAlertSend = new JCheckBox();
	JPanel panelAlertLevel = new JPanel();
	JLabel lblLevel = new JLabel();
	JCheckBox chkInfo = new JCheckBox();
	JCheckBox chkCaution = new JCheckBox();
	JCheckBox chkWarning = new JCheckBox();
	JCheckBox chkFatal = new JCheckBox();
	
	/**
	 *    JP1設定のオブジェクトを生成します。
	 * <br>
	 */
	public HsmMngJp1Setting(HsmDocument inDocument){
		super();
		hsmDocument_ = inDocument;
	}
	
	/**
	 *    チェックボックスが押下された時に呼び出されます。
	 * <br>
	 */
	public void actionPerformed(ActionEvent ae) {
		String cmd = ae.getActionCommand();
		
		// Only the switch changes anything here. The level boxes send their own commands, but
		// those fall through, because their states are read directly in updateData.
		if(cmd.equals("alert")){
			//アラート選択チェックボックスのイベント
			boolean select = chkAlertSend.isSelected();
			chkInfo.setEnabled(select);
			chkCaution.setEnabled(select);
			chkWarning.setEnabled(select);
			chkFatal.setEnabled(select);
		}		
		
	}

	/**
	 *   パネルを生成します。<br>
	 */
	public void createPanel(){
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 *    データ描画を行います。<br>
	 */
	public void drawData() {
		boolean select = false;
		int jp1Enable = 0;
		int alertLevel = 0;
		
		// With no data set, the checkboxes keep their defaults.
		if(settingData_ != null) {
			//JP1のON/OFF => alert on/off
			jp1Enable = settingData_.isEnalbe();
			//アラートEventMask
			alertLevel = settingData_.getEventMask();
			
			//通知レベル = information on/off
			select = HsmSettingUtil.isInfoLevel(alertLevel);
			chkInfo.setSelected(select);
			
			//通知レベル = caution on/off
			select = HsmSettingUtil.isCautionLevel(alertLevel);
			chkCaution.setSelected(select);
			
			//通知レベル = warning on/off
			select = HsmSettingUtil.isWarninLevel(alertLevel);
			chkWarning.setSelected(select);
			
			//通知レベル = fatal on/off
			select = HsmSettingUtil.isFatalLevel(alertLevel);
			chkFatal.setSelected(select);
			
			//JP1 ON/OFF
			select = false;
			// Any nonzero stored enable value turns the switch on.
			if(jp1Enable != 0){
				select = true;
			}
			chkAlertSend.setSelected(select);
			
			//alert on/off
			chkInfo.setEnabled(select);
			chkCaution.setEnabled(select);
			chkWarning.setEnabled(select);
			chkFatal.setEnabled(select);
		}		
		
	}

	/**
	 *    JP1設定のデータを返します。<br>
	 */
	public HsmJp1SettingData getData() {
		return settingData_;
	}

	/**
	 *    イニシャライズを行います。<br>
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(590,360));
		// A null layout means every component is placed by the absolute rectangles set below.
		this.setLayout(null);
		
		//アラート選択チェックボックスの作成
		chkAlertSend.setText("JP1アラート通知");
		chkAlertSend.setBounds(new Rectangle(50, 30, 150, 20));
		chkAlertSend.setActionCommand("alert");
		chkAlertSend.addActionListener(this);
		
		//アラートレベルパネルの作成
		TitledBorder alertBorder = new TitledBorder("アラートレベル");
		panelAlertLevel.setBorder(alertBorder);
		panelAlertLevel.setBounds(new Rectangle(50, 55, 360, 150));
		panelAlertLevel.setLayout(null);
		
		//通知するアラートのレベルラベルの作成
		lblLevel.setText("JP1へ通知するアラートのレベルを指定してください。");
		lblLevel.setBounds(new Rectangle(20, 20, 350, 20));
		
		//アラートレベルインフォメーションチェックボックスの作成
		chkInfo.setText("インフォメーション");
		chkInfo.setBounds(new Rectangle(30, 45, 150, 20));
		chkInfo.setActionCommand("info");
		chkInfo.addActionListener(this);
		
		//アラートレベル注意チェックボックスの作成
		chkCaution.setText("注意");
		chkCaution.setBounds(new Rectangle(30, 70, 120, 20));
		chkCaution.setActionCommand("caution");
		chkCaution.addActionListener(this);
		
		//アラートレベル警告チェックボックスの作成
		chkWarning.setText("警告");
		chkWarning.setBounds(new Rectangle(30, 95, 120, 20));
		chkWarning.setActionCommand("warning");
		chkWarning.addActionListener(this);
		
		//アラートレベル障害チェックボックスの作成
		chkFatal.setText("障害");
		chkFatal.setBounds(new Rectangle(30, 120, 120, 20));
		chkFatal.setActionCommand("fatal");		
		chkFatal.addActionListener(this);
		//追加
		panelAlertLevel.add(lblLevel);
		panelAlertLevel.add(chkInfo);
		panelAlertLevel.add(chkCaution);
		panelAlertLevel.add(chkWarning);
		panelAlertLevel.add(chkFatal);
		
		//各コンポーネントを追加
		this.add(chkAlertSend);
		this.add(panelAlertLevel);
		
	}

	/**
	 *    JP1設定のデータをセットします。<br>
	 */
	public void setData(HsmJp1SettingData inData) {
		settingData_ = inData;
	}

	/**
	 *    運用中かどうかを設定します。<br>
	 */
	public void setIsOperation(boolean inOperatoin) {
		isOperation_ = inOperatoin;
	}

	/**
	 *    画面の内容を反映します。<br>
	 */
	public void updateData() {
		boolean select = false;
		int mask = 0;
		int enable = 0;
				
		//JP1アラート設定
		select = chkAlertSend.isSelected();
		// The mask is built from all four boxes whatever the switch state, so the chosen levels
		// are kept even when notification is off.
		mask = HsmSettingUtil.getAlertLevel(chkInfo.isSelected(), chkCaution.isSelected(), chkWarning.isSelected(), chkFatal.isSelected());
		if(select){
			enable = 1;
		}
		
		//設定データの変更
		settingData_.setEnalbe(enable);
		settingData_.setEventMask(mask);
		
	}

}

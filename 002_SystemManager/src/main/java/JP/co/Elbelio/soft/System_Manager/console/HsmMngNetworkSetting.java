/*
 * Swing panel for editing a command timeout and a keep-alive switch with its interval, both
 * labelled in seconds. The keepAlive field carries the switch state between methods: drawData
 * loads it from the data, and actionPerformed updates it when the checkbox is toggled and enables
 * the interval field to match. updateData writes it back together with the two numbers parsed from
 * the text fields. Callers run createPanel and setData before drawData or updateData.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNetworkSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * ネットワークの設定を行うクラスです。
 *
 */
public class HsmMngNetworkSetting extends JPanel implements ActionListener{
	/**
	 *   ネットワーク設定のデータクラスです。<br>
	 */
	protected HsmNetworkSettingData settingData_;
	
	/**
	 * HsmDocumentクラスのオブジェクトを保持します。<br>
	 */
	protected HsmDocument hsmDocument_ = null;
	
	/**
	 * 運用中かどうかを設定します。<br>
	 */
	protected boolean isOperation_ = true;
	
	/**
	 *  キープアライブが有効かどうかを保持します。<br>
	 */
	protected boolean keepAlive = false;
	
	/**
	 * ネットワークコンポーネント<br>
	 */
	protected JLabel lblTimeOut = new JLabel();
	protected JLabel lblSec1 = new JLabel();
	protected JLabel lblSec2 = new JLabel();
	
	protected JCheckBox chkKeepAlive = new JCheckBox();
	
	protected JTextField txtTimeOut = new JTextField();
	protected JTextField txtKeepAlive = new JTextField();
	
	/**
	 *    ネットワーク設定のオブジェクトを生成します。
	 * <br>
	 */
	public HsmMngNetworkSetting(HsmDocument inDocument){
		super();
		hsmDocument_ = inDocument;
	}
	
	/**
	 *    チェックボックスが押下された時に呼び出されます。
	 * <br>
	 */
	public void actionPerformed(ActionEvent ae) {
		String cmd = ae.getActionCommand();
		
		if(cmd.equals("keepalive")){
			// The keepAlive field, not the checkbox, is what updateData saves, so it must be
			// updated here on each toggle.
			keepAlive = chkKeepAlive.isSelected();
			txtKeepAlive.setEnabled(keepAlive);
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
		int timeOut = 0;
		int keepAliveInterval = 0;
		
		// With no data set, the fields keep their empty defaults.
		if(settingData_ != null) {
			//コマンドタイムアウト値
			timeOut = settingData_.getTimeOut();
			
			//キープアライブ
			keepAlive = settingData_.isKeeAliveEnable();
			
			//キープアライブ有効時のタイムアウト
			keepAliveInterval = settingData_.getKeepAliveInterval();
			
			//コマンドタイムアウト値の表示
			txtTimeOut.setText(String.valueOf(timeOut));
			
			//キープアライブのチェック
			chkKeepAlive.setSelected(keepAlive);
			
			//キープアライブ有効時のタイムアウト値
			txtKeepAlive.setText(String.valueOf(keepAliveInterval));
			// When keep-alive is off, the interval still shows its stored value but cannot be
			// edited.
			txtKeepAlive.setEnabled(keepAlive);			
		}
		
	}
	
	/**
	 *    ネットワーク設定のデータを返します。<br>
	 */
	public HsmNetworkSettingData getData() {
		return settingData_;
	}

	/**
	 *    イニシャライズを行います。<br>
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(590,360));
		// A null layout means each component is placed by the pixel rectangles below.
		this.setLayout(null);
		
		//コマンドタイムアウト値ラベルのコンポーネント
		lblTimeOut.setText("コマンドタイムアウト値");
		lblTimeOut.setBounds(new Rectangle(50, 50, 150, 20));
		txtTimeOut.setBounds(new Rectangle(210, 50, 60, 20));
		lblSec1.setText("秒");
		lblSec1.setBounds(new Rectangle(280, 50, 30, 20));
		
		//キープアライブチェックボックスのコンポーネント
		chkKeepAlive.setText("キープアライブ");
		chkKeepAlive.setBounds(new Rectangle(50, 100, 150, 20));
		chkKeepAlive.setActionCommand("keepalive");
		chkKeepAlive.addActionListener(this);
		txtKeepAlive.setBounds(new Rectangle(210, 100, 60, 20));
		lblSec2.setText("秒");
		lblSec2.setBounds(new Rectangle(280, 100, 30, 20));
		
		//コンポーネントを追加
		this.add(lblTimeOut);
		this.add(txtTimeOut);
		this.add(lblSec1);
		this.add(chkKeepAlive);
		this.add(txtKeepAlive);
		this.add(lblSec2);
		
	}

	/**
	 *    ネットワーク設定のデータをセットします。<br>
	 */
	public void setData(HsmNetworkSettingData inData) {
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
		int timeout = 0;
		int keepAliveInterval = 0;
		
		//コマンドタイムアウト値
		timeout = Integer.parseInt(txtTimeOut.getText());
		
		//キープアライブ有効時のタイムアウト値
		keepAliveInterval = Integer.parseInt(txtKeepAlive.getText());
		
		// Both fields are parsed before any setter runs, so empty or non-numeric text throws
		// NumberFormatException and leaves settingData_ unchanged. The interval is stored even
		// when keep-alive is off.
		settingData_.setTimeOut(timeout);
		settingData_.setKeeAliveFlag(keepAlive);
		settingData_.setKeepAliveInterval(keepAliveInterval);
	}

}

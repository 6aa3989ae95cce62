/*
 * Panel for editing a network connection setting: host address, command timeout in seconds, and a
 * keep-alive flag with its interval. The constructor builds fixed-position controls. Its drawData
 * call shows nothing because no data is set yet, so callers pass an HsmNetworkSettingData to
 * setData and then call drawData to fill the fields. updateData copies the fields back into that
 * same object. The keepAlive field mirrors the check box, and the interval field is enabled only
 * while keep-alive is on.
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
import javax.swing.border.TitledBorder;

/**
 * <p>タイトル: HsmGwNetworkSetting</p>
 *
 * <p>説明: ネットワーク設定クラス</p>
 *
 */
public class HsmGwNetworkSetting extends JPanel implements ActionListener{
    //表示データ
    protected HsmNetworkSettingData settingData_;
    //データ変更可能フラグ
    protected boolean isOperation_ = true;
    //キープアライブ有効無効フラグ
    protected boolean keepAlive = false;

	JPanel panelManager = new JPanel();
	JLabel lblAddress = new JLabel();
	JTextField txtAddress = new JTextField();
	JLabel lblTimeOut = new JLabel();
	JTextField txtTimeOut = new JTextField();
	JLabel lblSec1 = new JLabel();
	JCheckBox chkKeepAlive = new JCheckBox();
	JTextField txtKeepAlive = new JTextField();
	JLabel lblSec2 = new JLabel();
    /**
     * コンストラクタ
     */
    public HsmGwNetworkSetting() {
    	super();
        createPanel();
        // settingData_ is still null at this point, so this call leaves every field empty.
        drawData();
    }
    /**
     * アクションリスナ
     * @param e アクションイベント
     */
	public void actionPerformed(ActionEvent e){
		String cmd = e.getActionCommand();
		// Only the keep-alive check box sends this command, which is set in jbInit; it keeps the
		// keepAlive field and the interval field's enabled state in step with the box.
		if (cmd.equals("keepalive")){
			keepAlive = chkKeepAlive.isSelected();
			txtKeepAlive.setEnabled(keepAlive);
		}
	}
    /**
     * ホストマネージャ情報設定パネル作成
     */
    public void createPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * ネットワークデータを設定画面に表示
     */
    public void drawData(){
    	// Null data leaves the fields as they are.
    	if (settingData_ != null){
	        String address = settingData_.getHost();
	        int timeout = settingData_.getTimeOut();
	        keepAlive = settingData_.isKeeAliveEnable();
	        int keepAliveInterval = settingData_.getKeepAliveInterval();

	        txtAddress.setText(address);
	        txtTimeOut.setText(String.valueOf(timeout));
	        chkKeepAlive.setSelected(keepAlive);
	        txtKeepAlive.setText(String.valueOf(keepAliveInterval));
	        // The interval field is enabled only when the stored flag is on, the same rule
	        // actionPerformed applies for clicks.
	        txtKeepAlive.setEnabled(keepAlive);
        }
    }
    /**
     * ネットワークデータ取得
     * @return ネットワークデータ
     */
    public HsmNetworkSettingData getData(){
        // Returns the same object given to setData; its values reflect the screen only after
        // updateData has run.
        return settingData_;
    }

    private void jbInit() throws Exception {
        // Every control uses an absolute layout and is placed with setBounds. The address label
        // and field sit inside the titled panel, and the rest sit directly on this panel.
        this.setSize(new Dimension(590, 360));
        this.setLayout(null);
        TitledBorder titleBorder1 = new TitledBorder("接続先マネージャサービスの指定");
        panelManager.setBorder(titleBorder1);
        panelManager.setBounds(new Rectangle(50, 30, 330, 85));
        panelManager.setLayout(null);
        lblAddress.setText("IPアドレス/ホスト名");
        lblAddress.setBounds(new Rectangle(20, 30, 150, 20));
        txtAddress.setBounds(new Rectangle(20, 55, 150, 20));
        panelManager.add(lblAddress, null);
        panelManager.add(txtAddress, null);
        lblTimeOut.setText("コマンドタイムアウト値");
        lblTimeOut.setBounds(new Rectangle(70, 150, 150, 20));
        txtTimeOut.setBounds(new Rectangle(70, 175, 100, 20));
        lblSec1.setText("秒");
        lblSec1.setBounds(new Rectangle(180, 175, 30, 20));
        chkKeepAlive.setText("キープアライブ");
        chkKeepAlive.setBounds(new Rectangle(230, 150, 150, 20));
        chkKeepAlive.setActionCommand("keepalive");
        chkKeepAlive.addActionListener(this);
        txtKeepAlive.setBounds(new Rectangle(230, 175, 100, 20));
        lblSec2.setText("秒");
        lblSec2.setBounds(new Rectangle(350, 175, 30, 20));
        add(panelManager, null);
        add(lblTimeOut, null);
        add(txtTimeOut, null);
        add(lblSec1, null);
        add(chkKeepAlive, null);
        add(txtKeepAlive, null);
        add(lblSec2, null);
    }
    /**
     * ネットワークデータを設定
     * @param data ネットワークデータ
     */
    public void setData(HsmNetworkSettingData data){
    	settingData_ = data;
    }
    /**
     * 変更可能フラグ設定
     * @param isOperation 変更可能フラグ
     */
    public void setIsOperation(boolean isOperation){
        isOperation_ = isOperation;
    }
    /**
     * データ更新
     */
    public void updateData(){
        String address = txtAddress.getText();
        // Non-numeric timeout or interval text makes parseInt throw NumberFormatException. Both
        // fields are parsed before anything is written, so a failure leaves settingData_
        // unchanged. setData must be called first, since the values are written into settingData_.
        int timeout = Integer.parseInt(txtTimeOut.getText());
        int interval = Integer.parseInt(txtKeepAlive.getText());
        // 設定反映
        settingData_.setHost(address);
        settingData_.setTimeOut(timeout);
        // The flag comes from the keepAlive field, last set by drawData or a click on the check
        // box, rather than being read from the check box here.
        settingData_.setKeeAliveFlag(keepAlive);
        settingData_.setKeepAliveInterval(interval);
    }

}

/*
 * A Swing panel that edits network settings: a command timeout in seconds, a keep-alive on/off
 * flag, and a keep-alive interval in seconds. The call order is setData, createPanel, drawData,
 * then updateData, which parses both text fields and writes them into the same data object. The
 * keepAlive field holds the flag. It is set by drawData and by the checkbox's action event, and
 * updateData writes that field rather than reading the checkbox. The interval field is enabled
 * only while keep-alive is on.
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
 * 動作モジュール／通信設定用のクラスです。
 */
public class HsmAgtNetworkSetting extends JPanel implements ActionListener {

    /**設定データ*/
    protected HsmNetworkSettingData settingData_;
    /**動作モード*/
    protected boolean isOperation_ = true;
    /**
     * Mirrors the checkbox state. It must be kept in step by drawData and actionPerformed, because
     * updateData reads only this field.
     */
    protected boolean keepAlive =false;
    protected JLabel lblTimeOut = new JLabel();
    protected JLabel lblSec1 = new JLabel();
    protected JLabel lblSec2 = new JLabel();
    protected JCheckBox chkKeepAlive = new JCheckBox();
    protected JTextField txtTimeOut = new JTextField();
    protected JTextField txtKeepAlive = new JTextField();

    /**
     * コンストラクタ
     */
    public HsmAgtNetworkSetting() {
    }

    /**
     * リスナーからのイベントを処理します。
     * @param ae ActionEvent
     */
    public void actionPerformed(ActionEvent ae){

        String Cmd = ae.getActionCommand();

        // Matches the action command given to chkKeepAlive in jbInit. Other commands are ignored.
        if(Cmd.equals("keepalive"))  {
            keepAlive = chkKeepAlive.isSelected();
            txtKeepAlive.setEnabled(keepAlive);
        }
    }

    /**
     * パネルを作成します。<br>
     * 初期化はjbInit()で行います。
     */
    public void createPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * データをパネルに表示します。
     */
    public void drawData() {

        if (settingData_ != null) {

            int timeOut = settingData_.getTimeOut();
            // The flag is loaded here as well as into the checkbox, so updateData writes back the
            // stored value even if the user never clicks the box.
            keepAlive = settingData_.isKeeAliveEnable();
            int keepAliveInterval = settingData_.getKeepAliveInterval();

            txtTimeOut.setText(String.valueOf(timeOut));
            chkKeepAlive.setSelected(keepAlive);
            txtKeepAlive.setText(String.valueOf(keepAliveInterval));
            // The interval field is greyed out when keep-alive is off. It still keeps its text.
            txtKeepAlive.setEnabled(keepAlive);
        }
    }

    /**
     * 通信設定モジュールからデータを返します。
     * @return 設定データ
     */
    public HsmNetworkSettingData getData() {
        return settingData_;
    }

    /**
     * 動的コンポーネントの初期化を行います。
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(590,360));
        this.setLayout(null);

        lblTimeOut.setText("コマンドタイムアウト値");
        lblTimeOut.setBounds(new Rectangle(50, 50, 150, 20));

        txtTimeOut.setBounds(new Rectangle(210, 50, 60, 20));

        lblSec1.setText("秒");
        lblSec1.setBounds(new Rectangle(280, 50, 30, 20));

        chkKeepAlive.setText("キープアライブ");
        chkKeepAlive.setBounds(new Rectangle(50, 100, 150, 20));
        chkKeepAlive.setActionCommand("keepalive");
        // Registering this panel as the listener is what keeps keepAlive and the interval field's
        // enabled state in step with the checkbox.
        chkKeepAlive.addActionListener(this);

        txtKeepAlive.setBounds(new Rectangle(210, 100, 60, 20));

        lblSec2.setText("秒");
        lblSec2.setBounds(new Rectangle(280, 100, 30, 20));

        this.add(lblTimeOut);
        this.add(txtTimeOut);
        this.add(lblSec1);
        this.add(chkKeepAlive);
        this.add(txtKeepAlive);
        this.add(lblSec2);

    }

    /**
     * データを設定します。
     * @param data データ
     */
    public void setData(HsmNetworkSettingData data) {
        this.settingData_ = data;
    }

    /**
     * 動作モードを設定します。
     * @param isOperation 動作モード
     */
    public void setIsOperation(boolean isOperation) {
        this.isOperation_ = isOperation;
    }

    /**
     * データを更新します。
     */
    public void updateData() {

        int timeOut = Integer.parseInt(txtTimeOut.getText());
        // The interval is parsed even when keep-alive is off, so its disabled field must still
        // hold a valid integer. Both parses happen before any setter runs, so a parse failure
        // leaves settingData_ unchanged.
        int keepAliveInterval = Integer.parseInt(txtKeepAlive.getText());

        settingData_.setTimeOut(timeOut);
        settingData_.setKeeAliveFlag(keepAlive);
        settingData_.setKeepAliveInterval(keepAliveInterval);
    }
}

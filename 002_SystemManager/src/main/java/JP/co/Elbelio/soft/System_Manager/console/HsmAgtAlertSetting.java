/*
 * A Swing panel that shows and edits alert settings: four alert-level checkboxes, how many days
 * the alert log is kept, a disk-use warning value for that log, and an application-log flag. The
 * caller passes an HsmAlertSettingData to setData, calls createPanel to build the fixed layout,
 * then drawData to copy the object's values into the widgets. Later, updateData writes the widget
 * values back into that same object, and getData returns it. drawData does nothing while no data
 * is set, but updateData uses settingData_ without a null check, so setData must come first.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAlertSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * 動作モジュール／通知アラート設定用のクラスです。
 */
public class HsmAgtAlertSetting extends JPanel {

    /**設定データ*/
    protected HsmAlertSettingData settingData_;
    /**動作モード*/
    protected boolean isOperation_ = true;

    /**
     * Each checkbox stands for one alert level. drawData tests the single stored level value once
     * per box, and updateData merges the four box states back into one value through
     * HsmSettingUtil.
     */
    JCheckBox chkInfo = new JCheckBox();
    JCheckBox chkCaution = new JCheckBox();
    JCheckBox chkWarning = new JCheckBox();
    JCheckBox chkFatal = new JCheckBox();
    /**
     * These fields hold plain decimal integers. updateData reads them with Integer.parseInt, so
     * empty or non-numeric text throws NumberFormatException.
     */
    JTextField txtLogLife = new JTextField();
    JTextField txtLogFileSize = new JTextField();
    JCheckBox chkAppLog = new JCheckBox();
    JLabel lblLogLife = new JLabel();
    JLabel lblDay = new JLabel();
    JLabel lblLogLifeNote = new JLabel();
    JLabel lblLogFileSize = new JLabel();
    JLabel lblKbyte = new JLabel();
    JLabel lblLogSizeNote = new JLabel();
    JLabel lblAlertAdviceAgent = new JLabel();
    JLabel lblAppLogNote = new JLabel();
    JPanel panelAlert = new JPanel();
    JPanel panelAlertLog = new JPanel();
    JPanel panelAppLog = new JPanel();

    /**
     * コンストラクタ
     */
    public HsmAgtAlertSetting() {
    }

    /**
     *  パネルを作成します。<br>
     *  初期化はjbInit()で行います。
     */
    public void createPanel() {
        // Any exception from jbInit is only printed, so a failure part way through leaves a partly
        // built panel with no error reaching the caller.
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

        // With no data set, the widgets keep whatever they already showed.
        if(settingData_ != null) {

            int archiveAlert = settingData_.getAlertLevel();
            int saveLog = settingData_.getLogLife();
            int warningSize = settingData_.getLogFileSize();
            boolean appLog = settingData_.isAppLogEnable();

            // Each level is checked against the same archiveAlert value on its own, so any box is
            // set independently of the others.
            boolean isInfo = HsmSettingUtil.isInfoLevel(archiveAlert);
            chkInfo.setSelected(isInfo);//インフォメーション

            boolean isCaution = HsmSettingUtil.isCautionLevel(archiveAlert);
            chkCaution.setSelected(isCaution);//注意

            boolean isWarning = HsmSettingUtil.isWarninLevel(archiveAlert);
            chkWarning.setSelected(isWarning);//警告

            boolean isFatal = HsmSettingUtil.isFatalLevel(archiveAlert);
            chkFatal.setSelected(isFatal);//障害
            
            // The numbers are shown as plain text; for example, a log life of 30 appears as "30".
            // The note labels state that 0 means unlimited.
            txtLogLife.setText(String.valueOf(saveLog));

            txtLogFileSize.setText(String.valueOf(warningSize));

            chkAppLog.setSelected(appLog);
            
        }
    }

    /**
     * データを返します。
     * @return データ
     */
    public HsmAlertSettingData getData() {
        return settingData_;
    }

    /**
     * 動的コンポーネントの初期化を行います。
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {
        // With a null layout, every child appears only at the absolute bounds given to it below.
        // Those coordinates assume this 590x360 size.
        this.setSize(new Dimension(590,360));
        this.setLayout(null);

        // ログアラートの設定
        TitledBorder titledAlert = new TitledBorder("通知アラート");
        panelAlert.setBorder(titledAlert);
        // Bounds of the checkboxes added to panelAlert are relative to panelAlert itself, not to
        // this panel.
        panelAlert.setBounds(new Rectangle(10, 20, 180, 140));
        panelAlert.setLayout(null);

        chkInfo.setText("インフォメーション");
        chkInfo.setBounds(new Rectangle(20, 30, 150, 20));
        chkCaution.setText("注意");
        chkCaution.setBounds(new Rectangle(20, 55, 150, 20));
        chkWarning.setText("警告");
        chkWarning.setBounds(new Rectangle(20, 80, 150, 20));
        chkFatal.setText("障害");
        chkFatal.setBounds(new Rectangle(20, 105, 150, 20));

        panelAlert.add(chkInfo);
        panelAlert.add(chkCaution);
        panelAlert.add(chkWarning);
        panelAlert.add(chkFatal);

        // アラートログの保存ライフ／ファイルサイズ警告値の設定
        TitledBorder titledAlertLog = new TitledBorder("アラートログ");
        panelAlertLog.setBorder(titledAlertLog);
        panelAlertLog.setBounds(new Rectangle(200, 20, 320, 150));
        panelAlertLog.setLayout(null);

        lblLogLife.setText("保存日数");
        lblLogLife.setBounds(new Rectangle(20, 30, 150, 20));

        txtLogLife.setBounds(new Rectangle(175, 30, 80, 20));

        lblDay.setText("日");
        lblDay.setBounds(new Rectangle(265, 30, 55, 20));

        // The panel only shows this note and does not check the value. updateData passes 0, or any
        // other parsed integer, through unchanged.
        lblLogLifeNote.setText("＊）0入力時は無制限");
        lblLogLifeNote.setBounds(new Rectangle(170, 55, 140, 20));

        lblLogFileSize.setText("使用ディスク容量警告値");
        lblLogFileSize.setBounds(new Rectangle(20, 90, 150, 20));

        txtLogFileSize.setBounds(new Rectangle(175, 90, 80, 20));

        lblKbyte.setText("KBytes");
        lblKbyte.setBounds(new Rectangle(265, 90, 55, 20));

        lblLogSizeNote.setText("＊）0入力時は無制限");
        lblLogSizeNote.setBounds(new Rectangle(170, 115, 140, 20));

        panelAlertLog.add(txtLogLife);
        panelAlertLog.add(lblLogLife);
        panelAlertLog.add(lblLogLifeNote);
        panelAlertLog.add(lblDay);
        panelAlertLog.add(txtLogFileSize);
        panelAlertLog.add(lblLogFileSize);
        panelAlertLog.add(lblLogSizeNote);
        panelAlertLog.add(lblKbyte);

        // アプリケーションログとしての設定
        TitledBorder titledAppLog = new TitledBorder("アプリケーションログ");
        panelAppLog.setBorder(titledAppLog);
        // This panel sits below panelAlertLog, which ends at y=170 (20+150), so the two do not
        // overlap.
        panelAppLog.setBounds(new Rectangle(200, 190, 320, 80));
        panelAppLog.setLayout(null);

        chkAppLog.setText("アプリケーションログとして記録");
        chkAppLog.setBounds(new Rectangle(20, 25, 220, 20));

        lblAppLogNote.setText("＊）イベントビューワで参照できます");
        lblAppLogNote.setBounds(new Rectangle(20, 50, 250, 20));

        panelAppLog.add(chkAppLog);
        panelAppLog.add(lblAppLogNote);

        this.add(panelAlert);
        this.add(panelAlertLog);
        this.add(panelAppLog);
    }

    /**
     * データを設定します。
     * @param data データ
     */
    public void setData(HsmAlertSettingData data) {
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

        boolean isInfo = chkInfo.isSelected();//インフォメーション
        boolean isCaution = chkCaution.isSelected();//注意
        boolean isWarning = chkWarning.isSelected();//警告
        boolean isFatal = chkFatal.isSelected();//障害
        // HsmSettingUtil builds the single stored alert level from the four box states, the
        // reverse of the per-level tests in drawData.
        int archiveAlert = HsmSettingUtil.getAlertLevel(isInfo, isCaution, isWarning, isFatal);

        // Both numbers are parsed before any setter runs. If either parse throws, settingData_
        // stays fully unchanged rather than half updated.
        int saveLog = Integer.parseInt(txtLogLife.getText());
        int warningSize = Integer.parseInt(txtLogFileSize.getText());

        boolean appLog = chkAppLog.isSelected();

        // The values are written into the object given to setData, so the caller sees them through
        // its own reference or through getData.
        settingData_.setAlertLevel(archiveAlert);
        settingData_.setLogLife(saveLog);
        settingData_.setLogFileSize(warningSize);
        settingData_.setAppLogFlag(appLog);

    }

}

/*
 * A Swing panel with a checkbox that turns host search and automatic reporting on or off, and a
 * button that opens the database update schedule dialog. reportFlag mirrors the checkbox, and
 * checking it also opens a modal DSN dialog with the database driver data. The caller runs
 * createPanel, then setData and drawData to show the stored flag; updateData copies reportFlag
 * back into the settings object.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * システム構成管理サーバ レポート設定画面
 *
 */

/*--------------------------------------------------------------------------------
 *
 *	<システム構成管理サーバ>  Report設定画面
 *
 *--------------------------------------------------------------------------------*/
public class HsmMngReportSetting extends JPanel implements ActionListener {
    //-----<<< データ >>>-----
    //--- データの参照
    protected HsmReportSettingData settingData_ = null; //Report設定くくり
    //--- HsmDocument
    protected HsmDocument hsmDocument_ = null;  //HsmDocument
    //--- 動作属性くくり
    protected boolean isOperation_ = true;  //サーバ動作時:true, クライアント動作時:false
    //--- 設定値保持用
    protected int reportFlag = 0;   //Report設定くくり
    //-----<<< GUI >>>-----
    JCheckBox chkEnable = new JCheckBox();
    /**
     * Enabled only while chkEnable is checked; drawData and the "report" handler keep the two in
     * step.
     */
    JButton btnSetting = new JButton();

    /*------------------------------------------------------------------------*/
    /**
     *	コンストラクタ
     *	@param document HsmDocument
     */
    public HsmMngReportSetting(HsmDocument document) {
        super();

        hsmDocument_ = document;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	イベントハンドラ
     *	@param event ActionEvent
     */
    public void actionPerformed(ActionEvent event) {
        String cmd = event.getActionCommand();

        // Checking sets the flag to 1, enables the settings button and opens the DSN dialog right
        // away; unchecking sets 0 and only disables the button.
        if (cmd.equals("report")) {        //有効化チェックボックスの押下
            //--- チェックボックスの選択状態からボタンの有効化を制御する
            boolean flag = chkEnable.isSelected();
            reportFlag = (flag) ? 1 : 0;
            btnSetting.setEnabled(flag);
            if (flag) {
                //--- DSN設定用ダイアログを立ち上げる
                HsmDsnSettingDialog dlg = new HsmDsnSettingDialog();
                dlg.setModal(true); //モーダルダイアログにする
                dlg.createDialog();
                // The DSN dialog gets its data after createDialog, while the schedule dialog below
                // gets it before; both need settingData_ to be non-null.
                dlg.setData(settingData_.getDbDriver());
                dlg.setSize(550, 370);

                //--- 表示
                dlg.setVisible(true);
            }
        } else if (cmd.equals("setting")) {    //設定ボタンの押下
            //--- データベース更新スケジュール設定ダイアログを表示する
            HsmScReportDialog dlg = new HsmScReportDialog(hsmDocument_);
            dlg.setModal(true);
            // The schedule data comes from the settings object, and the dialog also receives the
            // document.
            dlg.setData(settingData_.getDbUpdateScheduleData());
            dlg.createDialog();
            dlg.setSize(600, 450);

            dlg.setVisible(true);
        }

    }

    /*------------------------------------------------------------------------*/
    /**
     *	パネル生成
     */
    public void createPanel() {
        try {
            // A failure is only printed, so the panel may be left partly built.
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*------------------------------------------------------------------------*/
    /**
     *	データ表示
     */
    public void drawData() {
        //--- パラメータ単位くくりデータ設定
        if (settingData_ != null) {
            //--- レポート実行フラグをチェックボックスに反映する
            reportFlag = settingData_.getReportFlag();
            // Any non-zero stored flag shows as checked and enables the settings button.
            boolean flag = (reportFlag != 0) ? true : false;
            chkEnable.setSelected(flag);
            //--- 設定ボタンの押下を制御する
            btnSetting.setEnabled(flag);
        }
    }

    /*------------------------------------------------------------------------*/
    /**
     *	Report設定データを取得する
     *	@return settingData_ Report設定くくり
     */
    public HsmReportSettingData getData() {
        return settingData_;

    }

    /*------------------------------------------------------------------------*/
    /**
     *	コンポーネント初期化
     */

    private void jbInit() throws Exception {
        this.setSize(new Dimension(590, 360));
        // Null layout: both widgets are placed by absolute bounds.
        this.setLayout(null);

        chkEnable.setText("ホスト検索機能と自動レポート機能を使用する。");
        chkEnable.setBounds(new Rectangle(50, 30, 320, 20));
        chkEnable.setActionCommand("report");
        chkEnable.addActionListener(this);
        btnSetting.setText("データベース更新スケジュール設定...");
        btnSetting.setBounds(new Rectangle(50, 70, 280, 20));
        btnSetting.setActionCommand("setting");
        btnSetting.addActionListener(this);

        this.add(chkEnable, null);
        this.add(btnSetting, null);
    }

    /*------------------------------------------------------------------------*/
    /**
     *	Report設定データを登録する
     *	@param rptData Report設定くくり
     */
    public void setData(HsmReportSettingData rptData) {
        // Must be called before drawData, getData and updateData, which read this reference.
        settingData_ = rptData;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	動作属性をセットする
     *	@param mode サーバ動作時:true, クライアント動作時:false
     */
    public void setIsOperation(boolean mode) {
        isOperation_ = mode;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	データ更新
     */
    public void updateData() {
        // Needs a non-null settings object; only the report flag is written back here.
        settingData_.setReportFlag(reportFlag);
    }
}

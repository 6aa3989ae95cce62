/*
 * A Swing panel for editing pager notification settings: a list of at most four destinations
 * (phone number, pager ID, password, service name), a service-name combo box with a detail dialog,
 * an alert-selection dialog and a test checkbox. The caller runs createPanel to build the widgets,
 * then setData and drawData to load the Vectors from the settings object into the fields and the
 * list model. Adding and removing rows changes pagerParam and then rebuilds the model, and list
 * selection changes run adjustDisplay, which copies the selected row into the input fields.
 * updateData writes back only the test flag.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmPagerParamData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPagerServiceData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPagerSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*--------------------------------------------------------------------------------
 *
 *	<システム構成管理サーバ>  Pager設定画面
 *
 *--------------------------------------------------------------------------------*/
public class HsmMngPagerSetting extends JPanel implements ActionListener, ListSelectionListener {
    //-----<<< データ >>>-----
    //--- データの参照
    protected HsmPagerSettingData settingData_ = null;  //Pager設定くくり

    //--- HsmDocument
    protected HsmDocument hsmDocument_ = null;  //HsmDocument

    //--- 動作属性くくり
    protected boolean isOperation_ = true;  //サーバ動作時:true, クライアント動作時:false

    //--- 設定値保持用Vector
    protected Vector alertAttribute = null; //アラート設定くくり（重要度）
    /**
     * Destination rows shown in lstSetting through model; add and remove change this Vector and
     * then call model.setData so the list matches it.
     */
    protected Vector pagerParam = null; //Pager設定くくり（各リスト）
    /**
     * Service definitions; setServiceNameParam fills the combo box with their names in this order,
     * so combo index i below size() maps to element i, and one extra "新規作成" item follows them.
     */
    protected Vector pagerService = null;   //Pager設定くくり（サービス名設定）
    /**
     * 1 when chkPagerTest is checked, 0 otherwise; updateData writes back this value and nothing
     * else.
     */
    protected int testFlag = 0; //Pager設定くくり（テスト実行の有無）

    //--- サービス別設定値保持用Vector
    protected Vector pagerProtocol = null;  //Pagerプロトコルくくり
    /**
     * Speed, data bit, stop bit and parity lists, like pagerProtocol, are loaded in drawData and
     * only passed on to HsmPagerSettingDialog.
     */
    protected Vector pagerSpeed = null; //Pagerスピードくくり
    protected Vector pagerDataBit = null;   //PagerデータBitくくり
    protected Vector pagerStopBit = null;   //Pagerストップビットくくり
    protected Vector pagerParity = null;    //Pagerパリティくくり

    //--- リストモデル
    protected HsmPagerListModel model = new HsmPagerListModel();

    //-----<<< GUI >>>-----
    //--- 注意文書
    JLabel lblNote1 = new JLabel();
    JLabel lblNote2 = new JLabel();
    JButton btnSelectAlert = new JButton();

    //--- Pager関連設定
    JPanel panelSetting = new JPanel();             //Pager設定くくり
    JLabel lblPhoneNumber = new JLabel();           //「電話番号」ラベル
    JTextField txtPhoneNumber = new JTextField();   //Pager用電話番号入力部
    JLabel lblBellId = new JLabel();                //「ポケットベルID」ラベル
    JTextField txtBellId = new JTextField();        //Pagerポケットベル番号入力部
    JLabel lblPassword = new JLabel();              //「パスワード」ラベル
    JPasswordField txtPassword = new JPasswordField();  //Pagerパスワード入力部
    JPanel panelServiceName = new JPanel();         //サービス名くくり
    /**
     * Items are the pagerService names followed by "新規作成"; its "service_name" action runs
     * checkPassword.
     */
    JComboBox cbServiceName = new JComboBox<Object>();         //Pagerサービス名選択部
    JButton btnDetailedSetting = new JButton();     //詳細設定ボタン
    JLabel lblSettingList = new JLabel();           //「Pager通知先リスト」ラベル
    JButton btnAdd = new JButton();                 //リストに追加ボタン
    JScrollPane scSettingList = new JScrollPane();  //スクロールバー
    /**
     * Single-selection list backed by model; selection changes call valueChanged and then
     * adjustDisplay.
     */
    JList lstSetting = new JList();                 //Pager通知先リスト
    JButton btnRemove = new JButton();              //リストから削除ボタン
    JCheckBox chkPagerTest = new JCheckBox();       //「Pagerテストを行う」

    /*------------------------------------------------------------------------*/
    /**
     *	コンストラクタ
     *	@param document HsmDocument
     */
    public HsmMngPagerSetting(HsmDocument document) {
        super();

        // Only stores the document; the widgets are laid out later by createPanel.
        hsmDocument_ = document;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	イベントハンドラ
     *	@param event ActionEvent
     */
    public void actionPerformed(ActionEvent event) {
        // The command strings are set in jbInit and setButtonParam.
        String cmd = event.getActionCommand();

        if (cmd.equals("select_alert")) {  //アラート選択ボタン
            //--- 「アラート設定」ダイアログを立ち上げる
            HsmAlertSettingDialog dlg = new HsmAlertSettingDialog();
            // The dialog is modal, so setVisible below blocks until it closes; it is given
            // alertAttribute and the "pager" type.
            dlg.setModal(true);
            dlg.createDialog();
            dlg.setSize(520, 350);
            dlg.setType("pager");

            //--- 初期パラメータを設定
            dlg.setData(alertAttribute);

            //--- 表示
            dlg.setVisible(true);

        } else if (cmd.equals("detailed")) {  //詳細設定ボタン
            //--- 選択されているサービス名から、設定データを取得する
            HsmPagerServiceData serviceData = null;
            String str = (String) cbServiceName.getSelectedItem();  //選択されているサービス名
            int size = pagerService.size();
            int i;
            // Only the first size() combo items are service names, so a match at i is also the
            // index into pagerService.
            for (i = 0; i < size; i++) {
                //--- サービス名が一致したら、そのデータで初期化
                if (str.equals(cbServiceName.getItemAt(i))) {
                    serviceData = (HsmPagerServiceData) pagerService.elementAt(i);
                    break;
                }
            }

            //--- 一致するサービス名が見つからなかった場合。新規作成モードとする
            if (i == size) {
                // Reached when "新規作成" is selected: with two services the combo has three items,
                // index 2 matches nothing and i ends at 2, so a blank entry is appended as
                // pagerService element 2 before the dialog opens.
                serviceData = new HsmPagerServiceData();
                serviceData.setDefault(false);
                serviceData.setServiceName("");

                //--- 新規サービス名を追加しておく
                pagerService.addElement(serviceData);
            }

            //--- 「Pager設定」ダイアログを立ち上げる
            HsmPagerSettingDialog dlg = new HsmPagerSettingDialog();
            // Modal: execution resumes at setServiceNameParam only after the dialog closes, and
            // that rebuilds the combo so any names set in the dialog show up.
            dlg.setModal(true);
            dlg.createDialog();
            dlg.setSize(520, 350);

            //--- 初期パラメータを設定
            dlg.setPagerServiceArray(pagerService);
            dlg.setProtocol(pagerProtocol);
            dlg.setSpeed(pagerSpeed);
            dlg.setDataBit(pagerDataBit);
            dlg.setStopBit(pagerStopBit);
            dlg.setParity(pagerParity);
            // Tells the dialog whether any row in the destination list already uses this service.
            dlg.setSelected(isSelectedService(serviceData.getServiceName()));
            dlg.drawData(serviceData);

            //--- 表示
            dlg.setVisible(true);

            //--- サービス名データを再度設定する
            setServiceNameParam();
        } else if (cmd.equals("add")) {  //リストに追加
            //--- 新規作成が選択されている場合は追加しない
            if (cbServiceName.getSelectedIndex() >= pagerService.size()) {
                // An index at or past pagerService.size() is the "新規作成" item, which names no real
                // service, so no row is added.
                return;
            }

            //--- Pager設定データを作成する
            HsmPagerParamData paramData = new HsmPagerParamData();
            // Builds the row from the current field contents; the password char array is turned
            // into a String.
            paramData.setTelephoneNumber(txtPhoneNumber.getText());
            paramData.setPocketBellId(txtBellId.getText());
            paramData.setPassword(new String(txtPassword.getPassword()));
            paramData.setServiceName((String) cbServiceName.getSelectedItem());

            //--- リストに追加する
            pagerParam.addElement(paramData);

            //--- リストモデルを組み立て直す
            model.setData(pagerParam);

            //--- 再表示
            adjustDisplay();
        } else if (cmd.equals("remove")) {  //リストから削除
            //--- 選択されている項目を取得し、リストから削除する
            int index = lstSetting.getSelectedIndex();
            // Remove is enabled only when adjustDisplay sees a selection, so index is not -1 here;
            // adjustDisplay then handles a selection left past the end.
            pagerParam.removeElementAt(index);

            //--- リストモデルを組み立て直す
            model.setData(pagerParam);

            //--- 再表示
            adjustDisplay();
        } else if (cmd.equals("service_name")) {   //サービス名が選択された場合
            //--- パスワードの入力を制限する
            checkPassword();
        } else if (cmd.equals("pager_test")) {  //Pagerテストボタン
            //--- チェック状態に応じて、テストフラグを設定する
            testFlag = (chkPagerTest.isSelected()) ? 1 : 0;
        }
    }

    /*------------------------------------------------------------------------*/
    /**
     *	選択項目の変更に応じて、表示を調整する
     */
    private void adjustDisplay() {
        //--- リスト選択項目を取得する
        int listIndex = lstSetting.getSelectedIndex();  //選択項目
        // The destination list holds at most four rows.
        int modelSize = model.getSize();        //Pagerは、4つまで登録可能

        //--- リストの状況に応じて、リストに追加ボタンの押下を制御する
        if (modelSize < 4) {
            // With 4 rows Add is disabled; a removal brings it back through adjustDisplay.
            btnAdd.setEnabled(true);
        } else {
            btnAdd.setEnabled(false);
        }

        //--- 削除が行われた場合等に対処する
        if (listIndex < 0) {
            //--- 選択リストが無いときの処理
            btnRemove.setEnabled(false);    //リストから削除ボタンを押下不可にする

            //--- 表示クリア
            clear();
            // With nothing selected the fields are cleared and the combo box keeps its current
            // selection.
            return;
        } else if (listIndex == modelSize) {
            //--- リストサイズが0の場合は、選択項目なし
            if (modelSize <= 0) {
                // An index equal to the model size points one past the last row; with an empty
                // model there is no row to fall back to.
                btnRemove.setEnabled(false);    //リストから削除ボタンを押下不可にする

                //--- 設定項目をクリアする
                clear();
                return;
            }

            //--- 最後の項目を選択状態にする
            listIndex = modelSize - 1;
            // For example, 3 rows and index 3 selects row 2; the selection change calls
            // valueChanged again, which runs adjustDisplay once more.
            lstSetting.setSelectedIndex(modelSize - 1);

            btnRemove.setEnabled(true); //リストから削除ボタンを押下可能にする
        } else {
            btnRemove.setEnabled(true); //リストから削除ボタンを押下可能にする
        }

        //--- 現在選択されている項目を表示する
        txtPhoneNumber.setText(model.getTelephoneNumber(listIndex));
        // Copies the selected row's values into the input fields.
        txtBellId.setText(model.getPocketBellId(listIndex));
        txtPassword.setText(model.getPassword(listIndex));

        //--- サービス名選択部も調整する
        String service = model.getServiceName(listIndex);   //選択リストの項目のサービス名
        // Selects the combo item whose text matches the row's service; if none matches, the combo
        // selection stays as it was.
        int itemCount = cbServiceName.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (service.equals(cbServiceName.getItemAt(i))) {
                cbServiceName.setSelectedIndex(i);
                break;
            }
        }
    }
    /*------------------------------------------------------------------------*/
    /**
     *	パスワードがEnableかを判定する。通信プロトコルによって、パスワード入力部を
     *	押下できないように制御する。プロトコルがTAPの場合のみEnableとする。
     */
    private void checkPassword() {
        //--- 選択されているサービス名を取得する
        String str = (String) cbServiceName.getSelectedItem();
        // getSelectedItem is null when the combo box has no selected item, for example while
        // setServiceNameParam empties and refills it.
        if (str == null) {  //テーブルが書き変えられた場合
            //--- パスワードを無効にする
            txtPassword.setEnabled(false);

            return;
        }

        //--- 設定値を比較する
        int size = pagerService.size();
        int i;
        for (i = 0; i < size; i++) {
            //--- サービス名が一致したら、プロトコルを取得
            if (str.equals(cbServiceName.getItemAt(i))) {
                HsmPagerServiceData serviceData = (HsmPagerServiceData) pagerService.elementAt(i);
                // Only the exact string "TAP" enables the password field; any other protocol
                // disables it.
                if (serviceData.getProtocol().equals("TAP")) {
                    txtPassword.setEnabled(true);
                } else {
                    txtPassword.setEnabled(false);
                }

                break;
            }
        }

        //--- サービス名が一致しなかった場合
        if (i == size) {
            // Also covers the "新規作成" item, which has no service data and so never enables the
            // password field.
            txtPassword.setEnabled(false);
        }
    }

    /*------------------------------------------------------------------------*/
    /**
     *	表示クリア
     */
    private void clear() {
        //--- 表示領域をすべてクリアするのみ
        txtPhoneNumber.setText("");
        // Only the three text fields are cleared; the combo box and list selection are untouched.
        txtBellId.setText("");
        txtPassword.setText("");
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
            // Does nothing until setData has supplied a non-null settings object.
            alertAttribute = settingData_.getAlertAttribute();
            pagerParam = settingData_.getPagerParam();
            pagerService = settingData_.getPagerService();
            testFlag = settingData_.getTestFlag();

            pagerProtocol = settingData_.getPagerProtocol();
            pagerSpeed = settingData_.getPagerSpeed();
            pagerDataBit = settingData_.getPagerDataBit();
            pagerStopBit = settingData_.getPagerStopBit();
            pagerParity = settingData_.getPagerParity();

            //--- リストモデルの組み立て
            model.setData(pagerParam);

            //--- リストに追加ボタン押下可否をセットする
            if (pagerParam.size() < 4) {
                // Same four-row limit as in adjustDisplay.
                btnAdd.setEnabled(true);
            } else {
                btnAdd.setEnabled(false);
            }

            //--- サービス名に関する設定
            setServiceNameParam();

            //--- テストフラグを設定する
            boolean flag = (testFlag != 0) ? true : false;
            // Any non-zero stored flag shows as checked.
            chkPagerTest.setSelected(flag);
        }
    }

    /*------------------------------------------------------------------------*/
    /**
     *	Pager設定データを取得する
     *	@return settingData_ Pager設定くくり
     */
    public HsmPagerSettingData getData() {
        return settingData_;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	サービス名が選択済みか否かを判定する
     *	@param name サービス名
     *	@return 選択済みの場合trueを、未選択の場合falseを返す。
     */
    private boolean isSelectedService(String name) {
        // Scans the list model rows, not pagerService; the name is compared case-sensitively.
        int size = model.getSize();
        for (int i = 0; i < size; i++) {
            //--- サービス名が一致したら終了
            if (name.equals(model.getServiceName(i))) {
                return true;
            }
        }

        return false;
    }

    /*------------------------------------------------------------------------*/
    /**
     *	コンポーネント初期化
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(590, 360));
        // Null layout: every widget is placed by the absolute bounds given below.
        this.setLayout(null);

        //--- 注意事項
        lblNote1.setText("ポケベル送信したいアラートを変更するときは、このボタン →");
        lblNote1.setBounds(new Rectangle(40, 5, 400, 20));
        lblNote2.setText("をクリックしてください。");
        lblNote2.setBounds(new Rectangle(40, 25, 400, 20));

        //--- アラート選択ボタン
        btnSelectAlert.setText("アラート選択...");
        btnSelectAlert.setBounds(new Rectangle(430, 15, 140, 20));

        //--- Pager関連設定
        TitledBorder settingBorder = new TitledBorder("Pager通知設定項目");
        panelSetting.setBorder(settingBorder);
        panelSetting.setBounds(new Rectangle(10, 50, 560, 160));
        panelSetting.setLayout(null);
        lblPhoneNumber.setText("電話番号");
        lblPhoneNumber.setBounds(new Rectangle(20, 20, 70, 20));
        txtPhoneNumber.setBounds(new Rectangle(120, 20, 330, 20));
        lblBellId.setText("ポケットベルID");
        lblBellId.setBounds(new Rectangle(20, 45, 90, 20));
        txtBellId.setBounds(new Rectangle(120, 45, 330, 20));
        lblPassword.setText("パスワード");
        lblPassword.setBounds(new Rectangle(20, 70, 70, 20));
        txtPassword.setBounds(new Rectangle(120, 70, 330, 20));
        TitledBorder serviceNameBorder = new TitledBorder("サービス名");
        panelServiceName.setBorder(serviceNameBorder);
        panelServiceName.setBounds(new Rectangle(110, 95, 330, 55));
        panelServiceName.setLayout(null);
        cbServiceName.setBounds(new Rectangle(20, 25, 180, 20));
        cbServiceName.setActionCommand("service_name");
        cbServiceName.addActionListener(this);
        btnDetailedSetting.setText("詳細設定...");
        btnDetailedSetting.setBounds(new Rectangle(210, 25, 100, 20));
        panelServiceName.add(cbServiceName, null);
        panelServiceName.add(btnDetailedSetting, null);
        panelSetting.add(lblPhoneNumber, null);
        panelSetting.add(txtPhoneNumber, null);
        panelSetting.add(lblBellId, null);
        panelSetting.add(txtBellId, null);
        panelSetting.add(lblPassword, null);
        panelSetting.add(txtPassword, null);
        panelSetting.add(panelServiceName, null);

        //--- Pager通知リスト
        lblSettingList.setText("Pager通知先リスト");
        lblSettingList.setBounds(new Rectangle(40, 220, 150, 20));
        btnAdd.setText("↓ リストに追加");
        btnAdd.setBounds(new Rectangle(200, 220, 150, 20));
        btnRemove.setText("リストから削除");
        btnRemove.setBounds(new Rectangle(430, 245, 140, 20));
        scSettingList.setBounds(new Rectangle(40, 245, 380, 50));
        scSettingList.getViewport().add(lstSetting);

        // Setting the model here lets later model.setData calls in drawData and the add/remove
        // handlers show in the list.
        lstSetting.setModel(model);
        lstSetting.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lstSetting.addListSelectionListener(this);

        //--- Pagerテスト実行
        chkPagerTest.setText("Pagerテストを行う");
        chkPagerTest.setBounds(new Rectangle(40, 305, 180, 20));
        chkPagerTest.setActionCommand("pager_test");
        chkPagerTest.addActionListener(this);

        //--- ボタンのコマンドを設定
        setButtonParam();

        this.add(lblNote1, null);
        this.add(lblNote2, null);
        this.add(btnSelectAlert, null);
        this.add(panelSetting, null);
        this.add(lblSettingList, null);
        this.add(btnAdd, null);
        this.add(scSettingList, null);
        this.add(btnRemove, null);
        this.add(chkPagerTest, null);
    }

    /*------------------------------------------------------------------------*/
    /**
     *	ボタンに対するアクションコマンドを設定する
     */
    private void setButtonParam() {
        // These commands must match the strings tested in actionPerformed.
        btnSelectAlert.setActionCommand("select_alert");
        btnDetailedSetting.setActionCommand("detailed");
        btnAdd.setActionCommand("add");
        btnRemove.setActionCommand("remove");

        btnSelectAlert.addActionListener(this);
        btnDetailedSetting.addActionListener(this);
        btnAdd.addActionListener(this);
        btnRemove.addActionListener(this);

        //--- リストに追加、リストから削除は制御が必要
        btnAdd.setEnabled(false);
        // Both start disabled; drawData and adjustDisplay enable them from the list state.
        btnRemove.setEnabled(false);
    }

    /*------------------------------------------------------------------------*/
    /**
     *	Pager設定データを登録する
     *	@param pagerData Pager設定くくり
     */
    public void setData(HsmPagerSettingData pagerData) {
        // Must come before drawData, getData and updateData; those read this reference.
        settingData_ = pagerData;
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
     *	サービス名に関するパラメータをコンポーネントにセットする
     */
    private void setServiceNameParam() {
        //--- コンボボックスを基礎データを設定しなおす
        int index = 0;  //選択されていた項目
        // The old selection is remembered only when the combo box already has items; on the first
        // fill index stays 0.
        if (cbServiceName.getItemCount() > 0) {
            //--- 現在選択されている項目を調べる
            index = cbServiceName.getSelectedIndex();

            //--- コンボボックスを空にする
            cbServiceName.removeAllItems();
        }

        //--- サービス名を設定
        int size = pagerService.size();
        for (int i = 0; i < size; i++) {
            HsmPagerServiceData serviceData = (HsmPagerServiceData) pagerService.elementAt(i);
            // Adds the names in pagerService order, which the index lookups in actionPerformed and
            // checkPassword depend on.
            cbServiceName.addItem(serviceData.getServiceName());
        }

        //--- 新規作成を追加しておく
        cbServiceName.addItem("新規作成");

        //--- コンボボックスのインデックスを調整する
        int count = cbServiceName.getItemCount();
        // Index 0 leaves the default selection; a stale index is clamped, e.g. index 5 with 3
        // items becomes 2, the "新規作成" item.
        if (index != 0) {
            if (index >= count) {
                index = count - 1;
            }

            //--- 項目を選択する
            cbServiceName.setSelectedIndex(index);
        }

        //--- パスワードの入力可否を制御するため、サービス名に関するチェックを行う
        checkPassword();
    }

    /*------------------------------------------------------------------------*/
    /**
     *	データ更新
     */
    public void updateData() {
        // Needs setData to have been called with a non-null object; only the test flag is written
        // back.
        settingData_.setTestFlag(testFlag);
    }

    /*------------------------------------------------------------------------*/
    /**
     *	Pager通知リストのリスト選択が変更された場合、表示を調整する
     *	@param event ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent event) {
        // Every selection change, including ones set by adjustDisplay itself, refreshes the
        // fields.
        adjustDisplay();
    }
}

/*
 * A Swing panel that edits a list of information-gathering tools, each a menu title plus an
 * executable file name, shown in a single-selection table. drawData takes the next-key counter and
 * the tool Vector from the setting data and gives that Vector to the table model. The add, modify
 * and remove buttons then change the Vector in place and push it to the model again. adjustDisplay
 * runs after every change and every selection change: it sets the button enabled states and copies
 * the selected row into the two text fields. updateData writes back only the key counter.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoToolData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * 動作モジュール／コマンドメニュー設定用のクラスです。
 */
public class HsmAgtGetInfoSetting extends JPanel implements ActionListener, ListSelectionListener {

    /**設定データ*/
    protected HsmGetInfoSettingData settingData_ ;
    /**動作モード*/
    protected boolean isOperation_ = true;
    /**情報取得ツール*/
    protected Vector getinfoTool = null;
    /**最大のメニューキー*/
    protected int maxMenuKey;

    /**
     * The model is refreshed with setData after each change to the Vector, so the table reflects
     * the current list.
     */
    protected HsmMenuTitleTableModel model = new HsmMenuTitleTableModel();

    JPanel panelMenuTitle = new JPanel();
    JLabel lblMenuTitle = new JLabel();
    JTextField txtMenuTitle = new JTextField();
    JLabel lblExeFileName = new JLabel();
    JTextField txtExeFileName = new JTextField();
    JButton btnAdd = new JButton();
    JButton btnModify = new JButton();
    JButton btnRemove = new JButton();
    JScrollPane scMenuList = new JScrollPane();
    JTable tblMenuList = new JTable();

    /**
     * コンストラクタ
     */
    public HsmAgtGetInfoSetting() {
    }

    /**
     * リスナーからのイベントを処理します。
     *@param ae ActionEvent
     */
    public void actionPerformed(ActionEvent ae){

        //ボタン名の取得
        String actionCommand = ae.getActionCommand();

        // Adding needs drawData to have run first, because getinfoTool starts as null. The counter
        // is increased before use: if maxMenuKey was 5, the new tool gets id 6 and the counter
        // stays at 6 even if that tool is removed later, so ids are not handed out twice.
        if(actionCommand.equals("add")) {
            HsmGetInfoToolData tool = new HsmGetInfoToolData();
            maxMenuKey++;
            tool.setMenuId(maxMenuKey);
            String menuTitle = txtMenuTitle.getText();
            tool.setMenuTile(menuTitle);
            String fileName = txtExeFileName.getText();
            tool.setExeFileName(fileName);

            getinfoTool.addElement(tool);
            model.setData(getinfoTool);
            adjustDisplay();
        } else if (actionCommand.equals("modify")) {

            // The table row index is used directly as the Vector index, because the model is fed
            // that same Vector. The button is enabled only while a row is selected.
            int row = tblMenuList.getSelectedRow();
            HsmGetInfoToolData tool = (HsmGetInfoToolData)getinfoTool.elementAt(row);

            String menuTitle = txtMenuTitle.getText();
            tool.setMenuTile(menuTitle);

            String fileName = txtExeFileName.getText();
            tool.setExeFileName(fileName);

            model.setData(getinfoTool);
            adjustDisplay();
        } else if (actionCommand.equals("remove")) {

            // Removing the last row while it is selected can leave the selection one past the end;
            // adjustDisplay handles that case below.
            int row = tblMenuList.getSelectedRow();

            getinfoTool.removeElementAt(row);
            model.setData(getinfoTool);
            adjustDisplay();
        }
    }

    /**
     * コンポーネントの状態を管理する処理を行います。
     */
    private void adjustDisplay() {

        // ボタンの状態を制御する。

        int row = tblMenuList.getSelectedRow();
        int rowCount = model.getRowCount();

        // The list is capped at 100 entries: with 99 rows adding is allowed, with 100 it is not.
        if (rowCount < 100) {
            // 最大表示数は100、100未満のときのみ追加可能。
           btnAdd.setEnabled(true);
        }
        else {
           btnAdd.setEnabled(false);
        }

        // With no row selected, editing is disabled and the input fields are emptied.
        if (row < 0) {
            btnRemove.setEnabled(false);
            btnModify.setEnabled(false);
            this.clear();

            return;
        }

        // Handles a selection index equal to the row count, one past the end. Example: with 3 rows
        // and row 2 removed, rowCount is 2 and row is 2, so the selection moves to row 1. If the
        // list has become empty, both buttons are disabled instead.
        if (row == rowCount) {

            if (row <= 0) {
                btnRemove.setEnabled(false);
                btnModify.setEnabled(false);
                this.clear();

                return;
            }

            row = rowCount - 1;
            // This selection change calls valueChanged, which runs adjustDisplay again, this time
            // with a valid row.
            tblMenuList.setRowSelectionInterval(rowCount - 1, rowCount - 1);
            btnRemove.setEnabled(true);
            btnModify.setEnabled(true);

        } else {

            btnRemove.setEnabled(true);
            btnModify.setEnabled(true);
        }


        // The fields show the selected row, so pressing modify without editing writes back the
        // same values.
        txtMenuTitle.setText(model.getMenuTile(row));
        txtExeFileName.setText(model.getExeFileName(row));

    }

    /**
     * 入力欄をクリアします。
     */
    private void clear() {
        txtMenuTitle.setText("");
        txtExeFileName.setText("");
    }

    /**
     * パネルを作成します。
     */
    public void createPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * データを表示します。
     */
    public void drawData() {

        if (settingData_ != null) {
            maxMenuKey = settingData_.getMaxMenuKey();
            getinfoTool = settingData_.getGetInfoTool();

            model.setData(getinfoTool);

            this.adjustDisplay();
        }

    }

    /**
     * データを返します。
     * @return 設定データ
     */
    public HsmGetInfoSettingData getData() {
        return settingData_;
    }
    
    /**
     * コンポーネントの設定を行います。
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(590, 360));
        this.setLayout(null);

        TitledBorder menuTitle = new TitledBorder("情報取得ツール");
        panelMenuTitle.setBorder(menuTitle);
        panelMenuTitle.setBounds(new Rectangle(10, 10, 450, 90));
        panelMenuTitle.setLayout(null);
        lblMenuTitle.setText("メニュータイトル");
        lblMenuTitle.setBounds(new Rectangle(30, 25, 120, 20));
        txtMenuTitle.setBounds(new Rectangle(155, 25, 250, 20));
        lblExeFileName.setText("実行ファイル");
        lblExeFileName.setBounds(new Rectangle(30, 55, 120, 20));
        txtExeFileName.setBounds(new Rectangle(155, 55, 250, 20));
        panelMenuTitle.add(lblMenuTitle);
        panelMenuTitle.add(lblExeFileName);
        panelMenuTitle.add(txtMenuTitle);
        panelMenuTitle.add(txtExeFileName);

        btnAdd.setText("追加");
        btnAdd.setBounds(new Rectangle(80, 110, 100, 20));
        btnModify.setText("変更");
        btnModify.setBounds(new Rectangle(190, 110, 100, 20));
        btnRemove.setText("削除");
        btnRemove.setBounds(new Rectangle(300, 110, 100, 20));

        // The buttons start disabled and are only turned on by adjustDisplay once drawData has
        // loaded data.
        this.setButtonParam();

        scMenuList.setBounds(new Rectangle(10, 140, 450, 150));
        scMenuList.getViewport().add(tblMenuList);
        // setTableParam must run after the table is placed in the viewport, and it also sets the
        // table's model.
        this.setTableParam();

        this.add(panelMenuTitle);
        this.add(scMenuList);
        this.add(btnAdd);
        this.add(btnModify);
        this.add(btnRemove);
    }

    /**
     * ボタンのパラメータを設定します。
     *
     */
    private void setButtonParam() {

        this.btnAdd.setActionCommand("add");
        this.btnModify.setActionCommand("modify");
        this.btnRemove.setActionCommand("remove");

        this.btnAdd.addActionListener(this);
        this.btnModify.addActionListener(this);
        this.btnRemove.addActionListener(this);

        this.btnAdd.setEnabled(false);
        this.btnModify.setEnabled(false);
        this.btnRemove.setEnabled(false);
    }

    /**
     * データを設定します。
     * @param data 情報取得設定データ
     */
    public void setData(HsmGetInfoSettingData data) {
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
     * テーブルのパラメータを設定します。
     */
    private void setTableParam() {

        tblMenuList.setModel(model);

        // グリッド表示しない
        tblMenuList.setShowGrid(false);

        tblMenuList.setIntercellSpacing(new Dimension(0, 0));

        // シングルモード
        tblMenuList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = tblMenuList.getSelectionModel();
        // Every selection change, including the ones made by adjustDisplay itself, reruns
        // adjustDisplay through valueChanged.
        rowSM.addListSelectionListener(this);

        // カラム幅
        TableColumnModel colModel = tblMenuList.getColumnModel();

        int colCount = tblMenuList.getColumnCount();
        // Only column 0, the menu title, gets a preferred width (400). The other columns keep
        // their default widths.
        for (int i = 0; i < colCount; i++) {

            TableColumn paramColumn = colModel.getColumn(i);
            if (i == 0) {
                //メニュータイトル列の幅を設定。
                paramColumn.setPreferredWidth(400);
            } 
        }
    }

    /**
     * データを更新します
     */
    public void updateData() {
        // Only the key counter is written here. Tool list edits were already made directly on the
        // Vector taken from the setting data in drawData.
        settingData_.setMaxMenuKey(this.maxMenuKey) ;
     }

    /**
     * リスナーからのイベントを処理します。
     *@param ev_ ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent ev_) {

        this.adjustDisplay();
    }


}

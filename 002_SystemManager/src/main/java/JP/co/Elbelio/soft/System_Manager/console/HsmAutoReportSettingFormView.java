/*
 * Edits one report schedule setting object fetched from the document: an enable flag, a list of
 * report times, a list of report conditions and a list of report methods shown in the plugin list.
 * The constructor fetches the setting and then builds the panel. createPanel fills the three list
 * models from the setting's vectors and preselects the flagged entry in each. It then lays out the
 * components with absolute bounds, wires the listeners and finally syncs the enable states through
 * the checkbox handler. The add and remove handlers change a list model and the matching vector at
 * the same index, so list positions and vector positions stay aligned. On OK, the current list
 * selections are written back as flags before the whole object is stored with the same -1 argument
 * used to fetch it.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportConditionData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportMethodData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportScheduleSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmReportSettingData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class HsmAutoReportSettingFormView extends HsmDialogFormView {
    // -- データ ---------------------------------------------------
    protected HsmReportSettingData hsmReportSettingData_; //定期レポートシステム設定変更
    /**
     * Set only after the setting has been fetched, so it stays null if the constructor returns
     * early.
     */
    protected HsmDocument hsmDocument_ = null;

    /**
     * Every handler reads and edits this object, and the list models hold the same element objects
     * as its vectors rather than separate entries.
     */
    protected HsmReportScheduleSettingData settingData_;

    // -- ui components ---------------------------------------------------
    JPanel pnlScheduleEnable = new JPanel();
    JCheckBox chkReportEnable = new JCheckBox();
    JPanel pnlReportTime = new JPanel();
    JLabel lblReportTime = new JLabel();
    JScrollPane spnlReportTime = new JScrollPane();
    JList lstReportTime = new JList();
    JButton btnReportTimeAdd = new JButton();
    JButton btnReportTimeEdit = new JButton();
    JButton btnReportTimeRemove = new JButton();
    JPanel pnlReportCondition = new JPanel();
    JLabel lblReportCondition = new JLabel();
    JScrollPane spnlReportCondition = new JScrollPane();
    JList lstReportCondition = new JList();
    JButton btnReportConditionAdd = new JButton();
    JButton btnReportConditionEdit = new JButton();
    JButton btnReportConditionRemove = new JButton();
    JPanel pnlReportPlugin = new JPanel();
    JLabel lblReportPlugin = new JLabel();
    JScrollPane spnlReportPlugin = new JScrollPane();
    JList lstReportPlugin = new JList();
    JButton btnOK = new JButton();
    JButton btnClose = new JButton();

    /**
     * Cap checked by the time add handler and shown in the time label as the denominator, for
     * example "3/10".
     */
    private final int maxTimeCount=10;
    private final int maxConditionCount=10;
    // -- constructor ---------------------------------------------------
    /**
     * constructor.
     * @param hsmDocument a model object
     */
    public HsmAutoReportSettingFormView(HsmDocument hsmDocument) {
        super(hsmDocument);

        try {
            // The same -1 argument is passed when storing in btnOK_actionPerformed, so the panel
            // reads and writes the same setting.
            settingData_ = hsmDocument.getReportScheduleSettingData(-1);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, e.toString());
            // On failure the constructor returns before createPanel, so no components are laid out
            // and hsmDocument_ stays null.
            return;
        }

        hsmDocument_ = hsmDocument;

        createPanel();
    }

    // -- button events ---------------------------------------------------
    /**
     * 閉じるボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnClose_actionPerformed(ActionEvent e) {
        // Nothing is stored to the document on this path; only the OK handler calls
        // setReportScheduleSettingData.
        super.cancelBtn_actionPerformed(e);
    }

    /**
     * OKボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnOK_actionPerformed(ActionEvent e) {
        //選択状態の更新
        updateSelectStatus();

        // Runs after updateSelectStatus so the stored vectors carry the current selection flags;
        // if storing throws, the error is shown and the base OK handler is skipped.
        try {
            hsmDocument_.setReportScheduleSettingData(-1, settingData_);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, ex.toString());
            return;
        }

        // Reached only after the document accepted the setting.
        super.okBtn_actionPerformed(e);
    }

    /**
     * 定期レポート発行条件追加ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportConditionAdd_actionPerformed(ActionEvent e) {
        // With 10 conditions already present the click does nothing; the button itself stays
        // enabled.
        if (settingData_.getReportScheduleConditionData().size() >= maxConditionCount) {
            return;
        }

        // A fresh empty condition is handed to the editor through an event with
        // ID_REPORT_CONDITION_EDIT, the same id the edit handler uses for an existing entry.
        HsmReportConditionData data = new HsmReportConditionData();
        HsmEvent hsmEvent = new HsmEvent(this, HsmEvent.ID_REPORT_CONDITION_EDIT, data);
        try {
            // If opening the operation dialog throws, the handler returns before anything is added
            // to the list or the settings. A cancelled editor gives null.
            data = (HsmReportConditionData)new HsmOperationDialog(hsmDocument_, hsmEvent, this).getResultData();
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
        if (data == null) {
            return;
        }

        // The cast holds because createPanel installs a DefaultListModel on this list.
        DefaultListModel listmodel = (DefaultListModel) lstReportCondition.getModel();
        listmodel.addElement(data); // 条件一覧リストに追加
        // Appending to both the model and the vector at their ends keeps list index i pointing at
        // vector element i.
        settingData_.getReportScheduleConditionData().addElement(data); // 定期レポートシステム設定変更.定期レポート発行条件bodyデータにも追加

        // The label count is read from the vector, so it must be refreshed after the vector
        // changes.
        updateReportConditionText();

        // At least one entry exists after the add, so Edit and Remove become usable.
        btnReportConditionEdit.setEnabled(true);
        btnReportConditionRemove.setEnabled(true);

        // OKボタンを有効に
        updateOkButtonEnable();
    }

    /**
     * 定期レポート発行条件編集ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportConditionEdit_actionPerformed(ActionEvent e) {

        // The list index is used directly as the vector index, which relies on the add and remove
        // handlers keeping both in the same order.
        int index = lstReportCondition.getSelectedIndex();
        if (index == -1) {
            return;
        }

        HsmReportConditionData data = (HsmReportConditionData)settingData_.getReportScheduleConditionData().get(index);

        HsmEvent hsmEvent = new HsmEvent(this, HsmEvent.ID_REPORT_CONDITION_EDIT, data);

        try {
            // The dialog's result is not read here, and neither the list nor the label is
            // refreshed afterwards.
            new HsmOperationDialog(hsmDocument_, hsmEvent, this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 定期レポート発行条件削除ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportConditionRemove_actionPerformed(ActionEvent e) {

        // Without a selection there is nothing to remove.
        int cur = lstReportCondition.getSelectedIndex();
        if (cur == -1) {
            return;
        }

        DefaultListModel listmodel = (DefaultListModel) lstReportCondition.getModel();
        // Removing at the same index from the model and the vector keeps them aligned.
        listmodel.remove(cur);
        settingData_.getReportScheduleConditionData().remove(cur);

        // 削除後に選択状態をどうするか
        if (listmodel.size() == 0) {
            // An empty list leaves nothing to edit or remove.
            btnReportConditionEdit.setEnabled(false);
            btnReportConditionRemove.setEnabled(false);
        }

        // Removing index 2 of 3 leaves 2 entries, so cur moves to 1, the new last entry; removing
        // index 0 of 3 keeps cur at 0, which now shows the former second entry; removing the only
        // entry gives -1.
        if (cur >= listmodel.size()) {
            cur = listmodel.size() -1;
        }
        // With -1 nothing ends up selected, so the following updateOkButtonEnable call disables
        // OK.
        lstReportCondition.setSelectedIndex(cur);

        updateReportConditionText();

        // OKボタンの有効/無効制御
        updateOkButtonEnable();
    }

    /**
     * 定期レポート発行時刻追加ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportTimeAdd_actionPerformed(ActionEvent e) {
        // With 10 times already present the click does nothing.
        if (settingData_.getReportScheduleData().size() >= maxTimeCount) {
            return;
        }

        HsmReportScheduleData data = new HsmReportScheduleData();
        // Each new entry starts with schedule id 1 before the dialog sees it.
        data.setScheduleId(1);

        HsmScReportDialog dialog = new HsmScReportDialog(hsmDocument_);
        // The dialog is modal, so setVisible below returns only after it closes. The entry is
        // appended after that; a cancelled new entry reads back null.
        dialog.setModal(true);
        dialog.setIsCreateNew(true);
        dialog.setData(data);
        dialog.createDialog();
        dialog.setSize(600, 450);
        dialog.setVisible(true);
        // The result is taken from the dialog's scheduleDataOrg_ field, not from the local object
        // handed in through setData.
        data = (HsmReportScheduleData)dialog.scheduleDataOrg_;

        if (data == null) {
            return;
        }

        // The same paired append to the model and the vector as in the condition add handler keeps
        // indexes aligned.
        DefaultListModel listmodel = (DefaultListModel) lstReportTime.getModel();
        listmodel.addElement(data); // 時刻一覧リストに追加
        settingData_.getReportScheduleData().addElement(data); // 定期レポートシステム設定変更.定期レポートスケジュールデータにも追加

        // Keeps the "n/10" count in the label in step with the vector.
        updateReportTimeText();

        btnReportTimeEdit.setEnabled(true);
        btnReportTimeRemove.setEnabled(true);

        // OKボタンを有効に
        updateOkButtonEnable();
    }

    /**
     * 定期レポート発行時刻編集ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportTimeEdit_actionPerformed(ActionEvent e) {
        // The list index doubles as the vector index, as in the condition edit handler.
        int index = lstReportTime.getSelectedIndex();
        if (index == -1) {
            return;
        }

        HsmReportScheduleData data = (HsmReportScheduleData)settingData_.getReportScheduleData().get(index);

        // Unlike the add handler, setIsCreateNew is not called and nothing is read back after the
        // modal dialog closes; the list and label are left as they were.
        HsmScReportDialog dialog = new HsmScReportDialog(hsmDocument_);
        dialog.setModal(true);
        dialog.setData(data);
        dialog.createDialog();
        dialog.setSize(600, 450);
        dialog.setVisible(true);
    }

    /**
     * 定期レポート発行時刻削除ボタンが押されたときの処理.
     * <br>処理:
     * @param e event
     */
    void btnReportTimeRemove_actionPerformed(ActionEvent e) {

        // Mirrors the condition remove handler for the time list and vector.
        int cur = lstReportTime.getSelectedIndex();
        if (cur == -1) {
            return;
        }

        DefaultListModel listmodel = (DefaultListModel) lstReportTime.getModel();
        listmodel.remove(cur);
        settingData_.getReportScheduleData().remove(cur);

        // 削除後に選択状態をどうするか
        if (listmodel.size() == 0) {
            btnReportTimeEdit.setEnabled(false);
            btnReportTimeRemove.setEnabled(false);
        }
        // Same clamping as for conditions: for example, removing the last of 4 entries (index 3)
        // moves the selection to index 2.
        if (cur >= listmodel.size()) {
            cur = listmodel.size() -1;
        }
        lstReportTime.setSelectedIndex(cur);

        updateReportTimeText();

        // OKボタンの有効/無効制御
        updateOkButtonEnable();
    }

    /**
     * 定期レポートを有効にチェックボックスを変更されたときの処理.
     * <br>処理:
     * @param e event
     */
    void chkReportEnable_actionPerformed(ActionEvent e) {
        boolean bFlag;

        bFlag = chkReportEnable.isSelected();
        // Kept in settingData_ like the list changes, so OK stores it.
        settingData_.setReportFlag(bFlag ? 1 : 0);

        // Follows the checkbox state for the three section panels, their lists and their buttons.
        // Edit and Remove also need an entry to work on.
        pnlReportTime.setEnabled(bFlag);
        lstReportTime.setEnabled(bFlag);
        btnReportTimeAdd.setEnabled(bFlag);
        // Edit and Remove need both the enabled flag and at least one entry; for example, enabled
        // with an empty time list leaves only Add usable.
        btnReportTimeEdit.setEnabled(bFlag && lstReportTime.getModel().getSize() > 0);
        btnReportTimeRemove.setEnabled(bFlag && lstReportTime.getModel().getSize() > 0);
        pnlReportCondition.setEnabled(bFlag);
        lstReportCondition.setEnabled(bFlag);
        btnReportConditionAdd.setEnabled(bFlag);
        btnReportConditionEdit.setEnabled(bFlag && lstReportCondition.getModel().getSize() > 0);
        btnReportConditionRemove.setEnabled(bFlag && lstReportCondition.getModel().getSize() > 0);
        // The plugin section has no buttons, so only its panel and list follow the flag.
        pnlReportPlugin.setEnabled(bFlag);
        lstReportPlugin.setEnabled(bFlag);
    }

    // -- functions ---------------------------------------------------
    /**
     * パネルの詳細を生成する.
     * <br>
     * <br>
     */
    public void createPanel() {
        // The null layout makes the setBounds calls below the only positioning.
        setLayout(null);
        setSize(new Dimension(550, 400));

        // リストには適当にモデルを設定しておく
        DefaultListModel timemodel = new DefaultListModel();
        DefaultListModel conditionmodel = new DefaultListModel();
        //TODO リソースIDへの対応など
        DefaultListModel pluginmodel = new DefaultListModel();

        // リストビューの更新
        btnReportTimeAdd.setEnabled(true);
        // Edit and Remove start disabled and are switched on below only when the vector has
        // entries.
        btnReportTimeEdit.setEnabled(false);
        btnReportTimeRemove.setEnabled(false);

        // Defaults to index 0 when no entry is flagged; on an empty list, setSelectedIndex(0) has
        // no effect because JList ignores indexes at or past the model size.
        int rtc = 0;
        Vector reportScheduleData = settingData_.getReportScheduleData();
        int size = reportScheduleData.size();
        if (size > 0) {
            btnReportTimeEdit.setEnabled(true);
            btnReportTimeRemove.setEnabled(true);
        }

        for (int i = 0; i < size; i++) {
            HsmReportScheduleData rd = (HsmReportScheduleData)reportScheduleData.get(i);
            // If several entries are flagged, the last one wins; flags on entries 1 and 3 select
            // 3.
            if (rd.getSelectFlag() == 1) {
                rtc = i;
            }
            timemodel.addElement(rd);
        }

        //XXX モデルの変更を反映するのは DefaultListModeledListModel にキャストしないとだめ?
        lstReportTime.setModel(timemodel);
        // Restores the selection that updateSelectStatus saved as a flag on the last OK.
        lstReportTime.setSelectedIndex(rtc);

        //XXX 同上
        btnReportConditionAdd.setEnabled(true);
        btnReportConditionEdit.setEnabled(false);
        btnReportConditionRemove.setEnabled(false);

        // Same flag-to-selection restore as for times, using getConditionSelect.
        int cc = 0;
        Vector rcds = settingData_.getReportScheduleConditionData();
        size = rcds.size();
        if (size > 0) {
            btnReportConditionEdit.setEnabled(true);
            btnReportConditionRemove.setEnabled(true);
        }

        for (int i = 0; i < size; i++) {
            HsmReportConditionData cd = (HsmReportConditionData)rcds.get(i);
            if (cd.getConditionSelect() == 1) {
                cc = i;
            }
            conditionmodel.addElement(cd);
        }

        //XXX 同上
        lstReportCondition.setModel(conditionmodel);
        lstReportCondition.setSelectedIndex(cc);

        //XXX 同上
        int pc = 0;
        // This list has no add or remove buttons, so it is filled only here from the method
        // vector, with the same last-flag-wins rule.
        Vector rmds = settingData_.getReportScheduleMethodData();
        size = rmds.size();
        for (int i = 0; i < size; i++) {
            HsmReportMethodData md = (HsmReportMethodData)rmds.get(i);
            if (md.getMethodSelectData() == 1) {
                pc = i;
            }
            //XXX リストに追加できるデータがHsm*Dataじゃないといけない
            pluginmodel.addElement(md);
        }

        lstReportPlugin.setModel(pluginmodel);
        lstReportPlugin.setSelectedIndex(pc);

        //TODO 表示名の対応

        pnlScheduleEnable.setBounds(new Rectangle(12, 16, 526, 28));
        // Child bounds are relative to their own panel, which also uses a null layout (set further
        // down).
        chkReportEnable.setBounds(new Rectangle(4, 4, 163, 20));

        // The three sections are 96 px tall and start 104 px apart (56, 160, 264), leaving an 8 px
        // gap between them.
        pnlReportTime.setBounds(new Rectangle(12, 56, 526, 96));
        lblReportTime.setBounds(new Rectangle(4, 4, 160, 20));
        spnlReportTime.setBounds(new Rectangle(12, 32, 378, 56));
        btnReportTimeAdd.setBounds(new Rectangle(398, 8, 110, 24));
        btnReportTimeEdit.setBounds(new Rectangle(398, 36, 110, 24));
        btnReportTimeRemove.setBounds(new Rectangle(398, 64, 110, 24));

        pnlReportCondition.setBounds(new Rectangle(12, 160, 526, 96));
        lblReportCondition.setBounds(new Rectangle(4, 4, 160, 20));
        spnlReportCondition.setBounds(new Rectangle(12, 32, 378, 56));
        btnReportConditionAdd.setBounds(new Rectangle(398, 8, 110, 24));
        btnReportConditionEdit.setBounds(new Rectangle(398, 36, 110, 24));
        btnReportConditionRemove.setBounds(new Rectangle(398, 64, 110, 24));

        pnlReportPlugin.setBounds(new Rectangle(12, 264, 526, 96));
        lblReportPlugin.setBounds(new Rectangle(4, 4, 160, 20));
        spnlReportPlugin.setBounds(new Rectangle(12, 32, 502, 56));

        // OK and Close share the row at y 369, inside the 400 px panel height.
        btnOK.setBounds(new Rectangle(160, 369, 100, 24));
        btnClose.setBounds(new Rectangle(290, 369, 100, 24));

        pnlScheduleEnable.setBorder(BorderFactory.createEtchedBorder());
        pnlScheduleEnable.setLayout(null);
        // Button and label texts come from hsmResource_ keys.
        chkReportEnable.setText(hsmResource_.getString("REPORT_ENABLE"));
        chkReportEnable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkReportEnable_actionPerformed(e);
            }
        });
        pnlReportTime.setBorder(BorderFactory.createEtchedBorder());
        pnlReportTime.setLayout(null);
        lblReportTime.setForeground(Color.black);
        // The time and condition labels get count texts from their update methods rather than
        // fixed resource text, unlike the plugin label.
        updateReportTimeText();
        btnReportTimeAdd.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportTimeAdd.setText(hsmResource_.getString("REPORT_TIME_ADD"));
        btnReportTimeAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportTimeAdd_actionPerformed(e);
            }
        });

        btnReportTimeEdit.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportTimeEdit.setText(hsmResource_.getString("REPORT_TIME_EDIT"));
        btnReportTimeEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportTimeEdit_actionPerformed(e);
            }
        });

        btnReportTimeRemove.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportTimeRemove.setText(hsmResource_.getString("REPORT_TIME_REMOVE"));
        btnReportTimeRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportTimeRemove_actionPerformed(e);
            }
        });

        pnlReportCondition.setBorder(BorderFactory.createEtchedBorder());
        pnlReportCondition.setLayout(null);
        lblReportCondition.setForeground(Color.black);
        updateReportConditionText();
        btnReportConditionAdd.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportConditionAdd.setText(hsmResource_.getString("REPORT_CONDITION_ADD"));
        btnReportConditionAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportConditionAdd_actionPerformed(e);
            }
        });

        btnReportConditionEdit.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportConditionEdit.setText(hsmResource_.getString("REPORT_CONDITION_EDIT"));
        btnReportConditionEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportConditionEdit_actionPerformed(e);
            }
        });

        btnReportConditionRemove.setBorder(BorderFactory.createRaisedBevelBorder());
        btnReportConditionRemove.setText(hsmResource_.getString("REPORT_CONDITION_REMOVE"));
        btnReportConditionRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnReportConditionRemove_actionPerformed(e);
            }
        });

        pnlReportPlugin.setBorder(BorderFactory.createEtchedBorder());
        pnlReportPlugin.setLayout(null);
        lblReportPlugin.setForeground(Color.black);
        lblReportPlugin.setText(hsmResource_.getString("REPORT_PLUGIN"));
        btnOK.setBorder(BorderFactory.createRaisedBevelBorder());
        btnOK.setText(hsmResource_.getString("REPORT_SCHEDULE_OK"));
        btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnOK_actionPerformed(e);
            }
        });

        btnClose.setBorder(BorderFactory.createRaisedBevelBorder());
        btnClose.setText(hsmResource_.getString("REPORT_SCHEDULE_CLOSE"));
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnClose_actionPerformed(e);
            }
        });

        // Each list is placed in its scroll pane's viewport, and each section's children go onto
        // its own panel.
        add(pnlScheduleEnable, null);
        pnlScheduleEnable.add(chkReportEnable, null);
        add(pnlReportTime, null);
        pnlReportTime.add(lblReportTime, null);
        pnlReportTime.add(spnlReportTime, null);
        spnlReportTime.getViewport().add(lstReportTime, null);
        pnlReportTime.add(btnReportTimeAdd, null);
        pnlReportTime.add(btnReportTimeEdit, null);
        pnlReportTime.add(btnReportTimeRemove, null);
        add(pnlReportCondition, null);
        pnlReportCondition.add(lblReportCondition, null);
        pnlReportCondition.add(spnlReportCondition, null);
        spnlReportCondition.getViewport().add(lstReportCondition, null);
        pnlReportCondition.add(btnReportConditionAdd, null);
        pnlReportCondition.add(btnReportConditionEdit, null);
        pnlReportCondition.add(btnReportConditionRemove, null);
        add(pnlReportPlugin, null);
        pnlReportPlugin.add(lblReportPlugin, null);
        pnlReportPlugin.add(spnlReportPlugin, null);
        spnlReportPlugin.getViewport().add(lstReportPlugin, null);
        add(btnOK, null);
        add(btnClose, null);

        // The stored flag checks the box, and the sections follow it.
        chkReportEnable.setSelected(settingData_.getReportFlag() != 0);
        // Needed because setSelected does not fire an ActionEvent; passing null is fine since the
        // handler never reads its event, and it writes the same flag back to settingData_.
        chkReportEnable_actionPerformed(null);
    }

    /**
     * OKボタンの有効/無効制御
     *
     */
    void updateOkButtonEnable() {

        // OK requires a selection in all three lists. This method is called from the add and
        // remove handlers but not from createPanel.
        if (lstReportTime.getSelectedIndex() == -1) {
            btnOK.setEnabled(false);
            return;
        }

        if (lstReportCondition.getSelectedIndex() == -1) {
            btnOK.setEnabled(false);
            return;
        }

        if (lstReportPlugin.getSelectedIndex() == -1) {
            btnOK.setEnabled(false);
            return;
        }

        // ここまで来れば全てがそろっているので有効にする
        btnOK.setEnabled(true);
    }

    /**
     * 定期レポート発行条件ラベルテキストを変更.
     */
    void updateReportConditionText() {
        // With 3 conditions the label reads the REPORT_CONDITION text followed by " 3/10".
        String s = hsmResource_.getString("REPORT_CONDITION");
        int c = settingData_.getReportScheduleConditionData().size();
        s = s.concat(" ").concat(String.valueOf(c)).concat("/").concat(String.valueOf(maxConditionCount));
        lblReportCondition.setText(s);
    }

    /**
     * 定期レポート発行時刻ラベルテキストを変更.
     */
    void updateReportTimeText() {
        // Builds the same "count/max" form for times, using maxTimeCount.
        String s = hsmResource_.getString("REPORT_TIME");
        int c = settingData_.getReportScheduleData().size();
        s = s.concat(" ").concat(String.valueOf(c)).concat("/").concat(String.valueOf(maxTimeCount));
        lblReportTime.setText(s);
    }

    /**
     * 選択状態の更新.
     */
    void updateSelectStatus() {
        // 定期レポート発行時刻の選択状態を更新
        int index = lstReportTime.getSelectedIndex();

        // Every flag is cleared first and only the selected index is set, so at most one entry
        // ends up flagged; with no selection (-1), all flags end at 0.
        Vector reportScheduleData = settingData_.getReportScheduleData();
        int size = reportScheduleData.size();
        for (int i = 0; i < size; i++) {
            HsmReportScheduleData reportScheduleData2 = (HsmReportScheduleData)reportScheduleData.get(i);
            reportScheduleData2.setSelectFlag(0);
            if (i == index) {
                reportScheduleData2.setSelectFlag(1);
            }
        }

        // 定期レポート発行条件の選択状態を更新
        index = lstReportCondition.getSelectedIndex();

        // Same clear-then-set pass for conditions, which createPanel reads back through
        // getConditionSelect.
        Vector reportScheduleConditionData = settingData_.getReportScheduleConditionData();
        size = reportScheduleConditionData.size();
        for (int i = 0; i < size; i++) {
            HsmReportConditionData data = (HsmReportConditionData)reportScheduleConditionData.get(i);
            data.setConditionSelect(0);
            if (i == index) {
                data.setConditionSelect(1);
            }
        }

        // 定期レポート発行プラグインの選択状態を更新
        index = lstReportPlugin.getSelectedIndex();

        // Same pass for the method vector; its list cannot change length in this panel, so indexes
        // always match.
        Vector reportScheduleMethodData = settingData_.getReportScheduleMethodData();
        size = reportScheduleMethodData.size();
        for (int i = 0; i < size; i++) {
            HsmReportMethodData data = (HsmReportMethodData)reportScheduleMethodData.get(i);
            data.setMethodSelectData(0);
            if (i == index) {
                data.setMethodSelectData(1);
            }
        }
    }
}

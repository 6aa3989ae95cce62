/*
 * Edits the manager settings in six tabs. The constructor loads the settings from the document,
 * builds the tabs, hands each its part of the data and draws it. On OK each tab writes its fields
 * back, the parts are set on the loaded settings object and the whole is saved through the
 * document; after a successful save, or on Cancel, a close event is sent.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmManagerSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

/**
 * Tabbed panel that edits the manager setting data of node 0 (as the agent settings form does)
 * and stores it back on OK.
 */
public class HsmManagerSettingFormView
    extends HsmDialogFormView
    implements ActionListener {
  protected HsmManagerSettingData hsmManagerSettingData_ = null;
  protected HsmDocument hsmDocument_ = null;
  HsmMngNetworkSetting networkSetting;
  HsmMngClientSetting clientSetting;
  HsmMngEmailSetting emailSetting;
  HsmMngPagerSetting pagerSetting;
  HsmMngJp1Setting jp1Setting;
  HsmMngReportSetting reportSetting;

  JTabbedPane pane = new JTabbedPane();
  JButton btnOk = new JButton();
  JButton btnCancel = new JButton();

  public HsmManagerSettingFormView(HsmDocument document) {
    super(document);
    hsmDocument_ = document;
    try {
      hsmManagerSettingData_ = hsmDocument_.getManagerSettingData(0);
    }
    catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "マネージャ設定を読み込めませんでした。\n" + e,
                                    "エラー", JOptionPane.ERROR_MESSAGE);
      // If loading fails the buttons are still laid out but no tabs are built, and OK is disabled
      // so its branch never touches the null tabs; Cancel still closes.
      jbInit();
      btnOk.setEnabled(false);
      return;
    }
    networkSetting = new HsmMngNetworkSetting(document);
    clientSetting = new HsmMngClientSetting(document);
    emailSetting = new HsmMngEmailSetting(document);
    pagerSetting = new HsmMngPagerSetting(document);
    jp1Setting = new HsmMngJp1Setting(document);
    reportSetting = new HsmMngReportSetting(document);

    jbInit();
    createPanelToTab();
  }

  public void actionPerformed(ActionEvent ev) {
    if (ev.getActionCommand().equals("ok")) {
      // Each tab copies its fields into its data before that data is read.
      networkSetting.updateData();
      clientSetting.updateData();
      emailSetting.updateData();
      pagerSetting.updateData();
      jp1Setting.updateData();
      reportSetting.updateData();
      // The settings object loaded in the constructor is updated in place and then sent back
      // whole.
      hsmManagerSettingData_.setNetworkSettingData(networkSetting.getData());
      hsmManagerSettingData_.setClientSettingData(clientSetting.getData());
      hsmManagerSettingData_.setEmailSettingData(emailSetting.getData());
      hsmManagerSettingData_.setPagerSettingData(pagerSetting.getData());
      hsmManagerSettingData_.setJp1SettingData(jp1Setting.getData());
      hsmManagerSettingData_.setReportSettingData(reportSetting.getData());
      try {
        hsmDocument_.setManagerSettingData(0, hsmManagerSettingData_);
      }
      catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, "マネージャ設定を保存できませんでした。\n" + e,
                                      "エラー", JOptionPane.ERROR_MESSAGE);
        // A failed save returns without the close event, so the form stays open with the user's
        // edits.
        return;
      }
    }
    // Cancel stores nothing.
    sendEvent(HsmEvent.ID_CLOSE);
  }

  public void createPanelToTab() {
    // Each tab builds its own components before it is added, filled and drawn.
    networkSetting.createPanel();
    clientSetting.createPanel();
    emailSetting.createPanel();
    pagerSetting.createPanel();
    jp1Setting.createPanel();
    reportSetting.createPanel();

    // Tabs appear in the order added, matching the order of the data setters and of the updates on
    // OK.
    pane.add(networkSetting, "ネットワーク");
    pane.add(clientSetting, "クライアント連携");
    pane.add(emailSetting, "e-Mail");
    pane.add(pagerSetting, "ポケットベル");
    pane.add(jp1Setting, "JP1連携");
    pane.add(reportSetting, "レポート");

    // Each tab receives its data before it draws.
    networkSetting.setData(hsmManagerSettingData_.getNetworkSettingData());
    clientSetting.setData(hsmManagerSettingData_.getClientSettingData());
    emailSetting.setData(hsmManagerSettingData_.getEmailSettingData());
    pagerSetting.setData(hsmManagerSettingData_.getPagerSettingData());
    jp1Setting.setData(hsmManagerSettingData_.getJp1SettingData());
    reportSetting.setData(hsmManagerSettingData_.getReportSettingData());

    networkSetting.drawData();
    clientSetting.drawData();
    emailSetting.drawData();
    pagerSetting.drawData();
    jp1Setting.drawData();
    reportSetting.drawData();
  }

  //Component initialization
  private void jbInit() {
    // Fixed layout: the 600x400 tab pane sits at the top, and the two 100-wide buttons at y=408
    // touch each other, ending at x=605 within the 610 width.
    this.setSize(new Dimension(610, 440));
    this.setLayout(null);
    pane.setBounds(new Rectangle(5, 0, 600, 400));
    btnOk.setText("OK");
    btnOk.setBounds(new Rectangle(405, 408, 100, 20));
    btnCancel.setText("キャンセル");
    btnCancel.setBounds(new Rectangle(505, 408, 100, 20));
    // actionPerformed tells the buttons apart by these commands; any command but ok counts as
    // cancel.
    btnOk.setActionCommand("ok");
    btnCancel.setActionCommand("cancel");
    btnOk.addActionListener(this);
    btnCancel.addActionListener(this);

    this.add(pane);
    this.add(btnOk);
    this.add(btnCancel);
  }
}

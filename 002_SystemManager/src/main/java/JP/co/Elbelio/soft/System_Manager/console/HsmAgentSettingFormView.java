/*
 * Dialog panel that edits agent settings on five tabs: network, alerts, per-alert attributes,
 * usage-exceeded notification and information retrieval. The one-argument constructor loads the
 * settings at index 0 from the document and builds the buttons and tabs. It then fills each tab
 * with its part of the settings. OK makes each tab write its edits into its own data object and
 * copies the five parts back into the settings object. It then saves the settings at index 0 and
 * sends ID_CLOSE. Cancel only sends ID_CLOSE.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmAgentSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertActionSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmAlertSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetInfoSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNetworkSettingData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdSettingData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class HsmAgentSettingFormView
    extends HsmDialogFormView
    implements ActionListener {
  protected HsmAgentSettingData hsmAgentSettingData_ = null;
  /**
   * Declared here as well as inherited, so methods of this class read this field; the one-argument
   * constructor assigns it.
   */
  protected HsmDocument hsmDocument_ = null;
  protected boolean isOperation_ = true;
  protected HsmNodeData node_ = null;
  HsmAgtNetworkSetting networkSetting = new HsmAgtNetworkSetting();
  HsmAgtAlertSetting alertSetting = new HsmAgtAlertSetting();
  HsmAgtAlertActionSetting alertActionSetting = new HsmAgtAlertActionSetting();
  HsmAgtThresholdSetting thresholdSetting = new HsmAgtThresholdSetting();
  HsmAgtGetInfoSetting getInfoSetting = new HsmAgtGetInfoSetting();

  JTabbedPane pane = new JTabbedPane();
  JButton btnOk = new JButton();
  JButton btnCancel = new JButton();

  public HsmAgentSettingFormView(HsmDocument document) {
    super(document);
    hsmDocument_ = document;
    try {
      // If loading throws, the constructor returns before building any panel or tab.
      hsmAgentSettingData_ = hsmDocument_.getAgentSettingData(0);
    }
    catch (Exception e) {
      e.printStackTrace();
      return;
    }

    createPanel();
    createPanelToTab(pane);
  }

  /**
   * Only records the node; no settings are loaded and no panel is built here.
   */
  public HsmAgentSettingFormView(HsmDocument document, HsmNodeData node) {
    super(document);
    node_ = node;
  }

  public void actionPerformed(ActionEvent ev) {
    String cmd = ev.getActionCommand();

    // The commands come from setButtonParam; any other command is ignored.
    if (cmd.equals("ok")) {
      // updateData runs before getData so that each tab's data object holds the current field
      // values.
      networkSetting.updateData();
      alertSetting.updateData();
      alertActionSetting.updateData();
      thresholdSetting.updateData();
      getInfoSetting.updateData();

      HsmNetworkSettingData nsd = networkSetting.getData();
      HsmAlertSettingData asd = alertSetting.getData();
      HsmAlertActionSettingData aasd = alertActionSetting.getData();
      HsmThresholdSettingData tsd = thresholdSetting.getData();
      HsmGetInfoSettingData isd = getInfoSetting.getData();
      hsmAgentSettingData_.setNetworkSettingData(nsd);
      hsmAgentSettingData_.setAlertSettingData(asd);
      hsmAgentSettingData_.setAlertActionSettingData(aasd);
      hsmAgentSettingData_.setThresholdSettingData(tsd);
      hsmAgentSettingData_.setGetInfoSettingData(isd);
      try {
        // If the save throws, an error message is shown and the method returns without sending
        // ID_CLOSE, so the dialog stays open.
        hsmDocument_.setAgentSettingData(0, hsmAgentSettingData_);
      }
      catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, "エージェント設定の保存に失敗しました。",
                                      "エラー", JOptionPane.ERROR_MESSAGE);
        return;
      }

      sendEvent(HsmEvent.ID_CLOSE);
    }
    else if (cmd.equals("cancel")) {
      // Cancel closes without calling updateData or saving.
      sendEvent(HsmEvent.ID_CLOSE);
    }
  }

  public void createPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void createPanelToTab(JTabbedPane pane) {
    // Each tab builds its components before it is added, and drawData fills them last, so the tabs
    // exist before data is drawn.
    networkSetting.createPanel();
    alertSetting.createPanel();
    alertActionSetting.createPanel();
    thresholdSetting.createPanel();
    getInfoSetting.createPanel();
    // Only the network tab is given a preferred size, 535 by 290.
    networkSetting.setPreferredSize(new Dimension(535, 290));

    pane.add(networkSetting, "ネットワーク");

    pane.add(alertSetting, "アラート");

    pane.add(alertActionSetting, "各アラートの属性");

    pane.add(thresholdSetting, "使用超過通知");
    pane.add(getInfoSetting, "情報取得");
    drawData();
  }

  public void drawData() {
    // With no loaded settings, the tabs keep what their createPanel produced.
    if (hsmAgentSettingData_ != null) {
      // Every tab gets its data through setData before any tab redraws.
      networkSetting.setData(hsmAgentSettingData_.getNetworkSettingData());
      alertSetting.setData(hsmAgentSettingData_.getAlertSettingData());
      alertActionSetting.setData(hsmAgentSettingData_.
                                 getAlertActionSettingData());
      thresholdSetting.setData(hsmAgentSettingData_.getThresholdSettingData());
      getInfoSetting.setData(hsmAgentSettingData_.getGetInfoSettingData());

      networkSetting.drawData();
      alertSetting.drawData();
      alertActionSetting.drawData();
      thresholdSetting.drawData();
      getInfoSetting.drawData();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setSize(new Dimension(590, 430));
    this.setLayout(null);
    // Absolute layout: the tab pane spans y 0 to 390 and the buttons sit below it at y 398. OK
    // covers x 385 to 485 and Cancel starts at 485, so the two buttons touch.
    pane.setBounds(new Rectangle(5, 0, 580, 390));
    btnOk.setText("OK");
    btnOk.setBounds(new Rectangle(385, 398, 100, 20));
    btnCancel.setText("キャンセル");
    btnCancel.setBounds(new Rectangle(485, 398, 100, 20));
    setButtonParam();

    this.add(pane);
    this.add(btnOk);
    this.add(btnCancel);
  }

  /**
   * Replaces the settings without redrawing; drawData is needed to show them in the tabs.
   */
  public void setAgentSettingData(HsmAgentSettingData data) {
    hsmAgentSettingData_ = data;
  }

  private void setButtonParam() {
    // These command strings must match those compared in actionPerformed, which handles both
    // buttons.
    btnOk.setActionCommand("ok");
    btnCancel.setActionCommand("cancel");
    btnOk.addActionListener(this);
    btnCancel.addActionListener(this);
  }

  public void setIsOperation(boolean isOperation) {
    isOperation_ = isOperation;
  }

}

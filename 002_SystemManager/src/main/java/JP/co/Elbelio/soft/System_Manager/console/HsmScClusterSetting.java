/*
 * Builds an absolute-layout panel of five combo boxes for one timed cluster schedule entry: hour,
 * minute, target group, destination node choice and state. actionPerformed copies each selection
 * into fields. Call order matters: setExchanger must come before createPanel, because the boxes
 * are filled from the schedule data the exchanger returns for its node, and setPwClsListener must
 * come before any validity check. Each change of group, hour, minute or date reruns
 * checkDataValidity, which compares the chosen time with the stored entries for that day or
 * weekday and turns the listener's setting button on or off. getData then packs the current fields
 * into a new HsmPwClsTimeScheduleData.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeNameData;
import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsTimeScheduleData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *  クラスタ設定エリア
 */

public class HsmScClusterSetting extends JPanel implements ActionListener {

  /**
   * These mirror the current combo selections. hour and minute equal the selected indexes because
   * the lists run 0 to 23 and 0 to 59 in order, and setting holds 17, 18 or 19 from the state
   * items.
   */
  int hour, minute, setting, nodeSelect;
  /**
   * nodeName is overwritten only when a named node (nodeSelect 2) is picked. After either of the
   * first two entries is chosen it still holds the last name picked, and getData passes that name
   * on.
   */
  String groupName = new String(), nodeName = new String();

  HsmScPwClsListener listener;
  HsmScDataExchanger exchanger;
  /**
   * setExchanger caches nodeId. In checkDataValidity, a dateKey of 0 to 6 picks a weekly entry and
   * any other value picks a single-day entry.
   */
  int nodeId, dateKey;

  //コンポーネントの宣言
  JLabel    lblGroup    = new JLabel();
  JLabel    lblTime     = new JLabel();
  JLabel    lblMoveTo   = new JLabel();
  JLabel    lblState    = new JLabel();
  JLabel    lblHour     = new JLabel();
  JLabel    lblMinute   = new JLabel();
  JComboBox cbGroup     = new JComboBox();
  JComboBox cbHour      = new JComboBox();
  JComboBox cbMinute    = new JComboBox();
  JComboBox cbMoveTo    = new JComboBox();
  JComboBox cbState     = new JComboBox();

  //コンストラクタ
  HsmScClusterSetting() {
  }

  //コンボボックスの項目が選択された時、呼び出す
  public void actionPerformed(ActionEvent e) {
    // Each combo box sets its own action command in its setCb...Param method, so the command
    // string tells which box fired.
    String us = e.getActionCommand();
    if (us.equals("group")) {                       //グループ選択の場合
      groupName = (String)cbGroup.getSelectedItem();
      checkDataValidity();
    } else if (us.equals("move")) {                 //移動先ノード選択の場合
      // Items in cbMoveTo are HsmScCbItem objects: nodeSelect is 0 or 1 for the two fixed entries
      // and 2 for every listed node.
      HsmScCbItem item = (HsmScCbItem)cbMoveTo.getSelectedItem();
      nodeSelect = item.getNodeSelect();
      if (nodeSelect == 2)                          //ノード名指定の場合
        nodeName = item.toString();
    } else if (us.equals("state")) {                //状態選択の場合
      HsmScCbItem item = (HsmScCbItem)cbState.getSelectedItem();
      // A state change does not rerun checkDataValidity, because the check looks only at time and
      // group.
      setting = item.getSetting();
    } else if (us.equals("hour")) {                 //時選択の場合
      // getSelectedIndex returns -1 when nothing is selected, and that value would then reach the
      // check and getData as the hour.
      hour = cbHour.getSelectedIndex();
      checkDataValidity();
    } else if (us.equals("minute")) {               //分選択の場合
      minute = cbMinute.getSelectedIndex();
      checkDataValidity();
    }
  }

  //指定時刻に設定可能かどうかを判定
  public void checkDataValidity() {
    // The schedule is read again on every call, so edits stored through the exchanger after the
    // panel was built are taken into account.
    HsmPwClsScheduleData cur_data = (HsmPwClsScheduleData)
      exchanger.getScheduleData(nodeId);

    HsmOneDayScheduleData daily = null;
    if (dateKey >= 0 && dateKey < 7)
      daily = cur_data.getWeeklyData(dateKey);
    else
      daily = cur_data.getDayData(dateKey);

    // With no stored schedule for that date nothing can clash, so the button is enabled.
    if (daily == null) {
      listener.setSettingButton(true);
      return;
    }

    // Times are compared in minutes since midnight; stored keys put the hour above bit 8, as built
    // in getData, and are unpacked below.
    int time = hour * 60 + minute;
    Vector timeSchedule = daily.getTimeSchedule();
    for (int i = 0, n = timeSchedule.size(); i < n; i++) {
      HsmPwClsTimeScheduleData time_schedule = (HsmPwClsTimeScheduleData)
                                               timeSchedule.elementAt(i);
      // Example: 09:30 is stored as (9 << 8) + 30 = 2334. That unpacks to 9 * 60 + 30 = 570, the
      // same scale as time.
      int   timeKey    = (time_schedule.getTimeKey() >> 8) * 60
                         + (time_schedule.getTimeKey() & 0xFF);
      byte  setting    = time_schedule.getSetting();

      //前後5分以内に既存の設定がある場合
      if ( time >= (timeKey-5) && time <= (timeKey+5) ) {
        // The window is inclusive, for example 565 to 575 for an entry at 09:30. Inside it, an
        // existing entry with setting 1 or 2 blocks a new entry whatever its group.
        if (setting == 1 || setting == 2) {
          listener.setSettingButton(false);
          return;
        }
        // Otherwise only an entry for the same group blocks; other groups may use a nearby time.
        if (time_schedule.getGroupName().equals(groupName)) {
          listener.setSettingButton(false);
          return;
        }
      }
    }
    // Reached only when no nearby entry blocks, which includes an empty time list.
    listener.setSettingButton(true);
  }

  //設定エリアの作成
  public void createPanel() {
    // A failure inside jbInit, such as an empty group list or an exchanger that was never set, is
    // only printed and leaves the panel partly built.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  //選択されている設定を、丸ごと取得
  public HsmPwClsTimeScheduleData getData() {
    // A new object is returned on each call, so later selections do not change an entry already
    // handed out.
    HsmPwClsTimeScheduleData time_schedule = new HsmPwClsTimeScheduleData();

    // The hour sits above the low 8 bits and the minute below them. For example, 23:59 gives (23
    // << 8) + 59 = 5947, and checkDataValidity unpacks keys the same way.
    time_schedule.setTimeKey((hour << 8) + minute);
    time_schedule.setSetting((byte)setting);
    time_schedule.setHour((byte)hour);
    time_schedule.setMinute((byte)minute);
    time_schedule.setNodeSelect(nodeSelect);
    time_schedule.setGroupName(groupName);
    time_schedule.setNodeName(nodeName);
    return time_schedule;
  }

  //コンポーネントの初期化
  private void jbInit() throws Exception {
    //各コンポーネントのサイズ設定
    setSize(new Dimension(390, 115));
    // With a null layout, each component is placed only by the fixed bounds set below inside the
    // 390 by 115 area.
    setLayout(null);

    //各コンポーネントの説明文設定
    lblGroup.setText("\u5bfe\u8c61\u30b0\u30eb\u30fc\u30d7");
    lblGroup.setBounds(new Rectangle(20, 60, 95, 20));
    cbGroup.setBounds(new Rectangle(30, 85, 150, 20));
    lblTime.setText("\u6642\u523b");
    lblTime.setBounds(new Rectangle(20, 5, 40, 20));
    cbHour.setBounds(new Rectangle(30, 30, 50, 20));
    lblHour.setText("\u6642");
    lblHour.setBounds(new Rectangle(85, 30, 20, 20));
    cbMinute.setBounds(new Rectangle(110, 30, 50, 20));
    lblMinute.setText("\u5206");
    lblMinute.setBounds(new Rectangle(165, 30, 25, 20));
    lblMoveTo.setText("\u79fb\u52d5\u5148\u30ce\u30fc\u30c9");
    lblMoveTo.setBounds(new Rectangle(200, 5, 100, 20));
    lblState.setText("\u72b6\u614b");
    lblState.setBounds(new Rectangle(200, 60, 100, 20));
    cbMoveTo.setBounds(new Rectangle(210, 30, 150, 20));
    cbState.setBounds(new Rectangle(210, 85, 150, 20));

    this.add(lblTime);
    this.add(lblHour);
    this.add(lblGroup);
    this.add(lblMinute);
    this.add(lblMoveTo);
    this.add(lblState);
    this.add(cbGroup);
    this.add(cbHour);
    this.add(cbMinute);
    this.add(cbMoveTo);
    this.add(cbState);

    // Filling the boxes reads schedule data through the exchanger, so setExchanger must be called
    // before createPanel.
    setComboBoxParam();             //コンボボックスの設定
  }

  //グループ選択コンボボックスの設定
  private void setCbGroupParam(HsmPwClsScheduleData pwcls_sch) {
    // An empty group list makes elementAt(0) below throw, and createPanel catches that.
    Vector groupNames = pwcls_sch.getGroupNames();

    //最初に、グループ名を追加
    for (int i = 0, n = groupNames.size(); i < n; i++) {
      String groupName = (String)groupNames.elementAt(i);
      cbGroup.addItem(groupName);
    }

    cbGroup.setActionCommand("group");              //コンボボックスが選択された時のアクションを記述
    cbGroup.addActionListener(this);                //選択された時に呼び出すリスナーを追加
    cbGroup.setSelectedItem(groupNames.elementAt(0)); //最初のアイテムを選択状態に
    // The field is also set directly, so getData returns the first group even before the user
    // touches the box.
    groupName = (String)groupNames.elementAt(0);    //選択中のグループ名に対応
  }

  //時選択コンボボックスの設定
  private void setCbHourParam() {
    //最初に、0〜23時までを追加
    for (int i = 0; i < 24; i++) {
      // The text is padded to two digits (7 shows as "07"), while the value kept in hour is the
      // index.
      String item = i < 10 ? new StringBuffer("0").append(i).toString()
                    : String.valueOf(i);
      cbHour.addItem(item);
    }

    cbHour.setActionCommand("hour");                //コンボボックスが選択された時のアクションを記述
    cbHour.addActionListener(this);                 //選択された時に呼び出すリスナーを追加
    cbHour.setSelectedIndex(0);                     //最初のアイテムを選択状態に
    hour = 0;
  }

  //分選択コンボボックスの設定
  private void setCbMinuteParam() {
    //最初に、0〜59分までを追加
    for (int i = 0; i < 60; i++) {
      String item = i < 10 ? new StringBuffer("0").append(i).toString()
                    : String.valueOf(i);
      cbMinute.addItem(item);
    }

    cbMinute.setActionCommand("minute");            //コンボボックスが選択された時のアクションを記述
    cbMinute.addActionListener(this);               //選択された時に呼び出すリスナーを追加
    cbMinute.setSelectedIndex(0);                   //最初のアイテムを選択状態に
    minute = 0;
  }

  //移動先ノード選択コンボボックスの設定
  private void setCbMoveToParam(HsmPwClsScheduleData pwcls_sch) {
    //最初に、オーナーノード、オーナーノード以外を選択肢に
    HsmScCbItem item = new HsmScCbItem();
    // The two fixed entries come first, so named nodes start at index 2 and the default selection
    // is nodeSelect 0.
    item.setNodeSelect(0);
    item.setStrDisplay("\u30aa\u30fc\u30ca\u30fc\u30ce\u30fc\u30c9");
    cbMoveTo.addItem(item);

    item = new HsmScCbItem();
    item.setNodeSelect(1);
    item.setStrDisplay("\u30aa\u30fc\u30ca\u30fc\u30ce\u30fc\u30c9\u4ee5\u5916");
    cbMoveTo.addItem(item);

    // 移動先ノード名を追加
    Vector nodeNames = pwcls_sch.getNodeNames();
    for (int i = 0, n = nodeNames.size(); i < n; i++) {
      HsmNodeNameData node = (HsmNodeNameData)nodeNames.elementAt(i);
      item = new HsmScCbItem();
      item.setNodeSelect(2);
      // Every listed node gets nodeSelect 2, which is what makes actionPerformed copy its display
      // text into nodeName.
      item.setStrDisplay(new String(node.getNodeName()));

      cbMoveTo.addItem(item);
    }

    cbMoveTo.setActionCommand("move");              //コンボボックスが選択された時のアクションを記述
    cbMoveTo.addActionListener(this);               //選択された時に呼び出すリスナーを追加
    cbMoveTo.setSelectedItem(item = (HsmScCbItem)cbMoveTo.getItemAt(0)); //初期値をを選択状態に
    nodeSelect = 0;
  }

  //状態選択コンボボックスの設定
  private void setCbStateParam(HsmPwClsScheduleData pwcls_sch) {
    HsmScCbItem item = new HsmScCbItem();
    // Codes 17, 18 and 19 become the setting byte in getData; 17 is the default set at the end.
    item.setSetting(17);
    item.setStrDisplay("OnLine");
    cbState.addItem(item);

    item = new HsmScCbItem();
    item.setSetting(18);
    item.setStrDisplay("OffLine");
    cbState.addItem(item);

    item = new HsmScCbItem();
    item.setSetting(19);
    item.setStrDisplay("\u72b6\u614b\u5909\u5316\u306a\u3057");
    cbState.addItem(item);

    cbState.setActionCommand("state");                //コンボボックスが選択された時のアクションを記述
    cbState.addActionListener(this);                  //選択された時に呼び出すリスナーを追加
    cbState.setSelectedItem(cbState.getItemAt(0));    //初期値をを選択状態に
    setting = 17;
  }

  // コンボボックスの設定 (→ setCb〜Paramメソッドを呼び出す)
  private void setComboBoxParam() {
    // The node id is read from the exchanger here rather than from the nodeId field.
    int nodeId = exchanger.getNodeId();
    HsmPwClsScheduleData pwcls_sch = (HsmPwClsScheduleData)
                                     exchanger.getScheduleData(nodeId);
    // Group, destination and state boxes are filled first; the time boxes come last and start at
    // 00:00.
    setCbGroupParam(pwcls_sch);                       //グループ選択コンボボックスの設定
    setCbMoveToParam(pwcls_sch);                      //移動先ノード選択コンボボックスの設定
    setCbStateParam(pwcls_sch);                       //状態選択コンボボックスの設定
    setCbHourParam();                                 //時選択コンボボックスの設定
    setCbMinuteParam();                               //分選択コンボボックスの設定
  }

  //管理日付インデックスの設定
  public void setDateKey(int dateKey) {
    this.dateKey = dateKey;
    // A new date can add or remove clashes at the chosen time, so the button is rechecked at once.
    // Exchanger and listener must already be set.
    checkDataValidity();
  }

  //Exchangerを設定
  public void setExchanger(HsmScDataExchanger exchanger) {
    this.exchanger = exchanger;
    // Caches the node id that checkDataValidity uses to fetch schedule data.
    nodeId = exchanger.getNodeId();
  }

  //Listenerを設定
  public void setPwClsListener(HsmScPwClsListener listener) {
    this.listener = listener;
  }
}

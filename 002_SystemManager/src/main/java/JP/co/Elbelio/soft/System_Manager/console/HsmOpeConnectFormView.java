/*
 * Runs a two-card dialog that either registers a new host or deletes the host nodes selected in
 * the document. The constructor loads the selected nodes into selectNodes, and jbInit builds both
 * cards, disables registration when any selected node fails its checks, and preselects a radio
 * button. On the first card, OK either moves to the entry card or asks for a confirmation for each
 * selected node before deleting it. On the entry card, OK validates the optional MAC address,
 * converts it to six bytes and requests registration. Both paths send requests through registHost
 * and then close the dialog with ID_CLOSE.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCheck;
import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmHostNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmRegistHostParam;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 * <p>対話ウィンドウ：ホスト接続</p>
 */

public class HsmOpeConnectFormView extends HsmDialogFormView {

  /**
   * Holds both cards through cardLayout1; selectFacultyPanel is added first, so it is the card
   * shown when the dialog opens.
   */
  JPanel basePanel = new JPanel();
  CardLayout cardLayout1 = new CardLayout();
  JPanel selectFacultyPanel = new JPanel();
  JRadioButton rbnTouroku = new JRadioButton();
  JRadioButton rbnDelete = new JRadioButton();
  JButton btnOK = new JButton();
  JButton btnClose = new JButton();
  JPanel entryPanel = new JPanel();
  JTextField txtHostName = new JTextField();
  JLabel lblKind = new JLabel();
  JComboBox cmbKind = new JComboBox();
  JButton btnEntryOK = new JButton();
  JButton btnBack = new JButton();
  JButton btnEntryClose = new JButton();
  JPanel pnlClientPc = new JPanel();
  JTextField txtMacAdress = new JTextField();
  JLabel lblSyousai = new JLabel();
  JLabel lblMacAdress = new JLabel();
  JTextArea txtAreaHostName = new JTextArea();
  JTextPane txtSwitchOn = new JTextPane();
  JTextPane txtcannottON = new JTextPane();

  /**
   * Groups the two radio buttons so only one is selected at a time; btnOK_actionPerformed reads
   * the selected button's action command to choose a path.
   */
  ButtonGroup bg = new ButtonGroup();

  // 選択ホストノードリスト
  Vector selectNodes = new Vector();

  
  // コンストラクタ
  public HsmOpeConnectFormView(HsmDocument doc)
  {
    super(doc);
    try
    {
      // If getSelectedNodes throws HsmException, the catch below reports it and builds the form
      // with no selected nodes and registration disabled.
      selectNodes = doc.getSelectedNodes();
      //Initialize GUI
      jbInit(selectNodes);
    }
    catch(HsmException e)
    {
      // Registration is disabled before jbInit runs, so with the empty node list jbInit's
      // selection step falls through to the delete button.
      new HsmErrorDlg(e.getError(), hsmDocument_);
      rbnTouroku.setEnabled(false);
      jbInit(selectNodes);
    }
  }

  //-----[戻る]ボタン--------------------------------------------------------------
  void btnBack_actionPerformed(ActionEvent e)
  {
    // From the entry card, previous shows selectFacultyPanel again; the text typed so far stays
    // until the register path clears it.
    cardLayout1.previous(basePanel);
  }

  //-----[閉じる]ボタン--------------------------------------------------------------
  void btnClose_actionPerformed(ActionEvent e)
  {
    // Sends the same close event as the entry card's close button.
    sendEvent(HsmEvent.ID_CLOSE);
  }

  //-----[閉じる]ボタン--------------------------------------------------------------
  void btnEntryClose_actionPerformed(ActionEvent e)
  {
    // Sends the same close event as the first card's close button.
    sendEvent(HsmEvent.ID_CLOSE);
  }

  //-----[OK]ボタン--------------------------------------------------------------
  void btnEntryOK_actionPerformed(ActionEvent ae)
  {
    // result receives the index of the button chosen in the confirmation dialog; result2 becomes 1
    // as soon as the MAC address fails a character check.
    int result = 0;
    int result2 = 0;

    // The first selected node only names the host in an error message; the host name and type
    // registered are the ones entered.
    HsmNodeData nodeData = (HsmHostNodeData)selectNodes.elementAt(0);

    // Holds the MAC address with spaces removed and letters uppercased; it stays empty for other
    // kinds or a blank field, and an empty value later means no MAC address.
    String str3 = "";

    String kind = "";

    // 何の種別が選択されているか判別
    kind = (String)cmbKind.getSelectedItem();

    // 種別：クライアントPCの場合
    if(kind.equals("クライアントPC") == true){

      // MACアドレス
      String str = txtMacAdress.getText().trim();

      // MACアドレスが入力されていない場合
      if ( str.length() == 0 )
      {
      }
      // MACアドレスが入力された場合
      else
      {
        // MACアドレスから全てスペースを消す
        for ( int i = 0; i < str.length(); i++ )
        {
          // Spaces inside the address are dropped as well as at the ends, e.g. "0a 1b:2c" becomes
          // "0A1B:2C".
          String og = String.valueOf(str.charAt(i));

          if ( !og.equals(" ") )
          {
            String other = String.valueOf(str.charAt(i));
            // Uppercasing each kept character means the hex check and the later parse only see A
            // to F, never a to f.
            str3 = new StringBuffer(String.valueOf(str3.toUpperCase())).append(other.toUpperCase()).toString();
          }
        }
        
        // 途中で不正な文字が混じっているかチェック
        for ( int i = 0; i < str3.length(); i++ )
        {
          // 2,5,8,11,14の場合は":","-","/"以外なら不正とする
          if ( i == 2 || i == 5 || i == 8 || i == 11 || i == 14 )
          {
            // 区切り文字を取り出す
            String rr = String.valueOf(str3.charAt(i));

            // Separators must sit at fixed positions, as in "00-1A-2B-3C-4D-5E"; each position is
            // tested on its own, so mixed separators such as "00:1A-2B/3C..." are accepted.
            if ( rr.equals(":") || rr.equals("-") || rr.equals("/") )
            {
            }
            else
            {
              // 区切り文字が不正
              result2 = 1;
              // Setting i to the length ends the loop at the first bad separator.
              i = str3.length();
            }
          }
          else
          {
            // 一文字取り出す
            String rr = String.valueOf(str3.charAt(i));

            // 文字が16進数以外か判定
            Integer ii = Character.digit(str3.charAt(i), 16) < 0 ? new Integer(-1) : Integer.valueOf(rr, 16);
            // Character.digit returns -1 for a non-hex character, so ii becomes -1 and fails the
            // range 0 to F set by ii1 and ii2; "G" is rejected, while "F" gives 15 and passes.
            Integer ii1 = new Integer(0);
            Integer ii2 = Integer.valueOf("F", 16);

            if ( ii.compareTo(ii1) < 0 || ii.compareTo(ii2) > 0 )
            {
              result2 = 1;
              // Ends the loop at the first character that is not a hex digit.
              i = str3.length();
            }
          }
        }
      }
    }

      // MACアドレスに不正な文字が混じっている場合
      if ( result2 == 1 || ( str3.length() != 0 && str3.length() < 17 ) )
      {
        // Reached when a character check failed or a non-empty address is shorter than 17
        // characters, e.g. "00:1A:2B" (8 characters); an empty str3 passes, so other kinds and a
        // blank MAC field go straight to the confirmation.
        HsmCheckDialog errDlg = new HsmCheckDialog(hsmDocument_);
        Object[] errButton = {"O K"};
        errDlg.dispDialog(new HsmCheck("MACアドレスが不正です。", errButton, errButton[0]), "System Manger");
      }
      else
      {
        // ダイアログ表示
        HsmCheckDialog Dlg = new HsmCheckDialog(hsmDocument_);
        // Button order defines result: 0 is OK and 1 is cancel, and only 0 leads to registration.
        Object[] Button = {"O K", "キャンセル"};
        // どのダイアログを表示するか
        HsmCheck errorCheck = new HsmCheck("登録してもよろしいですか？", Button, Button[0]);

        // result：0=O K   1=キャンセル
        result  =Dlg.dispDialog(errorCheck,"System Manger");

        // [OK]
        if ( result == 0 )
        {
            // The request is built from the typed host name and chosen kind, not from the selected
            // node.
            HsmRegistHostParam param = new HsmRegistHostParam();

            // 接続ホスト名
            param.setHost(txtHostName.getText());
          
            // ホスト種別
            param.setHostType(kind.equals("System Manager") ? HsmConst.NODE_TYPE_HOST_SM
                : kind.equals("FLORA MANAGER") ? HsmConst.NODE_TYPE_HOST_FM : HsmConst.NODE_TYPE_HOST_PC);

            // Extra offset that skips the separators already passed.
            int ss = 0;

            // MACアドレスを数字へ変換
            Vector vec = new Vector();
            // MACアドレスが入力された場合のみ変換
            if ( str3.length() != 0 )
            {
              // Each pair starts at index 3*i because i grows by 1 and ss by 2 per pass: for
              // "00-1A-2B-3C-4D-5E", i=1 reads indexes 3 and 4, "1A", which is 26.
              for ( int i = 0; i < 6; i++ )
              {
                Byte b = null;

                String str1 = String.valueOf(str3.charAt(i + ss));
                String str2 = String.valueOf(str3.charAt(i + 1 + ss));

                String strs = String.valueOf(new StringBuffer(String.valueOf(str1)).append(str2).toString());

                Integer ii = Integer.valueOf(strs, 16);

                // byteValue keeps the low 8 bits, so "FF" (255) is stored as -1.
                b = new Byte(ii.byteValue());

                vec.addElement(b);

                // 2文字と区切り文字の分だけ読み進める
                ss += 2;
              }
            }

            // MACアドレスをセット
            param.setMacAddress(vec);
            // 登録要求
            param.setDeleteNodeId(-1);
            // Node id -1 with operation 0 asks for registration; registHost reports any failure
            // itself, so the dialog closes on the next step whether or not the request succeeded.
            registHost(-1, 0, param, nodeData);

            // ダイアログを閉じる
            sendEvent(HsmEvent.ID_CLOSE);

        }
      }
  }

  //-----[OK]ボタン--------------------------------------------------------------
  void btnOK_actionPerformed(ActionEvent e)
  {
    // jbInit always leaves one radio button selected, so getSelection has a model to read here.
    ButtonModel bMdl = bg.getSelection();
    String btnName = bMdl.getActionCommand();

    // The register path clears host name and MAC text left from an earlier visit before showing
    // the entry card.
    if ( btnName == "TOUROKU" )
    {
      txtMacAdress.setText("");
      txtHostName.setText("");

      cardLayout1.next(basePanel);

    }
    else
    {

      // ダイアログ表示
      HsmCheckDialog Dlg = new HsmCheckDialog(hsmDocument_);

      // With one node the dialog offers OK and cancel; with several it adds 全てOK at index 1,
      // moving cancel to index 2.
      int size = selectNodes.size();
      Object[] Button;
      if ( size == 1 )
      {
        Object[] buten = {"O K", "キャンセル"};
        Button = buten;
      }
      else
      {
        Object[] buten = {"O K", "全てOK", "キャンセル"};
        Button = buten;
      }

      // 何のダイアログを表示するか
      HsmCheck errorCheck;

      // result：0=O K, 1=全てOK（複数選択時）
      int result = -1;
   
    // Asks about each selected node in order and sends one delete request per node confirmed.
    for ( int i = 0; i < size; i++ ) 
    {

      HsmNodeData nodeData = (HsmHostNodeData)selectNodes.elementAt(i);

      // 削除要求
      HsmRegistHostParam param = new HsmRegistHostParam();
      param.setHost(nodeData.getName());
      param.setHostType(nodeData.getNodeType());
      param.setMacAddress(new Vector());

      // The prompt names the node so each confirmation can be told apart.
      errorCheck = new HsmCheck(nodeData.getName() + "を削除してもよろしいですか？", Button, Button[0]);

      result  =Dlg.dispDialog(errorCheck,"System Manger");

      // OK deletes only this node; with several nodes, cancel (index 2) skips this node and the
      // loop goes on to the next.
      if ( result == 0 )
      {
        // A delete request carries the node's id and operation 1.
        param.setDeleteNodeId(((HsmHostNodeData)nodeData).getNodeId());
        registHost(param.getDeleteNodeId(), 1, param, nodeData);
      }

      // 選択ノード数が複数で[全てOK]ボタン押下時
      if ( result == 1 && size != 1 )
      {
        // 残りの全ノードの削除要求
        for ( int k = i; k < size; k++ )
        {
          // k starts at i, so the current node is included: with three nodes, OK on the first and
          // 全てOK on the second deletes all three with no third prompt.
          nodeData = (HsmHostNodeData)selectNodes.elementAt(k);
          
          param = new HsmRegistHostParam();
          param.setHost(nodeData.getName());
          param.setHostType(nodeData.getNodeType());
          param.setMacAddress(new Vector());
          param.setDeleteNodeId(((HsmHostNodeData)nodeData).getNodeId());
          registHost(param.getDeleteNodeId(), 1, param, nodeData);
        }

        // Setting i to size ends the outer loop, since the remaining nodes were just handled.
        i = size;
      }

      }

      // ダイアログを閉じる
      sendEvent(HsmEvent.ID_CLOSE);

    }

  }

  //-----登録・削除要求(operation 0:登録 1:削除)--------------------------------------------------------------
  void registHost(int nodeId, int operation, HsmRegistHostParam param, HsmNodeData nodeData)
  {
    try
    {
      // Exceptions are caught here rather than passed on, so one failed request does not stop the
      // delete loop from sending the rest.
      hsmDocument_.registerHostNode(nodeId, operation, param);
    }
    catch(HsmException e)
    {
      // The error dialog is given the node the request was for.
      new HsmErrorDlg(e.getError(), hsmDocument_, nodeData);
    }
  }

  //-----コンボボックス選択処理--------------------------------------------------------------
  void cmbKind_actionPerformed(ActionEvent ae)
  {
    //"クライアントPC"を選択
    if ( ( (String)cmbKind.getSelectedItem() ).equals("クライアントPC") )
    {
      //MACテキストボックス編集／フォントカラーの変更
      txtMacAdress.setBounds(new Rectangle(162, 76, 250, 20));
      // For a client PC, the MAC field becomes editable and its labels turn black.
      txtMacAdress.setEditable(true);

      //PC接続詳細設定ラベル／テキストラベルフォントカラーの変更
      lblSyousai.setForeground(Color.black);
      lblMacAdress.setForeground(Color.black);

      //電源ONテキストフォントカラーの変更
      txtSwitchOn.setBackground(new Color(204, 204, 204));
      txtSwitchOn.setForeground(Color.black);
      txtSwitchOn.setSelectionColor(new Color(204, 204, 204));
      txtSwitchOn.setEnabled(false);

      //電源ON不可テキストフォントカラーの変更
      txtcannottON.setBackground(new Color(204, 204, 204));
      txtcannottON.setForeground(Color.black);
      txtcannottON.setEnabled(false);
      txtcannottON.setSelectionColor(new Color(204, 204, 204));


    }
    else{
      //MACテキストボックス非編集／フォントカラーの変更
      txtMacAdress.setBounds(new Rectangle(162, 76, 250, 20));
      // For other kinds, the MAC field is read-only and greyed out; any text left in it is
      // ignored, because btnEntryOK_actionPerformed reads it only for client PCs.
      txtMacAdress.setEditable(false);
      //PC接続詳細設定ラベル／テキストラベルフォントカラーの変更
      lblSyousai.setForeground(Color.gray);
      lblMacAdress.setForeground(Color.gray);

      //電源ONテキストフォントカラーの変更
      txtSwitchOn.setBackground(new Color(204, 204, 204));
      txtSwitchOn.setForeground(Color.gray);
      txtSwitchOn.setSelectionColor(new Color(204, 204, 204));
      txtSwitchOn.setEnabled(false);

      //電源ON不可テキストフォントカラーの変更
      txtcannottON.setBackground(new Color(204, 204, 204));
      txtcannottON.setForeground(Color.gray);
      txtcannottON.setEnabled(false);
      txtcannottON.setSelectionColor(new Color(204, 204, 204));

    }
  }

  //Component initialization
  public void jbInit(Vector nodes) {
    // A null layout means every component here is placed by its explicit bounds.
    this.setSize(new Dimension(524, 315));
    this.setLayout(null);

    basePanel.setBounds(new Rectangle(0, 0, 540, 315));
    basePanel.setLayout(cardLayout1);

    selectFacultyPanel.setLayout(null);
    rbnTouroku.setText("登録");
    rbnTouroku.setHorizontalAlignment(SwingConstants.CENTER);
    rbnTouroku.setBounds(new Rectangle(202, 70, 120, 20));
    rbnTouroku.setActionCommand("TOUROKU");

    rbnDelete.setText("削除");
    rbnDelete.setHorizontalAlignment(SwingConstants.CENTER);
    rbnDelete.setBounds(new Rectangle(202, 140, 120, 20));
    rbnDelete.setActionCommand("DELETE");



    txtSwitchOn.setDoubleBuffered(true);
    txtSwitchOn.setOpaque(false);
    txtSwitchOn.setBorder(null);
    txtSwitchOn.setEnabled(false);
    txtSwitchOn.setEditable(false);
    txtSwitchOn.setRequestFocusEnabled(false);
    lblMacAdress.setRequestFocusEnabled(false);
    txtcannottON.setOpaque(false);
    txtcannottON.setAutoscrolls(false);
    txtcannottON.setEditable(false);
    txtcannottON.setRequestFocusEnabled(false);
    // The listener is attached before the items are added below; the first addItem makes "System
    // Manager" the selected item and fires it, so the MAC field starts read-only and grey.
    cmbKind.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmbKind_actionPerformed(e);
      }
    });

    bg.add(rbnTouroku);
    bg.add(rbnDelete);



    btnOK.setBorder(BorderFactory.createRaisedBevelBorder());
    btnOK.setText("OK");
    btnOK.setBounds(new Rectangle(92, 220, 160, 36));
    btnOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnOK_actionPerformed(e);
      }
    });

    btnClose.setBorder(BorderFactory.createRaisedBevelBorder());
    btnClose.setText("閉じる");
    btnClose.setBounds(new Rectangle(272, 220, 160, 36));
    btnClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnClose_actionPerformed(e);
      }
    });


    // Registration is disabled if any selected node is not already connected or has one of the
    // listed host types; deletion is not checked here.
    int size = nodes.size();

    for(int i=0; i<size; i++ ) {
      HsmHostNodeData data = (HsmHostNodeData)nodes.elementAt(i);
  
      if(data.isAlreadyConnected() == false) {
        rbnTouroku.setEnabled(false);
      }

      // 以下のホスト種別の場合は登録を無効にする
      if(data.getNodeType() == HsmConst.NODE_TYPE_HOST || data.getNodeType() == HsmConst.NODE_TYPE_HOST_FM || data.getNodeType() == HsmConst.NODE_TYPE_HOST_SM
          || data.getNodeType() == HsmConst.NODE_TYPE_HOST_HPUX || data.getNodeType() == HsmConst.NODE_TYPE_HOST_PC || data.getNodeType() == HsmConst.NODE_TYPE_HOST_LINUX
          || data.getNodeType() == HsmConst.NODE_TYPE_HOST_IA64CIM || data.getNodeType() == HsmConst.NODE_TYPE_HOST_IA32CIM) {
        rbnTouroku.setEnabled(false);
      }
    }

    //登録が無効の場合削除を選択
    if(rbnTouroku.isEnabled()) {
           // Register is preferred and delete is the fallback; the last branch still selects a
           // button, so bg always has a selection.
           rbnTouroku.setSelected(true);
    } else if (rbnDelete.isEnabled()) {
           rbnDelete.setSelected(true);
    } else {
           rbnTouroku.setSelected(true);
    }


    entryPanel.setLayout(null);

    txtAreaHostName.setDisabledTextColor(Color.black);
    txtAreaHostName.setBackground(new Color(204,204,204));
    txtAreaHostName.setSelectionColor(new Color(204,204,204));
    txtAreaHostName.setEnabled(false);
    // The hint says that for FLORA MANAGER the host name, not an IP address, should be entered.
    txtAreaHostName.setText("登録するホストのIPアドレスまたはホスト名\n(FLORA MANAGERの場合、ホスト名)");
    txtAreaHostName.setEditable(false);
    txtAreaHostName.setBounds(new Rectangle(12, 8, 260, 35));
    txtHostName.setBounds(new Rectangle(12, 51, 260, 20));
    lblKind.setForeground(Color.black);
    lblKind.setHorizontalAlignment(SwingConstants.CENTER);
    lblKind.setText("種別");
    lblKind.setBounds(new Rectangle(296, 8, 150, 40));
    cmbKind.setBounds(new Rectangle(296, 51, 150, 20));
    // These item strings must match exactly the strings compared in btnEntryOK_actionPerformed and
    // cmbKind_actionPerformed.
    cmbKind.addItem("System Manager");
    cmbKind.addItem("FLORA MANAGER");
    cmbKind.addItem("クライアントPC");


    btnEntryOK.setBorder(BorderFactory.createRaisedBevelBorder());
    btnEntryOK.setText("OK");
    btnEntryOK.setBounds(new Rectangle(12, 257, 160, 36));
    btnEntryOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEntryOK_actionPerformed(e);
      }
    });
    btnBack.setBounds(new Rectangle(182, 257, 160, 36));
    btnBack.setBorder(BorderFactory.createRaisedBevelBorder());
    btnBack.setText("戻る");
    btnBack.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnBack_actionPerformed(e);
      }
    });
    btnEntryClose.setBounds(new Rectangle(352, 257, 160, 36));
    btnEntryClose.setBorder(BorderFactory.createRaisedBevelBorder());
    btnEntryClose.setText("閉じる");
    btnEntryClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEntryClose_actionPerformed(e);
      }
    });
    pnlClientPc.setBorder(BorderFactory.createEtchedBorder());
    pnlClientPc.setBounds(new Rectangle(12, 80, 500, 156));
    pnlClientPc.setLayout(null);
    txtMacAdress.setBounds(new Rectangle(162, 76, 250, 20));
    lblSyousai.setForeground(Color.black);
    lblSyousai.setText("ｸﾗｲｱﾝﾄPC詳細設定");
    lblSyousai.setBounds(new Rectangle(8, 6, 151, 19));



    lblMacAdress.setForeground(Color.black);
    lblMacAdress.setText("MACアドレス");
    lblMacAdress.setBounds(new Rectangle(80, 76, 82, 20));


    txtSwitchOn.setBackground(new Color(204,204,204));
    txtSwitchOn.setSelectionColor(new Color(204,204,204));
    txtSwitchOn.setText("ｸﾗｲｱﾝﾄPCの電源ONを行う場合は、使用するLANボードのMACアドレスを入力してください");
    txtSwitchOn.setBounds(new Rectangle(12, 31, 478, 40));


    txtcannottON.setBackground(new Color(204,204,204));
    txtcannottON.setEnabled(false);
    txtcannottON.setSelectionColor(new Color(204,204,204));
    txtcannottON.setText("入力は必須ではありません。入力しない場合そのマシンに対して電源ONが行えません。");
    txtcannottON.setBounds(new Rectangle(12, 108, 474, 40));


    // The cards are added under their names in this order, so selectFacultyPanel is first and next
    // or previous toggles between the two.
    add(basePanel, null);
    basePanel.add(selectFacultyPanel, "selectFacultyPanel");
    selectFacultyPanel.add(btnClose, null);
    selectFacultyPanel.add(rbnTouroku, null);
    selectFacultyPanel.add(rbnDelete, null);
    selectFacultyPanel.add(btnOK, null);
    basePanel.add(entryPanel, "entryPanel");
    entryPanel.add(cmbKind, null);
    entryPanel.add(lblKind, null);
    entryPanel.add(txtHostName, null);
    entryPanel.add(pnlClientPc, null);
    pnlClientPc.add(txtcannottON, null);
    pnlClientPc.add(txtSwitchOn, null);
    pnlClientPc.add(lblSyousai, null);
    pnlClientPc.add(lblMacAdress, null);
    pnlClientPc.add(txtMacAdress, null);
    entryPanel.add(txtAreaHostName, null);

    entryPanel.add(btnEntryOK, null);
    entryPanel.add(btnBack, null);
    entryPanel.add(btnEntryClose, null);

  }
}

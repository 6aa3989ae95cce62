/*
 * Shows a file-choice panel with a list of names, a text field that list selection copies into,
 * and OK/Cancel buttons. The constructor passes a three-element vector (title, a name vector whose
 * first element is the maximum name length, and an integer mode) to jbInit, which unpacks it,
 * places components at fixed coordinates and reports failures through HsmErrorDlg. The text field
 * is cut to 256 characters on every caret move. On OK the name loses its leading spaces, is
 * checked against the length limit in SJIS bytes, is confirmed for deletion in mode 2 or for
 * overwrite in mode 1, gets a ".shq" suffix, and goes to setResultData before the parent's OK
 * handling; Cancel passes an empty string instead.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCheck;
import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ファイル選択ダイアログを提供するviewクラス
 */
public class HsmFileDialogFormView extends HsmDialogFormView {
  JScrollPane sclpaneFileList = new JScrollPane();
  JLabel lblFIleDialogTitle = new JLabel();
  JList lstFileList =   new JList();
  JLabel lblTxtInput = new JLabel();
  JTextField txtInputFileName = new JTextField();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  /**
   * FileNames_ keeps the maximum length (an Integer) at index 0 and the names after it. OpenMode
   * stays -1 until jbInit reads it; mode 1 turns on the overwrite check and mode 2 the delete
   * confirmation.
   */
  String SelectFileName_ = new String();
  Vector FileNames_ = new Vector();
  int OpenMode = -1;
  int maxNameLen_ = 0;

  /**
   * コンストラクタ
   * @param hsmDocument_   メインクラス
   * @param fileNamesVec_   タイトル、ファイル名一覧リスト、オープンモード
   */
  public HsmFileDialogFormView(HsmDocument hsmDocument_, Object fileNamesVec_) {
    super(hsmDocument_);
    try {
      // The cast to Vector runs here, outside jbInit's own catch, so an argument that is not a
      // Vector ends up in the generic catch below.
      jbInit((Vector)fileNamesVec_);
    }
    catch (HsmException e) {
      new HsmErrorDlg(e.getError(),this.hsmDocument_);
    }
    catch (Exception e) {
      System.out.println(e);
      HsmError hsm = new HsmError(414679057,e);
      new HsmErrorDlg(hsm, hsmDocument_);
    }
  }

  /**
   * キャンセル処理
   * @param e   イベント
   */
  void cancelBtn_actionPerformed(ActionEvent e) {
    // An empty string is the cancel result, so the caller can tell it apart from a chosen name,
    // which is never empty.
    SelectFileName_ = "";
    this.setResultData(SelectFileName_);
    super.cancelBtn_actionPerformed(e);
  }

  /**
   * 入力チェック
   */
  void inputCheck()
  {
    // This runs on every caret move and once after layout. The setText call causes another caret
    // event, but that pass finds 256 characters or fewer and changes nothing.
    if(txtInputFileName.getText().length()>256){
      String AfterStr = txtInputFileName.getText().substring(0,256);
      txtInputFileName.setText(AfterStr);
    }
  }

  /**
   * レイアウト処理
   * @param fileNamesVec_  ファイル名一覧リスト
   * @throws java.lang.Exception  例外
   */
  private void jbInit(Vector fileNamesVec_) throws Exception {
    try {
      this.setLayout(null);
      this.setSize(new Dimension(392, 270));
      // The vector must hold a String, a Vector and an Integer in that order. A wrong type or a
      // shorter vector throws, and the catch below shows it as an error.
      String titleStr = (String)fileNamesVec_.elementAt(0);
      FileNames_ = (Vector)fileNamesVec_.elementAt(1);
      OpenMode = ((Integer)fileNamesVec_.elementAt(2)).intValue();
      sclpaneFileList.setBorder(BorderFactory.createEtchedBorder());
      sclpaneFileList.setBounds(new Rectangle(12, 36, 360, 150));
      lblFIleDialogTitle.setBounds(new Rectangle(12, 8, 300, 20));
      lblFIleDialogTitle.setText(titleStr);
      String resStr = hsmResource_.getString("HSTSCH_FILENAME");
      // The label is exactly as wide as its text in the current font, and the field starts right
      // after it so that the two together span 360 px from x=12. For example, an 80 px label puts
      // the field at x=92 with a width of 280.
      int cnt = lblTxtInput.getFontMetrics(lblTxtInput.getFont()).stringWidth(resStr); // ラベル文字列の表示幅
      lblTxtInput.setBounds(12, 196, cnt, 20);
      lblTxtInput.setText(resStr);
      txtInputFileName.setBorder(BorderFactory.createLoweredBevelBorder());
      txtInputFileName.setBounds(new Rectangle(12+cnt, 196, 360-cnt, 20));
      txtInputFileName.addCaretListener(new CaretListener() {
        public void caretUpdate(CaretEvent e) {
          txtInputFileName_caretUpdate(e);
        }
      });
      btnOK.setBounds(new Rectangle(165, 224, 100, 24));
      btnOK.setText(hsmResource_.getString("HSTSCH_OK"));
      btnOK.addActionListener(
        new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okBtn_actionPerformed(e);
        }
      });
      btnCancel.setBounds(new Rectangle(272, 224, 100, 24));
      btnCancel.setText(hsmResource_.getString("GRPEDIT_CANCEL_BUTTON"));
      btnCancel.addActionListener(
        new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancelBtn_actionPerformed(e);
        }
      });
      // 先頭要素はファイル名最大長、以降がファイル名
      maxNameLen_ =((Integer)FileNames_.elementAt(0)).intValue();
      DefaultListModel model = new DefaultListModel();
      // The loop starts at 1 to skip the maximum-length entry at index 0.
      for(int cou = 1; cou<FileNames_.size(); cou++){
        model.addElement(FileNames_.elementAt(cou));
      }
      lstFileList.setModel(model);
      lstFileList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          JList src = ((JList) e.getSource());
          // Text is copied only once the selection settles. The copied text then passes through
          // the caret listener's 256-character cut.
          if (!e.getValueIsAdjusting()) {
            txtInputFileName.setText((String) src.getSelectedValue());
          }
        }
      });

      this.add(sclpaneFileList, null);
      sclpaneFileList.getViewport().add(lstFileList, null);
      this.add(lblFIleDialogTitle, null);
      this.add(txtInputFileName, null);
      this.add(btnOK, null);
      this.add(btnCancel, null);
      this.add(lblTxtInput, null);
      inputCheck();
     }
    catch (Exception e) {
      System.out.println(e);
      HsmError hsm = new HsmError(414744593,e);
      new HsmErrorDlg(hsm, hsmDocument_);
    }
  }
  /**
   * ＯＫ処理
   * @param e　ActionEvent
   */
  void okBtn_actionPerformed(ActionEvent e) {
    try{
      SelectFileName_ = txtInputFileName.getText();
      // 未入力は無効
      if(SelectFileName_==null || SelectFileName_.equals("")) return;
      // 最初にくる空白文字を取り除く
      int spaceCount = 0;
      // Only ASCII spaces are counted, so "  a" gives spaceCount 2 and the name "a". Tabs and
      // full-width spaces are kept.
      for(spaceCount=0; spaceCount< SelectFileName_.length(); spaceCount++){
        if(SelectFileName_.charAt(spaceCount) == ' ') continue;
        else break;
      }
      // 空白文字のみは無効
      if(spaceCount>=SelectFileName_.length()) return;
      String fileName = SelectFileName_.substring(spaceCount);

      // The length is taken before any suffix is added and is used by the ".shq" check below.
      int len = fileName.length();

      // SJISでのバイト長がファイル名最大長以上ならエラー
      if(fileName.getBytes("SJIS").length >= maxNameLen_){
        // The catch at the end of this method shows this error, and the dialog stays open.
        throw new HsmException(347709464);
      }

      //ファイル削除モードの場合で
      if(OpenMode==2){
      // OKボタンが押下されたら削除確認
        HsmCheckDialog dlg = new HsmCheckDialog(hsmDocument_);
        Object msg[] = {
           HsmFormView.hsmResource_.getString("HSTSCH_OK"),
           HsmFormView.hsmResource_.getString("REMOTE_CONSV_CANCEL_BUTTON")
        };
        // A result of 1 means the cancel button. Returning here sets no result and keeps the
        // dialog open.
        int result = dlg.dispDialog(new HsmCheck(
          fileName+"\n"+HsmFormView.hsmResource_.getString("HS_DELETE"),
          msg,
          msg[0]),
          HsmFormView.hsmResource_.getString("TITLE"));
        //0の場合だけはＯＫを押した場合　１の場合はキャンセルボタン押下
        if(result==1){
          return;
        }
      }
      // 拡張子".shq"が無ければ付加する
      if(len>=4){
        String shq =   fileName.substring(len - 4);
        if (!shq.equals(".shq")){
          fileName += ".shq";
        }
      } else {
        fileName += ".shq";
      }

      if(OpenMode==1){
        boolean match = false;
        // The suffixed name is compared exactly against each listed name, starting at index 1.
        for(int cou = 1; cou<FileNames_.size(); cou++){
          match = (((String)FileNames_.elementAt(cou)).equals(fileName));
          if (match) break;
        }

        if(match){
        // OKボタンが押下されたら上書き確認
          HsmCheckDialog dlg = new HsmCheckDialog(hsmDocument_);
          Object msg[] = {
             HsmFormView.hsmResource_.getString("HSTSCH_OK"),
             HsmFormView.hsmResource_.getString("REMOTE_CONSV_CANCEL_BUTTON")
          };
          int result = dlg.dispDialog(new HsmCheck(
            fileName+"\n"+HsmFormView.hsmResource_.getString("HS_OVER_WRITE"),
            msg,
            msg[0]),
            HsmFormView.hsmResource_.getString("TITLE"));
          //0の場合だけはＯＫを押した場合　１の場合はキャンセルボタン押下
          if(result==1){
            return;
          }
        }
      }
      // The result must be set before the parent's OK handling runs.
      this.setResultData(fileName); // user selected file name
      super.okBtn_actionPerformed(e);
    } catch(HsmException he){
      new HsmErrorDlg(he.getError(),hsmDocument_);
    } catch(UnsupportedEncodingException e2){
      // This branch runs only when the runtime lacks the SJIS charset.
      System.out.println(e2);
      HsmError hsm = new HsmError(481923076,e2);
      new HsmErrorDlg(hsm, hsmDocument_);
    }
  }

  /**
   * ファイル名変更処理
   * @param e　CaretEvent
   */
  void txtInputFileName_caretUpdate(CaretEvent e) {
    inputCheck();
  }
}

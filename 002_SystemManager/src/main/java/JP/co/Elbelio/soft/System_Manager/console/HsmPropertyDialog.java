/*
 * Shows a modal property dialog for a tree node and blocks the parent applet while it is open. The
 * constructor builds the content through init, titles the dialog with the node's name and shows
 * it. Because the dialog is modal, showing it returns only once it is hidden. init chooses the
 * pane by the node's runtime class: a MIF function node gets a 350x280 dialog, a group node gets
 * 570x395, and any other node raises HsmException. Both the OK button and the window's close
 * action hide the dialog and re-enable the applet.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmMifFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class HsmPropertyDialog extends JDialog {
  HsmDocument hsmDocument_;
  JButton okButton;
  /*　プロパティ対象ノード　*/
  HsmNodeData node_;

  public HsmPropertyDialog(HsmDocument doc, HsmNodeData node) throws HsmException {
    // Passing true makes the dialog modal over the document's parent frame.
    super(doc.getParentFrame(), true);
    hsmDocument_ = doc;
    node_ = node;
    /*　初期化　*/
    init();
    /*　Frameのタイトルを設定　*/
    String title = HsmDocument.getResource().getString("DLG_TITLE_PROPERTY");
    setTitle(node.toString() + " " + title);
    /*　ダイアログ表示中は親アプレットを無効にする　*/
    hsmDocument_.getApplet().setEnabled(false);
    setResizable(false);
    // Blocks here until OK or the window's close action hides the dialog.
    setVisible(true);
  }
  /*
    初期化処理
    1.HsmDocument.getResource()から拾ってきた文字列で"OK"ボタンを作成
    2.Class.forName()からMIFノードなのか、グループノードなのかを判断し
    　適したPropertyPaneを作成。
      MIFノードの場合はHsmMifPropertyPane、
    　グループノードの場合はHsmGroupPropertyPaneを作成
    3.1.,2.を一つのパネルにまとめてPropertyDlg上に配置

  */

  public void init() throws HsmException {
    try {
      /*　"OK"ボタン　*/
      okButton = new JButton(HsmDocument.getResource().getString("OK_BUTTON"));
      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okButton_actionPerformed(e);
        }
      });
      // Stays null when the node is neither a MIF function node nor a group node.
      HsmPropertyPane pane = null;
      /*　MIFノード用クラスの取得　*/
      Class mifNode =
          Class.forName("JP.co.Elbelio.soft.System_Manager.data.HsmMifFuncNodeData");
      /*　グループノード用クラスの取得　*/
      Class groupNode =
          Class.forName("JP.co.Elbelio.soft.System_Manager.data.HsmGroupNodeData");
      /*　MIFノードの場合　*/
      if (mifNode.isInstance(node_)) {
        /*　ダイアログサイズの設定　*/
        Dimension size = new Dimension(350, 280);
        // The same size object is handed to the pane, which sizes its scroll areas from it.
        setSize(size);
        /*　Property Paneの作成　*/
        pane = new HsmMifPropertyPane(hsmDocument_, (HsmMifFuncNodeData) node_, size);
      }
      /*　グループノードの場合　*/
      else if (groupNode.isInstance(node_)) {
        Dimension size = new Dimension(570, 395);
        setSize(size);
        /*　Property Paneの作成　*/
        pane = new HsmGroupPropertyPane(hsmDocument_, (HsmGroupNodeData) node_, size);
      }
      if (pane == null) {
        /*
           非グループ/非MIFノードの場合は例外とする
        */
        throw new HsmException(472158213);
      }

      /*　ボタンを配置するためのパネルの作成　*/
      JPanel buttonPanel = new JPanel();
      // Five equal cells with blank labels on either side put the OK button in the middle, one
      // fifth of the width.
      buttonPanel.setLayout(new GridLayout(1, 5));
      buttonPanel.add(new Label());
      buttonPanel.add(new Label());
      buttonPanel.add(okButton);
      buttonPanel.add(new Label());
      buttonPanel.add(new Label());

      /*　Content Pane(背景用パネル)の作成と設定　*/
      Container contentPane = this.getContentPane();
      contentPane.setLayout(new BorderLayout());
      contentPane.add(buttonPanel, BorderLayout.SOUTH);
      contentPane.add(pane, BorderLayout.CENTER);

      return;

    }
    catch (ClassNotFoundException e) {
      System.out.println(e);
      throw new HsmException(472158212, e);
    }
  }

  /*　ボタン(OK)が押された場合　*/
  void okButton_actionPerformed(ActionEvent e) {
    // Hides rather than disposes the dialog, which lets the blocked setVisible call in the
    // constructor return.
    setVisible(false);
    /*　ここで親アプレットを再び有効にする　*/
    hsmDocument_.getApplet().setEnabled(true);
  }

  /*　ダイアログが閉じられる時のイベントを処理　*/
  protected void processWindowEvent(WindowEvent we) {
    // Re-enables the applet on close before super applies the default close handling.
    if (we.getID() == WindowEvent.WINDOW_CLOSING) {
      setVisible(false);
      /*　ここで親アプレットを再び有効にする　*/
      hsmDocument_.getApplet().setEnabled(true);
    }
    super.processWindowEvent(we);
  }
}

package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

/**
 * エラーダイアログ<br>
 * <br>表示時にエラーのloggingも一緒に行う
 */
public class HsmErrorDlg extends HsmDialog {
	/**
	 * Must be set before setVisible runs, since setVisible reads it.
	 */
	HsmError hsmError_;
	
  /**
   * コンストラクタ
   * @param hsmError   エラーインスタンス
   * @param hsmDocument  docment
   */
  public HsmErrorDlg(HsmError hsmError, HsmDocument hsmDocument) {
    super(hsmDocument);
    hsmError_ = hsmError;
    // The error is logged before the modal dialog opens, so the log entry exists even while the
    // dialog waits for the user.
    this.hsmDocument_.errorLogging(hsmError_.getCode(), hsmError_.toLoggingString());
    this.setVisible(true);
  }

  /**
   * コンストラクタ
   * @param hsmError   エラーインスタンス
   * @param hsmDocument  HsmDocumentインスタンス
   * @param node　HsmNodeData
   */
  public HsmErrorDlg(HsmError hsmError,
                  HsmDocument hsmDocument,
                  HsmNodeData node) {

    super(hsmDocument,node);
    hsmError_ = hsmError;
    this.hsmDocument_.errorLogging(hsmError_.getCode(), hsmError_.toLoggingString());
    this.setVisible(true);
  }

  /**
   * 表示判定処理
   * @param visible  表示フラグ
   */
  public void setVisible(boolean visible){
    // setVisible(false) does nothing. Only true shows the modal dialog with the error text.
    if(visible){
      doModal(hsmError_.toString(), "Error", 0);
    }
  }
}

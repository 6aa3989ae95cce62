package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * JOptionPaneを使ってモーダルなダイアログを表示するクラスです。<br>
 *
 *
 */
public class HsmDialog {

	/**
	 * HsmDocumentクラスの参照を保持します。<br>
	 */
	HsmDocument hsmDocument_ ;

	/**
	 * When set, the last backslash in each shown message is replaced by this name.
	 */
	String hostName_ = null;			//ホスト名


	/**
	 * HsmDialogクラスのコンストラクタです。<br>
	 * @param doc HsmDocumentクラスの参照
	 */
	public HsmDialog( HsmDocument doc ) {
		hsmDocument_ = doc;
	}

	/**
	 * HsmDialogクラスのコンストラクタです。<br>
	 * @param doc HsmDocumentクラスの参照
	 * @param node HsmNodeDataクラスの参照
	 */
	public HsmDialog( HsmDocument doc , HsmNodeData node) {
		hsmDocument_ = doc;
		// node must not be null. Its name becomes the host name put into messages.
		hostName_ = node.getName();
	}

	/**
	 * JOptionPane.showOptionDialogを使ってダイアログボタンを表示します。<br>
	 * @param message Object
	 *                  ダイアログに表示されるメッセージ。 <br>
	 * @param title String
	 *                  メッセージ(パネル)のタイトル文字列。
	 * @param optionType int
	 *                  オプション数<br>
	 * @param messageType int
	 *                  アイコン種類<br>
	 * @param icon Icon
	 *                  アイコン<br>
	 * @param options Object[]
	 *                  選択肢の内容<br>
	 * @param initialValue Object
	 *                  初期値<br>
	 * @return ボタン選択の結果<br>
	 */
	public int ModalCheckDlg( Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue ) {

		// The applet is disabled while the modal dialog is open and enabled again after it closes.
		// The message goes through replaceHostName first.
		hsmDocument_.getApplet().setEnabled( false );
		int ret = JOptionPane.showOptionDialog( hsmDocument_.getParentFrame(),
									   replaceHostName(message.toString()), title, optionType,
									   messageType, icon, options,initialValue );
		hsmDocument_.getApplet().setEnabled( true );
		return ret;
	}

	/**
	 * JOptionPane.showMessageDialogを使ってメッセージダイアログを表示します。<br>
	 * 表示中はアプレットを無効にします。
	 * @param message String
	 *                  ダイアログに表示されるメッセージ<br>
	 * @param title String
	 *                  メッセージ(パネル)のタイトル文字列<br>
	 * @param type int
	 *                  表示種類<br>
	 */
	public void doModal( String message, String title, int type ) {
		// Same disable and enable pattern as ModalCheckDlg, around a message dialog.
		hsmDocument_.getApplet().setEnabled( false );

		JOptionPane.showMessageDialog( hsmDocument_.getParentFrame(), replaceHostName(message),
									   title, type );
		hsmDocument_.getApplet().setEnabled( true );
	}


	/**
	 * エラー／警告が発行した際に、ホスト名が設定されたノードにより送信されたエラーでは<br>
	 * エラーメッセージ中の最後の「\」をホスト名へ置き換えます。<br>
	 * @param message 変換前のメッセージ文字列
	 * @return 変換後のメッセージ文字列
	 */
	public String replaceHostName(String message) {

		// Without a host name, or without a backslash, the message is returned unchanged.
		String msg = new String(message);

		if ( hostName_ != null ) {

			// Only the last backslash is replaced. With host srv1, a\b\c becomes a\bsrv1c.
			int wpos = message.lastIndexOf("\\");
			if ( wpos != -1) {
				String msg1 = "";
				if ( wpos != 0 ) {
					msg1 =  message.substring( 0, wpos );
				}
				String msg2 = message.substring( wpos + 1 );
				msg = msg1 + hostName_ + msg2;

			}
		}
		return msg;
	}

	/**
	 * ホスト名を変換する必要がある場合にセットする
	 * @param hostName ホスト名
	 */
	public void setHostName(String hostName) {
		hostName_ = hostName;
	}
}

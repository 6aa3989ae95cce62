package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmCheck;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;

import javax.swing.JOptionPane;

/**
 * HsmDialogクラスを継承し、ダイアログ表示用メソッドを追加します。<br>
 * dispDialogメソッドの引数のHsmCheckオブジェクトの内容に従ってモーダルなダイアログを表示します。<br>
 *
 *
 */
public class HsmCheckDialog extends HsmDialog {

	/**
	 * HsmCheckDialogクラスのコンストラクタです。<br>
	 * 継承したクラスのコンストラクタです。親クラスのコンストラクタを呼び出します。<br>
	 * @param doc ドキュメントクラス
	 */
	public HsmCheckDialog( HsmDocument doc ) {
		super( doc );
	}

	/**
	 * HsmCheckDialogクラスのコンストラクタです。<br>
	 * 継承したクラスのコンストラクタです。親クラスのコンストラクタを呼び出します。<br>
	 * @param doc ドキュメントクラス
	 * @param node ノードデータクラス、ただしホスト名を変換する必要がある場合に設定してください。
	 */
	public HsmCheckDialog( HsmDocument doc , HsmNodeData node) {
		super( doc , node);
	}

	/**
	 * 渡された引数によって、ダイアログボタンを表示します。<br>
	 * 渡されたHsmCheckオブジェクトがnullの場合、このメソッドは-1を返します。
	 * @param c 表示と返値に関連のあるオブジェクト。<br>
	 * 		  HsmDialogの表示形態を構成します。
	 * @param handleFile ダイアログのタイトル文字列
	 * @return 選択されたボタンの番号
	 */
	public int dispDialog( HsmCheck c , String handleFile ) {

		// A null c returns -1 without showing any dialog.
		int r = -1;

		if ( c != null ) {

			// This is always a question dialog with the default icon. The buttons and the
			// preselected one come from c.options_ and c.initialValue_, and the index of the
			// chosen button is returned.
			r = ModalCheckDlg( c.message_ , handleFile ,
							  JOptionPane.CLOSED_OPTION , JOptionPane.QUESTION_MESSAGE ,
							  null , c.options_ , c.initialValue_ );
		}

		return r;
	}

}

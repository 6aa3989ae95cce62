package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * ダイアログ用パネルを構成するクラスです。
 * 登録されたリスナーに対して、OK・戻る・キャンセルの
 * ボタン操作をイベントとして通知します。
 *
 *
 */
public class HsmDialogFormView extends HsmFormView {

	/**
	 * リスナークラス
	 */
	protected Vector nListeners_ = new Vector();

	/**
	 * ダイアログ結果
	 * キャンセル・OKを示します
	 */
	protected int result_ = 0;

	/**
	 * オブジェクトダイアログ結果
	 * ダイアログ入力結果をオブジェクトで取得する場合に使用します。
	 */
	protected Object objResult_ = null;

	/**
	 * 現在表示しているダイアログクラス
	 */
	protected JDialog myDialog_ = null;

	/**
	 * HsmDialogFormViewクラスのコンストラクタです。
	 * HsmFormViewを継承します。
	 * @param hsmDocument_ ドキュメントクラス
	 */
	public HsmDialogFormView( HsmDocument hsmDocument_ ) {
		super( hsmDocument_ );
	}

	/**
	 * 指定された、リスナーを指定されたイベントが発生した際に
	 * 通知を受け取るためにセットします。
	 * @param listener リスナークラス
	 * @exception リスナーがnullです。
	 */
	public void addEventListener( HsmEventListener listener ) throws HsmException {

		if ( listener != null ) {

			// Registering the same listener twice makes it notified twice. A null listener is
			// rejected with an exception.
			nListeners_.add( listener );
		} else {

			throw new HsmException( 476942340 );
		}
	}

	/**
	 * キャンセルボタンイベントを発生させます。
	 */
	public void cancel() {

		// 1001 is ActionEvent.ACTION_PERFORMED, so this behaves like a click on cancel.
		cancelBtn_actionPerformed( new ActionEvent( this, 1001, "" ));
	}

	/**
	 * キャンセルボタンが押された時のイベントメソッドです。
	 * キャンセルイベントをリスナーに通知します。
	 */
	void cancelBtn_actionPerformed( ActionEvent e ) {

		this.sendEvent( HsmEvent.ID_CLOSE );
	}

	/**
	 * ダイアログクラスを取得します。
	 * @return JDialog クラス
	 */
	public JDialog getMyDialog() {

		return myDialog_;
	}

	/**
	 * ダイアログの入力結果を取得します。
	 * @return int 入力結果
	 */
	public int getResult() {

		return result_;
	}

	/**
	 * ダイアログの入力結果をオブジェクトとして取得します。
	 * @return Object 入力結果
	 */
	public Object getResultData(){
		return objResult_;
	}

	/**
	 * OKボタンイベントを発生させます。
	 */
	public void ok() {

		// This goes through the overridable OK handler, so a subclass runs its input checks before
		// any OK event is sent.
		okBtn_actionPerformed( new ActionEvent( this, 1001, "" ) );
	}

	/**
	 * OKボタンが押された時のイベントメソッドです。
	 * OKイベントをリスナーに通知します。
	 */
	void okBtn_actionPerformed( ActionEvent e ) {

		this.sendEvent( HsmEvent.ID_OK );
	}

	/**
	 * 指定されたリスナーを登録したイベントが発生した際に
	 * 通知を受け取らないようにセットします。
	 * @param listener リスナークラス
	 * @exception リスナーがnullです。
	 */
	public void removeEventListener( HsmEventListener listener ) throws HsmException {

		if ( listener != null ) {

			// Removes only the first matching registration. A listener that was never added is
			// ignored.
			nListeners_.remove( listener );
		} else {

			throw new HsmException( 477007876 );
		}
	}

	/**
	 * 戻るボタンが押された時のイベントメソッドです。
	 * 戻るイベントをリスナーに通知します。
	 */
	void returnBtn_actionPerformed( ActionEvent e ) {

		this.sendEvent( HsmEvent.ID_RETURN );
	}

	/**
	 * 現在保持しているリスナーに対して、引数にあるイベントを通知します。
	 * @param nEventType イベントのタイプ
	 */
	public void sendEvent( int nEventType ) {

		// Listeners are called in registration order, each with a new event. The size is read on
		// every pass, so a listener added during delivery is also called.
		for ( int i = 0; i < nListeners_.size(); i++ ) {

			(( HsmEventListener )nListeners_.get( i ))
					.eventOccurred( new HsmEvent( this, nEventType ));
		}
	}

	/**
	 * ダイアログクラスを格納します。
	 * @param myDialog JDialog クラス
	 */
	public void setMyDialog( JDialog myDialog ) {

		myDialog_ = myDialog;
	}

	/**
	 * 結果を格納します。
	 * 格納する結果は、キャンセル、OKを想定しています。
	 * @param iResult 選択結果(キャンセル、OK)
	 */

	void setResult( int iResult ) {
		// result_ starts at 0, which equals OPE_DIALOG_CANCEL, so a result that was never set
		// reads as cancel.
		result_ = iResult;
	}
	/**
	 * ダイアログの入力オブジェクトを格納します。
	 * @param objResult 入力結果
	 */
	void setResultData( Object objResult ) {
		objResult_ = objResult;
	}
}

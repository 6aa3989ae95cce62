/*
 * Shows one HsmListData as a table and reacts to the toggle buttons drawn in it. draw takes the
 * table model from the list data before the base class draws, and reload and setParam both lead
 * back to draw. The button handler works out a new label in chgValue and writes it back to the
 * button. Pressing partial online also sends an online/offline setting event carrying the
 * document's selected nodes.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

/**
 * 機能名 : 無停止システム管理
 * 機能説明 : 無停止システム用のリスト情報を表示する。
 *
 *
 */
public class HsmClusterListView extends HsmListView {

	/**
	 * ノードクラス
	 */
	protected HsmFuncNodeData hsmNodeData_ = null;

	/**
	 * リスト用クラス
	 */
	protected HsmListData hsmListData_ = null;
	/**
	 * Starts empty and keeps its value between presses, so it holds the label chosen by the last
	 * press.
	 */
	public String chgValue = new String();

	/**
	 * HsmClusterListViewクラスのコンストラクタです。<br>
	 * HsmListViewの子クラスとして、HsmDocument、HsmListData
	 * を引数に持つコンストラクタを定義しています。<br>
	 * @param hsmDocument ドキュメントクラス
	 * @param hsmListData リストデータクラス
	 */
	public HsmClusterListView( HsmDocument hsmDocument, HsmListData hsmListData ) {
		super( hsmDocument );
		hsmListData_ = hsmListData;

	}

	/**
	 * ボタン押下時の動作
	 */
	public void button_ActionPerformed( ActionEvent e, JButton button ) {
		// Labels are compared with resource strings, so pressing a button showing the online text
		// turns it to the offline text, and the reverse.
		if ( button.getText().equals( HsmDocument.getResource().getString( "CLUSTER_ONLINE" ) )) {

			chgValue = HsmDocument.getResource().getString( "CLUSTER_OFFLINE" );
		} else if ( button.getText().equals( HsmDocument.getResource().getString( "CLUSTER_OFFLINE" ) )) {

			chgValue = HsmDocument.getResource().getString( "CLUSTER_ONLINE" );
		} else if ( button.getText().equals( HsmDocument.getResource().getString( "CLUSTER_ONLINE_PART" ) )) {
			// Partial online keeps its own label and triggers the setting event instead of
			// toggling.
			chgValue = button.getText();

			try {
				Vector selectedNode_ = hsmDocument_.getSelectedNodes();
				sendEvent( new HsmEvent( this, HsmEvent.ID_CLUSTER_ONLINEOFFLINE_SETTING, selectedNode_ ) );
			} catch ( HsmException ex ) {
				// The error is shown, but the label is still set below.
				new HsmErrorDlg( ex.getError(), hsmDocument_ );
			}

		}
		// This runs for every button, so any label other than online, offline or partial online
		// takes whatever chgValue last held.
		button.setText( chgValue );
	}


 	/**
 	 * 無停止システム設定リスト画面を構築します。
	 * @exception 画面の再作成に失敗しました。
 	 */
	public void draw() throws HsmException {

		// The model is fetched again on every draw, so reload shows the list data's current
		// contents.
		hsmTableModel_ = hsmListData_.GetTableModel();
		super.draw();
	}

	/**
	 * 画面を再描画します。
	 * draw()メソッドが呼ばれることで再描画されます。
	 */
	public void reload() throws HsmException {

		draw();
	}

	/**
	 * HSM機能ノードを設定します。
	 * @param node 無停止システム設定情報リストを持つHsmFuncNodeData機能ノードクラス
	 */
	public void setParam( HsmFuncNodeData node ) throws HsmException {

		// The node is stored first, and then the view redraws from hsmListData_.
		hsmNodeData_ = node;
		reload();
	}

}

/*
 * Builds the panel for the non-stop system settings. The constructor fetches a Vector of list data
 * from the document for the given function node and passes it to createPanel. createPanel adds one
 * scrolled HsmClusterListView tab per list, titled with that list's text. A null result raises an
 * error code, HsmException passes through unchanged, and any other failure is wrapped in a new
 * HsmException.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * 無停止システム設定情報を表示する画面です。
 *
 *
 */
public class HsmClusterFormView extends HsmFormView {

	/**
	 * HsmClusterFormViewクラスのコンストラクタです。
	 * HsmFormViewの子クラスとして、HsmDocument、HsmFuncNodeData
	 * を引数に持つコンストラクタを定義しています。
	 * @param document ドキュメントクラス
	 * @param hsmNodeData 無停止システム設定情報リストを持つHSM機能ノードクラス
	 */
	public HsmClusterFormView( HsmDocument document, HsmFuncNodeData hsmNodeData ) throws HsmException {

		super( document );

		try {
			// A result that is not a Vector throws ClassCastException, which the generic catch
			// wraps.
			Vector vecHsmListData = ( Vector )( hsmDocument_.getManagedData( hsmNodeData ));

			if ( vecHsmListData == null ) {

				throw new HsmException( 413630480 );
			}

			createPanel( vecHsmListData );
		} catch ( HsmException e ) {

			// Rethrown as is so the specific error code is not replaced by the generic wrapper
			// code.
			throw e;
		} catch ( Exception e ) {

			throw new HsmException( 480743428, e );
		}
	}

	/**
	 * リストデータごとにタブを作成し、画面を構築します。
	 */
	public void createPanel( Vector vecHsmListData ) throws HsmException {
		try {
			this.setSize( new Dimension( 455, 400 ));
			this.setPreferredSize( new Dimension( 455, 400 ));
			this.setLayout( null );

			// タブペイン
			JTabbedPane tabbedPane = new JTabbedPane();
			// The tab width of 450 gives each view an adjusted width of 438 (450 minus 12).
			tabbedPane.setBounds( 3, 3, 450, 220 );

			int size = vecHsmListData.size();
			// An empty vector leaves a tabbed pane with no tabs.
			for ( int i = 0; i < size; i++ ) {

				HsmListData hsmListData_ = ( HsmListData )( vecHsmListData.elementAt( i ) );
				HsmClusterListView view = new HsmClusterListView( hsmDocument_, hsmListData_ );
				view.setAdjustSize( tabbedPane.getWidth() - 12 );
				// テーブル表示
				view.draw();
				JScrollPane scroll = new JScrollPane();
				scroll.getViewport().add( view, null );
				tabbedPane.add( scroll, hsmListData_.getText() );
			}

			this.add( tabbedPane, null );
		} catch( Exception e ) {

			throw new HsmException( 480808964, e );
		}
	}
}

/*
 * Dialog for choosing one data source from a table, to be used by host search and automatic
 * reports. createDialog lays out the panel, and setData loads the rows and preselects the one
 * whose flag is 1. The chosen data source is recorded only in the shared table model: OK writes
 * the flags back into it and then disposes the dialog, and cancel just disposes.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class HsmDsnSettingDialog extends JDialog implements ActionListener, ListSelectionListener {

	protected Vector dbDriver = null;

	/**
	 * Shared by the table and the OK handler; its per-row flags are the dialog's result.
	 */
	protected HsmDsnTableModel model = new HsmDsnTableModel();

	/**
	 * contentPaneのpanel
	 */
	JPanel panel = new JPanel();

	/**
	 * 選択指示文用ラベル
	 */
	JLabel lblSelect = new JLabel();

	/**
	 * DSNリスト用ScrollPanel
	 */
	JScrollPane scDsnList = new JScrollPane();

	/**
	 * DSNリスト用Table
	 */
	JTable tblDsnList = new JTable();

	/**
	 * 注意事項メモ
	 */
	JPanel panelNote = new JPanel();

	/**
	 * Each of the four labels holds one wrapped line of the notice inside panelNote.
	 */
	JLabel lblNote1 = new JLabel();
	JLabel lblNote2 = new JLabel();
	JLabel lblNote3 = new JLabel();
	JLabel lblNote4 = new JLabel();

	/**
	 * OKボタン
	 */
	JButton btnOk = new JButton();

	/**
	 * キャンセルボタン
	 */
	JButton btnCancel = new JButton();

	/**
	 * イベントリスナーメソッド
	 * ボタンが押された時
	 * @param ae ボタンイベント
	 */
	public void actionPerformed( ActionEvent ae ) {

		// The commands compared here are assigned in setButtonParam.
		String comString = ae.getActionCommand();

		// OK stores the chosen data source and cancel leaves the data as it was; both dispose the
		// dialog. Any other command is ignored.
		if ( comString.equals( "ok" ) ) {

			// The selected data source gets flag 1, every other one 0.
			int selected = tblDsnList.getSelectedRow();
			// With three rows and row 1 selected, the flags become 0, 1, 0. With no selection,
			// getSelectedRow returns -1, so every flag becomes 0.
			for ( int row = 0; row < model.getRowCount(); row++ ) {
				model.setDbFlag( row, ( row == selected ) ? 1 : 0 );
			}
			this.dispose();
		} else if ( comString.equals( "cancel" ) ) {

			// 何もせずに終了
			this.dispose();
		}

	}

	/**
	 * 対話型Dialogを構築するメソッド
	 */
	public void createDialog() {
		// A failure is only printed, so the caller gets a partly built dialog and no error.
		try {
			jbInit();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * GUIを構築するメソッド
	 */
	private void jbInit() throws Exception {

		// Null layouts here and in panelNote mean every child is placed by its own bounds. The
		// size set is the panel's, not the dialog's.
		panel.setSize( new Dimension( 550, 350 ) );

		panel.setLayout( null );

		//データソース選択指示ラベル
		lblSelect.setText( "ホスト検索機能と自動レポート機能で使用するデータソースを選択して下さい。" );
		lblSelect.setBounds( new Rectangle( 15, 10, 480, 20 ) );

		//DSNリスト用ScrollPanel
		scDsnList.setBounds( new Rectangle( 15, 35, 520, 135 ) );

		//DSNリスト用Table
		scDsnList.getViewport().add( tblDsnList );
		// Sets the model, single selection and column width once the table is inside the scroll
		// pane.
		setDsnListParam();

		TitledBorder title = new TitledBorder( "注意" );
		panelNote.setBorder( title );
		panelNote.setBounds( new Rectangle( 15, 180, 520, 110 ) );
		panelNote.setLayout( null );

		// 注意事項説明文
		lblNote1.setText( "データベースを作成するマシン上でコントロールパネルのODBCデータソース" );
		lblNote1.setBounds( new Rectangle( 30, 20, 480, 20 ) );
		lblNote2.setText( "アドミニストレータを使用し、データベースのシステムデータソースを事前に作" );
		lblNote2.setBounds( new Rectangle( 20, 40, 480, 20 ) );
		lblNote3.setText( "成して下さい。データソースの作成方法は、使用するデータベースの取扱説明書" );
		lblNote3.setBounds( new Rectangle( 20, 60, 480, 20 ) );
		lblNote4.setText( "をご覧下さい。" );
		lblNote4.setBounds( new Rectangle( 20, 80, 480, 20 ) );

		panelNote.add( lblNote1 );
		panelNote.add( lblNote2 );
		panelNote.add( lblNote3 );
		panelNote.add( lblNote4 );

		//OKボタン
		btnOk.setText( "OK" );
		btnOk.setBounds( new Rectangle( 335, 310, 100, 20 ) );

		//Cancelボタン
		btnCancel.setText( "キャンセル" );
		btnCancel.setBounds( new Rectangle( 435, 310, 100, 20 ) );

		// Without this, the buttons would carry no commands and no listener, and actionPerformed
		// would never run.
		setButtonParam();

		panel.add( lblSelect );
		panel.add( scDsnList );
		panel.add( panelNote );
		panel.add( btnOk );
		panel.add( btnCancel );

		this.getContentPane().add( panel );
	}

	/**
	 * ボタンパラメータを設定するメソッド
	 */
	private void setButtonParam() {
		btnOk.setActionCommand( "ok" );
		btnCancel.setActionCommand( "cancel" );

		btnOk.addActionListener( this );
		btnCancel.addActionListener( this );
	}

	/**
	 * DSNリストに表示するデータを設定するメソッド
	 */
	public void setData( Vector dsnList ) {
		// The model is attached again, so setData works even if createDialog has not been called.
		tblDsnList.setModel( model );
		model.setData( dsnList );
		// The stored choice (flag 1) shows selected; the model is attached above.
		for ( int row = 0; row < model.getRowCount(); row++ ) {
			// With single selection, if several rows have flag 1, the last one stays selected.
			if ( model.getDbFlag( row ) == 1 ) {
				tblDsnList.setRowSelectionInterval( row, row );
			}
		}
	}

	/**
	 * DSNリスト用Tableのパラメータを設定するメソット。
	 */
	private void setDsnListParam() {
		tblDsnList.setModel( model );
		tblDsnList.setShowGrid( false );
		tblDsnList.setIntercellSpacing( new Dimension( 0, 0 ) );
		tblDsnList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		// valueChanged does nothing, so a change of selection takes effect only when OK is
		// pressed.
		tblDsnList.getSelectionModel().addListSelectionListener( this );

		TableColumn col;
		TableColumnModel colModel = tblDsnList.getColumnModel();
		// The column count comes from whatever data the model holds at this point. Only column 1
		// is widened, to 350, and the others keep their defaults.
		final int columnCount = tblDsnList.getColumnCount();
		for ( int n = 0; n < columnCount; n++ ) {

			col = colModel.getColumn( n );
			if ( n == 1 ) {
				col.setPreferredWidth( 350 );
			}
		}
	}

	/**
	 * 行選択イベントを処理するメソッド
	 */
	public void valueChanged( ListSelectionEvent le ) {
	}

}

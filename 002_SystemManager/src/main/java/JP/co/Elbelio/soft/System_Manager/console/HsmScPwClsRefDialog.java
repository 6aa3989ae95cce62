/*
 * Read-only view of one date's schedules for the nodes listed in the selected node's schedule,
 * merged into one table with each block tagged by node name. Data comes only through the
 * exchanger, so setExchanger must be called before displayData, and createDialog builds the
 * widgets. OK just closes the window.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmNodeNameData;
import JP.co.Elbelio.soft.System_Manager.data.HsmOneDayScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTimeScheduleData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * クラスタ構成ノードのスケジュール参照ダイアログ
 */
public class HsmScPwClsRefDialog extends JDialog {
	/**
	 * Source of the node id and schedules; HsmScPwClsDialog passes itself, so edits not yet saved
	 * are shown.
	 */
	HsmScDataExchanger exchanger;
	HsmScTableModel model = new HsmScTableModel();
	JLabel lblDate = new JLabel();
	JPanel panel = new JPanel();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();
	JScrollPane scSchedule = new JScrollPane();
	JTable tblSchedule = new JTable();


	/**
	 * Created with no owner and modeless.
	 */
	HsmScPwClsRefDialog() {
	}

	/**
	 * create
	 *　ダイアログ作成メソッド
	 */
	public void createDialog() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 指定日付のスケジュールデータ表示処理
	 * @param dateKey 日付キー
	 */
	public void displayData( int dateKey ) {
		// The node list is read from the exchanger's schedule for its selected node, so that
		// schedule must be an HsmPwClsScheduleData.
		String text = HsmScUtil.getDateStringByKey( dateKey );
		lblDate.setText( text + "のスケジュール" );
		int nodeId = exchanger.getNodeId();
		
		// クラスタ構成ノードの取得
		Vector nodeNames = ((HsmPwClsScheduleData)exchanger.getScheduleData(nodeId)).getNodeNames();
		int nodeNameSize = nodeNames.size();
		boolean frgFirst = false;

		// 選択したノードが属するクラスタの構成ノードの指定日のスケジュール
		// を取得し、テーブルに設定。		
		for ( int ii = 0; ii < nodeNameSize; ii++ ) {
			HsmNodeNameData nodeName =
				(HsmNodeNameData)nodeNames.elementAt( ii );
			int schedNodeId = nodeName.getNodeId();
			HsmScheduleData schedule =
				exchanger.getScheduleData( schedNodeId );
			String nodeNameStr = nodeName.getNodeName();
			Hashtable hash = null;
			// Keys 0 to 6 are taken as weekdays and read from the weekly map, so 3 reads the
			// weekly map; any other key, negative ones included, reads the days map.
			if ( dateKey >= 0 && dateKey < 7 ) {
				// 曜日が指定された
				hash = schedule.getWeeklyMap();
			} else {
				// 日付が指定された
				hash = schedule.getDaysMap();
			}
			Integer i = new Integer( dateKey );
			// Nodes without an entry are skipped. The first node found replaces the table contents
			// and later nodes append. With no data at all the table is emptied after the loop.
			if ( hash.containsKey( i ) ) {
				HsmOneDayScheduleData oneDayData =
					(HsmOneDayScheduleData)hash.get( i );
				if ( frgFirst == false ) {
					model.setOneDaySchedule(
						oneDayData.getTimeSchedule(), dateKey, nodeNameStr );
					frgFirst = true;
				} else {
					model.addOneDaySchedule(
						oneDayData.getTimeSchedule(), dateKey, nodeNameStr );
				}
			}
		}
		if ( frgFirst == false ) {
			// When no node has data, an empty list with a blank node name still resets the table
			// to this date.
			model.setOneDaySchedule( new Vector(), dateKey, "" );
		}
	}

	/**
	 *
	 * クラスタ関連のスケジュールは除去する
	 * @param oneDayData  １日分のスケジュール
	 * @return クラスタ関連を除いたスケジュール
	 */
	private HsmOneDayScheduleData eliminateClusterData(
		HsmOneDayScheduleData oneDayData ) {
		
		// Works on a new HsmOneDayScheduleData built from the argument and returns that object.
		HsmOneDayScheduleData oneDayData2 = new HsmOneDayScheduleData( oneDayData );
		Vector timeSchedule = oneDayData2.getTimeSchedule();
		int tsCnt = timeSchedule.size();
		for ( int jj = 0; jj < tsCnt; jj++ ) {
			HsmTimeScheduleData tsData = (HsmTimeScheduleData)
									timeSchedule.elementAt( jj );
			byte setting = tsData.getSetting();
			// 設定種別 17, 18, 19 はクラスタ関連スケジュール
			if ( setting == 17 ||
				setting == 18 ||	 
				setting == 19 ) {
				// After a removal the next entry shifts into index jj, so jj and the bound both
				// step back; with settings 17, 18, 1, both 17 and 18 are removed and 1 is kept.
				timeSchedule.removeElementAt( jj );
				--tsCnt;
				--jj;
			}
		}
		return oneDayData2;
	}

	/**
	 * jbInit
	 * 本ダイアログ初期化メソッド
	 *
	 */
	private void jbInit() throws Exception {
		panel.setSize(new Dimension( 570, 410));
		panel.setLayout(null);
		lblDate.setText("XX年XX月XX日のスケジュール");
		lblDate.setBounds(new Rectangle(5, 5, 200, 20));
		btnOk.setText("OK");
		btnOk.setBounds(new Rectangle(440, 375, 100, 20));
		// OK only disposes; nothing is written back.
		btnOk.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		setTableParam();
		scSchedule.setBounds(new Rectangle(30, 30, 510, 320));
		scSchedule.getViewport().setView(tblSchedule);
		getContentPane().add( panel );
		panel.add( lblDate );
		panel.add( btnOk );
		panel.add( scSchedule );
	}

	/**
	 * 親ダイアログと子ダイアログのデータ受け渡し用変数設定メソッド
	 * @param exchanger 親ダイアログのデータ受け渡し用オブジェクト
	 */
	public void setExchanger(HsmScDataExchanger exchanger) {
		this.exchanger = exchanger;
	}

	/**
	 * setTableParam
	 * テーブルパラメータ設定メソッド
	 */
	private void setTableParam() {
		// Unlike the editing dialog, no selection or model listener is added, and the table uses
		// type 0 and renderer mode 0 instead of 2 and 1.
		model.setType(0);
		model.setScheduleId( 0 );
		tblSchedule.setModel(model);
		tblSchedule.setShowGrid(false);
		tblSchedule.setIntercellSpacing( new Dimension( 0, 0 ) );

		TableColumnModel cm = tblSchedule.getColumnModel();
		int clmCnt = tblSchedule.getColumnCount();
		for ( int ii = 0; ii < clmCnt; ii++ ) {
			TableColumn clm = cm.getColumn(ii);
			HsmScTableRenderer cr = new HsmScTableRenderer();
			cr.setMode( 0 );
			clm.setCellRenderer( cr );
			// Only column 2 is widened.
			if (ii == 2) {
			   clm.setPreferredWidth(300);
			}
		}
	}
}

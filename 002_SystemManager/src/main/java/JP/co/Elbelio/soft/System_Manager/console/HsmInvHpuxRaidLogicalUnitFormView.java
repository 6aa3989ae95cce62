/*
 * Builds a fixed-layout panel for a disk array logical unit: title labels, a four-row table and a
 * 6 by 6 grid of disk status icons, with columns by port and rows by row number. The constructor
 * fetches the component data and throws if it is missing; otherwise createPanel creates the grid,
 * walks every group, logical unit and disk, records the highest port and row, and draws each disk
 * through createDiskDataPanel at origin 0,0. Scrollbars appear when a highest value reaches 6, and
 * their listeners clear the grid and redraw everything using the scrollbar values as origin.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayComponentData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayDiskData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayGroupData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxDiskArrayLogicalUnitData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * HPUXのディスク装置ＲＡＩＤ論理ＬＵフォームビュー クラス。
 */
public class HsmInvHpuxRaidLogicalUnitFormView extends HsmInvFormView
{
	JLabel JLabel_diskArrayCompTitle = new JLabel();			//構成品情報ラベル
	JLabel JLabel_logicalTitle = new JLabel();					//RAID論理LUNo.ラベル
	JLabel JLabel_RaidTypeTitle1 = new JLabel();				//RAID(ラベル)
	JLabel JLabel_RaidTypeTitle2 = new JLabel();				//RAID種別
	/**
	 * Grid of status icons indexed [row offset][port offset] within the visible 6 by 6 window; its
	 * entries stay null until createPanel fills them, so createDiskDataPanel and
	 * clearDiskDataPanel depend on createPanel having run first.
	 */
	JLabel[][] JLabel_diskArrayIcon = new JLabel[6][6];			//アイコン
	/**
	 * One heading per visible column, showing the actual port number that falls in that column.
	 */
	JLabel[] JLabel_portNo = new JLabel[6];						//ポートラベル
	/**
	 * One heading per visible row, showing the actual row number that falls in that row.
	 */
	JLabel[] JLabel_Col = new JLabel[6];						//段ラベル
	JScrollBar JScrollBar_diskArrayVretical = new JScrollBar();	//縦スクロールバー
	JScrollBar JScrollBar_diskArrayHorizontal = new JScrollBar();//横スクロールバー
	JScrollPane JScrollPane_raid = new JScrollPane();			//RAID情報
	JTable	 tblRaid = new JTable();							//RAID情報テーブル


	/**
	 * コンストラクタ。
	 */
	public HsmInvHpuxRaidLogicalUnitFormView(HsmDocument document, HsmFuncNodeData selectednode) throws HsmException
	{
		super(document, selectednode);

		// A missing component is reported by throwing, so no panel is built.
		HsmInvDiskArrayComponentData	componentData;		//構成品情報

		//構成品情報を取得する。
		componentData = (HsmInvDiskArrayComponentData)document.getManagedData(selectednode);

		//取得に失敗したならば…
		if( componentData == null ){

			//例外を作成・送出する。
			throw new HsmException( 412712976 );

		//取得成功ならば…
		}else{

			//パネルを作成する。
			createPanel( componentData );
		}
	}
	/**
	 * ディスク情報パネル作成
	 */
	public void createDiskDataPanel( int port, int Row, URL url, int Port_no, int Row_no ){

		// Converts the disk's absolute port and row to offsets inside the visible window whose
		// top-left corner is (Port_no, Row_no). For example, port 8 with origin 3 gives column 5
		// and is drawn; with origin 2 it gives 6 and is skipped, as is any negative offset.
		int p = port - Port_no;
		int r = Row - Row_no;

		// Inside the window the icon, its column heading and its row heading are set together, so
		// headings only show numbers for columns and rows holding at least one disk.
		if( p < 6 && p >= 0 && r < 6 && r >= 0){

			//ディスク(アイコン)を作成する。
			JLabel_diskArrayIcon[r][p].setIcon( new ImageIcon( url ) );

			//ポート(文字)を設定する。
			JLabel_portNo[p].setText(hsmResource_.getString( "BUSCONV_PORT" ) + port );

			//段(文字)を設定する。
			JLabel_Col[r].setText( hsmResource_.getString( "DSKARRY_ROW" ) + Row );
		}
	}
	/**
	 * Blanks every icon and heading before a redraw, so cells that scroll out of view or hold no
	 * disk at the new origin do not keep stale images or numbers.
	 */
	private void clearDiskDataPanel(){
		for( int i = 0; i < 6; i++ ){
			for( int j = 0; j < 6; j++ ){
				JLabel_diskArrayIcon[i][j].setIcon( null );
			}
			JLabel_portNo[i].setText( "" );
			JLabel_Col[i].setText( "" );
		}
	}
	/**
	 * パネル作成
	 */
	public void createPanel( HsmInvDiskArrayComponentData componentData ) throws HsmException
	{
		int int_Index = 0;
		int ports;
		int Rows;

		//RAID情報管理用
		HsmInvDiskArrayGroupData		groupData = new HsmInvDiskArrayGroupData();								//グループ情報
		HsmInvHpuxDiskArrayLogicalUnitData 	logicalUnitData = new HsmInvHpuxDiskArrayLogicalUnitData();		//論理ＬＵ情報

		//RAID情報表示用
		HsmInvDiskArrayDiskData				diskData = new HsmInvDiskArrayDiskData();							//ディスク情報

		HsmUrlData	diskStatusIcon;						//状態アイコンパス

		// Running maxima of disk port and row numbers, starting at 0; they decide whether each
		// scrollbar is shown and set its range.
		ports = 0;
		Rows = 0;

		//パネルの表示サイズを決める。
		setSize( new Dimension(426, 532) );
		setPreferredSize( new Dimension(426, 532) );
		setLayout( null );

		JLabel_diskArrayCompTitle.setForeground(Color.black);
		JLabel_diskArrayCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_diskArrayCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_diskArrayCompTitle.setText( hsmResource_.getString( "DSKARRY_COMPINFO" ) );
		JLabel_diskArrayCompTitle.setBounds(new Rectangle(12, 8, 157, 20));

		JLabel_logicalTitle.setForeground(Color.black);
		JLabel_logicalTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_logicalTitle.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_logicalTitle.setBounds(new Rectangle(12, 36, 157, 20));

		JLabel_RaidTypeTitle1.setText( hsmResource_.getString( "DSKARRY_TYPE" ) );
		JLabel_RaidTypeTitle1.setForeground(Color.black);
		JLabel_RaidTypeTitle1.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_RaidTypeTitle1.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_RaidTypeTitle1.setBounds(new Rectangle(177, 36, 50, 20));

		JLabel_RaidTypeTitle2.setForeground(Color.black);
		JLabel_RaidTypeTitle2.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_RaidTypeTitle2.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_RaidTypeTitle2.setBounds(new Rectangle(227, 36, 80, 20));

		JScrollPane_raid.setBounds(new Rectangle(12, 64, 402, 72));

		for( int i = 0; i < 6; i++ ){
			for( int j = 0; j <6; j++ ){

				//ディスク作成用パネル(アイコン)を作成する。
				JLabel_diskArrayIcon[i][j] = new JLabel();
				// Row i and column j map to x = 63 + 56j and y = 169 + 40i, so the last cell (5,5)
				// sits at x 343, y 369, left of the vertical scrollbar at x 403 and above the
				// horizontal one at y 409.
				JLabel_diskArrayIcon[i][j].setBounds(new Rectangle( 63 + j * 56, 169 + i * 40, 32, 32));

				//画面にアイコンを張り付ける。
				this.add( JLabel_diskArrayIcon[i][j] );
			}

			//ポートラベルのパネルを作成する。
			JLabel_portNo[i] = new JLabel();
			JLabel_portNo[i].setForeground(Color.black);
			// Port headings share the 56-pixel column pitch, starting 8 pixels left of the icons;
			// row headings share the 40-pixel row pitch at the left edge.
			JLabel_portNo[i].setBounds(new Rectangle( 55 + i * 56, 144, 49, 17));
			this.add( JLabel_portNo[i] );

			//段ラベルのパネルを作成する。
			JLabel_Col[i] = new JLabel();
			JLabel_Col[i].setForeground(Color.black);
			JLabel_Col[i].setBounds(new Rectangle( 12, 169 + i * 40, 35, 17));
			this.add( JLabel_Col[i] );
		}

		//ボリュームバー(縦)を作成する。
		JScrollBar_diskArrayVretical.setBounds(new Rectangle( 403, 169, 15, 232));

		//ボリュームバー(横)を作成する。
		JScrollBar_diskArrayHorizontal.setOrientation(0);
		JScrollBar_diskArrayHorizontal.setBounds(new Rectangle( 63, 409, 312, 15));

		//処理対象グループの個数を取得する。
		int int_groupCnt = componentData.getGroupData().size();

		//グループを1つずつ処理する。
		for( int_Index = 0; int_Index < int_groupCnt; int_Index++ ){

			//グループ情報を取得する。
			groupData = (HsmInvDiskArrayGroupData)componentData.getGroupData().elementAt( int_Index );

			//取得に失敗したならば…
			if( groupData == null ){

				//例外を作成・送出する。
				throw new HsmException( 412778512 );
			}

			//処理対象論理ＬＵの個数を取得する。
			int int_logicalCnt = groupData.getLogicalUnitData().size();

			//論理ＬＵを1つずつ処理する。
			for( int int_logicalIndex = 0; int_logicalIndex < int_logicalCnt; int_logicalIndex++ ){

				//論理ＬＵ情報を取得する。
				logicalUnitData = (HsmInvHpuxDiskArrayLogicalUnitData)groupData.getLogicalUnitData().elementAt( int_logicalIndex );

				//処理対象ディスクの個数を取得する。
				int int_diskCnt = logicalUnitData.getDiskData().size();

				//ディスクを1つずつ処理する。
				for( int int_diskIndex = 0; int_diskIndex < int_diskCnt; int_diskIndex++ ){

					//ディスク情報を取得する。
					diskData = (HsmInvDiskArrayDiskData)logicalUnitData.getDiskData().elementAt( int_diskIndex );

					//最大ポート数を計算する。
					if( ports < diskData.getDiskPortNo()){
						ports = diskData.getDiskPortNo();
					}
					//最大段数を計算する。
					if( Rows < diskData.getDiskRowNo()){
						Rows = diskData.getDiskRowNo();
					}

					//ディスクの状態を取得する。
					diskStatusIcon = diskData.getDiskStatusIcon();

					// The first drawing uses origin 0,0, so only disks with port and row numbers 0
					// to 5 appear until a scrollbar is moved; the icon URL is built from the
					// document's base code URL.
					createDiskDataPanel( diskData.getDiskPortNo(), diskData.getDiskRowNo(), diskStatusIcon.getUrl( hsmDocument_.getBaseCodeUrl() ), 0 ,0 );
				}

			}
		}

		//RAID論理LUNo.(JLabel_logicalTitle)を設定する。
		JLabel_logicalTitle.setText( hsmResource_.getString( "DSKARRY_LOGIUNIT" ) + logicalUnitData.getLogicalUnitNo() );

		//RAID種別(JLabel_RaidTypeTitle2)を設定する。
		JLabel_RaidTypeTitle2.setText( groupData.getRaidType() );

		//カラム名を作成する。
		Vector columnNames = new Vector();
		// Empty column names give a label column and a value column; the four rows are controller,
		// logical unit number, data striping and staging.
		columnNames.addElement( "" );
		columnNames.addElement( "" );
		//テーブル情報を作成する。
		DefaultTableModel tableData = new HsmTableModel( columnNames, 0 );

		//テーブルのデータ行を作成する。
		Vector temp2 = new Vector();
		temp2.addElement( hsmResource_.getString( "DSKARRY_CONTROLLER" ) );
		temp2.addElement( String.valueOf( logicalUnitData.getControler() ) );

		//テーブルにデータの行を追加する。
		tableData.addRow( temp2 );

		//テーブルのデータ行を作成する。
		Vector temp3 = new Vector();
		temp3.addElement( hsmResource_.getString( "DSKARRY_LOGIBLCNUM" ) );
		temp3.addElement( String.valueOf( logicalUnitData.getLogicalUnitNo() ) );

		//テーブルにデータの行を追加する。
		tableData.addRow( temp3 );

		//テーブルのデータ行を作成する。
		Vector temp4 = new Vector();
		temp4.addElement( hsmResource_.getString( "DSKARRY_DATASTRIPING" ) );
		// Striping and staging values go in as returned, while controller and unit number are
		// converted with String.valueOf.
		temp4.addElement( logicalUnitData.getDataStripingNum() );

		//テーブルにデータの行を追加する。
		tableData.addRow( temp4 );

		//テーブルのデータ行を作成する。
		Vector temp5 = new Vector();
		temp5.addElement( hsmResource_.getString( "DSKARRY_STAGING" ) );
		temp5.addElement( logicalUnitData.getStagingNum() );

		//テーブルにデータの行を追加する。
		tableData.addRow( temp5 );

		//RAID情報(tblRaid)を設定する。
		tblRaid.setModel( tableData );

		//ボリュームの状態を更新する。
		JScrollBar_diskArrayHorizontal.setVisible( false );
		// Both scrollbars start hidden and disabled and are turned on below only when a maximum
		// reaches 6, because with maxima 0 to 5 every disk already fits at origin 0.
		JScrollBar_diskArrayHorizontal.setEnabled( false );
		JScrollBar_diskArrayVretical.setVisible( false );
		JScrollBar_diskArrayVretical.setEnabled( false );

		// The maximum is the highest port number plus one and the visible amount is 6, so the
		// value runs from 0 to ports minus 5. For example, ports 9 allows values 0 to 4. The value
		// becomes the port origin for createDiskDataPanel.
		if( ports >= 6 ){
			JScrollBar_diskArrayHorizontal.setVisible( true );
			JScrollBar_diskArrayHorizontal.setEnabled( true );
			JScrollBar_diskArrayHorizontal.setMaximum( ports + 1 );
			JScrollBar_diskArrayHorizontal.setVisibleAmount( 6 );
		}
		// Same window rule for rows: Rows 7 gives maximum 8 with 6 visible, so origin values run
		// from 0 to 2.
		if( Rows >= 6 ){
			JScrollBar_diskArrayVretical.setVisible(true);
			JScrollBar_diskArrayVretical.setEnabled( true );
			JScrollBar_diskArrayVretical.setMaximum( Rows + 1 );
			JScrollBar_diskArrayVretical.setVisibleAmount( 6 );
		}

		//AdjustmentListenerを追加する。
		final int int_ports = ports;
		final int int_Rows = Rows;
		// The final copy lets the anonymous listeners capture the component data.
		final HsmInvDiskArrayComponentData f_componentData = componentData;

		JScrollBar_diskArrayVretical.addAdjustmentListener(

			new AdjustmentListener(){

				public void adjustmentValueChanged( AdjustmentEvent e ) {
					// Redraws from scratch: it clears the grid, then re-walks the whole component
					// and draws each disk relative to both scrollbars' current values, so moving
					// one axis keeps the other axis's offset.
					clearDiskDataPanel();

					HsmError hsmError;

					// Any HsmException raised during the walk is caught below and shown in an
					// error dialog rather than escaping the event handler.
					try{
						//処理対象グループの個数を取得する。
						int int_groupCnt = f_componentData.getGroupData().size();

						//グループを1つずつ処理する。
						for( int int_Index = 0; int_Index < int_groupCnt; int_Index++ ){

							//グループ情報を取得する。
							HsmInvDiskArrayGroupData gdata = (HsmInvDiskArrayGroupData)f_componentData.getGroupData().elementAt( int_Index );

							//処理対象論理ＬＵの個数を取得する。
							int int_logicalCnt = gdata.getLogicalUnitData().size();
							//論理ＬＵを1つずつ処理する。
							for( int int_logicalIndex = 0; int_logicalIndex < int_logicalCnt; int_logicalIndex++ ){

								//論理ＬＵ情報を取得する。
								HsmInvHpuxDiskArrayLogicalUnitData ldata = (HsmInvHpuxDiskArrayLogicalUnitData)gdata.getLogicalUnitData().
								elementAt(int_logicalIndex );

								//処理対象ディスクの個数を取得する。
								int int_diskCnt = ldata.getDiskData().size();

								//ディスクを1つずつ処理する。
								for( int int_diskIndex = 0; int_diskIndex < int_diskCnt; int_diskIndex++ ){

									//ディスク情報を取得する。
									HsmInvDiskArrayDiskData ddata = (HsmInvDiskArrayDiskData)ldata.getDiskData().elementAt( int_diskIndex );

									//ディスクの状態を取得する。
									HsmUrlData diskStatusIcon1 = ddata.getDiskStatusIcon();

									createDiskDataPanel( ddata.getDiskPortNo(), ddata.getDiskRowNo(), diskStatusIcon1.getUrl( hsmDocument_.getBaseCodeUrl() ),
									JScrollBar_diskArrayHorizontal.getValue(), JScrollBar_diskArrayVretical.getValue() );
								}
							}
						}

					}catch( HsmException exp ){

						//エラーオブジェクトを取得する。
						hsmError = exp.getError();

						//エラーをユーザに通知する。
						new HsmErrorDlg( hsmError, hsmDocument_ );
					}
				}
			}
		);

		JScrollBar_diskArrayHorizontal.addAdjustmentListener(

			new AdjustmentListener(){

				public void adjustmentValueChanged( AdjustmentEvent e ) {
					// Same steps as the vertical listener: a change on either scrollbar repaints
					// the window using both current values as the origin.
					clearDiskDataPanel();

					HsmError hsmError;

					try{
						//処理対象グループの個数を取得する。
						int int_groupCnt = f_componentData.getGroupData().size();

						//グループを1つずつ処理する。
						for( int int_Index = 0; int_Index < int_groupCnt; int_Index++ ){

							//グループ情報を取得する。
							HsmInvDiskArrayGroupData gdata = (HsmInvDiskArrayGroupData)f_componentData.getGroupData().elementAt( int_Index );

							//処理対象論理ＬＵの個数を取得する。
							int int_logicalCnt = gdata.getLogicalUnitData().size();
							//論理ＬＵを1つずつ処理する。
							for( int int_logicalIndex = 0; int_logicalIndex < int_logicalCnt; int_logicalIndex++ ){

								//論理ＬＵ情報を取得する。
								HsmInvHpuxDiskArrayLogicalUnitData ldata = (HsmInvHpuxDiskArrayLogicalUnitData)gdata.getLogicalUnitData().
								elementAt(int_logicalIndex );

								//処理対象ディスクの個数を取得する。
								int int_diskCnt = ldata.getDiskData().size();

								//ディスクを1つずつ処理する。
								for( int int_diskIndex = 0; int_diskIndex < int_diskCnt; int_diskIndex++ ){

									//ディスク情報を取得する。
									HsmInvDiskArrayDiskData ddata = (HsmInvDiskArrayDiskData)ldata.getDiskData().elementAt( int_diskIndex );

									//ディスクの状態を取得する。
									HsmUrlData diskStatusIcon1 = ddata.getDiskStatusIcon();

									createDiskDataPanel( ddata.getDiskPortNo(), ddata.getDiskRowNo(), diskStatusIcon1.getUrl( hsmDocument_.getBaseCodeUrl() ),
									JScrollBar_diskArrayHorizontal.getValue(), JScrollBar_diskArrayVretical.getValue() );
								}
							}
						}

					}catch( HsmException exp ){

						//エラーオブジェクトを取得する。
						hsmError = exp.getError();

						//エラーをユーザに通知する。
						new HsmErrorDlg( hsmError, hsmDocument_ );
					}
				}
			}
		);

		//コントロールを配置する。
		this.add( JLabel_diskArrayCompTitle, null);
		this.add( JLabel_logicalTitle, null);
		this.add( JLabel_RaidTypeTitle1, null);
		this.add( JLabel_RaidTypeTitle2, null);
		this.add( JScrollBar_diskArrayVretical, null);
		this.add( JScrollBar_diskArrayHorizontal, null);
		this.add( JScrollPane_raid, null);

		// The table becomes the scroll pane's view, so its four rows scroll inside the 402 by 72
		// area set for the pane.
		JScrollPane_raid.getViewport().add( tblRaid, null );
	}
}

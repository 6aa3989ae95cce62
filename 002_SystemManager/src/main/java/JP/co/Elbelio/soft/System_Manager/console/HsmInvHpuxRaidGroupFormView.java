/*
 * Builds a fixed-layout detail panel for one RAID group of a disk array. The constructor looks up
 * the component data managed for the selected node. When there is none, it shows an error dialog
 * and leaves the panel empty; otherwise it calls createPanel. createPanel picks the group whose
 * index is stored in the first selected node's detail ids. It then shows a component title, a
 * label with that group's RAID group number, and a two-column table with three rows: RAID type,
 * row range and port range.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayComponentData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayGroupData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * HPUXのRAIDグループ フォームビュー クラス。
 */
public class HsmInvHpuxRaidGroupFormView extends HsmInvFormView
{
	JLabel JLabel_groupeTitle = new JLabel();			//グループタイトルラベル
	JLabel JLabel_raidTitle = new JLabel();				//RAIDグループNo.ラベル
	JScrollPane JScrollPane_raid = new JScrollPane();	//RAID情報リスト
	JTable tblRaid = new JTable();						//RAID情報

	JScrollPane JScrollPane_info = new JScrollPane();	//情報リスト
	JTable tblInfo = new JTable();						//情報

	/**
	 * コンストラクタ。
	 */
	public HsmInvHpuxRaidGroupFormView(HsmDocument document, HsmFuncNodeData selectednode) throws HsmException
	{
		super(document, selectednode);

		HsmInvDiskArrayComponentData componentData;			//構成品情報
		Vector selectedNodes; //選択したノード情報

		//構成品情報を取得する。
		componentData = (HsmInvDiskArrayComponentData)document.getManagedData(selectednode);

		//取得に失敗したならば…
		if( componentData == null ){

			//メッセージを作成する。
			HsmError e = new HsmError( 412581904 );

			//エラーダイアログを表示する。
			new HsmErrorDlg( e, document );
		//取得成功ならば…
		}else{

			//パネルを作成する。
			selectedNodes = document.getSelectedNodes();
			// The current selection is passed in so createPanel can read the group index from it,
			// so the first element must be a node whose detail ids hold that index.
			createPanel( componentData, selectedNodes );
		}
	}

	/**
	* パネル作成
	*/

	public void createPanel( HsmInvDiskArrayComponentData componentData, Vector selectedNodes ) throws HsmException
	{
	    int int_Index =  -1;							//ループ用インデックス
	    int int_groupIndex =  -1;						//RAIDグループ選択用インデックス
		HsmFuncNodeData hsmFuncNodeData = null;			//機能ノードデータ
		HsmInvDiskArrayGroupData groupData;				//グループ情報

		//パネルの表示サイズを決める。
		setSize( new Dimension(650, 490) );
		setPreferredSize( new Dimension(650, 490) );
		// With a null layout, every control below is placed only by its own setBounds rectangle,
		// so moving or resizing one means editing those coordinates.
		setLayout( null );

		JLabel_groupeTitle.setForeground(Color.black);
		JLabel_groupeTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_groupeTitle.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_groupeTitle.setText( hsmResource_.getString( "DSKARRY_COMP" ) );
		JLabel_groupeTitle.setBounds(new Rectangle(12, 8, 122, 21));

		JLabel_raidTitle.setForeground(Color.black);
		JLabel_raidTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		JLabel_raidTitle.setHorizontalAlignment(SwingConstants.CENTER);
		JLabel_raidTitle.setBounds(new Rectangle(12, 37, 122, 21));

		//選択したノード情報から選択したRAIDグループNo.を取得

		hsmFuncNodeData = new HsmFuncNodeData(); //選択したノード情報
		// Only the first selected node is read; an empty selection makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException.
		hsmFuncNodeData = (HsmFuncNodeData)selectedNodes.elementAt( 0 );

		if( hsmFuncNodeData != null ){

			// The third detail id holds the group's position in the component's group list; a null
			// entry is reported with the same error as a null node.
			Integer groupIndex = (Integer)hsmFuncNodeData.getDetailIds().elementAt( 2 );

			if( groupIndex == null ){
				throw new HsmException( 412647440 );
			}

			int_groupIndex = groupIndex.intValue( );

		}else{

			throw new HsmException( 412647440 );

		}
		// The index must lie within the group list, otherwise Vector.elementAt throws
		// ArrayIndexOutOfBoundsException.
		groupData = (HsmInvDiskArrayGroupData)componentData.getGroupData().elementAt( int_groupIndex );

		//RAIDグループ(JLabel_raidTitle)を設定する。
		JLabel_raidTitle.setText( hsmResource_.getString( "DSKARRY_RAID_GROUP" ) + groupData.getRaidGroupNo() );

		//カラム名を作成する。
		Vector columnNames = new Vector();
		// Both column names are empty, giving one label column and one value column.
		columnNames.addElement( "" );
		columnNames.addElement( "" );
		//テーブル情報を作成する。
		DefaultTableModel tableData = new HsmTableModel( columnNames, 0 );

		// Exactly three rows are built, and the loop index chooses which one: 0 for RAID type, 1
		// for rows, 2 for ports.
		for( int_Index = 0; int_Index < 3; int_Index++ ){

			//テーブルの一行分のデータを作成する。
			Vector rowData = new Vector();
			if(int_Index==0){
				rowData.addElement( hsmResource_.getString( "DSKARRY_TYPE" ) );
				rowData.addElement( hsmResource_.getString( "DSKARRY_RAID" ) + groupData.getRaidType());

			}else if(int_Index==1){
				rowData.addElement( hsmResource_.getString( "DSKARRY_ROW" ) );
				// Shows the first and last row as a range, where the last is the start plus depth
				// minus one: start row 2 with depth 4 reads as 2 and 5 joined by the escaped tilde
				// character.
				rowData.addElement( groupData.getStartRowNo() + "\uff5e" +( groupData.getStartRowNo() +groupData.getDepth() -1));

			}else if(int_Index==2){
				rowData.addElement( hsmResource_.getString( "BUSCONV_PORT" ) );
				// Same rule across ports using the width instead of the depth: start port 0 with
				// width 3 gives 0 to 2.
				rowData.addElement( groupData.getStartPortNo() +"\uff5e" +( groupData.getStartPortNo() + groupData.getWidth()-1));
			}

			//テーブルにデータの行を追加する。
			tableData.addRow( rowData );
		}

		//RAID情報(tblRaid)を設定する。
		tblRaid.setModel( tableData );
		JScrollPane_raid.setBounds(new Rectangle(142, 37, 244, 54));

		//コントロールを配置する。
		this.add(JLabel_groupeTitle, null);
		this.add(JLabel_raidTitle, null);
		this.add(JScrollPane_raid, null);

		JScrollPane_raid.getViewport().add(tblRaid, null);
	}

}

/*
 * Builds a fixed-size Swing form that shows the memory inventory for one node: two side-by-side
 * column panels, each listing up to eight memory slots of one memory array, plus a five-row table
 * of overall memory and ECC values. The constructor fetches the memory data from the document,
 * then calls createPanel, which builds every label, wires the two scroll bars and draws the first
 * view. Both scroll bars redraw through dispPnlMemory. The horizontal bar's value chooses which
 * array appears in the left column, and the vertical bar's value chooses the first slot shown in
 * both columns. dispPnlMemory clears each column with dispEmptyMemoryData before filling it with
 * dispMemoryData.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemoryArrayData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemoryData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMemorySlotData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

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
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * hsmResource_ and hsmDocument_ are inherited from HsmInvFormView and supply the localized
 * strings, the base URL for slot icons and the document for error dialogs.
 */
public class HsmInvMemoryFormView extends HsmInvFormView
{
	//------------------------------------------------------------
	//	メモリ関連コンポーネント定義
	//------------------------------------------------------------

	JLabel lblMemoryTitle = new JLabel();	//"メモリ表示ラベル

	/**
	 * Its value is the index of the first slot shown in both column panels; dispPnlMemory shows it
	 * only when a displayed array has more than SLOT_NUM_MAX slots.
	 */
	JScrollBar sclbarMemoryVretical = new JScrollBar();
	/**
	 * Its value is the index of the memory array shown in the left column; the right column shows
	 * the next array.
	 */
	JScrollBar sclbarMemoryHorizontal = new JScrollBar();

	//テーブル用スクロールペイン
	JScrollPane	sclpanlMemory	= new JScrollPane();

	//テーブル
	JTable tblMemory = new JTable();

	// ------------------------------------------------------------
	//  列数定義
	// ------------------------------------------------------------
	public static final int ARRAY_NUM_MAX 	= 2;
	/**
	 * ARRAY_NUM_MAX is the number of array columns shown at once and SLOT_NUM_MAX the number of
	 * slot rows per column; every label array below is sized by them.
	 */
	public static final int SLOT_NUM_MAX 		= 8;

	//メモリに列パネル
	JPanel pnlMemoryCol[] 					= new JPanel[ARRAY_NUM_MAX];
	//メモリ/メモリ状態/サイズなどのタイトル名
	JLabel lblMemoryColTitle[] 				= new JLabel[ARRAY_NUM_MAX];		//"Row 1"など
	JLabel lblMemorySizeTitle[] 			= new JLabel[ARRAY_NUM_MAX];		//"サイズ"
	JLabel lblMemoryStateTitle[] 			= new JLabel[ARRAY_NUM_MAX];		//"状態"

	//メモリスロット表示データラベル(アレイ列×スロット)
	JLabel lblMemoryIcon[][] 				= new JLabel[ARRAY_NUM_MAX][SLOT_NUM_MAX];
	/**
	 * Indexed as [column panel][row on screen], not by array or slot number; dispPnlMemory maps
	 * the scroll positions onto these fixed rows.
	 */
	JLabel lblSlotNo[][] 				= new JLabel[ARRAY_NUM_MAX][SLOT_NUM_MAX];
	JLabel lblMemoryState[][] 				= new JLabel[ARRAY_NUM_MAX][SLOT_NUM_MAX];
	JLabel lblMemorySize[][] 				= new JLabel[ARRAY_NUM_MAX][SLOT_NUM_MAX];

	//メモリデータ
	HsmInvMemoryData hsmInvMemoryData_ = null;


	public HsmInvMemoryFormView(HsmDocument doc,
								HsmFuncNodeData nodeData)
		throws HsmException
	{
		//スーパークラスの実行
		super(doc,nodeData);

		//メモリデータ取得
		hsmInvMemoryData_ = (HsmInvMemoryData)doc.getManagedData(nodeData);
		// The null test must come before createPanel, because its table rows read
		// hsmInvMemoryData_ directly.
		if (hsmInvMemoryData_ == null)	throw new HsmException(413237264);

		//パネル生成
		createPanel();
	}

	//パネル生成
	public void createPanel()
		throws HsmException
	{
		// With a null layout every component is placed by absolute bounds inside this 660 by 520
		// area, so moving one means editing its Rectangle.
		this.setSize(new Dimension(660, 520));
		this.setPreferredSize(new Dimension(660, 520));
		this.setLayout(null);

		//------------------------------------------------------
		//	各コンポーネントの生成とデータ取り込み
		//------------------------------------------------------

		//パネル、ラベル生成
		for(int coli=0; coli < ARRAY_NUM_MAX; coli++){
			pnlMemoryCol[coli]  	= new JPanel();
			//アレイNo
			lblMemoryColTitle[coli] = new JLabel();
			lblMemorySizeTitle[coli] = new JLabel();
			lblMemoryStateTitle[coli] = new JLabel();

			for(int rowi=0; rowi < SLOT_NUM_MAX; rowi++){
				//メモリアイコン
				lblMemoryIcon[coli][rowi] = new JLabel();
				// Row i sits at y = 50 + i*32 in its column panel, so row 0 is at 50 and row 7 at
				// 274, ending at 298 within the panel's 330-pixel height; the header labels sit at
				// y 25 above them.
				lblMemoryIcon[coli][rowi].setBounds(new Rectangle(50, 50+rowi*32, 96, 24));
					//メモリ状態
				lblMemoryState[coli][rowi] 		= new JLabel();
				lblMemoryState[coli][rowi].setForeground(Color.black);
				lblMemoryState[coli][rowi].setHorizontalAlignment(SwingConstants.CENTER);
				lblMemoryState[coli][rowi].setBounds(new Rectangle(203, 50+rowi*32, 85, 24));
					//スロット番号
				lblSlotNo[coli][rowi] = new JLabel();
				lblSlotNo[coli][rowi].setForeground(Color.black);
				lblSlotNo[coli][rowi].setHorizontalAlignment(SwingConstants.CENTER);
				lblSlotNo[coli][rowi].setBounds(new Rectangle(25, 50+rowi*32, 15, 24));
					//メモリ容量
				lblMemorySize[coli][rowi] = new JLabel();
				lblMemorySize[coli][rowi].setForeground(Color.black);
				lblMemorySize[coli][rowi].setHorizontalAlignment(SwingConstants.CENTER);
				lblMemorySize[coli][rowi].setBounds(new Rectangle(145, 50+rowi*32, 50, 24));

					//スロットNo,メモリ容量パネルに追加
				pnlMemoryCol[coli].add(lblMemoryIcon[coli][rowi], null);
				pnlMemoryCol[coli].add(lblMemoryState[coli][rowi], null);
				pnlMemoryCol[coli].add(lblSlotNo[coli][rowi], null);
				pnlMemoryCol[coli].add(lblMemorySize[coli][rowi], null);
			}
		}

		lblMemoryTitle.setForeground(Color.black);
		lblMemoryTitle.setBorder(BorderFactory.createLoweredBevelBorder());
		lblMemoryTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblMemoryTitle.setText(hsmResource_.getString("MEMORY"));	//"メモリ"
		lblMemoryTitle.setBounds(new Rectangle(12, 8, 80, 20));

		// The two column panels sit at x 10 and 320, each 300 wide, with null layouts so the slot
		// label bounds are relative to the panel.
		pnlMemoryCol[0].setBorder(BorderFactory.createEtchedBorder());
		pnlMemoryCol[0].setBounds(new Rectangle(10, 40, 300, 330));
		pnlMemoryCol[0].setLayout(null);

		lblMemoryColTitle[0].setForeground(Color.black);
		lblMemoryColTitle[0].setBounds(new Rectangle(3, 3, 45, 15));
		lblMemorySizeTitle[0].setForeground(Color.black);
		lblMemorySizeTitle[0].setHorizontalAlignment(SwingConstants.CENTER);
		lblMemorySizeTitle[0].setText(hsmResource_.getString("SIZE"));	//"サイズ"
		lblMemorySizeTitle[0].setBounds(new Rectangle(145, 25, 60, 20));
		lblMemoryStateTitle[0].setForeground(Color.black);
		lblMemoryStateTitle[0].setHorizontalAlignment(SwingConstants.CENTER);
		lblMemoryStateTitle[0].setText(hsmResource_.getString("BUSCONV_STATE"));	//"状態"
		lblMemoryStateTitle[0].setBounds(new Rectangle(203, 25, 85, 20));

		pnlMemoryCol[1].setBorder(BorderFactory.createEtchedBorder());
		pnlMemoryCol[1].setBounds(new Rectangle(320, 40, 300, 330));
		pnlMemoryCol[1].setLayout(null);

		lblMemorySizeTitle[1].setForeground(Color.black);
		lblMemorySizeTitle[1].setHorizontalAlignment(SwingConstants.CENTER);
		lblMemorySizeTitle[1].setText(hsmResource_.getString("SIZE"));	//"サイズ"
		lblMemorySizeTitle[1].setBounds(new Rectangle(145, 25, 60, 20));
		lblMemoryColTitle[1].setForeground(Color.black);
		lblMemoryColTitle[1].setHorizontalAlignment(SwingConstants.CENTER);
		lblMemoryColTitle[1].setBounds(new Rectangle(3, 3, 45, 15));
		lblMemoryStateTitle[1].setForeground(Color.black);
		lblMemoryStateTitle[1].setHorizontalAlignment(SwingConstants.CENTER);
		lblMemoryStateTitle[1].setText(hsmResource_.getString("BUSCONV_STATE"));	//"状態"
		lblMemoryStateTitle[1].setBounds(new Rectangle(203, 25, 85, 20));

		sclbarMemoryVretical.setBounds(new Rectangle(631, 39, 16, 331));
		// Scrolling the slots redraws both columns; the array offset comes from the horizontal
		// bar's current value, which stays 0 while that bar is hidden.
		sclbarMemoryVretical.addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent event)
			{
				try {
					int topRow = sclbarMemoryHorizontal.getValue();	// 表示一番上の列を取得
					dispPnlMemory(topRow);							// 決定したスタート列を基にメモリ表示を更新
				} catch (HsmException e) {
					new HsmErrorDlg(e.getError(),hsmDocument_);
				}
			}
		});


		sclbarMemoryHorizontal.setOrientation(JScrollBar.HORIZONTAL);
		sclbarMemoryHorizontal.setBounds(new Rectangle(8, 376, 613, 17));

		sclbarMemoryHorizontal.addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent event)
			{
				try {
					// The event value is the new first array index; with 5 arrays and a visible
					// amount of 2 it runs from 0 to 3.
					int topRow = event.getValue();		// 表示一番上の列を取得
					dispPnlMemory(topRow);
				} catch (HsmException e) {
					new HsmErrorDlg(e.getError(),hsmDocument_);
				}
			}
		});




		sclpanlMemory.setBounds(new Rectangle(11, 410, 423, 93));


		if (hsmInvMemoryData_ != null)
		{
			int arraySize = hsmInvMemoryData_.getMemoryArrayData().size();

			// With two arrays or fewer, every array fits in the columns and the horizontal bar is
			// hidden; otherwise its maximum is the array count with a two-array thumb, giving
			// values 0 to arraySize - 2.
			if (arraySize <= ARRAY_NUM_MAX)
			{
				sclbarMemoryHorizontal.setEnabled(false);
				sclbarMemoryHorizontal.setVisible(false);
			}
			else
			{
				sclbarMemoryHorizontal.setEnabled(true);
				sclbarMemoryHorizontal.setVisible(true);

				sclbarMemoryHorizontal.setMaximum(arraySize);		//スクロールの最大値を設定
				sclbarMemoryHorizontal.setVisibleAmount(ARRAY_NUM_MAX); //スクロールバーの大きさ
			}

			// Draws arrays 0 and 1 (or blank columns where they are absent) and sets up the
			// vertical bar.
			dispPnlMemory(0);
		}

		//メモリ値テーブル作成
		Vector columnNames = new Vector();
		for( int i = 0; i < 2; i++ )
		{
			columnNames.addElement( "" );		/* テーブル列名 → 空文字で空欄にしておく。*/
		}

		DefaultTableModel tableModel = new HsmTableModel(columnNames,0);

		// Builds five label/value rows; each label is a resource string and each value is a field
		// of the memory data, placed unchanged in the second column.
		for( int i = 0; i < 5; i++)
		{
			Vector vct = new Vector();
			Object data = null;
			switch (i)
			{
			case 0: vct.addElement( hsmResource_.getString("ALL_MEMORY_SIZE")); 	data = hsmInvMemoryData_.AllMemorySize;				break;
			case 1: vct.addElement( hsmResource_.getString("MAX_PAGEINSSIZE")); 	data = hsmInvMemoryData_.MaxPageFileSize;				break;
			case 2: vct.addElement( hsmResource_.getString("ECC_1BITERROR_CORRECT")	); data = hsmInvMemoryData_.EccBitMissCorrectTimes;				break;
			case 3: vct.addElement( hsmResource_.getString("ECC_FIRST_CORRECTERROR") ); 		data = hsmInvMemoryData_.CanCorrectEccErrorAddress;				break;
			case 4: vct.addElement( hsmResource_.getString("ECC_FIRST_CANNOT_CORRECTERROR") ); 		data = hsmInvMemoryData_.CanNotCorrectEccErrorAddress;		break;
			default: break;
			}
			vct.addElement( data );
			tableModel.addRow(vct);
		}

		tblMemory.setModel(tableModel);
		// Auto-resize is off so that the preferred widths hold: 285 + 132 = 417 pixels, just
		// inside the 423-pixel scroll pane.
		tblMemory.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		tableModel.getColumnCount();
		DefaultTableColumnModel colModel = (DefaultTableColumnModel)tblMemory.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(285);
		colModel.getColumn(1).setPreferredWidth(132);

		this.add(sclbarMemoryVretical, null);
		this.add(sclbarMemoryHorizontal, null);
		this.add(sclpanlMemory, null);
		this.add(lblMemoryTitle, null);
		this.add(pnlMemoryCol[0], null);
		this.add(pnlMemoryCol[1], null);

		// The header labels are added to each column panel after the slot labels from the first
		// loop.
		for(int coli=0; coli < ARRAY_NUM_MAX; coli++){

			//列ラベルごとにパネルに追加
			pnlMemoryCol[coli].add(lblMemoryColTitle[coli], null);
			pnlMemoryCol[coli].add(lblMemoryStateTitle[coli], null);
			pnlMemoryCol[coli].add(lblMemorySizeTitle[coli], null);
		}

		// The table is shown through the scroll pane's viewport, so rows beyond the pane's
		// 93-pixel height scroll.
		sclpanlMemory.getViewport().add(tblMemory, null);

	}

	//空データ表示
	public void dispEmptyMemoryData(int col)
		throws HsmException
	{
		// Keeps the size and state headers visible and blanks all SLOT_NUM_MAX rows of column col,
		// whatever the array's slot count; col must be below ARRAY_NUM_MAX.
		lblMemorySizeTitle[col].setVisible(true);
		lblMemoryStateTitle[col].setVisible(true);

		for(int rowi=0; rowi < SLOT_NUM_MAX ; rowi++){
			lblMemoryIcon[col][rowi].setIcon(null);
			lblMemoryState[col][rowi].setText("");

			lblSlotNo[col][rowi].setText("");
			lblMemorySize[col][rowi].setText("");
		}
	}


	//メモリ情報表示
	public void dispMemoryData(HsmInvMemoryArrayData arrayData, int maxRow, int col,int startRow)
		throws HsmException
	{
		// Fills rows 0 to maxRow - 1 of column col from slots startRow onward; the caller must
		// keep startRow + maxRow within the slot count, since elementAt throws past the end. Rows
		// from maxRow on are left untouched, which is why callers clear the column first.
		lblMemorySizeTitle[col].setVisible(true);
		lblMemoryStateTitle[col].setVisible(true);

		for(int rowi=0; rowi < maxRow; rowi++){
			HsmInvMemorySlotData slotData = (HsmInvMemorySlotData)arrayData.getMemorySlotData().elementAt(rowi+startRow);

			// A null slot entry aborts the redraw with an HsmException, and the rows already
			// filled keep their new values.
			if(slotData==null){
				// HSMエラーログ(413302800)の設定
				throw new HsmException(413302800);
			}

			// アイコンの表示
			URL iconUrl=slotData.MemorySlotStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
			ImageIcon imageIcon= new ImageIcon(iconUrl);
			lblMemoryIcon[col][rowi].setIcon(imageIcon);

			// スロット状態の表示
			lblMemoryState[col][rowi].setText(slotData.MemorySlotState);

			// スロットNO.の表示
			lblSlotNo[col][rowi].setText(String.valueOf(slotData.MomorySlotNo));

			// メモリ容量の表示
			lblMemorySize[col][rowi].setText(slotData.MemorySlotSize);

		}
	}


	//メモリパネル表示
	public void dispPnlMemory(int topRow)
		throws HsmException
	{
		int maxRow	= 0;
		boolean scrollFlag = false;
		// maxRow collects the largest slot count among the displayed arrays, and scrollFlag
		// records whether any of them exceeds SLOT_NUM_MAX; both configure the shared vertical bar
		// after the loop.
		Vector arraysData = hsmInvMemoryData_.getMemoryArrayData();

		for(int coli=0; coli < ARRAY_NUM_MAX ; coli++){
			// Column coli shows array topRow + coli; with topRow 3, the columns show arrays 3 and
			// 4 and are titled with the 1-based numbers 4 and 5.
			int row = coli + topRow;		// 表示するアレイを topRow で補正
			int rowMax = 0;
			if ( row < arraysData.size() )
			{
				HsmInvMemoryArrayData arrayData = (HsmInvMemoryArrayData)arraysData.elementAt(row);
				int scrollPos = 0;
				int displayFirst = 0;

				// スロット数が SLOT_NUM_MAX より多い場合、スクロールバーを表示
				int memoryArraysSize = arrayData.getMemorySlotData().size();
				if ( memoryArraysSize > SLOT_NUM_MAX )
				{
					scrollFlag = true;		// スクロールバーの設定有効をセット
					rowMax = SLOT_NUM_MAX;
				}
				else
				{
					rowMax = memoryArraysSize;
				}

				if ( maxRow < memoryArraysSize )		// マックスを保持する
				{
					maxRow = memoryArraysSize;			//スクロールバーの設定のためmaxRow値を更新
				}
				lblMemoryColTitle[coli].setText(hsmResource_.getString("DSKARRY_ROW")+String.valueOf(coli+1+topRow));
				// The vertical bar's value is one start slot shared by both columns, so a shorter
				// array may have fewer slots left than there are rows.
				int startSlot = sclbarMemoryVretical.getValue();
				// Example: 10 slots from start slot 4 give rowMax 6 (slots 4 to 9); 5 slots from
				// start 4 give 1; 5 slots from start 6 give max(0, -1) = 0, leaving the column
				// blank.
				if ( rowMax > memoryArraysSize - startSlot )
				{
					rowMax = Math.max(0, memoryArraysSize - startSlot);
				}
				// Clearing first blanks any rows that this pass does not fill.
				dispEmptyMemoryData(coli);
				dispMemoryData(arrayData,rowMax, coli, startSlot);
			}
			else
			{
				lblMemoryColTitle[coli].setText(hsmResource_.getString("DSKARRY_ROW")+String.valueOf(coli+1+topRow));
				dispEmptyMemoryData(coli);			//データがない場合、空データ設定
			}
		}

		// A maximum of maxRow with an eight-slot thumb lets the value run from 0 to maxRow - 8,
		// for example 0 to 4 for a 12-slot array.
		if ( scrollFlag == true )
		{
			sclbarMemoryVretical.setEnabled(true);
			sclbarMemoryVretical.setVisible(true);
			sclbarMemoryVretical.setMaximum(maxRow);		//スクロールの最大値を設定
			sclbarMemoryVretical.setVisibleAmount(SLOT_NUM_MAX);	//スクロールバーの大きさ
		}
		else
		{
			sclbarMemoryVretical.setEnabled(false);
			sclbarMemoryVretical.setVisible(false);
			// Resetting to 0 makes later redraws start at slot 0; when the value actually changes,
			// the bar fires its adjustment listener, which redraws once more.
			sclbarMemoryVretical.setValue(0);
		}
	}


}

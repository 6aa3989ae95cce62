/*
 * Builds a fixed-layout panel that shows CPU inventory for one selected node. It has a two-column
 * table with processor name, maximum speed, coprocessor and cache size, and up to eight columns of
 * slot icons for mount, temperature and fan state, with slot numbers underneath. The constructor
 * fetches HsmInvCpuData from the document for the node and then calls createCpuPanel, which
 * creates the icon labels, fills them from the first slots and builds the table. When more than
 * eight slots exist, a horizontal scrollbar is shown, and CpuFan_adjustmentValueChanged refills
 * the same eight label columns starting from the slot at the scrollbar value. Missing slot state
 * data raises HsmException, which is thrown out of construction but shown in an HsmErrorDlg when
 * it happens while scrolling.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvCpuData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvCpuSlotData;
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
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

public class HsmInvCpuFormView extends HsmInvFormView{

	//表示データ入れ物
	JScrollPane		sclpanlCpuList = new JScrollPane();
	/**
	 * Two-column label/value table shown inside sclpanlCpuList; its model is built at the end of
	 * createCpuPanel.
	 */
	JTable			tblCpuList = new JTable();

	JLabel			lblCpuTitle			= new JLabel();			//CPU
	JLabel			lblCpuEstablish		= new JLabel();			//装着状態
	JLabel			lblCpuTempState		= new JLabel();			//温度状態
	JLabel			lblCpuFanState	    = new JLabel();			//ファン状態
	/**
	 * Pages the eight slot columns sideways; it is only shown when there are nine or more slots.
	 */
	JScrollBar		sclbarCpuFanState	= new JScrollBar();		//スロット別装着状態

	/**
	 * Each of these four arrays holds one label per visible slot column, index 0 to 7. They are
	 * created once in createCpuPanel, and after that the scroll handler only swaps their icons and
	 * text.
	 */
	JLabel[]		lblCpuIcon          = new JLabel[8];		//CPUアイコン
	JLabel[]		lblCpuTempIcon      = new JLabel[8];		//温度アイコン
	JLabel[]		lblFanIcon          = new JLabel[8];		//ファンアイコン
	JLabel[]		lblSlotNo           = new JLabel[8];		//スロット番号

	/**
	 * Inventory data for the node; once construction succeeds it is never null, because a failed
	 * lookup aborts the constructor.
	 */
	HsmInvCpuData		hsmInvCpuData_	= null;

    /**
     * HsmInvCpuFormViewコンストラクタ
	 * @param		パースペクティブ
	 * @param		HsmFuncNodeData
     */
    public HsmInvCpuFormView(HsmDocument doc,HsmFuncNodeData hsmNodeData_) throws HsmException{
    	super(doc,hsmNodeData_);
    	// The lookup must succeed before createCpuPanel runs, because that method reads slot and
    	// processor data from this field.
    	hsmInvCpuData_ = (HsmInvCpuData)doc.getManagedData(hsmNodeData_);
    	if(hsmInvCpuData_ == null){
    		throw new HsmException(411336720);
    	}
     	createCpuPanel();
    }

	/**
	  *CPUスクロールバーイベント
	  * @param アダストメントイベント
	  */
	public void CpuFan_adjustmentValueChanged(AdjustmentEvent e) {

		URL urlCpu = null;
		URL urlTemp = null;
		URL urlFan = null;

		ImageIcon iiCpu = null;
		ImageIcon iiTemp  = null;
		ImageIcon iiFan = null;
		try {
			// Column i shows slot e.getValue()+i. The scrollbar maximum equals the slot count and
			// eight slots are visible, so the value tops out at count minus 8 and the index stays
			// in range. Example: with 12 slots and value 4, the columns show slots 4 to 11.
			for(int i=0;i<8;i++){
				HsmInvCpuSlotData ics
					= (HsmInvCpuSlotData)hsmInvCpuData_.getCpuSlot().elementAt(e.getValue()+i);

				// Each state code is checked just before use. A null throws and ends the loop, so
				// columns already refreshed keep their new icons while later columns keep the old
				// ones.
				if(ics.SlotPut == null){
		    		throw new HsmException(411402256);
				}
				// getUrl resolves the state code against the document's base code URL to find the
				// icon image.
				urlCpu = ics.SlotPut.getUrl(hsmDocument_.getBaseCodeUrl());
				iiCpu = new ImageIcon(urlCpu);
				lblCpuIcon[i].setIcon(iiCpu);

				if(ics.SlotFanState == null){
		    		throw new HsmException(411402256);
				}
				urlFan = ics.SlotFanState.getUrl(hsmDocument_.getBaseCodeUrl());
				iiFan  = new ImageIcon(urlFan);
				lblFanIcon[i].setIcon(iiFan );

				if(ics.SlotTempState == null){
					throw new HsmException(411402256);
				}
				urlTemp = ics.SlotTempState.getUrl(hsmDocument_.getBaseCodeUrl());
				iiTemp = new ImageIcon(urlTemp);
				lblCpuTempIcon[i].setIcon(iiTemp);

				lblSlotNo[i].setText(String.valueOf(ics.SlotNo));
			}
		}
		catch(HsmException se){
			// The error is shown in a dialog rather than rethrown, because adjustmentValueChanged
			// cannot declare the checked HsmException.
			new HsmErrorDlg(se.getError(),hsmDocument_);
		}
	}

    /**
     * CPU詳細パネル作成
     */
    public void createCpuPanel() throws HsmException {
	   	int iRow = 0;			//ループカウンタ(行)
    	int iColumn = 0;     	//ループカウンタ(列)
    	int iCpuData = 0;     	//ループカウンタ(アイコン)

    	this.setSize(new Dimension(500,300));
    	this.setPreferredSize(new Dimension(500, 300));
    	// With a null layout, every component below is placed by absolute setBounds, and the
    	// coordinates assume the 500 by 300 size set here.
    	this.setLayout(null);

    	//CPU情報パネル
    	sclpanlCpuList.setBorder(BorderFactory.createLoweredBevelBorder());
    	// This width of 438 is later read back through getWidth to size the table columns, so
    	// these bounds must be set before that calculation.
    	sclpanlCpuList.setBounds(new Rectangle(12, 36, 438, 76));
    	lblCpuTitle.setForeground(Color.black);
    	lblCpuTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    	lblCpuTitle.setHorizontalAlignment(SwingConstants.CENTER);
    	lblCpuTitle.setText(hsmResource_.getString("CPU"));
    	lblCpuTitle.setBounds(new Rectangle(12, 8, 80, 20));
    	lblCpuEstablish.setForeground(Color.black);
    	lblCpuEstablish.setBorder(BorderFactory.createLoweredBevelBorder());
    	lblCpuEstablish.setHorizontalAlignment(SwingConstants.CENTER);
    	lblCpuEstablish.setText(	hsmResource_.getString("PUT_ON_STATE"));
    	lblCpuEstablish.setBounds(new Rectangle(12, 144, 80, 20));
    	lblCpuTempState.setForeground(Color.black);
    	lblCpuTempState.setBorder(BorderFactory.createLoweredBevelBorder());
    	lblCpuTempState.setHorizontalAlignment(SwingConstants.CENTER);
    	lblCpuTempState.setText(hsmResource_.getString("TEMP_STATE"));
    	lblCpuTempState.setBounds(new Rectangle(12, 192, 80, 20));
    	lblCpuFanState.setForeground(Color.black);
    	lblCpuFanState.setBorder(BorderFactory.createLoweredBevelBorder());
    	lblCpuFanState.setHorizontalAlignment(SwingConstants.CENTER);
    	lblCpuFanState.setText(hsmResource_.getString("FAN_STATE"));
    	lblCpuFanState.setBounds(new Rectangle(12, 240, 80, 20));

    	for(iCpuData=0; iCpuData < 8; iCpuData++){
    		//CPUアイコン
    		lblCpuIcon[iCpuData] = new JLabel();
    		// Columns start at x=104 and are 50 pixels apart, so column 7 runs from 454 to 486,
    		// matching the scrollbar that spans 104 to 486. Rows at y 138, 186 and 234 line up
    		// with the mount, temperature and fan titles at 144, 192 and 240.
    		lblCpuIcon[iCpuData].setBounds(new Rectangle(104 + (iCpuData * 50), 138, 32, 32));
    		this.add(lblCpuIcon[iCpuData], null);
    		//温度アイコン
    		lblCpuTempIcon[iCpuData] = new JLabel();
    		lblCpuTempIcon[iCpuData].setBounds(new Rectangle(104 + (iCpuData * 50), 186, 32, 32));
    		this.add(lblCpuTempIcon[iCpuData], null);
    		//ファンアイコン
    		lblFanIcon[iCpuData] = new JLabel();
    		lblFanIcon[iCpuData].setBounds(new Rectangle(104 + (iCpuData * 50), 234, 32, 32));
    		this.add(lblFanIcon[iCpuData], null);
    		//スロット番号
    		lblSlotNo[iCpuData] = new JLabel();
    		lblSlotNo[iCpuData].setBounds(new Rectangle(104 + (iCpuData * 50), 273, 32, 15));
    		lblSlotNo[iCpuData].setForeground(Color.black);
    		lblSlotNo[iCpuData].setHorizontalAlignment(SwingConstants.CENTER);
    		this.add(lblSlotNo[iCpuData], null);
    	}

        //実装しているCPUの判定
        int iData = hsmInvCpuData_.getCpuSlot().size();
        sclbarCpuFanState.setOrientation(JScrollBar.HORIZONTAL);
        sclbarCpuFanState.setBounds(new Rectangle(104, 296, 382, 15));
        sclbarCpuFanState.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
            	CpuFan_adjustmentValueChanged(e);
            }
        });
        // Eight columns fit without paging, so for up to eight slots the bar is hidden and iData
        // keeps the real count. From nine slots on, the bar's range is the slot count with eight
        // visible, and iData is capped at 8 so the loop below fills only the visible columns.
        if(iData<9){
        	sclbarCpuFanState.setEnabled(false);
        	sclbarCpuFanState.setVisible(false);
        }
        else{
        	sclbarCpuFanState.setEnabled(true);
        	sclbarCpuFanState.setVisible(true);
            //max
        	sclbarCpuFanState.setVisibleAmount(8);
        	sclbarCpuFanState.setMaximum(iData);
        	iData=8;
        }

        URL urlPart = null;			//パスデータ
        URL urlCpuIcon = null;		//CPUアイコン
        URL urlTempIcon = null;		//温度アイコン
        URL urlFanIcon = null;		//ファンアイコン

        ImageIcon iiCpuIcon = null;
        ImageIcon iiTempIcon = null;
        ImageIcon iiFanIcon = null;
        // Fills columns from slot 0 onward; with fewer than eight slots, the remaining labels stay
        // blank.
        for(iColumn=0; iColumn < iData; iColumn++){
        	iCpuData = 0;
	   		urlPart = null;			//パスデータ
	   		urlCpuIcon = null;		//CPUアイコン
	   		urlTempIcon = null;		//温度アイコン
	   		urlFanIcon = null;		//ファンアイコン
	   		iiCpuIcon = null;
	   		iiTempIcon = null;
	   		iiFanIcon = null;

       		HsmInvCpuSlotData ics
       			= (HsmInvCpuSlotData)hsmInvCpuData_.getCpuSlot().elementAt(iColumn);

       		// A missing slot or state code aborts panel creation with HsmException, which
       		// propagates out of the constructor.
       		if(ics == null || ics.SlotPut == null || ics.SlotFanState == null || ics.SlotTempState == null){
	    		throw new HsmException(411402256);
       		}

       		urlPart = ics.SlotPut.getUrl(hsmDocument_.getBaseCodeUrl());
       		iiCpuIcon = new ImageIcon(urlPart);
       		if(iiCpuIcon == null){
	    		throw new HsmException(411402256);
       		}

       		urlPart = ics.SlotFanState.getUrl(hsmDocument_.getBaseCodeUrl());
       		iiFanIcon = new ImageIcon(urlPart);
       		if(iiFanIcon == null){
	    		throw new HsmException(411402256);
       		}

       		urlPart = ics.SlotTempState.getUrl(hsmDocument_.getBaseCodeUrl());
       		iiTempIcon = new ImageIcon(urlPart);

       		if(iiTempIcon == null){
	    		throw new HsmException(411402256);
       		}

       		lblCpuIcon[iColumn].setIcon(iiCpuIcon);
       		lblCpuTempIcon[iColumn].setIcon(iiTempIcon);
       		lblFanIcon[iColumn].setIcon(iiFanIcon);
       		//スロット番号 ラベル
       		lblSlotNo[iColumn].setText(String.valueOf(ics.SlotNo));
       	}


       	//CPU情報内容・テーブル作成
       	Vector vecData = new Vector();
       	// The two empty strings become the column identifiers, giving a model with two columns,
       	// blank headers and no rows yet.
       	for(iRow = 0; iRow < 2; iRow++){
       		vecData.addElement("");
       	}
       	DefaultTableModel dtmCpuInfo = new HsmTableModel(vecData, 0);
       	if(hsmInvCpuData_ != null)
       	{
           	// Rows 2 to 5 each add one label/value pair, so the table ends with four rows:
           	// processor name, maximum speed, coprocessor name and cache size, with the cache size
           	// turned into text by String.valueOf.
           	for(iRow = 2; iRow < 6; iRow++){
           		vecData = new Vector();

           		if(iRow == 2){
              		vecData.addElement(hsmResource_.getString("PROCESSOR_NAME"));
              		vecData.addElement(hsmInvCpuData_.ProcessorName);
           		}
           		else if(iRow == 3){
              		vecData.addElement(hsmResource_.getString("MAX_SPEED"));
              		vecData.addElement(hsmInvCpuData_.MaxSpeed);
           		}
           		else if(iRow == 4){
              		vecData.addElement(hsmResource_.getString("COPROCESSOR_NAME"));
              		vecData.addElement(hsmInvCpuData_.CoProcessor);
           		}
           		else if(iRow == 5){
              		vecData.addElement(hsmResource_.getString("SYSTEM_CASH_SIZE"));
              		vecData.addElement(String.valueOf(hsmInvCpuData_.SystemCashSize));
           		}

           		dtmCpuInfo.addRow(vecData);
       		}
       	}

       	tblCpuList.setModel(dtmCpuInfo);	//モデルを設定
       	tblCpuList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       	//CPU情報の列数、列幅取得
       	iRow = dtmCpuInfo.getColumnCount(); //カラム数
       	// Splits the scroll pane width evenly across the columns after taking 6 pixels for the
       	// border: (438 - 6) / 2 gives 216 pixels each. Auto-resize is off, so these widths are
       	// kept.
       	iColumn = (sclpanlCpuList.getWidth() - 6) / iRow;

       	//CPU情報の列の幅を設定
       	DefaultTableColumnModel testHeaderModel
       	= (DefaultTableColumnModel)tblCpuList.getColumnModel();
       	for (iRow = 0; iRow < testHeaderModel.getColumnCount(); iRow++) {
       		testHeaderModel.getColumn(iRow).setPreferredWidth(iColumn);
       	}

       	//CPU情報
       	this.add(sclpanlCpuList, null);
       	this.add(lblCpuTitle, null);
		//Cpu詳細表示ラベル
       	this.add(lblCpuEstablish, null);
       	this.add(lblCpuTempState, null);
       	this.add(lblCpuFanState, null);
       	//CPUスクロール部
       	this.add(sclbarCpuFanState,null);

       	//CPU情報テーブル
       	sclpanlCpuList.getViewport().add(tblCpuList, null);
    }
}

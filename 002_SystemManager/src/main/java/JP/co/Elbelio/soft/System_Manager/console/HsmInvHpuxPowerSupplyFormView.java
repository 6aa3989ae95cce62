/*
 * Builds a fixed-layout inventory panel for one node's power supply data: the constructor fetches
 * the node's managed data and hands it to createPanel. The upper area shows up to six power units,
 * each as an icon with its unit number beneath. A horizontal scroll bar shifts this six-unit
 * window when more units exist. The lower area fills a main and a sub voltage table from the first
 * two voltage lists, routing each list by its main/sub flag. A bad unit found during the initial
 * fill throws out of createPanel and so out of the constructor.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerSupplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerUnitData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageList;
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

/**
 * Hsm PowerSupply FormViewクラス．
 */ 
public class HsmInvHpuxPowerSupplyFormView extends HsmInvFormView
{
    /**
     * HsmPowerSupplyFormViewクラス(コンストラクタ)．
     *
     * @param doc ドキュメント
     * @param node 参照ノードデータ
     */
    public HsmInvHpuxPowerSupplyFormView(HsmDocument doc, HsmFuncNodeData node) throws HsmException {
        super(doc, node);

        // A node with no managed data stops construction before any component is built.
        HsmInvPowerSupplyData powerSupplyData = (HsmInvPowerSupplyData)doc.getManagedData(node);
        if (powerSupplyData == null) throw new HsmException(412123152);

        // パネルを作成する
        createPanel(powerSupplyData);
    }

    /**
     * Powerフォームビューのパネル作成機能．
     *
     */
    public void createPanel(HsmInvPowerSupplyData powerSupplyData) throws HsmException
    {
	// 電源ユニット情報
	JLabel jLabel_power = new JLabel();
	JLabel jLabel_powerunit =  new JLabel();
	JLabel jLabel_voltage =  new JLabel();
	JScrollBar jScrollBar_powerImgData = new JScrollBar();
	JScrollPane jScrollPane_volage_main = new JScrollPane();
	JTable jTable_volage_main = new JTable();
	JLabel jLabel_volage_main = new JLabel();
	JLabel jLabel_volage_sub = new JLabel();
	JScrollPane jScrollPane_volage_sub = new JScrollPane();
	JTable jTable_volage_sub = new JTable();
	// The two arrays are parallel: index j is column j of the visible power unit window, with the
	// icon above and the unit number below.
	JLabel jLabel_powerImgData[] = new JLabel[6];
	JLabel jLabel_powerState[] = new JLabel[6];

	setSize(new Dimension(430, 344));
	setPreferredSize(new Dimension(430, 344));
	// Components are positioned only by their setBounds rectangles because the layout manager is
	// removed.
	setLayout(null);

	// 電源領域の作成
	jLabel_power.setForeground(Color.black);
	jLabel_power.setBorder(BorderFactory.createLoweredBevelBorder());
	jLabel_power.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel_power.setText(hsmResource_.getString("POWER"));
	jLabel_power.setBounds(new Rectangle(12, 8, 80, 20));
	
	jLabel_powerunit.setForeground(Color.black);
	jLabel_powerunit.setBorder(BorderFactory.createLoweredBevelBorder());
	jLabel_powerunit.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel_powerunit.setText(hsmResource_.getString("POWER_UNIT"));
	jLabel_powerunit.setBounds(new Rectangle(12, 42, 88, 20));
	
	jLabel_voltage.setForeground(Color.black);
	jLabel_voltage.setBorder(BorderFactory.createLoweredBevelBorder());
	jLabel_voltage.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel_voltage.setText(hsmResource_.getString("VOLTAGE"));
	jLabel_voltage.setBounds(new Rectangle(12, 125, 88, 20));
	
	jLabel_volage_main.setForeground(Color.black);
	jLabel_volage_main.setBorder(BorderFactory.createLoweredBevelBorder());
	jLabel_volage_main.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel_volage_main.setText(hsmResource_.getString("MAIN_AC_DC"));
	jLabel_volage_main.setBounds(new Rectangle(112, 125, 90, 20));
	
	jLabel_volage_sub.setForeground(Color.black);
	jLabel_volage_sub.setBorder(BorderFactory.createLoweredBevelBorder());
	jLabel_volage_sub.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel_volage_sub.setText(hsmResource_.getString("SUB_AC_DC"));
	jLabel_volage_sub.setBounds(new Rectangle(272, 125, 90, 20));
	
	jScrollBar_powerImgData.setBounds(new Rectangle(108, 94, 312, 15));
	
	jScrollPane_volage_main.setBorder(BorderFactory.createLoweredBevelBorder());
	// These widths are read back later to size the table columns, so the bounds have to be set
	// before the tables are filled.
	jScrollPane_volage_main.setBounds(new Rectangle(112, 153, 140, 134));
	
	jScrollPane_volage_sub.setBorder(BorderFactory.createLoweredBevelBorder());
	jScrollPane_volage_sub.setBounds(new Rectangle(272, 153, 140, 134));
	
	// The listener below reads the power units through this final copy of the parameter.
	final HsmInvPowerSupplyData powerData = powerSupplyData;
	
	//Power Unit 領域の作成
	for(int j = 0; j < 6; j++) {
	    jLabel_powerImgData[j] = new JLabel();
	    // Columns are 56 pixels apart from x=108, so column 5 starts at 388 and its 32-pixel icon
	    // ends at 420, the right edge of the scroll bar spanning 108 plus 312.
	    jLabel_powerImgData[j].setBounds(new Rectangle(108 + j * 56, 36, 32, 32));
	    add(jLabel_powerImgData[j], null);
	
	    jLabel_powerState[j] = new JLabel();
	    jLabel_powerState[j].setForeground(Color.black);
	    jLabel_powerState[j].setHorizontalAlignment(SwingConstants.CENTER);
	    jLabel_powerState[j].setBounds(new Rectangle(108 + j * 56, 76, 32, 10));
	    jLabel_powerState[j].setVisible(true);
	    add(jLabel_powerState[j], null);
	}

	// Power Unitのデータセット
	int powerUnitSize = powerSupplyData.getPowerUnitData().size();
	// The scroll bar is shown only when more than six units exist, the number of columns
	// available.
	if(powerUnitSize < 7) {
	    jScrollBar_powerImgData.setEnabled(false);
	    jScrollBar_powerImgData.setVisible(false);
	} else {
	    jScrollBar_powerImgData.setEnabled(true);
	    jScrollBar_powerImgData.setVisible(true);
	}
	jScrollBar_powerImgData.setVisibleAmount(6);
	// A maximum of powerUnitSize with a visible amount of 6 keeps the value between 0 and
	// powerUnitSize - 6, which is the index of the first unit in the window.
	jScrollBar_powerImgData.setMaximum(powerUnitSize);
	jScrollBar_powerImgData.setOrientation(JScrollBar.HORIZONTAL);
	jScrollBar_powerImgData.addAdjustmentListener(new AdjustmentListener(){
		public void adjustmentValueChanged(AdjustmentEvent evt) {
		    try {
			int startValue = evt.getValue();
			// Unit count goes into column count - startValue; for example, a value of 3 shows
			// units 3 through 8 in columns 0 through 5.
			for(int count = startValue; count < startValue + 6; count++) {
			    HsmInvPowerUnitData temPowerUnitData = (HsmInvPowerUnitData)powerData.getPowerUnitData().elementAt(count);
			    // A null unit or icon only raises a dialog and the loop moves on to the next unit,
			    // so that column keeps its previous icon and number.
			    if(temPowerUnitData == null) {
				HsmError error = new HsmError(412188688);
				new HsmErrorDlg(error, hsmDocument_);
			    } else {
				if(temPowerUnitData.PowerUnitStateIcon == null) {
				    HsmError error = new HsmError(412188688);
				    new HsmErrorDlg(error, hsmDocument_);
				} else {
				    // イメージデータのロード
				    URL powerImgURL_ = temPowerUnitData.PowerUnitStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
				    ImageIcon powerImgData_ = new ImageIcon(powerImgURL_);
				    jLabel_powerImgData[count - startValue].setIcon(powerImgData_);
				    jLabel_powerState[count - startValue].setText(String.valueOf(temPowerUnitData.PowerUnitNo));
				}
			    }
			}
		    } catch(HsmException e) {
			new HsmErrorDlg(e.getError(), hsmDocument_);
		    }
		}
	    });
	
	int powerSlotSize = powerSupplyData.getPowerUnitData().size();
	// The initial fill is capped at six so it never indexes past the label arrays.
	if(powerSlotSize > 6) powerSlotSize = 6;
	for(int count = 0; count < powerSlotSize; count++) {
	    HsmInvPowerUnitData temPowerUnitData = (HsmInvPowerUnitData)powerSupplyData.getPowerUnitData().elementAt(count);
	    // Here a null unit or icon is thrown rather than reported in a dialog, so it leaves
	    // createPanel and fails the constructor.
	    if(temPowerUnitData == null) throw new HsmException(412188688);
	    if(temPowerUnitData.PowerUnitStateIcon == null) throw new HsmException(412188688);
	    // イメージデータのロード
	    URL powerImgURL_ = temPowerUnitData.PowerUnitStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
	    ImageIcon powerImgData_ = new ImageIcon(powerImgURL_);
	    jLabel_powerImgData[count].setIcon(powerImgData_);
	    jLabel_powerState[count].setText(String.valueOf(temPowerUnitData.PowerUnitNo));
	}
	
	add(jLabel_power, null);
	add(jLabel_powerunit, null);
	add(jScrollBar_powerImgData, null);
	add(jLabel_voltage, null);
	add(jScrollPane_volage_main, null);
	add(jLabel_volage_main, null);
	add(jScrollPane_volage_sub, null);
	add(jLabel_volage_sub, null);
	
	// 空のメインTableModelを作成する
	Vector columns_main_ = new Vector();
	Vector columns_sub_ = new Vector();
	// Both tables use the same two headers, official value then voltage, and start with no rows.
	columns_main_.addElement(hsmResource_.getString("OFFICIAL_VALUE"));
	columns_main_.addElement(hsmResource_.getString("VOLTAGE"));
	columns_sub_.addElement(hsmResource_.getString("OFFICIAL_VALUE"));
	columns_sub_.addElement(hsmResource_.getString("VOLTAGE"));
	
	DefaultTableModel model_main_ = new HsmTableModel(columns_main_,0);
	DefaultTableModel model_sub_ = new HsmTableModel(columns_sub_,0);
	
	// 電圧情報の取得
	Vector voltageList = powerSupplyData.getVoltageList();
	int voltageListSize = voltageList.size();
	
	// Only the first two voltage lists are read, and any further lists are ignored.
	if(voltageListSize > 2) voltageListSize = 2; 
	for(int count = 0; count < voltageListSize; count++) {
	    HsmInvVoltageList temVoltageList = (HsmInvVoltageList)voltageList.elementAt(count);
	    // Flag 0 feeds the main table and flags 1 and 2 feed the sub table, while any other flag
	    // value adds no rows. If two lists map to the same table, their rows go into that one
	    // model one after the other.
	    switch(temVoltageList.getMainSubFlag()) {
	    case 0: {
		Vector voltageData_main_ = temVoltageList.getVoltageData();
		for(int voltage_main = 0; voltage_main < voltageData_main_.size(); voltage_main++) {
		    HsmInvVoltageData temVoltageData = (HsmInvVoltageData)voltageData_main_.elementAt(voltage_main);
		    Vector rowDataMain = new Vector();
		    // A null TellPow is kept as an empty cell so NowPow stays under its own header.
		    // DefaultTableModel pads the row to two columns when NowPow is null.
		    if(temVoltageData.TellPow != null)
			rowDataMain.addElement(temVoltageData.TellPow);
		    else
			rowDataMain.addElement(null);
		    if(temVoltageData.NowPow != null)
			rowDataMain.addElement(temVoltageData.NowPow);
		    model_main_.addRow(rowDataMain);
		}
	
		//モデルを設定する
		jTable_volage_main.setModel(model_main_);
		// 列の幅を自動調整しない
		jTable_volage_main.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// 各カラムの幅を設定する
		int colCount = model_main_.getColumnCount();
		// With the pane 140 pixels wide, each of the two columns is (140 - 6) / 2 = 67 pixels.
		int columnWidth = (jScrollPane_volage_main.getWidth() - 6) / colCount;
		DefaultTableColumnModel tableColumnModel =
		    (DefaultTableColumnModel)jTable_volage_main.getColumnModel();
		for (int count1=0; count1 < colCount; count1++) {
		    tableColumnModel.getColumn(count1).setPreferredWidth(columnWidth);
		} 
		break;
	    }
	
	    case 1: 
	    case 2: {
		Vector voltageData_sub_ = temVoltageList.getVoltageData();
		for(int voltage_sub = 0; voltage_sub < voltageData_sub_.size(); voltage_sub++) {
		    HsmInvVoltageData temVoltageData = (HsmInvVoltageData)voltageData_sub_.elementAt(voltage_sub);
		    Vector rowDataSub = new Vector();
		    // Sub rows follow the same cell order as main rows: the official value or null, then
		    // the current voltage if present.
		    if(temVoltageData.TellPow != null)
			rowDataSub.addElement(temVoltageData.TellPow);
		    else
			rowDataSub.addElement(null);
		    if(temVoltageData.NowPow != null)
			rowDataSub.addElement(temVoltageData.NowPow);
		    model_sub_.addRow(rowDataSub);
		}
		//モデルを設定する
		jTable_volage_sub.setModel(model_sub_);
		// 列の幅を自動調整しない
		jTable_volage_sub.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// 各カラムの幅を設定する
		int colCount = model_sub_.getColumnCount();
		int columnWidth = (jScrollPane_volage_sub.getWidth() - 6) / colCount;
		DefaultTableColumnModel tableColumnModel =
		    (DefaultTableColumnModel)jTable_volage_sub.getColumnModel();
		for (int count1=0; count1 < colCount; count1++) {
		    tableColumnModel.getColumn(count1).setPreferredWidth(columnWidth);
		} 
		break;
	    }
	    }
	}
	
	// The tables go into their scroll panes last, after any model has been set.
	jScrollPane_volage_main.getViewport().add(jTable_volage_main, null);
	jScrollPane_volage_sub.getViewport().add(jTable_volage_sub, null);
    }
}

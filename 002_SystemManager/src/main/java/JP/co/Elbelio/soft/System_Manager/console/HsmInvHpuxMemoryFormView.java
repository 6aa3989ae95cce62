/*
 * Builds a fixed-layout inventory panel for one node's memory data: the constructor looks up the
 * node's managed data and passes it to createPanel, which lays out eight slot rows, a scroll bar
 * and a two-row size table. Each slot row is a group of three labels (number, state icon, state
 * text) filled from the slot list. When there are more than eight slots, the scroll bar's listener
 * rewrites the same eight rows from the scrolled offset. Total memory and swap sizes go into a
 * small table below the slot area, and problems found while filling rows are reported through
 * error dialogs.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxMemoryData;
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
 * Hsm Memory FormViewクラス．
 */ 
public class HsmInvHpuxMemoryFormView extends HsmInvFormView 
{
    /**
     * Hsm Memory FormViewクラス(コンストラクタ)．
     *
     * @param doc ドキュメント
     * @param node 参照ノードデータ
     */
    public HsmInvHpuxMemoryFormView(HsmDocument doc, HsmFuncNodeData node) throws HsmException {
	
        super(doc, node);

        // The managed data for the node is cast to the memory type, and a missing entry stops
        // construction with an HsmException, so createPanel never receives null.
        HsmInvHpuxMemoryData memoryData = (HsmInvHpuxMemoryData)doc.getManagedData(node);
        if (memoryData == null) throw new HsmException(411992080);

        // パネルを作成する
        createPanel(memoryData);
    }

    /**
     * Memoryフォームビューのパネル作成機能．
     *
     */
    public void createPanel(HsmInvHpuxMemoryData memoryData)
    {
        // Any HsmException raised while the panel is built is shown in an error dialog here
        // instead of propagating, so construction still completes with whatever was already laid
        // out.
        try {
    
	    // Memory情報
	    JScrollBar jScrollBar_memSl = new JScrollBar();
	    JPanel jPanel_memSl = new JPanel();
	    JScrollPane jScrollPane_memTa_all = new JScrollPane();
	    JTable jTable_memTa = new JTable();
	    JLabel jLabel_memory = new JLabel();
	    JLabel jLabel_slot = new JLabel();
	    JLabel jLabel_state = new JLabel();
	    // The three arrays are parallel: index i holds row i of the visible slot window, which
	    // shows at most eight slots at once.
	    JLabel jLabel_memImgData[] = new JLabel[8];
	    JLabel jLabel_memSlotState[] = new JLabel[8];
	    JLabel jLabel_memSlotNo[] = new JLabel[8];
	
	    setSize(new Dimension(352, 430));
	    setPreferredSize(new Dimension(352, 430));
	    // With no layout manager, every component below is placed only by its setBounds rectangle.
	    setLayout(null);

	    // Memoryスロット領域の作成
	    for(int count = 0 ; count < jLabel_memImgData.length ; count++) {
		jLabel_memImgData[count] = new JLabel();
		jLabel_memSlotState[count] = new JLabel();
		jLabel_memSlotNo[count] = new JLabel();
		// Rows are 35 pixels apart starting at y=50, so row 7 sits at y=295 and its 24-pixel icon
		// ends at 319, the bottom of the scroll bar placed at y=50 with height 269.
		jLabel_memImgData[count].setBounds(new Rectangle(50, 50 + 35 * count,  96, 24));
		jLabel_memSlotState[count].setForeground(Color.black);
		jLabel_memSlotState[count].setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_memSlotState[count].setHorizontalTextPosition(SwingConstants.CENTER);
		jLabel_memSlotState[count].setBounds(new Rectangle(166, 50 + 35 * count, 110, 20));
		jLabel_memSlotNo[count].setForeground(Color.black);
		jLabel_memSlotNo[count].setBounds(new Rectangle(25, 50 + 35 * count, 15, 20));
		jPanel_memSl.add(jLabel_memSlotState[count], null);
		jPanel_memSl.add(jLabel_memSlotNo[count], null);
		jPanel_memSl.add(jLabel_memImgData[count], null);
	    }

	    jPanel_memSl.setBorder(BorderFactory.createEtchedBorder());
	    jPanel_memSl.setBounds(new Rectangle(10, 40, 315, 330));
	    jPanel_memSl.setLayout(null);
	
	    // フォームビューにパネルを作成
	    add(jPanel_memSl, null);
	    
	    jLabel_memory.setForeground(Color.black);
	    jLabel_memory.setBorder(BorderFactory.createLoweredBevelBorder());
	    jLabel_memory.setHorizontalAlignment(SwingConstants.CENTER);
	    jLabel_memory.setText(hsmResource_.getString("MEMORY"));
	    jLabel_memory.setBounds(new Rectangle(11, 8, 80, 20));

	    jLabel_slot.setForeground(Color.black);
	    jLabel_slot.setHorizontalAlignment(SwingConstants.CENTER);
	    jLabel_slot.setText(hsmResource_.getString("BUSCONV_SLOT"));
	    jLabel_slot.setBounds(new Rectangle(15, 20, 56, 20));

	    jLabel_state.setForeground(Color.black);
	    jLabel_state.setHorizontalAlignment(SwingConstants.CENTER);
	    jLabel_state.setText(hsmResource_.getString("BUSCONV_STATE"));
	    jLabel_state.setBounds(new Rectangle(173, 20, 80, 20));

	    // These bounds must be set before the column widths are computed below, because the width
	    // is read back from this pane.
	    jScrollPane_memTa_all.setBounds(new Rectangle(10, 383, 315, 42));

	    // メモリー情報の作成
	    // スロット情報の取得
	    int slotSize = memoryData.getMemorySlotData().size();
	    // The scroll bar is shown only when the slot list has more than eight entries, more than
	    // the rows can hold.
	    if(slotSize < 9) {
		jScrollBar_memSl.setEnabled(false);
		jScrollBar_memSl.setVisible(false);
	    } else {
		jScrollBar_memSl.setEnabled(true);
		jScrollBar_memSl.setVisible(true);
	    }
	    jScrollBar_memSl.setBounds(new Rectangle(280, 50, 15, 269));
	    // With maximum slotSize and a visible amount of 8, the scroll value runs from 0 to
	    // slotSize - 8, so each value is the index of the first slot shown.
	    jScrollBar_memSl.setMaximum(slotSize);
	    jScrollBar_memSl.setVisibleAmount(8);
	    jScrollBar_memSl.addAdjustmentListener(new AdjustmentListener(){
		    public void adjustmentValueChanged(AdjustmentEvent evt) {
			try {
			    int startValue = evt.getValue();
			    // メモリー情報の作成
			    for(int count = startValue; count < 8 + startValue; count++) {
				HsmInvMemorySlotData temMemData = (HsmInvMemorySlotData)memoryData.getMemorySlotData().elementAt(count);
				// A null slot or icon ends this pass through the exception, leaving the remaining
				// rows with their earlier contents.
				if(temMemData == null) throw new HsmException(412057616);
				if(temMemData.MemorySlotStateIcon == null) throw new HsmException(412057616);
				// イメージデータのロード
				URL memImgURL_ = temMemData.MemorySlotStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
				ImageIcon memImgData_ = new ImageIcon(memImgURL_);
				jLabel_memImgData[count - startValue].setIcon(memImgData_);
				jLabel_memSlotState[count - startValue].setText(temMemData.MemorySlotState);
				jLabel_memSlotNo[count - startValue].setText(String.valueOf(temMemData.MomorySlotNo));
			    } 
			} catch(HsmException e) {
			    new HsmErrorDlg(e.getError(), hsmDocument_);
			}
		    }
		});

	    // Every slot is checked, so each null slot or null icon raises its own error dialog, but
	    // only the first eight fill rows.
	    for(int count = 0; count < slotSize; count++) {
		HsmInvMemorySlotData temMemData = (HsmInvMemorySlotData)memoryData.getMemorySlotData().elementAt(count);
		if(temMemData == null) {
		    HsmError error = new HsmError(412057616);
		    new HsmErrorDlg(error, hsmDocument_);
		} else {
		    if(temMemData.MemorySlotStateIcon == null) {
			HsmError error = new HsmError(412057616);
			new HsmErrorDlg(error, hsmDocument_);
		    } else {
			// イメージデータのロード
			URL memImgURL_ = temMemData.MemorySlotStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
			ImageIcon memImgData_ = new ImageIcon(memImgURL_);
			if((count >= 0) && (count < 8)) {
			    jLabel_memImgData[count].setIcon(memImgData_);
			    jLabel_memSlotState[count].setText(temMemData.MemorySlotState);
			    jLabel_memSlotNo[count].setText(String.valueOf(temMemData.MomorySlotNo));
			}
		    }
		}
	    }

	    // 空のTableModelを作成する
	    Vector columns1 = new Vector();
	    for (int count = 0; count < 2; count++) {
		columns1.addElement(new String(""));
	    }
	    // Both column headers are empty strings; each row holds a resource label in the first
	    // column and its value in the second.
	    DefaultTableModel model = new HsmTableModel(columns1,0);

	    // それぞれの行をセットする
	    for (int count = 0; count < 2; count++) {
		Vector rowData = new Vector();
		// 列を設定する
		switch (count) {
		case 0: // 全メモリーサイズ項目を取得
		    rowData.addElement(hsmResource_.getString("ALL_MEMORY_SIZE"));
		    // A missing size is shown as an empty cell rather than null.
		    if (memoryData.AllMemorySize != null) {
			rowData.addElement(memoryData.AllMemorySize);
		    } else {
			rowData.addElement(new String(""));
		    }
		    break;
		case 1: // スワップサイズ項目を取得
		    rowData.addElement(hsmResource_.getString("SWAP_SIZE"));
		    if (memoryData.SwapSize != null) {
			rowData.addElement(memoryData.SwapSize);
		    } else {
			rowData.addElement(new String(""));
		    }
		    break;
		}
		// TableModelに列を加える
		model.addRow(rowData);
	    }

	    // モデルを設定する
	    jTable_memTa.setModel(model);

	    // 列の幅を自動調整しない
	    jTable_memTa.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	    // 各カラムの幅を設定する
	    int colCount = model.getColumnCount();
	    // With the pane 315 pixels wide, each of the two columns gets (315 - 6) / 2 = 154 pixels.
	    int columnWidth = (jScrollPane_memTa_all.getWidth() - 6) / colCount;
	    DefaultTableColumnModel tableColumnModel = (DefaultTableColumnModel)jTable_memTa.getColumnModel();
	    for (int count=0; count < colCount; count++) {
		tableColumnModel.getColumn(count).setPreferredWidth(columnWidth);
	    } 
	
	    jPanel_memSl.add(jScrollBar_memSl, null);
	    jPanel_memSl.add(jLabel_state, null);
	    jPanel_memSl.add(jLabel_slot, null);
	
	    // フォームビューにパネルを作成
	    add(jScrollPane_memTa_all, null);
	    add(jLabel_memory, null);

	    // 各表にデータを設定する
	    jScrollPane_memTa_all.getViewport().add(jTable_memTa, null);

        } catch (HsmException e) {
	    new HsmErrorDlg(e.getError(),hsmDocument_);
	}
    }
}

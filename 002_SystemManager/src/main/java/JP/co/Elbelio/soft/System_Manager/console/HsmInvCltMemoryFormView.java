/*
 * Builds an absolute-positioned panel for one client's memory inventory. It holds column headings,
 * eight rows of socket name, state icon, size and characteristic, and a one-row table giving total
 * physical memory. The constructor fetches the memory record for the node from the document, then
 * createPanel lays out the rows and fills them from getMemorySlotData. When there are nine or more
 * slots, a vertical scroll bar is shown. Its listener calls
 * sclbarClientMemoryVertical_adjustmentValueChanged, which refills all eight rows starting at the
 * scroll value. The record and the four label arrays are the state shared between construction and
 * scrolling.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvClientMemoryData;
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
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * <P>
 * クライアントメモリフォームビュークラス
 */
public class HsmInvCltMemoryFormView extends HsmInvFormView {


    /**
     * Set once in the constructor, then read by createPanel and the scroll handler; both rely on
     * it being non-null.
     */
    HsmInvClientMemoryData hsmClientMemoryData_       = null;

    /**
     * Its value is the index of the memory slot shown in the first row.
     */
    JScrollBar  sbrClientMemoryVertical = new JScrollBar();

    /**
     * Four parallel arrays of eight rows each. The same index across the arrays forms one display
     * row.
     */
    JLabel[]    lblSocketName = new JLabel[8];
    JLabel[]    lblMemoryIcon = new JLabel[8];
    JLabel[]    lblSize = new JLabel[8];
    JLabel[]    lblCharacteristic = new JLabel[8];

    /*--------------------------------------------------------------------------*/
    /**
     * フォームを構築する
     *
     * @exception  HsmException  ローカルエラー
     */
    public HsmInvCltMemoryFormView(HsmDocument hsmDocument, HsmFuncNodeData hsmFuncNodeData)
                                                                    throws HsmException {
        super(hsmDocument, hsmFuncNodeData);

        /*------------------------------*/
        /* 構築パラメータ保存           */
        /*------------------------------*/
        hsmClientMemoryData_ = (HsmInvClientMemoryData)hsmDocument.getManagedData(hsmFuncNodeData);
        // A missing record aborts construction before any component is created.
        if(hsmClientMemoryData_ == null) {
            throw new HsmException(411140112);
        }
        /*------------------------------*/
        /* フォーム作成                 */
        /*------------------------------*/
        createPanel();
    }
    /*--------------------------------------------------------------------------*/
    /**
     * フォームを作成する
     *
     * @exception  HsmException  ローカルエラー
     */
    public void createPanel() throws HsmException {
        // With a null layout every child is placed by the bounds set below, so the panel size is
        // set explicitly.
        this.setSize(new Dimension(460, 364));
        this.setPreferredSize(new Dimension(460, 364));
        this.setLayout(null);

        /*--------------------------------------------------*/
        /* 見出しを追加する                                 */
        /*--------------------------------------------------*/
        JLabel lblFrmString = new JLabel();
        lblFrmString.setForeground(Color.black);
        lblFrmString.setBorder(BorderFactory.createLoweredBevelBorder());
        lblFrmString.setHorizontalAlignment(SwingConstants.CENTER);
        lblFrmString.setText(hsmResource_.getString("MEMORY"));
        lblFrmString.setBounds(new Rectangle(12, 8, 80, 21));
        this.add(lblFrmString, null);
        /*--------------------------------------------------*/
        /* カラム名称を追加する                              */
        /*--------------------------------------------------*/
        JLabel lblFrmString_SocketName = new JLabel();
        lblFrmString_SocketName.setForeground(Color.black);
        lblFrmString_SocketName.setText(hsmResource_.getString("SOCKET_NAME"));
        lblFrmString_SocketName.setBounds(new Rectangle(12, 37, 65, 20));
        this.add(lblFrmString_SocketName, null);

        JLabel lblFrmString_size = new JLabel();
        lblFrmString_size.setForeground(Color.black);
        lblFrmString_size.setText(hsmResource_.getString("SIZE"));
        lblFrmString_size.setBounds(new Rectangle(209, 37, 36, 20));
        this.add(lblFrmString_size, null);

        JLabel lblFrmString_MemoryCharacteristic = new JLabel();
        lblFrmString_MemoryCharacteristic.setForeground(Color.black);
        lblFrmString_MemoryCharacteristic.setText(hsmResource_.getString("MEMORY_CHARACTERISTIC"));
        lblFrmString_MemoryCharacteristic.setBounds(new Rectangle(274, 37, 65, 20));
        this.add(lblFrmString_MemoryCharacteristic, null);
        /*--------------------------------------------------*/
        /* イメージ・スロット番号のデータを追加する           */
        /*--------------------------------------------------*/
        int VerticalGap = 0;      /* pixel */

        // Rows are 26 pixels high and 33 pixels apart, so they start at y = 65, 98, ... up to 296
        // for the eighth row.
        for(int DisplayItemIndex = 0; DisplayItemIndex < 8; DisplayItemIndex++){

            lblSocketName[DisplayItemIndex] = new JLabel();
            lblSocketName[DisplayItemIndex].setForeground(Color.black);
            lblSocketName[DisplayItemIndex].setBounds(new Rectangle(12,  65 + VerticalGap, 82, 26));
            this.add(lblSocketName[DisplayItemIndex], null);

            lblMemoryIcon[DisplayItemIndex] = new JLabel();
            lblMemoryIcon[DisplayItemIndex].setBounds(new Rectangle(102, 65 + VerticalGap, 99, 26));
            this.add(lblMemoryIcon[DisplayItemIndex], null);

            lblSize[DisplayItemIndex] = new JLabel();
            lblSize[DisplayItemIndex].setForeground(Color.black);
            lblSize[DisplayItemIndex].setBounds(new Rectangle(209, 65 + VerticalGap, 56, 26));
            this.add(lblSize[DisplayItemIndex], null);

            lblCharacteristic[DisplayItemIndex] = new JLabel();
            lblCharacteristic[DisplayItemIndex].setForeground(Color.black);
            lblCharacteristic[DisplayItemIndex].setBounds(new Rectangle(273, 65 + VerticalGap, 160, 26));
            this.add(lblCharacteristic[DisplayItemIndex], null);

            VerticalGap += 33;    /* pixel */
        }
        /*--------------------------------------------------*/
        /* スクロールバーを追加する                          */
        /*--------------------------------------------------*/
        sbrClientMemoryVertical.setOrientation(JScrollBar.VERTICAL);
        // The 258-pixel height runs from the first row to the bottom of the eighth (296 + 26 =
        // 322).
        sbrClientMemoryVertical.setBounds(new Rectangle(441, 65, 15, 258));
        // Every change of value, from the user or from code, is forwarded to the handler.
        sbrClientMemoryVertical.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                sclbarClientMemoryVertical_adjustmentValueChanged(e);
            }
        });
        this.add(sbrClientMemoryVertical, null);
        /*------------------------------------------------------------------*/
        /* スクロールバーのモデルを設定する                                      */
        /* ＜設定値＞                                                            */
        /*  メモリスロットが8件より多いとき、スクロールバーを表示する。              */
        /*------------------------------------------------------------------*/
        Vector VectorMemoryData = hsmClientMemoryData_.getMemorySlotData();
        // A null slot list aborts the panel before any row is filled.
        if(VectorMemoryData == null) {
            throw new HsmException(478318596);
        }

        int DisplayItemCount = VectorMemoryData.size();
        // Up to eight slots fit without scrolling. The count stays as it is, so only that many
        // rows are filled and the rest stay blank.
        if( DisplayItemCount < 9 ){
            sbrClientMemoryVertical.setEnabled(false);
            sbrClientMemoryVertical.setVisible(false);

        } else {
            sbrClientMemoryVertical.setEnabled(true);
            sbrClientMemoryVertical.setVisible(true);

            // With a maximum equal to the count and a visible amount of 8, the value runs from 0
            // to count - 8. For example, 10 slots give values 0 to 2.
            sbrClientMemoryVertical.setMaximum(DisplayItemCount);
            sbrClientMemoryVertical.setVisibleAmount(8);

            // Caps the initial fill at the eight available rows.
            DisplayItemCount = 8;
        }
        /*------------------------------------------------------------------*/
        /* 画面の「イメージ」と「名称」を表示する                              */
        /*------------------------------------------------------------------*/
        for(int DisplayItemIndex = 0; DisplayItemIndex < DisplayItemCount; DisplayItemIndex++){

            // A null slot entry aborts the panel.
            HsmInvMemorySlotData Memory = (HsmInvMemorySlotData)(VectorMemoryData.elementAt(DisplayItemIndex));
            if(Memory == null) {
                throw new HsmException(478318596);
            }
            // Only the state icon is required here; the three text fields are passed to their
            // labels unchecked.
            if(Memory.MemorySlotStateIcon == null) {
                throw new HsmException(478318596);
            }
            // The icon location is resolved against the document's base code URL.
            URL url = Memory.MemorySlotStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
            ImageIcon theImage = new ImageIcon(url);

            lblSocketName[DisplayItemIndex].setText(Memory.SocketName);
            lblMemoryIcon[DisplayItemIndex].setIcon(theImage);
            lblSize[DisplayItemIndex].setText(Memory.MemorySlotSize);
            lblCharacteristic[DisplayItemIndex].setText(Memory.MemoryCharacteristic);
        }
        /*--------------------------------------------------*/
        /* 画面の低部テーブルを作成する                      */
        /*--------------------------------------------------*/
        Vector tableColumnName = new Vector();
        // Two empty headers make the table a plain label/value pair.
        for(int ColumnCount=0; ColumnCount < 2; ColumnCount++) {
            tableColumnName.addElement("");
        }
        DefaultTableModel defTableMemory = new HsmTableModel(tableColumnName, 0);
        Vector DataMemory = null;

        DataMemory = new Vector();
        DataMemory.addElement(hsmResource_.getString("PHYSICAL_MEMORY_SIZE"));
        // A missing total aborts createPanel, though the slot rows above are already filled.
        if(hsmClientMemoryData_.AllMemorySize == null) {
            throw new HsmException(478318596);
        }
        DataMemory.addElement(hsmClientMemoryData_.AllMemorySize);
        defTableMemory.addRow(DataMemory);
        /*--------------------------------------------------*/
        /* 低部テーブルを追加する                          */
        /*--------------------------------------------------*/
        JTable TableMemory = new JTable();
        TableMemory.setModel(defTableMemory);

        JScrollPane ScrTableMemory = new JScrollPane();
        ScrTableMemory.getViewport().add(TableMemory, null);
        ScrTableMemory.setBorder(BorderFactory.createLoweredBevelBorder());
        // Positioned below the eighth row; 42 pixels high for its single row.
        ScrTableMemory.setBounds(new Rectangle(12, 330, 421, 42));
        this.add(ScrTableMemory, null);
        /*--------------------------------------------------*/
        /* 列数に応じた列幅に設定する                          */
        /*--------------------------------------------------*/
        TableMemory.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int ColumnCount = defTableMemory.getColumnCount();
        // Six pixels are held back from the pane width and the rest is split evenly with integer
        // division: (421 - 6) / 2 = 207 per column.
        int ColumnPreferWidth = (ScrTableMemory.getWidth() - 6) / ColumnCount;
        DefaultTableColumnModel tableColumnMemory = (DefaultTableColumnModel)TableMemory.getColumnModel();

        for(int ColumnIndex = 0; ColumnIndex < ColumnCount; ColumnIndex++) {
            tableColumnMemory.getColumn(ColumnIndex).setPreferredWidth(ColumnPreferWidth);
        }
    }
    /*--------------------------------------------------------------------------*/
    /**
     * [メモリパネル] スクロールバーの値が変化されたとき呼ばれる
     */
    /*--------------------------------------------------------------------------*/
    public void sclbarClientMemoryVertical_adjustmentValueChanged(AdjustmentEvent e) {
        // The listener cannot throw checked exceptions, so an HsmException raised in the loop is
        // reported in an error dialog instead.
        try {
            /*--------------------------------------------------*/
            /* スクロールバーの値を取得する（変化後）            */
            /*--------------------------------------------------*/
            int ScrollBarValue = e.getValue();

            /*------------------------------------------------------------------*/
            /* スクロールバーの値に応じて画面の「イメージ」と「名称」を変更する      */
            /*------------------------------------------------------------------*/
            Vector VectorMemoryData = hsmClientMemoryData_.getMemorySlotData();

            // All eight rows are always refilled. The bar exists only for nine or more slots, and
            // its maximum value is count - 8, so the last index read is count - 1. For example,
            // with 10 slots and value 2, slots 2 to 9 are shown.
            for(int DisplayItemIndex = 0; DisplayItemIndex < 8; DisplayItemIndex++){

                HsmInvMemorySlotData Memory = (HsmInvMemorySlotData)(VectorMemoryData.elementAt(ScrollBarValue + DisplayItemIndex));
                // Either null check stops the refresh after showing a dialog. Rows already
                // refilled in this pass keep their new text, and the later rows keep the old text.
                if(Memory == null) {
                    HsmError error = new HsmError(478384132);
                    new HsmErrorDlg(error, hsmDocument_);
                    return;
                }
                if(Memory.MemorySlotStateIcon == null) {
                    HsmError error = new HsmError(478384132);
                    new HsmErrorDlg(error, hsmDocument_);
                    return;
                }
                // The icon location is resolved against the document's base code URL, as in
                // createPanel.
                URL url = Memory.MemorySlotStateIcon.getUrl(hsmDocument_.getBaseCodeUrl());
                ImageIcon theImage = new ImageIcon(url);

                lblSocketName[DisplayItemIndex].setText(Memory.SocketName);
                lblMemoryIcon[DisplayItemIndex].setIcon(theImage);
                lblSize[DisplayItemIndex].setText(Memory.MemorySlotSize);
                lblCharacteristic[DisplayItemIndex].setText(Memory.MemoryCharacteristic);
            }
        } catch(HsmException e2) {
            new HsmErrorDlg(e2.getError(), hsmDocument_);
        }
    }
}

/*
 * Builds an absolute-positioned panel for one client's CPU inventory. It holds a two-column table
 * of processor name, maximum speed and system cache size, a processor-count heading, and four icon
 * slots with numbers beneath them. The constructor fetches the CPU record for the node from the
 * document, then createPanel lays out every component and fills the first slots from ProcessorNum.
 * When there are five or more processors, a horizontal scroll bar is shown. Its listener calls
 * sbrClientCpu_adjustmentValueChanged, which redraws all four slots starting at the scroll value.
 * The record and the two label arrays are the state shared between construction and scrolling.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvClientCpuData;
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
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * <P>
 * クライアント CPU フォームビュークラス
 */
public class HsmInvCltCpuFormView extends HsmInvFormView {

    /**
     * Set once in the constructor, then read by both createPanel and the scroll handler; they rely
     * on it being non-null.
     */
    HsmInvClientCpuData  hsmInvClientCpuData_ = null;

    /**
     * Its value is the index in ProcessorNum of the processor drawn in the first slot.
     */
    JScrollBar  sbrClientCpu = new JScrollBar();

    /**
     * Fixed at four slots. Slot i shows the processor at scroll value plus i, and the scroll
     * handler always rewrites all four.
     */
    JLabel[]    lblCpuIcon = new JLabel[4];
    /**
     * Shows the one-based position of the processor drawn above it, not the slot index.
     */
    JLabel[]    lblCpuNo = new JLabel[4];

    /*--------------------------------------------------------------------------*/
    /**
     * フォームを構築する
     *
     * @exception  HsmException  ローカルエラー
     */
    public HsmInvCltCpuFormView(HsmDocument hsmDocument, HsmFuncNodeData hsmFuncNodeData)
                                                                    throws HsmException {
        // Runs first because hsmResource_ and hsmDocument_, used throughout createPanel, are
        // inherited from HsmInvFormView rather than declared here.
        super(hsmDocument, hsmFuncNodeData);

        /*------------------------------*/
        /* 構築パラメータ保存           */
        /*------------------------------*/
        hsmInvClientCpuData_ = (HsmInvClientCpuData)hsmDocument.getManagedData(hsmFuncNodeData);
        // A missing record aborts construction before any component is created.
        if(hsmInvClientCpuData_ == null) {
            throw new HsmException(410943504);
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
        // With a null layout each child is placed only by the bounds set below, so the panel size
        // must also be given explicitly.
        this.setSize(new Dimension(400, 200));
        this.setPreferredSize(new Dimension(400, 200));
        this.setLayout(null);

        /*--------------------------------------------------*/
        /* [CPU] 見出しを追加する                           */
        /*--------------------------------------------------*/
        JLabel lblFrmString = new JLabel();
        lblFrmString.setForeground(Color.black);
        lblFrmString.setBorder(BorderFactory.createLoweredBevelBorder());
        lblFrmString.setHorizontalAlignment(SwingConstants.CENTER);
        lblFrmString.setText(hsmResource_.getString("CPU"));
        lblFrmString.setBounds(new Rectangle(12, 8, 90, 20));
        this.add(lblFrmString, null);
        /*--------------------------------------------------*/
        /* 上半分のテーブルを作成する                          */
        /*--------------------------------------------------*/
        Vector tableColumnName = new Vector();
        // Both headers are empty, so the table reads as a plain label/value list.
        tableColumnName.addElement("");         /* 項目           */
        tableColumnName.addElement("");         /* 値             */

        // Starts with zero rows; one row is appended per attribute below.
        DefaultTableModel defTableCpu = new HsmTableModel(tableColumnName, 0);
        Vector DataCpu = null;

        DataCpu = new Vector();
        DataCpu.addElement(hsmResource_.getString("PROCESSOR_NAME"));
        // Each value is checked before its row is added. A null aborts createPanel, and components
        // already added stay on the panel.
        if(hsmInvClientCpuData_.ProcessorName == null) {
            throw new HsmException(478121988);
        }
        DataCpu.addElement(hsmInvClientCpuData_.ProcessorName);                     /* CPUタイプ */
        defTableCpu.addRow(DataCpu);

        DataCpu = new Vector();
        DataCpu.addElement(hsmResource_.getString("MAX_SPEED"));
        if(hsmInvClientCpuData_.MaxSpeed == null) {
            throw new HsmException(478121988);
        }
        DataCpu.addElement(hsmInvClientCpuData_.MaxSpeed);                          /* 最大速度 */
        defTableCpu.addRow(DataCpu);

        DataCpu = new Vector();
        DataCpu.addElement(hsmResource_.getString("SYSTEM_CASH_SIZE"));
        if(hsmInvClientCpuData_.SystemCashSize == null) {
            throw new HsmException(478121988);
        }
        DataCpu.addElement(hsmInvClientCpuData_.SystemCashSize);                      /* システムキャッシュ */
        defTableCpu.addRow(DataCpu);
        /*--------------------------------------------------*/
        /* 上半分のテーブルを追加する                          */
        /*--------------------------------------------------*/
        JTable TableCpu = new JTable();
        TableCpu.setModel(defTableCpu);

        JScrollPane ScrTableCpu = new JScrollPane();
        ScrTableCpu.getViewport().add(TableCpu, null);
        ScrTableCpu.setBorder(BorderFactory.createLoweredBevelBorder());
        // Sixty pixels high to hold the three rows.
        ScrTableCpu.setBounds(new Rectangle(12, 36, 380, 60));
        this.add(ScrTableCpu, null);
        /*--------------------------------------------------*/
        /* 列数に応じた列幅に設定する                          */
        /*--------------------------------------------------*/
        TableCpu.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int ColumnCount = defTableCpu.getColumnCount();
        // Six pixels are held back from the pane width and the rest is split evenly with integer
        // division: (380 - 6) / 2 = 187 per column.
        int ColumnPreferWidth = (ScrTableCpu.getWidth() - 6) / ColumnCount;
        DefaultTableColumnModel tableColumnCpu = (DefaultTableColumnModel)TableCpu.getColumnModel();

        for(int ColumnIndex = 0; ColumnIndex < ColumnCount; ColumnIndex++) {
            tableColumnCpu.getColumn(ColumnIndex).setPreferredWidth(ColumnPreferWidth);
        }
        /*--------------------------------------------------*/
        /* [CPU総数] 見出しを追加する                        */
        /*--------------------------------------------------*/
        JLabel lblCpuTotal = new JLabel();
        lblCpuTotal.setForeground(Color.black);
        lblCpuTotal.setBorder(BorderFactory.createLoweredBevelBorder());
        lblCpuTotal.setHorizontalAlignment(SwingConstants.CENTER);
        lblCpuTotal.setText(hsmResource_.getString("PROCESSOR_TOTAL_NUMBER"));
        lblCpuTotal.setBounds(new Rectangle(12, 104, 120, 20));
        this.add(lblCpuTotal, null);
        /*--------------------------------------------------*/
        /* CPUアイコン・Noラベルを追加する                    */
        /*--------------------------------------------------*/
        int HorizontalGap = 0;      /* pixel */

        // Slots are spaced 65 pixels apart, so icons sit at x = 157, 222, 287 and 352, with
        // numbers 40 pixels below them.
        for(int Index = 0; Index < 4; Index++) {
            lblCpuIcon[Index] = new JLabel();
            lblCpuIcon[Index].setBounds(new Rectangle(157 + HorizontalGap, 104, 32, 32));
            this.add(lblCpuIcon[Index], null);

            lblCpuNo[Index] = new JLabel();
            lblCpuNo[Index].setBounds(new Rectangle(157 + HorizontalGap, 144, 32, 17));
            this.add(lblCpuNo[Index], null);

            HorizontalGap += 65;    /* pixel */
        }
        /*--------------------------------------------------*/
        /* [CPU]スクロールバーを追加する                      */
        /*--------------------------------------------------*/
        sbrClientCpu.setOrientation(JScrollBar.HORIZONTAL);
        // Starts under the first slot and is 157 pixels wide.
        sbrClientCpu.setBounds(new Rectangle(157, 169, 157, 15));
        // Every change of value, from the user or from code, is forwarded to the handler.
        sbrClientCpu.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                sbrClientCpu_adjustmentValueChanged(e);
            }
        });
        this.add(sbrClientCpu, null);
        /*--------------------------------------------------*/
        /* スクロールバーの パラメータを設定する              */
        /*--------------------------------------------------*/
        Vector VectorCpuIcon = hsmInvClientCpuData_.ProcessorNum;
        // A null processor list aborts the panel.
        if( VectorCpuIcon == null ) {
            throw new HsmException(478121988);
        }
        int DisplayItemCount = VectorCpuIcon.size();
        // Up to four processors fit without scrolling. The count stays as it is, so only that many
        // slots are filled and the rest stay blank; with zero processors no icon is drawn.
        if( DisplayItemCount < 5 ){

            sbrClientCpu.setEnabled(false);
            sbrClientCpu.setVisible(false);

        } else {
            sbrClientCpu.setEnabled(true);
            sbrClientCpu.setVisible(true);

            // With a visible amount of 4 and a maximum equal to the count, the value runs from 0
            // to count - 4. For example, 6 processors give values 0 to 2.
            sbrClientCpu.setVisibleAmount(4);
            sbrClientCpu.setMaximum(DisplayItemCount);

            // Caps the initial fill at the four available slots.
            DisplayItemCount = 4;
        }
        /*--------------------------------------------------*/
        /* 画面表示された時、初期のCPUアイコンを表示する        */
        /*--------------------------------------------------*/
        for(int DisplayItemIndex = 0; DisplayItemIndex < DisplayItemCount; DisplayItemIndex++){

            // A null entry among the first slots aborts the panel.
            HsmUrlData IconData = (HsmUrlData)(VectorCpuIcon.elementAt(DisplayItemIndex));
            if( IconData == null ) {
                throw new HsmException(478121988);
            }
            // The icon location is resolved against the document's base code URL.
            URL url = IconData.getUrl(hsmDocument_.getBaseCodeUrl());
            ImageIcon theImage = new ImageIcon(url);
            lblCpuIcon[DisplayItemIndex].setIcon(theImage);

            lblCpuNo[DisplayItemIndex].setText(String.valueOf(DisplayItemIndex + 1));
        }
    }
    /*--------------------------------------------------------------------------*/
    /**
     * [CPU] スクロールバーの値が変化されたとき呼ばれる
     */
    /*--------------------------------------------------------------------------*/
    public void sbrClientCpu_adjustmentValueChanged(AdjustmentEvent e) {
        // The listener cannot throw checked exceptions, so an HsmException raised in the loop is
        // reported in an error dialog instead.
        try {
            /*--------------------------------------------------*/
            /* スクロールバーの値を取得する（変化後）              */
            /*--------------------------------------------------*/
            int ScrollBarValue = e.getValue();
            /*------------------------------------------------------------------*/
            /* ベクタ（CPU一覧）からアイコンのパスを取出して、スクロールバーの現在値に */
            /* 該当するアイコンを表示する。                                      */
            /*------------------------------------------------------------------*/
            Vector     VectorCpuSlot = hsmInvClientCpuData_.ProcessorNum;
            HsmUrlData CpuSlotData = null;
            URL url;

            // The bar is only shown when there are at least five entries, and its maximum value is
            // count - 4, so DataIndex reaches at most count - 1. For example, with 6 processors
            // and value 2, entries 2 to 5 are drawn and labelled 3 to 6.
            for(int DisplayItemIndex = 0; DisplayItemIndex < 4; DisplayItemIndex++) { /* 一度に表示する件数は固定 */
                int DataIndex = ScrollBarValue + DisplayItemIndex;

                /*------------------------------------------------------------------*/
                /* 状態・シンボルが取得できない場合                                   */
                /*------------------------------------------------------------------*/
                CpuSlotData = (HsmUrlData)VectorCpuSlot.elementAt(DataIndex);
                // A missing entry shows a dialog and stops the update. Slots already refreshed in
                // this pass keep their new content, and later slots keep the old one.
                if(CpuSlotData == null) {
                    HsmError error = new HsmError(478187524);
                    new HsmErrorDlg(error, hsmDocument_);
                    return;
                }
                /*------------------------------------------------------------------*/
                /* アイコンを表示する                                                */
                /*------------------------------------------------------------------*/
                url = CpuSlotData.getUrl(hsmDocument_.getBaseCodeUrl());
                ImageIcon CpuSlotImage = new ImageIcon(url);
                lblCpuIcon[DisplayItemIndex].setIcon(CpuSlotImage);

                // The label is numbered from DataIndex, so it keeps the processor's overall
                // position while scrolling.
                lblCpuNo[DisplayItemIndex].setText(String.valueOf(DataIndex + 1));
            }

        } catch(HsmException e2) {
            new HsmErrorDlg(e2.getError(), hsmDocument_);
        }
    }
}

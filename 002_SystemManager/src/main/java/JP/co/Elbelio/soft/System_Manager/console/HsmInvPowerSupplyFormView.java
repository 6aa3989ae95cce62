/*
 * Builds a fixed-layout Swing form showing the power-supply data that the document manages for one
 * function node: three UPS and battery status icons, a row of up to six power-unit icons with
 * their numbers, and a two-column voltage table. The constructor fetches the data and then calls
 * createPanel. createPanel resolves each icon code to a URL against the document's base code URL,
 * and throws HsmException when the data or a required code is missing. With more than six power
 * units, a horizontal scroll bar appears. Its listener refills the same six label slots from the
 * unit list, starting at the scrolled offset.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerSupplyData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvPowerUnitData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageList;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class HsmInvPowerSupplyFormView extends HsmInvFormView {
    // [[[Instance Variable Area]]] ///////////////////////////////////////////
    // PowerSupply
    JPanel pnlUpsBattery = new JPanel();
    JLabel lblPowTitle = new JLabel();
    JLabel lblUpsBatteryTitle = new JLabel();
    // UpsBattery
    JLabel lblUpsOperationStateTitle = new JLabel();
    JLabel lblBatteryRestTitle = new JLabel();
    JLabel lblBatteryChargeTitle = new JLabel();
    JLabel lblUpsOperationIcon = new JLabel();
    JLabel lblBatteryRestIcon = new JLabel();
    JLabel lblBatteryChargeIcon = new JLabel();
    // PowerUnit
    JPanel pnlPowerUnit = new JPanel();
    JLabel lblPowerUnitTitle = new JLabel();
    JLabel lblPoewrUnitTitle2 = new JLabel();
    JLabel lblVolttageTitle = new JLabel();
    /**
     * Six fixed slots for the visible power units. The scroll handler reuses them by swapping
     * icons and text rather than creating new labels.
     */
    JLabel[] lblPowerUnitIcon = new JLabel[6];
    JLabel[] lblPowerUnitNo = new JLabel[6];
    JScrollBar sclbarPowerUnit = new JScrollBar();
    JScrollPane sclpanlVolttage = new JScrollPane();
    JTable tblVolttageList = new JTable();
    Icon icoUpsOperateIcon;
    Icon icoBatteryRestIcon;
    Icon icoBatteryFullIcon;
    Icon icoPowerUnitIcon;

    /**
     * Set once in the constructor and read by both createPanel and the scroll handler.
     */
    HsmInvPowerSupplyData hsmInvPowerSupplyData_ = null;

    // -- constructor ---------------------------------------------------------
    public HsmInvPowerSupplyFormView(HsmDocument doc, HsmFuncNodeData info)
            throws HsmException {

        super(doc, info);
        // The cast assumes the managed data for this node is an HsmInvPowerSupplyData.
        hsmInvPowerSupplyData_ = (HsmInvPowerSupplyData) doc
                .getManagedData(info);

        // Stops before any layout work, so createPanel can rely on the data being non-null.
        if (hsmInvPowerSupplyData_ == null) {
            throw new HsmException(413368336);
        }

        createPanel();
    }

    /**
     * Every check in this method throws before the panels are added to this view, so a failure
     * leaves the form itself empty.
     */
    public void createPanel() throws HsmException {

        setSize(new Dimension(430, 435));
        setPreferredSize(new Dimension(430, 435));
        // With no layout manager, each component is placed only by its setBounds call; a component
        // without bounds has zero size and does not show.
        setLayout(null);

        lblPowTitle.setForeground(Color.black);
        lblPowTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblPowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblPowTitle.setText(HsmFormView.hsmResource_.getString("POWER"));
        lblPowTitle.setBounds(new Rectangle(12, 8, 80, 20));

        pnlUpsBattery.setBorder(BorderFactory.createEtchedBorder());
        pnlUpsBattery.setBounds(new Rectangle(12, 36, 394, 121));
        pnlUpsBattery.setLayout(null);

        lblUpsBatteryTitle.setForeground(Color.black);
        lblUpsBatteryTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblUpsBatteryTitle.setText(HsmFormView.hsmResource_
                .getString("UPS_BATTERY"));
        lblUpsBatteryTitle.setBounds(new Rectangle(8, 3, 80, 20));

        // UpsBattery
        lblUpsOperationStateTitle.setForeground(Color.black);
        lblUpsOperationStateTitle.setBorder(BorderFactory
                .createLoweredBevelBorder());
        lblUpsOperationStateTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblUpsOperationStateTitle.setText(HsmFormView.hsmResource_
                .getString("UPS_OPERATION_STATE"));
        lblUpsOperationStateTitle.setBounds(new Rectangle(12, 31, 110, 20));

        lblBatteryRestTitle.setForeground(Color.black);
        lblBatteryRestTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblBatteryRestTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblBatteryRestTitle.setText(HsmFormView.hsmResource_
                .getString("BATTERY_REST"));
        lblBatteryRestTitle.setBounds(new Rectangle(142, 31, 110, 20));

        lblBatteryChargeTitle.setForeground(Color.black);
        lblBatteryChargeTitle.setBorder(BorderFactory
                .createLoweredBevelBorder());
        lblBatteryChargeTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblBatteryChargeTitle.setText(HsmFormView.hsmResource_
                .getString("BATTERY_CHARGE"));
        lblBatteryChargeTitle.setBounds(new Rectangle(272, 31, 110, 20));

        lblUpsOperationIcon.setBounds(new Rectangle(51, 65, 32, 32));
        lblBatteryRestIcon.setBounds(new Rectangle(181, 65, 32, 32));
        lblBatteryChargeIcon.setBounds(new Rectangle(311, 65, 32, 32));

        // Each of the three status codes is checked separately, and any missing one aborts the
        // whole form with the same error.
        if (hsmInvPowerSupplyData_.UpsOperateStateCode == null) {
            throw new HsmException(413433872);
        }
        // The icon location comes from the status code resolved against the document's base code
        // URL, so the image changes with the reported state.
        URL url = hsmInvPowerSupplyData_.UpsOperateStateCode.getUrl(hsmDocument_
                .getBaseCodeUrl());
        icoUpsOperateIcon = new ImageIcon(url);
        lblUpsOperationIcon.setIcon(icoUpsOperateIcon);

        if (hsmInvPowerSupplyData_.BartteryRestStateCode == null) {
            throw new HsmException(413433872);
        }
        url = hsmInvPowerSupplyData_.BartteryRestStateCode.getUrl(hsmDocument_
                .getBaseCodeUrl());
        icoBatteryRestIcon = new ImageIcon(url);
        lblBatteryRestIcon.setIcon(icoBatteryRestIcon);

        if (hsmInvPowerSupplyData_.BatteryFullCode == null) {
            throw new HsmException(413433872);
        }
        url = hsmInvPowerSupplyData_.BatteryFullCode.getUrl(hsmDocument_
                .getBaseCodeUrl());
        icoBatteryFullIcon = new ImageIcon(url);
        lblBatteryChargeIcon.setIcon(icoBatteryFullIcon);

        // PowerUnit
        pnlPowerUnit.setBorder(BorderFactory.createEtchedBorder());
        pnlPowerUnit.setBounds(new Rectangle(12, 165, 394, 251));
        pnlPowerUnit.setLayout(null);

        lblPowerUnitTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblPowerUnitTitle.setForeground(Color.black);
        lblPowerUnitTitle.setText(HsmFormView.hsmResource_
                .getString("POWER_UNIT"));
        lblPowerUnitTitle.setBounds(new Rectangle(8, 3, 80, 20));

        lblPoewrUnitTitle2.setHorizontalAlignment(SwingConstants.CENTER);
        lblPoewrUnitTitle2.setForeground(Color.black);
        lblPoewrUnitTitle2.setText(HsmFormView.hsmResource_
                .getString("POWER_UNIT"));
        lblPoewrUnitTitle2.setBounds(new Rectangle(12, 37, 80, 20));

        lblVolttageTitle.setForeground(Color.black);
        lblVolttageTitle.setText(HsmFormView.hsmResource_.getString("VOLTAGE"));
        lblVolttageTitle.setBounds(new Rectangle(25, 117, 80, 20));

        // The slots are spaced 50 px apart, at x = 100, 150, 200, 250, 300 and 350. Each unit
        // number sits 40 px below its icon.
        for (int i = 0; i < 6; i++) {
            lblPowerUnitIcon[i] = new JLabel();
            lblPowerUnitIcon[i].setBounds(new Rectangle(100 + 50 * i, 31, 32,
                    32));
            lblPowerUnitNo[i] = new JLabel();
            lblPowerUnitNo[i].setHorizontalAlignment(SwingConstants.CENTER);
            lblPowerUnitNo[i].setForeground(Color.black);
            lblPowerUnitNo[i].setBounds(new Rectangle(100 + 50 * i, 71, 32, 15));
            pnlPowerUnit.add(lblPowerUnitIcon[i], null);
            pnlPowerUnit.add(lblPowerUnitNo[i], null);
        }

        //---JScrollBarの設定---
        int numberOfIcons = hsmInvPowerSupplyData_.getPowerUnitData().size();
        // With six units or fewer, all units fit. The bar is hidden, and the fill loop below
        // leaves any slots past the last unit blank.
        if (numberOfIcons < 7) {
            sclbarPowerUnit.setEnabled(false);
            sclbarPowerUnit.setVisible(false);
        } else {
            sclbarPowerUnit.setEnabled(true);
            sclbarPowerUnit.setVisible(true);
            // The maximum is the unit count and the visible amount is six, so the scroll value
            // runs from 0 to count − 6. For example, 10 units give values 0 to 4.
            sclbarPowerUnit.setMaximum(numberOfIcons);
            sclbarPowerUnit.setVisibleAmount(6);
            // Capping at six makes the first fill show units 0 to 5, which matches the bar's
            // initial value of 0.
            numberOfIcons = 6;
        }

        // Fills the slots from the start of the unit list. A unit without a state icon aborts the
        // form.
        for (int i = 0; i < numberOfIcons; i++) {
            HsmInvPowerUnitData data = (HsmInvPowerUnitData) (hsmInvPowerSupplyData_
                    .getPowerUnitData()).elementAt(i);
            String strIcon = new String();

            if (data.PowerUnitStateIcon == null) {
                throw new HsmException(413433872);
            }
            url = data.PowerUnitStateIcon
                    .getUrl(hsmDocument_.getBaseCodeUrl());
            icoPowerUnitIcon = new ImageIcon(url);
            String strPowerUnitNo = String.valueOf(data.PowerUnitNo);

            lblPowerUnitIcon[i].setIcon(icoPowerUnitIcon);
            lblPowerUnitNo[i].setText(strPowerUnitNo);
        }

        sclbarPowerUnit.setOrientation(Adjustable.HORIZONTAL);
        sclbarPowerUnit.setBounds(new Rectangle(100, 94, 282, 15));
        // The listener is always registered, but it only fires when the bar is visible and
        // enabled, which happens with seven or more units.
        sclbarPowerUnit
                .addAdjustmentListener(new AdjustmentListener() {

                    public void adjustmentValueChanged(AdjustmentEvent e) {
                        sclbarPowerUnit_adjustmentValueChanged(e);
                    }
                });

        //--電圧リストの生成--
        Vector columnNames = new Vector();
        columnNames.addElement(HsmFormView.hsmResource_
                .getString("OFFICIAL_VALUE"));
        columnNames.addElement(HsmFormView.hsmResource_.getString("VOLTAGE"));
        DefaultTableModel voltLabelModel = new HsmTableModel(columnNames, 0);
        // Only the first voltage list is shown. An empty list becomes null and is rejected with
        // the same error as a missing one.
        HsmInvVoltageList voltageList = ((hsmInvPowerSupplyData_.getVoltageList())
                .size() == 0) ? null : (HsmInvVoltageList) (hsmInvPowerSupplyData_
                .getVoltageList()).elementAt(0);
        if (voltageList == null) {
            throw new HsmException(413433872);
        }
        // Each voltage entry becomes one row, with TellPow in the first column and NowPow in the
        // second.
        for (int i = 0; i < (voltageList.getVoltageData()).size(); i++) {
            Vector rowData = new Vector();
            HsmInvVoltageData voltageData = (HsmInvVoltageData) (voltageList
                    .getVoltageData()).elementAt(i);
            rowData.addElement(voltageData.TellPow);
            rowData.addElement(voltageData.NowPow);
            voltLabelModel.addRow(rowData);
        }
        tblVolttageList.setModel(voltLabelModel);
        sclpanlVolttage.setBounds(new Rectangle(25, 142, 340, 100));

        /// add
        this.add(pnlUpsBattery, null);
        this.add(lblPowTitle, null);
        this.add(pnlPowerUnit, null);

        pnlUpsBattery.add(lblUpsBatteryTitle, null);
        pnlUpsBattery.add(lblBatteryRestTitle, null);
        pnlUpsBattery.add(lblUpsOperationStateTitle, null);
        pnlUpsBattery.add(lblBatteryChargeTitle, null);

        pnlUpsBattery.add(lblUpsOperationIcon, null);
        pnlUpsBattery.add(lblBatteryRestIcon, null);
        pnlUpsBattery.add(lblBatteryChargeIcon, null);

        pnlPowerUnit.add(lblPowerUnitTitle, null);
        pnlPowerUnit.add(lblPoewrUnitTitle2, null);
        pnlPowerUnit.add(lblVolttageTitle, null);
        pnlPowerUnit.add(sclbarPowerUnit, null);
        pnlPowerUnit.add(sclpanlVolttage, null);

        // split the scroll pane width evenly among the voltage table columns
        tblVolttageList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        int columns = voltLabelModel.getColumnCount();
        // This must run after the scroll pane's setBounds, or getWidth would still be 0. With a
        // width of 340 and two columns, each column gets (340 − 6) / 2 = 167 px.
        int width = (sclpanlVolttage.getWidth() - 6) / columns;
        DefaultTableColumnModel columnModel = (DefaultTableColumnModel) tblVolttageList
                .getColumnModel();
        for (int i = 0; i < columns; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(width);
        }
        // The table goes into the viewport, so it scrolls within the 100 px-high pane.
        sclpanlVolttage.getViewport().add(tblVolttageList, null);

    } // createPanel()

    //---スクロールバーのイベント---
    void sclbarPowerUnit_adjustmentValueChanged(AdjustmentEvent e) {

        try {

            for (int i = 0; i < 6; i++) {

                HsmInvPowerUnitData data = (HsmInvPowerUnitData) (hsmInvPowerSupplyData_
                        .getPowerUnitData()).elementAt(i + e.getValue());
                String strIcon = new String();

                // A missing icon stops the refill at this slot. Slots before it already show the
                // new units, and the rest keep their old contents.
                if (data.PowerUnitStateIcon == null) {
                    throw new HsmException(413433872);
                }
                URL url = data.PowerUnitStateIcon.getUrl(hsmDocument_
                        .getBaseCodeUrl());
                icoPowerUnitIcon = new ImageIcon(url);
                // 電源ユニット番号を得る
                String strPowerUnitNo = String.valueOf(data.PowerUnitNo);

                lblPowerUnitIcon[i].setIcon(icoPowerUnitIcon);
                lblPowerUnitNo[i].setText(strPowerUnitNo);
            }

        } catch (HsmException err) {
            // The error is shown in a dialog instead of escaping from the listener into the event
            // dispatch.
            new HsmErrorDlg(err.getError(), hsmDocument_);
        }

    }

}

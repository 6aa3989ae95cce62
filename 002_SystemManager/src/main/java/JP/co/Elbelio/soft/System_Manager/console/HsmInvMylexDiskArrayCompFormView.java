/*
 * Draws a Swing form for one disk array: a grid of physical devices with 4 rows (target IDs) by 2
 * columns (bus IDs), titles, and a table of logical drives. The constructor gets the array data
 * from the document and passes it to createPanel. createPanel lays out fixed-position labels,
 * finds the lowest and highest bus and target IDs, draws the grid once at offset zero, and fills
 * the logical-drive table. The two scroll bars share the label arrays with createDiskDataPanel. On
 * each move they clear every cell and redraw every device through createDiskDataPanel, which drops
 * devices that fall outside the visible window.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMylexDiskArrayCompData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMylexDiskArrayLogicalCompData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvMylexDiskArrayPhysicalCompData;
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
import javax.swing.SwingConstants;

/**
 * Form view showing the physical and logical composition of a Mylex RAID disk array.
 */
public class HsmInvMylexDiskArrayCompFormView extends HsmInvFormView {
    /**
     * Number of grid rows shown at once. Field initializers run in order, so the label arrays
     * below take their sizes from this value and iMax_CHANNEL.
     */
    int iMax_LINE = 4;
    /**
     * Number of grid columns shown at once; each column holds one bus ID.
     */
    int iMax_CHANNEL = 2;

    JLabel lblDiskArrayCompTitle = new JLabel();
    JLabel lblPhysicalCompTitle = new JLabel();
    JLabel lblLogicalCompTitle =  new JLabel();
    /**
     * Indexed [row][column]. Each cell has a device icon, a text line under it (size or device
     * kind) and a logical-drive line below that.
     */
    JLabel[][] lblDisk = new JLabel[iMax_LINE][iMax_CHANNEL];
    JLabel[][] lblSize = new JLabel[iMax_LINE][iMax_CHANNEL];
    JLabel[][] lblLogical = new JLabel[iMax_LINE][iMax_CHANNEL];
    /**
     * Row headers ("row N") down the left side and column headers ("channel N") along the top.
     * They are rewritten from whichever devices are currently visible.
     */
    JLabel[] lblLine = new JLabel[iMax_LINE];
    JLabel[] lblChannel = new JLabel[iMax_CHANNEL];
    JScrollBar sclbarLine =  new JScrollBar();
    JScrollBar sclbarChannel = new JScrollBar();
    JScrollPane sclpanlRaid =  new JScrollPane();
    /**
     * Field initializers run after the superclass constructor returns, so this reads hsmDocument_
     * as the superclass constructor left it.
     */
    HsmListView tblRaid = new HsmListView(hsmDocument_);
    /**
     * Constructor HsmInvMylexDiskArrayCompFormView
     * @param document
     * @param node
     */
    public HsmInvMylexDiskArrayCompFormView(HsmDocument document, HsmFuncNodeData node)
        throws HsmException{
        // The superclass constructor runs before anything here can use hsmDocument_ or
        // hsmResource_.
        super(document, node);

        // The managed data registered for this tree node is expected to be the disk array
        // composition. A different type fails this cast with ClassCastException.
        HsmInvMylexDiskArrayCompData mylexDiskArrayCompData
            = (HsmInvMylexDiskArrayCompData)document.getManagedData(node);
        // Missing data stops construction with an HsmException before any component is laid out.
        if (mylexDiskArrayCompData == null) {
            throw new HsmException(416317456);
        }
        createPanel(mylexDiskArrayCompData);
    }

    /**
     * Method createDiskDataPanel
     * @param busId, targetId, logicalDriveList, physicalSize, icon, iScrollBarChannelValue, iScrollBarLineValue,
     *        iMinBus, iMinTarget, mylexDeviceType, mylexOperationalState
     */
    public void createDiskDataPanel(
        int busId, int targetId, String logicalDriveList, int physicalSize,
        URL icon, int iScrollBarChannelValue, int iScrollBarLineValue,
        int iMinBus, int iMinTarget, int mylexDeviceType, int mylexOperationalState) {
        // Position of the disk inside the visible part of the grid
        iScrollBarChannelValue = busId - iScrollBarChannelValue - iMinBus;
        // Turns absolute IDs into grid coordinates by subtracting the lowest ID and the scroll
        // offset. Example: busId 3, lowest bus 1 and channel offset 1 give column 1, the
        // right-hand column.
        iScrollBarLineValue = targetId - iScrollBarLineValue - iMinTarget;
        // Devices outside the 4x2 window are skipped entirely, so neither their cell nor their row
        // and column headers are written.
        if(iScrollBarChannelValue < 0 || iScrollBarChannelValue >= iMax_CHANNEL || 
           iScrollBarLineValue < 0 || iScrollBarLineValue >= iMax_LINE) {
            return;
        }
        
        // The device type selects what the cell shows. Every case, including 31 which draws
        // nothing in the cell, still reaches the header updates after the switch.
        switch(mylexDeviceType) {
        case 31:
            break;
        case 199:
            // Only these three non-disk branches check for a missing icon URL before building the
            // ImageIcon.
            if(icon != null) {
                lblDisk[iScrollBarLineValue][iScrollBarChannelValue].setIcon(new ImageIcon(icon));
            }
            // Types 199, 5, and 3 or 13 put a fixed resource text in place of a size and never set
            // the logical-drive line.
            lblSize[iScrollBarLineValue][iScrollBarChannelValue].setText(hsmResource_.getString("DSKARRY_CONTROLLER"));
            break;
        case 5:
            if(icon != null) {
                lblDisk[iScrollBarLineValue][iScrollBarChannelValue].setIcon(new ImageIcon(icon));
            }
            lblSize[iScrollBarLineValue][iScrollBarChannelValue].setText(hsmResource_.getString("DSKARRY_CDROM"));
            break;
        case 3:
        case 13:
            if(icon != null) {
                lblDisk[iScrollBarLineValue][iScrollBarChannelValue].setIcon(new ImageIcon(icon));
            }
            lblSize[iScrollBarLineValue][iScrollBarChannelValue].setText(hsmResource_.getString("DSKARRY_EMD"));
            break;
        default:
            // Operational state 6 leaves the cell blank. State 16 shows icon and size but no
            // logical-drive line.
            if(mylexOperationalState != 6) {
                lblDisk[iScrollBarLineValue][iScrollBarChannelValue].setIcon(new ImageIcon(icon));
                // Size is printed as the raw number followed by the DSKARRY_SIZE resource text as
                // the unit.
                lblSize[iScrollBarLineValue][iScrollBarChannelValue].setText(String.valueOf(physicalSize) + " " + hsmResource_.getString("DSKARRY_SIZE"));
                if(mylexOperationalState != 16) {
                    // An empty list shows the UNACQUIRED text instead of a bare label prefix.
                    if(logicalDriveList.length() != 0) {
                        lblLogical[iScrollBarLineValue][iScrollBarChannelValue].setText(hsmResource_.getString("DSKARRY_LOGICAL_DRIVE") + logicalDriveList);
                    } else {
                        // No logical drive number available
                        lblLogical[iScrollBarLineValue][iScrollBarChannelValue].setText(hsmResource_.getString("UNACQUIRED"));
                    }
                }
            }
            break;
        }
        // Headers show the real bus and target IDs, not grid positions. A header stays blank when
        // no visible device lies in its row or column.
        lblChannel[iScrollBarChannelValue].setText(hsmResource_.getString("DSKARRY_CHANNEL") + " " + String.valueOf(busId));
        lblLine[iScrollBarLineValue].setText(hsmResource_.getString("DSKARRY_ROW") + " " + String.valueOf(targetId));

    }

    /**
     * Method createPanel
     * @param mylexDiskArrayCompData
     * @exception  HsmException
     */
    public void createPanel(HsmInvMylexDiskArrayCompData mylexDiskArrayCompData)
        throws HsmException {
        // A null layout means every child is placed by the absolute bounds set below, inside a
        // 500x400 area.
        this.setSize(new Dimension(500, 400));
        this.setPreferredSize(new Dimension(500, 400));
        this.setLayout(null);
        int iCntOne;
        int iCntTwo;
        for(iCntOne = 0; iCntOne < iMax_LINE; iCntOne++) {
            for(iCntTwo = 0; iCntTwo < iMax_CHANNEL; iCntTwo++) {
                lblDisk[iCntOne][iCntTwo] =  new JLabel();
                lblDisk[iCntOne][iCntTwo].setBounds(new Rectangle((75 + 93 * iCntTwo), (88 + 65 * iCntOne), 32, 32));
                this.add(lblDisk[iCntOne][iCntTwo]);
                lblSize[iCntOne][iCntTwo] =  new JLabel();
                lblSize[iCntOne][iCntTwo].setForeground(Color.black);
                lblSize[iCntOne][iCntTwo].setBounds(new Rectangle((45 + 93 * iCntTwo), (119 + 65 * iCntOne), 93, 16));
                lblSize[iCntOne][iCntTwo].setHorizontalAlignment(SwingConstants.CENTER);
                this.add(lblSize[iCntOne][iCntTwo]);
                lblLogical[iCntOne][iCntTwo] =  new JLabel();
                lblLogical[iCntOne][iCntTwo].setForeground(Color.black);
                lblLogical[iCntOne][iCntTwo].setBounds(new Rectangle((50 + 93 * iCntTwo), (131 + 65 * iCntOne), 93, 16));
                lblLogical[iCntOne][iCntTwo].setHorizontalAlignment(SwingConstants.CENTER);
                this.add(lblLogical[iCntOne][iCntTwo]);
                // The column headers are created on the first row pass only, so each column gets
                // exactly one.
                if(iCntOne == 0) {
                    lblChannel[iCntTwo] =  new JLabel();
                    lblChannel[iCntTwo].setForeground(Color.black);
                    lblChannel[iCntTwo].setHorizontalAlignment(SwingConstants.CENTER);
                    lblChannel[iCntTwo].setBounds(new Rectangle((61 + 93 * iCntTwo), 63, 62, 17));
                    this.add(lblChannel[iCntTwo]);
                }
            }
            // One row header per grid row, placed just left of that row's icons.
            lblLine[iCntOne] =  new JLabel();
            lblLine[iCntOne].setForeground(Color.black);
            lblLine[iCntOne].setBounds(new Rectangle(22, (96 + 65 * iCntOne), 46, 17));
            this.add(lblLine[iCntOne]);
        }

        // Title settings
        lblDiskArrayCompTitle.setForeground(Color.black);
        lblDiskArrayCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblDiskArrayCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblDiskArrayCompTitle.setText(hsmResource_.getString("DSKARRY_COMP"));
        lblDiskArrayCompTitle.setBounds(new Rectangle(12, 8, 115, 20));
        lblPhysicalCompTitle.setForeground(Color.black);
        lblPhysicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblPhysicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblPhysicalCompTitle.setText(hsmResource_.getString("DSKARRY_PHYSICAL_COMP"));
        lblPhysicalCompTitle.setBounds(new Rectangle(12, 31, 100, 20));
        lblLogicalCompTitle.setForeground(Color.black);
        lblLogicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
        lblLogicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblLogicalCompTitle.setText(hsmResource_.getString("DSKARRY_LOGICAL_COMP"));
        lblLogicalCompTitle.setBounds(new Rectangle(275, 31, 100, 20));

        // 2. Display the physical data
        int iCntPhysical;
        int iCntLogical;
        // The counts are read once. The scroll listeners reuse the physical count through the
        // final copy below and do not see a later change in the vector's size.
        int iSize = mylexDiskArrayCompData.getPhysicalData().size();
        iCntPhysical = iSize;
        iSize = mylexDiskArrayCompData.getLogicalData().size();
        iCntLogical = iSize;

        // These final copies exist so the anonymous listeners can capture the count and the data
        // object.
        final int localiPhysicalSize = iCntPhysical;
        final HsmInvMylexDiskArrayCompData localMylexDiskArrayCompData = mylexDiskArrayCompData;
        HsmInvMylexDiskArrayPhysicalCompData localMylexDiskArrayPhysicalCompData;
        // Maximum and minimum of the bus and target IDs
        int iMaxBus = -1;
        int iMaxTarget = -1;
        int iMinBus = 65535;
        int iMinTarget = 65535;
        int iBuf = -1;
        int iCntBus;
        // A null entry in the physical vector stops the whole panel with an HsmException.
        for(iCntBus = 0; iCntBus < iCntPhysical; iCntBus++) {
            localMylexDiskArrayPhysicalCompData =
            (HsmInvMylexDiskArrayPhysicalCompData)localMylexDiskArrayCompData.getPhysicalData().elementAt(iCntBus);
            if (localMylexDiskArrayPhysicalCompData == null) {
                throw new HsmException(416382992);
            }
            iBuf = localMylexDiskArrayPhysicalCompData.getBusId();
            if(iBuf > iMaxBus) {
                iMaxBus = iBuf;
            }
            if(iBuf < iMinBus) {
                iMinBus = iBuf;
            }
            iBuf = localMylexDiskArrayPhysicalCompData.getTargetId();
            if(iBuf > iMaxTarget) {
                iMaxTarget = iBuf;
            }
            if(iBuf < iMinTarget) {
                iMinTarget = iBuf;
            }
        }
        // The minimums are frozen for the listeners, so scroll value 0 always lines up with the
        // lowest bus and target ID.
        final int localiMinBus      = iMinBus;
        final int localiMinTarget   = iMinTarget;

        // The vertical bar sits to the right of the grid and scrolls rows, which are target IDs.
        sclbarLine.setBounds(new Rectangle(235, 87, 15, 256));
        sclbarLine.addAdjustmentListener(
            new AdjustmentListener() {
                // The scroll value becomes the row offset and the channel bar's current value
                // supplies the column offset. The whole grid is therefore redrawn from both bars
                // on every move.
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    try{
                        //disk icon, Size, ogicalDrv clean up
                        int iCntTwo;
                        int iCntOne;
                        for(iCntOne = 0; iCntOne < iMax_LINE; iCntOne++) {
                            for(iCntTwo = 0; iCntTwo < iMax_CHANNEL; iCntTwo++) {
                                lblDisk[iCntOne][iCntTwo].setIcon(null);
                                lblSize[iCntOne][iCntTwo].setText("");
                                lblLogical[iCntOne][iCntTwo].setText("");
                                // Headers are cleared here as well as cells. createDiskDataPanel
                                // writes them back only for rows and columns that get a visible
                                // device.
                                lblChannel[iCntTwo].setText("");
                                lblLine[iCntOne].setText("");
                            }
                        }
                        int iCntPhysical;
                        iCntPhysical = localiPhysicalSize;
                        // disk icon, Size, ogicalDrv create
                        for(int iCntBus = 0; iCntBus < iCntPhysical; iCntBus++) {
                            HsmInvMylexDiskArrayPhysicalCompData mylexDiskArrayPhysicalCompDataLoop =
                                (HsmInvMylexDiskArrayPhysicalCompData)localMylexDiskArrayCompData.getPhysicalData().elementAt(iCntBus);
                            if (mylexDiskArrayPhysicalCompDataLoop == null) {
                                // A null device aborts the redraw partway. Cells already drawn
                                // stay, and the catch below reports the error.
                                throw new HsmException(416382992);
                            }
                            int iBusId          = mylexDiskArrayPhysicalCompDataLoop.getBusId();
                            int iTargetId       = mylexDiskArrayPhysicalCompDataLoop.getTargetId();
                            String  strRaidLabelList    = mylexDiskArrayPhysicalCompDataLoop.getLogicalDriveList();
                            int iPhysicalSize   = mylexDiskArrayPhysicalCompDataLoop.getPhysicalSize();
                            HsmUrlData urlIcon  = mylexDiskArrayPhysicalCompDataLoop.getMylexPhysicalStatusIcon();
                            int iDeviceType     = mylexDiskArrayPhysicalCompDataLoop.getMylexDeviceType();
                            int iOperationalState   = mylexDiskArrayPhysicalCompDataLoop.getMylexOperationalState();
                            // Disk and so on icon set
                            createDiskDataPanel(iBusId, iTargetId, strRaidLabelList, iPhysicalSize,
                                urlIcon.getUrl(hsmDocument_.getBaseCodeUrl()), sclbarChannel.getValue(), e.getValue(),localiMinBus,localiMinTarget, iDeviceType, iOperationalState);
                        }
                    } catch(HsmException exception) {
                        // Building the dialog is what shows the error. The listener then returns,
                        // leaving the grid as drawn so far.
                        HsmErrorDlg dlgErr = new HsmErrorDlg(exception.getError(), hsmDocument_);
                    }
                }
            }
        );
        // The horizontal bar under the grid scrolls columns, which are bus IDs.
        sclbarChannel.setOrientation(JScrollBar.HORIZONTAL);
        sclbarChannel.setBounds(new Rectangle(55, 350, 151, 15));
        sclbarChannel.addAdjustmentListener(
            new AdjustmentListener() {
                // Mirrors the vertical listener with the offsets swapped: the event value is the
                // column offset and sclbarLine supplies the row offset.
                public void adjustmentValueChanged(AdjustmentEvent e) {
                try{
                    //disk icon, Size, ogicalDrv clean up
                    int iCntTwo;
                    int iCntOne;
                    for(iCntOne = 0; iCntOne < iMax_LINE; iCntOne++) {
                        for(iCntTwo = 0; iCntTwo < iMax_CHANNEL; iCntTwo++) {
                            lblDisk[iCntOne][iCntTwo].setIcon(null);
                            lblSize[iCntOne][iCntTwo].setText("");
                            lblLogical[iCntOne][iCntTwo].setText("");
                            lblChannel[iCntTwo].setText("");
                            lblLine[iCntOne].setText("");
                        }
                    }
                    int iCntPhysical;
                    iCntPhysical = localiPhysicalSize;
                    // disk icon, Size, ogicalDrv create
                    for(int iCntBus = 0; iCntBus < iCntPhysical; iCntBus++) {
                        HsmInvMylexDiskArrayPhysicalCompData mylexDiskArrayPhysicalCompDataLoop =
                            (HsmInvMylexDiskArrayPhysicalCompData)localMylexDiskArrayCompData.getPhysicalData().elementAt(iCntBus);
                        if (mylexDiskArrayPhysicalCompDataLoop == null) {
                            throw new HsmException(416382992);
                        }
                        int iBusId          = mylexDiskArrayPhysicalCompDataLoop.getBusId();
                        int iTargetId       = mylexDiskArrayPhysicalCompDataLoop.getTargetId();
                        String  strRaidLabelList    = mylexDiskArrayPhysicalCompDataLoop.getLogicalDriveList();
                        int iPhysicalSize   = mylexDiskArrayPhysicalCompDataLoop.getPhysicalSize();
                        HsmUrlData urlIcon  = mylexDiskArrayPhysicalCompDataLoop.getMylexPhysicalStatusIcon();
                        int iDeviceType     = mylexDiskArrayPhysicalCompDataLoop.getMylexDeviceType();
                        int iOperationalState   = mylexDiskArrayPhysicalCompDataLoop.getMylexOperationalState();
                        // Disk and so on icon set
                        createDiskDataPanel(iBusId, iTargetId, strRaidLabelList, iPhysicalSize,
                            urlIcon.getUrl(hsmDocument_.getBaseCodeUrl()), e.getValue(), sclbarLine.getValue(), localiMinBus,localiMinTarget, iDeviceType, iOperationalState);
                    }
                    } catch(HsmException exception) {
                    HsmErrorDlg dlgErr = new HsmErrorDlg(exception.getError(), hsmDocument_);
                    }
                }
            }
        );

        // Clears the cells before the first draw. The headers start empty because they were just
        // created.
        for(iCntOne = 0; iCntOne < iMax_LINE; iCntOne++) {
            for(iCntTwo = 0; iCntTwo < iMax_CHANNEL; iCntTwo++) {
                lblDisk[iCntOne][iCntTwo].setIcon(null);
                lblSize[iCntOne][iCntTwo].setText("");
                lblLogical[iCntOne][iCntTwo].setText("");
            }
        }
        //disk icon, Size, ogicalDrv create
        for(iCntBus = 0; iCntBus < iCntPhysical; iCntBus++) {
            HsmInvMylexDiskArrayPhysicalCompData mylexDiskArrayPhysicalCompData =
                (HsmInvMylexDiskArrayPhysicalCompData)mylexDiskArrayCompData.getPhysicalData().elementAt(iCntBus);
            if (mylexDiskArrayPhysicalCompData == null) {
                throw new HsmException(416382992);
            }
            int iBusId = mylexDiskArrayPhysicalCompData.getBusId();
            int iTargetId = mylexDiskArrayPhysicalCompData.getTargetId();
            String strRaidLabelList = mylexDiskArrayPhysicalCompData.getLogicalDriveList();
            int iPhysicalSize = mylexDiskArrayPhysicalCompData.getPhysicalSize();
            HsmUrlData urlIcon = mylexDiskArrayPhysicalCompData.getMylexPhysicalStatusIcon();
            int iDeviceType = mylexDiskArrayPhysicalCompData.getMylexDeviceType();
            int iOperationalState = mylexDiskArrayPhysicalCompData.getMylexOperationalState();
            // Disk and so on icon set
            createDiskDataPanel(iBusId, iTargetId, strRaidLabelList, iPhysicalSize,
            urlIcon.getUrl(hsmDocument_.getBaseCodeUrl()), 0, 0, iMinBus,iMinTarget, iDeviceType, iOperationalState);
        }
        // 3. Logical drive list
        Vector vecColumnName = new Vector();

        // The first column has a blank heading. The next three headings come from the
        // DSKARRY_LOGICAL_NUMBER, DSKARRY_RAID_LEBEL and DSKARRY_LOGICAL_SIZE resources.
        vecColumnName.addElement(" ");
        vecColumnName.addElement(hsmResource_.getString("DSKARRY_LOGICAL_NUMBER"));
        vecColumnName.addElement(hsmResource_.getString("DSKARRY_RAID_LEBEL"));
        vecColumnName.addElement(hsmResource_.getString("DSKARRY_LOGICAL_SIZE"));
        HsmTableModel tabmodRaidComponent =  new HsmTableModel(vecColumnName, 0);

        // There is one width per column, in the same order as the headings. The array length must
        // stay in step with the column count.
        int[] iarrColumnSize = new int[4];
        iarrColumnSize[0] = 20;
        iarrColumnSize[1] = 50;
        iarrColumnSize[2] = 65;
        iarrColumnSize[3] = 65;
        tblRaid.setColumnSizes(iarrColumnSize);

        // listview parameter Addition
        HsmInvMylexDiskArrayLogicalCompData localHsmInvMylexDiskArrayLogicalCompData;
        // Rows follow the order of the logical-data vector. A null entry stops the panel with an
        // HsmException before the table is drawn.
        for(int iCnt = 0; iCnt < iCntLogical; iCnt++) {
            localHsmInvMylexDiskArrayLogicalCompData =
            (HsmInvMylexDiskArrayLogicalCompData)mylexDiskArrayCompData.getLogicalData().elementAt(iCnt);
            if (localHsmInvMylexDiskArrayLogicalCompData == null) {
                throw new HsmException(416382992);
            }
            tabmodRaidComponent.addRow(localHsmInvMylexDiskArrayLogicalCompData.getTableRowData());
        }
        // The table is drawn only after every row has been added to the model.
        tblRaid.draw(tabmodRaidComponent);

        // Scroll bars are shown only when the IDs exceed the visible grid
        if (iMaxBus + 1 - iMinBus <= iMax_CHANNEL) {
            sclbarChannel.setEnabled(false);
            sclbarChannel.setVisible(false);
        } else {
            sclbarChannel.setEnabled(true);
            sclbarChannel.setVisible(true);
            sclbarChannel.setVisibleAmount(iMax_CHANNEL);
            // The maximum equals the span and the visible amount equals the column count, so the
            // furthest scroll position brings the highest bus into the last column.
            sclbarChannel.setMaximum(iMaxBus + 1 - iMinBus);
        }
        // Example: targets 2 to 7 give a span of 6, which exceeds 4. The bar's values then run 0
        // to 2, and row 0 shows target 2 plus the offset.
        if (iMaxTarget + 1 - iMinTarget <= iMax_LINE) {
            sclbarLine.setEnabled(false);
            sclbarLine.setVisible(false);
        } else {
            sclbarLine.setEnabled(true);
            sclbarLine.setVisible(true);
            sclbarLine.setVisibleAmount(iMax_LINE);
            sclbarLine.setMaximum(iMaxTarget + 1 - iMinTarget);
            // A block click moves a full screen of rows. The channel bar sets no block increment
            // and keeps its default.
            sclbarLine.setBlockIncrement(iMax_LINE);
        }
        // raid components list set
        sclpanlRaid.setBounds(new Rectangle(275, 78, 200, 225));
        this.add(lblDiskArrayCompTitle, null);
        this.add(lblPhysicalCompTitle, null);
        this.add(lblLogicalCompTitle, null);
        this.add(lblDiskArrayCompTitle, null);
        this.add(sclbarLine, null);
        this.add(sclpanlRaid,null);
        this.add(sclbarChannel,null);
        // The table goes into the scroll pane's viewport, so long logical-drive lists scroll
        // inside the 200x225 area.
        sclpanlRaid.getViewport().add(tblRaid,null);
    }
}

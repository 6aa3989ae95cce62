/*
 * Builds a fixed-layout Swing panel for a disk array: on the left, a grid of two rows by two
 * channel columns holding disk icons, sizes and logical drive labels; on the right, a table with
 * one row per logical drive. The constructor fetches the array data from the document and passes
 * it to createPanel. createPanel places every label, scans the physical drives for their lowest
 * and highest channel numbers, and draws each drive through createDiskDataPanel. A horizontal
 * scrollbar shifts which channels fill the two columns, and its listener clears the whole grid and
 * redraws every drive at the new offset. A null drive entry raises an HsmException.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvIDEDiskArrayCompData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvIDEDiskArrayLogicalCompData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvIDEDiskArrayPhysicalCompData;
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

// Form view showing the physical and logical composition of an IDE disk array.
public class HsmInvIDEDiskArrayCompFormView 
	extends HsmInvFormView {

	// Grid size of the disk display (lines x channels)
	int iMax_LINE    = 2;
	/**
	 * The label arrays below are sized from these two fields when the object is constructed, so
	 * the fields must be declared first. Changing a count changes how many grid cells createPanel
	 * lays out and how many columns the scrollbar shows at once.
	 */
	int iMax_CHANNEL = 2;
	// Components
	JLabel lblDiskArrayCompTitle        = new JLabel();
    JLabel lblPhysicalCompTitle         = new JLabel();
    JLabel lblLogicalCompTitle          = new JLabel();
	/**
	 * One header per channel column, filled with the absolute channel number of a drawn disk. The
	 * headers are only created during the first row pass in createPanel.
	 */
	JLabel [] lblChannel                = new JLabel[iMax_CHANNEL];
	JLabel lblLine0                     = new JLabel();
	JLabel lblLine1                     = new JLabel();
    /**
     * Indexed [row][column]: the row is the drive's physicalInfo2 value, and the column is its
     * channel after subtracting the scroll offset and the lowest channel in use.
     */
    JLabel [][] lblDisk                 = new JLabel[iMax_LINE][iMax_CHANNEL];
    JLabel [][] lblSize                 = new JLabel[iMax_LINE][iMax_CHANNEL];
    JLabel [][] lblLogical              = new JLabel[iMax_LINE][iMax_CHANNEL];
	JScrollBar sclbarChannel            = new JScrollBar();
	JScrollPane sclpanlRaid             = new JScrollPane();
	/**
	 * Field initializers run after the superclass constructor returns, so this list view receives
	 * whatever hsmDocument_ holds at that point.
	 */
	HsmListView tblRaid                 = new HsmListView(hsmDocument_);

	// Constructor
	public HsmInvIDEDiskArrayCompFormView(HsmDocument lc_hsmDocument_
					, HsmFuncNodeData lc_hsmFuncNodeData_
					) throws HsmException {
		// The superclass constructor and then the field initializers run before this body, so the
		// label arrays are allocated, with null elements, before createPanel fills them.
		super(lc_hsmDocument_, lc_hsmFuncNodeData_);

		// Fetch the managed data
		HsmInvIDEDiskArrayCompData lc_hsmInvData_  = (HsmInvIDEDiskArrayCompData)lc_hsmDocument_.getManagedData(lc_hsmFuncNodeData_);
		
		// No data available
		if (lc_hsmInvData_ == null ) 
			throw (new HsmException(416448528));
		
		// Build the panel
		createPanel(lc_hsmInvData_);
		
	}

	// Fills the labels of one disk; disks outside the visible channel window are skipped
	public void createDiskDataPanel(int physicalIndex, int physicalInfo1
					,int physicalInfo2, int physicalDriveSize
					,URL iconUrl, int lc_scrollValue 
					,int minIDEChanelNo, int physicalStatus) {
		   
	    // Channel column relative to the scroll position
   		int ChanelNo = physicalInfo1 - lc_scrollValue - minIDEChanelNo;
   		// For example, with lowest channel 1, a disk on channel 3 and scroll value 1, the column
   		// is 3-1-1=1, the second column. At scroll 0 it would be 2, and the disk is skipped. Rows
   		// outside 0..1 and status 15 are not drawn either.
   		if (
   			(ChanelNo < 0)
   			|| (ChanelNo >= iMax_CHANNEL)
   			|| (physicalInfo2 < 0)
   			|| (physicalInfo2 >= iMax_LINE)
   			|| (physicalStatus == 15)
   		   ) 
   			return;

		// A null URL or a zero size leaves that cell untouched. Before each redraw, the listener
		// has already emptied it.
		if(iconUrl != null)
   	    	lblDisk[physicalInfo2][ChanelNo].setIcon(new ImageIcon(iconUrl));
      
   	    if( physicalDriveSize != 0 )							 
   	        lblSize[physicalInfo2][ChanelNo].setText(String.valueOf(physicalDriveSize) 
														+ HsmFormView.hsmResource_.getString("DSKARRY_SIZE"));
        
		// The logical label is always written, joining the resource text with the drive's physical
		// index.
		lblLogical[physicalInfo2][ChanelNo].setText(HsmFormView.hsmResource_.getString("DSKARRY_LOGICAL_DRIVE") 
														+ String.valueOf(physicalIndex));
   	    // Headers show the absolute channel number. The listener clears them, so a header shows
   	    // a number only when a disk is drawn in its column.
   	    lblChannel[ChanelNo].setText(HsmFormView.hsmResource_.getString("DSKARRY_CHANNEL") 
   	    							+ " " + String.valueOf(physicalInfo1));
   	   
	}

	// Builds the panel
	public void createPanel(HsmInvIDEDiskArrayCompData lc_diskArrayData_) throws HsmException {
		HsmInvIDEDiskArrayPhysicalCompData lc_hsmPhysicalCompData_ = null;
		HsmInvIDEDiskArrayLogicalCompData lc_hsmLogicalCompData_  = null;
		
		// These start values are replaced by any real channel. With no physical drives, the
		// maximum stays -1, which later keeps the scrollbar hidden.
		int iMaxIDEChanelNo = -1;
		int iMinIDEChanelNo = 65535;
		
	    // With the null layout, every component below is positioned by its setBounds call inside
	    // this fixed panel size.
	    setSize(new Dimension(570, 313));
	    setPreferredSize(new Dimension(570, 313));
	    setLayout(null);

	    for (int i = 0; i < iMax_LINE; i++) {
	        for(int j = 0; j < iMax_CHANNEL; j++) {

	            lblDisk[i][j] = new JLabel();
	            // Each column shifts 93 pixels right and each row 65 pixels down. For example, row
	            // 1, column 1 puts the icon at x=188, y=153, with the size label at y=184 and the
	            // logical label at y=196 beneath it.
	            lblDisk[i][j].setBounds(new Rectangle(95+j*93, i*65+88, 32, 32));
	            add(lblDisk[i][j]);

	            lblSize[i][j] = new JLabel();
	            lblSize[i][j].setForeground(Color.black);
	            lblSize[i][j].setBounds(new Rectangle(80+j*93, i*65+119, 62, 16));
	            lblSize[i][j].setHorizontalAlignment(SwingConstants.CENTER);
	            add(lblSize[i][j]);

	            lblLogical[i][j] = new JLabel();
	            lblLogical[i][j].setForeground(Color.black);
	            lblLogical[i][j].setBounds(new Rectangle(61+j*93, i*65+131, 93, 16));
	            lblLogical[i][j].setHorizontalAlignment(SwingConstants.CENTER);
	            add(lblLogical[i][j]);
	            
	            // The headers form a single row above the grid, so each column gets its header
	            // only once.
	            if (i==0) {
		            lblChannel[j] = new JLabel();
		            lblChannel[j].setForeground(Color.black);
		            lblChannel[j].setHorizontalAlignment(SwingConstants.CENTER);
		            lblChannel[j].setBounds(new Rectangle(81+j*93, 63, 62, 17));
		            add(lblChannel[j]);
	            }
	        }
	    }

		lblLine0.setForeground(Color.black);
		lblLine0.setBounds(new Rectangle(22, 96, 46, 17));
		lblLine0.setText(HsmFormView.hsmResource_.getString("DSKARRY_MASTER"));
	    add(lblLine0);

		lblLine1.setForeground(Color.black);
		lblLine1.setBounds(new Rectangle(22, 161, 46, 17));
		lblLine1.setText(HsmFormView.hsmResource_.getString("DSKARRY_SLAVE"));
	    add(lblLine1);

	    // The three titles are configured here but added to the panel near the end, together with
	    // the scroll pane and scrollbar.
	    lblDiskArrayCompTitle.setForeground(Color.black);
	    lblDiskArrayCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
	    lblDiskArrayCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
	    lblDiskArrayCompTitle.setText(HsmFormView.hsmResource_.getString("DSKARRY_COMP"));
		lblDiskArrayCompTitle.setBounds(new Rectangle(12, 8, 120, 20));

	    lblPhysicalCompTitle.setForeground(Color.black);
	    lblPhysicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
	    lblPhysicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
	    lblPhysicalCompTitle.setText(HsmFormView.hsmResource_.getString("DSKARRY_PHYSICAL_COMP"));
		lblPhysicalCompTitle.setBounds(new Rectangle(12, 31, 100, 20));

	    lblLogicalCompTitle.setForeground(Color.black);
	    lblLogicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
	    lblLogicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
	    lblLogicalCompTitle.setText(HsmFormView.hsmResource_.getString("DSKARRY_LOGICAL_COMP"));
		lblLogicalCompTitle.setBounds(new Rectangle(275, 31, 100, 20));
	   
	    // Number of physical drives
	    int iPhysicalNum = lc_diskArrayData_.getPhysicalData().size();

	    // Number of logical drives
	    int iLogicalNum = lc_diskArrayData_.getLogicalData().size();

	    // These copies are captured by the anonymous listener below. They and lc_diskArrayData_
	    // must not be reassigned, or the listener would no longer compile.
	    int iPhysicalDataNum = iPhysicalNum;
	    int iLogicalDataNum = iLogicalNum;
	    
	    // Determine the highest and lowest channel numbers in use
	    for( int i =0; i<iPhysicalDataNum; i++){

	        lc_hsmPhysicalCompData_ = (HsmInvIDEDiskArrayPhysicalCompData)lc_diskArrayData_.getPhysicalData().elementAt(i);
		    // A null entry aborts the whole panel build with an HsmException, which propagates out
		    // of the constructor.
		    if (lc_hsmPhysicalCompData_ == null)
	    	{
	    		throw (new HsmException(416514064));
	  		}

        	int physicalInfo1 = lc_hsmPhysicalCompData_.getPhysicalInfo1();

        	if(physicalInfo1 > iMaxIDEChanelNo)
	        	iMaxIDEChanelNo= physicalInfo1; 
	        if(physicalInfo1 < iMinIDEChanelNo)
	        	iMinIDEChanelNo= physicalInfo1; 
       } 

       // Final copy captured by the listener, so that scroll value 0 always maps the lowest used
       // channel to the first column.
       final int minIDEChanelNo = iMinIDEChanelNo;

       // Orientation 0 is the horizontal constant. A default JScrollBar starts at value 0, which
       // matches the initial draw at offset 0 below.
       sclbarChannel.setOrientation(0);
       sclbarChannel.setBounds(new Rectangle(60, 220, 160, 15));
       sclbarChannel.addAdjustmentListener(
	       new AdjustmentListener() {
	       		public void adjustmentValueChanged(AdjustmentEvent e) {
		       
				   // Clear and redraw the disks for the new scroll position
			   try{
				   // Every cell and header is cleared first because createDiskDataPanel only
				   // writes cells that hold a disk. Without this, disks from the previous offset
				   // would remain on screen.
				   for(int i=0; i<iMax_LINE; i++)
						for(int j=0; j<iMax_CHANNEL; j++){
					
							lblDisk[i][j].setIcon(null);
							lblSize[i][j].setText("");
							lblLogical[i][j].setText("");
							lblChannel[j].setText("");
					 	}
				       
				   for( int i = 0; i<iPhysicalDataNum; i++){

				        HsmInvIDEDiskArrayPhysicalCompData lc_hsmPhysicalCompData_ = (HsmInvIDEDiskArrayPhysicalCompData)lc_diskArrayData_.getPhysicalData().elementAt(i);
					    if (lc_hsmPhysicalCompData_ == null)
				    	{
				    		throw (new HsmException(416514064));
				  		}

				        int physicalIndex = lc_hsmPhysicalCompData_.getPhysicalIndex();
				        int physicalInfo1 = lc_hsmPhysicalCompData_.getPhysicalInfo1();
				        int physicalInfo2 = lc_hsmPhysicalCompData_.getPhysicalInfo2();
				        int physicalDriveSize = lc_hsmPhysicalCompData_.getPhysicalDriveSize();
				        HsmUrlData lc_urlData_ = lc_hsmPhysicalCompData_.getIDEPhysicalStatusIcon();
				        int physicalStatus = lc_hsmPhysicalCompData_.getPhysicalStatus();
			
					  	// The current scrollbar value becomes the offset. A failure during the
					  	// redraw is shown in an error dialog rather than thrown out of the event
					  	// handler.
					  	createDiskDataPanel(physicalIndex, physicalInfo1, physicalInfo2
					  							, physicalDriveSize, lc_urlData_.getUrl(hsmDocument_.getBaseCodeUrl())
					  							, e.getValue(), minIDEChanelNo
					  							, physicalStatus
					  							);
			       }
				    			        
			   } catch( HsmException lc_hsmException_ ) {

					new HsmErrorDlg(lc_hsmException_.getError(), hsmDocument_);
			   }
		 	   
		 	}
     	});
     	
     	
	   // Initial draw at offset 0, showing the lowest used channel and the one after it until the
	   // scrollbar moves.
	   for( int i = 0; i<iPhysicalDataNum; i++){

	        lc_hsmPhysicalCompData_ = (HsmInvIDEDiskArrayPhysicalCompData)lc_diskArrayData_.getPhysicalData().elementAt(i);
		    if (lc_hsmPhysicalCompData_ == null)
	    	{
	    		throw (new HsmException(416514064));
	  		}

	        int physicalIndex = lc_hsmPhysicalCompData_.getPhysicalIndex();
	        int physicalInfo1 = lc_hsmPhysicalCompData_.getPhysicalInfo1();
	        int physicalInfo2 = lc_hsmPhysicalCompData_.getPhysicalInfo2();
	        int physicalDriveSize = lc_hsmPhysicalCompData_.getPhysicalDriveSize();
	        HsmUrlData lc_urlData_ = lc_hsmPhysicalCompData_.getIDEPhysicalStatusIcon();
	        int physicalStatus = lc_hsmPhysicalCompData_.getPhysicalStatus();

	
		  	createDiskDataPanel(physicalIndex, physicalInfo1, physicalInfo2
	  							, physicalDriveSize, lc_urlData_.getUrl(hsmDocument_.getBaseCodeUrl())
	  							, 0, minIDEChanelNo
	  							, physicalStatus
	  							);
	       }
	    			        

       
		// Column headers
		Vector columns = new Vector();
		// The first column has a blank header. The width array below lists one width per column,
		// five in total, in the same order.
		columns.addElement(" ");
		columns.addElement(HsmFormView.hsmResource_.getString(
	                                    "DSKARRY_LOGICAL_NUMBER"));
		columns.addElement(HsmFormView.hsmResource_.getString(
										"DSKARRY_RAID_LEBEL"));
		columns.addElement(HsmFormView.hsmResource_.getString(
										"DSKARRY_LOGICAL_SIZE"));
		columns.addElement(HsmFormView.hsmResource_.getString(
										"DSKARRY_LOGICAL_PARTISION"));
				
		// Table model
		HsmTableModel TM = new HsmTableModel(columns, 0);
				
		int[] intColum = new int[5];  
		intColum[0] = 20;
		intColum[1] = 45;
		intColum[2] = 65;
		intColum[3] = 65;
		intColum[4] = 80;
		tblRaid.setColumnSizes(intColum); 
   	    
		// One row per logical drive
    	for( int i =0; i<iLogicalDataNum; i++){
	               
			lc_hsmLogicalCompData_ = (HsmInvIDEDiskArrayLogicalCompData)lc_diskArrayData_.getLogicalData().elementAt(i);
		    if (lc_hsmLogicalCompData_ == null)
	    	{
	    		throw (new HsmException(416514064));
	  		}

			// Rows appear in the order of the logical data vector.
			TM.addRow(lc_hsmLogicalCompData_.getTableRowData());
	   }
       tblRaid.draw(TM);
       
       // For example, drives on channels 0 to 3 give maximum 4 with visible amount 2, so values
       // run 0..2, and value 2 shows channels 2 and 3. When the highest channel is below the
       // column count, the bar is disabled and hidden.
       if(iMaxIDEChanelNo < iMax_CHANNEL) {
       		sclbarChannel.setEnabled(false);
       		sclbarChannel.setVisible(false);
       } else {
       		sclbarChannel.setEnabled(true);
       		sclbarChannel.setVisible(true);
       		sclbarChannel.setVisibleAmount(iMax_CHANNEL);
       		sclbarChannel.setMaximum(iMaxIDEChanelNo + 1 - iMinIDEChanelNo);
       }
      
	   sclpanlRaid.setBounds(new Rectangle(275, 78, 275, 225));
	   
       // Null constraints fit the null layout; placement comes from the bounds set earlier.
       add(lblDiskArrayCompTitle, null);
       add(lblPhysicalCompTitle, null);
       add(lblLogicalCompTitle, null);
       add(sclpanlRaid, null);       
       add(sclbarChannel, null);       
       
       // The table sits in the scroll pane's viewport, so a long list of logical drives scrolls
       // within the pane's fixed bounds.
       sclpanlRaid.getViewport().add(tblRaid, null);
        
		return;
	}

   
}// class
	
// end

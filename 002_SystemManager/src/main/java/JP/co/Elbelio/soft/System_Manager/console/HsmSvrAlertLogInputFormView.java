/*
 * Builds a dialog panel where the user picks a start entry and an end entry from a table of server
 * alert log entries, fetched for the given node, to form a display range. The constructor calls
 * createPanel, which first calls getLogFileInfo to fill the table model and total-size label, then
 * lays out the widgets. The two arrow buttons copy the selected row's time into
 * hsmSvrAlertLogTerm_ and the matching text field, keeping start no later than end. OK refuses to
 * close until both ends are set, and setSvrAlertLogTerm can preload an existing range once the
 * table has been filled.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmServerAlertData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSvrAlertLogTerm;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 *
 * <b><code>Class HsmSvrAlertLogInputFormView.java</code></b>
 * <p>
 * Ensures approval of display log area
 *
 */
public class HsmSvrAlertLogInputFormView extends HsmDialogFormView {

	/**
	 * Node whose id selects which log entries getLogFileInfo fetches.
	 */
	HsmFuncNodeData hsmNodeData_		= null;
	/**
	 * Range handed out by getLogTerm; StartDay and EndDay hold times taken from table rows, and
	 * okBtn_actionPerformed treats -1 in either as not chosen.
	 */
	HsmSvrAlertLogTerm hsmSvrAlertLogTerm_	= new HsmSvrAlertLogTerm();
	/**
	 * Built by getLogFileInfo; each row carries its HsmServerAlertData as a user object, which the
	 * button handlers and setSvrAlertLogTerm read back by row index.
	 */
	HsmTableModel hsmTableModel_ 		= null;

	HsmSvrAlertLogBaseFormView baseView_	= null;

	//GUI components
	JButton btnStartDay = new JButton();
	JButton btnEndDay = new JButton();
	JButton BtnOK = new JButton();
	JButton btnLogDel = new JButton();
	JTable tblSvrAlertLog = new JTable();
	JTextField txtStartDay = new JTextField();
	JTextField txtEndDay = new JTextField();

	JLabel lblTotalSize = new JLabel();

	/**
	 * Times last accepted as start and end, with -1 meaning none; each button handler compares its
	 * pick against the other end's value here.
	 */
	int  selStartDataNo_ = -1;
	int  selEndDataNo_ = -1;

	/**
	 * Constructor of HsmSvrAlertLogInputFormView class
	 * @param hsmDoc_ Object that manages openning a window
	 * @param hsmNodeData_ Function node
	 * @param baseView_ Window of Server failure report acquisition
	*/
	public HsmSvrAlertLogInputFormView(
		HsmDocument hsmDoc_,
		HsmFuncNodeData hsmNodeData_,
		HsmSvrAlertLogBaseFormView baseView_) throws HsmException
	{
		super( hsmDoc_ );
		this.hsmNodeData_ = hsmNodeData_;
		this.hsmNodeData_.setUserObject(null);
		this.baseView_ = baseView_;
		// The data fetch runs inside createPanel, so an HsmException from it propagates out of
		// this constructor.
		createPanel();
	}

	/**
	 * Selects the end of log
	 * @param e ActionEvent
	 */
	void btnEndDay_actionPerformed(ActionEvent e) {

		// Only an exact single selection is used; zero selected and more than one selected each
		// raise their own error dialog.
		if( tblSvrAlertLog.getSelectedRowCount() == 1 ){

			HsmServerAlertData serverAlertData = (HsmServerAlertData)
				(hsmTableModel_.getUerObject( tblSvrAlertLog.getSelectedRow() ));
		 	selEndDataNo_ = serverAlertData.getTime();

		 	// The term is updated before the order check and reset to -1 below if the check fails,
		 	// so a rejected pick never stays in the range.
		 	hsmSvrAlertLogTerm_.EndDay = selEndDataNo_;

		 	//Checks for a linkage problem of log data
		 	if( selStartDataNo_ != -1 ){

		 		// Equal times pass; for example, start 100 with an end pick of 50 clears the end
		 		// field and value and shows an error, while an end pick of 100 is accepted.
		 		if( selStartDataNo_ > selEndDataNo_ ){

		 			selEndDataNo_ = -1;
		 			txtEndDay.setText("");
		 			hsmSvrAlertLogTerm_.EndDay = -1;

		 			//Start of log is more recent than end of log
					HsmError hsmError
						= new HsmError( 348364816 );

					new HsmErrorDlg( hsmError, hsmDocument_ );

		 		}else{
			 		txtEndDay.setText( serverAlertData.toString() );
		 		}

		 	}else{
		 		txtEndDay.setText( serverAlertData.toString() );
		 	}


		}else if( tblSvrAlertLog.getSelectedRowCount() == 0 ){

			HsmError hsmError
				= new HsmError( 348364814 );

			new HsmErrorDlg( hsmError, hsmDocument_ );



		}else{

			//Please select one log to display
			HsmError hsmError
				= new HsmError( 482709508 );

			new HsmErrorDlg( hsmError, hsmDocument_ );


		}


	}

	/**
	 *Start of selected logs
	 * @param e ActionEvent
	 */
	void btnStartDay_actionPerformed(ActionEvent e) {

		// Mirrors btnEndDay_actionPerformed, but writes the start side and checks against the end
		// already chosen.
		if( tblSvrAlertLog.getSelectedRowCount() == 1 ){

			HsmServerAlertData serverAlertData = (HsmServerAlertData)
				(hsmTableModel_.getUerObject( tblSvrAlertLog.getSelectedRow() ));

		 	selStartDataNo_ = serverAlertData.getTime();

		 	hsmSvrAlertLogTerm_.StartDay = selStartDataNo_;

			//Checks for a linkage problem of log data
		 	if( selEndDataNo_ != -1 ){

		 		// For example, with end 50 a start pick of 100 is rejected and the start is
		 		// cleared, while a start pick of 50 or less is accepted.
		 		if( selStartDataNo_ > selEndDataNo_ ){

		 			selStartDataNo_ = -1;
		 			txtStartDay.setText("");
		 			hsmSvrAlertLogTerm_.StartDay = -1;

		 			//Start of log is more recent than end of log
					HsmError hsmError
						= new HsmError( 348364815 );

					new HsmErrorDlg( hsmError, hsmDocument_ );

		 		}else{
			 		txtStartDay.setText( serverAlertData.toString() );

		 		}

		 	}else{
		 		txtStartDay.setText( serverAlertData.toString() );
		 	}


		}else if( tblSvrAlertLog.getSelectedRowCount() == 0 ){

			HsmError hsmError
				= new HsmError( 348364814 );

			new HsmErrorDlg( hsmError, hsmDocument_ );



		}else{

			HsmError hsmError
				= new HsmError( 482643972 );

			new HsmErrorDlg( hsmError, hsmDocument_ );


		}

	}

	/**
	 * Generates a panel
	 * @throws HsmException
	 */
	void createPanel() throws HsmException {

		//Item text
		JLabel lblAlert = new JLabel();
		JLabel lblAlertLogDate = new JLabel();
	  	JScrollPane jScrollPane = new JScrollPane();
		JLabel lblAlertStartDay = new JLabel();
		JLabel lblAlertEndDay = new JLabel();
		JLabel lblDisplayRange = new JLabel();

		JPanel jPanel1 = new JPanel();

		//Log information of server failure report
		JLabel lblSvrAlertLogInfo = new JLabel();
		// Runs before any layout, so a failed fetch aborts panel creation and the constructor
		// before widgets are added.
		getLogFileInfo();

		//GUI features
		this.setLayout(null);
		this.setPreferredSize(new Dimension(440, 330));

		// Single selection keeps the table from producing multi-row selections through ordinary
		// clicks; the handlers still reject a count above one.
		tblSvrAlertLog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		//Remark: Server failure report
		lblAlert.setForeground(Color.black);
		lblAlert.setBorder(BorderFactory.createEtchedBorder());
		lblAlert.setHorizontalAlignment(SwingConstants.CENTER);
		lblAlert.setText( hsmResource_.getString("SERVER_ALERT_LOG") );
		lblAlert.setBounds(new Rectangle(12, 8, 157, 20));

		//Log file list
		lblAlertLogDate.setForeground(Color.black);
		lblAlertLogDate.setText( hsmResource_.getString("SERVER_ALERT_LOGL_IST") );
 		lblAlertLogDate.setBounds(new Rectangle(12, 36, 151, 20));

		//Table of log file list
		jScrollPane.setBounds(new Rectangle(12, 64, 232, 210));

		//Total size of log files
		lblSvrAlertLogInfo.setForeground(Color.black);
 		lblSvrAlertLogInfo.setBounds(new Rectangle(12, 280, 150, 24));
		lblSvrAlertLogInfo.setText( hsmResource_.getString("TOTAL_LOG") );

		//Total size value
		lblTotalSize.setForeground(Color.black);
 		lblTotalSize.setBounds(new Rectangle(165, 280, 90, 24));

		//Add
		btnStartDay.setBorder(BorderFactory.createRaisedBevelBorder());
		btnStartDay.setText( hsmResource_.getString("ALERT_RIGHT_ARROW") );
		btnStartDay.setBounds(new Rectangle(252, 130, 60, 24));
		// Both arrow buttons share the same caption; only the listener decides whether the pick
		// becomes the start or the end.
		btnStartDay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnStartDay_actionPerformed(e);
				}
			});

		//Add
		btnEndDay.setBorder(BorderFactory.createRaisedBevelBorder());
		btnEndDay.setText( hsmResource_.getString("ALERT_RIGHT_ARROW") );
		btnEndDay.setBounds(new Rectangle(252, 209, 60, 24));
		btnEndDay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnEndDay_actionPerformed(e);
				}
			});

		//Display range
		lblDisplayRange.setForeground(Color.black);
		lblDisplayRange.setText( hsmResource_.getString("ALERT_LOG_DISP_AREA") );
 		lblDisplayRange.setBounds(new Rectangle(320, 36, 120, 20));

		//Panel
		jPanel1.setBounds(new Rectangle(320, 64, 120, 210));
		jPanel1.setLayout(null);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());

		//Start date and time
		lblAlertStartDay.setForeground(Color.black);
		lblAlertStartDay.setText( hsmResource_.getString("ALERT_START_DAY") );
 		lblAlertStartDay.setBounds(new Rectangle(15, 41, 80, 17));

		txtStartDay.setText("");
		txtStartDay.setBounds(new Rectangle(20, 66, 80, 20));
		// Read-only, so the range can only change through the arrow buttons or setSvrAlertLogTerm,
		// which keeps the text in step with the stored times.
		txtStartDay.setEditable(false);
		txtStartDay.setDisabledTextColor(Color.black);

		//End date and time
		lblAlertEndDay.setForeground(Color.black);
		lblAlertEndDay.setText( hsmResource_.getString("ALERT_END_DAY") );
 		lblAlertEndDay.setBounds(new Rectangle(15, 121, 80, 17));

		txtEndDay.setText("");
		txtEndDay.setBounds(new Rectangle(20, 146, 80, 20));
		txtEndDay.setEditable(false);
		txtEndDay.setDisabledTextColor(Color.black);

		//Determine
		BtnOK.setBorder(BorderFactory.createRaisedBevelBorder());
		BtnOK.setText( hsmResource_.getString("OK_BUTTON") );
		BtnOK.setBounds(new Rectangle(319, 280, 120, 24));
		BtnOK.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					okBtn_actionPerformed(e);
				}
			});

		this.add( btnStartDay, null );
		this.add( btnEndDay, null );
		this.add( BtnOK, null );

		this.add(jScrollPane, null);
		this.add(lblAlertLogDate, null);
		this.add(lblAlert, null);
		this.add(jPanel1, null);
		this.add(lblDisplayRange, null);
		this.add(lblSvrAlertLogInfo, null);
		this.add(lblTotalSize, null);

		jPanel1.add( txtStartDay, null );
		jPanel1.add( lblAlertStartDay, null );
		jPanel1.add( txtEndDay, null );
		jPanel1.add( lblAlertEndDay, null );
		// The table goes into the scroll pane's viewport so a long log list scrolls inside the
		// fixed 232x210 area.
		jScrollPane.getViewport().add(tblSvrAlertLog, null);

		this.repaint();

	}

	/**
	 * Manages drawing
	 */
	public void draw() throws HsmException {
		this.repaint();
	}

	/**
	 * @return Window of Server failure report acquisition
	 */
	public HsmSvrAlertLogBaseFormView getBaseView() {
		return baseView_;
	}

	/**
	 * Gets log file information
	 */
	void getLogFileInfo() throws HsmException {

		//Acquires log list
		HsmListData svrAlertLogDate =
		hsmDocument_.getServerAlertLogDates( hsmNodeData_.getNodeId() );
	
		// A null list is reported as an HsmException, which reaches the constructor's caller
		// through createPanel.
		if( (svrAlertLogDate == null) )
		throw new HsmException( 415334420 );
	
		hsmTableModel_ = svrAlertLogDate.GetTableModel();
	
		//Registers in structure
		for(int i=0; i<svrAlertLogDate.getLogs().size(); i++){
	
			HsmServerAlertData serverAlertData =
			 (HsmServerAlertData)svrAlertLogDate.getLogs().elementAt(i);
			
			hsmTableModel_.addUserObject(i, serverAlertData);
		}
		
		// The total-size label is left blank when the list carries no text.
		if( svrAlertLogDate.getText() != null )
		lblTotalSize.setText( svrAlertLogDate.getText() );
		
		// Sorts ascending on column 0 before the model is attached to the table.
		hsmTableModel_.sort(0, true);
		tblSvrAlertLog.setModel(hsmTableModel_);

	}

	/**
	 * @return Log display range 
	 */
	public HsmSvrAlertLogTerm getLogTerm() {
		return hsmSvrAlertLogTerm_;
	}

	/**
	 * @see HsmDialogFormView#okBtn_actionPerformed
	 */
	void okBtn_actionPerformed(ActionEvent e) {

		 try{
		 	//Checks if a range is selected
		 	if(	( hsmSvrAlertLogTerm_.StartDay == -1 )||
		 		( hsmSvrAlertLogTerm_.EndDay == -1 ) )
		 		throw new HsmException( 348364814 );

				super.okBtn_actionPerformed(e);

		 }catch( HsmException hsmError ){
			new HsmErrorDlg( hsmError.getError(), hsmDocument_ );
		}
	}

	/**
	 * Sets node data
	 * @param hsmNode Function node
	 */
	public void setNodeData(HsmFuncNodeData hsmNode) {
		// Only the reference changes; the already loaded table is not fetched again for the new
		// node.
		this.hsmNodeData_ = hsmNode;

	}

	/**
	 * Sets Log display range
	 * @param svrAlertLogTerm Log display range
	 */
	void setSvrAlertLogTerm(HsmSvrAlertLogTerm svrAlertLogTerm) {
		// Replaces the term object instead of copying into it, so the caller's object becomes the
		// one getLogTerm returns and the buttons modify.
		this.hsmSvrAlertLogTerm_ = svrAlertLogTerm;

		HsmServerAlertData serverAlertData;
		// Restores the display by matching times to rows; this needs hsmTableModel_, so it only
		// works after construction. A time matching no row leaves that field and its sel value
		// untouched.
		for(int i=0; i<hsmTableModel_.getRowCount(); i++){

			serverAlertData = (HsmServerAlertData)
				(hsmTableModel_.getUerObject( i ));

			int time = serverAlertData.getTime();

			// Start and end are checked separately, so one row can fill both fields when StartDay
			// equals EndDay.
			if( hsmSvrAlertLogTerm_.StartDay == time ){

				selStartDataNo_ = hsmSvrAlertLogTerm_.StartDay;
				txtStartDay.setText( serverAlertData.toString() );

			}
			if( hsmSvrAlertLogTerm_.EndDay == time ){

				selEndDataNo_ = hsmSvrAlertLogTerm_.EndDay;
				txtEndDay.setText( serverAlertData.toString() );

			}
		}
	}
}

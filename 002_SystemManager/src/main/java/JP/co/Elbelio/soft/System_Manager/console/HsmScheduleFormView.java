/*
 * Dialog form that loads schedule data for a set of nodes into a table keyed by node id, lets an
 * embedded calendar panel view and edit it, and writes every entry back to the document on OK. The
 * constructor fills schedules before building the panel. The calendar reads and replaces entries
 * through getScheduleData and setScheduleData. actionPerformed is the only place that pushes the
 * entries to the document.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmNodeNameData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

public class HsmScheduleFormView extends HsmDialogFormView implements HsmScDataExchanger, ActionListener{
	/**
	 * Maps an Integer node id to that node's HsmScheduleData; both the calendar edits and the OK
	 * write-back go through this table.
	 */
	protected Hashtable schedules = new Hashtable();	
	protected HsmDocument		hsmDocument_ = null;
	protected boolean isOperation_ = true;
	
	protected HsmNodeData node_ = null;

	int nodeId;
	int scheduleId;

	HsmScCalendars calendars = new HsmScCalendars();
	JButton btnOk = new JButton();
	JButton btnCancel = new JButton();

	public HsmScheduleFormView(HsmDocument doc ) {
		super( doc );
	
		this.hsmDocument_ = doc ;

		this.nodeId = 0;
		this.scheduleId = 0;
		HsmScheduleData baseSchedule = null;
		
		try {
			// Node 0 with schedule 0 gives the base record whose node-name list decides which
			// nodes get loaded; if this fails the constructor returns before createPanel, so the
			// form gets no controls.
			baseSchedule = hsmDocument_.getScheduleData( this.nodeId, this.scheduleId );
		} catch (  Exception ex ) {
		    ex.printStackTrace();
			return; 
		}
		if( this.scheduleId == 0) {
			// scheduleId is 0 here, so the base record is treated as HsmPwClsScheduleData and each
			// listed node's own schedule 0 is fetched.
			Vector names = ((HsmPwClsScheduleData )baseSchedule).getNodeNames();
			int size = names.size();

			for( int i=0; i<size; i++ ) {
				int id = ((HsmNodeNameData )names.elementAt(i)).getNodeId();
				HsmPwClsScheduleData data = null;
				try {
					data = (HsmPwClsScheduleData)hsmDocument_.getScheduleData( id, 0);
				} catch (Exception ex) {
					// A node whose schedule cannot be read is left out of the table rather than
					// aborting the form, so OK will not write it.
					data = null;
				}
				if( data != null ) {
					schedules.put( new Integer(id), data );
				}
			}
		}else {
			schedules.put( new Integer(this.nodeId), baseSchedule );		
		}

	    createPanel();
	}

	public void actionPerformed(ActionEvent event) {
		String str = event.getActionCommand();

		if( str.equals("ok") ) {
			Enumeration enumKey = schedules.keys();
			int boundaryNum = schedules.size();

			for( int i=0; i<boundaryNum; i++) {
				Integer nodeKey = (Integer)enumKey.nextElement();

				HsmScheduleData data = (HsmScheduleData)schedules.get(nodeKey);

				int id = nodeKey.intValue();
				int pattern = data.getScheduleId();
				try {
					// The map key is passed as the node id, and the record's own schedule id is
					// passed as the pattern.
					hsmDocument_.setScheduleData(id, pattern, data );				
				} catch (Exception ex ) {
			    	ex.printStackTrace();
					// A failed write stops the loop and skips the close event, so the form stays
					// open and entries not yet reached in Hashtable enumeration order are left
					// unwritten.
					return;			
				}
			}
			// フォームを閉じる
			sendEvent(HsmEvent.ID_CLOSE);
		}
		else if( str.equals("cancel") ) {				
			// Cancel closes without writing, so edits held in schedules are dropped.
			sendEvent(HsmEvent.ID_CLOSE);
		}
	}

	public void createPanel() {
		try
		{
			jbInit();
		} 
		catch ( Exception e)
		{
			e.printStackTrace();
		}
	}

	public int getNodeId() {
		return nodeId;
	}

	public HsmScheduleData getScheduleData( int nodeId ) {
		Integer id = new Integer( nodeId );

		return (HsmScheduleData)schedules.get(id);
	}

	private void jbInit() throws Exception
	{
		this.setSize(new Dimension(600, 430));
		this.setLayout(null);
		calendars.setFrame(hsmDocument_.getParentFrame());
    	// The calendar needs the parent frame and this exchanger before its own createPanel runs,
    	// since it reads and stores schedule data through them.
    	calendars.setExchanger( this );
		calendars.createPanel();
	    calendars.setBounds(new Rectangle(5,0,580,390));

		btnOk.setText("OK");
 		btnOk.setBounds(new Rectangle(385, 398, 100, 20));
		btnCancel.setText("キャンセル");
		btnCancel.setBounds(new Rectangle(485, 398, 100, 20));

  		setButtonParam();

 		this.add(calendars);
 		this.add(btnOk);
 		this.add(btnCancel);
	}
	/*
	説  明 : ダイアログのボタンのアクションコマンドを設定し、
			 リスナーを登録します。
	*/
	private void setButtonParam() {
		btnOk.setActionCommand( "ok" );
		btnCancel.setActionCommand( "cancel" );
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
	}

	public void setIsOperation(boolean b){
		isOperation_ = b;
	}

	public void setScheduleData( int nodeId, HsmScheduleData schData ) {
		Integer id = new Integer( nodeId );

		schedules.put( id, schData );
	}

	public void setScheduleData( HsmScheduleData schData ) {
		// Stores under key 0, the same key the constructor uses for the base node.
		this.setScheduleData( 0, schData );
	}
}

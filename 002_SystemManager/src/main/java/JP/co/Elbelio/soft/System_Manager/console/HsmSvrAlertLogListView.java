package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmSvrAlertLogTerm;

/**
 * <b><code>Class HsmSvrAlertLogListView.java</code></b>
 * <p>
 * Manages a server failure report information view within an inspection log view
 */
public class HsmSvrAlertLogListView extends HsmListView {

	/** Function node */
	protected HsmFuncNodeData hsmNodeData_ = null;

	/** Log display range */
	protected HsmSvrAlertLogTerm hsmSvrAlertLogTerm_ = null;

	/** Server failure report information */
	protected HsmListData hsmSvrLogData_	= null;

	/**
	 * Constructor of HsmSvrAlertLogListView class
	 */
	public HsmSvrAlertLogListView(	HsmDocument hsmDoc_,
						HsmFuncNodeData hsmNodeData_,
						HsmSvrAlertLogTerm	hsmSvrAlertLogTerm_ ){

		super( hsmDoc_ );

		this.hsmNodeData_ = hsmNodeData_;
		this.hsmSvrAlertLogTerm_ = hsmSvrAlertLogTerm_;

		//Column width
		int[] width = {95,125,80,80,270,90};

		setColumnSizes( width );
	}

	/**
	 * Manages drawing
	 */
	public void draw() throws HsmException {

		// Fetches on the first draw only; later draws reuse the data until reload is called.
		if( hsmSvrLogData_ == null ) reload();
		else super.draw();
	}

	/**
	 * @return Log display range
	 */
	public HsmSvrAlertLogTerm getLogTerm() {
		return hsmSvrAlertLogTerm_;
	}

	/**
	 * Re-acquires the server failure report information
	 */
	public void reload() throws HsmException {

		//Acquires server failure report information
		hsmSvrLogData_ = hsmDocument_.
				getServerAlertLog( hsmNodeData_.getNodeId(),
						       hsmSvrAlertLogTerm_);

		if( (hsmSvrLogData_ == null) )
			throw new HsmException( 415662096 );

		//Registers in table structure
		hsmTableModel_ = hsmSvrLogData_.GetTableModel();

	      //Default Sort
		setDefaultSortColumn(1);
		setDefaultSortMode(false);

		super.draw();

		// Stores the drawn model on the node; HsmSvrAlertLogInputFormView clears it again.
		hsmNodeData_.setUserObject( getModel() );

		//Enables all menus
		hsmDocument_.reEnableMenu( hsmNodeData_ );

		// Shown after the table is drawn, so the truncated list is visible behind the message.
		if( hsmSvrLogData_.isLimitOver() ) showLogLimitMessage();

	}

	/**
	 *  Sets the read-in function node directly in property
	 * @param hsmNodeData_ Function node
	 */
	public void setNodeData( HsmFuncNodeData hsmNodeData_ ){
		// Unlike setParam, this does not reload.
		this.hsmNodeData_ = hsmNodeData_;
	}

	/**
	 * Sets node data
	 * @param hsmNodeData_ Function node
	 */
	public void setParam( HsmFuncNodeData hsmNodeData_ ) throws HsmException{
		this.hsmNodeData_ = hsmNodeData_;
		reload();
	}


}

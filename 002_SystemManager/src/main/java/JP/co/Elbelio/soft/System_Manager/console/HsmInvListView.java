package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;

// List view for inventory data of a function node.
public class HsmInvListView extends HsmListView {

	/**
     * Inventory data and the node it belongs to
     */
    protected HsmListData		hsmInvData_            		= null;
    protected HsmFuncNodeData   hsmFuncNodeData_          	= null;

    /**
     * Constructor
     */
    public HsmInvListView(HsmDocument lc_hsmDocument_, HsmFuncNodeData lc_hsmFuncNodeData_) {
    	super(lc_hsmDocument_);
	
    	// Only the node is kept here. The data itself is loaded on the first draw.
    	hsmFuncNodeData_ = lc_hsmFuncNodeData_;
    }
	
	// Draw the panel
	public void draw() throws HsmException {

		// Data not loaded yet
		if (hsmInvData_ == null) {

			// Load the data
			reload();

		}// if hsmInvData_
		else {

	        // Take the table model from the data
	        hsmTableModel_ = hsmInvData_.GetTableModel();
	                    
			// Draw the panel
			super.draw();
	    
		}// else hsmInvData_
		
		return;
	}
	
	// Reload the data
	public void reload() throws HsmException {

		// draw calls reload only when the data is null, and a null result here throws, so the two
		// calls cannot loop.
		try{

			// Fetch the managed data
			hsmInvData_ = (HsmListData)hsmDocument_.getManagedData(hsmFuncNodeData_);
		   
			// No data available
			if (hsmInvData_ == null)
				throw (new HsmException(480677892));
			
			// Draw the panel
			draw();
		   
		}catch(HsmException e){

			// Rethrown unchanged so its own error code survives.
			throw e;

		}catch(Exception e){
		   System.out.println(e);
		   // Any other exception, such as a failed cast, is wrapped with the same code.
		   throw( new HsmException(480677892, e));
		}//catch
		
	} 

}

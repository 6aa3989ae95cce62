/*
 * Feeds a Swing list from a Vector of threshold parameters. Each element is rendered as a status
 * marker and name, followed by the threshold or a not-set label, and getters read single fields by
 * index. setData swaps the whole vector and setThreshold changes one element; both fire a
 * contents-changed event so the list repaints.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmThresholdParamData;

import java.util.Vector;

import javax.swing.AbstractListModel;

class HsmDeviceListModel extends AbstractListModel {
	/**
	 * An empty starting vector makes getSize return 0 until setData is called.
	 */
	Vector paramData = new Vector();

	public Object getElementAt( int index ) {
		HsmThresholdParamData dev = ( HsmThresholdParamData )paramData.elementAt( index ) ;
		if ( dev == null ) { return "" ; }

		String name = dev.getName() ;
		boolean isEnable = dev.isEnable() ;
		int threshold = dev.getThreshold() ;

		String status ;
		if ( isEnable ) {

			status = "\u25CF" ;

			// An enabled entry named disk1 with threshold 80 shows the filled circle followed by
			// "disk1 80%".
			return status + " " + name + " " + threshold + "%" ;
		} else {

			status = "\u25CB" ;

			// A disabled entry shows the hollow circle and the name with the not-set label; its
			// threshold is not shown.
			return status + " " + name + " " + "(設定しない)" ;
		}
	}

	public String getName( int index ) {
		return (( HsmThresholdParamData )paramData.elementAt(index) ).getName();
	}

	public int getSize() {
		return paramData.size();
	}

	public int getThreshold( int index ) {
		return(( HsmThresholdParamData )paramData.elementAt(index) ).getThreshold();
	}

	public int getThresholdId( int index ) {
		return (( HsmThresholdParamData )paramData.elementAt(index) ).getThresholdId();
	}

	public boolean isEnable( int index ) {
		return (( HsmThresholdParamData )paramData.elementAt(index) ).isEnable();
	}

	public void setData( Vector data ) {
		// The caller's vector is kept by reference, so later changes the caller makes to it show
		// here without an event.
		paramData = data ;
		fireContentsChanged( this,
							 0,
							 paramData.size() ) ;
	}

	public void setThreshold( int index, int threshold ) {
		(( HsmThresholdParamData )paramData.elementAt( index )).setThreshold( threshold ) ;
		// Only the changed row is reported, so only that row repaints.
		fireContentsChanged( this, index, index ) ;
	}

}

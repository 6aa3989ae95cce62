/*
 * Supplies a Swing list with the telephone numbers of a Vector of HsmPagerParamData entries, while
 * the extra getters return the password, pocket bell id, service name and number at the same
 * index. Until setData is called, the list is empty: size is 0 and each getter returns null.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmPagerParamData;

import java.util.Vector;

import javax.swing.AbstractListModel;

class HsmPagerListModel extends AbstractListModel {
	Vector paramData = null;
	public Object getElementAt(int index) {
		if (paramData == null)
			return null;
		return ((HsmPagerParamData)paramData.elementAt(index)).getTelephoneNumber();
	}
	public String getPassword(int index) {
		if (paramData == null)
			return null;
		return ((HsmPagerParamData)paramData.elementAt(index)).getPassword();
	}
	public String getPocketBellId(int index) {
		if (paramData == null)
			return null;
		return ((HsmPagerParamData)paramData.elementAt(index)).getPocketBellId();
	}
	public String getServiceName(int index) {
		if (paramData == null)
			return null;
		return ((HsmPagerParamData)paramData.elementAt(index)).getServiceName();
	}
	public int getSize() {
		if (paramData == null)
			return 0;
		return paramData.size();
	}
	public String getTelephoneNumber(int index) {
		if (paramData == null)
			return null;
		return ((HsmPagerParamData)paramData.elementAt(index)).getTelephoneNumber();
	}
	public void setData(Vector paramData) {
		this.paramData = paramData;
		// Tells listeners that the whole range has changed, so an attached list redraws with the
		// new entries.
		fireContentsChanged(this, 0, this.paramData.size());
	}
}

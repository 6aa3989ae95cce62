/*
 * Alert-action setting that keeps whatever Vector setAlertAttribute is given, by reference.
 */
package JP.co.Elbelio.soft.System_Manager.data;

import java.util.Vector;

public class HsmAlertActionSettingData extends HsmSettingData {
	Vector alertAttribute_ = null;

	/**
	 * @return Returns the alertAttribute_.
	 */
	public Vector getAlertAttribute() {
		return alertAttribute_;
	}
	public void initData() throws HsmException {
		super.initData();
		// Runs after the parent's initData; the field is still null if setAlertAttribute was never
		// called.
		HsmData.initVector(alertAttribute_);
	}
	/**
	 * @param alertAttribute_ The alertAttribute_ to set.
	 */
	public void setAlertAttribute(Vector alertAttribute_) {
		this.alertAttribute_ = alertAttribute_;
	}
}

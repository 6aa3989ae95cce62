package JP.co.Elbelio.soft.System_Manager.data;

/**
 * Holds the five setting areas of one agent. Each starts null and stays null until its setter is
 * called, so every getter can return null.
 */
public class HsmAgentSettingData extends HsmComponentSettingData {
	HsmNetworkSettingData networkSetting_ = null;
	HsmAlertSettingData   alertSetting_ = null;
	HsmAlertActionSettingData alertActionSetting_ = null;
	HsmThresholdSettingData   thresholdSetting_ = null;
	HsmGetInfoSettingData	  getInfoSetting_ = null;
	/**
	 * @return Returns the alertActionSetting_.
	 */
	public HsmAlertActionSettingData getAlertActionSettingData() {
		// Returns the held object itself, not a copy, so changes made through it change this
		// setting. The same holds for the other getters.
		return alertActionSetting_;
	}
	/**
	 * @return Returns the alertSetting_.
	 */
	public HsmAlertSettingData getAlertSettingData() {
		return alertSetting_;
	}
	/**
	 * @return Returns the getInfoSetting_.
	 */
	public HsmGetInfoSettingData getGetInfoSettingData() {
		return getInfoSetting_;
	}
	/**
	 * @return Returns the networkSetting_.
	 */
	public HsmNetworkSettingData getNetworkSettingData() {
		return networkSetting_;
	}
	/**
	 * @return Returns the thresholdSetting_.
	 */
	public HsmThresholdSettingData getThresholdSettingData() {
		return thresholdSetting_;
	}
	/**
	 * Runs the base initData first, then each child that is not null, in a fixed order. An
	 * exception from one child skips all the children after it.
	 */
	public void initData() throws HsmException {
		super.initData();
		if (networkSetting_ != null)
			networkSetting_.initData();
		if (alertSetting_ != null)
			alertSetting_.initData();
		if (alertActionSetting_ != null)
			alertActionSetting_.initData();
		if (thresholdSetting_ != null)
			thresholdSetting_.initData();
		if (getInfoSetting_ != null)
			getInfoSetting_.initData();
	}
	/**
	 * @param alertActionSettingData_ The alertActionSetting_ to set.
	 */
	public void setAlertActionSettingData(HsmAlertActionSettingData alertActionSettingData_) {
		alertActionSetting_ = alertActionSettingData_;
	}
	/**
	 * @param alertSettingData_ The alertSetting_ to set.
	 */
	public void setAlertSettingData(HsmAlertSettingData alertSettingData_) {
		alertSetting_ = alertSettingData_;
	}
	/**
	 * @param getInfoSettingData_ The getInfoSetting_ to set.
	 */
	public void setGetInfoSettingData(HsmGetInfoSettingData getInfoSettingData_) {
		getInfoSetting_ = getInfoSettingData_;
	}
	/**
	 * @param networkSettingData_ The networkSetting_ to set.
	 */
	public void setNetworkSettingData(HsmNetworkSettingData networkSettingData_) {
		networkSetting_ = networkSettingData_;
	}
	/**
	 * @param thresholdSettingData_ The thresholdSetting_ to set.
	 */
	public void setThresholdSettingData(HsmThresholdSettingData thresholdSettingData_) {
		thresholdSetting_ = thresholdSettingData_;
	}
}

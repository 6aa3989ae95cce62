package JP.co.Elbelio.soft.System_Manager.data;

/**
 * One alert attribute: event id, texts, and one enable flag per action with its value. Numbers
 * start at 0, flags at false and strings at null.
 */
public class HsmAlertAttributeData extends HsmData {
	int eventId_;
	String category_ = null;
	String level_ = null;
	/**
	 * level_ and alertLevel_ are set separately; nothing here keeps the text and the number in
	 * step.
	 */
	int alertLevel_;
	String message_ = null;
	boolean thresholdFlag_;
	boolean powerControlFlag_;
	boolean failoverFlag_;
	boolean emailFlag_;
	boolean pagerFlag_;

	/**
	 * threshold_ and powerControlCode_ are kept even when thresholdFlag_ or powerControlFlag_ is
	 * false. Setting a value does not change its flag.
	 */
	int threshold_;
	int powerControlCode_;
	/**
	 * failoverExecutionFlag_ is separate from failoverFlag_. isFailoverEnable reads failoverFlag_
	 * and isFailoverExecution reads this field.
	 */
	boolean failoverExecutionFlag_;
	boolean floraManagerFlag_;
	/**
	 * @return Returns the alertLevel_.
	 */
	public int getAlertLevel() {
		return alertLevel_;
	}
	/**
	 * @return Returns the category_.
	 */
	public String getCategory() {
		return category_;
	}
	/**
	 * @return Returns the eventId_.
	 */
	public int getEventId() {
		return eventId_;
	}
	/**
	 * @return Returns the level_.
	 */
	public String getLevel() {
		return level_;
	}
	/**
	 * @return Returns the message_.
	 */
	public String getMessage() {
		return message_;
	}
	/**
	 * @return Returns the powerControlCode_.
	 */
	public int getPowerControlCode() {
		return powerControlCode_;
	}
	/**
	 * @return Returns the threshold_.
	 */
	public int getThreshold() {
		return threshold_;
	}
	/**
	 * @return Returns the emailFlag_.
	 */
	public boolean isEmailEnable() {
		// Written by setEmailFlag. The flag getters are named "...Enable" and the setters
		// "...Flag", for example isPagerEnable and setPagerFlag.
		return emailFlag_;
	}
	/**
	 * @return Returns the failoverFlag_.
	 */
	public boolean isFailoverEnable() {
		return failoverFlag_;
	}
	/**
	 * @return Returns the failoverExecutionFlag_.
	 */
	public boolean isFailoverExecution() {
		return failoverExecutionFlag_;
	}
	/**
	 * @return Returns the floraManagerFlag_.
	 */
	public boolean isFloraManager() {
		return floraManagerFlag_;
	}
	/**
	 * @return Returns the pagerFlag_.
	 */
	public boolean isPagerEnable() {
		return pagerFlag_;
	}
	/**
	 * @return Returns the powerControlFlag_.
	 */
	public boolean isPowerControlEnable() {
		return powerControlFlag_;
	}
	/**
	 * @return Returns the thresholdFlag_.
	 */
	public boolean isThresholdEnable() {
		return thresholdFlag_;
	}
	/**
	 * @param alertLevel_ The alertLevel_ to set.
	 */
	public void setAlertLevel(int alertLevel_) {
		this.alertLevel_ = alertLevel_;
	}
	/**
	 * @param category_ The category_ to set.
	 */
	public void setCategory(String category_) {
		this.category_ = category_;
	}
	/**
	 * @param emailFlag_ The emailFlag_ to set.
	 */
	public void setEmailFlag(boolean emailFlag_) {
		this.emailFlag_ = emailFlag_;
	}
	/**
	 * @param eventId_ The eventId_ to set.
	 */
	public void setEventId(int eventId_) {
		this.eventId_ = eventId_;
	}
	/**
	 * @param failoverExecutionFlag_ The failoverExecutionFlag_ to set.
	 */
	public void setFailoverExecutionFlag(boolean failoverExecutionFlag_) {
		this.failoverExecutionFlag_ = failoverExecutionFlag_;
	}
	/**
	 * @param failoverFlag_ The failoverFlag_ to set.
	 */
	public void setFailoverFlag(boolean failoverFlag_) {
		this.failoverFlag_ = failoverFlag_;
	}
	/**
	 * @param floraManagerFlag_ The floraManagerFlag_ to set.
	 */
	public void setFloraManagerFlag(boolean floraManagerFlag_) {
		this.floraManagerFlag_ = floraManagerFlag_;
	}
	/**
	 * @param level_ The level_ to set.
	 */
	public void setLevel(String level_) {
		this.level_ = level_;
	}
	/**
	 * @param message_ The message_ to set.
	 */
	public void setMessage(String message_) {
		this.message_ = message_;
	}
	/**
	 * @param pagerFlag_ The pagerFlag_ to set.
	 */
	public void setPagerFlag(boolean pagerFlag_) {
		this.pagerFlag_ = pagerFlag_;
	}
	/**
	 * @param powerControlCode_ The powerControlCode_ to set.
	 */
	public void setPowerControlCode(int powerControlCode_) {
		this.powerControlCode_ = powerControlCode_;
	}
	/**
	 * @param powerControlFlag_ The powerControlFlag_ to set.
	 */
	public void setPowerControlFlag(boolean powerControlFlag_) {
		this.powerControlFlag_ = powerControlFlag_;
	}
	/**
	 * @param threshold_ The threshold_ to set.
	 */
	public void setThreshold(int threshold_) {
		this.threshold_ = threshold_;
	}
	/**
	 * @param thresholdFlag_ The thresholdFlag_ to set.
	 */
	public void setThresholdFlag(boolean thresholdFlag_) {
		this.thresholdFlag_ = thresholdFlag_;
	}
}

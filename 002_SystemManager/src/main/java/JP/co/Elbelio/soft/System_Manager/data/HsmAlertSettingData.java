/*
 * Holds alert and log settings: an alert level, a log life, a log file size, an app log flag, and
 * four separate enable flags. Every field defaults to 0 or false, and the setters store values
 * without range checks.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmAlertSettingData extends HsmSettingData {
	int alertLevel_;
	int logLife_;
	int logFileSize_;
	/**
	 * isAppLogEnable returns this field, while isAppLogFlagEnable returns appLogFlagEnable_, so
	 * the two getters are easy to swap by mistake.
	 */
	boolean appLogFlag_;
	/**
	 * Unlike the other three enable flags, this one has no matching value field.
	 */
	boolean criticalEnable_;
	boolean logLifeEnable_;
	boolean logFileSizeEnable_;
	boolean appLogFlagEnable_;

	public int getAlertLevel() {
		return alertLevel_;
	}
	public int getLogFileSize() {
		return logFileSize_;
	}
	public int getLogLife() {
		return logLife_;
	}
	public boolean isAppLogEnable() {
		return appLogFlag_;
	}
	public boolean isAppLogFlagEnable() {
		return appLogFlagEnable_;
	}
	public boolean isCriticalEnable() {
		return criticalEnable_;
	}
	public boolean isLogFileSizeEnable() {
		return logFileSizeEnable_;
	}
	public boolean isLogLifeEnable() {
		return logLifeEnable_;
	}
	public void setAlertLevel(int alertLevel_) {
		this.alertLevel_ = alertLevel_;
	}
	public void setAppLogFlag(boolean appLogFlag_) {
		this.appLogFlag_ = appLogFlag_;
	}
	public void setAppLogFlagEnable(boolean appLogFlagEnable_) {
		this.appLogFlagEnable_ = appLogFlagEnable_;
	}
	public void setCriticalEnable(boolean criticalEnable_) {
		this.criticalEnable_ = criticalEnable_;
	}
	public void setLogFileSize(int logFileSize_) {
		this.logFileSize_ = logFileSize_;
	}
	public void setLogFileSizeEnable(boolean logFileSizeEnable_) {
		this.logFileSizeEnable_ = logFileSizeEnable_;
	}
	public void setLogLife(int logLife_) {
		this.logLife_ = logLife_;
	}
	public void setLogLifeEnable(boolean logLifeEnable_) {
		this.logLifeEnable_ = logLifeEnable_;
	}
}

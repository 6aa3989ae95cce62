/*
 * Holds a client alert level, a seconds value and a count, each 0 by default.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmClientSettingData extends HsmSettingData {
	/**
	 * getAlertLevel and setAlertLevel use this field despite its shorter name.
	 */
	int altLevel_;
	int second_;
	int count_;
	public int getAlertLevel() {
		return altLevel_;
	}
	public int getCount() {
		return count_;
	}
	public int getSecond() {
		return second_;
	}
	public void setAlertLevel(int altLevel_) {
		this.altLevel_ = altLevel_;
	}
	public void setCount(int count_) {
		this.count_ = count_;
	}
	public void setSecond(int second_) {
		this.second_ = second_;
	}
}

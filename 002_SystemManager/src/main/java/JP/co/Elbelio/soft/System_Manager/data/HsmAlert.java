/*
 * Holds one alert as a mutable row: type, key, node, id, level and a confirmed flag, each with its
 * own getter and setter that assign or return the field without checks.
 */
package JP.co.Elbelio.soft.System_Manager.data;

public class HsmAlert extends HsmRowData {
    int type_ = 0;
    /**
     * Backs the alert key, so getAlertKey and setAlertKey read and write this field.
     */
    int index_ = 0;
    /**
     * Starts at -1, not 0 like the other ints, until setNodeId is called.
     */
    int nodeId_ = -1;
    int alertId_ = 0;
    boolean confirmed_ = false;
    int alertLevel_ = 2;

    public HsmAlert() {
    }
    public int getAlertId() {
        return alertId_;
    }
    public int getAlertKey() {
		return index_;
	}
	public int getAlertLevel() {
		return alertLevel_;
	}
    public int getAlertType() {
        return type_;
    }
    public boolean getConfirmed() {
        return confirmed_;
    }
    public int getNodeId() {
        return nodeId_;
    }
    public void setAlertId(int alertId_) {
        this.alertId_= alertId_;
    }
    public void setAlertKey(int index_) {
		this.index_ = index_;
	}
	public void setAlertLevel(int level_) {
		this.alertLevel_ = level_;
	}
    public void setAlertType(int type_) {
        this.type_ = type_;
    }
    public void setConfirmation(boolean confirmed_) {
        this.confirmed_ = confirmed_;
    }
    public void setNodeId(int nodeId_) {
        this.nodeId_= nodeId_;
    }
}

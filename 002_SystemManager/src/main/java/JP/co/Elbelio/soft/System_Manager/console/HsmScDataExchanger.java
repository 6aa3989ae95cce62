/*
 * Lets console panels read the current node id, and fetch or store a node's schedule data by id.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

/**
 *  スケジュールの入出力について
 */

public interface HsmScDataExchanger {

	public int getNodeId();
	public HsmScheduleData getScheduleData(int nodeId);
	public void setScheduleData(int nodeId, HsmScheduleData data);

} // interface end

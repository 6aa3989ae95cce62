/*
 * Carries one node's usage-rate threshold settings as parallel vectors, one per setting column,
 * and renders them as tag text. The setters store the vectors as given, and toString hands all six
 * to CommonUtil.populateBuffer together, so they are expected to line up entry by entry.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

import JP.co.Elbelio.soft.System_Manager.webconsole.common.CommonUtil;

import java.util.Vector;

public class AgentUsageRateSettingGetActionResponse extends Response{

	private int m_iNodeID = 0;

	private Vector m_vtDeviceID = null;

	/**
	 * This vector is exposed through getDeviceName and setDeviceName, not through accessors named
	 * after the field.
	 */
	private Vector m_vtThresholdDevice = null;

	private Vector m_vtUsageRateCheck = null;
	
	private Vector m_vtPollInterval = null;

	private Vector m_vtSamplingCount = null;

	private Vector m_vtThresholdParam = null;	
	
	public int getNodeID() {
		return m_iNodeID;
	}

	public void setNodeID(int id) {
		this.m_iNodeID = id;
	}

	public Vector getDeviceID() {
		return m_vtDeviceID;
	}

	public void setDeviceID(Vector id) {
		this.m_vtDeviceID = id;
	}

	public Vector getDeviceName() {
		return m_vtThresholdDevice;
	}

	public void setDeviceName(Vector name) {
		this.m_vtThresholdDevice = name;
	}

	public Vector getUsageRateCheck() {
		return m_vtUsageRateCheck;
	}

	public void setUsageRateCheck(Vector check) {
		this.m_vtUsageRateCheck = check;
	}
	
	public Vector getPollInterval() {
		return m_vtPollInterval;
	}

	public void setPollInterval(Vector interval) {
		this.m_vtPollInterval = interval;
	}

	public Vector getSamplingCount() {
		return m_vtSamplingCount;
	}

	public void setSamplingCount(Vector count) {
		this.m_vtSamplingCount = count;
	}

	public Vector getThresholdParam() {
		return m_vtThresholdParam;
	}

	public void setThresholdParam(Vector param) {
		this.m_vtThresholdParam = param;
	}	

	public String toString() {
		// The initial capacity is 0, and the buffer grows as text is appended.
		StringBuffer sb = new StringBuffer(0);
		sb.append("<AgentUsageRateSettingGetActionResponse>");
		
		CommonUtil.populateData(sb, "NodeID", String.valueOf(m_iNodeID), 0);
		
		// Only the device-name vector decides the branch. When it is set, the other five vectors
		// are passed on as they are.
		if (m_vtThresholdDevice != null) {
			// The array order sets the output order. SamplingCount comes before PollInterval here,
			// unlike the field order.
			Vector[] vector = 
				{m_vtDeviceID, m_vtThresholdDevice, m_vtUsageRateCheck, m_vtSamplingCount, m_vtPollInterval, m_vtThresholdParam};

			CommonUtil.populateBuffer(vector, sb);	
			
		} else {
			// With no device names, each column tag is still emitted with a null value, so the
			// output keeps the same set of tags.
			CommonUtil.populateData(sb, "DeviceID",null, 0);
			CommonUtil.populateData(sb, "DeviceName", null, 0);
			CommonUtil.populateData(sb, "UsageRateCheck", null, 0);
			CommonUtil.populateData(sb, "SamplingCount", null, 0);
			CommonUtil.populateData(sb, "PollingInterval", null, 0);
			// In this branch, Threshold is wrapped in a ThresholdParam element by hand.
			sb.append("<ThresholdParam>");
			CommonUtil.populateData(sb, "Threshold", null, 0);
			sb.append("</ThresholdParam>");
		}
		sb.append("</AgentUsageRateSettingGetActionResponse>");
		return sb.toString();
	}
}

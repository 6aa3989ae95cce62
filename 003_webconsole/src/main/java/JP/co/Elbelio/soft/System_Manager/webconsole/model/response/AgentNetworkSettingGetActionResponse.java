package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Response for reading agent network settings. All fields are primitives, so unset values show up
 * as 0 or false.
 */
public class AgentNetworkSettingGetActionResponse extends Response
{
	private int m_iNodeId;
	private int m_iCmdTimeOut;
	private boolean m_blKeepAliveFlag;
	private int m_iKeepAliveInterval;
	
	/**
	 * This function returns the keepAliveFlag
	 * @returns keepAliveFlag -boolean
	 */
	public boolean isKeepAliveFlag ()
	{
		return m_blKeepAliveFlag;
	}
	/**
	 * This function sets the keepAliveFlag
	 * @param keepAliveFlag
	 */
	public void setKeepAliveFlag (boolean keepAliveFlag)
	{
		this.m_blKeepAliveFlag = keepAliveFlag;
	}
		
	/**
	 * This function retrieves the keepAliveInterval
	 * @returns keepAliveInterval- int
	 */
	public int getKeepAliveInterval ()
	{
		return m_iKeepAliveInterval;
	}
	/**
	 * This function sets a keepAliveInterval
	 * @param keepAliveInterval - integer 
	 */
	public void setKeepAliveInterval (int keepAliveInterval)
	{
		this.m_iKeepAliveInterval = keepAliveInterval;
	}
	/**
	 * @return nodeId - int
	 */
	public int getNodeId () {
		return m_iNodeId;
	}
	/**
	 * @param nodeId - int
	 */
	public void setNodeId (int nodeId) {
		this.m_iNodeId = nodeId;
	}
	
	/**
	 * This function returns the command Timeout
	 * @returns cmdTimeOut -int
	 */
	public int getCmdTimeOut ()
	{
		return m_iCmdTimeOut;
	}
	/**
	 * This function sets the command Timeout
	 * @param cmdTimeOut
	 */
	public void setCmdTimeOut (int cmdTimeOut)
	{
		this.m_iCmdTimeOut = cmdTimeOut;
	}
	
	/**
	 * toString() method
	 */

	public String toString () {
		 StringBuffer buf = new StringBuffer ();
		 buf.append("<AgentNetworkSettingGetActionResponse>");
		 buf.append("<NodeID>").append(this.m_iNodeId).append("</NodeID>");
		 // These tag names are the field names themselves, unlike NodeID, so anything reading this
		 // string must match them exactly.
		 buf.append("<m_iCmdTimeOut>").append(this.m_iCmdTimeOut).append("</m_iCmdTimeOut>");
		 buf.append("<m_iKeepAliveInterval>").append(this.m_iKeepAliveInterval).append("</m_iKeepAliveInterval>");
		 // Always writes either true or false.
		 buf.append("<m_blKeepAliveFlag>").append(this.m_blKeepAliveFlag?m_blKeepAliveFlag:false).append("</m_blKeepAliveFlag>");
		 buf.append("</AgentNetworkSettingGetActionResponse>");
		return buf.toString();
	}
	
	
}

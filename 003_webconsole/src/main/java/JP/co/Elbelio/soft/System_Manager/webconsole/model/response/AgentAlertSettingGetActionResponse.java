package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Response for reading agent alert settings. Primitive fields default to zero or false until set,
 * so an unset value cannot be told apart from a real zero.
 */
public class AgentAlertSettingGetActionResponse extends Response
{
    private int m_iNodeId;
    private String [] m_iAlertLevel;
    private int m_iLogFileDays;
    private int m_iLogFileSize;
    private boolean m_blAppLogFlag;
	/**
	 * Host type stays 0 unless setHostType is called.
	 */
	private int m_iHostType = 0;
	
	/**
	 * @return appLogFlag - boolean
	 */
	public boolean isAppLogFlag () {
		return m_blAppLogFlag;
	}
	/**
	 * @param appLogFlag - boolean
	 */
	public void setAppLogFlag (boolean appLogFlag) {
		this.m_blAppLogFlag = appLogFlag;
	}
		
	/**
	 * This function returns all Alert Levels
	 * @returns m_iAlertLevel - String[]
	 */
	public String[] getAlertLevel () {
		// Returns the stored array itself, so changes by the caller show in this response.
		return m_iAlertLevel;
	}
	/**
	 * This function sets a AlertLevels
	 * @param alertlevel - String[]
	 */
	public void setAlertLevel (String[] alertlevel) {
		this.m_iAlertLevel = alertlevel;
	}	
		
	/**
	 * This function retrieves the logFileSize
	 * @returns logFileSize - int
	 */
	public int getLogFileSize () {
		return m_iLogFileSize;
	}
	/**
	 * This function sets a logFileSize
	 * @param logFileSize - integer
	 */
	public void setLogFileSize (int logFileSize)
	{
		this.m_iLogFileSize = logFileSize;
	}
		
	/**
	 * This function retrieves the logFileDays
	 * @returns logFileDays - int
	 */
	public int getLogFileDays ()
	{
		return m_iLogFileDays;
	}
	/**
	 * This function sets a logFileDays
	 * @param logFileDays - integer 
	 */
	public void setLogFileDays (int logFileDays)
	{
		this.m_iLogFileDays = logFileDays;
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
	 * @return host Type - int
	 */
	public int getHostType () {
		return m_iHostType;
	}	
	/**
	 * @param m_iHostType - int
	 */
	public void setHostType (int m_iHostType) {
		this.m_iHostType = m_iHostType;
	}
	
	public String toString () {
		
		 StringBuffer buf = new StringBuffer ();
		 buf.append("<AgentAlertSettingGetActionResponse>");
		 // Int fields are always written as decimal numbers, and a zero is written as 0 rather
		 // than as the marker.
		 buf.append("<NodeID>").append(this.m_iNodeId).append("</NodeID>");
		 buf.append("<AlertLevel>").append(this.m_iAlertLevel!=null?java.util.Arrays.toString(this.m_iAlertLevel):"@@@@@NULL_STRING@@@@@").append("</AlertLevel>");
		 buf.append("<LogFileDays>").append(String.valueOf(this.m_iLogFileDays)!=null?String.valueOf(this.m_iLogFileDays):"@@@@@NULL_STRING@@@@@").append("</LogFileDays>");
		 buf.append("<LogFileSize>").append(String.valueOf(this.m_iLogFileSize)!=null?String.valueOf(this.m_iLogFileSize):"@@@@@NULL_STRING@@@@@").append("</LogFileSize>");
		 // Always writes either true or false.
		 buf.append("<AppLogFlag>").append(this.m_blAppLogFlag?m_blAppLogFlag:false).append("</AppLogFlag>");
		 buf.append("<HostType>").append(this.m_iHostType).append("</HostType>");
		 buf.append("</AgentAlertSettingGetActionResponse>");
		return buf.toString();
	}
	

	
}

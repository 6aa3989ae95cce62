package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Result of saving agent usage rate settings, carrying a message ID and message text.
 */
public class AgentUsageRateSettingSetActionResponse extends Response
{

    /**stores the m_stMsg of the response.*/
    private String m_stMsg = null;
    /**stores the m_stMsgID of the response.*/
    private String m_stMsgID = null;

    /**
     * This function retrieves the m_stMsg
     * @returns m_stMsg - string
     */
    
    
    public String getMessage() 
	{ 		
        return m_stMsg; 
	} 

	/**
	 * This function sets the m_stMsg
	 * 
	 * @param msg -String the m_stMsg need to be set
	 * @return none
	 */
	public void setMessage(String msg) 
	{ 		
        this.m_stMsg = msg; 
	} 

	public String getMessageId() 
	{ 		
        return m_stMsgID; 
	} 

	/**
	 * This function sets the m_stMsgID
	 * 
	 * @param msgId - String the m_stMsgID need to be set
	 * @return none
	 */
	public void setMessageId(String msgId) 
	{ 		
        this.m_stMsgID = msgId; 
	} 

    public String toString()
    {
        StringBuffer sb  = new StringBuffer(0);
        sb.append("<AgentUsageRateSettingSetActionResponse>");               
        sb.append("<MessageID>");  
        // A null ID or message is written as the null-string marker.
        sb.append((m_stMsgID !=null)?m_stMsgID:"@@@@@NULL_STRING@@@@@");      
        sb.append("</MessageID>");  
        sb.append("<Message>");  
        sb.append((m_stMsg !=null)?m_stMsg:"@@@@@NULL_STRING@@@@@");      

        sb.append("</Message>");
        sb.append("</AgentUsageRateSettingSetActionResponse>");                       
        return sb.toString();
    }
}

package JP.co.Elbelio.soft.System_Manager.webconsole.model.response;

/**
 * Result of saving agent alert settings, carrying a message ID and message text that are both null
 * until set.
 */
public class AgentAlertSettingSetActionResponse extends Response
{
     
    /**stores the m_stMessage of the response.*/
    private String m_stMessage = null;
    /**stores the m_stMsgId of the response.*/
    private String m_stMsgId = null;

    /**
     * This function retrieves the m_stMessage
     * @returns m_stMessage - string
     */
    public String getMessage ()
    {
        return m_stMessage;
    }
    
    
    /**
     * This function sets the m_stMessage
     * 
     * @param m_stMessage -String the m_stMessage need to be set
     */
    public void setMessage (String m_stMessage)
    {
        this.m_stMessage = m_stMessage;
    }
    /**
     * This function retrieves the m_stMsgId
     * @returns m_stMsgId - string
     */
    public String getMessageId ()
    {
        return m_stMsgId;
    }
    
    /**
     * This function sets the m_stMsgId
     * 
     * @param m_stMsgId -String the m_stMsgId need to be set
     */
    public void setMessageId (String m_stMsgId)
    {
        this.m_stMsgId = m_stMsgId;
    }
    
    
    
	
	 public String toString () {
		 
		 StringBuffer buf = new StringBuffer ();
    	
		 buf.append("<AgentAlertSettingSetActionResponse>");
		 // A null ID or message is written as the null-string marker, so each element always has
		 // content.
		 buf.append("<MessageID>").append(this.m_stMsgId!=null?this.m_stMsgId:"@@@@@NULL_STRING@@@@@").append("</MessageID>");
		 buf.append("<Message>").append(this.m_stMessage!=null?this.m_stMessage:"@@@@@NULL_STRING@@@@@").append("</Message>");
   	
		 buf.append("</AgentAlertSettingSetActionResponse>");
	        return buf.toString();
	}  

    
}
